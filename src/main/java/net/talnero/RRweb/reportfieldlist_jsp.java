/*
 * Renders the column list page for one report. It narrows the rptid request parameter, then runs a
 * chain of avSQL query tags whose body text is the SQL, and writes an HTML table with one row per
 * report field, plus client-side script for pop-ups and template upload. Each query's result is
 * read back from the page context under the name given to setName, so a query must finish before
 * its result is read; later queries and the row loop depend on earlier results. The page is framed
 * by avStartApp at the start and avEndApp at the end, and either may end the request early by
 * returning SKIP_PAGE. Other pages are included for the title, a tab bar, crosstab fields and a
 * template select list.
 */
package net.talnero.RRweb;

import java.io.File;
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

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Keeps no per-request data in fields; everything a request needs lives in locals of _jspService,
 * so one instance can serve concurrent requests.
 */
public final class reportfieldlist_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * Holds the single include file this page depends on, returned by getDependants so the container
   * knows the page is built from that file as well.
   */
  private static List _jspx_dependants = new ArrayList<>(1);

  static {
    _jspx_dependants.add("/query/query_pull.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles one request from top to bottom: page context setup, start tag, queries, HTML, end tag.
   * Any Throwable other than SkipPageException goes to the page context's error handling, and the
   * page context is released in finally.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      // Arguments: no error page URL, a session is required, an 8192-byte output buffer, and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Stops at once when the start tag asks to skip the rest of the page, before anything else
      // is written.
      if (_jspx_meth_startapp_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
  // Data source name from the session, handed to every query below as its dbsource.
  String datasrc = (String)session.getAttribute("datasrc");
    String   rptid = request.getParameter("rptid");
    // the report id is pasted into SQL and a file path, so keep only a leading minus and digits
    if (rptid != null)
      rptid = rptid.replaceAll("(?!^-)[^0-9]", "");
	int seqcnt =0;
	String dispseq="";
        String currptid="";
	
	// An id of "0" selects the highest rptid in rpttbl instead, falling back to "1" when that
	// maximum comes back as an empty field. Example: existing ids 3, 9 and 42 give currptid "42".
	if (rptid.equals("0")) {
		
  out.write('\r');
  out.write('\n');
  out.write('\t');
  avSQL  findmaxQuery=new avSQL();
  findmaxQuery.setPageContext(_jspx_page_context);
  findmaxQuery.setParent(null);
  findmaxQuery.setName(  "findmax" );
  findmaxQuery.setDbsource(datasrc);
  // When the tag wants a buffered body, output is redirected into a BodyContent the tag can read,
  // so the SQL text written in the loop reaches the query tag instead of the page. Every query on
  // this page repeats this pattern.
  int _jspx_eval_findmax = findmaxQuery.doStartTag();
  if (_jspx_eval_findmax != Tag.SKIP_BODY) {
    if (_jspx_eval_findmax != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      findmaxQuery.setBodyContent((BodyContent)out);
      findmaxQuery.doInitBody();
    }
    // The body text is written again each time doAfterBody returns EVAL_BODY_AGAIN; any other
    // value ends the loop.
    do {
  out.write("\r\n\t\t\tselect max(rptid) as nrptid from rpttbl \r\n    ");
      int evalDoAfterBody = findmaxQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_findmax != Tag.EVAL_BODY_INCLUDE) {
      // popBody returns the enclosing writer; out must be reassigned, or all later page text would
      // go into the tag's buffer.
      out = _jspx_page_context.popBody();
    }
  }
  // A SKIP_PAGE answer ends the request here after releasing the tag; otherwise the tag is
  // released and its result is read back by name.
  if (findmaxQuery.doEndTag() == Tag.SKIP_PAGE) {
    findmaxQuery.release();
    return;
  }
  findmaxQuery.release();
   tagResults  findmax = null;
// Looked up in all scopes under "findmax", the same name passed to setName above.
findmax = (tagResults)_jspx_page_context.findAttribute("findmax");
  out.write(' ');
  out.write('\r');
  out.write('\n');
	
	if (findmax.Field("nrptid").equals("")) 
			currptid="1";
	else 
		currptid = findmax.Field("nrptid");
		
		// Closed here because findmax is only needed to pick currptid.
		findmax.close();
	}
	// prptid is the id actually shown: the looked-up maximum when rptid is "0", otherwise rptid.
	// Example: rptid "0" with max 42 gives "42"; rptid "15" gives "15". The report-name,
	// sequence-range, crosstab-type field list and aux-table queries and the add-column links use
	// prptid. The count, all-fields, sort, filter, drill-down, graph and template-file lookups and
	// the per-row links use rptid.
	String prptid = "";
	if (rptid.equals("0")) 
		prptid = currptid;
	else 
		prptid = rptid;
	
  out.write("\r\n\r\n");
  avSQL  reportnameQuery=new avSQL();
  reportnameQuery.setPageContext(_jspx_page_context);
  reportnameQuery.setParent(null);
  reportnameQuery.setName(  "reportname" );
  reportnameQuery.setDbsource(datasrc);
  int _jspx_eval_reportname = reportnameQuery.doStartTag();
  if (_jspx_eval_reportname != Tag.SKIP_BODY) {
    if (_jspx_eval_reportname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      reportnameQuery.setBodyContent((BodyContent)out);
      reportnameQuery.doInitBody();
    }
    do {
  // Name, style and text1 (as tmpltMaster) of the shown report; rptstyle later picks the crosstab
  // and template sections, and tmpltMaster is passed to the template select list.
  out.write("\r\n   SELECT rpttbl.Rptname as Rptname, rpttbl.rptstyle as rptstyle, rpttbl.text1 as tmpltMaster\r\n       FROM rpttbl\r\n       WHERE  Rptid = ");
  out.print(prptid );
  out.write('\r');
  out.write('\n');
      int evalDoAfterBody = reportnameQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_reportname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (reportnameQuery.doEndTag() == Tag.SKIP_PAGE) {
    reportnameQuery.release();
    return;
  }
  reportnameQuery.release();
   tagResults  reportname = null;
reportname = (tagResults)_jspx_page_context.findAttribute("reportname");
  // popUpWindow closes any window it opened earlier and appends t set to the server time of this
  // rendering, so each rendering yields a different URL. The new window is the screen's available
  // size less 250 pixels in each direction.
  out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\nvar v= null;\r\n\r\nfunction popUpWindow(url)\r\n{\r\nif (v != null)\r\n   v.close();\r\nurl = url + '&t=' + ");
  out.print(System.currentTimeMillis() );
  // validate_it navigates at once while datachange is false; otherwise it asks, and navigates only
  // when the user picks Cancel.
  out.write(";      \r\nv =window.open (url, 'newWin',   'toolbar=no,menubar=no,scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n  \r\n");

// Checks on disk whether a template file WEB-INF/templates/R<rptid>.xml exists under the web app
// root; rptid "12" gives R12.xml. The answer is written into the script as fileExists, so tmplPost
// can warn before overwriting.
ServletContext app = pageContext.getServletContext();
String tmpltPath = app.getRealPath("/");
File    tmpltFile = new File(tmpltPath + "WEB-INF/templates/" + "R" + rptid + ".xml" );
if (tmpltFile.exists() == true)
{

  out.write(" \r\n\tvar fileExists = true;\r\n");
 }
else {

  out.write("\r\n  var fileExists = false;\r\n");
} 

  // tmplPost sets the hidden action field and submits. Argument 1 is create and needs a master
  // template picked, 2 is download, and any other value is upload and needs a chosen local file.
  // For create and upload, an existing server file triggers a confirm, and declining returns
  // without submitting. Every path returns false, so the link's own empty href is not followed.
  out.write("\r\n\t\r\n  function tmplPost(act)\r\n  {\r\n\t if (act == 1) {\r\n\t  if (document.forms[0].template.value == \"\")\r\n\t  {\r\n\t  \talert(\"You must select a valid template master to create a template file\");\r\n\t  \treturn false;\r\n\t  }\r\n\t  if (fileExists == true)\r\n\t  {\r\n\t  \tif (confirm(\"Template File already exists on the server. Do you really want to override it with a new default template file?\"))\r\n\t  \t{\r\n\t\t\t\tdocument.forms[0].action.value=\"create\";\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t\treturn false;\r\n\t\t}\r\n\t\telse \r\n\t\t\tdocument.forms[0].action.value=\"create\";\r\n\t}\r\n\telse if (act == 2)\r\n\t\tdocument.forms[0].action.value=\"download\";\r\n\telse \r\n\t{\r\n\t  if (document.forms[0].filein.value ==\"\")\r\n\t  {\r\n\t  \talert(\"You must first choose a template file to upload\");\r\n\t  \treturn false;\r\n\t  }\r\n\t  if (fileExists == true)\r\n\t  {\r\n\t  \tif (confirm(\"A Template File already exists on the server. Do you really want to override the file with the selected one?\"))\r\n\t  \t{\r\n\t\t\t\tdocument.forms[0].action.value=\"upload\";\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t\treturn false;\r\n\t\t}\r\n\t\telse \r\n\t\t\tdocument.forms[0].action.value=\"upload\";\r\n");

  out.write("\t}\r\n  document.forms[0].submit();\r\n  return false;\r\n  }\r\n</script>\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");
  // The buffer is flushed first so the title page's output follows what has been written so far.
  out.flush(); JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
  out.write('\r');
  out.write('\n');
  out.write("\r\n\r\n ");
  avSQL  findrptfldidQuery=new avSQL();
  findrptfldidQuery.setPageContext(_jspx_page_context);
  findrptfldidQuery.setParent(null);
  findrptfldidQuery.setName(  "findrptfldid" );
  findrptfldidQuery.setDbsource(datasrc);
  int _jspx_eval_findrptfldid = findrptfldidQuery.doStartTag();
  if (_jspx_eval_findrptfldid != Tag.SKIP_BODY) {
    if (_jspx_eval_findrptfldid != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      findrptfldidQuery.setBodyContent((BodyContent)out);
      findrptfldidQuery.doInitBody();
    }
    do {
  // Lowest and highest seq among fields with xtabtype '4'; the row loop compares each row's seq
  // with these to choose which shift arrows to link.
  out.write("\r\n    SELECT  MIN(seq) as minseq,\r\n            MAX(seq) as maxseq\r\n    FROM    rptflds\r\n    WHERE rptid=");
  out.print(prptid );
  out.write(" \r\n      and xtabtype = '4'\r\n");
      int evalDoAfterBody = findrptfldidQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_findrptfldid != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (findrptfldidQuery.doEndTag() == Tag.SKIP_PAGE) {
    findrptfldidQuery.release();
    return;
  }
  findrptfldidQuery.release();
   tagResults  findrptfldid = null;
findrptfldid = (tagResults)_jspx_page_context.findAttribute("findrptfldid");
  out.write("\r\n\r\n");
  avSQL  fieldnameQuery=new avSQL();
  fieldnameQuery.setPageContext(_jspx_page_context);
  fieldnameQuery.setParent(null);
  fieldnameQuery.setName(  "fieldname" );
  fieldnameQuery.setDbsource(datasrc);
  int _jspx_eval_fieldname = fieldnameQuery.doStartTag();
  if (_jspx_eval_fieldname != Tag.SKIP_BODY) {
    if (_jspx_eval_fieldname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      fieldnameQuery.setBodyContent((BodyContent)out);
      fieldnameQuery.doInitBody();
    }
    do {
  // Drives the table loop: fields with xtabtype '4', ordered by seq and then rptfldid, so fields
  // sharing a seq still appear in a fixed order.
  out.write("\r\n    SELECT  rptflds.rptfldid as rptfldid,\r\n\t\t\trptflds.seq as seq,\r\n\t        rptflds.fldid as fldid,\r\n\t\t   rptflds.flddesc as  flddesc,\r\n\t\t   rptflds.totals as  totals,\r\n\t\t   rptflds.func as  func,\r\n\t\t   rptflds.coldisplay as  coldisplay,\r\n\t\t   rptflds.coltype as coltype,\r\n\t\t   rptflds.xtabtype as xtabtype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
  out.print(prptid );
  out.write("\r\n          and xtabtype = '4'\r\n\t  order by rptflds.seq, rptflds.rptfldid\r\n");
      int evalDoAfterBody = fieldnameQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_fieldname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (fieldnameQuery.doEndTag() == Tag.SKIP_PAGE) {
    fieldnameQuery.release();
    return;
  }
  fieldnameQuery.release();
   tagResults  fieldname = null;
fieldname = (tagResults)_jspx_page_context.findAttribute("fieldname");
  out.write("\r\n\r\n ");
  avSQL  countrptfldidQuery=new avSQL();
  countrptfldidQuery.setPageContext(_jspx_page_context);
  countrptfldidQuery.setParent(null);
  countrptfldidQuery.setName(  "countrptfldid" );
  countrptfldidQuery.setDbsource(datasrc);
  int _jspx_eval_countrptfldid = countrptfldidQuery.doStartTag();
  if (_jspx_eval_countrptfldid != Tag.SKIP_BODY) {
    if (_jspx_eval_countrptfldid != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      countrptfldidQuery.setBodyContent((BodyContent)out);
      countrptfldidQuery.doInitBody();
    }
    do {
  // Counts every field of the report, whatever its xtabtype.
  out.write("\r\n        SELECT Count(rptfldid) As Count\r\n\t    FROM  rptflds\r\n\t\tWHERE  rptid=");
  out.print(rptid );
  out.write(' ');
  out.write('\r');
  out.write('\n');
      int evalDoAfterBody = countrptfldidQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_countrptfldid != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (countrptfldidQuery.doEndTag() == Tag.SKIP_PAGE) {
    countrptfldidQuery.release();
    return;
  }
  countrptfldidQuery.release();
   tagResults  countrptfldid = null;
countrptfldid = (tagResults)_jspx_page_context.findAttribute("countrptfldid");
  out.write("\t\r\n \r\n\r\n");
  avSQL  auxFldsQuery=new avSQL();
  auxFldsQuery.setPageContext(_jspx_page_context);
  auxFldsQuery.setParent(null);
  auxFldsQuery.setName(  "GetAuxFlds" );
  auxFldsQuery.setDbsource(datasrc);
  int _jspx_eval_GetAuxFlds = auxFldsQuery.doStartTag();
  if (_jspx_eval_GetAuxFlds != Tag.SKIP_BODY) {
    if (_jspx_eval_GetAuxFlds != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      auxFldsQuery.setBodyContent((BodyContent)out);
      auxFldsQuery.doInitBody();
    }
    do {
  // Aux table rows of the report; when there is at least one, each plain column name in the table
  // is prefixed with its table description.
  out.write("\r\n   SELECT auxtblid\r\n       FROM auxtbl\r\n       WHERE  rptid = ");
  out.print(prptid );
  out.write('\r');
  out.write('\n');
      int evalDoAfterBody = auxFldsQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_GetAuxFlds != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (auxFldsQuery.doEndTag() == Tag.SKIP_PAGE) {
    auxFldsQuery.release();
    return;
  }
  auxFldsQuery.release();
   tagResults  GetAuxFlds = null;
GetAuxFlds = (tagResults)_jspx_page_context.findAttribute("GetAuxFlds");
  out.write("\r\n\r\n");

	// Passed as CurrentTab to the floatwin_pull.jsp include further down.
	String  currentTab =  "column";

  out.write('\r');
  out.write('\n');
  out.write("<!--- Right Reporter 2.0 Examplesoft Ltd.\r\n\u00c2\u00a9 2000 Examplesoft Ltd. All rights reserved.--->\r\n\r\n");
  out.write('\r');
  out.write('\n');

	// The user's group ids from the session; null or empty means the report list below gets no
	// group restriction.
	String   userGroups = (String)session.getAttribute("UserGroups");

  out.write("\r\n\r\n");
  out.write("\r\n     \r\n");
  avSQL  rseclistpull1=new avSQL();
  rseclistpull1.setPageContext(_jspx_page_context);
  rseclistpull1.setParent(null);
  rseclistpull1.setName(  "Rseclist1" );
  rseclistpull1.setDbsource(datasrc);
  int _jspx_eval_rseclistpull1 = rseclistpull1.doStartTag();
  if (_jspx_eval_rseclistpull1 != Tag.SKIP_BODY) {
    if (_jspx_eval_rseclistpull1 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      rseclistpull1.setBodyContent((BodyContent)out);
      rseclistpull1.doInitBody();
    }
    do {
  // Report ids (typeofobject 2) granted to the user's groups. The session value is printed into IN
  // (...) as stored, so it must already be list text valid there, such as 3,7.
  out.write("\r\n\tSELECT objectid as reportid\r\n\tFROM objgrp\r\n\tWHERE typeofobject = 2\r\n");
	if ((userGroups !=null) && (!userGroups.equals(""))) {
  out.write("\r\n\tAND (groupid in (");
  out.print((String)session.getAttribute("UserGroups") );
  out.write("))\r\n");
	}
  out.write('\t');
  out.write('\r');
  out.write('\n');
      int evalDoAfterBody = rseclistpull1.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_rseclistpull1 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (rseclistpull1.doEndTag() == Tag.SKIP_PAGE) {
    rseclistpull1.release();
    return;
  }
  rseclistpull1.release();
   tagResults  Rseclist1 = null;
Rseclist1 = (tagResults)_jspx_page_context.findAttribute("Rseclist1");
  out.write("\r\n\r\n");
  avSQL  rseclistpull2=new avSQL();
  rseclistpull2.setPageContext(_jspx_page_context);
  rseclistpull2.setParent(null);
  rseclistpull2.setName(  "Rseclist2" );
  rseclistpull2.setDbsource(datasrc);
  int _jspx_eval_rseclistpull2 = rseclistpull2.doStartTag();
  if (_jspx_eval_rseclistpull2 != Tag.SKIP_BODY) {
    if (_jspx_eval_rseclistpull2 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      rseclistpull2.setBodyContent((BodyContent)out);
      rseclistpull2.doInitBody();
    }
    do {
  // Every report id that has any group entry at all.
  out.write("\r\n\tSELECT rptid as reportid, objectid \r\n\tFROM rpttbl, objgrp\r\n\tWHERE rpttbl.rptid = objgrp.objectid \r\n\tand typeofobject = 2\r\n");
      int evalDoAfterBody = rseclistpull2.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_rseclistpull2 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (rseclistpull2.doEndTag() == Tag.SKIP_PAGE) {
    rseclistpull2.release();
    return;
  }
  rseclistpull2.release();
   tagResults  Rseclist2 = null;
Rseclist2 = (tagResults)_jspx_page_context.findAttribute("Rseclist2");
  out.write("\r\n\r\n");
  avSQL  rptlistQuery=new avSQL();
  rptlistQuery.setPageContext(_jspx_page_context);
  rptlistQuery.setParent(null);
  rptlistQuery.setName(  "rptlist" );
  rptlistQuery.setDbsource(datasrc);
  rptlistQuery.setMaxrows( "0" );
  int _jspx_eval_rptlist = rptlistQuery.doStartTag();
  if (_jspx_eval_rptlist != Tag.SKIP_BODY) {
    if (_jspx_eval_rptlist != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      rptlistQuery.setBodyContent((BodyContent)out);
      rptlistQuery.doInitBody();
    }
    do {
  // Lists reports with rptid above 0 by name. When the user has groups and at least one granted id
  // exists, the list is limited to reports granted to those groups plus reports with no group
  // entry. Example: granted {3} and assigned {3,5} keep report 3 and every report except 5.
  out.write("\r\n\tSELECT rpttbl.Rptname as Rptname,\r\n\t       rpttbl.Rptdesc as Rptdesc,\r\n\t\t   rpttbl.rptid as rptid\r\n\tFROM rpttbl\r\n\twhere rpttbl.rptid > 0 \r\n");
	if ((userGroups !=null) && (!userGroups.equals(""))) {
  out.write('\r');
  out.write('\n');
  out.write('\t');
		// With no granted ids the clause is left out entirely, so no empty IN list is ever
		// written.
		if (Rseclist1.RecordCount > 0) {
  out.write("\r\n\tand ( rpttbl.rptid in (");
  out.print(Rseclist1.getList("reportid"));
  out.write(") or\r\n              rpttbl.rptid not in (");
  out.print(Rseclist2.getList("reportid"));
  out.write("))\r\n\t");
		}
  out.write("\t\r\n\r\n");
	}
  out.write("\r\n\tORDER BY Rptname    \r\n");
      int evalDoAfterBody = rptlistQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_rptlist != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (rptlistQuery.doEndTag() == Tag.SKIP_PAGE) {
    rptlistQuery.release();
    return;
  }
  rptlistQuery.release();
   tagResults  rptlist = null;
rptlist = (tagResults)_jspx_page_context.findAttribute("rptlist");
  out.write("\r\n\r\n");
  avSQL  fieldname1Query=new avSQL();
  fieldname1Query.setPageContext(_jspx_page_context);
  fieldname1Query.setParent(null);
  fieldname1Query.setName(  "fieldname1" );
  fieldname1Query.setDbsource(datasrc);
  fieldname1Query.setMaxrows( "0" );
  int _jspx_eval_fieldname1 = fieldname1Query.doStartTag();
  if (_jspx_eval_fieldname1 != Tag.SKIP_BODY) {
    if (_jspx_eval_fieldname1 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      fieldname1Query.setBodyContent((BodyContent)out);
      fieldname1Query.doInitBody();
    }
    do {
  // All fields of the report, of any xtabtype, ordered by seq and then id.
  out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  rptflds.seq as sequence,\r\n\t\t  rptflds.xtabtype as xtabtype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
  out.print(rptid );
  out.write("\r\n\t\t   ORDER BY rptflds.seq, rptflds.rptfldid\r\n");
      int evalDoAfterBody = fieldname1Query.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_fieldname1 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (fieldname1Query.doEndTag() == Tag.SKIP_PAGE) {
    fieldname1Query.release();
    return;
  }
  fieldname1Query.release();
   tagResults  fieldname1 = null;
fieldname1 = (tagResults)_jspx_page_context.findAttribute("fieldname1");
  out.write('\r');
  out.write('\n');
  avSQL  sortQuery=new avSQL();
  sortQuery.setPageContext(_jspx_page_context);
  sortQuery.setParent(null);
  sortQuery.setName(  "sort" );
  sortQuery.setDbsource(datasrc);
  sortQuery.setMaxrows( "0" );
  int _jspx_eval_sort = sortQuery.doStartTag();
  if (_jspx_eval_sort != Tag.SKIP_BODY) {
    if (_jspx_eval_sort != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      sortQuery.setBodyContent((BodyContent)out);
      sortQuery.doInitBody();
    }
    do {
  // Sort entries joined to their fields, in sort sequence.
  out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  sortinfo.sortid as sortid,\r\n\t\t  sortinfo.seq as sequence,\r\n\t\t  sortinfo.ord as ord\r\n   FROM   rptflds,sortinfo \r\n   where  rptflds.rptid=");
  out.print(rptid );
  out.write("\r\n      and rptflds.rptfldid=sortinfo.rptfldid\r\n\t\tORDER BY sortinfo.seq\r\n");
      int evalDoAfterBody = sortQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_sort != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (sortQuery.doEndTag() == Tag.SKIP_PAGE) {
    sortQuery.release();
    return;
  }
  sortQuery.release();
   tagResults  sort = null;
sort = (tagResults)_jspx_page_context.findAttribute("sort");
  out.write('\r');
  out.write('\n');
  avSQL  filterQuery=new avSQL();
  filterQuery.setPageContext(_jspx_page_context);
  filterQuery.setParent(null);
  filterQuery.setName(  "filter" );
  filterQuery.setDbsource(datasrc);
  filterQuery.setMaxrows( "0" );
  int _jspx_eval_filter = filterQuery.doStartTag();
  if (_jspx_eval_filter != Tag.SKIP_BODY) {
    if (_jspx_eval_filter != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      filterQuery.setBodyContent((BodyContent)out);
      filterQuery.doInitBody();
    }
    do {
  // Filter conditions joined to their fields, ordered by seq and then whereid.
  out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  whereinf.whereid as whereid,\r\n\t\t  whereinf.seq as sequence,\r\n\t\t  whereinf.andor as andor,\r\n\t\t  whereinf.condition as condition,\r\n\t\t  whereinf.inputvalue as inputvalue,\r\n\t\t  whereinf.inputtype as inputtype\r\n   FROM   rptflds,whereinf \r\n   where  rptflds.rptid=");
  out.print(rptid );
  out.write("\r\n      and rptflds.rptfldid=whereinf.rptfldid\r\n\t\t   ORDER BY whereinf.seq, whereinf.whereid\r\n");
      int evalDoAfterBody = filterQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_filter != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (filterQuery.doEndTag() == Tag.SKIP_PAGE) {
    filterQuery.release();
    return;
  }
  filterQuery.release();
   tagResults  filter = null;
filter = (tagResults)_jspx_page_context.findAttribute("filter");
  out.write('\r');
  out.write('\n');
  avSQL  drillnameQuery=new avSQL();
  drillnameQuery.setPageContext(_jspx_page_context);
  drillnameQuery.setParent(null);
  drillnameQuery.setName(  "drillname" );
  drillnameQuery.setDbsource(datasrc);
  drillnameQuery.setMaxrows( "0" );
  int _jspx_eval_drillname = drillnameQuery.doStartTag();
  if (_jspx_eval_drillname != Tag.SKIP_BODY) {
    if (_jspx_eval_drillname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      drillnameQuery.setBodyContent((BodyContent)out);
      drillnameQuery.doInitBody();
    }
    do {
  // Drill-downs whose source is this report, each with the destination report's name.
  out.write("\r\n  SELECT drillmas.drilldownname as drilldownname,\r\n         rpttbl.rptname as rptname,\r\n  \t\t drillmas.drilldownid as drilldownid\r\n     FROM rpttbl,drillmas\r\n\tWHERE  drillmas.Srcrptid =  ");
  out.print(rptid );
  out.write(" And\r\n\t\t   drillmas.Destrptid = rpttbl.rptid\r\n\t\t              \r\n");
      int evalDoAfterBody = drillnameQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_drillname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (drillnameQuery.doEndTag() == Tag.SKIP_PAGE) {
    drillnameQuery.release();
    return;
  }
  drillnameQuery.release();
   tagResults  drillname = null;
drillname = (tagResults)_jspx_page_context.findAttribute("drillname");
  out.write("\r\n\r\n ");
  avSQL  graphinfpullQuery=new avSQL();
  graphinfpullQuery.setPageContext(_jspx_page_context);
  graphinfpullQuery.setParent(null);
  graphinfpullQuery.setName(  "graphinfpull" );
  graphinfpullQuery.setDbsource(datasrc);
  graphinfpullQuery.setMaxrows( "0" );
  int _jspx_eval_graphinfpull = graphinfpullQuery.doStartTag();
  if (_jspx_eval_graphinfpull != Tag.SKIP_BODY) {
    if (_jspx_eval_graphinfpull != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      graphinfpullQuery.setBodyContent((BodyContent)out);
      graphinfpullQuery.doInitBody();
    }
    do {
  // Graphs defined for this report, ordered by graphid.
  out.write("\r\n\tSELECT \tGraphid, GraphTitle, comments\r\n\tFROM graphinf\r\n\twhere rptid = ");
  out.print(rptid );
  out.write("\r\n\tORDER by graphid\r\n");
      int evalDoAfterBody = graphinfpullQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_graphinfpull != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (graphinfpullQuery.doEndTag() == Tag.SKIP_PAGE) {
    graphinfpullQuery.release();
    return;
  }
  graphinfpullQuery.release();
   tagResults  graphinfpull = null;
graphinfpull = (tagResults)_jspx_page_context.findAttribute("graphinfpull");
  out.write('\r');
  out.write('\n');
  out.write('\r');
  out.write('\n');
  // The '?' test on the literal is false, so the URL becomes floatwin_pull.jsp?CurrentTab=column,
  // with the name and value URL-encoded in the request's character encoding. Output is flushed
  // first so the included tab bar lands in order.
  out.flush(); JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + (("floatwin_pull.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(currentTab), request.getCharacterEncoding()), out, true);
  out.write("\r\n&nbsp;&nbsp;<br>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\">Report : &nbsp;\r\n<font face=\"Verdana\" size=\"2\" color=\"#6CB6FF\">");
  // The report name is escaped before output; a null from Field would be printed by the writer as
  // the text null.
  out.print(htmlEscape(reportname.Field("Rptname")));
  out.write("</strong></font>\r\n<br>\r\n\r\n");
	// Style "7" includes the crosstab field page and passes on the rptid request parameter as
	// received; String.valueOf turns an absent parameter into the text null.
	if (reportname.Field("rptstyle").equals("7")) {
  out.write('\r');
  out.write('\n');
  out.write('\t');
  JspRuntimeLibrary.include(request, response, "reportxtabfieldlist.jsp" + (("reportxtabfieldlist.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("rptid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(request.getParameter("rptid")), request.getCharacterEncoding()), out, true);
  out.write("\r\n\r\n\t");
	}
  out.write("\r\n\r\n<FONT color=black face=verdana size=1 helvetica=\"YES\" arial=\"YES\">\r\n");
	// Help text is chosen by the same style test.
	if (reportname.Field("rptstyle").equals("7")) {
  out.write("\r\nAdd columns you need to filter/sort the crosstab report and to display in the drilldown detail of the crosstab report.\r\n");
	} else {
  out.write("\r\nReport Columns - Each Column in a report corresponds to a field or a formula in a (source) table/query. A report can \r\ncontain columns from different tables.\r\n<br>(Refer Additional Sources). To view/modify/delete a column click on the column name.\r\n");
	}
  // The add link opens the field editor with rptfldid 0, type COLUMN and xtabtype 4 for the shown
  // report; the second link opens the add-all-columns page in the pop-up.
  out.write("\r\n<p>\r\n\r\n\r\n<a href=reportfieldinfo.jsp?rptfldid=0&rptid=");
  out.print(prptid );
  out.write("&ReportColType=COLUMN&xtabtype=4>\r\n<img src=\"images/addbutton.gif\"  border=\"0\"></a>\r\n<a href=\"Javascript:popUpWindow('reportpopaddcolumns.jsp?rptfldid=0&rptid=");
  out.print(prptid );
  out.write("')\">\r\n<img src=\"images/allcolumnsbutton.gif\" border=0  alt=\"Add all columns\"></a>\r\n\r\n");
// Style "17" adds a multipart form posted to tmpltmanager. The literal comes first in equals, so a
// null field cannot throw. The hidden action starts as upload and is rewritten by tmplPost, and
// next holds this page's URL for the shown report.
if ("17".equals(reportname.Field("rptstyle"))) {

  out.write("\r\n<p><div><form action=\"tmpltmanager\" METHOD=\"POST\" ENCTYPE=\"multipart/form-data\"><input type=\"hidden\" name=\"action\" value=\"upload\"\r\n><input type=\"hidden\" name=\"rptid\" value='");
  out.print(prptid);
  out.write("'><input type=\"hidden\" name=\"next\" value='reportfieldlist.jsp?rptid=");
  out.print(prptid);
  out.write("'><strong><font face=\"Verdana\" size=\"2\" color=\"Black\">Master Template:</font></strong>");
  // Includes the select list with selectid template and the report's tmpltMaster as value, both
  // URL-encoded.
  out.flush(); JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("template", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(reportname.Field("tmpltMaster")), request.getCharacterEncoding()), out, true);
  out.write(" <a href=\"\" onclick=\"return tmplPost(1);\"><img src=\"images/newtemplate.gif\" border=0 align=\"absbottom\"></a>&nbsp;&nbsp;&nbsp;<a href=\"\" onclick=\"return tmplPost(2);\"><img src=\"images/download.gif\" border=\"0\" align=\"absbottom\"></a><strong><font face=\"Verdana\" size=\"2\" color=\"Black\">Local Template:</font></strong><input name=\"filein\" type=\"file\" METHOD=\"POST\" ENCTYPE=\"multipart/form-data\"><a href=\"\" onclick=\"return tmplPost(3);\"><img src=\"images/upload.gif\" border=\"0\" align=\"absbottom\"></a></form>\r\n</div>\r\n");
	}
  out.write("\r\n<TABLE width=\"100%\" border=0 align=center cellPadding=8 cellSpacing=0 bgcolor=\"#9A9A9A\" class=\"normaltext\">\r\n              <TBODY>\r\n\t<tr>\r\n\t\r\n\t<td  bgcolor=\"C5DEEC\"> <b>Column Name</b><br>\r\n\t</td>\r\n\r\n\t<td  bgcolor=\"C5DEEC\"><b>Display Seq.</b><br></td>\r\n\t\r\n\t<td  bgcolor=\"C5DEEC\"><b>Display Title</b><br></td>\r\n\t<td  bgcolor=\"C5DEEC\"><b>Column Type</b><br></td>\r\n\r\n\t<td  bgcolor=\"C5DEEC\"><b>Shift Columns</b><br></td>\r\n\t");

	// flg flips between 0 and 1 on each row to stripe the table: the first row gets #F2F2F2, the
	// second #E2E2E2, and the third #F2F2F2 again.
	int flg=0;

  out.write('\r');
  out.write('\n');
  out.write('\t');
  String   bgc = "";
  out.write("\r\n\t\r\n");
   // Loop tag bound by name to the fieldname result; its body writes one table row per pass and
   // runs again while doAfterBody returns EVAL_BODY_AGAIN.
   avLoop _jspx_th_avLoop_0 = new avLoop();
   _jspx_th_avLoop_0.setPageContext(_jspx_page_context);
   _jspx_th_avLoop_0.setParent(null);
   _jspx_th_avLoop_0.setQuery("fieldname");
  int _jspx_eval_avLoop_0 = _jspx_th_avLoop_0.doStartTag();
  if (_jspx_eval_avLoop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_avLoop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
      _jspx_th_avLoop_0.doInitBody();
    }
    do {
  out.write(" \t\r\n\t\t");
  if (flg==0) {
		bgc="#F2F2F2";
		flg=1;
	} else {
		bgc = "#E2E2E2";
		flg = 0;
	}
  out.write("\r\n \t");
  // For each row, looks up the description of the table that owns the row's fldid; it is printed
  // only when aux tables exist. Its parent is the loop tag.
  avSQL  gettblnameQuery=new avSQL();
  gettblnameQuery.setPageContext(_jspx_page_context);
  gettblnameQuery.setParent(_jspx_th_avLoop_0);
  gettblnameQuery.setName(  "gettblname" );
  gettblnameQuery.setDbsource(datasrc);
  int _jspx_eval_gettblname = gettblnameQuery.doStartTag();
  if (_jspx_eval_gettblname != Tag.SKIP_BODY) {
    if (_jspx_eval_gettblname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      gettblnameQuery.setBodyContent((BodyContent)out);
      gettblnameQuery.doInitBody();
    }
    do {
  out.write("\r\n\t\tSELECT tblinfo.tbldesc as tbldesc\r\n\t\tfrom tblinfo, fldinfo\r\n\t\twhere tblinfo.tblid = fldinfo.tblid\r\n\t\t\t  and fldinfo.fldid = ");
  out.print(fieldname.Field("fldid") );
  out.write('\r');
  out.write('\n');
  out.write('\t');
      int evalDoAfterBody = gettblnameQuery.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_gettblname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (gettblnameQuery.doEndTag() == Tag.SKIP_PAGE) {
    gettblnameQuery.release();
    return;
  }
  gettblnameQuery.release();
   tagResults  gettblname = null;
gettblname = (tagResults)_jspx_page_context.findAttribute("gettblname");
  out.write("\r\n\t\r\n\t<tr vAlign=top bgcolor=");
  out.print(bgc );
  // The row link to the field editor uses rptid and passes the row's own coltype.
  out.write(">\r\n\r\n<td width=\"25%\"><a href=reportfieldinfo.jsp?rptfldid=");
  out.print(fieldname.Field("rptfldid") );
  out.write("&rptid=");
  out.print(rptid );
  out.write("&ReportColType=");
  out.print(fieldname.Field("coltype") );
  out.write("&xtabtype=4><font face=\"Verdana\" size=\"-1\" color=\"Blue\">\r\n");
 // Name cell: a non-empty coltype other than COLUMN prints the field's description only when it is
 // FORMULA, and nothing for any other type. COLUMN or an empty coltype prints the optional table
 // prefix and the source field name from fldinfo. Both tests ignore case.
 if (! fieldname.Field("coltype").equalsIgnoreCase("COLUMN") && (!fieldname.Field("coltype").equals(""))) {
                   if (fieldname.Field("coltype").equalsIgnoreCase("FORMULA")) {
  out.write('\r');
  out.write('\n');
  out.write('\t');
  out.print(htmlEscape(fieldname.Field("flddesc")) );
  out.write('\r');
  out.write('\n');
											} 
 }
		else { 
  out.write("\t\r\n\t");
		if (GetAuxFlds.RecordCount > 0) {
  out.write("\r\n\t\t");
  out.print(htmlEscape(gettblname.Field("tbldesc")));
  out.write(".\r\n\t");
		}
  out.write('\r');
  out.write('\n');
  out.write('\t');
  // Source field name for this row, looked up by fldid. It is closed right after printing, since a
  // new one is opened on every pass.
  avSQL  fname=new avSQL();
  fname.setPageContext(_jspx_page_context);
  fname.setParent(_jspx_th_avLoop_0);
  fname.setName(  "getfldname" );
  fname.setDbsource(datasrc);
  int _jspx_eval_fname = fname.doStartTag();
  if (_jspx_eval_fname != Tag.SKIP_BODY) {
    if (_jspx_eval_fname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      fname.setBodyContent((BodyContent)out);
      fname.doInitBody();
    }
    do {
  out.write("\r\n\t\tSELECT flddesc as fldname \r\n\t\tfrom fldinfo\r\n\t\twhere  fldid = ");
  out.print(fieldname.Field("fldid") );
  out.write('\r');
  out.write('\n');
  out.write('\t');
      int evalDoAfterBody = fname.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_fname != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (fname.doEndTag() == Tag.SKIP_PAGE) {
    fname.release();
    return;
  }
  fname.release();
   tagResults  getfldname = null;
getfldname = (tagResults)_jspx_page_context.findAttribute("getfldname");
  out.write("\r\n\r\n\t");
  out.print(htmlEscape(getfldname.Field("fldname")) );
  out.write('\r');
  out.write('\n');
  out.write('\t');
 getfldname.close();
  out.write("\r\n\t\r\n");
} 		// End else from if (see if fld is a column or a formula)
  out.write("\r\n</a></TD>\r\n\r\n");
// Only rows with coldisplay "1" get a display number, counted from 1 across the whole list.
// Example: coldisplay 1, 0, 1 gives 1, blank, 2.
if (fieldname.Field("coldisplay").equals("1")) 
                {
		  seqcnt++;
		  dispseq=String.valueOf(seqcnt); 
                }
  	   else 
		   dispseq=""; 

  out.write("\r\n\r\n");
  out.write("\r\n\t<td width=\"10%\">\r\n     ");
  out.print(dispseq );
  out.write("</TD>\r\n\r\n\t<td width=\"25%\">\r\n     ");
  out.print(htmlEscape(fieldname.Field("flddesc")) );
  out.write("</TD>\r\n\r\n");
// Any type but FORMULA, including an empty one, is shown as COLUMN.
String columntype="COLUMN";
                if (fieldname.Field("coltype").equalsIgnoreCase("FORMULA")) 
			columntype="FORMULA";
	
  out.write("\r\n<td width=\"15%\">\r\n     ");
  out.print(columntype );
  out.write("</TD>\r\n<td width=\"25%\">\r\n\r\n");

	// Textual comparison with the smallest seq: every field holding that seq gets a blank image
	// instead of an up link. With a single field, both this test and the one below match, so
	// neither arrow is linked.
	if (fieldname.Field("seq").equalsIgnoreCase(findrptfldid.Field("minseq"))) {	
		
  out.write("\r\n\t<img src=\"images/columnblankdown.gif\"  border=0 alt=\"\">\r\n");
	} else {
  out.write("\r\n\t<a Href=reportcolumnshift.jsp?rptfldid=");
  out.print(fieldname.Field("rptfldid") );
  out.write("&rptid=");
  out.print(rptid );
  out.write("&flag=up>\r\n\t<img src=\"images/columnup.gif\" border=0 alt=\"\"></a>\r\n");
	}
  out.write("\r\n\r\n");

	// The same test against the largest seq decides the down arrow.
	if (fieldname.Field("seq").equalsIgnoreCase(findrptfldid.Field("maxseq"))) {	
		

  out.write("\r\n\t<img src=\"images/columnblankup.gif\"  border=0 alt=\"\">\r\n");
	} else {
  out.write("\r\n\t<a Href=reportcolumnshift.jsp?rptfldid=");
  out.print(fieldname.Field("rptfldid") );
  out.write("&rptid=");
  out.print(rptid );
  out.write("&flag=down>\r\n<img src=\"images/columndown.gif\"  border=0 alt=\"\"></a>\r\n");
	}
  out.write("\r\n</td>\r\n");
      int evalDoAfterBody = _jspx_th_avLoop_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_avLoop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)  {
    _jspx_th_avLoop_0.release();
    return;
  }
  _jspx_th_avLoop_0.release();
  out.write('\r');
  out.write('\n');
  // These are closed only after the loop, because fieldname and findrptfldid are read on every
  // pass; reportname was last read in the style tests above.
  fieldname.close();
	findrptfldid.close();
	countrptfldid.close();
	reportname.close();
  out.write("\r\n</TBODY>   \r\n</table>\r\n\r\n\r\n\r\n<table>\r\n\r\n<P><P>\r\n<tr align=\"center\">\r\n  <td align=\"justify\" valign=\"middle\">\r\n</td>\r\n</table>\r\n");
  // The end tag may also cut the page short; otherwise the final line break is written.
  if (writeEndApp(_jspx_page_context))  return;
  out.write("\r\n\r\n");
    } catch( Throwable t ) {
	// SkipPageException only ends the page; any other error discards the buffered output and goes
	// to the page context's error handling.
	if (!(t instanceof SkipPageException)){
	    // out may still point at a pushed body, so the page writer is restored before its buffer
	    // is cleared.
	    out = _jspx_out;
	    if (out != null && out.getBufferSize() != 0)
	      out.clearBuffer();
	    if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
	}
    } finally {
      // The page context goes back to the factory even after an early return or an error.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
  /**
   * Escapes the five HTML-special characters and copies every other character as is; null returns
   * null. Example: A<B & 'c' becomes A&lt;B &amp; &#39;c&#39;.
   */
  private static String htmlEscape(String s) {
    if (s == null) return null;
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
   * Runs the avEndApp tag with no attributes and releases it in both cases. Returns true when the
   * tag answers SKIP_PAGE, so the caller stops.
   */
  private boolean writeEndApp(PageContext pageContext) throws Throwable{ 

  avEndApp  endApp=new avEndApp();
  endApp.setPageContext(pageContext);
  endApp.setParent(null);
  endApp.doStartTag();
  if (endApp.doEndTag() == Tag.SKIP_PAGE) {
    endApp.release();
    return true;
  }
  endApp.release();

    return false;
  }
  /**
   * Runs the avStartApp tag titled List of Fields with the session's data source. A true result
   * means SKIP_PAGE, and the caller returns before writing anything else.
   */
  private boolean _jspx_meth_startapp_0(PageContext pageContext)
          throws Throwable {
    avStartApp _jspx_th_startapp_0 = new avStartApp();
    _jspx_th_startapp_0.setPageContext(pageContext);
    _jspx_th_startapp_0.setParent(null);
    _jspx_th_startapp_0.setTitle("List of Fields");
    _jspx_th_startapp_0.setSource((String)pageContext.getSession().getAttribute("datasrc"));
    _jspx_th_startapp_0.doStartTag();
    if (_jspx_th_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_startapp_0.release();
      return true;
    }
    _jspx_th_startapp_0.release();
    return false;
  }
}
