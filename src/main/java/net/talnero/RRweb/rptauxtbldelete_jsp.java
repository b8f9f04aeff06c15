/*
 * Deletes one auxiliary table from a report, along with the report rows that depend on it, and
 * then shows a confirmation page. It reads the numeric report id and auxtbl id from the request,
 * and the data source name from the session attribute "datasrc". For each dependent table it takes
 * the same steps. An avSQL tag gets a SELECT as its body text, and the result is looked up by the
 * tag's name as a tagResults. An avLoop then iterates that named result, and a nested avSQL issues
 * one DELETE per row. The order is fixed: sortinfo, then whereinf, then rptflds, then auxwhfld and
 * auxtbl. Each SELECT joins through rptflds and auxtbl, so deleting those tables earlier would
 * leave the later lookups empty.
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

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

/**
 * Request handler for the delete page; it has no instance state, so all per-request values live in
 * locals of _jspService.
 */
public final class rptauxtbldelete_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * No assignment in this class, so getDependants below returns null.
   */
  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs the whole deletion, writes the response and returns; any exception is routed to the page
   * context's error handling in the catch block at the end.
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments are: no error page URL, a session is required, an 8192-character output buffer,
      // and autoflush on; the session is needed because the data source name comes from it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      out.write("\r\n\r\n");

 
// The start tag receives the page title and the session's data source; if its end tag answers
// SKIP_PAGE, the method returns before any query runs.
avStartApp startApp0 = new avStartApp ();
startApp0.setPageContext(_jspx_page_context);
startApp0.setParent(null);
startApp0.setTitle("Add Additional Source");
startApp0.setSource((String)session.getAttribute("datasrc"));
startApp0.doStartTag();
if (startApp0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 startApp0.release();
 return;
}
else startApp0.release();
out.write("\r\n");

// May be null when the session lacks "datasrc"; it is passed on unchanged to every avSQL tag.
String datasrc = (String)session.getAttribute("datasrc");
String rptid = request.getParameter("rptid");
String auxtblid = request.getParameter("auxtblid");
// the ids go unquoted into the SQL below, so only plain integers are accepted
if (rptid != null && !rptid.matches("-?\\d+")) rptid = null;
if (auxtblid != null && !auxtblid.matches("-?\\d+")) auxtblid = null;

out.write("\r\n<!-- Delete the join fields from sortinfo --->\r\n");


