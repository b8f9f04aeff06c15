/*
 * Drives the administrator's pages over HTTP as a logged-in WebSession and checks each change
 * twice: in the HTML the pages answer with, and by querying the repository through
 * WebSession.dbValue. redirects is the shared check that a save or delete ends in a 302 to the
 * expected page. group makes a security group through its pages and reads its id back by name.
 * Names carry tag, so lookups by name find this instance's rows. Within a test the steps depend on
 * their order, because later pages read rows the earlier posts wrote.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** The administrator's list and edit pages: users, security groups, folders, data ranges. */
public class AdminPagesIT {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own tag: nanoTime
     * written in base 36, e.g. 1000000 gives "lfls". Its characters are only digits and lower-case
     * letters, so it can go inside SQL string literals and LIKE patterns as it is.
     */
    final String tag = Long.toString(System.nanoTime(), 36);

    static void redirects(HttpResponse<String> r, String page) {
        // The status is checked first, with the body as the failure message, so a page that
        // answered with an error shows it instead of failing on the missing Location header below.
        assertEquals(r.body(), 302, r.statusCode());
        // A substring match, so "userlist.jsp" also accepts a Location with a query string or a
        // full URL.
        assertTrue(r.headers().firstValue("Location").get(), r.headers().firstValue("Location").get().contains(page));
    }

    /** a new security group made through its pages; its id */
    static String group(WebSession s, String name) throws Exception {
        // groupid=0 asks for a new group; groupname_required carries the message the page shows
        // when the name is empty, as aGroupWithoutNameIsNotSaved checks.
        redirects(s.post("grouplistact.jsp?groupid=0", "groupname", name, "groupdesc", "for " + name,
                "groupname_required", "Group name required."), "grouplist.jsp");
        // The id is found by name, so the name must be unique; dbValue gives null when no row
        // matches, which is how the tests below check deletions.
        return WebSession.dbValue("select groupid from groups where groupname = '" + name + "'");
    }

    @Test
    public void aNewUserLogsInToTheMenuOfItsTypeWithItsSecurityGroup() throws Exception {
        WebSession s = WebSession.loggedIn();
        String login = "user" + tag;
        // userid=0 opens the empty form for a new user, which posts back to the same page.
        assertTrue(s.get("userinfo.jsp?userid=0").body().contains("action=\"userinfo.jsp?userid=0\""));
        // Name/value pairs in order; index 7 is the value of "groups", changed below so the same
        // form updates the user.
        String[] form = {"act", "save", "login", login, "password", "pw", "groups", "User", "datasrc", "rptdb", "urloptions", ""};
        redirects(s.post("userinfo.jsp?userid=0", form), "userlist.jsp");
        String userid = WebSession.dbValue("select userid from userauth where login = '" + login + "'");
        assertTrue(s.get("userlist.jsp").body().contains("userinfo.jsp?userid=" + userid + "'>" + login));

        // a second user of that name is refused
        assertTrue(s.post("userinfo.jsp?userid=0", form).body().contains("A user with this login name already exists"));
        // The refused post must not have added a row: there is still exactly one user with this
        // login.
        assertEquals("1", WebSession.dbValue("select count(*) from userauth where login = '" + login + "'"));
        // made a Designer
        form[7] = "Designer";
        // The same form posted to the existing userid updates that user instead of adding one.
        redirects(s.post("userinfo.jsp?userid=" + userid, form), "userlist.jsp");

        // a security group for the user (authenticate.jsp reads them), listed on the user's page
        String groupid = group(s, "Users " + tag);
        // Links the new group to the user through groupsecact.jsp; its answer is not checked, only
        // its effect on the user page below.
        s.post("groupsecact.jsp?refid=0", "objecttype", "5", "objectid", userid, "grpid", groupid, "seclevel", "2", "refid", "0");
        String page = s.get("userinfo.jsp?userid=" + userid).body();
        assertTrue(page.contains(">Users " + tag + "</a>") && page.contains("value=\"" + login + "\""));

        // A fresh session, not logged in, signs in as the new user through the login form's
        // fields.
        WebSession user = new WebSession();
        redirects(user.post("authenticate.jsp", "Login", login, "Password", "pw"), "reportoption.jsp");
        String menu = user.get("reportoption.jsp").body();
        // A Designer's menu links to the report list but not to the user list the administrator
        // sees.
        assertTrue(menu.contains("href='reportlist.jsp'"));
        assertFalse(menu.contains("userlist.jsp"));

        // Deleting through the page removes the userauth row, so the lookup by id finds nothing.
        redirects(s.post("userinfodelete.jsp?userid=" + userid), "userlist.jsp");
        assertNull(WebSession.dbValue("select login from userauth where userid = " + userid));
    }

