/*
 * Deletes a table definition identified by the numeric request parameter tblid, but only if no
 * report uses it. It first runs three lookups through the avSQL tag: the table description,
 * reports that use the table as an "Additional" source (auxtbl), and reports that use it as a
 * "Main" source (rpttbl). When both usage lookups return no rows, it deletes the table's fldinfo,
 * tblinfo and objgrp rows if flag is "delete", and in every such case redirects to tablelist.jsp.
 * Otherwise it renders a page listing each referencing report with a link to reportinfo.jsp. Every
 * query is built as SQL text written into a tag body, and its results are then fetched from the
 * page context under the name given to setName.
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
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class tableinfodelete_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Nothing in this class assigns this field, so getDependants returns null.
     */
    private static List _jspx_dependants;

    public Object getDependants() {
        return _jspx_dependants;
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

        JspFactory _jspxFactory = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context0 = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments are: no error page, session required, an 8192-char buffer and
            // autoflush. Requiring a session means session is non-null when the datasrc attribute
            // is read below.
            _jspx_page_context = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            // Copy of the original context, passed to doEndApp at the end of the page.
            _jspx_page_context0 = _jspx_page_context;
            application = _jspx_page_context.getServletContext();
            config = _jspx_page_context.getServletConfig();
            session = _jspx_page_context.getSession();
            out = _jspx_page_context.getOut();
            // The original writer is saved because out is replaced by pushBody inside each tag
            // body. The catch block needs the page writer to clear its buffer.
            _jspx_out = out;

// The start tag gets the page title and the session's datasrc. If its end tag returns SKIP_PAGE,
// nothing else on the page runs.
avStartApp avStartApp0 = new avStartApp();
 avStartApp0.setPageContext(_jspx_page_context);
avStartApp0.setParent(null);
avStartApp0.setTitle("Table Info");
avStartApp0.setSource((java.lang.String) session.getAttribute("datasrc"));
avStartApp0.doStartTag();
if (avStartApp0.doEndTag() == Tag.SKIP_PAGE) {
	avStartApp0.release();
	return;
}
else {
	avStartApp0.release();
}
out.write('\r');
out.write('\n');
 
    // The same data source name is handed to every avSQL tag below, so all queries and deletes go
    // to one database.
    String datasrc = (String) session.getAttribute("datasrc");
    String tblid = request.getParameter("tblid");
    String flag  = request.getParameter("flag");    
    // tblid is written straight into the SQL text, so only numeric ids are accepted
    if (tblid != null && !tblid.matches("\\s*-?\\d+\\s*")) {
        // Examples: "12" and " -7 " pass the check, while "12;x" is replaced. A replaced or
        // missing tblid is printed by out.print as the text null in every query and delete below.
        tblid = null;
    }
    
out.write("\r\n\r\n");
out.write("<! -- Added by jsmith 09/09/02 -->\r\n\r\n");
out.write("<!-- Query to get the name of the table for display purposes-->\r\n");
avSQL avSQL0 = new avSQL();
 avSQL0.setPageContext(_jspx_page_context);
avSQL0.setParent(null);
avSQL0.setName("TblInfo");
avSQL0.setDbsource(datasrc);
// Any result other than SKIP_BODY or EVAL_BODY_INCLUDE pushes a BodyContent. The SQL written in
// the loop is then captured by the tag instead of being sent to the browser, and popBody
// afterwards restores the page writer.
int avSQL0Result = avSQL0.doStartTag();
if (avSQL0Result != Tag.SKIP_BODY) {
	if (avSQL0Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.pushBody();
	avSQL0.setBodyContent((BodyContent) out);
	avSQL0.doInitBody();
	}
	
	do {
	out.write("\r\nSELECT tblinfo.tbldesc as tbldesc\r\n   FROM tblinfo\r\n Where tblid = ");
	out.print(tblid);
	out.write('\r');
	out.write('\n');
	 
	
	}
	 while (avSQL0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	if (avSQL0Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.popBody();
	}
}
if (avSQL0.doEndTag() == Tag.SKIP_PAGE) {
	avSQL0.release();
	return;
}
else {
	avSQL0.release();
}
tagResults TblInfo = null;
// Results are found by the name passed to setName ("TblInfo"), so the two strings must stay in
// step.
TblInfo = (tagResults) _jspx_page_context.findAttribute("TblInfo");
out.write("\r\n\r\n");
out.write("<!-- Query to check whether table used as an additional source in report -->\r\n\r\n");
avSQL avSQL1 = new avSQL();
 avSQL1.setPageContext(_jspx_page_context);
avSQL1.setParent(null);
avSQL1.setName("AuxTbl");
avSQL1.setDbsource(datasrc);
int avSQL1Result = avSQL1.doStartTag();
if (avSQL1Result != Tag.SKIP_BODY) {
	if (avSQL1Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.pushBody();
	avSQL1.setBodyContent((BodyContent) out);
	avSQL1.doInitBody();
	}
	
	do {
	// Joins auxtbl to rpttbl so that each report using this table as an additional source also
	// carries its name and description.
	out.write("\r\nSELECT auxtbl.rptid as auxrptid,\r\n       rpttbl.rptname as auxrptname,\r\n       rpttbl.rptdesc as auxrptdesc\r\n   FROM auxtbl, rpttbl\r\n Where auxtbl.tblid = ");
	out.print(tblid);
	out.write(" AND\r\n       rpttbl.rptid = auxtbl.rptid\r\n");
	
	}
	 while (avSQL1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	if (avSQL1Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.popBody();
	}
}
if (avSQL1.doEndTag() == Tag.SKIP_PAGE) {
	avSQL1.release();
	return;
}
else {
	avSQL1.release();
}
tagResults AuxTbl = null;
AuxTbl = (tagResults) _jspx_page_context.findAttribute("AuxTbl");
out.write("\r\n\r\n<! -- End Added by jsmith 09/07/02 -->\r\n\r\n");
avSQL avSQL2 = new avSQL();
 avSQL2.setPageContext(_jspx_page_context);
avSQL2.setParent(null);
avSQL2.setName("findtblid");
avSQL2.setDbsource(datasrc);
int avSQL2Result = avSQL2.doStartTag();
if (avSQL2Result != Tag.SKIP_BODY) {
	if (avSQL2Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.pushBody();
	avSQL2.setBodyContent((BodyContent) out);
	avSQL2.doInitBody();
	}
	
	do {
	// Lists reports whose main table is tblid. Its row count decides, together with AuxTbl's,
	// whether deletion is allowed.
	out.write("\r\nSELECT rpttbl.tblid as tblid,\r\n       rpttbl.rptid as rptid,\r\n       rpttbl.rptname as rptname,\r\n       rpttbl.rptdesc as rptdesc\r\n   FROM rpttbl\r\n Where rpttbl.tblid = ");
	out.print(tblid);
	out.write(' ');
	out.write('\r');
	out.write('\n');
	 
	
	}
	 while (avSQL2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	if (avSQL2Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.popBody();
	}
}
if (avSQL2.doEndTag() == Tag.SKIP_PAGE) {
	avSQL2.release();
	return;
}
else {
	avSQL2.release();
}
tagResults findtblid = null;
findtblid = (tagResults) _jspx_page_context.findAttribute("findtblid");
out.write("\r\n\r\n");

// Passed as the CurrentTab parameter to floatwin_table.jsp in the listing branch.
String CurrentTab = "Description";

out.write("\r\n\r\n<!-- Check table usage as \"Main\" or \"Additional\" source -->\r\n\r\n");
out.write("\r\n\r\n");
// Both counts must be zero or less. For example, one auxtbl row and no rpttbl rows leads to the
// listing branch instead, and nothing is deleted.
if (findtblid.RecordCount <= 0 && AuxTbl.RecordCount <=0 )
{
// The comparison ignores case, so "DELETE" or "Delete" also trigger the deletes. Any other value,
// or no flag, skips them but still reaches the redirect below.
if (flag != null && flag.equalsIgnoreCase("delete"))
{
out.write("\r\n\t  ");
avSQL avSQL3 = new avSQL();
 avSQL3.setPageContext(_jspx_page_context);
avSQL3.setParent(null);
avSQL3.setName("flddelete");
avSQL3.setDbsource(datasrc);
int avSQL3Result = avSQL3.doStartTag();
if (avSQL3Result != Tag.SKIP_BODY) {
	if (avSQL3Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.pushBody();
	avSQL3.setBodyContent((BodyContent) out);
	avSQL3.doInitBody();
	}
	
	do {
	// Removes the field rows of the table, first of the three deletes, all keyed by the same
	// tblid.
	out.write("\r\n\t      Delete from fldinfo\r\n\t     Where Tblid=");
	out.print(tblid);
	out.write("\r\n\t  ");
	
	}
	 while (avSQL3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	if (avSQL3Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.popBody();
	}
}
if (avSQL3.doEndTag() == Tag.SKIP_PAGE) {
	avSQL3.release();
	return;
}
else {
	avSQL3.release();
}
tagResults flddelete = null;
flddelete = (tagResults) _jspx_page_context.findAttribute("flddelete");
out.write("\r\n\r\n");
out.write("\t  ");
avSQL avSQL4 = new avSQL();
 avSQL4.setPageContext(_jspx_page_context);
avSQL4.setParent(null);
avSQL4.setName("tabledelete");
avSQL4.setDbsource(datasrc);
int avSQL4Result = avSQL4.doStartTag();
if (avSQL4Result != Tag.SKIP_BODY) {
	if (avSQL4Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.pushBody();
	avSQL4.setBodyContent((BodyContent) out);
	avSQL4.doInitBody();
	}
	
	do {
	// Removes the table's own row from tblinfo, the table that the TblInfo lookup above reads its
	// description from.
	out.write("\r\n\t      Delete from tblinfo\r\n\t     Where Tblid=");
	out.print(tblid);
	out.write("\r\n\t  ");
	
	}
	 while (avSQL4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	if (avSQL4Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.popBody();
	}
}
if (avSQL4.doEndTag() == Tag.SKIP_PAGE) {
	avSQL4.release();
	return;
}
else {
	avSQL4.release();
}
tagResults tabledelete = null;
tabledelete = (tagResults) _jspx_page_context.findAttribute("tabledelete");
out.write("\r\n\r\n");
out.write("        <!-- delete from objgrp added by jsmith 08/21/02 -->\r\n\r\n");
out.write("\t  ");
avSQL avSQL5 = new avSQL();
 avSQL5.setPageContext(_jspx_page_context);
avSQL5.setParent(null);
avSQL5.setName("tablesecdelete");
avSQL5.setDbsource(datasrc);
int avSQL5Result = avSQL5.doStartTag();
if (avSQL5Result != Tag.SKIP_BODY) {
	if (avSQL5Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.pushBody();
	avSQL5.setBodyContent((BodyContent) out);
	avSQL5.doInitBody();
	}
	
	do {
	// Only objgrp rows whose typeofobject is 1 or 3 and whose objectid equals tblid are removed.
	// Rows of other object types with the same id stay.
	out.write("\r\n\t      Delete from objgrp\r\n\t     Where (typeofobject = 1 or typeofobject = 3 )\r\n\t     and    objectid = ");
	out.print(tblid);
	out.write("\r\n\t  ");
	
	}
	 while (avSQL5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	if (avSQL5Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.popBody();
	}
}
if (avSQL5.doEndTag() == Tag.SKIP_PAGE) {
	avSQL5.release();
	return;
}
else {
	avSQL5.release();
}
tagResults tablesecdelete = null;
tablesecdelete = (tagResults) _jspx_page_context.findAttribute("tablesecdelete");
out.write("\r\n\r\n");
out.write("        <!-- end delete from objgrp added by jsmith 08/21/02 -->\r\n\r\n");
// The three delete results are closed only inside the delete branch, because only that branch
// creates them.
flddelete.close();
out.write('\r');
out.write('\n');
tabledelete.close();
out.write("  \r\n\r\n");
out.write("<!-- added by jsmith 08/21/02 -->\r\n");
tablesecdelete.close();
out.write("\r\n");
out.write("<!-- end added by jsmith 08/21/02 -->\r\n\r\n  ");
}
out.write("\t\r\n  ");
// In the unreferenced branch, the three lookup results are closed before the redirect.
findtblid.close();
out.write("\r\n\r\n");
out.write("<!-- added by jsmith 09/10/02 -->\r\n\r\n  ");
TblInfo.close();
out.write("\r\n  ");
AuxTbl.close();
out.write("\r\n\r\n<!-- end added by jsmith 09/10/02 -->\r\n\r\n");
// Reached whether or not the deletes ran, so an unreferenced table without flag=delete simply
// returns the user to tablelist.jsp.
response.sendRedirect("tablelist.jsp");
out.write("\r\n\r\n");
out.write('\r');
out.write('\n');
}
else {
out.write('\r');
out.write('\n');
 
 // Flushing before the include makes the text already written appear ahead of the included page's
 // output. The include itself is also asked to flush.
 out.flush(); 
						
			  
			  JspRuntimeLibrary.include(request, response, "rpttitle.jsp", out, true);
			
out.write(' ');
out.write('\r');
out.write('\n');
 out.flush(); 
						
			  
			  // The literal contains no '?', so the ternary always picks '?'. The resulting URL is
			  // floatwin_table.jsp?CurrentTab=Description, with both name and value URL-encoded
			  // using the request's character encoding.
			  JspRuntimeLibrary.include(request, response, "floatwin_table.jsp"				    + (("floatwin_table.jsp".indexOf('?')>0) ? '&' : '?') +
				   JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" +
					JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding())
					, out, true);
			
out.write("\r\n\r\n");
out.write("<! -- Output Message Modified displays the description of Table -->\r\n\r\n");
out.write("<p>\r\n");
out.write("<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");

out.write("* Table <font color=\"red\"><b>");
// The description comes from the database, so it is HTML-escaped before being placed inside the
// message.
out.print(escapeHtml(TblInfo.Field("tbldesc")) );
out.write("</b> </font>is currently being referenced in following reports.\r\n");
out.write("<br>* You must first delete these reports and then delete the table.");
out.write("\r\n<br>* Click on the Report Name link to maintain the reports in Designer Module.\r\n<p></font>\r\n\r\n");
out.write("<! -- End Output Message Modified by jsmith 09/07/02 -->\r\n\r\n");
out.write("<center>\r\n\r\n");
out.write("<table width=\"600\" cellspacing=\"4\" cellpadding=\"4\" align=\"center\">\r\n");
out.write("<tr bgcolor=\"#FF97CB\">\r\n");
out.write("<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Name</font></td>\r\n");
out.write("<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Description</td>\r\n");
out.write("<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Source Type</td>\r\n\r\n");
out.write("</tr>\r\n\r\n");
out.write("<!-- Display reports when table used as a \"Main\" source -->\r\n\r\n");
// Main-source rows are listed only when the rpttbl lookup found any. A table used only as an
// additional source gets just the AuxTbl section.
if (findtblid.RecordCount > 0)
{
out.write('\r');
out.write('\n');
avLoop avLoop0 = new avLoop();
 avLoop0.setPageContext(_jspx_page_context);
avLoop0.setParent(null);
// The loop tag receives the query by name, which must match the setName value used for findtblid
// above. The Field calls in the body read from that same results object.
avLoop0.setQuery("findtblid");
int avLoop0Result = avLoop0.doStartTag();
if (avLoop0Result != Tag.SKIP_BODY) {
	if (avLoop0Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.pushBody();
	avLoop0.setBodyContent((BodyContent) out);
	avLoop0.doInitBody();
	}
	
	do {
	out.write("\r\n<tr>\r\n");
	out.write("<td width=\"200\">\r\n");
	// rptid sits inside a single-quoted href. escapeHtml turns ' into &#39;, so a value cannot end
	// the attribute early.
	out.write("<font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\"><a href='reportinfo.jsp?rptid=");
	out.print(escapeHtml(findtblid.Field("rptid")) );
	out.write('\'');
	out.write('>');
	out.print(escapeHtml(findtblid.Field("rptname")) );
	out.write("</a> </font></td>\r\n");
	out.write("<td width=\"200\">\r\n");
	out.write("<font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
	out.print(escapeHtml(findtblid.Field("rptdesc")) );
	out.write("</font></td>\r\n");
	out.write("<td width=\"200\">\r\n");
	out.write("<font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">Main</font></td>\r\n");
	out.write("</tr>\r\n");
	
	}
	 while (avLoop0.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	if (avLoop0Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.popBody();
	}
}
if (avLoop0.doEndTag() == Tag.SKIP_PAGE) {
	avLoop0.release();
	return;
}
else {
	avLoop0.release();
}
out.write("\r\n\r\n");
}
out.write("\t\r\n\r\n<!-- Display reports when table used as a \"Additional\" source -->\r\n\r\n");
// Listed after the main-source rows, so a report using the table both ways appears twice: once
// marked Main and once Additional.
if (AuxTbl.RecordCount > 0)
{
out.write('\r');
out.write('\n');
avLoop avLoop1 = new avLoop();
 avLoop1.setPageContext(_jspx_page_context);
avLoop1.setParent(null);
// Same name coupling as above: "AuxTbl" must equal the setName value of the auxiliary usage query.
avLoop1.setQuery("AuxTbl");
int avLoop1Result = avLoop1.doStartTag();
if (avLoop1Result != Tag.SKIP_BODY) {
	if (avLoop1Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.pushBody();
	avLoop1.setBodyContent((BodyContent) out);
	avLoop1.doInitBody();
	}
	
	do {
	out.write("\r\n<tr>\r\n");
	out.write("<td width=\"200\">\r\n");
	out.write("<font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\"><a href='reportinfo.jsp?rptid=");
	out.print(escapeHtml(AuxTbl.Field("auxrptid")) );
	out.write('\'');
	out.write('>');
	out.print(escapeHtml(AuxTbl.Field("auxrptname")) );
	out.write("</a> </font></td>\r\n");
	out.write("<td width=\"200\">\r\n");
	out.write("<font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
	out.print(escapeHtml(AuxTbl.Field("auxrptdesc")) );
	out.write("</font></td>\r\n");
	out.write("<td width=\"200\">\r\n");
	out.write("<font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">Additional</font></td>\r\n");
	out.write("</tr>\r\n\r\n");
	
	}
	 while (avLoop1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
	if (avLoop1Result != Tag.EVAL_BODY_INCLUDE) {
	out = _jspx_page_context.popBody();
	}
}
if (avLoop1.doEndTag() == Tag.SKIP_PAGE) {
	avLoop1.release();
	return;
}
else {
	avLoop1.release();
}
out.write('\r');
out.write('\n');
}
out.write("\t\r\n\r\n");
out.write("</table>\r\n");
out.write("</font>\r\n</center>\r\n");
}
out.write('\r');
out.write('\n');
// Both branches end here, except when a SKIP_PAGE end tag returned earlier or the redirect branch
// was taken. A true result means the end tag asked to skip the rest of the page.
if (doEndApp( _jspx_page_context0)) return;
out.write('\r');
out.write('\n');
    } catch (Throwable t) {
	// SkipPageException is ignored because it only signals that the page ended early. Other errors
	// discard the buffered output and go to the page context's exception handling.
	if (!(t instanceof SkipPageException)){
	    out = _jspx_out;
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
	}
    } finally {
        // Runs on every exit path, including the early returns after SKIP_PAGE, so the page
        // context is always given back to the factory.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
    }

    /**
     * String.valueOf turns null into "null" before escaping. Example: a<b & 'c' becomes a&lt;b
     * &amp; &#39;c&#39;. Each of the five characters becomes an entity, and every other character
     * is copied unchanged. The buffer starts at the input length and grows as entities are added.
     */
    private static String escapeHtml(Object value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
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

    /**
     * Runs the closing app tag against the original page context. It returns true when that tag's
     * end returns SKIP_PAGE, so the caller stops writing, and false otherwise. The tag is released
     * in both cases.
     */
    private boolean doEndApp(javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
	_jspx_page_context.getOut();
avEndApp avEndApp0 = new avEndApp();
 avEndApp0.setPageContext(_jspx_page_context);
avEndApp0.setParent(null);
avEndApp0.doStartTag();
if (avEndApp0.doEndTag() == Tag.SKIP_PAGE) {
	avEndApp0.release();
	return true;
}
else {
	avEndApp0.release();
}
	return false;
    }
}
