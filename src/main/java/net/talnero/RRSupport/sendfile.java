/*
 * Builds scheduled reports from database rows and mails them, either once for a named schedule or
 * in an endless polling thread. Both paths look up a schedule's report style, call createReport to
 * write the report file under the base path (optionally rendered to PDF through FOP), then call
 * send to mail it as an attachment or as an HTML link. createReport stores the report's row count
 * in reportCount, which send reads to skip empty reports, so the two must be called in that order
 * for each report. The polling thread also decides when each schedule is due, records the run time
 * and deletes expired schedules.
 */
package net.talnero.RRSupport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;
import javax.servlet.ServletOutputStream;
import javax.servlet.jsp.JspException;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.logger.Logger;
import org.apache.fop.apps.Driver;
import org.apache.fop.messaging.MessageHandler;
import org.xml.sax.InputSource;

/**
*This class creates scheduled reports and mails them. It can be run
*once from the command line for a named schedule, or as a separate
*thread that scans the database and sends reports.<br>
*/

public class sendfile extends Thread {

    /**
     * Turns on console tracing of each scheduling and mailing step; the callers also pass it to
     * send, which sets the mail session's debug output from it.
     */
    boolean debugNow = false;
    // 5 minutes
    static long waitTime = 300000;
    String path, dbname, from, host, username, password;
    Logger log = null;
    Driver driver = null;
    boolean sendEmptyFile = false;
    /**
     * Set by the command-line constructor when an extra argument is neither "debug" nor
     * "dontsendempty"; FileName then holds the schedule name that main runs once instead of
     * starting the thread.
     */
    boolean UseFile = false;
    String FileName = null;
    /**
     * Row count of the last report built by createReport; send returns without mailing while it is
     * zero or less.
     */
    long reportCount = 0;


    /**
     * Uses a 300,000 ms (five minute) polling pause and sendEmptyFile set to true.
     */
    public sendfile ( String path, String dbname, String from,
    String host, String username, String password,
    boolean debugNow) {

        this(path, dbname, from, host, username, password, debugNow,
        300000, true);
    }

    public sendfile ( String path, String dbname, String from,
    String host, String username, String password,
    boolean debugNow, long waitTime, boolean sendEmptyFile) {

        this.path = path;
        this.dbname = dbname;
        this.from = from;
        this.host = host;
        this.username = username;
        this.password = password;
        this.debugNow = debugNow;
        this.waitTime = waitTime;
        this.sendEmptyFile = sendEmptyFile;
    }

    /**
    *Constructor taking the command line options.
    */
    public sendfile (String[] argv) {
        // Expects at least six arguments, as main checks first; fewer would throw
        // ArrayIndexOutOfBoundsException here.
        path = argv[0];
        dbname = argv[1];
        from = argv[2];
        host = argv[3];
        username = argv[4];
        password = argv[5];

        UseFile = false;
        // Extra arguments from index 6 on are matched case-insensitively; any other word is taken
        // as the schedule name, so if several are given the last one wins.
        for (int i = 6; i < argv.length; i++)
        if (argv[i].equalsIgnoreCase("dontsendempty"))
        sendEmptyFile = false;
        else if (argv[i].equalsIgnoreCase("debug") )
        debugNow = true;
        else {
            UseFile = true;
            FileName = argv[i];
        }
    }

    private static void printUsage() {
        System.out.println(
        "Usage:\njava sendfile path dbname from mailhost username password "
        + "[schedule name] ['debug'] ['dontsendempty']");
    }


    /**
     * Wraps the date and time in the DatePrefix and DatePostfix markers with a trailing space; the
     * ranlast update embeds the result without quotes, e.g. makeDate("d", "t") gives
     * "<@=DatePrefix=@>d t<@=DatePostfix=@> ".
     */
    private String makeDate(String ddmmyy, String hhmm) {
        StringBuffer sb = new StringBuffer ("<@=DatePrefix=@>");
        sb.append(ddmmyy);
        sb.append(" ");
        sb.append(hhmm);
        sb.append("<@=DatePostfix=@> ");
        return sb.toString();
    }

