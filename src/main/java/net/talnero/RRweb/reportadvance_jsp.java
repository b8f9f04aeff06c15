/*
 * Renders a small popup window for editing a report's extra URL options. It runs the start tag
 * with a title and the session's data source, then writes static HTML and script. On load, the
 * script copies the opener's hiddenForm.urloption into a text box. The Done link writes the box's
 * value back into the opener, marks the opener's data as changed and closes the popup, while
 * Cancel only closes it. An end tag is run last, through a helper method that can stop the page.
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
import javax.servlet.jsp.tagext.Tag;

/**
 * No request parameters are read; all of the editing happens in the browser between this popup and
 * the window that opened it.
 */
public final class reportadvance_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  public Object getDependants() {
    return _jspx_dependants;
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Session enabled, 8192-byte buffer with auto-flush, so buffered output can be cleared if an
      // error occurs.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // RR:startapp
      net.talnero.RRSupport.avStartApp _jspx_th_RR_startapp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Advanced Options");
      // Only the session's "datasrc" attribute feeds the server side; it goes to the start tag.
      _jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      // A SKIP_PAGE result from the start tag ends the response before any HTML is written.
      if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      // The body onload handler fills popuphidden from the opener, so the box opens showing the
      // current value. Both scripts read and write opener.document.hiddenForm, so the popup only
      // works when opened from a page that has that form.
      out.write("\r\n<body  bgcolor=\"#FFFFEC\">\r\n<SCRIPT LANGUAGE=\"JavaScript\">\r\nfunction copyForm() {\r\n    opener.document.hiddenForm.urloption.value = document.popupForm.popuphidden.value;\r\n    //opener.document.hiddenForm.submit();\r\n    window.close();\r\n    return false;\r\n}\r\n\r\n  function submitform()\r\n  {\r\n     if ( document.forms[0].popuphidden.value == \"\" )\r\n     {\r\n\t\talert(\"Please Enter URL Options!\");\r\n\t\tdocument.forms[0].popuphidden.focus();\r\n\t\treturn;\r\n     }\r\n//<a Href=\"Javascript:document.forms[0].submit()\" INPUT type=\"submit\" value=\"save\"        opener.document.hiddenForm.urloption.value = document.popupForm.popuphidden.value;\r\n      document.forms[0].submit();\r\n      window.close();\r\n       return false;\r\n\r\n  }\r\n\r\n</SCRIPT>\r\n<body onload=\"Javascript:document.popupForm.popuphidden.value = opener.document.hiddenForm.urloption.value\">\r\n\r\n<P>\r\n<FORM NAME=\"popupForm\" >\r\n\t<table width=\"100%\" border=\"0\" cellspacing=\"2\" cellpadding=\"2\"  align=\"center\">\r\n\r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" size=\"2\" color=\"Black\" arial=\"YES\" helvetica=\"YES\">Url Options </font></strong><br><font size=\"1\">[Enter the additional url options]</font>\r\n");
      // Done's onclick copies the value back, sets opener.document.datachange and closes the
      // window, then returns false so its href is not followed. Editing the box sets
      // opener.datachange on change. The box accepts at most 50 characters.
      out.write("    </td>\r\n   <td width=\"66%\"> \r\n\t\t<input type=\"text\" name=\"popuphidden\" onchange=\"javascript:opener.datachange = true;\" size=\"50\" maxlength=\"50\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; text-transform:;\" >\r\n\t\t\t\r\n    </td>\r\n</table>\r\n<table align=\"center\">\r\n\r\n<tr>\r\n  <td>\r\n\t<a Href=\"Javascript:document.forms[0].submit()\" INPUT type=\"submit\" value=\"save\" onclick=\"Javascript:opener.document.hiddenForm.urloption.value = document.popupForm.popuphidden.value; opener.document.datachange = true;  window.close();return false;\">\r\n\t\t<img src=\"images/donebutton.gif\" border=0 alt=\"\"></a>\r\n\r\n\t<a Href=\"Javascript:document.forms[0].submit()\"\r\n\tINPUT type=\"submit\" value=\"Table\" \r\n\tonClick=\"window.close()\">\r\n\t<img src=\"images/rptcancelbutton.gif\" border=0 alt=\"\">\r\n\t</a>\r\n\t\r\n<!--\r\n<a onClick=\"submitform()\">\r\n");
      out.write("<img src=\"images/donebutton.gif\" border=0 alt=\"\"></a>\r\n\r\n\t<a Href=\"Javascript:document.forms[0].submit()\"\r\n\tINPUT type=\"submit\" value=\"Table\" \r\n\tonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n\t<img src=\"images/rptcancelbutton.gif\" width=116 height=25 border=0 alt=\"\">\r\n\t</a>\r\n-->\r\n</td>\r\n</table>\r\n</form>\r\n\r\n");
      // The helper returns true when the end tag asks to skip the rest of the page, in which case
      // the trailing line break is not written.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write(13);
      out.write(10);
    } catch (Throwable t) {
      // SkipPageException is ignored; any other error clears buffered output and is passed to
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  private static List _jspx_dependants;

  /**
   * Runs the end tag and releases it on both paths. Returning true tells _jspService to return at
   * once; returning false lets rendering continue.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  RR:endapp
    net.talnero.RRSupport.avEndApp _jspx_th_RR_endapp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
