/*
 * Saves a list box definition posted from a form, then redirects to the list page. It reads the
 * connection name from the session and the fields from request parameters, and it stops with an
 * error page when the query, value field or display field is blank. A listid of "0" adds a row
 * whose id is one more than the current max(id); any other listid updates that row. Each SQL
 * statement is written as the body of an avSQL tag, and its results are then fetched from the page
 * context under the name given to setName.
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
import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class listinfoact_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Holds the path of the one included file this page depends on, which getDependants hands to the
   * JSP container.
   */
  private static List _jspx_dependants;

  static {
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/query/qry_listupdate.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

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
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments are: no error page, a session is required, an 8192-byte output buffer, and
      // autoflush. The buffer keeps the short text written before sendRedirect uncommitted, so the
      // redirect can still set its headers.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Example Corp\r\nÂ© 2000 Example Corp All rights reserved.--->\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n\r\n");

/*** Input Variables
All data passed on the querystring by the caller
name Description valueField Displayfield ListBoxquery Source
***/
  
/*** Process 
Either updates or adds to the listbox table based on whether we are updating the list
Listbox id (listid) is 0 when we are going to add a new list
***/

// -- define a local variable in which to store our connection string
String datasrc;

// -- get the pointer to the connection string from this session object

datasrc = (String)session.getAttribute("datasrc");



// here to read in the id of the list box being edited

String listid = request.getParameter("listid");

      out.write("\r\n\r\n");
      out.write("<!--- Right Reporter 2.0 Example Corp\r\nÂ© 2000 Example Corp All rights reserved.--->\r\n");

// currlstid stays 0 on the update path and is only used by the insert statement.
int currlstid = 0;
// Each parameter is wrapped once here, and its string form is later printed straight into the SQL
// text.
dataString Name  = new dataString(request.getParameter("Name"));
dataString Description = new dataString(request.getParameter("Description"));
dataString ListBoxQuery = new dataString(request.getParameter("ListBoxQuery"));
dataString valueField = new dataString(request.getParameter("valueField"));
dataString DisplayField = new dataString(request.getParameter("DisplayField"));

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
 // Tests the raw parameter rather than the wrapper, so either a missing or an empty value counts
 // as blank.
 if (request.getParameter("ListBoxQuery") == null || request.getParameter("ListBoxQuery").equalsIgnoreCase("")) {  
      out.write("\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\t<CENTER>\r\n\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">SQL Statement is blank </FONT></B>\r\n\t<BR> Please enter an SQL statement for the list box\r\n\t<br>\r\n\t<p>\r\n\t<a href=\"Javascript:history.back()\"'><img src=\"images/tblbackbutton.gif\" width=\"114\" height=\"24\" border=\"0\"> </a>\r\n\t</body>\r\n\t");
      // The error markup is already written. If the abort tag ends the page with SKIP_PAGE, the
      // service method returns here and runs no query. Otherwise processing continues past the
      // message.
      if (_jspx_meth_RR_abort_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
 } 
      out.write('\r');
      out.write('\n');
 if (request.getParameter("valueField") == null || request.getParameter("valueField").equalsIgnoreCase("")) {  
      out.write("\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\t<CENTER>\r\n\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">Value field is blank </FONT></B>\r\n\t<BR> Please enter the value field for the list box\r\n\t<br>\r\n\t<p>\r\n\t<a href=\"Javascript:history.back()\"'><img src=\"images/tblbackbutton.gif\" width=\"114\" height=\"24\" border=\"0\"> </a>\r\n\t</body>\r\n\t");
      if (_jspx_meth_RR_abort_1(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
 } 
      out.write('\r');
      out.write('\n');
 if (request.getParameter("DisplayField") == null || request.getParameter("DisplayField").equalsIgnoreCase("")) { 
      out.write("\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\t<CENTER>\r\n\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">Display field is blank </FONT></B>\r\n\t<BR> Please enter the Display field for the list box\r\n\t<br>\r\n\t<p>\r\n\t<a href=\"Javascript:history.back()\"'><img src=\"images/tblbackbutton.gif\" width=\"114\" height=\"24\" border=\"0\"> </a>\t\t\t\t\r\n\t</body>\r\n\t");
      if (_jspx_meth_RR_abort_2(_jspx_page_context))
        return;
      out.write("\r\n\r\n");
 } 
      out.write("\r\n\r\n\r\n");
 // A request without listid throws NullPointerException here, which the catch block passes to
 // handlePageException.
 if (listid.equals("0")) { 
      out.write("\r\n<!--- Added by JDOE 10/11/00 to fix autonumber problem with oracle  --->\r\n\t");
      //  RR:query
      avSQL _jspx_th_RR_query_0 = new avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("findmax");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      // Standard body-tag protocol. Unless the tag skips its body, a buffered body gets a pushed
      // BodyContent, so the SQL written next goes to the tag rather than to the page. The body
      // repeats while doAfterBody returns EVAL_BODY_AGAIN, and popBody then restores the page
      // writer.
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != BodyTag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tselect max(id) as listid from listbox \r\n    ");
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != BodyTag.EVAL_BODY_INCLUDE)
          out = pageContext.popBody();
      }
      // SKIP_PAGE from the tag ends the whole request after the tag is released, before any
      // results are read.
      if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      //  RR:results
      tagResults findmax = null;
      // findAttribute searches page, request, session and application scope for "findmax". If
      // nothing is stored there, findmax is null and the next step throws.
      findmax = (tagResults) _jspx_page_context.findAttribute("findmax");
      out.write(" \r\n\t");
 
			// An empty listid field, as with an empty table, starts numbering at 1. Otherwise the
			// max is incremented, so a max of 41 yields 42, and that value becomes listid for the
			// redirect.
			if (findmax.Field("listid").equals("")) currlstid =1;
			else currlstid = Integer.parseInt(findmax.Field("listid"))+1;
listid = ""+currlstid;
			
      out.write("\r\n<!--- End of modification 10/11/00 --->\r\n\r\n\t");
      //  RR:query
      avSQL _jspx_th_RR_query_1 = new avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      _jspx_th_RR_query_1.setName("addList");
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != BodyTag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          out.write("\r\n\t\r\n\tinsert into listbox (id,ListBoxName,Description,\r\n\t   ListBoxQuery,\r\n\t   valueField,\r\n\t   DisplayField,odbcid)\r\n\tvalues\r\n\t(  ");
          out.print( currlstid );
          out.write(",\r\n\t   '");
          out.print( Name );
          out.write("',\r\n\t   '");
          out.print( Description );
          out.write("',\r\n\t   '");
          out.print( ListBoxQuery );
          out.write("',\r\n\t   '");
          out.print( valueField );
          out.write("',\r\n\t   '");
          out.print( DisplayField );
          out.write("',\r\n\t   ");
          // Missing source throws NullPointerException, and a non-numeric one throws
          // NumberFormatException. Either way the insert is abandoned and the catch block runs. "
          // 7 " becomes 7.
          out.print( Long.parseLong(request.getParameter("source").trim()) );
          out.write("\r\n\t)\r\n\t");
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != BodyTag.EVAL_BODY_INCLUDE)
          out = pageContext.popBody();
      }
      if (_jspx_th_RR_query_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
      //  RR:results
      tagResults addList = null;
      // The insert's result object is fetched only so it can be closed below.
      addList = (tagResults) _jspx_page_context.findAttribute("addList");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Both result sets opened on the add path are closed here. Neither is closed if an earlier
      // step throws.
      findmax.close();
      out.write('\r');
      out.write('\n');
      out.write('\t');
      addList.close();
      out.write("\r\n\r\n");
 } else { 
      out.write("\r\n\r\n\t");
      //  RR:query
      avSQL _jspx_th_RR_query_2 = new avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);
      // Updates the existing row whose id equals the posted listid. If no row matches, the
      // statement changes nothing and the page still redirects.
      _jspx_th_RR_query_2.setName("updateList");
      _jspx_th_RR_query_2.setDbsource(datasrc);
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          out.write("\r\n\t\tupdate listbox\r\n\t   \tset ListBoxName = '");
          out.print( Name );
          out.write("',\r\n\t   \t\tDescription = '");
          out.print( Description );
          out.write("',\r\n\t   \t\tListBoxQuery = '");
          out.print( ListBoxQuery );
          out.write("',\r\n\t   \t\tvalueField  = '");
          out.print( valueField );
          out.write("',\r\n\t   \t\tDisplayField = '");
          out.print( DisplayField );
          out.write("',\r\n\t\t\todbcid = ");
          out.print( Long.parseLong(request.getParameter("source").trim()) );
          out.write("\r\n\t  \twhere id = ");
          // listid is trimmed and parsed, so " 17 " gives where id = 17, and a non-numeric listid
          // goes to the catch block.
          out.print( Long.parseLong(listid.trim()) );
          out.write("\r\n\t");
          int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_2 != BodyTag.EVAL_BODY_INCLUDE)
          out = pageContext.popBody();
      }
      if (_jspx_th_RR_query_2.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_2.release();
        return;
      }
      _jspx_th_RR_query_2.release();
      //  RR:results
      tagResults updateList = null;
      updateList = (tagResults) _jspx_page_context.findAttribute("updateList");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      // Only the single result set opened on the update path needs closing.
      updateList.close();
      out.write("\r\n\r\n");
 } 
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');
      
