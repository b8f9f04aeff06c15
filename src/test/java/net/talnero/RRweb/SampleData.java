package net.talnero.RRweb;

import java.io.FileWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

/**
 * A small data source of orders for the report tests: the table rrsample.orders (region,
 * customer, orderdate, amount) in the test database, its WEB-INF/rrsample.prop in the running
 * application (system property rr.webapp), and its table and fields in the repository.
 * Reports on it are defined with the row helpers below; each returns the new row's id.
 */
public class SampleData {
    /**
     * one name for the schema, the .prop file and the odbcinfo datasrc
     */
    public static final String DATASRC = "rrsample";
    /** tblinfo id of the orders table */
    public static int tblid;
    /** fldinfo ids by column name */
    public static final Map<String, Integer> fldid = new HashMap<>();
    /**
     * nine orders whose dates and amounts the report tests add up; from 2024-02-01 on, six are
     * left
     */
    static final String[] ROWS = {
        "1, 'East', 'Acme', '2024-01-05', 100.00", "2, 'East', 'Birch', '2024-01-20', 50.00",
        "3, 'East', 'Acme', '2024-02-11', 75.50", "4, 'North', 'Cobalt', '2024-01-15', 200.00",
        "5, 'North', 'Dune', '2024-02-02', 20.00", "6, 'North', 'Cobalt', '2024-03-09', 30.00",
        "7, 'West', 'Elm', '2024-02-25', 120.00", "8, 'West', 'Fjord', '2024-03-14', 80.00",
        "9, 'West', 'Elm', '2024-03-30', 10.00"};
    /**
     * column name, field type (also stored as the fldinfo format) and description
     */
    static final String[][] FIELDS = {{"region", "Text", "Region"}, {"customer", "Text", "Customer"},
        {"orderdate", "Date", "Order Date"}, {"amount", "Amount", "Amount"}};

    /** makes the data source once: its table and rows, its .prop file and its repository rows */
    public static synchronized void ensure() throws Exception {
        // made only once per JVM; later calls return at once with tblid and fldid already filled
        if (tblid != 0)
            return;
        // the orders are emptied and filled again, so every run starts from exactly these nine
        // rows
        exec("CREATE SCHEMA IF NOT EXISTS rrsample",
             "CREATE TABLE IF NOT EXISTS rrsample.orders (orderid INTEGER PRIMARY KEY, region VARCHAR(20),"
                 + " customer VARCHAR(40), orderdate DATE, amount NUMERIC(10,2))",
             "DELETE FROM rrsample.orders");
        for (String r : ROWS)
            exec("INSERT INTO rrsample.orders VALUES (" + r + ")");
        // the .prop file is rewritten on every first call, from the system properties rr.webapp,
        // rr.db.url, rr.db.user and rr.db.password
        try (Writer w = new FileWriter(System.getProperty("rr.webapp") + "/WEB-INF/" + DATASRC + ".prop")) {
            w.write("driver=org.postgresql.Driver\nurl=" + System.getProperty("rr.db.url") + "\nuser="
                + System.getProperty("rr.db.user") + "\npwd=" + System.getProperty("rr.db.password") + "\nDbType=Postgres\n");
        }
        String odbc = WebSession.dbValue("SELECT odbcid FROM odbcinfo WHERE datasrc = '" + DATASRC + "'");
        // repository rows are made only when no rrsample data source is there; later runs reuse
        // them
        if (odbc == null) {
            int odbcid = next("odbcinfo", "odbcid"), dbtid = next("dbtables", "dbtid");
            tblid = next("tblinfo", "tblid");
            exec("INSERT INTO odbcinfo VALUES (" + odbcid + ", 'Postgres', '" + DATASRC + "')",
                 "INSERT INTO dbtables (dbtid, odbcid, tblname, text1) VALUES (" + dbtid + ", " + odbcid + ", 'orders', 'rrsample')",
                 "INSERT INTO tblinfo (tblid, dbtid, tbldesc, notes, filtercond) VALUES (" + tblid + ", " + dbtid + ", 'Orders', '', '')");
            for (int i = 0; i < FIELDS.length; i++) {
                int dbfid = next("dbfields", "dbfid"), id = next("fldinfo", "fldid");
                exec("INSERT INTO dbfields (dbfid, dbtid, fldname, fldtype, text1) VALUES (" + dbfid + ", " + dbtid + ", '"
                        + FIELDS[i][0] + "', '" + FIELDS[i][1] + "', 'rrsample')",
                     "INSERT INTO fldinfo (fldid, tblid, dbfid, flddesc, isdbfld, format, dispformat, seq) VALUES (" + id + ", "
                        + tblid + ", " + dbfid + ", '" + FIELDS[i][2] + "', 0, '" + FIELDS[i][1] + "', '', " + (i + 1) + ")");
            }
        }
        // looked up in both cases, so tblid and fldid hold the repository's ids whether they were
        // just made or already there
        tblid = Integer.parseInt(WebSession.dbValue("SELECT tblinfo.tblid FROM tblinfo, dbtables, odbcinfo WHERE"
                + " tblinfo.dbtid = dbtables.dbtid AND dbtables.odbcid = odbcinfo.odbcid AND odbcinfo.datasrc = '" + DATASRC + "'"));
        for (String[] f : FIELDS)
            fldid.put(f[0], Integer.parseInt(WebSession.dbValue("SELECT fldinfo.fldid FROM fldinfo, dbfields WHERE fldinfo.tblid = "
                    + tblid + " AND fldinfo.dbfid = dbfields.dbfid AND dbfields.fldname = '" + f[0] + "'")));
    }

