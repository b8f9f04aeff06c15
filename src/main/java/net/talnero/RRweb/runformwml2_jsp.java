/*
 * Serves a WML deck that lets a mobile user fill in the filters for one report and then run it.
 * The page needs a "datasrc" session attribute, and it redirects to the login page when that is
 * missing. A chain of SQL tags runs in order, each leaving a named result set for the next steps:
 * the report's name, the report's table row, the data source of that table, the report's
 * where-clause conditions, its graphs, and the list of conditions. From these the page builds a
 * report.jsp URL that has one $inputN variable for each Form or LIST condition. When no input is
 * needed it redirects to that URL at once. Otherwise it renders one prompt per condition and an
 * accept action that follows the URL.
 */
package net.talnero.RRweb;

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

/**
 * Servlet for this page; the container calls _jspService once per request, and getDependants
 * answers the JspSourceDependent interface from the static dependants list.
 */
public final class runformwml2_jsp extends org.apache.jasper.runtime.HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent {
  

  private	static	List dependants;

  /**
   * Returns the static dependants list as it stands; this class never assigns it.
   */
  public Object getDependants() {
    return dependants;
  }

  /**
   * Handles one request from start to finish in a fixed order: validate the session, run the
   * report queries, build the target URL, redirect or render the card, then close the result sets.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // These locals start as null so that the catch and finally blocks can tell how far setup got
    // before a failure.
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
      // The page context is created with session support, an 8192-character buffer and autoflush;
      // output therefore collects in the buffer until it fills or the request ends.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page's top-level writer, because out is swapped for a BodyContent during each
      // tag body; the catch block restores it from here.
      _jspx_out = out;

      // Overrides the text/html type set above; this still takes effect because nothing has been
      // sent yet while the buffer holds the output.
      response.setContentType("text/vnd.wap.wml");
      // the XML declaration comes first in a WML deck, before any blank line
      out.write("<?xml version=\"1.0\"?>\r\n");
      out.write("<!DOCTYPE wml PUBLIC \"-//WAPFORUM//DTD WML 1.1//EN\"\r\n");
      out.write("\t\t\t\"http://www.wapforum.org/DTD/wml_1.1.xml\">\r\n");
      out.write("\r\n");
      out.write("<wml>\r\n");
      out.write("<card>\r\n");
      out.write("<p>\r\n");
      out.write('\r');
      out.write('\n');

    // The data source name in the session doubles as the login marker; every later query uses it.
    String datasrc = (String)session.getAttribute("datasrc");
    if (datasrc==null) {
       System.out.println("WML timeout");
       // The WML prologue written so far sits only in the page buffer, so the redirect can still
       // set its headers; return ends the request and finally still releases the context.
       response.sendRedirect("loginwml.jsp");
       return;
    }
    String rptid = request.getParameter("rptid");
    // rptid goes unquoted into the SQL below; only a plain integer is accepted
    if (rptid != null && !rptid.matches("-?\\d+"))
       rptid = null;
    String flag = request.getParameter("flag");

    //======= construct actual URL =========
    StringBuffer acturl = new StringBuffer();  

    // atLeast1Field becomes true once any Form or LIST condition is seen in the first loop, and it
    // selects the instruction text shown on the card.
    boolean inputRequired=false,
	    atLeast1Field = false;

      out.write("\r\n");
      out.write("\r\n");
      // Each SQL tag follows the same steps: set the result name and source, evaluate the body,
      // which is the SQL text, and then look up the result object under that same name.
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_0.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_0.setParent(null);
      _jspx_th_av_SQL_0.setName("getrptname");
      _jspx_th_av_SQL_0.setDbsource(datasrc);
      // SKIP_BODY skips the SQL text entirely; EVAL_BODY_INCLUDE writes the body straight to the
      // current writer; any other value makes the body buffered for the tag.
      int _jspx_eval_av_SQL_0 = _jspx_th_av_SQL_0.doStartTag();
      if (_jspx_eval_av_SQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody redirects out into a BodyContent, so the SQL text printed below goes to the
          // tag instead of the WML page.
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_0.doInitBody();
        }
        // The body runs at least once and repeats only while doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n");
          out.write("   SELECT rptname from rpttbl\r\n");
          out.write("   WHERE rptid=");
          // Safe to splice unquoted only because rptid was reduced above to a signed integer or
          // null.
          out.print(rptid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_SQL_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the enclosing writer; it must pair with the pushBody above, or later
        // output would go into the tag's buffer.
        if (_jspx_eval_av_SQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE result from doEndTag stops the whole page here, after the tag is released.
      if (_jspx_th_av_SQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_SQL_0.release();
        return;
      }
      _jspx_th_av_SQL_0.release();

net.talnero.RRSupport.tagResults getrptname = null;
// findAttribute searches the page, request, session and application scopes in turn and returns
// null when the name is in none of them.
getrptname=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("getrptname");

      out.write(" \r\n");
      out.write("\r\n");
      // Fetches the whole rpttbl row for the report; its tblid feeds the data-source query and its
      // rptstyle chooses the URL form.
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_1.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_1.setParent(null);
      _jspx_th_av_SQL_1.setName("gettable");
      _jspx_th_av_SQL_1.setDbsource(datasrc);
      int _jspx_eval_av_SQL_1 = _jspx_th_av_SQL_1.doStartTag();
      if (_jspx_eval_av_SQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_1.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t Select * \r\n");
          out.write("\t\t from rpttbl \r\n");
          out.write("\t\t where rptid=");
          out.print(rptid);
          out.write('\r');
          out.write('\n');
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

net.talnero.RRSupport.tagResults gettable = null;
gettable=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("gettable");

out.write(" \r\n");
      // Follows rpttbl to tblinfo, then dbtables, then odbcinfo to find the data source that holds
      // the report's own table; LIST prompts query that source.
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_2.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_2.setParent(null);
      _jspx_th_av_SQL_2.setName("getdatasrc");
      _jspx_th_av_SQL_2.setDbsource(datasrc);
      int _jspx_eval_av_SQL_2 = _jspx_th_av_SQL_2.doStartTag();
      if (_jspx_eval_av_SQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_2.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t select odbcinfo.datasrc as odbcdatasrc,\r\n");
          out.write("\t\t \t\tdbtables.tblname as tblname,\r\n");
          out.write("\t\t\t\tdbtables.tbltype as tbltype,\r\n");
          out.write("\t\t\t\tdbtables.dbqid as dbqid\r\n");
          out.write("\t\t from rpttbl,tblinfo,dbtables,odbcinfo \r\n");
          out.write("\t\t where rpttbl.tblid=");
          // Uses the tblid from the gettable result, so this query depends on the previous one
          // having run first.
          out.print(gettable.Field("tblid"));
          out.write("\r\n");
          out.write("\t\t and   rpttbl.tblid=tblinfo.tblid\r\n");
          out.write("\t\t and   tblinfo.dbtid=dbtables.dbtid\r\n");
          out.write("\t\t and   dbtables.odbcid=odbcinfo.odbcid\r\n");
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

net.talnero.RRSupport.tagResults getdatasrc = null;
getdatasrc=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("getdatasrc");

out.write(" \r\n");
      // Loads one row per filter condition of the report, ordered by seq, so the prompts appear in
      // the configured order.
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_3.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_3.setParent(null);
      _jspx_th_av_SQL_3.setName("GetWhereClz");
      _jspx_th_av_SQL_3.setDbsource(datasrc);
      int _jspx_eval_av_SQL_3 = _jspx_th_av_SQL_3.doStartTag();
      if (_jspx_eval_av_SQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_3.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t Select dbfi.fldname as fldname,\r\n");
          out.write("\t\t \t wi.whereid as whereid,\r\n");
          out.write("\t\t\t si.description  as condition,\r\n");
          out.write("\t\t\t wi.inputtype as inputtype,\r\n");
          out.write("\t\t\t wi.inputvalue as inputvalue,\r\n");
          out.write("\t\t\t wi.inputfieldname as inputfieldname,\r\n");
          out.write("\t\t\t dbfi.fldtype as fldtype,\r\n");
          out.write("\t\t\t fi.flddesc as flddesc,\r\n");
          out.write("\t\t\t wi.seq as seq\r\n");
          out.write("\t\t from rptflds fi,whereinf wi,dbfields dbfi,\r\n");
          out.write("\t\t \t  fldinfo fldi, selectbl si\r\n");
          out.write("\t\t where  fi.rptid=");
          out.print(rptid);
          out.write("\r\n");
          out.write("            and fi.fldid=fldi.fldid\r\n");
          out.write("\t\t    and fi.rptfldid=wi.rptfldid \r\n");
          out.write("\t\t\tand fldi.dbfid=dbfi.dbfid\r\n");
          // The condition code is translated through the CONDITION rows of selectbl, so the
          // condition column holds the readable description, such as "is between", rather than the
          // stored code.
          out.write("\t\t\tand si.SelectId = 'CONDITION'\r\n");
          out.write("\t\t\tand si.val = wi.condition\r\n");
          out.write("\t\torder by wi.seq\r\n");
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

net.talnero.RRSupport.tagResults GetWhereClz = null;
GetWhereClz=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("GetWhereClz");

out.write(" \r\n");
      // Loads the report's graph definitions; only their count is used here, to force the input
      // card.
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_4 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_4.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_4.setParent(null);
      _jspx_th_av_SQL_4.setName("GetGraphs");
      _jspx_th_av_SQL_4.setDbsource(datasrc);
      int _jspx_eval_av_SQL_4 = _jspx_th_av_SQL_4.doStartTag();
      if (_jspx_eval_av_SQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_4.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\tSELECT * from graphinf\r\n");
          out.write("\twhere rptid = ");
          out.print(rptid);
          out.write("\r\n");
          out.write("\torder by graphid\r\n");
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

net.talnero.RRSupport.tagResults GetGraphs = null;
GetGraphs=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("GetGraphs");

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      // Lists the conditions a user may pick at run time, excluding OLAP and BETWEEN; the
      // condition pickers below draw their options from it.
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_5 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_5.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_5.setParent(null);
      _jspx_th_av_SQL_5.setName("selectlist");
      _jspx_th_av_SQL_5.setDbsource(datasrc);
      int _jspx_eval_av_SQL_5 = _jspx_th_av_SQL_5.doStartTag();
      if (_jspx_eval_av_SQL_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_5.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\tselect * from selectbl \r\n");
          out.write("\twhere selectid ='CONDITION'\r\n");
          out.write("\t      and val not in ('OLAP', 'BETWEEN')\r\n");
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

net.talnero.RRSupport.tagResults selectlist = null;
selectlist=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("selectlist");

      out.write(" \r\n");

  // an input card is shown unless the report runs directly and has no graphs
  boolean inpReq = false;
// When this session flag is "yes" in any case, the report may skip the input card, subject to the
// graph and condition checks below.
String RunDirectly = (String) session.getAttribute("runreportdirectly");

 StringBuffer NextDisplayInput= new StringBuffer();

 // A null flag or any other value requires the card; for example, "YES" with no graphs and only
 // value conditions leaves inpReq false, which leads to the redirect.
 if (RunDirectly==null || !RunDirectly.equalsIgnoreCase("yes"))
 	inpReq = true;
  // Any graph row forces the card, whatever the run-directly flag says.
  if (GetGraphs.RecordCount>0)
 	inpReq = true;
  

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write('\r');
      out.write('\n');
 
	// Style "3" adds ext=.xls; both branches share the rptid, datasrc and runaction parameters.
	// The separators are written as &amp; because the URL is later placed inside the go href
	// attribute.
	if (gettable.Field("rptstyle").equals("3") ) {
	        acturl.append("report.jsp?rptid="+rptid);
       	    acturl.append("&amp;datasrc="+datasrc);
            acturl.append("&amp;runaction=runreport");
	        acturl.append("&amp;ext=.xls");
	} else {
	        acturl.append("report.jsp?rptid="+rptid);
            acturl.append("&amp;datasrc="+datasrc);
            acturl.append("&amp;runaction=runreport");
	}

	// Appended after either branch; for example, with rptid 12, style 3 and source ds1 the URL is
	// report.jsp?rptid=12&amp;datasrc=ds1&amp;runaction=runreport&amp;ext=.xls&amp;mobile=true.
	acturl.append("&amp;mobile=true");
 	 
      out.write('\r');
      out.write('\n');
      out.write("\r\n");
      out.write("\r\n");
      // First pass over the conditions; it only decides whether input is needed and extends the
      // URL, and its body prints nothing but whitespace.
      net.talnero.RRSupport.avLoop _jspx_th_av_Loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_av_Loop_0.setPageContext(_jspx_page_context);
      _jspx_th_av_Loop_0.setParent(null);
      _jspx_th_av_Loop_0.setQuery("GetWhereClz");
      int _jspx_eval_av_Loop_0 = _jspx_th_av_Loop_0.doStartTag();
      if (_jspx_eval_av_Loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_Loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_Loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_Loop_0.doInitBody();
        }
        do {
          out.write(' ');
          out.write('\r');
          out.write('\n');

			// Form and LIST conditions need the user's value; value conditions carry a fixed value
			// and add nothing to the URL.
			if (GetWhereClz.Field("inputtype").equalsIgnoreCase("Form") || GetWhereClz.Field("inputtype").equalsIgnoreCase("LIST") ) {
					inpReq = true;
					atLeast1Field = true;
					// $inputN is a WML variable that the browser fills from the field named inputN
					// when it follows the link; for whereid 7 this adds &amp;input7=$input7.
					acturl.append("&amp;input"+GetWhereClz.Field("whereid")+"=$input"+GetWhereClz.Field("whereid"));
			}

          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_Loop_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_Loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_Loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_Loop_0.release();
        return;
      }
      _jspx_th_av_Loop_0.release();
      out.write('\r');
      out.write('\n');
 // No input is needed, so the shared result sets are closed before the request is handed off to
 // the report.
 if (inpReq==false) { 
getrptname.close();
gettable.close();
getdatasrc.close();
GetWhereClz.close();
GetGraphs.close();

		// The URL goes out exactly as built in acturl.
		response.sendRedirect(acturl.toString());
 
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write(" \r\n");
      out.write(" run directly =");
      out.print( acturl);
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // The method returns only when the abort tag's doEndTag gives SKIP_PAGE; otherwise rendering
      // continues into the card below.
      if (doAbort0( _jspx_page_context)) return;
      out.write('\r');
      out.write('\n');
 }  


      out.write("\r\n");
      out.write("\r\n");
      out.write("<br/>");
      // Shows the report name from the first query as the card heading.
      out.print(getrptname.Field("rptname"));
      out.write("\r\n");
      out.write("\r\n");
 // Chooses the instruction text: a plain run prompt when nothing needs entering, or a request for
 // input when at least one Form or LIST field exists.
 if (atLeast1Field == false) { 
      out.write("\r\n");
      out.write("<br/>Please press the Run Report Button below to proceed\r\n");
 } else {
	   inputRequired = true;
      out.write("\r\n");
      out.write("<br/>\r\n");
      out.write("Please provide the following information and then press the Run Report Button\r\n");
      out.write("\r\n");
 }
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      // The accept action follows acturl, so every $inputN placed in it is filled from the fields
      // rendered below.
      out.write("<do type=\"accept\">\r\n");
      out.write("\t<go href=");
      // Adding the char '"' to a String concatenates, which wraps the URL in double quotes for the
      // attribute.
      out.print('"'+acturl.toString()+'"');
      out.write(">\r\n");
      out.write("\t</go>\r\n");
      out.write("</do>\r\n");
      out.write("<br/>\r\n");
      out.write("\r\n");
      // Second pass over the same conditions; it renders each prompt by inputtype (value, Form or
      // LIST), and rows with any other type render nothing.
      net.talnero.RRSupport.avLoop _jspx_th_av_Loop_1 = new net.talnero.RRSupport.avLoop();
      _jspx_th_av_Loop_1.setPageContext(_jspx_page_context);
      _jspx_th_av_Loop_1.setParent(null);
      _jspx_th_av_Loop_1.setQuery("GetWhereClz");
      int _jspx_eval_av_Loop_1 = _jspx_th_av_Loop_1.doStartTag();
      if (_jspx_eval_av_Loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_Loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_Loop_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_Loop_1.doInitBody();
        }
        do {
          out.write(' ');
          out.write('\r');
          out.write('\n');

	     inputRequired=true;
			// A value condition shows its field, its condition and its fixed value, without an
			// input field of its own.
			if (GetWhereClz.Field("inputtype").equalsIgnoreCase("value")) {

          out.write('\r');
          out.write('\n');
          out.write('\t');
          out.print(GetWhereClz.Field("flddesc"));
          out.write("<br/>\r\n");
          out.write("\t");
 // Only the exact text "choose at run-time", compared without case, turns the condition into a
 // picker named whereN filled from selectlist.
 if (GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time") ) { 
          out.write("\r\n");
          out.write("\t\t");
      net.talnero.RRSupport.avSelectWml _jspx_th_av_selectWml_0 = new net.talnero.RRSupport.avSelectWml();
      _jspx_th_av_selectWml_0.setPageContext(_jspx_page_context);
      // The enclosing loop is set as parent so the nested tag can find the tag it sits in.
      _jspx_th_av_selectWml_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_av_Loop_1);
      _jspx_th_av_selectWml_0.setName("where"+GetWhereClz.Field("whereid"));
      _jspx_th_av_selectWml_0.setQuery("selectlist");
      _jspx_th_av_selectWml_0.setValue("val");
      _jspx_th_av_selectWml_0.setDisplay("description");
      int _jspx_eval_av_selectWml_0 = _jspx_th_av_selectWml_0.doStartTag();
      if (_jspx_eval_av_selectWml_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_selectWml_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_selectWml_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_selectWml_0.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_av_selectWml_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_selectWml_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_selectWml_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_selectWml_0.release();
        return;
      }
      _jspx_th_av_selectWml_0.release();
      out.write("\r\n");
      out.write(" \t");
 } else { 
      out.write("\r\n");
      out.write("\t\t  \t");
      out.print(GetWhereClz.Field("condition"));
      out.write("<br/> \r\n");
      out.write("\t");
 } 
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print(GetWhereClz.Field("inputvalue"));
      out.write("<br/>\r\n");
      out.write("\r\n");

			} else if (GetWhereClz.Field("inputtype").equalsIgnoreCase("Form")) {
		
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.print(GetWhereClz.Field("flddesc"));
      out.write("<br/>\r\n");
      out.write("\t");
 // Form conditions get the same condition handling as value conditions, followed by an editable
 // text field.
 if (GetWhereClz.Field("condition").equalsIgnoreCase("choose at run-time") ) { 
      out.write("\r\n");
      out.write("\t\t");
      net.talnero.RRSupport.avSelectWml _jspx_th_av_selectWml_1 = new net.talnero.RRSupport.avSelectWml();
      _jspx_th_av_selectWml_1.setPageContext(_jspx_page_context);
      _jspx_th_av_selectWml_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_av_Loop_1);
      _jspx_th_av_selectWml_1.setName("where"+GetWhereClz.Field("whereid"));
      _jspx_th_av_selectWml_1.setQuery("selectlist");
      _jspx_th_av_selectWml_1.setValue("val");
      _jspx_th_av_selectWml_1.setDisplay("description");
      int _jspx_eval_av_selectWml_1 = _jspx_th_av_selectWml_1.doStartTag();
      if (_jspx_eval_av_selectWml_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_selectWml_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_selectWml_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_selectWml_1.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t");
          int evalDoAfterBody = _jspx_th_av_selectWml_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_selectWml_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_selectWml_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_selectWml_1.release();
        return;
      }
      _jspx_th_av_selectWml_1.release();
      out.write("\r\n");
      out.write(" \t");
 } else { 
      out.write("\r\n");
      out.write("\t\t  \t<br/>");
      out.print(GetWhereClz.Field("condition"));
      out.write(" \r\n");
      out.write("\t");
 } 
      out.write("\r\n");
      out.write("\t\t<input name='");
      // The field name inputN matches the $inputN variable that the first loop put into acturl.
      out.print("input"+GetWhereClz.Field("whereid"));
      out.write("'\r\n");
      out.write("\t\t value='");
      out.print(GetWhereClz.Field("inputvalue"));
      out.write("'\r\n");
      out.write("\t\t type=\"text\"/> \r\n");
      out.write("\t");
 // An "is between" condition adds a second text box named andN for the upper bound, prefilled with
 // the same value.
 if (GetWhereClz.Field("condition").equalsIgnoreCase("is between") ) { 
      out.write("\r\n");
      out.write("\t\t\tand <input type=\"text\" \r\n");
      out.write("\t\t     name='");
      out.print("and"+GetWhereClz.Field("whereid"));
      out.write("'\r\n");
      out.write("\t\t\t value='");
      out.print(GetWhereClz.Field("inputvalue"));
      out.write("'\r\n");
      out.write("\t\t\t />\r\n");
 } 
 
			} else if (GetWhereClz.Field("inputtype").equalsIgnoreCase("LIST")) {
	
      out.write("\r\n");
      out.write("\t    ");
      // Finds the listbox definition by name in the application's database, using the session data
      // source.
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_6 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_6.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_av_Loop_1);
      _jspx_th_av_SQL_6.setName("getSql");
      _jspx_th_av_SQL_6.setDbsource(datasrc);
      int _jspx_eval_av_SQL_6 = _jspx_th_av_SQL_6.doStartTag();
      if (_jspx_eval_av_SQL_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_6.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tselect * from listbox \r\n");
          out.write("\t\t\twhere \r\n");
          out.write("\t\t\tListBoxName = '");
          out.print(GetWhereClz.Field("inputfieldname"));
          out.write("'\r\n");
          out.write("\t\t");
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

net.talnero.RRSupport.tagResults getSql = null;
getSql=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("getSql");

      out.write("\r\n");
      out.write("\t\t");
 // With no matching listbox the page shows an error and runs the abort tag; if that tag does not
 // end the page, processing goes on with the empty result.
 if (getSql.RecordCount==0) { getSql.close(); 
      out.write("\r\n");
      out.write("\t\t     <br/> Error in Listbox ");
      out.print(GetWhereClz.Field("inputfieldname"));
      out.write(".\r\n");
      out.write("\t\t\t      No such object \r\n");
      out.write("\t\t\t ");
      if (doAbort1( _jspx_th_av_Loop_1,  _jspx_page_context)) return; 
      out.write("\r\n");
      out.write("\t\t");
 } 

		  // The listbox row supplies a full SQL query, along with the names of the columns used
		  // for option values and option labels.
		  String qry = getSql.Field("listboxquery");

		  
      out.write("\r\n");
      out.write("\t\t");
      out.write("\r\n");
      out.write("\t\t\r\n");
      out.write("\t\t");
      net.talnero.RRSupport.avSQL _jspx_th_av_SQL_7 = new net.talnero.RRSupport.avSQL();
      _jspx_th_av_SQL_7.setPageContext(_jspx_page_context);
      _jspx_th_av_SQL_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_av_Loop_1);
      _jspx_th_av_SQL_7.setName("dynaqry");
      // This query runs against the report's own data source from getdatasrc, not the session data
      // source the other queries use.
      _jspx_th_av_SQL_7.setDbsource(getdatasrc.Field("odbcdatasrc"));
      int _jspx_eval_av_SQL_7 = _jspx_th_av_SQL_7.doStartTag();
      if (_jspx_eval_av_SQL_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_SQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_SQL_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_SQL_7.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\t");
          out.print(qry);
          out.write("\r\n");
          out.write("\t\t");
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

net.talnero.RRSupport.tagResults dynaqry = null;
dynaqry=(net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("dynaqry");

      out.write("\r\n");
      out.write("\t\t<br/>");
      out.print(GetWhereClz.Field("flddesc"));
      out.write(' ');
      out.print(GetWhereClz.Field("condition"));
      out.write("\r\n");
      out.write("\t\t   ");
      // The select is named inputN so its choice fills $inputN in the URL; the body adds an option
      // with an empty value, so picking it sends inputN with no value.
      net.talnero.RRSupport.avSelectWml _jspx_th_av_selectWml_2 = new net.talnero.RRSupport.avSelectWml();
      _jspx_th_av_selectWml_2.setPageContext(_jspx_page_context);
      _jspx_th_av_selectWml_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_av_Loop_1);
      _jspx_th_av_selectWml_2.setName("input"+GetWhereClz.Field("whereid"));
      _jspx_th_av_selectWml_2.setQuery("dynaqry");
      _jspx_th_av_selectWml_2.setValue(getSql.Field("valuefield"));
      _jspx_th_av_selectWml_2.setDisplay(getSql.Field("displayfield"));
      int _jspx_eval_av_selectWml_2 = _jspx_th_av_selectWml_2.doStartTag();
      if (_jspx_eval_av_selectWml_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_selectWml_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_selectWml_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_selectWml_2.doInitBody();
        }
        do {
          out.write("<option value=\"\" >(Skip this filter)</option>\r\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_av_selectWml_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_selectWml_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_selectWml_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_selectWml_2.release();
        return;
      }
      _jspx_th_av_selectWml_2.release();
      out.write("\r\n");
      out.write("\t    ");
 // For "is between" a second select named andN offers the same choices, with size 1.
 if ( GetWhereClz.Field("condition").equalsIgnoreCase("is between") ) {  
      out.write("\r\n");
      out.write("\t\t   and ");
      net.talnero.RRSupport.avSelectWml _jspx_th_av_selectWml_3 = new net.talnero.RRSupport.avSelectWml();
      _jspx_th_av_selectWml_3.setPageContext(_jspx_page_context);
      _jspx_th_av_selectWml_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_av_Loop_1);
      _jspx_th_av_selectWml_3.setName("and"+GetWhereClz.Field("whereid"));
      _jspx_th_av_selectWml_3.setQuery("dynaqry");
      _jspx_th_av_selectWml_3.setValue(getSql.Field("valuefield"));
      _jspx_th_av_selectWml_3.setDisplay(getSql.Field("displayfield"));
      _jspx_th_av_selectWml_3.setSize("1");
      int _jspx_eval_av_selectWml_3 = _jspx_th_av_selectWml_3.doStartTag();
      if (_jspx_eval_av_selectWml_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_selectWml_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_selectWml_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_av_selectWml_3.doInitBody();
        }
        do {
          out.write("<option value=\"\" >(Skip this filter)</option>\r\n");
          out.write("\t\t\t");
          int evalDoAfterBody = _jspx_th_av_selectWml_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_selectWml_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_av_selectWml_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_selectWml_3.release();
        return;
      }
      _jspx_th_av_selectWml_3.release();
      out.write("\r\n");
      out.write("  \t\t");
 } 
 // getSql and dynaqry are created again for each LIST row under the same names, so each row's
 // results are closed before the next pass.
 dynaqry.close(); 
 getSql.close(); 
 } 
      out.write('\r');
      out.write('\n');
      int evalDoAfterBody = _jspx_th_av_Loop_1.doAfterBody();
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_av_Loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_av_Loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_av_Loop_1.release();
    return;
  }
  _jspx_th_av_Loop_1.release();
      out.write("\r\n");
      out.write("\r\n");
// Closes the result sets shared across both loops now that the last prompt has been written.
getrptname.close();
gettable.close();
getdatasrc.close();
GetWhereClz.close();
GetGraphs.close();
      out.write("\r\n");
      // Closes the paragraph, card and deck opened at the top.
      out.write("</p>\r\n");
      out.write("</card>\r\n");
      out.write("</wml>\r\n");
    } catch (Throwable t) {
      // SkipPageException just ends the page; any other error discards buffered output and goes to
      // the container's page-exception handling.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed BodyContent when the error was thrown, so the top-level
        // writer is restored before the buffer is cleared.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns after redirects and aborts, so the page
      // context is always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the abort tag at page level and reports whether it ended the page; the caller returns at
   * once on true.
   */
  private boolean doAbort0( PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avAbort _jspx_th_av_Abort_0 = new net.talnero.RRSupport.avAbort();
    _jspx_th_av_Abort_0.setPageContext(_jspx_page_context);
    _jspx_th_av_Abort_0.setParent(null);
    int _jspx_eval_av_Abort_0 = _jspx_th_av_Abort_0.doStartTag();
    // The doStartTag result is not used; only doEndTag decides whether the page stops.
    if (_jspx_th_av_Abort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_av_Abort_0.release();
      return true;
    }
    _jspx_th_av_Abort_0.release();
    return false;
  }

  /**
   * Same as doAbort0, except the abort tag's parent is the condition loop it appears in, so it can
   * find its enclosing tag.
   */
  private boolean doAbort1( javax.servlet.jsp.tagext.JspTag _jspx_th_av_Loop_1, javax.servlet.jsp.PageContext _jspx_page_context) throws Throwable {
    JspWriter out = _jspx_page_context.getOut();
    net.talnero.RRSupport.avAbort _jspx_th_av_Abort_1 = new net.talnero.RRSupport.avAbort();
    _jspx_th_av_Abort_1.setPageContext(_jspx_page_context);
    _jspx_th_av_Abort_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_av_Loop_1);
    int _jspx_eval_av_Abort_1 = _jspx_th_av_Abort_1.doStartTag();
    if (_jspx_th_av_Abort_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_av_Abort_1.release();
      return true;
    }
    _jspx_th_av_Abort_1.release();
    return false;
  }
}
