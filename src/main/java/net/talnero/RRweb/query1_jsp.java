/*
 * Handles step 1 of saving or testing a query. It reads the query's name, SQL text, data source id
 * and variable values from the request, looks up that id's data source in odbcinfo, runs the SQL
 * there and collects the result's column names into the colNames list. When buttonclicked is
 * TestQuery it shows those names and up to ten sample rows. Otherwise it looks through the columns
 * saved earlier for dbqid for the first one the new SQL no longer returns; if a report still uses
 * that column, it lists the reports and calls an abort tag. If not, it renders the Step 2 form
 * posted to query2.jsp, with a qualified name, type and display title for each column and for each
 * form: or select: variable. Each custom tag runs setPageContext, setParent, its setters,
 * doStartTag, its body, doEndTag and release, and later code reads the tag's result from the page
 * context under the name it was given.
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

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

/**
 * Servlet on the Jasper runtime base class. The container calls _jspService once per request, and
 * all working state is held in that method's locals and in the page context.
 */
public final class query1_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    private static java.util.List _jspx_dependants;

    /**
     * Returns the static dependency list that JspSourceDependent requires. Nothing in this class
     * assigns the list.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Renders the whole response in a fixed order. Each avSQL and avDefine tag publishes its
     * result under its name only when it ends, and later steps look those names up. Moving a use
     * above its tag would look the name up before it is set.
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
        JspWriter _jspx_out = null;
        PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments are: no error page URL, a session is required, an 8192-byte output
            // buffer, and autoflush is on. The session fetched below is therefore available for
            // the datasrc and urloptions attributes.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // _jspx_out keeps the page's own writer, because out is replaced by a BodyContent
            // whenever a tag body is captured. The catch block restores out from this copy before
            // clearing the buffer.
            _jspx_out = out;

 // Opening tag of the page, given the title and the session's data source. If its doEndTag returns
 // SKIP_PAGE, the tag is released and nothing more is rendered.
 avStartApp _jspx_th_av_avStartApp_0 = new avStartApp();
_jspx_th_av_avStartApp_0.setPageContext(_jspx_page_context);
_jspx_th_av_avStartApp_0.setParent(null);
_jspx_th_av_avStartApp_0.setTitle("Query");
_jspx_th_av_avStartApp_0.setSource((String) session.getAttribute("datasrc"));
int _jspx_eval_av_avStartApp_0 = _jspx_th_av_avStartApp_0.doStartTag();
if (_jspx_th_av_avStartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avStartApp_0.release();
return;
}
_jspx_th_av_avStartApp_0.release();
out.write('\r');
out.write('\n');

	// The session's datasrc names the data source holding the application's own tables (odbcinfo,
	// dbquery, dbtables, dbfields, fldinfo, rptflds, selectbl). The user's SQL runs against the
	// source found through the source parameter instead.
	String datasrc = (String) session.getAttribute("datasrc"); 
	String dbqid = request.getParameter("dbqid"); 	
	String name = request.getParameter("name");
	String sqlqry = request.getParameter("sqlqry");
	// Uppercase copy of the SQL, used later to look for table names regardless of case.
	String upperSql = sqlqry.toUpperCase();
	String source = request.getParameter("source");
	String comments = request.getParameter("comments");
	String urloptions = request.getParameter("urloptions"); if (urloptions == null) urloptions="";

	// Chooses between the sample-result page (TestQuery, compared ignoring case) and the Step 2
	// form.
	String buttonclicked = request.getParameter("buttonclicked");
	

out.write("\r\n");
out.write("\r\n");

	// check for name and sql query
	if ((name == null) || (name.equals("")) || (sqlqry == null) ) { 
// After this message, handleAbort0 runs the abort tag. The method returns only when that tag's
// doEndTag gives SKIP_PAGE; otherwise processing carries on past this block.
out.write("\r\n");
out.write("<p><p>\r\n");
out.write("<center><b>Please Enter Name of the Query </b> <p> \r\n");
out.write("<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n");
out.write("</center>\r\n");
 if (handleAbort0(_jspx_page_context)) { return; } 
 }

out.write("\r\n");
out.write("\r\n");
out.write("\r\n");

	// check for variables on this form
	java.util.ArrayList alFormVars = avParse.getVars(sqlqry);
	// msg starts from the urloptions parameter. Each variable that has a request value is appended
	// as name=encoded value, joined with "&". For example, with an empty urloptions and variables
	// [region, where-clause], region=East and an empty where-clause, msg becomes "region=" plus
	// the encoded "East".
	String msg = request.getParameter("urloptions");
	if (msg == null) msg="";
	boolean GotWhere = false;
	for (int i = 0; i < alFormVars.size(); i++){
		String formelem = (String) alFormVars.get(i);	
		String formelemVal = request.getParameter(formelem);
		
		if (formelemVal != null) {
			// An empty where-clause value is skipped entirely: it is neither encoded nor counted,
			// so it falls through to the default below.
			if (formelem.equals("where-clause")) {
				if(formelemVal.equals("")) continue;
				GotWhere = true;
			}
			
			// The first pair is added without a separator, so msg never starts with "&" from this
			// loop.
			if (msg.equals("")) 
				msg = formelem +"="+ UrlEncodeDecode.encode(formelemVal,"UTF-8");
			else msg = msg +"&"+ formelem +"="+ UrlEncodeDecode.encode(formelemVal,"UTF-8");
		}
	}
	// If no non-empty where-clause arrived, a where-clause of " 2 > 1 " is appended. That
	// condition is always true, so a query with a where-clause variable still gets a value that
	// filters nothing.
	if (!GotWhere) msg += "&where-clause="+UrlEncodeDecode.encode(" 2 > 1 ","UTF-8");
	String userGroupNumber = "2";
	String urlstr = "";
	// AppendChar is worked out after the where-clause default. Session-level urloptions are then
	// appended after a "&" only when msg already holds something; an empty or missing session
	// value adds nothing.
	String AppendChar =  (msg.equals("") )? "":"&"   ;
	String SessUrlOptions =  (String) session.getAttribute("urloptions");
	if (SessUrlOptions != null ) {
				if (!SessUrlOptions.equals("")) msg = msg + AppendChar  + SessUrlOptions;
	}


out.write("\r\n");
out.write("\r\n");
out.write("<!--- END --->\r\n");
out.write("\r\n");

				// First lookup: the datasrc row in odbcinfo for the source id. This goes against
				// the application's own data source, and the result is read back as GetQryDSN once
				// the tag ends.
				avSQL _jspx_th_av_avSQL_0 = new avSQL();
_jspx_th_av_avSQL_0.setPageContext(_jspx_page_context);
_jspx_th_av_avSQL_0.setParent(null);
_jspx_th_av_avSQL_0.setName("GetQryDSN");
_jspx_th_av_avSQL_0.setDbsource(datasrc);
int _jspx_eval_av_avSQL_0 = _jspx_th_av_avSQL_0.doStartTag();
// SKIP_BODY skips the body. EVAL_BODY_INCLUDE writes the body straight to the page. Any other
// value pushes a BodyContent, so the body text is captured and handed to the tag, and doInitBody
// runs before the first pass.
if (_jspx_eval_av_avSQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avSQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avSQL_0.doInitBody();
	}
	// The body is written on each pass. It is repeated only while doAfterBody returns
	// EVAL_BODY_AGAIN.
	do {
out.write("\r\n");
out.write("\tSelect datasrc from odbcinfo\r\n");
out.write("\twhere odbcid=");
// source is trimmed and parsed as a long, so only a number reaches the SQL text. A missing or
// non-numeric source throws here, and the exception goes to the catch block and
// handlePageException.
out.print(Long.parseLong(source.trim()));
out.write("\r\n");
		int evalDoAfterBody = _jspx_th_av_avSQL_0.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	// Restores the page writer that pushBody replaced. It must run whenever a body was pushed, or
	// later output would go into this tag's BodyContent.
	if (_jspx_eval_av_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
// SKIP_PAGE from doEndTag ends the request at once; release runs on both paths so the handler is
// always cleaned up.
if (_jspx_th_av_avSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avSQL_0.release();
return;
}
_jspx_th_av_avSQL_0.release();
tagResults GetQryDSN = null;

			// findAttribute searches the page, request, session and application scopes in turn for
			// the name given in setName.
			GetQryDSN = (tagResults) _jspx_page_context.findAttribute("GetQryDSN");


out.write("\r\n");
out.write("\r\n");
out.write("\r\n");

				// Runs the user's SQL against the data source from GetQryDSN. This dereferences
				// GetQryDSN, so the first lookup must have returned a result object.
				avSQL _jspx_th_av_avSQL_1 = new avSQL();
_jspx_th_av_avSQL_1.setPageContext(_jspx_page_context);
_jspx_th_av_avSQL_1.setParent(null);
_jspx_th_av_avSQL_1.setName("getColumnList");
_jspx_th_av_avSQL_1.setDbsource(GetQryDSN.Field("datasrc"));
_jspx_th_av_avSQL_1.setMaxrows("0");
// Errors are reported through the page attribute errmsg, which is read after the tag ends, and not
// by an exception from this tag.
_jspx_th_av_avSQL_1.setCatcherr("errmsg");
// Passes the name=value string built from the request and session to the tag, together with the
// SQL body.
_jspx_th_av_avSQL_1.setEnv(msg);
int _jspx_eval_av_avSQL_1 = _jspx_th_av_avSQL_1.doStartTag();
if (_jspx_eval_av_avSQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avSQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avSQL_1.doInitBody();
	}
	do {
out.write("\r\n");
out.write("   \t\t");
// The body is the SQL text as entered, including any variable markers that avParse found.
out.print(sqlqry);
out.write("\r\n");
		int evalDoAfterBody = _jspx_th_av_avSQL_1.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avSQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avSQL_1.release();
return;
}
_jspx_th_av_avSQL_1.release();
tagResults getColumnList = null;
String errmsg = null;


			getColumnList = (tagResults) _jspx_page_context.findAttribute("getColumnList");
			// A non-null errmsg means the user's SQL failed; the column loop below needs
			// getColumnList, so the error branch must come first.
			errmsg = (String) _jspx_page_context.findAttribute("errmsg");


out.write("\r\n");
out.write("<!--- the message to display --->\r\n");
 // Shows the error text and calls the abort tag. Only a SKIP_PAGE result stops the page here.
 if (errmsg != null) { 
out.write("\r\n");
out.write("<H3>A Database <B>Error</B> has occurred</H3>\r\n");
out.write("\r\n");
out.write("<!--- and the diagnostic message from the Cold\r\n");
out.write("Fusion server --->\r\n");
out.write("<p><b><font color=\"Red\">Please Check SQL Syntax</font> </b>\r\n");
out.write("    <P>Caught an exception, type = ");
out.print(errmsg);
out.write(" </P>\r\n");
out.write("\r\n");
out.write("<P>\r\n");
out.write("<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n");
 if (handleAbort0(_jspx_page_context)) { return; } 
out.write('\r');
out.write('\n');
 } 

out.write("\r\n");
out.write("\r\n");

		// Creates an empty list under the page name colNames; it is read back right after the tag
		// ends.
		avDefine _jspx_th_av_avDefine_0 = new avDefine();
_jspx_th_av_avDefine_0.setPageContext(_jspx_page_context);
_jspx_th_av_avDefine_0.setParent(null);
_jspx_th_av_avDefine_0.setName("colNames");
_jspx_th_av_avDefine_0.setType("List");
int _jspx_eval_av_avDefine_0 = _jspx_th_av_avDefine_0.doStartTag();
if (_jspx_th_av_avDefine_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avDefine_0.release();
return;
}
_jspx_th_av_avDefine_0.release();
net.talnero.RRSupport.List      colNames = null;

		colNames = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("colNames");

out.write('\r');
out.write('\n');

	// Column indexes run from 1 to numberOfColumns. The list therefore holds the names in result
	// order, and the nth entry matches colName[n], which the form loop below relies on.
	for (int i =1;i<=getColumnList .numberOfColumns;i++) {
		 colNames.addToList(getColumnList.colName[i]); 
	}

out.write('\r');
out.write('\n');
 // TestQuery branch: only prints sample data and posts nothing.
 if ( buttonclicked. equalsIgnoreCase("TestQuery") ) { 

out.write("\r\n");
out.write("<html>\r\n");
out.write("<head>\r\n");
out.write("\t<title>Testing Query</title>\r\n");
out.write("</head>\r\n");
out.write("<body bgcolor=\"#FFFFEC\" text=\"Black\" link=\"Blue\" alink=\"Red\" topmargin=0 >\r\n");
out.write('\r');
out.write('\n');
 String Heading;
	if (dbqid.equals("0")) {
		 Heading = "Testing Query"; 
	}
	else {
		 Heading = "Testing Query "; 
	}

out.write("\r\n");
out.write("<br>\r\n");
out.write("<CENTER>\r\n");
out.write("<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\"> Testing Query </FONT>\r\n");
out.write("<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\" color = \"blue\" >");
out.print(htmlEscape(name));
out.write(" </font>\r\n");
out.write("<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\"> - Sample Test Results :\r\n");
out.write("</CENTER>\r\n");
out.write("<br>\r\n");
out.write("\r\n");
out.write("<CENTER>\r\n");
out.write("<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\">\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\t\t<tr> \r\n");
// Counts header cells, one per column name.
int colCnt = 0; 

		 				// Iterates colNames. On each pass the tag places the current element in
		 				// the attribute RR.
		 				avLoop _jspx_th_av_avLoop_0 = new avLoop();
_jspx_th_av_avLoop_0.setPageContext(_jspx_page_context);
_jspx_th_av_avLoop_0.setParent(null);
_jspx_th_av_avLoop_0.setIndex("RR");
_jspx_th_av_avLoop_0.setList("colNames");
int _jspx_eval_av_avLoop_0 = _jspx_th_av_avLoop_0.doStartTag();
if (_jspx_eval_av_avLoop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	
		 				String RR = null;
	if (_jspx_eval_av_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avLoop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avLoop_0.doInitBody();
	}
	
		 				// RR is read before the first pass and again after every doAfterBody. The
		 				// tag moves to the next element in doAfterBody, so a stale local would
		 				// repeat the previous name.
		 				RR = (String) _jspx_page_context.findAttribute("RR");
	do {
out.write("\r\n");
out.write("\t    ");
 colCnt += 1; 

out.write("\r\n");
out.write("\r\n");
out.write("\t  \t<td> \r\n");
out.write("\t   <font face=\"verdana\" size=\"2\" color=\"red\" \r\n");
out.write("\t    helvetica=\"YES\" arial=\"YES\">");
out.print(RR);
out.write("</font>\r\n");
out.write("\t    </td>\r\n");
		 		int evalDoAfterBody = _jspx_th_av_avLoop_0.doAfterBody();
		
						 RR = (String) _jspx_page_context.findAttribute("RR");
	
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avLoop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avLoop_0.release();
return;
}
_jspx_th_av_avLoop_0.release();

out.write("\r\n");
out.write("\t\t</tr>\r\n");
 int rowcount = 0; 
out.write('\r');
out.write('\n');

			 				// Iterates the rows of getColumnList. Field(i) reads column i of the
			 				// row the tag is currently on.
			 				avLoop _jspx_th_av_avLoop_1 = new avLoop();
_jspx_th_av_avLoop_1.setPageContext(_jspx_page_context);
_jspx_th_av_avLoop_1.setParent(null);
_jspx_th_av_avLoop_1.setQuery("getColumnList");
int _jspx_eval_av_avLoop_1 = _jspx_th_av_avLoop_1.doStartTag();
if (_jspx_eval_av_avLoop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avLoop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avLoop_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avLoop_1.doInitBody();
	}
	do {
out.write('\r');
out.write('\n');
out.write(' ');
 // rowcount counts printed rows. When it reaches 10, the loop breaks before doAfterBody, so the
 // tag is not asked to move past the tenth row; popBody and doEndTag still run afterwards.
 rowcount += 1; 

out.write("\r\n");
out.write("\t<tr>\r\n");
out.write("\t");
 // Prints every column of the current row in index order, 1 to numberOfColumns, matching the
 // header cells above.
 for (int i =1;i <= getColumnList.numberOfColumns;i++) { 

out.write("\r\n");
out.write("\t<td>\r\n");
out.write("\t<font face=\"verdana\" size=\"2\" color=\"black\" \r\n");
out.write("\t    helvetica=\"YES\" arial=\"YES\">");
out.print(getColumnList.Field(i));
out.write("</font>\r\n");
out.write("\t</td>\r\n");
out.write("\t");
}

out.write("\r\n");
out.write("\t</tr>\r\n");
out.write("\t");
 // show at most 10 sample rows
 if (rowcount==10) break;  
out.write('\r');
out.write('\n');
		int evalDoAfterBody = _jspx_th_av_avLoop_1.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avLoop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avLoop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avLoop_1.release();
return;
}
_jspx_th_av_avLoop_1.release();
out.write("\r\n");
out.write("\r\n");
out.write("</table>\r\n");
out.write("<p>\r\n");
out.write("<table align=\"center\"><tr align=\"center\"><td>\r\n");
out.write("<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("</td></table>\r\n");
 } else { 

out.write(' ');
out.write('\r');
out.write('\n');
out.write('\r');
out.write('\n');

	// Step 2 form. delDbFieldList and delFieldList gather the DBFid and FldID of a saved column
	// that the new SQL no longer returns, and both go to query2.jsp as hidden fields.
	avDefine _jspx_th_av_avDefine_1 = new avDefine();
_jspx_th_av_avDefine_1.setPageContext(_jspx_page_context);
_jspx_th_av_avDefine_1.setParent(null);
_jspx_th_av_avDefine_1.setName("delDbFieldList");
_jspx_th_av_avDefine_1.setType("List");
int _jspx_eval_av_avDefine_1 = _jspx_th_av_avDefine_1.doStartTag();
if (_jspx_th_av_avDefine_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avDefine_1.release();
return;
}
_jspx_th_av_avDefine_1.release();
net.talnero.RRSupport.List delDbFieldList = null;

	delDbFieldList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("delDbFieldList");

out.write('\r');
out.write('\n');

	avDefine _jspx_th_av_avDefine_2 = new avDefine();
_jspx_th_av_avDefine_2.setPageContext(_jspx_page_context);
_jspx_th_av_avDefine_2.setParent(null);
_jspx_th_av_avDefine_2.setName("delFieldList");
_jspx_th_av_avDefine_2.setType("List");
int _jspx_eval_av_avDefine_2 = _jspx_th_av_avDefine_2.doStartTag();
if (_jspx_th_av_avDefine_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avDefine_2.release();
return;
}
_jspx_th_av_avDefine_2.release();
net.talnero.RRSupport.List delFieldList = null;

	delFieldList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("delFieldList");

out.write("\r\n");
out.write("\r\n");

				// FLDTYPE rows (val, description) fill every type dropdown on the form. The result
				// stays open until the form-variable rows are written and is closed near the end
				// of the form.
				avSQL _jspx_th_av_avSQL_2 = new avSQL();
_jspx_th_av_avSQL_2.setPageContext(_jspx_page_context);
_jspx_th_av_avSQL_2.setParent(null);
_jspx_th_av_avSQL_2.setName("Selectlist");
_jspx_th_av_avSQL_2.setDbsource(datasrc);
int _jspx_eval_av_avSQL_2 = _jspx_th_av_avSQL_2.doStartTag();
if (_jspx_eval_av_avSQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avSQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avSQL_2.doInitBody();
	}
	do {
out.write("\r\n");
out.write("select val, description from selectbl \r\n");
out.write("where selectid ='FLDTYPE'\r\n");
		int evalDoAfterBody = _jspx_th_av_avSQL_2.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avSQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avSQL_2.release();
return;
}
_jspx_th_av_avSQL_2.release();
tagResults Selectlist = null;

			Selectlist = (tagResults) _jspx_page_context.findAttribute("Selectlist");


out.write(" \r\n");
out.write("\r\n");
out.write("\r\n");

				// Columns saved earlier for this dbqid, joined across dbquery, dbtables, dbfields
				// and fldinfo. dbqid is parsed as a long, so a non-numeric value throws before any
				// form is written.
				avSQL _jspx_th_av_avSQL_3 = new avSQL();
_jspx_th_av_avSQL_3.setPageContext(_jspx_page_context);
_jspx_th_av_avSQL_3.setParent(null);
_jspx_th_av_avSQL_3.setName("GetOldFields");
_jspx_th_av_avSQL_3.setDbsource(datasrc);
int _jspx_eval_av_avSQL_3 = _jspx_th_av_avSQL_3.doStartTag();
if (_jspx_eval_av_avSQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avSQL_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avSQL_3.doInitBody();
	}
	do {
out.write("\r\n");
out.write("\tSELECT    F.FldName, F.FldType, F.DBTid, F.DBFid, FF.FldID,\r\n");
out.write("\t         FF.FldDesc, FF.TblID\r\n");
out.write("\tFROM      dbquery Q, dbtables T, dbfields F, fldinfo FF\r\n");
out.write("\tWHERE Q.DBQid = ");
out.print(Long.parseLong(dbqid.trim()));
out.write(" and T.DBQid = Q.DBQid \r\n");
out.write("\t\t  and T.DBTid = F.DBTid and FF.DBFid = F.DBFID\r\n");
		int evalDoAfterBody = _jspx_th_av_avSQL_3.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avSQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avSQL_3.release();
return;
}
_jspx_th_av_avSQL_3.release();
tagResults GetOldFields = null;

			GetOldFields = (tagResults) _jspx_page_context.findAttribute("GetOldFields");


out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("<html>\r\n");
out.write("<head>\r\n");
out.write("\t<title>Add/Modify Query</title>\r\n");
out.write("</head>\r\n");
out.write(" \r\n");
out.write("<body bgcolor=\"#FFFFEC\" text=\"Black\" link=\"Blue\" alink=\"Red\" topmargin=0 >\r\n");
out.write('\r');
out.write('\n');
 String Heading;
	// dbqid "0" produces "Add Query -"; any other value produces "Modify Query - ". The same dbqid
	// is carried in the form's action URL.
	if (dbqid.equals("0")) {
		 Heading = "Add Query -"; 
	}
	else {
		 Heading = "Modify Query - "; 
	}

out.write("\r\n");
out.write("<br>\r\n");
out.write("<center>\r\n");
out.write("<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\"> ");
out.print(Heading);
out.write("</font>\r\n");
out.write("<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\" color = \"blue\" >");
out.print(htmlEscape(name));
out.write(" </font>\r\n");
out.write("<br><font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\"> Step 2. Define Default Values</font>\r\n");
out.write("</center>\r\n");
out.write("<br>\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("<!--- Entry form --->\r\n");
out.write("<form action='query2.jsp?dbqid=");
out.print(dbqid);
out.write("' method=\"POST\">\r\n");
out.write("</CENTER>\r\n");
out.write("<CENTER>\r\n");
out.write("<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\">\r\n");
out.write("");
 boolean FldBeingUsed = false; 
out.write("");
 int cnt = 0; 
out.write('\r');
out.write('\n');
 // Set when a removed column is still used by a report. The abort is deferred until after the
 // loop, so the loop tag still gets its popBody, doEndTag and release before the abort runs.
 boolean abortLater = false; 
out.write("\r\n");
out.write("\r\n");
out.write("");
			// Walks the saved fields to find one that the new SQL no longer returns.
			avLoop _jspx_th_av_avLoop_2 = new avLoop();
_jspx_th_av_avLoop_2.setPageContext(_jspx_page_context);
_jspx_th_av_avLoop_2.setParent(null);
_jspx_th_av_avLoop_2.setQuery("GetOldFields");
int _jspx_eval_av_avLoop_2 = _jspx_th_av_avLoop_2.doStartTag();
if (_jspx_eval_av_avLoop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avLoop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avLoop_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avLoop_2.doInitBody();
	}
	do {
out.write('\r');
out.write('\n');
 boolean found = false; 

				// A saved field counts as still present if its name matches a current column name,
				// ignoring case.
				String s = GetOldFields.Field("Fldname");
					for (int i =0;i <= getColumnList.numberOfColumns;i++) { 
				if (s.equalsIgnoreCase(getColumnList.colName[i])){ 				
									 found = true;
									break; 
								} 
}

 // A field that is neither a current column nor one of the query's variables is recorded in both
 // delete lists, and then checked for use in reports.
 if (found == false && !alFormVars.contains(s)) { 

 delDbFieldList.addToList(GetOldFields.Field("DBFid")); 
 delFieldList.addToList(GetOldFields.Field("FldID")); 

out.write("  \r\n");
out.write("\t");

					// Nested inside the saved-field loop (setParent is that loop's tag). It lists
					// every report field and report name that refers to this field's FldID.
					avSQL _jspx_th_av_avSQL_4 = new avSQL();
_jspx_th_av_avSQL_4.setPageContext(_jspx_page_context);
_jspx_th_av_avSQL_4.setParent(_jspx_th_av_avLoop_2);
_jspx_th_av_avSQL_4.setName("findfldid");
_jspx_th_av_avSQL_4.setDbsource(datasrc);
int _jspx_eval_av_avSQL_4 = _jspx_th_av_avSQL_4.doStartTag();
if (_jspx_eval_av_avSQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avSQL_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avSQL_4.doInitBody();
	}
	do {
out.write("\r\n");
out.write("\t SELECT rptflds.rptfldid as rptfldid,\r\n");
out.write("\t        rptflds.rptid as rptid,\r\n");
out.write("\t\t\trptflds.fldid as fldid,\r\n");
out.write("\t\t\trptflds.flddesc as flddesc,\r\n");
out.write("\t\t\trpttbl.rptname as rptname\r\n");
out.write("\t FROM   rptflds,rpttbl\t\t\r\n");
out.write("\t WHERE fldid = ");
// FldID is inserted exactly as read from fldinfo.
out.print(GetOldFields.Field("FldID"));
out.write(" and\r\n");
out.write("\t       rptflds.rptid = rpttbl.rptid \t\r\n");
out.write("\t  ");
		int evalDoAfterBody = _jspx_th_av_avSQL_4.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avSQL_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avSQL_4.release();
return;
}
_jspx_th_av_avSQL_4.release();
tagResults findfldid = null;


						 findfldid = (tagResults) _jspx_page_context.findAttribute("findfldid");


out.write('\r');
out.write('\n');
 // RecordCount 0 means no report uses the field, so the form is still shown and the field is only
 // queued for deletion.
 if (findfldid.RecordCount != 0) { 

out.write("\r\n");
out.write("<p>\r\n");
out.write("\r\n");
out.write("<center>\r\n");
out.write("<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
out.write("Following columns have been deleted from the list of selected columns in the query. These columns\r\n");
out.write("are referenced in the following reports. Please delete these columns from the report(s)\r\n");
out.write("before modifying this query.<br>\r\n");
out.write("<p></font>\r\n");
out.write("<table width=\"600\" cellspacing=\"4\" cellpadding=\"4\" align=\"center\">\r\n");
out.write("<tr bgcolor=\"#FF97CB\">\r\n");
out.write("<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Column</td>\r\n");
out.write("<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Name</td>\r\n");
out.write("</tr>\r\n");
out.write("");
				avLoop _jspx_th_av_avLoop_3 = new avLoop();
_jspx_th_av_avLoop_3.setPageContext(_jspx_page_context);
_jspx_th_av_avLoop_3.setParent(_jspx_th_av_avLoop_2);
_jspx_th_av_avLoop_3.setQuery("findfldid");
int _jspx_eval_av_avLoop_3 = _jspx_th_av_avLoop_3.doStartTag();
if (_jspx_eval_av_avLoop_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avLoop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avLoop_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avLoop_3.doInitBody();
	}
	do {
out.write("\r\n");
out.write("<tr>\r\n");
out.write("<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
out.print(findfldid.Field("flddesc"));
out.write("</font></td>\r\n");
out.write("<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
out.print(findfldid.Field("rptname"));
out.write("</font></td>\r\n");
out.write("\r\n");
out.write("</tr>\r\n");
out.write("");
		int evalDoAfterBody = _jspx_th_av_avLoop_3.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avLoop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avLoop_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avLoop_3.release();
return;
}
_jspx_th_av_avLoop_3.release();
out.write("\r\n");
out.write("</table>\r\n");
out.write("<a Href=\"\" INPUT type=\"submit\" value=\"Table\" \r\n");
out.write("onClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n");
out.write("<img src=\"images/tblcancelbutton.gif\" border=0 alt=\"\">\r\n");
out.write("</a>\r\n");
out.write("<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n");
out.write("\r\n");
 // Only flags the abort. Returning here would leave the outer loop tag without its doEndTag and
 // release.
 abortLater = true; 
 } 
 // Closed on both outcomes, before the loop is left.
 findfldid.close(); 
 // stop at the first column no longer selected
 break; 
 } 
out.write("\r\n");
out.write("\r\n");
		int evalDoAfterBody = _jspx_th_av_avLoop_2.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avLoop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avLoop_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avLoop_2.release();
return;
}
_jspx_th_av_avLoop_2.release();
out.write("\r\n");
out.write("\r\n");
 // Runs the deferred abort. If handleAbort1 reports SKIP_PAGE, the column form is never written.
 if (abortLater == true) { 
out.write('\r');
out.write('\n');
 if (handleAbort1(_jspx_page_context)) { return; } 
out.write('\r');
out.write('\n');
 } 

out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("\r\n");
out.write("Please define default values for the selected columns of the query \r\n");
out.write("These columns will be available to be used in a report when this query is used as a source in a report.\r\n");
out.write("<br> <br>\r\n");
out.write("<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\">\r\n");
out.write("<tr>\r\n");
out.write("<td width=\"20%\" align=\"left\" bgcolor=\"#FFC891\">Column Name</td>\r\n");
out.write("<td width=\"25%\" align=\"left\" bgcolor=\"#FFC891\">Fully Qualified Name</td>\r\n");
out.write("<td width=\"15%\" align=\"left\" bgcolor=\"#FFC891\">Type</td>\r\n");
out.write("<td width=\"40%\" align=\"left\" bgcolor=\"#FFC891\">Display Title</td>\r\n");
out.write("</tr>\r\n");
out.write("\r\n");
 // colCnt numbers the column rows from 1. It is the suffix of every field name (Qualifier2,
 // DataType2, DBFid2, DBFName2, ColDispAs2 for the second column) and the index into colName and
 // FieldType, so it must advance once per colNames entry.
 int  colCnt = 0; 

out.write('\r');
out.write('\n');

		 				// Iterates colNames again, with RR holding the current column name.
		 				avLoop _jspx_th_av_avLoop_4 = new avLoop();
_jspx_th_av_avLoop_4.setPageContext(_jspx_page_context);
_jspx_th_av_avLoop_4.setParent(null);
_jspx_th_av_avLoop_4.setIndex("RR");
_jspx_th_av_avLoop_4.setList("colNames");
int _jspx_eval_av_avLoop_4 = _jspx_th_av_avLoop_4.doStartTag();
if (_jspx_eval_av_avLoop_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	
		 				String RR = null;
	if (_jspx_eval_av_avLoop_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avLoop_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avLoop_4.doInitBody();
	}
	
		 				RR = (String) _jspx_page_context.findAttribute("RR");
	do {
out.write("\r\n");
out.write("\t    ");
 colCnt += 1; 

out.write("\r\n");
out.write("\t\t<tr> \r\n");
out.write("\t  \t<td width=\"20%\" align=\"left\" valign=center> \r\n");
out.write("\t   <font face=\"verdana\" size=\"1\" color=\"black\" \r\n");
out.write("\t    helvetica=\"YES\" arial=\"YES\">");
out.print(RR);
out.write("</font>\r\n");
out.write("\t    </td>\r\n");
out.write("      \t");

        	
			    	// Lists the schema text (text1) and table name of each table under this source
			    	// that has a field named RR. The result decides how the column is qualified.
			    	avSQL _jspx_th_av_avSQL_5 = new avSQL();
_jspx_th_av_avSQL_5.setPageContext(_jspx_page_context);
_jspx_th_av_avSQL_5.setParent(_jspx_th_av_avLoop_4);
_jspx_th_av_avSQL_5.setName("getQualifier");
_jspx_th_av_avSQL_5.setDbsource(datasrc);
int _jspx_eval_av_avSQL_5 = _jspx_th_av_avSQL_5.doStartTag();
if (_jspx_eval_av_avSQL_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avSQL_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avSQL_5.doInitBody();
	}
	do {
out.write("\r\n");
out.write("      \tSelect dt.text1, dt.tblname\r\n");
out.write("        from dbtables dt\r\n");
out.write("        where dt.odbcid=");
out.print(Long.parseLong(source.trim()));
out.write("\r\n");
out.write("        and   dt.dbtid in (select distinct dbtid from dbfields where fldname='");
// Single quotes in the column name are doubled for the SQL string literal; for example O'Neil
// becomes O''Neil.
out.print(RR.replace("'", "''"));
out.write("')\r\n");
out.write("\t");
		int evalDoAfterBody = _jspx_th_av_avSQL_5.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avSQL_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avSQL_5.release();
return;
}
_jspx_th_av_avSQL_5.release();
tagResults getQualifier = null;

			
			getQualifier = (tagResults) _jspx_page_context.findAttribute("getQualifier");

		
out.write("\r\n");
out.write("        ");
 // Reset for every column, so a qualifier never carries over from the previous row.
 String Schem = "", Tab="", qual=""; 
out.write("\r\n");
out.write("        ");

			avLoop _jspx_th_av_avLoop_5 = new avLoop();
_jspx_th_av_avLoop_5.setPageContext(_jspx_page_context);
_jspx_th_av_avLoop_5.setParent(_jspx_th_av_avLoop_4);
_jspx_th_av_avLoop_5.setQuery("getQualifier");
int _jspx_eval_av_avLoop_5 = _jspx_th_av_avLoop_5.doStartTag();
if (_jspx_eval_av_avLoop_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avLoop_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avLoop_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avLoop_5.doInitBody();
	}
	do {
out.write("\r\n");
out.write("        ");
// A row counts only if its table name occurs in the uppercased SQL at a position greater than 0.
// Later matching rows overwrite earlier ones, so the last match wins.
if(upperSql.indexOf(getQualifier.Field(2).toUpperCase()) > 0) { 
											Schem = getQualifier.Field(1); 
											Tab   = getQualifier.Field(2); 
 } 
out.write("\r\n");
out.write("        ");
		int evalDoAfterBody = _jspx_th_av_avLoop_5.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avLoop_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avLoop_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avLoop_5.release();
return;
}
_jspx_th_av_avLoop_5.release();
out.write("\r\n");
out.write("        ");
 // For example, with StartDelim "[" and EndDelim "]", schema dbo, table orders and column id, the
 // result is dbo.[orders].[id]. Without a schema it is [orders].[id], and with no matching table
 // it is [id].
 if (!Schem.equals("") ) { 
						 	  qual = Schem + "." + getColumnList.StartDelim + Tab + getColumnList.EndDelim + "." ; } 
							else if(!Tab.equals("")) { qual = getColumnList.StartDelim + Tab + getColumnList.EndDelim + "." ; } 
 if (!qual.equals("") ) { 
							qual = qual + getColumnList.StartDelim + RR + getColumnList.EndDelim ; } 
							else { qual = getColumnList.StartDelim + RR + getColumnList.EndDelim ; } 
out.write("\r\n");
out.write("            <td width=\"25%\"><input name='");
// Named Qualifier plus the column number, so query2.jsp can pair it with the same column's other
// fields.
out.print("Qualifier" + colCnt);
out.write("' value='");
out.print(qual);
out.write("' \r\n");
out.write("            style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; text-transform:;\"\r\n");
out.write("            size=\"50\"></td>\r\n");
out.write("        ");
 getQualifier.close(); 
out.write("\r\n");
out.write("\t    <td width=\"15%\"> \r\n");
out.write("\t\t");

	// Type dropdown DataType<n>, with options built from the Selectlist rows (val as value,
	// description as text).
	avSelect _jspx_th_av_avSelect_0 = new avSelect();
_jspx_th_av_avSelect_0.setPageContext(_jspx_page_context);
_jspx_th_av_avSelect_0.setParent(_jspx_th_av_avLoop_4);
_jspx_th_av_avSelect_0.setName("DataType"+colCnt);
_jspx_th_av_avSelect_0.setMessage("Select Value from List");
_jspx_th_av_avSelect_0.setQuery("Selectlist");
_jspx_th_av_avSelect_0.setValue("val");
_jspx_th_av_avSelect_0.setSize("1");
_jspx_th_av_avSelect_0.setDisplay("description");
// Preselects the type that the SQL result reports for this column, by the same 1-based index as
// colCnt.
_jspx_th_av_avSelect_0.setSelected(getColumnList.FieldType(colCnt));
int _jspx_eval_av_avSelect_0 = _jspx_th_av_avSelect_0.doStartTag();
if (_jspx_th_av_avSelect_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avSelect_0.release();
return;
}
_jspx_th_av_avSelect_0.release();
out.write("\r\n");
out.write("\r\n");
out.write("\t   \t</td>\r\n");
out.write("\t\t<td width=\"40%\" align=\"left\" valign=center> \r\n");
out.write("");

									// Looks up a saved field with this exact name for dbqid, to
									// reuse its id and display title.
									avSQL _jspx_th_av_avSQL_6 = new avSQL();
_jspx_th_av_avSQL_6.setPageContext(_jspx_page_context);
_jspx_th_av_avSQL_6.setParent(_jspx_th_av_avLoop_4);
_jspx_th_av_avSQL_6.setName("GetFieldDesc");
_jspx_th_av_avSQL_6.setDbsource(datasrc);
int _jspx_eval_av_avSQL_6 = _jspx_th_av_avSQL_6.doStartTag();
if (_jspx_eval_av_avSQL_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	if (_jspx_eval_av_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.pushBody();
		_jspx_th_av_avSQL_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
		_jspx_th_av_avSQL_6.doInitBody();
	}
	do {
out.write("\r\n");
out.write("\tSELECT    F.FldName, F.FldType, F.DBTid, F.DBFid, FF.FldID,\r\n");
out.write("\t         FF.FldDesc, FF.TblID\r\n");
out.write("\tFROM      dbquery Q, dbtables T, dbfields F, fldinfo FF\r\n");
out.write("\tWHERE Q.DBQid = ");
out.print(Long.parseLong(dbqid.trim()));
out.write(" and T.DBQid = Q.DBQid \r\n");
out.write("\t\t  and T.DBTid = F.DBTid and FF.DBFid = F.DBFID\r\n");
out.write("\t\t  and F.FldName='");
// Uses colName[colCnt] rather than RR; the two are the same name because colNames was filled in
// column order.
out.print(getColumnList.colName[colCnt].replace("'", "''"));
out.write('\'');
out.write('\r');
out.write('\n');
		int evalDoAfterBody = _jspx_th_av_avSQL_6.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avSQL_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avSQL_6.release();
return;
}
_jspx_th_av_avSQL_6.release();
tagResults GetFieldDesc = null;

						GetFieldDesc = (tagResults) _jspx_page_context.findAttribute("GetFieldDesc");

					
out.write('\r');
out.write('\n');
 String ColDispAs; 
 // With a saved field, the title comes from FldDesc and DBFid carries the stored id.
 if (GetFieldDesc.RecordCount != 0) { 
 ColDispAs  = GetFieldDesc.Field("FldDesc"); 
out.write("\r\n");
out.write("\t  <input type=\"hidden\" name='");
out.print("DBFid" + colCnt);
out.write("'\r\n");
out.write("\t   value='");
out.print(GetFieldDesc.Field("DBFid"));
out.write("'><input \r\n");
out.write("\t   type=\"hidden\" name='");
out.print("DBFName" + colCnt);
out.write("'\r\n");
out.write("\t   value='");
out.print(getColumnList.colName[colCnt]);
out.write('\'');
out.write('>');
out.write(' ');
 } else { 
  // With no saved field, the title defaults to the column name and DBFid is sent as 0.
  ColDispAs = getColumnList.colName[colCnt]; 
out.write("\r\n");
out.write("\t  <input type=\"hidden\" name='");
out.print("DBFid" + colCnt);
out.write("'\r\n");
out.write("\t   value='0'><input \r\n");
out.write("\t   type=\"hidden\" name='");
out.print("DBFName" + colCnt);
out.write("'\r\n");
out.write("\t   value='");
out.print(getColumnList.colName[colCnt]);
out.write('\'');
out.write('>');
 } 
out.write("\r\n");
out.write(" <font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\"><INPUT type=\"text\" \r\n");
out.write("      style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; text-transform:;\"\r\n");
out.write("      size=\"50\" name='");
// Editable display title, pre-filled from the saved description or the column name.
out.print("ColDispAs" + colCnt);
out.write("' value='");
out.print(ColDispAs);
out.write("' ></font>\r\n");
out.write("\t    </td>\r\n");
out.write("\t</tr>\r\n");
out.write("\t");
 // Closed for every column, because the lookup runs again on the next pass.
 GetFieldDesc.close(); 

out.write("\r\n");
out.write("\r\n");
		int evalDoAfterBody = _jspx_th_av_avLoop_4.doAfterBody();
		
						 // Re-read after doAfterBody, as in the test branch, so the next pass sees
						 // the next name.
						 RR = (String) _jspx_page_context.findAttribute("RR");
	
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
	if (_jspx_eval_av_avLoop_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) { 
		out = _jspx_page_context.popBody();
	}
}
if (_jspx_th_av_avLoop_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avLoop_4.release();
return;
}
_jspx_th_av_avLoop_4.release();
out.write("\r\n");
out.write("\r\n");
// the query's run-time form fields (form: and select: variables): name, data type and id for query2.jsp
for (int i = 0; i < alFormVars.size(); i++) {
	String formelem = (String) alFormVars.get(i);
	// Only variables whose names contain form: or select: get a row; others, such as where-clause,
	// are skipped.
	if ((formelem.indexOf("form:") == -1) && (formelem.indexOf("select:") == -1)) continue;
	// The defaults come from the variable name itself: form:region gets the description region, id
	// 0 and type Text.
	String frmFieldId = "0", frmDesc = formelem.substring(formelem.indexOf(':') + 1), frmType = "Text";
	// A saved field whose name matches the variable, ignoring case, supplies the id, description
	// and type; a later match overwrites an earlier one.
	while (GetOldFields.next()) {
		if (GetOldFields.Field("FldName").equalsIgnoreCase(formelem)) {
			frmFieldId = GetOldFields.Field("FldID");
			frmDesc = GetOldFields.Field("FldDesc");
			frmType = GetOldFields.Field("FldType");
		}
	}
	// Rows are numbered by the variable's index in alFormVars, so numbers can skip. For
	// [where-clause, form:region] the only row uses formFieldId1, FormDispAs1 and formType1.
	out.write("<tr><td><font face=\"verdana\" size=\"2\">" + formelem + "</font><input type=\"hidden\" name=\"formFieldId" + i + "\" value=\"" + frmFieldId + "\"></td>\r\n");
	out.write("<td><INPUT type=\"text\" size=\"50\" name=\"FormDispAs" + i + "\" value=\"" + frmDesc + "\"></td><td>");
	// Type dropdown for the variable, filled from Selectlist with the saved or default type
	// preselected. Its doEndTag result is not checked, so this tag never ends the page.
	avSelect formType = new avSelect();
	formType.setPageContext(_jspx_page_context);
	formType.setParent(null);
	formType.setName("formType" + i);
	formType.setQuery("Selectlist");
	formType.setValue("val");
	formType.setSize("1");
	formType.setDisplay("description");
	formType.setSelected(frmType);
	formType.doStartTag();
	formType.doEndTag();
	formType.release();
	out.write("</td></tr>\r\n");
}
out.write("</table>\r\n");
out.write("<p>\r\n");
out.write("<table align=\"center\"><tr align=\"center\"><td>\r\n");
out.write("\r\n");
out.write("<a Href=\"Javascript:document.forms[0].submit()\">\r\n");
out.write("\t<img src=\"images/tbl_nextbutton.gif\" border=0 alt=\"\"></a>\r\n");
out.write("<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n");
out.write("\r\n");
// Hidden fields give query2.jsp the inputs of this step. The text values are HTML-escaped because
// they sit inside double-quoted attributes.
out.write("<input type=\"hidden\" name=\"name\" value=\"");
out.print(htmlEscape(name));
out.write("\">\r\n");
out.write("<input type=\"hidden\" name=\"source\" value=\"");
out.print(htmlEscape(source));
out.write("\">\r\n");
out.write("<input type=\"Hidden\" name=\"sqlqry\" value=\"");
out.print(htmlEscape(sqlqry));
out.write("\">\r\n");
out.write("<input type=\"hidden\" name=\"comments\" value=\"");
out.print(htmlEscape(comments));
out.write("\">\r\n");
out.write("<input type=\"Hidden\" name=\"FldList\" value=\"");
// Column names in the order used for the numbered fields, in the string form produced by the List
// class.
out.print(colNames.toString());
out.write("\">\r\n");
out.write("<INPUT type=\"hidden\" name=\"FieldCount\" value=\"");
// After the loop, colCnt equals the number of column rows, so the numbered fields run from 1 to
// FieldCount.
out.print(colCnt);
out.write("\">\r\n");
out.write("<INPUT type=\"Hidden\" name=\"delDbFieldList\" value=\"");
// Usually empty; holds one entry when a removed column is not used by any report.
out.print(delDbFieldList.toString());
out.write("\">\r\n");
out.write("<INPUT type=\"Hidden\" name=\"delFieldList\" value=\"");
out.print(delFieldList.toString());
out.write("\">\r\n");
out.write("\r\n");
out.write("</FORM>\r\n");
out.write("</td><td>\r\n");
out.write("</td></tr></table>\r\n");
out.write("\r\n");
out.write("</center>\r\n");
 // Both results were read up to the last form-variable row, so they are closed only here.
 Selectlist.close(); 
 GetOldFields.close(); 

out.write("\r\n");
out.write("\r\n");
 } 
out.write(' ');
out.write('\r');
out.write('\n');
 // Closed after either branch; both branches read these two results.
 GetQryDSN.close(); 
out.write('\r');
out.write('\n');
 getColumnList.close(); 
out.write('\r');
out.write('\n');
 // Closing tag of the page; a SKIP_PAGE result returns before the final line break.
 if (handleEndApp0(_jspx_page_context)) { return; } 
out.write('\r');
out.write('\n');
        } catch (Throwable t) {
            // SkipPageException is swallowed, because it only means a tag ended the page. Any
            // other error resets out to the page writer, discards buffered output and goes to the
            // container's error handling.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // Runs on every path, including early returns from SKIP_PAGE, so the page context
            // obtained above is always given back.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

/**
 * Escapes the five HTML-special characters and returns null for null. For example, a<b & 'c'
 * becomes a&lt;b &amp; &#39;c&#39;. Other characters pass through unchanged.
 */
