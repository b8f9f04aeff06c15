/*
 * Shows the stored procedures of an external database so the user can pick some to import, then
 * posts that choice and the connection settings to importprocfields.jsp. When the create parameter
 * is "override", connection settings come from the request; otherwise they come from the data
 * source's .prop file loaded through avProperties. Each schema in SelectedSchemas gets its own
 * dbInfo, and all of their procedures are merged into one list that doublebox.jsp renders as a
 * two-column picker. In override mode the page also updates the dbdef row through an avSQL tag and
 * writes a fresh properties file under WEB-INF. Failures set inError and run an abort tag, and
 * output is framed by the startapp and endapp tags.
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
 * Servlet page whose whole response is built in _jspService, with small helpers that run the abort
 * and endapp tags and escape values for HTML and SQL.
 */
public final class importprocs_jsp extends HttpJspBase
    implements JspSourceDependent {


  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs top to bottom: startapp, title and tab includes, reading the settings, listing procedures
   * per schema, the form, the optional dbdef update and properties file write, then endapp. Each
   * error block calls an abort helper and returns only if that tag asks to skip the rest of the
   * page.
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
      // Arguments are no error page, a session required, an 8192-character buffer and autoflush
      // on, so session is non-null for the getAttribute calls below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\n');
      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Setup Procedures");
      // The session attribute datasrc names the application's own data source, which is different
      // from the external extdatasrc request parameter read later.
      _jspx_th_RR_startapp_0.setSource((String)session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      // A SKIP_PAGE from the end tag ends the request at once, but the tag is still released
      // first.
      if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write('\n');
      String datasource;
    
// Kept separate from datasrc because it is later passed as the dbsource of the dbdef update, while
// datasrc is reused for the external source.
datasource=(String)session.getAttribute("datasrc");

      out.write('\n');
      out.write('\n');
      // The include is done with flush set to true, so buffered output is flushed first to keep it
      // ahead of the included page's output.
      out.flush();
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      // validate_it navigates to lnk when datachange is false. Otherwise it asks for confirmation
      // and navigates only when the user cancels, which keeps unsaved edits when they press OK.
      out.write("\n\n<script language=\"JavaScript\">\nvar datachange=false;\n  function validate_it(lnk)\n  {\n\tif (datachange == false){\n\t\tdocument.location.href = lnk;\n\t\treturn true;\n    } else {\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\n\t\t\tdocument.location.href = lnk;\n\t\t}\n\t}\n  }\n</script>\n\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\n");
      out.flush();
      out.write('\n');
      out.write('\n');
      out.write('\n');
      out.write('\n');
    
// extdatasrc names the external source to import from; when it is absent, a message is shown and
// the abort tag decides whether the page stops.
String datasrc= request.getParameter("extdatasrc");
if (datasrc == null) {      

      out.write(" \n \t<P> <b>Data Source is required</b> \n\t");
      if (_jspx_meth_RR_abort_0(_jspx_page_context))
        return;
      out.write('\n');
    }
      out.write('\n');
      out.write('	');
 String CurrentTab ="Import"; 
      out.flush();
      // Builds the query string from fixed pairs, giving
      // floatwin_props.jsp?CurrentTab=Import&Tab1=Sources&Tab1URL=srclist.jsp&Tab2=Connect&Tab2URL=selectsrc.jsp&Tab3=Import,
      // each part URL-encoded in the request's character encoding; the literal page name has no
      // '?', so '?' is the separator chosen.
      JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + (("floatwin_props.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("Sources", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("srclist.jsp", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("Connect", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("selectsrc.jsp", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("Tab3", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding())), out, true);
      out.write("\n");
      out.write('\n');

	// Only the exact value "override" switches to using the submitted connection settings and
	// persisting them; any other value, or none, means the stored properties are used.
	String create = request.getParameter("create");
	boolean override=false;
	if (create != null && create.equals("override"))
		override = true;

	String driver="";
	String url="";
	String user="";
	String pwd="";
	String dbType="";
	String path="";
	String DSN="";
	String concatString="";
	String Catalog=null;
	String Schema=null;
    String errLine = "";
	String DatePrefix="'";
	String DatePostfix="'";
	String StartDelim="";
	String EndDelim="";
	int    inError=0;
	Properties ConnProp = null;

	// These request values are defaults; the override branch re-reads them, and the other branch
	// replaces them with the stored properties unless loading fails.
	dbType=request.getParameter("ODBCName");
	datasrc=request.getParameter("extdatasrc");
	driver=request.getParameter("driver");
	url=request.getParameter("url");
	user=request.getParameter("user");
	pwd=request.getParameter("pwd");
	StartDelim=request.getParameter("StartDelim");
	EndDelim=request.getParameter("EndDelim");

    // A delimited list of schema names that the declare tag below turns into SchemaList.
    String SelectedSchemas=request.getParameter("SelectedSchemas");
	if (override)
	{
		driver=request.getParameter("driver");
		url=request.getParameter("url");
		user=request.getParameter("user");
		pwd=request.getParameter("pwd");
		dbType=request.getParameter("ODBCName");
		Catalog=request.getParameter("Catalog");
		Schema=request.getParameter("Schema");
		// In override mode the delimiters come from avProperties defaults for dbType, replacing
		// the StartDelim and EndDelim parameters read above.
		StartDelim = avProperties.DefaultStartDelims(dbType);
		EndDelim = avProperties.DefaultEndDelims(dbType);
	}
	else
	{
        try
        {
            ServletContext sc = getServletConfig().getServletContext();
            // The web application's root on disk; it is also shown in the error text and in the
            // closing note about the properties file.
            path = sc.getRealPath("/");

            // Loads the properties named after the external source, for example "Sales" gives
            // "Sales.prop". If the constructor throws, none of the assignments run and the request
            // values stay in place.
            avProperties props = new avProperties(true,path,datasrc+".prop");
            DSN=props.DSN;
            user=props.user;
            pwd=props.pwd;
            driver=props.driver;
            url=props.url;
            concatString=props.ConcatStr;
            Catalog=props.Catalog;
            dbType=props.DbType;
            StartDelim=props.StartDelim;
            EndDelim=props.EndDelim;
            ConnProp = props.ConnProps;
        }
        catch (Exception e) {
            // The exception text is kept so it can be shown under Diagnostic Info.
            inError=1;
            errLine = e.toString();
        }
	}
	
// A missing or unreadable properties file is reported with the escaped data source name and the
// WEB-INF directory the server must be able to read.
if (inError==1)
{ 
  
      out.write(" \n \t<P> <b>Datasource property does not exist</b> Please reenter a\n\tcorrect datasource name or create a new datasource. This problem\n\tcould be due to the following reasons:\n\t<ol>\n\t<li>The datasource name <b>");
      out.print(htmlText(datasrc));
      out.write("</b> was entered inrorrectly\n\t<li>The web server does not have access to the directory:\n\t\t\t");
      out.print(path+"/WEB-INF/");
      out.write("\n\t</ol>\n\t<p> Please reenter the correct name or contact your web master or\n\t system administrator.\n\t<p><b>Diagnostic Info</b><p>");
      out.print(htmlText(errLine));
      out.write("\n\t<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\"  border=\"0\"> </a>\n\t");
      if (_jspx_meth_RR_abort_1(_jspx_page_context))
        return;
      out.write('\n');
}

	// Collects the procedures of every schema, in loop order, for the picker.
	net.talnero.RRSupport.List AllProcs = new net.talnero.RRSupport.List();

	// A bare ODBC URL gets the data source name appended, so "jdbc:odbc:" with source "Sales"
	// becomes "jdbc:odbc:Sales".
	if (url.equals("jdbc:odbc:"))
		url=url+datasrc;
      out.write('\n');
      // The declare tag builds a List from SelectedSchemas and publishes it as the page attribute
      // SchemaList, which is read back just below.
      avDefine _jspx_th_RR_declare_0 = new avDefine();
      _jspx_th_RR_declare_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_0.setParent(null);
      _jspx_th_RR_declare_0.setName("SchemaList");
      _jspx_th_RR_declare_0.setType("List");
      _jspx_th_RR_declare_0.setValue(SelectedSchemas);
      _jspx_th_RR_declare_0.doStartTag();
      if (_jspx_th_RR_declare_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_0.release();
        return;
      }
      _jspx_th_RR_declare_0.release();
      net.talnero.RRSupport.List SchemaList = null;
      SchemaList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("SchemaList");
      out.write('\n');
	                  	   // With no schemas selected, the placeholder "*empty*" is added so the
	                  	   // loop body still runs once; the body turns it into a null schema for
	                  	   // dbInfo.
	                  	   if (SchemaList.size() == 0) {
        	               		SchemaList.addToList("*empty*");
                  	 		}
      out.write('\n');
      // The loop tag walks SchemaList and publishes the current element under the attribute name
      // "schema".
      avLoop _jspx_th_RR_loop_0 = new avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      _jspx_th_RR_loop_0.setIndex("schema");
      _jspx_th_RR_loop_0.setList("SchemaList");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != Tag.SKIP_BODY) {
        String schema = null;
        // Unless the tag includes its body directly, output is redirected into a BodyContent that
        // the tag owns until popBody below.
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        // Read before the first pass and again after each doAfterBody, because the tag updates the
        // attribute when it advances.
        schema = (String) _jspx_page_context.findAttribute("schema");
        do {
          out.write('\n');
          out.write('\n');
 dbInfo db =null;
						net.talnero.RRSupport.List ProcedureList = null;
						// Each schema gets its own dbInfo connection. A failure marks the page in
						// error, keeps only the latest exception text, and the loop goes on with
						// the remaining schemas.
						try {
							System.out.println("adding --"+schema+";user="+user);
							if (schema.equals("*empty*"))
								schema = null;
							System.out.println("Creating dbInfo");
							db = new dbInfo(schema,driver,url,user,pwd,ConnProp);
							System.out.println("getting Procs");
							ProcedureList = db.getProcs();
	    					AllProcs.addAll(ProcedureList);
						}
						catch (Exception e) {
							inError=1;
                            errLine = e.toString();
						}
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          schema = (String) _jspx_page_context.findAttribute("schema");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the page's own writer so later output is not written into the loop's body
        // buffer.
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write('\n');
// Any schema failure is reported once after the loop, with the last error captured.
if (inError==1)
{
  
      out.write(" \n \t<P> <b>Error</b> \n\t<p>An error occurred while extracting information about the database.\n\t This error usually occurs if the database JDBC driver parameters are\n\t incorrect or if the user code/password combination is incorrect. In\n\t either case, please contact the DBA or the system administrator to get the\n\t correct information.\n<p><b>Diagnostic Info</b><p>");
      out.print(htmlText(errLine));
      out.write("\n<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\n\n\t");
      if (_jspx_meth_RR_abort_2(_jspx_page_context))
        return;
      out.write('\n');
}
  
      // The form posts the selected procedures and the hidden connection settings to
      // importprocfields.jsp.
      out.write("\n\n<FORM action=\"importprocfields.jsp\" method=\"POST\">\n\t<center>\n\t<strong><font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\nImporting procedures From </font>\n<font face=\"verdana\" size=\"3\" color=\"red\" arial=\"YES\" helvetica=\"YES\">\n");
      out.print(htmlText(datasrc));
      out.write("<br>\n</strong></font></center>\n<P>\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\nMultiple procedures can be selected by holding down the <i>Ctrl key </i> and then clicking\non the desired procedure name. Once the required procedures have been selected & moved to the \"Selected Procedures\" column, \nclick on the Next button to start the import process. Due to load applied to the target database during import procedure, \nit is advisable to limit import to 5-10 procedures at a time.\n</font>\n<p><p>\n<center>\n\t<table align=\"\">\n\t<tr>\n\t <td> \n\t <font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\n");
      // doublebox.jsp gets the merged procedure list, through its String.valueOf form, as both the
      // names and the values of the available side, an empty selected side, "," as delimiter, the
      // two column headers and a size of 15; the selection is submitted as SelectedProcs.
      JspRuntimeLibrary.include(request, response, "doublebox.jsp" + (("doublebox.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("name", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("SelectedProcs", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("fields", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf( AllProcs ), request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("Vfields", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf( AllProcs ), request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("Sfields", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("VSfields", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("delimiters", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(",", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("header", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("Lheader", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("Available Procedures", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("Rheader", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("Selected Procedures", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("size", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("15", request.getCharacterEncoding())), out, true);
      // Hidden fields carry the resolved settings to the next page, and each value is escaped with
      // htmlText so quotes cannot end the attribute.
      out.write("\n\t </font>\n\t</td>\n\t</tr>\n\t<tr><td></td></tr>\n\t<tr><td align=\"center\">\n<a Href=\"Javascript:document.forms[0].submit()\">\n<img src=\"images/next.gif\" border=0 align=\"middle\" alt=\"\"></a>\n</td></tr>\n\t</table>\n\t</center>\n<INPUT type=\"Hidden\" name=\"extdatasrc\" value='");
      out.print(htmlText(datasrc));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"ODBCName\" value='");
      out.print(htmlText(dbType));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"StartDelim\" value='");
      out.print(htmlText(StartDelim));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"EndDelim\" value='");
      out.print(htmlText(EndDelim));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"driver\" value='");
      out.print(htmlText(driver));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"url\" value='");
      out.print(htmlText(url));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"user\" value='");
      // User and password are sent only in override mode; otherwise these fields are blank.
      out.print(htmlText(override ? user : ""));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"pwd\" value='");
      out.print(htmlText(override ? pwd : ""));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"Catalog\" value='");
      out.print(htmlText(Catalog));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"Schema\" value='");
      out.print(htmlText(Schema));
      out.write("'>\n<INPUT type=\"Hidden\" name=\"create\" value='");
      // Echoes create so the next page sees the same mode.
      out.print(htmlText(request.getParameter("create")));
      out.write("' >\n");
      out.write('\n');
      out.write('\n');

	// In override mode, the dbdef row whose databasename equals ODBCName gets the new driver, URL
	// and text1, run against the session's data source.
	if(override)
	{

      out.write('\n');
      out.write('	');
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("updateDbDriver");
      _jspx_th_RR_query_0.setDbsource(datasource);
      // The statement text is the tag body, so the loop below writes the SQL into the body buffer
      // with each request value passed through sqlLiteral.
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          out.write("\n\t\tupdate dbdef \n\t\tset dbdriver = '");
          out.print(sqlLiteral(request.getParameter("driver")));
          out.write("',\n\t\t    dburl = '");
          out.print(sqlLiteral(request.getParameter("url")));
          out.write("',\n\t\t    text1 = '");
          out.print(sqlLiteral(request.getParameter("datasrc")));
          out.write("'\n\t\twhere databasename = '");
          out.print(sqlLiteral(request.getParameter("ODBCName")));
          out.write('\'');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      tagResults updateDbDriver = null;
      // The query tag publishes its result under the name it was given; it is read back only to be
      // closed.
      updateDbDriver = (tagResults) _jspx_page_context.findAttribute("updateDbDriver");
      out.write('\n');
      out.write('	');
updateDbDriver.close();
      out.write('\n');

	}

      out.write('\n');
      out.write('\n');
      out.write('\n');
