/*
 * Checks the stored procedures chosen for import against the field definitions already recorded
 * for them, then passes the procedures that passed to importprocfieldsact.jsp. For each entry of
 * ProcsList, built from the SelectedProcs parameter, it reads the procedure's current columns
 * through dbInfo.getProcedureFields. It then loads the stored fields for that procedure from
 * dbtables, dbfields and OdbcInfo, and checks fldinfo and tblinfo for report tables still using
 * any stored field that has disappeared. Any such use is listed in a table, and abortLater makes
 * the page stop with an error once that procedure is done. Otherwise GoodTables collects the names
 * and is forwarded with ODBCName and extdatasrc, followed by Done and import-tables forms.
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
import javax.servlet.jsp.tagext.BodyContent;

import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.dbInfo;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class importprocfields_jsp extends HttpJspBase implements JspSourceDependent {


  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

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


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context is obtained, so the writer created next
      // already sees text/html.
      response.setContentType("text/html");
      // Arguments ask for a session, an 8192-character output buffer and auto-flush; the session
      // is needed because datasrc is read from it below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<html>\n<head>\n\t<title>Setup Stored Procedures</title>\n</head>\n");
      avStartApp _jspx_th_avStartApp_0 = new avStartApp();
      _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
      _jspx_th_avStartApp_0.setParent(null);
      _jspx_th_avStartApp_0.setTitle("Setup Stored Procedures");
      // The session's datasrc is handed to the start tag here and is also reused below as the
      // source for every SQL tag.
      _jspx_th_avStartApp_0.setSource((String)session.getAttribute("datasrc"));
      _jspx_th_avStartApp_0.doStartTag();
      // Standard tag protocol: if doEndTag returns SKIP_PAGE the rest of the page must not render,
      // so the tag is released and the method returns; every tag below repeats this check.
      if (_jspx_th_avStartApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avStartApp_0.release();
        return;
      }
      _jspx_th_avStartApp_0.release();
      out.write('\n');

// datasrc names the source holding the stored metadata tables, while extDataSrc (read later) names
// the external source whose procedures are inspected.
String datasrc = (String) session.getAttribute("datasrc");
// Stays null until the first procedure is processed, which is how the page later detects that
// there was nothing to import.
String GoodTables = null;

      out.write("\n\n");
      // Buffered output is flushed before the include so the included page's output appears after
      // the text already written, not before it.
      out.flush(); JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\n\n<script language=\"JavaScript\">\nvar datachange=false;\n  function validate_it(lnk)\n  {\n\tif (datachange == false){\n\t\tdocument.location.href = lnk;\n\t\treturn true;\n    } else {\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\n\t\t\tdocument.location.href = lnk;\n\t\t}\n\t}\n  }\n</script>\n\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\n\t");
String CurrentTab = "Import";
      // The target has no '?', so '?' is appended and each name and value is URL-encoded with the
      // request's character encoding; CurrentTab "Import" is sent both as CurrentTab and as Tab3.
      out.flush(); JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + (("floatwin_props.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Sources", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("srclist.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Connect", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("selectsrc.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab3", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write('\n');
      out.write('\n');
      out.flush();

// Set once any removed field is found still in use; it stops the procedure loop and turns the page
// into an error page.
boolean abortLater = false;

String ODBCName = request.getParameter("ODBCName");
String extDataSrc = request.getParameter("extdatasrc");
String driver = request.getParameter("driver");
String url = request.getParameter("url");
String user = request.getParameter("user");
String pwd = request.getParameter("pwd");
String SelectedProcs = request.getParameter("SelectedProcs");
String FieldList="";
String stdelim=request.getParameter("StartDelim");
String endelim=request.getParameter("EndDelim");

// Logs the source name and the two delimiters used when a schema-qualified name is rebuilt below.
System.out.println("ODBCName="+ODBCName+"delims="+stdelim+":"+endelim);



      out.write("\n\n");
      //  RR:declare
      net.talnero.RRSupport.avDefine _jspx_th_rr_define_0 = new net.talnero.RRSupport.avDefine();
      _jspx_th_rr_define_0.setPageContext(_jspx_page_context);
      _jspx_th_rr_define_0.setParent(null);
      _jspx_th_rr_define_0.setName("ProcsList");
      _jspx_th_rr_define_0.setType("List");
      // The raw SelectedProcs parameter becomes the value of the ProcsList define tag, which is
      // then read back by name with findAttribute.
      _jspx_th_rr_define_0.setValue(SelectedProcs);
      _jspx_th_rr_define_0.doStartTag();
      if (_jspx_th_rr_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_define_0.release();
        return;
      }
      _jspx_th_rr_define_0.release();
      net.talnero.RRSupport.List ProcsList=null;
      ProcsList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("ProcsList");
      out.write("\n\n<!---- FieldList Variable will hold the List of Datatypes not available in our database ---->\n");
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_rr_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_rr_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_rr_loop_0.setParent(null);
      // The loop exposes each entry under the page attribute name "table", which the body reads
      // through findAttribute.
      _jspx_th_rr_loop_0.setIndex("table");
      _jspx_th_rr_loop_0.setList("ProcsList");
      int _jspx_eval_rr_loop_0 = _jspx_th_rr_loop_0.doStartTag();
      // When doStartTag returns neither SKIP_BODY nor EVAL_BODY_INCLUDE, output is redirected into
      // a BodyContent buffer for the tag, and popBody after the loop restores the outer writer.
      if (_jspx_eval_rr_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        String table = null;
        if (_jspx_eval_rr_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_rr_loop_0.doInitBody();
        }
        table = (String) _jspx_page_context.findAttribute("table");
        do {
          out.write('\n');
String schemaname ="";
String tablename=table;
String completename = table;
// lastIndexOf splits only on the final dot: "sales.getOrders" gives schema "sales" and tablename
// "getOrders", "a.b.c" gives schema "a.b" and tablename "c", and a name with no dot is used whole.
int dotindex = table.lastIndexOf('.');
if (dotindex!=-1){
	schemaname = table.substring(0,dotindex);
	tablename = table.substring(dotindex+1);
	// With delimiters "[" and "]", "sales.getOrders" becomes "sales.[getOrders]".
	completename=schemaname+"."+stdelim+tablename+endelim;
}
System.out.println("Good table="+table);
// Names are joined with commas in loop order, so processing p1 and then p2 yields "p1,p2".
if (GoodTables == null) {
	GoodTables = table;
} else
{
	GoodTables += ","+table;
}


System.out.println("now executing query");
ServletContext sc=getServletConfig().getServletContext();
String pth=sc.getRealPath("/");
// A dbInfo is built for every procedure from the web application's real root path and the external
// source name.
dbInfo db = new dbInfo(pth,extDataSrc);


						net.talnero.RRSupport.List colNames = new net.talnero.RRSupport.List();

						// Will set up columns


	tagResults columnList = db.getProcedureFields(tablename);
	// The loop tag below finds the result by this attribute name, so the attribute has to be set
	// before that tag starts.
	_jspx_page_context.setAttribute("getColumnList", columnList);

      out.write('\n');
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_rr_loop_1 = new net.talnero.RRSupport.avLoop();
      _jspx_th_rr_loop_1.setPageContext(_jspx_page_context);
      _jspx_th_rr_loop_1.setParent(_jspx_th_rr_loop_0);
      // Iterates the rows of getColumnList; columnList.Field reads the current row, so the loop
      // tag and columnList have to share the same result object.
      _jspx_th_rr_loop_1.setQuery("getColumnList");
      int _jspx_eval_rr_loop_1 = _jspx_th_rr_loop_1.doStartTag();
      if (_jspx_eval_rr_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_rr_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_loop_1.setBodyContent((BodyContent) out);
          _jspx_th_rr_loop_1.doInitBody();
        }
        do {
          out.write('\n');

							// Each current column name of the procedure is appended to colNames.
							colNames.addToList(columnList.Field("COLUMN_NAME"));


          out.write('\n');
          int evalDoAfterBody = _jspx_th_rr_loop_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_rr_loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_loop_1.release();
        return;
      }
      _jspx_th_rr_loop_1.release();
      out.write('\n');

						// The result is closed once it has been walked; later comparisons fetch
						// their own copy from getProcedureFields.
						columnList.close();
						columnList=null;

						boolean FldBeingUsed=false;
						int cnt=0;

      out.write('\n');
      out.write('\t');
      out.write('\n');
      out.write('\t');
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_rr_sql_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_rr_sql_0.setPageContext(_jspx_page_context);
      _jspx_th_rr_sql_0.setParent(_jspx_th_rr_loop_0);
      // The result of this query is stored as GetOldFields and read back with findAttribute after
      // the tag ends.
      _jspx_th_rr_sql_0.setName("GetOldFields");
      _jspx_th_rr_sql_0.setDbsource(datasrc);
      int _jspx_eval_rr_sql_0 = _jspx_th_rr_sql_0.doStartTag();
      if (_jspx_eval_rr_sql_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_rr_sql_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_sql_0.setBodyContent((BodyContent) out);
          _jspx_th_rr_sql_0.doInitBody();
        }
        do {
          // The SQL statement is written as the tag's body text; the external source and procedure
          // name are embedded in single-quoted literals through sqlQuote.
          out.write("\n\t\tSELECT    F.FldName, F.FldType, F.DBTid, F.DBFid, O.ODBCID\n\t\tFROM      dbtables T, dbfields F, OdbcInfo O\n\t\tWHERE T.DBTid = F.DBTid\n\t\t  and T.ODBCid = O.OdbcId\n\t\t  and O.DataSrc = '");
          out.print(sqlQuote(extDataSrc));
          out.write("'\n\t\t  and T.TBLNAME='");
          out.print(sqlQuote(tablename));
          out.write("'");
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_rr_sql_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_sql_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_rr_sql_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_sql_0.release();
        return;
      }
      _jspx_th_rr_sql_0.release();
      tagResults GetOldFields = null;
      GetOldFields = (tagResults) _jspx_page_context.findAttribute("GetOldFields");
      out.write('\n');
      out.write('\t');
System.out.println("executed oldfielfds");
      out.write('\n');
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_rr_loop_2 = new net.talnero.RRSupport.avLoop();
      _jspx_th_rr_loop_2.setPageContext(_jspx_page_context);
      _jspx_th_rr_loop_2.setParent(_jspx_th_rr_loop_0);
      // Walks each stored field recorded for this procedure on this external source.
      _jspx_th_rr_loop_2.setQuery("GetOldFields");
      int _jspx_eval_rr_loop_2 = _jspx_th_rr_loop_2.doStartTag();
      if (_jspx_eval_rr_loop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_rr_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_loop_2.setBodyContent((BodyContent) out);
          _jspx_th_rr_loop_2.doInitBody();
        }
        do {
          out.write('\n');
System.out.println("in GetOldFields loop");
	boolean found = false;
	// The stored field name is compared case-insensitively below, so a stored "ORDERID" matches a
	// current "OrderId".
	String s = GetOldFields.Field("Fldname");


						// The procedure's columns are fetched again for every stored field and
						// closed after the inner loop, so each comparison walks its own result
						// from the first row.
						tagResults matchColumnList = db.getProcedureFields(tablename);
						_jspx_page_context.setAttribute("getColumnList2", matchColumnList);


          out.write('\n');
          //  RR:loop
          net.talnero.RRSupport.avLoop _jspx_th_rr_loop_3 = new net.talnero.RRSupport.avLoop();
          _jspx_th_rr_loop_3.setPageContext(_jspx_page_context);
          _jspx_th_rr_loop_3.setParent(_jspx_th_rr_loop_2);
          _jspx_th_rr_loop_3.setQuery("getColumnList2");
          int _jspx_eval_rr_loop_3 = _jspx_th_rr_loop_3.doStartTag();
          if (_jspx_eval_rr_loop_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_rr_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_rr_loop_3.setBodyContent((BodyContent) out);
              _jspx_th_rr_loop_3.doInitBody();
            }
            do {
              out.write('\n');

							// stop at the first matching column
							if (s.equalsIgnoreCase(matchColumnList.Field("COLUMN_NAME"))){
								// The break leaves the do-while without calling doAfterBody, so
								// the remaining columns are skipped; popBody and doEndTag below
								// still run.
								found = true;
								break;
							}


              out.write('\n');
              int evalDoAfterBody = _jspx_th_rr_loop_3.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_rr_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_rr_loop_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_rr_loop_3.release();
            return;
          }
          _jspx_th_rr_loop_3.release();
          out.write('\n');

						// After the scan, found is false only when no current column carries the
						// stored field's name, meaning the field has been dropped from the
						// procedure.
						matchColumnList.close();
						matchColumnList=null;

						if (!found) {

							// The field is gone from the procedure; it must not still be used by report tables

      out.write("  \n\t");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_rr_sql_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_rr_sql_1.setPageContext(_jspx_page_context);
      _jspx_th_rr_sql_1.setParent(_jspx_th_rr_loop_2);
      // Runs only for dropped fields and finds report tables whose fields refer to this stored
      // field's DBFid.
      _jspx_th_rr_sql_1.setName("findfldid");
      _jspx_th_rr_sql_1.setDbsource(datasrc);
      int _jspx_eval_rr_sql_1 = _jspx_th_rr_sql_1.doStartTag();
      if (_jspx_eval_rr_sql_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_rr_sql_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_sql_1.setBodyContent((BodyContent) out);
          _jspx_th_rr_sql_1.doInitBody();
        }
        do {
          out.write("\n\t SELECT tblinfo.tbldesc, tblinfo.tblid, fldinfo.fldid, fldinfo.flddesc\n\t FROM   fldinfo, tblinfo\t\t\n\t WHERE fldinfo.dbfid = ");
          // DBFid is printed unquoted into the WHERE clause, so the comparison is against the
          // column value as written.
          out.print(GetOldFields.Field("DBFid"));
          out.write(" \n\t AND   fldinfo.tblid = tblinfo.tblid \t\n\t  ");
          int evalDoAfterBody = _jspx_th_rr_sql_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_sql_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_rr_sql_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_sql_1.release();
        return;
      }
      _jspx_th_rr_sql_1.release();
      tagResults findfldid = null;
      findfldid = (tagResults) _jspx_page_context.findAttribute("findfldid");
      out.write('\n');
      // A non-zero count means at least one report table still uses the dropped field, so its
      // tables are listed instead of letting the import continue.
      if (findfldid.RecordCount!=0) {
            out.write("\n<p>\n<center>\n<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\n* You can not delete this Field - ");
            out.print(s);
            out.write(".<br>\n* This field has been exported for Reports. Please delete these fields from the tables first<br>\n* The field used in the following tables<br>\n<p></font>\n<table width=\"600\" cellspacing=\"4\" cellpadding=\"4\" align=\"center\">\n<tr bgcolor=\"#FF97CB\">\n<td width=\"100\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Table ID</td>\n<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Table Name</td>\n<td width=\"100\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Table Fld ID</td>\n<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Field Desc</td>\n</tr>\n");
            //  RR:loop
            net.talnero.RRSupport.avLoop _jspx_th_rr_loop_4 = new net.talnero.RRSupport.avLoop();
            _jspx_th_rr_loop_4.setPageContext(_jspx_page_context);
            _jspx_th_rr_loop_4.setParent(_jspx_th_rr_loop_2);
            // Each row that still references the field becomes one table row showing the report
            // table id and description and the field id and description.
            _jspx_th_rr_loop_4.setQuery("findfldid");
            int _jspx_eval_rr_loop_4 = _jspx_th_rr_loop_4.doStartTag();
            if (_jspx_eval_rr_loop_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_rr_loop_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_rr_loop_4.setBodyContent((BodyContent) out);
                _jspx_th_rr_loop_4.doInitBody();
              }
              do {
                out.write("\n<tr>\n<td width=\"100\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
                out.print(findfldid.Field("tblid"));
                out.write("</font></td>\n<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
                out.print(findfldid.Field("tbldesc"));
                out.write("</font></td>\n<td width=\"100\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">\n");
                out.print(findfldid.Field("fldid"));
                out.write("</font></a></td>\n<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
                out.print(findfldid.Field("flddesc"));
                out.write("</font></td>\n</tr>\n");
                int evalDoAfterBody = _jspx_th_rr_loop_4.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_rr_loop_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_rr_loop_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_rr_loop_4.release();
              return;
            }
            _jspx_th_rr_loop_4.release();
            out.write(" <!--- findfldid -->\n</table>\n<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\n\n");
            // The stored-fields loop keeps running after this, so every in-use dropped field of
            // the current procedure is reported before the procedure loop stops.
            abortLater = true;
System.out.println("found fields in use");
      }
      // Closes the lookup for this field whether or not any rows were found.
      findfldid.close();

						}

          out.write('\n');
          int evalDoAfterBody = _jspx_th_rr_loop_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_rr_loop_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_loop_2.release();
        return;
      }
      _jspx_th_rr_loop_2.release();
      out.write(" <!--- GetOldFields loop -->\n");
      // After closing, the check below breaks out of the procedure loop without calling
      // doAfterBody, so later procedures are neither checked nor added to GoodTables.
      GetOldFields.close();


			if (abortLater)
				break;


          out.write('\n');
          int evalDoAfterBody = _jspx_th_rr_loop_0.doAfterBody();
          // table is read again after doAfterBody so the next pass uses the value the loop tag set
          // under its index name.
          table = (String) _jspx_page_context.findAttribute("table");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_rr_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_loop_0.release();
        return;
      }
      _jspx_th_rr_loop_0.release();
      out.write(" <!--- ProcsList loop -->\n\n");
// Returning inside the try still runs the finally block, so the page context is released on this
// path too.
if (abortLater){

      out.write("\n<p> Errors while processing\n");
System.out.println("aborting");
	return;
}

      out.write('\n');
      out.write('\n');
      out.write('\n');
// GoodTables is still null only when the procedure loop body never ran, for example when ProcsList
// has no entries.
if (GoodTables == null) {

      out.write("\n<P><B>No tables to import</b>\n");
System.out.println("No tables to import");
	return;}

      out.write('\n');
      out.write('\n');
System.out.println("Good Tabes="+GoodTables);
      // GoodTables is URL-encoded, so "p1,p2" is sent as "p1%2Cp2"; String.valueOf turns a missing
      // ODBCName or extdatasrc into the text "null".
      out.flush(); JspRuntimeLibrary.include(request, response, "importprocfieldsact.jsp" + (("importprocfieldsact.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("ODBCName", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(ODBCName), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("datasrc", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(extDataSrc), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("SelectedProcs", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(GoodTables), request.getCharacterEncoding()), out, true);
      out.write("\n<TABLE  align=\"center\">\n<TR>\n<TD>\n<form action=\"reportoption.jsp\" method=\"post\"> \n\t<a Href=\"Javascript:document.forms[0].submit()\">\n\t<img src=\"images/donebutton.gif\" border=\"0\"></a>\n\t");
      // doneInput writes the hidden input; a true result means its tag asked to skip the page, so
      // nothing more is written.
      if (doneInput(_jspx_page_context))
        return;
      out.write("\n</form>\n</td>\n\n");
      // The form posts back to importschema.jsp with the connection parameters this page received;
      // extdatasrc travels as datasrc and pwd as pw.
      out.write("\n<TD>\n<form action=\"importschema.jsp\" method=\"post\"> \n\n\t<INPUT type=\"Hidden\" name=\"datasrc\" value='");
      out.print(htmlAttr(request.getParameter("extdatasrc")));
      out.write("'>\n\t<INPUT type=\"Hidden\" name=\"ODBCName\" value='");
      out.print(htmlAttr(request.getParameter("ODBCName")));
      out.write("'>\n\t<INPUT type=\"Hidden\" name=\"driver\" value='");
      out.print(htmlAttr(request.getParameter("driver")));
      out.write("'>\n\t<INPUT type=\"Hidden\" name=\"url\" value='");
      out.print(htmlAttr(request.getParameter("url")));
      out.write("'>\n\t<INPUT type=\"Hidden\" name=\"user\" value='");
      out.print(htmlAttr(request.getParameter("user")));
      out.write("'>\n\t<INPUT type=\"Hidden\" name=\"pw\" value='");
      out.print(htmlAttr(request.getParameter("pwd")));
      out.write("'>\n\t<INPUT type=\"Hidden\" name=\"Catalog\" value='");
      out.print(htmlAttr(request.getParameter("Catalog")));
      out.write("'>\n\t<INPUT type=\"Hidden\" name=\"Schema\" value='");
      out.print(htmlAttr(request.getParameter("Schema")));
      out.write("'>\n\t<INPUT type=\"Hidden\" name=\"create\" value='");
      out.print(htmlAttr(request.getParameter("create")));
      out.write("' >\n\t<a Href=\"Javascript:document.forms[1].submit()\">\n\t<img src=\"images/importtables.gif\" border=\"0\"></a>\n</form>\n</td>\n\n</tr>\n</table>");
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop, so only other throwables discard the buffered
      // output and go to the page's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including early returns, so the page context is always returned to the
      // factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Emits one hidden input with value "done" inside the Done form and returns true when the tag's
   * doEndTag asks to skip the rest of the page.
   */
  private boolean doneInput(PageContext _jspx_page_context)
          throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    // The current writer is taken from the page context, so output lands wherever the caller is
    // writing at this point.
    JspWriter out = _jspx_page_context.getOut();
    //  RR:input
    avInput _jspx_th_rr_input_0 = new avInput();
    _jspx_th_rr_input_0.setPageContext(_jspx_page_context);
    _jspx_th_rr_input_0.setParent(null);
    _jspx_th_rr_input_0.setType("hidden");
    _jspx_th_rr_input_0.setValue("done");
    _jspx_th_rr_input_0.doStartTag();
    if (_jspx_th_rr_input_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_rr_input_0.release();
      return true;
    }
    _jspx_th_rr_input_0.release();
    return false;
  }

  // Doubles single quotes so the value stays inside its SQL string literal
  private static String sqlQuote(String value) {
    // A null value stays null, and JspWriter.print writes it as the text null, so the literal
    // becomes 'null'.
    if (value == null)
      return null;
    // "O'Brien" becomes "O''Brien", which inside '...' reads back as O'Brien.
    return value.replace("'", "''");
  }

  // Escapes a value written into a quoted HTML attribute
  private static String htmlAttr(String value) {
    // A null value stays null; JspWriter.print then writes "null" into the attribute.
    if (value == null)
      return null;
    // Starts sized to the input and grows as entities lengthen the text: Tom's "x" becomes
    // Tom&#39;s &quot;x&quot;.
    StringBuffer sb = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // The single quote has to be escaped because the hidden inputs above wrap their values in
        // single quotes.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
