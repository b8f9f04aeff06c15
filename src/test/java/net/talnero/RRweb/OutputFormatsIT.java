/*
 * Runs the orders report of ReportIT.ordersByRegion in other output styles by rewriting
 * rpttbl.rptstyle, then checks the Content-Type and body that report.jsp answers: PDF text read
 * with PDFBox, a PostScript header, an Excel HTML table sent as an attachment, a run-time choice
 * of output, labels and cards. The form and run helpers stand in for the run form: form asserts
 * the filter input is asked for, and run sends the filter value 2024-02-01 and a REPORTTYPE.
 * Several tests set names and headings holding & and <, which must read plainly in PDF and parsed
 * WML text and as entities in HTML.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

/** The standard orders report of ReportIT run from the run form in the other output styles. */
public class OutputFormatsIT {
    /**
     * Compared against text with whitespace folded; 2024/02/11 is the only East order on or after
     * 2024-02-01.
     */
    static final String ROW = "East Acme 2024/02/11 75.50";

    /** the orders report (filter: order date from) in the given style: report id, filter id */
    static int[] report(int style) throws Exception {
        int[] r = ReportIT.ordersByRegion();
        // The style is set by SQL after the report is built, so the run form and report.jsp both
        // see it; r[0] is the report id, r[1] the filter's whereid.
        WebSession.dbUpdate("UPDATE rpttbl SET rptstyle = " + style + " WHERE rptid = " + r[0]);
        return r;
    }

    /** the run form, which asks for the filter */
    static String form(WebSession s, int[] r) throws Exception {
        String form = s.get("runform.jsp?rptid=" + r[0] + "&flag=runreport").body();
        // The whole page is the failure message, so a failing run shows what the form held.
        assertTrue(form, form.contains("name=\"input" + r[1] + "\""));
        return form;
    }

    /** report.jsp as the run form sends it, from 2024-02-01 on */
    static HttpResponse<byte[]> run(WebSession s, int[] r, int reportType) throws Exception {
        // The date 2024-02-01 keeps 6 of the 9 sample orders (Birch on 2024-01-20 drops out), so
        // the total is 75.50 + 20.00 + 30.00 + 120.00 + 80.00 + 10.00 = 335.50.
        return s.getBytes("report.jsp?rptid=" + r[0] + "&flag=runreport&datasrc=rptdb&input" + r[1] + "=2024-02-01&REPORTTYPE="
                + reportType + "&formaction=runreport");
    }

    static String type(HttpResponse<?> r) {
        // A missing header gives "", so the callers' startsWith and equals checks fail instead of
        // throwing.
        return r.headers().firstValue("Content-Type").orElse("");
    }

    @Test
    public void pdfStyleAnswersAPdfWhoseTextHoldsTheRowsAndTotal() throws Exception {
        WebSession s = WebSession.loggedIn();
        int[] r = report(8);
        // a name and a heading with & and <, escaped by the formatter's rule
        WebSession.dbUpdate("UPDATE rpttbl SET rptname = 'Sales & Returns' WHERE rptid = " + r[0]);
        // The update matches by flddesc, which works because ordersByRegion titles this column
        // exactly "Amount".
        WebSession.dbUpdate("UPDATE rptflds SET flddesc = 'Amount <USD>' WHERE flddesc = 'Amount' AND rptid = " + r[0]);
        // and in the level-break sub-heading and the subtotal message
        WebSession.dbUpdate("UPDATE rptflds SET flddesc = 'Region & area' WHERE flddesc = 'Region' AND rptid = " + r[0]);
        // Every ordersByRegion report uses the message "Region total", so the subquery keeps the
        // update to this report's sort rows.
        WebSession.dbUpdate("UPDATE sortinfo SET totmessage = 'Region total & more' WHERE totmessage = 'Region total'"
                + " AND rptfldid IN (SELECT rptfldid FROM rptflds WHERE rptid = " + r[0] + ")");
        // With style 8 the run form carries REPORTTYPE fixed at 8 instead of offering a choice.
        assertTrue(form(s, r).contains("name=\"REPORTTYPE\" value='8'"));
        HttpResponse<byte[]> pdf = run(s, r, 8);
        assertTrue(type(pdf), type(pdf).startsWith("application/pdf"));
        String text;
        try (PDDocument doc = Loader.loadPDF(pdf.body())) {
            // PDF text comes out broken over lines, so whitespace is folded before matching.
            text = new PDFTextStripper().getText(doc).replaceAll("\\s+", " ");
        }
        // The West subtotal is 120.00 + 80.00 + 10.00 = 210.00; the escaped name and headings must
        // come out as plain & and < in the PDF text.
        assertTrue(text, text.contains("Sales & Returns") && text.contains("Order Date Amount <USD>") && text.contains(ROW)
                && text.contains("Region & area: West")
                && text.contains("Region total & more 210.00") && text.contains("Total 335.50"));
        assertFalse(text.contains("Birch"));
        // The same run with mobile=true answers WML; parsing it as XML turns entities back into &
        // and <, so the card text shows them plainly.
        String card = MobileIT.text(MobileIT.wml(s.get("report.jsp?rptid=" + r[0] + "&flag=runreport&datasrc=rptdb&input" + r[1]
                + "=2024-02-01&mobile=true")));
        assertTrue(card, card.contains("Sales & Returns") && card.contains("Amount <USD>; Region & area: East; East; Acme;"));
        // Back to style 0 so the same data runs as HTML, where & and < must stay escaped as
        // entities.
        WebSession.dbUpdate("UPDATE rpttbl SET rptstyle = 0 WHERE rptid = " + r[0]);
        // ISO-8859-1 maps every byte to one char, so decoding the body never fails whatever the
        // output holds.
        String html = new String(run(s, r, 0).body(), StandardCharsets.ISO_8859_1);
        assertTrue(html, html.contains("<h2>Sales &amp; Returns</h2>") && html.contains(">Amount &lt;USD&gt;<")
                && html.contains("Region &amp; area:") && html.contains("Region total &amp; more"));
    }