if (override)
{
	try {
		ServletContext sc = getServletConfig().getServletContext();
		// The properties file lives under WEB-INF in the web application root, and this path is
		// also shown in the error and note text.
		path = sc.getRealPath("/") + "/WEB-INF/";

	    // FileOutputStream replaces any existing file of that name.
	    PrintStream propFile = new PrintStream(new FileOutputStream(path+datasrc+".prop"));
	    // Writes key=value lines; the DSN line packs the source name, user and password into one
	    // semicolon-separated value.
	    propFile.println("DSN="+datasrc+";UC="+user+";PWD="+pwd+";");
	    propFile.println("user="+user);
	    propFile.println("pwd="+pwd);
	    propFile.println("driver="+driver);
	    propFile.println("url="+url);
	    propFile.println("Catalog="+Catalog);
	    propFile.println("Schema="+Schema);
	    propFile.println("DbType="+dbType);
	    propFile.println("StartDelim="+StartDelim);
	    propFile.println("EndDelim="+EndDelim);

	    // Database-specific settings are chosen from dbType. Oracle uses a prefix match. The other
	    // cases need the word at a position after the first character: "MS Access" matches at
	    // index 3, while a dbType of just "Access" gives index 0 and falls through to the default
	    // branch.
	    if (dbType.startsWith("Oracle"))
		{
	    	propFile.println("ConcatStr=||");
			concatString="||";
	    	propFile.println("DatePrefix=to_date(\\'");
	    	propFile.println("DatePostfix=\\','DD/MM/YY')");
	    	propFile.println("MultiConns=true");
	    	propFile.println("MaxConcurrentStmts=5");
		}
		else if (dbType.indexOf("Access") > 0)
		{
	    	propFile.println("ConcatStr=+");
			concatString="+";
	    	propFile.println("DatePrefix=#");
	    	propFile.println("DatePostfix=#");
	    	propFile.println("MultiConns=false");
	    	propFile.println("MaxConcurrentStmts=1");
		}
		else if (dbType.indexOf("SQL Server") > 0 && driver.equals("sun.jdbc.odbc.JdbcOdbcDriver"))
		{
	    	propFile.println("ConcatStr=+");
			concatString="+";
	    	propFile.println("DatePrefix=\\'");
	    	propFile.println("DatePostfix=\\'");
	    	propFile.println("MultiConns=true");
	    	propFile.println("MaxConcurrentStmts=1");
		}
		else if (dbType.indexOf("SQL Server") > 0)
		{
	    	propFile.println("ConcatStr=+");
			concatString="+";
	    	propFile.println("DatePrefix=\\'");
	    	propFile.println("DatePostfix=\\'");
	    	propFile.println("MultiConns=false");
	    	propFile.println("MaxConcurrentStmts=100");
		}
		else
		{
	    	propFile.println("ConcatStr=+");
			concatString="+";
	    	propFile.println("DatePrefix=\\'");
	    	propFile.println("DatePostfix=\\'");
	    	propFile.println("MultiConns=false");
	    	propFile.println("MaxConcurrentStmts=1");
		}
	    propFile.close();
    }
	catch (Exception e) {
		// Write failures go to the same errLine used by the earlier blocks, so the message shows
		// this exception.
		inError=1;
        errLine = e.toString();
	}
	if (inError == 1)
	{
      
      // path already ends in WEB-INF here, so the directory named is the one the file was written
      // to.
      out.write(" \n \t<P> <b>Error</b> \n\t<p>An error occurred while writing the database properties file. This\n\terror usually occurrs when the jsp engine does not have adequate\n\twrite priviliges to the directory :<b>");
      out.print(path);
      out.write("</b>.\n\n<p><b>Diagnostic Info</b><p>");
      out.print(htmlText(errLine));
      out.write("\n<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\n\n\t");
      if (_jspx_meth_RR_abort_3(_jspx_page_context))
        return;
      out.write('\n');
	}
      out.write("\n<p>Please note:<br>A new database properties file has been created. Should you have any problems connecting to the database, please edit the following file:\n<br> ");
      out.print(htmlText(path+datasrc+".prop"));
      out.write('\n');
}
else
{
      out.write("\n<p>Please note:<br>Using the existing database properties. Should you have any problems connecting to the database, please edit the following file:\n<br> ");
      out.print(htmlText(path+datasrc+".prop"));
      out.write('\n');
}
      out.write("\n<INPUT type=\"Hidden\" name=\"concatString\" value='");
      // concatString is "||" or "+" after an override write, or the stored ConcatStr value
      // otherwise, and it is printed without escaping.
      out.print(concatString);
      out.write("'>\n</form>\n\n");
      // Closes the framing opened by startapp and returns if that tag asks to skip the rest of the
      // page.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is the normal way for a tag to stop the page, so it is ignored. Any
      // other error clears buffered output and goes to the page context's exception handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns, so the page context is always handed back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Doubles single quotes so a request value stays inside its SQL string literal
  private static String sqlLiteral(String value) {
    // String.valueOf turns a null parameter into the text "null"; for example "it's" becomes
    // "it''s".
    return String.valueOf(value).replace("'", "''");
  }

  // Escapes HTML special characters so a value is shown as plain text in the page
  private static String htmlText(String value) {
    // The ampersand is replaced first so the entities added by later replacements are not escaped
    // again; "a<b" becomes "a&lt;b", and null becomes "null".
    return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;");
  }

  /**
   * Runs the abort tag for a missing extdatasrc and returns true when its end tag asks to skip the
   * page, which makes the caller return.
   */
  private boolean _jspx_meth_RR_abort_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_0 = new avAbort();
    _jspx_th_RR_abort_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_0.setParent(null);
    _jspx_th_RR_abort_0.doStartTag();
    if (_jspx_th_RR_abort_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_0.release();
      return true;
    }
    _jspx_th_RR_abort_0.release();
    return false;
  }

  /**
   * Same abort step, used when the properties file cannot be loaded.
   */
  private boolean _jspx_meth_RR_abort_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_1 = new avAbort();
    _jspx_th_RR_abort_1.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_1.setParent(null);
    _jspx_th_RR_abort_1.doStartTag();
    if (_jspx_th_RR_abort_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_1.release();
      return true;
    }
    _jspx_th_RR_abort_1.release();
    return false;
  }

  /**
   * Same abort step, used when reading procedures from a schema fails.
   */
  private boolean _jspx_meth_RR_abort_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_2 = new avAbort();
    _jspx_th_RR_abort_2.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_2.setParent(null);
    _jspx_th_RR_abort_2.doStartTag();
    if (_jspx_th_RR_abort_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_2.release();
      return true;
    }
    _jspx_th_RR_abort_2.release();
    return false;
  }

  /**
   * Same abort step, used when writing the properties file fails.
   */
  private boolean _jspx_meth_RR_abort_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_3 = new avAbort();
    _jspx_th_RR_abort_3.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_3.setParent(null);
    _jspx_th_RR_abort_3.doStartTag();
    if (_jspx_th_RR_abort_3.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_3.release();
      return true;
    }
    _jspx_th_RR_abort_3.release();
    return false;
  }

  /**
   * Runs the endapp tag; a true result means the tag asked to skip the rest of the page, and the
   * caller returns.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:endapp
    avEndApp _jspx_th_RR_endapp_0 = new avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
