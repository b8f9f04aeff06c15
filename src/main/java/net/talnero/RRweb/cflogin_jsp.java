/*
 * Renders the login form, which posts a username, a password and optionally a domain to
 * authenticate.jsp. Each visit first removes the datasrc and usergroup session attributes. It then
 * configures ExtSecurity from request parameters and the session's LoginType, so each request for
 * this page supplies a fresh configuration. The form is built with custom tag handlers: an avForm
 * wraps the table body, two helper methods render the Login and Password inputs, and an avEndApp
 * tag follows the form. Whenever a handler's doEndTag returns SKIP_PAGE, rendering stops at once.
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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRExternalAuth.ExtSecurity;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avForm;
import net.talnero.RRSupport.avInput;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class cflogin_jsp extends HttpJspBase
    implements JspSourceDependent {



    private static List _jspx_dependants;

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
            // A session is required because attributes are removed from it and read from it right
            // below.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

    out.write("\r\n\r\n");

 /*
 * Login page
 *
 * The page posts the credentials to the authenticate.jsp form.
 */
boolean UseExternalAuth = false;
String dbParam	= request.getParameter("db");

	// Remove any session variables
	session.removeAttribute("datasrc");
	// Removing these before the form is shown discards any earlier login's group and data source
	// in this session.
	session.removeAttribute("usergroup");

String	sUseExternalAuth = request.getParameter("UseExternalAuth");
String	DefaultDomain = request.getParameter("DefaultDomain");
String	ShowDefaultDomain = request.getParameter("ShowDefaultDomain");
String	MapFileName = request.getParameter("MapFileName");
String	LoginType = (String)session.getAttribute("LoginType");
int 		iLoginType = 0;

		// Only the string true, in any case, turns external authentication on; a missing parameter
		// leaves it off.
		if (sUseExternalAuth != null &&
			sUseExternalAuth.equalsIgnoreCase("true")){
			UseExternalAuth = true;
		} else {
			UseExternalAuth = false;
		}
		// LoginType comes from the session, not the request, and the match is case-sensitive; null
		// or any unrecognised value, such as tagish in lower case, falls back to SHAJ.
		if ("SHAJ".equals(LoginType)){
			iLoginType = ExtSecurity.USE_SHAJ;
		} else if ("TAGISH".equals(LoginType)){
			iLoginType = ExtSecurity.USE_TAGISH;
		}else if ("TAGISH-NATIVE".equals(LoginType)){
			iLoginType = ExtSecurity.USE_TAGISH_NATIVE;
		} else {
			// default is SHAJ
			iLoginType = ExtSecurity.USE_SHAJ;
		}

		// Called on every visit before the form is written, with the raw parameter values, so
		// DefaultDomain and MapFileName may be null here.
		ExtSecurity.setUsage(UseExternalAuth,DefaultDomain,MapFileName,iLoginType);
		System.out.println("inUse()=" + ExtSecurity.inUse());
if (dbParam == null) dbParam="";
else dbParam = "?db="+ dbParam;

