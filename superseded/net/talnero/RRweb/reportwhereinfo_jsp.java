/*
 * Renders the edit form for one report filter. The data source comes from the session, and the
 * rptid, whereid and seq values come from the request. Five SQL queries run through avSQL tags,
 * and each result is read back from page context as a tagResults. The page writes an HTML form
 * that posts to reportwherefldact.jsp. A whereid of "0" marks a new filter: it gets a save button
 * and no delete form, and its condition and input type lists start with nothing selected. Each
 * tag-running helper returns true when doEndTag asks to skip the page, and _jspService then
 * returns at once. On the normal path every query result is closed before the avEndApp tag runs.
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * The servlet container calls _jspService once per request. The class holds no per-request state
 * in fields, so locals inside _jspService carry everything.
 */
public final class reportwhereinfo_jsp extends HttpJspBase implements JspSourceDependent {

  private static List dependants;

  public reportwhereinfo_jsp() 
  {
  }
  
  public Object getDependants() 
  {
    return dependants;
  }

  /**
   * Writes the whole page in document order: start tag, script, title include, queries, form rows,
   * buttons, closing of results, end tag. Any Throwable from any step, including a bad id in
   * sqlId, falls through to the single catch at the bottom.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException 
	{
    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try 
		{
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
			// Arguments are this servlet, the request and response, no error page URL, a session
			// is required, an 8192-character buffer and autoflush on. A session is therefore
			// always available for the datasrc lookup below.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      // The avStartApp tag gets the page title and the session's data source. Its doStartTag
      // result is not checked, so no body is evaluated for it. Only SKIP_PAGE from doEndTag stops
      // the page.
      net.talnero.RRSupport.avStartApp _jspx_th_avStartApp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
      _jspx_th_avStartApp_0.setParent(null);
      _jspx_th_avStartApp_0.setTitle("Filter Info");
      _jspx_th_avStartApp_0.setSource((java.lang.String) session.getAttribute("datasrc"));
      int _jspx_eval_avStartApp_0 = _jspx_th_avStartApp_0.doStartTag();
      if (_jspx_th_avStartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        // Release is called on both the early-return path and the normal path, so the tag is
        // always released before moving on. The finally block below still frees the page context
        // after the return.
        _jspx_th_avStartApp_0.release();
        return;
      }
      _jspx_th_avStartApp_0.release();
      out.write('\r');
      out.write('\n');

// The cast throws ClassCastException if the session holds a non-String under this name. That
// exception is handled by the catch at the end like any other failure.
String datasrc =(String)session.getAttribute("datasrc");
// sqlId rebuilds each id from a parsed long, so only a decimal number reaches the SQL text below.
// For example, " 042 " becomes "42", while "12a" throws NumberFormatException before any query
// runs.
String rptid = sqlId(request.getParameter("rptid"));
String whereid = sqlId(request.getParameter("whereid"));
// seq is left as received. Its only use is in the form action, where it passes through htmlEscape.
String seq = request.getParameter("seq");

      // The script keeps a datachange flag that each form control sets through its onchange
      // handler. When nothing changed, validate_it goes straight to the link. Otherwise it goes to
      // the link only if the user presses Cancel in the confirm box; OK keeps the user on the
      // page.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n");
      // Flushing first makes the text already buffered here reach the client ahead of the included
      // page's output. The last argument flushes again after the include.
      out.flush(); JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\r\n");
      // Each avSQL tag takes its SQL from its body. When doStartTag asks for a buffered body,
      // pushBody points out at a BodyContent, so the SQL text goes to the tag instead of the page.
      // popBody restores the page writer afterwards. The do/while repeats the body only while
      // doAfterBody returns EVAL_BODY_AGAIN.
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_0.setParent(null);
      _jspx_th_avSQL_0.setName("fieldname");
      _jspx_th_avSQL_0.setDbsource( datasrc );
      int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
      if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
        if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_0.doInitBody();
        }
        do {
          // Lists every column defined for the report, as rptfldid and flddesc pairs. The list
          // fills the Filter Column select below.
          out.write("\r\n\tselect rptfldid,flddesc from rptflds where rptflds.rptid=");
          out.print( rptid );
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_0.release();
        return;
      }
      _jspx_th_avSQL_0.release();
      net.talnero.RRSupport.tagResults fieldname = null;
      // The result is looked up under the name passed to setName. findAttribute searches the page,
      // request, session and application scopes in that order and returns null when none holds it.
      fieldname = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fieldname");
      out.write('\r');
      out.write('\n');
      // Reads every listbox row ordered by description. The result feeds the List Box Name select.
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_1.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_1.setParent(null);
      _jspx_th_avSQL_1.setName("selectLists");
      _jspx_th_avSQL_1.setDbsource( datasrc );
      int _jspx_eval_avSQL_1 = _jspx_th_avSQL_1.doStartTag();
      if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
        if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_1.doInitBody();
        }
        do {
          out.write("\r\n\tselect * from listbox\r\n\torder by description\r\n");
          int evalDoAfterBody = _jspx_th_avSQL_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_1.release();
        return;
      }
      _jspx_th_avSQL_1.release();
      net.talnero.RRSupport.tagResults selectLists = null;
      selectLists = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("selectLists");
      out.write('\r');
      out.write('\n');
      // Fetches the report name shown in the first row of the form.
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_2.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_2.setParent(null);
      _jspx_th_avSQL_2.setName("GetReportName");
      _jspx_th_avSQL_2.setDbsource( datasrc );
      int _jspx_eval_avSQL_2 = _jspx_th_avSQL_2.doStartTag();
      if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
        if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_2.doInitBody();
        }
        do {
          out.write("\r\n\tselect rpttbl.rptname as rptname\r\n\tfrom rpttbl\r\n\twhere rptid = ");
          out.print( rptid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_avSQL_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_2.release();
        return;
      }
      _jspx_th_avSQL_2.release();
      net.talnero.RRSupport.tagResults GetReportName = null;
      GetReportName = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("GetReportName");
      out.write("\r\n\r\n");
      // Joins the filter row for whereid with its report column and report. The aliases made here
      // (fldid, andoror, condition, inputtype, inputfieldname, inpvalue, displayfilter) are the
      // keys passed to reptname.Field further down.
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_3.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_3.setParent(null);
      _jspx_th_avSQL_3.setName("reptname");
      _jspx_th_avSQL_3.setDbsource( datasrc );
      int _jspx_eval_avSQL_3 = _jspx_th_avSQL_3.doStartTag();
      if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
        if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_3.doInitBody();
        }
        do {
          out.write("\r\n\tselect rptflds.flddesc as flddesc , \r\n\t      rptflds.rptfldid as fldid,\r\n\t\t  rpttbl.rptname as rptname,\r\n\t\t  whereinf.inputvalue as inpvalue,\r\n\t\t  whereinf.andor as andoror,\r\n\t\t  whereinf.condition as condition,\r\n\t\t  whereinf.inputtype as inputtype,\r\n\t\t  whereinf.inputFieldName as inputfieldname,\r\n\t\t  whereinf.num1 as displayfilter\r\n\tfrom rpttbl,rptflds,whereinf\r\n\twhere whereinf.whereid=");
          out.print( whereid);
          out.write("\r\n\tand rptflds.rptfldid=whereinf.rptfldid\r\n\tand rpttbl.rptid=rptflds.rptid \r\n");
          int evalDoAfterBody = _jspx_th_avSQL_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_3.release();
        return;
      }
      _jspx_th_avSQL_3.release();
      net.talnero.RRSupport.tagResults reptname = null;
      reptname = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("reptname");
      out.write(" \r\n\r\n");
      // Maps the filter to its database field name by joining whereinf, rptflds, fldinfo and
      // dbfields on whereid. Unlike the other queries, the data source is set before the name.
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_4 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_4.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_4.setParent(null);
      _jspx_th_avSQL_4.setDbsource(datasrc);
      _jspx_th_avSQL_4.setName("getfldnm");
      int _jspx_eval_avSQL_4 = _jspx_th_avSQL_4.doStartTag();
      if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
        if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_4.doInitBody();
        }
        do {
          out.write("\r\n\tselect dbfields.fldname as fldname, rptflds.rptfldid as fldid \r\n\tfrom dbfields,fldinfo,rptflds,whereinf\r\n\twhere whereinf.whereid=");
          out.print( whereid);
          out.write(" \r\n\tand whereinf.rptfldid=rptflds.rptfldid\r\n    and rptflds.fldid=fldinfo.fldid \r\n\tand fldinfo.dbfid=dbfields.dbfid \r\n");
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
      net.talnero.RRSupport.tagResults getfldnm = null;
      getfldnm = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getfldnm");
      out.write("   \r\n");
      // Goes into the include URL as a query parameter. The '?' test on the literal picks '?',
      // because the page name contains none, so the URL is
      // floatwin_pull.jsp?CurrentTab=CriteriaDetails.
      String CurrentTab = "CriteriaDetails";
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");
      out.flush(); JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + (("floatwin_pull.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      // The form action carries whereid, rptid and seq, so the action page knows which filter and
      // report the posted fields belong to.
      out.write("\r\n\r\nReport Filters - The value of each filter is matched against the data based on the filter \r\ncharacterstics and the report data returned accordingly.\r\n\r\n<img src=\"images/filter_desc.gif\" width=100 height=39 border=0 alt=\"\" align=\"left\">\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"\">\r\n<FORM action=\"reportwherefldact.jsp?whereid=");
      // whereid and rptid are written unescaped. After sqlId they contain only digits and an
      // optional minus sign.
      out.print( whereid);
      out.write("&amp;rptid=");
      out.print( rptid);
      out.write("&seq=");
      // htmlEscape replaces the five HTML-special characters. For example, seq "1&2" is written as
      // "1&amp;2", so the value cannot end the quoted action attribute.
      out.print( htmlEscape(seq));
      out.write("\" method=\"post\">\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" > \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Report : &nbsp;</font></strong>\r\n    </td>\r\n    <td>\r\n    <strong><font face=\"verdana\" size=\"2\" color=\"6CB6FF\" helvetica=\"YES\" arial=\"YES\">");
      out.print( GetReportName.Field("rptname") );
      out.write("</font></strong>\r\n    </td>\r\n    <td>\r\n      <br> <font Size=\"1\"> &nbsp;</font>\r\n    </td>\r\n</tr>\r\n   \r\n<tr> \r\n\r\n      <td align=\"right\" Width=\"33%\" valign=\"TOP\"> <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Filter Column : &nbsp;</font></strong>\r\n      <br><font size=\"1\">[The report column on which the selection criteria is to be evaluated]</font>\r\n      <br> <font Size=\"1\"> &nbsp;</font>\r\n      </td>\r\n      <td valign=\"TOP\"> \r\n\t");
      // The Filter Column select, named wherefld, takes its options from the "fieldname" result,
      // with rptfldid as the value and flddesc as the label. The current filter's fldid is
      // preselected, and onchange sets datachange.
      net.talnero.RRSupport.avSelect _jspx_th_avSelect_0 = new net.talnero.RRSupport.avSelect();
      _jspx_th_avSelect_0.setPageContext(_jspx_page_context);
      _jspx_th_avSelect_0.setParent(null);
      _jspx_th_avSelect_0.setName("wherefld");
      _jspx_th_avSelect_0.setSize("1");
      _jspx_th_avSelect_0.setValue("rptfldid");
      _jspx_th_avSelect_0.setQuery("fieldname");
      _jspx_th_avSelect_0.setMessage("Select Where Field");
      _jspx_th_avSelect_0.setPassthrough( "onchange='datachange=true;'");
      _jspx_th_avSelect_0.setDisplay( "flddesc");
      // reptname must be non-null here. Its Field lookups are also used directly throughout the
      // rest of the form.
      _jspx_th_avSelect_0.setSelected( reptname.Field("fldid") );
      int _jspx_eval_avSelect_0 = _jspx_th_avSelect_0.doStartTag();
      if (_jspx_eval_avSelect_0 != javax.servlet.jsp.tagext.BodyTag.SKIP_BODY) {
        if (_jspx_eval_avSelect_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSelect_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSelect_0.doInitBody();
        }
        do {
          out.write("   \r\n    ");
          int evalDoAfterBody = _jspx_th_avSelect_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSelect_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSelect_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSelect_0.release();
        return;
      }
      _jspx_th_avSelect_0.release();
      out.write(" \r\n    </td>\r\n</tr>\r\n\r\n<tr> \r\n\r\n      <td align=\"right\" Width=\"33%\" valign=\"TOP\"> <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Display Filter Value? : &nbsp;</font></strong>\r\n      <br><font size=\"1\">[Check to display filter value in report header.] </font>\r\n      <br> <font Size=\"1\"> &nbsp;</font>\r\n      </td>\r\n      <td valign=\"TOP\"> \r\n");

// Holds the stored display-filter flag for the filter.
String ColDisplay="";

      out.write('\r');
      out.write('\n');

// A missing displayfilter counts as "1", so the checkbox for a filter without the value starts
// ticked.
if (reptname.Field("displayfilter")==null){
  ColDisplay="1";
}else{
  ColDisplay = reptname.Field("displayfilter");
}

      out.write('\r');
      out.write('\n');
 // The box starts unticked only for an existing filter whose flag is not "1". For example, whereid
 // "12" with displayfilter "0" gives an unticked box. whereid "0" gives a ticked box whatever the
 // stored value.
 if ((!ColDisplay.equals("1")) && (!whereid.equals("0"))){
      out.write('\r');
      out.write('\n');
      out.write('	');
// The helpers return true when their tag's doEndTag returned SKIP_PAGE. The page then stops here,
// and the finally block still releases the page context.
if (colDisplayInput(_jspx_page_context))
        return;
      out.write("</font>\r\n");
 }else{
      out.write('\r');
      out.write('\n');
      out.write('	');
if (colDisplayCheckedInput(_jspx_page_context))
        return;
      out.write("&nbsp;&nbsp;&nbsp;&nbsp;\r\n");
 }
 
      out.write("\r\n    </td>\r\n</tr>\r\n\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Condition : &nbsp;</font></strong>\r\n   <br><font size=\"1\">[Valid only if more than 1 filter specified for a report]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n\t<TD valign=\"TOP\">\r\n\t");
      // The included list page receives the select id, an onchange script and the current and/or
      // value as URL-encoded parameters. A null Field result goes through String.valueOf and
      // arrives as the text "null".
      out.flush(); JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("andor", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(reptname.Field("andoror")), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t\t");
      out.write("\r\n\t</TD>\r\n</TR>\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Expression : &nbsp;</font></strong>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n\t\r\n\t<TD valign=\"TOP\">\r\n\t");
// Starts empty, so a new filter (whereid "0") gets no preselected condition. An existing filter
// uses its stored condition.
String selectedCond="";
if (!whereid.equals("0") ) {
    selectedCond= reptname.Field("condition");
}
      out.write('\r');
      out.write('\n');
      out.write('	');
      out.flush(); JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Condition", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(selectedCond), request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n\t\t");
      out.write("\r\n\t</TD>\r\n\t</TR>\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Take input from : &nbsp;</font></strong>\r\n   <br><font size=\"1\">[When running the report, take this input value from...]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n\t<TD valign=\"TOP\">\r\n\t");
 // The same rule as the condition: the input type is preselected only for an existing filter.
 String selectedIntype=""; if (!whereid.equals("0") ) { selectedIntype= reptname.Field("inputtype"); } 
      out.write("\r\n\r\n\t");
      out.flush(); JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("inputtype", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(selectedIntype), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t</TD></TR>\r\n\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">List Box Name : &nbsp;</font></strong>\r\n   <br><font size=\"1\">[Valid only if the value of the field is a selection listbox i.e.\r\n   Operator will select a value from a list box at report run time]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n\t<TD valign=\"TOP\">\r\n\t");
      // The List Box Name select takes its options from the "selectLists" result, with listboxname
      // as both value and label, and preselects the stored inputfieldname. Only doStartTag and
      // doEndTag are called; the start result is ignored, so no body is evaluated.
      net.talnero.RRSupport.avSelect _jspx_th_avSelect_1 = new net.talnero.RRSupport.avSelect();
      _jspx_th_avSelect_1.setPageContext(_jspx_page_context);
      _jspx_th_avSelect_1.setParent(null);
      _jspx_th_avSelect_1.setName("SelectName");
      _jspx_th_avSelect_1.setSize("1");
      _jspx_th_avSelect_1.setPassthrough("onchange='datachange=true;'");
      _jspx_th_avSelect_1.setQuery("selectLists");
      _jspx_th_avSelect_1.setValue("listboxname");
      _jspx_th_avSelect_1.setDisplay( "listboxname");
      _jspx_th_avSelect_1.setSelected( reptname.Field("inputfieldname") );
      int _jspx_eval_avSelect_1 = _jspx_th_avSelect_1.doStartTag();
      if (_jspx_th_avSelect_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSelect_1.release();
        return;
      }
      _jspx_th_avSelect_1.release();
      out.write("\r\n\t</TD></TR>\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Input Value : &nbsp;</font></strong>\r\n   <br><font size=\"1\">[Valid only if the value of the field is Fixed i.e. \r\n    Operator will not be able to select/specify a value at report run time]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n    <td valign=\"TOP\"> \r\n    ");
      // A text box named Inputvalue is prefilled with the stored inpvalue. The browser limits it
      // to 50 characters through maxlength, shown 20 wide.
      net.talnero.RRSupport.avInput _jspx_th_avInput_0 = new net.talnero.RRSupport.avInput();
      _jspx_th_avInput_0.setPageContext(_jspx_page_context);
      _jspx_th_avInput_0.setParent(null);
      _jspx_th_avInput_0.setType("text");
      _jspx_th_avInput_0.setName("Inputvalue");
      _jspx_th_avInput_0.setValue( reptname.Field("inpvalue") );
      _jspx_th_avInput_0.setPassthrough( "onchange='datachange=true;'");
      _jspx_th_avInput_0.setSize("20");
      _jspx_th_avInput_0.setMaxlength("50");
      _jspx_th_avInput_0.setStyle( "font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
      int _jspx_eval_avInput_0 = _jspx_th_avInput_0.doStartTag();
      if (_jspx_th_avInput_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avInput_0.release();
        return;
      }
      _jspx_th_avInput_0.release();
      out.write("\r\n    </td>\r\n</tr>\r\n</table>\r\n\r\n<table align=\"center\">\r\n <tr>\r\n  <td>\r\n");
 // Both buttons submit document.forms[0], the edit form opened above. Only the image differs: save
 // for a new filter, modify for an existing one.
 if (whereid.equals("0") ){
 
      out.write(" \r\n  <a Href=\"Javascript:document.forms[0].submit()\">\r\n  <img src=\"images/savebutton.gif\"  border=\"0\"></a>\r\n");
 }else{
      out.write("\r\n   <a Href=\"Javascript:document.forms[0].submit()\">\r\n     <!--a Href=\"Javascript:CFForm_1.submit()\"--> \r\n     <img src=\"images/modifybutton.gif\" border=\"0\"></a>\r\n");
 }
 // Counts the forms this page writes, so each button link submits its own form by index. The edit
 // form is 0. For whereid "12", the delete form uses forms[1], frmNo then becomes 2, and cancel
 // uses forms[2]. For whereid "0", cancel uses forms[1].
 int frmNo = 1;

      out.write("\r\n</FORM> \r\n</td>\r\n");
 // Only an existing filter gets a delete form. Its link asks for confirmation, and onclick
 // returning false stops the submit.
 if(! whereid.equals("0")) {
      out.write(" \r\n<td>\r\n<form action=\"reportwhereinfodelete.jsp?rptid=");
      out.print( rptid);
      out.write("&whereid=");
      out.print( whereid);
      out.write(" \" method=\"post\"> \r\n\t<a Href=\"Javascript:document.forms[");
      out.print( frmNo);
      out.write("].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Field?');\">\r\n\t<img src=\"images/deletebutton.gif\" border=\"0\"></a>\r\n\t");
// Adds a hidden input with value "delete" to the delete form.
if (deleteInput(_jspx_page_context))
        return;
      out.write("\r\n</form>\r\n</td> ");
 frmNo++; 
      }
      // The cancel form posts rptid to the report's filter list page.
      out.write("\r\n<td>\r\n<form action=\"reportwherefieldlist.jsp?rptid=");
      out.print( rptid);
      out.write("\" method=\"post\"> \r\n\t<a Href=\"Javascript:document.forms[");
      out.print( frmNo);
      out.write("].submit()\">\r\n\t<img src=\"images/rptcancelbutton.gif\" border=\"0\"></a>\r\n\t");
// Adds a hidden input with value "done" to the cancel form.
if (doneInput(_jspx_page_context))
        return;
      out.write("\r\n</form>\r\n</td>\r\n</tr>\r\n</table>\r\n");
      // All five query results are closed only after the last Field call above has run, because
      // reptname is read up to the Inputvalue box. An early return or an exception skips these
      // calls.
      fieldname.close();
      GetReportName.close();
      reptname.close();
      getfldnm.close();
      out.write('\r');
      out.write('\n');
      selectLists.close();
      out.write('\r');
      out.write('\n');
// The avEndApp tag runs after the results are closed, and can still stop the page through
// SKIP_PAGE.
if (endAppTag(_jspx_page_context))
        return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException is swallowed, so a tag that ends the page that way produces no error
      // output.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // out may still point at a pushed BodyContent if a tag failed mid-body, so it is reset to
        // the page's own writer. When that writer is buffered, clearing the buffer drops the
        // partial page before handlePageException deals with the error.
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

  /**
   * Returns null for null. Otherwise it trims the text, parses it as a long and prints it back,
   * which drops leading zeros and a plus sign. For example, "+007" becomes "7". Non-numeric or
   * out-of-range text throws NumberFormatException.
   */
  private static String sqlId(String s)
  {
    return s == null ? null : String.valueOf(Long.parseLong(s.trim()));
  }

