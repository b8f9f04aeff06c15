/*
 * Works through the designer's pages: tables over imported tables, their fields, reports with
 * columns and formulas, crosstabs, sorts, filters, drill-downs, copies, group access and query
 * form fields. Each test starts from rows DesignerFixture makes through the same pages, with
 * unique names. It checks the result on the page that shows it, mostly in the part after a
 * heading, with inOrder proving the order of entries. Ids come back from redirect Locations
 * through redirectId, or by a direct query where the code doesn't parse a redirect. All tests use
 * the session s, logged in when JUnit builds the instance.
 */
package net.talnero.RRweb;

import static net.talnero.RRweb.DesignerFixture.column;
import static net.talnero.RRweb.DesignerFixture.dbInt;
import static net.talnero.RRweb.DesignerFixture.field;
import static net.talnero.RRweb.DesignerFixture.redirectId;
import static net.talnero.RRweb.DesignerFixture.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** The designer jobs, each through its pages as the Superuser, checked on the page that shows the saved state. */
public class DesignerIT {
    final WebSession s;

    /**
     * JUnit makes a new instance for each test, so each test logs in afresh.
     */
    public DesignerIT() throws Exception {
        s = WebSession.loggedIn();
    }

    String page(String url) throws Exception {
        HttpResponse<String> r = s.get(url);
        // A page must answer 200; the url is the failure message.
        assertEquals(url, 200, r.statusCode());
        return r.body();
    }

    /** the list of a page: what follows its heading */
    String list(String url, String heading) throws Exception {
        String p = page(url);
        assertTrue(url + " has " + heading, p.contains(heading));
        // Cut at the heading's first occurrence, so matching text above it, such as the menu,
        // doesn't count.
        return p.substring(p.indexOf(heading));
    }

    /** the positions of the texts in the page must follow each other */
    static void inOrder(String page, String... texts) {
        // Starts at -1 so the first text may be found at position 0.
        int at = -1;
        for (String t : texts) {
            // Each search starts just past where the previous text began. A missing text gives -1,
            // which is never above at, so it fails too. E.g. in "A B A" the texts "B", "A" are
            // found at 2 and 4.
            int next = page.indexOf(t, at + 1);
            assertTrue(t + " after the one before", next > at);
            at = next;
        }
    }

    @Test
    public void defineATableOverAnImportedTable() throws Exception {
        int dbtid = DesignerFixture.importedTable();
        String tblname = WebSession.dbValue("select tblname from dbtables where dbtid = " + dbtid);
        // The form for a new table offers the imported table under its dbtid and name.
        assertTrue(page("tableinfo.jsp?tblid=0&source=rptdb").contains("<option value='" + dbtid + "'>" + tblname));

        // Without a name the save answers with an error page instead of a redirect.
        HttpResponse<String> noName = s.post("tableinfoact.jsp?tblid=0", "source", "rptdb", "altables", "" + dbtid, "Name", "");
        assertTrue(noName.body().contains("Name field needs to be defined"));

        String name = unique("Sales");
        // A saved table redirects to a page whose Location ends in its new tblid.
        int tblid = redirectId(s.post("tableinfoact.jsp?tblid=0", "source", "rptdb", "altables", "" + dbtid, "Name", name,
                "frmNotes", "Orders of the year", "filtercond", ""));
        assertTrue(page("tablelist.jsp").contains("<A HREF=tableinfo.jsp?tblid=" + tblid + ">" + name));
        String table = page("tableinfo.jsp?tblid=" + tblid);
        assertTrue(table.contains("value=\"" + name + "\"") && table.contains(">Orders of the year</textarea>"));
        // The table's page shows the imported table it is built on.
        assertTrue(table.contains("<font color = \"red\"> " + tblname + " </font>"));
    }

