/*
 * Exercises the report designer's setup pages through a logged-in WebSession and checks both the
 * rendered HTML and the rows left in the database. List boxes are saved from listinfoact.jsp and
 * then offered on a report's filter and run form. Saved queries pass through query1.jsp and
 * query2.jsp, report columns are deleted via reportfieldinfodelete.jsp, and join conditions are
 * added through rptauxtbls1/2.jsp and rptauxtblact.jsp. SampleTables supplies a sample source with
 * its table and field ids, and its report and columns helpers build a report before each page is
 * driven. Names carry the tag, so repeated runs do not clash on name lookups.
 */
package net.talnero.RRweb;

import static net.talnero.RRweb.AdminPagesIT.redirects;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The designer's list and action pages: list boxes, queries, deleting a report column, join conditions. */
public class DesignerListPagesIT {
    /**
     * Base-36 form of System.nanoTime, taken when the test instance is made. JUnit makes one
     * instance per test method, so each test gets its own names.
     */
    final String tag = Long.toString(System.nanoTime(), 36);

    @Test
    public void aListBoxIsOfferedOnAReportsFilterAtRunTime() throws Exception {
        WebSession s = WebSession.loggedIn();
        SampleTables t = new SampleTables();
        String name = "Levels " + tag;
        assertTrue(s.get("listinfo.jsp?listid=0").body().contains("action=\"listinfoact.jsp?listid=0\""));
        // Saving the list box redirects to listboxlist.jsp. Its query returns the columns named by
        // valueField and DisplayField, and source is the sample source's odbcid.
        redirects(s.post("listinfoact.jsp?listid=0", "Name", name, "Description", "levels", "source", "" + t.odbcid,
                "ListBoxQuery", "select securitylevel, description from seclvls order by 1",
                "valueField", "securitylevel", "DisplayField", "description"), "listboxlist.jsp");
        // The id is read back by name, which the tag makes unique.
        String listid = WebSession.dbValue("select id from listbox where listboxname = '" + name + "'");
        assertTrue(s.get("listboxlist.jsp").body().contains("listinfo.jsp?listid=" + listid + "'"));
        assertTrue(s.get("listinfo.jsp?listid=" + listid).body().contains("order by 1</textarea>"));

        int rptid = SampleTables.report(s, t.levels);
        SampleTables.columns(s, rptid, t.level);
        // A new filter (whereid=0) must offer the saved list box by name and List as an input
        // type.
        String filter = s.get("reportwhereinfo.jsp?rptid=" + rptid + "&whereid=0").body();
        assertTrue(filter.contains("<option value='" + name + "'>") && filter.contains("<option value='List'"));
        String rptfldid = WebSession.dbValue("select rptfldid from rptflds where rptid = " + rptid);
        // The filter on the report's only column takes its value from the named list box.
        // Inputvalue stays empty because the value is chosen at run time.
        s.post("reportwherefldact.jsp?rptid=" + rptid + "&whereid=0", "wherefld", rptfldid, "andor", "AND", "Condition", "=",
                "inputtype", "List", "SelectName", name, "Inputvalue", "");
        String form = s.get("runform.jsp?rptid=" + rptid + "&flag=runreport").body();
        // The run form must render one option per seclvls row, with the value from securitylevel
        // and the text from description, in order by 1.
        assertTrue(form, form.contains("<option value='1'>Low<option value='2'>Medium<option value='3'>High</select>"));
        // a list box in use is not deleted: the page lists the reports that use it
        String delete = s.get("listinfodelete.jsp?listid=" + listid).body();
        assertTrue(delete, delete.contains("currently being referenced") && delete.contains("reportinfo.jsp?rptid=" + rptid + "'"));
        // The row must still exist after the delete page has been viewed.
        assertEquals(name, WebSession.dbValue("select listboxname from listbox where id = " + listid));
    }