    @Test
    public void aGroupIsAddedRenamedAndDeleted() throws Exception {
        WebSession s = WebSession.loggedIn();
        String groupid = group(s, "Sales " + tag);
        assertTrue(s.get("grouplist.jsp").body().contains("groupinfo.jsp?groupid=" + groupid + "'>Sales " + tag + "<"));

        // Posting to the existing groupid renames that group rather than adding a second one.
        redirects(s.post("grouplistact.jsp?groupid=" + groupid, "groupname", "Buyers " + tag, "groupdesc", "renamed"), "grouplist.jsp");
        String list = s.get("grouplist.jsp").body();
        assertTrue(list.contains(">Buyers " + tag + "<") && !list.contains("Sales " + tag));
        // The pattern '% ' plus tag matches any group of this instance, so a count of one shows
        // the old name was replaced, not kept beside the new one.
        assertEquals("1", WebSession.dbValue("select count(*) from groups where groupname like '% " + tag + "'"));

        redirects(s.post("groupinfodelete.jsp?groupid=" + groupid), "grouplist.jsp");
        assertNull(WebSession.dbValue("select groupname from groups where groupid = " + groupid));
    }

    @Test
    public void aGroupWithoutNameIsNotSaved() throws Exception {
        // With an empty name the page answers with the groupname_required text instead of
        // redirecting.
        String answer = WebSession.loggedIn().post("grouplistact.jsp?groupid=0", "groupname", "", "groupdesc", "nameless " + tag,
                "groupname_required", "Group name required.").body();
        assertTrue(answer.contains("Group name required."));
        // A nameless group can't be found by name, so it is looked up by its description, which
        // carries the tag.
        assertNull(WebSession.dbValue("select groupid from groups where description = 'nameless " + tag + "'"));
    }

    @Test
    public void deletingAFolderDeletesItsSubFoldersAndMovesTheirReportsUp() throws Exception {
        WebSession s = WebSession.loggedIn();
        // Folders are stored under their full path, so the sub folder's row is named
        // "/Dept<tag>/Region".
        String top = "/Dept" + tag, sub = top + "/Region";
        // folderName is the last part of the path and subfolder the parent it goes under; "/" is
        // the root.
        redirects(s.post("folderdetailact.jsp?folderid=0", "folderName", "Dept" + tag, "folderdesc", "", "folderimage", "",
                "subfolder", "/"), "folderlist.jsp");
        redirects(s.post("folderdetailact.jsp?folderid=0", "folderName", "Region", "folderdesc", "", "folderimage", "",
                "subfolder", top), "folderlist.jsp");
        String topid = WebSession.dbValue("select folderid from folders where name = '" + top + "'");
        String subid = WebSession.dbValue("select folderid from folders where name = '" + sub + "'");
        assertTrue(s.get("folderlist.jsp?folder=" + top).body().contains("folderdetail.jsp?folderid=" + subid + "&"));
        // A security link on the sub folder, so that its removal along with the folder can be
        // checked below.
        s.post("groupsecact.jsp?refid=0", "objecttype", "6", "objectid", subid, "grpid", group(s, "Region " + tag),
                "seclevel", "1", "refid", "0");

        // a report made while the sub folder is open lands in it
        s.get("reportlist.jsp?folder=" + sub);
        int rptid = SampleTables.report(s, new SampleTables().levels);
        assertEquals(subid, WebSession.dbValue("select folderid from rpttbl where rptid = " + rptid));

        assertTrue(s.get("folderdetail.jsp?folderid=" + topid + "&folder=" + top).body().contains("folderinfodelete.jsp?folderid=" + topid));
        // Deleting the top folder redirects to the root's list, with "/" URL-encoded as %2F.
        redirects(s.post("folderinfodelete.jsp?folderid=" + topid + "&folder=" + top), "folderlist.jsp?folder=%2F");
        // The prefix pattern covers both the top folder and its sub folder.
        assertEquals("0", WebSession.dbValue("select count(*) from folders where name like '" + top + "%'"));
        assertEquals("0", WebSession.dbValue("select count(*) from objgrp where typeofobject = 6 and objectid = " + subid));
        // With both folders gone, the report that sat in the sub folder ends up in the root folder
        // "/".
        assertEquals("/", WebSession.dbValue("select name from folders f, rpttbl r where r.folderid = f.folderid and rptid = " + rptid));
        assertFalse(s.get("folderlist.jsp").body().contains(top));
        // the report list opens the folder that held the deleted one
        assertTrue(s.get("reportlist.jsp").body().contains("reportinfo.jsp?rptid=" + rptid + ">"));
    }

    @Test
    public void renamingAFolderRenamesItsSubFoldersButNotASiblingStartingWithItsName() throws Exception {
        WebSession s = WebSession.loggedIn();
        String top = "/Team" + tag;
        // Three folders: Team<tag>, a sibling Team<tag>s whose name starts with it, and East
        // inside Team<tag>.
        for (String[] f : new String[][] {{"Team" + tag, "/"}, {"Team" + tag + "s", "/"}, {"East", top}})
            redirects(s.post("folderdetailact.jsp?folderid=0", "folderName", f[0], "folderdesc", "", "folderimage", "",
                    "subfolder", f[1]), "folderlist.jsp");
        String topid = WebSession.dbValue("select folderid from folders where name = '" + top + "'");
        // prevfoldername and prevfolderpath give the old name and path, so the page can rewrite
        // the paths below the old one.
        redirects(s.post("folderdetailact.jsp?folderid=" + topid, "folderName", "Crew" + tag, "folderdesc", "", "folderimage", "",
                "subfolder", "/", "prevfoldername", "Team" + tag, "prevfolderpath", top), "folderlist.jsp");
        // string_agg joins the matched names in sorted order, e.g. "/Crew1 /Crew1/East /Team1s"
        // for tag "1": the sub folder follows its parent's new name and the sibling keeps its own.
        assertEquals("/Crew" + tag + " /Crew" + tag + "/East " + top + "s", WebSession.dbValue("select string_agg(name, ' ' order by name)"
                + " from folders where name in ('/Crew" + tag + "', '/Crew" + tag + "/East', '" + top + "s')"));
    }

