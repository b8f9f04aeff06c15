/*
 * Checks the login flow over HTTP: the welcome page carries the login form, the right password
 * answers a redirect and leaves a cdata row, a wrong one stays on the form with an error, and a
 * guarded page without a login shows the timeout text. Each test builds its own WebSession, and
 * one test reuses its session for a follow-up request.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

public class LoginIT {
    @Test
    public void loginFormIsTheWelcomePage() throws Exception {
        HttpResponse<String> r = new WebSession().get("");
        assertEquals(200, r.statusCode());
        assertTrue(r.body().contains("action='authenticate.jsp'"));
    }

    @Test
    public void rightPasswordStartsTheTrialAndKeepsTheSession() throws Exception {
        WebSession s = new WebSession();
        HttpResponse<String> r = s.post("authenticate.jsp", "Login", "admin", "Password", "admin");
        // A successful login answers a 302 redirect rather than a page.
        assertEquals(302, r.statusCode());
        assertTrue(r.headers().firstValue("Location").get().endsWith("reportoption.jsp"));
        // assertNotNull fails if the query finds no cdata value for cfid 2 and app lic.
        assertNotNull(WebSession.dbValue("select data from cdata where cfid='2' and app='lic'"));
        // a guarded page now runs with the session's data source instead of the timeout page
        assertTrue(!s.get("srclist.jsp").body().contains("Idle Timeout"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        HttpResponse<String> r = new WebSession().post("authenticate.jsp", "Login", "admin", "Password", "wrong");
        // A refusal answers 200 with the form again, not a redirect.
        assertEquals(200, r.statusCode());
        assertTrue(r.body().contains("Usercode or Password is invalid"));
    }

    @Test
    public void guardedPageWithoutSessionShowsTheTimeoutPage() throws Exception {
        assertTrue(new WebSession().get("srclist.jsp").body().contains("Idle Timeout"));
    }
}
