/*
 * Builds an HTML page of floating panels describing one report, chosen by the numeric rptid
 * request parameter, with the report list filtered by the session's user groups. Nine avSQL tags
 * each receive SQL text as their body, run it against the session's datasrc, and publish a
 * tagResults object under the name given to setName. The page then includes windowstyle.jsp and a
 * series of windowenv.jsp headers. After each header an avLoop tag walks one result set and writes
 * alternately coloured table rows of links. The looped result sets are closed at the end, and any
 * failure goes to the page context's exception handling.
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
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Single servlet whose whole response comes from _jspService; apart from the escaping helper and
 * the dependants list it keeps no state between requests.
 */
public final class floatwin_005fpull2_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * Shared by all requests and filled once in the static block; it holds the paths of included
   * sources that the page depends on.
   */
  private static List _jspx_dependants;

  static {
    _jspx_dependants = new ArrayList(1);
    _jspx_dependants.add("/query/query_pull.inc");
  }

  /**
   * Gives the JSP container the dependants list built in the static block, through the
   * JspSourceDependent contract.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Makes database text safe to place in HTML element content or quoted attributes by replacing
   * the five markup characters with entities. A null input comes back as null instead of throwing.
   * For example, Tom's <"A&B"> becomes Tom&#39;s &lt;&quot;A&amp;B&quot;&gt;.
   */
  private static String htmlEscape(String s) {
    if (s == null) return null;
    // Initial capacity is the input length, which is exact when nothing needs escaping; each
    // replaced character makes the buffer grow past it.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Each character is copied once, so an existing entity such as &lt; is escaped again to
      // &amp;lt;.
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

  /**
   * Renders the whole page in one pass: first all queries, then the script block and style
   * include, then the panels in a fixed order. A query that ends the page through SKIP_PAGE
   * returns early, and the finally block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse  response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // Keeps the writer the page started with, because out is swapped for body buffers inside tags
    // and the catch block must go back to the real response writer.
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a page context that joins or creates a session, uses an 8192-character buffer and
      // flushes automatically when the buffer fills. Because a session is requested, getSession
      // below returns a session and the attribute reads on it do not hit null.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Acme Labs Ltd.\r\n");
      out.write("\u00c2\u00a9 2000 Acme Labs Ltd. All rights reserved.--->\r\n");
      out.write("\r\n");
      // Data source name for every query tag on this page; it is read once and handed to each tag
      // through setDbsource.
      String datasrc = (String)session.getAttribute("datasrc");
      String rptid = request.getParameter("rptid");
      // rptid is pasted into the SQL below, so only numeric ids are let through
      if (rptid != null && !rptid.matches("-?\\d+")) rptid = null;
      request.getParameter("CurrentTab");
      out.write('\r');
      out.write('\n');
      out.write("<!--- Right Reporter 2.0 Acme Labs Ltd.\r\n");
      out.write("\u00c2\u00a9 2000 Acme Labs Ltd. All rights reserved.--->\r\n");
      out.write("\r\n");
      out.write('\r');
      out.write('\n');
      // Group id text from the session; when it is null or empty, the group conditions below are
      // left out of the SQL.
      String UserGroups = (String)session.getAttribute("UserGroups"); 
  

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("     \r\n");
//  RR-query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_0 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_0.setParent(null);
      _jspx_th_RR_query_0.setName("Rseclist1");
      _jspx_th_RR_query_0.setDbsource(datasrc);
      // SKIP_BODY skips the SQL text entirely. EVAL_BODY_INCLUDE writes it straight to the current
      // writer. Any other value buffers it for the tag.
      int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
      if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
          // Redirects out to a fresh body buffer so that the SQL text below reaches the tag
          // instead of the browser; doInitBody runs only after the buffer is attached.
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_0.doInitBody();
        }
        // Writes the body and repeats it for as long as doAfterBody returns EVAL_BODY_AGAIN; any
        // other return value ends the loop after one pass.
        do {
          out.write("\r\n");
          out.write("\tSELECT objectid as reportid\r\n");
          out.write("\tFROM objgrp\r\n");
          out.write("\tWHERE typeofobject = 2\r\n");
          // Narrows the object list to the user's groups only when group ids are present. The
          // session value is printed between the IN parentheses exactly as stored.
          if (UserGroups != null && !UserGroups.equals("")){
          out.write("\r\n");
          out.write("\tAND (groupid in (");
          out.print((String)session.getAttribute("UserGroups"));
          out.write("))\r\n");
          }
          out.write('\t');
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer that was active before pushBody; without this step all later page
        // output would go into the tag's buffer rather than the response.
        if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // When doEndTag returns SKIP_PAGE, the tag is released and the method returns, so none of
      // the later queries or panels are written.
      if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_0.release();
         return ;
      }
      _jspx_th_RR_query_0.release();
      net.talnero.RRSupport.tagResults Rseclist1 = null;
      // Looks up the result object by the name given to setName, across page, request, session and
      // application scopes, so the name passed to setName and the one used here must match.
      Rseclist1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Rseclist1");

      out.write("\r\n");
      out.write("\r\n");
//  RR-query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      _jspx_th_RR_query_1.setName("Rseclist2");
      _jspx_th_RR_query_1.setDbsource(datasrc);
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          out.write("\r\n");
          // Joins rpttbl to objgrp, so only reports that exist in rpttbl and have at least one
          // group row come back.
          out.write("\tSELECT rptid as reportid, objectid \r\n");
          out.write("\tFROM rpttbl, objgrp\r\n");
          out.write("\tWHERE rpttbl.rptid = objgrp.objectid \r\n");
          out.write("\tand typeofobject = 2\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
         return ;
      }
      _jspx_th_RR_query_1.release();
      net.talnero.RRSupport.tagResults Rseclist2 = null;
      Rseclist2 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Rseclist2");

      out.write("\r\n");
      out.write("\r\n");
//  RR-query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);
      _jspx_th_RR_query_2.setName("rptlist");
      _jspx_th_RR_query_2.setDbsource(datasrc);
      _jspx_th_RR_query_2.setMaxrows("0");
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\tSELECT rpttbl.Rptname as Rptname,\r\n");
          out.write("\t       rpttbl.Rptdesc as Rptdesc,\r\n");
          out.write("\t\t   rpttbl.rptid as rptid\r\n");
          out.write("\tFROM rpttbl\r\n");
          // Only positive report ids are listed; ids of zero or below never appear in the panel.
          out.write("\twhere rpttbl.rptid > 0 \r\n");
          if (UserGroups != null && !UserGroups.equals("")){
          out.write('\r');
          out.write('\n');
          out.write('\t');
          // The group condition is added only when the user has groups and at least one report
          // matched them; when Rseclist1 is empty, every report with a positive id is listed.
          if (Rseclist1.RecordCount > 0){
          out.write("\r\n");
          // Keeps reports in the user's groups plus reports assigned to no group. For example,
          // with report 10 in one of the user's groups, 11 only in some other group and 12 in no
          // group, reports 10 and 12 pass and 11 does not.
          out.write("\tand ( rpttbl.rptid in (");
          out.print(Rseclist1.getList("reportid"));
          out.write(") or\r\n");
          out.write("              rpttbl.rptid not in (");
          out.print(Rseclist2.getList("reportid"));
          out.write("))\r\n");
          out.write("\t");
          }
          out.write("\t\r\n");
          out.write("\r\n");
          }
          out.write("\r\n");
          // Sorting by name sets the row order of the report list panel, and so also its colour
          // banding.
          out.write("\tORDER BY Rptname    \r\n");
          int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_2.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_2.release();
         return ;
      }
      _jspx_th_RR_query_2.release();
      net.talnero.RRSupport.tagResults rptlist = null;
      rptlist = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("rptlist");

      out.write("\r\n");
      out.write("\r\n");
//  RR-query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);
      _jspx_th_RR_query_3.setName("fieldname1");
      _jspx_th_RR_query_3.setDbsource(datasrc);
      _jspx_th_RR_query_3.setMaxrows("0");
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_3.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_3.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("   SELECT rptflds.flddesc as  flddesc,\r\n");
          out.write("          rptflds.rptfldid as rptfldid,\r\n");
          out.write("\t\t  rptflds.seq as sequence,\r\n");
          out.write("\t\t  rptflds.xtabtype as xtabtype\r\n");
          out.write("   FROM   rptflds\r\n");
          out.write("   where  rptflds.rptid=");
          out.print(rptid);
          out.write("\r\n");
          // Ordered by seq with rptfldid breaking ties, so fields that share a sequence value
          // still come out in a stable order.
          out.write("\t\t   ORDER BY rptflds.seq, rptflds.rptfldid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_3.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
         return ;
      }
      _jspx_th_RR_query_3.release();
      net.talnero.RRSupport.tagResults fieldname1 = null;
      fieldname1 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("fieldname1");
      out.write('\r');
      out.write('\n');
//  RR-query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_4 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_4.setParent(null);
      _jspx_th_RR_query_4.setName("sort");
      _jspx_th_RR_query_4.setDbsource(datasrc);
      _jspx_th_RR_query_4.setMaxrows("0");
      int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
      if (_jspx_eval_RR_query_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_4.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_4.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("   SELECT rptflds.flddesc as  flddesc,\r\n");
          out.write("          rptflds.rptfldid as rptfldid,\r\n");
          out.write("\t\t  sortinfo.sortid as sortid,\r\n");
          out.write("\t\t  sortinfo.seq as sequence,\r\n");
          out.write("\t\t  sortinfo.ord as ord\r\n");
          out.write("   FROM   rptflds,sortinfo \r\n");
          out.write("   where  rptflds.rptid=");
          out.print(rptid);
          out.write("\r\n");
          out.write("      and rptflds.rptfldid=sortinfo.rptfldid\r\n");
          // Row order follows sortinfo.seq, and the numbers shown in the sort panel are counted in
          // this order.
          out.write("\t\tORDER BY sortinfo.seq\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_4 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_4.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_4.release();
         return ;
      }
      _jspx_th_RR_query_4.release();
      net.talnero.RRSupport.tagResults sort = null;
      sort = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("sort");
      out.write('\r');
      out.write('\n');
//  RR-query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_5 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_5.setParent(null);
      _jspx_th_RR_query_5.setName("filter");
      _jspx_th_RR_query_5.setDbsource(datasrc);
      _jspx_th_RR_query_5.setMaxrows("0");
      int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
      if (_jspx_eval_RR_query_5 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_5.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_5.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("   SELECT rptflds.flddesc as  flddesc,\r\n");
          out.write("          rptflds.rptfldid as rptfldid,\r\n");
          out.write("\t\t  whereinf.whereid as whereid,\r\n");
          out.write("\t\t  whereinf.seq as sequence,\r\n");
          out.write("\t\t  whereinf.andor as andor,\r\n");
          out.write("\t\t  whereinf.condition as condition,\r\n");
          out.write("\t\t  whereinf.inputvalue as inputvalue,\r\n");
          out.write("\t\t  whereinf.inputtype as inputtype\r\n");
          out.write("   FROM   rptflds,whereinf \r\n");
          out.write("   where  rptflds.rptid=");
          out.print(rptid);
          out.write("\r\n");
          out.write("      and rptflds.rptfldid=whereinf.rptfldid\r\n");
          // Ordered by seq and then whereid, which fixes the numbering of the filter panel rows.
          out.write("\t\t   ORDER BY whereinf.seq, whereinf.whereid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_5.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_5 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_5.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_5.release();
         return ;
      }
      _jspx_th_RR_query_5.release();
      net.talnero.RRSupport.tagResults filter = null;
      filter = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("filter");
      out.write('\r');
      out.write('\n');
//  RR-query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_6 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_6.setParent(null);
      _jspx_th_RR_query_6.setName("drillname");
      _jspx_th_RR_query_6.setDbsource(datasrc);
      _jspx_th_RR_query_6.setMaxrows("0");
      int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
      if (_jspx_eval_RR_query_6 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_6.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_6.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("  SELECT drillmas.drilldownname as drilldownname,\r\n");
          out.write("         rpttbl.rptname as rptname,\r\n");
          out.write("  \t\t drillmas.drilldownid as drilldownid\r\n");
          out.write("     FROM rpttbl,drillmas\r\n");
          // rptid is matched against the source column, while the destination id is joined to
          // rpttbl for the name shown in the second column.
          out.write("\tWHERE  drillmas.Srcrptid =  ");
          out.print(rptid);
          out.write(" And\r\n");
          out.write("\t\t   drillmas.Destrptid = rpttbl.rptid\r\n");
          out.write("\t\t              \r\n");
          int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_6 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_6.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_6.release();
         return ;
      }
      _jspx_th_RR_query_6.release();
      net.talnero.RRSupport.tagResults drillname = null;
      drillname = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("drillname");

      out.write("\r\n");
      out.write("\r\n");
      out.write(" ");
//  RR-query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_7 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_7.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_7.setParent(null);
      _jspx_th_RR_query_7.setName("graphinfpull");
      _jspx_th_RR_query_7.setDbsource(datasrc);
      _jspx_th_RR_query_7.setMaxrows("0");
      int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
      if (_jspx_eval_RR_query_7 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_7 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_7.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_7.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\tSELECT \tGraphid, GraphTitle, comments\r\n");
          out.write("\tFROM graphinf\r\n");
          out.write("\twhere rptid = ");
          out.print(rptid);
          out.write("\r\n");
          out.write("\tORDER by graphid\r\n");
          int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_7 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_7.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_7.release();
         return ;
      }
      _jspx_th_RR_query_7.release();
      net.talnero.RRSupport.tagResults graphinfpull = null;
      graphinfpull = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("graphinfpull");
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
//  RR-query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_8 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_8.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_8.setParent(null);
      _jspx_th_RR_query_8.setName("reportstyle");
      _jspx_th_RR_query_8.setDbsource(datasrc);
      int _jspx_eval_RR_query_8 = _jspx_th_RR_query_8.doStartTag();
      if (_jspx_eval_RR_query_8 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_8 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_8.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_8.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("   SELECT rpttbl.rptstyle as rptstyle\r\n");
          out.write("       FROM rpttbl\r\n");
          out.write("       WHERE  Rptid = ");
          out.print(rptid);
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_RR_query_8.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_8 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_8.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_8.release();
         return ;
      }
      _jspx_th_RR_query_8.release();
      net.talnero.RRSupport.tagResults reportstyle = null;
      reportstyle = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("reportstyle");

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      // Popup helper for the drilldown and graph links. It keeps one window handle in h and closes
      // the previous window before opening the next one, so only one popup stays open at a time.
      out.write("<script language=\"JavaScript\">\r\n");
      out.write("var h= null;\r\n");
      out.write("function popUpWindow(url)\r\n");
      out.write("{\r\n");
      out.write("if (h != null)\r\n");
      out.write("   h.close();\r\n");
      // Adds a t parameter to each popup URL. The value is the server time at render, so every
      // popup opened from one rendered page gets the same t.
      out.write("url = url + '&t=' + ");
      out.print(System.currentTimeMillis());
      out.write(";      \r\n");
      // The window size is the screen's available width and height minus 250 pixels each, placed
      // 100 pixels from the top and left.
      out.write("h =window.open (url, 'newWin',   'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n");
      out.write("}\r\n");
      out.write("\r\n");
      out.write("</script>\r\n");
      out.write("\r\n");
      // Flushes this page's buffered HTML before each include so that it reaches the client ahead
      // of the included page's output.
      out.flush();
      // The literal has no question mark, so the parameters always start with '?'. pagey is a
      // single value, while pagex and width are lists of nine comma-separated numbers each,
      // URL-encoded in the request's character encoding.
      JspRuntimeLibrary.include(request, response, "windowstyle.jsp" + (("windowstyle.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("pagey", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("98", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("pagex", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("15, 100,150,250,350,450,680,510,510", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("width", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("200,100,175,250,175,250,250,250,250", request.getCharacterEncoding()), out, true);
      out.write("\r\n");
      out.write("</head>\r\n");
      out.write("\r\n");
      out.write("<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n");
      out.write("\r\n");
      out.write(" \r\n");
      out.write("\r\n");
      out.flush();
      // Opens the report list panel with title and inx parameters; later panels use inx 2 to 8,
      // and some also pass pct column widths.
      JspRuntimeLibrary.include(request, response, "windowenv.jsp" + (("windowenv.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("List of Reports", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("inx", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("1", request.getCharacterEncoding()), out, true);
      out.write('\r');
      out.write('\n');
      out.write('\t');
       // Row colour toggle shared by all panel loops; it is reset to false before each panel so
       // that each panel starts on the same colour.
       boolean flg = false; 
      out.write("\r\n");
      out.write("\t ");
//  RR-loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      _jspx_th_RR_loop_0.setQuery("rptlist");
      _jspx_th_RR_loop_0.setIndex("dum1");
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      if (_jspx_eval_RR_loop_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        do {
          out.write(" \t\r\n");
          out.write("\t\t");
 String bgc;
		// Alternates the row colours: with flg false, row 1 gets #FFFFCC and sets flg to true, row
		// 2 gets #FFF9F0 and sets it back, and so on.
		if (flg) {
		bgc="#FFF9F0";
		flg= false;
		} else {
		bgc="#FFFFCC";
		flg = true;
		}
          out.write("\r\n");
          out.write("\t\t\r\n");
          out.write("\t\t<tr align=\"center\" valign=\"middle\" bgcolor='");
          out.print(bgc);
          out.write("'>\r\n");
          out.write("\t\t  <td align=\"left\" colspan=\"2\">\t \r\n");
          // The report id is written into a script call, and the target _top puts the chosen
          // report's page in the whole browser window.
          out.write("\t\t <A href=\"javascript:validate_it('reportinfo.jsp?rptid=");
          out.print(rptlist.Field("rptid"));
          out.write("')\"\r\n");
          out.write("\t\t  target=\"_top\"><font face=\"Verdana\" size=\"-3\" color=\"Blue\">");
          // The report name is escaped because it is database text placed inside HTML; the id in
          // the link above is printed unescaped.
          out.print(htmlEscape(rptlist.Field("rptname")));
          out.write("</font></A>\r\n");
          out.write("\t\t</td>\r\n");
          out.write("\t\t</tr>\r\n");
          out.write("\t\t\r\n");
          out.write("\t\t\r\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
         return ;
      }
      _jspx_th_RR_loop_0.release();
      out.write("\r\n");
      // Closes the table, paragraph and div of the panel; this page writes no matching opening
      // tags, so these close markup written by the preceding windowenv.jsp include.
      out.write("</table></P>\r\n");
      out.write("</div>\r\n");
      out.write("\r\n");
      out.flush();
      // Panel with index 2; no rows are written between its header and its closing tags.
      JspRuntimeLibrary.include(request, response, "windowenv.jsp" + (("windowenv.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Dummy", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("inx", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("2", request.getCharacterEncoding()), out, true);
      out.write("\r\n");
      out.write("\r\n");
      out.write("</table></P>\r\n");
      out.write("</div>\r\n");
      out.write(" \r\n");
      out.write("\r\n");
      out.flush();
      // Header for the field panel, whose rows link to field details.
      JspRuntimeLibrary.include(request, response, "windowenv.jsp" + (("windowenv.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Column", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("inx", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("3", request.getCharacterEncoding()), out, true);
      out.write('\r');
      out.write('\n');
      out.write(' ');
      // Resets the colour toggle and the row counter so that the field panel starts at colour
      // #FFFFCC and count 1.
      flg = false;
      int seq = 0;
      out.write('\r');
      out.write('\n');
      out.write(' ');
//  RR-loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_1 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_1.setParent(null);
      _jspx_th_RR_loop_1.setQuery("fieldname1");
      _jspx_th_RR_loop_1.setIndex("dum3");
      int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
      if (_jspx_eval_RR_loop_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_1.doInitBody();
        }
        do {
          out.write(" \t\r\n");
          out.write("\t\t");
 String bgc;
		if (flg) {
		bgc="#FFF9F0";
		flg= false;
		} else {
		bgc="#FFFFCC";
		flg = true;
		}
 // Counts rows within the current panel. Only the sort and filter panels print it, as the row
 // number.
 seq++;
          out.write("\r\n");
          out.write("<tr align=\"left\" bgcolor='");
          out.print(bgc);
          out.write("'>\r\n");
          out.write("\t<td align=left colspan=\"2\">\r\n");
          // Passes field id, report id and cross-tab type to the field detail page in the same
          // frame; the field description is escaped, the ids are not.
          out.write("\t<a href=\"javascript:validate_it('reportfieldinfo.jsp?rptfldid=");
          out.print(fieldname1.Field("rptfldid"));
          out.write("&rptid=");
          out.print(rptid);
          out.write("&xtabtype=");
          out.print(fieldname1.Field("xtabtype"));
          out.write("')\" target=\"_self\"><font face=\"Verdana\" size=\"-3\" color=\"Blue\">");
          out.print(htmlEscape(fieldname1.Field("flddesc")));
          out.write("</font></a></TD>\r\n");
          out.write("  </tr> \r\n");
          int evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_1.release();
         return ;
      }
      _jspx_th_RR_loop_1.release();
      out.write("\r\n");
      out.write("</table></P>\r\n");
      out.write("</div>\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.flush();
      // Three column titles with three percentage widths (20, 40, 30) for the sort panel, matching
      // the 20% and 40% cells written in its rows.
      JspRuntimeLibrary.include(request, response, "windowenv.jsp" + (("windowenv.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Seq,Column,Sort", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("pct", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("20,40,30", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("inx", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("4", request.getCharacterEncoding()), out, true);
      out.write('\r');
      out.write('\n');
      out.write(' ');
      // Reset again so that sort numbering restarts at 1 instead of going on from the field panel
      // count.
      flg = false;
      seq = 0;
      out.write("\r\n");
      out.write("\r\n");
//  RR-loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_2 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_2.setParent(null);
      _jspx_th_RR_loop_2.setQuery("sort");
      int _jspx_eval_RR_loop_2 = _jspx_th_RR_loop_2.doStartTag();
      if (_jspx_eval_RR_loop_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_2.doInitBody();
        }
        do {
          out.write(" \t\r\n");
          out.write("\t\t");
 String bgc;
		if (flg) {
		bgc="#FFF9F0";
		flg= false;
		} else {
		bgc="#FFFFCC";
		flg = true;
		}
 seq++;
          out.write("\r\n");
          out.write("<tr align=\"left\" bgcolor='");
          out.print(bgc);
          out.write("'>\r\n");
          // The link to the sort detail page carries the sort id and report id; the link text is
          // the row counter, not the stored seq value.
          out.write("\t<td width=\"20%\"><a href=\"javascript:validate_it('reportsortinfo.jsp?sortid=");
          out.print(sort.Field("sortid") );
          out.write("&rptid=");
          out.print(rptid);
          out.write("')\" target=\"_self\"><font face=\"Verdana\" size=\"2\" color=\"Blue\">");
          // Shows the position in query order, so stored sequences such as 5, 10 and 20 are shown
          // as 1, 2 and 3.
          out.print(seq);
          out.write("</a></font></td>\r\n");
          out.write("\r\n");
          out.write("\t<td width=\"40%\"><font face=\"Verdana\" size=\"-3\"        color=\"blue\">");
          out.print(htmlEscape(sort.Field("flddesc")));
          out.write("</font></td>\r\n");
          out.write("\r\n");
          out.write("\t<td align=\"left\" colspan=\"2\"><font face=\"Verdana\" size=\"-3\" color=\"blue\">");
 // Only the value ASC, in any letter case, shows as Ascending; every other value, including an
 // empty one, shows as Descending.
 if (sort.Field("ord").equalsIgnoreCase("ASC")){ 
          out.write("Ascending");
 } else{
          out.write("Descending");
 } 
          out.write("</font></td>\r\n");
          out.write("\r\n");
          out.write("\t\r\n");
          out.write("   \r\n");
          out.write("   </tr>\r\n");
          int evalDoAfterBody = _jspx_th_RR_loop_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_2 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_2.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_2.release();
         return ;
      }
      _jspx_th_RR_loop_2.release();
      out.write("\r\n");
      out.write("</table></P>\r\n");
      out.write("</div>\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.flush();
      // Two titles with widths 30 and 60 for the filter panel, whose rows show a number and a
      // field description.
      JspRuntimeLibrary.include(request, response, "windowenv.jsp" + (("windowenv.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Seq.,Field Name", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("pct", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("30,60", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("inx", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("5", request.getCharacterEncoding()), out, true);
      out.write('\r');
      out.write('\n');
      out.write(' ');
      flg = false;
      seq = 0;
      out.write('\r');
      out.write('\n');
      out.write(' ');
//  RR-loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_3 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_3.setParent(null);
      _jspx_th_RR_loop_3.setQuery("filter");
      int _jspx_eval_RR_loop_3 = _jspx_th_RR_loop_3.doStartTag();
      if (_jspx_eval_RR_loop_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_3.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_3.doInitBody();
        }
        do {
          out.write(" \t\r\n");
          out.write("\t\t");
 String bgc;
		if (flg) {
		bgc="#FFF9F0";
		flg= false;
		} else {
		bgc="#FFFFCC";
		flg = true;
		}
 seq++;
          out.write("\r\n");
          out.write("<tr align=\"left\" bgcolor='");
          out.print(bgc);
          out.write("'>\r\n");
          // Filter rows link to the condition detail page by whereid and rptid, with the row
          // counter as the link text.
          out.write("\t<td align=left><a href=\"javascript:validate_it('reportwhereinfo.jsp?whereid=");
          out.print(filter.Field("whereid"));
          out.write("&rptid=");
          out.print(rptid);
          out.write("')\" target=\"_self\"><font face=\"Verdana\" size=\"-1\" color=\"Blue\">");
          out.print(seq);
          out.write("</a></font></TD>\r\n");
          out.write("\t<td align=left colspan=\"2\"><font face=\"Verdana\" size=\"-3\" color=\"blue\">");
          out.print(htmlEscape(filter.Field("flddesc")));
          out.write("</font></TD>\r\n");
          out.write("    </tr>\r\n");
          int evalDoAfterBody = _jspx_th_RR_loop_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_3 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_3.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_3.release();
         return ;
      }
      _jspx_th_RR_loop_3.release();
      out.write("\r\n");
      out.write("</table></P>\r\n");
      out.write("</div>\r\n");
      out.write("\r\n");
      out.flush();
      // Drilldown panel header with two equal columns: drilldown name and destination report.
      JspRuntimeLibrary.include(request, response, "windowenv.jsp" + (("windowenv.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Drilldown Name,Dest Report", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("pct", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("50,50", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("inx", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("6", request.getCharacterEncoding()), out, true);
      out.write('\r');
      out.write('\n');
      out.write(' ');
      flg = false;
      seq = 0;
      out.write('\r');
      out.write('\n');
//  RR-loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_4 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_4.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_4.setParent(null);
      _jspx_th_RR_loop_4.setQuery("drillname");
      _jspx_th_RR_loop_4.setIndex("dum6");
      int _jspx_eval_RR_loop_4 = _jspx_th_RR_loop_4.doStartTag();
      if (_jspx_eval_RR_loop_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_4.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_4.doInitBody();
        }
        do {
          out.write(" \t\r\n");
          out.write("\t\t");
 String bgc;
		if (flg) {
		bgc="#FFF9F0";
		flg= false;
		} else {
		bgc="#FFFFCC";
		flg = true;
		}
 seq++;
          out.write("\r\n");
          out.write("<tr valign=\"middle\" bgcolor='");
          out.print(bgc);
          out.write("'>\r\n");
          out.write("\t<td align=left width=\"40%\">\r\n");
          out.write("\t<a href=");
          // Both cells of a drilldown row open the same popup URL, built from the report id and
          // the row's drilldownid.
          out.print("\"Javascript:popUpWindow('drilldown1.jsp?rptid=" + rptid + "&drilldownid=" + drillname.Field("drilldownid") + "');\"");
          out.write(">\r\n");
          out.write("<font face=\"Verdana\" size=\"-3\" color=\"Blue\">");
          out.print(htmlEscape(drillname.Field("drilldownname")));
          out.write("</font></a></TD>\r\n");
          out.write("\r\n");
          out.write("<td align=left  colspan=\"2\">\r\n");
          out.write("<a href=");
          // Same URL as the first cell, so clicking either the drilldown name or the destination
          // report name opens the same drilldown window.
          out.print("\"Javascript:popUpWindow('drilldown1.jsp?rptid=" + rptid + "&drilldownid=" + drillname.Field("drilldownid") + "');\"");
          out.write("><font face=\"Verdana\" size=\"-3\" color=\"Blue\">");
          out.print(htmlEscape(drillname.Field("rptname")));
          out.write("</font></a></TD>\r\n");
          out.write("</tr>\r\n");
          out.write("  \r\n");
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_RR_loop_4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_4 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_4.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_4.release();
         return ;
      }
      _jspx_th_RR_loop_4.release();
      out.write("\r\n");
      out.write("</table></P>\r\n");
      out.write("</div>\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("<!--- Graph list floating windows added by Morgan 06/16/00 --->\r\n");
      out.flush();
      // Graph title panel with inx 8; it is written before the panel with inx 7, so inx values do
      // not follow page order.
      JspRuntimeLibrary.include(request, response, "windowenv.jsp" + (("windowenv.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("Graph Title", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("inx", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("8", request.getCharacterEncoding()), out, true);
      out.write('\r');
      out.write('\n');
      out.write(' ');
      flg = false;
      seq = 0;
      out.write("\r\n");
      out.write("\r\n");
      out.write(" ");
//  RR-loop
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_5 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_5.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_5.setParent(null);
      _jspx_th_RR_loop_5.setQuery("graphinfpull");
      int _jspx_eval_RR_loop_5 = _jspx_th_RR_loop_5.doStartTag();
      if (_jspx_eval_RR_loop_5 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_loop_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_5.setBodyContent((BodyContent) out);
          _jspx_th_RR_loop_5.doInitBody();
        }
        do {
          out.write(" \t\r\n");
          out.write("\t\t");
 String bgc;
		if (flg) {
		bgc="#FFF9F0";
		flg= false;
		} else {
		bgc="#FFFFCC";
		flg = true;
		}
 seq++;
          out.write("\r\n");
          out.write("\t\t\t\t\r\n");
          out.write("\t\t<tr align=\"center\" valign=\"middle\" bgcolor='");
          out.print(bgc);
          out.write("'>\r\n");
          out.write("\t\t  <td align=\"left\" colspan=\"2\">\t \r\n");
          out.write(" <A HREF=");
          // Builds a popUpWindow call with graph id and report id, opening the graph page through
          // the same single-window helper as the drilldowns.
          out.print("\"Javascript:popUpWindow('graph1.jsp?graphid=" + graphinfpull.Field("graphid")+ 
									 "&rptid=" + rptid + "')\"");
          out.write("><font face=\"Verdana\" size=\"-3\" color=\"Blue\">");
          out.print(htmlEscape(graphinfpull.Field("graphtitle")));
          out.write("</font></A>\r\n");
          out.write("\t\t</td>\r\n");
          out.write("\t\t</tr>\r\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_RR_loop_5.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_5 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_loop_5.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_5.release();
         return ;
      }
      _jspx_th_RR_loop_5.release();
      out.write("\r\n");
      out.write("</table></P>\r\n");
      out.write("</div>\r\n");
      out.write("\r\n");
      out.flush();
      // Header for the about panel, filled by including about.jsp below.
      JspRuntimeLibrary.include(request, response, "windowenv.jsp" + (("windowenv.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("About Right Reporter", request.getCharacterEncoding())+ "&" + JspRuntimeLibrary.URLEncode("inx", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode("7", request.getCharacterEncoding()), out, true);
      out.write('\r');
      out.write('\n');
      out.write(' ');
      flg = false;
      seq = 0;
      out.write("\r\n");
      out.flush();
      // Flushed before the include, like the others, so the panel header reaches the client before
      // the about page's output.
      JspRuntimeLibrary.include(request, response, "about.jsp", out, true);
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      // Closes the six result sets walked by the panel loops, once all output that reads them has
      // been written.
      fieldname1.close();
      sort.close();
      filter.close();
      drillname.close();
      graphinfpull.close();
      rptlist.close();
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        // Goes back to the response writer, because an exception thrown inside a tag body leaves
        // out pointing at a pushed body buffer.
        out = _jspx_out;
        // Throws away only output still in the buffer; everything sent by the earlier flushes
        // before includes has already reached the client.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        // Hands the error to the container's page error handling, which may forward to an error
        // page or rethrow it.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on normal completion, early SKIP_PAGE returns and errors alike, so the page context
      // is always returned to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

}
