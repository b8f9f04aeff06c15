/*
 * Moves one sort field of a report up or down by one place, then redirects to the report's sort
 * field list. After the start tag opens the session's data source, the page renumbers the report's
 * sort rows to 1, 2, 3… in their current order. It then reads the chosen row's seq and swaps it
 * with its neighbour using two updates. Each avSQL tag runs its buffered body as SQL and publishes
 * the result under its name. The page fetches each result with findAttribute, uses it, and closes
 * it.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Request handler compiled from the page; it records one included query file as a source
 * dependency.
 */
public final class reportsortshift_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Paths of included files; Jasper checks them so that a change to the include triggers
   * recompilation of this page.
   */
  private static List _jspx_dependants;

  static {
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/query/qry_sortresequence.inc");
  }

  /**
   * Hands the include list to the container for its staleness check.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  // Only plain integers go into the SQL text; anything else becomes SQL null.
  private static String sqlNumber(String value) {
    // For example, "42" and "-7" pass unchanged, while "12x", "" or null give "null". A "= null"
    // comparison in SQL matches no row, so bad ids select or update nothing.
    return (value != null && value.matches("-?\\d+")) ? value : "null";
  }

  /**
   * Runs the whole move in a fixed order: renumber, read the current position, swap, then
   * redirect. Each step depends on the sequence values left by the one before.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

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
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments mean: no error page, join the session, an 8192-character buffer, and autoflush
      // on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

        avStartApp avStartApp_0_clazz = new avStartApp();
        avStartApp_0_clazz.setPageContext(_jspx_page_context);
        avStartApp_0_clazz.setParent(null);
        // set attributes 
        avStartApp_0_clazz.setTitle("Sort Info");
        avStartApp_0_clazz.setSource((String) session.getAttribute("datasrc"));
        avStartApp_0_clazz.doStartTag();
        // SKIP_PAGE from any tag's end ends the request at once; release runs on both branches so
        // the tag is always reset.
        if (avStartApp_0_clazz.doEndTag() == avStartApp_0_clazz.SKIP_PAGE) {
            avStartApp_0_clazz.release();
            return;
        } else avStartApp_0_clazz.release();
      out.write('\r');
      out.write('\n');

// The same session attribute given to the start tag; every later query uses this data source.
String datasrc = (String) session.getAttribute("datasrc");
      out.write('\r');
      out.write('\n');

	// Raw request values: rptid and sortid reach SQL only through sqlNumber, and rptid also goes
	// into the redirect.
	String rptid = request.getParameter("rptid"); 
      out.write('\r');
      out.write('\n');
	String sortid = request.getParameter("sortid");
      out.write('\r');
      out.write('\n');
	// The flag must be present, because it is compared case-insensitively with "up" further down.
	String flag = request.getParameter("flag");
	
out.write("\r\n\r\n");
      out.write("<!--- Right Reporter 2.0 Example Software Co.\r\n");
      out.write("\u00c2\u00a9 2000 Example Software Co. All rights reserved.--->\r\n");
      out.write("\r\n");
        avSQL avSQL_1_clazz = new avSQL();
        avSQL_1_clazz.setPageContext(_jspx_page_context);
        avSQL_1_clazz.setParent(null);
        // set attributes 
        avSQL_1_clazz.setName("Resequence");
        avSQL_1_clazz.setDbsource(datasrc);
        int avSQL_1_i = avSQL_1_clazz.doStartTag();
        // Any result other than SKIP_BODY or EVAL_BODY_INCLUDE makes the body buffered. What the
        // body writes then becomes the tag's BodyContent, which is the SQL text it runs.
        if (avSQL_1_i != BodyTag.SKIP_BODY) {
            if (avSQL_1_i != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                avSQL_1_clazz.setBodyContent((BodyContent) out);
                avSQL_1_clazz.doInitBody();
            }
            // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN; any other
            // result ends the loop.
            do {
                // SQL Query Text
                out.write("\r\n\t SELECT sortinfo.seq as seq,\r\n");
      out.write("\t        sortinfo.sortid as sortid\r\n");
      out.write("\t FROM   sortinfo , rptflds,rpttbl\r\n");
      out.write("     Where  rptflds.rptfldid = sortinfo.rptfldid and\r\n");
      out.write("            rptflds.rptid = rpttbl.rptid and\r\n");
      out.write("            rpttbl.rptid = ");
      out.print(sqlNumber(rptid));
      out.write("\r\n");
      // Ordering by seq and then sortid keeps ties stable. Rows with seq 2, 5, 5 keep their
      // relative order and are renumbered 1, 2, 3.
      out.write("\torder by sortinfo.seq,sortinfo.sortid                      \r\n");
      out.write("            \r\n");
            int doAfterBody = avSQL_1_clazz.doAfterBody();
            if (doAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (avSQL_1_i != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (avSQL_1_clazz.doEndTag() == avSQL_1_clazz.SKIP_PAGE) {
            avSQL_1_clazz.release();
            return;
        } else avSQL_1_clazz.release();
tagResults Resequence = null; // tagResults for the Resequence Query 
      // The tag stores its result under the name given in setName, so the lookup name must match
      // "Resequence".
      Resequence = (tagResults) _jspx_page_context.findAttribute("Resequence");
      out.write('\r');
      out.write('\n');
// Counter for the new positions; it is incremented before each update, so the first row gets 1.
int seqnum = 0;
      out.write("\r\n\r\n");
        avLoop avLoop_2_clazz = new avLoop();
        avLoop_2_clazz.setPageContext(_jspx_page_context);
        avLoop_2_clazz.setParent(null);
        // set attributes 
        avLoop_2_clazz.setQuery("Resequence");
        int avLoop_2_i = avLoop_2_clazz.doStartTag();
        if (avLoop_2_i != BodyTag.SKIP_BODY) {
            if (avLoop_2_i != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                avLoop_2_clazz.setBodyContent((BodyContent) out);
                avLoop_2_clazz.doInitBody();
            }
            // One pass per time the loop tag evaluates its body. Each pass builds a fresh update
            // tag that reads the current Resequence row.
            do {
out.write(13);
      out.write(10);
      out.write(9);
seqnum++;
out.write(13);
      out.write(10);
      out.write(9);
        avSQL avSQL_3_clazz = new avSQL();
        avSQL_3_clazz.setPageContext(_jspx_page_context);
        // The update tag is nested in the loop tag, so the loop tag is set as its parent.
        avSQL_3_clazz.setParent(avLoop_2_clazz);
        // set attributes 
        avSQL_3_clazz.setName("updateSeq");
        avSQL_3_clazz.setDbsource(datasrc);
        int avSQL_3_i = avSQL_3_clazz.doStartTag();
        if (avSQL_3_i != BodyTag.SKIP_BODY) {
            if (avSQL_3_i != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                avSQL_3_clazz.setBodyContent((BodyContent) out);
                avSQL_3_clazz.doInitBody();
            }
            do {
                // SQL Query Text
                out.write("\r\n\t\tupdate sortinfo \r\n");
      out.write("\t\tset seq = ");
      out.print(seqnum);
      out.write("\r\n");
      out.write("\t\twhere  sortid = ");
      // The sortid of the row the loop is on; it comes from the query result, not from the
      // request.
      out.print(Resequence.Field("sortid"));
      out.write('\r');
      out.write('\n');
      out.write('\t');
            int doAfterBody = avSQL_3_clazz.doAfterBody();
            if (doAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (avSQL_3_i != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (avSQL_3_clazz.doEndTag() == avSQL_3_clazz.SKIP_PAGE) {
            avSQL_3_clazz.release();
            return;
        } else avSQL_3_clazz.release();
tagResults updateSeq = null; // tagResults for the updateSeq Query 
      updateSeq = (tagResults) _jspx_page_context.findAttribute("updateSeq");
      out.write('\r');
      out.write('\n');
      out.write('\t');
// Each pass closes its own update result before the next pass creates another.
updateSeq.close();
out.write("\r\n");
            int doAfterBody = avLoop_2_clazz.doAfterBody();
            if (doAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (avLoop_2_i != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (avLoop_2_clazz.doEndTag() == avLoop_2_clazz.SKIP_PAGE) {
            avLoop_2_clazz.release();
            return;
        } else avLoop_2_clazz.release();
      out.write('\r');
      out.write('\n');
// Closed only after the loop ends, because every pass reads from it.
Resequence.close();
	
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
        avSQL avSQL_4_clazz = new avSQL();
        avSQL_4_clazz.setPageContext(_jspx_page_context);
        avSQL_4_clazz.setParent(null);
        // set attributes 
        avSQL_4_clazz.setName("urlcloumn");
        avSQL_4_clazz.setDbsource(datasrc);
        int avSQL_4_i = avSQL_4_clazz.doStartTag();
        if (avSQL_4_i != BodyTag.SKIP_BODY) {
            if (avSQL_4_i != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                avSQL_4_clazz.setBodyContent((BodyContent) out);
                avSQL_4_clazz.doInitBody();
            }
            do {
                // SQL Query Text
                out.write("\r\n  Select seq \r\n");
      out.write("  from sortinfo \r\n");
      out.write("  where sortid = ");
      // The seq of the field being moved, read after renumbering so that its neighbour is exactly
      // one step away.
      out.print(sqlNumber(sortid));
      out.write('\r');
      out.write('\n');
            int doAfterBody = avSQL_4_clazz.doAfterBody();
            if (doAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (avSQL_4_i != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (avSQL_4_clazz.doEndTag() == avSQL_4_clazz.SKIP_PAGE) {
            avSQL_4_clazz.release();
            return;
        } else avSQL_4_clazz.release();
tagResults urlcloumn = null; // tagResults for the urlcloumn Query 
      urlcloumn = (tagResults) _jspx_page_context.findAttribute("urlcloumn");
      out.write("\r\n");
      out.write("\r\n");
      out.write("  \r\n");

  int chng;

// "up" in any case targets position seq − 1; every other flag value targets seq + 1. For example,
// a field at seq 3 goes to 2 with up and to 4 otherwise.
if (flag.equalsIgnoreCase("up")){	
           	chng = (Integer.parseInt(urlcloumn.Field("seq")) - 1);
         	}
else
{
		chng = (Integer.parseInt(urlcloumn.Field("seq")) + 1);
}

      out.write("\r\n");
      out.write(" \r\n");
      out.write(' ');
        // The neighbour moves first. For a field at 3 moving up, the row at seq 2 of this report
        // is set to 3. If the order were reversed, both rows would briefly hold 2, and this update
        // would move them both.
        avSQL avSQL_5_clazz = new avSQL();
        avSQL_5_clazz.setPageContext(_jspx_page_context);
        avSQL_5_clazz.setParent(null);
        // set attributes 
        avSQL_5_clazz.setName("updChng1");
        avSQL_5_clazz.setDbsource(datasrc);
        int avSQL_5_i = avSQL_5_clazz.doStartTag();
        if (avSQL_5_i != BodyTag.SKIP_BODY) {
            if (avSQL_5_i != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                avSQL_5_clazz.setBodyContent((BodyContent) out);
                avSQL_5_clazz.doInitBody();
            }
            do {
                // SQL Query Text
                out.write("\r\n  Update sortinfo \r\n");
      out.write("  set seq = ");
      out.print(urlcloumn.Field("seq"));
      out.write("\r\n");
      out.write("  where seq= ");
      out.print(chng);
      // The subquery limits the neighbour update to this report's fields; other reports can have
      // rows at the same seq.
      out.write("\r\n  and rptfldid in (select rptfldid from rptflds where rptid = ");
      out.print(sqlNumber(rptid));
      out.write(")");
      out.write('\r');
      out.write('\n');
            int doAfterBody = avSQL_5_clazz.doAfterBody();
            if (doAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (avSQL_5_i != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (avSQL_5_clazz.doEndTag() == avSQL_5_clazz.SKIP_PAGE) {
            avSQL_5_clazz.release();
            return;
        } else avSQL_5_clazz.release();
tagResults updChng1 = null; // tagResults for the updChng1 Query 
      updChng1 = (tagResults) _jspx_page_context.findAttribute("updChng1");
      out.write("\r\n");
      out.write("\r\n");
        // Only now is the chosen field given the target position, which completes the swap.
        avSQL avSQL_6_clazz = new avSQL();
        avSQL_6_clazz.setPageContext(_jspx_page_context);
        avSQL_6_clazz.setParent(null);
        // set attributes 
        avSQL_6_clazz.setName("updChng2");
        avSQL_6_clazz.setDbsource(datasrc);
        int avSQL_6_i = avSQL_6_clazz.doStartTag();
        if (avSQL_6_i != BodyTag.SKIP_BODY) {
            if (avSQL_6_i != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                avSQL_6_clazz.setBodyContent((BodyContent) out);
                avSQL_6_clazz.doInitBody();
            }
            do {
                // SQL Query Text
                out.write("\r\n  Update sortinfo \r\n");
      out.write("  set seq = ");
      out.print(chng);
      out.write("\r\n");
      out.write("  where sortid =");
      out.print(sqlNumber(sortid));
      out.write('\r');
      out.write('\n');
            int doAfterBody = avSQL_6_clazz.doAfterBody();
            if (doAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (avSQL_6_i != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
        }
        if (avSQL_6_clazz.doEndTag() == avSQL_6_clazz.SKIP_PAGE) {
            avSQL_6_clazz.release();
            return;
        } else avSQL_6_clazz.release();
tagResults updChng2 = null; // tagResults for the updChng2 Query 
      updChng2 = (tagResults) _jspx_page_context.findAttribute("updChng2");
      out.write('\r');
      out.write('\n');
// All three results are closed before the redirect.
urlcloumn.close();
 		/* close the object to release the memory*/
      out.write('\r');
      out.write('\n');
		updChng1.close();
		/* close the object to release the memory*/
      out.write('\r');
      out.write('\n');
		updChng2.close();
		/* close the object to release the memory*/
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
              // Sends the browser back to the field list for the same report, with rptid encoded
              // for use in a URL.
              response.sendRedirect("reportsortfieldlist.jsp?rptid=" + UrlEncodeDecode.encode(rptid, "UTF-8"));
	  
      out.write("\r\n");
      out.write("\r\n");
      // The end tag runs last; a true return means SKIP_PAGE, and the handler stops.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
out.write("\r\n");
    } catch (Throwable t) {
      // SkipPageException is passed over. Other errors clear the buffered output and go to the
      // container's page exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is returned to the factory on every path, including the early returns.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the end-app tag and returns true when its end says SKIP_PAGE, so that the caller returns.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
        throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
        avEndApp avEndApp_7_clazz = new avEndApp();
        avEndApp_7_clazz.setPageContext(_jspx_page_context);
        avEndApp_7_clazz.setParent(null);
        avEndApp_7_clazz.doStartTag();
        if (avEndApp_7_clazz.doEndTag() == avEndApp_7_clazz.SKIP_PAGE) {
            avEndApp_7_clazz.release();
            return true;
        }
        avEndApp_7_clazz.release();
        return false;
  }
}
