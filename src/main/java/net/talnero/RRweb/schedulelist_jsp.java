/*
 * Renders an HTML table of all schedules with their report names, start dates, last-run times and
 * result links. After avStartApp and the included reporttitle.jsp header, a purchaser value
 * starting with a given prefix gets an access message and the avAbort tag. If that tag does not
 * skip the page, an avSQL tag named schlist runs a SELECT. An avLoop tag bound to the same name
 * then repeats the row markup while a scriptlet reads columns through schlist.Field. The result is
 * closed after the table, avEndApp ends the page, and a SKIP_PAGE answer from any tag stops the
 * request early.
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

public final class schedulelist_jsp extends HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Requests a page context that joins the session, with an 8192-character self-flushing
      // buffer and no error page, so exceptions reach the catch block below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      //  avStartApp
      net.talnero.RRSupport.avStartApp _jspx_th_avStartApp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
      _jspx_th_avStartApp_0.setParent(null);
      _jspx_th_avStartApp_0.setTitle("Schedule");
      _jspx_th_avStartApp_0.setSource((java.lang.String) session.getAttribute("datasrc"));
      int _jspx_eval_avStartApp_0 = _jspx_th_avStartApp_0.doStartTag();
      // A SKIP_PAGE answer from the opening tag ends the request before the header or any query.
      if (_jspx_th_avStartApp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avStartApp_0.release();
        return;
      }
      _jspx_th_avStartApp_0.release();
      out.write('\r');
      out.write('\n');
      java.lang.String datasrc = null;
      datasrc = (java.lang.String) session.getAttribute("datasrc");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      java.lang.String purchaser = null;
      purchaser = (java.lang.String) session.getAttribute("purchaser");
      out.write("\r\n\r\n");
      // Flushing first makes the text already buffered appear before the included header's output,
      // and the include is told to flush as well.
      out.flush();  JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');

	// The purchaser comes from the session. When it starts with this prefix, the access message is
	// written and avAbort runs. The listing below is still produced unless that tag answers
	// SKIP_PAGE.
	if ( purchaser.startsWith("1111"))
	{

      out.write("\r\n\t<body background=\"\" width=712 height=389 border=0></body>\r\n\t\t\t\t<CENTER>\r\n\t\t\t\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">YOU DO NOT HAVE ACCESS TO SCHEDULER </FONT></B>\r\n\t\t\t\t<BR> I am sorry, but your license does not permit access to <strong>scheduler</strong> module. Please contact sales@vendor.example to purchase the complete software or call 555-555-0100. <P>\r\nThank you.\r\n\t\t\t\t<br>\r\n\t\t\t\t");
      if (abortTag(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');

	}

      out.write("\r\n\r\n<!--- Get list of all groups --->\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_0.setParent(null);
      _jspx_th_avSQL_0.setName("schlist");
      _jspx_th_avSQL_0.setDbsource(datasrc);
      int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
      // The SELECT text is captured into a pushed BodyContent so avSQL receives it as its body,
      // repeated while doAfterBody answers EVAL_BODY_AGAIN, then popBody restores the writer.
      if (_jspx_eval_avSQL_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_0.setBodyContent((BodyContent) out);
          _jspx_th_avSQL_0.doInitBody();
        }
        do {
          // Each schedule is joined to its report through rpttbl.rptid = schedulr.reportid, so
          // under plain join rules a schedule with no matching report row is not listed. The
          // column aliases are the names Field reads in the loop below.
          out.write("\r\n\tSELECT schedulr.scheduleid as scheduleid,\r\n\t\t   schedulr.reportid as reportid,\t\r\n\t       schedulr.schedulename as schname,\r\n\t       schedulr.jspurl as schurl,\r\n\t       schedulr.startdate as stdate,\r\n\t       schedulr.starttime as sttime,\r\n\t       schedulr.schinterval as schinterval,\r\n\t       schedulr.schoutfile as schfile,\r\n\t       schedulr.filepath as schpath,\r\n\t       schedulr.enddate as eddate,\r\n\t       schedulr.endtime as edtime,\r\n\t\t   schedulr.scheduledesc as schdesc,\r\n\t\t   schedulr.ranlast as ranlast,\r\n\t\t   schedulr.text1 as filename,\r\n\t\t   rpttbl.rptname as rptname\r\n\tFROM schedulr, rpttbl\r\n\twhere rpttbl.rptid = schedulr.reportid\r\n\torder by rpttbl.rptname\r\n");
          int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avSQL_0.release();
        return;
      }
      _jspx_th_avSQL_0.release();
      net.talnero.RRSupport.tagResults schlist = null;
      // Found under the same name passed to setName, searching page, request, session and
      // application scope in that order.
      schlist = (net.talnero.RRSupport.tagResults) pageContext.findAttribute("schlist");
      out.write("\r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nList of Schedules</font></strong></center>\r\n\r\n<p> \r\n\r\n<p><font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">The list of schedules defined are given below. To Modify or Delete a schedule, \r\nclick on the Schedule link <br>under the <b>Schedule Name</b> column. \r\n<p>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"3\" align=\"center\" bgcolor=\"\">\r\n\t\r\n\t<tr valign=\"middle\">\r\n\t\r\n\t<td width=\"30%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"2\">Schedule Description (Report)</b></font><br></td>\r\n\t<td width=\"20%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"2\">Start Date</b></font><br></td>\r\n\t<td width=\"30%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"2\"> Generated At</b></font><br></td>\r\n\t<td width=\"20%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"2\">View Report</b></font><br></td>\t\r\n");
      out.write("\t</tr>\r\n\t");
      // Declared outside the loop so its value carries from one row to the next, where it picks
      // the stripe colour.
      boolean flg = false;
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.write('\r');
      out.write('\n');
      out.write('\t');
      //  avLoop
      net.talnero.RRSupport.avLoop _jspx_th_avLoop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_avLoop_0.setPageContext(_jspx_page_context);
      _jspx_th_avLoop_0.setParent(null);
      // The loop is bound to the result by the name schlist, the same name the query was stored
      // under.
      _jspx_th_avLoop_0.setQuery("schlist");
      int _jspx_eval_avLoop_0 = _jspx_th_avLoop_0.doStartTag();
      if (_jspx_eval_avLoop_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_avLoop_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avLoop_0.setBodyContent((BodyContent) out);
          _jspx_th_avLoop_0.doInitBody();
        }
        do {
          out.write(" \t\r\n\t\t");

		String bgc;
		// The first row finds flg false, gets #E2E2E2 and sets flg true. The second row gets
		// #F2F2F2 and clears it again, so the stripes alternate starting with the darker grey.
		if ( flg == true ) 
		{
			bgc = "#F2F2F2";
			flg = false;
		}
		else
		{
			bgc = "#E2E2E2";
			flg = true;
		}
		java.lang.String urllink = schlist.Field("filename");
		//Parser for the stored start date, in the form "yyyy-MM-dd"
		java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
		//Short, locale-dependent format for displaying the date
		java.text.DateFormat datePart = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT);
		// Parsing with a ParsePosition returns null instead of throwing when the text does not
		// begin with a yyyy-MM-dd date. Any text after the date is left unread.
		java.text.ParsePosition pos = new java.text.ParsePosition(0);
		pos.setIndex(0);
		java.util.Date startD_T = df.parse(schlist.Field("stdate"),pos);
		// A parsed date is shown in the default locale's short style. Otherwise the stored text is
		// shown escaped, so an unparseable value still appears as stored.
		java.lang.String startDateText = (startD_T != null) ? datePart.format(startD_T) : htmlEscape(schlist.Field("stdate"));


      out.write("\r\n  <tr valign=\"middle\" bgcolor='");
      out.print( bgc );
      out.write("'>\r\n  <td align=\"left\">\r\n<font face=\"Verdana\" size=\"-1\" color=\"\"><A HREF='schedule.jsp?scheduleid=");
      // Every database value written into the markup passes through htmlEscape. The ids sit in the
      // query string of a single-quoted href, where &amp; separates the parameters.
      out.print( htmlEscape(schlist.Field("scheduleid")) );
      out.write("&amp;rptid=");
      out.print( htmlEscape(schlist.Field("reportid")) );
      out.write("&amp;flag=empty'>");
      out.print( htmlEscape(schlist.Field("schdesc")) );
      out.write("</A> (");
      out.print( htmlEscape(schlist.Field("rptname")) );
      out.write(")</font>\r\n</td>\r\n\r\n<td>\r\n<font face=\"Verdana\" size=\"-1\"color=\"\">");
      out.print( startDateText );
      out.write(" </font></strong>\r\n</TD>\r\n\r\n<td>\r\n\t");
      // A non-empty ranlast shows the last run time here and a View link in the next column. An
      // empty one shows Report Not Generated in both columns.
      if (!schlist.Field("ranlast").equals("")) {
      out.write("\r\n\t<font face=\"Verdana\" size=\"-1\" color=\"\">");
      out.print( htmlEscape(schlist.Field("ranlast")) );
      out.write("</font></A>\r\n\t");
      } else {
      out.write("\r\n\t<font face=\"Verdana\" size=\"-1\"color=\"\"> Report Not Generated </font>\r\n\t");
      }
      out.write("\r\n</TD>\r\n\r\n<td>\r\n\t");
      if (!schlist.Field("ranlast").equals("")) {
      out.write("\r\n\t<font face=\"Verdana\" size=\"-1\" color=\"\"><A HREF='");
      // The stored filename becomes the link target. Escaping the single quote stops a quote in
      // the value from ending the attribute.
      out.print( htmlEscape(urllink) );
      out.write("'>View</font></A>\r\n\t");
      } else {
      out.write("\r\n\t<font face=\"Verdana\" size=\"-1\"color=\"\"> Report Not Generated </font>\r\n\t");
      }
      out.write("\r\n</TD>\r\n</tr>\r\n");
      int evalDoAfterBody = _jspx_th_avLoop_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
        } while (true);
        if (_jspx_eval_avLoop_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // A SKIP_PAGE answer after the loop ends the request before the table is closed.
      if (_jspx_th_avLoop_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avLoop_0.release();
        return;
      }
      _jspx_th_avLoop_0.release();
      out.write("\r\n</table>\r\n");

	// Closed only after the loop, because the loop body reads this result through Field on every
	// pass.
	schlist.close();

      out.write('\r');
      out.write('\n');
      if (endAppTag(_jspx_page_context))
        return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // A SkipPageException is dropped quietly. Any other failure clears buffered output and goes
      // to the page context's exception handling.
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
   * Returns an empty string for null. Otherwise it replaces &, <, >, the double quote and the
   * single quote with entities, so a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
   */
  private static String htmlEscape(String s) {
    if (s == null)
      return "";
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
   * Runs avAbort once after the access message and returns true when its doEndTag answers
   * SKIP_PAGE, which makes the service method return before the query runs.
   */
  private boolean abortTag(PageContext _jspx_page_context)
          throws Throwable
      {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  avAbort
        net.talnero.RRSupport.avAbort _jspx_th_avAbort_0 = new net.talnero.RRSupport.avAbort();
        _jspx_th_avAbort_0.setPageContext(_jspx_page_context);
        _jspx_th_avAbort_0.setParent(null);
        int _jspx_eval_avAbort_0 = _jspx_th_avAbort_0.doStartTag();
        if (_jspx_th_avAbort_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avAbort_0.release();
          return true;
        }
        _jspx_th_avAbort_0.release();
        return false;
      }

  /**
   * Runs avEndApp once and returns true when its doEndTag answers SKIP_PAGE. The caller then
   * returns without writing its trailing line breaks.
   */
  private boolean endAppTag(PageContext _jspx_page_context)
          throws Throwable
      {
        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();
        //  avEndApp
        net.talnero.RRSupport.avEndApp _jspx_th_avEndApp_0 = new net.talnero.RRSupport.avEndApp();
        _jspx_th_avEndApp_0.setPageContext(_jspx_page_context);
        _jspx_th_avEndApp_0.setParent(null);
        int _jspx_eval_avEndApp_0 = _jspx_th_avEndApp_0.doStartTag();
        if (_jspx_th_avEndApp_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avEndApp_0.release();
          return true;
        }
        _jspx_th_avEndApp_0.release();
        return false;
      }
}
