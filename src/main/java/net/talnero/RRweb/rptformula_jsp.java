/*
 * Renders a popup page for composing a report field formula from the columns of the report's
 * tables. It runs three named avSQL queries against the session's "datasrc" source: the report's
 * auxiliary table ids, the report's own table ids, and then the fields of all those tables. Each
 * result is looked up by the name given to its tag. The field rows feed both a set of JavaScript
 * arrays and an avSelect list, whose onChange appends "[table].[field]" to a textarea that is
 * copied to and from the opener window's form. Every tag handler goes through set context, start,
 * optional body loop, end and release, and a SKIP_PAGE result from any end tag stops rendering.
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

import net.talnero.RRSupport.avDefine;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class rptformula_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Names the included query file this page was built from, so the container can tell when the
   * page must be rebuilt.
   */
  private static List _jspx_dependants;

  static {
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/query/qry_rptcolumns.inc");
  }

  /**
   * Returns the shared static list itself, filled once by the static initializer.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the whole response in one pass: a start-app tag, three queries, the script block, the
   * column select and the formula form, and finally an end-app tag.
   */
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
      // The page context is created with no error page, with a session (so session is non-null
      // below), an 8192-char buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n");

  avStartApp tr_start = new avStartApp();
  tr_start.setPageContext(_jspx_page_context);
  tr_start.setParent(null);

  tr_start.setTitle("Report Field Formula");

  // The data source name comes only from the session attribute "datasrc"; the same value is read
  // again below for every query.
  tr_start.setSource((String)session.getAttribute("datasrc"));


  tr_start.doStartTag();
  // Returning here still runs the finally block, so the page context is released.
  if ( tr_start.doEndTag() == Tag.SKIP_PAGE ) {
    tr_start.release();
    return;
  }
    tr_start.release();
    out.write('\r');
    out.write('\n');
    // Formula for Report fields


out.write("\r\n");

  String datasrc = (String)session.getAttribute("datasrc");

out.write("\r\n");

  // Example: "42" and "-7" pass the check below, while "4a", "" or "1 or 1=1" become null.
  String rptid = request.getParameter("rptid"); 
  // rptid goes straight into the SQL text, so only numeric ids are accepted
  if (rptid != null && !rptid.matches("-?\\d+")) rptid = null;

out.write("\r\n");

  request.getParameter("rptfldid");

out.write("\r\n");

// Pushes the start-app output to the client before the queries run, so a later error cannot clear
// what was already sent.
out.flush();

out.write("\r\n");

out.write("\r\n");

 // Get the Auxilary tables
  avSQL getauxtblsTag = new avSQL();
  getauxtblsTag.setPageContext(_jspx_page_context);
  getauxtblsTag.setParent(null);
  int getauxtbls_retval;

  getauxtblsTag.setName("getauxtbls");       
  getauxtblsTag.setDbsource(datasrc);

  //  Start the block
  getauxtbls_retval = getauxtblsTag.doStartTag();
  // SKIP_BODY leaves out the SQL text; EVAL_BODY_INCLUDE writes it straight to out; any other
  // result buffers it in a pushed BodyContent handed to the tag, and doAfterBody may repeat it.
  if ( getauxtbls_retval != Tag.SKIP_BODY ) {
      if ( getauxtbls_retval !=  Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          getauxtblsTag.setBodyContent((BodyContent)out);
          getauxtblsTag.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT tblid \r\n\tFROM auxtbl\r\n\twhere rptid = ");
          out.print(rptid);
          out.write("\r\n\torder by seq\r\n");
      } while (getauxtblsTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );

      // Must pair with the pushBody above so that out points back at the page writer for the later
      // HTML.
      if ( getauxtbls_retval != Tag.EVAL_BODY_INCLUDE ) {
          out = pageContext.popBody();
      }
  }
  
  //  End block
  if ( getauxtblsTag.doEndTag() == Tag.SKIP_PAGE ) {
    getauxtblsTag.release();
    return;
  } else {
    getauxtblsTag.release();
  }

      // The results are read back under the same name given to setName above; the getrpttblinfo
      // and getdesttbls lookups below follow the same pattern.
      tagResults getauxtbls = (tagResults)pageContext.findAttribute("getauxtbls");