    @Test
    public void addAllFieldsThenChangeMoveAndDeleteThem() throws Exception {
        int tblid = DesignerFixture.tableWithFields(s);
        // The fixture gave the fields sequence numbers in the order the add window numbered them.
        inOrder(list("fieldlist.jsp?tblid=" + tblid, "Shift Fields"), ">Id</a>", ">Region</a>", ">Amount</a>", ">Sold</a>");

        // Amount becomes a Number with two decimals: the Number formats are offered with it selected
        int amount = field(tblid, "Amount");
        // The field's save action, used for one refused post and then one accepted post.
        String act = "fieldinfoact.jsp?tblid=" + tblid + "&fldid=" + amount;
        assertTrue(s.post(act, "Description", "", "formula", "0", "fieldinformation", "3", "FormulaText", "",
                "FldType", "Number", "DataFormat", "%7.2f").body().contains("Description Field cannot be blank"));
        // The accepted post sends the field's own dbfid as fieldinformation, read from fldinfo.
        redirectId(s.post(act, "Description", "Amount", "formula", "0", "FormulaText", "", "FldType", "Number",
                "DataFormat", "%7.2f", "notes", "in dollars",
                "fieldinformation", WebSession.dbValue("select dbfid from fldinfo where fldid = " + amount)));
        String field = page("fieldinfo.jsp?tblid=" + tblid + "&fldid=" + amount);
        // The field's page marks the saved type and format as selected; %7.2f is offered under the
        // label Two decimals.
        assertTrue(field.contains("<option value='Number' selected>Number"));
        assertTrue(field.contains("<option value='%7.2f' selected>Two decimals"));

        // Shifting Amount up moves it from third to second: Id, Amount, Region, Sold.
        redirectId(s.get("fieldcolumnshift.jsp?tblid=" + tblid + "&fldid=" + amount + "&flag=up"));
        // Sold is deleted, leaving three fields.
        redirectId(s.post("fieldinfodelete.jsp?tblid=" + tblid + "&fldid=" + field(tblid, "Sold")));
        String fields = list("fieldlist.jsp?tblid=" + tblid, "Shift Fields");
        inOrder(fields, ">Id</a>", ">Amount</a>", ">Region</a>");
        assertFalse(fields.contains(">Sold</a>"));
    }

    @Test
    public void reportWithColumnsAndAFormula() throws Exception {
        int tblid = DesignerFixture.tableWithFields(s);
        String name = unique("Sales report");
        int rptid = DesignerFixture.reportWithColumns(s, tblid, name);
        String report = page("reportinfo.jsp?rptid=" + rptid);
        assertTrue(report.contains("value=\"" + name + "\""));
        // The report colour and heading colour the fixture saved appear selected.
        assertTrue(report.contains("<option value='#FFFFCC' selected>") && report.contains("<option value='#E2E2E2' selected>"));

        // a new column: a formula over the table's Amount
        assertTrue(page("reportfieldinfo.jsp?rptfldid=0&rptid=" + rptid + "&xtabtype=4&ReportColType=FORMULA")
                .contains("<option value='FORMULA' selected>Formula"));
        // rptfldid=0 adds a new column.
        String act = "reportfldact.jsp?rptfldid=0&rptid=" + rptid + "&xtabtype=4";
        // The formula names the table by its description in brackets, e.g. "[Sales 123].[Amount] *
        // 2".
        String table = WebSession.dbValue("select tbldesc from tblinfo where tblid = " + tblid);
        redirectId(s.post(act, "coltype", "FORMULA", "report", "9999", "formulatext", "[" + table + "].[Amount] * 2",
                "description", "Double", "formuladatatype", "Number", "DataFormat", "%7.2f", "func", "None",
                "coldisplay", "1", "colwidth", "10", "colwidthunit", "%", "colwidthdefault", "0", "tablelist", "" + tblid));
        // A formula naming an unknown variable is refused with the name's position; the column is
        // not saved, as the list check shows.
        HttpResponse<String> bad = s.post(act, "coltype", "FORMULA", "report", "9999", "formulatext", "[Nothing] * 2",
                "description", "Bad", "formuladatatype", "Number", "tablelist", "" + tblid);
        assertTrue(bad.body().contains("the variable -Nothing at position = 1 is does not exist"));

        // Double was added after Amount; shifting it up gives Id, Region, Double, Amount, with its
        // type FORMULA shown beside Double.
        redirectId(s.get("reportcolumnshift.jsp?rptid=" + rptid + "&rptfldid=" + column(rptid, "Double") + "&flag=up"));
        String columns = list("reportfieldlist.jsp?rptid=" + rptid, "Shift Columns");
        inOrder(columns, "Id", "Region", "Double", "FORMULA", "Amount");
        assertFalse(columns.contains("Bad"));
    }

