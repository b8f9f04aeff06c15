/*
 * Deletes one drill-down definition, picked by the drilldownid request parameter, from the
 * drillmas table and then from drilldet through the session's datasrc, and then shows a
 * confirmation page. It starts the app tag, includes rpttitle.jsp, runs both deletes through avSQL
 * tags and closes their results after use. Then it writes the message with a DONE button and
 * finishes with the end app tag through endAppTag. Either app tag can stop the page early by
 * returning SKIP_PAGE.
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
import javax.servlet.jsp.SkipPageException;

public final class reportdrilldel_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


	/**
	 * Never assigned, so getDependants returns null and the page reports no included files.
	 */
	private static java.util.List dependants;

	public Object getDependants() {
		return dependants;
	}

  // Only numeric ids go into the SQL text; anything else becomes NULL.
  private static String sqlNumber(String value) {
    // After trimming, "15" passes as 15, and anything else, including null when the parameter is
    // absent, becomes NULL; both deletes then compare drilldownid=NULL, which under standard SQL
    // matches no rows.
    if (value != null && value.trim().matches("-?\\d+")) return value.trim();
    return "NULL";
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
      // Asks for a session, an 8192-byte buffer and auto-flush, with no error page, so errors go
      // to handlePageException in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // START  APP TAG
      net.talnero.RRSupport.avStartApp _jspx_th_av_005fstartApp_005f0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_av_005fstartApp_005f0.setPageContext(_jspx_page_context);
      _jspx_th_av_005fstartApp_005f0.setParent(null);
      _jspx_th_av_005fstartApp_005f0.setTitle("Drill Down");
      _jspx_th_av_005fstartApp_005f0.setSource((java.lang.String)session.getAttribute("datasrc"));
      int _jspx_eval_av_005fstartApp_005f0 = _jspx_th_av_005fstartApp_005f0.doStartTag();
      // SKIP_PAGE from the start tag ends the page before anything is deleted.
      if (_jspx_th_av_005fstartApp_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_005fstartApp_005f0.release();
        return;
      }
      _jspx_th_av_005fstartApp_005f0.release();
      out.write('\r');
      out.write('\n');
      java.lang.String datasrc = null;
      datasrc = (java.lang.String) session.getAttribute("datasrc");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      java.lang.String drilldownid = null;
      // Read once here and used by both deletes.
      drilldownid = request.getParameter("drilldownid");
      out.write("\r\n\r\n");
      // Flushing first puts the text written so far ahead of the included title page's output, and
      // the include is asked to flush as well.
      out.flush();
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "rpttitle.jsp", out, true);
      out.write("\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\r\n");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_av_005fsql_005f0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_005fsql_005f0.setPageContext(_jspx_page_context);
      _jspx_th_av_005fsql_005f0.setParent(null);
      _jspx_th_av_005fsql_005f0.setName("deldrillmaster");
      _jspx_th_av_005fsql_005f0.setDbsource(datasrc);
      int _jspx_eval_av_005fsql_005f0 = _jspx_th_av_005fsql_005f0.doStartTag();
      if (_jspx_eval_av_005fsql_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_005fsql_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_005fsql_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_005fsql_005f0.doInitBody();
        }
        do {
          // Each delete is its own tag with its own result name, so the two statements are built
          // and run one after the other, master table first.
          out.write("\r\nDelete from drillmas where \r\ndrilldownid=");
          out.print(sqlNumber(drilldownid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_005fsql_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_005fsql_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_005fsql_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_005fsql_005f0.release();
        return;
      }
      _jspx_th_av_005fsql_005f0.release();
      net.talnero.RRSupport.tagResults deldrillmaster = null;
      // Fetched from page scope under the name given to setName, so it can be closed once both
      // deletes have run.
      deldrillmaster = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("deldrillmaster");
      out.write(" \r\n\r\n");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_av_005fsql_005f1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_005fsql_005f1.setPageContext(_jspx_page_context);
      _jspx_th_av_005fsql_005f1.setParent(null);
      _jspx_th_av_005fsql_005f1.setName("deldrilldetail");
      _jspx_th_av_005fsql_005f1.setDbsource(datasrc);
      int _jspx_eval_av_005fsql_005f1 = _jspx_th_av_005fsql_005f1.doStartTag();
      if (_jspx_eval_av_005fsql_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_005fsql_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_005fsql_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_005fsql_005f1.doInitBody();
        }
        do {
          out.write("\r\nDelete from drilldet where\r\ndrilldownid=");
          out.print(sqlNumber(drilldownid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_005fsql_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_005fsql_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_005fsql_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_005fsql_005f1.release();
        return;
      }
      _jspx_th_av_005fsql_005f1.release();
      net.talnero.RRSupport.tagResults deldrilldetail = null;
      deldrilldetail = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("deldrilldetail");
      out.write(' ');
      out.write('\r');
      out.write('\n');
      // Both results are closed before the confirmation text is written.
      deldrillmaster.close();
      out.write('\r');
      out.write('\n');
      deldrilldetail.close();
      // The DONE link reloads the window that opened this one and then closes this window.
      out.write("\r\n<center>\r\n<p><p>\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\nYour Selected Drill down Deleted succefully<br>\r\nPlease close this window by Pressing <b>DONE</b><br>\r\nButton Return to main menu....!<br>\r\n<p><p><p><p>\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"drilldown\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/donebutton.gif\" border=\"0\">\r\n</a>\r\n</center>\r\n");
      // A true return means the end tag asked to skip the rest of the page, so nothing more is
      // written.
      if (endAppTag(_jspx_page_context)){
        return;
      }
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // A SkipPageException is dropped quietly, and any other error clears the pending output and
      // goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context goes back to the factory on every path out of the try block.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the bodiless avEndApp tag against the page's current writer and returns true only when
   * its end returns SKIP_PAGE; the tag is released on both paths.
   */
  private boolean endAppTag(javax.servlet.jsp.PageContext _jspx_page_context) throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  END TAG
    net.talnero.RRSupport.avEndApp _jspx_th_av_005fendApp_005f0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_av_005fendApp_005f0.setPageContext(_jspx_page_context);
    _jspx_th_av_005fendApp_005f0.setParent(null);
    int _jspx_eval_av_005fendApp_005f0 = _jspx_th_av_005fendApp_005f0.doStartTag();
    if (_jspx_th_av_005fendApp_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_av_005fendApp_005f0.release();
      return true;
    }
    _jspx_th_av_005fendApp_005f0.release();
    return false;
  }
}
