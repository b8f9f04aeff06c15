/*
 * Saves one sort setting of a report, then renumbers the report's sort order and redirects to the
 * sort field list. Each SQL statement is built as the body text of an avSQL tag, and its result is
 * read back from the page context under the name given to setName. After the field lookups, a
 * sortid of "0" inserts a new sortinfo row with id max(sortid)+1; any other sortid updates that
 * row. Both paths refuse a field that the report already sorts on, except when an existing row
 * keeps its own field. Every path that is not forwarded to rpterror.jsp ends in the resequence
 * loop, which writes seq 1..n over the report's rows, and then in the redirect.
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

import net.talnero.RRSupport.dataString;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class reportsortfldact_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Paths of the files this page includes, handed to the container through getDependants so that a
   * change in the include can be detected.
   */
  private static java.util.List _jspx_dependants;

  static {
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/query/qry_sortresequence.inc");
  }

  /**
   * Returns the shared static list itself; the static block fills it once, when the class loads.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Turns a request value into a numeric SQL literal: " 12 " becomes "12", "1e3" becomes "1000",
   * and toPlainString keeps exponent notation out of the SQL. Null becomes the SQL keyword null.
   * Non-numeric text makes BigDecimal throw NumberFormatException, which reaches the catch block
   * in _jspService before any statement runs.
   */
  private static String sqlNumber(String value) {
    if (value == null) return "null";
    return new java.math.BigDecimal(value.trim()).toPlainString();
  }

  /**
   * Doubles single quotes so the value can sit inside a quoted SQL string: O'Brien becomes
   * O''Brien. A null value becomes the text "null" through String.valueOf, not SQL NULL.
   */
  private static String sqlText(String value) {
    return String.valueOf(value).replace("'", "''");
  }

  /**
   * Handles one request: start tag, field lookups, error forwards, insert or update, resequence,
   * redirect, end tag. Each tag that returns SKIP_PAGE from doEndTag ends the request at once.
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
      // No error page, session on, an 8192-byte buffer with autoflush. Because output is buffered,
      // the forwards and the redirect below can still run after the whitespace written so far.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // RR_startApp
      net.talnero.RRSupport.avStartApp _jspx_th_RR_startapp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Sort Fields");
      _jspx_th_RR_startapp_0.setSource((java.lang.String) session.getAttribute("datasrc") );
      // The start tag gets the page title and the session's data source; its doStartTag result is
      // not used, and only SKIP_PAGE from doEndTag stops the page.
      int _jspx_eval_RR_startapp_0 = _jspx_th_RR_startapp_0.doStartTag();
      if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write('\r');
      out.write('\n');

    	// The same data source is passed to every query tag below. sortid must be present, because
    	// it is compared with equals further down; rptid is passed through sqlNumber and becomes
    	// null if missing.
    	String dbsrc  = (String)session.getAttribute("datasrc");
    	String rptid  = request.getParameter("rptid");
    	String sortid = request.getParameter("sortid");
        // Message reaches the INSERT and UPDATE through its string form, inside single quotes, and
        // does not pass through sqlText.
        dataString Message = new dataString(request.getParameter("Message"));

      out.write("\r\n\r\n");
      //  RR_query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      // RR_query_name attribute
      _jspx_th_RR_query_0.setName("getrptfldid");
      // RR_query_dbsource attribute
      _jspx_th_RR_query_0.setDbsource(dbsrc);
      // Every query tag follows the same order: doStartTag; unless the body is skipped or included
      // directly, pushBody so the body text is captured as the statement; doAfterBody until it
      // stops asking for EVAL_BODY_AGAIN; popBody to restore the page writer; then doEndTag.
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          // the body of this tag
          out.write("\r\n\tselect rptfldid from sortinfo \r\n\twhere sortid=");
          // The stored field of the row being edited. The update branch compares it with the
          // submitted field to decide whether the duplicate check applies.
          out.print(sqlNumber(sortid) );
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          // the body will be reevaluated if we got back EVAL_BODY_AGAIN from doAfterBody
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      //  variable classes
      net.talnero.RRSupport.tagResults getrptfldid = null;
      // The tag leaves its result in page scope under the name "getrptfldid", and findAttribute
      // reads it back from there.
      getrptfldid = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getrptfldid");
      out.write("    \r\n");
      //  RR_query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      // RR_query_name attribute
      _jspx_th_RR_query_1.setName("fldcnt");
      // RR_query_dbsource attribute
      _jspx_th_RR_query_1.setDbsource(dbsrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          // the body of this tag
          out.write("\r\n\tSELECT  count(*) as cnt from sortinfo,rptflds\r\n\twhere  rptflds.rptid=");
          // Counts this report's sortinfo rows that already use the submitted field (sortfld).
          // Zero means the field is free to sort on.
          out.print(sqlNumber(rptid) );
          out.write("\r\n\tand rptflds.rptfldid=sortinfo.rptfldid\r\n\tand sortinfo.rptfldid=");
          out.print(sqlNumber(request.getParameter("sortfld")));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          // the body will be reevaluated if we got back EVAL_BODY_AGAIN from doAfterBody
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
      //  variable classes
      net.talnero.RRSupport.tagResults fldcnt = null;
      fldcnt = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fldcnt");
      out.write(" \r\n\r\n");

        // Each of the three flags defaults to "0" when the parameter is missing, so the
        // comparisons below never see null. They go into the SQL through sqlNumber, so they must
        // be numeric.
        String prntmessage = (request.getParameter("Prtmessage") ==null) ?  "0"  :request.getParameter("Prtmessage") ;
  		String totyn	   = (request.getParameter("tot") ==null) ? "0" : request.getParameter("tot") ;
		String pbyn        = (request.getParameter("pb") ==null) ? "0" : request.getParameter("pb") ;
  		// Stays 0 and is written as the fldCB value in the INSERT and in both UPDATEs.
  		int fieldCB=0;

      out.write("\r\n");
      out.write(' ');

		// Prtmessage=1 together with tot=0 (or no tot) is rejected before any write. With
		// Prtmessage=1 and tot=1 the page goes on.
		if(prntmessage.equals("1") & totyn.equals("0")) {
	
      out.write("\r\n\t");
        // "rpterror.jsp" has no '?', so the URL becomes rpterror.jsp?ShowError=<encoded text>. The
        // return stops the rest of the page from running after the forward.
        _jspx_page_context.forward("rpterror.jsp" + ("rpterror.jsp".indexOf('?') > 0? '&': '?') + JspRuntimeLibrary.URLEncode("ShowError", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("To Append Sub Headers to Sub Totals, you must check the Print Totals and Sub headers checkbox.", request.getCharacterEncoding()));
        return;
		}

      out.write("\r\n\r\n");

		//Only one 0 record can exist add to the database. After that it will be an update.
		if(sortid.equals("0")) {
		//Check for one existing
		
      out.write("\r\n\t");
 	// For a new row, a count of 1 or more means the report already sorts on this field, so nothing
 	// is inserted.
 	if(Integer.parseInt(fldcnt.Field("cnt")) >= 1) { 
      out.write(" \r\n\t\t");
        _jspx_page_context.forward("rpterror.jsp" + ("rpterror.jsp".indexOf('?') > 0? '&': '?') + JspRuntimeLibrary.URLEncode("ShowError", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("You can sort once for a selected field. Please select another field.", request.getCharacterEncoding()));
        return;
	}

      out.write("\r\n\r\n\t");
      //  RR_query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);
      // RR_query_name attribute
      _jspx_th_RR_query_2.setName("findmax");
      // RR_query_dbsource attribute
      _jspx_th_RR_query_2.setDbsource(dbsrc);
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          // the body of this tag
          out.write("\r\n\t\t\tselect max(sortid) as nrptsortid from sortinfo\r\n\t");
          int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
          // the body will be reevaluated if we got back EVAL_BODY_AGAIN from doAfterBody
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_2.release();
        return;
      }
      _jspx_th_RR_query_2.release();
      //  variable classes
      net.talnero.RRSupport.tagResults findmax = null;
      // The new id is one more than the largest sortid in the whole table, not only in this
      // report: a max of "41" gives 42, and an empty table (null or empty max) gives 1.
      findmax = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmax");
      out.write("\r\n\t \r\n\t");
 
			//the new sort id is max + 1, or 1 if there is no max yet
			int currptsortid = (findmax.Field("nrptsortid") == null || findmax.Field("nrptsortid").equals("")) ? 1 :  Integer.parseInt(findmax.Field("nrptsortid")) +1  ;
			
	   
      out.write("\r\n\t\t\t\r\n\t");
      //  RR_query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);
      // RR_query_name attribute
      _jspx_th_RR_query_3.setName("insrptsort");
      // RR_query_dbsource attribute
      _jspx_th_RR_query_3.setDbsource(dbsrc);
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_3.doInitBody();
        }
        do {
          // the body of this tag
          out.write("\r\n\t\tINSERT INTO sortinfo (sortid,rptfldid,ord,printtot,totcolor,fldCB,PrintOthfldId,TotMessage,Printmessage,SEQ,num1)\r\n\t\tVALUES (");
          out.print(currptsortid );
          out.write(',');
          out.print(sqlNumber(request.getParameter("sortfld")) );
          out.write(',');
          out.write('\'');
          // Text columns are quoted here and escaped through sqlText; numeric columns go through
          // sqlNumber without quotes.
          out.print(sqlText(request.getParameter("SortOrder")) );
          out.write("',\r\n\t\t");
          out.print(sqlNumber(totyn) );
          out.write(',');
          out.write('\'');
          out.print(sqlText(request.getParameter("TotColor")) );
          out.write("',\r\n\t\t");
          out.print(fieldCB );
          out.write(",\r\n\t\t'");
          out.print(sqlText(request.getParameter("SelectedItems")));
          out.write("',\r\n\t\t'");
          out.print(Message );
          out.write('\'');
          out.write(',');
          out.print(sqlNumber(prntmessage) );
          // The SEQ value given here does not last, because the resequence loop below overwrites
          // every seq of this report, the new row included.
          out.write(",99999999, ");
          out.print(sqlNumber(pbyn));
          out.write(" )\r\n\t");
          int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
          // the body will be reevaluated if we got back EVAL_BODY_AGAIN from doAfterBody
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
        return;
      }
      _jspx_th_RR_query_3.release();
      //  variable classes
      net.talnero.RRSupport.tagResults insrptsort = null;
      insrptsort = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("insrptsort");
      out.write("\r\n\t");
// Both results are closed only here, on the insert path, after the INSERT has run.
findmax.close();
      out.write("\r\n\t");
insrptsort.close();
      out.write("\t\t\t\t\r\n\t\r\n");
		} else {
      // The update path has two cases. If the row keeps its own field (a case-insensitive string
      // compare with the stored rptfldid), it is updated with no duplicate check, because the
      // count would find the row itself. If the row moves to another field, the count must be 0
      // first.
      out.write("\r\n\r\n\t");
 
		//1. Is the record still on the same field? Then just update it
		if(getrptfldid.Field("rptfldid").equalsIgnoreCase(request.getParameter("sortfld"))) {
		/* Update Record */
		 
      out.write("\r\n\t\t");
      //  RR_query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_4 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_4.setParent(null);
      // RR_query_name attribute
      _jspx_th_RR_query_4.setName("updrptfields1");
      // RR_query_dbsource attribute
      _jspx_th_RR_query_4.setDbsource(dbsrc);
      int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
      if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_4.doInitBody();
        }
        do {
          // the body of this tag
          out.write("\r\n\t\t\tupdate sortinfo\r\n\t\t\tset rptfldid= ");
          out.print(sqlNumber(request.getParameter("sortfld")));
          out.write(",\r\n\t\t\t\tord ='");
          out.print(sqlText(request.getParameter("SortOrder")) );
          out.write("',\r\n\t\t\t\tprinttot = ");
          out.print(sqlNumber(totyn) );
          out.write(",\r\n\t\t\t\ttotcolor = '");
          out.print(sqlText(request.getParameter("TotColor")) );
          out.write("',\r\n\t\t\t\tfldcb = ");
          out.print(fieldCB );
          out.write(",\r\n\t\t\t\tPrintOthfldId='");
          out.print(sqlText(request.getParameter("SelectedItems")));
          out.write("',\r\n\t\t\t\tTotMessage = '");
          out.print(Message );
          out.write("',\r\n\t\t\t\tPrintmessage = ");
          out.print(sqlNumber(prntmessage) );
          out.write(",\r\n\t\t\t\tnum1 = ");
          out.print(sqlNumber(pbyn));
          out.write("\r\n\t\t\twhere sortid=");
          // Only the row named by sortid is changed. rptfldid is also reset to the submitted
          // field, which in this case equals the stored one.
          out.print(sqlNumber(sortid) );
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
          // the body will be reevaluated if we got back EVAL_BODY_AGAIN from doAfterBody
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_4.release();
        return;
      }
      _jspx_th_RR_query_4.release();
      //  variable classes
      net.talnero.RRSupport.tagResults updrptfields1 = null;
      updrptfields1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updrptfields1");
      out.write(" \r\n\t");