  /**
   * Returns null for null. Otherwise it copies each character, replacing &, <, >, double quote and
   * single quote with their entities. For example, a<b becomes a&lt;b.
   */
  private static String htmlEscape(String s)
  {
    if (s == null) return null;
    StringBuilder b = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': b.append("&amp;"); break;
        case '<': b.append("&lt;"); break;
        case '>': b.append("&gt;"); break;
        case '"': b.append("&quot;"); break;
        case '\'': b.append("&#39;"); break;
        default: b.append(c);
      }
    }
    return b.toString();
  }

  /**
   * Writes the coldisplay checkbox with value "1". The passthrough text ends in "checked", so the
   * box renders ticked. It returns true only when doEndTag returns SKIP_PAGE, and the tag is
   * released on both paths.
   */
  private boolean colDisplayCheckedInput( PageContext _jspx_page_context)
          throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avInput _jspx_th_avInput_1 = new net.talnero.RRSupport.avInput();
    _jspx_th_avInput_1.setPageContext(_jspx_page_context);
    _jspx_th_avInput_1.setParent(null);
    _jspx_th_avInput_1.setType("Checkbox");
    _jspx_th_avInput_1.setName("coldisplay");
    _jspx_th_avInput_1.setPassthrough( "onchange='datachange=true'; checked");
    _jspx_th_avInput_1.setValue("1");
    int _jspx_eval_avInput_1 = _jspx_th_avInput_1.doStartTag();
    if (_jspx_th_avInput_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avInput_1.release();
      return true;
    }
    _jspx_th_avInput_1.release();
    return false;
  }

  /**
   * The same checkbox as colDisplayCheckedInput, but without "checked" in the passthrough, so it
   * starts unticked.
   */
  private boolean colDisplayInput( PageContext _jspx_page_context)
          throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avInput _jspx_th_avInput_2 = new net.talnero.RRSupport.avInput();
    _jspx_th_avInput_2.setPageContext(_jspx_page_context);
    _jspx_th_avInput_2.setParent(null);
    _jspx_th_avInput_2.setType("Checkbox");
    _jspx_th_avInput_2.setName("coldisplay");
    _jspx_th_avInput_2.setPassthrough( "onchange='datachange=true';");
    _jspx_th_avInput_2.setValue("1");
    int _jspx_eval_avInput_2 = _jspx_th_avInput_2.doStartTag();
    if (_jspx_th_avInput_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avInput_2.release();
      return true;
    }
    _jspx_th_avInput_2.release();
    return false;
  }

  /**
   * Writes a hidden input whose value is "delete" inside the delete form. It returns true on
   * SKIP_PAGE so the caller stops the page.
   */
  private boolean deleteInput( PageContext _jspx_page_context)
          throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avInput _jspx_th_avInput_3 = new net.talnero.RRSupport.avInput();
    _jspx_th_avInput_3.setPageContext(_jspx_page_context);
    _jspx_th_avInput_3.setParent(null);
    _jspx_th_avInput_3.setType("hidden");
    _jspx_th_avInput_3.setValue("delete");
    int _jspx_eval_avInput_3 = _jspx_th_avInput_3.doStartTag();
    if (_jspx_th_avInput_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avInput_3.release();
      return true;
    }
    _jspx_th_avInput_3.release();
    return false;
  }

  /**
   * Writes a hidden input whose value is "done" inside the cancel form. It returns true on
   * SKIP_PAGE.
   */
  private boolean doneInput( PageContext _jspx_page_context)
          throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avInput _jspx_th_avInput_4 = new net.talnero.RRSupport.avInput();
    _jspx_th_avInput_4.setPageContext(_jspx_page_context);
    _jspx_th_avInput_4.setParent(null);
    _jspx_th_avInput_4.setType("hidden");
    _jspx_th_avInput_4.setValue("done");
    int _jspx_eval_avInput_4 = _jspx_th_avInput_4.doStartTag();
    if (_jspx_th_avInput_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avInput_4.release();
      return true;
    }
    _jspx_th_avInput_4.release();
    return false;
  }

  /**
   * Runs the avEndApp tag with no attributes. It returns true when its doEndTag asks to skip the
   * rest of the page.
   */
  private boolean endAppTag( PageContext _jspx_page_context)
          throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avEndApp _jspx_th_avEndApp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_avEndApp_0.setPageContext(_jspx_page_context);
    _jspx_th_avEndApp_0.setParent(null);
    int _jspx_eval_avEndApp_0 = _jspx_th_avEndApp_0.doStartTag();
    if (_jspx_th_avEndApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avEndApp_0.release();
      return true;
    }
    _jspx_th_avEndApp_0.release();
    return false;
  }
}