    @Test
    public void crosstabRowColumnAndData() throws Exception {
        int tblid = DesignerFixture.tableWithFields(s);
        // A report saved with style "7"; its columns are added through reportxtabfldact.jsp below.
        int rptid = DesignerFixture.report(s, tblid, unique("Crosstab"), "7");
        // For each axis: its xtabtype, the table field and the function; only Amount gets Sum.
        String[][] axes = {{"1", "Region", ""}, {"2", "Sold", ""}, {"3", "Amount", "Sum"}};
        for (String[] a : axes)
            redirectId(s.post("reportxtabfldact.jsp?rptfldid=0&rptid=" + rptid + "&xtabtype=" + a[0], "coltype", "COLUMN",
                    "report", "" + field(tblid, a[1]), "description", a[1], "DataFormat", "", "tot", "0", "func", a[2],
                    "coldisplay", "1", "crosstabvalues", "0", "rangestep", "0", "tablelist", "" + tblid));
        // The list shows Sold, posted with xtabtype 2, under Column Title, then Region, posted
        // with 1, under Row Title, then Amount with Sum.
        inOrder(page("reportfieldlist.jsp?rptid=" + rptid), "Column Title", "Sold", "Row Title", "Region", "Sum(", "Amount");
        // Reopening the Amount column with xtabtype 3 shows Sum selected.
        assertTrue(page("reportfieldinfo.jsp?rptid=" + rptid + "&rptfldid=" + column(rptid, "Amount") + "&xtabtype=3")
                .contains("<option value='Sum' selected>Sum"));
    }

    @Test
    public void twoSortsOneWithSubtotals() throws Exception {
        int rptid = DesignerFixture.reportWithColumns(s, DesignerFixture.tableWithFields(s), unique("Sorted"));
        // Report column ids of Region and Id, as strings for the form.
        String region = "" + column(rptid, "Region"), id = "" + column(rptid, "Id");
        String add = "reportsortfldact.jsp?sortid=0&rptid=" + rptid;
        // Sort on Region ascending with totals; the message holds the <@=count=@> placeholder.
        redirectId(s.post(add, "sortfld", region, "SortOrder", "ASC", "tot", "1", "TotColor", "#FFFFCC",
                "SelectedItems", region, "Message", "<@=count=@> Records", "Prtmessage", "1"));
        redirectId(s.post(add, "sortfld", id, "SortOrder", "DESC", "tot", "0", "TotColor", "#E2E2E2", "SelectedItems", ""));
        // A second sort on the same column is refused, whatever its order.
        assertTrue(s.post(add, "sortfld", id, "SortOrder", "ASC", "tot", "0").body()
                .contains("You can sort once for a selected field"));
        // Region ascending comes before Id descending, in the order they were added.
        inOrder(list("reportsortfieldlist.jsp?rptid=" + rptid, "Shift Sort order"), "Region", "Ascending", "Id", "Descending");

        // the first sort moves to Amount, with Id in its sub header
        int first = dbInt("select sortid from sortinfo where rptfldid = " + region);
        redirectId(s.post("reportsortfldact.jsp?sortid=" + first + "&rptid=" + rptid, "sortfld", "" + column(rptid, "Amount"),
                "SortOrder", "ASC", "tot", "1", "TotColor", "#FFFFCC", "SelectedItems", id, "Message", "Sub total"));
        // The sort page shows the totals choice selected and the sub header's column ids in a
        // hidden field.
        String sort = page("reportsortinfo.jsp?sortid=" + first + "&rptid=" + rptid);
        assertTrue(sort.contains("<option value='1' selected>Print totals and sub headers"));
        assertTrue(sort.contains("<input name=\"SelectedItems\" type=\"hidden\" value=\"" + id + "\">"));

        // another report's sort order stays as it is
        int other = DesignerFixture.reportWithColumns(s, DesignerFixture.tableWithFields(s), unique("Other"));
        // The other report gets two sorts, Region then Id, so its order can be checked after this
        // report's shift.
        for (String f : new String[] {"Region", "Id"})
            redirectId(s.post("reportsortfldact.jsp?sortid=0&rptid=" + other, "sortfld", "" + column(other, f), "SortOrder", "ASC",
                    "tot", "0", "TotColor", "#E2E2E2", "SelectedItems", ""));
        // Shifting the edited sort down swaps the two sorts of this report only.
        redirectId(s.get("reportsortshift.jsp?sortid=" + first + "&rptid=" + rptid + "&flag=down"));
        inOrder(list("reportsortfieldlist.jsp?rptid=" + rptid, "Shift Sort order"), "Id", "Descending", "Amount", "Ascending");
        // A self-join on sortinfo: one row means the other report's Region sort still has the
        // lower seq.
        assertEquals(1, dbInt("select count(*) from sortinfo a, sortinfo b where a.rptfldid = " + column(other, "Region")
                + " and b.rptfldid = " + column(other, "Id") + " and a.seq < b.seq"));
        // Deleting the sort removes Amount from the sort list.
        redirectId(s.post("fieldsortinfodelete.jsp?rptid=" + rptid + "&sortid=" + first));
        assertFalse(list("reportsortfieldlist.jsp?rptid=" + rptid, "Shift Sort order").contains("Amount"));
    }

