/*
 * Renders a group-delete page that deletes a group only when nothing refers to it. It first runs a
 * query that joins objgrp, groups and objtypes for the requested group id. If rows come back, it
 * lists each referencing object, looks up that object's display name with a nested query chosen by
 * its type code, and links to the page that maintains it. If no rows come back, it runs a DELETE
 * on groups and redirects to grouplist.jsp. Each SQL statement is written into the body of an
 * avSQL tag, and its results are then read back as a tagResults page attribute under the name
 * given to setName.
 */
package net.talnero.RRweb;

@SuppressWarnings("all")
public final class groupinfodelete_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Nothing in this class assigns this static list, so it stays null and getDependants returns
   * null.
   */
  private static java.util.List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Does one pass over the string and replaces the five characters that are special in HTML text
   * and quoted attributes with entity references, copying every other character as is. For
   * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null input gives null, which
   * JspWriter.print then writes as the text null.
   */
  private static String htmlEscape(String s) {
    if (s == null)
      return null;
    // The initial capacity is only a hint, since each escaped character adds up to five more chars
    // and StringBuilder grows as needed.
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
   * Form-encodes the value as UTF-8 so it can sit in a query string, for example 12 a becomes
   * 12+a. A null input passes through as null. UTF-8 support is required of every Java platform,
   * so the declared exception is not expected in practice.
   */
  private static String urlEncode(String s) throws java.io.UnsupportedEncodingException {
    return s == null ? null : java.net.URLEncoder.encode(s, "UTF-8");
  }

  /**
   * Handles one request in three steps: startapp, then either the reference list or the delete
   * plus redirect, then endapp. Any throwable is routed to the page context's exception handling.
   * The page context is released in the finally block on every path.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.jsp.JspFactory _jspxFactory = null;
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments mean no error page URL, a session is required (one is created if absent), an
      // 8192-char buffer and autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write('\r');
      out.write('\n');
      //  RR:startapp
      net.talnero.RRSupport.avStartApp _jspx_th_RR_startapp_0 = new net.talnero.RRSupport.avStartApp();
      // The startapp tag takes the page title and the data source from the session attribute
      // datasrc. That value is null if the session has no such attribute.
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Group Delete");
      _jspx_th_RR_startapp_0.setSource((java.lang.String)session.getAttribute( "datasrc" ));
      _jspx_th_RR_startapp_0.doStartTag();
      // A SKIP_PAGE result abandons the rest of the page. The tag is released before the early
      // return, the same pattern used after every tag below.
      if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write("\r\n\r\n\r\n");
 // Read again as a local because each query tag below needs the data source name.
 String datasrc = (java.lang.String)session.getAttribute( "datasrc" ); 
				 // The check that follows keeps 42 or -7 unchanged but turns a missing value or
				 // one like 42;x into 0. Leading zeros and long digit strings still pass, because
				 // the pattern has no length limit.
				 String groupid = request.getParameter("groupid");
				 // the id is written into the SQL text, so only plain numbers are let through
				 if (groupid == null || !groupid.matches("-?[0-9]+"))
				   groupid = "0";
				 // These hold the current row's object type code and the display name looked up
				 // for it. Both are reset on each pass of the loop below.
				 String tob = "";
				 String actname = "";
				
      out.write("\r\n\r\n        ");
      out.write("\r\n\r\n\t");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      // The name given here is the attribute that findAttribute reads back after the tag ends.
      _jspx_th_RR_query_0.setName("ChkGroupExists");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      // SKIP_BODY skips the SQL entirely. Any result other than EVAL_BODY_INCLUDE swaps out for a
      // BodyContent, so the SQL text below is buffered for the tag instead of reaching the
      // response.
      if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        do {
          // Both conditions on groupid mean rows appear only when references exist and the groups
          // row itself exists. Ordering by type keeps objects of one kind together in the listing.
          out.write("\r\n\t\tSELECT objgrp.typeofobject as typeofobject,\r\n\t\t       objgrp.objectid as objectid,\r\n\t\t       objtypes.typeofobject as objname,\r\n\t\t       groups.groupname as groupname\r\n\t\tfrom objgrp,groups,objtypes\r\n\t\twhere objgrp.groupid = ");
          out.print(groupid);
          out.write(" and\r\n\t\t      groups.groupid = ");
          out.print(groupid);
          out.write(" and\r\n\t\t      objtypes.id = objgrp.typeofobject\r\n\t\torder by objgrp.typeofobject\r\n\t");
          // EVAL_BODY_AGAIN would write the SQL body a second time. Any other value ends the body
          // loop.
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the page writer. Without it, the HTML written later would land in the
          // tag's buffer instead of the response.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
        return;
      }
      _jspx_th_RR_query_0.release();
      net.talnero.RRSupport.tagResults ChkGroupExists = null;
      // findAttribute searches the page, request, session and application scopes in that order. A
      // null result makes the RecordCount read below throw, and the catch block then hands that
      // exception to handlePageException.
      ChkGroupExists = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("ChkGroupExists");
      out.write("\r\n\r\n\r\n        ");
      // a group that is still referenced is listed instead of deleted
      if (ChkGroupExists.RecordCount > 0) {
        out.write("\r\n        \r\n        ");

	String CurrentTab = "list";
	
        out.write("\r\n\r\n");
        // The flush makes output buffered so far go out before the included page writes its own.
        out.flush();
        // The title page is included at request time, with its buffer flushed after the include.
        org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);
        out.write("\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n        \r\n      <p>\r\n      <font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n         * Group <font color=\"red\"><b>");
        // The group name comes from the joined groups row, so it is the same on every result row.
        out.print(htmlEscape(ChkGroupExists.Field("groupname")));
        out.write("</b></font> is currently being referenced in following objects.\r\n     <br>* Please remove references to this group from these objects and then delete the group.\r\n     <br>* Click on the object name to maintain the object.\r\n     <p></font>\r\n     <center>\r\n     <table width=\"500\" cellspacing=\"4\" cellpadding=\"4\" align=\"center\">\r\n     <tr bgcolor=\"#FF97CB\">\r\n     <td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Type Of Object</font></td>\r\n     <td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Object Name</font></td>\r\n\r\n     </tr>\r\n\r\n     ");
        //  RR:loop
        net.talnero.RRSupport.avLoop _jspx_th_RR_loop_0 = new net.talnero.RRSupport.avLoop();
        // The loop tag walks the ChkGroupExists results, and its body reads fields through the
        // same ChkGroupExists object, so the two share that result.
        _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
        _jspx_th_RR_loop_0.setParent(null);
        _jspx_th_RR_loop_0.setQuery("ChkGroupExists");
        int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_loop_0.doInitBody();
          }
          do {
            out.write('\r');
            out.write('\n');

				 // The type code is compared as text, so a value such as 01 matches none of the
				 // branches below.
				 tob = ChkGroupExists.Field("typeofobject");
				 actname = "";
				
            // Types 1 and 3 both take their name from tblinfo. Any code other than 1 to 5 leaves
            // actname empty, so that row shows no name and gets no link.
            if (tob.equals("1") || tob.equals("3")) {
              out.write("\r\n\r\n\t");
              //  RR:query
              net.talnero.RRSupport.avSQL _jspx_th_RR_query_1 = new net.talnero.RRSupport.avSQL();
              _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
              // The nested query names the loop tag as its parent, so the tag tree matches the
              // nesting in the page.
              _jspx_th_RR_query_1.setParent(_jspx_th_RR_loop_0);
              _jspx_th_RR_query_1.setName("tblname");
              _jspx_th_RR_query_1.setDbsource(datasrc);
              int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
              if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_1.doInitBody();
                }
                do {
                  // The object id from the current row is written straight into the SQL text as
                  // the table id.
                  out.write("\r\n\t\tSELECT tblinfo.tbldesc as name\r\n\t\tfrom tblinfo\r\n\t\twhere tblinfo.tblid = ");
                  out.print(ChkGroupExists.Field("objectid"));
                  out.write('\r');
                  out.write('\n');
                  out.write('\t');
                  int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_RR_query_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_query_1.release();
                return;
              }
              _jspx_th_RR_query_1.release();
              net.talnero.RRSupport.tagResults tblname = null;
              tblname = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("tblname");
              out.write("\r\n\t\r\n\t");
 // Only the name from the current row of the lookup is used, and the lookup result is closed at
 // once, before the next row of the loop.
 actname = tblname.Field("name");
				 	tblname.close();
            }
            // Type 2 takes its name from the rpttbl report table.
            if (tob.equals("2")) {
              out.write("\r\n\t\r\n\t");
              //  RR:query
              net.talnero.RRSupport.avSQL _jspx_th_RR_query_2 = new net.talnero.RRSupport.avSQL();
              _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
              _jspx_th_RR_query_2.setParent(_jspx_th_RR_loop_0);
              _jspx_th_RR_query_2.setName("rptname");
              _jspx_th_RR_query_2.setDbsource(datasrc);
              int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
              if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_2.doInitBody();
                }
                do {
                  // The object id from the current row is written into the SQL as the report id.
                  out.write("\r\n\t\tSELECT rpttbl.rptname as name\r\n\t\tfrom rpttbl\r\n\t\twhere rpttbl.rptid = ");
                  out.print(ChkGroupExists.Field("objectid"));
                  out.write('\r');
                  out.write('\n');
                  out.write('\t');
                  int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_RR_query_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_query_2.release();
                return;
              }
              _jspx_th_RR_query_2.release();
              net.talnero.RRSupport.tagResults rptname = null;
              rptname = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("rptname");
              out.write("\r\n\t\r\n\t");
 actname = rptname.Field("name");
				 	rptname.close();
            }
            // Type 4 takes its name from the listbox table.
            if (tob.equals("4")) {
              out.write("\r\n\t\r\n\t");
              //  RR:query
              net.talnero.RRSupport.avSQL _jspx_th_RR_query_3 = new net.talnero.RRSupport.avSQL();
              _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
              _jspx_th_RR_query_3.setParent(_jspx_th_RR_loop_0);
              _jspx_th_RR_query_3.setName("lstname");
              _jspx_th_RR_query_3.setDbsource(datasrc);
              int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
              if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_3.doInitBody();
                }
                do {
                  // The object id from the current row is written into the SQL as the list box id.
                  out.write("\r\n\t\tSELECT listbox.listboxname as name\r\n\t\tfrom listbox\r\n\t\twhere listbox.id = ");
                  out.print(ChkGroupExists.Field("objectid"));
                  out.write('\r');
                  out.write('\n');
                  out.write('\t');
                  int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_RR_query_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_query_3.release();
                return;
              }
              _jspx_th_RR_query_3.release();
              net.talnero.RRSupport.tagResults lstname = null;
              lstname = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("lstname");
              out.write("\r\n\t\r\n\t");
 actname = lstname.Field("name");
				 	lstname.close();
            }
            // Type 5 takes its name from the userauth table, using the login as the display name.
            if (tob.equals("5")) {
              out.write('\r');
              out.write('\n');
              out.write('\t');
              //  RR:query
              net.talnero.RRSupport.avSQL _jspx_th_RR_query_4 = new net.talnero.RRSupport.avSQL();
              _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
              _jspx_th_RR_query_4.setParent(_jspx_th_RR_loop_0);
              _jspx_th_RR_query_4.setName("usrname");
              _jspx_th_RR_query_4.setDbsource(datasrc);
              int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
              if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_RR_query_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_RR_query_4.doInitBody();
                }
                do {
                  // The object id from the current row is written into the SQL as the user id.
                  out.write("\r\n\t\tSELECT userauth.login as name\r\n\t\tfrom userauth\r\n\t\twhere userauth.userid = ");
                  out.print(ChkGroupExists.Field("objectid"));
                  out.write('\r');
                  out.write('\n');
                  out.write('\t');
                  int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              if (_jspx_th_RR_query_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                _jspx_th_RR_query_4.release();
                return;
              }
              _jspx_th_RR_query_4.release();
              net.talnero.RRSupport.tagResults usrname = null;
              usrname = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("usrname");
              out.write("\r\n\t\r\n\t");
 actname = usrname.Field("name");
				 	usrname.close();
            }
            out.write("\r\n     <tr>\r\n\r\n     <td width=\"200\">\r\n     <font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
            // The object type name from objtypes is escaped before it goes into the table cell.
            out.print(htmlEscape(ChkGroupExists.Field("objname")));
            out.write("</font></td>\r\n     <td width=\"200\">\r\n     <font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">\r\n\r\n");
 // The same object id read here goes, URL-encoded, into the link target for types 1, 2, 4 and 5.
 // Type 3 links to querylist.jsp with no id.
 String objectid = ChkGroupExists.Field("objectid");
				if (tob.equals("1"))
				 {
			 
            // Type 1 links to tableinfo.jsp with the object id as tblid.
            out.write("\r\n     <A HREF=tableinfo.jsp?tblid=");
            out.print(urlEncode(objectid));
            out.write(">\r\n    ");

				 }
				 if (tob.equals("2"))
				 {
				 
				 
            // Type 2 links to reportinfo.jsp with the object id as rptid.
            out.write("\r\n     <A HREF=reportinfo.jsp?rptid=");
            out.print(urlEncode(objectid));
            out.write(">\r\n\r\n     ");

				 }
				 
				 if (tob.equals("3"))
				 {
				 
            out.write("\r\n     <A Href=querylist.jsp>\r\n\r\n     ");

				 }
				 
				 if (tob.equals("4"))
				 {
				 
            // Type 4 links to listinfo.jsp with the object id as listid.
            out.write("\r\n     <A HREF=listinfo.jsp?listid=");
            out.print(urlEncode(objectid));
            out.write(">\r\n    ");

				 }
				 if (tob.equals("5"))
				 {
				 
            // Type 5 links to userinfo.jsp with the object id as userid.
            out.write("\r\n     <A HREF=userinfo.jsp?userid=");
            out.print(urlEncode(objectid));
            out.write(">\r\n\r\n    ");

				 }
				 
            out.write("\r\n    ");
            // The looked-up name is escaped before it is written, and it is empty for unknown type
            // codes.
            out.print(htmlEscape(actname));
            out.write("</font></td>\r\n\r\n  </tr>\r\n     ");
            // The loop tag decides whether another row follows. Any value other than
            // EVAL_BODY_AGAIN ends the listing.
            int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_RR_loop_0.release();
          return;
        }
        _jspx_th_RR_loop_0.release();
        // Closes the table and its wrappers after the last row is listed.
        out.write("\r\n     </table>\r\n     </font>\r\n     </center>\r\n\r\n      ");
      } else {
        // This branch runs only when the reference check returned no rows, so the delete touches
        // only groups that are not referenced.
        out.write("\r\n\r\n\t");
        //  RR:query
        net.talnero.RRSupport.avSQL _jspx_th_RR_query_5 = new net.talnero.RRSupport.avSQL();
        _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
        _jspx_th_RR_query_5.setParent(null);
        _jspx_th_RR_query_5.setName("groupdelete");
        _jspx_th_RR_query_5.setDbsource(datasrc);
        int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
        if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_RR_query_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_RR_query_5.doInitBody();
          }
          do {
            // The group id, limited to an optional minus sign and digits, is the only value
            // written into the DELETE.
            out.write("\r\n\t      Delete from groups\r\n\t     Where groupid=");
            out.print(groupid);
            out.write('\r');
            out.write('\n');
            out.write('\t');
            int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_RR_query_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          _jspx_th_RR_query_5.release();
          return;
        }
        _jspx_th_RR_query_5.release();
        net.talnero.RRSupport.tagResults groupdelete = null;
        groupdelete = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("groupdelete");
        out.write("\r\n\r\n        ");
 // The delete's result object is closed right away, since only its side effect matters. A null
 // attribute here throws, and the catch block handles it.
 groupdelete.close();
        out.write("\r\n\r\n\t");

		// The redirect requires a response that is not yet committed. Execution does not stop
		// here, so the ChkGroupExists close and the endapp tag below still run.
		response.sendRedirect("grouplist.jsp");
		
        out.write("\r\n\r\n");
      }
      out.write("\r\n \r\n        ");
 // Runs after either branch, so the existence-check results are closed whether the group was
 // listed or deleted.
 ChkGroupExists.close();
      out.write("\r\n\r\n\r\n");
      // The page returns early when the endapp tag asks to skip the rest of the page.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a normal early stop and is dropped. Other throwables clear any
      // buffered output and are passed to handlePageException.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // The original writer is restored because out may still point at a pushed BodyContent if
        // the failure happened inside a tag body.
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
      return;
    } finally {
      // The page context is released on every exit path, including early returns and exceptions.
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the endapp tag, which takes no attributes. It returns true when the tag answers
   * SKIP_PAGE, telling _jspService to stop, and false otherwise.
   */
  private boolean _jspx_meth_RR_endapp_0(
      javax.servlet.jsp.PageContext _jspx_page_context)
          throws Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // The writer is fetched from the page context, so it is whatever writer is current when this
    // is called after all bodies are popped.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  RR:endapp
    net.talnero.RRSupport.avEndApp _jspx_th_RR_endapp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    _jspx_th_RR_endapp_0.doStartTag();
    // The tag is released before returning on both paths.
    if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
