/*
 * Tests template reports, style 17, through the tmpltmanager servlet. labelReport seeds a report
 * with Customer and Amount columns and a sort on Amount, and tmpltmanager posts the designer's
 * multipart form. The first test creates a template from avery1.xml, downloads it, uploads an
 * edited copy and runs the report, reading one table cell per label. The second test checks that
 * an upload without a file and an unknown action are refused with a 500.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Template reports (style 17): template made from the master, downloaded, changed, uploaded and run. */
public class TemplateReportIT {
    /**
     * The pair of field markers as they appear HTML-escaped in the page; the made template holds
     * six of them, one per label of a page.
     */
    static final String MARKERS = "&lt;@=Customer=@&gt;&lt;@=Amount=@&gt;";

    /** posts the template form of reportfieldlist.jsp (multipart) to tmpltmanager; file null: no file part */
    static HttpResponse<String> tmpltmanager(WebSession s, String file, String... fields) throws Exception {
        // A fresh boundary for each request, prefixed so it is easy to spot in the body.
        String b = "rrb" + System.nanoTime();
        StringBuilder body = new StringBuilder();
        // fields alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2)
            body.append("--" + b + "\r\nContent-Disposition: form-data; name=\"" + fields[i] + "\"\r\n\r\n" + fields[i + 1] + "\r\n");
        // The file part is always named filein with the file name labels.xml, sent as text/xml.
        if (file != null)
            body.append("--" + b + "\r\nContent-Disposition: form-data; name=\"filein\"; filename=\"labels.xml\"\r\n"
                + "Content-Type: text/xml\r\n\r\n" + file + "\r\n");
        // The closing boundary carries the trailing "--" that ends the multipart body.
        body.append("--" + b + "--\r\n");
        // Sent through the session's own client, so the login cookie goes along and a redirect
        // comes back unfollowed.
        return s.client.send(HttpRequest.newBuilder(URI.create(s.base + "tmpltmanager"))
                .header("Content-Type", "multipart/form-data; boundary=" + b)
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Seeds a style 17 report with Customer and Amount columns, sorted on Amount; returns its
     * rptid.
     */
    static int labelReport() throws Exception {
        int r = SampleData.report("Order labels " + System.nanoTime(), 17, 0);
        SampleData.column(r, "customer", "Customer", "", 0, "4");
        SampleData.sort(SampleData.column(r, "amount", "Amount", "%7.2f", 0, "4"), 0, "");
        return r;
    }

    @Test
    public void templateMadeFromTheMasterChangedAndUploadedPrintsOneLabelPerRowAndBlankLabelsToEndThePage() throws Exception {
        int r = labelReport();
        String rptid = Integer.toString(r), next = "reportfieldlist.jsp?rptid=" + r;
        WebSession s = WebSession.loggedIn();
        String designer = s.get(next).body();
        assertTrue(designer.contains("<form action=\"tmpltmanager\"") && designer.contains("<option value='avery1.xml'>"));

        String made = tmpltmanager(s, null, "action", "create", "rptid", rptid, "next", next, "template", "avery1.xml").body();
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences even when the page ends with the markers.
        assertEquals(6, made.split(MARKERS, -1).length - 1);
        // text1 records which template the report now uses.
        assertEquals("avery1.xml", WebSession.dbValue("SELECT text1 FROM rpttbl WHERE rptid = " + r));
        String got = tmpltmanager(s, null, "action", "download", "rptid", rptid, "next", next, "template", "avery1.xml").body();
        assertEquals(made, got);

        // Adds text around the markers of every label, so the run output shows whether the
        // uploaded copy is the one in use.
        HttpResponse<String> up = tmpltmanager(s, got.replace(MARKERS, "Deliver to &lt;@=Customer=@&gt;: &lt;@=Amount=@&gt;"),
                "action", "upload", "rptid", rptid, "next", next, "template", "avery1.xml");
        assertEquals(302, up.statusCode());
        assertTrue(up.headers().firstValue("Location").get().endsWith(next));

        String out = s.post("report.jsp?rptid=" + r + "&flag=runreport&datasrc=rptdb", "REPORTTYPE", "17", "formaction", "runreport").body();
        List<String> labels = new ArrayList<>();
        // Each label is one table cell; whitespace inside it is collapsed before comparing.
        Matcher m = Pattern.compile("<td>([^<]*)</td>").matcher(out);
        while (m.find())
            labels.add(m.group(1).replaceAll("\\s+", " ").trim());
        // Nine rows in ascending amount, then three empty labels: 9 + 3 = 12 labels, which fills
        // two pages of six, matching the two label tables counted next.
        assertEquals(List.of("Deliver to Elm: 10.00", "Deliver to Dune: 20.00", "Deliver to Cobalt: 30.00",
                "Deliver to Birch: 50.00", "Deliver to Acme: 75.50", "Deliver to Fjord: 80.00", "Deliver to Acme: 100.00",
                "Deliver to Elm: 120.00", "Deliver to Cobalt: 200.00", "Deliver to :", "Deliver to :", "Deliver to :"), labels);
        assertEquals(2, out.split("<table class=\"labels\">", -1).length - 1);
        // The page must close properly, and no marker may be left unreplaced.
        assertTrue(out.contains("</table>\n</body>") && !out.contains("@="));
    }

    @Test
    public void uploadWithoutAFileAndAnUnknownActionAreRefused() throws Exception {
        int r = labelReport();
        WebSession s = WebSession.loggedIn();
        // The template is created first, so there is a stored version to compare against after the
        // refused upload.
        String made = tmpltmanager(s, null, "action", "create", "rptid", Integer.toString(r), "template", "avery1.xml").body();
        HttpResponse<String> none = tmpltmanager(s, null, "action", "upload", "rptid", Integer.toString(r), "template", "avery1.xml");
        assertEquals(500, none.statusCode());
        assertTrue(none.body(), none.body().contains("no file to upload"));
        // The refused upload leaves the stored template exactly as created.
        assertEquals(made, tmpltmanager(s, null, "action", "download", "rptid", Integer.toString(r), "template", "avery1.xml").body());

        HttpResponse<String> bad = tmpltmanager(s, null, "action", "rename", "rptid", Integer.toString(r), "template", "avery1.xml");
        assertEquals(500, bad.statusCode());
        assertTrue(bad.body(), bad.body().contains("invalid action --rename"));
    }
}
