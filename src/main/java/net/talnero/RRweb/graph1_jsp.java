/*
 * Renders the create/modify graph form for one graph of one report, filled from the stored graph
 * row and posting to graph12.jsp. A request runs the startapp tag with the session's datasrc,
 * reduces the rptid and graphid parameters to whole numbers, and then runs four named queries: the
 * graph row, the report's fields, the sort fields that print totals, and the type of the report's
 * source table. Later select tags name those queries, so the queries have to run before the
 * selects. The form is built from text inputs, selects and three includes of reportselectlist.jsp,
 * with hidden inputs that carry the stored layout values. A delete form appears only for an
 * existing graph. The four result sets are closed and the endapp tag ends the page. All tags share
 * one page context, and the writer `out` is swapped whenever a tag body is buffered.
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

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * 
 * given the graphinf.graphid (passed in graphid parameter)
 * 
 * 
 * Displays the "create/modify graph" wizard   
 * 
 *
 */
public final class graph1_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Nothing in this class assigns this list, so it stays null and getDependants hands null to the
   * container.
   */
  private static List _jspx_dependants;

  /**
   * Reports the files this page depends on so the container can check them for changes; here this
   * is always the unassigned static list.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Makes text fit to print between HTML tags or inside a quoted attribute. It replaces five
   * characters with entities and copies every other character unchanged, so `a<b & "c"` becomes
   * `a&lt;b &amp; &quot;c&quot;`. String.valueOf turns a null argument into the four letters null,
   * so a missing value prints as that word rather than failing. The only caller is the Notes
   * textarea.
   */
  private static String escapeHtml(String value) {
    String s = String.valueOf(value);
    // The builder is sized to the input only as a starting capacity; it grows when entities make
    // the output longer.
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
   * Writes the whole page for one request, top to bottom, in the order the HTML must appear. Each
   * custom tag is created, given the page context, run through doStartTag/doEndTag and released.
   * When a tag's doEndTag returns SKIP_PAGE, the method releases that tag and returns at once, and
   * the rest of the page is not written.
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


    // Any Throwable thrown below ends in the catch block. The finally block releases the page
    // context on every path, including the early returns.
    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a page context with a session (true), an 8192-character output buffer and
      // autoflush. The session is needed because the data source name is read from it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      //  RR:startapp
      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Creating Graph");
      // The data source name comes from the session attribute datasrc. If the session has no such
      // attribute, null is passed to the tag.
      _jspx_th_RR_startapp_0.setSource( (String) session.getAttribute("datasrc"));
      int _jspx_eval_RR_startapp_0 = _jspx_th_RR_startapp_0.doStartTag();
      // This check-release-return sequence repeats after every tag on the page. SKIP_PAGE from any
      // tag stops output at that point.
      if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write('\r');
      out.write('\n');
   
 // The same session value is passed to each query tag as its database source.
 String datasrc =(String) session.getAttribute("datasrc"); 
 String rptid =  request.getParameter("rptid");
 String graphid =  request.getParameter("graphid"); 
 // the ids go unquoted into the SQL and the page, so only whole numbers are let through
 if (rptid != null && !rptid.matches("-?\\d+"))
	rptid = "0";
 // A graphid that is not a number collapses to "0". The page then treats it like a new graph, and
 // the delete form further down is not written.
 if (graphid != null && !graphid.matches("-?\\d+"))
	graphid = "0";

  // Writes the client script. display_image swaps the preview picture to the bar graph only for
  // the exact option value BarGraph; any other value shows the pie chart. submitform refuses an
  // empty Graph Name and focuses that box. Otherwise it clears the global datachange flag, which
  // the included selects set to true on change, points the form at graph12.jsp with both ids and
  // submits it.
  out.write("\r\n\r\n\r\n<script language=\"JavaScript\">\r\nfunction display_image(t)\r\n{\r\nvar v;\r\n v=t.value;\r\n if (v == 'BarGraph')\r\n    document.imgname.src=\"images/bargraph.gif\";\r\nelse \r\n    document.imgname.src=\"images/piechart.gif\";\r\n}\r\n\r\n  function submitform()\r\n  {\r\n    if ( document.forms[0].graphtitle.value == \"\" )\r\n     {\r\n\t\talert(\"Graph Name is required\");\r\n\t\tdocument.forms[0].graphtitle.focus();\r\n\t\treturn;\r\n     }\r\n     datachange=false;\r\n     document.forms[0].action=\"graph12.jsp?rptid=");
  out.print(rptid);
  out.write("&graphid=");
  out.print(graphid);
  out.write("\";\r\n     document.forms[0].submit();\r\n  }\r\n</script>\r\n\r\n\r\n");
      //  RR:query
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("graphname");
      _jspx_th_RR_query_0.setDbsource( datasrc );
      // The tag's doStartTag result decides how its body is handled. SKIP_BODY skips the SQL text
      // entirely. EVAL_BODY_INCLUDE writes it to the current writer. Any other value pushes a
      // BodyContent buffer and hands it to the tag, so the SQL text is captured rather than sent
      // to the browser.
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        // The body is written once more each time doAfterBody returns EVAL_BODY_AGAIN; any other
        // result ends the loop.
        do {
          // graphid is printed into the SQL without quotes. The numeric check above is what keeps
          // this text a plain number, for example `where graphid = 0` for a new graph.
          out.write("\r\n   SELECT  graphid, rptid, graphtitle,  \r\n           valuerptfldid, namerptfldid, graphtype,   \r\n           graphorient, showlegend, backgroundcolor, comments, \t\r\n\t\t   \t\t Sumvaluefld, sortfldid, blocksize, graphsize, \r\n\t\t   \t\t rowspace, showitems, showvalue, pieHeight, piewidth, num1 as func,\r\n                                 num2 as valuefield2,\r\n                                 text1 as func2\r\n   From    graphinf\r\n   where   graphid = ");
          out.print(graphid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody puts the page writer back into `out`. Without this step, all later HTML would
          // go into the tag's buffer instead of the response.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      tagResults graphname = null;
      // findAttribute looks for the name in page, request, session and application scope, in that
      // order. The query tag is expected to have stored its tagResults under the name set above;
      // every later graphname.Field call reads that stored graph row.
      graphname = (tagResults) _jspx_page_context.findAttribute("graphname");
      out.write("\r\n\r\n");
      //  RR:query
      avSQL _jspx_th_RR_query_1 = new avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      // This list of the report's fields, with ids and descriptions, feeds the three field selects
      // further down.
      _jspx_th_RR_query_1.setName("LstReportFields");
      _jspx_th_RR_query_1.setDbsource( datasrc );
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          // rptid goes into the SQL unquoted, just as graphid does in the first query, and depends
          // on the same numeric check.
          out.write("\r\n SELECT RPTFLDS.RPTFLDID, RPTFLDS.FLDDESC\r\n  FROM RPTFLDS\r\n  where rptid = ");
          out.print(rptid);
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
      tagResults LstReportFields = null;
      LstReportFields = (tagResults) _jspx_page_context.findAttribute("LstReportFields");
      out.write("\r\n\r\n");
      //  RR:query
      avSQL _jspx_th_RR_query_2 = new avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);
      // This query lists only sort fields with printtot = 1 that belong to this report's fields,
      // joined to fldinfo for their descriptions. Its RecordCount decides whether the sum options
      // are shown.
      _jspx_th_RR_query_2.setName("GetSortFlds");
      _jspx_th_RR_query_2.setDbsource( datasrc );
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          out.write("\r\nSELECT s.rptfldid as sortfldid, f.flddesc as sortflddesc\r\n\tFROM   sortinfo s, rptflds r, fldinfo f\r\n\twhere  s.printtot =1 and \r\n\t\t   s.rptfldid = r.rptfldid and \r\n\t\t   r.rptid = ");
          out.print(rptid);
          out.write(" and \r\n\t\t   f.fldid = r.fldid\r\n");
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
      tagResults GetSortFlds = null;
      GetSortFlds = (tagResults) _jspx_page_context.findAttribute("GetSortFlds");
      out.write("\r\n\r\n");
      //  RR:query
      avSQL _jspx_th_RR_query_3 = new avSQL();
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);
      // This query reads the type of the table behind the report; the type chooses which sum
      // fields the form carries.
      _jspx_th_RR_query_3.setName("GetSourceType");
      _jspx_th_RR_query_3.setDbsource( datasrc );
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_3.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_3.doInitBody();
        }
        do {
          out.write("\r\n   SELECT  dbtables.Tbltype as tbltype\r\n     FROM   dbtables, tblinfo, rpttbl\r\n       WHERE  tblinfo.dbtid=dbtables.dbtid and\r\n\t          tblinfo.tblid = rpttbl.tblid and\r\n\t\t\t  rpttbl.rptid = ");
          out.print(rptid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
        return;
      }
      _jspx_th_RR_query_3.release();
      tagResults GetSourceType = null;
      GetSourceType = (tagResults) _jspx_page_context.findAttribute("GetSourceType");
      // The form's own action matches the URL that submitform sets, so a plain submit also goes to
      // graph12.jsp with both ids.
      out.write("\r\n\r\n\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n<form action='graph12.jsp?rptid=");
      out.print(rptid);
      out.write("&graphid=");
      out.print(graphid);
      out.write("' method=\"post\">\r\n<center><strong>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nCreate/Modify Graph\r\n</font></strong></center>\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"8\" cellpadding=\"0\"  align=\"center\">\r\n\r\n   <tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Graph Name&#58</font></strong>\r\n   </td>\r\n    <td width = \"66%\" colspan=\"3\">\r\n\t");
      //  RR:input
      avInput _jspx_th_RR_input_0 = new avInput();
      _jspx_th_RR_input_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_0.setParent(null);
      _jspx_th_RR_input_0.setType("text");
      _jspx_th_RR_input_0.setName("graphtitle");
      // The Graph Name box is filled from the stored title. submitform checks this same form
      // field, graphtitle, for emptiness.
      _jspx_th_RR_input_0.setValue( graphname.Field("graphtitle") );
      _jspx_th_RR_input_0.setSize("50");
      _jspx_th_RR_input_0.setMaxlength("50");
      _jspx_th_RR_input_0.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: ; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
      int _jspx_eval_RR_input_0 = _jspx_th_RR_input_0.doStartTag();
      if (_jspx_th_RR_input_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_0.release();
        return;
      }
      _jspx_th_RR_input_0.release();
      out.write("\r\n   </td>\r\n</tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Notes&#58</font></strong>\r\n   </td>\r\n    <td width = \"66%\" colspan=\"3\">\r\n    <textarea cols=51 rows=3 name=\"comments\" wrap=\"virtual\" \r\n \tstyle=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\"\r\n \t>");
      // The stored notes are escaped because they sit inside the textarea element. Without
      // escaping, a note containing </textarea> would close the element early and the rest would
      // be read as markup.
      out.print(escapeHtml(graphname.Field("comments")));
      out.write("</textarea>\r\n\r\n  </td>\r\n </tr>\r\n\r\n <tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">Name Source Column (Category)&#58</font></strong> \r\n   </td>\r\n    <td width = \"66%\" colspan=\"3\">\r\n\t\t");
      //  RR:select
      avSelect _jspx_th_RR_select_0 = new avSelect();
      _jspx_th_RR_select_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_0.setParent(null);
      _jspx_th_RR_select_0.setName("namefield");
      _jspx_th_RR_select_0.setSize("1");
      _jspx_th_RR_select_0.setMessage("Select field");
      // The select names its query results by string, so the LstReportFields query tag must have
      // run before this point. Option values come from the rptfldid column and labels from
      // flddesc. The option matching the graph's stored namerptfldid is preselected.
      _jspx_th_RR_select_0.setQuery("LstReportFields");
      _jspx_th_RR_select_0.setValue("rptfldid");
      _jspx_th_RR_select_0.setDisplay("flddesc");
      _jspx_th_RR_select_0.setSelected( graphname.Field("namerptfldid") );
      int _jspx_eval_RR_select_0 = _jspx_th_RR_select_0.doStartTag();
      if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_select_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_select_0.doInitBody();
        }
        do {
          // This select's body holds only whitespace, so all of its options come from the named
          // query.
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_RR_select_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_select_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_select_0.release();
        return;
      }
      _jspx_th_RR_select_0.release();
      out.write("\r\n</td>\r\n\r\n</tr>\r\n\r\n ");
 // `selected` marks the extra Count of Records option (value -1) when the stored value field is
 // zero or negative. For example, a stored -1 or 0 preselects Count of Records, while a stored 17
 // leaves the choice to the field list.
 String selected = "";
		if ( graphname.getInt("valuerptfldid")  <= 0 )
			selected = "selected";

			String selected2 = "";
		if ( graphname.getInt("valuefield2")  <= 0 )
			selected2 = "selected"; 

  out.write(" \r\n \r\n <tr>\r\n   <td width=\"25%\" align=\"right\"> \r\n<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">Data Source Column (Range)&#58</font></strong> \r\n   </td>\r\n    <td width = \"15%\">\r\n\t\t");
      //  RR:select
      avSelect _jspx_th_RR_select_1 = new avSelect();
      _jspx_th_RR_select_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_1.setParent(null);
      _jspx_th_RR_select_1.setName("valuefield");
      _jspx_th_RR_select_1.setSize("1");
      _jspx_th_RR_select_1.setMessage("Select Value field for the graph");
      _jspx_th_RR_select_1.setQuery("LstReportFields");
      _jspx_th_RR_select_1.setValue("rptfldid");
      _jspx_th_RR_select_1.setDisplay("flddesc");
      _jspx_th_RR_select_1.setSelected( graphname.Field("valuerptfldid") );
      int _jspx_eval_RR_select_1 = _jspx_th_RR_select_1.doStartTag();
      if (_jspx_eval_RR_select_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_select_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_select_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_select_1.doInitBody();
        }
        do {
          // The body adds one option with value -1, written next to the options drawn from the
          // field list, so a count of rows can be picked in place of a real field.
          out.write("\r\n  \t\t\t  <option value=\"-1\" ");
          out.print(selected );
          out.write(">Count of Records\r\n\t");
          int evalDoAfterBody = _jspx_th_RR_select_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_select_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_select_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_select_1.release();
        return;
      }
      _jspx_th_RR_select_1.release();
      out.write("\r\n</td>\r\n\r\n   <td width=\"14%\" align=\"right\"> \r\n<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">Function &#58</font></strong> \r\n   </td>\r\n    <td width = \"46%\" aligin=\"left\">\r\n");
      // The writer is flushed before the include because the included page writes to the response
      // directly, and any buffered text must be sent first to keep the HTML in order.
      // "reportselectlist.jsp" contains no '?', so '?' starts the query string. Each name and
      // value is URL-encoded. For a stored func of SUM, the URL becomes
      // reportselectlist.jsp?selectid=funcfield&value=SUM&onChange=javascript%3Adatachange%3Dtrue%3B.
      out.flush();
      //  include reportselectlist.jsp
      JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0) ? '&' : '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("funcfield", request.getCharacterEncoding())  + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(graphname.Field("func")), request.getCharacterEncoding())  + "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()), out, true);
      out.write("\r\n</td>\r\n</tr>\r\n\r\n\r\n <tr>\r\n   <td width=\"25%\" align=\"right\"> \r\n<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">Additional Data (Optional)&#58</font></strong> \r\n   </td>\r\n    <td width = \"15%\">\r\n\t\t");
      //  RR:select
      avSelect _jspx_th_RR_select_2 = new avSelect();
      _jspx_th_RR_select_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_2.setParent(null);
      _jspx_th_RR_select_2.setName("valuefield2");
      _jspx_th_RR_select_2.setSize("1");
      _jspx_th_RR_select_2.setMessage("Select field");
      _jspx_th_RR_select_2.setQuery("LstReportFields");
      _jspx_th_RR_select_2.setValue("rptfldid");
      _jspx_th_RR_select_2.setDisplay("flddesc");
      // The optional second data field is preselected from the stored valuefield2 and uses the
      // same field list as the first.
      _jspx_th_RR_select_2.setSelected( graphname.Field("valuefield2") );
      int _jspx_eval_RR_select_2 = _jspx_th_RR_select_2.doStartTag();
      if (_jspx_eval_RR_select_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_select_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_select_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_select_2.doInitBody();
        }
        do {
          out.write("\r\n                    <option value=\"\" ");
          out.print(graphname.Field("valuefield2").length() == 0 ? "" : "selected");
          out.write(">(Skip this field)\r\n \t\t    <option value=\"-1\" ");
          out.print(selected );
          out.write(">Count of Records\r\n\t");
          int evalDoAfterBody = _jspx_th_RR_select_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_select_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_select_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_select_2.release();
        return;
      }
      _jspx_th_RR_select_2.release();
      out.write("\r\n</td>\r\n\r\n   <td width=\"14%\" align=\"right\"> \r\n<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">Function &#58</font></strong> \r\n   </td>\r\n    <td width = \"46%\" aligin=\"left\">\r\n");
      out.flush();
      //  include reportselectlist.jsp
      JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0) ? '&' : '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("funcfield", request.getCharacterEncoding())  + "&" + JspRuntimeLibrary.URLEncode("name", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("funcfield2", request.getCharacterEncoding())  + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(graphname.Field("func2")), request.getCharacterEncoding())  + "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()), out, true);
      out.write("\r\n</td>\r\n</tr>\r\n\r\n\r\n");
      //  RR:input
      avInput _jspx_th_RR_input_1 = new avInput();
      _jspx_th_RR_input_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_1.setParent(null);
      _jspx_th_RR_input_1.setType("Hidden");
      _jspx_th_RR_input_1.setName("tbltype");
      // The source table type is posted back unchanged so graph12.jsp receives it with the rest of
      // the form.
      _jspx_th_RR_input_1.setValue( GetSourceType.Field("tbltype") );
      int _jspx_eval_RR_input_1 = _jspx_th_RR_input_1.doStartTag();
      if (_jspx_th_RR_input_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_1.release();
        return;
      }
      _jspx_th_RR_input_1.release();
      out.write('\r');
      out.write('\n');
 // The comparison ignores case, so Query, QUERY and query all take this branch. On every path the
 // form gets inputs named sumvalueyn and sortlvlfield. Query sources and reports with no totalled
 // sort fields get hidden zeros, and other sources get a checkbox and a select. Per HTML, an
 // unchecked checkbox is not submitted.
 if ( GetSourceType.Field("tbltype").equalsIgnoreCase("Query") ) { 
  out.write('\r');
  out.write('\n');
  out.write('\t');
  out.write('\r');
  out.write('\n');
  out.write('\t');
  // A true result means a tag asked to skip the rest of the page, so service stops here. The same
  // applies to each helper call below.
  if (_jspx_meth_RR_input_2(_jspx_page_context))
        return;
  out.write('\r');
  out.write('\n');
  out.write('\t');
  if (_jspx_meth_RR_input_3(_jspx_page_context))
        return;
  out.write('\r');
  out.write('\n');
 }  else  { 
  out.write('\r');
  out.write('\n');
  out.write('\t');
 // The sum options are offered only when at least one of the report's sort fields prints totals.
 // Otherwise the else branch writes the two hidden zeros.
 if ( GetSortFlds.RecordCount > 0 )  {
  out.write("\r\n   <tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n\t\t<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Sum of Data Column&#58</font></strong>\r\n   </td>\r\n    <td width = \"66%\" colspan=\"3\">\r\n\t\t");
 // Only the exact text "1" renders the checkbox ticked. Any other stored value, such as "0" or "",
 // renders it unticked.
 if ( graphname.Field("sumvaluefld").equals("1")) { 
  out.write("\t\r\n\t\t\t");
 if (_jspx_meth_RR_input_4(_jspx_page_context))
        return;
  out.write("\r\n\t\t");
  } else {  
  out.write("\r\n\t\t\t");
 if (_jspx_meth_RR_input_5(_jspx_page_context))
        return;
  out.write("</font>\r\n\t\t");
  }  
  out.write("\r\n\t\t</td></tr>\r\n\t\t<tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n\t\t <font size=\"2\">[Check box, only if the values of data column are to be totalled in the graph]</font></td></tr>\r\n\t\t <tr> <td width=\"33%\" align=\"right\"> <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">Sum Sort Field &#58</font></strong>\r\n\t\t    </td>\r\n\t\t     <td width = \"66%\" colspan=\"3\">\r\n\t\t ");
      //  RR:select
      avSelect _jspx_th_RR_select_3 = new avSelect();
      _jspx_th_RR_select_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_select_3.setParent(null);
      _jspx_th_RR_select_3.setName("sortlvlfield");
      _jspx_th_RR_select_3.setSize("1");
      _jspx_th_RR_select_3.setMessage("Select sort level for the sum of value fields for the graph");
      // The sort-level choices come from the GetSortFlds results: ids from sortfldid and labels
      // from sortflddesc. The graph's stored sortfldid is preselected.
      _jspx_th_RR_select_3.setQuery("GetSortFlds");
      _jspx_th_RR_select_3.setValue("sortfldid");
      _jspx_th_RR_select_3.setDisplay("sortflddesc");
      _jspx_th_RR_select_3.setSelected( graphname.Field("sortfldid") );
      int _jspx_eval_RR_select_3 = _jspx_th_RR_select_3.doStartTag();
      if (_jspx_eval_RR_select_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_select_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_select_3.setBodyContent((BodyContent) out);
          _jspx_th_RR_select_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_RR_select_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_select_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_select_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_select_3.release();
        return;
      }
      _jspx_th_RR_select_3.release();
      out.write("\r\n\t\t</td> </tr>\r\n\t\t<tr><td width=33% align=\"right\">\r\n\t\t<font size=\"2\">\r\n\t\t[Sort column at which the totals of data column is to be calculated.]</font></td></tr>\r\n\t");
  }   else   {  
  // These plain hidden inputs carry the same names and zero values that the Query branch writes
  // through tags.
  out.write("\r\n\t\t<input type=\"hidden\" name=\"sumvalueyn\" value=\"0\">\r\n\t\t<input type=\"hidden\" name=\"sortlvlfield\" value=\"0\">\r\n\r\n\t");
  }  
  out.write("\t<!--- If number of sort fields are greater than 0 --->\r\n");
  }  
  out.write("\r\n<!--- end of if table type is table --->\r\n<!--- <tr> \r\n    <td align=\"center\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Graph Type&#58</font></strong>\r\n<cfoutput>\t\r\n <!--- <CF_reportselectlist selectid=\"GraphTypes\" value=\"#graphname.graphtype#\"> --->\r\n\r\n  </td>\r\n </tr> \r\n\r\n <tr>    <td width=\"33%\" align=\"right\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Graph Type&#58</font></strong>\r\n      </td>\r\n       <td width = \"66%\" colspan=\"3\">\r\n   \t");
      // The graph type list is included with onchange=display_image(this), so changing the choice
      // swaps the preview image in the browser. The stored graphtype is passed as the value to
      // preselect.
      out.flush();
      //  include reportselectlist.jsp
      JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0) ? '&' : '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("graphtypes", request.getCharacterEncoding())  + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(graphname.Field("graphtype")), request.getCharacterEncoding())  + "&" + JspRuntimeLibrary.URLEncode("onchange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("display_image(this)", request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n\t");
      out.write('\r');
      out.write('\n');
 // The first preview matches the stored type. Piechart, in any case, shows the pie picture; any
 // other stored value, including an empty one, shows the bar picture.
 if ( graphname.Field("graphtype").equalsIgnoreCase("Piechart") ) {  
  out.write("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n<img  name=\"imgname\" src=\"images/piechart.gif\"  border=0 alt=\"\">\r\n");
  }  else  {  
  out.write("\r\n<img  name=\"imgname\" src=\"images/bargraph.gif\"  border=0 alt=\"\">\r\n");
  }  
  // This text opens an HTML comment that the --> written after the legend checkboxes closes. The
  // browser therefore neither shows nor posts the show-legend input chosen below.
  out.write("\r\n</td></TR>\r\n \r\n<!---\r\n  <tr> \r\n   <td width=\"33%\" align=\"right\"> \r\n<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Show Legend:</font></strong>\r\n      </td>\r\n       <td width = \"66%\" colspan=\"3\">\r\n\r\n");
 // As with the sum box, only a stored "1" selects the ticked variant.
 if ( graphname.Field("showlegend").equals("1" ) )  { 
  out.write('\r');
  out.write('\n');
  out.write('\t');
 if (_jspx_meth_RR_input_6(_jspx_page_context))
        return;
  out.write('\r');
  out.write('\n');
  } else {   
  out.write('\r');
  out.write('\n');
  out.write('\t');
 if (_jspx_meth_RR_input_7(_jspx_page_context))
        return;
  out.write("</font>\r\n");
  }   
  out.write("\r\n\r\n</td> </tr>\r\n<tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n <font size=\"2\">[Check box only if Legend should appear in the Graph]</font></td></tr>\r\n-->\r\n</table>\r\n\r\n");
      //  RR:input
      avInput _jspx_th_RR_input_8 = new avInput();
      _jspx_th_RR_input_8.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_8.setParent(null);
      _jspx_th_RR_input_8.setType("Hidden");
      _jspx_th_RR_input_8.setName("barrowspace");
      _jspx_th_RR_input_8.setValue( graphname.Field("rowspace") );
      int _jspx_eval_RR_input_8 = _jspx_th_RR_input_8.doStartTag();
      if (_jspx_th_RR_input_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_8.release();
        return;
      }
      _jspx_th_RR_input_8.release();
      out.write('\r');
      out.write('\n');
      //  RR:input
      avInput _jspx_th_RR_input_9 = new avInput();
      _jspx_th_RR_input_9.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_9.setParent(null);
      _jspx_th_RR_input_9.setType("Hidden");
      _jspx_th_RR_input_9.setName("graphorient");
      _jspx_th_RR_input_9.setValue( graphname.Field("graphorient") );
      int _jspx_eval_RR_input_9 = _jspx_th_RR_input_9.doStartTag();
      if (_jspx_th_RR_input_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_9.release();
        return;
      }
      _jspx_th_RR_input_9.release();
      out.write('\r');
      out.write('\n');
      //  RR:input
      avInput _jspx_th_RR_input_10 = new avInput();
      _jspx_th_RR_input_10.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_10.setParent(null);
      _jspx_th_RR_input_10.setType("Hidden");
      _jspx_th_RR_input_10.setName("graphblocksize");
      _jspx_th_RR_input_10.setValue( graphname.Field("blocksize") );
      int _jspx_eval_RR_input_10 = _jspx_th_RR_input_10.doStartTag();
      if (_jspx_th_RR_input_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_10.release();
        return;
      }
      _jspx_th_RR_input_10.release();
      out.write('\r');
      out.write('\n');
      //  RR:input
      avInput _jspx_th_RR_input_11 = new avInput();
      _jspx_th_RR_input_11.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_11.setParent(null);
      _jspx_th_RR_input_11.setType("Hidden");
      _jspx_th_RR_input_11.setName("bargraphsize");
      _jspx_th_RR_input_11.setValue( graphname.Field("graphsize") );
      int _jspx_eval_RR_input_11 = _jspx_th_RR_input_11.doStartTag();
      if (_jspx_th_RR_input_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_11.release();
        return;
      }
      _jspx_th_RR_input_11.release();
      out.write('\r');
      out.write('\n');
      //  RR:input
      avInput _jspx_th_RR_input_12 = new avInput();
      _jspx_th_RR_input_12.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_12.setParent(null);
      _jspx_th_RR_input_12.setType("Hidden");
      _jspx_th_RR_input_12.setName("graphpieheight");
      _jspx_th_RR_input_12.setValue( graphname.Field("pieHeight") );
      int _jspx_eval_RR_input_12 = _jspx_th_RR_input_12.doStartTag();
      if (_jspx_th_RR_input_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_12.release();
        return;
      }
      _jspx_th_RR_input_12.release();
      out.write('\r');
      out.write('\n');
      //  RR:input
      avInput _jspx_th_RR_input_13 = new avInput();
      _jspx_th_RR_input_13.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_13.setParent(null);
      _jspx_th_RR_input_13.setType("Hidden");
      _jspx_th_RR_input_13.setName("graphpiewidth");
      _jspx_th_RR_input_13.setValue( graphname.Field("piewidth") );
      int _jspx_eval_RR_input_13 = _jspx_th_RR_input_13.doStartTag();
      if (_jspx_th_RR_input_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_13.release();
        return;
      }
      _jspx_th_RR_input_13.release();
      out.write('\r');
      out.write('\n');
      //  RR:input
      avInput _jspx_th_RR_input_14 = new avInput();
      _jspx_th_RR_input_14.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_14.setParent(null);
      _jspx_th_RR_input_14.setType("Hidden");
      _jspx_th_RR_input_14.setName("graphshowitems");
      _jspx_th_RR_input_14.setValue( graphname.Field("showitems") );
      int _jspx_eval_RR_input_14 = _jspx_th_RR_input_14.doStartTag();
      if (_jspx_th_RR_input_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_14.release();
        return;
      }
      _jspx_th_RR_input_14.release();
      out.write('\r');
      out.write('\n');
      //  RR:input
      avInput _jspx_th_RR_input_15 = new avInput();
      _jspx_th_RR_input_15.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_15.setParent(null);
      _jspx_th_RR_input_15.setType("Hidden");
      _jspx_th_RR_input_15.setName("graphshowvalue");
      _jspx_th_RR_input_15.setValue( graphname.Field("showvalue") );
      int _jspx_eval_RR_input_15 = _jspx_th_RR_input_15.doStartTag();
      if (_jspx_th_RR_input_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_input_15.release();
        return;
      }
      _jspx_th_RR_input_15.release();
      out.write("\r\n\r\n\r\n<table align=\"center\">\r\n<tr>\r\n\r\n <td>  \r\n ");
      // The Next image runs submitform, so the title check happens before posting. This markup
      // also closes the first form, which is why the delete form below is document.forms[1].
      out.write("\r\n\r\n<a href=\"javascript:submitform()\">\r\n<img src=\"images/next.gif\"  border=\"0\"></a>\r\n\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"Table\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\">\r\n</form> \r\n</td>\r\n");
 // The delete form is written only for an existing graph. graphid "0", whether for a new graph or
 // a non-numeric parameter, leaves it out. Clicking Delete first asks for confirmation; a false
 // return from confirm stops the link.
 if ( !graphid.equals("0") ) { 
  out.write("\r\n\r\n<td>\r\n<form action='graphinfodelete.jsp?rptid=");
  out.print(rptid);
  out.write("&graphid=");
  out.print(graphid);
  out.write("' method=\"POST\" enablecab=\"No\"> \r\n<a Href=\"Javascript:document.forms[1].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Graph?');\">\r\n<img src=\"images/deletebutton.gif\"  border=\"0\"></a>\r\n");
 // A hidden input with the value delete goes inside the delete form posted to graphinfodelete.jsp.
 if (_jspx_meth_RR_input_16(_jspx_page_context))
        return;
  out.write("\r\n</form> \r\n</td> ");
  }  
  out.write('\r');
  out.write('\n');
  // The four result sets are closed only after their last use, and they must not be read after
  // this point. An early SKIP_PAGE return or a thrown exception leaves the method before these
  // calls.
  graphname.close(); // close recordset graphname 
LstReportFields.close(); // close recordset LstReportFields 
GetSortFlds.close(); // close recordset GetSortFlds 
GetSourceType.close(); // close recordset GetSourceType 
  out.write('\r');
  out.write('\n');
  out.write("\r\n\r\n<td>\r\n\r\n\r\n</td>\r\n\r\n</tr>\r\n</table>\r\n");
      // The endapp tag runs last so that its output follows the whole form.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is ignored, so a tag that asks to stop the page ends it quietly. For any
      // other error, `out` is reset to the original page writer because a pushed body may still be
      // current. Buffered partial output is discarded, and handlePageException forwards to the
      // error page or rethrows.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returning the page context to the factory releases the writer and attributes set up for
      // this request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes a hidden sumvalueyn of "0" for query-based sources. It returns true only when the tag's
   * doEndTag asks to skip the page, so the caller can stop; every helper below uses the same
   * contract.
   */
  private boolean _jspx_meth_RR_input_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:input
    avInput _jspx_th_RR_input_2 = new avInput();
    _jspx_th_RR_input_2.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_2.setParent(null);
    _jspx_th_RR_input_2.setType("hidden");
    _jspx_th_RR_input_2.setName("sumvalueyn");
    _jspx_th_RR_input_2.setValue("0");
    int _jspx_eval_RR_input_2 = _jspx_th_RR_input_2.doStartTag();
    if (_jspx_th_RR_input_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_2.release();
      return true;
    }
    _jspx_th_RR_input_2.release();
    return false;
  }

  /**
   * Writes a hidden sortlvlfield of "0", which goes with the hidden sumvalueyn for query-based
   * sources.
   */
  private boolean _jspx_meth_RR_input_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:input
    avInput _jspx_th_RR_input_3 = new avInput();
    _jspx_th_RR_input_3.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_3.setParent(null);
    _jspx_th_RR_input_3.setType("Hidden");
    _jspx_th_RR_input_3.setName("sortlvlfield");
    _jspx_th_RR_input_3.setValue("0");
    int _jspx_eval_RR_input_3 = _jspx_th_RR_input_3.doStartTag();
    if (_jspx_th_RR_input_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_3.release();
      return true;
    }
    _jspx_th_RR_input_3.release();
    return false;
  }

  /**
   * Writes the sumvalueyn checkbox with value "1". The passthrough text "checked" renders it
   * ticked, for graphs whose stored sumvaluefld is "1".
   */
  private boolean _jspx_meth_RR_input_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:input
    avInput _jspx_th_RR_input_4 = new avInput();
    _jspx_th_RR_input_4.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_4.setParent(null);
    _jspx_th_RR_input_4.setType("Checkbox");
    _jspx_th_RR_input_4.setName("sumvalueyn");
    _jspx_th_RR_input_4.setPassthrough("checked");
    _jspx_th_RR_input_4.setValue("1");
    int _jspx_eval_RR_input_4 = _jspx_th_RR_input_4.doStartTag();
    if (_jspx_th_RR_input_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_4.release();
      return true;
    }
    _jspx_th_RR_input_4.release();
    return false;
  }

  /**
   * Writes the same sumvalueyn checkbox without the passthrough, so it renders unticked. When
   * submitted unticked, the browser sends no sumvalueyn.
   */
  private boolean _jspx_meth_RR_input_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:input
    avInput _jspx_th_RR_input_5 = new avInput();
    _jspx_th_RR_input_5.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_5.setParent(null);
    _jspx_th_RR_input_5.setType("Checkbox");
    _jspx_th_RR_input_5.setName("sumvalueyn");
    _jspx_th_RR_input_5.setValue("1");
    int _jspx_eval_RR_input_5 = _jspx_th_RR_input_5.doStartTag();
    if (_jspx_th_RR_input_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_5.release();
      return true;
    }
    _jspx_th_RR_input_5.release();
    return false;
  }

  /**
   * Writes the ticked showlegend checkbox for a stored showlegend of "1". It sits inside the HTML
   * comment written around the legend row.
   */
  private boolean _jspx_meth_RR_input_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:input
    avInput _jspx_th_RR_input_6 = new avInput();
    _jspx_th_RR_input_6.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_6.setParent(null);
    _jspx_th_RR_input_6.setType("Checkbox");
    _jspx_th_RR_input_6.setName("showlegend");
    _jspx_th_RR_input_6.setPassthrough("checked");
    _jspx_th_RR_input_6.setValue("1");
    int _jspx_eval_RR_input_6 = _jspx_th_RR_input_6.doStartTag();
    if (_jspx_th_RR_input_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_6.release();
      return true;
    }
    _jspx_th_RR_input_6.release();
    return false;
  }

  /**
   * Writes the unticked showlegend checkbox for any other stored value, also inside that HTML
   * comment.
   */
  private boolean _jspx_meth_RR_input_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:input
    avInput _jspx_th_RR_input_7 = new avInput();
    _jspx_th_RR_input_7.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_7.setParent(null);
    _jspx_th_RR_input_7.setType("Checkbox");
    _jspx_th_RR_input_7.setName("showlegend");
    _jspx_th_RR_input_7.setValue("1");
    int _jspx_eval_RR_input_7 = _jspx_th_RR_input_7.doStartTag();
    if (_jspx_th_RR_input_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_7.release();
      return true;
    }
    _jspx_th_RR_input_7.release();
    return false;
  }

  /**
   * Writes the hidden input with the value delete that goes inside the delete form.
   */
  private boolean _jspx_meth_RR_input_16(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:input
    avInput _jspx_th_RR_input_16 = new avInput();
    _jspx_th_RR_input_16.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_16.setParent(null);
    _jspx_th_RR_input_16.setType("hidden");
    _jspx_th_RR_input_16.setValue("delete");
    int _jspx_eval_RR_input_16 = _jspx_th_RR_input_16.doStartTag();
    if (_jspx_th_RR_input_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_input_16.release();
      return true;
    }
    _jspx_th_RR_input_16.release();
    return false;
  }

  /**
   * Runs the endapp tag with no attributes. A true result means the tag asked to skip the rest of
   * the page.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:endapp
    avEndApp _jspx_th_RR_endapp_0 = new avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    int _jspx_eval_RR_endapp_0 = _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
