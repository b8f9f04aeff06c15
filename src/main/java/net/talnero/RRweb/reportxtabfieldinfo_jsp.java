/*
 * Renders the editor for one crosstab report column. It reads the report and column ids from the
 * request and runs a series of SQL query tags against the session's data source. Each tag buffers
 * its SQL body and then publishes a result holder under its name, which later tags and scriptlets
 * read back through the page context, so every query must run before the markup that uses it.
 * Format choices reach the browser twice: as script arrays that the column picker reloads from,
 * and as a server-rendered select for the stored field type. The main form posts to
 * reportxtabfldact.jsp, while Delete and Cancel post separate forms, and query holders are closed
 * near the end.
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

import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.avTableProp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet for the page; implementing JspSourceDependent lets the container ask which include files
 * it depends on.
 */
public final class reportxtabfieldinfo_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * Paths of the include files this page depends on, filled once in the static block below and
   * never changed afterwards.
   */
  private static List _jspx_dependants;

  static {
    // Sized for the two entries added on the next lines.
    _jspx_dependants = new ArrayList(2);
    _jspx_dependants.add("/query/query_pull.inc");
    _jspx_dependants.add("/query/getfieldformats.inc");
  }

  /**
   * Returns the shared static list itself rather than a copy, so every caller sees the same two
   * entries.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  // Ids are spliced into SQL and script text, so only plain integers are let through.
  private static String numericParam(String value) {
    // A missing parameter comes back as null, which stays distinct from the empty string returned
    // for rejected text.
    if (value == null) {
      return null;
    }
    // matches tests the whole string, so only an optional minus sign followed by one or more
    // digits passes: "42" and "-7" come back unchanged, while "4.5", "" or "7 OR 1" all become the
    // empty string.
    return value.matches("-?\\d+") ? value : "";
  }

  /**
   * Handles each request in one pass: set up the page context, run the start tag, read parameters,
   * run the queries in the order their results are needed, write the form and client script, and
   * finish with the end tag. Any tag whose doEndTag returns SKIP_PAGE ends the method at once,
   * right after that tag is released.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // Declared before the try so the catch and finally blocks can still reach them when setup
    // fails part way through.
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
      // Set before any output is written to the response.
      response.setContentType("text/html");
      // Asks for a session (the first true), an 8192-character buffer and auto-flush (the last
      // true); the session is needed because the data source and user groups are read from it
      // below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the page's own writer so the error path can reach it even while out points
      // at a tag's pushed body buffer.
      _jspx_out = out;

      out.write("\r\n\r\n");

// The start tag receives the page title and the session's data source; it has no body, so only
// doStartTag and doEndTag run before it is released.
avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
_jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
_jspx_th_RR_startapp_0.setParent(null);
_jspx_th_RR_startapp_0.setTitle("Report Fields");
_jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc"));
int _jspx_eval_RR_startapp_0 = _jspx_th_RR_startapp_0.doStartTag();

// SKIP_PAGE means the tag wants nothing more rendered, so the handler is released and the request
// ends here without writing the form.
if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_startapp_0.release();
  return;
}
_jspx_th_RR_startapp_0.release();
out.write('\r');
out.write('\n');

// Passed as the data source of every query tag below; it is null when the session has no datasrc
// attribute.
String datasrc = (String) session.getAttribute("datasrc");

// Get page option 

String rptid     = numericParam(request.getParameter("rptid")) ;
// Kept raw for the equality checks against "1", "2" and "3" further down; only the encoded copy is
// placed into URLs.
String xtabtype  = request.getParameter("xtabtype") ;
// Encoded with the request's character encoding so the value can sit inside a query string; a
// plain value such as "3" comes out unchanged.
String xtabtypeParam = JspRuntimeLibrary.URLEncode(xtabtype, request.getCharacterEncoding()) ;
// Filtered the same way as rptid. Later code calls rptfldid.equals directly, so the request must
// carry this parameter; the value "0" marks a column that has not been saved yet (Save button, no
// Delete form).
String rptfldid  = numericParam(request.getParameter("rptfldid")) ;
// When present, ReportColType overrides the stored column type; the dbSrcChange script below sends
// it as a query parameter when the Column Type select changes.
String ReportColType =   request.getParameter("ReportColType") ;
// When present, xdatavaltype overrides the stored crosstab data-value mode; dbSrcChange sends it
// when the Data Values select changes.
String xdatavaltype = request.getParameter("xdatavaltype") ;

// Flushing here commits the response headers and everything written so far, so the error path
// later can only clear output produced after this point.
out.flush();
out.write('\r');
out.write('\n');
out.write("\r\n\r\n");
out.write("<!--- Right Reporter 2.0 Example Software, Inc.\r\n\u00c2\u00a9 2000 Example Software, Inc. All rights reserved.--->\r\n\r\n");
out.write('\r');
out.write('\n');

// Are there any user groups restrictions?
String UserGroups = (String) session.getAttribute("UserGroups") ;

out.write("\r\n\r\n");
out.write("\r\n     \r\n");
// Rseclist1 lists the ids of report objects (typeofobject 2) granted to the user's groups; when
// UserGroups is null or empty the group clause is left out and every report object row is
// returned.
avSQL _jspx_th_RR_query_0 = new avSQL();
_jspx_th_RR_query_0.setPageContext(_jspx_page_context);
_jspx_th_RR_query_0.setParent(null);
_jspx_th_RR_query_0.setName("Rseclist1");
_jspx_th_RR_query_0.setDbsource(datasrc);
int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
// Unless the tag skips its body, the SQL text below is written into a pushed BodyContent instead
// of the page, which is how the tag receives its statement; with EVAL_BODY_INCLUDE the text would
// go straight to the page instead.
if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_0.setBodyContent((BodyContent) out);
_jspx_th_RR_query_0.doInitBody();
}
// The body is written once per pass and written again only while doAfterBody returns
// EVAL_BODY_AGAIN.
do {
out.write("\r\n\tSELECT objectid as reportid\r\n\tFROM objgrp\r\n\tWHERE typeofobject = 2\r\n");
// The group clause is added only for a non-empty group list, and the session value is printed as
// it stands inside IN (...).
if  ( (UserGroups  != null) && (!UserGroups.equals("") )) {
out.write("\r\n\tAND (groupid in (");
out.print((String) session.getAttribute("UserGroups"));
out.write("))\r\n");
}
out.write('\t');
out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
// popBody pairs with the earlier pushBody so that out points back at the page writer before any
// more markup is written.
if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
// The result is read back only after doEndTag, once the tag has finished with its buffered
// statement.
if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_0.release();
  return;
}
_jspx_th_RR_query_0.release();
// The tag publishes its result under the name given to setName; findAttribute searches the page,
// request, session and application scopes in that order.
tagResults Rseclist1 = (tagResults) _jspx_page_context.findAttribute("Rseclist1");

out.write("\r\n\r\n");
// Rseclist2 lists every report that has any group assignment of type 2, joined to rpttbl; rptlist
// uses it to let through reports that have no assignment at all.
avSQL _jspx_th_RR_query_1 = new avSQL();
_jspx_th_RR_query_1.setPageContext(_jspx_page_context);
_jspx_th_RR_query_1.setParent(null);
_jspx_th_RR_query_1.setName("Rseclist2");
_jspx_th_RR_query_1.setDbsource(datasrc);
int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_1.setBodyContent((BodyContent) out);
_jspx_th_RR_query_1.doInitBody();
}
do {
out.write("\r\n\tSELECT rptid as reportid, objectid \r\n\tFROM rpttbl, objgrp\r\n\tWHERE rpttbl.rptid = objgrp.objectid \r\n\tand typeofobject = 2\r\n");
int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
// Same lifecycle as the first query: a SKIP_PAGE from the tag stops the page before the holder is
// read.
if (_jspx_th_RR_query_1.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_1.release();
  return;
}
_jspx_th_RR_query_1.release();
tagResults Rseclist2 = (tagResults) _jspx_page_context.findAttribute("Rseclist2");

out.write("\r\n\r\n");
avSQL _jspx_th_RR_query_2 = new avSQL();
_jspx_th_RR_query_2.setPageContext(_jspx_page_context);
_jspx_th_RR_query_2.setParent(null);
// rptlist holds reports with a positive id, ordered by name. With a group restriction and at least
// one granted report, a report passes if it is granted to one of the user's groups or has no group
// row at all: granted {3} and assigned {3,5} keep report 3 and every unassigned report, but drop
// report 5.
_jspx_th_RR_query_2.setName("rptlist");
_jspx_th_RR_query_2.setDbsource(datasrc);
_jspx_th_RR_query_2.setMaxrows("0");
int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_2.setBodyContent((BodyContent) out);
_jspx_th_RR_query_2.doInitBody();
}
do {
out.write("\r\n\tSELECT rpttbl.Rptname as Rptname,\r\n\t       rpttbl.Rptdesc as Rptdesc,\r\n\t\t   rpttbl.rptid as rptid\r\n\tFROM rpttbl\r\n\twhere rpttbl.rptid > 0 \r\n");
if  ( (UserGroups  != null) && (!UserGroups.equals("") )) {
out.write('\r');
out.write('\n');
out.write('\t');
	// If Rseclist1 has no rows the restriction is dropped entirely, so the list is then filtered
	// only by rptid > 0.
	if	(Rseclist1.RecordCount > 0) {
out.write("\r\n\tand ( rpttbl.rptid in (");
out.print(Rseclist1.getList("reportid"));
out.write(") or\r\n              rpttbl.rptid not in (");
out.print(Rseclist2.getList("reportid"));
out.write("))\r\n\t");
	}
out.write("\t\r\n\r\n");
}
out.write("\r\n\tORDER BY Rptname    \r\n");
int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_2.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_2.release();
  return;
}
_jspx_th_RR_query_2.release();
tagResults rptlist = (tagResults) _jspx_page_context.findAttribute("rptlist");

out.write("\r\n\r\n");
avSQL _jspx_th_RR_query_3 = new avSQL();
_jspx_th_RR_query_3.setPageContext(_jspx_page_context);
_jspx_th_RR_query_3.setParent(null);
// fieldname1 holds every field of this report with its description, sequence and crosstab type,
// ordered by sequence and then by id; rptid is printed bare after numericParam filtering.
_jspx_th_RR_query_3.setName("fieldname1");
_jspx_th_RR_query_3.setDbsource(datasrc);
_jspx_th_RR_query_3.setMaxrows("0");
int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
if (_jspx_eval_RR_query_3 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_3.setBodyContent((BodyContent) out);
_jspx_th_RR_query_3.doInitBody();
}
do {
out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  rptflds.seq as sequence,\r\n\t\t  rptflds.xtabtype as xtabtype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
out.print(rptid);
out.write("\r\n\t\t   ORDER BY rptflds.seq, rptflds.rptfldid\r\n");
int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_3.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_3.release();
  return;
}
_jspx_th_RR_query_3.release();
tagResults fieldname1 = (tagResults) _jspx_page_context.findAttribute("fieldname1");

out.write('\r');
out.write('\n');
avSQL _jspx_th_RR_query_4 = new avSQL();
_jspx_th_RR_query_4.setPageContext(_jspx_page_context);
_jspx_th_RR_query_4.setParent(null);
// sort holds the sort entries of this report's fields, joined on rptfldid and ordered by sort
// sequence.
_jspx_th_RR_query_4.setName("sort");
_jspx_th_RR_query_4.setDbsource(datasrc);
_jspx_th_RR_query_4.setMaxrows("0");
int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
if (_jspx_eval_RR_query_4 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_4 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_4.setBodyContent((BodyContent) out);
_jspx_th_RR_query_4.doInitBody();
}
do {
out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  sortinfo.sortid as sortid,\r\n\t\t  sortinfo.seq as sequence,\r\n\t\t  sortinfo.ord as ord\r\n   FROM   rptflds,sortinfo \r\n   where  rptflds.rptid=");
out.print(rptid);
out.write("\r\n      and rptflds.rptfldid=sortinfo.rptfldid\r\n\t\tORDER BY sortinfo.seq\r\n");
int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_4 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_4.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_4.release();
  return;
}
_jspx_th_RR_query_4.release();
tagResults sort = (tagResults) _jspx_page_context.findAttribute("sort");

out.write('\r');
out.write('\n');
avSQL _jspx_th_RR_query_5 = new avSQL();
_jspx_th_RR_query_5.setPageContext(_jspx_page_context);
_jspx_th_RR_query_5.setParent(null);
// filter holds the filter clauses of this report's fields with condition, input value and input
// type, ordered by sequence and then by id.
_jspx_th_RR_query_5.setName("filter");
_jspx_th_RR_query_5.setDbsource(datasrc);
_jspx_th_RR_query_5.setMaxrows("0");
int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
if (_jspx_eval_RR_query_5 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_5 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_5.setBodyContent((BodyContent) out);
_jspx_th_RR_query_5.doInitBody();
}
do {
out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  whereinf.whereid as whereid,\r\n\t\t  whereinf.seq as sequence,\r\n\t\t  whereinf.andor as andor,\r\n\t\t  whereinf.condition as condition,\r\n\t\t  whereinf.inputvalue as inputvalue,\r\n\t\t  whereinf.inputtype as inputtype\r\n   FROM   rptflds,whereinf \r\n   where  rptflds.rptid=");
out.print(rptid);
out.write("\r\n      and rptflds.rptfldid=whereinf.rptfldid\r\n\t\t   ORDER BY whereinf.seq, whereinf.whereid\r\n");
int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_5 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_5.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_5.release();
  return;
}
_jspx_th_RR_query_5.release();
tagResults filter = (tagResults) _jspx_page_context.findAttribute("filter");

out.write('\r');
out.write('\n');
avSQL _jspx_th_RR_query_6 = new avSQL();
_jspx_th_RR_query_6.setPageContext(_jspx_page_context);
_jspx_th_RR_query_6.setParent(null);
// drillname holds the drill-downs whose source is this report, each with the destination report's
// name.
_jspx_th_RR_query_6.setName("drillname");
_jspx_th_RR_query_6.setDbsource(datasrc);
_jspx_th_RR_query_6.setMaxrows("0");
int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
if (_jspx_eval_RR_query_6 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_6 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_6.setBodyContent((BodyContent) out);
_jspx_th_RR_query_6.doInitBody();
}
do {
out.write("\r\n  SELECT drillmas.drilldownname as drilldownname,\r\n         rpttbl.rptname as rptname,\r\n  \t\t drillmas.drilldownid as drilldownid\r\n     FROM rpttbl,drillmas\r\n\tWHERE  drillmas.Srcrptid =  ");
out.print(rptid);
out.write(" And\r\n\t\t   drillmas.Destrptid = rpttbl.rptid\r\n\t\t              \r\n");
int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_6 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_6.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_6.release();
  return;
}
_jspx_th_RR_query_6.release();
tagResults drillname = (tagResults) _jspx_page_context.findAttribute("drillname");

out.write("\r\n\r\n ");
avSQL _jspx_th_RR_query_7 = new avSQL();
_jspx_th_RR_query_7.setPageContext(_jspx_page_context);
_jspx_th_RR_query_7.setParent(null);
// graphinfpull holds the graphs defined for this report, ordered by graph id.
_jspx_th_RR_query_7.setName("graphinfpull");
_jspx_th_RR_query_7.setDbsource(datasrc);
_jspx_th_RR_query_7.setMaxrows("0");
int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
if (_jspx_eval_RR_query_7 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_7 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_7.setBodyContent((BodyContent) out);
_jspx_th_RR_query_7.doInitBody();
}
do {
out.write("\r\n\tSELECT \tGraphid, GraphTitle, comments\r\n\tFROM graphinf\r\n\twhere rptid = ");
out.print(rptid);
out.write("\r\n\tORDER by graphid\r\n");
int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_7 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_7.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_7.release();
  return;
}
_jspx_th_RR_query_7.release();
tagResults graphinfpull = (tagResults) _jspx_page_context.findAttribute("graphinfpull");

out.write('\r');
out.write('\n');
out.write("\r\n\r\n");
out.write('\t');
out.write('\r');
out.write('\n');
out.write("<!--- Right Reporter 2.0 Example Software, Inc.\r\n\u00c2\u00a9 2000 Example Software, Inc. All rights reserved.--->\r\n");
avSQL _jspx_th_RR_query_8 = new avSQL();
_jspx_th_RR_query_8.setPageContext(_jspx_page_context);
_jspx_th_RR_query_8.setParent(null);
// Five format lists follow, each reading the selectbl rows of one selectid and aliasing val and
// Description to DFormat and FormatDesc, so the loops and the DataFormat select can treat all five
// the same way.
_jspx_th_RR_query_8.setName("GetDateFormats");
_jspx_th_RR_query_8.setDbsource(datasrc);
int _jspx_eval_RR_query_8 = _jspx_th_RR_query_8.doStartTag();
if (_jspx_eval_RR_query_8 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_8 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_8.setBodyContent((BodyContent) out);
_jspx_th_RR_query_8.doInitBody();
}
do {
out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'DATETYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
int evalDoAfterBody = _jspx_th_RR_query_8.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_8 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_8.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_8.release();
  return;
}
_jspx_th_RR_query_8.release();
tagResults GetDateFormats = (tagResults) _jspx_page_context.findAttribute("GetDateFormats");

out.write("\r\n\r\n");
avSQL _jspx_th_RR_query_9 = new avSQL();
_jspx_th_RR_query_9.setPageContext(_jspx_page_context);
_jspx_th_RR_query_9.setParent(null);
// Integer formats, with the same column aliases as the date list.
_jspx_th_RR_query_9.setName("GetIntegerFormats");
_jspx_th_RR_query_9.setDbsource(datasrc);
int _jspx_eval_RR_query_9 = _jspx_th_RR_query_9.doStartTag();
if (_jspx_eval_RR_query_9 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_9 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_9.setBodyContent((BodyContent) out);
_jspx_th_RR_query_9.doInitBody();
}
do {
out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'INTTYPEFORMATS'\r\n      order by Description asc\r\n");
int evalDoAfterBody = _jspx_th_RR_query_9.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_9 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_9.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_9.release();
  return;
}
_jspx_th_RR_query_9.release();
tagResults GetIntegerFormats = (tagResults) _jspx_page_context.findAttribute("GetIntegerFormats");

out.write("\r\n\r\n");
avSQL _jspx_th_RR_query_10 = new avSQL();
_jspx_th_RR_query_10.setPageContext(_jspx_page_context);
_jspx_th_RR_query_10.setParent(null);
// Character formats, with the same column aliases.
_jspx_th_RR_query_10.setName("GetCharFormats");
_jspx_th_RR_query_10.setDbsource(datasrc);
int _jspx_eval_RR_query_10 = _jspx_th_RR_query_10.doStartTag();
if (_jspx_eval_RR_query_10 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_10 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_10.setBodyContent((BodyContent) out);
_jspx_th_RR_query_10.doInitBody();
}
do {
out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'CHARTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
int evalDoAfterBody = _jspx_th_RR_query_10.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_10 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_10.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_10.release();
  return;
}
_jspx_th_RR_query_10.release();
tagResults GetCharFormats = (tagResults) _jspx_page_context.findAttribute("GetCharFormats");

out.write("\r\n\r\n");
avSQL _jspx_th_RR_query_11 = new avSQL();
_jspx_th_RR_query_11.setPageContext(_jspx_page_context);
_jspx_th_RR_query_11.setParent(null);
// Boolean formats, with the same column aliases.
_jspx_th_RR_query_11.setName("GetBoolFormats");
_jspx_th_RR_query_11.setDbsource(datasrc);
int _jspx_eval_RR_query_11 = _jspx_th_RR_query_11.doStartTag();
if (_jspx_eval_RR_query_11 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_11 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_11.setBodyContent((BodyContent) out);
_jspx_th_RR_query_11.doInitBody();
}
do {
out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'BOOLTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
int evalDoAfterBody = _jspx_th_RR_query_11.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_11 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_11.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_11.release();
  return;
}
_jspx_th_RR_query_11.release();
tagResults GetBoolFormats = (tagResults) _jspx_page_context.findAttribute("GetBoolFormats");

out.write("\r\n\r\n");
avSQL _jspx_th_RR_query_12 = new avSQL();
_jspx_th_RR_query_12.setPageContext(_jspx_page_context);
_jspx_th_RR_query_12.setParent(null);
// Money formats, with the same column aliases.
_jspx_th_RR_query_12.setName("GetMoneyFormats");
_jspx_th_RR_query_12.setDbsource(datasrc);
int _jspx_eval_RR_query_12 = _jspx_th_RR_query_12.doStartTag();
if (_jspx_eval_RR_query_12 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_12 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_12.setBodyContent((BodyContent) out);
_jspx_th_RR_query_12.doInitBody();
}
do {
out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'MONEYTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
int evalDoAfterBody = _jspx_th_RR_query_12.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_12 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_12.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_12.release();
  return;
}
_jspx_th_RR_query_12.release();
tagResults GetMoneyFormats = (tagResults) _jspx_page_context.findAttribute("GetMoneyFormats");

out.write("\r\n\r\n");
// Declares the client-side format arrays and counts that the five loops below fill;
// setDefaultDescription later picks one value array and one description array by field type.
out.write("\r\n\r\n<script language=JavaScript>\r\nvar intarray = new Array();\r\nvar chararray = new Array();\r\nvar datearray = new Array();\r\nvar boolarray = new Array();\r\nvar moneyarray = new Array();\r\nvar intdescarr = new Array();\r\nvar chardescarr = new Array();\r\nvar datedescarr = new Array();\r\nvar moneydescarr = new Array();\r\nvar booldescarr = new Array();\r\nvar defaultTyparr = new Array();\r\nvar intcount;\r\nvar charcount;\r\nvar datecount;\r\nvar boolcount;\r\nvar moneycount;\r\n");

// dateIndex counts loop passes: each pass writes element dateIndex of both arrays and then bumps
// it, so three rows give datearray[0..2] and datecount=3. With no rows datecount is 0 and
// ReloadProducts returns early.
int dateIndex = 0;

out.write(' ');
out.write('\r');
out.write('\n');
avLoop _jspx_th_RR_loop_0 = new avLoop();
_jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
_jspx_th_RR_loop_0.setParent(null);
// The loop tag is bound by name to the GetDateFormats result, and the scriptlet reads the current
// row through the same holder.
_jspx_th_RR_loop_0.setQuery("GetDateFormats");
int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
if (_jspx_eval_RR_loop_0 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
_jspx_th_RR_loop_0.doInitBody();
}
do {
out.write("\r\n\tdatearray[");
out.print(dateIndex);
out.write("] = ");
// QuotedField is printed straight after "= ", so its text must form a script literal for the
// assignment to parse.
out.print(GetDateFormats.QuotedField("DFormat"));
out.write(";\r\n\tdatedescarr[");
out.print(dateIndex);
out.write("] = ");
out.print(GetDateFormats.QuotedField("FormatDesc"));
out.write(";\r\n\t");

dateIndex = dateIndex + 1;

out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_loop_0.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_loop_0.release();
  return;
}
_jspx_th_RR_loop_0.release();
// Written after the loop so the count always matches the number of array entries just emitted.
out.write("\r\ndatecount= ");
out.print(dateIndex);
out.write(";\r\n\r\n");

// Integer formats follow the same pattern, and intcount ends equal to the number of rows written.
int intIndex = 0;

out.write(" \r\n\r\n");
avLoop _jspx_th_RR_loop_1 = new avLoop();
_jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
_jspx_th_RR_loop_1.setParent(null);
_jspx_th_RR_loop_1.setQuery("GetIntegerFormats");
int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
if (_jspx_eval_RR_loop_1 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_loop_1.setBodyContent((BodyContent) out);
_jspx_th_RR_loop_1.doInitBody();
}
do {
out.write("\r\n\tintarray[");
out.print(intIndex);
out.write("] = ");
out.print(GetIntegerFormats.QuotedField("DFormat"));
out.write(";\r\n\tintdescarr[");
out.print(intIndex);
out.write("] = ");
out.print(GetIntegerFormats.QuotedField("FormatDesc"));
out.write(";\r\n\t");
intIndex = intIndex + 1;
out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_loop_1.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_loop_1.release();
  return;
}
_jspx_th_RR_loop_1.release();
out.write("\r\nintcount=");
out.print(intIndex);
out.write(";\r\n\r\n");

// Character formats, counted into charcount the same way.
int charIndex = 0;

out.write(' ');
out.write('\r');
out.write('\n');
avLoop _jspx_th_RR_loop_2 = new avLoop();
_jspx_th_RR_loop_2.setPageContext(_jspx_page_context);
_jspx_th_RR_loop_2.setParent(null);
_jspx_th_RR_loop_2.setQuery("GetCharFormats");
int _jspx_eval_RR_loop_2 = _jspx_th_RR_loop_2.doStartTag();
if (_jspx_eval_RR_loop_2 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_loop_2 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_loop_2.setBodyContent((BodyContent) out);
_jspx_th_RR_loop_2.doInitBody();
}
do {
out.write("\r\n\tchararray[");
out.print(charIndex);
out.write("] = ");
out.print(GetCharFormats.QuotedField("DFormat"));
out.write(";\r\n\tchardescarr[");
out.print(charIndex);
out.write("] = ");
out.print(GetCharFormats.QuotedField("FormatDesc"));
out.write(";\r\n\t");
charIndex = charIndex + 1;
out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_RR_loop_2.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_loop_2 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_loop_2.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_loop_2.release();
  return;
}
_jspx_th_RR_loop_2.release();
out.write("\r\ncharcount=");
out.print(charIndex);
out.write(";\r\n//alert (charcount);\r\n");

// Boolean formats, counted into boolcount.
int boolIndex = 0;

out.write(' ');
out.write('\r');
out.write('\n');
avLoop _jspx_th_RR_loop_3 = new avLoop();
_jspx_th_RR_loop_3.setPageContext(_jspx_page_context);
_jspx_th_RR_loop_3.setParent(null);
_jspx_th_RR_loop_3.setQuery("GetBoolFormats");
int _jspx_eval_RR_loop_3 = _jspx_th_RR_loop_3.doStartTag();
if (_jspx_eval_RR_loop_3 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_loop_3 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_loop_3.setBodyContent((BodyContent) out);
_jspx_th_RR_loop_3.doInitBody();
}
do {
out.write("\r\n\tboolarray[");
out.print(boolIndex);
out.write("] = ");
out.print(GetBoolFormats.QuotedField("DFormat"));
out.write(";\r\n\tbooldescarr[");
out.print(boolIndex);
out.write("] = ");
out.print(GetBoolFormats.QuotedField("FormatDesc"));
out.write(";\r\n\t");
boolIndex = boolIndex + 1;
out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_RR_loop_3.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_loop_3 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_loop_3.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_loop_3.release();
  return;
}
_jspx_th_RR_loop_3.release();
out.write("\r\nboolcount=");
out.print(boolIndex);
out.write(";\r\n\r\n");

// Money formats, counted into moneycount.
int moneyIndex = 0;

out.write(' ');
out.write('\r');
out.write('\n');
avLoop _jspx_th_RR_loop_4 = new avLoop();
_jspx_th_RR_loop_4.setPageContext(_jspx_page_context);
_jspx_th_RR_loop_4.setParent(null);
_jspx_th_RR_loop_4.setQuery("GetMoneyFormats");
int _jspx_eval_RR_loop_4 = _jspx_th_RR_loop_4.doStartTag();
if (_jspx_eval_RR_loop_4 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_loop_4 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_loop_4.setBodyContent((BodyContent) out);
_jspx_th_RR_loop_4.doInitBody();
}
do {
out.write("\r\n\tmoneyarray[");
out.print(moneyIndex);
out.write("] = ");
out.print(GetMoneyFormats.QuotedField("DFormat"));
out.write(";\r\n\tmoneydescarr[");
out.print(moneyIndex);
out.write("] = ");
out.print(GetMoneyFormats.QuotedField("FormatDesc"));
out.write(";\r\n\t//alert (moneydescarr[");
out.print(moneyIndex);
out.write("]);\r\n\t");
moneyIndex = moneyIndex + 1;
out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_RR_loop_4.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_loop_4 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_loop_4.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_loop_4.release();
  return;
}
_jspx_th_RR_loop_4.release();
out.write("\r\nmoneycount=");
out.print(moneyIndex);
// submitform validates before posting. A column must be chosen. Data mode 2 needs listvalues other
// than a single space and mode 1 needs rangestep other than a single space, which matches the ' '
// placeholders the hidden inputs write. A FORMULA type needs formula text. The tests are chained
// with else-if, so only the first matching case is checked before datachange is cleared and
// forms[0] is submitted.
out.write(";\r\n//alert(moneycount);\r\n\r\n  function submitform()\r\n  {\r\n     if ( document.forms[0].report.value == \"\" )\r\n     {\r\n\t\t  \talert(\"Please select a Column Name\");\r\n\t\t\t\tdocument.forms[0].report.focus();\r\n\t\t\t\treturn;\r\n     } else if (document.forms[0].crosstabvalues.options[document.forms[0].crosstabvalues.selectedIndex].value == 2){ \r\n     \t   if(document.forms[0].listvalues.value == \" \"){\r\n     \t   \talert(\"Please enter the list items to create a cross tab report on\");\r\n     \t   \tdocument.forms[0].listvalues.focus();\r\n     \t   \treturn;\r\n     \t   }\r\n     } else if (document.forms[0].crosstabvalues.options[document.forms[0].crosstabvalues.selectedIndex].value == 1){ \r\n     \t   if(document.forms[0].rangestep.value == \" \"){\r\n     \t   \talert(\"Please enter the range step value needed to create a cross tab report\");\r\n     \t   \tdocument.forms[0].rangestep.focus();\r\n     \t   \treturn;\r\n     \t   }\r\n     } else if (document.forms[0].coltype.options[document.forms[0].coltype.selectedIndex].value == \"FORMULA\"){ \r\n     \t   if(document.forms[0].formulatext.value == \"\"){\r\n     \t   \talert(\"Please enter the text in the formula text area\");\r\n     \t   \tdocument.forms[0].coltype.focus();\r\n     \t   \treturn;\r\n     \t   }\r\n     }\r\n     datachange=false;\r\n     document.forms[0].submit();\r\n  }\r\n</script>\r\n\r\n\r\n\r\n<!--- Added by Sam Rivera Get all the aux tables. --->\r\n");
avSQL _jspx_th_RR_query_13 = new avSQL();
_jspx_th_RR_query_13.setPageContext(_jspx_page_context);
_jspx_th_RR_query_13.setParent(null);
// Auxiliary table ids for this report in sequence order; whether any exist decides both how
// auxidList is built and which column picker is shown.
_jspx_th_RR_query_13.setName("getauxtbls");
_jspx_th_RR_query_13.setDbsource(datasrc);
int _jspx_eval_RR_query_13 = _jspx_th_RR_query_13.doStartTag();
if (_jspx_eval_RR_query_13 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_13 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_13.setBodyContent((BodyContent) out);
_jspx_th_RR_query_13.doInitBody();
}
do {
out.write("\r\n\tSELECT tblid \r\n\tFROM auxtbl\r\n\twhere rptid = ");
out.print(rptid);
out.write("\r\n\torder by seq\r\n");
int evalDoAfterBody = _jspx_th_RR_query_13.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_13 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_13.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_13.release();
  return;
}
_jspx_th_RR_query_13.release();
tagResults getauxtbls = (tagResults) _jspx_page_context.findAttribute("getauxtbls");

out.write("\r\n\r\n\r\n");
avSQL _jspx_th_RR_query_14 = new avSQL();
_jspx_th_RR_query_14.setPageContext(_jspx_page_context);
_jspx_th_RR_query_14.setParent(null);
// The report's main table id, which is appended to auxidList below.
_jspx_th_RR_query_14.setName("getrpttblinfo");
_jspx_th_RR_query_14.setDbsource(datasrc);
int _jspx_eval_RR_query_14 = _jspx_th_RR_query_14.doStartTag();
if (_jspx_eval_RR_query_14 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_14 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_14.setBodyContent((BodyContent) out);
_jspx_th_RR_query_14.doInitBody();
}
do {
out.write("\r\n\tSELECT r.tblid as rpttblid\r\n\tFROM rpttbl r\r\n\twhere r.rptid = ");
out.print(rptid);
out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_RR_query_14.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_14 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_14.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_14.release();
  return;
}
_jspx_th_RR_query_14.release();
tagResults getrpttblinfo = (tagResults) _jspx_page_context.findAttribute("getrpttblinfo");

out.write('\r');
out.write('\n');
// Declares auxidList as an RRSupport List under that name and reads it back; it is the holder that
// is filled when there are no auxiliary tables.
avDefine _jspx_th_RR_declare_0 = new avDefine();
_jspx_th_RR_declare_0.setPageContext(_jspx_page_context);
_jspx_th_RR_declare_0.setParent(null);
_jspx_th_RR_declare_0.setName("auxidList");
_jspx_th_RR_declare_0.setType("List");
int _jspx_eval_RR_declare_0 = _jspx_th_RR_declare_0.doStartTag();
if (_jspx_th_RR_declare_0.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_declare_0.release();
  return;
}
_jspx_th_RR_declare_0.release();
net.talnero.RRSupport.List auxidList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("auxidList");

out.write("\r\n\r\n");
// With auxiliary tables the list is replaced by their tblid list and the main table id is
// appended; without them the main id goes into the declared list. In both cases the main id is
// added once per row counted in getrpttblinfo, so aux ids 4 and 9 with one report row give 4, 9,
// then the main id.
if (getauxtbls.RecordCount > 0) {
auxidList = getauxtbls.getList("tblid");
for (int cnt=1;(cnt<= getrpttblinfo.RecordCount);cnt++) {
auxidList.addToList(getrpttblinfo.Field("rpttblid"));
}
} else {
for (int cnt=1;(cnt<= getrpttblinfo.RecordCount);cnt++) {
auxidList.addToList(getrpttblinfo.Field("rpttblid"));
}
}
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
avSQL _jspx_th_RR_query_15 = new avSQL();
_jspx_th_RR_query_15.setPageContext(_jspx_page_context);
_jspx_th_RR_query_15.setParent(null);
// getdesttbls holds every field of the tables in auxidList with table name, field name, database
// type and display format. auxidList's text is printed inside IN (...), so its string form must be
// a comma-separated id list. The column picker and the client arrays both read from this result.
_jspx_th_RR_query_15.setName("getdesttbls");
_jspx_th_RR_query_15.setDbsource(datasrc);
int _jspx_eval_RR_query_15 = _jspx_th_RR_query_15.doStartTag();
if (_jspx_eval_RR_query_15 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_15 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_15.setBodyContent((BodyContent) out);
_jspx_th_RR_query_15.doInitBody();
}
do {
out.write("\r\n\tSELECT t.tbldesc as desttblname, f.flddesc as destfldname, \r\n\t\t\tf.fldid as destfldid, f.flddesc as fldname, \r\n\t\t\td.fldtype as fldtype, f.fldid as fldid,\r\n\t\t\tf.dispformat as dispformat\r\n\tFROM tblinfo t, fldinfo f, dbfields d\r\n\twhere t.tblid in (");
out.print(auxidList);
out.write(")\r\n\t\tand t.tblid = f.tblid\r\n\t\tand d.dbfid = f.dbfid\r\n");
int evalDoAfterBody = _jspx_th_RR_query_15.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_15 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_15.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_15.release();
  return;
}
_jspx_th_RR_query_15.release();
tagResults getdesttbls = (tagResults) _jspx_page_context.findAttribute("getdesttbls");

// v1, txt, ftype and defaultTyparr are parallel arrays holding field id, name, type and stored
// display format, and datachange starts false until an edit sets it.
out.write("\r\n\r\n\r\n<script language=JavaScript>\r\nvar v1 = new Array();\r\nvar txt = new Array();\r\nvar ftype = new Array();\r\nvar temptype;\r\nvar datachange=false;\r\n\r\n");

// cnt is the shared index for the four arrays and goes up by one per loop pass.
int cnt = 0;

out.write('\r');
out.write('\n');
avLoop _jspx_th_RR_loop_5 = new avLoop();
_jspx_th_RR_loop_5.setPageContext(_jspx_page_context);
_jspx_th_RR_loop_5.setParent(null);
_jspx_th_RR_loop_5.setQuery("getdesttbls");
int _jspx_eval_RR_loop_5 = _jspx_th_RR_loop_5.doStartTag();
if (_jspx_eval_RR_loop_5 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_loop_5 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_loop_5.setBodyContent((BodyContent) out);
_jspx_th_RR_loop_5.doInitBody();
}
do {
out.write("\r\nv1[");
out.print(cnt);
out.write("] = ");
// Field is printed unquoted, so the id lands in the script as a bare value, while the other three
// columns use QuotedField.
out.print(getdesttbls.Field("fldid"));
out.write(";\r\ntxt[");
out.print(cnt);
out.write("]= ");
out.print(getdesttbls.QuotedField("fldname"));
out.write(";\r\nftype[");
out.print(cnt);
out.write("] = ");
out.print(getdesttbls.QuotedField("fldtype"));
out.write(";\r\ndefaultTyparr[");
out.print(cnt);
out.write("] = ");
out.print(getdesttbls.QuotedField("dispformat"));
out.write(';');
out.write('\r');
out.write('\n');
cnt = cnt + 1;
out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_RR_loop_5.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_loop_5 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_loop_5.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_loop_5.release();
  return;
}
_jspx_th_RR_loop_5.release();
// The loop bound is the server-side row count printed into the script, so it matches the length of
// v1. On a match the description box takes the field name, and the type picks a format array pair
// plus a fallback default when dispformat is empty: "%7.0f" for numeric types, "Standard" for
// text, "$%7.2f" for amounts, "1" for dates and "Y, N" for booleans.
out.write("\r\n\r\n\r\nfunction setDefaultDescription(t,txtval)\r\n{\r\nvar i;\r\nvar fieldtype;\r\nvar FormatArray = new Array();\r\nvar FormatDescArray = new Array();\r\nvar queryname;\r\nvar FormatArrayCount;\r\nvar defaultFormat;\r\n\r\n//alert('in function');\r\n //if (txtval == '')\r\n //{\r\n   for (i=0; i < ");
out.print(getdesttbls.RecordCount);
out.write("; i++)\r\n   {\r\n   \t if (v1[i] == t.value)\r\n\t {  \t\r\n\t\tdocument.forms[0].description.value=txt[i];\r\n\t\t//break;\r\n\t\tfieldtype = ftype[i];\r\n\t\tdefaultFormat = defaultTyparr[i];\r\n\t\t//alert ('defaultFormat is ' + defaultFormat);\r\n\t\tif (fieldtype == \"Int\" || fieldtype == \"Long\" || fieldtype == \"Single\"|| fieldtype == \"Number\"){\r\n\t\t\tFormatArray = intarray;\r\n\t\t\tFormatDescArray = intdescarr;\r\n\t\t\tFormatArrayCount = intcount;\r\n\t\t\tif (defaultFormat == '')\r\n\t\t\t\tdefaultFormat = \"%7.0f\";\r\n\t\t\tbreak;\r\n\t\t}\r\n\t\telse if (fieldtype == \"Char\" || fieldtype == \"Text\"){\r\n\t\t\tFormatArray = chararray;\r\n\t\t\tFormatDescArray = chardescarr;\r\n\t\t\tFormatArrayCount = charcount;\r\n\t\t\tif (defaultFormat == '')\r\n\t\t\t\tdefaultFormat = \"Standard\";\r\n\t\t\tbreak;\r\n\t\t}\r\n\t\telse if (fieldtype == \"Amount\" || fieldtype == \"amount\"){\r\n\t\t\t//alert ('fieldtype is Ampoutn');\r\n\t\t\tFormatArray = moneyarray;\r\n\t\t\tFormatDescArray = moneydescarr;\r\n\t\t\tFormatArrayCount = moneycount;\r\n\t\t\tif (defaultFormat == '')\r\n\t\t\t\tdefaultFormat = \"$%7.2f\";\r\n\t\t\tbreak;\r\n\t\t}\r\n\t\telse if (fieldtype == \"Date\"){\r\n");
// ReloadProducts blanks and empties the DataFormat options, stops when the count is zero or less,
// and otherwise adds one option per entry, selecting the one whose value equals the default. A
// Date field with no stored format therefore selects the date option whose value is "1", if the
// date list has one.
out.write("\t\t\tFormatArray = datearray;\r\n\t\t\tFormatDescArray = datedescarr;\r\n\t\t\tif (defaultFormat == '')\r\n\t\t\t\tdefaultFormat = \"1\";\r\n\t\t\tFormatArrayCount = datecount;\r\n\t\t\tbreak;\r\n\t\t}\r\n\t\telse if (fieldtype == \"Boolean\"){\r\n\t\t\tFormatArray = boolarray;\r\n\t\t\tFormatDescArray = booldescarr;\r\n\t\t\tFormatArrayCount = boolcount;\r\n\t\t\tif (defaultFormat == '')\r\n\t\t\t\tdefaultFormat = \"Y, N\";\r\n\t\t\tbreak;\r\n\t\t}\r\n\t } //end if\r\n         else\r\n         {\r\n           document.forms[0].description.value=\"\";\r\n         }  \r\n\t} // end for\r\n\tReloadProducts(FormatArray, FormatDescArray, FormatArrayCount,defaultFormat);\r\n //}\r\n}\r\n\r\nfunction RemovefromSelectedFieldsSelectedItems()\r\n{\t \r\n\tvar len_f;\r\n\tvar idx\r\n\r\n\tidx = document.forms[0].DataFormat.selectedIndex\r\n\tif(idx < 0 )\r\n\t\treturn;\r\n\tvar len_sf = document.forms[0].DataFormat.options.length\r\n\t\t/* remove from   ProductsList */\r\n\tfor(i = 0; i < len_sf; i++)\r\n\t\t{\r\n\t\t\tdocument.forms[0].DataFormat.options[i].text = '';\r\n\t\t\tdocument.forms[0].DataFormat.options[i].value = '';\r\n\t\t\t\r\n\t\t}\r\n}\r\n\t\r\nfunction ReloadProducts(formatArr, formatDescArr, pcount, txtval)\r\n");
// validate_it navigates at once when nothing changed; with changes it navigates only when the user
// answers Cancel, and OK keeps the page so the edits can be saved. change_formula_button enables
// BtnFormula only for FORMULA.
out.write("{\r\n\tvar text,value, i;\r\n//alert (pcount);\r\n// first remove the items from the products list box\r\n\tRemovefromSelectedFieldsSelectedItems();\r\n\tdocument.forms[0].DataFormat.options.length = 0;\r\n\tif (pcount <= 0) return;\r\n\t//alert('product count is' + pcount);\r\n\tfor (i=0; i < pcount ; i++)\r\n   \t{\r\n\t\t//alert(i);\r\n\t\ttext = formatDescArr[i];\r\n\t\t//alert ('array content is ' + text);\r\n\t\tvalue = formatArr[i]; \t\t\r\n\t\toptionProd = new Option(text, value);\r\n\t\tdocument.forms[0].DataFormat.options[i]=optionProd;\r\n\t\tif (value == txtval) {\r\n\t\t\tdocument.forms[0].DataFormat.selectedIndex = i;\r\n\t\t}\r\n\t}\r\n}\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\nfunction change_formula_button(coltypeval)\r\n{\r\n   if(coltypeval == \"FORMULA\") {\r\n      document.forms[0].BtnFormula.disabled = false;\r\n");
// dbSrcChange rebuilds the form action toward reportfieldinfo.jsp with the current ids and encoded
// xtabtype. It adds the picked value as ReportColType for the coltype select or as xdatavaltype
// for crosstabvalues, then submits: rptid 12, rptfldid 5, xtabtype 3 and FORMULA give
// reportfieldinfo.jsp?rptid=12&rptfldid=5&xtabtype=3&ReportColType=FORMULA.
out.write("   } else {\r\n      document.forms[0].BtnFormula.disabled = true;\r\n   }\r\n}\r\n\r\nfunction setFormulaDisplayTitle()\r\n{\r\n\tif(document.forms[0].coltype.value == \"FORMULA\") {\r\n\t\tdocument.forms[0].description.value = document.forms[0].formulaname.value; \r\n\t}\r\n}  \r\n\r\n  function dbSrcChange(f,fieldValue)\r\n  {\r\n   //alert('f is ' + f.name);\r\n   fv = fieldValue;\r\n   if(f.name == \"coltype\") {\r\n\t   document.forms[0].action=\"reportfieldinfo.jsp?rptid=");
out.print(rptid);
out.write("&rptfldid=");
out.print(rptfldid);
out.write("&xtabtype=");
out.print(xtabtypeParam);
out.write("&ReportColType=\"+fv;\r\n   } else if(f.name == \"crosstabvalues\") {\r\n\t   document.forms[0].action=\"reportfieldinfo.jsp?rptid=");
out.print(rptid);
out.write("&rptfldid=");
out.print(rptfldid);
out.write("&xtabtype=");
out.print(xtabtypeParam);
out.write("&xdatavaltype=\"+fv;\r\n   }\r\n   datachange=true;\r\n   document.forms[0].submit();\r\n  }\r\n  \r\nvar windowhandle2;\r\nfunction popUpWindow(url)\r\n{\r\n\r\nif (windowhandle2 != null)\r\n   windowhandle2.close();\r\nurl = url + '&t=' + ");
// The timestamp is taken once on the server while rendering, so every popup opened from one
// rendering gets the same t value. popUpWindow closes its previous window first and stores the new
// handle on the opener as windowhandle3.
out.print( System.currentTimeMillis());
out.write(";      \r\nopener.windowhandle3 = windowhandle2 =window.open (url, 'newWin', 'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n\r\n</script>\r\n\r\n\r\n");
avSQL _jspx_th_RR_query_16 = new avSQL();
_jspx_th_RR_query_16.setPageContext(_jspx_page_context);
_jspx_th_RR_query_16.setParent(null);
// reptname is the saved column row joined to its report: display title, totals flag, report name,
// display flag and saved format (text1 aliased as fldFormat).
_jspx_th_RR_query_16.setName("reptname");
_jspx_th_RR_query_16.setDbsource(datasrc);
int _jspx_eval_RR_query_16 = _jspx_th_RR_query_16.doStartTag();
if (_jspx_eval_RR_query_16 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_16 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_16.setBodyContent((BodyContent) out);
_jspx_th_RR_query_16.doInitBody();
}
do {
out.write("\r\nselect rptflds.flddesc as flddesc ,\r\n       rptflds.totals as totals,\r\n\t   rpttbl.rptname as rptname,\r\n\t   rptflds.coldisplay as coldisplay,\r\n\t   rptflds.text1 as fldFormat\r\nfrom rpttbl,rptflds\r\nwhere rptflds.rptid=");
out.print(rptid);
out.write("\r\nand   rptfldid=");
out.print(rptfldid);
out.write("\r\nand   rpttbl.rptid=rptflds.rptid\r\n");
int evalDoAfterBody = _jspx_th_RR_query_16.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_16 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_16.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_16.release();
  return;
}
_jspx_th_RR_query_16.release();
tagResults reptname = (tagResults) _jspx_page_context.findAttribute("reptname");

