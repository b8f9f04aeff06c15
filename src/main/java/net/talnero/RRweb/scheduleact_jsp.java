/*
 * Handles a posted schedule form by writing a row in the schedulr table and then redirecting the
 * browser. _jspService runs an avStartApp tag, reads and normalises the request parameters, and
 * checks that a description was given, emitting an error page and calling abortTag if not. A
 * scheduleid of "0" creates a schedule: the highest existing id is queried and one more is
 * inserted. Any other id updates that row instead. Each SQL statement is the body text of an avSQL
 * tag, whose result is read back from the page attribute named after the tag, and the session
 * attribute "datasrc" picks the database for every tag.
 */
package net.talnero.RRweb;

import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class scheduleact_jsp extends HttpJspBase
    implements JspSourceDependent {


    /**
     * Builds the text used for a date-time column value: the date and time, each wrapped in
     * dataString and separated by one space, set between the literal markers "<@=DatePrefix=@>"
     * and "<@=DatePostfix=@>". A trailing space follows the closing marker. The result is printed
     * unquoted into the SQL, unlike the quoted text fields.
     */
    private String makeDate(String date, String time) {
	StringBuffer retval = new StringBuffer();
	retval.append("<@=DatePrefix=@>");
	retval.append(new dataString(date));
	retval.append(" ");
	retval.append(new dataString(time));
	retval.append("<@=DatePostfix=@> ");
	return retval.toString();
    }

    /**
     * Returned by getDependants. It is never assigned in this class, so the list stays null.
     */
    private static java.util.List _jspx_dependants;

    public Object getDependants() {
        return _jspx_dependants;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

        // The writer and page context start as null so the catch and finally blocks can tell how
        // far setup got before a failure.
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // Asks for a session-enabled page context with an 8192-character buffer and
            // auto-flush. Because of the buffer, the redirects further down can still change the
            // response after body text has been written.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // Runs the avStartApp tag with the title "Schedule" and the session's data source. If
            // its end tag returns SKIP_PAGE, the rest of the request is abandoned before any
            // parameter is read.
            net.talnero.RRSupport.avStartApp _jspx_th_av_startApp_0_reused = new net.talnero.RRSupport.avStartApp();
            _jspx_th_av_startApp_0_reused.setPageContext(_jspx_page_context);
            _jspx_th_av_startApp_0_reused.setParent(null);
            _jspx_th_av_startApp_0_reused.setTitle("Schedule");
            _jspx_th_av_startApp_0_reused.setSource((String)session.getAttribute("datasrc"));
            int _jspx_eval_av_startApp_0_reused = _jspx_th_av_startApp_0_reused.doStartTag();
            if (_jspx_th_av_startApp_0_reused.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
              _jspx_th_av_startApp_0_reused.release();
              return;
            }
            _jspx_th_av_startApp_0_reused.release();
            out.write('\r');
            out.write('\n');
            out.write('\r');
            out.write('\n');

String datasrc= (String)session.getAttribute("datasrc");

	// Request Parameters
	String rptid, scheduleid, flag;

	// Parsing and reprinting normalises the ids: for example "007" becomes "7". A missing or
	// non-numeric value throws NumberFormatException, which the catch block passes to
	// handlePageException before any SQL runs.
	rptid  = Integer.toString(Integer.parseInt(request.getParameter("rptid")));
	scheduleid= Integer.toString(Integer.parseInt(request.getParameter("scheduleid")));
	// Read only when choosing the redirect after a new schedule is saved.
	flag= request.getParameter("flag");
	dataString scheduleurl = new dataString(request.getParameter("url"));
	dataString emailaddress  = new dataString(request.getParameter("emailaddress"));
	dataString emailsubject  = new dataString(request.getParameter("emailsubject"));
	dataString emailcontent  = new dataString(request.getParameter("emailcontent"));
	dataString schdesc  = new dataString(request.getParameter("schdesc"));
	// The start and end values are built once and reused in both SQL branches.
	String startAt = makeDate(request.getParameter("startdate"),request.getParameter("starttime"));
	String endAt = makeDate(request.getParameter("enddate"),request.getParameter("starttime"));

	String elinkyn ;

	// Only the presence of the parameter matters, as with a checkbox: any submitted value gives
	// "1", and absence gives "0".
	if (request.getParameter("elinkyn") == null) {
		elinkyn = "0";
	} else {
	  	elinkyn = "1";
	}
		


	// A blank description writes an error page with a back link. If abortTag reports SKIP_PAGE,
	// the method returns before the database is touched. Otherwise execution continues past the
	// message.
	if ((schdesc == null) || (schdesc.equals(""))) {

            out.write("\r\n\t");
            out.flush();
            JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
            out.write("\r\n\t");
            out.flush();
            JspRuntimeLibrary.include(request, response, "browser.jsp", out, true);
            out.write("\r\n\t<font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\t<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\t<H2>Error In Input</h2>\r\n\t<p>The scedule has not been updated due to the following reason(s):\r\n\t<p><li>The <b>Description</b> field is required to be filled. Please go back and fill up the\r\n\tdescription.</li>\r\n\t<p><a href=\"javascript:history.back();\"><img src=\"images/back.gif\" border=\"0\" alt=\"\"></a>\r\n\t");
	if (abortTag( _jspx_page_context)) return;
            out.write("\r\n");
	}
 
	// "0" marks a schedule not yet stored. Any other id is treated as an existing row to update.
	if (scheduleid.equals("0")) {
     
            out.write("\r\n\t");
 net.talnero.RRSupport.avSQL _jspx_th_av_SQL_0 = new net.talnero.RRSupport.avSQL();
 _jspx_th_av_SQL_0.setPageContext(_jspx_page_context);
 _jspx_th_av_SQL_0.setParent(null);
 _jspx_th_av_SQL_0.setName("findmax");
 _jspx_th_av_SQL_0.setDbsource(datasrc);
 int _jspx_eval_av_SQL_0 = _jspx_th_av_SQL_0.doStartTag();
 // Standard tag body protocol: unless the tag skips or includes its body directly, output is
 // redirected into a pushed BodyContent. This lets the tag read the SQL text written inside the
 // loop. popBody afterwards is required so that later writes go to the page writer again.
 if (_jspx_eval_av_SQL_0 != Tag.SKIP_BODY) {
   if (_jspx_eval_av_SQL_0 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.pushBody();
     _jspx_th_av_SQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
     _jspx_th_av_SQL_0.doInitBody();
   }
   do {
     out.write("\r\n\t\t\tselect max(scheduleid) as nscheduleid from schedulr \r\n    ");
     int evalDoAfterBody = _jspx_th_av_SQL_0.doAfterBody();
     if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
       break;
   } while (true);
   if (_jspx_eval_av_SQL_0 != Tag.EVAL_BODY_INCLUDE)
     out = _jspx_page_context.popBody();
 }
 if (_jspx_th_av_SQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   _jspx_th_av_SQL_0.release();
   return;
 }
 _jspx_th_av_SQL_0.release();
 tagResults findmax=null;
 // avSQL was given the name "findmax", and its result is looked up under that same page attribute
 // name.
 findmax = (tagResults) _jspx_page_context.findAttribute("findmax");
            out.write("\r\n\t \r\n\t");
 
		int curscheduleid;
		// An empty max means the table has no rows yet, so numbering starts at 1. Otherwise the
		// next id is max plus one: for example, a max of 41 gives 42.
		if (findmax.Field("nscheduleid").equals("")) 
			curscheduleid=1;
		else
			curscheduleid=Integer.parseInt(findmax.Field("nscheduleid"))+1;
		
		// Generate unique filename
		dataString schedulename = new dataString(request.getParameter("schedulename")+Integer.toString(curscheduleid));

		dataString urlfile = new dataString(request.getParameter("schedulename")+Integer.toString(curscheduleid)+".html");

            out.write("\r\n\t");
 net.talnero.RRSupport.avSQL _jspx_th_av_SQL_1 = new net.talnero.RRSupport.avSQL();
 _jspx_th_av_SQL_1.setPageContext(_jspx_page_context);
 _jspx_th_av_SQL_1.setParent(null);
 _jspx_th_av_SQL_1.setName("fileADD1");
 _jspx_th_av_SQL_1.setDbsource(datasrc);
 int _jspx_eval_av_SQL_1 = _jspx_th_av_SQL_1.doStartTag();
 if (_jspx_eval_av_SQL_1 != Tag.SKIP_BODY) {
   if (_jspx_eval_av_SQL_1 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.pushBody();
     _jspx_th_av_SQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
     _jspx_th_av_SQL_1.doInitBody();
   }
   do {
     // The column list and the printed values below must stay in the same order. startAt fills
     // both startdate and starttime, and scheduleurl fills both url and jspurl.
     out.write("\r\n\t\tINSERT INTO schedulr (\r\n\t\t\t\tscheduleid, \r\n\t\t\t\treportid, \r\n\t\t\t\tschedulename, \r\n\t\t\t\turl, startdate, \r\n\t\t\t\tstarttime, \r\n\t\t\t\tschinterval, \r\n\t\t\t\tschoutfile, \r\n\t\t\t\tenddate, \r\n\t\t\t\temailaddress, \r\n\t\t\t\tesubject, \r\n\t\t\t\temailcontent, \r\n\t\t\t\tSendreportaslink, \r\n\t\t\t\tscheduledesc, \r\n\t\t\t\tjspurl, \r\n\t\t\t\tjspqstring,fromemail)\t\r\n\t    VALUES(\t\r\n\t\t\t\t");
     out.print(curscheduleid);
     out.write(", \r\n\t\t\t\t");
     out.print(rptid);
     out.write(", \r\n\t\t\t\t'");
     out.print(schedulename);
     out.write("',\r\n\t\t\t\t'");
     out.print(scheduleurl);
     out.write("', \r\n\t\t\t\t");
     out.print(startAt);
     out.write(",\r\n\t\t\t\t");
     out.print(startAt);
     out.write(",\r\n\t\t\t\t'");
     out.print(new dataString(request.getParameter("interval")));
     out.write("',\r\n\t\t\t\t'");
     out.print(urlfile);
     out.write("',\r\n\t\t\t\t");
     out.print(endAt);
     out.write(", \r\n\t\t\t\t'");
     out.print(emailaddress);
     out.write("', \r\n\t\t\t\t'");
     out.print(emailsubject);
     out.write("', \r\n\t\t\t\t'");
     out.print(emailcontent);
     out.write("', \r\n\t\t\t\t");
     out.print(elinkyn);
     out.write(", \r\n\t\t\t\t'");
     out.print(schdesc);
     out.write("',\r\n\t\t\t\t'");
     out.print(scheduleurl);
     out.write("',\r\n\t\t\t\t'");
     out.print(new dataString(request.getParameter("schqstring")));
     out.write("', \r\n\t\t\t\t'");
     out.print(new dataString(request.getParameter("fromemailaddress")));
     out.write("')\r\n\t");
     int evalDoAfterBody = _jspx_th_av_SQL_1.doAfterBody();
     if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
       break;
   } while (true);
   if (_jspx_eval_av_SQL_1 != Tag.EVAL_BODY_INCLUDE)
     out = _jspx_page_context.popBody();
 }
 if (_jspx_th_av_SQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   _jspx_th_av_SQL_1.release();
   return;
 }
 _jspx_th_av_SQL_1.release();
 tagResults fileADD1=null;
 fileADD1 = (tagResults) _jspx_page_context.findAttribute("fileADD1");
            out.write("\r\n");
 
	// Closes the result of the insert once it has been retrieved from the page context.
	fileADD1.close();
  } else  {
  	
            // The update keeps schedulename unchanged and takes schoutfile from the "file"
            // parameter instead of regenerating it.
            out.write("\r\n\t<!--- Modify a schedule --->\r\n\t");
 net.talnero.RRSupport.avSQL _jspx_th_av_SQL_2 = new net.talnero.RRSupport.avSQL();
 _jspx_th_av_SQL_2.setPageContext(_jspx_page_context);
 _jspx_th_av_SQL_2.setParent(null);
 _jspx_th_av_SQL_2.setName("fileADD");
 _jspx_th_av_SQL_2.setDbsource(datasrc);
 int _jspx_eval_av_SQL_2 = _jspx_th_av_SQL_2.doStartTag();
 if (_jspx_eval_av_SQL_2 != Tag.SKIP_BODY) {
   if (_jspx_eval_av_SQL_2 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.pushBody();
     _jspx_th_av_SQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
     _jspx_th_av_SQL_2.doInitBody();
   }
   do {
     out.write("\r\n       UPDATE schedulr\r\n\t ");
     out.write("  SET \turl= '");
     out.print(scheduleurl);
     out.write("',\r\n\t   \t\tscheduledesc = '");
     out.print(schdesc);
     out.write("',\r\n\t\t\tstartdate= ");
     out.print(startAt);
     out.write(",\r\n\t        starttime= ");
     out.print(startAt);
     out.write(",\r\n\t        schinterval= '");
     out.print(new dataString(request.getParameter("interval")));
     out.write("',\r\n\t        schoutfile= '");
     out.print(new dataString(request.getParameter("file")));
     out.write("',\r\n\t        enddate= ");
     out.print(endAt);
     out.write(",\r\n\t\t\temailaddress = '");
     out.print(emailaddress);
     out.write("',\r\n\t\t\tesubject = '");
     out.print(emailsubject);
     out.write("',\r\n\t\t\temailcontent = '");
     out.print(emailcontent);
     out.write("',\r\n\t\t\tsendreportaslink = ");
     out.print(elinkyn);
     out.write(",\r\n\t\t\tjspurl = '");
     out.print(scheduleurl);
     out.write("',\r\n\t\t\tjspqstring = '");
     out.print(new dataString(request.getParameter("schqstring")));
     out.write("',\r\n\t\t\tfromemail = '");
     out.print(new dataString(request.getParameter("fromemailaddress")));
     // The id was already reduced to a plain integer string by the parse above, so it is printed
     // without quotes.
     out.write("'\r\n\t   WHERE scheduleid = ");
     out.print(scheduleid);
     out.write("\r\n\t");
     int evalDoAfterBody = _jspx_th_av_SQL_2.doAfterBody();
     if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
       break;
   } while (true);
   if (_jspx_eval_av_SQL_2 != Tag.EVAL_BODY_INCLUDE)
     out = _jspx_page_context.popBody();
 }
 if (_jspx_th_av_SQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
   _jspx_th_av_SQL_2.release();
   return;
 }
 _jspx_th_av_SQL_2.release();
 tagResults fileADD=null;
 fileADD = (tagResults) _jspx_page_context.findAttribute("fileADD");
            out.write("\r\n");
 
	String sessionfolder=(String)session.getAttribute("SFolder");
	// Closes the result of the update after retrieval, matching the insert branch.
	fileADD.close();
 } 

	// The first else belongs to the inner if and the second to the outer if. A new schedule
	// redirects to reportlist.jsp when flag is "empty" in any letter case, and to selectrpt.jsp
	// otherwise. An existing schedule returns to schedulelist.jsp with its id URL-encoded.
	if (scheduleid.equals("0")) 
		if (flag.equalsIgnoreCase("empty"))
	  		response.sendRedirect("reportlist.jsp");
		else
	  		response.sendRedirect("selectrpt.jsp");
	else
		response.sendRedirect("schedulelist.jsp?scheduleid=" + UrlEncodeDecode.encode(scheduleid, "UTF-8")); 

            out.write("\r\n\r\n");
	// The avEndApp tag still runs after the redirect has been set, so its end processing happens
	// on every completed request.
	if (endAppTag( _jspx_page_context)) return;
            out.write("\r\n\r\n");
        } catch (Throwable t) {
            // SkipPageException is a deliberate stop and is not reported. For other errors, out is
            // reset to the original page writer, since it may still point at a pushed tag body.
            // The buffered output is then cleared so the error page replaces any partial content.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Releases the page context on every path, including the early returns after
            // SKIP_PAGE.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs an avAbort tag against the current page context. It returns true when the tag's end
     * asks to skip the rest of the page, so the caller must return at once.
     */
    private boolean abortTag( PageContext _jspx_page_context ) throws Throwable {

	PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avAbort _jspx_th_av_abort_0 = new net.talnero.RRSupport.avAbort();
    _jspx_th_av_abort_0.setPageContext(_jspx_page_context);
    _jspx_th_av_abort_0.setParent(null);
    int _jspx_eval_av_abort_0 = _jspx_th_av_abort_0.doStartTag();
    if (_jspx_th_av_abort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_av_abort_0.release();
      return true;
    }
    _jspx_th_av_abort_0.release();
    return false;
  }

    /**
     * Runs the closing avEndApp tag. It returns true when its end tag asks to skip the rest of the
     * page, so the caller stops before writing the final line breaks.
     */
    private boolean endAppTag( PageContext _jspx_page_context ) throws Throwable {

	PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avEndApp _jspx_th_av_endApp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_av_endApp_0.setPageContext(_jspx_page_context);
    _jspx_th_av_endApp_0.setParent(null);
    int _jspx_eval_av_endApp_0 = _jspx_th_av_endApp_0.doStartTag();
    if (_jspx_th_av_endApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_av_endApp_0.release();
      return true;
    }
    _jspx_th_av_endApp_0.release();
    return false;
  }
}
