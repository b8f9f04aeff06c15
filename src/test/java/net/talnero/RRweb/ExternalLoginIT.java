package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/**
 * Login through the outside sign-in service (SHAJ, the stand-in reading the users file) on the second server,
 * whose first cflogin.jsp call switched it to external login. Users and groups: src/main/signin.
 */
public class ExternalLoginIT {
    /**
     * The rr.ext.url system property overrides the default address of the second server.
     */
    static final String BASE = System.getProperty("rr.ext.url", "http://localhost:8081/rrext/");

    /** a browser that opened the login form with the external login and the example map file */
    static WebSession atLoginForm() throws Exception {
        WebSession s = new WebSession(BASE);
        // The map file is found under the directory named by the rr.signin system property.
        s.get("cflogin.jsp?UseExternalAuth=true&MapFileName=" + System.getProperty("rr.signin") + "/map.properties");
        return s;
    }

    static String groupOf(String login) throws Exception {
        // This yields null when the login has no row, and the refusal tests rely on that.
        return WebSession.dbValue("select groups from userauth where login='" + login + "'");
    }

    @Test
    public void newUserIsAddedWithTheMappedGroupAndLandsOnTheMenu() throws Exception {
        // The user is removed before and after the test, so each run logs in a new user and leaves
        // none behind.
        WebSession.dbUpdate("delete from userauth where login='alice'");
        try {
            WebSession s = atLoginForm();
            HttpResponse<String> r = s.post("authenticate.jsp", "Login", "alice", "Password", "alice");
            assertEquals(302, r.statusCode());
            assertTrue(r.headers().firstValue("Location").get().endsWith("reportoption.jsp"));
            assertEquals("User", groupOf("alice"));
            // The user added through the external login gets the rptdb data source.
            assertEquals("rptdb", WebSession.dbValue("select datasrc from userauth where login='alice'"));
            assertTrue(!s.get("srclist.jsp").body().contains("Idle Timeout"));
            // the navigation bar of a User: no designer pages
            assertTrue(s.get("browser.jsp").body().contains("not authorized to design reports"));
        } finally {
            WebSession.dbUpdate("delete from userauth where login='alice'");
        }
    }

    @Test
    public void wrongPasswordAndUnmappedGroupAreRefusedWithTheServicesMessage() throws Exception {
        HttpResponse<String> r = atLoginForm().post("authenticate.jsp", "Login", "alice", "Password", "wrong");
        assertTrue(r.body().contains("ACCESS DENIED"));
        assertTrue(r.body().contains("Invalid usercode or password"));
        r = atLoginForm().post("authenticate.jsp", "Login", "dave", "Password", "dave");
        assertTrue(r.body().contains("User is not a part of any RightReporter group"));
        // A refused login adds no userauth row.
        assertNull(groupOf("dave"));
    }

    /**
     * TAGISH-NATIVE on the third server, chosen through start.jsp on its first call: NTSystem checks the password
     * and its groups are mapped as TAGISH maps the JAAS principals.
     */
    @Test
    public void tagishNativeMapsTheUsersGroups() throws Exception {
        WebSession.dbUpdate("delete from userauth where login in ('alice','bob')");
        try {
            WebSession s = new WebSession(System.getProperty("rr.native.url", "http://localhost:8082/rrnative/"));
            // start.jsp answers with a redirect. Only the part of its Location from cflogin.jsp on
            // is reused, relative to this server's base.
            String login = s.get("start.jsp?UseExternalAuth=true&LoginType=TAGISH-NATIVE&MapFileName="
                    + System.getProperty("rr.signin") + "/map.properties").headers().firstValue("Location").get();
            s.get(login.substring(login.indexOf("cflogin.jsp")));
            assertTrue(s.post("authenticate.jsp", "Login", "alice", "Password", "wrong").body()
                    .contains("Invalid usercode or password"));
            // A 302 means the login succeeded, which a wrong password does not give.
            assertEquals(302, s.post("authenticate.jsp", "Login", "alice", "Password", "alice").statusCode());
            assertEquals("User", groupOf("alice"));
            assertTrue(s.get("browser.jsp").body().contains("not authorized to design reports"));
            assertEquals(302, s.post("authenticate.jsp", "Login", "bob", "Password", "bob").statusCode());
            assertEquals("Designer", groupOf("bob"));
            assertTrue(!s.get("browser.jsp").body().contains("not authorized to design reports"));
        } finally {
            WebSession.dbUpdate("delete from userauth where login in ('alice','bob')");
        }
    }

    @Test
    public void newUserBeyondTheLicensedCountOfItsTypeIsRefused() throws Exception {
        // one Programmer/Superuser is licensed (cdata UT1) and the seeded admin holds it
        HttpResponse<String> r = atLoginForm().post("authenticate.jsp", "Login", "carol", "Password", "carol");
        assertTrue(r.body().contains("The number of licensed users has been exceeded"));
        assertTrue(r.body().contains("Type Of User: <b>Programmer"));
        // A user refused for the licence count is not stored.
        assertNull(groupOf("carol"));
    }
}