out.write(" \r\n\r\n\r\n");
avSQL _jspx_th_RR_query_17 = new avSQL();
_jspx_th_RR_query_17.setPageContext(_jspx_page_context);
_jspx_th_RR_query_17.setParent(null);
// reportname holds the report-level name, crosstab totals flag and report style; rptstyle "7"
// later switches on the data-values section.
_jspx_th_RR_query_17.setName("reportname");
_jspx_th_RR_query_17.setDbsource(datasrc);
int _jspx_eval_RR_query_17 = _jspx_th_RR_query_17.doStartTag();
if (_jspx_eval_RR_query_17 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_17 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_17.setBodyContent((BodyContent) out);
_jspx_th_RR_query_17.doInitBody();
}
do {
out.write("\r\n   SELECT rpttbl.Rptname as Rptname, DISPLAYXTABTOTALS as totals, rpttbl.rptstyle as rptstyle\r\n       FROM rpttbl\r\n       WHERE  Rptid = ");
out.print(rptid);
out.write(" \r\n     \r\n");
int evalDoAfterBody = _jspx_th_RR_query_17.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_17 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_17.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_17.release();
  return;
}
_jspx_th_RR_query_17.release();
tagResults reportname = (tagResults) _jspx_page_context.findAttribute("reportname");

out.write("\r\n\r\n\r\n");
avSQL _jspx_th_RR_query_18 = new avSQL();
_jspx_th_RR_query_18.setPageContext(_jspx_page_context);
_jspx_th_RR_query_18.setParent(null);
// getfldnm holds every stored setting of the column being edited, selected by rptfldid alone:
// source field, function, widths, formula fields, column type, and the range and list settings.
_jspx_th_RR_query_18.setName("getfldnm");
_jspx_th_RR_query_18.setDbsource(datasrc);
int _jspx_eval_RR_query_18 = _jspx_th_RR_query_18.doStartTag();
if (_jspx_eval_RR_query_18 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_18 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_18.setBodyContent((BodyContent) out);
_jspx_th_RR_query_18.doInitBody();
}
do {
out.write("\r\nselect fldid,\r\n       flddesc as dispas,\r\n\t   func,\r\n\t   btext,\r\n\t   atext,\r\n\t   colwidth,\r\n\t   colwidthunit,\r\n\t   colwidthdefault,\r\n\t   formulatext,\r\n\t   formulaname,\r\n\t   formuladatatype,\r\n\t   coltype,\r\n\t   rangestart, rangeend,rangestep,crosstabvalues,listvalues, listtitle,rangedatetype\r\nfrom rptflds\r\nwhere rptfldid=");
out.print(rptfldid);
out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_RR_query_18.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_18 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_18.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_18.release();
  return;
}
_jspx_th_RR_query_18.release();
tagResults getfldnm = (tagResults) _jspx_page_context.findAttribute("getfldnm");

