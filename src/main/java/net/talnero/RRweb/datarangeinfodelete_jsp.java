/*
 * Deletes one data range and then sends the browser back to the range list. The dataid request
 * parameter is reduced to an integer literal (or NULL) and placed into the bodies of two avSQL
 * tags. Those tags delete from rangedatatbl first and then from rangetbl, against the database
 * named by the session attribute datasrc. Each tag's result object is read back from the page
 * context under the name given to setName and closed, and the response is then redirected to
 * datarangelist.jsp carrying the original dataid. avStartApp opens the page and endAppSection runs
 * avEndApp at the end, and either one can stop the page by returning SKIP_PAGE.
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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;

public final class datarangeinfodelete_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles the whole request in one pass. Any Throwable other than SkipPageException goes to the
   * page context's error handling, and the page context is released in every case.
   */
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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a session, which the datasrc lookups need, along with an 8192-character output
      // buffer and automatic flushing.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // If the start tag's end returns SKIP_PAGE, the method returns before either delete runs, so
      // neither table is touched.
      avStartApp appTag0 = new avStartApp();
      appTag0.setPageContext(_jspx_page_context);
      appTag0.setParent(null);
      appTag0.setTitle("Data Range Info");
      appTag0.setSource((String) session.getAttribute("datasrc") );
      appTag0.doStartTag();
      if (appTag0.doEndTag() == Tag.SKIP_PAGE) {
        appTag0.release();
        return;
      }
      appTag0.release();
      out.write(13);
      out.write(10);
 

	String datasrc 	= (String) session.getAttribute("datasrc");

      out.write(13);
      out.write(10);

	String dataid	= request.getParameter("dataid");
	// only a plain integer goes into the SQL text; anything else matches no row
	String sqlDataid = (dataid != null && dataid.matches("-?\\d+")) ? dataid : "NULL";

      out.write("\r\n\r\n");
      // Follows the standard body-tag sequence: unless doStartTag returns SKIP_BODY, the body is
      // written. For any result other than EVAL_BODY_INCLUDE, that body goes into a pushed
      // BodyContent the tag can read as its SQL. With dataid=42 the body becomes "Delete from
      // rangedatatbl Where dataid=42".
      avSQL queryTag0 = new avSQL();
      queryTag0.setPageContext(_jspx_page_context);
      queryTag0.setParent(null);
      queryTag0.setName("datarangedelete");
      queryTag0.setDbsource(datasrc);
      int _jspx_eval_query0 = queryTag0.doStartTag();
      if (_jspx_eval_query0 != Tag.SKIP_BODY) {
        if (_jspx_eval_query0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag0.setBodyContent((BodyContent) out);
          queryTag0.doInitBody();
        }
        do {
          out.write("\r\n\t      Delete from rangedatatbl\r\n\t     Where dataid=");
          // A value such as "12abc" fails the pattern, so the statement ends "Where dataid=NULL".
          out.print(sqlDataid);
          out.write(13);
          out.write(10);
        } while (queryTag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_query0 != Tag.EVAL_BODY_INCLUDE) {
          // Restores the page writer; without popBody, later output and the second query body
          // would land in this tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (queryTag0.doEndTag() == Tag.SKIP_PAGE) {
        queryTag0.release();
        return;
      }
      queryTag0.release();
     
	// The tag's result is looked up by the name passed to setName. findAttribute searches page,
	// request, session and application scope in turn.
	net.talnero.RRSupport.tagResults datarangedelete = null;
	datarangedelete = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("datarangedelete");

      out.write("\r\n\r\n");
      // Rows in rangedatatbl are deleted before those in rangetbl for the same dataid, and each
      // statement runs through its own tag.
      avSQL queryTag1 = new avSQL();
      queryTag1.setPageContext(_jspx_page_context);
      queryTag1.setParent(null);
      queryTag1.setName("rangedelete");
      queryTag1.setDbsource(datasrc);
      int _jspx_eval_query1 = queryTag1.doStartTag();
      if (_jspx_eval_query1 != Tag.SKIP_BODY) {
        if (_jspx_eval_query1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag1.setBodyContent((BodyContent) out);
          queryTag1.doInitBody();
        }
        do {
          out.write("\r\n\t      Delete from rangetbl\r\n\t     Where dataid=");
          out.print(sqlDataid);
          out.write(13);
          out.write(10);
        } while (queryTag1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_query1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (queryTag1.doEndTag() == Tag.SKIP_PAGE) {
        queryTag1.release();
        return;
      }
      queryTag1.release();
  
	net.talnero.RRSupport.tagResults rangedelete = null;
	rangedelete = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("rangedelete");

      out.write(13);
      out.write(10);
 // Both result objects are closed before the redirect, rangedelete first.
 rangedelete.close(); 
      out.write(13);
      out.write(10);
 datarangedelete.close(); 
      out.write(13);
      out.write(10);

	// The redirect carries the raw request parameter, not sqlDataid, URL-encoded as UTF-8, so the
	// list page receives what was sent here.
	response.sendRedirect("datarangelist.jsp?dataid=" + net.talnero.RRSupport.UrlEncodeDecode.encode(dataid, "UTF-8")) ;

      out.write(13);
      out.write(10);
      if (endAppSection(_jspx_page_context)) return;
      out.write(13);
      out.write(10);
    } catch (Throwable t) {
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
 * Runs the closing avEndApp tag and returns true when its end returns SKIP_PAGE, which tells the
 * caller to stop writing.
 */
private boolean endAppSection(PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      avEndApp appTagE0 = new avEndApp();
      appTagE0.setPageContext(_jspx_page_context);
      appTagE0.setParent(null);
      appTagE0.doStartTag();
      if (appTagE0.doEndTag() == Tag.SKIP_PAGE) {
        appTagE0.release();
        return true;
      }
      else {
        appTagE0.release();
        return false;
      }
    }
}
