/*
 * Renders a popup page that lists the columns which can be added to one report, chosen by the
 * integer rptid request parameter, as an HTML form that posts to reportaddcolumns.jsp. Five lookup
 * queries load the display-format choices first, then the report's main-table fields,
 * auxiliary-table fields and already saved fields are queried, all against the data source named
 * by the session attribute datasrc. Three loops then write the rows in a fixed order: saved fields
 * as read-only rows, then main-table fields, then auxiliary-table fields, each editable row
 * carrying numbered inputs. The counters cnt, seqCnt and flg are shared across the three loops, so
 * input numbering, the shown sequence and the row striping all carry on from one loop to the next.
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

import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

/**
 * Servlet for the page. All output comes from _jspService, and two private helpers write the
 * hidden input and the closing application tag at the end of the page.
 */
public final class reportpopaddcolumns_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static list of include paths. It is filled once when the class loads and is handed out by
   * getDependants.
   */
  private static java.util.List _jspx_includes;

  static {
    _jspx_includes = new java.util.ArrayList(1);
    _jspx_includes.add("/query/getfieldformats.inc");
  }

  /**
   * Returns the shared list itself, not a copy, so the container sees the single include path
   * added in the static block and can track that the page depends on it.
   */
  public Object getDependants() {
    return _jspx_includes;
  }

  /**
   * Handles every request the same way. It sets up the page context and writes the page from top
   * to bottom. Whenever a tag's doEndTag asks for SKIP_PAGE, the method returns at once and the
   * finally block still releases the page context.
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
      // The arguments ask for no error page URL, a session, an 8192-character buffer and
      // autoflush. The session is needed because the page reads datasrc from it both here and
      // below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Start the page with the report application tag
      avStartApp startAppTag = new avStartApp();
      // The start tag gets the same session data source that the queries use. If its doEndTag
      // returns SKIP_PAGE, nothing else of the page is written.
      startAppTag.setPageContext(_jspx_page_context);
      startAppTag.setParent(null);
      startAppTag.setTitle("Add Fields");
      startAppTag.setSource((String)session.getAttribute("datasrc"));
      startAppTag.doStartTag();
      if (startAppTag.doEndTag() == Tag.SKIP_PAGE) {
        startAppTag.release();
        return;
      }
      startAppTag.release();

    
      out.write("\r\n");

// datasrc is read once and passed to every query tag. If the session has no such attribute, every
// tag receives null.
String datasrc = (String)session.getAttribute("datasrc");
String rptid = "";
// cnt numbers only the editable rows and so names their inputs. seqCnt numbers every row shown,
// saved fields included. flg flips on every row so that bgc alternates between two colours.
int cnt = 0;
String ChkboxDisplay = "Select All";
int seqCnt=0;
int flg=0;
String bgc="";
    
rptid = request.getParameter("rptid");
// rptid is spliced unquoted into the SQL text below, so only an integer is accepted
if (rptid != null && !rptid.trim().matches("-?\\d+")) {
  // A value that passes the check is kept untrimmed, so " 42 " is printed into the SQL with its
  // spaces. A missing or rejected value leaves rptid null, and JspWriter.print writes a null
  // string as the text null.
  rptid = null;
}

// gather information about each of the tables involved in this report

    
      out.write('\r');
      out.write('\n');
      out.write("<!--- Right Reporter 2.0 Example Corp.\r\n");
      out.write("\u00c2\u00a9 2000 Example Corp. All rights reserved.--->\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL queryTag = null;
      // Every avSQL tag here follows the same steps: it gets the data source and a name, the SQL
      // is written as its body, and afterwards the result is fetched from the page context under
      // that same name.
      queryTag = new net.talnero.RRSupport.avSQL();
      queryTag.setPageContext(_jspx_page_context);
      queryTag.setParent(null);
      queryTag.setName("GetDateFormats");
      queryTag.setDbsource(datasrc);
      int evalDoStartTag = queryTag.doStartTag();
      if (evalDoStartTag != Tag.SKIP_BODY) {
        // When doStartTag asks for a buffered body, pushBody gives the tag a BodyContent, so the
        // SQL text goes into the tag's buffer instead of the page. With EVAL_BODY_INCLUDE the text
        // goes straight to out.
        if (evalDoStartTag != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag.setBodyContent((BodyContent) out);
          queryTag.doInitBody();
        }
        // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN, and once
        // otherwise.
        do {
          // Date formats come from the DATETYPEFORMATS rows. Each row's code is aliased as DFormat
          // and its label as FormatDesc.
          out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'DATETYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
          int evalDoAfterBody = queryTag.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody pairs with the earlier pushBody and points out back at the enclosing writer, so
        // the page text that follows is not captured by the tag.
        if (evalDoStartTag != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // A SKIP_PAGE answer from doEndTag stops the page here. The tag is still released before
      // returning.
      if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
        queryTag.release();
        return;
      }
      queryTag.release();
      tagResults GetDateFormats = null;
      // findAttribute searches the page, request, session and application scopes in turn and gives
      // null when the name is in none of them.
      GetDateFormats = (tagResults)_jspx_page_context.findAttribute("GetDateFormats");
      out.write("\r\n\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL queryTag1 = null;
      queryTag1 = new net.talnero.RRSupport.avSQL();
      queryTag1.setPageContext(_jspx_page_context);
      queryTag1.setParent(null);
      // The integer-format query has the same shape as the date query. All five format queries
      // alias their columns DFormat and FormatDesc, so one select-tag setup below can use any of
      // them.
      queryTag1.setName("GetIntegerFormats");
      queryTag1.setDbsource(datasrc);
      int evalDoStartTag1 = queryTag1.doStartTag();
      if (evalDoStartTag1 != Tag.SKIP_BODY) {
        if (evalDoStartTag1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag1.setBodyContent((BodyContent) out);
          queryTag1.doInitBody();
        }
        do {
          out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'INTTYPEFORMATS'\r\n      order by Description asc\r\n");
          int evalDoAfterBody1 = queryTag1.doAfterBody();
          if (evalDoAfterBody1 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag1 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (queryTag1.doEndTag() == Tag.SKIP_PAGE) {
        queryTag1.release();
        return;
      }
      queryTag1.release();
      tagResults GetIntegerFormats = null;
      GetIntegerFormats = (tagResults)_jspx_page_context.findAttribute("GetIntegerFormats");
      out.write("\r\n\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL queryTag2 = null;
      queryTag2 = new net.talnero.RRSupport.avSQL();
      queryTag2.setPageContext(_jspx_page_context);
      queryTag2.setParent(null);
      // Character formats, used by default for main-table fields whose format is empty or
      // unrecognised.
      queryTag2.setName("GetCharFormats");
      queryTag2.setDbsource(datasrc);
      int evalDoStartTag2 = queryTag2.doStartTag();
      if (evalDoStartTag2 != Tag.SKIP_BODY) {
        if (evalDoStartTag2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag2.setBodyContent((BodyContent) out);
          queryTag2.doInitBody();
        }
        do {
          out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'CHARTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
          int evalDoAfterBody2 = queryTag2.doAfterBody();
          if (evalDoAfterBody2 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag2 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (queryTag2.doEndTag() == Tag.SKIP_PAGE) {
        queryTag2.release();
        return;
      }
      queryTag2.release();
      tagResults GetCharFormats = null;
      GetCharFormats = (tagResults)_jspx_page_context.findAttribute("GetCharFormats");
      out.write("\r\n\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL queryTag3 = null;
      queryTag3 = new net.talnero.RRSupport.avSQL();
      queryTag3.setPageContext(_jspx_page_context);
      queryTag3.setParent(null);
      // Boolean formats, chosen below for fields whose format is Boolean.
      queryTag3.setName("GetBoolFormats");
      queryTag3.setDbsource(datasrc);
      int evalDoStartTag3 = queryTag3.doStartTag();
      if (evalDoStartTag3 != Tag.SKIP_BODY) {
        if (evalDoStartTag3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag3.setBodyContent((BodyContent) out);
          queryTag3.doInitBody();
        }
        do {
          out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'BOOLTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
          int evalDoAfterBody3 = queryTag3.doAfterBody();
          if (evalDoAfterBody3 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag3 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (queryTag3.doEndTag() == Tag.SKIP_PAGE) {
        queryTag3.release();
        return;
      }
      queryTag3.release();
      tagResults GetBoolFormats = null;
      GetBoolFormats = (tagResults)_jspx_page_context.findAttribute("GetBoolFormats");
      out.write("\r\n\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL queryTag4 = null;
      queryTag4 = new net.talnero.RRSupport.avSQL();
      queryTag4.setPageContext(_jspx_page_context);
      queryTag4.setParent(null);
      // Money formats, chosen below for fields whose format is Amount.
      queryTag4.setName("GetMoneyFormats");
      queryTag4.setDbsource(datasrc);
      int evalDoStartTag4 = queryTag4.doStartTag();
      if (evalDoStartTag4 != Tag.SKIP_BODY) {
        if (evalDoStartTag4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag4.setBodyContent((BodyContent) out);
          queryTag4.doInitBody();
        }
        do {
          out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'MONEYTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
          int evalDoAfterBody4 = queryTag4.doAfterBody();
          if (evalDoAfterBody4 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag4 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (queryTag4.doEndTag() == Tag.SKIP_PAGE) {
        queryTag4.release();
        return;
      }
      queryTag4.release();
      tagResults GetMoneyFormats = null;
      GetMoneyFormats = (tagResults)_jspx_page_context.findAttribute("GetMoneyFormats");
      out.write("\r\n\r\n");
    
      // checkAll changes only elements whose name contains Chk_, and only the Chk_ColN checkboxes
      // have such names. The button's own label sets the direction: Select All checks them all and
      // relabels itself Unselect All, and the next click clears them and relabels it back.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nfunction checkAll(theForm) {\r\n\tif (theForm.SelectBtn.value == \"Select All\") {\r\n    for (i=0,n=theForm.elements.length;i<n;i++)\r\n        if (theForm.elements[i].name.indexOf('Chk_') !=-1)\r\n            theForm.elements[i].checked = true;\r\n\ttheForm.SelectBtn.value = \"Unselect All\";\r\n\t\r\n\t} else {\r\n\t\tuncheckAll(theForm);\r\n\t\ttheForm.SelectBtn.value = \"Select All\";\r\n\t}\r\n}\r\n\r\nfunction uncheckAll(theForm) {\r\n    for (i=0,n=theForm.elements.length;i<n;i++)\r\n        if (theForm.elements[i].name.indexOf('Chk_') !=-1)\r\n            theForm.elements[i].checked = false;\r\n}\r\n\r\n</script>\r\n\r\n\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL queryTag5 = null;
      queryTag5 = new net.talnero.RRSupport.avSQL();
      queryTag5.setPageContext(_jspx_page_context);
      queryTag5.setParent(null);
      queryTag5.setName("fieldname");
      queryTag5.setDbsource(datasrc);
      int evalDoStartTag5 = queryTag5.doStartTag();
      if (evalDoStartTag5 != Tag.SKIP_BODY) {
        if (evalDoStartTag5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag5.setBodyContent((BodyContent) out);
          queryTag5.doInitBody();
        }
        do {
          // Lists the fields of the report's main tables in fldinfo.seq order. The join through
          // dbfields keeps only fldinfo rows with a matching dbfid.
          out.write("\r\n select  fldinfo.fldid as fldid,\r\n \t\tfldinfo.flddesc as fldname,\r\n\t\tfldinfo.seq as seq,\r\n\t\tfldinfo.dispformat as DispFormat,\r\n\t\tfldinfo.format as format\r\n from dbfields,fldinfo,rpttbl\r\n where rpttbl.rptid=");
          // rptid is written unquoted, which is why it was limited to an integer above.
          out.print(rptid);
          out.write("\r\n and     rpttbl.tblid=fldinfo.tblid\r\n and   fldinfo.dbfid=dbfields.dbfid\r\norder by fldinfo.seq\r\n");
          int evalDoAfterBody5 = queryTag5.doAfterBody();
          if (evalDoAfterBody5 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag5 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (queryTag5.doEndTag() == Tag.SKIP_PAGE) {
        queryTag5.release();
        return;
      }
      queryTag5.release();
      tagResults fieldname = null;
      fieldname = (tagResults)_jspx_page_context.findAttribute("fieldname");
      out.write("\r\n\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL queryTag6 = null;
      queryTag6 = new net.talnero.RRSupport.avSQL();
      queryTag6.setPageContext(_jspx_page_context);
      queryTag6.setParent(null);
      queryTag6.setName("getJoinTblFields");
      queryTag6.setDbsource(datasrc);
      int evalDoStartTag6 = queryTag6.doStartTag();
      if (evalDoStartTag6 != Tag.SKIP_BODY) {
        if (evalDoStartTag6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag6.setBodyContent((BodyContent) out);
          queryTag6.doInitBody();
        }
        do {
          // Lists the fields of the report's auxiliary tables, grouped by table and then ordered
          // by seq. The row count also decides below whether main-table fields get a table prefix.
          out.write("\r\n\tselect auxtbl.tblid as tblid, \r\n\t\t   fldinfo.fldid as fldid, \r\n\t\t   fldinfo.flddesc as fldname, \r\n\t\t   fldinfo.seq as seq,\r\n\t\t   fldinfo.dispformat as DispFormat,\r\n\t\t   fldinfo.format as format\r\n\r\n\tfrom auxtbl, fldinfo\r\n\twhere auxtbl.rptid = ");
          out.print(rptid);
          out.write(" \r\n\t  and auxtbl.tblid = fldinfo.tblid\r\n\torder by auxtbl.tblid, fldinfo.seq\r\n");
          int evalDoAfterBody6 = queryTag6.doAfterBody();
          if (evalDoAfterBody6 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag6 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (queryTag6.doEndTag() == Tag.SKIP_PAGE) {
        queryTag6.release();
        return;
      }
      queryTag6.release();
      tagResults getJoinTblFields = null;
      getJoinTblFields = (tagResults)_jspx_page_context.findAttribute("getJoinTblFields");
      out.write("\r\n  \r\n<html>\r\n<head>\r\n\t<title>Add All columns to the Report</title>\r\n</head>\r\n");
      // Flushing first keeps the head text ahead of the output of rpttitle.jsp, which is included
      // with flush set to true.
      out.flush();
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "rpttitle.jsp", out, true);
      // The form's action carries rptid in its query string, so the receiving page knows the
      // report without a hidden field.
      out.write("\r\n<body bgcolor=\"white\" text=\"black\" link=\"blue\" alink=\"red\">\r\n<CENTER>\r\n<FONT size=\"+1\"><font face=\"Verdana\" color=\"black\">  </font></CENTER>\r\n<CENTER><FONT size=+1><FONT color=black face=Verdana> Check the columns to add to the report</FONT></FONT></CENTER>\r\n\r\n<form action='reportaddcolumns.jsp?rptid=");
      out.print(rptid);
      // Reset reloads this page for the same rptid, which throws away any unsubmitted edits.
      out.write("' method=\"POST\">\r\n\r\n<CENTER>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\">\r\n<tr>\r\n<td colspan=\"5\" align=\"left\">\r\n<input type=\"button\" name=\"SelectBtn\" value=\"Select All\" onClick=\"checkAll(this.form)\">\r\n<input type=\"button\" name=\"ResetBtn\" value=\"Reset\" onClick=\"location.href='reportpopaddcolumns.jsp?rptid=");
      out.print(rptid);
      out.write("'\">\r\n</td>\r\n</tr>\r\n<tr>\r\n<td colspan=\"5\" align=\"left\">&nbsp;</td>\r\n</tr>\r\n<tr>\r\n<td width=\"5%\" align=\"left\" bgcolor=\"#FFC891\">Select</td>\r\n<td width=\"5%\" align=\"left\" bgcolor=\"#FFC891\">Seq</td>\r\n<td width=\"30%\" align=\"left\" bgcolor=\"#FFC891\">Column Name</td>\r\n<td width=\"30%\" align=\"left\" bgcolor=\"#FFC891\">Display Format</td>\r\n<td width=\"30%\" align=\"left\" bgcolor=\"#FFC891\">Column Description </td>\r\n\r\n</tr>\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL queryTag7 = null;
      queryTag7 = new net.talnero.RRSupport.avSQL();
      queryTag7.setPageContext(_jspx_page_context);
      queryTag7.setParent(null);
      queryTag7.setName("OldFields");
      queryTag7.setDbsource(datasrc);
      int evalDoStartTag7 = queryTag7.doStartTag();
      if (evalDoStartTag7 != Tag.SKIP_BODY) {
        if (evalDoStartTag7 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag7.setBodyContent((BodyContent) out);
          queryTag7.doInitBody();
        }
        do {
          // Lists the fields already saved for this report, with the saved description and the
          // saved format code, which is stored in text1.
          out.write("\r\n\t\tSELECT rptflds.fldid, \r\n\t\t\t   fldinfo.flddesc as fldname,\r\n\t\t\t   rptflds.rptfldid, \r\n\t\t\t   rptflds.flddesc , \r\n\t\t\t   rptflds.text1 as DispFormat\r\n\t\tFROM rptflds, fldinfo\r\n\t\twhere rptid = ");
          out.print(rptid);
          out.write("\r\n\t\tand fldinfo.fldid = rptflds.fldid\r\n");
          int evalDoAfterBody7 = queryTag7.doAfterBody();
          if (evalDoAfterBody7 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag7 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (queryTag7.doEndTag() == Tag.SKIP_PAGE) {
        queryTag7.release();
        return;
      }
      queryTag7.release();
      tagResults OldFields = null;
      OldFields = (tagResults)_jspx_page_context.findAttribute("OldFields");
      out.write('\r');
      out.write('\n');
      //  avLoop
      net.talnero.RRSupport.avLoop loopTag = null;
      // Writes one read-only row per saved field. These rows have no inputs, so they add nothing
      // to the submitted form, but they still advance seqCnt and the striping.
      loopTag = new net.talnero.RRSupport.avLoop();
      loopTag.setPageContext(_jspx_page_context);
      loopTag.setParent(null);
      loopTag.setQuery("OldFields");
      int evalDoStartTag8 = loopTag.doStartTag();
      if (evalDoStartTag8 != Tag.SKIP_BODY) {
        if (evalDoStartTag8 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          loopTag.setBodyContent((BodyContent) out);
          loopTag.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  avSQL
          net.talnero.RRSupport.avSQL queryTag8 = null;
          queryTag8 = new net.talnero.RRSupport.avSQL();
          queryTag8.setPageContext(_jspx_page_context);
          // The nested query has the loop tag as its parent. It runs again on each pass under the
          // same name, FieldFormat.
          queryTag8.setParent(loopTag);
          queryTag8.setName("FieldFormat");
          queryTag8.setDbsource(datasrc);
          int evalDoStartTag9 = queryTag8.doStartTag();
          if (evalDoStartTag9 != Tag.SKIP_BODY) {
            if (evalDoStartTag9 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              queryTag8.setBodyContent((BodyContent) out);
              queryTag8.doInitBody();
            }
            do {
              out.write("\r\n\t\t\tSELECT DESCRIPTION \r\n\t\t\tFROM selectbl\r\n\t\t\twhere SELECTID in ('BOOLTYPEFORMATS', 'CHARTYPEFORMATS', 'INTTYPEFORMATS','DATETYPEFORMATS','MONEYTYPEFORMATS')\r\n\t\t\tand VAL = '");
              // The saved format code is quoted into the query and matched against all five format
              // categories at once, giving the label shown in the Display Format cell.
              out.print(OldFields.Field("DispFormat"));
              out.write("'\r\n\t");
              int evalDoAfterBody9 = queryTag8.doAfterBody();
              if (evalDoAfterBody9 != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (evalDoStartTag9 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (queryTag8.doEndTag() == Tag.SKIP_PAGE) {
            queryTag8.release();
            return;
          }
          queryTag8.release();
          tagResults FieldFormat = null;
          FieldFormat = (tagResults)_jspx_page_context.findAttribute("FieldFormat");
          out.write("\r\n\t\t");

	// flg starts at 0, so the first row shown gets #FFF9F0 and the second gets #FFEAD5. flg is
	// never reset between loops, so the colours keep alternating across all three row groups.
	if (flg==0){
		bgc = "#FFF9F0";
		flg = 1;
	} 
	else {
		bgc = "#FFEAD5";
		flg = 0;
	}
              
          // The first cell is left empty, so saved fields show no checkbox.
          out.write("\r\n\t<tr>\r\n\t<td width=\"5%\" align=\"left\">&nbsp;</td>\r\n\t<td width=\"5%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write("><font face=\"verdana\" size=\"2\" color=\"red\" \r\n\t  helvetica=\"YES\" arial=\"YES\">\r\n");
          // seqCnt is increased before printing, so the first saved field shows 1.
          seqCnt++;
          out.print(seqCnt);
          out.write("</font></td>\r\n\t<td width=\"30%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write("> \r\n\t <font face=\"verdana\" size=\"2\" color=\"red\" \r\n\t  helvetica=\"YES\" arial=\"YES\">\r\n\t");
          out.print(OldFields.Field("fldname"));
          out.write("</font>\r\n\t</td>\r\n\t<td width=\"30%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write(">\r\n\t<font face=\"verdana\" size=\"2\" color=\"red\" \r\n\t  helvetica=\"YES\" arial=\"YES\">\r\n\t");
          out.print(FieldFormat.Field("DESCRIPTION"));
          out.write("</font>\r\n\t</td>\r\n\t<td width=\"30%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write(">\r\n\t<font face=\"verdana\" size=\"2\" color=\"red\" \r\n\t  helvetica=\"YES\" arial=\"YES\">\r\n\t");
          out.print(OldFields.Field("flddesc"));
          out.write("</font>\r\n\t</td>\r\n\t</tr>\r\n\t");
          // FieldFormat is closed on each pass because the next pass runs the lookup again under
          // the same name.
          FieldFormat.close();
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody8 = loopTag.doAfterBody();
          if (evalDoAfterBody8 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag8 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (loopTag.doEndTag() == Tag.SKIP_PAGE) {
        loopTag.release();
        return;
      }
      loopTag.release();
      out.write('\r');
      out.write('\n');
      // OldFields is not used after this loop, so it is closed here, before the editable rows.
      OldFields.close();
      out.write("\r\n\r\n\r\n");
      //  avLoop
      net.talnero.RRSupport.avLoop loopTag1 = null;
      loopTag1 = new net.talnero.RRSupport.avLoop();
      loopTag1.setPageContext(_jspx_page_context);
      loopTag1.setParent(null);
      // Writes one editable row for each main-table field, in fieldname's order.
      loopTag1.setQuery("fieldname");
      int evalDoStartTag10 = loopTag1.doStartTag();
      if (evalDoStartTag10 != Tag.SKIP_BODY) {
        if (evalDoStartTag10 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          loopTag1.setBodyContent((BodyContent) out);
          loopTag1.doInitBody();
        }
        do {
          out.write("\r\n<!--- To get the field description as displayed in report --->\r\n\t");
          //  avSQL
          net.talnero.RRSupport.avSQL queryTag9 = null;
          queryTag9 = new net.talnero.RRSupport.avSQL();
          queryTag9.setPageContext(_jspx_page_context);
          queryTag9.setParent(loopTag1);
          // Looks for this field among the fields already saved for the report. Its RecordCount
          // chooses the checkbox state and the prefilled values below.
          queryTag9.setName("CurrentFldList");
          queryTag9.setDbsource(datasrc);
          int evalDoStartTag11 = queryTag9.doStartTag();
          if (evalDoStartTag11 != Tag.SKIP_BODY) {
            if (evalDoStartTag11 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              queryTag9.setBodyContent((BodyContent) out);
              queryTag9.doInitBody();
            }
            do {
              out.write("\r\n\t\tSELECT fldid, rptfldid, flddesc , text1 as DispFormat\r\n\t\tFROM rptflds\r\n\t\twhere rptid = ");
              out.print(rptid);
              out.write("\r\n\t\tand fldid = ");
              out.print(fieldname.Field("fldid"));
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody11 = queryTag9.doAfterBody();
              if (evalDoAfterBody11 != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (evalDoStartTag11 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (queryTag9.doEndTag() == Tag.SKIP_PAGE) {
            queryTag9.release();
            return;
          }
          queryTag9.release();
          tagResults CurrentFldList = null;
          CurrentFldList = (tagResults)_jspx_page_context.findAttribute("CurrentFldList");
          out.write("\r\n<!--- Get the table desc to be displayed along with the field desc --->\r\n\t");
          //  avSQL
          net.talnero.RRSupport.avSQL queryTag10 = null;
          queryTag10 = new net.talnero.RRSupport.avSQL();
          queryTag10.setPageContext(_jspx_page_context);
          queryTag10.setParent(loopTag1);
          // Fetches the description of the table that owns the field, for the optional prefix on
          // the column name.
          queryTag10.setName("Tblname");
          queryTag10.setDbsource(datasrc);
          int evalDoStartTag12 = queryTag10.doStartTag();
          if (evalDoStartTag12 != Tag.SKIP_BODY) {
            if (evalDoStartTag12 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              queryTag10.setBodyContent((BodyContent) out);
              queryTag10.doInitBody();
            }
            do {
              out.write("\r\n\t\tSELECT tblinfo.tbldesc as tbldesc\r\n\t\tFROM tblinfo, fldinfo\r\n\t\twhere tblinfo.tblid = fldinfo.tblid\r\n\t\tand fldinfo.fldid = ");
              out.print(fieldname.Field("fldid"));
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody12 = queryTag10.doAfterBody();
              if (evalDoAfterBody12 != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (evalDoStartTag12 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (queryTag10.doEndTag() == Tag.SKIP_PAGE) {
            queryTag10.release();
            return;
          }
          queryTag10.release();
          tagResults Tblname = null;
          Tblname = (tagResults)_jspx_page_context.findAttribute("Tblname");
          out.write("\r\n\t\t");
 
	// Striping goes on from the value flg had after the saved-field rows.
	if (flg==0){
		bgc = "#FFF9F0";
		flg = 1;
	} 
	else {
		bgc = "#FFEAD5";
		flg = 0;
	}

	//get the name for each checkbox element		
	cnt++;

	// All four input names share the number cnt, which is what ties them together for the
	// receiving page. For example, the third editable row gets Chk_Col3, FldDesc3, FldFmt3 and
	// FldSeq3.
	String Chk_Col = "Chk_Col" + Integer.toString(cnt);
	String FldDesc = "FldDesc" + Integer.toString(cnt);
	String FldFmt = "FldFmt" + Integer.toString(cnt);
	String FldSeq = "FldSeq" + Integer.toString(cnt);
	
	// With two saved fields, the first main-table row gets cnt 1 but a sequence box prefilled with
	// 3, because seqCnt already counted the saved rows.
	seqCnt++;
	
              
          out.write("\r\n\r\n\t<tr>\r\n\t<td width=\"5%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write(">\r\n\t");

	// A field already saved in the report gets an unchecked box, and a field not yet saved gets a
	// checked one. So submitting without changes selects only the fields not yet in the report.
	if (CurrentFldList.RecordCount > 0){
			
              
          out.write("\r\n\t\t<input type=\"Checkbox\" name='");
          out.print(Chk_Col);
          out.write("' value=\"");
          out.print(fieldname.Field("fldid"));
          out.write("\" />\r\n\t\t</td><td width=\"5%\" align=\"left\"> \r\n\t\t<input type=\"text\" name='");
          out.print(FldSeq);
          out.write("' value='");
          out.print(seqCnt);
          out.write("' size=\"3\" maxlength=\"3\">\r\n\t");

	}
	else{
		
              
          out.write("\r\n\t\t<input type=\"Checkbox\" name='");
          out.print(Chk_Col);
          out.write("' value=\"");
          out.print(fieldname.Field("fldid"));
          out.write("\" checked />\r\n\t\t</td><td width=\"5%\" align=\"left\"> \r\n\t\t<input type=\"text\" name='");
          out.print(FldSeq);
          out.write("' value='");
          out.print(seqCnt);
          out.write("' size=\"3\" maxlength=\"3\">\r\n\t");

	}
	
              
          out.write(" \r\n\t</td> \r\n\t<td width=\"30%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write("> \r\n\t <font face=\"verdana\" size=\"2\" color=\"red\" \r\n\t  helvetica=\"YES\" arial=\"YES\">\r\n\t  ");

	// The table description is put before the column name only when the report has auxiliary-table
	// fields, where the same column name could appear from more than one table.
	if (getJoinTblFields.RecordCount > 0){
		
              
          out.write("\r\n\t\t");
          out.print(Tblname.Field("tbldesc"));
          out.write(".\r\n\t\t");

	}            
                  
          out.write('\r');
          out.write('\n');
          out.write('\t');
          out.print(fieldname.Field("fldname"));
          out.write("</font>\r\n\t</td>\r\n\t");

	String ft="";
	String DTQryName="GetCharFormats"; 
	// DTQryName starts as GetCharFormats, so any format not matched below keeps the character
	// list.
	ft = fieldname.Field("Format");
	
	if(ft != null && !(ft.equals(""))){
		// Matching ignores case. For example, NUMBER selects GetIntegerFormats, and Float matches
		// no branch and keeps GetCharFormats. A null or empty format also ends on GetCharFormats
		// through the else branch.
		if(ft.equalsIgnoreCase("Int") || ft.equalsIgnoreCase("Long") || ft.equalsIgnoreCase("Single") || ft.equalsIgnoreCase("Number")){
			DTQryName="GetIntegerFormats" ;
		}
		else if(ft.equalsIgnoreCase("Char") || ft.equalsIgnoreCase("Text")){
			DTQryName="GetCharFormats" ;
		}
		else if(ft.equalsIgnoreCase("Amount")){
			DTQryName="GetMoneyFormats" ;
		}
		else if(ft.equalsIgnoreCase("Date")){
			DTQryName="GetDateFormats" ;
		}
		else if(ft.equalsIgnoreCase("Boolean")){
			DTQryName="GetBoolFormats" ;
		}
	}
	else {
		 DTQryName="GetCharFormats" ;
	}		
			
	
	
              
          out.write("\r\n\r\n\r\n\t<td width=\"30%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write(">\r\n\t");
 
		
		// A saved field shows its saved format and saved description. A new field shows the
		// defaults from fldinfo: its DispFormat and its field name.
		if (CurrentFldList.RecordCount > 0){
			
			// find the format description for this description field
			
               
          out.write("\r\n\t\t");
          //  avSelect
          net.talnero.RRSupport.avSelect selectTag = null;
          selectTag = new net.talnero.RRSupport.avSelect();
          selectTag.setPageContext(_jspx_page_context);
          selectTag.setParent(loopTag1);
          // The select is named FldFmtN and built from the page result named by DTQryName. That is
          // why the five format queries had to run first and why their aliases must match
          // FormatDesc and DFormat here.
          selectTag.setName(FldFmt);
          selectTag.setSize("1");
          selectTag.setQuery(DTQryName);
          selectTag.setDisplay("FormatDesc");
          selectTag.setValue("DFormat");
          selectTag.setSelected(CurrentFldList.Field("DispFormat"));
          int evalDoStartTag13 = selectTag.doStartTag();
          if (evalDoStartTag13 != Tag.SKIP_BODY) {
            if (evalDoStartTag13 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              selectTag.setBodyContent((BodyContent) out);
              selectTag.doInitBody();
            }
            do {
              out.write("\r\n\t\t");
              int evalDoAfterBody13 = selectTag.doAfterBody();
              if (evalDoAfterBody13 != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (evalDoStartTag13 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (selectTag.doEndTag() == Tag.SKIP_PAGE) {
            selectTag.release();
            return;
          }
          selectTag.release();
          out.write("</td><td width=\"30%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write(">\r\n\t\t<input type=\"Text\" name='");
          out.print(FldDesc);
          out.write("' value='");
          out.print(CurrentFldList.Field("flddesc"));
          out.write("'>\r\n\t");

		} // if loop ends here
		else{
			// find the format description for this description field
			
               
          out.write("\r\n\t\t");
          //  avSelect
          net.talnero.RRSupport.avSelect selectTag1 = null;
          selectTag1 = new net.talnero.RRSupport.avSelect();
          selectTag1.setPageContext(_jspx_page_context);
          selectTag1.setParent(loopTag1);
          selectTag1.setName(FldFmt);
          selectTag1.setSize("1");
          selectTag1.setQuery(DTQryName);
          selectTag1.setDisplay("FormatDesc");
          selectTag1.setValue("DFormat");
          selectTag1.setSelected(fieldname.Field("DispFormat"));
          int evalDoStartTag14 = selectTag1.doStartTag();
          if (evalDoStartTag14 != Tag.SKIP_BODY) {
            if (evalDoStartTag14 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              selectTag1.setBodyContent((BodyContent) out);
              selectTag1.doInitBody();
            }
            do {
              out.write("\r\n\t\t");
              int evalDoAfterBody14 = selectTag1.doAfterBody();
              if (evalDoAfterBody14 != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (evalDoStartTag14 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (selectTag1.doEndTag() == Tag.SKIP_PAGE) {
            selectTag1.release();
            return;
          }
          selectTag1.release();
          out.write("</td><td width=\"30%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write(">\r\n\t\t<input type=\"Text\" name='");
          out.print(FldDesc);
          out.write("' value='");
          out.print(fieldname.Field("fldname"));
          out.write("'>\r\n\t");

		}
              
          out.write("\r\n\t</td>\r\n\t</tr>\r\n\t");

// Both per-row results are closed before the next pass runs the same queries again under the same
// names.
CurrentFldList.close();
Tblname.close();
      
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody10 = loopTag1.doAfterBody();
          if (evalDoAfterBody10 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag10 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (loopTag1.doEndTag() == Tag.SKIP_PAGE) {
        loopTag1.release();
        return;
      }
      loopTag1.release();
      out.write("\r\n\r\n<!--- Now do the loop for the auxillary tables --->\r\n");
      //  avLoop
      net.talnero.RRSupport.avLoop loopTag2 = null;
      // Writes one editable row per auxiliary-table field, continuing cnt, seqCnt and the striping
      // from the main-table rows.
      loopTag2 = new net.talnero.RRSupport.avLoop();
      loopTag2.setPageContext(_jspx_page_context);
      loopTag2.setParent(null);
      loopTag2.setQuery("getJoinTblFields");
      int evalDoStartTag15 = loopTag2.doStartTag();
      if (evalDoStartTag15 != Tag.SKIP_BODY) {
        if (evalDoStartTag15 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          loopTag2.setBodyContent((BodyContent) out);
          loopTag2.doInitBody();
        }
        do {
          out.write("\r\n<!--- To get the field description as displayed in report --->\r\n\t");
          //  avSQL
          net.talnero.RRSupport.avSQL queryTag11 = null;
          queryTag11 = new net.talnero.RRSupport.avSQL();
          queryTag11.setPageContext(_jspx_page_context);
          queryTag11.setParent(loopTag2);
          queryTag11.setName("CurrentFldList1");
          queryTag11.setDbsource(datasrc);
          int evalDoStartTag16 = queryTag11.doStartTag();
          if (evalDoStartTag16 != Tag.SKIP_BODY) {
            if (evalDoStartTag16 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              queryTag11.setBodyContent((BodyContent) out);
              queryTag11.doInitBody();
            }
            do {
              // Looks for this auxiliary field among the report's saved fields, exactly as
              // CurrentFldList does for main-table fields.
              out.write("\r\n\t\tSELECT fldid, rptfldid, flddesc , text1 as DispFormat from rptflds\r\n\t\twhere rptid = ");
              out.print(rptid);
              out.write("\r\n\t\tand fldid = ");
              out.print(getJoinTblFields.Field("fldid"));
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody16 = queryTag11.doAfterBody();
              if (evalDoAfterBody16 != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (evalDoStartTag16 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (queryTag11.doEndTag() == Tag.SKIP_PAGE) {
            queryTag11.release();
            return;
          }
          queryTag11.release();
          tagResults CurrentFldList1 = null;
          CurrentFldList1 = (tagResults)_jspx_page_context.findAttribute("CurrentFldList1");
          out.write("\r\n<!--- Get the table desc to be displayed along with the field desc --->\r\n\t");
          //  avSQL
          net.talnero.RRSupport.avSQL queryTag12 = null;
          queryTag12 = new net.talnero.RRSupport.avSQL();
          queryTag12.setPageContext(_jspx_page_context);
          queryTag12.setParent(loopTag2);
          queryTag12.setName("Tblname1");
          queryTag12.setDbsource(datasrc);
          int evalDoStartTag17 = queryTag12.doStartTag();
          if (evalDoStartTag17 != Tag.SKIP_BODY) {
            if (evalDoStartTag17 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              queryTag12.setBodyContent((BodyContent) out);
              queryTag12.doInitBody();
            }
            do {
              out.write("\r\n\t\tSELECT tblinfo.tbldesc as tbldesc\r\n\t\tFROM tblinfo, fldinfo\r\n\t\twhere tblinfo.tblid = fldinfo.tblid\r\n\t\tand fldinfo.fldid = ");
              out.print(getJoinTblFields.Field("fldid"));
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody17 = queryTag12.doAfterBody();
              if (evalDoAfterBody17 != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (evalDoStartTag17 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (queryTag12.doEndTag() == Tag.SKIP_PAGE) {
            queryTag12.release();
            return;
          }
          queryTag12.release();
          tagResults Tblname1 = null;
          Tblname1 = (tagResults)_jspx_page_context.findAttribute("Tblname1");
          out.write('\r');
          out.write('\n');
          out.write('\t');
 

	//get the name for each checkbox element		
	cnt++;

	// Numbering continues from the main loop. With three main-table fields, the first auxiliary
	// row is Chk_Col4, FldDesc4, FldFmt4 and FldSeq4.
	String Chk_Col = "Chk_Col" + Integer.toString(cnt);
	String FldDesc = "FldDesc" + Integer.toString(cnt);
	String FldFmt = "FldFmt" + Integer.toString(cnt);
	String FldSeq = "FldSeq" + Integer.toString(cnt); 
	
	seqCnt++;
	if (flg==0){
		bgc = "#FFF9F0";
		flg = 1;
	} 
	else {
		bgc = "#FFEAD5";
		flg = 0;
	}

              
          out.write("\r\n\t\r\n\t<tr>\r\n\t<td width=\"5%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write(">\r\n\t");

	// Uses the same rule as the main loop: already saved means unchecked, otherwise checked.
	if (CurrentFldList1.RecordCount > 0){
			
              
          out.write("\r\n\t\t<input type=\"Checkbox\" name='");
          out.print(Chk_Col);
          out.write("' value=\"");
          out.print(getJoinTblFields.Field("fldid"));
          out.write("\" />\r\n\t\t</td><td width=\"5%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write("> \r\n\t\t<input type=\"text\" name='");
          out.print(FldSeq);
          out.write("' value='");
          out.print(seqCnt);
          out.write("' size=\"3\" maxlength=\"3\">\r\n\t");

	}
	else{
		
              
          out.write("\r\n\t\t<input type=\"Checkbox\" name='");
          out.print(Chk_Col);
          out.write("' value=\"");
          out.print(getJoinTblFields.Field("fldid"));
          out.write("\" checked />\r\n\t\t</td><td width=\"5%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write("> \r\n\t\t<input type=\"text\" name='");
          out.print(FldSeq);
          out.write("' value='");
          out.print(seqCnt);
          out.write("' size=\"3\" maxlength=\"3\">\r\n\t");

	}
	
              
          out.write(" \r\n\t</td> \r\n\t<td width=\"30%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write("> \r\n\t <font face=\"verdana\" size=\"2\" color=\"red\" \r\n\t  helvetica=\"YES\" arial=\"YES\">");
          // Auxiliary columns always carry the table description before the field name.
          out.print(Tblname1.Field("tbldesc"));
          out.write('.');
          out.print(getJoinTblFields.Field("fldname"));
          out.write("</font>\r\n\t</td>\r\n\t");
 
	// Unlike the main loop, DTQryName starts empty here.
	String DTQryName="";
	String ft="";
	ft = getJoinTblFields.Field("Format");
	
	if(ft != null && !(ft.equals(""))){
		// The mapping matches the main loop's. Here, though, a null, empty or unmatched format
		// such as Float leaves DTQryName empty, and that empty name is what the select tag
		// receives.
		if(ft.equalsIgnoreCase("Int") || ft.equalsIgnoreCase("Long") || ft.equalsIgnoreCase("Single") || ft.equalsIgnoreCase("Number")){
			DTQryName="GetIntegerFormats" ;
		}
		else if(ft.equalsIgnoreCase("Char") || ft.equalsIgnoreCase("Text")){
			DTQryName="GetCharFormats" ;
		}
		else if(ft.equalsIgnoreCase("Amount")){
			DTQryName="GetMoneyFormats" ;
		}
		else if(ft.equalsIgnoreCase("Date")){
			DTQryName="GetDateFormats" ;
		}
		else if(ft.equalsIgnoreCase("Boolean")){
			DTQryName="GetBoolFormats" ;
		}
	}
	else {
		DTQryName="" ;
	}	
			
	
	
              
          out.write("\r\n\r\n\r\n\t<td width=\"50%\" align=\"left\" bgcolor=");
          out.print(bgc);
          out.write(">\r\n\t");
 
		
		// A saved field shows its saved format and description. A new field shows the defaults
		// from getJoinTblFields.
		if (CurrentFldList1.RecordCount > 0){
			
			// find the format description for this description field
			
               
          out.write("\r\n\t\t");
          //  avSelect
          net.talnero.RRSupport.avSelect selectTag2 = null;
          selectTag2 = new net.talnero.RRSupport.avSelect();
          selectTag2.setPageContext(_jspx_page_context);
          selectTag2.setParent(loopTag2);
          selectTag2.setName(FldFmt);
          selectTag2.setSize("1");
          selectTag2.setQuery(DTQryName);
          selectTag2.setDisplay("FormatDesc");
          selectTag2.setValue("DFormat");
          selectTag2.setSelected(CurrentFldList1.Field("DispFormat"));
          int evalDoStartTag18 = selectTag2.doStartTag();
          if (evalDoStartTag18 != Tag.SKIP_BODY) {
            if (evalDoStartTag18 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              selectTag2.setBodyContent((BodyContent) out);
              selectTag2.doInitBody();
            }
            do {
              out.write("\r\n\t\t");
              int evalDoAfterBody18 = selectTag2.doAfterBody();
              if (evalDoAfterBody18 != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (evalDoStartTag18 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (selectTag2.doEndTag() == Tag.SKIP_PAGE) {
            selectTag2.release();
            return;
          }
          selectTag2.release();
          out.write("</td><td width=\"30%\" align=\"left\"  bgcolor=");
          out.print(bgc);
          out.write(">\r\n\t\t<input type=\"Text\" name='");
          out.print(FldDesc);
          out.write("' value='");
          out.print(CurrentFldList1.Field("flddesc"));
          out.write("'>\r\n\t");

		} // if loop ends here
		else{
			// find the format description for this description field
               
          out.write("\r\n\t\t");
          //  avSelect
          net.talnero.RRSupport.avSelect selectTag3 = null;
          selectTag3 = new net.talnero.RRSupport.avSelect();
          selectTag3.setPageContext(_jspx_page_context);
          selectTag3.setParent(loopTag2);
          selectTag3.setName(FldFmt);
          selectTag3.setSize("1");
          selectTag3.setQuery(DTQryName);
          selectTag3.setDisplay("FormatDesc");
          selectTag3.setValue("DFormat");
          selectTag3.setSelected(getJoinTblFields.Field("DispFormat"));
          int evalDoStartTag19 = selectTag3.doStartTag();
          if (evalDoStartTag19 != Tag.SKIP_BODY) {
            if (evalDoStartTag19 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              selectTag3.setBodyContent((BodyContent) out);
              selectTag3.doInitBody();
            }
            do {
              out.write("\r\n\t\t");
              int evalDoAfterBody19 = selectTag3.doAfterBody();
              if (evalDoAfterBody19 != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (evalDoStartTag19 != Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (selectTag3.doEndTag() == Tag.SKIP_PAGE) {
            selectTag3.release();
            return;
          }
          selectTag3.release();
          out.write("</td><td width=\"30%\" align=\"left\" >\r\n\t\t<input type=\"Text\" name='");
          out.print(FldDesc);
          out.write("' value='");
          out.print(getJoinTblFields.Field("fldname"));
          out.write("'>\r\n\t");

		}
              
          out.write("\r\n\t</td>\r\n\t</tr>\r\n");
// The per-row results are closed before the next pass, as in the main loop.
CurrentFldList1.close(); Tblname1.close();
      
          int evalDoAfterBody15 = loopTag2.doAfterBody();
          if (evalDoAfterBody15 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag15 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (loopTag2.doEndTag() == Tag.SKIP_PAGE) {
        loopTag2.release();
        return;
      }
      loopTag2.release();
      out.write("\r\n\r\n");
      // These results are closed only now, because the select tags in both loops look the format
      // results up by name up to the last row.
      fieldname.close();  getJoinTblFields.close();
    GetDateFormats.close(); GetIntegerFormats.close();GetCharFormats.close();GetBoolFormats.close();GetMoneyFormats.close();
      // Fldcount holds cnt, the number of editable rows. For example, three main-table fields and
      // two auxiliary fields give 5, and the inputs are numbered 1 to 5.
      out.write("\r\n\r\n\r\n</table>\r\n</CENTER><p>\r\n<table align=\"center\"><tr align=\"center\"><td><a Href=\"Javascript:document.forms[0].submit()\"><img src=\"images/next.gif\" border=\"0\"></a>\r\n<INPUT type=\"Hidden\" name=\"Fldcount\" value='");
      out.print(cnt);
      // The second form is separate from the first. Its link submits forms[1], and the onClick
      // reloads the opener window and closes this popup.
      out.write("'>\r\n</FORM></td><td>\r\n<form>\r\n<a Href=\"Javascript:document.forms[1].submit()\"\r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\"></a>\r\n");
 // The hidden input is written inside the second form. A true result means SKIP_PAGE was requested
 // and the page stops.
 if (includeInput(_jspx_page_context)) return;
      out.write("\r\n</form> \r\n</td></tr></table>\r\n");
 // The closing application tag ends the page. A true result likewise stops output.
 if (includeEndApp(_jspx_page_context)) return; 
    } catch (Throwable t) {
      // SkipPageException only means the page should stop, so it is not passed on to error
      // handling.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed BodyContent when the failure happened. It is reset to
        // the page writer before any buffered output is cleared.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // handlePageException forwards to the page's error handling or rethrows the exception.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context is
      // always released back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
  /**
   * Writes an avInput tag of type hidden with the value delete. It returns true when that tag's
   * doEndTag asks to skip the rest of the page.
   */
  private boolean includeInput(javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  avInput
    net.talnero.RRSupport.avInput inputTag = null;
    inputTag = new net.talnero.RRSupport.avInput();
    inputTag.setPageContext(_jspx_page_context);
    inputTag.setParent(null);
    inputTag.setType("hidden");
    inputTag.setValue("delete");
    inputTag.doStartTag();
    if (inputTag.doEndTag() == Tag.SKIP_PAGE) {
      inputTag.release();
      return true;
    }
    inputTag.release();
    return false;
  }
  /**
   * Writes the avEndApp tag that closes what avStartApp opened. It returns true when doEndTag asks
   * for SKIP_PAGE.
   */
  private boolean includeEndApp(javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  avEndApp
    net.talnero.RRSupport.avEndApp endAppTag = null;
    endAppTag = new net.talnero.RRSupport.avEndApp();
    endAppTag.setPageContext(_jspx_page_context);
    endAppTag.setParent(null);
    endAppTag.doStartTag();
    if (endAppTag.doEndTag() == Tag.SKIP_PAGE) {
      endAppTag.release();
      return true;
    }
    endAppTag.release();
    return false;
  }
}
