/*
 * Handles a request to delete one list box, chosen by the listid request parameter, against the
 * data source named in the session's datasrc attribute. After the avStartApp tag runs, it looks up
 * the list box's name and then queries whereinf, rptflds and rpttbl for report filters of input
 * type List that use that name. If any rows come back, it renders a table of those reports with
 * links and deletes nothing. Otherwise it deletes the listbox row and its objgrp rows and
 * redirects to listboxlist.jsp. Each SQL statement is written as the body of an avSQL tag and its
 * result is read back from the page context under the name given to setName, so the name query
 * must finish before the where-used query can use its field.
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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class listinfodelete_jsp extends HttpJspBase implements JspSourceDependent {

  /**
   * Never assigned in this class, so getDependants returns null.
   */
  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Every tag below follows the same order: set page context and parent, set attributes,
   * doStartTag, body, doEndTag, then release. A SKIP_PAGE from any doEndTag ends the request at
   * that point.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    JspFactory pageFactory = null;
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter pageOut = null;
    try {
      pageFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments ask for a session, which is needed because datasrc is read from it, plus an
      // 8192-character buffer with autoflush. That buffer is what lets the later redirect still
      // change the response.
      pageContext = pageFactory.getPageContext(this, request, response, null, true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      pageOut = out;
      // Writes CR and LF as character codes.
      out.write(13);
      out.write(10);

      avStartApp avStartApp = null;
      avStartApp = new avStartApp();
      avStartApp.setPageContext(pageContext);
      avStartApp.setParent(null);

      avStartApp.setTitle("List Box Delete");
      avStartApp.setSource((String) session.getAttribute("datasrc"));
      avStartApp.doStartTag();
      if (avStartApp.doEndTag() == Tag.SKIP_PAGE) {
        avStartApp.release();
        return;
      }
      avStartApp.release();
      out.write("\r\n\r\n");

      String datasrc = (String) session.getAttribute("datasrc");
      String listid = request.getParameter("listid");
      // list ids are numeric; anything else must not reach the SQL below
      if (listid != null && !listid.matches("-?\\d+")) {
        listid = null;
      }

      out.write("\r\n\r\n        <!-- added by tbrenner 09/07/02 to check whether a list box is used in a report -->\r\n\r\n\t  ");

      avSQL listBoxNameQuery = null;
      listBoxNameQuery = new avSQL();
      listBoxNameQuery.setPageContext(pageContext);
      listBoxNameQuery.setParent(null);

      listBoxNameQuery.setName("ListBoxName");
      listBoxNameQuery.setDbsource(datasrc);
      int evalListBoxName = listBoxNameQuery.doStartTag();
      // SKIP_BODY produces no SQL text at all, EVAL_BODY_INCLUDE writes the text straight to the
      // current writer, and any other value buffers it.
      if (evalListBoxName != Tag.SKIP_BODY) {
        if (evalListBoxName != Tag.EVAL_BODY_INCLUDE) {
          // pushBody must come before setBodyContent so the tag receives the BodyContent that
          // captures the statement. The popBody after the loop restores the page writer; without
          // it, later output would go into the tag's buffer.
          out = pageContext.pushBody();
          listBoxNameQuery.setBodyContent((BodyContent) out);
          listBoxNameQuery.doInitBody();
        }
        // Writes the statement again only while doAfterBody returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t      Select listboxname\r\n            From  listbox\r\n\t      Where id=");
          out.print(listid);
          out.write(" \r\n\t  ");
          int doAfterBody = listBoxNameQuery.doAfterBody();
          if (doAfterBody != IterationTag.EVAL_BODY_AGAIN) {
            break;
          }
        } while (true);
        if (evalListBoxName != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (listBoxNameQuery.doEndTag() == Tag.SKIP_PAGE) {
        listBoxNameQuery.release();
        return;
      }
      listBoxNameQuery.release();
      tagResults listBoxName = null;
      // Read back under the same name passed to setName; its listboxname field feeds the next
      // query.
      listBoxName = (tagResults) pageContext.findAttribute("ListBoxName");
      out.write("\r\n\r\n\t  ");

      avSQL whereUsedQuery = null;
      whereUsedQuery = new avSQL();
      whereUsedQuery.setPageContext(pageContext);
      whereUsedQuery.setParent(null);

      whereUsedQuery.setName("ListWhereUsed");
      whereUsedQuery.setDbsource(datasrc);
      int evalWhereUsed = whereUsedQuery.doStartTag();
      if (evalWhereUsed != Tag.SKIP_BODY) {
        if (evalWhereUsed != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          whereUsedQuery.setBodyContent((BodyContent) out);
          whereUsedQuery.doInitBody();
        }
        do {
          out.write("\r\n\t      Select whereinf.rptfldid as rptfldid,\r\n                   whereinf.seq as seq,\r\n                   whereinf.whereid as whereid,\r\n                   rptflds.rptid as rptid,\r\n                   rpttbl.rptname as rptname,\r\n\t             rpttbl.rptdesc as rptdesc\r\n            From whereinf, rptflds,rpttbl\r\n\t      Where Inputtype = 'List' AND\r\n                  InputFieldname = '");
          // quotes are doubled so the stored name stays a literal
          out.print(String.valueOf(listBoxName.Field("listboxname")).replace("'", "''"));
          out.write("' AND\r\n                  rptflds.rptfldid = whereinf.rptfldid AND\r\n                  rpttbl.rptid = rptflds.rptid  \r\n\t  ");
          int doAfterBody = whereUsedQuery.doAfterBody();
          if (doAfterBody != IterationTag.EVAL_BODY_AGAIN) {
            break;
          }
        } while (true);
        if (evalWhereUsed != Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (whereUsedQuery.doEndTag() == Tag.SKIP_PAGE) {
        whereUsedQuery.release();
        return;
      }
      whereUsedQuery.release();
      tagResults listWhereUsed = null;
      listWhereUsed = (tagResults) pageContext.findAttribute("ListWhereUsed");
      out.write("\r\n\r\n        ");

      // Any matching report blocks the delete, so this branch only lists the references and
      // changes no data.
      if (listWhereUsed.RecordCount > 0) {

        out.write("\r\n\r\n        ");
        String CurrentTab = "list";
        out.write("\r\n\r\n        ");
        // Flushing before each include puts the text already written ahead of the included page's
        // output.
        out.flush();
        JspRuntimeLibrary.include(request, response, "rpttitle.jsp", out, true);
        out.write(" \r\n        ");
        out.flush();
        // indexOf('?') returns -1 for this literal, so the separator is '?' and the URL becomes
        // floatwin_listbox.jsp?CurrentTab=list. Both the name and the value are encoded in the
        // request's character encoding.
        JspRuntimeLibrary.include(request, response, "floatwin_listbox.jsp" + (("floatwin_listbox.jsp".indexOf('?') > 0) ? '&' : '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding()) + "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
        out.write("\r\n\r\n      <p>\r\n      <font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n         * List Box <font color=\"red\"><b>");
        // Escaped because the name comes from the database and is placed inside HTML.
        out.print(htmlEscape(listBoxName.Field("listboxname")));
        out.write("</b></font> is currently being referenced as a filter in following reports.\r\n     <br>* You must first remove these references or delete these reports and then delete the list box.\r\n     <br>* Click on the report name or filter id to maintain the reports/filter conditions.\r\n     <p></font>\r\n     <center>\r\n     <table width=\"500\" cellspacing=\"4\" cellpadding=\"4\" align=\"center\">\r\n     <tr bgcolor=\"#FF97CB\">\r\n     <td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Name</font></td>\r\n     <td width=\"200\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Report Desc</td>\r\n     <td width=\"100\"><strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Filter Id</td>\r\n     </tr>\r\n\r\n     ");

        avLoop avLoop = null;
        avLoop = new avLoop();
        avLoop.setPageContext(pageContext);
        avLoop.setParent(null);

        // The loop is tied to the ListWhereUsed result by name, and each pass writes one table row
        // from listWhereUsed's fields.
        avLoop.setQuery("ListWhereUsed");
        int evalLoop = avLoop.doStartTag();
        if (evalLoop != Tag.SKIP_BODY) {
          if (evalLoop != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            avLoop.setBodyContent((BodyContent) out);
            avLoop.doInitBody();
          }
          do {
            out.write("\r\n   \r\n     <tr>\r\n     <td width=\"200\">\r\n     <font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\"><a href='reportinfo.jsp?rptid=");
            // These values sit inside single-quoted href attributes; htmlEscape turns ' into &#39;
            // so a value cannot close the attribute early.
            out.print(htmlEscape(listWhereUsed.Field("rptid")));
            out.write('\'');
            out.write('>');
            out.print(htmlEscape(listWhereUsed.Field("rptname")));
            out.write("</a> </font></td>\r\n     <td width=\"200\">\r\n     <font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\">");
            out.print(htmlEscape(listWhereUsed.Field("rptdesc")));
            out.write("</font></td>\r\n     <td width=\"100\">\r\n     <font face=\"verdana\" size=\"2\" color=\"red\" arial=\"YES\" helvetica=\"YES\"><a href='reportwhereinfo.jsp?whereid=");
            // The filter link carries both whereid and rptid, and the link text is the filter's
            // seq value.
            out.print(htmlEscape(listWhereUsed.Field("whereid")));
            out.write("&rptid=");
            out.print(htmlEscape(listWhereUsed.Field("rptid")));
            out.write('\'');
            out.write('>');
            out.print(htmlEscape(listWhereUsed.Field("seq")));
            out.write("</font></td>\r\n\r\n     </tr>\r\n     ");
            int doAfterBody = avLoop.doAfterBody();
            if (doAfterBody != IterationTag.EVAL_BODY_AGAIN) {
              break;
            }
          } while (true);
          if (evalLoop != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (avLoop.doEndTag() == Tag.SKIP_PAGE) {
          avLoop.release();
          return;
        }
        avLoop.release();
        out.write("\r\n     </table>\r\n     </font>\r\n     </center>\r\n\r\n      ");
      } else {

        out.write("\r\n        <!-- end added by tbrenner 09/07/02 to check whether a list box is used in a report -->\r\n\r\n\r\n\t  ");

        // Reached only when the where-used query returned no rows.
        avSQL listDeleteQuery = null;
        listDeleteQuery = new avSQL();
        listDeleteQuery.setPageContext(pageContext);
        listDeleteQuery.setParent(null);

        listDeleteQuery.setName("Listdelete");
        listDeleteQuery.setDbsource(datasrc);
        int evalListDelete = listDeleteQuery.doStartTag();
        if (evalListDelete != Tag.SKIP_BODY) {
          if (evalListDelete != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            listDeleteQuery.setBodyContent((BodyContent) out);
            listDeleteQuery.doInitBody();
          }
          do {
            // listid has already passed the numeric check or been set to null.
            out.write("\r\n\t      Delete from listbox\r\n\t     Where id=");
            out.print(listid);
            out.write(" \r\n\t  ");
            int doAfterBody = listDeleteQuery.doAfterBody();
            if (doAfterBody != IterationTag.EVAL_BODY_AGAIN) {
              break;
            }
          } while (true);
          if (evalListDelete != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (listDeleteQuery.doEndTag() == Tag.SKIP_PAGE) {
          listDeleteQuery.release();
          return;
        }
        listDeleteQuery.release();
        tagResults listDelete = null;
        listDelete = (tagResults) pageContext.findAttribute("Listdelete");
        out.write("\r\n\r\n\r\n        <!-- delete from objgrp added by tbrenner 08/21/02 -->\r\n\r\n\t  ");

        // Runs after the listbox row is deleted and removes that id's objgrp rows with
        // typeofobject = 4.
        avSQL secDeleteQuery = null;
        secDeleteQuery = new avSQL();
        secDeleteQuery.setPageContext(pageContext);
        secDeleteQuery.setParent(null);

        secDeleteQuery.setName("listsecdelete");
        secDeleteQuery.setDbsource(datasrc);
        int evalSecDelete = secDeleteQuery.doStartTag();
        if (evalSecDelete != Tag.SKIP_BODY) {
          if (evalSecDelete != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            secDeleteQuery.setBodyContent((BodyContent) out);
            secDeleteQuery.doInitBody();
          }
          do {
            out.write("\r\n\t      Delete from objgrp\r\n\t     Where typeofobject = 4 and\r\n                 objectid = ");
            out.print(listid);
            out.write("\r\n\t  ");
            int doAfterBody = secDeleteQuery.doAfterBody();
            if (doAfterBody != IterationTag.EVAL_BODY_AGAIN) {
              break;
            }
          } while (true);
          if (evalSecDelete != Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (secDeleteQuery.doEndTag() == Tag.SKIP_PAGE) {
          secDeleteQuery.release();
          return;
        }
        secDeleteQuery.release();
        tagResults listSecDelete = null;
        listSecDelete = (tagResults) pageContext.findAttribute("listsecdelete");
        out.write("\r\n\r\n        <!-- end delete from objgrp added by tbrenner 08/21/02 -->\r\n\r\n        <!-- added by tbrenner 08/21/02 -->\r\n\r\n        ");
        // Both delete results are closed before the redirect.
        listDelete.close();
        out.write("\r\n        ");
        listSecDelete.close();
        out.write("\r\n\r\n        <!-- end added by tbrenner 08/21/02 -->\r\n\r\n        <!-- added by tbrenner 09/07/02 -->\r\n\r\n        ");
        // A redirect needs an uncommitted response; nothing has been flushed on this path, so the
        // output is still in the buffer.
        response.sendRedirect("listboxlist.jsp");
        out.write(13);
        out.write(10);
      }
      out.write("\r\n \r\n        ");
      // Runs after either branch, so both lookup results are closed whether or not the delete
      // happened.
      listWhereUsed.close();
      out.write("\r\n        ");
      listBoxName.close();
      out.write("\r\n\r\n        <!-- end added by tbrenner 09/07/02 -->\r\n\r\n");
      out.write("\r\n\r\n");

      // endAppTag returns true only when avEndApp's doEndTag gives SKIP_PAGE; on false this
      // returns here, which is also where the method would end anyway.
      if (!endAppTag(pageContext)) {
        return;
      }
    } catch (Throwable t) {
      // SkipPageException is how a tag ends the page early, so it is not reported as an error.
      if (!(t instanceof SkipPageException)) {
        out = pageOut;
        // Drops any buffered partial page so the error output starts from an empty buffer; with a
        // zero-size buffer there is nothing to clear.
        if (out != null && out.getBufferSize() != 0) {
          out.clearBuffer();
        }
        if (pageContext != null) {
          pageContext.handlePageException(t);
        }
      }
      return;
    } finally {
      // Hands the page context back to the factory on success, on an early return or after an
      // error.
      if (pageFactory != null) pageFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Replaces the five HTML-special characters with entities, so a<b & "c" becomes a&lt;b &amp;
   * &quot;c&quot;. Other characters pass through unchanged, and a null value becomes the text
   * null.
   */
  private static String htmlEscape(Object value) {
    String text = String.valueOf(value);
    // Sized to the input length as a starting capacity; each escape makes the output longer.
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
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
   * Runs the avEndApp tag with no parent and no attributes and reports whether its doEndTag asked
   * to skip the rest of the page. The getOut call's result is not used.
   */
  private boolean endAppTag(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();

    avEndApp avEndApp = null;
    avEndApp = new avEndApp();
    avEndApp.setPageContext(_jspx_page_context);
    avEndApp.setParent(null);

    avEndApp.doStartTag();
    if (avEndApp.doEndTag() == Tag.SKIP_PAGE) {
      avEndApp.release();
      return true;
    }
    avEndApp.release();
    return false;
  }
}