    @Test
    public void filtersAskedAtRunTimeAndFixed() throws Exception {
        // rptid=0, a report not yet saved, can't take filters.
        assertTrue(page("reportwherefieldlist.jsp?rptid=0").contains("You cannot add a filter to a report that has not been saved"));
        int rptid = DesignerFixture.reportWithColumns(s, DesignerFixture.tableWithFields(s), unique("Filtered"));
        // The same URL adds both filters; whereid=0 makes each one new.
        String add = "reportwherefldact.jsp?whereid=0&rptid=" + rptid + "&seq=null";
        // Region is asked for at run time through the form, as a required entry with a prompt and
        // help text.
        redirectId(s.post(add, "wherefld", "" + column(rptid, "Region"), "whereprompt", "Which region?", "coldisplay", "1",
                "isreqd", "1", "andor", "AND", "Condition", "=", "inputtype", "FORM", "Inputvalue", "", "atext", "A region's name"));
        // Amount is fixed to values above 100.
        redirectId(s.post(add, "wherefld", "" + column(rptid, "Amount"), "whereprompt", "", "andor", "AND",
                "Condition", ">", "inputtype", "VALUE", "Inputvalue", "100", "atext", ""));
        // The list escapes the condition, so > appears as &gt;.
        inOrder(list("reportwherefieldlist.jsp?rptid=" + rptid, "Shift Filter"), "Region", "FORM", "Amount", "&gt;", "VALUE", "100");

        int asked = dbInt("select whereid from whereinf where inputtype = 'FORM' and rptfldid = " + column(rptid, "Region"));
        String filter = page("reportwhereinfo.jsp?whereid=" + asked + "&rptid=" + rptid);
        assertTrue(filter.contains("value=\"Which region?\"") && filter.contains("value=\"A region's name\""));
        // The required setting shows as a checked checkbox.
        assertTrue(filter.contains("name=\"isreqd\" type=\"Checkbox\" value=\"1\" onchange='datachange=true'; checked"));

        // Moving the FORM filter down puts the fixed filter first.
        redirectId(s.get("reportwhereshift.jsp?whereid=" + asked + "&rptid=" + rptid + "&flag=down"));
        inOrder(list("reportwherefieldlist.jsp?rptid=" + rptid, "Shift Filter"), "VALUE", "FORM");
        redirectId(s.post("reportwhereinfodelete.jsp?rptid=" + rptid + "&whereid=" + asked));
        assertFalse(list("reportwherefieldlist.jsp?rptid=" + rptid, "Shift Filter").contains("FORM"));
    }

