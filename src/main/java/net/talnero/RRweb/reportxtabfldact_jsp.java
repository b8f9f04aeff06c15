/*
 * Saves one cross-tab report field submitted from a form, then renumbers the report's fields. The
 * request handler first stores the totals flag on the report row. It then resolves the field's
 * display description, taken from the form or, when left blank, looked up in the field catalogue,
 * and compresses a formula when the column type is FORMULA. Next it inserts a new rptflds row when
 * rptfldid is "0" and updates the existing row otherwise. It then reads the report's fields in
 * xtabtype, seq, rptfldid order, rewrites seq as 1, 2, 3 and so on, and redirects to the field
 * list for the same report. Each database step is an avSQL tag whose body text is the SQL; its
 * results are then fetched from the page context under the name given to the tag, and sqlNum and
 * sqlStr shape the request values placed into that text.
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

import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avTableProp;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

public final class reportxtabfldact_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Holds the paths of files included into this page, reported to the container through
   * getDependants so that a change to the resequence include is tracked with this page.
   */
  private static java.util.List _jspx_dependants;

  static {
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/query/qry_resequence.inc");
  }

  /**
   * Returns the shared static list filled in the static block, not a copy.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Accepts an optional minus sign, digits and an optional fractional part after trimming, so "
   * 12.5 " returns "12.5" and "-3" returns "-3", while "12a" or "1;2" throws
   * IllegalArgumentException; null passes through as null, which out.print later writes as the
   * text null.
   */
  private static String sqlNum(String s) {
    if (s == null || s.trim().matches("-?[0-9]*(\\.[0-9]*)?"))
      return s == null ? null : s.trim();
    throw new IllegalArgumentException("Invalid numeric value");
  }

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal, for example O'Neil
   * becomes O''Neil; null is returned unchanged.
   */
  private static String sqlStr(String s) {
    return s == null ? null : s.replace("'", "''");
  }

  /**
   * Runs the whole save-and-resequence flow in one pass; any failure escapes to the catch at the
   * end, which hands it to the page exception handling.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws java.io.IOException, ServletException {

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
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // No error page URL, a session is required, an 8192-character buffer and autoflush on; the
      // session is needed because the data source name is read from it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Example Softworks Co.\r\n");
      out.write("\u00c2\u00a9 2000 Example Softworks Co. All rights reserved.--->\r\n");
      out.write("\r\n");
      out.write("\r\n");

		// Data source name used by every avSQL tag below via setDbsource.
		String datasrc = (String)session.getAttribute("datasrc"); 
		// Validated once here, so each later print of rptid into SQL reuses the checked value; a
		// non-numeric rptid aborts the request before any query runs.
		String rptid = sqlNum(request.getParameter("rptid"));
		String rptfldid = request.getParameter("rptfldid");
		String xtabtype = request.getParameter("xtabtype");
		String atext = request.getParameter("atext");
		String btext = request.getParameter("btext");
		dataString formulatext = new dataString(request.getParameter("formulatext"));  
		dataString listvalues = new dataString(request.getParameter("listvalues"));  
		dataString description = new dataString(request.getParameter("description"));  
		String locxtabtype = null;
		// The xtabtype parameter must be present; an empty value selects cross-tab type "1", any
		// other value is used as sent.
		if( xtabtype.equals("")){
			locxtabtype = "1"; 
		}else{
			locxtabtype = request.getParameter("xtabtype");	
		}	
		 
		// A missing xtabtot checkbox means totals off, so "0" is stored; a sent value is stored
		// after the sqlNum check.
		String XtabTot = "";
		if (request.getParameter("xtabtot") == null)
			XtabTot = "0";
		else
			XtabTot = request.getParameter("xtabtot");

      out.write('\r');
      out.write('\n');
      out.write('	');
 // set display Xtab totals
      avSQL query0 = null;
      // First database step: store the report-level display-totals flag before the field itself is
      // saved.
      query0 = new avSQL();
      query0.setPageContext(_jspx_page_context);
      query0.setParent(null);
	  query0.setName("UpdateXtab");
	  query0.setDbsource(datasrc);
      // Tag protocol: unless the tag skips its body, a BodyContent is pushed (when the body is not
      // included directly) so the SQL text written below goes to the tag instead of the response,
      // the body is repeated while doAfterBody asks for it, and the writer is popped back
      // afterwards.
      int _jspx_eval_UpdateXtab_0 = query0.doStartTag();
      if (_jspx_eval_UpdateXtab_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_UpdateXtab_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          query0.setBodyContent((BodyContent) out);
          query0.doInitBody();
        }
        do {
          // The text written in this loop is the SQL statement the tag runs, not page output.
          out.write("\r\n\t\tUPDATE rpttbl\r\n\t\tSET displayxtabtotals = ");
          out.print(sqlNum(XtabTot));
          out.write("\r\n\t\twhere rptid = ");
          out.print(rptid);
          out.write('\r');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = query0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_UpdateXtab_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // If the tag ends with SKIP_PAGE the rest of the page, including the field save and the
      // redirect, is not run.
      if (query0.doEndTag() == Tag.SKIP_PAGE) {
        query0.release();
        return;
      }
      query0.release();
      tagResults UpdateXtab = null;
      // The tag's results are looked up under the same name passed to setName.
      UpdateXtab = (tagResults) _jspx_page_context.findAttribute("UpdateXtab");
      out.write("\r\n");
      out.write("\r\n");
      out.write("<!--- Added By Morgan 11/08/00 To debug,  If Column display name left blank default value inserts Fldinfo Field Description--->\r\n");
      dataString Descr = null;
      out.write('\r');
      out.write('\n');
// A blank description means the column title defaults to the catalogue description of the chosen
// field; the description parameter must be present, since equals is called on it directly.
if (request.getParameter("description").equals("")){ 
      out.write("\r\n");
      out.write("\r\n");
      out.write("\t\t");
      avSQL query1 = null;
      query1 = new avSQL();
      query1.setPageContext(_jspx_page_context);
      query1.setParent(null);
	  query1.setName("fieldname");
	  query1.setDbsource(datasrc);
      int _jspx_eval_fieldname_1 = query1.doStartTag();
      if (_jspx_eval_fieldname_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_fieldname_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          query1.setBodyContent((BodyContent) out);
          query1.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tselect fldinfo.flddesc as fldname\r\n");
          out.write("\t\t\tfrom dbfields,fldinfo,rpttbl\r\n");
          out.write("\t\t\twhere rpttbl.rptid=");
          out.print(rptid);
          out.write("\r\n");
          out.write("\t\t\tand   fldinfo.fldid = ");
          // The chosen field id arrives in the report parameter and is checked as a number before
          // use.
          out.print(sqlNum(request.getParameter("report")));
          out.write("\r\n");
          out.write("\t\t\tand     rpttbl.tblid=fldinfo.tblid\r\n");
          out.write("\t\t\tand   fldinfo.dbfid=dbfields.dbfid\r\n");
          out.write("\t\t");
          int evalDoAfterBody = query1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_fieldname_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (query1.doEndTag() == Tag.SKIP_PAGE) {
        query1.release();
        return;
      }
      query1.release();
      tagResults fieldname = null;
      fieldname = (tagResults) _jspx_page_context.findAttribute("fieldname");
      out.write("\r\n");
      out.write("\r\n");
      out.write("     \t");
      // Descr takes the fldname column of the lookup result; the result is closed right after,
      // since only this one value is needed.
      Descr = fieldname.FieldDS("fldname");
      fieldname.close();
} else { Descr = new dataString(request.getParameter("description")); }
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\t\t\r\n");
      out.write("<html>\t\t\r\n");
      out.write("<head>\r\n");
      out.write("\t<title>Cross tab Report Field Input and update</title>\r\n");
      out.write("</head>\r\n");
      out.write("\r\n");
      out.write("<body>\r\n");

// Coldisplay and Total follow the same rule as xtabtot: a missing checkbox is stored as 0.
String Coldisplay = "";
if (request.getParameter("coldisplay") == null)
	Coldisplay = "0";
else
	Coldisplay = request.getParameter("coldisplay");
	
String Total = "";
if (request.getParameter("tot") == null)
	Total = "0";
else
	Total = request.getParameter("tot");
	
String comp = " "; 
// Only FORMULA columns get a compressed formula; for other types comp stays " " and that single
// space is what is stored in formulatext.
if (request.getParameter("coltype").equals("FORMULA") ) {
	ServletContext sc = pageContext.getServletContext();
	String pth = sc.getRealPath("/");
	// Table properties come from the web application's real root path, the data source and the
	// tablelist parameter, and are passed to compressFormula.
	avTableProp tp = new avTableProp(pth, datasrc, 
				request.getParameter("tablelist"));
	if (! formulatext.equals(" ") )
		comp = avParse.compressFormula(formulatext.toString(), tp.getProps() );
}

      out.write("\r\n");
      // Writes the computed formula into the buffered response; the redirect at the end follows
      // it.
      out.write("comp = ");
      out.print(comp);
      out.write("\r\n");
      out.write("\r\n");
// An rptfldid of "0" marks a field that is not yet stored, so a new id is made and a row inserted;
// any other value names the row to update.
if (rptfldid.equals("0")){ 
      out.write('\r');
      out.write('\n');
      out.write('	');
      avSQL query2 = null;
      query2 = new avSQL();
      query2.setPageContext(_jspx_page_context);
      query2.setParent(null);
	  query2.setName("findmax");
	  query2.setDbsource(datasrc);
      int _jspx_eval_findmax_2 = query2.doStartTag();
      if (_jspx_eval_findmax_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_findmax_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          query2.setBodyContent((BodyContent) out);
          query2.doInitBody();
        }
        do {
          out.write("\r\n");
          // The maximum is taken over the whole rptflds table, not just this report, so the new id
          // is unique across all reports.
          out.write("\t\t\tselect max(rptfldid) as nrptfldid from rptflds\r\n");
          out.write("\t");
          int evalDoAfterBody = query2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_findmax_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (query2.doEndTag() == Tag.SKIP_PAGE) {
        query2.release();
        return;
      }
      query2.release();
      tagResults findmax = null;
      findmax = (tagResults) _jspx_page_context.findAttribute("findmax");
      out.write(" \r\n");
      out.write("	");

// An empty max, as with an empty table, starts ids at 1; otherwise the id is one above the
// maximum, for example 41 gives 42.
int currptfldid; 
if (findmax.Field("nrptfldid").equals(""))
	currptfldid = 1;
else 
	currptfldid = Integer.parseInt(findmax.Field("nrptfldid")) + 1;

      out.write("\r\n");
      out.write("\r\n");
      out.write("	");
      avSQL query3 = null;
      query3 = new avSQL();
      query3.setPageContext(_jspx_page_context);
      query3.setParent(null);
	  query3.setName("insrptfields");
	  query3.setDbsource(datasrc);
      int _jspx_eval_insrptfields_3 = query3.doStartTag();
      if (_jspx_eval_insrptfields_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_insrptfields_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          query3.setBodyContent((BodyContent) out);
          query3.doInitBody();
        }
        do {
          out.write("\r\n");
          // The column list and the VALUES list below must stay in the same order; text values are
          // quoted and numbers are written bare.
          out.write("\t\tINSERT INTO rptflds (rptfldid,rptid,fldid,flddesc,totals,func,coldisplay,seq, text1,atext,btext,xtabtype,coltype,formulaname,\r\n");
          out.write("\t\tformuladatatype,formulatext,rangestart,rangeend,rangestep,crosstabvalues,listvalues,listtitle)\r\n");
          out.write("\t\tVALUES (");
          out.print(currptfldid);
          out.write(',');
          out.print(rptid);
          out.write(',');
          out.print(sqlNum(request.getParameter("report")));
          out.write(',');
          out.write('\'');
          out.print(Descr);
          out.write('\'');
          out.write(',');
          out.print(sqlNum(Total));
          out.write(",\r\n");
          out.write("                   '");
          out.print( sqlStr(request.getParameter("func")));
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(sqlNum(Coldisplay));
          // The new row gets seq 99999999 so it sorts after every existing field of its cross-tab
          // type until the resequence step renumbers it.
          out.write(",99999999, '");
          out.print(sqlStr(request.getParameter("DataFormat")));
          out.write("',\r\n");
          // The atext and btext columns are written as empty strings.
          out.write("                   '', '', '");
          out.print(sqlStr(locxtabtype));
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(sqlStr(request.getParameter("coltype")));
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(sqlStr(request.getParameter("formulaname")));
          out.write("',\r\n");
          out.write("                   '");
          out.print(sqlStr(request.getParameter("formuladatatype")));
          out.write('\'');
          out.write(',');
          out.write('\'');
          // The compressed formula is written between quotes exactly as compressFormula returned
          // it.
          out.print(comp);
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(sqlStr(request.getParameter("rangestart")));
          out.write("'\r\n");
          out.write("                   ,'");
          out.print(sqlStr(request.getParameter("rangeend")));
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(sqlNum(request.getParameter("rangestep")));
          out.write(',');
          out.print(sqlNum(request.getParameter("crosstabvalues")));
          out.write(",\r\n");
          out.write("                   '");
          out.print(listvalues);
          out.write("', '");
          out.print(sqlStr(request.getParameter("listtitle")));
          out.write("' )\r\n");
          out.write("	");
          int evalDoAfterBody = query3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_insrptfields_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (query3.doEndTag() == Tag.SKIP_PAGE) {
        query3.release();
        return;
      }
      query3.release();
      tagResults insrptfields = null;
      insrptfields = (tagResults) _jspx_page_context.findAttribute("insrptfields");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // Both result sets are closed only on the insert path; the update path closes its own result
      // below.
      findmax.close();
      insrptfields.close();
}
else {

      out.write("\r\n");
      out.write("\r\n");
      out.write("	");
      // Updates the existing row with the same values and rules as the insert, except that
      // rptfldid and seq are kept.
      avSQL query4 = null;
      query4 = new avSQL();
      query4.setPageContext(_jspx_page_context);
      query4.setParent(null);
	  query4.setName("updrptfields");
	  query4.setDbsource(datasrc);
      int _jspx_eval_updrptfields_4 = query4.doStartTag();
      if (_jspx_eval_updrptfields_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_updrptfields_4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          query4.setBodyContent((BodyContent) out);
          query4.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tupdate rptflds\r\n");
          out.write("\t\t\tset fldid= ");
          out.print(sqlNum(request.getParameter("report")));
          out.write(",\r\n");
          out.write("\t\t\t\tflddesc ='");
          out.print(Descr);
          out.write("',\r\n");
          out.write("\t\t\t\ttotals = ");
          out.print(sqlNum(Total));
          out.write(",\r\n");
          out.write("\t\t\t\tfunc='");
          out.print(sqlStr(request.getParameter("func")));
          out.write("',\r\n");
          out.write("\t\t\t\tcoldisplay=");
          out.print(sqlNum(Coldisplay));
          out.write(",\r\n");
          out.write("\t\t\t\ttext1 = '");
          out.print(sqlStr(request.getParameter("DataFormat")));
          out.write("',\r\n");
          out.write("                \t\tatext = '',\r\n");
          out.write("                \t\tbtext = '',\r\n");
          out.write("\t\t\t\txtabtype = '");
          out.print(sqlStr(locxtabtype));
          out.write("',\r\n");
          out.write("\t\t\t\tcoltype= '");
          out.print(sqlStr(request.getParameter("coltype")) );
          out.write("',\r\n");
          out.write("\t\t\t\tformulaname = '");
          out.print(sqlStr(request.getParameter("formulaname"))); 
          out.write("',\r\n");
          out.write("\t\t\t\tformuladatatype = '");
          out.print(sqlStr(request.getParameter("formuladatatype"))); 
          out.write("',\r\n");
          out.write("\t\t\t\tformulatext = '");
          out.print(comp);
          out.write("',\r\n");
          out.write("\t\t\t\trangestart = '");
          out.print(sqlStr(request.getParameter("rangestart"))); 
          out.write("',\r\n");
          out.write("\t\t\t\trangeend = '");
          out.print(sqlStr(request.getParameter("rangeend"))); 
          out.write("',\r\n");
          out.write("\t\t\t\trangestep = ");
          out.print(sqlNum(request.getParameter("rangestep"))); 
          out.write(",\r\n");
          out.write("\t\t\t\tcrosstabvalues = ");
          out.print(sqlNum(request.getParameter("crosstabvalues"))); 
          out.write(",\r\n");
          out.write("\t\t\t\tlistvalues = '");
          out.print(listvalues); 
          out.write("',\r\n");
          out.write("\t\t\t\tlisttitle = '");
          out.print(sqlStr(request.getParameter("listtitle"))); 
          out.write("'\r\n");
          // The row is matched on both the report id and the field id.
          out.write("\t\t\twhere rptid=");
          out.print(rptid);
          out.write(" \r\n");
          out.write("\t\t\tand   rptfldid=");
          out.print(sqlNum(rptfldid));
          out.write('\r');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = query4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_updrptfields_4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (query4.doEndTag() == Tag.SKIP_PAGE) {
        query4.release();
        return;
      }
      query4.release();
      tagResults updrptfields = null;
      updrptfields = (tagResults) _jspx_page_context.findAttribute("updrptfields");
      out.write(" \r\n");
      out.write("	");
      updrptfields.close();
}

      out.write('\r');
      out.write('\n');
      out.write("<!--- Right Reporter 2.0 Example Softworks Co.\r\n");
      out.write("\u00c2\u00a9 2000 Example Softworks Co. All rights reserved.--->\r\n");
      out.write("\r\n");
 // resequence
      avSQL query5 = null;
      // Renumbering step: runs on both the insert and update paths, so seq is always rebuilt after
      // a save.
      query5 = new avSQL();
      query5.setPageContext(_jspx_page_context);
      query5.setParent(null);
	  query5.setName("Resequence");
	  query5.setDbsource(datasrc);
      int _jspx_eval_Resequence_5 = query5.doStartTag();
      if (_jspx_eval_Resequence_5 != Tag.SKIP_BODY) {
        if (_jspx_eval_Resequence_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          query5.setBodyContent((BodyContent) out);
          query5.doInitBody();
        }
        do {
          // The ordering puts fields first by cross-tab type, then by current seq, then by id, so
          // a new field at seq 99999999 lands last within its type.
          out.write("\r\n\t\t Select * from rptflds \r\n\t\t where rptid = ");
          out.print(rptid);
          out.write("\r\n\t\t order by xtabtype,seq, rptfldid\r\n");
          int evalDoAfterBody = query5.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_Resequence_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (query5.doEndTag() == Tag.SKIP_PAGE) {
        query5.release();
        return;
      }
      query5.release();
      tagResults Resequence = null;
      Resequence = (tagResults) _jspx_page_context.findAttribute("Resequence");
      out.write('\r');
      out.write('\n');
 // Counter shared by all loop passes; numbering runs on across cross-tab types rather than
 // restarting per type.
 int seqnum = 0; 
      out.write('\r');
      out.write('\n');
      //  avLoop
      avLoop loop0 = new avLoop();
      loop0.setPageContext(_jspx_page_context);
      loop0.setParent(null);
      // The loop walks the rows of the result published under the name Resequence, one body pass
      // per row.
      loop0.setQuery("Resequence");
      int _jspx_eval_loop0 = loop0.doStartTag();
      if (_jspx_eval_loop0 != Tag.SKIP_BODY) {
        if (_jspx_eval_loop0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          loop0.setBodyContent((BodyContent) out);
          loop0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');
 // Incremented before the update, so the first row gets seq 1; for example rows at seq 1, 2 and a
 // new one at 99999999 end as 1, 2 and 3.
 seqnum++; 
          out.write('\r');
          out.write('\n');
          out.write('	');
          avSQL query6 = null;
          query6 = new avSQL();
          query6.setPageContext(_jspx_page_context);
          // Nested inside the loop tag, so one update runs per row.
          query6.setParent(loop0);
	      query6.setName("updateSeq");
	      query6.setDbsource(datasrc);
          int _jspx_eval_updateSeq_6 = query6.doStartTag();
          if (_jspx_eval_updateSeq_6 != Tag.SKIP_BODY) {
            if (_jspx_eval_updateSeq_6 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              query6.setBodyContent((BodyContent) out);
              query6.doInitBody();
            }
            do {
              out.write("\r\n");
              out.write("\t\tupdate rptflds \r\n");
              out.write("\t\tset seq = ");
              out.print(seqnum);
              out.write("\r\n");
              out.write("\t\twhere rptFldId = ");
              // Reads the rptfldid of the row the loop is currently on.
              out.print(Resequence.Field("rptfldid"));
              out.write('\r');
              out.write('\n');
              out.write('	');
              int evalDoAfterBody = query6.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_updateSeq_6 != Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (query6.doEndTag() == Tag.SKIP_PAGE) {
              query6.release();
              return;
          }
			query6.release();
          tagResults updateSeq = null;
          updateSeq = (tagResults) _jspx_page_context.findAttribute("updateSeq");
          out.write('\r');
          out.write('\n');
          out.write('	');
          // Each update result is closed within its own pass, so none stay open across iterations.
          updateSeq.close();
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = loop0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_loop0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (loop0.doEndTag() == Tag.SKIP_PAGE) {
        loop0.release();
        return;
      }
      loop0.release();
      out.write('\r');
      out.write('\n');
 // end of resequence
      Resequence.close();
      out.write("\r\n");
      out.write("\r\n");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // After saving, the browser is sent to the field list for the same report; rptid is
      // URL-encoded as UTF-8 for the query string.
      response.sendRedirect("reportfieldlist.jsp?rptid=" + net.talnero.RRSupport.UrlEncodeDecode.encode(rptid, "UTF-8"));
      out.write("\r\n");
      out.write("  ");
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released on every path, including the early returns after SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
