package net.talnero.RRweb;

import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * A user's own database to report on, in the repository's PostgreSQL server: tables customers and orders and the
 * function big_orders(minamount) returning rows. Made once (named after the repository database, so that builds on
 * other repositories do not share it) and connected as a new data source through the application's pages.
 */
public class SampleSource {
    static final String REPO_URL = System.getProperty("rr.db.url", "jdbc:postgresql://localhost:5432/rptdb");
    static final String SERVER = REPO_URL.substring(0, REPO_URL.lastIndexOf('/') + 1);
    public static final String DB = REPO_URL.substring(REPO_URL.lastIndexOf('/') + 1) + "_shop";
    public static final String URL = SERVER + DB;
    static boolean made;

    /** the sample database, made if it is not there yet */
    public static synchronized void make() throws Exception {
        if (made) return;
        // the database is created from the postgres database; PostgreSQL's create database has no
        // "if not exists", hence the pg_database check
        try (Connection c = login(SERVER + "postgres"); Statement st = c.createStatement()) {
            if (!st.executeQuery("select 1 from pg_database where datname = '" + DB + "'").next())
                st.executeUpdate("create database " + DB);
        }
        // "if not exists", "on conflict do nothing" and "or replace" let this run again on a
        // database that is already there
        try (Connection c = login(URL); Statement st = c.createStatement()) {
            st.executeUpdate("create table if not exists customers (custid integer primary key, name varchar(64), city varchar(64))");
            st.executeUpdate("create table if not exists orders (orderid integer primary key, custid integer, "
                    + "orderdate date, amount numeric(10,2))");
            st.executeUpdate("insert into customers values (1, 'Acme', 'Oslo'), (2, 'Bolt', 'Bergen') on conflict do nothing");
            st.executeUpdate("insert into orders values (10, 1, '2024-01-05', 120.50), (11, 2, '2024-02-01', 99.00) "
                    + "on conflict do nothing");
            // e.g. big_orders(100) returns only order 10, for Acme, at 120.50
            st.executeUpdate("create or replace function big_orders(minamount numeric) "
                    + "returns table (orderid integer, custname varchar, amount numeric) language sql as "
                    + "'select o.orderid, c.name, o.amount from orders o join customers c on c.custid = o.custid "
                    + "where o.amount >= minamount'");
        }
        // set only after every step has worked, so a failure is tried again on the next call
        made = true;
    }

    static Connection login(String url) throws Exception {
        return DriverManager.getConnection(url, System.getProperty("rr.db.user", "rr"), System.getProperty("rr.db.password", "rr"));
    }

    /** a new, unique data source name */
    public static String newName() {
        // nanoTime in base 36 gives a short name that differs on every call
        return "shop" + Long.toString(System.nanoTime(), 36);
    }

    /** the form of selectsrc.jsp, posted to importschema.jsp: connects datasrc and lists its schemas */
    public static HttpResponse<String> connect(WebSession s, String datasrc, String password) throws Exception {
        make();
        // the password is a parameter so that a test can connect with one that is wrong
        return s.post("importschema.jsp", "datasrc", datasrc, "ODBCName", "Postgres", "driver", "org.postgresql.Driver",
                "url", URL, "user", System.getProperty("rr.db.user", "rr"), "pw", password,
                "Catalog", "", "Schema", "", "create", "override");
    }

    /** connects datasrc and imports the tables (as schema.table) and their fields */
    public static HttpResponse<String> importTables(WebSession s, String datasrc, String tables) throws Exception {
        // connected first with the right password, then the tables are imported under the same
        // data source
        connect(s, datasrc, System.getProperty("rr.db.password", "rr"));
        return s.post("importfields.jsp", "extdatasrc", datasrc, "ODBCName", "Postgres", "StartDelim", "", "EndDelim", "",
                "driver", "org.postgresql.Driver", "url", URL, "user", System.getProperty("rr.db.user", "rr"),
                "pwd", System.getProperty("rr.db.password", "rr"), "Catalog", "", "Schema", "", "create", "override",
                "SelectedTables", tables);
    }
}
