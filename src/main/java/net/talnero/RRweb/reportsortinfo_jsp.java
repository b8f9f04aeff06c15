/*
 * Renders an HTML form for editing one sort column of a report, chosen by the rptid and sortid
 * request parameters, with data read from the data source named by the session attribute
 * "datasrc". _jspService runs custom tags in a fixed order. avSQL tags turn their body text into
 * SQL, and each result is then fetched from the page context under the tag's name. avSelect and
 * avInput tags and included JSP pages write the form controls, prefilled from the "reptname" and
 * "reportname" results. A sortid of "0" marks a new sort entry: it gets default values and a Save
 * button, with no Modify button and no Delete form. Small private helpers each write one tag and
 * return true when that tag asks to skip the rest of the page, and _jspService then returns at
 * once.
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

/**
 * The servlet container calls _jspService once per request through HttpJspBase. JspSourceDependent
 * adds getDependants, which reports the files this page depends on.
 */
public final class reportsortinfo_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * The field is private and this class never assigns it, so it stays null and getDependants
   * returns null.
   */
  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Writes the whole page to out in one pass. Every tag that answers doEndTag with SKIP_PAGE makes
   * this method return early. The finally block still releases the page context in that case.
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
      // Asks the default factory for a page context. The writer, session and application objects
      // come from that page context rather than from the raw request.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments are: no error page URL, a session required, an 8192-byte output buffer, and
      // auto-flush on. So page.getSession() returns a session and out buffers up to 8 KB before it
      // writes to the client.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

