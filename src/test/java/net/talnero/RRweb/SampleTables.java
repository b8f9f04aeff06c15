package net.talnero.RRweb;

/**
 * A sample data source for report tests, made in the repository as the import pages would leave it: data source
 * rptdb (the repository itself) with two of its seeded tables as report tables, "Levels" over seclvls (fields
 * Level = securitylevel 1..3, Level name = description) and "Types" over objtypes (Type id = id, Type name).
 * Each instance has its own rows and table names.
 */
public class SampleTables {
    public final int odbcid, levels, types, level, levelName, typeId, typeName;
    public final String levelsName, typesName;

    public SampleTables() throws Exception {
        // a base-36 nanoTime tag makes each instance's table names unique
        String tag = Long.toString(System.nanoTime(), 36);
        odbcid = SampleData.next("odbcinfo", "odbcid");
        // each instance gets its own odbcinfo row for rptdb, and its tables hang off that row
        WebSession.dbUpdate("insert into odbcinfo values (" + odbcid + ", 'PostgreSQL', 'rptdb')");
        levelsName = "Levels " + tag;
        typesName = "Types " + tag;
        levels = table("seclvls", levelsName);
        level = field(levels, "securitylevel", "Int", "Level", 1);
        levelName = field(levels, "description", "Text", "Level name", 2);
        types = table("objtypes", typesName);
        typeId = field(types, "id", "Int", "Type id", 1);
        typeName = field(types, "typeofobject", "Text", "Type name", 2);
    }

    int table(String name, String desc) throws Exception {
        int dbtid = SampleData.next("dbtables", "dbtid"), tblid = SampleData.next("tblinfo", "tblid");
        WebSession.dbUpdate("insert into dbtables (dbtid, odbcid, tblname, tbltype) values (" + dbtid + ", " + odbcid
                + ", '" + name + "', 'TABLE')");
        WebSession.dbUpdate("insert into tblinfo (tblid, dbtid, tbldesc) values (" + tblid + ", " + dbtid + ", '" + desc + "')");
        return tblid;
    }

    /** a field of the table tblid over the column name, of a type of the field pages (Int, Text ...); its fldid */
    static int field(int tblid, String name, String type, String desc, int seq) throws Exception {
        int dbfid = SampleData.next("dbfields", "dbfid"), fldid = SampleData.next("fldinfo", "fldid");
        // insert ... select takes the dbtid of tblid's table, and inserts nothing if tblid is not
        // there
        WebSession.dbUpdate("insert into dbfields (dbfid, dbtid, fldname, fldtype) select " + dbfid + ", dbtid, '" + name
                + "', '" + type + "' from tblinfo where tblid = " + tblid);
        WebSession.dbUpdate("insert into fldinfo (fldid, tblid, dbfid, flddesc, isdbfld, format, seq) values (" + fldid + ", "
                + tblid + ", " + dbfid + ", '" + desc + "', 0, '" + type + "', " + seq + ")");
        return fldid;
    }

    /** a new report on the table tblid, made as a designer does from the table's page ("Design report"); its rptid */
    public static int report(WebSession s, int tblid) throws Exception {
        // the page answers with a redirect; everything after "rptid=" (6 chars) is read as the id,
        // so the Location must end with it
        String location = s.post("creatreport.jsp?rptid=0&tblid=" + tblid + "&flag=view").headers().firstValue("Location").get();
        return Integer.parseInt(location.substring(location.indexOf("rptid=") + 6));
    }

    /** adds the fields fldids as columns of report rptid (the page of the "Add all fields" window) */
    public static void columns(WebSession s, int rptid, int... fldids) throws Exception {
        // 4 entries for rptid and Fldcount, then 6 per field; e.g. two fields give 16 entries, the
        // second from Chk_Col2 at index 10
        String[] form = new String[4 + 6 * fldids.length];
        form[0] = "rptid"; form[1] = "" + rptid; form[2] = "Fldcount"; form[3] = "" + fldids.length;
        for (int i = 0; i < fldids.length; i++) {
            form[4 + 6 * i] = "Chk_Col" + (i + 1); form[5 + 6 * i] = "" + fldids[i];
            form[6 + 6 * i] = "FldDesc" + (i + 1); form[7 + 6 * i] = "Column " + (i + 1);
            form[8 + 6 * i] = "FldFmt" + (i + 1); form[9 + 6 * i] = "";
        }
        s.post("reportaddcolumns.jsp?rptid=" + rptid, form);
    }
}
