/*
 * Renders the HTML page for adding or modifying one field of a report table. It reads the data
 * source from the session and the table and field ids from the request, then runs a series of
 * named query tags against that source. Five format queries become script arrays, so browser-side
 * functions can refill the Default Display Format listbox whenever the data type or database
 * column changes. Three more queries supply the table description, the table's columns and the
 * stored settings of the field being edited. Each tag is set up, started, ended and released in
 * that order, and a SKIP_PAGE from an end tag stops the page. The query results are closed after
 * their last use.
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

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Serves one request per call of _jspService and holds no per-request state in fields. The static
 * dependants list is the only field, and it is filled once.
 */
public final class fieldinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

    /**
     * Lists the files this page's source depends on, for the container that asks through the
     * JspSourceDependent interface.
     */
    private static List _jspx_dependants;

    static {
        // Sized for the single entry added on the next line.
        _jspx_dependants = new ArrayList(1);
        // Names the include that supplies the format queries. Keep this path in step if that file
        // moves.
        _jspx_dependants.add("/query/getfieldformats.inc");
    }

    /**
     * Returns the shared list itself, not a copy, so callers see the same object on every call.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Builds the whole response in one pass from top to bottom. Each tag's end-tag result can cut
     * the page short with a plain return, and any Throwable goes to the catch block at the bottom.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        // Declared before the try so the finally block can test it for null and release the page
        // context only when it was actually obtained.
        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        // Everything that writes output sits inside this try, so a failure at any step reaches the
        // shared error handling and the finally release.
        try {
            // The default factory supplies the page context, which carries the request, the
            // session and the buffered writer used below.
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before the page context and writer exist, so the header is in place before any
            // body bytes are buffered.
            response.setContentType("text/html");
            // The arguments mean: no error page URL, a session is required (so session below is
            // not null), an 8192-character output buffer, and autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            // Tags with buffered bodies replace out with a pushed body writer for a while.
            // _jspx_out keeps the original writer so the error path can clear the real buffer.
            out = pageContext.getOut();
            _jspx_out = out;

      String datasrc;
      String tblid;
      String fldid;

            // Page-start tag. It gets the page title and the session's data source before anything
            // else is written. Its body is not evaluated, and the start result is not used.
            avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
            _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
            _jspx_th_RR_startapp_0.setParent(null);
//  RR:startapp
            _jspx_th_RR_startapp_0.setTitle("Field Information");
            // Reads the same session attribute that is copied into datasrc a few lines below. Both
            // reads happen in the same request, so they see the same value.
            _jspx_th_RR_startapp_0.setSource((String)session.getAttribute("datasrc"));
            int _jspx_eval_RR_startapp_0 = _jspx_th_RR_startapp_0.doStartTag();
            // SKIP_PAGE from the end tag means the tag has taken over the response. The tag is
            // released and the method returns, so none of the form is rendered.
            if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_startapp_0.release();
                return;
            }
            _jspx_th_RR_startapp_0.release();
            out.write('\r');
            out.write('\n');
            

// Every query tag below gets this value as its database source. A missing session attribute leaves
// it null.
datasrc  = (String)session.getAttribute("datasrc");
// Both ids come straight from the query string and are cleaned just below. Later code compares
// fldid with "0" to tell adding a field from editing one.
tblid   = request.getParameter("tblid");
fldid   = request.getParameter("fldid");
// the ids are pasted into SQL text and the page, so keep only their digits
if (tblid != null) tblid = tblid.replaceAll("[^0-9]", "");
if (fldid != null) fldid = fldid.replaceAll("[^0-9]", "");


            // The flush pushes the buffered text out ahead of the included page's output, so the
            // two appear in source order.
            out.write("\r\n\r\n\r\n\r\n");
            out.flush();
    // The final argument asks the include to flush again. The title page's output then lands at
    // this point of the response.
    JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
            out.write(' ');
            out.write('\r');
            out.write('\n');
            out.write("<!--- Right Reporter 2.0 Example Software Corp.\r\n");
            out.write("\u00c2\u00a9 2000 Example Software Corp. All rights reserved.--->\r\n");
            // First of five format queries. All five use the same columns and aliases, differing
            // only in the selectid filter and the name under which the result is stored.
            avSQL _jspx_th_RR_query_0 = new avSQL();
            _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_0.setParent(null);
//  RR:query
            _jspx_th_RR_query_0.setName("GetDateFormats");
            // Each query tag runs against the session's data source captured above.
            _jspx_th_RR_query_0.setDbsource(datasrc);
            // Follows the standard body-tag protocol. SKIP_BODY skips the body. EVAL_BODY_INCLUDE
            // writes the body straight to the page. Any other result buffers the body in a pushed
            // BodyContent, which the tag receives before doInitBody.
            int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
            if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    // Reassigns out, so the SQL text written in the loop goes into the tag's body
                    // buffer and not into the page.
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_0).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_0).doInitBody();
                }
                // Writes the body once, then again as long as doAfterBody asks for
                // EVAL_BODY_AGAIN.
                do {
                    // The SQL is sent as body text. The aliases DFormat and FormatDesc are the
                    // column names the script loops read later, so renaming them here breaks those
                    // loops.
                    out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom");
                    out.write(" selectbl\r\n\twhere selectid = 'DATETYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
                    int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                // Restores the page writer. Without this, everything after the tag would go into
                // its body buffer.
                if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            // The end tag runs whether or not the body was evaluated. SKIP_PAGE releases the tag
            // and abandons the rest of the page.
            if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_query_0.release();
                return;
            }
            _jspx_th_RR_query_0.release();
//  RR:query
            tagResults GetDateFormats = null;
            // findAttribute searches the page, request, session and application scopes in that
            // order. The lookup only finds the result if the name matches the one given to
            // setName.
            GetDateFormats = (tagResults) _jspx_page_context.findAttribute("GetDateFormats");
            out.write("\r\n\r\n");
            // Same pattern as the date query, filtered to the integer format rows and stored under
            // GetIntegerFormats.
            avSQL _jspx_th_RR_query_1 = new avSQL();
            _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_1.setParent(null);
//  RR:query
            _jspx_th_RR_query_1.setName("GetIntegerFormats");
            _jspx_th_RR_query_1.setDbsource(datasrc);
            int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
            if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_1).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_1).doInitBody();
                }
                do {
                    // Only the selectid literal in the next line differs from the other four
                    // format queries.
                    out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom");
                    out.write(" selectbl\r\n\twhere selectid = 'INTTYPEFORMATS'\r\n      order by Description asc\r\n");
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
//  RR:query
            tagResults GetIntegerFormats = null;
            GetIntegerFormats = (tagResults) _jspx_page_context.findAttribute("GetIntegerFormats");
            out.write("\r\n\r\n");
            // Character formats, stored under GetCharFormats and read by the chararray loop below.
            avSQL _jspx_th_RR_query_2 = new avSQL();
            _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_2.setParent(null);
//  RR:query
            _jspx_th_RR_query_2.setName("GetCharFormats");
            _jspx_th_RR_query_2.setDbsource(datasrc);
            int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
            if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_2).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_2).doInitBody();
                }
                do {
                    out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom");
                    out.write(" selectbl\r\n\twhere selectid = 'CHARTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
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
//  RR:query
            tagResults GetCharFormats = null;
            GetCharFormats = (tagResults) _jspx_page_context.findAttribute("GetCharFormats");
            out.write("\r\n\r\n");
            // Boolean formats, stored under GetBoolFormats and read by the boolarray loop below.
            avSQL _jspx_th_RR_query_3 = new avSQL();
            _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_3.setParent(null);
//  RR:query
            _jspx_th_RR_query_3.setName("GetBoolFormats");
            _jspx_th_RR_query_3.setDbsource(datasrc);
            int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
            if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_3).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_3).doInitBody();
                }
                do {
                    out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom");
                    out.write(" selectbl\r\n\twhere selectid = 'BOOLTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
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
//  RR:query
            tagResults GetBoolFormats = null;
            GetBoolFormats = (tagResults) _jspx_page_context.findAttribute("GetBoolFormats");
            out.write("\r\n\r\n");
            // Money formats, stored under GetMoneyFormats and read by the moneyarray loop below.
            avSQL _jspx_th_RR_query_4 = new avSQL();
            _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_4.setParent(null);
//  RR:query
            _jspx_th_RR_query_4.setName("GetMoneyFormats");
            _jspx_th_RR_query_4.setDbsource(datasrc);
            int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
            if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_4).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_4).doInitBody();
                }
                do {
                    out.write("\r\n\tSELECT val as DFormat, Description as FormatDesc\r\n\tfrom");
                    out.write(" selectbl\r\n\twhere selectid = 'MONEYTYPEFORMATS'\r\n      order by Description asc\r\n\r\n");
                    int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_RR_query_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_query_4.release();
                return;
            }
            _jspx_th_RR_query_4.release();
//  RR:query
            tagResults GetMoneyFormats = null;
            GetMoneyFormats = (tagResults) _jspx_page_context.findAttribute("GetMoneyFormats");
            out.write("\r\n\r\n");
            out.write("\r\n\r\n");
            // Opens the first script block and declares the global arrays and counts. The later
            // script functions and the Fieldname loop fill and read these, so they must come
            // before that output.
            out.write("\r\n<script language=JavaScript>\r\nvar intarray = new Array();\r\nvar chararray = new Array();\r\nvar datearray = new Array();\r\nvar boolarray = new Array();\r\nvar moneyarray = new Array();\r\nvar intdescarr = new Array();\r\nvar chardescarr = new Array();\r\nvar datedescarr = new Array();\r\nvar moneydescarr = new Array();\r\nvar booldescarr = new Array();\r\nvar fldnameAry = new Array();\r\nvar fldtypeAry = new Array();\r\n\r\nvar intcount;\r\nvar charcount;\r\nvar datecount;\r\nvar boolcount;\r\nvar moneycount;\r\nvar lastInx;\r\nvar fldsCount;\r\n");
            // Counts the rows written for the date formats. The same variable is reset and reused
            // for the column list further down.
            int i = 0;
            out.write(' ');
            out.write('\r');
            out.write('\n');
            // Loop tag over the stored GetDateFormats result. It refers to the result by name, so
            // it must come after the query tag that stored it.
            avLoop _jspx_th_RR_loop_0 = new avLoop();
            _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
            _jspx_th_RR_loop_0.setParent(null);
//  RR:loop
            _jspx_th_RR_loop_0.setQuery("GetDateFormats");
            int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
            if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_0).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_0).doInitBody();
                }
                // One pass per repetition. The value and the description share index i, so
                // datearray[n] and datedescarr[n] describe the same row.
                do {
                    out.write("\r\n");
                    out.write("\tdatearray[");
                    out.print(i);
                    out.write("] = ");
                    // The value is printed right after "= ", so QuotedField's output must form a
                    // complete script expression by itself.
                    out.print(GetDateFormats.QuotedField("DFormat"));
                    out.write(";\r\n");
                    out.write("\tdatedescarr[");
                    out.print(i);
                    out.write("] = ");
                    out.print(GetDateFormats.QuotedField("FormatDesc"));
                    out.write(";\r\n\t");
     // Incremented after both assignments. With three repetitions the entries use indexes 0, 1 and
     // 2, and i ends at 3.
     i++; 
                    out.write('\r');
                    out.write('\n');
                    int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_loop_0.release();
                return;
            }
            // When the tag skips its body, i stays 0 and datecount is written as 0.
            _jspx_th_RR_loop_0.release();
            out.write("\r\n");
            // datecount is the number of times the body ran, for example 3. ReloadProducts uses it
            // as its loop bound.
            out.write("datecount= ");
            out.print(i);
            out.write(";\r\n\r\n");
            // Separate counter for the integer rows. Each format type gets its own counter so each
            // count starts from zero.
            int j = 0;
            out.write(' ');
            out.write('\r');
            out.write('\n');
            avLoop _jspx_th_RR_loop_1 = new avLoop();
            _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
            _jspx_th_RR_loop_1.setParent(null);
//  RR:loop
            _jspx_th_RR_loop_1.setQuery("GetIntegerFormats");
            int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
            if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_1).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_1).doInitBody();
                }
                // Fills intarray and intdescarr in parallel, using index j in the same way the
                // date loop uses i.
                do {
                    out.write("\r\n");
                    out.write("\tintarray[");
                    out.print(j);
                    out.write("] = ");
                    out.print(GetIntegerFormats.QuotedField("DFormat"));
                    out.write(";\r\n");
                    out.write("\tintdescarr[");
                    out.print(j);
                    out.write("] = ");
                    out.print(GetIntegerFormats.QuotedField("FormatDesc"));
                    out.write(";\r\n\t");
     j++; 
                    out.write('\r');
                    out.write('\n');
                    int evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_RR_loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_loop_1.release();
                return;
            }
            _jspx_th_RR_loop_1.release();
            out.write("\r\n");
            // intcount is the number of integer rows written, and it bounds ReloadProducts when
            // the type is Int, Long, Single or Number.
            out.write("intcount=");
            out.print(j);
            out.write(";\r\n\r\n");
            // Counter for the character-format rows.
            int k = 0;
            out.write(' ');
            out.write('\r');
            out.write('\n');
            avLoop _jspx_th_RR_loop_2 = new avLoop();
            _jspx_th_RR_loop_2.setPageContext(_jspx_page_context);
            _jspx_th_RR_loop_2.setParent(null);
//  RR:loop
            _jspx_th_RR_loop_2.setQuery("GetCharFormats");
            int _jspx_eval_RR_loop_2 = _jspx_th_RR_loop_2.doStartTag();
            if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_2).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_2).doInitBody();
                }
                // Fills chararray and chardescarr in parallel, using index k.
                do {
                    out.write("\r\n");
                    out.write("\tchararray[");
                    out.print(k);
                    out.write("] = ");
                    out.print(GetCharFormats.QuotedField("DFormat"));
                    out.write(";\r\n");
                    out.write("\tchardescarr[");
                    out.print(k);
                    out.write("] = ");
                    out.print(GetCharFormats.QuotedField("FormatDesc"));
                    out.write(";\r\n\t");
     k++; 
                    out.write('\r');
                    out.write('\n');
                    int evalDoAfterBody = _jspx_th_RR_loop_2.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_RR_loop_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_loop_2.release();
                return;
            }
            _jspx_th_RR_loop_2.release();
            out.write("\r\n");
            // charcount bounds the listbox refill for Char, Text and LongBinary.
            out.write("charcount=");
            out.print(k);
            out.write(";\r\n");
            out.write("//alert (charcount);\r\n");
            // Counter for the boolean-format rows.
            int l = 0;
            out.write(' ');
            out.write('\r');
            out.write('\n');
            avLoop _jspx_th_RR_loop_3 = new avLoop();
            _jspx_th_RR_loop_3.setPageContext(_jspx_page_context);
            _jspx_th_RR_loop_3.setParent(null);
//  RR:loop
            _jspx_th_RR_loop_3.setQuery("GetBoolFormats");
            int _jspx_eval_RR_loop_3 = _jspx_th_RR_loop_3.doStartTag();
            if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_3).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_3).doInitBody();
                }
                // Fills boolarray and booldescarr in parallel, using index l.
                do {
                    out.write("\r\n");
                    out.write("\tboolarray[");
                    out.print(l);
                    out.write("] = ");
                    out.print(GetBoolFormats.QuotedField("DFormat"));
                    out.write(";\r\n");
                    out.write("\tbooldescarr[");
                    out.print(l);
                    out.write("] = ");
                    out.print(GetBoolFormats.QuotedField("FormatDesc"));
                    out.write(";\r\n\t");
     l++; 
                    out.write('\r');
                    out.write('\n');
                    int evalDoAfterBody = _jspx_th_RR_loop_3.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_RR_loop_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_loop_3.release();
                return;
            }
            _jspx_th_RR_loop_3.release();
            out.write("\r\n");
            // boolcount bounds the refill for Boolean.
            out.write("boolcount=");
            out.print(l);
            out.write(";\r\n\r\n");
            // Counter for the money-format rows.
            int m = 0;
            out.write(' ');
            out.write('\r');
            out.write('\n');
            avLoop _jspx_th_RR_loop_4 = new avLoop();
            _jspx_th_RR_loop_4.setPageContext(_jspx_page_context);
            _jspx_th_RR_loop_4.setParent(null);
//  RR:loop
            _jspx_th_RR_loop_4.setQuery("GetMoneyFormats");
            int _jspx_eval_RR_loop_4 = _jspx_th_RR_loop_4.doStartTag();
            if (_jspx_eval_RR_loop_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_loop_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_4).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                    ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_4).doInitBody();
                }
                // Fills moneyarray and moneydescarr in parallel, using index m.
                do {
                    out.write("\r\n");
                    out.write("\tmoneyarray[");
                    out.print(m);
                    out.write("] = ");
                    out.print(GetMoneyFormats.QuotedField("DFormat"));
                    out.write(";\r\n");
                    out.write("\tmoneydescarr[");
                    out.print(m);
                    out.write("] = ");
                    out.print(GetMoneyFormats.QuotedField("FormatDesc"));
                    out.write(";\r\n\t//alert (moneydescarr[");
                    out.print(m);
                    out.write("]);\r\n\t");
     m++; 
                    out.write('\r');
                    out.write('\n');
                    int evalDoAfterBody = _jspx_th_RR_loop_4.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                        break;
                } while (true);
                if (_jspx_eval_RR_loop_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_RR_loop_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_loop_4.release();
                return;
            }
            _jspx_th_RR_loop_4.release();
            out.write("\r\n");
            // moneycount bounds the refill for Amount or amount.
            out.write("moneycount=");
            out.print(m);
            out.write(";\r\n");
            out.write("//alert(moneycount);\r\n");
            out.write("</script>\r\n\r\n\r\n");

            // setDefaultDescription maps a data type to one set of format arrays plus a default
            // value, then hands them to ReloadProducts.
            out.write("\t\t\r\n<script language=JavaScript>\r\nvar v1 = new Array();\r\nvar txt = new Array();\r\nvar ftype = new Array();\r\nvar temptype;\r\nvar datachange=false;\r\nvar formulaset = false;\r\n\r\nfunction setDefaultDescription(t,txtval)\r\n{\r\nvar i;\r\nvar fieldtype;\r\nvar FormatArray = new Array();\r\nvar FormatDescArray = new Array();\r\nvar queryname;\r\nvar FormatArrayCount;\r\nvar defaultFormat;\r\n");
	// An empty txtval means the type is taken from the control passed as t. DBColumnChange passes
	// the column's type instead, so that wins over the control.
	out.write("\t    if (txtval == '')\r\n");
	out.write("\t\t\tfieldtype = t.value;\r\n");
	out.write("\t\telse \r\n");
	out.write("\t\t\tfieldtype= txtval;\r\n");
	out.write("\t\t\t\r\n");
	out.write("\r\n");
	// Comparisons are exact and case-sensitive. For example, "Int" picks the integer arrays with
	// default "%7.0f", while "int" matches no branch.
	out.write("\t\tif (fieldtype == \"Int\" || fieldtype == \"Long\" || fieldtype == \"Single\"|| fieldtype == \"Number\"){\r\n");
	out.write("\t\t\tFormatArray = intarray;\r\n");
	out.write("\t\t\tFormatDescArray = intdescarr;\r\n");
	out.write("\t\t\tFormatArrayCount = intcount;\r\n");
	out.write("\t\t\tdefaultFormat = \"%7.0f\";\r\n");
	out.write("\t\t}\r\n");
	// LongBinary shares the character formats here.
	out.write("\t\telse if (fieldtype == \"Char\" || fieldtype == \"Text\" || fieldtype == \"LongBinary\"){\r\n");
	out.write("\t\t\tFormatArray = chararray;\r\n");
	out.write("\t\t\tFormatDescArray = chardescarr;\r\n");
	out.write("\t\t\tFormatArrayCount = charcount;\r\n");
	out.write("\t\t\tdefaultFormat = \"Standard\";\r\n");
	out.write("\t\t}\r\n");
	// Both spellings are listed because the match is case-sensitive.
	out.write("\t\telse if (fieldtype == \"Amount\" || fieldtype == \"amount\"){\r\n");
	out.write("\t\t\t//alert ('fieldtype is Ampoutn');\r\n");
	out.write("\t\t\tFormatArray = moneyarray;\r\n");
	out.write("\t\t\tFormatDescArray = moneydescarr;\r\n");
	out.write("\t\t\tFormatArrayCount = moneycount;\r\n");
	out.write("\t\t\tdefaultFormat = \"$%7.2f\";\r\n");
	out.write("\t\t}\r\n");
	// The date default is the stored value "1", which ReloadProducts compares with the option
	// values.
	out.write("\t\telse if (fieldtype == \"Date\"){\r\n");
	out.write("\t\t\tFormatArray = datearray;\r\n");
	out.write("\t\t\tFormatDescArray = datedescarr;\r\n");
	out.write("\t\t\tFormatArrayCount = datecount;\r\n");
	out.write("\t\t\tdefaultFormat = \"1\";\r\n");
	out.write("\t\t}\r\n");
	out.write("\t\telse if (fieldtype == \"Boolean\"){\r\n");
	out.write("\t\t\tFormatArray = boolarray;\r\n");
	out.write("\t\t\tFormatDescArray = booldescarr;\r\n");
	out.write("\t\t\tFormatArrayCount = boolcount;\r\n");
	out.write("\t\t\tdefaultFormat = \"Y, N\";\r\n");
	out.write("\t\t}\r\n");
	// With an unmatched type such as "Currency", FormatArrayCount stays undefined. "undefined <=
	// 0" and "0 < undefined" are both false in script, so the listbox ends up empty.
	out.write("\t\tReloadProducts(FormatArray, FormatDescArray, FormatArrayCount,defaultFormat);\r\n");
	out.write("}\r\n");
	out.write("\r\n");
	// Returns early when nothing is selected. Otherwise it blanks the text and value of every
	// option before the caller truncates the list.
	out.write("function RemovefromSelectedFieldsSelectedItems()\r\n");
	out.write("{\t \r\n");
	out.write("\tvar len_f;\r\n");
	out.write("\tvar idx\r\n");
	out.write("\r\n");
	out.write("\tidx = document.forms[0].DataFormat.selectedIndex\r\n");
	out.write("\tif(idx < 0 )\r\n");
	out.write("\t\treturn;\r\n");
	out.write("\tvar len_sf = document.forms[0].DataFormat.options.length\r\n");
	out.write("\t\t/* remove from   ProductsList */\r\n");
	out.write("\tfor(i = 0; i < len_sf; i++)\r\n");
	out.write("\t\t{\r\n");
	out.write("\t\t\tdocument.forms[0].DataFormat.options[i].text = '';\r\n");
	out.write("\t\t\tdocument.forms[0].DataFormat.options[i].value = '';\r\n");
	out.write("\t\t\t\r\n");
	out.write("\t\t}\r\n");
	out.write("}\r\n");
	out.write("\t\r\n");
	// Rebuilds the DataFormat listbox from a value array and a description array of length pcount.
	// It selects the option whose value equals txtval, the default passed in.
	out.write("function ReloadProducts(formatArr, formatDescArr, pcount, txtval)\r\n");
	out.write("{\r\n");
	out.write("\tvar text,value, i;\r\n");
	out.write("//alert (pcount);\r\n");
	out.write("// first remove the items from the products list box\r\n");
	out.write("\tRemovefromSelectedFieldsSelectedItems();\r\n");
	// Setting the length to 0 removes every option, so the rebuilt list never keeps entries from
	// the previous type.
	out.write("\tdocument.forms[0].DataFormat.options.length = 0;\r\n");
	// A count of 0 leaves the list empty, for example when the chosen format query returned no
	// rows.
	out.write("\tif (pcount <= 0) return;\r\n");
	out.write("\t//alert('product count is' + pcount);\r\n");
	out.write("\tfor (i=0; i < pcount ; i++)\r\n");
	out.write("   \t{\r\n");
	out.write("\t\t//alert(i);\r\n");
	out.write("\t\ttext = formatDescArr[i];\r\n");
	out.write("\t\t//alert ('array content is ' + text);\r\n");
	out.write("\t\tvalue = formatArr[i]; \t\t\r\n");
	out.write("\t\toptionProd = new Option(text, value);\r\n");
	out.write("\t\tdocument.forms[0].DataFormat.options[i]=optionProd;\r\n");
	// When several values equal the default, the last match stays selected. When none match, the
	// browser's default selection applies.
	out.write("\t\tif (value == txtval) {\r\n");
	out.write("\t\t\tdocument.forms[0].DataFormat.selectedIndex = i;\r\n");
	out.write("\t\t}\r\n");
	out.write("\t}\r\n");
	out.write("}\r\n");
	out.write("\r\n");
	// Checks in order: the name is present, a formula is present when Formula is chosen, and none
	// is present when DB Column is chosen. The first failure alerts, focuses the field and stops
	// the submit.
	out.write("  function submitform()\r\n");
	out.write("  {\r\n");
	out.write("     if ( document.forms[0].Description.value == \"\" )\r\n");
	out.write("     {\r\n");
	out.write("\t\talert(\"Field Name is required\");\r\n");
	out.write("\t\tdocument.forms[0].Description.focus();\r\n");
	out.write("\t\treturn;\r\n");
	out.write("     }\r\n");
	out.write("\t \r\n");
	// formulaset is set by the radio clicks and, for an existing formula field, by a script line
	// written later in the page.
	out.write("     if ( (formulaset == true) && (document.forms[0].FormulaText.value == \"\") )\r\n");
	out.write("     {\r\n");
	out.write("\t\talert(\"Formula text is required. Please enter the formula text.\");\r\n");
	out.write("\t\tdocument.forms[0].FormulaText.focus();\r\n");
	out.write("\t\treturn;\r\n");
	out.write("     }\r\n");
	out.write("\t \r\n");
	out.write("     if ( (formulaset == false) && (document.forms[0].FormulaText.value != \"\") )\r\n");
	out.write("     {\r\n");
	out.write("\t\talert(\"You have entered a formula. But DBColumn option has been selected. \");\r\n");
	out.write("\t\tdocument.forms[0].FormulaText.focus();\r\n");
	out.write("\t\treturn;\r\n");
	out.write("     }\r\n");
	out.write("\t \r\n");
	// Cleared so the page no longer counts as having unsaved changes once the form is submitted.
	out.write("     datachange=false;\r\n");
	// Points the action at the save handler with the same digit-only ids used in the form tag
	// below.
	out.write("     document.forms[0].action=\"fieldinfoact.jsp?tblid=");
	out.print(tblid);
	out.write("&fldid=");
	out.print(fldid);
	out.write("\";\r\n");
	out.write("     document.forms[0].submit();\r\n");
	out.write("  }\r\n");
	out.write("\r\n");
	// Leaves the page at once when nothing changed. Otherwise it leaves only when the user presses
	// Cancel, and pressing OK stays so the changes can be saved.
	out.write("  function validate_it(lnk)\r\n");
	out.write("  {\r\n");
	out.write("\tif (datachange == false){\r\n");
	out.write("\t\tdocument.location.href = lnk;\r\n");
	out.write("\t\treturn true;\r\n");
	out.write("    } else {\r\n");
	out.write(" \t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n");
	out.write("\t\t\tdocument.location.href = lnk;\r\n");
	out.write("\t\t}\r\n");
	out.write("\t}\r\n");
	out.write("  }\r\n");
	out.write("\r\n");
	out.write("</script>\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("<!-----------   Table Name    ------- --->\r\n");
	out.write("\r\n");
	out.write("");
	// Looks up the table name and description for the table id. Only tbldesc is read later, for
	// the Table row.
	avSQL _jspx_th_RR_query_5 = new avSQL();
	_jspx_th_RR_query_5.setPageContext(_jspx_page_context);
	_jspx_th_RR_query_5.setParent(null);
//  RR:query
	_jspx_th_RR_query_5.setName("Tablename");
	_jspx_th_RR_query_5.setDbsource(datasrc);
	int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
	if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_5).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_5).doInitBody();
		}
		do {
			out.write("\r\n");
			out.write("   SELECT  dbtables.Tblname as Tblname, \r\n");
			out.write("           tblinfo.tbldesc as tbldesc\r\n");
			out.write("     FROM   dbtables, tblinfo\r\n");
			// The id is written into the SQL text itself, which is why it is cut down to digits at
			// the top of the method.
			out.write("       WHERE  tblinfo.tblid = ");
			out.print(tblid);
			out.write(" \r\n");
			out.write("           AND   tblinfo.dbtid=dbtables.dbtid\r\n");
			int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.popBody();
		}
	}
	if (_jspx_th_RR_query_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_RR_query_5.release();
		return;
	}
	_jspx_th_RR_query_5.release();
