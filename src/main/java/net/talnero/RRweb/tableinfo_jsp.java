/*
 * Renders the table-definition page: it creates a table when the tblid parameter is "0" and
 * otherwise shows an existing table to modify or delete. _jspService reads the session datasource
 * and the request parameters, then runs a chain of avSQL tags whose bodies carry the SQL text.
 * Each result is picked up as the page attribute named on its tag, before any of it is read. The
 * results fill a form with data source and source table selectors and name, notes and filter
 * fields, followed by delete and design-report forms for an existing table. Values placed into
 * SQL, HTML and script pass through the sqlString, sqlNumber, htmlText and jsText encoders, and
 * embedded script tracks unsaved edits and posts to tableinfoact.jsp.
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

import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Serves each request through _jspService, which HttpJspBase calls from its service method; the
 * three private helpers each write one hidden input and report whether rendering must stop.
 */
public final class tableinfo_jsp extends HttpJspBase implements JspSourceDependent {

  public tableinfo_jsp( ) {
  }

  /**
   * Lists the included sources this page depends on; it is filled once in the static block and
   * shared by every instance.
   */
  private static List _jspx_dependants;

  static {
    // Capacity 1 matches the single included query file added next.
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/query/qry_tableinfo.inc");
  }

  /**
   * Returns the shared list itself, so a caller that changes it changes it for every instance.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  // Doubles single quotes so a value can be placed inside an SQL string literal
  private static String sqlString(String value) {
    // Null stays null and each quote becomes two, so it's becomes it''s and the value cannot end
    // the surrounding '...' literal early; only quotes change, and the caller must write the
    // enclosing quotes itself.
    return value == null ? null : value.replace("'", "''");
  }

  // Encodes a value for use as HTML text or inside a quoted HTML attribute
  private static String htmlText(String value) {
    // Null is returned as is, and a JspWriter prints a null String as the text null.
    if (value == null) return null;
    StringBuilder sb = new StringBuilder(value.length());
    // Each input character is examined once, so an ampersand written as part of an entity is never
    // encoded again: a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        // The apostrophe is encoded too because this page puts values inside single-quoted action
        // attributes.
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  // Encodes a value for use inside a JavaScript string literal in a script block
  private static String jsText(String value) {
    // Null is returned as is, the same way htmlText treats it.
    if (value == null) return null;
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Backslash and both quotes could end or alter the string literal; < > and & stop a value
      // from closing the script block with </script> or being read as markup; control characters
      // below 0x20 cover raw newlines and tabs; and U+2028 and U+2029 count as line terminators in
      // older JavaScript, which would break the literal.
      if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
          || c < 0x20 || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  // Lets a value into numeric SQL only if it is a plain integer
  private static String sqlNumber(String value) {
    // The check trims, but the untrimmed value is returned, so " 42 " passes as " 42 ", which SQL
    // reads as 42. "-7" passes, while "4.5", "12a", "" and null all yield NULL. Since "tblid =
    // NULL" is never true in SQL, such a query returns no rows. Digits are not range-checked, so a
    // very long number reaches the database as typed.
    return value != null && value.trim().matches("-?\\d+") ? value : "NULL";
  }

  /**
   * Builds the whole response in one pass: page setup, the start-app tag, the script block, the
   * SQL tags, then the form. Any tag whose doEndTag answers SKIP_PAGE ends the method at once,
   * after that tag is released.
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
      // The content type is set before the page context is created, so the writer it opens sends
      // text/html.
      response.setContentType("text/html");
      // The arguments mean no error page URL, a required session (so session below is not null),
      // an 8192-character buffer, and auto-flush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the page's own writer because out is swapped for body buffers by the tags
      // below, and the catch block needs the original.
      _jspx_out = out;

      out.write("\r\n\r\n\r\n");
      // The start-app tag gets the page title and the session's datasrc; it has no body, so only
      // doStartTag and doEndTag run.
      avStartApp _jspx_th_av_7_7_startapp_3verity0 = new avStartApp();
      _jspx_th_av_7_7_startapp_3verity0.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_startapp_3verity0.setParent(null);
      _jspx_th_av_7_7_startapp_3verity0.setTitle("Table Information");
      _jspx_th_av_7_7_startapp_3verity0.setSource((String)session.getAttribute("datasrc"));
      int _jspx_eval_av_7_7_startapp_3verity0 = _jspx_th_av_7_7_startapp_3verity0.doStartTag();
      // SKIP_PAGE from the tag stops the page here, with the tag released first.
      if (_jspx_th_av_7_7_startapp_3verity0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_startapp_3verity0.release();
        return;
      }
      _jspx_th_av_7_7_startapp_3verity0.release();
      out.write("\r\n\r\n");

	
// Read again from the session and handed to every avSQL tag below as the database to query.
String	datasrc = (String)session.getAttribute("datasrc");

	// tblid "0" selects create mode throughout the page; formurl embeds it raw, and it is encoded
	// only where it is written out.
	String tblid = request.getParameter("tblid");
	String formurl = "tableinfo.jsp?tblid=" + tblid;
	String Name = request.getParameter("Name");
  	// source is sent only once the user picks a data source through dbSrcChange; until then
  	// dsSelected is null.
  	String dsSelected = request.getParameter("source");
  	String frmNotes = request.getParameter("frmNotes");
  	String filtercond = request.getParameter("filtercond");
	
	// Defaulting to "" keeps the notes textarea empty, since printing a null would show the word
	// null.
	if (frmNotes == null){
  		frmNotes = "";
  	}


      // popUpWindow closes any window it opened before and appends t set to the server time at
      // rendering, so URLs differ between page views, though not between calls within one view.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar v= null;\r\nvar fv = null;\r\nvar datachange=false;\r\n\r\n\r\n function popUpWindow(url) \r\n {\r\n    if (v != null)\r\n    v.close();\r\n    url = url + '&t=' + ");
      out.print(System.currentTimeMillis());
      // dbSrcChange posts the form back to this page with the chosen source in the query string
      // and marks the form changed, so the source table list is rebuilt for that source.
      out.write(";      \r\n     v =window.open (url, 'newWin',             'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n  }\r\n\r\n  function dbSrcChange(f,fieldValue)\r\n  {\r\n   fv = fieldValue;\r\n   document.forms[0].action=\"tableinfo.jsp?tblid=");
      // tblid lands inside a double-quoted script string, hence jsText rather than htmlText.
      out.print(jsText(tblid));
      out.write("&source=\"+fv;\r\n   datachange=true;\r\n   document.forms[0].submit();\r\n  }\r\n\r\n  function submitform()\r\n  {\r\n\t\t\r\n     if ( document.forms[0].Name.value == \"\" )\r\n     {\r\n\t\talert(\"Table Name is required\");\r\n\t\tdocument.forms[0].Name.focus();\r\n\t\treturn;\r\n     }\r\n");
   // The source and altables checks are written only in create mode, because only then are those
   // fields rendered as selectors; in modify mode they appear as plain text, and the script would
   // find no such fields.
   if(tblid.equals("0")) {
      out.write("\r\n     if ( document.forms[0].source.value == \"\" )\r\n     {\r\n\t\talert(\"Please select a Data Source\");\r\n\t\tdocument.forms[0].source.focus();\r\n\t\treturn;\r\n     }\r\n     if ( document.forms[0].altables.value == \"\" )\r\n     {\r\n\t\talert(\"Please select a Source Table\");\r\n\t\tdocument.forms[0].altables.focus();\r\n\t\treturn;\r\n     }\r\n");
   }
      // Saving clears datachange and switches the form's target from this page to
      // tableinfoact.jsp, keeping tblid.
      out.write("\r\n     datachange=false;\r\n     document.forms[0].action=\"tableinfoact.jsp?tblid=");
      out.print(jsText(tblid));
      out.write("\";\r\n     document.forms[0].submit();\r\n  }\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\t//alert(");
      out.print(jsText(tblid));
      // validate_it follows the link at once when nothing changed. Otherwise, OK on the confirm
      // stays on the page so the user can save, and Cancel follows the link and drops the edits.
      out.write(");\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n        //return false;\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) \") == false) {\r\n\t\t\t//alert(document.forms[0].frmNotes.value);\r\n     \t\t//document.forms[0].action=\"tableinfoact.jsp?tblid=");
      out.print(jsText(tblid));
      out.write("\";\r\n     \t\t//document.forms[0].submit();\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n");
      // The buffer is flushed before each include so that output already written comes before
      // whatever the included page writes.
      out.flush();
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write(" \r\n\r\n");
      out.write("<!--- Right Reporter 2.0 Sample Vendor Corp.\r\n\u00c2\u00a9 2000 Sample Vendor Corp. All rights reserved.--->\r\n\r\n");
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');

String	not_qry = " ";

      out.write("\r\n\r\n\r\n");
      // Each avSQL tag receives its SQL as body text. When doStartTag asks for a buffered body,
      // out is swapped for a BodyContent so the SQL goes to the tag instead of the page.
      // doAfterBody is repeated while it returns EVAL_BODY_AGAIN, and popBody then restores out.
      // Without popBody, the rest of the page would go into the tag's buffer.
      avSQL _jspx_th_av_7_7_SQL_13tables0 = new avSQL();
      _jspx_th_av_7_7_SQL_13tables0.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_SQL_13tables0.setParent(null);
      _jspx_th_av_7_7_SQL_13tables0.setName("tables");
      _jspx_th_av_7_7_SQL_13tables0.setDbsource(datasrc);
      int _jspx_eval_av_7_7_SQL_13tables0 = _jspx_th_av_7_7_SQL_13tables0.doStartTag();
      if (_jspx_eval_av_7_7_SQL_13tables0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_SQL_13tables0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_SQL_13tables0.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_SQL_13tables0.doInitBody();
        }
        do {
          // Lists the tables imported from the chosen data source; DBTID and dbTblName feed the
          // altables selector.
          out.write("\r\nSELECT     dbtables.DBTID as DBTID, \r\n\t\t\tdbtables.TblName as dbTblName, \r\n\t\t\todbcinfo.ODBCID as ODBCID\r\nFROM        dbtables, odbcinfo\r\nWHERE\t  dbtables.ODBCID = odbcinfo.ODBCID \r\n                     AND  odbcinfo.DATASRC = '");
          // With no source parameter, dsSelected is null and the writer prints the text null
          // between the quotes.
          out.print(sqlString(dsSelected));
          // The IS NULL branch is needed because tbltype <> 'Query' is unknown, not true, for a
          // NULL tbltype, so without it those rows would be dropped.
          out.write("'\r\nAND     (dbtables.tbltype IS NULL OR \r\n        dbtables.tbltype <> 'Query')\r\n");
          int evalDoAfterBody = _jspx_th_av_7_7_SQL_13tables0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_SQL_13tables0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // doEndTag comes after the body has been handed over, and its SKIP_PAGE answer ends the page
      // like the other tags'.
      if (_jspx_th_av_7_7_SQL_13tables0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_SQL_13tables0.release();
        return;
      }
      _jspx_th_av_7_7_SQL_13tables0.release();
      tagResults tables = null;
      // The tag publishes its result under the name given to setName, so the lookup must use the
      // same string; findAttribute searches page, request, session and application scopes in that
      // order.
      tables = (tagResults) _jspx_page_context.findAttribute("tables");
      out.write(" \r\n\r\n<!--- Datasource----- -->\r\n\r\n");
      avSQL _jspx_th_av_7_7_SQL_12datasource1 = new avSQL();
      _jspx_th_av_7_7_SQL_12datasource1.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_SQL_12datasource1.setParent(null);
      _jspx_th_av_7_7_SQL_12datasource1.setName("datasource");
      _jspx_th_av_7_7_SQL_12datasource1.setDbsource(datasrc);
      int _jspx_eval_av_7_7_SQL_12datasource1 = _jspx_th_av_7_7_SQL_12datasource1.doStartTag();
      if (_jspx_eval_av_7_7_SQL_12datasource1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_SQL_12datasource1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_SQL_12datasource1.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_SQL_12datasource1.doInitBody();
        }
        do {
          // Every data source name, read by the source selector through the query name
          // "datasource".
          out.write("\r\nSelect datasrc as oddatasrc, odbcid as ododbcid from odbcinfo\r\n");
          int evalDoAfterBody = _jspx_th_av_7_7_SQL_12datasource1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_SQL_12datasource1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_SQL_12datasource1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_SQL_12datasource1.release();
        return;
      }
      _jspx_th_av_7_7_SQL_12datasource1.release();
      tagResults datasource = null;
      datasource = (tagResults) _jspx_page_context.findAttribute("datasource");
      out.write("\r\n\r\n<!----------- Datasorce  (selected)-------->\r\n");
      avSQL _jspx_th_av_7_7_SQL_11tableinfo2 = new avSQL();
      _jspx_th_av_7_7_SQL_11tableinfo2.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_SQL_11tableinfo2.setParent(null);
      _jspx_th_av_7_7_SQL_11tableinfo2.setName("tableinfo");
      _jspx_th_av_7_7_SQL_11tableinfo2.setDbsource(datasrc);
      int _jspx_eval_av_7_7_SQL_11tableinfo2 = _jspx_th_av_7_7_SQL_11tableinfo2.doStartTag();
      if (_jspx_eval_av_7_7_SQL_11tableinfo2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_SQL_11tableinfo2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_SQL_11tableinfo2.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_SQL_11tableinfo2.doInitBody();
        }
        do {
          // For an existing table, this yields its data source name and source table name, which
          // modify mode shows read-only.
          out.write("\r\n\tSELECT \t  odbcinfo.odbcid as odbcid,\r\n\t\t\t  odbcinfo.datasrc as odbcDatasrc,\r\n                    tblinfo.tbldesc as tbldesc,\r\n                    tblinfo.dbtid as dbtid,\r\n                    dbtables.tblname as odbctblname\r\n\t  FROM     tblinfo, dbtables,odbcinfo\r\n\t  WHERE    tblinfo.tblid = ");
          // tblid "15" gives "tblinfo.tblid = 15"; a non-numeric tblid gives "= NULL", and no row
          // comes back.
          out.print(sqlNumber(tblid));
          out.write("\r\n                         AND    tblinfo.dbtid=dbtables.dbtid\r\n  \t        AND    dbtables.odbcid = odbcinfo.odbcid\r\n");
          int evalDoAfterBody = _jspx_th_av_7_7_SQL_11tableinfo2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_SQL_11tableinfo2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_SQL_11tableinfo2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_SQL_11tableinfo2.release();
        return;
      }
      _jspx_th_av_7_7_SQL_11tableinfo2.release();
      tagResults tableinfo = null;
      tableinfo = (tagResults) _jspx_page_context.findAttribute("tableinfo");
      out.write("\r\n\r\n<!---------- Notes and Description--------- --->\r\n\r\n");
      avSQL _jspx_th_av_7_7_SQL_10notes3 = new avSQL();
      _jspx_th_av_7_7_SQL_10notes3.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_SQL_10notes3.setParent(null);
      _jspx_th_av_7_7_SQL_10notes3.setName("notes");
      _jspx_th_av_7_7_SQL_10notes3.setDbsource(datasrc);
      int _jspx_eval_av_7_7_SQL_10notes3 = _jspx_th_av_7_7_SQL_10notes3.doStartTag();
      if (_jspx_eval_av_7_7_SQL_10notes3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_SQL_10notes3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_SQL_10notes3.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_SQL_10notes3.doInitBody();
        }
        do {
          // Supplies the stored description, notes and filter condition that fill the form in
          // modify mode.
          out.write("\r\n   SELECT Tbldesc, Notes, filtercond\r\n       FROM tblinfo\r\n\t   Where tblid = ");
          out.print(sqlNumber(tblid));
          out.write("  \r\n");
          int evalDoAfterBody = _jspx_th_av_7_7_SQL_10notes3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_SQL_10notes3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_SQL_10notes3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_SQL_10notes3.release();
        return;
      }
      _jspx_th_av_7_7_SQL_10notes3.release();
      tagResults notes = null;
      notes = (tagResults) _jspx_page_context.findAttribute("notes");
      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n");
      avSQL _jspx_th_av_7_7_SQL_9Tablename4 = new avSQL();
      _jspx_th_av_7_7_SQL_9Tablename4.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_SQL_9Tablename4.setParent(null);
      _jspx_th_av_7_7_SQL_9Tablename4.setName("Tablename");
      _jspx_th_av_7_7_SQL_9Tablename4.setDbsource(datasrc);
      int _jspx_eval_av_7_7_SQL_9Tablename4 = _jspx_th_av_7_7_SQL_9Tablename4.doStartTag();
      if (_jspx_eval_av_7_7_SQL_9Tablename4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_SQL_9Tablename4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_SQL_9Tablename4.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_SQL_9Tablename4.doInitBody();
        }
        do {
          // Its dbtid marks the preselected entry in the altables selector.
          out.write("\r\n   SELECT  dbtables.Tblname as Tblname,\r\n           dbtables.dbtid as dbtid\r\n\t   FROM   dbtables, tblinfo\r\n       WHERE  tblinfo.tblid = ");
          out.print(sqlNumber(tblid));
          out.write("\r\n           AND   tblinfo.dbtid=dbtables.dbtid \r\n");
          int evalDoAfterBody = _jspx_th_av_7_7_SQL_9Tablename4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_SQL_9Tablename4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_SQL_9Tablename4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_SQL_9Tablename4.release();
        return;
      }
      _jspx_th_av_7_7_SQL_9Tablename4.release();
      tagResults Tablename = null;
      Tablename = (tagResults) _jspx_page_context.findAttribute("Tablename");
      out.write("\r\n\r\n");
      avSQL _jspx_th_av_7_7_SQL_8ChkSecLvl5 = new avSQL();
      _jspx_th_av_7_7_SQL_8ChkSecLvl5.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_SQL_8ChkSecLvl5.setParent(null);
      _jspx_th_av_7_7_SQL_8ChkSecLvl5.setName("ChkSecLvl");
      _jspx_th_av_7_7_SQL_8ChkSecLvl5.setDbsource(datasrc);
      int _jspx_eval_av_7_7_SQL_8ChkSecLvl5 = _jspx_th_av_7_7_SQL_8ChkSecLvl5.doStartTag();
      if (_jspx_eval_av_7_7_SQL_8ChkSecLvl5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_SQL_8ChkSecLvl5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_SQL_8ChkSecLvl5.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_SQL_8ChkSecLvl5.doInitBody();
        }
        do {
          // The object type 1 here is the same value passed as objtype to groupseclist.jsp further
          // down for this table.
          out.write("\r\n\tSELECT count(*) as ChkSecCount from objgrp\r\n\twhere typeofobject = 1 and\r\n\tobjectid = ");
          out.print(sqlNumber(tblid));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_7_7_SQL_8ChkSecLvl5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_SQL_8ChkSecLvl5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_SQL_8ChkSecLvl5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_SQL_8ChkSecLvl5.release();
        return;
      }
      _jspx_th_av_7_7_SQL_8ChkSecLvl5.release();
      tagResults ChkSecLvl = null;
      ChkSecLvl = (tagResults) _jspx_page_context.findAttribute("ChkSecLvl");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      avSQL _jspx_th_av_7_7_SQL_7lfieldcnt6 = new avSQL();
      _jspx_th_av_7_7_SQL_7lfieldcnt6.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_SQL_7lfieldcnt6.setParent(null);
      _jspx_th_av_7_7_SQL_7lfieldcnt6.setName("lfieldcnt");
      _jspx_th_av_7_7_SQL_7lfieldcnt6.setDbsource(datasrc);
      int _jspx_eval_av_7_7_SQL_7lfieldcnt6 = _jspx_th_av_7_7_SQL_7lfieldcnt6.doStartTag();
      if (_jspx_eval_av_7_7_SQL_7lfieldcnt6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_SQL_7lfieldcnt6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_SQL_7lfieldcnt6.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_SQL_7lfieldcnt6.doInitBody();
        }
        do {
          // Returns one row per field defined on the table; RecordCount of this result decides
          // whether the design-report button appears.
          out.write("\r\n   SELECT fldinfo.flddesc as flddesc\r\n   FROM   fldinfo\r\n       WHERE fldinfo.tblid = ");
          out.print(sqlNumber(tblid));
          out.write(' ');
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_7_7_SQL_7lfieldcnt6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_SQL_7lfieldcnt6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_SQL_7lfieldcnt6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_SQL_7lfieldcnt6.release();
        return;
      }
      _jspx_th_av_7_7_SQL_7lfieldcnt6.release();
      tagResults lfieldcnt = null;
      lfieldcnt = (tagResults) _jspx_page_context.findAttribute("lfieldcnt");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      avSQL _jspx_th_av_7_7_SQL_6odbcids7 = new avSQL();
      _jspx_th_av_7_7_SQL_6odbcids7.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_SQL_6odbcids7.setParent(null);
      _jspx_th_av_7_7_SQL_6odbcids7.setName("odbcids");
      _jspx_th_av_7_7_SQL_6odbcids7.setDbsource(datasrc);
      int _jspx_eval_av_7_7_SQL_6odbcids7 = _jspx_th_av_7_7_SQL_6odbcids7.doStartTag();
      if (_jspx_eval_av_7_7_SQL_6odbcids7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_SQL_6odbcids7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_SQL_6odbcids7.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_SQL_6odbcids7.doInitBody();
        }
        do {
          // Ids of every data source; the next query reads its odbcid from this result.
          out.write("\r\n   SELECT odbcinfo.odbcid as odbcid\r\n   FROM   odbcinfo\r\n");
          int evalDoAfterBody = _jspx_th_av_7_7_SQL_6odbcids7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_SQL_6odbcids7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_SQL_6odbcids7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_SQL_6odbcids7.release();
        return;
      }
      _jspx_th_av_7_7_SQL_6odbcids7.release();
      tagResults odbcids = null;
      odbcids = (tagResults) _jspx_page_context.findAttribute("odbcids");
      out.write("\r\n\r\n");
      avSQL _jspx_th_av_7_7_SQL_5imptables8 = new avSQL();
      _jspx_th_av_7_7_SQL_5imptables8.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_SQL_5imptables8.setParent(null);
      _jspx_th_av_7_7_SQL_5imptables8.setName("imptables");
      _jspx_th_av_7_7_SQL_5imptables8.setDbsource(datasrc);
      int _jspx_eval_av_7_7_SQL_5imptables8 = _jspx_th_av_7_7_SQL_5imptables8.doStartTag();
      if (_jspx_eval_av_7_7_SQL_5imptables8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_SQL_5imptables8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_SQL_5imptables8.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_SQL_5imptables8.doInitBody();
        }
        do {
          // The odbcid comes from the odbcids result, so the odbcids tag must run before this one.
          out.write("\r\n   SELECT dbtables.tblname as imptblname\r\n   FROM   dbtables\r\n   WHERE (dbtables.tbltype <> 'Query' OR\r\n          dbtables.tbltype IS NULL)AND\r\n          dbtables.odbcid = ");
          out.print(odbcids.Field("odbcid"));
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_av_7_7_SQL_5imptables8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_SQL_5imptables8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_SQL_5imptables8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_SQL_5imptables8.release();
        return;
      }
      _jspx_th_av_7_7_SQL_5imptables8.release();
      tagResults imptables = null;
      imptables = (tagResults) _jspx_page_context.findAttribute("imptables");
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n\r\n");

	// Names the tab to mark and is passed as a request parameter to floatwin_table.jsp.
	String CurrentTab = "Description";

      out.write('\r');
      out.write('\n');
      out.flush();
      // The literal name contains no '?', so '?' is chosen as the separator and the target becomes
      // floatwin_table.jsp?CurrentTab=Description, with both parts URL-encoded in the request's
      // character encoding.
      JspRuntimeLibrary.include(request, response, "floatwin_table.jsp" + (("floatwin_table.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())), out, true);
      out.write("\r\n\r\n<p>\r\n\r\n");
      out.flush();
      JspRuntimeLibrary.include(request, response, "pageError.jsp", out, true);
      out.write("\r\n\r\n<p> \r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\r\n");

   // Heading and help text follow the mode; for a digit string, equalsIgnoreCase behaves the same
   // as equals.
   if (tblid.equalsIgnoreCase("0")) {

      out.write("\r\nCreate Table\r\n");

   }else {

	
      out.write("\r\nModify/Delete a Table\r\n");
 } 
      out.write("\r\n</font></strong></center>\r\n<p>\r\n\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\r\n");
 if (tblid.equalsIgnoreCase("0")) {  
      out.write("\r\n\r\nEach table corresponds to a table/view in the source database whose schema must already have been imported.\r\nUse \"Fields\" tab to add to or modify fields of a table.\r\nA table must have at least 1 field before it can be used to create a report.\r\n\r\n");
 }else{ 
      out.write("\r\n\r\nOnce a table has been created, its' data/table source can not be changed. Use \"Fields\" tab to add to or modify fields of a table.\r\n\r\n");
 }  
      // The form posts back to this page by default; the script functions retarget it before
      // submitting.
      out.write("\r\n\r\n</font>\r\n\r\n<form action='");
      // htmlText keeps a tblid containing ' or & from ending or changing the single-quoted
      // attribute.
      out.print(htmlText(formurl));
      out.write("' method=\"post\">\r\n       ");

	
	// In modify mode the stored values replace whatever came in the request, so the form shows the
	// saved record. In create mode the request values stay, which keeps what the user typed across
	// the reload that dbSrcChange triggers.
	if (!tblid.equalsIgnoreCase("0")) {	// If tblid ==0 infer that we are adding a new table...

		Name = notes.Field("tbldesc");
		frmNotes = notes.Field("notes");
		filtercond = notes.Field("filtercond");
	}


      out.write("\r\n\r\n<table width=\"100%\" cellspacing=\"8\" cellpadding=\"0\"  align=\"center\">\r\n\r\n\r\n<tr> \r\n   <td width=\"33%\" align=\"right\"> \r\n   \t<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Data Source&#58</font></strong>\r\n      <br><font size=\"2\">[Import Data Source]</font>\r\n   </td>\r\n    <td width=\"66%\"> \r\n\r\n<!-- 09/19/02 only allow user to select a source if adding a table -->\r\n\r\n");
 // In modify mode the data source is shown as text only, matching the help text that it cannot
 // change after creation.
 if (!tblid.equalsIgnoreCase("0")) {  
      out.write("\r\n      <font color = \"red\"> ");
      out.print(tableinfo.Field("odbcDatasrc"));
      out.write("</font>\r\n    ");
 }else {  

		// Before a source is chosen, the selector body is a selected empty placeholder option;
		// once one is chosen, dsSelected is marked selected and no placeholder is added.
		if (dsSelected == null) {
	
      out.write("\r\n\t\t\t\t");
      avSelect _jspx_th_av_7_7_select_4source10 = new avSelect();
      _jspx_th_av_7_7_select_4source10.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_select_4source10.setParent(null);
      _jspx_th_av_7_7_select_4source10.setName("source");
      _jspx_th_av_7_7_select_4source10.setSize("1");
      // setQuery names the result published by the "datasource" avSQL tag above, and both the
      // value and the label come from its oddatasrc column.
      _jspx_th_av_7_7_select_4source10.setQuery("datasource");
      _jspx_th_av_7_7_select_4source10.setValue("oddatasrc");
      _jspx_th_av_7_7_select_4source10.setDisplay("oddatasrc");
      _jspx_th_av_7_7_select_4source10.setSelected(dsSelected);
      // Picking a source calls dbSrcChange, which reloads the page with the new source.
      _jspx_th_av_7_7_select_4source10.setPassthrough("onchange='dbSrcChange(this, this.value);'");
      int _jspx_eval_av_7_7_select_4source10 = _jspx_th_av_7_7_select_4source10.doStartTag();
      if (_jspx_eval_av_7_7_select_4source10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_select_4source10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_select_4source10.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_select_4source10.doInitBody();
        }
        do {
          out.write("\r\n \t\t   ><option value=\"\" selected>(Please select a Data Source)\r\n                        ");
          int evalDoAfterBody = _jspx_th_av_7_7_select_4source10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_select_4source10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_select_4source10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_select_4source10.release();
        return;
      }
      _jspx_th_av_7_7_select_4source10.release();
      out.write("\r\n   \t\t");

		}else {
	
      out.write("\r\n\t\t\t\t");
      avSelect _jspx_th_av_7_7_select_4source11 = new avSelect();
      _jspx_th_av_7_7_select_4source11.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_select_4source11.setParent(null);
      _jspx_th_av_7_7_select_4source11.setName("source");
      _jspx_th_av_7_7_select_4source11.setSize("1");
      _jspx_th_av_7_7_select_4source11.setQuery("datasource");
      _jspx_th_av_7_7_select_4source11.setValue("oddatasrc");
      _jspx_th_av_7_7_select_4source11.setDisplay("oddatasrc");
      _jspx_th_av_7_7_select_4source11.setSelected(dsSelected);
      _jspx_th_av_7_7_select_4source11.setPassthrough("onchange='dbSrcChange(this, this.value);'");
      int _jspx_eval_av_7_7_select_4source11 = _jspx_th_av_7_7_select_4source11.doStartTag();
      if (_jspx_eval_av_7_7_select_4source11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_select_4source11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_select_4source11.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_select_4source11.doInitBody();
        }
        do {
          out.write("\r\n                         ");
          int evalDoAfterBody = _jspx_th_av_7_7_select_4source11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_select_4source11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_select_4source11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_select_4source11.release();
        return;
      }
      _jspx_th_av_7_7_select_4source11.release();
      out.write("\r\n\t\t");
} 
      out.write("\r\n   ");
 } 
      out.write("\r\n     </td>\r\n</tr>\r\n\r\n<tr> \r\n   <td width=\"33%\" align=\"right\"> \r\n     <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Source Table &#58</font></strong>\r\n     <br><font size=\"2\">[Imported Database Table]</font></td>\r\n  <td width=\"66%\">\r\n\r\n");
      out.write("\r\n\r\n");
 if (!tblid.equalsIgnoreCase("0")) {  
      out.write("\r\n    <font color = \"red\"> ");
      out.print(tableinfo.Field("odbctblname"));
      out.write(" </font>\r\n</td>\r\n");
 }
else {  
 
  // The source table selector is built from the "tables" result, with dbtid as the option value
  // and dbTblName as the label. Unlike the source selector, it gets the placeholder only after a
  // source has been chosen, and its body is empty before that.
  if (dsSelected == null) {
	
      out.write("\r\n   \t\t");
      avSelect _jspx_th_av_7_7_select_5altables12 = new avSelect();
      _jspx_th_av_7_7_select_5altables12.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_select_5altables12.setParent(null);
      _jspx_th_av_7_7_select_5altables12.setName("altables");
      _jspx_th_av_7_7_select_5altables12.setSize("1");
      _jspx_th_av_7_7_select_5altables12.setQuery("tables");
      _jspx_th_av_7_7_select_5altables12.setValue("dbtid");
      _jspx_th_av_7_7_select_5altables12.setDisplay("dbTblName");
      _jspx_th_av_7_7_select_5altables12.setPassthrough("onchange='datachange=true;'");
      // The Tablename row for this tblid, if any, supplies the preselected option.
      _jspx_th_av_7_7_select_5altables12.setSelected(Tablename.Field("dbtid"));
      int _jspx_eval_av_7_7_select_5altables12 = _jspx_th_av_7_7_select_5altables12.doStartTag();
      if (_jspx_eval_av_7_7_select_5altables12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_select_5altables12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_select_5altables12.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_select_5altables12.doInitBody();
        }
        do {
          out.write("\r\n            ");
          int evalDoAfterBody = _jspx_th_av_7_7_select_5altables12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_select_5altables12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_select_5altables12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_select_5altables12.release();
        return;
      }
      _jspx_th_av_7_7_select_5altables12.release();
      out.write('\r');
      out.write('\n');
      out.write('\t');
 }else {  
      out.write("\r\n   \t\t");
      avSelect _jspx_th_av_7_7_select_5altables13 = new avSelect();
      _jspx_th_av_7_7_select_5altables13.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_select_5altables13.setParent(null);
      _jspx_th_av_7_7_select_5altables13.setName("altables");
      _jspx_th_av_7_7_select_5altables13.setSize("1");
      _jspx_th_av_7_7_select_5altables13.setQuery("tables");
      _jspx_th_av_7_7_select_5altables13.setValue("dbtid");
      _jspx_th_av_7_7_select_5altables13.setDisplay("dbTblName");
      _jspx_th_av_7_7_select_5altables13.setPassthrough("onchange='datachange=true;'");
      _jspx_th_av_7_7_select_5altables13.setSelected(Tablename.Field("dbtid"));
      int _jspx_eval_av_7_7_select_5altables13 = _jspx_th_av_7_7_select_5altables13.doStartTag();
      if (_jspx_eval_av_7_7_select_5altables13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_av_7_7_select_5altables13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_av_7_7_select_5altables13.setBodyContent((BodyContent) out);
          _jspx_th_av_7_7_select_5altables13.doInitBody();
        }
        do {
          out.write("<option value=\"\" selected>(Please select a Source Table)\r\n\t      ");
          int evalDoAfterBody = _jspx_th_av_7_7_select_5altables13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_av_7_7_select_5altables13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_av_7_7_select_5altables13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_select_5altables13.release();
        return;
      }
      _jspx_th_av_7_7_select_5altables13.release();
      out.write('\r');
      out.write('\n');
      out.write('\t');
 } 
      out.write("\r\n   </td>\r\n");
} 
      out.write(" \r\n</tr>\r\n\r\n<tr> \r\n\r\n   <td width=\"33%\" align=\"right\"> \r\n         <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Table Name&#58</font></strong>\r\n   </td>\r\n\r\n   <td width=\"66%\">\r\n \r\n           ");
      // Name text field, limited to 50 characters and prefilled from Name; any edit sets
      // datachange.
      avInput _jspx_th_av_7_7_input_20Name14 = new avInput();
      _jspx_th_av_7_7_input_20Name14.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_input_20Name14.setParent(null);
      _jspx_th_av_7_7_input_20Name14.setType("text");
      _jspx_th_av_7_7_input_20Name14.setName("Name");
      _jspx_th_av_7_7_input_20Name14.setSize("30");
      _jspx_th_av_7_7_input_20Name14.setMaxlength("50");
      _jspx_th_av_7_7_input_20Name14.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; ");
      _jspx_th_av_7_7_input_20Name14.setValue(Name);
      _jspx_th_av_7_7_input_20Name14.setPassthrough("onchange='datachange=true;'");
      int _jspx_eval_av_7_7_input_20Name14 = _jspx_th_av_7_7_input_20Name14.doStartTag();
      if (_jspx_th_av_7_7_input_20Name14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_input_20Name14.release();
        return;
      }
      _jspx_th_av_7_7_input_20Name14.release();
      out.write("\r\n           ");
      // A true result from a helper means its tag asked to skip the page, so rendering ends here.
      if (nameRequiredInput(_jspx_page_context))
        return;
      out.write("\r\n\r\n </td>\r\n\r\n</tr>\r\n\r\n<tr>\r\n   <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Notes&#58</font></strong>\r\n   </td>\r\n   <td width=\"66%\">\r\n");
      out.write("\r\n\r\n<textarea cols=51 rows=5 name=\"frmNotes\" wrap=\"virtual\" onchange=\"datachange=true;\"\r\n\tstyle=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\"\r\n\t>");
      // The notes are HTML-encoded because they sit as raw text between textarea tags, where a
      // stored </textarea> would otherwise close the field early.
      out.print(htmlText(frmNotes));
      out.write("</textarea>\r\n</tr>\r\n\r\n");
      out.write("\r\n<tr>   \r\n   <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Filter Condition&#58 </font> </strong>\r\n    <br><font size=\"2\">[Refer User Manual for more details]</font>\r\n\r\n   </td>\r\n   <td width=\"66%\">\r\n\t  \r\n    ");
      avInput _jspx_th_av_7_7_input_19filtercond15 = new avInput();
      _jspx_th_av_7_7_input_19filtercond15.setPageContext(_jspx_page_context);
      _jspx_th_av_7_7_input_19filtercond15.setParent(null);
      _jspx_th_av_7_7_input_19filtercond15.setType("text");
      _jspx_th_av_7_7_input_19filtercond15.setPassthrough("onchange='datachange=true;'");
      _jspx_th_av_7_7_input_19filtercond15.setSize("50");
      _jspx_th_av_7_7_input_19filtercond15.setName("filtercond");
      _jspx_th_av_7_7_input_19filtercond15.setStyle("font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;");
      // filtercond comes from the request in create mode and from the stored record in modify
      // mode.
      _jspx_th_av_7_7_input_19filtercond15.setValue(filtercond);
      int _jspx_eval_av_7_7_input_19filtercond15 = _jspx_th_av_7_7_input_19filtercond15.doStartTag();
      if (_jspx_th_av_7_7_input_19filtercond15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_av_7_7_input_19filtercond15.release();
        return;
      }
      _jspx_th_av_7_7_input_19filtercond15.release();
      out.write(" \r\n    </td>\r\n</tr>\r\n\t<!---  <cfoutput>\r\n\tinput type=\"hidden\" name=\"Dbtvalue\" value='");
      out.print(tables.Field("DBTID"));
      out.write("'>\r\n\r\n<!--- Include the tag to assign object security for an existing object--->\r\n");
 // Group security is listed only for an existing table, which has an id to attach it to.
 if (!tblid.equalsIgnoreCase("0")){  
      out.write("\r\n\r\n<tr>\r\n     <td colspan=2 width=\"33%\" align=\"right\">\r\n\t<!--- Pass the type of Object, Table in this case and the id of the object \r\n\t  alongwith the colors to be used in the table \r\n--->\r\n\t");
      out.flush();
      // The target becomes
      // groupseclist.jsp?objtype=1&objid=<tblid>&firstbar=WHITE&nextbar=%23CCCCFF; URL-encoding
      // turns the '#' into %23 so it is not read as a fragment.
      JspRuntimeLibrary.include(request, response, "groupseclist.jsp" + (("groupseclist.jsp".indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("objtype", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("1", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("objid", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode(String.valueOf(tblid), request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("firstbar", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("WHITE", request.getCharacterEncoding())+ '&' + JspRuntimeLibrary.URLEncode("nextbar", request.getCharacterEncoding())+ '=' + JspRuntimeLibrary.URLEncode("#CCCCFF", request.getCharacterEncoding())), out, true);
      out.write("\r\n\t</td>\r\n</tr> \r\n");
 }  
      out.write("\r\n</table>\r\n<center>\r\n<table>\r\n<tr><td>&nbsp</td><td>&nbsp</td><td>&nbsp</td></tr>\r\n<tr>\r\n<td align=\"right\">\r\n");
 // Both buttons call submitform; only the image differs between create and modify.
 if (tblid.equalsIgnoreCase ("0")) { 
      out.write("\r\n<a href=\"javascript:submitform()\">\r\n\t<img src=\"images/tbl_savebutton.gif\"  border=\"0\"></a>\r\n");
}else{ 
      out.write("\r\n<a href=\"javascript:submitform()\">\r\n\t<img src=\"images/tbl_modifybutton.gif\" border=\"0\"></a>\r\n");
 }
      out.write("\r\n</form> \r\n</td>\r\n\r\n<td>\r\n");
 // Delete and design-report controls appear only for a saved table.
 if (!tblid.equalsIgnoreCase ("0")) { 

      out.write(' ');
      out.write('\r');
      out.write('\n');

	// tblid is placed raw in the URL and encoded for the attribute where it is printed.
	String delformurl = "tableinfodelete.jsp?tblid=" + tblid + "&flag=delete";
      out.write("\r\n<form name=\"del\" action='");
      out.print(htmlText(delformurl));
      out.write("' method=\"post\"> \r\n");
// deleteInput writes a hidden input holding "delete" inside this form.
if (deleteInput(_jspx_page_context))
        return;
      // The link submits document.forms[1] by position, so it depends on the delete form being the
      // second form in the document; confirm returning false cancels the link.
      out.write("\r\n<a Href=\"Javascript:document.forms[1].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Table?');\">\r\n<img src=\"images/tbl_deletebutton.gif\" border=\"0\"></a>\r\n</form>\r\n</td>\r\n");
      out.write("\r\n<td>\r\n");
 // Matches the help text that a table needs at least one field before a report can use it.
 if ( lfieldcnt.RecordCount > 0) {  
      // The form goes to creatreport.jsp with rptid=0 and this table's id; its link submits
      // document.forms[2], the third form by position.
      out.write("\r\n<form name=\"createRep\" action='creatreport.jsp?rptid=0&tblid=");
      out.print(htmlText(tblid));
      out.write("&flag=view' method=\"post\">");
if (createInput(_jspx_page_context))
        return;
      out.write("<a Href=\"Javascript:document.forms[2].submit()\" ><img src=\"images/designreport.gif\" border=0 alt=\"\" align=\"center\"></a>\r\n");
 } 
      out.write("\r\n</form> ");
 } 
      out.write("\r\n</td>\r\n</tr>\r\n</table>\r\n<center>\r\n");
      out.write(13);
      out.write(10);
 // Closes the listed results once the page no longer reads them.
 tables.close() ;
	datasource.close(); 
	tableinfo.close();
	notes.close();
	lfieldcnt.close();
	odbcids.close();
	imptables.close();


      out.write("\r\n</body>\r\n");
    } catch( Throwable t ) {
      // A SkipPageException means a tag ended the page on purpose, so it is not handled as an
      // error.
      if( !(t instanceof SkipPageException)){
        // out may still point at a tag's body buffer, so the page writer is restored before its
        // unsent output is cleared and the error is passed to handlePageException.
        out = _jspx_out;
        if( out != null && out.getBufferSize() != 0 )
          out.clearBuffer();
        if( _jspx_page_context != null ) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context is given back
      // whenever the factory was obtained.
      if( _jspxFactory != null ) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Writes the hidden field name_required with the text "Table name required"; returns true only
 * when the tag's doEndTag asks to skip the rest of the page.
 */
private boolean nameRequiredInput(PageContext _jspx_page_context)
            throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_av_7_7_input_18name_required16 = new avInput();
    _jspx_th_av_7_7_input_18name_required16.setPageContext(_jspx_page_context);
    _jspx_th_av_7_7_input_18name_required16.setParent(null);
    _jspx_th_av_7_7_input_18name_required16.setType("hidden");
    _jspx_th_av_7_7_input_18name_required16.setName("name_required");
    _jspx_th_av_7_7_input_18name_required16.setValue("Table name required");
    int _jspx_eval_av_7_7_input_18name_required16 = _jspx_th_av_7_7_input_18name_required16.doStartTag();
    if (_jspx_th_av_7_7_input_18name_required16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_av_7_7_input_18name_required16.release();
      return true;
    }
    _jspx_th_av_7_7_input_18name_required16.release();
    return false;
  }

