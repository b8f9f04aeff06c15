/*
 * Renders an HTML page listing the rows of the listbox table, ordered by listboxname, with a link
 * per row to its edit page. Control runs straight through one method: it writes a popup and
 * validation script, includes a title page, and runs a query tag whose body is the SQL text. It
 * then looks up the result under the query tag's name and runs a loop tag that iterates that same
 * name, writing one table row per pass with escaped field values. The result is closed after the
 * table. Errors other than SkipPageException clear the buffer and go to the page context's
 * handler, and the page context is always released.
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class listboxlist_jsp extends HttpJspBase
    implements JspSourceDependent {


	/**
	 * Holds the single included file this page is built from; getDependants hands it to the JSP
	 * container, which uses such lists to tell when the page must be rebuilt.
	 */
	private static java.util.List _jspx_dependants;

	static {
		_jspx_dependants = new java.util.ArrayList(1);
		_jspx_dependants.add("/query/qry_listboxlist.inc");
	}

	public Object getDependants() {
		return _jspx_dependants;
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies the rest, so a value like
	 * a<b'c becomes a&lt;b&#39;c; a null argument becomes the text "null" through String.valueOf.
	 */
	private static String htmlEscape(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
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
      // Arguments are: no error page, a session is required, an 8192-character buffer, and
      // auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar h= null;\r\nvar datachange=false;\r\n\r\nfunction popUpWindow(url)\r\n{\r\nif (h != null)\r\n   h.close();\r\n   \r\nurl = url + '&t=' + ");
      // Appending the current time makes each popup URL differ from the last one, so the browser
      // does not reuse a cached response.
      out.print( System.currentTimeMillis()  );
      out.write(";      \r\nh =window.open (url, 'newWin',   'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n        //return false;\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\n</script>\r\n\r\n");
      out.write("\r\n\r\n\r\n");
// The session exists because the page context was requested with a session; the attribute itself
// may be absent, giving null.
String datasrc = (String)session.getAttribute("datasrc");
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      // Buffered output is flushed first so the included page's output appears after it and not
      // before it.
      out.flush();
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\r\n");
      out.write("<!--- Right Reporter 2.0 Example Corp.\r\n\u00c2\u00a9 2000 Example Corp. All rights reserved.--->\r\n\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n\r\n");
net.talnero.RRSupport.avSQL _jspx_th_sql_query_1 = new net.talnero.RRSupport.avSQL();
_jspx_th_sql_query_1.setPageContext(_jspx_page_context);
_jspx_th_sql_query_1.setParent(null);
_jspx_th_sql_query_1.setName("listinfo");
_jspx_th_sql_query_1.setDbsource(datasrc);
// Standard body-tag lifecycle: unless the start tag skips the body, a buffered start pushes a
// BodyContent so the SQL text written below goes to the tag instead of the response.
int _jspx_eval_sql_query_1 = _jspx_th_sql_query_1.doStartTag();
if (_jspx_eval_sql_query_1 != Tag.SKIP_BODY) {
  if (_jspx_eval_sql_query_1 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    ((BodyTag) _jspx_th_sql_query_1).setBodyContent((BodyContent) out);
    _jspx_th_sql_query_1.doInitBody();
  }
  do {
    out.write("\r\n\tSELECT *\r\n\tFROM listbox\r\n\torder by listboxname\r\n");
    int evalDoAfterBody = _jspx_th_sql_query_1.doAfterBody();
    // The SQL body is written again as long as the tag asks for EVAL_BODY_AGAIN.
    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
      break;
  } while (true);
  if (_jspx_eval_sql_query_1 != Tag.EVAL_BODY_INCLUDE) {
    // Popping restores out to the enclosing writer; writing after a push without this pop would
    // keep sending page output into the tag's buffer.
    out = _jspx_page_context.popBody();
  }
}
// SKIP_PAGE ends the page at once, but the tag is released first in both branches.
if (_jspx_th_sql_query_1.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_sql_query_1.release();
  return;
}
_jspx_th_sql_query_1.release();
net.talnero.RRSupport.tagResults listinfo = null;
// findAttribute searches page, request, session and application scopes in that order for the name
// set on the query tag above.
listinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("listinfo");
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
 String CurrentTab = "list";
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
      out.flush();
      // The target has no '?', so indexOf returns -1 and '?' is chosen, giving
      // floatwin_listbox.jsp?CurrentTab=list with both parts URL-encoded.
      JspRuntimeLibrary.include(request, response, "floatwin_listbox.jsp" + (("floatwin_listbox.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n<p> \r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nCreate/Modify List Boxes</font></strong></center>\r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nList Boxes are used as selection boxes at Report run time. A list box is attached to a report as a filter.\r\n<br>\r\nTo <b>Modify</b> or <b>Delete</b> a List Box, click on the List Box name. To create a new List Box, click on the <b>Add</b> button.\r\n</font>\r\n\r\n<p>\r\n\t<a Href=\"listinfo.jsp?listid=0\">\r\n\t<img src=\"images/tbl_addbutton.gif\" border=\"0\"></a>\r\n<p>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"3\" align=\"center\" bgcolor=\"\">\r\n\t<tr valign=\"left\">\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#D5D5FF\"><b>List Box Name</b></td>\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#D5D5FF\"><b>Display Column</b></td>\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#D5D5FF\"><b>Value Column</b></td>\r\n\t<td align=left valign=top width=\"40%\" bgcolor=\"#D5D5FF\"><b>Notes</b></td>\r\n");
      out.write("\t</tr>\r\n");
      out.write('\t');
      out.write('\r');
      out.write('\n');
 // Row colour toggle: first row gets #FFFFEA and sets flg to 1, the second gets #F0F0FF and resets
 // it to 0, and so on.
 int flg = 0 ;
      out.write("\r\n\t     ");
net.talnero.RRSupport.avLoop _jspx_th_r_loop_1 = new net.talnero.RRSupport.avLoop();
_jspx_th_r_loop_1.setPageContext(_jspx_page_context);
_jspx_th_r_loop_1.setParent(null);
// The loop is pointed at the same attribute name the query tag used, so listinfo.Field below reads
// the loop's current row.
_jspx_th_r_loop_1.setQuery("listinfo");
int _jspx_eval_r_loop_1 = _jspx_th_r_loop_1.doStartTag();
if (_jspx_eval_r_loop_1 != Tag.SKIP_BODY) {
  if (_jspx_eval_r_loop_1 != Tag.EVAL_BODY_INCLUDE) {
    out = _jspx_page_context.pushBody();
    ((BodyTag) _jspx_th_r_loop_1).setBodyContent((BodyContent) out);
    _jspx_th_r_loop_1.doInitBody();
  }
  do {
    out.write(" \r\n\t\t<cfoutput>\r\n\t\t");
 // alternate row background colours
 String bgc ; if ( flg == 0) { bgc = "#FFFFEA"; flg = 1;} else { bgc = "#F0F0FF";	flg = 0; };
      out.write("\r\n\r\n<tr valign=\"left\" bgcolor=");
      // bgc is one of two fixed colour strings, so it is written without escaping.
      out.print( bgc );
      out.write(">\r\n\t   <td  align=\"left\"><font face=\"Verdana\" size=\"-1\" color=\"Blue\">\r\n<A  HREF='listinfo.jsp?listid=");
      // The id sits inside a single-quoted href, which is why htmlEscape also encodes the
      // apostrophe.
      out.print( htmlEscape(listinfo.Field("id")));
      out.write("'>\r\n");
      out.print( htmlEscape(listinfo.Field("ListBoxName")));
      out.write("</font></a></td>\r\n\r\n <tD><font face=\"Verdana\" size=\"-1\" color=\"Black\">");
      out.print( htmlEscape(listinfo.Field("DisplayField")));
      out.write("\r\n <tD><font face=\"Verdana\" size=\"-1\" color=\"Black\">");
      out.print( htmlEscape(listinfo.Field("ValueField")));
      out.write("\r\n\r\n <tD><font face=\"Verdana\" size=\"-1\" color=\"Black\">\r\n ");
net.talnero.RRSupport.avDataFmt _jspx_th_r_format_1= new net.talnero.RRSupport.avDataFmt();
_jspx_th_r_format_1.setPageContext(_jspx_page_context);
// Nested inside the loop tag, so the format tag's parent is the loop rather than null.
_jspx_th_r_format_1.setParent((Tag)_jspx_th_r_loop_1);
_jspx_th_r_format_1.setType("substr");
_jspx_th_r_format_1.setInstr(listinfo.Field("Description"));
_jspx_th_r_format_1.setSize("30");
// The start tag's return value is ignored because this tag has no body; only doEndTag decides
// whether the page continues.
_jspx_th_r_format_1.doStartTag();
if (_jspx_th_r_format_1.doEndTag() == Tag.SKIP_PAGE) {
  _jspx_th_r_format_1.release();
  return;
}
_jspx_th_r_format_1.release();
      out.write("</font></TD>\r\n\r\n</tr>\t   \r\n");
      // Another row pass runs only while the loop tag returns EVAL_BODY_AGAIN.
      int evalDoAfterBody = _jspx_th_r_loop_1.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_r_loop_1 != Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  // Same end-of-tag rule as the query tag: release, then stop the page on SKIP_PAGE.
  if (_jspx_th_r_loop_1.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_r_loop_1.release();
    return;
  }
  _jspx_th_r_loop_1.release();
  out.write("\r\n</table>\r\n");
      // The result is closed only after the loop tag is released and the table is written.
      listinfo.close();
      out.write(" \r\n</HEAD></BODY></HTML> \r\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed BodyContent when the error hits, so the original page
        // writer is restored before clearing its buffer.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // The page context either forwards to an error page or rethrows the exception as a servlet
        // error.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, early return and error alike, returning the page context to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
