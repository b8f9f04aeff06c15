/*
 * Deletes one sort entry of a report, renumbers the report's remaining sort entries and redirects
 * back to the sort list. The request's sortid and rptid and the session's datasrc feed three SQL
 * tags run in order: a delete, a select of the report's sort rows ordered by seq then sortid, and
 * an update repeated inside a loop tag over that select. Each tag's result is looked up by the
 * name passed to setName and closed once its work is done. The redirect comes last, after all
 * statements have been issued.
 */
package net.talnero.RRweb;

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

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.tagResults;

public final class fieldsortinfodelete_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Holds the one included query file this page depends on; getDependants hands the list to the
   * container.
   */
  private static java.util.List dependants;
  static {
    dependants = new java.util.ArrayList(1);
    dependants.add("/query/qry_sortresequence.inc");
  }

  public java.lang.Object getDependants() {
    return dependants;
  }

  /**
   * Writes a few comment lines to the buffered response, runs the SQL tags in page order and ends
   * with a redirect; a SKIP_PAGE from any tag's doEndTag returns at once, skipping the later
   * statements and the redirect.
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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The page context gets a session and an 8192-byte auto-flushing buffer; the session
      // supplies datasrc, and the buffer keeps the little text written before the redirect from
      // committing the response.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Sample Works Ltd.\r\n");
      out.write("\u00c2\u00a9 2000 Sample Works Ltd. All rights reserved.--->\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("");
      // The data source name comes from the session and is passed unchanged to every SQL tag
      // below.
      String datasrc = (String)session.getAttribute("datasrc");
      out.write('\r');
      out.write('\n');
      String sortid = request.getParameter("sortid");
      out.write('\r');
      out.write('\n');
      out.write("");
      String rptid = request.getParameter("rptid");
      out.write("\r\n");
      out.write("\r\n");
      avSQL _jspx_th_talnero_avSQL_0 = new avSQL();
      _jspx_th_talnero_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_talnero_avSQL_0.setParent(null);
      _jspx_th_talnero_avSQL_0.setName("fielddelete");
      _jspx_th_talnero_avSQL_0.setDbsource(datasrc);
      int _jspx_eval_talnero_avSQL_0 = _jspx_th_talnero_avSQL_0.doStartTag();
      // SKIP_BODY means the tag gets no SQL text; any other result runs the body once or more.
      if (_jspx_eval_talnero_avSQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For a buffered body, out is switched to a BodyContent so the SQL text goes to the tag
        // rather than the page; popBody later restores the page writer, and skipping it would
        // leave later output in the tag's buffer.
        if (_jspx_eval_talnero_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_talnero_avSQL_0.setBodyContent((BodyContent) out);
          _jspx_th_talnero_avSQL_0.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t      Delete from sortinfo\r\n");
          out.write("\t     Where sortid = ");
          // only numeric ids are placed into the SQL text
          out.print(sortid != null && sortid.matches("\\s*-?\\d+\\s*") ? sortid : "null" );
          out.write('\r');
          out.write('\n');
          // The body repeats only while doAfterBody returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_talnero_avSQL_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_talnero_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_talnero_avSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_talnero_avSQL_0.release();
        return;
      }
      _jspx_th_talnero_avSQL_0.release();
      tagResults fielddelete = null;
      // findAttribute searches page, request, session and then application scope for the name
      // given to setName.
      fielddelete = (tagResults) _jspx_page_context.findAttribute("fielddelete");
      out.write('\r');
      out.write('\n');
      out.write("<!--- Right Reporter 2.0 Sample Works Ltd.\r\n");
      out.write("\u00c2\u00a9 2000 Sample Works Ltd. All rights reserved.--->\r\n");
      out.write("\r\n");

      avSQL _jspx_th_talnero_avSQL_1 = new avSQL();
      _jspx_th_talnero_avSQL_1.setPageContext(_jspx_page_context);
      _jspx_th_talnero_avSQL_1.setParent(null);
      _jspx_th_talnero_avSQL_1.setName("Resequence");
      _jspx_th_talnero_avSQL_1.setDbsource(datasrc);
      int _jspx_eval_talnero_avSQL_1 = _jspx_th_talnero_avSQL_1.doStartTag();
      if (_jspx_eval_talnero_avSQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_talnero_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_talnero_avSQL_1.setBodyContent((BodyContent) out);
          _jspx_th_talnero_avSQL_1.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t SELECT sortinfo.seq as seq,\r\n");
          out.write("\t        sortinfo.sortid as sortid\r\n");
          out.write("\t FROM   sortinfo , rptflds,rpttbl\r\n");
          out.write("     Where  rptflds.rptfldid = sortinfo.rptfldid and\r\n");
          out.write("            rptflds.rptid = rpttbl.rptid and\r\n");
          out.write("            rpttbl.rptid = ");
          // only numeric ids are placed into the SQL text
          out.print(rptid != null && rptid.matches("\\s*-?\\d+\\s*") ? rptid : "null" );
          out.write("\r\n");
          // Ordering by seq and then sortid fixes the order in which new numbers are handed out,
          // with sortid breaking ties between equal seq values.
          out.write("\torder by sortinfo.seq,sortinfo.sortid                      \r\n");
          out.write("            \r\n");
          int evalDoAfterBody = _jspx_th_talnero_avSQL_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_talnero_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_talnero_avSQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_talnero_avSQL_1.release();
        return;
      }
      _jspx_th_talnero_avSQL_1.release();
      tagResults Resequence = null;
      Resequence = (tagResults) _jspx_page_context.findAttribute("Resequence");
      out.write('\r');
      out.write('\n');

						// Counter for the new sequence numbers; it starts at 0 and is raised
						// before each update, so the first row gets 1. Example: remaining seq
						// values 1, 3, 4 after the entry at 2 is deleted become 1, 2, 3, provided
						// the loop visits each row once in query order.
						int seqnum = 0;

      out.write("\r\n");
      out.write("\r\n");
      avLoop _jspx_th_talnero_avLoop_0 = new avLoop();
      _jspx_th_talnero_avLoop_0.setPageContext(_jspx_page_context);
      _jspx_th_talnero_avLoop_0.setParent(null);
      // The loop tag is tied to the Resequence result by name, and its body runs again each time
      // its doAfterBody returns EVAL_BODY_AGAIN.
      _jspx_th_talnero_avLoop_0.setQuery("Resequence");
      int _jspx_eval_talnero_avLoop_0 = _jspx_th_talnero_avLoop_0.doStartTag();
      if (_jspx_eval_talnero_avLoop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_talnero_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_talnero_avLoop_0.setBodyContent((BodyContent) out);
          _jspx_th_talnero_avLoop_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
 seqnum+=1; 
          out.write('\r');
          out.write('\n');
          out.write('\t');
          avSQL _jspx_th_talnero_avSQL_2 = new avSQL();
          _jspx_th_talnero_avSQL_2.setPageContext(_jspx_page_context);
          // The loop tag is the parent, so this update tag sits inside the loop body and a new
          // instance is made on every pass.
          _jspx_th_talnero_avSQL_2.setParent(_jspx_th_talnero_avLoop_0);
          _jspx_th_talnero_avSQL_2.setName("updateSeq");
          _jspx_th_talnero_avSQL_2.setDbsource(datasrc);
          int _jspx_eval_talnero_avSQL_2 = _jspx_th_talnero_avSQL_2.doStartTag();
          if (_jspx_eval_talnero_avSQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_talnero_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_talnero_avSQL_2.setBodyContent((BodyContent) out);
              _jspx_th_talnero_avSQL_2.doInitBody();
            }
            do {
              out.write("\r\n");
              out.write("\t\tupdate sortinfo \r\n");
              out.write("\t\tset seq = ");
              out.print(seqnum );
              out.write("\r\n");
              out.write("\t\twhere  sortid = ");
              // Field("sortid") is read during the current pass, so each update uses the sortid
              // the Resequence result gives at that point.
              out.print(Resequence.Field("sortid") );
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody = _jspx_th_talnero_avSQL_2.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_talnero_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_talnero_avSQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_talnero_avSQL_2.release();
            return;
          }
          _jspx_th_talnero_avSQL_2.release();
          tagResults updateSeq = null;
          updateSeq = (tagResults) _jspx_page_context.findAttribute("updateSeq");
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // Each update's result is closed in the same pass that produced it, before the next pass
          // makes a new one.
          updateSeq.close();
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_talnero_avLoop_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_talnero_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_talnero_avLoop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_talnero_avLoop_0.release();
        return;
      }
      _jspx_th_talnero_avLoop_0.release();
      out.write('\r');
      out.write('\n');
      // Resequence is closed only after the loop has finished reading from it.
      Resequence.close();
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      // The delete result stays open until the renumbering is done and is closed last.
      fielddelete.close();
      out.write('\r');
      out.write('\n');
   // rptid is URL-encoded as UTF-8 so the list page gets the same report id back; sendRedirect
   // works only while the response is not yet committed.
   response.sendRedirect("reportsortfieldlist.jsp?rptid=" + UrlEncodeDecode.encode(rptid, "UTF-8")); 
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is dropped silently; any other Throwable has the unflushed output
      // discarded and is passed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returns the page context to the factory whenever one was obtained, including after an
      // early SKIP_PAGE return or an exception.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
