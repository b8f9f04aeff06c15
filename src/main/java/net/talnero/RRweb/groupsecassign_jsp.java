/*
 * Renders an HTML form for choosing a group and a security level for one object, which posts to
 * groupsecact.jsp. The page first runs a start tag with the session's data source. It reads
 * objtype, objid and refid from the request, then runs two query tags: one for groups, limited by
 * the session's UserGroups, and one for all security levels. Each query tag stores its result in
 * the page context under the name it was given, and the code reads it back with findAttribute, so
 * every query must run before anything that uses its name. When refid is not "0", the page shows
 * that group's name, looks up the group's current level in objgrp to preselect it, and adds a
 * second form that posts to groupsecdelete.jsp; otherwise it offers a dropdown of groups.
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

import net.talnero.RRSupport.tagResults;

/* Assigns a security level to a group for an object
  
*/

public final class groupsecassign_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles one request and writes all markup through out. Any Throwable other than
   * SkipPageException clears the buffered output and goes to handlePageException, and the finally
   * block releases the page context on every path.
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
      // Passes no error page URL, asks for a session, and sets an 8192-byte buffer with autoflush.
      // The session is required here because datasrc and UserGroups are read from it below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the original writer, because pushBody below replaces out with a BodyContent and the
      // catch block must write through the page's own writer.
      _jspx_out = out;

 //  Declare page variables 
 	String datasrc;
 	String refid;
    String objtype;
    String objid;
    String UserGroups;	
	// Both stay null until their query tags have run and the results are fetched by name. They are
	// closed near the end, after the select tags have read them.
	tagResults groupinfo = null;
	tagResults secinfo = null;



      //  start
      net.talnero.RRSupport.avStartApp _jspx_th_start_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_start_0.setPageContext(_jspx_page_context);
      _jspx_th_start_0.setParent(null);
      // The start tag gets the page title and the session's datasrc as its source.
      _jspx_th_start_0.setTitle("Assign Security Levels");
      java.lang.String _value = "";
      _value = (String)session.getAttribute("datasrc");
      _jspx_th_start_0.setSource(_value);
      _jspx_th_start_0.doStartTag();
      // A SKIP_PAGE result from doEndTag ends the request at once. Every tag below follows the
      // same rule: release the tag and return without writing anything further.
      if (_jspx_th_start_0.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_start_0.release();
        return;
      }
      _jspx_th_start_0.release();

      out.write("\r\n\r\n");

	 // Get session variables
     datasrc = (String) session.getAttribute("datasrc");

 	// Get request vars
    objtype = request.getParameter("objtype");
    objid = request.getParameter("objid");
    refid = request.getParameter("refid");

	// Get user groups the administrator can assign to
	UserGroups = (String) session.getAttribute("UserGroups");
	// Empty unless an existing group is edited, in which case it holds that group's stored
	// SecurityLevel and is passed as the selected value of the level dropdown.
	String secLevel = "";

      // The client-side script refuses to submit while the grpid field is empty. It then points
      // the form at groupsecact.jsp, carrying refid, and submits it. grpid is either the hidden
      // field or the group dropdown, depending on the branch below.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\n\r\n  function submitform()\r\n  {\r\n     if ( document.forms[0].grpid.value == \"\" )\r\n     {\r\n\t\talert(\"Security Group Name is required\");\r\n\t\tdocument.forms[0].grpid.focus();\r\n\t\treturn;\r\n     }\r\n\r\n\r\n     document.forms[0].action=\"groupsecact.jsp?refid=");
      // Encoding with UTF-8 keeps any reserved characters in refid intact inside the query string.
      out.print(java.net.URLEncoder.encode(refid, "UTF-8"));
      out.write("\";\r\n     document.forms[0].submit();\r\n  }\r\n\r\n</script>\r\n\r\n");

	 /*
   	Find all groups of which current user is administrator of and get information
   	about them.
   */

      //  query
      net.talnero.RRSupport.avSQL _jspx_th_query_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_query_0.setPageContext(_jspx_page_context);
      _jspx_th_query_0.setParent(null);
      _jspx_th_query_0.setName("groupinfo");
      java.lang.String _value_0 = "";
      _value_0 = (String)datasrc;
      _jspx_th_query_0.setDbsource(_value_0);
      // If the tag returns SKIP_BODY, its body is never written. Otherwise, unless it returns
      // EVAL_BODY_INCLUDE, out is swapped for a BodyContent, so the SQL text written in the loop
      // goes to the tag rather than to the page. popBody then restores the page writer.
      int _jspx_eval_query_0 = _jspx_th_query_0.doStartTag();
      if (_jspx_eval_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_query_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_query_0.setBodyContent((BodyContent) out);
          _jspx_th_query_0.doInitBody();
        }
        do {
          out.write("\r\n\t   \tSELECT * FROM groups\r\n");
          // With UserGroups null or empty, no WHERE clause is written and every row of groups is
          // selected.
          if ( UserGroups != null && !UserGroups.equals("")) {
            out.write("\r\n\twhere groupid in (");
            out.print( UserGroups );
            out.write(')');
            out.write('\r');
            out.write('\n');
          }
          out.write('\r');
          out.write('\n');
          // The body is written again only while the tag answers EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_query_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_query_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_query_0.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_query_0.release();
        return;
      }
      _jspx_th_query_0.release();
      // findAttribute searches the page, request, session and application scopes in that order for
      // the name set with setName.
      groupinfo = (tagResults) _jspx_page_context.findAttribute("groupinfo");

      out.write("\r\n\r\n");

	// Retrieve all security levels
   	
      //  query
      net.talnero.RRSupport.avSQL _jspx_th_query_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_query_1.setPageContext(_jspx_page_context);
      _jspx_th_query_1.setParent(null);
      _jspx_th_query_1.setName("secinfo");
      java.lang.String _value_1 = "";
      _value_1 = (String)datasrc;
      _jspx_th_query_1.setDbsource(_value_1);
      int _jspx_eval_query_1 = _jspx_th_query_1.doStartTag();
      if (_jspx_eval_query_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_query_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_query_1.setBodyContent((BodyContent) out);
          _jspx_th_query_1.doInitBody();
        }
        do {
          // Unfiltered: every row of seclvls feeds the security level dropdown.
          out.write("\r\n\t   \tSELECT * FROM seclvls\r\n");
          int evalDoAfterBody = _jspx_th_query_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_query_1 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_query_1.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_query_1.release();
        return;
      }
      _jspx_th_query_1.release();
      secinfo = (tagResults) _jspx_page_context.findAttribute("secinfo");

      // This action matches the one the script sets, so a plain submit and submitform both post to
      // groupsecact.jsp with refid.
      out.write("\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\r\n<form action='groupsecact.jsp?refid=");
      out.print(java.net.URLEncoder.encode(refid, "UTF-8"));
      out.write("' method=\"post\">\r\n\r\n");



