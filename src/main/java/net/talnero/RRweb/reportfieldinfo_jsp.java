/*
 * Renders the editing page for one column of a saved report. When xtabtype is anything other than
 * 4, it hands the request to a separate crosstab page instead. The service method reads rptid and
 * rptfldid (checked by numParam), the column type and the crosstab type. It then runs a long
 * series of named SQL tags, fetching each result back from the page context under the same name,
 * and uses those rows to emit client-side JavaScript arrays and an HTML form that posts to
 * reportfldact.jsp. Every tag object is given the shared page context, run and released in a fixed
 * order, and a tag whose doEndTag answers SKIP_PAGE stops the page there. The private helpers each
 * render one fixed input or the closing application tag and report whether the page must stop.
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

import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.avTableProp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Extends HttpJspBase so the container calls _jspService for each request; JspSourceDependent lets
 * the container ask which included files this page rests on.
 */
public final class reportfieldinfo_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Paths of the three include files returned by getDependants; the list is built once in the
     * static block and shared by every request.
     */
    private static List dependants;
    static {
        // The initial capacity of 3 matches the three paths added below; adding more paths simply
        // grows the list.
        dependants = new ArrayList(3);
        dependants.add("/query/query_pull.inc");
        dependants.add("/query/getfieldformats.inc");
        dependants.add("/query/qry_rptcolumns.inc");
    }

    /**
     * Returns the shared list itself rather than a copy, so a caller that changes it changes it
     * for every later call.
     */
    public Object getDependants() {
        return dependants;
    }

    /**
     * Stages run in this order: page context setup, start tag, parameter reading, lookups, default
     * resolution, title include, script output, possible hand-off to the crosstab page, form
     * output, closing of results and the end tag. Local names such as reptname and getfldnm hold
     * result objects whose Field calls supply values throughout the page. For that reason, each
     * lookup must run before any line that reads its result.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
          throws IOException, ServletException {

        // These are declared null before the try so the finally block can test _jspxFactory and
        // release the page context only when one was obtained.
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        // _jspx_out keeps the page's own writer. out is reassigned whenever a tag body is pushed,
        // and the catch block restores out from this copy before clearing the buffer.
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The page context is requested with sessions on, an 8192-character buffer and
            // auto-flush on. The session, application, config and out all come from it, and it
            // must be released in finally.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // Reporter tag start***************************************
            {
                // The start tag receives the page title and the data source name from the session
                // attribute datasrc. If doEndTag answers SKIP_PAGE, nothing more of the page is
                // written; release is called on both paths so the tag object is reset either way.
                avStartApp _startApp = new avStartApp();
                _startApp.setPageContext(_jspx_page_context);
                _startApp.setParent(null);
                _startApp.setTitle("Report Fields");
                _startApp.setSource((String) session.getAttribute("datasrc"));
                _startApp.doStartTag();
                if (_startApp.doEndTag() == Tag.SKIP_PAGE) {
                    _startApp.release();
                    return;
                }
                _startApp.release();
            }
            // Reporter tag end****************************************
            out.write(13);
            // Codes 13 and 10 write a carriage return and a line feed, matching the line breaks of
            // the page text around the tags.
            out.write(10);

            // datasrc is read once here and passed to every query tag below; a null value is
            // handed on unchanged.
            String datasrc=(String)session.getAttribute("datasrc");
            // rptid and rptfldid pass through numParam, so each is either null or an optionally
            // signed run of digits. Both are printed straight into SQL text and URLs below, while
            // the other parameters are taken exactly as sent.
            String rptid=numParam(request.getParameter ("rptid"));
            String xtabtype=request.getParameter ("xtabtype");
            // An rptfldid of "0" marks a new column throughout the page: it picks the Save button,
            // a checked Display box, no field-type lookup and no Delete form. Several later equals
            // calls on rptfldid need it to be present.
            String rptfldid=numParam(request.getParameter("rptfldid"));
            // ReportColType and xtabtype may still be null here; both get their defaults from the
            // stored column row further down.
            String ReportColType=request.getParameter("ReportColType");
            String xdatavaltype = request.getParameter ("xdatavaltype");
          
            // The flush sends everything written so far, including the start tag's output, before
            // the first query runs.
            out.flush();
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                // This is the first of the query blocks, which all share one pattern. setName
                // fixes the page-context attribute under which the rows are looked up afterwards,
                // and setDbsource names the data source to use.
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("reptname");
                _query.setDbsource(datasrc);
                // doStartTag decides how the body is handled. SKIP_BODY drops the SQL text, and
                // EVAL_BODY_INCLUDE writes it to the current writer. Any other value pushes a
                // BodyContent, so the text below is captured for the tag instead of going to the
                // response.
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        // From here out points at the pushed body, so every write until popBody
                        // lands in the tag's buffer. popBody must therefore run before any page
                        // output resumes.
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    // The loop writes the SQL text once and repeats only while doAfterBody answers
                    // EVAL_BODY_AGAIN.
                    do {
                        // Reads the column's description, totals flag, display flag, format,
                        // crosstab type and column type, plus the report name and its table id, by
                        // joining rpttbl to rptflds on rptid. rptid and rptfldid are printed
                        // unquoted, as numbers.
                        out.write("\r\nselect rptflds.flddesc as flddesc ,\r\n       rptflds.totals as totals,\r\n\t   rpttbl.rptname as rptname,\r\n           rpttbl.tblid as rpttblid,\r\n\t   rptflds.coldisplay as coldisplay,\r\n\t   rptflds.text1 as fldFormat,\r\n\t   rptflds.xtabtype as xtabtype,\r\n\t   rptflds.coltype as ReportColType\r\nfrom rpttbl,rptflds\r\nwhere rptflds.rptid=");
                        out.print(rptid);
                        out.write("\r\nand   rptfldid=");
                        out.print(rptfldid);
                        out.write("\r\nand   rpttbl.rptid=rptflds.rptid\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        // Restores the outer writer kept by the page context, so later text
                        // reaches the response again.
                        out = _jspx_page_context.popBody();
                    }
                }
                // doEndTag comes after the body is captured. A SKIP_PAGE answer returns from the
                // whole service method, skipping the later closes but still reaching finally.
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults reptname = null;
            // The rows are found by the same name passed to setName; findAttribute searches page,
            // request, session and application scope in that order. reptname holds the stored
            // settings of the column being edited and supplies defaults for the crosstab type,
            // column type, Display box, title, format and totals flag.
            reptname = (tagResults)_jspx_page_context.findAttribute("reptname");
            // Reporter query result name end*************************************************
          
            out.write(" \r\n\r\n<!-- Added by Jordan Feb 5th 2007 to get what kind of source  -->\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("getReportSource");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Reads the table type of the report's source by joining dbtables, tblinfo
                        // and rpttbl; the column-type query later compares it with the text Query.
                        out.write("\r\n    select dbtables.tbltype as tbltype\r\n    from dbtables, tblinfo, rpttbl\r\n    where dbtables.dbtid = tblinfo.dbtid\r\n    and rpttbl.tblid = tblinfo.tblid\r\n    and rpttbl.rptid = ");
                        out.print(rptid);
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults getReportSource = null;
            // getReportSource is read only while building the column-type list further down.
            getReportSource = (tagResults)_jspx_page_context.findAttribute("getReportSource");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n\r\n");

// Defaults are applied in two steps: a missing parameter takes the stored value, then an empty
// result falls back to a fixed value. For example, no xtabtype parameter and an empty stored
// xtabtype give "4", the one value that keeps the request on this page instead of handing it to
// the crosstab page.
if (xtabtype==null)
   xtabtype =reptname.Field("xtabtype");
if ("".equals(xtabtype)) xtabtype="4";
// The column type follows the same two steps. A parameter sent but empty skips the stored lookup
// and then becomes COLUMN; a missing parameter takes the stored ReportColType first.
if (ReportColType==null)
   ReportColType=reptname.Field("ReportColType");
if ("".equals(ReportColType))
   ReportColType="COLUMN";

            out.write("\r\n\r\n");
            // Includes reporttitle.jsp with flush set to true, so everything buffered is sent
            // before the included page writes.
            JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
            out.write(13);
            out.write(10);
            out.write("<!--- Right Reporter 2.0 Bluefield Software Co.\r\n\u00c2\u00a9 2000 Bluefield Software Co. All rights reserved.--->\r\n\r\n");
            out.write(13);
            out.write(10);

// UserGroups is the session's group list; when it is null or empty, the group conditions in the
// queries below are left out entirely.
String UserGroups=(String)session.getAttribute("UserGroups");

            out.write("\r\n\r\n");
            out.write("\r\n     \r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("Rseclist1");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Lists the objgrp rows with typeofobject 2, whose objectid is compared
                        // with report ids further down.
                        out.write("\r\n\tSELECT objectid as reportid\r\n\tFROM objgrp\r\n\tWHERE typeofobject = 2\r\n");
                        // The group clause is added only for a non-empty UserGroups; without it,
                        // every objgrp row of that type is returned.
                        if (UserGroups != null && !UserGroups.equals("")) {
                            out.write("\r\n\tAND (groupid in (");
                            // The session attribute is printed as it is inside the IN list, so it
                            // has to be a comma-separated list of group ids for the SQL to parse.
                            out.print((String)session.getAttribute("UserGroups"));
                            out.write("))\r\n");
                        }
                        out.write(9);
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults Rseclist1 = null;
            Rseclist1 = (tagResults)_jspx_page_context.findAttribute("Rseclist1");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("Rseclist2");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Lists every report id that has at least one group assignment, whatever
                        // the group, by joining rpttbl to objgrp.
                        out.write("\r\n\tSELECT rptid as reportid, objectid \r\n\tFROM rpttbl, objgrp\r\n\tWHERE rpttbl.rptid = objgrp.objectid \r\n\tand typeofobject = 2\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults Rseclist2 = null;
            Rseclist2 = (tagResults)_jspx_page_context.findAttribute("Rseclist2");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("rptlist");
                _query.setDbsource(datasrc);
                _query.setMaxrows("0");
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Builds the report list: every report with a positive id, ordered by
                        // name, narrowed only when the user has groups. Under that narrowing, a
                        // report is kept if it belongs to one of the user's groups or has no group
                        // at all. Example: the user's groups give reports 3 and 5, and the
                        // assigned reports are 3, 5 and 7; report 7 is dropped while an unassigned
                        // report 9 stays.
                        out.write("\r\n\tSELECT rpttbl.Rptname as Rptname,\r\n\t       rpttbl.Rptdesc as Rptdesc,\r\n\t\t   rpttbl.rptid as rptid\r\n\tFROM rpttbl\r\n\twhere rpttbl.rptid > 0 \r\n");
                        if (UserGroups != null && !UserGroups.equals("")) {
                            out.write(13);
                            out.write(10);
                            out.write(9);
                            // When the user has groups but Rseclist1 found no rows, the condition
                            // is skipped and every positive report id is listed.
                            if (Rseclist1.RecordCount > 0) {
                                out.write("\r\n\tand ( rpttbl.rptid in (");
                                out.print(Rseclist1.getList("reportid"));
                                out.write(") or\r\n              rpttbl.rptid not in (");
                                out.print(Rseclist2.getList("reportid"));
                                out.write("))\r\n\t");
                            }
                            out.write("\t\r\n\r\n");
                        }
                        out.write("\r\n\tORDER BY Rptname    \r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults rptlist = null;
            // rptlist, fieldname1, sort, filter, drillname and graphinfpull are fetched in this
            // stretch and closed near the end of the page.
            rptlist = (tagResults)_jspx_page_context.findAttribute("rptlist");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("fieldname1");
                _query.setDbsource(datasrc);
                _query.setMaxrows("0");
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Lists every column of the report by sequence, with ties broken by
                        // rptfldid.
                        out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  rptflds.seq as sequence,\r\n\t\t  rptflds.xtabtype as xtabtype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
                        out.print(rptid);
                        out.write("\r\n\t\t   ORDER BY rptflds.seq, rptflds.rptfldid\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults fieldname1 = null;
            fieldname1 = (tagResults)_jspx_page_context.findAttribute("fieldname1");
            // Reporter query result name end*************************************************
          
            out.write(13);
            out.write(10);
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("sort");
                _query.setDbsource(datasrc);
                _query.setMaxrows("0");
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Lists the report's sort entries with their column descriptions, in
                        // sortinfo sequence. Because of the join, only columns that have a sort
                        // entry appear.
                        out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  sortinfo.sortid as sortid,\r\n\t\t  sortinfo.seq as sequence,\r\n\t\t  sortinfo.ord as ord\r\n   FROM   rptflds,sortinfo \r\n   where  rptflds.rptid=");
                        out.print(rptid);
                        out.write("\r\n      and rptflds.rptfldid=sortinfo.rptfldid\r\n\t\tORDER BY sortinfo.seq\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults sort = null;
            sort = (tagResults)_jspx_page_context.findAttribute("sort");
            // Reporter query result name end*************************************************
          
            out.write(13);
            out.write(10);
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("filter");
                _query.setDbsource(datasrc);
                _query.setMaxrows("0");
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Lists the report's filter conditions, with their and/or link, condition,
                        // input value and input type, joined to their columns. The rows are
                        // ordered by sequence, then by whereid.
                        out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  whereinf.whereid as whereid,\r\n\t\t  whereinf.seq as sequence,\r\n\t\t  whereinf.andor as andor,\r\n\t\t  whereinf.condition as condition,\r\n\t\t  whereinf.inputvalue as inputvalue,\r\n\t\t  whereinf.inputtype as inputtype\r\n   FROM   rptflds,whereinf \r\n   where  rptflds.rptid=");
                        out.print(rptid);
                        out.write("\r\n      and rptflds.rptfldid=whereinf.rptfldid\r\n\t\t   ORDER BY whereinf.seq, whereinf.whereid\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults filter = null;
            filter = (tagResults)_jspx_page_context.findAttribute("filter");
            // Reporter query result name end*************************************************
          
            out.write(13);
            out.write(10);
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("drillname");
                _query.setDbsource(datasrc);
                _query.setMaxrows("0");
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Lists the drill-downs whose source is this report, with the name of each
                        // destination report.
                        out.write("\r\n  SELECT drillmas.drilldownname as drilldownname,\r\n         rpttbl.rptname as rptname,\r\n  \t\t drillmas.drilldownid as drilldownid\r\n     FROM rpttbl,drillmas\r\n\tWHERE  drillmas.Srcrptid =  ");
                        out.print(rptid);
                        out.write(" And\r\n\t\t   drillmas.Destrptid = rpttbl.rptid\r\n\t\t              \r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults drillname = null;
            drillname = (tagResults)_jspx_page_context.findAttribute("drillname");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n ");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("graphinfpull");
                _query.setDbsource(datasrc);
                _query.setMaxrows("0");
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Lists the report's graphs with title and comments, ordered by graph id.
                        out.write("\r\n\tSELECT \tGraphid, GraphTitle, comments\r\n\tFROM graphinf\r\n\twhere rptid = ");
                        out.print(rptid);
                        out.write("\r\n\tORDER by graphid\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults graphinfpull = null;
            graphinfpull = (tagResults)_jspx_page_context.findAttribute("graphinfpull");
            // Reporter query result name end*************************************************
          
            out.write(13);
            out.write(10);
            out.write("\r\n\r\n");
            out.write(9);
            out.write(13);
            out.write(10);
            out.write("<!--- Right Reporter 2.0 Bluefield Software Co.\r\n\u00c2\u00a9 2000 Bluefield Software Co. All rights reserved.--->\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("GetDateFormats");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Fetches the date display formats from the lookup table selectbl, keyed
                        // by selectid. The integer, character, boolean and money queries that
                        // follow have the same shape: DFormat value, FormatDesc label, ordered by
                        // label. That shared shape lets one loop pattern turn each of them into a
                        // pair of JavaScript arrays.
                        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'DATETYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults GetDateFormats = null;
            // These five format results feed both the JavaScript arrays below and, by name, the
            // DataFormat select further down, so they must be fetched before either.
            GetDateFormats = (tagResults)_jspx_page_context.findAttribute("GetDateFormats");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("GetIntegerFormats");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'INTTYPEFORMATS'\r\n      order by Description asc\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults GetIntegerFormats = null;
            GetIntegerFormats = (tagResults)_jspx_page_context.findAttribute("GetIntegerFormats");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("GetCharFormats");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'CHARTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults GetCharFormats = null;
            GetCharFormats = (tagResults)_jspx_page_context.findAttribute("GetCharFormats");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("GetBoolFormats");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'BOOLTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults GetBoolFormats = null;
            GetBoolFormats = (tagResults)_jspx_page_context.findAttribute("GetBoolFormats");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("GetMoneyFormats");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom selectbl\r\n\twhere selectid = 'MONEYTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults GetMoneyFormats = null;
            GetMoneyFormats = (tagResults)_jspx_page_context.findAttribute("GetMoneyFormats");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Declares the global script arrays and counts first, because the loops below assign
            // into them by index and the functions written later read them.
            out.write("\r\n\r\n<script language=JavaScript>\r\nvar intarray = new Array();\r\nvar chararray = new Array();\r\nvar datearray = new Array();\r\nvar boolarray = new Array();\r\nvar moneyarray = new Array();\r\nvar intdescarr = new Array();\r\nvar chardescarr = new Array();\r\nvar datedescarr = new Array();\r\nvar moneydescarr = new Array();\r\nvar booldescarr = new Array();\r\nvar defaultTyparr = new Array();\r\nvar intcount;\r\nvar charcount;\r\nvar datecount;\r\nvar boolcount;\r\nvar moneycount;\r\n");
 // i counts the date formats written and becomes datecount. Each type has its own counter (i, j,
 // k, l, m), so every array starts at index 0 whatever came before.
 int i = 0; 
            out.write(32);
            out.write(13);
            out.write(10);
            // Reporter loop start***********************************************************
            {
                // The loop tag is tied to the query by its name, GetDateFormats, and its body
                // repeats while doAfterBody answers EVAL_BODY_AGAIN.
                avLoop _loop = new avLoop();
                _loop.setPageContext(_jspx_page_context);
                _loop.setParent(null);
                _loop.setQuery("GetDateFormats");
                int _loop_eval = _loop.doStartTag();
                if (_loop_eval != Tag.SKIP_BODY) {
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _loop.setBodyContent((BodyContent) out);
                        _loop.doInitBody();
                    }
                    do {
                        // Writes two parallel entries at the same index: the stored format value
                        // and its label, each as a quoted string literal from QuotedField. With
                        // three rows, for example, this writes datearray[0] to datearray[2] and
                        // datedescarr[0] to datedescarr[2].
                        out.write("\r\n\tdatearray[");
                        out.print(i);
                        out.write("] = ");
                        out.print(GetDateFormats.QuotedField("DFormat"));
                        out.write(";\r\n\tdatedescarr[");
                        out.print(i);
                        out.write("] = ");
                        out.print(GetDateFormats.QuotedField("FormatDesc"));
                        out.write(";\r\n\t");
 // The counter is raised only after both entries have used it, so after n passes it equals n and
 // can be printed as the count.
 i++; 
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _loop.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_loop.doEndTag() == Tag.SKIP_PAGE) {
                    _loop.release();
                    return;
                }
                _loop.release();
            }
            // Reporter loop end*************************************************************
            out.write("\r\ndatecount= ");
            // datecount is the number of entries written. With none it is 0, and ReloadProducts
            // then returns without adding options.
            out.print(i);
            out.write(";\r\n\r\n");
 int j = 0; 
            out.write(" \r\n\r\n");
            // Reporter loop start***********************************************************
            {
                avLoop _loop = new avLoop();
                _loop.setPageContext(_jspx_page_context);
                _loop.setParent(null);
                _loop.setQuery("GetIntegerFormats");
                int _loop_eval = _loop.doStartTag();
                if (_loop_eval != Tag.SKIP_BODY) {
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _loop.setBodyContent((BodyContent) out);
                        _loop.doInitBody();
                    }
                    do {
                        // Integer formats use j, so intarray and intdescarr start at index 0
                        // regardless of how many date rows came first.
                        out.write("\r\n\tintarray[");
                        out.print(j);
                        out.write("] = ");
                        out.print(GetIntegerFormats.QuotedField("DFormat"));
                        out.write(";\r\n\tintdescarr[");
                        out.print(j);
                        out.write("] = ");
                        out.print(GetIntegerFormats.QuotedField("FormatDesc"));
                        out.write(";\r\n\t");
 j++; 
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _loop.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_loop.doEndTag() == Tag.SKIP_PAGE) {
                    _loop.release();
                    return;
                }
                _loop.release();
            }
            // Reporter loop end*************************************************************
           
            out.write("\r\nintcount=");
            // intcount tells ReloadProducts how many entries to read from intarray and intdescarr.
            out.print(j);
            out.write(";\r\n\r\n");
 int k = 0; 
            out.write(32);
            out.write(13);
            out.write(10);
            // Reporter loop start***********************************************************
            {
                avLoop _loop = new avLoop();
                _loop.setPageContext(_jspx_page_context);
                _loop.setParent(null);
                _loop.setQuery("GetCharFormats");
                int _loop_eval = _loop.doStartTag();
                if (_loop_eval != Tag.SKIP_BODY) {
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _loop.setBodyContent((BodyContent) out);
                        _loop.doInitBody();
                    }
                    do {
                        // Character formats fill chararray and chardescarr, and k ends as
                        // charcount.
                        out.write("\r\n\tchararray[");
                        out.print(k);
                        out.write("] = ");
                        out.print(GetCharFormats.QuotedField("DFormat"));
                        out.write(";\r\n\tchardescarr[");
                        out.print(k);
                        out.write("] = ");
                        out.print(GetCharFormats.QuotedField("FormatDesc"));
                        out.write(";\r\n\t");
 k++; 
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _loop.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_loop.doEndTag() == Tag.SKIP_PAGE) {
                    _loop.release();
                    return;
                }
                _loop.release();
            }
            // Reporter loop end*************************************************************
            out.write("\r\ncharcount=");
            out.print(k);
            out.write(";\r\n//alert (charcount);\r\n");
 int l = 0; 
            out.write(32);
            out.write(13);
            out.write(10);
            // Reporter loop start***********************************************************
            {
                avLoop _loop = new avLoop();
                _loop.setPageContext(_jspx_page_context);
                _loop.setParent(null);
                _loop.setQuery("GetBoolFormats");
                int _loop_eval = _loop.doStartTag();
                if (_loop_eval != Tag.SKIP_BODY) {
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _loop.setBodyContent((BodyContent) out);
                        _loop.doInitBody();
                    }
                    do {
                        // Boolean formats fill boolarray and booldescarr, and l ends as boolcount.
                        out.write("\r\n\tboolarray[");
                        out.print(l);
                        out.write("] = ");
                        out.print(GetBoolFormats.QuotedField("DFormat"));
                        out.write(";\r\n\tbooldescarr[");
                        out.print(l);
                        out.write("] = ");
                        out.print(GetBoolFormats.QuotedField("FormatDesc"));
                        out.write(";\r\n\t");
 l++; 
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _loop.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_loop.doEndTag() == Tag.SKIP_PAGE) {
                    _loop.release();
                    return;
                }
                _loop.release();
            }
            // Reporter loop end*************************************************************
            out.write("\r\nboolcount=");
            out.print(l);
            out.write(";\r\n\r\n");
 int m = 0; 
            out.write(32);
            out.write(13);
            out.write(10);
            // Reporter loop start***********************************************************
            {
                avLoop _loop = new avLoop();
                _loop.setPageContext(_jspx_page_context);
                _loop.setParent(null);
                _loop.setQuery("GetMoneyFormats");
                int _loop_eval = _loop.doStartTag();
                if (_loop_eval != Tag.SKIP_BODY) {
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _loop.setBodyContent((BodyContent) out);
                        _loop.doInitBody();
                    }
                    do {
                        // Money formats fill moneyarray and moneydescarr, and m ends as
                        // moneycount. The alert line is written inside a JavaScript comment, so
                        // the browser skips it.
                        out.write("\r\n\tmoneyarray[");
                        out.print(m);
                        out.write("] = ");
                        out.print(GetMoneyFormats.QuotedField("DFormat"));
                        out.write(";\r\n\tmoneydescarr[");
                        out.print(m);
                        out.write("] = ");
                        out.print(GetMoneyFormats.QuotedField("FormatDesc"));
                        out.write(";\r\n\t//alert (moneydescarr[");
                        out.print(m);
                        out.write("]);\r\n\t");
 m++; 
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _loop.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_loop.doEndTag() == Tag.SKIP_PAGE) {
                    _loop.release();
                    return;
                }
                _loop.release();
            }
            // Reporter loop end*************************************************************
            out.write("\r\nmoneycount=");
            out.print(m);
            // The script block closes here; later script blocks still see these arrays and counts
            // because they are declared at the top level.
            out.write(";\r\n//alert(moneycount);\r\n</script>\r\n");
            out.write(13);
            out.write(10);
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("getauxtbls");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Lists the report's auxiliary table ids in their seq order; these become
                        // the start of auxidList when there are any.
                        out.write("\r\n\tSELECT tblid \r\n\tFROM auxtbl\r\n\twhere rptid = ");
                        out.print(rptid);
                        out.write("\r\n\torder by seq\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults getauxtbls = null;
            getauxtbls = (tagResults)_jspx_page_context.findAttribute("getauxtbls");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("getrpttblinfo");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Reads the report's main table id, which is appended to auxidList below.
                        out.write("\r\n\tSELECT r.tblid as rpttblid\r\n\tFROM rpttbl r\r\n\twhere r.rptid = ");
                        out.print(rptid);
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults getrpttblinfo = null;
            getrpttblinfo = (tagResults)_jspx_page_context.findAttribute("getrpttblinfo");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n\r\n");
            // Native tag start***************************************************************
            {
                // The declare tag creates a page attribute named auxidList of type List, which is
                // read back right after. It becomes the list of table ids whose fields can be
                // chosen on this page.
                avDefine _declare = new avDefine();
                _declare.setPageContext(_jspx_page_context);
                _declare.setParent(null);
                _declare.setName("auxidList");
                _declare.setType("List");
                _declare.doStartTag();
                if (_declare.doEndTag() == Tag.SKIP_PAGE) {
                    _declare.release();
                    return;
                }
                _declare.release();
            }
            // Native tag end*****************************************************************
            // Retrieve variable defined in <RR:declare> start*********************************
            net.talnero.RRSupport.List auxidList = null;
            auxidList = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("auxidList");
            // Retrieve variable defined in <RR:declare> end***********************************
            out.write(" \r\n\r\n");

// With auxiliary tables, the declared list is replaced by getList over their ids, and the main
// table id from getrpttblinfo is then appended once per counted row. Example: auxiliary tables 12
// and 15 and main table 4 give 12, 15 and 4, in that order provided getList keeps row order.
if (getauxtbls.RecordCount>0)
{
   auxidList = getauxtbls.getList ("tblid");

   for( int cnt=1; cnt <= getrpttblinfo.RecordCount; cnt++ ) {
         auxidList.addToList(getrpttblinfo.Field ("rpttblid"));
      }
} else {
   // Without auxiliary tables, the list keeps the object avDefine created, and only the main table
   // id is added.
   for( int cnt=1; cnt <= getrpttblinfo.RecordCount; cnt++ ) {
         auxidList.addToList(getrpttblinfo.Field ("rpttblid"));
      }
}

            out.write(13);
            out.write(10);
            out.write(13);
            out.write(10);
            out.write(9);
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("getdesttbls");
                _query.setDbsource(datasrc);
                // setConcatstr is set only on this query, whose SQL text prints auxidList inside
                // its IN clause.
                _query.setConcatstr("true");
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Returns every field of every table in auxidList, with its table
                        // description, display name, stored format type, default display format,
                        // physical table name and underlying database field name. auxidList needs
                        // at least one id here, or the IN list is empty.
                        out.write("\r\n\t\tSELECT t.tbldesc as ttbldesc, f.flddesc  as destfldname, \r\n\t\t\t\tf.fldid as destfldid, f.flddesc as fldname, \r\n\t\t\t\tf.format as fldtype, f.fldid as fldid,\r\n\t\t\t\tf.dispformat as dispformat,\r\n\t\t\t        db.tblname as dbtblname, d.fldname as formulafldname\r\n\t\tFROM tblinfo t, fldinfo f, dbfields d, dbtables db\r\n\t\twhere t.tblid in (");
                        // auxidList is printed through its toString. The same text is posted later
                        // in the hidden tablelist field and used when a formula is expanded.
                        out.print(auxidList);
                        out.write(")\r\n\t\t\tand t.tblid = f.tblid\r\n\t\t\tand d.dbfid = f.dbfid\r\n\t\t\tand t.dbtid = db.dbtid\r\n\t");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults getdesttbls = null;
            getdesttbls = (tagResults)_jspx_page_context.findAttribute("getdesttbls");
            // Reporter query result name end*************************************************
          
            out.write(13);
            out.write(10);
            out.write("\r\n\r\n");
 
int firstfldid=1;

            out.write(13);
            out.write(10);
            // submitform checks the form in this order: a chosen column, a non-empty width that is
            // not below "0", a title, and, for FORMULA columns, a formula text and a data type.
            // The first failure alerts and focuses that field, and only when all pass does it
            // clear datachange and submit. The width test compares strings, so "-5" is caught
            // because "-" sorts before "0".
            out.write("\r\n<script language=JavaScript>\r\n  function submitform()\r\n  {\r\n  //alert(document.forms[0].coltype.value);\r\n     if ( document.forms[0].report.value == \"\" )\r\n     {\r\n\t\talert(\"Please select a Column Name\");\r\n\t\tdocument.forms[0].report.focus();\r\n\t\treturn;\r\n\r\n     } else if ( document.forms[0].colwidth.value == \"\" \r\n     \t\t|| document.forms[0].colwidth.value < \"0\" )\r\n     {\r\n\t\talert(\"Please enter a Column Width (0 means ignore the field)\");\r\n\t\tdocument.forms[0].colwidth.focus();\r\n\t\treturn;\r\n\r\n     } else if ( document.forms[0].description.value == \"\")\r\n     {\r\n\t\talert(\"Please enter a Display Title\");\r\n\t\tdocument.forms[0].description.focus();\r\n\t\treturn;\r\n     } else if (document.forms[0].coltype.value == \"FORMULA\") {\r\n\t \t\tif(document.forms[0].formulatext.value == \"\") {\r\n\t\t\t\talert(\"Please enter a Formula Text\");\r\n\t\t\t\tdocument.forms[0].formulatext.focus();\r\n\t\t\t\treturn;\r\n\t\t\t} else if (document.forms[0].formuladatatype.value == \"\") {\r\n\t\t\t\talert(\"Please choose a Formula Data Type\");\r\n\t\t\t\tdocument.forms[0].formuladatatype.focus();\r\n");
            out.write("\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\t\r\n\t}\r\n     datachange=false;\r\n     document.forms[0].submit();\r\n  }\r\n</script>\r\n\r\n<script language=JavaScript>\r\nvar v1 = new Array();\r\nvar txt = new Array();\r\nvar ftype = new Array();\r\nvar temptype;\r\nvar datachange=false;\r\n\r\n");
 // cnt numbers the entries of the four per-field arrays v1, txt, ftype and defaultTyparr; it
 // starts at 0 and rises once per pass.
 int cnt=0; 
            out.write(13);
            out.write(10);
            // Reporter loop start***********************************************************
            {
                avLoop _loop = new avLoop();
                _loop.setPageContext(_jspx_page_context);
                _loop.setParent(null);
                _loop.setQuery("getdesttbls");
                int _loop_eval = _loop.doStartTag();
                if (_loop_eval != Tag.SKIP_BODY) {
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _loop.setBodyContent((BodyContent) out);
                        _loop.doInitBody();
                    }
                    do {
                        // Each pass writes four entries with the same index: the field id as a
                        // bare number, and the quoted display name, field type and default display
                        // format. Codes 93, 61 and 32 write "]= ", and 59 ends the last statement
                        // with a semicolon.
                        out.write("\r\nv1[");
                        out.print(cnt);
                        out.write("] = ");
                        out.print(getdesttbls.Field("fldid"));
                        out.write(";\r\ntxt[");
                        out.print(cnt);
                        out.write(93);
                        out.write(61);
                        out.write(32);
                        out.print(getdesttbls.QuotedField("fldname"));
                        out.write(";\r\nftype[");
                        out.print(cnt);
                        out.write("] = ");
                        out.print(getdesttbls.QuotedField("fldtype"));
                        out.write(";\r\ndefaultTyparr[");
                        out.print(cnt);
                        out.write("] = ");
                        out.print(getdesttbls.QuotedField("dispformat"));
                        out.write(59);
                        out.write(13);
                        out.write(10);
 cnt++;
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _loop.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_loop_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_loop.doEndTag() == Tag.SKIP_PAGE) {
                    _loop.release();
                    return;
                }
                _loop.release();
            }
            // Reporter loop end*************************************************************
            out.write("\r\n\r\n\r\nfunction setDefaultDescription(t,txtval)\r\n{\r\nvar i;\r\nvar fieldtype;\r\nvar FormatArray = new Array();\r\nvar FormatDescArray = new Array();\r\nvar queryname;\r\nvar FormatArrayCount;\r\nvar defaultFormat;\r\n\r\n//alert('in function');\r\n //if (txtval == '')\r\n //{\r\n \r\n   for (i=0; i < ");
            // The loop bound is the server-side row count printed as a number; it equals cnt when
            // the loop above ran once per row.
            out.print(getdesttbls.RecordCount);
            // setDefaultDescription searches v1 for the chosen field id. A miss blanks the title
            // and keeps searching. A hit fills the title from txt, disables the totals box and the
            // function list, calls setDisplayFormat with that field's type and default format,
            // then stops. Example: choosing the field stored at v1[2] sets the title to txt[2] and
            // formats by ftype[2].
            out.write("; i++)\r\n   {\r\n   \t if (v1[i] == t.value)\r\n\t {  \t\r\n\t\tdocument.forms[0].description.value=txt[i];\r\n        document.forms[0].tot.disabled=true;\r\n        document.forms[0].func.disabled=true;\r\n\t\t//break;\r\n\t\tfieldtype = ftype[i];\r\n\t\tdefaultFormat = defaultTyparr[i];\r\n\t\t//alert('i = ' + i + ' got field type is ' + fieldtype);\r\n\t\t//alert ('got defaultFormat is ' + defaultFormat);\r\n\t\tsetDisplayFormat(fieldtype,defaultFormat);\r\n\t\tbreak;\r\n\t\t//alert ('defaultFormat is ' + defaultFormat);\r\n      } else\r\n      {\r\n           document.forms[0].description.value=\"\";\r\n      }  \r\n\t} // end for\r\n\t//ReloadProducts(FormatArray, FormatDescArray, FormatArrayCount,defaultFormat);\r\n //}\r\n}\r\n\r\n//adding a new function for displaying format\r\nfunction setDisplayFormat(fieldtype, defaultFormat)\r\n{\r\nvar FormatArray = new Array();\r\nvar FormatDescArray = new Array();\r\nvar FormatArrayCount;\r\n//alert(fieldtype);\r\n        document.forms[0].tot.disabled=true;\r\n        document.forms[0].func.disabled=true;\r\n\r\n\t\tif (fieldtype == \"Int\" || fieldtype == \"Long\" || fieldtype == \"Single\"|| fieldtype == \"Number\"){\r\n");
            // setDisplayFormat picks the format and label arrays by type, with a default when none
            // is stored: %7.0f for Int, Long, Single and Number; Standard for Char and Text;
            // $%7.2f for Amount or amount; 1 for Date; and "Y, N" for Boolean. Only the numeric
            // and money branches enable tot and func again. An unknown type leaves the arrays
            // empty and the count undefined, so ReloadProducts only clears the list.
            out.write("\t\t\tFormatArray = intarray;\r\n\t\t\tFormatDescArray = intdescarr;\r\n\t\t\tFormatArrayCount = intcount;\r\n\t\t\tif (defaultFormat == '')\r\n\t            defaultFormat = \"%7.0f\";\r\n            document.forms[0].tot.disabled=false;\r\n            document.forms[0].func.disabled=false;\r\n\t\t\t//break;\r\n\t\t}\r\n\t\telse if (fieldtype == \"Char\" || fieldtype == \"Text\"){\r\n\t\t\tFormatArray = chararray;\r\n\t\t\tFormatDescArray = chardescarr;\r\n\t\t\tFormatArrayCount = charcount;\r\n\t\t\tif (defaultFormat == '')\r\n\t\t\t\tdefaultFormat = \"Standard\";\r\n\t\t\t//break;\r\n\t\t}\r\n\t\telse if (fieldtype == \"Amount\" || fieldtype == \"amount\"){\r\n\t\t\t//alert ('fieldtype is Ampoutn');\r\n\t\t\tFormatArray = moneyarray;\r\n\t\t\tFormatDescArray = moneydescarr;\r\n\t\t\tFormatArrayCount = moneycount;\r\n\t\t\tif (defaultFormat == '')\r\n\t\t\t\tdefaultFormat = \"$%7.2f\";\r\n            \t\tdocument.forms[0].tot.disabled=false;\r\n            \t\tdocument.forms[0].func.disabled=false;\r\n\t\t\t//break;\r\n\t\t}\r\n\t\telse if (fieldtype == \"Date\"){\r\n\t\t\tFormatArray = datearray;\r\n\t\t\tFormatDescArray = datedescarr;\r\n\t\t\tif (defaultFormat == '')\r\n");
            // ReloadProducts blanks and then truncates the DataFormat options, rebuilds one option
            // per entry, and selects the one whose value equals the requested default.
            // change_formula_button enables BtnFormula only for FORMULA. validate_it follows the
            // link at once when nothing changed; otherwise it follows it only when the user
            // cancels the confirm.
            out.write("\t\t\t\tdefaultFormat = \"1\";\r\n\t\t\tFormatArrayCount = datecount;\r\n\t\t\t//break;\r\n\t\t}\r\n\t\telse if (fieldtype == \"Boolean\"){\r\n\t\t\tFormatArray = boolarray;\r\n\t\t\tFormatDescArray = booldescarr;\r\n\t\t\tFormatArrayCount = boolcount;\r\n\t\t\tif (defaultFormat == '')\r\n\t\t\t\tdefaultFormat = \"Y, N\";\r\n\t\t\t//break;\r\n\t\t}\r\n\tReloadProducts(FormatArray, FormatDescArray, FormatArrayCount,defaultFormat);\r\n}\r\n\r\n\r\nfunction RemovefromSelectedFieldsSelectedItems()\r\n{\t \r\n\tvar len_f;\r\n\tvar idx\r\n\r\n\tidx = document.forms[0].DataFormat.selectedIndex\r\n\tif(idx < 0 )\r\n\t\treturn;\r\n\tvar len_sf = document.forms[0].DataFormat.options.length\r\n\t\t/* remove from   ProductsList */\r\n\tfor(i = 0; i < len_sf; i++)\r\n\t\t{\r\n\t\t\tdocument.forms[0].DataFormat.options[i].text = '';\r\n\t\t\tdocument.forms[0].DataFormat.options[i].value = '';\r\n\t\t\t\r\n\t\t}\r\n}\r\n\t\r\nfunction ReloadProducts(formatArr, formatDescArr, pcount, txtval)\r\n{\r\n\tvar text,value, i;\r\n//alert (pcount);\r\n// first remove the items from the products list box\r\n\tRemovefromSelectedFieldsSelectedItems();\r\n\tdocument.forms[0].DataFormat.options.length = 0;\r\n");
            out.write("\tif (pcount <= 0) return;\r\n\t//alert('product count is' + pcount);\r\n\tfor (i=0; i < pcount ; i++)\r\n   \t{\r\n\t\t//alert(i);\r\n\t\ttext = formatDescArr[i];\r\n\t\t//alert ('array content is ' + text);\r\n\t\tvalue = formatArr[i]; \t\t\r\n\t\toptionProd = new Option(text, value);\r\n\t\tdocument.forms[0].DataFormat.options[i]=optionProd;\r\n\t\tif (value == txtval) {\r\n\t\t\tdocument.forms[0].DataFormat.selectedIndex = i;\r\n\t\t}\r\n\t}\r\n}\r\n\r\nfunction change_formula_button(coltypeval)\r\n{\r\n   if(coltypeval == \"FORMULA\") {\r\n      document.forms[0].BtnFormula.disabled = false;\r\n   } else {\r\n      document.forms[0].BtnFormula.disabled = true;\r\n   }\r\n}\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\nfunction setFormulaDisplayTitle()\r\n{\r\n\tif(document.forms[0].coltype.value == \"FORMULA\") {\r\n");
            // setFormulaDisplayTitle copies formulaname into the title only for FORMULA columns.
            // popUpWindow keeps the last window it opened in j, closes it, and opens the next one
            // sized to the screen minus 250 pixels in each direction.
            out.write("\t\tdocument.forms[0].description.value = document.forms[0].formulaname.value; \r\n\t}\r\n}  \r\nvar j= null;\r\nfunction popUpWindow(url)\r\n{\r\n\r\nif (j != null)\r\n   j.close();\r\nurl = url + '&t=' + ");
            // The timestamp is printed once, when the page is built, so every popup opened from
            // this page carries the same t value.
            out.print(System.currentTimeMillis());
            // dbSrcChange points the form back at this page with the current rptid, rptfldid and
            // the chosen column type in the URL, marks the form changed and submits. The page is
            // then rebuilt for the new type.
            out.write(";      \r\nj =window.open (url, 'newWin', 'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n\r\n  function dbSrcChange(f,fieldValue)\r\n  {\r\n   fv = fieldValue;\r\n   document.forms[0].action=\"reportfieldinfo.jsp?rptid=");
            out.print(rptid);
            out.write("&rptfldid=");
            out.print(rptfldid);
            out.write("&ReportColType=\"+fv;\r\n   datachange=true;\r\n   document.forms[0].submit();\r\n  }\r\n  \r\n</script>\r\n\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("reportname");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Reads the report's name and style; the name heads the form.
                        out.write("\r\n   SELECT rpttbl.Rptname as Rptname, rpttbl.rptstyle as rptstyle\r\n       FROM rpttbl\r\n       WHERE  Rptid = ");
                        out.print(rptid);
                        out.write(32);
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults reportname = null;
            reportname = (tagResults)_jspx_page_context.findAttribute("reportname");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");
            out.write(13);
            out.write(10);

// Any xtabtype other than 4 hands the request to reportxtabfieldinfo.jsp and returns, so nothing
// below is written, including the closing of results and the end tag. The raw rptid and rptfldid
// parameters are passed on, and String.valueOf turns a missing one into the text null.
if (!"4".equals(xtabtype))
{

            out.write(13);
            out.write(10);
            out.write(9);
            // The literal page name has no '?', so the first separator is always '?' and the rest
            // are '&'. After each part is URL-encoded with the request's character encoding, this
            // gives, for example,
            // reportxtabfieldinfo.jsp?rptid=12&xtabtype=2&rptfldid=5&ReportColType=COLUMN.
            JspRuntimeLibrary.include(request, response, "reportxtabfieldinfo.jsp" + ("reportxtabfieldinfo.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("rptid", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf(request.getParameter ("rptid")), request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("xtabtype", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf(xtabtype), request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("rptfldid", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf(request.getParameter ("rptfldid")), request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("ReportColType", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf(ReportColType), request.getCharacterEncoding()), out, true);
            out.write("\r\n\r\n\t");
            return;
}

            out.write(13);
            out.write(10);
            out.write(13);
            out.write(10);
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("getfldnm");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Loads the stored settings of this column by rptfldid alone: field id,
                        // title, summary function, before and after text, width settings, formula
                        // parts and column type.
                        out.write("\r\nselect fldid,\r\n       flddesc as dispas,\r\n\t   func,\r\n\t   btext,\r\n\t   atext,\r\n\t   colwidth,\r\n\t   colwidthunit,\r\n\t   colwidthdefault,\r\n\t   formulatext,\r\n\t   formulaname,\r\n\t   formuladatatype,\r\n\t   coltype\r\nfrom rptflds\r\nwhere rptfldid=");
                        out.print(rptfldid);
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults getfldnm = null;
            // getfldnm supplies the selected entry of most selects below, plus the formula text
            // and the before and after text.
            getfldnm = (tagResults)_jspx_page_context.findAttribute("getfldnm");
            // Reporter query result name end*************************************************
          
            out.write(" \r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("FUNC");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // FUNC holds the summary function choices; the func select shows each
                        // description and posts its val.
                        out.write("\r\nselect * from selectbl \r\nwhere selectid = 'FUNC'\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults FUNC = null;
            FUNC = (tagResults)_jspx_page_context.findAttribute("FUNC");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("reportcoltype");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Column types come from selectbl. When the report source's tbltype equals
                        // Query, ignoring case, FORMULA is left out, so such reports offer no
                        // formula columns. Each time that happens, the println writes a line to
                        // standard output.
                        out.write("\r\n\tSELECT * from selectbl\r\n\twhere selectid = 'RPTCOLUMNTYPE'\r\n        ");
                        if ("Query".equalsIgnoreCase(getReportSource.Field("tbltype"))){ 
                            out.write(" \r\n        and val <> 'FORMULA'\r\n        ");
                            System.out.println("query is the tbltype");
                        }
                        out.write(13);
                        out.write(10);
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults reportcoltype = null;
            reportcoltype = (tagResults)_jspx_page_context.findAttribute("reportcoltype");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("Fldtype");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // Fldtype lists the data types offered for formula columns; the select
                        // shows and posts val.
                        out.write("\r\nselect * from selectbl \r\nwhere selectid = 'FLDTYPE'\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults Fldtype = null;
            Fldtype = (tagResults)_jspx_page_context.findAttribute("Fldtype");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n\r\n");
            // Reporter query start***********************************************************
            {
                avSQL _query = new avSQL();
                _query.setPageContext(_jspx_page_context);
                _query.setParent(null);
                _query.setName("UNIT");
                _query.setDbsource(datasrc);
                int _query_eval = _query.doStartTag();
                if (_query_eval != Tag.SKIP_BODY) {
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _query.setBodyContent((BodyContent) out);
                        _query.doInitBody();
                    }
                    do {
                        // UNIT lists the column width units; the select uses val as both label and
                        // value.
                        out.write("\r\nselect * from selectbl \r\nwhere selectid = 'COLWIDTHUNIT'\r\n");
                        int evalDoAfterBody = _query.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_query.doEndTag() == Tag.SKIP_PAGE) {
                    _query.release();
                    return;
                }
                _query.release();
            }
            // Reporter query end*************************************************************
            // Reporter query result name start***********************************************
            tagResults UNIT = null;
            UNIT = (tagResults)_jspx_page_context.findAttribute("UNIT");
            // Reporter query result name end*************************************************
          
            out.write("\r\n\r\n<!--- Tabs --->\r\n");
           
            // CurrentTab names the tab passed to the floating window include, and exp holds the
            // expanded formula text shown in the formula box.
            String CurrentTab="ColumnDetails";
            String exp = "";
            // For a stored FORMULA column with non-empty text, the formula is expanded against
            // properties built from the web root's real path, the data source and auxidList as
            // text. In every other case exp stays empty.
            if (getfldnm.Field("coltype").equalsIgnoreCase("FORMULA")) {
              String comp = getfldnm.Field("formulatext");
              if (!comp.equals ("")) {
               ServletContext sc = pageContext.getServletContext();
                String pth = sc.getRealPath("/");
                avTableProp tp = new avTableProp(pth,datasrc,auxidList.toString());
                exp = avParse.expandCmd(comp, tp.getProps());
              }
            }
          
            out.write("\r\n\r\n");
            out.write("\r\n\r\n");
            // The flush sends the page so far before floatwin_pull.jsp is included with
            // CurrentTab=ColumnDetails.
            out.flush();
            JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + ("floatwin_pull.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
            out.write("\r\n\r\n<img src=\"images/column_desc.gif\" width=100 height=39 border=0 alt=\"\" align=\"left\">\r\n");

// The form posts to reportfldact.jsp with the column id, the report id and the crosstab type. Only
// xtabtype goes through UrlEncodeDecode.encode with UTF-8; the two ids are printed as they are
// and, after numParam, hold only digits and an optional minus.
String formurl = "reportfldact.jsp?rptfldid="+ rptfldid + "&rptid=" + rptid + "&xtabtype=" + net.talnero.RRSupport.UrlEncodeDecode.encode(xtabtype, "UTF-8");

            out.write("\r\n<center>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\r\n<form name=\"reportfieldinfo\" action=\"");
            out.print(formurl);
            out.write("\" method=\"POST\"  >\r\n<input type=\"Hidden\" name=\"xtabtot\" value=\"1\"/>\r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=\"top\">  \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report&nbsp;&#58&nbsp;</font></strong>\r\n   <br><font size = \"1\">&nbsp;</font>\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n<strong><font face=\"verdana\" size=\"3\" color=\"#6CB6FF\" arial=\"YES\" helvetica=\"YES\">");
            // The report name from the reportname query is printed at the head of the form.
            out.print(reportname.Field("Rptname"));
            out.write("</font></strong>\r\n    </td>\r\n</tr>\r\n");
            out.write(13);
            out.write(10);
            out.write(32);
            out.write("\r\n<tr> \r\n   <td width=\"33%\" align=\"right\" valign=\"top\">   \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Column Type&nbsp;&#58&nbsp;</font></strong>\r\n   <BR><font size=\"1\">[Select Column Type.]\r\n   <br> <font size = \"1\"> &nbsp;</font>\r\n    </td>\r\n    <td width=\"66%\"  valign=\"top\"> \r\n\t");
            // Reporter select start*********************************************************
            {
                // The column type select lists the reportcoltype rows by description, posts val
                // and preselects the current ReportColType. Choosing another type calls
                // dbSrcChange, which reloads the page for that type.
                avSelect _select = new avSelect();
                _select.setPageContext(_jspx_page_context);
                _select.setParent(null);
                _select.setSize("1");
                _select.setName("coltype");
                _select.setQuery("reportcoltype");
                _select.setDisplay("description");
                _select.setValue("val");
                _select.setPassthrough("onchange='dbSrcChange(this, this.options[this.selectedIndex].value);datachange=true'");
                _select.setSelected(ReportColType);
                int _select_eval = _select.doStartTag();
                if (_select_eval != Tag.SKIP_BODY) {
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _select.setBodyContent((BodyContent) out);
                        _select.doInitBody();
                    }
                    do {
                        out.write("\r\n    ");
                        int evalDoAfterBody = _select.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_select.doEndTag() == Tag.SKIP_PAGE) {
                    _select.release();
                    return;
                }
                _select.release();
            }
            // Reporter select end***********************************************************
            out.write("\r\n    </td>\r\n\r\n</tr>\r\n\r\n");

// COLUMN shows a field chooser and FORMULA shows a formula box; any other type shows neither, and
// the rest of the form follows in every case.
if(ReportColType.equals ("COLUMN"))
{

            out.write("\r\n<tr> \r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Column&nbsp;&#58&nbsp;</font></strong>");
            out.write("\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n\t");
            String fn="";
            out.write(13);
            out.write(10);
            out.write(9);

// Both branches set the same handler: on change, fill the field's default title and formats and
// mark the form changed.
if (rptfldid.equals("0")) {
   fn = "setDefaultDescription(this,this.options[this.selectedIndex].value);datachange=true;";
} else {
   fn = "setDefaultDescription(this,this.options[this.selectedIndex].value);datachange=true;";
}

            out.write(13);
            out.write(10);
            out.write(9);
            String passthrutext = "onChange=" + fn;
            out.write(13);
            out.write(10);
            out.write(9);

// With auxiliary tables, the options read "table.field" by joining ttbldesc and fldname with the
// "." delimiter; with only the main table, the field name alone is shown. Both versions select the
// stored fldid and begin with an empty "(Please select Column)" option.
if (getauxtbls.RecordCount>0)
{

            out.write("\r\n\t\t");
            // Reporter select start*********************************************************
            {
                avSelect _select = new avSelect();
                _select.setPageContext(_jspx_page_context);
                _select.setParent(null);
                _select.setName("report");
                _select.setSize("1");
                _select.setQuery("getdesttbls");
                _select.setValue("fldid");
                _select.setDisplay("ttbldesc");
                _select.setDelim(".");
                _select.setDisplay2("fldname");
                _select.setPassthrough(passthrutext);
                _select.setSelected(getfldnm.Field("fldid"));
                int _select_eval = _select.doStartTag();
                if (_select_eval != Tag.SKIP_BODY) {
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out =_jspx_page_context.pushBody();
                        _select.setBodyContent((BodyContent) out);
                        _select.doInitBody();
                    }
                    do {
                        out.write("\r\n                     <option value=\"\" selected>(Please select Column)\r\n\t\t");
                        int evalDoAfterBody = _select.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_select.doEndTag() == Tag.SKIP_PAGE) {
                    _select.release();
                    return;
                }
                _select.release();
            }
            // Reporter select end***********************************************************
            out.write(13);
            out.write(10);
            out.write(9);

}
else
{

            out.write(" \r\n\t\t");
            // Reporter select start*********************************************************
            {
                avSelect _select = new avSelect();
                _select.setPageContext(_jspx_page_context);
                _select.setParent(null);
                _select.setName("report");
                _select.setSize("1");
                _select.setQuery("getdesttbls");
                _select.setValue("fldid");
                _select.setDisplay("fldname");
                _select.setPassthrough(passthrutext);
                _select.setSelected(getfldnm.Field("fldid"));
                int _select_eval = _select.doStartTag();
                if (_select_eval != Tag.SKIP_BODY) {
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _select.setBodyContent((BodyContent) out);
                        _select.doInitBody();
                    }
                    do {
                        out.write("\r\n                     <option value=\"\" selected>(Please select Column)\r\n\t\t");
                        int evalDoAfterBody = _select.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_select.doEndTag() == Tag.SKIP_PAGE) {
                    _select.release();
                    return;
                }
                _select.release();
            }
            // Reporter select end***********************************************************
            out.write("\r\n\r\n\t");

}

            // For plain columns the three formula inputs are posted as hidden single spaces, so
            // the form always carries those names.
            out.write("\r\n    </td>\r\n\t<INPUT type=\"hidden\" name=\"formulatext\" value=' '>\r\n\t<INPUT type=\"hidden\" name=\"formulaname\" value=' '>\r\n\t<INPUT type=\"hidden\" name=\"formuladatatype\" value=' '>\r\n\r\n</tr>\r\n");

}
else if (ReportColType.equals ("FORMULA"))
{

            // The hidden report field carries 9999, so submitform's check for an empty report
            // value passes for formula columns.
            out.write("\r\n\r\n<input type=\"Hidden\" name=\"report\" value='9999'/>\r\n\r\n<tr>\r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Formula Text&nbsp;&#58&nbsp;</font></strong>");
            out.write("\r\n    </td>\r\n    <td width=\"66%\"  valign=\"top\"> \r\n");
            // Focusing the formula box opens rptformula.jsp for this report and column in the
            // popup; the box starts with the expanded formula from exp.
            out.write("\r\n\r\n    <input type=\"text\" name=\"formulatext\" size=\"50\" maxlength=\"1000\" onfocus=\"Javascript:popUpWindow('rptformula.jsp?dummy=1&rptid=");
            out.print(rptid);
            out.write("&rptfldid=");
            out.print(rptfldid);
            out.write("')\" onchange=\"'datachange=true';\" \r\n       style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;\"\r\n       value=\"");
            out.print(exp);
            out.write("\"/>\r\n\t</td>\r\n</tr>\r\n");

}

            out.write("\r\n<tr> \r\n   <td width=\"33%\" align=\"right\" valign=\"top\">   \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Display Column&nbsp;&#58&nbsp;</font></strong>\r\n   <BR><font size=\"1\">[Check to display column in report.]");
            out.write("\r\n   <br> <font size = \"1\"> &nbsp;</font>\r\n    </td>\r\n    <td width=\"66%\"  valign=\"top\"> \r\n");
            String ColDisplay="";
            out.write(13);
            out.write(10);

    // ColDisplay comes from the stored row, and a null becomes "1".
    if(reptname.Field("coldisplay") == null)
        ColDisplay="1";
    else
        ColDisplay = reptname.Field("coldisplay");

            out.write(13);
            out.write(10);

// The Display box is unchecked only for an existing column whose stored flag is not "1"; a new
// column (rptfldid "0") always starts checked. Example: rptfldid 5 with coldisplay "0" gives
// inputTag1, unchecked, while rptfldid 0 gives inputTag0, checked.
if(!(ColDisplay.equals ("1")) && (!rptfldid.equals("0")))
{

            out.write(13);
            out.write(10);
            out.write(9);
            // A true result means the tag asked to skip the rest of the page, so the service
            // method returns at once.
            if (inputTag1(_jspx_page_context))
                return;
            out.write("</font>\r\n");

}
else
{

            out.write(13);
            out.write(10);
            out.write(9);
            if (inputTag0(_jspx_page_context))
                return;
            out.write("&nbsp;&nbsp;&nbsp;&nbsp;\r\n");

}

            out.write("\r\n</td>\r\n</tr>\r\n");
            out.write(13);
            out.write(10);
            out.write("\r\n<input type=\"Hidden\" name=\"colwidthunitdefault\" value=\"1\"/>\r\n<tr> \r\n   <td width=\"33%\" align=\"right\" valign=\"top\">   \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Column Width&nbsp;&#58&nbsp;</font></strong>\r\n   <BR><font size=\"1\">[Enter column width.]");
            out.write("\r\n   <br> <font size = \"1\"> &nbsp;</font>\r\n    </td>\r\n    <td width=\"66%\"  valign=\"top\"> \r\n");
          
// An empty stored width becomes 10 in the width input.
String width = getfldnm.Field("colwidth");
if ("".equals(width))
   width = "10";

            out.write("\r\n    ");
            // Reporter input start**********************************************************
            {
                // The width input is eight characters wide and accepts at most eight; it uses an
                // inline style and sets datachange when edited.
                avInput _input = new avInput();
                _input.setPageContext(_jspx_page_context);
                _input.setParent(null);
                _input.setType("text");
                _input.setName("colwidth");
                _input.setSize("8");
                _input.setMaxlength("8");
                _input.setPassthrough("onchange='datachange=true';");
                _input.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
                _input.setValue(width);
                _input.doStartTag();
                if (_input.doEndTag() == Tag.SKIP_PAGE) {
                    _input.release();
                    return;
                }
                _input.release();
            }
            // Reporter input end************************************************************
            out.write(13);
            out.write(10);
            out.write(9);
            // Reporter select start*********************************************************
            {
                // The unit select lists the UNIT rows and preselects the stored colwidthunit.
                avSelect _select = new avSelect();
                _select.setPageContext(_jspx_page_context);
                _select.setParent(null);
                _select.setSize("1");
                _select.setName("colwidthunit");
                _select.setQuery("UNIT");
                _select.setDisplay("val");
                _select.setValue("val");
                _select.setPassthrough("onchange='datachange=true';");
                _select.setSelected(getfldnm.Field("colwidthunit"));
                int _select_eval = _select.doStartTag();
                if (_select_eval != Tag.SKIP_BODY) {
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _select.setBodyContent((BodyContent) out);
                        _select.doInitBody();
                    }
                    do {
                        out.write("\r\n    ");
                        int evalDoAfterBody = _select.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_select.doEndTag() == Tag.SKIP_PAGE) {
                    _select.release();
                    return;
                }
                _select.release();
            }
            // Reporter select end***********************************************************
            out.write("\r\n   \r\n    </td>\r\n</td>\r\n</tr>\r\n");
            out.write(13);
            out.write(10);
            out.write(13);
            out.write(10);
            out.write("\r\n<input type=\"Hidden\" name=\"colwidthdefault\" value=\"0\"/>\r\n\r\n<tr> \r\n\r\n    <td width=\"33%\" align=\"right\" valign=\"top\">  \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Display Title&nbsp;&#58&nbsp;</font></strong><br><font size=\"1\"> &nbsp;</font>\r\n    </td>\r\n\r\n    <td width=\"66%\"  valign=\"top\">\r\n\t  ");
            // passtext sets datachange when the title is edited.
            String passtext = "onchange='datachange=true'";
            out.write("\r\n\r\n    ");
            // Reporter input start**********************************************************
            {
                avInput _input = new avInput();
                _input.setPageContext(_jspx_page_context);
                _input.setParent(null);
                _input.setType("text");
                _input.setName("description");
                _input.setSize("50");
                _input.setMaxlength("50");
                _input.setPassthrough(passtext);
                _input.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
                // The title starts from the stored field description in reptname;
                // setDefaultDescription overwrites it when a field is chosen.
                _input.setValue(reptname.Field("flddesc"));
                _input.doStartTag();
                if (_input.doEndTag() == Tag.SKIP_PAGE) {
                    _input.release();
                    return;
                }
                _input.release();
            }
            // Reporter input end************************************************************
            out.write("\r\n    </td>\r\n\r\n</tr>\r\n");
            // Only formula columns get a data type select. Clicking it calls setDisplayFormat with
            // the chosen type and no stored default, which rebuilds the DataFormat list for that
            // type. fn and passthrutext here are new locals of this block.
            if (ReportColType.equals("FORMULA"))
            {
              out.write("\r\n<tr>\r\n    <td width=\"30%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Formula Data Type&#58</font></strong>\r\n\t<br><font size=\"1\">[Select appropriate data type for the formula]</font>\r\n    </td>\r\n\r\n    <td align=\"left\"> \r\n\t");
              String fn = "setDisplayFormat(this.value,'');";
              String passthrutext = "onclick=" + fn + " onchange='datachange=true';";
              out.write("\r\n\r\n\t\t");
              // The flush sends the row header before the select tag writes.
              out.flush();
              out.write("\r\n\t\t");
              // Reporter select start*******************************************************
              {
                  avSelect _select = new avSelect();
                  _select.setPageContext(_jspx_page_context);
                  _select.setParent(null);
                  _select.setSize("1");
                  _select.setName("formuladatatype");
                  _select.setQuery("Fldtype");
                  _select.setDisplay("val");
                  _select.setValue("val");
                  _select.setPassthrough(passthrutext);
                  _select.setSelected(getfldnm.Field("formuladatatype"));
                  int _select_eval = _select.doStartTag();
                  if (_select_eval != Tag.SKIP_BODY) {
                      if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                          out = _jspx_page_context.pushBody();
                          _select.setBodyContent((BodyContent) out);
                          _select.doInitBody();
                      }
                      do {
                          out.write("\r\n\t\t     ><option value=\"\" selected>(Please select the Data Type)\r\n        \t");
                          int evalDoAfterBody = _select.doAfterBody();
                          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                              break;
                      } while (true);
                      if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                          out = _jspx_page_context.popBody();
                      }
                  }
                  if (_select.doEndTag() == Tag.SKIP_PAGE) {
                      _select.release();
                      return;
                  }
                  _select.release();
              }
              // Reporter select end*********************************************************
              out.write("\r\n\r\n\t\t");
              out.write("\r\n\t\t\t </td>\r\n\t\t</tr>\r\n\r\n");
            }
            out.write("\r\n\r\n\r\n<tr> \r\n   <td width=\"33%\" align=\"right\" valign=\"top\">  \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Display Format&nbsp;&#58&nbsp;</font></strong>");
            out.write("\r\n    </td>\r\n\t");
   String ft = "";
   String DTQryName = "";

            out.write("\r\n\t   ");

  // For a new column (rptfldid "0"), ft stays empty, so DataFormat starts with blank options and
  // totals and function start disabled. For an existing column, ft is the formula's stored data
  // type or, for other column types, the format of the chosen field looked up by its fldid.
  if (!rptfldid.equals("0"))
  {

            out.write("\r\n\t      ");

     if (ReportColType.equals ("FORMULA"))
        ft = getfldnm.Field("formuladatatype");
     else
     {

            out.write("\r\n\t\t\t   ");
                        // Reporter query start***********************************************************
                        {
                            avSQL _query = new avSQL();
                            _query.setPageContext(_jspx_page_context);
                            _query.setParent(null);
                            _query.setName("getfieldtype");
                            _query.setDbsource(datasrc);
                            int _query_eval = _query.doStartTag();
                            if (_query_eval != Tag.SKIP_BODY) {
                                if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.pushBody();
                                    _query.setBodyContent((BodyContent) out);
                                    _query.doInitBody();
                                }
                                do {
                                    // Reads the format type of the field chosen for this column;
                                    // getfldnm's fldid is printed unquoted.
                                    out.write("\r\n\t\t\t      SELECT fldinfo.format as fldtype\r\n\t\t\t\t  FROM fldinfo\r\n\t\t\t\t  where fldinfo.fldid = ");
                                    out.print(getfldnm.Field("fldid"));
                                    out.write("\r\n\t\t\t   ");
                                    int evalDoAfterBody = _query.doAfterBody();
                                    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                                        break;
                                } while (true);
                                if (_query_eval != Tag.EVAL_BODY_INCLUDE) {
                                    out = _jspx_page_context.popBody();
                                }
                            }
                            if (_query.doEndTag() == Tag.SKIP_PAGE) {
                                _query.release();
                                return;
                            }
                            _query.release();
                        }
                        // Reporter query end*************************************************************
                        // Reporter query result name start***********************************************
                        tagResults getfieldtype = null;
                        getfieldtype = (tagResults)_jspx_page_context.findAttribute("getfieldtype");
                        // Reporter query result name end*************************************************
                          
            out.write("\r\n\t\t\t   ");
 ft = getfieldtype.Field("fldtype");
       }
   }

            out.write("\r\n       ");

   // Maps ft to the name of a format query, ignoring case. For example, "LONG" and "number" give
   // GetIntegerFormats, and "amount" gives GetMoneyFormats. An unknown or empty type leaves
   // DTQryName empty.
   if (ft == null || ft.equals(""))
      DTQryName="";
   else if (ft.equalsIgnoreCase("Int") || ft.equalsIgnoreCase("Long") || ft.equalsIgnoreCase("Single") || ft.equalsIgnoreCase("Number"))
      DTQryName="GetIntegerFormats";
   else if (ft.equalsIgnoreCase("Char") || ft.equalsIgnoreCase("Text"))
      DTQryName="GetCharFormats";
   else if (ft.equalsIgnoreCase("Amount"))
      DTQryName="GetMoneyFormats";
   else if (ft.equalsIgnoreCase("Date"))
     DTQryName="GetDateFormats";
   else if (ft.equalsIgnoreCase("Boolean"))
     DTQryName="GetBoolFormats";

            out.write("\r\n\r\n    <td width=\"33%\" valign=\"top\"> \r\n\t");

// With a known type, the DataFormat select is filled from the matching format query by name, with
// the stored fldFormat preselected. Otherwise a list of blank options is written, which
// ReloadProducts replaces once a field or data type is chosen.
if (!DTQryName.equals(""))
{

            out.write("\r\n\t\t");
            // Reporter select start*********************************************************
            {
                avSelect _select = new avSelect();
                _select.setPageContext(_jspx_page_context);
                _select.setParent(null);
                _select.setName("DataFormat");
                _select.setSize("1");
                _select.setPassthrough("onchange='datachange=true';");
                _select.setQuery(DTQryName);
                _select.setDisplay("FormatDesc");
                _select.setValue("DFormat");
                _select.setSelected(reptname.Field("fldFormat"));
                _select.doStartTag();
                if (_select.doEndTag() == Tag.SKIP_PAGE) {
                    _select.release();
                    return;
                }
                _select.release();
            }
            // Reporter select end***********************************************************
            out.write("\r\n\r\n   ");

}
else
{

            out.write(13);
            out.write(10);
            out.write(9);
            // Reporter select start*********************************************************
            {
                avSelect _select = new avSelect();
                _select.setPageContext(_jspx_page_context);
                _select.setParent(null);
                _select.setName("DataFormat");
                _select.setSize("1");
                _select.setPassthrough("onchange='datachange=true';");
                _select.setSelected(reptname.Field("fldFormat"));
                int _select_eval = _select.doStartTag();
                if (_select_eval != Tag.SKIP_BODY) {
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _select.setBodyContent((BodyContent) out);
                        _select.doInitBody();
                    }
                    do {
                        out.write("\r\n\t\t\t\t<OPTION selected> \r\n\t\t\t\t<option>&nbsp</option>\r\n\t\t\t\t<option>&nbsp</option>\r\n\t\t\t\t<option>&nbsp</option>\r\n\t\t\t\t<option>&nbsp</option>\r\n\t\t\t\t<option>&nbsp</option>\r\n\t\t\t\t<option>&nbsp</option>\t\t\r\n\t\t");
                        int evalDoAfterBody = _select.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_select.doEndTag() == Tag.SKIP_PAGE) {
                    _select.release();
                    return;
                }
                _select.release();
            }
            // Reporter select end***********************************************************
            out.write(13);
            out.write(10);
            out.write(9);

}

            out.write(" \r\n    </td>\r\n</tr>\r\n\r\n</table>\r\n<p>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\r\n\r\n\r\n<tr> \r\n   <td width=\"100%\" align=\"center\" valign=\"top\">  \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Summarize on Key Break&nbsp;&#58&nbsp;</font></strong>\r\n\r\n");
            String Totals="";
            out.write(13);
            out.write(10);

    // Totals defaults to "0" when the stored value is null.
    if(reptname.Field("totals") == null)
        Totals="0";
    else
        Totals = reptname.Field("totals");

            out.write("\t\r\n\r\n");

// For any type other than Int, Long, Single, Number or Amount, the totals box is written disabled
// and unchecked (inputTag6). For those five types it is checked when Totals is "1" (inputTag4) and
// unchecked otherwise (inputTag5). Example: ft "Amount" with totals "1" shows a checked box, while
// ft "Date" shows a disabled box whatever is stored.
if ((!ft.equalsIgnoreCase("Int") && !ft.equalsIgnoreCase("Long") && !ft.equalsIgnoreCase("Single") && !ft.equalsIgnoreCase("Number")) && (!ft.equalsIgnoreCase("Amount")))
{
            out.write(13);
            out.write(10);
            out.write(9);
            if (inputTag6(_jspx_page_context))
                return;
            out.write("&nbsp;&nbsp;&nbsp;&nbsp;\r\n");
}
else
{
        if(Totals.equals ("1"))
        {

            out.write("\t\r\n\t");
            if (inputTag4(_jspx_page_context))
                return;
            out.write("&nbsp;&nbsp;&nbsp;&nbsp;\r\n       ");

        }
        else
        {

            out.write(13);
            out.write(10);
            out.write(9);
            if (inputTag5(_jspx_page_context))
                return;
            out.write("</font>\r\n        ");

        }

            out.write(13);
            out.write(10);
}

            out.write("\r\n\r\n\r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Summary Function&nbsp;:&nbsp;</font></strong>\r\n\r\n");
 
// The same type test decides whether the summary function select is written disabled; both
// versions list FUNC and preselect the stored func.
if ((!ft.equalsIgnoreCase("Int") && !ft.equalsIgnoreCase("Long") && !ft.equalsIgnoreCase("Single") && !ft.equalsIgnoreCase("Number")) && (!ft.equalsIgnoreCase("Amount")))
{ 

            out.write(13);
            out.write(10);
            out.write(9);
            // Reporter select start*********************************************************
            {
                avSelect _select = new avSelect();
                _select.setPageContext(_jspx_page_context);
                _select.setParent(null);
                _select.setSize("1");
                _select.setName("func");
                _select.setQuery("FUNC");
                _select.setDisplay("description");
                // The disabled attribute travels in the passthrough text, so setDisplayFormat can
                // enable the list later for numeric or money fields.
                _select.setPassthrough("Disabled=true; onchange='datachange=true';");
                _select.setValue("val");
                _select.setSelected(getfldnm.Field("func"));
                int _select_eval = _select.doStartTag();
                if (_select_eval != Tag.SKIP_BODY) {
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _select.setBodyContent((BodyContent) out);
                        _select.doInitBody();
                    }
                    do {
                        out.write("\r\n   ");
                        int evalDoAfterBody = _select.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_select.doEndTag() == Tag.SKIP_PAGE) {
                    _select.release();
                    return;
                }
                _select.release();
            }
            // Reporter select end***********************************************************
            out.write(13);
            out.write(10);

}
else
{

            out.write(13);
            out.write(10);
            out.write(9);
            // Reporter select start*********************************************************
            {
                avSelect _select = new avSelect();
                _select.setPageContext(_jspx_page_context);
                _select.setParent(null);
                _select.setSize("1");
                _select.setName("func");
                _select.setQuery("FUNC");
                _select.setDisplay("description");
                _select.setValue("val");
                _select.setPassthrough("onchange='datachange=true';");
                _select.setSelected(getfldnm.Field("func"));
                int _select_eval = _select.doStartTag();
                if (_select_eval != Tag.SKIP_BODY) {
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _select.setBodyContent((BodyContent) out);
                        _select.doInitBody();
                    }
                    do {
                        out.write("\r\n    ");
                        int evalDoAfterBody = _select.doAfterBody();
                        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_select_eval != Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_select.doEndTag() == Tag.SKIP_PAGE) {
                    _select.release();
                    return;
                }
                _select.release();
            }
            // Reporter select end***********************************************************
            out.write(13);
            out.write(10);

}

            out.write("\r\n\t</TD></TR>\r\n\r\n</table>\r\n\r\n");
            out.write("\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\">\r\n\r\n  <tr>\r\n  <td width=\"100%\" align=\"center\" valign=\"top\">  \r\n  <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Before Text&nbsp;&#58&nbsp;</font></strong>\r\n   <textarea cols=30 rows=3 name=\"btext\" wrap=\"virtual\" onchange=\"datachange=true;\"\r\n\tstyle=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\"\r\n\t>");
            // The before and after text fill their text areas from the stored row as they are.
            out.print(getfldnm.Field("btext"));
            out.write("</textarea>\r\n\r\n\r\n  <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">After Text&nbsp;&#58&nbsp;</font></strong>\r\n\r\n   <textarea cols=30 rows=3 name=\"atext\" wrap=\"virtual\" onchange=\"datachange=true;\"\r\n\tstyle=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\"\r\n\t>");
            out.print(getfldnm.Field("atext"));
            out.write("</textarea>\r\n  </td>\r\n\r\n  </tr>\r\n\r\n\r\n");
            out.write("\r\n\r\n\t\r\n</table>\r\n</center>\r\n<p>\r\n");
            out.write("\r\n\r\n<input type=\"Hidden\" name=\"tablelist\" value='");
            // tablelist posts the same table id list that drove the field query and the formula
            // expansion.
            out.print(auxidList);
            out.write("' />\r\n<table align=\"center\">\r\n<tr align=\"center\">\r\n<td>\r\n");

// A new column gets the Save image and an existing one the Modify image; both links call
// submitform.
if (rptfldid.equals("0"))
{
             
            out.write("\r\n\t<a Href=\"javascript:submitform()\">\r\n<img src=\"images/savebutton.gif\" border=\"0\"></a>\r\n");
 
}
else
{
            out.write("\r\n<a Href=\"javascript:submitform()\">\r\n<img src=\"images/modifybutton.gif\" border=\"0\"></a>\r\n");

}

            out.write(13);
            out.write(10);
            out.write(13);
            out.write(10);
            // The query results are closed once the form body is written; returns earlier in the
            // method skip these calls.
            GetDateFormats.close();
            out.write(13);
            out.write(10);
            GetIntegerFormats.close();
            out.write(13);
            out.write(10);
            GetCharFormats.close();
            out.write(13);
            out.write(10);
            GetBoolFormats.close();
            out.write(13);
            out.write(10);
            GetMoneyFormats.close();
            out.write(13);
            out.write(10);
            out.write(13);
            out.write(10);
            reptname.close();
            out.write(13);
            out.write(10);
            reportname.close();
            out.write(13);
            out.write(10);
            getfldnm.close();
            out.write(13);
            out.write(10);
            FUNC.close();
            out.write(13);
            out.write(10);
            getdesttbls.close();
            out.write(13);
            out.write(10);
            out.write(13);
            out.write(10);
            rptlist.close();
            out.write(13);
            out.write(10);
            fieldname1.close();
            out.write(13);
            out.write(10);
            sort.close();
            out.write(13);
            out.write(10);
            filter.close();
            out.write(13);
            out.write(10);
            drillname.close();
            out.write(13);
            out.write(10);
            graphinfpull.close();
            reportcoltype.close();
            Fldtype.close();
            UNIT.close();
            // The script in this block sits inside an HTML comment, so the browser does not run
            // it.
            out.write("\r\n<!--\r\n<script>\r\nvar saveInx;\r\nsaveInx = document.forms[0].DataFormat.selectedIndex;\r\nsetDefaultDescription(document.forms[0].report,document.forms[0].report.options[report.selectedIndex].value);\r\ndocument.forms[0].DataFormat.selectedIndex = saveInx;\r\n</script>\r\n-->\r\n</form> \r\n</td>\r\n\r\n");
 // frmNo is the index in document.forms used by the next button link, counting the main form as 0.
 // Example: rptfldid 0 writes no Delete form, so the Done link uses forms[1]; rptfldid 5 gives
 // Delete forms[1] and Done forms[2].
 int frmNo=1; 
if (!rptfldid.equals("0"))
{
            out.write("\r\n\r\n<td>\r\n");
// The Delete form posts to reportfieldinfodelete.jsp with both ids, and its link submits only
// after the confirm dialog returns true.
String delurl = "reportfieldinfodelete.jsp?rptid=" + rptid + "&rptfldid=" + rptfldid;

            out.write("\r\n<form action='");
            out.print(delurl);
            out.write("' method=\"POST\"> \r\n<a Href=\"Javascript:document.forms[");
            out.print(frmNo);
            out.write("].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Column?');\">\r\n<img src=\"images/deletebutton.gif\" border=\"0\"></a>\r\n");
            if (inputTag7(_jspx_page_context))
                return;
            out.write("\r\n</form>\r\n</td>\r\n ");
 frmNo++;
}
            out.write("\r\n\r\n<td>\r\n");
// The Done form posts back to the column list of this report.
String doneurl = "reportfieldlist.jsp?rptid=" + rptid;
            out.write("\r\n<form action='");
            out.print(doneurl);
            out.write("' method=\"POST\"> \r\n<a Href=\"Javascript:document.forms[");
            out.print(frmNo);
            out.write("].submit()\">\r\n<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\"></a>\r\n");
            if (inputTag8(_jspx_page_context))
                return;
            out.write("\r\n</form>\r\n</td>\r\n</tr>\r\n</table>\r\n\r\n");
            out.write(13);
            out.write(10);
            // The two table-id results and getdesttbls are closed after the buttons are written.
            getauxtbls.close();
            getrpttblinfo.close();
            getdesttbls.close();
            out.write("\r\n\r\n");
            // Reporter tag start***************************************
            if (endAppTag0(_jspx_page_context))
                return;
            // Reporter tag end****************************************
            out.write("\r\n\r\n");
        } catch (Throwable t) {
            // A SkipPageException means a tag already ended the page, so it is dropped silently.
            // For anything else, out is reset to the page's own writer, because a pushed body may
            // still be current; its buffer is cleared when it has one, and handlePageException
            // takes the error, including numParam's IllegalArgumentException.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // The page context is released whenever a factory was obtained, including after the
            // early returns inside the try.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Returns null for a missing value; otherwise it trims the text and checks for an optional
     * minus followed by one or more digits. For example, " 42 " gives "42" and "-7" passes, while
     * "", "4a" or "1.5" throw IllegalArgumentException. Length is not limited, so a value too
     * large for any integer type still passes as text.
     */
    private static String numParam(String v) {
        if (v == null)
            return null;
        String s = v.trim();
        if (!s.matches("-?\\d+"))
            throw new IllegalArgumentException("Invalid numeric parameter");
        return s;
    }

    /**
     * Writes the coldisplay checkbox with value 1 and the checked attribute in its passthrough
     * text. It returns true when the tag answers SKIP_PAGE, so the caller stops.
     */
    private boolean inputTag0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext _jspx_page_context_inputTag0 = _jspx_page_context;
        JspWriter out = _jspx_page_context_inputTag0.getOut();
        avInput _input = new avInput();
        _input.setPageContext(_jspx_page_context_inputTag0);
        _input.setParent(null);
        _input.setType("Checkbox");
        _input.setName("coldisplay");
        _input.setPassthrough("onchange='datachange=true'; checked");
        _input.setValue("1");
        _input.doStartTag();
        if (_input.doEndTag() == Tag.SKIP_PAGE) {
            _input.release();
            return true;
        }
        _input.release();
        return false;
    }

    /**
     * Writes the same coldisplay checkbox without checked, for an existing column whose stored
     * flag is not "1".
     */
    private boolean inputTag1(PageContext _jspx_page_context)
            throws Throwable {
        PageContext _jspx_page_context_inputTag1 = _jspx_page_context;
        JspWriter out = _jspx_page_context_inputTag1.getOut();
        avInput _input = new avInput();
        _input.setPageContext(_jspx_page_context_inputTag1);
        _input.setParent(null);
        _input.setType("Checkbox");
        _input.setName("coldisplay");
        _input.setPassthrough("onchange='datachange=true';");
        _input.setValue("1");
        _input.doStartTag();
        if (_input.doEndTag() == Tag.SKIP_PAGE) {
            _input.release();
            return true;
        }
        _input.release();
        return false;
    }

    /**
     * Writes the tot checkbox, checked, for numeric or money columns whose Totals is "1".
     */
    private boolean inputTag4(PageContext _jspx_page_context)
            throws Throwable {
        PageContext _jspx_page_context_inputTag4 = _jspx_page_context;
        JspWriter out = _jspx_page_context_inputTag4.getOut();
        avInput _input = new avInput();
        _input.setPageContext(_jspx_page_context_inputTag4);
        _input.setParent(null);
        _input.setType("Checkbox");
        _input.setName("tot");
        _input.setPassthrough(" onchange='datachange=true'; checked");
        _input.setValue("1");
        _input.doStartTag();
        if (_input.doEndTag() == Tag.SKIP_PAGE) {
            _input.release();
            return true;
        }
        _input.release();
        return false;
    }

    /**
     * Writes the tot checkbox, unchecked, for numeric or money columns whose Totals is not "1".
     */
    private boolean inputTag5(PageContext _jspx_page_context)
            throws Throwable {
        PageContext _jspx_page_context_inputTag5 = _jspx_page_context;
        JspWriter out = _jspx_page_context_inputTag5.getOut();
        avInput _input = new avInput();
        _input.setPageContext(_jspx_page_context_inputTag5);
        _input.setParent(null);
        _input.setType("Checkbox");
        _input.setName("tot");
        _input.setPassthrough("onchange='datachange=true';");
        _input.setValue("1");
        _input.doStartTag();
        if (_input.doEndTag() == Tag.SKIP_PAGE) {
            _input.release();
            return true;
        }
        _input.release();
        return false;
    }

    /**
     * Writes the tot checkbox with the disabled attribute for other types; setDisplayFormat
     * enables it again when a numeric or money field is chosen.
     */
    private boolean inputTag6(PageContext _jspx_page_context)
            throws Throwable {
        PageContext _jspx_page_context_inputTag6 = _jspx_page_context;
        JspWriter out = _jspx_page_context_inputTag6.getOut();
        avInput _input = new avInput();
        _input.setPageContext(_jspx_page_context_inputTag6);
        _input.setParent(null);
        _input.setType("Checkbox");
        _input.setName("tot");
        _input.setPassthrough("Disabled onchange='datachange=true'");
        _input.setValue("1");
        _input.doStartTag();
        if (_input.doEndTag() == Tag.SKIP_PAGE) {
            _input.release();
            return true;
        }
        _input.release();
        return false;
    }

    /**
     * Writes a hidden input with the value delete inside the Delete form; no name is set on it
     * here.
     */
    private boolean inputTag7(PageContext _jspx_page_context)
            throws Throwable {
        PageContext _jspx_page_context_inputTag7 = _jspx_page_context;
        JspWriter out = _jspx_page_context_inputTag7.getOut();
        avInput _input = new avInput();
        _input.setPageContext(_jspx_page_context_inputTag7);
        _input.setParent(null);
        _input.setType("hidden");
        _input.setValue("delete");
        _input.doStartTag();
        if (_input.doEndTag() == Tag.SKIP_PAGE) {
            _input.release();
            return true;
        }
        _input.release();
        return false;
    }

    /**
     * Writes a hidden input with the value done inside the Done form; no name is set on it here.
     */
    private boolean inputTag8(PageContext _jspx_page_context)
            throws Throwable {
        PageContext _jspx_page_context_inputTag8 = _jspx_page_context;
        JspWriter out = _jspx_page_context_inputTag8.getOut();
        avInput _input = new avInput();
        _input.setPageContext(_jspx_page_context_inputTag8);
        _input.setParent(null);
        _input.setType("hidden");
        _input.setValue("done");
        _input.doStartTag();
        if (_input.doEndTag() == Tag.SKIP_PAGE) {
            _input.release();
            return true;
        }
        _input.release();
        return false;
    }

    /**
     * Runs the avEndApp tag after all other page output and, like the other helpers, returns true
     * when the tag answers SKIP_PAGE.
     */
    private boolean endAppTag0(PageContext _jspx_page_context)
            throws Throwable {
        PageContext _jspx_page_context_endAppTag0 = _jspx_page_context;
        JspWriter out = _jspx_page_context_endAppTag0.getOut();
        avEndApp _endApp = new avEndApp();
        _endApp.setPageContext(_jspx_page_context_endAppTag0);
        _endApp.setParent(null);
        _endApp.doStartTag();
        if (_endApp.doEndTag() == Tag.SKIP_PAGE) {
            _endApp.release();
            return true;
        }
        _endApp.release();
        return false;
    }
}
