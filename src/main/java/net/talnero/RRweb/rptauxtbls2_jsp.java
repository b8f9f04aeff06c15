/*
 * Renders the join step for adding an additional source to a report. It reads report, aux table
 * and aux field ids from the request and runs a series of named SQL query tags against the
 * session's data source. It then builds an HTML form whose save or modify link posts to
 * rptauxtblact.jsp, plus a second form that posts a delete to rptauxflddelete.jsp. Each query's
 * result is fetched by name from the page context, so a query must run before any code or select
 * tag that reads it. The destination table id list is built from getauxtbls and getrpttblinfo
 * before getdesttbls places it in its IN clause. Request ids spliced into SQL pass through sqlNum,
 * and request ids written into the form actions pass through htmlEsc.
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

import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/** 
 * Aux Table details - 2.  Given the rptid get all the necessary data
 * to allow user to specify the additional source details.
 * In the second page, show the report name, auxtable details, join
 * information for the auxtable (additional source)
 */


public final class rptauxtbls2_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Holds the value returned by getDependants. Nothing in this class assigns it, so it stays null.
   */
  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Trims the value and accepts only an optional leading minus followed by one or more digits,
   * returning the trimmed text for splicing into SQL. For example, " 42 " becomes "42" and "-7"
   * passes. "4a" or an empty string throws IllegalArgumentException, which the catch block in
   * _jspService hands to handlePageException. Null is returned as is.
   */
  private static String sqlNum(String s) {
    if (s == null) return s;
    String t = s.trim();
    // String.matches must match the whole string, so text after the digits, such as "5 or 1=1",
    // fails the check rather than matching a prefix.
    if (!t.matches("-?\\d+")) throw new IllegalArgumentException("Invalid numeric id");
    return t;
  }

  /**
   * Converts any object with String.valueOf, so null becomes the text null. It replaces the five
   * characters & < > " ' with entities and copies every other character unchanged; for example
   * a<b&'c' becomes a&lt;b&amp;&#39;c&#39;. The apostrophe matters because the first form's action
   * attribute is quoted with single quotes.
   */
  private static String htmlEsc(Object o) {
    String s = String.valueOf(o);
    // The input length is only the starting capacity; the buffer grows when entities make the
    // output longer.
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
   * Handles one request in a fixed order: start-app tag, request parameters, seven queries, the id
   * list, the page body with two includes and two selects, the delete form, closing the results,
   * then the end-app tag. Whenever a tag's doEndTag returns SKIP_PAGE, the method releases that
   * tag and returns at once, which ends the output at that point.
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
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Requests a session, an 8192-character output buffer and autoflush. The session is required
      // because the data source name is read from it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // RR include for startapp

      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      // Every tag here is top level, so its parent is null and it sees only the page context.
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);

      // Attributes
      
      _jspx_th_RR_startapp_0.setTitle("Additional Sources - Step 3");
      
      // The data source name comes from the session attribute datasrc, and the cast assumes it was
      // stored as a String.
      _jspx_th_RR_startapp_0.setSource((String)session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      // A SKIP_PAGE result stops the whole page after the tag is released. The finally block still
      // releases the page context.
      if (_jspx_th_RR_startapp_0.doEndTag() == _jspx_th_RR_startapp_0.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();

      out.write('\r');
      out.write('\n');
      
// This one session value is passed as the dbsource of every query below.
String datasrc = (String)session.getAttribute("datasrc");


      out.write('\r');
      out.write('\n');
      
// Each parameter is null when absent from the request. Only rptid, newsrctblid and auxfldid reach
// SQL, and they do so through sqlNum.
String rptid = request.getParameter("rptid");
String auxtblid = request.getParameter("auxtblid");
String auxfldid  = request.getParameter("auxfldid");
String newsrctblid = request.getParameter("newsrctblid");
String rpttblid = request.getParameter("rpttblid");

      out.write('\r');
      out.write('\n');
      out.write("\r\n \r\n");

// RR query for tabledesc

      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);

      // Attributes
      
      _jspx_th_RR_query_0.setName("tabledesc");
      
      _jspx_th_RR_query_0.setDbsource(datasrc);
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      // With SKIP_BODY no SQL text is produced. With EVAL_BODY_INCLUDE the body goes straight to
      // the current writer. Otherwise a BodyContent is pushed, so the SQL text is captured for the
      // tag instead of reaching the browser. The same pattern repeats for every query below.
      if (_jspx_eval_RR_query_0 != BodyTag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        // The body is written again on each pass for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\tSELECT tbldesc as tabledesc\r\n\tfrom tblinfo\r\n\twhere tblinfo.tblid = ");
          // With newsrctblid "12", the captured text ends with "where tblinfo.tblid = 12".
          out.print(sqlNum(newsrctblid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the writer that was active before pushBody, under the same condition.
        // Skipping it would route the rest of the page into the query's buffer.
        if (_jspx_eval_RR_query_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_0.doEndTag() == _jspx_th_RR_query_0.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      net.talnero.RRSupport.tagResults tabledesc = null;
      // Reads the result left under the name given to setName. findAttribute searches the page,
      // request, session and application scopes in that order and returns null if none holds the
      // name.
      tabledesc = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("tabledesc");

      out.write("\r\n\r\n");

// RR query for getauxtbls

      avSQL _jspx_th_RR_query_1 = new avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);

      // Attributes
      
      _jspx_th_RR_query_1.setName("getauxtbls");
      
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != BodyTag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          // Lists the aux table ids already attached to this report, in their seq order.
          out.write("\r\n\tSELECT tblid \r\n\tFROM auxtbl\r\n\twhere rptid = ");
          out.print(sqlNum(rptid));
          out.write("\r\n\torder by seq\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_1.doEndTag() == _jspx_th_RR_query_1.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
      net.talnero.RRSupport.tagResults getauxtbls = null;
      getauxtbls = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getauxtbls");

      out.write("\r\n\r\n\r\n");

// RR query for getrpttblinfo

      avSQL _jspx_th_RR_query_2 = new avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);

      // Attributes
      
      _jspx_th_RR_query_2.setName("getrpttblinfo");
      
      _jspx_th_RR_query_2.setDbsource(datasrc);
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != BodyTag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          // Fetches the report's main table id and the report name shown at the top of the form.
          out.write("\r\n\tSELECT r.tblid as rpttblid, r.rptname as reportname\r\n\tFROM rpttbl r\r\n\twhere r.rptid = ");
          out.print(sqlNum(rptid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_2 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_2.doEndTag() == _jspx_th_RR_query_2.SKIP_PAGE) {
        _jspx_th_RR_query_2.release();
        return;
      }
      _jspx_th_RR_query_2.release();
      net.talnero.RRSupport.tagResults getrpttblinfo = null;
      getrpttblinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getrpttblinfo");

      out.write("\r\n\r\n\r\n");

// RR declare for auxidList

      avDefine _jspx_th_RR_declare_0 = new avDefine();
      _jspx_th_RR_declare_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_0.setParent(null);

      // Attributes
      
      _jspx_th_RR_declare_0.setName("auxidList");
      
      // Declares an empty page-level variable of type List named auxidList, which the block below
      // fills.
      _jspx_th_RR_declare_0.setType("List");
      _jspx_th_RR_declare_0.doStartTag();
      if (_jspx_th_RR_declare_0.doEndTag() == _jspx_th_RR_declare_0.SKIP_PAGE) {
        _jspx_th_RR_declare_0.release();
        return;
      }
      _jspx_th_RR_declare_0.release();
      net.talnero.RRSupport.List auxidList = null;
      auxidList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("auxidList");

      out.write("\r\n\r\n");
// With aux tables present, the declared list is replaced by the tblid column of getauxtbls, and
// rpttblid is then appended. Otherwise only rpttblid goes into the declared list. For example,
// with aux tables 5 and 9 and one report row whose rpttblid is 3, the list holds the ids 5 and 9
// followed by 3.
if (getauxtbls.RecordCount > 0)
                        {
                        auxidList  =  getauxtbls.getList("tblid");
                        // The loop runs once per row counted by RecordCount. The index only counts
                        // iterations and is not passed to Field.
                        for (int i = 1; i <= getrpttblinfo.RecordCount; i++)
                                {
                                auxidList.addToList(getrpttblinfo.Field("rpttblid"));
                                }
                        }
                        else
                        {
                                for (int i = 1; i <= getrpttblinfo.RecordCount; i++)
                                {
                                auxidList.addToList(getrpttblinfo.Field("rpttblid"));
                                }
                        }

      out.write("\r\n\r\n");

// RR query for getdesttbls

      avSQL _jspx_th_RR_query_3 = new avSQL();
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);

      // Attributes
      
      _jspx_th_RR_query_3.setName("getdesttbls");
      
      _jspx_th_RR_query_3.setDbsource(datasrc);
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != BodyTag.SKIP_BODY) {
        if (_jspx_eval_RR_query_3 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_3.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_3.doInitBody();
        }
        do {
          // Lists every field of the tables in auxidList, giving the table name, the field name
          // and the field id. These rows feed the destfld select further down.
          out.write("\r\n\tSELECT t.tbldesc as desttblname, f.flddesc as destfldname, f.fldid as destfldid\r\n\tFROM tblinfo t, fldinfo f\r\n\twhere t.tblid in (");
          // The list's printed form is placed between the parentheses of the IN clause, so the SQL
          // only parses if that form is a comma-separated id list.
          out.print(auxidList);
          out.write(")\r\n\t\tand t.tblid = f.tblid\r\n\t\tand f.tblid <> ");
          // Excludes the fields of the table being joined in, so the other-source list never
          // offers that table's own fields.
          out.print(sqlNum(newsrctblid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_3 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_3.doEndTag() == _jspx_th_RR_query_3.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
        return;
      }
      _jspx_th_RR_query_3.release();
      net.talnero.RRSupport.tagResults getdesttbls = null;
      getdesttbls = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getdesttbls");

      out.write("\r\n\r\n<!--- Get all the current auxillary field information --->\r\n");

// RR query for auxfldinfo

      avSQL _jspx_th_RR_query_4 = new avSQL();
      _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_4.setParent(null);

      // Attributes
      
      _jspx_th_RR_query_4.setName("auxfldinfo");
      
      _jspx_th_RR_query_4.setDbsource(datasrc);
      int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
      if (_jspx_eval_RR_query_4 != BodyTag.SKIP_BODY) {
        if (_jspx_eval_RR_query_4 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_4.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_4.doInitBody();
        }
        do {
          // Loads the stored join condition for auxfldid. Its aliases andor, cond, newfldid and
          // existingfldid supply the preselected values of the includes and selects below.
          out.write("\r\n\tselect auxwhfld.auxfldid as auxfldid,auxwhfld.seq as seq, auxwhfld.auxtblid as auxtblid, auxwhfld.srctblid as srctblid, auxwhfld.auxfldcmp as existingfldid, auxwhfld.andor as andor, auxwhfld.cond as cond, auxwhfld.desttblid as desttblid, auxwhfld.tblfld as newfldid, auxwhfld.inputtype as inputtype, auxwhfld.inputvalue as inputvalue, auxwhfld.inputfieldname as inputfieldname\r\n\tfrom auxwhfld\r\n\twhere auxwhfld.auxfldid = ");
          out.print(sqlNum(auxfldid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_4 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_4.doEndTag() == _jspx_th_RR_query_4.SKIP_PAGE) {
        _jspx_th_RR_query_4.release();
        return;
      }
      _jspx_th_RR_query_4.release();
      net.talnero.RRSupport.tagResults auxfldinfo = null;
      auxfldinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("auxfldinfo");

      out.write("\r\n\r\n<!--- Get all the fields for the new table that is being added --->\r\n");

// RR query for SelectAuxFlds

      avSQL _jspx_th_RR_query_5 = new avSQL();
      _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_5.setParent(null);

      // Attributes
      
      _jspx_th_RR_query_5.setName("SelectAuxFlds");
      
      _jspx_th_RR_query_5.setDbsource(datasrc);
      int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
      if (_jspx_eval_RR_query_5 != BodyTag.SKIP_BODY) {
        if (_jspx_eval_RR_query_5 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_5.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_5.doInitBody();
        }
        do {
          // Lists the fields of the new source table together with its description. The aliases
          // fldname and newauxfldid are the column names the newauxfld select refers to.
          out.write("\r\n\tSELECT tblinfo.tbldesc, fldinfo.flddesc as fldname, fldinfo.fldid as newauxfldid\r\n\tFROM fldinfo, tblinfo\r\n\tWHERE fldinfo.tblid = ");
          out.print(sqlNum(newsrctblid));
          out.write("\r\n\tand fldinfo.tblid = tblinfo.tblid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_5 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_5.doEndTag() == _jspx_th_RR_query_5.SKIP_PAGE) {
        _jspx_th_RR_query_5.release();
        return;
      }
      _jspx_th_RR_query_5.release();
      net.talnero.RRSupport.tagResults SelectAuxFlds = null;
      SelectAuxFlds = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("SelectAuxFlds");

      out.write("\r\n\r\n\r\n");

// RR query for selectLists

      avSQL _jspx_th_RR_query_6 = new avSQL();
      _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_6.setParent(null);

      // Attributes
      
      _jspx_th_RR_query_6.setName("selectLists");
      
      _jspx_th_RR_query_6.setDbsource(datasrc);
      int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
      if (_jspx_eval_RR_query_6 != BodyTag.SKIP_BODY) {
        if (_jspx_eval_RR_query_6 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_6.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_6.doInitBody();
        }
        do {
          // Loads every listbox row, ordered by description, under the name selectLists.
          out.write("\r\n\tselect * from listbox\r\n\torder by description\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_6 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_6.doEndTag() == _jspx_th_RR_query_6.SKIP_PAGE) {
        _jspx_th_RR_query_6.release();
        return;
      }
      _jspx_th_RR_query_6.release();
      net.talnero.RRSupport.tagResults selectLists = null;
      selectLists = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("selectLists");

      // The action attribute is quoted with single quotes, so each id is passed through htmlEsc,
      // which also escapes apostrophes. The jointables parameter repeats newsrctblid.
      out.write("\r\n<body  bgcolor=\"#FFFFEC\">\r\n\r\n<p>\r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nAdditional Source - Joins (2)\r\n</font></strong></center>\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nWhen the report is run, records from the additional source are selected based on the join specfied here.\r\n</font>\r\n<p>\r\n<FORM action='rptauxtblact.jsp?rptid=");
      out.print(htmlEsc(rptid));
      out.write("&auxtblid=");
      out.print(htmlEsc(auxtblid));
      out.write("&newsrctblid=");
      out.print(htmlEsc(newsrctblid));
      out.write("&auxfldid=");
      out.print(htmlEsc(auxfldid));
      out.write("&rpttblid=");
      out.print(htmlEsc(rpttblid));
      out.write("&jointables=");
      out.print(htmlEsc(newsrctblid));
      out.write("' method=\"POST\">\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\"  align=\"center\">\r\n\r\n<tr> \r\n   <td width=\"33%\" align = \"right\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Name &#58</font></strong><br></font>\r\n    </td>\r\n    <td> \r\n    <font color = \"red\">");
      // Shows the report name from the row that the getrpttblinfo query produced.
      out.print(htmlEsc(getrpttblinfo.Field("reportname")));
      out.write("\r\n    </td>\r\n</tr>\r\n\r\n<tr> \r\n   <td width=\"33%\" align = \"right\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Additional Source &#58</font></strong><br></font>\r\n    </td>\r\n    <td> \r\n    <font color = \"red\">");
      out.print(htmlEsc(tabledesc.Field("tabledesc")));
      out.write("\r\n    </td>\r\n</tr>\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Condition &#58</font></strong>\r\n   <br><font size=\"2\">[Records are selected based on this \"condition\" with previously (in seq. order) defined join]</font><br>\r\n    </td>\r\n\t<TD valign=\"TOP\">\r\n\t");
      // The include below is called with flush set to true, so the page's buffered output is
      // flushed first. This keeps the HTML written so far ahead of the included output.
      out.flush();
      // The literal URL has no '?', so the ternary picks '?' and yields
      // reportselectlist.jsp?selectid=andor&value=<stored andor>. Every name and value is
      // URL-encoded with the request's character encoding; for example, a stored AND gives
      // value=AND.
      JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("andor", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(auxfldinfo.Field("andor")), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t</TD>\r\n</TR>\r\n\r\n   \r\n<tr> \r\n       <td align=\"right\" Width=\"33%\" valign=\"TOP\"> <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Additional Source Field &#58</font></strong>\r\n       </td>\r\n    <td valign=\"TOP\"> \r\n\t");

// RR select for newauxfld

      avSelect _jspx_th_RR_select_0 = new avSelect();
      _jspx_th_RR_select_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_0.setParent(null);

      // Attributes
      
      _jspx_th_RR_select_0.setName("newauxfld");
      
      // A single-line select named newauxfld that reads the SelectAuxFlds result, so that query
      // must already have run. Its value, display and display2 settings name the aliases
      // newauxfldid, tbldesc and fldname from that query, and "." is passed as the delimiter.
      _jspx_th_RR_select_0.setSize("1");
      
      _jspx_th_RR_select_0.setValue("newauxfldid");
      
      _jspx_th_RR_select_0.setQuery("SelectAuxFlds");
      
      _jspx_th_RR_select_0.setMessage("Select aux Field");
      
      _jspx_th_RR_select_0.setDisplay("tbldesc");
      
      _jspx_th_RR_select_0.setDelim(".");
      
      _jspx_th_RR_select_0.setDisplay2("fldname");
      
      // Preselects the newfldid of the stored condition, which is the field chosen last time when
      // an existing condition is edited.
      _jspx_th_RR_select_0.setSelected(auxfldinfo.Field("newfldid"));
      int _jspx_eval_RR_select_0 = _jspx_th_RR_select_0.doStartTag();
      if (_jspx_eval_RR_select_0 != BodyTag.SKIP_BODY) {
        if (_jspx_eval_RR_select_0 != _jspx_th_RR_select_0.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_select_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_select_0.doInitBody();
        }
        do {
          out.write("   \r\n    ");
          int evalDoAfterBody = _jspx_th_RR_select_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_select_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_select_0.doEndTag() == _jspx_th_RR_select_0.SKIP_PAGE) {
        _jspx_th_RR_select_0.release();
        return;
      }
      _jspx_th_RR_select_0.release();
      out.write(" \r\n    </td>\r\n</tr>\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Expression &#58</font></strong>\r\n       </td>\r\n\t\r\n\t<TD valign=\"TOP\">\r\n\t\t");

// A new condition, where auxfldid is "0", starts from "="; an existing one shows its stored cond
// value. For example, auxfldid "14" takes the cond value from the auxfldinfo row.
String selectedCond = "=";
if ( !auxfldid.equals("0"))
selectedCond = auxfldinfo.Field("cond");

      out.write("\r\n\r\n\t");
      out.flush();
      // Besides selectid=Condition and the chosen value, this include passes the literal val not
      // in ('OLAP', 'BETWEEN') as the additional parameter. URLEncode turns its spaces, quotes and
      // parentheses into escapes so the text survives as a single parameter.
      JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Condition", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(selectedCond), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("additional", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf("val not in ('OLAP', 'BETWEEN')"), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t</TD>\r\n</TR>\r\n\r\n<tr> \r\n       <td align=\"right\" Width=\"33%\" valign=\"TOP\"> <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Other Source(s) Field &#58</font></strong>\r\n       </td>\r\n    <td valign=\"TOP\"> \r\n\t");

// RR select for destfld

      avSelect _jspx_th_RR_select_1 = new avSelect();
      _jspx_th_RR_select_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_1.setParent(null);

      // Attributes
      
      _jspx_th_RR_select_1.setName("destfld");
      
      _jspx_th_RR_select_1.setSize("1");
      
      _jspx_th_RR_select_1.setValue("destfldid");
      
      // The destfld select reads getdesttbls, so it lists only fields of tables other than the new
      // source. Its value, display and display2 settings use that query's aliases destfldid,
      // desttblname and destfldname.
      _jspx_th_RR_select_1.setQuery("getdesttbls");
      
      _jspx_th_RR_select_1.setMessage("Select Where Field");
      
      _jspx_th_RR_select_1.setDisplay("desttblname");
      
      _jspx_th_RR_select_1.setDelim(".");
      
      _jspx_th_RR_select_1.setDisplay2("destfldname");
      
      // Preselects the stored existingfldid, the field of the other source that the condition
      // compares against.
      _jspx_th_RR_select_1.setSelected(auxfldinfo.Field("existingfldid"));
      int _jspx_eval_RR_select_1 = _jspx_th_RR_select_1.doStartTag();
      if (_jspx_eval_RR_select_1 != BodyTag.SKIP_BODY) {
        if (_jspx_eval_RR_select_1 != _jspx_th_RR_select_1.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_select_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_select_1.doInitBody();
        }
        do {
          out.write("   \r\n    ");
          int evalDoAfterBody = _jspx_th_RR_select_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_select_1 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_select_1.doEndTag() == _jspx_th_RR_select_1.SKIP_PAGE) {
        _jspx_th_RR_select_1.release();
        return;
      }
      _jspx_th_RR_select_1.release();
      out.write(" \r\n    </td>\r\n</tr>\r\n\r\n\r\n</table>\r\n<p>\r\n<table align=\"center\">\r\n <tr>\r\n  <td>\r\n");
// The id "0" marks a condition that has not been saved yet, so the save image is shown; any other
// id shows the modify image. Both links submit the first form on the page.
if( auxfldid.equals("0") ){
      out.write(" \r\n  <a Href=\"Javascript:document.forms[0].submit()\">\r\n  <img src=\"images/savebutton.gif\"   border=\"0\"></a>\r\n");
}else{
      out.write("\r\n   <a Href=\"Javascript:document.forms[0].submit()\">\r\n     <!--a Href=\"Javascript:CFForm_1.submit()\"--> \r\n     <img src=\"images/modifybutton.gif\" border=\"0\"></a>\r\n");
}
      // The delete form carries the same ids in a double-quoted action attribute. htmlEsc escapes
      // double quotes, so a value cannot end the attribute early.
      out.write("\r\n</FORM> \r\n</td>\r\n\r\n<td>\r\n<form action=\"rptauxflddelete.jsp?rptid=");
      out.print(htmlEsc(rptid));
      out.write("&auxfldid=");
      out.print(htmlEsc(auxfldid));
      out.write("&auxtblid=");
      out.print(htmlEsc(auxtblid));
      out.write("&newsrctblid=");
      out.print(htmlEsc(newsrctblid));
      out.write("&rpttblid=");
      out.print(htmlEsc(rpttblid));
      out.write("&jointables=");
      out.print(htmlEsc(newsrctblid));
      // When the user cancels the confirm dialog, the onclick handler returns false and the link's
      // submit does not run.
      out.write("\" method=\"post\"> \r\n\t<a Href=\"Javascript:document.forms[1].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Criteria?');\">\r\n\t<img src=\"images/deletebutton.gif\" border=\"0\"></a>\r\n\t");

// RR input for the hidden delete flag

      avInput _jspx_th_RR_input_0 = new avInput();
      _jspx_th_RR_input_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_0.setParent(null);

      // Attributes
      
      _jspx_th_RR_input_0.setType("hidden");
      
      // Adds a hidden input whose value is delete. Only the type and value are set here.
      _jspx_th_RR_input_0.setValue("delete");
      _jspx_th_RR_input_0.doStartTag();
      if (_jspx_th_RR_input_0.doEndTag() == _jspx_th_RR_input_0.SKIP_PAGE) {
        _jspx_th_RR_input_0.release();
        return;
      }
      _jspx_th_RR_input_0.release();
      out.write("\r\n</form>\r\n</td>\r\n\r\n</tr>\r\n</table>\r\n");
// Closes all seven query results after both select tags, which read getdesttbls and SelectAuxFlds
// by name, have finished rendering. Moving these closes earlier would hand those tags closed
// results.
getauxtbls.close();
		    getrpttblinfo.close();
			getdesttbls.close();
			auxfldinfo.close();
			SelectAuxFlds.close();
			selectLists.close();
			tabledesc.close();

      out.write('\r');
      out.write('\n');

// RR include for endapp

      avEndApp _jspx_th_RR_endapp_0 = new avEndApp();
      _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_endapp_0.setParent(null);
      // The closing counterpart to the start-app tag; it runs only when no earlier tag ended the
      // page.
      _jspx_th_RR_endapp_0.doStartTag();
      if (_jspx_th_RR_endapp_0.doEndTag() == _jspx_th_RR_endapp_0.SKIP_PAGE) {
        _jspx_th_RR_endapp_0.release();
        return;
      }
      _jspx_th_RR_endapp_0.release();

      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException means a tag chose to stop the page and is ignored. For any other error,
      // out is reset to the base writer, because it may still point at a pushed body. Unflushed
      // output is then cleared and the error goes to handlePageException. Output already sent by
      // the flushes before the includes cannot be cleared.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the page context taken
      // from the factory is always handed back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
