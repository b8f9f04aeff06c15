/*
 * Renders the report list for one folder: it finds the folder id from the request's folder
 * parameter, or "/Custom Reports/" when none is given, and loads that folder's reports by name. It
 * then reads or creates the evaluation licence rows in cdata and shows an expiry notice or an
 * evaluation panel. Last, it writes one table row for each report that the session user's groups
 * and security levels allow. Each avSQL or avDefine tag publishes its result as a page attribute
 * under the name given to setName, and the code reads it back with findAttribute right after the
 * tag ends. The page reads datasrc, UserGroups, UserSecList, usergroup and Allowlogout from the
 * session, and writes SFolderid, SFolder, expires, serial and purchaser. Whenever a tag's doEndTag
 * returns SKIP_PAGE, the request stops at once.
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
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class AdditionalReports_jsp extends HttpJspBase implements JspSourceDependent {
 /**
  * Returns the elements of SmallList that also occur in LargeList, in SmallList's order. It walks
  * SmallList with getNextElement until that returns null and tests each element by indexOf on
  * LargeList's a. A repeated element in SmallList is added once per repeat. Example: SmallList [A,
  * B, C] and LargeList [C, A] give [A, C]. An empty SmallList gives an empty list.
  */
 net.talnero.RRSupport.List commonlist (net.talnero.RRSupport.List SmallList, net.talnero.RRSupport.List LargeList ){
     
	net.talnero.RRSupport.List RetCommonList = new net.talnero.RRSupport.List ();
      
	
	for ( String smallelem = SmallList.getNextElement(); smallelem != null; smallelem = SmallList.getNextElement() ){
	  
	  if ( LargeList.a.indexOf(smallelem) != -1 )
		  RetCommonList.addToList(smallelem);
    }  
    
    /** Returns the common list **/
	return ( RetCommonList);
  }
  /**
   * Escapes text for HTML element content and quoted attributes, and passes null through
   * unchanged. The & is replaced first so the entities added by the later replacements are not
   * escaped again. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
   */
  private static String htmlText(String s) {
    if (s == null)
      return null;
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
  }
  /**
   * Lists the files this page includes. getDependants hands this list to the container so that a
   * change in any of them can be detected.
   */
  private static List dependants = new ArrayList(3);
  static {
    dependants.add("/authorise.inc");
    dependants.add("/query/checkregistry.inc");
    dependants.add("/query/selectgrpsec.inc");
  }

  public Object getDependants() {
    return dependants;
  }

  /**
   * Handles one request. The statements run top to bottom: the start tag, the folder and report
   * queries, the licence check, the page header, the per-report loop, and the end tag.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    String retIndex=null;
    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments give no error page URL, require a session, set an 8192-byte output buffer
      // and turn on autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

        avStartApp tagHandler_startApp = new avStartApp();
        tagHandler_startApp.setPageContext(_jspx_page_context);
        tagHandler_startApp.setParent(null);
        tagHandler_startApp.setTitle("Select a Report");
        // The data source name comes from the session, so the same attribute drives this tag and
        // every later query on datasrc.
        tagHandler_startApp.setSource((String)session.getAttribute("datasrc"));
        tagHandler_startApp.doStartTag();
        // If the start tag asks to skip the page, the handler is released before returning. The
        // finally block further down still releases the page context.
        if( tagHandler_startApp.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_startApp.release();
        return;
      }
      tagHandler_startApp.release();
      out.write(13);
      out.write(10);

	String datasrc = (String) session.getAttribute("datasrc");
	String userid = (String) session.getAttribute("userid");
	
	String folder = "/Custom Reports/";
	
	// A folder parameter replaces the default folder name, and the later queries, the title and
	// the session all use that same value.
	if ( request.getParameter("folder") != null )
	    folder = request.getParameter("folder");
	
      out.write(13);
      out.write(10);

        // Each avSQL block follows the same pattern. When the tag asks for buffered body
        // evaluation, pushBody redirects out into a BodyContent, and the text written in the
        // do-loop becomes the SQL that the tag runs. popBody must follow, or all later output
        // would go into that buffer instead of the response.
        avSQL tagHandler_sql = new avSQL();
        tagHandler_sql.setPageContext(_jspx_page_context);
        tagHandler_sql.setParent(null);
        tagHandler_sql.setName("getFolder");
        tagHandler_sql.setDbsource(datasrc);
        int _jspx_eval_sql = tagHandler_sql.doStartTag();
        if( _jspx_eval_sql != Tag.SKIP_BODY ) {
          if (_jspx_eval_sql != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_sql.setBodyContent((BodyContent) out);
            tagHandler_sql.doInitBody();
          }
        do {
          out.write("\r\n\tSelect * from folders \r\n\twhere name = '");
          // Single quotes are doubled so the name stays inside the SQL string literal. Example:
          // O'Neil becomes 'O''Neil'.
          out.print(folder.replace("'", "''"));
          out.write('\'');
          out.write(13);
          out.write(10);
        } while (tagHandler_sql.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_sql != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_sql.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_sql.release();
        return;
      }
      tagHandler_sql.release();
      tagResults getFolder=null;
      // The result is looked up under "getFolder", the name passed to setName above.
      getFolder = (tagResults)_jspx_page_context.findAttribute("getFolder");
      out.write(13);
      out.write(10);

        // This id is the fallback used when no folders row has the requested name. Otherwise the
        // folderid of the matched row replaces it.
        String getfolderid="6";
	if ( getFolder.RecordCount > 0 )
	   getfolderid = getFolder.Field("folderid");
	
      out.write(13);
      out.write(10);

        avSQL tagHandler_sql1 = new avSQL();
        tagHandler_sql1.setPageContext(_jspx_page_context);
        tagHandler_sql1.setParent(null);
        tagHandler_sql1.setName("getrpt");
        tagHandler_sql1.setDbsource(datasrc);
        int _jspx_eval_sql1 = tagHandler_sql1.doStartTag();
        if( _jspx_eval_sql1 != Tag.SKIP_BODY ) {
          if (_jspx_eval_sql1 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_sql1.setBodyContent((BodyContent) out);
            tagHandler_sql1.doInitBody();
          }
        do {
          out.write("\r\n\tSelect * from rpttbl \r\n\t   where folderid = ");
          // The id is written without quotes, so the folderid column is compared as a number.
          out.print(getfolderid);
          out.write("\r\n\torder by rptname\r\n");
        } while (tagHandler_sql1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_sql1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_sql1.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_sql1.release();
        return;
      }
      tagHandler_sql1.release();
      tagResults getrpt=null;
      getrpt = (tagResults)_jspx_page_context.findAttribute("getrpt");
      out.write("\r\n\r\n<HTML><HEAD>\r\n<TITLE>");
      // The folder name in the page title has &, < and > escaped. Quotes are left as they are
      // because the title is element text.
      out.print(folder.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
      // popUp names each new window after the current time in milliseconds, so every click opens a
      // separate window instead of reusing one.
      out.write("</TITLE>\r\n<LINK href=\"mtab.css\" type=text/css rel=stylesheet>\r\n<LINK href=\"resulttbl.css\" type=text/css rel=stylesheet>\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nfunction popUp(URL) {\r\nday = new Date();\r\nid = day.getTime();\r\neval(\"page\" + id + \" = window.open(URL, '\" + id + \"', 'toolbar=1,scrollbars=1,location=0,statusbar=1,menubar=1,resizable=1,width=1280,height=800');\");\r\n}\r\n\r\n</SCRIPT>\r\n</head>\r\n\r\n<BODY>\r\n<!-- Tab Panel -->\r\n");

// declare-variable
avDefine tagHandler_var = new avDefine();
tagHandler_var.setPageContext(_jspx_page_context);
tagHandler_var.setParent(null);
// Builds a List named UserGrpList from the session's UserGroups string. Its positions must line up
// with UserSecList, because the security check later reads both lists at the same index.
tagHandler_var.setName("UserGrpList");
tagHandler_var.setType("List");
tagHandler_var.setValue((String)session.getAttribute("UserGroups"));
tagHandler_var.doStartTag();
if( tagHandler_var.doEndTag() == BodyTag.SKIP_PAGE ) {
  tagHandler_var.release();
  return;
}
tagHandler_var.release();
net.talnero.RRSupport.List UserGrpList=null;
UserGrpList = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("UserGrpList");
out.write(13);
out.write(10);

// declare-variable
avDefine tagHandler_var1 = new avDefine();
tagHandler_var1.setPageContext(_jspx_page_context);
tagHandler_var1.setParent(null);
tagHandler_var1.setName("UserSecList");
tagHandler_var1.setType("List");
tagHandler_var1.setValue((String)session.getAttribute("UserSecList"));
tagHandler_var1.doStartTag();
if( tagHandler_var1.doEndTag() == BodyTag.SKIP_PAGE ) {
  tagHandler_var1.release();
  return;
}
tagHandler_var1.release();
net.talnero.RRSupport.List UserSecList=null;
UserSecList = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("UserSecList");
out.write(13);
out.write(10);

	// A count of zero here means the user belongs to no group, and every report is listed further
	// down.
	int UserGrpCount = UserGrpList.size();
	
      out.write("\r\n\r\n");
	String usergroup = (String) session.getAttribute("usergroup");
	String Allowlogout = (String) session.getAttribute("Allowlogout");
	
      out.write(13);
      out.write(10);

        int userGroupNumber = 0;
	String logout = "";
	
	// logout becomes "start.jsp" only when Allowlogout equals "yes" in any letter case. A missing
	// attribute leaves it empty.
	if ( Allowlogout != null )
	   if ( Allowlogout.equalsIgnoreCase("yes") )
	      logout = "start.jsp"; 
        String tblsel = "";
	String rptsel = ""; 
	String selsel = "";
	String optsel = "";
        // if usergroup does  not equal programmer then do the following
	if ( usergroup != null && !usergroup.equalsIgnoreCase("Programmer")) {
	    if( usergroup.equalsIgnoreCase("Designer")) {
		userGroupNumber =1;
		tblsel = "javascript:alert('Sorry, you are not authorized access to programmer view');";
		rptsel = "reportlist.jsp" ;
		selsel = "selectrpt.jsp" ;
		optsel = "reportoption.jsp" ;
	     } else if ( usergroup.equalsIgnoreCase("User")){
		userGroupNumber = 2;
		tblsel = "javascript:alert('Sorry, you are not authorized access to programmer view');";
		rptsel = "javascript:alert('Sorry, you are not authorized to design reports');";
		selsel = "selectrpt.jsp" ;
		optsel = "reportoption.jsp" ;		
	  } else if ( usergroup.equalsIgnoreCase("Superuser")) {
		userGroupNumber = 3;
		tblsel = "tablelist.jsp";
		rptsel = "reportlist.jsp";
		selsel = "selectrpt.jsp" ;
		optsel = "reportoption.jsp" ;		
	  }

	} else {
	  userGroupNumber = 0;
	  tblsel = "tablelist.jsp";
	  rptsel = "reportlist.jsp";
	  selsel = "selectrpt.jsp" ;
	  optsel = "reportoption.jsp" ;		  	  
  
	}
	
      out.write("\r\n\r\n");
      out.write(13);
      out.write(10);
        // The folder id and name are stored in the session for the pages reached from the report
        // links.
        session.setAttribute("SFolderid",getFolder.Field("folderid"));
	session.setAttribute("SFolder",folder);
	
      out.write(13);
      out.write(10);

 // Includes tabs.jsp with tabparam set to AdditionalReports.jsp. The literal has no '?', so the
 // separator chosen is always '?'. The final true flushes the current output before the include
 // runs.
 JspRuntimeLibrary.include(request, response, "tabs.jsp" + (("tabs.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("tabparam", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("AdditionalReports.jsp", request.getCharacterEncoding()), out, true);
      out.write(13);
      out.write(10);
      out.flush();
      out.write(13);
      out.write(10);
      out.write(13);
      out.write(10);

         // Starts as "True" and becomes "False" only when the expiry check below finds that the
         // period has passed.
         String CanLogin = "True";
	
      out.write(13);
      out.write(10);

	// licence data: cfid 1 = expiry flag, 2 = first-use time, 3 = serial, 4 = purchaser
	long now = (new java.util.Date()).getTime();
	// Stays 0 when the stored first-use time cannot be parsed. In that case now exceeds 0 plus 31
	// days, and the expiry check treats the period as over.
	long lastDate = 0;
	String expires = "Y";
        avSQL tagHandler_sql2 = new avSQL();
        tagHandler_sql2.setPageContext(_jspx_page_context);
        tagHandler_sql2.setParent(null);
        tagHandler_sql2.setName("getcdata1");
        // The licence queries use the fixed data source "rptdb" and not the session's datasrc.
        tagHandler_sql2.setDbsource("rptdb");
        int _jspx_eval_sql2 = tagHandler_sql2.doStartTag();
        if( _jspx_eval_sql2 != Tag.SKIP_BODY ) {
          if (_jspx_eval_sql2 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_sql2.setBodyContent((BodyContent) out);
            tagHandler_sql2.doInitBody();
          }
        do {
          out.write("\r\n\t\t select * from cdata \r\n\t\t where cfid = '1' and app = 'lic'\r\n");
        } while (tagHandler_sql2.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_sql2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_sql2.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_sql2.release();
        return;
      }
      tagHandler_sql2.release();
      tagResults cdata1=null;
      cdata1 = (tagResults)_jspx_page_context.findAttribute("getcdata1");

        // With no expiry-flag row, the code inserts one with 'Y' and takes now as the first-use
        // time. expires keeps its default "Y", so the check still runs.
        if ( cdata1.RecordCount <=0) {
	
        lastDate = now;
	
        avSQL tagHandler_sql3 = new avSQL();
        tagHandler_sql3.setPageContext(_jspx_page_context);
        tagHandler_sql3.setParent(null);
        tagHandler_sql3.setName("insertdata1");
        tagHandler_sql3.setDbsource("rptdb");
        int _jspx_eval_sql3 = tagHandler_sql3.doStartTag();
        if( _jspx_eval_sql3 != Tag.SKIP_BODY ) {
          if (_jspx_eval_sql3 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_sql3.setBodyContent((BodyContent) out);
            tagHandler_sql3.doInitBody();
          }
        do {
          out.write("\r\n\t\t\tINSERT INTO cdata( cfid,app,data) \r\n\t\t\tVALUES ('1','lic','Y')\r\n\t\t");
        } while (tagHandler_sql3.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_sql3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_sql3.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_sql3.release();
        return;
      }
      tagHandler_sql3.release();
      tagResults insertdata1=null;
      insertdata1 = (tagResults)_jspx_page_context.findAttribute("insertdata1");
        // The insert's result is closed at once because nothing reads it.
        insertdata1.close();
 } else {
	   // The stored flag decides whether expiry applies. Any value other than Y, in any letter
	   // case, skips the time check entirely.
	   expires = cdata1.Field("data");
 }

        avSQL tagHandler_sql4 = new avSQL();
        tagHandler_sql4.setPageContext(_jspx_page_context);
        tagHandler_sql4.setParent(null);
        tagHandler_sql4.setName("getcdata2");
        tagHandler_sql4.setDbsource("rptdb");
        int _jspx_eval_sql4 = tagHandler_sql4.doStartTag();
        if( _jspx_eval_sql4 != Tag.SKIP_BODY ) {
          if (_jspx_eval_sql4 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_sql4.setBodyContent((BodyContent) out);
            tagHandler_sql4.doInitBody();
          }
        do {
          out.write("\r\n\t\t select * from cdata \r\n\t\t where cfid = '2' and app = 'lic'\r\n");
        } while (tagHandler_sql4.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_sql4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_sql4.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_sql4.release();
        return;
      }
      tagHandler_sql4.release();
      tagResults cdata2=null;
      cdata2 = (tagResults)_jspx_page_context.findAttribute("getcdata2");

        // With no first-use row, the current time in milliseconds is stored as the start of the
        // evaluation period.
        if ( cdata2.RecordCount <= 0) {
	
        lastDate = now;
	
        avSQL tagHandler_sql5 = new avSQL();
        tagHandler_sql5.setPageContext(_jspx_page_context);
        tagHandler_sql5.setParent(null);
        tagHandler_sql5.setName("insertdata2");
        tagHandler_sql5.setDbsource("rptdb");
        int _jspx_eval_sql5 = tagHandler_sql5.doStartTag();
        if( _jspx_eval_sql5 != Tag.SKIP_BODY ) {
          if (_jspx_eval_sql5 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_sql5.setBodyContent((BodyContent) out);
            tagHandler_sql5.doInitBody();
          }
        do {
          out.write("\r\n\t\t\tINSERT INTO cdata( cfid,app,data) \r\n\t\t\tVALUES ('2','lic','");
          // now is printed as a decimal count of milliseconds, which is the format that
          // Long.parseLong reads back on later requests.
          out.print(now);
          out.write("')\r\n\t\t");
        } while (tagHandler_sql5.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_sql5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_sql5.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_sql5.release();
        return;
      }
      tagHandler_sql5.release();
      tagResults insertdata2=null;
      insertdata2 = (tagResults)_jspx_page_context.findAttribute("insertdata2");
        insertdata2.close();
} else {
	
	try {	
	   // Reads the first-use time stored on an earlier request.
	   lastDate = Long.parseLong(cdata2.Field("data"));
	} catch ( Exception exp) {
		// an unparsable value leaves lastDate unchanged
	}
}

        avSQL tagHandler_sql6 = new avSQL();
        tagHandler_sql6.setPageContext(_jspx_page_context);
        tagHandler_sql6.setParent(null);
        tagHandler_sql6.setName("getcdata3");
        tagHandler_sql6.setDbsource("rptdb");
        int _jspx_eval_sql6 = tagHandler_sql6.doStartTag();
        if( _jspx_eval_sql6 != Tag.SKIP_BODY ) {
          if (_jspx_eval_sql6 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_sql6.setBodyContent((BodyContent) out);
            tagHandler_sql6.doInitBody();
          }
        do {
          out.write("\r\n\t\t select * from cdata \r\n\t\t where cfid = '3' and app = 'lic'\r\n");
        } while (tagHandler_sql6.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_sql6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_sql6.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_sql6.release();
        return;
      }
      tagHandler_sql6.release();
      tagResults cdata3=null;
      // The serial and purchaser rows are only read here. Their data fields go into the session
      // after the expiry check.
      cdata3 = (tagResults)_jspx_page_context.findAttribute("getcdata3");

        avSQL tagHandler_sql7 = new avSQL();
        tagHandler_sql7.setPageContext(_jspx_page_context);
        tagHandler_sql7.setParent(null);
        tagHandler_sql7.setName("getcdata4");
        tagHandler_sql7.setDbsource("rptdb");
        int _jspx_eval_sql7 = tagHandler_sql7.doStartTag();
        if( _jspx_eval_sql7 != Tag.SKIP_BODY ) {
          if (_jspx_eval_sql7 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_sql7.setBodyContent((BodyContent) out);
            tagHandler_sql7.doInitBody();
          }
        do {
          out.write("\r\n\t\t select * from cdata \r\n\t\t where cfid = '4' and app = 'lic'\r\n");
        } while (tagHandler_sql7.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_sql7 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_sql7.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_sql7.release();
        return;
      }
      tagHandler_sql7.release();
      tagResults cdata4=null;
      cdata4 = (tagResults)_jspx_page_context.findAttribute("getcdata4");

        // 31L forces the multiplication into long arithmetic: 24 * 3600 * 1000 = 86,400,000 ms per
        // day, and times 31 that is 2,678,400,000 ms.
        if ( expires.equalsIgnoreCase("Y")) {
		if ( now > (lastDate + ( 31L * (24 * 3600 * 1000))))
		{
			//expires
			CanLogin = "False";
			
		} else { 
			// Whole days elapsed are subtracted from 30, and integer division drops the fraction.
			// Example: 10.5 days elapsed gives 30 - 10 = 20. Between day 30 and day 31 the message
			// reads 0 days, and login is still allowed.
			long days = 30- ((now - lastDate)/  (24 * 3600 * 1000));
			session.setAttribute("expires","License expires in " + days + " more days");
		} 
		
		}
		// The serial and purchaser are copied into the session whether or not the expiry check
		// ran.
		session.setAttribute("serial",cdata3.Field("data"));
		session.setAttribute("purchaser",cdata4.Field("data"));
		
		// All four licence results are closed after their last use.
		cdata1.close();
		cdata2.close();
		cdata3.close();
		cdata4.close();
		
	
      out.write("\r\n<DIV class=resulttbl><!--  Site & Root Group Information -->\r\n\r\n\t");
 // On expiry the notice is written, and then the abort tag may end the page. In that case the
 // report list below is never rendered.
 if ( CanLogin.equalsIgnoreCase("False")) { 
    out.write("\r\n\t\t<FIELDSET id=fsExpired><LEGEND> Evaluation Period Expired</LEGEND>\r\n\t\t<TABLE cellSpacing=1 cellPadding=0 align=center>\r\n\t\t  <TBODY>\r\n\t\t<TR><TD>\r\n\t\t\t\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">ACCESS DENIED </FONT></B>\r\n\t\t\t\tThank You for evaluating Right Reporter. However, the evaluation period has expired.<br>\r\n\t\t\t\tIf this is a mistake or you wish to purchase a license copy, please contact either \r\n\t\t\t\t<li>Your Systems Administrator Or\r\n\t\t\t\t<li>Example Software (<font color = \"blue\"> sales@vendor.example <font color = \"black\"> or call (USA) 555-0100)\r\n\t\t\t\t");
 	if (abortTag( _jspx_page_context)) return;

    out.write("\r\n\t\t</TD></TR>\r\n\t\t</TBODY></TABLE>\r\n\t\t</FIELDSET> \r\n\t");
} else {
      out.write("\r\n\t\t<FIELDSET id=fsEvaluation><LEGEND> RIGHTREPORTER EVALUATION</LEGEND>\r\n\t\t<TABLE cellSpacing=1 cellPadding=0 align=center>\r\n\t\t  <TBODY>\r\n\t\t<TR><TD>\r\n\t\t\t<B>Additional Reports powered by RightReporter</B>\r\n\t\t</TD></TR>\r\n\t\t<TR><TD>\r\n\t\t\tSee the powerful features of RightReporter in action. Use these reports to see\r\n\t\t\tthe following features of RightReporter, the only end-to-end Java and web-based reporting\r\n\t\t\tsoftware.\r\n\t\t\t\r\n\t\t</TD></TR>\r\n\t\t<TR><TD>\r\n\t\tThese reports are available for a 30 day evaluation period. If you would like to buy RightReporter, please\r\n\t\tcontact us at 555-0199 or email us at sales@vendor.example\r\n\t\t</TD></TR>\r\n\t\t<TR><TD>\r\n\t\tClick on the following link to design reports\r\n\t\t<A HREF=\"javascript:popUp('start.jsp')\">Design Reports</A>\r\n\r\n\t\t</TD></TR>\r\n\t\t</TBODY></TABLE>\r\n\t\t</FIELDSET> \r\n\t");
}
      out.write("\r\n\r\n<!------------ Displying Table fields--------------- --->\r\n</DIV>\r\n<form action=\"\" method=\"post\"> \r\n\r\n\r\n<DIV class=tabpage>\r\n<DIV class=entrytbl>&nbsp; <!-- Result frame set & table  -->\r\n<FIELDSET><!-- Result set title -->\r\n<LEGEND><SPAN id=tblResult_lblResultTitle>Reports</SPAN></LEGEND>\r\n<TABLE class=resulttbl id=tblResult_tblResult width=\"100%\" align=center>\r\n  <TBODY>\r\n  <TR class=header>\r\n    <TD  noWrap> Name </TD>\r\n    <TD  noWrap>| Description</TD>\r\n  </TR>\r\n\t");
        // loop
        avLoop tagHandler_loop = new avLoop();
        tagHandler_loop.setPageContext(_jspx_page_context);
        tagHandler_loop.setParent(null);
        tagHandler_loop.setQuery("getrpt");
        int _jspx_eval_loop = tagHandler_loop.doStartTag();
        if (_jspx_eval_loop != Tag.SKIP_BODY) {
          if (_jspx_eval_loop != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_loop.setBodyContent((BodyContent) out);
            tagHandler_loop.doInitBody();
          }
        do {
      
      out.write(" \t\r\n\t   ");
 
    // Reset to "N" for every report. Only the checks below can turn it to "Y".
    String SelectReport = "N";
 
      out.write("\r\n\t\r\n\t");
      out.write(13);
      out.write(10);
      out.write(9);
        avSQL tagHandler_sql8 = new avSQL();
        tagHandler_sql8.setPageContext(_jspx_page_context);
        tagHandler_sql8.setParent(tagHandler_loop);
        tagHandler_sql8.setName("GetRptGrp");
        tagHandler_sql8.setDbsource(datasrc);
        int _jspx_eval_sql8 = tagHandler_sql8.doStartTag();
        if( _jspx_eval_sql8 != Tag.SKIP_BODY ) {
          if (_jspx_eval_sql8 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_sql8.setBodyContent((BodyContent) out);
            tagHandler_sql8.doInitBody();
          }
        do {
          // Fetches the group ids and security levels attached to this report. The rows with
          // TypeofObject 2 are the ones matched against the report's rptid.
          out.write("\r\n\tSELECT Groupid as RptGrpID, SecurityLevel as RptSecLvl\r\n\tFROM objgrp\r\n\tWHERE TypeofObject = 2 and Objectid = ");
          out.print(getrpt.Field("rptid"));
          out.write(13);
          out.write(10);
          out.write(9);
        } while (tagHandler_sql8.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_sql8 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_sql8.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_sql8.release();
        return;
      }
      tagHandler_sql8.release();
      tagResults GetRptGrp=null;
      GetRptGrp = (tagResults)_jspx_page_context.findAttribute("GetRptGrp");
      out.write(13);
      out.write(10);
      out.write(9);
      out.write(13);
      out.write(10);
      out.write(9);

// declare-variable
avDefine tagHandler_var2 = new avDefine();
tagHandler_var2.setPageContext(_jspx_page_context);
tagHandler_var2.setParent(tagHandler_loop);
tagHandler_var2.setName("RptGrpList");
tagHandler_var2.setType("List");
// RptGrpList and RptSecList are built from the same result rows. The code treats the same position
// in both as one group and its level.
tagHandler_var2.setValue(GetRptGrp.getList("RptGrpID").toString());
tagHandler_var2.doStartTag();
if( tagHandler_var2.doEndTag() == BodyTag.SKIP_PAGE ) {
  tagHandler_var2.release();
  return;
}
tagHandler_var2.release();
net.talnero.RRSupport.List RptGrpList=null;
RptGrpList = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("RptGrpList");
out.write(13);
out.write(10);
out.write(9);

// declare-variable
avDefine tagHandler_var3 = new avDefine();
tagHandler_var3.setPageContext(_jspx_page_context);
tagHandler_var3.setParent(tagHandler_loop);
tagHandler_var3.setName("RptSecList");
tagHandler_var3.setType("List");
tagHandler_var3.setValue(GetRptGrp.getList("RptSecLvl").toString());
tagHandler_var3.doStartTag();
if( tagHandler_var3.doEndTag() == BodyTag.SKIP_PAGE ) {
  tagHandler_var3.release();
  return;
}
tagHandler_var3.release();
net.talnero.RRSupport.List RptSecList=null;
RptSecList = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("RptSecList");
out.write(13);
out.write(10);
out.write(9);

 
	int rptrecordcount = GetRptGrp.RecordCount;

// A report with no group rows skips the group check, and the else branch marks it visible to every
// user.
if ( rptrecordcount > 0) { 
      out.write(13);
      out.write(10);
      out.write("\r\n\t   \t\t");
      out.write("<!--- This tag selects reports/tables/queries/listboxes based on user groups and securities. If there is no grouping or security assigned, then all reports/tables are picked up.Otherwise pick up reports that belong to the same group that the user has been assigned to and the security level of the report selected is less than or equal to that of the user's security --->\r\n\r\n\r\n<!--- Call the function above to compare the two lists. The retcommonlist returns the list of common groups  --->\r\n");

// declare-variable
avDefine tagHandler_var4 = new avDefine();
tagHandler_var4.setPageContext(_jspx_page_context);
tagHandler_var4.setParent(tagHandler_loop);
// Defined with no value, then replaced by the result of commonlist below.
tagHandler_var4.setName("RptCommonList");
tagHandler_var4.setType("List");
tagHandler_var4.doStartTag();
if( tagHandler_var4.doEndTag() == BodyTag.SKIP_PAGE ) {
  tagHandler_var4.release();
  return;
}
tagHandler_var4.release();
net.talnero.RRSupport.List RptCommonList=null;
RptCommonList = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("RptCommonList");
out.write("\r\n\r\n");
out.write(13);
out.write(10);
// Keeps the report's groups that the user also belongs to, in the order of the report's group
// list.
RptCommonList = commonlist(RptGrpList,UserGrpList);
	int lcount = RptCommonList.size();
out.write(13);
out.write(10);
// Combined with the next condition, the group loop runs only when the report and the user share at
// least one group and the user has groups. A user with groups but no shared group leaves
// SelectReport at "N", so the report is hidden.
if ( lcount > 0 || rptrecordcount == 0 || UserGrpCount == 0 )  
if ( lcount > 0 && UserGrpCount > 0) {
out.write("\r\n\t\t");
out.write("\r\n\t\t");
        // set once any shared group grants access, and kept for the remaining groups
        String selectedY = "N";
        // loop
        avLoop tagHandler_loop1 = new avLoop();
        tagHandler_loop1.setPageContext(_jspx_page_context);
        tagHandler_loop1.setParent(tagHandler_loop);
        tagHandler_loop1.setFrom("0");
        // The loop runs from index 0 to size - 1 inclusive and publishes each index as the string
        // attribute RetInx.
        tagHandler_loop1.setTo(RptCommonList.size()-1);
        tagHandler_loop1.setIndex("RetInx");
        int _jspx_eval_loop1 = tagHandler_loop1.doStartTag();
        if (_jspx_eval_loop1 != Tag.SKIP_BODY) {
          String RetInx = null;
          if (_jspx_eval_loop1 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            tagHandler_loop1.setBodyContent((BodyContent) out);
            tagHandler_loop1.doInitBody();
          }
        do {
        RetInx = (String)_jspx_page_context.findAttribute("RetInx");
      
      out.write("\r\n\t\t ");
 out.write("\r\n\t\t\t");
 
	// A value in RetInx that is not numeric would make parseInt throw, and the outer catch passes
	// that to handlePageException.
	int commonGrpIndex = Integer.parseInt(RetInx);
	
	String commonGrp = RptCommonList.getELementAt(commonGrpIndex);

	// indexOf gives the first position of the group, and that same position is then read from
	// UserSecList. A group missing from UserGrpList would give -1 here.
	int userGrpIndex = UserGrpList.a.indexOf(commonGrp);

	int userGrpSec = Integer.parseInt(UserSecList.getELementAt(userGrpIndex));
	
	// now the report security

	int rptIndex = RptGrpList.a.indexOf(commonGrp);

	// The report's level for this group is read at the group's first position in RptGrpList.
	int rptSec = Integer.parseInt(RptSecList.getELementAt(rptIndex));

	// The report is selected when the user's level is at least the report's level in any shared
	// group, and a later failing group does not clear it. Example: shared groups A and B, user
	// levels 3 and 1, report levels 5 and 1. A fails and leaves "N", then B passes and sets "Y".
	if ( userGrpSec < rptSec ) 
		if ( !selectedY.equalsIgnoreCase("Y") )
			SelectReport = "N";
		else
			;//leave alone
	else {
		SelectReport = "Y";
		selectedY = "Y";
	}

 
      out.write("\r\n\t\t\t\r\n\t\t");
            } while (tagHandler_loop1.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            
            if (_jspx_eval_loop1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_loop1.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_loop1.release();
        return;
      }
      tagHandler_loop1.release();
      out.write(13);
      out.write(10);
}
// A user with no groups sees every report, including reports that have group rows.
if (UserGrpCount == 0) {
SelectReport = "Y"; } 
if ( rptrecordcount == 0)
SelectReport = "Y";

      out.write("\r\n\r\n\r\n\r\n");
      out.write("\r\n\t   ");
} else { 
SelectReport = "Y";
}
      out.write("\r\n\t\t\r\n\t");
// The row links to customrunform.jsp with the raw rptid. The name and description go through
// htmlText because they come from the database as free text.
if ( SelectReport.equalsIgnoreCase("Y")) {
      out.write("\r\n\t\t  <TR onmouseover=\"this.style.background='#c1cdd8'\"  onmouseout=\"this.style.background='#ffffee'\">\r\n\t\t    <TD noWrap align=left><A HREF=\"customrunform.jsp?rptid=");
      out.print(getrpt.Field("rptid"));
      out.write("&flag=runreport\">");
      out.print(htmlText(getrpt.Field("rptname")));
      out.write("</a>\r\n\t\t    </TD>\r\n\t\t    <td noWrap align=\"left\">");
      out.print(htmlText(getrpt.Field("rptdesc")));
      out.write("</td>\r\n\t\t  </TR>\r\n\r\n\t");
}
      out.write(13);
      out.write(10);
      out.write(9);

        	// The per-report group result is closed on every pass, so each report opens a fresh
        	// one.
        	GetRptGrp.close();
      out.write(13);
      out.write(10);

            } while (tagHandler_loop.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            
            if (_jspx_eval_loop != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
        }
        if( tagHandler_loop.doEndTag() == BodyTag.SKIP_PAGE ) {
          tagHandler_loop.release();
        return;
      }
      tagHandler_loop.release();
      out.write("\r\n</TBODY></TABLE><!-- Result set footer -->\r\n</FIELDSET> <!-- Error Panel --><BR><!-- Error Panel --></DIV></DIV>\r\n");
      // The folder and report results are closed only after the loop has finished reading getrpt.
      getFolder.close();
      getrpt.close();
      out.write("\r\n</form> \r\n\r\n\r\n");
 // The end tag runs last. If it asks to skip the page, the remaining line breaks are not written.
 if (endAppTag( _jspx_page_context)) return;

      out.write(13);
      out.write(10);

    } catch (Throwable t) {
      // A SkipPageException is the normal way a tag stops a page, so it is not reported as an
      // error.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed body buffer, so the original writer is restored before
        // any buffered output is cleared.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context is always given back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
	/**
	 * Runs the abort tag and returns true when its end tag asks to skip the rest of the page. The
	 * caller then returns at once.
	 */
	private boolean abortTag( javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable	{
		JspWriter out = _jspx_page_context.getOut();
	       	
		    	avAbort tagHandler_abort = new avAbort();
        tagHandler_abort.setPageContext(_jspx_page_context);
        tagHandler_abort.setParent(null);
        tagHandler_abort.doStartTag();
        	if( tagHandler_abort.doEndTag() == BodyTag.SKIP_PAGE) {
          tagHandler_abort.release();
        return true;
      }
      tagHandler_abort.release();
      return false;
     }
	/**
	 * Runs the closing application tag and returns true when its end tag asks to skip the rest of
	 * the page.
	 */
	private boolean endAppTag( javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable	{
		JspWriter out = _jspx_page_context.getOut();
	       	
		    	avEndApp tagHandler_endApp = new avEndApp();
        tagHandler_endApp.setPageContext(_jspx_page_context);
        tagHandler_endApp.setParent(null);
        tagHandler_endApp.doStartTag();
        	if( tagHandler_endApp.doEndTag() == BodyTag.SKIP_PAGE) {
          tagHandler_endApp.release();
        return true;
      }
      tagHandler_endApp.release();
      return false;
     }
}
