/*
 * Renders the cross-tab field editor for one report, taking the report id from the request and the
 * data source from the session. Each avSQL tag receives its SQL as body text, and its tagResults
 * is then fetched from the page context by the name passed to setName. After the row, column and
 * data-field queries and several lookups, the page writes three tables of fields. Each row links
 * to reportfieldinfo.jsp and, except at the ends of the sequence, to reportcolumnshift.jsp. Any
 * tag answering SKIP_PAGE from doEndTag ends the request, and fewer than three candidate fields
 * brings an error message and avAbort.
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

import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * HttpJspBase's service entry point hands each request to _jspService, and JspSourceDependent is
 * met by getDependants, which tells the JSP container which included file this page depends on.
 */
public final class reportxtabfieldlist_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Holds the paths of files included into this page; it is filled once by the static block below
   * and shared by every instance through getDependants.
   */
  private static List _jspx_dependants;

  static {
    // Capacity 1 matches the single include path added on the next line.
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/query/query_pull.inc");
  }

  /**
   * Returns the static list object itself rather than a copy, so every call sees the same single
   * entry.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles one request from start to finish: it sets up the page context, runs each tag in
   * document order and writes the HTML. It returns early whenever a tag's doEndTag asks to skip
   * the rest of the page. Every exception lands in the catch block at the end, and the finally
   * block gives the page context back to the factory on every path, including those early returns.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // These start as null so the catch and finally blocks can tell how far setup got; if a failure
    // happens before the factory is assigned, no release is attempted.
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
      // Arguments: no error page URL, a session is required, an 8192-byte output buffer and
      // auto-flush on. Once more than 8192 bytes are pending they are sent to the client instead
      // of raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
 
  // avStartApp runs before anything of substance and is given the page title and the session's
  // data source. Its doStartTag result is ignored, so no body is evaluated. A SKIP_PAGE from
  // doEndTag ends the request right after release.
  avStartApp _jspx_th_talnero_avStartApp_0 = new avStartApp();
  _jspx_th_talnero_avStartApp_0.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avStartApp_0.setParent(null);
 _jspx_th_talnero_avStartApp_0.setTitle("List of Cross Tab Report Fields");
 _jspx_th_talnero_avStartApp_0.setSource((String)session.getAttribute("datasrc"));
  _jspx_th_talnero_avStartApp_0.doStartTag();
  if (_jspx_th_talnero_avStartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avStartApp_0.release();
    return;
  }
  _jspx_th_talnero_avStartApp_0.release();
      out.write('\r');
      out.write('\n');
 
  // Read again here as the dbsource of every query below; it is null when the session holds no
  // datasrc attribute, and that null is passed on to each avSQL unchanged.
  String datasrc = (String)session.getAttribute("datasrc");
  // Only a value made of an optional minus sign followed by digits is kept: "42" and "-7" pass,
  // while "42a" or an empty string both become "-1". A missing parameter is not tested and stays
  // null.
  String rptid = request.getParameter("rptid");
  // rptid is spliced into the SQL text; only a plain numeric id is accepted
  if (rptid != null && !rptid.matches("-?\\d+"))
    rptid = "-1";
  
  // Running counters for the display-sequence cells of the row table (seqcnt) and the column table
  // (colseqcnt). Each is incremented only for fields whose coldisplay is "1", and the string forms
  // in dispseq and coldispseq are what the cells print.
  int seqcnt = 0;
  int colseqcnt = 0;
  String dispseq = "";
  String coldispseq = "";

// validate_it goes to lnk at once when datachange is false. Otherwise it asks for confirmation and
// navigates only when the user presses Cancel, leaving the page in place on OK. popUpWindow closes
// any window it opened earlier before opening a new one 250 pixels smaller than the available
// screen in each direction.
out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\nvar windowhandle1;\r\nfunction popUpWindow(url)\r\n{\r\n\r\nif (windowhandle1 != null)\r\n   windowhandle1.close();\r\nurl = url + '&t=' + ");
// The server's current time in milliseconds is written into the script as a literal. Every popup
// opened from one rendered page therefore gets the same &t= value, while pages rendered at
// different moments get different ones.
out.print(System.currentTimeMillis());
out.write(";      \r\nwindowhandle1 =window.open (url, 'newWin', 'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\nwindowhandle1.opener = this.window;\r\n}\r\n\r\n</script>\r\n\r\n");
// Flushing here sends the script block to the client; afterwards the catch block's clearBuffer can
// discard only output written after the latest flush.
out.flush();
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
  // Every avSQL block follows the same pattern: configure the tag, run doStartTag, write the SQL
  // as the tag's body, run doEndTag, release, then fetch the result by name. This one lists the
  // report's auxiliary table ids, ordered by seq, under the name getauxtbls.
  avSQL _jspx_th_talnero_avSQL_3 = new avSQL();
  _jspx_th_talnero_avSQL_3.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_3.setParent(null);
 _jspx_th_talnero_avSQL_3.setName("getauxtbls");
 _jspx_th_talnero_avSQL_3.setDbsource(datasrc);
  // SKIP_BODY means the SQL text below is never written. EVAL_BODY_INCLUDE writes it straight to
  // the current writer. Any other value, such as EVAL_BODY_BUFFERED, takes the branch that
  // captures it in a BodyContent.
  int _jspx_eval_talnero_avSQL_3 = _jspx_th_talnero_avSQL_3.doStartTag();
  if (_jspx_eval_talnero_avSQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      // pushBody swaps out for a fresh BodyContent and records it in the page context, so the SQL
      // written below goes to the tag instead of the browser; the tag is handed that buffer before
      // doInitBody runs.
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_3.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_3.doInitBody();
    }
    // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN; a tag that
    // returns anything else after the first pass gets exactly one copy of the SQL.
    do {
out.write("\r\n\tSELECT tblid \r\n\tFROM auxtbl\r\n\twhere rptid = ");
// After the check above, rptid is digits, "-1" or null, and out.print writes a null as the text
// null.
out.print(rptid);
out.write("\r\n\torder by seq\r\n");
    } while (_jspx_th_talnero_avSQL_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    // popBody must run on every path that pushed. Without it, out would keep pointing at the tag's
    // buffer and all later page output would go into that buffer.
    if (_jspx_eval_talnero_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  // A SKIP_PAGE from doEndTag abandons the page; the tag is released on this path too, and the
  // finally block still releases the page context.
  if (_jspx_th_talnero_avSQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_3.release();
    return;
  }
  _jspx_th_talnero_avSQL_3.release();
  tagResults getauxtbls = null;
  // findAttribute searches the page, request, session and application scopes in that order and
  // returns null when the name is found in none of them. That null would then reach the
  // RecordCount check below.
  getauxtbls = (tagResults)_jspx_page_context.findAttribute("getauxtbls");
      out.write("\r\n\r\n\r\n");
  // Fetches the report's own table id from rpttbl as rpttblid; these rows are appended after the
  // auxiliary ids when the table list is built.
  avSQL _jspx_th_talnero_avSQL_4 = new avSQL();
  _jspx_th_talnero_avSQL_4.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_4.setParent(null);
 _jspx_th_talnero_avSQL_4.setName("getrpttblinfo");
 _jspx_th_talnero_avSQL_4.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_4 = _jspx_th_talnero_avSQL_4.doStartTag();
  if (_jspx_eval_talnero_avSQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_4.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_4.doInitBody();
    }
    do {
out.write("\r\n\tSELECT r.tblid as rpttblid\r\n\tFROM rpttbl r\r\n\twhere r.rptid = ");
out.print(rptid);
out.write('\r');
out.write('\n');
    } while (_jspx_th_talnero_avSQL_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_4.release();
    return;
  }
  _jspx_th_talnero_avSQL_4.release();
  tagResults getrpttblinfo = null;
  getrpttblinfo = (tagResults)_jspx_page_context.findAttribute("getrpttblinfo");
  out.write('\r');
  out.write('\n');
  // avDefine is given the name auxidList and the type List. The object is then read back from the
  // page context, and it is the list that receives the report's table ids when there are no
  // auxiliary tables.
  avDefine _jspx_th_talnero_avDefine_0 = new avDefine();
  _jspx_th_talnero_avDefine_0.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avDefine_0.setParent(null);
 _jspx_th_talnero_avDefine_0.setName("auxidList");
 _jspx_th_talnero_avDefine_0.setType("List");
  _jspx_th_talnero_avDefine_0.doStartTag();
  if (_jspx_th_talnero_avDefine_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avDefine_0.release();
    return;
  }
  _jspx_th_talnero_avDefine_0.release();
  net.talnero.RRSupport.List auxidList = null;
  auxidList = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("auxidList");
  out.write("\r\n\r\n");

	// table ids of the auxiliary tables followed by the report's own tables
	if (getauxtbls.RecordCount > 0)
	{
		// With auxiliary tables present, the object read from the page context is set aside and
		// getList builds the list from the tblid column of getauxtbls; the report's own ids are
		// then appended to it.
		auxidList = getauxtbls.getList("tblid");
		{
			// Runs once per record counted in getrpttblinfo and calls Field("rpttblid") on each
			// pass; with a RecordCount of 0 nothing is appended.
			for (int cnt = 1 ; cnt <= getrpttblinfo.RecordCount ; cnt++)
				auxidList.addToList(getrpttblinfo.Field("rpttblid"));
		}
	}
	else
	{
		// Without auxiliary tables, the list defined by avDefine receives only the report's own
		// table ids, again once per record counted.
		for (int cnt = 1 ; cnt <= getrpttblinfo.RecordCount ; cnt++)
			auxidList.addToList(getrpttblinfo.Field("rpttblid"));
	}

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
  // Collects every field of every table in auxidList, joined to its database field type; only the
  // row count of this result is used, to decide whether a cross tab can be built at all.
  avSQL _jspx_th_talnero_avSQL_5 = new avSQL();
  _jspx_th_talnero_avSQL_5.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_5.setParent(null);
 _jspx_th_talnero_avSQL_5.setName("getdesttbls");
 _jspx_th_talnero_avSQL_5.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_5 = _jspx_th_talnero_avSQL_5.doStartTag();
  if (_jspx_eval_talnero_avSQL_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_5.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_5.doInitBody();
    }
    do {
out.write("\r\n\tSELECT t.tbldesc as desttblname, f.flddesc as destfldname, \r\n\t\t\tf.fldid as destfldid, f.flddesc as fldname, \r\n\t\t\td.fldtype as fldtype, f.fldid as fldid,\r\n\t\t\tf.dispformat as dispformat\r\n\tFROM tblinfo t, fldinfo f, dbfields d\r\n\twhere t.tblid in (");
// The list's printed form is placed inside the IN parentheses, so the query relies on it rendering
// as comma-separated table ids.
out.print(auxidList);
out.write(")\r\n\t\tand t.tblid = f.tblid\r\n\t\tand d.dbfid = f.dbfid\r\n");
    } while (_jspx_th_talnero_avSQL_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_5.release();
    return;
  }
  _jspx_th_talnero_avSQL_5.release();
  tagResults getdesttbls = null;
  getdesttbls = (tagResults)_jspx_page_context.findAttribute("getdesttbls");
  out.write("\r\n\r\n");
 // Fewer than three fields cannot be split into a row, a column and a data field. A RecordCount of
 // 2 prints the message with "only 2 fields", while 3 or more skips this block.
 if (getdesttbls.RecordCount < 3) { 
out.write("\r\n\t<body background=\"\" width=712 height=389 border=0></body>\r\n\t\r\n\t\t\t\t<CENTER>\r\n\t\t\t\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">CANNOT CREATE CROSS TAB REPORT </FONT></B>\r\n\t\t\t\t<BR> The report has only ");
 out.print(getdesttbls.RecordCount);
out.write(" fields. You need at least 3 fields in the table to create a cross tab report. Please go back\r\n\t\t\t\tand add more sources to your report for additional fields or delete the report and choose\r\n\t\t\t\ta different data source.\r\n\t\t\t\t<br>\r\n\t\t\t\t<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\t\t\t\t\r\n\t\t\t\t");
// doAbort returns true only when avAbort's end tag answers SKIP_PAGE, and only then does this
// method return. Otherwise the page carries on below the message and renders the remaining queries
// and tables.
if (doAbort(_jspx_page_context)) return;
out.write("\r\n\r\n");
  } 
out.write("\r\n\r\n");
  // Row-heading fields of the report, xtabtype '1', ordered by seq and then rptfldid, so equal seq
  // values still come out in a fixed order. The row table further down loops over this result.
  avSQL _jspx_th_talnero_avSQL_6 = new avSQL();
  _jspx_th_talnero_avSQL_6.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_6.setParent(null);
 _jspx_th_talnero_avSQL_6.setName("fieldname");
 _jspx_th_talnero_avSQL_6.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_6 = _jspx_th_talnero_avSQL_6.doStartTag();
  if (_jspx_eval_talnero_avSQL_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_6.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_6.doInitBody();
    }
    do {
out.write("\r\n    SELECT  rptflds.rptfldid as rptfldid,\r\n\t\t\trptflds.seq as seq,\r\n\t        rptflds.fldid as fldid,\r\n\t\t   rptflds.flddesc as  flddesc,\r\n\t\t   rptflds.totals as  totals,\r\n\t\t   rptflds.func as  func,\r\n\t\t   rptflds.coldisplay as  coldisplay,\r\n\t\t   rptflds.xtabtype as xtabtype,\r\n\t\t   rptflds.coltype as coltype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
out.print(rptid);
out.write("\r\n\t  and rptflds.xtabtype='1'\r\n\t  order by rptflds.seq, rptflds.rptfldid\r\n");
    } while (_jspx_th_talnero_avSQL_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_6.release();
    return;
  }
  _jspx_th_talnero_avSQL_6.release();
  tagResults fieldname = null;
  fieldname = (tagResults)_jspx_page_context.findAttribute("fieldname");
  out.write("\r\n\r\n\r\n");
  // Column-heading fields, xtabtype '2', in the same order; the column table loops over this
  // result and reads coltype, coldisplay, seq, fldid and rptfldid from it.
  avSQL _jspx_th_talnero_avSQL_7 = new avSQL();
  _jspx_th_talnero_avSQL_7.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_7.setParent(null);
 _jspx_th_talnero_avSQL_7.setName("colfieldname");
 _jspx_th_talnero_avSQL_7.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_7 = _jspx_th_talnero_avSQL_7.doStartTag();
  if (_jspx_eval_talnero_avSQL_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_7.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_7.doInitBody();
    }
    do {
out.write("\r\n    SELECT  rptflds.rptfldid as rptfldid,\r\n\t    rptflds.seq as seq,\r\n\t        rptflds.fldid as fldid,\r\n\t\t   rptflds.flddesc as  flddesc,\r\n\t\t   rptflds.totals as  totals,\r\n\t\t   rptflds.func as  func,\r\n\t\t   rptflds.coldisplay as coldisplay,\r\n\t\t   rptflds.xtabtype as xtabtype,\r\n\t\t   rptflds.coltype as coltype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
out.print(rptid);
out.write("\r\n\t  and rptflds.xtabtype = '2'\r\n\t  order by rptflds.seq, rptflds.rptfldid\r\n");
    } while (_jspx_th_talnero_avSQL_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_7.release();
    return;
  }
  _jspx_th_talnero_avSQL_7.release();
  tagResults colfieldname = null;
  colfieldname = (tagResults)_jspx_page_context.findAttribute("colfieldname");
  out.write('\r');
  out.write('\n');
  // Data fields, xtabtype '3'; the data table lists these, and its add link is offered only while
  // this result has no rows.
  avSQL _jspx_th_talnero_avSQL_8 = new avSQL();
  _jspx_th_talnero_avSQL_8.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_8.setParent(null);
 _jspx_th_talnero_avSQL_8.setName("datafieldname");
 _jspx_th_talnero_avSQL_8.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_8 = _jspx_th_talnero_avSQL_8.doStartTag();
  if (_jspx_eval_talnero_avSQL_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_8.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_8.doInitBody();
    }
    do {
out.write("\r\n    SELECT  rptflds.rptfldid as rptfldid,\r\n\t\t\trptflds.seq as seq,\r\n\t        rptflds.fldid as fldid,\r\n\t\t   rptflds.flddesc as  flddesc,\r\n\t\t   rptflds.totals as  totals,\r\n\t\t   rptflds.func as  func,\r\n\t\t   rptflds.coldisplay as  coldisplay,\r\n\t\t   rptflds.xtabtype as xtabtype,\r\n\t\t   rptflds.coltype as coltype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
out.print(rptid);
out.write("\r\n\t  and rptflds.xtabtype = '3'\r\n\t  order by rptflds.seq, rptflds.rptfldid\r\n");
    } while (_jspx_th_talnero_avSQL_8.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_8.release();
    return;
  }
  _jspx_th_talnero_avSQL_8.release();
  tagResults datafieldname = null;
  datafieldname = (tagResults)_jspx_page_context.findAttribute("datafieldname");
  out.write("\r\n\r\n");
      out.write(" \r\n ");
  // Smallest and largest seq among the row fields. The row table compares each field's seq with
  // these as text to choose between a shift arrow and a blank image; for seq values 1, 2 and 3,
  // minseq is 1 and maxseq is 3.
  avSQL _jspx_th_talnero_avSQL_9 = new avSQL();
  _jspx_th_talnero_avSQL_9.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_9.setParent(null);
 _jspx_th_talnero_avSQL_9.setName("findrptfldid");
 _jspx_th_talnero_avSQL_9.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_9 = _jspx_th_talnero_avSQL_9.doStartTag();
  if (_jspx_eval_talnero_avSQL_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_9.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_9.doInitBody();
    }
    do {
out.write("\r\n    SELECT  MIN(seq) as minseq,\r\n            MAX(seq) as maxseq\r\n    FROM    rptflds\r\n    WHERE rptid=");
out.print(rptid);
out.write("\r\n    and xtabtype = '1'\r\n");
    } while (_jspx_th_talnero_avSQL_9.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_9.release();
    return;
  }
  _jspx_th_talnero_avSQL_9.release();
  tagResults findrptfldid = null;
  findrptfldid = (tagResults)_jspx_page_context.findAttribute("findrptfldid");
  out.write("\r\n\r\n ");
  // The same bounds for the column fields, used by the column table's shift arrows.
  avSQL _jspx_th_talnero_avSQL_10 = new avSQL();
  _jspx_th_talnero_avSQL_10.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_10.setParent(null);
 _jspx_th_talnero_avSQL_10.setName("findcolrptfldid");
 _jspx_th_talnero_avSQL_10.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_10 = _jspx_th_talnero_avSQL_10.doStartTag();
  if (_jspx_eval_talnero_avSQL_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_10.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_10.doInitBody();
    }
    do {
out.write("\r\n    SELECT  MIN(seq) as minseq,\r\n            MAX(seq) as maxseq\r\n    FROM    rptflds\r\n    WHERE rptid=");
out.print(rptid);
out.write(" \r\n    and xtabtype = '2'\r\n");
    } while (_jspx_th_talnero_avSQL_10.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_10.release();
    return;
  }
  _jspx_th_talnero_avSQL_10.release();
  tagResults findcolrptfldid = null;
  findcolrptfldid = (tagResults)_jspx_page_context.findAttribute("findcolrptfldid");
  out.write("\r\n\r\n\r\n ");
  // Total number of fields in the report across all xtabtype values; this result is closed at the
  // end of the page.
  avSQL _jspx_th_talnero_avSQL_11 = new avSQL();
  _jspx_th_talnero_avSQL_11.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_11.setParent(null);
 _jspx_th_talnero_avSQL_11.setName("countrptfldid");
 _jspx_th_talnero_avSQL_11.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_11 = _jspx_th_talnero_avSQL_11.doStartTag();
  if (_jspx_eval_talnero_avSQL_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_11.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_11.doInitBody();
    }
    do {
out.write("\r\n        SELECT Count(rptfldid) As Count\r\n\t    FROM  rptflds\r\n\t\tWHERE  rptid=");
out.print(rptid);
out.write(' ');
out.write('\r');
out.write('\n');
    } while (_jspx_th_talnero_avSQL_11.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_11.release();
    return;
  }
  _jspx_th_talnero_avSQL_11.release();
  tagResults countrptfldid = null;
  countrptfldid = (tagResults)_jspx_page_context.findAttribute("countrptfldid");
  out.write('\t');
  out.write('\r');
  out.write('\n');

	// Holds the report id looked up when the request's rptid is "0"; it stays empty otherwise.
	String currptid = "";

      out.write('\r');
      out.write('\n');
 // When rptid is "0", the largest id in rpttbl is fetched and used in its place for the
 // report-name and auxiliary-table lookups and for the three add links.
 if(rptid.equals("0")) {
      out.write('\r');
      out.write('\n');
      out.write('\t');
  avSQL _jspx_th_talnero_avSQL_12 = new avSQL();
  _jspx_th_talnero_avSQL_12.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_12.setParent(null);
 _jspx_th_talnero_avSQL_12.setName("findmax");
 _jspx_th_talnero_avSQL_12.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_12 = _jspx_th_talnero_avSQL_12.doStartTag();
  if (_jspx_eval_talnero_avSQL_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_12.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_12.doInitBody();
    }
    do {
out.write("\r\n\t\t\tselect max(rptid) as nrptid from rpttbl \r\n    ");
    } while (_jspx_th_talnero_avSQL_12.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_12.release();
    return;
  }
  _jspx_th_talnero_avSQL_12.release();
  tagResults findmax = null;
  findmax = (tagResults)_jspx_page_context.findAttribute("findmax");
  out.write(" \r\n\t");

		// An empty nrptid falls back to "1"; a maximum of 57 gives currptid "57".
		if (findmax.Field("nrptid").equals(""))
			currptid = "1";
		else
			currptid =  findmax.Field("nrptid");
		
		// findmax is read only inside this branch, so it is closed here.
		findmax.close();
	
	}

      out.write("\t\t\r\n\r\n");

	String prptid = "";

      out.write('\r');
      out.write('\n');

	// prptid is the id used for the report name, the auxiliary-table lookup and the three add
	// links. For rptid "0" with a maximum of 57 it is "57", and for rptid "12" it is "12". Field
	// rows and shift links keep using rptid itself.
	if (rptid.equals("0"))
		prptid = currptid;
	else
		prptid = rptid;

      out.write("\r\n \r\n");
  // Loads the report's name for prptid; this result is closed at the end of the page.
  avSQL _jspx_th_talnero_avSQL_13 = new avSQL();
  _jspx_th_talnero_avSQL_13.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_13.setParent(null);
 _jspx_th_talnero_avSQL_13.setName("reportname");
 _jspx_th_talnero_avSQL_13.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_13 = _jspx_th_talnero_avSQL_13.doStartTag();
  if (_jspx_eval_talnero_avSQL_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_13.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_13.doInitBody();
    }
    do {
out.write("\r\n   SELECT rpttbl.Rptname as Rptname\r\n       FROM rpttbl\r\n       WHERE  Rptid = ");
out.print(prptid);
out.write('\r');
out.write('\n');
    } while (_jspx_th_talnero_avSQL_13.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_13.release();
    return;
  }
  _jspx_th_talnero_avSQL_13.release();
  tagResults reportname = null;
  reportname = (tagResults)_jspx_page_context.findAttribute("reportname");
  out.write("\r\n\r\n");
  // Only the row count of this result is read below. When the report has any auxiliary table,
  // every field label in the three tables is prefixed with its table description and a dot.
  avSQL _jspx_th_talnero_avSQL_14 = new avSQL();
  _jspx_th_talnero_avSQL_14.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_14.setParent(null);
 _jspx_th_talnero_avSQL_14.setName("GetAuxFlds");
 _jspx_th_talnero_avSQL_14.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_14 = _jspx_th_talnero_avSQL_14.doStartTag();
  if (_jspx_eval_talnero_avSQL_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_14.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_14.doInitBody();
    }
    do {
out.write("\r\n   SELECT auxtblid\r\n       FROM auxtbl\r\n       WHERE  rptid = ");
out.print(prptid);
out.write('\r');
out.write('\n');
    } while (_jspx_th_talnero_avSQL_14.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_14.release();
    return;
  }
  _jspx_th_talnero_avSQL_14.release();
  tagResults GetAuxFlds = null;
  GetAuxFlds = (tagResults)_jspx_page_context.findAttribute("GetAuxFlds");
  out.write("\r\n\r\n");

	String CurrentTab = "column";
	
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("<!--- Right Reporter 2.0 Sample Vendor Co.\r\n\u00c2\u00a9 2000 Sample Vendor Co. All rights reserved.--->\r\n\r\n");
      out.write('\r');
      out.write('\n');

	// The user's group ids from the session, or null; when non-empty they are written into two
	// queries below, inside IN parentheses.
	String UserGroups = (String )session.getAttribute("UserGroups");

      out.write("\r\n\r\n");
      out.write("\r\n     \r\n");
  // Report ids (typeofobject 2 in objgrp) assigned to the user's groups; when the user has no
  // groups the group filter is dropped and every such assignment is returned.
  avSQL _jspx_th_talnero_avSQL_16 = new avSQL();
  _jspx_th_talnero_avSQL_16.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_16.setParent(null);
 _jspx_th_talnero_avSQL_16.setName("Rseclist1");
 _jspx_th_talnero_avSQL_16.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_16 = _jspx_th_talnero_avSQL_16.doStartTag();
  if (_jspx_eval_talnero_avSQL_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_16.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_16.doInitBody();
    }
    do {
out.write("\r\n\tSELECT objectid as reportid\r\n\tFROM objgrp\r\n\tWHERE typeofobject = 2\r\n");
 if (UserGroups != null && ! UserGroups.equals("")) { 
out.write("\r\n\tAND (groupid in (");
// The session attribute is read again here rather than through UserGroups and printed unchanged,
// so it must already be a comma-separated list of group ids.
out.print((String)session.getAttribute("UserGroups"));
out.write("))\r\n");
 } 
out.write("\t\r\n");
    } while (_jspx_th_talnero_avSQL_16.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_16.release();
    return;
  }
  _jspx_th_talnero_avSQL_16.release();
  tagResults Rseclist1 = null;
  Rseclist1 = (tagResults)_jspx_page_context.findAttribute("Rseclist1");
  out.write("\r\n\r\n");
  // Every report id that has at least one objgrp assignment of type 2, whatever the group; it is
  // used to find reports assigned to no group.
  avSQL _jspx_th_talnero_avSQL_17 = new avSQL();
  _jspx_th_talnero_avSQL_17.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_17.setParent(null);
 _jspx_th_talnero_avSQL_17.setName("Rseclist2");
 _jspx_th_talnero_avSQL_17.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_17 = _jspx_th_talnero_avSQL_17.doStartTag();
  if (_jspx_eval_talnero_avSQL_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_17.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_17.doInitBody();
    }
    do {
out.write("\r\n\tSELECT rptid as reportid, objectid \r\n\tFROM rpttbl, objgrp\r\n\tWHERE rpttbl.rptid = objgrp.objectid \r\n\tand typeofobject = 2\r\n");
    } while (_jspx_th_talnero_avSQL_17.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_17.release();
    return;
  }
  _jspx_th_talnero_avSQL_17.release();
  tagResults Rseclist2 = null;
  Rseclist2 = (tagResults)_jspx_page_context.findAttribute("Rseclist2");
  out.write("\r\n\r\n");
  // All reports with an id above 0, ordered by name. For users with groups, the list is narrowed
  // to reports shared with one of their groups plus reports assigned to no group at all.
  avSQL _jspx_th_talnero_avSQL_18 = new avSQL();
  _jspx_th_talnero_avSQL_18.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_18.setParent(null);
 _jspx_th_talnero_avSQL_18.setName("rptlist");
 _jspx_th_talnero_avSQL_18.setDbsource(datasrc);
 _jspx_th_talnero_avSQL_18.setMaxrows("0");
  int _jspx_eval_talnero_avSQL_18 = _jspx_th_talnero_avSQL_18.doStartTag();
  if (_jspx_eval_talnero_avSQL_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_18.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_18.doInitBody();
    }
    do {
out.write("\r\n\tSELECT rpttbl.Rptname as Rptname,\r\n\t       rpttbl.Rptdesc as Rptdesc,\r\n\t\t   rpttbl.rptid as rptid\r\n\tFROM rpttbl\r\n\twhere rpttbl.rptid > 0 \r\n");
 if (UserGroups != null && ! UserGroups.equals("")) { 
      out.write('\r');
      out.write('\n');
      out.write('\t');
 // The narrowing applies only when Rseclist1 has rows. Example: report 5 is assigned to the user's
 // group, report 6 only to another group, report 7 to none. Rseclist1 gives 5 and Rseclist2 gives
 // 5 and 6, so 5 and 7 are kept and 6 is dropped. If Rseclist1 is empty, every report is listed.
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
    } while (_jspx_th_talnero_avSQL_18.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_18.release();
    return;
  }
  _jspx_th_talnero_avSQL_18.release();
  tagResults rptlist = null;
  rptlist = (tagResults)_jspx_page_context.findAttribute("rptlist");
  out.write("\r\n\r\n");
  // All fields of the report whatever their xtabtype, with seq returned as sequence, ordered by
  // seq and then rptfldid.
  avSQL _jspx_th_talnero_avSQL_19 = new avSQL();
  _jspx_th_talnero_avSQL_19.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_19.setParent(null);
 _jspx_th_talnero_avSQL_19.setName("fieldname1");
 _jspx_th_talnero_avSQL_19.setDbsource(datasrc);
 _jspx_th_talnero_avSQL_19.setMaxrows("0");
  int _jspx_eval_talnero_avSQL_19 = _jspx_th_talnero_avSQL_19.doStartTag();
  if (_jspx_eval_talnero_avSQL_19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_19.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_19.doInitBody();
    }
    do {
out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  rptflds.seq as sequence,\r\n\t\t  rptflds.xtabtype as xtabtype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
out.print(rptid);
out.write("\r\n\t\t   ORDER BY rptflds.seq, rptflds.rptfldid\r\n");
    } while (_jspx_th_talnero_avSQL_19.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_19.release();
    return;
  }
  _jspx_th_talnero_avSQL_19.release();
  tagResults fieldname1 = null;
  fieldname1 = (tagResults)_jspx_page_context.findAttribute("fieldname1");
  out.write('\r');
  out.write('\n');
  // Sort settings of the report: each sortinfo row joined to the field it refers to, with its
  // sortid and ord values, in sortinfo.seq order.
  avSQL _jspx_th_talnero_avSQL_20 = new avSQL();
  _jspx_th_talnero_avSQL_20.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_20.setParent(null);
 _jspx_th_talnero_avSQL_20.setName("sort");
 _jspx_th_talnero_avSQL_20.setDbsource(datasrc);
 _jspx_th_talnero_avSQL_20.setMaxrows("0");
  int _jspx_eval_talnero_avSQL_20 = _jspx_th_talnero_avSQL_20.doStartTag();
  if (_jspx_eval_talnero_avSQL_20 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_20.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_20.doInitBody();
    }
    do {
out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  sortinfo.sortid as sortid,\r\n\t\t  sortinfo.seq as sequence,\r\n\t\t  sortinfo.ord as ord\r\n   FROM   rptflds,sortinfo \r\n   where  rptflds.rptid=");
out.print(rptid);
out.write("\r\n      and rptflds.rptfldid=sortinfo.rptfldid\r\n\t\tORDER BY sortinfo.seq\r\n");
    } while (_jspx_th_talnero_avSQL_20.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_20.release();
    return;
  }
  _jspx_th_talnero_avSQL_20.release();
  tagResults sort = null;
  sort = (tagResults)_jspx_page_context.findAttribute("sort");
  out.write('\r');
  out.write('\n');
  // Filter rows of the report: whereinf rows joined to their fields, carrying the andor,
  // condition, inputvalue and inputtype columns, ordered by seq and then whereid.
  avSQL _jspx_th_talnero_avSQL_21 = new avSQL();
  _jspx_th_talnero_avSQL_21.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_21.setParent(null);
 _jspx_th_talnero_avSQL_21.setName("filter");
 _jspx_th_talnero_avSQL_21.setDbsource(datasrc);
 _jspx_th_talnero_avSQL_21.setMaxrows("0");
  int _jspx_eval_talnero_avSQL_21 = _jspx_th_talnero_avSQL_21.doStartTag();
  if (_jspx_eval_talnero_avSQL_21 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_21.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_21.doInitBody();
    }
    do {
out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  whereinf.whereid as whereid,\r\n\t\t  whereinf.seq as sequence,\r\n\t\t  whereinf.andor as andor,\r\n\t\t  whereinf.condition as condition,\r\n\t\t  whereinf.inputvalue as inputvalue,\r\n\t\t  whereinf.inputtype as inputtype\r\n   FROM   rptflds,whereinf \r\n   where  rptflds.rptid=");
out.print(rptid);
out.write("\r\n      and rptflds.rptfldid=whereinf.rptfldid\r\n\t\t   ORDER BY whereinf.seq, whereinf.whereid\r\n");
    } while (_jspx_th_talnero_avSQL_21.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_21.release();
    return;
  }
  _jspx_th_talnero_avSQL_21.release();
  tagResults filter = null;
  filter = (tagResults)_jspx_page_context.findAttribute("filter");
  out.write('\r');
  out.write('\n');
  // Drill-downs whose source is this report, each with its name, its id and the name of its
  // destination report taken from rpttbl.
  avSQL _jspx_th_talnero_avSQL_22 = new avSQL();
  _jspx_th_talnero_avSQL_22.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_22.setParent(null);
 _jspx_th_talnero_avSQL_22.setName("drillname");
 _jspx_th_talnero_avSQL_22.setDbsource(datasrc);
 _jspx_th_talnero_avSQL_22.setMaxrows("0");
  int _jspx_eval_talnero_avSQL_22 = _jspx_th_talnero_avSQL_22.doStartTag();
  if (_jspx_eval_talnero_avSQL_22 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_22.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_22.doInitBody();
    }
    do {
out.write("\r\n  SELECT drillmas.drilldownname as drilldownname,\r\n         rpttbl.rptname as rptname,\r\n  \t\t drillmas.drilldownid as drilldownid\r\n     FROM rpttbl,drillmas\r\n\tWHERE  drillmas.Srcrptid =  ");
out.print(rptid);
out.write(" And\r\n\t\t   drillmas.Destrptid = rpttbl.rptid\r\n\t\t              \r\n");
    } while (_jspx_th_talnero_avSQL_22.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_22.release();
    return;
  }
  _jspx_th_talnero_avSQL_22.release();
  tagResults drillname = null;
  drillname = (tagResults)_jspx_page_context.findAttribute("drillname");
  out.write("\r\n\r\n ");
  // Graphs defined for the report, with their titles and comments, ordered by graphid.
  avSQL _jspx_th_talnero_avSQL_23 = new avSQL();
  _jspx_th_talnero_avSQL_23.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_23.setParent(null);
 _jspx_th_talnero_avSQL_23.setName("graphinfpull");
 _jspx_th_talnero_avSQL_23.setDbsource(datasrc);
 _jspx_th_talnero_avSQL_23.setMaxrows("0");
  int _jspx_eval_talnero_avSQL_23 = _jspx_th_talnero_avSQL_23.doStartTag();
  if (_jspx_eval_talnero_avSQL_23 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_23 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_23.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_23.doInitBody();
    }
    do {
out.write("\r\n\tSELECT \tGraphid, GraphTitle, comments\r\n\tFROM graphinf\r\n\twhere rptid = ");
out.print(rptid);
out.write("\r\n\tORDER by graphid\r\n");
    } while (_jspx_th_talnero_avSQL_23.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_23 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_23.release();
    return;
  }
  _jspx_th_talnero_avSQL_23.release();
  tagResults graphinfpull = null;
  graphinfpull = (tagResults)_jspx_page_context.findAttribute("graphinfpull");
  out.write('\r');
  out.write('\n');
  out.write('\r');
  out.write('\n');
// A second flush sends everything written up to the end of the queries before the visible body of
// the page starts.
out.flush();
out.write('\r');
out.write('\n');
out.write(' ');
out.write("\r\n<FONT color=black face=verdana size=1 helvetica=\"YES\" arial=\"YES\">\r\nA crosstab report displays summarized values (sums, counts, and averages) from one field in a table <strong>(data)</strong> and \r\ngroups them by one set of facts listed down the left side of the datasheet<B> (row headings)</b> and \r\nanother set of facts listed across the top of the datasheet <strong>(column headings)</strong>.\r\n\r\n<p>\r\n");
out.write("\r\n<br>\r\n<table width=\"100%\" cellspacing=\"\" cellpadding=\"3\" bgcolor=\"\" border=\"1\">\r\n<tr>\r\n<td></td>\r\n<td width=\"50%\" align=\"left\">\r\n\t<table class=\"normaltext\">\r\n\t<tr>\r\n\t<td>\r\n\t\t");
out.write("\r\n\t\t");

		// varxtabtype is the xtabtype carried by the links of the table being written. It is "2"
		// here for the column table and is reassigned to "1" and "3" before the row and data
		// tables.
		String varxtabtype = "2";
		
      // The add link opens reportfieldinfo.jsp with rptfldid 0 and prptid, so a report requested
      // as "0" gets the looked-up id in its add links.
      out.write("\r\n\t\t<a href=\"reportfieldinfo.jsp?rptfldid=0&rptid=");
out.print(prptid);
out.write("&xtabtype=");
out.print(varxtabtype);
out.write("&ReportColType=COLUMN\">\r\n\t\t<img src=\"images/addbutton.gif\" border=\"0\" alt=\"\"></a>\r\n\t</td>\r\n\t</tr>\r\n\t<tr>\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#C5DEEC\"><b>Column Title</b><br></td>\t\r\n\t<td width=\"10%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b>Display Seq.</b><br></td>\r\n\t<td width=\"10%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b>Column Type</b><br></td>\r\n\t<td width=\"10%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b>Shift Columns</b><br></td>\r\n\t</tr>\r\n\t");

	// colflg and colbgc drive the alternating background of the column rows: the first row is
	// #F2F2F2, the second #E2E2E2, the third #F2F2F2 again.
	int colflg = 0;

      out.write('\r');
      out.write('\n');
      out.write('\t');

	String colbgc = "";
	
      out.write('\r');
      out.write('\n');
      out.write('\t');
  // avLoop is given the query name colfieldname. The body below runs first after doStartTag and
  // again each time doAfterBody returns EVAL_BODY_AGAIN, reading its values through
  // colfieldname.Field.
  avLoop _jspx_th_talnero_avLoop_0 = new avLoop();
  _jspx_th_talnero_avLoop_0.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avLoop_0.setParent(null);
 _jspx_th_talnero_avLoop_0.setQuery("colfieldname");
  int _jspx_eval_talnero_avLoop_0 = _jspx_th_talnero_avLoop_0.doStartTag();
  if (_jspx_eval_talnero_avLoop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avLoop_0.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avLoop_0.doInitBody();
    }
    do {
out.write("\r\n\t\t");
	
			// alternate the row colour
			if (colflg == 0)
			{
				colbgc = "#F2F2F2";
				colflg = 1;
			}
			else
			{
				colbgc = "#E2E2E2";
				colflg = 0;
			}

			// An empty coltype is passed as COLUMN in the link parameter, so ReportColType is
			// never empty in the row's link.
			String Colcoltype = "";

			if (colfieldname.Field("coltype").equals(""))
				Colcoltype = "COLUMN";
			else
				Colcoltype = colfieldname.Field("coltype");

		
      out.write("\r\n\t \t");
  // Looks up the description of this field's table by fldid. It runs once per column row with the
  // loop tag as parent, and its result is shown only when the report has auxiliary tables.
  avSQL _jspx_th_talnero_avSQL_24 = new avSQL();
  _jspx_th_talnero_avSQL_24.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_24.setParent(_jspx_th_talnero_avLoop_0);
 _jspx_th_talnero_avSQL_24.setName("gettblname");
 _jspx_th_talnero_avSQL_24.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_24 = _jspx_th_talnero_avSQL_24.doStartTag();
  if (_jspx_eval_talnero_avSQL_24 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_24 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_24.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_24.doInitBody();
    }
    do {
out.write("\r\n\t\t\tSELECT tblinfo.tbldesc as tbldesc\r\n\t\t\tfrom tblinfo, fldinfo\r\n\t\t\twhere tblinfo.tblid = fldinfo.tblid\r\n\t\t\t\t  and fldinfo.fldid = ");
out.print(colfieldname.Field("fldid"));
out.write("\r\n\t\t");
    } while (_jspx_th_talnero_avSQL_24.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_24 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_24.release();
    return;
  }
  _jspx_th_talnero_avSQL_24.release();
  // Declared inside the loop body, so each pass gets a fresh variable bound to the result produced
  // for the current field.
  tagResults gettblname = null;
  gettblname = (tagResults)_jspx_page_context.findAttribute("gettblname");
  out.write("\r\n\t\t<tr valign=\"middle\" bgcolor=");
out.print(colbgc);
out.write(">\r\n\t\t\t");
// Each row links to the field editor with the field's rptfldid, the request's rptid, the encoded
// type and xtabtype "2".
out.write("\r\n\t\t<td align=left width=\"20%\"><a href='reportfieldinfo.jsp?rptfldid=");
out.print(colfieldname.Field("rptfldid"));
out.write("&rptid=");
out.print(rptid);
out.write("&ReportColType=");
out.print(htmlEncode(Colcoltype));
out.write("&xtabtype=");
out.print(varxtabtype);
out.write("'><font face=\"Verdana\" size=\"-1\" color=\"Blue\">\r\n");
 
		// Label rule: a FORMULA field, matched case-insensitively, shows its description alone;
		// any other non-empty type besides COLUMN shows no text. COLUMN or empty shows the
		// description, prefixed by the table description and a dot when auxiliary tables exist.
		// With auxiliary tables, field Amount of table Orders appears as Orders. followed by
		// Amount.
		String colfld = "";
		if (! colfieldname.Field("coltype").equalsIgnoreCase("COLUMN") && ! colfieldname.Field("coltype").equals(""))
		{
			if (colfieldname.Field("coltype").equalsIgnoreCase("FORMULA"))
			{
				colfld = colfieldname.Field("flddesc");
				
      out.write('\r');
      out.write('\n');
      out.write('\t');
out.print(htmlEncode(colfld));
      out.write('\r');
      out.write('\n');

			}
		}
		else
		{
	
      out.write("\t\r\n\t\t");
if (GetAuxFlds.RecordCount > 0)
	{ 
      out.write("\r\n\t\t\t");
out.print(htmlEncode(gettblname.Field("tbldesc")));
      out.write(".\r\n\t\t");
 } 
      out.write("\r\n\t\t");
out.print(htmlEncode(colfieldname.Field("flddesc")));
      out.write('\r');
      out.write('\n');

		}

      out.write("\r\n</a></TD>\r\n\t\t");

		// Only fields with coldisplay "1" get a number, counted across the whole table: coldisplay
		// values 1, 0, 1 show 1, blank, 2.
		if(colfieldname.Field("coldisplay").equals("1"))
		{
			colseqcnt++;
			coldispseq = String.valueOf(colseqcnt);
		}
		else
		coldispseq = "";

      out.write("\r\n\t\t");
      out.write("\r\n\t\t\t<td width=\"10%\" align=\"left\">\r\n\t\t     <font face=\"Verdana\" size=\"-1\" color=\"\">");
out.print(coldispseq);
out.write("</font></TD>\r\n\t\t");
      out.write("\r\n\t\t\r\n\t\t<td width=\"10%\">\r\n\t\t     <font face=\"Verdana\" size=\"-1\" color=\"\">\r\n\t\t        ");
// The type cell shows COLUMN for an empty coltype and the encoded stored value otherwise, matching
// the default used in the link.
if (colfieldname.Field("coltype").equals("")) {
      out.write("\r\n\t\t        \tCOLUMN\r\n\t\t        ");
 } else {
      out.write("\r\n\t\t     \t\t");
out.print(htmlEncode(colfieldname.Field("coltype")));
      out.write("\r\n\t\t     \t");
 }
      out.write("\r\n\t\t     </font>\r\n\t\t</TD>\r\n\t\t");
      out.write("\r\n\t\t\r\n\t\t<td align=\"left\">\r\n\t\t");
// The first field in sequence gets a blank image instead of an up link; the comparison is textual
// and case-insensitive. With seq values 1, 2, 3 the first row shows blank and down, the middle row
// both arrows, the last row up and blank.
if (colfieldname.Field("seq").equalsIgnoreCase(findcolrptfldid.Field("minseq"))) { 
      out.write("\r\n\t\t\t<img src=\"images/columnblankdown.gif\"  border=0 alt=\"\">\r\n\t\t");
 } else { 
      out.write("\r\n\t\t\t<a Href=reportcolumnshift.jsp?rptfldid=");
out.print(colfieldname.Field("rptfldid"));
      out.write("&rptid=");
out.print(rptid);
      out.write("&flag=up>\r\n\t\t\t<img src=\"images/columnup.gif\" border=0 alt=\"\"></a>\r\n\t\t");
}
      out.write("\r\n\t\t\r\n\t\t");
// Likewise the last field gets a blank image instead of a down link, so a table with a single
// field shows two blank images.
if (colfieldname.Field("seq").equalsIgnoreCase(findcolrptfldid.Field("maxseq"))) {
      out.write("\r\n\t\t\t<img src=\"images/columnblankup.gif\"  border=0 alt=\"\">\r\n\t\t");
 } else { 
      out.write("\r\n\t\t\t<a Href=reportcolumnshift.jsp?rptfldid=");
out.print(colfieldname.Field("rptfldid"));
      out.write("&rptid=");
out.print(rptid);
      out.write("&flag=down>\r\n\t\t<img src=\"images/columndown.gif\"  border=0 alt=\"\"></a>\r\n\t\t");
 } 
      out.write("\r\n\t\t</td>\r\n\t\t\r\n\t\t\r\n\t");
// doAfterBody decides whether another pass runs; anything other than EVAL_BODY_AGAIN ends the
// loop, and any pushed body is popped below.
int evalDoAfterBody = _jspx_th_talnero_avLoop_0.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_talnero_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avLoop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avLoop_0.release();
    return;
  }
  _jspx_th_talnero_avLoop_0.release();
  out.write("\r\n\t</table>\r\n</td>\r\n</tr>\r\n<tr>\r\n<td>\r\n\t<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"3\" align=\"left\" bgcolor=\"\" class=\"normaltext\">\r\n\t<tr>\r\n\t");
out.write("\t\r\n\t");

	// Row-table links carry xtabtype "1" from here on, the add link and every row link alike.
	varxtabtype = "1";	
	
      out.write("\t\r\n\t<td width=\"50%\" align=\"left\">\r\n\t\r\n\t<a href='reportfieldinfo.jsp?rptfldid=0&rptid=");
out.print(prptid);
out.write("&ReportColType=COLUMN&xtabtype=");
out.print(varxtabtype);
out.write("'>\r\n\t<img src=\"images/addbutton.gif\" border=\"0\"></a></td>\r\n\t</tr>\r\n\t<tr>\r\n\t<td align=left valign=top width=\"10%\" bgcolor=\"#C5DEEC\"> <b>Row Title</b><br></td>\r\n\r\n\t<td width=\"10%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b>Display Seq.</b><br></td>\r\n\t\r\n\t<td width=\"10%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b>Type</b><br></td>\r\n\t\r\n\t<td width=\"10%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b>Shift Columns</b><br></td>\r\n\t</tr>\r\n\t");

	// Same alternation as the column table but with its own flag, so the row table always starts
	// at #F2F2F2 whatever the number of column rows.
	int flg = 0;

      out.write('\r');
      out.write('\n');
      out.write('\t');

	String bgc = "";
	
      out.write("\r\n\t\r\n\t");
  // Loops over the row fields exactly as the column loop does, reading through fieldname and using
  // findrptfldid for the shift arrows.
  avLoop _jspx_th_talnero_avLoop_1 = new avLoop();
  _jspx_th_talnero_avLoop_1.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avLoop_1.setParent(null);
 _jspx_th_talnero_avLoop_1.setQuery("fieldname");
  int _jspx_eval_talnero_avLoop_1 = _jspx_th_talnero_avLoop_1.doStartTag();
  if (_jspx_eval_talnero_avLoop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avLoop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avLoop_1.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avLoop_1.doInitBody();
    }
    do {
out.write("\r\n\t\t");
	
			if (flg == 0)
			{
				bgc = "#F2F2F2";
				flg = 1;
			}
			else
			{
				bgc = "#E2E2E2";
				flg = 0;
			}

			String Rowcoltype = "";

			if (fieldname.Field("coltype").equals(""))
				Rowcoltype = "COLUMN";
			else
				Rowcoltype = fieldname.Field("coltype");

		
      out.write("\r\n\t \t");
  avSQL _jspx_th_talnero_avSQL_25 = new avSQL();
  _jspx_th_talnero_avSQL_25.setPageContext(_jspx_page_context);
  // The nested lookup reuses the name gettblname, and its result is read right after the tag
  // finishes, for this row's fldid.
  _jspx_th_talnero_avSQL_25.setParent(_jspx_th_talnero_avLoop_1);
 _jspx_th_talnero_avSQL_25.setName("gettblname");
 _jspx_th_talnero_avSQL_25.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_25 = _jspx_th_talnero_avSQL_25.doStartTag();
  if (_jspx_eval_talnero_avSQL_25 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_25 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_25.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_25.doInitBody();
    }
    do {
out.write("\r\n\t\t\tSELECT tblinfo.tbldesc as tbldesc\r\n\t\t\tfrom tblinfo, fldinfo\r\n\t\t\twhere tblinfo.tblid = fldinfo.tblid\r\n\t\t\t\t  and fldinfo.fldid = ");
out.print(fieldname.Field("fldid"));
out.write("\r\n\t\t");
    } while (_jspx_th_talnero_avSQL_25.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_25 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_25.release();
    return;
  }
  _jspx_th_talnero_avSQL_25.release();
  tagResults gettblname = null;
  gettblname = (tagResults)_jspx_page_context.findAttribute("gettblname");
  out.write("\r\n\t\t<tr valign=\"middle\" bgcolor=");
out.print(bgc);
out.write(">\r\n\t");
out.write("\r\n\t\t<td width=\"10%\" align=left ><a href='reportfieldinfo.jsp?rptfldid=");
out.print(fieldname.Field("rptfldid"));
out.write("&ReportColType=");
out.print(htmlEncode(Rowcoltype));
out.write("&rptid=");
out.print(rptid);
out.write("&xtabtype=");
out.print(varxtabtype);
out.write("'><font face=\"Verdana\" size=\"-1\" color=\"Blue\">\r\n");
 
		String fld = "";

		// Same label rule as the column table: FORMULA shows only the description, other
		// non-COLUMN types show nothing, and COLUMN or empty shows the description,
		// table-qualified when auxiliary tables exist.
		if (! fieldname.Field("coltype").equalsIgnoreCase("COLUMN") && ! fieldname.Field("coltype").equals(""))
		{
			if (fieldname.Field("coltype").equalsIgnoreCase("FORMULA"))
			{
				fld = fieldname.Field("flddesc");
				
      out.write('\r');
      out.write('\n');
      out.write('\t');
out.print(htmlEncode(fld));
      out.write('\r');
      out.write('\n');

			}
		}
		else
		{
	
      out.write("\t\r\n\t\t");
if (GetAuxFlds.RecordCount > 0)
	{ 
      out.write("\r\n\t\t\t");
out.print(htmlEncode(gettblname.Field("tbldesc")));
      out.write(".\r\n\t\t");
 } 
      out.write("\r\n\t\t");
out.print(htmlEncode(fieldname.Field("flddesc")));
      out.write('\r');
      out.write('\n');

		}

      out.write("\r\n</a></TD>\r\n\t\t\r\n\t\t");

		// dispseq numbers only displayed row fields and uses seqcnt, separate from colseqcnt, so
		// the row table's numbering starts again at 1.
		if(fieldname.Field("coldisplay").equals("1"))
		{
			seqcnt++;
			dispseq = String.valueOf(seqcnt);
		}
		else
		dispseq = "";

      out.write("\r\n\t\t\r\n\t\t");
      out.write("\r\n\t\t\t<td width=\"10%\" align=\"left\">\r\n\t\t     <font face=\"Verdana\" size=\"-1\" color=\"\">");
out.print(dispseq);
out.write("</font></TD>\r\n\t\t\r\n\t\t\t<td width=\"10%\">\r\n\t\t     <font face=\"Verdana\" size=\"-1\" color=\"\">\r\n\t\t        ");
if (fieldname.Field("coltype").equals("")) {
      out.write("\r\n\t\t        \tCOLUMN\r\n\t\t        ");
 } else {
      out.write("\r\n\t\t     \t\t");
out.print(htmlEncode(fieldname.Field("coltype")));
      out.write("\r\n\t\t     \t");
 }
      out.write("\r\n\t\t     \r\n\t\t     </font></TD>\r\n\t\r\n\r\n\t\t<td align=\"left\">\r\n\t\t");
// Row shift arrows compare against the row bounds from findrptfldid, not the column bounds.
if (fieldname.Field("seq").equalsIgnoreCase(findrptfldid.Field("minseq"))) { 
      out.write("\r\n\t\t\t<img src=\"images/columnblankdown.gif\"  border=0 alt=\"\">\r\n\t\t");
 } else { 
      out.write("\r\n\t\t\t<a Href=reportcolumnshift.jsp?rptfldid=");
out.print(fieldname.Field("rptfldid"));
      out.write("&rptid=");
out.print(rptid);
      out.write("&flag=up>\r\n\t\t\t<img src=\"images/columnup.gif\" border=0 alt=\"\"></a>\r\n\t\t");
}
      out.write("\r\n\t\t\r\n\t\t");
if (fieldname.Field("seq").equalsIgnoreCase(findrptfldid.Field("maxseq"))) {
      out.write("\r\n\t\t\t<img src=\"images/columnblankup.gif\"  border=0 alt=\"\">\r\n\t\t");
 } else { 
      out.write("\r\n\t\t\t<a Href=reportcolumnshift.jsp?rptfldid=");
out.print(fieldname.Field("rptfldid"));
      out.write("&rptid=");
out.print(rptid);
      out.write("&flag=down>\r\n\t\t<img src=\"images/columndown.gif\"  border=0 alt=\"\"></a>\r\n\t\t");
 } 
      out.write("\r\n\t\t</td>\r\n\t");
int evalDoAfterBody = _jspx_th_talnero_avLoop_1.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_talnero_avLoop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avLoop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avLoop_1.release();
    return;
  }
  _jspx_th_talnero_avLoop_1.release();
  out.write("\r\n\t</table>\r\n</td>\r\n<td>\r\n\t<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"3\" align=\"left\" bgcolor=\"\" class=\"normaltext\">\r\n\t<tr>\r\n\t");
out.write("\t\r\n\t");

	// Data-table links carry xtabtype "3".
	varxtabtype = "3";	
	
      out.write("\t\r\n\t<td width=\"50%\" align=\"left\">\r\n\t");
 // The add link appears only while the report has no data field. Once one exists, RecordCount is 1
 // and the cell stays empty, so this page offers no way to add a second.
 if (datafieldname.RecordCount < 1) { 
out.write("\t\r\n\t\r\n\t<a href='reportfieldinfo.jsp?rptfldid=0&rptid=");
out.print(prptid);
out.write("&ReportColType=COLUMN&xtabtype=");
out.print(varxtabtype);
out.write("'>\r\n\t<img src=\"images/addbutton.gif\" border=\"0\"></a></td>\r\n\t");
 } 
out.write("\r\n\t</tr>\r\n\t<tr>\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#C5DEEC\"><b>Data </b><br>\r\n\t</td>\r\n\t\r\n\t<td width=\"10%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b>Type</b><br></td>\r\n\t</tr>\r\n\t");

	int dataflg = 0;

      out.write('\r');
      out.write('\n');
      out.write('\t');

	String databgc = "";
	
      out.write("\r\n\t\r\n\t");
  // Loops over the data fields with the same alternating colours and table lookup as the other two
  // tables.
  avLoop _jspx_th_talnero_avLoop_2 = new avLoop();
  _jspx_th_talnero_avLoop_2.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avLoop_2.setParent(null);
 _jspx_th_talnero_avLoop_2.setQuery("datafieldname");
  int _jspx_eval_talnero_avLoop_2 = _jspx_th_talnero_avLoop_2.doStartTag();
  if (_jspx_eval_talnero_avLoop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avLoop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avLoop_2.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avLoop_2.doInitBody();
    }
    do {
out.write("\r\n\t\t");
	
			if (dataflg == 0)
			{
				databgc = "#F2F2F2";
				dataflg = 1;
			}
			else
			{
				databgc = "#E2E2E2";
				dataflg = 0;
			}

			// As in the other tables, an empty coltype becomes COLUMN for the link parameter.
			String Datacoltype = "";

			if (datafieldname.Field("coltype").equals(""))
				Datacoltype = "COLUMN";
			else
				Datacoltype = datafieldname.Field("coltype");

		
      out.write("\r\n\t \t");
  avSQL _jspx_th_talnero_avSQL_26 = new avSQL();
  _jspx_th_talnero_avSQL_26.setPageContext(_jspx_page_context);
  _jspx_th_talnero_avSQL_26.setParent(_jspx_th_talnero_avLoop_2);
 _jspx_th_talnero_avSQL_26.setName("gettblname");
 _jspx_th_talnero_avSQL_26.setDbsource(datasrc);
  int _jspx_eval_talnero_avSQL_26 = _jspx_th_talnero_avSQL_26.doStartTag();
  if (_jspx_eval_talnero_avSQL_26 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
    if (_jspx_eval_talnero_avSQL_26 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_talnero_avSQL_26.setBodyContent((BodyContent) out);
      _jspx_th_talnero_avSQL_26.doInitBody();
    }
    do {
out.write("\r\n\t\t\tSELECT tblinfo.tbldesc as tbldesc\r\n\t\t\tfrom tblinfo, fldinfo\r\n\t\t\twhere tblinfo.tblid = fldinfo.tblid\r\n\t\t\t\t  and fldinfo.fldid = ");
out.print(datafieldname.Field("fldid"));
out.write("\r\n\t\t");
    } while (_jspx_th_talnero_avSQL_26.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
    if (_jspx_eval_talnero_avSQL_26 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avSQL_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avSQL_26.release();
    return;
  }
  _jspx_th_talnero_avSQL_26.release();
  tagResults gettblname = null;
  gettblname = (tagResults)_jspx_page_context.findAttribute("gettblname");
  out.write("\r\n\t\t<tr valign=\"middle\" bgcolor=");
out.print(databgc);
out.write(">\r\n\t");
out.write("\r\n\t\t<td align=left width=\"60%\"><a href='reportfieldinfo.jsp?rptfldid=");
out.print(datafieldname.Field("rptfldid"));
out.write("&ReportColType=");
out.print(htmlEncode(Datacoltype));
out.write("&rptid=");
out.print(rptid);
out.write("&xtabtype=");
out.print(varxtabtype);
out.write("'><font face=\"Verdana\" size=\"-1\" color=\"Blue\">\r\n\t\t");
 
		// The aggregate function name drives the label. Any function other than count, compared
		// case-insensitively, wraps the field label in it, so sum with field Amount shows sum(
		// Amount ); count shows Count of Records and names no field.
		String funcName = datafieldname.Field("func");
		
		if (! funcName.equalsIgnoreCase("count"))
		{
	
      out.write("\r\n\t\t");
out.print(htmlEncode(funcName));
      out.write('(');
      out.write('\r');
      out.write('\n');

			// Inside the parentheses the usual label rule applies, so a type that is neither
			// FORMULA nor COLUMN nor empty gives empty parentheses.
			if (! datafieldname.Field("coltype").equalsIgnoreCase("COLUMN") && ! datafieldname.Field("coltype").equals(""))
			{
				if (datafieldname.Field("coltype").equalsIgnoreCase("FORMULA"))
				{
				
      out.write('\r');
      out.write('\n');
      out.write('\t');
out.print(htmlEncode(datafieldname.Field("flddesc")));
      out.write('\r');
      out.write('\n');

				}
			}
			else
			{
		
if (GetAuxFlds.RecordCount > 0)
			{ 
      out.write("\r\n\t\t\t");
out.print(htmlEncode(gettblname.Field("tbldesc")));
      out.write(".\r\n\t\t");
 } 
      out.write("\r\n\t\t");
out.print(htmlEncode(datafieldname.Field("flddesc")));
      out.write('\r');
      out.write('\n');

			}
			
			
      out.write(')');
      out.write('\r');
      out.write('\n');

		}
		else
		{

      out.write("\r\nCount of Records\r\n");

		}
		
      out.write("\r\n</a></TD>\r\n\t\t");
      out.write("\r\n\t\t<td width=\"10%\">\r\n\t\t     <font face=\"Verdana\" size=\"-1\" color=\"\">\r\n\t\t        ");
// Same type cell as the other tables: COLUMN for an empty coltype, the encoded value otherwise.
if (datafieldname.Field("coltype").equals("")) {
      out.write("\r\n\t\t        \tCOLUMN\r\n\t\t        ");
 } else {
      out.write("\r\n\t\t     \t\t");
out.print(htmlEncode(datafieldname.Field("coltype")));
      out.write("\r\n\t\t     \t");
 }
      out.write("\r\n\t\t     </font></TD>\r\n\t\t");
      out.write("\r\n\t\t</tr>\r\n\t");
int evalDoAfterBody = _jspx_th_talnero_avLoop_2.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_talnero_avLoop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
      out = _jspx_page_context.popBody();
  }
  if (_jspx_th_talnero_avLoop_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_talnero_avLoop_2.release();
    return;
  }
  _jspx_th_talnero_avLoop_2.release();
  out.write("\r\n\r\n\t</table>\r\n\r\n</td>\r\n</tr>\r\n\r\n</table>\r\n");
// With all three tables written, the results read by them and the bounds, count and report-name
// results are closed.
fieldname.close();
	colfieldname.close();
datafieldname.close();
findrptfldid.close();
findcolrptfldid.close();
countrptfldid.close();
reportname.close();
      out.write("\r\n<table>\r\n\r\n<P><P>\r\n<tr align=\"center\">\r\n  <td align=\"justify\" valign=\"middle\">\r\n</td>\r\n</table>\r\n");
// avEndApp finishes the page; if its end tag answers SKIP_PAGE the method returns at once,
// skipping the final line breaks.
if (doEndApp(_jspx_page_context)) return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // A SkipPageException is swallowed, since it only signals a deliberate stop. Anything else
      // first restores out to the page's own writer, because a failure inside a tag body can leave
      // out pointing at a pushed BodyContent.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means unbuffered output with nothing to clear; output already flushed
        // earlier stays with the client.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Since no error page URL was given to getPageContext, there is no page to forward to, and
        // the throwable is passed up to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, and hands the page
      // context back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Escapes the five characters with special meaning in HTML text and quoted attributes and copies
   * everything else as it is. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;, and O'Neil
   * becomes O&#39;Neil.
   */
  private static String htmlEncode(String s) {
    // Null stays null, and out.print then writes the text null into the page.
    if (s == null) return null;
    // Sized to the input length, which is enough when nothing needs escaping; each escape makes
    // the result longer and the builder grows as needed.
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
   * Runs the avAbort tag with no parent and no body and reports whether its end tag asked to skip
   * the page; the caller returns from _jspService only on true.
   */
  private boolean doAbort(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    avAbort _jspx_th_talnero_avAbort_0 = new avAbort();
    _jspx_th_talnero_avAbort_0.setPageContext(_jspx_page_context);
    _jspx_th_talnero_avAbort_0.setParent(null);
    _jspx_th_talnero_avAbort_0.doStartTag();
    if (_jspx_th_talnero_avAbort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_talnero_avAbort_0.release();
      return true;
    }
    _jspx_th_talnero_avAbort_0.release();
    return false;
  }

  /**
   * Runs avEndApp the same way and returns true when its end tag answers SKIP_PAGE, so the caller
   * stops writing.
   */
  private boolean doEndApp(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    avEndApp _jspx_th_talnero_avEndApp_0 = new avEndApp();
    _jspx_th_talnero_avEndApp_0.setPageContext(_jspx_page_context);
    _jspx_th_talnero_avEndApp_0.setParent(null);
    _jspx_th_talnero_avEndApp_0.doStartTag();
    if (_jspx_th_talnero_avEndApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_talnero_avEndApp_0.release();
      return true;
    }
    _jspx_th_talnero_avEndApp_0.release();
    return false;
  }
}
