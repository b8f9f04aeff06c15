/*
 * Renders an HTML form for creating or editing one data range record, and picks the mode from the
 * dataid request parameter, where "0" means a new record. The data source name comes from the
 * session attribute datasrc and is passed to both the page-start tag and the SQL tag. For an
 * existing record, SQL text is written into the avSQL tag body. The tagResults stored under the
 * name datarangeinfo is then read, and its two fields fill the inputs. The edit form posts to
 * datarangelistact.jsp; for existing records a second form posts to datarangeinfodelete.jsp, and
 * both carry the URL-encoded dataid.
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
 * Each request is handled inside _jspService; no per-request values are kept in fields.
 */
public final class datarangeinfo_jsp extends HttpJspBase
    implements JspSourceDependent {


    /**
     * Nothing in this class assigns this list, so getDependants returns null.
     */
    private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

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
      // The arguments mean no error page URL, a session is required, an 8192-character buffer, and
      // auto-flush on; the session, out and application used below all come from this page
      // context.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

  avStartApp se = new avStartApp();
  se.setPageContext(_jspx_page_context);
  se.setParent(null);
  se.setTitle("Add/Modify Data Range Name");
  // The same session attribute is read again into datasrc further down for the SQL tag.
  se.setSource((String) session.getAttribute("datasrc"));
  se.doStartTag();
      // SKIP_PAGE ends the page here; the finally block still releases the page context.
      if (se.doEndTag() == Tag.SKIP_PAGE) {
        se.release();
        return;
      }
      se.release();
      out.write('\r');
      out.write('\n');

       String datasrc=(String) session.getAttribute("datasrc");
      out.write('\r');
      out.write('\n');

	String dataid = request.getParameter("dataid");

      out.write("\r\n\r\n");
      // Flushing first keeps the text written so far ahead of the included page's output in the
      // response.
      out.flush();JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
      out.write("\r\n\r\n");
      // In the client script, submitform stops on an empty name with an alert, then points the
      // first form at datarangelistact.jsp with the same dataid. validate_it goes to lnk at once
      // when datachange is false; otherwise it goes there only if the user cancels the confirm
      // dialog.
      out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n\r\n  function submitform()\r\n  {\r\n\t\t\r\n     if ( document.forms[0].datarangename.value == \"\" )\r\n     {\r\n\t\talert(\"Data Range Name is required\");\r\n\t\tdocument.forms[0].datarangename.focus();\r\n\t\treturn;\r\n     }\r\n\r\n     datachange=false;\r\n     document.forms[0].action=\"datarangelistact.jsp?dataid=");
      out.print(JspRuntimeLibrary.URLEncode(dataid, request.getCharacterEncoding()));
      out.write("\";\r\n     document.forms[0].submit();\r\n  }\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n");
     String CurrentTab = "Details";
      // "floatwin_props.jsp" contains no '?', so indexOf gives -1 and '?' is the separator. The
      // included URL becomes
      // floatwin_props.jsp?CurrentTab=Details&Tab1=Data+Range&Tab1URL=datarangelist.jsp&Tab2=Details.
      out.flush();JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + (("floatwin_props.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("" + CurrentTab, request.getCharacterEncoding()) + "&" +JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Data Range", request.getCharacterEncoding()) + "&" +JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("datarangelist.jsp", request.getCharacterEncoding()) + "&" +JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("" + CurrentTab, request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n");
 	// Empty defaults make a new record show blank inputs; only the edit branch overwrites them.
 	String  datarangename="";
      out.write('\r');
      out.write('\n');
 	String  datarangedesc="";
      out.write("\r\n\r\n");
       // "0" selects create mode; any other value, including a non-numeric one, goes to the lookup
       // branch.
       if ( dataid.equals("0") ){ 
      out.write("\r\n\t<p>\r\n\t<center><strong>\r\n\t<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\tCreate New Data Range</font></strong>\r\n\t</center>\r\n");
 } else { 
      out.write('\r');
      out.write('\n');
      out.write('\t');

  // Build the query and access the database table to get the resultset.
  avSQL sq = new avSQL();
  sq.setPageContext(_jspx_page_context);
  sq.setParent(null);
  sq.setName("datarangeinfo");
  sq.setDbsource(datasrc);
  // The doStartTag result decides body handling: SKIP_BODY drops the SQL text, EVAL_BODY_INCLUDE
  // writes it to the current writer, and any other value buffers it.
  int _jspx_eval_sq_0 = sq.doStartTag();
  if (_jspx_eval_sq_0 != Tag.SKIP_BODY) {
    if (_jspx_eval_sq_0 != Tag.EVAL_BODY_INCLUDE) {
      // pushBody swaps out for a BodyContent buffer, so the SQL text goes into the tag's body
      // instead of the response; popBody below restores the writer.
      out = _jspx_page_context.pushBody();
      sq.setBodyContent((BodyContent) out);
      sq.doInitBody();
    }
    do {
      out.write("\r\n\t   \tSELECT datarangename, datarangedesc\r\n\t\tFROM rangedatatbl\r\n\t\tWHERE  dataid= ");
      // only a numeric id goes into the SQL text
      out.print(dataid.matches("-?\\d+") ? dataid : "NULL");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The body is written again while doAfterBody returns EVAL_BODY_AGAIN; any other value ends
      // the loop.
      int evalDoAfterBody = sq.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_sq_0 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (sq.doEndTag() == Tag.SKIP_PAGE) {
    sq.release();
    return;
  }
  sq.release();

	tagResults datarangeinfo = null;
	// The result is looked up in all scopes by the same name that was passed to setName.
	datarangeinfo = (tagResults) _jspx_page_context.findAttribute("datarangeinfo");
      out.write("\r\n\t\r\n\t");

		 // Both fields are read before close is called at the end of this branch.
		 datarangename=datarangeinfo.Field("datarangename");
		
      out.write('\r');
      out.write('\n');
      out.write('\t');

		 datarangedesc=datarangeinfo.Field("datarangedesc");	
		
      out.write("\r\n        <p>\r\n\t<center><strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\tModify/Delete Existing Data Range\r\n\t</font></center></strong>\r\n\t");
		datarangeinfo.close();
      out.write("\r\n\r\n");
 } 
      out.write("\r\n\r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nPlease provide the information required in the fields given below, then press the <b>Modify</b> or <b>Save</b> Button.\r\n</font>\r\n\r\n<form action='datarangelistact.jsp?dataid=");
      // dataid is URL-encoded with the request's character encoding, so a space in it would be
      // sent as '+'.
      out.print(JspRuntimeLibrary.URLEncode(dataid, request.getCharacterEncoding()));
      out.write("' method=\"post\">\r\n  \r\n<table width=\"100%\" border=\"0\" cellspacing=\"8\" cellpadding=\"0\" align=\"center\">\r\n\t<tr>\r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Data Range Name&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\t\r\n\t\t");
  avInput ii = new avInput();
  ii.setPageContext(_jspx_page_context);
  ii.setParent(null);
  ii.setType("text");
  ii.setName("datarangename");
  ii.setValue(datarangename);
  // The passthrough sets the script's datachange flag whenever the user edits the field, and
  // validate_it checks that flag.
  ii.setPassthrough("onchange='datachange=true;'");
  ii.setSize("50");
  ii.setMaxlength("50");
  ii.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
  ii.doStartTag();
      if (ii.doEndTag() == Tag.SKIP_PAGE) {
        ii.release();
        return;
      }
      ii.release();
      out.write("\r\n\t\t</td>\r\n\t\t");
  // ii is reused by assigning a new instance after each release, not by resetting the old one.
  ii = new avInput();
  ii.setPageContext(_jspx_page_context);
  ii.setParent(null);
  ii.setType("hidden");
  ii.setName("rangename_required");
  ii.setValue("Data Range name required.");
  ii.doStartTag();
      if (ii.doEndTag() == Tag.SKIP_PAGE) {
        ii.release();
        return;
      }
      ii.release();
      out.write("\r\n\t</tr>\r\n\t<tr> \r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Data Range Description&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\"> \t\r\n\t\t");
  ii = new avInput();
  ii.setPageContext(_jspx_page_context);
  ii.setParent(null);
  ii.setType("text");
  ii.setName("datarangedesc");
  ii.setValue(datarangedesc);
  ii.setPassthrough("onchange='datachange=true;'");
  ii.setSize("50");
  ii.setMaxlength("50");
  ii.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; ");
  ii.doStartTag();
      if (ii.doEndTag() == Tag.SKIP_PAGE) {
        ii.release();
        return;
      }
      ii.release();
      out.write(" \r\n\t\t</td>\r\n\t\t");
  ii = new avInput();
  ii.setPageContext(_jspx_page_context);
  ii.setParent(null);
  ii.setType("hidden");
  ii.setName("rangedesc_required");
  ii.setValue("Data Range Description required.");
  ii.doStartTag();
      if (ii.doEndTag() == Tag.SKIP_PAGE) {
        ii.release();
        return;
      }
      ii.release();
      out.write("\r\n\t</tr> \r\n</table>\r\n\r\n<table align=\"center\">\r\n\t<tr>\r\n\t\t<td>\r\n\t\t");
 // Create mode shows the save image and edit mode the modify image; both call submitform.
 if ( dataid.equals("0") ){ 
      out.write("\r\n\t\t\t<a href=\"javascript:submitform()\">\r\n\t\t\t<img src=\"images/savebutton.gif\" border=\"0\"></a>\r\n\t\t");
 } else { 
      out.write("\r\n\t\t\t<a href=\"javascript:submitform()\">\r\n\t\t\t<img src=\"images/modifybutton.gif\" border=\"0\"></a>\r\n\t\t");
 } 
      out.write("\r\n\r\n</form>\r\n\t\t<td>\r\n\t\t");
 // The delete form is written only for an existing record.
 if ( !dataid.equals("0") ){ 
      out.write("\r\n\t\t\t<form action='datarangeinfodelete.jsp?dataid=");
      out.print(JspRuntimeLibrary.URLEncode(dataid, request.getCharacterEncoding()));
      // The link submits document.forms[1], which depends on the delete form being the second form
      // in the document, after the edit form.
      out.write("' method=\"POST\"> \r\n\t\t\t<a Href=\"Javascript:document.forms[1].submit()\">\r\n\t\t\t<img src=\"images/deletebutton.gif\" border=\"0\">\r\n\t\t\t</a>\r\n\t\t\t");
  ii = new avInput();
  ii.setPageContext(_jspx_page_context);
  ii.setParent(null);
  ii.setType("hidden");
  ii.setValue("delete");
  ii.doStartTag();
      if (ii.doEndTag() == Tag.SKIP_PAGE) {
        ii.release();
        return;
      }
      ii.release();
      out.write("\r\n\t\t\t</form> \r\n\t\t");
 } 
      out.write("\r\n\t\t </td>\r\n\t</tr>\r\n</table>\r\n");

  // The closing tag finishes the page, with the same SKIP_PAGE check as avStartApp.
  avEndApp ea = new avEndApp();
  ea.setPageContext(_jspx_page_context);
  ea.setParent(null);
  ea.doStartTag();
      if (ea.doEndTag() == Tag.SKIP_PAGE) {
        ea.release();
        return;
      }
      ea.release();

    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other throwable clears the unsent buffer, if
      // there is one, and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every exit, including the early returns after SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
