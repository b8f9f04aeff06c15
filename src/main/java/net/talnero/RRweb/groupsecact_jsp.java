/*
 * Handles a posted group security change for one object: a refid of "0" adds a row to objgrp, and
 * any other refid updates the security level of an existing row. Request parameters objecttype,
 * objectid, grpid and seclevel pass through sqlNumber and are written into SQL text that becomes
 * the body of an avSQL tag. Each tag's tagResults is then read back from the page context by the
 * tag's name. The add path first runs a duplicate check and forwards to an error page when it
 * finds rows. Output is framed by avStartApp, which is given the session's datasrc, and by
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
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Add/Change/Modifying security
 **/

public final class groupsecact_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /** Passes a numeric request value into the SQL text; anything else becomes SQL null. */
  private static String sqlNumber(String value) {
    // After trimming, this accepts only an optional minus sign, digits and an optional fraction.
    // For example " 42 " yields "42" and "-3.5" stays "-3.5", while "1e5", "12abc" or a missing
    // parameter yield the literal null. The result is printed straight into SQL text, so only
    // these forms reach the statement.
    if (value != null && value.trim().matches("-?\\d+(\\.\\d+)?")) {
      return value.trim();
    }
    return "null";
  }

  /**
   * Runs once per request. When a tag asks for a buffered body, out is swapped for a BodyContent
   * while that tag's SQL is written, and swapped back afterward.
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


    // Any Throwable below except SkipPageException clears the buffered output and is passed to
    // handlePageException. The finally block releases the page context on every path, including
    // the early returns.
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

      // The start tag gets the page title and the session's datasrc. If its doEndTag asks to skip
      // the page, it is released and the rest of the request is abandoned.
      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Add/Modify security");
      _jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write("\r\n");

 	// refid picks add ("0") or modify (anything else). datasrc is read once and reused as the
 	// source of every avSQL tag below.
 	String datasrc = (String) session.getAttribute("datasrc");
 	String refid = request.getParameter("refid");

      out.write("\r\n<body bgcolor=\"#FFFFEC\" text=\"Black\" link=\"Blue\" alink=\"Red\" topmargin=60>\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n");

 if (refid.equals("0")) {

      out.write("\r\n\t");

    avSQL CheckDuplicate = new avSQL();
    CheckDuplicate.setPageContext(pageContext);
    CheckDuplicate.setParent(null);
    CheckDuplicate.setName("CheckDuplicate");
    CheckDuplicate.setDbsource(datasrc);
    // This is the body-tag lifecycle. On SKIP_BODY no SQL is written, and on EVAL_BODY_INCLUDE the
    // text goes to the current writer. Otherwise a fresh BodyContent is pushed and handed to the
    // tag before the loop writes the SELECT into it.
    int _jspx_eval_RR_query_0 = CheckDuplicate.doStartTag();
    if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            CheckDuplicate.setBodyContent((BodyContent) out);
            CheckDuplicate.doInitBody();
        }
        do {

      out.write("\r\n\t\tSELECT * from objgrp \r\n\t\twhere TypeOfObject=");
      out.print(sqlNumber(request.getParameter("objecttype")));
      out.write("\r\n\t\t\tAND ObjectId=");
      out.print(sqlNumber(request.getParameter("objectid")));
      out.write("\r\n\t\t\tAND GroupId = ");
      out.print(sqlNumber(request.getParameter("grpid")));
      out.write("\r\n\t");
          // The body is written again only while doAfterBody returns EVAL_BODY_AGAIN; any other
          // value ends the loop.
          int evalDoAfterBody = CheckDuplicate.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody pairs with the earlier pushBody, so out points back to the page writer before
        // more HTML is written.
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE)
            out = pageContext.popBody();
    }
    // doEndTag runs once the body is complete; a SKIP_PAGE result stops the request here.
    if (CheckDuplicate.doEndTag() == Tag.SKIP_PAGE) {
        CheckDuplicate.release();
        return;
    }
    CheckDuplicate.release();
    // The outcome is looked up under the same name passed to setName, searched across all scopes
    // by findAttribute, and cast to tagResults.
    tagResults CheckDuplicate_result = (tagResults) _jspx_page_context.findAttribute("CheckDuplicate");

      out.write("\r\n\t");

	// Existing rows for this type, object and group refuse the add. For example, objecttype=2,
	// objectid=15, grpid=7 with one existing row gives RecordCount 1, so the page forwards instead
	// of inserting.
	if (CheckDuplicate_result.RecordCount > 0) {

      out.write("\r\n\t\t");
      // The literal has no '?', so indexOf returns -1 and '?' is chosen. The target becomes
      // rpterror.jsp?ShowError=<encoded message>&closepopup=yes, with each name and value
      // URL-encoded in the request's character encoding.
      _jspx_page_context.forward("rpterror.jsp" + ("rpterror.jsp".indexOf('?') > 0? '&': '?') + JspRuntimeLibrary.URLEncode("ShowError", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("Sorry, you cannot ADD the same group with different security level. You can modify/change your  group's security by clicking on the group and modifying the security level of that group.", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("closepopup", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("yes", request.getCharacterEncoding()));

		// Returning after the forward keeps this page from running the insert or writing the
		// success message.
		return;
	}

      out.write("\r\n\t");

    // Reached only when no duplicate row was found. The INSERT below follows the same tag
    // lifecycle as the duplicate check.
    avSQL Addobjgrp = new avSQL();
    Addobjgrp.setPageContext(pageContext);
    Addobjgrp.setParent(null);
    Addobjgrp.setName("Addobjgrp");
    Addobjgrp.setDbsource(datasrc);
    int _jspx_eval_RR_query_1 = Addobjgrp.doStartTag();
    if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            Addobjgrp.setBodyContent((BodyContent) out);
            Addobjgrp.doInitBody();
        }
        do {

      // Columns are typeofobject, objectid, groupid, securitylevel, matching the order of the four
      // printed parameters. A non-numeric seclevel is inserted as null.
      out.write("\r\n\t\tINSERT INTO objgrp (typeofobject, objectid, groupid, securitylevel)\r\n\t\tVALUES(");
      out.print(sqlNumber(request.getParameter("objecttype")));
      out.write(',');
      out.print(sqlNumber(request.getParameter("objectid")));
      out.write(",\r\n\t\t\t   ");
      out.print(sqlNumber(request.getParameter("grpid")));
      out.write(',');
      out.print(sqlNumber(request.getParameter("seclevel")));
      out.write("\r\n\t\t\t  )\r\n\t");
          int evalDoAfterBody = Addobjgrp.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE)
            out = pageContext.popBody();
    }
    if (Addobjgrp.doEndTag() == Tag.SKIP_PAGE) {
        Addobjgrp.release();
        return;
    }
    Addobjgrp.release();
    tagResults Addobjgrp_result = (tagResults) _jspx_page_context.findAttribute("Addobjgrp");

      out.write("\r\n\t");
 // Both results from the add path are closed once neither is needed.
 CheckDuplicate_result.close(); 
      out.write("\r\n\t");
 Addobjgrp_result.close(); 
      out.write("\r\n");
} else {

      out.write("\r\n\t");

    // On the modify path, SecurityLevel is set for the row matched by objecttype, objectid and
    // grpid, with no prior existence check.
    avSQL Modobjgrp = new avSQL();
    Modobjgrp.setPageContext(pageContext);
    Modobjgrp.setParent(null);
    Modobjgrp.setName("Modobjgrp");
    Modobjgrp.setDbsource(datasrc);
    int _jspx_eval_RR_query_2 = Modobjgrp.doStartTag();
    if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            Modobjgrp.setBodyContent((BodyContent) out);
            Modobjgrp.doInitBody();
        }
        do {

      out.write("\r\n\t\tUPDATE \tobjgrp\r\n\t\tSET \tSecurityLevel= ");
      out.print(sqlNumber(request.getParameter("seclevel")));
      out.write("\r\n\t\tWHERE\tTypeOfObject= ");
      out.print(sqlNumber(request.getParameter("objecttype")));
      out.write("\r\n\t\t\tAND ObjectId= ");
      out.print(sqlNumber(request.getParameter("objectid")));
      out.write("\r\n\t\t\tAND GroupId= ");
      out.print(sqlNumber(request.getParameter("grpid")));
      out.write("\r\n\t");
          int evalDoAfterBody = Modobjgrp.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE)
            out = pageContext.popBody();
    }
    if (Modobjgrp.doEndTag() == Tag.SKIP_PAGE) {
        Modobjgrp.release();
        return;
    }
    Modobjgrp.release();
    tagResults Modobjgrp_result = (tagResults) _jspx_page_context.findAttribute("Modobjgrp");

      out.write("\r\n\t");
 // The update's result is closed right after its tag finishes.
 Modobjgrp_result.close(); 
      out.write("\r\n");
}

      out.write("\r\n<center>\r\n<p><p>\r\n\r\n");
// refid is tested again only to choose the success wording. Both branches share the DONE link,
// which reloads the opener window and closes this one.
if (refid.equals("0")) {

      out.write("\r\n Security Level has been successfully Added<br>\r\n");
} else {

      out.write("\r\n Security Level has been successfully Modified <br>\r\n");
}

      out.write("\r\nPlease close this window by Pressing <b>DONE</b><br>\r\nButton to Return to Object's list....!<br>\r\n\r\n<p><p><p><p>\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"Table\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/donebutton.gif\" border=0 alt=\"\">\r\n</a>\r\n</center>\r\n");

      // A true return from the helper means avEndApp asked to skip the page, so nothing more is
      // written.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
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
   * Runs avEndApp without a body and reports whether its doEndTag returned SKIP_PAGE. The tag is
   * released on both outcomes.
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
