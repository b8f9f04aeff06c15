/*
 * Builds reports on the sample orders with the SampleData helpers, runs them through report.jsp in
 * the session from WebSession.loggedIn(), and compares the page text flattened by text(). The
 * tests cover a standard report with subtotals and a run-time date filter, an empty and a
 * non-matching filter value, a crosstab whose cells link to their rows, and a drill-down from a
 * summary to a filtered detail report. Report names carry System.nanoTime() so each run makes its
 * own reports.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Running reports on the sample orders: run form, report.jsp, crosstab and drill-down. */
public class ReportIT {

    /** the page's text without tags, blanks folded: "East Acme 75.50 ..." */
    static String text(String html) {
        // Tags and &nbsp; become spaces and runs of whitespace fold to one, so
        // "<td>East</td><td>Acme</td>" gives " East Acme "; other entities stay as they are.
        return html.replaceAll("<[^>]*>", " ").replace("&nbsp;", " ").replaceAll("\\s+", " ");
    }

    static String run(WebSession s, int rptid, String... fields) throws Exception {
        // fields alternate names and values, as callers pass them, and are posted to the URL the
        // run form uses.
        return s.post("report.jsp?rptid=" + rptid + "&flag=runreport&datasrc=rptdb", fields).body();
    }

    /** a standard report: columns, subtotal per region, grand total, a date filter asked at run time */
    static int[] ordersByRegion() throws Exception {
        int r = SampleData.report("Orders by region " + System.nanoTime(), 0, 0);
        int region = SampleData.column(r, "region", "Region", "", 0, "4");
        SampleData.column(r, "customer", "Customer", "", 0, "4");
        int date = SampleData.column(r, "orderdate", "Order Date", "18", 0, "4");
        // Only the amount column has totals set to 1, so subtotals and the grand total sum
        // amounts.
        SampleData.column(r, "amount", "Amount", "%7.2f", 1, "4");
        // The region sort comes first (seq is the new row id, so ids rise) and prints a
        // sub-heading and a subtotal per region; the date sort only orders rows within a region.
        SampleData.sort(region, 1, "Region total");
        SampleData.sort(date, 0, "");
        // The FORM filter is asked on the run form as input<whereid>, so callers need the whereid
        // returned as r[1].
        return new int[] {r, SampleData.filter(date, ">=", "FORM", "")};
    }

    @Test
    public void standardReportRunsFromTheRunFormWithSubtotalsAndTotal() throws Exception {
        int[] r = ordersByRegion();
        WebSession s = WebSession.loggedIn();
        assertTrue(s.get("selectrpt.jsp").body().contains("runform.jsp?rptid=" + r[0] + "&flag=runreport"));
        String form = s.get("runform.jsp?rptid=" + r[0] + "&flag=runreport").body();
        assertTrue(form.contains("action='report.jsp?rptid=" + r[0] + "&flag=runreport&datasrc=rptdb'"));
        assertTrue(form.contains("name=\"input" + r[1] + "\""));

        String page = text(run(s, r[0], "input" + r[1], "2024-02-01", "REPORTTYPE", "0", "formaction", "runreport"));
        assertTrue(page, page.contains("Order Date is greater than or equal to 2024-02-01"));
        // Traced from the sample rows on or after 2024-02-01: East 75.50; North 20.00 + 30.00 =
        // 50.00, ordered by date; West 210.00; total 335.50.
        assertTrue(page, page.contains("Region Customer Order Date Amount Region: East East Acme 2024/02/11 75.50"
                + " Region total 75.50 Region: North North Dune 2024/02/02 20.00 North Cobalt 2024/03/09 30.00"
                + " Region total 50.00 Region: West West Elm 2024/02/25 120.00 West Fjord 2024/03/14 80.00"
                + " West Elm 2024/03/30 10.00 Region total 210.00 Total 335.50 End of Report"));
        assertFalse(page.contains("Birch"));
    }