out.write(" \r\n\r\n");
avSQL _jspx_th_RR_query_19 = new avSQL();
_jspx_th_RR_query_19.setPageContext(_jspx_page_context);
_jspx_th_RR_query_19.setParent(null);
// Column type choices (RPTCOLUMNTYPE) for the Column Type select.
_jspx_th_RR_query_19.setName("reportcoltype");
_jspx_th_RR_query_19.setDbsource(datasrc);
int _jspx_eval_RR_query_19 = _jspx_th_RR_query_19.doStartTag();
if (_jspx_eval_RR_query_19 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_19 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_19.setBodyContent((BodyContent) out);
_jspx_th_RR_query_19.doInitBody();
}
do {
out.write("\r\n\tSELECT * from selectbl\r\n\twhere selectid = 'RPTCOLUMNTYPE'\r\n");
int evalDoAfterBody = _jspx_th_RR_query_19.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_19 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_19.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_19.release();
  return;
}
_jspx_th_RR_query_19.release();
tagResults reportcoltype = (tagResults) _jspx_page_context.findAttribute("reportcoltype");

out.write("\r\n\r\n");
avSQL _jspx_th_RR_query_20 = new avSQL();
_jspx_th_RR_query_20.setPageContext(_jspx_page_context);
_jspx_th_RR_query_20.setParent(null);
// Data type choices that feed the formula data type select.
_jspx_th_RR_query_20.setName("Fldtype");
_jspx_th_RR_query_20.setDbsource(datasrc);
int _jspx_eval_RR_query_20 = _jspx_th_RR_query_20.doStartTag();
if (_jspx_eval_RR_query_20 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_20 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_20.setBodyContent((BodyContent) out);
_jspx_th_RR_query_20.doInitBody();
}
do {
out.write("\r\nselect * from selectbl \r\nwhere selectid = 'FLDTYPE'\r\n");
int evalDoAfterBody = _jspx_th_RR_query_20.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_20 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_20.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_20.release();
  return;
}
_jspx_th_RR_query_20.release();
tagResults Fldtype = (tagResults) _jspx_page_context.findAttribute("Fldtype");