/* If refid is zero a group is chosen from a list,
	otherwise refid is the id of the group being edited
*/


      //  input
      net.talnero.RRSupport.avInput _jspx_th_input_0 = new net.talnero.RRSupport.avInput();
      _jspx_th_input_0.setPageContext(_jspx_page_context);
      _jspx_th_input_0.setParent(null);
      // The three hidden fields carry the request values into the post. Note that the objtype and
      // objid parameters are renamed to objecttype and objectid here.
      _jspx_th_input_0.setType("hidden");
      _jspx_th_input_0.setName("objecttype");
      java.lang.String _value_2 = "";
      _value_2 = (String)objtype;
      _jspx_th_input_0.setValue(_value_2);
      _jspx_th_input_0.doStartTag();
      if (_jspx_th_input_0.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_input_0.release();
        return;
      }
      _jspx_th_input_0.release();
      out.write('\r');
      out.write('\n');


      //  input
      net.talnero.RRSupport.avInput _jspx_th_input_1 = new net.talnero.RRSupport.avInput();
      _jspx_th_input_1.setPageContext(_jspx_page_context);
      _jspx_th_input_1.setParent(null);
      _jspx_th_input_1.setType("hidden");
      _jspx_th_input_1.setName("objectid");
      java.lang.String _value_3 = "";
      _value_3 = (String)objid;
      _jspx_th_input_1.setValue(_value_3);
      _jspx_th_input_1.doStartTag();
      if (_jspx_th_input_1.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_input_1.release();
        return;
      }
      _jspx_th_input_1.release();
      out.write(' ');
      out.write('\r');
      out.write('\n');


      //  input
      net.talnero.RRSupport.avInput _jspx_th_input_2 = new net.talnero.RRSupport.avInput();
      _jspx_th_input_2.setPageContext(_jspx_page_context);
      _jspx_th_input_2.setParent(null);
      _jspx_th_input_2.setType("hidden");
      _jspx_th_input_2.setName("refid");
      java.lang.String _value_4 = "";
      _value_4 = (String)refid;
      _jspx_th_input_2.setValue(_value_4);
      _jspx_th_input_2.doStartTag();
      if (_jspx_th_input_2.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_input_2.release();
        return;
      }
      _jspx_th_input_2.release();

      out.write("\r\n\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\r\n<!--- Display list of groups --->    \r\n<tr>\r\n   \t<td width=\"33%\" align=\"right\"> \r\n   \t<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Group Name&#58</font></strong><br><font size=\"1\"></font>\r\n\t</td>\r\n\t<td width=\"66%\"> \r\n\t");
 // The comparison is an exact string match, so only "0" selects the dropdown branch. For example,
 // "0 " fails the match and takes the edit branch, where trimming and parsing turn it into 0.
 if ( !refid.equals("0")) { 
      out.write("\r\n\t\t");

			//  Output name of group

      //  query
      net.talnero.RRSupport.avSQL _jspx_th_query_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_query_2.setPageContext(_jspx_page_context);
      _jspx_th_query_2.setParent(null);
      _jspx_th_query_2.setName("GetGroupName");
      java.lang.String _value_5 = "";
      _value_5 = (String)datasrc;
      _jspx_th_query_2.setDbsource(_value_5);
      int _jspx_eval_query_2 = _jspx_th_query_2.doStartTag();
      if (_jspx_eval_query_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_query_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_query_2.setBodyContent((BodyContent) out);
          _jspx_th_query_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tSELECT GroupName from groups\r\n\t\t\tWHERE GroupId=");
          // Parsing the trimmed value as a long means only a number reaches the SQL, as in " 42 "
          // becoming 42. Text that is not a number throws NumberFormatException, which the catch
          // block hands to handlePageException.
          out.print(Long.parseLong(refid.trim()));
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_query_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_query_2 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_query_2.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_query_2.release();
        return;
      }
      _jspx_th_query_2.release();
      tagResults groupName = (tagResults) _jspx_page_context.findAttribute("GetGroupName");
      out.write("\r\n\t\t");
      // Prints the GroupName column of the result that was just fetched by its tag name.
      out.print(groupName.Field("GroupName"));
      out.write("\r\n\t\t");


			// Create hidden input tag for passing group ID

      //  input
      net.talnero.RRSupport.avInput _jspx_th_input_3 = new net.talnero.RRSupport.avInput();
      _jspx_th_input_3.setPageContext(_jspx_page_context);
      _jspx_th_input_3.setParent(null);
      // Gives the hidden field the same name, grpid, as the dropdown in the other branch, so the
      // script check and the receiving page see one field either way.
      _jspx_th_input_3.setType("Hidden");
      _jspx_th_input_3.setName("grpid");
      java.lang.String _value_6 = "";
      _value_6 = (String)refid;
      _jspx_th_input_3.setValue(_value_6);
      _jspx_th_input_3.doStartTag();
      if (_jspx_th_input_3.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_input_3.release();
        return;
      }
      _jspx_th_input_3.release();

      out.write("\r\n\t\t");
      // The result is no longer needed once the name is printed and the hidden field is written.
      groupName.close();
      out.write('\r');
      out.write('\n');
      out.write('\t');

			// Get security level of group

      //  query
      net.talnero.RRSupport.avSQL _jspx_th_select_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_select_2.setPageContext(_jspx_page_context);
      _jspx_th_select_2.setParent(null);
      _jspx_th_select_2.setName("selSec");
      java.lang.String _value_7 = "";
      _value_7 = (String)datasrc;
      _jspx_th_select_2.setDbsource(_value_7);
      int _jspx_eval_select_2 = _jspx_th_select_2.doStartTag();
      if (_jspx_eval_select_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_select_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_select_2.setBodyContent((BodyContent) out);
          _jspx_th_select_2.doInitBody();
        }
        do {
          out.write("\r\n\t\tselect \tSecurityLevel\r\n\t\tfrom \tobjgrp\r\n\t\tWHERE\tTypeOfObject= ");
          // All three ids are parsed to long before being inserted, narrowing objgrp to the row
          // for this object type, object id and group.
          out.print(Long.parseLong(objtype.trim()));
          out.write("\r\n\t\t\tAND ObjectId= ");
          out.print(Long.parseLong(objid.trim()));
          out.write("\r\n\t\t\tAND GroupId= ");
          out.print(Long.parseLong(refid.trim()));
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_select_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_select_2 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_select_2.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_select_2.release();
        return;
      }
      _jspx_th_select_2.release();
      tagResults selSec = (tagResults) _jspx_page_context.findAttribute("selSec");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Stores the group's current level so the security dropdown below can mark it as selected.
      secLevel = selSec.Field("SecurityLevel");
      selSec.close();
 }
	else {  
      out.write("\r\n\t\t");
// In the group chooser branch, the helper writes the grpid dropdown from the groupinfo result. A
// true return means the tag asked to skip the page, so rendering stops.
if (_jspx_meth_select_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
      out.write('\t');
}
      out.write("\r\n\t</td>\r\n</tr>\r\n<!--- Display security level list --->    \r\n<tr>\r\n\t<td width=\"33%\" align=\"right\"> \r\n\t<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Security Level&#58</font></strong><br><font size=\"1\"></font>\r\n\t</td>\r\n\t<td width=\"66%\">\r\n\t");


      //  select

      net.talnero.RRSupport.avSelect _jspx_th_select_3 = new net.talnero.RRSupport.avSelect();
      // Builds the seclevel dropdown with size 1 and a prompt message. Its rows come from the
      // result stored as "secinfo", which is why that query has to run first. Option values come
      // from the securitylevel column and labels from description, and secLevel marks the
      // preselected option.
      _jspx_th_select_3.setPageContext(_jspx_page_context);
      _jspx_th_select_3.setParent(null);
      _jspx_th_select_3.setName("seclevel");
      java.lang.String _value_8 = "";
      _value_8 = (String)"1";
      _jspx_th_select_3.setSize(_value_8);
      java.lang.String _value_9 = "";
      _value_9 = (String)"Select Security Level";
      _jspx_th_select_3.setMessage(_value_9);
      java.lang.String _value_10 = "";
      _value_10 = (String)"secinfo";
      _jspx_th_select_3.setQuery(_value_10);
      java.lang.String _value_11 = "";
      _value_11 = (String)"securitylevel";
      _jspx_th_select_3.setValue(_value_11);
      java.lang.String _value_12 = "";
      _value_12 = (String)secLevel;
      _jspx_th_select_3.setSelected(_value_12);
      java.lang.String _value_13 = "";
      _value_13 = (String)"description";
      _jspx_th_select_3.setDisplay(_value_13);
      int _jspx_eval_select_3 = _jspx_th_select_3.doStartTag();
      if (_jspx_eval_select_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_select_3 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_select_3.setBodyContent((BodyContent) out);
          _jspx_th_select_3.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_select_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_select_3 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_select_3.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_select_3.release();
        return;
      }
      _jspx_th_select_3.release();
      // The first form closes inside this markup, ahead of the delete form, so document.forms[1]
      // later refers to the delete form. The next link goes through submitform, which checks
      // grpid; the cancel link calls submit on forms[0] directly, without that check.
      out.write("\r\n\t</td>\r\n\r\n</tr>\r\n</table>\r\n\r\n<p>\r\n<table align=\"center\">\r\n<tr>\r\n<td> \r\n\r\n<a Href=\"Javascript:submitform()\">\r\n<img src=\"images/rptnextbutton.gif\" border=0 alt=\"next\"></a>\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nRR:input type=\"submit\" value=\"Table\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"cancel\">\r\n</a>\r\n</td>\r\n\r\n</form>\r\n\r\n\r\n<td><br>\r\n");
 // The delete form appears only when an existing group is edited, because refid "0" means no group
 // has been chosen yet.
 if ( !refid.equals("0") ) { 
      out.write("\r\n\t<form action=\"groupsecdelete.jsp\" method=\"post\"> \r\n\t");
 
		// Create ojbect type, id, and reference id
		// for passing group delete confirmation

      //  input
      net.talnero.RRSupport.avInput _jspx_th_input_4 = new net.talnero.RRSupport.avInput();
      // The delete form repeats the object type, object id and refid, because the fields of the
      // first form are not sent with this one.
      _jspx_th_input_4.setPageContext(_jspx_page_context);
      _jspx_th_input_4.setParent(null);
      _jspx_th_input_4.setType("hidden");
      _jspx_th_input_4.setName("objecttype");
      java.lang.String _value_14 = "";
      _value_14 = (String)objtype;
      _jspx_th_input_4.setValue(_value_14);
      _jspx_th_input_4.doStartTag();
      if (_jspx_th_input_4.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_input_4.release();
        return;
      }
      _jspx_th_input_4.release();
      out.write('\r');
      out.write('\n');
      out.write('\t');

      //  input
      net.talnero.RRSupport.avInput _jspx_th_input_5 = new net.talnero.RRSupport.avInput();
      _jspx_th_input_5.setPageContext(_jspx_page_context);
      _jspx_th_input_5.setParent(null);
      _jspx_th_input_5.setType("hidden");
      _jspx_th_input_5.setName("objectid");
      java.lang.String _value_15 = "";
      _value_15 = (String)objid;
      _jspx_th_input_5.setValue(_value_15);
      _jspx_th_input_5.doStartTag();
      if (_jspx_th_input_5.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_input_5.release();
        return;
      }
      _jspx_th_input_5.release();
      out.write(" \r\n\t");

      //  input
      net.talnero.RRSupport.avInput _jspx_th_input_6 = new net.talnero.RRSupport.avInput();
      _jspx_th_input_6.setPageContext(_jspx_page_context);
      _jspx_th_input_6.setParent(null);
      _jspx_th_input_6.setType("hidden");
      _jspx_th_input_6.setName("refid");
      java.lang.String _value_16 = "";
      _value_16 = (String)refid;
      _jspx_th_input_6.setValue(_value_16);
      _jspx_th_input_6.doStartTag();
      if (_jspx_th_input_6.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_input_6.release();
        return;
      }
      _jspx_th_input_6.release();
      out.write('\r');
      out.write('\n');
      out.write('\t');

		// Create hidden input tag for passing group ID

      //  input
      net.talnero.RRSupport.avInput _jspx_th_input_7 = new net.talnero.RRSupport.avInput();
      // The same group id is sent again as grpid, so groupsecdelete.jsp receives the same field
      // names as groupsecact.jsp.
      _jspx_th_input_7.setPageContext(_jspx_page_context);
      _jspx_th_input_7.setParent(null);
      _jspx_th_input_7.setType("Hidden");
      _jspx_th_input_7.setName("grpid");
      java.lang.String _value_17 = "";
      _value_17 = (String)refid;
      _jspx_th_input_7.setValue(_value_17);
      _jspx_th_input_7.doStartTag();
      if (_jspx_th_input_7.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_input_7.release();
        return;
      }
      _jspx_th_input_7.release();

      // The image link submits the second form on the page, which is this delete form.
      out.write("\r\n\t<a Href=\"Javascript:document.forms[1].submit()\">\r\n\t<img src=\"images/deletebutton.gif\" border=0 alt=\"\"></a>\r\n\t");
// Adds a hidden input whose value is "delete"; the helper sets no name for it.
if (_jspx_meth_input_0(_jspx_page_context))
        return;
      out.write(" \r\n\t</form>\r\n");
 }  
      out.write("\r\n\r\n</td>\r\n</tr>\r\n</table>\r\n");
      // Both results are closed only after the select tags that read them by name have finished.
      groupinfo.close();
      out.write('\r');
      out.write('\n');
      secinfo.close();
      out.write('\r');
      out.write('\n');
      // The end tag runs last, matching the start tag at the top; a true return stops the page.
      if (_jspx_meth_ENDAPP_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly. Any other error first discards the buffered
      // output from the original writer, so a half-built page is not mixed into the error
      // response.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including early returns, so the page context obtained at the top is
      // always given back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the grpid dropdown from the "groupinfo" result, with group ids as option values and
   * group names as labels. It uses the same body-tag steps as the queries in _jspService, and
   * returns true only when the tag's end answers SKIP_PAGE, telling the caller to stop rendering.
   */
  private boolean _jspx_meth_select_0(javax.servlet.jsp.PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  select

    net.talnero.RRSupport.avSelect _jspx_th_select_0 = new net.talnero.RRSupport.avSelect();
    _jspx_th_select_0.setPageContext(_jspx_page_context);
    _jspx_th_select_0.setParent(null);
    _jspx_th_select_0.setName("grpid");
    java.lang.String _value_0 = "";
    _value_0 = (String)"Select Group";
    _jspx_th_select_0.setMessage(_value_0);
    java.lang.String _value_1 = "";
    _value_1 = (String)"1";
    _jspx_th_select_0.setSize(_value_1);
    java.lang.String _value_2 = "";
    _value_2 = (String)"groupinfo";
    _jspx_th_select_0.setQuery(_value_2);
    java.lang.String _value_3 = "";
    _value_3 = (String)"groupid";
    _jspx_th_select_0.setValue(_value_3);
    java.lang.String _value_4 = "";
    _value_4 = (String)"groupname";
    _jspx_th_select_0.setDisplay(_value_4);
    int _jspx_eval_select_0 = _jspx_th_select_0.doStartTag();
    if (_jspx_eval_select_0 != Tag.SKIP_BODY) {
      if (_jspx_eval_select_0 != BodyTag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        _jspx_th_select_0.setBodyContent((BodyContent) out);
        _jspx_th_select_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_select_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_select_0 != BodyTag.EVAL_BODY_INCLUDE)
        out = pageContext.popBody();
    }
    if (_jspx_th_select_0.doEndTag() == BodyTag.SKIP_PAGE) {
      _jspx_th_select_0.release();
      return true;
    }
    _jspx_th_select_0.release();
    return false;
  }

  /**
   * Writes a hidden input with the value "delete" for the delete form, and returns true when the
   * tag's end asks to skip the rest of the page.
   */
  private boolean _jspx_meth_input_0(javax.servlet.jsp.PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  input

    net.talnero.RRSupport.avInput _jspx_th_input_0 = new net.talnero.RRSupport.avInput();
    _jspx_th_input_0.setPageContext(_jspx_page_context);
    _jspx_th_input_0.setParent(null);
    _jspx_th_input_0.setType("hidden");
    java.lang.String _value_0 = "";
    _value_0 = (String)"delete";
    _jspx_th_input_0.setValue(_value_0);
    _jspx_th_input_0.doStartTag();
    if (_jspx_th_input_0.doEndTag() == BodyTag.SKIP_PAGE) {
      _jspx_th_input_0.release();
      return true;
    }
    _jspx_th_input_0.release();
    return false;
  }

  /**
   * Runs the closing application tag with no attributes; a true result tells _jspService to return
   * without writing the final line breaks.
   */
  private boolean _jspx_meth_ENDAPP_0(javax.servlet.jsp.PageContext pageContext)
          throws Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
    //  ENDAPP
    net.talnero.RRSupport.avEndApp _jspx_th_ENDAPP_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_ENDAPP_0.setPageContext(_jspx_page_context);
    _jspx_th_ENDAPP_0.setParent(null);
    _jspx_th_ENDAPP_0.doStartTag();
    if (_jspx_th_ENDAPP_0.doEndTag() == BodyTag.SKIP_PAGE) {
      _jspx_th_ENDAPP_0.release();
      return true;
    }
    _jspx_th_ENDAPP_0.release();
    return false;
  }
}