//  RR:query
	tagResults Tablename = null;
	Tablename = (tagResults) _jspx_page_context.findAttribute("Tablename");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("<!--- ----------------   Field Names --------- --->\r\n");
	out.write("");
	// Lists every column of the table behind tblid, with its id and type. It feeds both the column
	// array script and the DB Column select.
	avSQL _jspx_th_RR_query_6 = new avSQL();
	_jspx_th_RR_query_6.setPageContext(_jspx_page_context);
	_jspx_th_RR_query_6.setParent(null);
//  RR:query
	_jspx_th_RR_query_6.setName("Fieldname");
	_jspx_th_RR_query_6.setDbsource(datasrc);
	int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
	if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_6).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_6).doInitBody();
		}
		do {
			out.write("\r\n");
			out.write("SELECT  dbfields.Fldname as Fldname,\r\n");
			out.write("        dbfields.dbfid as dbfid,\r\n");
			out.write("\t\tdbfields.fldtype as fldtype\r\n");
			out.write("FROM   tblinfo,dbfields,dbtables\r\n");
			// tblid again goes into the SQL as text, which relies on the digit-only cleaning
			// above.
			out.write("WHERE tblinfo.tblid =");
			out.print(tblid);
			out.write("\r\n");
			out.write("and tblinfo.dbtid=dbtables.dbtid\r\n");
			out.write("AND  dbtables.dbtid=dbfields.dbtid\r\n");
			int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.popBody();
		}
	}
	if (_jspx_th_RR_query_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_RR_query_6.release();
		return;
	}
	_jspx_th_RR_query_6.release();
