/*
 * Renders a row of up to three tabs from request parameters. Each TabN label shows only when
 * present, TabNURL turns it into a link, and the tab whose label equals CurrentTab gets the
 * highlighted background image. Labels pass through escapeLabel and link targets through safeUrl,
 * both built on escapeHtml, before they reach the HTML. The same slide-in menu script as the
 * list-box header page is written first, then a fixed-width table holds the tab cells, and the
 * page context is released in the finally block.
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

public final class floatwin_005fprops_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Files this page's source depends on, returned by getDependants so the container can track
   * changes to them.
   */
  private static List _jspx_dependants;

  static {
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/animate.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Replaces the five HTML-special characters with entities and copies every other character
   * unchanged; for example, Tom's <b> becomes Tom&#39;s &lt;b&gt;. A null argument throws at
   * s.length().
   */
  private static String escapeHtml(String s) {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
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
   * Returns "#" for a URL whose scheme is anything but http or https; otherwise it returns the URL
   * HTML-escaped.
   */
  private static String safeUrl(String u) {
    // Only the check uses this trimmed, lower-cased copy; the escaped result is built from u as
    // given.
    String s = u.trim().toLowerCase();
    int colon = s.indexOf(':');
    if (colon >= 0) {
      String scheme = s.substring(0, colon);
      if (scheme.indexOf('/') < 0 && scheme.indexOf('?') < 0 && scheme.indexOf('#') < 0
          && !scheme.equals("http") && !scheme.equals("https")) {
        return "#";
      }
    }
    return escapeHtml(u);
  }

  // tab labels may carry entities such as "Info&nbsp;": '&' is kept, markup characters are escaped
  private static String escapeLabel(String s) {
    // For example, A<B&nbsp; becomes A&lt;B&nbsp;. A label that already holds &lt; keeps it, so
    // the browser shows < rather than the four characters.
    return escapeHtml(s).replace("&amp;", "&");
  }

  /**
   * Handles each request by reading the tab parameters and writing the script and the tab table.
   * On failures other than SkipPageException it clears the buffer and passes the error to the page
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
      // No error page, a session required, and an 8192-character buffer with auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Any of these may be null. A missing CurrentTab only means no tab is highlighted, since
      // equals(null) is false.
      String CurrentTab = request.getParameter("CurrentTab");
      String Tab1       = request.getParameter("Tab1");
      String Tab1URL    = request.getParameter("Tab1URL");
      String Tab2       = request.getParameter("Tab2");
      String Tab2URL    = request.getParameter("Tab2URL");
      String Tab3       = request.getParameter("Tab3");
      String Tab3URL    = request.getParameter("Tab3URL");
      // Each tab defaults to the plain background and switches to the -over image when its label
      // equals CurrentTab exactly, case included. If two labels equal CurrentTab, both are
      // highlighted.
      String Tab1Img    = "images/tab2.gif";
      if (Tab1 != null && Tab1.equals(CurrentTab)) Tab1Img = "images/tab2-over.gif";
      String Tab2Img    = "images/tab2.gif";
      if (Tab2 != null && Tab2.equals(CurrentTab)) Tab2Img = "images/tab2-over.gif";
      String Tab3Img     = "images/tab2.gif";
      if (Tab3 != null && Tab3.equals(CurrentTab)) Tab3Img = "images/tab2-over.gif";


      out.write("\r\n\r\n");
      // Same layer helpers as the list-box page. startanim slides animLayer left 15 pixels per
      // step until curx is under 20, and MoveAround needs hideall, xpos and ypos from the page.
      out.write("\r\n<script LANGUAGE=\"JavaScript\">\r\n\r\n\tvar visibleVar=\"null\";\r\n\tvar hideVar=\"null\";\r\n\tvar saveX = 0;\r\n\tvar saveY = 0;\r\n\tvar MyVis =\"hide\";\r\n\tvar animLayer=\"\";\r\n\tvar curx=0;\r\n\r\n\r\n    if (navigator.appName == \"Netscape\") {\r\n\t\tlayerStyleRef=\"layer.\";\r\n\t\tlayerRef=\"document.layers\";\r\n\t\tstyleSwitch=\"\";\r\n\t\tvisibleVar=\"show\";\r\n\t\thideVar=\"hide\";\r\n    }else{\r\n\t\tlayerStyleRef=\"layer.style.\";\r\n\t\tlayerRef=\"document.all\";\r\n\t\tstyleSwitch=\".style\";\r\n\t\tvisibleVar=\"visible\";\r\n\t\thideVar=\"hidden\";\r\n\t}\r\n\r\nfunction showLayer(layerName){\r\n\t\tret = eval(layerRef\r\n\t\t\t+'[\"'+layerName+'\"]'\r\n\t\t\t+styleSwitch\r\n\t\t\t+'.visibility=\"' +visibleVar +'\"' );\r\n\t}\r\n\t\r\nfunction hideLayer(num,x,y){\r\n\tvar layerName= \"pulldownMenu\" + num;\r\n\t//alert('doing move' +x +',' + y);\r\n\r\n\teval(layerRef\r\n\t\t+'[\"'+layerName+'\"]'\r\n\t\t+styleSwitch+'.left='+x);\r\n\teval(layerRef+'[\"'+layerName+'\"]'\r\n\t\t\t\t+styleSwitch+'.visibility=\"' \r\n\t\t\t\t+ hideVar +'\"');\r\n}\r\n\t\r\n\t\r\nfunction startanim() {\r\n\tif (curx < 20) {\r\n    \treturn;\r\n    }\r\n\tcurx = curx - 15;\r\n\r\n\teval(layerRef\r\n\t\t\t+'[\"'+animLayer+'\"]'\r\n");
      out.write("\t\t\t+styleSwitch+'.left='+curx);\r\n    MyInterval= setTimeout ('startanim()',1) ;\r\n}\r\n\t\r\nfunction MoveAround(num){\r\n\thideall();\r\n    animLayer=\"pulldownMenu\" + num;\r\n\tcurx=xpos[num];\r\n\tsaveX=xpos[num];\r\n\tsaveY=ypos;\r\n\tshowLayer(animLayer);\r\n\tMyInterval= setTimeout ('startanim()',500) ;\r\n}\r\n\r\n\t\r\n</script>");
      // Tab cells follow in order 1, 2, 3, and each is written only when its label parameter is
      // present, so a skipped tab leaves no gap.
      out.write("\r\n\r\n      \r\n<div align=\"center\" class=whitetablinktext style=\"position:relative; vertical-align: bottom; height:93px; width:800px; text-align:center;  background-image:url(images/tabs_bg.gif)\">\r\n<div style=\"position:relative; left: 0px; top: 50px;  width:800px;\">\r\n<TABLE class=normaltext align=\"left\" cellSpacing=0 cellPadding=0  bgColor=#ffffff border=0>\r\n  <TBODY>\r\n  <TR>\r\n  \t");
 if (Tab1 != null) { 

      // Tab1Img holds one of two fixed image paths, so it is printed without escaping.
      out.write("\r\n    <TD  width=87 height=24 VALIGN=middle><div class=whitetablinktext style='position:relative;vertical-align:bottom; height:28px; text-align:center; width:87; background-image:url(");
      out.print(Tab1Img);
      out.write(")'>\r\n      ");
 // Without Tab1URL the label is plain text; with it, the label becomes a link.
 if (Tab1URL == null) { 

      out.write("\r\n   \t\t<div style=\"POSITION: relative; top=8\">");
      out.print(escapeLabel(Tab1));
      out.write("</div>\r\n   \t\t");
 } else { 

      out.write("\r\n   \t\t      <div style=\"POSITION: relative; top=8\"><a class=whitetablinktext href='");
      // The href is single-quoted, and escapeHtml turns a ' inside the URL into &#39;, so the
      // value does not end the attribute early.
      out.print(safeUrl(Tab1URL));
      out.write('\'');
      out.write('>');
      out.print(escapeLabel(Tab1));
      out.write("</a></div>\r\n   \t\t");
 } 

      out.write("\r\n    </td>\r\n    ");
 } 

      out.write("\r\n  \t");
 // Tab2 and Tab3 repeat the Tab1 pattern with their own label, URL and image.
 if (Tab2 != null) { 

      out.write("\r\n    <TD  width=87 height=24 VALIGN=middle><div class=whitetablinktext style='position:relative;vertical-align:bottom; height:28px; text-align:center; width:87; background-image:url(");
      out.print(Tab2Img);
      out.write(")'>\r\n      ");
 if (Tab2URL == null) { 

      out.write("\r\n   \t\t<div style=\"POSITION: relative; top=8\">");
      out.print(escapeLabel(Tab2));
      out.write("</div>\r\n   \t\t");
 } else { 

      out.write("\r\n   \t\t<div style=\"POSITION: relative; top=8\"><a class=whitetablinktext href='");
      out.print(safeUrl(Tab2URL));
      out.write('\'');
      out.write('>');
      out.print(escapeLabel(Tab2));
      out.write("</a>\r\n   \t\t");
 } 

      out.write("\r\n    </td>\r\n    ");
 } 

      out.write("\r\n  \t");
 if (Tab3 != null) { 

      out.write("\r\n    <TD  width=87 height=24 VALIGN=middle><div class=whitetablinktext style='position:relative;vertical-align:bottom; height:28px; text-align:center; width:87; background-image:url(");
      out.print(Tab3Img);
      out.write(")'>\r\n      ");
 if (Tab3URL == null) { 

      out.write("\r\n   \t\t<div style=\"POSITION: relative; top=8\">");
      out.print(escapeLabel(Tab3));
      out.write("</div>\r\n   \t\t");
 } else { 

      out.write("\r\n   \t\t<div style=\"POSITION: relative; top=8\"><a class=whitetablinktext href='");
      out.print(safeUrl(Tab3URL));
      out.write('\'');
      out.write('>');
      out.print(escapeLabel(Tab3));
      out.write("</a></div>\r\n   \t\t");
 } 

      out.write("\r\n    </td>\r\n    ");
 } 

      out.write("\r\n  </tr>\r\n  </tbody>\r\n</table>\r\n</div>\r\n</div>\r\n");
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop and gets no error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Drops unflushed output so error handling starts from an empty buffer.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on both the normal and the error path, returning the page context whenever the
      // factory was obtained.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
