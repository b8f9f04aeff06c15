/*
 * Renders the HTML page for adding or modifying one drill-down entry of a report. A request first
 * runs the avStartApp tag with the session's "datasrc" value. It then reads the rptid and
 * drilldownid parameters and runs two avSQL tags whose body text is the SQL: "drillid" loads the
 * current drill-down and "GetReport" lists every report. Both results are looked up from page
 * scope and feed the entry form that posts to drilldown2.jsp, along with an optional delete form
 * and a cancel form. The queries must run before any input reads their fields, and both results
 * are closed before the closing avEndApp tag.
 */
package net.talnero.RRweb;

import java.io.IOException;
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
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class drilldown1_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Stays null: nothing in this class assigns it, so getDependants returns null.
   */
  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five HTML-special characters with entities and passes null through as null, e.g.
   * "a&b'" becomes "a&amp;b&#39;". Its callers put the result inside single-quoted action
   * attributes, so escaping ' is what keeps a value from ending the attribute early.
   */
  private static String htmlEscape(String s) {
    if (s == null) {
      return null;
    }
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
   * Writes the whole page in document order. Any tag whose doEndTag returns SKIP_PAGE ends the
   * method at once, while the finally block still releases the page context.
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
      // The arguments give no error page, a session, an 8192-byte output buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      avStartApp attr_0 = new avStartApp();
      attr_0.setPageContext(_jspx_page_context);
      attr_0.setParent(null);
      attr_0.setTitle("Add/Modify Drill Down Report");
      attr_0.setSource((String)session.getAttribute("datasrc") );
      // The doStartTag result is not used; only a SKIP_PAGE from doEndTag stops the page, and
      // release runs on both paths.
      int _jspx_eval_0 = attr_0.doStartTag();
      if (attr_0.doEndTag() == BodyTag.SKIP_PAGE) {
       attr_0.release();
       return;
      }
      attr_0.release();
      out.write('\r');
      out.write('\n');
      String  datasrc  = "";
      datasrc  = (String)session.getAttribute("datasrc" ) ;
      out.write('\r');
      out.write('\n');
      String  rptid  = "";
      rptid  = request.getParameter("rptid" ) ;
      out.write('\r');
      out.write('\n');
      String  drilldownid  = "";
      drilldownid  = request.getParameter("drilldownid" ) ;
      // The script stops submission while DrilldownName is empty and otherwise submits the page's
      // first form.
      out.write("\r\n\r\n<script language=JavaScript>\r\n  function submitform()\r\n  {\r\n     if ( document.forms[0].DrilldownName.value == \"\" )\r\n     {\r\n\t\talert(\"Drill Down Name is required\");\r\n\t\tdocument.forms[0].DrilldownName.focus();\r\n\t\treturn;\r\n     }\r\n     datachange=false;\r\n     document.forms[0].submit();\r\n  }\r\n</script>\r\n\r\n\r\n");

		// When doStartTag asks for a buffered body, out is swapped for a BodyContent via pushBody,
		// so the SQL text below is captured by the tag instead of being sent to the browser. The
		// body repeats while doAfterBody returns EVAL_BODY_AGAIN.
		avSQL attr_1 = new avSQL();
		attr_1.setPageContext(_jspx_page_context);
		attr_1.setParent(null);
		attr_1.setName("drillid");
		attr_1.setDbsource(datasrc);
		int _jspx_eval_1 = attr_1.doStartTag();
		if (_jspx_eval_1 != Tag.SKIP_BODY) {
			if (_jspx_eval_1 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				attr_1.setBodyContent((BodyContent) out);
				attr_1.doInitBody();
			}
			do {
				out.write("\r\n");
				out.write("   SELECT drillmas.drilldownname as drilldownname,\r\n");
				out.write("   \t\t  drillmas.destrptid as destrptid,\r\n");
				out.write("\t\t  drillmas.num1 as explode\t\r\n");
				out.write("      FROM drillmas\r\n");
				// E.g. drilldownid "12" gives "WHERE drillmas.drilldownid = 12", while "abc" or a
				// missing parameter gives "= NULL", which matches no row in SQL.
				out.write("\tWHERE  drillmas.drilldownid =  ");
				// the id goes into the SQL text unquoted, so only plain integers are let through
				out.print((drilldownid != null && drilldownid.matches("-?\\d+")) ? drilldownid : "NULL");
				out.write(' ');
				out.write('\r');
				out.write('\n');
				int evalDoAfterBody = attr_1.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
					break;
				}
			} while (true);
			// popBody must pair with the pushBody above, or the page's later output would keep
			// going into the tag's buffer.
			if (_jspx_eval_1 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.popBody();
			}
		}
		if (attr_1.doEndTag() == Tag.SKIP_PAGE) {
			attr_1.release();
			return;
		}
		attr_1.release();
		tagResults drillid = null;
		// findAttribute searches the page, request, session and application scopes in turn for the
		// result the tag stored under its name.
		drillid = (tagResults) _jspx_page_context.findAttribute("drillid");

      out.write("\r\n\r\n");

		// Selects every row of rpttbl with no filter; the select list at DestReport names this
		// query by its string "GetReport".
		avSQL attr_2 = new avSQL();
		attr_2.setPageContext(_jspx_page_context);
		attr_2.setParent(null);
		attr_2.setName("GetReport");
		attr_2.setDbsource(datasrc);
		int _jspx_eval_2 = attr_2.doStartTag();
		if (_jspx_eval_2 != Tag.SKIP_BODY) {
			if (_jspx_eval_2 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				attr_2.setBodyContent((BodyContent) out);
				attr_2.doInitBody();
			}
			do {
				out.write("\r\n");
				out.write(" \t\tSELECT \trpttbl.rptid as rptid,\r\n");
				out.write("\t\t\t\trpttbl.rptname as rptname\r\n");
				out.write("     \tFROM \trpttbl\r\n");
				int evalDoAfterBody = attr_2.doAfterBody();
				if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
					break;
				}
			} while (true);
			if (_jspx_eval_2 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.popBody();
			}
		}
		if (attr_2.doEndTag() == Tag.SKIP_PAGE) {
			attr_2.release();
			return;
		}
		attr_2.release();
		tagResults GetReport = null;
		GetReport = (tagResults) _jspx_page_context.findAttribute("GetReport");

      out.write("\r\n");
      // Flushing first means everything buffered so far reaches the response before rpttitle.jsp
      // writes its own output.
      out.flush();
 JspRuntimeLibrary.include(request, response, "rpttitle.jsp", out, true);
      out.write("\r\n");
      out.write("<body bgcolor=\"white\" text=\"black\" link=\"blue\" alink=\"red\">\r\n");
      out.write("<!--- #4d9999 --->\r\n");
      out.write("\r\n");
      out.write('\r');
      out.write('\n');
      String Heading;
	// An id of "0" stands for a new entry: the heading says "Add" and the delete form further down
	// is left out. Any other id says "Modify".
	if (drilldownid.equals("0"))
	{ Heading = "Add"; }
	else
	{ Heading = "Modify"; } 
      out.write("\r\n");
      out.write("\r\n");
      out.write("<CENTER>\r\n");
      out.write("<!--- <cfoutput><br>name=#drillid.drilldownname#<br>dest=#drillid.destrptid#</cfoutput> --->\r\n");
      out.write("<FONT size=\"+1\"><font face=\"Verdana\" color=\"black\">  </font></FONT>&nbsp;");
      out.write("</CENTER>\r\n");
      out.write("<CENTER><FONT size=+1><FONT color=black face=Verdana>");
      out.print(Heading);
      out.write(" Drill Down \r\n");
      out.write("Report");
      out.write("</FONT></FONT></CENTER>\r\n");
      out.write("<CENTER><FONT size=+1><FONT size=+1><FONT \r\n");
      out.write("size=-1></FONT></FONT></FONT>&nbsp;");
      out.write("</CENTER>\r\n");
      out.write("<CENTER>&nbsp;</CENTER>\r\n");
      out.write("<CENTER><FONT size=+1><FONT size=+1><FONT size=-1>\r\n");
      out.write("<!--- Entry form --->\r\n");
      out.write("\r\n");
      // The query string carries rptid and drilldownid so drilldown2.jsp receives them along with
      // the posted fields.
      out.write("<form action='drilldown2.jsp?rptid=");
      out.print(htmlEscape(rptid));
      out.write("&drilldownid=");
      out.print(htmlEscape(drilldownid));
      out.write("' method=\"POST\" enablecab=\"No\"></CENTER>\r\n");
      out.write("<CENTER>\r\n");
      out.write("<table border=\"1\" cellspacing=\"10\" cellpadding=\"5\" align=\"center\">\r\n");
      out.write("    <tr> \r\n");
      out.write("  \t<td width=\"40%\" align=\"right\" valign=center> \r\n");
      out.write("   \t\t<strong><font face=\"verdana\" size=\"3\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Drill Down Name:</font></strong><br><font size=\"1\"></font>\r\n");
      out.write("    </td>\r\n");
      out.write("    <td width=\"66%\"> \r\n");
      out.write("\t");

		avInput attr_4 = new avInput();
		attr_4.setPageContext(_jspx_page_context);
		attr_4.setParent(null);
		attr_4.setType("text");
		attr_4.setName("DrilldownName");
		// Pre-fills the name from the drillid query; this and the other Field reads must stay
		// above drillid.close().
		attr_4.setValue(drillid.Field("drilldownname"));
		attr_4.setSize("50");
		attr_4.setMaxlength("50");
		attr_4.setStyle("BACKGROUND-COLOR: white; BORDER-BOTTOM-STYLE: inset; BORDER-LEFT-STYLE: inset; BORDER-RIGHT-STYLE: inset; BORDER-TOP-STYLE: inset; COLOR: blue; FONT-FAMILY: Verdana; FONT-SIZE: x-small; FONT-STYLE: normal; FONT-WEIGHT: normal; HEIGHT: 28px; LIST-STYLE: upper-alpha inside; TEXT-ALIGN: left; TEXT-DECORATION: none;  WIDTH: 371px; Navy;: Yellow");
		int _jspx_eval_4 = attr_4.doStartTag();
		if (attr_4.doEndTag() == Tag.SKIP_PAGE) {
			attr_4.release();
			return;
		}
		attr_4.release();
		out.write("\r\n");
		out.write("   \t</td>\r\n");
		out.write("\t</tr>\r\n");
		out.write("\t<TR>\r\n");
		out.write("\t<TD width=\"40%\" align=\"right\" valign=center> \r\n");
		out.write("\t\t<strong><font face=\"verdana\" size=\"3\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Drill Down to Report:</font></strong><br><font size=\"1\"></font>\r\n");
		out.write("\t</TD>\r\n");
		out.write("    <TD>");

		// The dropdown's options come from GetReport rows, with rptid as each value and rptname as
		// each label. The option equal to the drill-down's destrptid is preselected.
		avSelect attr_5 = new avSelect();
		attr_5.setPageContext(_jspx_page_context);
		attr_5.setParent(null);
		attr_5.setName("DestReport");
		attr_5.setSize("1");
		attr_5.setQuery("GetReport");
		attr_5.setValue("rptid");
		attr_5.setDisplay("rptname");
		attr_5.setSelected(drillid.Field("destrptid"));
		int _jspx_eval_5 = attr_5.doStartTag();
		if (attr_5.doEndTag() == Tag.SKIP_PAGE) {
			attr_5.release();
			return;
		}
		attr_5.release();
		out.write("\r\n");
		out.write("\t</TD></TR>\r\n");
		out.write("\t<TD width=\"40%\" align=\"right\" valign=center> \r\n");
		out.write("\t\t<strong><font face=\"verdana\" size=\"3\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Explode Drill Down:</font></strong><br><font size=\"1\"></font>\r\n");
		out.write("\t</TD>\r\n");
		out.write("    <TD>");

		// The explode column is num1 from drillmas, and only the exact string "1" renders the box
		// checked. Both branches emit a checkbox named explode with value 1.
		if (drillid.Field("explode").equals("1")) {
			out.write("\r\n");
			out.write("\t\t\t\t");
			// The helper returns true when its tag asked to skip the rest of the page.
			if (_jspx_meth_explodeCheckedInput_0(_jspx_page_context))
				return;
			out.write("\r\n");
		} else {
			out.write("\r\n");
			out.write("\t\t\t\t");
			if (_jspx_meth_explodeInput_0(_jspx_page_context))
				return;
			out.write("</font>\r\n");
		}
		out.write(
				" Check this box if you want the drill down report to be inserted in place. Otherwise\r\n");
		out.write(
				"\t\t\t\tthe drill down will be inserted as a link(more efficient).\r\n");
		out.write("\r\n");
		out.write("\t</TD></TR>\r\n");
		out.write("</table>\r\n");
		out.write("<p>\r\n");
		out.write("\r\n");
		out.write("<table align=\"center\"><tr align=\"center\"><td>\r\n");
		out.write("\t<a href=\"javascript:submitform()\">\r\n");
		out.write("<img src=\"images/next.gif\"  border=\"0\"></a>\r\n");

		// Also posts the id in the form body, beside the copy in the action's query string.
		avInput attr_6 = new avInput();
		attr_6.setPageContext(_jspx_page_context);
		attr_6.setParent(null);
		attr_6.setType("hidden");
		attr_6.setName("drilldownid");
		attr_6.setValue(drilldownid);
		int _jspx_eval_6 = attr_6.doStartTag();
		if (attr_6.doEndTag() == Tag.SKIP_PAGE) {
			attr_6.release();
			return;
		}
		attr_6.release();
		out.write("\r\n");
		out.write("</FORM>\r\n");
		out.write("</td>");

		// An existing drill-down gets a second form posting to reportdrilldel.jsp. Its link
		// submits document.forms[1] only after the confirm dialog returns true.
		if (!drilldownid.equals("0")) {

      out.write("\r\n");
      out.write("<td>\r\n");
      out.write("<form action='reportdrilldel.jsp?drilldownid=");
      out.print(htmlEscape(drilldownid));
      out.write("' method=\"POST\" > \r\n");
      out.write("<a Href=\"Javascript:document.forms[1].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Drill down?');\">\r\n");
      out.write("<img src=\"images/deletebutton.gif\" border=\"0\"></a>\r\n");
      out.write("</form>\r\n");
      out.write("</td>");
 } 
      // The cancel link reloads the window that opened this one and then closes this window.
      out.write("<td>\r\n");
      out.write("<form>\r\n");
      out.write("<a Href=\"Javascript:document.forms[0].submit()\"\r\n");
      out.write("INPUT type=\"submit\" value=\"Table\" \r\n");
      out.write("onClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n");
      out.write("<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\">\r\n");
      out.write("</a>\r\n");
 if (_jspx_meth_deleteInput_0(_jspx_page_context)) return; 
      out.write("\r\n");
      out.write("</form> \r\n");
      out.write("</td></tr></table>\r\n");
      out.write("</center>\r\n");
 // Both results are closed only after their last use, the name, destination and explode reads for
 // drillid and the dropdown for GetReport.
 drillid.close(); 
      out.write("\r\n");
 GetReport.close(); 
      out.write("\r\n");
 // Runs the avEndApp tag last, after both results are closed.
 if (_jspx_meth_endAppTag_0(_jspx_page_context)) return; 
      out.write("\r\n");
    } catch (Throwable t) {
      // SkipPageException is passed over. For other errors, out is reset to the page writer
      // because it may still point at a pushed BodyContent, and unsent buffered output is cleared
      // before handlePageException takes over.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the explode checkbox in its checked form and returns true when the tag's doEndTag
   * returns SKIP_PAGE, so the caller can stop the page.
   */
  private boolean _jspx_meth_explodeCheckedInput_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    avInput attr_7 = new avInput();
    attr_7.setPageContext(_jspx_page_context);
    attr_7.setParent(null);
    attr_7.setType("Checkbox");
    attr_7.setName("explode");
    // The passthrough value "checked" is the only setting that differs from
    // _jspx_meth_explodeInput_0.
    attr_7.setPassthrough("checked");
    attr_7.setValue("1");
    int _jspx_eval_7 = attr_7.doStartTag();
    if (attr_7.doEndTag() == Tag.SKIP_PAGE) {
      attr_7.release();
      return true;
    }
    attr_7.release();
    return false;
  }

  /**
   * Writes the explode checkbox without the checked passthrough and returns true when the tag asks
   * to skip the rest of the page.
   */
  private boolean _jspx_meth_explodeInput_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    avInput attr_8 = new avInput();
    attr_8.setPageContext(_jspx_page_context);
    attr_8.setParent(null);
    attr_8.setType("Checkbox");
    attr_8.setName("explode");
    attr_8.setValue("1");
    int _jspx_eval_8 = attr_8.doStartTag();
    if (attr_8.doEndTag() == Tag.SKIP_PAGE) {
      attr_8.release();
      return true;
    }
    attr_8.release();
    return false;
  }

  /**
   * Writes a hidden input valued "delete" with no name set, inside the cancel form, and returns
   * true on SKIP_PAGE.
   */
  private boolean _jspx_meth_deleteInput_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    avInput attr_9 = new avInput();
    attr_9.setPageContext(_jspx_page_context);
    attr_9.setParent(null);
    attr_9.setType("hidden");
    attr_9.setValue("delete");
    int _jspx_eval_9 = attr_9.doStartTag();
    if (attr_9.doEndTag() == Tag.SKIP_PAGE) {
      attr_9.release();
      return true;
    }
    attr_9.release();
    return false;
  }

  /**
   * Runs the avEndApp tag with no attributes and, like the other helpers, returns true when its
   * doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_endAppTag_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    avEndApp attr_10 = new avEndApp();
    attr_10.setPageContext(_jspx_page_context);
    attr_10.setParent(null);
    int _jspx_eval_10 = attr_10.doStartTag();
    if (attr_10.doEndTag() == Tag.SKIP_PAGE) {
      attr_10.release();
      return true;
    }
    attr_10.release();
    return false;
  }
}
