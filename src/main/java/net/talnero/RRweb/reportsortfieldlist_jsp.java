/*
 * Renders the "Sort Fields" page of a report editor as HTML: it checks the numeric report id from
 * the request, runs a chain of SQL tag handlers against the session's data source, and prints a
 * table of the report's sorts with links to edit, add or reorder them. Each query's text is
 * written into its handler's body buffer, and its result is read back from the page context under
 * the name passed to setName. Later steps depend on earlier results: the auxiliary-table id list
 * feeds the per-row column lookup, and a saved query without the order-clause tag aborts the page
 * before the table. Result objects are closed near the end, just before the end-application tag
 * runs.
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

/**
 * Servlet form of the sort-field list page; one instance serves every request through _jspService,
 * so request data stays in locals and only the static dependency list is shared.
 */
public final class reportsortfieldlist_jsp extends HttpJspBase implements JspSourceDependent {


    /**
     * Paths of the included files this page depends on, filled once when the class loads and
     * returned unchanged by getDependants.
     */
    private static List _jspx_dependants;

    static {
        // Sized for exactly the two include paths added below.
        _jspx_dependants = new ArrayList(2);
        _jspx_dependants.add("/query/auxqry.inc");
        _jspx_dependants.add("/query/query_pull.inc");
    }

    /**
     * Lets the JSP container learn which included files this page relies on, so that changes to
     * them can be detected; the same list object is returned on every call.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }


    /**
     * Handles one request from start to end: it sets up the page context, runs the
     * start-application tag, issues the queries in a fixed order, writes the sort table and then
     * closes the results. A tag that ends with SKIP_PAGE makes the method return at once. Any
     * other failure is routed to the page context's exception handling.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException 
    {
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
            // The page context is created with no error page URL, session support on, an
            // 8192-character output buffer and auto-flush on; session, application, config and out
            // are all taken from it, so they share its lifetime.
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            pageContext = _jspxFactory.getPageContext(this, request, response,
				null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Kept apart from out because out is swapped for body buffers while tags run; the
            // catch block restores this top-level writer.
            _jspx_out = out;

      // Runs the start-application tag with the page title and the session's data source before
      // any other output; if its end tag returns SKIP_PAGE, the handler is released and nothing
      // else is rendered.
      avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Sort Fields");
      _jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write('\r');
      out.write('\n');
 // The same session data source name is handed to every SQL handler below, so all queries on this
 // page go to one database.
 String datasrc =  (String) session.getAttribute("datasrc");
        String rptid = request.getParameter("rptid");
        // only numeric report ids go into the SQL and the links
        if (rptid != null && !rptid.matches("-?\\d+"))
          rptid = "";
      // Sends what is buffered so far before the client-side script and the title include are
      // written.
      out.flush();
      // The script defines validate_it(lnk), which follows the link directly while datachange is
      // false and otherwise asks for confirmation, following the link only when the user clicks
      // Cancel.
      out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n");
      // Includes the report title page with flush enabled, so its output appears at this point in
      // the response.
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\r\n\r\n");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_0 = new avSQL();
    _jspx_th_RR_avsql_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_0.setParent(null);
    _jspx_th_RR_avsql_0.setName("Tablename");
    _jspx_th_RR_avsql_0.setDbsource(datasrc);
    // SQL handler pattern used throughout: unless doStartTag returns SKIP_BODY, the body is pushed
    // into a BodyContent buffer when it is not EVAL_BODY_INCLUDE, and the query text is written
    // there. The body repeats only while doAfterBody returns EVAL_BODY_AGAIN, and the buffer is
    // popped so out points back to the page writer. This query finds the table type and
    // saved-query id of the table that the report uses.
    int _jspx_eval_RR_avsql_0 = _jspx_th_RR_avsql_0.doStartTag();
    if (_jspx_eval_RR_avsql_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_0.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_0.doInitBody();
      }
      do {
        out.write("\r\n   SELECT  dbtables.tbltype as Tbltype, dbtables.dbqid as queryid\r\n     FROM   dbtables, tblinfo, rpttbl\r\n       WHERE  tblinfo.dbtid=dbtables.dbtid and\r\n\t          tblinfo.tblid = rpttbl.tblid and\r\n\t\t\t  rpttbl.rptid = ");
        out.print( rptid );
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_RR_avsql_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    // A SKIP_PAGE from the end tag stops the whole page after releasing the handler; otherwise the
    // handler is released and its result is read back by name.
    if (_jspx_th_RR_avsql_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_0.release();
      return;
    }
    _jspx_th_RR_avsql_0.release();
 tagResults Tablename = null;
       // findAttribute searches page, request, session and application scope in turn for the name
       // given to setName above.
       Tablename = (tagResults)_jspx_page_context.findAttribute("Tablename");
      out.write('\r');
      out.write('\n');
 // Stays empty unless the report's table is backed by a saved query; the check before the sort
 // table relies on this default.
 String dbquery = "";
	  // A non-empty queryid means the table is defined by a stored query, so its SQL text is
	  // fetched next.
	  if(!Tablename.Field("queryid").equals("")){
	  
      out.write("\r\n\t  ");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_1 = new avSQL();
    _jspx_th_RR_avsql_1.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_1.setParent(null);
    _jspx_th_RR_avsql_1.setName("theQuery");
    _jspx_th_RR_avsql_1.setDbsource(datasrc);
    // Looks up the stored SQL text for the saved-query id taken from the Tablename result.
    int _jspx_eval_RR_avsql_1 = _jspx_th_RR_avsql_1.doStartTag();
    if (_jspx_eval_RR_avsql_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_1.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t  SELECT SQLQUERY FROM DBQUERY WHERE DBQID = ");
        out.print( Tablename.Field("queryid") );
        out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_RR_avsql_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_1.release();
      return;
    }
    _jspx_th_RR_avsql_1.release();
      tagResults theQuery = null;
       theQuery = (tagResults)_jspx_page_context.findAttribute("theQuery");
      out.write('\r');
      out.write('\n');
 // Only the SQL text is needed from this result, so it is closed here inside the branch instead of
 // at the end of the page.
 dbquery = theQuery.Field("SqlQuery"); 
		theQuery.close(); }
      out.write("\r\n\r\n");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_2 = new avSQL();
    _jspx_th_RR_avsql_2.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_2.setParent(null);
    _jspx_th_RR_avsql_2.setName("getauxtbls");
    _jspx_th_RR_avsql_2.setDbsource(datasrc);
    // Collects the ids of the report's auxiliary tables; ordering by seq fixes the order in which
    // they enter auxidList.
    int _jspx_eval_RR_avsql_2 = _jspx_th_RR_avsql_2.doStartTag();
    if (_jspx_eval_RR_avsql_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_2.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_2.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT tblid \r\n\tFROM auxtbl\r\n\twhere rptid = ");
        out.print( rptid );
        out.write("\r\n\torder by seq\r\n");
        int evalDoAfterBody = _jspx_th_RR_avsql_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_2.release();
      return;
    }
    _jspx_th_RR_avsql_2.release();
 tagResults getauxtbls = null;
       getauxtbls = (tagResults)_jspx_page_context.findAttribute("getauxtbls");
      out.write("\r\n\r\n");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_3 = new avSQL();
    _jspx_th_RR_avsql_3.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_3.setParent(null);
    _jspx_th_RR_avsql_3.setName("getrpttblinfo");
    _jspx_th_RR_avsql_3.setDbsource(datasrc);
    // Fetches the ids of the tables linked to the report in rpttbl, which are added to auxidList
    // after any auxiliary ids.
    int _jspx_eval_RR_avsql_3 = _jspx_th_RR_avsql_3.doStartTag();
    if (_jspx_eval_RR_avsql_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_3.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_3.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT r.tblid as rpttblid\r\n\tFROM rpttbl r\r\n\twhere r.rptid = ");
        out.print( rptid );
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_RR_avsql_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_3.release();
      return;
    }
    _jspx_th_RR_avsql_3.release();
 tagResults getrpttblinfo = null;
       getrpttblinfo = (tagResults)_jspx_page_context.findAttribute("getrpttblinfo");
      out.write('\r');
      out.write('\n');
    //  RR:declare
    avDefine _jspx_th_RR_declare_0 = new avDefine();
    _jspx_th_RR_declare_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_declare_0.setParent(null);
    _jspx_th_RR_declare_0.setName("auxidList");
    _jspx_th_RR_declare_0.setType("List");
    _jspx_th_RR_declare_0.doStartTag();
    if (_jspx_th_RR_declare_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_declare_0.release();
      return;
    }
    _jspx_th_RR_declare_0.release();
 net.talnero.RRSupport.List auxidList = null;
       auxidList = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("auxidList");
      out.write("\r\n\r\n");
       // When auxiliary tables exist, their tblid values are appended first, by zero-based index
       // (cnt - 1 for cnt from 1 to RecordCount), followed by the report's own table ids. Without
       // auxiliary tables only the report's table ids are added.
       if( getauxtbls.RecordCount > 0){
			 for (int cnt = 1; cnt <= getauxtbls.RecordCount; cnt++) {
				auxidList.addToList(getauxtbls.getList("tblid").getELementAt(cnt - 1));	
			}
			for (int cnt = 1; cnt <= getrpttblinfo.RecordCount; cnt++) {
				auxidList.addToList(getrpttblinfo.Field("rpttblid"));	
			}
		}else{
 			 for (int cnt = 1; cnt <= getrpttblinfo.RecordCount; cnt++) {
				auxidList.addToList(getrpttblinfo.Field("rpttblid"));	
			}
		}
      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n\r\n");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_4 = new avSQL();
    _jspx_th_RR_avsql_4.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_4.setParent(null);
    _jspx_th_RR_avsql_4.setName("Fieldname");
    _jspx_th_RR_avsql_4.setDbsource(datasrc);
    // Main data for the sort table: each sort joined to its report field, ordered by sort sequence
    // and then sortid, so two sorts with equal seq appear in sortid order.
    int _jspx_eval_RR_avsql_4 = _jspx_th_RR_avsql_4.doStartTag();
    if (_jspx_eval_RR_avsql_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_4.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_4.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT r.flddesc as flddesc, s.sortid as sortid, s.seq as sequence, \r\n\t       s.ord as ord, r.rptfldid, r.coltype as coltype\r\n\tFROM  sortinfo s, rptflds r\r\n\twhere  r.rptid=");
        out.print( rptid );
        out.write("\r\n      and r.rptfldid=s.rptfldid\r\n\t      ORDER BY s.seq,s.sortid\r\n");
        int evalDoAfterBody = _jspx_th_RR_avsql_4.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_4.release();
      return;
    }
    _jspx_th_RR_avsql_4.release();
 tagResults Fieldname = null;
       Fieldname = (tagResults)_jspx_page_context.findAttribute("Fieldname");
      out.write("\r\n\r\n\r\n");
 // Filled only when rptid is "0"; otherwise it stays empty and is not read.
 String currptid = "";
      out.write('\r');
      out.write('\n');
 // A report id of "0" stands for a report not yet identified by the request, so the highest rptid
 // in rpttbl is used instead.
 if (rptid.equals("0")){ 
      out.write('\r');
      out.write('\n');
      out.write('\t');
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_5 = new avSQL();
    _jspx_th_RR_avsql_5.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_5.setParent(null);
    _jspx_th_RR_avsql_5.setName("findmax");
    _jspx_th_RR_avsql_5.setDbsource(datasrc);
    int _jspx_eval_RR_avsql_5 = _jspx_th_RR_avsql_5.doStartTag();
    if (_jspx_eval_RR_avsql_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_5.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_5.doInitBody();
      }
      do {
        out.write("\r\n\t\t\tselect max(rptid) as nrptid from rpttbl \r\n    ");
        int evalDoAfterBody = _jspx_th_RR_avsql_5.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_5.release();
      return;
    }
    _jspx_th_RR_avsql_5.release();
 tagResults findmax = null;
       findmax = (tagResults)_jspx_page_context.findAttribute("findmax");
      out.write(" \r\n\t");
 // The max id is copied out and the result is closed at once, because only this one value is
 // needed.
 currptid = findmax.Field("nrptid"); 
		findmax.close(); 
      out.write('\r');
      out.write('\n');
 } 
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
 // The report id used for the title lookup and for the add link; for example rptid "0" with a max
 // of 57 gives Prptid "57", while rptid "12" gives "12".
 String Prptid = "";
		if (rptid.equals("0")){
			Prptid = currptid;
		} else {
			Prptid = rptid; 		
		}
      out.write("\r\n\r\n");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_6 = new avSQL();
    _jspx_th_RR_avsql_6.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_6.setParent(null);
    _jspx_th_RR_avsql_6.setName("Reportname");
    _jspx_th_RR_avsql_6.setDbsource(datasrc);
    // Reads the report name shown in the page heading, looked up with Prptid so that rptid "0"
    // still resolves to a report.
    int _jspx_eval_RR_avsql_6 = _jspx_th_RR_avsql_6.doStartTag();
    if (_jspx_eval_RR_avsql_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_6.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_6.doInitBody();
      }
      do {
        out.write("\r\n   SELECT rpttbl.Rptname as Rptname\r\n       FROM rpttbl\r\n       WHERE  Rptid = ");
        out.print( Prptid );
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_RR_avsql_6.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_6.release();
      return;
    }
    _jspx_th_RR_avsql_6.release();
 tagResults Reportname = null;
       Reportname = (tagResults)_jspx_page_context.findAttribute("Reportname");
      out.write("\r\n\r\n");
 // Passed to the floating-window include as its CurrentTab parameter.
 String CurrentTab = "Sort"; 
      out.write('\r');
      out.write('\n');
      out.write("<!--- Right Reporter 2.0 Acme Widgets Co.\r\n\u00c2\u00a9 2000 Acme Widgets Co. All rights reserved.--->\r\n\r\n");
      out.write('\r');
      out.write('\n');
 // The user's group list from the session; when it is null or empty, the group filters below are
 // left out entirely.
 String UserGroups =  (String) session.getAttribute("UserGroups");
      out.write("\r\n\r\n");
      out.write("\r\n     \r\n");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_7 = new avSQL();
    _jspx_th_RR_avsql_7.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_7.setParent(null);
    _jspx_th_RR_avsql_7.setName("Rseclist1");
    _jspx_th_RR_avsql_7.setDbsource(datasrc);
    // Lists the report ids (typeofobject 2) assigned to the user's groups, or every group-assigned
    // report id when the user has no group list.
    int _jspx_eval_RR_avsql_7 = _jspx_th_RR_avsql_7.doStartTag();
    if (_jspx_eval_RR_avsql_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_7.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_7.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT objectid as reportid\r\n\tFROM objgrp\r\n\tWHERE typeofobject = 2\r\n");
        // Only a non-empty UserGroups value adds the groupid IN clause; the session value is
        // printed into the SQL text exactly as stored.
        if(UserGroups != null && !UserGroups.equals("")) {
        out.write("\r\n\tAND (groupid in (");
        out.print( (String) session.getAttribute("UserGroups") );
        out.write("))\r\n");
        }
        out.write('\t');
        out.write('\r');
        out.write('\n');
        int evalDoAfterBody = _jspx_th_RR_avsql_7.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_7.release();
      return;
    }
    _jspx_th_RR_avsql_7.release();
 tagResults Rseclist1 = null;
       Rseclist1 = (tagResults)_jspx_page_context.findAttribute("Rseclist1");
      out.write("\r\n\r\n");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_8 = new avSQL();
    _jspx_th_RR_avsql_8.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_8.setParent(null);
    _jspx_th_RR_avsql_8.setName("Rseclist2");
    _jspx_th_RR_avsql_8.setDbsource(datasrc);
    // Lists every report id that has any group assignment of object type 2, regardless of group.
    int _jspx_eval_RR_avsql_8 = _jspx_th_RR_avsql_8.doStartTag();
    if (_jspx_eval_RR_avsql_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_8.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_8.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT rptid as reportid, objectid \r\n\tFROM rpttbl, objgrp\r\n\tWHERE rpttbl.rptid = objgrp.objectid \r\n\tand typeofobject = 2\r\n");
        int evalDoAfterBody = _jspx_th_RR_avsql_8.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_8.release();
      return;
    }
    _jspx_th_RR_avsql_8.release();
 tagResults Rseclist2 = null;
       Rseclist2 = (tagResults)_jspx_page_context.findAttribute("Rseclist2");
      out.write("\r\n\r\n");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_9 = new avSQL();
    _jspx_th_RR_avsql_9.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_9.setParent(null);
    _jspx_th_RR_avsql_9.setName("rptlist");
    _jspx_th_RR_avsql_9.setDbsource(datasrc);
    _jspx_th_RR_avsql_9.setMaxrows("0");
    int _jspx_eval_RR_avsql_9 = _jspx_th_RR_avsql_9.doStartTag();
    if (_jspx_eval_RR_avsql_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_9.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_9.doInitBody();
      }
      do {
        // Lists reports with rptid above zero, ordered by name; the group filter is applied only
        // when the user has groups and Rseclist1 returned rows.
        out.write("\r\n\tSELECT rpttbl.Rptname as Rptname,\r\n\t       rpttbl.Rptdesc as Rptdesc,\r\n\t\t   rpttbl.rptid as rptid\r\n\tFROM rpttbl\r\n\twhere rpttbl.rptid > 0 \r\n");
        if(UserGroups != null && !UserGroups.equals("")) {
        out.write('\r');
        out.write('\n');
        out.write('\t');
        // The filter keeps reports assigned to one of the user's groups (in Rseclist1) plus
        // reports with no group assignment at all (not in Rseclist2). For example, with Rseclist1
        // = 3 and Rseclist2 = 3, 5, report 7 passes, report 3 passes and report 5 is dropped.
        if(Rseclist1.RecordCount > 0) {
        out.write("\r\n\tand ( rpttbl.rptid in (");
        out.print( Rseclist1.getList("reportid"));
        out.write(") or\r\n              rpttbl.rptid not in (");
        out.print( Rseclist2.getList("reportid"));
        out.write("))\r\n\t");
        }
        out.write("\t\r\n\r\n");
        }
        out.write("\r\n\tORDER BY Rptname    \r\n");
        int evalDoAfterBody = _jspx_th_RR_avsql_9.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_9.release();
      return;
    }
    _jspx_th_RR_avsql_9.release();
 tagResults rptlist = null;
       rptlist = (tagResults)_jspx_page_context.findAttribute("rptlist");
      out.write("\r\n\r\n");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_10 = new avSQL();
    _jspx_th_RR_avsql_10.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_10.setParent(null);
    _jspx_th_RR_avsql_10.setName("fieldname1");
    _jspx_th_RR_avsql_10.setDbsource(datasrc);
    _jspx_th_RR_avsql_10.setMaxrows("0");
    // Reads the report's fields ordered by field sequence and then id.
    int _jspx_eval_RR_avsql_10 = _jspx_th_RR_avsql_10.doStartTag();
    if (_jspx_eval_RR_avsql_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_10.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_10.doInitBody();
      }
      do {
        out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  rptflds.seq as sequence,\r\n\t\t  rptflds.xtabtype as xtabtype\r\n   FROM   rptflds\r\n   where  rptflds.rptid=");
        out.print( rptid );
        out.write("\r\n\t\t   ORDER BY rptflds.seq, rptflds.rptfldid\r\n");
        int evalDoAfterBody = _jspx_th_RR_avsql_10.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_10.release();
      return;
    }
    _jspx_th_RR_avsql_10.release();
 tagResults fieldname1 = null;
       fieldname1 = (tagResults)_jspx_page_context.findAttribute("fieldname1");
      out.write('\r');
      out.write('\n');
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_11 = new avSQL();
    _jspx_th_RR_avsql_11.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_11.setParent(null);
    _jspx_th_RR_avsql_11.setName("sort");
    _jspx_th_RR_avsql_11.setDbsource(datasrc);
    _jspx_th_RR_avsql_11.setMaxrows("0");
    // Reads the report's sorts with their field descriptions, ordered by sort sequence.
    int _jspx_eval_RR_avsql_11 = _jspx_th_RR_avsql_11.doStartTag();
    if (_jspx_eval_RR_avsql_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_11.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_11.doInitBody();
      }
      do {
        out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  sortinfo.sortid as sortid,\r\n\t\t  sortinfo.seq as sequence,\r\n\t\t  sortinfo.ord as ord\r\n   FROM   rptflds,sortinfo \r\n   where  rptflds.rptid=");
        out.print( rptid );
        out.write("\r\n      and rptflds.rptfldid=sortinfo.rptfldid\r\n\t\tORDER BY sortinfo.seq\r\n");
        int evalDoAfterBody = _jspx_th_RR_avsql_11.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_11.release();
      return;
    }
    _jspx_th_RR_avsql_11.release();
 tagResults sort = null;
       sort = (tagResults)_jspx_page_context.findAttribute("sort");
      out.write('\r');
      out.write('\n');
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_12 = new avSQL();
    _jspx_th_RR_avsql_12.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_12.setParent(null);
    _jspx_th_RR_avsql_12.setName("filter");
    _jspx_th_RR_avsql_12.setDbsource(datasrc);
    _jspx_th_RR_avsql_12.setMaxrows("0");
    // Reads the report's where-conditions with their field descriptions, ordered by sequence and
    // then whereid.
    int _jspx_eval_RR_avsql_12 = _jspx_th_RR_avsql_12.doStartTag();
    if (_jspx_eval_RR_avsql_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_12.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_12.doInitBody();
      }
      do {
        out.write("\r\n   SELECT rptflds.flddesc as  flddesc,\r\n          rptflds.rptfldid as rptfldid,\r\n\t\t  whereinf.whereid as whereid,\r\n\t\t  whereinf.seq as sequence,\r\n\t\t  whereinf.andor as andor,\r\n\t\t  whereinf.condition as condition,\r\n\t\t  whereinf.inputvalue as inputvalue,\r\n\t\t  whereinf.inputtype as inputtype\r\n   FROM   rptflds,whereinf \r\n   where  rptflds.rptid=");
        out.print( rptid );
        out.write("\r\n      and rptflds.rptfldid=whereinf.rptfldid\r\n\t\t   ORDER BY whereinf.seq, whereinf.whereid\r\n");
        int evalDoAfterBody = _jspx_th_RR_avsql_12.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_12.release();
      return;
    }
    _jspx_th_RR_avsql_12.release();
 tagResults filter = null;
       filter = (tagResults)_jspx_page_context.findAttribute("filter");
      out.write('\r');
      out.write('\n');
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_13 = new avSQL();
    _jspx_th_RR_avsql_13.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_13.setParent(null);
    _jspx_th_RR_avsql_13.setName("drillname");
    _jspx_th_RR_avsql_13.setDbsource(datasrc);
    _jspx_th_RR_avsql_13.setMaxrows("0");
    // Reads the drill-downs whose source is this report, paired with the destination report names.
    int _jspx_eval_RR_avsql_13 = _jspx_th_RR_avsql_13.doStartTag();
    if (_jspx_eval_RR_avsql_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_13.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_13.doInitBody();
      }
      do {
        out.write("\r\n  SELECT drillmas.drilldownname as drilldownname,\r\n         rpttbl.rptname as rptname,\r\n  \t\t drillmas.drilldownid as drilldownid\r\n     FROM rpttbl,drillmas\r\n\tWHERE  drillmas.Srcrptid =  ");
        out.print( rptid );
        out.write(" And\r\n\t\t   drillmas.Destrptid = rpttbl.rptid\r\n\t\t              \r\n");
        int evalDoAfterBody = _jspx_th_RR_avsql_13.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_13.release();
      return;
    }
    _jspx_th_RR_avsql_13.release();
 tagResults drillname = null;
       drillname = (tagResults)_jspx_page_context.findAttribute("drillname");
      out.write("\r\n\r\n ");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_14 = new avSQL();
    _jspx_th_RR_avsql_14.setPageContext(_jspx_page_context);
    _jspx_th_RR_avsql_14.setParent(null);
    _jspx_th_RR_avsql_14.setName("graphinfpull");
    _jspx_th_RR_avsql_14.setDbsource(datasrc);
    _jspx_th_RR_avsql_14.setMaxrows("0");
    // Reads the report's graph ids, titles and comments, ordered by graphid.
    int _jspx_eval_RR_avsql_14 = _jspx_th_RR_avsql_14.doStartTag();
    if (_jspx_eval_RR_avsql_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_14.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_14.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT \tGraphid, GraphTitle, comments\r\n\tFROM graphinf\r\n\twhere rptid = ");
        out.print( rptid );
        out.write("\r\n\tORDER by graphid\r\n");
        int evalDoAfterBody = _jspx_th_RR_avsql_14.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_14.release();
      return;
    }
    _jspx_th_RR_avsql_14.release();
 tagResults graphinfpull = null;
       graphinfpull = (tagResults)_jspx_page_context.findAttribute("graphinfpull");
      out.write('\r');
      out.write('\n');
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");
      // Flushes before the include so the body tag precedes the included window's output.
      out.flush();
      // The literal has no '?', so indexOf returns -1 and '?' is chosen as the separator; with
      // URL-encoding this yields floatwin_pull.jsp?CurrentTab=Sort.
      JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + ("floatwin_pull.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n");
 // A saved query that is present but lacks the order-clause marker cannot take sorts, so a message
 // is shown and the abort tag runs; an empty dbquery, meaning a table rather than a query, skips
 // this check.
 if (!dbquery.equals("") && dbquery.indexOf("<@=order-clause=@>") < 0) { 
      out.write("\r\n<strong><p><p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">\r\n\"The source for this report is a Query which does not have a &lt;@=order-clause=@&gt tag. A filter can not be specfiied for this type of a report.\r\nPlease contact your table designer to create a view instead\"<br>\r\n</font>\r\n</strong>\r\n");
      // Returns at once when the abort tag asks to skip the rest of the page; otherwise rendering
      // continues.
      if (meth_RR_abort_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
 } 
      out.write('\r');
      out.write('\n');
      out.write("\r\n<font face=\"verdana\" size=\"1\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nReport Sort - The output of a report can be sorted (grouped) on a report column. As well as allowing grouping, Sorts\r\ncan also be used to print totals etc. at the end of sorted group. Each sort in the list below is executed in the sequence order.\r\n<br>To view/modify/delete a sort click on the sort sequence number.\r\n<p>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\">Report:\r\n <font face=\"Verdana\" size=\"2\" color=\"6CB6FF\">");
      // The report name is HTML-escaped before output; for example R&D <Q1> is printed as R&amp;D
      // &lt;Q1&gt;.
      out.print(escapeHtml(Reportname.Field("Rptname")));
      out.write("</strong></font>\r\n <br>\r\n<font face=\"verdana\" size=\"1\" color=\"black\" helvetica=\"YES\" arial=\"YES\"></font>&nbsp;\r\n<br>\r\n<font face=\"verdana\" size=\"1\" color=\"black\" helvetica=\"YES\" arial=\"YES\"></font>&nbsp;\r\n\r\n\r\n<a Href='reportsortinfo.jsp?sortid=0&rptid=");
      // The add button opens the sort editor with sortid=0 for the resolved report id.
      out.print(Prptid);
      out.write("'>\r\n<img src=\"images/addbutton.gif\" border=\"0\"></a>\r\n<p>\r\n<TABLE width=\"100%\" border=0 align=center cellPadding=8 cellSpacing=0 bgcolor=\"#9A9A9A\" class=\"normaltext\">\r\n              <TBODY>\r\n\t<tr>\r\n\r\n\t<td align=left valign=top width=\"5%\" bgcolor=\"#C5DEEC\"><b>Seq.</b><br>\r\n\t</td>\r\n\t\r\n\t<td align=left valign=top width=\"25%\" bgcolor=\"#C5DEEC\"><b>Column </b><br>\r\n\t</td>\r\n\t\r\n\t<td align=left valign=top width=\"15%\" bgcolor=\"#C5DEEC\"><b>Sort Order</b><br>\r\n\t</td>\r\n\t\r\n\t<td align=left valign=top width=\"35%\" bgcolor=\"#C5DEEC\"><b>Display Title</b><br>\r\n\t</td>\r\n\t<td align=left valign=top width=\"15%\" bgcolor=\"#C5DEEC\"><b>Shift Sort order</b></td>\r\n\t</tr>\r\n");
 // seq numbers the rows shown (1, 2, 3 …) regardless of the stored sort sequence values, and flg
 // alternates the row colour.
 int seq = 0; 
      out.write('\r');
      out.write('\n');
 int flg = 0;
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
    //  RR:loop
    avLoop _jspx_th_RR_loop_0 = new avLoop();
    _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_loop_0.setParent(null);
    _jspx_th_RR_loop_0.setQuery("Fieldname");
    // Repeats the row body for the Fieldname result; the Field calls inside read the row the loop
    // is currently on.
    int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
    if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
        _jspx_th_RR_loop_0.doInitBody();
      }
      do {
        out.write(" \r\n\t");
         // Counted before any output, so the first row is numbered 1 and the up and down arrow
         // checks below see the current row's position.
         seq++; 
        out.write("\t\r\n\t\t");
 String bgc;
		// Alternates the row background: odd rows get #F2F2F2 and even rows #E2E2E2, since flg
		// flips after each row.
		if (flg == 0){
			 bgc = "#F2F2F2";
			flg = 1;
			}
		else {
			 bgc = "#E2E2E2";
			flg = 0;
			}
        out.write("\r\n\r\n\t<tr vAlign=top bgcolor=");
        out.print( bgc );
        out.write(">\r\n\t<td><a href='reportsortinfo.jsp?sortid=");
        out.print( Fieldname.Field("sortid"));
        out.write("&rptid=");
        out.print( rptid );
        out.write('\'');
        out.write('>');
        out.print( seq );
        out.write("</a></td>\r\n\r\n\t<td>\r\n\t   \r\n\t   ");
 // When the report has auxiliary tables, non-formula columns are shown as auxtblname.auxfldname
 // from a per-row lookup. Formula columns, and every column when there are no auxiliary tables,
 // show the field description.
 if(getauxtbls.RecordCount > 0){ 
        out.write("\r\n\t       ");
 if ((Fieldname.Field("coltype")).equalsIgnoreCase("FORMULA")){ 
        out.write("\r\n\t\t        ");
        out.print( escapeHtml(Fieldname.Field("flddesc")) );
        out.write("\r\n\t\t   ");
 } else { 
        out.write("\r\n\t\t\t\t");
    //  RR:avsql
    avSQL _jspx_th_RR_avsql_15 = new avSQL();
    _jspx_th_RR_avsql_15.setPageContext(_jspx_page_context);
    // Nested under the loop tag, so this lookup runs once for each sort row that is not a formula
    // column.
    _jspx_th_RR_avsql_15.setParent(_jspx_th_RR_loop_0);
    _jspx_th_RR_avsql_15.setName("AuxFieldname");
    _jspx_th_RR_avsql_15.setDbsource(datasrc);
    int _jspx_eval_RR_avsql_15 = _jspx_th_RR_avsql_15.doStartTag();
    if (_jspx_eval_RR_avsql_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_RR_avsql_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_RR_avsql_15.setBodyContent((BodyContent) out);
        _jspx_th_RR_avsql_15.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\tSELECT t.tbldesc as auxtblname, f.flddesc as auxfldname\r\n\t\t\t\t\tFROM tblinfo t, fldinfo f, dbfields d, sortinfo s, rptflds r\r\n\t\t\t\t\twhere t.tblid in (");
        // auxidList is printed in its string form inside the IN parentheses, limiting the lookup
        // to the auxiliary and report table ids gathered earlier.
        out.print(auxidList );
        out.write(")\r\n\t\t\t\t\t\tand t.tblid = f.tblid\r\n\t\t\t\t\t\tand d.dbfid = f.dbfid\r\n\t\t\t\t\t\tand r.rptid=");
        out.print( rptid );
        out.write("\r\n\t\t\t\t\t\tand r.rptfldid = ");
        out.print( Fieldname.Field("rptfldid") );
        out.write("\r\n\t\t\t\t\t\tand s.sortid = ");
        out.print( Fieldname.Field("sortid") );
        out.write("\r\n\t\t\t\t      and r.rptfldid=s.rptfldid\r\n\t\t\t\t      and r.fldid=f.fldid\r\n\t\t\t\t      and  f.dbfid=d.dbfid \r\n\t\t\t\t\t      ORDER BY s.seq,s.sortid\r\n\t\t\t\t");
        int evalDoAfterBody1 = _jspx_th_RR_avsql_15.doAfterBody();
        if (evalDoAfterBody1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_avsql_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_avsql_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_avsql_15.release();
      return;
    }
    _jspx_th_RR_avsql_15.release();
 tagResults AuxFieldname = null;
       AuxFieldname = (tagResults)_jspx_page_context.findAttribute("AuxFieldname");
        out.write("\r\n\t           \r\n\t\t\t\t");
        // Both parts of the table.field label are escaped separately and joined with a literal
        // dot.
        out.print( escapeHtml(AuxFieldname.Field("auxtblname")) );
        out.write('.');
        out.print( escapeHtml(AuxFieldname.Field("auxfldname")) );
        out.write("\r\n\t\t   ");
 } 
        out.write("\r\n\r\n\t   \r\n\t  ");
 }else{ 
        out.write("\r\n\t       ");
 if ((Fieldname.Field("coltype")).equalsIgnoreCase("FORMULA")){ 
        out.write("\r\n\t\t        ");
        out.print( escapeHtml(Fieldname.Field("flddesc")) );
        out.write("\r\n\t\t   ");
 } else { 
        out.write("\r\n\t   \t   \t\t");
        out.print( escapeHtml(Fieldname.Field("flddesc")) );
        out.write("\r\n\t\t   ");
 } 
        out.write("\r\n\t   ");
 } 
        out.write("</a></TD>\r\n\r\n\t<td>\r\n\t");
 // Only an ord of ASC, in any letter case, shows Ascending; any other value shows Descending.
 if ((Fieldname.Field("ord")).equalsIgnoreCase("ASC")) { 
        out.write("\r\n\t\tAscending\r\n\t");
 }else{ 
        out.write("\r\n\t\tDescending\r\n\t");
 } 
        out.write("\r\n\t</TD>\r\n\r\n\t<td>\r\n\t   ");
        out.print( escapeHtml(Fieldname.Field("flddesc")) );
        out.write("</TD>\r\n\r\n<td>\r\n");
 // The first row has no up link, only a blank image; every later row links to reportsortshift.jsp
 // with flag=up for its sortid.
 if (seq == 1) { 
        out.write("\r\n\t<img src=\"images/columnblankdown.gif\"  border=0 alt=\"\">\r\n");
 }else{ 
        out.write("\r\n\t<a Href=\"reportsortshift.jsp?sortid=");
        out.print( Fieldname.Field("sortid"));
        out.write("&rptid=");
        out.print( rptid );
        out.write("&flag=up\">\r\n\t<img src=\"images/columnup.gif\"  border=0 alt=\"\"></a>\r\n");
 } 
        out.write("\r\n\r\n");
 // The last row, where seq equals the record count, has no down link. With three sorts, row 1
 // shows only down, row 2 shows both and row 3 shows only up.
 if (seq == Fieldname.RecordCount) { 
        out.write("\r\n\t<img src=\"images/columnblankup.gif\"  border=0 alt=\"\">\r\n");
 }else{ 
        out.write("\r\n\t<a Href=\"reportsortshift.jsp?sortid=");
        out.print( Fieldname.Field("sortid"));
        out.write("&rptid=");
        out.print( rptid );
        out.write("&flag=down\">\r\n\t<img src=\"images/columndown.gif\"  border=0 alt=\"\"></a>\r\n");
 } 
        out.write("\r\n</td>\r\n   \r\n   </tr>\r\n \r\n");
        int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_loop_0.release();
      return;
    }
    _jspx_th_RR_loop_0.release();
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n\r\n<P><P>\r\n<tr align=\"center\">\r\n  <td align=\"justify\" valign=\"middle\">\r\n  \r\n</td>\r\n</tr>\r\n\r\n</TBODY>\r\n</table>\r\n");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
 // Each result read above is closed here once the table is complete; theQuery and findmax were
 // already closed where they were used.
 Tablename.close(); 
      out.write('\r');
      out.write('\n');
 Fieldname.close(); 
      out.write('\r');
      out.write('\n');
 Reportname.close(); 
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
 rptlist.close(); 
      out.write('\r');
      out.write('\n');
 fieldname1.close(); 
      out.write('\r');
      out.write('\n');
      sort.close(); 
      out.write('\r');
      out.write('\n');
      filter.close(); 
      out.write('\r');
      out.write('\n');
      drillname.close(); 
      out.write('\r');
      out.write('\n');
      graphinfpull.close(); 
      out.write('\r');
      out.write('\n');
      // Runs the end-application tag last and returns at once if it asks to skip the page.
      if (meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException only stops the page, so it is not reported; other errors reset out to
      // the top-level writer, clear any buffered output and go to the page context's error
      // handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns for SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the abort tag and returns true when its end tag returns SKIP_PAGE, telling _jspService to
   * stop rendering; otherwise it returns false and the page goes on.
   */
  private boolean meth_RR_abort_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_0 = new avAbort();
    _jspx_th_RR_abort_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_0.setParent(null);
    _jspx_th_RR_abort_0.doStartTag();
    if (_jspx_th_RR_abort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_0.release();
      return true;
    }
    _jspx_th_RR_abort_0.release();
    return false;
  }

  /**
   * Runs the end-application tag; returns true when its end tag asks for SKIP_PAGE, so the caller
   * returns without writing the trailing blank lines.
   */
  private boolean meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:endapp
    avEndApp _jspx_th_RR_endapp_0 = new avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }

  /**
   * Replaces the five HTML-special characters with entities and copies all other characters
   * unchanged; for example O'Neil & "Co" becomes O&#39;Neil &amp; &quot;Co&quot;. A null input
   * returns null, and an empty string returns an empty string.
   */
  private static String escapeHtml(String s) {
    if (s == null)
      return null;
    // Starts at the input length; escaped characters grow the builder past that as needed.
    StringBuilder sb = new StringBuilder(s.length());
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
}
