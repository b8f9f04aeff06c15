/*
 * Deletes one row of the graphinf table, chosen by the graphid request parameter, on the data
 * source named by the session's datasrc attribute, and returns an HTML confirmation. A start tag
 * titled "Delete Graph Done" runs first. Two avSQL tags follow, each given its SQL as body text: a
 * title lookup, then the delete. Their results are read back from the page context by tag name and
 * closed. The end tag runs last. Any tag whose doEndTag returns SKIP_PAGE ends the request at that
 * point.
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

import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/** JSP compiled servlet */
public final class graphinfodelete_jsp extends HttpJspBase implements JspSourceDependent {

    
    /**
     * Private and never assigned in this class, so it stays null and getDependants returns null.
     */
    private static List dependants;

    public Object getDependants() {
        return dependants;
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
      // No error page URL, a session is required, the buffer is 8192 bytes, and autoflush is on,
      // so session below is never null.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      net.talnero.RRSupport.avStartApp _jspx_th_RR_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_RR_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_0.setParent(null);
      _jspx_th_RR_0.setTitle("Delete Graph Done");
      _jspx_th_RR_0.setSource((java.lang.String) session.getAttribute("datasrc" ));
      int _jspx_eval_RR_0 = _jspx_th_RR_0.doStartTag();
      // The tag is released on both paths, so its state is reset whether or not the page stops
      // here.
      if (_jspx_th_RR_0.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_RR_0.release();
        return;
      }
      _jspx_th_RR_0.release();

      out.write('\r');
      out.write('\n');

String datasrc =(java.lang.String) session.getAttribute("datasrc");

      out.write('\r');
      out.write('\n');

String rptid =   request.getParameter("rptid");

      out.write('\r');
      out.write('\n');

String graphid =   request.getParameter("graphid");
// graphid goes unquoted into the SQL text, so only plain digits are accepted
if (graphid != null && !graphid.matches("\\d+"))
  graphid = null;


      out.write("\r\n\r\n");

      
      net.talnero.RRSupport.avSQL _jspx_th_RR_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_1.setParent(null);
      _jspx_th_RR_1.setName("GetGraphtitle");
      _jspx_th_RR_1.setDbsource(datasrc );
      int _jspx_eval_RR_1 = _jspx_th_RR_1.doStartTag();
      // For any start result other than SKIP_BODY or EVAL_BODY_INCLUDE, out is swapped for a
      // BodyContent. The SQL written in the loop then goes to the tag and not to the client, and
      // popBody restores the writer afterwards.
      if (_jspx_eval_RR_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_1.doInitBody();
        }
        do {
          out.write("\r\n\tSELECT graphtitle from graphinf where graphid = ");
          // With graphid "42" the body becomes "\r\n\tSELECT graphtitle from graphinf where
          // graphid = 42\r\n". A missing or rejected graphid prints as the text null.
          out.print(graphid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_1.doAfterBody();
          // The body is rewritten only while doAfterBody asks for EVAL_BODY_AGAIN. Any other value
          // leaves the loop after one pass.
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_1.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_RR_1.release();
        return;
      }
      _jspx_th_RR_1.release();
      tagResults GetGraphtitle = null;
      // findAttribute searches the page, request, session and application scopes in turn for the
      // same name given to setName, and yields null if none holds it.
      GetGraphtitle = (tagResults) _jspx_page_context.findAttribute("GetGraphtitle");


      out.write("\r\n\r\n");

       

      
      // Runs only after the title lookup has finished, on the same data source.
      net.talnero.RRSupport.avSQL _jspx_th_RR_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_3.setParent(null);
      _jspx_th_RR_3.setName("graphdelete");
      _jspx_th_RR_3.setDbsource(datasrc );
      int _jspx_eval_RR_3 = _jspx_th_RR_3.doStartTag();
      if (_jspx_eval_RR_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_3.doInitBody();
        }
        do {
          out.write("\r\n  Delete from graphinf\r\n  Where graphid=");
          out.print(graphid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_3.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
        _jspx_th_RR_3.release();
        return;
      }
      _jspx_th_RR_3.release();
      tagResults graphdelete = null;
      graphdelete = (tagResults) _jspx_page_context.findAttribute("graphdelete");


      out.write('\r');
      out.write('\n');

// Both result objects are closed only after both tags have ended, and before the confirmation text
// is written.
GetGraphtitle.close();

      out.write('\r');
      out.write('\n');

graphdelete.close();

      // The link's onClick reloads the window that opened this one and then closes this window.
      out.write("\r\n<center>\r\n<p><p>\r\n\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\nThe graph was Deleted succefully<br>\r\nPlease close this window by Pressing <b>DONE</b><br>\r\nButton Return to main menu....!<br>\r\n<p><p><p><p>\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"drilldown\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/donebutton.gif\" border=\"0\">\r\n</a>\r\n\r\n</center>\r\n");
      // A true result means the end tag returned SKIP_PAGE, so the trailing output is not written.
      if (endApp(pageContext))
        return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed BodyContent, so it is reset to the page writer before
        // its buffer is cleared and the exception is handed to the page context.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (pageContext != null) pageContext.handlePageException(t);
        }
    } finally {
      // Runs on every path, including the early returns, so the page context obtained above is
      // always given back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

/**
 * Runs the avEndApp tag with this page's context and returns true only when its doEndTag returns
 * SKIP_PAGE.
 */
private boolean endApp(javax.servlet.jsp.PageContext pageContext) throws Throwable {
    javax.servlet.jsp.JspWriter out = pageContext.getOut();
    JspWriter _jspx_out = out;
    
    net.talnero.RRSupport.avEndApp _jspx_th_RR_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_RR_0.setPageContext(pageContext);
      _jspx_th_RR_0.setParent(null);
    int _jspx_eval_RR_0 = _jspx_th_RR_0.doStartTag();
    if (_jspx_th_RR_0.doEndTag() == javax.servlet.jsp.tagext.BodyTag.SKIP_PAGE) {
      _jspx_th_RR_0.release();
      return true;
    }
    _jspx_th_RR_0.release();
    return false;
}
}
