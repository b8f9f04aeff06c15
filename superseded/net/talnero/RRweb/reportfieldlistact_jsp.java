/*
 * Saves a report's settings form and then sends the browser to that report's field list. The
 * request handler reads request parameters and the session's data source, and counts the report's
 * existing sortinfo and whereinf rows and its stored tblid. It then either inserts a new rpttbl
 * row or updates the existing one. Each SQL statement is written as text into the body of an avSQL
 * tag, and its result is then fetched from the page context under the tag's name. An rptid of 0
 * creates a report. For an existing report whose submitted table id differs from the stored one,
 * the report's sort, where and field rows are deleted before the update.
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

import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Request servlet built on the Jasper HttpJspBase runtime. All per-request work happens in
 * _jspService, and the only field is the static dependants list.
 */
public final class reportfieldlistact_jsp extends HttpJspBase implements JspSourceDependent {


    /**
     * Static list handed out through getDependants. The shown code never assigns it, so it holds
     * whatever the runtime leaves there.
     */
    private static List _jspx_dependants;

    /**
     * Part of the JspSourceDependent contract. It returns the shared static list without copying
     * it.
     */
    public Object getDependants() {
    return _jspx_dependants;
    }

    /**
     * Normalises a numeric parameter before it is spliced into SQL text. Null and "" are returned
     * unchanged. Anything else is trimmed, parsed as a long and printed back, so " 042 " becomes
     * "42". Text that is not a whole number, such as "4a", throws NumberFormatException, which the
     * catch block in _jspService passes to the page's exception handling.
     */
    private static String sqlNum(String s) {
        if (s == null || s.length() == 0) return s;
        return Long.toString(Long.parseLong(s.trim()));
    }

