/*
 * Renders a context help page for the tables area of a reporting web app. The HelpAbt request
 * parameter picks which help text is shown. For each request, _jspService gets a page context and
 * a buffered writer. It then writes a script block, includes a title page and a tab bar page into
 * the same response, writes one of five help sections, and writes the closing markup. Any
 * throwable other than SkipPageException clears unsent output and is passed to the page context.
 * The page context is released whether the request succeeds or fails.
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Extending HttpJspBase routes the container's service call into _jspService. Implementing
 * JspSourceDependent lets the container ask this page for its dependants.
 */
public final class table_005fhelp_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Returns the static list as is, so every instance hands out the same object.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * All per-request state lives in locals, so one instance can serve concurrent requests. The
     * only field is the static dependants list, which this method never touches.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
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
            // Set before any output is written, because a content type set after the response is
            // committed has no effect.
            response.setContentType("text/html");
            // Passes no error page URL, takes part in the session, uses an 8192-character buffer
            // and turns auto-flush on. With auto-flush, output is sent each time the buffer fills
            // instead of overflowing.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the writer from setup so the error path below clears the same buffer that this
            // page wrote into.
            _jspx_out = out;


      // popUpWindow closes the window held in h before opening a new one, so this script keeps at
      // most one pop-up open. The pop-up is sized from the screen: an availWidth of 1280 gives a
      // width of 1030. validate_it navigates straight away while datachange is false. Once it is
      // true, it asks for confirmation and navigates only on Cancel, so OK keeps the user on the
      // page.
      out.write("<!--- Right Reporter 2.0 Example Corp.\r\n\r\n\u00c2\u00a9 2000 Example Corp. All rights reserved.--->\r\n\r\n<script language=\"JavaScript\">\r\nvar h= null;\r\nvar datachange=false;\r\n\r\nfunction popUpWindow(url)\r\n{\r\nif (h != null)\r\n   h.close();\r\n   \r\nh =window.open (url, 'newWin',   'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n\r\n\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n        //return false;\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\n</script>\r\n\r\n");
      out.write("\r\n\r\n");
      // Sends everything buffered so far, so the included title page's output follows the script
      // block in the response.
      out.flush();
      // Flush is true, and the included page writes into this same response.
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write(" \r\n\r\n");
 // Used only as the value of the CurrentTab parameter sent to the tab bar page.
 String CurrentTab="HelpAbt"; 
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");
      // The target name has no '?', so indexOf returns -1 and '?' is chosen as the separator. With
      // both parts URL-encoded in the request's character encoding, the include URL becomes
      // floatwin_listbox.jsp?CurrentTab=HelpAbt.
      out.flush();
      // include the tab bar, passing the current tab as a query parameter
      JspRuntimeLibrary.include(request, response, "floatwin_listbox.jsp" + (("floatwin_listbox.jsp").indexOf('?') > 0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n<p>\r\n");
 // The literal is compared against the parameter, so a missing HelpAbt (null) just fails each test
 // and falls through to the final else. Matching ignores case, so TABLE or Table also select this
 // section.
 if("table".equalsIgnoreCase(request.getParameter("HelpAbt"))) { 
      out.write("\r\n\r\n<strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\">\r\n\r\nHelp about <font size=\"+1\">Tables </font> Tab:<br>\r\n\r\n</font>\r\n\r\n</strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\n<p>Using the <b>Tables</b> button from anywhere in Right Reporter, will allow user to define following objects:\r\n\r\n<p><b>Tables</b> - Use 'Tables' tab to define Tables. A Right Reporter table corresponds to a table in target database. \r\nBefore creating a table, the schema of the database table must be imported in Right Reporter (Refer to Chapter 3.4 of User Guide). A Right Reporter\r\ntable is used by the report designer as a source for the report.\r\n\r\n<p>(For More Information, Refer to Chapter 5.1 of User Guide).\r\n\r\n<p>Note: Tables Tab is the Default tab whenever <b> Tables </b> button is used from \r\nanywhere in Right Reporter. \r\n\r\n\r\n<P><b>List Boxes</b> - Use 'List Boxes' tab to define List Boxes. List Boxes are attached as filters to report(s).\r\nAt report run time, filters allow specific selection of data based on input/selected value at report run time. \r\n");
      out.write("\r\n<p>(For Help on List Boxes, click on the 'List Boxes' tab & then 'Help' tab)\r\n\r\n<p><b>Queries</b> - Use 'Query' tab to define Queries. Queries are SQL SELECT statements that allow the \r\ncreation & execution of a report without having to define a table as an object.SQL statements in a query\r\nreference the database table/column names directly.\r\n\r\n<p>(For Help on Queries, click on the 'Query' tab & then 'Help' tab)\r\n\r\n\r\n\r\n</font>\r\n\r\n\r\n\r\n");
 } else if("list".equalsIgnoreCase(request.getParameter("HelpAbt"))) { 
      // Reached for HelpAbt equal to list in any case. Because equalsIgnoreCase needs the whole
      // value to match, a value of listinfo never lands here and goes on to the next test.
      out.write("\r\n\r\n<strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\">\r\n\r\nHelp about <font size=\"+1\">List Box</font> Tab: <br>\r\n\r\n</font>\r\n\r\n</strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\n<p>List Boxes are attached as Filters in reports. At Report run time \r\nthe report output is based on the specified/selected value for the filter.\r\n\r\n<p>For example, a List box of Department Codes in a Directory Listing report\r\ncan be used as a filter to run a report of List of Employees in a Department. The same \r\nList box can also be used in an Accounting Report as a filter to run a report of \r\nExpenses for the Department.\r\n\r\n<p> In 'List Box' tab \r\n\r\n<p> A List of all currently defined List Boxes is displayed.\r\n\r\n<p>To Add a new List Box, Use <b>Add</b> button\r\n\r\n<p>To Modify a List Box, <b>Select</b> the List Box from the List\r\n\r\n<p>(For More Information, Refer to Chapter 5.2 of User Guide)\r\n\r\n</font>\r\n\r\n\r\n");
 } else if("listinfo".equalsIgnoreCase(request.getParameter("HelpAbt"))) {
      out.write("\r\n\r\n<strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\">\r\n\r\nHelp about the <font size=\"+1\">List Boxes Details</font> Tab:<br>\r\n\r\n</font>\r\n\r\n</strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\n\r\n<p> For a List Box, Following Information must be specified:\r\n\r\n<table style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal;\">\r\n\r\n<tr></tr>\r\n<tr valign=\"top\"><td><b>List Box Name</b></td><td>User specified name of the List Box. This name can be upto 50 characters long. </td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\"><td><b>Data Source</b> </td><td> Use the list box to select the data source. The data source points\r\nto the target database.</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\"><td><b>SQL Statement</b> </td><td> SQL select statement that is syntactically correct\r\nfor the target database type.<br>\r\n\r\ne.g. <i>select a, (a + '-' + b) as c, d as name from x</i>. <br>This will return \r\nvalues for 'a', ('a' - 'b') concatenated as 'c' and 'd' as 'name' from table x</td></tr>\r\n\r\n<tr></tr>\r\n");
      out.write("<tr valign=\"top\"><td><b>Display Column</b> </td><td> One of the values returned from SQL statement. This is the value that will be displayed in the list box at report run time. \r\nCould be either 'a' or 'c' or 'name'</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\"><td><b>Value Column </b></td><td> One of the values returned from SQL statement. This is the actual value which will be used for the filtering process. Could be either 'a' or 'c' or 'name'.</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\"><td><b>Notes</b> </td><td> Optional - Information to describe the purpose/usage etc. of List Box.</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\"><td><b>Group Security </b> </td><td> Optional- A list box can belong to any number of security groups.\r\nOnly users belonging to (any) one of those groups will have access to that list box. A list box can be added to \r\na security group once it has been created.(Refer 'Advanced Features' Chapter of User Guide)</td></tr>\r\n\r\n</table>\r\n\r\n<p> Value & Display Column Example:\r\n<p>In department table 'DEPT', departments are organized by department id 'DEPTID' (1,2,3,4 etc.)\r\n");
      out.write("with associated name 'DEPTNAME' (Accounting,Finance,Engineering,Sales etc.). In this case the 'DEPTID' &\r\n'DEPTNAME should be the value & display columns respectively.\r\nWhen a report is run which uses this List Box as a filter, the list box will display department names \r\n(Accounting,Finance,Engineering,Sales etc.). When a department name is selected, corresponding department id\r\n(1,2,3,4 etc.) will be returned and used (in the where clause) at report run time.\r\n<p>Notes: Each column or table referenced in the SQL select statement (a,b,d & x) must refer to\r\nan actual column or table name within target database and not the Right Reporter table/field name(s).\r\n\r\n\r\n<p>(For More Information, Refer to Chapter 5.2 of User Guide)\r\n\r\n</font>\r\n\r\n\r\n\r\n");
 } else if("query".equalsIgnoreCase(request.getParameter("HelpAbt"))){
      // Selected by HelpAbt=query (any case) and shows the help for the query tab.
      out.write("\r\n\r\n<strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\">\r\n\r\nHelp about <font size=\"+1\">Query</font> Tab: <br>\r\n\r\n</font>\r\n\r\n</strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\n<p>Queries can be used as a source (instead of a table) for a report. Using Queries gives the user the\r\nflexibility to define complex SQL statements and table joins without having to import tables/views schema \r\ninto Right Reporter.\r\n\r\n<P>NOTE: If a Query is used in a report then additional sources, filters or sorts can not be added to the report.\r\nThese items need to be defined within the Query itself. However, run time filters can be added by use of special 'Form' parameters within the Query.\r\n\r\n<p> In 'Query' tab \r\n\r\n<p> A List of all currently defined Queries is displayed.\r\n\r\n<p>To Add a new Query, Use <b>Add</b> button\r\n\r\n<p>To Modify a Query, <b>Select</b> the Query from the List\r\n\r\n\r\n<p>(For More Information, Refer to Chapter 5.3 of User Guide)\r\n\r\n</font>\r\n\r\n");
 } else { 
      // Fallback for a missing parameter or any other value, for example HelpAbt=xyz, which shows
      // the generic help-tab text.
      out.write("\r\n\r\n<strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\">\r\n\r\nHelp about <font size=\"+1\">Help</font> Tab: <br>\r\n\r\n</font>\r\n\r\n</strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\n<p><b>Right Reporter</b> supports context sensitive help for all the functions. In order to lookup help, simply click on the help tab.\r\n\r\n\r\n\r\n<P>In order to go back, simply press the back button on the browser or press the appropriate tab on the to of this page\r\n\r\n");
 } 
      // Written after whichever branch ran, so every outcome ends with the same closing markup.
      out.write("\r\n\r\n</center>\r\n\r\n\r\n\r\n</body>\r\n");

        } catch (Throwable t) {
            // SkipPageException means the page stopped on purpose, so it is dropped without
            // clearing output or passing it on.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // A buffer size of 0 means unbuffered output with nothing held back. Otherwise
                // clearBuffer drops text not yet sent; text flushed earlier, such as before the
                // includes, has already gone out.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // Runs only when the page context was obtained; the page context then handles the
                // throwable.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on success and failure alike, returning the page context to the factory that
            // issued it.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    private static java.util.List _jspx_dependants;
}
