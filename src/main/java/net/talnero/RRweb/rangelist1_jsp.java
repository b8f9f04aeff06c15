/*
 * Renders the range values that belong to one data range, chosen by the dataid parameter. Two
 * avSQL tags query the session's datasource: "datarangeinfo" for the range name and "rangelist1"
 * for its rows ordered by rangename. Both queries use dataid after numericOrNull. The page
 * includes reporttitle.jsp and floatwin_props.jsp, which gets tab parameters. It then writes a
 * heading, an Add link and, through avLoop, one table row per result with alternating colors.
 * Stored text is printed through escapeHtml, and both results are closed before avEndApp runs.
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

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class rangelist1_jsp extends HttpJspBase
    implements JspSourceDependent {

	private static List _jspx_dependants;

	public Object getDependants() {
		return _jspx_dependants;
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
			// The arguments are no error page, a session, an 8192-character buffer and autoflush
			// on.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

			avStartApp _jspx_th_avStartApp_0 = new avStartApp();
			_jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
			_jspx_th_avStartApp_0.setParent(null);
			java.lang.String _jspx_td_title = null;
			_jspx_td_title = "List of Range";
			_jspx_th_avStartApp_0.setTitle(_jspx_td_title);
			java.lang.String _jspx_td_source = null;
			_jspx_td_source = (java.lang.String) session.getAttribute("datasrc") ;
			_jspx_th_avStartApp_0.setSource(_jspx_td_source);
			_jspx_th_avStartApp_0.doStartTag();
			if (_jspx_th_avStartApp_0.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_avStartApp_0.release();
				return;
			}
			_jspx_th_avStartApp_0.release();
			out.write('\r');
			out.write('\n');

String datasrc=(String)session.getAttribute("datasrc");
// This one checked value feeds both SQL texts and every link below. "12" stays "12", while "12abc"
// becomes null and prints as "null".
String dataid = numericOrNull(request.getParameter ("dataid"));

			out.write("\r\n\r\n");
			// Buffered output is flushed first because the include writes straight to the
			// response, and without the flush the included title would appear before the page's
			// earlier text.
			out.flush();
			JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
			out.write("\r\n\r\n\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n\t");

			avSQL _jspx_th_avSQL_0 = new avSQL();
			_jspx_th_avSQL_0.setPageContext(_jspx_page_context);
			_jspx_th_avSQL_0.setParent(null);
			java.lang.String _jspx_td_name = null;
			_jspx_td_name = "datarangeinfo";
			_jspx_th_avSQL_0.setName(_jspx_td_name);
			java.lang.String _jspx_td_dbsource = null;
			_jspx_td_dbsource = datasrc;
			_jspx_th_avSQL_0.setDbsource(_jspx_td_dbsource);
			int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
			if (_jspx_eval_avSQL_0 != Tag.SKIP_BODY) {
				// Unless the tag asks for EVAL_BODY_INCLUDE, the SQL is captured in a pushed
				// BodyContent for the tag instead of reaching the client.
				if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_avSQL_0.setBodyContent((BodyContent) out);
					_jspx_th_avSQL_0.doInitBody();
				}
				do {
					out.write("\r\n\t   \tSELECT datarangename, datarangedesc\r\n\t\tFROM rangedatatbl\r\n\t\tWHERE  dataid= ");
					out.print(dataid );
					out.write("\r\n\t");
					int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
					if (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN) {
						continue;
					}
					break;
				} while (true);
				// popBody gives back the page writer, so later output goes to the response.
				if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_avSQL_0.release();
				return;
			}
			_jspx_th_avSQL_0.release();
			tagResults datarangeinfo = null;
			// The lookup name matches setName, which is how the query result reaches this
			// variable.
			datarangeinfo = (tagResults) _jspx_page_context.findAttribute("datarangeinfo");
			out.write("\r\n\r\n\r\n");

			avSQL _jspx_th_avSQL_1 = new avSQL();
			_jspx_th_avSQL_1.setPageContext(_jspx_page_context);
			_jspx_th_avSQL_1.setParent(null);
			// The tag-attribute variables declared for the first query are reused for the second
			// one.
			_jspx_td_name = "rangelist1";
			_jspx_th_avSQL_1.setName(_jspx_td_name);
			_jspx_td_dbsource = datasrc;
			_jspx_th_avSQL_1.setDbsource(_jspx_td_dbsource);
			int _jspx_eval_avSQL_1 = _jspx_th_avSQL_1.doStartTag();
			if (_jspx_eval_avSQL_1 != Tag.SKIP_BODY) {
				if (_jspx_eval_avSQL_1 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_avSQL_1.setBodyContent((BodyContent) out);
					_jspx_th_avSQL_1.doInitBody();
				}
				do {
					// The ORDER BY sets the row order that avLoop shows in the table.
					out.write("\r\n\t\r\nSELECT rangetbl.dataid as dataid, \r\n\t\trangetbl.rangeid as rangeid, \r\n\t\trangetbl.rangename as rangename, \r\n\t\trangetbl.rangedesc as rangedesc, \r\n\t\trangetbl.rangestart as rangestart,\r\n\t\trangetbl.rangeend as rangeend, \r\n\t\trangetbl.rangebgcolor as rangebgcolor,  \r\n\t\trangetbl.rangefgcolor as rangefgcolor \r\n\tFROM rangetbl\r\n    WHERE dataid = ");
					out.print(dataid );
					out.write("\r\norder by rangename\r\n");
					int evalDoAfterBody = _jspx_th_avSQL_1.doAfterBody();
					if (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN) {
						continue;
					}
					break;
				} while (true);
				if (_jspx_eval_avSQL_1 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_avSQL_1.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_avSQL_1.release();
				return;
			}
			_jspx_th_avSQL_1.release();
			tagResults rangelist1 = null;
			// This is the object the avLoop below reads row fields from, because its query name
			// matches.
			rangelist1 = (tagResults) _jspx_page_context.findAttribute("rangelist1");

			out.write("\r\n\r\n\t\t");
	// CurrentTab is used as the selected tab and as the Tab2 label, so both read "Values".
	String CurrentTab = "Values";
			out.flush();
			out.write(' ');
			// "floatwin_props.jsp" has no '?', so indexOf gives -1 and '?' starts the query. Each
			// name and value is URL-encoded with the request encoding, giving for example
			// floatwin_props.jsp?CurrentTab=Values&Tab1=Data+Ranges&Tab1URL=datarangelist.jsp&Tab2=Values&Tab2URL=rangelist1.jsp&Tab3=Details.
			JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + (("floatwin_props.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Data Ranges", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("datarangelist.jsp", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("rangelist1.jsp", request.getCharacterEncoding()) + "&" + JspRuntimeLibrary.URLEncode("Tab3", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Details", request.getCharacterEncoding()), out, true);
			out.write("\r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nCreate/Modify Range Values assigned to ");
			// The stored range name is escaped, so a name such as "<b>" shows as text.
			out.print(escapeHtml(datarangeinfo.Field ("datarangename")) );
			out.write("</font></strong></center>\r\n<p> \r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nThis page shows the different values assigned to the Data Range called ");
			out.print(escapeHtml(datarangeinfo.Field ("datarangename")) );
			out.write("<br>\r\n\r\nTo <b>Modify</b> or <b>Delete</b> a range of values, click on the Value Name. To create a new range of values, click on the <b>Add</b> button.\r\n</font>\r\n\r\n<p>\r\n<a Href=\"rangeinfo.jsp?rangeid=0&dataid=");
			// dataid needs no escaping here because numericOrNull limits it to digits, an optional
			// minus sign, empty text or "null".
			out.print(dataid);
			out.write("\"><img src=\"images/addbutton.gif\" border=\"0\"></a>\r\n<p>\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"3\" align=\"center\" bgcolor=\"\">\r\n\t<tr valign=\"middle\">\t\r\n\t\t<td width=\"65%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Range Value Name</b></font><br></td>\r\n\t\t<td width=\"35%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Description</b></font><br></td>\r\n\t</tr>\r\n\t");

// flg carries across loop passes: the first row gets #E2E2E2, the second #F2F2F2, the third
// #E2E2E2, and so on.
boolean flg = false;

			out.write("\r\n    ");
			avLoop _jspx_th_avLoop_0 = new avLoop();
			_jspx_th_avLoop_0.setPageContext(_jspx_page_context);
			_jspx_th_avLoop_0.setParent(null);
			java.lang.String _jspx_td_Query = null;
			_jspx_td_Query = "rangelist1" ;
			// The query name must equal the avSQL name "rangelist1" for the loop to walk those
			// results.
			_jspx_th_avLoop_0.setQuery(_jspx_td_Query);
			int _jspx_eval_avLoop_0 = _jspx_th_avLoop_0.doStartTag();
			if (_jspx_eval_avLoop_0 != Tag.SKIP_BODY) {
				if (_jspx_eval_avLoop_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_avLoop_0.setBodyContent((BodyContent) out);
					_jspx_th_avLoop_0.doInitBody();
				}
				// The row markup repeats for as long as doAfterBody returns EVAL_BODY_AGAIN.
				do {
					out.write(" \r\n\t\t\r\n\t\t");

String bgc;
if (flg) {
	bgc = "#F2F2F2";
	flg = false;
} else {
	bgc = "#E2E2E2";
	flg = true;
}

					out.write("\r\n\t\r\n\t\t<tr valign=\"middle\" bgcolor='");
					out.print(bgc);
					out.write("'>\r\n\t\t");

// The rangeid is read on each pass, so every link points at its own row.
String Strrangeid = rangelist1.Field("rangeid");

					out.write("\r\n\t\t<td align=\"left\"> <font face=\"Verdana\" size=\"-1\" color=\"\"><A HREF='rangeinfo.jsp?rangeid=");
					// The href is single-quoted, and escapeHtml turns ' into &#39;, so a stored
					// value cannot end the attribute.
					out.print(escapeHtml(Strrangeid) );
					out.write("&dataid=");
					out.print(dataid);
					out.write("' > ");
					out.print(escapeHtml(rangelist1.Field("rangename")) );
					out.write("</font></A></td>\r\n\t\t<td><font face=\"Verdana\" size=\"-1\"color=\"\">");
					out.print(escapeHtml(rangelist1.Field("rangedesc")) );
					out.write("</font></strong></TD>\r\n\t\t</tr>\r\n\r\n\t");
					int evalDoAfterBody = _jspx_th_avLoop_0.doAfterBody();
					if (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN) {
						continue;
					}
					break;
				} while (true);
				// popBody gives back the page writer, so the closing table tag goes to the
				// response.
				if (_jspx_eval_avLoop_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_avLoop_0.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_avLoop_0.release();
				return;
			}
			_jspx_th_avLoop_0.release();
			out.write("\r\n</table>\r\n");
			// Both results are closed only after the loop, because the loop and the heading read
			// from them.
			rangelist1.close();
			datarangeinfo.close();
			out.write('\r');
			out.write('\n');
			// A true return means avEndApp asked to skip the rest of the page.
			if (_jspx_meth_avEndApp_0(_jspx_page_context))
				return;
		} catch (Throwable t) {
			// SkipPageException is a deliberate stop, so it is not reported as an error.
			if (!(t instanceof SkipPageException)){
				out = _jspx_out;
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
			}
		} finally {
			// The page context is released even when a tag returned early or threw.
			if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	// Keeps null, empty and integer text; anything else becomes null so it cannot alter the SQL or the page
	private static String numericOrNull(String value) {
		// "-3" and "0" are kept; "3,4", "+3" and "1 or 1=1" become null.
		if (value == null || value.isEmpty() || value.matches("-?\\d+")) {
			return value;
		}
		return null;
	}

	// Writes stored text as HTML text
	private static String escapeHtml(String value) {
		// A null field stays null, and JspWriter.print then writes "null".
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		// Each character is handled once, so an existing "&amp;" becomes "&amp;amp;" and is never
		// skipped. For example, "A&B <x>" becomes "A&amp;B &lt;x&gt;".
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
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

	/**
	 * Returns true when avEndApp's doEndTag gives SKIP_PAGE, and the caller then returns at once.
	 */
	private boolean _jspx_meth_avEndApp_0(PageContext _jspx_page_context)
		throws Throwable {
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
