/*
 * Handles a posted login form. It checks the credentials either through ExtSecurity or against the
 * password column of the user's userauth row, enforces per-user-type seat counts and an evaluation
 * expiry kept in cdata rows, then fills the session and redirects to reportoption.jsp. Control
 * runs top to bottom through one long _jspService method, and each database step is an avSQL tag
 * whose body text is the SQL and whose result object is then read back from the page context under
 * the tag's name. Failures write an ACCESS DENIED page and call the small helper methods below,
 * which render a Try Again form and an avAbort tag and report through their boolean result whether
 * the page must stop. The session is both read (earlier usergroup, datasrc, userid, urloptions)
 * and written (identity, license and group data) by this page.
 */
package net.talnero.RRweb;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;

import net.talnero.RRExternalAuth.ExtSecurity;

import org.apache.jasper.runtime.JspRuntimeLibrary;

/**
 * Servlet for the login check: HttpJspBase routes each request to _jspService, and
 * JspSourceDependent exposes the included fragments listed in _jspx_dependants.
 */
public final class authenticate_jsp extends org.apache.jasper.runtime.HttpJspBase
                    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Paths of the two included query fragments this page depends on, filled once in the static
   * block and shared by all instances.
   */
  private static java.util.List _jspx_dependants;

  static {
    // Capacity 2 matches the two entries added below.
    _jspx_dependants = new java.util.ArrayList(2);
    _jspx_dependants.add("/query/checkAddUser.inc");
    _jspx_dependants.add("/query/checkregistry.inc");
  }

  /**
   * Returns the shared list itself, not a copy, as the JspSourceDependent contract asks.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs the whole login flow for one request. Without a Login parameter it only writes
   * whitespace; otherwise it authenticates, checks licenses, writes denied pages on failure and
   * ends with a redirect. Any Throwable other than SkipPageException goes to the page context's
   * exception handling, and the page context is released in finally on every path.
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
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // No error page URL, a session is required, an 8192-byte output buffer and autoflush on;
      // because a session is requested, session below is available for the attribute reads.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

  /*
   * Checks the login and password, verifies the license and then
   * stores the user's information in the session.
   */

   String FormLogin = request.getParameter("Login");
   // UGroup and usergroup both start from the same session attribute and are overwritten once the
   // user is authenticated, so the session values only survive on paths that never reassign them.
   String UGroup  =  (String)session.getAttribute("usergroup");
   String datasrc  = (String)session.getAttribute("datasrc"); 
   String usergroup =  (String)session.getAttribute("usergroup");
   // userid likewise starts from the session and is replaced by the userauth row, or by the newly
   // inserted id when an external user is added.
   String userid = (String)session.getAttribute("userid");
   String Allowlogout = request.getParameter("Allowlogout");
   String runreportdirectly = request.getParameter("runreportdirectly");
   // Earlier URL options are kept and extended with the user's own urloptions before the redirect.
   String urloptions = (String)session.getAttribute("urloptions");
   
   // Chooses the authentication path for the whole request: true sends credentials to ExtSecurity
   // and lets a missing userauth row be created; false compares the posted password with the row's
   // password column.
   boolean UseExternalAuth = ExtSecurity.inUse();
   
   // Only assigned when external auth is in use; the later calls on it (getDataSrc, getSecGroups)
   // sit behind the same UseExternalAuth checks.
   net.talnero.RRExternalAuth.ExtSecurity extAuth = null;
   
   // Empty means a denied page shows the generic invalid-usercode text; a non-empty value is
   // printed in its place.
   String ErrMsg = "";
   
   String pw = "";
   
   String DSName = "Rptdb";
   String key = "rptwriter";
   // Set to 1 at the start of processing and cleared to 0 only when a credential check succeeds;
   // the final denied-page check reads it.
   int nologin;

   // Without a posted Login field the page does no authentication at all and only emits
   // whitespace.
   if (FormLogin != null)
   {
     // pw is null when the form posts no Password field.
     pw = request.getParameter("Password");

     nologin = 1;
    if (UseExternalAuth)
    {
	
	// Tracing to standard output marks which branch ran; the failure branch also prints the login
	// and the service's error text.
	System.out.println("in external Auth");
	extAuth = new net.talnero.RRExternalAuth.ExtSecurity( );
	// The domain request parameter is passed through unchanged; on success the group and data
	// source come from the external service rather than from userauth.
	if (extAuth.LoginUser( FormLogin, pw, request.getParameter("domain") ) )
	{
	    System.out.println("Logged in");
	    nologin = 0;
	    UGroup  = extAuth.getUserGroup();
	    usergroup = UGroup;
	    datasrc =  extAuth.getDataSrc();
	}
	else
	{
	   nologin = 1;
	   ErrMsg = extAuth.getLoginError();
	   System.out.println("Auth Failed for user --" + FormLogin + " Error-" + extAuth.getLoginError() ); 
	}
     // Writes the denied page at once; processing still continues below unless one of the helper
     // tags reports that the page must stop, in which case this method returns.
     if (nologin == 1)
      {
      out.write("\r\n\t\t\t<body background=\"\" width=712 height=389 border=0></body>\r\n\t\r\n\t\t\t\t<CENTER>\r\n\t\t\t\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">ACCESS DENIED </FONT></B>\r\n\t\t\t\t<BR> Login Failed - ");

	 if ("".equals ( ErrMsg) )
	 {
		out.write(" Invalid Usercode or password ");

	 }
	 else
	 {
		out.write(' ');
		out.print( ErrMsg);

	 }

	
      out.write("\r\n\t  \t\t\t");
      // Each helper returns true when a tag asked to skip the rest of the page, so returning here
      // leaves all remaining steps undone.
      if (_jspx_meth_avForm_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t\t<br>\r\n\t\t\t\t<div align=\"CENTER\">\r\n\t\t\t\t");
      if (_jspx_meth_avAbort_0(_jspx_page_context))
        return;
      }
    }
     
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_0 = new net.talnero.RRSupport.avSQL();
      // Looks up the userauth row for the posted login. setName gives the page attribute under
      // which the result object is read back after the tag ends, and setDbsource picks the rptdb
      // source.
      _jspx_th_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_0.setParent(null);
      _jspx_th_avSQL_0.setName("Usersrc");
      _jspx_th_avSQL_0.setDbsource("rptdb");
      int _jspx_eval_avSQL_0 = _jspx_th_avSQL_0.doStartTag();
      // Tag body protocol: SKIP_BODY omits the SQL text; any other result except EVAL_BODY_INCLUDE
      // redirects out into a pushed BodyContent handed to the tag, so the SQL goes to the tag and
      // not to the response. The loop repeats while doAfterBody returns EVAL_BODY_AGAIN, and
      // popBody restores the page writer. Every later avSQL block follows this same sequence.
      if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_0.doInitBody();
        }
        do {
          out.write("\r\n\t\tSELECT * FROM userauth\r\n\t\twhere Login = '");
          // Single quotes are doubled so the login stays inside the quoted literal, for example
          // O'Neil becomes O''Neil; FormLogin cannot be null here because of the outer check.
          out.print( FormLogin.replace("'", "''") );
          out.write("'\r\n\t");
          int evalDoAfterBody = _jspx_th_avSQL_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // SKIP_PAGE from doEndTag ends the request without running the later steps; release is
      // called on both paths.
      if (_jspx_th_avSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_0.release();
        return;
      }
      _jspx_th_avSQL_0.release();
   
      //  tagResults
      net.talnero.RRSupport.tagResults Usersrc = null;
      // findAttribute searches the page, request, session and application scopes in that order.
      Usersrc = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Usersrc");
      if (Usersrc == null)
        {
	      out.write('\r');
	      out.write('\n');
	      out.write('\t');
          // The literal URL contains no '?', so the ternary always picks '?' and the error text
          // becomes the ShowError query parameter of rpterror.jsp; the request is handed over and
          // the return stops this page.
          pageContext.forward( "rpterror.jsp" + ( "rpterror.jsp".indexOf('?')>0? '&': '?' ) + JspRuntimeLibrary.URLEncode("ShowError", request.getCharacterEncoding())+ "=" +JspRuntimeLibrary.URLEncode("select query returned null", request.getCharacterEncoding()));
 
          return;
        }
      // No userauth row: an external user may be created here if a seat is free for its type,
      // while a local login fails outright.
      if (Usersrc.RecordCount == 0)
	{
         if (UseExternalAuth)
          { 
		  // When the external login failed, UGroup still holds the session's earlier usergroup, so
		  // the slot is derived from that value.
		  String check_user_type = UGroup;
		  // license slot of the user type; 0 when the type is unknown
		  int C_id = 0;
		  int MaxRecs = 0;
		  // Built-in seat allowance per slot, indexed by C_id: one seat each for slots 1 and 2,
		  // ten for slot 3, none for slot 0. It is used only when no stored allowance row exists
		  // yet.
		  int MaxRecArr []   = {0,1,1,10};
		  // Group lists per slot for the seat count; Programmer and Superuser share slot 1, so
		  // their users are counted together.
		  String Qry_str[] = {"", "('Programmer','Superuser')", "('Designer')", "('User')"};
		  if ("Programmer".equals(check_user_type) || "Superuser".equals(check_user_type))
		  {
			     C_id = 1;
		   }
		   else
		   {
		    if ("Designer".equals(check_user_type))
		    {
			     C_id = 2;
		    }
		   else
		    {
		     if ("User".equals(check_user_type))
		     {
			    C_id = 3;
		    }

		   }
		  }

      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_1.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_1.setParent(null);
      _jspx_th_avSQL_1.setName("getcusercounts");
      _jspx_th_avSQL_1.setDbsource("rptdb");
      int _jspx_eval_avSQL_1 = _jspx_th_avSQL_1.doStartTag();
      if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_1.doInitBody();
        }
        do {
          // The allowance row's cfid is UT followed by the slot number, for example UT3 for the
          // User type.
          out.write("\r\n\t\t select * from cdata \r\n\t\t where cfid = 'UT");
          out.print( C_id );
          out.write("' and app = 'lic'\r\n");
          int evalDoAfterBody = _jspx_th_avSQL_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_1.release();
        return;
      }
      _jspx_th_avSQL_1.release();
      //  tagResults
      net.talnero.RRSupport.tagResults getcusercounts = null;
      getcusercounts = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getcusercounts");
      // NUM1 holds the stored allowance for this slot; it is replaced below by the built-in
      // default when the query found no row.
      int AllowedCount = getcusercounts.getInt("NUM1");
      boolean OkToAddUser = true; 

      // First use of this slot: cdata is seeded with the default so later logins read a stored
      // value. For a Designer, C_id 2 gives AllowedCount 1 and inserts cfid UT2 with num1 1.
      if (getcusercounts.RecordCount == 0)
       {
           AllowedCount = MaxRecArr[C_id];

      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_2.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_2.setParent(null);
      _jspx_th_avSQL_2.setName("insertusercounts");
      _jspx_th_avSQL_2.setDbsource("rptdb");
      int _jspx_eval_avSQL_2 = _jspx_th_avSQL_2.doStartTag();
      if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tINSERT INTO cdata( cfid,app,num1) \r\n\t\t\tVALUES ('UT");
          out.print( C_id );
          out.write("','lic','");
          out.print(AllowedCount);
          out.write("')\r\n\t\t");
          int evalDoAfterBody = _jspx_th_avSQL_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_2.release();
        return;
      }
      _jspx_th_avSQL_2.release();
      //  tagResults
      net.talnero.RRSupport.tagResults insertusercounts = null;
      insertusercounts = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("insertusercounts");
      // The insert's result object is only closed; nothing is read from it.
      insertusercounts.close();

       }
        int AllowedUsers = AllowedCount; 
       
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_3.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_3.setParent(null);
      _jspx_th_avSQL_3.setName("countusers");
      _jspx_th_avSQL_3.setDbsource("rptdb");
      int _jspx_eval_avSQL_3 = _jspx_th_avSQL_3.doStartTag();
      if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_3.doInitBody();
        }
        do {
          // Counts existing userauth rows in the slot's groups, for example groups in ('Designer')
          // for slot 2.
          out.write("\r\n\t\t\tselect count(*) from userauth where groups in ");
          out.print( Qry_str[C_id]);
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_avSQL_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_3.release();
        return;
      }
      _jspx_th_avSQL_3.release();
      //  tagResults
      net.talnero.RRSupport.tagResults countusers = null;
      countusers = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("countusers");
      // The first column of the result is the count.
      int actualCount = countusers.getInt(1);
       // Strictly less than: with 10 allowed User seats and 10 existing Users the new user is
       // refused, while with 9 existing the user is added.
       OkToAddUser = actualCount < AllowedUsers;
// Diagnostic output to standard output only; it does not affect the flow.
System.out.println("OkToAddUser="+OkToAddUser+",actualCount="+actualCount);
       System.out.println("C_id="+C_id);

      System.out.println("Qry_str[C_id]="+Qry_str[C_id]);

      // Both result objects are closed before the add-or-deny branch runs.
      countusers.close();
       getcusercounts.close();

       if (OkToAddUser)
       {
		
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_4 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_4.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_4.setParent(null);
      _jspx_th_avSQL_4.setName("findmax");
      _jspx_th_avSQL_4.setDbsource("rptdb");
      int _jspx_eval_avSQL_4 = _jspx_th_avSQL_4.doStartTag();
      if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_4.doInitBody();
        }
        do {
          // The new Userid is one more than the current maximum, because the insert below supplies
          // the id explicitly.
          out.write("\r\n\t\t\tselect max(userid) as nuserid from userauth \r\n    ");
          int evalDoAfterBody = _jspx_th_avSQL_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_4.release();
        return;
      }
      _jspx_th_avSQL_4.release();
      //  tagResults
      net.talnero.RRSupport.tagResults findmax = null;
      findmax = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmax");
      
      // 1 is used when max returns an empty field, as on an empty table; otherwise a maximum of 41
      // gives 42. A non-numeric field makes parseInt throw, which the exception handling at the
      // end takes over.
      int curuserid = 1;

      if (!findmax.Field("nuserid").equals(""))
      {
	       curuserid = Integer.parseInt( findmax.Field("nuserid") ) + 1;
      }

      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_5 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_5.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_5.setParent(null);
      _jspx_th_avSQL_5.setName("fileADD");
      _jspx_th_avSQL_5.setDbsource("rptdb");
      int _jspx_eval_avSQL_5 = _jspx_th_avSQL_5.doStartTag();
      if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_5.doInitBody();
        }
        do {
          // Stores the external user with the derived group and the data source reported by
          // ExtSecurity, so the next login finds this row and skips the seat check.
          out.write("\r\n\t\tINSERT INTO userauth (Userid, login, groups, datasrc)  \r\n\t\tVALUES( ");
          out.print(curuserid);
          out.write(",\r\n\t\t\t'");
          out.print(FormLogin.replace("'", "''"));
          out.write("',\r\n\t\t\t'");
          out.print(UGroup);
          out.write("',\r\n\t\t\t'");
          // extAuth is set here because this block only runs under UseExternalAuth, where it was
          // created before any lookup.
          out.print(extAuth.getDataSrc());
          out.write("'\r\n\t\t\t)\r\n\t");
          int evalDoAfterBody = _jspx_th_avSQL_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_5.release();
        return;
      }
      _jspx_th_avSQL_5.release();
      //  tagResults
      net.talnero.RRSupport.tagResults fileADD = null;
      fileADD = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fileADD");

	     findmax.close();
	     fileADD.close();
		 // The new id becomes the session userid and is used by the group lookup near the end.
		 userid = Integer.toString(curuserid);

  }
	   else
	  {

      // Seat limit reached: the denied page shows the user type and the built-in default allowance
      // for its slot, followed by the Try Again form and the abort tag.
      out.write("\r\n\r\n\t<HTML>\r\n\t<HEAD>\r\n\t<body background=\"\" width=712 height=389 border=0></body>\r\n\t\r\n\t\t\t\t<CENTER>\r\n\t\t\t\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">ACCESS DENIED </FONT></B>\r\n\t\t\t\t</Center>\r\n\t\t\t\t<p>The number of licensed users has been exceeded. Please contact Your Systems Administrator to\r\n\t\t\t\tpurchase additional licenses or delete named users.\r\n\t\t\t\t<P>Type Of User: <b>");
      out.print(check_user_type);
      out.write("</b> Licensed Users: <b>");
      out.print(MaxRecArr[C_id]);
      out.write("</b>\r\n\t\t\t\t<br>\r\n\t  \t\t");
      if (_jspx_meth_avForm_1(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t\t");
      if (_jspx_meth_avAbort_1(_jspx_page_context))
        return;
      out.write("   \r\n   ");

	  }
	}
	else
	{
	 // Local authentication with no matching userauth row always fails.
	 nologin = 1;
	}
        }
        else if (!UseExternalAuth)
        {
          // The posted password is compared with the stored password column by exact,
          // case-sensitive string equality; a missing Password parameter leaves pw null, so equals
          // throws and the exception handling at the end takes over.
          String pwd = Usersrc.Field("password");

          if (pw.equals(pwd))
          {
             nologin = 0;
          }
          else
          { 
              nologin = 1;
	      ErrMsg = "Usercode or Password is invalid";

          }
        }
	 // Local users take group, data source and id from their row even when the password did not
	 // match; the nologin check below still denies them.
	 if (UseExternalAuth == false)
	 {
          UGroup = Usersrc.Field("groups");
          datasrc =  Usersrc.Field("datasrc");
          usergroup =  Usersrc.Field("groups");
          userid = Usersrc.Field("userid");
         }
	 else if (Usersrc.RecordCount != 0)
	 {
          userid = Usersrc.Field("userid");
         }

 // License defaults: login allowed, no recorded first-use time and the evaluation expiry on, until
 // the cdata rows say otherwise.
 String CanLogin = "True";
long now = System.currentTimeMillis();
long lastDate = 0;
String expires = "Y";

      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_6 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_6.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_6.setParent(null);
      _jspx_th_avSQL_6.setName("getcdata1");
      _jspx_th_avSQL_6.setDbsource("rptdb");
      int _jspx_eval_avSQL_6 = _jspx_th_avSQL_6.doStartTag();
      if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_6.doInitBody();
        }
        do {
          // cfid '1' holds the expiry flag; a result count of zero or below counts as missing, and
          // then a row with Y is inserted so the evaluation check applies.
          out.write("\r\n\t\t select * from cdata \r\n\t\t where cfid = '1' and app = 'lic'\r\n");
          int evalDoAfterBody = _jspx_th_avSQL_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_6.release();
        return;
      }
      _jspx_th_avSQL_6.release();
      //  tagResults
      net.talnero.RRSupport.tagResults getcdata1 = null;
      getcdata1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getcdata1");
      if (getcdata1.RecordCount <= 0)
      {

      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_7 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_7.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_7.setParent(null);
      _jspx_th_avSQL_7.setName("insertdata1");
      _jspx_th_avSQL_7.setDbsource("rptdb");
      int _jspx_eval_avSQL_7 = _jspx_th_avSQL_7.doStartTag();
      if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tINSERT INTO cdata( cfid,app,data) \r\n\t\t\tVALUES ('1','lic','Y')\r\n\t\t");
          int evalDoAfterBody = _jspx_th_avSQL_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_7.release();
        return;
      }
      _jspx_th_avSQL_7.release();
      //  tagResults
      net.talnero.RRSupport.tagResults insertdata1 = null;
      insertdata1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("insertdata1");
      insertdata1.close();
       // A freshly inserted flag row starts the evaluation clock now.
       lastDate = now;
      
 }
      		else 
      		{
      		 // Any stored value other than Y, compared ignoring case, turns the evaluation check
      		 // off.
      		 expires = getcdata1.Field("data");
      		}

      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_8 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_8.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_8.setParent(null);
      _jspx_th_avSQL_8.setName("getcdata2");
      _jspx_th_avSQL_8.setDbsource("rptdb");
      int _jspx_eval_avSQL_8 = _jspx_th_avSQL_8.doStartTag();
      if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_8.doInitBody();
        }
        do {
          // cfid '2' holds the first-use time as epoch milliseconds; when absent, the current time
          // is stored, so the first login starts the evaluation period.
          out.write("\r\n\t\t select * from cdata \r\n\t\t where cfid = '2' and app = 'lic'\r\n");
          int evalDoAfterBody = _jspx_th_avSQL_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_8.release();
        return;
      }
      _jspx_th_avSQL_8.release();
      //  tagResults
      net.talnero.RRSupport.tagResults getcdata2 = null;
      getcdata2 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getcdata2");
      if (getcdata2.RecordCount <= 0)
      {

      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_9 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_9.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_9.setParent(null);
      _jspx_th_avSQL_9.setName("insertdata2");
      _jspx_th_avSQL_9.setDbsource("rptdb");
      int _jspx_eval_avSQL_9 = _jspx_th_avSQL_9.doStartTag();
      if (_jspx_eval_avSQL_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_avSQL_9.doInitBody();
        }
        do {
          out.write("\r\n\t\t\tINSERT INTO cdata( cfid,app,data) \r\n\t\t\tVALUES ('2','lic','");
          out.print(now);
          out.write("')\r\n\t\t");
          int evalDoAfterBody = _jspx_th_avSQL_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_9.release();
        return;
      }
      _jspx_th_avSQL_9.release();
      //  tagResults
      net.talnero.RRSupport.tagResults insertdata2 = null;
      insertdata2 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("insertdata2");
      insertdata2.close();
       // Inserting the time also sets lastDate to now, so elapsed days are 0 and the message reads
       // 30 more days.
       lastDate = now;
      
 }
      		else 
      		{
      		 // If the stored time does not parse, lastDate keeps its earlier value: 0 normally,
      		 // which puts expiry 31 days after the epoch and refuses login, or now if the flag row
      		 // was just inserted.
      		 try{
      		 lastDate = Long.parseLong(getcdata2.Field("data"));
      		 }catch(Exception ex1){}
      		}

      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_10 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_10.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_10.setParent(null);
      _jspx_th_avSQL_10.setName("getcdata3");
      _jspx_th_avSQL_10.setDbsource("rptdb");
      int _jspx_eval_avSQL_10 = _jspx_th_avSQL_10.doStartTag();
      if (_jspx_eval_avSQL_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_10.doInitBody();
        }
        do {
          // cfid '3' supplies the session serial value.
          out.write("\r\n\t\t select * from cdata \r\n\t\t where cfid = '3' and app = 'lic'\r\n");
          int evalDoAfterBody = _jspx_th_avSQL_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_10.release();
        return;
      }
      _jspx_th_avSQL_10.release();
      //  tagResults
      net.talnero.RRSupport.tagResults getcdata3 = null;
      getcdata3 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getcdata3");
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_11 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_11.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_11.setParent(null);
      _jspx_th_avSQL_11.setName("getcdata4");
      _jspx_th_avSQL_11.setDbsource("rptdb");
      int _jspx_eval_avSQL_11 = _jspx_th_avSQL_11.doStartTag();
      if (_jspx_eval_avSQL_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_11.doInitBody();
        }
        do {
          // cfid '4' supplies the session purchaser value.
          out.write("\r\n\t\t select * from cdata \r\n\t\t where cfid = '4' and app = 'lic'\r\n");
          int evalDoAfterBody = _jspx_th_avSQL_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_11.release();
        return;
      }
      _jspx_th_avSQL_11.release();
      //  tagResults
      net.talnero.RRSupport.tagResults getcdata4 = null;
      getcdata4 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getcdata4");

