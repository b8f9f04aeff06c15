/*
 * Builds the table-import page for an external data source, whose name arrives in the extdatasrc
 * request parameter. Connection settings come from the request when create is "override", and
 * otherwise from a ".prop" file under the web application's real path. For each selected schema a
 * dbInfo is built and its table list is added to AllTables. The page then includes doublebox.jsp
 * with those tables and writes a form of hidden fields that posts to importfields.jsp. In override
 * mode it also runs an update on dbdef and writes a new properties file. Each failure sets inError
 * and errLine, shows a message and runs an avAbort tag.
 */
package net.talnero.RRweb;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;
import java.util.Properties;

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

import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avProperties;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.dbInfo;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * A JSP page servlet; all of its work happens in _jspService, which runs the page's custom tags by
 * hand in the order setPageContext, setParent, doStartTag, doEndTag, release.
 */
public final class importtable_jsp extends HttpJspBase implements JspSourceDependent {


    /**
     * Nothing in this class assigns this private field, so getDependants returns null.
     */
    private static List _jspx_dependants;

    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Request state lives in local variables, so nothing is shared between requests except the
     * static dependants field.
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
            // The arguments are: no error page URL, a session is needed, an 8192-byte buffer, and
            // autoflush on; session is therefore non-null below.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

out.write('\r');
out.write('\n');
avStartApp _jspx_th_avStartApp_0 = new avStartApp();
_jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
_jspx_th_avStartApp_0.setParent(null);
_jspx_th_avStartApp_0.setTitle("Setup Tables");
// The application title tag reads its source from the session attribute datasrc, not from the
// request.
_jspx_th_avStartApp_0.setSource( (String)session.getAttribute("datasrc"));
_jspx_th_avStartApp_0.doStartTag();
// Every tag follows this pattern: when doEndTag returns SKIP_PAGE the tag is released and the rest
// of the page is skipped.
if (_jspx_th_avStartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  _jspx_th_avStartApp_0.release();
  return;
}
_jspx_th_avStartApp_0.release();
out.write('\r');
out.write('\n');

	// This session value is later handed to avSQL as its dbsource. It differs from the request
	// parameter extdatasrc, which names the source being imported.
	String datasource = (String) session.getAttribute("datasrc");

out.write("\r\n\r\n");
 
  // Flushing first keeps the text already written ahead of the included report title.
  out.flush();JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);

out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
 
 /*  Begin Application */   
 out.flush();

out.write("\r\n\r\n");
out.write("\r\n\r\n");
 
// Read the parameters
 String datasrc = request.getParameter("extdatasrc");

 // Without extdatasrc the message is shown and avAbort runs; the method only returns here when the
 // abort tag's doEndTag gives SKIP_PAGE.
 if (datasrc == null) {

out.write("\r\n \t<P> <b>Data Source is required</b> \r\n\t");
avAbort _jspx_th_avAbort_0 = new avAbort();
_jspx_th_avAbort_0.setPageContext(_jspx_page_context);
_jspx_th_avAbort_0.setParent(null);
_jspx_th_avAbort_0.doStartTag();
if (_jspx_th_avAbort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  _jspx_th_avAbort_0.release();
  return;
}
_jspx_th_avAbort_0.release();
out.write('\r');
out.write('\n');

 }

