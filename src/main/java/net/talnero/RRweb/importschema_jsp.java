/*
 * Builds the page where a user picks which schemas of a database to import, and posts the choice
 * on to importtable.jsp or importprocs.jsp. Connection settings come from the form when create is
 * "override", or otherwise from a "<datasrc>.prop" file read through avProperties. With them,
 * dbInfo connects, lists the schemas, and hands them to the included doublebox.jsp, while hidden
 * fields carry the settings forward. In override mode the page also updates the dbdef row through
 * the avSQL tag and writes a fresh properties file under WEB-INF with dialect-specific settings.
 * Each failing stage prints diagnostics and then calls an avAbort helper that may end the page.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avProperties;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.dbInfo;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class importschema_jsp extends HttpJspBase implements JspSourceDependent {
    /**
     * Returned by getDependants; being private and assigned nowhere in this class, it keeps its
     * default null.
     */
    private static List dependants;

    public Object getDependants() {
        return dependants;
    }

    // Doubles single quotes so request values stay inside the SQL string literals
    private static String sqlQuote(String value) {
        // For example O'Brien becomes O''Brien; a null value stays null.
        return value == null ? null : value.replace("'", "''");
    }

    // Escapes markup characters so request values are shown as text in the page
    private static String htmlEscape(String value) {
        // Ampersands are replaced first so the entities added afterwards are not escaped again;
        // for example <a&b> becomes &lt;a&amp;b&gt;.
        return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;")
            .replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Handles one request from top to bottom: it writes header content, resolves connection
     * settings, lists schemas, renders the selection form, optionally persists the settings, and
     * closes with the end-application tag. Each stage that can fail sets inError and calls an
     * abort helper, and the method returns at once whenever a tag reports SKIP_PAGE.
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
            // Arguments: no error page URL, a session is required, an 8192-character buffer, and
            // autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

 
out.write(13);
      out.write(10);
	// Start-of-application tag, titled "Setup Tables" and given the session's datasrc; if its end
	// tag returns SKIP_PAGE, nothing after it runs.
	avStartApp _jspx_th_av_startApp_0 = new avStartApp();
	_jspx_th_av_startApp_0.setPageContext(_jspx_page_context);
	_jspx_th_av_startApp_0.setParent(null);
	_jspx_th_av_startApp_0.setTitle("Setup Tables");
	_jspx_th_av_startApp_0.setSource((String)session.getAttribute("datasrc"));
	_jspx_th_av_startApp_0.doStartTag();
	if (_jspx_th_av_startApp_0.doEndTag() == Tag.SKIP_PAGE) {
		_jspx_th_av_startApp_0.release();return;
	}
	_jspx_th_av_startApp_0.release();
out.write(13);
      out.write(10);
 // The session value names the data source that holds the dbdef table, and the avSQL update
 // further down runs against it; the request parameter read below names the database being
 // imported.
 String datasource = (String)session.getAttribute("datasrc"); 
      out.write("\r\n\r\n");
      // Flushing first keeps the text already written ahead of the included page's output.
      out.flush();  JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
      out.flush();
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
 String datasrc = request.getParameter("datasrc");
 if (datasrc == null) { 
      out.write("\r\n \t<P> <b>Data Source is required</b> \r\n\t");
	// If the abort tag does not end the page, processing goes on with datasrc still null.
	if (abortOnMissingSource(_jspx_page_context)) return;
out.write(13);
      out.write(10);
 } 
      out.write(13);
      out.write(10);
	String CurrentTab = "Import";
      out.write(9);
      // The literal has no '?', so the first parameter starts with '?'; the query carries
      // CurrentTab=Import and three tabs: Sources to srclist.jsp, Connect to selectsrc.jsp, and
      // Import.
      out.flush();  JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + ("floatwin_props.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Sources", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("srclist.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Connect", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("selectsrc.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab3", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n");

String create=request.getParameter("create");
boolean override=false;
// Only the exact value "override" takes settings from the form; any other value, or none, reads
// them from the properties file.
if(create!=null && create.equals("override")) override=true; 



String driver="";
String url="";
String user="";
String pwd="";
String dbType="";
String pth="";
String DSN="";
String concatString="";
String Catalog=null;
String Schema=null;
String errLine="";
String DatePrefix="\'";
String DatePostfix="\'";
String StartDelim="";
String EndDelim="";
// One error flag shared by the properties, connection and file-writing stages; each catch sets it
// to 1 and stores the exception text in errLine.
int inError=0;
Properties ConnProp=null;

// Override mode takes every setting from the form and derives the delimiters from the database
// type; ConnProp stays null, and concatString stays empty until the file-writing step fills it.
if(override==true ){
	driver=request.getParameter("driver");
	url=request.getParameter("url");
	user=request.getParameter("user");
	pwd=request.getParameter("pw");
	dbType=request.getParameter("ODBCName");
	Catalog=request.getParameter("Catalog");
	Schema=request.getParameter("Schema");
	StartDelim=avProperties.DefaultStartDelims(dbType);
	EndDelim=avProperties.DefaultEndDelims(dbType);
} else {
	try {
		// The file is looked up by the web application's real root path plus the name datasrc +
		// ".prop".
		ServletContext sc = getServletConfig().getServletContext();
		pth = sc.getRealPath("/");
		avProperties props =
			new avProperties(true, pth, datasrc+".prop");
		DSN = props.DSN;
		user=props.user;
		pwd=props.pwd;
    	driver = props.driver;
		url=props.url;
		concatString = props.ConcatStr;
		Catalog = props.Catalog;
		Schema = props.Schema;
		dbType = props.DbType;
		StartDelim=props.StartDelim;
		EndDelim = props.EndDelim;
		ConnProp = props.ConnProps;
	} catch(Exception e) {
		inError=1;
		errLine=e.toString();
	}
}
 if(inError==1){ 
      out.write(" \r\n \t<P> <b>Datasource property does not exist</b> Please reenter a\r\n\tcorrect datasource name or create a new datasource. This problem\r\n\tcould be due to the following reasons:\r\n\t<ol>\r\n\t<li>The datasource name <b>");
      out.print(htmlEscape(datasrc));
      out.write("</b> was entered inrorrectly\r\n\t<li>The web server does not have access to the directory:\r\n\t\t\t");
      // The directory shown is the root path with /WEB-INF/ appended.
      out.print(pth+"/WEB-INF/");
      out.write("\r\n\t</ol>\r\n\t<p> Please reenter the correct name or contact your web master or\r\n\t system administrator.\r\n\t<p><b>Diagnostic Info</b><p>");
      out.print(errLine);
      out.write("\r\n\t<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\"  border=\"0\"> </a>\r\n\t");
	if (abortOnBadProperties(_jspx_page_context)) return;
out.write(13);
      out.write(10);
 } 

	// A bare ODBC bridge URL is completed with the data source name; for example datasrc "Sales"
	// gives "jdbc:odbc:Sales".
	if(url.equals("jdbc:odbc:")){
		url+=datasrc;
	}
	dbInfo db=null;
	net.talnero.RRSupport.List SchemaList=null;
	try{
		// Opens the target database with the resolved settings; if this fails, SchemaList stays
		// null.
		db=new dbInfo(driver, url, user, pwd, ConnProp);
		SchemaList=db.getSchemas();
	}catch(Exception e){
		inError=1;
		errLine=e.toString();
	}
 if(inError==1){ 
      out.write(" \r\n \t<P> <b>Error</b> \r\n\t<p>An error occurred while extracting information about the database.\r\n\t This error usually occurs if the database JDBC driver parameters are\r\n\t incorrect or if the user code/password combination is incorrect. In\r\n\t either case, please contact the DBA or the system administrator to get the\r\n\t correct information.\r\n<p><b>Diagnostic Info</b><p>");
      out.print(errLine);
      out.write("\r\n<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\r\n\r\n\t");
	if (abortOnDbError(_jspx_page_context)) return;
out.write(13);
      out.write(10);
 } 
      out.write("\r\n\r\n<FORM action=\"importtable.jsp\" method=\"POST\">\r\n\t<center>\r\n\t<strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nImporting Schemas From </font>\r\n<font face=\"verdana\" size=\"3\" color=\"red\" arial=\"YES\" helvetica=\"YES\">\r\n");
      out.print(htmlEscape(datasrc));
      out.write("<br>\r\n</strong></font></center>\r\n<P>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nMultiple schemas can be selected by holding down the <i>Ctrl key </i> and then clicking\r\non the desired schema name. Once the required schemas have been selected & moved to the \"Selected Schemas\" column, \r\nclick on the Next button to get the tables of the schemas selected. Due to load applied to the target database during import procedure, \r\nit is advisable to limit import to 5-10 schemas at a time.\r\n</font>\r\n<p><p>\r\n<center>\r\n\t<table align=\"\">\r\n\t<tr>\r\n\t<td>\r\n\t <font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\t</td>\r\n\t</tr>\r\n\t<tr>\r\n\t <td> \r\n\t <font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
    // Both the shown values (fields) and the submitted values (Vfields) are the text form of the
    // schema list, split on commas; nothing is preselected, and the list box is 15 rows tall. A
    // null list arrives as the text "null".
    JspRuntimeLibrary.include(request, response, "doublebox.jsp" + ("doublebox.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("name", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("SelectedSchemas", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("fields", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(SchemaList), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Vfields", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(SchemaList), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Sfields", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("VSfields", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("delimiters", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(",", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("header", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Lheader", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Available Schemas", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Rheader", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Selected Schemas", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("size", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("15", request.getCharacterEncoding()), out, true);
      // The stored-procedure link switches the form action to importprocs.jsp before submitting,
      // so that page gets the same hidden fields.
      out.write("\r\n\t </font>\r\n\t</td>\r\n\t</tr>\r\n\t<tr><td></td></tr>\r\n\t<tr><td align=\"center\">\r\n<a Href=\"Javascript:document.forms[0].submit()\">\r\n<img src=\"images/next.gif\" border=0 align=\"middle\" alt=\"\"></a>\r\n</td></tr>\r\n\t<tr><td align=\"center\"><font face=\"verdana\" size=\"2\">\r\n<a Href=\"Javascript:document.forms[0].action='importprocs.jsp';document.forms[0].submit()\">Import stored procedures</a>\r\n</font></td></tr>\r\n\t</table>\r\n\t</center>\r\n<INPUT type=\"Hidden\" name=\"extdatasrc\" value='");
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
      // User and password are echoed only in override mode; in properties mode both fields are
      // blank.
      out.print(override ? user : "");
      out.write("'>\r\n<INPUT type=\"Hidden\" name=\"pwd\" value='");
      out.print(override ? pwd : "");
      out.write("'>\r\n<INPUT type=\"Hidden\" name=\"Catalog\" value='");
      out.print(Catalog);
      out.write("'>\r\n<INPUT type=\"Hidden\" name=\"Schema\" value='");
      out.print(Schema);
      out.write("'>\r\n<INPUT type=\"Hidden\" name=\"create\" value='");
      // Passes the create mode on so the next page receives it.
      out.print(htmlEscape(request.getParameter("create")));
      out.write("' >\r\n");
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);

	// In override mode, stores the submitted driver, URL and data source name in the dbdef row
	// whose databasename matches ODBCName, through the data source held in the session.
	if(override==true){
      out.write(13);
      out.write(10);
      out.write(9);
		avSQL _jspx_th_av_sql_0 = new avSQL();
		_jspx_th_av_sql_0.setPageContext(_jspx_page_context);
		_jspx_th_av_sql_0.setParent(null);
		_jspx_th_av_sql_0.setName("updateDbDriver");
		_jspx_th_av_sql_0.setDbsource(datasource);
		int _jspx_eval_av_sql_0 = _jspx_th_av_sql_0.doStartTag();
		// Standard body-tag protocol: SKIP_BODY leaves out the SQL text, EVAL_BODY_INCLUDE writes
		// it straight to the current writer, and any other result buffers it in a pushed
		// BodyContent handed to the tag. The body repeats while doAfterBody returns
		// EVAL_BODY_AGAIN, and popBody restores the page writer.
		if (_jspx_eval_av_sql_0 != Tag.SKIP_BODY) {
			if (_jspx_eval_av_sql_0 != Tag.EVAL_BODY_INCLUDE) {
				out = _jspx_page_context.pushBody();
				_jspx_th_av_sql_0.setBodyContent((BodyContent) out);
				_jspx_th_av_sql_0.doInitBody();
			}
			int evalDoAfterBody;
			do {
      // The SQL text is read from the request parameters, not the local variables, each wrapped in
      // sqlQuote; a missing parameter prints as null.
      out.write("\r\n\t\tupdate dbdef \r\n\t\tset dbdriver = '");
      out.print(sqlQuote(request.getParameter("driver")));
      out.write("',\r\n\t\t    dburl = '");
      out.print(sqlQuote(request.getParameter("url")));
      out.write("',\r\n\t\t    text1 = '");
      out.print(sqlQuote(request.getParameter("datasrc")));
      out.write("'\r\n\t\twhere databasename = '");
      out.print(sqlQuote(request.getParameter("ODBCName")));
      out.write("'\r\n\t");

				evalDoAfterBody = _jspx_th_av_sql_0.doAfterBody();
			} while (evalDoAfterBody == BodyTag.EVAL_BODY_AGAIN);
			if (_jspx_eval_av_sql_0 != Tag.EVAL_BODY_INCLUDE) 
				out = _jspx_page_context.popBody();
		}
		if (_jspx_th_av_sql_0.doEndTag() == Tag.SKIP_PAGE) {
			_jspx_th_av_sql_0.release();return;
		}
		_jspx_th_av_sql_0.release();
 // The tag publishes its result under its name, and the result is closed as soon as the update has
 // run.
 tagResults updateDbDriver = (tagResults) _jspx_page_context.findAttribute("updateDbDriver");
      out.write(13);
      out.write(10);
      out.write("\t");
 updateDbDriver.close();
      out.write(13);
      out.write(10);
	}
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");
 

	if(override==true){
		try {
			ServletContext sc = getServletConfig().getServletContext();
			// From here pth ends in /WEB-INF/, so the path in the note below includes that
			// directory in override mode but not in properties mode.
			pth = sc.getRealPath("/")+"/WEB-INF/";
			// Rejects names that could point outside WEB-INF; for example "../x" or "a\b" raise an
			// IOException, which reaches the error message below.
			if(datasrc.indexOf('/')>=0 || datasrc.indexOf('\\')>=0)
				throw new IOException("Data source name must not contain path separators");
			PrintStream p =
				new PrintStream(new FileOutputStream(pth+datasrc+".prop"));
			// The first line packs the name, user and password into one semicolon-separated entry;
			// the lines after it are key=value pairs.
			p.println("DSN="+datasrc+";"+"UC="+user+";"+"PWD="+pwd+";");
			p.println("user="+user);
			p.println("pwd="+pwd);
			p.println("driver="+driver);
			p.println("url="+url);
			p.println("Catalog="+Catalog);
			p.println("Schema="+Schema);
			p.println("DbType="+dbType);
			p.println("StartDelim="+StartDelim);
			p.println("EndDelim="+EndDelim);
			// A type starting with "Oracle" gets "||" concatenation, to_date dates in DD/MM/YY,
			// multiple connections and 5 statements. A type containing "Access" gets "+" and #
			// date delimiters with one statement. SQL Server types differ only in MultiConns and
			// statement limits.
			if(dbType.startsWith("Oracle")){
				concatString = "||";
				p.println("ConcatStr=||");
				p.println("DatePrefix=to_date(\\\'");
				// In the file this line reads DatePostfix=\','DD/MM/YY'), with a backslash before
				// the first quote.
				p.println("DatePostfix=\\\','DD/MM/YY')");
				p.println("MultiConns=true");
				p.println("MaxConcurrentStmts=5");
			} else if(dbType.indexOf("Access")>=0){
				concatString = "+";
				p.println("ConcatStr=+");
				p.println("DatePrefix=#");
				p.println("DatePostfix=#");
				p.println("MultiConns=false");
				p.println("MaxConcurrentStmts=1");
			} else if(dbType.indexOf("SQL Server")>0 && driver.equals("sun.jdbc.odbc.JdbcOdbcDriver")){
				concatString = "+";
				p.println("ConcatStr=+");
				p.println("DatePrefix=\\\'");
				p.println("DatePostfix=\\\'");
				p.println("MultiConns=true");
				p.println("MaxConcurrentStmts=1");
			} else if(dbType.indexOf("SQL Server")>0){
				concatString = "+";
				p.println("ConcatStr=+");
				p.println("DatePrefix=\\\'");
				p.println("DatePostfix=\\\'");
				p.println("MultiConns=false");
				p.println("MaxConcurrentStmts=100");
			} else {
				concatString = "+";
				p.println("ConcatStr=+");
				p.println("DatePrefix=\\\'");
				p.println("DatePostfix=\\\'");
				p.println("MultiConns=false");
				p.println("MaxConcurrentStmts=1");
			}
			p.close();
		}catch(Exception e){
			inError=1;
			errLine=e.toString();
		}
 if(inError==1){ 
      // Shows the WEB-INF directory the file was meant for, followed by the exception text.
      out.write(" \r\n \t<P> <b>Error</b> \r\n\t<p>An error occurred while writing the database properties file. This\r\n\terror usually occurrs when the jsp engine does not have adequate\r\n\twrite priviliges to the directory :<b>");
      out.print(pth);
      out.write("</b>.\r\n\r\n<p><b>Diagnostic Info</b><p>");
      out.print(errLine);
      out.write("\r\n<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\r\n\r\n\t");
	if (abortOnWriteError(_jspx_page_context)) return;
out.write(13);
      out.write(10);
 } 
      out.write("\r\n<p>Please note:<br>A new database properties file has been created. Should you have any problems connecting to the database, please edit the following file:\r\n<br> ");
      // Shows the full path of the file just written.
      out.print(htmlEscape(pth+datasrc+".prop"));
      out.write(13);
      out.write(10);
 } else { 
      out.write("\r\n<p>Please note:<br>Using the existing database properties. Should you have any problems connecting to the database, please edit the following file:\r\n<br> ");
      out.print(htmlEscape(pth+datasrc+".prop"));
      out.write(13);
      out.write(10);
 } 
      out.write("\r\n<INPUT type=\"Hidden\" name=\"concatString\" value='");
      // In override mode this is the operator chosen by the dialect branch; in properties mode it
      // is the file's ConcatStr value.
      out.print(concatString);
      out.write("'>\r\n</form>\r\n\r\n");

	// The end-application tag closes the page; a SKIP_PAGE result returns before the final line
	// break.
	if(endApp(pageContext))	return;
      out.write(13);
      out.write(10);
 
        } catch (Throwable t) {
            // SkipPageException means a tag deliberately ended the page, so it is ignored; any
            // other error discards the buffered output and goes to the page context's exception
            // handling.
            if (!(t instanceof SkipPageException)) {
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (pageContext != null) pageContext.handlePageException(t);
            }
        } finally {
            // Runs on every path, including early returns, so the page context is always given
            // back.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Runs the abort tag after the missing-data-source message; it returns true when the tag asks
     * to skip the rest of the page, so the caller returns.
     */
    private boolean abortOnMissingSource(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
			avAbort _jspx_th_av_abort_0 = new avAbort();
			_jspx_th_av_abort_0.setPageContext(_jspx_page_context);
			_jspx_th_av_abort_0.setParent(null);
			_jspx_th_av_abort_0.doStartTag();
			if (_jspx_th_av_abort_0.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_av_abort_0.release();return true;
			}
			_jspx_th_av_abort_0.release();
		return false;
	}

    /**
     * Same abort sequence, used after the unreadable-properties message.
     */
    private boolean abortOnBadProperties(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
			avAbort _jspx_th_av_abort_1 = new avAbort();
			_jspx_th_av_abort_1.setPageContext(_jspx_page_context);
			_jspx_th_av_abort_1.setParent(null);
			_jspx_th_av_abort_1.doStartTag();
			if (_jspx_th_av_abort_1.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_av_abort_1.release();return true;
			}
			_jspx_th_av_abort_1.release();
		return false;
	}

    /**
     * Same abort sequence, used after the schema-listing failure.
     */
    private boolean abortOnDbError(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
			avAbort _jspx_th_av_abort_2 = new avAbort();
			_jspx_th_av_abort_2.setPageContext(_jspx_page_context);
			_jspx_th_av_abort_2.setParent(null);
			_jspx_th_av_abort_2.doStartTag();
			if (_jspx_th_av_abort_2.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_av_abort_2.release();return true;
			}
			_jspx_th_av_abort_2.release();
		return false;
	}

    /**
     * Same abort sequence, used after the properties-file write failure.
     */
    private boolean abortOnWriteError(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
			avAbort _jspx_th_av_abort_3 = new avAbort();
			_jspx_th_av_abort_3.setPageContext(_jspx_page_context);
			_jspx_th_av_abort_3.setParent(null);
			_jspx_th_av_abort_3.doStartTag();
			if (_jspx_th_av_abort_3.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_av_abort_3.release();return true;
			}
			_jspx_th_av_abort_3.release();
		return false;
	}

    /**
     * Runs the end-application tag that closes the page opened by avStartApp; it returns true when
     * the tag requests SKIP_PAGE.
     */
    private boolean endApp(PageContext _jspx_page_context) throws Throwable {
		JspWriter out = _jspx_page_context.getOut();
			avEndApp _jspx_th_av_endApp_0 = new avEndApp();
			_jspx_th_av_endApp_0.setPageContext(_jspx_page_context);
			_jspx_th_av_endApp_0.setParent(null);
			_jspx_th_av_endApp_0.doStartTag();
			if (_jspx_th_av_endApp_0.doEndTag() == Tag.SKIP_PAGE) {
				_jspx_th_av_endApp_0.release();return true;
			}
			_jspx_th_av_endApp_0.release();
		return false;
	}
}
