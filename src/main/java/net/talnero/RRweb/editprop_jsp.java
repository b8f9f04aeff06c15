/*
 * Renders an HTML form for editing one properties file, named by the request's propfile and
 * proptype parameters, after opening the page with an avStartApp tag that takes its source from
 * the session's datasrc attribute. A title page and a tab strip are included, and then an
 * avPropEditor loaded from the web application's root path is walked to output one row per entry.
 * Each row holds a hidden prop_N field with the property name and a val_N textarea with its value.
 * A final hidden count field closes the form. The client script posts the form to editpropact.jsp,
 * which reads the fields back by the same names and indexes.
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

import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avPropEditor;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class editprop_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent
{

    private static java.util.List _jspx_includes;

    public Object getDependants() {
        return _jspx_includes;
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
            // The session is requested because datasrc is read from it. Output is buffered in 8192
            // characters with autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

      net.talnero.RRSupport.avStartApp _jspx_th_reporttab_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_reporttab_0.setPageContext(_jspx_page_context);
      _jspx_th_reporttab_0.setParent(null);
      _jspx_th_reporttab_0.setTitle("Properties");
      _jspx_th_reporttab_0.setSource((java.lang.String) session.getAttribute("datasrc"));
      _jspx_th_reporttab_0.doStartTag();
      // If the start tag's end returns SKIP_PAGE, nothing more of the page is written and the page
      // context is still released in the finally block.
      if (_jspx_th_reporttab_0.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_reporttab_0.release();
        return;
      }
      _jspx_th_reporttab_0.release();
      out.write("\r\n");

    String datasrc  = (String) session.getAttribute("datasrc");

    // Each of these is null when its parameter is absent from the request.
    String propfile  = request.getParameter("propfile");
    String proptype  = request.getParameter("proptype");
    String action    = request.getParameter("act");

      out.write("\r\n\r\n");
      // The buffer is flushed first so the markup already written comes out before the included
      // page's output.
      out.flush(); JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
      // submitform refuses an empty file name and clears datachange before posting to
      // editpropact.jsp. validate_it asks for confirmation before following a link once any
      // field's onchange has set datachange.
      out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n\r\n  function submitform()\r\n  {\r\n\t\t\r\n     if ( document.forms[0].propfile.value == \"\" )\r\n     {\r\n\t\talert(\"Property File Name is required\");\r\n\t\tdocument.forms[0].propfile.focus();\r\n\t\treturn;\r\n     }\r\n\r\n     datachange=false;\r\n     document.forms[0].action=\"editpropact.jsp\";\r\n     document.forms[0].submit();\r\n  }\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n");

	// Sent to the tab strip as both CurrentTab and Tab2, so the current tab is the second tab.
	String CurrentTab = "Edit&nbsp;";

      // The literal page name has no '?', so indexOf gives -1 and '?' starts the query string.
      // Each name and value is URL-encoded with the request's encoding, giving for example
      // floatwin_props.jsp?CurrentTab=Edit%26nbsp%3B&Tab1=Properties&Tab1URL=listprops.jsp&Tab2=Edit%26nbsp%3B.
      out.flush(); JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + (("floatwin_props.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Properties", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("listprops.jsp", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n<br><center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nEdit Properies File</font></strong></center>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n<br>\r\nTo <b>Edit</b> a property, simply change the property and then press the <b>Modify</b> button.\r\n</font>\r\n<form>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"8\" cellpadding=\"0\" align=\"center\">\r\n\t<tr>\r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Property File Name&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\">\t\t\r\n\t\t");

	  // Only the exact value "add" makes the file name editable. A missing act or any other value
	  // shows the name read-only, and comparing from the literal side avoids a null check.
	  if ( "add".equals( action ) )
	  {
   
		  // supply a text input
      out.write("\r\n\t\t");
      //  avInput
      net.talnero.RRSupport.avInput _jspx_th_avInput_0 = new net.talnero.RRSupport.avInput();
      _jspx_th_avInput_0.setPageContext(_jspx_page_context);
      _jspx_th_avInput_0.setParent(null);
      _jspx_th_avInput_0.setType("text");
      _jspx_th_avInput_0.setName("propfile");
      _jspx_th_avInput_0.setValue(propfile);
      // Marks the form as changed so validate_it warns before leaving the page.
      _jspx_th_avInput_0.setPassthrough("onchange='datachange=true;'");
      _jspx_th_avInput_0.setSize("50");
      _jspx_th_avInput_0.setMaxlength("50");
      _jspx_th_avInput_0.setStyle("font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left;");
      _jspx_th_avInput_0.doStartTag();
      if (_jspx_th_avInput_0.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_avInput_0.release();
        return;
      }
      _jspx_th_avInput_0.release();
      out.write("\r\n\t\t");

	 } else {
		  // just display the property file name
   
      out.write("\r\n\t\t<strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">");
      // HTML-encodes the name only when it is non-null. A null is handed to print unchanged, and
      // JspWriter prints it as the text null.
      out.print(propfile == null ? propfile : avParse.encHtml(propfile));
      out.write("</font></strong>\r\n\t\t");
      //  avInput
      net.talnero.RRSupport.avInput _jspx_th_avInput_1 = new net.talnero.RRSupport.avInput();
      _jspx_th_avInput_1.setPageContext(_jspx_page_context);
      _jspx_th_avInput_1.setParent(null);
      // The hidden copy keeps propfile in the submitted form, so the client-side non-empty check
      // and the action page still see the name.
      _jspx_th_avInput_1.setType("hidden");
      _jspx_th_avInput_1.setName("propfile");
      _jspx_th_avInput_1.setValue(propfile);
      _jspx_th_avInput_1.doStartTag();
      if (_jspx_th_avInput_1.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_avInput_1.release();
        return;
      }
      _jspx_th_avInput_1.release();
      out.write("\r\n\t\t");

	  }
   
      out.write("\r\n\t\t</td>\r\n\t</tr>\r\n\t\t");
      //  avInput
      net.talnero.RRSupport.avInput _jspx_th_avInput_2 = new net.talnero.RRSupport.avInput();
      _jspx_th_avInput_2.setPageContext(_jspx_page_context);
      _jspx_th_avInput_2.setParent(null);
      // Passes proptype through the form so the action page can open the same editor.
      _jspx_th_avInput_2.setType("hidden");
      _jspx_th_avInput_2.setName("proptype");
      _jspx_th_avInput_2.setValue(proptype);
      _jspx_th_avInput_2.doStartTag();
      if (_jspx_th_avInput_2.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_avInput_2.release();
        return;
      }
      _jspx_th_avInput_2.release();
      out.write("\r\n\r\n");

	// retrieve the parsed properties for this item (or appllication)
   ServletContext sc = pageContext.getServletContext(); 
   // The web application's root directory on disk is passed to getPropEditor as the base path,
   // together with the file name and type.
   String pth        = sc.getRealPath("/");

   avPropEditor PropEd = avPropEditor.getPropEditor(pth,propfile,proptype);

   // Numbers the rows from 0. After the loop it equals the number of entries output, which is 0
   // when the editor has none.
   int count=0;
   
   // fill the forms with values
   while ( PropEd.hasMoreElements() )
   {
           String PropName  = PropEd.nextElement();
	       String PropValue = PropEd.getValue();
	   	   int    PropLines = PropEd.getNumLines();

		   // Caps the textarea height at three rows: 5 lines gives 3 rows and 2 lines stays 2.
		   // Values below 3 pass through unchanged.
		   PropLines = (PropLines>3) ? 3:PropLines;

   
      out.write("\r\n\t<tr> \r\n\t    <td width=\"33%\" align=\"right\"> \r\n\t    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">");
      out.print(PropEd.getPrompt());
      out.write("&#58</font></strong><br>\r\n\t    </td>\r\n\t\t<td width=\"66%\" align=\"left\"> \t\r\n\t\t");
      //  avInput
      net.talnero.RRSupport.avInput _jspx_th_avInput_3 = new net.talnero.RRSupport.avInput();
      _jspx_th_avInput_3.setPageContext(_jspx_page_context);
      _jspx_th_avInput_3.setParent(null);
      _jspx_th_avInput_3.setType("hidden");
      // The property name is held in prop_N so the action page can pair it with the val_N textarea
      // at the same index.
      _jspx_th_avInput_3.setName("prop_" + count);
      _jspx_th_avInput_3.setValue(PropName);
      _jspx_th_avInput_3.doStartTag();
      if (_jspx_th_avInput_3.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_avInput_3.release();
        return;
      }
      _jspx_th_avInput_3.release();
      out.write("\r\n\t\t<TEXTAREA  name='");
      out.print("val_" + count);
      out.write("' rows='");
      out.print(Integer.toString(PropLines));
      out.write("' cols=60 onchange='datachange=true;'>");
      // Encoding the value keeps any markup characters in it from closing the textarea or being
      // read as HTML.
      out.print(avParse.encHtml(PropValue));
      out.write("</textarea>\r\n\t\t</td>\r\n\t</tr> \r\n\t  \r\n");

		// Incremented only after both fields of the row use the current index, so the names stay
		// paired.
		count++;
     }

      out.write("\r\n\t");
      //  avInput
      net.talnero.RRSupport.avInput _jspx_th_avInput_4 = new net.talnero.RRSupport.avInput();
      _jspx_th_avInput_4.setPageContext(_jspx_page_context);
      _jspx_th_avInput_4.setParent(null);
      _jspx_th_avInput_4.setType("hidden");
      _jspx_th_avInput_4.setName("count");
      // Tells the action page how many prop_N/val_N pairs to read. For three rows it is 3,
      // covering indexes 0 to 2.
      _jspx_th_avInput_4.setValue(Integer.toString(count));
      _jspx_th_avInput_4.doStartTag();
      if (_jspx_th_avInput_4.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_avInput_4.release();
        return;
      }
      _jspx_th_avInput_4.release();
      out.write("\r\n</form>\r\n\r\n</table>\r\n\r\n\r\n<table align=\"center\">\r\n\t<tr>\r\n\t\t<td>\r\n\t\t");

		// Only the button image differs between adding and modifying. Both links run submitform.
		if ( "add".equals( action ) )
		{

      out.write("\r\n\t\t\t<a href=\"javascript:submitform()\">\r\n\t\t\t<img src=\"images/savebutton.gif\" border=\"0\"></a>\r\n\t\t");

		} else {
		 
      out.write("\r\n\t\t\t<a href=\"javascript:submitform()\">\r\n\t\t\t<img src=\"images/modifybutton.gif\" border=\"0\"></a>\r\n\t\t");

		}
		
      out.write("\r\n\r\n");
      // A true result means the closing tag asked to skip the rest of the page.
      if (callEndApp(_jspx_page_context))
        return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop and is not reported. Any other error discards
      // buffered output and is handed to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including early returns, so the page context is always given back to
      // the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the avEndApp tag with no parent and returns true when its end tag returns SKIP_PAGE, so
   * the caller stops writing. It returns false otherwise, and the tag is released on both paths.
   */
  private boolean callEndApp(PageContext _jspx_page_context)
    throws Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();

    net.talnero.RRSupport.avEndApp _jspx_th_reporttab = new net.talnero.RRSupport.avEndApp();
    _jspx_th_reporttab.setPageContext(_jspx_page_context);
    _jspx_th_reporttab.setParent(null);
    _jspx_th_reporttab.doStartTag();
    if (_jspx_th_reporttab.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
      _jspx_th_reporttab.release();
      return true;
    }
    _jspx_th_reporttab.release();
    return false;
  }
}
