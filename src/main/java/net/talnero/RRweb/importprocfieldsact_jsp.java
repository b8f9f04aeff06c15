/*
 * Handles a form post that records an external data source and the fields of each selected name in
 * a metadata database. The metadata tables are odbcinfo, dbtables and dbfields, and the session
 * attribute "datasrc" names that database. The code first finds or creates the odbcinfo row for
 * the request's extdatasrc. Then, for each entry of SelectedProcs, it deletes stored dbfields rows
 * whose names no longer appear among the fields dbInfo.getProcedureFields returns, inserts or
 * updates the dbtables row, and inserts or updates one dbfields row per current field, listing
 * each field in the HTML response. Every SQL statement is written as the body of an avSQL tag, and
 * its tagResults is then read back from the page context under the name given to setName.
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

import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.dbInfo;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Jasper servlet base class; the container calls _jspService once per request, and the page keeps
 * no per-request state in fields.
 */
public final class importprocfieldsact_jsp
    extends HttpJspBase
    implements JspSourceDependent {

  public importprocfieldsact_jsp( ) {
  }

  private static List _jspx_dependants;

  /**
   * Part of the JspSourceDependent contract, returning the static dependants list as it stands.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs the whole import in one pass. The metadata lookup comes first, then a loop over the
   * selected names with three nested tag loops. Any SKIP_PAGE from a tag's doEndTag returns at
   * once, after that tag is released. Exceptions fall to the catch block below.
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
      // The page context asks for a session (true), an 8192-byte output buffer and autoflush, with
      // no error page URL. This is why session is non-null when "datasrc" is read further down.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\n");
      out.write("<html>\n");
      out.write("<head>\n");
      out.write("\t<title>Setup Tables</title>\n");
      out.write("</head>\n");
      // writeStartApp returns true when the start tag's doEndTag asks to skip the page, and the
      // request then ends with nothing more written.
      if (writeStartApp(_jspx_page_context))
        return;
      out.write("\n\n");
      // "datasrc" is the metadata database every avSQL tag below uses as its dbsource. The
      // external source being imported comes separately from the extdatasrc request parameter.
      String datasrc = (String) session.getAttribute("datasrc");
      out.write("\n\n");
      out.write("<h1>The following tables were imported</h1>\n");

      // Raw request parameters: ODBCName is stored in odbcinfo, SelectedProcs feeds the ProcsList
      // used by the outer loop, and StartDelim and EndDelim wrap the bare name when a schema
      // prefix is split off.
      String ODBCName = request.getParameter("ODBCName");
      String extDataSrc = request.getParameter("extdatasrc");
      String SelectedProcs = request.getParameter("SelectedProcs");
      String FieldList = "";
      // Holds the dbfields id of the field handled on the current pass of the column loop. It is
      // set by both the insert and the update branch before it is used.
      String dbfID = "";
      String stdelim = request.getParameter("StartDelim");
      String endelim = request.getParameter("EndDelim");

      out.write("\n");
      out.write("\n");
      // Every avSQL block follows the classic tag lifecycle. doStartTag decides whether the body
      // runs. When it asks for buffered evaluation, a BodyContent is pushed so the SQL text lands
      // in the tag's buffer instead of the response. The body repeats while doAfterBody returns
      // EVAL_BODY_AGAIN, and popBody then restores the writer. The same shape repeats for each
      // query below.
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("getODBCid");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // After pushBody, out points at the tag's BodyContent. Every write in the loop below
          // therefore builds the query text rather than page output.
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          out.write("\n");
          out.write("   SELECT odbcID FROM odbcinfo where datasrc = '");
          // The data source name sits inside a quoted SQL literal, so it goes through sqlQuote.
          // For example, Bob's DSN becomes 'Bob''s DSN' in the statement.
          out.print( sqlQuote(extDataSrc) );
          out.write('\'');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores out to the enclosing writer. Without this, the page HTML written afterwards
          // would keep going into this tag's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag is the point where the tag acts on its collected body. SKIP_PAGE ends the
      // request, but the tag is still released first, and the finally block still frees the page
      // context.
      if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      tagResults getODBCid = null;
      // findAttribute looks the name up in page, request, session and application scope in that
      // order. The name must match the one passed to setName above.
      getODBCid = (tagResults) _jspx_page_context.findAttribute("getODBCid");
      out.write('\n');

      String ODBCid ;
      // No odbcinfo row for this external source yet, so a new id is computed and a row inserted.
      // Otherwise the existing id is reused in the else branch.
      if ( getODBCid.RecordCount == 0 ){

        out.write(" \n");
        out.write("\t\t");
        out.write("\n");
        out.write("\t\t ");
        avSQL _jspx_th_RR_query_1 = new avSQL();
        _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
        _jspx_th_RR_query_1.setParent(null);
        _jspx_th_RR_query_1.setName("findmaxOdbcID");
        _jspx_th_RR_query_1.setDbsource(datasrc);
        int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
        if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
            _jspx_th_RR_query_1.doInitBody();
          }
          do {
            out.write("\n");
            // Next id is the current maximum plus one, read from the ndbfid alias.
            out.write("\t\t\tselect max(odbcID) as ndbfid from odbcinfo\n");
            out.write("    \t");
            int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_RR_query_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_RR_query_1.release();
          return;
        }
        _jspx_th_RR_query_1.release();
        tagResults findmaxOdbcID = null;
        findmaxOdbcID = (tagResults) _jspx_page_context.findAttribute("findmaxOdbcID");
        out.write(" \n");
        out.write("\t\t\t\t\n");

        // An empty maximum means the table has no rows, so numbering starts at "1". A maximum of
        // "7" yields "8". A non-numeric value makes parseInt throw, and the outer catch handles
        // it.
        if (  findmaxOdbcID.Field("ndbfid").equals("") ) ODBCid = "1";
        else ODBCid = Integer.toString( Integer.parseInt(findmaxOdbcID.Field("ndbfid")) + 1 );
        // Each tagResults is closed as soon as its value has been read.
        findmaxOdbcID.close();

        out.write("\n");
        out.write("\t\t ");
        avSQL _jspx_th_RR_query_2 = new avSQL();
        _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
        _jspx_th_RR_query_2.setParent(null);
        _jspx_th_RR_query_2.setName("insertOdbcInfo");
        _jspx_th_RR_query_2.setDbsource(datasrc);
        int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
        if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
            _jspx_th_RR_query_2.doInitBody();
          }
          do {
            out.write("\n");
            out.write("\t\t\tinsert into odbcinfo (ODBCID, ODBCNAME, DATASRC)\n");
            out.write("\t\t\tvalues (");
            // ODBCid is numeric and goes into the statement unquoted. Both text columns are quoted
            // and passed through sqlQuote.
            out.print(ODBCid );
            out.write(',');
            out.write('\'');
            out.print(sqlQuote(ODBCName) );
            out.write('\'');
            out.write(',');
            out.write('\'');
            out.print(sqlQuote(extDataSrc) );
            out.write("')\n");
            out.write("    \t");
            int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_RR_query_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_RR_query_2.release();
          return;
        }
        _jspx_th_RR_query_2.release();
        tagResults insertOdbcInfo = null;
        insertOdbcInfo = (tagResults) _jspx_page_context.findAttribute("insertOdbcInfo");
        out.write(" \n");
        out.write("\n");
        out.write(" ");
        insertOdbcInfo.close();

      }else {ODBCid = getODBCid.Field("ODBCid");}
      getODBCid.close();

      out.write("\n");
      out.write("<!---- FieldList Variable will hold the List of Datatypes not available in our database ---->\n");
      // Declares a page attribute named ProcsList of type List built from the raw SelectedProcs
      // value. The outer loop refers to it by that name, not by the Java variable.
      avDefine _jspx_th_RR_declare_0 = new avDefine();
      _jspx_th_RR_declare_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_declare_0.setParent(null);
      _jspx_th_RR_declare_0.setName("ProcsList");
      _jspx_th_RR_declare_0.setType("List");
      _jspx_th_RR_declare_0.setValue( SelectedProcs );
      _jspx_th_RR_declare_0.doStartTag();
      if (_jspx_th_RR_declare_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_declare_0.release();
        return;
      }
      _jspx_th_RR_declare_0.release();
      net.talnero.RRSupport.List ProcsList = null;
      ProcsList = (net.talnero.RRSupport.List) _jspx_page_context.findAttribute("ProcsList");
      out.write('\n');

      // Receives each element of ProcsList, read from the page attribute named by setIndex.
      String table; // table name

      // The outer loop runs once per selected name. The tag stores the current element as the page
      // attribute "table", and the Java variable must be re-read from there before each pass.
      avLoop _jspx_th_RR_loop_0 = new avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      _jspx_th_RR_loop_0.setIndex("table");
      _jspx_th_RR_loop_0.setList("ProcsList");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        // Loads the first element before the body runs for the first time.
        table = (String) _jspx_page_context.findAttribute("table");
        do {
          out.write('\n');

          // Splits the name at its last dot into a schema part and a bare name. For
          // sales.dbo.GetOrders with delimiters [ and ], this gives schemaname sales.dbo,
          // tablename GetOrders and completename sales.dbo.[GetOrders]. A name without a dot keeps
          // an empty schema and both names equal to table.
          String schemaname = "";
          String tablename = table;
          String completename = table;
          int dotindex = table.lastIndexOf('.');
          if ( dotindex != -1 ) {
            schemaname = table.substring(0,dotindex);
            tablename = table.substring(dotindex+1);
            completename = schemaname + "." + stdelim + tablename + endelim;
          }

          // dbInfo is built from the web app's real root path and the external data source name. A
          // fresh instance is made for each selected name.
          ServletContext sc = getServletConfig().getServletContext();
          String pth = sc.getRealPath("/");
          dbInfo db = new dbInfo(pth,extDataSrc);

          out.write("\n");
          out.write("<p> Table Name: ");
          // The table name is written into the HTML through htmlEscape, so characters such as <
          // show as text.
          out.print(htmlEscape(table) );
          out.write('\n');
          out.write('\t');
          out.write('\n');
          out.write('\t');
          // Collects the field rows already stored for this bare name under the external source.
          // The match is made by joining through dbtables to odbcinfo on DataSrc, not by ODBCid.
          avSQL _jspx_th_RR_query_3 = new avSQL();
          _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_3.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_3.setName("GetOldFields");
          _jspx_th_RR_query_3.setDbsource(datasrc);
          int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
          if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_3.setBodyContent((BodyContent) out);
              _jspx_th_RR_query_3.doInitBody();
            }
            do {
              out.write("\n");
              out.write("\t\tSELECT    F.FldName, F.FldType, F.DBTid, F.DBFid, O.ODBCID\n");
              out.write("\t\tFROM      dbtables T, dbfields F, OdbcInfo O\n");
              out.write("\t\tWHERE T.DBTid = F.DBTid\n");
              out.write("\t\t  and T.ODBCid = O.OdbcId\n");
              out.write("\t\t  and O.DataSrc = '");
              out.print( sqlQuote(extDataSrc) );
              out.write("'\n");
              out.write("\t\t  and T.TBLNAME='");
              out.print( sqlQuote(tablename) );
              out.write('\'');
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_query_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_query_3.release();
            return;
          }
          _jspx_th_RR_query_3.release();
          tagResults GetOldFields = null;
          GetOldFields = (tagResults) _jspx_page_context.findAttribute("GetOldFields");
          out.write("\n");
          out.write("\n");
          out.write("\n");
          // Iterates the GetOldFields rows. The loop is bound to the result through its page
          // attribute name, and its parent is the outer loop.
          avLoop _jspx_th_RR_loop_1 = new avLoop();
          _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
          _jspx_th_RR_loop_1.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_loop_1.setQuery("GetOldFields");
          int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
          if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_loop_1.setBodyContent((BodyContent) out);
              _jspx_th_RR_loop_1.doInitBody();
            }
            do {
              out.write('\n');

              // For each stored field, the current field list is fetched anew and published as a
              // page attribute so the inner loop can find it by the name "getColumnList".
              boolean found = false;
              String s = GetOldFields.Field("Fldname");
              tagResults getColumnList = db.getProcedureFields(tablename);
              _jspx_page_context.setAttribute("getColumnList", getColumnList);

              out.write('\n');
              // look for the stored field among the procedure's current columns
              avLoop _jspx_th_RR_loop_2 = new avLoop();
              _jspx_th_RR_loop_2.setPageContext(_jspx_page_context);
              _jspx_th_RR_loop_2.setParent(_jspx_th_RR_loop_1);
              _jspx_th_RR_loop_2.setQuery("getColumnList");
              int _jspx_eval_RR_loop_2 = _jspx_th_RR_loop_2.doStartTag();
              if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_loop_2.setBodyContent((BodyContent) out);
                  _jspx_th_RR_loop_2.doInitBody();
                }
                do {
                  out.write('\n');

                  // The comparison ignores case. On a match, break leaves the do-while without
                  // another doAfterBody, while popBody, doEndTag and release below still run.
                  if ( s.equalsIgnoreCase(getColumnList.Field(4)) ) { found = true; break; }

                  out.write('\n');
                  int evalDoAfterBody = _jspx_th_RR_loop_2.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_loop_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_RR_loop_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_loop_2.release();
                return;
              }
              _jspx_th_RR_loop_2.release();
              out.write('\n');

              // The per-row field list is closed and dropped before the next stored field fetches
              // its own.
              getColumnList.close();
              getColumnList = null;

              // A stored field with no match among the current fields is removed. Its DBFid is
              // numeric and is written unquoted.
              if ( found != true ) {

                out.write(' ');
                out.write('\n');
                out.write('\t');
                avSQL _jspx_th_RR_query_4 = new avSQL();
                _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
                _jspx_th_RR_query_4.setParent(_jspx_th_RR_loop_1);
                _jspx_th_RR_query_4.setName("DeleteFromdbfields");
                _jspx_th_RR_query_4.setDbsource(datasrc);
                int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
                if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_RR_query_4.setBodyContent((BodyContent) out);
                    _jspx_th_RR_query_4.doInitBody();
                  }
                  do {
                    out.write("\n");
                    out.write("\t\tDELETE from dbfields \n");
                    out.write("\t\twhere dbfid = ");
                    out.print(GetOldFields.Field("DBFid") );
                    out.write('\n');
                    out.write('\t');
                    int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                      break;
                  } while (true);
                  if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                  }
                }
                if (_jspx_th_RR_query_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _jspx_th_RR_query_4.release();
                  return;
                }
                _jspx_th_RR_query_4.release();
                tagResults DeleteFromdbfields = null;
                DeleteFromdbfields = (tagResults) _jspx_page_context.findAttribute("DeleteFromdbfields");
                out.write('\n');

                DeleteFromdbfields.close();
              }

              out.write('\n');
              int evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_loop_1.release();
            return;
          }
          _jspx_th_RR_loop_1.release();
          out.write('\n');
          out.write('\n');
          out.write('\n');
          out.write('\t');
          out.write('\n');
          out.write('\t');
          // Looks up the dbtables row for this bare name under the data source id resolved at the
          // top of the request.
          avSQL _jspx_th_RR_query_5 = new avSQL();
          _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_5.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_5.setName("getCurrentTable");
          _jspx_th_RR_query_5.setDbsource(datasrc);
          int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
          if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_5.setBodyContent((BodyContent) out);
              _jspx_th_RR_query_5.doInitBody();
            }
            do {
              out.write("\n");
              out.write("\t\tSELECT    *\n");
              out.write("\t\tFROM      dbtables\n");
              out.write("\t\tWHERE TBLNAME='");
              out.print( sqlQuote(tablename) );
              out.write("'\n");
              out.write("\t\tand ODBCID=");
              out.print( ODBCid );
              out.write('\n');
              out.write('\t');
              int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_query_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_query_5.release();
            return;
          }
          _jspx_th_RR_query_5.release();
          tagResults getCurrentTable = null;
          getCurrentTable = (tagResults) _jspx_page_context.findAttribute("getCurrentTable");
          out.write("\n");
          out.write("\n");

          int CurrDBTID;
          // With no existing row, a new dbtables id is assigned and the row inserted. Otherwise
          // the existing id is kept and only the schema text is refreshed.
          if (getCurrentTable.RecordCount == 0) {

            out.write("\n");
            out.write("    ");
            out.write('\n');
            out.write('\t');
            avSQL _jspx_th_RR_query_6 = new avSQL();
            _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_6.setParent(_jspx_th_RR_loop_0);
            _jspx_th_RR_query_6.setName("findmaxTblID");
            _jspx_th_RR_query_6.setDbsource(datasrc);
            int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
            if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_6.setBodyContent((BodyContent) out);
                _jspx_th_RR_query_6.doInitBody();
              }
              do {
                out.write("\n");
                out.write("\t\t\tselect max(dbtid) as ndbtid from dbtables\n");
                out.write("    ");
                int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_query_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_6.release();
              return;
            }
            _jspx_th_RR_query_6.release();
            tagResults findmaxTblID = null;
            findmaxTblID = (tagResults) _jspx_page_context.findAttribute("findmaxTblID");
            out.write(" \n");
            out.write("\t\n");

            // Same max-plus-one rule as for odbcinfo. An empty maximum gives 1, and a maximum of
            // 41 gives 42.
            if (  findmaxTblID.Field("ndbtid").equals("") ) CurrDBTID = 1;
            else CurrDBTID = Integer.parseInt(findmaxTblID.Field("ndbtid")) + 1;
            findmaxTblID.close();

            out.write('\n');
            out.write('\t');
            avSQL _jspx_th_RR_query_7 = new avSQL();
            _jspx_th_RR_query_7.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_7.setParent(_jspx_th_RR_loop_0);
            _jspx_th_RR_query_7.setName("AddIntoDBTbl");
            _jspx_th_RR_query_7.setDbsource(datasrc);
            int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
            if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_7.setBodyContent((BodyContent) out);
                _jspx_th_RR_query_7.doInitBody();
              }
              do {
                out.write("\n");
                // text1 stores the schema part split off above. It is an empty string when the
                // selected name had no dot.
                out.write("\t\tINSERT INTO dbtables (dbtid,Odbcid,TblName,text1)\n");
                out.write("\t\tVALUES\n");
                out.write("\t\t  ( ");
                out.print(CurrDBTID );
                out.write(",\n");
                out.write("\t\t\t");
                out.print(ODBCid );
                out.write(",\n");
                out.write("\t\t\t'");
                out.print(sqlQuote(tablename) );
                out.write("', '");
                out.print(sqlQuote(schemaname) );
                out.write("')\n");
                out.write("\t");
                int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_query_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_7.release();
              return;
            }
            _jspx_th_RR_query_7.release();
            tagResults AddIntoDBTbl = null;
            AddIntoDBTbl = (tagResults) _jspx_page_context.findAttribute("AddIntoDBTbl");
            out.write('\n');

            AddIntoDBTbl.close();
          } else {
            // Reuses the existing table id. parseInt throws if DBTid is not an integer string.
            CurrDBTID = Integer.parseInt( getCurrentTable.Field("DBTid" ) );

            out.write('\n');
            out.write('\t');
            avSQL _jspx_th_RR_query_8 = new avSQL();
            _jspx_th_RR_query_8.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_8.setParent(_jspx_th_RR_loop_0);
            _jspx_th_RR_query_8.setName("UpdateDBTbl");
            _jspx_th_RR_query_8.setDbsource(datasrc);
            int _jspx_eval_RR_query_8 = _jspx_th_RR_query_8.doStartTag();
            if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_8.setBodyContent((BodyContent) out);
                _jspx_th_RR_query_8.doInitBody();
              }
              do {
                out.write("\n");
                out.write("\t\tUPDATE dbtables \n");
                out.write("\t\tSET text1 = '");
                out.print( sqlQuote(schemaname) );
                out.write("'\n");
                out.write("\t\tWHERE dbtid = ");
                out.print( CurrDBTID );
                out.write("\n");
                out.write("\t\tand odbcid = ");
                out.print( ODBCid );
                out.write('\n');
                out.write('\t');
                int evalDoAfterBody = _jspx_th_RR_query_8.doAfterBody();
                if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                  break;
              } while (true);
              if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_query_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_th_RR_query_8.release();
              return;
            }
            _jspx_th_RR_query_8.release();
            tagResults UpdateDBTbl = null;
            UpdateDBTbl = (tagResults) _jspx_page_context.findAttribute("UpdateDBTbl");
            out.write('\n');
            out.write('\n');

            UpdateDBTbl.close();
          }

          // A second field list drives the insert-or-update pass. Each field is printed as a list
          // item in the form name (type), taken from Field(4) and Field(5).
          tagResults getColumnList2 = db.getProcedureFields(tablename);
          _jspx_page_context.setAttribute("getColumnList2", getColumnList2);

          out.write('\n');
          avLoop _jspx_th_RR_loop_3 = new avLoop();
          _jspx_th_RR_loop_3.setPageContext(_jspx_page_context);
          _jspx_th_RR_loop_3.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_loop_3.setQuery("getColumnList2");
          int _jspx_eval_RR_loop_3 = _jspx_th_RR_loop_3.doStartTag();
          if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_loop_3.setBodyContent((BodyContent) out);
              _jspx_th_RR_loop_3.doInitBody();
            }
            do {
              out.write('\n');
              out.write('\t');
              out.write('<');
              out.write('l');
              out.write('i');
              out.write('>');
              out.print(getColumnList2.Field(4) );
              out.write(' ');
              out.write('(');
              out.print( getColumnList2.Field( 5)  );
              out.write(")\n");
              out.write(" \n");
              out.write('\t');
              // Looks for a dbfields row with this field name under the table id chosen above.
              avSQL _jspx_th_RR_query_9 = new avSQL();
              _jspx_th_RR_query_9.setPageContext(_jspx_page_context);
              _jspx_th_RR_query_9.setParent(_jspx_th_RR_loop_3);
              _jspx_th_RR_query_9.setName("getField");
              _jspx_th_RR_query_9.setDbsource(datasrc);
              int _jspx_eval_RR_query_9 = _jspx_th_RR_query_9.doStartTag();
              if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_9.setBodyContent((BodyContent) out);
                  _jspx_th_RR_query_9.doInitBody();
                }
                do {
                  out.write("\n");
                  out.write("\t\tSELECT    FldName, FldType, DBTid, DBFid\n");
                  out.write("\t\tFROM      dbfields \n");
                  out.write("\t\tWHERE DBTid=");
                  out.print( CurrDBTID );
                  out.write("\n");
                  out.write("\t\t  and FldName='");
                  out.print( getColumnList2.Field(4) );
                  out.write('\'');
                  out.write('\n');
                  out.write('\t');
                  int evalDoAfterBody = _jspx_th_RR_query_9.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_RR_query_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_query_9.release();
                return;
              }
              _jspx_th_RR_query_9.release();
              tagResults getField = null;
              getField = (tagResults) _jspx_page_context.findAttribute("getField");
              out.write('\n');

              // No row for this field yet, so a new dbfields id is computed and the field
              // inserted. Otherwise the existing row's type and schema text are updated.
              if ( getField.RecordCount == 0 ){

                out.write('\n');
                out.write('\t');
                out.write('\t');
                out.write("\n");
                out.write("\t\t ");
                avSQL _jspx_th_RR_query_10 = new avSQL();
                _jspx_th_RR_query_10.setPageContext(_jspx_page_context);
                _jspx_th_RR_query_10.setParent(_jspx_th_RR_loop_3);
                _jspx_th_RR_query_10.setName("findmaxFldID");
                _jspx_th_RR_query_10.setDbsource(datasrc);
                int _jspx_eval_RR_query_10 = _jspx_th_RR_query_10.doStartTag();
                if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_RR_query_10.setBodyContent((BodyContent) out);
                    _jspx_th_RR_query_10.doInitBody();
                  }
                  do {
                    out.write("\n");
                    out.write("\t\t\tselect max(dbfid) as ndbfid from dbfields\n");
                    out.write("    \t");
                    int evalDoAfterBody = _jspx_th_RR_query_10.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                      break;
                  } while (true);
                  if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                  }
                }
                if (_jspx_th_RR_query_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _jspx_th_RR_query_10.release();
                  return;
                }
                _jspx_th_RR_query_10.release();
                tagResults findmaxFldID = null;
                findmaxFldID = (tagResults) _jspx_page_context.findAttribute("findmaxFldID");
                out.write(" \n");
                out.write("\t\t\t\t\n");

                // An empty maximum starts ids at "1". Otherwise the next id is one more than the
                // current maximum, so a maximum of "12" gives "13".
                if (  findmaxFldID.Field("ndbfid").equals("") ) dbfID = "1";
                else dbfID = Integer.toString( Integer.parseInt(findmaxFldID.Field("ndbfid")) + 1 );
                findmaxFldID.close();

                out.write('\n');
                out.write('\t');
                out.write('\t');
                avSQL _jspx_th_RR_query_11 = new avSQL();
                _jspx_th_RR_query_11.setPageContext(_jspx_page_context);
                _jspx_th_RR_query_11.setParent(_jspx_th_RR_loop_3);
                _jspx_th_RR_query_11.setName("AddIntodbfields");
                _jspx_th_RR_query_11.setDbsource(datasrc);
                int _jspx_eval_RR_query_11 = _jspx_th_RR_query_11.doStartTag();
                if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_RR_query_11.setBodyContent((BodyContent) out);
                    _jspx_th_RR_query_11.doInitBody();
                  }
                  do {
                    out.write("\n");
                    // The new row takes the computed id, the current table id, the field's name
                    // and type from Field(4) and Field(5), and the schema part as Text1.
                    out.write("\t\t\tINSERT INTO dbfields (dbfid, dbtid,FldName, FldType, Text1)\n");
                    out.write("\t\t\tVALUES\n");
                    out.write("\t\t\t\t(");
                    out.print(dbfID);
                    out.write(",\n");
                    out.write("\t\t\t\t");
                    out.print(CurrDBTID);
                    out.write(",\n");
                    out.write("\t\t\t\t'");
                    out.print(getColumnList2.Field(4));
                    out.write("',\n");
                    out.write("\t\t\t\t'");
                    out.print(getColumnList2.Field(5));
                    out.write("',\n");
                    out.write("                                '");
                    out.print( sqlQuote(schemaname) );
                    out.write("' )\n");
                    out.write("\t\t");
                    int evalDoAfterBody = _jspx_th_RR_query_11.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                      break;
                  } while (true);
                  if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                  }
                }
                if (_jspx_th_RR_query_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _jspx_th_RR_query_11.release();
                  return;
                }
                _jspx_th_RR_query_11.release();
                tagResults AddIntodbfields = null;
                AddIntodbfields = (tagResults) _jspx_page_context.findAttribute("AddIntodbfields");
                out.write('\n');

                AddIntodbfields.close();

              }else{
                // Keeps the existing field id for the update. The type written below comes from
                // FieldType(5), while the insert branch uses Field(5).
                dbfID = getField.Field("dbfid");

                out.write('\n');
                out.write('\t');
                out.write('\t');
                avSQL _jspx_th_RR_query_12 = new avSQL();
                _jspx_th_RR_query_12.setPageContext(_jspx_page_context);
                _jspx_th_RR_query_12.setParent(_jspx_th_RR_loop_3);
                _jspx_th_RR_query_12.setName("Updatedbfields");
                _jspx_th_RR_query_12.setDbsource(datasrc);
                int _jspx_eval_RR_query_12 = _jspx_th_RR_query_12.doStartTag();
                if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                  if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.pushBody();
                    _jspx_th_RR_query_12.setBodyContent((BodyContent) out);
                    _jspx_th_RR_query_12.doInitBody();
                  }
                  do {
                    out.write("\n");
                    out.write("\t\t\tupdate dbfields\n");
                    out.write("\t\t\tset fldtype = '");
                    out.print(getColumnList2.FieldType(5) );
                    out.write("', text1 = '");
                    out.print( sqlQuote(schemaname) );
                    out.write("' \n");
                    out.write("\t\t\twhere dbfid = ");
                    out.print(dbfID);
                    out.write('\n');
                    out.write('\t');
                    out.write('\t');
                    int evalDoAfterBody = _jspx_th_RR_query_12.doAfterBody();
                    if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                      break;
                  } while (true);
                  if (_jspx_eval_RR_query_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                    out = _jspx_page_context.popBody();
                  }
                }
                if (_jspx_th_RR_query_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                  _jspx_th_RR_query_12.release();
                  return;
                }
                _jspx_th_RR_query_12.release();
                tagResults Updatedbfields = null;
                Updatedbfields = (tagResults) _jspx_page_context.findAttribute("Updatedbfields");
                out.write('\n');

                // Both the update result and the lookup result are closed in this branch.
                Updatedbfields.close();
                getField.close();
              }

              out.write('\n');
              int evalDoAfterBody = _jspx_th_RR_loop_3.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_loop_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_loop_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_loop_3.release();
            return;
          }
          _jspx_th_RR_loop_3.release();
          out.write('\n');
          // Closes every result opened for this selected name before the outer loop moves on, so
          // nothing carries over to the next name.
          getColumnList2.close();
          getColumnList2 = null;
          GetOldFields.close();
          getCurrentTable.close();
          out.write('\n');
          out.write('\n');
          // doAfterBody advances the outer loop and refreshes the "table" attribute. The variable
          // is re-read right after so the next pass sees the next element.
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          table = (String) _jspx_page_context.findAttribute("table");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write("\n");
      out.write("\n");
      out.write("</center>\t\n");
      // writeEndApp mirrors writeStartApp. A true return means the end tag asked to skip the rest
      // of the page.
      if (writeEndApp(_jspx_page_context))
        return;
      out.write("\n\n");
    } catch (Throwable t) {
      // SkipPageException is the standard signal to stop quietly, so it is swallowed. Any other
      // throwable resets out to the page's base writer, since out may still point at a pushed body
      // buffer. It then discards buffered output and hands the throwable to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including early returns and exceptions, so the page context is
      // always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Doubles single quotes so the value can sit inside a quoted SQL literal.
  private static String sqlQuote(String value) {
    // For example, it's becomes it''s. A null value is returned as null, which out.print writes as
    // the text null.
    return value == null ? null : value.replace("'", "''");
  }

  // Escapes HTML special characters so the value shows as text in the page.
  private static String htmlEscape(String value) {
    // Returns null unchanged.
    if (value == null) return null;
    // The ampersand is replaced first so the entities added by the later replacements are not
    // escaped again. For example, <a&b> becomes &lt;a&amp;b&gt;.
    return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;");
  }

  /**
   * Runs the avStartApp tag with the page title and the session's data source name. It returns
   * true when the tag's doEndTag asks to skip the page, and the caller then returns at once.
   */
  private boolean writeStartApp(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;

	avStartApp _jspx_th_RR_startapp_0;
	_jspx_th_RR_startapp_0 = new avStartApp();
	_jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
	_jspx_th_RR_startapp_0.setParent(null);
	_jspx_th_RR_startapp_0.setTitle("Setup Tables");
	// Reads "datasrc" from the session directly rather than taking it from the caller, because
	// _jspService calls this before reading that attribute itself.
	_jspx_th_RR_startapp_0.setSource((String) pageContext.getSession().getAttribute("datasrc"));
	_jspx_th_RR_startapp_0.doStartTag();
	if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		_jspx_th_RR_startapp_0.release();
		return true;
	}
	_jspx_th_RR_startapp_0.release();
	return false;
  }

  /**
   * Runs the avEndApp tag with no attributes and reports SKIP_PAGE the same way writeStartApp
   * does. Any throwable reaches the catch block in _jspService.
   */
  private boolean writeEndApp(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

	avEndApp _jspx_th_RR_endapp_0;
	_jspx_th_RR_endapp_0 = new avEndApp();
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
}