    @Test
    public void drillDownToASecondReport() throws Exception {
        int tblid = DesignerFixture.tableWithFields(s);
        int rptid = DesignerFixture.reportWithColumns(s, tblid, unique("Summary"));
        String detail = unique("Detail");
        // The detail report is built on the same table as the summary.
        int dest = DesignerFixture.reportWithColumns(s, tblid, detail);
        // The detail report's filter on Region is what the drill-down fills from the summary.
        redirectId(s.post("reportwherefldact.jsp?whereid=0&rptid=" + dest, "wherefld", "" + column(dest, "Region"),
                "andor", "AND", "Condition", "=", "inputtype", "FORM", "Inputvalue", ""));
        String where = WebSession.dbValue("select whereid from whereinf where rptfldid = " + column(dest, "Region"));

        // Step one offers the detail report as a destination.
        assertTrue(page("drilldown1.jsp?rptid=" + rptid + "&drilldownid=0").contains("<option value='" + dest + "'>" + detail));
        // Step two, reached with the chosen name and destination, lists the destination's filter
        // as the hidden field dest1.
        String step2 = page("drilldown2.jsp?rptid=" + rptid + "&drilldownid=0&DrilldownName=To+detail&DestReport=" + dest);
        assertTrue(step2.contains("<input name=\"dest1\" type=\"hidden\" value=\"" + where + "\">"));
        // Step three saves one pair, the summary's Region column as src1 for the filter dest1, and
        // answers with a page rather than a redirect.
        assertTrue(s.post("drilldown3.jsp?rptid=" + rptid + "&drilldownid=0", "DrilldownName", "To detail", "DestReport",
                "" + dest, "FieldCount", "1", "explode", "0", "dest1", where, "src1", "" + column(rptid, "Region"))
                .body().contains("succefully Completed"));

        // The saved drill-down is found by its source report.
        int drill = dbInt("select drilldownid from drillmas where srcrptid = " + rptid);
        String saved = page("drilldown1.jsp?rptid=" + rptid + "&drilldownid=" + drill);
        assertTrue(saved.contains("value=\"To detail\"") && saved.contains("<option value='" + dest + "' selected>"));
        assertTrue(page("reportfieldlist.jsp?rptid=" + rptid).contains("drilldown1.jsp?rptid=" + rptid + "&drilldownid=" + drill));

        // Deleting a drill-down answers 200 rather than redirecting.
        assertEquals(200, s.post("reportdrilldel.jsp?drilldownid=" + drill).statusCode());
        assertFalse(page("reportfieldlist.jsp?rptid=" + rptid).contains("&drilldownid=" + drill));
    }

    @Test
    public void copyAReportThenDeleteTheCopy() throws Exception {
        int rptid = DesignerFixture.reportWithColumns(s, DesignerFixture.tableWithFields(s), unique("Original"));
        // A descending sort on the original, so the copy can be checked for it.
        redirectId(s.post("reportsortfldact.jsp?sortid=0&rptid=" + rptid, "sortfld", "" + column(rptid, "Region"),
                "SortOrder", "DESC", "tot", "0", "TotColor", "#FFFFCC", "SelectedItems", ""));
        assertTrue(page("copy_report.jsp?rptid=" + rptid).contains("copy_reportattb.jsp?rptid=" + rptid));

        String name = unique("Copy");
        // Sort and Filter set to Y copy those settings along with the columns.
        HttpResponse<String> copied = s.post("copy_reportattb.jsp?rptid=" + rptid, "reporttitle", name, "comments",
                "a copy", "Sort", "Y", "Filter", "Y");
        assertEquals(copied.body(), 302, copied.statusCode());
        // The copy's id comes from its unique name, since the redirect isn't parsed.
        int copy = dbInt("select rptid from rpttbl where rptname = '" + name + "'");
        // The copy is listed in the root folder.
        assertTrue(page("reportlist.jsp?folder=/").contains("<A HREF=reportinfo.jsp?rptid=" + copy + ">" + name));
        inOrder(list("reportfieldlist.jsp?rptid=" + copy, "Shift Columns"), "Id", "Region", "Amount");
        assertTrue(list("reportsortfieldlist.jsp?rptid=" + copy, "Shift Sort order").contains("Descending"));

        // Deleting the copy redirects, and the original stays in the list.
        assertEquals(302, s.post("reportinfodelete.jsp?rptid=" + copy).statusCode());
        assertFalse(page("reportlist.jsp?folder=/").contains(name));
        assertTrue(page("reportlist.jsp?folder=/").contains("reportinfo.jsp?rptid=" + rptid + ">"));
    }

