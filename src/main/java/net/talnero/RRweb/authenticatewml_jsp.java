/*
 * Checks a login sent from a WML client and answers with a WML deck. It writes the WML prologue,
 * then sends a SELECT as the body of an avSQL tag against the "rptdb" data source, and reads the
 * result back by the tag's name. If a row matched and the Password parameter equals its password
 * field, the user's data source, groups and id go into the session and the client is redirected to
 * the report options page. Otherwise a card denies access and links back to the login page. The
 * tag calls follow the JSP order: start, buffered body, after-body loop, end, release.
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

import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class authenticatewml_jsp extends HttpJspBase implements JspSourceDependent {


  private static List dependants;

  /**
   * The private dependants list is never assigned in this class, so this returns null.
   */
  public Object getDependants() {
    return dependants;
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
      // The arguments give no error page, require a session, and set an 8192-byte buffer with
      // autoflush. The session is needed because a successful login is stored there.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // This replaces the text/html type set above before any output is sent, so the deck is
      // served as WML.
      response.setContentType("text/vnd.wap.wml");
      // the XML declaration comes first in a WML deck, before any blank line
      out.write("<?xml version=\"1.0\"?>\r\n<!DOCTYPE wml PUBLIC \"-//WAPFORUM//DTD WML 1.1//EN\"\r\n\t\t\t\"http://www.wapforum.org/DTD/wml_1.1.xml\">\r\n<!--  Template example  -->\r\n\r\n<wml>\r\n\r\n\r\n\r\n");

	// Name of the data source holding the user table
	String DSName = "rptdb";
	String pw = request.getParameter("Password");
	// This flag stays 1 (denied) unless both the row check and the password check below pass.
	int nologin = 1 ;

      out.write("\r\n\r\n");


 //  Select the row from the table that matches the login

      avSQL usersrcQuery = new avSQL();
      usersrcQuery.setPageContext(_jspx_page_context);
      usersrcQuery.setParent(null);
      usersrcQuery.setName("Usersrc");
      usersrcQuery.setDbsource(DSName);
      int usersrcEval = usersrcQuery.doStartTag();
      // When the tag asks for buffered evaluation, page output is redirected into a BodyContent.
      // The SQL text below then reaches the tag instead of the client.
      if (usersrcEval != Tag.SKIP_BODY) {
        if (usersrcEval != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          usersrcQuery.setBodyContent((BodyContent) out);
          usersrcQuery.doInitBody();
        }
        do {

      out.write("\r\n\tSELECT * FROM userauth\r\n\t where Login = '");
      // Quotes are doubled so the login cannot end the SQL string literal
      String login = request.getParameter("Login");
      out.print(login == null ? null : login.replace("'", "''"));
      out.write('\'');
      out.write('\r');
      out.write('\n');
          // The body is written again only while the tag returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = usersrcQuery.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // This restores the page writer so that later output goes to the client again.
        if (usersrcEval != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // SKIP_PAGE ends the request at once; the tag is released on both paths.
      if (usersrcQuery.doEndTag() == Tag.SKIP_PAGE) {
        usersrcQuery.release();
        return;
      }
      usersrcQuery.release();

     tagResults Usersrc = null;
     // The result is read back under the same name the tag was given. findAttribute searches the
     // page, request, session and application scopes in turn.
     Usersrc = (tagResults)_jspx_page_context.findAttribute("Usersrc");
      out.write('\r');
      out.write('\n');


// Access needs at least one matching row and a Password equal to that row's password field. For
// example, RecordCount 1 with equal strings sets nologin to 0.
if ( (Usersrc.RecordCount > 0) && ( pw.equals(Usersrc.Field("password")) ) ) nologin = 0;

if ( nologin == 1 )
{

      out.write("\r\n\t<card>\r\n\t<do type=\"accept\" label=\"Login again\">\r\n\t           <go  href=\"loginwml.jsp\"/>\r\n\t</do>\r\n\t<p>\r\n\tACCESS WAS DENIED \r\n\t</p>\r\n\t</card>\r\n");

}
else 

{ 
 	// These attributes carry the user's data source, groups and id to later pages. The folder
 	// browser reads its data source from the "datasrc" key.
 	session.setAttribute("datasrc",Usersrc.Field("datasrc"));
 	session.setAttribute("usergroup",Usersrc.Field("groups"));
 	session.setAttribute("userid",Usersrc.Field("userid"));
 	response.sendRedirect("reportoptionwml.jsp");

    } 

      // The closing tag is written on both the denied and the granted path.
      out.write("\r\n</wml>\r\n\r\n");

} catch (Throwable t) {
  // SkipPageException just stops the page. Any other error discards buffered output and goes to
  // the container's page-exception handling.
  if (!(t instanceof SkipPageException)){
    out = _jspx_out;
    if (out != null && out.getBufferSize() != 0)
      out.clearBuffer();
    if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
  }
} finally {
  // This runs on every path, including the early return, so the page context is always released.
  if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
}
}
}
