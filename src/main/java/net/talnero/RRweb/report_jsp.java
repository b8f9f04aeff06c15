/*
 * Handles one report run. It reads the report's stored URL options and style from the session's
 * data source, then merges them with the request's form fields into one query string. It then gets
 * a report object, either reused from the session or made by ReportFactory, and drives it through
 * start, reportHeaders, buildQuery and executeQuery, writing page chrome around it. A stage that
 * throws sets ErrorHappened and ErrLine, prints an error block with the HTML-escaped message and
 * calls an abort-tag helper that ends the page when that tag returns SKIP_PAGE. Between requests
 * the session holds the data source name, extra URL options and any report that still has more
 * data.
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

import net.talnero.RRSupport.ReportFactory;
import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avUrlQryString;
import net.talnero.RRSupport.ifReport;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class report_jsp extends HttpJspBase
    implements JspSourceDependent {


  private static List _jspx_dependants;

  /**
   * Hands the static dependants list to the container through JspSourceDependent.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Request entry point. The response's content type, headers and any redirect are all settled
   * before the report itself writes output.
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
      // Asks for a session and an 8192-byte autoflushing buffer. The content type and
      // Content-Disposition set below only take effect while nothing has been flushed.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


	boolean isMobile = false;
	boolean useHTML = true;
	// Every later query runs against this session-held data source name. Without it the user is
	// sent to reportoption.jsp and nothing else runs.
	String datasrc = (String)session.getAttribute("datasrc");
	String ReportType = request.getParameter("REPORTTYPE");
			
	int requestedStyle=-1;
	if (datasrc == null) {
		response.sendRedirect("reportoption.jsp");
		return;
	}
	
	String TheContentType="";
	String Disp="";
	// Only the presence of "mobile" matters, whatever its value. It switches to WML and skips
	// REPORTTYPE entirely, so requestedStyle stays -1 and the stored style is used.
	if (request.getParameter("mobile") != null) {
		response.setContentType("text/vnd.wap.wml");
		isMobile = true;
	} else {
		// REPORTTYPE is parsed only when it is non-empty and not the literal "null". For example,
		// "3" gives 3, while non-numeric text leaves -1. The raw string still goes to
		// ReportFactory for the content type and disposition.
		if (ReportType != null)
			if (!"".equals(ReportType) && !"null".equals(ReportType))
				try {requestedStyle  = Integer.parseInt(ReportType);} catch (Exception e) {;}
		TheContentType = ReportFactory.getContentType(ReportType);
		if (TheContentType != null)
			response.setContentType(TheContentType);
		Disp = ReportFactory.getContentDisposition(ReportType);
		// A non-empty disposition marks the output as non-HTML. Clearing useHTML suppresses the
		// title and menu chrome at the reportHeaders step.
		if (Disp != null)
			if (!"".equals(Disp)) {
				response.setHeader("Content-Disposition",Disp);
				useHTML = false;
			}
	}
	String rptid = request.getParameter("rptid");
	String flag = request.getParameter("flag");
	boolean inputRequired=false;
	boolean atLeast1Field=false;

	// only a plain number is placed into the SQL text
	String safeRptId = (rptid != null && rptid.matches("-?\\d+")) ? rptid : "null";

      // The avSQL tag runs its body text as SQL against datasrc. It publishes the result under the
      // name "GetReporturlOptions", which findAttribute reads back below, so the two names must
      // match.
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("GetReporturlOptions");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      // Standard tag body cycle. SKIP_BODY writes nothing, EVAL_BODY_INCLUDE writes straight to
      // out, and otherwise the body is buffered into a BodyContent that the tag reads. The loop
      // repeats while doAfterBody returns EVAL_BODY_AGAIN.
      if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          out.write("\r\n\tSELECT urloptions,rptstyle from rpttbl\r\n\tWHERE rptid = ");
          // With rptid "42" this yields "WHERE rptid = 42". Text such as "abc" yields "WHERE rptid
          // = null".
          out.print(safeRptId);
          out.write('\r');
          out.write('\n');
        } while (_jspx_th_RR_query_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from the tag ends the whole request here after releasing the tag.
      if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();

	tagResults  reportUrlOptions = null;
	reportUrlOptions = (tagResults)_jspx_page_context.findAttribute("GetReporturlOptions");
	// The stored style is the default. A parsed REPORTTYPE (requestedStyle other than -1)
	// overrides it.
	int rptstyle = reportUrlOptions.getInt("rptstyle");
	if (requestedStyle != -1)
		rptstyle = requestedStyle;			
	// The default-locale short date and 24-hour time both format the same Date below, so RunDate
	// and RunTime name one instant, e.g. 14:05:09.
	DateFormat datePart = DateFormat.getDateInstance(DateFormat.SHORT);
	SimpleDateFormat timePart = new SimpleDateFormat("HH:mm:ss");

// use the RunDate and RunTime as report parameter inputs
	String run;
	// Only a "flag" equal to "runreport" (ignoring case) gives "runreport". Any other value, or
	// none, gives "empty", which later selects the full title, script and menu chrome.
	if (flag != null && flag.equalsIgnoreCase("runreport")) {
		run = "runreport";
	} else {
		run = "empty";
	}
	StringBuffer msg = new StringBuffer();
	boolean first = true;
	String inputs = null;
	// Builds msg from the form. RunAction and formAction are dropped (case-insensitively),
	// "inputs" is held back to append raw at the end, and empty values are skipped. Values are
	// URL-encoded but names are not. For example, a=1, b="" and c="x y" give "a=1&c=" followed by
	// the encoded "x y".
	for (Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
		String formelem = (String)(e.nextElement());
		String formelemVal = request.getParameter(formelem);
		if (formelem.equalsIgnoreCase("RunAction"))
			continue;
		if (formelem.equalsIgnoreCase("formAction"))
			continue;
		if (formelem.equalsIgnoreCase("inputs")) {
			inputs = formelemVal;
			continue;
		}
		if (formelemVal == null)
			continue;
		if (!formelemVal.equals("")) {
			if (!first)
				msg.append("&");
			first = false;
			msg.append(formelem);
			msg.append("=");			
			msg.append(UrlEncodeDecode.encode(formelemVal,"UTF-8"));
		}
	}
	// "inputs" is appended as given, with "&" only when a field was already written.
	if (inputs != null) {
		if (!first)
			msg.append("&");
		msg.append(inputs);
	}
	// Session and stored options are always prefixed with "&". So msg can begin with "&" when no
	// form field was kept.
	String sessUrlOptions = (String)session.getAttribute("urloptions");
	if (sessUrlOptions != null)
		if (!sessUrlOptions.equals("")) {
			msg.append("&");
			msg.append(sessUrlOptions);
		}
	if (!reportUrlOptions.Field("urloptions").equalsIgnoreCase("")) {
		msg.append("&");
		msg.append(reportUrlOptions.Field("urloptions"));
	}
	// Both columns (rptstyle and urloptions) have been read by this point, so the result set can
	// be closed.
	reportUrlOptions.close();
	// RunDate and RunTime go only into urlQuery, whose properties feed ReportFactory. msg, used by
	// buildQuery and the schedule redirect, does not get them.
	avUrlQryString urlQuery = new avUrlQryString(msg.toString());
	Date runDate = new Date();
	urlQuery.putField("RunDate", datePart.format(runDate));
	urlQuery.putField("RunTime", timePart.format(runDate));
	ServletContext sc = pageContext.getServletContext();
	// The web application's real root path is handed to rpt.start as its base directory.
	String pth = sc.getRealPath("/");
	String [] args = new String[0];
	ifReport rpt = null;
	boolean ErrorHappened = false;
	String ErrLine = "";
	try {
		// Style 7 becomes style 0 whenever a "drilldown" parameter is present.
		if (rptstyle == 7) {   // style 7 suppresses drilldown options
		    if (request.getParameter("drilldown") != null)
			rptstyle = 0;
		}
	    // A session report is kept only while it has more data and its id matches rptid. An
	    // unparsable rptid compares as 0. Otherwise the old report is terminated and removed
	    // before a new one is made from the final style and urlQuery properties.
	    rpt = (ifReport)session.getAttribute("report");
	    if (rpt != null) {
		System.out.println("reusing report object");
		 int iRptId=0;
		 try {iRptId = Integer.parseInt(rptid);} catch (Exception e) {};
	    	 if (!rpt.hasMoreData() || rpt.getReportId() != iRptId) {
		     rpt.TerminateReport();
		     session.removeAttribute("report");
		     rpt = null;
		 }
	    }
	    if (rpt == null)
		rpt = ReportFactory.getReport(rptstyle, urlQuery.prop, datasrc, rptid);
	} catch (Exception e) {
	    ErrorHappened = true;
	    // The exception's string form is escaped so its text cannot form markup in the error page.
	    ErrLine = "<b>Error Dignostics in creating report instance:</b>" + escapeHtml(e);
	} 
      // The error block gets chrome only for non-mobile requests. A run of "empty" gets the title,
      // a form-change script and the Run menu, while "runreport" gets the title alone. The abort
      // tag then decides whether the page stops.
      if (ErrorHappened) {

      if (!isMobile) {
 String CurrentTab = "Run";
      if (run.equalsIgnoreCase("empty")) {
 
      out.write("\r\n\t\t\t");
      out.flush();

      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\t\t\t\r\n\t\t\t<p>\r\n\t\t\t");
      out.flush();

      // "floatwin_pull.jsp" has no '?', so '?' is used, giving "floatwin_pull.jsp?CurrentTab=Run".
      JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + 
        ("floatwin_pull.jsp".indexOf('?')>0? '&': '?') +
        JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+
        "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t\t");
 
      } else {
 
      out.write("\r\n\t\t\t");
      out.flush();

      out.write("\r\n\t\t\t");
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\t\t\t");
      out.write("\r\n\t\t");
 
      }
      }
      out.write("\r\n<h1>Error</h1> \r\n<p>An error occurred while creating the report. This usually happens when the \r\nreport you are trying to run has been deleted. Please go back to the designer\r\nmode or contact your system admin.\r\n<p>");
      out.print(ErrLine);
      out.write('\r');
      out.write('\n');
      // True only when avAbort's doEndTag returned SKIP_PAGE. Returning then still runs the
      // finally block that releases the page context.
      if (_jspx_meth_RR_abort_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');

	}
	try {
		// The report gets the response, root path and writer. Mobile runs are then switched by
		// setMobile(null).
		rpt.start(response, pth, out);
		if (isMobile)
			rpt.setMobile(null);
	} catch (Exception e) {
	    ErrorHappened = true;
	    // Unlike the other stages, this stage escapes only the exception's message, not its full
	    // string form.
	    ErrLine = "<b>Error Dignostics in starting the report:</b>" + escapeHtml(e.getMessage());
	} 
      if (ErrorHappened) {

      if (!isMobile) {
 String CurrentTab = "Run";
      if (run.equalsIgnoreCase("empty")) {
 
      out.write("\r\n\t\t\t");
      out.flush();

      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\t\t\t<p>\r\n\t\t\t");
      out.flush();

      JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + 
        ("floatwin_pull.jsp".indexOf('?')>0? '&': '?') +
        JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+
        "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t\t");
 
      } else {
 
      out.write("\r\n\t\t\t");
      out.flush();

      // At this stage a "runreport" run includes browser.jsp instead of reporttitle.jsp.
      JspRuntimeLibrary.include(request, response, "browser.jsp", out, true);
      out.write("\r\n\t\t");
 
      }
      }
      out.write("\r\n<h1>Error in Input</h1> \r\n<p>You have incorrectly entered an invalid input. Please press the Back button \r\nand renter the corrected input:\r\n<p>");
      out.print(ErrLine);
      out.write("\r\n<p><a href=\"javascript:history.back();\"><img src=\"images/back.gif\" border=\"0\" alt=\"\"></a>\r\n");
      if (_jspx_meth_RR_abort_1(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');

	}

// intercept a submit from schedule mode when editing a new schedule
    String runact = request.getParameter("formaction");
	// A "formaction" of "schedule" hands the merged query string to a new schedule instead of
	// running the report. The report has been started but not queried at this point.
	if (runact != null && runact.equalsIgnoreCase("schedule")) {
		String urlstr = "schedule.jsp?scheduleid=0&jsp=true&" + msg.toString();
		response.sendRedirect(urlstr);
		return;
	}	

	// Headers go out before any chrome. The chrome is written only for HTML, non-mobile output
	// that the report does not redirect itself.
	rpt.reportHeaders();
    if (!isMobile && useHTML && !rpt.RedirectOutput()) {
 String CurrentTab = "Run";
      if (run.equalsIgnoreCase("empty")) { 
 
      // The hidefromprint spans wrap the title and menu, so printing the page shows only the
      // report body.
      out.write("\r\n\t\t <span class=\"hidefromprint\">\r\n\t\t\t");
      out.flush();

      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\t\t </span>\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\t\t <span class=\"hidefromprint\">\r\n\t\t\t<p>\r\n\t\t\t");
      out.flush();

      JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + 
        ("floatwin_pull.jsp".indexOf('?')>0? '&': '?') +
        JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+
        "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t\t </span>\r\n\t\t");
      } else {
 
      out.write("\r\n\t\t <span class=\"hidefromprint\">\r\n\t\t\t");
      out.flush();

      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\t\t </span>\r\n\t\t");
 

      }
      }

	try {
		// The query is built from msg, the merged form, inputs, session and stored options.
		rpt.buildQuery(msg.toString());
	} catch (Exception e) {
	    ErrorHappened = true;
	    ErrLine = "<b>Error Dignostics in buildQuery:</b>" + escapeHtml(e);
	} 
      if (ErrorHappened) {
      out.write(" \r\n<h1>Error</h1> \r\n<p>An error occurred while building the query. This usually happens when some\r\n   inputs have not been correctly entered. Please review the inputs and the\r\n   report design. In case of any further problems please contact your system\r\n   administrator.\r\n<p>");
      out.print(ErrLine);
      out.write('\r');
      out.write('\n');
      if (_jspx_meth_RR_abort_2(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      }

	try {
		// Runs even after a buildQuery failure whenever the abort tag did not skip the page.
		rpt.executeQuery();
	} catch (Exception e) {
	    ErrorHappened = true;
	    ErrLine = "<b>Error Dignostics executeQuery:</b>" + escapeHtml(e);
	} 
      if (ErrorHappened) {
      out.write(" \r\n<h1>Error</h1> \r\n<p>An error occurred while executing the report. This usually happens when some\r\n   inputs have not been entered correctly (are all your date and numeric\r\n   inputs correct?). Please review the inputs and the\r\n   report design. In case of any further problems please contact your system\r\n   administrator.\r\n<p>");
      out.print(ErrLine);
      out.write('\r');
      out.write('\n');
      if (_jspx_meth_RR_abort_3(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      }

	// Only a report with more data is kept in the session. The reuse check near the top then lets
	// the next request for the same rptid continue it.
	if(rpt.hasMoreData()) {
		session.setAttribute("report", rpt);
	}		
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other throwable clears buffered output, when
      // there is a buffer, and goes to the container's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * This helper and the next three are identical, one for each error stage. Each runs a fresh
   * avAbort tag through doStartTag and doEndTag, releases it, and returns true exactly when the
   * tag asked to skip the rest of the page.
   */
  private boolean _jspx_meth_RR_abort_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    avAbort _jspx_th_RR_abort_0 = new avAbort();
    _jspx_th_RR_abort_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_0.setParent(null);
    _jspx_th_RR_abort_0.doStartTag();
    if (_jspx_th_RR_abort_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_0.release();
      return true;
    }
    _jspx_th_RR_abort_0.release();
    return false;
  }

  private boolean _jspx_meth_RR_abort_1(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    avAbort _jspx_th_RR_abort_1 = new avAbort();
    _jspx_th_RR_abort_1.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_1.setParent(null);
    _jspx_th_RR_abort_1.doStartTag();
    if (_jspx_th_RR_abort_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_1.release();
      return true;
    }
    _jspx_th_RR_abort_1.release();
    return false;
  }

  private boolean _jspx_meth_RR_abort_2(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    avAbort _jspx_th_RR_abort_2 = new avAbort();
    _jspx_th_RR_abort_2.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_2.setParent(null);
    _jspx_th_RR_abort_2.doStartTag();
    if (_jspx_th_RR_abort_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_2.release();
      return true;
    }
    _jspx_th_RR_abort_2.release();
    return false;
  }

  private boolean _jspx_meth_RR_abort_3(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    avAbort _jspx_th_RR_abort_3 = new avAbort();
    _jspx_th_RR_abort_3.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_3.setParent(null);
    _jspx_th_RR_abort_3.doStartTag();
    if (_jspx_th_RR_abort_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_3.release();
      return true;
    }
    _jspx_th_RR_abort_3.release();
    return false;
  }

  /**
   * Uses String.valueOf, so null becomes "null" and an exception becomes its toString. Each of & <
   * > " and ' is replaced by its entity. For example, "a<b" becomes "a&lt;b" and "x&y" becomes
   * "x&amp;y".
   */
  private static String escapeHtml(Object o) {
    String s = String.valueOf(o);
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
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

}
