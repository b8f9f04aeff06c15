/*
 * Deletes one field from a report, but only after two checks: whether any drilldown or any filter
 * condition refers to that field. If the field is in use, a red notice is written and the abort
 * tag is run. Otherwise the field's rptflds row is deleted, the report's remaining fields get new
 * seq values 1..n, and the browser is redirected to reportfieldlist.jsp. Each avSQL tag takes as
 * its SQL the body text written while it runs, and its result is read back from the page context
 * under the name given to setName. The session attribute datasrc is the data source for every
 * query.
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

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

public final class reportxtabfieldinfodelete_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Holds the path of the one included query resource, returned by getDependants so the container
   * can track it alongside this page.
   */
  private static java.util.List _jspx_dependants;

  static {
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/query/qry_resequence.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs the whole request in order: start tag, id checks, the two usage checks, delete,
   * resequence, then redirect. Any tag whose doEndTag returns SKIP_PAGE makes the method return at
   * once, and the finally block still releases the page context.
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
      // Requests a session-enabled context with an 8192-byte, auto-flushing buffer. Output stays
      // buffered, so the catch block can still discard it with clearBuffer.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The start tag gets the page title and the session's data source. When its doEndTag returns
      // SKIP_PAGE, nothing below runs.
      avStartApp _jspx_th_av_startapp_0 = new avStartApp();
      _jspx_th_av_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_av_startapp_0.setParent(null);
      _jspx_th_av_startapp_0.setTitle("Report Fields");
      _jspx_th_av_startapp_0.setSource(((java.lang.String) session.getAttribute("datasrc")));
      _jspx_th_av_startapp_0.doStartTag();
      if (_jspx_th_av_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_av_startapp_0.release();
        return;
      }
      _jspx_th_av_startapp_0.release();
      out.write('\r');
      out.write('\n');

// Read once and passed to each avSQL tag as its dbsource, so every query and update here uses the
// same data source.
String datasrc = (String) session.getAttribute("datasrc");


      out.write('\r');
      out.write('\n');

String rptid = request.getParameter("rptid");
// ids are spliced into SQL text; only integers are accepted
if (rptid != null && !rptid.matches("-?\\d+")) rptid = null;


      out.write('\r');
      out.write('\n');

// The field id follows the same integer-only rule as the report id: "42" and "-7" are kept, while
// "42a" or "4 2" become null.
String rptfldid = request.getParameter("rptfldid");
if (rptfldid != null && !rptfldid.matches("-?\\d+")) rptfldid = null;


      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');

	
	// Unless doStartTag returns SKIP_BODY or EVAL_BODY_INCLUDE, out is switched to a pushed
	// BodyContent, so the SQL text below becomes the tag's body instead of page output. The body
	// is written again while doAfterBody returns EVAL_BODY_AGAIN, and popBody restores the page
	// writer afterwards.
	avSQL _jspx_th_av_sql_0 = new avSQL();
	_jspx_th_av_sql_0.setPageContext(_jspx_page_context);
	_jspx_th_av_sql_0.setParent(null);
	_jspx_th_av_sql_0.setName("chkdrill");
	_jspx_th_av_sql_0.setDbsource(datasrc);
	int _jspx_eval_av_sql_0 = _jspx_th_av_sql_0.doStartTag();
	if (_jspx_eval_av_sql_0 != Tag.SKIP_BODY) {
		if (_jspx_eval_av_sql_0 != BodyTag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_av_sql_0.setBodyContent((BodyContent) out);
			_jspx_th_av_sql_0.doInitBody();
		}
		do {
			// Finds the distinct source reports whose drilldown details use the field as either
			// source or destination field, joined to rpttbl for each report's name.
			out.write("\r\n\tSELECT   distinct drillmas.srcrptid as rptid, rpttbl.rptname as rptname\r\n\tFROM         drilldet, drillmas, rpttbl\r\n \twhere ( srcfieldid = ");
			out.print( rptfldid );
			out.write(" or destfieldid = ");
			out.print( rptfldid );
			out.write(" ) \r\n\tand drilldet.drilldownid = drillmas.drilldownid \r\n\tand rpttbl.rptid = drillmas.srcrptid\r\n");
			int evalDoAfterBody = _jspx_th_av_sql_0.doAfterBody();
			if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_av_sql_0 != BodyTag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	if (_jspx_th_av_sql_0.doEndTag() == Tag.SKIP_PAGE) {
		_jspx_th_av_sql_0.release();
		return;
	}
	_jspx_th_av_sql_0.release();
	tagResults chkdrill = null;
	 // The query's result is looked up under the same name passed to setName, "chkdrill".
	 chkdrill = (tagResults) _jspx_page_context.findAttribute("chkdrill");

      out.write("\r\n\t<body bgcolor=\"white\" width=712 height=389 border=0>\r\n\r\n");
 	// Any matching row means a drilldown still uses the field. The message names the report from
 	// the result's current row, and the page returns only if abortFirst reports SKIP_PAGE.
 	if (chkdrill.RecordCount > 0) { 
      out.write("\r\n\t<body bgcolor=\"white\" width=712 height=389 border=0>\r\n\t\r\n\t<CENTER>\r\n\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">CANNOT DELETE THE FIELD </FONT></B>\r\n\t<BR> The field cannot be deleted as it is being used in the drilldown of report ");
      out.print( chkdrill.Field("rptname") );
      out.write("\r\n\t<br>\r\n\t</body>\r\n");
 if( abortFirst(_jspx_page_context) ) return; 
      out.write("\r\n\r\n");
 } 
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');

	
	avSQL _jspx_th_av_sql_1 = new avSQL();
	_jspx_th_av_sql_1.setPageContext(_jspx_page_context);
	_jspx_th_av_sql_1.setParent(null);
	_jspx_th_av_sql_1.setName("chkfilter");
	_jspx_th_av_sql_1.setDbsource(datasrc);
	int _jspx_eval_av_sql_1 = _jspx_th_av_sql_1.doStartTag();
	if (_jspx_eval_av_sql_1 != Tag.SKIP_BODY) {
		if (_jspx_eval_av_sql_1 != BodyTag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_av_sql_1.setBodyContent((BodyContent) out);
			_jspx_th_av_sql_1.doInitBody();
		}
		do {
			// Looks for whereinf rows, which hold filter conditions, that refer to the field.
			out.write("\r\n\tSELECT   whereinf.rptfldid, whereinf.whereid\r\n\tFROM         whereinf\r\n \twhere rptfldid = ");
			out.print( rptfldid );
			out.write('\r');
			out.write('\n');
			int evalDoAfterBody = _jspx_th_av_sql_1.doAfterBody();
			if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_av_sql_1 != BodyTag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	if (_jspx_th_av_sql_1.doEndTag() == Tag.SKIP_PAGE) {
		_jspx_th_av_sql_1.release();
		return;
	}
	_jspx_th_av_sql_1.release();
	tagResults chkfilter = null;
	 chkfilter = (tagResults) _jspx_page_context.findAttribute("chkfilter");

      out.write("\r\n\r\n");
 // Any filter row blocks the delete in the same way as the drilldown check, here through
 // abortSecond.
 if (chkfilter.RecordCount > 0) { 
      out.write("\r\n\t<body bgcolor=\"white\" width=712 height=389 border=0>\r\n\t\r\n\t<CENTER>\r\n\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">CANNOT DELETE THE FIELD </FONT></B>\r\n\t<BR> The field cannot be deleted as it is being used in the filter condition of report\r\n\t<br>\r\n\t</body>\r\n");
if( abortSecond(_jspx_page_context) ) return;
      out.write('\r');
      out.write('\n');
 } 
      out.write("\r\n\r\n\r\n");

	
	avSQL _jspx_th_av_sql_2 = new avSQL();
	_jspx_th_av_sql_2.setPageContext(_jspx_page_context);
	_jspx_th_av_sql_2.setParent(null);
	_jspx_th_av_sql_2.setName("fielddelete");
	_jspx_th_av_sql_2.setDbsource(datasrc);
	int _jspx_eval_av_sql_2 = _jspx_th_av_sql_2.doStartTag();
	if (_jspx_eval_av_sql_2 != Tag.SKIP_BODY) {
		if (_jspx_eval_av_sql_2 != BodyTag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_av_sql_2.setBodyContent((BodyContent) out);
			_jspx_th_av_sql_2.doInitBody();
		}
		do {
			// The delete is limited to both the report id and the field id, so a field id
			// belonging to another report matches no row.
			out.write("\r\n\tDelete from rptflds\r\n\tWhere rptid=");
			out.print( rptid );
			out.write(" and\r\n\t\t  rptfldid = ");
			out.print( rptfldid );
			out.write('\r');
			out.write('\n');
			int evalDoAfterBody = _jspx_th_av_sql_2.doAfterBody();
			if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_av_sql_2 != BodyTag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	if (_jspx_th_av_sql_2.doEndTag() == Tag.SKIP_PAGE) {
		_jspx_th_av_sql_2.release();
		return;
	}
	_jspx_th_av_sql_2.release();
	tagResults fielddelete = null;
	 fielddelete = (tagResults) _jspx_page_context.findAttribute("fielddelete");

      out.write('\r');
      out.write('\n');
      out.write("<!--- Right Reporter 2.0 Acme Widgets Co.\r\n\u00c2\u00a9 2000 Acme Widgets Co. All rights reserved.--->\r\n\r\n");
	
	avSQL _jspx_th_av_sql_3 = new avSQL();
	_jspx_th_av_sql_3.setPageContext(_jspx_page_context);
	_jspx_th_av_sql_3.setParent(null);
	_jspx_th_av_sql_3.setName("Resequence");
	_jspx_th_av_sql_3.setDbsource(datasrc);
	int _jspx_eval_av_sql_3 = _jspx_th_av_sql_3.doStartTag();
	if (_jspx_eval_av_sql_3 != Tag.SKIP_BODY) {
		if (_jspx_eval_av_sql_3 != BodyTag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_av_sql_3.setBodyContent((BodyContent) out);
			_jspx_th_av_sql_3.doInitBody();
		}
		do {
			// Reads the report's remaining fields ordered by xtabtype, then seq, then rptfldid.
			// This order alone decides the new sequence numbers, and rptfldid breaks ties between
			// equal seq values.
			out.write("\r\n\t\t Select * from rptflds \r\n\t\t where rptid = ");
			out.print( rptid );
			out.write("\r\n\t\t order by xtabtype,seq, rptfldid\r\n");
			int evalDoAfterBody = _jspx_th_av_sql_3.doAfterBody();
			if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_av_sql_3 != BodyTag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	if (_jspx_th_av_sql_3.doEndTag() == Tag.SKIP_PAGE) {
		_jspx_th_av_sql_3.release();
		return;
	}
	_jspx_th_av_sql_3.release();
	tagResults Resequence = null;
	 Resequence = (tagResults) _jspx_page_context.findAttribute("Resequence");

      out.write('\r');
      out.write('\n');

// Counter for the new seq values. It is incremented before each update, so the first row gets 1.
// For example, fields left with seq 1, 3, 4 after a delete become 1, 2, 3.
int seqnum =0;


      out.write('\r');
      out.write('\n');

	
	// Runs its body once for each row of the result named "Resequence". Resequence.Field inside
	// the body reads the row of the current pass.
	avLoop _jspx_th_av_Loop_0 = new avLoop();
	_jspx_th_av_Loop_0.setPageContext(_jspx_page_context);
	_jspx_th_av_Loop_0.setParent(null);
	_jspx_th_av_Loop_0.setQuery("Resequence");
	int _jspx_eval_av_Loop_0 = _jspx_th_av_Loop_0.doStartTag();
	if (_jspx_eval_av_Loop_0 != Tag.SKIP_BODY) {
		if (_jspx_eval_av_Loop_0 != BodyTag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_av_Loop_0.setBodyContent((BodyContent) out);
			_jspx_th_av_Loop_0.doInitBody();
		}
		do {
			out.write('\r');
			out.write('\n');
			out.write('	');
seqnum++;
			out.write('\r');
			out.write('\n');
			out.write('	');

	
	// The nested update has the loop tag as its parent, and a new handler is created on each pass.
	// It sets the current row's seq to seqnum, keyed by that row's rptfldid.
	avSQL _jspx_th_av_sql_4 = new avSQL();
	_jspx_th_av_sql_4.setPageContext(_jspx_page_context);
	_jspx_th_av_sql_4.setParent(_jspx_th_av_Loop_0);
	_jspx_th_av_sql_4.setName("updateSeq");
	_jspx_th_av_sql_4.setDbsource(datasrc);
	int _jspx_eval_av_sql_4 = _jspx_th_av_sql_4.doStartTag();
	if (_jspx_eval_av_sql_4 != Tag.SKIP_BODY) {
		if (_jspx_eval_av_sql_4 != BodyTag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_av_sql_4.setBodyContent((BodyContent) out);
			_jspx_th_av_sql_4.doInitBody();
		}
		do {
			out.write("\r\n\t\tupdate rptflds \r\n\t\tset seq = ");
			out.print( seqnum );
			out.write("\r\n\t\twhere rptFldId = ");
			out.print( Resequence.Field("rptfldid") );
			out.write('\r');
			out.write('\n');
			out.write('	');
			int evalDoAfterBody = _jspx_th_av_sql_4.doAfterBody();
			if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_av_sql_4 != BodyTag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	if (_jspx_th_av_sql_4.doEndTag() == Tag.SKIP_PAGE) {
		_jspx_th_av_sql_4.release();
		return;
	}
	_jspx_th_av_sql_4.release();
	tagResults updateSeq = null;
	 updateSeq = (tagResults) _jspx_page_context.findAttribute("updateSeq");

      out.write("\r\n\t");
// Closes each pass's update result before the next pass creates another one under the same name.
updateSeq.close();
      out.write("\r\n");
			int evalDoAfterBody = _jspx_th_av_Loop_0.doAfterBody();
			if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_av_Loop_0 != BodyTag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	if (_jspx_th_av_Loop_0.doEndTag() == Tag.SKIP_PAGE) {
		_jspx_th_av_Loop_0.release();
		return;
	}
	_jspx_th_av_Loop_0.release();
      out.write('\r');
      out.write('\n');
// Resequence is closed only after the loop, because the loop reads its rows until the last pass.
// The delete result is closed after that.
Resequence.close();
      out.write('\r');
      out.write('\n');
fielddelete.close();
      // A fallback link to the field list, using the same URL-encoded report id as the redirect.
      out.write("\r\n<p>Data Updated, click <a href='reportfieldlist.jsp?rptid=");
      out.print( UrlEncodeDecode.encode(rptid, "UTF-8") );
      out.write("'>here</a> to refresh the page\r\n");
// Sends the browser back to the field list for the same report. rptid is URL-encoded as UTF-8.
response.sendRedirect("reportfieldlist.jsp?rptid="+UrlEncodeDecode.encode(rptid, "UTF-8"));
      out.write("\r\n\r\n");
 // The end tag finishes the page. If it reports SKIP_PAGE, the method returns before the final
 // line break is written.
 if( endApp(_jspx_page_context) ) return; 
      out.write('\r');
      out.write('\n');
    } catch( Throwable t ) {
      // SkipPageException only means a tag ended the page, so it is ignored. Any other Throwable
      // clears buffered output and is passed to handlePageException.
      if( !(t instanceof SkipPageException)){
        out = _jspx_out;
        if( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if( _jspx_page_context != null ) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context is always handed back
      // to the factory.
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs avAbort and returns true when its doEndTag gives SKIP_PAGE, which tells the caller to
   * return. It is used after the drilldown notice.
   */
  private boolean abortFirst( PageContext pageContext ) throws Throwable {
    pageContext.getOut();


    avAbort _jspx_th_av_Abort_0 = new avAbort();
    _jspx_th_av_Abort_0.setPageContext(pageContext);
    _jspx_th_av_Abort_0.setParent(null);
    _jspx_th_av_Abort_0.doStartTag();
    if( _jspx_th_av_Abort_0.doEndTag()==Tag.SKIP_PAGE )  {
      _jspx_th_av_Abort_0.release();
      return true;
    }
    _jspx_th_av_Abort_0.release();
    return false;
  }

  /**
   * Same as abortFirst, used after the filter-condition notice.
   */
  private boolean abortSecond( PageContext pageContext ) throws Throwable {
    pageContext.getOut();


    avAbort _jspx_th_av_Abort_1 = new avAbort();
    _jspx_th_av_Abort_1.setPageContext(pageContext);
    _jspx_th_av_Abort_1.setParent(null);
    _jspx_th_av_Abort_1.doStartTag();
    if( _jspx_th_av_Abort_1.doEndTag()==Tag.SKIP_PAGE )  {
      _jspx_th_av_Abort_1.release();
      return true;
    }
    _jspx_th_av_Abort_1.release();
    return false;
  }

  /**
   * Runs avEndApp and returns true when its doEndTag gives SKIP_PAGE, so the caller stops writing.
   */
  private boolean endApp( PageContext pageContext ) throws Throwable {
    pageContext.getOut();


    avEndApp _jspx_th_av_EndApp_0 = new avEndApp();
    _jspx_th_av_EndApp_0.setPageContext(pageContext);
    _jspx_th_av_EndApp_0.setParent(null);
    _jspx_th_av_EndApp_0.doStartTag();
    if( _jspx_th_av_EndApp_0.doEndTag()==Tag.SKIP_PAGE )  {
      _jspx_th_av_EndApp_0.release();
      return true;
    }
    _jspx_th_av_EndApp_0.release();
    return false;
  }
}
