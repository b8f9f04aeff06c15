/*
 * Deletes one auxiliary field row from auxwhfld, then renumbers the seq values of the rows left
 * for the same auxtblid. _jspService runs in a fixed order: the start-app tag, the delete, a
 * select of the remaining rows ordered by seq, and a loop that issues one update per row. It then
 * builds a link and a redirect back to rptauxtbls1.jsp with the incoming parameters, and runs the
 * end-app tag. Each query is an avSQL tag whose body text is the SQL statement. Its result is then
 * fetched from the page context under the name given to that tag.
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
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Extends HttpJspBase so the container calls _jspService for each request; the only field is
 * static, so no per-request state is kept on the instance.
 */
public final class rptauxflddelete_jsp extends HttpJspBase
    implements JspSourceDependent {


  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  // Only plain numbers may be placed into the SQL text; anything else becomes null
  private static String sqlNumber(String value) {
    // Accepts an optional minus sign, digits and an optional fraction. "12" and "-3.5" pass
    // through, while "12a", "1e5", "" or null yield the text null; in the delete this makes the
    // where clause compare with NULL, which matches no row.
    if (value != null && value.matches("-?\\d+(\\.\\d+)?"))
      return value;
    return "null";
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
      // Asks for a session, an 8192-byte buffer and autoflush; the session is needed because
      // datasrc is read from it below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      avStartApp _jspx_th_avStartApp_0 = new avStartApp();
      _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
      _jspx_th_avStartApp_0.setParent(null);
      _jspx_th_avStartApp_0.setTitle("Add Additional Source");
      _jspx_th_avStartApp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_avStartApp_0.doStartTag();
      // If the start tag ends with SKIP_PAGE, nothing else on the page runs, including the delete.
      if (_jspx_th_avStartApp_0.doEndTag() == BodyTag.SKIP_PAGE) {
        _jspx_th_avStartApp_0.release();
        return;
      }
      _jspx_th_avStartApp_0.release();
      out.write('\r');
      out.write('\n');

	// The session's datasrc selects the database for every avSQL tag on the page; it is passed on
	// unchanged even when absent.
	String datasrc = (String) session.getAttribute("datasrc");
	// Any of these parameters may be null; auxfldid and auxtblid are placed into SQL, and all five
	// are echoed into the return link and the redirect.
	String rptid = request.getParameter("rptid");
	String auxfldid = request.getParameter("auxfldid");
	String auxtblid = request.getParameter("auxtblid");
	String newsrctblid = request.getParameter("newsrctblid");
	String rpttblid = request.getParameter("rpttblid");
	String jointables = request.getParameter("jointables");
	
	

      out.write("\r\n\r\n\r\n");

	// delete  the aux fields
	
	


      avSQL _jspx_th_avSQL_0 = new avSQL();
      _jspx_th_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_0.setParent(null);
      _jspx_th_avSQL_0.setName("DeleteAuxFlds");
      _jspx_th_avSQL_0.setDbsource(datasrc);
      int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
      // Unless the tag skips its body, the SQL text is written to out. When the tag asks for
      // buffering, out is swapped for a pushed BodyContent so the text lands in the tag and not
      // the response; popBody restores the page writer afterwards.
      if (_jspx_eval_avSQL_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_0.setBodyContent((BodyContent) out);
          _jspx_th_avSQL_0.doInitBody();
        }
        do {
          out.write("\r\n\tDELETE from auxwhfld\r\n\twhere auxfldid = ");
          out.print(sqlNumber(auxfldid));
          out.write('\r');
          out.write('\n');
          // The body is written again only while doAfterBody returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avSQL_0.release();
        return;
      }
      _jspx_th_avSQL_0.release();
      net.talnero.RRSupport.tagResults DeleteAuxFlds = null;
      // The result is looked up by the tag's name; if nothing was stored, the close below throws a
      // NullPointerException, which the catch block hands to handlePageException.
      DeleteAuxFlds = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("DeleteAuxFlds");
      out.write('\r');
      out.write('\n');

	DeleteAuxFlds.close();
	
	
	
	
	

      out.write("\r\n\r\n<!--- Now resequence the sequence of the join tables --->\r\n");

      avSQL _jspx_th_avSQL_1 = new avSQL();
      _jspx_th_avSQL_1.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_1.setParent(null);
      _jspx_th_avSQL_1.setName("Resequence");
      _jspx_th_avSQL_1.setDbsource(datasrc);
      int _jspx_eval_avSQL_1 = _jspx_th_avSQL_1.doStartTag();
      if (_jspx_eval_avSQL_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_1.setBodyContent((BodyContent) out);
          _jspx_th_avSQL_1.doInitBody();
        }
        do {
          // Selects the rows still attached to auxtblid in their current seq order, so the loop
          // below renumbers them without changing their relative order.
          out.write("\r\n\t SELECT auxwhfld.seq as seq,\r\n\t        auxwhfld.auxfldid as auxfldid\r\n\t        FROM   auxwhfld\r\n     Where  auxwhfld.auxtblid = ");
          out.print(sqlNumber(auxtblid));
          out.write("\r\n     order by auxwhfld.seq       \r\n            \r\n");
          int evalDoAfterBody = _jspx_th_avSQL_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_1 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avSQL_1.release();
        return;
      }
      _jspx_th_avSQL_1.release();
      net.talnero.RRSupport.tagResults Resequence = null;
      Resequence = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("Resequence");
      out.write("\r\nRowcount of resequence is ");
      // RecordCount is written as plain text into the response body.
      out.print( Resequence.RecordCount  );
      out.write('\r');
      out.write('\n');

	// Numbering starts at 0 and is incremented after each update, so rows with seq 0, 2 and 5
	// become 0, 1 and 2.
	int seqnum = 0;      
	
      out.write('\r');
      out.write('\n');

	// Loop through the recordset
       
      
      avLoop _jspx_th_avLoop_0 = new avLoop();
      _jspx_th_avLoop_0.setPageContext(_jspx_page_context);
      _jspx_th_avLoop_0.setParent(null);
      _jspx_th_avLoop_0.setQuery("Resequence");
      // The loop body repeats as long as avLoop allows, each pass reading the auxfldid of the
      // current Resequence row.
      int _jspx_eval_avLoop_0 = _jspx_th_avLoop_0.doStartTag();
      if (_jspx_eval_avLoop_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avLoop_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avLoop_0.setBodyContent((BodyContent) out);
          _jspx_th_avLoop_0.doInitBody();
        }
        do {
          out.write("\r\n\t<BR> In loop - seqnum is ");
          out.print( seqnum  );
          out.write(" and fldid is ");
          out.print( Resequence.Field("auxfldid")  );
          out.write('\r');
          out.write('\n');
          out.write('\t');

	    avSQL _jspx_th_avSQL_2 = new avSQL();
	    _jspx_th_avSQL_2.setPageContext(_jspx_page_context);
	    // The update tag is nested under the loop tag and pushes its own body over the loop's body
	    // content, so popBody returns out to the loop's writer, not the page's.
	    _jspx_th_avSQL_2.setParent(_jspx_th_avLoop_0);
	    _jspx_th_avSQL_2.setName("updateSeq");
	    _jspx_th_avSQL_2.setDbsource(datasrc);
	    int _jspx_eval_avSQL_2 = _jspx_th_avSQL_2.doStartTag();
	    if (_jspx_eval_avSQL_2 != Tag.SKIP_BODY) {
	      if (_jspx_eval_avSQL_2 != BodyTag.EVAL_BODY_INCLUDE) {
	        out = _jspx_page_context.pushBody();
	        _jspx_th_avSQL_2.setBodyContent((BodyContent) out);
	        _jspx_th_avSQL_2.doInitBody();
	      }
	      do {
	        out.write("\r\n");
	        out.write("\t\tupdate auxwhfld \r\n\t\tset seq = ");
	        // The new seq is the counter's current value, and the row is chosen by the auxfldid
	        // just read from Resequence.
	        out.print( seqnum  );
	        out.write("\r\n\t\twhere  auxwhfld.auxfldid = ");
	        out.print( Resequence.Field("auxfldid")  );
	        out.write('\r');
	        out.write('\n');
	        out.write('\t');
	        int evalDoAfterBody = _jspx_th_avSQL_2.doAfterBody();
	        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	          break;
	      } while (true);
	      if (_jspx_eval_avSQL_2 != BodyTag.EVAL_BODY_INCLUDE)
	        out = _jspx_page_context.popBody();
	    }
	    if (_jspx_th_avSQL_2.doEndTag() == Tag.SKIP_PAGE) {
	      _jspx_th_avSQL_2.release();
	      return;
	    }
	     _jspx_th_avSQL_2.release();
	    net.talnero.RRSupport.tagResults updateSeq = null;
	    updateSeq = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("updateSeq");
	    out.write('\r');
	    out.write('\n');
	    out.write('\t');

		// Incrementing only after the update is built keeps the first row at 0.
		seqnum++;
	    
		// Each pass closes its update result before the next pass creates a new tag and result.
		updateSeq.close();
		
	    
	    
	    
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_avLoop_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avLoop_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avLoop_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avLoop_0.release();
        return;
      }
      _jspx_th_avLoop_0.release();
      out.write('\r');
      out.write('\n');

	// Resequence is closed only after the loop has finished reading from it.
	Resequence.close();	
	
      // The link text points at the same target as the redirect below, so a user can return by
      // hand.
      out.write("\r\nData updated, click <a href='");  out.print("rptauxtbls1.jsp?rptid=" + UrlEncodeDecode.encode(rptid,"UTF-8") + "&auxtblid=" + UrlEncodeDecode.encode(auxtblid,"UTF-8") + "&newsrctblid=" + UrlEncodeDecode.encode(newsrctblid,"UTF-8") + "&rpttblid=" + UrlEncodeDecode.encode(rpttblid) + "&jointables=" + UrlEncodeDecode.encode(jointables,"UTF-8"));  out.write("'>here</a> to refresh the page.\r\n\r\n");
    // Sends the browser back to rptauxtbls1.jsp carrying the same five parameters, each
    // URL-encoded as UTF-8.
    response.sendRedirect("rptauxtbls1.jsp?rptid=" + UrlEncodeDecode.encode(rptid, "UTF-8") + "&auxtblid=" + UrlEncodeDecode.encode(auxtblid,"UTF-8") + "&newsrctblid=" + UrlEncodeDecode.encode(newsrctblid, "UTF-8") + "&rpttblid=" + UrlEncodeDecode.encode(rpttblid, "UTF-8") + "&jointables=" + UrlEncodeDecode.encode( jointables, "UTF-8"));
 
      out.write("\r\n\r\n");
      // endAppTag returns true when the end tag requests SKIP_PAGE, in which case the trailing
      // line break is not written.
      if (endAppTag(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // A SkipPageException only stops the page; any other error discards buffered output, when
      // there is a buffer, and goes to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the avEndApp tag, which has no body, and reports whether it asked to skip the rest of the
   * page; the tag is released on both outcomes.
   */
  private boolean endAppTag(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    avEndApp _jspx_th_avEndApp_0 = new avEndApp();
    _jspx_th_avEndApp_0.setPageContext(_jspx_page_context);
    _jspx_th_avEndApp_0.setParent(null);
    _jspx_th_avEndApp_0.doStartTag();
    if (_jspx_th_avEndApp_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_avEndApp_0.release();
      return true;
    }
    _jspx_th_avEndApp_0.release();
    return false;
  }
}
