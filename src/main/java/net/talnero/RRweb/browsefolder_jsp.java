/*
 * Renders an HTML table listing the immediate subfolders of one folder path. The path comes from
 * the request, else the session, else "/", and a link to the parent is added unless the path is
 * the root. Three avSQL queries each take their SQL from the tag body and are read back by name.
 * seclist1 holds the folder ids secured for the user's groups, or all secured ids when no groups
 * are known. seclist2 holds every folder id that has a security entry. getFolders selects the
 * folders of the given user ids under the path, with a permission filter built from both lists. An
 * avLoop then walks getFolders and emits only direct children as rows with alternating colours.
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

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class browsefolder_jsp extends HttpJspBase implements JspSourceDependent {


  private static List dependants;

  public Object getDependants() {
    return dependants;
  }

  /**
   * Each of the five HTML-special characters is replaced by its entity, and null is returned
   * unchanged. For example, a'b<c becomes a&#39;b&lt;c.
   */
  private static String escapeHtml(String s) {
    if (s == null) return s;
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
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Example Labs\r\n\u00c2\u00a9 2000 Example Labs All rights reserved.--->\r\n\r\n\r\n");

 // retrieve the parameters
        String datasrc =  (String) session.getAttribute("datasrc"); 
        String UserGroups =  (String) session.getAttribute("UserGroups"); 
	String userid = request.getParameter("userid");
	String color1 = request.getParameter("color1");
	String color2 = request.getParameter("color2");
	String headcolor = request.getParameter("headcolor");
	String action = request.getParameter("action");
	String href = request.getParameter("href");

	  String folder = "/"; 
	  // A request parameter overrides the session's folder, which overrides the root default.
	  if (  session.getAttribute("SFolder") != null)  folder = (String) session.getAttribute("SFolder"); 
	  if (  request.getParameter("folder") != null)  folder = request.getParameter("folder");

	
	// now to the defaults if values are not passed
	if (userid == null) userid = "0";
	// userid is printed unquoted inside an IN (...) list, so only comma-separated digit groups
	// with optional spaces are kept. For example, "12, 7" passes, while "12;" becomes "0".
	if (!userid.matches("\\s*\\d+(\\s*,\\s*\\d+)*\\s*")) userid = "0";
	if (color1 == null) color1 = "#E2E2E2";
	if (color2 == null) color2 = "#F2F2F2";
	if (headcolor == null) headcolor = "C5DEEC";
	if (action == null) action = "";
	if (folder == null) folder = "/";

      out.write("\t\r\n\r\n\r\n<table width=100% cellspacing=0 cellpadding=3 align=center>\r\n<tr><td colspan=3 bgcolor='");
      out.print(escapeHtml(headcolor));
      out.write("'><b><font face=\"Verdana\" size=\"3\">Directory Listing for:'");
      out.print(escapeHtml(folder));
      out.write("'</font></b></td></tr>\r\n\r\n\r\n");

 // The root gets no parent link.
 if ( folder.trim().equals("/") ) // At the root - Not possible to go backwards any further
			{ String rootfolder = "/"; 
			} 
		else  //Folder is not a root - provide link to one level up
			{ 
				// The parent is everything before the last '/', except that a top-level folder's
				// parent is the root. For example, "/a/b" gives "/a", and "/a" (pos 0) gives "/".
				int pos =  folder.lastIndexOf("/");
				String rootfolder = null;
				if (pos ==0) rootfolder = folder.substring(0,pos+1);
				else  rootfolder = folder.substring(0,pos);		

	
      out.write("\r\n\r\n\t\t<tr><td colspan=3 bgcolor='");
      out.print(escapeHtml(color1));
      out.write("'>\r\n\t\t<font face=\"Verdana\" size=\"2\">&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n\t\t<a href='");
      out.print(escapeHtml(href));
      out.write("?folder=");
      out.print(UrlEncodeDecode.encode(rootfolder,"UTF-8"));
      out.write("'>Go back to: ");
      out.print(escapeHtml(rootfolder));
      out.write("</a></font></td></tr>\t\r\n");
 }





    

      out.write("\r\n\r\n\r\n\r\n<tr><td colspan=3 bgcolor='");
      out.print(escapeHtml(color1));
      out.write("'><b><font face=\"Verdana\" size=\"3\">Subdirectories:</font></b></td></tr>\r\n     \r\n");


 //  Get the folders with security applied, limited to the user's groups when they are known
      avSQL seclist1Query = new avSQL();
      seclist1Query.setPageContext(_jspx_page_context);
      seclist1Query.setParent(null);
      seclist1Query.setName("seclist1");
      seclist1Query.setDbsource(datasrc);
      int seclist1Eval = seclist1Query.doStartTag();
      if (seclist1Eval != Tag.SKIP_BODY) {
        if (seclist1Eval != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          seclist1Query.setBodyContent((BodyContent) out);
          seclist1Query.doInitBody();
        }
        do {

      out.write("\r\n\tSELECT objectid as folderid\r\n\tFROM objgrp\r\n\tWHERE typeofobject = 6\r\n");

	// The group restriction is added only when the session holds a non-empty group list; otherwise
	// every secured folder is listed.
	if ( (UserGroups != null) && (!UserGroups.equals("")) )
	{

      out.write("\r\n\tAND (groupid in (");
      out.print( (String) session.getAttribute("UserGroups") );
      out.write("))\r\n");

	} 

      out.write('\t');
      out.write('\r');
      out.write('\n');
          int evalDoAfterBody = seclist1Query.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (seclist1Eval != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (seclist1Query.doEndTag() == Tag.SKIP_PAGE) {
        seclist1Query.release();
        return;
      }
      seclist1Query.release();

     tagResults seclist1 = null;
     seclist1 = (tagResults)_jspx_page_context.findAttribute("seclist1");
      out.write("\r\n\r\n");


 //  Get a list of all folder that has some sort of security applied to it
      avSQL seclist2Query = new avSQL();
      seclist2Query.setPageContext(_jspx_page_context);
      seclist2Query.setParent(null);
      seclist2Query.setName("seclist2");
      seclist2Query.setDbsource(datasrc);
      int seclist2Eval = seclist2Query.doStartTag();
      if (seclist2Eval != Tag.SKIP_BODY) {
        if (seclist2Eval != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          seclist2Query.setBodyContent((BodyContent) out);
          seclist2Query.doInitBody();
        }
        do {

      // These ids mark every folder that has any security entry, regardless of group.
      out.write("\r\n\tSELECT folderid, objectid \r\n\tFROM folders, objgrp\r\n\tWHERE folders.folderid = objgrp.objectid \r\n\tand typeofobject = 6\r\n");
          int evalDoAfterBody = seclist2Query.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (seclist2Eval != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (seclist2Query.doEndTag() == Tag.SKIP_PAGE) {
        seclist2Query.release();
        return;
      }
      seclist2Query.release();

     tagResults seclist2 = null;
     seclist2 = (tagResults)_jspx_page_context.findAttribute("seclist2");
      out.write("\r\n\r\n");


	// Name prefix that matches the folders below the current one
	String qryfolder = null;
	// The trailing '/' makes the LIKE prefix match only folders below this one. For example, "/a"
	// becomes "/a/", which matches "/a/b" but not "/ab".
	if (folder.equals("/") ) qryfolder = "/";
	else qryfolder = folder + "/";

      out.write('\r');
      out.write('\n');


      avSQL getFoldersQuery = new avSQL();
      getFoldersQuery.setPageContext(_jspx_page_context);
      getFoldersQuery.setParent(null);
      getFoldersQuery.setName("getFolders");
      getFoldersQuery.setDbsource(datasrc);
      int getFoldersEval = getFoldersQuery.doStartTag();
      if (getFoldersEval != Tag.SKIP_BODY) {
        if (getFoldersEval != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          getFoldersQuery.setBodyContent((BodyContent) out);
          getFoldersQuery.doInitBody();
        }
        do {

      out.write("\r\n\t\t select * from folders \r\n\t\t where userid in (");
      out.print(userid);
      out.write(")\r\n\t\t and name like '");
      // Quotes are doubled so the folder name cannot end the SQL string literal
      out.print(qryfolder.replace("'", "''"));
      out.write("%'\r\n");
 	if ( (UserGroups != null) && (!UserGroups.equals("")) )
	{
	// This is the logic that will anlysis and control permission	
	//  step 1 if seclist1.recordCount > 0 then we know that there is at least single security policy  

      out.write('\r');
      out.write('\n');
      out.write('\t');

		// When seclist1 has rows, a folder is kept if it is granted to the user's groups or has no
		// security at all. When seclist1 is empty, or no groups are known, no permission filter is
		// added.
		if ( 	seclist1.RecordCount > 0 )
		{

      out.write("\r\n\tand ( folders.folderid in (");
      out.print(seclist1.getList("folderid"));
      out.write(")\r\n\tor folders.folderid not in (");
      out.print(seclist2.getList("folderid"));
      out.write("))\r\n\t");

		} 

      out.write('\t');
      out.write('\r');
      out.write('\n');

	} 

      out.write("\t\r\n\t\t order by name\r\n");
          int evalDoAfterBody = getFoldersQuery.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (getFoldersEval != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (getFoldersQuery.doEndTag() == Tag.SKIP_PAGE) {
        getFoldersQuery.release();
        return;
      }
      getFoldersQuery.release();

     tagResults getFolders = null;
     getFolders = (tagResults)_jspx_page_context.findAttribute("getFolders");
      out.write("\r\n\r\n");


 // This toggles the row colour per shown row. Because it starts false, the first row gets color2.
 boolean flg = false; 

      out.write("\r\n");


    // The loop tag is bound to the getFolders result by name, and each pass of the body reads its
    // fields through getFolders.Field.
    avLoop getFoldersLoop = new avLoop();
    getFoldersLoop.setPageContext(_jspx_page_context);
    getFoldersLoop.setParent(null);
    getFoldersLoop.setQuery("getFolders");
    int getFoldersLoopEval = getFoldersLoop.doStartTag();
    if (getFoldersLoopEval != Tag.SKIP_BODY) {
      if (getFoldersLoopEval != Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        getFoldersLoop.setBodyContent((BodyContent) out);
        getFoldersLoop.doInitBody();
      }
      do {

      out.write("\r");
      out.write('\n');
      out.write('\t');

		// A '/' found from two characters past the current path means the name is deeper than one
		// level. For example, with folder "/a", start is 4: "/a/b" gives -1 and is shown, while
		// "/a/b/c" gives 4 and is skipped.
		int inx = folder.length();
		int start = inx + 2;
		String getFoldersName = getFolders.Field("name");
		int nxt = getFoldersName.indexOf("/",start);

	if ( nxt == -1  )  // no further "/" after the current folder: a direct subfolder
          {
			String bgc = null;
			if (flg){
				bgc = color1;
				flg = false;
				}
			 else
				{ 
				bgc = color2;
				flg = true;
				}
			if ( ! folder.equals("/") ) inx++;

 			// search backwards for the "/"  and get a name
			String folderName = null; 

			// The display name is the text after the last '/'. For example, "/a/b" gives "b", and
			// a bare "/" is kept as is.
			int startpos = getFoldersName.lastIndexOf("/");
			if ( startpos == 0 ) 
			{
				if (getFoldersName.length() >  1) folderName = getFoldersName.substring(startpos + 1);
				else folderName = getFoldersName.substring(startpos);
			} 
			else { folderName = getFoldersName.substring(startpos + 1); } 

      out.write("\r\n\r\n\t\t\t<tr bgcolor='");
      out.print(escapeHtml(bgc));
      out.write("'> \t\r\n\t\t\t<td>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<tt><font face=\"Verdana\" size=\"2\"><a href='");
      out.print(escapeHtml(href));
      out.write("?folder=");
      out.print(UrlEncodeDecode.encode(getFoldersName,"UTF-8"));
      out.write("&folderid=");
      out.print(getFolders.Field("folderid"));
      out.write("'><img src='");
      out.print(getFolders.Field("image"));
      out.write("' border=0 alt=\"\"></a> \r\n\t\t");
	// With no action the name is plain text. Otherwise the link appends "&folder=" to action, so
	// action is expected to carry its own query string already.
	if ( action.equals("") ) { 
      out.write(" \r\n\t\t\t");
      out.print(escapeHtml(folderName));
      out.write("\r\n\t\t");
 } else {
      out.write("\r\n\t\t\t<a href='");
      out.print(escapeHtml(action));
      out.write("&folder=");
      out.print(UrlEncodeDecode.encode(getFoldersName,"UTF-8"));
      out.write("&folderid=");
      out.print(getFolders.Field("folderid"));
      out.write('\'');
      out.write('>');
      out.print(escapeHtml(folderName));
      out.write("</a>\r\n\t\t");
 }
      out.write("\r\n\t\t&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</font></tt></td>\r\n\t\t\t\t<td><tt>&nbsp;&nbsp;</tt></td><td align=left><tt><font face=\"Verdana\" size=\"2\">\r\n\t\t\t");
      out.print(getFolders.Field("description"));
      out.write("\r\n\t\t</font></tt></td></tr>\r\n");

	}

      out.write('\r');
      out.write('\n');
          int evalDoAfterBody = getFoldersLoop.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (getFoldersLoopEval != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (getFoldersLoop.doEndTag() == Tag.SKIP_PAGE) {
        getFoldersLoop.release();
        return;
      }
      getFoldersLoop.release();
      out.write('\r');
      out.write('\n');
      // The result is closed only after the loop tag has been released, once no more rows are
      // read.
      getFolders.close();

      out.write("\r\n\r\n</table>");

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
  // This runs on every path, including the early returns after SKIP_PAGE, so the page context is
  // always released.
  if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
}
}
}
