/*
 * Renders an HTML table of the groups and security levels assigned to one object, taking the
 * object type and id from request parameters, two row colours from firstbar and nextbar, and the
 * data source name from the session attribute datasrc. _jspService opens the page through an
 * app-start tag, checks the parameters, and runs an avSQL tag whose body text is the query against
 * objgrp; the tag leaves its result in a page-context attribute. An avLoop tag then repeats its
 * body once per result row, and each pass runs two nested avSQL lookups for the group name and the
 * security level description. After the loop it closes the outer result and runs the end-app tag
 * through endAppTag. Whenever a tag's doEndTag returns SKIP_PAGE, the tag is released and the
 * service returns at once.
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

public final class groupseclist_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Never assigned in this class, so getDependants always returns null.
   */
  private static java.util.List _jspx_dependants;

  public java.lang.Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Handles one request: every later step writes through the writer taken from the page context,
   * and the finally block hands that context back to the factory however the method exits.
   */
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
	PageContext ctx = null;


    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Arguments are: no error page URL, the page needs a session, an 8192-character output
      // buffer, and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
	  ctx = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The start tag receives the page title and the same datasrc the queries use below; a
      // SKIP_PAGE result from its end stops the page before any HTML is written.
      net.talnero.RRSupport.avStartApp _jspx_th_RRappstart_5 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_RRappstart_5.setPageContext(pageContext);
      _jspx_th_RRappstart_5.setParent(null);
      // set the attributes
      _jspx_th_RRappstart_5.setTitle("List of Security Levels");
      _jspx_th_RRappstart_5.setSource((String)session.getAttribute("datasrc"));
      _jspx_th_RRappstart_5.doStartTag();
      if (_jspx_th_RRappstart_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {

        _jspx_th_RRappstart_5.release();
    	// exit the jsp
      	return;
       }
      _jspx_th_RRappstart_5.release();
      // popUpWindow closes any window it opened before, appends t set to the server time in
      // milliseconds at render, and opens a window 250 pixels smaller than the available screen in
      // each dimension.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar v= null;\r\nfunction popUpWindow(url)\r\n{\r\nif (v != null)\r\n   v.close();\r\nurl = url + '&t=' + ");
      out.print(System.currentTimeMillis());
      out.write(";      \r\nv =window.open (url, 'newWin',   'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n</script>\r\n\r\n<!--- Parameters to this custom tag are \r\n\tType Of Object\r\n\tId of that Object\r\n\tColor of the first bar\r\n\tColor of the next bar\r\n--->\r\n");

	String datasrc = (String)session.getAttribute("datasrc");
	String objtype = request.getParameter("objtype");
	String objid = request.getParameter("objid");
	String firstbar = request.getParameter("firstbar");
	String nextbar = request.getParameter("nextbar");

	out.write('\r');
	out.write('\n');
	// objid and objtype go straight into the SQL text, so only whole numbers are accepted
 	if (datasrc == null || objtype == null || objid == null || firstbar == null || nextbar == null
 			|| !objid.matches("-?\\d+") || !objtype.matches("-?\\d+")) { 
	    // The pattern needs one or more digits with an optional leading minus, so "42" and "-7"
	    // pass while "", "4a" or "1.5" fail and lead here.
	    out.write("\r\n  <p> Error in calling groupseclist.jsp\r\n  ");
      // abortTag returns true only when the abort tag's end asks to skip the page; in that case
      // the service returns without writing the table.
      if (abortTag(ctx)) return;
      out.write('\r');
      out.write('\n');
    }
	out.write("\r\n\r\n");

//	Get the data that we will enlist
	

	out.write("\r\n\r\n\r\n");
 	//Name of the variable where the results will be stored is provided in the value of the name attribute
	//Data source is the value in the dbsource attribute
	//Max number of rows to be returned is given in the maxrows attribute
    net.talnero.RRSupport.avSQL _jspx_th_RRsql_objectsecurity = new net.talnero.RRSupport.avSQL();
    // The name given to setName is the attribute under which the tag stores its result, and
    // findAttribute reads it back under that same name further down.
    _jspx_th_RRsql_objectsecurity.setPageContext(pageContext);
    _jspx_th_RRsql_objectsecurity.setParent(null);
    _jspx_th_RRsql_objectsecurity.setName("objectsecurity");
    _jspx_th_RRsql_objectsecurity.setDbsource(datasrc);
    _jspx_th_RRsql_objectsecurity.setMaxrows("0");
    int _jspx_th_RRsql_objectsecurity_eval = _jspx_th_RRsql_objectsecurity.doStartTag();
    // Standard tag protocol: SKIP_BODY leaves the body out, EVAL_BODY_INCLUDE writes it straight
    // to the current writer, and any other value buffers it in a BodyContent that the tag reads as
    // its SQL text.
    if (_jspx_th_RRsql_objectsecurity_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_th_RRsql_objectsecurity_eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RRsql_objectsecurity).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RRsql_objectsecurity).doInitBody();
      }
      // With objid 42 and objtype 3, the body builds SELECT GroupId , SecurityLevel FROM objgrp
      // WHERE ObjectId=42 AND TypeOfObject=3; the loop repeats only while doAfterBody returns
      // EVAL_BODY_AGAIN.
      do {
	out.write("\r\n\t\tSELECT GroupId , SecurityLevel\r\n\t\tFROM objgrp\r\n\t\tWHERE ObjectId=");
	out.print(objid);
	out.write("\r\n\t\tAND TypeOfObject=");
	out.print(objtype);
	out.write('\r');
	out.write('\n');
        int evalDoAfterBody = _jspx_th_RRsql_objectsecurity.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_th_RRsql_objectsecurity_eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        // popBody restores the enclosing writer so that the HTML written next goes to the page and
        // not into the tag's buffer.
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_RRsql_objectsecurity.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {

      _jspx_th_RRsql_objectsecurity.release();
    	// exit the jsp
      	return;
    }
    _jspx_th_RRsql_objectsecurity.release();

    // Get tagResults object here
    net.talnero.RRSupport.tagResults objectsecurity=null;
    // findAttribute searches the page, request, session and application scopes in that order and
    // returns the first match.
    objectsecurity =(net.talnero.RRSupport.tagResults)pageContext.findAttribute("objectsecurity");

    // The header's Add Security link opens the assignment page with refid=0 for the current
    // object.
    out.write("\r\n\r\n\r\n\r\n<!---  Display a list of groups and assigned security levels --->\r\n\r\n<table width=\"400\" align=\"center\" cellspacing=\"0\" border=\"1\"> \r\n\t<tr>\r\n\t\t\r\n\t\t<td width=\"200\"  bordercolor=\"Black\" align=\"left\" valign=\"top\" bgcolor=\"white\"><b><font face=\"Verdana\" size=\"1\">Group</font></b>\r\n\t\t</td>\r\n\t\t<td width=\"200\"  bordercolor=\"Black\" align=\"left\" valign=\"top\" bgcolor=\"white\"><b><font face=\"Verdana\" size=\"1\">Security Level</font></b>\r\n\t\t<a href=\"Javascript:popUpWindow('groupsecassign.jsp?refid=0&objtype=");
    out.print(objtype);
    out.write("&objid=");
    out.print(objid);
    out.write("')\"><font face=\"Verdana\" size=\"1\" color=\"maroon\"> Add Security </font></a>\r\n\t\t</td>\r\n\t</tr>\r\n\r\n");

	String bgc;
	// flg selects the row colour and flips on every pass of the loop below.
	int flg = 0;
	String gid,Strgrpid;
	String seclevel;
     

    out.write("\r\n\r\n");
 	//Set the loop to the result on the objectsecurity query
    //Loop							
    net.talnero.RRSupport.avLoop _jspx_th_RRloop_objectsecurityloop = new net.talnero.RRSupport.avLoop();
    _jspx_th_RRloop_objectsecurityloop.setPageContext(pageContext);
    _jspx_th_RRloop_objectsecurityloop.setParent(null);
    _jspx_th_RRloop_objectsecurityloop.setQuery("objectsecurity");
    // The loop tag is bound by name to the objectsecurity result, and each repetition of its body
    // renders one table row from the current record.
    int _jspx_th_RRloop_objectsecurityloop_eval = _jspx_th_RRloop_objectsecurityloop.doStartTag();
    if (_jspx_th_RRloop_objectsecurityloop_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_th_RRloop_objectsecurityloop_eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RRloop_objectsecurityloop).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RRloop_objectsecurityloop).doInitBody();
      }
      do {
	out.write(" \t\r\n\t");

			// Rows alternate: the first, third and fifth rows take firstbar, the second and fourth
			// nextbar. The colour is escaped because it lands inside a single-quoted bgcolor
			// attribute, so "a'b<" becomes a&#39;b&lt;.
			bgc = "";
			if (flg == 0) {
				bgc = escapeAttr(firstbar);
				flg = 1;
			} else {
				bgc = escapeAttr(nextbar);
				flg = 0;
			}
		
	out.write("\r\n\t<tr valign=\"middle\">\r\n\t\t<td width=\"200\" align=\"left\" bgcolor='");
	out.print(bgc);
	out.write("'>\r\n\t\t<font face=\"Verdana\" size=\"1\" color=\"\">\r\n\t\t");
	// The GroupId of the current row is pasted as it is into the next query's WHERE clause.
	gid = objectsecurity.Field("GroupId");
	out.write("\r\n\t\t");

	
	//Look up the group name

    net.talnero.RRSupport.avSQL _jspx_th_RRsql_getgroupname = new net.talnero.RRSupport.avSQL();
    _jspx_th_RRsql_getgroupname.setPageContext(pageContext);
    // Setting the loop as parent lets the nested tag find the tag that encloses it; unlike the
    // outer query, no maxrows is set here.
    _jspx_th_RRsql_getgroupname.setParent(_jspx_th_RRloop_objectsecurityloop);
    _jspx_th_RRsql_getgroupname.setName("getgroupname");
    _jspx_th_RRsql_getgroupname.setDbsource(datasrc);
    int _jspx_th_RRsql_getgroupname_eval = _jspx_th_RRsql_getgroupname.doStartTag();
    if (_jspx_th_RRsql_getgroupname_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_th_RRsql_getgroupname_eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RRsql_getgroupname).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RRsql_getgroupname).doInitBody();
      }
      do {
	// For a GroupId of 5 the body reads SELECT groupname as grpname from groups WHERE GroupId=5,
	// and the grpname alias is the field read later in the row.
	out.write("\r\n\t\t\tSELECT groupname as grpname from groups\r\n\t\t\tWHERE GroupId=");
	out.print(gid);
	out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_RRsql_getgroupname.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_th_RRsql_getgroupname_eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_RRsql_getgroupname.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {

      _jspx_th_RRsql_getgroupname.release();
    	// exit the jsp
      	return;
    }
    _jspx_th_RRsql_getgroupname.release();

    // Get tagResults object here
    net.talnero.RRSupport.tagResults getgroupname=null;
    getgroupname =(net.talnero.RRSupport.tagResults)pageContext.findAttribute("getgroupname");

	//Display Group Name

	out.write("\r\n\t\t");
	Strgrpid = objectsecurity.Field("Groupid");
	// Each group name is a link that reopens the assignment page with refid set to that row's
	// group id and the same object type and id.
	out.write("\r\n\t\t\r\n\t\t<a href=\"Javascript:popUpWindow('groupsecassign.jsp?refid=");
	out.print(Strgrpid);
	out.write("&objtype=");
	out.print(objtype);
	out.write("&objid=");
	out.print(objid);
	out.write("')\">");
	out.print(getgroupname.Field("grpname"));
	out.write("</a>\r\n\t\t</td>\r\n\t\t\r\n\t\t<td width=\"200\" align=\"left\" bgcolor='");
	out.print(bgc);
	out.write("' >\r\n\t\t<font face=\"Verdana\" size=\"1\" color=\"\">\r\n\t\t");
	// The security level number feeds the description lookup, whose Descr alias is what the second
	// cell prints.
	seclevel = objectsecurity.Field("SecurityLevel");
	out.write("\r\n\t\t");

	
	//Display Security Level for the group for the object

    net.talnero.RRSupport.avSQL _jspx_th_RRsql_getsecname = new net.talnero.RRSupport.avSQL();
    _jspx_th_RRsql_getsecname.setPageContext(pageContext);
    _jspx_th_RRsql_getsecname.setParent(_jspx_th_RRloop_objectsecurityloop);
    _jspx_th_RRsql_getsecname.setName("getsecname");
    _jspx_th_RRsql_getsecname.setDbsource(datasrc);
    int _jspx_th_RRsql_getsecname_eval = _jspx_th_RRsql_getsecname.doStartTag();
    if (_jspx_th_RRsql_getsecname_eval != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_th_RRsql_getsecname_eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.pushBody();
        ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RRsql_getsecname).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        ((javax.servlet.jsp.tagext.BodyTag) _jspx_th_RRsql_getsecname).doInitBody();
      }
      do {
	out.write("\r\n\t\t\tSELECT description as Descr from seclvls\r\n\t\t\tWHERE securityLevel=");
	out.print(seclevel);
	out.write("\r\n\t\t");
        int evalDoAfterBody = _jspx_th_RRsql_getsecname.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_th_RRsql_getsecname_eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_RRsql_getsecname.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {

      _jspx_th_RRsql_getsecname.release();
    	// exit the jsp
      	return;
    }
    _jspx_th_RRsql_getsecname.release();

    // Get tagResults object here
    net.talnero.RRSupport.tagResults getsecname=null;
    getsecname =(net.talnero.RRSupport.tagResults)pageContext.findAttribute("getsecname");

	//Display security level name

	out.write("\r\n\t\t");
	out.print(getsecname.Field("Descr"));
	out.write("\r\n\t\t</td>\r\n\t</tr>\t   \r\n\t");

	//Clean up the queries
	getgroupname.close();
	getsecname.close();


     
	//Goto the next row in the result of the objectsecurity query

	out.write("\r\n\r\n");
        // The loop tag decides whether another row remains; EVAL_BODY_AGAIN renders the next row
        // with the same flg state.
        int evalDoAfterBody = _jspx_th_RRloop_objectsecurityloop.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_th_RRloop_objectsecurityloop_eval != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = pageContext.popBody();
      }
    }
    if (_jspx_th_RRloop_objectsecurityloop.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {

      _jspx_th_RRloop_objectsecurityloop.release();
    	// exit the jsp
      	return;
    }
    _jspx_th_RRloop_objectsecurityloop.release();

    out.write("\r\n\r\n");
 	//Close Object query result
	
    out.write('\r');
    out.write('\n');
    // The outer result stays open for the whole loop, because each row reads it, and is closed
    // only after the loop tag has been released.
    objectsecurity.close();
    out.write("\r\n\r\n\r\n</table>\r\n");
    // endAppTag runs the end-app tag that pairs with the start tag at the top and returns true
    // when that tag asks to skip the rest of the page.
    if (endAppTag(ctx)) return;
    out.write('\r');
    out.write('\n');
  } catch (Throwable t) {
    // SkipPageException ends the page quietly; any other throwable discards the buffered output
    // and goes to the page context's exception handling.
    if (!(t instanceof SkipPageException)){
      out = _jspx_out;
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (ctx != null) ctx.handlePageException(t);
    }
  } finally {
    // Releasing the page context in finally runs on normal exit, on the early returns and after an
    // exception.
    if (_jspxFactory != null) _jspxFactory.releasePageContext(ctx);
  }
}

    /**
     * Replaces &, <, >, " and ' with entities, so the result is safe to place inside a quoted HTML
     * attribute; any other character is copied unchanged and null comes back as null.
     */
    private static String escapeAttr(String s)
  {
	if (s == null) return null;
	StringBuilder sb = new StringBuilder(s.length());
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
     * Creates, runs and releases an abort tag, returning true only when its doEndTag returns
     * SKIP_PAGE, so the caller knows to return at once.
     */
    private boolean abortTag(javax.servlet.jsp.PageContext pageContext) throws Throwable
  {
  // Declare local vairables
  	javax.servlet.jsp.JspWriter out = pageContext.getOut();
	
	// RRTag: Start the Abort Tag
	net.talnero.RRSupport.avAbort _jspx_th_RRabort_31 = new net.talnero.RRSupport.avAbort();
      _jspx_th_RRabort_31.setPageContext(pageContext);
      _jspx_th_RRabort_31.setParent(null);
      _jspx_th_RRabort_31.doStartTag();
      if (_jspx_th_RRabort_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  	// exit jsp
  
        _jspx_th_RRabort_31.release();
  	return true;
      }
      _jspx_th_RRabort_31.release();
	
  	// We finished without errors
	return false;
  } // end function abortTag




    /**
     * Mirrors abortTag for the end-app tag: it returns true only when that tag's doEndTag returns
     * SKIP_PAGE, and the caller then returns before writing the final line break.
     */
    private boolean endAppTag(javax.servlet.jsp.PageContext pageContext) throws Throwable
  {
  // Declare local vairables
  	javax.servlet.jsp.JspWriter out = pageContext.getOut();
	
	// RRTag: Close the appstart tag to close the app
	  net.talnero.RRSupport.avEndApp _jspx_th_RRendapp_33 = new net.talnero.RRSupport.avEndApp();
	  _jspx_th_RRendapp_33.setPageContext(pageContext);
  	  _jspx_th_RRendapp_33.setParent(null);
	  _jspx_th_RRendapp_33.doStartTag();
	  if (_jspx_th_RRendapp_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
  		// exit jsp
  
        	_jspx_th_RRendapp_33.release();
		return true;
	  }
        _jspx_th_RRendapp_33.release();
	return false;
  } // end function endAppTag




}
