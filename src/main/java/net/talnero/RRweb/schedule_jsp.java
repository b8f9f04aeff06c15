/*
 * Renders the form for creating or editing one report schedule. The request runs a start tag,
 * checks the purchaser value held in the session, captures this page's URL and query string, and
 * then looks up the report name for rptid. When scheduleid is "0", the local strings get defaults:
 * a name taken from the report name, a start 15 minutes from now, a daily interval and an end date
 * seven days later. Any other id loads the stored row from schedulr instead. Both paths fill one
 * set of locals, which are written HTML-encoded into a form that posts to scheduleact.jsp, and
 * existing schedules also get a delete form.
 */
package net.talnero.RRweb;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * All per-request state lives in locals of _jspService, so the static dependants list is the
 * class's only field.
 */
public final class schedule_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Never assigned in this class, so it stays null.
   */
  private static List _jspx_dependants;

  /**
   * Returns the dependants list, which is null because nothing here assigns it.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs the whole page in order: page context setup, start tag, access check, query string
   * capture, report-name query, new-or-existing branch, form output, end tag. The catch block
   * sends any Throwable other than SkipPageException to the page context's error handling, and
   * finally releases the page context once the factory was obtained.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
	
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments mean no error page, session required, an 8192-character output buffer, and
      // auto-flush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      {
        // The start tag receives the page title and the session's datasrc; if its doEndTag returns
        // SKIP_PAGE, the tag is released and nothing more is written for this request.
        avStartApp __jspx_th_A_1 = new avStartApp();
        __jspx_th_A_1.setPageContext(_jspx_page_context);
        __jspx_th_A_1.setParent(null);
        __jspx_th_A_1.setTitle("Schedule");
        __jspx_th_A_1.setSource((String ) session.getAttribute("datasrc"));
        __jspx_th_A_1.doStartTag();
        if (__jspx_th_A_1.doEndTag()==Tag.SKIP_PAGE){
          __jspx_th_A_1.release();
          return;
        }
        __jspx_th_A_1.release();
      }
      out.write('\r');
      out.write('\n');
 // The same datasrc value is passed later to both avSQL tags through setDbsource.
 String datasrc = (String ) session.getAttribute("datasrc");
      out.write('\r');
      out.write('\n');
	String rptid = request.getParameter("rptid" );
      out.write('\r');
      out.write('\n');
    // Must be present. It is compared with equals("0") without a null check, so an absent
    // parameter throws in the branch below and the catch block takes over.
    String scheduleid = request.getParameter("scheduleid");
      out.write('\r');
      out.write('\n');
	String flag = request.getParameter("flag");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
  		// Read without a null check, so the session must already hold a purchaser string before
  		// startsWith is called on it.
  		String purchaser =  (String)session.getAttribute("purchaser");
      out.write("\r\n\r\n");
  // Purchaser values beginning with "1111" get the no-access notice and then the abort tag.
  if (purchaser.startsWith("1111")) {
      out.write("\r\n\t<body background=\"\" width=712 height=389 border=0></body>\r\n\t\t\t\t<CENTER>\r\n\t\t\t\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">YOU DO NOT HAVE ACCESS TO SCHEDULER </FONT></B>\r\n\t\t\t\t<BR> I am sorry, but your license does not permit access to <strong>scheduler</strong> module. Please contact sales@vendor.example to purchase the complete software or call 555-010-0000. <P>\r\nThank you.\r\n\t\t\t\t<br>\r\n\t\t\t\t");
       // The page stops only when the abort tag's doEndTag returns SKIP_PAGE; if it does not,
       // rendering continues with the rest of the page.
       if (this.handleAbort(_jspx_page_context))
          return;
      out.write('\r');
      out.write('\n');
  } 
      out.write('\r');
      out.write('\n');
 String msg ="";
			// Rebuild the query string from all request parameters
          Enumeration e = request.getParameterNames();
          // Builds name=value pairs joined by '&', with each value passed through
          // UrlEncodeDecode.encode. getParameter yields only the first value of a repeated name,
          // and the pair order follows getParameterNames.
          while (e.hasMoreElements()) {
          String formelem = (String) e.nextElement();
          String formelemVal = request.getParameter(formelem);
		  // The first pair gets no leading '&'. For parameters rptid and flag the result is
		  // rptid=<encoded>&flag=<encoded>.
		  if (msg.equals(""))
               msg = formelem+"="+UrlEncodeDecode.encode(formelemVal ,"UTF-8");
		  else
               msg = msg+"&"+formelem+"="+UrlEncodeDecode.encode(formelemVal ,"UTF-8");
		  }
		  // Used as the stored query string for a new schedule. The modify branch replaces it with
		  // the saved jspqstring column.
		  String jspqstring = msg;
	      String url = request.getRequestURI();
		  // Puts together scheme, server name and port in front of the request URI, so jspurl is
		  // an absolute URL back to this page that always starts with http.
		  String header = "http://" + request.getServerName() + ":" + request.getServerPort();
          String jspurl = header + url;

		  // Empty defaults keep every form field blank unless one of the two branches below sets
		  // it.
		  String schdesc = "";
	      String schname = "";
		  String scheduleurl = jspurl;
		  String schurl = "";
		  String stdate = "";
		  String sttime = "";
		  String schinterval = "";
		  String schfile = "";
		  String schpath = "";
		  String eddate = "";
		  String edtime = "";
		  String eaddress = "";
		  String esubject = "";
		  String econtent = "";
		  String elinkyn = "";
		  String efromaddress = ""; 

      out.write('\r');
      out.write('\n');

    // Runs in both modes, because the modify heading also shows the report name. rptid reaches the
    // SQL text only through sqlId.
    avSQL __jspx_th_A_2 = new avSQL();
    __jspx_th_A_2.setPageContext(_jspx_page_context);
    __jspx_th_A_2.setParent(null);
    __jspx_th_A_2.setName("GetReportName");
    __jspx_th_A_2.setDbsource( datasrc );
    int __jspx_eval_A_2 = __jspx_th_A_2.doStartTag();
    // When doStartTag asks for a buffered body, the SELECT text goes into a pushed BodyContent
    // that is handed to the tag before doInitBody.
    if (__jspx_eval_A_2 != Tag.SKIP_BODY) {
      if (__jspx_eval_A_2 != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        __jspx_th_A_2.setBodyContent((BodyContent) out);
        __jspx_th_A_2.doInitBody();
      }
      // Writes the body again each time doAfterBody returns EVAL_BODY_AGAIN, and stops on any
      // other value.
      do {
        out.write("\r\n\tSELECT rptname from rpttbl where rptid = ");
        out.print( sqlId(rptid) );
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = __jspx_th_A_2.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // popBody restores the page writer, so the form HTML that follows is not written into the
      // tag's body.
      if (__jspx_eval_A_2 != Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // A SKIP_PAGE from doEndTag ends the request after the tag is released.
    if (__jspx_th_A_2.doEndTag() == Tag.SKIP_PAGE){
      __jspx_th_A_2.release();
      return;
    }
    __jspx_th_A_2.release();
     tagResults GetReportName = null;
      // The result is looked up in all scopes under the same name given to setName, so the two
      // strings must match.
      GetReportName = (tagResults) _jspx_page_context.findAttribute("GetReportName");
      out.write('\r');
      out.write('\n');
      // Flushing first keeps the HTML written so far ahead of the included reporttitle.jsp output.
      out.flush();
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");

  // "0" marks a new schedule; any other id is treated as an existing row to edit.
  if(scheduleid.equals("0")) {
	// Trimmed and cut to 20 characters, then every space is removed. For example, "Monthly Sales
	// Report Summary" becomes "Monthly Sales Report" and then "MonthlySalesReport".
	schname = GetReportName.Field("rptname").trim();
	if (schname.length() > 20) 
		schname = schname.substring(0, 20);
	// remove blanks
	int strindex = schname.indexOf( " " );
	// The trim means index 0 is never a space here, so the > 0 test still reaches every space in
	// the name.
	while( strindex > 0) {
		schname = schname.substring(0,strindex) + schname.substring(strindex+1);
		strindex = schname.indexOf( " " );
	}
		
	// A new schedule points at this page's own absolute URL.
	schurl = scheduleurl;

	Date now = new Date();
	// the date inputs take yyyy-mm-dd
	DateFormat datePart = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat timePart = new SimpleDateFormat ("HH:mm:ss");
	stdate = datePart.format(now);
	// 15 * 60000 = 900000 ms, so the default start time is a quarter hour after the request,
	// formatted as HH:mm:ss.
	Date later = new Date(now.getTime() + 15*60000); // Add 15 minutes
	sttime = timePart.format(later);
	// The default interval, 86400, is the same per-day seconds figure used for the end date below.
	schinterval = "86400";
	// 86400 * 1000 * 7 = 604800000 ms, which is seven days and still fits in an int before it is
	// added to the long time value.
	Date endlaterdate = new Date(now.getTime() + (86400 * 1000 * 7));
	eddate = datePart.format(endlaterdate);
      out.write("\r\n\t<center><strong>\r\n\t<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\tSchedule for Report: ");
      out.print( html(GetReportName.Field("rptname")) );
      out.write("</font></strong>\r\n\t</center>\r\n");
 } else {
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Loads the stored schedule row with the same body and lookup steps as the report-name
      // query. scheduleid is passed through sqlId.
      avSQL __jspx_th_A_6 = new avSQL();
      __jspx_th_A_6.setPageContext(_jspx_page_context);
      __jspx_th_A_6.setParent(null);
      __jspx_th_A_6.setName("GetSchedule");
      __jspx_th_A_6.setDbsource( datasrc );
      int __jspx_eval_A_6 = __jspx_th_A_6.doStartTag();
      if (__jspx_eval_A_6 != Tag.SKIP_BODY) {
        if (__jspx_eval_A_6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jspx_th_A_6.setBodyContent((BodyContent) out);
          __jspx_th_A_6.doInitBody();
        }
        do {
          out.write("\r\n\t   \tSELECT schedulename, reportid, url,startdate,starttime,schinterval,schoutfile,filepath,enddate, emailaddress, esubject, emailcontent, sendreportaslink, scheduledesc, fromemail, jspurl, jspqstring\r\n\t\tFROM schedulr\r\n\t\tWHERE  scheduleid= ");
          out.print( sqlId(scheduleid) );
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = __jspx_th_A_6.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (__jspx_eval_A_6 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jspx_th_A_6.doEndTag() == Tag.SKIP_PAGE){
        __jspx_th_A_6.release();
        return;
      }
      __jspx_th_A_6.release();
      tagResults GetSchedule = null;
      GetSchedule = (tagResults) _jspx_page_context.findAttribute("GetSchedule");
      out.write("\r\n\t<P><font face=\"verdana\" size=\"1\" color=\"black\" helvetica=\"YES\" arial=\"YES\">\r\n\t<br></font>&nbsp;</P>\r\n  ");
 
	// Each column overwrites the matching default, so every form field below shows the saved
	// values.
	schdesc = GetSchedule.Field("scheduledesc");
 	schname = GetSchedule.Field("schedulename");
	schurl = GetSchedule.Field("jspurl");
	jspqstring = GetSchedule.Field("jspqstring");
	// Dates and the start time are asked for in the tagResults formats named by these constants,
	// so they fit the date and time inputs.
	stdate = GetSchedule.Field("startdate",tagResults.YYYY_MM_DD);
	sttime = GetSchedule.Field("starttime", tagResults.TIME_PART);
 	schinterval = GetSchedule.Field("schinterval");
	schfile = GetSchedule.Field("schoutfile");
	schpath = GetSchedule.Field("filepath");
	eddate = GetSchedule.Field("enddate",tagResults.YYYY_MM_DD);
 	eaddress = GetSchedule.Field("emailaddress");
 	efromaddress = GetSchedule.Field("fromemail");
 	esubject = GetSchedule.Field("esubject");
 	econtent = GetSchedule.Field("emailcontent");
 	elinkyn = GetSchedule.Field("sendreportaslink");

   
      out.write("\r\n\t  <center><strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\tModify Schedule for report: ");
      // GetReportName comes from the first query, which runs in both branches.
      out.print( html(GetReportName.Field("rptname")) );
      out.write("\r\n\t</font></center></strong>\r\n");
 } 
      out.write('\r');
      out.write('\n');
      // Flushes pending output before the form HTML and the select-list include that follows.
      out.flush();
      // scheduleid, rptid and flag travel back in the action's query string, HTML-encoded. An
      // absent flag prints as the text "null" because of html.
      out.write("\r\n<font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n<p>This screen accepts key information about the Schedule. Enter the information in the fields given below, \r\nthen press the <b>Modify</b> or <b>Save</b> Button. The system will then save all this information and schedule a report.\r\n\r\n<form action=\"scheduleact.jsp?scheduleid=");
      out.print( html(scheduleid) );
      out.write("&rptid=");
      out.print( html(rptid) );
      out.write("&flag=");
      out.print( html(flag) );
      out.write("\" method=\"post\">  \r\n<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\">\r\n \t<tr>\r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Description&#58</font></strong><br>\r\n\t\t</td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\t\r\n\t\t<input type=\"text\" name=\"schdesc\" value='");
      out.print( html(schdesc) );
      out.write("' size=\"20\" maxlength=\"100\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;\" required=\"Yes\">\r\n\t\t</td>\r\n\t</tr>\r\n\t<tr><td></td><td align=\"left\"> <font size=\"1\">\r\n\t[Descriptive comment to be given to this schedule]</font></td></tr>\r\n\r\n\t<tr> \r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Start Date&#58</font></strong><br>\r\n\t\t</td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\t\r\n\t\t<input type=\"date\" name=\"startdate\" value='");
      out.print( html(stdate) );
      out.write("' size=\"10\" maxlength=\"10\" required=\"yes\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; \"> \r\n\t\t<INPUT TYPE=\"hidden\" NAME=\"startdate_required\"  VALUE=\"Start date required.\">\r\n\t\t</td>\r\n\t</tr>\r\n\t\t<tr><td></td><td align=\"left\"> <font size=\"1\">\r\n\t[Date (format - mm/dd/yy) the scheduled report has to be started on.]</font></td></tr>\r\n\r\n\t<tr>\r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Start Time&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\t\r\n\t\t<input type=\"time\" name=\"starttime\" value='");
      out.print( html(sttime) );
      out.write("' size=\"10\" maxlength=\"10\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;\" required=\"Yes\">\r\n\t\t</td>\r\n\t\t<INPUT TYPE=\"hidden\" NAME=\"Starttime_required\"  VALUE=\"Start time required.\">\r\n\t</tr>\r\n\t\t\t<tr><td></td><td align=\"left\"> <font size=\"1\">\r\n\t[Time (hh:mm) at which the scheduled report has to be started.]</font></td></tr>\r\n\t\r\n\t<tr>\r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Interval&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\">\r\n\t\t");
      out.flush();
      String __jspx_tag = "reportselectlist.jsp";
      // '?' is chosen because the fixed name holds no '?'. The select list receives
      // selectid=interval and value set to the current schinterval, both URL-encoded with the
      // request's character encoding.
      JspRuntimeLibrary.include(request, response, __jspx_tag + ( (__jspx_tag.indexOf('?')>0)? '&' : '?' )
          + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding()) + "="
          + JspRuntimeLibrary.URLEncode("interval", request.getCharacterEncoding()) + "&"
          + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding()) + "="
          + JspRuntimeLibrary.URLEncode(String.valueOf(schinterval), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t\t</td>\r\n\t\t<INPUT TYPE=\"hidden\" NAME=\"Interval_required\"  VALUE=\"Interval required.\">\r\n\t</tr>\r\n\t\t\t\t<tr><td></td><td align=\"left\"> <font size=\"1\">\r\n\t[How often the report needs to be run.]</font></td></tr>\r\n\t<tr>\t    \r\n\t    <td width=\"33%\" align=\"right\">\r\n\t\t<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">End Date&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\r\n\t\t<input type=\"date\" name=\"enddate\" value='");
      out.print( html(eddate) );
      out.write("' size=\"10\" maxlength=\"10\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; \"> \r\n\t\t</td>\r\n\t</tr> \r\n\t\t<tr><td></td><td align=\"left\"> <font size=\"1\">\r\n\t[Date (format - mm/dd/yy) the scheduled report has to be ended on.]</font></td></tr>\r\n\r\n\t<tr>\t    \r\n\t    <td width=\"33%\" align=\"right\">\r\n\t\t<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">From Email Address(es)&#58</font></strong><br>\r\n\t    </td>\r\n\t    <cfoutput>\r\n\t\t<td width=\"66%\" align=\"left\">\t\r\n\t\t<input type=\"Text\" name=\"fromemailaddress\" value='");
      out.print( html(efromaddress) );
      out.write("' size=\"30\" maxlength=\"50\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; \"> \r\n\t\t</td>\r\n\t</tr> \r\n\t\t<tr><td></td><td align=\"left\"> <font size=\"1\">\r\n\t[Your email address if you want have the report sent to you as an email.]</font></td></tr>\r\n\t\r\n\r\n\t<tr>\t    \r\n\t    <td width=\"33%\" align=\"right\">\r\n\t\t<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Email Address(es)&#58</font></strong><br>\r\n\t    </td>\r\n\t    <cfoutput>\r\n\t\t<td width=\"66%\" align=\"left\">\t\r\n\t\t<input type=\"Text\" name=\"emailaddress\" value='");
      out.print( html(eaddress) );
      out.write("' size=\"50\" maxlength=\"100\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; \"> \r\n\t\t</td>\r\n\t</tr> \r\n\t\t<tr><td></td><td align=\"left\"> <font size=\"1\">\r\n\t[Email addresses if you want have the report sent to you as an email. Enter the multiple addresses seperated by commas (,)]</font></td></tr>\r\n\r\n\r\n\r\n\t<tr>\t    \r\n\t    <td width=\"33%\" align=\"right\">\r\n\t\t<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Email Subject&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\r\n\t\t<input type=\"Text\" name=\"emailsubject\" value='");
      out.print( html(esubject));
      out.write("' size=\"30\" maxlength=\"100\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; \"> \r\n\t\t</td>\r\n\t</tr> \r\n\t\t<tr><td></td><td align=\"left\"> <font size=\"1\">\r\n\t[Subject for the email (leave blank if report is not to be sent as an email).]</font></td></tr>\r\n\r\n\r\n\r\n\t<tr>\t    \r\n\t    <td width=\"33%\" align=\"right\">\r\n\t\t<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Email Message&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\r\n\t\t<textarea cols=51 rows=3 name=\"emailcontent\" wrap=\"virtual\" style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue; text-transform:; background-color: ;\">");
      out.print( html(econtent));
      out.write("</textarea>\r\n\t\t</td>\r\n\t</tr> \r\n\t\t<tr><td></td><td align=\"left\"> <font size=\"1\">\r\n\t[Message for the email (leave blank if report is not to be sent as an email).]</font></td></tr>\r\n\r\n\t\t  <tr> \r\n\t\t    <td width=\"33%\" align=\"right\">\r\n\t\t<strong><font face=\"verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Show link to report&#58</font></strong><br>\r\n</td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\r\n\t\t");
      // The box is pre-checked only when the stored value is exactly "1"; a new schedule's empty
      // string leaves it unchecked.
      if (elinkyn.equals("1")) {
      out.write("\r\n\t\t\t<INPUT type=\"Checkbox\" name=\"elinkyn\" checked  value=1>\r\n\t\t");
      } else {
      out.write("\r\n\t\t\t<INPUT type=\"Checkbox\" name=\"elinkyn\" value=1></font>\r\n\t\t");
      }
      // Values the user does not edit (output file, path, name, URL, query string) are carried to
      // scheduleact.jsp as hidden fields.
      out.write("\r\n\t\t</td>\r\n\t\t\r\n\t\t</tr>\r\n\t\t<tr> <td></td>\r\n\t\t <td align=\"left\">\r\n\t\t <font size=\"1\">[Check this box only if you want the email to have only the link to report]</font></td></tr>\r\n\r\n</table>\r\n\t<INPUT TYPE=\"hidden\" NAME=\"file\"  VALUE='");
      out.print( html(schfile) );
      out.write("'>\r\n\t<INPUT TYPE=\"hidden\" NAME=\"path\"  VALUE='");
      out.print( html(schpath) );
      out.write("'>\r\n\t<input type=\"hidden\" name=\"schedulename\" value='");
      out.print( html(schname) );
      out.write("'> \r\n\t<INPUT TYPE=\"hidden\" NAME=\"url\"  VALUE='");
      out.print( html(schurl) );
      out.write("'> \r\n\t<INPUT TYPE=\"hidden\" NAME=\"schqstring\"  VALUE='");
      out.print( html(jspqstring) );
      out.write("'> \r\n<table align=\"center\">\r\n\t<tr>\r\n\t<td>\r\n\t");
      // The save or modify link submits document.forms[0]. That is the form above, because it is
      // closed before any delete form opens.
      if( scheduleid.equals("0")) {
      out.write("\r\n\t\t\t<a Href=\"Javascript:document.forms[0].submit()\">\r\n\t\t\t<img src=\"images/savebutton.gif\" border=\"0\"></a>\r\n\t");
      } else {
      out.write("\r\n\t\t\t<a Href=\"Javascript:document.forms[0].submit()\">\r\n\t\t\t<img src=\"images/modifybutton.gif\" border=\"0\"></a>\r\n\t");
      }
      out.write("\r\n</form>\r\n\t\t<td>\r\n\t\t");
      // A delete form exists only for an existing schedule, and its link submits document.forms[1]
      // after a confirm dialog.
      if( scheduleid.equals("0")) {
      out.write("\r\n\t\t");
      } else {
      out.write("\r\n\t\t\t\t<form action=\"scheduledelete.jsp?scheduleid=");
      out.print( html(scheduleid) );
      out.write(" method=\"get\"> \r\n\t\t\t\t<a Href=\"Javascript:document.forms[1].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Schedule?');\">\r\n\t\t\t\t<img src=\"images/deletebutton.gif\" border=\"0\">\r\n\t\t\t\t</a>\r\n\t\t\t\t<input type=\"hidden\" name=\"scheduleid\" value=\"");
      out.print( html(scheduleid) );
      out.write("\">\r\n\t\t\t\t</form> \r\n\t\t");
      }
      out.write("\r\n\t\t </td>\r\n\t</tr>\r\n</table>\r\n");
       // The end tag can end the page with SKIP_PAGE, just as the start and abort tags can.
       if (this.handleEndApp(_jspx_page_context))
          return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other Throwable clears the buffered output,
      // if there is a buffer, before the page context handles the exception.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releasing in finally returns the page context on normal completion, on early returns and
      // on exceptions alike.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Only plain integer ids are written into the SQL text; anything else becomes NULL
  private static String sqlId(String value) {
    // Only an optional minus sign followed by digits passes through. For example, "42" and "-7"
    // return unchanged, while "42 OR 1=1", "" and null all become NULL. Digit strings of any
    // length pass.
    if (value != null && value.matches("-?\\d+"))
      return value;
    return "NULL";
  }

  // Encodes a value for output as HTML text or inside a quoted attribute
  private static String html(String value) {
    // String.valueOf turns null into the four-letter text "null", so absent values render as that
    // text rather than as an empty string.
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Replaces the five characters that end text or quoted attributes. For example, O'Brien & Co
      // becomes O&#39;Brien &amp; Co, which is safe inside the single-quoted value attributes used
      // above.
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Runs the abort tag with no parent and reports true when its doEndTag asks to skip the rest of
   * the page, so the caller can return.
   */
  private boolean handleAbort(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    avAbort __jspx_th_A_abort = new avAbort();
    __jspx_th_A_abort.setPageContext(_jspx_page_context);
    __jspx_th_A_abort.setParent(null);
    __jspx_th_A_abort.doStartTag();
    if (__jspx_th_A_abort.doEndTag() == Tag.SKIP_PAGE) {
      __jspx_th_A_abort.release();
      return true;
    }
    __jspx_th_A_abort.release();
    return false;
  }

  /**
   * Same pattern as handleAbort for the closing tag: true means the caller must stop writing the
   * page.
   */
  private boolean handleEndApp(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    avEndApp __jspx_th_A_endapp = new avEndApp();
    __jspx_th_A_endapp.setPageContext(_jspx_page_context);
    __jspx_th_A_endapp.setParent(null);
    __jspx_th_A_endapp.doStartTag();
    if (__jspx_th_A_endapp.doEndTag() == Tag.SKIP_PAGE) {
      __jspx_th_A_endapp.release();
      return true;
    }
    __jspx_th_A_endapp.release();
    return false;
  }
}
