/*
 * Renders a two-tab navigation bar for reports, then includes custombrowsefolder.jsp below it. The
 * selected tab comes from tabparam. Its value starts as "customselectrpt.jsp", is replaced by the
 * session attribute if one is set, and then by the request parameter if one is given. The result
 * is stored back in the session, so later requests without the parameter keep the same tab. The
 * first tab is marked selected only when tabparam equals "customselectrpt.jsp"; any other value
 * marks the second. The page starts with an avStartApp tag, and a SKIP_PAGE from it ends the
 * request before any markup is written.
 */
package net.talnero.RRweb;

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

public final class tabs_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // Arguments are: no error page URL, a session is required, an 8192-character buffer, and
      // auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

// Start Right Reporter
net.talnero.RRSupport.avStartApp __jsp_taghandler_1 = new net.talnero.RRSupport.avStartApp();
__jsp_taghandler_1.setPageContext(_jspx_page_context);
__jsp_taghandler_1.setParent(null);
__jsp_taghandler_1.setTitle("Select a Report");
__jsp_taghandler_1.setSource((String)session.getAttribute("datasrc"));
__jsp_taghandler_1.doStartTag();
if (__jsp_taghandler_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
  __jsp_taghandler_1.release();
  return;
}
__jsp_taghandler_1.release();

      out.write('\r');
      out.write('\n');

	String datasrc = (String)session.getAttribute("datasrc");
	String userid = (String)session.getAttribute("userid");

	// The request parameter takes precedence over the SFolder session attribute, which takes
	// precedence over the empty default.
	String folder = "";
	if (session.getAttribute("SFolder") != null) {
		folder = (String)session.getAttribute("SFolder");
	}

	if (request.getParameter("folder") != null) {
		folder = request.getParameter("folder");
	}

	// For example, with "AdditionalReports.jsp" in the session and no parameter, the second tab is
	// selected; a request with tabparam=customselectrpt.jsp selects the first tab and overwrites
	// the session value.
	String tabparam = "customselectrpt.jsp";

	if (session.getAttribute("tabparam") != null) {
		tabparam = (String) session.getAttribute("tabparam");
	}

	if (request.getParameter("tabparam") != null) {
		tabparam = request.getParameter("tabparam");
	}

	// Written on every request, so the last value passed as a parameter persists for the whole
	// session.
	session.setAttribute("tabparam", tabparam);

      out.write("\r\n\r\n\r\n<DIV class=nav><!--  Site & Root Group Information -->\r\n<SPAN class=last id=lblPageInfo> Group: Reports</SPAN> \r\n<HR>\r\n</DIV><!-- Navigation Bar -->\r\n<DIV class=tab>\r\n<TABLE id=mtab cellSpacing=0 cellPadding=0 width=\"100%\" border=0>\r\n  <TBODY>\r\n  <TR><!--  Meuu: File Filters\t\t-->\r\n  ");
      if ( "customselectrpt.jsp".equals(tabparam)) {
      out.write("\r\n    <TD class=selected noWrap>\r\n  ");
      } else {
      out.write("\r\n    <TD noWrap>  \r\n  ");
      }
      out.write("\r\n    <A id=mnuFileReports  href=\"customselectrpt.jsp?folder=/Built In Reports/Inventory&folderid=1\">Reports </A></TD>\r\n    <TD class=sep2 width=2><IMG width=2></TD><!--  Meuu: Registry Filters\t\t-->\r\n  ");
      // The test is the same as the one above but with its branches swapped, so exactly one of the
      // two tabs gets class=selected.
      if ( "customselectrpt.jsp".equals(tabparam)) {
      out.write("\r\n    <TD noWrap>\r\n  ");
      } else {
      out.write("\r\n    <TD  class=selected noWrap>  \r\n  ");
      }
      out.write("\r\n    <A id=mnuAddReports href=\"AdditionalReports.jsp\">Additional Reports</A></TD>\r\n    <TD class=sep width=2><IMG width=2></TD>\r\n    <TD noWrap width=\"100%\">&nbsp;</TD>\r\n  </TR>\r\n  </TBODY>\r\n</TABLE>\r\n<TABLE id=mtabsep cellSpacing=0 cellPadding=0 width=\"100%\" border=0>\r\n  <TBODY>\r\n  <TR height=4>\r\n    <TD class=top></TD>\r\n  </TR>\r\n  </TBODY>\r\n</TABLE>\r\n\r\n");
      out.flush();
      // The tab value is passed on as the href parameter, URL-encoded with the request's character
      // encoding; for the default value this gives
      // custombrowsefolder.jsp?href=customselectrpt.jsp.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "custombrowsefolder.jsp" + (("custombrowsefolder.jsp".indexOf('?')>0)? '&': '?') + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("href", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(tabparam), request.getCharacterEncoding()), out, true);
      out.write("\r\n</DIV><!-- Tab Panel -->\r\n");
    } catch (Throwable t) {
      // Apart from SkipPageException, an error clears any buffered output and is passed to the
      // page context to handle.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releases the page context on every exit path, including the early return after SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