    @Test
    public void postScriptStyleChosenInTheDesignerAnswersPostScript() throws Exception {
        WebSession s = WebSession.loggedIn();
        // ensure has to run before SampleData.tblid is read, since it is 0 until the data source
        // is set up.
        SampleData.ensure();
        int r = DesignerFixture.report(s, SampleData.tblid, DesignerFixture.unique("Printed orders"), "9");
        // Confirms that the "9" passed to DesignerFixture was stored as the PostScript style.
        assertTrue(s.get("reportinfo.jsp?rptid=" + r).body().contains("<option value='9' selected>PostScript"));
        SampleData.column(r, "amount", "Amount", "%7.2f", 0, "4");
        // This report has no filter, so no input parameter is sent.
        HttpResponse<byte[]> ps = s.getBytes("report.jsp?rptid=" + r + "&flag=runreport&datasrc=rptdb&REPORTTYPE=9");
        assertTrue(type(ps), type(ps).startsWith("application/postscript"));
        // %!PS is the header that begins every PostScript file.
        assertTrue(new String(ps.body(), StandardCharsets.ISO_8859_1).startsWith("%!PS"));
    }

    @Test
    public void excelStyleAnswersASpreadsheetTableWithTheRowsAndNoPageAroundIt() throws Exception {
        WebSession s = WebSession.loggedIn();
        int[] r = report(3);
        assertTrue(form(s, r).contains("name=\"REPORTTYPE\" value='3'"));
        HttpResponse<byte[]> xls = run(s, r, 3);
        // assertEquals, so a charset suffix on the type would fail the test.
        assertEquals("application/vnd.ms-excel", type(xls));
        assertEquals("attachment; filename=report.xls", xls.headers().firstValue("Content-Disposition").orElse(""));
        String body = new String(xls.body(), StandardCharsets.ISO_8859_1).trim();
        // The spreadsheet is a bare HTML document; the trim drops surrounding whitespace before
        // checking that nothing wraps it.
        assertTrue(body, body.startsWith("<html>") && body.endsWith("</html>"));
        assertTrue(body, body.contains("<tr><td>East</td><td>Acme</td><td>2024/02/11</td><td align=\"right\">75.50</td></tr>"));
        assertTrue(ReportIT.text(body).contains("Total 335.50"));
    }

    @Test
    public void runTimeStyleOffersTheOutputsOnTheRunFormAndGivesTheChosenOne() throws Exception {
        WebSession s = WebSession.loggedIn();
        int[] r = report(19);
        String form = form(s, r);
        // Style 19 offers the output types as a select on the run form instead of a fixed
        // REPORTTYPE field, which the next assertion checks.
        assertTrue(form, form.contains("<select name='REPORTTYPE'") && form.contains("<option value='5'>Word"));
        assertFalse(form.contains("name=\"REPORTTYPE\" value="));

        HttpResponse<byte[]> doc = run(s, r, 5);
        assertEquals("application/msword", type(doc));
        assertTrue(ReportIT.text(new String(doc.body(), StandardCharsets.ISO_8859_1)).contains(ROW));
        HttpResponse<byte[]> html = run(s, r, 0);
        assertTrue(type(html).startsWith("text/html"));
        assertTrue(ReportIT.text(new String(html.body(), StandardCharsets.ISO_8859_1)).contains("Region Customer Order Date Amount"));
    }

    @Test
    public void labelsAndCardsPrintABlockPerRowWithoutHeadingsAndCardsTitleEachValue() throws Exception {
        WebSession s = WebSession.loggedIn();
        int[] r = report(2);
        String labels = new String(run(s, r, 2).body(), StandardCharsets.ISO_8859_1);
        assertTrue(labels, labels.contains("<div class=\"label\"") && labels.contains("<div>East</div><div>Acme</div>"));
        // Splitting on the marker and subtracting one counts its occurrences: one label per
        // filtered row, 6 in all.
        assertEquals(6, labels.split("<div class=\"label\"").length - 1);
        assertFalse(ReportIT.text(labels).contains("Region Customer Order Date Amount"));

        // The title is changed before the run as cards, so card titles must show the escaped form
        // in HTML.
        WebSession.dbUpdate("UPDATE rptflds SET flddesc = 'Amount <USD> & tax' WHERE flddesc = 'Amount' AND rptid = " + r[0]);
        WebSession.dbUpdate("UPDATE rpttbl SET rptstyle = 18 WHERE rptid = " + r[0]);
        String cards = new String(run(s, r, 18).body(), StandardCharsets.ISO_8859_1);
        assertEquals(6, cards.split("<table class=\"card\"").length - 1);
        // text() strips tags but leaves entities, so the HTML card title reads &lt;USD&gt; &amp;
        // tax.
        assertTrue(cards, ReportIT.text(cards).contains("Region: East Customer: Acme Order Date: 2024/02/11 Amount &lt;USD&gt; &amp; tax: 75.50"));
        String card = MobileIT.text(MobileIT.wml(s.get("report.jsp?rptid=" + r[0] + "&flag=runreport&datasrc=rptdb&input" + r[1]
                + "=2024-02-01&mobile=true")));
        // The WML parser decodes the entities, so the same title reads plainly.
        assertTrue(card, card.contains("Amount <USD> & tax: 75.50"));
    }
}
