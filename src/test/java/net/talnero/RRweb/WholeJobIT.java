/*
 * Walks through the pages a new user would use. It makes the sample database with a whole_orders
 * table and imports that table as a new data source. It then defines a report table with its four
 * fields and builds a report: three columns, a formula doubling the amount, a sort on Region with
 * subtotals, and a filter on Sold asked at run time. Finally it runs the report and checks the
 * group and grand totals. Steps are linked only by ids read back from pages and redirects. The
 * rows go in with on conflict do nothing, so a rerun against the same database keeps the same six
 * rows.
 */
package net.talnero.RRweb;

import static net.talnero.RRweb.DesignerFixture.field;
import static net.talnero.RRweb.DesignerFixture.redirectId;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * A new user's whole job through the pages: connect a database of one's own and import its table, define a table and
 * its fields over it, design a report (columns, a formula, a sort with subtotals, a filter asked at run time), run it
 * and read its numbers.
 */
public class WholeJobIT {
    /**
     * Returns group 1 of the first match; if there is no match, the assert fails with the regex as
     * its message.
     */
    static String find(String page, String regex) {
        Matcher m = Pattern.compile(regex).matcher(page);
        assertTrue(regex, m.find());
        return m.group(1);
    }

    @Test
    public void importDefineDesignAndRunAReport() throws Exception {
        SampleSource.make();
        try (Connection c = SampleSource.login(SampleSource.URL); Statement st = c.createStatement()) {
            st.executeUpdate("create table if not exists whole_orders (orderid integer primary key, region varchar(20), "
                    + "amount numeric(10,2), sold date)");
            st.executeUpdate("insert into whole_orders values (1, 'East', 100, '2024-01-05'), (2, 'East', 50, '2024-02-20'), "
                    + "(3, 'East', 75.5, '2024-03-11'), (4, 'North', 200, '2024-01-15'), (5, 'North', 20, '2024-02-02'), "
                    + "(6, 'West', 120, '2024-02-25') on conflict do nothing");
        }
        WebSession s = WebSession.loggedIn();
        String src = SampleSource.newName(), table = DesignerFixture.unique("Whole");
        // importTables connects the new data source and imports the table as schema.table in one
        // go.
        assertTrue(SampleSource.importTables(s, src, "public.whole_orders").body().contains("The following tables were imported"));
        // The table's dbtid comes from the option list of tables in the new data source.
        String dbtid = find(s.get("tableinfo.jsp?tblid=0&source=" + src).body(), "<option value='(\\d+)'>whole_orders");
        int tblid = redirectId(s.post("tableinfoact.jsp?tblid=0", "source", src, "altables", dbtid, "Name", table,
                "frmNotes", "", "filtercond", ""));

        // Each imported column gets a field type and a format. The page lists columns by name in
        // FldDesc, and its number n names the other form fields of that row.
        Map<String, String> types = Map.of("orderid", "Number", "region", "Text", "amount", "Amount", "sold", "Date");
        Map<String, String> formats = Map.of("orderid", "%7.0f", "region", "Standard", "amount", "%7.2f", "sold", "17");
        List<String> form = new ArrayList<>(List.of("Fldcount", "4"));
        // \w+ matches the plain column names of whole_orders, so each of its four columns is
        // picked up.
        Matcher m = Pattern.compile("name='FldDesc(\\d+)' value='(\\w+)'").matcher(s.get("fieldspopadd.jsp?tblid=" + tblid).body());
        while (m.find()) {
            String n = m.group(1), column = m.group(2);
            form.addAll(List.of("Chk_Col" + n, "on", "FldSeq" + n, n, "FldType" + n, types.get(column), "FldFmt" + n,
                    formats.get(column), "FldDesc" + n, column));
        }
        s.post("addallfields.jsp?tblid=" + tblid, form.toArray(new String[0]));

        int rptid = DesignerFixture.report(s, tblid, DesignerFixture.unique("Whole job"), "0");
        String amount = "" + field(tblid, "amount");
        s.post("reportaddcolumns.jsp?rptid=" + rptid, "Fldcount", "3",
                "Chk_Col1", "" + field(tblid, "region"), "FldSeq1", "1", "FldFmt1", "Standard", "FldDesc1", "Region",
                "Chk_Col2", "" + field(tblid, "sold"), "FldSeq2", "2", "FldFmt2", "17", "FldDesc2", "Sold",
                "Chk_Col3", amount, "FldSeq3", "3", "FldFmt3", "%7.2f", "FldDesc3", "Amount");
        // Settings shared by both column forms below; tot 1 asks for totals, and this column's
        // total is the Amount figure in each group and grand total.
        String[] column = {"coldisplay", "1", "colwidth", "10", "colwidthunit", "%", "colwidthdefault", "0", "tablelist",
                "" + tblid, "DataFormat", "%7.2f", "func", "None", "tot", "1", "btext", "", "atext", ""};
        // Edits the Amount column that was already added; its rptfldid is looked up by
        // description.
        redirectId(s.post("reportfldact.jsp?xtabtype=4&rptid=" + rptid + "&rptfldid=" + DesignerFixture.column(rptid, "Amount"),
                with(column, "coltype", "COLUMN", "report", amount, "description", "Amount")));
        // rptfldid 0 creates a new column: a formula of amount times two, so a 50.00 row shows
        // 100.00 beside it.
        redirectId(s.post("reportfldact.jsp?xtabtype=4&rptfldid=0&rptid=" + rptid, with(column, "coltype", "FORMULA",
                "report", "9999", "formulatext", "[" + table + "].[amount] * 2", "formuladatatype", "Amount", "description", "Double")));
        String region = "" + DesignerFixture.column(rptid, "Region");
        // Sorts on Region with subtotals; the message's count marker renders as "2 orders" under
        // the East group.
        redirectId(s.post("reportsortfldact.jsp?sortid=0&rptid=" + rptid, "sortfld", region, "SortOrder", "ASC", "tot", "1",
                "TotColor", "#FFFFCC", "SelectedItems", region, "Message", "<@=count=@> orders"));
        // A >= condition on Sold whose value is asked on the run form (inputtype FORM) rather than
        // stored.
        redirectId(s.post("reportwherefldact.jsp?whereid=0&seq=null&rptid=" + rptid, "wherefld",
                "" + DesignerFixture.column(rptid, "Sold"), "whereprompt", "", "coldisplay", "1", "andor", "AND",
                "Condition", ">=", "inputtype", "FORM", "Inputvalue", "", "atext", ""));

        String run = s.get("runform.jsp?flag=runreport&rptid=" + rptid).body();
        // The form action and the filter input's name are both read from the run form, then the
        // input gets the filter start.
        String page = s.post(find(run, "<form action='(report.jsp[^']*)'"), find(run, "name=\"(input\\d+)\""), "2024-02-01",
                "REPORTTYPE", "0", "formaction", "").body().replaceAll("<[^>]*>|&nbsp;", " ").replaceAll("\\s+", " ");
        // East keeps two rows after the filter: 50.00 + 75.50 = 125.50, doubled 251.00. Rows
        // within a group have no fixed order, so both orders are accepted.
        assertTrue(page, page.contains("Region: East East 2024-02-20 50.00 100.00 East 2024-03-11 75.50 151.00 2 orders 125.50 251.00 ")
                || page.contains("Region: East East 2024-03-11 75.50 151.00 East 2024-02-20 50.00 100.00 2 orders 125.50 251.00 "));
        // Grand total 125.50 + 20.00 + 120.00 = 265.50, doubled 531.00.
        assertTrue(page, page.contains("Region: North North 2024-02-02 20.00 40.00 1 orders 20.00 40.00 Region: West West "
                + "2024-02-25 120.00 240.00 1 orders 120.00 240.00 Total 265.50 531.00 End of Report"));
        // The earliest East row lies before the filter start and must not appear.
        assertFalse(page, page.contains("2024-01-05"));
    }

    /**
     * Returns a new array: the fields followed by more, leaving the shared column array unchanged
     * for the next call.
     */
    static String[] with(String[] fields, String... more) {
        List<String> all = new ArrayList<>(List.of(fields));
        all.addAll(List.of(more));
        return all.toArray(new String[0]);
    }
}
