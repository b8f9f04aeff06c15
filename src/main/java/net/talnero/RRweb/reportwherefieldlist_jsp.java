/*
 * Builds the HTML page that lists the filters of one report, using the data source named in the
 * session and the numeric rptid request parameter. Each avSQL tag takes its SQL from its body text
 * and, after its end tag, the page fetches a tagResults object stored under the tag's name, so
 * each query must finish before its results are read. The filter rows come from an avLoop over the
 * "Fieldname" results and are renumbered in the database when the stored order differs from the
 * shown order. The avStartApp tag opens the page and endAppTag closes it. abortTag can end the
 * page early when the report's source query has no where-clause placeholder.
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

import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class reportwherefieldlist_jsp extends HttpJspBase implements JspSourceDependent{

  /**
   * No code in this class assigns this list, so getDependants returns its default value, null.
   */
  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five characters that are special in HTML text and quoted attributes with entities
   * and copies every other character unchanged. Null input returns null. For example, a<b & "c"
   * becomes a&lt;b &amp; &quot;c&quot;.
   */
  private static String escapeHtml(String s) {
    if (s == null) return null;
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Writes the whole page in one pass: the banner, the title include, five queries, an early exit
   * for unsaved reports, the filter table, then the closing tag. Any return taken after a tag's
   * doEndTag reports SKIP_PAGE stops all later output.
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


    try {
	  String dandor,dbquery;
	  int seq;
      // The arguments to getPageContext below ask for no error page, a session, an 8192-byte
      // buffer and autoflush.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

    // The banner tag runs first, with title "Filters" and the session's data source. If its end
    // tag returns SKIP_PAGE, the page ends before anything else is written.
    avStartApp _jspx_tag_0 = new avStartApp();
    _jspx_tag_0.setPageContext(_jspx_page_context);
    _jspx_tag_0.setParent(null);
    _jspx_tag_0.setTitle("Filters");
    _jspx_tag_0.setSource((String)session.getAttribute("datasrc")) ;
    _jspx_tag_0.doStartTag();
    if (_jspx_tag_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_tag_0.release();
      return;
    }
    _jspx_tag_0.release();


out.write('\r');
out.write('\n');
 // Holds null when the session has no "datasrc" attribute. Every avSQL tag below receives this
 // same value as its database source.
 String datasrc    = (String)session.getAttribute("datasrc"); 
 String rptid      = request.getParameter("rptid"); 
 // report ids are numeric; anything else is refused before it reaches the SQL or the page
 if (rptid != null && !rptid.matches("-?\\d+")) rptid = "0";
	  dandor="";
out.write("\r\n\r\n");
out.flush();

// validate_it navigates straight to lnk while datachange is false. Otherwise it asks for
// confirmation and navigates only when the user presses Cancel.
out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n");

{
    // The last argument, true, flushes the current output before reporttitle.jsp writes its own
    // part of the response.
    JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
  }
out.write("\r\n\r\n");

// Every avSQL tag here follows the same steps. When doStartTag returns neither SKIP_BODY nor
// EVAL_BODY_INCLUDE, pushBody sends the SQL text into a BodyContent owned by the tag. The body is
// repeated while doAfterBody returns EVAL_BODY_AGAIN. popBody then points out back at the page
// writer.
avSQL _jspx_th_avSQL_0 = new avSQL();
_jspx_th_avSQL_0.setPageContext(_jspx_page_context);
_jspx_th_avSQL_0.setParent(null);
	_jspx_th_avSQL_0.setName("Tablename");
	_jspx_th_avSQL_0.setDbsource(datasrc);
  int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
  if (_jspx_eval_avSQL_0 != Tag.SKIP_BODY) {
    if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_avSQL_0.setBodyContent((BodyContent) out);
      _jspx_th_avSQL_0.doInitBody();
    }
    do {
      // Finds the type and query id of the table that rpttbl links to this report. rptid has
      // already passed the numeric check, or it has been replaced by "0".
      out.write("\r\n   SELECT  dbtables.Tbltype as tbltype, dbtables.dbqid as queryid\r\n     FROM   dbtables, tblinfo, rpttbl\r\n       WHERE  tblinfo.dbtid=dbtables.dbtid and\r\n\t          tblinfo.tblid = rpttbl.tblid and\r\n\t\t\t  rpttbl.rptid = ");
      out.print( rptid );
      out.write('\r');
      out.write('\n');
      int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avSQL_0.release();
      return;
  }
  _jspx_th_avSQL_0.release();

tagResults Tablename = null;
// findAttribute searches the page, request, session and application scopes in that order, and the
// tag stored its results under the name given to setName.
Tablename = (tagResults)_jspx_page_context.findAttribute("Tablename");
out.write('\r');
out.write('\n');
 dbquery="";
// Only a table that has a query id gets its SQL text loaded. Otherwise dbquery stays empty, and
// the placeholder check before the table is skipped.
if (!Tablename.Field("queryid").equals(""))
{
	out.write("\r\n\t  ");

avSQL _jspx_th_avSQL_1 = new avSQL();
_jspx_th_avSQL_1.setPageContext(_jspx_page_context);
_jspx_th_avSQL_1.setParent(null);
	_jspx_th_avSQL_1.setName("theQuery");
	_jspx_th_avSQL_1.setDbsource(datasrc);
  int _jspx_eval_avSQL_1 = _jspx_th_avSQL_1.doStartTag();
  if (_jspx_eval_avSQL_1 != Tag.SKIP_BODY) {
    if (_jspx_eval_avSQL_1 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_avSQL_1.setBodyContent((BodyContent) out);
      _jspx_th_avSQL_1.doInitBody();
    }
    do {
      out.write("\r\n\t\t  SELECT SQLQUERY FROM DBQUERY WHERE DBQID = ");
      out.print( Tablename.Field("queryid") );
      out.write("\r\n\t\t");
      int evalDoAfterBody = _jspx_th_avSQL_1.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_avSQL_1 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_avSQL_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avSQL_1.release();
      return;
  }
  _jspx_th_avSQL_1.release();

tagResults theQuery = null;
theQuery = (tagResults)_jspx_page_context.findAttribute("theQuery");
out.write('\r');
out.write('\n');
 // Only the SQL text is needed, so the results are closed as soon as it has been read.
 dbquery=theQuery.Field("SqlQuery"); theQuery.close();
}

out.write('\r');
out.write('\n');

avSQL _jspx_th_avSQL_2 = new avSQL();
_jspx_th_avSQL_2.setPageContext(_jspx_page_context);
_jspx_th_avSQL_2.setParent(null);
	_jspx_th_avSQL_2.setName("Fieldname");
	_jspx_th_avSQL_2.setDbsource(datasrc);
  int _jspx_eval_avSQL_2 = _jspx_th_avSQL_2.doStartTag();
  if (_jspx_eval_avSQL_2 != Tag.SKIP_BODY) {
    if (_jspx_eval_avSQL_2 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_avSQL_2.setBodyContent((BodyContent) out);
      _jspx_th_avSQL_2.doInitBody();
    }
    do {
      // The columns are aliased so that later Field calls can use the names flddesc, rptfldid,
      // whereid, sequence, andor, condition, inputvalue and inputtype.
      out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  ");
      out.write("\r\n\t\t  whereinf.whereid as whereid,\r\n\t\t   whereinf.seq as sequence,\r\n\t\t  whereinf.andor as andor,\r\n\t\t  whereinf.condition as condition,\r\n\t\t  whereinf.inputvalue as inputvalue,\r\n\t\t  whereinf.inputtype as inputtype\r\n   FROM   rptflds,whereinf \r\n   where  rptflds.rptid=");
      out.print( rptid );
      out.write("\r\n      and rptflds.rptfldid=whereinf.rptfldid\r\n");
      // Sorting by seq and then whereid gives a fixed display order even when two filters share a
      // seq value. The renumbering in the loop then gives them separate positions.
      out.write("\t  ORDER BY \twhereinf.seq,whereinf.whereid  \r\n");
      int evalDoAfterBody = _jspx_th_avSQL_2.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_avSQL_2 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_avSQL_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avSQL_2.release();
      return;
  }
  _jspx_th_avSQL_2.release();

tagResults Fieldname = null;
Fieldname = (tagResults)_jspx_page_context.findAttribute("Fieldname");
out.write("\r\n\r\n");

avSQL _jspx_th_avSQL_3 = new avSQL();
_jspx_th_avSQL_3.setPageContext(_jspx_page_context);
_jspx_th_avSQL_3.setParent(null);
	_jspx_th_avSQL_3.setName("Reportname");
	_jspx_th_avSQL_3.setDbsource(datasrc);
  int _jspx_eval_avSQL_3 = _jspx_th_avSQL_3.doStartTag();
  if (_jspx_eval_avSQL_3 != Tag.SKIP_BODY) {
    if (_jspx_eval_avSQL_3 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_avSQL_3.setBodyContent((BodyContent) out);
      _jspx_th_avSQL_3.doInitBody();
    }
    do {
      // Looks up the report name shown in the heading.
      out.write("\r\n   SELECT rpttbl.Rptname as Rptname\r\n       FROM rpttbl\r\n       WHERE  Rptid = ");
      out.print( rptid );
      out.write(" \r\n     \r\n");
      int evalDoAfterBody = _jspx_th_avSQL_3.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_avSQL_3 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_avSQL_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avSQL_3.release();
      return;
  }
  _jspx_th_avSQL_3.release();

tagResults Reportname = null;
Reportname = (tagResults)_jspx_page_context.findAttribute("Reportname");
out.write('\r');
out.write('\n');

avSQL _jspx_th_avSQL_4 = new avSQL();
_jspx_th_avSQL_4.setPageContext(_jspx_page_context);
_jspx_th_avSQL_4.setParent(null);
	_jspx_th_avSQL_4.setName("Findwhereid");
	_jspx_th_avSQL_4.setDbsource(datasrc);
  int _jspx_eval_avSQL_4 = _jspx_th_avSQL_4.doStartTag();
  if (_jspx_eval_avSQL_4 != Tag.SKIP_BODY) {
    if (_jspx_eval_avSQL_4 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_avSQL_4.setBodyContent((BodyContent) out);
      _jspx_th_avSQL_4.doInitBody();
    }
    do {
      // Finds the lowest and highest stored seq among this report's filters. Only maxseq is read,
      // to decide which row gets no down arrow.
      out.write("\r\nSELECT   MIN(whereinf.seq) as minseq,\r\n         MAX(whereinf.seq) as maxseq\r\n    FROM whereinf,rptflds\r\n   WHERE rptflds.rptfldid = whereinf.rptfldid and\r\n         rptflds.rptid = ");
      out.print( rptid );
      out.write("\r\n  ");
      int evalDoAfterBody = _jspx_th_avSQL_4.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_avSQL_4 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_avSQL_4.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avSQL_4.release();
      return;
  }
  _jspx_th_avSQL_4.release();

tagResults Findwhereid = null;
Findwhereid = (tagResults)_jspx_page_context.findAttribute("Findwhereid");
out.write("\r\n\r\n");



// A report that has never been saved has id 0. A non-numeric parameter such as "12abc" was already
// turned into "0", so it also lands here.
if (rptid.equals("0"))
{
// Sent as the ShowError parameter, URL-encoded with the request's character encoding.
String errormsg="You cannot add a filter to a report that has not been saved. Please go back and save your report";

out.write('\r');
out.write('\n');
out.write('\t');
 // the page has been sent in part (the banner): the message is included, a forward would fail
 JspRuntimeLibrary.include(request, response, "rpterror.jsp" + (("rpterror.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("ShowError", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf( errormsg ), request.getCharacterEncoding()), out, true);
return;
}


out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");

String CurrentTab = "Criteria";

out.flush();
   // The URL built here is floatwin_pull.jsp?CurrentTab=Criteria, which tells the included tab bar
   // that the Criteria tab is active.
   JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + (("floatwin_pull.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding()), out, true);

out.write("\r\n\r\n\r\n");

// The message appears only when the source is a stored query (dbquery not empty) and that query
// lacks the placeholder. For example, "SELECT * FROM t" shows the message, while a query
// containing <@=where-clause=@> does not.
if (!dbquery.equals("") && dbquery.indexOf("<@=where-clause=@>")<0){


out.write("\r\n<center>\r\n<strong>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">\r\n\"The source for this report is a Query which does not have a &lt;@=where-clause=@&gt tag. A filter can not be specfiied for this type of a report.\r\nPlease contact your table designer to create a view instead\"<br>\r\n</font>\r\n</strong>\r\n</center>\r\n");
// The page stops here only when the avAbort tag's end tag returns SKIP_PAGE. Otherwise the filter
// list is still written after the message.
if( abortTag(_jspx_page_context)) return;
out.write('\r');
out.write('\n');

}


out.write("\r\n\r\n\r\n<font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nFilters allow a user to select/specify values at report run time that restricts the report output based on input value. A filter can\r\n<br>take value from a selection list box (LIST), manually enterd (FORM) or can be hardcoded (VALUE).\r\n<br>Click on the filter sequence to view/modify/delete a filter.</font>\r\n<BR>\r\n\r\n<br><strong><font face=\"Verdana\" size=\"2\" color=\"Black\" style=\"text-align: right;\">Report: &nbsp;\r\n\r\n <strong><font face=\"Verdana\" size=\"2\" color=\"6CB6FF\" style=\"text-align: right;\">");
out.print( escapeHtml(Reportname.Field("Rptname")) );
out.write("</font></strong>\r\n<br>\r\n<br>\r\n</center> ");
// whereid=0 in the link tells reportwhereinfo.jsp to create a new filter for this report.
out.write("\r\n\t<a Href=\"reportwhereinfo.jsp?whereid=0&rptid=");
out.print( rptid );
out.write("\">\r\n\t<img src=\"images/addbutton.gif\" border=\"0\"></a>\r\n\r\n<br>\r\n<br>\r\n<TABLE width=\"100%\" border=0 align=center cellPadding=8 cellSpacing=0 bgcolor=\"#9A9A9A\" class=\"normaltext\">\r\n              <TBODY>\r\n\r\n\t<tr valign=\"left\">\r\n\t\r\n\t<td align=left valign=top width=\"5%\" bgcolor=\"#C5DEEC\">\r\n<b>Seq.</b><br>\r\n\t</td>\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#C5DEEC\">\r\n<b>Filter Column</b><br>\r\n\t</td>\r\n\r\n\t<td align=left valign=top width=\"5%\" bgcolor=\"#C5DEEC\">\r\n<b>Condition</b><br>\r\n\t</td>\r\n\t\r\n\t<td align=left valign=top width=\"15%\" bgcolor=\"#C5DEEC\">\r\n<b>Expression</b><br>\r\n\t</td>\r\n\t\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#C5DEEC\">\r\n<b>Input value from</b><br>\r\n\t</td>\r\n\t\r\n\t<td align=left valign=top width=\"23%\" bgcolor=\"#C5DEEC\">\r\n<b>Input Value</b><br>\r\n</td>\r\n\t<td align=left valign=top width=\"23%\" bgcolor=\"#C5DEEC\">\r\n<b>Shift Filter</b><br>\r\n\r\n</tr>\r\n");

 // flg switches the row colour on each row, and seq counts the displayed rows starting at 1.
 int flg=0; seq=0;

out.write('\r');
out.write('\n');
out.write(' ');
 

// The loop walks the "Fieldname" results. It runs its body once for each pass that doStartTag and
// doAfterBody allow.
avLoop _jspx_th_avLoop_0 = new avLoop();
_jspx_th_avLoop_0.setPageContext(_jspx_page_context);
_jspx_th_avLoop_0.setParent(null);
	_jspx_th_avLoop_0.setQuery("Fieldname");
  int _jspx_eval_avLoop_0 = _jspx_th_avLoop_0.doStartTag();
  if (_jspx_eval_avLoop_0 != Tag.SKIP_BODY) {
    if (_jspx_eval_avLoop_0 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_avLoop_0.setBodyContent((BodyContent) out);
      _jspx_th_avLoop_0.doInitBody();
    }
    do {
      out.write(" \t\r\n\t");
   seq= seq +1;
out.write("\r\n\t\t");
String bgc;
// Rows alternate colours: row 1 is #F2F2F2, row 2 is #E2E2E2, row 3 is #F2F2F2 again.
if (flg==0) {bgc="#F2F2F2";flg=1;}else{bgc="#E2E2E2";flg=0;};
out.write("\r\n\r\n");
 // The first row has nothing before it to join with, so it shows a blank joiner. For example,
 // stored andor values AND, OR, AND are shown as blank, OR, AND.
 if (seq ==1) {dandor="";} else {dandor=Fieldname.Field("andor");};
out.write("\r\n\t<tr vAlign=top bgcolor=");
out.print(bgc);
out.write(">\r\n\t<td align=left><a href=\"reportwhereinfo.jsp?whereid=");
out.print(escapeHtml(Fieldname.Field("whereid")));
out.write("&rptid=");
out.print( rptid );
out.write('"');
out.write('>');
out.print( seq );
out.write("</a></TD>\r\n\t<td align=left width=\"20%\">");
out.print(escapeHtml(Fieldname.Field("flddesc")));
out.write("</TD>\r\n   <td>\r\n\t   ");
out.print(escapeHtml(dandor));
out.write("</TD>   \r\n   <td>\r\n\t   ");
out.print(escapeHtml(Fieldname.Field("condition")));
out.write("</TD>\r\n   \r\n   <td width=\"20%\">\r\n\t   ");
out.print(escapeHtml(Fieldname.Field("inputtype")));
out.write("</TD>   \r\n   <td>\r\n\t  ");
out.print(escapeHtml(Fieldname.Field("inputvalue")));
out.write("</td>\r\n<td>\r\n");
 // The first displayed row gets a blank image instead of an up link. Every later row links to
 // reportwhereshift.jsp with flag=up.
 if (seq ==1) {out.write("\r\n\t<img src=\"images/columnblankup.gif\"  border=0 alt=\"\">\r\n");} else {out.print("\r\n\t<a Href=\"reportwhereshift.jsp?whereid="+escapeHtml(Fieldname.Field("whereid"))+"&rptid="+rptid+"&flag=up\">\r\n\t<img src=\"images/columnup.gif\"  border=0 alt=\"\"></a>\r\n");};
out.write("\r\n\r\n");
 // The down link is left out when the row's stored seq text equals maxseq, ignoring case. Both
 // values come from this request's reads, taken before any renumbering below. For example, stored
 // seqs 2, 5, 9 give maxseq 9, so only the row stored as 9 gets the blank image.
 if (Fieldname.Field("sequence").equalsIgnoreCase(Findwhereid.Field("maxseq"))) {out.write("\r\n\t<img src=\"images/columnblankdown.gif\"  border=0 alt=\"\">\r\n");} else{out.print("\r\n\t<a Href=\"reportwhereshift.jsp?whereid="+escapeHtml(Fieldname.Field("whereid"))+"&rptid="+rptid+"&flag=down\">\r\n\t<img src=\"images/columndown.gif\"  border=0 alt=\"\"></a>\r\n"); };
out.write("\r\n</td>\r\n</tr>\r\n");

 // renumber the stored sequence so it matches the displayed position
 if (Fieldname.getInt("sequence") != seq)
{
  
out.write("\r\n\t");
// The update runs only for rows whose stored seq differs from their position. Stored seqs 2, 5, 9
// are rewritten as 1, 2, 3, while stored 1, 2, 3 cause no update at all.
avSQL _jspx_th_avSQL_5 = new avSQL();
_jspx_th_avSQL_5.setPageContext(_jspx_page_context);
// The update tag is nested in the loop tag, so the loop is set as its parent.
_jspx_th_avSQL_5.setParent(_jspx_th_avLoop_0);
		_jspx_th_avSQL_5.setName("updateseq");
		_jspx_th_avSQL_5.setDbsource(datasrc);
  int _jspx_eval_avSQL_5 = _jspx_th_avSQL_5.doStartTag();
  if (_jspx_eval_avSQL_5 != Tag.SKIP_BODY) {
    if (_jspx_eval_avSQL_5 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_avSQL_5.setBodyContent((BodyContent) out);
      _jspx_th_avSQL_5.doInitBody();
    }
    do {
      out.write("\r\n\t   update whereinf \r\n\t   \t\tset seq = ");
      out.print( seq );
      out.write("\r\n\t\t   where whereid  = ");
      out.print(Fieldname.Field("whereid"));
      out.write("\r\n\t");
      int evalDoAfterBody = _jspx_th_avSQL_5.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_avSQL_5 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_avSQL_5.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avSQL_5.release();
      return;
  }
  _jspx_th_avSQL_5.release();

tagResults updateseq = null;
updateseq = (tagResults)_jspx_page_context.findAttribute("updateseq");
out.write('\r');
out.write('\n');
 // Each update's results are closed inside the same pass, before the loop moves to the next row.
 updateseq.close(); 
}

out.write('\r');
out.write('\n');
      // The loop tag decides here whether another row follows.
      int evalDoAfterBody = _jspx_th_avLoop_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_avLoop_0 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_avLoop_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avLoop_0.release();
      return;
  }
  _jspx_th_avLoop_0.release();
out.write("\r\n</TBODY>\r\n</table>\r\n\r\n");


// These four results stay open until the table is finished, because the loop reads Fieldname and
// Findwhereid on every row. theQuery and each updateseq were already closed where they were used.
Tablename.close();
Fieldname.close();
Reportname.close();
Findwhereid.close();

out.write('\r');
out.write('\n');
// The end tag runs last, after the table. If it returns SKIP_PAGE, the trailing line breaks are
// not written.
if( endAppTag(_jspx_page_context)) return;
out.write("\r\n\r\n");

    } catch (Throwable t) {
      // A SkipPageException only ends the page. Any other failure clears whatever is still
      // buffered and is passed to handlePageException, while output already flushed, such as the
      // banner, stays with the client.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns, so the page context obtained at the top
      // is always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the avAbort tag alone and returns true when its end tag returns SKIP_PAGE, so the caller
   * knows to stop writing the page.
   */
  private boolean abortTag(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
avAbort _jspx_th_avAbort_0 = new avAbort();
_jspx_th_avAbort_0.setPageContext(_jspx_page_context);
_jspx_th_avAbort_0.setParent(null);
      _jspx_th_avAbort_0.doStartTag();
      if (_jspx_th_avAbort_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avAbort_0.release();
          return true;
      }
      _jspx_th_avAbort_0.release();
    return false;
  }

  /**
   * Runs the avEndApp tag in the same way and returns true when its end tag returns SKIP_PAGE.
   */
  private boolean endAppTag(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
avEndApp _jspx_th_avEndApp_0 = new avEndApp();
_jspx_th_avEndApp_0.setPageContext(_jspx_page_context);
_jspx_th_avEndApp_0.setParent(null);
      _jspx_th_avEndApp_0.doStartTag();
      if (_jspx_th_avEndApp_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avEndApp_0.release();
          return true;
      }
      _jspx_th_avEndApp_0.release();
    return false;
  }
}
