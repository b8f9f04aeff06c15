/*
 * Integration tests that create report schedules through the web pages, catch the mailed reports
 * on an in-process GreenMail SMTP server, and check both the mails and the schedulr table.
 * startSmtp and stopSmtp wrap the whole class around one server, which every test shares through
 * the static smtp field. mails filters everything that server has received by subject, and waitFor
 * polls until a condition holds. schedule walks the run form and schedule.jsp and returns the new
 * schedule id. Each test builds its own report with ReportIT.ordersByRegion and makes its
 * description unique with System.nanoTime, so the shared mail store and table rows of separate
 * tests and runs do not mix.
 */
package net.talnero.RRweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Reports mailed on a schedule: runform.jsp's Schedule button, schedule.jsp, scheduleact.jsp, the mailer thread
 * (sendfile, started by Housekeeper, every rr.test.waittime ms), schedulelist.jsp, scheduledelete.jsp and sendfile's
 * command line. The mails go to a GreenMail SMTP server on the port that Tomcat has as mail.smtp.port.
 * The test servers (/rr, /rrext, /rrnative) run a mailer each on the same database, so a due schedule may be mailed more than once.
 */
public class ScheduleIT {
    /**
     * Must equal Tomcat's mail.smtp.port so the web app's mailer threads reach this server; the
     * sendfile child process gets the same value through -Dmail.smtp.port.
     */
    static final String PORT = System.getProperty("rr.smtp.port", "2525");
    static GreenMail smtp;
    /** the sample report run from 2024-02-01 (ReportIT.ordersByRegion), as its text */
    static final String ROWS = "Region Customer Order Date Amount Region: East East Acme 2024/02/11 75.50 Region total 75.50"
            + " Region: North North Dune 2024/02/02 20.00 North Cobalt 2024/03/09 30.00 Region total 50.00";

    @BeforeClass
    public static void startSmtp() {
        // Binds to localhost and speaks SMTP only. It is started once for the class, so mails sent
        // by the background mailers between tests still land in the same received-message store.
        smtp = new GreenMail(new ServerSetup(Integer.parseInt(PORT), "localhost", ServerSetup.PROTOCOL_SMTP));
        smtp.setUser("rr@localhost", "rr", "rr"); // the SMTP login given to sendfile's command line
        smtp.start();
    }

    @AfterClass
    public static void stopSmtp() {
        smtp.stop();
    }

    /**
     * Scans every message received since startup, not only recent ones, and keeps exact subject
     * matches. More than one can match, because each test server runs its own mailer on the same
     * database.
     */
    static List<MimeMessage> mails(String subject) throws Exception {
        List<MimeMessage> found = new ArrayList<>();
        for (MimeMessage m : smtp.getReceivedMessages())
            if (subject.equals(m.getSubject()))
                found.add(m);
        return found;
    }

    /**
     * Expects a multipart mail with the report HTML as a String in body part 1, which
     * ReportIT.text reduces to text for comparison with ROWS; any other shape fails with a
     * ClassCastException.
     */
    static String attachment(MimeMessage m) throws Exception {
        return ReportIT.text((String) ((MimeMultipart) m.getContent()).getBodyPart(1).getContent());
    }

    static void waitFor(String what, Callable<Boolean> done) throws Exception {
        // Checks the condition before each 200 ms sleep, so a condition that is already true
        // returns at once. After 30 s the assertion fails with "no " plus what. An exception
        // thrown by the callable ends the wait and propagates.
        for (long end = System.currentTimeMillis() + 30000; !done.call(); Thread.sleep(200))
            assertTrue("no " + what, System.currentTimeMillis() < end);
    }

    /** a value of schedule.jsp's form */
    static String field(String page, String name) {
        // The name is put into the regex unquoted, so it must hold no regex metacharacters, and
        // only single-quoted values after name="..." match. Entities are undone with &amp; last,
        // so "&amp;lt;" becomes "&lt;" rather than "<".
        Matcher m = Pattern.compile("(?i)name=\"" + name + "\"\\s+value='([^']*)'").matcher(page);
        assertTrue(name, m.find());
        return m.group(1).replace("&#39;", "'").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&amp;", "&");
    }

