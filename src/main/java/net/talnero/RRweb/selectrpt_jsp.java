/*
 * Builds an HTML page that lists the reports of one folder the current user may run, each linked
 * to runform.jsp. The folder name is looked up first, and its folderid then drives the query for
 * the folder's reports, ordered by name. For each report, the groups and security levels attached
 * to it are loaded and matched against the user's group and security lists from the session
 * through commonlist, and only reports that pass get a table row. Every custom tag is driven in
 * the same order: page context, parent, attributes, doStartTag, an optional buffered body,
 * doEndTag, then release. A SKIP_PAGE result from doEndTag ends the response at once, and the
 * chosen folder is written back to the session for later requests.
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

import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * HttpJspBase routes each request to _jspService, and JspSourceDependent exposes the included
 * files through getDependants.
 */
public final class selectrpt_jsp extends HttpJspBase
    implements JspSourceDependent {

/* Returns the elements of SmallList that also occur in LargeList. */
net.talnero.RRSupport.List 
commonlist ( net.talnero.RRSupport.List SmallList,
                               net.talnero.RRSupport.List LargeList )
{
    net.talnero.RRSupport.List RetCommonList = new  net.talnero.RRSupport.List();
    // Walks SmallList through getNextElement until it yields null, keeping its order, and keeps
    // each element that indexOf finds in LargeList's a. For example, SmallList [A, B, C] and
    // LargeList [C, A] give [A, C], and an element listed twice in SmallList is added twice.
    String smallelem = SmallList.getNextElement();
    
    while ( smallelem != null )
    {
	// indexOf returns -1 when the element is absent, so any other result counts as a match,
	// including 0 for the first position.
	if ( LargeList.a.indexOf(smallelem) != -1 )
	{
	     RetCommonList.addToList(smallelem);
	}
      
        smallelem = SmallList.getNextElement();
    }
    
    return ( RetCommonList );
}

    /**
     * Replaces the five characters that are special in HTML text and quoted attributes with
     * entities, and copies all others unchanged. For example, a<b & 'c' becomes a&lt;b &amp;
     * &#39;c&#39;. The builder starts at the input length and grows as entities lengthen the text,
     * and a null argument throws at text.length().
     */
    private static String escapeHtml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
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
     * Paths of the files this page includes. The static block fills the list once and
     * getDependants hands it out, so the container can check these files for changes.
     */
    private static List _jspx_dependants;

    static {
        _jspx_dependants = new ArrayList(2);
        _jspx_dependants.add("/authorise.inc");
        _jspx_dependants.add("/query/selectgrpsec.inc");
    }

    public Object getDependants() {
        // Returns the shared static list itself, so every call sees the same instance.
        return _jspx_dependants;
    }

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

String _jspx_RetInx_1=null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Requests a page context bound to a session, with an 8192 buffer that flushes itself when
      // full. The writer, session and application objects below all come from it, so this must run
      // before any output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      //  RR:startapp
      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Select a Report");
      _jspx_th_RR_startapp_0.setSource((String)session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      // On SKIP_PAGE the handler is released and the method returns, and the finally block still
      // releases the page context.
      if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
        out.write("\r\n");

        // datasrc names the database that every query tag on this page uses.
        String datasrc = (String)session.getAttribute("datasrc");
        String userid = (String)session.getAttribute("userid");
        String folder = "/";
        // The folder request parameter wins, then the SFolder session attribute, then the root
        // "/". For example, a session SFolder of /Sales with ?folder=/HR selects /HR, and with no
        // parameter it selects /Sales.
        if (session.getAttribute("SFolder") != null)
           folder = (String)session.getAttribute("SFolder");
        if (request.getParameter("folder") != null)
             folder = request.getParameter("folder");
         
        String ru = "Right User";
        out.write("\r\n\r\n");
        // The writer is flushed before reporttitle.jsp is included, so the text already written
        // appears ahead of the included output.
        out.flush();
        JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
        out.write("\r\n");
        
          if (folder == null) folder="/";
        
        out.write("\r\n");

      //  RR:query
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("getFolder");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      // A result other than SKIP_BODY or EVAL_BODY_INCLUDE means the tag wants its body buffered.
      // out is then swapped for a BodyContent, so the SQL text below goes to the tag and not to
      // the page, and popBody restores the page writer afterwards.
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\tSelect * from folders \r\n\twhere name = '");
          // quotes are doubled so the folder name stays inside the SQL literal
          out.print(folder.replace("'", "''"));
          out.write("'\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
        tagResults getFolder = null;
        // The query tag leaves its result in a page-context attribute named after its name
        // attribute, and it is looked up here by that same name.
        getFolder = (tagResults) _jspx_page_context.findAttribute("getFolder");
        out.write("\r\n\r\n");

      //  RR:query
      avSQL _jspx_th_RR_query_1 = new avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      _jspx_th_RR_query_1.setName("getrpt");
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          out.write("\r\n\tSelect * from rpttbl \r\n\twhere folderid = ");
          // Uses the folderid of the folder row found by getFolder, so this query must run after
          // that one.
          out.print(getFolder.Field("folderid"));
          out.write("\r\n\torder by rptname\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
        tagResults getrpt = null;
        getrpt = (tagResults) _jspx_page_context.findAttribute("getrpt");
        out.write("\r\n\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n\r\n");

      //  RR:declare
      avDefine _jspx_th_RR_declare_0 = new avDefine();
      _jspx_th_RR_declare_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_0.setParent(null);
      _jspx_th_RR_declare_0.setName("UserGrpList");
      _jspx_th_RR_declare_0.setType("List");
      // The declare tag turns the UserGroups session string into a List stored under UserGrpList,
      // which is read back two lines below.
      _jspx_th_RR_declare_0.setValue((String)session.getAttribute("UserGroups"));
      _jspx_th_RR_declare_0.doStartTag();
      if (_jspx_th_RR_declare_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_0.release();
        return;
      }
      _jspx_th_RR_declare_0.release();
        net.talnero.RRSupport.List UserGrpList = null;
        UserGrpList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("UserGrpList");
        out.write("\r\n");

      //  RR:declare
      avDefine _jspx_th_RR_declare_1 = new avDefine();
      _jspx_th_RR_declare_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_1.setParent(null);
      _jspx_th_RR_declare_1.setName("UserSecList");
      _jspx_th_RR_declare_1.setType("List");
      // UserSecList runs parallel to UserGrpList: the security level at a position belongs to the
      // group at the same position, and the lookups in the inner loop rely on this.
      _jspx_th_RR_declare_1.setValue((String)session.getAttribute("UserSecList"));
      _jspx_th_RR_declare_1.doStartTag();
      if (_jspx_th_RR_declare_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_1.release();
        return;
      }
      _jspx_th_RR_declare_1.release();
        net.talnero.RRSupport.List UserSecList = null;
        UserSecList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("UserSecList");
        out.write("\r\n");
        // A count of zero means every report in the folder is shown, through the rules after the
        // inner loop and the else branch.
        int UserGrpCount = UserGrpList.size();
        out.write("\r\n\r\n");
        String usergroup = (String)session.getAttribute("usergroup");
        String Allowlogout =  (String)session.getAttribute("Allowlogout");
        out.write("\r\n");
        int userGroupNumber =0;
        String logout="";
        if (Allowlogout != null && Allowlogout.equalsIgnoreCase("yes")) 
           logout = "start.jsp" ; 
        String tblsel="";
        String rptsel="";
        String selsel="";
        String optsel="";
        out.write("\r\n\r\n");
        if ( usergroup == null || usergroup.equalsIgnoreCase("Programmer") )
          {
            userGroupNumber =0;
            tblsel="tablelist.jsp";
            rptsel="reportlist.jsp";
            selsel="selectrpt.jsp";
            optsel="reportoption.jsp";      
          }
        else if (usergroup.equalsIgnoreCase("Designer") )
        {
           		
            userGroupNumber=1;
            tblsel="javascript:alert('Sorry, you are not authorized access to programmer view');";
            rptsel="reportlist.jsp";
            selsel="selectrpt.jsp";
            optsel="reportoption.jsp";  
        } 
        else if (usergroup.equalsIgnoreCase("User"))
         {
           userGroupNumber = 2;
            tblsel="javascript:alert('Sorry, you are not authorized access to programmer view');";
            rptsel="javascript:alert('Sorry, you are not authorized to design reports');";
            selsel="selectrpt.jsp";
            optsel="reportoption.jsp";  
        }
        else if (usergroup.equalsIgnoreCase("Superuser"))
         {
           userGroupNumber = 3;
            tblsel="tablelist.jsp";
            rptsel="reportlist.jsp";
            selsel="selectrpt.jsp";
            optsel="reportoption.jsp";  
        } 
        out.write("\r\n");
        // Storing the folder and its id in the session lets a later request without a folder
        // parameter return to this folder through the SFolder fallback above.
        session.setAttribute("SFolderid",getFolder.Field("folderid"));
        session.setAttribute("SFolder",folder);
        String CurrentTab="Reports";
        out.flush();
        // Includes the tab bar with CurrentTab and Tab1 set to Reports and Tab2 set to Help, each
        // name and value URL-encoded with the request's character encoding. The indexOf test picks
        // '?' because the base path has no query string yet.
        JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + (("floatwin_props.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("selectrpt.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Help", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("selectrpt_help.jsp?flag=runreport", request.getCharacterEncoding()), out, true);
        out.write("\r\n\r\n\r\n<font size=\"1\">The list of reports defined are given below. To Run a report click on the Report link under the <b>Report Title</b> column. <p>\r\n\r\n");
        out.flush();
        // Includes the folder browser with its link target and row colours. Output so far was
        // flushed on the previous line, and this include passes false for its own flush.
        JspRuntimeLibrary.include(request, response, "browsefolder.jsp" + (("browsefolder.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("href", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("selectrpt.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("color1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("#E2E2E2", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("color2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("#F2F2F2", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("headcolor", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("C5DEEC", request.getCharacterEncoding()), out, false);
        out.write("\r\n\r\n<!------------ Displying Table fields--------------- --->\r\n\r\n<form action=\"\" method=\"post\"> \r\n<!--- FGHFGHFGHFGHFGHFGHFHFHF --->\r\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"3\" align=\"center\" bgcolor=\"\">\r\n<tr valign=\"middle\">\r\n\t<td width=\"40%\" align=\"left\" valign=\"top\" bgcolor=\"C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Report Title</font></b><br><font size=\"1\"></font></td>\r\n\t<td width=\"60%\" align=\"left\" valign=\"top\" bgcolor=\"C5DEEC\"><b><font face=\"Verdana\" size=\"3\">Description </font></b></td>\r\n</tr>\r\n");
        // Toggle for alternating row colours. It changes only when a row is actually written, so
        // hidden reports do not break the stripe pattern.
        boolean flg = false;
        out.write("\r\n\t");

      //  RR:loop over the reports of the folder
      avLoop _jspx_th_RR_loop_0 = new avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      // The loop walks the rows of getrpt, and each pass reads getrpt.Field for the current
      // report.
      _jspx_th_RR_loop_0.setQuery("getrpt");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          out.write(" \t\r\n\t   ");
          // Reset for every report: the report stays hidden unless one of the rules below sets
          // this to Y.
          String SelectReport="N";
          out.write("\r\n\t\r\n\t");
          out.write("\r\n\t");

          //  RR:query
          avSQL _jspx_th_RR_query_2 = new avSQL();
          _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_2.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_2.setName("GetRptGrp");
          _jspx_th_RR_query_2.setDbsource(datasrc);
          // Nested in the report loop, so this query reruns for every report. It fetches the group
          // ids and security levels attached to the report's rptid, filtered on TypeofObject 2.
          int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
          if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
              _jspx_th_RR_query_2.doInitBody();
            }
            do {
              out.write("\r\n\tSELECT Groupid as RptGrpID, SecurityLevel as RptSecLvl\r\n\tFROM objgrp\r\n\tWHERE TypeofObject = 2 and Objectid = ");
              out.print(getrpt.Field("rptid"));
              out.write("\r\n\t");
              int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_query_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_query_2.release();
            return;
          }
          _jspx_th_RR_query_2.release();
          tagResults GetRptGrp = null;
          GetRptGrp = (tagResults) _jspx_page_context.findAttribute("GetRptGrp");
          out.write("\r\n\t\r\n\t");

          //  RR:declare
          avDefine _jspx_th_RR_declare_2 = new avDefine();
          _jspx_th_RR_declare_2.setPageContext(_jspx_page_context);
          _jspx_th_RR_declare_2.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_declare_2.setName("RptGrpList");
          _jspx_th_RR_declare_2.setType("List");
          // RptGrpList and RptSecList are built from the same result rows, so like the user's
          // lists they are parallel by position.
          _jspx_th_RR_declare_2.setValue(GetRptGrp.getList("RptGrpID").toString());
          _jspx_th_RR_declare_2.doStartTag();
          if (_jspx_th_RR_declare_2.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_declare_2.release();
            return;
          }
          _jspx_th_RR_declare_2.release();
          net.talnero.RRSupport.List RptGrpList = null;
          RptGrpList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptGrpList");
          out.write("\r\n\t");

          //  RR:declare
          avDefine _jspx_th_RR_declare_3 = new avDefine();
          _jspx_th_RR_declare_3.setPageContext(_jspx_page_context);
          _jspx_th_RR_declare_3.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_declare_3.setName("RptSecList");
          _jspx_th_RR_declare_3.setType("List");
          _jspx_th_RR_declare_3.setValue(GetRptGrp.getList("RptSecLvl").toString());
          _jspx_th_RR_declare_3.doStartTag();
          if (_jspx_th_RR_declare_3.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_declare_3.release();
            return;
          }
          _jspx_th_RR_declare_3.release();
          net.talnero.RRSupport.List RptSecList = null;
          RptSecList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptSecList");
          out.write("\r\n\t");
           // RecordCount is the number of group rows for the report. Zero sends control to the
           // else branch, which shows the report to every user.
           int rptrecordcount = GetRptGrp.RecordCount; 
          if ( rptrecordcount > 0)
          {
          out.write("\r\n");
          out.write("\r\n\t   \t\t");
          out.write("<!--- This tag selects reports/tables/queries/listboxes based on user groups and securities. If there is no grouping or security assigned, then all reports/tables are picked up.Otherwise pick up reports that belong to the same group that the user has been assigned to and the security level of the report selected is less than or equal to that of the user's security --->\r\n\r\n\r\n<!--- Call the function above to compare the two lists. The retcommonlist returns the list of common groups  --->\r\n");

          //  RR:declare
          avDefine _jspx_th_RR_declare_4 = new avDefine();
          _jspx_th_RR_declare_4.setPageContext(_jspx_page_context);
          _jspx_th_RR_declare_4.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_declare_4.setName("RptCommonList");
          _jspx_th_RR_declare_4.setType("List");
          // No value is set here, and the List found below is replaced at once by the result of
          // commonlist.
          _jspx_th_RR_declare_4.doStartTag();
          if (_jspx_th_RR_declare_4.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_declare_4.release();
            return;
          }
          _jspx_th_RR_declare_4.release();
          net.talnero.RRSupport.List RptCommonList = null;
          RptCommonList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptCommonList");
          out.write("\r\n\r\n");
          out.write("\r\n");
          // Walking RptGrpList against UserGrpList yields the report's groups that the user also
          // belongs to, in the report's order.
          RptCommonList=commonlist(RptGrpList, UserGrpList);
          int lcount = RptCommonList.size();
          // The first clause of the test below is covered by the second, so the test reduces to
          // lcount > 0 and UserGrpCount > 0. When the user has groups but shares none with the
          // report, the test is false and SelectReport stays N, so the report is hidden.
          out.write("\r\n");
          /* The security levels are only compared when the report shares
           * at least one group with the user and the user has groups.
           */
            if ( !( ((lcount<=0)&& (rptrecordcount!=0)&&(UserGrpCount!=0))
                 || (lcount<=0) || (UserGrpCount<=0)))
            {
            out.write("\r\n\t\t");
            out.write("\r\n\t\t");

            //  RR:loop over the groups common to report and user
            avLoop _jspx_th_RR_loop_1 = new avLoop();
            _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
            _jspx_th_RR_loop_1.setParent(_jspx_th_RR_loop_0);
            // The loop runs indices 0 through size-1 of the common list and exposes the current
            // index as the string attribute RetInx. Because lcount is above zero here, it runs at
            // least once.
            _jspx_th_RR_loop_1.setFrom("0");
            _jspx_th_RR_loop_1.setTo(RptCommonList.size()-1);
            _jspx_th_RR_loop_1.setIndex("RetInx");
            int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
            if (_jspx_eval_RR_loop_1 != Tag.SKIP_BODY) {
              String RetInx=null;
              String SelectedY="N";
              if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_loop_1.setBodyContent((BodyContent) out);
                _jspx_th_RR_loop_1.doInitBody();
              }
              RetInx = (String) _jspx_page_context.findAttribute("RetInx");
              do {
                out.write("\r\n\t\t ");
                out.write("\r\n\t\t\t");
                // The common group's position in each group list locates its security level in the
                // matching parallel list. indexOf finds the first occurrence when a group is
                // listed twice.
                int GetCommonGrpInx= Integer.parseInt(RetInx);
                String GetCommonGrp = RptCommonList.getELementAt(GetCommonGrpInx);
                int GetUserGrpInx=UserGrpList.a.indexOf(GetCommonGrp);
                // Levels are parsed as integers. A non-numeric entry throws NumberFormatException,
                // which ends the page through the catch block below.
                int GetUserGrpSec=Integer.parseInt(UserSecList.getELementAt(GetUserGrpInx));
                int GetRptInx=RptGrpList.a.indexOf(GetCommonGrp);
                // For example, take user groups [A, B] with levels [5, 2] and report groups [B, A]
                // with levels [3, 4]. The common list is [B, A]. Pass 0 compares B: 2 against 3
                // gives N. Pass 1 compares A: 5 against 4 gives Y.
                int GetRptSec=Integer.parseInt( RptSecList.getELementAt(GetRptInx));
                /* The report is selected once the user's security in any
                 * common group is at least the report's security in it.
                 */
                if ( GetUserGrpSec < GetRptSec  && !SelectedY.equalsIgnoreCase("Y"))  
                {
                   SelectReport="N"; 
                }
                else
                {
                   SelectReport="Y"; 
                   // SelectedY latches once a group passes, so a later common group whose level is
                   // too low cannot turn SelectReport back to N. With the order A then B in the
                   // example above, A sets Y and B leaves it.
                   SelectedY="Y";
                }
                out.write("\r\n\t\t\t\r\n\t\t");
                int evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
                // The loop tag advances RetInx inside doAfterBody, so the index is read again
                // before the next pass.
                RetInx = (String) _jspx_page_context.findAttribute("RetInx");
                if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_loop_1.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_loop_1.release();
              return;
            }
            _jspx_th_RR_loop_1.release();
            out.write("\r\n");
            }
          /* A user without groups, or a report without groups, selects the report. */
          if (  (UserGrpCount==0))
          {
             SelectReport="Y"; 
          }
          if  (  (rptrecordcount==0))
          {
             SelectReport="Y"; 
          }
          out.write("\r\n\r\n\r\n\r\n");
          out.write("\r\n\t   ");
            }
            else
            {
           SelectReport="Y";
            }
          out.write("\r\n\t\t\r\n\t");
          /* Only selected reports get a row with a link to run them. */
           if ( SelectReport.equalsIgnoreCase("Y"))
           {
              // The first row written gets #E2E2E2 because flg starts false, and rows then
              // alternate with #F2F2F2.
              String bgc="";
                if (flg) {
                    bgc="#F2F2F2"; 
                    flg=false;
                } else {
                    bgc="#E2E2E2";
                    flg=true;
                }
          out.write("\r\n\t\t<tr valign=\"middle\" bgcolor='");
          out.print(bgc);
          out.write("'>\r\n\t\t<td><font face=\"Verdana\" size=\"-1\"><A  HREF=\"runform.jsp?rptid=");
          // The report id goes into the link's query string with flag=runreport. The name and
          // description pass through escapeHtml, so markup stored in them shows as text.
          out.print(getrpt.Field("rptid"));
          out.write("&flag=runreport\">");
          out.print(escapeHtml(String.valueOf(getrpt.Field("rptname"))));
          out.write("</a></font></TD>\r\n\t\t<td  align=\"left\"><font face=\"Verdana\" size=\"-1\">\r\n\t\t");
          out.print(escapeHtml(String.valueOf(getrpt.Field("rptdesc"))));
          out.write("</font></td>\r\n\t\t</tr>\r\n\t");
            }
          out.write("\r\n\t");
            // Closes this report's group result before the next pass runs its query again.
            GetRptGrp.close();
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_loop_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
        out.write("\r\n</table>\r\n");
        // getrpt has to stay open until the report loop has finished reading it, so both results
        // are closed only here.
        getFolder.close();
        getrpt.close();
        out.write("\r\n<P><P>\r\n</form> \r\n\r\n</table>\r\n");
        // The end tag runs in a helper method, and true means it asked to skip the rest of the
        // page.
        if (_jspx_meth_RR_endapp_0(_jspx_page_context))
          return;
        out.write("\r\n");
    } catch (Throwable t) {
      // SkipPageException is a normal stop and is swallowed. For other errors, out is set back to
      // the page writer because a pushBody may have left it pointing at a body buffer, the buffer
      // is cleared, and the error goes to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns above, and gives the page context back to
      // the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the end-application tag against the page context and reports whether its doEndTag
   * returned SKIP_PAGE. The handler is released either way.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {

    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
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
