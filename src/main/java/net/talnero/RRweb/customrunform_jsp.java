/*
 * Shows the Run Report filter form for the report named by the rptid request parameter, or sends
 * the browser straight to report.jsp when nothing has to be asked. _jspService first runs a chain
 * of avSQL tag queries against the session's datasrc: the report row, its data source, its
 * where-clause entries, its graphs, its runtime-sortable fields, and the condition and sort-order
 * lookup lists. Each result is read back with findAttribute under the name given to setName. It
 * then stores the report's content type in the session and works out whether user input is needed.
 * Finally it builds the report.jsp URL used both as redirect target and form action, and renders
 * filter rows, graph checkboxes and sort selectors before closing every result set. The page
 * expects earlier pages to have set the session attributes datasrc, urloptions and, optionally,
 * runreportdirectly.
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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Display a form filter inputs for report.
 */

public final class customrunform_jsp extends HttpJspBase
        implements JspSourceDependent {

    /**
     * No code in this class assigns this list, so it stays null and getDependants hands back null.
     */
    static private List _jspx_dependants;

    /**
     * Part of the JspSourceDependent contract; returns the static dependency list unchanged.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Renders the whole page in one pass. Every custom tag follows the same lifecycle: set the
     * page context and parent, set attributes, call doStartTag, optionally evaluate a body, then
     * call doEndTag and release. A SKIP_PAGE result from any doEndTag makes the method return at
     * once. Any Throwable is routed to the page's error handling in the catch block, and the
     * finally block hands the page context back on every path, including those early returns.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {

        // These locals are declared before the try so the catch and finally blocks can still see
        // them when setup fails part way through.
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
            // The arguments are no error page URL, a session required, an 8192-character output
            // buffer and autoflush on. Requiring the session matters because the code below reads
            // session attributes without checking the session itself for null.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                    null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the page's own writer, because out is repointed to a BodyContent each time a
            // tag body is pushed. The catch block restores this writer before clearing the buffer.
            _jspx_out = out;


            // start the application page unless the report is run directly

            String runreportdirectly = (String) session.getAttribute("runreportdirectly");

            // The avStartApp header is emitted only when the session has no runreportdirectly
            // attribute at all. Any non-null value skips it, even one other than "yes". For
            // example, "no" still skips the header here, yet further down it still counts as
            // needing input.
            if (runreportdirectly == null) {
              {
                avStartApp __jspTag0 = new avStartApp();
                __jspTag0.setPageContext(_jspx_page_context);
                __jspTag0.setParent(null);
                __jspTag0.setTitle("Run Report");
                // The same session datasrc that feeds every metadata query below is passed to the
                // header tag as its source.
                __jspTag0.setSource( (String) session.getAttribute("datasrc"));
                __jspTag0.doStartTag();
                // SKIP_PAGE from doEndTag means the tag wants the rest of the page dropped. The
                // tag is released first, and the finally block still releases the page context
                // after this return.
                if (__jspTag0.doEndTag() == Tag.SKIP_PAGE) {
                    __jspTag0.release();
                    return;
                }
                __jspTag0.release();
              }
                // The space and line break reproduce the text that follows the header tag in the
                // page output.
                out.write(' ');
                out.write('\r');
                out.write('\n');
            }

            // datasrc names the metadata database for all the avSQL queries in the main flow. It
            // is also copied as-is into the report.jsp URL.
            String datasrc = (String) session.getAttribute("datasrc");
            // When rptid is absent or fails the digit check below, it stays null. print then
            // writes the text null into each query, and StringBuffer.append adds null to acturl.
            String rptid = request.getParameter("rptid");
            // rptid goes into the SQL text, so only digits are accepted
            if (rptid != null && !rptid.matches("\\d+"))
                rptid = null;

            // flag= runreport or otherwise
            String flag = request.getParameter("flag");

            // Holds the report.jsp URL. It becomes the redirect target when no input is needed and
            // the form action otherwise, so both paths carry the same rptid, flag and datasrc.
            StringBuffer acturl = new StringBuffer();
            boolean inputRequired = false;  // does the report require any input ?
            // Set only by the first pass over GetWhereClz, for Form or LIST entries. It picks
            // which prompt sentence appears above the form.
            boolean atLeast1Field = false;  // does the report have at least one form or list input ?

            // run is passed on to report.jsp as its flag parameter.
            String run;
            // The comparison ignores case, so flag=RunReport gives run="runreport". Any other
            // text, such as flag=edit, gives "empty".
            if (flag.equalsIgnoreCase("runreport"))
                run = "runreport";
            else
                run = "empty";

            out.write("\r\n");
            out.write("\r\n");
            out.write("<!--- Get  Table Id--->\r\n");

            // get more info about the report

          {
            // The SQL for an avSQL tag is its body. Unless doStartTag returns SKIP_BODY, the text
            // written inside the do-loop goes to the tag. When the body is buffered rather than
            // included, it goes through a BodyContent pushed just below. The tag's result is then
            // fetched from the page context under the name set here, "gettable".
            avSQL __jspTag1 = new avSQL();
            __jspTag1.setPageContext(_jspx_page_context);
            __jspTag1.setParent(null);
            __jspTag1.setName("gettable");
            __jspTag1.setDbsource(datasrc);
            int __jspTag1Eval = __jspTag1.doStartTag();
            if (__jspTag1Eval != Tag.SKIP_BODY) {
                // a buffered body gets its own body content
                if (__jspTag1Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag1.setBodyContent((BodyContent) out);
                    __jspTag1.doInitBody();
                }
                // The body is written once per pass. It is repeated only while doAfterBody answers
                // EVAL_BODY_AGAIN.
                do {
                    out.write("\r\n");
                    out.write("\t\t Select * \r\n");
                    out.write("\t\t from rpttbl \r\n");
                    out.write("\t\t where rptid=");
                    out.print(rptid);
                    out.write('\r');
                    out.write('\n');
                    int evalDoAfterBody = __jspTag1.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                // popBody must match the earlier pushBody. Without it, out would stay pointed at
                // the tag's buffer and all the later HTML would be captured there instead of
                // reaching the response.
                if (__jspTag1Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag1.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag1.release();
                return;
            }
            __jspTag1.release();
          }
            // gettable is the report's rpttbl row. It later supplies tblid, urloptions, RptStyle,
            // rptstyle and rptname, so it must be fetched before any of those uses.
            tagResults gettable = null;
            // findAttribute looks through page, request, session and application scope in turn,
            // and returns the first match for the name.
            gettable = (tagResults) _jspx_page_context.findAttribute("gettable");
            out.write(" \r\n");
            out.write("<!-- Get Datasource -->\r\n");

            // get the datasource info for this report. This includes info about odbc data source

          {
            // This query depends on gettable, because its where clause uses the report's tblid. It
            // follows rpttbl to tblinfo to dbtables to odbcinfo and returns the default data
            // source for listboxes, the table type checked near the end of the form, and the DBQid
            // used for Query-type tables.
            avSQL __jspTag2 = new avSQL();
            __jspTag2.setPageContext(_jspx_page_context);
            __jspTag2.setParent(null);
            __jspTag2.setName("getdatasrc");
            __jspTag2.setDbsource(datasrc);
            int __jspTag2Eval = __jspTag2.doStartTag();
            if (__jspTag2Eval != Tag.SKIP_BODY) {
                if (__jspTag2Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag2.setBodyContent((BodyContent) out);
                    __jspTag2.doInitBody();
                }
                do {
                    out.write("\r\n");
                    out.write("\t\t select odbcinfo.datasrc as odbcdatasrc,\r\n");
                    out.write("\t\t \t\tdbtables.tblname as tblname,\r\n");
                    out.write("\t\t\t\tdbtables.tbltype as tbltype,\r\n");
                    out.write("\t\t\t\tdbtables.dbqid as dbqid\r\n");
                    out.write("\t\t from rpttbl,tblinfo,dbtables,odbcinfo \r\n");
                    out.write("\t\t where rpttbl.tblid=");
                    // The tblid value from gettable is placed into the SQL text exactly as
                    // returned by Field.
                    out.print(gettable.Field("tblid"));
                    out.write("\r\n");
                    out.write("\t\t and   rpttbl.tblid=tblinfo.tblid\r\n");
                    out.write("\t\t and   tblinfo.dbtid=dbtables.dbtid\r\n");
                    out.write("\t\t and   dbtables.odbcid=odbcinfo.odbcid\r\n");
                    int evalDoAfterBody = __jspTag2.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag2Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag2.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag2.release();
                return;
            }
            __jspTag2.release();
          }
            tagResults getdatasrc = null;
            getdatasrc = (tagResults) _jspx_page_context.findAttribute("getdatasrc");
            out.write(" \r\n");
            out.write("<!-- Get where clause -->\r\n");

            // Get the where clz for this report

          {
            // Gives one row per filter entry of the report, in seq order. The condition column
            // holds the description text from the CONDITION entries of selectbl, and the form rows
            // are compared against that text, for example "choose at run-time" and "is between".
            avSQL __jspTag3 = new avSQL();
            __jspTag3.setPageContext(_jspx_page_context);
            __jspTag3.setParent(null);
            __jspTag3.setName("GetWhereClz");
            __jspTag3.setDbsource(datasrc);
            __jspTag3.setMaxrows("0");
            int __jspTag3Eval = __jspTag3.doStartTag();
            if (__jspTag3Eval != Tag.SKIP_BODY) {
                if (__jspTag3Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag3.setBodyContent((BodyContent) out);
                    __jspTag3.doInitBody();
                }
                do {
                    out.write("\r\n");
                    out.write("\t\t Select wi.whereid as whereid,\r\n");
                    out.write("\t\t\t si.description  as condition,\r\n");
                    out.write("\t\t\t wi.inputtype as inputtype,\r\n");
                    out.write("\t\t\t wi.inputvalue as inputvalue,\r\n");
                    out.write("\t\t\t wi.inputfieldname as inputfieldname,\r\n");
                    out.write("\t\t\t fi.flddesc as flddesc,\r\n");
                    out.write("\t\t\t wi.seq as seq\r\n");
                    out.write("\t\t from rptflds fi,whereinf wi,selectbl si\r\n");
                    out.write("\t\t where  fi.rptid=");
                    out.print(rptid);
                    out.write("\r\n");
                    out.write("\t\t    and fi.rptfldid=wi.rptfldid \r\n");
                    out.write("\t\t\tand si.SelectId = 'CONDITION'\r\n");
                    out.write("\t\t\tand si.val = wi.condition\r\n");
                    out.write("\t\torder by wi.seq\r\n");
                    int evalDoAfterBody = __jspTag3.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag3Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag3.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag3.release();
                return;
            }
            __jspTag3.release();
          }
            // GetWhereClz is walked twice by avLoop: first to set inpReq and atLeast1Field, then
            // to render the form rows.
            tagResults GetWhereClz = null;
            GetWhereClz = (tagResults) _jspx_page_context.findAttribute("GetWhereClz");
            out.write(' ');
            out.write('\r');
            out.write('\n');

                // see if report is associated with  graph(s).

          {
            // A report with any graphinf rows always shows the form. Each graph becomes a checkbox
            // in the Graphs section, in graphid order.
            avSQL __jspTag4 = new avSQL();
            __jspTag4.setPageContext(_jspx_page_context);
            __jspTag4.setParent(null);
            __jspTag4.setName("GetGraphs");
            __jspTag4.setDbsource(datasrc);
            int __jspTag4Eval = __jspTag4.doStartTag();
            if (__jspTag4Eval != Tag.SKIP_BODY) {
                if (__jspTag4Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag4.setBodyContent((BodyContent) out);
                    __jspTag4.doInitBody();
                }
                do {
                    out.write("\r\n");
                    out.write("\tSELECT * from graphinf\r\n");
                    out.write("\twhere rptid = ");
                    out.print(rptid);
                    out.write("\r\n");
                    out.write("\torder by graphid\r\n");
                    int evalDoAfterBody = __jspTag4.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag4Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag4.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag4.release();
                return;
            }
            __jspTag4.release();
          }
            // GetGraphs.RecordCount is read both for the input decision and to decide whether the
            // Graphs fieldset is drawn.
            tagResults GetGraphs = null;
            GetGraphs = (tagResults) _jspx_page_context.findAttribute("GetGraphs");
            out.write("\r\n");
            out.write("\r\n");
            out.write("<!-- Get sort info of fields that are sortable at runtime -->\r\n");

          {
            // Returns only the sortinfo rows with printtot = 2, in seq order. Each returned row
            // produces one pair of sort dropdowns in the Sort Order section.
            avSQL __jspTag5 = new avSQL();
            __jspTag5.setPageContext(_jspx_page_context);
            __jspTag5.setParent(null);
            __jspTag5.setName("GetSort");
            __jspTag5.setDbsource(datasrc);
            int __jspTag5Eval = __jspTag5.doStartTag();
            if (__jspTag5Eval != Tag.SKIP_BODY) {
                if (__jspTag5Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag5.setBodyContent((BodyContent) out);
                    __jspTag5.doInitBody();
                }
                do {
                    out.write("\r\n");
                    out.write("\tSELECT s.sortid as sortid, s.rptfldid as rptfldid, s.ord as sortorder, s.printtot as sortstyle,\r\n");
                    out.write("\trf.flddesc as sortfield\r\n");
                    out.write("\tfrom sortinfo s, rptflds rf\r\n");
                    out.write("\twhere rf.rptfldid = s.rptfldid\r\n");
                    out.write("\tand rf.rptid = ");
                    out.print(rptid);
                    out.write("\r\n");
                    out.write("\tand s.printtot = 2\r\n");
                    out.write("\torder by s.seq\r\n");
                    int evalDoAfterBody = __jspTag5.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag5Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag5.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag5.release();
                return;
            }
            __jspTag5.release();
          }
            tagResults GetSort = null;
            GetSort = (tagResults) _jspx_page_context.findAttribute("GetSort");
            out.write('\r');
            out.write('\n');

          {
            // Runs the same query again under another name. The sort-field dropdowns built inside
            // the loop over GetSort read their options from GetSortDisplay, so the result set
            // being looped is not the one handed to avSelect.
            avSQL __jspTag6 = new avSQL();
            __jspTag6.setPageContext(_jspx_page_context);
            __jspTag6.setParent(null);
            __jspTag6.setName("GetSortDisplay");
            __jspTag6.setDbsource(datasrc);
            int __jspTag6Eval = __jspTag6.doStartTag();
            if (__jspTag6Eval != Tag.SKIP_BODY) {
                if (__jspTag6Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag6.setBodyContent((BodyContent) out);
                    __jspTag6.doInitBody();
                }
                do {
                    out.write("\r\n");
                    out.write("\tSELECT s.sortid as sortid, s.rptfldid as rptfldid, s.ord as sortorder, s.printtot as sortstyle,\r\n");
                    out.write("\trf.flddesc as sortfield\r\n");
                    out.write("\tfrom sortinfo s, rptflds rf\r\n");
                    out.write("\twhere rf.rptfldid = s.rptfldid\r\n");
                    out.write("\tand rf.rptid = ");
                    out.print(rptid);
                    out.write("\r\n");
                    out.write("\tand s.printtot = 2\r\n");
                    out.write("\torder by s.seq\r\n");
                    int evalDoAfterBody = __jspTag6.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag6Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag6.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag6.release();
                return;
            }
            __jspTag6.release();
          }
            tagResults GetSortDisplay = null;
            GetSortDisplay = (tagResults) _jspx_page_context.findAttribute("GetSortDisplay");
            out.write('\r');
            out.write('\n');
            out.write('\r');
            out.write('\n');

            // get a list of fields to display when the listbox is selected for user input

          {
            // Gives the condition choices offered when a filter's condition is "choose at
            // run-time". The OLAP and BETWEEN values are left out of the list.
            avSQL __jspTag7 = new avSQL();
            __jspTag7.setPageContext(_jspx_page_context);
            __jspTag7.setParent(null);
            __jspTag7.setName("selectlist");
            __jspTag7.setDbsource(datasrc);
            int __jspTag7Eval = __jspTag7.doStartTag();
            if (__jspTag7Eval != Tag.SKIP_BODY) {
                if (__jspTag7Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag7.setBodyContent((BodyContent) out);
                    __jspTag7.doInitBody();
                }
                do {
                    out.write("\r\n");
                    out.write("\tselect * from selectbl \r\n");
                    out.write("\twhere selectid ='CONDITION'\r\n");
                    out.write("\t      and val not in ('OLAP', 'BETWEEN')\r\n");
                    int evalDoAfterBody = __jspTag7.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag7Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag7.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag7.release();
                return;
            }
            __jspTag7.release();
          }
            tagResults selectlist = null;
            selectlist = (tagResults) _jspx_page_context.findAttribute("selectlist");
            out.write(' ');
            out.write('\r');
            out.write('\n');

            // get a list of sort orders

          {
            // Supplies the options of every sortorder dropdown in the Sort Order section.
            avSQL __jspTag8 = new avSQL();
            __jspTag8.setPageContext(_jspx_page_context);
            __jspTag8.setParent(null);
            __jspTag8.setName("GetSortOrder");
            __jspTag8.setDbsource(datasrc);
            int __jspTag8Eval = __jspTag8.doStartTag();
            if (__jspTag8Eval != Tag.SKIP_BODY) {
                if (__jspTag8Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag8.setBodyContent((BodyContent) out);
                    __jspTag8.doInitBody();
                }
                do {
                    out.write("\r\n");
                    out.write("\tselect * from selectbl \r\n");
                    out.write("\twhere selectid ='SORTORDER'\r\n");
                    int evalDoAfterBody = __jspTag8.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag8Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag8.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag8.release();
                return;
            }
            __jspTag8.release();
          }
            tagResults GetSortOrder = null;
            GetSortOrder = (tagResults) _jspx_page_context.findAttribute("GetSortOrder");
            out.write(" \r\n\r\n");
            out.write('\r');
            out.write('\n');

                    // collect the url options used as environment for the listbox queries
                    StringBuffer env = new StringBuffer();
                    // env collects the url options that the listbox queries get through setEnv.
                    String SessUrlOptions;

                    // May be null when no earlier page stored url options. The check below then
                    // leaves env empty.
                    SessUrlOptions = (String) session.getAttribute("urloptions");
                    // session url options, if any
                    if (SessUrlOptions != null && !SessUrlOptions.equals(""))
                        env.append(SessUrlOptions);


                    // An ampersand is added whenever the report's own urloptions is non-empty,
                    // whether or not session options were appended. For example, session "a=1" and
                    // report "b=2" give "a=1&b=2". An empty session value with report "b=2" gives
                    // "&b=2".
                    if (!gettable.Field("urloptions").equals(""))
                        env.append("&");
                    env.append(gettable.Field("urloptions"));


                    // When inpReq stays false, the page redirects to report.jsp with
                    // runaction=runreport instead of drawing the form.
                    boolean inpReq = false;         // is user input required before running the report ?

                    // is the report run directly ?

                    String RunDirectly = (String) session.getAttribute("runreportdirectly");
                    // Clearing the attribute first stops a disposition left by an earlier report
                    // in the same session from applying to this one. Only styles 3, 4 and 6 set it
                    // again below.
                    session.setAttribute("Content-Disposition", "");

                    // based on the report style, set the content type

                    int RptStyle = gettable.getInt("RptStyle");

                    // The report style picks the session's contenttype, and for some styles a
                    // Content-Disposition. Styles 3 and 4 give the Excel type with attachment
                    // report.xls, 5, 13 and 17 give the Word type, and 6 gives plain text with
                    // attachment report.txt. Every other value gives an HTML type. These
                    // attributes stay in the session, and nothing in this page reads them back.
                    switch (RptStyle) {
                        case 0:
                        case 1:
                        case 2:
                        case 7:
                        case 10:
                        case 11:
                        case 12:
                            session.setAttribute("contenttype", "text/html;");
                            break;
                        case 3:
                        case 4:
                            session.setAttribute("contenttype", "application/vnd.ms-excel;");
                            session.setAttribute("Content-Disposition", "attachment; filename=\"report.xls\"");
                            break;

                        case 5:
                        case 13:
                        case 17:
                            session.setAttribute("contenttype", "application/msword");
                            break;
                        case 6:
                            session.setAttribute("contenttype", "text/plain");
                            session.setAttribute("Content-Disposition", "attachment; filename=\"report.txt\"");
                            break;

                        case 8:
                        case 9:
                        case 14:
                        case 15:
                            session.setAttribute("contenttype", "text/html");
                            break;

                        default:
                            session.setAttribute("contenttype", "text/html");
                            break;
                    }

                    // Input is skipped only when runreportdirectly equals "yes" in any case.
                    // Together with the graph check and the first GetWhereClz pass, a redirect
                    // needs all three: runreportdirectly is yes, the report has no graphs, and no
                    // filter is of type Form or LIST. Sortable fields do not force the form.
                    if (RunDirectly == null || (!RunDirectly.equalsIgnoreCase("yes")))
                        inpReq = true;
                    if (GetGraphs.RecordCount > 0)          // check if there are any graphs
                        inpReq = true;                      // if yes, fetch user input values

                    out.write("\r\n");
                    out.write("\r\n");
                    out.write("\r\n");
                    out.write("\r\n");

          {
            // This pass writes only line breaks. Its purpose is to flag Form and LIST entries;
            // entries of type value leave both flags unchanged.
            avLoop __jspTag9 = new avLoop();
            __jspTag9.setPageContext(_jspx_page_context);
            __jspTag9.setParent(null);
            __jspTag9.setQuery("GetWhereClz");
            int __jspTag9Eval = __jspTag9.doStartTag();
            if (__jspTag9Eval != Tag.SKIP_BODY) {
                if (__jspTag9Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag9.setBodyContent((BodyContent) out);
                    __jspTag9.doInitBody();
                }
                do {
                    out.write(' ');
                    out.write('\r');
                    out.write('\n');

                       // form and list inputs need user input

                       if (GetWhereClz.Field("inputtype").equalsIgnoreCase("Form")
                           || GetWhereClz.Field("inputtype").equalsIgnoreCase("LIST")) {
                           // One qualifying entry is enough, and later entries cannot clear either
                           // flag.
                           inpReq = true;
                           atLeast1Field = true;
                       }

                    out.write('\r');
                    out.write('\n');
                    int evalDoAfterBody = __jspTag9.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag9Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag9.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag9.release();
                return;
            }
            __jspTag9.release();
          }
                    out.write("\r\n");
                    out.write("\r\n");
                    out.write('\r');
                    out.write('\n');

                // build the url to report.jsp

                // Excel reports get an .xls extension

                if (gettable.Field("rptstyle").equals("3")) {
                    // Only a report whose rptstyle field reads exactly "3" gets &ext=.xls. Style 4
                    // gets the Excel content type in the switch above, but its URL has no
                    // extension. Example: rptid 12, flag runreport, datasrc main and no input
                    // needed give
                    // report.jsp?rptid=12&flag=runreport&datasrc=main&runaction=runreport&ext=.xls.
                    acturl.append("report.jsp?rptid=");
                    acturl.append(rptid);
                    acturl.append("&flag=");
                    acturl.append(run);
                    acturl.append("&datasrc=");
                    acturl.append(datasrc);
                    // runaction=runreport is added only when no input is needed, so a URL used as
                    // the form action carries it only if the form is still drawn after the
                    // redirect branch.
                    if (!inpReq)
                        acturl.append("&runaction=runreport");
                    acturl.append("&ext=.xls");
                } else {
                    // Builds the same URL as the branch above, without the extension parameter.
                    acturl.append("report.jsp?rptid=");
                    acturl.append(rptid);
                    acturl.append("&flag=");
                    acturl.append(run);
                    acturl.append("&datasrc=");
                    acturl.append(datasrc);
                    if (!inpReq)
                        acturl.append("&runaction=runreport");
                }

                // if user input is not neeed call report.jsp directly. 

                if (!inpReq) {

                    // close the tables

                    gettable.close();
                    // The eight shared result sets are closed here because the return after
                    // handleAbort0 skips the close calls at the end of the page.
                    getdatasrc.close();
                    GetWhereClz.close();
                    GetGraphs.close();
                    GetSort.close();
                    GetSortDisplay.close();
                    selectlist.close();
                    GetSortOrder.close();

                    // The redirect goes to the same URL built above. The text written after it
                    // stays in the page writer.
                    response.sendRedirect(acturl.toString());
                    out.write("\r\n");
                    out.write(" \r\n");
                    out.write(" run directly =");
                    out.print(acturl);
                    out.write('\r');
                    out.write('\n');
                    out.write('\t');
                    // handleAbort0 answers true when the avAbort tag ends with SKIP_PAGE, and then
                    // the method returns. Otherwise the page carries on and draws the form even
                    // after the redirect.
                    if (handleAbort0(_jspx_page_context))
                        return;
                    out.write('\r');
                    out.write('\n');
                }

                out.write("\r\n");
                out.write("\r\n");
                out.write("\r\n");
                // The emitted script defines validate_it, which navigates to a link, asking first
                // when datachange is true. It also defines setsubmitVar, which writes its argument
                // into the formaction field of the first form on the page and submits it. The Run
                // Report button depends on that field being inside the form.
                out.write("<SCRIPT language=\"JavaScript\">\r\n");
                out.write("\r\n");
                out.write("var datachange=false;\r\n");
                out.write("  function validate_it(lnk)\r\n");
                out.write("  {\r\n");
                out.write("\tif (datachange == false){\r\n");
                out.write("\t\tdocument.location.href = lnk;\r\n");
                out.write("\t\treturn true;\r\n");
                out.write("    } else {\r\n");
                out.write("\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n");
                out.write("\t\t\tdocument.location.href = lnk;\r\n");
                out.write("\t\t}\r\n");
                out.write("\t}\r\n");
                out.write("  }\r\n");
                out.write("\r\n");
                out.write("\r\n");
                out.write("function setsubmitVar(actionfld)\r\n");
                out.write("{\t\r\n");
                out.write("\tdocument.forms[0].formaction.value = actionfld;\r\n");
                out.write("\tdocument.forms[0].submit();\r\n");
                out.write("}\r\n");
                out.write("</script>\r\n");
                out.write("\r\n");

                // now get down to displaying the filter form

                out.write("\r\n");
                out.write("<body >\r\n");
                out.write("<p>\r\n");
                {
                    String CurrentTab = "Run";
                    out.write('\r');
                    out.write('\n');
                    // Runs tabs.jsp with the current request and response. The true argument
                    // flushes this page's buffered output first.
                    JspRuntimeLibrary.include(request, response, "tabs.jsp", out, true);
                    out.write('\r');
                    out.write('\n');
                }
                out.write("\r\n");
                out.write("<DIV class=tabpage>\r\n");
                out.write("<DIV class=entrytbl>\r\n");
                out.write("<FIELDSET id=fsFilter><LEGEND>");
                out.print(gettable.Field("rptname"));
                out.write("</LEGEND>\r\n");
                out.write("\r\n");
                // With no Form or LIST filter, the user is only asked to press Run Report.
                // Otherwise the prompt asks for information first.
                if (!atLeast1Field)
                {
                out.write("\r\n");
                out.write("<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\n");
                out.write("Please press the Run Report Button below to proceed</font>\r\n");

                }
                else
                {
                inputRequired = true;
                out.write("\r\n");
                out.write("<font face=\"Verdana\" size=\"2\" color=\"Blue\" arial=\"YES\" helvetica=\"YES\">\r\n");
                out.write("Please provide the following information and then press the Run Report Button\r\n");
                out.write("</font>\r\n");

                }
                out.write("\r\n");
                out.write("\r\n");
                out.write("\r\n");
                // The form posts back to report.jsp using the acturl built above, so rptid, flag
                // and datasrc arrive as query parameters and the filter fields as form fields.
                out.write("<form action='");
                out.print(acturl);
                out.write("' method=\"post\">\r\n");
                out.write("<!--- Form Fields --->\r\n");
                out.write("<TABLE cellSpacing=1 cellPadding=0 align=center>\r\n");
                out.write("  <TBODY>\r\n");
                out.write("\r\n");

          {
            // The second pass draws one table row per filter entry. Only inputtypes value, Form
            // and LIST, in any case, produce cells; other types give an empty row. Field names end
            // with the entry's whereid. For whereid 7, the condition dropdown is where7, the value
            // field is input7 and the upper bound of a between is and7.
            avLoop __jspTag10 = new avLoop();
            __jspTag10.setPageContext(_jspx_page_context);
            __jspTag10.setParent(null);
            __jspTag10.setQuery("GetWhereClz");
            int __jspTag10Eval = __jspTag10.doStartTag();
            if (__jspTag10Eval != Tag.SKIP_BODY) {
                if (__jspTag10Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag10.setBodyContent((BodyContent) out);
                    __jspTag10.doInitBody();
                }
                do {
                    out.write(" \r\n");
                    out.write("  <TR>\r\n");
                    inputRequired = true;
                    // Reset on every row. Form rows add " required=Yes" after their condition cell
                    // has been drawn, so only their text inputs carry it, giving "style=WIDTH:
                    // 200px required=Yes". LIST rows use the base text for all their dropdowns.
                    String passthrutext = "style=WIDTH: 200px";
                    // A value entry shows its label, its condition and its stored inputvalue as
                    // fixed text. It creates no value field, so the user cannot change the value,
                    // though a condition chosen at run time still gets a dropdown.
                    if (GetWhereClz.Field("inputtype").equalsIgnoreCase("value"))
                    {
                    out.write("\r\n");
                    out.write("\t<TH width=150>");
                    out.print(GetWhereClz.Field("flddesc"));
                    out.write("</TH>\r\n");
                    out.write("\t");
                    // The condition is matched on its selectbl description. "choose at run-time"
                    // in any case gives a dropdown of the selectlist choices submitted as where
                    // plus whereid. Any other condition is shown as header text.
                    if (GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time"))
                    {
                    out.write("\r\n");
                    out.write("\t\t<TD>");
                  {
                    avSelect __jspTag11 = new avSelect();
                    __jspTag11.setPageContext(_jspx_page_context);
                    // Using the loop tag as parent nests this select under the current GetWhereClz
                    // iteration for any ancestor lookup the tag does.
                    __jspTag11.setParent(__jspTag10);
                    __jspTag11.setName("where"+GetWhereClz.Field("whereid"));
                    __jspTag11.setQuery("selectlist");
                    __jspTag11.setValue("val");
                    __jspTag11.setDisplay("description");
                    __jspTag11.setSize("1");
                    __jspTag11.setPassthrough(passthrutext);
                    int __jspTag11Eval = __jspTag11.doStartTag();
                    if (__jspTag11Eval != Tag.SKIP_BODY) {
                        if (__jspTag11Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag11.setBodyContent((BodyContent) out);
                            __jspTag11.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t");
                            int evalDoAfterBody = __jspTag11.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag11Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag11.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag11.release();
                        return;
                    }
                    __jspTag11.release();
                  }
                    out.write("</TD>\r\n");
                    out.write(" \t");
                    }
                    else
                    {
                    out.write("\r\n");
                    out.write("\t\t  \t<TH width=150>");
                    out.print(GetWhereClz.Field("condition"));
                    out.write(" </TH>\r\n");
                    out.write("\t");
                    }
                    out.write("\r\n");
                    out.write("\t<TH width=150>");
                    out.print(GetWhereClz.Field("inputvalue"));
                    out.write("<TH width=150>\r\n");
                    out.write("\r\n");
                    }
                    else
                    if (GetWhereClz.Field("inputtype").equalsIgnoreCase("Form"))
                    {
                    out.write("\r\n");
                    out.write("\t<TH width=150>");
                    out.print(GetWhereClz.Field("flddesc"));
                    out.write("</TH>\r\n");
                    out.write("\t");
                    if (GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time"))
                    {
                    out.write("\r\n");
                    out.write("\t\t<TD>");
                  {
                    // Unlike the value and LIST branches, this condition dropdown gets no
                    // passthrough text.
                    avSelect __jspTag12 = new avSelect();
                    __jspTag12.setPageContext(_jspx_page_context);
                    __jspTag12.setParent(__jspTag10);
                    __jspTag12.setName("where"+GetWhereClz.Field("whereid"));
                    __jspTag12.setQuery("selectlist");
                    __jspTag12.setValue("val");
                    __jspTag12.setDisplay("description");
                    __jspTag12.setSize("1");
                    int __jspTag12Eval = __jspTag12.doStartTag();
                    if (__jspTag12Eval != Tag.SKIP_BODY) {
                        if (__jspTag12Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag12.setBodyContent((BodyContent) out);
                            __jspTag12.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t");
                            int evalDoAfterBody = __jspTag12.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag12Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag12.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag12.release();
                        return;
                    }
                    __jspTag12.release();
                  }
                    out.write("</TD>\r\n");
                    out.write(" \t");
                    }
                    else
                    {
                    out.write("\r\n");
                    out.write("\t\t  \t<TH>");
                    out.print(GetWhereClz.Field("condition"));
                    out.write(" </TH>\r\n");
                    out.write("\t");
                    }
                    // Appended only here, after the condition cell, so the two text inputs below
                    // are the only ones marked required.
                    passthrutext = passthrutext + " required=Yes";
                    out.write("\r\n");
                    out.write("\t\t<TD>");
                  {
                    avInput __jspTag13 = new avInput();
                    __jspTag13.setPageContext(_jspx_page_context);
                    __jspTag13.setParent(__jspTag10);
                    __jspTag13.setType("Text");
                    // Named input plus whereid and prefilled with the entry's stored inputvalue,
                    // so the user can keep or replace the configured value.
                    __jspTag13.setName("input"+GetWhereClz.Field("whereid"));
                    __jspTag13.setValue(GetWhereClz.Field("inputvalue"));
                    __jspTag13.setPassthrough(passthrutext);
                    __jspTag13.doStartTag();
                    if (__jspTag13.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag13.release();
                        return;
                    }
                    __jspTag13.release();
                  }
                    out.write("</TD>\r\n");
                    out.write("\t");
                    // Only the "is between" condition, in any case, adds the second bound. It is
                    // named and plus whereid and also starts with the same stored inputvalue.
                    if (GetWhereClz.Field("condition").equalsIgnoreCase("is between"))
                    {
                    out.write("\r\n");
                    out.write("\t\t\t<TD>and ");
                  {
                    avInput __jspTag14 = new avInput();
                    __jspTag14.setPageContext(_jspx_page_context);
                    __jspTag14.setParent(__jspTag10);
                    __jspTag14.setType("Text");
                    __jspTag14.setName("and"+GetWhereClz.Field("whereid"));
                    __jspTag14.setValue(GetWhereClz.Field("inputvalue"));
                    __jspTag14.setPassthrough(passthrutext);
                    __jspTag14.doStartTag();
                    if (__jspTag14.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag14.release();
                        return;
                    }
                    __jspTag14.release();
                  }
                    out.write("</TD>\r\n");
                    }
                    }
                    else
                    if (GetWhereClz.Field("inputtype").equalsIgnoreCase("LIST"))
                    {
                    out.write("\r\n");
                    out.write("\t    ");

                      // look up the listbox definition

                  {
                    // Runs once per LIST row under the fixed name getSql. The previous row's
                    // result is closed at the end of each LIST branch before the next row fetches
                    // it again.
                    avSQL __jspTag15 = new avSQL();
                    __jspTag15.setPageContext(_jspx_page_context);
                    __jspTag15.setParent(__jspTag10);
                    __jspTag15.setName("getSql");
                    __jspTag15.setDbsource(datasrc);
                    int __jspTag15Eval = __jspTag15.doStartTag();
                    if (__jspTag15Eval != Tag.SKIP_BODY) {
                        if (__jspTag15Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag15.setBodyContent((BodyContent) out);
                            __jspTag15.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t\tselect * from listbox \r\n");
                            out.write("\t\t\twhere \r\n");
                            out.write("\t\t\tListBoxName = '");
                            // The listbox name is placed inside single quotes exactly as stored in
                            // the where entry.
                            out.print(GetWhereClz.Field("inputfieldname"));
                            out.write("'\r\n");
                            out.write("\t\t");
                            int evalDoAfterBody = __jspTag15.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag15Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag15.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag15.release();
                        return;
                    }
                    __jspTag15.release();
                  }
                        tagResults getSql = null;
                        getSql = (tagResults) _jspx_page_context.findAttribute("getSql");
                    out.write("\r\n");
                    out.write("\t\t");
                    // Zero rows means the named listbox does not exist. The result set is closed,
                    // an error line is written, and handleAbort1 is asked to end the page. Only a
                    // SKIP_PAGE answer from the abort tag stops execution here.
                    if (getSql.RecordCount == 0)
                    {
                    getSql.close();   // ensure proper table closing
                    out.write("\r\n");
                    out.write("\t\t     <P> Error in Listbox ");
                    out.print(GetWhereClz.Field("inputfieldname"));
                    out.write(".\r\n");
                    out.write("\t\t\t      No such object\r\n");
                    out.write("\t\t\t ");
                    // Passing the loop tag lets avAbort see that it sits inside the where loop.
                    if (handleAbort1(__jspTag10, _jspx_page_context))
                        return;
                    out.write("\r\n");
                    out.write("\t\t");
                    }

                    	// The listbox's stored SQL text becomes the body of the dynaqry tag below.
                    	String qry =   getSql.Field("listboxquery");

                    out.write("\r\n");
                    out.write("\t\t ");

                          // now fill the listbox with data
                          // different listboxes might come from different datasource
                          // Select the db that this query is going to run against

                    out.write("\r\n");
                    out.write("\t\t ");

                                    // Defaults to the data source of the report's own table. For
                                    // example, a listbox with odbcid 0 uses that source, while
                                    // odbcid 4 uses the datasrc of odbcinfo row 4, looked up
                                    // below.
                                    String listboxsrc = getdatasrc.Field("odbcdatasrc");

                    // The lookup query itself runs against the metadata datasrc, and only its
                    // answer is used for the listbox query.
                    if( getSql.getInt("odbcid") != 0)
                    {
                    out.write("\r\n");
                    out.write("\t\t\t");
                  {
                    avSQL __jspTag16 = new avSQL();
                    __jspTag16.setPageContext(_jspx_page_context);
                    __jspTag16.setParent(__jspTag10);
                    __jspTag16.setName("selectedds");
                    __jspTag16.setDbsource(datasrc);
                    int __jspTag16Eval = __jspTag16.doStartTag();
                    if (__jspTag16Eval != Tag.SKIP_BODY) {
                        if (__jspTag16Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag16.setBodyContent((BodyContent) out);
                            __jspTag16.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t  \t\tSelect datasrc as oddatasrc, odbcid as ododbcid \r\n");
                            out.write("\t\t  \t\tfrom odbcinfo\r\n");
                            out.write("\t\t  \t\twhere odbcid = ");
                            out.print( getSql.getInt("odbcid") );
                            out.write("\r\n");
                            out.write("\t\t\t");
                            int evalDoAfterBody = __jspTag16.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag16Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag16.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag16.release();
                        return;
                    }
                    __jspTag16.release();
                  }
                        tagResults selectedds = null;
                        selectedds = (tagResults) _jspx_page_context.findAttribute("selectedds");
                    out.write("\r\n");
                    out.write("\t\t\t");
                      // The looked-up name replaces the default before dynaqry runs.
                      listboxsrc = selectedds.Field("oddatasrc");
                    }
                    out.write("\r\n");
                    out.write("\t\t");
                    out.write("\r\n");
                    out.write("\t\t\r\n");
                    out.write("\t\t");
                  {
                    avSQL __jspTag17 = new avSQL();
                    __jspTag17.setPageContext(_jspx_page_context);
                    __jspTag17.setParent(__jspTag10);
                    __jspTag17.setName("dynaqry");
                    // The stored listbox query runs against the chosen source, with the combined
                    // url options passed through setEnv.
                    __jspTag17.setDbsource(listboxsrc);
                    __jspTag17.setEnv(env.toString());
                    int __jspTag17Eval = __jspTag17.doStartTag();
                    if (__jspTag17Eval != Tag.SKIP_BODY) {
                        if (__jspTag17Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag17.setBodyContent((BodyContent) out);
                            __jspTag17.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t\t");
                            out.print(qry);
                            out.write("\r\n");
                            out.write("\t\t");
                            int evalDoAfterBody = __jspTag17.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag17Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag17.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag17.release();
                        return;
                    }
                    __jspTag17.release();
                  }
                        tagResults dynaqry = null;
                        // dynaqry feeds both the value dropdown and, for between conditions, the
                        // upper-bound dropdown of this row.
                        dynaqry = (tagResults) _jspx_page_context.findAttribute("dynaqry");
                    out.write("\r\n");
                    out.write("\t\t<TH width=150>");
                    out.print(GetWhereClz.Field("flddesc"));
                    out.write("</TH>\r\n");
                    out.write("\t\t");
                    // Same condition logic as the other branches, except that this dropdown gets
                    // the row's passthrough text.
                    if (GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time"))
                    {
                    out.write("\r\n");
                    out.write("\t\t\t<TD>");
                  {
                    avSelect __jspTag18 = new avSelect();
                    __jspTag18.setPageContext(_jspx_page_context);
                    __jspTag18.setParent(__jspTag10);
                    __jspTag18.setName("where"+GetWhereClz.Field("whereid"));
                    __jspTag18.setQuery("selectlist");
                    __jspTag18.setValue("val");
                    __jspTag18.setDisplay("description");
                    __jspTag18.setPassthrough(passthrutext);
                    __jspTag18.setSize("1");
                    int __jspTag18Eval = __jspTag18.doStartTag();
                    if (__jspTag18Eval != Tag.SKIP_BODY) {
                        if (__jspTag18Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag18.setBodyContent((BodyContent) out);
                            __jspTag18.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t\t");
                            int evalDoAfterBody = __jspTag18.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag18Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag18.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag18.release();
                        return;
                    }
                    __jspTag18.release();
                  }
                    out.write("</TD>\r\n");
                    out.write("\t \t");
                    }
                    else
                    {
                    out.write("\r\n");
                    out.write("\t\t\t  \t<TH width=150>");
                    out.print(GetWhereClz.Field("condition"));
                    out.write(" </TH>\r\n");
                    out.write("\t\t");
                    }
                    out.write("\r\n");
                    out.write("\r\n");
                    out.write("\t\t  <TD> ");
                  {
                    // Lists the stored query's rows using the listbox's valuefield and
                    // displayfield. The body adds a preselected empty "(Skip this filter)" option,
                    // so leaving it alone submits an empty input value.
                    avSelect __jspTag19 = new avSelect();
                    __jspTag19.setPageContext(_jspx_page_context);
                    __jspTag19.setParent(__jspTag10);
                    __jspTag19.setName("input"+GetWhereClz.Field("whereid"));
                    __jspTag19.setQuery("dynaqry");
                    __jspTag19.setValue( getSql.Field("valuefield"));
                    __jspTag19.setDisplay( getSql.Field("displayfield") );
                    __jspTag19.setPassthrough(passthrutext);
                    __jspTag19.setSize("1");
                    int __jspTag19Eval = __jspTag19.doStartTag();
                    if (__jspTag19Eval != Tag.SKIP_BODY) {
                        if (__jspTag19Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag19.setBodyContent((BodyContent) out);
                            __jspTag19.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t\t    <option value=\"\" selected>(Skip this filter)\r\n");
                            out.write("\t\t   ");
                            int evalDoAfterBody = __jspTag19.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag19Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag19.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag19.release();
                        return;
                    }
                    __jspTag19.release();
                  }
                    out.write("</TD>\r\n");
                    out.write("\t    ");
                    // For "is between", a second dropdown over the same dynaqry rows supplies the
                    // upper bound as and plus whereid, again with a skip option.
                    if (GetWhereClz.Field("condition").equalsIgnoreCase("is between"))
                    {
                    out.write("\r\n");
                    out.write("\t\t   <TD>and ");
                  {
                    avSelect __jspTag20 = new avSelect();
                    __jspTag20.setPageContext(_jspx_page_context);
                    __jspTag20.setParent(__jspTag10);
                    __jspTag20.setName("and"+GetWhereClz.Field("whereid"));
                    __jspTag20.setQuery("dynaqry");
                    __jspTag20.setValue( getSql.Field("valuefield"));
                    __jspTag20.setDisplay( getSql.Field("displayfield") );
                    __jspTag20.setPassthrough(passthrutext);
                    __jspTag20.setSize("1");
                    int __jspTag20Eval = __jspTag20.doStartTag();
                    if (__jspTag20Eval != Tag.SKIP_BODY) {
                        if (__jspTag20Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag20.setBodyContent((BodyContent) out);
                            __jspTag20.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t\t\t<option value=\"\" selected>(Skip this filter)\r\n");
                            out.write("\t\t\t");
                            int evalDoAfterBody = __jspTag20.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag20Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag20.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag20.release();
                        return;
                    }
                    __jspTag20.release();
                  }
                    out.write("</TD>\r\n");
                    out.write("  \t\t");
                    }
                          // close the listbox queries

                      dynaqry.close();
                      // Both per-row results are closed here because the next LIST row fetches
                      // them again under the same names.
                      getSql.close();

                    }
                    out.write("\r\n");
                    out.write("   </TR>\r\n");
                    int evalDoAfterBody = __jspTag10.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag10Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag10.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag10.release();
                return;
            }
            __jspTag10.release();
          }
                out.write("\r\n");
                out.write("\r\n");
                // For Query-type tables, the stored SQL of the DBQuery row is searched for form
                // variables, and each one gets its own required text field.
                if (getdatasrc.Field("tbltype").equalsIgnoreCase("Query"))
                {
                out.write('\r');
                out.write('\n');
                out.write('\t');
                // Extract the vars from the query

              {
                avSQL __jspTag21 = new avSQL();
                __jspTag21.setPageContext(_jspx_page_context);
                __jspTag21.setParent(null);
                __jspTag21.setName("getQuery");
                __jspTag21.setDbsource(datasrc);
                int __jspTag21Eval = __jspTag21.doStartTag();
                if (__jspTag21Eval != Tag.SKIP_BODY) {
                    if (__jspTag21Eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        __jspTag21.setBodyContent((BodyContent) out);
                        __jspTag21.doInitBody();
                    }
                    do {
                        out.write("\r\n");
                        out.write("\t\tselect SqlQuery from DBQuery where DBQid = ");
                        // The DBQuery id comes from the getdatasrc row fetched earlier.
                        out.print(getdatasrc.Field("DBQid"));
                        out.write(" \r\n");
                        out.write("\t");
                        int evalDoAfterBody = __jspTag21.doAfterBody();
                        if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                    } while (true);
                    if (__jspTag21Eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (__jspTag21.doEndTag() == Tag.SKIP_PAGE) {
                    __jspTag21.release();
                    return;
                }
                __jspTag21.release();
              }
                tagResults getQuery = null;
                getQuery = (tagResults) _jspx_page_context.findAttribute("getQuery");
                out.write('\r');
                out.write('\n');

                        // Whatever avParse.getFormVars finds in the query text determines how many
                        // rows follow. An empty list adds no rows.
                        ArrayList alFormVars = avParse.getFormVars(getQuery.Field("SqlQuery"));

                
                for (int i = 0; i < alFormVars.size(); i++)
                {
                out.write("\r\n");
                out.write("<TR><TH width=150> ");
                // The label is the variable name without its first five characters, so a returned
                // "abcdeCity" is labelled "City". The field itself is named with the full returned
                // string.
                out.print(((String) alFormVars.get(i)).substring(5));
                out.write("</TH>\r\n");
                out.write("\t\t<TD>");
              {
                avInput __jspTag22 = new avInput();
                __jspTag22.setPageContext(_jspx_page_context);
                __jspTag22.setParent(null);
                __jspTag22.setType("Text");
                __jspTag22.setName((String) alFormVars.get(i));
                __jspTag22.setValue("");
                __jspTag22.setPassthrough("required=Yes");
                __jspTag22.doStartTag();
                if (__jspTag22.doEndTag() == Tag.SKIP_PAGE) {
                    __jspTag22.release();
                    return;
                }
                __jspTag22.release();
              }
                out.write("\r\n");
                out.write("\t\t</TD></TR>\r\n");
                out.write("\r\n");
                }
                // Closed inside the branch because getQuery exists only for Query-type tables.
                getQuery.close();
                }
                out.write("\r\n");
                out.write("</TBODY></TABLE>\r\n");
                // Graph options appear only when the report has graphinf rows, the same condition
                // that forced input earlier.
                if (GetGraphs.RecordCount > 0 ) 
                 {
                out.write("\r\n");
                out.write("<FIELDSET id=fsFilter><LEGEND> Graphs</LEGEND>\r\n");
                out.write("<TABLE cellSpacing=1 cellPadding=0 align=center>\r\n");
                out.write("  <TBODY>\r\n");
                out.write("<TR>\r\n");
                out.write("\t<TD>");
                // Adds a checked PrintReportYN box with value 1, which lets the user drop the
                // tabular report and keep only the graphs.
                if (handleInput3(_jspx_page_context))
                    return;
                out.write(" Check the box if you want to display report.</TD>\r\n");
                out.write("</TR>  \r\n");
                out.write("  <TR>\r\n");
                out.write("\t<TD>There are graphs associated with this report. Select the graph(s) to be displayed by checking their respective boxes.\r\n");
                out.write("</TD>\r\n");
                out.write("</TR>\r\n");
                out.write("</TBODY></TABLE>  \r\n");
                out.write("<TABLE cellSpacing=1 cellPadding=0 align=center>\r\n");
                out.write("  <TBODY>\r\n");
                out.write("\r\n");
                out.write("\t");

          {
            avLoop __jspTag23 = new avLoop();
            __jspTag23.setPageContext(_jspx_page_context);
            __jspTag23.setParent(null);
            __jspTag23.setQuery("GetGraphs");
            int __jspTag23Eval = __jspTag23.doStartTag();
            if (__jspTag23Eval != Tag.SKIP_BODY) {
                if (__jspTag23Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag23.setBodyContent((BodyContent) out);
                    __jspTag23.doInitBody();
                }
                do {
                    out.write("\r\n");
                    out.write("  <TR>\r\n");
                    out.write("\t");
                    // Each graph row is turned into one checkbox plus its title.
                    inputRequired = true;
                    out.write("\r\n");
                    out.write("\t<TD>");
                  {
                    avInput __jspTag24 = new avInput();
                    __jspTag24.setPageContext(_jspx_page_context);
                    __jspTag24.setParent(__jspTag23);
                    __jspTag24.setType("Checkbox");
                    // Named YN plus graphid with value 1. For graphid 3, a checked box posts
                    // YN3=1, while an unchecked box sends nothing, as HTML forms do.
                    __jspTag24.setName("YN"+GetGraphs.Field("graphid"));
                    __jspTag24.setValue("1");
                    __jspTag24.doStartTag();
                    if (__jspTag24.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag24.release();
                        return;
                    }
                    __jspTag24.release();
                  }
                    out.write("</TD>\r\n");
                    out.write("\t<TH >");
                    out.print(GetGraphs.Field("graphtitle"));
                    out.write("</TH>\r\n");
                    out.write("</TR>\r\n");
                    out.write("\t");
                    int evalDoAfterBody = __jspTag23.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag23Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag23.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag23.release();
                return;
            }
            __jspTag23.release();
          }
                out.write("\r\n");
                out.write("</TBODY></TABLE>\r\n");
                out.write("</FIELDSET>\r\n");
                 }
                out.write("\r\n");
                out.write("\r\n");
                 // Sort selectors appear only for fields marked sortable at run time by the
                 // GetSort query.
                 if (GetSort.RecordCount > 0)
                 {
                    // sortcnt numbers the dropdown pairs from 1, so the first GetSort row gives
                    // sort1 and sortorder1, the second sort2 and sortorder2.
                    int sortcnt = 0;
                   String sortname = "";
                   String sortorder = "";
                out.write("\r\n");
                out.write("<FIELDSET id=fsFilter><LEGEND> Sort Order</LEGEND>\r\n");
                out.write("<TABLE cellSpacing=1 cellPadding=0 align=center>\r\n");
                out.write("  <TBODY>\r\n");
                out.write("<TR>\r\n");
                out.write("\t<TD>Select Sort Order:</TD>\r\n");
                out.write("</TR>\r\n");
                out.write("</TBODY></TABLE>  \r\n");
                out.write("<TABLE cellSpacing=1 cellPadding=0 align=center>\r\n");
                out.write("  <TBODY>\r\n");
                out.write("  <TR>\r\n");
                out.write("\t");

          {
            avLoop __jspTag25 = new avLoop();
            __jspTag25.setPageContext(_jspx_page_context);
            __jspTag25.setParent(null);
            __jspTag25.setQuery("GetSort");
            int __jspTag25Eval = __jspTag25.doStartTag();
            if (__jspTag25Eval != Tag.SKIP_BODY) {
                if (__jspTag25Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    __jspTag25.setBodyContent((BodyContent) out);
                    __jspTag25.doInitBody();
                }
                do {
                    out.write("\r\n");
                    out.write("\t\t\r\n");
                    out.write("\t\t");
                    inputRequired = true;
              sortcnt++ ;
              sortname = "sort" + sortcnt;
              sortorder = "sortorder" + sortcnt;
                    out.write("<TD>\r\n");
                    out.write("\t\t");
                  {
                    avSelect __jspTag26 = new avSelect();
                    __jspTag26.setPageContext(_jspx_page_context);
                    __jspTag26.setParent(__jspTag25);
                    // Every sort<n> dropdown lists all sortable fields, submitting sortid and
                    // showing sortfield, with a preselected empty "(Skip this field)" option. The
                    // user can therefore pick any field for any position or skip it.
                    __jspTag26.setName(sortname);
                    __jspTag26.setQuery("GetSortDisplay");
                    __jspTag26.setValue("sortid");
                    __jspTag26.setDisplay("sortfield");
                    __jspTag26.setSize("1");
                    int __jspTag26Eval = __jspTag26.doStartTag();
                    if (__jspTag26Eval != Tag.SKIP_BODY) {
                        if (__jspTag26Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag26.setBodyContent((BodyContent) out);
                            __jspTag26.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t\t  <option value=\"\" selected>(Skip this field)\r\n");
                            out.write("\t\t");
                            int evalDoAfterBody = __jspTag26.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag26Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag26.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag26.release();
                        return;
                    }
                    __jspTag26.release();
                  }
                    out.write(" \r\n");
                    out.write("\t\t");
                  {
                    avSelect __jspTag27 = new avSelect();
                    __jspTag27.setPageContext(_jspx_page_context);
                    __jspTag27.setParent(__jspTag25);
                    __jspTag27.setName(sortorder);
                    __jspTag27.setQuery("GetSortOrder");
                    __jspTag27.setValue("val");
                    __jspTag27.setDisplay("val");
                    __jspTag27.setSize("1");
                    // Preselects the stored sort order of the GetSort row being looped, so
                    // position n starts with the order configured for the nth sortable field.
                    __jspTag27.setSelected(GetSort.Field("sortorder"));
                    int __jspTag27Eval = __jspTag27.doStartTag();
                    if (__jspTag27Eval != Tag.SKIP_BODY) {
                        if (__jspTag27Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.pushBody();
                            __jspTag27.setBodyContent((BodyContent) out);
                            __jspTag27.doInitBody();
                        }
                        do {
                            out.write("\r\n");
                            out.write("\t\t");
                            int evalDoAfterBody = __jspTag27.doAfterBody();
                            if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                        } while (true);
                        if (__jspTag27Eval != Tag.EVAL_BODY_INCLUDE) {
                            out = _jspx_page_context.popBody();
                        }
                    }
                    if (__jspTag27.doEndTag() == Tag.SKIP_PAGE) {
                        __jspTag27.release();
                        return;
                    }
                    __jspTag27.release();
                  }
                    out.write(" \r\n");
                    out.write("\t\t");

                    // Writes AND between pairs but not after the last one. With three sort rows,
                    // it follows pairs 1 and 2 only; with one row, it never appears.
                    if (GetSort.RecordCount > 1 && sortcnt < GetSort.RecordCount)
                    { 

                    out.write("\r\n");
                    out.write("\t\t\tAND  &nbsp;\r\n");
                    out.write("\t\t");

                    }

                    out.write("\r\n");
                    out.write("\t\t</TD> \r\n");
                    out.write("\t");
                    int evalDoAfterBody = __jspTag25.doAfterBody();
                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) break;
                } while (true);
                if (__jspTag25Eval != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (__jspTag25.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag25.release();
                return;
            }
            __jspTag25.release();
          }
                out.write("\r\n");
                out.write("\t</TR>\r\n");
                out.write("</TBODY></TABLE>\r\n");
                out.write("</FIELDSET>\r\n");
                 }
                out.write("\r\n");
                out.write("\r\n");
                out.write("\r\n");
                // handleInput5 adds the hidden formaction field that setsubmitVar fills with
                // runreport before the form is submitted.
                if (handleInput5(_jspx_page_context))
                    return;
                out.write("\r\n");
                out.write("</FIELDSET>\r\n");
                out.write("<TABLE id=Table1 align=center>\r\n");
                out.write("  <TBODY>\r\n");
                out.write("  <TR>\r\n");
                // Clicking runs setsubmitVar('runreport'), which sets formaction and submits the
                // first form.
                out.write("    <TD><INPUT id=btnRunReport style=\"WIDTH: 100px\" onclick=\"Javascript:setsubmitVar('runreport');\" type=submit value=\"Run Report\" name=btnSave></TD>\r\n");
                out.write("</TR></TBODY></TABLE>\r\n");
                out.write("\r\n");
                out.write("<input type=\"hidden\" value=\"runreport\">\r\n");
                out.write("</form>\r\n");
                out.write("</DIV>\r\n");
                out.write("</DIV>\r\n");

                    // On the normal path, the shared result sets are closed only once all form
                    // sections that read them have been drawn.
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
                // The closing avEndApp tag is emitted even when avStartApp was skipped because
                // runreportdirectly was set.
                if (handleEndApp0(_jspx_page_context))
                    return;
                out.write('\r');
                out.write('\n');
            } catch (Throwable t) {
                // A SkipPageException ends the page with no further action. For other errors, out
                // is reset to the page writer, because a pushed body may still be current.
                // Buffered output is cleared so a half-drawn form does not precede the error
                // handling.
                if (!(t instanceof SkipPageException)) {
                    out = _jspx_out;
                    if (out != null && out.getBufferSize() != 0)
                        out.clearBuffer();
                    if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                }
            } finally {
                // Runs after every return in the try block as well as after errors, so the page
                // context is always handed back to the factory.
                if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
            }
        }

        /**
         * Runs an avAbort tag with no parent and answers true when its doEndTag returns SKIP_PAGE,
         * telling the caller to stop rendering.
         */
        private boolean handleAbort0(PageContext _jspx_page_context)
                throws Throwable {
            PageContext pageContext = _jspx_page_context;
            JspWriter out = _jspx_page_context.getOut();
          {
            avAbort __jspTag28 = new avAbort();
            __jspTag28.setPageContext(_jspx_page_context);
            __jspTag28.setParent(null);
            __jspTag28.doStartTag();
            if (__jspTag28.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag28.release();
                return true;
            }
            __jspTag28.release();
          }
            return false;
        }

        /**
         * Same as handleAbort0, but the abort tag is given the enclosing loop tag as its parent.
         */
        private boolean handleAbort1(JspTag parent, PageContext _jspx_page_context)
                throws Throwable {
            PageContext pageContext = _jspx_page_context;
            JspWriter out = _jspx_page_context.getOut();
          {
            avAbort __jspTag29 = new avAbort();
            __jspTag29.setPageContext(_jspx_page_context);
            __jspTag29.setParent((Tag) parent);
            __jspTag29.doStartTag();
            if (__jspTag29.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag29.release();
                return true;
            }
            __jspTag29.release();
          }
            return false;
        }

        /**
         * Writes the PrintReportYN checkbox, value 1 and checked, and answers true if the input
         * tag ends the page.
         */
        private boolean handleInput3(PageContext _jspx_page_context)
                throws Throwable {
            PageContext pageContext = _jspx_page_context;
            JspWriter out = _jspx_page_context.getOut();
          {
            avInput __jspTag30 = new avInput();
            __jspTag30.setPageContext(_jspx_page_context);
            __jspTag30.setParent(null);
            __jspTag30.setType("Checkbox");
            __jspTag30.setName("PrintReportYN");
            __jspTag30.setValue("1");
            __jspTag30.setPassthrough("checked");
            __jspTag30.doStartTag();
            if (__jspTag30.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag30.release();
                return true;
            }
            __jspTag30.release();
          }
            return false;
        }

        /**
         * Writes the hidden formaction input with no initial value; the page script sets it before
         * submitting.
         */
        private boolean handleInput5(PageContext _jspx_page_context)
                throws Throwable {
            PageContext pageContext = _jspx_page_context;
            JspWriter out = _jspx_page_context.getOut();
          {
            avInput __jspTag31 = new avInput();
            __jspTag31.setPageContext(_jspx_page_context);
            __jspTag31.setParent(null);
            __jspTag31.setType("Hidden");
            __jspTag31.setName("formaction");
            __jspTag31.doStartTag();
            if (__jspTag31.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag31.release();
                return true;
            }
            __jspTag31.release();
          }
            return false;
        }

        /**
         * Writes the avEndApp closing markup and answers true if that tag's doEndTag asks to skip
         * the rest of the page.
         */
        private boolean handleEndApp0(PageContext _jspx_page_context)
                throws Throwable {
            PageContext pageContext = _jspx_page_context;
            JspWriter out = _jspx_page_context.getOut();
          {
            avEndApp __jspTag32 = new avEndApp();
            __jspTag32.setPageContext(_jspx_page_context);
            __jspTag32.setParent(null);
            __jspTag32.doStartTag();
            if (__jspTag32.doEndTag() == Tag.SKIP_PAGE) {
                __jspTag32.release();
                return true;
            }
            __jspTag32.release();
          }
            return false;
        }
    }