private static String htmlEscape(String s) {
    if (s == null) return s;
    StringBuffer sb = new StringBuffer(s.length());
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
 * Runs the bodiless abort tag and returns true when its doEndTag gives SKIP_PAGE; the caller
 * returns from _jspService on true.
 */
private boolean handleAbort0(javax.servlet.jsp.PageContext _jspx_page_context)
        throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
avAbort _jspx_th_av_avAbort_0 = new avAbort();
_jspx_th_av_avAbort_0.setPageContext(_jspx_page_context);
_jspx_th_av_avAbort_0.setParent(null);
int _jspx_eval_av_avAbort_0 = _jspx_th_av_avAbort_0.doStartTag();
if (_jspx_th_av_avAbort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avAbort_0.release();
return true;
}
_jspx_th_av_avAbort_0.release();
return false;
} 

/**
 * Same as handleAbort0, but the tag has a body: " Ending it now" is written straight to the
 * current writer, with no pushed BodyContent, and is repeated while doAfterBody returns
 * EVAL_BODY_AGAIN.
 */
private boolean handleAbort1(javax.servlet.jsp.PageContext _jspx_page_context)
        throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
avAbort _jspx_th_av_avAbort_1 = new avAbort();
_jspx_th_av_avAbort_1.setPageContext(_jspx_page_context);
_jspx_th_av_avAbort_1.setParent(null);
int _jspx_eval_av_avAbort_1 = _jspx_th_av_avAbort_1.doStartTag();
if (_jspx_eval_av_avAbort_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	do {
out.write(" Ending it now\r\n");
		int evalDoAfterBody = _jspx_th_av_avAbort_1.doAfterBody();
		if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
			break;
	} while (true);
}
if (_jspx_th_av_avAbort_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avAbort_1.release();
return true;
}
_jspx_th_av_avAbort_1.release();
return false;
} 

/**
 * Runs the closing application tag. It returns true on SKIP_PAGE so the caller stops writing.
 */
private boolean handleEndApp0(javax.servlet.jsp.PageContext _jspx_page_context)
        throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    
avEndApp _jspx_th_av_avEndApp_0 = new avEndApp();
_jspx_th_av_avEndApp_0.setPageContext(_jspx_page_context);
_jspx_th_av_avEndApp_0.setParent(null);
int _jspx_eval_av_avEndApp_0 = _jspx_th_av_avEndApp_0.doStartTag();
if (_jspx_th_av_avEndApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
{
_jspx_th_av_avEndApp_0.release();
return true;
}
_jspx_th_av_avEndApp_0.release();
return false;
} 

}
