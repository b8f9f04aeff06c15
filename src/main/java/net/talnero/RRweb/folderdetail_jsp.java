/*
 * Renders an HTML form for creating a folder (request parameter folderid is "0") or for modifying
 * or deleting an existing one. _jspService opens the application frame through avStartApp, writes
 * client-side script, and includes a title page and a tab bar. It then runs two avSQL tags whose
 * results, folderlist (all folders) and folderinfo (the requested folder), are read back from page
 * scope. Those results fill the name, description and image fields and an avSelect list of
 * possible parent folders, with GetFolder and GetRootFolder splitting the stored path. The page
 * ends with the save or modify and delete forms, closes both result sets, and finishes with
 * writeEndApp.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avSelect;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

public final class folderdetail_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


//
//  Returns the last segment of a folder path ("/" for the top folder)
//

    String GetFolder(String getFoldersName) {
      // Worked cases: "/reports/sales" gives "sales", "/sales" gives "sales", "/" gives "/", and a
      // value with no slash is returned whole because lastIndexOf yields -1 and substring(0) is
      // used.
      String folderName; 

      int startpos= getFoldersName.lastIndexOf("/");

      // A slash at index 0 means a top-level path or the root itself, which the length test
      // separates.
      if (startpos == 0 )
         {
            if (getFoldersName.length() > 1)
		{
			folderName=getFoldersName.substring(startpos+1);
		}
            else
		{
			// Only the single-character path reaches here, so the slash itself is kept as the
			// folder name "/".
			folderName=getFoldersName.substring(startpos);
		}
         }
      else 
	   folderName= getFoldersName.substring(startpos+1);

      return folderName;
    }



//
//  Returns the path of the folder that contains the given folder
//

    String GetRootFolder (String fname)
     {
        // The result is the parent path, as selected in the subfolder list: "/reports/sales" gives
        // "/reports", while "/sales" and "/" both give "/".
        String rootfoldr;

        // Surrounding spaces are ignored only in this root test; the lastIndexOf branch works on
        // the untrimmed value.
        if ( fname.trim().equals ("/"))
           {
             rootfoldr = "/";
           }
        else
           {
              int pos = fname.lastIndexOf ("/");

              // When the only slash is the leading one, the slash is kept so the parent is "/"
              // rather than an empty string.
              if ( pos == 0 )
                 rootfoldr = fname.substring (0,pos+1) ;
              else
                 rootfoldr = fname.substring (0,pos) ;
           }
      return rootfoldr;
     }

    /**
     * Replaces the five HTML-significant characters with entities so values can sit in element
     * text and in single- or double-quoted attributes, as this page uses both. A null input is
     * returned as null.
     */
    private static String escapeHtml(String s) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer(s.length());
      for (int i = 0; i < s.length(); i++) {
        char c = s.charAt(i);
        switch (c) {
          case '<': sb.append("&lt;"); break;
          case '>': sb.append("&gt;"); break;
          case '&': sb.append("&amp;"); break;
          case '"': sb.append("&quot;"); break;
          case '\'': sb.append("&#39;"); break;
          default: sb.append(c);
        }
      }
      return sb.toString();
    }

    private static String escapeJs(String s) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer(s.length());
      for (int i = 0; i < s.length(); i++) {
        char c = s.charAt(i);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
          sb.append(c);
        } else {
          String h = Integer.toHexString(c);
          sb.append("\\u");
          // Pads the hex digits to exactly four, since a char never exceeds 0xFFFF.
          for (int k = h.length(); k < 4; k++) sb.append('0');
          sb.append(h);
        }
      }
      return sb.toString();
    }

  private static java.util.List dependants;

  public Object getDependants() {
    return dependants;
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws java.io.IOException, ServletException {

    JspFactory factory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      factory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a session, an 8192-character output buffer and auto-flush; the session is needed
      // because the data source name is read from it.
      pageContext = factory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Opens the application frame with the page title and the session's data source. If doEndTag
      // returns SKIP_PAGE nothing more is written.
      avStartApp tag1 = new avStartApp();
      tag1.setPageContext(_jspx_page_context);
      tag1.setParent(null);
      tag1.setTitle("Folder Details");
      tag1.setSource((java.lang.String)session.getAttribute("datasrc") );
      tag1.doStartTag();
      if (tag1.doEndTag() == Tag.SKIP_PAGE) {
        tag1.release(); return;
}
      tag1.release();
      out.write('\r');
      out.write('\n');
      // The same data source name is handed to both SQL tags below.
      String datasrc = (java.lang.String)session.getAttribute("datasrc") ;
      out.write('\r');
      out.write('\n');
      // "0" selects the create path; any other value must parse as a long at the folderinfo query.
      String folderid=	request.getParameter("folderid") ;
      out.write("\r\n\r\n");
      // The datachange flag is set by each field's onchange handler. submitform clears it before
      // posting, and validate_it asks for confirmation before leaving the page while it is set.
      out.write("\r\n<script language=\"JavaScript\">\r\nvar datachange=false;\r\n\r\n  function submitform()\r\n  {\r\n\t\t\r\n     if ( document.forms[0].folderName.value == \"\" )\r\n     {\r\n\t\talert(\"Folder Name is required\");\r\n\t\tdocument.forms[0].folderName.focus();\r\n\t\treturn;\r\n     }\r\n\r\n     datachange=false;\r\n     document.forms[0].action=\"folderdetailact.jsp?folderid=");
      // escapeJs is used because folderid lands inside a double-quoted JavaScript string here, not
      // in HTML.
      out.print(escapeJs(folderid));
      out.write("\";\r\n     document.forms[0].submit();\r\n  }\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n</script>\r\n\r\n\r\n");
      out.write("\r\n\r\n");
      // Flushing first keeps the buffered output ahead of the included page's output.
      out.flush();
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
      String CurrentTab="Info&nbsp;";
      out.flush();
      // The tab bar receives CurrentTab and Tab2 as the current tab's label, and Tab1 as the
      // "Folders" link to folderlist.jsp, each name and value URL-encoded.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "floatwin_props.jsp" + ("floatwin_props.jsp".indexOf('?')>0? '&': '?') + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Tab1", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Folders", request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Tab1URL", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("folderlist.jsp", request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("Tab2", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf( CurrentTab ), request.getCharacterEncoding()), out, true);
      out.write("\r\n\r\n");
      // The body written inside the loop is the SELECT text the tag receives; its results are
      // stored under the name set here and fetched with findAttribute once the tag ends.
      avSQL tag2 = new avSQL();
      tag2.setPageContext(_jspx_page_context);
      tag2.setParent(null);
      tag2.setName("folderlist");
      tag2.setDbsource(datasrc);
      int evalDoStartTag2 = tag2.doStartTag();
      if (evalDoStartTag2 != Tag.SKIP_BODY) {
        // Unless the tag asks for its body to be included directly, the body is captured in a
        // pushed BodyContent, which out now points to.
        if (evalDoStartTag2 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          tag2.setBodyContent((BodyContent)out);
          tag2.doInitBody();
}
        do {
      out.write("\r\n   SELECT *\r\n     FROM  folders\r\n    WHERE  userid= 0\r\n");
          int evalDoAfterBody2 = tag2.doAfterBody();
          if (evalDoAfterBody2 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag2 != BodyTag.EVAL_BODY_INCLUDE) {
        // popBody restores the page writer; without it, later output would go into the tag's body
        // buffer.
        out = _jspx_page_context.popBody();
}
}
      if (tag2.doEndTag() == Tag.SKIP_PAGE) {
        tag2.release(); return;
}
      tag2.release();
      tagResults folderlist = (tagResults)_jspx_page_context.findAttribute("folderlist");
      out.write('\r');
      out.write('\n');
      out.write('\t');
      avSQL tag3 = new avSQL();
      tag3.setPageContext(_jspx_page_context);
      tag3.setParent(null);
      tag3.setName("folderinfo");
      tag3.setDbsource(datasrc);
      int evalDoStartTag3 = tag3.doStartTag();
      if (evalDoStartTag3 != Tag.SKIP_BODY) {
        if (evalDoStartTag3 != BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          tag3.setBodyContent((BodyContent)out);
          tag3.doInitBody();
}
        do {
      // Same query as above, narrowed to one folderid.
      out.write("\r\n\t   SELECT *\r\n\t     FROM  folders\r\n\t    WHERE  userid= 0\r\n\t\tand folderid = ");
      // Only a parsed long reaches the SQL text. " 12 " becomes 12, while "abc" throws
      // NumberFormatException, which the outer catch passes to handlePageException.
      out.print(Long.parseLong(folderid.trim()));
      out.write('\r');
      out.write('\n');
      out.write('\t');
          int evalDoAfterBody3 = tag3.doAfterBody();
          if (evalDoAfterBody3 != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (evalDoStartTag3 != BodyTag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.popBody();
}
}
      if (tag3.doEndTag() == Tag.SKIP_PAGE) {
        tag3.release(); return;
}
      tag3.release();
      tagResults folderinfo =  (tagResults)_jspx_page_context.findAttribute("folderinfo");
      out.write("\r\n\r\n");
       // Compares the raw string, so "00" parses to 0 above yet takes the modify branch here.
       if (folderid.equals("0"))  {
      out.write("\r\n\t<center><strong>\r\n\t<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\tCreate New Folder</font></strong></center>\r\n");
} else {
      out.write("\r\n\t<center><strong>\r\n\t<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n\tModify/Delete Existing Folder\r\n\t</font></center></strong>\r\n");
}
      out.write("\r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nPlease provide the information required in the fields given below, then press the <b>Modify</b> or <b>Save</b> Button.\r\n</font>\r\n\r\n<form action=\"folderdetailact.jsp?folderid=");
      out.print(escapeHtml(folderid));
      out.write("\" method=\"post\">\r\n\r\n  \r\n<table width=\"100%\" border=\"0\" cellspacing=\"8\" cellpadding=\"0\" align=\"center\">\r\n   <tr>\r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Folder Name&#58</font></strong><br>\r\n    </td>\r\n\t<td width=\"66%\" align=\"left\">\r\n\t");
          // For an existing folder the visible name is the last segment of the stored path. The
          // old name and full path travel in hidden fields to the action page.
          String  defaultfoldername="";
          // equalsIgnoreCase behaves like equals for "0", so this and the other "0" tests agree.
          if (!folderid.equalsIgnoreCase("0"))
             {
             defaultfoldername = GetFolder ( folderinfo.Field("name"));
      out.write("\r\n\t\t\t<input type=\"Hidden\" name=\"prevfoldername\" value='");
      out.print(escapeHtml(defaultfoldername));
      out.write("'\t>\r\n\t\t\t<input type=\"Hidden\" name=\"prevfolderpath\" value='");
      out.print(escapeHtml(folderinfo.Field("name")));
      out.write("'>\r\n\t\t");
}  else {
               defaultfoldername="";
}
      out.write("\r\n\r\n<input type=\"text\" name=\"folderName\" onchange=\"datachange=true;\" size=\"20\" maxlength=\"125\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; \" value='");
      out.print(escapeHtml(defaultfoldername));
      out.write("' required=\"Yes\"> \r\n\t </td>\r\n\t <INPUT TYPE=\"hidden\" NAME=\"foldername_required\"  VALUE=\"Folder name required.\">\r\n\r\n</tr>\r\n   \r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Folder Description&#58</font></strong><br>\r\n    </td>\r\n\t<td width=\"66%\" align=\"left\"> \t\r\n\t");
          // A new folder starts with an empty description.
          String defaultfolderdesc = "";
          if (!folderid.equalsIgnoreCase("0"))
             {
               defaultfolderdesc= folderinfo.Field("description");
             }
      out.write("\r\n\t<input type=\"text\" name=\"folderdesc\" value='");
      out.print(escapeHtml(defaultfolderdesc) );
      out.write("' onchange=\"datachange=true;\" size=\"50\" maxlength=\"50\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; \"> \r\n\t </td>\r\n</tr>\r\n   \r\n<tr> \r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Folder Image&#58</font></strong><br>\r\n    </td>\r\n\t<td width=\"66%\" align=\"left\"> \t\r\n\t<input type=\"text\" name=\"folderimage\" value='");
      // Unlike the name and description, the image field is filled from folderinfo in both modes.
      out.print(escapeHtml(folderinfo.Field("image")));
      out.write("' onchange=\"datachange=true;\" size=\"50\" maxlength=\"50\" style=\"font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; \"> \r\n\t </td>\r\n</tr>\r\n\r\n\r\n");
         // The preselected parent comes from the "folder" request parameter for a new folder. For
         // an existing one it comes from the stored path, e.g. "/reports/sales" selects
         // "/reports".
         String rootfolder = "";

     		//	Create New Folder
 
             if (folderid.equals ("0"))
                {
                   rootfolder=request.getParameter("folder") ;

                }

	//Modify folder display tree with root as sub folder 

          else  
                 {
             String fname= folderinfo.Field("name");
             rootfolder=GetRootFolder(fname);

                 }
      out.write("\r\n<tr>\r\n    <td width=\"33%\" align=\"right\"> \r\n    <strong><font face=\"Verdana\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Folder is a sub folder of&#58</font></strong><br>\r\n    </td>\r\n\t<td width=\"66%\" align=\"left\"> \r\n\t");
  // Builds the parent list from the folderlist results, using the name column as both label and
  // value, so the submitted subfolder is a full path. The passthrough attribute marks the form as
  // changed when a new parent is picked.
  avSelect tag4 = new avSelect();
         tag4.setPageContext(_jspx_page_context);
         tag4.setParent(null);
         tag4.setQuery( "folderlist" );
         tag4.setName( "subfolder" );
         tag4.setSize( "1" );
         tag4.setPassthrough("onchange='datachange=true;'");
         tag4.setDisplay( "name" );
         tag4.setValue( "name" );
         tag4.setSelected(rootfolder	);
         tag4.doStartTag();
         if (tag4.doEndTag() == Tag.SKIP_PAGE) {
           tag4.release(); return;
}
         tag4.release();
      out.write("</td>\r\n</tr>\r\n\r\n \r\n</table>\r\n\r\n");
          // Group security rows exist only for saved folders, so the include runs only in modify
          // mode, passing object type 6, the folder id and two row colours.
          if  (!folderid.equalsIgnoreCase("0"))
            {
      out.write("\r\n\r\n\t<!---  <table border=1>--->\r\n\t<!--- Pass the type of Object, Reports in this case and the id of the object \r\n\t  alongwith the colors to be used in the table \r\n\t--->\r\n\r\n\t");
      out.flush();
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "groupseclist.jsp" + ("groupseclist.jsp".indexOf('?')>0? '&': '?') + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("objtype", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("6", request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("objid", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode(String.valueOf( folderid ), request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("firstbar", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("WHITE", request.getCharacterEncoding())+ "&" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("nextbar", request.getCharacterEncoding())+ "=" + org.apache.jasper.runtime.JspRuntimeLibrary.URLEncode("#F4A460", request.getCharacterEncoding()), out, true);
      out.write("\r\n\t<!---  </table> --->\r\n");
}
      out.write("\r\n\r\n<table align=\"center\">\r\n<tr>\r\n\r\n <td>  \r\n \r\n");
        // Both buttons call submitform, which validates the name and posts the first form.
        if (folderid.equals("0")) {
      out.write("\r\n\t<a href=\"javascript:submitform()\">\r\n\t<img src=\"images/savebutton.gif\" border=\"0\"></a>\r\n");
}  else {
      out.write("\r\n\t<a href=\"javascript:submitform()\">\r\n\t<img src=\"images/modifybutton.gif\" border=\"0\"></a>\r\n");
}
      // The first form is closed here so the delete form below becomes document.forms[1].
      out.write("\r\n</form>\r\n<td>\r\n");
       // The delete form posts to its own page and forwards the current "folder" parameter
       // URL-encoded as UTF-8. The link asks for confirmation before submitting.
       if (!folderid.equals("0")) {
      out.write("\r\n\t<form action='folderinfodelete.jsp?folderid=");
      out.print(escapeHtml(folderid));
      out.write("&folder=");
      out.print( UrlEncodeDecode.encode(request.getParameter("folder"),"UTF-8") );
      out.write("' method=\"POST\" enablecab=\"No\">\r\n\r\n\t<a Href=\"Javascript:document.forms[1].submit()\" onclick =\"return confirm('Are you sure you want to Delete this Folder and all subfolders of this folder?');\">\r\n\t<img src=\"images/deletebutton.gif\" border=0 alt=\"\"></a>\r\n\t<input type=\"hidden\" value=\"delete\"> \r\n\t</form> \r\n");
}
      out.write("\r\n </td>\r\n</tr>\r\n</table>\r\n");
 // Both result sets are closed only after every read, including the avSelect tag's read of
 // folderlist.
 folderlist.close();
      out.write('\r');
      out.write('\n');
   folderinfo.close();
      out.write('\r');
      out.write('\n');
       // Stops writing when the end tag asks to skip the rest of the page.
       if (writeEndApp(_jspx_page_context)) return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException is passed over quietly; any other Throwable clears the buffered output
      // and goes to the page's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // The page context is returned to the factory on every path, including early returns and
      // exceptions.
      if (factory != null) factory.releasePageContext(_jspx_page_context);
    }
  }
  /**
   * Runs the avEndApp tag that closes the frame opened by avStartApp. Returns true when its
   * doEndTag asks to skip the page, so the caller returns at once.
   */
  private boolean writeEndApp(PageContext pageCtx) throws Throwable {
    PageContext pageContext = pageCtx;
    pageCtx.getOut();
    avEndApp tag4 = new avEndApp();
    tag4.setPageContext(pageCtx);
    tag4.setParent(null);
    tag4.doStartTag();
    if (tag4.doEndTag() == Tag.SKIP_PAGE) {
      tag4.release(); return true;
}
    tag4.release();
    return false;
  }
}