    @Test
    public void emptyFilterValueSkipsTheFilterAndAValueMatchingNothingGivesAnEmptyReport() throws Exception {
        int[] r = ordersByRegion();
        WebSession s = WebSession.loggedIn();
        String all = text(run(s, r[0], "input" + r[1], "", "REPORTTYPE", "0"));
        // An empty value drops the filter, so all 9 rows count: East 100.00 + 50.00 + 75.50 =
        // 225.50, and the total is 685.50.
        assertTrue(all, all.contains("Region total 225.50") && all.contains("Total 685.50 End of Report"));
        assertTrue(all.contains("East Birch 2024/01/20 50.00"));

        String none = text(run(s, r[0], "input" + r[1], "2030-01-01", "REPORTTYPE", "0"));
        // A date past every order leaves the headings followed directly by End of Report, with no
        // subtotal or Total line.
        assertTrue(none, none.contains("Region Customer Order Date Amount End of Report"));
        assertFalse(none.contains("Total"));
    }

    @Test
    public void crosstabShowsAmountByRegionAndMonthAndItsCellsOpenTheirRows() throws Exception {
        int x = SampleData.report("Amount by region and month " + System.nanoTime(), 7, 0);
        // xtabtype 1 puts region in the rows and 2 puts the month formula in the columns; the
        // amount data column is summed (func 1).
        SampleData.column(x, "region", "Region", "", 0, "1");
        SampleData.formula(x, "Month", "extract(month from <@=__RR_FLD_" + SampleData.fldid.get("orderdate") + "=@>)",
                "Number", "month", "2");
        SampleData.crosstabData(x, "amount", "Amount", "%7.2f", 1);
        WebSession s = WebSession.loggedIn();
        String html = run(s, x, "REPORTTYPE", "7");
        String page = text(html);
        // East: January 100.00 + 50.00 = 150.00, February 75.50; North 200.00, 20.00, 30.00 =
        // 250.00; West February 120.00, March 80.00 + 10.00 = 90.00; grand total 685.50.
        assertTrue(page, page.contains("Region Jan Feb March Total East 150.00 75.50 225.50 North 200.00 20.00 30.00 250.00"
                + " West 120.00 90.00 210.00 Total 350.00 215.50 120.00 685.50"));

        // 150.00 appears only in the East/January cell; its href is HTML-escaped, so &amp; is
        // turned back into & before the request.
        Matcher m = Pattern.compile("<a href=\"(report.jsp[^\"]*)\">150.00</a>").matcher(html);
        assertTrue(m.find());
        String cell = text(s.get(m.group(1).replace("&amp;", "&")).body());
        assertTrue(cell, cell.contains("East Jan 100.00") && cell.contains("East Jan 50.00"));
        // The cell opens exactly its two rows, Acme 100.00 and Birch 50.00.
        assertEquals(2, cell.split("East Jan").length - 1);
    }

    @Test
    public void drillDownFromTheSummaryOpensTheDetailOfTheClickedRegion() throws Exception {
        int detail = SampleData.report("Order details " + System.nanoTime(), 0, 0);
        int region = SampleData.column(detail, "region", "Region", "", 0, "4");
        SampleData.sort(SampleData.column(detail, "customer", "Customer", "", 0, "4"), 0, "");
        int where = SampleData.filter(region, "=", "FORM", "");
        // The last argument 1 makes a summary report, so the detail rows such as Cobalt must not
        // appear.
        int summary = SampleData.report("Sales summary " + System.nanoTime(), 0, 1);
        int sregion = SampleData.column(summary, "region", "Region", "", 0, "4");
        SampleData.column(summary, "amount", "Amount", "%7.2f", 1, "4");
        SampleData.sort(sregion, 1, "");
        // Links the summary's region column to the detail report's region = filter, so a region's
        // link passes its value as the filter input.
        SampleData.drill(summary, detail, sregion, where);
        WebSession s = WebSession.loggedIn();
        String html = run(s, summary, "REPORTTYPE", "0");
        assertTrue(text(html), text(html).contains("Region: North Total 250.00"));
        assertFalse(text(html).contains("Cobalt"));

        Matcher m = Pattern.compile("<a href=\"(report.jsp[^\"]*)\">North</a>").matcher(html);
        assertTrue(m.find());
        String page = text(s.get(m.group(1).replace("&amp;", "&")).body());
        // Only North rows, ordered by customer: Cobalt twice, then Dune; the detail report has no
        // date or amount column.
        assertTrue(page, page.contains("Region Customer North Cobalt North Cobalt North Dune End of Report"));
        assertEquals(-1, page.indexOf("East"));
    }
}
