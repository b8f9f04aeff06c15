/*
 * Renders a pop-up HTML form that lists the fields already attached to a table, then one editable
 * row for each database field of that table, where the user picks fields, sequence numbers, data
 * types, formats and descriptions and posts them to addallfields.jsp. _jspService runs straight
 * through: it checks the tblid parameter, runs five format lookups whose rows become JavaScript
 * arrays, then queries the table's database fields and its existing field records and writes the
 * table rows. Each query is a tag whose body text is the SQL, and the page then fetches a
 * tagResults stored in the page context under the same name. The counters seqCnt, flg and cnt are
 * shared by the two row loops, and a closing script calls ChangeFormat once per numbered row to
 * fill each empty format list. sqlLiteral and htmlAttr escape values placed inside quoted SQL
 * strings and quoted HTML attributes.
 */
package net.talnero.RRweb;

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

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet for this page: HttpJspBase hands each request to _jspService, and JspSourceDependent
 * lets the container ask for the included files through getDependants.
 */
public final class fieldspopadd_jsp extends HttpJspBase
    implements JspSourceDependent {


    /**
     * Paths of files this page is built from; the static block below adds the single format-lookup
     * include, and nothing else in this class adds to it.
     */
    private static List dependants;
    static {
        dependants = new ArrayList(1);
        dependants.add("/query/getfieldformats.inc");
    }

    /**
     * Returns the shared list itself, not a copy, so the container sees the one entry added in the
     * static block.
     */
    public Object getDependants() {
        return dependants;
    }

  /**
   * Builds the whole response for one request in a single pass. Each custom tag is created, given
   * the page context and a parent, run through doStartTag/doEndTag and released; if any doEndTag
   * returns SKIP_PAGE the method returns at once, leaving the rest of the page unwritten, while
   * the finally block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig  config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try {

      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments mean no error page URL, a session is required, an 8192-character buffer, and
      // automatic flushing when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
            null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The session exists because getPageContext was asked for one; the datasrc attribute read
      // from it below drives every query on the page.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

    {

      // Starts the page with a fixed title and the session's data source; it runs before any page
      // text is written, so a SKIP_PAGE here ends the request with no output from this page.
      net.talnero.RRSupport.avStartApp _jspx_th_avStartApp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
      _jspx_th_avStartApp_0.setParent(null);
      _jspx_th_avStartApp_0.setTitle("Add All Fields");
      _jspx_th_avStartApp_0.setSource((String)session.getAttribute("datasrc"));
      _jspx_th_avStartApp_0.doStartTag();
      if (_jspx_th_avStartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avStartApp_0.release();
        return;
      }
      _jspx_th_avStartApp_0.release();
    }

    out.write("\r\n\r\n\r\n");
// Read once and passed as the data source to every query tag below; it is null when the session
// has no datasrc attribute.
String datasrc = (String)session.getAttribute("datasrc");
out.write('\r');
out.write('\n');

// tblid is placed into three SQL queries, two URLs and the form action, so every later use depends
// on the digit check that follows.
String tblid = request.getParameter("tblid");
// tblid goes unquoted into SQL and into the page, so only a plain number is accepted
if (tblid != null && !tblid.matches("-?\\d+")) {
  // Examples: "42" and "-7" pass unchanged; "42 or 1=1" and "" fail and become null. A null tblid
  // is later printed as the text null, because JspWriter.print writes "null" for a null string.
  tblid = null;
}
// Counts the editable rows of the second loop; it supplies the numeric suffix of each row's input
// names, the hidden Fldcount value and the bound of the closing ChangeFormat loop.
int cnt = 0;
String ChkboxDisplay="Select All";
// Shared by both row loops, so sequence numbers run on from the existing fields into the new ones.
int seqCnt = 0;
// Colour toggle shared by both row loops: 0 selects the first shade of a pair and flips to 1, and
// 1 selects the second and flips back.
int flg=0;
String bgc="";

    out.write("\r\n\r\n\r\n");
    out.write("<!--- Right Reporter 2.0 Sample Vendor Co.\r\n");
    out.write("\u00c2\u00a9 2000 Sample Vendor Co. All rights reserved.--->\r\n");
    // First of five lookups on selectbl, each keyed by a selectid and sorted by description; this
    // one holds the date formats. The body text is the SQL, and its rows are read later through
    // the tagResults named GetDateFormats.
    net.talnero.RRSupport.avSQL _jspx_th_avSQL_19 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_19.setPageContext(_jspx_page_context);
    _jspx_th_avSQL_19.setParent(null);
    _jspx_th_avSQL_19.setName("GetDateFormats");
    _jspx_th_avSQL_19.setDbsource(datasrc);
    int _jspx_eval_avSQL_19 = _jspx_th_avSQL_19.doStartTag();
    if (_jspx_eval_avSQL_19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avSQL_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // When doStartTag asks for a buffered body, out is swapped for a BodyContent so the SQL
        // text goes to the tag instead of the response.
        out = _jspx_page_context.pushBody();
        _jspx_th_avSQL_19.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_19.doInitBody();
      }
      // Writes the body once and repeats it only while doAfterBody returns EVAL_BODY_AGAIN.
      do {
        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'DATETYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
        int evalDoAfterBody = _jspx_th_avSQL_19.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      // Restores the page writer; without it all later page text would go into the tag's buffer
      // instead of the response.
      if (_jspx_eval_avSQL_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // A SKIP_PAGE answer ends the request here after releasing the tag, so nothing after this
    // query is written.
    if (_jspx_th_avSQL_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avSQL_19.release();
      return;
    }
    _jspx_th_avSQL_19.release();
    tagResults GetDateFormats = null;
    // findAttribute searches page, request, session and application scope in that order and gives
    // null if no scope holds the name, so this name must match the setName value above.
    GetDateFormats = (tagResults) _jspx_page_context.findAttribute("GetDateFormats");

    out.write("\r\n\r\n");

    // Same lookup pattern for the integer formats, stored as GetIntegerFormats.
    net.talnero.RRSupport.avSQL _jspx_th_avSQL_18 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_18.setPageContext(_jspx_page_context);
    _jspx_th_avSQL_18.setParent(null);
    _jspx_th_avSQL_18.setName("GetIntegerFormats");
    _jspx_th_avSQL_18.setDbsource(datasrc);
    int _jspx_eval_avSQL_18 = _jspx_th_avSQL_18.doStartTag();
    if (_jspx_eval_avSQL_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avSQL_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avSQL_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_18.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'INTTYPEFORMATS'\r\n      order by Description asc\r\n");
        int evalDoAfterBody = _jspx_th_avSQL_18.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avSQL_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avSQL_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avSQL_18.release();
      return;
    }
    _jspx_th_avSQL_18.release();
    tagResults GetIntegerFormats = null;
    GetIntegerFormats = (tagResults) _jspx_page_context.findAttribute("GetIntegerFormats");

    out.write("\r\n\r\n");

    // Same lookup pattern for the character formats, stored as GetCharFormats.
    net.talnero.RRSupport.avSQL _jspx_th_avSQL_17 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_17.setPageContext(_jspx_page_context);
    _jspx_th_avSQL_17.setParent(null);
    _jspx_th_avSQL_17.setName("GetCharFormats");
    _jspx_th_avSQL_17.setDbsource(datasrc);
    int _jspx_eval_avSQL_17 = _jspx_th_avSQL_17.doStartTag();
    if (_jspx_eval_avSQL_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avSQL_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avSQL_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_17.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'CHARTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
        int evalDoAfterBody = _jspx_th_avSQL_17.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avSQL_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avSQL_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avSQL_17.release();
      return;
    }
    _jspx_th_avSQL_17.release();
    tagResults GetCharFormats = null;
    GetCharFormats = (tagResults) _jspx_page_context.findAttribute("GetCharFormats");

    out.write("\r\n\r\n");

    // Same lookup pattern for the boolean formats, stored as GetBoolFormats.
    net.talnero.RRSupport.avSQL _jspx_th_avSQL_16 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_16.setPageContext(_jspx_page_context);
    _jspx_th_avSQL_16.setParent(null);
    _jspx_th_avSQL_16.setName("GetBoolFormats");
    _jspx_th_avSQL_16.setDbsource(datasrc);
    int _jspx_eval_avSQL_16 = _jspx_th_avSQL_16.doStartTag();
    if (_jspx_eval_avSQL_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avSQL_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avSQL_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_16.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'BOOLTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
        int evalDoAfterBody = _jspx_th_avSQL_16.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avSQL_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avSQL_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avSQL_16.release();
      return;
    }
    _jspx_th_avSQL_16.release();
    tagResults GetBoolFormats = null;
    GetBoolFormats = (tagResults) _jspx_page_context.findAttribute("GetBoolFormats");

    out.write("\r\n\r\n");

    // Same lookup pattern for the money formats, stored as GetMoneyFormats.
    net.talnero.RRSupport.avSQL _jspx_th_avSQL_15 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_15.setPageContext(_jspx_page_context);
    _jspx_th_avSQL_15.setParent(null);
    _jspx_th_avSQL_15.setName("GetMoneyFormats");
    _jspx_th_avSQL_15.setDbsource(datasrc);
    int _jspx_eval_avSQL_15 = _jspx_th_avSQL_15.doStartTag();
    if (_jspx_eval_avSQL_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avSQL_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avSQL_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_15.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'MONEYTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
        int evalDoAfterBody = _jspx_th_avSQL_15.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avSQL_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avSQL_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avSQL_15.release();
      return;
    }
    _jspx_th_avSQL_15.release();
    tagResults GetMoneyFormats = null;
    GetMoneyFormats = (tagResults) _jspx_page_context.findAttribute("GetMoneyFormats");

    out.write("\r\n\r\n");

    // Declares the browser-side arrays and counters; the five loops below fill each value and
    // description pair, and ChangeFormat later picks one pair by data type.
    out.write("\r\n<script language=JavaScript>\r\nvar intarray = new Array();\r\nvar chararray = new Array();\r\nvar datearray = new Array();\r\nvar boolarray = new Array();\r\nvar moneyarray = new Array();\r\nvar intdescarr = new Array();\r\nvar chardescarr = new Array();\r\nvar datedescarr = new Array();\r\nvar moneydescarr = new Array();\r\nvar booldescarr = new Array();\r\nvar fldnameAry = new Array();\r\nvar fldtypeAry = new Array();\r\n\r\nvar intcount;\r\nvar charcount;\r\nvar datecount;\r\nvar boolcount;\r\nvar moneycount;\r\nvar lastInx;\r\nvar fldsCount;\r\n");

// Index shared by both arrays of the current pair, so a format value and its description always
// sit at the same position.
int q=0;

    out.write(' ');
    out.write('\r');
    out.write('\n');
    // Loops over the GetDateFormats result, writing one datearray and one datedescarr assignment
    // per pass of the body.
    net.talnero.RRSupport.avLoop _jspx_th_avLoop_13 = new net.talnero.RRSupport.avLoop();
    _jspx_th_avLoop_13.setPageContext(_jspx_page_context);
    _jspx_th_avLoop_13.setParent(null);
    _jspx_th_avLoop_13.setQuery("GetDateFormats");
    int _jspx_eval_avLoop_13 = _jspx_th_avLoop_13.doStartTag();
    if (_jspx_eval_avLoop_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avLoop_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avLoop_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avLoop_13.doInitBody();
      }
      do {
        out.write("\r\n\tdatearray[");
        out.print(q);
        out.write("] = ");
        // The QuotedField text becomes the right-hand side of a JavaScript assignment, so it must
        // already be a valid JavaScript literal.
        out.print(GetDateFormats.QuotedField("DFormat"));
        out.write(";\r\n\tdatedescarr[");
        out.print(q);
        out.write("] = ");
        out.print(GetDateFormats.QuotedField("FormatDesc"));
        out.write(";\r\n\t");
        // Incremented after both assignments, so after the loop q equals the number of passes; for
        // three date formats the indices are 0, 1 and 2 and datecount becomes 3.
        q++;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_avLoop_13.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avLoop_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avLoop_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avLoop_13.release();
      return;
    }
    _jspx_th_avLoop_13.release();

    // Written after the loop so the browser-side count matches the entries just emitted; with no
    // rows it is 0.
    out.write("\r\ndatecount= ");
    out.print(q);
    out.write(";\r\n\r\n");

// Reset so the next pair of arrays also starts at index 0.
q=0;

    out.write(' ');
    out.write('\r');
    out.write('\n');
    // Same emission for the integer formats into intarray and intdescarr, ending with intcount.
    net.talnero.RRSupport.avLoop _jspx_th_avLoop_12 = new net.talnero.RRSupport.avLoop();
    _jspx_th_avLoop_12.setPageContext(_jspx_page_context);
    _jspx_th_avLoop_12.setParent(null);
    _jspx_th_avLoop_12.setQuery("GetIntegerFormats");
    int _jspx_eval_avLoop_12 = _jspx_th_avLoop_12.doStartTag();
    if (_jspx_eval_avLoop_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avLoop_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avLoop_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avLoop_12.doInitBody();
      }
      do {
        out.write("\r\n\tintarray[");
        out.print(q);
        out.write("] = ");
        out.print(GetIntegerFormats.QuotedField("DFormat"));
        out.write(";\r\n\tintdescarr[");
        out.print(q);
        out.write("] = ");
        out.print(GetIntegerFormats.QuotedField("FormatDesc"));
        out.write(";\r\n\t");
        q++;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_avLoop_12.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avLoop_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avLoop_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avLoop_12.release();
      return;
    }
    _jspx_th_avLoop_12.release();

    out.write("\r\nintcount=");
    out.print(q);
    out.write(";\r\n\r\n");

q=0;

    out.write(' ');
    out.write('\r');
    out.write('\n');
    // Same emission for the character formats into chararray and chardescarr, ending with
    // charcount.
    net.talnero.RRSupport.avLoop _jspx_th_avLoop_11 = new net.talnero.RRSupport.avLoop();
    _jspx_th_avLoop_11.setPageContext(_jspx_page_context);
    _jspx_th_avLoop_11.setParent(null);
    _jspx_th_avLoop_11.setQuery("GetCharFormats");
    int _jspx_eval_avLoop_11 = _jspx_th_avLoop_11.doStartTag();
    if (_jspx_eval_avLoop_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avLoop_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avLoop_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avLoop_11.doInitBody();
      }
      do {
        out.write("\r\n\tchararray[");
        out.print(q);
        out.write("] = ");
        out.print(GetCharFormats.QuotedField("DFormat"));
        out.write(";\r\n\tchardescarr[");
        out.print(q);
        out.write("] = ");
        out.print(GetCharFormats.QuotedField("FormatDesc"));
        out.write(";\r\n\t");
        q++;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_avLoop_11.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avLoop_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avLoop_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avLoop_11.release();
      return;
    }
    _jspx_th_avLoop_11.release();

    out.write("\r\ncharcount=");
    out.print(q);
    out.write(";\r\n//alert (charcount);\r\n");

q=0;

    out.write(' ');
    out.write('\r');
    out.write('\n');
    // Same emission for the boolean formats into boolarray and booldescarr, ending with boolcount.
    net.talnero.RRSupport.avLoop _jspx_th_avLoop_10 = new net.talnero.RRSupport.avLoop();
    _jspx_th_avLoop_10.setPageContext(_jspx_page_context);
    _jspx_th_avLoop_10.setParent(null);
    _jspx_th_avLoop_10.setQuery("GetBoolFormats");
    int _jspx_eval_avLoop_10 = _jspx_th_avLoop_10.doStartTag();
    if (_jspx_eval_avLoop_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avLoop_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avLoop_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avLoop_10.doInitBody();
      }
      do {
        out.write("\r\n\tboolarray[");
        out.print(q);
        out.write("] = ");
        out.print(GetBoolFormats.QuotedField("DFormat"));
        out.write(";\r\n\tbooldescarr[");
        out.print(q);
        out.write("] = ");
        out.print(GetBoolFormats.QuotedField("FormatDesc"));
        out.write(";\r\n\t");
        q++;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_avLoop_10.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avLoop_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avLoop_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avLoop_10.release();
      return;
    }
    _jspx_th_avLoop_10.release();

    out.write("\r\nboolcount=");
    out.print(q);
    out.write(";\r\n\r\n");

q=0;

    out.write(' ');
    out.write('\r');
    out.write('\n');
    // Same emission for the money formats into moneyarray and moneydescarr, ending with
    // moneycount.
    net.talnero.RRSupport.avLoop _jspx_th_avLoop_9 = new net.talnero.RRSupport.avLoop();
    _jspx_th_avLoop_9.setPageContext(_jspx_page_context);
    _jspx_th_avLoop_9.setParent(null);
    _jspx_th_avLoop_9.setQuery("GetMoneyFormats");
    int _jspx_eval_avLoop_9 = _jspx_th_avLoop_9.doStartTag();
    if (_jspx_eval_avLoop_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avLoop_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avLoop_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avLoop_9.doInitBody();
      }
      do {
        out.write("\r\n\tmoneyarray[");
        out.print(q);
        out.write("] = ");
        out.print(GetMoneyFormats.QuotedField("DFormat"));
        out.write(";\r\n\tmoneydescarr[");
        out.print(q);
        out.write("] = ");
        out.print(GetMoneyFormats.QuotedField("FormatDesc"));
        out.write(";\r\n\t//alert (moneydescarr[");
        out.print(q);
        out.write("]);\r\n\t");
        q++;
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_avLoop_9.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avLoop_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avLoop_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avLoop_9.release();
      return;
    }
    _jspx_th_avLoop_9.release();

    out.write("\r\nmoneycount=");
    out.print(q);
    // Ends the array script and starts ChangeFormat, which reads the chosen type from the dt
    // select and rebuilds the options of the df select.
    out.write(";\r\n//alert(moneycount);\r\n</script>\r\n\r\n<script language=\"JavaScript\">\r\nfunction ChangeFormat(dt, df)\r\n{\r\nvar i;\r\nvar fieldtype;\r\nvar FormatArray = new Array();\r\nvar FormatDescArray = new Array();\r\nvar FormatArrayCount;\r\nvar defaultFormat;\r\n\r\nfieldtype = dt.value;\r\n\r\n");
    // Maps type values to an array pair and a default format; for example "Long" picks the integer
    // arrays with default "%7.0f" and "amount" picks the money arrays. For a type matching no
    // branch FormatArrayCount stays undefined, the option loop runs zero times, and the list is
    // left empty.
    out.write("\t\tif (fieldtype == \"Int\" || fieldtype == \"Long\" || fieldtype == \"Single\"|| fieldtype == \"Number\"){\r\n\t\t\tFormatArray = intarray;\r\n\t\t\tFormatDescArray = intdescarr;\r\n\t\t\tFormatArrayCount = intcount;\r\n\t\t\tdefaultFormat = \"%7.0f\";\r\n\t\t}\r\n\t\telse if (fieldtype == \"Char\" || fieldtype == \"Text\" || fieldtype == \"LongBinary\"){\r\n\t\t\tFormatArray = chararray;\r\n\t\t\tFormatDescArray = chardescarr;\r\n\t\t\tFormatArrayCount = charcount;\r\n\t\t\tdefaultFormat = \"Standard\";\r\n\t\t}\r\n\t\telse if (fieldtype == \"Amount\" || fieldtype == \"amount\"){\r\n\t\t\t//alert ('fieldtype is Ampoutn');\r\n\t\t\tFormatArray = moneyarray;\r\n\t\t\tFormatDescArray = moneydescarr;\r\n\t\t\tFormatArrayCount = moneycount;\r\n\t\t\tdefaultFormat = \"$%7.2f\";\r\n\t\t}\r\n\t\telse if (fieldtype == \"Date\"){\r\n\t\t\tFormatArray = datearray;\r\n\t\t\tFormatDescArray = datedescarr;\r\n");
    // The list is cleared, then refilled; the option whose value equals the default becomes
    // selected. checkAll toggles on the button's label and only touches elements whose name
    // contains Chk_, which is the prefix of every row checkbox.
    out.write("\t\t\tFormatArrayCount = datecount;\r\n\t\t\tdefaultFormat = \"1\";\r\n\t\t}\r\n\t\telse if (fieldtype == \"Boolean\"){\r\n\t\t\tFormatArray = boolarray;\r\n\t\t\tFormatDescArray = booldescarr;\r\n\t\t\tFormatArrayCount = boolcount;\r\n\t\t\tdefaultFormat = \"Y, N\";\r\n\t\t}\r\n\r\ndf.options.length = 0;\r\nfor (i=0; i< FormatArrayCount; i++)\r\n{\r\n  df.options[i] = new Option(FormatDescArray[i], FormatArray[i]);\r\n  if (FormatArray[i] == defaultFormat)\r\n    df.selectedIndex = i;\r\n}\r\n\r\n}\r\n</script>\r\n\r\n<script language=\"JavaScript\">\r\nfunction checkAll(theForm) {\r\n\tif (theForm.SelectBtn.value == \"Select All\") {\r\n    for (i=0,n=theForm.elements.length;i<n;i++)\r\n        if (theForm.elements[i].name.indexOf('Chk_') !=-1)\r\n            theForm.elements[i].checked = true;\r\n\ttheForm.SelectBtn.value = \"Unselect All\";\r\n\t\r\n\t} else {\r\n\t\tuncheckAll(theForm);\r\n\t\ttheForm.SelectBtn.value = \"Select All\";\r\n\t}\r\n}\r\n\r\nfunction uncheckAll(theForm) {\r\n    for (i=0,n=theForm.elements.length;i<n;i++)\r\n        if (theForm.elements[i].name.indexOf('Chk_') !=-1)\r\n            theForm.elements[i].checked = false;\r\n");
    out.write("}\r\n\r\n</script>\r\n\r\n\r\n");
    // Lists every database field of the database table that the tblinfo row for tblid points to;
    // tblid goes in unquoted, relying on the digit check above.
    net.talnero.RRSupport.avSQL _jspx_th_avSQL_8 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_8.setPageContext(_jspx_page_context);
    _jspx_th_avSQL_8.setParent(null);
    _jspx_th_avSQL_8.setName("fieldname");
    _jspx_th_avSQL_8.setDbsource(datasrc);
    int _jspx_eval_avSQL_8 = _jspx_th_avSQL_8.doStartTag();
    if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avSQL_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_8.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT  dbfields.Fldname as Fldname,\r\n\t        dbfields.dbfid as dbfid,\r\n\t        dbfields.fldtype as Format\r\n\tFROM   tblinfo,dbfields,dbtables\r\n\tWHERE tblinfo.tblid =");
        out.print(tblid);
        out.write("\r\n\tand tblinfo.dbtid=dbtables.dbtid\r\n\tAND  dbtables.dbtid=dbfields.dbtid\r\n");
        int evalDoAfterBody = _jspx_th_avSQL_8.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avSQL_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avSQL_8.release();
      return;
    }
    _jspx_th_avSQL_8.release();
    tagResults fieldname = null;
    fieldname = (tagResults) _jspx_page_context.findAttribute("fieldname");

    out.write("\r\n\r\n");
    // Pushes the buffered scripts out first, so rpttitle.jsp output follows them in the response.
    out.flush();
    JspRuntimeLibrary.include(request, response, "rpttitle.jsp", out, true);
    // The form posts to addallfields.jsp and carries tblid in the query string, not as a form
    // field.
    out.write("\r\n<body bgcolor=\"white\" text=\"black\" link=\"blue\" alink=\"red\">\r\n<CENTER>\r\n<FONT size=\"+1\"><font face=\"Verdana\" color=\"black\">  </font></CENTER>\r\n<CENTER><FONT size=+1><FONT color=black face=Verdana> Check the fields to add to the table</FONT></FONT></CENTER>\r\n\r\n<form action='addallfields.jsp?tblid=");
    out.print(tblid);
    // Reset reloads this page with the same tblid, which rebuilds every row from the database.
    out.write("' method=\"POST\" enablecab=\"No\">\r\n\r\n<CENTER>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\">\r\n<tr>\r\n<td  align=\"center\" valign=center colspan=5>\r\n<input type=\"button\" name=\"SelectBtn\" value=\"Select All\" onClick=\"checkAll(this.form)\">\r\n&nbsp;&nbsp;\r\n<input type=\"button\" name=\"ResetBtn\" value=\"Reset\" onClick=\"location.href='fieldspopadd.jsp?tblid=");
    out.print(tblid);
    out.write("'\"></td>\r\n\r\n</tr>\r\n<tr></tr>\r\n<tr>\r\n<td width=\"5%\" align=\"left\" bgcolor=\"#C5DEEC\">Select</td>\r\n<td width=\"5%\" align=\"left\" bgcolor=\"#C5DEEC\">Seq</td>\r\n<td width=\"22%\" align=\"left\" bgcolor=\"#C5DEEC\">Field Name</td>\r\n<td width=\"22%\" align=\"left\" bgcolor=\"#C5DEEC\">Data Type</td>\r\n<td width=\"24%\" align=\"left\" bgcolor=\"#C5DEEC\">Data Format</td>\r\n<td width=\"22%\" align=\"left\" bgcolor=\"#C5DEEC\">Field Description\r\n </td>\r\n\r\n</tr>\r\n\r\n");
    // Reads the fields already recorded in fldinfo for this table, in their stored sequence order,
    // for the read-only part of the list.
    net.talnero.RRSupport.avSQL _jspx_th_avSQL_7 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_7.setPageContext(_jspx_page_context);
    _jspx_th_avSQL_7.setParent(null);
    _jspx_th_avSQL_7.setName("oldfields");
    _jspx_th_avSQL_7.setDbsource(datasrc);
    int _jspx_eval_avSQL_7 = _jspx_th_avSQL_7.doStartTag();
    if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avSQL_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_7.doInitBody();
      }
      do {
        out.write("\r\n  SELECT  dbfields.FldName as Fldname,\r\n          dbfields.dbfid as dbfid,\r\n          dbfields.fldtype as fldtype,\r\n          fldinfo.fldid as fldid,\r\n          fldinfo.dispformat as dispformat,\r\n          fldinfo.flddesc as flddesc,\r\n          fldinfo.notes as notes,\r\n          fldinfo.formulaname as formulaname,\r\n          fldinfo.formulatext as formulatext,\r\n          fldinfo.Isdbfld as Isdbfld,\r\n          fldinfo.Format as Format,\r\n          fldinfo.seq as seq\r\n     FROM dbfields, fldinfo\r\n     WHERE fldinfo.tblid = ");
        out.print(tblid);
        out.write(" AND\r\n           fldinfo.dbfid = dbfields.dbfid\r\n     ORDER BY fldinfo.seq\r\n");
        int evalDoAfterBody = _jspx_th_avSQL_7.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avSQL_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avSQL_7.release();
      return;
    }
    _jspx_th_avSQL_7.release();
    tagResults oldfields = null;
    oldfields = (tagResults) _jspx_page_context.findAttribute("oldfields");

    out.write('\r');
    out.write('\n');
    // One read-only row per existing field: empty select cell, running sequence number, name or
    // formula, type, format description and field description.
    net.talnero.RRSupport.avLoop _jspx_th_avLoop_7 = new net.talnero.RRSupport.avLoop();
    _jspx_th_avLoop_7.setPageContext(_jspx_page_context);
    _jspx_th_avLoop_7.setParent(null);
    _jspx_th_avLoop_7.setQuery("oldfields");
    int _jspx_eval_avLoop_7 = _jspx_th_avLoop_7.doStartTag();
    if (_jspx_eval_avLoop_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avLoop_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avLoop_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avLoop_7.doInitBody();
      }
      do {
        out.write("\r\n                ");

      // alternate the row colour
      if (flg == 0) {
         // Example starting from flg 0: rows 1, 3 and 5 get #F2F2F2 and rows 2 and 4 get #E2E2E2.
         bgc = "#F2F2F2";
         flg = 1;
       }
   else {
        bgc = "#E2E2E2";
        flg = 0;
       }

        out.write("\r\n        <tr>\r\n        <td width=\"5%\" align=\"left\">&nbsp;</td>\r\n        <td width=\"5%\" align=\"left\" bgcolor=");
        out.print(bgc);
        out.write(">\r\n          <font face=\"verdana\" size=\"2\" color=\"red\"\r\n          helvetica=\"YES\" arial=\"YES\">\r\n           ");

      // Incremented before printing, so the first existing field shows 1.
      seqCnt+=1;

        out.print(seqCnt);
        out.write("\r\n          </font>\r\n        </td>\r\n        <td width=\"22%\" align=\"left\" bgcolor=");
        out.print(bgc);
        out.write(">\r\n          <font face=\"verdana\" size=\"2\" color=\"red\"\r\n          helvetica=\"YES\" arial=\"YES\">\r\n");
        // When both fldid and Isdbfld differ from "0" the formula text is shown; otherwise the
        // database field name. For fldid "12" and Isdbfld "1" the row shows formulatext.
        if (!oldfields.Field("fldid").equals("0") && !oldfields.Field("Isdbfld").equals("0")) {
        out.write("\r\n           ");
        out.print(oldfields.Field("formulatext"));
        out.write('\r');
        out.write('\n');
      }
   else {
        out.write("\r\n           ");
        out.print(oldfields.Field("Fldname"));
        out.write('\r');
        out.write('\n');
      }
        out.write("\r\n          </font>\r\n        </td>\r\n        <td width=\"22%\" align=\"left\" bgcolor=");
        out.print(bgc);
        out.write(">\r\n          <font face=\"verdana\" size=\"2\" color=\"red\"\r\n          helvetica=\"YES\" arial=\"YES\">\r\n          ");
        out.print(oldfields.Field("Format"));
        out.write("\r\n          </font>\r\n        </td>\r\n\r\n        ");
        // Looks up the description of this row's display format in any of the five format groups;
        // it is run again on every pass and parented to the enclosing loop tag.
        net.talnero.RRSupport.avSQL _jspx_th_avSQL_6 = new net.talnero.RRSupport.avSQL();
        _jspx_th_avSQL_6.setPageContext(_jspx_page_context);
        _jspx_th_avSQL_6.setParent(_jspx_th_avLoop_7);
        _jspx_th_avSQL_6.setName("FieldFormat");
        _jspx_th_avSQL_6.setDbsource(datasrc);
        int _jspx_eval_avSQL_6 = _jspx_th_avSQL_6.doStartTag();
        if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avSQL_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_avSQL_6.doInitBody();
          }
          do {
            out.write("\r\n                        SELECT DESCRIPTION\r\n                        FROM selectbl\r\n                        where SELECTID in ('BOOLTYPEFORMATS',\r\n                        'CHARTYPEFORMATS', 'INTTYPEFORMATS',\r\n                    'DATETYPEFORMATS','MONEYTYPEFORMATS')\r\n                  and VAL = '");
            // dispformat sits inside single quotes, so sqlLiteral doubles quotes: a value O'B
            // becomes O''B; null becomes an empty string, giving VAL = ''.
            out.print(sqlLiteral(oldfields.Field("dispformat")));
            out.write("'\r\n        ");
            int evalDoAfterBody = _jspx_th_avSQL_6.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avSQL_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_avSQL_6.release();
          return;
        }
        _jspx_th_avSQL_6.release();
        tagResults FieldFormat = null;
        FieldFormat = (tagResults) _jspx_page_context.findAttribute("FieldFormat");
        out.write("\r\n        <td width=\"24%\" align=\"left\" bgcolor=");
        out.print(bgc);
        out.write(">\r\n          <font face=\"verdana\" size=\"2\" color=\"red\"\r\n          helvetica=\"YES\" arial=\"YES\">\r\n          ");
        // Read right after the lookup in the same pass, so it refers to this row's format.
        out.print(FieldFormat.Field("DESCRIPTION"));
        out.write("\r\n          </font>\r\n        </td>\r\n\r\n        <td width=\"22%\" align=\"left\" bgcolor=");
        out.print(bgc);
        out.write(">\r\n          <font face=\"verdana\" size=\"2\" color=\"red\"\r\n          helvetica=\"YES\" arial=\"YES\">\r\n          ");
        out.print(oldfields.Field("flddesc"));
        out.write("\r\n          </font>\r\n        </td>\r\n       </tr>\r\n       ");
        // Closed on every pass, because a new FieldFormat result is made for each row.
        FieldFormat.close();
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_avLoop_7.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avLoop_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avLoop_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avLoop_7.release();
      return;
    }
    _jspx_th_avLoop_7.release();
out.write('\r');
out.write('\n');
    // Closed only after the loop has finished reading its rows.
    oldfields.close();
    out.write("\r\n\r\n\r\n");
    // One editable row per database field from the fieldname query, continuing the shared sequence
    // and colour state.
    net.talnero.RRSupport.avLoop _jspx_th_avLoop_5 = new net.talnero.RRSupport.avLoop();
    _jspx_th_avLoop_5.setPageContext(_jspx_page_context);
    _jspx_th_avLoop_5.setParent(null);
    _jspx_th_avLoop_5.setQuery("fieldname");
    int _jspx_eval_avLoop_5 = _jspx_th_avLoop_5.doStartTag();
    if (_jspx_eval_avLoop_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avLoop_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avLoop_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avLoop_5.doInitBody();
      }
      do {
        out.write('\r');
        out.write('\n');
        out.write('\t');
        // Finds any fldinfo record already linking this table to the current field; its row count
        // sets the checkbox state and the description shown.
        net.talnero.RRSupport.avSQL _jspx_th_avSQL_5 = new net.talnero.RRSupport.avSQL();
        _jspx_th_avSQL_5.setPageContext(_jspx_page_context);
        _jspx_th_avSQL_5.setParent(_jspx_th_avLoop_5);
        _jspx_th_avSQL_5.setName("CurrentFldList");
        _jspx_th_avSQL_5.setDbsource(datasrc);
        int _jspx_eval_avSQL_5 = _jspx_th_avSQL_5.doStartTag();
        if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avSQL_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_avSQL_5.doInitBody();
          }
          do {
            out.write("\r\n\t\tSELECT dbfid, fldid, flddesc from fldinfo\r\n\t\twhere tblid = ");
            out.print(tblid);
            out.write("\r\n\t\tand dbfid = ");
            // The dbfid comes from the current fieldname row and is inserted unquoted.
            out.print(fieldname.Field("dbfid"));
            out.write('\r');
            out.write('\n');
            out.write('\t');
            int evalDoAfterBody = _jspx_th_avSQL_5.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avSQL_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_avSQL_5.release();
          return;
        }
        _jspx_th_avSQL_5.release();
        tagResults CurrentFldList = null;
        CurrentFldList = (tagResults) _jspx_page_context.findAttribute("CurrentFldList");

        out.write("\r\n\r\n\t");

// alternate the row colour
if ((flg == 0)) {
         // Alternation continues from the flg value the first loop left; after three existing rows
         // flg is 1, so the first new row gets #FFEAD5.
         bgc = "#FFF9F0";
         flg = 1;
       }
   else {
        bgc = "#FFEAD5";
        flg = 0;
    }

// Incremented before the names are built, so the first row's inputs are Chk_Col1, FldDesc1,
// FldSeq1, FldType1 and FldFmt1, matching the closing loop that runs from 1 to cnt.
cnt++;
String Chk_Col = "Chk_Col"+Integer.toString(cnt);
String FldDesc = "FldDesc"+Integer.toString(cnt);
String FldSeq = "FldSeq"+Integer.toString(cnt);
String FldType = "FldType"+Integer.toString(cnt);
String FldFmt = "FldFmt"+Integer.toString(cnt);
// Continues after the existing fields: with three existing rows the first new row gets sequence 4.
seqCnt+=1;

        out.write("\r\n\t<tr>\r\n        <td width=\"5%\" bgcolor=");
        out.print(bgc);
        out.write(">\r\n\t");
// A field that already has a fldinfo record for this table is left unchecked; any other field is
// pre-checked. Either way the checkbox value is the field's dbfid.
if (CurrentFldList.RecordCount > 0) {
        out.write("\r\n\t\t<input type=\"Checkbox\" name='");
        out.print(Chk_Col);
        out.write("' value=\"");
        out.print(fieldname.Field("dbfid"));
        out.write("\" />\r\n\t");
} else {
        out.write("\r\n\t\t<input type=\"Checkbox\" name='");
        out.print(Chk_Col);
        out.write("' value=\"");
        out.print(fieldname.Field("dbfid"));
        out.write("\" checked/>\r\n\t");
}
        out.write(" \r\n\t</td> \r\n        <td width=\"5%\" bgcolor=");
        out.print(bgc);
        // Prefilled with the running sequence number; the field takes at most three characters.
        out.write(">\r\n                <input type=\"text\" name='");
        out.print(FldSeq);
        out.write("'\r\n                value='");
        out.print(seqCnt);
        out.write("' size=\"3\" maxlength=\"3\">\r\n\t</td> \r\n\t<td width=\"22%\" align=\"left\" bgcolor=");
        out.print(bgc);
        out.write("> \r\n\t <font face=\"verdana\" size=\"2\" color=\"red\" \r\n\t  helvetica=\"YES\" arial=\"YES\">\r\n          ");
        out.print(fieldname.Field("Fldname"));
        out.write("</font>\r\n\t</td>\r\n        <td width=\"22%\" align=\"left\" bgcolor=");
        out.print(bgc);
        out.write('>');
        out.write('\r');
        out.write('\n');
        // Loads the list of data types for this row's type select; it is queried again and closed
        // on every pass.
        net.talnero.RRSupport.avSQL _jspx_th_avSQL_4 = new net.talnero.RRSupport.avSQL();
        _jspx_th_avSQL_4.setPageContext(_jspx_page_context);
        _jspx_th_avSQL_4.setParent(_jspx_th_avLoop_5);
        _jspx_th_avSQL_4.setName("selectlist");
        _jspx_th_avSQL_4.setDbsource(datasrc);
        int _jspx_eval_avSQL_4 = _jspx_th_avSQL_4.doStartTag();
        if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avSQL_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_avSQL_4.doInitBody();
          }
          do {
            out.write("\r\n        select * from selectbl\r\n        where selectid ='FLDTYPE'\r\n");
            int evalDoAfterBody = _jspx_th_avSQL_4.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avSQL_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_avSQL_4.release();
          return;
        }
        _jspx_th_avSQL_4.release();
        tagResults selectlist = null;
        selectlist = (tagResults) _jspx_page_context.findAttribute("selectlist");
        // onChange passes this select and the same-numbered format select of the first form to
        // ChangeFormat, so editing the type rebuilds only that row's format list.
        out.write("\r\n<select name='");
        out.print(FldType);
        out.write("' onChange='javascript:ChangeFormat(this, document.forms[0].");
        out.print(FldFmt);
        out.write(")'>\r\n");
        net.talnero.RRSupport.avLoop _jspx_th_avLoop_2 = new net.talnero.RRSupport.avLoop();
        _jspx_th_avLoop_2.setPageContext(_jspx_page_context);
        _jspx_th_avLoop_2.setParent(_jspx_th_avLoop_5);
        _jspx_th_avLoop_2.setQuery("selectlist");
        int _jspx_eval_avLoop_2 = _jspx_th_avLoop_2.doStartTag();
        if (_jspx_eval_avLoop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_avLoop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avLoop_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_avLoop_2.doInitBody();
          }
          do {
            out.write('\r');
            out.write('\n');

// blob columns are offered as Text
if (selectlist.Field("VAL").equals("Text") && fieldname.Field("Format").equals("blob")) {

            // A field whose stored type is blob is offered as the Text option, preselected.
            out.write("\r\n\t<option value='Text' selected>");
            out.print(selectlist.Field("DESCRIPTION"));
            out.write("</option>\r\n");

}
else {

            out.write("\r\n\t<option value='");
            out.print(selectlist.Field("VAL"));
            out.write('\'');
            out.write(' ');
            // Case-insensitive match between the option value and the field type: a stored type
            // "int" preselects an option with value "Int".
            out.print(selectlist.Field("VAL").equalsIgnoreCase(fieldname.Field("Format"))? "selected":"");
            out.write('>');
            out.print(selectlist.Field("DESCRIPTION"));
            out.write("</option>\r\n");

}

            out.write('\r');
            out.write('\n');
            int evalDoAfterBody = _jspx_th_avLoop_2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avLoop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avLoop_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_avLoop_2.release();
          return;
        }
        _jspx_th_avLoop_2.release();
        out.write("\r\n</select>\r\n");
        // Closed after its loop, since a fresh selectlist is made for the next row.
        selectlist.close();
        out.write("\r\n        </td>\r\n        <td width=\"24%\" align=\"left\" bgcolor=");
        out.print(bgc);
        // Emitted with no options; the closing script fills it for the type preselected above.
        out.write(">\r\n<select name='");
        out.print(FldFmt);
        out.write("'>\r\n</select>\r\n        </td>\r\n\t<td width=\"50%\" align=\"left\"  bgcolor=");
        out.print(bgc);
        out.write(">\r\n\t");
// An existing fldinfo record supplies the description; otherwise the field name is used. Both go
// through htmlAttr, so O'B is written as O&#39;B and cannot end the single-quoted value.
if (CurrentFldList.RecordCount > 0) {
        out.write("\r\n\t\t<input type=\"Text\" name='");
        out.print(FldDesc);
        out.write("' value='");
        out.print(htmlAttr(CurrentFldList.Field("flddesc")));
        out.write("'>\r\n\t");
} else {
        out.write("\r\n\t\t<input type=\"Text\" name='");
        out.print(FldDesc);
        out.write("' value='");
        out.print(htmlAttr(fieldname.Field("Fldname")));
        out.write("'>\r\n\t");
}
        out.write("\r\n\t</td>\r\n\r\n\t</tr>\r\n     ");
        // Closed at the end of each pass, after the checkbox and description have both read it.
        CurrentFldList.close();
        out.write("\r\n");
        int evalDoAfterBody = _jspx_th_avLoop_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avLoop_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avLoop_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avLoop_5.release();
      return;
    }
    _jspx_th_avLoop_5.release();
out.write('\r');
out.write('\n');
    // Closed only after every editable row has been written.
    fieldname.close();
    // The Next link submits the first form; Fldcount tells the receiver how many numbered input
    // groups to read, for example 5 means suffixes 1 to 5.
    out.write("\r\n\r\n</table>\r\n</CENTER>\r\n<table align=\"center\"><tr align=\"center\"><td><a Href=\"Javascript:document.forms[0].submit()\"> <img src=\"images/tbl_nextbutton.gif\" border=\"0\"></a>\r\n<INPUT type=\"Hidden\" name=\"Fldcount\" value='");
    out.print(cnt);
    // A second form, so it is forms[1]; the cancel link reloads the opener window and closes this
    // one.
    out.write("'>\r\n</FORM></td><td>\r\n<form>\r\n<a Href=\"Javascript:document.forms[1].submit()\"\r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/tblcancelbutton.gif\" border=0 alt=\"\"></a>\r\n");
// Stops the page when the hidden-input tag asks to skip the rest.
if (inputTagEnds(pageContext)) {
return;
}
out.write("\r\n</form> \r\n</td></tr></table>\r\n<script language=JavaScript>\r\n");

// fill every format list for its current data type
String FldType = "";
String FldFmt = "";

// The script comes after both forms, so every select it names already exists when it runs; with
// cnt 2 it emits calls for FldType1/FldFmt1 and FldType2/FldFmt2.
for (int x=1; x <= cnt; x++) {
  FldType = "FldType"+Integer.toString(x);
  FldFmt = "FldFmt"+Integer.toString(x);

out.write("\r\nChangeFormat(document.forms[0].");
out.print(FldType);
out.write(", document.forms[0].");
out.print(FldFmt);
out.write(");\r\n");

}


    out.write("\r\n</script>\r\n</body>\r\n");
// Stops the page when the end tag asks to skip the rest.
if (endAppTagEnds(pageContext)) {
return;
}
out.write('\r');
out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is a normal early stop and is ignored; for any other error the buffered
      // output is discarded, when there is a buffer, before handlePageException takes over.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context is always given back
      // to the factory that made it.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Doubles single quotes so the value stays inside a quoted SQL string literal.
  private static String sqlLiteral(String value) {
    // Doubling a single quote keeps it inside the SQL string literal, for example a'b becomes
    // a''b; null gives an empty string.
    return value == null ? "" : value.replace("'", "''");
  }

  // Escapes markup characters so the value stays inside a quoted HTML attribute.
  private static String htmlAttr(String value) {
    // Ampersand is replaced first so the entities added by the later replacements are not escaped
    // again; if it ran last, a<b would become a&amp;lt;b instead of a&lt;b.
    if (value == null) return "";
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;");
  }

  // Writes the hidden "delete" input; true when the tag asks to skip the rest of the page.
  private boolean inputTagEnds(PageContext pageContext) throws Throwable {
    avInput _jspx_th_avInput_0 = new avInput();
    _jspx_th_avInput_0.setPageContext(pageContext);
    _jspx_th_avInput_0.setParent(null);
    _jspx_th_avInput_0.setType("hidden");
    _jspx_th_avInput_0.setValue("delete");
    _jspx_th_avInput_0.doStartTag();
    // The tag is released on both paths before the result is returned to the caller.
    if (_jspx_th_avInput_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avInput_0.release();
      return true;
    }
    _jspx_th_avInput_0.release();
    return false;
  }

  // Ends the application; true when the tag asks to skip the rest of the page.
  private boolean endAppTagEnds(PageContext pageContext) throws Throwable {
    avEndApp _jspx_th_avEndApp_0 = new avEndApp();
    _jspx_th_avEndApp_0.setPageContext(pageContext);
    _jspx_th_avEndApp_0.setParent(null);
    _jspx_th_avEndApp_0.doStartTag();
    // Same check as inputTagEnds: SKIP_PAGE yields true after releasing the tag, any other result
    // yields false.
    if (_jspx_th_avEndApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avEndApp_0.release();
      return true;
    }
    _jspx_th_avEndApp_0.release();
    return false;
  }
}