out.write("\r\n\r\n\r\n");

 // Get the report columns
  avSQL getrpttblinfoTag = new avSQL();
  getrpttblinfoTag.setPageContext(_jspx_page_context);
  getrpttblinfoTag.setParent(null);
  int getrpttblinfo_retval;

  getrpttblinfoTag.setName("getrpttblinfo");       
  getrpttblinfoTag.setDbsource(datasrc);

  //  Start the block
  getrpttblinfo_retval = getrpttblinfoTag.doStartTag();
  if ( getrpttblinfo_retval != Tag.SKIP_BODY ) {
      if ( getrpttblinfo_retval !=  Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          getrpttblinfoTag.setBodyContent((BodyContent)out);
          getrpttblinfoTag.doInitBody();
      }
      do {
        out.write("\r\n\tSELECT r.tblid as rpttblid\r\n\tFROM rpttbl r\r\n\twhere r.rptid = ");
          out.print(rptid);
          out.write('\r');
          out.write('\n');
      } while (getrpttblinfoTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );

      if ( getrpttblinfo_retval != Tag.EVAL_BODY_INCLUDE ) {
          out = pageContext.popBody();
      }
  }
  
  //  End block
  if ( getrpttblinfoTag.doEndTag() == Tag.SKIP_PAGE ) {
    getrpttblinfoTag.release();
    return;
  } else {
    getrpttblinfoTag.release();
  }

      tagResults getrpttblinfo = (tagResults)pageContext.findAttribute("getrpttblinfo");


out.write("\r\n\r\n\r\n");

           // Defines an attribute "auxidList" of type List, which is then read back as an
           // RRSupport List to collect table ids.
           avDefine auxid = new avDefine();
           auxid.setPageContext(_jspx_page_context);
           auxid.setParent(null);
           auxid.setName("auxidList");
           auxid.setType("List");
           auxid.doStartTag();
           if (auxid.doEndTag() == Tag.SKIP_PAGE) {
             auxid.release();
             return;
           }
           auxid.release();

           net.talnero.RRSupport.List auxidList = (net.talnero.RRSupport.List)pageContext.findAttribute("auxidList");


out.write(" \r\n\r\n");

 // With auxiliary rows, the list is replaced by their tblid values and the report's table ids are
 // appended after them; with none, the report ids go into the defined list. Example: aux ids 5 and
 // 9 plus report table 3 give 5, 9, 3.
 if (getauxtbls.RecordCount > 0 ){
  auxidList = getauxtbls.getList("tblid");
  // The loop counter only bounds the number of appends to RecordCount; it is not passed to Field.
  for(int cnt = 1;cnt <= getrpttblinfo.RecordCount; cnt++) {
     auxidList.addToList(getrpttblinfo.Field("rpttblid"));
  }
 }
 else {
  for(int cnt = 1;cnt <= getrpttblinfo.RecordCount; cnt++) {
     auxidList.addToList(getrpttblinfo.Field("rpttblid"));
  }
 }

out.write("\r\n");

  // Get the avail fields table

