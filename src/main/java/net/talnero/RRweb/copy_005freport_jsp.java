/*
 * Renders the form for copying an existing report. It reads the data source name from the session
 * and the report id from the request, then runs three queries through avSQL tags: the source
 * report's name and description, its sort rows and its filter rows. The page writes a form posting
 * to copy_reportattb.jsp with a required title box, notes prefilled from the old description, and
 * Sort and Filter checkboxes shown only when matching rows exist, plus a second form posting to
 * reportinfo.jsp as cancel. Every custom tag is driven by hand through the tag lifecycle, and each
 * helper that returns true makes the page stop at once.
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
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
* copy_report.jsp<br>
* Screen to enter the title and notes for a copy of a report<br>
*/
public final class copy_005freport_jsp extends HttpJspBase
    implements JspSourceDependent {


  //*********************************************************************
  //  SERVLET DEFINITION
  //*********************************************************************

  private static List _jspx_dependants;
  /**
   * Returns the static dependency list; nothing in this class assigns it.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

    /**
     * Handles each request in a fixed order: start tag, the three queries, page head and includes,
     * both forms, closing the results, then the end tag; the results must exist before any of the
     * HTML that reads them.
     */
    public void _jspService(HttpServletRequest request,
                            HttpServletResponse response)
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
            // Arguments are: no error page URL, a session is needed, an 8192-character buffer, and
            // autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the top-level writer, because out is swapped for body buffers by pushBody and
            // the catch block must go back to this one.
            _jspx_out = out;

  out.write("\r\n \r\n");

  // Given a title and the session's data source; if its end tag returns SKIP_PAGE, the tag is
  // released and nothing more is rendered.
  avStartApp avTag1 = new  avStartApp();
  avTag1.setPageContext(pageContext);
  avTag1.setParent(null);
  avTag1.setTitle("Add all Fields");

  avTag1.setSource((String)session.getAttribute("datasrc"));
  avTag1.doStartTag();
  if (avTag1.doEndTag()==Tag.SKIP_PAGE) {avTag1.release(); return;}
  avTag1.release();

  out.write("\r\n");

    String datasrc;
    // Read again from the session and passed to each avSQL tag as its dbsource.
    datasrc = (String)session.getAttribute("datasrc");
  out.write("\r\n");

    String rptid="";
    // For example "42" is kept while "42;x" becomes null; an absent parameter is also null, which
    // out.print writes as the text null.
    rptid = request.getParameter("rptid");
    // the id is pasted into the SQL text below, so only digits are let through
    if (rptid != null && !rptid.matches("\\d+"))
      rptid = null;
  out.write("\r\n\r\n");


  // The SQL is written as the tag's body and then read back as a tagResults page attribute under
  // the name set here, "report".
  avSQL avTag3 = new  avSQL();
  avTag3.setPageContext(pageContext);
  avTag3.setParent(null);
  avTag3.setName("report");
  avTag3.setDbsource(datasrc);

  int evalDoAfterBody3 = avTag3.doStartTag();
  // SKIP_BODY skips the SQL. EVAL_BODY_INCLUDE writes it straight to the current writer. Any other
  // value buffers it with pushBody so the tag can read it, and the loop repeats while doAfterBody
  // returns EVAL_BODY_AGAIN.
  if (evalDoAfterBody3 != Tag.SKIP_BODY) {
    if (evalDoAfterBody3 != BodyTag.EVAL_BODY_INCLUDE) {
      out = pageContext.pushBody();
      avTag3.setBodyContent((BodyContent) out);
      avTag3.doInitBody();
    }
    do {
      out.write("\r\n  SELECT Rptid as oldrptid,  Rptname as oldrptname, Rptdesc as oldrptdesc\r\n    FROM rpttbl\r\n    Where Rptid=");
      out.print(rptid);
      out.write("\r\n");
      int evalDoAfterBody =  avTag3.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    // Must mirror the pushBody above, or later page output would keep going into this tag's body
    // buffer.
    if (evalDoAfterBody3 != BodyTag.EVAL_BODY_INCLUDE)
      out = pageContext.popBody();
  }
  if (avTag3.doEndTag()==Tag.SKIP_PAGE) {avTag3.release(); return;}
  avTag3.release();

   tagResults report = null;
   // findAttribute searches page, request, session and application scopes in that order.
   report = (tagResults)pageContext.findAttribute("report");
  out.write("\r\n\r\n\r\n");

  out.write("\r\n\r\n\r\n");

  out.write("\r\n\r\n");
  out.write("\r\n\r\n");


  // Joins sortinfo to rptflds on Rptfldid for this report; its RecordCount decides whether the
  // Sort row is shown.
  avSQL avTag10 = new  avSQL();
  avTag10.setPageContext(pageContext);
  avTag10.setParent(null);
  avTag10.setName("srcsort");
  avTag10.setDbsource(datasrc);

  int evalDoAfterBody10 = avTag10.doStartTag();
  if (evalDoAfterBody10 != Tag.SKIP_BODY) {
    if (evalDoAfterBody10 != BodyTag.EVAL_BODY_INCLUDE) {
      out = pageContext.pushBody();
      avTag10.setBodyContent((BodyContent) out);
      avTag10.doInitBody();
    }
    do {
      out.write("\r\n  SELECT sortinfo.sortid as ssortid,\r\n         sortinfo.Rptfldid as sRptfldid,\r\n         rptflds.Rptfldid as rRptfldid \r\n    FROM sortinfo, rptflds\r\n    WHERE rptflds.rptid = ");
      out.print(rptid);
      out.write(" AND\r\n          rptflds.Rptfldid = sortinfo.Rptfldid\r\n");
      int evalDoAfterBody =  avTag10.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (evalDoAfterBody10 != BodyTag.EVAL_BODY_INCLUDE)
      out = pageContext.popBody();
  }
  if (avTag10.doEndTag()==Tag.SKIP_PAGE) {avTag10.release(); return;}
  avTag10.release();

   tagResults srcsort = null;
   srcsort = (tagResults)pageContext.findAttribute("srcsort");
  out.write("\r\n\r\n");


  // Same shape as the sort query but over whereinf; its RecordCount decides whether the Filter row
  // is shown.
  avSQL avTag12 = new  avSQL();
  avTag12.setPageContext(pageContext);
  avTag12.setParent(null);
  avTag12.setName("srcfilter");
  avTag12.setDbsource(datasrc);

  int evalDoAfterBody12 = avTag12.doStartTag();
  if (evalDoAfterBody12 != Tag.SKIP_BODY) {
    if (evalDoAfterBody12 != BodyTag.EVAL_BODY_INCLUDE) {
      out = pageContext.pushBody();
      avTag12.setBodyContent((BodyContent) out);
      avTag12.doInitBody();
    }
    do {
      out.write("\r\n  SELECT whereinf.whereid as swhereid,\r\n         whereinf.Rptfldid as wRptfldid,\r\n         rptflds.Rptfldid as rRptfldid \r\n    FROM whereinf,rptflds\r\n    WHERE rptflds.rptid = ");
      out.print(rptid);
      out.write(" AND\r\n          rptflds.Rptfldid = whereinf.Rptfldid\r\n\r\n");
      int evalDoAfterBody =  avTag12.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (evalDoAfterBody12 != BodyTag.EVAL_BODY_INCLUDE)
      out = pageContext.popBody();
  }
  if (avTag12.doEndTag()==Tag.SKIP_PAGE) {avTag12.release(); return;}
  avTag12.release();

   tagResults srcfilter = null;
   srcfilter = (tagResults)pageContext.findAttribute("srcfilter");
  out.write("\r\n\r\n");


  out.write("\r\n\r\n");
  // submitform refuses to submit while reporttitle is empty, alerting and focusing that box;
  // otherwise it submits forms[0], the copy form.
  out.write("\r\n\r\n<script language=JavaScript>\r\n  function submitform()\r\n  {\r\n     if ( document.forms[0].reporttitle.value == \"\" )\r\n     {\r\n\t\talert(\"Report Name is required\");\r\n\t\tdocument.forms[0].reporttitle.focus();\r\n\t\treturn;\r\n     }\r\n     datachange=false;\r\n     document.forms[0].submit();\r\n  }\r\n</script>\r\n\r\n\r\n<html>\r\n<head>\r\n <title>Report Copy</title>\r\n</head>\r\n\r\n");
  // Writes buffered output to the response before the include adds its own.
  out.flush();
  out.write("\r\n");

	// Includes reporttitle.jsp with flush set to true.
	JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);

  out.write("\r\n\r\n");
  out.write("\r\n");

  out.write("\r\n\r\n");

	String CurrentTab = "CopyReport";

  out.write("\r\n");
  out.flush();

  // The indexOf test is on a literal without '?', so '?' is used, giving
  // floatwin_pull.jsp?CurrentTab=CopyReport with name and value URL-encoded in the request's
  // character encoding.
  JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + (("floatwin_pull.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
  out.write("\r\n\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");

    // With rptid 42 this gives copy_reportattb.jsp?rptid=42, the target of the copy form.
    String formurl = "copy_reportattb.jsp?";
 formurl+="rptid="+rptid;
      


  out.write("\r\n<center>\r\n<form action='");
  out.print(formurl);
  out.write("' method=\"POST\">\r\n<table width=\"100%\" border=\"0\" cellspacing=\"8\" cellpadding=\"0\" align=\"center\">\r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n   <strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Copy From Report&#58</font></strong><br>\r\n    </td>\r\n    <td width=\"66%\"> \r\n<strong><font face=\"verdana\" size=\"3\" color=\"#6CB6FF\" arial=\"YES\" helvetica=\"YES\">");
  // Database text is escaped before it goes into HTML; the notes textarea below does the same.
  out.print(escapeHtml(report.Field("oldrptname")));
  out.write("</font></strong>\r\n    </td>\r\n</tr>\r\n\r\n<tr> \r\n   <td width=\"40%\" align=\"right\" valign=center> \r\n   <strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">New Report Name&#58</font></strong><br><font size=\"1\"></font>\r\n    </td>\r\n    <td width=\"66%\"> \r\n    ");
  // True means the input tag asked to skip the page, so rendering ends here.
  if (titleInput(pageContext))
				return;
  out.write("\r\n    </td>\r\n</tr>\r\n<tr> \r\n   <td width=\"40%\" align=\"right\" valign=center> \r\n   <strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Notes&#58</font></strong><br><font size=\"1\"></font>\r\n    </td>\r\n    <td width=\"66%\"> \r\n   <textarea cols=51 rows=3 name=\"comments\" wrap=\"virtual\" \r\n\tstyle=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\"\r\n\t>");
  out.print(escapeHtml(report.Field("oldrptdesc")));
  out.write("</textarea>\r\n\r\n    </td>\r\n</tr>\r\n\r\n");
   // The Sort row appears only when the source report has at least one sort row.
   if (srcsort.RecordCount > 0) {
  out.write("\r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n   <strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Sort&#58</font></strong>\r\n   <br><font size=\"2\">[Copy Sort info to new report]</font>\r\n    </td>\r\n    <td width=\"66%\"> \r\n");
  if (sortInput(pageContext))
				return;
  out.write("\r\n</td>\r\n\r\n");
   }
  out.write("\r\n\r\n</tr>\r\n\r\n");
   if (srcfilter.RecordCount > 0) {
  out.write("\r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n   <strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Filter&#58</font></strong>\r\n   <br><font size=\"2\">[Copy Filter info. to new report]</font>\r\n    </td>\r\n    <td width=\"66%\"> \r\n");
  if (filterInput(pageContext))
				return;
  out.write("\r\n</td>\r\n</tr>\r\n\r\n");
   }
  out.write("\r\n</table>\r\n</center>\r\n</form>\r\n<table align=\"center\">\r\n<tr align=\"center\">\r\n<td>\r\n\r\n<a href=\"javascript:submitform()\">\r\n<img src=\"images/savebutton.gif\" border=\"0\"></a>\r\n<br>\r\n</td>\r\n\r\n<td>\r\n");
 
    // With rptid 42 this gives reportinfo.jsp?rptid=42; this second form is forms[1], which the
    // cancel link submits.
    String doneurl = "reportinfo.jsp?";
 doneurl+="rptid="+rptid;
      


  out.write("\r\n<form action='");
  out.print(doneurl);
  out.write("' method=\"POST\"> \r\n<a Href=\"Javascript:document.forms[1].submit()\">\r\n<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\"></a>\r\n");
  if (doneInput(pageContext))
				return;
  out.write("\r\n</form>\r\n</td>\r\n</tr>\r\n</table>\r\n");
  // Closed only after the last Field read above; all three results are used up by this point.
  report.close();
  srcsort.close();
  srcfilter.close();
  out.write("\r\n\r\n");
  // Runs the avEndApp tag last; true means it asked to skip the rest of the page.
  if (endAppTag(pageContext))
				return;
  out.write("\r\n");
} catch (Throwable t) {
// SkipPageException ends the page silently. Other errors restore the top-level writer, drop any
// unflushed output and pass the error to the page context.
if (!(t instanceof SkipPageException)){
	out = _jspx_out;
	if (out != null && out.getBufferSize() != 0)
	out.clearBuffer();
	if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
}
} finally {
// Runs on every path, including the early returns inside the try, so the page context is always
// given back to the factory.
if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
}
}
/**
 * Replaces the five HTML-special characters with entities; a<b & "c" becomes a&lt;b &amp;
 * &quot;c&quot;, and a null value becomes the text null through String.valueOf.
 */
private static String escapeHtml(Object value) {
  String s = String.valueOf(value);
  StringBuilder sb = new StringBuilder(s.length());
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
/**
 * Writes the reporttitle text box, limited to 50 characters, whose name submitform checks. Returns
 * true only when the tag's end returns SKIP_PAGE.
 */
private boolean titleInput(javax.servlet.jsp.PageContext pageContext) throws java.lang.Throwable {
// avInput
  JspWriter out = null;
   out = pageContext.getOut();
   avInput avTag0 = new  avInput();
  avTag0.setPageContext(pageContext);
  avTag0.setParent(null);
   avTag0.setType("text");
   avTag0.setName("reporttitle");
   avTag0.setSize("50");
   avTag0.setMaxlength("50");
   avTag0.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; ");
  avTag0.doStartTag();
  if (avTag0.doEndTag()==Tag.SKIP_PAGE) {avTag0.release(); return true;}
  avTag0.release();
  return false;
}
/**
 * Writes a Sort checkbox with value Y, checked at first through the passthrough text, so the copy
 * form sends Sort=Y unless the user unchecks it; returns true on SKIP_PAGE.
 */
private boolean sortInput(javax.servlet.jsp.PageContext pageContext) throws java.lang.Throwable {
// avInput
  JspWriter out = null;
   out = pageContext.getOut();
   avInput avTag0 = new  avInput();
  avTag0.setPageContext(pageContext);
  avTag0.setParent(null);
   avTag0.setType("checkbox");
   avTag0.setName("Sort");
   avTag0.setValue("Y");
   avTag0.setPassthrough("checked");
  avTag0.doStartTag();
  if (avTag0.doEndTag()==Tag.SKIP_PAGE) {avTag0.release(); return true;}
  avTag0.release();
  return false;
}
/**
 * Same as sortInput but for the field named Filter, sending Filter=Y while checked.
 */
private boolean filterInput(javax.servlet.jsp.PageContext pageContext) throws java.lang.Throwable {
// avInput
  JspWriter out = null;
   out = pageContext.getOut();
   avInput avTag0 = new  avInput();
  avTag0.setPageContext(pageContext);
  avTag0.setParent(null);
   avTag0.setType("checkbox");
   avTag0.setName("Filter");
   avTag0.setValue("Y");
   avTag0.setPassthrough("checked");
  avTag0.doStartTag();
  if (avTag0.doEndTag()==Tag.SKIP_PAGE) {avTag0.release(); return true;}
  avTag0.release();
  return false;
}
/**
 * Writes a hidden input with value done inside the cancel form; no name is set on the tag here.
 * Returns true on SKIP_PAGE.
 */
private boolean doneInput(javax.servlet.jsp.PageContext pageContext) throws java.lang.Throwable {
// avInput
  JspWriter out = null;
   out = pageContext.getOut();
   avInput avTag0 = new  avInput();
  avTag0.setPageContext(pageContext);
  avTag0.setParent(null);
   avTag0.setType("hidden");
   avTag0.setValue("done");
  avTag0.doStartTag();
  if (avTag0.doEndTag()==Tag.SKIP_PAGE) {avTag0.release(); return true;}
  avTag0.release();
  return false;
}
/**
 * Runs the avEndApp tag with no attributes and returns true when it asks to skip the page.
 */
private boolean endAppTag(javax.servlet.jsp.PageContext pageContext) throws java.lang.Throwable {
// avEndApp
  JspWriter out = null;
   out = pageContext.getOut();
   avEndApp avTag0 = new  avEndApp();
  avTag0.setPageContext(pageContext);
  avTag0.setParent(null);
  avTag0.doStartTag();
  if (avTag0.doEndTag()==Tag.SKIP_PAGE) {avTag0.release(); return true;}
  avTag0.release();
  return false;
}
}
