/*
 * Builds an HTML form that lets a user add, modify or delete an extra source table for a report.
 * It turns the id request parameters into canonical numbers, reads the data source and group list
 * from the session, and runs a chain of avSQL tags. Each avSQL tag's body text is a SQL statement,
 * and the page then looks up the tagResults stored under the tag's name. Those results decide the
 * page title, which tables are offered, whether the table can be changed, whether join-type
 * choices appear, and whether a delete form is shown. verauxtbl, seclist1 and seclist2 must run
 * before tablename, because its SQL reads them. Every result set is closed before avEndApp runs.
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

/**
 * Servlet for the page. All request work happens in _jspService, and the private helpers below
 * each drive one tag whose output goes to the page's current writer.
 */
public final class rptauxtbls_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

    public rptauxtbls_jsp() {
    }

    /**
     * Not assigned anywhere in this class, so it holds whatever value the class loader leaves,
     * which is null.
     */
    private static java.util.List _jspx_dependants;

    /**
     * Returns the static dependants list, which in this class is null.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Runs once per request. It sets up the page context, runs the startup tag, builds the SQL
     * tags in a fixed order, writes the form, closes the result sets and runs the end tag. Any tag
     * whose doEndTag returns SKIP_PAGE stops the method early, and the finally block still
     * releases the page context.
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
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments mean: no error page URL, a session is required, an 8192-character
            // output buffer, and autoflush on. The session is needed because datasrc and
            // UserGroups come from it.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            // out starts as the page writer, but the body-tag blocks below swap it for a
            // BodyContent buffer and back. _jspx_out keeps the original so the catch block can
            // reach the real page writer.
            out = pageContext.getOut();
            _jspx_out = out;
            
            out.write("\r");
            out.write("\n");
            out.write("\r");
            out.write("\n");
            //  avStartApp
            net.talnero.RRSupport.avStartApp _jspx_th_avStartApp_0 = null;
            // The startup tag gets the page title and the session's data source before any SQL tag
            // runs. If its doEndTag returns SKIP_PAGE, the rest of the page is skipped.
            _jspx_th_avStartApp_0 = new net.talnero.RRSupport.avStartApp();
            _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
            _jspx_th_avStartApp_0.setParent(null);
            _jspx_th_avStartApp_0.setTitle("Add Additional Source");
            _jspx_th_avStartApp_0.setSource((java.lang.String) session.getAttribute("datasrc"));
            _jspx_th_avStartApp_0.doStartTag();
            if (_jspx_th_avStartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avStartApp_0.release();
              return;
            }
            _jspx_th_avStartApp_0.release();
            out.write('\r');
            out.write('\n');

    // The same session value is passed to every avSQL tag as its dbsource.
    String datasrc = (String) session.getAttribute("datasrc");
    // Every id goes through toNumericId before it is printed into SQL or URLs. For example, " 042
    // " becomes "42". A null parameter stays null, and a non-numeric one throws
    // NumberFormatException, which reaches the catch block.
    String rptid = toNumericId(request.getParameter("rptid"));
    String auxtblid = toNumericId(request.getParameter("auxtblid"));
    String tblid = toNumericId(request.getParameter("tblid"));
    String rpttblid = toNumericId(request.getParameter("rpttblid"));
	// A comma-separated group list is expected here, because it is printed straight inside an IN
	// (...) clause in seclist1. Null or empty means no group filter is applied.
	String UserGroups = (String) session.getAttribute("UserGroups");
   
   	// A missing data source only writes a notice. The page carries on and passes null as the
   	// dbsource of every query.
   	if (datasrc == null) {
   		out.write("\r\n");
   		out.write("<p> data src is null \r\n");
   	}
   
   
            out.write("\r\n");
            out.write("\r\n");
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_0 = null;
            _jspx_th_avSQL_0 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_0.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_0.setParent(null);
            // The tag name is also the page-context attribute name under which the result is
            // looked up after release.
            _jspx_th_avSQL_0.setName("tabledesc");
            _jspx_th_avSQL_0.setDbsource(datasrc);
            // Tag lifecycle used by every avSQL block. Unless doStartTag returns SKIP_BODY, a
            // return other than EVAL_BODY_INCLUDE pushes a BodyContent buffer, so the SQL text
            // written in the loop goes to the tag, not to the page. The loop repeats while
            // doAfterBody returns EVAL_BODY_AGAIN.
            int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
            if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_0.doInitBody();
              }
              do {
                out.write("\r\n");
                // Looks up the description of the table given by the tblid parameter.
                out.write("\tSELECT tbldesc as tabledesc \r\n");
                out.write("\tfrom tblinfo\r\n");
                out.write("\twhere tblinfo.tblid = ");
                out.print(tblid);
                out.write('\r');
                out.write('\n');
                int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                // popBody must run before any further page output, or later HTML would land in
                // this tag's buffer instead of the response.
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_0.release();
              return;
            }
            _jspx_th_avSQL_0.release();
            net.talnero.RRSupport.tagResults tabledesc = null;
            // findAttribute searches the page, request, session and application scopes in that
            // order for the name set on the tag.
            tabledesc = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("tabledesc");
            out.write("\r\n");
            out.write("\r\n");
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_1 = null;
            _jspx_th_avSQL_1 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_1.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_1.setParent(null);
            _jspx_th_avSQL_1.setName("rptname");
            _jspx_th_avSQL_1.setDbsource(datasrc);
            int _jspx_eval_avSQL_1 = _jspx_th_avSQL_1.doStartTag();
            if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_1.doInitBody();
              }
              do {
                out.write("\r\n");
                // Fetches the report's name. Its reportname column is printed in the "no tables"
                // message and in the Report Name row.
                out.write("\tSELECT rptname as reportname \r\n");
                out.write("\tfrom rpttbl\r\n");
                out.write("\twhere rpttbl.rptid = ");
                out.print(rptid);
                out.write('\r');
                out.write('\n');
                int evalDoAfterBody = _jspx_th_avSQL_1.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_1.release();
              return;
            }
            _jspx_th_avSQL_1.release();
            net.talnero.RRSupport.tagResults rptname = null;
            rptname = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("rptname");
            out.write("\r\n");
            out.write("\r\n");
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_2 = null;
            _jspx_th_avSQL_2 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_2.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_2.setParent(null);
            _jspx_th_avSQL_2.setName("GetOdbcID");
            _jspx_th_avSQL_2.setDbsource(datasrc);
            int _jspx_eval_avSQL_2 = _jspx_th_avSQL_2.doStartTag();
            if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_2.doInitBody();
              }
              do {
                out.write("\r\n");
                // Resolves the report's main table, given by rpttblid, through tblinfo joined to
                // dbtables. Its tblname fills the Main Source row and the wording of the join-type
                // choices.
                out.write("\tSELECT odbcid, tblinfo.Tbldesc as tblname \r\n");
                out.write("\tfrom dbtables, tblinfo \r\n");
                out.write("\twhere tblinfo.tblid = ");
                out.print(rpttblid);
                out.write(" and\r\n");
                out.write("\ttblinfo.dbtid = dbtables.dbtid\r\n");
                out.write("");
                int evalDoAfterBody = _jspx_th_avSQL_2.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_2.release();
              return;
            }
            _jspx_th_avSQL_2.release();
            net.talnero.RRSupport.tagResults GetOdbcID = null;
            GetOdbcID = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("GetOdbcID");
            out.write("\r\n");
            out.write("\r\n");
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_3 = null;
            _jspx_th_avSQL_3 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_3.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_3.setParent(null);
            _jspx_th_avSQL_3.setName("verauxtbl");
            _jspx_th_avSQL_3.setDbsource(datasrc);
            int _jspx_eval_avSQL_3 = _jspx_th_avSQL_3.doStartTag();
            if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_3.doInitBody();
              }
              do {
                out.write("\r\n");
                // Lists the tables already attached as extra sources to this report. These are
                // later excluded from the candidate list.
                out.write("\tSELECT tblid as auxtbltblid\r\n");
                out.write("\tFROM auxtbl \r\n");
                out.write("\tWHERE auxtbl.rptid = ");
                out.print(rptid);
                out.write('\r');
                out.write('\n');
                // When a table is being edited, that table is left out of this list so it stays
                // selectable. Example: a report with extra tables 10 and 11, edited with tblid=10,
                // yields only 11 here, so 10 still appears in the dropdown.
                if (tblid != null) {
                  out.write("\r\n");
                  out.write("\tAND auxtbl.tblid <> ");
                  out.print(tblid);
                  out.write(' ');
                  out.write('\r');
                  out.write('\n');
}
    
                out.write("\r\n");
                int evalDoAfterBody = _jspx_th_avSQL_3.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_3.release();
              return;
            }
            _jspx_th_avSQL_3.release();
            net.talnero.RRSupport.tagResults verauxtbl = null;
            verauxtbl = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("verauxtbl");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_4 = null;
            _jspx_th_avSQL_4 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_4.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_4.setParent(null);
            _jspx_th_avSQL_4.setName("seclist1");
            _jspx_th_avSQL_4.setDbsource(datasrc);
            int _jspx_eval_avSQL_4 = _jspx_th_avSQL_4.doStartTag();
            if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_4.doInitBody();
              }
              do {
                out.write("\r\n");
                // Collects the type-1 object ids granted to the user's groups. With no groups,
                // every type-1 object is returned.
                out.write("\tSELECT objectid as ttid from objgrp \r\n");
                out.write("\tWHERE typeofobject =1\r\n");
                if (UserGroups != null && !UserGroups.equals("")) {
                  out.write("\r\n");
                  out.write("\tAND groupid in (");
                  // Reads the group list from the session again rather than using UserGroups. Both
                  // hold the same attribute value.
                  out.print( (String) session.getAttribute("UserGroups"));
                  out.write(')');
                  out.write('\r');
                  out.write('\n');
}
              
                out.write("\r\n");
                out.write("");
                int evalDoAfterBody = _jspx_th_avSQL_4.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_4.release();
              return;
            }
            _jspx_th_avSQL_4.release();
            net.talnero.RRSupport.tagResults seclist1 = null;
            seclist1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("seclist1");
            out.write("\r\n");
            out.write("\r\n");
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_5 = null;
            _jspx_th_avSQL_5 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_5.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_5.setParent(null);
            _jspx_th_avSQL_5.setName("seclist2");
            _jspx_th_avSQL_5.setDbsource(datasrc);
            int _jspx_eval_avSQL_5 = _jspx_th_avSQL_5.doStartTag();
            if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_5.doInitBody();
              }
              do {
                out.write("\r\n");
                // Collects every type-1 object id that matches a tblinfo row, that is, every table
                // with any group assignment.
                out.write("\tSELECT objectid as ttid,tblid\r\n");
                out.write("\tFROM objgrp, tblinfo\r\n");
                out.write("\tWHERE typeofobject =1\r\n");
                out.write("\tAND objectid = tblinfo.tblid\r\n");
                out.write("");
                int evalDoAfterBody = _jspx_th_avSQL_5.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_5.release();
              return;
            }
            _jspx_th_avSQL_5.release();
            net.talnero.RRSupport.tagResults seclist2 = null;
            seclist2 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("seclist2");
            out.write("\r\n");
            out.write("\r\n");
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_6 = null;
            _jspx_th_avSQL_6 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_6.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_6.setParent(null);
            _jspx_th_avSQL_6.setName("tablename");
            _jspx_th_avSQL_6.setDbsource(datasrc);
            int _jspx_eval_avSQL_6 = _jspx_th_avSQL_6.doStartTag();
            if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_6.doInitBody();
              }
              do {
                out.write("\r\n");
                // Builds the candidate list for the dropdown from every table whose dbtables type
                // is not 'Query' or is null. It drops the report's main table and, below, tables
                // already attached. With a group list, it also drops tables that are assigned to
                // groups other than the user's.
                out.write("   SELECT  tblinfo.tblid as tblid,\r\n");
                out.write("   \t\t   tblinfo.Tbldesc as tblname,\r\n");
                out.write("           dbtables.dbtid as dbtid, dbtables.tbltype\r\n");
                out.write("\t   FROM   dbtables, tblinfo\r\n");
                out.write("       WHERE  tblinfo.dbtid=dbtables.dbtid\r\n");
                out.write("\t\t and (dbtables.tbltype <> 'Query' or dbtables.tbltype is null) \r\n");
                out.write("\t\t and tblid <> ");
                out.print(rpttblid);
                out.write("  \r\n");
                out.write("\t\t ");
 // The NOT IN clause is added only when verauxtbl returned rows. Its list text comes from the
 // auxtbltblid column.
 if (verauxtbl.RecordCount > 0) { 
                out.write("\r\n");
                out.write("\t         and tblid not in (");
                out.print(verauxtbl.getList("auxtbltblid"));
                out.write(") \r\n");
                out.write("\t         ");
 } 
                out.write("\r\n");
                out.write("\t\t ");
 // The group filter applies only when the user has a group list and seclist1 found rows. A user
 // whose groups grant nothing gets no group filter at all.
 if (UserGroups != null && !UserGroups.equals("")) { 
                out.write('\r');
	out.write('\n');
	out.write('\t');
 if (seclist1.RecordCount > 0) { 
                out.write("\r\n");
                // A table passes if the user's groups grant it or if no group claims it. Example:
                // seclist1 gives 3,4 and seclist2 gives 3,4,9. Tables 3 and 4 pass, table 9 is
                // excluded, and any table outside 3,4,9 passes.
                out.write("\t\tand (\ttblinfo.tblid in     (");
                out.print(seclist1.getList("ttid"));
                out.write(")  or \r\n");
                out.write("\t\t\ttblinfo.tblid not in (");
                out.print(seclist2.getList("ttid"));
                out.write(" ))\r\n");
                out.write("\t");
 } 
	out.write('\t');
	out.write('\r');
	out.write('\n');
} 
                out.write("\r\n");
                out.write("    ORDER BY tblname\r\n");
                out.write("");
                int evalDoAfterBody = _jspx_th_avSQL_6.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_6.release();
              return;
            }
            _jspx_th_avSQL_6.release();
            net.talnero.RRSupport.tagResults tablename = null;
            tablename = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("tablename");
            out.write("\r\n");
            out.write("\r\n");
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_7 = null;
            _jspx_th_avSQL_7 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_7.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_7.setParent(null);
            _jspx_th_avSQL_7.setName("auxtblinfo");
            _jspx_th_avSQL_7.setDbsource(datasrc);
            int _jspx_eval_avSQL_7 = _jspx_th_avSQL_7.doStartTag();
            if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_7.doInitBody();
              }
              do {
                out.write("\r\n");
                // Loads the extra-source row being edited: its comments, its table, and num1, read
                // as joinType. These values prefill the Notes field, the fixed table display and
                // the checked radio button.
                out.write("   SELECT  auxtbl.comments as comments, tblinfo.tbldesc as tbldesc, \r\n");
                out.write("   \t\t   tblinfo.tblid as tblid, auxtbl.num1 as joinType\r\n");
                out.write("\t   FROM   auxtbl, tblinfo\r\n");
                out.write("       WHERE  auxtblid = ");
                out.print(auxtblid);
                out.write("\r\n");
                out.write("\t   \t\t  and auxtbl.tblid = tblinfo.tblid\r\n");
                out.write("");
                int evalDoAfterBody = _jspx_th_avSQL_7.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_7.release();
              return;
            }
            _jspx_th_avSQL_7.release();
            net.talnero.RRSupport.tagResults auxtblinfo = null;
            auxtblinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("auxtblinfo");
            out.write('\r');
            out.write('\n');
            out.write('\r');
            out.write('\n');
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_8 = null;
            _jspx_th_avSQL_8 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_8.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_8.setParent(null);
            _jspx_th_avSQL_8.setName("auxJoininfo");
            _jspx_th_avSQL_8.setDbsource(datasrc);
            int _jspx_eval_avSQL_8 = _jspx_th_avSQL_8.doStartTag();
            if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_8.doInitBody();
              }
              do {
                out.write("\r\n");
                // Counts the report's extra sources with a non-zero num1, that is, a join type
                // other than 0. The count decides whether join choices are shown.
                out.write("   SELECT  count(*) as cnt\r\n");
                out.write("\t   FROM   auxtbl\r\n");
                out.write("       WHERE  auxtbl.num1 > 0\r\n");
                out.write("\t   and\t  rptid = ");
                out.print(rptid);
                out.write('\r');
                out.write('\n');
                int evalDoAfterBody = _jspx_th_avSQL_8.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_8.release();
              return;
            }
            _jspx_th_avSQL_8.release();
            net.talnero.RRSupport.tagResults auxJoininfo = null;
            auxJoininfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("auxJoininfo");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            //  avSQL
            net.talnero.RRSupport.avSQL _jspx_th_avSQL_9 = null;
            _jspx_th_avSQL_9 = new net.talnero.RRSupport.avSQL();
            _jspx_th_avSQL_9.setPageContext(_jspx_page_context);
            _jspx_th_avSQL_9.setParent(null);
            _jspx_th_avSQL_9.setName("CheckAuxFlds");
            _jspx_th_avSQL_9.setDbsource(datasrc);
            int _jspx_eval_avSQL_9 = _jspx_th_avSQL_9.doStartTag();
            if (_jspx_eval_avSQL_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSQL_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSQL_9.doInitBody();
              }
              do {
                out.write("\r\n");
                // Field mappings recorded for this extra source. If any exist, the table choice is
                // shown as fixed text instead of a dropdown.
                out.write("\tSELECT auxfldid from auxwhfld where auxtblid = ");
                out.print(auxtblid);
                out.write('\r');
                out.write('\n');
                int evalDoAfterBody = _jspx_th_avSQL_9.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSQL_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSQL_9.release();
              return;
            }
            _jspx_th_avSQL_9.release();
            net.talnero.RRSupport.tagResults CheckAuxFlds = null;
            CheckAuxFlds = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("CheckAuxFlds");
            out.write("\r\n");
            out.write("\r\n");
            out.write("\r\n");
            out.write("<body  bgcolor=\"#FFFFEC\">\r\n");
            out.write("\r\n");
            out.write("<p>\r\n");
            out.write("<center><strong>\r\n");
            out.write("<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
            out.write("");

// An auxtblid of "0" means a new extra source is being added. Because the id was normalized, "00"
// also counts as "0".
if (!auxtblid.equals("0")) {
	
            out.write("\r\n");
            out.write("Modify/Delete Additional Source\r\n");

} else{

            out.write("\r\n");
            out.write("Add Additional Source\r\n");

}

            out.write("\r\n");
            out.write("</font></strong></center>\r\n");
            out.write(" \r\n");
            out.write("");
 // With no candidate tables, the page explains why and offers a cancel link. It then runs avAbort,
 // and if that tag signals SKIP_PAGE the method returns before the form is written.
 if (tablename.RecordCount <= 0) { 
            out.write("\r\n");
            out.write("<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
            out.write("<p>At present, there are no tables available that can be added as Additional Source to report \r\n");
            out.write("<font color = \"red\"> ");
            out.print(rptname.Field("reportname"));
            out.write(" <font color = \"black\">.\r\n");
            out.write("Either no other tables have been defined or all currently defined tables have already been used as\r\n");
            out.write("source(s) in this report.\r\n");
            out.write("<p>\r\n");
            out.write("Note: If a table is already referenced as a source in a report, then that table is no longer \r\n");
            out.write("eligible to be added as an additional source.\r\n");
            // The cancel link submits the form while its onClick reloads the opener window and
            // closes this one.
            out.write("<Center><p><a Href=\"Javascript:document.forms[0].submit()\"\r\n");
            out.write("\tonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n");
            out.write("\t<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\">\r\n");
            out.write("\t</a>\r\n");
            out.write("<strong>\r\n");
            out.write("</font>\r\n");
            out.write("</center>\r\n");
            out.write("\r\n");
            out.write("");
            if (_jspx_meth_avAbort_0(_jspx_page_context))
              return;
            out.write("\r\n");
            out.write("\r\n");
            out.write("");
 } 
            out.write("\r\n");
            out.write("\r\n");
            out.write("<P>\r\n");
            out.write("<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
            out.write("Currently defined tables can be used as additional sources in a report. Once appropriate link properties \r\n");
            out.write("(Join type & Field mappings) have been specfied, then the fields of the additional source table are available for \r\n");
            out.write("display purposes in the report.\r\n");
            out.write("</font>\r\n");
            // The form posts to rptauxtbls1.jsp with the report, extra-source and main-table ids
            // in the query string. The field values travel in the POST body.
            out.write("<FORM NAME=\"auxtbls\" action='rptauxtbls1.jsp?rptid=");
            out.print(rptid);
            out.write("&auxtblid=");
            out.print(auxtblid);
            out.write("&rpttblid=");
            out.print(rpttblid);
            out.write("' method=\"POST\" >\r\n");
            out.write("\r\n");
            out.write("\t<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\"  align=\"center\">\r\n");
            out.write("\r\n");
            out.write("<tr> \r\n");
            out.write("   <td width=\"33%\" align = \"right\"> \r\n");
            out.write("   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Name &#58</font></strong><br></font>\r\n");
            out.write("    </td>\r\n");
            out.write("    <td> \r\n");
            out.write("    <font color = \"red\">");
            out.print(rptname.Field("reportname"));
            out.write("\r\n");
            out.write("    </td>\r\n");
            out.write("</tr>\r\n");
            out.write("\r\n");
            out.write("<tr> \r\n");
            out.write("   <td width=\"33%\" align = \"right\"> \r\n");
            out.write("   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Main Source &#58</font></strong><br></font>\r\n");
            out.write("    </td>\r\n");
            out.write("    <td> \r\n");
            out.write("    <font color = \"red\">");
            out.print(GetOdbcID.Field("tblname"));
            out.write("\r\n");
            out.write("    </td>\r\n");
            out.write("</tr>\r\n");
            out.write("\r\n");
            out.write("<tr> \r\n");
            out.write("    <td width=\"33%\" align=\"right\"> \r\n");
            out.write("    <strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Additional Source Table &#58</font></strong><br></font>\r\n");
            out.write("    </td>\r\n");
            out.write("   <td width=\"66%\">\r\n");
            out.write("   ");
 // Picks one of three ways to show the table. With no tblid, the helper draws a dropdown with
 // nothing preselected. When field mappings exist, the current table is shown as text plus a
 // hidden input. Otherwise a dropdown preselects tblid. Each branch posts the choice under the
 // name jointables.
 if (tblid == null) { 
            out.write(" \r\n");
            out.write("\t");
            if (_jspx_meth_avSelect_0(_jspx_page_context))
              return;
 } else if (CheckAuxFlds.RecordCount > 0){ 
            out.write("\r\n");
            out.write("\t\t\t\t");
            out.print(auxtblinfo.Field("tbldesc"));
            out.write("\r\n");
            out.write("\t\t\t\t<input type=\"Hidden\" name=\"jointables\" value='");
            out.print(auxtblinfo.Field("tblid"));
            out.write("'>\r\n");
            out.write("\t\t\t");
 }
	else{ 
            out.write("\r\n");
            out.write("\t\t\r\n");
            out.write("\t\t\t\t");
            //  avSelect
            net.talnero.RRSupport.avSelect _jspx_th_avSelect_0 = null;
            // Same dropdown as _jspx_meth_avSelect_0, except that setSelected marks the current
            // tblid. Its options come from the tablename result by name, so that query must
            // already be in page scope.
            _jspx_th_avSelect_0 = new net.talnero.RRSupport.avSelect();
            _jspx_th_avSelect_0.setPageContext(_jspx_page_context);
            _jspx_th_avSelect_0.setParent(null);
            _jspx_th_avSelect_0.setName("jointables");
            _jspx_th_avSelect_0.setSize("1");
            _jspx_th_avSelect_0.setQuery("tablename");
            _jspx_th_avSelect_0.setValue("tblid");
            _jspx_th_avSelect_0.setDisplay("tblname");
            _jspx_th_avSelect_0.setSelected(tblid);
            int _jspx_eval_avSelect_0 = _jspx_th_avSelect_0.doStartTag();
            if (_jspx_eval_avSelect_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_avSelect_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_avSelect_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                _jspx_th_avSelect_0.doInitBody();
              }
              do {
                out.write("\r\n");
                out.write("\t\t\t\t");
                int evalDoAfterBody = _jspx_th_avSelect_0.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_avSelect_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_avSelect_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avSelect_0.release();
              return;
            }
            _jspx_th_avSelect_0.release();
            out.write("\r\n");
            out.write("\t\t\t");
 } 
            out.write('\r');
            out.write('\n');
            out.write('\t');
            out.write("\r\n");
            out.write("\r\n");
            out.write("    </td>\r\n");
            out.write("</tr>\r\n");
            out.write("\r\n");
            out.write("<tr> \r\n");
            out.write("   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n");
            out.write("   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Notes &#58</font></strong><br><font size=\"1\"><br></font>\r\n");
            out.write("    </td>\r\n");
            out.write("    <td valign=\"TOP\"> \r\n");
            out.write("    ");
            //  avInput
            net.talnero.RRSupport.avInput _jspx_th_avInput_0 = null;
            _jspx_th_avInput_0 = new net.talnero.RRSupport.avInput();
            _jspx_th_avInput_0.setPageContext(_jspx_page_context);
            _jspx_th_avInput_0.setParent(null);
            _jspx_th_avInput_0.setType("text");
            _jspx_th_avInput_0.setName("Comments");
            // Prefills Notes with the edited row's comments. The field accepts at most 50
            // characters.
            _jspx_th_avInput_0.setValue(auxtblinfo.Field("comments"));
            _jspx_th_avInput_0.setSize("37");
            _jspx_th_avInput_0.setMaxlength("50");
            _jspx_th_avInput_0.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
            _jspx_th_avInput_0.doStartTag();
            if (_jspx_th_avInput_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_avInput_0.release();
              return;
            }
            _jspx_th_avInput_0.release();
            out.write("\r\n");
            out.write("    </td>\r\n");
            out.write("</tr>\r\n");
            out.write("");
 // Join choices appear only when no extra source of the report has a non-zero join, or when the
 // edited source itself has one. Example: cnt=1 from another source while this one has joinType 0
 // hides the choices, so no JoinType field is posted.
 if ((auxJoininfo.getInt("cnt") == 0) || (auxtblinfo.getInt("joinType") != 0)) { 
            out.write("\r\n");
            out.write("<tr> \r\n");
            out.write("   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n");
            out.write("   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Join Properties &#58</font></strong><br><font size=\"2\">[Type of Join for the additional data source]</font>\r\n");
            out.write("    </td>\r\n");
            out.write("    <td valign=\"TOP\"> \r\n");
            out.write("\t<table>\r\n");
            out.write("\t<tr><td>\r\n");
            out.write("    <input type=\"radio\"\r\n");
            out.write("           name=\"JoinType\"\r\n");
            out.write("           value=\"0\"\r\n");
            out.write("           ");
            // Each radio button is marked checked when its value equals the stored joinType, so
            // the current join type shows as selected.
            out.print((auxtblinfo.getInt("joinType") == 0)? "checked":"");
            out.write("\r\n");
            out.write("\t\t   > \r\n");
            out.write("\t</td><td>\t<font face=\"Verdana\"size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
            out.write("\t\t   Include rows where joined rows from both sources are equal\t</font>\r\n");
            out.write("\t</td></tr>\r\n");
            out.write("\t<tr><td>  <input type=\"radio\"\r\n");
            out.write("           name=\"JoinType\"\r\n");
            out.write("           value=\"1\"\r\n");
            out.write("           ");
            out.print((auxtblinfo.getInt("joinType") == 1)? "checked":"");
            out.write("\r\n");
            out.write("           >\r\n");
            out.write("\t</td><td>\t<font face=\"Verdana\"size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
            out.write("\t\t   Include all rows from <b><font color=\"red\">");
            out.print(GetOdbcID.Field("tblname"));
            out.write("<font color=\"black\"></b> \r\n");
            out.write("\t\t   and only those records from this source where joined fields are equal\t</font>\r\n");
            out.write("\t</td></tr>\r\n");
            out.write("\t<tr><td>  <input type=\"radio\"\r\n");
            out.write("           name=\"JoinType\"\r\n");
            out.write("           value=\"2\"\r\n");
            out.write("           ");
            out.print((auxtblinfo.getInt("joinType") == 2)? "checked":"");
            out.write("\r\n");
            out.write("           >\r\n");
            out.write("\t</td><td>\t<font face=\"Verdana\"size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
            out.write("\t\t   Include all rows from this source \r\n");
            out.write("\t\t   and only those records from <b><font color=\"red\">");
            out.print(GetOdbcID.Field("tblname"));
            out.write("<font color=\"black\"></b> where joined fields are equal\t</font>\r\n");
            out.write("\t</td></tr>\r\n");
            out.write("\r\n");
            out.write("\t</table>\r\n");
            out.write("    </td>\r\n");
            out.write("</tr>\r\n");
            out.write("");
} 
            out.write("\r\n");
            out.write("</table>\r\n");
            out.write("\r\n");
            out.write("<p>\r\n");
            out.write("<table align=\"center\">\r\n");
            out.write("\r\n");
            out.write("<tr>\r\n");
            out.write("  <td>\r\n");
            // Next submits the first form, the one that posts to rptauxtbls1.jsp.
            out.write("\t<a Href=\"Javascript:document.forms[0].submit()\">\r\n");
            out.write("\t\t<img src=\"images/next.gif\" border=0 alt=\"\"></a>\r\n");
            out.write("\t\r\n");
            out.write("\t<a Href=\"Javascript:document.forms[0].submit()\"\r\n");
            out.write("\tonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n");
            out.write("\t<img src=\"images/rptcancelbutton.gif\"  border=0 alt=\"\">\r\n");
            out.write("\t</a>\r\n");
            out.write("</td>\r\n");
            out.write("</form>\r\n");
            out.write("<P>\r\n");
            out.write("<P>\r\n");
            out.write("");
 // The delete form appears only when an existing extra source is being edited. Its link submits
 // forms[1], which is this second form. If confirm returns false, the onclick returns false and
 // the navigation is cancelled.
 if (!auxtblid.equals("0")) { 
            out.write("\r\n");
            out.write("<td><br><form action=\"rptauxtbldelete.jsp?rptid=");
            out.print(rptid);
            out.write("&auxtblid=");
            out.print(auxtblid);
            out.write("\" method=\"post\"> \r\n");
            out.write("\t<a Href=\"Javascript:document.forms[1].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Source?');\">\r\n");
            out.write("\t<img src=\"images/deletebutton.gif\" border=\"0\"></a>\r\n");
            out.write("\t");
            // Adds a hidden input with the value "delete" inside the delete form. If the tag asks
            // to skip the page, the request ends here.
            if (_jspx_meth_avInput_1(_jspx_page_context))
              return;
            out.write("\r\n");
            out.write("</form></td>\r\n");
            out.write("");
 } 
            out.write("\r\n");
            out.write("</table>\r\n");

// Closes each tagResults that was looked up. This runs before avEndApp and only on the path that
// reaches this point.
tablename.close();
auxtblinfo.close();
rptname.close();
GetOdbcID.close();
verauxtbl.close();
seclist1.close();
seclist2.close();
CheckAuxFlds.close();
auxJoininfo.close();
tabledesc.close();	

            out.write('\r');
            out.write('\n');
            // The end tag runs last, after all page output and after the result sets are closed.
            if (_jspx_meth_avEndApp_0(_jspx_page_context))
              return;
            out.write('\r');
            out.write('\n');
          } catch (Throwable t) {
            if (!(t instanceof SkipPageException)){
              // Goes back to the page-level writer, because out may still point at a pushed
              // BodyContent. Any buffered output is cleared before the page context handles the
              // exception.
              out = _jspx_out;
              if (out != null && out.getBufferSize() != 0)
                out.clearBuffer();
              if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
          } finally {
            // Runs on every path, including early returns, so the page context is always handed
            // back to the factory.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
          }
    }

  /**
   * Returns null or an all-blank value unchanged. Otherwise it trims the value, parses it as a
   * long and prints it back, so "  17" becomes "17" and "+5" becomes "5". Text that is not a
   * number, or that overflows a long, throws NumberFormatException.
   */
  private static String toNumericId(String value) {
        if (value == null || value.trim().length() == 0)
          return value;
        return Long.toString(Long.parseLong(value.trim()));
      }

  /**
   * Runs avAbort with no attributes and no body. It returns true when the tag's doEndTag asks to
   * skip the rest of the page, and the caller then returns at once.
   */
  private boolean _jspx_meth_avAbort_0(PageContext _jspx_page_context)
          throws Throwable {
        PageContext _jspx_page_context_nested = _jspx_page_context;
        JspWriter _jspx_out = _jspx_page_context_nested.getOut();
        //  avAbort
        net.talnero.RRSupport.avAbort _jspx_th_avAbort_0 = null;
        _jspx_th_avAbort_0 = new net.talnero.RRSupport.avAbort();
        _jspx_th_avAbort_0.setPageContext(_jspx_page_context);
        _jspx_th_avAbort_0.setParent(null);
        _jspx_th_avAbort_0.doStartTag();
        if (_jspx_th_avAbort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_avAbort_0.release();
          return true;
        }
        _jspx_th_avAbort_0.release();
        return false;
      }

  /**
   * Draws the jointables dropdown from the tablename result, using tblid as the value and tblname
   * as the label, with no preselected option. It is used when no tblid parameter was sent.
   */
  private boolean _jspx_meth_avSelect_0(PageContext _jspx_page_context)
          throws Throwable {
        PageContext _jspx_page_context_nested = _jspx_page_context;
        // Uses the page context's current writer, so the tab and line breaks land wherever the
        // page output currently goes.
        JspWriter out = _jspx_page_context_nested.getOut();
        //  avSelect
        net.talnero.RRSupport.avSelect _jspx_th_avSelect_0 = null;
        _jspx_th_avSelect_0 = new net.talnero.RRSupport.avSelect();
        _jspx_th_avSelect_0.setPageContext(_jspx_page_context);
        _jspx_th_avSelect_0.setParent(null);
        _jspx_th_avSelect_0.setName("jointables");
        _jspx_th_avSelect_0.setSize("1");
        _jspx_th_avSelect_0.setQuery("tablename");
        _jspx_th_avSelect_0.setValue("tblid");
        _jspx_th_avSelect_0.setDisplay("tblname");
        int _jspx_eval_avSelect_0 = _jspx_th_avSelect_0.doStartTag();
        if (_jspx_eval_avSelect_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_avSelect_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_avSelect_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_avSelect_0.doInitBody();
          }
          do {
            out.write('\r');
            out.write('\n');
            out.write('\t');
            int evalDoAfterBody = _jspx_th_avSelect_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_avSelect_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_avSelect_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_avSelect_0.release();
          return true;
        }
        _jspx_th_avSelect_0.release();
        return false;
      }

  /**
   * Runs avInput as a hidden field with the value "delete" inside the delete form. It returns true
   * when the page should stop.
   */
  private boolean _jspx_meth_avInput_1(PageContext _jspx_page_context)
          throws Throwable {
        PageContext _jspx_page_context_nested = _jspx_page_context;
        JspWriter _jspx_out = _jspx_page_context_nested.getOut();
        //  avInput
        net.talnero.RRSupport.avInput _jspx_th_avInput_1 = null;
        _jspx_th_avInput_1 = new net.talnero.RRSupport.avInput();
        _jspx_th_avInput_1.setPageContext(_jspx_page_context);
        _jspx_th_avInput_1.setParent(null);
        _jspx_th_avInput_1.setType("hidden");
        _jspx_th_avInput_1.setValue("delete");
        _jspx_th_avInput_1.doStartTag();
        if (_jspx_th_avInput_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_avInput_1.release();
          return true;
        }
        _jspx_th_avInput_1.release();
        return false;
      }

  /**
   * Runs avEndApp after all page output. It returns true when doEndTag signals SKIP_PAGE.
   */
  private boolean _jspx_meth_avEndApp_0(PageContext _jspx_page_context)
          throws Throwable {
        PageContext _jspx_page_context_nested = _jspx_page_context;
        JspWriter _jspx_out = _jspx_page_context_nested.getOut();
        //  avEndApp
        net.talnero.RRSupport.avEndApp _jspx_th_avEndApp_0 = null;
        _jspx_th_avEndApp_0 = new net.talnero.RRSupport.avEndApp();
        _jspx_th_avEndApp_0.setPageContext(_jspx_page_context);
        _jspx_th_avEndApp_0.setParent(null);
        _jspx_th_avEndApp_0.doStartTag();
        if (_jspx_th_avEndApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_avEndApp_0.release();
          return true;
        }
        _jspx_th_avEndApp_0.release();
        return false;
      }
}
