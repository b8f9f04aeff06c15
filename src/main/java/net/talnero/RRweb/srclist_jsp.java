/*
 * Renders an HTML page listing data sources. It starts the page with a title tag, includes a
 * report title and a tab header, and runs a SQL query against the source held in the session
 * attribute "datasrc". It then writes one table row per result, with alternating colours and a
 * link to importschema.jsp for that source. The query tag takes the SELECT text as its body and
 * leaves its results in the page context under "srclist", which the loop tag and the row code read
 * by that same name, so the query must finish before the loop runs. Any failure other than a skip
 * request clears buffered output and goes to the page context's error handling.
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
import javax.servlet.jsp.tagext.Tag;

public final class srclist_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Handed to the container through JspSourceDependent; being static, every instance of the page
     * returns the same list.
     */
    private static java.util.List dependants;
    public Object getDependants() {
        return dependants;
    }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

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
      // Arguments are no error page URL, a session is required, an 8192-character output buffer
      // and auto-flush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

//---------start app

    //Create Page
    net.talnero.RRSupport.avStartApp _jspx_th_RR_avStartApp_0 = new net.talnero.RRSupport.avStartApp();
    _jspx_th_RR_avStartApp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_avStartApp_0.setParent(null);
    // set up attributes
    _jspx_th_RR_avStartApp_0.setTitle("List of Data Sources");
        // The same session attribute is read again below and used as the database for the query,
        // so title and query always refer to one source.
        _jspx_th_RR_avStartApp_0.setSource((java.lang.String) session.getAttribute("datasrc"));
    int _jspx_eval_RR_avStartApp_0 = _jspx_th_RR_avStartApp_0.doStartTag();

    // SKIP_PAGE from the end tag stops the whole request; the tag is released on both paths so it
    // is not left holding the page context.
    if (_jspx_th_RR_avStartApp_0.doEndTag() == Tag.SKIP_PAGE)
		{
			_jspx_th_RR_avStartApp_0.release();
      return;
    }
    _jspx_th_RR_avStartApp_0.release();
  
      out.write('\r');
      out.write('\n');

	String datasrc = (String)session.getAttribute("datasrc");

      out.write("\r\n\r\n");
      out.flush();
      // Flushing first keeps this page's buffered HTML ahead of the included page's output in the
      // response.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n\t");
// Include the top floating window

      String CurrentTab = "Sources";
      out.flush();
      // The target has no '?', so '?' is chosen, giving
      // floatwin_props.jsp?CurrentTab=Sources&Tab1=Sources&Tab1URL=srclist.jsp&Tab2=Connect&Tab2URL=selectsrc.jsp&Tab3=Import,
      // each name and value URL-encoded in the request's character encoding.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + ("floatwin_props.jsp".indexOf('?')>0? '&': '?') + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("srclist.jsp", request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Connect", request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("selectsrc.jsp", request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Tab3", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Import", request.getCharacterEncoding()), out, true);
      out.write("\r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nList of Data Sources</font></strong></center>\r\n<p> \r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\r\nTo <b>Add</b> more tables to existing sources, click on the source name. To import from a new source, click on the <b>Add</b> button.\r\n</font>\r\n\r\n<p>\r\n<a Href=\"selectsrc.jsp\"><img src=\"images/addbutton.gif\" border=\"0\"></a>\r\n<p>\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"3\" align=\"center\" bgcolor=\"\">\r\n\t<tr valign=\"middle\">\t\r\n\t\t<td width=\"35%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Data Source</b></font><br></td>\r\n\t\t<td width=\"35%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Database Type</b></font><br></td>\r\n\t</tr>\r\n \r\n<!--- Get list of all groups ---> \r\n");