String bgColor = request.getParameter("bgColor");
bgColor = bgColor == null ? "Silver" : bgColor;

    out.write("\r\n\r\n");
     {// RR form 
  
  avForm _jspx_th_RR_form_0 = new avForm();
  _jspx_th_RR_form_0.setPageContext(_jspx_page_context);
  _jspx_th_RR_form_0.setParent(null);
  _jspx_th_RR_form_0.setAction("authenticate.jsp");
  _jspx_th_RR_form_0.setName("login_form");
  _jspx_th_RR_form_0.setMethod("POST");
  // SKIP_BODY omits the form body. EVAL_BODY_INCLUDE writes the body straight to the current
  // writer. Any other value pushes a BodyContent, hands it to the tag and calls doInitBody before
  // the body is written.
  int _jspx_eval_RR_form_0 = _jspx_th_RR_form_0.doStartTag();
  if (_jspx_eval_RR_form_0 != Tag.SKIP_BODY) {
    if (_jspx_eval_RR_form_0 != BodyTag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.pushBody();
      _jspx_th_RR_form_0.setBodyContent((BodyContent) out);
      _jspx_th_RR_form_0.doInitBody();
    }
    // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN; otherwise it is
    // written once.
    do {
      out.write("\r\n              <tr> \r\n                <td align=\"center\"><table width=\"200\" border=\"0\" cellpadding=\"10\" cellspacing=\"1\" bgcolor=\"#BCBCBC\">\r\n                    <tr> \r\n                      <td bgcolor=\"#F3F3F3\" class=\"normaltext\"> Username: <br> \r\n                      </td>\r\n                      <td bgcolor=\"#F3F3F3\" class=\"normaltext\">");
      // A true result means the input tag returned SKIP_PAGE, so the page stops here without
      // running the form's popBody or doEndTag.
      if (_jspx_meth_RR_input_0(_jspx_th_RR_form_0, _jspx_page_context))
        return;
      out.write("</td>\r\n                    </tr>\r\n                    <tr> \r\n                      <td bgcolor=\"#F3F3F3\" class=\"normaltext\">Password: <br> \r\n                      </td>\r\n                      <td bgcolor=\"#F3F3F3\" class=\"normaltext\">");
      if (_jspx_meth_RR_input_1(_jspx_th_RR_form_0, _jspx_page_context))
        return;
      out.write("</td>\r\n                    </tr>\r\n                    ");
// The Domain row appears only with external authentication. If ShowDefaultDomain is present and
// not true, the domain is shown as plain text plus a hidden field. If it is missing or true, an
// editable text field prefilled with DefaultDomain is used. For example, ShowDefaultDomain=no
// gives the read-only row, while omitting it gives the editable one.
if (UseExternalAuth){
if (ShowDefaultDomain != null &&
	!ShowDefaultDomain.equalsIgnoreCase("true")){
      out.write("\r\n                     <tr> \r\n                      <td bgcolor=\"#F3F3F3\" class=\"normaltext\">Domain: <br> \r\n                      </td>\r\n                      <td bgcolor=\"#F3F3F3\" class=\"normaltext\">");
      // The domain comes straight from the request, so it is HTML-escaped before being written as
      // visible text.
      out.print(escapeHtml(DefaultDomain));
      avInput _jspx_th_RR_input_3 = new avInput();
      _jspx_th_RR_input_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_3.setParent(_jspx_th_RR_form_0);
      _jspx_th_RR_input_3.setName("domain");
      _jspx_th_RR_input_3.setType("hidden");
      _jspx_th_RR_input_3.setValue(DefaultDomain);
      _jspx_th_RR_input_3.doStartTag();
      if (_jspx_th_RR_input_3.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_input_3.release();
        return;
      }
      _jspx_th_RR_input_3.release();
      out.write("</td>\r\n                    </tr>\r\n                   \r\n                    ");
} else {
      out.write("\r\n                    <tr> \r\n                      <td bgcolor=\"#F3F3F3\" class=\"normaltext\">Domain: <br> \r\n                      </td>\r\n                      <td bgcolor=\"#F3F3F3\" class=\"normaltext\">");
      avInput _jspx_th_RR_input_2 = new avInput();
      _jspx_th_RR_input_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_input_2.setParent(_jspx_th_RR_form_0);
      _jspx_th_RR_input_2.setName("domain");
      _jspx_th_RR_input_2.setType("text");
      _jspx_th_RR_input_2.setValue(DefaultDomain);
      _jspx_th_RR_input_2.doStartTag();
      if (_jspx_th_RR_input_2.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_input_2.release();
        return;
      }
      _jspx_th_RR_input_2.release();
      out.write("</td>\r\n                    </tr>\r\n                    ");
}
}
      out.write("\r\n                    <tr align=\"center\"> \r\n                      <td colspan=\"2\" bgcolor=\"#F3F3F3\"> <input name=\"Submit\" type=\"submit\" class=\"normaltext\" value=\"Login\"> \r\n                      </td>\r\n                    </tr>\r\n                  </table></td>\r\n              </tr>\r\n");
      int evalDoAfterBody = _jspx_th_RR_form_0.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_RR_form_0 != BodyTag.EVAL_BODY_INCLUDE) {
      // Pops only if a BodyContent was pushed; the condition mirrors the push above so the writer
      // stack stays balanced.
      out = _jspx_page_context.popBody();
    }
  }
  // doEndTag runs whether or not the body was written, and the handler is released on both
  // outcomes.
  if (_jspx_th_RR_form_0.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_form_0.release();
    return;
  }
  _jspx_th_RR_form_0.release();
}
    out.write("\r\n\r\n\r\n");
     {// RREND 
  
  // avEndApp gets no attributes and no body; it runs after the form tag has ended.
  avEndApp _jspx_th_RR_endapp_0 = new avEndApp();
  _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
  _jspx_th_RR_endapp_0.setParent(null);
  _jspx_th_RR_endapp_0.doStartTag();
  if (_jspx_th_RR_endapp_0.doEndTag() == Tag.SKIP_PAGE) {
    _jspx_th_RR_endapp_0.release();
    return;
  }
  _jspx_th_RR_endapp_0.release();
}
    out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException ends the page without error handling; any other throwable clears
      // buffered output and goes to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returns the page context to the factory on every path, including the early returns after
      // SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Escapes HTML special characters so request text can be written into the page
  private static String escapeHtml(String text) {
    // Null passes through as null rather than becoming empty text. Otherwise each of the five
    // characters & < > " ' becomes an entity: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
    if (text == null)
      return null;
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Renders the Login text input as a child of the form tag; returns true when the tag asked to
   * skip the rest of the page, and the caller then returns immediately.
   */
  private boolean _jspx_meth_RR_input_0(JspTag _jspx_th_RR_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
     {// RR input 
    
    avInput _jspx_th_RR_input_0 = new avInput();
    _jspx_th_RR_input_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_0.setParent((Tag) _jspx_th_RR_form_0);
    _jspx_th_RR_input_0.setName("Login");
    _jspx_th_RR_input_0.setType("text");
    _jspx_th_RR_input_0.doStartTag();
    if (_jspx_th_RR_input_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_input_0.release();
      return true;
    }
    _jspx_th_RR_input_0.release();
  }
    return false;
  }

  /**
   * Renders the Password input in the same way, adding a passthrough string that avInput receives
   * as one raw attribute text; a true result likewise makes the caller stop the page.
   */
  private boolean _jspx_meth_RR_input_1(JspTag _jspx_th_RR_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
     {// RR input 
    
    avInput _jspx_th_RR_input_1 = new avInput();
    _jspx_th_RR_input_1.setPageContext(_jspx_page_context);
    _jspx_th_RR_input_1.setParent((Tag) _jspx_th_RR_form_0);
    _jspx_th_RR_input_1.setName("Password");
    _jspx_th_RR_input_1.setPassthrough("align='RIGHT' required='Yes' validationmsg='Password is required'");
    _jspx_th_RR_input_1.setType("password");
    _jspx_th_RR_input_1.doStartTag();
    if (_jspx_th_RR_input_1.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_input_1.release();
      return true;
    }
    _jspx_th_RR_input_1.release();
  }
    return false;
  }
}
