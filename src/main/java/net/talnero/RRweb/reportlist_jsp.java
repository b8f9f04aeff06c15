/*
 * Renders an HTML page listing the reports in one folder, showing only those the user's groups and
 * security levels allow. The folder path comes from the session or a request parameter. A query
 * turns it into a folder id, a second query lists that folder's reports, and the id and path are
 * stored back in the session. For each report row, the page reads the report's group assignments,
 * intersects them with the user's groups through commonlist, and compares security levels to
 * decide whether to print the row. The custom tags publish their results as page-context
 * attributes, so each tag must reach doEndTag before its result is read back with findAttribute.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avDataFmt;
import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class reportlist_jsp extends HttpJspBase implements JspSourceDependent {    //The report list shows the reports of a folder that the user's groups and security levels give access to

	//In addition, a specific folder can be selected and then printed

	net.talnero.RRSupport.List commonlist(net.talnero.RRSupport.List smalllist, net.talnero.RRSupport.List largelist)
	{
		//Return the elements of the small list that also appear in the large list
		net.talnero.RRSupport.List retcommonlist = new net.talnero.RRSupport.List();
		// Reads the small list through its getNextElement cursor until it returns null, and keeps
		// each element the large list's a member finds (indexOf not -1). Order follows the small
		// list, and a duplicate that is present in the large list is added once per occurrence.
		// For example, small [1,3,5] and large [3,4,5] give [3,5]. An empty small list gives an
		// empty result.
		String smallelem = smalllist.getNextElement();

		while (smallelem != null)
		{
			if (largelist.a.indexOf(smallelem) != -1)
				retcommonlist.addToList(smallelem);
			smallelem = smalllist.getNextElement();
		}
		return retcommonlist;
	}

	/**
	 * Ampersands are replaced first so the entities made by the later replacements are not escaped
	 * again. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Null input returns null.
	 */
	private static String htmlEscape(String s)
	{
		if (s == null)
			return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

  /**
   * Holds the included file this page relies on; getDependants hands it to the container through
   * the JspSourceDependent contract.
   */
  private static List _jspx_dependants;

  static {
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/query/selectgrpsec.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the whole page in one pass and writes it to the response through the page's JspWriter.
   * Any tag whose doEndTag returns SKIP_PAGE ends the page at that point.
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
      response.setContentType("text/html");
      // The page context is created with session support, an 8192-character buffer and auto-flush,
      // so the session, out and application objects below all come from it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The start-up tag receives the page title and the session's data source; if it asks to skip
      // the page, nothing further is rendered.
      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("List of Reports");
      _jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write('\r');
      out.write('\n');

	String datasrc = (String) session.getAttribute("datasrc");
	String UserGroups = (String) session.getAttribute("UserGroups");
	// Folder resolution order: root "/" by default, then the session's SFolder, then the request's
	// folder parameter, which wins. For example, session "/Sales" with parameter "/Sales/Q2" gives
	// "/Sales/Q2".
	String folder = "/";

        if (session.getAttribute("SFolder") != null)
		folder = (String)session.getAttribute("SFolder");

	if (request.getParameter("folder") != null)
		folder = request.getParameter("folder");

      out.write("\r\n\r\n");
      // Flushing before the include keeps the text already buffered ahead of the included page's
      // output.
      out.flush();
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=iso-8859-1\">\r\n<link href=\"style.css\" rel=\"stylesheet\" type=\"text/css\">\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n\r\n");
      // The query tag's body is the SQL text; its result is published under the name set here and
      // read back after doEndTag.
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("getFolder");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      // Unless the tag skips its body, output is redirected into a BodyContent with pushBody so
      // the SQL text goes to the tag instead of the page; EVAL_BODY_INCLUDE writes straight
      // through.
      if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          out.write("\r\n\tSelect * from folders \r\n\twhere name = '");
          // quotes are doubled so the folder name stays inside the SQL literal
          out.print(folder.replace("'", "''"));
          out.write('\'');
          out.write('\r');
          out.write('\n');
          // The body is written again only while doAfterBody asks for EVAL_BODY_AGAIN; popBody
          // then restores the page writer.
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      tagResults getFolder = null;
      // The folder row is read from the page context after the tag finishes; its folderid drives
      // the report query below and the session value.
      getFolder = (tagResults) _jspx_page_context.findAttribute("getFolder");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      // Lists the folder's reports with their description, style and source description, joined to
      // tblinfo by tblid and sorted by name. The rptid > 0 filter leaves out id 0, which the Add
      // link below uses for a new report.
      avSQL _jspx_th_RR_SQL_0 = new avSQL();
      _jspx_th_RR_SQL_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_SQL_0.setParent(null);
      _jspx_th_RR_SQL_0.setName("Rptlist");
      _jspx_th_RR_SQL_0.setDbsource(datasrc);
      int _jspx_eval_RR_SQL_0 = _jspx_th_RR_SQL_0.doStartTag();
      if (_jspx_eval_RR_SQL_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_SQL_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_SQL_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_SQL_0.doInitBody();
        }
        do {
          out.write("\r\n\tSELECT rpttbl.Rptname as Rptname,\r\n\t       rpttbl.Rptdesc as Rptdesc,\r\n\t\t   rpttbl.rptid as rptid, \r\n\t\t   rpttbl.rptstyle as rptstyle,\r\n\t\t   tblinfo.tbldesc as rptsource\r\n\tFROM rpttbl, tblinfo\r\n\twhere rpttbl.rptid > 0\r\n\tand rpttbl.tblid = tblinfo.tblid\r\n\tand folderid = ");
          out.print(getFolder.Field("folderid"));
          out.write('\r');
          out.write('\n');
          out.write("\r\n\torder by  rpttbl.Rptname \r\n\r\n");
          int evalDoAfterBody = _jspx_th_RR_SQL_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_SQL_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_SQL_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_SQL_0.release();
        return;
      }
      _jspx_th_RR_SQL_0.release();
      tagResults Rptlist = null;
      // Rptlist is the result set the outer loop walks row by row and is closed only after the
      // table is complete.
      Rptlist = (tagResults) _jspx_page_context.findAttribute("Rptlist");
      out.write("\r\n\r\n\r\n");
      out.write('\r');
      out.write('\n');

	// Saving both the folder id and path lets a later visit with no folder parameter reopen the
	// same folder.
	session.setAttribute("SFolderid" , getFolder.Field("folderid"));
	session.setAttribute("SFolder" , folder);

      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\">\r\n  <tr> \r\n    <td><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"10\">\r\n        <tr> \r\n          <td width=\"5%\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n              <tr> \r\n                <td class=\"normaltext\"><span class=\"normaltext\"><strong>Report \r\n                  List</strong></span></td>\r\n              </tr>\r\n            </table></td>\r\n   </tr>\r\n        <tr> <TD>\r\n\t\t");
      // The tab bar include receives its parameters URL-encoded with the request's character
      // encoding. Because the page name has no '?', the query string starts with '?'.
      String CurrentTab = "Reports";
      out.flush();
      JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + ("floatwin_props.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("reportlist.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Help", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("report_help.jsp", request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n");
      // Builds a List from the session's UserGroups string and publishes it as UserGrpList.
      // UserSecList below is built the same way, and the code treats the two as parallel: the
      // security level at index i belongs to the group at index i.
      avDefine _jspx_th_RR_declare_0 = new avDefine();
      _jspx_th_RR_declare_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_0.setParent(null);
      _jspx_th_RR_declare_0.setName("UserGrpList");
      _jspx_th_RR_declare_0.setType("List");
      _jspx_th_RR_declare_0.setValue((String) session.getAttribute("UserGroups"));
      _jspx_th_RR_declare_0.doStartTag();
      if (_jspx_th_RR_declare_0.doEndTag() == Tag.SKIP_PAGE) {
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
      _jspx_th_RR_declare_1.setValue((String) session.getAttribute("UserSecList"));
      _jspx_th_RR_declare_1.doStartTag();
      if (_jspx_th_RR_declare_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_1.release();
        return;
      }
      _jspx_th_RR_declare_1.release();
      net.talnero.RRSupport.List UserSecList = null;
      UserSecList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("UserSecList");
      out.write('\r');
      out.write('\n');

	// A user with no groups (count 0) is shown every report; see the override after the inner
	// loop.
	int UserGrpCount = UserGrpList.size();

      out.write("\r\n\r\n\t\t</TD>\r\n\t</TR>\r\n        <tr> \r\n          <td class=\"normaltext\"><FONT color=black helvetica=\"YES\" arial=\"YES\">The \r\n            list of available reports is given below or in following subdirectories. \r\n            To View/Modify/Delete/Copy/Run a report, click on the report name..<BR>\r\n            To create a new report, click on the <B>Add</B> button</FONT></td>\r\n        </tr>\r\n        <tr><TD>\r\n");
      out.flush();
      // The folder browser include gets the link target and row colours; it is called with flush
      // false.
      JspRuntimeLibrary.include(request, response, "browsefolder.jsp" + ("browsefolder.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("href", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("reportlist.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("color1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("#E2E2E2", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("color2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("#F2F2F2", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("headcolor", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("C5DEEC", request.getCharacterEncoding()), out, false);
      out.write("\r\n        </TD></TR>\r\n        <TR><TD>\r\n        <a Href=\"reportinfo.jsp?rptid=0\"><img src=\"images/addbutton.gif\" border=\"0\"></a>\r\n\t</TD></TR>\r\n                <TR> \r\n                  <TD valign=\"top\"> <TABLE width=\"100%\" border=0 align=center cellPadding=8 cellSpacing=0 bgcolor=\"#9A9A9A\" class=\"normaltext\">\r\n                      <TBODY>\r\n                        <TR> \r\n                          <TD width=\"29%\" bgColor=C5DEEC><B>Report Name</B></TD>\r\n                          <TD width=\"13%\" bgColor=C5DEEC><B>Style</B></TD>\r\n                          <TD width=\"19%\" bgColor=C5DEEC><B>Source</B></TD>\r\n                          <TD width=\"9%\" bgColor=C5DEEC><B>Source Type</B><BR></TD>\r\n                          <TD width=\"30%\" bgColor=C5DEEC><B>Notes</B></TD>\r\n                        </TR>\r\n                        \r\n\t\t");

		// flg toggles between the two row colours, and bgc holds the colour of the row being
		// written.
		int flg =0;
		String bgc = "";


      out.write("\r\n   ");
      // The outer loop tag is bound to the Rptlist result, and each pass of its body reads the
      // report fields from Rptlist.
      avLoop _jspx_th_RR_loop_0 = new avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      _jspx_th_RR_loop_0.setSource("Rptlist");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          out.write(" \t\r\n\t   ");

	// The decision is reset to "N" for every report, so one report's result never carries over to
	// the next.
	String SelectReport = "N";

          out.write("\r\n\t\r\n\t");
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // Fetches the group and security-level assignments for this report from objgrp rows
          // whose object type is 2 and whose object id is the current rptid.
          avSQL _jspx_th_RR_query_1 = new avSQL();
          _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_1.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_1.setName("GetRptGrp");
          _jspx_th_RR_query_1.setDbsource(datasrc);
          int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
          if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
              _jspx_th_RR_query_1.doInitBody();
            }
            do {
              out.write("\r\n\tSELECT Groupid as RptGrpID, SecurityLevel as RptSecLvl\r\n\tFROM objgrp\r\n\tWHERE TypeofObject = 2 and Objectid = ");
              out.print(Rptlist.Field("rptid"));
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_query_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_query_1.release();
            return;
          }
          _jspx_th_RR_query_1.release();
          tagResults GetRptGrp = null;
          GetRptGrp = (tagResults) _jspx_page_context.findAttribute("GetRptGrp");
          out.write('\r');
          out.write('\n');
          out.write('\t');
          out.write('\r');
          out.write('\n');
          out.write('\t');
          avDefine _jspx_th_RR_declare_2 = new avDefine();
          _jspx_th_RR_declare_2.setPageContext(_jspx_page_context);
          _jspx_th_RR_declare_2.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_declare_2.setName("RptGrpList");
          _jspx_th_RR_declare_2.setType("List");
          // The group ids and security levels of the assignments become two parallel Lists; the
          // same index refers to the same objgrp row.
          _jspx_th_RR_declare_2.setValue(GetRptGrp.getList("RptGrpID").toString());
          _jspx_th_RR_declare_2.doStartTag();
          if (_jspx_th_RR_declare_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_declare_2.release();
            return;
          }
          _jspx_th_RR_declare_2.release();
          net.talnero.RRSupport.List RptGrpList = null;
          RptGrpList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptGrpList");
          out.write('\r');
          out.write('\n');
          out.write('\t');
          avDefine _jspx_th_RR_declare_3 = new avDefine();
          _jspx_th_RR_declare_3.setPageContext(_jspx_page_context);
          _jspx_th_RR_declare_3.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_declare_3.setName("RptSecList");
          _jspx_th_RR_declare_3.setType("List");
          _jspx_th_RR_declare_3.setValue(GetRptGrp.getList("RptSecLvl").toString());
          _jspx_th_RR_declare_3.doStartTag();
          if (_jspx_th_RR_declare_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_declare_3.release();
            return;
          }
          _jspx_th_RR_declare_3.release();
          net.talnero.RRSupport.List RptSecList = null;
          RptSecList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptSecList");
          out.write('\r');
          out.write('\n');
          out.write('\t');

	// The number of assignment rows decides the path: with none, the else branch selects the
	// report for everyone.
	int rptrecordcount = GetRptGrp.RecordCount;

          if (rptrecordcount > 0){
          out.write('\r');
          out.write('\n');
          out.write("\r\n\t   \t\t");
          out.write("<!--- This tag selects reports/tables/queries/listboxes based on user groups and securities. If there is no grouping or security assigned, then all reports/tables are picked up.Otherwise pick up reports that belong to the same group that the user has been assigned to and the security level of the report selected is less than or equal to that of the user's security --->\r\n\r\n\r\n<!--- Call the function above to compare the two lists. The retcommonlist returns the list of common groups  --->\r\n");
          // An empty RptCommonList is declared through the tag, then replaced at once by the
          // intersection computed below.
          avDefine _jspx_th_RR_declare_4 = new avDefine();
          _jspx_th_RR_declare_4.setPageContext(_jspx_page_context);
          _jspx_th_RR_declare_4.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_declare_4.setName("RptCommonList");
          _jspx_th_RR_declare_4.setType("List");
          _jspx_th_RR_declare_4.doStartTag();
          if (_jspx_th_RR_declare_4.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_declare_4.release();
            return;
          }
          _jspx_th_RR_declare_4.release();
          net.talnero.RRSupport.List RptCommonList = null;
          RptCommonList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptCommonList");
          out.write("\r\n\r\n");
          out.write('\r');
          out.write('\n');

 		// Keeps the report's groups that the user also belongs to, in the report's group order.
 		RptCommonList = commonlist(RptGrpList, UserGrpList);

 		int lcount = RptCommonList.size();

          out.write('\r');
          out.write('\n');

		// The per-group level check runs only when there is at least one common group and the user
		// has groups. When the user has no groups, the override below selects the report instead.
		if (lcount > 0 || rptrecordcount == 0 || UserGrpCount == 0){
			if (lcount > 0 && UserGrpCount > 0) 
			{

          out.write("\r\n\t\t");
          out.write("\r\n\t\t");
          // Iterates indexes 0 to size-1 of the common groups. The loop tag publishes the current
          // index as the string attribute RetInx, which is reread after each pass.
          avLoop _jspx_th_RR_loop_1 = new avLoop();
          _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
          _jspx_th_RR_loop_1.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_loop_1.setFrom("0");
          _jspx_th_RR_loop_1.setTo(RptCommonList.size() - 1);
          _jspx_th_RR_loop_1.setIndex("RetInx");
          int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
          if (_jspx_eval_RR_loop_1 != Tag.SKIP_BODY) {
            String RetInx = null;
            if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_loop_1.setBodyContent((BodyContent) out);
              _jspx_th_RR_loop_1.doInitBody();
            }
            RetInx = (String) _jspx_page_context.findAttribute("RetInx");
            do {
              out.write("\r\n\t\t ");
              out.write("\r\n\t\t\t");

			// Each common group is located in both parallel list pairs to get the user's level and
			// the report's level for it. Example: user groups [10,20] with levels [3,1], report
			// groups [20,30] with levels [2,1]. The common group is 20, the user level is 1 (index
			// 1) and the report level is 2 (index 0), so 1 >= 2 fails and the report stays "N".
			// With a user level of 3 it becomes "Y".
			int GetCommonGrpInx = Integer.parseInt(RetInx);
			String GetCommonGrp = RptCommonList.getELementAt(GetCommonGrpInx);

			int GetUserGrpInx = UserGrpList.a.indexOf(GetCommonGrp);
			int GetUserGrpSec = Integer.parseInt(UserSecList.getELementAt(GetUserGrpInx));

			int GetRptInx = RptGrpList.a.indexOf(GetCommonGrp);
			int GetRptSec = Integer.parseInt(RptSecList.getELementAt(GetRptInx));

			// once one common group grants access, the report stays selected
			if (GetUserGrpSec >= GetRptSec || SelectReport.equalsIgnoreCase("Y"))
			{
				SelectReport = "Y";
			}
			else
				SelectReport = "N";

              out.write("\r\n\t\t\t\r\n\t\t");
              int evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
              RetInx = (String) _jspx_page_context.findAttribute("RetInx");
            } while (true);
            if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_loop_1.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_loop_1.release();
            return;
          }
          _jspx_th_RR_loop_1.release();
          out.write('\r');
          out.write('\n');

			}
		}

	// These overrides run after the level checks and select the report regardless of their
	// outcome.
	if (UserGrpCount == 0)
		SelectReport = "Y";

	if (rptrecordcount == 0)
		SelectReport = "Y";

          out.write("\r\n\r\n\r\n\r\n");
          out.write("\r\n\t   ");
          	}else
			SelectReport = "Y";
 
          out.write("\r\n                \r\n        ");

	// Only selected reports produce a table row, so unselected reports use no colour and leave the
	// alternation unchanged.
	if (SelectReport.equalsIgnoreCase("Y")){

          out.write("\r\n                \r\n\t\t");

		    // The first printed row gets #F2F2F2, the second #E2E2E2, and so on alternately.
		    if (flg==0) {
			    bgc="#F2F2F2";flg=1;

			} else {
				    bgc="#E2E2E2";flg=0;
			}

          out.write("\r\n                        \r\n                        <TR vAlign=top bgColor=");
          out.print(bgc);
          // The report name links to reportinfo.jsp with this report's id; the name and the source
          // text are HTML-escaped before output.
          out.write("> \r\n                          <TD ><A HREF=reportinfo.jsp?rptid=");
          out.print(Rptlist.Field("rptid"));
          out.write('>');
          out.print(htmlEscape(Rptlist.Field("Rptname")));
          out.write("</A> </TD>\r\n\t\t\t");
          // Looks up the display description of the report's style in selectbl under selectid
          // RPTSTYLE, with quotes in the style value doubled. The result is closed right after its
          // cell is printed.
          avSQL _jspx_th_RR_query_2 = new avSQL();
          _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_2.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_2.setName("GetRptStyleDesc");
          _jspx_th_RR_query_2.setDbsource(datasrc);
          int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
          if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
              _jspx_th_RR_query_2.doInitBody();
            }
            do {
              out.write("\r\n\t\t\t\tSELECT description from selectbl \r\n\t\t\t\twhere Val = '");
              out.print(Rptlist.Field("rptstyle").replace("'", "''"));
              out.write("'\r\n\t\t\t\tand selectid = 'RPTSTYLE'\r\n\t\t\t");
              int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_query_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_query_2.release();
            return;
          }
          _jspx_th_RR_query_2.release();
          tagResults GetRptStyleDesc = null;
          GetRptStyleDesc = (tagResults) _jspx_page_context.findAttribute("GetRptStyleDesc");
          out.write("\r\n                          <TD>");
          out.print(GetRptStyleDesc.Field("description"));
          out.write(" </TD>");
          GetRptStyleDesc.close();
          out.write("\r\n                          <TD>");
          out.print(htmlEscape(Rptlist.Field("rptsource")));
          out.write(" </TD>\r\n\t\t\t     ");
          // Looks up the source's table type in dbtables by name, with quotes doubled, to fill the
          // Source Type column.
          avSQL _jspx_th_RR_query_3 = new avSQL();
          _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_3.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_3.setName("SrcType");
          _jspx_th_RR_query_3.setDbsource(datasrc);
          int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
          if (_jspx_eval_RR_query_3 != Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_3.setBodyContent((BodyContent) out);
              _jspx_th_RR_query_3.doInitBody();
            }
            do {
              out.write("\r\n\t\t\t\t   SELECT dbtables.tbltype as tbltype\r\n\t\t\t\t   FROM dbtables\r\n\t\t\t         WHERE dbtables.tblname = '");
              out.print(Rptlist.Field("rptsource").replace("'", "''"));
              out.write("'\r\n\t\t\t     ");
              int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_query_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_query_3.release();
            return;
          }
          _jspx_th_RR_query_3.release();
          tagResults SrcType = null;
          SrcType = (tagResults) _jspx_page_context.findAttribute("SrcType");
          out.write("\r\n\t\t\t\r\n\t\t\t     ");

			// Any tbltype equal to "Query", ignoring case, shows "Query"; every other value shows
			// "Table". For example, "query" gives Query and "VIEW" gives Table.
			String sourceType = "Table";if (SrcType.Field("tbltype").equalsIgnoreCase("Query")) sourceType = "Query";

          out.write("\r\n                          \r\n                          <TD>");
          out.print(sourceType);
          out.write(" </TD>\r\n                          <TD>     ");
          // The report description is passed to the formatting tag with type substr and size 30,
          // and the tag's output fills the Notes cell.
          avDataFmt _jspx_th_RR_Format_0 = new avDataFmt();
          _jspx_th_RR_Format_0.setPageContext(_jspx_page_context);
          _jspx_th_RR_Format_0.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_Format_0.setType("substr");
          _jspx_th_RR_Format_0.setInstr(Rptlist.Field("Rptdesc"));
          _jspx_th_RR_Format_0.setSize("30");
          _jspx_th_RR_Format_0.doStartTag();
          if (_jspx_th_RR_Format_0.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_Format_0.release();
            return;
          }
          _jspx_th_RR_Format_0.release();
          out.write("</TD>\r\n                               ");
          // SrcType and GetRptStyleDesc exist only for selected reports, so they are closed inside
          // the row block; GetRptGrp is created for every report and is closed once per pass.
          SrcType.close();
          out.write("\r\n                        </TR>\r\n      ");

	}
	GetRptGrp.close();

          out.write("                        \r\n");
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_loop_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write("\r\n                      </TBODY>\r\n                    </TABLE></TD>\r\n                </TR>\r\n              </TBODY>\r\n            </TABLE></td>\r\n        </tr>\r\n      </table></td>\r\n  </tr>\r\n  <tr> \r\n    <td><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n        <tr> \r\n          <td width=\"24%\" height=\"24\" background=\"images/in_09.gif\">&nbsp;</td>\r\n          <td width=\"76%\" background=\"images/in_10.gif\" class=\"smalltoprightlinks\">Powered \r\n            by Right Reporter&reg; trademark of Talnero Systems, Inc.</td>\r\n        </tr>\r\n      </table></td>\r\n  </tr>\r\n</table>\r\n</BODY>\r\n");
      // The folder and report results stay open until the loop that reads Rptlist has finished.
      getFolder.close();
      Rptlist.close();
      out.write("\r\n</HTML>");
    } catch (Throwable t) {
      // SkipPageException only ends the page, so it is ignored. Any other error clears the
      // buffered output that has not yet been sent and is handed to the page context's error
      // handling. Text already flushed before the includes is not cleared.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released in every case, including after an early return or an
      // exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