updrptfields1.close();
      out.write("\r\n\t");
 } else { 
      out.write("\r\n\t\t\t");
 	// Moving a row onto a field that some row of this report already uses is rejected. For
 	// example, a count of "1" forwards to the error page, and the row stays as it was.
 	if(Integer.parseInt(fldcnt.Field("cnt")) >= 1) { 
      out.write(" \r\n\t\t\t\t");
        _jspx_page_context.forward("rpterror.jsp" + ("rpterror.jsp".indexOf('?') > 0? '&': '?') + JspRuntimeLibrary.URLEncode("ShowError", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("You can sort once for a selected field. Please select another field.", request.getCharacterEncoding()));
        return;
          }
      out.write("\r\n\t\t\t");
      //  RR_query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_5 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_5.setParent(null);
      // RR_query_name attribute
      _jspx_th_RR_query_5.setName("updrptfields");
      // RR_query_dbsource attribute
      _jspx_th_RR_query_5.setDbsource(dbsrc);
      int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
      if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_5.doInitBody();
        }
        do {
          // the body of this tag
          out.write("\r\n\t\t\t\tupdate sortinfo\r\n\t\t\t\tset rptfldid= ");
          // The same column list as in the same-field update, now also moving the row to the new
          // field.
          out.print(sqlNumber(request.getParameter("sortfld")));
          out.write(",\r\n\t\t\t\t\tord ='");
          out.print(sqlText(request.getParameter("SortOrder")) );
          out.write("',\r\n\t\t\t\t\tprinttot = ");
          out.print(sqlNumber(totyn) );
          out.write(",\r\n\t\t\t\t\ttotcolor = '");
          out.print(sqlText(request.getParameter("TotColor")) );
          out.write("',\r\n\t\t\t\t\tfldCB = ");
          out.print(fieldCB );
          out.write(",\r\n\t\t\t\t\t PrintOthfldId='");
          out.print(sqlText(request.getParameter("SelectedItems")) );
          out.write("',\r\n\t\t\t\t\t TotMessage = '");
          out.print(Message);
          out.write("',\r\n\t\t\t\t\t Printmessage = ");
          out.print(sqlNumber(prntmessage) );
          out.write(",\r\n\t\t\t\t\t num1 = ");
          out.print(sqlNumber(pbyn));
          out.write("\r\n\t\t\t\twhere sortid=");
          out.print(sqlNumber(sortid) );
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
          // the body will be reevaluated if we got back EVAL_BODY_AGAIN from doAfterBody
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_5.release();
        return;
      }
      _jspx_th_RR_query_5.release();
      //  variable classes
      net.talnero.RRSupport.tagResults updrptfields = null;
      updrptfields = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updrptfields");
      out.write("\r\n\t\t\t");
updrptfields.close();
}
}
      out.write("\r\n\r\n");
