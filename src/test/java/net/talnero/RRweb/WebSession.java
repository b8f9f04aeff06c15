/*
 * Acts as a browser on the running application and also gives direct access to the repository
 * database. Each instance keeps its own cookie store, so after loggedIn the session cookie goes
 * with every later get and post on that object. Redirects are not followed, so tests read the
 * status and Location header themselves. The static database helpers open a new JDBC connection
 * for each call and close it before returning.
 */
package net.talnero.RRweb;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

/** A person's browser on the running application: one session cookie, no automatic redirects. */
public class WebSession {
    /**
     * Ends with a slash, since page names are appended to it directly.
     */
    public static final String BASE = System.getProperty("rr.url", "http://localhost:8080/rr/");
    /**
     * HttpClient's default redirect policy is NEVER, so a 302 comes back to the caller unchanged.
     */
    final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    final String base;

    public WebSession() {
        this(BASE);
    }

    /** a session on the application at another address (e.g. a second server) */
    public WebSession(String base) {
        this.base = base;
    }

    public HttpResponse<String> get(String page) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(base + page)).build(), HttpResponse.BodyHandlers.ofString());
    }

    public HttpResponse<byte[]> getBytes(String page) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create(base + page)).build(), HttpResponse.BodyHandlers.ofByteArray());
    }

    /** posts a form: name, value, name, value ... */
    public HttpResponse<String> post(String page, String... fields) throws Exception {
        // fields alternate name and value; each is URL-encoded as UTF-8 and the pairs are joined
        // by &, so ("a b", "x&y") becomes a+b=x%26y.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(fields[i], StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        return client.send(HttpRequest.newBuilder(URI.create(base + page))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    /** logs in as the seeded Superuser */
    public static WebSession loggedIn() throws Exception {
        WebSession s = new WebSession();
        // The response is not checked; a failed login shows up only in the pages that follow.
        s.post("authenticate.jsp", "Login", "admin", "Password", "admin");
        return s;
    }

    /** the repository database */
    public static Connection db() throws Exception {
        // Uses the same property names and defaults as SampleSource, so both reach the same
        // server.
        return DriverManager.getConnection(System.getProperty("rr.db.url", "jdbc:postgresql://localhost:5432/rptdb"),
                System.getProperty("rr.db.user", "rr"), System.getProperty("rr.db.password", "rr"));
    }

    /** first column of the first row of a query on the repository, or null */
    public static String dbValue(String sql) throws Exception {
        try (Connection c = db(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // getString also returns null for an SQL NULL, so null means either no row or a null
            // first value.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    public static void dbUpdate(String sql) throws Exception {
        try (Connection c = db(); Statement st = c.createStatement()) {
            st.executeUpdate(sql);
        }
    }
}
