/*
 * Saves one data-range entry submitted from a form, then redirects the browser to rangelist1.jsp
 * with the entry's id. The data source name comes from the session; the id, name and description
 * come from the request. An id of "0" picks insert mode: a max-id query chooses the next id and an
 * INSERT adds the row. Any other id runs an UPDATE of the row with that id. Each avSQL tag takes
 * its SQL from its body text, and its result is then read from the page context under the name the
 * tag was given.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.dataString;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class datarangelistact_jsp extends HttpJspBase implements JspSourceDependent {

  private static java.util.List _jspx_includes;

  /**
   * The JSP container calls this to learn which files the page depends on; it hands back the
   * static list as it stands.
   */
  public Object getDependants() {
    return _jspx_includes;
  }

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
      // The arguments mean no error page, session access on, an 8192-character buffer and
      // autoflush; the short text written before the redirect should stay in this buffer, leaving
      // headers free for sendRedirect.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Sample Corp.\r\n\u00c2\u00a9 2000 Sample Corp. All rights reserved.--->\r\n\r\n");


/* Process Data Range Detail changes						*/
		/* If data id is "0" we save a new entry. Otherwise we are in update mode.*/
		
		String datasrc = (String) session.getAttribute("datasrc");
		// A "0" here means a new entry; any other value names the row to update.
		String dataid  = request.getParameter("dataid");
		// The dataString wrappers are later written into the SQL text through out.print, so their
		// string form is what the database receives.
		dataString datarangename = new dataString(request.getParameter("datarangename"));
		dataString datarangedesc = new dataString(request.getParameter("datarangedesc"));

	
      out.write("\r\n\r\n\r\n");
      // This branch picks insert or update; both branches end at the same redirect.
      if (dataid.equals("0")) {
      out.write('\r');
      out.write('\n');
      out.write('	');
      //  Query
      net.talnero.RRSupport.avSQL _jspx_th_SQL_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_SQL_0.setPageContext(_jspx_page_context);
      _jspx_th_SQL_0.setParent(null);
      // This name is also the page-context key that findAttribute uses after the tag ends to fetch
      // the result.
      _jspx_th_SQL_0.setName("findmax");
      _jspx_th_SQL_0.setDbsource(datasrc);
      int _jspx_eval_SQL_0 = _jspx_th_SQL_0.doStartTag();
      // This follows the BodyTag protocol. Unless the tag asks to include its body directly,
      // pushBody sends the writes into a BodyContent, so the SQL text becomes the tag's input
      // instead of page output. The loop repeats while doAfterBody returns EVAL_BODY_AGAIN, and
      // popBody then restores the page writer.
      if (_jspx_eval_SQL_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_SQL_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_SQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_SQL_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tselect max(dataid) as ndataid from rangedatatbl \r\n    ");
          int _jspx_eval_SQL_0_ = _jspx_th_SQL_0.doAfterBody();
          if (_jspx_eval_SQL_0_ != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_SQL_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // On SKIP_PAGE the page stops: the insert and the redirect are skipped, and the finally
      // block still releases the page context.
      if (_jspx_th_SQL_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_SQL_0.release();
        return;
      }
      _jspx_th_SQL_0.release();
      net.talnero.RRSupport.tagResults findmax = null;
      findmax = 
      (net.talnero.RRSupport.tagResults) 
      _jspx_page_context.findAttribute("findmax");
      out.write(" \r\n\t");
      out.write('\r');
      out.write('\n');
      out.write('	');

			int curdataid;
			
			// An empty ndataid field gives id 1; otherwise the id is the max plus one, so a max of
			// 41 gives 42.
			if (findmax.Field("ndataid").equals(""))
				curdataid = 1;
			else
				curdataid = Integer.parseInt(findmax.Field("ndataid")) + 1;
			
			// Overwriting dataid makes the redirect carry the new id instead of "0".
			dataid = Integer.toString(curdataid);
			
		
      out.write("\r\n\t\t\t\r\n\t");
      //  Add entry
      net.talnero.RRSupport.avSQL _jspx_th_SQL_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_SQL_1.setPageContext(_jspx_page_context);
      _jspx_th_SQL_1.setParent(null);
      _jspx_th_SQL_1.setName("fileADD");
      _jspx_th_SQL_1.setDbsource(datasrc);
      int _jspx_eval_SQL_1 = _jspx_th_SQL_1.doStartTag();
      if (_jspx_eval_SQL_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_SQL_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_SQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_SQL_1.doInitBody();
        }
        do {
          // The id is written unquoted, and the name and description go inside single quotes.
          out.write("\r\n\t\tINSERT INTO rangedatatbl (dataid, datarangename, datarangedesc) \t\r\n\t    VALUES(\t");
          out.print( curdataid );
          out.write(",\'");
          out.print( datarangename );
          out.write("\',\r\n\t\t\'");
          out.print( datarangedesc );
          out.write("\')\r\n\t");
          int _jspx_eval_SQL_1_ = _jspx_th_SQL_1.doAfterBody();
          if (_jspx_eval_SQL_1_ != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_SQL_1 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_SQL_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_SQL_1.release();
        return;
      }
      _jspx_th_SQL_1.release();
      net.talnero.RRSupport.tagResults fileAdd = null;
      fileAdd = 
      (net.talnero.RRSupport.tagResults) 
      _jspx_page_context.findAttribute("fileADD");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // Both results are closed only after the insert has run, since the new id was read from
      // findmax first.
      findmax.close();
      out.write('\r');
      out.write('\n');
      out.write('	');
      fileAdd.close();
      out.write('\r');
      out.write('\n');
 } else { 
      out.write('\r');
      out.write('\n');
      out.write('	');
      //  Update entry
      net.talnero.RRSupport.avSQL _jspx_th_SQL_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_SQL_2.setPageContext(_jspx_page_context);
      _jspx_th_SQL_2.setParent(null);
      _jspx_th_SQL_2.setName("fileupdate");
      _jspx_th_SQL_2.setDbsource(datasrc);
      int _jspx_eval_SQL_2 = _jspx_th_SQL_2.doStartTag();
      if (_jspx_eval_SQL_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_SQL_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_SQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_SQL_2.doInitBody();
        }
        do {
          out.write("\r\n       UPDATE rangedatatbl\r\n\t   SET \tdatarangename = \'");
          out.print( datarangename );
          out.write("\',\r\n\t\t\tdatarangedesc = \'");
          out.print( datarangedesc );
          // Worked case: "12" prints 12, while "x" prints NULL, and a comparison with NULL matches
          // no row under SQL rules.
          out.write("\'\r\n\t   WHERE dataid = ");
          // only a numeric id goes into the statement
          out.print( dataid.matches("-?\\d+") ? dataid : "NULL" );
          out.write('\r');
          out.write('\n');
          out.write('	');
          int _jspx_eval_SQL_2_ = _jspx_th_SQL_2.doAfterBody();
          if (_jspx_eval_SQL_2_ != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_SQL_2 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_SQL_2.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_SQL_2.release();
        return;
      }
      _jspx_th_SQL_2.release();
      net.talnero.RRSupport.tagResults fileupdate = null;
      fileupdate = 
      (net.talnero.RRSupport.tagResults) 
      _jspx_page_context.findAttribute("fileupdate");
      out.write('\r');
      out.write('\n');
      out.write('	');
      fileupdate.close();
      out.write('\r');
      out.write('\n');
 } 
      out.write('\r');
      out.write('\n');


	// Both modes reach this redirect; after an insert, dataid holds the id just chosen.
	response.sendRedirect("rangelist1.jsp?dataid=" + dataid);

      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException only means the page stopped early, so it is ignored. For any other
      // error, buffered output is cleared and the page context handles the exception.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0) out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // This runs on every path, including the early returns after SKIP_PAGE, so the page context
      // is always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