    @Test
    public void aListBoxWithoutSqlIsNotSaved() throws Exception {
        // A blank ListBoxQuery must be refused with a message rather than a redirect. The count
        // query then confirms that no row exists under that name.
        String answer = WebSession.loggedIn().post("listinfoact.jsp?listid=0", "Name", "Empty " + tag, "source", "0",
                "ListBoxQuery", "", "valueField", "a", "DisplayField", "b").body();
        assertTrue(answer.contains("SQL Statement is blank"));
        assertEquals("0", WebSession.dbValue("select count(*) from listbox where listboxname = 'Empty " + tag + "'"));
    }

    @Test
    public void aSavedQueryOpensFromTheQueryList() throws Exception {
        WebSession s = WebSession.loggedIn();
        String name = "Levels query " + tag, sql = "select securitylevel, description from seclvls";
        String odbcid = "" + new SampleTables().odbcid;
        // a field imported and not defined: the query's database field ids differ from its field ids
        WebSession.dbUpdate("insert into dbfields (dbfid, fldname) select greatest(max(dbfid), (select max(fldid) from fldinfo))"
                + " + 100, 'imported' from dbfields");
        assertTrue(s.get("querylist.jsp").body().contains("popUpWindow('queryinfo.jsp?dbqid=0')"));
        // Step two of the query wizard posts each column as numbered Qualifier, DBFid, DBFName,
        // ColDispAs and DataType fields, and FieldCount gives how many. DBFid 0 and the null
        // delete lists mark a new query.
        assertTrue(s.post("query2.jsp?dbqid=0", "name", name, "source", odbcid, "sqlqry", sql, "comments", "levels",
                "FldList", "securitylevel,description", "FieldCount", "2", "delDbFieldList", "null", "delFieldList", "null",
                "Qualifier1", "seclvls.securitylevel", "DBFid1", "0", "DBFName1", "securitylevel", "ColDispAs1", "Level",
                "DataType1", "", "Qualifier2", "seclvls.description", "DBFid2", "0", "DBFName2", "description",
                "ColDispAs2", "Name", "DataType2", "").body().contains("has been successfully Added"));
        String dbqid = WebSession.dbValue("select dbqid from dbquery where qryname = '" + name + "'");
        // The list must link the new dbqid in a popup, with the query name as the link text.
        assertTrue(s.get("querylist.jsp").body().contains("popUpWindow('queryinfo.jsp?dbqid=" + dbqid + "')\">" + name + "<"));
        String query = s.get("queryinfo.jsp?dbqid=" + dbqid).body();
        assertTrue(query.contains(sql + "</textarea>") && query.contains("queryinfohelp.jsp"));
        assertTrue(s.post("queryinfohelp.jsp").body().contains("Test Query"));

        // the query changed to one column: the other column's field rows go
        String fewer = "select securitylevel from seclvls";
        // Step one with the one-column SQL returns the step-two form. Its hidden inputs carry the
        // ids of the existing field rows and of those to delete, and they are posted back
        // unchanged.
        String step2 = s.post("query1.jsp?dbqid=" + dbqid, "name", name, "source", odbcid, "sqlqry", fewer, "comments",
                "levels", "urloptions", "", "buttonclicked", "next").body();
        s.post("query2.jsp?dbqid=" + dbqid, "name", name, "source", odbcid, "sqlqry", fewer, "comments", "levels",
                "FldList", "securitylevel", "FieldCount", "1", "delDbFieldList", hidden(step2, "delDbFieldList"),
                "delFieldList", hidden(step2, "delFieldList"), "Qualifier1", "seclvls.securitylevel", "DBFid1",
                hidden(step2, "DBFid1"), "DBFName1", "securitylevel", "ColDispAs1", "Level", "DataType1", "");
        // Only securitylevel is left among the field rows of the table linked to this query.
        assertEquals("securitylevel", WebSession.dbValue("select string_agg(f.fldname, ',') from dbfields f join dbtables t"
                + " on t.dbtid = f.dbtid where t.dbqid = " + dbqid));
    }

