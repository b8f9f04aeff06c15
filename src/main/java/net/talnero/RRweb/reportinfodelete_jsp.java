/*
 * Deletes one report, picked by the integer request parameter rptid, along with the rows in other
 * tables that refer to it, then redirects the browser to reportlist.jsp for the folder kept in the
 * session. Each SQL statement is written as the body of an avSQL tag, and the result that tag
 * leaves under its name is fetched with findAttribute. Loop tags bound to a select result repeat
 * nested delete tags, which read ids from that result through Field. Dependent rows go first:
 * drilldown detail and master rows, graphs, auxiliary where-fields and tables, sort and where
 * entries, and report fields; then the report row and its objgrp rows. Every query uses the data
 * source name from the session attribute datasrc, and the whole sequence runs between the startapp
 * and endapp tags.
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

/**
 * Servlet form of the report-delete page. _jspService holds the whole delete sequence, and
 * _jspx_meth_RR_endapp_0 runs the closing endapp tag.
 */
public final class reportinfodelete_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Handed to the Jasper runtime through getDependants, as the JspSourceDependent interface
   * requires; it is static, so every instance reports the same list.
   */
  private static java.util.List _jspx_dependants;

  /**
   * Returns the static dependants list unchanged to the container.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs every step in page order for one request. All locals are declared before the try so the
   * catch and finally blocks can reach the saved writer and the page context even when setup stops
   * part way.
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
    // Keeps the page's own writer, because out is later switched to body buffers by pushBody; the
    // catch block clears and reports through this saved writer rather than whatever buffer out
    // points at.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // The factory is kept so the finally block can hand the page context back to it.
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context exists, so the writer that the context
      // creates already carries text/html.
      response.setContentType("text/html");
      // Arguments are the servlet, request and response, no error page URL, a session required, an
      // 8192-character output buffer, and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was asked for a session, this returns one; datasrc and SFolder
      // are read from it further down.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Open RR Application
      net.talnero.RRSupport.avStartApp _jspx_th_RR_startapp_0 = new net.talnero.RRSupport.avStartApp();
      // A null parent marks this as a top-level tag, not nested in any other.
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Report Info");
      // The startapp tag gets the same datasrc session value that every SQL tag below receives.
      _jspx_th_RR_startapp_0.setSource((java.lang.String) session.getAttribute("datasrc"));
      // The value doStartTag returns is not checked, so this tag never runs a body here.
      _jspx_th_RR_startapp_0.doStartTag();
      // SKIP_PAGE from doEndTag ends the request at once, with no delete run; release is still
      // called before returning.
      if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write("\r\n\r\n");
;

  // datasrc is read once and passed to each avSQL through setDbsource, so all statements go to the
  // same source.
  String datasrc=(String) session.getAttribute("datasrc"); 


out.write('\r');
out.write('\n');

  // With the check below, "12" and "-3" are kept, while "12a" or an empty string become null; " 12
  // " passes the trimmed test but keeps its spaces, which the SQL text tolerates.
  String rptid = request.getParameter("rptid");
  // rptid is put into the SQL text unquoted, so only a plain integer is accepted
  if (rptid != null && !rptid.trim().matches("-?\\d+"))
    rptid = null;

out.write("\r\n\r\n\r\n");
out.write("\r\n");
out.write(" \r\n\r\n");
	
	//  First query finds any drilldown information for this report
	//   
    
      // avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_0 = new net.talnero.RRSupport.avSQL();
      // Each avSQL is given the page context, a parent, a result name and the data source. The
      // name is how findAttribute and the loop tags reach the result afterwards.
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("cntdrillinfo");
      _jspx_th_RR_query_0.setDbsource( datasrc );
      // SKIP_BODY means no SQL text goes through the body. EVAL_BODY_INCLUDE would write the text
      // straight to the response. Any other value buffers it for the tag.
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody swaps out for a BodyContent buffer, so the SQL text below reaches the tag
          // instead of the browser. The matching popBody must run, or all later output would land
          // in this buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        // The body text is written again only while doAfterBody returns EVAL_BODY_AGAIN; any other
        // value ends after one pass.
        do {
          out.write("\r\n\t\tselect\tdrillmas.drilldownid as hdrilldownid,\r\n\t\t\tdrilldet.drilldownid as ddrilldownid\r\n\t\tFROM  drillmas,drilldet\r\n\t\twhere  drillmas.srcrptid=");
          // rptid is spliced between srcrptid= and AND, so with rptid 42 the statement reads where
          // drillmas.srcrptid=42 AND drillmas.drilldownid = drilldet.drilldownid.
          out.print(rptid);
          out.write(" AND\r\n\t\t\tdrillmas.drilldownid = drilldet.drilldownid\r\n\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a buffer was pushed above, keeping pushBody and popBody paired.
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag comes after the full statement text is in the tag's body. SKIP_PAGE stops the
      // request here, after release, and every later delete is left undone.
      if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      net.talnero.RRSupport.tagResults cntdrillinfo= null;
      // findAttribute looks in page, request, session and application scope in that order. The
      // cast expects the tag to have stored a tagResults under the name cntdrillinfo.
      cntdrillinfo= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("cntdrillinfo");
      out.write("\r\n\r\n");
	
	//  Loop through the drilldown information and delete the
	//  drilldet and drillmas records of each drilldown
	//
    
      // avLoop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      // The loop is tied to the select by name. Its body reads ids through the cntdrillinfo
      // variable fetched above, so the select must finish before this loop starts.
      _jspx_th_RR_loop_0.setQuery("cntdrillinfo");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Same buffering rule as for the SQL tags: text written inside the loop body goes to the
        // loop tag's BodyContent unless it asked for EVAL_BODY_INCLUDE.
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
            // avSQL
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_1 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
            // Nested SQL tags get the loop as parent. A fresh avSQL, and so a fresh result object,
            // is made on every pass of the loop.
            _jspx_th_RR_query_1.setParent(_jspx_th_RR_loop_0);
            _jspx_th_RR_query_1.setName("DeleteDrillDet");
            _jspx_th_RR_query_1.setDbsource( datasrc );
            int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
            if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_RR_query_1.doInitBody();
              }
              do {
                out.write("\r\n\tDELETE from drilldet \r\n\twhere drilldownid = ");
                // The detail id comes from cntdrillinfo's ddrilldownid column. Deleting detail
                // rows before their master row keeps the detail rows from pointing at a missing
                // master.
                out.print(	cntdrillinfo.Field("ddrilldownid"));
                out.write('\r');
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_RR_query_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_1.release();
              return;
            }
            _jspx_th_RR_query_1.release();
            net.talnero.RRSupport.tagResults DeleteDrillDet= null;
            // The result of each pass's delete is fetched under DeleteDrillDet, replacing the one
            // from the previous pass in page scope.
            DeleteDrillDet= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("DeleteDrillDet");
          out.write('\r');
          out.write('\n');
          out.write('\t');

	// Closed inside the loop because each pass creates a new result; waiting until the end would
	// leave one open per joined row.
	DeleteDrillDet.close();
	
          out.write('\r');
          out.write('\n');
          out.write('\t');
            // avSQL
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_2 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_2.setParent(_jspx_th_RR_loop_0);
            // Runs after the detail delete in the same pass, so by then no drilldet rows for this
            // drilldownid remain.
            _jspx_th_RR_query_2.setName("DeleteDrillMas");
            _jspx_th_RR_query_2.setDbsource( datasrc );
            int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
            if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_RR_query_2.doInitBody();
              }
              do {
                out.write("\r\n\t\tDELETE from drillmas \r\n\t\twhere drilldownid = ");
                // hdrilldownid and ddrilldownid come from the same joined row and are equal by the
                // join condition. With drilldownid 5 and three detail rows, the first pass deletes
                // all three details and the master, and the next two passes delete nothing.
                out.print(	cntdrillinfo.Field("hdrilldownid"));
                out.write('\r');
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_RR_query_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_2.release();
              return;
            }
            _jspx_th_RR_query_2.release();
            net.talnero.RRSupport.tagResults DeleteDrillMas= null;
            DeleteDrillMas= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("DeleteDrillMas");
          out.write('\r');
          out.write('\n');
          out.write('	');

	// Closed per pass for the same reason as DeleteDrillDet.
	DeleteDrillMas.close();
	
          out.write("\r\n");
          // The loop tag decides whether to run the body again; anything other than
          // EVAL_BODY_AGAIN ends the drilldown deletes.
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // SKIP_PAGE from the loop stops the page before graphs, auxiliary tables, fields or the
      // report itself are deleted.
      if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write(" \r\n\r\n");
out.write('\r');
out.write('\n');
	
	//  Delete the graphs of this report
	
      // avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);
      _jspx_th_RR_query_3.setName("DeleteGraphs");
      _jspx_th_RR_query_3.setDbsource( datasrc );
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_3.doInitBody();
        }
        do {
          // All graphinf rows with this rptid go in one statement. For rptid 42 the text is DELETE
          // from graphinf where rptid = 42.
          out.write("\r\n\tDELETE from graphinf \r\n\twhere rptid = ");
          out.print( rptid );
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
        return;
      }
      _jspx_th_RR_query_3.release();
      net.talnero.RRSupport.tagResults DeleteGraphs= null;
      // DeleteGraphs is not closed here; it stays open until the close block near the end of the
      // page.
      DeleteGraphs= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("DeleteGraphs");
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
	
	//  Find the auxtblids from auxtbl for this rptid.
	// 
    
      // avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_4 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_4.setParent(null);
      _jspx_th_RR_query_4.setName("cntauxtbl");
      _jspx_th_RR_query_4.setDbsource( datasrc );
      int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
      if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_4.doInitBody();
        }
        do {
          // Collects each auxtblid of the report, so the auxwhfld rows under each one can be
          // deleted before the auxtbl rows themselves.
          out.write("\r\n\t\tselect auxtblid \r\n\t\tFROM  auxtbl\r\n\t\twhere  auxtbl.rptid=");
          out.print( rptid );
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_4.release();
        return;
      }
      _jspx_th_RR_query_4.release();
      net.talnero.RRSupport.tagResults cntauxtbl= null;
      cntauxtbl= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("cntauxtbl");
      out.write(' ');
      out.write('\r');
      out.write('\n');

   // The auxiliary deletes run only when the select found at least one row. With zero rows, both
   // the auxwhfld loop and the auxtbl delete are skipped.
   if (cntauxtbl.RecordCount > 0) {
         
out.write('\r');
out.write('\n');
	
//  Loop through records and Delete All Records of auxwhfld for this auxtblid
//   

// avLoop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_1 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_1.setParent(null);
      // Bound to cntauxtbl, so the body runs against the auxtblid values just selected.
      _jspx_th_RR_loop_1.setQuery("cntauxtbl");
      int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
      if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_loop_1.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');
            // avSQL
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_5 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
            // Parent is the second loop, making this delete part of each pass.
            _jspx_th_RR_query_5.setParent(_jspx_th_RR_loop_1);
            _jspx_th_RR_query_5.setName("DeleteAuxwhfld");
            _jspx_th_RR_query_5.setDbsource( datasrc );
            int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
            if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_RR_query_5.doInitBody();
              }
              do {
                out.write("\r\n\t\tDELETE from auxwhfld \r\n\t\twhere auxtblid = ");
                // Each pass deletes the where-field rows of one auxtbl entry. With auxtblids 7 and
                // 9, the two passes run DELETE from auxwhfld where auxtblid = 7, then the same
                // with 9.
                out.print(	cntauxtbl.Field("auxtblid"));
                out.write('\r');
                out.write('\n');
                out.write('	');
                int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_RR_query_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_5.release();
              return;
            }
            _jspx_th_RR_query_5.release();
            net.talnero.RRSupport.tagResults DeleteAuxwhfld= null;
            DeleteAuxwhfld= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("DeleteAuxwhfld");
          out.write('\r');
          out.write('\n');
          out.write('	');

	// Closed per pass, as each pass makes its own DeleteAuxwhfld result.
	DeleteAuxwhfld.close();
	
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_1.release();
        return;
      }
      _jspx_th_RR_loop_1.release();
      out.write('\r');
      out.write('\n');
//  Delete the records from Auxtbl for this rptid
//   
        // avSQL
        net.talnero.RRSupport.avSQL _jspx_th_RR_query_6 = new net.talnero.RRSupport.avSQL();
        _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
        _jspx_th_RR_query_6.setParent(null);
        // Runs after the loop has ended, so every auxwhfld row under this report's auxtbl rows is
        // gone before the auxtbl rows themselves are deleted.
        _jspx_th_RR_query_6.setName("DeleteAuxtbl");
        _jspx_th_RR_query_6.setDbsource( datasrc );
        int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
        if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_6.doInitBody();
          }
          do {
            out.write("\r\n\tDELETE from auxtbl \r\n\twhere rptid = ");
            // Deletes all auxtbl rows for the report at once, whatever the number of auxtblids the
            // loop went through.
            out.print( rptid );
            out.write('\r');
            out.write('\n');
            int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_RR_query_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_RR_query_6.release();
          return;
        }
        _jspx_th_RR_query_6.release();
        net.talnero.RRSupport.tagResults DeleteAuxtbl= null;
        DeleteAuxtbl= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("DeleteAuxtbl");
      out.write('\r');
      out.write('\n');

  // Closed inside the if block because DeleteAuxtbl is declared there and does not exist outside
  // it.
  DeleteAuxtbl.close();  
  }
  
out.write("\r\n\r\n\r\n");
out.write("\r\n\r\n");
	
	//  cntsortinfo touches sortinfo and rptflds
	// 
    
      // avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_7 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_7.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_7.setParent(null);
      // This select joins rptflds on rptid, so it has to run before rptflds rows are deleted; once
      // they are gone the join would match no sortinfo rows.
      _jspx_th_RR_query_7.setName("cntsortinfo");
      _jspx_th_RR_query_7.setDbsource( datasrc );
      int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
      if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_7.doInitBody();
        }
        do {
          // Each row pairs a report field with one sortinfo row. The sortid column is what the
          // later delete loop uses.
          out.write("\r\n\t\tselect rptflds.rptfldid as rrptfldid,\r\n\t\t       sortinfo.rptfldid as srptfldid,\r\n\t\t       sortinfo.sortid as sortid\r\n\t\tFROM  rptflds, sortinfo\r\n\t\twhere  rptflds.rptid=");
          out.print( rptid );
          out.write("\r\n\t\tand rptflds.rptfldid=sortinfo.rptfldid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_7.release();
        return;
      }
      _jspx_th_RR_query_7.release();
      net.talnero.RRSupport.tagResults cntsortinfo= null;
      cntsortinfo= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("cntsortinfo");
      out.write(" \r\n\r\n\r\n");
	
	//  cntwhereinf touches whereinf and rptflds table
	// 
    
      // avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_8 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_8.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_8.setParent(null);
      // Like cntsortinfo, this select relies on the rptflds rows still being present, and both
      // selects finish before either delete loop starts.
      _jspx_th_RR_query_8.setName("cntwhereinf");
      _jspx_th_RR_query_8.setDbsource( datasrc );
      int _jspx_eval_RR_query_8 = _jspx_th_RR_query_8.doStartTag();
      if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_8.doInitBody();
        }
        do {
          // Each row pairs a report field with one whereinf row; whereid is the key used by the
          // delete loop.
          out.write("\r\n                select\trptflds.rptfldid as rrptfldid,\r\n  \t        \twhereinf.rptfldid as wrptfldid,\r\n\t\t\twhereinf.whereid as whereid\r\n\t\tFROM  rptflds, whereinf\r\n\t\twhere  rptflds.rptid=");
          out.print( rptid );
          out.write("\r\n\t\tand rptflds.rptfldid=whereinf.rptfldid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_8.release();
        return;
      }
      _jspx_th_RR_query_8.release();
      net.talnero.RRSupport.tagResults cntwhereinf= null;
      cntwhereinf= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("cntwhereinf");
      out.write(" \r\n\r\n\r\n");

	
	// Loop through records found in cntsortinfo for this rptid
	// 

// avLoop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_2 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_2.setParent(null);
      // Bound to cntsortinfo, so every sort entry found through the report's fields is removed.
      _jspx_th_RR_loop_2.setQuery("cntsortinfo");
      int _jspx_eval_RR_loop_2 = _jspx_th_RR_loop_2.doStartTag();
      if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_loop_2.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');
            // avSQL
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_9 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_9.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_9.setParent(_jspx_th_RR_loop_2);
            _jspx_th_RR_query_9.setName("delsortinfo");
            _jspx_th_RR_query_9.setDbsource( datasrc );
            int _jspx_eval_RR_query_9 = _jspx_th_RR_query_9.doStartTag();
            if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_RR_query_9.doInitBody();
              }
              do {
                out.write("\r\n\t\t delete from sortinfo \r\n\t\t where sortid = ");
                // Deletes by the sortinfo row's own sortid. For sortids 3 and 4, two passes run
                // delete from sortinfo where sortid = 3 and then 4.
                out.print(	cntsortinfo.Field("sortid"));
                out.write(" \r\n\t");
                int evalDoAfterBody = _jspx_th_RR_query_9.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_RR_query_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_9.release();
              return;
            }
            _jspx_th_RR_query_9.release();
            net.talnero.RRSupport.tagResults delsortinfo= null;
            delsortinfo= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("delsortinfo");
          out.write('\r');
          out.write('\n');
          out.write('	');

	// Closed per pass, matching the fresh delsortinfo made in each pass.
	delsortinfo.close();
	
          out.write("\r\n\r\n");
          int evalDoAfterBody = _jspx_th_RR_loop_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_2.release();
        return;
      }
      _jspx_th_RR_loop_2.release();
      out.write("\r\n\r\n ");
	
	// Loop through records found in cntwhereinf for this rptid
	// 
	
// avLoop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_3 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_3.setParent(null);
      // Bound to cntwhereinf. This runs after the sortinfo loop and before rptflds is touched.
      _jspx_th_RR_loop_3.setQuery("cntwhereinf");
      int _jspx_eval_RR_loop_3 = _jspx_th_RR_loop_3.doStartTag();
      if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_loop_3.doInitBody();
        }
        do {
          out.write("\r\n \t");
            // avSQL
            net.talnero.RRSupport.avSQL _jspx_th_RR_query_10 = new net.talnero.RRSupport.avSQL();
            _jspx_th_RR_query_10.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_10.setParent(_jspx_th_RR_loop_3);
            _jspx_th_RR_query_10.setName("delwhereinf");
            _jspx_th_RR_query_10.setDbsource( datasrc );
            int _jspx_eval_RR_query_10 = _jspx_th_RR_query_10.doStartTag();
            if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_RR_query_10.doInitBody();
              }
              do {
                out.write("\r\n    \t\tdelete from whereinf \r\n\t\twhere whereid = ");
                // Deletes by whereid, one whereinf row per pass of the loop.
                out.print(	cntwhereinf.Field("whereid"));
                out.write(" \r\n\t");
                int evalDoAfterBody = _jspx_th_RR_query_10.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_RR_query_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_10.release();
              return;
            }
            _jspx_th_RR_query_10.release();
            net.talnero.RRSupport.tagResults delwhereinf= null;
            delwhereinf= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("delwhereinf");
          out.write('\r');
          out.write('\n');
          out.write('	');

	// Closed per pass, as each pass creates its own delwhereinf result.
	delwhereinf.close();

          out.write('\r');
          out.write('\n');
          out.write(' ');
          int evalDoAfterBody = _jspx_th_RR_loop_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_3.release();
        return;
      }
      _jspx_th_RR_loop_3.release();
      out.write("\r\n\r\n");
      out.write("\r\n\r\n    ");
	
	//  Delete the rptflds records of this report
	// 
	// avSQL     
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_11 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_11.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_11.setParent(null);
      // rptflds rows go only after both loops have removed the sortinfo and whereinf rows that
      // refer to them by rptfldid.
      _jspx_th_RR_query_11.setName("delrptfldid");
      _jspx_th_RR_query_11.setDbsource( datasrc );
      int _jspx_eval_RR_query_11 = _jspx_th_RR_query_11.doStartTag();
      if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_11.doInitBody();
        }
        do {
          out.write("\r\n            Delete  from  rptflds\r\n\t\t\twhere rptid=");
          // All field rows of the report are removed in one statement, for example Delete from
          // rptflds where rptid=42.
          out.print( rptid );
          out.write('\r');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = _jspx_th_RR_query_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_11.release();
        return;
      }
      _jspx_th_RR_query_11.release();
      net.talnero.RRSupport.tagResults delrptfldid= null;
      delrptfldid= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("delrptfldid");
      out.write("\r\n\r\n\r\n     ");
	
	//  Delete the report from rpttbl
	// 
    
      // avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_12 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_12.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_12.setParent(null);
      // The report row itself is deleted only after graphs, auxiliary tables and fields that carry
      // its rptid are gone.
      _jspx_th_RR_query_12.setName("reportedelete");
      _jspx_th_RR_query_12.setDbsource( datasrc );
      int _jspx_eval_RR_query_12 = _jspx_th_RR_query_12.doStartTag();
      if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_12.doInitBody();
        }
        do {
          out.write("\r\n\t      Delete from rpttbl\r\n\t      Where rptid=");
          out.print(rptid);
          out.write("\r\n\t  ");
          int evalDoAfterBody = _jspx_th_RR_query_12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_12.release();
        return;
      }
      _jspx_th_RR_query_12.release();
      net.talnero.RRSupport.tagResults reportedelete= null;
      reportedelete= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("reportedelete");
      out.write("\r\n\t  \r\n     ");
	
	// Delete report security from objgrp table
	// 
    
      // avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_13 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_13.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_13.setParent(null);
      _jspx_th_RR_query_13.setName("securtitydelete");
      _jspx_th_RR_query_13.setDbsource( datasrc );
      int _jspx_eval_RR_query_13 = _jspx_th_RR_query_13.doStartTag();
      if (_jspx_eval_RR_query_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_13.doInitBody();
        }
        do {
          // Removes objgrp rows whose TypeOfObject is 2 and whose objectid equals the report's
          // rptid.
          out.write("\r\n\t      Delete from ObjGrp \r\n\t      where TypeOfObject = 2 \r\n\t      and   objectid=");
          out.print(rptid);
          out.write("\r\n\t  ");
          int evalDoAfterBody = _jspx_th_RR_query_13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_13.release();
        return;
      }
      _jspx_th_RR_query_13.release();
      net.talnero.RRSupport.tagResults securtitydelete= null;
      securtitydelete= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("securtitydelete");
      out.write("\r\n\t    \r\n");
    
      // avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_14 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_14.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_14.setParent(null);
      // Runs after all deletes, so the list reflects the report table without the deleted row.
      _jspx_th_RR_query_14.setName("Rptlist");
      _jspx_th_RR_query_14.setDbsource( datasrc );
      int _jspx_eval_RR_query_14 = _jspx_th_RR_query_14.doStartTag();
      if (_jspx_eval_RR_query_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_14.doInitBody();
        }
        do {
          // No where clause, so every remaining report's name, description and id is selected.
          out.write("\r\n\tSELECT rpttbl.Rptname as Rptname,\r\n\t       rpttbl.Rptdesc as Rptdesc,\r\n\t\t   rpttbl.rptid as rptid\r\n\tFROM rpttbl\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_14.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_14.release();
        return;
      }
      _jspx_th_RR_query_14.release();
      net.talnero.RRSupport.tagResults Rptlist= null;
      Rptlist= (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Rptlist");
      out.write("\r\n<br>\r\nreport name is ");
      // Writes the Rptname value that Rptlist's Field returns into the page output, after the line
      // break tag.
      out.print( Rptlist.Field("Rptname"));
      out.write('\r');
      out.write('\n');

  // close queries
  
  DeleteGraphs.close();
  cntsortinfo.close();
  cntwhereinf.close();
  delrptfldid.close();
  reportedelete.close();
  securtitydelete.close();
  Rptlist.close();
  
out.write("\r\n\r\n");
 // SFolder is the session's current folder, used to send the user back to the list they came from.
 String sessionfolder = (String) session.getAttribute("SFolder"); 
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');
 // The folder is passed through UrlEncodeDecode.encode with UTF-8 before being added as the folder
 // parameter of reportlist.jsp.
 response.sendRedirect("reportlist.jsp?folder="+ net.talnero.RRSupport.UrlEncodeDecode.encode(sessionfolder,"UTF-8")); 
out.write('\r');
out.write('\n');
      //  End 
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is treated as a normal stop and left alone; any other throwable is
      // reported through the page context.
      if (!(t instanceof SkipPageException)){
        // Goes back to the saved page writer, since out may still point at a body buffer pushed by
        // a tag when the error struck.
        out = _jspx_out;
        // A buffer size of zero means unbuffered output, which has nothing to clear.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the page context is
      // always handed back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the endapp tag with no attributes and reports whether the page should stop: true when
   * doEndTag returns SKIP_PAGE, false otherwise. Anything it throws is handled by _jspService's
   * catch block.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:endapp
    net.talnero.RRSupport.avEndApp _jspx_th_RR_endapp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    // The value doStartTag returns is not checked; endapp has no body here.
    _jspx_th_RR_endapp_0.doStartTag();
    // Release is called on both paths before returning, so the handler is freed either way.
    if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
