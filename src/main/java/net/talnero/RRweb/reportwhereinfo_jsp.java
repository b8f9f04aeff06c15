/*
 * Renders the HTML form for editing one filter of a report: the report column, prompt, display and
 * required flags, condition, expression, input source, list box, fixed value and help text, plus
 * save or modify, delete and cancel buttons. _jspService reads rptid, whereid and seq from the
 * request and datasrc from the session, runs avSQL queries against that source, then writes the
 * form through avSelect and avInput tags and includes, filled from the reptname row. Each tag gets
 * setPageContext, setParent and its setters, then doStartTag, doEndTag and release in that order.
 * A SKIP_PAGE answer from doEndTag ends the request; the render helpers report it by returning
 * true.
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

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class reportwhereinfo_jsp extends HttpJspBase
    implements JspSourceDependent {


	private static List _jspx_dependants;

	/**
	 * Gives the container the list held in _jspx_dependants, which is how a JspSourceDependent
	 * page names the files it depends on.
	 */
	public Object getDependants() {
		return _jspx_dependants;
	}

	// Only plain integers may be placed into the SQL text; anything else becomes null
	private static String sqlNumber(String value) {
		// The pattern is an optional minus sign followed by one or more digits, with no length
		// limit. For example "42" and "-7" pass unchanged, while null, "4.5" and "1 or 1=1" all
		// give the bare SQL word null, which an equality test in standard SQL never matches, so
		// those queries return no rows.
		return value != null && value.matches("-?\\d+") ? value : "null";
	}

	/**
	 * Runs for every request method the container routes here. Output goes into an 8192-character
	 * buffer, so an exception raised before the first flush can still replace the partly written
	 * page.
	 */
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
		javax.servlet.jsp.PageContext _jspx_page_context = null;


		try {
			_jspxFactory = JspFactory.getDefaultFactory();
			response.setContentType("text/html");
			// The arguments give no error page URL, ask for a session, set the 8192-character
			// buffer and turn autoflush on. The session opened here is what supplies datasrc
			// below.
			pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			session = pageContext.getSession();
			out = pageContext.getOut();
			_jspx_out = out;

	// The header tag gets the title and the session's datasrc before doStartTag. As with every tag
	// here, a SKIP_PAGE answer from doEndTag releases the tag and returns without writing the rest
	// of the page.
	avStartApp _jspx_th_avStartApp_StandardHeader_0 = new avStartApp();
	_jspx_th_avStartApp_StandardHeader_0.setPageContext(_jspx_page_context);
	_jspx_th_avStartApp_StandardHeader_0.setParent(null);
	_jspx_th_avStartApp_StandardHeader_0.setTitle("Filter Info");
	_jspx_th_avStartApp_StandardHeader_0.setSource( (String) session.getAttribute("datasrc") );
	int _jspx_eval_avStartApp_StandardHeader_0 = _jspx_th_avStartApp_StandardHeader_0.doStartTag();
	if (_jspx_th_avStartApp_StandardHeader_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avStartApp_StandardHeader_0.release();
	  return;
	}
	_jspx_th_avStartApp_StandardHeader_0.release();
	out.write('\r');
	out.write('\n');

	// datasrc is read again because every avSQL tag below is pointed at this same source through
	// setDbsource.
	String datasrc = (String) session.getAttribute("datasrc");
	String rptid = "";
	String whereid = "";
	String selectedCondition = "";
	String selectedInputtype = "";
	String seq = "";
	
	// Any of these parameters may be absent and then holds null. rptid and whereid reach SQL only
	// through sqlNumber, and all three reach links only through URLEncode. whereid is later tested
	// with whereid.equals, so the page expects it on every request. The value "0" selects the
	// layout for a filter that is not yet stored.
	rptid = request.getParameter("rptid");
	whereid = request.getParameter("whereid");
	seq = request.getParameter("seq");
	
	

      // validate_it navigates straight to lnk while datachange is false. Once any field's onchange
      // has set it, the user is asked to confirm, and navigation happens only on Cancel; OK keeps
      // them on the page so they can save.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n");
      // The flush pushes the text already buffered to the response before reporttitle.jsp writes,
      // so the included output keeps its place in the page.
      out.flush();  JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n\r\n");
	

	// Every avSQL block follows one pattern. The SQL text is written as the tag's body; when
	// doStartTag answers neither SKIP_BODY nor EVAL_BODY_INCLUDE, that body goes into a
	// BodyContent obtained from pushBody. The body is rewritten while doAfterBody answers
	// EVAL_BODY_AGAIN. After doEndTag, the page looks up a tagResults under the name passed to
	// setName. This query lists the id and description of each field of report rptid.
	avSQL _jspx_th_avSQL_fieldname_0 = new avSQL();
	_jspx_th_avSQL_fieldname_0.setPageContext(_jspx_page_context);
	_jspx_th_avSQL_fieldname_0.setParent(null);
	_jspx_th_avSQL_fieldname_0.setName("fieldname");
	_jspx_th_avSQL_fieldname_0.setDbsource(datasrc);
	int _jspx_eval_avSQL_fieldname_0 = _jspx_th_avSQL_fieldname_0.doStartTag();
	if (_jspx_eval_avSQL_fieldname_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	  int evalDoAfterBody;
	  // With EVAL_BODY_INCLUDE, nothing is pushed and the SQL text would go straight into the page
	  // output instead of a buffer.
	  if (_jspx_eval_avSQL_fieldname_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_avSQL_fieldname_0.setBodyContent((BodyContent) out);
		_jspx_th_avSQL_fieldname_0.doInitBody();
	  }
	  do {
		out.write("\r\n\tselect rptfldid,flddesc from rptflds where rptflds.rptid=");
		// Example: rptid "12" gives rptflds.rptid=12, and a missing rptid gives
		// rptflds.rptid=null.
		out.print(sqlNumber(rptid));
		out.write('\r');
		out.write('\n');
		evalDoAfterBody = _jspx_th_avSQL_fieldname_0.doAfterBody();
	   } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  // popBody mirrors the pushBody above. Without it, out would stay pointed at the body buffer
	  // and the rest of the page would be written into that buffer.
	  if (_jspx_eval_avSQL_fieldname_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
	}
	if (_jspx_th_avSQL_fieldname_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avSQL_fieldname_0.release();
	  return;
	}
	_jspx_th_avSQL_fieldname_0.release();
	tagResults fieldname = null;
	// findAttribute searches page, request, session and application scope in that order and yields
	// null if no scope holds the name. The wherefld select below refers to this same name through
	// setQuery.
	fieldname = (tagResults) _jspx_page_context.findAttribute("fieldname");
	out.write('\r');
	out.write('\n');

	// Lists all listbox rows ordered by description for the List Box Name choice. It takes no
	// request input, so no value passes through sqlNumber.
	avSQL _jspx_th_avSQL_selectLists_0 = new avSQL();
	_jspx_th_avSQL_selectLists_0.setPageContext(_jspx_page_context);
	_jspx_th_avSQL_selectLists_0.setParent(null);
	_jspx_th_avSQL_selectLists_0.setName("selectLists");
	_jspx_th_avSQL_selectLists_0.setDbsource(datasrc);
	int _jspx_eval_avSQL_selectLists_0 = _jspx_th_avSQL_selectLists_0.doStartTag();
	if (_jspx_eval_avSQL_selectLists_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	  int evalDoAfterBody;
	  if (_jspx_eval_avSQL_selectLists_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_avSQL_selectLists_0.setBodyContent((BodyContent) out);
		_jspx_th_avSQL_selectLists_0.doInitBody();
	  }
	  do {
		out.write("\r\n\tselect * from listbox\r\n\torder by description\r\n");
		evalDoAfterBody = _jspx_th_avSQL_selectLists_0.doAfterBody();
	   } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  if (_jspx_eval_avSQL_selectLists_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
	}
	if (_jspx_th_avSQL_selectLists_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avSQL_selectLists_0.release();
	  return;
	}
	_jspx_th_avSQL_selectLists_0.release();
	tagResults selectLists = null;
	selectLists = (tagResults) _jspx_page_context.findAttribute("selectLists");
	out.write('\r');
	out.write('\n');

	// Fetches the report's name; only its rptname column is read, for the Report row of the form.
	avSQL _jspx_th_avSQL_GetReportName_0 = new avSQL();
	_jspx_th_avSQL_GetReportName_0.setPageContext(_jspx_page_context);
	_jspx_th_avSQL_GetReportName_0.setParent(null);
	_jspx_th_avSQL_GetReportName_0.setName("GetReportName");
	_jspx_th_avSQL_GetReportName_0.setDbsource(datasrc);
	int _jspx_eval_avSQL_GetReportName_0 = _jspx_th_avSQL_GetReportName_0.doStartTag();
	if (_jspx_eval_avSQL_GetReportName_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	  int evalDoAfterBody;
	  if (_jspx_eval_avSQL_GetReportName_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_avSQL_GetReportName_0.setBodyContent((BodyContent) out);
		_jspx_th_avSQL_GetReportName_0.doInitBody();
	  }
	  do {
		out.write("\r\n\tselect rpttbl.rptname as rptname\r\n\tfrom rpttbl\r\n\twhere rptid = ");
		out.print(sqlNumber(rptid));
		out.write('\r');
		out.write('\n');
		evalDoAfterBody = _jspx_th_avSQL_GetReportName_0.doAfterBody();
	   } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  if (_jspx_eval_avSQL_GetReportName_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
	}
	if (_jspx_th_avSQL_GetReportName_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avSQL_GetReportName_0.release();
	  return;
	}
	_jspx_th_avSQL_GetReportName_0.release();
	tagResults GetReportName = null;
	GetReportName = (tagResults) _jspx_page_context.findAttribute("GetReportName");
	out.write("\r\n\r\n<!-- Added by Morgan isreqd, whereprompt -->\r\n");
	

	// Loads the filter being edited as one row joining whereinf to its report field and that
	// field's report. The aliases are the keys later passed to reptname.Field; for example, num1
	// is read as displayfilter and rptfldid as fldid.
	avSQL _jspx_th_avSQL_reptname_0 = new avSQL();
	_jspx_th_avSQL_reptname_0.setPageContext(_jspx_page_context);
	_jspx_th_avSQL_reptname_0.setParent(null);
	_jspx_th_avSQL_reptname_0.setName("reptname");
	_jspx_th_avSQL_reptname_0.setDbsource(datasrc);
	int _jspx_eval_avSQL_reptname_0 = _jspx_th_avSQL_reptname_0.doStartTag();
	if (_jspx_eval_avSQL_reptname_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	  int evalDoAfterBody;
	  if (_jspx_eval_avSQL_reptname_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_avSQL_reptname_0.setBodyContent((BodyContent) out);
		_jspx_th_avSQL_reptname_0.doInitBody();
	  }
	  do {
		out.write("\r\n\tselect rptflds.flddesc as flddesc , \r\n\t      rptflds.rptfldid as fldid,\r\n\t\t  rpttbl.rptname as rptname,\r\n\t\t  whereinf.inputvalue as inpvalue,\r\n\t\t  whereinf.andor as andoror,\r\n\t\t  whereinf.condition as condition,\r\n\t\t  whereinf.inputtype as inputtype,\r\n\t\t  whereinf.inputFieldName as inputfieldname,\r\n\t\t  whereinf.num1 as displayfilter,\r\n                  whereinf.isreqd as isreqd,\r\n                  whereinf.whereprompt as whereprompt,\r\n                  whereinf.atext as atext\r\n\tfrom rpttbl,rptflds,whereinf\r\n\twhere whereinf.whereid=");
		out.print(sqlNumber(whereid));
		// These join keys tie the filter row to its report field and the field to its report, so
		// rptname here comes from the report owning the filter's field, not from the rptid
		// parameter.
		out.write("\r\n\tand rptflds.rptfldid=whereinf.rptfldid\r\n\tand rpttbl.rptid=rptflds.rptid \r\n");
		evalDoAfterBody = _jspx_th_avSQL_reptname_0.doAfterBody();
	   } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  if (_jspx_eval_avSQL_reptname_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
	}
	if (_jspx_th_avSQL_reptname_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avSQL_reptname_0.release();
	  return;
	}
	_jspx_th_avSQL_reptname_0.release();
	tagResults reptname = null;
	reptname = (tagResults) _jspx_page_context.findAttribute("reptname");
	out.write(" \r\n\r\n");
	

	// Follows the filter from whereinf through rptflds and fldinfo to dbfields to get the database
	// field name behind it, keyed again by whereid.
	avSQL _jspx_th_avSQL_getfldnm_0 = new avSQL();
	_jspx_th_avSQL_getfldnm_0.setPageContext(_jspx_page_context);
	_jspx_th_avSQL_getfldnm_0.setParent(null);
	_jspx_th_avSQL_getfldnm_0.setDbsource(datasrc);
	_jspx_th_avSQL_getfldnm_0.setName("getfldnm");
	int _jspx_eval_avSQL_getfldnm_0 = _jspx_th_avSQL_getfldnm_0.doStartTag();
	if (_jspx_eval_avSQL_getfldnm_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	  int evalDoAfterBody;
	  if (_jspx_eval_avSQL_getfldnm_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_avSQL_getfldnm_0.setBodyContent((BodyContent) out);
		_jspx_th_avSQL_getfldnm_0.doInitBody();
	  }
	  do {
		out.write("\r\n\tselect dbfields.fldname as fldname, rptflds.rptfldid as fldid \r\n\tfrom dbfields,fldinfo,rptflds,whereinf\r\n\twhere whereinf.whereid=");
		out.print(sqlNumber(whereid));
		out.write(" \r\n\tand whereinf.rptfldid=rptflds.rptfldid\r\n    and rptflds.fldid=fldinfo.fldid \r\n\tand fldinfo.dbfid=dbfields.dbfid \r\n");
		evalDoAfterBody = _jspx_th_avSQL_getfldnm_0.doAfterBody();
	   } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  if (_jspx_eval_avSQL_getfldnm_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
	}
	if (_jspx_th_avSQL_getfldnm_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avSQL_getfldnm_0.release();
	  return;
	}
	_jspx_th_avSQL_getfldnm_0.release();
	tagResults getfldnm = null;
	getfldnm = (tagResults) _jspx_page_context.findAttribute("getfldnm");
	out.write("   \r\n");


	// ColDisplay and ColRequired hold "1" when their box should be checked. CurrentTab is handed
	// to floatwin_pull.jsp as its CurrentTab parameter.
	String ColDisplay;
	String ColRequired;
	String CurrentTab = "CriteriaDetails";
   	
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");
      // The target path has no '?', so the ternary picks '?' and the include becomes
      // floatwin_pull.jsp?CurrentTab=CriteriaDetails. The same test would pick '&' if the path
      // already carried a query.
      out.flush();  JspRuntimeLibrary.include(request, response, "floatwin_pull.jsp" + (("floatwin_pull.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      // The filter form posts to reportwherefldact.jsp with whereid, rptid and seq in its query
      // string, each URL-encoded. String.valueOf turns a missing parameter into the text null.
      out.write("\r\n\r\nReport Filters - The value of each filter is matched against the data based on the filter \r\ncharacterstics and the report data returned accordingly.\r\n\r\n<img src=\"images/filter_desc.gif\" width=100 height=39 border=0 alt=\"\" align=\"left\">\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"\" cellpadding=\"\">\r\n<FORM action=\"reportwherefldact.jsp?whereid=");
      out.print(JspRuntimeLibrary.URLEncode(String.valueOf(whereid), request.getCharacterEncoding()));
      out.write("&amp;rptid=");
      out.print(JspRuntimeLibrary.URLEncode(String.valueOf(rptid), request.getCharacterEncoding()));
      out.write("&seq=");
      out.print(JspRuntimeLibrary.URLEncode(String.valueOf(seq), request.getCharacterEncoding()));
      out.write("\" method=\"post\">\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" > \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Report : &nbsp;</font></strong>\r\n    </td>\r\n    <td>\r\n    <strong><font face=\"verdana\" size=\"2\" color=\"6CB6FF\" helvetica=\"YES\" arial=\"YES\">");
      out.print(GetReportName.Field("rptname"));
      out.write("</font></strong>\r\n    </td>\r\n    <td>\r\n      <br> <font Size=\"1\"> &nbsp;</font>\r\n    </td>\r\n</tr>\r\n   \r\n<tr> \r\n\r\n      <td align=\"right\" Width=\"33%\" valign=\"TOP\"> <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Filter Column : &nbsp;</font></strong>\r\n      <br><font size=\"1\">[The report column on which the selection criteria is to be evaluated]</font>\r\n      <br> <font Size=\"1\"> &nbsp;</font>\r\n      </td>\r\n      <td valign=\"TOP\"> \r\n\t");


		// Filter Column offers the fieldname rows, with rptfldid as each option's value and
		// flddesc as its text, and preselects the fldid of the filter being edited.
		avSelect _jspx_th_avSelect_wherefld_0 = new avSelect();
		_jspx_th_avSelect_wherefld_0.setPageContext(_jspx_page_context);
		_jspx_th_avSelect_wherefld_0.setParent(null);
		_jspx_th_avSelect_wherefld_0.setName("wherefld");
		_jspx_th_avSelect_wherefld_0.setSize("1");
		_jspx_th_avSelect_wherefld_0.setValue("rptfldid");
		_jspx_th_avSelect_wherefld_0.setQuery("fieldname");
		_jspx_th_avSelect_wherefld_0.setMessage("Select Where Field");
		_jspx_th_avSelect_wherefld_0.setPassthrough("onchange='datachange=true;'");
		_jspx_th_avSelect_wherefld_0.setDisplay("flddesc");
		_jspx_th_avSelect_wherefld_0.setSelected(reptname.Field("fldid"));

		int _jspx_eval_avSelect_wherefld_0 = _jspx_th_avSelect_wherefld_0.doStartTag();

	// The body of this select is only whitespace, yet it goes through the same push, doAfterBody
	// loop and pop steps as the avSQL tags.
	if (_jspx_eval_avSelect_wherefld_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
	  int evalDoAfterBody;
	  if (_jspx_eval_avSelect_wherefld_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
		out = _jspx_page_context.pushBody();
		_jspx_th_avSelect_wherefld_0.setBodyContent((BodyContent) out);
		_jspx_th_avSelect_wherefld_0.doInitBody();
	  }
	  do {
		out.write("   \r\n    ");
		evalDoAfterBody = _jspx_th_avSelect_wherefld_0.doAfterBody();
	   } while (evalDoAfterBody == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
	  if (_jspx_eval_avSelect_wherefld_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = _jspx_page_context.popBody();
	}
	// doEndTag runs whether or not the body was evaluated, and its SKIP_PAGE answer still ends the
	// request.
	if (_jspx_th_avSelect_wherefld_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avSelect_wherefld_0.release();
	  return;
	}
	_jspx_th_avSelect_wherefld_0.release();
      out.write(" \r\n    </td>\r\n</tr>\r\n\r\n<!-- Added by Morgan 2/11/07 -->\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Custom Prompt: &nbsp;</font></strong>\r\n   <br><font size=\"1\">[Enter descriptive text to display as filter condition]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n    <td valign=\"TOP\"> \r\n    ");


		// Custom Prompt is a text box filled from the stored whereprompt, limited to 50
		// characters. Like each field in the form, its onchange sets datachange for validate_it.
		avInput _jspx_th_avInput_whereprompt_0 = new avInput();
		_jspx_th_avInput_whereprompt_0.setPageContext(_jspx_page_context);
		_jspx_th_avInput_whereprompt_0.setParent(null);
		_jspx_th_avInput_whereprompt_0.setType("text");
		_jspx_th_avInput_whereprompt_0.setName("whereprompt");
		_jspx_th_avInput_whereprompt_0.setValue(reptname.Field("whereprompt"));
		_jspx_th_avInput_whereprompt_0.setPassthrough("onchange='datachange=true;'");
		_jspx_th_avInput_whereprompt_0.setSize("20");
		_jspx_th_avInput_whereprompt_0.setMaxlength("50");
		_jspx_th_avInput_whereprompt_0.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");

		int _jspx_eval_avInput_whereprompt_0 = _jspx_th_avInput_whereprompt_0.doStartTag();
		if (_jspx_th_avInput_whereprompt_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avInput_whereprompt_0.release();
	  return;
	}
	_jspx_th_avInput_whereprompt_0.release();
      out.write("\r\n    </td>\r\n</tr>\r\n\r\n\r\n<tr> \r\n\r\n      <td align=\"right\" Width=\"33%\" valign=\"TOP\"> <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Display Filter Value? : &nbsp;</font></strong>\r\n      <br><font size=\"1\">[Check to display filter value in report header.] </font>\r\n      <br> <font Size=\"1\"> &nbsp;</font>\r\n      </td>\r\n      <td valign=\"TOP\"> \r\n");

	// A null displayfilter becomes "1", so a filter with no stored value shows the box checked.
	ColDisplay = "";
	out.write('\r');
	out.write('\n');
	
	if (reptname.Field("displayfilter") == null) {
	   ColDisplay = "1";
	   }
	else {
	   ColDisplay = reptname.Field("displayfilter");
	}	
	out.write('\r');
	out.write('\n');
	
	// The box is checked when ColDisplay is "1" or the filter is new. Example: displayfilter "0"
	// with whereid "7" takes the else branch and shows it unchecked, while the same value with
	// whereid "0" shows it checked.
	if (ColDisplay.equals("1") || whereid.equals("0")) {
	   
      out.write("\r\n\t");
      // A true result means a tag asked to skip the rest of the page, so _jspService returns at
      // once. The finally block still releases the page context.
      if(renderColDisplayChecked(_jspx_page_context))
        return;
      out.write("&nbsp;&nbsp;&nbsp;&nbsp;\r\n");
} else{ 
	   
      out.write("\r\n\t");
      if(renderColDisplay(_jspx_page_context))
        return;
      out.write("</font>\r\n");
 } // End if
      out.write("\r\n    </td>\r\n</tr>\r\n\r\n<!-- Added by Morgan 2/11/07 -->\r\n<tr> \r\n      <td align=\"right\" Width=\"33%\" valign=\"TOP\"> <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Is Filter Required? : &nbsp;</font></strong>\r\n      <br><font size=\"1\">[Check if filter is required.] </font>\r\n      <br> <font Size=\"1\"> &nbsp;</font>\r\n      </td>\r\n      <td valign=\"TOP\"> \r\n");

	ColRequired = "";
	out.write('\r');
	out.write('\n');
	// Unlike ColDisplay, ColRequired ignores whereid. A null isreqd gives "1" and a checked box,
	// and any value other than "1" gives an unchecked one.
	if (reptname.Field("isreqd") == null) {
	   ColRequired = "1";
	   }
	else {
	   ColRequired = reptname.Field("isreqd");
	}	
	out.write('\r');
	out.write('\n');
	if (ColRequired.equals("1")) {
      out.write("\r\n\t");
      if(renderIsReqdChecked(_jspx_page_context))
        return;
      out.write("&nbsp;&nbsp;&nbsp;&nbsp;\r\n");
	    } else{ 
      out.write("\r\n\t");
      if(renderIsReqd(_jspx_page_context))
        return;
      out.write("</font>\r\n");
} // End if
      out.write("\r\n    </td>\r\n</tr>\r\n\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Condition : &nbsp;</font></strong>\r\n   <br><font size=\"1\">[Valid only if more than 1 filter specified for a report]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n\t<TD valign=\"TOP\">\r\n\t");
      // reportselectlist.jsp builds the Condition list from three parameters: selectid=andor, an
      // onChange handler and value. Value takes the stored andoror with no whereid guard, so a
      // null field is sent as the text null.
      out.flush();  JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("andor", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(reptname.Field("andoror")), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t\t");
      out.write("\r\n\t</TD>\r\n</TR>\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Expression : &nbsp;</font></strong>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n\t\r\n\t<TD valign=\"TOP\">\r\n\t");
      	// For a new filter (whereid "0") the Expression list receives a blank value; otherwise it
      	// receives the stored condition.
      	selectedCondition = "";
      if (!whereid.equals("0")) {
	    selectedCondition = reptname.Field("condition");
	    }
		    
      out.write("\r\n\t");
      out.flush();  JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Condition", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(selectedCondition), request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n\t\t");
      out.write("\r\n\t</TD>\r\n\t</TR>\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">Take input from : &nbsp;</font></strong>\r\n   <br><font size=\"1\">[When running the report, take this input value from...]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n\t<TD valign=\"TOP\">\r\n\t");
	// Take input from follows the same rule: blank when whereid is "0", else the stored inputtype.
	selectedInputtype = "";
	if (!whereid.equals("0")) {
	  selectedInputtype = reptname.Field("inputtype");
	}
      out.write("\r\n\r\n\t");
      out.flush();  JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + (("reportselectlist.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("inputtype", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("onChange", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("javascript:datachange=true;", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(selectedInputtype), request.getCharacterEncoding()), out, true);
      out.write("\r\n\t</TD></TR>\r\n\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" helvetica=\"YES\" arial=\"YES\">List Box Name : &nbsp;</font></strong>\r\n   <br><font size=\"1\">[Valid only if the value of the field is a selection listbox i.e.\r\n   Operator will select a value from a list box at report run time]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n\t<TD valign=\"TOP\">\r\n\t");


		// List Box Name uses listboxname from selectLists as both option value and text,
		// preselecting the stored inputfieldname. The tag has no body, so only doStartTag and
		// doEndTag run.
		avSelect _jspx_th_avSelect_SelectName_0 = new avSelect();
		_jspx_th_avSelect_SelectName_0.setPageContext(_jspx_page_context);
		_jspx_th_avSelect_SelectName_0.setParent(null);
		_jspx_th_avSelect_SelectName_0.setName("SelectName");
		_jspx_th_avSelect_SelectName_0.setSize("1");
		_jspx_th_avSelect_SelectName_0.setPassthrough("onchange='datachange=true;'");
		_jspx_th_avSelect_SelectName_0.setQuery("selectLists");
		_jspx_th_avSelect_SelectName_0.setValue("listboxname");
		_jspx_th_avSelect_SelectName_0.setDisplay("listboxname");
		_jspx_th_avSelect_SelectName_0.setSelected(reptname.Field("inputfieldname"));

		int _jspx_eval_avSelect_SelectName_0 = _jspx_th_avSelect_SelectName_0.doStartTag();

		if (_jspx_th_avSelect_SelectName_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  _jspx_th_avSelect_SelectName_0.release();
		  return;
		}
		_jspx_th_avSelect_SelectName_0.release();
      out.write("\r\n\t</TD></TR>\r\n\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Input Value : &nbsp;</font></strong>\r\n   <br><font size=\"1\">[Valid only if the value of the field is Fixed i.e. \r\n    Operator will not be able to select/specify a value at report run time]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n    <td valign=\"TOP\"> \r\n    ");


		// Input Value is a text box holding the fixed value stored as inpvalue, with the same
		// size, length cap and change flag as the prompt box.
		avInput _jspx_th_avInput_Inputvalue_0 = new avInput();
		_jspx_th_avInput_Inputvalue_0.setPageContext(_jspx_page_context);
		_jspx_th_avInput_Inputvalue_0.setParent(null);
		_jspx_th_avInput_Inputvalue_0.setType("text");
		_jspx_th_avInput_Inputvalue_0.setName("Inputvalue");
		_jspx_th_avInput_Inputvalue_0.setValue(reptname.Field("inpvalue"));
		_jspx_th_avInput_Inputvalue_0.setPassthrough("onchange='datachange=true;'");
		_jspx_th_avInput_Inputvalue_0.setSize("20");
		_jspx_th_avInput_Inputvalue_0.setMaxlength("50");
		_jspx_th_avInput_Inputvalue_0.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");

		int _jspx_eval_avInput_Inputvalue_0 = _jspx_th_avInput_Inputvalue_0.doStartTag();
		if (_jspx_th_avInput_Inputvalue_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avInput_Inputvalue_0.release();
	  return;
	}
	_jspx_th_avInput_Inputvalue_0.release();
      out.write("\r\n    </td>\r\n</tr>\r\n\r\n<!-- Added by Morgan 2/11/07 -->\r\n<tr> \r\n   <td align=\"right\" Width=\"33%\" valign=\"TOP\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Help Text: &nbsp;</font></strong>\r\n   <br><font size=\"1\">[Enter descriptive text about the field]</font>\r\n   <br> <font Size=\"1\"> &nbsp;</font>\r\n\r\n    </td>\r\n    <td valign=\"TOP\"> \r\n    ");


		// Help Text is a text box filled from the stored atext.
		avInput _jspx_th_avInput_atext_0 = new avInput();
		_jspx_th_avInput_atext_0.setPageContext(_jspx_page_context);
		_jspx_th_avInput_atext_0.setParent(null);
		_jspx_th_avInput_atext_0.setType("text");
		_jspx_th_avInput_atext_0.setName("atext");
		_jspx_th_avInput_atext_0.setValue(reptname.Field("atext"));
		_jspx_th_avInput_atext_0.setPassthrough("onchange='datachange=true;'");
		_jspx_th_avInput_atext_0.setSize("20");
		_jspx_th_avInput_atext_0.setMaxlength("50");
		_jspx_th_avInput_atext_0.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");

		int _jspx_eval_avInput_atext_0 = _jspx_th_avInput_atext_0.doStartTag();
		if (_jspx_th_avInput_atext_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
	  _jspx_th_avInput_atext_0.release();
	  return;
	}
	_jspx_th_avInput_atext_0.release();
      out.write("\r\n    </td>\r\n</tr>\r\n\r\n</table>\r\n\r\n<table align=\"center\">\r\n <tr>\r\n  <td>\r\n");
	  // Both links submit forms[0], the filter form opened above. Only the image differs: save for
	  // a new filter and modify for a stored one.
	  if (whereid.equals("0")){
	   
      out.write(" \r\n  <a Href=\"Javascript:document.forms[0].submit()\">\r\n  <img src=\"images/savebutton.gif\"  border=\"0\"></a>\r\n");
 } else {	
      out.write("\r\n   <a Href=\"Javascript:document.forms[0].submit()\">\r\n     <!--a Href=\"Javascript:CFForm_1.submit()\"--> \r\n     <img src=\"images/modifybutton.gif\" border=\"0\"></a>\r\n");
 } // Endif
      out.write("\r\n</FORM> \r\n</td>\r\n");

// frmNo is the document.forms index of the next form written here after the filter form. With
// whereid "7" the delete form is forms[1] and the cancel form forms[2]. With whereid "0" there is
// no delete form, and cancel is forms[1].
int frmNo = 1;
// The delete form is written only for a stored filter and posts rptid and whereid to
// reportwhereinfodelete.jsp.
if (!whereid.equals("0")) { // Begin button if
   
      out.write(" \r\n<td>\r\n<form action=\"reportwhereinfodelete.jsp?rptid=");
      out.print(JspRuntimeLibrary.URLEncode(String.valueOf(rptid), request.getCharacterEncoding()));
      out.write("&whereid=");
      out.print(JspRuntimeLibrary.URLEncode(String.valueOf(whereid), request.getCharacterEncoding()));
      out.write(" \" method=\"post\"> \r\n\t<a Href=\"Javascript:document.forms[");
      out.print(frmNo);
      // When the user dismisses the confirm, onclick returns false and the link's submit does not
      // run.
      out.write("].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Field?');\">\r\n\t<img src=\"images/deletebutton.gif\" border=\"0\"></a>\r\n\t");
      if(renderDeleteButton(_jspx_page_context))
        return;
      out.write("\r\n</form>\r\n</td> ");
// The increment comes only after the delete form is written, so the cancel form's index stays in
// step with the forms actually on the page.
frmNo = frmNo + 1;
}  // Endif
   
      // Cancel posts to reportwherefieldlist.jsp carrying only rptid; the filter form's fields are
      // not part of this form.
      out.write("\r\n<td>\r\n<form action=\"reportwherefieldlist.jsp?rptid=");
      out.print(JspRuntimeLibrary.URLEncode(String.valueOf(rptid), request.getCharacterEncoding()));
      out.write("\" method=\"post\"> \r\n\t<a Href=\"Javascript:document.forms[");
      out.print(frmNo);
      out.write("].submit()\">\r\n\t<img src=\"images/rptcancelbutton.gif\" border=\"0\"></a>\r\n\t");
      if(renderCancelButton(_jspx_page_context))
        return;
      out.write("\r\n</form>\r\n</td>\r\n</tr>\r\n</table>\r\n");
			   // The fieldname and selectLists results are closed after the last tag that names
			   // them and before the footer runs.
			   fieldname.close();
	out.write('\r');
	out.write('\n');
			   selectLists.close();
	out.write('\r');
	out.write('\n');
    if(renderEndApp(_jspx_page_context))
      return;
      out.write("\r\n\r\n");
     } catch( Throwable t ) {
  if( !(t instanceof SkipPageException )){
     out = _jspx_out;
     if( out != null && out.getBufferSize() != 0 )
       out.clearBuffer();
     if( _jspx_page_context != null ) _jspx_page_context.handlePageException( t );
  }
  } finally {
// Runs on every exit once the factory was obtained, including the early returns after SKIP_PAGE,
// so the page context goes back to the factory.
if( _jspxFactory != null ) _jspxFactory.releasePageContext(_jspx_page_context);
}
}

    /**
     * Writes the Display Filter Value checkbox named coldisplay with value "1" and checked added
     * to the passthrough text. It returns true only when doEndTag answers SKIP_PAGE, releasing the
     * tag first.
     */
    private boolean renderColDisplayChecked(PageContext context)
    throws Throwable {
	PageContext pageContext = context;
	JspWriter out = context.getOut();


		avInput _jspx_th_avInput_coldisplay_0 = new avInput();
		_jspx_th_avInput_coldisplay_0.setPageContext(context);
		_jspx_th_avInput_coldisplay_0.setParent(null);
		_jspx_th_avInput_coldisplay_0.setType("Checkbox");
		_jspx_th_avInput_coldisplay_0.setName("coldisplay");
		_jspx_th_avInput_coldisplay_0.setPassthrough("onchange='datachange=true'; checked");
		_jspx_th_avInput_coldisplay_0.setValue("1");

		int _jspx_eval_avInput_coldisplay_0 = _jspx_th_avInput_coldisplay_0.doStartTag();
		if (_jspx_th_avInput_coldisplay_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  _jspx_th_avInput_coldisplay_0.release();
		  return true;
		}
		_jspx_th_avInput_coldisplay_0.release();
	    return false;
    }

    /**
     * Same checkbox as renderColDisplayChecked but without checked. It is used when ColDisplay is
     * not "1" and the filter is stored.
     */
    private boolean renderColDisplay(PageContext context)
    throws Throwable {
	PageContext pageContext = context;
	JspWriter out = context.getOut();


		avInput _jspx_th_avInput_coldisplay_1 = new avInput();
		_jspx_th_avInput_coldisplay_1.setPageContext(context);
		_jspx_th_avInput_coldisplay_1.setParent(null);
		_jspx_th_avInput_coldisplay_1.setType("Checkbox");
		_jspx_th_avInput_coldisplay_1.setName("coldisplay");
		_jspx_th_avInput_coldisplay_1.setPassthrough("onchange='datachange=true';");
		_jspx_th_avInput_coldisplay_1.setValue("1");

		int _jspx_eval_avInput_coldisplay_1 = _jspx_th_avInput_coldisplay_1.doStartTag();
		if (_jspx_th_avInput_coldisplay_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  _jspx_th_avInput_coldisplay_1.release();
		  return true;
		}
		_jspx_th_avInput_coldisplay_1.release();
	    return false;
    }
    /**
     * Writes the required checkbox named isreqd with value "1", shown checked. It is used when
     * ColRequired is "1".
     */
    private boolean renderIsReqdChecked(PageContext context)
    throws Throwable {
	PageContext pageContext = context;
	JspWriter out = context.getOut();


		avInput _jspx_th_avInput_isreqd_0 = new avInput();
		_jspx_th_avInput_isreqd_0.setPageContext(context);
		_jspx_th_avInput_isreqd_0.setParent(null);
		_jspx_th_avInput_isreqd_0.setType("Checkbox");
		_jspx_th_avInput_isreqd_0.setName("isreqd");
		_jspx_th_avInput_isreqd_0.setPassthrough("onchange='datachange=true'; checked");
		_jspx_th_avInput_isreqd_0.setValue("1");

		int _jspx_eval_avInput_isreqd_0 = _jspx_th_avInput_isreqd_0.doStartTag();
		if (_jspx_th_avInput_isreqd_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  _jspx_th_avInput_isreqd_0.release();
		  return true;
		}
		_jspx_th_avInput_isreqd_0.release();
	    return false;
    }

    /**
     * Unchecked counterpart of renderIsReqdChecked, used for any isreqd value other than "1".
     */
    private boolean renderIsReqd(PageContext context)
    throws Throwable {
	PageContext pageContext = context;
	JspWriter out = context.getOut();


		avInput _jspx_th_avInput_isreqd_1 = new avInput();
		_jspx_th_avInput_isreqd_1.setPageContext(context);
		_jspx_th_avInput_isreqd_1.setParent(null);
		_jspx_th_avInput_isreqd_1.setType("Checkbox");
		_jspx_th_avInput_isreqd_1.setName("isreqd");
		_jspx_th_avInput_isreqd_1.setPassthrough("onchange='datachange=true';");
		_jspx_th_avInput_isreqd_1.setValue("1");

		int _jspx_eval_avInput_isreqd_1 = _jspx_th_avInput_isreqd_1.doStartTag();
		if (_jspx_th_avInput_isreqd_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  _jspx_th_avInput_isreqd_1.release();
		  return true;
		}
		_jspx_th_avInput_isreqd_1.release();
	    return false;
    }
    /**
     * Writes a hidden input holding delete inside the delete form that _jspService has just
     * opened, and returns true on SKIP_PAGE.
     */
    private boolean renderDeleteButton(PageContext context)
    throws Throwable {
	PageContext pageContext = context;
	JspWriter out = context.getOut();

		avInput _jspx_th_avInput_delete_0 = new avInput();
		_jspx_th_avInput_delete_0.setPageContext(context);
		_jspx_th_avInput_delete_0.setParent(null);
		_jspx_th_avInput_delete_0.setType("hidden");
		_jspx_th_avInput_delete_0.setValue("delete");

		int _jspx_eval_avInput_delete_0 = _jspx_th_avInput_delete_0.doStartTag();
		if (_jspx_th_avInput_delete_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  _jspx_th_avInput_delete_0.release();
		  return true;
		}
		_jspx_th_avInput_delete_0.release();
	    return false;
    }

    /**
     * Writes a hidden input holding done inside the cancel form, with the same SKIP_PAGE contract
     * as the other helpers.
     */
    private boolean renderCancelButton(PageContext context)
    throws Throwable {
	PageContext pageContext = context;
	JspWriter out = context.getOut();

		avInput _jspx_th_avInput_done_0 = new avInput();
		_jspx_th_avInput_done_0.setPageContext(context);
		_jspx_th_avInput_done_0.setParent(null);
		_jspx_th_avInput_done_0.setType("hidden");
		_jspx_th_avInput_done_0.setValue("done");

		int _jspx_eval_avInput_done_0 = _jspx_th_avInput_done_0.doStartTag();
		if (_jspx_th_avInput_done_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  _jspx_th_avInput_done_0.release();
		  return true;
		}
		_jspx_th_avInput_done_0.release();
	    return false;
    }

    /**
     * Runs the footer tag, which takes no attributes, after the last form. A SKIP_PAGE answer
     * makes _jspService return before its final line breaks.
     */
    private boolean renderEndApp(PageContext context)
    throws Throwable {
	PageContext pageContext = context;
	JspWriter out = context.getOut();

		avEndApp _jspx_th_avEndApp_StandardFooter_0 = new avEndApp();
		_jspx_th_avEndApp_StandardFooter_0.setPageContext(context);
		_jspx_th_avEndApp_StandardFooter_0.setParent(null);
		int _jspx_eval_avEndApp_StandardFooter_0 = _jspx_th_avEndApp_StandardFooter_0.doStartTag();
		if (_jspx_th_avEndApp_StandardFooter_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
		  _jspx_th_avEndApp_StandardFooter_0.release();
		  return true;
		}
		_jspx_th_avEndApp_StandardFooter_0.release();
	    return false;
    }

}