    /**
     * Returns the value of a named input on a page, quoted with either quote sign. When no such
     * input exists, the test fails with the name as message. The name goes into the pattern as it
     * stands, so it must hold no regex metacharacters.
     */
    static String hidden(String page, String name) {
        Matcher m = Pattern.compile("name=[\"']" + name + "[\"']\\s+value=[\"']([^\"']*)").matcher(page);
        assertTrue(name, m.find());
        return m.group(1);
    }

    @Test
    public void aReportColumnIsDeletedUnlessAFilterUsesIt() throws Exception {
        WebSession s = WebSession.loggedIn();
        SampleTables t = new SampleTables();
        int rptid = SampleTables.report(s, t.levels);
        // t.level is added twice, giving three columns with seq 1, 2 and 3, so a delete in the
        // middle can be checked. ids[0] stays unused so that ids[seq] lines up.
        SampleTables.columns(s, rptid, t.level, t.levelName, t.level);
        String[] ids = new String[4];
        for (int seq = 1; seq <= 3; seq++)
            ids[seq] = WebSession.dbValue("select rptfldid from rptflds where rptid = " + rptid + " and seq = " + seq);
        // Column 1 gets a filter, which makes it undeletable.
        s.post("reportwherefldact.jsp?rptid=" + rptid + "&whereid=0", "wherefld", ids[1], "andor", "AND", "Condition", "=",
                "inputtype", "FORM", "Inputvalue", "");

        // Deleting column 1 is refused, while deleting column 2 redirects back to the column list.
        assertTrue(s.post("reportfieldinfodelete.jsp?rptid=" + rptid + "&rptfldid=" + ids[1]).body().contains("CANNOT DELETE THE FIELD"));
        redirects(s.post("reportfieldinfodelete.jsp?rptid=" + rptid + "&rptfldid=" + ids[2]), "reportfieldlist.jsp?rptid=" + rptid);
        // Ids 1 and 3 remain in order, and seq is renumbered to 1,2 with no gap. Concatenating
        // with '' turns the numbers into text for string_agg.
        assertEquals(ids[1] + "," + ids[3], WebSession.dbValue(
                "select string_agg(rptfldid || '', ',' order by seq) from rptflds where rptid = " + rptid));
        assertEquals("1,2", WebSession.dbValue("select string_agg(seq || '', ',' order by seq) from rptflds where rptid = " + rptid));
    }

