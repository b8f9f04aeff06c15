/*
 * Renders an HTML form for viewing and editing one saved query, chosen by the dbqid request
 * parameter. The page starts with an avStartApp tag that uses the session's data source. It then
 * runs four avSQL tags, each with SQL text as its body, and looks up each tagResults under the
 * same name the tag was given. Those results fill the escaped form fields, the avSelect
 * data-source drop-down, and, for a nonzero id, an included security list and a delete form. The
 * results are closed after the markup, and doEndAppTag finishes the page. Any exception other than
 * SkipPageException clears the buffer and goes to handlePageException, and the page context is
 * released in finally on every path.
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
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class queryinfo_jsp extends HttpJspBase
    implements JspSourceDependent {

  static private List _jspx_dependants;

  /**
   * Satisfies JspSourceDependent by returning the static dependants list; nothing in this class
   * assigns it.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles each request in a single pass: it writes markup and runs tags in document order, so
   * each tag's results exist before any markup that reads them.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // These start as null so the catch and finally blocks can tell how far setup got before a
    // failure.
    JspFactory      factory     = null;
    PageContext     pageContext = null;
    HttpSession     session     = null;
    ServletContext  application = null;
    ServletConfig   config      = null;
    JspWriter       out         = null;
    Object          page        = this;
    JspWriter       _jspx_out   = null;
    PageContext     _jspx_page_context = null;


    try {
        // Factory for accessing the various JSP objects: PageContext,
        // JspWriter, ... 
        factory = JspFactory.getDefaultFactory();

        // Set content type
        response.setContentType("text/html");

        // The arguments are: no error page URL, a session is required, an 8192-character buffer,
        // and autoflush on; because a session is required, session is non-null below.
        pageContext = factory.getPageContext(this, request, response,
					       null, true, 8192, true);

        _jspx_page_context = pageContext;
        application = pageContext.getServletContext();
        config = pageContext.getServletConfig();

        session   = pageContext.getSession();
        out       = pageContext.getOut();

        // Keep the page's own writer for the error handler
        _jspx_out = out;

	    // Opens the application page with the title "Query" and the session's data source. The
	    // return value of doStartTag is ignored because the tag has no body here.
	    avStartApp _jspx_th_v_0_ = 
                  new  avStartApp();

            _jspx_th_v_0_.setPageContext(_jspx_page_context);
            _jspx_th_v_0_.setParent(null);

            _jspx_th_v_0_.setTitle("Query");

            _jspx_th_v_0_.setSource((String)session.getAttribute("datasrc"));

            _jspx_th_v_0_.doStartTag();

            // If the tag's end asks to skip the page, it is released and the method returns;
            // finally still releases the page context.
            if (_jspx_th_v_0_.doEndTag() == Tag.SKIP_PAGE) {
		        _jspx_th_v_0_.release();

		        return;
            } else {
               _jspx_th_v_0_.release();
            }

        out.write('\r');
        out.write('\n');

   // Declared here rather than at the top because they are only needed from this point on.
   java.lang.String datasrc;
   java.lang.String dbqid;
   java.lang.String urloptions;

   // May be null when the session has no data source; the avSQL tags below pass that null on as
   // their data source.
   datasrc = (String)session.getAttribute("datasrc");
      
/* Get any parameters passed to the program through request.getParameter() */
  dbqid   = request.getParameter("dbqid");
  // The id is put into SQL and markup, so only a number is accepted
  if (dbqid != null && !dbqid.matches("-?\\d+"))
	  dbqid = "0";
     
