/*
 * Saves one field of a report from a form post, renumbers all of that report's fields and then
 * redirects to the field list. The data source name comes from the session, and every other input
 * is a request parameter. The request flows through these steps in order: store the crosstab
 * totals flag on the report, work out the field's description (looked up from fldinfo when the
 * form leaves it blank), compress the formula for FORMULA columns, then insert a new rptflds row
 * or update an existing one. After that, it reads the report's fields back and rewrites their seq
 * values as 1, 2, 3 and so on. Each avSQL tag takes its SQL as body text, and the code then reads
 * the tagResults the tag left in the page context under the tag's name. sqlNum and sqlText shape
 * request values before they are placed into that SQL text.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avTableProp;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet for the report field action page; _jspService runs once per request and holds no state
 * between requests, while the static dependants list is shared by all instances.
 */
public final class reportfldact_jsp extends HttpJspBase implements JspSourceDependent
{


		/*
		 * Files included by this JSP.
		 */
	
		static private List _jspx_dependants;

		static
		{
			// Capacity one, matching the single include file registered below.
			_jspx_dependants = new ArrayList(1);

			//root-relative file path
			_jspx_dependants.add("/query/qry_resequence.inc");
		}

		/**
		 * Returns the shared static list itself, so callers see the same list object on every
		 * call.
		 */
		public Object getDependants()
		{
			return _jspx_dependants;
		}

		/**
		 * Turns a request value into an unquoted SQL number: null becomes the SQL keyword null,
		 * surrounding blanks are trimmed, and the rest must be an optional minus sign, digits and
		 * an optional decimal fraction. For example, " 42 " gives 42 and "-3.5" passes, while "",
		 * "+1", ".5" and "1e3" throw IllegalArgumentException, which the catch block at the end of
		 * _jspService hands to handlePageException.
		 */
		private static String sqlNum(String value)
		{
			if (value == null)
				return "null";
			String v = value.trim();
			if (!v.matches("-?\\d+(\\.\\d+)?"))
				throw new IllegalArgumentException("Invalid numeric value");
			return v;
		}

		/**
		 * Prepares a value for use inside single quotes by doubling each quote, so O'Neil becomes
		 * O''Neil; String.valueOf turns a null value into the four letters null rather than
		 * failing.
		 */
		private static String sqlText(Object value)
		{
			return String.valueOf(value).replaceAll("'", "''");
		}