    @Test
    public void aJoinConditionLinksTheAdditionalTableToTheReportsTable() throws Exception {
        WebSession s = WebSession.loggedIn();
        SampleTables t = new SampleTables();
        int rptid = SampleTables.report(s, t.levels);
        SampleTables.columns(s, rptid, t.level, t.levelName);
        // the additional source, joined keeping all rows of the report's table
        s.post("rptauxtbls1.jsp?rptid=" + rptid + "&auxtblid=0&rpttblid=" + t.levels, "jointables", "" + t.types,
                "Comments", "types", "JoinType", "1");
        String auxtblid = WebSession.dbValue("select auxtblid from auxtbl where rptid = " + rptid);
        // Query string shared by the condition pages. The form action must repeat it together with
        // the report's table and the joined table.
        String args = "rptid=" + rptid + "&auxtblid=" + auxtblid + "&newsrctblid=" + t.types;
        assertTrue(s.get("rptauxtbls2.jsp?" + args + "&auxfldid=0&rpttblid=" + t.levels).body()
                .contains("action='rptauxtblact.jsp?" + args + "&auxfldid=0&rpttblid=" + t.levels + "&jointables=" + t.types + "'"));

        String back = "rptauxtbls1.jsp?" + args + "&rpttblid=" + t.levels + "&jointables=" + t.types;
        // A new condition (auxfldid=0) compares the level column with the type id. Saving
        // redirects back to the rptauxtbls1.jsp page held in back.
        redirects(s.post("rptauxtblact.jsp?" + args + "&auxfldid=0&rpttblid=" + t.levels + "&jointables=" + t.types,
                "andor", "AND", "newauxfld", "" + t.typeId, "Condition", "=", "destfld", "" + t.level), back);
        // Flattens the condition row into "seq src.field cond dest.field andor". The posted
        // destfld ends up in auxfldcmp beside the report's table, and newauxfld ends up in tblfld
        // beside the joined table.
        String select = "select seq || ' ' || srctblid || '.' || auxfldcmp || ' ' || cond || ' ' || desttblid || '.' || tblfld"
                + " || ' ' || andor from auxwhfld where auxtblid = " + auxtblid;
        assertEquals("0 " + t.levels + "." + t.level + " = " + t.types + "." + t.typeId + " AND", WebSession.dbValue(select));
        String joins = s.get(back).body();
        assertTrue(joins.contains(t.typesName + ".Type id") && joins.contains(t.levelsName + ".Level"));
        // num1 keeps the posted JoinType, and comments keeps the posted text.
        assertEquals("1 types", WebSession.dbValue("select num1 || ' ' || comments from auxtbl where auxtblid = " + auxtblid));

        // the report runs over both tables: each level with the object type of the same number
        SampleTables.columns(s, rptid, t.typeName);
        String report = ReportIT.text(ReportIT.run(s, rptid, "REPORTTYPE", "0", "formaction", "runreport"));
        assertTrue(report, report.contains("Low Table 2.0000 Medium Report 3.0000 High Query End of Report"));

        String auxfldid = WebSession.dbValue("select auxfldid from auxwhfld where auxtblid = " + auxtblid);
        // Posting with the existing auxfldid edits that condition in place, so the single row now
        // holds >=.
        redirects(s.post("rptauxtblact.jsp?" + args + "&auxfldid=" + auxfldid + "&rpttblid=" + t.levels + "&jointables=" + t.types,
                "andor", "AND", "newauxfld", "" + t.typeId, "Condition", ">=", "destfld", "" + t.level), back);
        assertEquals("0 " + t.levels + "." + t.level + " >= " + t.types + "." + t.typeId + " AND", WebSession.dbValue(select));

        // a second condition and a second additional table: the sort list names the first one's field, a copy keeps both conditions
        redirects(s.post("rptauxtblact.jsp?" + args + "&auxfldid=0&rpttblid=" + t.levels + "&jointables=" + t.types,
                "andor", "AND", "newauxfld", "" + t.typeName, "Condition", "<>", "destfld", "" + t.levelName), back);
        // The second additional table is the levels table joined to itself.
        s.post("rptauxtbls1.jsp?rptid=" + rptid + "&auxtblid=0&rpttblid=" + t.levels, "jointables", "" + t.levels,
                "Comments", "levels again", "JoinType", "1");
        // The sort field is the report column built on t.typeName, a field of the first joined
        // table, so the sort list page must name that table.
        s.post("reportsortfldact.jsp?sortid=0&rptid=" + rptid, "sortfld", WebSession.dbValue("select rptfldid from rptflds"
                + " where rptid = " + rptid + " and fldid = " + t.typeName), "SortOrder", "ASC", "tot", "0", "SelectedItems", "");
        assertTrue(s.get("reportsortfieldlist.jsp?rptid=" + rptid).body().contains(t.typesName));
        String copy = "Copy " + tag;
        // Copying with Sort and Filter set to Y must answer with a 302 redirect, and the copy must
        // carry both join conditions.
        assertEquals(302, s.post("copy_reportattb.jsp?rptid=" + rptid, "reporttitle", copy, "comments", "", "Sort", "Y",
                "Filter", "Y").statusCode());
        assertEquals("2", WebSession.dbValue("select count(*) from auxwhfld w join auxtbl a on a.auxtblid = w.auxtblid"
                + " join rpttbl r on r.rptid = a.rptid where r.rptname = '" + copy + "'"));
    }
}
