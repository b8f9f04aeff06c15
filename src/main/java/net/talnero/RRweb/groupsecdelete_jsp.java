/*
 * Deletes one group's security row from objgrp, matched by the objecttype, objectid and grpid
 * request parameters, then shows a confirmation. The confirmation's DONE link reloads the opener
 * window and closes this popup. The DELETE text is built from those parameters through sqlNumber
 * and becomes the body of an avSQL tag named Delobjgrp, whose tagResults is fetched from the page
 * context and closed. Output is framed by avStartApp, which is given the session's datasrc, and by
 * avEndApp.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Deleting a group's security level from the database
 **/

public final class groupsecdelete_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /** Passes a numeric request value into the SQL text; anything else becomes SQL null. */
  private static String sqlNumber(String value) {
    // After trimming, only an optional minus, digits and an optional fraction pass. For example
    // "7" gives "7", but "7;" or a missing parameter gives null, so a bad id makes that WHERE
    // condition compare against null.
    if (value != null && value.trim().matches("-?\\d+(\\.\\d+)?")) {
      return value.trim();
    }
    return "null";
  }

  /**
   * The page context, session and writer are set up first. The finally block releases the page
   * context whether the request ends normally, through an early return or through an exception.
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
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Delete Security Levels");
      _jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      // A SKIP_PAGE from the start tag ends the request before the delete tag is created.
      if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write("\r\n\r\n");
 
	
	// The same session datasrc given to avStartApp is the source for the delete.
	String datasrc = (String) session.getAttribute("datasrc");

      out.write("\r\n\r\n");

    avSQL Delobjgrp = new avSQL();
    Delobjgrp.setPageContext(pageContext);
    Delobjgrp.setParent(null);
    Delobjgrp.setName("Delobjgrp");
    Delobjgrp.setDbsource(datasrc);
    // On SKIP_BODY nothing is written, and on EVAL_BODY_INCLUDE the DELETE text goes to the
    // current writer. Otherwise out is replaced by a pushed BodyContent that the tag receives, and
    // popBody below must restore it before the HTML is written.
    int _jspx_eval_RR_query_0 = Delobjgrp.doStartTag();
    if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            Delobjgrp.setBodyContent((BodyContent) out);
            Delobjgrp.doInitBody();
        }
        do {

      // The three conditions are joined with AND, so only rows matching the object type, object
      // and group are removed. For example, objecttype=2, objectid=15, grpid=7 yields WHERE
      // TypeOfObject=2 AND ObjectId=15 AND GroupId = 7.
      out.write("\r\n\tDELETE FROM objgrp\r\n\twhere TypeOfObject=");
      out.print(sqlNumber(request.getParameter("objecttype")));
      out.write("\r\n\t  AND ObjectId=");
      out.print(sqlNumber(request.getParameter("objectid")));
      out.write("\r\n\t  AND GroupId = ");
      out.print(sqlNumber(request.getParameter("grpid")));
      out.write("\r\n\r\n");
          int evalDoAfterBody = Delobjgrp.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE)
            out = pageContext.popBody();
    }
    if (Delobjgrp.doEndTag() == Tag.SKIP_PAGE) {
        Delobjgrp.release();
        return;
    }
    Delobjgrp.release();
    // The result is found under the name given to setName and is closed before the confirmation
    // markup is written.
    tagResults Delobjgrp_result = (tagResults) _jspx_page_context.findAttribute("Delobjgrp");
      out.write("\r\n");
 Delobjgrp_result.close(); 
      out.write("\r\n\t<body bgcolor=\"#FFFFEC\" text=\"Black\" link=\"Blue\" alink=\"Red\" topmargin=60>\r\n\t<center>\r\n\tSecurity Level has been successfully Deleted <br>\r\n\tPlease close this window by Pressing <b>DONE</b><br>\r\n\tButton to Return to Object's list....!<br>\r\n\t\r\n\t<p><p>\r\n\t<a Href=\"Javascript:document.forms[0].submit()\"\r\n\tINPUT type=\"submit\" value=\"Query\" \r\n\tonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n\t<img src=\"images/tbl_donebutton.gif\" border=0 alt=\"\">\r\n\t</a>\r\n\t</center>\r\n");

      // A true return from the helper means avEndApp asked to skip the page, so the trailing
      // output is not written.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException passes through without handling. Any other failure discards buffered
      // output and goes to handlePageException.
      if (!(t instanceof SkipPageException)) {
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
   * Runs avEndApp with no body and returns whether doEndTag asked for SKIP_PAGE, releasing the tag
   * on both paths.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    avEndApp _jspx_th_RR_endapp_0 = new avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
