/*
 * Runs two example pages: reportexample.jsp shows report 1000 inside its own text, and
 * wordexample.jsp answers a Word document. The first test rebuilds report 1000 by deleting any
 * rows with that id, making a report with SampleData and renumbering its rpttbl and rptflds rows
 * to 1000. The order of positions in the flattened page proves the report sits between the page's
 * introduction and its closing text.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** The tags for pages of one's own: the report tag and avInfraStart, through their example pages. */
public class ReportTagIT {

    @Test
    public void reportTagShowsTheReportInsideThePagesOwnText() throws Exception {
        // reportexample.jsp names report 1000: made anew on the sample orders
        SampleData.exec("DELETE FROM rptflds WHERE rptid = 1000", "DELETE FROM rpttbl WHERE rptid = 1000");
        // Any report 1000 left by an earlier run was deleted just before this, so the renumbering
        // below cannot clash.
        int r = SampleData.report("Orders " + System.nanoTime(), 0, 0);
        SampleData.column(r, "region", "Region", "", 0, "4");
        SampleData.column(r, "customer", "Customer", "", 0, "4");
        SampleData.column(r, "amount", "Amount", "%7.2f", 1, "4");
        // Both tables are renumbered so the columns stay attached to the report.
        SampleData.exec("UPDATE rptflds SET rptid = 1000 WHERE rptid = " + r, "UPDATE rpttbl SET rptid = 1000 WHERE rptid = " + r);

        HttpResponse<String> res = new WebSession().get("reportexample.jsp");
        assertEquals(200, res.statusCode());
        String page = ReportIT.text(res.body());
        int intro = page.indexOf("region by region."), head = page.indexOf("Orders of the quarter Region Customer Amount"),
            row = page.indexOf("North Cobalt 200.00"), total = page.indexOf("Total 685.50"), end = page.indexOf("Questions about");
        // Requiring intro > 0 and rising positions also proves every piece was found, as a missing
        // one gives -1.
        assertTrue(page, intro > 0 && intro < head && head < row && row < total && total < end);
        // text() turns the closing tags into the trailing space.
        assertTrue(page, page.contains("West Elm 10.00") && page.endsWith("sales office. "));
    }

    @Test
    public void infraStartAnswersAWordDocumentFromItsFormatter() throws Exception {
        HttpResponse<String> res = new WebSession().get("wordexample.jsp");
        assertTrue(res.headers().firstValue("Content-Type").orElse(""), res.headers().firstValue("Content-Type").orElse("")
                .startsWith("application/msword"));
        String doc = res.body().trim();
        assertTrue(doc, doc.startsWith("<HTML xmlns:o=") && doc.contains("<TITLE>Price list</TITLE></HEAD>"));
        assertTrue(doc, doc.contains("<TR><TD>Apples</TD><TD ALIGN=\"right\">1.20</TD></TR>") && doc.endsWith("</BODY>\n</HTML>"));
    }
}