out.write("\r\n\r\n\r\n\r\n");
avSQL _jspx_th_RR_query_21 = new avSQL();
_jspx_th_RR_query_21.setPageContext(_jspx_page_context);
_jspx_th_RR_query_21.setParent(null);
// Crosstab function choices, offered only for DATA crosstab columns.
_jspx_th_RR_query_21.setName("XFUNC");
_jspx_th_RR_query_21.setDbsource(datasrc);
int _jspx_eval_RR_query_21 = _jspx_th_RR_query_21.doStartTag();
if (_jspx_eval_RR_query_21 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_21 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_21.setBodyContent((BodyContent) out);
_jspx_th_RR_query_21.doInitBody();
}
do {
out.write("\r\nselect * from selectbl \r\nwhere selectid = 'XFUNC'\r\n");
int evalDoAfterBody = _jspx_th_RR_query_21.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_21 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_21.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_21.release();
  return;
}
_jspx_th_RR_query_21.release();
tagResults XFUNC = (tagResults) _jspx_page_context.findAttribute("XFUNC");

out.write("\r\n\r\n");
avSQL _jspx_th_RR_query_22 = new avSQL();
_jspx_th_RR_query_22.setPageContext(_jspx_page_context);
_jspx_th_RR_query_22.setParent(null);
// Data-value mode choices for the crosstabvalues select.
_jspx_th_RR_query_22.setName("GetCrossTabValues");
_jspx_th_RR_query_22.setDbsource(datasrc);
int _jspx_eval_RR_query_22 = _jspx_th_RR_query_22.doStartTag();
if (_jspx_eval_RR_query_22 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_22 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_22.setBodyContent((BodyContent) out);
_jspx_th_RR_query_22.doInitBody();
}
do {
out.write("\r\nselect * from selectbl \r\nwhere selectid = 'CROSSTABVALUES'\r\n");
int evalDoAfterBody = _jspx_th_RR_query_22.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_22 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_22.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_22.release();
  return;
}
_jspx_th_RR_query_22.release();
tagResults GetCrossTabValues = (tagResults) _jspx_page_context.findAttribute("GetCrossTabValues");