/* get source list... */

      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_avSQL_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_avSQL_0.setParent(null);
      // set up attributes
      _jspx_th_RR_avSQL_0.setName("srclist");
                   _jspx_th_RR_avSQL_0.setDbsource(datasrc);
      int _jspx_eval_RR_avSQL_0 = _jspx_th_RR_avSQL_0.doStartTag();
      // SKIP_BODY drops the SQL text entirely; any result other than EVAL_BODY_INCLUDE means
      // buffered mode, where out is swapped for a BodyContent so the tag receives the SELECT
      // statement instead of the browser.
      if (_jspx_eval_RR_avSQL_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_avSQL_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_avSQL_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_avSQL_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody asks for EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\tSELECT ODBCName as dbType,\r\n\t\t   datasrc\r\n\tFROM ODBCINFO\r\n\torder by datasrc\r\n");
          int evalDoAfterBody = _jspx_th_RR_avSQL_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer that pushBody replaced; without this the rest of the page would land
        // in the tag's buffer.
        if (_jspx_eval_RR_avSQL_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_avSQL_0.release();
        return;
      }
      _jspx_th_RR_avSQL_0.release();
net.talnero.RRSupport.tagResults srclist = null;
// findAttribute searches page, request, session and application scope in turn and returns null if
// none holds "srclist".
srclist = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("srclist");
      out.write('\r');
      out.write('\n');
      out.write('\t');
 // Row-shading toggle kept outside the loop body so its value carries from one row to the next.
 boolean flg = false; 
      out.write("\r\n    ");
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      // set up attributes
      _jspx_th_RR_loop_0.setQuery("srclist");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          out.write(" \r\n\t\t\r\n\t\t");
 String bgc;

				// First row: flg is false, so the row gets #E2E2E2 and flg becomes true; the
				// second gets #F2F2F2 and resets it, and so on.
				if (flg == true) {
					bgc="#F2F2F2";
                    flg = false;
				} else {
					bgc="#E2E2E2";
                    flg = true;
				}
      out.write("\r\n\t\r\n\t\t<tr valign=\"middle\" bgcolor='");
      out.print(bgc);
      out.write("'>\r\n\t\t<td align=\"left\"> <font face=\"Verdana\" size=\"-1\" color=\"\"><A HREF='importschema.jsp?datasrc=");
      // The value goes into a URL query string, so it is URL-encoded here, while the visible text
      // below is HTML-escaped instead.
      out.print(org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf(srclist.Field("datasrc")), request.getCharacterEncoding()));
      out.write('\'');
      out.write('>');
      out.print(escapeHtml(srclist.Field("datasrc")));
      out.write("</font></A></td>\r\n\t\t<td><font face=\"Verdana\" size=\"-1\"color=\"\">");
      out.print(escapeHtml(srclist.Field("dbType")));
      out.write("</font></strong></TD>\r\n\t\t</tr>\r\n\r\n\t");
        
          // Each EVAL_BODY_AGAIN renders one more row; the loop tag was given the query name
          // "srclist", and the row code reads fields from that same result object.
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write("\r\n</table>\r\n");
 // Closed only after the loop, since every row reads fields from it.
 srclist.close(); 
      out.write('\r');
      out.write('\n');

      // The boolean result is not used here; the end tag's own output is written either way.
      writeEndApp(pageContext);

     
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        // out may still be a pushed BodyContent at this point, so the original page writer is
        // restored before clearing its buffer.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, early return and failure alike, so the page context is always handed back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
   /**
    * Replaces the five HTML-special characters with entities, so "a<b & 'c'" becomes "a&lt;b &amp;
    * &#39;c&#39;"; a null value becomes the text "null".
    */
   private static String escapeHtml(Object value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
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
    * Writes the closing part of every page with the end-app tag, using the writer currently held
    * by the page context.
    */
   private boolean writeEndApp(PageContext _jspx_page_context)
                throws Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();


/* -----------end-----------
This is written at the end of each page 
-----------------------------*/
    net.talnero.RRSupport.avEndApp _jspx_th_RR_avEndApp_3 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_RR_avEndApp_3.setPageContext(_jspx_page_context);
    _jspx_th_RR_avEndApp_3.setParent(null);
    int _jspx_eval_RR_avEndApp_3 = _jspx_th_RR_avEndApp_3.
    doStartTag();
    // Returns true when the end tag asks to skip the rest of the page, false otherwise.
    if (_jspx_th_RR_avEndApp_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_avEndApp_3.release();
      return true;
    }
    _jspx_th_RR_avEndApp_3.release();
    return false;
  }
}