// Closed after both branches, since each branch may read them.
getrptfldid.close();
fldcnt.close();
      out.write("\r\n\r\n");

 	//re-sequence the sort records of the report in their current order

																		
out.write("<!--- Right Reporter 2.0 Example Vendor LLC.\r\n");
out.write("Â© 2000 Example Vendor LLC. All rights reserved.--->\r\n\r\n");

	
  	//The sortids are selected ordered by the seq field, 
  	//so that they can be renumbered when looping through
  	
  	
      //  RR_query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_6 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_6.setParent(null);
      // RR_query_name attribute
      _jspx_th_RR_query_6.setName("Resequence");
      // RR_query_dbsource attribute
      _jspx_th_RR_query_6.setDbsource(dbsrc);
      int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
      if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_6.doInitBody();
        }
        do {
          // the body of this tag
          out.write("\r\n\t SELECT sortinfo.seq as seq,\r\n\t        sortinfo.sortid as sortid\r\n\t FROM   sortinfo , rptflds,rpttbl\r\n     Where  rptflds.rptfldid = sortinfo.rptfldid and\r\n            rptflds.rptid = rpttbl.rptid and\r\n            rpttbl.rptid = ");
          // Only rows that belong to this report through rptflds and rpttbl are renumbered.
          // Ordering by sortid after seq gives rows with equal seq a fixed order.
          out.print(sqlNumber(rptid) );
          out.write("\r\n\torder by sortinfo.seq,sortinfo.sortid                      \r\n            \r\n");
          int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
          // the body will be reevaluated if we got back EVAL_BODY_AGAIN from doAfterBody
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_6.release();
        return;
      }
      _jspx_th_RR_query_6.release();
      //  variable classes
      net.talnero.RRSupport.tagResults Resequence = null;
      Resequence = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Resequence");
      out.write('\r');
      out.write('\n');
