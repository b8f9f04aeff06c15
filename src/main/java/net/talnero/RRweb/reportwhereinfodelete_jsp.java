/*
 * Handles one request that removes a filter row from the whereinf table and renumbers that
 * report's remaining filter rows. It takes the data source name from the session and rptid and
 * whereid from the request. It runs a DELETE for the given whereid, then SELECTs the report's
 * remaining rows by seq order and issues one UPDATE per row, numbering them 1, 2, 3 and so on. The
 * delete has to run before the select, or the removed row would still get a number. Each query's
 * results are looked up by the name given to its tag and closed after use; the browser is then
 * redirected to the report's filter field list.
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

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * 
 * Generated Java Servlet for the report Where info delete jsp. This
 * deletes a filter entry and resequences the remaining entries of the report.
 * 
 */
public final class reportwhereinfodelete_jsp extends HttpJspBase implements
    JspSourceDependent {
  /**
   * Holds the one file this page includes, so the container can check it for changes through
   * getDependants.
   */
  private static List _jspx_dependants;

  static {
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/query/qry_whereresequence.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the value if it is a plain integer, otherwise the SQL literal NULL,
   * so request parameters cannot alter the generated SQL.
   */
  private static String sqlNumber(String value) {
    // Only optional minus signs followed by digits pass: "12" and "-7" are returned as they are,
    // while "+5", " 5", "", null and "1 or 1=1" all become NULL. A WHERE clause comparing a column
    // with NULL matches no rows, so a bad whereid deletes nothing.
    if (value != null && value.matches("-?\\d+"))
      return value;
    return "NULL";
  }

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
      // The arguments mean: no error page URL, the page joins a session, an 8192-byte output
      // buffer, and buffered output is flushed automatically when the buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
              null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Filter Info");
      _jspx_th_RR_startapp_0.setSource((String)session.getAttribute("datasrc"));
      // Starts the page-wide tag with the session's data source. If its end tag returns SKIP_PAGE,
      // the request stops here and no database work runs.
      _jspx_th_RR_startapp_0.doStartTag();
      if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write('\r');
      out.write('\n');

// This one session value is the data source for all three query tags below. If the session has no
// "datasrc" attribute, null is passed on to each of them.
String datasrc = (String)session.getAttribute("datasrc");

      out.write('\r');
      out.write('\n');

String rptid = request.getParameter("rptid");

      out.write('\r');
      out.write('\n');

String whereid = request.getParameter("whereid");

      out.write("\r\n\r\n");
      // Each query tag uses the same life cycle. If doStartTag returns neither SKIP_BODY nor
      // EVAL_BODY_INCLUDE, output is sent to a pushed body buffer, so the SQL text written in the
      // loop becomes the tag's body rather than page output. The loop runs again only while
      // doAfterBody returns EVAL_BODY_AGAIN. popBody then restores the page writer.
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("wherefielddelete");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          out.write("\r\n\t      Delete from whereinf\r\n\t     Where whereid=");
          out.print(sqlNumber(whereid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      tagResults wherefielddelete = null;
      // findAttribute searches the page, request, session and application scopes for the name set
      // through setName. If nothing is found, the close call below throws, and the catch block
      // handles it.
      wherefielddelete = (tagResults) _jspx_page_context
          .findAttribute("wherefielddelete");
      out.write('\r');
      out.write('\n');
			wherefielddelete.close();
			
      out.write('\r');
      out.write('\n');
			
      out.write("<!--- Right Reporter 2.0 Acme Widgets Ltd.\r\n");
      out.write("Â© 2000 Acme Widgets Ltd. All rights reserved.--->\r\n\r\n");
      out.write("\r\n\r\n");
      avSQL _jspx_th_RR_query_1 = new avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      _jspx_th_RR_query_1.setName("Resequence");
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          // Joins whereinf to rptflds and rpttbl so that only filter rows belonging to this
          // report's fields are returned, in ascending seq order. This ordering is what the
          // numbering below depends on.
          out.write("\r\n\t SELECT whereinf.seq as seq,\r\n\t        whereinf.whereid as whereid\r\n\t        FROM   whereinf , rptflds,rpttbl\r\n     Where  rptflds.rptfldid = whereinf.rptfldid and\r\n            rptflds.rptid = rpttbl.rptid and\r\n            rpttbl.rptid = ");
          out.print(sqlNumber(rptid));
          out.write("\r\n     order by whereinf.seq asc    \r\n            \r\n");
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
      tagResults Resequence = null;
      Resequence = (tagResults) _jspx_page_context.findAttribute("Resequence");
      out.write('\r');
      out.write('\n');
			// Running counter for new sequence numbers. It is incremented before each UPDATE, so
			// the first row gets 1.
			int seqnum = 0;							
			
      out.write('\r');
      out.write('\n');
      // Repeats its body while doAfterBody returns EVAL_BODY_AGAIN. On each pass it reads whereid
      // from the result named Resequence. Example: remaining seq values 1, 3, 4 become 1, 2, 3.
      avLoop _jspx_th_RR_loop_0 = new avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      _jspx_th_RR_loop_0.setQuery("Resequence");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');
					seqnum++;
					
          out.write('\r');
          out.write('\n');
          out.write('	');
          avSQL _jspx_th_RR_query_2 = new avSQL();
          _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
          // The loop tag is set as parent, so this query tag is nested inside each pass of the
          // loop.
          _jspx_th_RR_query_2.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_2.setName("updateSeq");
          _jspx_th_RR_query_2.setDbsource(datasrc);
          int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
          if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
              _jspx_th_RR_query_2.doInitBody();
            }
            do {
              out.write("\r\n\t\tupdate whereinf \r\n\t\tset seq = ");
              out.print(seqnum);
              out.write("\r\n\t\twhere  whereid = ");
              out.print(Resequence.Field("whereid"));
              out.write('\r');
              out.write('\n');
              out.write('	');
              int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_RR_query_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_query_2.release();
            return;
          }
          _jspx_th_RR_query_2.release();
          tagResults updateSeq = null;
          updateSeq = (tagResults) _jspx_page_context
              .findAttribute("updateSeq");
          out.write('\r');
          out.write('\n');
          out.write('	');
					// Closes each pass's UPDATE result before the next pass creates a new tag with
					// the same name.
					updateSeq.close();
					
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
			
			// The select's result stays open for the whole loop, because every UPDATE reads its
			// whereid field, so it is closed only afterwards.
			Resequence.close();
			
      out.write("\r\n\r\n");
			
    // sendRedirect fails with IllegalStateException once the response is committed. Before this
    // point the page writes only whitespace and an HTML comment, far less than the 8192-byte
    // buffer. rptid is passed through UrlEncodeDecode.encode before being appended to the query
    // string.
    response.sendRedirect(
    "reportwherefieldlist.jsp?rptid=" 
    + UrlEncodeDecode.encode(rptid, "UTF-8"));

      out.write('\r');
      out.write('\n');
      // A true result means the end tag asked to skip the rest of the page.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop and is passed over silently. Any other error first
      // clears buffered output so that no half-written page is mixed in, and is then given to the
      // page context's error handling.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null)
          _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context goes back to the
      // factory.
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the closing tag of the page-wide tag pair. It returns true when that tag's end returns
   * SKIP_PAGE, and the caller then returns at once.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // The writer returned here is not used.
    _jspx_page_context.getOut();
    avEndApp _jspx_th_RR_endapp_0 = new avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