// On the add path listid now holds the new id, so the list page receives the row just created, for
// example listboxlist.jsp?listid=42.
String newqs = "listboxlist.jsp?listid="+ UrlEncodeDecode.encode(listid, "UTF-8");
response.sendRedirect(newqs);

      out.write("\r\n\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop and is swallowed. Any other error resets out to the
      // page writer, because a pushed BodyContent may still be current, then discards buffered
      // output and lets the page context report the error.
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

  /**
   * Runs an abort tag for the blank-query case and returns true only when its doEndTag asks to
   * skip the rest of the page. The tag is released in both outcomes.
   */
  private boolean _jspx_meth_RR_abort_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_0 = new avAbort();
    _jspx_th_RR_abort_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_0.setParent(null);
    _jspx_th_RR_abort_0.doStartTag();
    if (_jspx_th_RR_abort_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_0.release();
      return true;
    }
    _jspx_th_RR_abort_0.release();
    return false;
  }

  /**
   * Same abort handling for the blank value-field case. A true result makes the service method
   * return at once.
   */
  private boolean _jspx_meth_RR_abort_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_1 = new avAbort();
    _jspx_th_RR_abort_1.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_1.setParent(null);
    _jspx_th_RR_abort_1.doStartTag();
    if (_jspx_th_RR_abort_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_1.release();
      return true;
    }
    _jspx_th_RR_abort_1.release();
    return false;
  }

  /**
   * Same abort handling for the blank display-field case. A false result lets processing continue
   * past the error markup.
   */
  private boolean _jspx_meth_RR_abort_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_RR_abort_2 = new avAbort();
    _jspx_th_RR_abort_2.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_2.setParent(null);
    _jspx_th_RR_abort_2.doStartTag();
    if (_jspx_th_RR_abort_2.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_2.release();
      return true;
    }
    _jspx_th_RR_abort_2.release();
    return false;
  }
}
