/*
 * Defines graphs on a report through the graph1, graph12 and graph2 pages, runs the report, and
 * checks the JPEG images that ChartServlet returns for the addresses in the result. Static helpers
 * pick a column id from graph1.jsp and save a graph with fixed size and legend fields. Others
 * collect and fetch the image addresses and test an image for a large patch of the first series'
 * red. A run with graphs ticked shows the graphs without the rows, and following its link brings
 * the rows as well. Another test writes a graph data file directly and requests it by file name.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Test;

/** Graphs of a report: defined on graph1/graph12/graph2, drawn with the report by ChartServlet. */
public class GraphIT {

    /** the column of the report that graph1.jsp offers under this title */
    static String option(String graph1, String title) {
        // title goes into the pattern as it stands, and the first option whose text starts with it
        // is taken. A missing option fails the test with the title as message.
        Matcher m = Pattern.compile("<option value='(\\d+)'>" + title).matcher(graph1);
        assertTrue(title, m.find());
        return m.group(1);
    }

    /** saves a graph as graph2.jsp does at the end of the graph pages */
    static void graph(WebSession s, int rptid, String... fields) throws Exception {
        // List.of gives an immutable list, so it is copied before the defaults are appended.
        // Callers pass the graph-specific fields in name/value order.
        List<String> f = new ArrayList<>(List.of(fields));
        f.addAll(List.of("comments", "", "sumvalueyn", "0", "sortlvlfield", "0", "showlegend", "0", "blocksize", "400",
                "graphwidth", "400", "pieheight", "300", "piewidth", "400"));
        // graphid=0 makes a new graph. The fixed fields set a 400-pixel width and block size and a
        // 400 by 300 pie.
        String done = s.post("graph2.jsp?rptid=" + rptid + "&graphid=0", f.toArray(new String[0])).body();
        assertTrue(done, done.contains("has been succefully added"));
    }

    /** the graphs' image addresses on a report page */
    static List<String> images(String html) {
        List<String> l = new ArrayList<>();
        Matcher m = Pattern.compile("<img src=\"(ChartServlet\\?[^\"]*)\"").matcher(html);
        while (m.find())
            l.add(m.group(1).replace("&amp;", "&"));
        return l;
    }

