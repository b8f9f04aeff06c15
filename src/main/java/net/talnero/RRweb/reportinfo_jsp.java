/*
 * Renders the editing form for one report definition and handles both a new report and an existing
 * one. The page checks the rptid request parameter, runs a chain of avSQL tag queries against the
 * session's data source, and writes HTML, client script, inputs and links for saving, deleting or
 * copying the report. A rptid of "0" is treated as a new report, and that changes the buttons, the
 * defaults and which sections appear. The session attributes datasrc, UserGroups, UserSecList,
 * SFolderid and action drive the queries and decide which source tables the user may pick. If any
 * tag's doEndTag returns SKIP_PAGE, the page stops at once.
 */
package net.talnero.RRweb;

import java.io.IOException;
import java.util.ArrayList;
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

import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet behind the report-definition page. Its only field is the static list of included
 * sources, so each request works only with the locals of _jspService and its page context, and
 * requests share no mutable state.
 */
public final class reportinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Returns the elements of SmallList that also occur in LargeList, in SmallList's order. A value
   * that appears twice in SmallList and is present in LargeList is added twice. For example, small
   * {3,5,7} and large {5,7,9} give {5,7}, and an empty SmallList gives an empty result.
   * _jspService uses it to intersect a table's groups with the user's groups.
   */
  net.talnero.RRSupport.List commonlist(net.talnero.RRSupport.List SmallList, net.talnero.RRSupport.List LargeList )
{
	// Starts empty and only gains elements, so callers can rely on size() being zero when no group
	// is shared.
	net.talnero.RRSupport.List RetCommonList = new net.talnero.RRSupport.List();

	// getNextElement returning null is the only stop condition for the loop, so the walk ends at
	// the first null.
	String smallelem = SmallList.getNextElement();
	while (smallelem!= null)
	{
		// Membership is tested with indexOf on LargeList's a member; any result other than -1
		// counts as present.
		if (LargeList.a.indexOf(smallelem) != -1 )
		{
			RetCommonList.addToList(smallelem);
		}
		smallelem = SmallList.getNextElement();
	}
	
	return RetCommonList;
}

  /**
   * Escapes the five HTML-special characters so that database text can be placed inside element
   * content or inside quoted attributes. A null input returns null rather than an empty string.
   * For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
   */
  private static String htmlEscape(String s)
{
	if (s == null)
		return null;
	// The buffer starts at the input length; each entity expands past that, and the StringBuffer
	// grows as needed.
	StringBuffer b = new StringBuffer(s.length());
	for (int i = 0; i < s.length(); i++)
	{
		char c = s.charAt(i);
		// Every other character, including non-ASCII text, is copied unchanged; only these five
		// are replaced.
		switch (c)
		{
			case '&': b.append("&amp;"); break;
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '"': b.append("&quot;"); break;
			// The apostrophe is converted because some values, such as urloption and the option
			// values, are written inside single-quoted attributes.
			case '\'': b.append("&#39;"); break;
			default: b.append(c);
		}
	}
	return b.toString();
}

  /**
   * Paths of the two include files this page depends on, returned through getDependants for
   * JspSourceDependent.
   */
  private static List _jspx_dependants;

  static {
    // Capacity 2 matches the two entries added below; the list is filled once, when the class
    // loads.
    _jspx_dependants = new ArrayList(2);
    _jspx_dependants.add("/query/query_pull.inc");
    _jspx_dependants.add("/query/selectgrpsec.inc");
  }

  /**
   * Returns the shared static list itself, not a copy.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles one request. It starts the application tag, writes the title include and script, runs
   * the queries, builds the form from their results, closes the results and ends with the
   * end-application tag. The queries must all finish before the form part, because the form reads
   * reportname, tablename, GetColCount, GetAuxtbls and folderlist.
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

    String _jspx_RetInx_1 = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and writer are obtained, so the header
      // goes out before any body text.
      response.setContentType("text/html");
      // Requests a session (true), an 8192-character buffer and autoflush (true). session is
      // therefore non-null below, and getAttribute on it cannot fail for a missing session.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The start-application tag runs before any page text is written. It gets the page title and
      // the session's datasrc. Its doStartTag result is ignored, and only a SKIP_PAGE from
      // doEndTag ends the request.
      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Report Info");
      _jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write("\r\n\r\n");

  // Re-read here as a local because every avSQL tag below takes it as its dbsource. When it is
  // null, a notice is written but processing still continues.
  String datasrc = (String)session.getAttribute("datasrc");
  // A value such as "42" is kept, while "42;x" or "abc" becomes "0", which this page treats as a
  // new report. " 42 " passes the trimmed test but keeps its spaces. A missing parameter stays
  // null.
  String rptid = request.getParameter("rptid");
  // the id goes straight into SQL and script text, so only a number is let through
  if (rptid != null && !rptid.trim().matches("-?\\d+"))
    rptid = "0";
  // The session's action is read now but acted on only at the very end, after the form is written.
  String action = (String)session.getAttribute("action");
  if (datasrc == null)
  out.write("\r\n<p> data src is null.\r\n");

      out.write("\r\n\r\n");
      // The buffered text is flushed first so the title include's output appears after what has
      // already been written, not before it.
      out.flush(); 
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write('\r');
      out.write('\n');
      // Each query follows the same tag protocol. If doStartTag does not skip the body and does
      // not ask to include it, pushBody swaps out for a BodyContent attached to the tag, so the
      // SQL text written in the do-loop goes to the tag and not to the page. doAfterBody repeats
      // the body only while it returns EVAL_BODY_AGAIN, and popBody then restores the page writer.
      // After doEndTag, the result is looked up by the name given to setName.
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("folderlist");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // From here until popBody, out points at the tag's body content. Page text written in
          // this span would become part of the query.
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          out.write("\r\n\tSELECT folderid, name, image, userid, description\r\n\tFROM folders\r\n\twhere userid = 0\r\n\torder by name\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores out to the page writer. Without it, the HTML that follows would be captured
          // by the finished tag.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      tagResults folderlist = null;
      // findAttribute looks up the same name passed to setName. Renaming one without the other
      // would leave this local null.
      folderlist = (tagResults) _jspx_page_context.findAttribute("folderlist");
      // display_image sets the preview image from a style value. For example, 3, 4 and 6 all show
      // excelreport.gif, 10 shows standard.gif like 0, and any value not listed, such as 9, shows
      // others.gif.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nfunction display_image(t)\r\n{\r\nvar v;\r\n v=t.value;\r\n if (v == 1)\r\n    document.imgname.src=\"images/executive.gif\";\r\nelse if (v == 0)\r\n    document.imgname.src=\"images/standard.gif\";\r\nelse if (v == 2)\r\n\tdocument.imgname.src=\"images/label.gif\";\r\nelse if (v == 3)\r\n\tdocument.imgname.src=\"images/excelreport.gif\";\t\r\nelse if (v == 4)\r\n\tdocument.imgname.src=\"images/excelreport.gif\";\t\r\nelse if (v == 5)\r\n\tdocument.imgname.src=\"images/word.gif\";\r\nelse if (v == 6)\r\n\tdocument.imgname.src=\"images/excelreport.gif\";\t\r\nelse if (v == 7)\r\n\tdocument.imgname.src=\"images/crosstab.gif\";\t\r\nelse if (v == 8)\r\n\tdocument.imgname.src=\"images/pdf.gif\";\r\nelse if (v == 10)\r\n\tdocument.imgname.src=\"images/standard.gif\";\t\r\nelse if (v == 11)\r\n\tdocument.imgname.src=\"images/executive.gif\";\t\r\nelse if (v == 12)\r\n\tdocument.imgname.src=\"images/label.gif\";\t\r\nelse if (v == 13)\r\n\tdocument.imgname.src=\"images/word.gif\";\t\r\nelse if (v == 14)\r\n\tdocument.imgname.src=\"images/pdf.gif\";\t\r\nelse if (v == 17)\r\n\tdocument.imgname.src=\"images/template.gif\";\t\r\n");
      // popUpWindow closes the window it opened last before opening a new one, so only one popup
      // is open at a time.
      out.write("else if (v == 18)\r\n\tdocument.imgname.src=\"images/card.gif\";\t\r\nelse \r\n\tdocument.imgname.src=\"images/others.gif\";\t\r\n\r\n}\r\n\r\nvar j= null;\r\nfunction popUpWindow(url)\r\n{\r\nif (j != null)\r\n   j.close();\r\nurl = url + '&t=' + ");
      // The timestamp is taken once, when the page renders, so every popup opened from this page
      // load sends the same t value.
      out.print( System.currentTimeMillis() );
      // This second script defines popUpWindow again, tracking the window in h. Because it appears
      // later in the page, it is the definition in effect when links call popUpWindow. Both
      // versions open into the window named newWin, sized 250 pixels smaller than the screen in
      // each direction.
      out.write(";      \r\nj =window.open (url, 'newWin', 'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n\r\n</script>\r\n\r\n<script language=JavaScript>\r\nvar datachange=false;\r\nvar h= null;\r\n\r\nfunction popUpWindow(url)\r\n{\r\nif (h != null)\r\n   h.close();\r\nurl = url + '&t=' + ");
      out.print( System.currentTimeMillis() );
      // submitform refuses an empty report name and moves focus to that field. Otherwise it clears
      // datachange and posts the first form to reportfieldlistact.jsp with this rptid.
      out.write(";      \r\nh =window.open (url, 'newWin',   'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n\r\n  function submitform()\r\n  {\r\n     if ( document.forms[0].reportName.value == \"\" )\r\n     {\r\n\t\talert(\"Please enter Report Name\");\r\n\t\tdocument.forms[0].reportName.focus();\r\n\t\treturn;\r\n     }\r\n     datachange=false;\r\n     document.forms[0].action=\"reportfieldlistact.jsp?rptid=");
      // rptid is printed into the script as checked above; when it is null, print writes the text
      // null.
      out.print(rptid);
      // validate_it navigates at once when nothing has changed. After an edit, OK on the confirm
      // keeps the user on the page, and Cancel navigates away and drops the edits.
      out.write("\";\r\n\r\n     document.forms[0].submit();\r\n  }\r\n  \r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n  \r\n</script>\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("<!--- Right Reporter 2.0 Sample Corp\r\n\u00c2\u00a9 2000 Sample Corp All rights reserved.--->\r\n\r\n");
      out.write('\r');
      out.write('\n');
 // UserGroups controls the group filter in the next two queries; when it is null or empty, that
 // filter is left out.
 String UserGroups = (String)session.getAttribute("UserGroups");
      out.write("\r\n\r\n");
      out.write("\r\n     \r\n");
      avSQL _jspx_th_RR_query_1 = new avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      _jspx_th_RR_query_1.setName("Rseclist1");
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          // Selects the ids of reports (typeofobject 2) that have group rows, limited to the
          // user's groups when any are set.
          out.write("\r\n\tSELECT objectid as reportid\r\n\tFROM objgrp\r\n\tWHERE typeofobject = 2\r\n");
          if (UserGroups != null && !UserGroups.equals("")){
          out.write("\r\n\tAND (groupid in (");
          // The session value is read again and written inside the IN parentheses exactly as
          // stored, so it must already be a comma-separated list of group ids.
          out.print( (String)session.getAttribute("UserGroups"));
          out.write("))\r\n");
          }
          out.write('\t');
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
      tagResults Rseclist1 = null;
      Rseclist1 = (tagResults) _jspx_page_context.findAttribute("Rseclist1");
      out.write("\r\n\r\n");
      avSQL _jspx_th_RR_query_2 = new avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);
      _jspx_th_RR_query_2.setName("Rseclist2");
      _jspx_th_RR_query_2.setDbsource(datasrc);
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          // Lists every report that has at least one group row, whatever the group. rptlist uses
          // it as the exclusion list.
          out.write("\r\n\tSELECT rptid as reportid, objectid \r\n\tFROM rpttbl, objgrp\r\n\tWHERE rpttbl.rptid = objgrp.objectid \r\n\tand typeofobject = 2\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_2.release();
        return;
      }
      _jspx_th_RR_query_2.release();
      tagResults Rseclist2 = null;
      Rseclist2 = (tagResults) _jspx_page_context.findAttribute("Rseclist2");
      out.write("\r\n\r\n");
      avSQL _jspx_th_RR_query_3 = new avSQL();
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);
      _jspx_th_RR_query_3.setName("rptlist");
      _jspx_th_RR_query_3.setDbsource(datasrc);
      _jspx_th_RR_query_3.setMaxrows("0");
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_3.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_3.doInitBody();
        }
        do {
          // rptlist keeps reports with rptid above 0. When the user has groups and Rseclist1 has
          // rows, it keeps only reports in one of the user's groups or in no group at all. For
          // example, if the two lists hold 4,9 and 4,9,12, then reports 4 and 9 pass the IN test,
          // report 15 with no group rows passes the NOT IN test, and report 12 is dropped.
          out.write("\r\n\tSELECT rpttbl.Rptname as Rptname,\r\n\t       rpttbl.Rptdesc as Rptdesc,\r\n\t\t   rpttbl.rptid as rptid\r\n\tFROM rpttbl\r\n\twhere rpttbl.rptid > 0 \r\n");
          if (UserGroups != null && !UserGroups.equals("")){
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // When Rseclist1 is empty, the group clause is left out entirely, so every report above
          // 0 is listed.
          if (Rseclist1.RecordCount > 0 ) { 
          out.write("\r\n\tand ( rpttbl.rptid in (");
          out.print(Rseclist1.getList("reportid"));
          out.write(") or\r\n              rpttbl.rptid not in (");
          out.print(Rseclist2.getList("reportid"));
          out.write("))\r\n\t");
} 
          out.write("\t\r\n\r\n");
}
          out.write("\r\n\tORDER BY Rptname    \r\n");
          int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
        return;
      }
      _jspx_th_RR_query_3.release();
      tagResults rptlist = null;
      rptlist = (tagResults) _jspx_page_context.findAttribute("rptlist");
      out.write("\r\n\r\n");
      avSQL _jspx_th_RR_query_4 = new avSQL();
      _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_4.setParent(null);
      _jspx_th_RR_query_4.setName("fieldname1");
      _jspx_th_RR_query_4.setDbsource(datasrc);
      _jspx_th_RR_query_4.setMaxrows("0");
      int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
      if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_4.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_4.doInitBody();
        }
        do {
          // Field list of this report in display order: first seq, then rptfldid to break ties.
          out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  rptflds.seq as sequence,\r\n\t\t  rptflds.xtabtype as xtabtype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
          out.print(rptid);
          out.write("\r\n\t\t   ORDER BY rptflds.seq, rptflds.rptfldid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_4.release();
        return;
      }
      _jspx_th_RR_query_4.release();
      tagResults fieldname1 = null;
      fieldname1 = (tagResults) _jspx_page_context.findAttribute("fieldname1");
      out.write('\r');
      out.write('\n');
      avSQL _jspx_th_RR_query_5 = new avSQL();
      _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_5.setParent(null);
      _jspx_th_RR_query_5.setName("sort");
      _jspx_th_RR_query_5.setDbsource(datasrc);
      _jspx_th_RR_query_5.setMaxrows("0");
      int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
      if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_5.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_5.doInitBody();
        }
        do {
          // Sort settings of this report, joined to the fields they refer to, in sort sequence.
          out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  sortinfo.sortid as sortid,\r\n\t\t  sortinfo.seq as sequence,\r\n\t\t  sortinfo.ord as ord\r\n   FROM   rptflds,sortinfo \r\n   where  rptflds.rptid=");
          out.print(rptid);
          out.write("\r\n      and rptflds.rptfldid=sortinfo.rptfldid\r\n\t\tORDER BY sortinfo.seq\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_5.release();
        return;
      }
      _jspx_th_RR_query_5.release();
      tagResults sort = null;
      sort = (tagResults) _jspx_page_context.findAttribute("sort");
      out.write('\r');
      out.write('\n');
      avSQL _jspx_th_RR_query_6 = new avSQL();
      _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_6.setParent(null);
      _jspx_th_RR_query_6.setName("filter");
      _jspx_th_RR_query_6.setDbsource(datasrc);
      _jspx_th_RR_query_6.setMaxrows("0");
      int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
      if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_6.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_6.doInitBody();
        }
        do {
          // Filter conditions of this report, joined to their fields, ordered by seq and then
          // whereid.
          out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  whereinf.whereid as whereid,\r\n\t\t  whereinf.seq as sequence,\r\n\t\t  whereinf.andor as andor,\r\n\t\t  whereinf.condition as condition,\r\n\t\t  whereinf.inputvalue as inputvalue,\r\n\t\t  whereinf.inputtype as inputtype\r\n   FROM   rptflds,whereinf \r\n   where  rptflds.rptid=");
          out.print(rptid);
          out.write("\r\n      and rptflds.rptfldid=whereinf.rptfldid\r\n\t\t   ORDER BY whereinf.seq, whereinf.whereid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_6.release();
        return;
      }
      _jspx_th_RR_query_6.release();
      tagResults filter = null;
      filter = (tagResults) _jspx_page_context.findAttribute("filter");
      out.write('\r');
      out.write('\n');
      avSQL _jspx_th_RR_query_7 = new avSQL();
      _jspx_th_RR_query_7.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_7.setParent(null);
      _jspx_th_RR_query_7.setName("drillname");
      _jspx_th_RR_query_7.setDbsource(datasrc);
      _jspx_th_RR_query_7.setMaxrows("0");
      int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
      if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_7.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_7.doInitBody();
        }
        do {
          // Drill-down links whose source is this report, each joined to its destination report's
          // name.
          out.write("\r\n  SELECT drillmas.drilldownname as drilldownname,\r\n         rpttbl.rptname as rptname,\r\n  \t\t drillmas.drilldownid as drilldownid\r\n     FROM rpttbl,drillmas\r\n\tWHERE  drillmas.Srcrptid =  ");
          out.print(rptid);
          out.write(" And\r\n\t\t   drillmas.Destrptid = rpttbl.rptid\r\n\t\t              \r\n");
          int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_7.release();
        return;
      }
      _jspx_th_RR_query_7.release();
      tagResults drillname = null;
      drillname = (tagResults) _jspx_page_context.findAttribute("drillname");
      out.write("\r\n\r\n ");
      avSQL _jspx_th_RR_query_8 = new avSQL();
      _jspx_th_RR_query_8.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_8.setParent(null);
      _jspx_th_RR_query_8.setName("graphinfpull");
      _jspx_th_RR_query_8.setDbsource(datasrc);
      _jspx_th_RR_query_8.setMaxrows("0");
      int _jspx_eval_RR_query_8 = _jspx_th_RR_query_8.doStartTag();
      if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_8.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_8.doInitBody();
        }
        do {
          // Graphs defined for this report, in graphid order.
          out.write("\r\n\tSELECT \tGraphid, GraphTitle, comments\r\n\tFROM graphinf\r\n\twhere rptid = ");
          out.print(rptid);
          out.write("\r\n\tORDER by graphid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_8.release();
        return;
      }
      _jspx_th_RR_query_8.release();
      tagResults graphinfpull = null;
      graphinfpull = (tagResults) _jspx_page_context.findAttribute("graphinfpull");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      avSQL _jspx_th_RR_query_9 = new avSQL();
      _jspx_th_RR_query_9.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_9.setParent(null);
      _jspx_th_RR_query_9.setName("tablename");
      _jspx_th_RR_query_9.setDbsource(datasrc);
      int _jspx_eval_RR_query_9 = _jspx_th_RR_query_9.doStartTag();
      if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_9.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_9.doInitBody();
        }
        do {
          // Every source table or query, joined to its database table entry and ordered by display
          // name. It fills the Source drop-down when the source can still be changed.
          out.write("\r\n   SELECT  tblinfo.tblid as tblid,\r\n   \t\t   tblinfo.Tbldesc as tblname,\r\n           dbtables.dbtid as dbtid,\r\n\t\t   dbtables.tbltype as tbltype\r\n\t   FROM   dbtables, tblinfo\r\n       WHERE  tblinfo.dbtid=dbtables.dbtid\r\n");
          out.write("\r\n\r\n\t   ORDER by tblname\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_9.release();
        return;
      }
      _jspx_th_RR_query_9.release();
      tagResults tablename = null;
      tablename = (tagResults) _jspx_page_context.findAttribute("tablename");
      out.write("\r\n\r\n");
      avSQL _jspx_th_RR_query_10 = new avSQL();
      _jspx_th_RR_query_10.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_10.setParent(null);
      _jspx_th_RR_query_10.setName("reportname");
      _jspx_th_RR_query_10.setDbsource(datasrc);
      int _jspx_eval_RR_query_10 = _jspx_th_RR_query_10.doStartTag();
      if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_10.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_10.doInitBody();
        }
        do {
          // Reads the report's own settings, joined to its source table and that table's type. Its
          // num1 column is read as sortcolumns, which sets the Allow Column Sort box.
          out.write("\r\n   SELECT  rpttbl.rptname as rptname,\r\n           rpttbl.rptdesc as rptdesc,\r\n\t\t   rpttbl.rptcolor as rptcolor,\r\n\t\t   rpttbl.hdrcolor as hdrcolor,\r\n\t\t   rpttbl.RptStyle as rptstyle,\r\n\t\t   rpttbl.Unidisplay as unidisplay,\r\n\t\t   rpttbl.urloptions as urloption,\r\n\t\t   rpttbl.Summary as summary,\r\n\t\t   rpttbl.folderid as folderid,\r\n\t\t   rpttbl.tblid as tblid,\r\n\t\t   tblinfo.tbldesc as tblname,\r\n\t\t   rpttbl.preambletext as preambletext,\r\n\t\t   rpttbl.postambletext as postambletext,\r\n\t\t   rpttbl.num1 as sortcolumns,\t\t   \r\n\t\t   dbtables.tbltype as tbltype\r\n     FROM  rpttbl, tblinfo, dbtables\r\n    WHERE  rptid= ");
          out.print(rptid);
          out.write(" \r\n\tand\t\ttblinfo.tblid = rpttbl.tblid\r\n\tand \ttblinfo.dbtid=dbtables.dbtid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_10.release();
        return;
      }
      _jspx_th_RR_query_10.release();
      tagResults reportname = null;
      reportname = (tagResults) _jspx_page_context.findAttribute("reportname");
      out.write("\r\n\r\n\r\n<!--- Added by Pat Example 5/27/2000 to chk if the report has been categrized with proper sec. level --->\r\n");
      avSQL _jspx_th_RR_query_11 = new avSQL();
      _jspx_th_RR_query_11.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_11.setParent(null);
      _jspx_th_RR_query_11.setName("chkseclvl");
      _jspx_th_RR_query_11.setDbsource(datasrc);
      int _jspx_eval_RR_query_11 = _jspx_th_RR_query_11.doStartTag();
      if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_11.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_11.doInitBody();
        }
        do {
          // Counts the group rows that mark this report as secured.
          out.write("\r\n\tSELECT count(*) as ChkSecCount from objgrp\r\n\twhere typeofobject = 2 and\r\n\tobjectid = ");
          out.print(rptid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_11.release();
        return;
      }
      _jspx_th_RR_query_11.release();
      tagResults chkseclvl = null;
      chkseclvl = (tagResults) _jspx_page_context.findAttribute("chkseclvl");
      out.write("\r\n\r\n<!--- Added by Pat Example --->\r\n");
      avSQL _jspx_th_RR_query_12 = new avSQL();
      _jspx_th_RR_query_12.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_12.setParent(null);
      _jspx_th_RR_query_12.setName("GetAuxtbls");
      _jspx_th_RR_query_12.setDbsource(datasrc);
      int _jspx_eval_RR_query_12 = _jspx_th_RR_query_12.doStartTag();
      if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_12.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_12.doInitBody();
        }
        do {
          // Additional source tables of this report in seq order. Each one gets an edit link
          // further down.
          out.write("\r\n\tSELECT auxtbl.auxtblid as auxtblid, auxtbl.seq, auxtbl.rptid, auxtbl.tblid, auxtbl.comments, tblinfo.tbldesc as tblname\r\n\tfrom auxtbl, tblinfo\r\n\twhere rptid = ");
          out.print(rptid);
          out.write("  \r\n\tand auxtbl.tblid = tblinfo.tblid\r\n\torder by auxtbl.seq\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_12.release();
        return;
      }
      _jspx_th_RR_query_12.release();
      tagResults GetAuxtbls = null;
      GetAuxtbls = (tagResults) _jspx_page_context.findAttribute("GetAuxtbls");
      out.write("\r\n\r\n<!--- Added by Pat Example - chk if any columns have been defined for this report --->\r\n");
      avSQL _jspx_th_RR_query_13 = new avSQL();
      _jspx_th_RR_query_13.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_13.setParent(null);
      _jspx_th_RR_query_13.setName("GetColCount");
      _jspx_th_RR_query_13.setDbsource(datasrc);
      int _jspx_eval_RR_query_13 = _jspx_th_RR_query_13.doStartTag();
      if (_jspx_eval_RR_query_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_13.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_13.doInitBody();
        }
        do {
          // Only the row count of this result is used. Any rows mean the report already has
          // columns, and that locks the Source choice.
          out.write("\r\n\tSELECT rptfldid from rptflds\r\n\twhere rptid = ");
          out.print(rptid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_13.release();
        return;
      }
      _jspx_th_RR_query_13.release();
      tagResults GetColCount = null;
      GetColCount = (tagResults) _jspx_page_context.findAttribute("GetColCount");
      out.write("\r\n\r\n<!--- <body bgcolor=\"#fff0e1\">  ---> \r\n");

  // Tells the tab bar include which tab to mark as current.
  String CurrentTab = "Description"; 

      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n \r\n");
      out.flush(); 
      // Parameter names and values are URL-encoded with the request's character encoding before
      // being appended to the include path.
      JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + "?" + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n\r\n");
  String formurl = "reportfieldlistact.jsp?rptid="+rptid;
      out.write("\r\n\r\n<font face=\"verdana\" size=\"1\" color=\"black\" helvetica=\"YES\" arial=\"YES\">\r\n\r\nReport definition - Any changes made to fields in this screen must be saved by either \r\npressing the <b>Save</b> or <b>Modify</b> button.<br>\r\nTo add/modify/delete report columns,sort,filter, drill down reports or graphs, use appropriate\r\ntab/button above.\r\n<form name=\"hiddenForm\"  action=\"javascript:submitform()\" method=\"post\">\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"8\" cellpadding=\"0\"  align=\"center\">\r\n\r\n<tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n       <strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Report Name&#58</font></strong>\r\n\t</td>\r\n   <td width = \"66%\">\r\n\r\n\t");
      avInput _jspx_th_RR_input_0 = new avInput();
      _jspx_th_RR_input_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_0.setParent(null);
      _jspx_th_RR_input_0.setType("text");
      _jspx_th_RR_input_0.setName("reportName");
      // The current report name fills the required name box. The onchange passthrough sets
      // datachange, so the leave-page check in validate_it knows about edits.
      _jspx_th_RR_input_0.setValue(reportname.Field("rptname"));
      _jspx_th_RR_input_0.setPassthrough("onchange='datachange=true;'");
      _jspx_th_RR_input_0.setSize("50");
      _jspx_th_RR_input_0.setMaxlength("50");
      _jspx_th_RR_input_0.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: ; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
      _jspx_th_RR_input_0.doStartTag();
      if (_jspx_th_RR_input_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_0.release();
        return;
      }
      _jspx_th_RR_input_0.release();
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Each helper returns true only when its tag asks to skip the rest of the page; the caller
      // then returns right away.
      if (_jspx_meth_RR_input_1(_jspx_page_context))
 return;
      out.write("\r\n   </td>\r\n</tr>\r\n\r\n<tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n   <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Source&#58</font></strong>\r\n   <br><font size=\"2\">[Report Source Table/Query]</font>\r\n   </td>\r\n   <td width = \"66%\">\r\n");
      out.write('\r');
      out.write('\n');
      // Turns the session's UserGroups text into a List named UserGrpList; UserSecList is built
      // the same way below.
      avDefine _jspx_th_RR_declare_0 = new avDefine();
      _jspx_th_RR_declare_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_0.setParent(null);
      _jspx_th_RR_declare_0.setName("UserGrpList");
      _jspx_th_RR_declare_0.setType("List");
      _jspx_th_RR_declare_0.setValue((String) session.getAttribute("UserGroups"));
      _jspx_th_RR_declare_0.doStartTag();
      if (_jspx_th_RR_declare_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_0.release();
        return;
      }
      _jspx_th_RR_declare_0.release();
      net.talnero.RRSupport.List UserGrpList = null;
      UserGrpList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("UserGrpList");
      out.write('\r');
      out.write('\n');
      avDefine _jspx_th_RR_declare_1 = new avDefine();
      _jspx_th_RR_declare_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_1.setParent(null);
      _jspx_th_RR_declare_1.setName("UserSecList");
      _jspx_th_RR_declare_1.setType("List");
      // UserSecList must line up with UserGrpList by position: the level at index i belongs to the
      // group at index i. The lookup in the group loop depends on this.
      _jspx_th_RR_declare_1.setValue((String) session.getAttribute("UserSecList"));
      _jspx_th_RR_declare_1.doStartTag();
      if (_jspx_th_RR_declare_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_1.release();
        return;
      }
      _jspx_th_RR_declare_1.release();
      net.talnero.RRSupport.List UserSecList = null;
      UserSecList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("UserSecList");
      out.write('\r');
      out.write('\n');
            // Counted once, because every table in the loop below compares against the same user
            // groups.
            int UserGrpCount = UserGrpList.size(); 
      out.write("\r\n\r\n\t");
      // Once the report has columns, the source is shown as plain text with a hidden altables
      // field, so the form still submits the current tblid but the user cannot change it.
      if (GetColCount.RecordCount > 0) { 
      out.write(" \r\n\t\t");
      out.print(htmlEscape(reportname.Field("tblname")));
      out.write("\r\n\t\t<input type=\"Hidden\" name=\"altables\" value=\"");
      out.print(htmlEscape(reportname.Field("tblid")));
      out.write("\">\r\n\t");
}
 else { 
      out.write("\r\n            <select name=\"altables\" size=\"1\" onchange='datachange=true;'>\r\n            ");
      // Builds one option per tablename row. The body reads tablename.Field on each pass, so the
      // loop tag must step that result.
      avLoop _jspx_th_RR_loop_0 = new avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      _jspx_th_RR_loop_0.setQuery("tablename");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          out.write(" \t\r\n               ");
           // Both flags are reset on each pass. SelectedY records that some shared group already
           // allowed the table, and SelectReport decides whether the option is written.
           String SelectedY = "N";
           String SelectReport = "N"; 
          out.write("\r\n\r\n            ");
          out.write("\r\n            ");
          avSQL _jspx_th_RR_query_14 = new avSQL();
          _jspx_th_RR_query_14.setPageContext(_jspx_page_context);
          // This query and the lists below take the loop tag as parent and run again for each
          // table row.
          _jspx_th_RR_query_14.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_14.setName("GetRptGrp");
          _jspx_th_RR_query_14.setDbsource(datasrc);
          int _jspx_eval_RR_query_14 = _jspx_th_RR_query_14.doStartTag();
          if (_jspx_eval_RR_query_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_14.setBodyContent((BodyContent) out);
              _jspx_th_RR_query_14.doInitBody();
            }
            do {
              // Group memberships and security levels of the current table, for object types 1 and
              // 4.
              out.write("\r\n            SELECT Groupid as RptGrpID, SecurityLevel as RptSecLvl\r\n            FROM objgrp\r\n            WHERE TypeofObject in(1,4) and Objectid = ");
              out.print(tablename.Field("tblid"));
              out.write("\r\n            ");
              int evalDoAfterBody1 = _jspx_th_RR_query_14.doAfterBody();
              if (evalDoAfterBody1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_query_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_query_14.release();
            return;
          }
          _jspx_th_RR_query_14.release();
          tagResults GetRptGrp = null;
          GetRptGrp = (tagResults) _jspx_page_context.findAttribute("GetRptGrp");
          out.write("\r\n            ");
          out.write("\r\n            ");
          avDefine _jspx_th_RR_declare_2 = new avDefine();
          _jspx_th_RR_declare_2.setPageContext(_jspx_page_context);
          _jspx_th_RR_declare_2.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_declare_2.setName("RptGrpList");
          _jspx_th_RR_declare_2.setType("List");
          // RptGrpList and RptSecList come from two columns of the same rows, so index i in each
          // refers to the same group row.
          _jspx_th_RR_declare_2.setValue(GetRptGrp.getList("RptGrpID").toString());
          _jspx_th_RR_declare_2.doStartTag();
          if (_jspx_th_RR_declare_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_declare_2.release();
            return;
          }
          _jspx_th_RR_declare_2.release();
          net.talnero.RRSupport.List RptGrpList = null;
          RptGrpList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptGrpList");
          out.write("\r\n            ");
          avDefine _jspx_th_RR_declare_3 = new avDefine();
          _jspx_th_RR_declare_3.setPageContext(_jspx_page_context);
          _jspx_th_RR_declare_3.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_declare_3.setName("RptSecList");
          _jspx_th_RR_declare_3.setType("List");
          _jspx_th_RR_declare_3.setValue(GetRptGrp.getList("RptSecLvl").toString());
          _jspx_th_RR_declare_3.doStartTag();
          if (_jspx_th_RR_declare_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_declare_3.release();
            return;
          }
          _jspx_th_RR_declare_3.release();
          net.talnero.RRSupport.List RptSecList = null;
          RptSecList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptSecList");
          out.write("\r\n            ");
          int rptrecordcount = GetRptGrp.RecordCount;
          // Tables with no group rows skip the checks and are always offered, through the else
          // branch further down.
          if (rptrecordcount > 0) {
          out.write("\r\n    ");
          out.write("\r\n                            ");
          out.write("<!--- This tag selects reports/tables/queries/listboxes based on user groups and securities. If there is no grouping or security assigned, then all reports/tables are picked up.Otherwise pick up reports that belong to the same group that the user has been assigned to and the security level of the report selected is less than or equal to that of the user's security --->\r\n\r\n\r\n<!--- Call the function above to compare the two lists. The retcommonlist returns the list of common groups  --->\r\n");
          avDefine _jspx_th_RR_declare_4 = new avDefine();
          _jspx_th_RR_declare_4.setPageContext(_jspx_page_context);
          _jspx_th_RR_declare_4.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_declare_4.setName("RptCommonList");
          _jspx_th_RR_declare_4.setType("List");
          _jspx_th_RR_declare_4.doStartTag();
          if (_jspx_th_RR_declare_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_declare_4.release();
            return;
          }
          _jspx_th_RR_declare_4.release();
          net.talnero.RRSupport.List RptCommonList = null;
          RptCommonList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptCommonList");
          out.write("\r\n\r\n");
          out.write('\r');
          out.write('\n');
           // Replaces the declared empty list with the groups the table and the user share.
           RptCommonList = commonlist(RptGrpList, UserGrpList); 
          out.write('\r');
          out.write('\n');
          int lcount = RptCommonList.size();  
          out.write('\r');
          out.write('\n');
           // In effect this runs only when there is at least one shared group and the user has at
           // least one group; with no shared group and user groups present, SelectReport stays N.
           if ( (lcount > 0 || rptrecordcount == 0 ||  UserGrpCount == 0) && (lcount > 0 && UserGrpCount > 0) ) {
          out.write("\r\n\t\t");
          out.write("\r\n\t\t");
          avLoop _jspx_th_RR_loop_1 = new avLoop();
          _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
          _jspx_th_RR_loop_1.setParent(_jspx_th_RR_loop_0);
          // Loop indices run from 0 to size minus 1. RetInx arrives as a String attribute and is
          // read again after each pass. For example, two shared groups give "0" and then "1".
          _jspx_th_RR_loop_1.setFrom("0");
          _jspx_th_RR_loop_1.setTo(RptCommonList.size() - 1 );
          _jspx_th_RR_loop_1.setIndex("RetInx");
          int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
          if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            String RetInx = null;
            if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_loop_1.setBodyContent((BodyContent) out);
              _jspx_th_RR_loop_1.doInitBody();
            }
            RetInx = (String) _jspx_page_context.findAttribute("RetInx");
            do {
              out.write("\r\n\t\t ");
              out.write("\r\n\t\t\t");
               // Each shared group is found by position in both lists, and its two security levels
               // are read from the matching index of the paired lists.
               int GetCommonGrpInx =  Integer.parseInt(RetInx); 
               String GetCommonGrp = RptCommonList.getELementAt(GetCommonGrpInx); 
               int GetUserGrpInx = UserGrpList.a.indexOf( GetCommonGrp); 
               int GetUserGrpSec = Integer.parseInt(UserSecList.getELementAt(GetUserGrpInx)); 
               int GetRptInx= RptGrpList.a.indexOf( GetCommonGrp); 
               int GetRptSec = Integer.parseInt(RptSecList.getELementAt(GetRptInx)); 

			// The table is hidden only while no shared group has allowed it so far. The first
			// group where the user's level is at least the table's level sets SelectedY, and after
			// that every group counts as allowing. For example, user level 2 against table level 1
			// shows the table, and user level 2 against table level 5 alone hides it.
			if ( GetUserGrpSec < GetRptSec && SelectedY.equalsIgnoreCase("Y") != true ) 
				SelectReport = "N"; 
			else
			{
				SelectReport = "Y";
				SelectedY="Y";
			}
		
              out.write("\r\n\t\t\t\r\n\t\t");
              int evalDoAfterBody1 = _jspx_th_RR_loop_1.doAfterBody();
              RetInx = (String) _jspx_page_context.findAttribute("RetInx");
              if (evalDoAfterBody1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_loop_1.release();
            return;
          }
          _jspx_th_RR_loop_1.release();
          out.write('\r');
          out.write('\n');
           } 
          // A user with no groups is offered every table, whatever the table's groups.
          if ( UserGrpCount == 0) SelectReport = "Y"; 
          if ( rptrecordcount == 0) SelectReport = "Y"; 
          out.write("\r\n\r\n\r\n\r\n");
          out.write("\r\n               ");
          }
           else SelectReport = "Y";  
          out.write("\r\n\r\n               ");
           // Option values and labels are escaped, because they come from the table list stored in
           // the database.
           if (SelectReport.equalsIgnoreCase("Y") == true) { 
          out.write("\r\n                    <option value='");
          out.print(htmlEscape(tablename.Field("tblid")));
          out.write('\'');
          out.write('>');
          out.print(htmlEscape(tablename.Field("tblname")));
          out.write("\r\n                    ");
           // The report's current source is matched by a case-insensitive compare of the tblid
           // strings.
           if (tablename.Field("tblid").equalsIgnoreCase(reportname.Field("tblid"))) { 
          out.write("\r\n                        selected\r\n                    ");
}
          out.write("\r\n                    </option>\r\n               ");
}
          out.write("\r\n            ");
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write("   \r\n               </select>\r\n               ");
 } 
      out.write(' ');
      out.write("\r\n        \r\n        ");
      out.write('\r');
      out.write('\n');
      out.write('\t');
 // Existing reports whose source is not a query get an add-source link. A new report (rptid "0")
 // never shows it.
 if (!rptid.equals("0") && !reportname.Field("tbltype").equalsIgnoreCase("Query")) {
      out.write("\r\n\t\t<a href=\"Javascript:popUpWindow('rptauxtbls.jsp?dummy=1&auxtblid=0&rptid=");
      out.print(rptid);
      out.write("&rpttblid=");
      out.print(reportname.Field("tblid"));
      out.write("')\"><img src=\"images/addsrc.gif\" border=\"0\" align=\"middle\" alt=\"Add\"></a>\r\n\t");
 }
      out.write("\r\n   </td>\r\n</tr>\r\n\r\n");
 // The Additional Sources row appears only when the report has at least one auxiliary table.
 if (GetAuxtbls.RecordCount > 0) {
      out.write("\r\n<tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Additional Sources&#58</font></strong> \r\n");
      out.write("\r\n  </td>\r\n  <td width = \"66%\">\r\n     \r\n  ");
      avLoop _jspx_th_RR_loop_2 = new avLoop();
      _jspx_th_RR_loop_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_2.setParent(null);
      _jspx_th_RR_loop_2.setQuery("GetAuxtbls");
      int _jspx_eval_RR_loop_2 = _jspx_th_RR_loop_2.doStartTag();
      if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_2.doInitBody();
        }
        do {
          // Each link opens the auxiliary table editor with that entry's ids, this report, and the
          // report's main table id.
          out.write("\r\n\t<a href=\"Javascript:popUpWindow('rptauxtbls.jsp?dummy=1&auxtblid=");
          out.print(GetAuxtbls.Field("auxtblid"));
          out.write("&rptid=");
          out.print(rptid);
          out.write("&tblid=");
          out.print(GetAuxtbls.Field("tblid"));
          out.write("&rpttblid=");
          out.print(reportname.Field("tblid"));
          out.write("')\"><font size=\"1\">");
          out.print(htmlEscape(GetAuxtbls.Field("tblname")));
          out.write("</font><img src=\"images/editbtn.gif\" border=\"0\" align=\"middle\" alt=\"Edit\" ></a>&nbsp;&nbsp;&nbsp;\r\n  ");
          int evalDoAfterBody = _jspx_th_RR_loop_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_loop_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_2.release();
        return;
      }
      _jspx_th_RR_loop_2.release();
      out.write("\r\n\t\r\n  </td>\r\n</tr>\r\n\r\n");
 }
      out.write("\r\n\r\n<tr> \r\n   <td width=\"33%\" align=\"right\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Notes&#58</font></strong>\r\n  </td>\r\n  <td width = \"66%\">\r\n  <textarea cols=51 rows=3 name=\"rptdesc\" wrap=\"virtual\" onchange=\"datachange=true;\"\r\n\tstyle=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\"\r\n\t>");
      // Notes are escaped so that text containing a closing textarea tag cannot end the field
      // early.
      out.print(htmlEscape(reportname.Field("rptdesc")));
      out.write("</textarea>\r\n  </td>\r\n </tr>\r\n\r\n</table>\r\n\r\n <table width=\"100%\" border= \"0\" cellspacing=\"8\" cellpadding=\"0\" align=\"center\">\r\n\r\n <tr>\r\n   <td width=\"100%\" align=\"center\">\r\n   <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">Folder&#58</font></strong> \r\n    ");
      // A new report starts in the folder remembered in the session as SFolderid; an existing
      // report uses its own stored folderid.
      String SelectedFolderid = (String)session.getAttribute("SFolderid");  
 if (!rptid.equals("0")) { 
 SelectedFolderid =   reportname.Field("folderid"); 
 } 
      out.write("\r\n \t");
      // Lists folders from folderlist, with folderid as value and name as label, and preselects
      // SelectedFolderid.
      avSelect _jspx_th_RR_select_0 = new avSelect();
      _jspx_th_RR_select_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_0.setParent(null);
      _jspx_th_RR_select_0.setName("folderid");
      _jspx_th_RR_select_0.setSize("1");
      _jspx_th_RR_select_0.setMessage("Select tables");
      _jspx_th_RR_select_0.setQuery("folderlist");
      _jspx_th_RR_select_0.setValue("folderid");
      _jspx_th_RR_select_0.setDisplay("name");
      _jspx_th_RR_select_0.setPassthrough("onchange='datachange=true;'");
      _jspx_th_RR_select_0.setSelected(SelectedFolderid);
      int _jspx_eval_RR_select_0 = _jspx_th_RR_select_0.doStartTag();
      if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_select_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_select_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_RR_select_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_select_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_select_0.release();
        return;
      }
      _jspx_th_RR_select_0.release();
      out.write("\r\n\r\n   ");
      out.write("\r\n   ");
      out.write("\r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Display Unique Records:</font></strong>\r\n\r\n   ");

  String Unidisplay;
  String SortColumn;
  // A null unidisplay counts as "0", so that box starts unchecked.
  if (reportname.Field("unidisplay") == null) 
    Unidisplay = "0";
  else
    Unidisplay = reportname.Field("unidisplay");

  // A new report starts with column sorting allowed. An existing report uses its stored num1
  // value, read as sortcolumns.
  if (rptid.equals("0"))
    SortColumn = "1";
  else
    SortColumn = reportname.Field("sortcolumns");
 
	// Only the exact string "1" checks the box; the two helpers differ only by the checked
	// passthrough.
	if (Unidisplay.equals("1")) 
	{
      
      out.write("\r\n    ");
      if (_jspx_meth_RR_input_2(_jspx_page_context))
 return;
      out.write("\r\n  ");
}
	else
	{
      out.write("\r\n    ");
      if (_jspx_meth_RR_input_3(_jspx_page_context))
 return;
      out.write("</font>\r\n  ");
}	
      out.write("\r\n\r\n  ");

  String Summary;
  // A null summary counts as "0", which leaves Print Summary Only unchecked.
  if (reportname.Field("summary") == null) 
    Summary = "0";
  else
    Summary = reportname.Field("summary");

      out.write("\r\n\r\n  <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\r\n   Print Summary Only:</font></strong>\r\n  ");
	if (Summary.equals("1")) 
	{
      out.write("\r\n  ");
      if (_jspx_meth_RR_input_4(_jspx_page_context))
 return;
      out.write("\r\n  ");
}
	else
	{
      out.write("\r\n  ");
      if (_jspx_meth_RR_input_5(_jspx_page_context))
 return;
      out.write("</font>\r\n  ");
}	
      out.write("\r\n\r\n  <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\r\n   Allow Column Sort:</font></strong>\r\n  ");
	// Same pattern for sorting: "1" chooses the pre-checked sortable box.
	if (SortColumn.equals("1")) 
	{
      out.write("\r\n  ");
      if (_jspx_meth_RR_input_6(_jspx_page_context))
 return;
      out.write("\r\n  ");
}
	else
	{
      out.write("\r\n  ");
      if (_jspx_meth_RR_input_7(_jspx_page_context))
 return;
      out.write("</font>\r\n  ");
}	
      out.write("\r\n</td>\r\n</tr>\r\n<td></td>\r\n<tr> \r\n<td align=\"center\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">&nbsp;&nbsp;&nbsp;&nbsp;Report BG Color :</font></strong>\r\n\r\n\r\n");
 // If the stored color is null, String.valueOf turns it into the text null, and that text is
 // passed as the value.
 String rptcolor = reportname.Field("rptcolor"); 
      out.write("\r\n\r\n");
      out.flush(); 
      // The shared select-list include is told which list to draw, its current value, and an
      // onChange handler that marks the form as changed.
      JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + "?" + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("rptcolor", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(rptcolor), request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Header BG Color :</font></strong>\r\n");
 String hdrcolor = reportname.Field("hdrcolor"); 
      out.write("\r\n\r\n");
      out.flush(); 
      JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + "?" + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("headcolor", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(hdrcolor), request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n</TD>\r\n</TR>\r\n<td></td>\r\n<tr> \r\n   <td align=\"center\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Report Style:</font></strong>\r\n\r\n");
 String rptstyle = reportname.Field("rptstyle"); 
	// A new report starts at style 0, which display_image maps to standard.gif.
	if (rptid.equals("0")) { rptstyle="0"; }
      out.write("\r\n\r\n");
      out.flush(); 
      // The style list's onChange handler also calls display_image, so the preview follows each
      // new choice.
      JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + "?" + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("rptstyle", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(rptstyle), request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:display_image(this);datachange=true;", request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n");
      if (reportname.Field("rptstyle") == null) {
        String Rptstyle = "0";
      } else {
        reportname.Field("rptstyle");
      }
      out.write("\r\n<img  name=\"imgname\" src=\"images/executive.gif\"  border=0 align=\"middle\" alt=\"\">\r\n</td>\r\n</TR>\r\n<td></td>\r\n</table>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\r\n\r\n  <tr>\r\n  <td width=\"100%\" align=\"center\" valign=\"top\">  \r\n  <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Before Text&nbsp;&#58&nbsp;</font></strong>\r\n   <textarea cols=30 rows=3 name=\"btext\" wrap=\"virtual\" onchange=\"datachange=true;\"\r\n\tstyle=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\"\r\n\t>");
      // Before and after text are escaped for the same reason as the notes field.
      out.print(htmlEscape(reportname.Field("preambletext")));
      out.write("</textarea>\r\n\r\n\r\n  <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">After Text&nbsp;&#58&nbsp;</font></strong>\r\n\r\n   <textarea cols=30 rows=3 name=\"atext\" wrap=\"virtual\" onchange=\"datachange=true;\"\r\n\tstyle=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\"\r\n\t>");
      out.print(htmlEscape(reportname.Field("postambletext")));
      out.write("</textarea>\r\n  </td>\r\n\r\n  </tr>\r\n\r\n\t\r\n</table>\r\n\r\n<!--- Include the tag to assign object security for an existing object--->\r\n");
      // Group security for the report is edited only once the report exists; objtype 2 is the same
      // report type code the queries use.
      if (!rptid.equalsIgnoreCase("0")) {
        out.write("\r\n\r\n\t<!---  <table border=1>--->\r\n\t<!--- Pass the type of Object, Reports in this case and the id of the object \r\n\t  alongwith the colors to be used in the table \r\n\t--->\r\n\r\n\t");
        out.flush(); 
        JspRuntimeLibrary.include(request, response, "groupseclist.jsp" + "?" + JspRuntimeLibrary.URLEncode("objtype", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("2", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("objid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(rptid), request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("firstbar", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("WHITE", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("nextbar", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("#F4A460", request.getCharacterEncoding()), out, true);
        out.write("\r\n\t<!---  </table> --->\r\n");
      }
      out.write("\r\n\r\n<INPUT type=\"Hidden\" name=\"urloption\" value='");
      // urloption sits in a single-quoted attribute; htmlEscape also converts the apostrophe,
      // which keeps the attribute intact.
      out.print(htmlEscape(reportname.Field("urloption")));
      // The advanced settings page opens through popUpWindow, which appends the timestamp
      // parameter.
      out.write("'>\r\n\r\n<table align=\"center\"><tr><td><a href=\"Javascript:popUpWindow('reportadvance.jsp?dummy=1')\"><img src=\"images/advanced.gif\" width=\"118\" height=\"24\" border=\"0\"></a></td><td>  \r\n \r\n ");
      // Both buttons call submitform; only the image differs between a new report (Save) and an
      // existing one (Modify).
      if (rptid.equals("0")) {
        out.write("\r\n\t<a Href=\"javascript:submitform();\">\r\n\t<img src=\"images/savebutton.gif\"   border=\"0\"></a>\r\n");
      } else {
        out.write("\r\n\t<a Href=\"javascript:submitform();\">\r\n\t<img src=\"images/modifybutton.gif\"   border=\"0\"></a>\r\n");
      }
      out.write("\r\n</td>\r\n</form>\r\n ");
      if (!rptid.equals("0")) {
        out.write(" \r\n<td>\r\n");
         // Delete and copy are separate POST forms, each with rptid in the action URL, and are
         // shown only for existing reports.
         String delurl = "reportinfodelete.jsp?rptid="+rptid; 
        out.write("\r\n<form action='");
        out.print( delurl );
        // The link submits forms[1] by position, so it relies on this being the second form in the
        // page. Returning false from the confirm cancels the navigation.
        out.write("' method=\"POST\" > <br>\r\n<a Href=\"Javascript:document.forms[1].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Report?');\">\r\n<img src=\"images/deletebutton.gif\"  border=\"0\"></a>\r\n");
        if (_jspx_meth_RR_input_8(_jspx_page_context))
 return;
        out.write("\r\n</form> \r\n</td> <td>\r\n");
         String copyurl = "copy_report.jsp?rptid="+rptid; 
        out.write("\r\n<form action='");
        out.print( copyurl );
        // Likewise submits forms[2], the copy form, by position.
        out.write("' method=\"POST\"><br>\r\n<a Href=\"Javascript:document.forms[2].submit()\">\r\n<img src=\"images/copy.gif\"  border=0 alt=\"\"></a>\r\n");
        if (_jspx_meth_RR_input_9(_jspx_page_context))
 return;
        out.write("\r\n</form> \r\n</td>");
      }
      out.write("<td></td></tr>\r\n</table>\r\n");
// Closes every top-level query result once the form no longer needs any of them; GetRptGrp,
// created inside the loop, is not in this list.
tablename.close();
 reportname.close();
 chkseclvl.close();
 rptlist.close();
 fieldname1.close();
 sort.close();
 filter.close(); 
 drillname.close();
 graphinfpull.close();
 
 folderlist.close();
 GetAuxtbls.close();
 GetColCount.close();
  Rseclist1.close();
  Rseclist2.close();
  // An action of addallfields opens the add-columns popup for this report. The session action is
  // then cleared, so reloading the page does not open it again.
  if (action != null && action.equals("addallfields"))
  {
      out.write("\r\n \t<script language=\"JavaScript\">\r\n\t\tpopUpWindow('reportpopaddcolumns.jsp?rptfldid=0&rptid=");
      out.print(rptid);
      out.write("')\r\n    </script>\r\n");
     session.setAttribute("action","");
  } 

      out.write('\r');
      out.write('\n');
      // The end-application tag runs after all page content, matching the start tag at the top.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
 return;
      // Sets the preview image from the style list's initial value once the page is drawn; before
      // that, the image shows executive.gif.
      out.write("\r\n<script language=\"JavaScript\">\r\ndisplay_image(document.forms[0].rptstyle);\r\n</script>\r\n");
    } catch (Throwable t) {
      // SkipPageException is let through quietly. For any other error, out is reset to the page
      // writer, because a tag body may still be pushed, and buffered output is discarded before
      // the page context handles the error.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is always released, including after an early return caused by SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the hidden reportname_required field with its message. It returns true only when the
   * tag's doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_RR_input_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_RR_input_1 = new avInput();
    _jspx_th_RR_input_1.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_1.setParent(null);
    _jspx_th_RR_input_1.setType("hidden");
    _jspx_th_RR_input_1.setName("reportname_required");
    _jspx_th_RR_input_1.setValue("Report title required.");
    int _jspx_eval_RR_input_1 = _jspx_th_RR_input_1.doStartTag();
    if (_jspx_th_RR_input_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_1.release();
      return true;
    }
    _jspx_th_RR_input_1.release();
    return false;
  }

  /**
   * Writes the unidisplay checkbox with value 1, pre-checked through the checked passthrough. It
   * returns true on SKIP_PAGE.
   */
  private boolean _jspx_meth_RR_input_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_RR_input_2 = new avInput();
    _jspx_th_RR_input_2.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_2.setParent(null);
    _jspx_th_RR_input_2.setType("Checkbox");
    _jspx_th_RR_input_2.setName("unidisplay");
    _jspx_th_RR_input_2.setPassthrough("onchange='datachange=true;' checked");
    _jspx_th_RR_input_2.setValue("1");
    int _jspx_eval_RR_input_2 = _jspx_th_RR_input_2.doStartTag();
    if (_jspx_th_RR_input_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_2.release();
      return true;
    }
    _jspx_th_RR_input_2.release();
    return false;
  }

  /**
   * Writes the unchecked unidisplay checkbox with value 1. It returns true on SKIP_PAGE.
   */
  private boolean _jspx_meth_RR_input_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_RR_input_3 = new avInput();
    _jspx_th_RR_input_3.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_3.setParent(null);
    _jspx_th_RR_input_3.setType("Checkbox");
    _jspx_th_RR_input_3.setName("unidisplay");
    _jspx_th_RR_input_3.setValue("1");
    _jspx_th_RR_input_3.setPassthrough("onchange='datachange=true;'");
    int _jspx_eval_RR_input_3 = _jspx_th_RR_input_3.doStartTag();
    if (_jspx_th_RR_input_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_3.release();
      return true;
    }
    _jspx_th_RR_input_3.release();
    return false;
  }

  /**
   * Writes the summary checkbox with value 1, pre-checked. It returns true on SKIP_PAGE.
   */
  private boolean _jspx_meth_RR_input_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_RR_input_4 = new avInput();
    _jspx_th_RR_input_4.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_4.setParent(null);
    _jspx_th_RR_input_4.setType("Checkbox");
    _jspx_th_RR_input_4.setName("summary");
    _jspx_th_RR_input_4.setPassthrough("onchange='datachange=true;' checked");
    _jspx_th_RR_input_4.setValue("1");
    int _jspx_eval_RR_input_4 = _jspx_th_RR_input_4.doStartTag();
    if (_jspx_th_RR_input_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_4.release();
      return true;
    }
    _jspx_th_RR_input_4.release();
    return false;
  }

  /**
   * Writes the unchecked summary checkbox with value 1. It returns true on SKIP_PAGE.
   */
  private boolean _jspx_meth_RR_input_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_RR_input_5 = new avInput();
    _jspx_th_RR_input_5.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_5.setParent(null);
    _jspx_th_RR_input_5.setType("Checkbox");
    _jspx_th_RR_input_5.setName("summary");
    _jspx_th_RR_input_5.setPassthrough("onchange='datachange=true;'");
    _jspx_th_RR_input_5.setValue("1");
    int _jspx_eval_RR_input_5 = _jspx_th_RR_input_5.doStartTag();
    if (_jspx_th_RR_input_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_5.release();
      return true;
    }
    _jspx_th_RR_input_5.release();
    return false;
  }

  /**
   * Writes the sortable checkbox with value 1, pre-checked. It returns true on SKIP_PAGE.
   */
  private boolean _jspx_meth_RR_input_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_RR_input_6 = new avInput();
    _jspx_th_RR_input_6.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_6.setParent(null);
    _jspx_th_RR_input_6.setType("Checkbox");
    _jspx_th_RR_input_6.setName("sortable");
    _jspx_th_RR_input_6.setPassthrough("onchange='datachange=true;' checked");
    _jspx_th_RR_input_6.setValue("1");
    int _jspx_eval_RR_input_6 = _jspx_th_RR_input_6.doStartTag();
    if (_jspx_th_RR_input_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_6.release();
      return true;
    }
    _jspx_th_RR_input_6.release();
    return false;
  }

  /**
   * Writes the unchecked sortable checkbox with value 1. It returns true on SKIP_PAGE.
   */
  private boolean _jspx_meth_RR_input_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_RR_input_7 = new avInput();
    _jspx_th_RR_input_7.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_7.setParent(null);
    _jspx_th_RR_input_7.setType("Checkbox");
    _jspx_th_RR_input_7.setName("sortable");
    _jspx_th_RR_input_7.setPassthrough("onchange='datachange=true;'");
    _jspx_th_RR_input_7.setValue("1");
    int _jspx_eval_RR_input_7 = _jspx_th_RR_input_7.doStartTag();
    if (_jspx_th_RR_input_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_7.release();
      return true;
    }
    _jspx_th_RR_input_7.release();
    return false;
  }

  /**
   * Writes a hidden input with value delete inside the delete form; no name is set on it. It
   * returns true on SKIP_PAGE.
   */
  private boolean _jspx_meth_RR_input_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_RR_input_8 = new avInput();
    _jspx_th_RR_input_8.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_8.setParent(null);
    _jspx_th_RR_input_8.setType("hidden");
    _jspx_th_RR_input_8.setValue("delete");
    int _jspx_eval_RR_input_8 = _jspx_th_RR_input_8.doStartTag();
    if (_jspx_th_RR_input_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_8.release();
      return true;
    }
    _jspx_th_RR_input_8.release();
    return false;
  }

  /**
   * Writes a hidden input with value copy inside the copy form; no name is set on it. It returns
   * true on SKIP_PAGE.
   */
  private boolean _jspx_meth_RR_input_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_RR_input_9 = new avInput();
    _jspx_th_RR_input_9.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_9.setParent(null);
    _jspx_th_RR_input_9.setType("hidden");
    _jspx_th_RR_input_9.setValue("copy");
    int _jspx_eval_RR_input_9 = _jspx_th_RR_input_9.doStartTag();
    if (_jspx_th_RR_input_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_9.release();
      return true;
    }
    _jspx_th_RR_input_9.release();
    return false;
  }

  /**
   * Runs the end-application tag with no attributes. It returns true on SKIP_PAGE, and _jspService
   * then returns before writing the closing script.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avEndApp _jspx_th_RR_endapp_0 = new avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    int _jspx_eval_RR_endapp_0 = _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