out.write("\r\n\r\n<!--- Tabs --->\r\n");
// Tab name sent to the included page as its CurrentTab parameter.
String CurrentTab = "ColumnDetails" ;

String exp = "";
// Formula text is expanded only for a stored FORMULA column (matched in any case) with non-empty
// text. In that case exp is the result of expandCmd applied to the stored text with the table
// properties; otherwise exp stays empty and the formula box starts blank.
if (getfldnm.Field("coltype").equalsIgnoreCase("FORMULA")) {
	String comp = getfldnm.Field("formulatext");
		if  (!comp.equals("")) {
			// getRealPath("/") gives the file-system path of the web application root, which
			// avTableProp receives along with the data source and auxidList's text.
			ServletContext sc = pageContext.getServletContext();
			String pth = sc.getRealPath("/");
			avTableProp tp = new avTableProp(pth, datasrc,auxidList.toString());
			exp = avParse.expandCmd(comp, tp.getProps());
		}
}

out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
// The include URL appends the tab as a query parameter. "floatwin_pull.jsp" holds no '?', so
// indexOf gives -1, '?' is chosen, and the result is floatwin_pull.jsp?CurrentTab=ColumnDetails.
// The final true flushes this page's buffer before the include runs.
JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + (("floatwin_pull.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
out.write('\r');
out.write('\n');
out.flush();


out.write("\r\n\r\n<font face=\"verdana\" size=\"1\" color=\"black\" helvetica=\"YES\" arial=\"YES\"></font>&nbsp;\r\n<font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n<img src=\"images/column_desc.gif\"  border=0 alt=\"\" align=\"left\">\r\n\r\n");

// All three ids travel in the action URL so the post target knows which report, column and
// crosstab type were edited; a new column posts rptfldid=0.
String formurl             = "reportxtabfldact.jsp?rptfldid=" + rptfldid + "&rptid=" + rptid + "&xtabtype=" + xtabtypeParam;
out.write("\r\n<center>\r\n<table width=\"600\" border=\"0\" cellspacing=\"\" cellpadding=\"\" align=\"center\">\r\n<form name=\"reportfieldinfo\" action=\"");
out.print(formurl);
// This hidden xtabtot is posted with every save; the xtabtot fields written further down add more
// values under the same name, in document order.
out.write("\" method=\"POST\"> \r\n<input type=\"Hidden\" name=\"xtabtot\" value=\"1\"/>\r\n");

out.write("\r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=TOP>  \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report &nbsp;&#58&nbsp;</font></strong>\r\n   <br><font size = \"1\">&nbsp;</font>\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n<strong><font face=\"verdana\" size=\"3\" color=\"#6CB6FF\" arial=\"YES\" helvetica=\"YES\">");
out.print(reportname.Field("Rptname"));
out.write("</font></strong>\r\n    </td>\r\n</tr>\r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=TOP>  \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Crosstab Report &nbsp;&#58&nbsp;</font></strong>\r\n   <br><font size = \"1\">&nbsp;</font>\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n    <strong><font face=\"verdana\" size=\"3\" color=\"#6CB6FF\" arial=\"YES\" helvetica=\"YES\">\r\n    ");
// Only "1", "2" and "3" print a label (ROW, COLUMN, DATA); any other value, including null, leaves
// the cell empty.
if ("1".equals(xtabtype)){
out.write("\r\n    \t   ROW\r\n    ");
}else if ("2".equals(xtabtype)){
out.write("\r\n    \t   COLUMN\r\n    ");
}else if ("3".equals(xtabtype)){
out.write("\r\n    \t   DATA\r\n    ");
}
out.write("\r\n    </font></strong>\r\n    </td>\r\n</tr>\r\n\r\n");

out.write('\r');
out.write('\n');

 // Resolves the column type. An explicit ReportColType of COLUMN or FORMULA wins. Without the
 // parameter the stored coltype is used, and anything other than FORMULA falls back to COLUMN. A
 // parameter with another value, such as "TEXT", leaves repColType empty, so neither the column
 // picker nor the formula box is rendered.
 String repColType = "";

if (ReportColType == null) {
	if (getfldnm.Field("coltype").equals("COLUMN")) {
			repColType = "COLUMN";
	} else if (getfldnm.Field("coltype").equals("FORMULA")) {
			repColType = "FORMULA";
	} else {
		repColType  = "COLUMN" ;
	}
} else if (ReportColType.equals("COLUMN")) {
	repColType = "COLUMN";
} else if (ReportColType.equals("FORMULA")) {
	repColType = "FORMULA";
} 



out.write("\r\n<tr> \r\n   <td width=\"33%\" align=\"right\" valign=\"top\">   \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Column Type&nbsp;&#58&nbsp;</font></strong>\r\n   <BR><font size=\"1\">[Select Column Type.]\r\n   <br> <font size = \"1\"> &nbsp;</font>\r\n    </td>\r\n    <td width=\"66%\"  valign=\"top\"> \r\n\t");
avSelect _jspx_th_RR_select_0 = new avSelect();
_jspx_th_RR_select_0.setPageContext(_jspx_page_context);
_jspx_th_RR_select_0.setParent(null);
_jspx_th_RR_select_0.setSize("1");
_jspx_th_RR_select_0.setName("coltype");
_jspx_th_RR_select_0.setQuery("reportcoltype");
_jspx_th_RR_select_0.setDisplay("description");
_jspx_th_RR_select_0.setValue("val");
// Changing the type posts the form through dbSrcChange, so the page is rebuilt for the new type
// instead of toggling fields in place.
_jspx_th_RR_select_0.setPassthrough("onchange='dbSrcChange(this, this.options[this.selectedIndex].value);datachange=true'");
// Preselects the resolved type rather than the stored one, so a pending ReportColType choice stays
// visible after the round trip.
_jspx_th_RR_select_0.setSelected(repColType);
int _jspx_eval_RR_select_0 = _jspx_th_RR_select_0.doStartTag();
if (_jspx_eval_RR_select_0 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_select_0 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_select_0.setBodyContent((BodyContent) out);
_jspx_th_RR_select_0.doInitBody();
}
do {
out.write("\r\n    ");
int evalDoAfterBody = _jspx_th_RR_select_0.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_select_0 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_select_0.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_select_0.release();
  return;
}
_jspx_th_RR_select_0.release();
out.write("\r\n    </td>\r\n\r\n</tr>\r\n\r\n");

// COLUMN mode renders a picker of source fields, FORMULA mode a formula text box.
if (repColType.equals("COLUMN")){

out.write("   \r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=TOP> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Column&nbsp;&#58&nbsp;</font></strong><BR><font size=\"1\">&nbsp;</font>\r\n\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n\t");
 String fn = "";
	
out.write('\r');
out.write('\n');
out.write('\t');
if (rptfldid.equals("0")) {
			fn = "setDefaultDescription(this,this.options[this.selectedIndex].value);datachange=true;";
		} else {
			fn = "setDefaultDescription(this,this.options[this.selectedIndex].value);datachange=true;";
		}

out.write('\r');
out.write('\n');
out.write('\t');
 String passthrutext  = "onChange=" + fn;
out.write('\r');
out.write('\n');
out.write('\t');
// With auxiliary tables each option shows desttblname and destfldname joined by "."; without them
// only fldname is shown. The value is fldid either way.
if (getauxtbls.RecordCount > 0){
out.write("\r\n\t\t");
avSelect _jspx_th_RR_select_1 = new avSelect();
_jspx_th_RR_select_1.setPageContext(_jspx_page_context);
_jspx_th_RR_select_1.setParent(null);
_jspx_th_RR_select_1.setName("report");
_jspx_th_RR_select_1.setSize("1");
_jspx_th_RR_select_1.setQuery("getdesttbls");
_jspx_th_RR_select_1.setValue("fldid");
_jspx_th_RR_select_1.setDisplay("desttblname");
_jspx_th_RR_select_1.setDisplay2("destfldname");
_jspx_th_RR_select_1.setDelim(".");
_jspx_th_RR_select_1.setPassthrough(passthrutext);
// The stored fldid preselects the current source column; the body adds a leading option with an
// empty value, which submitform rejects.
_jspx_th_RR_select_1.setSelected(getfldnm.Field("fldid"));
int _jspx_eval_RR_select_1 = _jspx_th_RR_select_1.doStartTag();
if (_jspx_eval_RR_select_1 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_select_1 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_select_1.setBodyContent((BodyContent) out);
_jspx_th_RR_select_1.doInitBody();
}
do {
out.write("\r\n                     <option value=\"\" selected>(Please select Column)\r\n\t\t");
int evalDoAfterBody = _jspx_th_RR_select_1.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_select_1 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_select_1.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_select_1.release();
  return;
}
_jspx_th_RR_select_1.release();
out.write('\r');
out.write('\n');
out.write('\t');
}else {
out.write(" \r\n\t\t");
avSelect _jspx_th_RR_select_2 = new avSelect();
_jspx_th_RR_select_2.setPageContext(_jspx_page_context);
_jspx_th_RR_select_2.setParent(null);
_jspx_th_RR_select_2.setName("report");
_jspx_th_RR_select_2.setSize("1");
_jspx_th_RR_select_2.setQuery("getdesttbls");
_jspx_th_RR_select_2.setValue("fldid");
_jspx_th_RR_select_2.setDisplay("fldname");
_jspx_th_RR_select_2.setPassthrough(passthrutext);
_jspx_th_RR_select_2.setSelected(getfldnm.Field("fldid"));
int _jspx_eval_RR_select_2 = _jspx_th_RR_select_2.doStartTag();
if (_jspx_eval_RR_select_2 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_select_2 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_select_2.setBodyContent((BodyContent) out);
_jspx_th_RR_select_2.doInitBody();
}
do {
out.write("\r\n                     <option value=\"\" selected>(Please select Column)\r\n\t\t");
int evalDoAfterBody = _jspx_th_RR_select_2.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_select_2 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_select_2.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_select_2.release();
  return;
}
_jspx_th_RR_select_2.release();
out.write("\r\n\r\n\t");
}
// In COLUMN mode the three formula fields are still posted, as single-space placeholders.
out.write("\r\n    </td>\r\n\t<INPUT type=\"hidden\" name=\"formulatext\" value=' '>\r\n\t<INPUT type=\"hidden\" name=\"formulaname\" value=' '>\r\n\t<INPUT type=\"hidden\" name=\"formuladatatype\" value=' '>\r\n\r\n</tr>\r\n");

} else if (repColType.equals("FORMULA")) {

// In FORMULA mode report is posted as the fixed value 9999 instead of a column id, and focusing
// the formula box opens the rptformula.jsp popup for this report and column.
out.write("\r\n\r\n<input type=\"Hidden\" name=\"report\" value='9999'/>\r\n\r\n<tr>\r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Formula Text&nbsp;&#58&nbsp;</font></strong>");
out.write("\r\n    </td>\r\n    <td width=\"66%\"  valign=\"top\"> \r\n");
out.write("\r\n\r\n    <input type=\"text\" name=\"formulatext\" size=\"50\" maxlength=\"1000\" onfocus=\"Javascript:popUpWindow('rptformula.jsp?dummy=1&rptid=");
out.print(rptid);
out.write("&rptfldid=");
out.print(rptfldid);
out.write("')\" onchange=\"'datachange=true';\" \r\n       style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;\"\r\n       value=\"");
// exp is the expansion computed before the include, printed into the value attribute as it stands.
out.print(exp);
out.write("\"/>\r\n\t</td>\r\n</tr>\r\n");

}

out.write("\r\n\r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Display Column&nbsp;:&nbsp;</font></strong>\r\n   <BR><font size=\"1\">[Check to display column in report.]\r\n   <br> <font size = \"1\"> &nbsp;</font>\r\n    </td>\r\n    <td width=\"66%\"  valign=\"top\"> \r\n");

String ColDisplay   = "";
out.write('\r');
out.write('\n');
// A null display flag counts as displayed ("1").
if  (reptname.Field("coldisplay") == null) {
	ColDisplay   = "1";
} else {
	ColDisplay   = reptname.Field("coldisplay");
} 
out.write('\r');
out.write('\n');

// The checkbox starts unchecked only for a saved column whose flag is not "1"; a new column
// (rptfldid 0) always starts checked. A flag of "0" with rptfldid 15 gives the unchecked box.
if ((!ColDisplay.equals("1")) &&   (!rptfldid.equals("0"))){
out.write('\r');
out.write('\n');
out.write('\t');
// A true result means a tag asked to skip the page, so rendering stops here.
if (_jspx_meth_RR_input_1(_jspx_page_context))
return;
out.write("</font>\r\n");
}else {
out.write('\r');
out.write('\n');
out.write('\t');
if (_jspx_meth_RR_input_0(_jspx_page_context))
return;
out.write("&nbsp;&nbsp;&nbsp;&nbsp;\r\n");
}
out.write("\r\n</td>\r\n\r\n\r\n</tr>\r\n\r\n<tr> \r\n\r\n   <td width=\"40%\" align=\"right\" valign=center> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Display Title&nbsp;&#58&nbsp;</font></strong><br><font size=\"1\"> &nbsp;</font>\r\n    </td>\r\n\r\n    <td width=\"66%\"  valign=\"top\"> \r\n\r\n    ");
avInput _jspx_th_RR_input_2 = new avInput();
_jspx_th_RR_input_2.setPageContext(_jspx_page_context);
_jspx_th_RR_input_2.setParent(null);
_jspx_th_RR_input_2.setType("text");
_jspx_th_RR_input_2.setName("description");
_jspx_th_RR_input_2.setSize("35");
_jspx_th_RR_input_2.setMaxlength("50");
_jspx_th_RR_input_2.setPassthrough("onchange='datachange=true';");
_jspx_th_RR_input_2.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
// The title box starts from the saved description; setDefaultDescription overwrites it when the
// user picks a column.
_jspx_th_RR_input_2.setValue(reptname.Field("flddesc"));
int _jspx_eval_RR_input_2 = _jspx_th_RR_input_2.doStartTag();
if (_jspx_th_RR_input_2.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_input_2.release();
  return;
}
_jspx_th_RR_input_2.release();
out.write("\r\n    </td>\r\n\r\n</tr>\r\n\r\n");
// A formula column has no source field to take a type from, so it asks for one; the display format
// section below reads it back as formuladatatype.
if  (repColType.equals("FORMULA")) {

out.write("\r\n<tr>\r\n    <td width=\"30%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Formula Data Type&#58</font></strong>\r\n\t<br><font size=\"1\">[Select appropriate data type for the formula]</font>\r\n    </td>\r\n\r\n    <td align=\"left\"> \r\n\t");
 // Builds the passthrough attributes: onclick calls setDisplayFormat with the chosen value, and
 // onchange marks the form as changed.
 String fn = "setDisplayFormat(this.value,'');";
		String passthrutext  = "onclick=" + fn + " onchange='datachange=true';";
out.write("\r\n\r\n\t\t");
out.flush();
out.write("\r\n\t\t");
avSelect _jspx_th_RR_select_3 = new avSelect();
_jspx_th_RR_select_3.setPageContext(_jspx_page_context);
_jspx_th_RR_select_3.setParent(null);
_jspx_th_RR_select_3.setSize("1");
_jspx_th_RR_select_3.setName("formuladatatype");
_jspx_th_RR_select_3.setQuery("Fldtype");
_jspx_th_RR_select_3.setDisplay("val");
_jspx_th_RR_select_3.setValue("val");
_jspx_th_RR_select_3.setPassthrough(passthrutext);
_jspx_th_RR_select_3.setSelected(getfldnm.Field("formuladatatype"));
int _jspx_eval_RR_select_3 = _jspx_th_RR_select_3.doStartTag();
if (_jspx_eval_RR_select_3 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_select_3 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_select_3.setBodyContent((BodyContent) out);
_jspx_th_RR_select_3.doInitBody();
}
do {
out.write("\r\n\t\t\t ><option value=\"\" selected>(Please select the Data Type)\r\n        ");
int evalDoAfterBody = _jspx_th_RR_select_3.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_select_3 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_select_3.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_select_3.release();
  return;
}
_jspx_th_RR_select_3.release();
out.write("\r\n\r\n\t </td>\r\n\t\t</tr>\r\n\r\n");
}

out.write("\r\n\r\n<tr> \r\n   <td width=\"40%\" align=\"right\" valign=center> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Display Format  &nbsp;&#58&nbsp;</font></strong><br><font size=\"1\">&nbsp;</font>\r\n    </td>\r\n\t");
	
	 String ft = ""; 
	 String DTQryName = "";

// Resolves the field type used to choose a format list. Only saved columns have one: FORMULA
// columns use their stored formula data type, and other columns look up the source field's format
// in fldinfo. A new column keeps ft empty and gets the placeholder select.
if (!rptfldid.equals("0")) {
	if (repColType.equals("FORMULA")) {
		ft = getfldnm.Field("formuladatatype");
	} else {
	
out.write("\r\n\t\t\t   ");
avSQL _jspx_th_RR_query_23 = new avSQL();
_jspx_th_RR_query_23.setPageContext(_jspx_page_context);
_jspx_th_RR_query_23.setParent(null);
_jspx_th_RR_query_23.setName("getfieldtype");
_jspx_th_RR_query_23.setDbsource(datasrc);
int _jspx_eval_RR_query_23 = _jspx_th_RR_query_23.doStartTag();
if (_jspx_eval_RR_query_23 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_query_23 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_query_23.setBodyContent((BodyContent) out);
_jspx_th_RR_query_23.doInitBody();
}
do {
out.write("\r\n\t\t\t      SELECT fldinfo.format as fldtype\r\n\t\t\t\t  FROM  fldinfo\r\n\t\t\t\t  where fldinfo.fldid = ");
out.print(getfldnm.Field("fldid"));
out.write("\r\n\t\t\t\t  \r\n\t\t\t   ");
int evalDoAfterBody = _jspx_th_RR_query_23.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_query_23 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_query_23.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_query_23.release();
  return;
}
_jspx_th_RR_query_23.release();
tagResults getfieldtype = (tagResults) _jspx_page_context.findAttribute("getfieldtype");
out.write("\r\n\t\t\t   ");
// The source field's type comes from fldinfo.format, aliased as fldtype.
ft= getfieldtype.Field("fldtype");
	}
}




// Maps the type case-insensitively to one of the five format queries: "long" gives
// GetIntegerFormats and "AMOUNT" gives GetMoneyFormats. An unrecognized type such as "Memo" leaves
// DTQryName empty, just as a missing type does.
if ((ft != null) && (!ft.equals("")) ){
	if ((ft.equalsIgnoreCase("Int")) || (ft.equalsIgnoreCase("Long")) || (ft.equalsIgnoreCase("Single")) || (ft.equalsIgnoreCase("Number")) ) {
			 DTQryName = "GetIntegerFormats";
	} else if ((ft.equalsIgnoreCase("Char")) || (ft.equalsIgnoreCase("Text")) ) {
			DTQryName = "GetCharFormats";
	} else if 	(ft.equalsIgnoreCase("Amount")) {
			DTQryName = "GetMoneyFormats";
	} else if 	(ft.equalsIgnoreCase("Date")) {
			DTQryName = "GetDateFormats";
	} else if (ft.equalsIgnoreCase("Boolean")) {
			DTQryName = "GetBoolFormats";
	}
} else {
	DTQryName = "";
}

out.write("\r\n\r\n    <td width=\"66%\"  valign=\"top\">\r\n\t");
// A known type renders that format list with the saved text1 format preselected. Otherwise a
// select with fixed placeholder options is written, which ReloadProducts can refill once a column
// is chosen.
if (!DTQryName.equals("")) {
out.write("\r\n\t\t");
avSelect _jspx_th_RR_select_4 = new avSelect();
_jspx_th_RR_select_4.setPageContext(_jspx_page_context);
_jspx_th_RR_select_4.setParent(null);
_jspx_th_RR_select_4.setName("DataFormat");
_jspx_th_RR_select_4.setSize("1");
_jspx_th_RR_select_4.setPassthrough("onchange='datachange=true';");
_jspx_th_RR_select_4.setQuery(DTQryName);
_jspx_th_RR_select_4.setDisplay("FormatDesc");
_jspx_th_RR_select_4.setValue("DFormat");
_jspx_th_RR_select_4.setSelected(reptname.Field("fldFormat"));
int _jspx_eval_RR_select_4 = _jspx_th_RR_select_4.doStartTag();
if (_jspx_th_RR_select_4.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_select_4.release();
  return;
}
_jspx_th_RR_select_4.release();
out.write("\r\n\r\n   ");

} else {

out.write('\r');
out.write('\n');
out.write('\t');
avSelect _jspx_th_RR_select_5 = new avSelect();
_jspx_th_RR_select_5.setPageContext(_jspx_page_context);
_jspx_th_RR_select_5.setParent(null);
_jspx_th_RR_select_5.setName("DataFormat");
_jspx_th_RR_select_5.setSize("1");
_jspx_th_RR_select_5.setPassthrough("onchange='datachange=true';");
_jspx_th_RR_select_5.setSelected(reptname.Field("fldFormat"));
int _jspx_eval_RR_select_5 = _jspx_th_RR_select_5.doStartTag();
if (_jspx_eval_RR_select_5 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_select_5 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_select_5.setBodyContent((BodyContent) out);
_jspx_th_RR_select_5.doInitBody();
}
do {
out.write("\r\n\t\t\t\t<OPTION selected> \r\n<option>\"12345678901234567\"</option>\r\n<option>&nbsp</option>\r\n<option>&nbsp</option>\r\n<option>&nbsp</option>\r\n<option>&nbsp</option>\r\n<option>&nbsp</option>\r\n\t\t\t\r\n\t\t");
int evalDoAfterBody = _jspx_th_RR_select_5.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_select_5 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_select_5.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_select_5.release();
  return;
}
_jspx_th_RR_select_5.release();
out.write('\r');
out.write('\n');
out.write('\t');

}

out.write(" \r\n    </td>\r\n</tr>\r\n\r\n");
// A hidden tot of 0 is posted for every column.
if (_jspx_meth_RR_input_3(_jspx_page_context))
return;
out.write('\t');
out.write('\r');
out.write('\n');
// Only DATA crosstab columns (xtabtype "3", any case) offer the intersection function and the
// totals checkbox. ROW and COLUMN columns post a hidden func and the report's current totals flag
// instead.
if ("3".equalsIgnoreCase(xtabtype)){

out.write("\r\n\t<tr> \r\n\t   <td width=\"33%\" align=\"right\" valign=center> \r\n\t   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Function &nbsp;:&nbsp;</font></strong>\r\n\t   <br><font size=\"1\">[Choose function for each row and column intersection]<br>&nbsp;</font>\r\n\t    </td>\r\n\t\t<TD width=\"66%\"  valign=\"top\">\r\n\t\t");
avSelect _jspx_th_RR_select_6 = new avSelect();
_jspx_th_RR_select_6.setPageContext(_jspx_page_context);
_jspx_th_RR_select_6.setParent(null);
_jspx_th_RR_select_6.setSize("1");
_jspx_th_RR_select_6.setName("func");
_jspx_th_RR_select_6.setQuery("XFUNC");
_jspx_th_RR_select_6.setDisplay("description");
_jspx_th_RR_select_6.setValue("val");
_jspx_th_RR_select_6.setPassthrough("onchange='datachange=true';");
_jspx_th_RR_select_6.setSelected(getfldnm.Field("func"));
int _jspx_eval_RR_select_6 = _jspx_th_RR_select_6.doStartTag();
if (_jspx_eval_RR_select_6 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_select_6 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_select_6.setBodyContent((BodyContent) out);
_jspx_th_RR_select_6.doInitBody();
}
do {
out.write("\r\n\t               ");
int evalDoAfterBody = _jspx_th_RR_select_6.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_select_6 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_select_6.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_select_6.release();
  return;
}
_jspx_th_RR_select_6.release();
out.write("\r\n\t\t</TD>\t\t\r\n\t\t</TR>\r\n\t\t<tr>\r\n\t\t");

out.write("\r\n\t\t");

String	Totals = "";

out.write("\r\n\t\t");
// A null report-level totals flag counts as off ("0"); only "1" checks the box.
if  (reportname.Field("totals") == null) {
 	Totals = "0";
} else {
	Totals = reportname.Field("totals");
} 
out.write("\r\n\r\n\t   <td width=\"33%\" align=\"right\" valign=center> \r\n\t   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Display Totals Column &nbsp;:&nbsp;</font></strong>\r\n\t   <br><font size=\"1\">[Check box to summarize each row ]<br>&nbsp;</font>\r\n\t    </td>\r\n\t\t<td>\r\n\t\t        ");
if (Totals.equals("1")) {
out.write("\t\r\n\t\t\t");
if (_jspx_meth_RR_input_4(_jspx_page_context))
return;
out.write("&nbsp;&nbsp;&nbsp;&nbsp;\r\n\t\t       ");
}else{
out.write("\r\n\t\t\t");
if (_jspx_meth_RR_input_5(_jspx_page_context))
return;
out.write("</font>\r\n\t\t        ");
}
out.write("\r\n\t\t</td>\r\n\t\t\r\n\t\t</tr>\r\n\t\t\r\n");
}else{

out.write('\r');
out.write('\n');
out.write('\t');
if (_jspx_meth_RR_input_6(_jspx_page_context))
return;
out.write('\r');
out.write('\n');
out.write('\t');
avInput _jspx_th_RR_input_7 = new avInput();
_jspx_th_RR_input_7.setPageContext(_jspx_page_context);
_jspx_th_RR_input_7.setParent(null);
_jspx_th_RR_input_7.setType("hidden");
_jspx_th_RR_input_7.setName("xtabtot");
// Posts the report's stored totals flag back unchanged, so saving a ROW or COLUMN field sends the
// report's existing value.
_jspx_th_RR_input_7.setValue(reportname.Field("totals"));
int _jspx_eval_RR_input_7 = _jspx_th_RR_input_7.doStartTag();
if (_jspx_th_RR_input_7.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_input_7.release();
  return;
}
_jspx_th_RR_input_7.release();
out.write('\r');
out.write('\n');

}

out.write("\r\n</table>\r\n</center>\r\n");
out.write('\r');
out.write('\n');

// The data-values section appears only when the report style is "7".
if  (reportname.Field("rptstyle").equals("7")) {


// Resolves the data-value mode. An xdatavaltype parameter wins; otherwise the stored
// crosstabvalues is used when non-empty; otherwise the mode is "0". With no parameter and a stored
// "2", list mode is shown.
String xdataval = "0";

if (xdatavaltype == null) {
	if (!getfldnm.Field("crosstabvalues").equals("")) {
		xdataval = getfldnm.Field("crosstabvalues");
	}
} else {
		xdataval = xdatavaltype;

}

out.write("\r\n<center>\r\n<table width=\"400\" border=\"0\" cellspacing=\"\" cellpadding=\"\" align=\"center\">\r\n\t<tr> \r\n\t   <td width=\"33%\" align=\"right\" valign=\"top\">   \r\n\t   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Data Values&nbsp;&#58&nbsp;</font></strong>\r\n\t   <BR><font size=\"1\">[Select Values of Data]\r\n\t   <br> <font size = \"1\"> &nbsp;</font>\r\n\t    </td>\r\n\t    <td width=\"66%\"  valign=\"top\"> \r\n\t\t");
avSelect _jspx_th_RR_select_7 = new avSelect();
_jspx_th_RR_select_7.setPageContext(_jspx_page_context);
_jspx_th_RR_select_7.setParent(null);
_jspx_th_RR_select_7.setSize("1");
_jspx_th_RR_select_7.setName("crosstabvalues");
_jspx_th_RR_select_7.setQuery("GetCrossTabValues");
_jspx_th_RR_select_7.setDisplay("description");
_jspx_th_RR_select_7.setValue("val");
// Changing the mode posts through dbSrcChange with xdatavaltype, so the page is rebuilt for the
// chosen mode.
_jspx_th_RR_select_7.setPassthrough("onchange='dbSrcChange(this, this.options[this.selectedIndex].value);datachange=true'");
_jspx_th_RR_select_7.setSelected(xdataval);
int _jspx_eval_RR_select_7 = _jspx_th_RR_select_7.doStartTag();
if (_jspx_eval_RR_select_7 != Tag.SKIP_BODY) {
if (_jspx_eval_RR_select_7 != Tag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
_jspx_th_RR_select_7.setBodyContent((BodyContent) out);
_jspx_th_RR_select_7.doInitBody();
}
do {
out.write("\r\n\t    ");
int evalDoAfterBody = _jspx_th_RR_select_7.doAfterBody();
if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_RR_select_7 != Tag.EVAL_BODY_INCLUDE)
out = _jspx_page_context.popBody();
}
if (_jspx_th_RR_select_7.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_select_7.release();
  return;
}
_jspx_th_RR_select_7.release();
out.write("\r\n\t    </td>\r\n\t\r\n\t</tr>\r\n</table>\r\n</center>\r\n\t");


// Mode "0" posts all five range and list fields as placeholders: single spaces, with rangestep 0.
if  (xdataval.equals("0")) {


out.write("\r\n\t\t<INPUT type=\"hidden\" name=\"rangestart\" value=' '>\r\n\t\t<INPUT type=\"hidden\" name=\"rangeend\" value=' '>\r\n\t\t<INPUT type=\"hidden\" name=\"rangestep\" value='0'>\r\n\t\t<INPUT type=\"hidden\" name=\"listvalues\" value=' '>\r\n\t\t<INPUT type=\"hidden\" name=\"listtitle\" value=' '>\r\n\t");

}


out.write("\r\n\r\n\t");

 // Modes "1" (range) and "2" (list) share one table row, and each cell picks its label and input
 // by mode. Each mode adds hidden placeholders for the other mode's fields, so all five names are
 // posted in modes 0, 1 and 2; any other mode value renders none of them.
 if  ((xdataval.equals("1")) || (xdataval.equals("2"))) {


out.write("\r\n\t \t<center>\r\n\t \t");

out.write("\r\n\t \t<table width=\"60%\" border=\"0\" cellspacing=\"3\" cellpadding=\"3\">\r\n\t \t\r\n\t \t<tr>\r\n\t \t    ");

if  (xdataval.equals("1")) {
 
	
out.write("\r\n\t \t\t    <td width=\"20%\" align=\"right\" valign=\"top\"> \r\n\t \t\t    <strong><font face=\"Verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\t \t    \t    Range Start&#58\r\n\t \t    ");
 } else if (xdataval.equals("2")) {
	
out.write("\r\n\t \t            <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n\t \t            <strong><font face=\"Verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\t \t    \t    List of Values&#58\r\n\t \t    ");
}
out.write("\r\n\t \t    </font></strong>\r\n\t \t\t<br><font size=\"1\">\r\n\t \t    ");

if  (xdataval.equals("1")) {
 	
out.write("\r\n\t \t\t[Enter the Range Start Value]\r\n\t \t    ");
} else if  (xdataval.equals("2")) {
	
out.write("\r\n\t \t    \t[Enter the List of Values separated by comma]\r\n\t \t    ");
}
out.write("\r\n\t \t\t</font>\r\n\t \t    </td>\r\n\t \t\r\n\t \t    ");

if  (xdataval.equals("1")) {
 	
out.write("\r\n\t \t    \t    <td width=\"20%\"  valign=\"top\"> \r\n\t \t\t    ");
avInput _jspx_th_RR_input_8 = new avInput();
_jspx_th_RR_input_8.setPageContext(_jspx_page_context);
_jspx_th_RR_input_8.setParent(null);
_jspx_th_RR_input_8.setType("text");
_jspx_th_RR_input_8.setName("rangestart");
_jspx_th_RR_input_8.setSize("10");
_jspx_th_RR_input_8.setMaxlength("50");
_jspx_th_RR_input_8.setPassthrough("onchange='datachange=true';");
_jspx_th_RR_input_8.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
// Range inputs start from the saved rangestart, rangeend and rangestep values.
_jspx_th_RR_input_8.setValue(getfldnm.Field("rangestart"));
int _jspx_eval_RR_input_8 = _jspx_th_RR_input_8.doStartTag();
if (_jspx_th_RR_input_8.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_input_8.release();
  return;
}
_jspx_th_RR_input_8.release();
out.write("\r\n\t \t\t    <INPUT type=\"hidden\" name=\"listvalues\" value=' '>\r\n\t\t\t    <INPUT type=\"hidden\" name=\"listtitle\" value=' '>\r\n   \r\n\t \t    ");
 } else if (xdataval.equals("2")) {
	
out.write("\r\n\t \t    \t    <td width=\"25%\"  valign=\"top\"> \r\n\t \t\t    ");
avInput _jspx_th_RR_input_9 = new avInput();
_jspx_th_RR_input_9.setPageContext(_jspx_page_context);
_jspx_th_RR_input_9.setParent(null);
_jspx_th_RR_input_9.setType("text");
_jspx_th_RR_input_9.setName("listvalues");
_jspx_th_RR_input_9.setSize("20");
_jspx_th_RR_input_9.setMaxlength("50");
_jspx_th_RR_input_9.setPassthrough("onchange='datachange=true';");
_jspx_th_RR_input_9.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
// List mode edits the comma-separated values and the title used for values not in the list, both
// taken from the saved row.
_jspx_th_RR_input_9.setValue(getfldnm.Field("listvalues"));
int _jspx_eval_RR_input_9 = _jspx_th_RR_input_9.doStartTag();
if (_jspx_th_RR_input_9.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_input_9.release();
  return;
}
_jspx_th_RR_input_9.release();
out.write("\r\n\t \t\t    <INPUT type=\"hidden\" name=\"rangestart\" value=' '>\r\n\t\t\t    <INPUT type=\"hidden\" name=\"rangeend\" value=' '>\r\n\t\t\t    <INPUT type=\"hidden\" name=\"rangestep\" value='0'>\r\n   \r\n\t \t    ");
}
out.write("\r\n\t \t    </td>\r\n\t \t\r\n\t \t    ");

if  (xdataval.equals("1")) {
 	
out.write("\r\n\t \t        <td width=\"20%\" align=\"right\" valign=\"top\"> \r\n\t \t        <strong><font face=\"Verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\t \t    \tRange End&#58\r\n\t \t    ");
 } else if (xdataval.equals("2")) {
	
out.write("\r\n\t \t        <td width=\"40%\" align=\"right\" valign=\"top\"> \r\n\t \t        <strong><font face=\"Verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\t \t    \tTitle for Values not in the list&#58\r\n\t \t    ");
}
out.write("\r\n\t \t    </font></strong>\r\n\t \t\t<br><font size=\"1\">\r\n\t \t    ");

if  (xdataval.equals("1")) {
 	
out.write("\r\n\t \t\t[Enter the Range End Value]\r\n\t \t    ");
} else if  (xdataval.equals("2")) {
	
out.write("\r\n\t \t    \t[Enter the title to be given for values not entered in the list]\r\n\t \t    ");
}
out.write("\r\n\t \t\t</font>\r\n\t \t    </td>\r\n\t \t\r\n\t \t    ");

if  (xdataval.equals("1")) {
 	
out.write("\r\n\t \t    <td width=\"20%\"  valign=\"top\"> \r\n\t \t    ");
avInput _jspx_th_RR_input_10 = new avInput();
_jspx_th_RR_input_10.setPageContext(_jspx_page_context);
_jspx_th_RR_input_10.setParent(null);
_jspx_th_RR_input_10.setType("text");
_jspx_th_RR_input_10.setName("rangeend");
_jspx_th_RR_input_10.setSize("10");
_jspx_th_RR_input_10.setMaxlength("50");
_jspx_th_RR_input_10.setPassthrough("onchange='datachange=true';");
_jspx_th_RR_input_10.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
_jspx_th_RR_input_10.setValue(getfldnm.Field("rangeend"));
int _jspx_eval_RR_input_10 = _jspx_th_RR_input_10.doStartTag();
if (_jspx_th_RR_input_10.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_input_10.release();
  return;
}
_jspx_th_RR_input_10.release();
out.write("\r\n\t \t    ");
 } else if (xdataval.equals("2")) {
	
out.write("\r\n\t \t    <td width=\"33%\"  valign=\"top\"> \r\n\t \t\t    ");
avInput _jspx_th_RR_input_11 = new avInput();
_jspx_th_RR_input_11.setPageContext(_jspx_page_context);
_jspx_th_RR_input_11.setParent(null);
_jspx_th_RR_input_11.setType("text");
_jspx_th_RR_input_11.setName("listtitle");
_jspx_th_RR_input_11.setSize("15");
_jspx_th_RR_input_11.setMaxlength("50");
_jspx_th_RR_input_11.setPassthrough("onchange='datachange=true';");
_jspx_th_RR_input_11.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
_jspx_th_RR_input_11.setValue(getfldnm.Field("listtitle"));
int _jspx_eval_RR_input_11 = _jspx_th_RR_input_11.doStartTag();
if (_jspx_th_RR_input_11.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_input_11.release();
  return;
}
_jspx_th_RR_input_11.release();
out.write("\r\n\t \t    ");
}
out.write("\r\n\t \t    </td>\r\n\t \t    \r\n\t \t    ");

if  (xdataval.equals("1")) {
 	
out.write("\t    \r\n\t \t\t    <td width=\"33%\"  valign=\"top\"> \r\n\t \t\t    <strong><font face=\"Verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Range Step&#58</font></strong>\r\n\t \t\t\t<br><font size=\"1\">[Enter the Range Step Value]</font>\r\n\t \t\t    </td>\r\n\t \t\t\r\n\t \t\t    <td width=\"33%\"  valign=\"top\"> \r\n\t \t\t    ");
avInput _jspx_th_RR_input_12 = new avInput();
_jspx_th_RR_input_12.setPageContext(_jspx_page_context);
_jspx_th_RR_input_12.setParent(null);
_jspx_th_RR_input_12.setType("text");
_jspx_th_RR_input_12.setName("rangestep");
_jspx_th_RR_input_12.setSize("8");
_jspx_th_RR_input_12.setMaxlength("50");
_jspx_th_RR_input_12.setPassthrough("onchange='datachange=true';");
_jspx_th_RR_input_12.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
_jspx_th_RR_input_12.setValue(getfldnm.Field("rangestep"));
int _jspx_eval_RR_input_12 = _jspx_th_RR_input_12.doStartTag();
if (_jspx_th_RR_input_12.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_RR_input_12.release();
  return;
}
_jspx_th_RR_input_12.release();
out.write("\r\n\t \t\t    </td>\r\n\t \t   ");
}
out.write("\r\n\t \t</tr>\r\n\t \t</table>\r\n\t");
}
out.write('\r');
out.write('\n');
}
out.write("\r\n\r\n<p>\r\n");
// Posts the computed table list with the form, giving the action page the same ids used for the
// field query and formula expansion.
out.write("\r\n\r\n<input type=\"Hidden\" name=\"tablelist\" value='");
out.print(auxidList);
out.write("' />\r\n\r\n\r\n<table align=\"center\">\r\n<tr align=\"center\">\r\n<td>\r\n");

// A new column (rptfldid 0) shows the Save image and a saved one shows Modify; both run
// submitform.
if  (rptfldid.equals("0")) {

out.write("\r\n\t<a Href=\"javascript:submitform()\">\r\n<img src=\"images/savebutton.gif\" border=\"0\"></a>\r\n");

} else {	

out.write("\r\n<a Href=\"javascript:submitform()\">\r\n<img src=\"images/modifybutton.gif\"  border=\"0\"></a>\r\n");
}
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
// Closes query holders only after every tag and scriptlet that reads them has run; these calls
// must stay below the last select and loop that use them.
GetDateFormats.close();
out.write('\r');
out.write('\n');
GetIntegerFormats.close();
out.write('\r');
out.write('\n');
GetCharFormats.close();
out.write('\r');
out.write('\n');
GetBoolFormats.close();
out.write('\r');
out.write('\n');
GetMoneyFormats.close();
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
reptname.close();
out.write('\r');
out.write('\n');
reportname.close();
out.write('\r');
out.write('\n');
getfldnm.close();
out.write('\r');
out.write('\n');
XFUNC.close();
out.write('\r');
out.write('\n');
getdesttbls.close();
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
rptlist.close();
out.write('\r');
out.write('\n');
fieldname1.close();
out.write('\r');
out.write('\n');
sort.close();
out.write('\r');
out.write('\n');
filter.close();
out.write('\r');
out.write('\n');
drillname.close();
out.write('\r');
out.write('\n');
graphinfpull.close();
out.write("\r\n<!--\r\n<script>\r\nvar saveInx;\r\nsaveInx = document.forms[0].DataFormat.selectedIndex;\r\nsetDefaultDescription(document.forms[0].report,document.forms[0].report.options[report.selectedIndex].value);\r\ndocument.forms[0].DataFormat.selectedIndex = saveInx;\r\n</script>\r\n-->\r\n</form> \r\n</td>\r\n\r\n");

// frmNo tracks the index of the next form in document.forms, counting the edit form as forms[0].
// With a saved column the delete form is forms[1] and the cancel form forms[2]; for a new column
// no delete form is written, so cancel becomes forms[1].
int frmNo = 1;
if  (! rptfldid.equals("0")) {

out.write("\r\n\r\n<td>\r\n");
 // Deletion posts both ids to reportxtabfieldinfodelete.jsp, and only after the browser
 // confirmation returns true.
 String delurl               = "reportxtabfieldinfodelete.jsp?rptid=" + rptid + "&rptfldid=" + rptfldid ;
out.write("\r\n<form action='");
out.print(delurl);
out.write("' method=\"POST\"> \r\n<a Href=\"Javascript:document.forms[");
out.print(frmNo);
out.write("].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Column?');\">\r\n<img src=\"images/deletebutton.gif\"  border=\"0\"></a>\r\n");
if (_jspx_meth_RR_input_13(_jspx_page_context))
return;
out.write("\r\n</form>\r\n</td>\r\n ");

frmNo = frmNo + 1;
}

out.write("\r\n\r\n<td>\r\n");
 // Cancel posts back to the report's field list without submitting the edit form.
 String doneurl               = "reportfieldlist.jsp?rptid=" + rptid ;
out.write("\r\n<form action='");
out.print(doneurl);
out.write("' method=\"POST\"> \r\n<a Href=\"Javascript:document.forms[");
out.print(frmNo);
out.write("].submit()\">\r\n<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\"></a>\r\n");
if (_jspx_meth_RR_input_14(_jspx_page_context))
return;
out.write("\r\n</form>\r\n</td>\r\n</tr>\r\n</table>\r\n\r\n\r\n");
// The end tag runs last, after all form markup; a true result stops the page like the other tag
// helpers.
if (_jspx_meth_RR_endapp_0(_jspx_page_context))
return;
out.write('\r');
out.write('\n');
	} catch (Throwable t) {
		// SkipPageException is the normal way for a tag to end the page, so it is absorbed;
		// anything else clears unflushed output and goes to the page context's exception handling.
		if (!(t instanceof SkipPageException)){
			out = _jspx_out;
			// Output already flushed, by the earlier flush calls or the include, cannot be
			// cleared; only what was written after the last flush is discarded.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
		}
	} finally {
		// Returns the page context to the factory whether the page finished, skipped or failed.
		if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
	}
}

