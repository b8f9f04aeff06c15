/*
 * Renders the help page for the detail tabs of a table definition, choosing one of three sections
 * from the HelpAbt request parameter. For each request, _jspService gets a page context and a
 * writer. It writes a header comment, includes a title page and then writes a script block. Next
 * it includes a tab bar page with CurrentTab=HelpAbt, writes spacing, the chosen section and the
 * closing markup. Throwables other than SkipPageException clear unsent output and go to the page
 * context, and the context is released at the end in every case.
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
 * The container reaches this page through HttpJspBase's service call into _jspService.
 * JspSourceDependent exposes its dependants.
 */
public final class table_005fhelpdetail_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Hands out the one static list shared by all instances.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Keeps all request state in locals, so concurrent requests on one instance do not share data.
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
            // Must come before any output, since a content type set after the response is
            // committed has no effect.
            response.setContentType("text/html");
            // Uses no error page URL, takes part in the session, and has an 8192-character buffer
            // that auto-flushes when full.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;


      out.write("<!--- Right Reporter 2.0 Example Corp.\r\n\u00c2\u00a9 2000 Example Corp. All rights reserved.--->\r\n\r\n");
      // Pushes out the header comment first, so the title page's output follows it in the
      // response.
      out.flush();
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      // validate_it navigates at once while datachange is false. When it is true, it asks for
      // confirmation and follows the link only if the user clicks Cancel.
      out.write(" \r\n\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n        //return false;\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\n\r\n</script>\r\n\r\n\r\n\r\n<body>\r\n");
      // Writes the int code points 13 and 10, a carriage return and line feed, one character each.
      out.write(13);
      out.write(10);
 String CurrentTab="HelpAbt"; 
      out.write(13);
      out.write(10);
      // Sends the buffered text before the include. The name floatwin_table.jsp has no '?', so
      // indexOf gives -1 and '?' is used as the separator, producing
      // floatwin_table.jsp?CurrentTab=HelpAbt.
      out.flush();
      // include the tab bar, passing the current tab as a query parameter
      JspRuntimeLibrary.include(request, response, "floatwin_table.jsp" + (("floatwin_table.jsp").indexOf('?') > 0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      // The empty font tags with non-breaking spaces and breaks only add vertical space above the
      // help section.
      out.write("\r\n\r\n<br>\r\n<font face=\"verdana\" size=\"1\" color=\"black\" helvetica=\"YES\" arial=\"YES\"></font>&nbsp;\r\n<br>\r\n<font face=\"verdana\" size=\"1\" color=\"black\" helvetica=\"YES\" arial=\"YES\"></font>&nbsp;\r\n<br>\r\n<font face=\"verdana\" size=\"1\" color=\"black\" helvetica=\"YES\" arial=\"YES\"></font>&nbsp;\r\n<br><p><br>\r\n\r\n");
 // The parameter value is the receiver of equalsIgnoreCase, so callers must send HelpAbt. Without
 // it the call throws and the catch block below handles the exception. Any case of Description
 // selects this section.
 if(request.getParameter("HelpAbt").equalsIgnoreCase("Description")) { 
      out.write("\r\n\r\n<strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\">\r\n\r\nHelp about the <font size=\"+1\">Tables Description</font> Tab:<br>\r\n\r\n</font>\r\n\r\n</strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\n<p> For a Table, Following Information must be specified:\r\n\r\n<table style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal;\">\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Table Name</b></td><td>User specified Table name. This name can be upto 50 characters\r\nlong. This table (name) is used as a source in a report.</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Data Source</b> </td><td> Use the list box to select the data source. The data source points\r\nto the target database.\r\n</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Source Table</b> </td><td> Use the list box to select the source table - Source tables are the tables whose \r\nschema has been imported into Right Reporter.\r\n</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Notes</b> </td><td> Optional - Information to describe the purpose/usage etc. of table.\r\n");
      out.write("</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Filter Condition </b> </td><td> Optional - Filter conditions act as (automatic) filters (where clause) when a report is \r\nexecuted. (Refer 'Advanced Features' Chapter of User Guide)\r\n</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Group Security </b> </td><td> Optional - A table can belong to any number of security groups.\r\nOnly users belonging to (any) one of those groups will have access to that table. A table can be added to \r\na security group once it has been created.(Refer 'Advanced Features' Chapter of User Guide)\r\n</td></tr>\r\n\r\n</table>\r\n<p>(For More Information, Refer to Chapter 5.1.1 of User Guide)\r\n\r\n</font>\r\n\r\n");
 } else if(request.getParameter("HelpAbt").equalsIgnoreCase("Field")) {
      out.write("\r\n\r\n<strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Blue\">\r\n\r\nHelp about the <font size=\"+1\">Fields</font> Tab:<br>\r\n\r\n</font>\r\n\r\n</strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\n<p> For a field, user has the option to:\r\n\r\n<table style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal;\">\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Add 1 field</b></td><td>Using 'Add' button.\r\n</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Add Multilple fields</b></td><td>Using 'Add All Fields' button.\r\n</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Create Report</b></td><td>Using 'Create Report' button, a report can be created immediately - This button is only available, once at \r\nleast 1 field has been added to the table. If a report has been created, then the report is available  \r\nfor updating & execution in designer & run modules.\r\n</td></tr>\r\n\r\n</table>\r\n\r\n<p>For more information, select or add a field and then click on the Help tab.\r\n\r\n");
 } else { 
      out.write("\r\n<p><strong>\r\n<font face=\"Verdana\" size=\"2\" color=\"blue\">\r\nHelp about the <font size=\"+1\">Field Details</font> Tab:\r\n</font></strong>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\n<p> For a Field, Following Information must be specified:\r\n\r\n<table style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal;\">\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Field Name</b></td><td>User specified field name. This name can be upto 50 characters\r\nlong. Used as a column name in a report.</td></tr>\r\n\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Source</b></td><td>Source for a field can be either a database table (imported schema) column or \r\na formula. Formula can reference any actual database table/column as well as simple arithmetic operators.</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Data Type</b> </td><td> Use the list box to select the appropriate data type. This data type must closely\r\nresemble the data type of the source column in the database.\r\n</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n");
      out.write("\r\n<td><b>Default Format</b> </td><td> Depending on the data type, use the list box to select the appropriate default display format.\r\nThe report designer will have the option to override this display format. Different reports can have different display format for \r\nsame table/field.\r\n\r\n</td></tr>\r\n\r\n<tr></tr>\r\n<tr valign=\"top\">\r\n\r\n<td><b>Notes</b> </td><td> Optional - Information to describe the purpose/usage etc. of field.\r\n</td></tr>\r\n\r\n</table>\r\n\r\n<p>(For More Information, Refer to Chapter 5.1.2 of User Guide)\r\n\r\n\r\n\r\n");
 } 
      // Closes the body for every branch.
      out.write("\r\n\r\n</body>\r\n");

        } catch (Throwable t) {
            // A SkipPageException is dropped silently: no buffer clearing and no handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                // An unbuffered writer (size 0) has nothing held back to discard. Otherwise the
                // text not yet sent is cleared before the page context deals with the error.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // Handled only when the page context was obtained earlier in the try block.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Always runs, giving the page context back to the factory after the request.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    private static java.util.List _jspx_dependants;
}
