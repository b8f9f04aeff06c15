/*
 * Saves one range row sent from a form, then redirects the browser to rangelist1.jsp for the same
 * dataid. The session attribute datasrc picks the database, and request parameters carry the range
 * fields. numericId cuts dataid and rangeid down to digits, and numericValue checks start and end
 * before they are written into the SQL text. A rangeid of "0" means a new row: one avSQL tag reads
 * the current maximum rangeid, and a second inserts the row with the next id. Any other rangeid
 * runs a single UPDATE on that id, and each tag's results are found by its name and closed.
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

import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class rangelistact_jsp extends HttpJspBase 
    implements JspSourceDependent {

  /**
   * Never assigned here, so getDependants returns null.
   */
  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  // Keeps only an optional leading minus and the digits, so an id cannot change the SQL text
  private static String numericId(String value) {
    if (value == null) return null;
    // A minus is kept only when it is the first character, and every other non-digit drops out:
    // "-12a3" becomes "-123", "5-" becomes "5", and "abc" becomes the empty string.
    return (value.startsWith("-") ? "-" : "") + value.replaceAll("[^0-9]", "");
  }

  // A number as typed (digits, decimal point, exponent), so a numeric value cannot change the SQL text
  private static String numericValue(Object value) {
    if (value == null) return null;
    // String.valueOf turns the argument into text, so a dataString is judged by its string form,
    // with surrounding spaces trimmed off.
    String text = String.valueOf(value).trim();
    // Accepts forms such as 12, -3.5, .5, 4. and 1e3, but "1,5" or an empty string fails and
    // throws, and that exception reaches the catch block of _jspService, which clears the buffer
    // and passes it to handlePageException.
    if (!text.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?"))
      throw new IllegalArgumentException("Range start and end must be numbers");
    return text;
  }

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

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The page needs a session, and output goes through an autoflushing buffer of 8192
      // characters; the little text written before the redirect stays in that buffer, so the
      // response is still uncommitted when sendRedirect runs.
      pageContext = _jspxFactory.getPageContext(this, request, response,
  			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Northwind Labs Ltd.\r\n");
      out.write("\u00c2\u00a9 2000 Northwind Labs Ltd. All rights reserved.--->\r\n");
      out.write("\r\n");
      // The data source comes from the session rather than the request, and both branches hand it
      // to their avSQL tags.
      String datasrc = (String) session.getAttribute("datasrc");; // Data Source
      String dataid = numericId(request.getParameter("dataid"));; // data ID
      String rangeid = numericId(request.getParameter("rangeid"));; 
      // Text fields are wrapped in dataString and printed into the SQL through its string form,
      // inside single quotes.
      dataString rangename = new dataString(request.getParameter("rangename"));
      dataString rangedesc = new dataString(request.getParameter("rangedesc"));
      dataString rangestart = new dataString(request.getParameter("rangestart"));
      dataString rangeend = new dataString(request.getParameter("rangeend"));
      dataString rangebgcolor = new dataString(request.getParameter("rangebgcolor"));
      dataString rangefgcolor = new dataString(request.getParameter("rangefgcolor"));     
      out.write("\r\n");
      out.write("dataid = ");
      out.print(dataid);
      out.write('\r');
      out.write('\n');
      // Only the string "0" marks a new range, and because numericId runs first, inputs such as
      // "0x" or "0 " also reduce to "0" and take this branch.
      if (rangeid.equals("0")) {
        out.write('\r');
        out.write('\n');
        out.write('\t');
        avSQL _jspx_th_avw_005fsql_005f3 = new avSQL();
        _jspx_th_avw_005fsql_005f3.setPageContext(_jspx_page_context);
        _jspx_th_avw_005fsql_005f3.setParent(null);
        _jspx_th_avw_005fsql_005f3.setName("findmax");
        _jspx_th_avw_005fsql_005f3.setDbsource(datasrc);
        // doStartTag decides whether the body is skipped, included directly or buffered; in the
        // buffered case pushBody swaps out for a BodyContent, so the SQL text written in the loop
        // goes to the tag instead of the response.
        int _jspx_eval_avw_005fsql_005f3 = _jspx_th_avw_005fsql_005f3.doStartTag();
        if (_jspx_eval_avw_005fsql_005f3 != Tag.SKIP_BODY) {
          if (_jspx_eval_avw_005fsql_005f3 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avw_005fsql_005f3.setBodyContent((BodyContent) out);
            _jspx_th_avw_005fsql_005f3.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("\t\t\tselect max(rangeid) as nrangeid from rangetbl \r\n");
            out.write("    ");
            // The loop writes the same SQL text again for as long as doAfterBody returns
            // EVAL_BODY_AGAIN.
            int evalDoAfterBody = _jspx_th_avw_005fsql_005f3.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // popBody restores the outer writer, which has to happen before any later write or the
          // next tag.
          if (_jspx_eval_avw_005fsql_005f3 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        // A SKIP_PAGE result from doEndTag ends the page here, without the insert or the redirect.
        if (_jspx_th_avw_005fsql_005f3.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avw_005fsql_005f3.release();
          return;
        }
        _jspx_th_avw_005fsql_005f3.release();
        tagResults findmax = null;
        // The tag's results are looked up under the name given to setName.
        findmax = (tagResults) _jspx_page_context.findAttribute("findmax");
        out.write(" \r\n");
        out.write('\t');
        out.write('\r');
        out.write('\n');
        out.write('\t');
        int currangeid;
         
          // When the field is an empty string, numbering starts at 1; otherwise the new id is the
          // maximum plus one, so "7" gives 8, and a value that is not an integer makes parseInt
          // throw.
          if (findmax.Field("nrangeid").equals("")) 
            currangeid = 1;
          else 
            currangeid = Integer.parseInt(findmax.Field("nrangeid")) + 1;  
          
        out.write("\r\n");
        out.write("\t\t\t\r\n");
        out.write("\t");
        avSQL _jspx_th_avw_005fsql_005f2 = new avSQL();
        _jspx_th_avw_005fsql_005f2.setPageContext(_jspx_page_context);
        _jspx_th_avw_005fsql_005f2.setParent(null);
        _jspx_th_avw_005fsql_005f2.setName("fileADD");
        _jspx_th_avw_005fsql_005f2.setDbsource(datasrc);
        int _jspx_eval_avw_005fsql_005f2 = _jspx_th_avw_005fsql_005f2.doStartTag();
        if (_jspx_eval_avw_005fsql_005f2 != Tag.SKIP_BODY) {
          if (_jspx_eval_avw_005fsql_005f2 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avw_005fsql_005f2.setBodyContent((BodyContent) out);
            _jspx_th_avw_005fsql_005f2.doInitBody();
          }
          do {
            out.write("\r\n");
            // The column list must match the VALUES order: dataid and currangeid unquoted, name
            // and description quoted, start and end as checked numbers, then the two colours
            // quoted.
            out.write("\t\tINSERT INTO rangetbl (dataid, rangeid, rangename, rangedesc, rangestart, rangeend, rangebgcolor, rangefgcolor) \t\r\n");
            out.write("\t    VALUES(");
            out.print(dataid);
            out.write(",\t");
            out.print(currangeid);
            out.write(",'");
            out.print(rangename);
            out.write("','");
            out.print(rangedesc);
            out.write("', ");
            out.print(numericValue(rangestart));
            out.write(", ");
            out.print(numericValue(rangeend));
            out.write(",'");
            out.print(rangebgcolor);
            out.write("','");
            out.print(rangefgcolor);
            out.write("')\r\n");
            out.write("\t");
            int evalDoAfterBody = _jspx_th_avw_005fsql_005f2.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avw_005fsql_005f2 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avw_005fsql_005f2.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avw_005fsql_005f2.release();
          return;
        }
        _jspx_th_avw_005fsql_005f2.release();
        tagResults fileADD = null;
        fileADD = (tagResults) _jspx_page_context.findAttribute("fileADD");
        out.write('\r');
        out.write('\n');
        out.write('\t');
        // Both result sets are closed only after the insert has run, findmax first.
        findmax.close();
        out.write('\r');
        out.write('\n');
        out.write('\t');
        fileADD.close();
        out.write('\r');
        out.write('\n');
      } else {
        out.write('\r');
        out.write('\n');
        out.write('\t');
        avSQL _jspx_th_avw_005fsql_005f1 = new avSQL();
        _jspx_th_avw_005fsql_005f1.setPageContext(_jspx_page_context);
        _jspx_th_avw_005fsql_005f1.setParent(null);
        _jspx_th_avw_005fsql_005f1.setName("fileupdate");
        _jspx_th_avw_005fsql_005f1.setDbsource(datasrc);
        int _jspx_eval_avw_005fsql_005f1 = _jspx_th_avw_005fsql_005f1.doStartTag();
        if (_jspx_eval_avw_005fsql_005f1 != Tag.SKIP_BODY) {
          if (_jspx_eval_avw_005fsql_005f1 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avw_005fsql_005f1.setBodyContent((BodyContent) out);
            _jspx_th_avw_005fsql_005f1.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("       UPDATE rangetbl\r\n");
            out.write("\t   SET \trangename = '");
            out.print(rangename);
            out.write("',\r\n");
            out.write("\t\t\trangedesc = '");
            out.print(rangedesc);
            out.write("',\r\n");
            out.write("\t\t\trangestart = ");
            out.print(numericValue(rangestart));
            out.write(",\r\n");
            out.write("\t\t\trangeend = ");
            out.print(numericValue(rangeend));
            out.write(",\r\n");
            out.write("\t\t\trangebgcolor = '");
            out.print(rangebgcolor);
            out.write("',\r\n");
            out.write("\t\t\trangefgcolor = '");
            out.print(rangefgcolor);
            out.write("'\r\n");
            // The WHERE clause uses rangeid alone, so dataid plays no part in choosing the row to
            // change.
            out.write("\t   WHERE rangeid = ");
            out.print(rangeid);
            out.write('\r');
            out.write('\n');
            out.write('\t');
            int evalDoAfterBody = _jspx_th_avw_005fsql_005f1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avw_005fsql_005f1 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avw_005fsql_005f1.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avw_005fsql_005f1.release();
          return;
        }
        _jspx_th_avw_005fsql_005f1.release();
        tagResults fileupdate = null;
        fileupdate = (tagResults) _jspx_page_context.findAttribute("fileupdate");
        out.write('\r');
        out.write('\n');
        out.write('\t');
        fileupdate.close();
        out.write('\r');
        out.write('\n');
      }
        out.write('\r');
        out.write('\n');
        // Sends the browser back to the list page with the same cleaned dataid.
        response.sendRedirect("rangelist1.jsp?dataid=" + dataid);
    } catch (Throwable t) {
      // A SkipPageException is dropped without output, while any other error discards the buffered
      // text and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early SKIP_PAGE returns, so the page context is always
      // released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