avSQL avSQL0 = new avSQL();
avSQL0.setPageContext(_jspx_page_context);
avSQL0.setParent(null);
avSQL0.setName("GetSortids");
avSQL0.setDbsource(datasrc);
// Standard tag protocol: SKIP_BODY omits the body, EVAL_BODY_INCLUDE writes it straight to the
// page, and any other value buffers it in a BodyContent that the tag can read. The same pattern
// repeats for every tag below.
int _jspx_eval_avSQL0 = avSQL0.doStartTag();
if (_jspx_eval_avSQL0 != Tag.SKIP_BODY) {
  if (_jspx_eval_avSQL0 != Tag.EVAL_BODY_INCLUDE) {
    // pushBody swaps out for a buffer, so the SQL text below goes to the tag, not to the browser;
    // popBody afterwards restores the page writer.
    out = _jspx_page_context.pushBody();
    avSQL0.setBodyContent((BodyContent) out);
    avSQL0.doInitBody();
  }
  do {
    // A report field belongs to this aux table when its fldid is a field of the table that the
    // auxtbl row points to; sortinfo rows are tied to those report fields through rptfldid.
    out.write("\r\nSELECT sortinfo.sortid as sortid \r\nFROM  auxtbl , rptflds, tblinfo, fldinfo, sortinfo\r\nwhere auxtbl.rptid = ");
    out.print(rptid);
    out.write(" and\r\nauxtbl.auxtblid = ");
    out.print(auxtblid);
    out.write(" and\r\nrptflds.rptid = auxtbl.rptid and\r\nauxtbl.tblid = tblinfo.tblid and\r\ntblinfo.tblid = fldinfo.tblid and\r\nrptflds.fldid = fldinfo.fldid and\r\nsortinfo.rptfldid = rptflds.rptfldid\r\n");
    // The body is re-emitted only while the tag answers EVAL_BODY_AGAIN; any other answer ends the
    // loop after one pass.
    int evalDoAfterBody = avSQL0.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avSQL0 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
// SKIP_PAGE ends the request at once, so none of the later deletes or the confirmation page run;
// release is called on both paths.
if (avSQL0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avSQL0.release();
 return;
}
else avSQL0.release();
tagResults GetSortids = null;
// findAttribute searches page, request, session and application scopes in that order, under the
// name given to setName; a null result would make the next line throw into the catch block.
GetSortids = (tagResults)_jspx_page_context.findAttribute("GetSortids");
out.write("\r\n\r\n");
  // With zero rows the delete loop is skipped entirely.
  if( GetSortids.RecordCount > 0) {
out.write("\r\n");
 
avLoop avLoop0 = new avLoop();
avLoop0.setPageContext(_jspx_page_context);
avLoop0.setParent(null);
// The loop is bound to the result by the same name "GetSortids"; every pass reads from that one
// GetSortids object.
avLoop0.setQuery("GetSortids");
int _jspx_eval_avLoop0 = avLoop0.doStartTag();
if (_jspx_eval_avLoop0 != Tag.SKIP_BODY) {
  if (_jspx_eval_avLoop0 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avLoop0.setBodyContent((BodyContent) out);
    avLoop0.doInitBody();
  }
  do {
    out.write("\r\n");
out.write('\t');


avSQL avSQL1 = new avSQL();
avSQL1.setPageContext(_jspx_page_context);
// The delete tag's parent is the loop, so it is nested inside the loop's body on each pass.
avSQL1.setParent(avLoop0);
avSQL1.setName("DeleteSortids");
avSQL1.setDbsource(datasrc);
int _jspx_eval_avSQL2 = avSQL1.doStartTag();
if (_jspx_eval_avSQL2 != Tag.SKIP_BODY) {
  if (_jspx_eval_avSQL2 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avSQL1.setBodyContent((BodyContent) out);
    avSQL1.doInitBody();
  }
  do {
    out.write("\r\n");
out.write('\t');
out.write('\t');
out.write("DELETE FROM sortinfo\r\n");
out.write('\t');
out.write('\t');
out.write("WHERE sortid = ");
// The sortid value is printed unquoted, so the DELETE targets one numeric key per loop pass.
out.print(GetSortids.Field("sortid"));
out.write("\r\n");
out.write('\t');
int evalDoAfterBody = avSQL1.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avSQL2 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avSQL1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avSQL1.release();
 return;
}
else avSQL1.release();
tagResults DeleteSortids = null;
DeleteSortids = (tagResults)_jspx_page_context.findAttribute("DeleteSortids");
out.write('\r');
out.write('\n');
    int evalDoAfterBody = avLoop0.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avLoop0 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avLoop0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avLoop0.release();
 return;
}
else avLoop0.release();
out.write("\r\n");
}
out.write("\r\n<!-- Delete the join fields from whereinfo --->\r\n");


avSQL avSQL2 = new avSQL();
avSQL2.setPageContext(_jspx_page_context);
avSQL2.setParent(null);
avSQL2.setName("GetWhereid");
avSQL2.setDbsource(datasrc);
int _jspx_eval_avSQL4 = avSQL2.doStartTag();
if (_jspx_eval_avSQL4 != Tag.SKIP_BODY) {
  if (_jspx_eval_avSQL4 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avSQL2.setBodyContent((BodyContent) out);
    avSQL2.doInitBody();
  }
  do {
    // Runs after the sortinfo deletes but before any rptflds row is removed, because it still
    // needs rptflds to link whereinf rows to this aux table.
    out.write("\r\nSELECT whereinf.whereid as whereid\r\nFROM         auxtbl , rptflds, tblinfo, fldinfo, whereinf\r\nwhere auxtbl.rptid = ");
    out.print(rptid);
    out.write(" and\r\nauxtbl.auxtblid = ");
    out.print(auxtblid);
    out.write(" and\r\nrptflds.rptid = auxtbl.rptid and\r\nauxtbl.tblid = tblinfo.tblid and\r\ntblinfo.tblid = fldinfo.tblid and\r\nrptflds.fldid = fldinfo.fldid and\r\nwhereinf.rptfldid = rptflds.rptfldid\r\n");
    int evalDoAfterBody = avSQL2.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avSQL4 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avSQL2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avSQL2.release();
 return;
}
else avSQL2.release();
tagResults GetWhereid = null;
GetWhereid = (tagResults)_jspx_page_context.findAttribute("GetWhereid");
out.write('\r');
out.write('\n');
  // Zero matching where rows skips the loop, as for sort rows above.
  if( GetWhereid.RecordCount > 0) {
out.write('\r');
out.write('\n');
out.write('\t');
 
avLoop avLoop1 = new avLoop();
avLoop1.setPageContext(_jspx_page_context);
avLoop1.setParent(null);
avLoop1.setQuery("GetWhereid");
int _jspx_eval_avLoop2 = avLoop1.doStartTag();
if (_jspx_eval_avLoop2 != Tag.SKIP_BODY) {
  if (_jspx_eval_avLoop2 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avLoop1.setBodyContent((BodyContent) out);
    avLoop1.doInitBody();
  }
  do {
    out.write("\r\n");
out.write('\t');
out.write('\t');
 
avSQL avSQL3 = new avSQL();
avSQL3.setPageContext(_jspx_page_context);
avSQL3.setParent(avLoop1);
avSQL3.setName("DeleteWhereids");
avSQL3.setDbsource(datasrc);
int _jspx_eval_avSQL6 = avSQL3.doStartTag();
if (_jspx_eval_avSQL6 != Tag.SKIP_BODY) {
  if (_jspx_eval_avSQL6 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avSQL3.setBodyContent((BodyContent) out);
    avSQL3.doInitBody();
  }
  do {
    out.write("\r\n");
out.write('\t');
out.write('\t');
out.write('\t');
out.write("DELETE FROM whereinf\r\n");
out.write('\t');
out.write('\t');
out.write('\t');
out.write("WHERE whereid = ");
out.print(GetWhereid.Field("whereid"));
out.write("\r\n");
out.write('\t');
out.write('\t');
int evalDoAfterBody = avSQL3.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avSQL6 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avSQL3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avSQL3.release();
 return;
}
else avSQL3.release();
tagResults DeleteWhereids = null;
DeleteWhereids = (tagResults)_jspx_page_context.findAttribute("DeleteWhereids");
out.write("\r\n");
out.write('\t');
out.write('\t');
  
// Closes each pass's delete result before the loop moves to the next row.
DeleteWhereids.close();

  
out.write("\r\n");
out.write('\t');
int evalDoAfterBody = avLoop1.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avLoop2 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avLoop1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avLoop1.release();
 return;
}
else avLoop1.release();
out.write("\r\n");
}
out.write("\r\n\r\n<!-- Deletes the join fields from the rptflds table --->\r\n\r\n");


// Lists the report fields themselves; this must come after the sortinfo and whereinf lookups,
// since both of them join through these rptflds rows.
avSQL avSQL4 = new avSQL();
avSQL4.setPageContext(_jspx_page_context);
avSQL4.setParent(null);
avSQL4.setName("GetRptflds");
avSQL4.setDbsource(datasrc);
int _jspx_eval_avSQL8 = avSQL4.doStartTag();
if (_jspx_eval_avSQL8 != Tag.SKIP_BODY) {
  if (_jspx_eval_avSQL8 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avSQL4.setBodyContent((BodyContent) out);
    avSQL4.doInitBody();
  }
  do {
    out.write("\r\n");
out.write('\t');
out.write("SELECT    rptflds.rptfldid as rptfldid \r\n");
out.write('\t');
out.write("FROM         auxtbl , rptflds, tblinfo, fldinfo\r\n");
out.write('\t');
out.write("where auxtbl.rptid = ");
out.print( rptid);
out.write(" and\r\n");
out.write('\t');
out.write("auxtbl.auxtblid = ");
out.print( auxtblid);
out.write(" and\r\n");
out.write('\t');
out.write("rptflds.rptid = auxtbl.rptid and\r\n");
out.write('\t');
out.write("auxtbl.tblid = tblinfo.tblid and\r\n");
out.write('\t');
out.write("tblinfo.tblid = fldinfo.tblid and\r\n");
out.write('\t');
out.write("rptflds.fldid = fldinfo.fldid\r\n");
int evalDoAfterBody = avSQL4.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avSQL8 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avSQL4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avSQL4.release();
 return;
}
else avSQL4.release();
tagResults GetRptflds = null;
GetRptflds = (tagResults)_jspx_page_context.findAttribute("GetRptflds");
out.write('\r');
out.write('\n');
  if( GetRptflds.RecordCount > 0) {
out.write('\r');
out.write('\n');
out.write('\t');
 
avLoop avLoop2 = new avLoop();
avLoop2.setPageContext(_jspx_page_context);
avLoop2.setParent(null);
avLoop2.setQuery("GetRptflds");
int _jspx_eval_avLoop4 = avLoop2.doStartTag();
if (_jspx_eval_avLoop4 != Tag.SKIP_BODY) {
  if (_jspx_eval_avLoop4 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avLoop2.setBodyContent((BodyContent) out);
    avLoop2.doInitBody();
  }
  do {
    out.write("\r\n");
out.write('\t');
out.write('\t');
 
avSQL avSQL5 = new avSQL();
avSQL5.setPageContext(_jspx_page_context);
avSQL5.setParent(avLoop2);
avSQL5.setName("DeleteRptflds");
avSQL5.setDbsource(datasrc);
int _jspx_eval_avSQL10 = avSQL5.doStartTag();
if (_jspx_eval_avSQL10 != Tag.SKIP_BODY) {
  if (_jspx_eval_avSQL10 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avSQL5.setBodyContent((BodyContent) out);
    avSQL5.doInitBody();
  }
  do {
    out.write("\r\n");
out.write('\t');
out.write('\t');
out.write('\t');
out.write("DELETE FROM rptflds\r\n");
out.write('\t');
out.write('\t');
out.write('\t');
out.write("WHERE rptfldid = ");
// One DELETE per report field id; for example, three matching fields give three passes and three
// single-row deletes.
out.print(GetRptflds.Field("rptfldid"));
out.write("\r\n");
out.write('\t');
out.write('\t');
int evalDoAfterBody = avSQL5.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avSQL10 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avSQL5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avSQL5.release();
 return;
}
else avSQL5.release();
tagResults DeleteRptflds = null;
DeleteRptflds = (tagResults)_jspx_page_context.findAttribute("DeleteRptflds");
out.write("\r\n");
out.write('\t');
out.write('\t');
  
// Closed per pass, as with the whereinf deletes.
DeleteRptflds.close();

  
out.write('\r');
out.write('\n');
out.write('\t');
int evalDoAfterBody = avLoop2.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avLoop4 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avLoop2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avLoop2.release();
 return;
}
else avLoop2.release();
out.write("\r\n");
}
out.write("\r\n\r\n\r\n");


// Removes rows keyed only by auxtblid; it does not depend on any of the joins above.
avSQL avSQL6 = new avSQL();
avSQL6.setPageContext(_jspx_page_context);
avSQL6.setParent(null);
avSQL6.setName("DeleteAuxFlds");
avSQL6.setDbsource(datasrc);
int _jspx_eval_avSQL12 = avSQL6.doStartTag();
if (_jspx_eval_avSQL12 != Tag.SKIP_BODY) {
  if (_jspx_eval_avSQL12 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avSQL6.setBodyContent((BodyContent) out);
    avSQL6.doInitBody();
  }
  do {
    out.write("\r\n");
out.write('\t');
out.write("DELETE from auxwhfld\r\n");
out.write('\t');
out.write("where auxtblid = ");
out.print( auxtblid );
out.write('\r');
out.write('\n');
int evalDoAfterBody = avSQL6.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avSQL12 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avSQL6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avSQL6.release();
 return;
}
else avSQL6.release();
tagResults DeleteAuxFlds = null;
DeleteAuxFlds = (tagResults)_jspx_page_context.findAttribute("DeleteAuxFlds");
out.write('\r');
out.write('\n');


// The auxtbl row goes last, because every SELECT above joins on auxtbl to find its rows.
avSQL avSQL7 = new avSQL();
avSQL7.setPageContext(_jspx_page_context);
avSQL7.setParent(null);
avSQL7.setName("DeleteAuxtbl");
avSQL7.setDbsource(datasrc);
int _jspx_eval_avSQL14 = avSQL7.doStartTag();
if (_jspx_eval_avSQL14 != Tag.SKIP_BODY) {
  if (_jspx_eval_avSQL14 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    avSQL7.setBodyContent((BodyContent) out);
    avSQL7.doInitBody();
  }
  do {
    out.write("\r\n");
out.write('\t');
out.write("DELETE from auxtbl\r\n");
out.write('\t');
out.write("where auxtblid = ");
out.print( auxtblid );
out.write("\r\n");
int evalDoAfterBody = avSQL7.doAfterBody();
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_avSQL14 != Tag.EVAL_BODY_INCLUDE)
    out = _jspx_page_context.popBody();
}
if (avSQL7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avSQL7.release();
 return;
}
else avSQL7.release();
tagResults DeleteAuxtbl = null;
DeleteAuxtbl = (tagResults)_jspx_page_context.findAttribute("DeleteAuxtbl");
out.write('\r');
out.write('\n');

// Closes the lookup results and the two final delete results once all statements have run.
GetSortids.close();
GetWhereid.close();
GetRptflds.close();
DeleteAuxFlds.close();
DeleteAuxtbl.close();

// The DONE link reloads the window that opened this one and then closes this window.
out.write("\r\n<body  bgcolor=\"#FFFFEC\">\r\n\r\n<center>\r\n<p><p>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\nThe Additional Source was Deleted succefully<br>\r\nPlease close this window by Pressing <b>DONE</b><br>\r\nButton Return to main menu....!<br>\r\n<p><p><p><p>\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"drilldown\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/donebutton.gif\" border=\"0\">\r\n</a>\r\n\r\n</center>\r\n\r\n");
// A true result means the end tag asked to skip the rest of the page, so nothing more is written.
if (writeEndApp (_jspx_page_context)) return;
out.write("\r\n");
} catch (Throwable t) {
      // SkipPageException is a normal early stop and is ignored. For other errors, any unflushed
      // output is discarded first, so the error page does not follow partial HTML.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including early returns, so the page context is always given back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
/**
 * Runs the closing avEndApp tag and reports whether its end tag returned SKIP_PAGE, which tells
 * the caller to stop.
 */
private boolean writeEndApp (javax.servlet.jsp.PageContext _jspx_page_context)
    throws java.lang.Throwable {
  PageContext pageContext = _jspx_page_context;
  // The returned writer is not used; the tag writes through the page context it is given.
  _jspx_page_context.getOut();
avEndApp avEndApp0 = new avEndApp ();
avEndApp0.setPageContext(_jspx_page_context);
avEndApp0.setParent(null);
avEndApp0.doStartTag();
if (avEndApp0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
 avEndApp0.release();
 return true;
}
else avEndApp0.release();
  return false;
}
}
