/*
 * Walks the menu and frame pages in a logged-in session. page() asks for a 200 answer that also
 * contains a marker near the page's end, so a page cut short by a failed include fails the test.
 * The first test follows the menu entries, logs out through start.jsp and checks that a later page
 * request is turned back. The second adds a Designer-group user straight into userauth, logs in as
 * that user and checks that the admin entries are left off the menu; the user is removed in a
 * finally block.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;

import org.junit.Test;

/** The frame pages: main menu, banner, designer and table tab bars, select lists, log out. */
public class FramePagesIT {
    /** the page, which must be whole: a missing include cuts it short */
    static String page(WebSession s, String url, String end) throws Exception {
        HttpResponse<String> r = s.get(url);
        // The url is the assertion message, so a failure names the page.
        assertEquals(url, 200, r.statusCode());
        assertTrue(url + " is whole", r.body().contains(end));
        return r.body();
    }

    @Test
    public void fromTheMainMenuThroughEachAreaToLogOut() throws Exception {
        WebSession s = WebSession.loggedIn();
        String menu = page(s, "reportoption.jsp", "</html>");
        assertTrue(menu.contains("License expires in"));
        // Each area of the main menu must be offered as a link.
        for (String entry : new String[] {"selectrpt.jsp", "reportlist.jsp", "tablelist.jsp", "srclist.jsp",
                "userlist.jsp", "datarangelist.jsp", "schedulelist.jsp", "start.jsp"})
            assertTrue(entry, menu.contains("href='" + entry + "'"));

        // a page with the banner of reporttitle.jsp
        String sources = page(s, "srclist.jsp", "</html>");
        assertTrue(sources.contains("style.css") && sources.contains("List of Data Sources"));

        // the designer: tab bar, its pull-down windows, and the report styles from selectbl
        String design = page(s, "reportinfo.jsp?rptid=0", "display_image(document.forms[0].rptstyle)");
        assertTrue(design.contains("validate_it('reportinfo.jsp?rptid=0')"));
        assertTrue(design.contains("id=\"pulldownMenu8\""));
        // The report styles are filled in, with the first one preselected.
        assertTrue(design.contains("<option value='0' selected>Standard<option value='1'>Executive"));
        assertTrue(design.contains("<select name='headcolor'"));

        // a table page: its tab bar with the pull-down windows of floatwin_table2.jsp
        String table = page(s, "table_helpdetail.jsp?tblid=0&HelpAbt=Description", "Tables Description");
        assertTrue(table.contains("images/multi_tabledetailhelp.gif") && table.contains("var xpos"));
        assertTrue(table.contains("id=\"pulldownMenu3\""));

        // Logging out answers with a 302 to the login page.
        HttpResponse<String> out = s.get("start.jsp");
        assertEquals(302, out.statusCode());
        assertTrue(out.headers().firstValue("Location").get().endsWith("cflogin.jsp"));
        // Once logged out, a protected page sends the browser to start.jsp with reason=timeout
        // instead of showing its content.
        assertTrue(s.get("reportlist.jsp").body().contains("start.jsp?reason=timeout"));
        // Images are still served after logout.
        assertEquals(200, s.getBytes("images/back.gif").statusCode());
    }

    @Test
    public void aDesignerIsOfferedRunAndDesignersOnly() throws Exception {
        String login = "designer" + System.nanoTime();
        // The new userid is one past the highest in the table, and the nanoTime login keeps the
        // row unique so the cleanup deletes only this user.
        WebSession.dbUpdate("insert into userauth (userid, login, password, groups, datasrc) "
                + "select max(userid) + 1, '" + login + "', 'pw', 'Designer', 'rptdb' from userauth");
        try {
            WebSession s = new WebSession();
            // A fresh session logs in by posting the login form as that user.
            s.post("authenticate.jsp", "Login", login, "Password", "pw");
            String menu = page(s, "reportoption.jsp", "</html>");
            assertTrue(menu.contains("href='selectrpt.jsp'") && menu.contains("href='reportlist.jsp'"));
            assertFalse(menu.contains("tablelist.jsp") || menu.contains("userlist.jsp") || menu.contains("srclist.jsp"));
        } finally {
            // Runs even when an assertion fails, so the test user does not outlive the test.
            WebSession.dbUpdate("delete from userauth where login = '" + login + "'");
        }
    }
}
