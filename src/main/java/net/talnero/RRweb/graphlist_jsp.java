/*
 * Renders the list of graphs attached to one report, after first renumbering that report's fields
 * so their seq values run 1, 2, 3 with no gaps. Each request reads the data source name from the
 * session and rptid from the request. It then runs custom tags in a fixed order: start-app, the
 * resequence query and update loop, the graph and report-name queries, the table rows, and finally
 * end-app. The query tags publish their recordsets as page-context attributes under the name given
 * to setName. Later Java code and the loop tags (through setQuery) find those recordsets by the
 * same name, so names must match exactly. Any tag whose doEndTag returns SKIP_PAGE stops the page
 * at that point.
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

import net.talnero.RRSupport.avDataFmt;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class graphlist_jsp extends HttpJspBase
	implements JspSourceDependent {


  /**
   * Holds the paths of the files this page's content depends on; getDependants hands out this same
   * static list.
   */
  private static List _jspx_dependants;

  static {
    // Capacity 1 matches the single dependency added below.
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/query/qry_resequence.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the page for one request; every return inside the try still passes through the finally
   * block, so the page context is released on early exits too.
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
      // The arguments are: no error page URL, a session is required, an 8192-character output
      // buffer, and autoflush on. Because a session is required, session is non-null for the
      // attribute reads below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The start-app tag gets the page title and the session's data source; if it answers
      // SKIP_PAGE, nothing else is written.
      avStartApp _jspx_th_av_avStartApp_0 = new avStartApp();
      _jspx_th_av_avStartApp_0.setPageContext(_jspx_page_context);
      _jspx_th_av_avStartApp_0.setParent(null);
      _jspx_th_av_avStartApp_0.setTitle("List of Graphs");
      _jspx_th_av_avStartApp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_av_avStartApp_0.doStartTag();
      if (_jspx_th_av_avStartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_avStartApp_0.release();
        return;
      }
      _jspx_th_av_avStartApp_0.release();
      out.write((char)13);
      out.write((char)10);
      // Get dataSrc from session
      String datasrc=(String) session.getAttribute("datasrc");
      out.write((char)13);
      out.write((char)10);

	 // These are request parameters
	 // RptId : Report ID for which graphs need to be shown in a list. This should always be provided.
	String rptid =  request.getParameter("rptid");
	// The id goes unquoted into SQL and into the page, so only a plain number is accepted
	if (rptid != null && !rptid.matches("-?\\d+")) {
		rptid = null;
	}
      out.write("\r\n\r\n");
      // Flushing commits what has been written so far, so the included title page's output lands
      // after it and not ahead of it.
      out.flush();
      out.write("\r\n\r\n");
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      // The value of t is the server time when this page is rendered, so every popup opened from
      // one rendered page carries the same t value; popUpWindow closes any window it opened
      // before.
      out.write("\r\n<script language=\"JavaScript\">\r\nvar v= null;\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\nfunction popUpWindow(url)\r\n{\r\nif (v != null)\r\n   v.close();\r\nurl = url + '&t=' + ");
      out.print(System.currentTimeMillis());
      out.write(";      \r\nv =window.open (url, 'newWin', 'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n</script>\r\n\r\n");
      out.write("<!--- Right Reporter 2.0 Example Software Co.\r\n");
      out.write("\u00C2\u00A9 2000 Example Software Co. All rights reserved.--->\r\n\r\n");

	//
	// This query is to resequence the picked columns, so that they start with 1 (sequential no gaps)
	//

      avSQL _jspx_th_av_avSQL_0 = new avSQL();
      _jspx_th_av_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_av_avSQL_0.setParent(null);
      _jspx_th_av_avSQL_0.setName("Resequence");
      _jspx_th_av_avSQL_0.setDbsource(datasrc);
      // Body-tag protocol: SKIP_BODY omits the body, EVAL_BODY_INCLUDE writes it straight to out,
      // and any other value captures the body in a pushed BodyContent, which the tag receives as
      // its SQL text. The loop repeats the body while doAfterBody returns EVAL_BODY_AGAIN, and
      // popBody restores the outer writer.
      int _jspx_eval_av_avSQL_0 = _jspx_th_av_avSQL_0.doStartTag();
      if (_jspx_eval_av_avSQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_avSQL_0.setBodyContent((BodyContent) out);
          _jspx_th_av_avSQL_0.doInitBody();
        }
        do {
          // Ordering by xtabtype, then seq, then rptfldid keeps the renumbering stable: two fields
          // with equal seq keep their id order. The rptid value is either null or digits only, per
          // the check above.
          out.write("\r\n\t\t Select * from rptflds \r\n\t\t where rptid = ");
          out.print(rptid);
          out.write("\r\n\t\t order by xtabtype,seq, rptfldid\r\n");
          int evalDoAfterBody = _jspx_th_av_avSQL_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_avSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_avSQL_0.release();
        return;
      }
      _jspx_th_av_avSQL_0.release();

	// Get the recordset the query tag stored under its name.
	
	tagResults Resequence = null;
	// findAttribute searches the page, request, session and application scopes in that order for
	// the name the query tag was given.
	Resequence = (tagResults)_jspx_page_context.findAttribute("Resequence");

      out.write((char)13);
      out.write((char)10);

	// This is to keep a counter for the sequence numbers. This updates the sequence numbers gap free.

	int seqnum = 0;

      out.write((char)13);
      out.write((char)10);

	//
	// This is to 'walk' thru the query
	//
      avLoop _jspx_th_av_avLoop_0 = new avLoop();
      _jspx_th_av_avLoop_0.setPageContext(_jspx_page_context);
      _jspx_th_av_avLoop_0.setParent(null);
      // The loop is bound to the recordset by the same name, Resequence, that the first query tag
      // stored.
      _jspx_th_av_avLoop_0.setQuery("Resequence");
      int _jspx_eval_av_avLoop_0 = _jspx_th_av_avLoop_0.doStartTag();
      if (_jspx_eval_av_avLoop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_avLoop_0.setBodyContent((BodyContent) out);
          _jspx_th_av_avLoop_0.doInitBody();
        }
        do {
          out.write((char)13);
          out.write((char)10);
          out.write((char)9);
          // Incrementing before the update makes the first row get 1, not 0.
          seqnum++;
          out.write((char)13);
          out.write((char)10);
          out.write((char)9);
          avSQL _jspx_th_av_avSQL_1 = new avSQL();
          _jspx_th_av_avSQL_1.setPageContext(_jspx_page_context);
          // The update tag is nested under the loop tag, so it runs once per loop pass.
          _jspx_th_av_avSQL_1.setParent(_jspx_th_av_avLoop_0);
          _jspx_th_av_avSQL_1.setName("updateSeq");
          _jspx_th_av_avSQL_1.setDbsource(datasrc);
          int _jspx_eval_av_avSQL_1 = _jspx_th_av_avSQL_1.doStartTag();
          if (_jspx_eval_av_avSQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_avSQL_1.setBodyContent((BodyContent) out);
              _jspx_th_av_avSQL_1.doInitBody();
            }
            do {
              // The update statement sets this row's seq to the counter, keyed by the rptfldid
              // read from Resequence.
              out.write("\r\n\t\tupdate rptflds \r\n\t\tset seq = ");
              out.print(seqnum);
              out.write("\r\n\t\twhere rptFldId = ");
              out.print( Resequence.Field("rptfldid"));
              out.write((char)13);
              out.write((char)10);
              out.write((char)9);
              int evalDoAfterBody = _jspx_th_av_avSQL_1.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_avSQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_avSQL_1.release();
            return;
          }
          _jspx_th_av_avSQL_1.release();

	              // Get the recordset the query tag stored under its name.
	
	              tagResults updateSeq = null;
	              updateSeq = (tagResults)_jspx_page_context.findAttribute("updateSeq");

          out.write((char)13);
          out.write((char)10);
          out.write((char)9);
          // Each pass creates a new updateSeq result and closes it here, before the next pass
          // starts its own.
          updateSeq.close();
          out.write((char)13);
          out.write((char)10);
          int evalDoAfterBody = _jspx_th_av_avLoop_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_avLoop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_avLoop_0.release();
        return;
      }
      _jspx_th_av_avLoop_0.release();
      out.write((char)13);
      out.write((char)10);
      // Resequence is closed only after the loop has finished, because the loop body reads Field
      // values from it.
      Resequence.close();
      out.write((char)13);
      out.write((char)10);

	//
	// Get graph information so that it can be displayed on the screen
	//

      avSQL _jspx_th_av_avSQL_2 = new avSQL();
      _jspx_th_av_avSQL_2.setPageContext(_jspx_page_context);
      _jspx_th_av_avSQL_2.setParent(null);
      _jspx_th_av_avSQL_2.setName("graphinf");
      _jspx_th_av_avSQL_2.setDbsource(datasrc);
      int _jspx_eval_av_avSQL_2 = _jspx_th_av_avSQL_2.doStartTag();
      if (_jspx_eval_av_avSQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_avSQL_2.setBodyContent((BodyContent) out);
          _jspx_th_av_avSQL_2.doInitBody();
        }
        do {
          // The graph rows are listed by graphid, so the table order follows graph ids and not
          // titles.
          out.write("\r\n\tSELECT \tgraphid, graphtitle, comments\r\n\tFROM graphinf\r\n\twhere graphinf.rptid = ");
          out.print(rptid);
          out.write("\r\n\tORDER by graphid\r\n");
          int evalDoAfterBody = _jspx_th_av_avSQL_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_avSQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_avSQL_2.release();
        return;
      }
      _jspx_th_av_avSQL_2.release();

	// Get the recordset the query tag stored under its name.
	
	tagResults graphinf = null;
	graphinf = (tagResults)_jspx_page_context.findAttribute("graphinf");

      out.write("\r\n\r\n");

	//
	// Get report name.
	//

      avSQL _jspx_th_av_avSQL_3 = new avSQL();
      _jspx_th_av_avSQL_3.setPageContext(_jspx_page_context);
      _jspx_th_av_avSQL_3.setParent(null);
      _jspx_th_av_avSQL_3.setName("rptname");
      _jspx_th_av_avSQL_3.setDbsource(datasrc);
      int _jspx_eval_av_avSQL_3 = _jspx_th_av_avSQL_3.doStartTag();
      if (_jspx_eval_av_avSQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_avSQL_3.setBodyContent((BodyContent) out);
          _jspx_th_av_avSQL_3.doInitBody();
        }
        do {
          // Looks up the report's display name; its result is printed in the page header below.
          out.write("\r\n\tSELECT \trptname\r\n\tFROM rpttbl\r\n\twhere rpttbl.rptid = ");
          out.print(rptid);
          out.write((char)13);
          out.write((char)10);
          int evalDoAfterBody = _jspx_th_av_avSQL_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_avSQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_avSQL_3.release();
        return;
      }
      _jspx_th_av_avSQL_3.release();

	// Get the recordset the query tag stored under its name.
	
	tagResults rptname = null;
	rptname = (tagResults)_jspx_page_context.findAttribute("rptname");

      out.write("\r\n\r\n");

// Passed to floatwin_pull.jsp as a request parameter.
String CurrentTab = "Graph";

      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");
      out.flush();
      // The literal has no '?', so indexOf returns -1 and '?' is chosen. The include URL becomes
      // floatwin_pull.jsp?CurrentTab=Graph, with the name and value URL-encoded in the request's
      // character encoding.
      JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + (("floatwin_pull.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+"="+JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab), request.getCharacterEncoding())), out, true);
      out.write("\r\n\r\n<FONT color=black face=verdana size=1 helvetica=\"YES\" arial=\"YES\">\r\nFollowing graphs are attached to this report. To View/Modify/Delete a graph, click on the graph name.<br>\r\nTo create a new graph, click on the <b>Add</b> button.</font><br>\r\n<p>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\">Report : &nbsp;\r\n<font face=\"Verdana\" size=\"2\" color=\"#6CB6FF\">");
      // The report name is HTML-escaped before going into the page.
      out.print(escapeHtml(rptname.Field("rptname")));
      out.write("</strong></font>\r\n<br>\r\n<br>\r\n<FORM  method=\"post\">\r\n<a Href=\"Javascript:popUpWindow('graph1.jsp?graphid=0&rptid=");
      // rptid goes into a JavaScript string inside the link; graphid=0 in this URL is what the Add
      // button sends.
      out.print(rptid);
      out.write("')\">\r\n<img src=\"images/addbutton.gif\" border=\"0\"></a>\r\n</form>\r\n\r\n<TABLE width=\"100%\" border=0 align=center cellPadding=8 cellSpacing=0 bgcolor=\"#9A9A9A\" class=\"normaltext\">\r\n              <TBODY>\r\n\t<tr valign=\"middle\">\r\n\t<td width=\"40%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Graph Name</font></b>\r\n\t<td width=\"60%\" align=\"left\" valign=\"top\" bgcolor=\"#C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Notes </font></b></td>\r\n\t</tr>\r\n\r\n     ");

	// Flag for alternate rows.
	int flg = 0;
	String bgc;

      out.write("\r\n     ");
      avLoop _jspx_th_av_avLoop_1 = new avLoop();
      _jspx_th_av_avLoop_1.setPageContext(_jspx_page_context);
      _jspx_th_av_avLoop_1.setParent(null);
      _jspx_th_av_avLoop_1.setQuery("graphinf");
      int _jspx_eval_av_avLoop_1 = _jspx_th_av_avLoop_1.doStartTag();
      if (_jspx_eval_av_avLoop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_avLoop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_avLoop_1.setBodyContent((BodyContent) out);
          _jspx_th_av_avLoop_1.doInitBody();
        }
        do {
          out.write(" \r\n\t\t\r\n\t\t");

		if(flg==0) {
			bgc= "#F2F2F2";
			flg=1;
		}else {
			bgc= "#E2E2E2";
			flg=0;
		}
 	
          out.write("\r\n\t\r\n<tr vAlign=top bgcolor=");
          out.print( bgc );
          out.write(">\r\n<td  align=\"left\">\r\n\r\n<a Href=\"Javascript:popUpWindow ('graph1.jsp?graphid=");
          // graphid and rptid are written as they are into the popup URL, while the graph title
          // shown as the link text is HTML-escaped.
          out.print(graphinf.Field("graphid"));
          out.write("&rptid=");
          out.print(rptid);
          out.write("')\">\r\n");
          out.print(escapeHtml(graphinf.Field("graphtitle")));
          out.write("</a></td>\r\n\t<tD>\r\n\t");
          // The Notes cell content is produced by the format tag from the comments field,
          // configured with type substr and size 30. The tag is nested under the loop, so it runs
          // once per graph row.
          avDataFmt _jspx_th_av_avDataFmt_0 = new avDataFmt();
          _jspx_th_av_avDataFmt_0.setPageContext(_jspx_page_context);
          _jspx_th_av_avDataFmt_0.setParent(_jspx_th_av_avLoop_1);
          _jspx_th_av_avDataFmt_0.setType("substr");
          _jspx_th_av_avDataFmt_0.setInstr(graphinf.Field("comments"));
          _jspx_th_av_avDataFmt_0.setSize("30");
          _jspx_th_av_avDataFmt_0.doStartTag();
          if (_jspx_th_av_avDataFmt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_avDataFmt_0.release();
            return;
          }
          _jspx_th_av_avDataFmt_0.release();
          out.write("\r\n\r\n\t</TD></tr>   \r\n");
          int evalDoAfterBody = _jspx_th_av_avLoop_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_avLoop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_avLoop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_avLoop_1.release();
        return;
      }
      _jspx_th_av_avLoop_1.release();
      out.write("\r\n</TBODY>\r\n</table>\r\n");
      // Both recordsets are closed only after the table is complete: graphinf feeds the loop, and
      // rptname was read for the header.
      graphinf.close();
      rptname.close();
      out.write((char)32);
      out.write((char)13);
      out.write((char)10);

// If the end-app tag asks to skip the page, the trailing line breaks are not written.
if (endAppTag(_jspx_page_context)) return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed. For any other
      // error, out is reset to the page's own writer, because it may still point at a pushed
      // BodyContent. The buffer is then cleared, and the error is handed to the page context.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, on the early returns and after errors, so the page context
      // obtained from the factory is always returned.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Runs the end-app tag and reports whether its doEndTag asked to skip the rest of the page (true)
 * or to continue (false); the result of getOut is not used.
 */
private boolean endAppTag(PageContext _jspx_page_context) throws Throwable { PageContext pageContext = _jspx_page_context; pageContext.getOut();
    avEndApp _jspx_th_av_avEndApp_0 = new avEndApp();
    _jspx_th_av_avEndApp_0.setPageContext(_jspx_page_context);
    _jspx_th_av_avEndApp_0.setParent(null);
    _jspx_th_av_avEndApp_0.doStartTag();
    if (_jspx_th_av_avEndApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_av_avEndApp_0.release();
      return true;
    }
    _jspx_th_av_avEndApp_0.release();
    return false;
  }

  /**
   * Replaces the five HTML-special characters with entities and copies everything else unchanged.
   * For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null value is first turned into
   * the text "null" by String.valueOf.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    // The builder is sized to the input length; escaped characters make it grow past that as
    // needed.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
