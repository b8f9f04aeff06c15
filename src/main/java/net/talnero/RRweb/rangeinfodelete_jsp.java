/*
 * Deletes the rangetbl row whose rangeid comes from the request, then redirects the browser to
 * rangelist1.jsp for the request's dataid. The page runs the avStartApp tag with the session's
 * "datasrc", builds the DELETE text as the body of an avSQL tag named "rangedelete", closes the
 * tagResults that findAttribute returns under that name, then redirects and runs avEndApp. A
 * SKIP_PAGE from any tag's doEndTag ends the request at that point. Other throwables clear the
 * buffer and go to the page-exception handler.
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
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class rangeinfodelete_jsp extends HttpJspBase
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
			_jspx_td_title = "Range Info";
			_jspx_th_avStartApp_0.setTitle(_jspx_td_title);
			java.lang.String _jspx_td_source = null;
			// Each page reads the database name from the session, so a missing "datasrc" attribute
			// passes null to both avStartApp and avSQL.
			_jspx_td_source = (java.lang.String) session.getAttribute("datasrc") ;
			_jspx_th_avStartApp_0.setSource(_jspx_td_source);
			_jspx_th_avStartApp_0.doStartTag();
			// SKIP_PAGE means the tag wants nothing more processed, so the request stops before
			// any SQL runs.
			if (_jspx_th_avStartApp_0.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_avStartApp_0.release();
				return;
			}
			_jspx_th_avStartApp_0.release();
			out.write('\r');
			out.write('\n');

String datasrc=(String)session.getAttribute("datasrc");

			out.write('\r');
			out.write('\n');
// The raw parameter reaches the SQL only through numericOrNull.
String rangeid = request.getParameter("rangeid");

			out.write("\r\n\r\n");

			avSQL _jspx_th_avSQL_0 = new avSQL();
			_jspx_th_avSQL_0.setPageContext(_jspx_page_context);
			_jspx_th_avSQL_0.setParent(null);
			java.lang.String _jspx_td_name = null;
			_jspx_td_name = "rangedelete";
			_jspx_th_avSQL_0.setName(_jspx_td_name);
			java.lang.String _jspx_td_dbsource = null;
			_jspx_td_dbsource = datasrc;
			_jspx_th_avSQL_0.setDbsource(_jspx_td_dbsource);
			int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
			if (_jspx_eval_avSQL_0 != Tag.SKIP_BODY) {
				// Unless the tag asks for EVAL_BODY_INCLUDE, the body goes into a pushed
				// BodyContent, so the tag receives the SQL text instead of the client.
				if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_avSQL_0.setBodyContent((BodyContent) out);
					_jspx_th_avSQL_0.doInitBody();
				}
				do {
					out.write("\r\n\t      Delete from rangetbl\r\n\t     Where rangeid=");
					// numericOrNull keeps "42", giving "Where rangeid=42". "5 or 1=1" becomes
					// null, which JspWriter.print writes as "null", so the row is compared with
					// SQL null.
					out.print(numericOrNull(rangeid));
					out.write('\r');
					out.write('\n');
					// The body is written again for as long as doAfterBody returns
					// EVAL_BODY_AGAIN.
					int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
					if (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN) {
						continue;
					}
					break;
				} while (true);
				// popBody gives back the page writer, so later output goes to the response and not
				// into the tag's body.
				if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_avSQL_0.release();
				return;
			}
			_jspx_th_avSQL_0.release();
			tagResults rangedelete = null;
			// The lookup name must match the setName value above, or the variable is null.
			rangedelete = (tagResults) _jspx_page_context.findAttribute("rangedelete");

			out.write('\r');
			out.write('\n');
// Closes the statement's results before the redirect.
rangedelete.close();

			out.write('\r');
			out.write('\n');

// dataid goes through UrlEncodeDecode.encode in UTF-8 before it is appended to the query.
response.sendRedirect("rangelist1.jsp?dataid="+UrlEncodeDecode.encode(request.getParameter("dataid"),"UTF-8"));

			out.write('\r');
			out.write('\n');
			// A true return means avEndApp asked to skip the rest of the page.
			if (_jspx_meth_avEndApp_0(_jspx_page_context))
				return;
			out.write('\r');
			out.write('\n');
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

	// Keeps null, empty and integer text; anything else becomes null so it cannot alter the SQL
	private static String numericOrNull(String value) {
		// "-7" and "007" are kept; "7.5", " 7" and "7;" become null.
		if (value == null || value.isEmpty() || value.matches("-?\\d+")) {
			return value;
		}
		return null;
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