out.write('\r');
out.write('\n');
out.write('	');
 String CurrentTab = "Import";
 
  String target_0 = "floatwin_props.jsp";
  // The target has no '?', so indexOf returns -1 and the separator is "?", which starts the query
  // string.
  String qs_0 = target_0.indexOf('?') > 0 ? "&" : "?";
  // The URL sent is
  // floatwin_props.jsp?CurrentTab=Import&Tab1=Sources&Tab1URL=srclist.jsp&Tab2=Connect&Tab2URL=selectsrc.jsp&Tab3=Import.
  // Each name and value is URL-encoded with the request's character encoding.
  out.flush();JspRuntimeLibrary.include(request, response, target_0+qs_0+ JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("Sources", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("srclist.jsp", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("Connect", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("selectsrc.jsp", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("Tab3", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "", out, true);

out.write("\r\n\r\n");
 
  
 String create = request.getParameter("create");
 boolean override = false;
 // Checking null first keeps equals from throwing when create is absent; any value other than
 // exactly "override" keeps the properties-file path.
 if (create != null && create.equals("override")) {
   override = true;
 }

 // These defaults are reassigned below by either the override branch or the properties-file
 // branch.
 String driver = "";       // JDBC Driver
 String url = "";          // JDBC URL
 String user = "";         // Database user
 String pwd = "";          // Database password
 String dbType = "";         // Database type
 String pth = "";            // Path where it will be stored
 String DSN = ""; 			// DSN 
 String concatString = "";  // DatabaseType - Used by generation engine String Concatenation
 String Catalog = null;     // Primary catalog
 String Schema = null;      // Primary db schema
 String errLine = "";
 String DatePrefix  = "'";  // DatabaseType - Used by data lib for date opr.
 String DatePostfix = "'";  // DatabaseType - Used by data lib for date opr.
 String StartDelim = "";
 String EndDelim = "";

 int inError = 0;          // Initialize some variables
 Properties ConnProp = null;         // Connection properties
 
 // First get the request parameters
 dbType = request.getParameter("ODBCName"); 
 request.getParameter("extdatasrc");
 driver = request.getParameter("driver");
 url = request.getParameter("url"); 
 user = request.getParameter("user");
 pwd = request.getParameter("pwd");
 StartDelim = request.getParameter("StartDelim");
 EndDelim = request.getParameter("EndDelim");
 // This comma-free raw string becomes the SchemaList through the avDefine tag below.
 String SelectedSchemas = request.getParameter("SelectedSchemas");


// Get properties either from prompt or from the properties file
 if (override) {
    // In override mode Catalog and Schema come from the request as well. The delimiters are not
    // taken from the request here but derived from the database type through avProperties.
    driver = request.getParameter("driver");
    url =  request.getParameter("url");
    user =  request.getParameter("user");
    pwd =  request.getParameter("pwd");
    dbType =  request.getParameter("ODBCName");
    Catalog = request.getParameter("Catalog");
    Schema = request.getParameter("Schema");
    StartDelim = avProperties.DefaultStartDelims(dbType);
    EndDelim = avProperties.DefaultEndDelims(dbType);
 } else {
	// The file name is the data source name plus ".prop", for example Sales gives Sales.prop,
	// looked up with the real path of the web root. Any exception is turned into inError 1 and the
	// exception text in errLine.
	try {
        // Get the realpath to the servlet
        ServletContext sc  = getServletConfig().getServletContext();
        pth = sc.getRealPath("/");
        avProperties props = new avProperties(true,pth,datasrc+".prop"); 
        DSN = props.DSN;
        user = props.user;
        pwd = props.pwd;
        driver = props.driver;
        url = props.url;
        concatString = props.ConcatStr;
        Catalog = props.Catalog;
        dbType = props.DbType;
        StartDelim = props.StartDelim;
        EndDelim = props.EndDelim;
        ConnProp = props.ConnProps;
    } catch (Exception e) {
        inError = 1;
        errLine = e.toString();
    }
}

// If Error in getting the props, exit
if (inError == 1) {

out.write(" \r\n \t<P> <b>Datasource property does not exist</b> Please reenter a\r\n\tcorrect datasource name or create a new datasource. This problem\r\n\tcould be due to the following reasons:\r\n\t<ol>\r\n\t<li>The datasource name <b>");
out.print(htmlEscape(datasrc));
out.write("</b> was entered inrorrectly\r\n\t<li>The web server does not have access to the directory:\r\n\t\t\t");
out.print(pth + "/WEB-INF/" );
out.write("\r\n\t</ol>\r\n\t<p> Please reenter the correct name or contact your web master or\r\n\t system administrator.\r\n\t<p><b>Diagnostic Info</b><p>");
out.print(errLine);
out.write("\r\n\t<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\"  border=\"0\"> </a>\r\n\t");
avAbort _jspx_th_avAbort_1 = new avAbort();
_jspx_th_avAbort_1.setPageContext(_jspx_page_context);
_jspx_th_avAbort_1.setParent(null);
_jspx_th_avAbort_1.doStartTag();
if (_jspx_th_avAbort_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  _jspx_th_avAbort_1.release();
  return;
}
_jspx_th_avAbort_1.release();
out.write('\r');
out.write('\n');

}

// Connect to the datasource
 net.talnero.RRSupport.List AllTables = new net.talnero.RRSupport.List(); // To store the table names

 
 // if ODBC then append the datasource name
 if (url.equals("jdbc:odbc:")) {
    url = url + datasrc;
 } 

out.write('\r');
out.write('\n');
// The avDefine tag builds a List named SchemaList from the SelectedSchemas text, and findAttribute
// below reads it back from the page context scopes.
avDefine _jspx_th_avDefine_0 = new avDefine();
_jspx_th_avDefine_0.setPageContext(_jspx_page_context);
_jspx_th_avDefine_0.setParent(null);
_jspx_th_avDefine_0.setName("SchemaList");
_jspx_th_avDefine_0.setType("List");
_jspx_th_avDefine_0.setValue(SelectedSchemas);
_jspx_th_avDefine_0.doStartTag();
if (_jspx_th_avDefine_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  _jspx_th_avDefine_0.release();
  return;
}
_jspx_th_avDefine_0.release();
out.write('\r');
out.write('\n');

 net.talnero.RRSupport.List SchemaList = null;
 SchemaList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("SchemaList");

out.write('\r');
out.write('\n');

 // With no schema selected, the "*empty*" marker gives the loop one pass. Inside the loop that
 // marker becomes a null schema.
 if (SchemaList.size() == 0) {
    SchemaList.addToList("*empty*");
 }

out.write('\r');
out.write('\n');
// avLoop walks SchemaList and publishes each entry under the attribute "schema". The body repeats
// while doAfterBody returns EVAL_BODY_AGAIN, and schema is read again after each call because the
// tag moves the attribute on.
avLoop _jspx_th_avLoop_0 = new avLoop();
_jspx_th_avLoop_0.setPageContext(_jspx_page_context);
_jspx_th_avLoop_0.setParent(null);
_jspx_th_avLoop_0.setIndex("schema");
_jspx_th_avLoop_0.setList("SchemaList");
int _jspx_eval_avLoop_0 = _jspx_th_avLoop_0.doStartTag();
if (_jspx_eval_avLoop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
 String schema = null; 
 // Unless the tag asks for EVAL_BODY_INCLUDE, body output goes to a pushed BodyContent, and
 // popBody after the loop restores the page writer.
 if (_jspx_eval_avLoop_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
 _jspx_th_avLoop_0.setBodyContent((BodyContent) out);
 _jspx_th_avLoop_0.doInitBody();
}
 schema = (String) _jspx_page_context.findAttribute("schema");
do {

out.write("\r\n\r\n");
 // Each schema gets its own dbInfo. A failure is caught per pass, so the loop goes on and tables
 // from other schemas are still gathered, but inError stays 1 for the check after the loop.
 dbInfo db = null;
                try {
                     net.talnero.RRSupport.List TableList = null;

		     System.out.println("adding --" + schema + ";user=" 
								+ user);

		     if (schema.equals("*empty*")) 
			schema = null;


		     System.out.println("Creating dbInfo");
                     // The schema is null for the "*empty*" marker, and ConnProp is null in
                     // override mode because only the properties-file branch sets it.
                     db = new dbInfo(schema, 
                                     driver, 
                                     url,
                                     user,
                                     pwd,
				     ConnProp);	

		     System.out.println("getting table");	       
                     // Get the table list from the database
                     TableList = db.getList();
                     // AllTables collects the table names of every schema in loop order.
                     AllTables.addAll(TableList);

                } catch (Exception e) {
                     inError = 1;
                     errLine = e.toString();
                }

out.write('\r');
out.write('\n');
int evalDoAfterBody = _jspx_th_avLoop_0.doAfterBody();
 schema = (String) _jspx_page_context.findAttribute("schema");
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_avLoop_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_avLoop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  _jspx_th_avLoop_0.release();
  return;
}
_jspx_th_avLoop_0.release();
out.write('\r');
out.write('\n');

// Any failed schema shows this error, even if other schemas returned tables.
if (inError == 1) {

out.write(" \r\n \t<P> <b>Error</b> \r\n\t<p>An error occurred while extracting information about the database.\r\n\t This error usually occurs if the database JDBC driver parameters are\r\n\t incorrect or if the user code/password combination is incorrect. In\r\n\t either case, please contact the DBA or the system administrator to get the\r\n\t correct information.\r\n<p><b>Diagnostic Info</b><p>");
out.print(errLine);
out.write("\r\n<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\r\n\r\n\t");
avAbort _jspx_th_avAbort_2 = new avAbort();
_jspx_th_avAbort_2.setPageContext(_jspx_page_context);
_jspx_th_avAbort_2.setParent(null);
_jspx_th_avAbort_2.doStartTag();
if (_jspx_th_avAbort_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  _jspx_th_avAbort_2.release();
  return;
}
_jspx_th_avAbort_2.release();
out.write('\r');
out.write('\n');

}

// The form posts the chosen tables, plus the hidden connection settings below, to
// importfields.jsp.
out.write("\r\n\r\n<FORM action=\"importfields.jsp\" method=\"POST\">\r\n\t<center>\r\n\t<strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nImporting tables From </font>\r\n<font face=\"verdana\" size=\"3\" color=\"red\" arial=\"YES\" helvetica=\"YES\">\r\n");
out.print(htmlEscape(datasrc));
out.write("<br>\r\n</strong></font></center>\r\n<P>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nMultiple tables can be selected by holding down the <i>Ctrl key </i> and then clicking\r\non the desired table name. Once the required tables have been selected & moved to the \"Selected Tables\" column, \r\nclick on the Next button to start the import procedure. Due to load applied to the target database during import procedure, \r\nit is advisable to limit import to 5-10 tables at a time.\r\n</font>\r\n<p><p>\r\n<center>\r\n\t<table align=\"\">\r\n\t<tr>\r\n\t <td> \r\n\t <font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
 
  String target_1 = "doublebox.jsp";
  String qs_1 = target_1.indexOf('?') > 0 ? "&" : "?";
  // The double list box gets the text form of AllTables, from its toString, as both its fields and
  // Vfields, empty selected lists, a comma as the delimiter, both column headers and a size of 15.
  JspRuntimeLibrary.include(request, response, target_1+qs_1+ JspRuntimeLibrary.URLEncode("name", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("SelectedTables", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("fields", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode(String.valueOf(AllTables), request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("Vfields", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode(String.valueOf(AllTables), request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("Sfields", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("VSfields", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("delimiters", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode(",", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("header", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("Lheader", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("Available Tables", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("Rheader", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("Selected Tables", request.getCharacterEncoding()) +"&"+ JspRuntimeLibrary.URLEncode("size", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode("15", request.getCharacterEncoding())+ "", out, true);

// The hidden fields carry the connection settings to the next page. When Catalog or Schema is
// null, JspWriter.print writes the text "null"; Schema is always null outside override mode.
out.write("\r\n\t </font>\r\n\t</td>\r\n\t</tr>\r\n\t<tr><td></td></tr>\r\n\t<tr><td align=\"center\">\r\n<a Href=\"Javascript:document.forms[0].submit()\">\r\n<img src=\"images/next.gif\" border=0 align=\"middle\" alt=\"\"></a>\r\n</td></tr>\r\n\t</table>\r\n\t</center>\r\n<INPUT type=\"Hidden\" name=\"extdatasrc\" value='");
out.print(htmlEscape(datasrc));
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"ODBCName\" value='");
out.print(dbType);
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"StartDelim\" value='");
out.print(StartDelim);
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"EndDelim\" value='");
out.print(EndDelim);
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"driver\" value='");
out.print(driver);
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"url\" value='");
out.print(url);
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"user\" value='");
// The user and password only go into the form in override mode; otherwise these fields are empty.
out.print(override ? user : "");
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"pwd\" value='");
out.print(override ? pwd : "");
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"Catalog\" value='");
out.print(Catalog);
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"Schema\" value='");
out.print(Schema);
out.write("'>\r\n<INPUT type=\"Hidden\" name=\"create\" value='");
out.print(htmlEscape(request.getParameter("create")));
out.write("' >\r\n");
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');

// In override mode the avSQL tag named updateDbDriver runs its body text as SQL against the
// session's datasource.
if (override) {

out.write('\r');
out.write('\n');
out.write('	');
avSQL _jspx_th_avSQL_0 = new avSQL();
_jspx_th_avSQL_0.setPageContext(_jspx_page_context);
_jspx_th_avSQL_0.setParent(null);
_jspx_th_avSQL_0.setName("updateDbDriver");
_jspx_th_avSQL_0.setDbsource(datasource);
int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
 if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.pushBody();
 _jspx_th_avSQL_0.setBodyContent((BodyContent) out);
 _jspx_th_avSQL_0.doInitBody();
}
do {

// Each request value goes through sqlQuote before it is placed inside a quoted SQL literal. text1
// takes the request parameter named datasrc, and the row is matched on the ODBCName parameter.
out.write("\r\n\t\tupdate dbdef \r\n\t\tset dbdriver = '");
out.print(sqlQuote(request.getParameter("driver")));
out.write("',\r\n\t\t    dburl = '");
out.print(sqlQuote(request.getParameter("url")));
out.write("',\r\n\t\t    text1 = '");
out.print(sqlQuote(request.getParameter("datasrc")));
out.write("'\r\n\t\twhere databasename = '");
out.print(sqlQuote(request.getParameter("ODBCName")));
out.write("'\r\n\t");
int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
break;
} while (true);
if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
out = _jspx_page_context.popBody();
}
}
if (_jspx_th_avSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  _jspx_th_avSQL_0.release();
  return;
}
_jspx_th_avSQL_0.release();
tagResults updateDbDriver = null;
// The tag stores its result under its own name, and that result is closed as soon as it is
// fetched.
updateDbDriver = (tagResults) _jspx_page_context.findAttribute("updateDbDriver");

out.write('\r');
out.write('\n');
out.write('	');
updateDbDriver.close();
out.write('\r');
out.write('\n');
}
out.write('\r');
out.write('\n');
out.write("\r\n\r\n");
 
// Create a new file with the properties
if (override) {
   
   // The properties file is written to the real web root plus "/WEB-INF/", named after the data
   // source.
   try {
        // Get the realpath to the servlet
        ServletContext sc  = getServletConfig().getServletContext();

        pth = sc.getRealPath("/") + "/WEB-INF/";
        // A name holding '/' or '\' throws here, for example "a/b". The catch below turns this
        // into the write-error page before any file is opened.
        if (datasrc.indexOf('/') >= 0 || datasrc.indexOf('\\') >= 0) {
            throw new IOException("Invalid data source name: " + htmlEscape(datasrc));
        }
        PrintStream p = new PrintStream(new FileOutputStream(pth + datasrc + ".prop") );
      
        // Lines are plain key=value pairs. The DSN line packs the source name, user and password
        // into one semicolon-separated value.
        p.println("DSN="+ datasrc + ";UC=" + user + ";PWD=" + pwd + ";");
        p.println("user=" + user);
        p.println("pwd=" + pwd);
        p.println("driver=" + driver);
        p.println("url=" + url);
        p.println("Catalog=" + Catalog);
        p.println("Schema=" + Schema);
        p.println("DbType=" + dbType);
        p.println("StartDelim=" + StartDelim);
        p.println("EndDelim=" + EndDelim);
      
        // Branch order matters. "Oracle" must start dbType, while "Access" may appear anywhere.
        // "SQL Server" must appear after the first character: "MS SQL Server" has it at index 3
        // and matches, but a dbType starting with "SQL Server" has index 0 and falls to the last
        // branch. The ODBC bridge driver check comes before the general SQL Server branch.
        if (dbType.startsWith("Oracle")) {
            concatString = "||";
            p.println("ConcatStr=||");
            // The backslash before each quote is written literally into the file.
            p.println("DatePrefix=to_date(\\'");
            p.println("DatePostfix=\\','DD/MM/YY')");
            p.println("MultiConns=true");
            p.println("MaxConcurrentStmts=5");
        } else if (dbType.indexOf("Access") >= 0) {
            concatString = "+";
            p.println("ConcatStr=+");
            p.println("DatePrefix=#");
            p.println("DatePostfix=#");
            p.println("MultiConns=false");
            p.println("MaxConcurrentStmts=1");
        } else if (dbType.indexOf("SQL Server") > 0 
			&& driver.equals("sun.jdbc.odbc.JdbcOdbcDriver")) {
            concatString = "+";
            p.println("ConcatStr=+");
            p.println("DatePrefix=\\'");
            p.println("DatePostfix=\\'");
            p.println("MultiConns=true");
            p.println("MaxConcurrentStmts=1");
        } else if (dbType.indexOf("SQL Server") > 0) {
            concatString = "+";
            p.println("ConcatStr=+");
            p.println("DatePrefix=\\'");
            p.println("DatePostfix=\\'");
            p.println("MultiConns=false");
            p.println("MaxConcurrentStmts=100");
        } else {
            concatString = "+";
            p.println("ConcatStr=+");
            p.println("DatePrefix=\\'");
            p.println("DatePostfix=\\'");
            p.println("MultiConns=false");
            p.println("MaxConcurrentStmts=1");
        }
        p.close();
   } catch (Exception e) {
        // Errors here include the name check above and any failure to open the file.
        inError = 1;
        errLine = e.toString();
   }
   // The message names pth, which at this point ends in "/WEB-INF/".
   if (inError == 1) {

out.write(" \r\n \t<P> <b>Error</b> \r\n\t<p>An error occurred while writing the database properties file. This\r\n\terror usually occurrs when the jsp engine does not have adequate\r\n\twrite priviliges to the directory :<b>");
out.print(pth);
out.write("</b>.\r\n\r\n<p><b>Diagnostic Info</b><p>");
out.print(errLine);
out.write("\r\n<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\r\n\r\n\t");
avAbort _jspx_th_avAbort_3 = new avAbort();
_jspx_th_avAbort_3.setPageContext(_jspx_page_context);
_jspx_th_avAbort_3.setParent(null);
_jspx_th_avAbort_3.doStartTag();
if (_jspx_th_avAbort_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  _jspx_th_avAbort_3.release();
  return;
}
_jspx_th_avAbort_3.release();
out.write('\r');
out.write('\n');

   }

// The path shown is built from pth, which in override mode already ends in "/WEB-INF/".
out.write("\r\n<p>Please note:<br>A new database properties file has been created. Should you have any problems connecting to the database, please edit the following file:\r\n<br> ");
out.print(htmlEscape(pth + datasrc + ".prop"));
out.write('\r');
out.write('\n');
 } else {
// Here pth is the bare real path set while loading properties, so the displayed path lacks the
// "/WEB-INF/" part.
out.write("\r\n<p>Please note:<br>Using the existing database properties. Should you have any problems connecting to the database, please edit the following file:\r\n<br> ");
out.print(htmlEscape(pth + datasrc + ".prop"));
out.write('\r');
out.write('\n');
 }  

// concatString comes from the properties file outside override mode, or from the dbType branch
// chosen above in override mode.
out.write("\r\n<INPUT type=\"Hidden\" name=\"concatString\" value='");
out.print(concatString);
out.write("'>\r\n</form>\r\n\r\n");
 /*  End Application */   

avEndApp _jspx_th_avEndApp_0 = new avEndApp();
_jspx_th_avEndApp_0.setPageContext(_jspx_page_context);
_jspx_th_avEndApp_0.setParent(null);
_jspx_th_avEndApp_0.doStartTag();
if (_jspx_th_avEndApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  _jspx_th_avEndApp_0.release();
  return;
}
_jspx_th_avEndApp_0.release();
out.write('\r');
out.write('\n');

          } catch (Throwable t) {
            // A SkipPageException is ignored. Any other throwable clears the buffered output and
            // goes to the page context's exception handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
          } finally {
            // The finally block gives the page context back to the factory on every exit,
            // including the early returns after SKIP_PAGE.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
          }
        }

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String sqlQuote(String value) {
        // For example O'Neil becomes O''Neil. A null value stays null, which JspWriter.print then
        // writes as "null".
        return value == null ? null : value.replace("'", "''");
    }

    // Escapes markup characters so a value can sit in HTML text or an attribute
    private static String htmlEscape(String value) {
        if (value == null) return null;
        // The ampersand is replaced first so the entities added later are not escaped again; for
        // example a<b & c becomes a&lt;b &amp; c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