    @Test
    public void aDataRangeGetsTwoBandsAndLosesOne() throws Exception {
        WebSession s = WebSession.loggedIn();
        // dataid=0 makes a new data range; its id is then found by name.
        redirects(s.post("datarangelistact.jsp?dataid=0", "datarangename", "Scores " + tag, "datarangedesc", "bands"), "rangelist1.jsp");
        String dataid = WebSession.dbValue("select dataid from rangedatatbl where datarangename = 'Scores " + tag + "'");
        assertTrue(s.get("rangeinfo.jsp?rangeid=0&dataid=" + dataid).body()
                .contains("action=\"rangelistact.jsp?dataid=" + dataid + "&rangeid=0\""));
        // Two bands that meet at 49.5, each with its start, end and background colour.
        String[][] bands = {{"Low", "0", "49.5", "#FFCCCC"}, {"High", "49.5", "100", "#CCFFCC"}};
        for (String[] b : bands)
            redirects(s.post("rangelistact.jsp?dataid=" + dataid + "&rangeid=0", "rangename", b[0], "rangedesc", b[0] + " band",
                    "rangestart", b[1], "rangeend", b[2], "rangebgcolor", b[3], "rangefgcolor", "black"), "rangelist1.jsp?dataid=" + dataid);
        String list = s.get("rangelist1.jsp?dataid=" + dataid).body();
        // The list names the data range and shows each band name after a space.
        assertTrue(list.contains("assigned to Scores " + tag) && list.contains("> Low<") && list.contains("> High<"));

        String low = WebSession.dbValue("select rangeid from rangetbl where dataid = " + dataid + " and rangename = 'Low'");
        String page = s.get("rangeinfo.jsp?rangeid=" + low + "&dataid=" + dataid).body();
        // The edit page of Low shows its saved end and background colour as field values.
        assertTrue(page.contains("value=\"49.5\"") && page.contains("value=\"#FFCCCC\""));
        redirects(s.post("rangeinfodelete.jsp?rangeid=" + low + "&dataid=" + dataid), "rangelist1.jsp?dataid=" + dataid);
        list = s.get("rangelist1.jsp?dataid=" + dataid).body();
        assertTrue(list.contains("> High<") && !list.contains("> Low<"));
    }

    @Test
    public void aDataSourcesPropertyFileIsAddedOpenedAndSaved() throws Exception {
        WebSession s = WebSession.loggedIn();
        // The repository's own rptdb.prop is listed as a db property file.
        assertTrue(s.get("listprops.jsp").body().contains("editprop.jsp?propfile=rptdb.prop&proptype=db"));
        assertTrue(s.get("editprop.jsp?act=add&proptype=db&propfile=").body().contains("JDBC URL"));
        String name = "src" + tag + ".prop";
        // editpropact.jsp writes the file into the web application's WEB-INF folder, found through
        // the rr.webapp system property.
        Path file = Path.of(System.getProperty("rr.webapp"), "WEB-INF", name);
        try {
            // count tells how many prop_i/val_i pairs follow, numbered from 0.
            redirects(s.post("editpropact.jsp", "propfile", name, "proptype", "db", "count", "2", "prop_0", "url",
                    "val_0", "jdbc:postgresql://localhost:5432/" + tag, "prop_1", "user", "val_1", "rr"), "listprops.jsp");
            String link = "editprop.jsp?propfile=" + name + "&proptype=db";
            assertTrue(s.get("listprops.jsp").body().contains(link));
            String page = s.get(link).body();
            assertTrue(page.contains("value=\"user\"") && page.contains(">rr</textarea>"));

            // The second save posts only the user key, yet the file checked below still holds url,
            // so saving keeps keys the form leaves out.
            redirects(s.post("editpropact.jsp", "propfile", name, "proptype", "db", "count", "1", "prop_0", "user", "val_0", "reader"),
                    "listprops.jsp");
            String saved = Files.readString(file);
            // The file is in java.util.Properties format, which escapes each colon in a value with
            // a backslash.
            assertTrue(saved, saved.contains("user=reader") && saved.contains("url=jdbc\\:postgresql\\://localhost\\:5432/" + tag));
        } finally {
            // The new file is removed even when an assertion fails, so listprops.jsp doesn't
            // collect files from earlier runs.
            Files.deleteIfExists(file);
        }
    }
}
