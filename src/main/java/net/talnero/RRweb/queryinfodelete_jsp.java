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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Page that deletes one saved query and the rows that depend on it, keyed by the dbqid request
 * parameter. It acts only when flag equals "delete" in any letter case. If any report still refers
 * to the query's table, it lists those reports and deletes nothing.
 */
public final class queryinfodelete_jsp extends HttpJspBase implements JspSourceDependent {
    private static List dependants;

    /**
     * Required by JspSourceDependent. Nothing in this class assigns dependants, so this returns
     * null.
     */
    public Object getDependants() {
        return dependants;
    }

    /**
     * Escapes the five HTML-special characters so database text can go into element content or
     * quoted attributes. A null value becomes the text "null". Each character is mapped once, so
     * text that is already escaped is escaped again: "a<b" becomes "a&lt;b", and "&lt;" becomes
     * "&amp;lt;".
     */
    private static String escapeHtml(Object value) {
        String s = String.valueOf(value);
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
            // A session is requested (true) because datasrc is read from it. 8192 is the output
            // buffer size, and autoflush is on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            net.talnero.RRSupport.avStartApp _jspx_th_TD_avstartapp_0 = new net.talnero.RRSupport.avStartApp();
            _jspx_th_TD_avstartapp_0.setPageContext(_jspx_page_context);
            _jspx_th_TD_avstartapp_0.setParent(null);
            _jspx_th_TD_avstartapp_0.setTitle("Query");
            // The data source name comes only from the session. With no "datasrc" attribute, every
            // statement below gets a null source.
            _jspx_th_TD_avstartapp_0.setSource((String)session.getAttribute("datasrc"));
            _jspx_th_TD_avstartapp_0.doStartTag();
            if (_jspx_th_TD_avstartapp_0.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_TD_avstartapp_0.release();
              return;
            }
            _jspx_th_TD_avstartapp_0.release();
            out.write('\r');
            out.write('\n');

String datasrc, dbqid,flag;


//get the incoming parameters 
datasrc=(String)session.getAttribute("datasrc");
dbqid=request.getParameter("dbqid");
// dbqid is placed straight into the SQL text, so only integers are let through
if (dbqid != null && !dbqid.trim().matches("-?\\d+")) {
	// A rejected or absent id becomes null, and out.print then writes the word null into each
	// statement, as in "where dbqid = null". For example, "12" and " 12 " pass the check, while
	// "12;x" does not.
	dbqid = null;
}
flag = request.getParameter("flag");
request.getParameter("name");
request.getParameter("sqlqry");
request.getParameter("source");
request.getParameter("comments");

// first delete from fldinfo, tblinfo and dbfields, then
// delete from dbtables, dbquery and finally from objgrp.......

out.write('\r');
out.write('\n');

// Any flag other than "delete" (case ignored), or no flag at all, renders only the start and end
// tags.
if (flag != null) {
	if (flag.equalsIgnoreCase("delete")) {
	out.write('\r');
	out.write('\n');
	out.write('\r');
	out.write('\n');
	out.write('\t');

	net.talnero.RRSupport.avSQL _jspx_th_TD_endsql_0 = new net.talnero.RRSupport.avSQL();
	_jspx_th_TD_endsql_0.setPageContext(_jspx_page_context);
	_jspx_th_TD_endsql_0.setParent(null);
	_jspx_th_TD_endsql_0.setName("SelectDBTID");
	_jspx_th_TD_endsql_0.setDbsource(datasrc);
	// Every avSQL and avLoop tag follows this body pattern. Unless doStartTag returns
	// EVAL_BODY_INCLUDE, the body goes into a pushed BodyContent, so the SQL text reaches the tag
	// instead of the browser. Each popBody must pair with a pushBody to restore out. A SKIP_PAGE
	// from doEndTag releases the tag and ends the page.
	int _jspx_eval_TD_endsql_0 = _jspx_th_TD_endsql_0.doStartTag();
	if (_jspx_eval_TD_endsql_0 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_endsql_0 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_endsql_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_endsql_0.doInitBody();
	  }
	  do {
	    out.write("\r\n\t\tSelect dbtid from dbtables where dbqid = ");
	    out.print(dbqid);
	    out.write('\r');
	    out.write('\n');
	    out.write('\t');
	    int evalDoAfterBody = _jspx_th_TD_endsql_0.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_endsql_0 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_endsql_0.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_endsql_0.release();
	  return;
	}
	_jspx_th_TD_endsql_0.release();
	net.talnero.RRSupport.tagResults SelectDBTID = null;
	// The result is looked up under the same name passed to setName, so the two strings must stay
	// equal. If either side is renamed, findAttribute returns null here.
	SelectDBTID = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("SelectDBTID");
	out.write("\r\n\t\r\n\t");

	net.talnero.RRSupport.avSQL _jspx_th_TD_endsql_1 = new net.talnero.RRSupport.avSQL();
	_jspx_th_TD_endsql_1.setPageContext(_jspx_page_context);
	_jspx_th_TD_endsql_1.setParent(null);
	_jspx_th_TD_endsql_1.setName("SelectTblID");
	_jspx_th_TD_endsql_1.setDbsource(datasrc);
	int _jspx_eval_TD_endsql_1 = _jspx_th_TD_endsql_1.doStartTag();
	if (_jspx_eval_TD_endsql_1 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_endsql_1 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_endsql_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_endsql_1.doInitBody();
	  }
	  do {
	    out.write("\r\n\t\tSelect tblID, tbldesc from tblinfo \r\n\t\twhere dbtid = ");
	    // Only the current row's dbtid from SelectDBTID goes into this statement.
	    out.print(SelectDBTID.Field("dbtid"));
	    out.write('\r');
	    out.write('\n');
	    out.write('\t');
	    int evalDoAfterBody = _jspx_th_TD_endsql_1.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_endsql_1 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_endsql_1.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_endsql_1.release();
	  return;
	}
	_jspx_th_TD_endsql_1.release();
	net.talnero.RRSupport.tagResults SelectTblID = null;
	// SelectTblID supplies tbldesc for the message and tblid for the fldinfo delete.
	SelectTblID = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("SelectTblID");
	out.write("\r\n\r\n");

	net.talnero.RRSupport.avSQL _jspx_th_TD_endsql_2 = new net.talnero.RRSupport.avSQL();
	_jspx_th_TD_endsql_2.setPageContext(_jspx_page_context);
	_jspx_th_TD_endsql_2.setParent(null);
	_jspx_th_TD_endsql_2.setName("findtblid");
	_jspx_th_TD_endsql_2.setDbsource(datasrc);
	int _jspx_eval_TD_endsql_2 = _jspx_th_TD_endsql_2.doStartTag();
	if (_jspx_eval_TD_endsql_2 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_endsql_2 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_endsql_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_endsql_2.doInitBody();
	  }
	  do {
	    out.write("\r\nSELECT rpttbl.tblid as tblid,\r\n        rpttbl.rptid as rptid,\r\n       rpttbl.rptname as rptname,\r\n\t    rpttbl.rptdesc as rptdesc\r\n   FROM rpttbl\r\n Where tblid = ");
	    out.print(SelectTblID.Field("tblid"));
	    out.write('\r');
	    out.write('\n');
	    int evalDoAfterBody = _jspx_th_TD_endsql_2.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_endsql_2 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_endsql_2.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_endsql_2.release();
	  return;
	}
	_jspx_th_TD_endsql_2.release();
	net.talnero.RRSupport.tagResults findtblid = null;
	findtblid = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("findtblid");
	out.write("\r\n\r\n");

// Any rpttbl row that points at the table blocks the delete; those reports have to be removed
// first.
if (findtblid.RecordCount > 0) {

out.write("\r\n\r\n<br>\r\nQuery <font color=\"red\"> ");
// tbldesc and rptname come from the database, so they are escaped before going into HTML.
out.print(escapeHtml(SelectTblID.Field("tbldesc")));
out.write(" </font> is currently being referenced in following reports.");

out.write("\r\nPlease delete the report(s) and then delete the query.\r\n<br>\r\n<p>\r\n\r\n<center>\r\n<strong>");
out.write("<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n<table width=\"500\" cellspacing=\"4\" cellpadding=\"4\" align=\"center\">\r\n<tr bgcolor=\"#FF97CB\">\r\n<td width=\"200\">");
out.write("<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Name</font></td>\r\n</tr>\r\n");

	net.talnero.RRSupport.avLoop _jspx_th_TD_loop_0 = new net.talnero.RRSupport.avLoop();
	_jspx_th_TD_loop_0.setPageContext(_jspx_page_context);
	_jspx_th_TD_loop_0.setParent(null);
	// This must match the name under which findtblid was stored.
	_jspx_th_TD_loop_0.setQuery("findtblid");
	int _jspx_eval_TD_loop_0 = _jspx_th_TD_loop_0.doStartTag();
	if (_jspx_eval_TD_loop_0 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_loop_0 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_loop_0.doInitBody();
	  }
	  do {
	    out.write("\r\n<tr>\r\n<td width=\"200\">\r\n<font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
	    out.print(escapeHtml(findtblid.Field("rptname")));
	    out.write("</font>");
	    out.write("</td>\r\n</tr>\r\n");
	    int evalDoAfterBody = _jspx_th_TD_loop_0.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_loop_0 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_loop_0.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_loop_0.release();
	  return;
	}
	_jspx_th_TD_loop_0.release();
	out.write("\r\n</table>\r\n</font>\r\n<a Href=\"\" INPUT type=\"submit\" value=\"Table\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/tblcancelbutton.gif\" border=0 alt=\"\">\r\n</a>\r\n\r\n<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n</center>\r\n");
 } 
else {

out.write('\r');
out.write('\n');
out.write('\t');
out.write("\r\n\t\t  ");

	net.talnero.RRSupport.avSQL _jspx_th_TD_endsql_3 = new net.talnero.RRSupport.avSQL();
	_jspx_th_TD_endsql_3.setPageContext(_jspx_page_context);
	_jspx_th_TD_endsql_3.setParent(null);
	// Order matters. fldinfo is keyed by tblid, and tblinfo and dbfields by dbtid, and both ids
	// were read before any row was removed. dbtables and dbquery are deleted after their dependent
	// rows, and objgrp last.
	_jspx_th_TD_endsql_3.setName("Deletefldinfo");
	_jspx_th_TD_endsql_3.setDbsource(datasrc);
	int _jspx_eval_TD_endsql_3 = _jspx_th_TD_endsql_3.doStartTag();
	if (_jspx_eval_TD_endsql_3 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_endsql_3 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_endsql_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_endsql_3.doInitBody();
	  }
	  do {
	    out.write("\r\n\t\t      Delete from fldinfo\r\n\t\t     Where tblid = ");
	    out.print(SelectTblID.Field("tblid"));
	    out.write("\r\n\t\t  ");
	    int evalDoAfterBody = _jspx_th_TD_endsql_3.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_endsql_3 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_endsql_3.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_endsql_3.release();
	  return;
	}
	_jspx_th_TD_endsql_3.release();
	net.talnero.RRSupport.tagResults Deletefldinfo = null;
	Deletefldinfo = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("Deletefldinfo");
	out.write("\r\n\t\r\n\t");
out.write("<!---- Delete from tblinfo Next ---->");
out.write("\r\n\t\t  ");

	net.talnero.RRSupport.avSQL _jspx_th_TD_endsql_4 = new net.talnero.RRSupport.avSQL();
	_jspx_th_TD_endsql_4.setPageContext(_jspx_page_context);
	_jspx_th_TD_endsql_4.setParent(null);
	_jspx_th_TD_endsql_4.setName("Deletetblinfo");
	_jspx_th_TD_endsql_4.setDbsource(datasrc);
	int _jspx_eval_TD_endsql_4 = _jspx_th_TD_endsql_4.doStartTag();
	if (_jspx_eval_TD_endsql_4 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_endsql_4 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_endsql_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_endsql_4.doInitBody();
	  }
	  do {
	    out.write("\r\n\t\t      Delete  from tblinfo\r\n\t\t     Where dbtid=");
	    out.print(SelectDBTID.Field("dbtid"));
	    out.write("\r\n\t\t  ");
	    int evalDoAfterBody = _jspx_th_TD_endsql_4.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_endsql_4 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_endsql_4.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_endsql_4.release();
	  return;
	}
	_jspx_th_TD_endsql_4.release();
	net.talnero.RRSupport.tagResults Deletetblinfo = null;
	Deletetblinfo = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("Deletetblinfo");
	out.write("\r\n\t\t  \r\n\t");
out.write("<!---- Delete from dbfields Next ---->");
out.write("\r\n\t\t  ");

	net.talnero.RRSupport.avSQL _jspx_th_TD_endsql_5 = new net.talnero.RRSupport.avSQL();
	_jspx_th_TD_endsql_5.setPageContext(_jspx_page_context);
	_jspx_th_TD_endsql_5.setParent(null);
	_jspx_th_TD_endsql_5.setName("Deletedbfields");
	_jspx_th_TD_endsql_5.setDbsource(datasrc);
	int _jspx_eval_TD_endsql_5 = _jspx_th_TD_endsql_5.doStartTag();
	if (_jspx_eval_TD_endsql_5 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_endsql_5 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_endsql_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_endsql_5.doInitBody();
	  }
	  do {
	    out.write("\r\n\t\t      Delete  from dbfields\r\n\t\t     Where dbtid=");
	    out.print(SelectDBTID.Field("dbtid"));
	    out.write("\r\n\t\t  ");
	    int evalDoAfterBody = _jspx_th_TD_endsql_5.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_endsql_5 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_endsql_5.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_endsql_5.release();
	  return;
	}
	_jspx_th_TD_endsql_5.release();
	net.talnero.RRSupport.tagResults Deletedbfields = null;
	Deletedbfields = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("Deletedbfields");
	out.write("\r\n\t\r\n\t");
out.write("<!---- Delete from dbtables Next ---->");
out.write("\r\n\t\t  ");

	net.talnero.RRSupport.avSQL _jspx_th_TD_endsql_6 = new net.talnero.RRSupport.avSQL();
	_jspx_th_TD_endsql_6.setPageContext(_jspx_page_context);
	_jspx_th_TD_endsql_6.setParent(null);
	_jspx_th_TD_endsql_6.setName("Deletedbtables");
	_jspx_th_TD_endsql_6.setDbsource(datasrc);
	int _jspx_eval_TD_endsql_6 = _jspx_th_TD_endsql_6.doStartTag();
	if (_jspx_eval_TD_endsql_6 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_endsql_6 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_endsql_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_endsql_6.doInitBody();
	  }
	  do {
	    out.write("\r\n\t\t  \t  Delete from dbtables where dbqid = ");
	    out.print(dbqid);
	    out.write("\r\n\t\t  ");
	    int evalDoAfterBody = _jspx_th_TD_endsql_6.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_endsql_6 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_endsql_6.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_endsql_6.release();
	  return;
	}
	_jspx_th_TD_endsql_6.release();
	net.talnero.RRSupport.tagResults Deletedbtables = null;
	Deletedbtables = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("Deletedbtables");
	out.write("\r\n\t");
out.write("<!---- Finally delete from dbquery ---->");
out.write("\r\n\t\t  ");

	net.talnero.RRSupport.avSQL _jspx_th_TD_endsql_7 = new net.talnero.RRSupport.avSQL();
	_jspx_th_TD_endsql_7.setPageContext(_jspx_page_context);
	_jspx_th_TD_endsql_7.setParent(null);
	_jspx_th_TD_endsql_7.setName("dbquerydelete");
	_jspx_th_TD_endsql_7.setDbsource(datasrc);
	int _jspx_eval_TD_endsql_7 = _jspx_th_TD_endsql_7.doStartTag();
	if (_jspx_eval_TD_endsql_7 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_endsql_7 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_endsql_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_endsql_7.doInitBody();
	  }
	  do {
	    out.write("\r\n\t\t      Delete  from dbquery\r\n\t\t     Where dbqid=");
	    out.print(dbqid);
	    out.write("\r\n\t\t  ");
	    int evalDoAfterBody = _jspx_th_TD_endsql_7.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_endsql_7 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_endsql_7.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_endsql_7.release();
	  return;
	}
	_jspx_th_TD_endsql_7.release();
	net.talnero.RRSupport.tagResults dbquerydelete = null;
	dbquerydelete = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("dbquerydelete");
	out.write("\r\n\r\n      ");
out.write("<!-- delete from objgrp added by jdoe 08/21/02 -->");
out.write("\r\n\r\n\t       ");

	net.talnero.RRSupport.avSQL _jspx_th_TD_endsql_8 = new net.talnero.RRSupport.avSQL();
	_jspx_th_TD_endsql_8.setPageContext(_jspx_page_context);
	_jspx_th_TD_endsql_8.setParent(null);
	_jspx_th_TD_endsql_8.setName("querysecdelete");
	_jspx_th_TD_endsql_8.setDbsource(datasrc);
	int _jspx_eval_TD_endsql_8 = _jspx_th_TD_endsql_8.doStartTag();
	if (_jspx_eval_TD_endsql_8 != Tag.SKIP_BODY) {
	  if (_jspx_eval_TD_endsql_8 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.pushBody();
	    _jspx_th_TD_endsql_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
	    _jspx_th_TD_endsql_8.doInitBody();
	  }
	  do {
	    out.write("\r\n\t           Delete from objgrp\r\n\t          Where typeofobject = 1 and\r\n                      objectid =");
	    // objgrp is matched by the dbtid taken from SelectDBTID before the dbtables row was
	    // deleted, with typeofobject fixed at 1. That id can no longer be selected from dbtables
	    // at this point.
	    out.print(SelectDBTID.Field("dbtid"));
	    out.write("\r\n\t  ");
	    int evalDoAfterBody = _jspx_th_TD_endsql_8.doAfterBody();
	    if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
	      break;
	  } while (true);
	  if (_jspx_eval_TD_endsql_8 != Tag.EVAL_BODY_INCLUDE) {
	    out = _jspx_page_context.popBody();
	  }
	}
	if (_jspx_th_TD_endsql_8.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_endsql_8.release();
	  return;
	}
	_jspx_th_TD_endsql_8.release();
	net.talnero.RRSupport.tagResults querysecdelete = null;
	querysecdelete = (net.talnero.RRSupport.tagResults)_jspx_page_context.findAttribute("querysecdelete");
	out.write("\r\n\r\n      ");
out.write("<!-- end delete from objgrp added by jdoe 08/21/02 -->");
out.write("\r\n\r\n\r\n\t</cftransaction>\t\r\n");
out.write("\t\t<body bgcolor=\"#FFFFEC\" text=\"Black\" link=\"Blue\" alink=\"Red\" topmargin=60 onunload=\"javascript:self.opener.location.reload() ;window.close()\">\r\n\t<center>\r\n\tYour Query has been succefully Deleted <br>\r\n\tPlease close this window by Pressing <b>DONE</b><br>\r\n\tButton Return to list of Queries....!<br>\r\n\t\r\n\t<p><p>\r\n\t<a Href=\"Javascript:document.forms[0].submit()\"\r\n\tINPUT type=\"submit\" value=\"Query\" \r\n\tonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n\t<img src=\"images/tbl_donebutton.gif\" border=0 alt=\"\">\r\n\t</a>\r\n\t</center>\r\n\t</body>\r\n\t");
// Results are closed only after every statement has run and the confirmation has been written.
SelectDBTID.close();
out.write('\r');
out.write('\n');
out.write('\t');
SelectTblID.close();
out.write('\r');
out.write('\n');
out.write('\t');
findtblid.close();
out.write('\r');
out.write('\n');
out.write('\t');
Deletefldinfo.close();
out.write('\r');
out.write('\n');
out.write('\t');
Deletetblinfo.close();
out.write('\r');
out.write('\n');
out.write('\t');
Deletedbfields.close();
out.write('\r');
out.write('\n');
out.write('\t');
Deletedbtables.close();
out.write('\r');
out.write('\n');
out.write('\t');
dbquerydelete.close();
out.write("\r\n\r\n      <!-- added by jdoe 08/21/02 -->\r\n      ");
querysecdelete.close();
out.write("\r\n      <!-- end added by jdoe 08/21/02 -->\r\n\r\n");
}
out.write(' ');
out.write("\t  \r\n");
} }
out.write(' ');
out.write('\r');
out.write('\n');

	net.talnero.RRSupport.avEndApp _jspx_th_TD_avendapp_0 = new net.talnero.RRSupport.avEndApp();
	_jspx_th_TD_avendapp_0.setPageContext(_jspx_page_context);
	_jspx_th_TD_avendapp_0.setParent(null);
	_jspx_th_TD_avendapp_0.doStartTag();
	if (_jspx_th_TD_avendapp_0.doEndTag() == Tag.SKIP_PAGE) {
	  _jspx_th_TD_avendapp_0.release();
	  return;
	}
	_jspx_th_TD_avendapp_0.release();
	out.write('\r');
	out.write('\n');
        } catch (Throwable t) {
            // SkipPageException is a normal early stop and is ignored. For any other error, the
            // unsent buffer is cleared so partial output is dropped before the error page.
            if (!(t instanceof SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
            }
        } finally {
            // The page context always goes back to the factory, even after an early return on
            // SKIP_PAGE.
            if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }
}