    /**
     * The run form of report rptid filled with run (its filter input), its Schedule button, then schedule.jsp's form as a
     * person fills it: the description (also the subject), the shown start date plus days at the current minute, the
     * addresses; returns the new schedule's id.
     */
    static String schedule(WebSession s, int rptid, String[] run, String desc, String to, boolean link, int days)
            throws Exception {
        List<String> f = new ArrayList<>(Arrays.asList(run));
        // REPORTTYPE 0 with formaction=schedule makes report.jsp redirect to schedule.jsp with
        // scheduleid=0 instead of showing the report.
        f.addAll(Arrays.asList("REPORTTYPE", "0", "formaction", "schedule"));
        HttpResponse<String> r = s.post("report.jsp?rptid=" + rptid + "&flag=runreport&datasrc=rptdb", f.toArray(new String[0]));
        String next = r.headers().firstValue("Location").orElse("");
        assertTrue(next, next.contains("schedule.jsp?scheduleid=0"));
        // Keeps the Location only from "schedule.jsp" on, so an absolute or prefixed redirect
        // becomes a path relative to the session's base.
        String form = s.get(next.substring(next.indexOf("schedule.jsp"))).body();
        assertTrue(form.contains("action=\"scheduleact.jsp?scheduleid=0&rptid=" + rptid + "&flag=runreport\""));
        // With days 0 the start is today at the current minute, so the schedule is due at once.
        // With days 1 it starts tomorrow and the mailer threads skip it.
        f = new ArrayList<>(Arrays.asList("schdesc", desc,
                "startdate", LocalDate.parse(field(form, "startdate")).plusDays(days).toString(),
                "starttime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")), "interval", "86400",
                "enddate", field(form, "enddate"), "fromemailaddress", "rr@localhost", "emailaddress", to,
                "emailsubject", desc, "emailcontent", "Orders since February"));
        // These fields are copied back exactly as schedule.jsp filled them in.
        for (String hidden : new String[] {"file", "path", "schedulename", "url", "schqstring"})
            f.addAll(Arrays.asList(hidden, field(form, hidden)));
        // elinkyn=1 gives a mail with a link to the saved report instead of an attachment, as the
        // first test checks.
        if (link)
            f.addAll(Arrays.asList("elinkyn", "1"));
        r = s.post("scheduleact.jsp?scheduleid=0&rptid=" + rptid + "&flag=runreport", f.toArray(new String[0]));
        assertEquals(302, r.statusCode());
        assertTrue(r.headers().firstValue("Location").get().endsWith("selectrpt.jsp"));
        // The id is found by description, which is why descriptions must be unique. The
        // description is also placed inside a SQL literal, so it must contain no quote.
        return WebSession.dbValue("SELECT scheduleid FROM schedulr WHERE scheduledesc = '" + desc + "'");
    }

    @Test
    public void reportScheduledFromTheRunFormIsMailedAsAttachmentAndAsLinkThenListedAndDeleted() throws Exception {
        // r[0] is the report id and r[1] the suffix of its filter input field; 2024-02-01 gives
        // the rows in ROWS.
        int[] r = ReportIT.ordersByRegion();
        String[] run = {"input" + r[1], "2024-02-01"};
        WebSession s = WebSession.loggedIn();
        assertTrue(s.get("runform.jsp?rptid=" + r[0] + "&flag=runreport").body().contains("setsubmitVar('schedule')"));
        String attached = "Orders " + System.nanoTime(), linked = "Orders link " + System.nanoTime();
        String a = schedule(s, r[0], run, attached, "boss@localhost", false, 0);
        String l = schedule(s, r[0], run, linked, "boss@localhost", true, 0);
        // Both schedules are due now, so the mailer threads should send both within the 30 s
        // limit.
        waitFor("mails", () -> !mails(attached).isEmpty() && !mails(linked).isEmpty());

        MimeMessage m = mails(attached).get(0);
        assertEquals("boss@localhost", m.getAllRecipients()[0].toString());
        // Part 1 is the attachment, named after the report id, e.g. R17.html for report 17.
        assertEquals("R" + r[0] + ".html", ((MimeMultipart) m.getContent()).getBodyPart(1).getFileName());
        // a second mailer writing the same file may leave one mail without it, not all
        boolean withRows = false;
        for (MimeMessage each : mails(attached))
            withRows |= attachment(each).contains(ROWS);
        assertTrue(attachment(m), withRows);

        // The link mail's content is a String, and its first anchor must point at the saved copy
        // under schedules/.
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">").matcher((String) mails(linked).get(0).getContent());
        assertTrue(link.find());
        assertEquals(WebSession.BASE + "schedules/R" + r[0] + ".html", link.group(1));
        // The saved file is polled, since it can be written again after the mail has gone out.
        waitFor("saved report", () -> ReportIT.text(s.get("schedules/R" + r[0] + ".html").body()).contains(ROWS));

        // ranlast is set once the schedule has run; the list row shows it as a timestamp.
        waitFor("last run", () -> WebSession.dbValue("SELECT ranlast FROM schedulr WHERE scheduleid = " + a) != null);
        String list = s.get("schedulelist.jsp").body();
        // Cuts this schedule's row out of the list, from its edit link (with &amp; as it appears
        // in the HTML) to the row's closing </tr>.
        String row = list.substring(list.indexOf("schedule.jsp?scheduleid=" + a + "&amp;rptid=" + r[0]));
        row = row.substring(0, row.indexOf("</tr>"));
        // the last run's time (the other mailer may set it again meanwhile) and the saved report
        assertTrue(row, row.contains(attached) && row.matches("(?s).*>\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*")
                && row.contains("HREF='schedules/R" + r[0] + ".html'"));

        // Each schedule is deleted the way a person would: its edit form must offer
        // scheduledelete.jsp, and the row must be gone afterwards.
        for (String id : new String[] {a, l}) {
            String edit = s.get("schedule.jsp?scheduleid=" + id + "&rptid=" + r[0] + "&flag=empty").body();
            assertTrue(edit.contains("<form action=\"scheduledelete.jsp?scheduleid=" + id));
            HttpResponse<String> del = s.get("scheduledelete.jsp?scheduleid=" + id);
            assertTrue(del.headers().firstValue("Location").get().endsWith("schedulelist.jsp"));
            assertNull(WebSession.dbValue("SELECT scheduleid FROM schedulr WHERE scheduleid = " + id));
        }
        assertFalse(s.get("schedulelist.jsp").body().contains(attached));
    }

    @Test
    public void reportWithoutRowsIsNotMailedWhenSendemptyIsFalse() throws Exception {
        int[] r = ReportIT.ordersByRegion();
        // A 2030 start date on the filter leaves the report without rows.
        String none = "No orders " + System.nanoTime();
        String id = schedule(WebSession.loggedIn(), r[0], new String[] {"input" + r[1], "2030-01-01"}, none,
                "boss@localhost", false, 0);
        try {
            waitFor("run", () -> WebSession.dbValue("SELECT ranlast FROM schedulr WHERE scheduleid = " + id) != null);
            // the report ran and was saved, the mail was held back
            assertEquals("schedules/R" + r[0] + ".html", WebSession.dbValue("SELECT text1 FROM schedulr WHERE scheduleid = " + id));
            assertTrue(mails(none).isEmpty());
        } finally {
            WebSession.dbUpdate("DELETE FROM schedulr WHERE scheduleid = " + id);
        }
    }

    @Test
    public void aScheduleOfAReportNamedWithAQuoteIsSavedAndModified() throws Exception {
        int[] r = ReportIT.ordersByRegion();
        // The doubled quote in the SQL literal stores the name Region's orders.
        WebSession.dbUpdate("UPDATE rpttbl SET rptname = 'Region''s orders' WHERE rptid = " + r[0]);
        String desc = "Quoted " + System.nanoTime();
        WebSession s = WebSession.loggedIn();
        String id = schedule(s, r[0], new String[] {"input" + r[1], "2024-02-01"}, desc, "boss@localhost", false, 1);
        try {
            // The schedule name starts with the report name with its spaces removed and the quote
            // kept.
            assertTrue(WebSession.dbValue("SELECT schedulename FROM schedulr WHERE scheduleid = " + id).startsWith("Region'sorders"));
            String form = s.get("schedule.jsp?scheduleid=" + id + "&rptid=" + r[0] + "&flag=empty").body();
            // A sender address containing a quote is the change under test; the other fields are
            // sent back as the edit form shows them.
            List<String> f = new ArrayList<>(Arrays.asList("fromemailaddress", "o'neil@localhost", "interval", "86400"));
            for (String name : new String[] {"schdesc", "startdate", "starttime", "enddate", "emailaddress", "emailsubject",
                    "file", "path", "schedulename", "url", "schqstring"})
                f.addAll(Arrays.asList(name, field(form, name)));
            HttpResponse<String> mod = s.post("scheduleact.jsp?scheduleid=" + id + "&rptid=" + r[0] + "&flag=empty",
                    f.toArray(new String[0]));
            // Saving an existing schedule redirects to the list with its id, unlike a new one,
            // which goes to selectrpt.jsp.
            assertTrue(mod.headers().firstValue("Location").get().endsWith("schedulelist.jsp?scheduleid=" + id));
            assertEquals("o'neil@localhost", WebSession.dbValue("SELECT fromemail FROM schedulr WHERE scheduleid = " + id));
        } finally {
            WebSession.dbUpdate("DELETE FROM schedulr WHERE scheduleid = " + id);
        }
    }

    @Test
    public void sendfileFromTheCommandLineMailsTheNamedScheduleOnce() throws Exception {
        int[] r = ReportIT.ordersByRegion();
        WebSession.dbUpdate("UPDATE rpttbl SET rptstyle = 1 WHERE rptid = " + r[0]); // executive: its own formatter file
        String desc = "Orders by hand " + System.nanoTime();
        // starts tomorrow: the mailer threads leave it alone
        String id = schedule(WebSession.loggedIn(), r[0], new String[] {"input" + r[1], "2024-02-01"}, desc,
                "boss@localhost", false, 1);
        try {
            // Runs sendfile in a separate JVM with this test's classpath. --add-exports opens
            // com.sun.rowset to it, and the trailing argument names the schedule by its
            // description.
            Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "--add-exports", "java.sql.rowset/com.sun.rowset=ALL-UNNAMED", "-Dmail.smtp.port=" + PORT,
                    "-cp", System.getProperty("java.class.path"), "net.talnero.RRSupport.sendfile",
                    System.getProperty("rr.webapp") + "/", "rptdb", "rr@localhost", "localhost", "rr", "rr", desc)
                    .redirectErrorStream(true).start();
            // Reads all of the output before waitFor, so a full pipe cannot stall the child. The
            // output also serves as the failure message.
            String out = new String(p.getInputStream().readAllBytes());
            p.waitFor();
            // Exactly one mail is expected, because a schedule that starts tomorrow is sent only
            // by this command.
            assertEquals(out, 1, mails(desc).size());
            String file = (String) ((MimeMultipart) mails(desc).get(0).getContent()).getBodyPart(1).getContent();
            // The <h1> comes from the executive style that rptstyle 1 selects.
            assertTrue(file, file.contains("<h1>") && ReportIT.text(file).contains("East Acme 2024/02/11 75.50 Region total 75.50"));
        } finally {
            WebSession.dbUpdate("DELETE FROM schedulr WHERE scheduleid = " + id);
        }
    }
}