		public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException
		{

		// Declared before the try so the catch and finally blocks can test them for null when
		// setup fails partway.
		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;


		try
		{
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html");
			// Asks for a session, an 8192-character buffer and autoflush; while the page's output
			// stays inside that buffer the response is not yet committed, which the sendRedirect
			// at the end needs.
			pageContext = _jspxFactory.getPageContext(this, request, response,
														null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;


      out.write("<!--- Right Reporter 2.0 Sample Soft, Inc.\r\n\u00c2\u00a9 2000 Sample Soft, Inc. All rights reserved.--->\r\n\r\n\r\n");

	// Names the data source that every avSQL tag on this page runs against.
	String datasrc	= (String)session.getAttribute("datasrc");
	String rptid	= request.getParameter("rptid");
	String rptfldid	= request.getParameter("rptfldid");
	String xtabtype = request.getParameter("xtabtype");
	String atext	= request.getParameter("atext");
	String btext	= request.getParameter("btext");
	String colwidth	= request.getParameter("colwidth");				
	dataString Descr	= null;
	
	dataString formulatext	= new dataString(request.getParameter("formulatext"));
	dataString description	= new dataString(request.getParameter("description"));

	String locxtabtype = null;
	
	// The request must carry xtabtype; an empty value is stored as crosstab type 1, and any other
	// value is used as sent.
	if (xtabtype.equals(""))
		locxtabtype = "1";
	else
		locxtabtype = request.getParameter("xtabtype");
	
	String XtabTot="";
	// A missing xtabtot parameter stores 0 as the report's crosstab totals setting.
	if(request.getParameter("xtabtot") == null)
		XtabTot ="0";
	else
		XtabTot =request.getParameter("xtabtot");

	
      out.write('\r');
      out.write('\n');
      out.write('	');
      //  RR:query
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      //  RR:query
      _jspx_th_RR_query_0.setName("UpdateXtab");
      //  RR:query
      _jspx_th_RR_query_0.setDbsource(datasrc);
      // Tag lifecycle used by every avSQL block here: unless doStartTag returns SKIP_BODY,
      // pushBody redirects out into a BodyContent, so the SQL written in the loop goes to the tag
      // rather than to the page. The loop repeats while doAfterBody asks for EVAL_BODY_AGAIN, and
      // popBody then restores the page writer.
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          // Sets the report-level displayxtabtotals flag before any field row is touched; this
          // step runs whether the field is inserted or updated.
          out.write("\r\n		UPDATE rpttbl\r\n		SET displayxtabtotals = ");
          out.print(sqlNum(XtabTot));
          out.write("\r\n		where rptid = ");
          out.print(sqlNum(rptid));
          out.write('\r');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from doEndTag ends the request at once, so nothing after it runs, including the
      // redirect.
      if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      tagResults UpdateXtab = null;
      // The query tag leaves its result in the page context under the name given to setName, and
      // findAttribute reads it back from there.
      UpdateXtab = (tagResults)_jspx_page_context.findAttribute("UpdateXtab");
      out.write("\r\n\r\n\r\n<!--- Added By Pat Doe 11/08/00 To debug,  If Column display name left blank default value inserts Fldinfo Field Description--->\r\n");
        
// If the column display name is left blank, use the fldinfo field description
if(request.getParameter("description").equals(""))
{   
      // Taken when the form sends an empty description; the description parameter must be present,
      // because equals is called on it.
      out.write("\r\n\r\n		");
      //  RR:query
      avSQL _jspx_th_RR_query_1 = new avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      //  RR:query
      _jspx_th_RR_query_1.setName("fieldname");
      //  RR:query
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          // Joins rpttbl, fldinfo and dbfields so the lookup only returns the field if it belongs
          // to the report's table; the field id comes from the report parameter.
          out.write("\r\n			select fldinfo.flddesc as fldname\r\n			from dbfields,fldinfo,rpttbl\r\n			where rpttbl.rptid=");
          out.print( sqlNum(rptid) );
          out.write("\r\n			and   fldinfo.fldid = ");
          out.print(sqlNum(request.getParameter("report")));
          out.write("\r\n			and     rpttbl.tblid=fldinfo.tblid\r\n			and   fldinfo.dbfid=dbfields.dbfid\r\n		");
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
      tagResults fieldname = null;
      fieldname = (tagResults)_jspx_page_context.findAttribute("fieldname");
      out.write("\r\n\r\n     	");

				// Uses fldname from the lookup result as the field's description, then closes that
				// result, since it is not read again.
				Descr = fieldname.FieldDS("fldname");
				fieldname.close();  
			   
  }
  else   
		Descr = new dataString(request.getParameter("description")); 

      out.write("\r\n\r\n\r\n		\r\n<html>		\r\n<head>\r\n	<title>Report Field Input and update</title>\r\n</head>\r\n\r\n<body>\r\n");


String Coldisplay	="";
String Total ="";
String coltype = "";
String comp    = " ";
    
	// A missing coldisplay parameter is stored as 0.
	if (request.getParameter("coldisplay") == null)
		Coldisplay = "0";
	else
		Coldisplay =request.getParameter("coldisplay");

	// A missing or empty coltype is stored as COLUMN.
	if (request.getParameter("coltype") == null || request.getParameter("coltype").equals(""))
		coltype = "COLUMN";
	else
		coltype = request.getParameter("coltype");

	//compress the formula
	if (coltype.equals("FORMULA")) {
	    // get the table properties
	    ServletContext sc=pageContext.getServletContext();
	    // The web application's real root path, together with the data source and the tablelist
	    // parameter, lets avTableProp load the table properties that compressFormula uses.
	    String pth = sc.getRealPath("/"); 
	    avTableProp tp = new avTableProp(pth,datasrc, request.getParameter("tablelist"));	
	    // comp keeps its single-space default unless coltype is FORMULA and formulatext is not a
	    // single space; that value is written to formulatext on both the insert and the update
	    // paths.
	    if (!formulatext.equals(" ")) {
			comp =  avParse.compressFormula(formulatext.toString(),tp.getProps());
		}
    }

	
      out.write("\r\n\r\n\r\n");

	// A missing tot parameter is stored as 0 in the totals column.
	if (request.getParameter("tot") == null)
		Total ="0";
	else
		Total =request.getParameter("tot");
   
      out.write("\r\n\r\n\r\n");
   // The request must carry rptfldid; the value 0 means a new field, so a row is inserted, while
   // any other value updates that field of this report.
   if(rptfldid.equals("0"))
    {
	
      out.write('\r');
      out.write('\n');
      out.write('	');
      //  RR:query
      avSQL _jspx_th_RR_query_2 = new avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);
      //  RR:query
      _jspx_th_RR_query_2.setName("findmax");
      //  RR:query
      _jspx_th_RR_query_2.setDbsource(datasrc);
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          // Takes the highest rptfldid over the whole rptflds table, not just this report, so the
          // new id is unused across all reports.
          out.write("\r\n			select max(rptfldid) as nrptfldid from rptflds\r\n	");
          int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_2.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_2.release();
        return;
      }
      _jspx_th_RR_query_2.release();
      tagResults findmax = null;
      findmax = (tagResults)_jspx_page_context.findAttribute("findmax");
      out.write(" \r\n	");
      out.write('\r');
      out.write('\n');
      out.write('	');

		int currptfldid;
		// An empty maximum (no rows in rptflds) starts ids at 1; otherwise the new id is one
		// higher, so a maximum of 41 gives 42.
		if(findmax.Field("nrptfldid").equals(""))
			currptfldid = 1;
		else 
			currptfldid = Integer.parseInt(findmax.Field("nrptfldid"))+1;

	
      out.write("\r\n\r\n	");
      //  RR:query
      avSQL _jspx_th_RR_query_3 = new avSQL();
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);
      //  RR:query
      _jspx_th_RR_query_3.setName("insrptfields");
      //  RR:query
      _jspx_th_RR_query_3.setDbsource(datasrc);
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_3 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_3.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_3.doInitBody();
        }
        do {
          // The insert lists eighteen columns, and the values below follow the same order: numbers
          // go in unquoted through sqlNum, and text goes in quoted through sqlText.
          out.write("\r\n		INSERT INTO rptflds (rptfldid,rptid,fldid,flddesc,totals,func,coldisplay,seq, text1,atext,btext,\r\n		xtabtype,colwidth,colwidthunit,colwidthdefault,coltype,formulatext,formuladatatype)\r\n		VALUES (");
          out.print(currptfldid);
          out.write(',');
          out.print(sqlNum(rptid));
          out.write(',');
          out.print(sqlNum(request.getParameter("report")));
          out.write(',');
          out.write('\'');
          out.print( Descr );
          out.write('\'');
          out.write(',');
          out.print(sqlNum(Total));
          out.write(",\r\n                   '");
          out.print(sqlText(request.getParameter("func")));
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(sqlNum(Coldisplay));
          // Gives the new field seq 99999999 so the resequencing below, which orders by xtabtype
          // then seq, puts it after the existing fields of its crosstab type; for example, fields
          // with seq 1 and 2 plus the new one become 1, 2 and 3.
          out.write(",99999999, '");
          out.print(sqlText(request.getParameter("DataFormat")));
          out.write("',\r\n                   '");
          out.print( sqlText(atext) );
          out.write("', '");
          out.print( sqlText(btext) );
          out.write("', '");
          out.print(sqlText(locxtabtype));
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print( sqlNum(colwidth) );
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print(sqlText(request.getParameter("colwidthunit")));
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(sqlNum(request.getParameter("colwidthdefault")));
          out.write("\r\n				   , '");
          out.print( sqlText(coltype) );
          out.write("', '");
          out.print( comp );
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(sqlText(request.getParameter("formuladatatype")));
          out.write("')\r\n	");
          int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_3 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_3.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
        return;
      }
      _jspx_th_RR_query_3.release();
      tagResults insrptfields = null;
      insrptfields = (tagResults)_jspx_page_context.findAttribute("insrptfields");
      out.write('\r');
      out.write('\n');
      out.write('	');

