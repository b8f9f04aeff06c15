/*
 * Saves a query definition posted from a form and returns a confirmation page. The service method
 * reads the request parameters and then runs a chain of avSQL tags; each tag receives its SQL as
 * body text and leaves a tagResults object under its name in the page context. The chain looks up
 * the dbtables and tblinfo rows tied to the query, inserts or updates dbquery, dbtables and
 * tblinfo, deletes the listed fields, and, for each field numbered 1 to FieldCount, inserts or
 * updates dbfields and fldinfo. Each new id is read as max(id)+1 just before its insert.
 * avStartApp opens the page and avEndApp closes it, and either tag can end the request early.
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
import javax.servlet.jsp.SkipPageException;

import net.talnero.RRSupport.dataString;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * The container calls _jspService once per request. The helper methods keep no state, and every
 * per-request value lives in local variables.
 */
public final class query2_jsp extends HttpJspBase implements JspSourceDependent {




    /**
     * Only getDependants reads this, and nothing here assigns it, so it stays null.
     */
    private static java.util.List jspxDependants;


    /**
     * Turns a missing parameter into "", so the later replace and equals calls on it cannot throw.
     */
    String ifNull(String strInput) {
		if (strInput ==null ) {
			 return ""; }
		  else {return strInput ; }
    }

    /**
     * Lets through null, the literal "null", and strings made only of digits, commas and
     * whitespace, including "". For example "3, 7" passes and "3;x" throws
     * IllegalArgumentException. That exception reaches the catch in _jspService, which hands it to
     * handlePageException. Accepted input is returned unchanged.
     */
    private String idList(String s) {
        if (s != null && !s.matches("[0-9,\\s]*") && !s.equals("null")) {
            throw new IllegalArgumentException("Invalid id list");
        }
        return s;
    }

