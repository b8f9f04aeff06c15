package net.talnero.RRSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.junit.Test;

import net.talnero.RRweb.SampleData;

/**
 * Paging of the report engine, which HTTP cannot force: a page ends when its time is used up;
 * the next page, from the same report object (as report.jsp keeps it in the session) or from a
 * new one given the link's STARTAT, goes on after the rows shown, with the totals of all rows.
 */
public class ReportPagingIT {

    static String page(ifReport r) throws Exception {
        StringWriter w = new StringWriter();
        r.start(null, System.getProperty("rr.webapp"), w);
        r.setTimeout(-1);	// every page is over its time once it shows a row
        r.reportHeaders();
        r.buildQuery("");
        r.executeQuery();
        return w.toString();
    }

    static String text(String html) {
        return html.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replaceAll("\\s+", " ");
    }

    @Test
    public void aPageEndsWhenItsTimeIsUpAndTheNextPagesShowTheRest() throws Exception {
        int id = SampleData.report("Paged orders " + System.nanoTime(), 0, 0);
        int region = SampleData.column(id, "region", "Region", "", 0, "4");
        SampleData.column(id, "customer", "Customer", "", 0, "4");
        int amount = SampleData.column(id, "amount", "Amount", "%7.2f", 1, "4");
        SampleData.sort(region, 1, "Region total");
        SampleData.sort(amount, 0, "");
        String rpt = Integer.toString(id);

        // Name/value pairs ending in null.
        avReport r = new avReport(new String[] {"rptid", rpt, null}, "rptdb", rpt);
        String first = page(r);
        assertTrue(r.hasMoreData());
        // STARTAT counts rows shown so far: the first page shows one row, so its link carries 1.
        assertTrue(first, first.contains("<a href=\"report.jsp?rptid=" + rpt + "&amp;STARTAT=1\">Next Page</a>"));
        first = text(first);
        assertTrue(first, first.contains("Region: East East Birch 50.00 Next Page"));
        StringBuilder all = new StringBuilder(first);
        int pages = 1;
        // The cap of 20 stops the loop if hasMoreData never turns false.
        while (r.hasMoreData() && pages < 20) {
            all.append(text(page(r)));
            pages++;
        }
        // With every page over its time, each page shows one row, so there are nine pages.
        assertEquals(9, pages);
        String t = all.toString();
        assertTrue(t, t.contains("East Acme 100.00 Next Page") && t.contains("Region total 225.50 Region: North North Dune 20.00"));
        assertTrue(t.contains("West Elm 120.00 Region total 210.00 Total 685.50 End of Report"));
        // Cobalt appears exactly twice over all pages, so no row is repeated at a page boundary.
        assertEquals(2, t.split("Cobalt").length - 1);

        // A new report object given STARTAT 8 skips the eight rows already shown and shows only
        // the last one. The region and grand totals still cover all rows.
        avReport fresh = new avReport(new String[] {"rptid", rpt, "STARTAT", "8", null}, "rptdb", rpt);
        String last = text(page(fresh));
        assertFalse(fresh.hasMoreData());
        assertTrue(last, last.contains("Amount West Elm 120.00 Region total 210.00 Total 685.50"));
        // Fjord belongs to an earlier page.
        assertFalse(last.contains("Fjord"));
    }
}