/**
 * Writes the coldisplay checkbox in its checked state, with the word checked carried in the
 * passthrough text after the onchange handler; returns true when the tag asks to skip the page.
 */
private boolean _jspx_meth_RR_input_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  JspWriter out = _jspx_page_context.getOut();
  avInput _jspx_th_RR_input_0 = new avInput();
  _jspx_th_RR_input_0.setPageContext(_jspx_page_context);
  _jspx_th_RR_input_0.setParent(null);
  _jspx_th_RR_input_0.setType("Checkbox");
  _jspx_th_RR_input_0.setName("coldisplay");
  _jspx_th_RR_input_0.setPassthrough("onchange='datachange=true'; checked");
  _jspx_th_RR_input_0.setValue("1");
  int _jspx_eval_RR_input_0 = _jspx_th_RR_input_0.doStartTag();
  if (_jspx_th_RR_input_0.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_input_0.release();
    return true;
  }
  _jspx_th_RR_input_0.release();
  return false;
}

/**
 * Same coldisplay checkbox without checked, used for saved columns whose display flag is not "1".
 */
private boolean _jspx_meth_RR_input_1(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  JspWriter out = _jspx_page_context.getOut();
  avInput _jspx_th_RR_input_1 = new avInput();
  _jspx_th_RR_input_1.setPageContext(_jspx_page_context);
  _jspx_th_RR_input_1.setParent(null);
  _jspx_th_RR_input_1.setType("Checkbox");
  _jspx_th_RR_input_1.setName("coldisplay");
  _jspx_th_RR_input_1.setPassthrough("onchange='datachange=true';");
  _jspx_th_RR_input_1.setValue("1");
  int _jspx_eval_RR_input_1 = _jspx_th_RR_input_1.doStartTag();
  if (_jspx_th_RR_input_1.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_input_1.release();
    return true;
  }
  _jspx_th_RR_input_1.release();
  return false;
}

