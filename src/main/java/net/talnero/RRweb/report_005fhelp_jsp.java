/*
 * Renders a static help page for the report list inside a shared frame of tag and included pages.
 * An avStartApp tag first gets a title and the session's datasrc, then reporttitle.jsp and
 * floatwin_props.jsp are included in that order. The second include gets query parameters for two
 * tabs: Reports, linking to reportlist.jsp, and Help, linking back to report_help.jsp and marked
 * current. The instruction text is then written straight to the response.
 */
package net.talnero.RRweb;

import java.io.IOException;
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
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avStartApp;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class report_005fhelp_jsp extends HttpJspBase 
    implements JspSourceDependent {

  /**
   * Never assigned here, so getDependants returns null.
   */
  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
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
      // A session is required because datasrc is read from it below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
  			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Northwind Labs Ltd.\r\n");
      out.write("\u00c2\u00a9 2000 Northwind Labs Ltd. All rights reserved.--->\r\n");
      avStartApp _jspx_th_avw_005fstartapp_005f0 = new avStartApp();
      _jspx_th_avw_005fstartapp_005f0.setPageContext(_jspx_page_context);
      _jspx_th_avw_005fstartapp_005f0.setParent(null);
      _jspx_th_avw_005fstartapp_005f0.setTitle("Help about List of Reports");
      _jspx_th_avw_005fstartapp_005f0.setSource((String) session.getAttribute("datasrc"));
      // The return value of doStartTag is not used, and only doEndTag can stop the page.
      _jspx_th_avw_005fstartapp_005f0.doStartTag();
      // SKIP_PAGE ends the response before either include runs.
      if (_jspx_th_avw_005fstartapp_005f0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avw_005fstartapp_005f0.release();
        return;
      }
      _jspx_th_avw_005fstartapp_005f0.release();
      // The buffer is flushed before each include, so this page's output stays ahead of the
      // included page's output.
      out.flush();
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write(" \r\n");
      // CurrentTab is used twice below, as the current tab and as the second tab's label, so both
      // read Help.
      String CurrentTab = "Help";
      out.flush();
      // Each name and value is URL-encoded with the request's character encoding, and because the
      // path has no '?' the indexOf test picks '?' to start the query, giving
      // CurrentTab=Help&Tab1=Reports&Tab1URL=reportlist.jsp&Tab2=Help&Tab2URL=report_help.jsp.
      JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + (("floatwin_props.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Reports", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("reportlist.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("report_help.jsp", request.getCharacterEncoding())), out, true);
      out.write("\r\n");
      out.write("<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
      out.write(" <font color=\"black\" ></font>&nbsp;\r\n");
      out.write("<font color=\"black\" ></font>&nbsp;\r\n");
      out.write("<strong>\r\n");
      out.write("<font face=\"Verdana\" size=\"3\" color=\"Blue\">\r\n");
      out.write("Help about Reports <p>\r\n");
      out.write("</font>\r\n");
      out.write("</strong>\r\n");
      out.write("\r\n");
      out.write("<P> To Run, Modify or Delete a report, click on the report name.\r\n");
      out.write("<P> To create a new report, click on the 'Add' button. \r\n");
      out.write("</font>\r\n");
      out.write("\r\n");
      out.write("</body>");
    } catch (Throwable t) {
      // Any error other than SkipPageException clears the buffered text and goes to
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releases the page context on every exit, including the early SKIP_PAGE return.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
