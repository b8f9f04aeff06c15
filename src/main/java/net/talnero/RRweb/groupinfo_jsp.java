/*
 * Renders the page for creating or editing one group, chosen by the "groupid" request parameter,
 * where "0" means a new group. For any other id it runs a SELECT through the avSQL tag and
 * pre-fills the name and description inputs from the result. The main form posts to
 * grouplistact.jsp, and for an existing group a second form posts to groupinfodelete.jsp. Each
 * custom tag goes through setPageContext, setParent, its attributes, doStartTag, doEndTag and
 * release in that order. A SKIP_PAGE from any doEndTag ends the request at once.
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

public final class groupinfo_jsp extends HttpJspBase implements JspSourceDependent {


    private static List _jspx_dependants;

    public Object getDependants() {
       return _jspx_dependants;
    }


  /**
   * Runs once per request. Any Throwable other than SkipPageException discards the buffered output
   * and goes to handlePageException, and the page context is released in every case.
   */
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
      // Arguments are: no error page URL, session required, an 8192-character buffer and
      // autoflush, so the session below is never null.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      avStartApp _jspx_th_avStartApp_0 = new avStartApp();
      _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
      _jspx_th_avStartApp_0.setParent(null);
      _jspx_th_avStartApp_0.setTitle("Add/Modify Groups");
      // The data source name comes from the session attribute "datasrc", which is read again below
      // for the group query.
      _jspx_th_avStartApp_0.setSource((String) session.getAttribute("datasrc"));
      int _jspx_eval_avStartApp_0 = _jspx_th_avStartApp_0.doStartTag();
      // When the opening tag asks to skip the page, nothing more is written; the finally block
      // still releases the page context.
      if (_jspx_th_avStartApp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avStartApp_0.release();
        return;
      }
      _jspx_th_avStartApp_0.release();
      out.write('\r');
      out.write('\n');
      String datasrc=(String)session.getAttribute("datasrc"); 
      out.write('\r');
      out.write('\n');
      String groupid=request.getParameter("groupid");
      out.write("\r\n\r\n");
      // Flushing first makes the text buffered so far appear before the included page's output.
      out.flush(); JspRuntimeLibrary.include(request,response,"reporttitle.jsp",out,true);
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
      out.write("\r\n\r\n");
      // submitform rejects an empty group name and clears datachange before posting. validate_it
      // follows a link directly when nothing changed; otherwise, choosing Cancel in the confirm
      // dialog follows it and drops the edits.
      out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n\r\n  function submitform()\r\n  {\r\n\t\t\r\n     if ( document.forms[0].groupname.value == \"\" )\r\n     {\r\n\t\talert(\"Group Name is required\");\r\n\t\tdocument.forms[0].groupname.focus();\r\n\t\treturn;\r\n     }\r\n\r\n     datachange=false;\r\n     document.forms[0].action=\"grouplistact.jsp?groupid=");
      out.print(JspRuntimeLibrary.URLEncode(groupid, request.getCharacterEncoding()));
      out.write("\";\r\n     document.forms[0].submit();\r\n  }\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n");
       String CurrentTab="Info";
      // The literal has no '?', so indexOf returns -1 and '?' is chosen, giving
      // floatwin_props.jsp?CurrentTab=Info&Tab1=Groups&Tab1URL=grouplist.jsp&Tab2=Info.
      out.flush(); JspRuntimeLibrary.include(request,response,"floatwin_props.jsp" + (("floatwin_props.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Groups", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("grouplist.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding()),out,true);
      out.write("\r\n\r\n");
 // Empty defaults make a new group's inputs start blank; only the lookup branch replaces them.
 String grpname=""; 
      out.write('\r');
      out.write('\n');
 String desc=""; 
      out.write("\r\n\r\n");
 // "0" selects create mode; every other id is treated as an existing group to look up.
 if (groupid.equals("0") ) { 
      out.write("\r\n\t<p>\r\n\t<center><strong>\r\n\t<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\tCreate New Group</font></strong>\r\n\t</center>\r\n");
 } else { 
      out.write('\r');
      out.write('\n');
      out.write('	');

	// The tag is given the name "groupinfo", under which its results are fetched after it ends.
	avSQL _jspx_th_avSQL_0 = new avSQL();
	_jspx_th_avSQL_0.setPageContext(_jspx_page_context);
	_jspx_th_avSQL_0.setParent(null);
	_jspx_th_avSQL_0.setName("groupinfo");
	_jspx_th_avSQL_0.setDbsource(datasrc);
    int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
	// Standard body-tag handling: SKIP_BODY omits the SQL text, EVAL_BODY_INCLUDE writes it to the
	// current writer, and any other value pushes a BodyContent so the tag receives the text.
	// popBody must follow, or later page output would go into that buffer.
	if (_jspx_eval_avSQL_0 != Tag.SKIP_BODY) {
	  if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_avSQL_0.setBodyContent((BodyContent) out);
	    _jspx_th_avSQL_0.doInitBody();
	  }
      	do {
	   // With groupid "42" the query ends "WHERE groupid= 42"; with "4x" it ends "WHERE groupid=
	   // NULL".
	   out.write("\r\n\t   \tSELECT groupname, description\r\n\t\tFROM groups\r\n\t\tWHERE  groupid= ");
   // only a numeric id goes into the query text
   out.print(groupid.matches("-?\\d+") ? groupid : "NULL");
  out.write('\r');
  out.write('\n');
  out.write('	');
	} while (_jspx_th_avSQL_0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	  if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
    if (_jspx_th_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avSQL_0.release();
      return;
    }
    _jspx_th_avSQL_0.release();
    tagResults groupinfo = null;
	// findAttribute searches the page, request, session and application scopes in that order,
	// using the name passed to setName.
	groupinfo = (tagResults) _jspx_page_context.findAttribute("groupinfo");
  out.write("\r\n\t\r\n\t");
   // The stored column values replace the blank defaults, so the inputs below show the current
   // name and description.
   grpname=groupinfo.Field("groupname"); 
  out.write('\r');
  out.write('\n');
  out.write('	');
   desc=groupinfo.Field("description"); 
  out.write("\r\n        <p>\r\n\t<center><strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\tModify/Delete Existing Group\r\n\t</font></center></strong>\r\n\t");
// Both fields are read before the results are closed.
groupinfo.close(); 
      out.write("\r\n\r\n");
 } 
      // This form's action matches the URL that submitform sets, so both ways of submitting send
      // the same groupid.
      out.write("\r\n\r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nPlease provide the information required in the fields given below, then press the <b>Modify</b> or <b>Save</b> Button.\r\n</font>\r\n\r\n<form action='grouplistact.jsp?groupid=");
      out.print(JspRuntimeLibrary.URLEncode(groupid, request.getCharacterEncoding()));
      out.write("' method=\"post\">\r\n  \r\n<table width=\"100%\" border=\"0\" cellspacing=\"8\" cellpadding=\"0\" align=\"center\">\r\n\t<tr>\r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Group Name&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\t\r\n\t\t");

	// A visible text input, at most 50 characters long. Its onchange passthrough sets datachange,
	// which makes validate_it ask before the user leaves the page.
	avInput _jspx_th_avInput_0 = new avInput();
	_jspx_th_avInput_0.setPageContext(_jspx_page_context);
	_jspx_th_avInput_0.setParent(null);
	_jspx_th_avInput_0.setType("text");
	_jspx_th_avInput_0.setName("groupname");
	_jspx_th_avInput_0.setValue(grpname);
	_jspx_th_avInput_0.setPassthrough("onchange='datachange=true;'");
	_jspx_th_avInput_0.setSize("50");
	_jspx_th_avInput_0.setMaxlength("50");
	_jspx_th_avInput_0.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
    int _jspx_eval_avInput_0 = _jspx_th_avInput_0.doStartTag();
    if (_jspx_th_avInput_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avInput_0.release();
      return;
    }
    _jspx_th_avInput_0.release();
    out.write("\r\n\t\t</td>\r\n\t\t");
		// The helper returns true only when its tag requested SKIP_PAGE, and the page then stops.
		if (writeRequiredNameInput(_jspx_page_context)) return;
      out.write("\r\n\t</tr>\r\n\t<tr> \r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Group Description&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\"> \t\r\n\t\t");

	avInput _jspx_th_avInput_1 = new avInput();
	_jspx_th_avInput_1.setPageContext(_jspx_page_context);
	_jspx_th_avInput_1.setParent(null);
	_jspx_th_avInput_1.setType("text");
	_jspx_th_avInput_1.setName("groupdesc");
	_jspx_th_avInput_1.setValue(desc);
	_jspx_th_avInput_1.setPassthrough("onchange='datachange=true;'");
	_jspx_th_avInput_1.setSize("50");
	_jspx_th_avInput_1.setMaxlength("50");
	_jspx_th_avInput_1.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; ");
    int _jspx_eval_avInput_1 = _jspx_th_avInput_1.doStartTag();
    if (_jspx_th_avInput_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avInput_1.release();
      return;
    }
    _jspx_th_avInput_1.release();
    out.write(" \r\n\t\t</td>\r\n\t\t");
		if (writeRequiredDescInput(_jspx_page_context)) return;
      out.write("\r\n\t</tr> \r\n</table>\r\n\r\n<table align=\"center\">\r\n\t<tr>\r\n\t\t<td>\r\n\t\t");
 // Both images call submitform; only the label differs between create and modify.
 if (groupid.equals("0") ) { 
      out.write("\r\n\t\t\t<a href=\"javascript:submitform()\">\r\n\t\t\t<img src=\"images/savebutton.gif\" border=\"0\"></a>\r\n\t\t");
 } else { 
      out.write("\r\n\t\t\t<a href=\"javascript:submitform()\">\r\n\t\t\t<img src=\"images/modifybutton.gif\" border=\"0\"></a>\r\n\t\t");
 } 
      out.write("\r\n\r\n</form>\r\n\t\t<td>\r\n\t\t");
 // The delete form appears only for existing groups. Its link submits document.forms[1], so it
 // relies on being the second form in the document.
 if (!groupid.equals("0") ) { 
      out.write("\r\n\t\t\t<form action='groupinfodelete.jsp?groupid=");
      out.print(JspRuntimeLibrary.URLEncode(groupid, request.getCharacterEncoding()));
      out.write("' method=\"POST\"> \r\n\t\t\t<a Href=\"Javascript:document.forms[1].submit()\">\r\n\t\t\t<img src=\"images/deletebutton.gif\" border=\"0\">\r\n\t\t\t</a>\r\n\t\t\t");
		if (writeDeleteInput(_jspx_page_context)) return;
      out.write("\r\n\t\t\t</form> \r\n\t\t");
 } 
      out.write("\r\n\t\t </td>\r\n\t</tr>\r\n</table>\r\n");
		// Closing tag of the page, paired with avStartApp at the start.
		if (writeEndApp(_jspx_page_context)) return;
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. out is reset to the base writer because a
      // BodyContent pushed for the SQL body may still be current when the exception occurs.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on early returns as well, so each acquired page context is given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Writes a hidden "groupname_required" input carrying a fixed message. Returns true when the tag
 * requested SKIP_PAGE so the caller can stop.
 */
private boolean writeRequiredNameInput(PageContext _jspx_page_context) throws Throwable {
   PageContext pageContext = _jspx_page_context; 
	JspWriter out = _jspx_page_context.getOut();
	avInput _jspx_th_avInput_2 = new avInput();
	_jspx_th_avInput_2.setPageContext(_jspx_page_context);
	_jspx_th_avInput_2.setParent(null);
	_jspx_th_avInput_2.setType("hidden");
	_jspx_th_avInput_2.setName("groupname_required");
	_jspx_th_avInput_2.setValue("Group name required.");
    int _jspx_eval_avInput_2 = _jspx_th_avInput_2.doStartTag();
    if (_jspx_th_avInput_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avInput_2.release();
      return true;
    }
    _jspx_th_avInput_2.release();
    return false;
}

/**
 * Same as writeRequiredNameInput, but for the description: a hidden "groupdesc_required" input
 * with its own message.
 */
private boolean writeRequiredDescInput(PageContext _jspx_page_context) throws Throwable {
   PageContext pageContext = _jspx_page_context; 
	JspWriter out = _jspx_page_context.getOut();
	avInput _jspx_th_avInput_3 = new avInput();
	_jspx_th_avInput_3.setPageContext(_jspx_page_context);
	_jspx_th_avInput_3.setParent(null);
	_jspx_th_avInput_3.setType("hidden");
	_jspx_th_avInput_3.setName("groupdesc_required");
	_jspx_th_avInput_3.setValue("Group Description required.");
    int _jspx_eval_avInput_3 = _jspx_th_avInput_3.doStartTag();
    if (_jspx_th_avInput_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avInput_3.release();
      return true;
    }
    _jspx_th_avInput_3.release();
    return false;
}

/**
 * Writes a hidden input with the value "delete" inside the delete form. No name is set on it.
 * Returns true on SKIP_PAGE.
 */
private boolean writeDeleteInput(PageContext _jspx_page_context) throws Throwable {
   PageContext pageContext = _jspx_page_context; 
	JspWriter out = _jspx_page_context.getOut();
	avInput _jspx_th_avInput_4 = new avInput();
	_jspx_th_avInput_4.setPageContext(_jspx_page_context);
	_jspx_th_avInput_4.setParent(null);
	_jspx_th_avInput_4.setType("hidden");
	_jspx_th_avInput_4.setValue("delete");
    int _jspx_eval_avInput_4 = _jspx_th_avInput_4.doStartTag();
    if (_jspx_th_avInput_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avInput_4.release();
      return true;
    }
    _jspx_th_avInput_4.release();
    return false;
}

/**
 * Runs the avEndApp tag after all page content. Returns true when that tag requested SKIP_PAGE.
 */
private boolean writeEndApp(PageContext _jspx_page_context) throws Throwable {
   PageContext pageContext = _jspx_page_context; 
	JspWriter out = _jspx_page_context.getOut();
	avEndApp _jspx_th_avEndApp_0 = new avEndApp();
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
