/*
 * Builds the form a user fills in before running a saved report, or redirects straight to the
 * report when there is nothing to ask. The report id from the request drives a chain of avSQL
 * lookups against the session's data source: the report row, its table and data source, its
 * where-clause filters, graphs, runtime sort fields, and the condition and sort-order choice
 * lists. Each tag publishes its result under the name given to setName, and the page reads it back
 * from the page context, so a query must run before anything reads its fields. If no input is
 * needed, all results are closed and the response redirects to report.jsp. Otherwise the page
 * renders filter rows, extra rows for stored-query variables, graph checkboxes, sort selectors and
 * run or schedule buttons, all posting to that same report.jsp URL. The results are then closed.
 */
package net.talnero.RRweb;

import java.io.IOException;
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.ifReport;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet behind the run-report page; HttpJspBase hands each request to _jspService, and
 * JspSourceDependent exposes the dependency list below.
 */
public final class runform_jsp extends HttpJspBase implements JspSourceDependent {


  /**
   * Dependency list reported through getDependants; it is static, so it is shared by every
   * instance of this page.
   */
  private static List _jspx_dependants;

  /**
   * Returns the shared dependency list as it stands; nothing here builds or copies it.
   */
  public Object getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Handles one request from start to finish: set up the page context, run the lookups, then
   * either redirect or write the whole form. Any exception other than SkipPageException ends in
   * handlePageException, and the page context is released in every case.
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
      // No error page is set, a session is required (session is used right below without a null
      // check), the buffer is 8192 characters and autoFlush is on, so a long form is flushed in
      // pieces rather than overflowing.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


 // A non-null value marks a direct run: the avStartApp header is skipped and the schedule button
 // is left out further down, while a value of "yes" can also skip the form entirely.
 String runreportdirectly =(String) session.getAttribute("runreportdirectly");
	   
   if (runreportdirectly == null) { 
   {
      // begin tag handler
      avStartApp _jspx_th_avStartApp0 = new avStartApp();
      _jspx_th_avStartApp0.setPageContext(_jspx_page_context);
      _jspx_th_avStartApp0.setParent(null);
        // Header title and the session's data source are handed to the start tag before it runs.
        _jspx_th_avStartApp0.setTitle("Run Report");

// Passing external Connection
        _jspx_th_avStartApp0.setSource((String)session.getAttribute("datasrc"));
      // Each simple tag here follows the same order: doStartTag, then doEndTag, and if doEndTag
      // answers SKIP_PAGE the handler is released and the rest of the page is abandoned; otherwise
      // it is released and rendering goes on.
      _jspx_th_avStartApp0.doStartTag();
      if (_jspx_th_avStartApp0.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avStartApp0.release();
        return;
      }
               _jspx_th_avStartApp0.release();
    } 
    out.write(' ');
    out.write('\r');
    out.write('\n');
  }

 // Data source name shared by every lookup below except the listbox query, which may switch to
 // another source.
 String datasrc =(String) session.getAttribute("datasrc");
 String rptid=request.getParameter("rptid");
 // Round-trips the id through Long so the queries below get a plain decimal number, e.g. " 0042 "
 // becomes "42". A non-numeric value throws NumberFormatException, which the catch at the end
 // passes to handlePageException. A missing parameter leaves rptid null.
 if (rptid != null) rptid = String.valueOf(Long.parseLong(rptid.trim()));
 String flag=request.getParameter("flag");
 StringBuffer acturl = new StringBuffer();
 
 // Form-variable names already given an input by a where-clause row; the stored-query section
 // checks it so the same name is not rendered twice.
 ArrayList FormVarsDefined = new ArrayList();

 boolean inputRequired = false;
 // Set only when a Form or LIST filter exists; it picks between the two headings above the filter
 // table.
 boolean atLeast1Field = false;
 
// clean up the saved report object
 ifReport rep = (ifReport) session.getAttribute("report");
 // Any report object left in the session by an earlier run is terminated before its attribute is
 // dropped, so it is not simply abandoned while still holding what TerminateReport releases.
 if (rep != null) rep.TerminateReport();

 
 session.removeAttribute("report");

 String run;
  // Only a flag of "runreport", in any case, is passed on as is; any other value, including a
  // missing one, becomes "empty" in the action URL.
  if("runreport".equalsIgnoreCase(flag)) {
	run ="runreport";
 } else {
 	run = "empty";
 }



