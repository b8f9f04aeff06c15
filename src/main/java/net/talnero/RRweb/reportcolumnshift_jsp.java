/*
 * Moves one report field a single position up or down in its report's column order, then renumbers
 * every field of that report and redirects to the field list. The request parameters rptid,
 * rptfldid and flag and the session's datasrc feed four chained avSQL tags. The first reads the
 * field's current seq, the next two swap it with the field at the target position, and the fourth
 * lists all of the report's fields so a loop can rewrite their seq values as 1, 2, 3 and so on.
 * The steps must run in this order, because the swap uses the seq read first and the renumbering
 * must see the swapped values.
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
import javax.servlet.jsp.SkipPageException;

import net.talnero.RRSupport.UrlEncodeDecode;

public final class reportcolumnshift_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


	/**
	 * Names the included query file this page depends on, and getDependants hands this list to the
	 * JSP runtime.
	 */
	private static java.util.List dependants = new java.util.ArrayList( 1 );

	static { dependants.add("/query/qry_resequence.inc"); }

	public Object getDependants() {
		return dependants;
	}

  // Only numeric ids go into the SQL text; anything else becomes NULL.
  private static String sqlNumber(String value) {
    // After trimming, only an optional minus sign followed by digits passes: " 42 " yields "42",
    // while "7 OR 1=1" or null yields the literal NULL, which under standard SQL equality matches
    // no row.
    if (value != null && value.trim().matches("-?\\d+")) return value.trim();
    return "NULL";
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
      // Asks for a session, an 8192-byte buffer and auto-flush, with no error page, so failures go
      // through handlePageException in the catch block below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // START  APP TAG
      net.talnero.RRSupport.avStartApp _jspx_th_av_005fstartApp_005f0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_av_005fstartApp_005f0.setPageContext(_jspx_page_context);
      _jspx_th_av_005fstartApp_005f0.setParent(null);
      _jspx_th_av_005fstartApp_005f0.setTitle("Shift Columns");
      // The tag and every query below take their data source from the session attribute datasrc,
      // and they get null when the session holds none.
      _jspx_th_av_005fstartApp_005f0.setSource((java.lang.String)session.getAttribute("datasrc"));
      int _jspx_eval_av_005fstartApp_005f0 = _jspx_th_av_005fstartApp_005f0.doStartTag();
      // When the start tag's end returns SKIP_PAGE, the page stops here, before any query runs.
      if (_jspx_th_av_005fstartApp_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_005fstartApp_005f0.release();
        return;
      }
      _jspx_th_av_005fstartApp_005f0.release();
      out.write('\r');
      out.write('\n');
      java.lang.String datasrc = null;
      datasrc = (java.lang.String) session.getAttribute("datasrc");
      // rptid limits the swap and the renumbering to one report, rptfldid picks the field to move,
      // and flag chooses the direction.
      java.lang.String rptid = null;
      rptid = request.getParameter("rptid");
      java.lang.String rptfldid = null;
      rptfldid = request.getParameter("rptfldid");
      java.lang.String flag = null;
      flag = request.getParameter("flag");
      out.write('\r');
      out.write('\n');
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_av_005fsql_005f0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_005fsql_005f0.setPageContext(_jspx_page_context);
      _jspx_th_av_005fsql_005f0.setParent(null);
      _jspx_th_av_005fsql_005f0.setName("urlcloumn");
      _jspx_th_av_005fsql_005f0.setDbsource(datasrc);
      int _jspx_eval_av_005fsql_005f0 = _jspx_th_av_005fsql_005f0.doStartTag();
      // Unless the tag returns SKIP_BODY, the SQL text goes into a pushed BodyContent handed to
      // the tag, or straight into out for EVAL_BODY_INCLUDE, and popBody restores the page writer
      // afterwards; each query below repeats this pattern.
      if (_jspx_eval_av_005fsql_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_005fsql_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_005fsql_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_005fsql_005f0.doInitBody();
        }
        do {
          // Reads the current position of the field being moved.
          out.write("\r\n  SELECT seq From\r\n  rptflds\r\n  Where rptfldid=");
          out.print(sqlNumber(rptfldid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_005fsql_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_005fsql_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_005fsql_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_005fsql_005f0.release();
        return;
      }
      _jspx_th_av_005fsql_005f0.release();
      net.talnero.RRSupport.tagResults urlcloumn = null;
      // The query's results are fetched from page scope under the name given to setName, and every
      // later query is linked to its variable the same way.
      urlcloumn = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("urlcloumn");
      out.write("\r\n\r\n");


	// If seq is not an integer, parseInt throws, and the catch block passes the exception to
	// handlePageException, so no update runs.
	int seq = Integer.parseInt(urlcloumn.Field("seq"));
	int chng = 0;
	// Example: seq 3 with flag up gives chng 2, and any other flag value, such as down, gives chng
	// 4. Moving up from seq 1 gives chng 0: if no field of the report holds 0, the first update
	// changes nothing, and the field takes seq 0, so it sorts ahead of its xtabtype group and the
	// renumbering then turns it into that group's lowest number.
	if(flag.equalsIgnoreCase("up")) chng = seq - 1;
	else  chng = seq + 1;



      out.write('\r');
      out.write('\n');
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_av_005fsql_005f1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_005fsql_005f1.setPageContext(_jspx_page_context);
      _jspx_th_av_005fsql_005f1.setParent(null);
      _jspx_th_av_005fsql_005f1.setName("updChng");
      _jspx_th_av_005fsql_005f1.setDbsource(datasrc);
      int _jspx_eval_av_005fsql_005f1 = _jspx_th_av_005fsql_005f1.doStartTag();
      if (_jspx_eval_av_005fsql_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_005fsql_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_005fsql_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_005fsql_005f1.doInitBody();
        }
        do {
          // First half of the swap: the field of this report that sits at the target seq takes the
          // moving field's old seq, so in the example the field at 2 becomes 3. This must run
          // before the next update, or its WHERE clause would also match the moving field once
          // that field holds chng.
          out.write("\r\n  Update rptflds \r\n  set seq = ");
          out.print(urlcloumn.Field("seq"));
          out.write("\r\n  where seq= ");
          out.print(chng);
          out.write("\r\n  and rptid = ");
          out.print(sqlNumber(rptid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_005fsql_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_005fsql_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_005fsql_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_005fsql_005f1.release();
        return;
      }
      _jspx_th_av_005fsql_005f1.release();
      net.talnero.RRSupport.tagResults updChng = null;
      updChng = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updChng");
      out.write("\r\n\r\n\r\n");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_av_005fsql_005f2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_005fsql_005f2.setPageContext(_jspx_page_context);
      _jspx_th_av_005fsql_005f2.setParent(null);
      _jspx_th_av_005fsql_005f2.setName("updChng2");
      _jspx_th_av_005fsql_005f2.setDbsource(datasrc);
      int _jspx_eval_av_005fsql_005f2 = _jspx_th_av_005fsql_005f2.doStartTag();
      if (_jspx_eval_av_005fsql_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_005fsql_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_005fsql_005f2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_005fsql_005f2.doInitBody();
        }
        do {
          // Second half of the swap: only the moving field, chosen by rptfldid, takes the target
          // seq, so in the example it goes from 3 to 2.
          out.write("\r\n  Update rptflds \r\n  set seq = ");
          out.print(chng);
          out.write("\r\n  where rptfldid=");
          out.print(sqlNumber(rptfldid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_005fsql_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_005fsql_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_005fsql_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_005fsql_005f2.release();
        return;
      }
      _jspx_th_av_005fsql_005f2.release();
      net.talnero.RRSupport.tagResults updChng2 = null;
      updChng2 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updChng2");
      out.write('\r');
      out.write('\n');
      // Writes an HTML comment into the buffered output ahead of the redirect.
      out.write("<!--- Right Reporter 2.0 Examplesoft Corp.\r\n\u00c2\u00a9 2000 Examplesoft Corp. All rights reserved.--->\r\n\r\n");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_av_005fsql_005f3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_005fsql_005f3.setPageContext(_jspx_page_context);
      _jspx_th_av_005fsql_005f3.setParent(null);
      _jspx_th_av_005fsql_005f3.setName("Resequence");
      _jspx_th_av_005fsql_005f3.setDbsource(datasrc);
      int _jspx_eval_av_005fsql_005f3 = _jspx_th_av_005fsql_005f3.doStartTag();
      if (_jspx_eval_av_005fsql_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_005fsql_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_005fsql_005f3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_005fsql_005f3.doInitBody();
        }
        do {
          // Lists every field of the report grouped by xtabtype and then by seq, with rptfldid
          // breaking ties, so two fields left with the same seq still get a fixed order.
          out.write("\r\n\t\t Select * from rptflds \r\n\t\t where rptid = ");
          out.print(sqlNumber(rptid));
          out.write("\r\n\t\t order by xtabtype,seq, rptfldid\r\n");
          int evalDoAfterBody = _jspx_th_av_005fsql_005f3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_005fsql_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_005fsql_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_005fsql_005f3.release();
        return;
      }
      _jspx_th_av_005fsql_005f3.release();
      net.talnero.RRSupport.tagResults Resequence = null;
      Resequence = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Resequence");
      out.write('\r');
      out.write('\n');

// Running counter for the renumbering; it is never reset between xtabtype groups, so the numbers
// run on across groups.
int seqnum = 0;

      out.write('\r');
      out.write('\n');
      net.talnero.RRSupport.avLoop _jspx_th_av_005floop_005f0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_av_005floop_005f0.setPageContext(_jspx_page_context);
      _jspx_th_av_005floop_005f0.setParent(null);
      // The body below runs once for each pass the loop tag allows, and Resequence.Field is read
      // inside it on every pass.
      _jspx_th_av_005floop_005f0.setQuery("Resequence");
      int _jspx_eval_av_005floop_005f0 = _jspx_th_av_005floop_005f0.doStartTag();
      if (_jspx_eval_av_005floop_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_005floop_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_005floop_005f0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_005floop_005f0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
           // The counter goes up before the update, so the first row gets 1: four fields holding
           // seq 1, 2, 2 and 5 end up as 1, 2, 3 and 4.
           seqnum++; 
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_005fsql_005f4 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_005fsql_005f4.setPageContext(_jspx_page_context);
          // The update tag is nested under the loop tag, so a fresh one is built, run and released
          // on every pass.
          _jspx_th_av_005fsql_005f4.setParent(_jspx_th_av_005floop_005f0);
          _jspx_th_av_005fsql_005f4.setName("updateSeq");
          _jspx_th_av_005fsql_005f4.setDbsource(datasrc);
          int _jspx_eval_av_005fsql_005f4 = _jspx_th_av_005fsql_005f4.doStartTag();
          if (_jspx_eval_av_005fsql_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_005fsql_005f4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_005fsql_005f4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_005fsql_005f4.doInitBody();
            }
            do {
              out.write("\r\n\t\tupdate rptflds \r\n\t\tset seq = ");
              out.print(seqnum);
              out.write("\r\n\t\twhere rptFldId = ");
              // The id comes from the listed row rather than from a request parameter, and it is
              // written without sqlNumber.
              out.print(Resequence.Field("rptfldid"));
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody = _jspx_th_av_005fsql_005f4.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_005fsql_005f4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_005fsql_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_005fsql_005f4.release();
            return;
          }
          _jspx_th_av_005fsql_005f4.release();
          net.talnero.RRSupport.tagResults updateSeq = null;
          updateSeq = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updateSeq");
          out.write('\r');
          out.write('\n');
          out.write('\t');
           // Closed inside the loop, because each pass makes a new result under the same name.
           updateSeq.close(); 
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_005floop_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_005floop_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_005floop_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_005floop_005f0.release();
        return;
      }
      _jspx_th_av_005floop_005f0.release();
      out.write('\r');
      out.write('\n');
       // The listing is closed only after the loop has finished reading its rows.
       Resequence.close(); 
      out.write("\r\n\r\n");
      // The three earlier results stay open until the renumbering is done and are closed here,
      // before the redirect.
      urlcloumn.close();
      updChng.close();
      updChng2.close();

       // Returns to the field list of the same report, with rptid URL-encoded as UTF-8; the little
       // text written so far is still in the unflushed 8192-byte buffer, so the redirect can be
       // sent.
       response.sendRedirect("reportfieldlist.jsp?rptid=" + UrlEncodeDecode.encode(rptid, "UTF-8"));
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // A SkipPageException is dropped quietly, and any other error clears the pending output and
      // goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context goes back to the factory on success, on an early return and on error
      // alike.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
