/*
 * Records an additional data source for a report in the auxtbl table, then renders the list of
 * join conditions already stored for that source. The request parameters and the session's datasrc
 * decide the branch: auxtblid 0 inserts a new row, a missing JoinType leaves the row untouched,
 * and anything else updates it. Each database step is an avSQL tag whose body text is the SQL, and
 * its result is then fetched from the page context by the tag's name. An avLoop over the auxwhfld
 * rows runs two lookups per row and links each row to rptauxtbls2.jsp.
 */
package net.talnero.RRweb;

import java.io.IOException;
import java.util.ArrayList;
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

import net.talnero.RRSupport.dataString;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * All request state lives in locals of _jspService, so concurrent requests share nothing except
 * the static dependants list.
 */
@SuppressWarnings("unchecked")
public final class rptauxtbls1_jsp
  extends    HttpJspBase
  implements JspSourceDependent
{

  /**
   * Holds the one included file this page is built from, as reported to the container through
   * getDependants.
   */
  static private List _jspx_dependants = new ArrayList(1);
  static {
    _jspx_dependants.add( "/query/rptauxtbls1act.inc" );
	}

	/**
	 * Part of the JspSourceDependent contract: returns the shared static list itself, so callers
	 * see the same instance each time.
	 */
	public Object getDependants() {
		return _jspx_dependants;
	}

  /**
   * Runs top to bottom for every request: two page headers, the odbcid lookup, the insert/update
   * branch, three display queries, then the table of join rows and the page footer. Any Throwable,
   * including a NumberFormatException from numParam, lands in the catch block below.
   */
  public void _jspService( HttpServletRequest  request,
                           HttpServletResponse response )
    throws
      IOException,
      ServletException
  {

    JspFactory  _jspxFactory = null;
    PageContext pageContext = null;
                JspWriter     out         = null;
    HttpSession session     = null;
    ServletContext      application = null;
    ServletConfig       config      = null;
					     Object                     page        = this;
    JspWriter jspx_out            = null;
    PageContext jspx_page_context = null;
    try
    {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");

      // Asks for a session (true) because datasrc is read from it, and uses an 8192-character
      // autoflushing buffer; output not yet flushed can still be discarded by the error handler.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config      = pageContext.getServletConfig();
      session     = pageContext.getSession();
      out         = pageContext.getOut();
      // The original writer is kept here because out is swapped for body buffers inside tags, and
      // the catch block must clear the real response writer.
      jspx_out = out;

      out.write( '\r' );
      out.write( '\n' );
      // The header tag is set up, run and released in one go; SKIP_PAGE from doEndTag stops the
      // request before anything else is read or written.
      net.talnero.RRSupport.avStartApp _jspx_th_avStartApp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_avStartApp_0.setPageContext(jspx_page_context);
      _jspx_th_avStartApp_0.setParent(null);
      _jspx_th_avStartApp_0.setTitle("Add Additional Source - Step 2- Joining the fields");
      _jspx_th_avStartApp_0.setSource((String)session.getAttribute("datasrc"));
      _jspx_th_avStartApp_0.doStartTag();
      if (_jspx_th_avStartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        _jspx_th_avStartApp_0.release();
        return;
      }
      _jspx_th_avStartApp_0.release();
      out.write( '\r' );
      out.write( '\n' );
 
 		// The data source name shared by every avSQL tag below; each tag is given it explicitly
 		// through setDbsource.
 		String datasrc = (String) session.getAttribute("datasrc");
		// numParam throws if these are present but not whole numbers, so every value later printed
		// into SQL text is either digits or null.
		String rptid = numParam(request.getParameter("rptid"));
		String auxtblid = numParam(request.getParameter("auxtblid"));
		
		/* information of next table to be joined*/
		String newsrctblid = numParam(request.getParameter("jointables"));/*tblid of the newsrc table*/
		// Not validated as a number because it never enters SQL; it is only echoed into links,
		// through htmlAttr.
		String rpttblid = request.getParameter("rpttblid");
		// Stays null when the parameter is absent, and that null picks the middle branch below.
		String JoinType = numParam(request.getParameter("JoinType"));
		
		dataString comment;
		comment = new dataString(request.getParameter("Comments"));
		// Only a message is written; processing continues with a null datasrc passed to the tags.
		if (datasrc == null)
		{
			out.write("\r\n<p> data src is null\r\n");
		}
	
      out.write(" \r\n\r\n");
      out.write('\r');
      out.write('\n');
	
      out.write("\r\n\r\n");
      // A second header tag with a different title, following the same SKIP_PAGE rule as the
      // first.
      net.talnero.RRSupport.avStartApp _jspx_th_avStartApp_1 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_avStartApp_1.setPageContext(jspx_page_context);
      _jspx_th_avStartApp_1.setParent(null);
      _jspx_th_avStartApp_1.setTitle("Additional Sources - Step 3");
      _jspx_th_avStartApp_1.setSource((String)session.getAttribute("datasrc"));
      _jspx_th_avStartApp_1.doStartTag();
      if (_jspx_th_avStartApp_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        _jspx_th_avStartApp_1.release();
        return;
      }
      _jspx_th_avStartApp_1.release();
      out.write("\r\n\r\n");
      out.write("   \r\n");
 			
		// Looks up the ODBC id of the database that owns the chosen source table; the result is
		// used by both the insert and the update branch and closed only after them.
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_0 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_0.setPageContext(jspx_page_context);
    _jspx_th_avSQL_0.setParent(null);
    _jspx_th_avSQL_0.setName("getodbcid");
   _jspx_th_avSQL_0.setDbsource(datasrc);
		int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
		// With SKIP_BODY the SQL text is never produced; with EVAL_BODY_INCLUDE it goes straight
		// to out; otherwise the body is buffered for the tag.
		if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        // pushBody replaces out with a BodyContent, so the SQL written below is captured by the
        // tag instead of reaching the browser.
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_0.doInitBody();
			}
			do {
 		out.write("\r\n\tSELECT tblinfo.dbtid, dbtables.odbcid as odbcid\r\n\tFROM tblinfo, dbtables\r\n\twhere tblinfo.tblid = ");
		out.print(newsrctblid );
		out.write(" and\r\n\t      dbtables.dbtid = tblinfo.dbtid\r\n");
			} while (_jspx_th_avSQL_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			// Restores the response writer; without this, later HTML would keep going into the
			// tag's buffer.
			if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_0.release();
			return;
		}
		_jspx_th_avSQL_0.release();
    net.talnero.RRSupport.tagResults getodbcid = null;
    // The tag stores its result in the page context under the name given to setName, so the lookup
    // name must match exactly.
    getodbcid= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("getodbcid");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
				      
		// Assigned in all three branches below, so it is always set when the join-field query uses
		// it.
		int curauxtblid;
		// "0" means a new additional source: insert it with the next free auxtblid
		if (auxtblid.equals("0"))
{
      out.write('\r');
      out.write('\n');
      out.write('\t');
 			
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_1 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_1.setPageContext(jspx_page_context);
    _jspx_th_avSQL_1.setParent(null);
    // The maximum is taken over the whole auxtbl table, not per report, so new ids are unique
    // across reports.
    _jspx_th_avSQL_1.setName("getMaxAuxtblid");
   _jspx_th_avSQL_1.setDbsource(datasrc);
		int _jspx_eval_avSQL_1 = _jspx_th_avSQL_1.doStartTag();
		if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_1.doInitBody();
			}
			do {
 		out.write("\r\n\t\tSELECT Max(auxtblid) as maxauxtblid\r\n\t\tfrom auxtbl\r\n\t");
			} while (_jspx_th_avSQL_1.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_1.release();
			return;
		}
		_jspx_th_avSQL_1.release();
    net.talnero.RRSupport.tagResults getMaxAuxtblid = null;
    getMaxAuxtblid= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("getMaxAuxtblid");
      out.write('\r');
      out.write('\n');
      out.write('\t');
 			
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_2 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_2.setPageContext(jspx_page_context);
    _jspx_th_avSQL_2.setParent(null);
    // The sequence maximum, by contrast, is per report: the new source goes after this report's
    // other sources.
    _jspx_th_avSQL_2.setName("getSequence");
   _jspx_th_avSQL_2.setDbsource(datasrc);
		int _jspx_eval_avSQL_2 = _jspx_th_avSQL_2.doStartTag();
		if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_2.doInitBody();
			}
			do {
 		out.write("\r\n\t SELECT max(seq) as seq1\r\n\t        FROM   auxtbl\r\n     Where  auxtbl.rptid = ");
		out.print(rptid);
	      out.write('\r');
      out.write('\n');
      out.write('\t');
			} while (_jspx_th_avSQL_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_2.release();
			return;
		}
		_jspx_th_avSQL_2.release();
    net.talnero.RRSupport.tagResults getSequence = null;
    getSequence= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("getSequence");
      out.write('\r');
      out.write('\n');
      out.write('\t');
	 // An empty field means auxtbl has no rows yet, so numbering starts at 1; otherwise, for
	 // example, a maximum of 41 gives 42.
	 if (getMaxAuxtblid.Field("maxauxtblid").equals(""))
				curauxtblid = 1;
		 else
				curauxtblid =  Integer.parseInt(getMaxAuxtblid.Field("maxauxtblid")) +1;
		
      out.write('\r');
      out.write('\n');
      out.write('\t');
 			
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_3 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_3.setPageContext(jspx_page_context);
    _jspx_th_avSQL_3.setParent(null);
    // Columns in order: the new id, the next sequence, report, source table, comment, join type
    // stored in num1, and the ODBC id found earlier.
    _jspx_th_avSQL_3.setName("InsertAuxtbl");
   _jspx_th_avSQL_3.setDbsource(datasrc);
		int _jspx_eval_avSQL_3 = _jspx_th_avSQL_3.doStartTag();
		if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_3.doInitBody();
			}
			do {
 		out.write("\r\n\t\tINSERT INTO auxtbl (auxtblid,seq,rptid,tblid,comments,num1,odbcid)\r\n\t\tVALUES (");
		out.print(curauxtblid);
		out.write(',');
		out.write(' ');
		// Example: if this report's highest seq is 3, the new source gets seq 4.
		out.print(getSequence.getInt("seq1")  +1);
		out.write(',');
		out.write(' ');
		out.print(rptid);
		out.write(',');
		out.write(' ');
		out.print(newsrctblid);
		out.write("\r\n\t\t\t\t,'");
		// The comment is placed between single quotes in the SQL text, exactly as dataString
		// prints it.
		out.print(comment );
		out.write('\'');
		out.write(',');
		// JoinType is printed as-is; here it has already passed numParam.
		out.print(JoinType);
		out.write(',');
		out.print(getodbcid.Field("odbcid"));
		out.write(")\r\n\t");
			} while (_jspx_th_avSQL_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_3.release();
			return;
		}
		_jspx_th_avSQL_3.release();
    net.talnero.RRSupport.tagResults InsertAuxtbl = null;
    InsertAuxtbl= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("InsertAuxtbl");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      		
		// These result objects are closed only on this branch, where they were opened.
		getSequence.close();
		getMaxAuxtblid.close();
		InsertAuxtbl.close();
      out.write('\r');
      out.write('\n');
}
else if (JoinType == null) // back from a join condition saved or deleted: the source keeps its join type and comments
	    curauxtblid = Integer.parseInt(auxtblid);