/**
 * Writes a hidden input whose value is "delete" into the delete form, with the same return rule as
 * nameRequiredInput.
 */
private boolean deleteInput(PageContext _jspx_page_context)
            throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_av_7_7_input_17delete17 = new avInput();
    _jspx_th_av_7_7_input_17delete17.setPageContext(_jspx_page_context);
    _jspx_th_av_7_7_input_17delete17.setParent(null);
    _jspx_th_av_7_7_input_17delete17.setType("hidden");
    _jspx_th_av_7_7_input_17delete17.setValue("delete");
    int _jspx_eval_av_7_7_input_17delete17 = _jspx_th_av_7_7_input_17delete17.doStartTag();
    if (_jspx_th_av_7_7_input_17delete17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_av_7_7_input_17delete17.release();
      return true;
    }
    _jspx_th_av_7_7_input_17delete17.release();
    return false;
  }

/**
 * Writes a hidden input valued "create" into the design-report form, with the same return rule as
 * nameRequiredInput.
 */
private boolean createInput(PageContext _jspx_page_context)
            throws Throwable
  {
    JspWriter out = _jspx_page_context.getOut();
    avInput _jspx_th_av_7_7_input_16create18 = new avInput();
    _jspx_th_av_7_7_input_16create18.setPageContext(_jspx_page_context);
    _jspx_th_av_7_7_input_16create18.setParent(null);
    _jspx_th_av_7_7_input_16create18.setType("hidden");
    _jspx_th_av_7_7_input_16create18.setValue("create");
    int _jspx_eval_av_7_7_input_16create18 = _jspx_th_av_7_7_input_16create18.doStartTag();
    if (_jspx_th_av_7_7_input_16create18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_av_7_7_input_16create18.release();
      return true;
    }
    _jspx_th_av_7_7_input_16create18.release();
    return false;
  }
}
