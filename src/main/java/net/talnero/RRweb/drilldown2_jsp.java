/*
 * Builds the page where a drill-down's filter columns are mapped to columns of the source report,
 * and posts the choices to drilldown3.jsp. It starts the application with the session's data
 * source and includes the report title. It then runs two queries: one for the destination report's
 * non-VALUE filter columns, keyed by DestReport, and one for all fields of the source report,
 * keyed by rptid. A loop over the first result emits one row per filter column, with a hidden dest
 * field and a source-column drop-down; a per-row query on drilldet preselects the mapping already
 * stored. Both outer results are closed only after the loop, because every row reads from them.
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

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class drilldown2_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Nothing in this class assigns this list, so getDependants returns null.
   */
  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  // lets a request value into the SQL only as a numeric literal
  private static String sqlNumber(String value) {
    // Accepts an optional minus sign, digits and an optional fractional part, so "42" and "-3.5"
    // pass unchanged, while "1e5", ".5" or "7 or 1=1" become the text null; a null argument is
    // printed by JspWriter as null too, so either way the SQL gets the literal null.
    if (value == null || value.matches("-?\\d+(\\.\\d+)?")) {
      return value;
    }
    return "null";
  }

  // writes a request value into an HTML attribute as plain text
  private static String htmlAttr(String value) {
    // A missing parameter stays null, and out.print then writes the four characters null into the
    // attribute.
    if (value == null) {
      return null;
    }
    // The builder is sized to the input, which is enough when nothing needs escaping and grows as
    // needed otherwise.
    StringBuilder sb = new StringBuilder(value.length());
    for (int k = 0; k < value.length(); k++) {
      char c = value.charAt(k);
      // Each of the five characters that can end or alter an attribute is replaced by its entity,
      // so a&"b becomes a&amp;&quot;b; all other characters are copied as they are.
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
   * Handles every request for the page, writing HTML through out while custom tags run their SQL
   * and emit form fields; any failure after setup ends in the catch block below.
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
      // Asks for a session, with an 8 KB buffer and autoflush on, so session is never null here
      // and output is sent once the buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // start the application and initialise the session
      net.talnero.RRSupport.avStartApp _jspx_th_RR_startapp_0 = null;
      _jspx_th_RR_startapp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Drill Down");
      // The data source name comes only from the session, and the same value is read again below
      // for every query on this page.
      _jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc") );
      int _jspx_eval_RR_startapp_0 = _jspx_th_RR_startapp_0.doStartTag();
      // A SKIP_PAGE result from any tag's doEndTag stops the page at once; each such branch
      // releases the handler before returning.
      if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write('\r');
      out.write('\n');
      // initialise variables 
      String datasrc = (String)session.getAttribute("datasrc"); 
      String rptid = request.getParameter("rptid");
      String drilldownid = request.getParameter("drilldownid");
      String explode = request.getParameter("explode");
      // A missing or empty explode parameter is posted on as "0".
      if((explode == null) || (explode.equals(""))) {
      	explode = "0";
      }
      out.write('\r');
      out.write('\n');
      // display the report title
      out.flush(); JspRuntimeLibrary.include(request, response, "rpttitle.jsp", out, true);
      out.write("\r\n\r\n<!---- Get where clause ---->\r\n");
      // get where parameters name id 
      net.talnero.RRSupport.tagResults getparamnm = null;
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_0 = null;
      _jspx_th_RR_query_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("getparamnm");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      // Unless the tag skips its body, a BodyContent buffer is pushed when the tag asks for
      // buffering, so the SQL text below goes to the tag and not to the page.
      if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN; popBody
        // afterwards restores the page writer to out.
        do {
          out.write("\r\n\t\t Select fi.fldDesc as fldname,\r\n\t\t\t wi.whereid as destfieldid\r\n\t\t from rptflds fi,  whereinf wi\r\n\t\t where  fi.rptid=");
          // DestReport is the destination report id; non-numeric input turns the condition into
          // rptid=null.
          out.print( sqlNumber(request.getParameter("DestReport")));
          out.write("\r\n\t\t and fi.rptfldid=wi.rptfldid\r\n\t\t and wi.inputtype <> 'VALUE'\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) 
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      // The result is looked up by the same name passed to setName, across all scopes; if nothing
      // is stored under it, this is null and the first field access fails into the catch block.
      getparamnm = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getparamnm");
      out.write(" \r\n\r\n");
      // get source report field names and ids
      net.talnero.RRSupport.tagResults fieldname = null;
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_1 = null;
      _jspx_th_RR_query_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      _jspx_th_RR_query_1.setName("fieldname");
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          out.write("\r\n\tselect rptflds.fldDesc as fldname, \r\n       \t   rptflds.rptfldid as rptfldid \r\n \tfrom rptflds\r\n  \twhere rptflds.rptid=");
          // rptid selects the source report whose fields fill every drop-down in the loop.
          out.print( sqlNumber(rptid) );
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) 
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
      // These results are reused by each row's drop-down and closed near the end of the page.
      fieldname = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fieldname");
      out.write(" \r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\r\n<form action=\"drilldown3.jsp?rptid=");
      // rptid and drilldownid are escaped for the attribute, so a quote in either cannot end the
      // action value early.
      out.print(htmlAttr(rptid) );
      out.write("&drilldownid=");
      out.print(htmlAttr(drilldownid) );
      out.write("\" method=\"POST\" >\r\n");
      net.talnero.RRSupport.avInput _jspx_th_RR_input_0 = null;
      _jspx_th_RR_input_0 = new net.talnero.RRSupport.avInput();
      _jspx_th_RR_input_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_0.setParent(null);
      _jspx_th_RR_input_0.setType("hidden");
      _jspx_th_RR_input_0.setName("DrilldownName");
      // The hidden inputs carry the first page's values, plus the row count below, on to
      // drilldown3.jsp.
      _jspx_th_RR_input_0.setValue( request.getParameter("DrilldownName") );
      int _jspx_eval_RR_input_0 = _jspx_th_RR_input_0.doStartTag();
      if (_jspx_th_RR_input_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_0.release();
        return;
      }
      _jspx_th_RR_input_0.release();
      out.write('\r');
      out.write('\n');
      net.talnero.RRSupport.avInput _jspx_th_RR_input_1 = null;
      _jspx_th_RR_input_1 = new net.talnero.RRSupport.avInput();
      _jspx_th_RR_input_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_1.setParent(null);
      _jspx_th_RR_input_1.setType("hidden");
      _jspx_th_RR_input_1.setName("DestReport");
      _jspx_th_RR_input_1.setValue( request.getParameter("DestReport") );
      int _jspx_eval_RR_input_1 = _jspx_th_RR_input_1.doStartTag();
      if (_jspx_th_RR_input_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_1.release();
        return;
      }
      _jspx_th_RR_input_1.release();
      out.write(' ');
      out.write('\r');
      out.write('\n');
      net.talnero.RRSupport.avInput _jspx_th_RR_input_2 = null;
      _jspx_th_RR_input_2 = new net.talnero.RRSupport.avInput();
      _jspx_th_RR_input_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_2.setParent(null);
      _jspx_th_RR_input_2.setType("hidden");
      _jspx_th_RR_input_2.setName("FieldCount");
      // The number of filter columns; with the 1-based counter below, 3 rows give the field pairs
      // dest1/src1 to dest3/src3.
      _jspx_th_RR_input_2.setValue( Integer.toString(getparamnm.RecordCount) );
      int _jspx_eval_RR_input_2 = _jspx_th_RR_input_2.doStartTag();
      if (_jspx_th_RR_input_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_2.release();
        return;
      }
      _jspx_th_RR_input_2.release();
      out.write(' ');
      out.write('\r');
      out.write('\n');
      net.talnero.RRSupport.avInput _jspx_th_RR_input_3 = null;
      _jspx_th_RR_input_3 = new net.talnero.RRSupport.avInput();
      _jspx_th_RR_input_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_3.setParent(null);
      _jspx_th_RR_input_3.setType("hidden");
      _jspx_th_RR_input_3.setName("explode");
      _jspx_th_RR_input_3.setValue( explode );
      int _jspx_eval_RR_input_3 = _jspx_th_RR_input_3.doStartTag();
      if (_jspx_th_RR_input_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_3.release();
        return;
      }
      _jspx_th_RR_input_3.release();
      out.write(" \r\n<p>\r\n<table width=\"100%\" border=\"1\" align=\"center\">\r\n<tr width=\"100%\">\r\n<td width=\"50%\">\r\n<strong>\r\n<font face=\"Verdana\" size=\"3\" color=\"#6F6FFF\">Drill Down Report Filter Columns</font>\r\n</strong>\r\n</td>\r\n<td width=\"50%\">\r\n<strong>\r\n<font face=\"Verdana\" size=\"3\" color=\"#6F6FFF\">Corresponding Source Report Columns</font>\r\n</strong>\r\n</td>\r\n\r\n</tr>\r\n</table>\r\n");

// Counts rows so that each row's form fields get distinct names.
int i=0; 

      out.write('\r');
      out.write('\n');
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_0 = null;
      _jspx_th_RR_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      // The loop is tied to the getparamnm results by name, and its body reads the current row
      // through getparamnm.Field.
      _jspx_th_RR_loop_0.setQuery("getparamnm");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');

// Incremented before use, so the first row is numbered 1.
i++;

      out.write(" \r\n\t<table width=\"100%\" border=\"0\" align=\"center\">\r\n\t<tr width=\"100%\">\r\n\t<td width=\"50%\"><font face=\"Verdana\" size=\"2\">");
      out.print(getparamnm.Field("fldname"));
      out.write("</font></td>\r\n\t");

   // store dest field id
   String destname="dest"+ Integer.toString(i);
   
      out.write('\r');
      out.write('\n');
      out.write('	');
      net.talnero.RRSupport.avInput _jspx_th_RR_input_4 = null;
      _jspx_th_RR_input_4 = new net.talnero.RRSupport.avInput();
      _jspx_th_RR_input_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_RR_loop_0);
      _jspx_th_RR_input_4.setType("hidden");
      _jspx_th_RR_input_4.setName(destname);
      // Posts this row's whereid as dest followed by the row number, for example dest2 on the
      // second row.
      _jspx_th_RR_input_4.setValue(getparamnm.Field("destfieldid") );
      int _jspx_eval_RR_input_4 = _jspx_th_RR_input_4.doStartTag();
      if (_jspx_th_RR_input_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_4.release();
        return;
      }
      _jspx_th_RR_input_4.release();
      out.write(" \r\n\t\r\n\t\r\n\t<td width=\"50%\">\r\n\t");
      // start input field query
      net.talnero.RRSupport.tagResults getDest = null;
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_2 = null;
      _jspx_th_RR_query_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      // Nested tags take the loop as their parent and run again on every pass.
      _jspx_th_RR_query_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_RR_loop_0);
      _jspx_th_RR_query_2.setName("getDest");
      _jspx_th_RR_query_2.setDbsource(datasrc);
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          out.write("\r\n\t\tSELECT  SrcFieldID, DestFieldID\r\n\t\tFROM    drilldet \r\n\t\tWHERE   destfieldid = ");
          // The row's whereid from the first query, together with drilldownid, selects the mapping
          // already saved for this filter column.
          out.print( getparamnm.Field("destfieldid") );
          out.write("\r\n\t\t\t\tAND drilldownid = ");
          out.print( sqlNumber(drilldownid) );
          out.write('\r');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) 
            break;
        } while (true);
        if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_2.release();
        return;
      }
      _jspx_th_RR_query_2.release();
      // A new result object is fetched on each pass and closed at the end of the pass.
      getDest = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getDest");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('	');

   // set report field name 
   String srcname = "src"+ Integer.toString(i);
      out.write("\r\n\t<TD>");
      net.talnero.RRSupport.avSelect _jspx_th_RR_select_0 = null;
      _jspx_th_RR_select_0 = new net.talnero.RRSupport.avSelect();
      _jspx_th_RR_select_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_RR_loop_0);
      // The drop-down is named src plus the row number, pairing it with the hidden dest field of
      // the same row.
      _jspx_th_RR_select_0.setName(srcname );
      _jspx_th_RR_select_0.setSize("1");
      _jspx_th_RR_select_0.setQuery("fieldname");
      _jspx_th_RR_select_0.setValue("rptfldid");
      _jspx_th_RR_select_0.setDisplay("fldname");
      // Options come from the fieldname results, with rptfldid as value and fldname as label; the
      // saved SrcFieldID is passed as the selected value.
      _jspx_th_RR_select_0.setSelected( getDest.Field("SrcFieldID") );
      int _jspx_eval_RR_select_0 = _jspx_th_RR_select_0.doStartTag();
      if (_jspx_th_RR_select_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_select_0.release();
        return;
      }
      _jspx_th_RR_select_0.release();
      out.write("\r\n\t</TD>\r\n\t\r\n\t</td>\r\n\t</tr>\r\n");
      out.write("\r\n\t<tr></tr>\r\n\t<tr></tr>\r\n\t<tr></tr>\r\n\t<tr></tr>\r\n\t</table>\r\n\t");
      // close field query and move to the next field
      getDest.close();
      out.write('\r');
      out.write('\n');
        // Another pass runs only while the loop tag returns EVAL_BODY_AGAIN.
        int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) 
          break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // After the loop the page writer is restored, and a SKIP_PAGE from the loop ends the page.
      if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write('\r');
      out.write('\n');
      net.talnero.RRSupport.avInput _jspx_th_RR_input_5 = null;
      _jspx_th_RR_input_5 = new net.talnero.RRSupport.avInput();
      _jspx_th_RR_input_5.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_5.setParent(null);
      _jspx_th_RR_input_5.setType("hidden");
      _jspx_th_RR_input_5.setName("drilldownid");
      // The raw drilldownid is posted in the body as well as in the action URL.
      _jspx_th_RR_input_5.setValue( request.getParameter("drilldownid") );
      int _jspx_eval_RR_input_5 = _jspx_th_RR_input_5.doStartTag();
      if (_jspx_th_RR_input_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_5.release();
        return;
      }
      _jspx_th_RR_input_5.release();
      // The save image submits the first form on the page through JavaScript; the cancel image
      // reloads the opening window and closes this one.
      out.write("\r\n<p><center><a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"drilldown\"> \r\n<img src=\"images/savebutton.gif\" border=\"0\"></a>\r\n<a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\r\n<a Href=\"javascript:self.opener.location.reload();window.close()\">\r\n<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\">\r\n</a>\r\n</center>\r\n</form>\r\n");
      // close query results
      getparamnm.close();

      out.write('\r');
      out.write('\n');
      // The fieldname results can be closed only now, since every row's drop-down was built from
      // them.
      fieldname.close();
      out.write('\r');
      out.write('\n');
      // end the application
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // A SkipPageException ends the page quietly; any other error discards the unsent buffered
      // output and is passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context is always given back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the end-application tag with the current writer and reports whether the rest of the page
   * must be skipped.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avEndApp _jspx_th_RR_endapp_0 = null;
    _jspx_th_RR_endapp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    int _jspx_eval_RR_endapp_0 = _jspx_th_RR_endapp_0.doStartTag();
    // True tells the caller to return at once; otherwise the page goes on to its final line break.
    if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
