/*
 * Renders the list of data ranges as an HTML table. After avStartApp and the reporttitle.jsp
 * include, an avSQL tag selects dataid, datarangename and datarangedesc from rangedatatbl in
 * dataid order, using the database named by the session attribute datasrc. Its result object is
 * fetched from the page context by name. Next come the floatwin_props.jsp include with tab
 * parameters, static headings and an Add link. An avLoop over the same query name then writes one
 * row per record, linking each name to datarangeinfo.jsp and adding a values link to
 * rangelist1.jsp. Field values are HTML-escaped, the result is closed after the loop, and
 * endAppSection closes the page.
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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class datarangelist_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Output is buffered and written in page order. The method returns early wherever a tag's end
   * signals SKIP_PAGE.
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
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      avStartApp appTag0 = new avStartApp();
      appTag0.setPageContext(_jspx_page_context);
      appTag0.setParent(null);
      appTag0.setTitle("List of Data Range");
      appTag0.setSource((String) session.getAttribute("datasrc") );
      appTag0.doStartTag();
      if (appTag0.doEndTag() == Tag.SKIP_PAGE) {
        appTag0.release();
        return;
      }
      appTag0.release();
      out.write(13);
      out.write(10);
 

	// datasrc is read from the session again for the query tag; the start tag above read its own
	// copy.
	String datasrc = (String) session.getAttribute("datasrc") ;
	
      // Flushes the buffered start-tag output before reporttitle.jsp is included, so the two
      // appear in page order.
      out.flush(); JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\r\n\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");
      // The query takes no parameters; its entire SQL is the tag body written below.
      avSQL queryTag0 = new avSQL();
      queryTag0.setPageContext(_jspx_page_context);
      queryTag0.setParent(null);
      queryTag0.setName("datarangelist");
      queryTag0.setDbsource(datasrc);
      int _jspx_eval_query0 = queryTag0.doStartTag();
      if (_jspx_eval_query0 != Tag.SKIP_BODY) {
        if (_jspx_eval_query0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          queryTag0.setBodyContent((BodyContent) out);
          queryTag0.doInitBody();
        }
        do {
          out.write("\r\n\tSELECT dataid,\r\n\t\t   datarangename,\r\n\t       datarangedesc\r\n\tFROM rangedatatbl\r\n\torder by dataid\r\n");
        } while (queryTag0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_query0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (queryTag0.doEndTag() == Tag.SKIP_PAGE) {
        queryTag0.release();
        return;
      }
      queryTag0.release();
  
	// This result object is read inside the loop below for each row's fields, so it must stay open
	// until the loop ends.
	net.talnero.RRSupport.tagResults datarangelist = null;
	datarangelist = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("datarangelist");

      out.write(13);
      out.write(10);
      out.write("\r\n\t\t");

  String CurrentTab = "Data Range";

      out.flush();
      out.write(32);
      // Builds the include URL. Because "floatwin_props.jsp" contains no '?', indexOf gives -1 and
      // '?' is chosen as the first separator. CurrentTab and Tab1 both carry "Data Range", Tab1URL
      // carries "datarangelist.jsp" and Tab2 carries "Details", with every name and value
      // URL-encoded in the request's character encoding.
      JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + ("floatwin_props.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("datarangelist.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Details", request.getCharacterEncoding()), out, true);
      // The Add link passes dataid=0 to datarangeinfo.jsp.
      out.write("\r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nCreate/Modify Data Ranges</font></strong></center>\r\n<p> \r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nLine about range/data<br>\r\n\r\nTo <b>Modify</b> or <b>Delete</b> a Data, click on the Data Name. To create a new Range, click on the <b>Add</b> button.\r\n</font>\r\n\r\n<p>\r\n<a Href=\"datarangeinfo.jsp?dataid=0\"><img src=\"images/addbutton.gif\" border=\"0\"></a>\r\n<p>\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"3\" align=\"center\" bgcolor=\"\">\r\n\t<tr valign=\"middle\">\t\r\n\t\t<td width=\"50%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Data Range Name</b></font><br></td>\r\n\t\t<td width=\"30%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Description</b></font><br></td>\r\n\t\t<td width=\"20%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Range Values</b></font><br></td>\r\n\t</tr>\r\n\t");

 	// flg keeps its value across loop passes and decides each row's shade.
 	boolean	flg = false;

      out.write("\r\n    ");
      // avLoop is bound by name to the datarangelist query. Each pass of the do/while writes one
      // table row, and another pass runs while doAfterBody returns EVAL_BODY_AGAIN.
      avLoop loopTag1 = new avLoop();
      loopTag1.setPageContext(_jspx_page_context);
      loopTag1.setParent(null);
      loopTag1.setQuery("datarangelist");
      int _jspx_eval_loop1 = loopTag1.doStartTag();
      if (_jspx_eval_loop1 != Tag.SKIP_BODY) {
        if (_jspx_eval_loop1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          loopTag1.setBodyContent((BodyContent) out);
          loopTag1.doInitBody();
        }
        do {
          out.write(" \r\n\t\t\r\n\t\t");

			String bgc;

			// Shades alternate starting with the darker one: row 1 gets #E2E2E2 and sets flg, row
			// 2 gets #F2F2F2 and clears it, and row 3 gets #E2E2E2 again.
			if( flg ) {
				bgc = "#F2F2F2";
				flg = false;
			} else {
				bgc = "#E2E2E2";
				flg = true;
			}

      out.write("\r\n\t\r\n\t\t<tr valign=\"middle\" bgcolor='");
      out.print( bgc );
      out.write("'>\r\n\t\t");

		// The same dataid feeds both the name link and the values link in this row.
		String Strdataid = datarangelist.Field("dataid");

      out.write("\r\n\t\t<td align=\"left\"> <font face=\"Verdana\" size=\"-1\" color=\"\"><A HREF='datarangeinfo.jsp?dataid=");
      // Values are escaped before going into the single-quoted href and the cell text, so a quote
      // or angle bracket in the data is written as an entity rather than as markup.
      out.print( htmlEscape(Strdataid));
      out.write('\'');
      out.write('>');
      out.print( htmlEscape(datarangelist.Field("datarangename")) );
      out.write("</font></A></td>\r\n\t\t<td><font face=\"Verdana\" size=\"-1\"color=\"\">");
      out.print( htmlEscape(datarangelist.Field("datarangedesc")) );
      out.write("</font></strong></TD>\r\n\t\t<td><a href='rangelist1.jsp?dataid=");
      out.print( htmlEscape(Strdataid));
      out.write("'>values</a></td>\t\t\t\r\n\t\t</tr>\r\n\r\n\t");
        } while (loopTag1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_loop1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (loopTag1.doEndTag() == Tag.SKIP_PAGE) {
        loopTag1.release();
        return;
      }
      loopTag1.release();
      out.write("\r\n</table>\r\n");
      // Closed only after the loop, because every row reads fields from it.
      datarangelist.close();
      out.write(13);
      out.write(10);
      if (endAppSection(_jspx_page_context)) return;
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Replaces the five HTML-special characters with entities and copies every other character
 * unchanged; for example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null input is returned
 * as null, which JspWriter.print writes as "null", and an empty string comes back empty.
 */
private static String htmlEscape(String s) {
      if (s == null) return s;
      StringBuilder sb = new StringBuilder(s.length());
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
 * Same closing step as on the delete page: returns true when avEndApp's end asks to skip the rest
 * of the page.
 */
private boolean endAppSection(PageContext _jspx_page_context) throws Throwable {
      PageContext pageContext = _jspx_page_context;
      JspWriter out = _jspx_page_context.getOut();
      avEndApp appTagE0 = new avEndApp();
      appTagE0.setPageContext(_jspx_page_context);
      appTagE0.setParent(null);
      appTagE0.doStartTag();
      if (appTagE0.doEndTag() == Tag.SKIP_PAGE) {
        appTagE0.release();
        return true;
      }
      else {
        appTagE0.release();
        return false;
      }
    }
}
