/*
 * Renders an HTML page that lists the defined tables, one row per result of a query whose SQL text
 * is the body of an avSQL tag, with row colours alternating between two values. _jspService runs
 * its steps in this order: avStartApp, an include of reporttitle.jsp, the "tableinfo" query, an
 * include of floatwin_listbox.jsp with CurrentTab=table, then an avLoop over the results, and
 * finally writeEndApp. For each row the loop runs a second query ("lodbc") keyed on that row's
 * odbcid to get the data source name and type. Query results are fetched from page-context
 * attributes under the names passed to setName. A SKIP_PAGE from any doEndTag stops the page at
 * that point, and every value put into the table cells goes through htmlEncode.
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
 * Displays a list of user defined tables.
 */
public final class tablelist_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  /**
   * Resource paths this page depends on, returned by getDependants; the static block fills it once
   * with the single included query file.
   */
  private static java.util.List _jspx_dependants;

  static {
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/query/qry_tablelist.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // Set before the page context and its writer are created, so the header is in place before
      // any output is buffered.
      response.setContentType("text/html");
      // Arguments are: no error page URL, a session is required, an 8192-character output buffer,
      // and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");

      // Start Right Reporter
      net.talnero.RRSupport.avStartApp __jsp_taghandler_1 = new net.talnero.RRSupport.avStartApp();
      __jsp_taghandler_1.setPageContext(_jspx_page_context);
      __jsp_taghandler_1.setParent(null);
      __jsp_taghandler_1.setTitle("Tables");
      // The session attribute is cast to String, so it must hold a String or be absent; when
      // absent, null is passed as the source.
      __jsp_taghandler_1.setSource((String)session.getAttribute("datasrc"));
      __jsp_taghandler_1.doStartTag();
      // SKIP_PAGE ends the request at this point; the handler is still released first, so both
      // paths free it.
      if (__jsp_taghandler_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE){
        __jsp_taghandler_1.release();
        return;
      }
      __jsp_taghandler_1.release();

      out.write("\r\n\r\n");
      // Flushing first makes the markup written so far reach the response before the included
      // page's output; the final true argument asks the include to flush as well.
      out.flush();
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar h= null;\r\nvar datachange=false;\r\n\r\nfunction popUpWindow(url)\r\n{\r\nif (h != null)\r\n   h.close();\r\n   \r\nh =window.open (url, 'newWin',   'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n        //return false;\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\n</script>\r\n<!--- End --->\r\n\r\n\r\n\r\n");
      out.write("<!--- Right Reporter 2.0 Northwind Labs\r\n\u00c2\u00a9 2000 Northwind Labs. All rights reserved.\r\nUpdate Log  09/20/02 By John Doe Returns database source id\r\n--->\r\n");
      // Read once here and reused as the database source for both avSQL tags below.
      java.lang.String datasrc = (String) session.getAttribute("datasrc");
      out.write('\r');
      out.write('\n');
      net.talnero.RRSupport.avSQL __jsp_taghandler_2 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_2.setPageContext(_jspx_page_context);
      __jsp_taghandler_2.setParent(null);
      __jsp_taghandler_2.setName("tableinfo");
      __jsp_taghandler_2.setDbsource(datasrc);
      int _jspx_eval_2 = __jsp_taghandler_2.doStartTag();
      // When doStartTag returns neither SKIP_BODY nor EVAL_BODY_INCLUDE, output is redirected into
      // a BodyContent buffer, so the handler receives the SQL text as its body and it does not
      // reach the response; popBody afterwards restores the page writer.
      if (_jspx_eval_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          __jsp_taghandler_2.doInitBody();
        }
        do {
          // Rows whose tbltype is 'Query' are excluded, while the separate null test keeps rows
          // with no type, which the <> comparison alone would drop; results are ordered by
          // description.
          out.write("\r\nSELECT tblinfo.tblid as tblid, \r\n\t\t\ttblinfo.TblDesc as TblDesc, \r\n\t\t\ttblinfo.Notes as Notes, \r\n\t\t\tdbtables.Tblname as Tblname,\r\n                  dbtables.Odbcid as Odbcid\r\n\tFROM tblinfo, dbtables\r\n\tWhere dbtables.dbtid = tblinfo.dbtid\r\n\t  and (dbtables.tbltype <> 'Query'\r\n\t    or dbtables.tbltype is null)\r\n\torder by tblinfo.TblDesc\r\n\r\n\r\n");
          int evalDoAfterBody = __jsp_taghandler_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_2.release();
        return;
      }
      __jsp_taghandler_2.release();
      net.talnero.RRSupport.tagResults tableinfo = null;
      // findAttribute searches the page, request, session and application scopes in that order and
      // returns null if the name is absent in all of them.
      tableinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("tableinfo");
      out.write("\r\n\r\n\r\n\r\n");
      out.write("\r\n\r\n");

    // Passed to the floating list-box include as the CurrentTab request parameter.
    String CurrentTab = "table";

      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
      out.flush();
      // Builds "floatwin_listbox.jsp?CurrentTab=table": the literal holds no '?', so indexOf gives
      // -1 and '?' is the separator; name and value are URL-encoded with the request's character
      // encoding.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "floatwin_listbox.jsp" + (("floatwin_listbox.jsp".indexOf('?')>0)? '&': '?') + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n<p> \r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nCreate/Modify Tables</font></strong></center>\r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nEach table corresponds to a table or a view in the target database. The tables are used as sources in reports.\r\n<br>\r\nTo <b>Modify</b> or <b>Delete</b> a Table, click on the Table name. To create a new Table, click on the <b>Add</b> button.\r\n</font>\r\n\r\n<p>\r\n<a Href=\"tableinfo.jsp?tblid=0\"><img src=\"images/tbl_addbutton.gif\" border=\"0\"></a>\r\n<p>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\" align=\"center\" bgcolor=\"\">\r\n\t<tr valign=\"middle\">\r\n\t<td width=\"20%\" align=\"left\" valign=\"top\" bgcolor=\"#D5D5FF\"><b><font face=\"Verdana\" size=\"3\">Table</font></td>\r\n\t<td width=\"15%\" align=\"left\" valign=\"top\" bgcolor=\"#D5D5FF\"><b><font face=\"Verdana\" size=\"3\">DB Table</font></td>\r\n\t<td width=\"15%\" align=\"left\" valign=\"top\" bgcolor=\"#D5D5FF\"><b><font face=\"Verdana\" size=\"3\">Source</font></td>\r\n");
      // Declared outside the loop and assigned on every iteration before it is printed.
      java.lang.String bgc;
      out.write("\t<td width=\"15%\" align=\"left\" valign=\"top\" bgcolor=\"#D5D5FF\"><b><font face=\"Verdana\" size=\"3\">DB Type</font></td>\r\n\t<td width=\"35%\" align=\"left\" valign=\"top\" bgcolor=\"#D5D5FF\"><b><font face=\"Verdana\" size=\"3\">Notes </font></b></td>\r\n\r\n\t</tr>\r\n");
      out.write('\t');
      out.write('\r');
      out.write('\n');

  	// Toggles between 0 and 1 once per row, so rows one, two and three get #FFFFEA, #F0F0FF and
  	// #FFFFEA.
  	int flg = 0;

      out.write("\r\n\t    ");
      net.talnero.RRSupport.avLoop __jsp_taghandler_3 = new net.talnero.RRSupport.avLoop();
      __jsp_taghandler_3.setPageContext(_jspx_page_context);
      __jsp_taghandler_3.setParent(null);
      // The loop handler is bound to the results by their attribute name; the body repeats for as
      // long as doAfterBody returns EVAL_BODY_AGAIN.
      __jsp_taghandler_3.setSource("tableinfo");
      int _jspx_eval_3 = __jsp_taghandler_3.doStartTag();
      if (_jspx_eval_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          __jsp_taghandler_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t");

  	if (flg == 0) { bgc = "#FFFFEA"; flg = 1; } else { bgc = "#F0F0FF"; flg=0; }

          out.write("\r\n\r\n<!-- added by jdoe 09/20/02 get datasource name for display purposes -->\r\n\r\n         ");
          // A new lookup handler is created for each row, with the loop handler as its parent, and
          // it publishes its results as "lodbc".
          net.talnero.RRSupport.avSQL __jsp_taghandler_4 = new net.talnero.RRSupport.avSQL();
          __jsp_taghandler_4.setPageContext(_jspx_page_context);
          __jsp_taghandler_4.setParent(__jsp_taghandler_3);
          __jsp_taghandler_4.setName("lodbc");
          __jsp_taghandler_4.setDbsource(datasrc);
          int _jspx_eval_4 = __jsp_taghandler_4.doStartTag();
          if (_jspx_eval_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              __jsp_taghandler_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              __jsp_taghandler_4.doInitBody();
            }
            do {
              out.write("\r\n          SELECT odbcinfo.odbcname as lOdbcname,\r\n                 odbcinfo.datasrc as lDatasrc\r\n          FROM   odbcinfo \r\n          WHERE  odbcinfo.odbcid = ");
              // The current row's odbcid value is written straight into the SQL body that the
              // handler receives.
              out.print(tableinfo.Field("odbcid"));
              out.write("\r\n          ");
              int evalDoAfterBody = __jsp_taghandler_4.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (__jsp_taghandler_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            __jsp_taghandler_4.release();
            return;
          }
          __jsp_taghandler_4.release();
          net.talnero.RRSupport.tagResults lodbc = null;
          // Every row publishes under the same name, so this finds the result of the query just
          // run for the current row.
          lodbc = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("lodbc");
          out.write("\r\n\r\n<!-- 09/20/02 end added by jdoe get datasource name for display purposes -->\r\n\r\n<tr valign=\"middle\" bgcolor='");
          out.print(bgc);
          out.write("'>\r\n<td  align=\"left\">\r\n<font face=\"Verdana\" size=\"-1\"><A HREF=tableinfo.jsp?tblid=");
          // Encoded because table values go into an unquoted href attribute and into link text.
          out.print(htmlEncode(tableinfo.Field("tblid")));
          out.write('>');
          out.print(htmlEncode(tableinfo.Field("tbldesc")));
          out.write("</font></a></td>\r\n\t<td><font face=\"Verdana\" size=\"-1\" color=\"\">");
          out.print(htmlEncode(tableinfo.Field("tblname")));
          out.write("</font></TD>\r\n\t<td><font face=\"Verdana\" size=\"-1\" color=\"\">");
          out.print(htmlEncode(lodbc.Field("lDatasrc")));
          out.write("</font></TD>\r\n\t<td><font face=\"Verdana\" size=\"-1\" color=\"\">");
          out.print(htmlEncode(lodbc.Field("lOdbcname")));
          out.write("</font></TD>\r\n\r\n ");
          out.write("\r\n\r\n      <TD><font face=\"Verdana\" size=\"-1\" color=\"Black\">\r\n      ");
          net.talnero.RRSupport.avDataFmt __jsp_taghandler_5 = new net.talnero.RRSupport.avDataFmt();
          __jsp_taghandler_5.setPageContext(_jspx_page_context);
          __jsp_taghandler_5.setParent(__jsp_taghandler_3);
          __jsp_taghandler_5.setType("substr");
          // The notes are encoded before they are handed to the substring formatter, so character
          // entities such as &amp; are part of the text it receives with size "30".
          __jsp_taghandler_5.setInstr(htmlEncode(tableinfo.Field("notes")));
          __jsp_taghandler_5.setSize("30");
          __jsp_taghandler_5.doStartTag();
          if (__jsp_taghandler_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            __jsp_taghandler_5.release();
            return;
          }
          __jsp_taghandler_5.release();
          out.write("\r\n      </font></TD></tr>\t   \r\n\r\n");
          // Each row's lookup results are closed once their fields have been printed, before the
          // next iteration opens new ones.
          lodbc.close();
          out.write(" \r\n\r\n");
          int evalDoAfterBody = __jsp_taghandler_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_3.release();
        return;
      }
      __jsp_taghandler_3.release();
      out.write("\r\n\r\n</table>\r\n");
      out.write('\r');
      out.write('\n');

  // Closed only after the loop has finished, because every loop iteration reads its fields; if the
  // attribute was not found, this call throws and the catch block below handles it.
  tableinfo.close();

      out.write(' ');
      out.write('\r');
      out.write('\n');

 	// writeEndApp returns true when the end tag asks to skip the rest of the page.
 	if (writeEndApp(_jspx_page_context)) return;

      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException is swallowed. For any other error, out is reset to the original page
      // writer, because a body buffer may still be pushed, buffered output is discarded, and the
      // page context handles the exception.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so the page context
      // is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Replaces &, <, >, " and ' with character entities. String.valueOf turns null into "null", so a
   * null value appears as that text. For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
   */
  private static String htmlEncode(Object value) {
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer(s.length());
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
   * Runs the avEndApp tag against this page context and returns true if its doEndTag returns
   * SKIP_PAGE, so that the caller stops; the handler is released on both paths.
   */
  private boolean writeEndApp(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // End Right Reporter
    net.talnero.RRSupport.avEndApp __jsp_taghandler_6 = new net.talnero.RRSupport.avEndApp();
    __jsp_taghandler_6.setPageContext(_jspx_page_context);
    __jsp_taghandler_6.setParent(null);
    __jsp_taghandler_6.doStartTag();
    if (__jsp_taghandler_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      __jsp_taghandler_6.release();
      return true;
    }
    __jsp_taghandler_6.release();
    return false;
  }
}
