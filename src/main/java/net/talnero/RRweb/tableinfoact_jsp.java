/*
 * Handles the table info form: it adds a new row to tblinfo or updates an existing one, then
 * redirects to the field list for that table. Each request starts with the StartApp tag using the
 * session's datasrc. A missing or empty Name forwards back to tableinfo.jsp with an error message.
 * Otherwise a tblid of "0" reads the highest tblid, inserts a row under the next number and adopts
 * that number; any other tblid updates the row with that id. Each avSQL tag receives its statement
 * as body text and publishes its result under its own name, which is looked up with findAttribute
 * and closed after use. Failures other than SkipPageException clear the buffer and go to
 * handlePageException, and the page context is released in every case.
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

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class tableinfoact_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Paths of included resources, handed out unchanged by getDependants; the static block fills it
   * with the single field-update include.
   */
  private static java.util.List _jspx_dependants;

  static {
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/query/qry_fieldupdate.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  // only a plain integer may go into the SQL text, anything else becomes NULL
  private static String sqlNumber(String value) {
    // Only optional minus and digits pass, with no length limit: "42" and "-7" stay as they are,
    // while "+5", " 5", "4a" and null all become NULL.
    return (value != null && value.matches("-?\\d+")) ? value : "NULL";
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
      // No error page, session required, 8192-character buffer with autoflush; because output is
      // buffered, the catch block can still discard it before anything is sent.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      net.talnero.RRSupport.avStartApp _jspx_th_av_StartApp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_av_StartApp_0.setPageContext(_jspx_page_context);
      _jspx_th_av_StartApp_0.setParent(null);
      _jspx_th_av_StartApp_0.setTitle("Table Info");
      _jspx_th_av_StartApp_0.setSource( (String) session.getAttribute("datasrc"));
      int _jspx_eval_av_StartApp_0 = _jspx_th_av_StartApp_0.doStartTag();
      // SKIP_PAGE from StartApp ends the request before any parameter check or database work.
      if (_jspx_th_av_StartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_StartApp_0.release();
        return;
      }
      _jspx_th_av_StartApp_0.release();
      out.write((char)13);
      out.write((char)10);

// Read once and reused as the Dbsource of every avSQL tag below.
String datasrc = (String) session.getAttribute("datasrc");
String tblid   = request.getParameter("tblid");

String rName;
// The assignment inside the test keeps rName; both a null and an empty Name take the error path.
if (((rName = request.getParameter("Name")) == null) || (rName.equals(""))) { 
	out.write((char)13);
	out.write((char)10);
	out.write('\t');

	// The literal contains no '?', so '?' joins the encoded ErrMessage pair to the page name; the
	// return after the forward stops this page from writing more.
	pageContext.forward("tableinfo.jsp" +
(("tableinfo.jsp".indexOf('?')>0)?'&':'?') +
JspRuntimeLibrary.URLEncode("ErrMessage", request.getCharacterEncoding())+"="+
JspRuntimeLibrary.URLEncode("Name field needs to be defined", request.getCharacterEncoding()));

	return;
}


      out.write("\r\n\r\n");
      out.write("<!--- Right Reporter 2.0 Example Software Co. \r\n");
      out.write("\u00c2\u00a9 2000 Example Software Co. All rights reserved.--->\r\n\r\n");
      	
	// wrap the input data for use in the SQL below
	dataString Name   = new dataString(request.getParameter("Name"));
	// These values may be absent; they are wrapped the same way as Name and printed both into the
	// SQL text and into the page.
	dataString frmNotes = new dataString(request.getParameter("frmNotes"));
	dataString filtercond = new dataString(request.getParameter("filtercond"));

	// tblid 0 means a new record, any other value an update

	if (tblid.equals("0")) { // add new record

					out.write((char)13);
					out.write((char)10);
					out.write('\t');
					// avSQL body pattern: unless doStartTag returns SKIP_BODY or
					// EVAL_BODY_INCLUDE, a BodyContent is pushed so the SQL written in the loop
					// becomes the tag body rather than page output. The loop repeats while
					// doAfterBody returns EVAL_BODY_AGAIN, and popBody must run before anything
					// else is written.
					net.talnero.RRSupport.avSQL _jspx_th_av_SQL_0 = new net.talnero.RRSupport.avSQL();
					_jspx_th_av_SQL_0.setPageContext(_jspx_page_context);
					_jspx_th_av_SQL_0.setParent(null);
					_jspx_th_av_SQL_0.setName("findmax");
					_jspx_th_av_SQL_0.setDbsource(datasrc);
					int _jspx_eval_av_SQL_0 = _jspx_th_av_SQL_0.doStartTag();
					if (_jspx_eval_av_SQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						if (_jspx_eval_av_SQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = _jspx_page_context.pushBody();
							_jspx_th_av_SQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
							_jspx_th_av_SQL_0.doInitBody();
						}
						do {
							out.write("\r\n");
							out.write("\t\t\tselect max(tblid) as ntblid from tblinfo \r\n");
							out.write("    ");
							int evalDoAfterBody = _jspx_th_av_SQL_0.doAfterBody();
							if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
								break;
						} while (true);
						if (_jspx_eval_av_SQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = _jspx_page_context.popBody();
						}
					}
					if (_jspx_th_av_SQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
						_jspx_th_av_SQL_0.release();
						return;
					}
					_jspx_th_av_SQL_0.release();
					tagResults findmax = null;
					// The tag publishes its result under its Name, so findAttribute looks through
					// page, request, session and application scope for "findmax".
					findmax = (tagResults) _jspx_page_context.findAttribute("findmax");
					out.write(" \r\n\t");

			int ntblid;
			
			// An empty maximum gives id 1; otherwise one is added, so a maximum of "17" gives 18.
			// A value that is not an integer makes parseInt throw, which reaches the outer catch.
			if (findmax.Field("ntblid").equals("")) {
				 ntblid = 1;
			} else {
				 ntblid = Integer.parseInt(findmax.Field("ntblid")) + 1;
			}

			 // tblid now holds the new id, so the redirect at the end opens the row just inserted.
			 tblid = "" + ntblid;

			
					out.write("\r\n");
					out.write("Filter condition from the table screen is ");
					out.print( filtercond);
					out.write("\t\t\t\r\n");
					out.write("\t");
					net.talnero.RRSupport.avSQL _jspx_th_av_SQL_1 = new net.talnero.RRSupport.avSQL();
					_jspx_th_av_SQL_1.setPageContext(_jspx_page_context);
					_jspx_th_av_SQL_1.setParent(null);
					_jspx_th_av_SQL_1.setName("fileADD");
					_jspx_th_av_SQL_1.setDbsource(datasrc);
					int _jspx_eval_av_SQL_1 = _jspx_th_av_SQL_1.doStartTag();
					if (_jspx_eval_av_SQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						if (_jspx_eval_av_SQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = _jspx_page_context.pushBody();
							_jspx_th_av_SQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
							_jspx_th_av_SQL_1.doInitBody();
						}
						do {
							out.write("\r\n");
							out.write("\t\tINSERT INTO tblinfo (tblid,DbtID,Tbldesc,Notes,filtercond)\r\n");
							out.write("\t\tVALUES(");
							// ntblid is an int and is printed directly; altables goes through
							// sqlNumber, so a non-integer value stores NULL in DbtID.
							out.print( ntblid );
							out.write(",\r\n");
							out.write("               ");
							out.print( sqlNumber(request.getParameter("altables")) );
							out.write(",\r\n");
							out.write("\t\t\t   '");
							out.print(Name);
							out.write("',\r\n");
							out.write("\t\t\t   '");
							out.print(frmNotes);
							out.write("',\r\n");
							out.write("\t\t\t   '");
							out.print(filtercond);
							out.write("')\r\n");
							out.write("\t");
							int evalDoAfterBody = _jspx_th_av_SQL_1.doAfterBody();
							if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
								break;
						} while (true);
						if (_jspx_eval_av_SQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = _jspx_page_context.popBody();
						}
					}
					if (_jspx_th_av_SQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
						_jspx_th_av_SQL_1.release();
						return;
					}
					_jspx_th_av_SQL_1.release();
					tagResults fileADD = null;
					fileADD = (tagResults) _jspx_page_context.findAttribute("fileADD");
					out.write((char)13);
					out.write((char)10);
					out.write('\t');
					// findmax stays open until the insert has run; both results are closed only
					// here.
					findmax.close();
					fileADD.close();
		} else { // update record
					// Update path: any tblid other than "0" is taken as the id of an existing row.
					out.write("\r\n");
					out.write("<BR> notes is ");
					out.print( frmNotes);
					out.write("\r\n");
					out.write("\r\n");
					out.write("     ");
					net.talnero.RRSupport.avSQL _jspx_th_av_SQL_2 = new net.talnero.RRSupport.avSQL();
					_jspx_th_av_SQL_2.setPageContext(_jspx_page_context);
					_jspx_th_av_SQL_2.setParent(null);
					_jspx_th_av_SQL_2.setName("fileUpd");
					_jspx_th_av_SQL_2.setDbsource(datasrc);
					int _jspx_eval_av_SQL_2 = _jspx_th_av_SQL_2.doStartTag();
					if (_jspx_eval_av_SQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
						if (_jspx_eval_av_SQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = _jspx_page_context.pushBody();
							_jspx_th_av_SQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
							_jspx_th_av_SQL_2.doInitBody();
						}
						do {
							out.write("\r\n");
							out.write("\t     UPDATE tblinfo\r\n");
							out.write("\t\t SET Tbldesc = '");
							out.print( Name);
							out.write("',\r\n");
							out.write("\t\t\t Notes  =  '");
							out.print( frmNotes);
							out.write("',\r\n");
							out.write("\t\t\t filtercond = '");
							out.print(filtercond);
							out.write("'\r\n");
							out.write("\t\t WHERE Tblid = ");
							// A non-integer tblid becomes NULL here, and "Tblid = NULL" matches no
							// row under SQL comparison rules.
							out.print( sqlNumber(tblid) );
							out.write("\r\n");
							out.write("\t ");
							int evalDoAfterBody = _jspx_th_av_SQL_2.doAfterBody();
							if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
								break;
						} while (true);
						if (_jspx_eval_av_SQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = _jspx_page_context.popBody();
						}
					}
					if (_jspx_th_av_SQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
						_jspx_th_av_SQL_2.release();
						return;
					}
					_jspx_th_av_SQL_2.release();
					tagResults fileUpd = null;
					fileUpd = (tagResults) _jspx_page_context.findAttribute("fileUpd");
					out.write((char)13);
					out.write((char)10);
					out.write('\t');
					fileUpd.close();
		}


      // sendRedirect needs an uncommitted response; the text written so far is still held in the
      // page buffer. tblid is the new id after an insert or the submitted id after an update,
      // URL-encoded as UTF-8.
      out.write("\r\n\r\n\r\n\r\n\r\n\r\n");
      out.write("\r\n\r\n");
 // redirect to field list
response.sendRedirect("fieldlist.jsp?tblid=" + UrlEncodeDecode.encode(tblid,"UTF-8"));
	 

      out.write((char)13);
      out.write((char)10);
      // A true result means EndApp asked to skip the rest of the page, so the trailing newline is
      // not written.
      if (endAppTag(_jspx_page_context)) return;
      out.write((char)13);
      out.write((char)10);
    } catch (Throwable t) {
      // SkipPageException just ends the page quietly; any other error discards buffered output and
      // is handed to the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on success, early return and failure alike, so the page context is always released.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Runs the EndApp tag against the given page context and returns true when its doEndTag answers
 * SKIP_PAGE, releasing the tag on both paths so the caller only has to decide whether to return.
 */
private boolean endAppTag(javax.servlet.jsp.PageContext pageContext) throws Throwable {
      javax.servlet.jsp.JspWriter out = pageContext.getOut();
	  net.talnero.RRSupport.avEndApp _jspx_th_av_EndApp_0 = new net.talnero.RRSupport.avEndApp();
	  _jspx_th_av_EndApp_0.setPageContext(pageContext);
	  _jspx_th_av_EndApp_0.setParent(null);
	  int _jspx_eval_av_EndApp_0 = _jspx_th_av_EndApp_0.doStartTag();
	  if (_jspx_th_av_EndApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_av_EndApp_0.release();
		return true;
	}
	_jspx_th_av_EndApp_0.release();
      return false;
  }
}
