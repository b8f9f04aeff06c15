/*
 * Builds the page that collects run-time parameters for one stored report and sends the user on to
 * report.jsp. It reads the report id from the request and the datasource and options from the
 * session, then runs a fixed sequence of av:sql queries whose results are published under their
 * names and fetched back with findAttribute. It then decides whether any input is needed, from the
 * session flag, graphs, and Form or LIST filter rows. If none is needed, it closes every result
 * and redirects to a URL that already carries runaction=runreport. Otherwise it renders a form
 * with filter fields, query variables, graph checkboxes, sort selectors, the report type and
 * run/schedule buttons. The top-level results must be fetched before the decision and closed after
 * the form.
 */
package net.talnero.RRweb;

import java.util.ArrayList;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.ifReport;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class runform_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Not assigned anywhere in this class, so it stays null and getDependants hands back null.
   */
  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles every request for the page from top to bottom in one pass. Any av tag whose doEndTag
   * returns SKIP_PAGE ends the method early after releasing that tag. Query results are shared
   * between steps only through page-context attributes named by each tag's setName or setQuery
   * value.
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The session argument is true, so pageContext.getSession() below yields a live session and
      // the getAttribute calls on it do not meet a null session. Output is buffered at 8192
      // characters with autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


    // The session flag decides whether the av:startApp page header is written. The same value is
    // checked again near the end to decide whether the schedule button is offered.
    String runreportdirectly = (String)session.getAttribute("runreportdirectly");
	if(runreportdirectly == null)
	{
		
      //  av:startApp
      net.talnero.RRSupport.avStartApp _jspx_th_av_startApp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_av_startApp_0.setPageContext(_jspx_page_context);
      _jspx_th_av_startApp_0.setParent(null);
      _jspx_th_av_startApp_0.setTitle("Run Report");
      _jspx_th_av_startApp_0.setSource((String)session.getAttribute("datasrc"));
      _jspx_th_av_startApp_0.doStartTag();
      // SKIP_PAGE from the header tag stops the request at once; release() is still called first
      // so the handler is reset before returning.
      if (_jspx_th_av_startApp_0.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_startApp_0.release();
        return;
      }
      _jspx_th_av_startApp_0.release();
      out.write(' ');
      out.write('\r');
      out.write('\n');
      
	}

	String datasrc = (String)session.getAttribute("datasrc");
	String rptid=request.getParameter("rptid");
	// Trimming and a round trip through Long give a canonical number, so " 0042 " becomes "42".
	// Text that is not a number throws NumberFormatException, which the outer catch passes to
	// handlePageException. An absent parameter leaves rptid null.
	if (rptid != null)
		rptid = String.valueOf(Long.parseLong(rptid.trim()));
	String flag=request.getParameter("flag");

	

