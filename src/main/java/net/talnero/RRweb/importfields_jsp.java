/*
 * Imports the fields of the external tables named in the SelectedTables parameter. For each table
 * it checks that the data source configured for extdatasrc lists it, then runs a query on it to
 * learn its columns. Tables whose query fails are reported and skipped; the others are joined into
 * a comma list. Each good table's columns are compared with the fields already stored for it in
 * the session's datasrc database, and a stored field that has vanished but is still referenced in
 * fldinfo stops the page before any import. Otherwise importfieldact.jsp is included with the good
 * tables, followed by forms that carry the connection parameters onward; the custom tags hand
 * their results over as page-context attributes, so each tag must finish before its attribute is
 * read.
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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * The container calls _jspService once per request; the class keeps no per-request state in
 * fields, so all working values are locals of that method.
 */
public final class importfields_jsp
 extends HttpJspBase
 implements JspSourceDependent {

private static List _jspx_dependants;


 public Object getDependants() {
  return _jspx_dependants;
 }

  // doubles single quotes so a value can sit inside an SQL string literal
  private static String escapeSql(String value) {
    // Example: O'Brien becomes O''Brien. A null passes through unchanged, and out.print then
    // writes it as the text null.
    return value == null ? null : value.replace("'", "''");
  }

  // escapes characters that would end or break an HTML attribute value
  private static String escapeHtml(String value) {
    if (value == null) {
      return null;
    }
    // The ampersand must be replaced first; done later, it would re-escape the entities the other
    // replaces add, turning < into &amp;lt;. Example: a<"b" becomes a&lt;&quot;b&quot;.
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;");
  }

  /**
   * Writes the page top to bottom; every early return still passes through the finally block,
   * which releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws java.io.IOException, ServletException {

    Object _jspx_out = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    Object page = this;
    JspFactory _jspx_factory = null;

    PageContext _jspx_page_context = null;
    ServletConfig config = null;
    JspWriter out = null;

    try {
      _jspx_factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a session because datasrc is read from it, and buffers output in 8192 bytes with
      // autoflush, so the catch block can discard output not yet sent.
      pageContext = _jspx_factory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
application = pageContext.getServletContext();
      config      = pageContext.getServletConfig();
      session     = pageContext.getSession();
      out         = pageContext.getOut();

      // Keeps the top-level writer, because out is swapped by pushBody and popBody while tag
      // bodies run; the catch block restores it from here.
      _jspx_out = out;

      out.write("<html>\r\n<head>\r\n\t<title>Setup Tables</title>\r\n</head>\r\n");

      {
        // create RRStartApp object
        avStartApp startApp_2 = new avStartApp();
        startApp_2.setPageContext(_jspx_page_context);
        startApp_2.setParent(null);
        startApp_2.setTitle("Setup Tables");
        startApp_2.setSource((String)session.getAttribute("datasrc"));

        // Runs the start-up tag with the page title and the session's datasrc; if its end tag
        // returns SKIP_PAGE the rest of the page is not written.
        startApp_2.doStartTag();
        if (startApp_2.doEndTag() == Tag.SKIP_PAGE) {
          startApp_2.release();
          return;
        }
        startApp_2.release();
      }

      out.write('\r');
      out.write('\n');

      // datasrc names the database holding the stored definitions (dbtables, dbfields, OdbcInfo,
      // fldinfo, tblinfo) queried below. GoodTables stays null until a table's column query
      // succeeds, so null at the end means nothing can be imported.
      String datasrc =(String)session.getAttribute("datasrc");
      String GoodTables = null;     
      
      out.write("\r\n\r\n");
      out.flush();
      // Flushing first sends the buffered header before the included page writes its own output.
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      // validate_it follows the link when nothing changed; when datachange is true it follows it
      // only if the user presses Cancel in the confirm box.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\t");
 String CurrentTab = "Import"; 
      out.flush();
      // The indexOf test is false for this literal, so the query string starts with a question
      // mark, e.g.
      // floatwin_props.jsp?CurrentTab=Import&Tab1=Sources&Tab1URL=srclist.jsp&...&Tab3=Import.
      JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + (("floatwin_props.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()) + "&" 
+ JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Sources", request.getCharacterEncoding()) + "&" 
+ JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("srclist.jsp", request.getCharacterEncoding()) + "&" 
+ JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Connect", request.getCharacterEncoding()) + "&" 
+ JspRuntimeLibrary.URLEncode("Tab2URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("selectsrc.jsp", request.getCharacterEncoding()) + "&" 
+ JspRuntimeLibrary.URLEncode("Tab3", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n");
      out.flush();
// Set when a stored field that is missing from the source is still used elsewhere; it ends the
// table loop early and prevents the import.
boolean abortLater = false;
// get user parameters
String ODBCName = request.getParameter("ODBCName");
String extDataSrc = request.getParameter("extdatasrc");

String Driver = request.getParameter("driver");
String URL = request.getParameter("url");
String User = request.getParameter("user");
String Pwd = request.getParameter("pwd");
String SelectedTables = request.getParameter("SelectedTables");

String FieldList = ""; // will hold the list of datatypes we cant handle
// the data source's own settings: its delimiters, and the connection that lists its tables
net.talnero.RRSupport.avProperties props = new net.talnero.RRSupport.avProperties(application.getRealPath("/"), extDataSrc + ".prop");
// The delimiters wrap the table part of a schema-qualified name when building the column query
// below. A missing extdatasrc parameter makes the file name null.prop.
String stdelim = props.StartDelim;
String endelim = props.EndDelim;
System.out.println("ODBCName="+ODBCName + "delims="+stdelim+":"+endelim);                       

      out.write("\r\n\r\n");
      // Publishes SelectedTables as the list attribute TableList, which the loop tag below
      // iterates by name; findAttribute reads the same object back.
      avDefine _jspx_Tag_TableList_1 = new avDefine();
      _jspx_Tag_TableList_1.setPageContext(_jspx_page_context);
      _jspx_Tag_TableList_1.setParent(null);
      _jspx_Tag_TableList_1.setName("TableList");
      _jspx_Tag_TableList_1.setType("List");
      _jspx_Tag_TableList_1.setValue(SelectedTables);
      _jspx_Tag_TableList_1.doStartTag();
      if (_jspx_Tag_TableList_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_Tag_TableList_1.release();
        return;
      }
      _jspx_Tag_TableList_1.release();
      net.talnero.RRSupport.List TableList = null;
      TableList = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("TableList");
      out.write("\r\n\r\n<!---- FieldList Variable will hold the List of Datatypes not available in our database ---->\r\n");
      // Each pass exposes the current entry as the attribute table, read before the first pass and
      // again after every doAfterBody. When the tag asks for buffered body content, out is
      // replaced here and restored by popBody after the loop.
      avLoop _jspx_Tag_table_2 = new avLoop();
      _jspx_Tag_table_2.setPageContext(_jspx_page_context);
      _jspx_Tag_table_2.setParent(null);
      _jspx_Tag_table_2.setIndex("table");
      _jspx_Tag_table_2.setList("TableList");
      int _jspx_eval_table_2 = _jspx_Tag_table_2.doStartTag();
      if (_jspx_eval_table_2 != Tag.SKIP_BODY) {
        String table = null;
        if (_jspx_eval_table_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_Tag_table_2.setBodyContent((BodyContent) out);
          _jspx_Tag_table_2.doInitBody();
        }
table = (String) _jspx_page_context.findAttribute("table");
        int _jspx_after_table_2;
        do {
          out.write('\r');
          out.write('\n');

String schemaname = "";
String tablename = table;
String completename = table;
// lastIndexOf splits at the final dot: db.sales.orders gives schema db.sales and table orders, and
// with delimiters [ and ] completename becomes db.sales.[orders]. A name without a dot is used as
// it stands, without delimiters.
int dotindex = table.lastIndexOf('.');
if ( dotindex != -1){
  schemaname = table.substring(0,dotindex);
  tablename = table.substring(dotindex+1);
  completename = schemaname+"."+stdelim+tablename+endelim;
}
// only a table that the data source lists, as importtable.jsp offered it
if (!new net.talnero.RRSupport.dbInfo(dotindex == -1 ? null : schemaname.split("\\.")[0], props.driver, props.url, props.user, props.pwd, props.ConnProps).getList().contains(table))
  throw new javax.servlet.jsp.JspException("Table " + table + " is not listed by " + extDataSrc);

          out.write("\r\n\r\n\t");
          out.write('\r');
          out.write('\n');
          out.write('\t');

      // Queries the external source; the tag body text becomes the SQL, select * from
      // completename. The code below treats a non-null errmsg attribute as a failed query and
      // otherwise reads the column names from colName.
      avSQL _jspx_Tag_getColumnList_3 = new avSQL();
      _jspx_Tag_getColumnList_3.setPageContext(_jspx_page_context);
      _jspx_Tag_getColumnList_3.setParent(_jspx_Tag_table_2);
      _jspx_Tag_getColumnList_3.setName("getColumnList");
      _jspx_Tag_getColumnList_3.setDbsource(extDataSrc);
      _jspx_Tag_getColumnList_3.setMaxrows("0");
      _jspx_Tag_getColumnList_3.setCatcherr("errmsg");
      int _jspx_eval_getColumnList_3 = _jspx_Tag_getColumnList_3.doStartTag();
      if (_jspx_eval_getColumnList_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_getColumnList_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_Tag_getColumnList_3.setBodyContent((BodyContent) out);
          _jspx_Tag_getColumnList_3.doInitBody();
        }
        do {
          out.write("\r\n\t\tselect * from \r\n\t\t");
          out.print(completename);
          out.write('\r');
          out.write('\n');
          out.write('\t');
        } while (_jspx_Tag_getColumnList_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_getColumnList_3 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_Tag_getColumnList_3.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_Tag_getColumnList_3.release();
        return;
      }
      _jspx_Tag_getColumnList_3.release();
      tagResults getColumnList = null;
      String errmsg = null;
      getColumnList = (tagResults)_jspx_page_context.findAttribute("getColumnList");
      errmsg = (String)_jspx_page_context.findAttribute("errmsg");
      out.write(' ');
      out.write('\r');
      out.write('\n');
// A failed table is reported with its name and message escaped for HTML, its result is closed, and
// the loop continues with the next table.
if ( errmsg != null ){
      out.write("\r\n<P> Skipping table ");
      out.print(escapeHtml(completename));
      out.write(", Error = ");
      out.print(escapeHtml(errmsg));
      out.write(" </P>\r\n\r\n");
                                    
System.out.println("table="+table+",error="+errmsg);
getColumnList.close();
errmsg=null;
}
else{
System.out.println("Good table="+table);
// Builds the comma list passed to the import, e.g. orders, then orders,customers.
if (GoodTables == null){ GoodTables = table; }
else GoodTables = GoodTables+","+table;               
System.out.println("now executing query");
          out.write('\r');
          out.write('\n');
          out.write('\t');

      // Creates an empty list attribute named colNames and fills it with the source columns at
      // indexes 1 through numberOfColumns.
      avDefine _jspx_Tag_colNames_4 = new avDefine();
      _jspx_Tag_colNames_4.setPageContext(_jspx_page_context);
      _jspx_Tag_colNames_4.setParent(_jspx_Tag_table_2);
      _jspx_Tag_colNames_4.setName("colNames");
      _jspx_Tag_colNames_4.setType("List");
      _jspx_Tag_colNames_4.doStartTag();
      if (_jspx_Tag_colNames_4.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_Tag_colNames_4.release();
        return;
      }
      _jspx_Tag_colNames_4.release();
      net.talnero.RRSupport.List colNames = null;
      colNames = (net.talnero.RRSupport.List)_jspx_page_context.findAttribute("colNames");
      out.write('\r');
      out.write('\n');

          for(int i = 1; i <= getColumnList.numberOfColumns; i++){
            colNames.addToList(getColumnList.colName[i]);
          }
          
      out.write('\r');
      out.write('\n');

          boolean FldBeingUsed = false;
          int cnt = 0;
          
      out.write('\r');
      out.write('\n');
          out.write('\t');
          out.write('\r');
          out.write('\n');
          out.write('\t');

      // Fetches the fields already stored for this table under the data source extDataSrc.
      // Matching is on tablename alone, without the schema, and both values are quoted through
      // escapeSql because they sit inside SQL string literals.
      avSQL _jspx_Tag_GetOldFields_5 = new avSQL();
      _jspx_Tag_GetOldFields_5.setPageContext(_jspx_page_context);
      _jspx_Tag_GetOldFields_5.setParent(_jspx_Tag_table_2);
      _jspx_Tag_GetOldFields_5.setName("GetOldFields");
      _jspx_Tag_GetOldFields_5.setDbsource(datasrc);
      int _jspx_eval_GetOldFields_5 = _jspx_Tag_GetOldFields_5.doStartTag();
      if (_jspx_eval_GetOldFields_5 != Tag.SKIP_BODY) {
        if (_jspx_eval_GetOldFields_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_Tag_GetOldFields_5.setBodyContent((BodyContent) out);
          _jspx_Tag_GetOldFields_5.doInitBody();
        }
        do {
          out.write("\r\n\t\tSELECT    F.FldName, F.FldType, F.DBTid, F.DBFid, O.ODBCID\r\n\t\tFROM      dbtables T, dbfields F, OdbcInfo O\r\n\t\tWHERE T.DBTid = F.DBTid\r\n\t\t  and T.ODBCid = O.OdbcId\r\n\t\t  and O.DataSrc = '");
          out.print(escapeSql(extDataSrc));
          out.write("'\r\n\t\t  and T.TBLNAME='");
          out.print(escapeSql(tablename));
          out.write("'\r\n\t");
        } while (_jspx_Tag_GetOldFields_5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_GetOldFields_5 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_Tag_GetOldFields_5.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_Tag_GetOldFields_5.release();
        return;
      }
      _jspx_Tag_GetOldFields_5.release();
      tagResults GetOldFields = null;
      GetOldFields = (tagResults)_jspx_page_context.findAttribute("GetOldFields");
      out.write('\r');
      out.write('\n');
      out.write('\t');
System.out.println("executed oldfielfds");
      out.write('\r');
      out.write('\n');

      // Steps through the rows of GetOldFields; on each pass GetOldFields.Field returns values
      // from the current row.
      avLoop _jspx_Tag_GetOldFields_6 = new avLoop();
      _jspx_Tag_GetOldFields_6.setPageContext(_jspx_page_context);
      _jspx_Tag_GetOldFields_6.setParent(_jspx_Tag_table_2);
      _jspx_Tag_GetOldFields_6.setQuery("GetOldFields");
      int _jspx_eval_GetOldFields_6 = _jspx_Tag_GetOldFields_6.doStartTag();
      if (_jspx_eval_GetOldFields_6 != Tag.SKIP_BODY) {
        if (_jspx_eval_GetOldFields_6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_Tag_GetOldFields_6.setBodyContent((BodyContent) out);
          _jspx_Tag_GetOldFields_6.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');

System.out.println("in GetOldFields loop");
// a stored field that no longer exists in the source table is about to be dropped
boolean found = false;
String s = GetOldFields.Field("Fldname");
// Compared case-insensitively, so a stored ORDER_ID matches a source column order_id.
for (int i=0; i<=getColumnList.numberOfColumns; i++){
  if (s.equalsIgnoreCase(getColumnList.colName[i])){
     found = true;
     break;
   }
}

          // Only a field absent from the source is checked for use; fields still present need
          // nothing here.
          if(found == false) {
          
          out.write("  \r\n\t");

      avSQL _jspx_Tag_findfldid_7 = new avSQL();
      _jspx_Tag_findfldid_7.setPageContext(_jspx_page_context);
      _jspx_Tag_findfldid_7.setParent(_jspx_Tag_GetOldFields_6);
      _jspx_Tag_findfldid_7.setName("findfldid");
      _jspx_Tag_findfldid_7.setDbsource(datasrc);
      int _jspx_eval_findfldid_7 = _jspx_Tag_findfldid_7.doStartTag();
      if (_jspx_eval_findfldid_7 != Tag.SKIP_BODY) {
        if (_jspx_eval_findfldid_7 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_Tag_findfldid_7.setBodyContent((BodyContent) out);
          _jspx_Tag_findfldid_7.doInitBody();
        }
        do {
          out.write("\r\n\t SELECT tblinfo.tbldesc, tblinfo.tblid, fldinfo.fldid, fldinfo.flddesc\r\n\t FROM   fldinfo, tblinfo\t\t\r\n\t WHERE fldinfo.dbfid = ");
          // DBFid is written without quotes, so the SQL compares it as a number.
          out.print(GetOldFields.Field("DBFid"));
          out.write(" \r\n\t AND   fldinfo.tblid = tblinfo.tblid \t\r\n\t  ");
        } while (_jspx_Tag_findfldid_7.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_findfldid_7 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_Tag_findfldid_7.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_Tag_findfldid_7.release();
        return;
      }
      _jspx_Tag_findfldid_7.release();
      tagResults findfldid = null;
      findfldid = (tagResults)_jspx_page_context.findAttribute("findfldid");
      out.write('\r');
      out.write('\n');

          // the field is still used by reports, so it must not be removed
          if (findfldid.RecordCount != 0) {
          out.write("\r\n<p>\r\n<center>\r\n<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n* You can not delete this Field - ");
          out.print(s);
          out.write(".<br>\r\n* This field has been exported for Reports. Please delete these fields from the tables first<br>\r\n* The field used in the following tables<br>\r\n<p></font>\r\n<table width=\"600\" cellspacing=\"4\" cellpadding=\"4\" align=\"center\">\r\n<tr bgcolor=\"#FF97CB\">\r\n<td width=\"100\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Table ID</td>\r\n<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Table Name</td>\r\n<td width=\"100\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Table Fld ID</td>\r\n<td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Field Desc</td>\r\n</tr>\r\n");

      // Lists every row of findfldid, showing the table and field that still reference the missing
      // field.
      avLoop _jspx_Tag_findfldid_8 = new avLoop();
      _jspx_Tag_findfldid_8.setPageContext(_jspx_page_context);
      _jspx_Tag_findfldid_8.setParent(_jspx_Tag_GetOldFields_6);
      _jspx_Tag_findfldid_8.setQuery("findfldid");
      int _jspx_eval_findfldid_8 = _jspx_Tag_findfldid_8.doStartTag();
      if (_jspx_eval_findfldid_8 != Tag.SKIP_BODY) {
        if (_jspx_eval_findfldid_8 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_Tag_findfldid_8.setBodyContent((BodyContent) out);
          _jspx_Tag_findfldid_8.doInitBody();
        }
        do {
          out.write("\r\n<tr>\r\n<td width=\"100\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
          out.print(findfldid.Field("tblid"));
          out.write("</font></td>\r\n<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
          out.print(findfldid.Field("tbldesc"));
          out.write("</font></td>\r\n<td width=\"100\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">\r\n");
          out.print(findfldid.Field("fldid"));
          out.write("</font></a></td>\r\n<td width=\"200\"><font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
          out.print(findfldid.Field("flddesc"));
          out.write("</font></td>\r\n</tr>\r\n");
        } while (_jspx_Tag_findfldid_8.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_findfldid_8 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_Tag_findfldid_8.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_Tag_findfldid_8.release();
        return;
      }
      _jspx_Tag_findfldid_8.release();
          out.write(" <!--- findfldid -->\r\n</table>\r\n<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n\r\n");

    // The GetOldFields loop keeps running, so every missing field of this table that is in use
    // gets its own table of uses before the page stops.
    abortLater = true;
System.out.println("found fields in use");
          }
      // Closed for every missing field, whether or not it turned out to be in use.
      findfldid.close();
          }
                    
          out.write('\r');
          out.write('\n');
        } while (_jspx_Tag_GetOldFields_6.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_GetOldFields_6 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_Tag_GetOldFields_6.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_Tag_GetOldFields_6.release();
        return;
      }
      _jspx_Tag_GetOldFields_6.release();
      out.write(" <!--- GetOldFields loop -->\r\n");
      // Both results are closed before a possible break, so an abort leaves none of them open.
      GetOldFields.close();       
      
      getColumnList.close();
      // Leaves the table do-while loop, so later tables are not checked; the loop tag's end and
      // release below still run.
      if (abortLater) {
        break;
      }
}
System.out.println("out of else");

          out.write('\r');
          out.write('\n');
          // Moves the loop tag to the next entry and re-reads the table attribute it exposes.
          _jspx_after_table_2 = _jspx_Tag_table_2.doAfterBody();
          table = (String) _jspx_page_context.findAttribute("table");
        } while (_jspx_after_table_2 == IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_table_2 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_Tag_table_2.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_Tag_table_2.release();
        return;
      }
      _jspx_Tag_table_2.release();
      out.write(" <!--- TableList loop -->\r\n\r\n");
// On abort, nothing is imported and neither form is written.
if (abortLater){
      out.write("\r\n<p> Errors while processing\r\n");
System.out.println("aborting");
return;
}else {
      out.write("\r\n\r\n\r\n");
  // Still null when every table failed or the list yielded no passes.
  if(GoodTables == null){
      out.write("\r\n<P><B>No tables to import</b>\r\n");
System.out.println("No tables to import");
return;
}
else{
      out.write("\r\n\r\n");

System.out.println("Good Tabes="+GoodTables);

      out.flush();
      // Hands the good tables to importfieldact.jsp, sending extDataSrc under the name datasrc.
      // String.valueOf turns a missing ODBCName or extdatasrc into the text null.
      JspRuntimeLibrary.include(request, response, "importfieldact.jsp" + (("importfieldact.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("ODBCName", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(ODBCName), request.getCharacterEncoding()) + "&" 
+ JspRuntimeLibrary.URLEncode("datasrc", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(extDataSrc), request.getCharacterEncoding()) + "&" 
+ JspRuntimeLibrary.URLEncode("SelectedTables", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(GoodTables), request.getCharacterEncoding()), out, true);
}

      // The links submit by index, forms[0] and forms[1], so adding a form earlier in the page
      // would change which form each link submits.
      out.write("\r\n<TABLE  align=\"center\">\r\n<TR>\r\n<TD>\r\n<form action=\"reportoption.jsp\" method=\"post\"> \r\n\t<a Href=\"Javascript:document.forms[0].submit()\">\r\n\t<img src=\"images/donebutton.gif\" border=\"0\"></a>\r\n\t");
      // A true result means the input tag asked to skip the rest of the page, so the method
      // returns before closing the form.
      if (addDoneInput(_jspx_page_context))
        return;
      out.write("\r\n</form>\r\n</td>\r\n\r\n");
      // Hidden fields echo the request's connection parameters, escaped because they sit inside
      // single-quoted attribute values. The pwd parameter is sent on under the name pw, and
      // Catalog, Schema and create are read only here.
      out.write("\r\n<TD>\r\n<form action=\"importschema.jsp\" method=\"post\"> \r\n\r\n\t<INPUT type=\"Hidden\" name=\"datasrc\" value='");
      out.print(escapeHtml(request.getParameter("extdatasrc")));
      out.write("'>\r\n\t<INPUT type=\"Hidden\" name=\"ODBCName\" value='");
      out.print(escapeHtml(request.getParameter("ODBCName")));
      out.write("'>\r\n\t<INPUT type=\"Hidden\" name=\"driver\" value='");
      out.print(escapeHtml(request.getParameter("driver")));
      out.write("'>\r\n\t<INPUT type=\"Hidden\" name=\"url\" value='");
      out.print(escapeHtml(request.getParameter("url")));
      out.write("'>\r\n\t<INPUT type=\"Hidden\" name=\"user\" value='");
      out.print(escapeHtml(request.getParameter("user")));
      out.write("'>\r\n\t<INPUT type=\"Hidden\" name=\"pw\" value='");
      out.print(escapeHtml(request.getParameter("pwd")));
      out.write("'>\r\n\t<INPUT type=\"Hidden\" name=\"Catalog\" value='");
      out.print(escapeHtml(request.getParameter("Catalog")));
      out.write("'>\r\n\t<INPUT type=\"Hidden\" name=\"Schema\" value='");
      out.print(escapeHtml(request.getParameter("Schema")));
      out.write("'>\r\n\t<INPUT type=\"Hidden\" name=\"create\" value='");
      out.print(escapeHtml(request.getParameter("create")));
      out.write("' >\r\n\t<a Href=\"Javascript:document.forms[1].submit()\">\r\n\t<img src=\"images/importtables.gif\" border=\"0\"></a>\r\n</form>\r\n</td>\r\n\r\n</tr>\r\n</table>");
}

    } catch (Throwable t) {
      // A SkipPageException only ends the page. Any other error restores the top-level writer,
      // throws away output not yet sent and passes the error to handlePageException.
      if (!(t instanceof SkipPageException)){
      out = (JspWriter) _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
    }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE or an abort.
      if (_jspx_factory != null) _jspx_factory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Writes a hidden input with value done through the input tag, using whatever writer the page
 * context currently holds. It returns true when the tag's end asks to skip the rest of the page,
 * so the caller can stop.
 */
private boolean addDoneInput(PageContext pageContext)
        throws java.lang.Throwable {
    PageContext _jspx_page_context = pageContext;
    JspWriter out = pageContext.getOut();
      avInput _jspx_th_avInput_0 = new avInput();
      _jspx_th_avInput_0.setPageContext(_jspx_page_context);
      _jspx_th_avInput_0.setParent( null);
      _jspx_th_avInput_0.setType( "hidden");
      _jspx_th_avInput_0.setValue( "done");
      _jspx_th_avInput_0.doStartTag();
      if (_jspx_th_avInput_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_avInput_0.release();
        return true;
      }
      _jspx_th_avInput_0.release();
      return false;
  }
}