	// Both results from the insert path are closed here because neither is used again.
	findmax.close();
	insrptfields.close();		
	
      out.write("\r\n\r\n");
   }
    else
	  {
		
      out.write("\r\n\r\n	");
      //  RR:query
      avSQL _jspx_th_RR_query_4 = new avSQL();
      _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_4.setParent(null);
      //  RR:query
      _jspx_th_RR_query_4.setName("updrptfields");
      //  RR:query
      _jspx_th_RR_query_4.setDbsource(datasrc);
      int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
      if (_jspx_eval_RR_query_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_4 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_4.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_4.doInitBody();
        }
        do {
          // The update leaves seq unchanged, so an edited field keeps its place when the fields
          // are renumbered.
          out.write("\r\n			update rptflds\r\n			set fldid= ");
          out.print(sqlNum(request.getParameter("report")));
          out.write(",\r\n				flddesc ='");
          out.print(Descr);
          out.write("',\r\n				totals = ");
          out.print(sqlNum(Total));
          out.write(",\r\n				func='");
          out.print(sqlText(request.getParameter("func")));
          out.write("',\r\n				coldisplay=");
          out.print(sqlNum(Coldisplay));
          out.write(",\r\n				text1 = '");
          out.print(sqlText(request.getParameter("DataFormat")));
          out.write("',\r\n                atext = '");
          out.print(sqlText(atext));
          out.write("',\r\n                btext = '");
          out.print(sqlText(btext));
          out.write("',\r\n				xtabtype = '");
          out.print(sqlText(locxtabtype));
          out.write("',\r\n				colwidth = ");
          out.print(sqlNum(colwidth));
          out.write(",\r\n				colwidthunit = '");
          out.print(sqlText(request.getParameter("colwidthunit")));
          out.write("',\r\n				colwidthdefault = ");
          out.print(sqlNum(request.getParameter("colwidthdefault")));
          out.write(",\r\n				coltype = '");
          out.print( sqlText(coltype) );
          out.write("',\r\n				formulatext = '");
          out.print( comp );
          out.write("',\r\n				formuladatatype = '");
          out.print(sqlText(request.getParameter("formuladatatype")));
          // Matching on both rptid and rptfldid limits the update to a field that belongs to the
          // report named in the request.
          out.write("'\r\n			where rptid=");
          out.print(sqlNum(rptid));
          out.write(" \r\n			and   rptfldid=");
          out.print(sqlNum(rptfldid));
          out.write('\r');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_4 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_4.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_4.release();
        return;
      }
      _jspx_th_RR_query_4.release();
      tagResults updrptfields = null;
      updrptfields = (tagResults)_jspx_page_context.findAttribute("updrptfields");
      out.write(" \r\n	");
      updrptfields.close();
      out.write('\r');
      out.write('\n');
	
	}
 
	
      out.write('\r');
      out.write('\n');
      // From here on, both the insert path and the update path share the same steps, renumbering
      // the report's fields.
      out.write("<!--- Right Reporter 2.0 Sample Soft, Inc.\r\n\u00c2\u00a9 2000 Sample Soft, Inc. All rights reserved.--->\r\n\r\n");
         
      //  RR:query
      avSQL _jspx_th_RR_query_5 = new avSQL();
      _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_5.setParent(null);
      //  RR:query
      _jspx_th_RR_query_5.setName("Resequence");
      //  RR:query
      _jspx_th_RR_query_5.setDbsource( datasrc );
      int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
      if (_jspx_eval_RR_query_5 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_5 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_5.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_5.doInitBody();
        }
        do {
          // Reads every field of the report in display order: crosstab type first, then current
          // seq, with rptfldid breaking ties between equal seq values.
          out.write("\r\n		 Select * from rptflds \r\n		 where rptid = ");
          out.print(sqlNum(rptid));
          out.write("\r\n		 order by xtabtype,seq, rptfldid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_5 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_5.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_5.release();
        return;
      }
      _jspx_th_RR_query_5.release();
      tagResults Resequence = null;
      Resequence = (tagResults)_jspx_page_context.findAttribute("Resequence");
      out.write('\r');
      out.write('\n');

    // The counter starts at 0 and goes up before each row is written, so the first field gets seq
    // 1.
    int seqnum = 0; 

      out.write('\r');
      out.write('\n');
      //  RR:loop
      avLoop _jspx_th_RR_loop_0 = new avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      //  RR:loop
      _jspx_th_RR_loop_0.setQuery("Resequence");
      // Runs the loop body once per row of the result stored under the name Resequence, issuing
      // one updateSeq statement per field.
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');
 
    	seqnum++; 

          out.write('\r');
          out.write('\n');
          out.write('	');
          //  RR:query
          avSQL _jspx_th_RR_query_6 = new avSQL();
          _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
          // The inner query's parent is the loop tag, nesting it inside the loop rather than at
          // page level.
          _jspx_th_RR_query_6.setParent(_jspx_th_RR_loop_0);
          //  RR:query
          _jspx_th_RR_query_6.setName("updateSeq");
          //  RR:query
          _jspx_th_RR_query_6.setDbsource(datasrc);
          int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
          if (_jspx_eval_RR_query_6 != Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_6 != BodyTag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_6.setBodyContent((BodyContent) out);
              _jspx_th_RR_query_6.doInitBody();
            }
            do {
              out.write("\r\n		update rptflds \r\n		set seq = ");
              // Gaps and the 99999999 placeholder are replaced here: three rows with seq 1, 5 and
              // 99999999 end up with seq 1, 2 and 3.
              out.print(seqnum);
              out.write("\r\n		where rptFldId = ");
              // The row's id is taken from the Resequence result, the same result the loop was
              // given by name.
              out.print(Resequence.Field("rptfldid"));
              out.write('\r');
              out.write('\n');
              out.write('	');
              int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
              if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_6 != BodyTag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          if (_jspx_th_RR_query_6.doEndTag() == Tag.SKIP_PAGE) {
            _jspx_th_RR_query_6.release();
            return;
          }
          _jspx_th_RR_query_6.release();
          tagResults updateSeq = null;
          updateSeq = (tagResults)_jspx_page_context.findAttribute("updateSeq");
          out.write('\r');
          out.write('\n');
          out.write('	');
          // Each pass closes its own update result before the loop moves to the next row.
          updateSeq.close();
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_loop_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write('\r');
      out.write('\n');
      // The row set is closed only after the loop, since every pass reads rptfldid from it.
      Resequence.close();
      out.write("\r\n\r\n");
// Sends the browser back to the report's field list, with rptid URL-encoded as UTF-8 in the query
// string.
response.sendRedirect("reportfieldlist.jsp?rptid=" + UrlEncodeDecode.encode(rptid,"UTF-8"));
      out.write("\r\n\r\n");
		}
		catch (Throwable t)
		{
			// SkipPageException ends the page quietly; any other error, such as a rejected number
			// from sqlNum, discards the buffered output and goes to handlePageException.
			if (!(t instanceof SkipPageException)){
				out = _jspx_out;
				if (out != null && out.getBufferSize() != 0)
					out.clearBuffer();
				if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
			}
		}
		finally
		{
			// Returns the page context to the factory on every path, including the early returns
			// after SKIP_PAGE.
			if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
		}
	}
}
