/*
 * Renders the top banner of the report pages: a header table with a link bar whose targets depend
 * on the user's group stored in the session. The session attributes usergroup and Allowlogout
 * choose the four link targets and whether a Log out link appears. Groups that may not open a view
 * get a javascript: alert URL instead of a page. Around this sits the JSP lifecycle: obtain a page
 * context, write the output, pass any error to the page's error handling and release the context.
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

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class browser_jsp extends HttpJspBase
    implements JspSourceDependent {


    /**
     * Lists the included files this page depends on, so the container can notice when they change;
     * it is filled once in the static initializer with the single include.
     */
    private static List _jspx_dependants;

    static {
        _jspx_dependants = new ArrayList(1);
        _jspx_dependants.add("/authorise.inc");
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
            // Asks for a session (true) and an 8192-character autoflushing buffer; the session
            // attributes read below rely on that session being available.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            			null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

String usergroup = (String)session.getAttribute("usergroup");

            // Do allow logout option on this page?
String	Allowlogout = (String)session.getAttribute("Allowlogout");

    out.write('\r');
    out.write('\n');

int UserRights = 0;
String logout = "";
			// Only the word yes, in any case, enables the logout link; null or any other value
			// leaves logout empty, which suppresses the link further down.
			if (Allowlogout != null &&
				Allowlogout.equalsIgnoreCase("yes")){
				logout = "start.jsp";
			}

// Link targets for the Tables, Designers, Run and Home entries; they stay empty unless usergroup
// matches one of the groups below.
String tblsel = "";
String rptsel = "";
String selsel = "";
String optsel = "";

    out.write("\r\n\r\n");

// A missing usergroup is handled like Programmer, so every link gets a real page. Group names
// match case-insensitively; an unknown name such as Guest matches no branch, so UserRights stays 0
// and all four hrefs are written empty.
if (usergroup == null ||
	usergroup.equalsIgnoreCase("Programmer")){
	UserRights = 0;
	tblsel = "tablelist.jsp";
	rptsel = "reportlist.jsp";
	selsel = "selectrpt.jsp";
	optsel = "reportoption.jsp";
} else if	(usergroup.equalsIgnoreCase("Designer")) {
	UserRights = 1;
	// Denied entries still render as links, but their href is a javascript: URL that shows an
	// alert instead of navigating.
	tblsel = "javascript:alert('Sorry, you are not authorized access to programmer view');";
	rptsel = "reportlist.jsp";
	selsel = "selectrpt.jsp";
	optsel = "reportoption.jsp";
} else if	(usergroup.equalsIgnoreCase("User")) {
	UserRights = 2;
	tblsel = "javascript:alert('Sorry, you are not authorized access to programmer view');";
	rptsel = "javascript:alert('Sorry, you are not authorized to design reports');";
	selsel = "selectrpt.jsp";
	optsel = "reportoption.jsp";
} else if	(usergroup.equalsIgnoreCase("Superuser")) {
	// Superuser gets the same four targets as Programmer; only UserRights differs, and this page
	// does not read it again.
	UserRights = 3;
	tblsel = "tablelist.jsp";
	rptsel = "reportlist.jsp";
	selsel = "selectrpt.jsp";
	optsel = "reportoption.jsp";
}

    out.write("\r\n<link href=\"style.css\" rel=\"stylesheet\" type=\"text/css\">\r\n\r\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\r\n        <tr> \r\n          <td width=\"0%\"><IMG SRC=\"images/in_01.gif\" WIDTH=7 HEIGHT=131 ALT=\"\"></td>\r\n          <td width=\"4%\"><IMG SRC=\"images/in_02.gif\" WIDTH=46 HEIGHT=131 ALT=\"\"></td>\r\n          <td width=\"17%\"><IMG SRC=\"images/in_03_1.gif\" WIDTH=182 HEIGHT=131 ALT=\"\"></td>\r\n          <td width=\"0%\"><IMG SRC=\"images/in_04.gif\" WIDTH=28 HEIGHT=131 ALT=\"\"></td>\r\n          <td width=\"79%\" valign=\"top\" background=\"images/in_05.gif\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"6\">\r\n              <tr> \r\n                <td height=\"6\" ></td>\r\n              </tr>\r\n              <tr>\r\n                <td align=\"right\" class=\"normaltext\"><a href='");
      out.print(optsel);
      out.write("' class=\"smalltoprightlinks\">Home</a> \r\n                  &nbsp;&nbsp;| &nbsp;&nbsp;<a href='");
      out.print(selsel);
      out.write("' class=\"smalltoprightlinks\">Run</a> \r\n                  &nbsp;&nbsp;| &nbsp;&nbsp;<a href='");
      out.print(rptsel);
      out.write("' class=\"smalltoprightlinks\">Designers</a> \r\n                  &nbsp;&nbsp;| &nbsp;&nbsp;<a href='");
      out.print(tblsel);
      out.write("' class=\"smalltoprightlinks\">Tables</a> \r\n\t");
// The logout link is written only when Allowlogout set logout to start.jsp above.
if (!logout.equals("")){
      out.write("\r\n                  &nbsp;&nbsp;| &nbsp;&nbsp;<a href='");
      out.print(logout);
      out.write("' class=\"smalltoprightlinks\">Log \r\n                  out</a>\r\n\t");
}
      out.write("\r\n                  </td>\r\n              </tr>\r\n            </table></td>\r\n        </tr>\r\n      </table>");
    } catch (Throwable t) {
      // A SkipPageException ends the page without error handling; any other throwable discards
      // unflushed buffered output and goes to the page context's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including failures after the factory was obtained, so the page context
      // is returned to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
