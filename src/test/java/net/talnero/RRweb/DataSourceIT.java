/*
 * Drives the web app through WebSession to register a Postgres data source, then checks both the
 * pages and the database rows each step leaves. Connecting a source with SampleSource.connect
 * writes a WEB-INF/<name>.prop settings file. importtable.jsp and importprocs.jsp then list what a
 * chosen schema holds, and importfields.jsp or importprocfields.jsp store the chosen items in
 * dbtables and dbfields under an odbcinfo row. Each test takes a fresh source name from
 * SampleSource.newName, so runs do not meet one another's settings files or rows. The connection
 * fields are posted again at every step as flat name/value pairs.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Data sources: connect a new one, import its tables and fields, import its stored procedures. */
public class DataSourceIT {
    /**
     * Password for the sample database, shared by every test. The rr.db.password system property
     * overrides the default rr, and the wrong-password test builds its bad value by prefixing this
     * one.
     */
    static final String PW = System.getProperty("rr.db.password", "rr");

    /**
     * Builds a where-clause fragment that ties the odbcinfo row of one source name (alias O) to a
     * table row (alias T) by odbcid. Callers must alias their tables O and T. The name is pasted
     * between quotes as it stands.
     */
    static String conn(String datasrc) {
        return "O.datasrc = '" + datasrc + "' and T.odbcid = O.odbcid";
    }

    @Test
    public void connectANewSourceAndImportATableWithItsFields() throws Exception {
        WebSession s = WebSession.loggedIn();
        String src = SampleSource.newName();
        String form = s.get("selectsrc.jsp").body();
        // Before connecting, the source form must post to importschema.jsp and offer Postgres as a
        // database type.
        assertTrue(form.contains("action=\"importschema.jsp\"") && form.contains("<option value='Postgres'>"));

        String schemas = SampleSource.connect(s, src, PW).body();
        assertTrue(schemas.contains("'public'") && schemas.contains("A new database properties file has been created"));
        Properties prop = new Properties();
        // The settings file sits under WEB-INF of the deployed app, whose folder comes from the
        // rr.webapp property. Its keys must mirror what was posted on connect.
        try (FileInputStream in = new FileInputStream(new File(System.getProperty("rr.webapp"), "WEB-INF/" + src + ".prop"))) {
            prop.load(in);
        }
        assertEquals(SampleSource.URL, prop.getProperty("url"));
        assertEquals("org.postgresql.Driver", prop.getProperty("driver"));
        assertEquals(PW, prop.getProperty("pwd"));
        assertEquals("Postgres", prop.getProperty("DbType"));

        // Every connection field is posted again, and create=override is sent for tables. The
        // answer must list schema-qualified tables such as public.orders.
        String tables = s.post("importtable.jsp", "extdatasrc", src, "ODBCName", "Postgres", "StartDelim", "", "EndDelim", "",
                "driver", "org.postgresql.Driver", "url", SampleSource.URL, "user", "rr", "pwd", PW, "Catalog", "",
                "Schema", "", "create", "override", "SelectedSchemas", "public").body();
        assertTrue(tables.contains("'public.orders'") && tables.contains("'public.customers'"));

        String done = s.post("importfields.jsp", "extdatasrc", src, "ODBCName", "Postgres", "StartDelim", "", "EndDelim", "",
                "driver", "org.postgresql.Driver", "url", SampleSource.URL, "user", "rr", "pwd", PW, "Catalog", "",
                "Schema", "", "create", "override", "SelectedTables", "public.orders").body();
        assertTrue(done.contains("The following tables were imported"));
        // Only public.orders was selected, so the single field list below also shows that
        // customers was not stored. The schema itself lands in dbtables.text1.
        assertEquals("Postgres", WebSession.dbValue("select odbcname from odbcinfo where datasrc = '" + src + "'"));
        assertEquals("public", WebSession.dbValue("select T.text1 from dbtables T, odbcinfo O where " + conn(src)
                + " and T.tblname = 'orders'"));
        // string_agg ordered by fldname gives one comparable string, where each entry is the name,
        // a space, then the stored type, e.g. amount Amount.
        assertEquals("amount Amount,custid Number,orderdate Date,orderid Number", WebSession.dbValue(
                "select string_agg(F.fldname || ' ' || F.fldtype, ',' order by F.fldname) from dbfields F, dbtables T, odbcinfo O "
                + "where F.dbtid = T.dbtid and " + conn(src)));

        assertTrue(s.get("srclist.jsp").body().contains("importschema.jsp?datasrc=" + src + "'"));
        // No tblname filter is used here, since orders is the source's only table row.
        String dbtid = WebSession.dbValue("select T.dbtid from dbtables T, odbcinfo O where " + conn(src));
        assertTrue(s.get("tableinfo.jsp?tblid=0&source=" + src).body().contains("<option value='" + dbtid + "'>orders"));

        // opened again from its settings file: the stored login does not go to the browser
        String[] stored = {"extdatasrc", src, "create", "", "SelectedSchemas", "public"};
        // Only extdatasrc, create and SelectedSchemas are posted, so each page must read the
        // connection back from the settings file. The assertion message is the whole page.
        for (String page : new String[] {s.get("importschema.jsp?datasrc=" + src).body(),
                s.post("importtable.jsp", stored).body(), s.post("importprocs.jsp", stored).body()})
            assertTrue(page, page.contains("'public") && page.contains("name=\"user\" value=''")
                    && page.contains("name=\"pwd\" value=''"));
    }