//	<!-- initalizing variables -->	
	StringBuffer acturl= new StringBuffer(); 
	boolean inputRequired=false;
	boolean atLeast1Field=false;

	// Any report object left in the session by an earlier run is terminated before this page
	// starts over. The removeAttribute call runs whether or not one was found.
	ifReport rep = (ifReport)session.getAttribute("report");
	if(rep!=null){rep.TerminateReport();}
		session.removeAttribute("report");

	// Only a flag equal to runreport, ignoring case, is passed on; every other value, including a
	// missing flag, becomes the word empty in the target URL.
	String run="empty";
	if ( "runreport".equalsIgnoreCase(flag))
		run="runreport";	

	
      out.write("\r\n\r\n<!--- Get  Table Id--->\r\n");
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_0.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_0.setParent(null);
      _jspx_th_av_sql_0.setName("gettable");
      _jspx_th_av_sql_0.setDbsource(datasrc);
      // Each av:sql tag works the same way. If doStartTag asks for buffered body evaluation,
      // pushBody redirects out into a BodyContent. The SQL text written in the loop is then
      // captured there for the tag rather than sent to the browser. The loop repeats while
      // doAfterBody returns EVAL_BODY_AGAIN, and popBody restores the page writer. The result is
      // then looked up under the name passed to setName.
      int _jspx_eval_av_sql_0 = _jspx_th_av_sql_0.doStartTag();
      if (_jspx_eval_av_sql_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_0.doInitBody();
        }
        do {
      out.write("\r\n\t\t Select * \r\n\t\t from rpttbl \r\n\t\t where rptid=");
      // Because of the Long round trip above, a present rptid reaches the SQL text only as decimal
      // digits with at most a leading minus sign.
      out.print(rptid);
      out.write('\r');
      out.write('\n');
        } while (_jspx_th_av_sql_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_0.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_0.release();
        return;
      }
      _jspx_th_av_sql_0.release();
      tagResults gettable = null;
      // The report row supplies tblid for the next query and urloptions, RptStyle and rptname for
      // later steps. Every later use calls methods on it directly, so the page depends on this
      // lookup returning an object.
      gettable = (tagResults) _jspx_page_context.findAttribute("gettable");
      out.write(" \r\n<!-- Get Datasource -->\r\n");
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_1.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_1.setParent(null);
      _jspx_th_av_sql_1.setName("getdatasrc");
      _jspx_th_av_sql_1.setDbsource(datasrc);
      int _jspx_eval_av_sql_1 = _jspx_th_av_sql_1.doStartTag();
      if (_jspx_eval_av_sql_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_1.doInitBody();
        }
        do {
      // Follows rpttbl to tblinfo to dbtables to odbcinfo to find the datasource that holds the
      // report's table. It also returns the table type and query id, which are used by the
      // list-box datasource default and by the Query-table branch further down.
      out.write("\r\n\t\t select odbcinfo.datasrc as odbcdatasrc,\r\n\t\t \t\tdbtables.tblname as tblname,\r\n\t\t\t\tdbtables.tbltype as tbltype,\r\n\t\t\t\tdbtables.dbqid as dbqid\r\n\t\t from rpttbl,tblinfo,dbtables,odbcinfo \r\n\t\t where rpttbl.tblid=");
      out.print(gettable.Field("tblid"));
      out.write("\r\n\t\t and   rpttbl.tblid=tblinfo.tblid\r\n\t\t and   tblinfo.dbtid=dbtables.dbtid\r\n\t\t and   dbtables.odbcid=odbcinfo.odbcid\r\n");
        } while (_jspx_th_av_sql_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_1.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_1.release();
        return;
      }
      _jspx_th_av_sql_1.release();
      tagResults getdatasrc = null;
      getdatasrc = (tagResults) _jspx_page_context.findAttribute("getdatasrc");
      out.write(" \r\n<!-- Get where clause -->\r\n");
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_2.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_2.setParent(null);
      _jspx_th_av_sql_2.setName("GetWhereClz");
      _jspx_th_av_sql_2.setDbsource(datasrc);
      // This is the only query on the page that sets maxrows.
      _jspx_th_av_sql_2.setMaxrows("0");
      int _jspx_eval_av_sql_2 = _jspx_th_av_sql_2.doStartTag();
      if (_jspx_eval_av_sql_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_2.doInitBody();
        }
        do {
      // One row per filter condition of the report, with the condition's description taken from
      // the CONDITION entries of selectbl. The rows are ordered by seq, which fixes the order of
      // the filter rows in both loops over GetWhereClz.
      out.write("\r\n\t\t Select wi.whereid as whereid,\r\n\t\t\t si.description  as condition,\r\n\t\t\t wi.inputtype as inputtype,\r\n\t\t\t wi.inputvalue as inputvalue,\r\n\t\t\t wi.inputfieldname as inputfieldname,\r\n\t\t\t fi.flddesc as flddesc,\r\n\t\t\t wi.seq as seq\r\n\t\t from rptflds fi,whereinf wi,selectbl si\r\n\t\t where  fi.rptid=");
      out.print(rptid);
      out.write("\r\n\t\t    and fi.rptfldid=wi.rptfldid \r\n\t\t\tand si.SelectId = 'CONDITION'\r\n\t\t\tand si.val = wi.condition\r\n\t\torder by wi.seq\r\n");
        } while (_jspx_th_av_sql_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_2.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_2.release();
        return;
      }
      _jspx_th_av_sql_2.release();
      tagResults GetWhereClz = null;
      GetWhereClz = (tagResults) _jspx_page_context.findAttribute("GetWhereClz");
      out.write(' ');
      out.write('\r');
      out.write('\n');
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_3.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_3.setParent(null);
      _jspx_th_av_sql_3.setName("GetGraphs");
      _jspx_th_av_sql_3.setDbsource(datasrc);
      int _jspx_eval_av_sql_3 = _jspx_th_av_sql_3.doStartTag();
      if (_jspx_eval_av_sql_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_3.doInitBody();
        }
        do {
      // Any graph rows for the report force the input form to be shown and produce one checkbox
      // per graph.
      out.write("\r\n\tSELECT * from graphinf\r\n\twhere rptid = ");
      out.print(rptid);
      out.write("\r\n\torder by graphid\r\n");
        } while (_jspx_th_av_sql_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_3.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_3.release();
        return;
      }
      _jspx_th_av_sql_3.release();
      tagResults GetGraphs = null;
      GetGraphs = (tagResults) _jspx_page_context.findAttribute("GetGraphs");
      out.write("\r\n\r\n<!-- Get sort info of fields that are sortable at runtime -->\r\n");
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_4 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_4.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_4.setParent(null);
      _jspx_th_av_sql_4.setName("GetSort");
      _jspx_th_av_sql_4.setDbsource(datasrc);
      int _jspx_eval_av_sql_4 = _jspx_th_av_sql_4.doStartTag();
      if (_jspx_eval_av_sql_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_4.doInitBody();
        }
        do {
      // Only sort entries with printtot 2 are fetched; the page's own heading calls these the
      // fields sortable at run time. Rows come in seq order, and that order sets the order of the
      // sort selectors.
      out.write("\r\n\tSELECT s.sortid as sortid, s.rptfldid as rptfldid, s.ord as sortorder, s.printtot as sortstyle,\r\n\trf.flddesc as sortfield\r\n\tfrom sortinfo s, rptflds rf\r\n\twhere rf.rptfldid = s.rptfldid\r\n\tand rf.rptid = ");
      out.print(rptid);
      out.write("\r\n\tand s.printtot = 2\r\n\torder by s.seq\r\n");
        } while (_jspx_th_av_sql_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_4.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_4.release();
        return;
      }
      _jspx_th_av_sql_4.release();
      tagResults GetSort = null;
      GetSort = (tagResults) _jspx_page_context.findAttribute("GetSort");
      out.write('\r');
      out.write('\n');
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_5 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_5.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_5.setParent(null);
      _jspx_th_av_sql_5.setName("GetSortDisplay");
      _jspx_th_av_sql_5.setDbsource(datasrc);
      int _jspx_eval_av_sql_5 = _jspx_th_av_sql_5.doStartTag();
      if (_jspx_eval_av_sql_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_5.doInitBody();
        }
        do {
      // Same SQL as GetSort, kept under a separate name. The select tags inside the loop over
      // GetSort read their options from a result other than the one the loop is walking.
      out.write("\r\n\tSELECT s.sortid as sortid, s.rptfldid as rptfldid, s.ord as sortorder, s.printtot as sortstyle,\r\n\trf.flddesc as sortfield\r\n\tfrom sortinfo s, rptflds rf\r\n\twhere rf.rptfldid = s.rptfldid\r\n\tand rf.rptid = ");
      out.print(rptid);
      out.write("\r\n\tand s.printtot = 2\r\n\torder by s.seq\r\n");
        } while (_jspx_th_av_sql_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_5.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_5.release();
        return;
      }
      _jspx_th_av_sql_5.release();
      tagResults GetSortDisplay = null;
      GetSortDisplay = (tagResults) _jspx_page_context.findAttribute("GetSortDisplay");
      out.write("\r\n\r\n");
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_6 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_6.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_6.setParent(null);
      _jspx_th_av_sql_6.setName("selectlist");
      _jspx_th_av_sql_6.setDbsource(datasrc);
      int _jspx_eval_av_sql_6 = _jspx_th_av_sql_6.doStartTag();
      if (_jspx_eval_av_sql_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_6.doInitBody();
        }
        do {
      // Lists the condition choices offered when a filter's condition is chosen at run time; the
      // OLAP and BETWEEN values are excluded.
      out.write("\r\n\tselect * from selectbl \r\n\twhere selectid ='CONDITION'\r\n\t      and val not in ('OLAP', 'BETWEEN')\r\n");
        } while (_jspx_th_av_sql_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_6.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_6.release();
        return;
      }
      _jspx_th_av_sql_6.release();
      tagResults selectlist = null;
      selectlist = (tagResults) _jspx_page_context.findAttribute("selectlist");
      out.write(' ');
      out.write('\r');
      out.write('\n');
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_7 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_7.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_7.setParent(null);
      _jspx_th_av_sql_7.setName("GetSortOrder");
      _jspx_th_av_sql_7.setDbsource(datasrc);
      int _jspx_eval_av_sql_7 = _jspx_th_av_sql_7.doStartTag();
      if (_jspx_eval_av_sql_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_7.doInitBody();
        }
        do {
      // Supplies the sort-order values; each sort-order select uses the same column for its value
      // and its label.
      out.write("\r\n\tselect * from selectbl \r\n\twhere selectid ='SORTORDER'\r\n");
        } while (_jspx_th_av_sql_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_7.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_7.release();
        return;
      }
      _jspx_th_av_sql_7.release();
      tagResults GetSortOrder = null;
      GetSortOrder = (tagResults) _jspx_page_context.findAttribute("GetSortOrder");
      out.write(" \r\n\r\n");
      out.write('\r');
      out.write('\n');


	// env joins the session's URL options and the report's own, in that order, with an ampersand.
	// For example, session a=1 and report b=2 give a=1&b=2. With no session options and report b=2
	// the result is &b=2. It is passed only to the list-box query tag.
	StringBuffer env = new StringBuffer();
	String SessUrlOptions = ((String)session.getAttribute("urloptions"));
	if (SessUrlOptions != null && !SessUrlOptions.equals(""))
		env.append(SessUrlOptions);
	if(!gettable.Field("urloptions").equals(""))
	{
		env.append("&");
		env.append(gettable.Field("urloptions"));
	}
	
	// inpReq starts true unless the session flag equals yes, ignoring case, and graphs force it
	// true. The loop below can also set it, and only a final false leads to the direct redirect.
	boolean inpReq = false;
	String RunDirectly=((String)session.getAttribute("runreportdirectly"));
	// RptStyle is read as a number here, while the URL step below compares the rptstyle field as
	// the string 3. The number is used only for the style 19 report-type choice.
	int RptStyle = gettable.getInt("RptStyle");
	if(RunDirectly==null || !RunDirectly.equalsIgnoreCase("yes"))
			{inpReq=true;}
	if(GetGraphs.RecordCount > 0)
		inpReq = true;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      //  av:loop
      net.talnero.RRSupport.avLoop _jspx_th_av_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_av_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_av_loop_0.setParent(null);
      // This first pass over the filter rows writes only whitespace and decides two flags before
      // the target URL is built.
      _jspx_th_av_loop_0.setQuery("GetWhereClz");
      int _jspx_eval_av_loop_0 = _jspx_th_av_loop_0.doStartTag();
      if (_jspx_eval_av_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_loop_0.doInitBody();
        }
        do {
      out.write(' ');
      out.write('\r');
      out.write('\n');
	
		// Form and LIST rows need a value from the user, so they force the form and mark that at
		// least one field will be shown. Rows of type value count for neither flag.
		if(GetWhereClz.Field("inputtype").equalsIgnoreCase("Form") || 
		    GetWhereClz.Field("inputtype").equalsIgnoreCase("LIST"))
        {
			inpReq = true;
	    	atLeast1Field = true;
		}
		
	
      out.write('\r');
      out.write('\n');
        } while (_jspx_th_av_loop_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_loop_0.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_loop_0.release();
        return;
      }
      _jspx_th_av_loop_0.release();
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');

	// Both branches build the same URL, and style 3 additionally appends ext=.xls. For example,
	// rptid 42, run empty, datasrc DS and no input needed give
	// report.jsp?rptid=42&flag=empty&datasrc=DS&runaction=runreport&ext=.xls.
	if(gettable.Field("rptstyle").equals("3"))
	{
		acturl.append("report.jsp?rptid=");
		acturl.append(rptid);
		acturl.append("&flag=");
		acturl.append(run);
		acturl.append("&datasrc=");
		acturl.append(datasrc);
		if(!inpReq)
			acturl.append("&runaction=runreport");
		acturl.append("&ext=");
		acturl.append(".xls");
	}
	else 
	{
		acturl.append("report.jsp?rptid=");
		acturl.append(rptid);
		acturl.append("&flag=");
		acturl.append(run);
		acturl.append("&datasrc=");
		acturl.append(datasrc);
		if(!inpReq)
			acturl.append("&runaction=runreport");
	}
		
	// When no input is needed, all eight top-level results are closed before the redirect because
	// the form code that would close them is not reached. The av:abort tag then ends processing
	// when its doEndTag returns SKIP_PAGE.
	if(!inpReq)
	{
		gettable.close();
		getdatasrc.close();
		GetWhereClz.close();
		GetGraphs.close();
		GetSort.close();
		GetSortDisplay.close();
		selectlist.close();
		GetSortOrder.close();
		response.sendRedirect(acturl.toString());
		
      out.write("\r\n \r\n run directly =");
      out.print(acturl);
      out.write('\r');
      out.write('\n');
      out.write(9);
      if (doAbortTag0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
	}
	

      // The script's setsubmitVar writes its argument into the formaction field of
      // document.forms[0] and submits that form; this is how the run and schedule links pick the
      // action. validate_it navigates straight away unless datachange is true. In that case it
      // navigates only when the user cancels the confirm dialog.
      out.write("\r\n\r\n\r\n<SCRIPT language=\"JavaScript\">\r\n\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\n\r\nfunction setsubmitVar(actionfld)\r\n{\t\r\n\tdocument.forms[0].formaction.value = actionfld;\r\n\tdocument.forms[0].submit();\r\n}\r\n</script>\r\n\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n<p>\r\n");
 
String CurrentTab = "Run";
// This compares the raw request flag, not run. Only a flag of empty, ignoring case, also includes
// the floating tab menu with CurrentTab=Run. Any other flag, including none, shows the title
// include alone. Flushing first keeps the text already written ahead of the included output.
if("empty".equalsIgnoreCase(flag))
{                                                 
      out.write('\r');
      out.write('\n');
      out.write(9);
      out.flush();
      out.write('\r');
      out.write('\n');
      out.write(9);
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write('\r');
      out.write('\n');
      out.write(9);
      // The literal name holds no question mark, so the separator is always ?, and the include URL
      // becomes floatwin_pull.jsp?CurrentTab=Run with both name and value URL-encoded.
      JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + ("floatwin_pull.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding()) + '=' + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write('\r');
      out.write('\n');
}else
{

      out.write('\r');
      out.write('\n');
      out.write(9);
      out.flush();
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\r\n");
}

      out.write("\r\n\r\n<p>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">\r\nReport Name:</font></strong>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">\r\n");
      out.print(gettable.Field("rptname"));
      out.write("</font></strong>\r\n<p>\r\n\r\n");

// The heading and table width follow from atLeast1Field. With no Form or LIST rows the user is
// only asked to press Run Report, and the table is full width instead of 70 percent.
if(!atLeast1Field){
      out.write("\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\nPlease press the Run Report Button below to proceed</font>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\">\r\n");

} else{


      out.write("\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\nPlease provide the following information and then press the Run Report Button\r\n</font>\r\n<p>\r\n<table width=\"70%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\">\r\n");
	inputRequired=true;
}

      // The form posts to the same acturl used for the redirect. Since inpReq is true on this
      // path, the URL carries no runaction parameter, and the submitted formaction field supplies
      // the chosen action instead.
      out.write("\r\n\r\n\r\n<form action='");
      out.print(acturl);
      out.write("' method=\"post\">\r\n<!--- Form Fields --->\r\n");
      //  av:loop
      net.talnero.RRSupport.avLoop _jspx_th_av_loop_1 = new net.talnero.RRSupport.avLoop();
      _jspx_th_av_loop_1.setPageContext(_jspx_page_context);
      _jspx_th_av_loop_1.setParent(null);
      _jspx_th_av_loop_1.setQuery("GetWhereClz");
      int _jspx_eval_av_loop_1 = _jspx_th_av_loop_1.doStartTag();
      if (_jspx_eval_av_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_loop_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_loop_1.doInitBody();
        }
        do {
      // Each filter row becomes one table row, handled by the first inputtype that matches: value,
      // Form or LIST, compared ignoring case. Field names are built from whereid, so whereid 7
      // gives where7 for a run-time condition, input7 for the value and and7 for the second bound.
      out.write(" \r\n<tr>\r\n");

	  inputRequired = true;
	// Rows of type value show their stored input value as plain text; no field is submitted for
	// the value itself.
	if(GetWhereClz.Field("inputtype").equalsIgnoreCase("value"))
		{
	
      out.write("\r\n\t<td align=\"right\">");
      out.print(GetWhereClz.Field("flddesc"));
      out.write("</td><td align=\"center\">\r\n\t");

			// A condition described as choose at run-time becomes a drop-down over selectlist,
			// valued by val and labelled by description. Any other condition is printed as fixed
			// text.
			if(GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time"))
			{
					
      out.write("\r\n\t\t");
      //  av:select
      net.talnero.RRSupport.avSelect _jspx_th_av_select_0 = new net.talnero.RRSupport.avSelect();
      _jspx_th_av_select_0.setPageContext(_jspx_page_context);
      _jspx_th_av_select_0.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_select_0.setName("where" + GetWhereClz.Field("whereid"));
      _jspx_th_av_select_0.setQuery("selectlist");
      _jspx_th_av_select_0.setValue("val");
      _jspx_th_av_select_0.setDisplay("description");
      _jspx_th_av_select_0.setSize("1");
      int _jspx_eval_av_select_0 = _jspx_th_av_select_0.doStartTag();
      if (_jspx_eval_av_select_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_select_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_select_0.doInitBody();
        }
        do {
      out.write("\r\n\t\t");
        } while (_jspx_th_av_select_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_select_0.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_select_0.release();
        return;
      }
      _jspx_th_av_select_0.release();
      out.write("\r\n \t");

			}else{
			
      out.write("\r\n\t\t  \t");
      out.print(GetWhereClz.Field("condition"));
      out.write(" \r\n\t");

			}
			
      out.write("</td><td align=\"left\">\r\n\t");
      out.print(GetWhereClz.Field("inputvalue"));
      out.write("</td>\r\n\r\n");

		}
		else if(GetWhereClz.Field("inputtype").equalsIgnoreCase("Form"))
		{
	
      out.write("\r\n\t<td align=\"right\">");
      out.print(GetWhereClz.Field("flddesc"));
      out.write("</td><td align=\"center\">\r\n\t");

			if(GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time"))
			{
					
      out.write("\r\n\t\t");
      //  av:select
      net.talnero.RRSupport.avSelect _jspx_th_av_select_1 = new net.talnero.RRSupport.avSelect();
      _jspx_th_av_select_1.setPageContext(_jspx_page_context);
      _jspx_th_av_select_1.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_select_1.setName("where" + GetWhereClz.Field("whereid"));
      _jspx_th_av_select_1.setQuery("selectlist");
      _jspx_th_av_select_1.setValue("val");
      _jspx_th_av_select_1.setDisplay("description");
      _jspx_th_av_select_1.setSize("1");
      int _jspx_eval_av_select_1 = _jspx_th_av_select_1.doStartTag();
      if (_jspx_eval_av_select_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_select_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_select_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_select_1.doInitBody();
        }
        do {
      out.write("\r\n\t\t");
        } while (_jspx_th_av_select_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_select_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_select_1.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_select_1.release();
        return;
      }
      _jspx_th_av_select_1.release();
      out.write("\r\n \t");

			}else{
			
      out.write("\r\n\t\t  \t");
      out.print(GetWhereClz.Field("condition"));
      out.write(" \r\n\t");

			}
			
      out.write("</td><td align=\"left\">\r\n\t\t");
      //  av:input
      net.talnero.RRSupport.avInput _jspx_th_av_input_0 = new net.talnero.RRSupport.avInput();
      _jspx_th_av_input_0.setPageContext(_jspx_page_context);
      _jspx_th_av_input_0.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_input_0.setType("Text");
      _jspx_th_av_input_0.setName("input" + GetWhereClz.Field("whereid"));
      _jspx_th_av_input_0.setValue(GetWhereClz.Field("inputvalue"));
      _jspx_th_av_input_0.setPassthrough("required=Yes");
      _jspx_th_av_input_0.doStartTag();
      if (_jspx_th_av_input_0.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_input_0.release();
        return;
      }
      _jspx_th_av_input_0.release();
      out.write('\r');
      out.write('\n');
      out.write(9);
      	 // A condition of is between, ignoring case, adds a second required text box for the upper
      	 // bound, prefilled with the same stored value.
      	 if(GetWhereClz.Field("condition").equalsIgnoreCase("is between")){
      out.write("\r\n\t\t\tand ");
      //  av:input
      net.talnero.RRSupport.avInput _jspx_th_av_input_1 = new net.talnero.RRSupport.avInput();
      _jspx_th_av_input_1.setPageContext(_jspx_page_context);
      _jspx_th_av_input_1.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_input_1.setType("Text");
      _jspx_th_av_input_1.setName("and" + GetWhereClz.Field("whereid"));
      _jspx_th_av_input_1.setValue(GetWhereClz.Field("inputvalue"));
      _jspx_th_av_input_1.setPassthrough("required=Yes");
      _jspx_th_av_input_1.doStartTag();
      if (_jspx_th_av_input_1.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_input_1.release();
        return;
      }
      _jspx_th_av_input_1.release();
      out.write("</td>\r\n");
}
	}else if(GetWhereClz.Field("inputtype").equalsIgnoreCase("LIST"))
	{
		
      out.write("<td align=\"right\">\r\n\t    ");
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_8 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_8.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_8.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_sql_8.setName("getSql");
      _jspx_th_av_sql_8.setDbsource(datasrc);
      int _jspx_eval_av_sql_8 = _jspx_th_av_sql_8.doStartTag();
      if (_jspx_eval_av_sql_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_8.doInitBody();
        }
        do {
      out.write("\r\n\t\t\tselect * from listbox \r\n\t\t\twhere \r\n\t\t\tListBoxName = '");
      out.print(GetWhereClz.Field("inputfieldname"));
      out.write("'\r\n\t\t");
        } while (_jspx_th_av_sql_8.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_8.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_8.release();
        return;
      }
      _jspx_th_av_sql_8.release();
      tagResults getSql = null;
      getSql = (tagResults) _jspx_page_context.findAttribute("getSql");
      out.write("\r\n\t\t");
 // A name with no list-box definition closes its lookup, prints an error and runs av:abort with
 // the loop as parent; a SKIP_PAGE from it ends the request.
 if(getSql.RecordCount == 0){
				getSql.close();
		
      out.write("\r\n\t\t     <P> Error in Listbox ");
      out.print(GetWhereClz.Field("inputfieldname"));
      out.write(".\r\n\t\t\t      No such object\r\n\t\t\t ");
      if (doAbortTag1(_jspx_th_av_loop_1, _jspx_page_context))
        return;
      out.write("\r\n\t\t");
 }
        // The stored listboxquery text becomes the body, and so the SQL, of the dynaqry tag below.
        String qry=getSql.Field("listboxquery");
	   	
      out.write("\r\n\t\t ");
 // Check if there is an override of Listbox datasource
      out.write("\r\n\t\t ");
 // The list-box query runs by default against the datasource of the report's own table. A nonzero
 // odbcid on the list-box row replaces it with that odbcinfo entry's datasrc, which is looked up
 // in the page's own datasource.
 String listboxsrc = getdatasrc.Field("odbcdatasrc");
				if(getSql.getInt("odbcid") != 0)
				{
			
      out.write("\r\n\t\t\t");
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_9 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_9.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_9.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_sql_9.setName("selectedds");
      _jspx_th_av_sql_9.setDbsource(datasrc);
      int _jspx_eval_av_sql_9 = _jspx_th_av_sql_9.doStartTag();
      if (_jspx_eval_av_sql_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_9.doInitBody();
        }
        do {
      out.write("\r\n\t\t  \t\tSelect datasrc as oddatasrc, odbcid as ododbcid \r\n\t\t  \t\tfrom odbcinfo\r\n\t\t  \t\twhere odbcid = ");
      out.print(getSql.getInt("odbcid"));
      out.write("\r\n\t\t\t");
        } while (_jspx_th_av_sql_9.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_9.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_9.release();
        return;
      }
      _jspx_th_av_sql_9.release();
      tagResults selectedds = null;
      selectedds = (tagResults) _jspx_page_context.findAttribute("selectedds");
      out.write("\r\n\t\t\t");
 listboxsrc = selectedds.Field("oddatasrc");
				}
			
      out.write("\r\n\t\t");
 // end ListBox datasource
      out.write("\r\n\t\t\r\n\t\t");
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_10 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_10.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_10.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_sql_10.setName("dynaqry");
      _jspx_th_av_sql_10.setDbsource(listboxsrc);
      // Both the URL options built earlier and an error-capture name go to the list-box query. A
      // message stored under errmsg is read back below and printed in the row instead of stopping
      // the page.
      _jspx_th_av_sql_10.setEnv(env.toString());
      _jspx_th_av_sql_10.setCatcherr("errmsg");
      int _jspx_eval_av_sql_10 = _jspx_th_av_sql_10.doStartTag();
      if (_jspx_eval_av_sql_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_10.doInitBody();
        }
        do {
      out.write("\r\n\t\t\t");
      out.print(qry);
      out.write("\r\n\t\t");
        } while (_jspx_th_av_sql_10.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_10.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_10.release();
        return;
      }
      _jspx_th_av_sql_10.release();
      tagResults dynaqry = null;
      String errmsg = null;
      dynaqry = (tagResults) _jspx_page_context.findAttribute("dynaqry");
      // findAttribute searches page, request, session and application scopes in that order, so a
      // null here means no scope holds an errmsg.
      errmsg = (String) _jspx_page_context.findAttribute("errmsg");
      out.write("\r\n\t\t");
 if(errmsg != null)
			{
			
      out.write("\r\n\t\t<P> Error in list box ");
      out.print(errmsg);
      out.write("\r\n\t\t");
 }
			
      out.write("\r\n\t\t<p>");
      out.print(GetWhereClz.Field("flddesc"));
      out.write("</td><td align=\"center\">\r\n\t\t");

			if(GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time"))
			{
			
      out.write("\r\n\t\t\t");
      //  av:select
      net.talnero.RRSupport.avSelect _jspx_th_av_select_2 = new net.talnero.RRSupport.avSelect();
      _jspx_th_av_select_2.setPageContext(_jspx_page_context);
      _jspx_th_av_select_2.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_select_2.setName("where" + GetWhereClz.Field("whereid"));
      _jspx_th_av_select_2.setQuery("selectlist");
      _jspx_th_av_select_2.setValue("val");
      _jspx_th_av_select_2.setDisplay("description");
      _jspx_th_av_select_2.setSize("1");
      int _jspx_eval_av_select_2 = _jspx_th_av_select_2.doStartTag();
      if (_jspx_eval_av_select_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_select_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_select_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_select_2.doInitBody();
        }
        do {
      out.write("\r\n\t\t\t");
        } while (_jspx_th_av_select_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_select_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_select_2.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_select_2.release();
        return;
      }
      _jspx_th_av_select_2.release();
      out.write("\r\n\t \t");
 }else{ 
      out.write("\r\n\t\t\t  \t");
       out.print(GetWhereClz.Field("condition"));
       
      out.write(" \r\n\t\t");
 } 
		
      out.write("</td><td align=\"left\">\r\n\r\n\t\t   ");
      //  av:select
      net.talnero.RRSupport.avSelect _jspx_th_av_select_3 = new net.talnero.RRSupport.avSelect();
      _jspx_th_av_select_3.setPageContext(_jspx_page_context);
      _jspx_th_av_select_3.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_select_3.setName("input" + GetWhereClz.Field("whereid"));
      // The value and label column names come from the list-box definition, so the drop-down
      // adapts to whatever columns the stored query returns. The tag body adds a preselected
      // option with an empty value labelled Skip this filter.
      _jspx_th_av_select_3.setQuery("dynaqry");
      _jspx_th_av_select_3.setValue(getSql.Field("valuefield"));
      _jspx_th_av_select_3.setDisplay(getSql.Field("displayfield"));
      _jspx_th_av_select_3.setSize("1");
      int _jspx_eval_av_select_3 = _jspx_th_av_select_3.doStartTag();
      if (_jspx_eval_av_select_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_select_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_select_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_select_3.doInitBody();
        }
        do {
      out.write("<option value=\"\" selected>(Skip this filter)\r\n\t\t\t");
        } while (_jspx_th_av_select_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_select_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_select_3.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_select_3.release();
        return;
      }
      _jspx_th_av_select_3.release();
      out.write("</td><td align=\"left\">\r\n\t    ");
 // is between on a LIST row adds a second drop-down named and plus whereid over the same results,
 // also defaulting to the empty skip option.
 if(GetWhereClz.Field("condition").equalsIgnoreCase("is between")){ 
      out.write("\r\n\t\t   and ");
      //  av:select
      net.talnero.RRSupport.avSelect _jspx_th_av_select_4 = new net.talnero.RRSupport.avSelect();
      _jspx_th_av_select_4.setPageContext(_jspx_page_context);
      _jspx_th_av_select_4.setParent(_jspx_th_av_loop_1);
      _jspx_th_av_select_4.setName("and" + GetWhereClz.Field("whereid"));
      _jspx_th_av_select_4.setQuery("dynaqry");
      _jspx_th_av_select_4.setValue(getSql.Field("valuefield"));
      _jspx_th_av_select_4.setDisplay(getSql.Field("displayfield"));
      _jspx_th_av_select_4.setSize("1");
      int _jspx_eval_av_select_4 = _jspx_th_av_select_4.doStartTag();
      if (_jspx_eval_av_select_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_select_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_select_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_select_4.doInitBody();
        }
        do {
      out.write("<option value=\"\" selected>(Skip this filter)\r\n\t\t\t");
        } while (_jspx_th_av_select_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_select_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_select_4.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_select_4.release();
        return;
      }
      _jspx_th_av_select_4.release();
      out.write("</td>\r\n  \t\t");
}
		// getSql and dynaqry are fetched again for every LIST row, so each row closes its own pair
		// before the loop moves to the next row.
		dynaqry.close();
		getSql.close();
		
	} 
	
      out.write("</tr>\r\n");
        } while (_jspx_th_av_loop_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_loop_1.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_loop_1.release();
        return;
      }
      _jspx_th_av_loop_1.release();
      out.write('\r');
      out.write('\n');

	// Reports built on a stored query, with a table type of Query ignoring case, also get one
	// required text box per form variable found in that query's SQL by avParse.getFormVars.
	if(getdatasrc.Field("tbltype").equalsIgnoreCase("Query"))	{
		
      out.write('\r');
      out.write('\n');
      out.write(9);
      //  av:sql
      net.talnero.RRSupport.avSQL _jspx_th_av_sql_11 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_sql_11.setPageContext(_jspx_page_context);
      _jspx_th_av_sql_11.setParent(null);
      _jspx_th_av_sql_11.setName("getQuery");
      _jspx_th_av_sql_11.setDbsource(datasrc);
      int _jspx_eval_av_sql_11 = _jspx_th_av_sql_11.doStartTag();
      if (_jspx_eval_av_sql_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_sql_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_sql_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_sql_11.doInitBody();
        }
        do {
      out.write("\r\n\t\tselect SqlQuery from DBQuery where DBQid = ");
      out.print(getdatasrc.Field("DBQid"));
      out.write(" \r\n\t");
        } while (_jspx_th_av_sql_11.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_sql_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_sql_11.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_sql_11.release();
        return;
      }
      _jspx_th_av_sql_11.release();
      tagResults getQuery = null;
      getQuery = (tagResults) _jspx_page_context.findAttribute("getQuery");
      out.write('\r');
      out.write('\n');

		 ArrayList alFormVars= avParse.getFormVars( getQuery.Field("SqlQuery") );
		for (int i=0;i< alFormVars.size();i++)
		{
		
      out.write("\r\n<tr><td align=\"right\">");
      // The label is the variable with its first five characters removed, while the input is named
      // with the full entry. An entry shorter than five characters would throw
      // StringIndexOutOfBoundsException, which reaches handlePageException through the outer
      // catch.
      out.print(((String)alFormVars.get(i)).substring(5));
      out.write("</td><td align=\"center\">&nbsp;</td><td align=\"left\">\r\n\t\t");
      //  av:input
      net.talnero.RRSupport.avInput _jspx_th_av_input_2 = new net.talnero.RRSupport.avInput();
      _jspx_th_av_input_2.setPageContext(_jspx_page_context);
      _jspx_th_av_input_2.setParent(null);
      _jspx_th_av_input_2.setType("Text");
      _jspx_th_av_input_2.setName((String)alFormVars.get(i));
      _jspx_th_av_input_2.setValue("");
      _jspx_th_av_input_2.setPassthrough("required=Yes");
      _jspx_th_av_input_2.doStartTag();
      if (_jspx_th_av_input_2.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_input_2.release();
        return;
      }
      _jspx_th_av_input_2.release();
      out.write("</td></tr>\r\n\r\n");
 }
	getQuery.close();
}
	
      out.write("\r\n</table>\r\n<p>\r\n");
 // Each graph gets a checkbox named YN plus its graphid, with value 1 and checked by default.
 // After the loop a single unchecked PrintReportYN box asks whether the report itself should be
 // shown.
 if (GetGraphs.RecordCount > 0) {
      out.write("\r\n\t<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\"><b>There are graphs associated with this report</b>.\r\n<P>\r\n\r\n\t");
      //  av:loop
      net.talnero.RRSupport.avLoop _jspx_th_av_loop_2 = new net.talnero.RRSupport.avLoop();
      _jspx_th_av_loop_2.setPageContext(_jspx_page_context);
      _jspx_th_av_loop_2.setParent(null);
      _jspx_th_av_loop_2.setQuery("GetGraphs");
      int _jspx_eval_av_loop_2 = _jspx_th_av_loop_2.doStartTag();
      if (_jspx_eval_av_loop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_loop_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_loop_2.doInitBody();
        }
        do {
      out.write("\r\n\t\t<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\n\t");

		inputRequired = true;
	
      out.write('\r');
      out.write('\n');
      out.write(9);
      //  av:input
      net.talnero.RRSupport.avInput _jspx_th_av_input_3 = new net.talnero.RRSupport.avInput();
      _jspx_th_av_input_3.setPageContext(_jspx_page_context);
      _jspx_th_av_input_3.setParent(_jspx_th_av_loop_2);
      _jspx_th_av_input_3.setType("Checkbox");
      _jspx_th_av_input_3.setName("YN" + GetGraphs.Field("graphid"));
      _jspx_th_av_input_3.setValue("1");
      _jspx_th_av_input_3.setPassthrough("checked");
      _jspx_th_av_input_3.doStartTag();
      if (_jspx_th_av_input_3.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_input_3.release();
        return;
      }
      _jspx_th_av_input_3.release();
      out.write(' ');
      out.print(GetGraphs.Field("graphtitle"));
      out.write("</font> <P>\r\n\t");
        } while (_jspx_th_av_loop_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_loop_2.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_loop_2.release();
        return;
      }
      _jspx_th_av_loop_2.release();
      out.write("\r\n        \r\n        <P>\r\n\t");
      if (doCheckboxTag(_jspx_page_context))
        return;
      out.write(" Check the box if you want to display report.<P>\r\nSelect the graph(s) to be displayed by checking their respective boxes.\r\n    </font> \r\n");
}
	
      out.write("\r\n\r\n<p>\r\n");
// sortcnt counts the sort rows already written so the AND separator goes only between selectors.
// With three rows it follows the first and second but not the third; with one row it never
// appears.
int sortcnt=0;
String sortname="";
String sortorder="";
if(GetSort.RecordCount > 0)
{
      out.write("\r\n\t<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\"><b>Select Sort Order:</b></font> <P>\r\n\r\n\t");
      //  av:loop
      net.talnero.RRSupport.avLoop _jspx_th_av_loop_3 = new net.talnero.RRSupport.avLoop();
      _jspx_th_av_loop_3.setPageContext(_jspx_page_context);
      _jspx_th_av_loop_3.setParent(null);
      _jspx_th_av_loop_3.setQuery("GetSort");
      int _jspx_eval_av_loop_3 = _jspx_th_av_loop_3.doStartTag();
      if (_jspx_eval_av_loop_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_loop_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_loop_3.doInitBody();
        }
        do {
      out.write("\r\n\t\t<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\n\t\t");

		inputRequired = true;
	sortcnt++;
	// Each sort row yields a field choice named sort plus sortid, listing every runtime-sortable
	// field with a preselected skip option. It also yields an order choice named sortorder_ plus
	// sortid, preselected to the stored order.
	sortname = "sort"+GetSort.Field("sortid");
	sortorder = "sortorder_"+GetSort.Field("sortid");

	
      out.write("\r\n\t\t");
      //  av:select
      net.talnero.RRSupport.avSelect _jspx_th_av_select_5 = new net.talnero.RRSupport.avSelect();
      _jspx_th_av_select_5.setPageContext(_jspx_page_context);
      _jspx_th_av_select_5.setParent(_jspx_th_av_loop_3);
      _jspx_th_av_select_5.setName(sortname);
      _jspx_th_av_select_5.setQuery("GetSortDisplay");
      _jspx_th_av_select_5.setValue("rptfldid");
      _jspx_th_av_select_5.setDisplay("sortfield");
      _jspx_th_av_select_5.setSize("1");
      int _jspx_eval_av_select_5 = _jspx_th_av_select_5.doStartTag();
      if (_jspx_eval_av_select_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_select_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_select_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_select_5.doInitBody();
        }
        do {
      out.write("\r\n\t\t\t  <option value=\"\" selected>(Skip this field)\r\n\t\t");
        } while (_jspx_th_av_select_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_select_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_select_5.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_select_5.release();
        return;
      }
      _jspx_th_av_select_5.release();
      out.write(" &nbsp; &nbsp;\r\n\t\t\r\n\t\t");
      //  av:select
      net.talnero.RRSupport.avSelect _jspx_th_av_select_6 = new net.talnero.RRSupport.avSelect();
      _jspx_th_av_select_6.setPageContext(_jspx_page_context);
      _jspx_th_av_select_6.setParent(_jspx_th_av_loop_3);
      _jspx_th_av_select_6.setName(sortorder);
      _jspx_th_av_select_6.setQuery("GetSortOrder");
      _jspx_th_av_select_6.setValue("val");
      _jspx_th_av_select_6.setDisplay("val");
      _jspx_th_av_select_6.setSize("1");
      _jspx_th_av_select_6.setSelected(GetSort.Field("sortorder"));
      int _jspx_eval_av_select_6 = _jspx_th_av_select_6.doStartTag();
      if (_jspx_eval_av_select_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_select_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_select_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_select_6.doInitBody();
        }
        do {
      out.write("\r\n\t\t");
        } while (_jspx_th_av_select_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_select_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_select_6.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_select_6.release();
        return;
      }
      _jspx_th_av_select_6.release();
      out.write(" &nbsp;\r\n\t\t");
 if ( GetSort.RecordCount >  1 && sortcnt < GetSort.RecordCount) {
      out.write("\r\n\t\t\tAND  &nbsp;\r\n\t\t");
}
      out.write("\r\n\t\t</font> \r\n\t");
        } while (_jspx_th_av_loop_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_av_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_loop_3.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_av_loop_3.release();
        return;
      }
      _jspx_th_av_loop_3.release();
      out.write('\r');
      out.write('\n');

}
	
      out.write("\r\n\r\n<P>");
// Style 19 lets the user pick the report type through the included select list. The include
// receives selectid REPORTTYPE, the current value 19, and an onChange that marks the form as
// changed. Every other style posts its number unchanged in a hidden REPORTTYPE field.
if(RptStyle==19)
	{
	
      out.flush();
      JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + ("reportselectlist.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding()) + '=' + JspRuntimeLibrary.URLEncode("REPORTTYPE", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding()) + '=' + JspRuntimeLibrary.URLEncode(String.valueOf(RptStyle), request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding()) + '=' + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()), out, true);
      out.write('\r');
      out.write('\n');
}else{
      out.write("\r\n<input type=\"hidden\" name=\"REPORTTYPE\" value='");
      out.print(RptStyle);
      out.write("'>\r\n");
}
      out.write("\r\n\r\n");
 // Writes the hidden formaction field that setsubmitVar fills in with runreport or schedule before
 // submitting.
 if(doHiddenTag(_jspx_page_context))
        return;
      out.write("\r\n<p>\r\n<a Href=\"Javascript:setsubmitVar('runreport');\">\r\n<img src=\"images/runreportbutton.gif\" border=0 alt=\"\"></a>\r\n<input type=\"hidden\" value=\"runreport\">\r\n");
 // Scheduling is offered only when the session has no runreportdirectly attribute, the same
 // condition that put the header at the top of the page.
 if (runreportdirectly == null){ 
      out.write("\r\n<a Href=\"Javascript:setsubmitVar('schedule');\">\r\n<img src=\"images/schedulereport.gif\" border=0 alt=\"\"></a>\r\n<input type=\"hidden\" value=\"schedule\">\r\n");
 } 
      out.write("\r\n</form>\r\n");
     
// The eight top-level results are closed once the form is complete and before the closing
// av:endApp tag runs.
gettable.close();
getdatasrc.close();
GetWhereClz.close();
GetGraphs.close();
GetSort.close();
GetSortDisplay.close();
selectlist.close();
GetSortOrder.close();

      out.write(13);
      out.write(10);
      if (doEndAppTag(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // A SkipPageException is taken as a request to stop and is ignored. Any other throwable
      // discards unflushed buffered output and goes to handlePageException, and the finally block
      // always releases the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs an av:abort tag with no parent and returns true when its doEndTag asks to skip the rest
   * of the page. The caller then returns at once.
   */
  private boolean doAbortTag0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  av:abort
    net.talnero.RRSupport.avAbort _jspx_th_av_abort_0 = new net.talnero.RRSupport.avAbort();
    _jspx_th_av_abort_0.setPageContext(_jspx_page_context);
    _jspx_th_av_abort_0.setParent(null);
    _jspx_th_av_abort_0.doStartTag();
    if (_jspx_th_av_abort_0.doEndTag() == BodyTag.SKIP_PAGE) {
      _jspx_th_av_abort_0.release();
      return true;
    }
    _jspx_th_av_abort_0.release();
    return false;
  }

  /**
   * Same as doAbortTag0, except that the abort tag is given the enclosing list loop as its parent.
   */
  private boolean doAbortTag1(JspTag _jspx_th_av_loop_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  av:abort
    net.talnero.RRSupport.avAbort _jspx_th_av_abort_1 = new net.talnero.RRSupport.avAbort();
    _jspx_th_av_abort_1.setPageContext(_jspx_page_context);
    _jspx_th_av_abort_1.setParent((Tag) _jspx_th_av_loop_1);
    _jspx_th_av_abort_1.doStartTag();
    if (_jspx_th_av_abort_1.doEndTag() == BodyTag.SKIP_PAGE) {
      _jspx_th_av_abort_1.release();
      return true;
    }
    _jspx_th_av_abort_1.release();
    return false;
  }

  /**
   * Writes the unchecked PrintReportYN checkbox with value 1 and returns true when the tag asks to
   * skip the rest of the page.
   */
  private boolean doCheckboxTag(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  av:input
    net.talnero.RRSupport.avInput _jspx_th_av_input_4 = new net.talnero.RRSupport.avInput();
    _jspx_th_av_input_4.setPageContext(_jspx_page_context);
    _jspx_th_av_input_4.setParent(null);
    _jspx_th_av_input_4.setType("Checkbox");
    _jspx_th_av_input_4.setName("PrintReportYN");
    _jspx_th_av_input_4.setValue("1");
    _jspx_th_av_input_4.doStartTag();
    if (_jspx_th_av_input_4.doEndTag() == BodyTag.SKIP_PAGE) {
      _jspx_th_av_input_4.release();
      return true;
    }
    _jspx_th_av_input_4.release();
    return false;
  }

  /**
   * Writes the hidden formaction field with no initial value; it is empty until the page script
   * sets it at submit time.
   */
  private boolean doHiddenTag(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  av:input
    net.talnero.RRSupport.avInput _jspx_th_av_input_5 = new net.talnero.RRSupport.avInput();
    _jspx_th_av_input_5.setPageContext(_jspx_page_context);
    _jspx_th_av_input_5.setParent(null);
    _jspx_th_av_input_5.setType("Hidden");
    _jspx_th_av_input_5.setName("formaction");
    _jspx_th_av_input_5.doStartTag();
    if (_jspx_th_av_input_5.doEndTag() == BodyTag.SKIP_PAGE) {
      _jspx_th_av_input_5.release();
      return true;
    }
    _jspx_th_av_input_5.release();
    return false;
  }

  /**
   * Runs the av:endApp tag at the end of every rendered form, whether or not av:startApp ran at
   * the top. It returns true when the tag asks to skip the rest of the page.
   */
  private boolean doEndAppTag(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  av:endApp
    net.talnero.RRSupport.avEndApp _jspx_th_av_endApp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_av_endApp_0.setPageContext(_jspx_page_context);
    _jspx_th_av_endApp_0.setParent(null);
    _jspx_th_av_endApp_0.doStartTag();
    if (_jspx_th_av_endApp_0.doEndTag() == BodyTag.SKIP_PAGE) {
      _jspx_th_av_endApp_0.release();
      return true;
    }
    _jspx_th_av_endApp_0.release();
    return false;
  }
}
