/*
 * Imports the table and column layout of an external data source into catalog tables (odbcinfo,
 * dbtables, dbfields) kept in the session's own data source. The request names the external source
 * and the tables to import. One odbcinfo row is found or created for the external source first,
 * and its id ties every later dbtables row to that source. For each selected table the page checks
 * that the source lists it, reads the table's columns with a query against the external source,
 * deletes catalog fields that are no longer present, then inserts or updates the dbtables row and
 * one dbfields row per column. Each step is a custom tag whose body is the SQL text, and whose
 * result object is then fetched from the page context under the tag's name.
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

/**
 * Servlet for the import-result page; the container calls _jspService once per request, and all
 * per-request state lives in local variables, so one instance can serve concurrent requests.
 */
public final class importfieldact_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  /**
   * Static dependency list handed back through getDependants; nothing in this class assigns it.
   */
  private static java.util.List _jspx_dependants;

  /**
   * Part of the JspSourceDependent contract, through which the JSP runtime asks which source files
   * this page depends on.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles one request end to end: it writes the HTML, runs the catalog queries in a fixed order
   * and releases the page context in the finally block even when a step throws.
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
      // The factory hands out the PageContext that every tag handler below receives; the finally
      // block gives that same context back to it.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments ask for a session (true), an 8192-character output buffer and automatic
      // flushing, so out writes into that buffer until it fills or the page ends.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Static page header, written before any tag runs so it precedes every later output.
      out.write("\r\n" );
      out.write("<html>\r\n" );
      out.write("<head>\r\n" );
      out.write("\t<title>Setup Tables</title>\r\n" );
      out.write("</head>\r\n" );
      //  RR:startapp
      net.talnero.RRSupport.avStartApp _jspx_th_av_startApp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_av_startApp_0.setPageContext(_jspx_page_context);
      _jspx_th_av_startApp_0.setParent(null);
      // The start-application tag takes the page title and the session's datasrc attribute; if its
      // end tag returns SKIP_PAGE, the page stops here and nothing below runs.
      _jspx_th_av_startApp_0.setTitle("Setup Tables");
      _jspx_th_av_startApp_0.setSource((java.lang.String) session.getAttribute("datasrc"));
      _jspx_th_av_startApp_0.doStartTag();
      if (_jspx_th_av_startApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_startApp_0.release();
        return;
      }
      _jspx_th_av_startApp_0.release();
      out.write("\r\n" );
      out.write("\r\n" );

// Catalog data source; every query that reads or writes odbcinfo, dbtables or dbfields runs
// against it, while only the column query below runs against extDataSrc.
String datasrc = (String)session.getAttribute("datasrc");

      out.write("\r\n" );
      out.write("\r\n" );
      out.write("<h1>The following tables were imported</h1>\r\n" );

// ODBCName and extDataSrc end up in the odbcinfo row, and SelectedTables becomes the list of
// tables to import; none of them is checked for null before use.
String ODBCName = request.getParameter("ODBCName");
String extDataSrc = request.getParameter("extdatasrc");
String SelectedTables = request.getParameter("SelectedTables");

// ODBCid and CurrDBTID are assigned on every branch before they are printed into SQL; dbfID
// carries the id of the field row being inserted or updated inside the column loop.
String ODBCid;
String FieldList = "";
String dbfID = "";
int    CurrDBTID;

// the data source's own settings: its delimiters, and the connection that lists its tables
net.talnero.RRSupport.avProperties props = new net.talnero.RRSupport.avProperties(application.getRealPath("/"), extDataSrc + ".prop");
// The start and end delimiters wrap the bare table name when the selected name carries a schema
// prefix, forming the name used in the column query.
String stdelim = props.StartDelim;
String endelim = props.EndDelim;

      out.write("\r\n" );
      out.write("\r\n" );
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_0 = new net.talnero.RRSupport.avSQL();
      // Every query tag follows the same sequence: set the page context and parent, set a name and
      // data source, run doStartTag, write the SQL as body text, run doEndTag, release, and then
      // fetch the result under that name.
      _jspx_th_av_SQL_0.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_0.setParent(null);
      // The tag name is also the page attribute under which the result is looked up at
      // findAttribute further down, so the two strings must stay equal.
      _jspx_th_av_SQL_0.setName("getODBCid");
      _jspx_th_av_SQL_0.setDbsource(datasrc);
      // doStartTag picks the body mode: SKIP_BODY drops the SQL text entirely, EVAL_BODY_INCLUDE
      // writes it straight to the current writer, and any other value buffers it for the tag.
      int _jspx_eval_av_SQL_0 = _jspx_th_av_SQL_0.doStartTag();
      if (_jspx_eval_av_SQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody swaps out for a BodyContent buffer, so the SQL written below goes to the tag
          // rather than into the HTML response.
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_0.doInitBody();
        }
        do {
          out.write("\r\n" );
          // Looks up the existing odbcinfo id for the external source; the value goes through
          // sqlLiteral so a quote inside the name stays part of the string literal.
          out.write("   SELECT odbcID FROM odbcinfo where datasrc = '");
          out.print(sqlLiteral(extDataSrc));
          out.write('\'');
          out.write('\r');
          out.write('\n');
          // The body is written again only while the tag answers EVAL_BODY_AGAIN; any other answer
          // ends the loop after one pass.
          int evalDoAfterBody = _jspx_th_av_SQL_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_SQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the previous writer, so later HTML goes back to the response; it has
          // to mirror the earlier pushBody exactly.
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE answer from doEndTag ends the whole request at once, after releasing the
      // handler.
      if (_jspx_th_av_SQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_SQL_0.release();
        return;
      }
      _jspx_th_av_SQL_0.release();
      net.talnero.RRSupport.tagResults getODBCid = null;
      // The result is fetched by name from the page context; RecordCount and Field are read from
      // it below.
      getODBCid = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getODBCid");
      out.write('\r');
      out.write('\n');

// With no odbcinfo row for the external source, a new id is allocated and a row is inserted;
// otherwise the id already stored is reused, so repeated imports of one source share one odbcinfo
// id.
if (getODBCid.RecordCount == 0) {

      out.write(" \r\n" );
      out.write("\t\t" );
      out.write("\r\n" );
      out.write("\t\t " );
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_1.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_1.setParent(null);
      // Reads the highest odbcinfo id so that the new row can take the next number.
      _jspx_th_av_SQL_1.setName("findmaxOdbcID");
      _jspx_th_av_SQL_1.setDbsource(datasrc);
      int _jspx_eval_av_SQL_1 = _jspx_th_av_SQL_1.doStartTag();
      if (_jspx_eval_av_SQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_1.doInitBody();
        }
        do {
          out.write("\r\n" );
          out.write("\t\t\tselect max(odbcID) as ndbfid from odbcinfo\r\n" );
          out.write("    \t" );
          int evalDoAfterBody = _jspx_th_av_SQL_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_SQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_SQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_SQL_1.release();
        return;
      }
      _jspx_th_av_SQL_1.release();
      net.talnero.RRSupport.tagResults findmaxOdbcID = null;
      findmaxOdbcID = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxOdbcID");
      out.write(" \r\n" );
      out.write("\t\t\t\t\r\n" );

				// An empty ndbfid means the catalog has no row yet and the id starts at 1;
				// otherwise the maximum is parsed and incremented, so a maximum of 7 gives the
				// string "8". A non-numeric value would make parseInt throw and land in the page's
				// exception handler.
				if (findmaxOdbcID.Field("ndbfid").equals("")) {
					ODBCid = "1";
				} else {
					ODBCid = Integer.toString( Integer.parseInt(findmaxOdbcID.Field("ndbfid")) +1);
				
              }
	  
              // Closing the max result right after reading it keeps it from staying open across
              // the insert that follows.
              findmaxOdbcID.close();

      out.write("\r\n" );
      out.write("\t\t " );
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_2.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_2.setParent(null);
      // Inserts the new odbcinfo row with the id just derived; ODBCid is printed unquoted because
      // it is always a number string built above.
      _jspx_th_av_SQL_2.setName("insertOdbcInfo");
      _jspx_th_av_SQL_2.setDbsource(datasrc);
      int _jspx_eval_av_SQL_2 = _jspx_th_av_SQL_2.doStartTag();
      if (_jspx_eval_av_SQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_2.doInitBody();
        }
        do {
          out.write("\r\n" );
          out.write("\t\t\tinsert into odbcinfo (ODBCID, ODBCNAME, DATASRC)\r\n" );
          out.write("\t\t\tvalues (" );
          // The insert writes the id, then the submitted display name and source name, both
          // escaped with sqlLiteral, in the column order listed in the INSERT.
          out.print(ODBCid);
          out.write(',');
          out.write('\'');
          out.print(sqlLiteral(ODBCName));
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(sqlLiteral(extDataSrc));
          out.write("')\r\n" );
          out.write("    \t" );
          int evalDoAfterBody = _jspx_th_av_SQL_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_SQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_SQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_SQL_2.release();
        return;
      }
      _jspx_th_av_SQL_2.release();
      net.talnero.RRSupport.tagResults insertOdbcInfo = null;
      insertOdbcInfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("insertOdbcInfo");
      out.write(" \r\n" );
      out.write("\r\n" );
      out.write(" " );

					
               // The insert result is only closed; nothing is read from it.
               insertOdbcInfo.close();
} else {
// Reuses the stored id, which every dbtables query and insert below prints into its SQL.
ODBCid = getODBCid.Field("ODBCid");
}
			
             // Closed on both branches, after ODBCid has been read from it.
             getODBCid.close();

      out.write("\r\n" );
      out.write("<!---- FieldList Variable will hold the List of Datatypes not available in our database ---->\r\n" );
      //  RR:declare
      net.talnero.RRSupport.avDefine _jspx_th_av_define_0 = new net.talnero.RRSupport.avDefine();
      _jspx_th_av_define_0.setPageContext(_jspx_page_context);
      _jspx_th_av_define_0.setParent(null);
      // The define tag turns the submitted SelectedTables value into a List stored under
      // TableList, which the loop tag below walks by that name.
      _jspx_th_av_define_0.setName("TableList");
      _jspx_th_av_define_0.setType("List");
      _jspx_th_av_define_0.setValue(SelectedTables);
      _jspx_th_av_define_0.doStartTag();
      if (_jspx_th_av_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_define_0.release();
        return;
      }
      _jspx_th_av_define_0.release();
      net.talnero.RRSupport.List TableList = null;
      TableList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("TableList");
      out.write('\r');
      out.write('\n');
      //  RR:loop
      net.talnero.RRSupport.avLoop _jspx_th_av_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_av_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_av_loop_0.setParent(null);
      // The loop tag publishes each element of TableList as the page attribute table, which is
      // read back into the local variable of the same name.
      _jspx_th_av_loop_0.setIndex("table");
      _jspx_th_av_loop_0.setList("TableList");
      int _jspx_eval_av_loop_0 = _jspx_th_av_loop_0.doStartTag();
      if (_jspx_eval_av_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Set to null first so the variable has a value even before the loop tag publishes one.
        java.lang.String table; // attribute
        table = null;
        if (_jspx_eval_av_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_loop_0.doInitBody();
        }
        // Picks up the first table name before the first pass; the line after doAfterBody picks up
        // each following one.
        table = (java.lang.String) _jspx_page_context.findAttribute("table");
        do {
          out.write('\r');
          out.write('\n');

             String schemaname = "";
             String tablename  = table;
             String completename = table;
                
             // The last dot splits the name: "sales.dbo.orders" gives schemaname "sales.dbo",
             // tablename "orders" and completename "sales.dbo." followed by the delimited
             // "orders", and the source check receives only "sales". A name without a dot keeps an
             // empty schema, uses the bare name for both and passes null to the check.
             int dotindex = table.lastIndexOf('.');
             if (dotindex != -1) {
            	schemaname = table.substring(0,dotindex);
            	tablename  = table.substring(dotindex+1);
            	completename  = schemaname + "." + stdelim + tablename  + endelim;
             }
             // only a table that the data source lists, as importtable.jsp offered it
             if (!new net.talnero.RRSupport.dbInfo(dotindex == -1 ? null : schemaname.split("\\.")[0], props.driver, props.url, props.user, props.pwd, props.ConnProps).getList().contains(table))
               throw new javax.servlet.jsp.JspException("Table " + table + " is not listed by " + extDataSrc);

                
          out.write("\r\n" );
          // Reached only when the source lists the table; otherwise the JspException thrown above
          // ends the request through the handler in the catch block.
          out.write("<p> Table Name: ");
          // The table name came from the request, so it is escaped before it goes into the HTML.
          out.print( htmlEscape(table));
          out.write('\r');
          out.write('\n');
          out.write('\t');
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_3 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_3.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_3.setParent(_jspx_th_av_loop_0);
          // Collects every field the catalog already records for a table of this name under this
          // external source, so that fields dropped from the real table can be found below.
          _jspx_th_av_SQL_3.setName("GetOldFields");
          _jspx_th_av_SQL_3.setDbsource(datasrc);
          int _jspx_eval_av_SQL_3 = _jspx_th_av_SQL_3.doStartTag();
          if (_jspx_eval_av_SQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_3.doInitBody();
            }
            do {
              out.write("\r\n" );
              // The join runs from dbfields through dbtables to odbcinfo and matches on the source
              // name and the bare table name, not on ODBCid.
              out.write("\t\tSELECT    F.FldName, F.FldType, F.DBTid, F.DBFid, O.ODBCID\r\n" );
              out.write("\t\tFROM      dbtables T, dbfields F, OdbcInfo O\r\n" );
              out.write("\t\tWHERE T.DBTid = F.DBTid\r\n" );
              out.write("\t\t  and T.ODBCid = O.OdbcId\r\n" );
              out.write("\t\t  and O.DataSrc = '");
              out.print( sqlLiteral(extDataSrc) );
              out.write("'\r\n" );
              out.write("\t\t  and T.TBLNAME='");
              out.print(sqlLiteral(tablename));
              out.write("'\r\n" );
              out.write("\t" );
              int evalDoAfterBody = _jspx_th_av_SQL_3.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_3.release();
            return;
          }
          _jspx_th_av_SQL_3.release();
          net.talnero.RRSupport.tagResults GetOldFields = null;
          GetOldFields = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("GetOldFields");
          out.write("\r\n" );
          out.write("\r\n" );
          out.write("\t" );
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_4 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_4.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_4.setParent(_jspx_th_av_loop_0);
          // Runs against the external source rather than the catalog, and catcherr stores a
          // failure message in errmsg instead of throwing, which is what the branch on errmsg
          // below checks.
          _jspx_th_av_SQL_4.setName("getColumnList");
          _jspx_th_av_SQL_4.setDbsource(extDataSrc);
          _jspx_th_av_SQL_4.setMaxrows("0");
          _jspx_th_av_SQL_4.setCatcherr("errmsg");
          int _jspx_eval_av_SQL_4 = _jspx_th_av_SQL_4.doStartTag();
          if (_jspx_eval_av_SQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_4.doInitBody();
            }
            do {
              out.write("\r\n" );
              out.write("\t\tselect * from ");
              // completename is printed as is, so the delimiters from the source's settings are
              // all that wraps the name in this query.
              out.print( completename );
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody = _jspx_th_av_SQL_4.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_4.release();
            return;
          }
          _jspx_th_av_SQL_4.release();
          net.talnero.RRSupport.tagResults getColumnList = null;
          java.lang.String errmsg = null;
          getColumnList = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getColumnList");
          // errmsg is null unless the column query failed; both values are read only after
          // release, from the page context.
          errmsg = (java.lang.String) _jspx_page_context.findAttribute("errmsg");
          out.write(' ');
          out.write('\r');
          out.write('\n');

// On success the catalog is brought in line with the table's columns; on failure the error branch
// at the end reports the table and ends the import.
if ( errmsg == null ) {

          out.write("\r\n" );
          out.write("\r\n" );
          out.write("\r\n" );
          out.write('\r');
          out.write('\n');
          //  RR:loop
          net.talnero.RRSupport.avLoop _jspx_th_av_loop_1 = new net.talnero.RRSupport.avLoop();
          _jspx_th_av_loop_1.setPageContext(_jspx_page_context);
          _jspx_th_av_loop_1.setParent(_jspx_th_av_loop_0);
          // The inner loop walks the rows of GetOldFields, so GetOldFields.Field below reads the
          // row the loop is on.
          _jspx_th_av_loop_1.setQuery("GetOldFields");
          int _jspx_eval_av_loop_1 = _jspx_th_av_loop_1.doStartTag();
          if (_jspx_eval_av_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_loop_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_loop_1.doInitBody();
            }
            do {
              out.write('\r');
              out.write('\n');
              // Each recorded field name is compared, ignoring case, with the column names the
              // external query returned; the first match sets found and stops the scan.
              boolean found  = false;
              String  CHKFld = GetOldFields.Field("Fldname");
              for (int i=0;i <= getColumnList.numberOfColumns;i ++)
              {
                  if (CHKFld.equalsIgnoreCase(getColumnList.colName[i]))
                  {
                   found = true;
                   break;
                  }
              }
              // A recorded field with no matching column no longer exists in the table, so its
              // dbfields row is deleted by its DBFid.
              if (!found) {
               
          out.write(" \r\n" );
          out.write("\t" );
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_5 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_5.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_5.setParent(_jspx_th_av_loop_1);
          // The delete runs against the catalog and is keyed on the field id from the row the
          // inner loop is on.
          _jspx_th_av_SQL_5.setName("DeleteFromdbfields");
          _jspx_th_av_SQL_5.setDbsource(datasrc);
          int _jspx_eval_av_SQL_5 = _jspx_th_av_SQL_5.doStartTag();
          if (_jspx_eval_av_SQL_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_5.doInitBody();
            }
            do {
              out.write("\r\n" );
              out.write("\t\tDELETE from dbfields \r\n" );
              out.write("\t\twhere dbfid = ");
              out.print( GetOldFields.Field("DBFid"));
              out.write("\r\n" );
              out.write("\t" );
              int evalDoAfterBody = _jspx_th_av_SQL_5.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_5.release();
            return;
          }
          _jspx_th_av_SQL_5.release();
          net.talnero.RRSupport.tagResults DeleteFromdbfields = null;
          DeleteFromdbfields = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("DeleteFromdbfields");
          out.write('\r');
          out.write('\n');
          // Only closed; a delete result carries nothing to read.
          DeleteFromdbfields.close();
              }
          out.write('\r');
          out.write('\n');
              // Moving to the next GetOldFields row depends on doAfterBody answering
              // EVAL_BODY_AGAIN.
              int evalDoAfterBody = _jspx_th_av_loop_1.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_loop_1.release();
            return;
          }
          _jspx_th_av_loop_1.release();
          out.write("\r\n" );
          out.write("\r\n" );
          out.write("\r\n\t" );
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_6 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_6.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_6.setParent(_jspx_th_av_loop_0);
          // Looks for the table's dbtables row by bare name and ODBCid; its result decides whether
          // the table is inserted or updated.
          _jspx_th_av_SQL_6.setName("getCurrentTable");
          _jspx_th_av_SQL_6.setDbsource(datasrc);
          int _jspx_eval_av_SQL_6 = _jspx_th_av_SQL_6.doStartTag();
          if (_jspx_eval_av_SQL_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_6.doInitBody();
            }
            do {
              out.write("\r\n" );
              out.write("\t\tSELECT    *\r\n" );
              out.write("\t\tFROM      dbtables\r\n" );
              out.write("\t\tWHERE TBLNAME='");
              out.print(sqlLiteral(tablename));
              out.write("'\r\n" );
              out.write("\t\tand ODBCID=");
              out.print(ODBCid);
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody = _jspx_th_av_SQL_6.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_6.release();
            return;
          }
          _jspx_th_av_SQL_6.release();
          net.talnero.RRSupport.tagResults getCurrentTable = null;
          getCurrentTable = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getCurrentTable");
          out.write("\r\n" );
          out.write("\r\n" );


		// No row means this table is new to the catalog for this source; otherwise its existing id
		// is reused and only its schema text is refreshed.
		if (getCurrentTable.RecordCount == 0) {

          out.write("\r\n" );
          out.write("    " );
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_7 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_7.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_7.setParent(_jspx_th_av_loop_0);
          // Reads the highest dbtables id so the new table row can take the next number.
          _jspx_th_av_SQL_7.setName("findmaxTblID");
          _jspx_th_av_SQL_7.setDbsource(datasrc);
          int _jspx_eval_av_SQL_7 = _jspx_th_av_SQL_7.doStartTag();
          if (_jspx_eval_av_SQL_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_7.doInitBody();
            }
            do {
              out.write("\r\n" );
              out.write("\t\t\tselect max(dbtid) as ndbtid from dbtables\r\n" );
              out.write("    " );
              int evalDoAfterBody = _jspx_th_av_SQL_7.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_7.release();
            return;
          }
          _jspx_th_av_SQL_7.release();
          net.talnero.RRSupport.tagResults findmaxTblID = null;
          findmaxTblID = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxTblID");
          out.write(" \r\n" );
          out.write("\t" );
          out.write("\r\n" );

				// The id rule matches the odbcinfo one: an empty maximum gives 1, a maximum of 41
				// gives 42; here the value stays an int because it is printed straight into the
				// SQL that follows.
				if (findmaxTblID.Field("ndbtid").equals("")) {
					CurrDBTID = 1;
				} else {
					CurrDBTID = Integer.parseInt(findmaxTblID.Field("ndbtid")) +1;
				}
	    	    findmaxTblID.close();

          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_8 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_8.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_8.setParent(_jspx_th_av_loop_0);
          // The insert stores the bare table name and keeps the schema part in text1, so a name
          // with a dot can be rebuilt from the two.
          _jspx_th_av_SQL_8.setName("AddIntoDBTbl");
          _jspx_th_av_SQL_8.setDbsource(datasrc);
          int _jspx_eval_av_SQL_8 = _jspx_th_av_SQL_8.doStartTag();
          if (_jspx_eval_av_SQL_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_8.doInitBody();
            }
            do {
              out.write("\r\n" );
              // dbtid and Odbcid are printed unquoted as numbers, and the two text values go
              // through sqlLiteral.
              out.write("\t\tINSERT INTO dbtables (dbtid,Odbcid,TblName,text1)\r\n" );
              out.write("\t\tVALUES\r\n" );
              out.write("\t\t  ( ");
              out.print( CurrDBTID);
              out.write(",\r\n" );
              out.write("\t\t\t");
              out.print( ODBCid );
              out.write(",\r\n" );
              out.write("\t\t\t'");
              out.print( sqlLiteral(tablename));
              out.write("', '");
              out.print(sqlLiteral(schemaname));
              out.write("')\r\n" );
              out.write("\t" );
              int evalDoAfterBody = _jspx_th_av_SQL_8.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_8.release();
            return;
          }
          _jspx_th_av_SQL_8.release();
          net.talnero.RRSupport.tagResults AddIntoDBTbl = null;
          AddIntoDBTbl = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("AddIntoDBTbl");
          out.write('\r');
          out.write('\n');
          AddIntoDBTbl.close();

		} else {
				// The stored DBTid is parsed to an int so the field queries below can use the same
				// CurrDBTID whichever branch ran.
				CurrDBTID = Integer.parseInt(getCurrentTable.Field("DBTid"));
			
          out.write('\r');
          out.write('\n');
          out.write('\t');
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_9 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_9.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_9.setParent(_jspx_th_av_loop_0);
          // Only text1 changes for an existing row; the table name and id stay as they are.
          _jspx_th_av_SQL_9.setName("UpdateDBTbl");
          _jspx_th_av_SQL_9.setDbsource(datasrc);
          int _jspx_eval_av_SQL_9 = _jspx_th_av_SQL_9.doStartTag();
          if (_jspx_eval_av_SQL_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_9.doInitBody();
            }
            do {
              out.write("\r\n" );
              // The WHERE clause keys on both the table id and the source id.
              out.write("\t\tUPDATE dbtables \r\n" );
              out.write("\t\tSET text1 = '");
              out.print(sqlLiteral(schemaname));
              out.write("'\r\n" );
              out.write("\t\tWHERE dbtid = ");
              out.print(CurrDBTID);
              out.write("\r\n" );
              out.write("\t\tand odbcid = ");
              out.print(ODBCid);
              out.write('\r');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody = _jspx_th_av_SQL_9.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_9.release();
            return;
          }
          _jspx_th_av_SQL_9.release();
          net.talnero.RRSupport.tagResults UpdateDBTbl = null;
          UpdateDBTbl = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("UpdateDBTbl");
          out.write("\r\n" );
          out.write("\r\n" );
          UpdateDBTbl.close();

					} // END if Then Else

                // Reads columns 1 through numberOfColumns of the column query, listing each one
                // and then inserting or updating its dbfields row under CurrDBTID.
                for (int i=1;i <= getColumnList.numberOfColumns;i ++)
                 {
          out.write("\r\n" );
          out.write("\t<li>");
          // Shows the column name and the type FieldType returns for it as one list item.
          out.print( getColumnList.colName[i]);
          out.write(' ');
          out.write('(');
          out.print(getColumnList.FieldType(i));
          out.write(")\r\n" );
          out.write(" \r\n" );
          out.write("\t" );
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_10 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_10.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_10.setParent(_jspx_th_av_loop_0);
          // Looks up the field by table id and column name to decide between insert and update.
          _jspx_th_av_SQL_10.setName("getField");
          _jspx_th_av_SQL_10.setDbsource(datasrc);
          int _jspx_eval_av_SQL_10 = _jspx_th_av_SQL_10.doStartTag();
          if (_jspx_eval_av_SQL_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_10.doInitBody();
            }
            do {
              out.write("\r\n" );
              // The column name is printed between quotes as the external source returned it,
              // without sqlLiteral.
              out.write("\t\tSELECT    FldName, FldType, DBTid, DBFid\r\n" );
              out.write("\t\tFROM      dbfields \r\n" );
              out.write("\t\tWHERE DBTid=");
              out.print( CurrDBTID);
              out.write("\r\n" );
              out.write("\t\t  and FldName='");
              out.print( getColumnList.colName[i]);
              out.write("'\r\n" );
              out.write("\t" );
              int evalDoAfterBody = _jspx_th_av_SQL_10.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_10.release();
            return;
          }
          _jspx_th_av_SQL_10.release();
          net.talnero.RRSupport.tagResults getField = null;
          getField = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getField");
          out.write('\r');
          out.write('\n');

				// No row means a new field: it gets the next dbfid and is inserted; otherwise its
				// stored dbfid is kept and its type and text1 are updated.
				if (getField.RecordCount == 0) {
				
          out.write("\r\n" );
          out.write("\t\t" );
          out.write("\r\n" );
          out.write("\t\t " );
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_11 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_11.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_11.setParent(_jspx_th_av_loop_0);
          // Reads the highest dbfields id across the whole table, not per table, so field ids run
          // on across every table in the catalog.
          _jspx_th_av_SQL_11.setName("findmaxFldID");
          _jspx_th_av_SQL_11.setDbsource(datasrc);
          int _jspx_eval_av_SQL_11 = _jspx_th_av_SQL_11.doStartTag();
          if (_jspx_eval_av_SQL_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_11.doInitBody();
            }
            do {
              out.write("\r\n" );
              out.write("\t\t\tselect max(dbfid) as ndbfid from dbfields\r\n" );
              out.write("    \t" );
              int evalDoAfterBody = _jspx_th_av_SQL_11.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_11.release();
            return;
          }
          _jspx_th_av_SQL_11.release();
          net.talnero.RRSupport.tagResults findmaxFldID = null;
          findmaxFldID = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxFldID");
          out.write(" \r\n" );
          out.write("\t\t\t\t\r\n" );

				// An empty maximum gives "1", otherwise the maximum plus one as a string, for
				// example "120" becomes "121".
				if (findmaxFldID.Field("ndbfid").equals("")) {
					dbfID = "1";
				} else {
					dbfID = Integer.toString( Integer.parseInt(findmaxFldID.Field("ndbfid")) +1);
				}
	  	
	  			// Closed before the insert so that only one max result is open per column.
	  			findmaxFldID.close();

          out.write("\r\n" );
          out.write("\t\t" );
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_12 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_12.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_12.setParent(_jspx_th_av_loop_0);
          // Inserts the field with its new id, the table id, the column name, its type and the
          // column's Schema value in text1.
          _jspx_th_av_SQL_12.setName("AddIntodbfields");
          _jspx_th_av_SQL_12.setDbsource(datasrc);
          int _jspx_eval_av_SQL_12 = _jspx_th_av_SQL_12.doStartTag();
          if (_jspx_eval_av_SQL_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_12.doInitBody();
            }
            do {
              out.write("\r\n" );
              // The column order in the INSERT matches the values printed below.
              out.write("\t\t\tINSERT INTO dbfields (dbfid, dbtid,FldName, FldType, Text1)\r\n" );
              out.write("\t\t\tVALUES\r\n" );
              out.write("\t\t\t\t(");
              out.print( dbfID);
              out.write(",\r\n" );
              out.write("\t\t\t\t");
              out.print( CurrDBTID);
              out.write(",\r\n" );
              out.write("\t\t\t\t'");
              out.print( getColumnList.colName[i]);
              out.write("',\r\n" );
              out.write("\t\t\t\t'");
              out.print( getColumnList.FieldType(i));
              out.write("',\r\n" );
              out.write("                                '");
              // Schema is read at the same index as colName, so both arrays are indexed from 1
              // like the loop.
              out.print( getColumnList.Schema[i]);
              out.write("' )\r\n" );
              out.write("\t\t" );
              int evalDoAfterBody = _jspx_th_av_SQL_12.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_12.release();
            return;
          }
          _jspx_th_av_SQL_12.release();
          net.talnero.RRSupport.tagResults AddIntodbfields = null;
          AddIntodbfields = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("AddIntodbfields");
          out.write('\r');
          out.write('\n');
          AddIntodbfields.close();

				} else {
				// Keeps the field's stored id, so the update below changes the existing row rather
				// than adding a second one.
				dbfID = getField.Field("dbfid");
			
          out.write("\r\n" );
          out.write("\t\t" );
          //  RR:query
          net.talnero.RRSupport.avSQL _jspx_th_av_SQL_13 = new net.talnero.RRSupport.avSQL();
          _jspx_th_av_SQL_13.setPageContext(_jspx_page_context);
          _jspx_th_av_SQL_13.setParent(_jspx_th_av_loop_0);
          // Refreshes type and text1 from the current column, so a type change in the external
          // table reaches the catalog on each import.
          _jspx_th_av_SQL_13.setName("Updatedbfields");
          _jspx_th_av_SQL_13.setDbsource(datasrc);
          int _jspx_eval_av_SQL_13 = _jspx_th_av_SQL_13.doStartTag();
          if (_jspx_eval_av_SQL_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_av_SQL_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_av_SQL_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_av_SQL_13.doInitBody();
            }
            do {
              out.write("\r\n" );
              // Only fldtype and text1 change; the name and table id stay as stored.
              out.write("\t\t\tupdate dbfields\r\n" );
              out.write("\t\t\tset fldtype = '");
              out.print( getColumnList.FieldType(i));
              out.write("', text1 = '");
              out.print( getColumnList.Schema[i]);
              out.write("' \r\n" );
              out.write("\t\t\twhere dbfid = ");
              out.print( dbfID);
              out.write("\r\n" );
              out.write("\t\t" );
              int evalDoAfterBody = _jspx_th_av_SQL_13.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_av_SQL_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_av_SQL_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_av_SQL_13.release();
            return;
          }
          _jspx_th_av_SQL_13.release();
          net.talnero.RRSupport.tagResults Updatedbfields = null;
          Updatedbfields = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Updatedbfields");
          out.write('\r');
          out.write('\n');
          // The update result and the lookup result are both closed at the end of this branch.
          Updatedbfields.close();
          getField.close();

				} // End if then else;

			} // End For Loop for getColumnList

			// The per-table results are closed after the column loop, since the loop reads
			// getColumnList and CurrDBTID came from getCurrentTable.
			GetOldFields.close();
			getColumnList.close();
			getCurrentTable.close();
		  	

          out.write("\r\n" );
          out.write("\r\n" );
          // doAfterBody advances the loop tag; the table attribute is read again straight after so
          // the next pass sees the next name.
          int evalDoAfterBody = _jspx_th_av_loop_0.doAfterBody();
          table = (java.lang.String) _jspx_page_context.findAttribute("table");
          if (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            continue;
} else {
          // Reports which table failed and shows the captured message; both are escaped because
          // they come from the request and from the external driver.
          out.write("\r\n" );
          out.write("<H3>A Database <B>Error</B> has occurred</H3>\r\n" );
          out.write("<p><b><font color=\"Red\">");
          out.print( htmlEscape(table));
          out.write(" could not be imported</font> </b> No further\r\n" );
          out.write("tables have been imported.\r\n" );
          out.write("<p>This usually happens when you don't have priviliges to import this table\r\n" );
          out.write("or it is a System table. In either case, please contact your DBA or skip this\r\n" );
          out.write("table.\r\n" );
          out.write("    <P>Diagnostic error to pass to your DBA = ");
          out.print( htmlEscape(errmsg) );
          out.write(" </P>\r\n" );
          out.write("\r\n" );
          // Only the failed column query is closed on this branch; the text above tells the user
          // that no later tables were imported.
          getColumnList.close();
}
          // an import error stops the loop over the remaining tables
          break;
        } while (true);
        // Restores the writer that was in place before the table loop buffered its body.
        if (_jspx_eval_av_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // As with each tag, SKIP_PAGE from the loop's end tag ends the request here.
      if (_jspx_th_av_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_loop_0.release();
        return;
      }
      _jspx_th_av_loop_0.release();
      out.write("\r\n" );
      out.write("\r\n" );
      out.write("</center>\t\r\n" );
      // The end-application tag runs after all tables are done; a true result means it asked to
      // skip the rest of the page.
      if (endAppTag(_jspx_page_context)) return;
      out.write("\r\n" );
      out.write("\r\n" );
    } catch (Throwable t) {
      // SkipPageException is how a tag asks the page to stop, so it is swallowed; any other
      // throwable is reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Whatever was buffered is discarded before the error page is produced, so partial HTML is
        // not mixed with it.
        if (out != null && out.getBufferSize() != 0) 
          out.clearBuffer();
        // handlePageException forwards to the page's error handling, including the JspException
        // thrown for an unlisted table.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context goes back to the factory whether the request succeeded, failed or stopped
      // early.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Doubles single quotes so the value cannot end the SQL string literal it is printed into.
  private static String sqlLiteral(String value) {
    // Null passes through as null, so printing it writes "null"; "O'Brien" becomes "O''Brien",
    // which the database reads back as one quote inside the literal.
    return value == null ? null : value.replace("'", "''");
  }

  // Escapes HTML special characters so the value is shown as text in the page.
  private static String htmlEscape(String value) {
    if (value == null) return null;
    // The builder starts at the input length, which is enough when no character needs escaping and
    // grows as entities are added.
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Only the five characters below are replaced, so "a<b & c" comes out as "a&lt;b &amp; c"
      // and every other character is copied unchanged.
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    // Returns the escaped text; an empty input gives an empty string.
    return sb.toString();
  }

/**
 * Runs the end-application tag with the given page context and tells the caller whether the page
 * must stop.
 */
private boolean endAppTag(PageContext pageContext) throws Throwable {
pageContext.getOut();
      //  RR:endapp
      net.talnero.RRSupport.avEndApp _jspx_th_av_endApp_0 = new net.talnero.RRSupport.avEndApp();
      _jspx_th_av_endApp_0.setPageContext(pageContext);
      _jspx_th_av_endApp_0.setParent(null);
      _jspx_th_av_endApp_0.doStartTag();
      // Returns true when the end tag answers SKIP_PAGE, which makes _jspService return; false
      // lets the page write its final lines.
      if (_jspx_th_av_endApp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_endApp_0.release();
        return true;
      }
      _jspx_th_av_endApp_0.release();
      return false;
  }
}
