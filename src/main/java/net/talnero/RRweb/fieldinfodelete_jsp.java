/*
 * Handles a request to delete one field, given by the tblid and fldid request parameters, from the
 * fldinfo table, but only when no report uses it. It first queries report columns that reference
 * the field directly and then fetches every formula column, scanning each formula's text for the
 * field's marker and collecting matching rows into three parallel lists. When neither check finds
 * a use, it deletes the fldinfo row and redirects to fieldlist.jsp for the same table. Otherwise
 * it renders a page naming the field and listing each referencing report and column as links,
 * direct references first and formula references after. Request parameters reach SQL text only
 * through sqlNumber, and database values reach the HTML only through html.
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

public final class fieldinfodelete_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


 /**
  * Nothing in this class assigns this field, so getDependants returns null.
  */
 private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  // Ids are placed unquoted into SQL text; anything other than a plain integer becomes null.
  private static String sqlNumber(String value) {
    // Trims the value and accepts an optional minus sign followed by digits, so " 42 " gives "42"
    // and "-7" stays "-7". Null, "" or "4a" give the bare word null instead, and "fldid = null" is
    // never true under SQL comparison rules, so such a request selects or deletes no rows.
    if (value != null && value.trim().matches("-?\\d+")) {
      return value.trim();
    }
    return "null";
  }

  // Values read from the database are shown as text inside the page and its attributes.
  private static String html(Object value) {
    // String.valueOf turns a null value into the text "null". Each of the five characters that can
    // open a tag, start an entity or close a quoted attribute becomes its entity, so a<b & 'c'
    // turns into a&lt;b &amp; &#39;c&#39;, and every other character is copied unchanged.
    String s = String.valueOf(value);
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
   * Serves each request in one pass: two lookups and a scan of formula text, then either the
   * delete-and-redirect branch or the usage report. The writer held in out is swapped while a tag
   * buffers its body and restored afterwards.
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
      // Gets a page context with a session, an 8192-character buffer and automatic flushing; the
      // session is required because the data source name is read from it.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!---cc Right Reporter 2.0 Example Vendor Corp.\r\n");
      out.write("\u00c2\u00a9 2000 Example Vendor Corp. All rights reserved.--->\r\n");
      out.write("\r\n\r\n");

// Name of the data source that every query below runs against, handed to each avSQL tag through
// setDbsource.
String datasrc = (String) session.getAttribute("datasrc");

// tblid is used in the delete and in the redirect. fldid is placed in SQL through sqlNumber and
// also goes as given into the formula search marker.
String tblid = request.getParameter("tblid");
String fldid = request.getParameter("fldid");
// Set to 1 by the formula scan when any formula mentions the field; together with the
// direct-reference count it decides whether the delete may run.
int foundformulafld=0;

      out.write("\r\n\r\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n\r\n\r\n");


//Find all records from Fldid to make sure it is not being used

      out.write("\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_0.setParent(null);
      _jspx_th_avSQL_0.setName("findfldid");
      _jspx_th_avSQL_0.setDbsource( datasrc );
      // Unless doStartTag skips the body, a BodyContent is pushed (except for EVAL_BODY_INCLUDE),
      // so the SQL text written below is captured by the tag instead of reaching the client. The
      // body is rewritten while doAfterBody returns EVAL_BODY_AGAIN, popBody restores the outer
      // writer, and SKIP_PAGE from doEndTag ends the request.
      int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
      if (_jspx_eval_avSQL_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_0.setBodyContent((BodyContent) out);
          _jspx_th_avSQL_0.doInitBody();
        }
        do {
          out.write("\r\n");
          // Lists every report column whose fldid equals the requested field, joined to rpttbl for
          // the report name; these rows feed both the RecordCount test and the direct-reference
          // table.
          out.write(" SELECT rptflds.rptfldid as rptfldid,\r\n");
          out.write("        rptflds.rptid as rptid,\r\n");
          out.write("\t\trptflds.fldid as fldid,\r\n");
          out.write("\t\trptflds.flddesc as flddesc,\r\n");
          out.write("\t\trpttbl.rptname as rptname\r\n");
          out.write(" FROM   rptflds,rpttbl\t\t\r\n");
          out.write(" WHERE fldid = ");
          out.print(sqlNumber(fldid));
          out.write("\tand\r\n");
          out.write("       rptflds.rptid = rpttbl.rptid \t\r\n");
          out.write("  \r\n");
          int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // Returning here still runs the finally block, so the page context is released on this early
      // exit too.
      if (_jspx_th_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avSQL_0.release();
        return;
      }
      _jspx_th_avSQL_0.release();
      //  tagResults
      net.talnero.RRSupport.tagResults findfldid = null;
      // The result object is read back under the same name passed to setName, so the two strings
      // must match; each avSQL tag below follows this pattern.
      findfldid = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findfldid");

      out.write("\r\n<!--- Added by Jane Sample to check if field has been used in formula --->\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_1.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_1.setParent(null);
      _jspx_th_avSQL_1.setName("findformulafldid");
      _jspx_th_avSQL_1.setDbsource( datasrc );
      int _jspx_eval_avSQL_1 = _jspx_th_avSQL_1.doStartTag();
      if (_jspx_eval_avSQL_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_1.setBodyContent((BodyContent) out);
          _jspx_th_avSQL_1.doInitBody();
        }
        do {
          out.write("\r\n");
          // There is no filter on the field here: every FORMULA column is fetched, and the match
          // is done in Java below because a field appears inside formula text rather than in its
          // own column.
          out.write(" SELECT rptflds.formulatext as formulatext,\r\n");
          out.write("        rptflds.rptid as rptid,\r\n");
          out.write("\trptflds.flddesc as flddesc,\r\n");
          out.write("\trptflds.fldid as fldid\r\n");
          out.write(" FROM   rptflds\t\t\r\n");
          out.write(" WHERE coltype = 'FORMULA'\t\r\n");
          int evalDoAfterBody = _jspx_th_avSQL_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_1 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avSQL_1.release();
        return;
      }
      _jspx_th_avSQL_1.release();
      //  tagResults
      net.talnero.RRSupport.tagResults findformulafldid = null;
      findformulafldid = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findformulafldid");

      out.write("\r\n\r\n");

//This variable will store all record set Id for a formula
//in which this field has been included.

      //  avDefine
      net.talnero.RRSupport.avDefine formularptidDeclare = new net.talnero.RRSupport.avDefine();
      formularptidDeclare.setPageContext(_jspx_page_context);
      formularptidDeclare.setParent(null);
      formularptidDeclare.setName("formularptidList");
      formularptidDeclare.setType("List");
      formularptidDeclare.doStartTag();
      if (formularptidDeclare.doEndTag() == Tag.SKIP_PAGE) {
        formularptidDeclare.release();
        return;
      }
      formularptidDeclare.release();
      //  net.talnero.RRSupport.List
      net.talnero.RRSupport.List formularptidList = null;
      formularptidList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("formularptidList");
      out.write(' ');
      out.write('\r');
      out.write('\n');
      //  avDefine
      net.talnero.RRSupport.avDefine formulaflddescDeclare = new net.talnero.RRSupport.avDefine();
      formulaflddescDeclare.setPageContext(_jspx_page_context);
      formulaflddescDeclare.setParent(null);
      formulaflddescDeclare.setName("formulaflddescList");
      formulaflddescDeclare.setType("List");
      formulaflddescDeclare.doStartTag();
      if (formulaflddescDeclare.doEndTag() == Tag.SKIP_PAGE) {
        formulaflddescDeclare.release();
        return;
      }
      formulaflddescDeclare.release();
      //  net.talnero.RRSupport.List
      net.talnero.RRSupport.List formulaflddescList = null;
      formulaflddescList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("formulaflddescList");
      out.write(' ');
      out.write('\r');
      out.write('\n');
      //  avDefine
      net.talnero.RRSupport.avDefine formulafldidDeclare = new net.talnero.RRSupport.avDefine();
      formulafldidDeclare.setPageContext(_jspx_page_context);
      formulafldidDeclare.setParent(null);
      formulafldidDeclare.setName("formulafldidList");
      formulafldidDeclare.setType("List");
      formulafldidDeclare.doStartTag();
      if (formulafldidDeclare.doEndTag() == Tag.SKIP_PAGE) {
        formulafldidDeclare.release();
        return;
      }
      formulafldidDeclare.release();
      //  net.talnero.RRSupport.List
      net.talnero.RRSupport.List formulafldidList = null;
      formulafldidList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("formulafldidList");
      out.write(" \r\n\r\n");
      //  avLoop
      net.talnero.RRSupport.avLoop formulaLoop = new net.talnero.RRSupport.avLoop();
      formulaLoop.setPageContext(_jspx_page_context);
      formulaLoop.setParent(null);
      formulaLoop.setQuery("findformulafldid");
      int _jspx_eval_avLoop_0 = formulaLoop.doStartTag();
      if (_jspx_eval_avLoop_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avLoop_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          formulaLoop.setBodyContent((BodyContent) out);
          formulaLoop.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');

					String ftext = findformulafldid.Field("formulatext");
					// A formula names a field as this marker followed by the field's id.
					String searchstr = ".<@=__RR_FLD_" + fldid;
					int fpos = ftext.indexOf(searchstr);
					// A hit counts only when the character after the marker is not a digit. The
					// search for field 12 skips .<@=__RR_FLD_123 and resumes from fpos + 1, while
					// a marker that ends the formula text counts as a hit because the length check
					// ends the loop.
					while (fpos != -1 && fpos + searchstr.length() < ftext.length()
							&& Character.isDigit(ftext.charAt(fpos + searchstr.length()))) {
						fpos = ftext.indexOf(searchstr, fpos + 1);
					}
					// Any surviving hit flags the field. Exactly one entry, made of rptid, flddesc
					// and fldid, is appended per matching formula, however many hits it holds.
					if(fpos != -1 ) {
						foundformulafld = 1;
						//Adding the report_id to the List
						formularptidList.addToList(findformulafldid.Field("rptid"));
						formulaflddescList.addToList(findformulafldid.Field("flddesc"));
						formulafldidList.addToList(findformulafldid.Field("fldid"));
					}

          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = formulaLoop.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avLoop_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (formulaLoop.doEndTag() == Tag.SKIP_PAGE) {
        formulaLoop.release();
        return;
      }
      formulaLoop.release();

      out.write("\r\n\r\n");
      // The delete runs only when no report column references the field directly and no formula
      // contains it; any use sends control to the usage report instead.
      if (findfldid.RecordCount <=0 && foundformulafld != 1) {
        out.write("\r\n\r\n\t");
        //  avSQL
        net.talnero.RRSupport.avSQL _jspx_th_avSQL_2 = new net.talnero.RRSupport.avSQL();
        _jspx_th_avSQL_2.setPageContext(_jspx_page_context);
        _jspx_th_avSQL_2.setParent(null);
        _jspx_th_avSQL_2.setName("fielddelete");
        _jspx_th_avSQL_2.setDbsource( datasrc );
        int _jspx_eval_avSQL_2 = _jspx_th_avSQL_2.doStartTag();
        if (_jspx_eval_avSQL_2 != Tag.SKIP_BODY) {
          if (_jspx_eval_avSQL_2 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avSQL_2.setBodyContent((BodyContent) out);
            _jspx_th_avSQL_2.doInitBody();
          }
          do {
            out.write("\r\n");
            // Removes the field's row, matched on both table and field id; if either parameter is
            // not an integer, the condition compares against null and no row is deleted.
            out.write("\tDelete from fldinfo\r\n");
            out.write("\tWhere Tblid=");
            out.print(sqlNumber(tblid));
            out.write(" and\r\n");
            out.write("\t       Fldid = ");
            out.print(sqlNumber(fldid));
            out.write('\r');
            out.write('\n');
            out.write('\t');
            int evalDoAfterBody = _jspx_th_avSQL_2.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avSQL_2 != BodyTag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avSQL_2.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avSQL_2.release();
          return;
        }
        _jspx_th_avSQL_2.release();
        //  tagResults
        net.talnero.RRSupport.tagResults fielddelete = null;
        fielddelete = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fielddelete");
        out.write('\r');
        out.write('\n');
        out.write('\t');

// Result sets are closed here because this branch ends in a redirect and never reaches the closes
// at the end of the other branch.
fielddelete.close();
findfldid.close();
findformulafldid.close();
// Returns the user to the field list of the same table, passing tblid through
// UrlEncodeDecode.encode with UTF-8 named before it joins the query string.
response.sendRedirect("fieldlist.jsp?tblid=" + net.talnero.RRSupport.UrlEncodeDecode.encode(tblid,"UTF-8"));

      } else {
        out.write('\r');
        out.write('\n');
        // Flushing before each include keeps the page text already written ahead of the included
        // page's output.
        out.flush();
        org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
        out.write(" \r\n\r\n<script language=JavaScript>\r\n");
        out.write("var datachange=false;\r\n");
        out.write("  function validate_it(lnk)\r\n");
        out.write("  {\r\n");
        out.write("\tif (datachange == false){\r\n");
        out.write("\t\tdocument.location.href = lnk;\r\n");
        out.write("\t\treturn true;\r\n");
        out.write("    } else {\r\n");
        out.write(" \t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n");
        out.write("\t\t\tdocument.location.href = lnk;\r\n");
        out.write("\t\t}\r\n");
        out.write("\t}\r\n");
        out.write("  }\r\n");
        out.write("\r\n");
        out.write("</script>\r\n");
        out.write("\r\n");
        String CurrentTab="fieldinfo"; 
        out.write('\r');
        out.write('\n');
        out.flush();
        // Adds CurrentTab=fieldinfo to the included page's URL. The literal has no '?', so the
        // indexOf test picks '?' as the separator, and both name and value are URL-encoded with
        // the request's character encoding.
        org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "floatwin_table.jsp" + (("floatwin_table.jsp").indexOf('?')>0? '&': '?') + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
        out.write("\r\n");
        out.write("\r\n");
        //  avSQL
        net.talnero.RRSupport.avSQL _jspx_th_avSQL_3 = new net.talnero.RRSupport.avSQL();
        _jspx_th_avSQL_3.setPageContext(_jspx_page_context);
        _jspx_th_avSQL_3.setParent(null);
        _jspx_th_avSQL_3.setName("tbfdesc");
        _jspx_th_avSQL_3.setDbsource( datasrc );
        int _jspx_eval_avSQL_3 = _jspx_th_avSQL_3.doStartTag();
        if (_jspx_eval_avSQL_3 != Tag.SKIP_BODY) {
          if (_jspx_eval_avSQL_3 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avSQL_3.setBodyContent((BodyContent) out);
            _jspx_th_avSQL_3.doInitBody();
          }
          do {
            out.write("\r\n");
            // Fetches the field's description so the message can name it; only fldid is matched
            // here, not tblid.
            out.write(" SELECT fldinfo.flddesc as ffdesc\r\n");
            out.write(" FROM   fldinfo\t\t\r\n");
            out.write(" WHERE fldid = ");
            out.print(sqlNumber(fldid));
            out.write("\r\n");
            out.write("  \r\n");
            int evalDoAfterBody = _jspx_th_avSQL_3.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avSQL_3 != BodyTag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avSQL_3.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avSQL_3.release();
          return;
        }
        _jspx_th_avSQL_3.release();
        //  tagResults
        net.talnero.RRSupport.tagResults tbfdesc = null;
        tbfdesc = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("tbfdesc");
        out.write("\r\n");
        out.write("\r\n");
        out.write("<p>\r\n");
        out.write("<body>\r\n");
        out.write("<p>\r\n");
        out.write("* Field <font color = \"red\"> ");
        // Escaped because the description comes from the database and is written into page text.
        out.print( html(tbfdesc.Field("ffdesc")));
        out.write("</font> is currently being used in following Report(s).<br>\r\n");
        out.write("* You must first remove all references to this field from these reports and then delete the field.<br>\r\n");
        out.write("* Click on the report name/column description to maintain the reports.<br>\r\n");
        out.write("\r\n");
        out.write("<p></font>\r\n");
        out.write("\r\n");
        out.write("<center>\r\n");
        out.write("<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
        out.write("<table width=\"600\" cellspacing=\"4\" cellpadding=\"4\" align=\"center\">\r\n");
        out.write("<tr bgcolor=\"#FF97CB\">\r\n");
        out.write("<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Name</td>\r\n");
        out.write("<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Column/Formula Description</td>\r\n");
        out.write("</tr>\r\n");
        //  avLoop
        net.talnero.RRSupport.avLoop fieldLoop = new net.talnero.RRSupport.avLoop();
        fieldLoop.setPageContext(_jspx_page_context);
        fieldLoop.setParent(null);
        // Second pass over the direct-reference rows, giving one table row per report column, with
        // links to the report and to the column's page.
        fieldLoop.setQuery("findfldid");
        int _jspx_eval_avLoop_1 = fieldLoop.doStartTag();
        if (_jspx_eval_avLoop_1 != Tag.SKIP_BODY) {
          if (_jspx_eval_avLoop_1 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            fieldLoop.setBodyContent((BodyContent) out);
            fieldLoop.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("<tr>\r\n");
            // The href is single-quoted, so escaping ' in html keeps a database value from ending
            // the attribute early.
            out.write("<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\"><a href='reportinfo.jsp?rptid=");
            out.print( html(findfldid.Field("rptid")) );
            out.write("'>");
            out.print( html(findfldid.Field("rptname")) );
            out.write("</a> </font></td>\r\n");
            out.write("<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\"><a href='reportfieldinfo.jsp?rptfldid=");
            out.print( html(findfldid.Field("rptfldid")) );
            out.write("&rptid=");
            out.print( html(findfldid.Field("rptid")) );
            out.write("'>");
            out.print( html(findfldid.Field("flddesc")) );
            out.write("</font></td>\r\n");
            out.write("</tr>\r\n");
            int evalDoAfterBody = fieldLoop.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avLoop_1 != BodyTag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (fieldLoop.doEndTag() == Tag.SKIP_PAGE) {
          fieldLoop.release();
          return;
        }
        fieldLoop.release();

  

        out.write("\r\n\r\n");
        out.write("<!--- Added by Jane Sample to check if field has been used in formula --->\r\n");
        out.write("\r\n");


			// Formula references follow the direct ones. Because the three lists were appended
			// together, index i yields the report id, column id and description of one matching
			// formula.
			if (foundformulafld==1) {
				for (int i = 0; i < formularptidList.size() ; i++) {
				
        out.write("\r\n");
        out.write("      \t");
        //  avSQL
        net.talnero.RRSupport.avSQL _jspx_th_avSQL_4 = new net.talnero.RRSupport.avSQL();
        _jspx_th_avSQL_4.setPageContext(_jspx_page_context);
        _jspx_th_avSQL_4.setParent(null);
        _jspx_th_avSQL_4.setName("getReportName");
        _jspx_th_avSQL_4.setDbsource( datasrc );
        int _jspx_eval_avSQL_4 = _jspx_th_avSQL_4.doStartTag();
        if (_jspx_eval_avSQL_4 != Tag.SKIP_BODY) {
          if (_jspx_eval_avSQL_4 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avSQL_4.setBodyContent((BodyContent) out);
            _jspx_th_avSQL_4.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("      \t\tSELECT rptname from rpttbl where rptid = ");
            out.print(formularptidList.getELementAt(i));
            out.write("\r\n");
            out.write("      \t");
            int evalDoAfterBody = _jspx_th_avSQL_4.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avSQL_4 != BodyTag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avSQL_4.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avSQL_4.release();
          return;
        }
        _jspx_th_avSQL_4.release();
        //  tagResults
        net.talnero.RRSupport.tagResults getReportName = null;
        getReportName = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getReportName");
        out.write("\r\n");
        out.write("      \t\r\n");
        out.write("\t<tr>\r\n");
        out.write("\t<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\"><a href='reportinfo.jsp?rptid=");
        out.print( html(formularptidList.getELementAt(i)) );
        out.write("'>");
        out.print( html(getReportName.Field("rptname")) );
        out.write("</a> </font></td>\r\n");
        out.write("\t<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\"><a href='reportfieldinfo.jsp?rptfldid=");
        out.print( html(formulafldidList.getELementAt(i)));
        out.write("&rptid=");
        out.print( html(formularptidList.getELementAt(i)));
        out.write("'>");
        out.print( html(formulaflddescList.getELementAt(i)));
        out.write("</font></td>\r\n");
        out.write("\t</tr>\r\n");
        out.write("\t\r\n");
        out.write("      ");
 // Closed inside the loop so each pass releases its result set before the next pass opens another
 // under the same name.
 getReportName.close();}
 		}
        out.write("\r\n");
        out.write("\r\n");
        out.write("</table>\r\n");

// Closes the result sets opened on this branch before the page ends.
findfldid.close();
tbfdesc.close();
findformulafldid.close();

      }
      out.write("\r\n");
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is not reported. Any other
      // failure discards buffered output and passes the error to the page context's error
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returns the page context to the factory in every case: normal finish, early return on
      // SKIP_PAGE, or failure.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
