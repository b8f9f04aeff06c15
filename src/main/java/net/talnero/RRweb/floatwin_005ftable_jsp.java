/*
 * Renders the tab bar for a table's detail pages as an HTML image map, writing the links that fit
 * the signed-in user's group and the current table. It reads the CurrentTab and tblid request
 * parameters and the session's SFolder, usergroup and Allowlogout attributes. It then writes a
 * pull-down animation script, includes floatwin_table2.jsp with CurrentTab, and emits the map
 * areas with table ids run through jsEscape. Finally it picks the tab image that matches
 * CurrentTab.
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

public final class floatwin_005ftable_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Paths of the included files, handed back by getDependants so the container can track them; one
   * shared static list serves every instance.
   */
  private static List jspxDependants;

  static {
    jspxDependants = new ArrayList(2);
    jspxDependants.add("/authorise.inc");
    jspxDependants.add("/animate.inc");
  }

  public Object getDependants() {
    return jspxDependants;
  }

  // Escapes a value written inside a quoted JavaScript string of a javascript: link
  private static String jsEscape(String value) {
    // A null value becomes the bare text null, so a missing parameter still yields a well-formed
    // link instead of an exception.
    if (value == null) {
      return "null";
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        // Quotes, angle brackets and ampersands become \xNN escapes so they cannot end the quoted
        // JS string, the double-quoted href attribute or the HTML tag; for example a'b becomes
        // a\x27b.
        case '\'': sb.append("\\x27"); break;
        case '"': sb.append("\\x22"); break;
        case '<': sb.append("\\x3c"); break;
        case '>': sb.append("\\x3e"); break;
        case '&': sb.append("\\x26"); break;
        // Percent is escaped too, since a javascript: URL is percent-decoded before it runs and a
        // raw %27 would turn back into a quote.
        case '%': sb.append("\\x25"); break;
        case '\r': sb.append("\\r"); break;
        case '\n': sb.append("\\n"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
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
    String CurrentTab = "";
    String sessionfolder = "";
    String tblid = "";

  
    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // No error page, a session is required (session below is then non-null), an 8 KB buffer and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

	  // Both request parameters may be null when absent; every later comparison puts the literal
	  // first, and jsEscape and String.valueOf handle null.
	  CurrentTab = request.getParameter("CurrentTab");
	  sessionfolder = (String)session.getAttribute("SFolder");
	  tblid= request.getParameter("tblid");

  out.write('\r');
  out.write('\n');


	  String usergroup= (String)session.getAttribute("usergroup");
	  String Allowlogout = (String)session.getAttribute("Allowlogout");
  
  
  out.write('\r');
  out.write('\n');

int userGroupNumber = 0;

  String logout="";
  if (Allowlogout != null && Allowlogout.equalsIgnoreCase("yes")) {
    logout="start.jsp";
  }

	String tblsel="";
	String rptsel="";
	String selsel="";
	String optsel="";

  out.write("\r\n\r\n");

	
	// A null group or Programmer gets group 0 and every link. Designer, User and Superuser get 1,
	// 2 and 3, with alert links in place of pages they may not open. Any other group name leaves
	// all four strings empty and the number 0.
	if (usergroup != null && !usergroup.equalsIgnoreCase("Programmer")){
		if (usergroup.equalsIgnoreCase("Designer")){
			userGroupNumber = 1;
			tblsel="javascript:alert('Sorry, you are not authorized access to programmer view');";
			rptsel="reportlist.jsp";
			selsel="selectrpt.jsp";
			optsel="reportoption.jsp";
		}else {
			if (usergroup.equalsIgnoreCase("User")) {
				userGroupNumber = 2;
				tblsel="javascript:alert('Sorry, you are not authorized access to programmer view');";
				rptsel="javascript:alert('Sorry, you are not authorized to design reports');";
				selsel="selectrpt.jsp";
				optsel="reportoption.jsp";
			} else {
				if (usergroup.equalsIgnoreCase("Superuser")) {
					userGroupNumber = 3;
					tblsel="tablelist.jsp";
					rptsel="reportlist.jsp";
					selsel="selectrpt.jsp";
					optsel="reportoption.jsp";
				}
			}
		}
	} else {
		userGroupNumber = 0;
		tblsel="tablelist.jsp";
		rptsel="reportlist.jsp";
		selsel="selectrpt.jsp";
		optsel="reportoption.jsp";
	}
  out.write('\r');
  out.write('\n');


  // The script moves a pull-down layer left by 15 pixels each tick until its position drops below
  // 20. For example, starting at 100 it goes 85, 70, 55, 40, 25, 10 and then stops. MoveAround
  // hides the other layers and waits 500 ms before the first step.
  out.write("\r\n<script LANGUAGE=\"JavaScript\">\r\n\r\n\tvar visibleVar=\"null\";\r\n\tvar hideVar=\"null\";\r\n\tvar saveX = 0;\r\n\tvar saveY = 0;\r\n\tvar MyVis =\"hide\";\r\n\tvar animLayer=\"\";\r\n\tvar curx=0;\r\n\r\n\r\n    if (navigator.appName == \"Netscape\") {\r\n\t\tlayerStyleRef=\"layer.\";\r\n\t\tlayerRef=\"document.layers\";\r\n\t\tstyleSwitch=\"\";\r\n\t\tvisibleVar=\"show\";\r\n\t\thideVar=\"hide\";\r\n    }else{\r\n\t\tlayerStyleRef=\"layer.style.\";\r\n\t\tlayerRef=\"document.all\";\r\n\t\tstyleSwitch=\".style\";\r\n\t\tvisibleVar=\"visible\";\r\n\t\thideVar=\"hidden\";\r\n\t}\r\n\r\nfunction showLayer(layerName){\r\n\t\tret = eval(layerRef\r\n\t\t\t+'[\"'+layerName+'\"]'\r\n\t\t\t+styleSwitch\r\n\t\t\t+'.visibility=\"' +visibleVar +'\"' );\r\n\t}\r\n\t\r\nfunction hideLayer(num,x,y){\r\n\tvar layerName= \"pulldownMenu\" + num;\r\n\t//alert('doing move' +x +',' + y);\r\n\r\n\teval(layerRef\r\n\t\t+'[\"'+layerName+'\"]'\r\n\t\t+styleSwitch+'.left='+x);\r\n\teval(layerRef+'[\"'+layerName+'\"]'\r\n\t\t\t\t+styleSwitch+'.visibility=\"' \r\n\t\t\t\t+ hideVar +'\"');\r\n}\r\n\t\r\n\t\r\nfunction startanim() {\r\n\tif (curx < 20) {\r\n    \treturn;\r\n    }\r\n\tcurx = curx - 15;\r\n\r\n\teval(layerRef\r\n\t\t\t+'[\"'+animLayer+'\"]'\r\n");
  out.write("\t\t\t+styleSwitch+'.left='+curx);\r\n    MyInterval= setTimeout ('startanim()',1) ;\r\n}\r\n\t\r\nfunction MoveAround(num){\r\n\thideall();\r\n    animLayer=\"pulldownMenu\" + num;\r\n\tcurx=xpos[num];\r\n\tsaveX=xpos[num];\r\n\tsaveY=ypos;\r\n\tshowLayer(animLayer);\r\n\tMyInterval= setTimeout ('startanim()',500) ;\r\n}\r\n\r\n\t\r\n</script>");
  out.write("\r\n\r\n");
  // The literal page name has no '?', so indexOf returns -1 and '?' is chosen, giving for example
  // floatwin_table2.jsp?CurrentTab=Description. A missing tab is passed as the text null. The true
  // flag flushes the output written so far before the include.
  JspRuntimeLibrary.include(request, response, "floatwin_table2.jsp" + (("floatwin_table2.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
  out.write("\r\n\r\n\r\n<map name=\"tablemap\">\r\n\r\n");
  out.write("\r\n<area alt=\"\" shape=\"polygon\" coords=\"4, 63, 4, 14, 12, 2, 68, 3, 76, 12, 76, 22, 38, 21, 32, 34, 32, 63\" href=\"javascript:validate_it('tablelist.jsp')\" target=\"_self\" >\r\n\r\n<area alt=\"\" coords=\"2, 70, 33, 85\" href=\"javascript:MoveAround('1')\">\r\n\r\n");
  out.write("\r\n<area alt=\"\" coords=\"85, 57, 211, 84\" href=\"javascript:validate_it('tableinfo.jsp?tblid=");
  out.print(jsEscape(tblid));
  out.write("')\" target=\"_self\" >\r\n\r\n");
// A tblid of 0 marks a table not yet saved, so the fields area shows an alert instead of a link.
// The literal-first equals also treats a null tblid as a saved id.
if ( "0".equals(tblid)){
  out.write("\r\n<area href=\"javascript:alert('Cannot display fields of a table not created yet. Please save table information')\" shape=\"rect\" coords=\"250, 55, 378, 66\" > \r\n");
	}else{		
  out.write("\r\n<area href=\"javascript:validate_it('fieldlist.jsp?tblid=");
  out.print(jsEscape(tblid));
  out.write("')\" shape=\"rect\" coords=\"250, 55, 378, 66\" > \r\n");
	}
  out.write("\r\n<area alt=\"\" coords=\"243, 67, 379, 81\" href=\"javascript:MoveAround('2')\">\r\n\r\n<area alt=\"\" coords=\"580, 53, 705, 64\" href=\"javascript:validate_it('table_helpdetail.jsp?tblid=");
  out.print(jsEscape(tblid));
  out.write("&HelpAbt=");
  // CurrentTab is passed on as HelpAbt so the help page can show help for the tab in use.
  out.print(jsEscape(CurrentTab));
  out.write("')\" target=\"_self\" >\r\n\r\n<area alt=\"\" coords=\"577, 68, 710, 80\" href=\"javascript:MoveAround('3')\">\r\n\r\n<!--\r\n");
// The logout area is written only when Allowlogout is yes; logout then holds the fixed start.jsp,
// so it is printed without escaping.
if (!logout.equals("")) {
  out.write("\r\n<area href='");
  out.print(logout);
  out.write("' shape=\"rect\" coords=\"486, 3, 533, 19\">\r\n");
}
  out.write("\r\n-->\r\n\r\n");




  out.write("\r\n\r\n");
  // Each known tab picks its highlighted image for the shared map. field and fieldinfo use the
  // same image and differ only in alignment. Any other value, or none, writes no image.
  if ("Description".equals(CurrentTab)) {
  out.write("\r\n<IMG border=0 src=\"images/multi_tableinfo.gif\" useMap=\"#tablemap\" alt=\" \" width=\r\n711 height=93 align=\"\">\r\n");
  } else if ("field".equals(CurrentTab)) {
  out.write("\r\n<IMG border=0 src=\"images/multi_fieldlist.gif\" useMap=\"#tablemap\" alt=\" \" ismap\r\nwidth=711 height=93 align=\"left\">\r\n");
  } else if ("fieldinfo".equals(CurrentTab)) {
  out.write("\r\n<IMG border=0 src=\"images/multi_fieldlist.gif\" useMap=\"#tablemap\" alt=\" \" ismap\r\nwidth=711 height=93 align=\"\">\r\n");
  } else if ("HelpAbt".equals(CurrentTab)) {
  out.write("\r\n <img src=\"images/multi_tabledetailhelp.gif\" usemap=\"#tablemap\" width=711 height=93  border=0 alt=\"\" align=\"left\">\r\n");
  }

  
  out.write("\r\n</font>\r\n\r\n</body>\r\n</html>\r\n");

  
  
  
  
    } catch (Throwable t) {
      // SkipPageException ends the page on purpose and is ignored. Any other error first clears
      // the buffered output so a partial page is not sent ahead of the error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is released even after an error; it is null only when the factory failed
      // to supply one.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