//  RR:query
	tagResults Fieldname = null;
	Fieldname = (tagResults) _jspx_page_context.findAttribute("Fieldname");
	out.write("\r\n");
	out.write("\t\r\n");
	out.write("\r\n");
	out.write("");
	// Loads the stored settings for the one field that matches both tblid and fldid, joined to its
	// column for name and type.
	avSQL _jspx_th_RR_query_7 = new avSQL();
	_jspx_th_RR_query_7.setPageContext(_jspx_page_context);
	_jspx_th_RR_query_7.setParent(null);
//  RR:query
	_jspx_th_RR_query_7.setName("getdbfid");
	_jspx_th_RR_query_7.setDbsource(datasrc);
	int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
	if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_7).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_query_7).doInitBody();
		}
		do {
			out.write("\r\n");
			out.write("  SELECT  dbfields.FldName as Fldname,\r\n");
			out.write("  \t\t  dbfields.dbfid as dbfid,\r\n");
			out.write("\t\t  dbfields.fldtype as fldtype,\r\n");
			out.write("\t\t  fldinfo.dispformat as dispformat,\r\n");
			out.write("          fldinfo.flddesc as flddesc,\r\n");
			out.write("\t\t  fldinfo.notes as notes,\r\n");
			out.write("\t\t  fldinfo.formulaname as formulaname,\r\n");
			out.write("\t\t  fldinfo.formulatext as formulatext,\r\n");
			out.write("\t\t  fldinfo.Isdbfld as Isdbfld,\r\n");
			out.write("\t\t  fldinfo.Format as Format\r\n");
			out.write("     FROM dbfields, fldinfo  \r\n");
			// Both ids are written into the SQL text. fldid "0" is the add-mode value used
			// elsewhere in the page.
			out.write("\t WHERE fldinfo.tblid = ");
			out.print(tblid);
			out.write("\r\n");
			out.write("\t     AND fldinfo.dbfid = dbfields.dbfid \r\n");
			out.write("\t\t AND fldinfo.fldid = ");
			out.print(fldid);
			out.write("  \r\n");
			int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.popBody();
		}
	}
	if (_jspx_th_RR_query_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_RR_query_7.release();
		return;
	}
	_jspx_th_RR_query_7.release();
