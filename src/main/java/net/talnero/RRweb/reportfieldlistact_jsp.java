/*
 * Saves a report's settings from a posted form, either creating a new rpttbl row or updating an
 * existing one, then redirects to that report's field list. Numeric request values are checked
 * with integerParam and free text is wrapped in dataString. Every SQL statement is written as text
 * into the body of an avSQL tag, and the tag's result is read back from the page context under the
 * tag's name. When rptid is "0", the next report id is taken as the current maximum plus one, and
 * each "form:" field of the chosen table is added as a linked rptflds and whereinf row. Otherwise
 * a changed table first clears the report's sortinfo, whereinf and rptflds rows, while an
 * unchanged table keeps them, adds only the form fields the report lacks and renumbers seq in both
 * tables after each addition; the sort count, filter count and stored table id are fetched up
 * front for both paths and closed just before the redirect.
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

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.dataString;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * HttpJspBase runs _jspService once per request, and JspSourceDependent lets the container ask
 * getDependants which files this page depends on. The class keeps no per-request state in fields,
 * since everything a request needs lives in locals of _jspService, so one instance can serve
 * concurrent requests.
 */
public final class reportfieldlistact_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Static and filled once by the static initializer, so every instance and every request share
     * the same list; nothing in this class changes it after class loading.
     */
    private static java.util.List _jspx_dependants;

  static {
    // Sized for its one entry, the include path that the container checks along with this page
    // when deciding whether the page is stale.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/query/qry_resequence.inc");
  }

  /**
   * Returns the shared static list itself, so a caller that changed it would change what every
   * later call sees.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Acts as a numeric check, not a conversion. Long.parseLong runs on the trimmed text only so
   * that a non-number throws NumberFormatException, and the original string is returned unchanged.
   * A null parameter skips the check and comes back as null. For example, "42" and " 42" both pass
   * and are returned as given, while "", "4x" or a number beyond the long range throw. That
   * exception leaves _jspService through its catch block before any SQL is sent. The request
   * values printed unquoted into the statements below pass through here.
   */
  private static String integerParam(String value) {
    if (value != null)
      Long.parseLong(value.trim());
    return value;
  }

  /**
   * Handles one save request in a fixed order: read and check the inputs, run the three lookups
   * both paths need (sort count, filter count, stored table id), take the create or update branch,
   * close the lookups and redirect. Any exception, including the NumberFormatException from
   * integerParam, ends in the catch block. The finally block releases the page context even after
   * the early returns taken when a tag answers SKIP_PAGE.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // Declared before the try and set to null so that the catch and finally blocks can test
    // whether setup got far enough to have a writer and a page context.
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
      // The getPageContext arguments ask for no error page URL, a required session, an 8192-byte
      // buffer and autoflush. Output stays buffered until that much is written, which keeps the
      // response uncommitted for the redirect at the end.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // The page context was requested with a session, so this is a live session and the
      // getAttribute calls below work even on a first visit; the attributes themselves can still
      // be null.
      session = pageContext.getSession();
      // _jspx_out keeps the response writer while out is swapped for tag bodies, so the catch
      // block can clear the real buffer even if the failure happened inside a pushed body.
      out = pageContext.getOut();
      _jspx_out = out;

	// datasrc is handed to setDbsource on every query tag, so this one value picks the database
	// for all statements in the request. A missing attribute yields null here, and that null is
	// passed on as it is.
	String datasrc = (String) session.getAttribute ("datasrc");
	String SFolderid =(String) session.getAttribute ("SFolderid");
	// rptid selects the branch: the text "0" means a new report, and any other number names the
	// report to update. It is printed unquoted into many statements, so it goes through the
	// numeric check first.
	String rptid = integerParam(request.getParameter("rptid"));
	String rptstyle = integerParam(request.getParameter("rptstyle"));
	String sortable = request.getParameter("sortable");
	// Defaulting happens before the check because integerParam would throw on an empty string. An
	// absent or empty sortable becomes "0"; anything else must parse as a number, and it is later
	// written to rpttbl.num1.
	if (sortable == null || "".equals (sortable))
		sortable = "0";
	sortable = integerParam(sortable);
	// altables is the table id chosen for the report. It is written to rpttbl.tblid and used to
	// find the table's "form:" fields, while folderid goes to rpttbl.folderid and the folders
	// lookup.
	String altables = integerParam(request.getParameter("altables"));
	String folderid = integerParam(request.getParameter("folderid"));

	// The free-text parameters are kept as dataString objects and reach the SQL through out.print,
	// which writes their toString() value between the single quotes the page emits.
	dataString reportName = new dataString (request.getParameter("reportName"));
	dataString rptdesc = new dataString (request.getParameter("rptdesc"));
	dataString urloption = new dataString (request.getParameter("urloption"));
	dataString btext = new dataString (request.getParameter("btext"));
	dataString atext = new dataString (request.getParameter("atext"));
	dataString rptcolor = new dataString (request.getParameter("rptcolor"));
	dataString headcolor = new dataString (request.getParameter("headcolor"));
	String summary = "";
	String unidisplay = "";
	
	// Only presence matters: a missing summary parameter gives "0", while any submitted value,
	// even an empty one, gives "1". The result is printed unquoted into the insert or update.
	// unidisplay below follows the same rule.
	if (request.getParameter("summary")==null)
		summary ="0";
	else
		summary ="1";

	if (request.getParameter("unidisplay")==null)
		unidisplay ="0";
	else
		unidisplay ="1";

      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_0 = new net.talnero.RRSupport.avSQL();
      // Every query tag follows the same sequence. The page context and parent are set first,
      // setName chooses the attribute name the result is later read back under, and setDbsource
      // picks the database. A fresh tag object is created for each use, and release() is called on
      // it whatever doEndTag returns.
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("cntsortinfo");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      // doStartTag decides how the body runs. SKIP_BODY writes no statement text at all, and
      // EVAL_BODY_INCLUDE writes it straight to the current out. Any other value makes the page
      // push a BodyContent, so the text is collected by the tag instead of reaching the response.
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // pushBody replaces out with a buffer owned by the tag, and the matching popBody after
            // the inner loop restores the previous writer. Without the pop, all later output,
            // including the next statements, would land in this tag's buffer.
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_0.doInitBody();
          }
          do {
            // Counts the report's sort entries by joining sortinfo to rptflds on rptfldid, because
            // sortinfo rows are tied to a report only through its fields. The count comes back in
            // column scnt.
            out.write("\r\n");
            out.write("\t\tselect count(*) as scnt\r\n");
            out.write("\t\tFROM  rptflds, sortinfo\r\n");
            out.write("\t\twhere  rptflds.rptid=");
            // rptid is printed without quotes, which is why it had to parse as a number.
            out.print( rptid );
            out.write("\r\n");
            out.write("\t\tand rptflds.rptfldid=sortinfo.rptfldid\r\n");
            // A body tag may return EVAL_BODY_AGAIN to have the body text written again; any other
            // answer leaves the inner loop. The outer do-while(false) runs once and keeps the push
            // and pop paired.
            int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // popBody hands back the enclosing writer, which at this top level is the response
            // writer again.
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      // SKIP_PAGE from doEndTag ends the request at once. The tag is released and _jspService
      // returns without the redirect and without closing results already read, while the finally
      // block still releases the page context.
      if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      // The tag object is released and not used again; the next statement gets a new one.
      _jspx_th_RR_query_0.release();
      //  RR:results
      net.talnero.RRSupport.tagResults cntsortinfo = null;
      // findAttribute looks the name up in page, request, session and application scope, in that
      // order, and returns the first match. A null here would make the next line throw, and the
      // catch block would handle it.
      cntsortinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("cntsortinfo");
      // sortcnt keeps the count as text because it is passed straight to the delete loop's setTo
      // as its upper bound. For a report with three sort entries it is "3", and the delete loop
      // runs three passes.
      String sortcnt = cntsortinfo.Field("scnt");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      _jspx_th_RR_query_1.setName("cntwhereinf");
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_1.doInitBody();
          }
          do {
            out.write("\r\n");
            // Uses the same join as the sort count but against whereinf, giving the number of
            // filter rows tied to the report's fields in column wcnt.
            out.write("\t\tselect count(*) as wcnt\r\n");
            out.write("\t\tFROM  rptflds, whereinf\r\n");
            out.write("\t\twhere  rptflds.rptid=");
            out.print( rptid );
            out.write("\r\n");
            out.write("\t\tand rptflds.rptfldid=whereinf.rptfldid\r\n");
            int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
      //  RR:results
      net.talnero.RRSupport.tagResults cntwhereinf = null;
      cntwhereinf = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("cntwhereinf");
      // wherecnt bounds the whereinf delete loop in the same way that sortcnt bounds the sortinfo
      // one.
      String wherecnt = cntwhereinf.Field("wcnt");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);
      // gettblid holds the table id currently stored for the report. The update branch compares it
      // with the posted altables to decide whether the report's fields must be cleared. The result
      // stays open until the end of the request.
      _jspx_th_RR_query_2.setName("gettblid");
      _jspx_th_RR_query_2.setDbsource(datasrc);
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_2.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("\t\tselect tblid from rpttbl where \r\n");
            out.write("\t\trptid=");
            out.print( rptid );
            out.write("\r\n");
            int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_2.release();
        return;
      }
      _jspx_th_RR_query_2.release();
      //  RR:results
      net.talnero.RRSupport.tagResults gettblid = null;
      gettblid = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("gettblid");

// currptid carries the id used in the redirect. On the create path it becomes max(rptid)+1, and on
// the update path it is parsed from rptid after the branch. The test that follows compares text,
// so only the exact string "0" opens the create path; "00" passes integerParam but is treated as
// an existing report.
int currptid =0;  
	//adding a report for the first time 
	if (rptid.equals("0")){
	
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_3 = new net.talnero.RRSupport.avSQL();
      // Looks up the largest report id so that the new report can take the next one. This lookup
      // runs only on the create path.
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);
      _jspx_th_RR_query_3.setName("findmax");
      _jspx_th_RR_query_3.setDbsource(datasrc);
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_3.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("\t\t\tselect max(rptid) as nrptid from rpttbl \r\n");
            out.write("    ");
            int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
        return;
      }
      _jspx_th_RR_query_3.release();
      //  RR:results
      net.talnero.RRSupport.tagResults findmax = null;
      findmax = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmax");

	// An empty string is taken to mean there is no current maximum, so the first report gets id 1.
	// Otherwise the next id is the maximum plus one; for example, "41" gives 42. Integer.parseInt
	// requires the stored maximum to fit in an int.
	if (findmax.Field("nrptid").equals("")) 	currptid = 1;
	else {		
		currptid = Integer.parseInt(findmax.Field("nrptid")) +1;
	}

      // The maximum has already been copied into currptid, so the result is closed right away.
      findmax.close();

// insert the new report into rpttbl
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_4 = new net.talnero.RRSupport.avSQL();
      // Inserts the new rpttbl row before the field rows below, which carry currptid as their
      // rptid.
      _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_4.setParent(null);
      _jspx_th_RR_query_4.setName("fileADD");
      _jspx_th_RR_query_4.setDbsource(datasrc);
      int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
      if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_4.doInitBody();
          }
          do {
            out.write("\r\n");
            // The column names differ from the variable names, so values pair with columns by
            // position: rptid=currptid, rptname=reportName, rptdesc, tblid=altables, rptcolor,
            // hdrcolor=headcolor, rptstyle, unidisplay, summary, folderid, urloptions=urloption,
            // displayxtabtotals=the literal 1, preambletext=btext, postambletext=atext,
            // num1=sortable. A new column needs its value at the same position.
            out.write("\t\tINSERT INTO rpttbl(rptid, rptname,rptdesc,tblid, rptcolor,hdrcolor,rptstyle,unidisplay,summary,folderid,\r\n");
            out.write("\t\turloptions,displayxtabtotals,preambletext,postambletext,num1)\r\n");
            out.write("\t\tVALUES(");
            out.print( currptid );
            out.write(',');
            out.write('\'');
            out.print( reportName );
            out.write("',\r\n");
            out.write("\t\t'");
            out.print( rptdesc );
            out.write("',\r\n");
            out.write("\t\t");
            // altables, like the other checked numeric values, is printed bare. A missing
            // parameter arrives from integerParam as null, and JspWriter.print writes it as the
            // text null.
            out.print( altables );
            out.write(",\r\n");
            out.write("\t\t'");
            out.print( rptcolor );
            out.write("',\r\n");
            out.write("\t\t'");
            out.print( headcolor );
            out.write("',\r\n");
            out.write("\t\t");
            out.print( rptstyle );
            out.write(",\r\n");
            out.write("\t\t");
            // unidisplay and summary are always "0" or "1" at this point, so they are printed
            // without quotes.
            out.print( unidisplay );
            out.write(',');
            out.print( summary );
            out.write(",\r\n");
            out.write("\t\t");
            out.print( folderid );
            out.write(",\r\n");
            out.write("\t\t'");
            out.print( urloption );
            // The literal 1 after urloption fills displayxtabtotals, so every new report starts
            // with that flag set; neither update statement changes it.
            out.write("', 1,'");
            out.print( btext );
            out.write('\'');
            out.write(',');
            out.write('\'');
            out.print( atext );
            out.write('\'');
            out.write(',');
            out.print( sortable );
            out.write(")\r\n");
            out.write("\t");
            int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_4.release();
        return;
      }
      _jspx_th_RR_query_4.release();
      //  RR:results
      net.talnero.RRSupport.tagResults fileADD = null;
      fileADD = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fileADD");
      // Only the statement's effect matters for an insert, so its result is closed without being
      // read.
      fileADD.close();
      // fields of the table whose text1 starts with "form:" also go into rptflds and whereinf
      out.write("\r\n");
      // This HTML comment and the whitespace around the tags go into the page buffer, not the
      // database. Under the servlet rules, sendRedirect clears an uncommitted buffer, so the
      // markup reaches the browser only if the 8192-byte buffer fills and autoflush commits it
      // first.
      out.write("        <!-- Added by Alex Doe - if fldinfo has form: in text1 then we need to add the those field in rptflds\r\n");
      out.write("        // but these fields are for whereinfo-->\r\n");
      out.write("        ");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_5 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_5.setParent(null);
      // Collects the fields of the chosen table whose text1 starts with "form:". Each one becomes
      // both a column row in rptflds and a FORM filter row in whereinf for the new report.
      _jspx_th_RR_query_5.setName("GetWhereFlds");
      _jspx_th_RR_query_5.setDbsource(datasrc);
      int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
      if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_5.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("\t\tselect text1, fldid, flddesc\r\n");
            out.write("                from fldinfo\r\n");
            out.write("                where tblid = ");
            out.print( altables );
            out.write("\r\n");
            out.write("                and text1 like 'form:%'\r\n");
            out.write("\t");
            int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_5.release();
        return;
      }
      _jspx_th_RR_query_5.release();
      //  RR:results
      net.talnero.RRSupport.tagResults GetWhereFlds = null;
      GetWhereFlds = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("GetWhereFlds");
      out.write("\r\n");
      out.write("        ");

        // RecordCount is read directly as a field. With no matching fields, the loop and its id
        // lookups are skipped, and the result is still closed after the block.
        if (GetWhereFlds.RecordCount > 0) {
            // iterate through all the rows
            int currptfldid = 0;
            int currwhereid = 0;
            int seq = 0;
        
      out.write("\r\n");
      out.write("                ");
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      // The loop tag is tied to the GetWhereFlds result by name, and its body reads that result's
      // fldid and flddesc on each pass.
      _jspx_th_RR_loop_0.setQuery("GetWhereFlds");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_loop_0.doInitBody();
          }
          do {
            out.write(" \r\n");
            out.write("                    ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_6 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
            // The nested query tags get the loop as their parent, and the same create, use and
            // release sequence applies on every pass.
            _jspx_th_RR_query_6.setParent(_jspx_th_RR_loop_0);
            _jspx_th_RR_query_6.setName("findmaxrptfldid");
            _jspx_th_RR_query_6.setDbsource(datasrc);
            int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
            if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_6.doInitBody();
                }
                do {
                  out.write("\r\n");
                  // max(rptfldid) is read again on every pass rather than once, so each lookup
                  // already sees the row inserted on the previous pass.
                  out.write("                                            select max(rptfldid) as nrptfldid from rptflds \r\n");
                  out.write("                        ");
                  int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_6.release();
              return;
            }
            _jspx_th_RR_query_6.release();
            //  RR:results
            net.talnero.RRSupport.tagResults findmaxrptfldid = null;
            findmaxrptfldid = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxrptfldid");

                            // Uses the same next-id rule as for reports: empty means start at 1,
                            // otherwise the maximum plus one. With a current maximum of 100 and
                            // two form fields, the passes produce 101 and then 102.
                            if (findmaxrptfldid.Field("nrptfldid").equals("")) { 
                                currptfldid = 1;
                            }  else {
                                            currptfldid = Integer.parseInt(findmaxrptfldid.Field("nrptfldid")) + 1;
                            }
                            findmaxrptfldid.close();
                                    // seq is increased here, before both inserts, so the rptflds
                                    // row and the whereinf row of one field share the same value.
                                    seq = seq + 1;
            
            out.write(" \r\n");
            out.write("                    ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_7 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_7.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_7.setParent(_jspx_th_RR_loop_0);
            _jspx_th_RR_query_7.setName("findmaxwhereid");
            _jspx_th_RR_query_7.setDbsource(datasrc);
            int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
            if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_7.doInitBody();
                }
                do {
                  out.write("\r\n");
                  // The next whereid is found the same way but independently of rptfldid, so the
                  // two ids of a pass need not be equal.
                  out.write("                                            select max(whereid) as nwhereid from whereinf \r\n");
                  out.write("                        ");
                  int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_7.release();
              return;
            }
            _jspx_th_RR_query_7.release();
            //  RR:results
            net.talnero.RRSupport.tagResults findmaxwhereid = null;
            findmaxwhereid = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxwhereid");

                            // For example, if whereinf's largest whereid is 57, the first pass
                            // uses 58; an empty result starts at 1.
                            if (findmaxwhereid.Field("nwhereid").equals("")) { 
                                currwhereid = 1;
                            }  else {
                                            currwhereid = Integer.parseInt(findmaxwhereid.Field("nwhereid")) + 1;
                            }
                    findmaxwhereid.close();

            out.write(" \r\n");
            out.write("                            \r\n");
            out.write("                     ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_8 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_8.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_8.setParent(_jspx_th_RR_loop_0);
            _jspx_th_RR_query_8.setName("Insertrptfld");
            _jspx_th_RR_query_8.setDbsource(datasrc);
            int _jspx_eval_RR_query_8 = _jspx_th_RR_query_8.doStartTag();
            if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_8.doInitBody();
                }
                do {
                  out.write("\r\n");
                  // The field is added with coldisplay 0, num1 1, coltype 'COLUMN' and xtabtype
                  // '4'. num1 = 1 is the marker that the update path's GetWhereFlds1 query uses to
                  // tell which form fields a report already holds.
                  out.write("                         INSERT INTO rptflds(rptfldid, seq,rptid,fldid,flddesc,coldisplay,num1,coltype, xtabtype)\r\n");
                  out.write("                         VALUES(");
                  out.print( currptfldid );
                  out.write(',');
                  out.write(' ');
                  out.print( seq );
                  out.write(',');
                  out.write(' ');
                  out.print( currptid );
                  out.write(',');
                  out.write(' ');
                  // fldid comes from the database result and is printed unquoted without going
                  // through integerParam, while flddesc is wrapped in dataString like the posted
                  // text.
                  out.print( GetWhereFlds.Field("fldid") );
                  out.write(",\r\n");
                  out.write("                         \'");
                  out.print( new dataString (GetWhereFlds.Field("flddesc")) );
                  out.write("\',0,1,\'COLUMN\',\'4\')\r\n");
                  out.write("                     ");
                  int evalDoAfterBody = _jspx_th_RR_query_8.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_8.release();
              return;
            }
            _jspx_th_RR_query_8.release();
            //  RR:results
            net.talnero.RRSupport.tagResults Insertrptfld = null;
            Insertrptfld = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Insertrptfld");
            out.write("\r\n");
            out.write("                    ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_9 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_9.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_9.setParent(_jspx_th_RR_loop_0);
            _jspx_th_RR_query_9.setName("Insertwherefld");
            _jspx_th_RR_query_9.setDbsource(datasrc);
            int _jspx_eval_RR_query_9 = _jspx_th_RR_query_9.doStartTag();
            if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_9.doInitBody();
                }
                do {
                  out.write("\r\n");
                  // Each filter row points at the rptflds row just inserted through currptfldid.
                  // It is fixed to 'AND', '=', input type 'FORM', num1 1 and isreqd 1. On each
                  // pass the rptflds insert runs before this one.
                  out.write("                         INSERT INTO whereinf(whereid, seq,rptfldid,andor,condition,inputtype,num1,isreqd)\r\n");
                  out.write("                         VALUES(");
                  out.print( currwhereid );
                  out.write(',');
                  out.write(' ');
                  out.print( seq );
                  out.write(',');
                  out.write(' ');
                  out.print( currptfldid);
                  out.write(", \'AND\',\r\n");
                  out.write("                         \'=\',\'FORM\', 1, 1)\r\n");
                  out.write("                     ");
                  int evalDoAfterBody = _jspx_th_RR_query_9.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_9.release();
              return;
            }
            _jspx_th_RR_query_9.release();
            //  RR:results
            net.talnero.RRSupport.tagResults Insertwherefld = null;
            Insertwherefld = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Insertwherefld");
            out.write("\r\n");
            out.write("                     ");
            // Both insert results are closed at the end of the pass, and the next pass creates new
            // tags and results under the same names.
            Insertrptfld.close();
                    Insertwherefld.close();
            
            out.write("\r\n");
            out.write("                ");
            // The loop tag answers EVAL_BODY_AGAIN to run another pass; any other answer ends the
            // passes.
            int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write("\r\n");
      out.write("        ");

        }        // end of where recordcount  >0 
        
      // Closed outside the RecordCount check, so the result is released whether or not any form
      // fields were found.
      GetWhereFlds.close();
      out.write('\r');
      out.write('\n');
      out.write(' ');
  
} //end of if condition 
else  {

/* if the passed in altables differs from the report's table, delete the report's
   sortinfo, whereinf and rptflds entries and update the report with the new table */
	if (!(gettblid.Field ("tblid").equalsIgnoreCase(request.getParameter("altables")))) {

      // delete the report's sortinfo rows one at a time, joining with rptflds to find them
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_1 = new net.talnero.RRSupport.avLoop();
      // The branch test above compares text, not numbers: the stored tblid against the posted
      // altables, ignoring case, so "07" and "7" count as different tables. When they differ, this
      // loop counts from "1" to sortcnt, publishes its index under the name idelsortinfo, and
      // deletes one sortinfo row per pass.
      _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_1.setParent(null);
      _jspx_th_RR_loop_1.setIndex("idelsortinfo");
      _jspx_th_RR_loop_1.setFrom("1");
      _jspx_th_RR_loop_1.setTo(sortcnt);
      int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
      if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        String idelsortinfo = null;
        do {
          if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_loop_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_loop_1.doInitBody();
          }
          idelsortinfo = (String) _jspx_page_context.findAttribute("idelsortinfo");
          do {
            out.write(" \r\n");
            out.write("\t\t   ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_10 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_10.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_10.setParent(_jspx_th_RR_loop_1);
            // Each pass removes the sortinfo row with the lowest sortid still joined to the
            // report's fields. With sortcnt "3" and sortids 5, 8 and 9, the passes delete 5, then
            // 8, then 9. The subquery finds rows only while rptflds still holds the report's
            // fields, which is why rptflds is emptied only after both delete loops.
            _jspx_th_RR_query_10.setName("delsortinfo");
            _jspx_th_RR_query_10.setDbsource(datasrc);
            int _jspx_eval_RR_query_10 = _jspx_th_RR_query_10.doStartTag();
            if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_10.doInitBody();
                }
                do {
                  out.write("\r\n");
                  out.write("\t\t\t\tdelete from sortinfo where sortid=\r\n");
                  out.write("\t\t\t\t   (select min(sortid) FROM  rptflds, sortinfo\r\n");
                  out.write("\t\t\t\t\twhere  rptflds.rptid=");
                  out.print( rptid );
                  out.write("\r\n");
                  out.write("\t\t\t\t\tand rptflds.rptfldid=sortinfo.rptfldid)\r\n");
                  out.write("\t\t   ");
                  int evalDoAfterBody = _jspx_th_RR_query_10.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_10.release();
              return;
            }
            _jspx_th_RR_query_10.release();
            //  RR:results
            net.talnero.RRSupport.tagResults delsortinfo = null;
            // Closed per pass because a delete returns nothing to read.
            delsortinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("delsortinfo");
            delsortinfo.close();
            out.write("\r\n");
            out.write("\t\t");
            int evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
            idelsortinfo = (String) _jspx_page_context.findAttribute("idelsortinfo");
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_1.release();
        return;
      }
      _jspx_th_RR_loop_1.release();
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_2 = new net.talnero.RRSupport.avLoop();
      // Applies the same one-row-per-pass deletion to whereinf, bounded by wherecnt and removing
      // the lowest whereid each time. It too has to run while the report's rptflds rows still
      // exist.
      _jspx_th_RR_loop_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_2.setParent(null);
      _jspx_th_RR_loop_2.setIndex("idelwhereinf");
      _jspx_th_RR_loop_2.setFrom("1");
      _jspx_th_RR_loop_2.setTo(wherecnt);
      int _jspx_eval_RR_loop_2 = _jspx_th_RR_loop_2.doStartTag();
      if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        String idelwhereinf = null;
        do {
          if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_loop_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_loop_2.doInitBody();
          }
          idelwhereinf = (String) _jspx_page_context.findAttribute("idelwhereinf");
          do {
            out.write(" \r\n");
            out.write("\t\t   ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_11 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_11.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_11.setParent(_jspx_th_RR_loop_2);
            _jspx_th_RR_query_11.setName("delwhereinf");
            _jspx_th_RR_query_11.setDbsource(datasrc);
            int _jspx_eval_RR_query_11 = _jspx_th_RR_query_11.doStartTag();
            if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_11.doInitBody();
                }
                do {
                  out.write("\r\n");
                  out.write("\t\t\t\tdelete from whereinf where whereid=\r\n");
                  out.write("\t\t\t\t   (select min(whereid) FROM  rptflds, whereinf\r\n");
                  out.write("\t\t\t\t\twhere  rptflds.rptid=");
                  out.print( rptid );
                  out.write("\r\n");
                  out.write("\t\t\t\t\tand rptflds.rptfldid=whereinf.rptfldid)\r\n");
                  out.write("\t\t   ");
                  int evalDoAfterBody = _jspx_th_RR_query_11.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_11.release();
              return;
            }
            _jspx_th_RR_query_11.release();
            //  RR:results
            net.talnero.RRSupport.tagResults delwhereinf = null;
            delwhereinf = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("delwhereinf");
            delwhereinf.close();
            out.write("\r\n");
            out.write("\t\t");
            int evalDoAfterBody = _jspx_th_RR_loop_2.doAfterBody();
            idelwhereinf = (String) _jspx_page_context.findAttribute("idelwhereinf");
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_loop_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_2.release();
        return;
      }
      _jspx_th_RR_loop_2.release();
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_12 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_12.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_12.setParent(null);
      // With sortinfo and whereinf already cleared for this report, its field rows are deleted in
      // a single statement.
      _jspx_th_RR_query_12.setName("delrptfldid");
      _jspx_th_RR_query_12.setDbsource(datasrc);
      int _jspx_eval_RR_query_12 = _jspx_th_RR_query_12.doStartTag();
      if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_12.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("\t\t\t\t\t\t delete from  rptflds\r\n");
            out.write("\t\t\t\t\t\t where rptid=");
            out.print( rptid );
            out.write("\r\n");
            out.write("\t\t");
            int evalDoAfterBody = _jspx_th_RR_query_12.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_12.release();
        return;
      }
      _jspx_th_RR_query_12.release();
      //  RR:results
      net.talnero.RRSupport.tagResults delrptfldid = null;
      delrptfldid = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("delrptfldid");
      delrptfldid.close();
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_13 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_13.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_13.setParent(null);
      // Unlike the same-table update, this statement also moves the report to the new table by
      // setting tblid from altables. The remaining columns get the same values as on insert, with
      // num1 again taken from sortable.
      _jspx_th_RR_query_13.setName("fileADD1");
      _jspx_th_RR_query_13.setDbsource(datasrc);
      int _jspx_eval_RR_query_13 = _jspx_th_RR_query_13.doStartTag();
      if (_jspx_eval_RR_query_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_13.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("\t\t\t  \tUPDATE rpttbl\r\n");
            out.write("\t\t\t\tSET tblid=");
            out.print( altables );
            out.write(",\r\n");
            out.write("\t\t\t\t \t rptname = \'");
            out.print( reportName );
            out.write("\',\r\n");
            out.write("\t\t\t\t     rptdesc  = \'");
            out.print( rptdesc );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t rptcolor = \'");
            out.print( rptcolor );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t hdrcolor = \'");
            out.print( headcolor );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t rptStyle = ");
            out.print( rptstyle );
            out.write(",\r\n");
            out.write("\t\t\t\t\t unidisplay=");
            out.print( unidisplay );
            out.write(",\r\n");
            out.write("\t\t\t\t\t summary=");
            out.print( summary );
            out.write(",\r\n");
            out.write("\t\t\t\t\t folderid=");
            out.print( folderid );
            out.write(",\r\n");
            out.write("\t\t\t\t\t urloptions = \'");
            out.print( urloption );
            out.write("\'\t,\r\n");
            out.write("\t\t\t\t\t preambletext= \'");
            out.print( btext );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t postambletext=\'");
            out.print( atext );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t num1=");
            out.print( sortable );
            out.write("\r\n");
            out.write("\t\t\t   \tWHERE rptid = ");
            out.print( rptid );
            out.write("\r\n");
            out.write("\t\t");
            int evalDoAfterBody = _jspx_th_RR_query_13.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_13.release();
        return;
      }
      _jspx_th_RR_query_13.release();
      //  RR:results
      net.talnero.RRSupport.tagResults fileADD1 = null;
      fileADD1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fileADD1");