// An evaluation copy expires 31 days after its first recorded use
if ( expires.equalsIgnoreCase("Y")  )
{
	// 2678400000 ms is 31 × 86,400,000, the length of the window in milliseconds.
	long expiryDate = lastDate + (long)2678400000L;
	if (now > expiryDate)
	{
	 CanLogin = "False";
     }
	else
	{
          // Whole elapsed days are truncated and subtracted from 30: after 5.5 days the message
          // reads 25 more days.
          session.setAttribute("expires","License expires in " + (30 - ((now - lastDate) / 86400000)) + " more days");
	}
}

// Serial and purchaser are stored whether or not the evaluation check applies.
session.setAttribute("serial",	getcdata3.Field("data"));
session.setAttribute("purchaser",getcdata4.Field("data"));

// All four license result objects are closed before any denied page is written.
getcdata1.close();
getcdata2.close();
getcdata3.close();
getcdata4.close();

// Expired evaluation: writes the denied page with a Try Again form and two abort tags; the code
// after it still runs unless one of those helpers returns true.
if (CanLogin.equalsIgnoreCase("False"))
{


      out.write("\r\n\r\n\t<HTML>\r\n\t<HEAD>\r\n\t<body background=\"\" width=712 height=389 border=0></body>\r\n\t\r\n\t\t\t\t<CENTER>\r\n\t\t\t\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">ACCESS DENIED </FONT></B>\r\n\t\t\t\t</Center>\r\n\t\t\t\t<p>Thank You for evaluating Right Reporter. However, the evaluation period has expired.<br>\r\n\t\t\t\tIf this is a mistake or you wish to purchase a license copy, please contact either \r\n<ol>\r\n\t\t\t\t<li>Your Systems Administrator Or\r\n\t\t\t\t<li>Contoso Labs (<font color = \"blue\"> sales@contoso.example <font color = \"black\"> or call (USA) 555-555-0100)\r\n</ol>\r\n\t\t\t\t<P>\r\n\t  \t\t");
      if (_jspx_meth_avForm_2(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t\t<br>\r\n\t\t\t\t<div align=\"CENTER\">\r\n\t\t\t\t");
      if (_jspx_meth_avAbort_2(_jspx_page_context))
        return;
      out.write("\t\t\t\t<br>\r\n\t\t\t\t");
      if (_jspx_meth_avAbort_3(_jspx_page_context))
        return;
	}

     // Final failed-login check for both authentication paths; the error text rule matches that of
     // the earlier denied page.
     if (nologin == 1)
     {

      out.write("\r\n\t<body background=\"\" width=712 height=389 border=0></body>\r\n\t\r\n\t\t\t\t<CENTER>\r\n\t\t\t\t<B><font face=\"Arial\" size=\"3\" color=\"Red\">ACCESS DENIED </FONT></B>\r\n\t\t\t\t<BR> Login Failed - ");

	 if ("".equals ( ErrMsg) )
	 {
		out.write(" Invalid Usercode or password ");

	 }
	 else
	 {
		out.write(' ');
		out.print( ErrMsg);

	 }

	
      out.write("\r\n\t  \t\t\t");
      if (_jspx_meth_avForm_3(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t\t<br>\r\n\t\t\t\t<div align=\"CENTER\">\r\n\t\t\t\t");
      if (_jspx_meth_avAbort_4(_jspx_page_context))
        return;

     }
   
   
   // The posted login is returned to the browser in a cookie named Login.
   Cookie Login = new Cookie("Login", FormLogin );
   response.addCookie( Login);

   System.out.println("datasrc="+datasrc);
   // These attributes are written only after every denied branch above has had its chance to stop
   // the page.
   session.setAttribute("datasrc", datasrc);
   session.setAttribute("username", FormLogin);
   session.setAttribute("usergroup", UGroup );   
   session.setAttribute("userid", userid);      
   // SFolder starts at the root folder on each login.
   session.setAttribute("SFolder", "/");    
 
   // The logout button is shown unless it is explicitly disabled
   if(  Allowlogout != null &&  Allowlogout.equalsIgnoreCase("no") )  session.setAttribute("Allowlogout", "no" );  
   else  session.setAttribute("Allowlogout", "yes" );
   // runreportdirectly is only ever set to yes here; any other value leaves the session attribute
   // as it was.
   if( runreportdirectly != null && runreportdirectly.equalsIgnoreCase("yes"))  session.setAttribute("runreportdirectly", "yes" );
   // The user's urloptions are appended after existing ones with &: session a=1 and row b=2 give
   // a=1&b=2; with no earlier value the row's value is used alone.
   if( urloptions != null && !urloptions.equals("") )  urloptions += "&"+Usersrc.Field("urloptions" ); 
   else  urloptions =  Usersrc.Field("urloptions" );
   session.setAttribute("urloptions", urloptions );
      //  avSQL
      net.talnero.RRSupport.avSQL _jspx_th_avSQL_12 = new net.talnero.RRSupport.avSQL();
      _jspx_th_avSQL_12.setPageContext(_jspx_page_context);
      _jspx_th_avSQL_12.setParent(null);
      _jspx_th_avSQL_12.setName("GetUserGrps");
      // Group membership is read from the user's own data source rather than rptdb, with userid
      // placed unquoted in the SQL.
      _jspx_th_avSQL_12.setDbsource( datasrc );
      int _jspx_eval_avSQL_12 = _jspx_th_avSQL_12.doStartTag();
      if (_jspx_eval_avSQL_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_avSQL_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_avSQL_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avSQL_12.doInitBody();
        }
        do {
          out.write("\r\n   SELECT groupid as UserGrpID, securitylevel as UserSecLvl\r\n   FROM objgrp\r\n   WHERE ObjectID = ");
          out.print( userid );
          out.write("\r\n   AND   typeofobject = 5\r\n  ");
          int evalDoAfterBody = _jspx_th_avSQL_12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_avSQL_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_avSQL_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_avSQL_12.release();
        return;
      }
      _jspx_th_avSQL_12.release();
      //  tagResults
      net.talnero.RRSupport.tagResults GetUserGrps = null;
      GetUserGrps = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("GetUserGrps");

  // External users get their security groups from ExtSecurity and an empty security-level list;
  // local users get both lists from objgrp, or empty strings when they belong to no group.
  if (UseExternalAuth == true)
   { 
     session.setAttribute("UserGroups", extAuth.getSecGroups() );
     session.setAttribute("UserSecList", "");
      
   }
   else
   {
   if(GetUserGrps.RecordCount != 0){
     session.setAttribute("UserGroups", GetUserGrps.getList("UserGrpID").toString() );
     session.setAttribute("UserSecList", GetUserGrps.getList("UserSecLvl").toString() );
   }
   else{
     session.setAttribute("UserGroups", "" );
     session.setAttribute("UserSecList", "");
   }
  }
	
     // The user row is closed only now because the urloptions step above still reads from it.
     GetUserGrps.close();
     Usersrc.close();
     
      // Redirects to the report options page; return keeps any further output from being written.
      response.sendRedirect("reportoption.jsp");
      return;
   }

      // Reached only when no Login parameter was posted.
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException is a normal stop and is ignored; anything else clears the buffered
      // output, if any, and passes the error to the page context's handler.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Releasing the page context happens on every path, including the early returns above.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the avForm tag holding the Try Again button for the first failed-login page. Returns
   * true when either the nested button or this tag's end asks to skip the page, and the caller
   * then returns from _jspService. The body follows the same push, loop and pop protocol as the
   * avSQL blocks.
   */
  private boolean _jspx_meth_avForm_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avForm
    net.talnero.RRSupport.avForm _jspx_th_avForm_0 = new net.talnero.RRSupport.avForm();
    _jspx_th_avForm_0.setPageContext(_jspx_page_context);
    _jspx_th_avForm_0.setParent(null);
    int _jspx_eval_avForm_0 = _jspx_th_avForm_0.doStartTag();
    if (_jspx_eval_avForm_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avForm_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avForm_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avForm_0.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_avInput_0(_jspx_th_avForm_0, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_avForm_0.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avForm_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avForm_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avForm_0.release();
      return true;
    }
    _jspx_th_avForm_0.release();
    return false;
  }

  /**
   * Adds a button labelled Try Again whose onClick passthrough sends the browser back one page,
   * with the enclosing avForm as parent. True means SKIP_PAGE and the whole page must stop.
   */
  private boolean _jspx_meth_avInput_0(JspTag _jspx_th_avForm_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avInput
    net.talnero.RRSupport.avInput _jspx_th_avInput_0 = new net.talnero.RRSupport.avInput();
    _jspx_th_avInput_0.setPageContext(_jspx_page_context);
    _jspx_th_avInput_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_avForm_0);
    _jspx_th_avInput_0.setType("button");
    _jspx_th_avInput_0.setValue("Try Again");
    _jspx_th_avInput_0.setPassthrough("onClick='history.back()'");
    int _jspx_eval_avInput_0 = _jspx_th_avInput_0.doStartTag();
    if (_jspx_th_avInput_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avInput_0.release();
      return true;
    }
    _jspx_th_avInput_0.release();
    return false;
  }

  /**
   * Runs the avAbort tag after the first failed-login page; it has no body, and true is returned
   * only when its doEndTag reports SKIP_PAGE, which makes the caller return.
   */
  private boolean _jspx_meth_avAbort_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avAbort
    net.talnero.RRSupport.avAbort _jspx_th_avAbort_0 = new net.talnero.RRSupport.avAbort();
    _jspx_th_avAbort_0.setPageContext(_jspx_page_context);
    _jspx_th_avAbort_0.setParent(null);
    int _jspx_eval_avAbort_0 = _jspx_th_avAbort_0.doStartTag();
    if (_jspx_th_avAbort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avAbort_0.release();
      return true;
    }
    _jspx_th_avAbort_0.release();
    return false;
  }

  /**
   * Same form and button as on the first failed-login page, used on the seat-limit page.
   */
  private boolean _jspx_meth_avForm_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avForm
    net.talnero.RRSupport.avForm _jspx_th_avForm_1 = new net.talnero.RRSupport.avForm();
    _jspx_th_avForm_1.setPageContext(_jspx_page_context);
    _jspx_th_avForm_1.setParent(null);
    int _jspx_eval_avForm_1 = _jspx_th_avForm_1.doStartTag();
    if (_jspx_eval_avForm_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avForm_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avForm_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avForm_1.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_avInput_1(_jspx_th_avForm_1, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_avForm_1.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avForm_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avForm_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avForm_1.release();
      return true;
    }
    _jspx_th_avForm_1.release();
    return false;
  }

  /**
   * Try Again button for the seat-limit form, parented to that form's tag.
   */
  private boolean _jspx_meth_avInput_1(JspTag _jspx_th_avForm_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avInput
    net.talnero.RRSupport.avInput _jspx_th_avInput_1 = new net.talnero.RRSupport.avInput();
    _jspx_th_avInput_1.setPageContext(_jspx_page_context);
    _jspx_th_avInput_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_avForm_1);
    _jspx_th_avInput_1.setType("button");
    _jspx_th_avInput_1.setValue("Try Again");
    _jspx_th_avInput_1.setPassthrough("onClick='history.back()'");
    int _jspx_eval_avInput_1 = _jspx_th_avInput_1.doStartTag();
    if (_jspx_th_avInput_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avInput_1.release();
      return true;
    }
    _jspx_th_avInput_1.release();
    return false;
  }

  /**
   * Abort tag after the seat-limit page; true stops the page.
   */
  private boolean _jspx_meth_avAbort_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avAbort
    net.talnero.RRSupport.avAbort _jspx_th_avAbort_1 = new net.talnero.RRSupport.avAbort();
    _jspx_th_avAbort_1.setPageContext(_jspx_page_context);
    _jspx_th_avAbort_1.setParent(null);
    int _jspx_eval_avAbort_1 = _jspx_th_avAbort_1.doStartTag();
    if (_jspx_th_avAbort_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avAbort_1.release();
      return true;
    }
    _jspx_th_avAbort_1.release();
    return false;
  }

  /**
   * Try Again form for the expired-evaluation page.
   */
  private boolean _jspx_meth_avForm_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avForm
    net.talnero.RRSupport.avForm _jspx_th_avForm_2 = new net.talnero.RRSupport.avForm();
    _jspx_th_avForm_2.setPageContext(_jspx_page_context);
    _jspx_th_avForm_2.setParent(null);
    int _jspx_eval_avForm_2 = _jspx_th_avForm_2.doStartTag();
    if (_jspx_eval_avForm_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avForm_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avForm_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avForm_2.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t\t");
        if (_jspx_meth_avInput_2(_jspx_th_avForm_2, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_avForm_2.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avForm_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avForm_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avForm_2.release();
      return true;
    }
    _jspx_th_avForm_2.release();
    return false;
  }

  /**
   * Try Again button for the expired-evaluation form.
   */
  private boolean _jspx_meth_avInput_2(JspTag _jspx_th_avForm_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avInput
    net.talnero.RRSupport.avInput _jspx_th_avInput_2 = new net.talnero.RRSupport.avInput();
    _jspx_th_avInput_2.setPageContext(_jspx_page_context);
    _jspx_th_avInput_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_avForm_2);
    _jspx_th_avInput_2.setType("button");
    _jspx_th_avInput_2.setValue("Try Again");
    _jspx_th_avInput_2.setPassthrough("onClick='history.back()'");
    int _jspx_eval_avInput_2 = _jspx_th_avInput_2.doStartTag();
    if (_jspx_th_avInput_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avInput_2.release();
      return true;
    }
    _jspx_th_avInput_2.release();
    return false;
  }

  /**
   * First of the two abort tags after the expired-evaluation page.
   */
  private boolean _jspx_meth_avAbort_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avAbort
    net.talnero.RRSupport.avAbort _jspx_th_avAbort_2 = new net.talnero.RRSupport.avAbort();
    _jspx_th_avAbort_2.setPageContext(_jspx_page_context);
    _jspx_th_avAbort_2.setParent(null);
    int _jspx_eval_avAbort_2 = _jspx_th_avAbort_2.doStartTag();
    if (_jspx_th_avAbort_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avAbort_2.release();
      return true;
    }
    _jspx_th_avAbort_2.release();
    return false;
  }

  /**
   * Second abort tag on the expired-evaluation page, reached only when the first did not stop it.
   */
  private boolean _jspx_meth_avAbort_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avAbort
    net.talnero.RRSupport.avAbort _jspx_th_avAbort_3 = new net.talnero.RRSupport.avAbort();
    _jspx_th_avAbort_3.setPageContext(_jspx_page_context);
    _jspx_th_avAbort_3.setParent(null);
    int _jspx_eval_avAbort_3 = _jspx_th_avAbort_3.doStartTag();
    if (_jspx_th_avAbort_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avAbort_3.release();
      return true;
    }
    _jspx_th_avAbort_3.release();
    return false;
  }

  /**
   * Abort tag after the final failed-login page.
   */
  private boolean _jspx_meth_avAbort_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avAbort
    net.talnero.RRSupport.avAbort _jspx_th_avAbort_4 = new net.talnero.RRSupport.avAbort();
    _jspx_th_avAbort_4.setPageContext(_jspx_page_context);
    _jspx_th_avAbort_4.setParent(null);
    int _jspx_eval_avAbort_4 = _jspx_th_avAbort_4.doStartTag();
    if (_jspx_th_avAbort_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avAbort_4.release();
      return true;
    }
    _jspx_th_avAbort_4.release();
    return false;
  }

  /**
   * Try Again form for the final failed-login page.
   */
  private boolean _jspx_meth_avForm_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avForm
    net.talnero.RRSupport.avForm _jspx_th_avForm_3 = new net.talnero.RRSupport.avForm();
    _jspx_th_avForm_3.setPageContext(_jspx_page_context);
    _jspx_th_avForm_3.setParent(null);
    int _jspx_eval_avForm_3 = _jspx_th_avForm_3.doStartTag();
    if (_jspx_eval_avForm_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
      if (_jspx_eval_avForm_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
        out = _jspx_page_context.pushBody();
        _jspx_th_avForm_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
        _jspx_th_avForm_3.doInitBody();
      }
      do {
        out.write("\r\n\t\t\t\t");
        if (_jspx_meth_avInput_3(_jspx_th_avForm_3, _jspx_page_context))
          return true;
        out.write("\r\n\t\t\t\t");
        int evalDoAfterBody = _jspx_th_avForm_3.doAfterBody();
        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
      if (_jspx_eval_avForm_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
        out = _jspx_page_context.popBody();
    }
    if (_jspx_th_avForm_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avForm_3.release();
      return true;
    }
    _jspx_th_avForm_3.release();
    return false;
  }

  /**
   * Try Again button for the final failed-login form.
   */
  private boolean _jspx_meth_avInput_3(JspTag _jspx_th_avForm_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  avInput
    net.talnero.RRSupport.avInput _jspx_th_avInput_3 = new net.talnero.RRSupport.avInput();
    _jspx_th_avInput_3.setPageContext(_jspx_page_context);
    _jspx_th_avInput_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_avForm_3);
    _jspx_th_avInput_3.setType("button");
    _jspx_th_avInput_3.setValue("Try Again");
    _jspx_th_avInput_3.setPassthrough("onClick='history.back()'");
    int _jspx_eval_avInput_3 = _jspx_th_avInput_3.doStartTag();
    if (_jspx_th_avInput_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_avInput_3.release();
      return true;
    }
    _jspx_th_avInput_3.release();
    return false;
  }
}