else
{// existing additional source: update it in place

      out.write('\r');
      out.write('\n');
      out.write('\t');
 			
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_4 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_4.setPageContext(jspx_page_context);
    _jspx_th_avSQL_4.setParent(null);
    // Changes the comment, join type, source table and ODBC id of the existing row named by
    // auxtblid; its id and sequence stay the same.
    _jspx_th_avSQL_4.setName("UpdateAuxtbl");
   _jspx_th_avSQL_4.setDbsource(datasrc);
		int _jspx_eval_avSQL_4 = _jspx_th_avSQL_4.doStartTag();
		if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_4.doInitBody();
			}
			do {
 		out.write("\r\n\t\tUPDATE auxtbl\r\n\t\tSET comments = '");
		out.print(comment );
		out.write("',\r\n\t\t\tnum1 = ");
		out.print(JoinType );
		out.write(",\r\n\t\t\ttblid = ");
		out.print(newsrctblid );
		out.write(",\r\n\t\t\todbcid = ");
		out.print(getodbcid.Field("odbcid"));
		out.write("\r\n\t\twhere auxtblid = ");
		// Safe to print only as a number-like token because numParam already checked auxtblid.
		out.print(auxtblid);
	      out.write('\r');
      out.write('\n');
      out.write('\t');
			} while (_jspx_th_avSQL_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_4.release();
			return;
		}
		_jspx_th_avSQL_4.release();
    net.talnero.RRSupport.tagResults UpdateAuxtbl = null;
    UpdateAuxtbl= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("UpdateAuxtbl");
      out.write('\r');
      out.write('\n');
      out.write('\t');
 	
	    // The id being edited is the one the join list below is built for.
	    curauxtblid = Integer.parseInt(auxtblid);
	UpdateAuxtbl.close();


	}
	// Closed after the branch because the insert and update both read its odbcid field, and the
	// middle branch never uses it.
	getodbcid.close();
	
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
 			
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_5 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_5.setPageContext(jspx_page_context);
    _jspx_th_avSQL_5.setParent(null);
    // Loads the join conditions for the current source in seq order; the avLoop below walks this
    // result by the same name.
    _jspx_th_avSQL_5.setName("getauxflds");
   _jspx_th_avSQL_5.setDbsource(datasrc);
		int _jspx_eval_avSQL_5 = _jspx_th_avSQL_5.doStartTag();
		if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_5.doInitBody();
			}
			do {
 		out.write("\r\n   SELECT  *\r\n\tFROM auxwhfld\r\n\tWHERE auxtblid = ");
		out.print(curauxtblid );
		out.write("\r\n\torder by seq\r\n");
			} while (_jspx_th_avSQL_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_5.release();
			return;
		}
		_jspx_th_avSQL_5.release();
    net.talnero.RRSupport.tagResults getauxflds = null;
    getauxflds= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("getauxflds");
      out.write("\r\n\r\n");
 			
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_6 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_6.setPageContext(jspx_page_context);
    _jspx_th_avSQL_6.setParent(null);
    // Description of the chosen source table, shown in the page heading.
    _jspx_th_avSQL_6.setName("tabledesc");
   _jspx_th_avSQL_6.setDbsource(datasrc);
		int _jspx_eval_avSQL_6 = _jspx_th_avSQL_6.doStartTag();
		if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_6.doInitBody();
			}
			do {
 		out.write("\r\n\tSELECT tbldesc as tabledesc\r\n\tfrom tblinfo\r\n\twhere tblid = ");
		out.print(newsrctblid);
		out.write( '\r' );
		out.write( '\n' );
			} while (_jspx_th_avSQL_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_6.release();
			return;
		}
		_jspx_th_avSQL_6.release();
    net.talnero.RRSupport.tagResults tabledesc = null;
    tabledesc= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("tabledesc");
      out.write("\r\n\r\n");
 			
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_7 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_7.setPageContext(jspx_page_context);
    _jspx_th_avSQL_7.setParent(null);
    // Report name for the heading, looked up by rptid.
    _jspx_th_avSQL_7.setName("reportname");
   _jspx_th_avSQL_7.setDbsource(datasrc);
		int _jspx_eval_avSQL_7 = _jspx_th_avSQL_7.doStartTag();
		if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_7.doInitBody();
			}
			do {
 		out.write("\r\n\tSELECT rptname as reportname\r\n\tfrom rpttbl\r\n\twhere rptid = ");
		out.print(rptid);
	      out.write('\r');
      out.write('\n');
			} while (_jspx_th_avSQL_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_7.release();
			return;
		}
		_jspx_th_avSQL_7.release();
    net.talnero.RRSupport.tagResults reportname = null;
    reportname= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("reportname");
      out.write("\r\n\r\n<body  bgcolor=\"#FFFFEC\">\r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nAdditional Source - Joins (1)\r\n</font></strong></center>\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nJoins are used to link fields of \"additional data source\" with corresponding\r\nfields from other data sources of the report.When the report is run, records from the additional source \r\nare selected based on the following joins.\r\n</font>\r\n<P>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" style=\"text-align:left ;\"> Report : \r\n<font face=\"Verdana\" size=\"2\" color=\"#6CB6FF\" style=\"text-align:left ;\">");
      // Prints the first row's value, so the heading assumes the report and table exist.
      out.print(reportname.Field("reportname"));
      out.write("</strong></font>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" style=\"text-align:left ;\"> Additional Source : \r\n<font face=\"Verdana\" size=\"2\" color=\"#6CB6FF\" style=\"text-align:left ;\">");
      out.print(tabledesc.Field("tabledesc"));
      out.write("</strong></font>\r\n<p>\r\n<a Href='rptauxtbls2.jsp?rptid=");
      // The add button sends auxfldid=0, while each row link below sends that row's own auxfldid.
      out.print(rptid);
      out.write("&auxtblid=");
      out.print(curauxtblid);
      out.write("&newsrctblid=");
      out.print(newsrctblid);
      out.write("&auxfldid=0&rpttblid=");
      out.print(htmlAttr(rpttblid));
      // The Done link reloads the opener window and closes this one.
      out.write("'>\r\n<img src=\"images/addbutton.gif\"  border=\"0\"></a>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"graph\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/donebutton.gif\" border=\"0\">\r\n</a>\r\n<P>\r\n<FORM NAME=\"auxtbls1\" action='rptauxtbls2.jsp?rptid=");
      out.print(rptid);
      out.write("' >\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\"  align=\"center\" class=\"normaltext\">\r\n\t<tr valign=\"left\">\r\n\r\n\t<td align=left valign=top width=\"5%\" bgcolor=\"#C5DEEC\"> <font face=\"Arial\" size=\"2\"><b>Seq.</b> </font><br>\r\n\t</td>\r\n\t<td align=left valign=top width=\"5%\" bgcolor=\"#C5DEEC\"><font face=\"Arial\" size=\"2\"><b>Condition</b></font><br>\r\n\t</td>\r\n\t<td align=left valign=top width=\"35%\" bgcolor=\"#C5DEEC\"><font face=\"Arial\" size=\"2\"><b>Addl. Source Field</b></font><br>\r\n\t</td>\r\n\t<td align=left valign=top width=\"5%\" bgcolor=\"#C5DEEC\"><font face=\"Arial\" size=\"2\"><b>Expression</b></font><br>\r\n\t</td>\r\n\t<td align=left valign=top width=\"35%\" bgcolor=\"#C5DEEC\"><font face=\"Arial\" size=\"2\"><b>Other Source Field</b></font><br>\r\n\t</td>\r\n\t\r\n\t</tr>\r\n<font face=\"Arial\" size=\"-1\" color=\"\">\r\n");
      // one table row per join field of this additional source
      net.talnero.RRSupport.avLoop _jspx_th_avLoop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_avLoop_0.setPageContext(jspx_page_context);
      _jspx_th_avLoop_0.setParent(null);
      // The loop is bound to the getauxflds result by name, and within each pass getauxflds.Field
      // returns the current row's values.
      _jspx_th_avLoop_0.setQuery("getauxflds");
      int _jspx_eval_avLoop_0 = _jspx_th_avLoop_0.doStartTag();
      if (_jspx_eval_avLoop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avLoop_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = jspx_page_context.pushBody();
          _jspx_th_avLoop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avLoop_0.doInitBody();
        }
        do {
      out.write('\r');
      out.write('\n');
      out.write('\t');
 			
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_8 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_8.setPageContext(jspx_page_context);
    // Nested under the loop tag, so this query runs again for each join row with that row's
    // values.
    _jspx_th_avSQL_8.setParent(_jspx_th_avLoop_0);
    _jspx_th_avSQL_8.setName("getauxtblfldnames");
   _jspx_th_avSQL_8.setDbsource(datasrc);
		int _jspx_eval_avSQL_8 = _jspx_th_avSQL_8.doStartTag();
		if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_8.doInitBody();
			}
			do {
 		out.write("\r\n\tSELECT tblinfo.tbldesc as auxtblname, fldinfo.flddesc as auxfldname\r\n\tFROM tblinfo, fldinfo\r\n\tWHERE tblinfo.tblid = ");
		// The additional-source side of the condition: desttblid and tblfld give the table and
		// field shown in the "Addl. Source Field" column.
		out.print(getauxflds.Field("desttblid"));
		out.write("\r\n\tand fldinfo.fldid = ");
		out.print(getauxflds.Field("tblfld"));
		out.write('\r');
		out.write('\n');
		out.write('\t');
			} while (_jspx_th_avSQL_8.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_8.release();
			return;
		}
		_jspx_th_avSQL_8.release();
    net.talnero.RRSupport.tagResults getauxtblfldnames = null;
    getauxtblfldnames= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("getauxtblfldnames");
      out.write('\r');
      out.write('\n');
      out.write('\t');
 			
		net.talnero.RRSupport.avSQL _jspx_th_avSQL_9 = new net.talnero.RRSupport.avSQL();
    _jspx_th_avSQL_9.setPageContext(jspx_page_context);
    // Same per-row pattern for the other side of the condition.
    _jspx_th_avSQL_9.setParent(_jspx_th_avLoop_0);
    _jspx_th_avSQL_9.setName("getjointblfldnames");
   _jspx_th_avSQL_9.setDbsource(datasrc);
		int _jspx_eval_avSQL_9 = _jspx_th_avSQL_9.doStartTag();
		if (_jspx_eval_avSQL_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
			if (_jspx_eval_avSQL_9 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
        out = jspx_page_context.pushBody();
        _jspx_th_avSQL_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_9.doInitBody();
			}
			do {
 		out.write("\r\n\tSELECT tblinfo.tbldesc as jointblname, fldinfo.flddesc as joinfldname\r\n\tFROM tblinfo, fldinfo\r\n\tWHERE tblinfo.tblid = ");
		// The other-source side: srctblid and auxfldcmp give the table and field shown in the last
		// column.
		out.print(getauxflds.Field("srctblid"));
		out.write("\r\n\tand fldinfo.fldid = ");
		out.print(getauxflds.Field("auxfldcmp"));
		out.write('\r');
		out.write('\n');
		out.write('\t');
			} while (_jspx_th_avSQL_9.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
			if (_jspx_eval_avSQL_9 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
		}
		if (_jspx_th_avSQL_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
			_jspx_th_avSQL_9.release();
			return;
		}
		_jspx_th_avSQL_9.release();
    net.talnero.RRSupport.tagResults getjointblfldnames = null;
    getjointblfldnames= (net.talnero.RRSupport.tagResults)jspx_page_context.findAttribute("getjointblfldnames");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      	int tempseq= 0;
		// The shown sequence is the stored seq plus one; a stored seq of 0 appears as 1. It throws
		// if seq is empty or not an integer.
		tempseq = (Integer.parseInt(getauxflds.Field("seq"))) + 1;
		
      out.write("\r\n\t<tr>\r\n\t<td><font face=\"Arial\" size=\"-1\" color=\"\"><a href='rptauxtbls2.jsp?rptid=");
      out.print(rptid);
      out.write("&auxtblid=");
      out.print(curauxtblid);
      out.write("&newsrctblid=");
      out.print(newsrctblid);
      out.write("&auxfldid=");
      // Each row number links to the edit page for that exact condition through its auxfldid.
      out.print(getauxflds.Field("auxfldid"));
      out.write("&rpttblid=");
      out.print(htmlAttr(rpttblid));
      out.write('\'');
      out.write('>');
      out.write(' ');
      out.print(tempseq);
      out.write("</a></td>\r\n\t<TD><font face=\"Arial\" size=\"-1\" color=\"\">");
      out.print(getauxflds.Field("andor"));
      out.write("</td>\r\n\t<td><font face=\"Arial\" size=\"-1\" color=\"\">");
      out.print(getauxtblfldnames.Field("auxtblname"));
      out.write('.');
      out.print(getauxtblfldnames.Field("auxfldname"));
      out.write("</td>\r\n\t<td><font face=\"Arial\" size=\"-1\" color=\"\">");
      out.print(getauxflds.Field("cond"));
      out.write("</td>\r\n\t<td><font face=\"Arial\" size=\"-1\" color=\"\">");
      out.print(getjointblfldnames.Field("jointblname"));
      out.write('.');
      out.print(getjointblfldnames.Field("joinfldname"));
      out.write("</td>\r\n\t</tr>\r\n\t");

	// Closed on every pass, because each pass opens a fresh pair of lookups.
	getauxtblfldnames.close();	
	getjointblfldnames.close();

      out.write('\r');
      out.write('\n');
        } while (_jspx_th_avLoop_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED);
        if (_jspx_eval_avLoop_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) out = jspx_page_context.popBody();
      }
      if (_jspx_th_avLoop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avLoop_0.release();
        return;
      }
      _jspx_th_avLoop_0.release();
      out.write("\r\n</table>\r\n</form>\r\n");