/**
 * Hidden tot field fixed at "0".
 */
private boolean _jspx_meth_RR_input_3(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  JspWriter out = _jspx_page_context.getOut();
  avInput _jspx_th_RR_input_3 = new avInput();
  _jspx_th_RR_input_3.setPageContext(_jspx_page_context);
  _jspx_th_RR_input_3.setParent(null);
  _jspx_th_RR_input_3.setType("hidden");
  _jspx_th_RR_input_3.setName("tot");
  _jspx_th_RR_input_3.setValue("0");
  int _jspx_eval_RR_input_3 = _jspx_th_RR_input_3.doStartTag();
  if (_jspx_th_RR_input_3.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_input_3.release();
    return true;
  }
  _jspx_th_RR_input_3.release();
  return false;
}

/**
 * Checked totals checkbox for DATA columns whose report flag is "1"; its value "1" adds to the
 * hidden xtabtot at the top of the form.
 */
private boolean _jspx_meth_RR_input_4(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  JspWriter out = _jspx_page_context.getOut();
  avInput _jspx_th_RR_input_4 = new avInput();
  _jspx_th_RR_input_4.setPageContext(_jspx_page_context);
  _jspx_th_RR_input_4.setParent(null);
  _jspx_th_RR_input_4.setType("Checkbox");
  _jspx_th_RR_input_4.setName("xtabtot");
  _jspx_th_RR_input_4.setPassthrough(" onchange='datachange=true'; checked");
  _jspx_th_RR_input_4.setValue("1");
  int _jspx_eval_RR_input_4 = _jspx_th_RR_input_4.doStartTag();
  if (_jspx_th_RR_input_4.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_input_4.release();
    return true;
  }
  _jspx_th_RR_input_4.release();
  return false;
}

