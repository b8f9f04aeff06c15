/*
 * Renders the tab header for the table, list-box, query and help views. It reads the requested tab
 * from the CurrentTab parameter and the user group from the session, and picks link targets for
 * that group. It then writes a JavaScript block that slides pull-down menu layers and includes
 * floatwin_listbox2.jsp with the same tab. Last it emits an image map and the tab image that
 * matches CurrentTab. All output goes through the page context's buffered writer, and the page
 * context obtained at the start of _jspService is released in the finally block.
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
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class floatwin_005flistbox_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Include files this page's source depends on, filled once in the static block and returned by
   * getDependants so the container can tell when they change.
   */
  private static List _jspx_dependants;

  static {
    _jspx_dependants = new ArrayList(2);
    _jspx_dependants.add("/authorise.inc");
    _jspx_dependants.add("/animate.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles each request by setting up the page objects and building the header. On any failure
   * other than SkipPageException it discards the buffered output and hands the error to the page
   * context.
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
      response.setContentType("text/html");
      // The arguments mean no error page, a session is required, an 8192-character buffer and
      // auto-flush on, so getSession below returns a session.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // CurrentTab is used unchecked further down. When the parameter is absent, String.valueOf
      // turns it into the text "null" for the include and the help link, and the equals tests
      // throw, which goes to the catch block.
      String CurrentTab = request.getParameter("CurrentTab");
      String sessionfolder = (String) session.getAttribute("SFolder");
      out.write('\r');
      out.write('\n');
      int userGroupNumber=0;
      String logout="";

      // Both attributes are cast to String, so a value of another type stored under these names
      // makes the cast throw.
      String usergroup = (String) session.getAttribute("usergroup");
      String Allowlogout = (String) session.getAttribute("Allowlogout");
      out.write('\r');
      out.write('\n');
      // Only an Allowlogout of "yes", in any letter case, sets logout; otherwise it stays empty.
      if ((Allowlogout !=null ) && (Allowlogout.equalsIgnoreCase("yes"))) {
	      logout = "start.jsp";
      }
      String tblsel = "";
      String rptsel = "";
      String selsel = "";
      String optsel = "";


      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');

      // a missing user group is treated like "Programmer"
      if ((usergroup == null) || usergroup.equalsIgnoreCase("Programmer")) {
        userGroupNumber=0;
        tblsel = "tablelist.jsp";
        rptsel = "reportlist.jsp";
        selsel = "selectrpt.jsp";
        optsel = "reportoption.jsp";
      } else if (usergroup.equalsIgnoreCase("Designer")) {
        userGroupNumber=1;
        // Denied targets are javascript: alert URLs, so following them shows a message instead of
        // navigating. Designer loses only the table list, User loses both the table and report
        // lists, and Superuser keeps all four like Programmer.
        tblsel = "javascript:alert('Sorry, you are not authorized access to programmer view');";
        rptsel = "reportlist.jsp";
        selsel = "selectrpt.jsp";
        optsel = "reportoption.jsp";
      } else if (usergroup.equalsIgnoreCase("User")) {
        userGroupNumber=2;
        tblsel = "javascript:alert('Sorry, you are not authorized access to programmer view');";
        rptsel = "javascript:alert('Sorry, you are not authorized to design reports');";
        selsel = "selectrpt.jsp";
        optsel = "reportoption.jsp";
      } else if (usergroup.equalsIgnoreCase("Superuser")) {
        userGroupNumber=3;
        tblsel = "tablelist.jsp";
        rptsel = "reportlist.jsp";
        selsel = "selectrpt.jsp";
        optsel = "reportoption.jsp";
      } 


      // The layer helpers choose document.layers or document.all by navigator.appName. showLayer
      // and hideLayer build a property path as a string and eval it to set visibility or left.
      out.write("\r\n\r\n<script LANGUAGE=\"JavaScript\">\r\n\r\n\tvar visibleVar=\"null\";\r\n\tvar hideVar=\"null\";\r\n\tvar saveX = 0;\r\n\tvar saveY = 0;\r\n\tvar MyVis =\"hide\";\r\n\tvar animLayer=\"\";\r\n\tvar curx=0;\r\n\r\n\r\n    if (navigator.appName == \"Netscape\") {\r\n\t\tlayerStyleRef=\"layer.\";\r\n\t\tlayerRef=\"document.layers\";\r\n\t\tstyleSwitch=\"\";\r\n\t\tvisibleVar=\"show\";\r\n\t\thideVar=\"hide\";\r\n    }else{\r\n\t\tlayerStyleRef=\"layer.style.\";\r\n\t\tlayerRef=\"document.all\";\r\n\t\tstyleSwitch=\".style\";\r\n\t\tvisibleVar=\"visible\";\r\n\t\thideVar=\"hidden\";\r\n\t}\r\n\r\nfunction showLayer(layerName){\r\n\t\tret = eval(layerRef\r\n\t\t\t+'[\"'+layerName+'\"]'\r\n\t\t\t+styleSwitch\r\n\t\t\t+'.visibility=\"' +visibleVar +'\"' );\r\n\t}\r\n\t\r\nfunction hideLayer(num,x,y){\r\n\tvar layerName= \"pulldownMenu\" + num;\r\n\t//alert('doing move' +x +',' + y);\r\n\r\n\teval(layerRef\r\n\t\t+'[\"'+layerName+'\"]'\r\n\t\t+styleSwitch+'.left='+x);\r\n\teval(layerRef+'[\"'+layerName+'\"]'\r\n\t\t\t\t+styleSwitch+'.visibility=\"' \r\n\t\t\t\t+ hideVar +'\"');\r\n}\r\n\t\r\n\t\r\nfunction startanim() {\r\n\tif (curx < 20) {\r\n    \treturn;\r\n    }\r\n\tcurx = curx - 15;\r\n\r\n\teval(layerRef\r\n\t\t\t+'[\"'+animLayer+'\"]'\r\n");
      // startanim moves animLayer 15 pixels left on each 1 ms timeout until curx drops below 20;
      // from an xpos of 200 it steps 185, 170, ... 20, 5 and stops. MoveAround starts it after 500
      // ms and expects hideall, xpos and ypos to be defined in the page.
      out.write("\t\t\t+styleSwitch+'.left='+curx);\r\n    MyInterval= setTimeout ('startanim()',1) ;\r\n}\r\n\t\r\nfunction MoveAround(num){\r\n\thideall();\r\n    animLayer=\"pulldownMenu\" + num;\r\n\tcurx=xpos[num];\r\n\tsaveX=xpos[num];\r\n\tsaveY=ypos;\r\n\tshowLayer(animLayer);\r\n\tMyInterval= setTimeout ('startanim()',500) ;\r\n}\r\n\r\n\t\r\n</script>");
      out.write("\r\n\r\n");
      // The target has no '?', so indexOf returns -1 and '?' is chosen, giving for example
      // floatwin_listbox2.jsp?CurrentTab=table. The final true flushes this page's output before
      // the include.
      JspRuntimeLibrary.include(request, response, "floatwin_listbox2.jsp" + (("floatwin_listbox2.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      // All five tab images share this map. Its areas call validate_it with a page name or
      // MoveAround with menu numbers 1 to 3, so validate_it has to exist in the page.
      out.write("\r\n\r\n<map name=\"tablelistmap\">\r\n<area href=\"javascript:validate_it('tablelist.jsp')\" coords=\"4, 24, 131, 53\" shape=\"rect\">\r\n\r\n<area href=\"javascript:validate_it('listboxlist.jsp')\" shape=\"rect\" coords=\"182, 22, 310, 36\">\r\n\r\n<area alt=\"\" coords=\"180, 38, 313, 51\"  href=\"javascript:MoveAround(1)\">\r\n\r\n<area href=\"javascript:validate_it('querylist.jsp')\" shape=\"rect\" coords=\"385, 23, 510, 38\">\r\n\r\n<area alt=\"\" coords=\"379, 38, 512, 50\" href=\"javascript:MoveAround(2)\">\r\n\r\n<area href=\"javascript:validate_it('table_help.jsp?HelpAbt=");
      // URL-encoded so the tab name fits inside the quoted help link.
      out.print(JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()));
      out.write("')\" shape=\"rect\" coords=\"577, 23, 707, 36\">\r\n<area alt=\"\" coords=\"574, 39, 710, 51\" href=\"javascript:MoveAround(3)\">\r\n");
      out.write('\r');
      out.write('\n');

 // One image is written for a known tab. "list" and "listinfo" share the list-box image, and any
 // other value writes no image, leaving the map with nothing to attach to.
 if (CurrentTab.equals("table")) { 

      out.write("\r\n  <img src=\"images/multi_tablelist.gif\" usemap=\"#tablelistmap\" border=0 width=\r\n711 height=63 alt=\"\">\r\n");
 } else if (CurrentTab.equals("list")) { 

      out.write("\r\n  <img src=\"images/multi_listboxlist.gif\" usemap=\"#tablelistmap\" border=0 width=\r\n711 height=63 alt=\"\">\r\n");
 } else if (CurrentTab.equals("listinfo")) { 

      out.write("\r\n  <img src=\"images/multi_listboxlist.gif\" usemap=\"#tablelistmap\" border=0 alt=\"\"\r\n width=711 height=63>\r\n");
 } else if (CurrentTab.equals("query")) { 

      out.write("\r\n   <img src=\"images/multi_query.gif\" usemap=\"#tablelistmap\" border=0 width=711 h\r\neight=63 alt=\"\">\r\n");
 } else if (CurrentTab.equals("HelpAbt")) { 

      out.write("\r\n  <img src=\"images/multi_tablehelp.gif\" usemap=\"#tablelistmap\" border=0 width=711 height=63 alt=\"\">\r\n");
 } 

      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException marks a deliberate stop, so it is swallowed without an error page.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clearing discards partly written HTML before the error is handled; output already
        // flushed cannot be taken back.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on both the normal and the error path, so the page context goes back to the factory
      // whenever the factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