    // Opens the query section; the markup comment becomes part of the page output.
    out.write("\r\n\r\n<!--- Get  Table Id--->\r\n");
    {
      // begin tag handler
      avSQL _jspx_th_avSQL0 = new avSQL();
      _jspx_th_avSQL0.setPageContext(_jspx_page_context);
      _jspx_th_avSQL0.setParent(null);
        _jspx_th_avSQL0.setName("gettable");
    
        _jspx_th_avSQL0.setDbsource(datasrc);
      // The tag's body text is the SQL. Unless doStartTag says SKIP_BODY or EVAL_BODY_INCLUDE,
      // output is redirected into a BodyContent so the query text reaches the tag instead of the
      // page. The body is re-emitted while doAfterBody asks for EVAL_BODY_AGAIN, and popBody then
      // restores out. Without the pop, all later output would land in the tag's buffer.
      int _jspx_eval_avSQL0 = _jspx_th_avSQL0.doStartTag();
      if (_jspx_eval_avSQL0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL0.setBodyContent((BodyContent)out);
          _jspx_th_avSQL0.doInitBody();
        }
        do {
          out.write("\r\n\t\t Select * \r\n\t\t from rpttbl \r\n\t\t where rptid=");
          out.print( rptid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_avSQL0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL0.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL0.release();
        return;
      }
               _jspx_th_avSQL0.release();
    }

 tagResults gettable=null;
 // findAttribute searches page, request, session and application scope in turn for the name set by
 // setName above, so the variable name and the tag name must match.
 gettable=(tagResults) pageContext.findAttribute("gettable");
 


    out.write(" \r\n<!-- Get Datasource -->\r\n");
    {
      // begin tag handler
      avSQL _jspx_th_avSQL1 = new avSQL();
      _jspx_th_avSQL1.setPageContext(_jspx_page_context);
      _jspx_th_avSQL1.setParent(null);
        _jspx_th_avSQL1.setName("getdatasrc");
    
        _jspx_th_avSQL1.setDbsource(datasrc);
      int _jspx_eval_avSQL1 = _jspx_th_avSQL1.doStartTag();
      if (_jspx_eval_avSQL1 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL1.setBodyContent((BodyContent)out);
          _jspx_th_avSQL1.doInitBody();
        }
        do {
          out.write("\r\n\t\t select odbcinfo.datasrc as odbcdatasrc,\r\n\t\t \t\tdbtables.tblname as tblname,\r\n\t\t\t\tdbtables.tbltype as tbltype,\r\n\t\t\t\tdbtables.dbqid as dbqid\r\n\t\t from rpttbl,tblinfo,dbtables,odbcinfo \r\n\t\t where rpttbl.tblid=");
          // Reads tblid from the report row, so this query depends on the gettable lookup having
          // run first.
          out.print( gettable.Field("tblid")  );
          // Follows the report's table through tblinfo and dbtables to odbcinfo to get the data
          // source name, table name, table type and stored-query id used later.
          out.write("\r\n\t\t and   rpttbl.tblid=tblinfo.tblid\r\n\t\t and   tblinfo.dbtid=dbtables.dbtid\r\n\t\t and   dbtables.odbcid=odbcinfo.odbcid\r\n");
          int evalDoAfterBody = _jspx_th_avSQL1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL1.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL1.release();
        return;
      }
               _jspx_th_avSQL1.release();
    }
 tagResults getdatasrc=null;
 getdatasrc=(tagResults) pageContext.findAttribute("getdatasrc");
 


    out.write(" \r\n<!-- Get where clause -->\r\n");
    {
      // begin tag handler
      avSQL _jspx_th_avSQL2 = new avSQL();
      _jspx_th_avSQL2.setPageContext(_jspx_page_context);
      _jspx_th_avSQL2.setParent(null);
        // Loads every filter of the report, one row per whereinf entry, with its condition text,
        // input type, default value, prompt and required flag.
        _jspx_th_avSQL2.setName("GetWhereClz");
 
        _jspx_th_avSQL2.setDbsource(datasrc);
        // Passes a row limit of "0" to this lookup, unlike the others, which set none.
        _jspx_th_avSQL2.setMaxrows("0");
      int _jspx_eval_avSQL2 = _jspx_th_avSQL2.doStartTag();
      if (_jspx_eval_avSQL2 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL2.setBodyContent((BodyContent)out);
          _jspx_th_avSQL2.doInitBody();
        }
        do {
          out.write("\r\n\t\t Select wi.whereid as whereid,\r\n\t\t\t si.description  as condition,\r\n\t\t\t wi.inputtype as inputtype,\r\n\t\t\t wi.inputvalue as inputvalue,\r\n\t\t\t wi.inputfieldname as inputfieldname,\r\n\t\t\t fi.flddesc as flddesc,\r\n                         fl.text1 as formvarname,\r\n                         wi.isreqd as isreqd,\r\n                         wi.whereprompt as whereprompt,\r\n                         wi.atext as atext,\r\n\t\t\t wi.seq as seq\r\n\t\t from rptflds fi,whereinf wi,selectbl si, fldinfo fl\r\n\t\t where  fi.rptid=");
          out.print(     rptid );
          // The condition is shown by description, looked up in the CONDITION choice list, and
          // ordering by seq fixes the order of the filter rows on the form.
          out.write("\r\n\t\t    and fi.rptfldid=wi.rptfldid \r\n                    and fi.fldid = fl.fldid\r\n\t\t\tand si.SelectId = 'CONDITION'\r\n\t\t\tand si.val = wi.condition\r\n\t\torder by wi.seq\r\n");
          int evalDoAfterBody = _jspx_th_avSQL2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL2.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL2.release();
        return;
      }
               _jspx_th_avSQL2.release();
    }
 tagResults GetWhereClz=null;
 GetWhereClz=(tagResults) pageContext.findAttribute("GetWhereClz");
 

    out.write(' ');
    out.write('\r');
    out.write('\n');
    {
      // begin tag handler
      avSQL _jspx_th_avSQL3 = new avSQL();
      _jspx_th_avSQL3.setPageContext(_jspx_page_context);
      _jspx_th_avSQL3.setParent(null);
        _jspx_th_avSQL3.setName("GetGraphs");

        _jspx_th_avSQL3.setDbsource(datasrc);
      int _jspx_eval_avSQL3 = _jspx_th_avSQL3.doStartTag();
      if (_jspx_eval_avSQL3 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL3.setBodyContent((BodyContent)out);
          _jspx_th_avSQL3.doInitBody();
        }
        do {
          // Graphs for this report, ordered by graphid; a non-empty result forces the form to be
          // shown so the user can pick graphs.
          out.write("\r\n\tSELECT * from graphinf\r\n\twhere rptid = ");
          out.print(rptid);
          out.write("\r\n\torder by graphid\r\n");
          int evalDoAfterBody = _jspx_th_avSQL3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL3.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL3.release();
        return;
      }
               _jspx_th_avSQL3.release();
    }
 tagResults GetGraphs=null;
 GetGraphs=(tagResults) pageContext.findAttribute("GetGraphs");
 

    out.write("\r\n\r\n<!-- Get sort info of fields that are sortable at runtime -->\r\n");
    {
      // begin tag handler
      avSQL _jspx_th_avSQL4 = new avSQL();
      _jspx_th_avSQL4.setPageContext(_jspx_page_context);
      _jspx_th_avSQL4.setParent(null);
        _jspx_th_avSQL4.setName("GetSort");

        _jspx_th_avSQL4.setDbsource(datasrc);
      int _jspx_eval_avSQL4 = _jspx_th_avSQL4.doStartTag();
      if (_jspx_eval_avSQL4 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL4.setBodyContent((BodyContent)out);
          _jspx_th_avSQL4.doInitBody();
        }
        do {
          // Only sort entries with printtot = 2 are offered at run time, ordered by their seq.
          out.write("\r\n\tSELECT s.sortid as sortid, s.rptfldid as rptfldid, s.ord as sortorder, s.printtot as sortstyle,\r\n\trf.flddesc as sortfield\r\n\tfrom sortinfo s, rptflds rf\r\n\twhere rf.rptfldid = s.rptfldid\r\n\tand rf.rptid = ");
          out.print(rptid);
          out.write("\r\n\tand s.printtot = 2\r\n\torder by s.seq\r\n");
          int evalDoAfterBody = _jspx_th_avSQL4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL4.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL4.release();
        return;
      }
               _jspx_th_avSQL4.release();
    }
 tagResults GetSort=null;
 GetSort=(tagResults) pageContext.findAttribute("GetSort");
 

    out.write('\r');
    out.write('\n');
    {
      // begin tag handler
      avSQL _jspx_th_avSQL5 = new avSQL();
      _jspx_th_avSQL5.setPageContext(_jspx_page_context);
      _jspx_th_avSQL5.setParent(null);
        _jspx_th_avSQL5.setName("GetSortDisplay");

        _jspx_th_avSQL5.setDbsource(datasrc);
      int _jspx_eval_avSQL5 = _jspx_th_avSQL5.doStartTag();
      if (_jspx_eval_avSQL5 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL5.setBodyContent((BodyContent)out);
          _jspx_th_avSQL5.doInitBody();
        }
        do {
          // Identical to GetSort but published under a separate name, so the sort selects inside
          // the loop over GetSort read their options from a different result object from the one
          // being looped over.
          out.write("\r\n\tSELECT s.sortid as sortid, s.rptfldid as rptfldid, s.ord as sortorder, s.printtot as sortstyle,\r\n\trf.flddesc as sortfield\r\n\tfrom sortinfo s, rptflds rf\r\n\twhere rf.rptfldid = s.rptfldid\r\n\tand rf.rptid = ");
          out.print(rptid);
          out.write("\r\n\tand s.printtot = 2\r\n\torder by s.seq\r\n");
          int evalDoAfterBody = _jspx_th_avSQL5.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL5.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL5.release();
        return;
      }
               _jspx_th_avSQL5.release();
    }
 tagResults GetSortDisplay=null;
 GetSortDisplay=(tagResults) pageContext.findAttribute("GetSortDisplay");
 




    out.write("\r\n\r\n");
    {
      // begin tag handler
      avSQL _jspx_th_avSQL6 = new avSQL();
      _jspx_th_avSQL6.setPageContext(_jspx_page_context);
      _jspx_th_avSQL6.setParent(null);
        _jspx_th_avSQL6.setName("selectlist");

        _jspx_th_avSQL6.setDbsource(datasrc);
      int _jspx_eval_avSQL6 = _jspx_th_avSQL6.doStartTag();
      if (_jspx_eval_avSQL6 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL6.setBodyContent((BodyContent)out);
          _jspx_th_avSQL6.doInitBody();
        }
        do {
          // Condition choices for "choose at run-time" filters; OLAP and BETWEEN are left out of
          // the list.
          out.write("\r\n\tselect * from selectbl \r\n\twhere selectid ='CONDITION'\r\n\t      and val not in ('OLAP', 'BETWEEN')\r\n");
          int evalDoAfterBody = _jspx_th_avSQL6.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL6.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL6.release();
        return;
      }
               _jspx_th_avSQL6.release();
    }
 tagResults selectlist=null;
 selectlist =(tagResults) pageContext.findAttribute("selectlist");
 


    out.write(' ');
    out.write('\r');
    out.write('\n');
    {
      // begin tag handler
      avSQL _jspx_th_avSQL7 = new avSQL();
      _jspx_th_avSQL7.setPageContext(_jspx_page_context);
      _jspx_th_avSQL7.setParent(null);
        _jspx_th_avSQL7.setName("GetSortOrder");

        _jspx_th_avSQL7.setDbsource(datasrc);
      int _jspx_eval_avSQL7 = _jspx_th_avSQL7.doStartTag();
      if (_jspx_eval_avSQL7 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL7 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL7.setBodyContent((BodyContent)out);
          _jspx_th_avSQL7.doInitBody();
        }
        do {
          // Ascending or descending style choices for each runtime sort selector, read from the
          // SORTORDER choice list.
          out.write("\r\n\tselect * from selectbl \r\n\twhere selectid ='SORTORDER'\r\n");
          int evalDoAfterBody = _jspx_th_avSQL7.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL7 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL7.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL7.release();
        return;
      }
               _jspx_th_avSQL7.release();
    }
 tagResults GetSortOrder=null;
 GetSortOrder=(tagResults) pageContext.findAttribute("GetSortOrder");






    out.write(" \r\n\r\n");
    out.write('\r');
    out.write('\n');
 // Extra URL options for the listbox queries: session options first, then "&" and the report
 // table's own options. For example, "a=1" and "b=2" give "a=1&b=2", while an empty session value
 // and "b=2" give "&b=2".
 StringBuffer env = new StringBuffer();

 String SessUrlOptions = (String)session.getAttribute("urloptions");
 
 if(SessUrlOptions != null && !SessUrlOptions.equals(""))
    env.append(SessUrlOptions);

 if(!gettable.Field("urloptions").equals("")) {
	env.append("&");
	env.append(gettable.Field("urloptions"));
 }
 
 // Starts false and becomes true when the user has something to fill in or pick; it decides
 // between the redirect and the form.
 boolean inpReq = false;
 String RunDirectly = (String)session.getAttribute("runreportdirectly");

 // Report style as a number; 19 shows a report-type chooser near the bottom, and any other value
 // is sent back as a hidden REPORTTYPE.
 int RptStyle = gettable.getInt("RptStyle");
 
 // Anything other than "yes" (case ignored) in runreportdirectly, including null, forces the form.
 if(RunDirectly == null || !RunDirectly.equalsIgnoreCase("yes"))
	inpReq = true;

 // Graphs always need the user's choice, so any graph row forces the form.
 if(GetGraphs.RecordCount > 0)
    inpReq = true;


    out.write("\r\n\r\n");
    out.write("\r\n\r\n");
    {
      // begin tag handler
      avLoop _jspx_th_avLoop0 = new avLoop();
      _jspx_th_avLoop0.setPageContext(_jspx_page_context);
      _jspx_th_avLoop0.setParent(null);
        // First pass over the filters only decides whether input is needed: Form and LIST filters
        // need a value from the user, while "value" filters have a fixed value and do not.
        _jspx_th_avLoop0.setQuery("GetWhereClz");
      int _jspx_eval_avLoop0 = _jspx_th_avLoop0.doStartTag();
      if (_jspx_eval_avLoop0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avLoop0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avLoop0.setBodyContent((BodyContent)out);
          _jspx_th_avLoop0.doInitBody();
        }
        do {
          out.write(' ');
          out.write('\r');
          out.write('\n');
if (GetWhereClz.Field("inputtype").equalsIgnoreCase("Form") || GetWhereClz.Field("inputtype").equalsIgnoreCase("LIST")) {
	inpReq = true;
	atLeast1Field = true;
}
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_avLoop0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avLoop0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avLoop0.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avLoop0.release();
        return;
      }
               _jspx_th_avLoop0.release();
    }
    out.write("\r\n\r\n");
    out.write('\r');
    out.write('\n');
    // Style "3" gets "&ext=.xls" appended; both branches otherwise build the same URL. With rptid
    // 42, run "empty", datasrc "main" and no input needed, the result is
    // report.jsp?rptid=42&flag=empty&datasrc=main&runaction=runreport.
    if (gettable.Field("rptstyle").equals("3")) {
    acturl.append("report.jsp?rptid=");
    acturl.append(rptid);
    acturl.append("&flag=");
    acturl.append(run);
    acturl.append("&datasrc=");
    acturl.append(datasrc);

    // runaction=runreport is added only when no input is needed, so that URL is the redirect
    // target that runs the report at once.
    if (inpReq == false) {
        acturl.append("&runaction=runreport");
    }
    acturl.append("&ext=.xls");

}
else {
    acturl.append("report.jsp?rptid=");
    acturl.append(rptid);
    acturl.append("&flag=");
    acturl.append(run);
    acturl.append("&datasrc=");
    acturl.append(datasrc);
    if (inpReq == false) {
        acturl.append("&runaction=runreport");
    }
}

   // nothing to ask the user for: go straight to the report
   if(inpReq == false) {
	// Every result is closed before leaving, because the abort tag below can end the page before
	// the closing block near the end is reached.
	gettable.close();
	getdatasrc.close();
	GetWhereClz.close();
	GetGraphs.close();
	GetSort.close();
	GetSortDisplay.close();
	selectlist.close();
	GetSortOrder.close();
	// The redirect is sent before the abort tag runs; the text written next goes into the page
	// buffer.
	response.sendRedirect(acturl.toString());

    out.write("\r\n \r\n run directly =");
    out.print(   acturl);
    out.write('\r');
    out.write('\n');
    out.write('\t');
    {
      // begin tag handler
      avAbort _jspx_th_avAbort0 = new avAbort();
      _jspx_th_avAbort0.setPageContext(_jspx_page_context);
      _jspx_th_avAbort0.setParent(null);
      // If the abort tag's doEndTag answers SKIP_PAGE, the method returns here; otherwise the form
      // is rendered after the redirect.
      _jspx_th_avAbort0.doStartTag();
      if (_jspx_th_avAbort0.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avAbort0.release();
        return;
      }
               _jspx_th_avAbort0.release();
    }
    out.write('\r');
    out.write('\n');
  }
    // The validate_it helper warns before leaving when the datachange flag is set. setsubmitVar
    // stores the chosen action in the hidden formaction field, then checks every element whose id
    // contains "required" and stops at the first blank one. This is why filter inputs get ids
    // starting with "required" or "optional", and stored-query inputs get "required_frm" ids.
    out.write("\r\n\r\n\r\n<SCRIPT language=\"JavaScript\">\r\n\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\n\r\nfunction setsubmitVar(actionfld)\r\n{\t\r\n\tdocument.forms[0].formaction.value = actionfld;\r\n        for(var i=0;i <= document.forms[0].elements.length -1; i++)\r\n        {\r\n           // alert('checking ' + document.forms[0].elements[i].name);\r\n           // var idname= document.forms[0].elements[i].id; \r\n            if( document.forms[0].elements[i].id.indexOf(\"required\") != -1) //idname.substring(0,8)==\"required\")\r\n            {\r\n              if (isBlank(document.forms[0].elements[i].value))\r\n              {\r\n                alert('Please enter a value!');\r\n                document.forms[0].elements[i].focus();\r\n                return;\r\n");
    // isBlank treats null and strings made only of spaces, tabs, CR and LF as blank; an empty
    // string is blank too, since the loop never runs.
    out.write("              }\r\n            }\r\n        }\r\n\tdocument.forms[0].submit();\r\n}\r\n\r\n// ===================================================================\r\n// Author: Sample Author <author@mail.example>\r\n// WWW: http://www.author.example/\r\n//-------------------------------------------------------------------\r\n\r\n//-------------------------------------------------------------------\r\n// isBlank(value)\r\n//   Returns true if value only contains spaces\r\n//-------------------------------------------------------------------\r\nfunction isBlank(val){\r\n\tif(val==null){return true;}\r\n\tfor(var i=0;i<val.length;i++) {\r\n\t\tif ((val.charAt(i)!=' ')&&(val.charAt(i)!=\"\\t\")&&(val.charAt(i)!=\"\\n\")&&(val.charAt(i)!=\"\\r\")){return false;}\r\n\t\t}\r\n\treturn true;\r\n\t}\r\n\r\n//-------------------------------------------------------------------\r\n// disallowBlank(input_object[,message[,true]])\r\n//   Checks a form field for a blank value. Optionally alerts if \r\n//   blank and focuses\r\n// called as onClick=\"disallowBlank(this.form.disallowBlank_1,'This field is not allowed to be blank!',true)\"\r\n");
    // disallowBlank checks nothing unless a fourth, truthy argument is given, and returns false in
    // that case. Otherwise a blank value triggers an optional alert and an optional focus and
    // select, and it returns true.
    out.write("//-------------------------------------------------------------------\r\nfunction disallowBlank(obj){\r\n\tvar msg=(arguments.length>1)?arguments[1]:\"\";\r\n\tvar dofocus=(arguments.length>2)?arguments[2]:false;\r\n        var ifisreqd=(arguments.length>3)?arguments[3]:false; //pass 3rd parameter the value of isreqd \r\n        if (!ifisreqd)   //added by Dev\r\n           return false;\r\n\tif (isBlank(getInputValue(obj))){\r\n\t\tif(!isBlank(msg)){alert(msg);}\r\n\t\tif(dofocus){\r\n\t\t\tif (isArray(obj) && (typeof(obj.type)==\"undefined\")) {obj=obj[0];}\r\n\t\t\tif(obj.type==\"text\"||obj.type==\"textarea\"||obj.type==\"password\") { obj.select(); }\r\n\t\t\tobj.focus();\r\n\t\t\t}\r\n\t\treturn true;\r\n\t\t}\r\n\treturn false;\r\n\t}\r\n\r\n\r\n</script>\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n<p>\r\n");
 String CurrentTab = "Run";

  // Tests the raw request flag, not run: only "empty", in any case, adds the floating-window
  // include with CurrentTab=Run, and a missing flag takes the else branch.
  if ("empty".equalsIgnoreCase(flag)) {
    out.write('\r');
    out.write('\n');
    out.write('\t');
    out.flush();
    out.write('\r');
    out.write('\n');
    out.write('\t');
    JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
    out.write('\r');
    out.write('\n');
    out.write('\t');
    // The page name holds no '?', so the include URL becomes floatwin_pull.jsp?CurrentTab=Run,
    // with both parts URL-encoded in the request's character encoding.
    JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + (("floatwin_pull.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
    out.write('\r');
    out.write('\n');
  } else {
    out.write('\r');
    out.write('\n');
    out.write('\t');
    out.flush();
    JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
    out.write("\r\n\r\n");
  }
    out.write("\r\n\r\n<p>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">\r\nReport Name:</font></strong>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">\r\n");
    // Report name from the report row, written as is into the heading.
    out.print(  gettable.Field("rptname")  );
    out.write("</font></strong>\r\n<p>\r\n\r\n");
// Without Form or LIST filters there are no input rows, so only the button prompt and an untitled
// table are written; otherwise a three-column Input, Condition, Value header is written.
if(atLeast1Field == false){
    out.write("\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\nPlease press the Run Report Button below to proceed</font>\r\n<TABLE width=\"100%\" border=0 align=center cellPadding=8 cellSpacing=0 class=\"normaltext\">\r\n");
} else {
    inputRequired = true;
    out.write("\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\nPlease provide the following information and then press the Run Report Button\r\n</font>\r\n<p>\r\n<TABLE width=\"100%\" border=0 align=center cellPadding=8 cellSpacing=0 bgcolor=\"#9A9A9A\" class=\"normaltext\">\r\n<TR> \r\n  <TD bgColor=C5DEEC align=\"right\"><B>Input</B></TD>\r\n  <TD bgColor=C5DEEC align=\"Center\"><B>Condition</B></TD>\r\n  <TD bgColor=C5DEEC align=\"left\"><B>Value</B></TD>\r\n</TR>\r\n");
}
    out.write("\r\n\r\n");
 // Prompt and id for the current filter row, reset each pass of the loop below.
 String FilterPrompt = "";
  String WhereFieldID = "";
 // Row striping state: bgc is printed before it is toggled, so the first row is #F2F2F2, the
 // second #E2E2E2 and so on. The same state carries on into the stored-query rows.
 int flg = 0;
 String bgc = "#F2F2F2";

    out.write("\r\n<form action='");
    // Every field below posts to the same report.jsp URL built above, without runaction when input
    // was needed.
    out.print(  acturl);
    out.write("' method=\"post\">\r\n<!--- Form Fields --->\r\n");
    {
      // begin tag handler
      avLoop _jspx_th_avLoop1 = new avLoop();
      _jspx_th_avLoop1.setPageContext(_jspx_page_context);
      _jspx_th_avLoop1.setParent(null);
        // Second pass over the filters, one table row each, with the cells chosen by input type:
        // value, Form or LIST.
        _jspx_th_avLoop1.setQuery("GetWhereClz");
      int _jspx_eval_avLoop1 = _jspx_th_avLoop1.doStartTag();
      if (_jspx_eval_avLoop1 != Tag.SKIP_BODY) {
        if (_jspx_eval_avLoop1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avLoop1.setBodyContent((BodyContent)out);
          _jspx_th_avLoop1.doInitBody();
        }
        do {
          out.write(" \r\n<tr bgColor=");
          out.print(bgc );
          out.write('>');
          out.write('\r');
          out.write('\n');
			if (flg == 0)  {
				bgc="#E2E2E2";
				flg=1;
			} else {
				bgc="#F2F2F2";
				flg=0;	
			}
	
	
	
 inputRequired = true;

FilterPrompt=GetWhereClz.Field("flddesc");
// Field name from fldinfo.text1 when set; otherwise it is made from the filter id, e.g. whereid 17
// gives "input17". Only named fields are recorded, because only they can match a stored-query
// variable.
String InputFieldName = GetWhereClz.Field("formvarname");
if (InputFieldName.equals("") ){
	InputFieldName = "input" + GetWhereClz.Field("whereid");
} else {
	// add to the array list
	FormVarsDefined.add(InputFieldName);
}

// A non-empty filter prompt replaces the field description as the row label.
if (!"".equalsIgnoreCase(GetWhereClz.Field("whereprompt"))) {
	FilterPrompt=GetWhereClz.Field("whereprompt");
}
// Only an isreqd of exactly "1" gives an id such as "required17"; any other value gives
// "optional17", which the script's blank check ignores.
if ("1".equals(GetWhereClz.Field("isreqd"))) {
        WhereFieldID = "required" + GetWhereClz.Field("whereid");
} else {
        WhereFieldID = "optional" + GetWhereClz.Field("whereid");
}

 

// Fixed-value filter: the value and its trailing text are shown, with no input field to change the
// value.
if(GetWhereClz.Field("inputtype").equalsIgnoreCase("value") ){
          out.write("\r\n\t<td align=\"right\">");
          out.print(   FilterPrompt   );
          out.write("</td><td align=\"center\">\r\n\t");
// For "choose at run-time" the condition becomes a select named "where" plus the filter id, filled
// from selectlist with val as value and description as label; otherwise the condition text is
// printed as is.
if(GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time")) {
          out.write("\r\n\t\t");
      // begin tag handler
      avSelect _jspx_th_avSelect0 = new avSelect();
      _jspx_th_avSelect0.setPageContext(_jspx_page_context);
      _jspx_th_avSelect0.setParent(_jspx_th_avLoop1);
        _jspx_th_avSelect0.setName("where" + GetWhereClz.Field("whereid"));
        _jspx_th_avSelect0.setQuery("selectlist");
        _jspx_th_avSelect0.setValue("val");
        _jspx_th_avSelect0.setDisplay("description");
        _jspx_th_avSelect0.setSize("1");
      int _jspx_eval_avSelect0 = _jspx_th_avSelect0.doStartTag();
      if (_jspx_eval_avSelect0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSelect0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSelect0.setBodyContent((BodyContent)out);
          _jspx_th_avSelect0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_avSelect0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSelect0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSelect0.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSelect0.release();
        return;
      }
               _jspx_th_avSelect0.release();
    out.write("\r\n \t");
} else {
          out.write("\r\n\t\t  \t");
          out.print(  GetWhereClz.Field("condition")  );
          out.write(" \r\n\t");
}
          out.write("</td><td align=\"left\">\r\n\t");
          out.print(  GetWhereClz.Field("inputvalue")  );
          out.write(" &nbsp;");
          out.print(  GetWhereClz.Field("atext")  );
          out.write("</td>\r\n\r\n");
 } else  if(GetWhereClz.Field("inputtype").equalsIgnoreCase("Form") ){
          out.write("\r\n\t<td align=\"right\">");
          out.print(   FilterPrompt    );
          out.write("</td><td align=\"center\">\r\n\t");
if(GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time")) {
          out.write("\r\n\t\t");
      // begin tag handler
      avSelect _jspx_th_avSelect1 = new avSelect();
      _jspx_th_avSelect1.setPageContext(_jspx_page_context);
      _jspx_th_avSelect1.setParent(_jspx_th_avLoop1);
        _jspx_th_avSelect1.setName("where" + GetWhereClz.Field("whereid"));
        _jspx_th_avSelect1.setQuery("selectlist");
        _jspx_th_avSelect1.setValue("val");
        _jspx_th_avSelect1.setDisplay("description");
        _jspx_th_avSelect1.setSize("1");
      int _jspx_eval_avSelect1 = _jspx_th_avSelect1.doStartTag();
      if (_jspx_eval_avSelect1 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSelect1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSelect1.setBodyContent((BodyContent)out);
          _jspx_th_avSelect1.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_avSelect1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSelect1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSelect1.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSelect1.release();
        return;
      }
               _jspx_th_avSelect1.release();
    out.write("\r\n \t");
} else {
          out.write("\r\n\t\t  \t");
          out.print(  GetWhereClz.Field("condition")  );
          out.write(" \r\n\t");
}
          out.write("</td><td align=\"left\">\r\n\t\t");
 
 // begin tag handler
 avInput _jspx_th_avInput0 = new avInput();
 _jspx_th_avInput0.setPageContext(_jspx_page_context);
 _jspx_th_avInput0.setParent(_jspx_th_avLoop1);
  _jspx_th_avInput0.setType("Text");
  _jspx_th_avInput0.setName(InputFieldName);
  _jspx_th_avInput0.setValue(GetWhereClz.Field("inputvalue"));
  // The Id= passthrough carries WhereFieldID, the id the script's required check looks for.
  _jspx_th_avInput0.setPassthrough("Id=" + WhereFieldID);

 _jspx_th_avInput0.doStartTag();
 if (_jspx_th_avInput0.doEndTag() == Tag.SKIP_PAGE) {
       _jspx_th_avInput0.release();
  return;
 }
       _jspx_th_avInput0.release();
 


          out.write('\r');
          out.write('\n');
          out.write('\t');
// A between condition gets a second text input named "and" plus the filter id, with the same
// default value and the same id.
if(GetWhereClz.Field("condition").equalsIgnoreCase("is between")) {
          out.write("\r\n\t\t\tand ");
 
 // begin tag handler
 avInput _jspx_th_avInput1 = new avInput();
 _jspx_th_avInput1.setPageContext(_jspx_page_context);
 _jspx_th_avInput1.setParent(_jspx_th_avLoop1);
  _jspx_th_avInput1.setType("Text");
  _jspx_th_avInput1.setName("and" + GetWhereClz.Field("whereid"));
  _jspx_th_avInput1.setValue(GetWhereClz.Field("inputvalue"));
  _jspx_th_avInput1.setPassthrough("Id=" + WhereFieldID);

 _jspx_th_avInput1.doStartTag();
 if (_jspx_th_avInput1.doEndTag() == Tag.SKIP_PAGE) {
       _jspx_th_avInput1.release();
  return;
 }
       _jspx_th_avInput1.release();
 


          out.write('\r');
          out.write('\n');
 }
          out.write("\r\n            &nbsp;");
          out.print(  GetWhereClz.Field("atext")  );
          out.write("</td>\r\n");
 } else if(GetWhereClz.Field("inputtype").equalsIgnoreCase("LIST") ){
          out.write("<td align=\"right\">\r\n\t    ");
      // begin tag handler
      avSQL _jspx_th_avSQL8 = new avSQL();
      _jspx_th_avSQL8.setPageContext(_jspx_page_context);
      _jspx_th_avSQL8.setParent(_jspx_th_avLoop1);
        _jspx_th_avSQL8.setName("getSql");

        _jspx_th_avSQL8.setDbsource(datasrc);
      int _jspx_eval_avSQL8 = _jspx_th_avSQL8.doStartTag();
      if (_jspx_eval_avSQL8 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL8 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL8.setBodyContent((BodyContent)out);
          _jspx_th_avSQL8.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tselect * from listbox \r\n\t\t\twhere \r\n\t\t\tListBoxName = '");
          // The listbox name is placed between quotes in the SQL text as it comes from the filter
          // row.
          out.print(  GetWhereClz.Field("inputfieldname")  );
          out.write("'\r\n\t\t");
          int evalDoAfterBody = _jspx_th_avSQL8.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL8 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL8.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL8.release();
        return;
      }
               _jspx_th_avSQL8.release();
 tagResults getSql=null;
 getSql=(tagResults) pageContext.findAttribute("getSql");
 

          out.write("\r\n\t\t");
// No listbox row means the list cannot be built: getSql is closed first, an error is written, and
// the abort tag runs.
if(getSql.RecordCount == 0) {
	getSql.close(); // close first then cause an error;
          out.write("\r\n\t\t     <P> Error in Listbox ");
          out.print(   GetWhereClz.Field("inputfieldname"));
          out.write(".\r\n\t\t\t      No such object\r\n\t\t\t ");
      // begin tag handler
      avAbort _jspx_th_avAbort1 = new avAbort();
      _jspx_th_avAbort1.setPageContext(_jspx_page_context);
      _jspx_th_avAbort1.setParent(_jspx_th_avLoop1);
      _jspx_th_avAbort1.doStartTag();
      if (_jspx_th_avAbort1.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avAbort1.release();
        return;
      }
               _jspx_th_avAbort1.release();
    out.write("\r\n\t\t");
}
 // The listbox's own SQL, run further down as dynaqry.
 String qry=getSql.Field("listboxquery");
          out.write("\r\n\t\t ");
          out.write("\r\n\t\t ");

 // Options come from the report table's data source unless the listbox names a nonzero odbcid, in
 // which case that entry's data source is looked up and used.
 String listboxsrc = getdatasrc.Field("odbcdatasrc");
 if(getSql.getInt("odbcid") != 0) {


          out.write("\r\n\t\t\t");
      // begin tag handler
      avSQL _jspx_th_avSQL9 = new avSQL();
      _jspx_th_avSQL9.setPageContext(_jspx_page_context);
      _jspx_th_avSQL9.setParent(_jspx_th_avLoop1);
        _jspx_th_avSQL9.setName("selectedds");

        _jspx_th_avSQL9.setDbsource(datasrc);
      int _jspx_eval_avSQL9 = _jspx_th_avSQL9.doStartTag();
      if (_jspx_eval_avSQL9 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL9 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL9.setBodyContent((BodyContent)out);
          _jspx_th_avSQL9.doInitBody();
        }
        do {
          out.write("\r\n\t\t  \t\tSelect datasrc as oddatasrc, odbcid as ododbcid \r\n\t\t  \t\tfrom odbcinfo\r\n\t\t  \t\twhere odbcid = ");
          out.print( getSql.getInt("odbcid"));
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_avSQL9.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL9 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL9.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL9.release();
        return;
      }
               _jspx_th_avSQL9.release();
 tagResults selectedds=null;
 selectedds=(tagResults) pageContext.findAttribute("selectedds");
 

          out.write("\r\n\t\t\t");
 listboxsrc = selectedds.Field("oddatasrc");
 } 

          out.write("\r\n\t\t");
          out.write("\r\n\t\t\r\n\t\t");
      // begin tag handler
      avSQL _jspx_th_avSQL10 = new avSQL();
      _jspx_th_avSQL10.setPageContext(_jspx_page_context);
      _jspx_th_avSQL10.setParent(_jspx_th_avLoop1);
        _jspx_th_avSQL10.setName("dynaqry");

        // Runs the listbox SQL on the chosen source with the URL options from env. catcherr names
        // the attribute, "errmsg", that receives any error text so the page can keep going.
        _jspx_th_avSQL10.setDbsource(listboxsrc);
        _jspx_th_avSQL10.setEnv(env.toString());
        _jspx_th_avSQL10.setCatcherr("errmsg");
      int _jspx_eval_avSQL10 = _jspx_th_avSQL10.doStartTag();
      if (_jspx_eval_avSQL10 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL10 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL10.setBodyContent((BodyContent)out);
          _jspx_th_avSQL10.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          out.print( qry);
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_avSQL10.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL10 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL10.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL10.release();
        return;
      }
               _jspx_th_avSQL10.release();

// dynaqry is read by the select lists below, so it stays open until they are done
 tagResults dynaqry = null;
 String errmsg=null;
 dynaqry=(tagResults) pageContext.findAttribute("dynaqry");
 errmsg=(String) pageContext.findAttribute("errmsg");

          out.write("\r\n\t\t");
// A caught listbox error is shown inline in the label cell, and the row is still rendered.
if(errmsg != null) {
          out.write("\r\n\t\t<P> Error in list box ");
          out.print(  errmsg );
          out.write("\r\n\t\t");
}

          out.write("\r\n\t\t<p>");
          out.print(   FilterPrompt  );
          out.write("</td><td align=\"center\">\r\n\t\t");
// Same run-time condition select as the other input types, named "where" plus the filter id.
if(GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time")) {
          out.write("\r\n\t\t\t");
      // begin tag handler
      avSelect _jspx_th_avSelect2 = new avSelect();
      _jspx_th_avSelect2.setPageContext(_jspx_page_context);
      _jspx_th_avSelect2.setParent(_jspx_th_avLoop1);
        _jspx_th_avSelect2.setName("where" + GetWhereClz.Field("whereid"));
        _jspx_th_avSelect2.setQuery("selectlist");
        _jspx_th_avSelect2.setValue("val");
        _jspx_th_avSelect2.setDisplay("description");
        _jspx_th_avSelect2.setSize("1");
      int _jspx_eval_avSelect2 = _jspx_th_avSelect2.doStartTag();
      if (_jspx_eval_avSelect2 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSelect2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSelect2.setBodyContent((BodyContent)out);
          _jspx_th_avSelect2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_avSelect2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSelect2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSelect2.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSelect2.release();
        return;
      }
               _jspx_th_avSelect2.release();
    out.write("\r\n\t \t");
} else {
          out.write("\r\n\t\t\t  \t");
          out.print(  GetWhereClz.Field("condition")  );
          out.write(" \r\n\t\t");
}
          out.write("</td><td align=\"left\">\r\n\r\n\t\t   ");
     
 // begin tag handler
 avSelect _jspx_th_avSelect3 = new avSelect();
 _jspx_th_avSelect3.setPageContext(_jspx_page_context);
 _jspx_th_avSelect3.setParent(_jspx_th_avLoop1);
  // Options come from dynaqry, using the value and display column names stored in the listbox
  // definition. The body adds a blank "(Skip this filter)" option, marked selected, so an optional
  // list can be left unset.
  _jspx_th_avSelect3.setName(InputFieldName);
  _jspx_th_avSelect3.setQuery("dynaqry");
 _jspx_th_avSelect3.setValue(getSql.Field("valuefield"));
 _jspx_th_avSelect3.setDisplay(getSql.Field("displayfield"));
 _jspx_th_avSelect3.setSize("1");
 _jspx_th_avSelect3.setPassthrough("Id=" + WhereFieldID);

 int _jspx_eval_avSelect3 = _jspx_th_avSelect3.doStartTag();
 if (_jspx_eval_avSelect3 != Tag.SKIP_BODY) {
   if (_jspx_eval_avSelect3 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.pushBody();
     _jspx_th_avSelect3.setBodyContent((BodyContent)out);
     _jspx_th_avSelect3.doInitBody();
   }
   do {
     out.write("<option value=\"\" selected>(Skip this filter)\r\n\t\t\t");
     int evalDoAfterBody = _jspx_th_avSelect3.doAfterBody();
     if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
       break;
   } while (true);
   if (_jspx_eval_avSelect3 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.popBody();
   }
 }
 if (_jspx_th_avSelect3.doEndTag() == Tag.SKIP_PAGE) {
       _jspx_th_avSelect3.release();
  return;
 }
       _jspx_th_avSelect3.release();
 

          out.write("\r\n\t    ");
// For between, a second select named "and" plus the filter id, read from the same dynaqry.
if(GetWhereClz.Field("condition").equalsIgnoreCase("is between")) {
          out.write("\r\n\t\t   and ");
       
 // begin tag handler
 avSelect _jspx_th_avSelect4 = new avSelect();
 _jspx_th_avSelect4.setPageContext(_jspx_page_context);
 _jspx_th_avSelect4.setParent(_jspx_th_avLoop1);
  _jspx_th_avSelect4.setName("and"+GetWhereClz.Field("whereid"));
  _jspx_th_avSelect4.setQuery("dynaqry");
 _jspx_th_avSelect4.setValue(getSql.Field("valuefield"));
 _jspx_th_avSelect4.setDisplay(getSql.Field("displayfield"));
 _jspx_th_avSelect4.setSize("1");
 _jspx_th_avSelect4.setPassthrough("Id=" + WhereFieldID);

 int _jspx_eval_avSelect4 = _jspx_th_avSelect4.doStartTag();
 if (_jspx_eval_avSelect4 != Tag.SKIP_BODY) {
   if (_jspx_eval_avSelect4 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.pushBody();
     _jspx_th_avSelect4.setBodyContent((BodyContent)out);
     _jspx_th_avSelect4.doInitBody();
   }
   do {
     out.write("<option value=\"\" selected>(Skip this filter)\r\n\t\t\t");
     int evalDoAfterBody = _jspx_th_avSelect4.doAfterBody();
     if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
       break;
   } while (true);
   if (_jspx_eval_avSelect4 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.popBody();
   }
 }
 if (_jspx_th_avSelect4.doEndTag() == Tag.SKIP_PAGE) {
       _jspx_th_avSelect4.release();
  return;
 }
       _jspx_th_avSelect4.release();
 

          out.write("\r\n                  ");
}
          out.write("\r\n                  &nbsp;");
          out.print(  GetWhereClz.Field("atext")  );
          out.write("</td>\r\n ");
 // Both per-row results are closed here, because the next LIST row runs fresh getSql and dynaqry
 // lookups under the same names.
 dynaqry.close();
 getSql.close();
} // end if inputtype equals "List"
      


          out.write("</tr>\r\n");
          int evalDoAfterBody = _jspx_th_avLoop1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avLoop1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avLoop1.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avLoop1.release();
        return;
      }
               _jspx_th_avLoop1.release();
    }

// Set the where filter for the query type report
    out.write('\r');
    out.write('\n');
// For a table of type "Query", the stored SQL is scanned for form variables that need inputs of
// their own.
if (getdatasrc.Field("tbltype").equalsIgnoreCase("Query") == true) {
    out.write('\r');
    out.write('\n');
    out.write('\t');
    {
      // begin tag handler
      avSQL _jspx_th_avSQL11 = new avSQL();
      _jspx_th_avSQL11.setPageContext(_jspx_page_context);
      _jspx_th_avSQL11.setParent(null);
        _jspx_th_avSQL11.setName("getQuery");

        _jspx_th_avSQL11.setDbsource(datasrc);
      int _jspx_eval_avSQL11 = _jspx_th_avSQL11.doStartTag();
      if (_jspx_eval_avSQL11 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL11 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL11.setBodyContent((BodyContent)out);
          _jspx_th_avSQL11.doInitBody();
        }
        do {
          out.write("\r\n\t\tselect SqlQuery from DBQuery where DBQid = ");
          // Uses the stored-query id from the data-source row, so getdatasrc must still be open
          // here.
          out.print( getdatasrc.Field("DBQid"));
          out.write(" \r\n\t");
          int evalDoAfterBody = _jspx_th_avSQL11.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL11 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avSQL11.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avSQL11.release();
        return;
      }
               _jspx_th_avSQL11.release();
    }
 tagResults getQuery=null;
 getQuery=(tagResults) pageContext.findAttribute("getQuery");
 
    out.write('\r');
    out.write('\n');

// avParse.getFormVars returns the variable names found in the stored SQL; only those not already
// given an input by a where-clause row get a row here.
ArrayList alFormVars = avParse.getFormVars(getQuery.Field("SqlQuery"));
for(int i=0;i<alFormVars.size();i++){
	String FormVar = (String) alFormVars.get(i);
	if (!FormVarsDefined.contains(FormVar)) {
		if (flg == 0)  {
			bgc="#E2E2E2";
			flg=1;
		} else {
			bgc="#F2F2F2";
			flg=0;	
		}
	
    out.write("\r\n<tr bgColor=");
    out.print(bgc);
    out.write("><td align=\"right\">");
    // The label leaves out the first five characters of the variable name, so each name is
    // expected to have at least that many.
    out.print(   FormVar.substring(5)  );
    out.write("</td><td align=\"center\">&nbsp;</td><td align=\"left\">\r\n\t\t");
 
 // begin tag handler
 avInput _jspx_th_avInput2 = new avInput();
 _jspx_th_avInput2.setPageContext(_jspx_page_context);
 // Parent is null because this input sits outside any loop tag.
 _jspx_th_avInput2.setParent(null);
  _jspx_th_avInput2.setType("Text");
  _jspx_th_avInput2.setName(FormVar);
 _jspx_th_avInput2.setValue("");
 // The id uses the variable's index in alFormVars, e.g. "required_frm2", so ids stay distinct even
 // when earlier names were skipped, and every such field is checked as required by the script.
 _jspx_th_avInput2.setPassthrough("Id=required_frm" + i);

 _jspx_th_avInput2.doStartTag();
 if (_jspx_th_avInput2.doEndTag() == Tag.SKIP_PAGE) {
       _jspx_th_avInput2.release();
  return;
 }
       _jspx_th_avInput2.release();
 
    out.write("</td><td>&nbsp;</td></tr>\r\n\r\n");
	}

}


 // Closed inside the block because it exists only for query-type tables.
 getQuery.close();
 } // end if query type
// Now for the graphs
    out.write("\r\n</table>\r\n<p>\r\n");
// Graph section, written only when the report has graphs: a checkbox per graph and a separate
// report checkbox.
if(GetGraphs.RecordCount > 0 ){
    out.write("\r\n\t<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\"><b>There are graphs associated with this report</b>.\r\n<P>\r\n\r\n\t");
    {
      // begin tag handler
      avLoop _jspx_th_avLoop2 = new avLoop();
      _jspx_th_avLoop2.setPageContext(_jspx_page_context);
      _jspx_th_avLoop2.setParent(null);
        _jspx_th_avLoop2.setQuery("GetGraphs");
      int _jspx_eval_avLoop2 = _jspx_th_avLoop2.doStartTag();
      if (_jspx_eval_avLoop2 != Tag.SKIP_BODY) {
        if (_jspx_eval_avLoop2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avLoop2.setBodyContent((BodyContent)out);
          _jspx_th_avLoop2.doInitBody();
        }
        do {
          out.write("\r\n\t\t<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\n\t");
 inputRequired = true;
          out.write('\r');
          out.write('\n');
          out.write('\t');
       
 // begin tag handler
 avInput _jspx_th_avInput3 = new avInput();
 _jspx_th_avInput3.setPageContext(_jspx_page_context);
 _jspx_th_avInput3.setParent(_jspx_th_avLoop2);
  _jspx_th_avInput3.setType("Checkbox");
  // Named "YN" plus the graph id with value "1" and checked, so each graph is chosen unless the
  // user unticks it.
  _jspx_th_avInput3.setName("YN" + GetGraphs.Field("graphid"));
  _jspx_th_avInput3.setValue("1");
  _jspx_th_avInput3.setPassthrough("checked");

 _jspx_th_avInput3.doStartTag();
 if (_jspx_th_avInput3.doEndTag() == Tag.SKIP_PAGE) {
       _jspx_th_avInput3.release();
  return;
 }
       _jspx_th_avInput3.release();
 
          out.write(' ');
          out.print(  GetGraphs.Field("graphtitle")   );
          out.write("</font> <P>\r\n\t");
          int evalDoAfterBody = _jspx_th_avLoop2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avLoop2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avLoop2.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avLoop2.release();
        return;
      }
               _jspx_th_avLoop2.release();
    }
    out.write("\r\n        \r\n        <P>\r\n\t");
    {
      // begin tag handler
      avInput _jspx_th_avInput4 = new avInput();
      _jspx_th_avInput4.setPageContext(_jspx_page_context);
      _jspx_th_avInput4.setParent(null);
        _jspx_th_avInput4.setType("Checkbox");
      // Report checkbox with value "1" and no "checked" passthrough, so it starts unticked.
      _jspx_th_avInput4.setName("PrintReportYN");
      _jspx_th_avInput4.setValue("1");

      _jspx_th_avInput4.doStartTag();
      if (_jspx_th_avInput4.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avInput4.release();
        return;
      }
               _jspx_th_avInput4.release();
    }
    out.write(" Check the box if you want to display report.<P>\r\nSelect the graph(s) to be displayed by checking their respective boxes.\r\n    </font> \r\n");
}

    out.write("\r\n\r\n<p>\r\n");
// Sort section, written only when runtime sort fields exist; sortcnt counts rows so the joining
// "AND" can be left off after the last one.
if(GetSort.RecordCount > 0 ) { 
	int sortcnt = 0;
	String sortname = "";
	String sortorder = "";
    out.write("\r\n\t<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\"><b>Select Sort Order:</b></font> <P>\r\n\r\n\t");
    {
      // begin tag handler
      avLoop _jspx_th_avLoop3 = new avLoop();
      _jspx_th_avLoop3.setPageContext(_jspx_page_context);
      _jspx_th_avLoop3.setParent(null);
        _jspx_th_avLoop3.setQuery("GetSort");
      int _jspx_eval_avLoop3 = _jspx_th_avLoop3.doStartTag();
      if (_jspx_eval_avLoop3 != Tag.SKIP_BODY) {
        if (_jspx_eval_avLoop3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avLoop3.setBodyContent((BodyContent)out);
          _jspx_th_avLoop3.doInitBody();
        }
        do {
          out.write("\r\n\t\t<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\n\t\t");
 inputRequired = true;
 sortcnt++;
 // Select names are made from the sort id, e.g. sortid 5 gives "sort5" and "sortorder_5".
 sortname = "sort" + GetSort.Field("sortid");
 sortorder = "sortorder_" + GetSort.Field("sortid");
          out.write("\r\n\t\t");
     
 // begin tag handler
 avSelect _jspx_th_avSelect5 = new avSelect();
 _jspx_th_avSelect5.setPageContext(_jspx_page_context);
 _jspx_th_avSelect5.setParent(_jspx_th_avLoop3);
  // Field chooser: options from GetSortDisplay with rptfldid as value and the field description as
  // label, plus a preselected "(Skip this field)" option.
  _jspx_th_avSelect5.setName(sortname);
  _jspx_th_avSelect5.setQuery("GetSortDisplay");
 _jspx_th_avSelect5.setValue("rptfldid");
 _jspx_th_avSelect5.setDisplay("sortfield");
 _jspx_th_avSelect5.setSize("1");

 int _jspx_eval_avSelect5 = _jspx_th_avSelect5.doStartTag();
 if (_jspx_eval_avSelect5 != Tag.SKIP_BODY) {
   if (_jspx_eval_avSelect5 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.pushBody();
     _jspx_th_avSelect5.setBodyContent((BodyContent)out);
     _jspx_th_avSelect5.doInitBody();
   }
   do {
     out.write("\r\n\t\t\t  <option value=\"\" selected>(Skip this field)\r\n\t\t");
     int evalDoAfterBody = _jspx_th_avSelect5.doAfterBody();
     if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
       break;
   } while (true);
   if (_jspx_eval_avSelect5 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.popBody();
   }
 }
 if (_jspx_th_avSelect5.doEndTag() == Tag.SKIP_PAGE) {
       _jspx_th_avSelect5.release();
  return;
 }
       _jspx_th_avSelect5.release();
 
          out.write(" &nbsp; &nbsp;\r\n\t\t\r\n\t\t");
     
 // begin tag handler
 avSelect _jspx_th_avSelect6 = new avSelect();
 _jspx_th_avSelect6.setPageContext(_jspx_page_context);
 _jspx_th_avSelect6.setParent(_jspx_th_avLoop3);
  // Order chooser from the SORTORDER list, with the stored order of this sort entry preselected.
  _jspx_th_avSelect6.setName(sortorder);
  _jspx_th_avSelect6.setQuery("GetSortOrder");
 _jspx_th_avSelect6.setValue("val");
 _jspx_th_avSelect6.setDisplay("val");
 _jspx_th_avSelect6.setSize("1");
 _jspx_th_avSelect6.setSelected(GetSort.Field("sortorder"));

 int _jspx_eval_avSelect6 = _jspx_th_avSelect6.doStartTag();
 if (_jspx_eval_avSelect6 != Tag.SKIP_BODY) {
   if (_jspx_eval_avSelect6 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.pushBody();
     _jspx_th_avSelect6.setBodyContent((BodyContent)out);
     _jspx_th_avSelect6.doInitBody();
   }
   do {
     out.write("\r\n\t\t");
     int evalDoAfterBody = _jspx_th_avSelect6.doAfterBody();
     if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
       break;
   } while (true);
   if (_jspx_eval_avSelect6 != Tag.EVAL_BODY_INCLUDE) {
     out = _jspx_page_context.popBody();
   }
 }
 if (_jspx_th_avSelect6.doEndTag() == Tag.SKIP_PAGE) {
       _jspx_th_avSelect6.release();
  return;
 }
       _jspx_th_avSelect6.release();
 
          out.write(" &nbsp;\r\n\t\t");
// "AND" follows every selector pair except the last: with 3 rows, sortcnt 1 and 2 print it and 3
// does not, and a single row never prints it.
if(GetSort.RecordCount > 1 && sortcnt < GetSort.RecordCount){
          out.write("\r\n\t\t\tAND  &nbsp;\r\n\t\t");
}
          out.write("\r\n\t\t</font> \r\n\t");
          int evalDoAfterBody = _jspx_th_avLoop3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avLoop3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_avLoop3.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avLoop3.release();
        return;
      }
               _jspx_th_avLoop3.release();
    }
    out.write('\r');
    out.write('\n');
} 
    out.write("\r\n\r\n<P>");
 // Only style 19 gets the report-type chooser include, with the current style as its value and an
 // onChange that marks the form as changed.
 if(RptStyle == 19 ) { 
    out.flush();
    // With style 19 the include URL becomes
    // reportselectlist.jsp?selectid=REPORTTYPE&value=19&onChange=javascript%3Adatachange%3Dtrue%3B,
    // with each name and value URL-encoded.
    JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("REPORTTYPE", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(RptStyle), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding()), out, true);
    out.write('\r');
    out.write('\n');
 } else {
    out.write("\r\n<input type=\"hidden\" name=\"REPORTTYPE\" value='");
    out.print(  RptStyle );
    out.write("'>\r\n");
 }
    out.write("\r\n\r\n");
// end report option
    {
      // begin tag handler
      avInput _jspx_th_avInput5 = new avInput();
      _jspx_th_avInput5.setPageContext(_jspx_page_context);
      _jspx_th_avInput5.setParent(null);
        _jspx_th_avInput5.setType("Hidden");
      // Hidden field that setsubmitVar fills with "runreport" or "schedule" just before
      // submitting.
      _jspx_th_avInput5.setName("formaction");

      _jspx_th_avInput5.doStartTag();
      if (_jspx_th_avInput5.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avInput5.release();
        return;
      }
               _jspx_th_avInput5.release();
    }
    out.write("\r\n<p>\r\n<a Href=\"Javascript:setsubmitVar('runreport');\">\r\n<img src=\"images/runreportbutton.gif\" border=0 alt=\"\"></a>\r\n<input type=\"hidden\" value=\"runreport\">\r\n");
// The schedule button appears only when runreportdirectly is absent, the same test that decides
// whether the avStartApp header is written.
if (runreportdirectly == null) {
    out.write("\r\n<a Href=\"Javascript:setsubmitVar('schedule');\">\r\n<img src=\"images/schedulereport.gif\" border=0 alt=\"\"></a>\r\n<input type=\"hidden\" value=\"schedule\">\r\n");
}
    out.write("\r\n</form>\r\n");
// Closes the eight page-level results on the normal path; the redirect branch closes the same
// eight before aborting.
gettable.close();
getdatasrc.close();
GetWhereClz.close();
GetGraphs.close();
GetSort.close();
GetSortDisplay.close();
selectlist.close();
GetSortOrder.close();
    out.write('\r');
    out.write('\n');
    {
      // begin tag handler
      avEndApp _jspx_th_avEndApp0 = new avEndApp();
      _jspx_th_avEndApp0.setPageContext(_jspx_page_context);
      _jspx_th_avEndApp0.setParent(null);
      // Writes the page footer through avEndApp, matching the avStartApp header at the top.
      _jspx_th_avEndApp0.doStartTag();
      if (_jspx_th_avEndApp0.doEndTag() == Tag.SKIP_PAGE) {
               _jspx_th_avEndApp0.release();
        return;
      }
               _jspx_th_avEndApp0.release();
    }
    out.write('\r');
    out.write('\n');
  } catch (Throwable t) {
    // SkipPageException just stops the page. Any other error resets out to the page's own writer,
    // which may have been replaced by a pushed BodyContent, clears what was buffered if there is a
    // buffer, and passes the error to handlePageException.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
  } finally {
    // The page context is returned to the factory on every path, including the early returns after
    // SKIP_PAGE.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
  }
}
}
