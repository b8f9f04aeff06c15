/*
 * Builds a folder holding a report on the sample orders directly in the repository with
 * SampleData, then walks the custom portal pages as a logged-in session. The root list links to
 * the folder, the folder lists the report, its run form asks for the date filter, and the run
 * shows only the matching orders. A second test reads AdditionalReports.jsp while the trial period
 * runs and again after moving the stored start back, writing the start back afterwards.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The custom report portal: folders (custombrowsefolder.jsp in tabs.jsp), a folder's reports, customrunform.jsp. */
public class CustomPortalIT {

    /** a shared folder below the root holding a report on the orders with a date filter: folder, report, filter ids */
    static int[] folderWithReport(String folder, String report) throws Exception {
        int f = SampleData.next("folders", "folderid");
        SampleData.exec("INSERT INTO folders (folderid, name, description, image, userid) VALUES (" + f + ", '" + folder
                + "', 'Portal test', '', 0)");
        int r = SampleData.report(report, 0, 0);
        // SampleData.report makes the report, which is then moved into the new folder.
        SampleData.exec("UPDATE rpttbl SET folderid = " + f + " WHERE rptid = " + r);
        SampleData.column(r, "customer", "Customer", "", 0, "4");
        int date = SampleData.column(r, "orderdate", "Order Date", "18", 0, "4");
        SampleData.column(r, "amount", "Amount", "%7.2f", 0, "4");
        // Rows are sorted on the order date, the order in which the run's expected text lists
        // them.
        SampleData.sort(date, 0, "");
        // The date filter takes its value from the run form, where it appears as the field "input"
        // followed by this filter's id.
        return new int[] {f, r, SampleData.filter(date, ">=", "FORM", "")};
    }

    /**
     * Form encoding as a browser sends it: "/Portal 12" becomes "%2FPortal+12".
     */
    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    @Test
    public void portalShowsTheFoldersListsAFoldersReportsAndRunsOneThroughItsRunForm() throws Exception {
        String folder = "/Portal " + System.nanoTime(), name = "Portal orders " + System.nanoTime();
        int[] x = folderWithReport(folder, name);
        WebSession s = WebSession.loggedIn();
        String root = s.get("customselectrpt.jsp?folder=%2F").body();
        // The folder link carries an empty first parameter and shows the name without its leading
        // slash.
        assertTrue(root.contains("customselectrpt.jsp?&folder=" + enc(folder) + "&folderid=" + x[0] + "'>" + folder.substring(1) + "</a>"));

        String list = s.get("customselectrpt.jsp?folder=" + enc(folder) + "&folderid=" + x[0]).body();
        assertTrue(list.contains("<A HREF=\"customrunform.jsp?rptid=" + x[1] + "&flag=runreport\">" + name + "</a>"));
        assertTrue(list.contains("Go back to: /"));

        String form = s.get("customrunform.jsp?rptid=" + x[1] + "&flag=runreport").body();
        assertTrue(form.contains("<form action='report.jsp?rptid=" + x[1] + "&flag=runreport&datasrc=rptdb'"));
        assertTrue(form.contains("name=\"input" + x[2] + "\""));
        String page = ReportIT.text(s.post("report.jsp?rptid=" + x[1] + "&flag=runreport&datasrc=rptdb",
                "input" + x[2], "2024-03-01", "formaction", "runreport").body());
        // Only orders on or after the entered date, in date order, then the end line.
        assertTrue(page, page.contains("Customer Order Date Amount Cobalt 2024/03/09 30.00 Fjord 2024/03/14 80.00"
                + " Elm 2024/03/30 10.00 End of Report"));
        // A customer whose order is earlier is filtered out.
        assertFalse(page.contains("Acme"));
    }

    @Test
    public void additionalReportsListsTheFoldersReportsWhileTheTrialRunsAndNoneOnceItEnds() throws Exception {
        String folder = "/Additional " + System.nanoTime(), name = "Additional orders " + System.nanoTime();
        int[] x = folderWithReport(folder, name);
        WebSession s = WebSession.loggedIn();
        String link = "customrunform.jsp?rptid=" + x[1] + "&flag=runreport\">" + name;
        String page = s.get("AdditionalReports.jsp?folder=" + enc(folder)).body();
        assertTrue(page.contains("RIGHTREPORTER EVALUATION") && page.contains(link));
        assertTrue(page.contains("AdditionalReports.jsp?folder=%2F'>Go back to: /"));

        // The lic row holds the trial's start as epoch milliseconds; it is kept so it can be
        // written back.
        String started = WebSession.dbValue("SELECT data FROM cdata WHERE cfid = '2' AND app = 'lic'");
        try {
            // 32L keeps the product in long: 32 days is 2,764,800,000 ms, more than an int holds.
            // The start moves that far back, past the period the page allows.
            WebSession.dbUpdate("UPDATE cdata SET data = '" + (System.currentTimeMillis() - 32L * 24 * 3600 * 1000)
                    + "' WHERE cfid = '2' AND app = 'lic'");
            page = s.get("AdditionalReports.jsp?folder=" + enc(folder)).body();
            assertTrue(page.contains("Evaluation Period Expired"));
            assertFalse(page.contains(link));
        } finally {
            // Restored in finally so later tests still see the trial running.
            WebSession.dbUpdate("UPDATE cdata SET data = '" + started + "' WHERE cfid = '2' AND app = 'lic'");
        }
    }
}
