/*
 * Swaps a field's display position with its neighbour's in the fldinfo table, then redirects the
 * browser to the field list for that table. The datasource comes from the session, and the request
 * supplies tblid, fldid and flag. Three avSQL tag queries run in a fixed order: read the field's
 * current seq, give that seq to whichever row in the table holds the target seq, then give the
 * target seq to the field. Each tag leaves its result in the page context under its own name, and
 * the page looks it up there and closes it before redirecting.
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
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class fieldcolumnshift_jsp extends HttpJspBase
    implements JspSourceDependent {

    // Moves a field one position up or down in its table's display order

    private static List _jspx_dependants;

    /**
     * Returns the static dependency list that JspSourceDependent requires; nothing in this class
     * assigns it, so the value is null.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    // Keeps only the characters of a numeric id so request values cannot alter the SQL text
    private static String sqlNumber(String value) {
        if (value == null) {
            return null;
        }
        // Strips every character except digits and minus signs, so "-3x" becomes "-3"; a null
        // input stays null.
        return value.replaceAll("[^0-9-]", "");
    }

    /**
     * Handles each request by building the three queries from request values and ending with a
     * redirect rather than an HTML page.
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
            // The arguments ask for a session, an 8192-character buffer and autoflush; the small
            // banner output stays in the buffer, so the response is not yet committed when
            // sendRedirect runs later.
            pageContext = _jspxFactory.getPageContext(this, request, response,
                        null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!--- Right Reporter 2.0 Sample Vendor Corp.\r\n\u00c2\u00a9 2000 Sample Vendor Corp. All rights reserved.--->\r\n\r\n\r\n");
            String datasrc = (String) session.getAttribute("datasrc");
            out.write('\r');
            out.write('\n');
            // tblid scopes the neighbour update and the redirect, fldid picks the moving field,
            // and flag picks the direction.
            String tblid = request.getParameter("tblid");
            out.write('\r');
            out.write('\n');
            String fldid = request.getParameter("fldid");
            out.write('\r');
            out.write('\n');
            String flag = request.getParameter("flag");
            out.write('\r');
            out.write('\n');
            out.write("\r\n\r\n");

            // The tag takes its SQL from its body text, and its results are then read back through
            // the page context under the name set here.
            avSQL _jspx_th_RR_query_0 = new avSQL();
            _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_0.setParent(null);
            _jspx_th_RR_query_0.setName("urlcloumn");
            _jspx_th_RR_query_0.setDbsource(datasrc);
            int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
            if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
                    // pushBody routes the body writes into a BodyContent that the tag receives as
                    // its SQL, instead of into the response.
                    out = _jspx_page_context.pushBody();
                    _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
                    _jspx_th_RR_query_0.doInitBody();
                }
                int evalDoAfterBody;
                do {
                    out.write("\r\n  SELECT seq From\r\n  fldinfo\r\n  Where fldid=");
                    out.print(sqlNumber(fldid));
                    out.write('\r');
                    out.write('\n');
                    evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
                } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
                if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
                    // Restores the page writer so that later output goes to the response again.
                    out = _jspx_page_context.popBody();
                }
            }
            // If the tag ends the page, it is still released before returning, and no update runs.
            if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_th_RR_query_0.release();
                return;
            }
            _jspx_th_RR_query_0.release();
            tagResults urlcloumn = null;
            // findAttribute searches the page, request, session and application scopes in turn for
            // the result the tag stored.
            urlcloumn = (tagResults) _jspx_page_context.findAttribute("urlcloumn");
            out.write("\r\n\r\n\r\n");
            out.write('\r');
            out.write('\n');

            int chng=0;
            // Only "up", in any letter case, moves the field toward lower numbers; any other flag
            // moves it down. With seq 5, "up" gives chng 4 and anything else gives 6. A
            // non-numeric seq makes parseInt throw, which the catch below handles.
            if (flag.equalsIgnoreCase("up"))
            {
             chng=Integer.parseInt(urlcloumn.Field("seq"))-1;

            }else
            {
            chng=Integer.parseInt(urlcloumn.Field("seq"))+1;

            }

            out.write("\r\n\r\n");

            // Moves the neighbour into the field's old slot. For a field at 5 moving up, this runs
            // "set seq = 5 where seq = 4 and tblid = T". If no row holds 4, nothing changes here.
            avSQL _jspx_th_RR_query_1 = new avSQL();
            _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_1.setParent(null);
            _jspx_th_RR_query_1.setName("updChng1");
            _jspx_th_RR_query_1.setDbsource(datasrc);
            int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
            if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
                    _jspx_th_RR_query_1.doInitBody();
                }
                int evalDoAfterBody;
                do {
                    out.write("\r\n  Update fldinfo \r\n  set seq = ");
                    out.print(urlcloumn.Field("seq"));
                    out.write("\r\n  where seq= ");
                    out.print(chng);
                    out.write("\r\n  and   tblid=");
                    out.print(sqlNumber(tblid));
                    out.write('\r');
                    out.write('\n');
                    evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
                } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
                if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_RR_query_1.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_th_RR_query_1.release();
                return;
            }
            _jspx_th_RR_query_1.release();
            tagResults updChng1 = null;
            updChng1 = (tagResults) _jspx_page_context.findAttribute("updChng1");
            out.write("\r\n\r\n\r\n");

            // Places the field at the target seq. This must run after the neighbour update:
            // otherwise both rows would hold 4 when the neighbour update ran, and it would push
            // both of them back to 5.
            avSQL _jspx_th_RR_query_2 = new avSQL();
            _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_2.setParent(null);
            _jspx_th_RR_query_2.setName("updChng2");
            _jspx_th_RR_query_2.setDbsource(datasrc);
            int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
            if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
                    _jspx_th_RR_query_2.doInitBody();
                }
                int evalDoAfterBody;
                do {
                    out.write("\r\n  Update fldinfo \r\n  set seq = ");
                    out.print(chng);
                    out.write("\r\n  where fldid=");
                    out.print(sqlNumber(fldid));
                    out.write('\r');
                    out.write('\n');
                    evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
                } while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
                if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                }
            }
            if (_jspx_th_RR_query_2.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_th_RR_query_2.release();
                return;
            }
            _jspx_th_RR_query_2.release();
            tagResults updChng2 = null;
            updChng2 = (tagResults) _jspx_page_context.findAttribute("updChng2");

            out.write('\r');
            out.write('\n');

            // The three result objects are closed before the redirect. The page reaches this point
            // only when none of the tags ended it early.
            urlcloumn.close();
            updChng1.close();
            updChng2.close();
            // tblid is URL-encoded as UTF-8 so the field list reopens on the same table.
            response.sendRedirect("fieldlist.jsp?tblid=" + UrlEncodeDecode.encode(tblid, "UTF-8"));

            out.write('\r');
            out.write('\n');

        } catch (Throwable t) {
            // SkipPageException ends the page quietly. Any other error discards the buffered
            // output and hands the error to the page context's error handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Returns the page context to the factory on every path, including the early returns
            // after SKIP_PAGE.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}