//  RR:query
	tagResults getdbfid = null;
	getdbfid = (tagResults) _jspx_page_context.findAttribute("getdbfid");
	out.write('\r');
	out.write('\n');
	// Reuses the date counter for the column arrays. The reset is needed because i still holds the
	// date count.
	i = 0;
	out.write("\r\n\r\n");
	out.write("<script>\r\n");
	// Writes three parallel arrays per column: the column id, its type and its name.
	// DBColumnChange later searches them by id.
	avLoop _jspx_th_RR_loop_5 = new avLoop();
	_jspx_th_RR_loop_5.setPageContext(_jspx_page_context);
	_jspx_th_RR_loop_5.setParent(null);
//  RR:loop
	_jspx_th_RR_loop_5.setQuery("Fieldname");
	int _jspx_eval_RR_loop_5 = _jspx_th_RR_loop_5.doStartTag();
	if (_jspx_eval_RR_loop_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_RR_loop_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_5).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_loop_5).doInitBody();
		}
		do {
			out.write("\r\n");
			out.write("\tfldnameAry[");
			out.print(i);
			out.write("] = ");
			// fldnameAry holds the dbfid value, since DBColumnChange compares it with the DB
			// Column select's value, which is dbfid.
			out.print(Fieldname.QuotedField("dbfid"));
			out.write(";\r\n");
			out.write("\tfldtypeAry[");
			out.print(i);
			out.write("] = ");
			out.print(Fieldname.QuotedField("fldtype"));
			out.write(";\r\n");
			out.write("\ttxt[");
			out.print(i);
			out.write("]= ");
			out.print(Fieldname.QuotedField("Fldname"));
			out.write(";\r\n");
			out.write("\t");
     // After the loop, i equals the number of columns written, and that becomes fldsCount.
     i++; 
			out.write('\r');
			out.write('\n');
			int evalDoAfterBody = _jspx_th_RR_loop_5.doAfterBody();
			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_RR_loop_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.popBody();
		}
	}
	if (_jspx_th_RR_loop_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_RR_loop_5.release();
		return;
	}
	_jspx_th_RR_loop_5.release();
	out.write("\r\n");
	// fldsCount bounds the search in DBColumnChange, for example 5 for a five-column table.
	out.write("fldsCount = ");
	out.print(i);
	out.write(";\r\n");
	out.write("\r\n");
	// When a column is chosen, this finds its type, refills the format listbox for that type, and
	// then selects the matching entry in the FldType list.
	out.write("function DBColumnChange(f,fieldValue)\r\n");
	out.write("{\r\n");
	out.write("var dbFldType;\r\n");
	out.write("\r\n");
	out.write("\t//fieldValue = f.value;\r\n");
	out.write("\tfor (i =0; i < fldsCount; i++)\r\n");
	out.write("\t{\r\n");
	// Stops at the first matching id. If no id matches, dbFldType stays undefined and the format
	// list is left as it was.
	out.write("\t\tif (fldnameAry[i] == fieldValue)\r\n");
	out.write("\t\t{\r\n");
	out.write("\t\t //if(document.forms[0].Description.value == \"\")\r\n");
	out.write("\t\t \t//document.forms[0].Description.value = txt[i];\r\n");
	out.write("\t\t dbFldType = fldtypeAry[i];\r\n");
	// Passing the column type as txtval makes setDefaultDescription use it in place of FldType's
	// current value, which has not been updated yet.
	out.write("\t\t setDefaultDescription(document.forms[0].FldType,dbFldType);\r\n");
	out.write("\t\t break;\r\n");
	out.write("\t\t}\r\n");
	out.write("\t}\r\n");
	// Runs after the refill and keeps the data-type select in step with the chosen column, by
	// matching option values against the column type.
	out.write("\tvar len_sf = document.forms[0].FldType.options.length\r\n");
	out.write("\tfor(i = 0; i < len_sf; i++)\r\n");
	out.write("\t{\r\n");
	out.write("\t\t  if (document.forms[0].FldType.options[i].value == dbFldType)\r\n");
	out.write("\t\t  {\r\n");
	out.write("\t\t  \tdocument.forms[0].FldType.selectedIndex = i;\r\n");
	out.write("\t\t\tbreak;\r\n");
	out.write("\t\t  }\r\n");
	out.write("\t\t\t\r\n");
	out.write("\t}\r\n");
	out.write("}\r\n");
	out.write("</script>\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("");
 
// Passed to the tab page include to mark which tab is active.
String CurrentTab = "fieldinfo";

	out.write("\r\n");
	out.write("<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
	out.write("");
	// Flushed so the body tag written above reaches the response before the included page's
	// output.
	out.flush();
 
// Builds the URL "floatwin_table.jsp?CurrentTab=fieldinfo", with the name and value URL-encoded in
// the request's character encoding.
JspRuntimeLibrary.include(request, response, "floatwin_table.jsp?" + 
                          JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding()) +
                          "=" + 
                          JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);

	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("<p> \r\n");
	out.write("<center><strong>\r\n");
	out.write("<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
	out.write("");
 // fldid must be present here. "0" shows the add heading, and any other value, including an empty
 // string after cleaning, shows the modify/delete heading.
 if (fldid.equalsIgnoreCase("0")) { 
	out.write("\r\n");
	out.write("Add Field to a Table\r\n");
	out.write("");
 } else { 
	out.write("\r\n");
	out.write("Modify/Delete Field of a Table\r\n");
	out.write("");
 } 
	out.write("\r\n");
	out.write("</font></strong></center>\r\n");
	out.write("<p>\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("<center>\r\n");
	out.write("<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\" align=\"center\">\r\n");
	// The main form is document.forms[0]. The delete form written later becomes forms[1], and the
	// scripts that say forms[0] rely on this order.
	out.write("<form action='fieldinfoact.jsp?tblid=");
	out.print(tblid);
	out.write("&fldid=");
	out.print(fldid);
	out.write("' method=\"post\">\r\n");
	out.write("\r\n");
	out.write("<tr> \r\n");
	out.write("    <td width=\"30%\" align=\"right\"> \r\n");
	out.write("   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Table&#58</font></strong><br>\r\n");
	out.write("    </td>\r\n");
	out.write("    <td> \r\n");
	out.write("\r\n");
	out.write("<strong><font face=\"verdana\" size=\"2\" color=\"#6CB6FF\" arial=\"YES\" helvetica=\"YES\">");
	// Escaped because the description comes from the database and is placed inside HTML.
	out.print(htmlEscape(Tablename.Field("tbldesc")));
	out.write("</font></strong>\r\n");
	out.write("\r\n");
	out.write("    </td>\r\n");
	out.write("\r\n");
	out.write("</tr>\r\n");
	out.write("\r\n");
	out.write("<tr>\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("   <td width=\"30%\" align=\"right\"> \r\n");
	out.write("   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Field Name&#58</font></strong><br><font size=\"1\"></font>\r\n");
	out.write("    </td>\r\n");
	out.write("\t");
	out.write("\r\n");
	out.write("    <td> \r\n");
	// The current description fills the value attribute, escaped so that quotes cannot end the
	// attribute early.
	out.write("    <input type=\"text\" name=\"Description\" size=\"35\" onchange=\"datachange=true;\" maxlength=\"50\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; \" Value=\"");
	out.print(htmlEscape(getdbfid.Field("flddesc")));
	out.write("\"\r\n");
	out.write("required=\"Yes\">\r\n");
	out.write("    </td>\r\n");
	// Sends the message text along with the form under the name Description_required.
	out.write("\t<INPUT TYPE=\"hidden\" NAME=\"Description_required\"  VALUE=\"Name required.\">\r\n");
	out.write("\t\r\n");
	out.write("</tr>\r\n");
	out.write("\r\n");
	out.write("<tr> \r\n");
	out.write("    <td width=\"30%\" align=\"right\" valign=\"middle\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Source&#58</font></strong>\r\n");
	out.write("    <br><font size=\"2\">\r\n");
	out.write("    [Database Table Column or Formula. \r\n");
	out.write("     When referencing a DB Column in a formula,\r\n");
	out.write("     it is advisable to fully qualify the column\r\n");
	out.write("     name with the table name e.g. 2 * orders.qty \r\n");
	out.write("     instead of 2 * qty]\r\n");
	out.write("</font></td><td>\r\n");
	out.write("   <table border=\"1\" cellspacing=\"2\" cellpadding=\"2\"><tr>\r\n");
	out.write("\t<td>\r\n");
	out.write("\t<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
	out.write("   DB Column</font></strong>\r\n");
	out.write("\r\n");
	out.write('\r');
	out.write('\n');
 

// These strings become the checked attribute of the two Source radios. yeschecked goes on DB
// Column and nochecked on Formula.
String yeschecked = "";
String nochecked = "";
	
// Short-circuit evaluation means Isdbfld is never read in add mode. For example, with fldid "12"
// and Isdbfld "1", Formula is checked and formulaset starts as true. With fldid "0", DB Column is
// checked.
if ((!(fldid.equals("0"))) && (! getdbfid.Field("Isdbfld").equals("0")))  { 	
	yeschecked = "";
	nochecked = "checked";
	out.write("\r\n");
	// Written as its own script so submitform's checks see formulaset as true before any radio is
	// clicked.
	out.write("\t\t<script language=JavaScript>formulaset = true;</script>\r\n");
	out.write("");

}
else { 
	// Add mode, and existing fields whose Isdbfld is "0", start on DB Column with formulaset left
	// false.
	yeschecked = "checked";
	nochecked  = "";
}


	out.write("\r\n");
	out.write("\r\n");
	// Value 0 marks DB Column. Clicking it clears formulaset, which switches the checks in
	// submitform.
	out.write("<input type=\"Radio\" name=\"formula\" onclick=\"formulaset = false;\"  value=0 ");
	out.print(yeschecked);
	out.write(">\r\n");
	out.write("</td><td>\r\n");
	out.write("");
	// Select built from the stored Fieldname result, with dbfid values and Fldname labels,
	// preselecting the field's current column.
	avSelect _jspx_th_RR_select_0 = new avSelect();
	_jspx_th_RR_select_0.setPageContext(_jspx_page_context);
	_jspx_th_RR_select_0.setParent(null);
//  RR:select
	_jspx_th_RR_select_0.setName("fieldinformation");
	_jspx_th_RR_select_0.setSize("1");
	_jspx_th_RR_select_0.setMessage("Select the Fields");
	_jspx_th_RR_select_0.setQuery("Fieldname");
	_jspx_th_RR_select_0.setValue("dbfid");
	_jspx_th_RR_select_0.setDisplay("Fldname");
	_jspx_th_RR_select_0.setSelected(getdbfid.Field("dbfid"));
	// The passthrough text is copied into the select's markup. On a change it refreshes the type
	// and format controls and marks the form as changed.
	_jspx_th_RR_select_0.setPassthrough("onchange='DBColumnChange(this,this.value);datachange=true;'");
	int _jspx_eval_RR_select_0 = _jspx_th_RR_select_0.doStartTag();
	if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_RR_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_select_0).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_select_0).doInitBody();
		}
		do {
			out.write('\r');
			out.write('\n');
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
//  RR:select
	out.write(" \r\n");
	out.write("&nbsp;&nbsp;&nbsp;\r\n");
	// Sends the field's current column id with the form, apart from whatever the select holds.
	out.write("<input type=\"hidden\" name=\"dbfid\" value=\"");
	out.print(getdbfid.Field("dbfid"));
	out.write("\">\r\n");
	out.write("</td></tr><tr><td><strong>\r\n");
	out.write("\t<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
	out.write("     Formula &nbsp;&nbsp; \r\n");
	out.write("\t</font></strong>\r\n");
	out.write("\t\r\n");
	// Value 1 marks Formula, and clicking it sets formulaset so a formula text is required.
	out.write("<input type=\"Radio\" name=\"formula\" onchange=\"datachange=true;\" value=1 onclick=\"formulaset = true;\" ");
	out.print(nochecked);
	out.write("  >\r\n");
	out.write("</td><td>\t\r\n");
	out.write("<!--\t09/19/02 replaced by jdoe with a text area below\r\n");
	out.write("\t<input type=\"text\" name=\"FormulaText\" size=\"35\" maxlength=\"255\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;\" Value=\"");
	out.print(htmlEscape(getdbfid.Field("formulaText")));
	out.write("\">\r\n");
	out.write("-->\r\n");
	// The stored formula text is escaped so that markup in it cannot close the textarea.
	out.write("      <textarea cols=51 onchange=\"datachange=true;\" rows=5 name=\"FormulaText\" wrap=\"virtual\" style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\">");
	out.print(htmlEscape(getdbfid.Field("FormulaText")));
	out.write("</textarea>\r\n");
	out.write("\r\n");
	out.write("\t</TD>\r\n");
	out.write("</TR>\r\n");
	out.write("</table>\r\n");
	out.write("</td>\r\n");
	out.write("\r\n");
	out.write("</tr>\r\n");
	out.write("\r\n");
	out.write("<tr>\r\n");
	out.write("    <td width=\"30%\" align=\"right\"> \r\n");
	out.write("    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Data Type&#58</font></strong>\r\n");
	out.write("    </td>\r\n");
	out.write("\r\n");
	out.write("    <td align=\"left\"> \r\n");
	out.write("\t");
            String fn;
 // Both branches build the same handler, so add and modify pages behave the same way on the
 // data-type control.
 if (fldid.equals("0")) 
            	fn = "setDefaultDescription(this,'');";
            else
              	fn = "setDefaultDescription(this,'');";
           
            // Produces "onclick=setDefaultDescription(this,'');", which is passed unquoted into
            // the included select's markup.
            String RadioClick = "onclick=" + fn;

			// The full passthrough becomes "onclick=setDefaultDescription(this,'');
			// onchange='datachange=true';" once RadioClick is prefixed.
			String passthrutext = RadioClick + " onchange='datachange=true';";

	out.write("\r\n");
	out.write("\r\n");
	out.write("");
	// Flushed so the form written so far appears before the included select list.
	out.flush();
 
// Builds "reportselectlist.jsp?selectid=FldType&value=<stored Format>&passthrough=<handlers>",
// with each name and value URL-encoded. The included page renders the FldType control that the
// scripts read.
JspRuntimeLibrary.include(request, response, "reportselectlist.jsp?" + 
                          JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding()) +
                          "=" + 
                          JspRuntimeLibrary.URLEncode("FldType", request.getCharacterEncoding()) +
                          "&" + 
                          JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding()) +
                          "=" + 
                          JspRuntimeLibrary.URLEncode(String.valueOf(getdbfid.Field("Format")), request.getCharacterEncoding()) +
                          "&" + 
                          JspRuntimeLibrary.URLEncode("passthrough", request.getCharacterEncoding()) +
                          "=" + 
                          JspRuntimeLibrary.URLEncode(String.valueOf(passthrutext), request.getCharacterEncoding()), out, true);

	out.write("\r\n");
	out.write("\t </td>\r\n");
	out.write("\r\n");
	out.write("</tr>\r\n");
	out.write("\r\n");
	out.write("<tr>\r\n");
	out.write("    <td width=\"30%\" align=\"right\"> \r\n");
	out.write("    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Default Display Format&#58</font></strong>\r\n");
	out.write("    </td>\r\n");
	out.write("\t");
 

// the field's stored format picks which format query fills the listbox
String ft = "";
// Names the stored format query whose rows fill the server-rendered DataFormat select. An empty
// name falls back to an empty select.
String DTQryName  = "";
ft = getdbfid.Field("Format");
// Matching is case-insensitive. For example, "long" picks GetIntegerFormats and "AMOUNT" picks
// GetMoneyFormats. LongBinary and unrecognised types leave the name empty.
if ((ft != null) && (! ft.equals(""))) {
	if ((ft.equalsIgnoreCase("Int")) || (ft.equalsIgnoreCase("Long")) || (ft.equalsIgnoreCase("Single")) || (ft.equalsIgnoreCase("Number"))) { 
		DTQryName = "GetIntegerFormats";
	}				
	else if ((ft.equalsIgnoreCase("Char")) || (ft.equalsIgnoreCase("Text"))) {
		DTQryName = "GetCharFormats";
	}
	else if (ft.equalsIgnoreCase("Amount")) {
		DTQryName = "GetMoneyFormats";
	}
	else if (ft.equalsIgnoreCase("Date")) {
		DTQryName = "GetDateFormats";
	}
	else if (ft.equalsIgnoreCase("Boolean")) {
		DTQryName = "GetBoolFormats";
	}
} 
else {
	DTQryName = "";
}
	out.write("\r\n");
	out.write("\r\n");
	out.write("    <td align=\"left\"> \r\n");
	out.write("\t");
 // With a known type, the list is drawn from that stored format result. Otherwise a select with a
 // single blank selected option is written, so DataFormat exists either way for the scripts.
 if (!DTQryName.equals("")) { 
	out.write("\r\n");
	out.write("\t\t");
	avSelect _jspx_th_RR_select_1 = new avSelect();
	_jspx_th_RR_select_1.setPageContext(_jspx_page_context);
	_jspx_th_RR_select_1.setParent(null);
//  RR:select
	_jspx_th_RR_select_1.setName("DataFormat");
	_jspx_th_RR_select_1.setPassthrough("onchange='datachange=true;'");
	_jspx_th_RR_select_1.setSize("1");
	// The name refers to a result stored by one of the five format query tags above.
	_jspx_th_RR_select_1.setQuery(DTQryName );
	_jspx_th_RR_select_1.setDisplay("FormatDesc");
	_jspx_th_RR_select_1.setValue("DFormat");
	// Preselects the field's stored display format among the DFormat values.
	_jspx_th_RR_select_1.setSelected(getdbfid.Field("DispFormat"));
	// No body is evaluated for this tag. Only its end-tag result is checked.
	int _jspx_eval_RR_select_1 = _jspx_th_RR_select_1.doStartTag();
	if (_jspx_th_RR_select_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_RR_select_1.release();
		return;
	}
	_jspx_th_RR_select_1.release();
//  RR:select
	out.write("\r\n");
	out.write("   ");
 } else { 
	out.write("\r\n");
	out.write("\t\t");
 // A true result means the end tag returned SKIP_PAGE, so the page stops here as with the inline
 // tags.
 if (_jspx_meth_RR_select_2(_jspx_page_context))
				return;
	out.write('\r');
	out.write('\n');
	out.write('\t');
 } 
	out.write(" \r\n");
	out.write("\t </td>\r\n");
	out.write("\r\n");
	out.write("</tr>\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("<tr>\r\n");
	out.write("    <td width=\"30%\" align=\"right\"> \r\n");
	out.write("    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Notes&#58</font></strong>\r\n");
	out.write("    </td>\r\n");
	out.write("\r\n");
	out.write("    <td align=\"left\"> \r\n");
	out.write("\t<textarea cols=51 rows=5 onchange=\"datachange=true;\" name=\"notes\" wrap=\"virtual\" style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\">");
	// Notes are escaped for the same reason as the formula text.
	out.print(htmlEscape(getdbfid.Field("notes")));
	out.write("</textarea>\r\n");
	out.write("\t </td>\r\n");
	out.write("\r\n");
	out.write("</tr>\r\n");
	out.write("</table>\r\n");
	out.write("</center>\r\n");
	out.write("<p>\r\n");
	out.write("<table align=\"center\">\r\n");
	out.write("<tr>\r\n");
	out.write(" <td>\r\n");
	out.write(" \r\n");
	out.write("  \r\n");
 // Both buttons call submitform. Only the image differs between add mode and modify mode.
 if (fldid.equals("0")) { 
	out.write("\r\n");
	out.write("\r\n");
	out.write("\t<a href=\"javascript:submitform()\">\r\n");
	out.write("\t<img src=\"images/tbl_savebutton.gif\"  border=\"0\"></a>\r\n");
	out.write("\t\r\n");
	out.write("");
 } else { 
	out.write("\r\n");
	out.write("\t\r\n");
	out.write("\t<a href=\"javascript:submitform()\">\r\n");
	out.write("\t<img src=\"images/tbl_modifybutton.gif\"  border=\"0\"></a>\r\n");
	out.write("\t\r\n");
	out.write("");
 } 
	out.write("\r\n");
	out.write("<script>\r\n");
	// Saves the server-chosen format position, because the refill on the next line rebuilds the
	// list and selects only the default value.
	out.write("lastInx = document.forms[0].DataFormat.selectedIndex;\r\n");
	// Refills DataFormat from FldType's current value, so the list matches the data-type control
	// on first load.
	out.write("setDefaultDescription(document.forms[0].FldType,'');\r\n");
	out.write("//setDefaultDescription(document.forms[0].FldType,'");
	out.print(getdbfid.Field("DispFormat"));
	out.write("');\r\n");
	// Restores the saved position. This keeps the stored format when the rebuilt list has the same
	// order as the server-rendered one.
	out.write("document.forms[0].DataFormat.selectedIndex = lastInx;\r\n");
	out.write("</script>\r\n");
	out.write("</form>\r\n");
	out.write("</td>\r\n");
	out.write("");
 // 1 because the main form is forms[0], so the delete form written below becomes forms[1].
 int frmNo = 1;
          // The delete form exists only for an existing field. The add page has no delete control.
          if (! fldid.equalsIgnoreCase("0")) {
	out.write("\r\n");
	out.write("\r\n");
	out.write("\r\n");
	out.write("<td>\r\n");
	out.write("\r\n");
	// Posts to the delete handler with the same digit-only ids.
	out.write("\t<form action='fieldinfodelete.jsp?tblid=");
	out.print(tblid);
	out.write("&fldid=");
	out.print(fldid);
	out.write("' method=\"post\"> \r\n");
	// Submits the delete form by its index. confirm returning false cancels the link, so nothing
	// is deleted.
	out.write("\t<a Href=\"Javascript:document.forms[");
	out.print(frmNo);
	out.write("].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Field?');\">\r\n");
	out.write("\t<img src=\"images/tbl_deletebutton.gif\" border=\"0\"></a>\r\n");
	out.write("\t<input type=\"hidden\" value=\"delete\">\r\n");
	out.write("\t</form> \r\n");
	out.write("\r\n");
	out.write("</td> ");
 frmNo++; 
 } 
	out.write("\r\n");
	out.write("\r\n");
	out.write("<td>\r\n");
	out.write("\t\r\n");
	out.write("</td>\r\n");
	out.write("</tr>\r\n");
	out.write("</table>\r\n");

// Closed after the page body, since the loops, selects and field reads above all use these
// results.
Tablename.close();
Fieldname.close();
getdbfid.close();
GetDateFormats.close();
GetIntegerFormats.close();
GetCharFormats.close();
GetBoolFormats.close();
GetMoneyFormats.close();

	out.write("\r\n");
	out.write("\r\n");
	// Page-end tag. A true result means SKIP_PAGE, and the method returns without the trailing
	// line breaks.
	if (_jspx_meth_RR_endapp_0(_jspx_page_context))
		return;
	out.write("\r\n");
	out.write("\r\n");
        } catch (Throwable t) {
            // SkipPageException only means a tag stopped the page on purpose, so it gets no error
            // handling.
            if (!(t instanceof SkipPageException)){
                // Goes back to the original writer in case the failure happened while a body
                // writer was pushed.
                out = _jspx_out;
                // Clearing drops output that has not yet been sent, so the error page does not
                // follow a half-written form.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // Passes the failure to the container's page-exception handling.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every exit path, including the early SKIP_PAGE returns, so the page context
            // is released each time.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Replaces the five characters that can end an HTML text run or attribute with entities. For
     * example, a<b "x" becomes a&lt;b &quot;x&quot;.
     */
    private static String htmlEscape(String s) {
        // Returns null for null. JspWriter.print then prints the text "null".
        if (s == null) return null;
        // The initial capacity equals the input length, and the builder grows when entities make
        // the output longer.
        StringBuilder sb = new StringBuilder(s.length());
        for (int n = 0; n < s.length(); n++) {
            char c = s.charAt(n);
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
     * Writes an empty DataFormat select whose body holds one selected blank option. It returns
     * true only when the end tag asks to skip the rest of the page.
     */
    private boolean _jspx_meth_RR_select_2(PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        // Writes to the page context's current writer, which is the page writer at the point where
        // this method is called.
        JspWriter out = _jspx_page_context.getOut();
        //  RR:select
        avSelect _jspx_th_RR_select_2 = new avSelect();
        _jspx_th_RR_select_2.setPageContext(_jspx_page_context);
        _jspx_th_RR_select_2.setParent(null);
        _jspx_th_RR_select_2.setName("DataFormat");
        _jspx_th_RR_select_2.setPassthrough("onchange='datachange=true;'");
        _jspx_th_RR_select_2.setSize("1");
        int _jspx_eval_RR_select_2 = _jspx_th_RR_select_2.doStartTag();
        if (_jspx_eval_RR_select_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_select_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_select_2).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RR_select_2).doInitBody();
            }
            // The blank option keeps a selectable entry in the list, so the page-end script can
            // read and set selectedIndex.
            do {
                out.write("\r\n");
                out.write("\t\t\t\t<OPTION selected> \r\n");
                out.write("\t\t");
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
            return true;
        }
        _jspx_th_RR_select_2.release();
        return false;
    }

    /**
     * Ends the page with the page-end tag. It returns true when that tag asks to skip the rest of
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
        // Only the end-tag result matters, and the start result is ignored just as it is for the
        // page-start tag.
        if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_endapp_0.release();
            return true;
        }
        _jspx_th_RR_endapp_0.release();
        return false;
    }
}