    /** a report on the orders in the root folder: style 0 standard, 7 crosstab ... */
    public static int report(String name, int style, int summary) throws Exception {
        ensure();
        // ids are MAX + 1 at call time, so each row must be inserted before the next call on the
        // same table
        int id = next("rpttbl", "rptid");
        exec("INSERT INTO rpttbl (rptid, rptname, rptdesc, tblid, rptcolor, hdrcolor, rptstyle, unidisplay, summary, folderid,"
                + " urloptions, preambletext, postambletext, num1) VALUES (" + id + ", '" + name + "', '', " + tblid
                + ", '#FFFFFF', '#C5DEEC', " + style + ", 0, " + summary + ", 1, '', '', '', 0)");
        return id;
    }

    /** a column of field fld (region, customer, orderdate, amount); totals: 1 = summed at key breaks */
    public static int column(int rptid, String fld, String title, String format, int totals, String xtabtype) throws Exception {
        return addColumn(rptid, fldid.get(fld), title, format, totals, "None", xtabtype, "COLUMN", "", "");
    }

    /** the data column of a crosstab; func: the ifReport function code (1 total, 2 average ...) */
    public static int crosstabData(int rptid, String fld, String title, String format, int func) throws Exception {
        // the data column takes no totals; func carries the function instead, and the xtabtype is
        // always "3"
        return addColumn(rptid, fldid.get(fld), title, format, 0, Integer.toString(func), "3", "COLUMN", "", "");
    }

    /** a formula column; formula as stored by the designer, e.g. with &lt;@=__RR_FLD_n=@&gt; */
    public static int formula(int rptid, String title, String formula, String type, String format, String xtabtype) throws Exception {
        // a formula has no field of its own; only the formula has its quotes doubled, so the other
        // strings passed here must hold no single quote
        return addColumn(rptid, 9999, title, format, 0, "None", xtabtype, "FORMULA", formula, type);
    }

    static int addColumn(int rptid, int fld, String title, String format, int totals, String func, String xtabtype,
            String coltype, String formula, String type) throws Exception {
        int id = next("rptflds", "rptfldid");
        // seq is the row's own id, so columns keep the order they were added in
        exec("INSERT INTO rptflds (rptfldid, rptid, fldid, seq, flddesc, totals, func, coldisplay, text1, xtabtype, btext, atext,"
                + " colwidth, colwidthdefault, coltype, formulatext, formuladatatype) VALUES (" + id + ", " + rptid + ", " + fld
                + ", " + id + ", '" + title + "', " + totals + ", '" + func + "', 1, '" + format + "', '" + xtabtype + "', '', '',"
                + " 10, 0, '" + coltype + "', '" + formula.replace("'", "''") + "', '" + type + "')");
        return id;
    }

    /** a filter; inputtype FORM (asked on the run form as input&lt;whereid&gt;) or VALUE (fixed value) */
    public static int filter(int rptfldid, String condition, String inputtype, String value) throws Exception {
        int id = next("whereinf", "whereid");
        exec("INSERT INTO whereinf (whereid, rptfldid, seq, andor, condition, inputtype, inputvalue, inputfieldname, num1, isreqd)"
                + " VALUES (" + id + ", " + rptfldid + ", " + id + ", 'AND', '" + condition + "', '" + inputtype + "', '" + value
                + "', '', 1, 0)");
        return id;
    }

    /** a sort; printtot 1 = sub-header and subtotals at each change of the value */
    public static int sort(int rptfldid, int printtot, String totmessage) throws Exception {
        int id = next("sortinfo", "sortid");
        // seq is the id here too, so the first sort added is the outer break
        exec("INSERT INTO sortinfo (sortid, rptfldid, seq, ord, printtot, totcolor, fldcb, printothfldid, totmessage, printmessage, num1)"
                + " VALUES (" + id + ", " + rptfldid + ", " + id + ", 'ASC', " + printtot + ", '#E2E2E2', 0, '', '" + totmessage
                + "', 0, 0)");
        return id;
    }

    /** a drill-down from column srcfld of report src to the filter destwhere of report dest */
    public static void drill(int src, int dest, int srcfld, int destwhere) throws Exception {
        int id = next("drillmas", "drilldownid");
        // the drillmas row goes in first, because the drilldet row points at its id
        exec("INSERT INTO drillmas VALUES (" + id + ", " + src + ", 'Details', " + dest + ", 0)",
             "INSERT INTO drilldet VALUES (" + next("drilldet", "drilldetailid") + ", " + id + ", " + srcfld + ", " + destwhere + ")");
    }

    static int next(String table, String key) throws Exception {
        // COALESCE makes an empty table start at 1
        return Integer.parseInt(WebSession.dbValue("SELECT COALESCE(MAX(" + key + "), 0) + 1 FROM " + table));
    }

    static void exec(String... sql) throws Exception {
        // statements run in the given order on one connection; an exception stops the ones after
        // it
        try (Connection c = WebSession.db(); Statement st = c.createStatement()) {
            for (String s : sql)
                st.executeUpdate(s);
        }
    }
}
