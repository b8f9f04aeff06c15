/*
 * Builds an HTML page that lists the reports in one folder and shows each report only to users
 * whose groups and security levels allow it. The folder name comes from the request, then from the
 * session, then from a default. A first query finds that folder's row, and a second query, which
 * needs the first one's folderid, lists the folder's reports by name. For each report a third
 * query fetches its group and security-level pairs, commonlist intersects those groups with the
 * user's groups taken from the session, and the levels decide whether a row linking to
 * customrunform.jsp is written. The chosen folder and its id are saved back into the session, so a
 * later request without a folder parameter reopens the same folder.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * Servlet run by the JSP container: _jspService renders the page on each request, and
 * getDependants reports the include files the page depends on.
 */
public final class customselectrpt_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * Returns the elements of SmallList that also occur in LargeList, in SmallList's order. It
	 * steps through SmallList with repeated getNextElement calls until one returns null, and tests
	 * each element with indexOf on LargeList's a member. An element that appears twice in
	 * SmallList is passed to addToList twice. Example: SmallList [7, 3, 9] and LargeList [3, 7]
	 * give [7, 3].
	 */
	net.talnero.RRSupport.List commonlist(
		net.talnero.RRSupport.List SmallList, 
		net.talnero.RRSupport.List LargeList)
{
	net.talnero.RRSupport.List RetCommonList = new net.talnero.RRSupport.List();
		
		for (String smallelem = SmallList.getNextElement() ; 
		     smallelem != null; 
		     smallelem =  SmallList.getNextElement()) {
			if (LargeList.a.indexOf(smallelem) != -1 ) {
				RetCommonList.addToList(smallelem);
			}
		}
	return (RetCommonList);
}
	
  /**
   * Turns any value into text that the browser shows literally. String.valueOf maps null to
   * "null". The five characters that carry meaning in HTML markup or quoted attributes are
   * replaced by entities, and all other characters are copied as they are. Example: a<b & "c"
   * becomes a&lt;b &amp; &quot;c&quot;.
   */
  private static String htmlEscape(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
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
   * Paths of the files this page includes, filled once when the class loads and handed to the
   * container through getDependants.
   */
  private static java.util.List    _jspx_dependants;

  static {
    _jspx_dependants = new java.util.ArrayList(2);
    _jspx_dependants.add("/authorise.inc");
    _jspx_dependants.add("/query/selectgrpsec.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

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


	String retInxValue = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The page context is created with no error page URL, a session, an 8192-character output
      // buffer and auto-flush, so later session.getAttribute calls have a session to read.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      {
        // The start tag receives the page title and the session's datasrc. If its end tag returns
        // SKIP_PAGE the request ends at once, and release runs on both paths so the handler is
        // reset either way.
        avStartApp _jspx_th_avStartApp_0 = new avStartApp();
        _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
        _jspx_th_avStartApp_0.setParent(null);
        _jspx_th_avStartApp_0.setTitle("Select a Report");
        _jspx_th_avStartApp_0.setSource((String)session.getAttribute("datasrc"));
        int _jspx_eval_avStartApp_0 = _jspx_th_avStartApp_0.doStartTag();
        if (_jspx_th_avStartApp_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avStartApp_0.release();
          return;
        }
        _jspx_th_avStartApp_0.release();
      }
      out.write('\r');
      out.write('\n');

	String datasrc = (String) session.getAttribute("datasrc");
	String userid = (String) session.getAttribute("userid") ;
	// Precedence for the folder: this default, then the session's SFolder, then the request's
	// folder parameter, which overrides both.
	String folder = "/Built In Reports/Inventory";
	if (session.getAttribute("SFolder") != null) {
		folder = (String) session.getAttribute("SFolder");
		}
	if (request.getParameter("folder") != null) {
		folder = request.getParameter("folder");
		}

      out.write('\r');
      out.write('\n');

  tagResults getFolder = null;
  
      {
        avSQL _jspx_th_avSQL_0 = new avSQL();
        _jspx_th_avSQL_0.setPageContext(_jspx_page_context);
        _jspx_th_avSQL_0.setParent(null);
        _jspx_th_avSQL_0.setName("getFolder");
        _jspx_th_avSQL_0.setDbsource(datasrc);
        int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
        if (_jspx_eval_avSQL_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE) {
            // Whatever is written between pushBody and popBody goes into the tag's BodyContent and
            // not to the browser, so the SQL text below becomes the tag's input and never appears
            // in the page.
            out = _jspx_page_context.pushBody();
            _jspx_th_avSQL_0.setBodyContent((BodyContent) out);
            _jspx_th_avSQL_0.doInitBody();
          }
          do {
            out.write("\r\n\tSelect * from folders \r\n\twhere name = '");
            // Double single quotes so the folder name stays inside the SQL literal
            out.print(folder.replace("'", "''"));
            out.write('\'');
            out.write('\r');
            out.write('\n');
            int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avSQL_0 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avSQL_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avSQL_0.release();
          return;
        }
        _jspx_th_avSQL_0.release();
      }
      // findAttribute searches the page, request, session and application scopes for the name
      // passed to setName, so this picks up the results the tag stored under "getFolder".
      getFolder = (tagResults) _jspx_page_context.findAttribute("getFolder");
      out.write("\r\n\r\n");

  tagResults getrpt = null;
  
      {
        avSQL _jspx_th_avSQL_1 = new avSQL();
        _jspx_th_avSQL_1.setPageContext(_jspx_page_context);
        _jspx_th_avSQL_1.setParent(null);
        _jspx_th_avSQL_1.setName("getrpt");
        _jspx_th_avSQL_1.setDbsource(datasrc);
        int _jspx_eval_avSQL_1 = _jspx_th_avSQL_1.doStartTag();
        if (_jspx_eval_avSQL_1 != Tag.SKIP_BODY) {
          if (_jspx_eval_avSQL_1 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avSQL_1.setBodyContent((BodyContent) out);
            _jspx_th_avSQL_1.doInitBody();
          }
          do {
            out.write("\r\n\tSelect * from rpttbl \r\n\twhere folderid = ");
            // The folder id read from the first query's results becomes the filter here, so the
            // getFolder block must run before this one. Rows come back ordered by report name,
            // which fixes the table's order.
            out.print(getFolder.Field("folderid"));
            out.write("\r\n\torder by rptname\r\n");
            int evalDoAfterBody = _jspx_th_avSQL_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avSQL_1 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avSQL_1.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avSQL_1.release();
          return;
        }
        _jspx_th_avSQL_1.release();
      }
      getrpt = (tagResults) _jspx_page_context.findAttribute("getrpt");
      out.write("\r\n\r\n<HTML><HEAD>\r\n<TITLE>");
      // The folder name can come straight from the request, so it is escaped before it goes into
      // the title.
      out.print(htmlEscape(folder));
      out.write("</TITLE>\r\n<LINK href=\"mtab.css\" type=text/css rel=stylesheet>\r\n<LINK href=\"resulttbl.css\" type=text/css rel=stylesheet>\r\n</head>\r\n\r\n<BODY>\r\n<!-- Tab Panel -->\r\n");

      {
        // Builds a List named UserGrpList from the session's UserGroups string. The security check
        // later relies on this list having the same positions as UserSecList, with the group at
        // index i owning the level at index i.
        avDefine _jspx_th_avDefine_0 = new avDefine();
        _jspx_th_avDefine_0.setPageContext(_jspx_page_context);
        _jspx_th_avDefine_0.setParent(null);
        _jspx_th_avDefine_0.setName("UserGrpList");
        _jspx_th_avDefine_0.setType("List");
        _jspx_th_avDefine_0.setValue((String)session.getAttribute("UserGroups"));
        int _jspx_eval_avDefine_0 = _jspx_th_avDefine_0.doStartTag();
        if (_jspx_th_avDefine_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avDefine_0.release();
          return;
        }
        _jspx_th_avDefine_0.release();
      }
      net.talnero.RRSupport.List UserGrpList = null;
      UserGrpList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("UserGrpList");
      out.write('\r');
      out.write('\n');

	
      {
        avDefine _jspx_th_avDefine_1 = new avDefine();
        _jspx_th_avDefine_1.setPageContext(_jspx_page_context);
        _jspx_th_avDefine_1.setParent(null);
        _jspx_th_avDefine_1.setName("UserSecList");
        _jspx_th_avDefine_1.setType("List");
        _jspx_th_avDefine_1.setValue((String)session.getAttribute("UserSecList"));
        int _jspx_eval_avDefine_1 = _jspx_th_avDefine_1.doStartTag();
        if (_jspx_th_avDefine_1.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avDefine_1.release();
          return;
        }
        _jspx_th_avDefine_1.release();
      }
      net.talnero.RRSupport.List UserSecList = null;
      UserSecList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("UserSecList");
      out.write('\r');
      out.write('\n');

	// Counted once for the whole page. A count of zero means every report is shown, whatever
	// groups the report has.
	int UserGrpCount = UserGrpList.size();

      out.write("\r\n\r\n");

  String usergroup = (String) session.getAttribute("usergroup");
  String Allowlogout = (String) session.getAttribute("Allowlogout");

      out.write('\r');
      out.write('\n');

  int userGroupNumber = 0;
  String logout = "" ;
  // The logout target is set only when Allowlogout equals yes, ignoring case. A null or any other
  // value leaves it empty.
  if(Allowlogout != null) {
    if (Allowlogout.equalsIgnoreCase("yes")) {
    	logout = "start.jsp";
  	}
  }

  String tblsel = "";
  String rptsel = "";
  String selsel = "";
  String optsel = "";

  out.write("\r\n\r\n");
 
  // Maps the role to tab targets. Programmer and Superuser get every page. Designer gets an alert
  // in place of the table list. User also gets an alert in place of report design. A missing role
  // is treated like Programmer. A role that matches none of the four names leaves all four targets
  // as empty strings and the number at 0.
  if(usergroup != null) {
    if (usergroup.equalsIgnoreCase("Programmer")) {
	userGroupNumber = 0;
	tblsel = "tablelist.jsp";
	rptsel = "reportlist.jsp";
	selsel = "selectrpt.jsp";
	optsel = "reportoption.jsp";
    	} else if (usergroup.equalsIgnoreCase("Designer")) {
		userGroupNumber = 1;
		tblsel = "javascript:alert('Sorry, you are not authorized access to programmer view');";
	        rptsel = "reportlist.jsp";
	        selsel = "selectrpt.jsp";
	        optsel = "reportoption.jsp";
        } else if (usergroup.equalsIgnoreCase("User")) {
		userGroupNumber = 2;
		tblsel = "javascript:alert('Sorry, you are not authorized access to programmer view');";
		rptsel = "javascript:alert('Sorry, you are not authorized to design reports');";
		selsel = "selectrpt.jsp";
		optsel = "reportoption.jsp";			
        } else if (usergroup.equalsIgnoreCase("Superuser")) {
	userGroupNumber = 3;
	tblsel = "tablelist.jsp";
	rptsel = "reportlist.jsp";
	selsel = "selectrpt.jsp";
	optsel = "reportoption.jsp";			
        }
    } else {
	userGroupNumber = 0;
	tblsel = "tablelist.jsp";
	rptsel = "reportlist.jsp";
	selsel = "selectrpt.jsp";
	optsel = "reportoption.jsp";			
    }

      out.write("\r\n\r\n");
      // Includes the tab panel inline, with a flush of the buffered output first, so the tabs
      // appear above the report table.
      JspRuntimeLibrary.include(request, response, "tabs.jsp", out, true);
      out.write('\r');
      out.write('\n');
      out.flush();
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');

// Saving the folder name and id here is what lets the next request without a folder parameter fall
// back to this folder through SFolder.
session.setAttribute("SFolderid", getFolder.Field("folderid"));
session.setAttribute("SFolder",folder);

      out.write("\r\n\r\n<!------------ Displying Table fields--------------- --->\r\n\r\n<form action=\"\" method=\"post\"> \r\n\r\n\r\n<DIV class=tabpage>\r\n<DIV class=entrytbl>&nbsp; <!-- Result frame set & table  -->\r\n<FIELDSET><!-- Result set title -->\r\n<LEGEND><SPAN id=tblResult_lblResultTitle>Reports</SPAN></LEGEND>\r\n<TABLE class=resulttbl id=tblResult_tblResult width=\"100%\" align=center>\r\n  <TBODY>\r\n  <TR class=header>\r\n    <TD  noWrap> Name </TD>\r\n    <TD  noWrap>| Description</TD>\r\n  </TR>\r\n\t");
      {
        // Repeats its body once per row of the getrpt results, writing at most one table row per
        // report.
        avLoop _jspx_th_avLoop_0 = new avLoop();
        _jspx_th_avLoop_0.setPageContext(_jspx_page_context);
        _jspx_th_avLoop_0.setParent(null);
        _jspx_th_avLoop_0.setQuery("getrpt");
        int _jspx_eval_avLoop_0 = _jspx_th_avLoop_0.doStartTag();
        if (_jspx_eval_avLoop_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_avLoop_0 != Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avLoop_0.setBodyContent((BodyContent) out);
            _jspx_th_avLoop_0.doInitBody();
          }
          do {
            out.write(" \t\r\n\t   ");

	// Reset on every pass so that one report's decision never carries over to the next.
	String SelectReport = "N";
	    

            out.write("\r\n\t\r\n\t");
            out.write('\r');
            out.write('\n');
            out.write('\t');

  tagResults GetRptGrp = null;
  
            {
              avSQL _jspx_th_avSQL_2 = new avSQL();
              _jspx_th_avSQL_2.setPageContext(_jspx_page_context);
              _jspx_th_avSQL_2.setParent(_jspx_th_avLoop_0);
              _jspx_th_avSQL_2.setName("GetRptGrp");
              _jspx_th_avSQL_2.setDbsource(datasrc);
              int _jspx_eval_avSQL_2 = _jspx_th_avSQL_2.doStartTag();
              if (_jspx_eval_avSQL_2 != Tag.SKIP_BODY) {
                if (_jspx_eval_avSQL_2 != Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_avSQL_2.setBodyContent((BodyContent) out);
                  _jspx_th_avSQL_2.doInitBody();
                }
                do {
                  // Fetches every group and security-level pair attached to the current report's
                  // id, limited to TypeofObject 2.
                  out.write("\r\n\tSELECT Groupid as RptGrpID, SecurityLevel as RptSecLvl\r\n\tFROM objgrp\r\n\tWHERE TypeofObject = 2 and Objectid = ");
                  out.print(getrpt.Field("rptid") );
                  out.write("\r\n\t");
                  int evalDoAfterBody = _jspx_th_avSQL_2.doAfterBody();
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_avSQL_2 != Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_avSQL_2.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_th_avSQL_2.release();
                return;
              }
              _jspx_th_avSQL_2.release();
            }
            GetRptGrp = (tagResults) _jspx_page_context.findAttribute("GetRptGrp");
            out.write('\r');
            out.write('\n');
            out.write('\t');
            out.write('\r');
            out.write('\n');
            out.write('\t');
            net.talnero.RRSupport.List RptGrpList = null;
            
            {
              avDefine _jspx_th_avDefine_2 = new avDefine();
              _jspx_th_avDefine_2.setPageContext(_jspx_page_context);
              _jspx_th_avDefine_2.setParent(_jspx_th_avLoop_0);
              _jspx_th_avDefine_2.setName("RptGrpList");
              _jspx_th_avDefine_2.setType("List");
              // Both lists come from the same GetRptGrp results, one per column. The lookups below
              // rely on a group and its level sitting at the same index.
              _jspx_th_avDefine_2.setValue(GetRptGrp.getList("RptGrpID").toString());
              int _jspx_eval_avDefine_2 = _jspx_th_avDefine_2.doStartTag();
              if (_jspx_th_avDefine_2.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_th_avDefine_2.release();
                return;
              }
              _jspx_th_avDefine_2.release();
            }
            RptGrpList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptGrpList");
            out.write('\r');
            out.write('\n');
            out.write('\t');
            net.talnero.RRSupport.List RptSecList = null;
            
            {
              avDefine _jspx_th_avDefine_3 = new avDefine();
              _jspx_th_avDefine_3.setPageContext(_jspx_page_context);
              _jspx_th_avDefine_3.setParent(_jspx_th_avLoop_0);
              _jspx_th_avDefine_3.setName("RptSecList");
              _jspx_th_avDefine_3.setType("List");
              _jspx_th_avDefine_3.setValue(GetRptGrp.getList("RptSecLvl").toString());
              int _jspx_eval_avDefine_3 = _jspx_th_avDefine_3.doStartTag();
              if (_jspx_th_avDefine_3.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_th_avDefine_3.release();
                return;
              }
              _jspx_th_avDefine_3.release();
            }
            RptSecList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptSecList");
            out.write('\r');
            out.write('\n');
            out.write('\t');


		// Zero rows means the report has no groups or levels attached. That case skips the group
		// check and goes to the else branch, which shows the report.
		int rptrecordcount = GetRptGrp.RecordCount;
		if (rptrecordcount > 0) {
		

            out.write('\r');
            out.write('\n');
            out.write("\r\n\t   \t\t<!--- This tag selects reports/tables/queries/listboxes based on user groups and securities. If there is no grouping or security assigned, then all reports/tables are picked up.Otherwise pick up reports that belong to the same group that the user has been assigned to and the security level of the report selected is less than or equal to that of the user's security --->\r\n\r\n\r\n<!--- Call the function above to compare the two lists. The retcommonlist returns the list of common groups  --->\r\n");
            
            {
              avDefine _jspx_th_avDefine_4 = new avDefine();
              _jspx_th_avDefine_4.setPageContext(_jspx_page_context);
              _jspx_th_avDefine_4.setParent(_jspx_th_avLoop_0);
              _jspx_th_avDefine_4.setName("RptCommonList");
              _jspx_th_avDefine_4.setType("List");
              int _jspx_eval_avDefine_4 = _jspx_th_avDefine_4.doStartTag();
              if (_jspx_th_avDefine_4.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_th_avDefine_4.release();
                return;
              }
              _jspx_th_avDefine_4.release();
            }
            net.talnero.RRSupport.List RptCommonList  = null;
            RptCommonList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("RptCommonList");
            out.write("\r\n\r\n");
            out.write('\r');
            out.write('\n');
              // The empty list defined just above is replaced by the groups the report shares with
              // the user, in the order of the report's own groups.
              RptCommonList = commonlist(RptGrpList, UserGrpList); 
	      int lcount = RptCommonList.size();
            out.write('\r');
            out.write('\n');
	
		// Security levels are compared only when the report and the user share at least one group.
		// If the report shares no group with the user, it stays unselected.
		// If there are no groups and security specified, or no user groups, all reports are shown below.
		if ((lcount > 0 || rptrecordcount == 0 || UserGrpCount == 0 ) && lcount > 0 && UserGrpCount > 0) { 

            // Once any shared group grants access, the report stays selected
            String SelectedY = "N";
            // Because of its trailing conditions, the test above lets this block run only when
            // lcount and UserGrpCount are both above zero.
            out.write("\r\n\t\t");
            out.write("\r\n\t\t");
            {
              avLoop _jspx_th_avLoop_1 = new avLoop();
              _jspx_th_avLoop_1.setPageContext(_jspx_page_context);
              _jspx_th_avLoop_1.setParent(_jspx_th_avLoop_0);
              // Runs the inner body once for each shared group, indexes 0 to size minus 1.
              // Example: two shared groups give passes 0 and 1. The tag exposes the current index
              // as the String attribute RetInx, which is read again after every doAfterBody.
              _jspx_th_avLoop_1.setFrom("0");
              _jspx_th_avLoop_1.setTo(RptCommonList.size() - 1);
              _jspx_th_avLoop_1.setIndex("RetInx");
              int _jspx_eval_avLoop_1 = _jspx_th_avLoop_1.doStartTag();
              if (_jspx_eval_avLoop_1 != Tag.SKIP_BODY) {
                String RetInx = null;
                if (_jspx_eval_avLoop_1 != Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_avLoop_1.setBodyContent((BodyContent) out);
                  _jspx_th_avLoop_1.doInitBody();
                }
                RetInx = (String) _jspx_page_context.findAttribute("RetInx");
                do {
                  out.write("\r\n\t\t ");
                  out.write("\r\n\t\t\t");


			// Each shared group is found again in UserGrpList, and the user's level for it is read
			// from UserSecList at the same position. A value that is not a number makes parseInt
			// throw, and the catch block at the end of the page handles that.
			int GetCommonGrpInx = Integer.parseInt(RetInx);
			String GetCommonGrp = RptCommonList.getELementAt(GetCommonGrpInx);
			int GetUserGrpInx = UserGrpList.a.indexOf(GetCommonGrp);

			int GetUserGrpSec = Integer.parseInt(UserSecList.getELementAt(GetUserGrpInx));

			// Find the same group in the report list and get it's corresponding security
			int GetRptInx = RptGrpList.a.indexOf(GetCommonGrp);
			int GetRptSec = Integer.parseInt(RptSecList.getELementAt(GetRptInx));
			
			// A higher number grants more access, and equal levels are allowed. Example: the user
			// holds groups A and B at levels 5 and 2, and the report lists B at 3 and A at 4. The
			// pass for B gives 2 < 3 and sets N. The pass for A gives 5 ≥ 4 and sets Y together
			// with SelectedY, so the report is shown.
			if (GetUserGrpSec < GetRptSec && !SelectedY.equalsIgnoreCase("Y")) {
				SelectReport = "N";
			} else {
				SelectReport = "Y";
				SelectedY = "Y";
			}
		
            out.write("\r\n\t\t\t\r\n\t\t");
                  int evalDoAfterBody = _jspx_th_avLoop_1.doAfterBody();
                  RetInx = (String) _jspx_page_context.findAttribute("RetInx");
                  if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_avLoop_1 != Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_avLoop_1.doEndTag() == Tag.SKIP_PAGE) {
                _jspx_th_avLoop_1.release();
                return;
              }
              _jspx_th_avLoop_1.release();
            }
            out.write('\r');
            out.write('\n');

		}
		// Set if no user groups and rptrecordcount =0 (no grouping and security assigned)
		if (UserGrpCount == 0) {
			 SelectReport = "Y";
			}
		if (rptrecordcount == 0) {
			 SelectReport = "Y";
			}
	 

            out.write("\r\n\r\n\r\n\r\n");
            out.write("\r\n\t   ");

	} else {
		SelectReport = "Y";
		}
	

            out.write("\r\n\t\t\r\n\t");
            // Writes the report as a link carrying its rptid and flag=runreport. The name and the
            // description are escaped before output.
            if(SelectReport.equalsIgnoreCase("Y")) {
              out.write("\r\n\t\t  <TR onmouseover=\"this.style.background='#c1cdd8'\"  onmouseout=\"this.style.background='#ffffee'\">\r\n\t\t    <TD noWrap align=left><A HREF=\"customrunform.jsp?rptid=");
              out.print(getrpt.Field("rptid"));
              out.write("&flag=runreport\">");
              out.print(htmlEscape(getrpt.Field("rptname")));
              out.write("</a>\r\n\t\t    </TD>\r\n\t\t    <td noWrap align=\"left\">");
              out.print(htmlEscape(getrpt.Field("rptdesc")));
              out.write("</td>\r\n\t\t  </TR>\r\n\r\n\t");
              }
            out.write('\r');
            out.write('\n');
            out.write('\t');
            // Closed on every pass so that each report's group query is released before the next
            // report runs its own.
            GetRptGrp.close();
            out.write('\r');
            out.write('\n');
            int evalDoAfterBody = _jspx_th_avLoop_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avLoop_0 != Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        if (_jspx_th_avLoop_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_avLoop_0.release();
          return;
        }
        _jspx_th_avLoop_0.release();
      }
      out.write("\r\n</TBODY></TABLE><!-- Result set footer -->\r\n</FIELDSET> <!-- Error Panel --><BR><!-- Error Panel --></DIV></DIV>\r\n");
      // The two outer result sets stay open until the report loop ends, because the loop reads
      // getrpt on every pass.
      getFolder.close(); 
      getrpt.close(); 
      out.write("\r\n</form> \r\n\r\n\r\n");
      // If the end-app tag asks to skip the rest of the page, rendering stops here.
      if (writeEndApp(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException ends the page quietly. Any other failure discards the output still
      // buffered, if any, and is passed to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early returns, so the page context is always given back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the end-app tag against the page's current writer. Returns true when its end tag returns
   * SKIP_PAGE, which tells _jspService to return without writing more.
   */
  private boolean writeEndApp(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    {
      avEndApp _jspx_th_avEndApp_0 = new avEndApp();
      _jspx_th_avEndApp_0.setPageContext(_jspx_page_context);
      _jspx_th_avEndApp_0.setParent(null);
      int _jspx_eval_avEndApp_0 = _jspx_th_avEndApp_0.doStartTag();
      if (_jspx_th_avEndApp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avEndApp_0.release();
        return true;
      }
      _jspx_th_avEndApp_0.release();
    }
    return false;
  }
}