    /**
     * Normalizes a numeric id before it is concatenated into SQL: " 042 " becomes "42", while any
     * non-numeric text throws NumberFormatException, which the callers' catch blocks log.
     */
    private static String sqlId(String id) {
        return Long.toString(Long.parseLong(id.trim()));
    }

    private void displaySettings() {
        System.out.println("\n\n\n**** Right Reporter *****");
        System.out.println("scheduling and mail interface");
        System.out.println("(c)Sample Software Co. - 2001");
        System.out.println("All rights reserved\nweb.xml settings are:");
        System.out.println("path =" + path);
        System.out.println("dbsource =" +  dbname);
        System.out.println("mailfrom =" + from );
        System.out.println("mailhost =" + host);
        System.out.println("username =" + username );
        System.out.println("waittime =" + waitTime + " (in ms)");
        System.out.println("sendempty =" + sendEmptyFile);
        System.out.println("debug =" + (debugNow?"debug":"nodebug") );
        System.out.println("In order to change these values please edit web.xml");
        System.out.println("**********************************************");
    }

    /**
     * Changes the shared static pause, so it affects every instance; a running thread uses the new
     * value at its next sleep.
     */
    public void setWaitTime(long waitTime){
        this.waitTime = waitTime;
    }

    /**
     * Renders the XSL-FO file pth+infilename to PDF at pth+outputFileName, deletes the input file
     * and returns outputFileName unchanged, so callers keep a path relative to pth.
     */
    String processFopDriver (String pth, String infilename, String outputFileName)
    throws javax.servlet.jsp.JspException {
        // The console logger is created once, at warning level, and also installed as FOP's screen
        // logger; later calls reuse it.
        if (log == null) {
            log = new ConsoleLogger(ConsoleLogger.LEVEL_WARN);
            MessageHandler.setScreenLogger(log);
        }

        try {

            ServletOutputStream so = null;
            Driver driver = new Driver();
            driver.setLogger(log);
            driver.setRenderer(Driver.RENDER_PDF);
            driver.setInputSource(new InputSource(new FileInputStream(pth + infilename)));
            FileOutputStream os = new FileOutputStream(pth + outputFileName);
            driver.setOutputStream(os);
            driver.run();
            os.close();

            File TmpFile = new File(pth + infilename);
            // Deleting the intermediate input leaves only the rendered file in the schedules
            // folder.
            TmpFile.delete();
            return outputFileName;
        } catch (Exception e){
            System.out.println("Error--" + e );
            throw new javax.servlet.jsp.JspException("Error" + e);
        }
    }


    /**
    *Runs and mails the reports of all schedules with the given name.
    */

    public void runReport(String ScheduleName) throws RrException {
        try {
            if (debugNow) System.out.println(">>>>searching for schedule(s) named--" + ScheduleName);
            // Single quotes in the name are doubled so it stays one SQL string literal: a name
            // typed as Month's end is sent as 'Month''s end'.
            tagResults tr = new tagResults(path, dbname,
            "Select * from SCHEDULR where scheduleDesc ='"
            + (ScheduleName == null ? null : ScheduleName.replace("'", "''")) + "'", 0);
            // Every matching schedule is run; a failure in one is logged and the loop moves on to
            // the next.
            while (tr.next() ) {
                if (debugNow) System.out.println(">>>>found record send stuff");
                String filename;
                try {
                    // The report style chosen here decides, through ReportFactory in createReport,
                    // the report class, the file extension and whether FOP rendering is used.
                    tagResults rptstyleTr = new tagResults( path, dbname,
                    "SELECT rptstyle from rpttbl WHERE rptid = " + sqlId(tr.Field("reportid")),
                    1);
                    int rptStyle = rptstyleTr.getInt("rptstyle");
                    rptstyleTr.close();
                    rptstyleTr = null;

                    filename = createReport( tr.Field("JspQString") , dbname,
                    tr.Field("reportid"), tr.Field("schoutfile"),
                    path, rptStyle);
                    if (debugNow) System.out.println(">>>>report created>>>>");
                    // The schedule's own FROMEMAIL column is the sender here, not the from field
                    // given at construction.
                    send(tr.Field("emailaddress"), tr.Field("FROMEMAIL"),host,
                    username, password, path, filename, tr.Field("jspurl"),
                    debugNow, tr.Field("emailcontent"), tr.Field("esubject"),
                    tr.Field("sendreportaslink").equals("1") );
                    if (debugNow) System.out.println(">>>>report mailed>>>>");

                } catch (Exception e) {
                    System.out.println("Error in report--" + e);
                }
            }
        } catch (JspException e) {
            // Only a JspException escaping the schedule lookup itself reaches the caller,
            // converted to RrException.
            throw new RrException(e);

        }
    }

