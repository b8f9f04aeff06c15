/*
 * Deletes one schedule row and then sends the browser to the schedule list. Each request first
 * runs the avStartApp tag with the session's datasrc. It then passes a DELETE statement as body
 * text to an avSQL tag named DelSchedule, redirects to schedulelist.jsp and runs avEndApp. A
 * SKIP_PAGE answer from any tag's doEndTag ends the request early, and the page context is
 * released on every exit path.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;

public final class scheduledelete_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // Requests a page context that joins the session, uses an 8192-character buffer that flushes
      // when full, and has no error page, so failures reach handlePageException below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      //  avStartApp
      net.talnero.RRSupport.avStartApp _jspx_th_avStartApp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
      _jspx_th_avStartApp_0.setParent(null);
      _jspx_th_avStartApp_0.setTitle("Schedule");
      _jspx_th_avStartApp_0.setSource((java.lang.String) session.getAttribute("datasrc"));
      int _jspx_eval_avStartApp_0 = _jspx_th_avStartApp_0.doStartTag();
      // A SKIP_PAGE answer here ends the request before any statement is built, and the tag is
      // released on both paths.
      if (_jspx_th_avStartApp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avStartApp_0.release();
        return;
      }
      _jspx_th_avStartApp_0.release();
      out.write('\r');
      out.write('\n');
      java.lang.String datasrc = null;
      datasrc = (java.lang.String) session.getAttribute("datasrc");
      out.write('\r');
      out.write('\n');
      java.lang.String rptid = null;
      rptid = request.getParameter("rptid");
      java.lang.String scheduleid = null;
      scheduleid = request.getParameter("scheduleid");
      out.write('\r');
      out.write('\n');
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_0.setParent(null);
      _jspx_th_avSQL_0.setName("DelSchedule");
      _jspx_th_avSQL_0.setDbsource(datasrc);
      int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
      // Unless the tag skips its body, the SQL text is written into a pushed BodyContent, so avSQL
      // receives the statement instead of the response. The body repeats while doAfterBody answers
      // EVAL_BODY_AGAIN, and popBody restores the page writer.
      if (_jspx_eval_avSQL_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_0.setBodyContent((BodyContent) out);
          _jspx_th_avSQL_0.doInitBody();
        }
        do {
          out.write("\r\n\tDELETE FROM schedulr\r\n\tWHERE scheduleid = ");
          // only a plain number may go into the statement
          out.print( (scheduleid != null && scheduleid.matches("-?\\d+")) ? scheduleid : "NULL" );
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avSQL_0.release();
        return;
      }
      _jspx_th_avSQL_0.release();
      net.talnero.RRSupport.tagResults DelSchedule = null;
      // The result is looked up by the name given to setName, searching page, request, session and
      // application scope in that order.
      DelSchedule = (net.talnero.RRSupport.tagResults) pageContext.findAttribute("DelSchedule");
      out.write('\r');
      out.write('\n');

	// The redirect is sent whether or not a row matched, and it comes before the closing avEndApp
	// tag runs.
	response.sendRedirect("schedulelist.jsp");

      out.write('\r');
      out.write('\n');
      if (endAppTag(_jspx_page_context))
        return;
    } catch (Throwable t) {
      // A SkipPageException is dropped quietly. Any other failure discards buffered output and
      // goes to the page context's exception handling.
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
   * Runs avEndApp once and returns true when its doEndTag answers SKIP_PAGE, which makes the
   * caller return at once.
   */
  private boolean endAppTag(PageContext _jspx_page_context)
          throws Throwable
      {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  avEndApp
        net.talnero.RRSupport.avEndApp _jspx_th_avEndApp_0 = new net.talnero.RRSupport.avEndApp();
        _jspx_th_avEndApp_0.setPageContext(_jspx_page_context);
        _jspx_th_avEndApp_0.setParent(null);
        int _jspx_eval_avEndApp_0 = _jspx_th_avEndApp_0.doStartTag();
        if (_jspx_th_avEndApp_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avEndApp_0.release();
          return true;
        }
        _jspx_th_avEndApp_0.release();
        return false;
      }
}
