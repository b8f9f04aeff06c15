/*
 * Swaps the position of one filter row with its neighbour inside a report's ordered list of
 * filters, then sends the browser back to that report's filter list. The request handler runs four
 * SQL tags in a fixed order, each identified by the name given to setName. The first reads the
 * row's current seq by whereid, the second finds the row of the same report sitting one step up or
 * down, and the last two write each row's seq into the other. Each tag's results are fetched back
 * from the page context under that same name. The start and end application tags frame the whole
 * run.
 */
package net.talnero.RRweb;

public final class reportwhereshift_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

private static java.util.List dependants;

/**
 * Returns the static list as it stands; nothing in this class assigns it.
 */
public Object getDependants() {
  return dependants;
}

  // Lets only plain integer values into the SQL text; anything else becomes NULL.
  private static java.lang.String sqlNumber(java.lang.String value) {
    if (value != null && value.trim().matches("-?\\d+")) {
      return value.trim();
    }
    return "NULL";
  }

  /**
   * Every step below runs in source order and depends on the one before: the computed target seq
   * and the neighbour's whereid both come from earlier query results.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments are: no error page, a session required, an 8192-character buffer, and autoflush
      // on, so session is available below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      	null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      // Opens the application frame using the data source stored in the session; if its end tag
      // returns SKIP_PAGE, nothing else on the page runs.
      net.talnero.RRSupport.avStartApp _jspx_th_talnero_startapp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_talnero_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_talnero_startapp_0.setParent(null);
      _jspx_th_talnero_startapp_0.setTitle("Filters");
  _jspx_th_talnero_startapp_0.setSource((java.lang.String) session.getAttribute("datasrc"));
      _jspx_th_talnero_startapp_0.doStartTag();
      if (_jspx_th_talnero_startapp_0.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_talnero_startapp_0.release();
        return;
      }
      _jspx_th_talnero_startapp_0.release();
      out.write("\r\n");
      // The same session value feeds every SQL tag below as its database source.
      java.lang.String datasrc= (java.lang.String) session.getAttribute("datasrc");
      out.write("\r\n");
      java.lang.String rptid= request.getParameter("rptid");
      out.write("\r\n");
      java.lang.String whereid= request.getParameter("whereid");
      out.write("\r\n");
      // flag selects the direction of the move; any value other than "up" (case ignored) moves the
      // row down.
      java.lang.String flag= request.getParameter("flag");
      out.write("\r\n\r\n\r\n");
      // Unless the tag returns SKIP_BODY or EVAL_BODY_INCLUDE, out is swapped for a BodyContent,
      // so the text written inside the loop becomes the tag's SQL rather than page output; popBody
      // restores the real writer afterwards.
      net.talnero.RRSupport.avSQL _jspx_th_talnero_query_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_talnero_query_0.setPageContext(_jspx_page_context);
      _jspx_th_talnero_query_0.setParent(null);
      _jspx_th_talnero_query_0.setName("urlcloumn");
  _jspx_th_talnero_query_0.setDbsource(datasrc);
      int _jspx_eval_talnero_query_0 = _jspx_th_talnero_query_0.doStartTag();
      if (_jspx_eval_talnero_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_talnero_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_talnero_query_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_talnero_query_0.doInitBody();
        }
        do {
          out.write("\r\n  Select seq \r\n  from whereinf \r\n  where Whereid = ");
          // For example, whereid " 42 " is written as 42, while "4a" or a missing parameter is
          // written as NULL.
          out.print(sqlNumber(whereid) );
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_talnero_query_0.doAfterBody();
          // The body is written again only while doAfterBody returns EVAL_BODY_AGAIN.
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_talnero_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_talnero_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_talnero_query_0.release();
        return;
      }
      _jspx_th_talnero_query_0.release();
      net.talnero.RRSupport.tagResults urlcloumn = null;
      // findAttribute searches page, request, session and application scope for the name given to
      // setName above.
      urlcloumn = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("urlcloumn");
      out.write("\r\n\r\n");
      out.write("  \r\n");
int chng;
if (flag.equalsIgnoreCase("up")){
	 chng=Integer.parseInt(urlcloumn.Field("seq"))-1;
}
else{
	chng=Integer.parseInt(urlcloumn.Field("seq"))+1;
}
      out.write("\r\n\r\n");
      net.talnero.RRSupport.avSQL _jspx_th_talnero_query_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_talnero_query_1.setPageContext(_jspx_page_context);
      _jspx_th_talnero_query_1.setParent(null);
      _jspx_th_talnero_query_1.setName("prev");
  _jspx_th_talnero_query_1.setDbsource(datasrc);
      int _jspx_eval_talnero_query_1 = _jspx_th_talnero_query_1.doStartTag();
      if (_jspx_eval_talnero_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_talnero_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_talnero_query_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_talnero_query_1.doInitBody();
        }
        do {
          // The joins keep the search within the report named by rptid, so the neighbour at seq
          // chng must belong to the same report.
          out.write("\r\n\t SELECT whereinf.seq as seq,\r\n\t        whereinf.whereid as whereid\r\n\t        FROM   whereInf , rptflds,rpttbl\r\n     Where  rptflds.rptfldid = whereinf.rptfldid \r\n            and rptflds.rptid = rpttbl.rptid \r\n            and rpttbl.rptid = ");
          out.print(sqlNumber(rptid) );
          out.write("\r\n\t\t\tand whereinf.seq = ");
          out.print(chng );
          out.write("           \r\n");
          int evalDoAfterBody = _jspx_th_talnero_query_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_talnero_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_talnero_query_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_talnero_query_1.release();
        return;
      }
      _jspx_th_talnero_query_1.release();
      net.talnero.RRSupport.tagResults prev = null;
      // prev must be read before the updates, because its whereid is what identifies the neighbour
      // in the first update.
      prev = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("prev");
      out.write("\r\n \r\n");
      net.talnero.RRSupport.avSQL _jspx_th_talnero_query_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_talnero_query_2.setPageContext(_jspx_page_context);
      _jspx_th_talnero_query_2.setParent(null);
      _jspx_th_talnero_query_2.setName("updChng1");
  _jspx_th_talnero_query_2.setDbsource(datasrc);
      int _jspx_eval_talnero_query_2 = _jspx_th_talnero_query_2.doStartTag();
      if (_jspx_eval_talnero_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_talnero_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_talnero_query_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_talnero_query_2.doInitBody();
        }
        do {
          // Gives the neighbour this row's old seq. Both the old seq and chng were read before any
          // update ran, so, continuing the example, seq 4 becomes 5 here.
          out.write("\r\n  Update whereinf \r\n  set seq = ");
          out.print(urlcloumn.Field("seq") );
          out.write("\r\n  where seq= ");
          out.print(chng );
          out.write("\r\n  and whereid = ");
          // The whereid filter limits this update to the neighbour, so the moved row is not
          // touched even after it also takes seq chng.
          out.print(prev.Field("whereid") );
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_talnero_query_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_talnero_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_talnero_query_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_talnero_query_2.release();
        return;
      }
      _jspx_th_talnero_query_2.release();
      net.talnero.RRSupport.tagResults updChng1 = null;
      updChng1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updChng1");
      out.write("\r\n\r\n");
      net.talnero.RRSupport.avSQL _jspx_th_talnero_query_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_talnero_query_3.setPageContext(_jspx_page_context);
      _jspx_th_talnero_query_3.setParent(null);
      _jspx_th_talnero_query_3.setName("updChng2");
  _jspx_th_talnero_query_3.setDbsource(datasrc);
      int _jspx_eval_talnero_query_3 = _jspx_th_talnero_query_3.doStartTag();
      if (_jspx_eval_talnero_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_talnero_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_talnero_query_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_talnero_query_3.doInitBody();
        }
        do {
          // Gives the moved row the target seq; in the example it goes from 5 to 4.
          out.write("\r\n  Update whereinf \r\n  set seq = ");
          out.print(chng );
          out.write("\r\n  where Whereid=");
          out.print(sqlNumber(whereid) );
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_talnero_query_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_talnero_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_talnero_query_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_talnero_query_3.release();
        return;
      }
      _jspx_th_talnero_query_3.release();
      net.talnero.RRSupport.tagResults updChng2 = null;
      updChng2 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("updChng2");
      out.write("\r\n");
// Releases the four result objects fetched above once all statements have run.
prev.close();
urlcloumn.close();
updChng1.close();
updChng2.close();
// Sends the client back to the list page for the same report; the output written so far is not
// shown.
response.sendRedirect("reportwherefieldlist.jsp?rptid="+rptid);
      out.write("\r\n");
      // Runs the closing application tag; a true result means that tag asked to skip the rest of
      // the page.
      if (writeEndApp(_jspx_page_context)) {
        return;
      }
      out.write('\r');
      out.write('\n');
    } catch (final Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns, so the page context is always given
      // back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Closes the application frame opened at the start of the request and reports whether its end
   * tag returned SKIP_PAGE, releasing the tag either way.
   */
  private boolean writeEndApp(final javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avEndApp _jspx_th_talnero_endapp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_talnero_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_talnero_endapp_0.setParent(null);
    _jspx_th_talnero_endapp_0.doStartTag();
    if (_jspx_th_talnero_endapp_0.doEndTag()  == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_talnero_endapp_0.release();
      return true;
    }
    _jspx_th_talnero_endapp_0.release();
    return false;
  }
}