    /** the image at this address: a JPEG of the size the address asks for */
    static BufferedImage jpeg(WebSession s, String url) throws Exception {
        HttpResponse<byte[]> r = s.getBytes(url);
        assertEquals(200, r.statusCode());
        assertEquals("image/jpeg", r.headers().firstValue("Content-Type").orElse(""));
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(r.body()));
        // The expected size is read from the address itself, e.g. width=400&height=300 requires a
        // 400 by 300 image.
        Matcher m = Pattern.compile("width=(\\d+)&height=(\\d+)").matcher(url);
        assertTrue(url, m.find());
        assertEquals(Integer.parseInt(m.group(1)), img.getWidth());
        assertEquals(Integer.parseInt(m.group(2)), img.getHeight());
        return img;
    }

    /** pixels in the red of the first series: a bar or slice, more than the legend's little square */
    static boolean drawsFirstSeries(BufferedImage img) {
        int n = 0;
        for (int x = 0; x < img.getWidth(); x++)
            for (int y = 0; y < img.getHeight(); y++) {
                // >> binds tighter than &, so each channel is shifted and then masked. For
                // example, 0xE03020 gives r 224, g 48 and b 32, which counts as red.
                int p = img.getRGB(x, y), r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
                if (r > 200 && g < 130 && b < 130)
                    n++;
            }
        // More than 2000 such pixels are required. A 400 by 300 image has 120000 pixels, so this
        // is under 2% of it.
        return n > 2000;
    }

    /** the link under graphs shown alone, to the same report with its rows */
    static String reportLink(String html) {
        // Only a link labelled Show the report whose address ends with PrintReportYN=1 counts. On
        // failure, the page text is the message.
        Matcher m = Pattern.compile("<a href=\"(report.jsp[^\"]*PrintReportYN=1)\">Show the report</a>").matcher(html);
        assertTrue(ReportIT.text(html), m.find());
        return m.group(1).replace("&amp;", "&");
    }

    @Test
    public void barAndPieGraphsAddedOnTheGraphPagesAreDrawnWhenTheReportRuns() throws Exception {
        int[] r = ReportIT.ordersByRegion();
        WebSession s = WebSession.loggedIn();
        String g1 = s.get("graph1.jsp?graphid=0&rptid=" + r[0]).body();
        assertTrue(g1.contains("<option value='BarGraph'>") && g1.contains("<option value='Piechart'>"));
        // Column ids are looked up by their titles, since they differ from run to run.
        String region = option(g1, "Region"), amount = option(g1, "Amount");
        String[] step1 = {"graphtitle", "Amount by region", "namefield", region, "valuefield", amount, "funcfield", "1",
            "valuefield2", "", "funcfield2", "1", "sumvalueyn", "0", "sortlvlfield", "0", "graphtypes", "BarGraph",
            "graphorient", ""};
        // Posting step one for a bar graph must bring the orientation choice.
        String g12 = s.post("graph12.jsp?rptid=" + r[0] + "&graphid=0", step1).body();
        assertTrue(g12.contains("<option value='Horiz'>") && g12.contains("<option value='Vert'>"));
        graph(s, r[0], "graphtitle", "Amount by region", "namefield", region, "valuefield", amount, "funcfield", "1",
                "valuefield2", "", "funcfield2", "1", "graphtypes", "BarGraph", "graphstyle", "Vert");
        graph(s, r[0], "graphtitle", "Share by region", "namefield", region, "valuefield", amount, "funcfield", "1",
                "valuefield2", "", "funcfield2", "1", "graphtypes", "Piechart");
        assertTrue(s.get("graphlist.jsp?rptid=" + r[0]).body().contains("Share by region"));

        String form = s.get("runform.jsp?rptid=" + r[0] + "&flag=runreport").body();
        // Every YN<n> input on the run form is set to 1, which ticks every graph of the report.
        Matcher yn = Pattern.compile("name=\"(YN\\d+)\"").matcher(form);
        List<String> run = new ArrayList<>(List.of("input" + r[1], "", "REPORTTYPE", "0", "formaction", "runreport"));
        while (yn.find())
            run.addAll(List.of(yn.group(1), "1"));
        // Six fixed entries plus one pair per YN input, so 10 means exactly two graph checkboxes
        // were found.
        assertEquals(10, run.size());
        String html = ReportIT.run(s, r[0], run.toArray(new String[0]));
        // A run with graphs ticked leaves the rows out, so the sample row text does not appear.
        assertFalse(ReportIT.text(html).contains("Acme"));
        List<String> img = images(html);
        assertEquals(2, img.size());
        assertTrue(img.get(0), img.get(0).endsWith("width=400&height=600"));  // the bar graph's saved width
        assertTrue(drawsFirstSeries(jpeg(s, img.get(0))));
        // The pie uses its saved piewidth and pieheight.
        assertTrue(img.get(1), img.get(1).endsWith("width=400&height=300"));
        assertTrue(drawsFirstSeries(jpeg(s, img.get(1))));

        // Following the link shows the same two graphs, now with the rows and their region totals.
        String rows = s.get(reportLink(html)).body();
        assertEquals(2, images(rows).size());
        assertTrue(ReportIT.text(rows).contains("East Acme 2024/02/11 75.50 Region total 225.50"));
    }

    @Test
    public void aGraphDataFileIsDrawnFromTheTemporaryFolderOnly() throws Exception {
        String data = "East,West\n150,120\nSales\nBarGraph\nVert\nwhite\nRegion\nAmount\n";
        // The same content goes to a temp-folder file and to a file under target, so only the
        // location differs between the two requests.
        Path inTemp = Files.writeString(Files.createTempFile("graph", ".txt"), data);
        Path elsewhere = Files.writeString(Path.of("target", "graph.txt").toAbsolutePath(), data);
        WebSession s = WebSession.loggedIn();
        String chart = "ChartServlet?width=400&height=300&filename=";
        assertTrue(drawsFirstSeries(jpeg(s, chart + URLEncoder.encode(inTemp.toString(), StandardCharsets.UTF_8))));
        // The file outside the temporary folder must be refused with status 500.
        assertEquals(500, s.getBytes(chart + URLEncoder.encode(elsewhere.toString(), StandardCharsets.UTF_8)).statusCode());
    }

    @Test
    public void countOfRecordsCountsTheRowsAndACrosstabFeedsItsGraphAndWaitsForTheLink() throws Exception {
        WebSession s = WebSession.loggedIn();
        int r = SampleData.report("Orders per region " + System.nanoTime(), 0, 0);
        int region = SampleData.column(r, "region", "Region", "", 0, "4");
        // "Count of Records" (-1) with the list's first function, Sum
        graph(s, r, "graphtitle", "Orders", "namefield", "" + region, "valuefield", "-1", "funcfield", "1",
                "valuefield2", "", "funcfield2", "1", "graphtypes", "BarGraph", "graphstyle", "Vert");
        // The report has only this graph, so its single graphid is the suffix of the YN input
        // name.
        String gid = WebSession.dbValue("SELECT graphid FROM graphinf WHERE rptid = " + r);
        // Ticking only YN<graphid> runs the report, and the first image must show the first
        // series.
        assertTrue(drawsFirstSeries(jpeg(s, images(ReportIT.run(s, r, "YN" + gid, "1")).get(0))));

        // A second report is built with 7, which the run also sends as REPORTTYPE. It has a Region
        // column, a Month formula over orderdate and Amount as crosstab data.
        int x = SampleData.report("Amount by region and month " + System.nanoTime(), 7, 0);
        int xregion = SampleData.column(x, "region", "Region", "", 0, "1");
        // The formula refers to orderdate by its field id inside the <@=__RR_FLD_n=@> marker.
        SampleData.formula(x, "Month", "extract(month from <@=__RR_FLD_" + SampleData.fldid.get("orderdate") + "=@>)",
                "Number", "month", "2");
        int xamount = SampleData.crosstabData(x, "amount", "Amount", "%7.2f", 1);
        graph(s, x, "graphtitle", "Amount", "namefield", "" + xregion, "valuefield", "" + xamount, "funcfield", "1",
                "valuefield2", "", "funcfield2", "1", "graphtypes", "BarGraph", "graphstyle", "Horiz");
        String xgid = WebSession.dbValue("SELECT graphid FROM graphinf WHERE rptid = " + x);
        String html = ReportIT.run(s, x, "REPORTTYPE", "7", "YN" + xgid, "1");
        // The grand total 685.50 is absent while only the graph is shown. It appears in the Total
        // row after the link is followed.
        assertFalse(ReportIT.text(html).contains("685.50"));
        assertTrue(drawsFirstSeries(jpeg(s, images(html).get(0))));
        assertTrue(ReportIT.text(s.get(reportLink(html)).body()).contains("Total 350.00 215.50 120.00 685.50"));
    }
}
