/*
 * Handles a report form submission and works out the follow-on URL for it. When a "mobile"
 * parameter is present the page writes WML; otherwise it opens the page frame through avStartApp,
 * unless the session holds "runreportdirectly". It runs the avSQL tag to fetch the report's
 * urloptions, rebuilds a query string from the request and appends session and report options. It
 * then picks schedule.jsp or report.jsp according to "formaction". The session must already hold
 * "datasrc", which is used as the data source.
 */
package net.talnero.RRweb;

import java.util.Enumeration;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import net.talnero.RRSupport.tagResults;

public final class runformact_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	static private java.util.List _jspx_dependants;

	public Object getDependants() {
		return _jspx_dependants;
	}

	public void _jspService(HttpServletRequest request, HttpServletResponse response)
		throws java.io.IOException, ServletException {

		JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		javax.servlet.http.HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		javax.servlet.jsp.JspWriter out = null;
		Object page = this;
		javax.servlet.jsp.JspWriter _jspx_out = null;
		javax.servlet.jsp.PageContext _jspx_page_context = null;


		try {
			_jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
			response.setContentType("text/html");
			// Gets a page context with a session, an 8192-character output buffer and auto-flush
			// on; the local variables below are all taken from it.
			pageContext = _jspxFactory.getPageContext(this, request, response,
				null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

boolean isMobile = false;

// Only the presence of the parameter counts, so even an empty value switches the response to WML.
if(request.getParameter("mobile") != null) {
	isMobile = true;
	
	// Set the contentType to WML so that the microbrowser understands the content.
	response.setContentType("text/vnd.wap.wml");

	// Write the WML prolog.
	out.write("<?xml version=\"1.0\"?>" + "\r\n" + "<!DOCTYPE wml PUBLIC \"-//WAPFORUM//DTD WML 1.1//EN\"" + "\r\n" + "\t\t\t\"http://www.wapforum.org/DTD/wml_1.1.xml\">" + "\r\n"  + "\r\n" + "<wml>" + "\r\n"  + "\r\n");
}

      out.write("\r\n\r\n");

// The frame is opened only for HTML output, and only when the session lacks "runreportdirectly";
// if doEndTag returns SKIP_PAGE the service returns at once, and the finally block still releases
// the page context.
if(!isMobile && session.getAttribute("runreportdirectly") == null) {
	
      net.talnero.RRSupport.avStartApp _jspx_th_avStartApp0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_avStartApp0.setPageContext(_jspx_page_context);
      _jspx_th_avStartApp0.setParent(null);
      _jspx_th_avStartApp0.setTitle("Run Report");
      _jspx_th_avStartApp0.setSource((String) session.getAttribute("datasrc"));
      int _jspx_eval_avStartApp0 = _jspx_th_avStartApp0.doStartTag();
      if (_jspx_th_avStartApp0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avStartApp0.release();
        return;
      }
      _jspx_th_avStartApp0.release();
      out.write(' ');
}
      out.write('\r');
      out.write('\n');
 
	String datasrc = (String)session.getAttribute("datasrc");
	String usergroup = (String)session.getAttribute("usergroup");
	String rptid = request.getParameter("rptid");
	String msg = "";
	String flag = request.getParameter("flag");

      out.write('\r');
      out.write('\n');


// Determine the urloptions for the particular report.
      net.talnero.RRSupport.avSQL _jspx_th_avSQL0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL0.setPageContext(_jspx_page_context);
      _jspx_th_avSQL0.setParent(null);
      _jspx_th_avSQL0.setName("GetReporturlOptions");
      _jspx_th_avSQL0.setDbsource(datasrc);
      int _jspx_eval_avSQL0 = _jspx_th_avSQL0.doStartTag();
      // This follows the body-tag protocol. SKIP_BODY omits the SQL text, EVAL_BODY_INCLUDE writes
      // it to the current writer, and any other value buffers it in a BodyContent for the tag to
      // read.
      if (_jspx_eval_avSQL0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL0.doInitBody();
        }
        do {
          out.write("\r\n" + "\tSELECT urloptions from rpttbl" + "\r\n" + "\tWHERE rptid = ");
          // Only a plain number goes into the SQL text.
          out.print(rptid != null && rptid.matches("-?\\d+") ? rptid : "NULL");
          out.write('\r');
          out.write('\n');
          // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_avSQL0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the page writer so that later output goes to the response instead of the
          // tag's body buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL0.release();
        return;
      }
      _jspx_th_avSQL0.release();
 
        tagResults GetReporturlOptions = null;
	// The avSQL tag exposes its results under the name passed to setName; findAttribute searches
	// the page, request, session and application scopes in that order.
	GetReporturlOptions = (tagResults)_jspx_page_context.findAttribute("GetReporturlOptions");


      out.write("\r\n\r\n");

	// Now reconstruct the request string
	Enumeration e = request.getParameterNames();
	// Each parameter contributes only its first value, in the order getParameterNames yields them.
	// For example, rptid=7, RunAction=Go and x=1 build msg as "rptid=7&x=1", assuming the encoder
	// leaves those values unchanged.
	while(e.hasMoreElements()) {
		String formelem = (String)e.nextElement();
		String formelemVal = request.getParameter(formelem);
		
		// RunAction is dropped whatever its letter case.
		if(!formelem.equalsIgnoreCase("RunAction")) {
			if(msg.equals(""))
				msg = formelem + "=" + net.talnero.RRSupport.UrlEncodeDecode.encode(formelemVal, "UTF-8");
			else
				msg = msg + "&" + formelem + "=" + net.talnero.RRSupport.UrlEncodeDecode.encode(formelemVal, "UTF-8");
		}
	}

	// The user group number is fixed.
	String userGroupNumber = "2";
	
	// This stays empty unless formaction equals "schedule" or "runreport", compared without regard
	// to case.
	String urlstr = "";
	
	// Check to see if a Urloptions was set in the app.
	String SessUrlOptions = (String)session.getAttribute("urloptions");
	// With msg "rptid=7" and session urloptions "fmt=pdf", msg becomes "rptid=7&fmt=pdf"; an empty
	// session value adds nothing.
	if(SessUrlOptions != null) {
		if(!SessUrlOptions.equals("")) {
			msg = msg + "&" + SessUrlOptions;
		}
	}
	
	// Add the default report url options.
	if(!GetReporturlOptions.Field("urloptions").equalsIgnoreCase(""))
		msg = msg + "&" + GetReporturlOptions.Field("urloptions");
			
	// If the user pressed schedule
	if(request.getParameter("formaction").equalsIgnoreCase("schedule"))
		urlstr = "schedule.jsp?scheduleid=0" + "&jsp=true&" + msg;
	// If the user pressed 'Run'	
	else if (request.getParameter("formaction").equalsIgnoreCase("runreport")) {
		// Only the run path stores the built query string in the session, under "msg".
		session.setAttribute("msg", msg);
		urlstr = "report.jsp?rptId=" + rptid + "&" + msg;
	}
	
// HTML output shows the URL and closes the frame, while WML output only closes the wml element
// opened earlier.
if(!isMobile) {	
		
      out.write("\r\n" + "\r\n" + "<BR>URL string is ");
      // Escape request-derived text before writing it into the HTML page.
      out.print(urlstr.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"));
      out.write('\r');
      out.write('\n');
 // A true result means the end tag asked to skip the rest of the page, so nothing more is written.
 if(writeEndApp(pageContext)) return;
      out.write('\r');
      out.write('\n');
 } else { 
      out.write("\r\n" + "</wml>\r\n");
 }

  } catch (Throwable t) {
	  if (!(t instanceof javax.servlet.jsp.SkipPageException)){
		  // Resets out to the page writer, since an exception may have left a pushed body writer
		  // in place.
		  out = _jspx_out;
		  if (out != null && out.getBufferSize() != 0)
			  out.clearBuffer();
		  // A SkipPageException ends the request quietly; any other error discards the buffered
		  // output and goes to the page's error handling.
		  if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
	  }
  } finally {
	  if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}


    /**
     * Runs the avEndApp tag and reports true when its doEndTag returns SKIP_PAGE, so the caller
     * can stop; the tag is released on both paths.
     */
    private boolean writeEndApp(PageContext pageContext) throws Throwable {
    JspWriter _jspx_out = pageContext.getOut();

      net.talnero.RRSupport.avEndApp _jspx_th_avEndApp0 = new net.talnero.RRSupport.avEndApp();
      _jspx_th_avEndApp0.setPageContext(pageContext);
      _jspx_th_avEndApp0.setParent(null);
      int _jspx_eval_avEndApp0 = _jspx_th_avEndApp0.doStartTag();
      if (_jspx_th_avEndApp0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avEndApp0.release();
        return true;
      }
      _jspx_th_avEndApp0.release();

        return false;
    }
}