    @Test
    public void aWrongPasswordGivesTheConnectionErrorAndWritesNoSettings() throws Exception {
        String src = SampleSource.newName();
        // Prefixing the password makes the driver reject it. The page must then show both the
        // app's own error text and the driver's message.
        String page = SampleSource.connect(WebSession.loggedIn(), src, "wrong" + PW).body();
        assertTrue(page.contains("An error occurred while extracting information about the database"));
        assertTrue(page.contains("password authentication failed"));
        // A failed connect must leave no settings file for this name.
        assertFalse(new File(System.getProperty("rr.webapp"), "WEB-INF/" + src + ".prop").exists());
    }

    @Test
    public void importMoreConnectsTheSourceAgain() throws Exception {
        WebSession s = WebSession.loggedIn();
        String src = SampleSource.newName();
        String page = SampleSource.importTables(s, src, "public.customers").body();
        List<String> fields = new ArrayList<>();
        // Collects every name/value pair written with a single-quoted value after the start of the
        // import form into one alternating list, e.g. [extdatasrc, src, url, ...]. Inputs whose
        // value uses double quotes are not captured.
        Matcher m = Pattern.compile("name=\"(\\w+)\" value='([^']*)'")
                .matcher(page.substring(page.indexOf("<form action=\"importschema.jsp\"")));
        while (m.find()) {
            fields.add(m.group(1));
            fields.add(m.group(2));
        }
        // Posting the collected fields back unchanged to importschema.jsp must connect again,
        // write a new settings file and list the schemas.
        String again = s.post("importschema.jsp", fields.toArray(new String[0])).body();
        assertTrue(again, again.contains("'public'") && again.contains("A new database properties file has been created"));
    }

    @Test
    public void importAFunctionAsAStoredProcedureWithItsFields() throws Exception {
        WebSession s = WebSession.loggedIn();
        String src = SampleSource.newName();
        // The schema page must carry the script that switches its form to importprocs.jsp, the
        // route taken for procedures.
        assertTrue(SampleSource.connect(s, src, PW).body().contains("document.forms[0].action='importprocs.jsp'"));
        // Connection fields shared by both procedure steps. create is empty here, unlike the
        // override used for tables, and with() appends each step's own selection.
        String[] conn = {"extdatasrc", src, "ODBCName", "Postgres", "StartDelim", "", "EndDelim", "", "driver",
                "org.postgresql.Driver", "url", SampleSource.URL, "user", "rr", "pwd", PW, "Catalog", "", "Schema", "",
                "create", ""};
        String procs = s.post("importprocs.jsp", with(conn, "SelectedSchemas", "public")).body();
        assertTrue(procs.contains("'public.big_orders'"));

        String done = s.post("importprocfields.jsp", with(conn, "SelectedProcs", "public.big_orders")).body();
        assertTrue(done.contains("The following tables were imported"));
        // The fields stored for the function, sorted by name, include minamount next to the result
        // columns.
        assertEquals("amount,custname,minamount,orderid", WebSession.dbValue(
                "select string_agg(F.fldname, ',' order by F.fldname) from dbfields F, dbtables T, odbcinfo O "
                + "where F.dbtid = T.dbtid and T.tblname = 'big_orders' and T.text1 = 'public' and " + conn(src)));
    }

    /**
     * Returns a copy of fields lengthened by one name/value pair and leaves the caller's array
     * untouched, so conn can be reused. For example, the 22 connection entries become 24.
     */
    static String[] with(String[] fields, String name, String value) {
        String[] all = java.util.Arrays.copyOf(fields, fields.length + 2);
        all[fields.length] = name;
        all[fields.length + 1] = value;
        return all;
    }
}
