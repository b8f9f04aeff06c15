/*
 * Saves a graph definition for a report from submitted form fields, then shows a confirmation
 * page. Request parameters are read and defaulted to "0" where absent, then either checked by
 * sqlNum or quote-doubled by sqlStr as SQL text is written into the body of an avSQL tag. The tag
 * runs against the data source named by the session attribute "datasrc". A graphid of "0" takes
 * the insert path, which first queries max(graphid) to choose the next id; any other graphid
 * updates that row. Output opens with an avStartApp tag and closes with doEndAppTag, and either
 * tag can end the page early by returning SKIP_PAGE.
 */
package net.talnero.RRweb;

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

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

/**
 * Runs as a Jasper HttpJspBase servlet, so all request work happens in _jspService, with one page
 * context obtained at the start and released in its finally block.
 */
public final class graph2_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the bare word null for a missing value or the text "null" in any case, so the column
   * gets SQL NULL. Otherwise the trimmed value must be an optionally negative integer or decimal:
   * " 12.5 " gives "12.5", while "1e3" or a blank value throws, because the pattern needs at least
   * one digit.
   */
  private static String sqlNum(String s) {
    if (s == null || s.trim().equalsIgnoreCase("null")) {
      return "null";
    }
    if (!s.trim().matches("-?\\d+(\\.\\d+)?")) {
      throw new IllegalArgumentException("Invalid numeric value");
    }
    return s.trim();
  }

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal: O'Brien becomes
   * O''Brien; null is passed back unchanged.
   */
  private static String sqlStr(String s) {
    return (s == null) ? null : s.replaceAll("'", "''");
  }

  /**
   * Any Throwable, including the IllegalArgumentException from sqlNum, ends up in the catch block
   * at the bottom, so a bad numeric field stops the page before its query tag finishes.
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
      // Arguments are no error page URL, a session is required, an 8192-character buffer, and
      // auto-flush; the content type is set first so it applies before the writer exists.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      //  RR:startapp
      avStartApp _jspx_th_av_startapp_0 = new avStartApp();
      _jspx_th_av_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_av_startapp_0.setParent(null);
      _jspx_th_av_startapp_0.setTitle("Graph Done");
      // The same session attribute is read again below and passed to every query tag, so all
      // statements hit one data source.
      _jspx_th_av_startapp_0.setSource((String) session.getAttribute("datasrc"));
      int _jspx_eval_av_startapp_0 = _jspx_th_av_startapp_0.doStartTag();
      // doStartTag's result is not used because this tag has no body; only the end tag can stop
      // the page.
      if (_jspx_th_av_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_av_startapp_0.release();
        return;
      }
      _jspx_th_av_startapp_0.release();
      out.write('\r');
      out.write('\n');
      String datasrc = (String) session.getAttribute("datasrc");
      String rptid = request.getParameter("rptid");
      String graphid = request.getParameter("graphid");
      dataString graphtitle = new dataString(request.getParameter("graphtitle"));
      dataString comments = new dataString(request.getParameter("comments"));
      dataString namefield = new dataString(request.getParameter("namefield"));
      String valuefield = request.getParameter("valuefield");
      String valuefield2 = request.getParameter("valuefield2");
      // Missing, "null" or blank all become "0", which later means there is no second value field;
      // this keeps sqlNum from rejecting a blank.
      if ((valuefield2 == null) || "null".equals(valuefield2) ||
          "".equals(valuefield2)) {
        valuefield2 = "0";
      }

      String graphtypes = request.getParameter("graphtypes");
      String FuncName = request.getParameter("funcfield");
      String Func2Name = request.getParameter("funcfield2");
      // clear the second function name if there is no second value field.
      if (valuefield2.equals("0")) {
        Func2Name = "";
      } else if (Func2Name == null || "null".equals(Func2Name)) {
        Func2Name = "";
      }
      out.write("\r\n\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\r\n<center>\r\n\r\n");
      String sumvalueyn = "";
      String showlegendyn = "";
      String barrowspaceyn = "";
      String blksize = "";
      String graphwidth = "0";
      String piewidth = "0";
      String pieheight = "0";

      // Only a missing parameter is defaulted to "0" for these three flags; an empty value is
      // kept, and sqlNum would then reject it.
      if (request.getParameter("sumvalueyn") == null) {
        sumvalueyn = "0";
      } else {
        sumvalueyn = request.getParameter("sumvalueyn");
      }

      if (request.getParameter("showlegend") == null) {
        showlegendyn = "0";
      } else {
        showlegendyn = request.getParameter("showlegend");
      }

      if (request.getParameter("rowspace") == null) {
        barrowspaceyn = "0";
      } else {
        barrowspaceyn = request.getParameter("rowspace");
      }

      // For the size fields a blank value is also treated as missing, so each one reaches sqlNum
      // as "0" rather than an empty string.
      if (request.getParameter("blocksize") == null ||
          request.getParameter("blocksize").equals("")) {
        blksize = "0";
      } else {
        blksize = request.getParameter("blocksize");
      }

      if (request.getParameter("graphwidth") == null ||
          request.getParameter("graphwidth").equals("")) {
        graphwidth = "0";
      } else {
        graphwidth = request.getParameter("graphwidth");
      }

      if (request.getParameter("piewidth") == null ||
          request.getParameter("piewidth").equals("")) {
        piewidth = "0";
      } else {
        piewidth = request.getParameter("piewidth");
      }

      if (request.getParameter("pieheight") == null ||
          request.getParameter("pieheight").equals("")) {
        pieheight = "0";
      } else {
        pieheight = request.getParameter("pieheight");
      }

      // set pie values to 0 if not a pie graph, and conversely, set bar graph values to 0 if a pie graph
      if (request.getParameter("graphtypes").equals("BarGraph") ||
          request.getParameter("graphtypes").equals("LineGraph")) {
        pieheight = "0";
        piewidth = "0";
      } else {
        blksize = "0";
        graphwidth = "0";
      }

      out.write("\r\n\r\n<!--- Insert into graphinf table --->\r\n");

      // A graphid of "0" marks a new graph and selects the insert path; any other value is the id
      // of the row to update.
      if (graphid.equals("0")) {
        // new graph: get max graphid
        out.write(" \r\n\t");
        //  RR:query
        avSQL _jspx_th_av_sql_0 = new avSQL();
        _jspx_th_av_sql_0.setPageContext(_jspx_page_context);
        _jspx_th_av_sql_0.setParent(null);
        _jspx_th_av_sql_0.setName("GetMaxGraphid");
        _jspx_th_av_sql_0.setDbsource(datasrc);
        int _jspx_eval_av_sql_0 = _jspx_th_av_sql_0.doStartTag();
        // Unless the tag skips its body, a BodyContent is pushed when needed so the SQL text below
        // is buffered into the tag rather than sent to the page. The loop repeats while
        // doAfterBody asks for another pass, and popBody restores the page writer.
        if (_jspx_eval_av_sql_0 != Tag.SKIP_BODY) {
          if (_jspx_eval_av_sql_0 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_av_sql_0.setBodyContent((BodyContent) out);
            _jspx_th_av_sql_0.doInitBody();
          }
          do {
            out.write("\r\n\tSELECT max(graphid) as maxgraphid from graphinf\r\n\t");
            int evalDoAfterBody = _jspx_th_av_sql_0.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
              break;
            }
          } while (true);
          if (_jspx_eval_av_sql_0 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // SKIP_PAGE from the end tag stops the request at once, after the tag is released.
        if (_jspx_th_av_sql_0.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_av_sql_0.release();
          return;
        }
        _jspx_th_av_sql_0.release();
        tagResults maxgraphidRES = null;

        // The result is looked up by the same name given to setName, searching all scopes.
        maxgraphidRES = (tagResults) _jspx_page_context.findAttribute("GetMaxGraphid");
        out.write('\r');
        out.write('\n');
        out.write('\t');
        int maxgid = 0;
        // An empty field gives the first id, 1; otherwise the current maximum plus one, so "41"
        // yields 42.
        if (maxgraphidRES.Field("maxgraphid").equals("")) {
          maxgid = 1;
        } else {
          maxgid = Integer.parseInt(maxgraphidRES.Field("maxgraphid")) + 1;
        }

        // The result is closed once the id has been read, before the insert query starts.
        maxgraphidRES.close();
        out.write('\r');
        out.write('\n');
        out.write('\t');
        //  RR:query
        avSQL _jspx_th_av_sql_1 = new avSQL();
        _jspx_th_av_sql_1.setPageContext(_jspx_page_context);
        _jspx_th_av_sql_1.setParent(null);
        _jspx_th_av_sql_1.setName("Insertgraphinf");
        _jspx_th_av_sql_1.setDbsource(datasrc);
        int _jspx_eval_av_sql_1 = _jspx_th_av_sql_1.doStartTag();
        if (_jspx_eval_av_sql_1 != Tag.SKIP_BODY) {
          if (_jspx_eval_av_sql_1 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_av_sql_1.setBodyContent((BodyContent) out);
            _jspx_th_av_sql_1.doInitBody();
          }
          do {
            // Values are positional and must stay in the column order: num1 takes the function
            // name, num2 the second value field, and text1 the second function name.
            out.write("\r\n\tINSERT into graphinf (Graphid, rptid,graphtitle, comments, valuerptfldid, namerptfldid, sumvaluefld, sortfldid, graphtype, graphorient, showlegend, rowspace, blocksize, graphsize, pieHeight, piewidth, num1, num2,text1 )\r\n\tVALUES (");
            out.print(maxgid);
            out.write(',');
            out.write(' ');
            // Each numeric field passes through sqlNum, so a non-numeric value throws here while
            // the body is being written.
            out.print(sqlNum(rptid));
            out.write(',');
            out.write(' ');
            out.write('\'');
            // graphtitle and comments are printed through their toString inside single quotes,
            // without going through sqlStr.
            out.print(graphtitle);
            out.write("', \r\n        '");
            out.print(comments);
            out.write('\'');
            out.write(',');
            out.write(' ');
            out.print(sqlNum(valuefield));
            out.write(", \r\n\t");
            out.print(sqlNum(namefield.toString()));
            out.write(',');
            out.write(' ');
            out.print(sqlNum(sumvalueyn));
            out.write(',');
            out.write(' ');
            // sortlvlfield is read straight from the request; when absent, sqlNum writes SQL NULL.
            out.print(sqlNum(request.getParameter("sortlvlfield")));
            out.write(", \r\n\t'");
            out.print(sqlStr(request.getParameter("graphtypes")));
            out.write("', '");
            out.print(sqlStr(request.getParameter("graphstyle")));
            out.write("',\r\n\t");
            out.print(sqlNum(showlegendyn));
            out.write(',');
            out.write(' ');
            out.print(sqlNum(barrowspaceyn));
            out.write(',');
            out.write(' ');
            out.print(sqlNum(blksize));
            out.write(',');
            out.write(' ');
            out.print(sqlNum(graphwidth));
            out.write(',');
            out.write(' ');
            out.print(sqlNum(pieheight));
            out.write(", \r\n        ");
            out.print(sqlNum(piewidth));
            out.write(',');
            out.write(' ');
            out.print(sqlNum(FuncName));
            out.write(',');
            out.write(' ');
            out.print(sqlNum(valuefield2));
            out.write(',');
            out.write('\'');
            out.print(sqlStr(Func2Name));
            out.write("')\r\n\t");
            int evalDoAfterBody = _jspx_th_av_sql_1.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
              break;
            }
          } while (true);
          if (_jspx_eval_av_sql_1 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_av_sql_1.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_av_sql_1.release();
          return;
        }
        _jspx_th_av_sql_1.release();
        tagResults InsertgraphinfRES = null;

        // The insert's result object is fetched only so it can be closed.
        InsertgraphinfRES = (tagResults) _jspx_page_context.findAttribute(
            "Insertgraphinf");
        out.write('\r');
        out.write('\n');
        out.write('\t');
        InsertgraphinfRES.close();
        out.write('\r');
        out.write('\n');
      } else { // modification

        out.write("\r\n\r\n\t");
        //  RR:query
        avSQL _jspx_th_av_sql_2 = new avSQL();
        _jspx_th_av_sql_2.setPageContext(_jspx_page_context);
        _jspx_th_av_sql_2.setParent(null);
        _jspx_th_av_sql_2.setName("Updategraphinf");
        _jspx_th_av_sql_2.setDbsource(datasrc);
        int _jspx_eval_av_sql_2 = _jspx_th_av_sql_2.doStartTag();
        if (_jspx_eval_av_sql_2 != Tag.SKIP_BODY) {
          if (_jspx_eval_av_sql_2 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.pushBody();
            _jspx_th_av_sql_2.setBodyContent((BodyContent) out);
            _jspx_th_av_sql_2.doInitBody();
          }
          do {
            // Sets the same fields as the insert, but the id stays fixed and the statement is
            // limited to the row matching graphid.
            out.write("\r\n\t\tUPDATE graphinf\r\n\t\tSET graphtitle = '");
            out.print(graphtitle);
            out.write("',\r\n\t\t\tcomments = '");
            out.print(comments);
            out.write("',\r\n\t\tvaluerptfldid = ");
            out.print(sqlNum(valuefield));
            out.write(",\r\n\t\tnamerptfldid = ");
            out.print(sqlNum(namefield.toString()));
            out.write(", \t\r\n\t\tsumvaluefld = ");
            out.print(sqlNum(sumvalueyn));
            out.write(",\r\n\t\tsortfldid = ");
            out.print(sqlNum(request.getParameter("sortlvlfield")));
            out.write(",\r\n\t\tgraphtype = '");
            out.print(sqlStr(request.getParameter("graphtypes")));
            out.write("',\r\n\t\tgraphorient = '");
            out.print(sqlStr(request.getParameter("graphstyle")));
            out.write("',\r\n\t\tshowlegend = ");
            out.print(sqlNum(showlegendyn));
            out.write(",\r\n\t\trowspace = ");
            out.print(sqlNum(barrowspaceyn));
            out.write(",\r\n\t\tblocksize = ");
            out.print(sqlNum(blksize));
            out.write(" , \r\n\t\tgraphsize = ");
            out.print(sqlNum(graphwidth));
            out.write(",\r\n\t\tpieheight = ");
            out.print(sqlNum(pieheight));
            out.write(", \r\n\t\tpiewidth = ");
            out.print(sqlNum(piewidth));
            out.write(",\r\n\t\tnum1 = ");
            out.print(sqlNum(FuncName));
            out.write(",\r\n                num2 = ");
            out.print(sqlNum(valuefield2));
            out.write(",\r\n                text1= '");
            out.print(sqlStr(Func2Name));
            out.write("'\r\n\t\tWHERE graphid = ");
            // graphid goes through sqlNum too, so the WHERE clause always compares against a
            // number or NULL.
            out.print(sqlNum(graphid));
            out.write('\r');
            out.write('\n');
            out.write('\t');
            int evalDoAfterBody = _jspx_th_av_sql_2.doAfterBody();
            if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN) {
              break;
            }
          } while (true);
          if (_jspx_eval_av_sql_2 != BodyTag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        if (_jspx_th_av_sql_2.doEndTag() == Tag.SKIP_PAGE) {
          _jspx_th_av_sql_2.release();
          return;
        }
        _jspx_th_av_sql_2.release();
        tagResults UpdategraphinfRES = null;

        UpdategraphinfRES = (tagResults) _jspx_page_context.findAttribute(
            "Updategraphinf");
        out.write('\r');
        out.write('\n');
        out.write('\t');
        UpdategraphinfRES.close();
        out.write('\r');
        out.write('\n');
      }
      out.write('\r');
      out.write('\n');
      out.write("\r\n<p><p>\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n");

      // The same graphid test picks the message wording, so an insert reads as added and an update
      // as modified.
      if (graphid.equals("0")) {
        out.write("\r\n\tGraph <font color = \"blue\"> ");
        out.print(graphtitle);
        out.write(" <font color = \"black\">has been succefully added.<br> \r\n");
      } else {
        out.write("\r\n\tGraph <font color = \"blue\"> ");
        out.print(graphtitle);
        out.write(" <font color = \"black\"> has been succefully modified.<br> \r\n");
      }

      // Clicking the done image reloads the window that opened this one and then closes this
      // window.
      out.write("\r\nPlease close this window by Pressing <b>DONE</b><br>\r\nbutton to return to the graph list.<br>\r\n<p><p><p><p>\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"graph\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/donebutton.gif\"  border=\"0\">\r\n</a>\r\n</center>\r\n\r\n</center>\r\n");
      // A true result means the end tag asked to skip the rest of the page.
      if (doEndAppTag(_jspx_page_context))
        return;
      out.write("\r\n\r\n");
    } catch (Throwable t) {
      // SkipPageException is a deliberate stop and is ignored. For any other error, out is reset
      // to the page writer, because it may still point at a pushed BodyContent. Buffered text is
      // then cleared before the page context reports the error.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null)
          _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns on SKIP_PAGE, so the page context is
      // always given back to the factory.
      if (_jspxFactory != null)
        _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the avEndApp tag against the page's current writer and returns true only when its end tag
   * returns SKIP_PAGE, releasing the tag on both paths.
   */
  private boolean doEndAppTag(PageContext _jspx_page_context)
    throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    //  RR:endapp
    avEndApp _jspx_th_av_endapp_0 = new avEndApp();
    _jspx_th_av_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_av_endapp_0.setParent(null);
    int _jspx_eval_av_endapp_0 = _jspx_th_av_endapp_0.doStartTag();
    if (_jspx_th_av_endapp_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_av_endapp_0.release();
      return true;
    }
    _jspx_th_av_endapp_0.release();
    return false;
  }
}