    /**
     * Runs the whole save in one pass: read inputs, query counts, insert or update, then redirect.
     * Every early return happens only when a tag's doEndTag asks to skip the rest of the page.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

      JspFactory _jspxFactory = null;
      javax.servlet.jsp.PageContext pageContext = null;
      HttpSession session = null;
      ServletContext application = null;
      ServletConfig config = null;
      JspWriter out = null;
      Object page = this;
      JspWriter _jspx_out = null;
      PageContext _jspx_page_context = null;


      // Every failure below, including a parse error from sqlNum or Integer.parseInt, ends in the
      // catch block. The page context is always released in finally.
      try {
        _jspxFactory = JspFactory.getDefaultFactory();
        response.setContentType("text/html");
        // Arguments: no error page URL, a session is required, an 8192-character output buffer,
        // and auto-flush is on. The session is needed because the data source and folder id live
        // there.
        pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
        _jspx_page_context = pageContext;
        application = pageContext.getServletContext();
        config = pageContext.getServletConfig();
        session = pageContext.getSession();
        out = pageContext.getOut();
        _jspx_out = out;


                // datasrc names the database source that every avSQL tag below is pointed at. It
                // is read from the session, so an earlier page must have stored it.
                String datasrc = (String)session.getAttribute("datasrc");
                String SFolderid = (String)session.getAttribute("SFolderid");

                // rptid is normalised through sqlNum because it is printed straight into the WHERE
                // clauses below. A value of "0" selects the new-report path further down.
                String rptid = sqlNum(request.getParameter("rptid"));
                String rptstyle =request.getParameter("rptstyle");
                String sortable = sqlNum(request.getParameter("sortable"));

                 // An absent or empty sortable field falls back to "0". Any other value has
                 // already been through sqlNum and is stored as num1 in rpttbl.
                 if (sortable == null || "".equals(sortable))
                             {
                                 sortable = "0";
                             }

                // These free-text fields are wrapped in dataString, and each wrapper is printed
                // between single quotes in the INSERT and UPDATE statements.
                dataString reportName =  new dataString(request.getParameter("reportName"));
                dataString rptdesc =  new dataString(request.getParameter("rptdesc"));
                dataString urloption =  new dataString(request.getParameter("urloption"));
                dataString btext =  new dataString(request.getParameter("btext"));
                dataString atext =  new dataString(request.getParameter("atext"));
                String summary="";
                String unidisplay="";

                // Checkbox-style flag: any submitted value, even an empty one, gives "1", and only
                // a missing parameter gives "0".
                if (request.getParameter("summary")== null)
                {
                summary="0";
                }else summary="1";

                if (request.getParameter("unidisplay")== null)
                {
                unidisplay="0";
                }else unidisplay="1";

                // count existing sort info for this report
                {
                // The same tag protocol is used for every avSQL block: set the page context,
                // parent, result name and data source, then run doStartTag, the body loop,
                // doEndTag and release.
                avSQL _jspx_th_QSQL_0 = new avSQL();
                _jspx_th_QSQL_0.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_0.setParent(null);
                _jspx_th_QSQL_0.setName("cntsortinfo");
                _jspx_th_QSQL_0.setDbsource(datasrc);
                int _jspx_eval_QSQL_0 = _jspx_th_QSQL_0.doStartTag();
                // SKIP_BODY means the tag wants no SQL text, so the body write is skipped
                // entirely.
                if (_jspx_eval_QSQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    // Unless the tag asks for its body to be included directly, output is
                    // redirected into a fresh BodyContent. That way the SQL text reaches the tag
                    // rather than the page, and out is restored by popBody afterwards.
                    if (_jspx_eval_QSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_0.doInitBody();
                    }
                    // The body is rewritten for as long as doAfterBody returns EVAL_BODY_AGAIN.
                    // Here it yields one statement counting the sortinfo rows joined to this
                    // report's rptflds rows.
                    do {
                        out.write("\r\n\t\tselect count(*) as scnt\r\n\t\tFROM  rptflds, sortinfo\r\n\t\twhere  rptflds.rptid=");
                        out.print(rptid);
                        out.write("\r\n\t\tand rptflds.rptfldid=sortinfo.rptfldid\r\n");
                    } while (_jspx_th_QSQL_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                // SKIP_PAGE from doEndTag stops the request at once, after releasing the tag, so
                // no redirect is sent.
                if (_jspx_th_QSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_0.release();
                    return;
                }
                _jspx_th_QSQL_0.release();
                }

                tagResults cntsortinfo = null;
                // The tag leaves its result in the page context under the name given to setName.
                // findAttribute searches the page, request, session and application scopes in that
                // order.
                cntsortinfo = (tagResults) _jspx_page_context.findAttribute("cntsortinfo");

                 // sortcnt stays a string because it is passed unchanged as the upper bound of the
                 // sortinfo cleanup loop.
                 String sortcnt = cntsortinfo.Field("scnt");

                //count existing where info
                {
                // Same pattern as the sortinfo count, but it counts this report's whereinf rows
                // into wcnt for the second cleanup loop.
                avSQL _jspx_th_QSQL_1 = new avSQL();
                _jspx_th_QSQL_1.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_1.setParent(null);
                _jspx_th_QSQL_1.setName("cntwhereinf");
                _jspx_th_QSQL_1.setDbsource(datasrc);
                int _jspx_eval_QSQL_1 = _jspx_th_QSQL_1.doStartTag();
                if (_jspx_eval_QSQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_1.doInitBody();
                    }
                    do {
                        out.write("\r\n\t\tselect count(*) as wcnt\r\n\t\tFROM  rptflds, whereinf\r\n\t\twhere  rptflds.rptid=");
                        out.print(rptid);
                        out.write("\r\n\t\tand rptflds.rptfldid=whereinf.rptfldid\r\n");
                    } while (_jspx_th_QSQL_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_1.release();
                    return;
                }
                _jspx_th_QSQL_1.release();
                }

                tagResults cntwhereinf = null;
                cntwhereinf = (tagResults) _jspx_page_context.findAttribute("cntwhereinf");

                 String wherecnt = cntwhereinf.Field("wcnt");

                {
                // Fetches the table id currently stored for the report. It is compared later with
                // the submitted altables value to decide whether the field setup must be rebuilt.
                avSQL _jspx_th_QSQL_2 = new avSQL();
                _jspx_th_QSQL_2.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_2.setParent(null);
                _jspx_th_QSQL_2.setName("gettblid");
                _jspx_th_QSQL_2.setDbsource(datasrc);
                int _jspx_eval_QSQL_2 = _jspx_th_QSQL_2.doStartTag();
                if (_jspx_eval_QSQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_2.doInitBody();
                    }
                    do {
                        out.write("\r\n\t\tselect tblid from rpttbl where \r\n\t\trptid=");
                        out.print(rptid);
                        out.write('\r');
                        out.write('\n');
                    } while (_jspx_th_QSQL_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_2.release();
                    return;
                }
                _jspx_th_QSQL_2.release();
                }

                tagResults gettblid = null;
                // This result, like cntsortinfo and cntwhereinf, stays open through both branches
                // and is closed only at the end of the try block.
                gettblid =(tagResults)  _jspx_page_context.findAttribute("gettblid");

                 // currptid ends up as the id placed in the redirect. On the new-report path it is
                 // computed from the maximum; on the existing-report path it is parsed from rptid.
                 int currptid=0;

                  // rptid "0" is the marker for a report that does not exist yet. Any other number
                  // is treated as the id of an existing rpttbl row.
                  if (rptid.equals("0") )
                  {

                //find max rptid
                {
                // Reads the highest rptid in rpttbl so the new report can take the next number.
                avSQL _jspx_th_QSQL_3 = new avSQL();
                _jspx_th_QSQL_3.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_3.setParent(null);
                _jspx_th_QSQL_3.setName("findmax");
                _jspx_th_QSQL_3.setDbsource(datasrc);
                int _jspx_eval_QSQL_3 = _jspx_th_QSQL_3.doStartTag();
                if (_jspx_eval_QSQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_3.doInitBody();
                    }
                    do {
                        out.write("\r\n\t\t\tselect max(rptid) as nrptid from rpttbl \r\n    ");
                    } while (_jspx_th_QSQL_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_3.release();
                    return;
                }
                _jspx_th_QSQL_3.release();
                }

                tagResults findmax = null;
                findmax =(tagResults)  _jspx_page_context.findAttribute("findmax");


               // An empty nrptid is taken to mean there was no maximum to read, so the first
               // report gets id 1.
               if (findmax.Field("nrptid").equals(""))
                 currptid =  1;
                else
                {
                 // Worked case: if the maximum returned is 41, inrptid is 41 and the new report
                 // gets 42. A non-numeric field value throws here and goes to the catch block.
                 int inrptid = Integer.parseInt(findmax.Field("nrptid"));

                 currptid = inrptid + 1;
                }
                // Closing the result right away is safe because only the computed currptid is used
                // after this point.
                findmax.close();

               //save report to rpt table in database

            {
                // Inserts the new rpttbl row under the id just computed.
                avSQL _jspx_th_QSQL_4 = new avSQL();
                _jspx_th_QSQL_4.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_4.setParent(null);
                _jspx_th_QSQL_4.setName("fileADD");
                _jspx_th_QSQL_4.setDbsource(datasrc);
                int _jspx_eval_QSQL_4 = _jspx_th_QSQL_4.doStartTag();
                if (_jspx_eval_QSQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_4.doInitBody();
                    }
                    do {
                        // Column order in the INSERT must match the value order printed below.
                        // displayxtabtotals is always stored as 1 for new reports, and num1 takes
                        // the sortable value.
                        out.write("\r\n\t\tINSERT INTO rpttbl(rptid, rptname,rptdesc,tblid, rptcolor,hdrcolor,rptstyle,unidisplay,summary,folderid,\r\n\t\turloptions,displayxtabtotals,preambletext,postambletext,num1)\r\n\t\tVALUES(");
                        out.print( currptid);
                        out.write(',');
                        out.write('\'');
                        out.print(reportName);
                        out.write("',\r\n\t\t'");
                        out.print( rptdesc);
                        out.write("',\r\n\t\t");
                        // altables, rptstyle and folderid are numbers and are printed without
                        // quotes, so each goes through sqlNum. The text fields are printed inside
                        // quotes.
                        out.print( sqlNum(request.getParameter("altables")) );
                        out.write(",\r\n\t\t'");
                        out.print( new dataString(request.getParameter("rptcolor")));
                        out.write("',\r\n\t\t'");
                        out.print( new dataString(request.getParameter("headcolor")));
                        out.write("',\r\n\t\t");
                        out.print( sqlNum(request.getParameter("rptstyle")));
                        out.write(",\r\n\t\t");
                        out.print( unidisplay);
                        out.write(',');
                        out.print(summary);
                        out.write(",\r\n\t\t");
                        out.print( sqlNum(request.getParameter("folderid")));
                        out.write(",\r\n\t\t'");
                        out.print( urloption);
                        out.write("', 1,'");
                        out.print( btext);
                        out.write('\'');
                        out.write(',');
                        out.write('\'');
                        out.print( atext);
                        out.write('\'');
                        out.write(',');
                        out.print(sortable);
                        out.write(")\r\n\t");
                    } while (_jspx_th_QSQL_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_4.release();
                    return;
                }
                _jspx_th_QSQL_4.release();


                // Result of the INSERT, looked up by name only so that it can be closed.
                tagResults fileADD = null;
                fileADD =(tagResults)  _jspx_page_context.findAttribute("fileADD");

                fileADD.close();
                }//add new report


                }else  {

                      //If tables have changed, we delete all and start over
                if (!gettblid.Field("tblid").equalsIgnoreCase(request.getParameter("altables")))
                {
                //clean out sort info
                {
                // This branch runs only for an existing report whose submitted altables differs
                // from the stored tblid, compared without regard to case. The loop tag drives one
                // delete per pass, from 1 up to the sortinfo count taken earlier.
                net.talnero.RRSupport.avLoop _jspx_th_Loop_0 = new net.talnero.RRSupport.avLoop();
                _jspx_th_Loop_0.setPageContext(_jspx_page_context);
                _jspx_th_Loop_0.setParent(null);
                _jspx_th_Loop_0.setIndex("idelsortinfo");
                _jspx_th_Loop_0.setFrom("1");
                // The upper bound is the scnt string read before any deletion. With a count of 3,
                // the body runs for index values 1 through 3 and removes three rows.
                _jspx_th_Loop_0.setTo(sortcnt);
                int _jspx_eval_Loop_0 = _jspx_th_Loop_0.doStartTag();
                if (_jspx_eval_Loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    String idelsortinfo = null;
                    if (_jspx_eval_Loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_Loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_Loop_0.doInitBody();
                    }
                    // The loop tag publishes its current index under the name given to setIndex.
                    // The body reads it back after each pass, although the SQL below does not use
                    // it.
                    idelsortinfo = (String) _jspx_page_context.findAttribute("idelsortinfo");
                    do {
                        out.write(" \r\n\t\t   ");
                        {
                avSQL _jspx_th_QSQL_5 = new avSQL();
                _jspx_th_QSQL_5.setPageContext(_jspx_page_context);
                // The loop tag is set as this query tag's parent, so the query is nested inside
                // the loop body.
                _jspx_th_QSQL_5.setParent(_jspx_th_Loop_0);
                _jspx_th_QSQL_5.setName("delsortinfo");
                _jspx_th_QSQL_5.setDbsource(datasrc);
                int _jspx_eval_QSQL_5 = _jspx_th_QSQL_5.doStartTag();
                if (_jspx_eval_QSQL_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_5.doInitBody();
                    }
                    do {
                        // Each pass deletes a single row: the one with the lowest sortid among
                        // this report's sortinfo rows. Repeating this once per counted row empties
                        // them. The subquery finds the rows through rptflds, so it must run while
                        // those rptflds rows still exist.
                        out.write("\r\n\t\t\t\tdelete from sortinfo where sortid=\r\n\t\t\t\t   (select min(sortid) FROM  rptflds, sortinfo\r\n\t\t\t\t\twhere  rptflds.rptid=");
                        out.print(rptid);
                        out.write("\r\n\t\t\t\t\tand rptflds.rptfldid=sortinfo.rptfldid)\r\n\t\t   ");
                    } while (_jspx_th_QSQL_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_5.release();
                    return;
                }
                _jspx_th_QSQL_5.release();
                        }

                tagResults delsortinfo = null;
                delsortinfo = (tagResults) _jspx_page_context.findAttribute("delsortinfo");

                 // Each pass gets a fresh result object under the same name, and it is closed
                 // before the next pass.
                 delsortinfo.close();

                        out.write("\r\n\t\t");
                        // Ask the loop tag whether to run again. Anything other than
                        // EVAL_BODY_AGAIN ends the loop.
                        int evalDoAfterBody = _jspx_th_Loop_0.doAfterBody();
                        idelsortinfo = (String) _jspx_page_context.findAttribute("idelsortinfo");
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_jspx_eval_Loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_Loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_Loop_0.release();
                    return;
                }
                _jspx_th_Loop_0.release();
                }//delete sortinfo


               //clean out where info
              {
                // Same one-row-per-pass cleanup as for sortinfo, bounded by the whereinf count
                // taken before any deletion.
                net.talnero.RRSupport.avLoop _jspx_th_Loop_1 = new net.talnero.RRSupport.avLoop();
                _jspx_th_Loop_1.setPageContext(_jspx_page_context);
                _jspx_th_Loop_1.setParent(null);
                _jspx_th_Loop_1.setIndex("idelwhereinf");
                _jspx_th_Loop_1.setFrom("1");
                _jspx_th_Loop_1.setTo(wherecnt);
                int _jspx_eval_Loop_1 = _jspx_th_Loop_1.doStartTag();
                if (_jspx_eval_Loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    String idelwhereinf = null;
                    if (_jspx_eval_Loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_Loop_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_Loop_1.doInitBody();
                    }
                    idelwhereinf = (String) _jspx_page_context.findAttribute("idelwhereinf");
                    do {
                        out.write(" \r\n\t\t   ");
                         {
                avSQL _jspx_th_QSQL_6 = new avSQL();
                _jspx_th_QSQL_6.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_6.setParent(_jspx_th_Loop_1);
                _jspx_th_QSQL_6.setName("delwhereinf");
                _jspx_th_QSQL_6.setDbsource(datasrc);
                int _jspx_eval_QSQL_6 = _jspx_th_QSQL_6.doStartTag();
                if (_jspx_eval_QSQL_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_6.doInitBody();
                    }
                    do {
                        // Deletes the lowest whereid linked to this report through rptflds. Like
                        // the sortinfo delete, it depends on the rptflds rows, so it has to finish
                        // before they are removed.
                        out.write("\r\n\t\t\t\tdelete from whereinf where whereid=\r\n\t\t\t\t   (select min(whereid) FROM  rptflds, whereinf\r\n\t\t\t\t\twhere  rptflds.rptid=");
                        out.print(rptid);
                        out.write("\r\n\t\t\t\t\tand rptflds.rptfldid=whereinf.rptfldid)\r\n\t\t   ");
                    } while (_jspx_th_QSQL_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_6.release();
                    return;
                }
                _jspx_th_QSQL_6.release();
                         }

                tagResults delwhereinf = null;
                delwhereinf = (tagResults) _jspx_page_context.findAttribute("delwhereinf");

                 delwhereinf.close();

                        out.write("\r\n\t\t");
                        int evalDoAfterBody = _jspx_th_Loop_1.doAfterBody();
                        idelwhereinf = (String) _jspx_page_context.findAttribute("idelwhereinf");
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                            break;
                    } while (true);
                    if (_jspx_eval_Loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_Loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_Loop_1.release();
                    return;
                }
                _jspx_th_Loop_1.release();
                }//delete wheres

                 {
                // Only after the sort and where rows are gone are this report's rptflds rows
                // deleted. Deleting them first would leave the joins above with nothing to match.
                avSQL _jspx_th_QSQL_7 = new avSQL();
                _jspx_th_QSQL_7.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_7.setParent(null);
                _jspx_th_QSQL_7.setName("delrptfldid");
                _jspx_th_QSQL_7.setDbsource(datasrc);
                int _jspx_eval_QSQL_7 = _jspx_th_QSQL_7.doStartTag();
                if (_jspx_eval_QSQL_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_7.doInitBody();
                    }
                    do {
                        out.write("\r\n\t\t\t\t\t\t delete from  rptflds\r\n\t\t\t\t\t\t where rptid=");
                out.print( rptid);
                        out.write("\r\n\t\t");
                    } while (_jspx_th_QSQL_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_7.release();
                    return;
                }
                _jspx_th_QSQL_7.release();
                 }

                tagResults delrptfldid = null;
                delrptfldid = (tagResults)_jspx_page_context.findAttribute("delrptfldid");

                delrptfldid.close();

             {
                // Updates the report row, including the new tblid. The existing-report path
                // without a table change uses a similar update that leaves tblid alone.
                avSQL _jspx_th_QSQL_8 = new avSQL();
                _jspx_th_QSQL_8.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_8.setParent(null);
                _jspx_th_QSQL_8.setName("fileADD1");
                _jspx_th_QSQL_8.setDbsource(datasrc);
                int _jspx_eval_QSQL_8 = _jspx_th_QSQL_8.doStartTag();
                if (_jspx_eval_QSQL_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_8.doInitBody();
                    }
                    do {
                        // The UPDATE is built in one pass. Numeric columns are printed bare after
                        // sqlNum, text columns are printed inside single quotes, and rptid closes
                        // the WHERE clause.
                        out.write("\r\n\t\t\t  \tUPDATE rpttbl\r\n\t\t\t\tSET tblid=");
                        out.print( sqlNum(request.getParameter("altables")));
                        out.write(",\r\n\t\t\t\t \t rptname = '");
                        out.print(reportName);
                        out.write("',\r\n\t\t\t\t     rptdesc  = '");
                        out.print( rptdesc);
                        out.write("',\r\n\t\t\t\t\t rptcolor = '");
                        out.print( new dataString(request.getParameter("rptcolor")));
                        out.write("',\r\n\t\t\t\t\t hdrcolor = '");
                        out.print( new dataString(request.getParameter("headcolor")));
                        out.write("',\r\n\t\t\t\t\t rptStyle = ");
                        out.print( sqlNum(request.getParameter("rptstyle")));
                        out.write(",\r\n\t\t\t\t\t unidisplay=");
                        out.print( unidisplay);
                        out.write(",\r\n\t\t\t\t\t summary=");
                        out.print( summary);
                        out.write(",\r\n\t\t\t\t\t folderid=");
                        out.print( sqlNum(request.getParameter("folderid")));
                        out.write(",\r\n\t\t\t\t\t urloptions = '");
                        out.print( urloption);
                        out.write("'\t,\r\n\t\t\t\t\t preambletext= '");
                        out.print( btext);
                        out.write("',\r\n\t\t\t\t\t postambletext='");
                        out.print( atext);
                        out.write("',\r\n\t\t\t\t\t num1=");
                        out.print(sortable);
                        out.write("\r\n\t\t\t   \tWHERE rptid = ");
                       out.print(rptid);
                        out.write("\r\n\t\t");
                    } while (_jspx_th_QSQL_8.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_8.release();
                    return;
                }
                _jspx_th_QSQL_8.release();
             }

                tagResults fileADD1 = null;
                // This result stays open through the folder lookup and is closed afterwards.
                fileADD1 = (tagResults)_jspx_page_context.findAttribute("fileADD1");

              if (!request.getParameter("folderid").equalsIgnoreCase("SFolderid"))
                {

                {
                // Looks up the display name of the submitted folder so the session can carry both
                // its id and its name.
                avSQL _jspx_th_QSQL_9 = new avSQL();
                _jspx_th_QSQL_9.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_9.setParent(null);
                _jspx_th_QSQL_9.setName("getFolderName");
                _jspx_th_QSQL_9.setDbsource(datasrc);
                int _jspx_eval_QSQL_9 = _jspx_th_QSQL_9.doStartTag();
                if (_jspx_eval_QSQL_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_9.doInitBody();
                    }
                    do {
                        out.write("\r\n\t\t\t\tSELECT name from folders\r\n\t\t\t\twhere folderid = ");
                       out.print( sqlNum(request.getParameter("folderid")));
                        out.write("\r\n\t\t\t");
                    } while (_jspx_th_QSQL_9.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_9.release();
                    return;
                }
                _jspx_th_QSQL_9.release();
                }

                tagResults getFolderName = null;
                getFolderName = (tagResults)_jspx_page_context.findAttribute("getFolderName");


                                // The session gets the raw folderid parameter rather than the
                                // sqlNum form, together with the name read from the lookup. Both
                                // must be set before the lookup result is closed.
                                session.setAttribute("SFolderid", request.getParameter("folderid"));
                                session.setAttribute("SFolder", getFolderName.Field("name"));
                                getFolderName.close();
                }//retrives info
                fileADD1.close();

           }else {
            {
                // Tables unchanged: the same settings are written back, but tblid is left as it is
                // and no sort, where or field rows are touched.
                avSQL _jspx_th_QSQL_10 = new avSQL();
                _jspx_th_QSQL_10.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_10.setParent(null);
                _jspx_th_QSQL_10.setName("fileADD2");
                _jspx_th_QSQL_10.setDbsource(datasrc);
                int _jspx_eval_QSQL_10 = _jspx_th_QSQL_10.doStartTag();
                if (_jspx_eval_QSQL_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_10.doInitBody();
                    }
                    do {
                        // Apart from tblid, the column list matches the table-change update, with
                        // summary and unidisplay written in swapped order, which has no effect in
                        // SQL.
                        out.write("\r\n\t\t\t\t\tUPDATE rpttbl\r\n\t\t\t\t\tSET rptname = '");
                         out.print( reportName);
                        out.write("',\r\n\t\t\t\t     rptdesc  = '");
                        out.print( rptdesc);
                        out.write("',\r\n\t\t\t\t\t rptcolor = '");
                       out.print( new dataString(request.getParameter("rptcolor")));
                        out.write("',\r\n\t\t\t\t\t hdrcolor = '");
                        out.print( new dataString(request.getParameter("headcolor")));
                        out.write("',\r\n\t\t\t\t\t rptStyle = ");
                        out.print( sqlNum(request.getParameter("rptstyle")));
                        out.write(",\r\n\t\t\t\t\t summary=");
                        out.print( summary);
                        out.write(",\t\r\n\t\t\t\t\t unidisplay=");
                        out.print( unidisplay);
                        out.write(",\r\n\t\t\t\t\t folderid=");
                        out.print( sqlNum(request.getParameter("folderid")));
                        out.write(",\r\n\t\t\t\t\t urloptions = '");
                        out.print( urloption);
                        out.write("'\t,\r\n\t\t\t\t\t preambletext= '");
                        out.print( btext);
                        out.write("',\r\n\t\t\t\t\t postambletext='");
                        out.print( atext);
                        out.write("',\r\n\t\t\t\t\t num1=");
                        out.print( sortable);
                        out.write("\r\n\t\t\t\t\tWHERE rptid = ");
                        out.print(rptid);
                        out.write("\r\n\t\t\t\t ");
                    } while (_jspx_th_QSQL_10.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_10.release();
                    return;
                }
                _jspx_th_QSQL_10.release();
            }

                tagResults fileADD2 = null;
                fileADD2 = (tagResults)_jspx_page_context.findAttribute("fileADD2");

                // Here the update result is closed before the folder lookup, whereas the other
                // branch closes it afterwards.
                fileADD2.close();
                if (!request.getParameter("folderid").equalsIgnoreCase("SFolderid"))
                {
                {
                // Folder name lookup for this branch, stored under its own result name,
                // getFolderName2.
                avSQL _jspx_th_QSQL_11 = new avSQL();
                _jspx_th_QSQL_11.setPageContext(_jspx_page_context);
                _jspx_th_QSQL_11.setParent(null);
                _jspx_th_QSQL_11.setName("getFolderName2");
                _jspx_th_QSQL_11.setDbsource(datasrc);
                int _jspx_eval_QSQL_11 = _jspx_th_QSQL_11.doStartTag();
                if (_jspx_eval_QSQL_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    if (_jspx_eval_QSQL_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_QSQL_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_QSQL_11.doInitBody();
                    }
                    do {
                        out.write("\r\n\t\t\t\t\t\tSELECT name from folders\r\n\t\t\t\t\t\twhere folderid = ");
                        out.print(sqlNum(request.getParameter("folderid")));
                        out.write("\r\n\t\t\t\t\t");
                    } while (_jspx_th_QSQL_11.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
                    if (_jspx_eval_QSQL_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                    }
                }
                if (_jspx_th_QSQL_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_QSQL_11.release();
                    return;
                }
                _jspx_th_QSQL_11.release();
                }


                tagResults getFolderName2 = null;
                getFolderName2 =(tagResults) _jspx_page_context.findAttribute("getFolderName2");



                // Mirrors the folder choice into the session in the same way as the table-change
                // branch.
                session.setAttribute("SFolderid", request.getParameter("folderid"));
                session.setAttribute("SFolder", getFolderName2.Field("name"));
                getFolderName2.close();
                }//retrives info
             }//tables unchanged

                // For an existing report, the redirect id is the submitted rptid. It has already
                // been through sqlNum, so it parses unless it is beyond the int range.
                currptid = Integer.parseInt(rptid);
       }//existing report

                // These three results were opened before the branch split, and both paths reach
                // this point, so they are closed here.
                cntsortinfo.close();
                cntwhereinf.close();
                gettblid.close();
                String strcurrptid = Integer.toString(currptid);

                // Only after every statement has run is the browser sent to the field list page.
                // The id goes through UrlEncodeDecode.encode with UTF-8 before it is appended as
                // the rptid query value.
                response.sendRedirect("reportfieldlist.jsp?rptid=" + net.talnero.RRSupport.UrlEncodeDecode.encode(strcurrptid, "UTF-8"));
              
      } catch (Throwable t) {
        // SkipPageException is how tags end a page quietly, so it is swallowed. Every other
        // Throwable goes to the page's exception handling.
        if (!(t instanceof SkipPageException)){
          out = _jspx_out;
          // Buffered output is cleared first, so partial content does not reach the response ahead
          // of the error handling.
          if (out != null && out.getBufferSize() != 0)
            out.clearBuffer();
          if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        }
      } finally {
        // Releasing the page context in finally hands it back to the factory whether the request
        // succeeded, failed or returned early.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
      }
    }
}