/* Get any variables  passed to the program through session.getAttribute() */
  urloptions   = (String)session.getAttribute("urloptions");
     
  // Without this default, htmlEscape would print the four letters "null" in the Test URL
  // Parameters box, because it uses String.valueOf.
  if (urloptions == null)
	  urloptions = "";
  out.write("\r\n\r\n");
  // The script refuses to submit while Query Name or SQL Statement is empty. Otherwise it records
  // which link was pressed in buttonclicked and posts to query0.jsp with the same id.
  out.write("\r\n\r\n<script language=\"JavaScript\">\r\n\r\n  function submitform(v)\r\n  {\r\n     if ( document.forms[0].name.value == \"\" )\r\n     {\r\n\t\talert(\"Query Name is required\");\r\n\t\tdocument.forms[0].name.focus();\r\n\t\treturn;\r\n     }\r\n\r\n     if ( document.forms[0].sqlqry.value == \"\" )\r\n     {\r\n\t\talert(\"Please enter the query\");\r\n\t\tdocument.forms[0].sqlqry.focus();\r\n\t\treturn;\r\n     }\r\n     document.forms[0].buttonclicked.value=v;\r\n     document.forms[0].action=\"query0.jsp?dbqid=");
  // For dbqid "42" this yields the action "query0.jsp?dbqid=42".
  out.print(dbqid);
  out.write("\";\r\n     document.forms[0].submit();\r\n  }\r\n\r\n</script>\r\n");
  out.write("\r\n\r\n<body  bgcolor=\"#FFFFEC\">\r\n");

	    // Fetches the query's own row (name, SQL, comments); the tag takes the SQL text from its
	    // body.
	    avSQL _jspx_th_v_1_ = 
                  new  avSQL();

            _jspx_th_v_1_.setPageContext(_jspx_page_context);

            _jspx_th_v_1_.setParent(null);

            _jspx_th_v_1_.setName("Qryinfo");
            // Both branches pass datasrc itself; the cast in the null branch only fixes which
            // setter overload is called.
            if (datasrc == null)
		_jspx_th_v_1_.setDbsource(
			(String)null
		);
	    else
		_jspx_th_v_1_.setDbsource(

			datasrc

		);

            // Body protocol: SKIP_BODY skips the SQL text. EVAL_BODY_INCLUDE writes it to the
            // current output. Any other result pushes a BodyContent, so the text goes to the tag
            // instead of the page.
            int _jspx_eval_v_1_ = _jspx_th_v_1_.doStartTag();

            if (_jspx_eval_v_1_ != Tag.SKIP_BODY) {
              if (_jspx_eval_v_1_ != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_v_1_.setBodyContent((BodyContent) out);
                _jspx_th_v_1_.doInitBody();
              }
	    		
              // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN.
              do {
	    		
                // For dbqid "7" the tag receives "SELECT DbqId, QryName, SqlQuery, Comments FROM
                // dbquery Where Dbqid = 7".
                out.write("\r\n   SELECT DbqId, QryName, SqlQuery, Comments\r\n       FROM dbquery\r\n\t   Where Dbqid = ");
                out.print(dbqid);
                out.write("  \r\n");
              	
              } while (_jspx_th_v_1_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              // popBody must run before any further page writes; otherwise later markup would land
              // in this tag's buffer.
              if (_jspx_eval_v_1_ != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            // As with the start tag, a SKIP_PAGE end stops the page after the tag is released.
            if (_jspx_th_v_1_.doEndTag() == Tag.SKIP_PAGE) {
		        _jspx_th_v_1_.release();

		        return;
            } else {
               _jspx_th_v_1_.release();
            }
               // findAttribute searches the page, request, session and application scopes in that
               // order; this object is read for the name, SQL and notes fields further down.
               tagResults  Qryinfo = null;
               Qryinfo = (tagResults)_jspx_page_context.findAttribute("Qryinfo");


	out.write("\r\n\r\n");

	    // Looks up the tblid linked to this query through dbtables; it becomes the objid passed to
	    // the security list include.
	    avSQL _jspx_th_v_2_ = 
                  new  avSQL();

            _jspx_th_v_2_.setPageContext(_jspx_page_context);

            _jspx_th_v_2_.setParent(null);

            _jspx_th_v_2_.setName("getTblInfo");
            if (datasrc == null)
		_jspx_th_v_2_.setDbsource(
			(String)null
		);
	    else
		_jspx_th_v_2_.setDbsource(

			datasrc

		);

            int _jspx_eval_v_2_ = _jspx_th_v_2_.doStartTag();

            if (_jspx_eval_v_2_ != Tag.SKIP_BODY) {
              if (_jspx_eval_v_2_ != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_v_2_.setBodyContent((BodyContent) out);
                _jspx_th_v_2_.doInitBody();
              }
	    		
              do {
	    		
                out.write("\r\n\tselect  tblid \r\n\tfrom tblinfo, dbtables\r\n\twhere dbtables.dbqid=");
                out.print(dbqid);
                out.write("\r\n\tand   tblinfo.dbtid = dbtables.dbtid\r\n");
              	
              } while (_jspx_th_v_2_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_v_2_ != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_v_2_.doEndTag() == Tag.SKIP_PAGE) {
		        _jspx_th_v_2_.release();

		        return;
            } else {
               _jspx_th_v_2_.release();
            }
               // Read only inside the nonzero-id branch that builds the include URL.
               tagResults  getTblInfo = null;
               getTblInfo = (tagResults)_jspx_page_context.findAttribute("getTblInfo");


	out.write("\r\n\r\n");

	    // Fetches every odbcinfo row, which supplies the options for the data-source drop-down
	    // built later.
	    avSQL _jspx_th_v_3_ = 
                  new  avSQL();

            _jspx_th_v_3_.setPageContext(_jspx_page_context);

            _jspx_th_v_3_.setParent(null);

            _jspx_th_v_3_.setName("datasource");
            if (datasrc == null)
		_jspx_th_v_3_.setDbsource(
			(String)null
		);
	    else
		_jspx_th_v_3_.setDbsource(

			datasrc

		);

            int _jspx_eval_v_3_ = _jspx_th_v_3_.doStartTag();

            if (_jspx_eval_v_3_ != Tag.SKIP_BODY) {
              if (_jspx_eval_v_3_ != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_v_3_.setBodyContent((BodyContent) out);
                _jspx_th_v_3_.doInitBody();
              }
	    		
              do {
	    		
                out.write("\r\nSelect * from odbcinfo\r\n");
              	
              } while (_jspx_th_v_3_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_v_3_ != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_v_3_.doEndTag() == Tag.SKIP_PAGE) {
		        _jspx_th_v_3_.release();

		        return;
            } else {
               _jspx_th_v_3_.release();
            }
               tagResults  datasource = null;
               datasource = (tagResults)_jspx_page_context.findAttribute("datasource");


	out.write("\r\n\r\n");

	    // Fetches the odbcid and datasrc of the data source tied to this query, so the drop-down
	    // can preselect it.
	    avSQL _jspx_th_v_4_ = 
                  new  avSQL();

            _jspx_th_v_4_.setPageContext(_jspx_page_context);

            _jspx_th_v_4_.setParent(null);

            _jspx_th_v_4_.setName("QryDatasrc");
            if (datasrc == null)
		_jspx_th_v_4_.setDbsource(
			(String)null
		);
	    else
		_jspx_th_v_4_.setDbsource(

			datasrc

		);

            int _jspx_eval_v_4_ = _jspx_th_v_4_.doStartTag();

            if (_jspx_eval_v_4_ != Tag.SKIP_BODY) {
              if (_jspx_eval_v_4_ != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_v_4_.setBodyContent((BodyContent) out);
                _jspx_th_v_4_.doInitBody();
              }
	    		
              do {
	    		
                out.write("\r\nSelect odbcinfo.odbcid as odbcid,odbcinfo.datasrc as datasrc \r\nfrom odbcinfo,dbquery\r\nwhere dbquery.dbqid=");
                out.print(dbqid);
                out.write("\r\nand dbquery.odbcid=odbcinfo.odbcid\r\n");
              	
              } while (_jspx_th_v_4_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_v_4_ != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_v_4_.doEndTag() == Tag.SKIP_PAGE) {
		        _jspx_th_v_4_.release();

		        return;
            } else {
               _jspx_th_v_4_.release();
            }
               // Only its odbcid field is used, as the selected value of the drop-down.
               tagResults  QryDatasrc = null;
               QryDatasrc = (tagResults)_jspx_page_context.findAttribute("QryDatasrc");


	// The form's own action matches the one the script sets, so a plain submit also posts the same
	// id.
	out.write("\r\n\r\n   <form name=\"queryinfo\" action='query0.jsp?dbqid=");
	out.print(dbqid);
	out.write("' method=\"post\">\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\"  align=\"center\">\r\n\r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Query Name&#58</font></strong>\r\n    </td>\r\n\r\n   <td width=\"66%\"> \r\n\t\t<input type=\"text\" name=\"name\" size=\"50\" maxlength=\"50\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; text-transform:;\"\r\nvalue=\"");
	 // Escaping keeps a quote or angle bracket in the stored name from ending the value attribute
	 // early.
	 out.print(htmlEscape(Qryinfo.Field("QryName")));
	out.write("\"\r\n>\r\n\t\t\t\r\n    </td>\r\n\t\r\n</tr>\r\n    \r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\"    helvetica=\"YES\">Data Source&#58</font></strong>\r\n    <br><font size=\"2\">[Import Data (JDBC/ODBC)Source]</font>\r\n\r\n    </td>\r\n    <td width=\"66%\"> \r\n\r\n  ");

	    // Builds a one-row select named "source" from the "datasource" results, using odbcid as
	    // each option value and datasrc as its text. It must run after both the datasource and
	    // QryDatasrc tags.
	    avSelect _jspx_th_v_5_ = 
                  new  avSelect();

            _jspx_th_v_5_.setPageContext(_jspx_page_context);

            _jspx_th_v_5_.setParent(null);

            _jspx_th_v_5_.setName("source");
            _jspx_th_v_5_.setMessage("Select datasrc");
            _jspx_th_v_5_.setQuery("datasource");

            _jspx_th_v_5_.setValue("odbcid");

            _jspx_th_v_5_.setDisplay("datasrc");

            _jspx_th_v_5_.setSize("1");

            // Evaluated once, here, before the tag starts; it marks the option whose odbcid
            // matches this query's data source.
            _jspx_th_v_5_.setSelected(QryDatasrc.Field("odbcid"));

            int _jspx_eval_v_5_ = _jspx_th_v_5_.doStartTag();

            if (_jspx_eval_v_5_ != Tag.SKIP_BODY) {
              if (_jspx_eval_v_5_ != BodyTag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_v_5_.setBodyContent((BodyContent) out);
                _jspx_th_v_5_.doInitBody();
              }
	    		
              // The body holds only whitespace, so whatever the tag does with it adds no visible
              // content.
              do {
	    		
                out.write('\r');
                out.write('\n');
                out.write('\t');
              	
              } while (_jspx_th_v_5_.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_v_5_ != BodyTag.EVAL_BODY_INCLUDE)
                out = _jspx_page_context.popBody();
            }
            if (_jspx_th_v_5_.doEndTag() == Tag.SKIP_PAGE) {
		        _jspx_th_v_5_.release();

		        return;
            } else {
               _jspx_th_v_5_.release();
            }

	// The SQL is shown in a textarea; escaping stops a stored "</textarea>" from closing the
	// element.
	out.write("\r\n    </td>\r\n</tr>\r\n\r\n<tr>\r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">SQL Statement&#58</font></strong>\r\n    <br><font size=\"2\">[Any syntactically correct Sql Statement. \r\n    It is advisable to check the syntax of the Sql statement by presssing the \"Test Query\" button below.]</font></td>\r\n    </td>\r\n\r\n    <td width=\"66%\" align=\"left\"> \r\n\t<textarea cols=51 rows=5 name=\"sqlqry\" wrap=\"virtual\" style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue; text-transform:; background-color: ;\">");
	 out.print(htmlEscape(Qryinfo.Field("SqlQuery")));
	out.write("</textarea>\r\n\t </td>\r\n\r\n</tr>\r\n\r\n<tr>\r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">Test URL Parameters&#58</font></strong>\r\n    <br><font size=\"2\">[Enter values of test paramters here (They will not be saved).]</font></td>\r\n    </td>\r\n\r\n    <td width=\"66%\" align=\"left\"> \r\n\t\t<input type=\"text\" name=\"urloptions\" size=\"50\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; text-transform:;\"\r\nvalue=\"");
	 // The test parameters come from the session, not the request, and the page labels them as not
	 // saved.
	 out.print(htmlEscape(urloptions));
	out.write("\"\r\n>\r\n\t </td>\r\n\r\n</tr>\r\n\r\n<tr>\r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\" size=\"2\">Notes&#58</font></strong>\r\n    </td>\r\n\r\n    <td width=\"66%\" align=\"left\"> \r\n\t<textarea cols=51 rows=5 name=\"comments\" wrap=\"virtual\" style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue; text-transform:; background-color: ;\"\r\n>");
	 // The notes field is escaped in the same way, since it sits inside a textarea.
	 out.print(htmlEscape(Qryinfo.Field("comments")));
	out.write("</textarea>\r\n\t </td>\r\n\r\n</tr>\r\n</table>\r\n<!--- Include the tag to assign object security for an existing object--->\r\n<br> <br>\r\n");
 // An id of "0", which the check above also gives to any non-numeric id, hides the security list
 // here and the delete button below.
 if (!dbqid.equals("0")) {
	out.write(" \r\n<tr>\r\n\t<td colspan=2>\r\n\t<!---  <table border=1>--->\r\n\t<!--- Pass the type of Object, Query in this case and the id of the object \r\n\t  alongwith the colors to be used in the table \r\n\t--->\r\n\t\r\n\t");
	 // Flushing first keeps the markup already buffered ahead of whatever the included page
	 // writes.
	 out.flush();
        // "groupseclist.jsp" contains no '?', so '?' starts the query string. With tblid 12 this
        // gives groupseclist.jsp?objtype=3&objid=12&firstbar=WHITE&nextbar=%23CCCCFF, because URL
        // encoding turns '#' into %23.
        JspRuntimeLibrary.include(request, response, "groupseclist.jsp" + (("groupseclist.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("objtype", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("3", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("objid", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(getTblInfo.Field("tblid")), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("firstbar", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("WHITE", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("nextbar", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("#CCCCFF", request.getCharacterEncoding()), out, true);
	out.write("\r\n\r\n\t<!---  </table> --->\r\n\t</td>\r\n</tr>\r\n");
 }
	out.write("\r\n<table align=\"center\">\r\n<br> <br>\r\n\r\n<tr>\r\n  <td>\r\n<input type=\"Hidden\" name=\"buttonclicked\" value=\"next\">\r\n");
	// "next" and "TestQuery" go through submitform and its checks. The third link carries an
	// onClick that reloads the opener window and closes this one.
	out.write("\r\n<a Href=\"javascript:submitform('next')\">\r\n\t<img src=\"images/tbl_nextbutton.gif\" border=0 alt=\"\"></a>\r\n<a Href=\"javascript:submitform('TestQuery')\">\r\n<img src=\"images/testqry.gif\" border=0 alt=\"\"></a>\r\n\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"Table\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/tblcancelbutton.gif\" border=0 alt=\"\">\r\n</a>\r\n<!--- \t<img src=\"images/tbl_nextbutton.gif\" width=116 height=25 border=0 alt=\"\"> --->\r\n\r\n</form>\r\n\r\n</td>\r\n");
	out.write('\r');
	out.write('\n');
 // The scripts refer to forms by position: with an existing id the delete form is forms[1] and
 // help is forms[2], and otherwise help is forms[1]. Adding a form before these shifts the
 // indices.
 if (!dbqid.equals("0")) {
	out.write(" \r\n\r\n<td>\r\n\r\n <form action='queryinfodelete.jsp?dbqid=");
 out.print(dbqid);
		// If the confirm dialog is cancelled, the onclick returns false and the delete post is not
		// sent.
		out.write("&flag=delete' method=\"post\"> \r\n\r\n<a Href=\"Javascript:document.forms[1].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Query?');\">\r\n<img src=\"images/tbl_deletebutton.gif\" border=0 alt=\"\"></a>\r\n<input type=\"hidden\" value=\"delete\"> \r\n</form>\r\n\r\n</td> \r\n<td></td>\r\n<td>\r\n <form action='queryinfohelp.jsp' method=\"post\"> \r\n\r\n<a Href=\"Javascript:document.forms[2].submit()\" >\r\n<img src=\"images/tbl_help.gif\" border=0 alt=\"\"></a>\r\n<input type=\"hidden\" value=\"help\"> \r\n</form>\r\n\r\n</td>\r\n ");
 } else {
	out.write(" \r\n<td>\r\n<form action='queryinfohelp.jsp' method=\"post\"> \r\n\r\n<a Href=\"Javascript:document.forms[1].submit()\" >\r\n<img src=\"images/tbl_help.gif\" border=0 alt=\"\"></a>\r\n<input type=\"hidden\" value=\"help\"> \r\n</form>\r\n\r\n</td>\r\n ");
 }
	out.write("\r\n \r\n</tr>\r\n</table>\r\n");

/* Free the results retrieved with the SQL tags */
Qryinfo.close();
// All four result sets are closed only after every piece of markup that reads their fields has
// been written.
datasource.close();
QryDatasrc.close();
getTblInfo.close();

	out.write('\r');
	out.write('\n');
	 // doEndAppTag returns true when avEndApp asks to skip the page, and the method then returns
	 // before writing the last line break.
	 if (doEndAppTag(_jspx_page_context)) return; 
	out.write('\r');
	out.write('\n');

        } catch (Throwable e) {
            // A SkipPageException simply ends the page. Other errors first restore the page's own
            // writer, because out may still point at a pushed BodyContent.
            if (!(e instanceof SkipPageException)){
                out = _jspx_out;
                // Clearing the buffer discards the partial page, so the error handler's output is
                // not mixed with half a form.
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(e);
            }
        } finally {
            // Runs on every exit, including the early returns after SKIP_PAGE, so the page context
            // is always handed back to the factory.
            if (factory != null) factory.releasePageContext(_jspx_page_context);
        }

    }

    /**
     * Converts any value with String.valueOf, so a null field prints as "null". It replaces the
     * five characters & < > " ' with entities; for example, a<b & "c" becomes a&lt;b &amp;
     * &quot;c&quot;. The buffer starts at the input length and grows as entities are added.
     */
    private static String htmlEscape(Object value) {
        String s = String.valueOf(value);
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':  sb.append("&amp;");  break;
                case '<':  sb.append("&lt;");   break;
                case '>':  sb.append("&gt;");   break;
                case '"':  sb.append("&quot;"); break;
                case '\'': sb.append("&#39;");  break;
                default:   sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Runs the avEndApp tag with no body on the current page writer and reports whether that tag
     * asked for the rest of the page to be skipped.
     */
    private boolean doEndAppTag(PageContext _jspx_page_context) 
        throws Throwable {

        PageContext pageContext = _jspx_page_context;
        JspWriter out = _jspx_page_context.getOut();

	    avEndApp _jspx_th_v_9_ = 
                  new  avEndApp();

            _jspx_th_v_9_.setPageContext(_jspx_page_context);
            _jspx_th_v_9_.setParent(null);

            _jspx_th_v_9_.doStartTag();

            // The tag is released on both branches; only the returned flag differs.
            if (_jspx_th_v_9_.doEndTag() == Tag.SKIP_PAGE) {
		        _jspx_th_v_9_.release();

		        return true; 
	    } else {
                _jspx_th_v_9_.release();
	    }

            return false;
    }
}