out.write("\r\n\t");

	avSQL getdesttblsTag = new avSQL();
	getdesttblsTag.setPageContext(_jspx_page_context);
	getdesttblsTag.setParent(null);
	int getdesttbls_retval;

	getdesttblsTag.setName("getdesttbls");       
	getdesttblsTag.setDbsource(datasrc);
	getdesttblsTag.setConcatstr("true");

	//  Start the block
	getdesttbls_retval = getdesttblsTag.doStartTag();
	if ( getdesttbls_retval != Tag.SKIP_BODY ) {
	    if ( getdesttbls_retval !=  Tag.EVAL_BODY_INCLUDE) {
	        out = pageContext.pushBody();
	        getdesttblsTag.setBodyContent((BodyContent)out);
	        getdesttblsTag.doInitBody();
	    }
	    do {
      out.write("\r\n\t\tSELECT t.tbldesc as ttbldesc, f.flddesc  as destfldname, \r\n\t\t\t\tf.fldid as destfldid, f.flddesc as fldname, \r\n\t\t\t\tf.format as fldtype, f.fldid as fldid,\r\n\t\t\t\tf.dispformat as dispformat,\r\n\t\t\t        db.tblname as dbtblname, d.fldname as formulafldname\r\n\t\tFROM tblinfo t, fldinfo f, dbfields d, dbtables db\r\n\t\twhere t.tblid in (");
          // The IN clause gets the list's printed form, from its toString, so all gathered table
          // ids land inside the parentheses.
          out.print(auxidList);
          out.write(")\r\n\t\t\tand t.tblid = f.tblid\r\n\t\t\tand d.dbfid = f.dbfid\r\n\t\t\tand t.dbtid = db.dbtid\r\n\t");
	   } while (getdesttblsTag.doAfterBody() == BodyTag.EVAL_BODY_AGAIN );

	    if ( getdesttbls_retval != Tag.EVAL_BODY_INCLUDE ) {
	        out = pageContext.popBody();
	    }
	}
	
	//  End block
	if ( getdesttblsTag.doEndTag() == Tag.SKIP_PAGE ) {
	  getdesttblsTag.release();
	  return;
	} else {
	  getdesttblsTag.release();
	}

     tagResults getdesttbls = (tagResults)pageContext.findAttribute("getdesttbls");


out.write('\r');
out.write('\n');
// The arrays run in parallel by index: v1 holds field ids, txt field names, txt1 table
// descriptions, and txt2 the bracketed "[table].[field]" text that gets inserted.
out.write("\r\n\r\n<script language=JavaScript>\r\nvar v1 = new Array();\r\nvar txt = new Array();\r\nvar txt1 = new Array();\r\nvar txt2 = new Array();\r\nvar txt3 = '<font color = \"red\"> Opr </font>'\r\nvar datachange=false;\r\n\r\n\r\n");

  // JavaScript array index, starting at 0 and raised once per loop body pass, so the entries take
  // indexes 0, 1, 2 and on up.
  int cnt = 0;

