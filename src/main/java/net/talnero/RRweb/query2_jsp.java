/*
 * Saves a query definition posted from an edit form, then shows a confirmation page. It adds or
 * updates rows in dbquery, dbtables and tblinfo, deletes any listed field rows, then adds or
 * updates dbfields and fldinfo rows. It does this once for each numbered field row and once for
 * each form or select variable found in the SQL text. Every statement goes through an avSQL tag,
 * whose results are read back under the tag's name. New ids come from the current maximum plus
 * one. The ids CurrDBTID, CurrTblID, currdbqid and dbfID pass from step to step, so the steps must
 * keep their order: the query id before its dbtables row, and the dbtables and tblinfo ids before
 * any field row.
 */
package net.talnero.RRweb;

import java.util.ArrayList;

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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

/**
 * A JSP page servlet: the whole request is handled in _jspService, with the closing avEndApp tag
 * run by _jspx_meth_RR_endapp_0.
 */
public final class query2_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

   // returns an empty string for null
	String ifNull(String sVal) { return (sVal == null) ? "" : sVal; }

   // returns the comma separated list rebuilt from its integer values
	private String intList(String sVal) {
		// The literal text null, with surrounding spaces allowed, passes through unchanged. Any
		// other value must be non-null.
		if (sVal.trim().equals("null")) return "null";
		String[] parts = sVal.split(",");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) sb.append(',');
			// Each part is parsed as an int, so " 3, 5,7" becomes "3,5,7". Text that is not an
			// integer throws NumberFormatException, which ends the page through the catch block of
			// _jspService.
			sb.append(Integer.parseInt(parts[i].trim()));
		}
		return sb.toString();
	}
 
  private static java.util.List _jspx_dependants;

  /**
   * Returns the static _jspx_dependants, which nothing in this class assigns.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles one post. The page context is set up first, then the start tag, the database writes
   * and the HTML. Any Throwable other than SkipPageException goes to the page context's error
   * handling.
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
      // No error page URL, a session is required, an 8192-character output buffer and automatic
      // flushing, in that argument order.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // common start
	 avStartApp _jspx_th_RR_startapp_0 = new avStartApp();
	// Opens the page with the avStartApp tag, titled Query and given the session's datasrc. When
	// its doEndTag returns SKIP_PAGE, the rest of the page, including every database write, is
	// skipped.
	_jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
	_jspx_th_RR_startapp_0.setParent(null);
	_jspx_th_RR_startapp_0.setTitle("Query");
    _jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc"));
	int _jspx_eval_RR_startapp_0 = _jspx_th_RR_startapp_0.doStartTag();
	if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_RR_startapp_0.release();
	  return;
	}
	_jspx_th_RR_startapp_0.release();
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");

	
// Data source name from the session, handed to every avSQL tag below.
String datasrc  = (String) session.getAttribute("datasrc");

String dbqid 	 = request.getParameter("dbqid");			// 0 = ADD QUERY
dataString name		 = new dataString(request.getParameter("name"));
String ReqSqlQry = request.getParameter("sqlqry");
dataString sqlqry		= new dataString(ReqSqlQry);
// Round trip through an int, so "007" is stored as "7". A missing or non-numeric source throws
// NumberFormatException before any statement is sent.
String source	 = Integer.toString(Integer.parseInt(request.getParameter("source")));
dataString comments= new dataString(request.getParameter("comments"));
String FieldCount 	 = request.getParameter("FieldCount");
String delFieldList	= request.getParameter("delFieldList");
String delDBFieldList= request.getParameter("delDbFieldList");

// get all form vars (stored in the SQL Qry)
ArrayList alFormVars = avParse.getVars(ReqSqlQry);

// The posted id as a number. For an add it becomes the new id further down, while dbqid keeps the
// posted text.
int currdbqid = Integer.parseInt(dbqid);
int CurrDBTID = 0;
int CurrTblID = 0;
int CurrFldID = 0;
int qcount=0;	// inits the field order .. counter of fields given ONLY for this query

      out.write("\r\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n");
      out.write("\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_0 = new net.talnero.RRSupport.avSQL();
      // Each avSQL block follows one pattern. The tag gets a name and the data source, and the
      // body text written between doStartTag and doEndTag is the SQL statement. Its tagResults is
      // then fetched from the page context under that same name.
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("getDBTblInfo");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          // pushBody sends out into the tag's body content, so the SQL text written below lands in
          // the tag and not in the page. popBody further down restores the page writer, so every
          // pushBody needs its popBody before any page HTML is written.
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        // The body is written again for as long as doAfterBody asks for EVAL_BODY_AGAIN; the first
        // answer other than that ends it.
        do {
          out.write("\r\n\tselect  dbtid from dbtables where DBQId=");
          out.print(currdbqid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from a tag stops the page at once, after releasing the tag. No later statement
      // in the chain is sent.
      if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      tagResults getDBTblInfo = null;
      // Looks up the tag's results by its name, across all scopes of the page context.
      getDBTblInfo = (tagResults) _jspx_page_context.findAttribute("getDBTblInfo");
      out.write('\r');
      out.write('\n');
 // Keeps CurrDBTID at 0 when no dbtables row links to this query. For an add, currdbqid is still 0
 // here, so the lookup searches DBQId=0.
 if (getDBTblInfo.RecordCount>0)
CurrDBTID = Integer.parseInt(getDBTblInfo.Field("dbtid")); 

	getDBTblInfo.close();
      out.write("\r\n\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      _jspx_th_RR_query_1.setName("getTblinfo");
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          // Uses the dbtables id found above, so with CurrDBTID 0 it searches tblinfo rows with
          // dbtid 0. CurrTblID is set from TblID when a row comes back.
          out.write("\r\n\tSELECT TblID from tblinfo where dbtid=");
          out.print(CurrDBTID);
          out.write('\r');
          out.write('\n');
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
      tagResults getTblinfo = null;
      getTblinfo = (tagResults) _jspx_page_context.findAttribute("getTblinfo");
      out.write('\r');
      out.write('\n');
 if (getTblinfo.RecordCount>0) 
 CurrTblID = Integer.parseInt(getTblinfo.Field("TblID"));

	getTblinfo.close();
 // QUERY IS TO BE ADDED
 if (currdbqid ==0) 
{
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.write('\r');
      out.write('\n');
      out.write('\t');
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);
      // Only on an add: reads the highest dbqid to number the new query.
      _jspx_th_RR_query_2.setName("findmax");
      _jspx_th_RR_query_2.setDbsource(datasrc);
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tselect max(dbqid) as ndbqid from dbquery\r\n    ");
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
      tagResults findmax = null;
      findmax = (tagResults) _jspx_page_context.findAttribute("findmax");
      out.write(" \r\n");
      out.write("\t\r\n");
	// An empty value from Field starts numbering at 1. Otherwise the maximum plus one is used, for
	// example 41 gives 42. The result replaces currdbqid, and the dbtables insert below uses it.
	if (findmax.Field("ndbqid").equals("")) 
		currdbqid=1;
	else
	{
		currdbqid = Integer.parseInt(findmax.Field("ndbqid"));
		currdbqid +=1;
	}
	findmax.close();
      out.write("\r\n\r\n\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);
      _jspx_th_RR_query_3.setName("fileADD");
      _jspx_th_RR_query_3.setDbsource(datasrc);
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_3.doInitBody();
        }
        do {
          out.write("\r\n");
          // Inserts the new query with the computed id and the normalized source as Odbcid. name,
          // sqlqry and comments are printed through their dataString values inside single quotes.
          out.write("\t\tINSERT INTO dbquery (dbqid,Odbcid,QryName,SqlQuery,Comments)\r\n");
          out.write("\t\t\tVALUES(");
          out.print(currdbqid);
          out.write(",\r\n");
          out.write("\t\t\t\t   ");
          out.print(source);
          out.write(",\r\n");
          out.write("\t\t\t\t   '");
          out.print(name);
          out.write("',\r\n");
          out.write("\t\t\t\t   '");
          out.print(sqlqry);
          out.write("',\r\n");
          out.write("\t\t\t\t   '");
          out.print(comments);
          out.write("')\r\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_3.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
        return;
      }
      _jspx_th_RR_query_3.release();
      tagResults fileADD = null;
      fileADD = (tagResults) _jspx_page_context.findAttribute("fileADD");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      fileADD.close();
      out.write('\r');
      out.write('\n');
}
else
{
      out.write("\r\n");
      out.write("     ");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_4 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_4.setParent(null);
      // On an edit the row is matched by the posted dbqid text. odbcid is written inside quotes,
      // unlike in the insert.
      _jspx_th_RR_query_4.setName("fileUpdate");
      _jspx_th_RR_query_4.setDbsource(datasrc);
      int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
      if (_jspx_eval_RR_query_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_4.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t     UPDATE dbquery\r\n");
          out.write("\t\t SET QryName = '");
          out.print(name);
          out.write("',\r\n");
          out.write("\t\t\t odbcid = '");
          out.print(source);
          out.write("',\r\n");
          out.write("\t\t\t SqlQuery  =  '");
          out.print(sqlqry);
          out.write("',\r\n");
          out.write("\t\t\t comments = '");
          out.print(comments);
          out.write("'\r\n");
          out.write("\t\t WHERE dbqid = ");
          out.print(dbqid);
          out.write("\r\n");
          out.write("\t ");
          int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_4.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_4.release();
        return;
      }
      _jspx_th_RR_query_4.release();
      tagResults fileUpdate = null;
      fileUpdate = (tagResults) _jspx_page_context.findAttribute("fileUpdate");
      out.write("\r\n");
      out.write("\t ");
      fileUpdate.close();
}
      out.write("\t\r\n\r\n");
      out.write("\r\n");
 /****************************************************************** 
	****               dbtables add or update                     **** 
	*******************************************************************/
 if (CurrDBTID==0)
{
      // With no dbtables row for the query, a new one is numbered from the maximum dbtid and
      // inserted.
      out.write("\r\n    ");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_5 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_5.setParent(null);
      _jspx_th_RR_query_5.setName("findmaxTblID");
      _jspx_th_RR_query_5.setDbsource(datasrc);
      int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
      if (_jspx_eval_RR_query_5 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_5.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tselect max(dbtid) as ndbtid from dbtables\r\n    ");
          int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_5.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_5.release();
        return;
      }
      _jspx_th_RR_query_5.release();
      tagResults findmaxTblID = null;
      findmaxTblID = (tagResults) _jspx_page_context.findAttribute("findmaxTblID");
      out.write(" \r\n");
      out.write("\t\r\n");
 
	// Same numbering rule: an empty maximum gives 1, and a maximum of 9 gives 10. The new
	// CurrDBTID then carries into the tblinfo insert and into every dbfields insert.
	if (findmaxTblID.Field("ndbtid").equals("")) 
		CurrDBTID=1;
	else
	{
		CurrDBTID = Integer.parseInt(findmaxTblID.Field("ndbtid"));
		CurrDBTID +=1;
	}
	findmaxTblID.close();
      out.write("\r\n");
      out.write("\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_6 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_6.setParent(null);
      _jspx_th_RR_query_6.setName("AddIntoDBTbl");
      _jspx_th_RR_query_6.setDbsource(datasrc);
      int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
      if (_jspx_eval_RR_query_6 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_6.doInitBody();
        }
        do {
          out.write("\r\n");
          // The new row is typed Query, carries the query name as TblName, and links back to the
          // query through currdbqid.
          out.write("\t\tINSERT INTO dbtables (dbtid,Odbcid,TblName,TblType, DBQId)\r\n");
          out.write("\t\tVALUES\r\n");
          out.write("\t\t  (");
          out.print(CurrDBTID);
          out.write(',');
          out.print(source);
          out.write(',');
          out.write('\'');
          out.print(name);
          out.write("','Query', ");
          out.print(currdbqid);
          out.write(")\r\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_6.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_6.release();
        return;
      }
      _jspx_th_RR_query_6.release();
      tagResults AddIntoDBTbl = null;
      AddIntoDBTbl = (tagResults) _jspx_page_context.findAttribute("AddIntoDBTbl");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      AddIntoDBTbl.close();
      out.write('\r');
      out.write('\n');
}
else
{

      out.write("\r\n");
      out.write("\t ");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_7 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_7.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_7.setParent(null);
      // An existing dbtables row only gets its name refreshed; Odbcid and the query link stay as
      // stored.
      _jspx_th_RR_query_7.setName("Updatedbtables");
      _jspx_th_RR_query_7.setDbsource(datasrc);
      int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
      if (_jspx_eval_RR_query_7 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_7 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_7.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\tUpdate dbtables\r\n");
          out.write("\t\tset TblName = '");
          out.print(name);
          out.write("'\r\n");
          out.write("\t\twhere dbtid = ");
          out.print(CurrDBTID);
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_7 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_7.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_7.release();
        return;
      }
      _jspx_th_RR_query_7.release();
      tagResults Updatedbtables = null;
      Updatedbtables = (tagResults) _jspx_page_context.findAttribute("Updatedbtables");
      out.write("\r\n\t ");
      Updatedbtables.close();
      out.write("\t");
      out.write('\r');
      out.write('\n');
}
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
 /****************************************************************** 
	****                    TBLINFO Add or Update                **** 
	*******************************************************************/
 if (CurrTblID==0) 
{	
	
	//  get max		
      out.write('\r');
      out.write('\n');
      out.write('\t');
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_8 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_8.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_8.setParent(null);
      // No tblinfo row was found for the dbtables id, so the next TblID comes from the current
      // maximum.
      _jspx_th_RR_query_8.setName("maxTblID");
      _jspx_th_RR_query_8.setDbsource(datasrc);
      int _jspx_eval_RR_query_8 = _jspx_th_RR_query_8.doStartTag();
      if (_jspx_eval_RR_query_8 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_8 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_8.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tselect max(tblid) as MaxTID from tblinfo\r\n    ");
          int evalDoAfterBody = _jspx_th_RR_query_8.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_8 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_8.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_8.release();
        return;
      }
      _jspx_th_RR_query_8.release();
      tagResults maxTblID = null;
      maxTblID = (tagResults) _jspx_page_context.findAttribute("maxTblID");
      out.write(" \r\n");
      out.write("\t\r\n");
	// An empty maximum gives 1; otherwise it is the maximum plus one. CurrTblID is then used by
	// the insert below and by every fldinfo row written later.
	if (maxTblID.Field("MaxTID").equals("")) 
		CurrTblID=1;
	else
	{
		CurrTblID = Integer.parseInt(maxTblID.Field("MaxTID"));
		CurrTblID +=1;
	}
	maxTblID.close();
      out.write('\r');
      out.write('\n');
      out.write('\t');
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_9 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_9.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_9.setParent(null);
      _jspx_th_RR_query_9.setName("Addtblinfo");
      _jspx_th_RR_query_9.setDbsource(datasrc);
      int _jspx_eval_RR_query_9 = _jspx_th_RR_query_9.doStartTag();
      if (_jspx_eval_RR_query_9 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_9 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_9.doInitBody();
        }
        do {
          out.write("\r\n");
          // Ties the description row to the dbtables row through CurrDBTID, with the query name as
          // TblDesc and the comments as Notes.
          out.write("\t\tINSERT INTO tblinfo (TblID, dbtid,TblDesc, Notes)\r\n");
          out.write("\t\tVALUES(");
          out.print(CurrTblID);
          out.write(',');
          out.write(' ');
          out.print(CurrDBTID);
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print(name);
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(comments);
          out.write("')\r\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_RR_query_9.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_9 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_9.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_9.release();
        return;
      }
      _jspx_th_RR_query_9.release();
      tagResults Addtblinfo = null;
      Addtblinfo = (tagResults) _jspx_page_context.findAttribute("Addtblinfo");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      Addtblinfo.close();
      out.write('\t');
      out.write('\r');
      out.write('\n');
}
else 
{
	
      out.write("\r\n");
      out.write("\t ");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_10 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_10.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_10.setParent(null);
      // Refreshes description and notes of the tblinfo row found at the start.
      _jspx_th_RR_query_10.setName("Updatetblinfo");
      _jspx_th_RR_query_10.setDbsource(datasrc);
      int _jspx_eval_RR_query_10 = _jspx_th_RR_query_10.doStartTag();
      if (_jspx_eval_RR_query_10 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_10 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_10.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\tUpdate tblinfo\r\n");
          out.write("\t\tset TblDesc = '");
          out.print(name);
          out.write("',\r\n");
          out.write("\t\t\tNotes = '");
          out.print(comments);
          out.write("'\r\n");
          out.write("\t\twhere tblid = ");
          out.print(CurrTblID);
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_RR_query_10.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_10 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_10.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_10.release();
        return;
      }
      _jspx_th_RR_query_10.release();
      tagResults Updatetblinfo = null;
      Updatetblinfo = (tagResults) _jspx_page_context.findAttribute("Updatetblinfo");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      Updatetblinfo.close();
      out.write('\t');
      out.write('\r');
      out.write('\n');
}
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
 /*******************************************************************************************************************/
	/********************               Remove fields From Any list                                  **********************/
	/*******************************************************************************************************************/
 if ( (delFieldList != null) && (!delFieldList.equals("")) )
{
	//Remove the fields
	
      out.write('\r');
      out.write('\n');
      out.write('\t');
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_11 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_11.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_11.setParent(null);
      // Runs only when delFieldList is non-empty. The fldinfo rows go before the dbfields rows,
      // each keyed by its own id list.
      _jspx_th_RR_query_11.setName("DeleteFromfldinfo");
      _jspx_th_RR_query_11.setDbsource(datasrc);
      int _jspx_eval_RR_query_11 = _jspx_th_RR_query_11.doStartTag();
      if (_jspx_eval_RR_query_11 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_11 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_11.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\tDELETE from fldinfo where fldID in (");
          // intList passes only integers, or the literal null, into the IN list.
          out.print(intList(delFieldList));
          out.write(")\r\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_RR_query_11.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_11 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_11.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_11.release();
        return;
      }
      _jspx_th_RR_query_11.release();
      tagResults DeleteFromfldinfo = null;
      DeleteFromfldinfo = (tagResults) _jspx_page_context.findAttribute("DeleteFromfldinfo");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      DeleteFromfldinfo.close();
      out.write("\t\r\n");
      out.write("\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_12 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_12.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_12.setParent(null);
      _jspx_th_RR_query_12.setName("DeleteFromdbfields");
      _jspx_th_RR_query_12.setDbsource(datasrc);
      int _jspx_eval_RR_query_12 = _jspx_th_RR_query_12.doStartTag();
      if (_jspx_eval_RR_query_12 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_12 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_12.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\tDELETE from dbfields where dbfid in (");
          // The dbfields ids come from a separate parameter. intList requires it to be non-null.
          out.print(intList(delDBFieldList));
          out.write(")\r\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_RR_query_12.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_12 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_12.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_12.release();
        return;
      }
      _jspx_th_RR_query_12.release();
      tagResults DeleteFromdbfields = null;
      DeleteFromdbfields = (tagResults) _jspx_page_context.findAttribute("DeleteFromdbfields");
      out.write('\r');
      out.write('\n');
      out.write("\t");
      DeleteFromdbfields.close();
}
// Declared outside the field loop so that the form-variable loop below can assign it and read it
// too.
String dbfID="0";
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      //  avLoop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      // Runs the body once for each value from 1 to the FieldCount parameter, publishing the
      // current value as page attribute FC.
      _jspx_th_RR_loop_0.setFrom("1");
      _jspx_th_RR_loop_0.setTo(FieldCount);
      _jspx_th_RR_loop_0.setIndex("FC");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != Tag.SKIP_BODY) {
        String FC = null;
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        // FC must be read again after each doAfterBody, as at the end of the loop, because the
        // avLoop tag updates the attribute.
        FC = (String) _jspx_page_context.findAttribute("FC");
        do {
          out.write('\r');
          out.write('\n');
			  // Form inputs are numbered by FC. With FC "2" this reads ColDispAs2, DataType2,
			  // DBFid2, DBFName2 and Qualifier2. ifNull turns a missing input into an empty
			  // string.
			  String ColDispAs = new dataString(ifNull(request.getParameter("ColDispAs" + FC))).toString();
			  String DTypeVal  = new dataString(ifNull(request.getParameter("DataType" + FC))).toString();
			  // A missing DBFid input becomes an empty string, which Integer.parseInt rejects with
			  // NumberFormatException. A value such as "05" is stored as "5".
			  dbfID		= Integer.toString(Integer.parseInt(ifNull(request.getParameter("DBFid" + FC))));
			  String DBFName	= new dataString(ifNull(request.getParameter("DBFName" + FC))).toString();
			  String Qualifier  = new dataString(ifNull(request.getParameter("Qualifier" + FC))).toString();
		// Counts rows in the order they were posted. The count becomes seq for this field, so the
		// third row gets seq 3.
		qcount++;
      out.write("\t\t\r\n");
 // A dbfID of 0 marks a field with no dbfields row yet: both a dbfields row and a fldinfo row are
 // added. Any other id updates the existing pair.
 if (dbfID.equals("0")) 
{
      out.write("\r\n");
      out.write("\t\t");
      out.write("\r\n");
      out.write("\t\t ");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_13 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_13.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_13.setParent((net.talnero.RRSupport.avLoop)_jspx_th_RR_loop_0);
      // Its parent is the avLoop tag, which marks it as nested in the loop body.
      _jspx_th_RR_query_13.setName("findmaxFldID");
      _jspx_th_RR_query_13.setDbsource(datasrc);
      int _jspx_eval_RR_query_13 = _jspx_th_RR_query_13.doStartTag();
      if (_jspx_eval_RR_query_13 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_13 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_13.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tselect max(dbfid) as ndbfid from dbfields\r\n    \t");
          int evalDoAfterBody = _jspx_th_RR_query_13.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_13 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_13.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_13.release();
        return;
      }
      _jspx_th_RR_query_13.release();
      tagResults findmaxFldID = null;
      findmaxFldID = (tagResults) _jspx_page_context.findAttribute("findmaxFldID");
      out.write(" \r\n");
      out.write("\t\t\t\t\r\n");
	// Empty maximum gives "1"; otherwise, for example, 17 gives "18". dbfID keeps the new id so
	// the fldinfo row below can point to it.
	if (findmaxFldID.Field("ndbfid").equals("")) 
		dbfID="1";
	else
	{
		int newDbfID = Integer.parseInt(findmaxFldID.Field("ndbfid"));
		newDbfID +=1;
		dbfID = Integer.toString(newDbfID);
	}
	findmaxFldID.close();
      out.write("\r\n");
      out.write("\t\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_14 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_14.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_14.setParent((net.talnero.RRSupport.avLoop)_jspx_th_RR_loop_0);
      _jspx_th_RR_query_14.setName("AddIntodbfields");
      _jspx_th_RR_query_14.setDbsource(datasrc);
      int _jspx_eval_RR_query_14 = _jspx_th_RR_query_14.doStartTag();
      if (_jspx_eval_RR_query_14 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_14 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_14.doInitBody();
        }
        do {
          out.write("\r\n");
          // Adds the column under the query's dbtables id, with data type as FldType and the
          // qualifier in text1.
          out.write("\t\t\tINSERT INTO dbfields (dbfid, dbtid,FldName, FldType, text1)\r\n");
          out.write("\t\t\tVALUES\r\n");
          out.write("\t\t\t\t(");
          out.print(dbfID);
          out.write(",\r\n");
          out.write("\t\t\t\t");
          out.print(CurrDBTID);
          out.write(",\r\n");
          out.write("\t\t\t\t'");
          out.print(DBFName);
          out.write("',\r\n");
          out.write("\t\t\t\t'");
          out.print(DTypeVal);
          out.write("',\r\n");
          out.write("\t\t\t\t'");
          out.print(Qualifier);
          out.write("' \r\n");
          out.write("\t\t\t\t)\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_RR_query_14.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_14 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_14.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_14.release();
        return;
      }
      _jspx_th_RR_query_14.release();
      tagResults AddIntodbfields = null;
      AddIntodbfields = (tagResults) _jspx_page_context.findAttribute("AddIntodbfields");
      out.write("\r\n");
      out.write("\t\t");
      AddIntodbfields.close();
      out.write("\r\n");
      out.write("\t\t");
      out.write("\r\n");
      out.write("\t\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_15 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_15.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_15.setParent((net.talnero.RRSupport.avLoop)_jspx_th_RR_loop_0);
      _jspx_th_RR_query_15.setName("maxFldID");
      _jspx_th_RR_query_15.setDbsource(datasrc);
      int _jspx_eval_RR_query_15 = _jspx_th_RR_query_15.doStartTag();
      if (_jspx_eval_RR_query_15 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_15 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_15.doInitBody();
        }
        do {
          out.write("\r\n");
          // A second counter, taken from fldinfo, numbers the display row apart from the dbfields
          // id.
          out.write("\t\t\t\tselect max(FldID) as MaxFID from fldinfo\r\n\t    ");
          int evalDoAfterBody = _jspx_th_RR_query_15.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_15 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_15.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_15.release();
        return;
      }
      _jspx_th_RR_query_15.release();
      tagResults maxFldID = null;
      maxFldID = (tagResults) _jspx_page_context.findAttribute("maxFldID");
      out.write(' ');
      out.write('\r');
      out.write('\n');
 
	if (maxFldID.Field("MaxFID").equals(""))	
		CurrFldID=1;
	else {
		// As before, an empty maximum gives 1 and a maximum of 30 gives 31.
		CurrFldID = Integer.parseInt(maxFldID.Field("MaxFID"));
		CurrFldID +=1;
	}
	maxFldID.close();
      out.write("\r\n");
      out.write("\t\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_16 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_16.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_16.setParent((net.talnero.RRSupport.avLoop)_jspx_th_RR_loop_0);
      _jspx_th_RR_query_16.setName("AddIntofldinfo");
      _jspx_th_RR_query_16.setDbsource(datasrc);
      int _jspx_eval_RR_query_16 = _jspx_th_RR_query_16.doStartTag();
      if (_jspx_eval_RR_query_16 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_16 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_16.doInitBody();
        }
        do {
          out.write("\r\n");
          // Links the display row to the new dbfields id and to CurrTblID. The data type goes to
          // format and qcount to seq.
          out.write("\t\t\tINSERT INTO fldinfo (FldID, dbfId, TblID, FldDesc,format,seq)\r\n");
          out.write("\t\t\tVALUES( ");
          out.print(CurrFldID);
          out.write(", \r\n");
          out.write("\t\t\t\t\t");
          out.print(dbfID);
          out.write(", \r\n");
          out.write("\t\t\t\t\t");
          out.print(CurrTblID);
          out.write(",\r\n");
          out.write("\t\t\t\t\t'");
          out.print(ColDispAs);
          out.write("',\r\n");
          out.write("\t\t\t\t\t'");
          out.print(DTypeVal);
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(qcount);
          out.write(" )\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_RR_query_16.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_16 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_16.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_16.release();
        return;
      }
      _jspx_th_RR_query_16.release();
      tagResults AddIntofldinfo = null;
      AddIntofldinfo = (tagResults) _jspx_page_context.findAttribute("AddIntofldinfo");
      out.write("\r\n");
      out.write("\t\t");
      AddIntofldinfo.close();
 } else {                              // else of dbfID = 0    ... meaning field is specified
      out.write("\r\n");
      out.write("\t\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_17 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_17.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_17.setParent((net.talnero.RRSupport.avLoop)_jspx_th_RR_loop_0);
      // For an existing field only type and qualifier change; FldName is left as stored.
      _jspx_th_RR_query_17.setName("Updatedbfields");
      _jspx_th_RR_query_17.setDbsource(datasrc);
      int _jspx_eval_RR_query_17 = _jspx_th_RR_query_17.doStartTag();
      if (_jspx_eval_RR_query_17 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_17 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_17.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tupdate dbfields\r\n");
          out.write("\t\t\tset fldtype = '");
          out.print(DTypeVal);
          out.write("'\r\n");
          out.write("\t\t\t    ,text1  = '");
          out.print(Qualifier);
          out.write("'\r\n");
          out.write("\t\t\twhere dbfid = ");
          out.print(dbfID);
          out.write("\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_RR_query_17.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_17 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_17.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_17.release();
        return;
      }
      _jspx_th_RR_query_17.release();
      tagResults Updatedbfields = null;
      Updatedbfields = (tagResults) _jspx_page_context.findAttribute("Updatedbfields");
      out.write("\r\n");
      out.write("\t\t");
      Updatedbfields.close();
      out.write("\r\n");
      out.write("\t\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_18 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_18.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_18.setParent((net.talnero.RRSupport.avLoop)_jspx_th_RR_loop_0);
      // Matches by dbfid, not by FldID, so every fldinfo row pointing at this dbfields row gets
      // the same description, format and seq.
      _jspx_th_RR_query_18.setName("Updatefldinfo");
      _jspx_th_RR_query_18.setDbsource(datasrc);
      int _jspx_eval_RR_query_18 = _jspx_th_RR_query_18.doStartTag();
      if (_jspx_eval_RR_query_18 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_18 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_18.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tupdate fldinfo\r\n");
          out.write("\t\t\tset fldDesc = '");
          out.print(ColDispAs);
          out.write("'\r\n");
          out.write("\t\t\t    ,format = '");
          out.print(DTypeVal);
          out.write("'\r\n");
          out.write("                            ,seq    = ");
          out.print(qcount);
          out.write(" \r\n");
          out.write("\t\t\twhere dbfid = ");
          out.print(dbfID);
          out.write("\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_RR_query_18.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_18 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_18.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_18.release();
        return;
      }
      _jspx_th_RR_query_18.release();
      tagResults Updatefldinfo = null;
      Updatefldinfo = (tagResults) _jspx_page_context.findAttribute("Updatefldinfo");
      out.write("\r\n");
      out.write("\t\t");
      Updatefldinfo.close();
      out.write('\r');
      out.write('\n');
 } //..end else of DBFID=0 ...meaning field spec'ed
      out.write('\r');
      out.write('\n');
          // After doAfterBody the current FC is read again before the loop decides whether to go
          // on.
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          FC = (String) _jspx_page_context.findAttribute("FC");
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from the loop's end tag stops the page after the field rows are written.
      if (_jspx_th_RR_loop_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write("\r\n");
      out.write("\r\n");

// Walks the variables avParse.getVars found in the posted SQL text. Their form inputs are numbered
// by list position i, starting at 0.
for (int i=0; i<alFormVars.size();i++)
{
	String formelem	 = (String) alFormVars.get(i);	
	
	// Only entries containing form: or select: are saved; any other variable is ignored.
	if ( (formelem.indexOf("form:")!=-1) || (formelem.indexOf("select:")!= -1))
	{
		// manage form or select field
		String FrmFieldId = request.getParameter("formFieldId"+i);
		String FrmFldDesc = new dataString(request.getParameter("FormDispAs"+i)).toString();
		String FrmType    = new dataString(request.getParameter("formType"+i)).toString();
		// A missing or empty formFieldId counts as 0, which the fldinfo lookup below does not
		// expect to match. Parsing then yields a plain integer string or throws
		// NumberFormatException.
		if ( (FrmFieldId == null) || (FrmFieldId.equals("")))
				FrmFieldId = "0";
		FrmFieldId = Integer.toString(Integer.parseInt(FrmFieldId));
	
      out.write("\r\n    ");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_19 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_19.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_19.setParent(null);
      _jspx_th_RR_query_19.setName("getFormDbField");
      _jspx_th_RR_query_19.setDbsource(datasrc);
      int _jspx_eval_RR_query_19 = _jspx_th_RR_query_19.doStartTag();
      if (_jspx_eval_RR_query_19 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_19 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_19.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_19.doInitBody();
        }
        do {
          out.write("\r\n");
          // A form variable is found by its exact text as FldName within this query's dbtables id,
          // so the same variable saved again is reused and not added twice.
          out.write("        select * from dbfields \r\n");
          out.write("        where FldName= '");
          out.print(formelem);
          out.write("'\r\n");
          out.write("        and dbtid= ");
          out.print(CurrDBTID);
          out.write("\r\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_RR_query_19.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_19 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_19.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_19.release();
        return;
      }
      _jspx_th_RR_query_19.release();
      tagResults getFormDbField = null;
      getFormDbField = (tagResults) _jspx_page_context.findAttribute("getFormDbField");
      out.write('\r');
      out.write('\n');
 if ( getFormDbField.RecordCount == 0)	// does REC exist for PRESENT formfld  -- IF NO .. ADD
	{
      out.write("\r\n");
      out.write("\t\t");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_20 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_20.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_20.setParent(null);
      _jspx_th_RR_query_20.setName("findmaxFldID2");
      _jspx_th_RR_query_20.setDbsource(datasrc);
      int _jspx_eval_RR_query_20 = _jspx_th_RR_query_20.doStartTag();
      if (_jspx_eval_RR_query_20 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_20 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_20.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_20.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tselect max(dbfid) as ndbfid from dbfields\r\n    \t");
          int evalDoAfterBody = _jspx_th_RR_query_20.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_20 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_20.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_20.release();
        return;
      }
      _jspx_th_RR_query_20.release();
      tagResults findmaxFldID2 = null;
      findmaxFldID2 = (tagResults) _jspx_page_context.findAttribute("findmaxFldID2");
      out.write(" \r\n");
      out.write("\t\t\t\t\r\n");
 
				// Adds one to the current maximum dbfid read with getInt. Unlike the other
				// counters, there is no empty check here.
				dbfID = Integer.toString(findmaxFldID2.getInt("ndbfid") + 1);
				findmaxFldID2.close();
      out.write("\r\n");
      out.write("      ");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_21 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_21.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_21.setParent(null);
      _jspx_th_RR_query_21.setName("AddIntodbfields2");
      _jspx_th_RR_query_21.setDbsource(datasrc);
      int _jspx_eval_RR_query_21 = _jspx_th_RR_query_21.doStartTag();
      if (_jspx_eval_RR_query_21 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_21 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_21.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_21.doInitBody();
        }
        do {
          out.write("\r\n");
          // A form variable row keeps the variable text as FldName and its type as FldType, with
          // num1 set to 1.
          out.write("\t\t\tINSERT INTO dbfields (dbfid, dbtid,FldName, FldType, num1)\r\n");
          out.write("\t\t\tVALUES\r\n");
          out.write("\t\t\t\t(");
          out.print(dbfID);
          out.write(",\r\n");
          out.write("\t\t\t\t");
          out.print(CurrDBTID);
          out.write(",\r\n");
          out.write("\t\t\t\t'");
          out.print(formelem);
          out.write("',\r\n");
          out.write("\t\t\t\t'");
          out.print(FrmType);
          out.write("',\r\n");
          out.write("                                1\r\n");
          out.write("\t\t\t\t)\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_RR_query_21.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_21 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_21.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_21.release();
        return;
      }
      _jspx_th_RR_query_21.release();
      tagResults AddIntodbfields2 = null;
      AddIntodbfields2 = (tagResults) _jspx_page_context.findAttribute("AddIntodbfields2");
      out.write("\r\n");
      out.write("\t\t");
      AddIntodbfields2.close();
 } else {                                                // update field in the dbfid table
      // Reuses the stored dbfid, so the fldinfo row below points to the existing dbfields row.
      dbfID = getFormDbField.Field("dbfid");
      out.write("\r\n");
      out.write("\t\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_22 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_22.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_22.setParent(null);
      _jspx_th_RR_query_22.setName("Updatedbfields2");
      _jspx_th_RR_query_22.setDbsource(datasrc);
      int _jspx_eval_RR_query_22 = _jspx_th_RR_query_22.doStartTag();
      if (_jspx_eval_RR_query_22 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_22 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_22.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_22.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tupdate dbfields\r\n");
          out.write("\t\t\tset fldtype = '");
          out.print(FrmType);
          out.write("'\r\n");
          out.write("\t\t\twhere dbfid = ");
          out.print(getFormDbField.Field("dbfid"));
          out.write("\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_RR_query_22.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_22 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_22.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_22.release();
        return;
      }
      _jspx_th_RR_query_22.release();
      tagResults Updatedbfields2 = null;
      Updatedbfields2 = (tagResults) _jspx_page_context.findAttribute("Updatedbfields2");
      out.write('\r');
      out.write('\n');
      Updatedbfields2.close();
}
getFormDbField.close();
      out.write("\r\n");
      out.write("    \r\n");
      out.write("    ");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_23 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_23.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_23.setParent(null);
      _jspx_th_RR_query_23.setName("getFormName");
      _jspx_th_RR_query_23.setDbsource(datasrc);
      int _jspx_eval_RR_query_23 = _jspx_th_RR_query_23.doStartTag();
      if (_jspx_eval_RR_query_23 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_23 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_23.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_23.doInitBody();
        }
        do {
          out.write("\r\n");
          // Looks up the display row by the posted field id. With FrmFieldId 0 the add branch
          // below is expected.
          out.write("        select * from FLDINFO where fldid= ");
          out.print(FrmFieldId);
          out.write("\r\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_RR_query_23.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_23 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_23.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_23.release();
        return;
      }
      _jspx_th_RR_query_23.release();
      tagResults getFormName = null;
      getFormName = (tagResults) _jspx_page_context.findAttribute("getFormName");
      out.write('\r');
      out.write('\n');
      out.write("    ");
 if ( getFormName.RecordCount == 0)	// does REC exist for PRESENT formfld  -- IF NO .. ADD
	{
      out.write("\r\n");
      out.write("\t\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_24 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_24.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_24.setParent(null);
      _jspx_th_RR_query_24.setName("maxFldID2");
      _jspx_th_RR_query_24.setDbsource(datasrc);
      int _jspx_eval_RR_query_24 = _jspx_th_RR_query_24.doStartTag();
      if (_jspx_eval_RR_query_24 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_24 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_24.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_24.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\t\tselect max(FldID) as MaxFID from fldinfo\r\n\t    ");
          int evalDoAfterBody = _jspx_th_RR_query_24.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_24 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_24.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_24.release();
        return;
      }
      _jspx_th_RR_query_24.release();
      tagResults maxFldID2 = null;
      maxFldID2 = (tagResults) _jspx_page_context.findAttribute("maxFldID2");
      out.write(' ');
      out.write('\r');
      out.write('\n');
 
				if (maxFldID2.Field("MaxFID").equals(""))	
					CurrFldID=1;
				else {
					CurrFldID = Integer.parseInt(maxFldID2.Field("MaxFID"));
					CurrFldID +=1;
				}
        		maxFldID2.close();
				// The new FldID replaces the posted id, so the insert uses the allocated number.
				FrmFieldId = Integer.toString(CurrFldID);
      out.write("\r\n");
      out.write("\t\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_25 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_25.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_25.setParent(null);
      _jspx_th_RR_query_25.setName("AddIntofldinfo2");
      _jspx_th_RR_query_25.setDbsource(datasrc);
      int _jspx_eval_RR_query_25 = _jspx_th_RR_query_25.doStartTag();
      if (_jspx_eval_RR_query_25 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_25 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_25.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_25.doInitBody();
        }
        do {
          out.write("\r\n");
          // seq continues after the field rows by list position. After 3 field rows, the variable
          // at index 1 gets seq 4. text1 keeps the raw variable text.
          out.write("\t\t\tINSERT INTO fldinfo (FldID, dbfId, TblID, FldDesc,format,seq,text1)\r\n");
          out.write("\t\t\tVALUES( ");
          out.print(FrmFieldId);
          out.write(", \r\n");
          out.write("\t\t\t\t\t");
          out.print(dbfID);
          out.write(", \r\n");
          out.write("\t\t\t\t\t");
          out.print(CurrTblID);
          out.write(",\r\n");
          out.write("\t\t\t\t\t'");
          out.print(FrmFldDesc);
          out.write("',\r\n");
          out.write("                                        '");
          out.print(FrmType);
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(qcount+i);
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print(formelem);
          out.write("' )\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_RR_query_25.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_25 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_25.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_25.release();
        return;
      }
      _jspx_th_RR_query_25.release();
      tagResults AddIntofldinfo2 = null;
      AddIntofldinfo2 = (tagResults) _jspx_page_context.findAttribute("AddIntofldinfo2");
      out.write("\r\n");
      out.write("\t\t");
      AddIntofldinfo2.close();
 } else {                          //...update
      out.write("\r\n");
      out.write("\t\t");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_26 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_26.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_26.setParent(null);
      _jspx_th_RR_query_26.setName("Updatefldinfo2");
      _jspx_th_RR_query_26.setDbsource(datasrc);
      int _jspx_eval_RR_query_26 = _jspx_th_RR_query_26.doStartTag();
      if (_jspx_eval_RR_query_26 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_26 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_26.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_26.doInitBody();
        }
        do {
          out.write("\r\n");
          // Updates by fldid, unlike the field-row update above, which matches by dbfid.
          out.write("\t\t\tupdate fldinfo\r\n");
          out.write("\t\t\tset fldDesc = '");
          out.print(FrmFldDesc);
          out.write("'\r\n");
          out.write("\t\t\t    ,format = '");
          out.print(FrmType);
          out.write("'\r\n");
          out.write("                            ,seq    = ");
          out.print(qcount+i);
          out.write(" \r\n");
          out.write("                            ,text1   = '");
          out.print(formelem);
          out.write("'\r\n");
          out.write("\t\t\twhere fldid = ");
          out.print(FrmFieldId);
          out.write("\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_RR_query_26.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_26 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_26.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_26.release();
        return;
      }
      _jspx_th_RR_query_26.release();
      tagResults Updatefldinfo2 = null;
      Updatefldinfo2 = (tagResults) _jspx_page_context.findAttribute("Updatefldinfo2");
      out.write("\r\n");
      out.write("\t\t");
      Updatefldinfo2.close();
      out.write('\r');
      out.write('\n');
}
      out.write('\r');
      out.write('\n');
      // Both lookups of this variable stay open until its writes are done, so getFormDbField.Field
      // can still be read in the update branch.
      getFormName.close();
	}
} //...end for of loop
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("<center>\r\n");
      out.write("<p><p>\r\n");
      // Closing or leaving the window reloads the page that opened it and closes this one.
      out.write("<body bgcolor=\"#FFFFEC\" text=\"Black\" link=\"Blue\" alink=\"Red\" topmargin=60 onunload=\"javascript:self.opener.location.reload() ;window.close()\">\r\n");
      out.write("<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n");
      out.write("\r\n");
// Tests the posted text rather than currdbqid, because an add has already replaced currdbqid with
// the new id.
if (dbqid.equals("0"))
{                          // we just ADDED
      out.write("\r\n");
      out.write("Query <font color=\"blue\"> ");
      // The name goes through avParse.encHtml before it is put into the HTML.
      out.print(avParse.encHtml(name.toString()));
      out.write(" </font> has been successfully Added<br>\r\n");

}
else
{                           // we just edited
      out.write("\r\n");
      out.write("Query <font color=\"blue\"> ");
      out.print(avParse.encHtml(name.toString()));
      out.write(" </font> has been successfully Modified <br>\r\n");

}
      out.write("\r\n");
      out.write("Please close this window by Pressing <b>DONE</b><br>\r\n");
      out.write("button to return to the list of Queries....!<br>\r\n");
      out.write("\r\n");
      out.write("<p><p><p><p>\r\n");
      // The DONE image reloads the opener and closes the window through its onClick.
      out.write("<a Href=\"Javascript:document.forms[0].submit()\"\r\n");
      out.write("INPUT type=\"submit\" value=\"Query\" \r\n");
      out.write("onClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n");
      out.write("<img src=\"images/tbl_donebutton.gif\" border=0 alt=\"\">\r\n");
      out.write("</a>\r\n");
      out.write("</center>\r\n");
      // common end
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is let through silently. Other errors switch back to the page writer,
      // clear any buffered output and go to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Always hands the page context back to the factory, even after an error or an early return.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the avEndApp tag, which has no body. It returns true when that tag's doEndTag asks to
   * skip the rest of the page, and the caller then returns at once.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avEndApp
    net.talnero.RRSupport.avEndApp _jspx_th_RR_endapp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    int _jspx_eval_RR_endapp_0 = _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