    /**
     * String.valueOf turns null into "null". The five HTML-special characters become entities,
     * e.g. a<b becomes a&lt;b. Only the confirmation message uses this.
     */
    private String htmlEsc(Object o) {
        String s = String.valueOf(o);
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
   * Returns the static list above.
   */
  public Object getDependants() {
    return jspxDependants;
  }

  /**
   * The steps run in a fixed order because each depends on ids found or created before it:
   * dbquery, then dbtables, then tblinfo, then the fields, which need CurrDBTID and CurrTblID. Any
   * exception ends the request, and the statements already run stay applied.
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
      // The page context gets a session and an 8192-byte autoflushing buffer. The session is
      // needed because the data source name comes from it.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // avStartApp
      net.talnero.RRSupport.avStartApp __jsp_taghandler_1 = new net.talnero.RRSupport.avStartApp();
      __jsp_taghandler_1.setPageContext(_jspx_page_context);
      __jsp_taghandler_1.setParent(null);
      __jsp_taghandler_1.setTitle("Query");
      // The datasrc session attribute picks the database for this tag and for every avSQL tag
      // below. It is null when the session has none.
      __jsp_taghandler_1.setSource( (String)session.getAttribute("datasrc") );
      __jsp_taghandler_1.doStartTag();
      if (__jsp_taghandler_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_1.release();
        return;
      }
      __jsp_taghandler_1.release();
      out.write("\r\n\r\n");
      out.write("\r\n");
 String datasrc  = (String)session.getAttribute("datasrc");
	// dbqid is required: the parseInt below throws NumberFormatException if it is missing or not a
	// number, before any SQL runs. "0" means the query is new.
	String dbqid	= request.getParameter("dbqid");           
    dataString name	= new dataString(request.getParameter("name"));
    dataString sqlqry	= new dataString(request.getParameter("sqlqry"));
    
    // These three values go through idList because they are printed into SQL without quotes.
    // source is the Odbcid, and the two delete lists feed IN clauses.
    String source	= idList(request.getParameter("source"));
    dataString comments	= new dataString(request.getParameter("comments"));
    // FieldCount is passed as text to the avLoop tag as its upper bound.
    String FieldCount	= request.getParameter("FieldCount");
    String delFieldList   = idList(request.getParameter("delFieldList"));
    String delDBFieldList = idList(request.getParameter("delDbFieldList"));

	// currdbqid starts as the posted id. For a new query it is replaced by a fresh id, while dbqid
	// keeps the posted text.
	int currdbqid =Integer.parseInt(dbqid);
	// 0 in CurrDBTID or CurrTblID means no linked row was found, which later selects the insert
	// branch. qcount counts passes of the field loop and becomes each field's seq.
	int CurrDBTID =0;
	int CurrTblID =0;
	int CurrFldID =0;    
	int qcount =0; 
out.write("\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n\r\n");
      //  avSQL
      net.talnero.RRSupport.avSQL __jsp_taghandler_2 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_2.setPageContext(_jspx_page_context);
      __jsp_taghandler_2.setParent(null);
      __jsp_taghandler_2.setName("getDBTblInfo");
      __jsp_taghandler_2.setDbsource(datasrc);
      // Every avSQL block follows this pattern. Unless doStartTag returns SKIP_BODY or
      // EVAL_BODY_INCLUDE, a BodyContent is pushed, so the SQL text written in the loop goes to
      // the tag rather than the response. doAfterBody may ask for another pass, and popBody
      // restores the page writer. After doEndTag the results are fetched by the tag's name.
      int __jsp_eval_2 = __jsp_taghandler_2.doStartTag();
      if (__jsp_eval_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_2.doInitBody();
        }
        do {
          out.write("\r\n\tselect  dbtid from dbtables where DBQId=");
          out.print( currdbqid );
          out.write("\r\n");
        } while (__jsp_taghandler_2.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_2.release();
        return;
      }
      __jsp_taghandler_2.release();
      //  findAttribute_1
      net.talnero.RRSupport.tagResults getDBTblInfo = null;
      // If the tag left no attribute under this name, getDBTblInfo is null and the next line
      // throws NullPointerException.
      getDBTblInfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getDBTblInfo");
      out.write("\r\n");
 // When rows exist, CurrDBTID takes the dbtid that Field returns. Otherwise it stays 0, and a new
 // dbtables row is made further down.
 if (getDBTblInfo.RecordCount > 0) { CurrDBTID =Integer.parseInt(getDBTblInfo.Field("dbtid")); }
			getDBTblInfo.close();			    
out.write("\r\n\r\n");
      //  avSQL_2
      net.talnero.RRSupport.avSQL __jsp_taghandler_3 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_3.setPageContext(_jspx_page_context);
      __jsp_taghandler_3.setParent(null);
      __jsp_taghandler_3.setName("getTblinfo");
      __jsp_taghandler_3.setDbsource(datasrc);
      int __jsp_eval_3 = __jsp_taghandler_3.doStartTag();
      if (__jsp_eval_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_3.doInitBody();
        }
        do {
          // This depends on CurrDBTID from the step above. With 0 it looks for tblinfo rows with
          // dbtid 0.
          out.write("\r\n\tSELECT TblID from tblinfo where dbtid=");
          out.print( CurrDBTID );
          out.write("\r\n");
        } while (__jsp_taghandler_3.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_3.release();
        return;
      }
      __jsp_taghandler_3.release();
      //  findAttribute_2
      net.talnero.RRSupport.tagResults getTblinfo = null;
      getTblinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getTblinfo");
      out.write("\r\n");
 if (getTblinfo.RecordCount > 0) { CurrTblID =Integer.parseInt(getTblinfo.Field("TblID")); }
			getTblinfo.close();			    
 // A posted dbqid of 0 creates a dbquery row; any other value updates the row with that id.
 if (currdbqid ==0) { 
out.write("\r\n\t");
 
			// determine the maximum dbqid to generate a unique dbqid
		out.write("\r\n\t");
      //  avSQL_3
      net.talnero.RRSupport.avSQL __jsp_taghandler_4 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_4.setPageContext(_jspx_page_context);
      __jsp_taghandler_4.setParent(null);
      __jsp_taghandler_4.setName("findmax");
      __jsp_taghandler_4.setDbsource(datasrc);
      int __jsp_eval_4 = __jsp_taghandler_4.doStartTag();
      if (__jsp_eval_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tselect max(dbqid) as ndbqid from dbquery\r\n    ");
        } while (__jsp_taghandler_4.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_4.release();
        return;
      }
      __jsp_taghandler_4.release();
      //  findAttribute_3
      net.talnero.RRSupport.tagResults findmax = null;
      findmax = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmax");
      out.write(" \r\n\t\r\n");
 
			// An empty max, meaning dbquery has no rows, gives id 1; otherwise the id is max+1,
			// e.g. 41 gives 42. The new currdbqid is later written into dbtables.DBQId.
			if (findmax.Field("ndbqid").equals("")) { currdbqid =1;}
			else   { currdbqid = Integer.parseInt(findmax.Field("ndbqid"))+1; }
			findmax.close();
			
out.write("\r\n\r\n\t");
      //  avSQL_4
      net.talnero.RRSupport.avSQL __jsp_taghandler_5 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_5.setPageContext(_jspx_page_context);
      __jsp_taghandler_5.setParent(null);
      __jsp_taghandler_5.setName("fileADD");
      __jsp_taghandler_5.setDbsource(datasrc);
      int __jsp_eval_5 = __jsp_taghandler_5.doStartTag();
      if (__jsp_eval_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_5.doInitBody();
        }
        do {
          // source is printed unquoted as Odbcid. name, sqlqry and comments are printed inside
          // single quotes through dataString's string form.
          out.write("\r\n\t\tINSERT INTO dbquery (dbqid,Odbcid,QryName,SqlQuery,Comments)\r\n\t\t\tVALUES(");
          out.print( currdbqid );
          out.write(",\r\n\t\t\t\t   ");
          out.print(source);
          out.write(",\r\n\t\t\t\t   '");
          out.print(name);
          out.write("',\r\n\t\t\t\t   '");
          out.print(sqlqry);
          out.write("',\r\n\t\t\t\t   '");
          out.print(comments);
          out.write("')\r\n\t");
        } while (__jsp_taghandler_5.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_5.release();
        return;
      }
      __jsp_taghandler_5.release();
      //  findAttribute
      net.talnero.RRSupport.tagResults fileADD = null;
      fileADD = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fileADD");
      out.write("\r\n\t");
      fileADD.close();
      out.write("\r\n");
 } else {  
out.write("\r\n     ");
      //  avSQL_5
      net.talnero.RRSupport.avSQL __jsp_taghandler_6 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_6.setPageContext(_jspx_page_context);
      __jsp_taghandler_6.setParent(null);
      __jsp_taghandler_6.setName("fileUpdate");
      __jsp_taghandler_6.setDbsource(datasrc);
      int __jsp_eval_6 = __jsp_taghandler_6.doStartTag();
      if (__jsp_eval_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_6.doInitBody();
        }
        do {
          // The WHERE clause uses the posted dbqid text. Here odbcid is written as a quoted
          // literal, unlike the unquoted value in the insert.
          out.write("\r\n\t     UPDATE dbquery\r\n\t\t SET QryName = '");
          out.print(name);
          out.write("',\r\n\t\t\t odbcid = '");
          out.print(source);
          out.write("',\r\n\t\t\t SqlQuery  =  '");
          out.print(sqlqry);
          out.write("',\r\n\t\t\t comments = '");
          out.print(comments);
          out.write("'\r\n\t\t WHERE dbqid = ");
          out.print(dbqid);
          out.write("\r\n\t ");
        } while (__jsp_taghandler_6.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_6.release();
        return;
      }
      __jsp_taghandler_6.release();
      //  findAttribute_4
      net.talnero.RRSupport.tagResults fileUpdate = null;
      fileUpdate = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fileUpdate");
      out.write("\r\n\t ");
      fileUpdate.close();
   } 
out.write("\t\r\n\r\n\r\n");
 // With no linked dbtables row, a new one gets id max(dbtid)+1, type 'Query' and the current query
 // id. This must run before the field loop, which stores CurrDBTID in every new dbfields row.
 if ( CurrDBTID ==0 ) { 
out.write("\r\n    ");

		out.write("\r\n\t");
      //  avSQL_6
      net.talnero.RRSupport.avSQL __jsp_taghandler_7 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_7.setPageContext(_jspx_page_context);
      __jsp_taghandler_7.setParent(null);
      __jsp_taghandler_7.setName("findmaxTblID");
      __jsp_taghandler_7.setDbsource(datasrc);
      int __jsp_eval_7 = __jsp_taghandler_7.doStartTag();
      if (__jsp_eval_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tselect max(dbtid) as ndbtid from dbtables\r\n    ");
        } while (__jsp_taghandler_7.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_7.release();
        return;
      }
      __jsp_taghandler_7.release();
      //  findAttribute_5
      net.talnero.RRSupport.tagResults findmaxTblID = null;
      findmaxTblID = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxTblID");
      out.write(" \r\n\t\r\n");
 
			// The same rule as for dbqid: an empty table gives 1, otherwise max+1.
			if (findmaxTblID.Field("ndbtid").equals("")) { CurrDBTID =1;}
			else   { CurrDBTID = Integer.parseInt(findmaxTblID.Field("ndbtid"))+1; }
			findmaxTblID.close();
			
out.write("\r\n\t");
      //  avSQL_7
      net.talnero.RRSupport.avSQL __jsp_taghandler_8 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_8.setPageContext(_jspx_page_context);
      __jsp_taghandler_8.setParent(null);
      __jsp_taghandler_8.setName("AddIntoDBTbl");
      __jsp_taghandler_8.setDbsource(datasrc);
      int __jsp_eval_8 = __jsp_taghandler_8.doStartTag();
      if (__jsp_eval_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_8.doInitBody();
        }
        do {
          // Links the new dbtables row to the query through DBQId, using currdbqid, the new id for
          // a new query.
          out.write("\r\n\t\tINSERT INTO dbtables (dbtid,Odbcid,TblName,TblType, DBQId)\r\n\t\tVALUES\r\n\t\t  (");
          out.print(CurrDBTID);
          out.write(',');
          out.print(source);
          out.write(',');
          out.write('\'');
          out.print(name);
          out.write("','Query', ");
          out.print(currdbqid);
          out.write(")\r\n\t");
        } while (__jsp_taghandler_8.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_8.release();
        return;
      }
      __jsp_taghandler_8.release();
      //  findAttribute_6
      net.talnero.RRSupport.tagResults AddIntoDBTbl = null;
      AddIntoDBTbl = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("AddIntoDBTbl");
      out.write("\r\n\t");
      AddIntoDBTbl.close();
      out.write("\r\n");
 } else {
out.write("\r\n\t ");
      //  avSQL_8
      net.talnero.RRSupport.avSQL __jsp_taghandler_9 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_9.setPageContext(_jspx_page_context);
      __jsp_taghandler_9.setParent(null);
      __jsp_taghandler_9.setName("Updatedbtables");
      __jsp_taghandler_9.setDbsource(datasrc);
      int __jsp_eval_9 = __jsp_taghandler_9.doStartTag();
      if (__jsp_eval_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_9.doInitBody();
        }
        do {
          // For an existing table row, only its name follows the query's name.
          out.write("\r\n\t\tUpdate dbtables\r\n\t\tset TblName = '");
          out.print(name);
          out.write("'\r\n\t\twhere dbtid = ");
          out.print(CurrDBTID);
          out.write("\r\n");
          out.write("\t");
        } while (__jsp_taghandler_9.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_9.release();
        return;
      }
      __jsp_taghandler_9.release();
      //  findAttribute_7
      net.talnero.RRSupport.tagResults Updatedbtables = null;
      Updatedbtables = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Updatedbtables");
      out.write("\r\n\t ");
      Updatedbtables.close();
      out.write('\t');
      out.write("\r\n");
 } 
out.write("\r\n\r\n");
 // With no tblinfo row for the table, a new one gets id max(tblid)+1. The field loop's fldinfo
 // inserts use this CurrTblID.
 if ( CurrTblID ==0 ) { 
out.write("\r\n\t");
      //  avSQL_9
      net.talnero.RRSupport.avSQL __jsp_taghandler_10 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_10.setPageContext(_jspx_page_context);
      __jsp_taghandler_10.setParent(null);
      __jsp_taghandler_10.setName("maxTblID");
      __jsp_taghandler_10.setDbsource(datasrc);
      int __jsp_eval_10 = __jsp_taghandler_10.doStartTag();
      if (__jsp_eval_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_10.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tselect max(tblid) as MaxTID from tblinfo\r\n    ");
        } while (__jsp_taghandler_10.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_10.release();
        return;
      }
      __jsp_taghandler_10.release();
      //  findAttribute_8
      net.talnero.RRSupport.tagResults maxTblID = null;
      maxTblID = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("maxTblID");
      out.write(" \r\n\t\r\n");
 
			// An empty table gives 1, otherwise max+1, matching the other id lookups.
			if (maxTblID.Field("MaxTID").equals("")) { CurrTblID =1;}
			else   { CurrTblID = Integer.parseInt(maxTblID.Field("MaxTID"))+1; }
			maxTblID.close();
			
out.write("\r\n\t");
      //  avSQL_10
      net.talnero.RRSupport.avSQL __jsp_taghandler_11 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_11.setPageContext(_jspx_page_context);
      __jsp_taghandler_11.setParent(null);
      __jsp_taghandler_11.setName("Addtblinfo");
      __jsp_taghandler_11.setDbsource(datasrc);
      int __jsp_eval_11 = __jsp_taghandler_11.doStartTag();
      if (__jsp_eval_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_11.doInitBody();
        }
        do {
          // The query's name becomes TblDesc and its comments become Notes.
          out.write("\r\n\t\tINSERT INTO tblinfo (TblID, dbtid,TblDesc, Notes)\r\n\t\tVALUES(");
          out.print(CurrTblID);
          out.write(',');
          out.write(' ');
          out.print( CurrDBTID );
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print(name);
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(comments);
          out.write("')\r\n\t");
        } while (__jsp_taghandler_11.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_11.release();
        return;
      }
      __jsp_taghandler_11.release();
      //  findAttribute_9
      net.talnero.RRSupport.tagResults Addtblinfo = null;
      Addtblinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Addtblinfo");
      out.write("\r\n\t");
      Addtblinfo.close();
      out.write("\t\r\n");
 } else {
out.write("\r\n\t ");
      //  avSQL_11
      net.talnero.RRSupport.avSQL __jsp_taghandler_12 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_12.setPageContext(_jspx_page_context);
      __jsp_taghandler_12.setParent(null);
      __jsp_taghandler_12.setName("Updatetblinfo");
      __jsp_taghandler_12.setDbsource(datasrc);
      int __jsp_eval_12 = __jsp_taghandler_12.doStartTag();
      if (__jsp_eval_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_12.doInitBody();
        }
        do {
          // Existing tblinfo rows are rewritten with the current name and comments.
          out.write("\r\n\t\tUpdate tblinfo\r\n\t\tset TblDesc = '");
          out.print(name);
          out.write("',\r\n\t\t\tNotes = '");
          out.print(comments);
          out.write("'\r\n\t\twhere tblid = ");
          out.print(CurrTblID);
          out.write("\r\n");
          out.write("\t");
        } while (__jsp_taghandler_12.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_12.release();
        return;
      }
      __jsp_taghandler_12.release();
      //  findAttribute_10
      net.talnero.RRSupport.tagResults Updatetblinfo = null;
      Updatetblinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Updatetblinfo");
      out.write("\r\n\t");
      Updatetblinfo.close();
      out.write('\t');
      out.write("\r\n");
 } 
out.write("\r\n\r\n");
out.write("\r\n");
 // Both deletes run only when delFieldList is non-empty; the dbfields delete uses delDBFieldList
 // as received.
 if (delFieldList != null && !delFieldList.equals("")) { 
out.write("\r\n\t");
      //  avSQL_12
      net.talnero.RRSupport.avSQL __jsp_taghandler_13 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_13.setPageContext(_jspx_page_context);
      __jsp_taghandler_13.setParent(null);
      __jsp_taghandler_13.setName("DeleteFromfldinfo");
      __jsp_taghandler_13.setDbsource(datasrc);
      int __jsp_eval_13 = __jsp_taghandler_13.doStartTag();
      if (__jsp_eval_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_13.doInitBody();
        }
        do {
          // The list is printed straight into the IN clause, e.g. "4,9" gives IN (4,9).
          out.write("\r\n\t\tDELETE from fldinfo where fldID in (");
          out.print(delFieldList);
          out.write(")\r\n\t");
        } while (__jsp_taghandler_13.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_13.release();
        return;
      }
      __jsp_taghandler_13.release();
      //  findAttribute_11
      net.talnero.RRSupport.tagResults DeleteFromfldinfo = null;
      DeleteFromfldinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("DeleteFromfldinfo");
      out.write("\r\n\t");
      DeleteFromfldinfo.close();
      out.write("\t\r\n\t");
      //  avSQL_13
      net.talnero.RRSupport.avSQL __jsp_taghandler_14 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_14.setPageContext(_jspx_page_context);
      __jsp_taghandler_14.setParent(null);
      __jsp_taghandler_14.setName("DeleteFromdbfields");
      __jsp_taghandler_14.setDbsource(datasrc);
      int __jsp_eval_14 = __jsp_taghandler_14.doStartTag();
      if (__jsp_eval_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_14.doInitBody();
        }
        do {
          // The second list holds dbfields ids, so one delete request can remove both the fldinfo
          // and dbfields rows of a field.
          out.write("\r\n\t\tDELETE from dbfields where dbfid in (");
          out.print(delDBFieldList);
          out.write(")\r\n\t");
        } while (__jsp_taghandler_14.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_14.release();
        return;
      }
      __jsp_taghandler_14.release();
      //  findAttribute_12
      net.talnero.RRSupport.tagResults DeleteFromdbfields = null;
      DeleteFromdbfields = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("DeleteFromdbfields");
      out.write("\r\n\t");
      DeleteFromdbfields.close();
 } 
out.write("\r\n\r\n\r\n");
      //  avLoop
      net.talnero.RRSupport.avLoop __jsp_taghandler_15 = new net.talnero.RRSupport.avLoop();
      __jsp_taghandler_15.setPageContext(_jspx_page_context);
      __jsp_taghandler_15.setParent(null);
      __jsp_taghandler_15.setFrom("1");
      __jsp_taghandler_15.setTo(FieldCount);
      __jsp_taghandler_15.setIndex("FC");
      int __jsp_eval_15 = __jsp_taghandler_15.doStartTag();
      if (__jsp_eval_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        String FC = null;
        if (__jsp_eval_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_15.doInitBody();
        }
        // The loop tag publishes the index under "FC", so it is read before the first pass and
        // again after each doAfterBody.
        FC = (String) _jspx_page_context.findAttribute("FC");
        int evalDoAfterBody;
        do {
          out.write('\r');
          out.write('\n');
 // Single quotes are doubled because these values go into quoted SQL literals, e.g. it's becomes
 // it''s.
 String ColDispAs  = ifNull(request.getParameter("ColDispAs" + FC)).replace("'", "''");
			String DTypeVal   = ifNull(request.getParameter("DataType" + FC)).replace("'", "''");
			// A missing DBFid becomes "" through ifNull and passes idList. Only the exact text "0"
			// counts as a new field.
			String dbfID      = idList(ifNull(request.getParameter("DBFid"    + FC)));
			String DBFName    = ifNull(request.getParameter("DBFName"  + FC)).replace("'", "''");
			String Qualifier  = ifNull(request.getParameter("Qualifier"+ FC)).replace("'", "''"); 
			 // qcount is raised before use, so the first field gets seq 1, the second seq 2, and
			 // so on.
			 qcount++; 
out.write("\t\t\r\n");
 // "0" inserts a dbfields row and then a fldinfo row pointing at it. Any other id updates both
 // rows by that dbfid.
 if (dbfID.equals("0")) { 
out.write("\r\n\t\t");
 
		out.write("\r\n\t\t ");
      //  avSQL_14
      net.talnero.RRSupport.avSQL __jsp_taghandler_16 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_16.setPageContext(_jspx_page_context);
      __jsp_taghandler_16.setParent(__jsp_taghandler_15);
      __jsp_taghandler_16.setName("findmaxFldID");
      __jsp_taghandler_16.setDbsource(datasrc);
      int __jsp_eval_16 = __jsp_taghandler_16.doStartTag();
      if (__jsp_eval_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_16.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tselect max(dbfid) as ndbfid from dbfields\r\n    \t");
        } while (__jsp_taghandler_16.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_16.release();
        return;
      }
      __jsp_taghandler_16.release();
      //  findAttribute_13
      net.talnero.RRSupport.tagResults findmaxFldID = null;
      findmaxFldID = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxFldID");
      out.write(" \r\n\t\t\t\t\r\n");
 
			// The new dbfid is kept in dbfID as text, so the fldinfo insert below links to the row
			// just added. An empty table gives "1".
			if (findmaxFldID.Field("ndbfid").equals("")) { dbfID ="1";}
			else   { dbfID = Integer.toString (Integer.parseInt(findmaxFldID.Field("ndbfid"))+1); }
			findmaxFldID.close();
			
out.write("\r\n\t\t");
      //  avSQL_15
      net.talnero.RRSupport.avSQL __jsp_taghandler_17 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_17.setPageContext(_jspx_page_context);
      __jsp_taghandler_17.setParent(__jsp_taghandler_15);
      __jsp_taghandler_17.setName("AddIntodbfields");
      __jsp_taghandler_17.setDbsource(datasrc);
      int __jsp_eval_17 = __jsp_taghandler_17.doStartTag();
      if (__jsp_eval_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_17.doInitBody();
        }
        do {
          // The field joins the query's dbtables row through CurrDBTID, and the qualifier is
          // stored in text1.
          out.write("\r\n\t\t\tINSERT INTO dbfields (dbfid, dbtid,FldName, FldType, text1)\r\n\t\t\tVALUES\r\n\t\t\t\t(");
          out.print(dbfID);
          out.write(",\r\n\t\t\t\t");
          out.print( CurrDBTID ); 
          out.write(",\r\n\t\t\t\t'");
          out.print(DBFName);
          out.write("',\r\n\t\t\t\t'");
          out.print(DTypeVal);
          out.write("',\r\n\t\t\t\t'");
          out.print(Qualifier);
          out.write("' \r\n\t\t\t\t)\r\n\t\t");
        } while (__jsp_taghandler_17.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_17.release();
        return;
      }
      __jsp_taghandler_17.release();
      //  findAttribute_14
      net.talnero.RRSupport.tagResults AddIntodbfields = null;
      AddIntodbfields = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("AddIntodbfields");
      out.write("\r\n\t\t");
      AddIntodbfields.close();
      out.write("\r\n\t\t");
 

out.write("\r\n\t\t");
      //  avSQL_16
      net.talnero.RRSupport.avSQL __jsp_taghandler_18 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_18.setPageContext(_jspx_page_context);
      __jsp_taghandler_18.setParent(__jsp_taghandler_15);
      __jsp_taghandler_18.setName("maxFldID");
      __jsp_taghandler_18.setDbsource(datasrc);
      int __jsp_eval_18 = __jsp_taghandler_18.doStartTag();
      if (__jsp_eval_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_18.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\tselect max(FldID) as MaxFID from fldinfo\r\n\t    ");
        } while (__jsp_taghandler_18.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_18.release();
        return;
      }
      __jsp_taghandler_18.release();
      //  findAttribute_15
      net.talnero.RRSupport.tagResults maxFldID = null;
      maxFldID = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("maxFldID");
      out.write(' ');
      out.write('\r');
      out.write('\n');
 
			// fldinfo ids follow the same max+1 rule, with 1 for an empty table.
			if (maxFldID.Field("MaxFID").equals("")) { CurrFldID =1;}
			else   { CurrFldID = Integer.parseInt(maxFldID.Field("MaxFID"))+1; }
			maxFldID.close();
			
out.write("\r\n\t\t");
      //  avSQL_17
      net.talnero.RRSupport.avSQL __jsp_taghandler_19 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_19.setPageContext(_jspx_page_context);
      __jsp_taghandler_19.setParent(__jsp_taghandler_15);
      __jsp_taghandler_19.setName("AddIntofldinfo");
      __jsp_taghandler_19.setDbsource(datasrc);
      int __jsp_eval_19 = __jsp_taghandler_19.doStartTag();
      if (__jsp_eval_19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_19.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_19.doInitBody();
        }
        do {
          // DTypeVal fills format as well as dbfields.FldType. seq is the field's position in this
          // post, and TblID ties the field to the query's tblinfo row.
          out.write("\r\n\t\t\tINSERT INTO fldinfo (FldID, dbfId, TblID, FldDesc,format,seq)\r\n\t\t\tVALUES( ");
          out.print( CurrFldID );
          out.write(", \r\n\t\t\t\t\t");
          out.print( dbfID );
          out.write(", \r\n\t\t\t\t\t");
          out.print(CurrTblID);
          out.write(",\r\n\t\t\t\t\t'");
          out.print(ColDispAs);
          out.write("',\r\n\t\t\t\t\t'");
          out.print(DTypeVal);
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print( qcount );
          out.write(" )\r\n\t\t");
        } while (__jsp_taghandler_19.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_19.release();
        return;
      }
      __jsp_taghandler_19.release();
      //  findAttribute_16
      net.talnero.RRSupport.tagResults AddIntofldinfo = null;
      AddIntofldinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("AddIntofldinfo");
      out.write("\r\n\t\t");
      AddIntofldinfo.close();
 } else {
out.write("\r\n\t\t");
      //  avSQL_18
      net.talnero.RRSupport.avSQL __jsp_taghandler_20 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_20.setPageContext(_jspx_page_context);
      __jsp_taghandler_20.setParent(__jsp_taghandler_15);
      __jsp_taghandler_20.setName("Updatedbfields");
      __jsp_taghandler_20.setDbsource(datasrc);
      int __jsp_eval_20 = __jsp_taghandler_20.doStartTag();
      if (__jsp_eval_20 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_20.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_20.doInitBody();
        }
        do {
          // Only the type and qualifier change; FldName and dbtid of an existing field stay as
          // stored.
          out.write("\r\n\t\t\tupdate dbfields\r\n\t\t\tset fldtype = '");
          out.print(DTypeVal);
          out.write("'\r\n\t\t\t    ,text1  = '");
          out.print(Qualifier);
          out.write("'\r\n\t\t\twhere dbfid = ");
          out.print(dbfID);
          out.write("\r\n\t\t");
        } while (__jsp_taghandler_20.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_20.release();
        return;
      }
      __jsp_taghandler_20.release();
      //  findAttribute_17
      net.talnero.RRSupport.tagResults Updatedbfields = null;
      Updatedbfields = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Updatedbfields");
      out.write("\r\n\t\t");
      Updatedbfields.close();
      out.write("\r\n\t\t");
      //  avSQL_19
      net.talnero.RRSupport.avSQL __jsp_taghandler_21 = new net.talnero.RRSupport.avSQL();
      __jsp_taghandler_21.setPageContext(_jspx_page_context);
      __jsp_taghandler_21.setParent(__jsp_taghandler_15);
      __jsp_taghandler_21.setName("Updatefldinfo");
      __jsp_taghandler_21.setDbsource(datasrc);
      int __jsp_eval_21 = __jsp_taghandler_21.doStartTag();
      if (__jsp_eval_21 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (__jsp_eval_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          __jsp_taghandler_21.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          __jsp_taghandler_21.doInitBody();
        }
        do {
          // The fldinfo row is found by dbfid, not FldID. seq is rewritten to the field's position
          // in this post, so reordering the form renumbers the fields.
          out.write("\r\n\t\t\tupdate fldinfo\r\n\t\t\tset fldDesc = '");
          out.print(ColDispAs);
          out.write("'\r\n\t\t\t    ,format = '");
          out.print(DTypeVal);
          out.write("'\r\n                            ,seq    = ");
          out.print(qcount);
          out.write(" \r\n\t\t\twhere dbfid = ");
          out.print(dbfID);
          out.write("\r\n\t\t");
        } while (__jsp_taghandler_21.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_21.release();
        return;
      }
      __jsp_taghandler_21.release();
      //  findAttribute_18
      net.talnero.RRSupport.tagResults Updatefldinfo = null;
      Updatefldinfo = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Updatefldinfo");
      out.write("\r\n\t\t");
      Updatefldinfo.close();
      out.write('\r');
      out.write('\n');
 } 
out.write('\r');
out.write('\n');
          // doAfterBody decides whether another pass runs; the next index is read just below.
          evalDoAfterBody = __jsp_taghandler_15.doAfterBody();
          // the loop tag publishes the next index under "FC"
          FC = (String) _jspx_page_context.findAttribute("FC");
        } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
        if (__jsp_eval_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (__jsp_taghandler_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        __jsp_taghandler_15.release();
        return;
      }
      __jsp_taghandler_15.release();
      // Unloading the page reloads the window that opened it and closes this one.
      out.write("\r\n\r\n<center>\r\n<p><p>\r\n<body bgcolor=\"#FFFFEC\" text=\"Black\" link=\"Blue\" alink=\"Red\" topmargin=60 onunload=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\n");
 // This compares the posted text, because currdbqid has been replaced by the new id for a new
 // query.
 if (dbqid.equals("0")) { 
out.write("\r\nQuery <font color=\"blue\"> ");
      // The name is escaped here because it is placed into the HTML.
      out.print(htmlEsc(name));
      out.write(" </font> has been successfully Added<br>\r\n");
 } else { 
out.write("\r\nQuery <font color=\"blue\"> ");
      out.print(htmlEsc(name));
      out.write(" </font> has been successfully Modified <br>\r\n");
 } 
out.write("\r\nPlease close this window by Pressing <b>DONE</b><br>\r\nbutton to return to the list of Queries....!<br>\r\n\r\n<p><p><p><p>\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"Query\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/tbl_donebutton.gif\" border=0 alt=\"\">\r\n</a>\r\n</center>\r\n");
 // A true result means avEndApp ended the page, so nothing more is written.
 if (endAppTag(_jspx_page_context)) return;
out.write("\r\n");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling. Any other Throwable clears
      // whatever output is still buffered and goes to handlePageException; output already flushed
      // cannot be taken back.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context is
      // always given back.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }


  /**
   * Returns true when avEndApp's doEndTag asks to skip the rest of the page, telling _jspService
   * to return at once. In both cases the tag is released first.
   */
  private boolean endAppTag(javax.servlet.jsp.PageContext  _jspx_page_context) throws Throwable{
    javax.servlet.jsp.PageContext  pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // avEndApp
    net.talnero.RRSupport.avEndApp __jsp_taghandler_22 = new net.talnero.RRSupport.avEndApp();
    __jsp_taghandler_22.setPageContext(_jspx_page_context);
    __jsp_taghandler_22.setParent(null);
    __jsp_taghandler_22.doStartTag();
    if (__jsp_taghandler_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      __jsp_taghandler_22.release();
      return true;
    }
    __jsp_taghandler_22.release();
    return false;
  }
}