// This tag opens the page with the title "Sort Information" and the session's data source. It runs
// before any other output. If its doEndTag returns SKIP_PAGE, nothing else is written.
net.talnero.RRSupport.avStartApp __RRSupport_avStartApp_1 = new net.talnero.RRSupport.avStartApp();
__RRSupport_avStartApp_1.setPageContext(_jspx_page_context);
__RRSupport_avStartApp_1.setParent(null);
__RRSupport_avStartApp_1.setTitle("Sort Information");
// The cast yields null when the session has no "datasrc" attribute, and that null is passed to the
// tag as it is.
__RRSupport_avStartApp_1.setSource((String)session.getAttribute("datasrc"));
__RRSupport_avStartApp_1.doStartTag();
if (__RRSupport_avStartApp_1.doEndTag() == net.talnero.RRSupport.avStartApp.SKIP_PAGE) {
  __RRSupport_avStartApp_1.release();
	return;
}
__RRSupport_avStartApp_1.release();
out.write('\r');
out.write('\n');
// Keeps the data source name in a local. Every avSQL tag below is given this value as its
// dbsource.
String datasrc=(String)session.getAttribute("datasrc");
out.write('\r');
out.write('\n');
// If the parameter is absent, rptid stays null, and out.print later writes the text "null"
// wherever rptid is printed. The digit filter maps "12a3" to "123" and "abc" to "".
String rptid=request.getParameter("rptid");
// ids are numeric and go straight into SQL and HTML, so keep digits only
if (rptid != null) rptid = rptid.replaceAll("[^0-9]", "");
out.write('\r');
out.write('\n');
// sortid gets the same digit filter. Its value "0" is tested in several places below to pick the
// new-entry layout.
String sortid=request.getParameter("sortid");
if (sortid != null) sortid = sortid.replaceAll("[^0-9]", "");
// The script holds one page-wide flag, datachange. Every control's onchange handler sets it to
// true. validate_it navigates to lnk at once while the flag is false. Once the flag is true, it
// navigates only when the user answers Cancel to the confirm box, so OK keeps the user on the
// form.
out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue( You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n");
// Flushes the buffered markup first, so the included title page's output follows it in order.
out.flush();
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
out.write("\r\n\r\n\r\n");
// The "fieldname" query lists every field of the report (rptfldid and flddesc). The sort-column
// drop-down and the Available Fields loop below both use it, and it is closed near the end.
net.talnero.RRSupport.avSQL __RRSupport_avSQL_2 = new net.talnero.RRSupport.avSQL();
__RRSupport_avSQL_2.setPageContext(_jspx_page_context);
__RRSupport_avSQL_2.setParent(null);
__RRSupport_avSQL_2.setName("fieldname");
__RRSupport_avSQL_2.setDbsource(datasrc);
int __RRSupport_avSQL_2evalDoStartTag;
// A body tag follows this lifecycle. When doStartTag returns neither SKIP_BODY nor
// EVAL_BODY_INCLUDE, out is switched to a pushed BodyContent. The body text, here the SQL, then
// goes to the tag and not to the client.
if ((__RRSupport_avSQL_2evalDoStartTag = __RRSupport_avSQL_2.doStartTag()) != net.talnero.RRSupport.avSQL.SKIP_BODY) {
  if (__RRSupport_avSQL_2evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    __RRSupport_avSQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __RRSupport_avSQL_2.doInitBody();
  }
  // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN.
  do {
out.write("\r\n\t\t select rptfldid, flddesc \r\n\t\t from rptflds where rptflds.rptid=");
out.print(rptid);
out.write('\r');
out.write('\n');
  } while (__RRSupport_avSQL_2.doAfterBody() == net.talnero.RRSupport.avSQL.EVAL_BODY_AGAIN);
  // popBody runs only when a body was pushed. It puts out back to the writer it held before the
  // tag, so later markup reaches the client.
  if (__RRSupport_avSQL_2evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
}
if (__RRSupport_avSQL_2.doEndTag() == net.talnero.RRSupport.avSQL.SKIP_PAGE) {
  __RRSupport_avSQL_2.release();
	return;
}
__RRSupport_avSQL_2.release();
net.talnero.RRSupport.tagResults fieldname=null;
// findAttribute searches the page, request, session and application scopes in that order. It
// returns the result the tag stored under the name "fieldname", or null if there is none.
fieldname=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("fieldname");
out.write("  \r\n\r\n");
// The "sortlist" query reads printothfldid for this sortid: the fields already chosen for the
// sub-header. The list that drives the loop below is built from it.
net.talnero.RRSupport.avSQL __RRSupport_avSQL_3 = new net.talnero.RRSupport.avSQL();
__RRSupport_avSQL_3.setPageContext(_jspx_page_context);
__RRSupport_avSQL_3.setParent(null);
__RRSupport_avSQL_3.setName("sortlist");
__RRSupport_avSQL_3.setDbsource(datasrc);
int __RRSupport_avSQL_3evalDoStartTag;
if ((__RRSupport_avSQL_3evalDoStartTag = __RRSupport_avSQL_3.doStartTag()) != net.talnero.RRSupport.avSQL.SKIP_BODY) {
  if (__RRSupport_avSQL_3evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    __RRSupport_avSQL_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __RRSupport_avSQL_3.doInitBody();
  }
  do {
out.write("\r\n\t\t select printothfldid from sortinfo where\r\n\t\t sortid=");
out.print(sortid);
out.write('\r');
out.write('\n');
  } while (__RRSupport_avSQL_3.doAfterBody() == net.talnero.RRSupport.avSQL.EVAL_BODY_AGAIN);
  if (__RRSupport_avSQL_3evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
}
if (__RRSupport_avSQL_3.doEndTag() == net.talnero.RRSupport.avSQL.SKIP_PAGE) {
  __RRSupport_avSQL_3.release();
	return;
}
__RRSupport_avSQL_3.release();
net.talnero.RRSupport.tagResults sortlist=null;
sortlist=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("sortlist");
out.write("\r\n\r\n");
 // These two strings collect, as comma-separated lists, the descriptions (qry2) and ids (qry3) of
 // the fields already chosen. They are passed to doublebox.jsp as Sfields and VSfields.
 String qry2="",qry3=""; 
out.write('\r');
out.write('\n');
out.write("\r\n\r\n");
// Defines a List named "otherlist" from the string form of sortlist's printothfldid values. The
// avLoop below walks it by that name.
net.talnero.RRSupport.avDefine __RRSupport_avDefine_4 = new net.talnero.RRSupport.avDefine();
__RRSupport_avDefine_4.setPageContext(_jspx_page_context);
__RRSupport_avDefine_4.setParent(null);
__RRSupport_avDefine_4.setName("otherlist");
__RRSupport_avDefine_4.setType("List");
// sortlist is dereferenced here with no null check, so the "sortlist" query tag must have stored
// its result before this point.
__RRSupport_avDefine_4.setValue(sortlist.getList("printothfldid").toString());
__RRSupport_avDefine_4.doStartTag();
if (__RRSupport_avDefine_4.doEndTag() == net.talnero.RRSupport.avDefine.SKIP_PAGE) {
  __RRSupport_avDefine_4.release();
	return;
}
__RRSupport_avDefine_4.release();
net.talnero.RRSupport.List otherlist=null;
otherlist=(net.talnero.RRSupport.List)_jspx_page_context.findAttribute("otherlist");
out.write('\r');
out.write('\n');
// Loops over "otherlist". On each pass it exposes the current element under the attribute name
// "ColName", which the nested query uses as a field id.
net.talnero.RRSupport.avLoop __RRSupport_avLoop_5 = new net.talnero.RRSupport.avLoop();
__RRSupport_avLoop_5.setPageContext(_jspx_page_context);
__RRSupport_avLoop_5.setParent(null);
__RRSupport_avLoop_5.setIndex("ColName");
__RRSupport_avLoop_5.setList("otherlist");
int __RRSupport_avLoop_5evalDoStartTag;
// Unlike the SQL tags, this loop declares ColName inside its block, so the variable exists only
// within the loop.
if ((__RRSupport_avLoop_5evalDoStartTag = __RRSupport_avLoop_5.doStartTag()) != net.talnero.RRSupport.avLoop.SKIP_BODY) {
  String ColName=null;
  if (__RRSupport_avLoop_5evalDoStartTag != net.talnero.RRSupport.avLoop.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    __RRSupport_avLoop_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __RRSupport_avLoop_5.doInitBody();
  }
  // Reads ColName before the first pass so the first nested query sees the first element.
  ColName=(String)_jspx_page_context.findAttribute("ColName");
  int __RRSupport_avLoop_5evalDoAfterBody;
  do {
out.write("\r\n\t\t\t\t\r\n\t");
// A fresh avSQL tag is made on every pass, with the loop tag as its parent. It looks up the
// description of one field by its id.
net.talnero.RRSupport.avSQL __RRSupport_avSQL_6 = new net.talnero.RRSupport.avSQL();
__RRSupport_avSQL_6.setPageContext(_jspx_page_context);
__RRSupport_avSQL_6.setParent(__RRSupport_avLoop_5);
__RRSupport_avSQL_6.setName("fldnm");
__RRSupport_avSQL_6.setDbsource(datasrc);
int __RRSupport_avSQL_6evalDoStartTag;
if ((__RRSupport_avSQL_6evalDoStartTag = __RRSupport_avSQL_6.doStartTag()) != net.talnero.RRSupport.avSQL.SKIP_BODY) {
  if (__RRSupport_avSQL_6evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    __RRSupport_avSQL_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __RRSupport_avSQL_6.doInitBody();
  }
  do {
out.write("\r\n\t\t\t\tselect rptfldid,flddesc from rptflds \r\n\t\t\t\twhere rptfldid=");
out.print(ColName);
out.write("\r\n\t");
  } while (__RRSupport_avSQL_6.doAfterBody() == net.talnero.RRSupport.avSQL.EVAL_BODY_AGAIN);
  if (__RRSupport_avSQL_6evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
}
if (__RRSupport_avSQL_6.doEndTag() == net.talnero.RRSupport.avSQL.SKIP_PAGE) {
  __RRSupport_avSQL_6.release();
	return;
}
__RRSupport_avSQL_6.release();
net.talnero.RRSupport.tagResults fldnm=null;
fldnm=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("fldnm");
out.write(" \r\n\t\r\n\t");
 // The first pass sets the strings and later passes append a comma and the next value. Example:
 // fields "Name" (id 4) and "City" (id 9) give qry2 "Name,City" and qry3 "4,9".
 if(qry2.equals("")) 
			{ qry2=fldnm.Field("flddesc");
	 		qry3=fldnm.Field("rptfldid");
			}
		else 
			{ qry2=qry2+","+fldnm.Field("flddesc");
	 		qry3=qry3+","+fldnm.Field("rptfldid");
			}
	
			// Closes each per-field result inside the pass, before the next pass makes a new
			// "fldnm".
			fldnm.close();
out.write("\t\t\t\r\n");
    // doAfterBody decides whether another pass runs.
    __RRSupport_avLoop_5evalDoAfterBody = __RRSupport_avLoop_5.doAfterBody();
    // ColName is read again because the loop tag sets the attribute to the next element for the
    // coming pass.
    ColName=(String)_jspx_page_context.findAttribute("ColName");
  } while (__RRSupport_avLoop_5evalDoAfterBody == net.talnero.RRSupport.avLoop.EVAL_BODY_AGAIN);
  // Puts out back to the writer it held before the loop body.
  if (__RRSupport_avLoop_5evalDoStartTag != net.talnero.RRSupport.avLoop.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
}
if (__RRSupport_avLoop_5.doEndTag() == net.talnero.RRSupport.avLoop.SKIP_PAGE) {
  __RRSupport_avLoop_5.release();
	return;
}
__RRSupport_avLoop_5.release();
out.write(" \r\n\t\t \r\n\t\t\r\n");
// The "reptname" query joins rpttbl, rptflds and sortinfo for this sortid. The aliases it defines
// (fldid, sortorder, printtot, totcolor, TotMessage, Printmessage, and pagebreakyn for num1) are
// the names passed to reptname.Field below.
net.talnero.RRSupport.avSQL __RRSupport_avSQL_7 = new net.talnero.RRSupport.avSQL();
__RRSupport_avSQL_7.setPageContext(_jspx_page_context);
__RRSupport_avSQL_7.setParent(null);
__RRSupport_avSQL_7.setDbsource(datasrc);
__RRSupport_avSQL_7.setName("reptname");
int __RRSupport_avSQL_7evalDoStartTag;
if ((__RRSupport_avSQL_7evalDoStartTag = __RRSupport_avSQL_7.doStartTag()) != net.talnero.RRSupport.avSQL.SKIP_BODY) {
  if (__RRSupport_avSQL_7evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    __RRSupport_avSQL_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __RRSupport_avSQL_7.doInitBody();
  }
  do {
out.write("\r\n\tselect rptflds.flddesc as flddesc , \r\n\t\t  rpttbl.rptname as rptname,\r\n\t\t  rptflds.rptfldid as fldid,\r\n\t\t  sortinfo.printtot as printtot,\r\n\t\t  sortinfo.ord as sortorder ,\r\n\t\t  sortinfo.totcolor as totcolor,\r\n\t\t  sortinfo.fldcb as fldcb,\r\n\t\t  sortinfo.TotMessage as TotMessage,\r\n\t\t  sortinfo.Printmessage as Printmessage,\r\n\t\t  sortinfo.num1 as pagebreakyn\r\n\tfrom rpttbl,rptflds,sortinfo\r\n\twhere sortinfo.sortid=");
out.print(sortid);
out.write("\r\n\tand rptflds.rptfldid=sortinfo.rptfldid\r\n\tand rpttbl.rptid=rptflds.rptid \r\n");
  } while (__RRSupport_avSQL_7.doAfterBody() == net.talnero.RRSupport.avSQL.EVAL_BODY_AGAIN);
  if (__RRSupport_avSQL_7evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
}
if (__RRSupport_avSQL_7.doEndTag() == net.talnero.RRSupport.avSQL.SKIP_PAGE) {
  __RRSupport_avSQL_7.release();
	return;
}
__RRSupport_avSQL_7.release();
net.talnero.RRSupport.tagResults reptname=null;
reptname=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("reptname");
out.write(" \r\n\t\r\n");
// The "reportname" query reads the report's name and style by rptid. The name is printed in the
// form header, and the style decides whether the append-sub-header row appears.
net.talnero.RRSupport.avSQL __RRSupport_avSQL_8 = new net.talnero.RRSupport.avSQL();
__RRSupport_avSQL_8.setPageContext(_jspx_page_context);
__RRSupport_avSQL_8.setParent(null);
__RRSupport_avSQL_8.setDbsource(datasrc);
__RRSupport_avSQL_8.setName("reportname");
int __RRSupport_avSQL_8evalDoStartTag;
if ((__RRSupport_avSQL_8evalDoStartTag = __RRSupport_avSQL_8.doStartTag()) != net.talnero.RRSupport.avSQL.SKIP_BODY) {
  if (__RRSupport_avSQL_8evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    __RRSupport_avSQL_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __RRSupport_avSQL_8.doInitBody();
  }
  do {
out.write("\r\n   SELECT rpttbl.Rptname as Rptname,\r\n   \t\t  rpttbl.rptStyle as rptstyle\r\n   FROM\trpttbl WHERE Rptid = ");
out.print(rptid);
out.write('\r');
out.write('\n');
  } while (__RRSupport_avSQL_8.doAfterBody() == net.talnero.RRSupport.avSQL.EVAL_BODY_AGAIN);
  if (__RRSupport_avSQL_8evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
}
if (__RRSupport_avSQL_8.doEndTag() == net.talnero.RRSupport.avSQL.SKIP_PAGE) {
  __RRSupport_avSQL_8.release();
	return;
}
__RRSupport_avSQL_8.release();
net.talnero.RRSupport.tagResults reportname=null;
reportname=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("reportname");
out.write("\r\n\r\n");
// The "getfldnm" query maps the sort column through sortinfo, rptflds, fldinfo and dbfields to its
// database field name.
net.talnero.RRSupport.avSQL __RRSupport_avSQL_9 = new net.talnero.RRSupport.avSQL();
__RRSupport_avSQL_9.setPageContext(_jspx_page_context);
__RRSupport_avSQL_9.setParent(null);
__RRSupport_avSQL_9.setDbsource(datasrc);
__RRSupport_avSQL_9.setName("getfldnm");
int __RRSupport_avSQL_9evalDoStartTag;
if ((__RRSupport_avSQL_9evalDoStartTag = __RRSupport_avSQL_9.doStartTag()) != net.talnero.RRSupport.avSQL.SKIP_BODY) {
  if (__RRSupport_avSQL_9evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    __RRSupport_avSQL_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __RRSupport_avSQL_9.doInitBody();
  }
  do {
out.write("\r\n\tselect dbfields.fldname as fldname, rptflds.rptfldid as fldid \r\n\tfrom dbfields,fldinfo,rptflds,sortinfo \r\n\twhere sortinfo.sortid=");
out.print(sortid);
out.write(" \r\n\tand sortinfo.rptfldid=rptflds.rptfldid\r\n    and rptflds.fldid=fldinfo.fldid \r\n\tand fldinfo.dbfid=dbfields.dbfid \r\n");
  } while (__RRSupport_avSQL_9.doAfterBody() == net.talnero.RRSupport.avSQL.EVAL_BODY_AGAIN);
  if (__RRSupport_avSQL_9evalDoStartTag != net.talnero.RRSupport.avSQL.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
}
if (__RRSupport_avSQL_9.doEndTag() == net.talnero.RRSupport.avSQL.SKIP_PAGE) {
  __RRSupport_avSQL_9.release();
	return;
}
__RRSupport_avSQL_9.release();
net.talnero.RRSupport.tagResults getfldnm=null;
getfldnm=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("getfldnm");
out.write("   \r\n\r\n");
out.write('\r');
out.write('\n');
 // Normalises the stored order. "desc" in any letter case becomes "DESC", and any other value
 // becomes "ASC". This value is used as the preset for the Sort Order list when an existing entry
 // is edited.
 String selectord; 
	if (reptname.Field("sortorder").equalsIgnoreCase("DESC")) selectord="DESC"; 
		else selectord="ASC";	
out.write("\t\r\n \r\n");
// This value is sent to floatwin_pull.jsp as the CurrentTab request parameter.
String CurrentTab="SortList";
out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");
out.flush();
// Each parameter name and value is URL-encoded with the request's character encoding before it is
// joined onto the included page's path.
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + "?" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
// This form wraps all the edit controls and posts to reportsortfldact.jsp, with sortid and rptid
// in the action URL. It is the first form the page writes, and the Save and Modify links submit it
// as document.forms[0].
out.write("\r\n\r\n<font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\r\n<img src=\"images/sort_desc.gif\" width=100 height=39 border=0 alt=\"\" align=\"left\">\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n\t<form action = \"reportsortfldact.jsp?sortid=");
out.print(sortid);
out.write("&rptid=");
out.print(rptid);
out.write("\" method=\"post\">\r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Report :</font></strong><br>\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n<strong><font face=\"verdana\" size=\"2\" color=\"6CB6FF\" helvetica=\"YES\" arial=\"YES\">");
// Prints the report name from the "reportname" result as it is.
out.print(reportname.Field("Rptname"));
out.write("</font></strong>\r\n    </td>\r\n</tr>\r\n   \r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Sort Column :</font></strong>\r\n   <br><font size=\"1\"></font>\r\n    </td>\r\n\t \r\n\r\n    <td width=\"66%\" valign=\"top\"> \r\n");
// Builds the drop-down "sortfld" from the "fieldname" result. Each option takes its value from
// rptfldid and its text from flddesc. The option matching the current sort column's fldid is
// preselected, and any change sets datachange.
net.talnero.RRSupport.avSelect __RRSupport_avSelect_10 = new net.talnero.RRSupport.avSelect();
__RRSupport_avSelect_10.setPageContext(_jspx_page_context);
__RRSupport_avSelect_10.setParent(null);
__RRSupport_avSelect_10.setName("sortfld");
__RRSupport_avSelect_10.setSize("1");
__RRSupport_avSelect_10.setValue("rptfldid");
__RRSupport_avSelect_10.setQuery("fieldname");
__RRSupport_avSelect_10.setMessage("Select Sort Order");
__RRSupport_avSelect_10.setDisplay("flddesc");
__RRSupport_avSelect_10.setPassthrough("onchange='datachange=true;'");
__RRSupport_avSelect_10.setSelected(reptname.Field("fldid"));
int __RRSupport_avSelect_10evalDoStartTag;
if ((__RRSupport_avSelect_10evalDoStartTag = __RRSupport_avSelect_10.doStartTag()) != net.talnero.RRSupport.avSelect.SKIP_BODY) {
  if (__RRSupport_avSelect_10evalDoStartTag != net.talnero.RRSupport.avSelect.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    __RRSupport_avSelect_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __RRSupport_avSelect_10.doInitBody();
  }
  do {
// The body holds only whitespace. All options come from the query the tag is given.
out.write(' ');
out.write('\r');
out.write('\n');
  } while (__RRSupport_avSelect_10.doAfterBody() == net.talnero.RRSupport.avSelect.EVAL_BODY_AGAIN);
  if (__RRSupport_avSelect_10evalDoStartTag != net.talnero.RRSupport.avSelect.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
}
if (__RRSupport_avSelect_10.doEndTag() == net.talnero.RRSupport.avSelect.SKIP_PAGE) {
  __RRSupport_avSelect_10.release();
	return;
}
__RRSupport_avSelect_10.release();
out.write(" \r\n    </td>\r\n</tr>\r\n");

	// A new entry ("0") gets an empty preset for the Sort Order list. An existing entry gets the
	// normalised selectord.
	if(sortid.equals("0"))
	
	{
	
out.write("\r\n\t<tr> \r\n\t   <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n\t   \t\t<strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Sort Order :</font></strong><br>\r\n\t   </td>\r\n\t   <TD width=\"66%\" valign=\"top\">\r\n\t    ");
        	out.flush();
        	// Passes selectid=SortOrder, an onChange handler that sets datachange, and an empty
        	// value to the shared list page.
        	org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + "?" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("SortOrder", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding()), out, true);
out.write("\r\n\t\t\t");
out.write("\r\n\t   </TD></TR>\r\n");
 } 
	
else	{ 
	
out.write("\r\n\t\t<tr> \r\n\t\t   <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n\t\t   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Sort Order :</font></strong><br>\r\n\t\t    </td>\r\n\t\t\t<TD width=\"66%\" valign=\"top\">\r\n\t\t\t");
        	out.flush();
        	// Passes the same parameters in a different order, with value set to selectord, so the
        	// stored ASC or DESC order is shown.
        	org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + "?" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("SortOrder", request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(selectord), request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()), out, true);
out.write("\r\n\r\n\t\t\t");
out.write(" \r\n\t\t</TD></TR>\r\n");
} 
out.write("\r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Print Totals &amp; Sub Headers :</font></strong>\r\n   <br><font size=\"1\">[Check box to print summary/sub-header when sort column value changes .. See also \"COLUMNS\"]</font>\r\n    </td>\r\n\t");
 String TOT; 
out.write('\r');
out.write('\n');

	// A null printtot becomes "0". The value is passed to the "tot" list, which uses selectid
	// SortStyle.
	if  (reptname.Field("printtot")==null) TOT="0";
	else TOT=reptname.Field("printtot");
	

out.write("\r\n\t<TD width=\"66%\" valign=\"top\">\r\n\t");
// Flushes before the include, like the other includes, so the cell markup comes before the
// included list.
out.flush();
out.write('\r');
out.write('\n');
out.write('\t');
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + "?" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("name", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("tot", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("SortStyle", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(TOT), request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()), out, true);
out.write("\r\n</TD>\r\n</tr>\r\n\r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Page Break (for print)? :</font></strong>\r\n   <br><font size=\"1\">[Check box for page break when sort column value changes]</font>\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n\r\n");
 String PB; 
out.write('\r');
out.write('\n');

	// The page-break flag is stored in sortinfo.num1. A null flag becomes "0", and only "1" shows
	// the box as checked.
	if (reptname.Field("pagebreakyn")==null) PB="0";
	else PB=reptname.Field("pagebreakyn");
out.write('\r');
out.write('\n');
 // Both branches write a checkbox named "pb" with value "1", so the posted form carries pb=1 only
 // when the box is ticked.
 if (PB.equals("1")) { 
out.write('\r');
out.write('\n');

	// The helper returns true when its tag asks to skip the page. Returning here ends the page,
	// and the finally block still releases the page context.
	if (pbCheckedBox(_jspx_page_context)) return;
out.write("\r\n");
} else { 
out.write('\r');
out.write('\n');

	if (pbBox(_jspx_page_context)) return;
out.write('\r');
out.write('\n');
} 
out.write("\r\n\r\n</td>\r\n</tr>\r\n\r\n\r\n\r\n<tr><td width=\"33%\" align=\"right\" valign=TOP>\r\n");
 // qry and qry1 collect the descriptions and ids of all the report's fields for the Available
 // Fields side.
 String qry="",qry1=""; 
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
// This loop tag is bound to the same "fieldname" result that its body reads through Field.
// Example: fields A (1), B (2) and C (3) give qry "A,B,C" and qry1 "1,2,3".
net.talnero.RRSupport.avLoop __RRSupport_avLoop_11 = new net.talnero.RRSupport.avLoop();
__RRSupport_avLoop_11.setPageContext(_jspx_page_context);
__RRSupport_avLoop_11.setParent(null);
__RRSupport_avLoop_11.setQuery("fieldname");
int __RRSupport_avLoop_11evalDoStartTag;
if ((__RRSupport_avLoop_11evalDoStartTag = __RRSupport_avLoop_11.doStartTag()) != net.talnero.RRSupport.avLoop.SKIP_BODY) {
  if (__RRSupport_avLoop_11evalDoStartTag != net.talnero.RRSupport.avLoop.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    __RRSupport_avLoop_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
    __RRSupport_avLoop_11.doInitBody();
  }
  do {
out.write('\r');
out.write('\n');
 // The empty-string test keeps a leading comma off the first entry.
 if(qry.equals("")) 
			{ qry=fieldname.Field("flddesc");
	 		qry1=fieldname.Field("rptfldid");
			}
		else 
			{ qry=qry+","+fieldname.Field("flddesc");
	 		qry1=qry1+","+fieldname.Field("rptfldid");
			}
out.write('\r');
out.write('\n');
  } while (__RRSupport_avLoop_11.doAfterBody() == net.talnero.RRSupport.avLoop.EVAL_BODY_AGAIN);
  if (__RRSupport_avLoop_11evalDoStartTag != net.talnero.RRSupport.avLoop.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
}
if (__RRSupport_avLoop_11.doEndTag() == net.talnero.RRSupport.avLoop.SKIP_PAGE) {
  __RRSupport_avLoop_11.release();
	return;
}
__RRSupport_avLoop_11.release();
out.write("\r\n\r\n\r\n<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Sub Header Message:</font></strong>\r\n<br><font size=\"1\">\r\n[Column value(s) to be printed in the sub-header]</font>\r\n </td>\r\n <td width=\"66%\" VALIGN=TOP> \r\n <font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
out.flush();
// doublebox.jsp gets the full lists (fields and Vfields) and the chosen lists (Sfields and
// VSfields). They are split on the "," delimiter, and the chosen items are posted as
// "SelectedItems" in a box 6 rows high. URL-encoding turns each comma into %2C, and it comes back
// as a comma when the included page reads its parameters.
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "doublebox.jsp" + "?" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("name", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("SelectedItems", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("fields", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(qry), request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Vfields", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(qry1), request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Sfields", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(qry2), request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("VSfields", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(qry3), request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("delimiters", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(",", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("header", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Lheader", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Available Fields", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Rheader", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Selected Fields", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("size", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("6", request.getCharacterEncoding()), out, true);
out.write("\r\n </font>\r\n</td></tr>\r\n\r\n<tr> \r\n   <td width=\"33%\" align=\"right\" valign=TOP> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Sub Totals Message&#58</font></strong>\r\n   <br><font size=\"1\">[HTML formatted message to be printed on the subtotals line.\r\n   Use token <b>&lt;@=count=@&gt;</b> to display record count]</font>\r\n   <br><font size=\"1\">&nbsp;</font>\r\n    </td>\r\n    <td width=\"66%\" VALIGN=TOP> \r\n\t");
// A new entry starts with the count token followed by " Records". An existing entry shows its
// stored TotMessage.
String TotMessage;
 
		if (sortid.equals("0")) TotMessage="<@=count=@> Records";
		else TotMessage=reptname.Field("TotMessage");
	
out.write("\r\n    ");
// Writes a text input named "Message", 35 characters wide, which accepts at most 50 characters.
net.talnero.RRSupport.avInput __RRSupport_avInput_12 = new net.talnero.RRSupport.avInput();
__RRSupport_avInput_12.setPageContext(_jspx_page_context);
__RRSupport_avInput_12.setParent(null);
__RRSupport_avInput_12.setType("text");
__RRSupport_avInput_12.setName("Message");
__RRSupport_avInput_12.setValue(TotMessage);
__RRSupport_avInput_12.setPassthrough("onchange='datachange=true;'");
__RRSupport_avInput_12.setSize("35");
__RRSupport_avInput_12.setMaxlength("50");
__RRSupport_avInput_12.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; ");
__RRSupport_avInput_12.doStartTag();
if (__RRSupport_avInput_12.doEndTag() == net.talnero.RRSupport.avInput.SKIP_PAGE) {
  __RRSupport_avInput_12.release();
	return;
}
__RRSupport_avInput_12.release();
out.write("\r\n    </td>\r\n</tr>\r\n");
out.write("\r\n\r\n");
// The append-sub-header row appears only when the report's rptStyle differs from "0".
if (!reportname.Field("rptStyle").equals("0")) 
{
	
out.write("\r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Append Sub Header to Sub Totals:</font></strong><br><font size=\"1\">\r\n   [Check box to print SubHeader Message before subtotals line]</font>\r\n\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n");
 String printmessage; 
out.write('\r');
out.write('\n');
out.write('\t');
	
		// A null Printmessage becomes "0". Only "1" shows the "Prtmessage" box as checked, and
		// both boxes submit the value "1".
		if (reptname.Field("Printmessage")==null) printmessage="0";
		else printmessage=reptname.Field("Printmessage");
	
out.write('\r');
out.write('\n');
out.write('\t');
		if (printmessage.equals("1")) { 
out.write('\r');
out.write('\n');
out.write('\t');

	if (prtMessageCheckedBox(_jspx_page_context)) return;
out.write("\r\n\t");
} else { 
out.write('\r');
out.write('\n');
out.write('\t');

	if (prtMessageBox(_jspx_page_context)) return;
out.write('\r');
out.write('\n');
out.write('\t');
} 
out.write("\r\n\t</td>\r\n\t</tr>\r\n");
}
out.write('\r');
out.write('\n');
out.write("\r\n\r\n\r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Totals Color:</font></strong>\r\n   <br><font size=\"1\">[Totals background color]</font>\r\n   <br><font size=\"1\">&nbsp;</font>\r\n\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n\t");
String totalcolor;
 
		// No default is applied here. A null totcolor reaches the include as the text "null"
		// through String.valueOf.
		totalcolor=reptname.Field("totcolor");
	
out.write('\r');
out.write('\n');
out.flush();
// Shows the TotColor list preset to the stored color. Any change sets datachange.
org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + "?" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("TotColor", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()) + "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(totalcolor), request.getCharacterEncoding()), out, true);
out.write('\r');
out.write('\n');
out.write("\r\n</td>\r\n</tr>\r\n\r\n\r\n</table>\r\n\r\n\r\n<table align=\"center\">\r\n<tr>\r\n  <td>\r\n");
 // Both buttons submit the main form. The only difference is the image: Save for a new entry,
 // Modify for an existing one.
 if (sortid.equals("0")) { 
out.write(" \r\n\t<a Href=\"Javascript:document.forms[0].submit()\">\r\n\t<img src=\"images/savebutton.gif\"  border=\"0\"></a>\r\n");
 } else { 
out.write("\r\n\t<a Href=\"Javascript:document.forms[0].submit()\">\r\n\t<img src=\"images/modifybutton.gif\"  border=\"0\"></a>\r\n");
 }
// Closes the main edit form. The forms written after it are separate and post elsewhere.
out.write("\r\n</form>\r\n</td>");

// frmNo is the document.forms index for the next form, counting from the main form at index 0.
// Example: sortid "5" gives 1 for the delete form and 2 for the cancel form. Sortid "0" writes no
// delete form, so the cancel form gets 1.
int frmNo=1;
if ( !sortid.equals("0") )
{
		
// The delete form posts rptid and sortid to fieldsortinfodelete.jsp. It is written only for an
// existing entry.
out.write(" \r\n<td> \r\n<form action=\"fieldsortinfodelete.jsp?rptid=");
out.print( rptid);
out.write("&sortid=");
out.print( sortid);
out.write("\" method=\"post\"> \r\n<a Href=\"Javascript:document.forms[");
out.print( frmNo);
// If the user answers Cancel, onclick returns false, which stops the link, so the form is not
// submitted.
out.write("].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Column?');\">\r\n<img src=\"images/deletebutton.gif\"  border=\"0\"></a>\r\n");

	if (deleteInput(_jspx_page_context)) return;
out.write("\r\n</form>\r\n\r\n</td>");

// Counts the delete form so the cancel link below targets the form that follows it.
frmNo++;
}
// The cancel form goes back to reportsortfieldlist.jsp for this report. Its hidden input carries
// the value "done".
out.write("<td>\r\n\t<form action=\"reportsortfieldlist.jsp?rptid=");
out.print( rptid);
out.write("\" method=\"post\"> \r\n\r\n\t<a Href=\"Javascript:document.forms[");
out.print( frmNo);
out.write("].submit()\">\r\n\t<img src=\"images/rptcancelbutton.gif\"  border=\"0\"></a>\r\n\t");

	if (doneInput(_jspx_page_context)) return;
out.write("\r\n\t</form>\r\n\r\n</td>\r\n</tr>\r\n");
// Both results were last used by the select tag and the loops above, so they are closed only after
// all of those have run.
fieldname.close();
out.write('\r');
out.write('\n');
sortlist.close();
out.write("\r\n</table>\r\n");

	// Writes the closing tag that pairs with the avStartApp tag at the top of the page.
	if(endApp(_jspx_page_context)) return;

out.write("\r\n\r\n\r\n");
    } catch (Throwable t) {
      // Tags throw SkipPageException to stop the page without an error, so that exception is
      // ignored here. Any other Throwable discards the unsent buffered output and is passed to the
      // page context's handlePageException.
      if (!(t instanceof SkipPageException)) {
        // Uses the original writer, because out may still point to a pushed BodyContent when the
        // exception occurred.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returns the page context to the factory on every path, including early returns and
      // exceptions.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

	/**
	 * Writes the ticked "pb" checkbox by appending "checked" to its passthrough attributes. It
	 * returns true only when the tag's doEndTag asks to skip the page.
	 */
	private boolean pbCheckedBox( javax.servlet.jsp.PageContext _jspx_page_context )
          throws Throwable
        {
          // The writer it returns is not kept. The tag writes through the page context it is
          // given.
          _jspx_page_context.getOut();
          net.talnero.RRSupport.avInput __RRSupport_avInput_12 = new net.talnero.RRSupport.avInput();
          __RRSupport_avInput_12.setPageContext(_jspx_page_context);
          __RRSupport_avInput_12.setParent(null);
          __RRSupport_avInput_12.setType("Checkbox");
          __RRSupport_avInput_12.setName("pb");
          __RRSupport_avInput_12.setPassthrough("onchange='datachange=true;'"+" "+"checked");
          __RRSupport_avInput_12.setValue("1");
          __RRSupport_avInput_12.doStartTag();
          if (__RRSupport_avInput_12.doEndTag() == net.talnero.RRSupport.avInput.SKIP_PAGE) {
            __RRSupport_avInput_12.release();
            return true;
          }
          __RRSupport_avInput_12.release();
          return false;
        }

	/**
	 * Writes the same "pb" checkbox with value "1", but unticked. Its onchange handler still sets
	 * datachange.
	 */
	private boolean pbBox( javax.servlet.jsp.PageContext _jspx_page_context )
          throws Throwable
        {
          _jspx_page_context.getOut();
          net.talnero.RRSupport.avInput __RRSupport_avInput_13 = new net.talnero.RRSupport.avInput();
          __RRSupport_avInput_13.setPageContext(_jspx_page_context);
          __RRSupport_avInput_13.setParent(null);
          __RRSupport_avInput_13.setType("Checkbox");
          __RRSupport_avInput_13.setName("pb");
          __RRSupport_avInput_13.setPassthrough("onchange='datachange=true;'");
          __RRSupport_avInput_13.setValue("1");
          __RRSupport_avInput_13.doStartTag();
          if (__RRSupport_avInput_13.doEndTag() == net.talnero.RRSupport.avInput.SKIP_PAGE) {
            __RRSupport_avInput_13.release();
            return true;
          }
          __RRSupport_avInput_13.release();
          return false;
        }

	/**
	 * Writes the ticked "Prtmessage" checkbox. The caller uses it when the stored Printmessage is
	 * "1".
	 */
	private boolean prtMessageCheckedBox( javax.servlet.jsp.PageContext _jspx_page_context )
          throws Throwable
        {
          _jspx_page_context.getOut();
          net.talnero.RRSupport.avInput __RRSupport_avInput_14 = new net.talnero.RRSupport.avInput();
          __RRSupport_avInput_14.setPageContext(_jspx_page_context);
          __RRSupport_avInput_14.setParent(null);
          __RRSupport_avInput_14.setType("Checkbox");
          __RRSupport_avInput_14.setName("Prtmessage");
          __RRSupport_avInput_14.setPassthrough("onchange='datachange=true;'"+" "+"checked");
          __RRSupport_avInput_14.setValue("1");
          __RRSupport_avInput_14.doStartTag();
          if (__RRSupport_avInput_14.doEndTag() == net.talnero.RRSupport.avInput.SKIP_PAGE) {
            __RRSupport_avInput_14.release();
            return true;
          }
          __RRSupport_avInput_14.release();
          return false;
        }

	/**
	 * Writes the unticked "Prtmessage" checkbox for any other stored value, including the "0" used
	 * for null.
	 */
	private boolean prtMessageBox( javax.servlet.jsp.PageContext _jspx_page_context )
          throws Throwable
        {
          _jspx_page_context.getOut();
          net.talnero.RRSupport.avInput __RRSupport_avInput_15 = new net.talnero.RRSupport.avInput();
          __RRSupport_avInput_15.setPageContext(_jspx_page_context);
          __RRSupport_avInput_15.setParent(null);
          __RRSupport_avInput_15.setType("Checkbox");
          __RRSupport_avInput_15.setName("Prtmessage");
          __RRSupport_avInput_15.setPassthrough("onchange='datachange=true;'");
          __RRSupport_avInput_15.setValue("1");
          __RRSupport_avInput_15.doStartTag();
          if (__RRSupport_avInput_15.doEndTag() == net.talnero.RRSupport.avInput.SKIP_PAGE) {
            __RRSupport_avInput_15.release();
            return true;
          }
          __RRSupport_avInput_15.release();
          return false;
        }

	/**
	 * Writes a hidden input with the value "delete" inside the delete form. No name is set on it.
	 */
	private boolean deleteInput( javax.servlet.jsp.PageContext _jspx_page_context )
          throws Throwable
        {
          _jspx_page_context.getOut();
          net.talnero.RRSupport.avInput __RRSupport_avInput_16 = new net.talnero.RRSupport.avInput();
          __RRSupport_avInput_16.setPageContext(_jspx_page_context);
          __RRSupport_avInput_16.setParent(null);
          __RRSupport_avInput_16.setType("hidden");
          __RRSupport_avInput_16.setValue("delete");
          __RRSupport_avInput_16.doStartTag();
          if (__RRSupport_avInput_16.doEndTag() == net.talnero.RRSupport.avInput.SKIP_PAGE) {
            __RRSupport_avInput_16.release();
            return true;
          }
          __RRSupport_avInput_16.release();
          return false;
        }

	/**
	 * Writes a hidden input with the value "done" inside the cancel form. Like the other helpers,
	 * it reports SKIP_PAGE as true.
	 */
	private boolean doneInput( javax.servlet.jsp.PageContext _jspx_page_context )
          throws Throwable
        {
          _jspx_page_context.getOut();
          net.talnero.RRSupport.avInput __RRSupport_avInput_17 = new net.talnero.RRSupport.avInput();
          __RRSupport_avInput_17.setPageContext(_jspx_page_context);
          __RRSupport_avInput_17.setParent(null);
          __RRSupport_avInput_17.setType("hidden");
          __RRSupport_avInput_17.setValue("done");
          __RRSupport_avInput_17.doStartTag();
          if (__RRSupport_avInput_17.doEndTag() == net.talnero.RRSupport.avInput.SKIP_PAGE) {
            __RRSupport_avInput_17.release();
            return true;
          }
          __RRSupport_avInput_17.release();
          return false;
        }

	/**
	 * Runs the avEndApp tag that ends the page. It returns true when that tag asks to skip the
	 * rest of the page, which the caller answers by returning.
	 */
	private boolean endApp( javax.servlet.jsp.PageContext _jspx_page_context )
          throws Throwable
        {
          _jspx_page_context.getOut();
          net.talnero.RRSupport.avEndApp __RRSupport_avEndApp_18 = new net.talnero.RRSupport.avEndApp();
          __RRSupport_avEndApp_18.setPageContext(_jspx_page_context);
          __RRSupport_avEndApp_18.setParent(null);
          __RRSupport_avEndApp_18.doStartTag();
          if (__RRSupport_avEndApp_18.doEndTag() == net.talnero.RRSupport.avEndApp.SKIP_PAGE) {
            __RRSupport_avEndApp_18.release();
            return true;
          }
          __RRSupport_avEndApp_18.release();
          return false;
        }
}