// close all the db result items
	getauxflds.close();
	// These three results were opened once before the loop, so they are closed once after it.
	tabledesc.close();
	reportname.close();

      out.write('\r');
      out.write('\n');
			// The footer tag may end the page; endApp reports that as true, and the method then
			// returns.
			if (endApp(jspx_page_context)) return; 

      out.write('\r');
      out.write('\n');

  } catch (Throwable t) {
    // SkipPageException means a tag ended the page on purpose and is not reported; any other error
    // clears unflushed output and goes to the container's error handling.
    if (!(t instanceof SkipPageException)){
      // out may still point at a pushed body buffer, so the original writer is restored before
      // clearing.
      out = jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (jspx_page_context != null) jspx_page_context.handlePageException(t);
    }
    return;
  } finally {
    // Runs on every path, including the early returns on SKIP_PAGE, so the page context is always
    // returned to the factory.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(jspx_page_context);
  }
}

	/**
	 * Checks that a parameter is a whole number within long range and returns the original text
	 * unchanged. A null passes through as null; "12" returns "12"; "12a" or an empty string throws
	 * NumberFormatException.
	 */
	private static String numParam(String s) {
		if (s != null) Long.parseLong(s);
		return s;
	}

	/**
	 * Replaces the five characters that are special in HTML text and quoted attributes. The
	 * ampersand goes first so that the entities added by later replacements are not escaped again;
	 * for example "a&b'" becomes "a&amp;b&#39;". Null is returned as null.
	 */
	private static String htmlAttr(String s) {
		if (s == null) return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}

	/**
	 * Runs the footer tag once and releases it on both paths. It returns true only when the tag's
	 * doEndTag asks to skip the rest of the page, and the caller must then stop writing.
	 */
	private boolean endApp(PageContext pageContext) throws Throwable {
		pageContext.getOut();

      net.talnero.RRSupport.avEndApp _jspx_th_avEndApp_0 = new net.talnero.RRSupport.avEndApp();
      _jspx_th_avEndApp_0.setPageContext(pageContext);
      _jspx_th_avEndApp_0.setParent(null);
      _jspx_th_avEndApp_0.doStartTag();
      if (_jspx_th_avEndApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
      {
        _jspx_th_avEndApp_0.release();
        return true;
      }
      _jspx_th_avEndApp_0.release();
      return false;
	}
}