    @Test
    public void giveAGroupAccessToAReport() throws Exception {
        int rptid = DesignerFixture.report(s, DesignerFixture.tableWithFields(s), unique("Secured"), "0");
        String group = unique("Sales team");
        // The group is inserted straight into groups with the next id after the highest, which the
        // insert returns.
        int grpid = dbInt("insert into groups select coalesce(max(groupid), 0) + 1, '" + group + "', '' from groups returning groupid");
        assertTrue(page("groupsecassign.jsp?refid=0&objtype=2&objid=" + rptid).contains("<option value='" + grpid + "'>" + group));

        // seclevel 2 assigns the group; the page answers 200.
        assertEquals(200, s.post("groupsecact.jsp?refid=0", "objecttype", "2", "objectid", "" + rptid, "refid", "0",
                "grpid", "" + grpid, "seclevel", "2").statusCode());
        // Adding the same group again is refused, whatever the level.
        assertTrue(s.post("groupsecact.jsp?refid=0", "objecttype", "2", "objectid", "" + rptid, "refid", "0",
                "grpid", "" + grpid, "seclevel", "3").body().contains("you cannot ADD the same group"));
        // The report's page lists the group's edit link, its name, then Medium, the label of level
        // 2.
        inOrder(page("reportinfo.jsp?rptid=" + rptid), "groupsecassign.jsp?refid=" + grpid + "&objtype=2&objid=" + rptid, group, "Medium");

        // Posting with refid set to the group edits the existing assignment to level 3.
        s.post("groupsecact.jsp?refid=" + grpid, "objecttype", "2", "objectid", "" + rptid, "refid", "" + grpid,
                "grpid", "" + grpid, "seclevel", "3");
        assertTrue(page("groupsecassign.jsp?refid=" + grpid + "&objtype=2&objid=" + rptid).contains("<option value='3' selected>High"));
        // Deleting the assignment removes the group from the report's page.
        s.post("groupsecdelete.jsp", "objecttype", "2", "objectid", "" + rptid, "refid", "" + grpid, "grpid", "" + grpid);
        assertFalse(page("reportinfo.jsp?rptid=" + rptid).contains(group));
    }

    @Test
    public void aQuerysFormFieldIsSavedAndOfferedAgain() throws Exception {
        String odbcid = DesignerFixture.source();
        // The SQL holds a form placeholder named who; the query array gives it the value admin.
        String name = unique("Logins"), sql = "select login from userauth where login = '<@=form:who=@>';";
        String[] query = {"name", name, "source", odbcid, "sqlqry", sql, "comments", "", "urloptions", "", "buttonclicked", "next",
                "form:who", "admin"};
        // Pressing next leads to the step that lists the query's form field, with id 0 because it
        // is not saved yet, and its result column login.
        String step3 = s.post("query1.jsp?dbqid=0", query).body();
        assertTrue(step3.contains("name=\"formFieldId0\" value=\"0\"") && step3.contains("name=\"FormDispAs0\" value=\"who\""));
        assertTrue(step3, step3.contains("name='ColDispAs1' value='login'"));

        // Saving keeps login as a Text column shown as Login and the form field shown as Who.
        s.post("query2.jsp?dbqid=0", "name", name, "source", odbcid, "sqlqry", sql, "comments", "", "FieldCount", "1",
                "DBFid1", "0", "DBFName1", "login", "ColDispAs1", "Login", "Qualifier1", "", "DataType1", "Text",
                "delFieldList", "", "formFieldId0", "0", "FormDispAs0", "Who", "formType0", "Text");
        int dbqid = dbInt("select dbqid from dbquery where qryname = '" + name + "'");
        // The form field is kept as a fldinfo row with text1 'form:who', reached through the
        // query's dbtables and dbfields rows.
        int fldid = dbInt("select fldid from fldinfo f join dbfields d on d.dbfid = f.dbfid join dbtables t on t.dbtid = d.dbtid"
                + " where t.dbqid = " + dbqid + " and f.text1 = 'form:who'");
        // Opening the saved query with the same post offers the stored field's id and label
        // instead of 0 and who.
        String again = s.post("query1.jsp?dbqid=" + dbqid, query).body();
        assertTrue(again.contains("name=\"formFieldId0\" value=\"" + fldid + "\"") && again.contains("value=\"Who\""));
    }
}