// store the folder id and its name in the session
if (!request.getParameter("folderid").equalsIgnoreCase("SFolderid")){
		
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_14 = new net.talnero.RRSupport.avSQL();
      // The test above compares the posted folderid with the literal text "SFolderid", ignoring
      // case. A numeric folderid never matches it, so the folder's name is looked up here and both
      // values are stored in the session.
      _jspx_th_RR_query_14.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_14.setParent(null);
      _jspx_th_RR_query_14.setName("getFolderName");
      _jspx_th_RR_query_14.setDbsource(datasrc);
      int _jspx_eval_RR_query_14 = _jspx_th_RR_query_14.doStartTag();
      if (_jspx_eval_RR_query_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_14.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("\t\t\t\tSELECT name from folders\r\n");
            out.write("\t\t\t\twhere folderid = ");
            out.print( folderid );
            out.write("\r\n");
            out.write("\t\t\t");
            int evalDoAfterBody = _jspx_th_RR_query_14.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_14.release();
        return;
      }
      _jspx_th_RR_query_14.release();
      //  RR:results
      net.talnero.RRSupport.tagResults getFolderName = null;
      getFolderName = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getFolderName");

		// The session gets the posted folder id under SFolderid, the attribute read at the top of
		// the request, and the looked-up folder name under SFolder.
		session.setAttribute ("SFolderid", request.getParameter("folderid"));
		session.setAttribute ("SFolder", getFolderName.Field("name"));
		getFolderName.close();
	
}//end of if condition 
      fileADD1.close();
 
	}	//end of the if gettblid condition that is to delete if altables missmatch
	else {
 
/*table id is same as the one passed in, simply update the record for the rptid*/
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_15 = new net.talnero.RRSupport.avSQL();
      // Same-table update: the report's settings are all rewritten from the form, but tblid keeps
      // its stored value, so the report's rptflds, whereinf and sortinfo rows stay as they are.
      _jspx_th_RR_query_15.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_15.setParent(null);
      _jspx_th_RR_query_15.setName("fileADD2");
      _jspx_th_RR_query_15.setDbsource(datasrc);
      int _jspx_eval_RR_query_15 = _jspx_th_RR_query_15.doStartTag();
      if (_jspx_eval_RR_query_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_15.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("\t\t\t\t\tUPDATE rpttbl\r\n");
            out.write("\t\t\t\t\tSET rptname = \'");
            out.print( reportName );
            out.write("\',\r\n");
            out.write("\t\t\t\t     rptdesc  = \'");
            out.print( rptdesc );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t rptcolor = \'");
            out.print( rptcolor );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t hdrcolor = \'");
            out.print( headcolor );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t rptStyle = ");
            out.print( rptstyle );
            out.write(",\r\n");
            out.write("\t\t\t\t\t summary=");
            out.print( summary );
            out.write(",\t\r\n");
            out.write("\t\t\t\t\t unidisplay=");
            out.print( unidisplay );
            out.write(",\r\n");
            out.write("\t\t\t\t\t folderid=");
            out.print( folderid );
            out.write(",\r\n");
            out.write("\t\t\t\t\t urloptions = \'");
            out.print( urloption );
            out.write("\'\t,\r\n");
            out.write("\t\t\t\t\t preambletext= \'");
            out.print( btext );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t postambletext=\'");
            out.print( atext );
            out.write("\',\r\n");
            out.write("\t\t\t\t\t num1=");
            out.print( sortable );
            out.write("\r\n");
            out.write("\t\t\t\t\tWHERE rptid = ");
            out.print( rptid );
            out.write("\r\n");
            out.write("\t\t\t\t ");
            int evalDoAfterBody = _jspx_th_RR_query_15.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_15.release();
        return;
      }
      _jspx_th_RR_query_15.release();
      //  RR:results
      net.talnero.RRSupport.tagResults fileADD2 = null;
      fileADD2 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fileADD2");
      // add "form:" fields that were added to the source table since the report was saved
      out.write("\r\n");
      // As on the create path, this markup only goes into the buffer that the redirect clears.
      out.write("<!-- Added by Alex 02/16/2007 - Checking to see if any form: fields have been added in the source query\r\n");
      out.write("   Then add the new fields into the rptflds and whereinf table \r\n");
      out.write("-->\r\n");
      out.write("                                ");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_16 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_16.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_16.setParent(null);
      // Finds the "form:" fields of the table that the report does not yet hold, judged by rptflds
      // rows with num1 = 1, the marker the create path writes. For example, if the table's form
      // fields are 10, 11 and 12 and the report already has num1 = 1 rows for 10 and 11, only 12
      // comes back, so saving the report again adds no duplicates.
      _jspx_th_RR_query_16.setName("GetWhereFlds1");
      _jspx_th_RR_query_16.setDbsource(datasrc);
      int _jspx_eval_RR_query_16 = _jspx_th_RR_query_16.doStartTag();
      if (_jspx_eval_RR_query_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_16.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("                                        select fldinfo.text1, fldinfo.fldid, fldinfo.flddesc\r\n");
            out.write("                                        from fldinfo\r\n");
            out.write("                                        where fldinfo.tblid = ");
            out.print( altables );
            out.write("\r\n");
            out.write("                                        and fldinfo.text1 like 'form:%'\r\n");
            out.write("                                        and fldinfo.fldid not in (select fldid from rptflds\r\n");
            out.write("                                        where rptid = ");
            out.print( rptid );
            out.write(" and num1 =1 )\r\n");
            out.write("                                ");
            int evalDoAfterBody = _jspx_th_RR_query_16.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_16.release();
        return;
      }
      _jspx_th_RR_query_16.release();
      //  RR:results
      net.talnero.RRSupport.tagResults GetWhereFlds1 = null;
      GetWhereFlds1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("GetWhereFlds1");
      out.write("\r\n");
      out.write("                                ");

                                // When there are no new form fields, the whole loop, with its
                                // inserts and renumbering, is skipped.
                                if (GetWhereFlds1.RecordCount > 0) {
                    // Writes a trace line to the server's standard output each time new form
                    // fields are found.
                    System.out.println("In updating reportinfo: Getwherefld.recordcount >0 ");
                                    // iterate through all the rows
                                    int currptfldid1 = 0;
                                     int currwhereid1 = 0;
                                
      out.write("\r\n");
      out.write("                                        ");
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_3 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_3.setParent(null);
      _jspx_th_RR_loop_3.setQuery("GetWhereFlds1");
      int _jspx_eval_RR_loop_3 = _jspx_th_RR_loop_3.doStartTag();
      if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_loop_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_loop_3.doInitBody();
          }
          do {
            out.write(" \r\n");
            out.write("                                            ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_17 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_17.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_17.setParent(_jspx_th_RR_loop_3);
            _jspx_th_RR_query_17.setName("findmaxrptfldid1");
            _jspx_th_RR_query_17.setDbsource(datasrc);
            int _jspx_eval_RR_query_17 = _jspx_th_RR_query_17.doStartTag();
            if (_jspx_eval_RR_query_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_17.doInitBody();
                }
                do {
                  out.write("\r\n");
                  out.write("                                                                    select max(rptfldid) as nrptfldid from rptflds \r\n");
                  out.write("                                                ");
                  int evalDoAfterBody = _jspx_th_RR_query_17.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_17.release();
              return;
            }
            _jspx_th_RR_query_17.release();
            //  RR:results
            net.talnero.RRSupport.tagResults findmaxrptfldid1 = null;
            findmaxrptfldid1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxrptfldid1");

                                                                        // Same next-id rule: empty gives 1, otherwise the
                                                                        // maximum plus one. It is read fresh on each pass,
                                                                        // so consecutive fields get consecutive ids.
                                                                        if (findmaxrptfldid1.Field("nrptfldid").equals("")) { 
                                                                                
                                                                                currptfldid1 = 1;
                                                                }  else {
                                                                                   currptfldid1 = Integer.parseInt(findmaxrptfldid1.Field("nrptfldid")) + 1;
                                                                }
                                                                findmaxrptfldid1.close();
                                                            
            out.write(" \r\n");
            out.write("                                            ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_18 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_18.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_18.setParent(_jspx_th_RR_loop_3);
            _jspx_th_RR_query_18.setName("findmaxwhereid1");
            _jspx_th_RR_query_18.setDbsource(datasrc);
            int _jspx_eval_RR_query_18 = _jspx_th_RR_query_18.doStartTag();
            if (_jspx_eval_RR_query_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_18.doInitBody();
                }
                do {
                  out.write("\r\n");
                  out.write("                                                                    select max(whereid) as nwhereid from whereinf \r\n");
                  out.write("                                                ");
                  int evalDoAfterBody = _jspx_th_RR_query_18.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_18.release();
              return;
            }
            _jspx_th_RR_query_18.release();
            //  RR:results
            net.talnero.RRSupport.tagResults findmaxwhereid1 = null;
            findmaxwhereid1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxwhereid1");

                                                                        // The next whereid is computed the same way, from
                                                                        // whereinf's own maximum.
                                                                        if (findmaxwhereid1.Field("nwhereid").equals("")) { 
                                                                                currwhereid1 = 1;
                                                                }  else {
                                                                                   currwhereid1 = Integer.parseInt(findmaxwhereid1.Field("nwhereid")) + 1;
                                                                }
                                                        findmaxrptfldid1.close();
                                                        findmaxwhereid1.close();

                                                    
            out.write(" \r\n");
            out.write("\r\n");
            out.write("                                             ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_19 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_19.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_19.setParent(_jspx_th_RR_loop_3);
            _jspx_th_RR_query_19.setName("Insertrptfld1");
            _jspx_th_RR_query_19.setDbsource(datasrc);
            int _jspx_eval_RR_query_19 = _jspx_th_RR_query_19.doStartTag();
            if (_jspx_eval_RR_query_19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_19.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_19.doInitBody();
                }
                do {
                  out.write("\r\n");
                  // Unlike the create path, this insert lists no seq; the renumbering that follows
                  // gives one to every field row of the report.
                  out.write("                                                 INSERT INTO rptflds(rptfldid,rptid,fldid,flddesc,coldisplay,num1,coltype, xtabtype)\r\n");
                  out.write("                                                 VALUES(");
                  out.print( currptfldid1 );
                  out.write(',');
                  out.write(' ');
                  out.print( rptid );
                  out.write(',');
                  out.write(' ');
                  out.print( GetWhereFlds1.Field("fldid") );
                  out.write(",\r\n");
                  out.write("                                                 \'");
                  out.print( new dataString (GetWhereFlds1.Field("flddesc")) );
                  out.write("\',0,1,\'COLUMN\',\'4\')\r\n");
                  out.write("                                             ");
                  int evalDoAfterBody = _jspx_th_RR_query_19.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_19.release();
              return;
            }
            _jspx_th_RR_query_19.release();
            //  RR:results
            net.talnero.RRSupport.tagResults Insertrptfld1 = null;
            Insertrptfld1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Insertrptfld1");
            out.write("\r\n");
            out.write("                                             ");
            out.write("<!--- Right Reporter 2.0 Example Software Co.\r\n");
            out.write("\u00c2\u00a9 2000 Example Software Co. All rights reserved.--->\r\n");
            out.write("\r\n");
            // renumber rptflds.seq for the report
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_20 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_20.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_20.setParent(_jspx_th_RR_loop_3);
            // Reads every rptflds row of the report ordered by xtabtype, then seq, then rptfldid.
            // rptfldid breaks ties, so rows with equal seq values still get a fixed order.
            _jspx_th_RR_query_20.setName("Resequence");
            _jspx_th_RR_query_20.setDbsource(datasrc);
            int _jspx_eval_RR_query_20 = _jspx_th_RR_query_20.doStartTag();
            if (_jspx_eval_RR_query_20 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_20.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_20.doInitBody();
                }
                do {
                  out.write("\r\n");
                  out.write("\t\t Select * from rptflds \r\n");
                  out.write("\t\t where rptid = ");
                  out.print( rptid );
                  out.write("\r\n");
                  out.write("\t\t order by xtabtype,seq, rptfldid\r\n");
                  int evalDoAfterBody = _jspx_th_RR_query_20.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_20.release();
              return;
            }
            _jspx_th_RR_query_20.release();
            //  RR:results
            net.talnero.RRSupport.tagResults Resequence = null;
            Resequence = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Resequence");
            out.write("\r\n");

// Reset on every outer pass, so each renumbering starts again from 1.
int seqnum = 0;

            out.write("\r\n");
            //  RR:loop
            net.talnero.RRSupport.avLoop _jspx_th_RR_loop_4 = new net.talnero.RRSupport.avLoop();
            _jspx_th_RR_loop_4.setPageContext(_jspx_page_context);
            // This loop is nested inside the outer one, so the renumbering repeats for each new
            // form field; with two new fields, the report's rows are renumbered twice, and the
            // second run includes both.
            _jspx_th_RR_loop_4.setParent(_jspx_th_RR_loop_3);
            _jspx_th_RR_loop_4.setQuery("Resequence");
            int _jspx_eval_RR_loop_4 = _jspx_th_RR_loop_4.doStartTag();
            if (_jspx_eval_RR_loop_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_loop_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_loop_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_loop_4.doInitBody();
                }
                do {
                  out.write("\r\n");
                  out.write("\t");

                  // Incremented before the update, so the first row in the order gets 1. A report
                  // whose rows come back in the order A, B, C ends with seq 1, 2 and 3, whatever
                  // values they had before.
                  seqnum = seqnum + 1;

                  out.write("\r\n");
                  out.write("\t");
                  //  RR:query
                  net.talnero.RRSupport.avSQL _jspx_th_RR_query_21 = new net.talnero.RRSupport.avSQL();
                  _jspx_th_RR_query_21.setPageContext(_jspx_page_context);
                  _jspx_th_RR_query_21.setParent(_jspx_th_RR_loop_4);
                  _jspx_th_RR_query_21.setName("updateSeq");
                  _jspx_th_RR_query_21.setDbsource(datasrc);
                  int _jspx_eval_RR_query_21 = _jspx_th_RR_query_21.doStartTag();
                  if (_jspx_eval_RR_query_21 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                      if (_jspx_eval_RR_query_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_RR_query_21.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_RR_query_21.doInitBody();
                      }
                      do {
                        out.write("\r\n");
                        out.write("\t\tupdate rptflds \r\n");
                        out.write("\t\tset seq = ");
                        out.print( seqnum );
                        out.write("\r\n");
                        out.write("\t\twhere rptFldId = ");
                        // The row is picked by the rptfldid of the current Resequence row, so each
                        // pass changes exactly one field row.
                        out.print( Resequence.Field("rptfldid") );
                        out.write("\r\n");
                        out.write("\t");
                        int evalDoAfterBody = _jspx_th_RR_query_21.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_RR_query_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    } while (false);
                  }
                  if (_jspx_th_RR_query_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_RR_query_21.release();
                    return;
                  }
                  _jspx_th_RR_query_21.release();
                  //  RR:results
                  net.talnero.RRSupport.tagResults updateSeq = null;
                  updateSeq = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updateSeq");
                  out.write("\r\n");
                  out.write("\t");
                  // Each update result is closed inside the pass that created it.
                  updateSeq.close();
                  out.write("\r\n");
                  int evalDoAfterBody = _jspx_th_RR_loop_4.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_loop_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_loop_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_loop_4.release();
              return;
            }
            _jspx_th_RR_loop_4.release();
            out.write("\r\n");
            // Closed here because the name Resequence is reused for the whereinf renumbering that
            // follows.
            Resequence.close();
            out.write("\r\n");
            out.write("                                            ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_22 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_22.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_22.setParent(_jspx_th_RR_loop_3);
            _jspx_th_RR_query_22.setName("Insertwherefld1");
            _jspx_th_RR_query_22.setDbsource(datasrc);
            int _jspx_eval_RR_query_22 = _jspx_th_RR_query_22.doStartTag();
            if (_jspx_eval_RR_query_22 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_22.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_22.doInitBody();
                }
                do {
                  out.write("\r\n");
                  // The filter row is tied to the field row just inserted through currptfldid1 and
                  // takes the same fixed values as on the create path. Its seq is left out and is
                  // filled by the renumbering below.
                  out.write("                                                 INSERT INTO whereinf(whereid, rptfldid,andor,condition,inputtype,num1,isreqd)\r\n");
                  out.write("                                                 VALUES(");
                  out.print( currwhereid1 );
                  out.write(',');
                  out.write(' ');
                  out.print( currptfldid1);
                  out.write(", \'AND\',\r\n");
                  out.write("                                                 \'=\',\'FORM\', 1, 1)\r\n");
                  out.write("                                             ");
                  int evalDoAfterBody = _jspx_th_RR_query_22.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_22.release();
              return;
            }
            _jspx_th_RR_query_22.release();
            //  RR:results
            net.talnero.RRSupport.tagResults Insertwherefld1 = null;
            Insertwherefld1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Insertwherefld1");
            out.write("\r\n");
            out.write("                                            ");
            //  RR:query
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_23 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_23.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_23.setParent(_jspx_th_RR_loop_3);
            // This query reuses the name Resequence, so its result replaces the earlier one under
            // that attribute name.
            _jspx_th_RR_query_23.setName("Resequence");
            _jspx_th_RR_query_23.setDbsource(datasrc);
            int _jspx_eval_RR_query_23 = _jspx_th_RR_query_23.doStartTag();
            if (_jspx_eval_RR_query_23 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_query_23 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_23.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_23.doInitBody();
                }
                do {
                  out.write("\r\n");
                  // Lists the report's filter rows, reached through rptflds and rpttbl, in their
                  // current seq order.
                  out.write("                                                     SELECT whereinf.seq as seq,\r\n");
                  out.write("                                                            whereinf.whereid as whereid\r\n");
                  out.write("                                                            FROM   whereinf , rptflds,rpttbl\r\n");
                  out.write("                                                 Where  rptflds.rptfldid = whereinf.rptfldid and\r\n");
                  out.write("                                                        rptflds.rptid = rpttbl.rptid and\r\n");
                  out.write("                                                        rpttbl.rptid = ");
                  out.print( rptid );
                  out.write("\r\n");
                  out.write("                                                 order by whereinf.seq asc    \r\n");
                  out.write("\r\n");
                  out.write("                                            ");
                  int evalDoAfterBody = _jspx_th_RR_query_23.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_23 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_query_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_23.release();
              return;
            }
            _jspx_th_RR_query_23.release();
            // The variable is reassigned without a new declaration, so the loop below and its
            // Field calls read the whereinf rows rather than the closed rptflds result.
            Resequence = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Resequence");
            out.write("\r\n");
            out.write("                                            ");

                                                // A separate counter for filter rows, starting from
                                                // 0 on each outer pass.
                                                int  whereseqnum = 0;

            
            out.write("\r\n");
            out.write("                                            ");
            //  RR:loop
            net.talnero.RRSupport.avLoop _jspx_th_RR_loop_5 = new net.talnero.RRSupport.avLoop();
            _jspx_th_RR_loop_5.setPageContext(_jspx_page_context);
            _jspx_th_RR_loop_5.setParent(_jspx_th_RR_loop_3);
            _jspx_th_RR_loop_5.setQuery("Resequence");
            int _jspx_eval_RR_loop_5 = _jspx_th_RR_loop_5.doStartTag();
            if (_jspx_eval_RR_loop_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              do {
                if (_jspx_eval_RR_loop_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_loop_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_loop_5.doInitBody();
                }
                do {
                  out.write("\r\n");
                  out.write("                                                    ");

                                                                 
                   // Uses the same numbering, so the rows end up as 1, 2, 3 in their previous seq
                   // order.
                   whereseqnum = whereseqnum + 1;
                                                                
                  out.write("\r\n");
                  out.write("                                                    ");
                  //  RR:query
                  net.talnero.RRSupport.avSQL _jspx_th_RR_query_24 = new net.talnero.RRSupport.avSQL();
                  _jspx_th_RR_query_24.setPageContext(_jspx_page_context);
                  _jspx_th_RR_query_24.setParent(_jspx_th_RR_loop_5);
                  _jspx_th_RR_query_24.setName("updateSeq");
                  _jspx_th_RR_query_24.setDbsource(datasrc);
                  int _jspx_eval_RR_query_24 = _jspx_th_RR_query_24.doStartTag();
                  if (_jspx_eval_RR_query_24 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                    do {
                      if (_jspx_eval_RR_query_24 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_RR_query_24.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_RR_query_24.doInitBody();
                      }
                      do {
                        out.write("\r\n");
                        out.write("                                                            update whereinf \r\n");
                        out.write("                                                            set seq = ");
                        out.print( whereseqnum );
                        out.write("\r\n");
                        out.write("                                                            where  whereid = ");
                        // Each pass updates one filter row, chosen by the whereid of the current
                        // result row.
                        out.print( Resequence.Field("whereid") );
                        out.write("\r\n");
                        out.write("                                                    ");
                        int evalDoAfterBody = _jspx_th_RR_query_24.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_RR_query_24 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.popBody();
                      }
                    } while (false);
                  }
                  if (_jspx_th_RR_query_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                    _jspx_th_RR_query_24.release();
                    return;
                  }
                  _jspx_th_RR_query_24.release();
                  //  RR:results
                  net.talnero.RRSupport.tagResults updateSeq = null;
                  updateSeq = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updateSeq");
                  out.write("\r\n");
                  out.write("                                                    ");
                  updateSeq.close();
                  out.write("\r\n");
                  out.write("                                            ");
                  int evalDoAfterBody = _jspx_th_RR_loop_5.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_loop_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              } while (false);
            }
            if (_jspx_th_RR_loop_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_loop_5.release();
              return;
            }
            _jspx_th_RR_loop_5.release();
            out.write("  \r\n");
            out.write("                                             ");
            // The renumbering result and both insert results are closed before the next form field
            // is handled, and that next pass again creates tags and results under the same names.
            Resequence.close();
                    Insertrptfld1.close();
                            Insertwherefld1.close();
                        
            out.write("\r\n");
            out.write("                                        ");
            // The outer loop either moves on to the next new form field or ends.
            int evalDoAfterBody = _jspx_th_RR_loop_3.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_loop_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_3.release();
        return;
      }
      _jspx_th_RR_loop_3.release();
      out.write("\r\n");
      out.write("                                ");
  }        

      // Closed after the block whether or not the loop ran.
      GetWhereFlds1.close();
      out.write("\r\n");
      out.write("                                ");
      // The update result is closed; only its effect on rpttbl was needed.
      fileADD2.close();

// store the folder id and its name in the session
if (!request.getParameter("folderid").equalsIgnoreCase("SFolderid")){
		
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_25 = new net.talnero.RRSupport.avSQL();
      // Runs the same folder lookup and session update as the changed-table branch, with the
      // result stored under the name getFolderName2.
      _jspx_th_RR_query_25.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_25.setParent(null);
      _jspx_th_RR_query_25.setName("getFolderName2");
      _jspx_th_RR_query_25.setDbsource(datasrc);
      int _jspx_eval_RR_query_25 = _jspx_th_RR_query_25.doStartTag();
      if (_jspx_eval_RR_query_25 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        do {
          if (_jspx_eval_RR_query_25 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_25.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_25.doInitBody();
          }
          do {
            out.write("\r\n");
            out.write("\t\t\t\t\t\tSELECT name from folders\r\n");
            out.write("\t\t\t\t\t\twhere folderid = ");
            out.print( folderid );
            out.write("\r\n");
            out.write("\t\t\t\t\t");
            int evalDoAfterBody = _jspx_th_RR_query_25.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_25 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        } while (false);
      }
      if (_jspx_th_RR_query_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_25.release();
        return;
      }
      _jspx_th_RR_query_25.release();
      //  RR:results
      net.talnero.RRSupport.tagResults getFolderName2 = null;
      getFolderName2 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getFolderName2");

		session.setAttribute ("SFolderid", request.getParameter("folderid"));
		session.setAttribute ("SFolder", getFolderName2.Field("name"));
		getFolderName2.close();
	
}//end of if condition 
  	}
	// On the update path the redirect uses the posted id. Integer.parseInt requires it to fit in
	// an int, although integerParam accepted any long.
	currptid = Integer.parseInt(rptid);
}//end of update of report 

	// These three lookups run on every path, so they are closed once here, after the branch. The
	// redirect that follows encodes currptid as UTF-8 and sends the browser to the report's field
	// list.
	cntsortinfo.close();
	cntwhereinf.close();
	gettblid.close();

	// go back to the field list of the new or updated report
	response.sendRedirect("reportfieldlist.jsp?rptid=" + UrlEncodeDecode.encode(Integer.toString(currptid),"UTF-8"));
    } catch (Throwable t) {
      // A SkipPageException is treated as a normal early end and ignored. For any other throwable,
      // the buffered output is discarded so the error handling starts from an empty page, and then
      // handlePageException passes the error on.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means the writer is unbuffered, so there is nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs after every outcome, including the SKIP_PAGE returns inside the try, so the page
      // context goes back to the factory once per request.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
