package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;

import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A designer's starting point: an imported table (rows in odbcinfo, dbtables, dbfields of data source rptdb,
 * as the import would write them), a table defined over it with all its fields, and a report on it,
 * each made through the application's pages. Names are unique, so tests do not meet each other's rows.
 */
public class DesignerFixture {
    /** a name no other test uses */
    static String unique(String prefix) {
        // nanoTime differs on each call within a run, so names made here do not repeat.
        return prefix + " " + System.nanoTime();
    }

    /** the number at the end of a redirect's Location, e.g. fieldlist.jsp?tblid=7 */
    static int redirectId(HttpResponse<String> r) {
        // The body is the assertion message, so a page answered instead of a redirect shows why.
        assertEquals(r.body(), 302, r.statusCode());
        String to = r.headers().firstValue("Location").get();
        // This keeps the digits after the last non-digit: "fieldlist.jsp?tblid=7" gives 7; without
        // trailing digits parseInt throws.
        return Integer.parseInt(to.replaceAll("^.*\\D(\\d+)$", "$1"));
    }

    static int dbInt(String sql) throws Exception {
        // A null or non-numeric result throws NumberFormatException.
        return Integer.parseInt(WebSession.dbValue(sql));
    }

    /** the odbcid of data source rptdb, the repository itself, imported once */
    static String source() throws Exception {
        // min picks one row if there are several; if there are none, one is inserted with the next
        // id (max + 1, or 1 on an empty table).
        String odbcid = WebSession.dbValue("select min(odbcid) from odbcinfo where datasrc = 'rptdb'");
        return odbcid != null ? odbcid : WebSession.dbValue("insert into odbcinfo select coalesce(max(odbcid), 0) + 1,"
                + " 'PostgreSQL', 'rptdb' from odbcinfo returning odbcid");
    }

    /** an imported table with columns id (Number), region (Text), amount (Amount), sold (Date); its dbtid */
    static int importedTable() throws Exception {
        String odbcid = source();
        // The table name gets nanoTime so each call imports a table of its own; its id is the next
        // after the highest.
        int dbtid = dbInt("insert into dbtables (dbtid, odbcid, tblname, text1) select coalesce(max(dbtid), 0) + 1, "
                + odbcid + ", 'sales" + System.nanoTime() + "', 'public' from dbtables returning dbtid");
        String[][] columns = {{"id", "Number"}, {"region", "Text"}, {"amount", "Amount"}, {"sold", "Date"}};
        for (String[] c : columns)
            WebSession.dbUpdate("insert into dbfields (dbfid, dbtid, fldname, fldtype, text1) select coalesce(max(dbfid), 0) + 1, "
                    + dbtid + ", '" + c[0] + "', '" + c[1] + "', 'public' from dbfields");
        return dbtid;
    }

    /** a table over a new imported table, saved through tableinfoact.jsp; its tblid */
    static int table(WebSession s, String name) throws Exception {
        int dbtid = importedTable();
        return redirectId(s.post("tableinfoact.jsp?tblid=0", "source", "rptdb", "altables", "" + dbtid, "Name", name,
                "frmNotes", "", "filtercond", ""));
    }

    /** a table with its four fields added through the "add all fields" window (Id, Region, Amount, Sold); its tblid */
    static int tableWithFields(WebSession s) throws Exception {
        int tblid = table(s, unique("Sales"));
        // Types and formats are keyed by the column name read from the window.
        Map<String, String> types = Map.of("id", "Number", "region", "Text", "amount", "Amount", "sold", "Date");
        Map<String, String> formats = Map.of("id", "%7.0f", "region", "Standard", "amount", "$%7.2f", "sold", "1");
        List<String> form = new ArrayList<>(List.of("Fldcount", "4"));
        // Each row of the window carries a number n and the column name as its description.
        Matcher m = Pattern.compile("name='FldDesc(\\d+)' value='(\\w+)'").matcher(s.get("fieldspopadd.jsp?tblid=" + tblid).body());
        while (m.find()) {
            String n = m.group(1), column = m.group(2);
            // The sequence follows the window's numbering; the description is the name
            // capitalised, so "amount" becomes "Amount", the name DesignerIT looks fields up by.
            form.addAll(List.of("Chk_Col" + n, n, "FldSeq" + n, n, "FldType" + n, types.get(column), "FldFmt" + n,
                    formats.get(column), "FldDesc" + n, Character.toUpperCase(column.charAt(0)) + column.substring(1)));
        }
        s.post("addallfields.jsp?tblid=" + tblid, form.toArray(new String[0]));
        return tblid;
    }

    /** the fldid of a table's field */
    static int field(int tblid, String desc) throws Exception {
        return dbInt("select fldid from fldinfo where tblid = " + tblid + " and flddesc = '" + desc + "'");
    }

    /** a report of the given style on the table, saved through reportfieldlistact.jsp; its rptid */
    static int report(WebSession s, int tblid, String name, String style) throws Exception {
        // The colours are the ones DesignerIT expects to see selected on the report page.
        return redirectId(s.post("reportfieldlistact.jsp?rptid=0", "reportName", name, "altables", "" + tblid,
                "rptdesc", "", "folderid", "1", "rptcolor", "#FFFFCC", "headcolor", "#E2E2E2", "rptstyle", style,
                "btext", "", "atext", "", "urloption", ""));
    }

    /** a standard report with the columns Id, Region and Amount, added through the "add all columns" window */
    static int reportWithColumns(WebSession s, int tblid, String name) throws Exception {
        int rptid = report(s, tblid, name, "0");
        // The fldids are looked up by description, so the table must come from tableWithFields.
        s.post("reportaddcolumns.jsp?rptid=" + rptid, "Fldcount", "3",
                "Chk_Col1", "" + field(tblid, "Id"), "FldSeq1", "1", "FldFmt1", "%7.0f", "FldDesc1", "Id",
                "Chk_Col2", "" + field(tblid, "Region"), "FldSeq2", "2", "FldFmt2", "Standard", "FldDesc2", "Region",
                "Chk_Col3", "" + field(tblid, "Amount"), "FldSeq3", "3", "FldFmt3", "$%7.2f", "FldDesc3", "Amount");
        return rptid;
    }

    /** the rptfldid of a report's column */
    static int column(int rptid, String desc) throws Exception {
        return dbInt("select rptfldid from rptflds where rptid = " + rptid + " and flddesc = '" + desc + "'");
    }
}