/**
 * Unchecked totals checkbox; a browser posts nothing for an unchecked box, so only the hidden
 * xtabtot of 1 from the top of the form is sent.
 */
private boolean _jspx_meth_RR_input_5(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  JspWriter out = _jspx_page_context.getOut();
  avInput _jspx_th_RR_input_5 = new avInput();
  _jspx_th_RR_input_5.setPageContext(_jspx_page_context);
  _jspx_th_RR_input_5.setParent(null);
  _jspx_th_RR_input_5.setType("Checkbox");
  _jspx_th_RR_input_5.setName("xtabtot");
  _jspx_th_RR_input_5.setPassthrough("onchange='datachange=true';");
  _jspx_th_RR_input_5.setValue("1");
  int _jspx_eval_RR_input_5 = _jspx_th_RR_input_5.doStartTag();
  if (_jspx_th_RR_input_5.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_input_5.release();
    return true;
  }
  _jspx_th_RR_input_5.release();
  return false;
}

/**
 * Hidden func field with no value given, written for ROW and COLUMN columns in place of the
 * function select.
 */
private boolean _jspx_meth_RR_input_6(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  JspWriter out = _jspx_page_context.getOut();
  avInput _jspx_th_RR_input_6 = new avInput();
  _jspx_th_RR_input_6.setPageContext(_jspx_page_context);
  _jspx_th_RR_input_6.setParent(null);
  _jspx_th_RR_input_6.setType("hidden");
  _jspx_th_RR_input_6.setName("func");
  int _jspx_eval_RR_input_6 = _jspx_th_RR_input_6.doStartTag();
  if (_jspx_th_RR_input_6.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_input_6.release();
    return true;
  }
  _jspx_th_RR_input_6.release();
  return false;
}

/**
 * Hidden field valued "delete" inside the delete form.
 */
private boolean _jspx_meth_RR_input_13(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  JspWriter out = _jspx_page_context.getOut();
  avInput _jspx_th_RR_input_13 = new avInput();
  _jspx_th_RR_input_13.setPageContext(_jspx_page_context);
  _jspx_th_RR_input_13.setParent(null);
  _jspx_th_RR_input_13.setType("hidden");
  _jspx_th_RR_input_13.setValue("delete");
  int _jspx_eval_RR_input_13 = _jspx_th_RR_input_13.doStartTag();
  if (_jspx_th_RR_input_13.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_input_13.release();
    return true;
  }
  _jspx_th_RR_input_13.release();
  return false;
}

/**
 * Hidden field valued "done" inside the cancel form.
 */
private boolean _jspx_meth_RR_input_14(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  JspWriter out = _jspx_page_context.getOut();
  avInput _jspx_th_RR_input_14 = new avInput();
  _jspx_th_RR_input_14.setPageContext(_jspx_page_context);
  _jspx_th_RR_input_14.setParent(null);
  _jspx_th_RR_input_14.setType("hidden");
  _jspx_th_RR_input_14.setValue("done");
  int _jspx_eval_RR_input_14 = _jspx_th_RR_input_14.doStartTag();
  if (_jspx_th_RR_input_14.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_input_14.release();
    return true;
  }
  _jspx_th_RR_input_14.release();
  return false;
}

/**
 * Counterpart to the start tag run at the beginning of the request; like the input helpers, it
 * returns true on SKIP_PAGE so the caller stops.
 */
private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
        throws Throwable {
  PageContext pageContext = _jspx_page_context;
  JspWriter out = _jspx_page_context.getOut();
  avEndApp _jspx_th_RR_endapp_0 = new avEndApp();
  _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
  _jspx_th_RR_endapp_0.setParent(null);
  int _jspx_eval_RR_endapp_0 = _jspx_th_RR_endapp_0.doStartTag();
  if (_jspx_th_RR_endapp_0.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_endapp_0.release();
    return true;
  }
  _jspx_th_RR_endapp_0.release();
  return false;
}
}