// Starts at 0 and is raised before each update, so the first row in seq order gets 1.
int seqnum = 0;
      out.write("\r\n\r\n");
      //  RR_loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      // RR_loop_query attribute
      _jspx_th_RR_loop_0.setQuery("Resequence");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          // the body of this tag
          out.write("\r\n\t");
// Rows with seq 3, 7 and 99999999 become 1, 2 and 3, so gaps left by earlier changes are closed.
seqnum++;
          out.write("\r\n\t");
          //  RR_query
          net.talnero.RRSupport.avSQL _jspx_th_RR_query_7 = new net.talnero.RRSupport.avSQL();
          _jspx_th_RR_query_7.setPageContext(_jspx_page_context);
          // The update tag runs inside the loop tag, so a new tag object is created, run and
          // released on every pass.
          _jspx_th_RR_query_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_RR_loop_0);
          // RR_query_name attribute
          _jspx_th_RR_query_7.setName("updateSeq");
          // RR_query_dbsource attribute
          _jspx_th_RR_query_7.setDbsource(dbsrc);
          int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
          if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_RR_query_7.doInitBody();
            }
            do {
              // the body of this tag
              out.write("\r\n\t\tupdate sortinfo \r\n\t\tset seq = ");
              out.print(seqnum);
              out.write("\r\n\t\twhere  sortid = ");
              // The sortid comes from the Resequence result and is printed as it is.
              out.print(Resequence.Field("sortid"));
              out.write("\r\n\t");
              int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
              // the body will be reevaluated if we got back EVAL_BODY_AGAIN from doAfterBody
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_query_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_query_7.release();
            return;
          }
          _jspx_th_RR_query_7.release();
          //  variable classes
          net.talnero.RRSupport.tagResults updateSeq = null;
          updateSeq = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updateSeq");
          out.write("\r\n\t");
// Each pass closes its own update result before the loop tag decides whether to go on.
updateSeq.close();
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          // the body will be reevaluated if we got back EVAL_BODY_AGAIN from doAfterBody
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write("\r\n");
// The loop result is closed only after the loop tag has ended.
Resequence.close();
      out.write("\r\n\r\n");
 
  // The redirect only works while the response is uncommitted, which the page buffer makes
  // possible. rptid is URL-encoded so the list page gets the same report id.
  response.sendRedirect("reportsortfieldlist.jsp?rptid=" + net.talnero.RRSupport.UrlEncodeDecode.encode(rptid, "UTF-8")) ; 
      out.write("\r\n\r\n");
      // The end tag still runs after the redirect. A true result means it asked to skip the rest
      // of the page.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException ends the page with no error handling. Any other failure, including
      // NumberFormatException from sqlNumber, clears the buffered output and goes to
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context is always given back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the end tag with the page context's current writer. It returns true when doEndTag returns
   * SKIP_PAGE, which tells _jspService to stop.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR_endapp
    net.talnero.RRSupport.avEndApp _jspx_th_RR_endapp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    int _jspx_eval_RR_endapp_0 = _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
