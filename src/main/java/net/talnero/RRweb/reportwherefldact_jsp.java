/*
 * Saves a submitted report filter and then renumbers all filters of that report. With whereid 0 it
 * inserts a new whereinf row, using the current largest whereid plus one; otherwise it updates the
 * row with that whereid. Each database step runs as an avSQL tag whose body text is the SQL. Its
 * results are then looked up in the page context under the tag's name and closed. avStartApp runs
 * first with the session's datasrc and doEndApp runs last, and any tag whose doEndTag returns
 * SKIP_PAGE ends the request early. The renumbering sets seq to 1..n in the current seq order,
 * after which the browser is redirected to the report's filter list.
 */
package net.talnero.RRweb;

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

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

/**
 * The <code>reportwherefldact_jsp</code> class adds or updates a report filter
 * and renumbers the filters of the report.
 */
 
public final class reportwherefldact_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    /**
     * Holds the one include path this page depends on; it is filled once in the static block and
     * handed out by getDependants so the JSP container can tell when the page is out of date.
     */
    static private List  _jspx_dependants;
    static {
        _jspx_dependants = new ArrayList(1);
        _jspx_dependants.add("/query/qry_whereresequence.inc");
	}

  /**
   * The <code>getDependants</code> method returns the dependent list.
   * @return _jspx_dependants <code>List</code>  object.
   */
	public Object getDependants() {
		// Returns the shared static list itself, so every page object hands out the same instance.
		return _jspx_dependants;
	}

  /**
   * Doubles single quotes so the value stays inside a quoted SQL literal.
   */
  private static String escapeSql(String value) {
    // A null input stays null, which out.print then writes as the text null; otherwise each '
    // becomes '', e.g. O'Brien becomes O''Brien.
    return value == null ? null : value.replace("'", "''");
  }

  /** 
    * This is the jspService method.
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
      // Asks for a page context with no error page URL, a session, an 8192-character buffer and
      // auto-flush; that buffer is what the catch block clears.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      //  RR:startapp
      net.talnero.RRSupport.avStartApp _jspx_th_avstartapp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_avstartapp_0.setPageContext(_jspx_page_context);
      _jspx_th_avstartapp_0.setParent(null);
      _jspx_th_avstartapp_0.setTitle("Filters");
      // The data source name comes from the session attribute datasrc, which is read again below
      // and given to every query tag.
      _jspx_th_avstartapp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_avstartapp_0.doStartTag();
      // SKIP_PAGE from the end tag means the request ends here, after the tag is released; every
      // tag below follows the same rule.
      if (_jspx_th_avstartapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avstartapp_0.release();
        return;
      }
      _jspx_th_avstartapp_0.release();
      out.write("\r\n\r\n");

// Local Declaration
String datasrc = (String) session.getAttribute("datasrc");
// rptid is required: it is parsed with Long.parseLong for the resequence query and URL-encoded for
// the redirect.
String  rptid=request.getParameter("rptid");
// whereid picks the branch below: the string 0 inserts a new filter, and any other value is parsed
// as the id of the row to update; a missing whereid throws before any query runs.
String  whereid=request.getParameter("whereid");
dataString Inputvalue = new dataString(request.getParameter("Inputvalue"));
// prompt, required flag and help text of the filter form (reportwhereinfo.jsp)
dataString whereprompt = new dataString(request.getParameter("whereprompt"));
dataString atext = new dataString(request.getParameter("atext"));
// isreqd becomes 1 whenever the parameter is present, even with an empty value, and 0 only when it
// is absent, as a checkbox sends it.
String isreqd = request.getParameter("isreqd") == null ? "0" : "1";

      out.write("\r\n\r\n");

//set data fldName if the input type is By List
String fldName="";
// inputtype must be sent, or equalsIgnoreCase throws; since case is ignored, list and LIST both
// take the SelectName value.
if (request.getParameter("inputtype").equalsIgnoreCase("LIST")) 
{
	// For any other input type fldName stays empty and an empty inputFieldName is stored; if
	// SelectName is missing, the null is written as the text null.
	fldName=request.getParameter("SelectName");
}

String Coldisplay= "";
if( request.getParameter("coldisplay") == null)
{
	Coldisplay = "0";	
}
else
{
	  // Parsing and reprinting normalises the number, e.g. 007 becomes 7; a non-numeric value
	  // throws NumberFormatException, which the catch block hands to the page's error handling.
	  Coldisplay= String.valueOf(Long.parseLong(request.getParameter("coldisplay")));
}
//Add New parameter if whereid = 0
if (whereid.equals("0"))
{
	out.write("\r\n\t");
						
	//Get the current highest number in database
	//  RR:query
	net.talnero.RRSupport.avSQL _jspx_th_avql_0 = new net.talnero.RRSupport.avSQL();
	_jspx_th_avql_0.setPageContext(_jspx_page_context);
	_jspx_th_avql_0.setParent(null);
	// The name findmax is also the key under which the results are fetched from the page context
	// after the tag ends.
	_jspx_th_avql_0.setName("findmax");
	_jspx_th_avql_0.setDbsource(datasrc);
	int _jspx_eval_avql_0 = _jspx_th_avql_0.doStartTag();
	// Tag protocol used by every query here: unless the start tag skips its body, the body text is
	// written on each pass until doAfterBody stops returning EVAL_BODY_AGAIN.
	if (_jspx_eval_avql_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_avql_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			// pushBody swaps out for a BodyContent buffer, so the SQL text goes to the tag instead
			// of the response; popBody below restores the page writer.
			out = _jspx_page_context.pushBody();
			_jspx_th_avql_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			_jspx_th_avql_0.doInitBody();
		}
		do {
			out.write("\r\n\t\t\tselect max(whereid) as nrptwhereid from whereinf\r\n\t");
			int evalDoAfterBody = _jspx_th_avql_0.doAfterBody();
			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_avql_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	if (_jspx_th_avql_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_avql_0.release();
		return;
	}
	_jspx_th_avql_0.release();
	tagResults findmax = null;
	// findAttribute searches the page, request, session and application scopes in that order for
	// the name findmax.
	findmax = (tagResults) _jspx_page_context.findAttribute("findmax");
	out.write("\r\n\t");
	// Example: if the largest whereid is 41, the new filter gets 42.
	int currptwhereid = findmax.getInt("nrptwhereid") + 1;
	// The results are closed as soon as the value is read, before the insert tag starts.
	findmax.close();
		
	out.write("\r\n\t");


	//  RR:query
	net.talnero.RRSupport.avSQL _jspx_th_avql_1 = new net.talnero.RRSupport.avSQL();
	_jspx_th_avql_1.setPageContext(_jspx_page_context);
	_jspx_th_avql_1.setParent(null);
	_jspx_th_avql_1.setName("insrptwhere");
	_jspx_th_avql_1.setDbsource(datasrc);
	int _jspx_eval_avql_1 = _jspx_th_avql_1.doStartTag();
	if (_jspx_eval_avql_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_avql_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_avql_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			_jspx_th_avql_1.doInitBody();
		}
		do {
			// The column list of the INSERT must stay in step with the values printed below, from
			// whereid through atext.
			out.write("\r\n\t\t\tINSERT INTO whereinf\r\n\t\t\t(whereid,andor,rptfldid,condition,\r\n\t\t\t inputtype,inputvalue,inputFieldName,seq, num1, isreqd, whereprompt, atext)\r\n\t\t\tVALUES (");
			out.print(currptwhereid );
			out.write(",\r\n\t\t\t\t\t'");
			out.print(escapeSql(request.getParameter("andor")));
			out.write("',\r\n\t\t\t\t\t");
			// wherefld is parsed as a long, so a non-numeric value throws NumberFormatException
			// into the catch block.
			out.print(Long.parseLong(request.getParameter("wherefld")));
			out.write(",\r\n\t\t\t\t\t'");
			out.print(escapeSql(request.getParameter("Condition")));
			out.write("',\r\n\t\t\t\t\t'");
			out.print(escapeSql(request.getParameter("inputtype")));
			out.write("',\r\n\t\t\t\t\t'");
			out.print(Inputvalue);
			out.write("', \r\n\t\t\t\t\t'");
			out.print(escapeSql(fldName));
			// seq is set to 99999999 so the new filter sorts after the existing ones in the
			// resequence query and ends up numbered last.
			out.write("'\r\n\t\t\t\t\t,99999999,");
			out.print(Coldisplay);
			// isreqd is written bare as 0 or 1, while whereprompt and atext are written as the
			// text of their dataString objects inside quotes.
			out.write(", " + isreqd + ", '" + whereprompt + "', '" + atext + "'");
			out.write(" )\r\n\t");
			int evalDoAfterBody = _jspx_th_avql_1.doAfterBody();
			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_avql_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	if (_jspx_th_avql_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_avql_1.release();
		return;
	}
	_jspx_th_avql_1.release();
	tagResults insrptwhere = null;
	insrptwhere = (tagResults) _jspx_page_context.findAttribute("insrptwhere");
	out.write("\r\n\t");
	// The insert's result object is closed right after the tag ends; nothing is read from it.
	insrptwhere.close();
		
	out.write("\r\n");
}
else
{
out.write("\r\n\t");

	//  RR:query
	net.talnero.RRSupport.avSQL _jspx_th_avql_2 = new net.talnero.RRSupport.avSQL();
	_jspx_th_avql_2.setPageContext(_jspx_page_context);
	_jspx_th_avql_2.setParent(null);
	// The update writes the same columns as the insert except whereid and seq, so an edited filter
	// keeps its place in the order.
	_jspx_th_avql_2.setName("updrptfields");
	_jspx_th_avql_2.setDbsource(datasrc);
	 int _jspx_eval_avql_2 = _jspx_th_avql_2.doStartTag();
	if (_jspx_eval_avql_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
		if (_jspx_eval_avql_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
			out = _jspx_page_context.pushBody();
			_jspx_th_avql_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
			_jspx_th_avql_2.doInitBody();
		}
		do {
			out.write("\r\n\t\t\tupdate whereinf\r\n\t\t\tset rptfldid= ");
			out.print(Long.parseLong(request.getParameter("wherefld")));
			out.write(",\r\n\t\t\t\tandor='");
			out.print(escapeSql(request.getParameter("andor")));
			out.write("',\r\n\t\t\t\tcondition='");
			out.print(escapeSql(request.getParameter("Condition")));
			out.write("',\r\n\t\t\t\tinputtype='");
			out.print(escapeSql(request.getParameter("inputtype")));
			out.write("',\r\n\t\t\t\tinputvalue='");
			out.print(Inputvalue);
			out.write("',\r\n\t\t\t\tinputFieldName = '");
			out.print(escapeSql(fldName));
			out.write("',\r\n\t\t\t\tnum1 = ");
			out.print(Coldisplay);
			out.write(", isreqd = " + isreqd + ", whereprompt = '" + whereprompt + "', atext = '" + atext + "'");
			out.write("\r\n\t\t\twhere whereid=");
			// whereid is parsed here, so a value other than 0 that is not a number throws
			// NumberFormatException.
			out.print(Long.parseLong(whereid));
			out.write("\r\n\t");
			int evalDoAfterBody = _jspx_th_avql_2.doAfterBody();
			if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
				break;
		} while (true);
		if (_jspx_eval_avql_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
			out = _jspx_page_context.popBody();
	}
	if (_jspx_th_avql_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_avql_2.release();
		return;
	}
	_jspx_th_avql_2.release();
	tagResults updrptfields = null;
	updrptfields = (tagResults) _jspx_page_context.findAttribute("updrptfields");
	out.write(" \r\n\t");
	updrptfields.close();
	
out.write("\r\n");
}

      out.write("\r\n");
      // Writes a fixed HTML comment into the response buffer; it holds no request data.
      out.write("<!--- Right Reporter 2.0 Sample Software LLC\r\n\u00c2\u00a9 2000 Sample Software LLC All rights reserved.--->\r\n\r\n");
      out.write("\r\n\r\n");

// sql query Numbers the where fields

      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_avql_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avql_3.setPageContext(_jspx_page_context);
      _jspx_th_avql_3.setParent(null);
      // Runs after either branch, so the new or edited filter is included in the renumbering.
      _jspx_th_avql_3.setName("Resequence");
      _jspx_th_avql_3.setDbsource(datasrc);
      int _jspx_eval_avql_3 = _jspx_th_avql_3.doStartTag();
      if (_jspx_eval_avql_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avql_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avql_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avql_3.doInitBody();
        }
        do {
          // Only filters whose field belongs to report rptid are selected, through the join from
          // whereinf to rptflds to rpttbl, ordered by their current seq.
          out.write("\r\n\t SELECT whereinf.seq as seq,\r\n\t        whereinf.whereid as whereid\r\n\t        FROM   whereinf , rptflds,rpttbl\r\n     Where  rptflds.rptfldid = whereinf.rptfldid and\r\n            rptflds.rptid = rpttbl.rptid and\r\n            rpttbl.rptid = ");
          out.print(Long.parseLong(rptid));
          out.write("\r\n     order by whereinf.seq asc    \r\n            \r\n");
          int evalDoAfterBody = _jspx_th_avql_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avql_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avql_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avql_3.release();
        return;
      }
      _jspx_th_avql_3.release();
      tagResults Resequence = null;
      Resequence = (tagResults) _jspx_page_context.findAttribute("Resequence");
      out.write("\r\n");
      // seqnum counts the updates made so far; it is incremented before each update, so numbering
      // starts at 1.
      int seqnum  = 0;
      out.write("\r\n");
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_avloop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_avloop_0.setPageContext(_jspx_page_context);
      _jspx_th_avloop_0.setParent(null);
      // The loop tag is bound to the Resequence results by name, and its body repeats while
      // doAfterBody returns EVAL_BODY_AGAIN.
      _jspx_th_avloop_0.setQuery("Resequence");
      int _jspx_eval_avloop_0 = _jspx_th_avloop_0.doStartTag();
      if (_jspx_eval_avloop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avloop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avloop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avloop_0.doInitBody();
        }
        do {
          out.write("\r\n\t");
          seqnum++;
          out.write("\r\n\t");
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_avql_4 = new net.talnero.RRSupport.avSQL();
          _jspx_th_avql_4.setPageContext(_jspx_page_context);
          // Unlike the other query tags, this one gets the loop tag as its parent.
          _jspx_th_avql_4.setParent(_jspx_th_avloop_0);
          _jspx_th_avql_4.setName("updateSeq");
          _jspx_th_avql_4.setDbsource(datasrc);
          int _jspx_eval_avql_4 = _jspx_th_avql_4.doStartTag();
          if (_jspx_eval_avql_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_avql_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_avql_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_avql_4.doInitBody();
            }
            do {
              out.write("\r\n\t\tupdate whereinf \r\n\t\tset seq = ");
              // Example: rows with seq 1, 5 and 99999999 in that order get 1, 2 and 3, so gaps and
              // the insert's placeholder disappear.
              out.print(seqnum);
              out.write("\r\n\t\twhere  whereid = ");
              // The whereid is read from the Resequence results for the current pass of the loop.
              out.print(Resequence.Field("whereid"));
              out.write("\r\n\t");
              int evalDoAfterBody = _jspx_th_avql_4.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_avql_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_avql_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_avql_4.release();
            return;
          }
          _jspx_th_avql_4.release();
          tagResults updateSeq = null;
          updateSeq = (tagResults) _jspx_page_context.findAttribute("updateSeq");
          out.write("\r\n\t");
          // Each per-row update's results are closed inside the loop, before the next pass starts.
          updateSeq.close();
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_avloop_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avloop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avloop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avloop_0.release();
        return;
      }
      _jspx_th_avloop_0.release();
      out.write("\r\n");
      out.write("\r\n");
      // The Resequence results are closed only after the loop tag has finished with them.
      Resequence.close();
      out.write("\r\n");

// Sends the browser to the filter list of the same report, with rptid URL-encoded as UTF-8.
response.sendRedirect("reportwherefieldlist.jsp?rptid=" + UrlEncodeDecode.encode(rptid,"UTF-8"));

      out.write("\r\n\r\n\r\n");


//query completed
// End all objects

      if (doEndApp( _jspx_page_context)) return;

      out.write("\r\n");
    } catch (Throwable t) {
      // SkipPageException is treated as a normal early end; any other throwable clears the
      // buffered output and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releases the page context on every path, including the early returns after SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The <code>doEndApp()</code> method is to end application by pageContext.
   * @param _jspx_page_context the page context
   * @return true if the rest of the page is to be skipped;
   *         false otherwise.
   */
  private boolean doEndApp( PageContext _jspx_page_context)
          throws Throwable
   {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();


      //  RR:endapp
      net.talnero.RRSupport.avEndApp _jspx_th_avendapp_0 = new net.talnero.RRSupport.avEndApp();
      _jspx_th_avendapp_0.setPageContext(_jspx_page_context);
      _jspx_th_avendapp_0.setParent(null);
      int _jspx_eval_avendapp_0 = _jspx_th_avendapp_0.doStartTag();
      // Returning true makes _jspService return at once, skipping its trailing output.
      if (_jspx_th_avendapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avendapp_0.release();
        return true;
      }
      _jspx_th_avendapp_0.release();
      return false;
  }
}