out.write('\r');
out.write('\n');


  avLoop avloop = new avLoop();
  avloop.setPageContext(_jspx_page_context);
  avloop.setParent(null);
  int avloop_retval;
  
  // Iterates the getdesttbls results; each body pass reads the current row through the getdesttbls
  // object.
  avloop.setQuery("getdesttbls");

      avloop_retval = avloop.doStartTag();
      if (avloop_retval != Tag.SKIP_BODY) {
          if ( avloop_retval != Tag.EVAL_BODY_INCLUDE) {
              out = pageContext.pushBody();
              avloop.setBodyContent((BodyContent)out);
              avloop.doInitBody();
          }
          do {
            out.write("\r\nv1[");
      out.print(cnt);
      out.write("] = ");
      out.print(getdesttbls.Field("fldid"));
      out.write(";\r\ntxt[");
      out.print(cnt);
      out.write("]=  ");
      // Field name and table description go through QuotedField, while fldid is printed as is.
      out.print(getdesttbls.QuotedField("fldname"));
      out.write(" ;\r\ntxt1[");
      out.print(cnt);
      out.write(']');
      out.write('=');
      out.write(' ');
      out.print(getdesttbls.QuotedField("ttbldesc"));
      out.write(";\r\ntxt2[");
      out.print(cnt);
      out.write("]= \"[\" + txt1[");
      out.print(cnt);
      out.write("] + \"].[\" + txt[");
      out.print(cnt);
      // Example: table description "Orders" and field "Amount" give txt2 = "[Orders].[Amount]".
      out.write("] + \"]\";\r\n\r\n");

           cnt = cnt + 1;

            out.write('\r');
            out.write('\n');
          } while (avloop.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

          if ( avloop_retval != Tag.EVAL_BODY_INCLUDE ) {
              out = pageContext.popBody();
          }
      }
      if ( avloop.doEndTag() == Tag.SKIP_PAGE ) {
          avloop.release();
          return;
      } else {
          avloop.release();
      }


out.write("\r\n\r\nfunction setDefaultDescription(t,txtval)\r\n{\r\nvar i;\r\n//alert('in function' + t.value);\r\n   for (i=0; i < ");
      // The server-side record count becomes the script's loop bound. Every index whose txt equals
      // the chosen name is appended, so a field name shared by two tables adds both entries.
      // Example: textarea "[A].[x]" plus choosing "y" of table B gives "[A].[x] [B].[y]".
      out.print(getdesttbls.RecordCount);
      out.write("; i++)\r\n   {\r\n   \t if (txt[i] == t.value)\r\n\t {  \t\r\n\t    if(document.forms[0].popuphidden.value == \"\") {\r\n\t\t   document.forms[0].popuphidden.value= txt2[i];\r\n\t\t} else {\r\n\t\t   document.forms[0].popuphidden.value= document.forms[0].popuphidden.value + \" \" + txt2[i];\r\n\t\t}\r\n\t }\r\n\t}\r\n}\r\n</script>\r\n\r\n\r\n<body  linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\" onload=\"Javascript:document.popupForm.popuphidden.value = opener.document.reportfieldinfo.formulatext.value\">\r\n\r\n<P>\r\n<FORM NAME=\"popupForm\" >\r\nFormula can be entered directly in the \"Formula Text\" input area or a column can be selected by simply clicking on the column field - Column will be automatically appended in the \"Formula Text\" text area.\r\n<P>\r\nIn a Formula, it is not necessary to reference a database column - It can contain any calculated value or a constant. It can also utilize database specific built-in functions such as LTRIM, RTRIM, SIN etc. Brackets can also be used to determine the precedence of operations.\r\n<p>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\"  align=\"center\">\r\n");

out.write("<tr> \r\n    <td width=\"33%\" align=\"right\" valign=\"top\"> \r\n   <strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Column&nbsp;&#58&nbsp;</font></strong>");


out.write("\r\n\r\n    </td>\r\n    <td width=\"66%\" valign=\"top\"> \r\n");

		String fn = "";
		// The handler passes the chosen option's value, which the select below draws from fldname,
		// so it can be compared against the txt array.
		fn = "setDefaultDescription(this,this.options[this.selectedIndex].value);";
		String passthrutext = "onChange=" + fn;

      out.write("\r\n\r\n\t\t");

	avSelect rptreport = new avSelect();
	rptreport.setPageContext(_jspx_page_context);
	rptreport.setParent(null);
	int rptreport_retval;

	// The list shows "ttbldesc.fldname" (Display, Delim, Display2) but submits fldname as the
	// value, matching what setDefaultDescription looks up.
	rptreport.setName("report");
	rptreport.setSize("6");
	rptreport.setQuery("getdesttbls");
	rptreport.setValue("fldname");
	rptreport.setPassthrough(passthrutext);
	rptreport.setDisplay("ttbldesc");
	rptreport.setDelim(".");
	rptreport.setDisplay2("fldname");

	//  Start the block
	rptreport_retval = rptreport.doStartTag();
	if ( rptreport_retval != Tag.SKIP_BODY ) {
		if ( rptreport_retval != Tag.EVAL_BODY_INCLUDE ) {
			out = pageContext.pushBody();
			rptreport.setBodyContent((BodyContent)out);
			rptreport.doInitBody();
		}
		do {
      // The body gives the select its initial blank "(Please select Column)" entry.
      out.write("\r\n                  <option value=\"\" selected>(Please select Column)\r\n\t\t");
		} while (rptreport.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);

		if ( rptreport_retval != Tag.EVAL_BODY_INCLUDE ) {
			out = pageContext.popBody();
		}
	}
	
	//  End block
	if ( rptreport.doEndTag() == Tag.SKIP_PAGE ) {
		rptreport.release();
		return;
	} else {
		rptreport.release();
	}


// The body onload fills popuphidden from the opener's formulatext. The done link copies it back,
// flags the opener as changed and closes the window, returning false so the href submit does not
// run. The cancel link only refocuses the opener and closes.
out.write("\r\n    </td>\r\n</tr>\r\n\r\n\r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Formula Text </font></strong><br><font size=\"1\">[Enter the formula text]</font>\r\n    </td>\r\n   <td width=\"66%\"> \r\n   \r\n   <textarea cols=60 rows=6 name=\"popuphidden\" wrap=\"virtual\" onchange=\"javascript:opener.datachange = true;\"\r\n    style=\"font-size: x-small; font-family: Verdana; font-weight: normal; font-style: normal; color: Blue;  background-color: ;\">\r\n   </textarea>  \r\n    </td>\r\n</table>\r\n<table align=\"center\">\r\n\r\n<tr>\r\n  <td>\r\n\t<a Href=\"Javascript:document.forms[0].submit()\" INPUT type=\"submit\" value=\"save\" onclick=\"Javascript:opener.document.reportfieldinfo.formulatext.value = document.popupForm.popuphidden.value; opener.document.datachange = true; opener.document.reportfieldinfo.coldisplay.focus();  window.close();return false;\">\r\n\t\t<img src=\"images/donebutton.gif\" border=0 alt=\"\"></a>\r\n\r\n\t<a Href=\"Javascript:document.forms[0].submit()\"\r\n\tINPUT type=\"submit\" value=\"Table\" \r\n");
out.write("\tonClick=\"Javascript:opener.document.reportfieldinfo.coldisplay.focus();window.close();\">\r\n\t<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\">\r\n\t</a>\r\n\t\r\n</td>\r\n</table>\r\n</form>\r\n");
out.write('\r');
out.write('\n');

  // Each of the three result sets is closed once the markup that reads them has been written.
  getauxtbls.close();
  getrpttblinfo.close();
  getdesttbls.close();

out.write('\r');
out.write('\n');

   // A true result means the end-app tag asked to skip the rest of the page.
   if(renderEndApp(_jspx_page_context))
      return;
    out.write("\r\n\r\n");
	} catch (Throwable t) {
		// SkipPageException is a normal stop and is ignored. For any other error, out is reset to
		// the page writer, since it may still be a pushed body, any unflushed buffer is dropped,
		// and the error goes to handlePageException.
		if (!(t instanceof SkipPageException)){
			out = _jspx_out;
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
		}
	} finally {
		// Runs on every exit path, including the early returns on SKIP_PAGE.
		if ( _jspxFactory != null ) _jspxFactory.releasePageContext(_jspx_page_context);
	}
  }
    /**
     * Runs the end-app tag with no parent and no body and returns true only when its doEndTag
     * gives SKIP_PAGE; the tag is released either way.
     */
    private boolean renderEndApp(PageContext _jspx_page_context)
        throws Throwable {
        PageContext pageContext = _jspx_page_context;
        _jspx_page_context.getOut();
        avEndApp tr_end = new avEndApp();
        tr_end.setPageContext(_jspx_page_context);
        tr_end.setParent(null);

        tr_end.doStartTag();

        if (tr_end.doEndTag() == Tag.SKIP_PAGE) {
            tr_end.release();
            return true;
        }
        tr_end.release();

        return false;
    }

}
