/*
 * Renders the HTML form for creating or modifying a graph attached to a report, and the form posts
 * to graph2.jsp. _jspService runs a start-app tag, then an avSQL tag whose body is a SELECT on
 * rpttbl for the report name. It reads the tagResults that avSQL leaves under "rptname", then
 * writes validation script, the form header and hidden inputs that carry request parameters
 * forward. The graph type decides which visible fields follow, and an end-app tag closes the page.
 * Each custom tag goes through setPageContext, setParent, setters, doStartTag, doEndTag and
 * release, and a SKIP_PAGE from doEndTag stops the request at once; the private helpers return
 * true in that case so the caller can return.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet for one page; all output is written to the JspWriter taken from the page context, and
 * all inputs come from request parameters plus the "datasrc" session attribute.
 */
public final class graph12_jsp extends HttpJspBase
    implements JspSourceDependent {


    private static List _jspx_dependants;

    /**
     * Answers JspSourceDependent with the static list; nothing in this class assigns that list, so
     * callers receive null.
     */
    public Object getDependants() {
        return _jspx_dependants;
    }

    /**
     * Writes the whole page in document order: start-app tag, report-name query, script, form
     * header, hidden fields, type-specific fields, buttons and end-app tag. Every tag step can end
     * the request early by returning when its doEndTag gives SKIP_PAGE.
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
        PageContext _jspx_page_context = null;


        try {
            _jspxFactory = JspFactory.getDefaultFactory();
            response.setContentType("text/html");
            // The arguments mean no error page URL, a session is required, an 8192-character
            // buffer and autoflush on; because a session is required, the session.getAttribute
            // calls below have a session to read from.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

	// The start-app tag gets the page title and the data source name from the session before
	// anything else is written.
	String tag20_Title = "Graph";
    avStartApp _jspx_th_RR_avStartApp_20 = new avStartApp();
    _jspx_th_RR_avStartApp_20.setPageContext(_jspx_page_context);
    _jspx_th_RR_avStartApp_20.setParent(null);
    _jspx_th_RR_avStartApp_20.setTitle(tag20_Title);
	
	String tag20_Source = (String)session.getAttribute("datasrc");
	_jspx_th_RR_avStartApp_20.setSource(tag20_Source);
    // Only doEndTag's result is acted on; the doStartTag result is kept but does not change the
    // flow.
    int _jspx_eval_RR_avStartApp_20 = _jspx_th_RR_avStartApp_20.doStartTag(); 
    if (_jspx_th_RR_avStartApp_20.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_RR_avStartApp_20.release();
				return;
    		} 
	_jspx_th_RR_avStartApp_20.release();
    out.write("\r\n\r\n");
 

   // The same session data source is read again here so the report-name query runs against it.
   String datasrc = (String)session.getAttribute("datasrc");
   String rptid = request.getParameter("rptid");
   String graphid = request.getParameter("graphid");
   String graphtypes = request.getParameter("graphtypes");
   String funcfield = request.getParameter("funcfield");
   String funcfield2 = request.getParameter("funcfield2");
   
   // Empty placeholders; the graphid test further down replaces all four before any input uses
   // them.
   String graphpieheight    = ""; 
   String graphpiewidth     = ""; 
   String graphblocksize    = "";
   String bargraphsize      = "";


    out.write("\r\n\r\n");
 
	// The tag name "rptname" is also the attribute name under which the query results are looked
	// up after the tag ends.
	String tag23_Name = "rptname"     ;
	String tag23_Dbsource = datasrc;
    avSQL _jspx_th_RR_avSQL_23 = new avSQL();
    _jspx_th_RR_avSQL_23.setPageContext(_jspx_page_context);
    _jspx_th_RR_avSQL_23.setParent(null);
    _jspx_th_RR_avSQL_23.setName(tag23_Name);
    _jspx_th_RR_avSQL_23.setDbsource(tag23_Dbsource);
    // Standard body-tag protocol: SKIP_BODY writes no SQL at all, EVAL_BODY_INCLUDE writes the
    // body straight to the page, and any other result buffers the body so the tag can read it as
    // its query text.
    int _jspx_eval_RR_avSQL_23 = _jspx_th_RR_avSQL_23.doStartTag();
    if (_jspx_eval_RR_avSQL_23 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_avSQL_23 != BodyTag.EVAL_BODY_INCLUDE) {
				// pushBody swaps out for a BodyContent, so the SQL text below lands in the tag's
				// buffer instead of the page.
				out = _jspx_page_context.pushBody();
                _jspx_th_RR_avSQL_23.setBodyContent((BodyContent) out);
                _jspx_th_RR_avSQL_23.doInitBody();
        }
            
        // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN; a tag that
        // returns SKIP_BODY gets it once.
        do {
    // This text becomes the query; for example rptid 12 gives where rpttbl.rptid = 12, while a
    // missing or non-digit rptid such as 12a gives = NULL, which SQL never matches, so no row
    // comes back.
    out.write("\r\n\tSELECT \trptname\r\n\tFROM rpttbl\r\n\twhere rpttbl.rptid = ");
    // only a plain numeric id goes into the query text
    out.print(rptid != null && rptid.matches("[0-9]+") ? rptid : "NULL");
    out.write('\r');
    out.write('\n');
	  } while (_jspx_th_RR_avSQL_23.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_RR_avSQL_23 != BodyTag.EVAL_BODY_INCLUDE) {
        // popBody restores the page writer; without it all later HTML would go into the tag's body
        // buffer instead of the response.
        out = _jspx_page_context.popBody();
			}
    } 
    // doEndTag is where the tag acts on its body; its SKIP_PAGE stops the page before any form
    // output.
    if (_jspx_th_RR_avSQL_23.doEndTag() == Tag.SKIP_PAGE ) {
 					_jspx_th_RR_avSQL_23.release();
 					return;
    		}
		_jspx_th_RR_avSQL_23.release();
	    tagResults rptname=null;
		// findAttribute looks through page, request, session and application scope in that order
		// for the results the avSQL tag stored under "rptname".
		rptname = (tagResults) _jspx_page_context.findAttribute("rptname");
	    // The script's validate accepts only a non-empty string of the digits 0 to 9. submitform
	    // checks blocksize and graphwidth when the type is exactly BarGraph, and pieheight and
	    // piewidth when it is exactly Piechart. These script comparisons are case-sensitive,
	    // unlike the server-side equalsIgnoreCase tests, so any other value submits without
	    // checks.
	    out.write("\r\n\r\n<script language=\"JavaScript\">\r\n\r\nvar lgraphtype;\r\nvar sizestr;\r\nvar i;\r\n\r\n\r\n   function validate(str) {\r\n\r\n     if (!str) {\r\n        alert(\"Required (numeric) Field\");\r\n    \treturn false;\r\n     }\r\n     \r\n//  check for valid digit     \r\n\r\n     var numchars = \"0123456789\";\r\n\r\n     for (var i = 0; i < str.length; i++) {\r\n        if (numchars.indexOf(str.charAt(i)) == -1) {\r\n           alert(\"Numeric value expected\");\r\n           return false;\r\n        }\r\n     }\r\n     return true;\r\n   } \r\n\r\n  function submitform()\r\n  { \r\n  \r\n\r\n    lgraphtype = document.forms[0].graphtypes.value;\r\n\r\n    if (lgraphtype == \"BarGraph\") {\r\n       if (!validate(document.forms[0].blocksize.value)){ \r\n \t\tdocument.forms[0].blocksize.focus();\r\n\t\treturn;\r\n       }\r\n      \r\n\r\n       if (!validate(document.forms[0].graphwidth.value)){ \r\n \t\tdocument.forms[0].graphwidth.focus();\r\n\t\treturn;\r\n       }\r\n\r\n    } \r\n \r\n // check input variables for pie chart\r\n \r\n    if (lgraphtype == \"Piechart\") {\r\n    \r\n       if (!validate(document.forms[0].pieheight.value)){ \r\n");
	
    // The script rebuilds the form action from rptid and graphid before submitting, so both must
    // be safe inside a double-quoted script string.
    out.write(" \t\tdocument.forms[0].pieheight.focus();\r\n\t\treturn;\r\n       }\r\n\r\n       if (!validate(document.forms[0].piewidth.value)){ \r\n \t\tdocument.forms[0].piewidth.focus();\r\n\t\treturn;\r\n       }\r\n    \r\n    }\r\n     document.forms[0].action=\"graph2.jsp?rptid=");
    out.print(escapeJs(rptid));
    out.write("&graphid=");
    out.print(escapeJs(graphid));
    out.write("\";\r\n     document.forms[0].submit();\r\n  }\r\n</script>\r\n\r\n\r\n\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n<center><strong>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nCreate/Modify Graph\r\n</font></strong></center>\r\n\r\n<form action='graph2.jsp?rptid=");
    // The action attribute is single-quoted, and escapeHtml encodes the apostrophe as well as the
    // usual characters, so a parameter value stays inside the attribute.
    out.print(escapeHtml(rptid));
    out.write("&graphid=");
    out.print(escapeHtml(graphid));
    out.write("' method=\"post\">\r\n<table width=\"100%\" border=\"0\" cellspacing=\"8\" cellpadding=\"0\"  align=\"center\">\r\n\r\n   <tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Report Name&#58</font></strong> \r\n</td>\r\n\r\n<td width=\"66%\"> \r\n<font face=\"Verdana\" size=\"2\" color=\"#6CB6FF\">");
   
     // The report name comes from the query's rptname column and is shown next to the Report Name
     // label.
     out.print(rptname.Field("rptname")); 
    out.write("</strong></font>\r\n</tr>\r\n   <tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Graph Type&#58</font></strong> \r\n</td>\r\n<td width=\"66%\"> \r\n");
    // escapeHtml turns a missing parameter into the text null through String.valueOf, so the page
    // shows null rather than failing.
    out.print(escapeHtml(request.getParameter("graphtypes")));
    out.write(" \r\n</td>\r\n</tr>\r\n\r\n   <tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Graph Name&#58</font></strong> \r\n</td>\r\n<td width=\"66%\"> \r\n");
    out.print(escapeHtml(request.getParameter("graphtitle")));
    out.write(" \r\n</td>\r\n</tr>\r\n\r\n");
    out.write('\r');
    out.write('\n');
    out.write('\r');
    out.write('\n');
    out.write('\r');
    out.write('\n');

  
   // An absent sumvalueyn becomes "0", so the hidden field written later always carries a value; a
   // present but empty one is passed on as empty.
   String sumvalueYN;
   if (request.getParameter("sumvalueyn") == null)
   {
    sumvalueYN = "0"; 
   }
   else
   {
    sumvalueYN  = request.getParameter("sumvalueyn"); 
   }

    out.write('\r');
    out.write('\n');
 
    // Same defaulting for showlegend: absent becomes "0", and any sent value, empty included, is
    // kept.
    String showlegendyn;
    if (request.getParameter("showlegend") == null)
    {
     showlegendyn = "0"; 
    }
    else
    {
     showlegendyn  = request.getParameter("showlegend"); 
    }

    out.write('\r');
    out.write('\n');

    // barrowspace defaults to "0" when absent. An empty string therefore means the parameter was
    // sent with no value, and the Piechart branch treats that case apart.
    String barrowspaceyn;
    if (request.getParameter("barrowspace") == null)
    {
     barrowspaceyn = "0"; 
    }
    else
    {
     barrowspaceyn  = request.getParameter("barrowspace"); 
    }
     
    out.write("\r\n\r\n");
// graphid "0" marks a new graph: every size starts at 400. Any other id takes the four sizes from
// the request, and a missing parameter leaves that size null.
if (graphid.equals("0"))
   {
              graphpieheight    = "400"; 
              graphpiewidth     = "400"; 
              graphblocksize    = "400";
              bargraphsize      = "400";
   }
else        {	  
              graphpieheight    = request.getParameter("graphpieheight"); 
              graphpiewidth     = request.getParameter("graphpiewidth"); 
              graphblocksize    = request.getParameter("graphblocksize");
              bargraphsize      = request.getParameter("bargraphsize");
    }

    out.write("\r\n\r\n\r\n");
    out.write("\r\n\r\n");
	// From here hidden inputs pass values on to graph2.jsp; most copy a request parameter as it
	// arrived, which may be null when it was not sent.
	String tag207_Type = "hidden";
    avInput _jspx_th_un_avInput_207 = new avInput();
    _jspx_th_un_avInput_207.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_207.setParent(null);
    _jspx_th_un_avInput_207.setType(tag207_Type);
	String tag207_Name = "graphtitle";
    _jspx_th_un_avInput_207.setName(tag207_Name);	
	String tag207_Value = request.getParameter("graphtitle");

    _jspx_th_un_avInput_207.setValue(tag207_Value);
    int _jspx_eval_un_avInput_207 = _jspx_th_un_avInput_207.doStartTag();
    if (_jspx_th_un_avInput_207.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_207.release();
				return;
    		}
	_jspx_th_un_avInput_207.release();
    out.write(' ');
    out.write('\r');
    out.write('\n');
	String tag208_Type = "hidden";
    avInput _jspx_th_un_avInput_208 = new avInput();
    _jspx_th_un_avInput_208.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_208.setParent(null);
    _jspx_th_un_avInput_208.setType(tag208_Type);
	String tag208_Name = "comments";
    _jspx_th_un_avInput_208.setName(tag208_Name);

	String tag208_Value = request.getParameter("comments");
    _jspx_th_un_avInput_208.setValue(tag208_Value);

    int _jspx_eval_un_avInput_208 = _jspx_th_un_avInput_208.doStartTag();
    if (_jspx_th_un_avInput_208.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_208.release();
				return;
   	    }
	_jspx_th_un_avInput_208.release();
    out.write('\r');
    out.write('\n');
	// The type is spelled Hidden here and hidden elsewhere; HTML treats the type attribute without
	// regard to case.
	String tag209_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_209 = new avInput();
    _jspx_th_un_avInput_209.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_209.setParent(null);
    _jspx_th_un_avInput_209.setType(tag209_Type);
	String tag209_Name = "namefield";
    _jspx_th_un_avInput_209.setName(tag209_Name);

	String tag209_Value = request.getParameter("namefield");
    _jspx_th_un_avInput_209.setValue(tag209_Value);

    int _jspx_eval_un_avInput_209 = _jspx_th_un_avInput_209.doStartTag();
    if (_jspx_th_un_avInput_209.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_209.release();
				return;
   		    }			
	_jspx_th_un_avInput_209.release();
    out.write('\r');
    out.write('\n');
   
	String tag210_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_210 = new avInput();
    _jspx_th_un_avInput_210.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_210.setParent(null);
    _jspx_th_un_avInput_210.setType(tag210_Type);
	String tag210_Name = "valuefield";
    _jspx_th_un_avInput_210.setName(tag210_Name);

	String tag210_Value = request.getParameter("valuefield");
    _jspx_th_un_avInput_210.setValue(tag210_Value);

    int _jspx_eval_un_avInput_210 = _jspx_th_un_avInput_210.doStartTag();
    if (_jspx_th_un_avInput_210.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_210.release();
				return;
  		    }
	_jspx_th_un_avInput_210.release();
    out.write('\r');
    out.write('\n');
	String tag211_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_211 = new avInput();
    _jspx_th_un_avInput_211.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_211.setParent(null);
    _jspx_th_un_avInput_211.setType(tag211_Type);
	String tag211_Name = "valuefield2";
    _jspx_th_un_avInput_211.setName(tag211_Name);

	String tag211_Value = request.getParameter("valuefield2");
    _jspx_th_un_avInput_211.setValue(tag211_Value);

    int _jspx_eval_un_avInput_211 = _jspx_th_un_avInput_211.doStartTag();
    if (_jspx_th_un_avInput_211.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_211.release();
				return;
   		    }
	_jspx_th_un_avInput_211.release();
    out.write('\r');
    out.write('\n');
 
    // Unlike most hidden fields, this one uses the defaulted sumvalueYN, so graph2.jsp gets "0"
    // when the parameter was never sent.
    String tag212_Type = "hidden"; 
    avInput _jspx_th_un_avInput_212 = new avInput();
    _jspx_th_un_avInput_212.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_212.setParent(null);
    _jspx_th_un_avInput_212.setType(tag212_Type);
	String tag212_Name = "sumvalueyn";
    _jspx_th_un_avInput_212.setName(tag212_Name);
	String tag212_Value = sumvalueYN;
    _jspx_th_un_avInput_212.setValue(tag212_Value);
    int _jspx_eval_un_avInput_212 = _jspx_th_un_avInput_212.doStartTag();
    if (_jspx_th_un_avInput_212.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_212.release();
				return;
    		}
	_jspx_th_un_avInput_212.release();
    out.write('\r');
    out.write('\n');
 
	String tag213_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_213 = new avInput();
    _jspx_th_un_avInput_213.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_213.setParent(null);
    _jspx_th_un_avInput_213.setType(tag213_Type);
	String tag213_Name = "sortlvlfield";
    _jspx_th_un_avInput_213.setName(tag213_Name);

	String tag213_Value = request.getParameter("sortlvlfield");
    _jspx_th_un_avInput_213.setValue(tag213_Value);
    int _jspx_eval_un_avInput_213 = _jspx_th_un_avInput_213.doStartTag();
    if (_jspx_th_un_avInput_213.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_213.release();
				return;
    		}
	_jspx_th_un_avInput_213.release();
    out.write('\r');
    out.write('\n');
   
	String tag215_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_215 = new avInput();
    _jspx_th_un_avInput_215.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_215.setParent(null);
    _jspx_th_un_avInput_215.setType(tag215_Type);
	String tag215_Name = "graphtypes";
    _jspx_th_un_avInput_215.setName(tag215_Name);

	String tag215_Value = request.getParameter("graphtypes");
    _jspx_th_un_avInput_215.setValue(tag215_Value);

    int _jspx_eval_un_avInput_215 = _jspx_th_un_avInput_215.doStartTag();
    if (_jspx_th_un_avInput_215.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_215.release();
				return;
   	    }
	_jspx_th_un_avInput_215.release();
    out.write('\r');
    out.write('\n');
   
  	String tag216_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_216 = new avInput();
    _jspx_th_un_avInput_216.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_216.setParent(null);
    _jspx_th_un_avInput_216.setType(tag216_Type);
	String tag216_Name = "showlegend";
    _jspx_th_un_avInput_216.setName(tag216_Name);

	// Also a defaulted value: showlegend is "0" when absent.
	String tag216_Value = showlegendyn;
    _jspx_th_un_avInput_216.setValue(tag216_Value);
      
    int _jspx_eval_un_avInput_216 = _jspx_th_un_avInput_216.doStartTag();
    if (_jspx_th_un_avInput_216.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_216.release();
				return;
   	    }
	_jspx_th_un_avInput_216.release();
    out.write('\r');
    out.write('\n');
	String tag217_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_217 = new avInput();
    _jspx_th_un_avInput_217.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_217.setParent(null);
    _jspx_th_un_avInput_217.setType(tag217_Type);
	String tag217_Name = "funcfield";
    _jspx_th_un_avInput_217.setName(tag217_Name);

	// funcfield and funcfield2 were read once at the top and are reused here rather than read
	// again.
	String tag217_Value = funcfield;
    _jspx_th_un_avInput_217.setValue(tag217_Value);

    int _jspx_eval_un_avInput_217 = _jspx_th_un_avInput_217.doStartTag();
    if (_jspx_th_un_avInput_217.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_217.release();
				return;
    		}
	_jspx_th_un_avInput_217.release();
    out.write('\r');
    out.write('\n');
	String tag218_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_218 = new avInput();
    _jspx_th_un_avInput_218.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_218.setParent(null);
    _jspx_th_un_avInput_218.setType(tag218_Type);
	String tag218_Name = "funcfield2";
    _jspx_th_un_avInput_218.setName(tag218_Name);

	String tag218_Value = funcfield2;
    _jspx_th_un_avInput_218.setValue(tag218_Value);

    int _jspx_eval_un_avInput_218 = _jspx_th_un_avInput_218.doStartTag();
    if (_jspx_th_un_avInput_218.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_218.release();
				return;
    		}
	_jspx_th_un_avInput_218.release();
    out.write('\r');
    out.write('\n');
   
   
  // Type selection, case-insensitive: null prints a notice and no fields; BarGraph or LineGraph,
  // for example "linegraph", takes the else branch with the bar fields; "PIECHART" gets width and
  // height; any other value, such as "Scatter", adds no fields.
  if (request.getParameter("graphtypes")==null)
    {
    out.write("\r\n\tNULL - Graphtypes is null\r\n");
    } 
  else if (!request.getParameter("graphtypes").equalsIgnoreCase("BarGraph") &&
  		   !request.getParameter("graphtypes").equalsIgnoreCase("LineGraph"))
     {
 if (request.getParameter("graphtypes").equalsIgnoreCase("Piechart"))
     {
    	 
     
       // Piechart fields: width and height text inputs, 5 wide with at most 10 characters,
       // prefilled from graphpiewidth and graphpieheight (400 each for a new graph).
       out.write("\r\n\t<tr> <td width=\"33%\" align=\"right\"> \r\n\t<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Width&#58</font></strong>\r\n\t</td>\r\n\t<td width=\"66%\"> \r\n\t");
	String tag221_Type = "text";
    avInput _jspx_th_un_avInput_221 = new avInput();
    _jspx_th_un_avInput_221.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_221.setParent(null);
    _jspx_th_un_avInput_221.setType(tag221_Type);
	String tag221_Name = "piewidth";
    _jspx_th_un_avInput_221.setName(tag221_Name);
	String tag221_Size = "5";
    _jspx_th_un_avInput_221.setSize(tag221_Size); 
	String tag221_Maxlength = "10";
    _jspx_th_un_avInput_221.setMaxlength(tag221_Maxlength); 
	String tag221_Style = "font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: ; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; ";
    _jspx_th_un_avInput_221.setStyle(tag221_Style);	
	String tag221_Value = graphpiewidth;
    _jspx_th_un_avInput_221.setValue(tag221_Value);
    int _jspx_eval_un_avInput_221 = _jspx_th_un_avInput_221.doStartTag();
    if (_jspx_th_un_avInput_221.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_221.release();
				return;
    		}
	_jspx_th_un_avInput_221.release();
    out.write("\r\n\r\n\t</td> </tr>\r\n\t\r\n\t<tr> <td width=\"33%\" align=\"right\"> \r\n\t<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Height&#58</font></strong>\r\n\t</td>\r\n\t<td width=\"66%\"> \r\n\t");
	String tag222_Type = "text";
    avInput _jspx_th_un_avInput_222 = new avInput();
    _jspx_th_un_avInput_222.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_222.setParent(null);
    _jspx_th_un_avInput_222.setType(tag222_Type);
	String tag222_Name = "pieheight";
    _jspx_th_un_avInput_222.setName(tag222_Name);
	String tag222_Size = "5";
    _jspx_th_un_avInput_222.setSize(tag222_Size);
	String tag222_Maxlength = "10";
    _jspx_th_un_avInput_222.setMaxlength(tag222_Maxlength);
	String tag222_Style = "font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: ; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; ";
    _jspx_th_un_avInput_222.setStyle(tag222_Style);
	String tag222_Value = graphpieheight;
    _jspx_th_un_avInput_222.setValue(tag222_Value);
 
    int _jspx_eval_un_avInput_222 = _jspx_th_un_avInput_222.doStartTag();
    if (_jspx_th_un_avInput_222.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_222.release();
				return;
    		}
	_jspx_th_un_avInput_222.release();
    out.write("\r\n\t</td> </tr>\r\n\t");
 // Only a present but empty barrowspace reaches this branch and gets a hidden rowspace of "0". An
 // absent one was already defaulted to "0" and goes to the else branch, which also writes "0".
 if (barrowspaceyn.equals(""))
    {
    out.write("\r\n\t\t");
 if (writeRowSpaceHidden(_jspx_page_context))
 			return;
    out.write('\r');
    out.write('\n');
    out.write('\t');
 } else { 
    out.write("\r\n\t\t");
	String tag224_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_224 = new avInput();
    _jspx_th_un_avInput_224.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_224.setParent(null);
    _jspx_th_un_avInput_224.setType(tag224_Type);
	String tag224_Name = "rowspace";
    _jspx_th_un_avInput_224.setName(tag224_Name);

	// The else branch passes the row-space value on unchanged, for example "1" stays "1".
	String tag224_Value = barrowspaceyn;
    _jspx_th_un_avInput_224.setValue(tag224_Value);
    int _jspx_eval_un_avInput_224 = _jspx_th_un_avInput_224.doStartTag();
    if (_jspx_th_un_avInput_224.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_224.release();
				return;
    		}
	_jspx_th_un_avInput_224.release();
    out.write('\r');
    out.write('\n');
    out.write('\t');
 }  
    out.write("\r\n\t\r\n\t");
	// The orientation is sent twice: here under the name GraphStyle, and below under graphstyle,
	// with "None" standing in when it is empty.
	String tag225_Type = "Hidden";

    avInput _jspx_th_un_avInput_225 = new avInput();
    _jspx_th_un_avInput_225.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_225.setParent(null);
    _jspx_th_un_avInput_225.setType(tag225_Type);
	String tag225_Name = "GraphStyle";
    _jspx_th_un_avInput_225.setName(tag225_Name);


	String tag225_Value = request.getParameter("graphorient");
    _jspx_th_un_avInput_225.setValue(tag225_Value);

    int _jspx_eval_un_avInput_225 = _jspx_th_un_avInput_225.doStartTag();
    if (_jspx_th_un_avInput_225.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_225.release();
				return;
    		}
	_jspx_th_un_avInput_225.release();
    out.write('\r');
    out.write('\n');
    out.write('\t');
 // An empty graphorient writes graphstyle "None" through the helper; any other value is copied
 // into graphstyle as given.
 if (request.getParameter("graphorient").equals(""))
    { 
    out.write("\r\n\t\t");
 if (writeGraphStyleNone(_jspx_page_context))
 			return;
    out.write('\r');
    out.write('\n');
    out.write('\t');
 } else { 
    out.write("\r\n\t\t");
	String tag228_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_228 = new avInput();
    _jspx_th_un_avInput_228.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_228.setParent(null);
    _jspx_th_un_avInput_228.setType(tag228_Type);
	String tag228_Name = "graphstyle";
    _jspx_th_un_avInput_228.setName(tag228_Name);

	String tag228_Value = request.getParameter("graphorient");
    _jspx_th_un_avInput_228.setValue(tag228_Value);
    int _jspx_eval_un_avInput_228 = _jspx_th_un_avInput_228.doStartTag();
    if (_jspx_th_un_avInput_228.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_228.release();
				return;
    		}
	_jspx_th_un_avInput_228.release();
    out.write('\r');
    out.write('\n');
    out.write('\t');
 } 
    out.write("\r\n\t\r\n\t");
	String tag230_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_230 = new avInput();
    _jspx_th_un_avInput_230.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_230.setParent(null);
    _jspx_th_un_avInput_230.setType(tag230_Type);
	String tag230_Name = "graphshowitems";
    _jspx_th_un_avInput_230.setName(tag230_Name);

	// Item and value display settings are carried through only on the Piechart branch; the bar
	// branch does not write them.
	String tag230_Value = request.getParameter("graphshowitems");
    _jspx_th_un_avInput_230.setValue(tag230_Value);

    int _jspx_eval_un_avInput_230 = _jspx_th_un_avInput_230.doStartTag();
    if (_jspx_th_un_avInput_230.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_230.release();
				return;
    		}
	_jspx_th_un_avInput_230.release();
    out.write('\r');
    out.write('\n');
    out.write('\t');
	String tag231_Type = "Hidden"; 

    avInput _jspx_th_un_avInput_231 = new avInput();
    _jspx_th_un_avInput_231.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_231.setParent(null);
    _jspx_th_un_avInput_231.setType(tag231_Type);
	String tag231_Name = "graphshowvalue";
    _jspx_th_un_avInput_231.setName(tag231_Name);

	String tag231_Value = request.getParameter("graphshowvalue");
    _jspx_th_un_avInput_231.setValue(tag231_Value);
	
    int _jspx_eval_un_avInput_231 = _jspx_th_un_avInput_231.doStartTag();
    if (_jspx_th_un_avInput_231.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_231.release();
				return;
    		}
	_jspx_th_un_avInput_231.release();
    out.write('\r');
    out.write('\n');
    
     }
    
  
       }

  else
       {
    
    
    
    // Bar and line graphs get a style select list, a row-space checkbox, a block size and a width.
    out.write("\r\n\t<tr> \r\n   <td width=\"33%\" align=\"right\"> \r\n\t<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Graph Style&#58</font></strong>\r\n   </td>\r\n   <td width=\"66%\"> \r\n\t");
// Flushing first makes the HTML already buffered reach the response before the included page's
// output.
out.flush();
// Includes reportselectlist.jsp with selectid=graphstyle and value set to the current orientation.
// The literal has no '?', so the query string always starts with '?'. String.valueOf turns a
// missing orientation into the text null before it is URL-encoded.
JspRuntimeLibrary.include(request, response, "reportselectlist.jsp" + ("reportselectlist.jsp".indexOf('?')>0? '&': '?')
        + JspRuntimeLibrary.URLEncode("selectid", request.getCharacterEncoding()) + "="
        + JspRuntimeLibrary.URLEncode("graphstyle", request.getCharacterEncoding()) + "&"
        + JspRuntimeLibrary.URLEncode("value", request.getCharacterEncoding()) + "="
        + JspRuntimeLibrary.URLEncode(String.valueOf(request.getParameter("graphorient")), request.getCharacterEncoding()),
        out, true);
    out.write("\r\n\t\r\n\t");
 
    out.write("\r\n\t</td> </tr>\r\n\t<tr> <td width=\"33%\" align=\"right\">\r\n\t<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Row Space&#58</font></strong>\r\n        </td>\r\n        <td width=\"66%\"> \r\n\t");
// Only the exact value "1" pre-checks the row-space box; the default "0", an empty value or
// anything else shows it unchecked.
if (barrowspaceyn.equals("1"))
{ 
		out.write("\t\r\n\t\t");
		if (writeRowSpaceChecked(_jspx_page_context))
			return;
		out.write('\r');
		out.write('\n');
		out.write('\t');
	  }
else
	{
		out.write("\r\n\t\t");
		if (writeRowSpaceCheckbox(_jspx_page_context))
			return;
		out.write("</font>\r\n\t");
	} 
    out.write("\r\n\t</td> </tr>\r\n\t<tr> <td width=\"33%\" align=\"right\"> \r\n\t<font size=\"2\">[Check box only, if a blank line is to be inserted between each bar]</font></td></tr>\r\n\t<tr> <td width=\"33%\" align=\"right\"> \r\n\t<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Block Size&#58</font></strong>\r\n\t</td>\r\n\t<td width=\"66%\"> \r\n\t");
	 
	// Block size text input, prefilled from graphblocksize, which is 400 for a new graph or the
	// request's value otherwise.
	String tag236_Type = "text";
    avInput _jspx_th_un_avInput_236 = new avInput();
    _jspx_th_un_avInput_236.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_236.setParent(null);
    _jspx_th_un_avInput_236.setType(tag236_Type);
	String tag236_Name = "blocksize";
    _jspx_th_un_avInput_236.setName(tag236_Name);

	String tag236_Value = graphblocksize;
    _jspx_th_un_avInput_236.setValue(tag236_Value);
	String tag236_Size = "5";
    _jspx_th_un_avInput_236.setSize(tag236_Size);	
	String tag236_Maxlength = "10";
    _jspx_th_un_avInput_236.setMaxlength(tag236_Maxlength);	
	String tag236_Style = "font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: ; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; ";
    _jspx_th_un_avInput_236.setStyle(tag236_Style);

    int _jspx_eval_un_avInput_236 = _jspx_th_un_avInput_236.doStartTag();
    if (_jspx_th_un_avInput_236.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_236.release();
				return;
    		}
	_jspx_th_un_avInput_236.release();
    out.write("\r\n\r\n\t</td> </tr>\r\n\t<tr> <td width=\"33%\" align=\"right\"><font size=\"2\">[Relative size of data blocks. Default is based on the largest value in the data string]</font></td></tr>\r\n\t\r\n\t<tr> <td width=\"33%\" align=\"right\"> \r\n\t<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Graph Width&#58</font></strong>\r\n\t</td>\r\n\t<td width=\"66%\"> \r\n\t");
	// The field named graphwidth is prefilled from bargraphsize, and submitform validates it under
	// that name.
	String tag237_Type = "text";
    avInput _jspx_th_un_avInput_237 = new avInput();
    _jspx_th_un_avInput_237.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_237.setParent(null);
    _jspx_th_un_avInput_237.setType(tag237_Type);
	String tag237_Name = "graphwidth";
    _jspx_th_un_avInput_237.setName(tag237_Name);

	String tag237_Value = bargraphsize;
    _jspx_th_un_avInput_237.setValue(tag237_Value);

	String tag237_Size = "5";
    _jspx_th_un_avInput_237.setSize(tag237_Size);
	String tag237_Maxlength = "10";
    _jspx_th_un_avInput_237.setMaxlength(tag237_Maxlength);	
	String tag237_Style = "font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: ; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; ";
    _jspx_th_un_avInput_237.setStyle(tag237_Style);
	
    int _jspx_eval_un_avInput_237 = _jspx_th_un_avInput_237.doStartTag();
    if (_jspx_th_un_avInput_237.doEndTag() == Tag.SKIP_PAGE ) {
				_jspx_th_un_avInput_237.release();
				return;
    		}
	_jspx_th_un_avInput_237.release();
    out.write("\r\n\t</td>\r\n\t</tr>\r\n\t<tr>\r\n\t<td width=\"33%\" align=\"right\"><font size=\"2\">[Can be specific or percentage. Default is based on the largest value in the data string]</font></td></tr>\r\n");

		}
  
    out.write(' ');
    out.write("\r\n \r\n \r\n\r\n\r\n<!--- Added by Dana 6/26/00 --->\r\n\r\n</table>\r\n\r\n<table align=\"center\">\r\n<tr>  <td>  \r\n \r\n");
 // Both buttons call submitform; the save image is shown for a new graph (graphid "0") and the
 // modify image for an existing one.
 if (graphid.equals("0")) 
   { 
    out.write("\r\n<a href=\"javascript:submitform()\">\r\n<img src=\"images/savebutton.gif\"  border=\"0\"></a>\r\n");
 }
else
   { 
    out.write("\r\n<a href=\"javascript:submitform()\">\r\n<img src=\"images/modifybutton.gif\"  border=\"0\"></a>\r\n");
 }
    out.write(" \r\n</td>\r\n<td>\r\n\r\n<a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\r\n\r\n</td>\r\n\r\n</tr>\r\n</table>\r\n\r\n</form> \r\n");
   // The result set is closed only after the report name has been printed.
   rptname.close();
    out.write('\r');
    out.write('\n');
// The end-app tag comes last, and like every other tag its SKIP_PAGE ends the request.
if (writeEndApp(_jspx_page_context))
			return;
    out.write("\r\n\r\n");
    } catch (Throwable t) {
	// SkipPageException is a normal way for a tag to stop the page, so it is swallowed silently.
	// For any other error, out is reset to the page writer, because it may still point at a pushed
	// body, then buffered output is cleared before the page context handles the error.
	if (!(t instanceof SkipPageException)){
	    out = _jspx_out;
	    if (out != null && out.getBufferSize() != 0)
		out.clearBuffer();
	    if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
	}
    } finally {
        // Runs on every exit, the early returns after SKIP_PAGE included, so the page context is
        // always handed back to the factory.
        if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
/**
 * Writes the row-space checkbox with value 1 and the passthrough text "checked", so it starts
 * ticked; returns true when the tag asks to skip the page.
 */
private boolean writeRowSpaceChecked(PageContext _jspx_page_context) throws Throwable
{
	JspWriter _jspx_out = _jspx_page_context.getOut();
	String tag233_Type = "Checkbox";
    avInput _jspx_th_un_avInput_233 = new avInput();
    _jspx_th_un_avInput_233.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_233.setParent(null);
    _jspx_th_un_avInput_233.setType(tag233_Type);
	String tag233_Name = "rowspace";
    _jspx_th_un_avInput_233.setName(tag233_Name);
	String tag233_Passthrough = "checked";
    _jspx_th_un_avInput_233.setPassthrough(tag233_Passthrough);
	String tag233_Value = "1";
    _jspx_th_un_avInput_233.setValue(tag233_Value);
    int _jspx_eval_un_avInput_233 = _jspx_th_un_avInput_233.doStartTag();
    if (_jspx_th_un_avInput_233.doEndTag() == Tag.SKIP_PAGE) {
    		_jspx_th_un_avInput_233.release();
    		return true;
    }
	_jspx_th_un_avInput_233.release();
	return false;
}
/**
 * Same checkbox as writeRowSpaceChecked but with no passthrough, so it starts unticked; true means
 * the caller must stop the page.
 */
private boolean writeRowSpaceCheckbox(PageContext _jspx_page_context) throws Throwable
{
	JspWriter _jspx_out = _jspx_page_context.getOut();
	String tag235_Type = "Checkbox"; 
    avInput _jspx_th_un_avInput_235 = new avInput();
    _jspx_th_un_avInput_235.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_235.setParent(null);
    _jspx_th_un_avInput_235.setType(tag235_Type);
	String tag235_Name = "rowspace";
    _jspx_th_un_avInput_235.setName(tag235_Name);
	String tag235_Value = "1";
    _jspx_th_un_avInput_235.setValue(tag235_Value);
    int _jspx_eval_un_avInput_235 = _jspx_th_un_avInput_235.doStartTag();
    if (_jspx_th_un_avInput_235.doEndTag() == Tag.SKIP_PAGE) {
    		_jspx_th_un_avInput_235.release();
    		return true;
    }
	_jspx_th_un_avInput_235.release();
	return false;
}
/**
 * Writes a hidden rowspace of "0"; used only when barrowspace was sent empty.
 */
private boolean writeRowSpaceHidden(PageContext _jspx_page_context) throws Throwable
{
	JspWriter _jspx_out = _jspx_page_context.getOut();
	String tag223_Type = "Hidden"; 
    avInput _jspx_th_un_avInput_223 = new avInput();
    _jspx_th_un_avInput_223.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_223.setParent(null);
    _jspx_th_un_avInput_223.setType(tag223_Type);
	String tag223_Name = "rowspace";
    _jspx_th_un_avInput_223.setName(tag223_Name);
	String tag223_Value = "0";
    _jspx_th_un_avInput_223.setValue(tag223_Value);
    int _jspx_eval_un_avInput_223 = _jspx_th_un_avInput_223.doStartTag();
    if (_jspx_th_un_avInput_223.doEndTag() == Tag.SKIP_PAGE) {
    		_jspx_th_un_avInput_223.release();
    		return true;
    }
	_jspx_th_un_avInput_223.release();
	return false;
}
/**
 * Writes a hidden graphstyle of "None" for an empty orientation; returns true on SKIP_PAGE.
 */
private boolean writeGraphStyleNone(PageContext _jspx_page_context) throws Throwable
{
	JspWriter _jspx_out = _jspx_page_context.getOut();
	String tag227_Type = "Hidden"; 
    avInput _jspx_th_un_avInput_227 = new avInput();
    _jspx_th_un_avInput_227.setPageContext(_jspx_page_context);
    _jspx_th_un_avInput_227.setParent(null);
    _jspx_th_un_avInput_227.setType(tag227_Type);
	String tag227_Name = "graphstyle";
    _jspx_th_un_avInput_227.setName(tag227_Name);
	String tag227_Value = "None";
    _jspx_th_un_avInput_227.setValue(tag227_Value);
    int _jspx_eval_un_avInput_227 = _jspx_th_un_avInput_227.doStartTag();
    if (_jspx_th_un_avInput_227.doEndTag() == Tag.SKIP_PAGE) {
    		_jspx_th_un_avInput_227.release();
    		return true;
    }
	_jspx_th_un_avInput_227.release();
	return false;
}
/**
 * Encodes the five characters that can break HTML text or a quoted attribute. For example a<b &
 * "c" becomes a&lt;b &amp; &quot;c&quot;, and a null input becomes the four letters null.
 */
private static String escapeHtml(String s)
{
	String v = String.valueOf(s);
	StringBuilder b = new StringBuilder(v.length());
	for (int i = 0; i < v.length(); i++) {
		char c = v.charAt(i);
		switch (c) {
			case '&': b.append("&amp;"); break;
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '"': b.append("&quot;"); break;
			case '\'': b.append("&#39;"); break;
			default: b.append(c);
		}
	}
	return b.toString();
}
private static String escapeJs(String s)
{
	String v = String.valueOf(s);
	StringBuilder b = new StringBuilder(v.length());
	for (int i = 0; i < v.length(); i++) {
		char c = v.charAt(i);
		// The c < 128 test keeps non-ASCII letters, which Character.isLetterOrDigit would accept,
		// on the escaped path.
		if (c < 128 && Character.isLetterOrDigit(c)) {
			b.append(c);
		} else {
			b.append(String.format("\\u%04x", (int) c));
		}
	}
	return b.toString();
}
/**
 * Runs the end-app tag, which takes no attributes; returns true when its doEndTag gives SKIP_PAGE
 * so _jspService returns straight away.
 */
private boolean writeEndApp(PageContext _jspx_page_context) throws Throwable
{
	JspWriter _jspx_out = _jspx_page_context.getOut();
	avEndApp _jspx_th_RR_avEndApp_290 = new avEndApp();
	_jspx_th_RR_avEndApp_290.setPageContext(_jspx_page_context);
	_jspx_th_RR_avEndApp_290.setParent(null);
	_jspx_th_RR_avEndApp_290.doStartTag();
	if (_jspx_th_RR_avEndApp_290.doEndTag() == Tag.SKIP_PAGE) {
		_jspx_th_RR_avEndApp_290.release();
		return true;
	}
	_jspx_th_RR_avEndApp_290.release();
	return false;
}
}