    /**
     * Never returns normally: each pass reads every schedule, sends the due ones, then sleeps
     * waitTime; only an exception outside the per-row handling ends the thread.
     */
    public void run () {
        displaySettings();
        // df parses stored timestamps, while datePart and timePart format the run time written
        // back to ranlast; the one ParsePosition is reused, so its index is reset to 0 before
        // every parse.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat datePart = DateFormat.getDateInstance(DateFormat.SHORT);
        SimpleDateFormat timePart = new SimpleDateFormat("HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        Date now = new Date();
        Date eofWT = new Date(now.getTime() + waitTime);

        try {
            while (true) {
                tagResults tr = new tagResults(path, dbname,
                "Select * from SCHEDULR" , 0);

                while(tr.next() ) {
                    try {
                    String strEndTime = tr.Field("endtime");
                    String strRanLast = tr.Field("ranlast");
                    boolean sendlink = tr.Field("sendreportaslink").equals("1");

                    // schinterval is in seconds and becomes milliseconds, e.g. "3600" gives
                    // 3,600,000; if it is missing or not a number the interval stays at
                    // Integer.MAX_VALUE ms, about 24.8 days.
                    long interval = Integer.MAX_VALUE;
                    try {interval = Integer.parseInt(tr.Field("schinterval"))* 1000L;} catch (Exception e) {};


                    // An empty end time becomes "24:00:00" after substring(11); the default
                    // lenient SimpleDateFormat rolls that to midnight at the end of enddate, so
                    // the window covers the whole last day.
                    if (strEndTime == null || strEndTime.equals("") )
                    strEndTime = "xxxx-xx-xx 24:00:00";

                    pos.setIndex(0);
                    // Joins the first 10 characters of startdate with starttime from index 11 on,
                    // so both columns must be "yyyy-MM-dd HH:mm:ss" strings; an unparsable result
                    // is null, the comparisons below then throw, and the row catch logs it.
                    Date startD_T = df.parse(
                    tr.Field("startdate").substring(0,10) + " " +
                    tr.Field("starttime").substring (11), pos);
                    pos.setIndex(0);
                    Date endD_T = df.parse (tr.Field("enddate").substring(0,10) + " " +
                    strEndTime.substring(11), pos );

                    boolean sendNow = false;

                    now = new Date();

                    // A schedule that has never run is sent as soon as its start has passed,
                    // without checking the end date or the interval.
                    if (strRanLast.equals("") && now.after(startD_T)) {
                        sendNow = true;
                        if (debugNow) System.out.println("First time, time set as back, running now");
                    } else if (startD_T.before(now) && endD_T.after(now) ) {
                        if (debugNow) System.out.println("between start date & end date, candiate for send");

                        pos.setIndex(0);
                        Date RanLast = df.parse (strRanLast, pos);
                        long lStart = startD_T.getTime();
                        long lLast = RanLast.getTime();

                        long RunNumber = (((lLast - lStart) / interval) + 1);
                        Date nextRun= new Date ( lStart + (RunNumber * interval ));

                        if (debugNow) System.out.println("Start Date=" + startD_T +
                        "\nEnd Date=" + endD_T + "\nLast Ran=" + RanLast +
                        "\nNow=" + now + "\nNext Run=" + nextRun +
                        "\nrun number=" + RunNumber
                        );

                        if (nextRun.before(now)) sendNow = true;
                    } else if (endD_T.before(now)) {
                        if (debugNow) System.out.println("not a candiate for send");
                        pos.setIndex(0);
                        Date RanLast = df.parse (strRanLast, pos);
                        // one week after the last run
                        Date deleteDate = new Date (RanLast.getTime() + 604800000);
                        if (now.after(deleteDate)) {
                            if (debugNow) System.out.println("delete the record");
                            try {
                                tagResults del = new tagResults(path, dbname,
                                "delete from SCHEDULR where scheduleid="
                                + sqlId(tr.Field("scheduleid")), 0 );

                                del.close();
                                del = null;
                            } catch (Exception e) {
                                System.out.println("Exception--" + e);
                            }
                        }

                    }
                    String filename = null;

                    // The style lookup, report, mail and ranlast update share one try, so any
                    // failure leaves ranlast unchanged and the schedule is tried again on the next
                    // pass.
                    if (sendNow) {
                        if (debugNow) System.out.println(">>>>update database and send stuff");

                        try {
                            tagResults rptstyleTr = new tagResults( path, dbname,
                            "SELECT rptstyle from rpttbl WHERE rptid = " + sqlId(tr.Field("reportid")),
                            1);
                            int rptStyle = rptstyleTr.getInt("rptstyle");
                            rptstyleTr.close();
                            rptstyleTr = null;


                            filename = createReport( tr.Field("JspQString") , dbname,
                            tr.Field("reportid"), tr.Field("schoutfile"),
                            path, rptStyle);
                            if (debugNow) System.out.println(">>>>report created>>>>");

                            // When send skips the mail because there is no recipient or no rows,
                            // it returns normally, so ranlast is still updated.
                            send(tr.Field("emailaddress"), tr.Field("FROMEMAIL"),host,
                            username, password, path, filename ,tr.Field("jspurl"),debugNow,
                            tr.Field("emailcontent"), tr.Field("esubject"), sendlink);


                            if (debugNow) System.out.println (">>>>report mailed>>>>");


                            // Records this run's time in ranlast and the file path in text1, with
                            // single quotes doubled; the next pass computes nextRun from this
                            // ranlast.
                            tagResults upd = new tagResults(path, dbname,
                            "update SCHEDULR set ranlast = " +
                            makeDate(datePart.format(now),timePart.format(now)) +
                            " ,text1 = '" + (filename == null ? null : filename.replace("'", "''")) + "'" +
                            " where scheduleid=" +
                            sqlId(tr.Field("scheduleid")), 0, null, true
                            );

                            upd.close();
                            upd = null;
                            if (debugNow) System.out.println (">>>>db updated>>>>");

                        } catch (Exception e) {
                            System.out.println("Exception--" + e);
                        }
                    }
                    if (debugNow) System.out.println(">>>> end of send file >>>");
                    } catch (Exception e) {
                        System.out.println("Schedule row error--" + e);
                    }

                }

                // The schedule cursor is closed before sleeping, and the fresh query on the next
                // pass sees added, changed or deleted rows.
                tr.close();

                sleep (waitTime);

            }
        } catch (Exception e) {
            // Reaching this catch, for example when the schedule query fails or the sleep is
            // interrupted, ends the polling thread for good.
            System.out.println("System exception--" + e);
        }

    }


    /**
     * Mails pathName+filename to the comma-separated to list, either as a text part plus
     * attachment or, when sendLink is set, as an HTML page linking to filename resolved against
     * url; it relies on reportCount from the createReport call that made filename.
     */
    public void send (String to, String from, String host,
    String username, String password,
    String pathName, String filename, String url,
    boolean debug, String msgText1,
    String subject, boolean sendLink ) {


        // Both early returns are silent unless debugging is on.
        if (to == null || to.equals(""))
        {
            if (debugNow) System.out.println("Not sending anything as no recepient");
            return;
        }

        if (reportCount <= 0)
        {
            if (debugNow) {
                System.out.println("Not sending anything as no records");
            }
            return;
        }

        if (debugNow) System.out.println("sending msgText1=" + msgText1);
        // create some properties and get the default Session
        Properties props = System.getProperties();
        props.put("mail.smtp.host", host);

        // getDefaultInstance returns one process-wide session that keeps the properties it was
        // first created with, which is why the host is also passed explicitly to connect below.
        Session session = Session.getDefaultInstance(props, null);
        session.setDebug(debug);


        try {
            // create a message
            MimeMessage msg = new MimeMessage(session);
            msg.setFrom(new InternetAddress(from));
            // parse accepts a comma-separated address list and throws AddressException, a
            // MessagingException, on malformed input.
            InternetAddress[] address = InternetAddress.parse(to);
            msg.setRecipients(Message.RecipientType.TO, address);
            msg.setSubject(subject);

            // either attach the file or send a link to it
            if (sendLink == false) {

                //set the body of the message
                MimeBodyPart mbp1 = new MimeBodyPart();
                mbp1.setText(msgText1 + "\n");

                MimeBodyPart mbp2 = new MimeBodyPart();
                // attach the file to the message
                FileDataSource fds = new FileDataSource(pathName + filename);
                mbp2.setDataHandler(new DataHandler(fds));
                // Only the file's own name, without directories, is shown as the attachment name.
                mbp2.setFileName(fds.getName());

                // create the Multipart and its parts to it
                Multipart mp = new MimeMultipart();
                mp.addBodyPart(mbp1);
                mp.addBodyPart(mbp2);

                // add the Multipart to the message
                msg.setContent(mp);
            } else {
                if (debugNow) System.out.println("Sending link...");
                //Send file as  link ...
                String sub = msg.getSubject();
                StringBuffer sb = new StringBuffer();
                sb.append("<HTML>\n");
                sb.append("<HEAD>\n");
                sb.append("<TITLE>\n");
                sb.append(sub);
                sb.append("\n</TITLE>\n");
                sb.append("</HEAD>\n");
                sb.append("<BODY>\n");
                sb.append("<H1>");
                sb.append(subject);
                sb.append("</H1>\n");

                if (debugNow) System.out.println("setting text msgText1=" + msgText1);
                sb.append("<p>");
                sb.append(msgText1);
                try {
                    // filename is resolved relative to url: a base ending in .../app/run.jsp with
                    // filename schedules/R7.pdf gives .../app/schedules/R7.pdf.
                    URL u = new URL(new URL(url),filename);
                    sb.append("\n<p><a href=\"");
                    sb.append(u.toString());
                    if (debugNow) System.out.println("URL="+u.toString());
                    sb.append("\">");
                } catch (Exception e) {
                    sb.append("<p>Encountered error in link");
                    sb.append(e.toString());
                }


                // The relative file name is the visible link text.
                sb.append(filename);
                sb.append("</a>\n</BODY>\n");
                sb.append("</HTML>\n");
                if (debugNow) System.out.println("formatting done");
                // The HTML page becomes the whole message body, with no attachment.
                msg.setDataHandler(new DataHandler(new ByteArrayDataSource(sb.toString(), "text/html" )));
            }
            // set the Date: header
            msg.setSentDate(new Date());

            //finish message before sending it
            msg.saveChanges();

            // Connecting explicitly with username and password authenticates to host; the message
            // goes to every recipient set above.
            Transport transport = session.getTransport("smtp");
            transport.connect(host, username, password);
            transport.sendMessage(msg, msg.getAllRecipients());
            transport.close();
            if (debugNow) System.out.println("Sent link");

        } catch (MessagingException mex) {
            // Address or transport failures print the exception and any chained cause, then
            // surface as RuntimeException, which the callers' catch blocks log.
            mex.printStackTrace();
            Exception ex = null;
            if ( (ex = mex.getNextException()) != null) {
                ex.printStackTrace();
            }
            throw new RuntimeException(mex);
        } catch (java.io.IOException ioe) {
            // javax.mail's ByteArrayDataSource reads the text through a stream
            ioe.printStackTrace();
            throw new RuntimeException(ioe);
        }


    }
    /**
     * Builds the report for rptid from the query string Qry, writes it into the schedules folder
     * under pth, sets reportCount and returns the file's path relative to pth; e.g. rptid 7 with a
     * FOP style whose extension is ".pdf" writes schedules/R7.fop, renders and returns
     * schedules/R7.pdf and deletes the .fop file.
     */
    private String createReport(String Qry, String datasrc,
    String rptid, String fname, String pth, int RptStyle) {

        DateFormat datePart = DateFormat.getDateInstance(DateFormat.SHORT);
        SimpleDateFormat timePart = new SimpleDateFormat("HH:mm:ss");

        Writer out = null;
        // The stored query string is parsed and RunDate and RunTime are added, so the report can
        // show when it was built.
        avUrlQryString a = new avUrlQryString(Qry);
        Date runDate = new Date();
        a.putField("RunDate", datePart.format(runDate));
        a.putField("RunTime", timePart.format(runDate));

        String ReportType = Integer.toString(RptStyle);
        ifReport rpt = null;
        boolean ErrorHappened = false;
        String ErrLine = "";
        String filename = null;
        try {
            // create a ref to ifReport object and type base on rpt style
            rpt = ReportFactory.getReport(RptStyle,a.prop,datasrc,rptid);

            rpt.setSaveReport(true);
            rpt.setRptStyle(RptStyle);
            // Get running advices for this report style
            int timeout = ReportFactory.getMaxTime(ReportType);
            // -1 marks a style with no maximum time configured.
            if (timeout != -1) rpt.setMaxTime(timeout);
            String ParamFile = ReportFactory.getParamFileName(ReportType);
            if (ParamFile != null) rpt.setParamFileName(ParamFile);
            rpt.setPrintLabel(ReportFactory.getPrintLabel(ReportType));
            rpt.setHeadersWithLevelBreaks(ReportFactory.getHeadersWithLevelBreaks(ReportType));
            rpt.start(pth);
            System.out.println("timeout="+timeout+";ParamFile="+ParamFile);
            // get report file extension and whether it goes through FOP
            String ext = ReportFactory.getFileExtension(ReportType);
            boolean useFop = ReportFactory.useFop(ReportType);


            // practically no timeout
            rpt.setTimeout(9999999);


            // Decide what filename should be used
            if (useFop)
                filename = "schedules/R"+rptid+".fop";
            else
                filename = "schedules/R"+rptid+ext;


            // The schedules folder must already exist under pth, since FileOutputStream does not
            // create directories.
            out = new BufferedWriter(new OutputStreamWriter(
            new FileOutputStream (pth + filename)) );

            rpt.setWriter( out );
            rpt.setUseExternalStream(useFop);

            rpt.reportHeaders();
            rpt.buildQuery("");

            // The count kept here is what send checks before mailing.
            reportCount = rpt.executeQuery();



            // Closing flushes the buffered writer, which must happen before FOP reads the file.
            out.close();

            if (useFop)
                return processFopDriver (pth, filename, "schedules/R" + rptid + ext);
            else
                return filename;

        } catch (Exception e) {
            System.out.println("Reporting Error--"+e);
            // Any failure is rethrown unchecked; the caller's per-schedule catch logs it and skips
            // mailing.
            throw new RuntimeException(e);
        }
    }

    /**
    *This is the main method that is called when sendfile is called from a commandline.
    *<li> First it checks if every required parameter is supplied.
    *<li> then it instantiates the sendfile class
    *<li> depending whether a schedule name is supplied or not, it either runs
    *that schedule directly via runReport or starts the scanning thread.
    */
    public static void main (String argv[]) {
        // Six positional arguments are required: path, dbname, from, mailhost, username and
        // password.
        if (argv.length < 6) {
            printUsage();
            return;
        }

        sendfile s = new sendfile (argv);
        // the report styles' classes, formatters and file types, as Housekeeper loads them in the server
        ReportFactory.loadProps(s.path, "ReportClasses.prop");

        // Without a schedule name the polling thread starts and keeps the JVM alive; with one,
        // that schedule runs once and main returns.
        if (s.FileName == null)
        s.start();
        else
        try {
            s.runReport(s.FileName);
        } catch (RrException e) {
            System.out.println("Error in running report--" + e);
        }


        // In thread mode this prints right after start, while the thread keeps running.
        if (s.debugNow) System.out.println("leaving main loop");

    }


}
