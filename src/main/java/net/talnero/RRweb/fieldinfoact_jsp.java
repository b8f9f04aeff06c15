/*
 * Saves one field definition posted from a form into the fldinfo table, renumbers the seq column
 * of every field in the same table, and redirects to the field list. Request parameters are read
 * once and checked: the description must not be blank, and formula text is required or forbidden
 * depending on the formula flag. A failed check renders an error page with an included tab header
 * and then runs the avAbort tag. An fldid of "0" takes the insert path, which uses the highest
 * existing fldid plus one as the new id; any other fldid updates that row. Each SQL statement is
 * written as the body of an avSQL tag, and its result is then looked up in page scope under the
 * tag's name and closed, with sqlNum and sqlText formatting values placed into the statements.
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

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avAbort;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

public final class fieldinfoact_jsp extends HttpJspBase
    implements JspSourceDependent {


  /**
   * Reported to the container through JspSourceDependent by getDependants; no shown code assigns
   * it.
   */
  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs the whole request from validation through to the redirect. Any Throwable other than
   * SkipPageException is handed to handlePageException, and the page context is released in the
   * finally block on every path.
   */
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
      // The arguments ask for no error page, a session that is created if absent (so session is
      // non-null at the next read), an 8192-byte buffer and autoflush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("<!--- Right Reporter 2.0 Sample Software Co.\r\n");
      out.write("Â© 2000 Sample Software Co. All rights reserved.--->\r\n");
      out.write("\r\n");
      out.write("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n");
      out.write("\r\n");
 // datasrc from the session is the database name handed to every avSQL tag below. A missing fldid
 // stays null and makes fldid.equals throw a NullPointerException, which the catch block passes to
 // handlePageException.
 String   datasrc = (String) session.getAttribute("datasrc");  
	String	  tblid = request.getParameter("tblid");
	String	  fldid = request.getParameter("fldid");
	String 	 DataFormat = request.getParameter("DataFormat");
	// These parameters are wrapped in dataString. The checks below compare them with equals
	// against literals, and the SQL bodies print them directly.
	dataString  fieldinformation = new dataString(request.getParameter("fieldinformation"));
	dataString  Description = new dataString(request.getParameter("Description"));
	dataString  formula = new dataString(request.getParameter("formula"));
	dataString  FormulaText = new dataString(request.getParameter("FormulaText"));
	dataString  notes = new dataString(request.getParameter("notes"));
	dataString  format = new dataString(request.getParameter("FldType"));
	

  // Every rule is checked before reporting, so all failures show together. For example, an empty
  // Description with formula "1" and empty FormulaText appends two paragraphs to ErrorMsg.
  boolean ScreenError        = false;
  StringBuffer ErrorMsg = new StringBuffer();
  if (Description     == null || Description.equals("")) { ScreenError=true; ErrorMsg.append("<p>Description Field cannot be blank");}
   if (formula.equals("1") && (FormulaText == null ||FormulaText.equals(""))) { ScreenError=true; ErrorMsg.append("<p>Formula Field cannot be blank");}
  if (formula.equals("0") && (FormulaText != null &&!FormulaText.equals(""))) { ScreenError=true; ErrorMsg.append("<p>Formula Field must be blank");}
  if (ScreenError) {
    String CurrentTab="fieldinfo";
    // The same error text also goes to standard output for the server log.
    System.out.println(ErrorMsg);


      out.write("\r\n");
      // The flush pushes earlier output ahead of the included page. Because the literal name has
      // no '?', indexOf returns -1 and the URL becomes floatwin_table.jsp?CurrentTab=fieldinfo.
      out.flush();
      JspRuntimeLibrary.include(request, response, "floatwin_table.jsp" + (("floatwin_table.jsp".indexOf('?')>0)? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);
      out.write("\r\n");
      out.write("\r\n");
      out.write("<p>\r\n");
      out.write("<body>\r\n");
      out.write("<p>\r\n");
      out.write("<center>\r\n");
      out.write("<strong><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\n");
      out.write("Encountered the following error(s) while validating input:\r\n");
      out.write("<p>\r\n");
      out.print(ErrorMsg);
      out.write("\r\n");
      out.write("</font>\r\n");
      out.write("<p><a href=\"javascript:history.back();\"><img src=\"images/tblbackbutton.gif\" border=\"0\" alt=\"\"></a>\r\n");
 // When the avAbort tag's end tag asks to skip the page, the service returns here, so the error
 // page is the whole response and no database statement runs.
 if (abortIfNeeded(_jspx_page_context)) return; 
      out.write('\r');
      out.write('\n');
 } 
 	// fldid "0" marks a new field, so a fresh id is computed and a row inserted; otherwise the
 	// existing row with that id is updated.
 	if (fldid.equals("0")){
      out.write('\r');
      out.write('\n');
      out.write('	');
      //  RR:query
      avSQL _jspx_th_rr_avSQL_0 = new avSQL();
      _jspx_th_rr_avSQL_0.setPageContext(_jspx_page_context);
      _jspx_th_rr_avSQL_0.setParent(null);
      _jspx_th_rr_avSQL_0.setName("findmax");
      _jspx_th_rr_avSQL_0.setDbsource(datasrc);
      int _jspx_eval_rr_avSQL_0 = _jspx_th_rr_avSQL_0.doStartTag();
      if (_jspx_eval_rr_avSQL_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_rr_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // From here until popBody, out is the tag's body buffer, so nothing written in between
          // reaches the response. Forgetting the matching popBody would send later page output
          // into this buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_avSQL_0.setBodyContent((BodyContent) out);
          _jspx_th_rr_avSQL_0.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t\t\tselect max(fldid) as nfldid from fldinfo  \r\n");
          out.write("    ");
          int evalDoAfterBody = _jspx_th_rr_avSQL_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_avSQL_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_rr_avSQL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_avSQL_0.release();
        return;
      }
      _jspx_th_rr_avSQL_0.release();
      tagResults    findmax=null;
      // findAttribute searches page, request, session and application scope for the name given in
      // setName above.
      findmax = (tagResults )_jspx_page_context.findAttribute("findmax");
      out.write(" \r\n");
      out.write("\t");

		// An empty nfldid gives id 1; otherwise the id is the maximum plus one, so a maximum of 41
		// gives 42. A non-integer value makes parseInt throw NumberFormatException.
		int currfldid;
		if (findmax.Field("nfldid").equals(""))
			currfldid=1;
		else 
			currfldid=Integer.parseInt(findmax.Field("nfldid"))+1;

      out.write("\r\n");
      out.write(" \t");
      //  RR:query
      avSQL _jspx_th_rr_avSQL_1 = new avSQL();
      _jspx_th_rr_avSQL_1.setPageContext(_jspx_page_context);
      _jspx_th_rr_avSQL_1.setParent(null);
      _jspx_th_rr_avSQL_1.setName("fieldADD");
      _jspx_th_rr_avSQL_1.setDbsource(datasrc);
      int _jspx_eval_rr_avSQL_1 = _jspx_th_rr_avSQL_1.doStartTag();
      if (_jspx_eval_rr_avSQL_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_rr_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_avSQL_1.setBodyContent((BodyContent) out);
          _jspx_th_rr_avSQL_1.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\tINSERT INTO fldinfo\r\n");
          out.write("\t (tblid,dbfid,fldid,flddesc,Notes,FormulaText,Isdbfld,format,seq,dispformat)\r\n");
          out.write("\t VALUES (");
          // tblid, fieldinformation and formula pass through sqlNum, so each must parse as a long
          // or the insert is never built. The new row's seq is 99999 so it sorts after existing
          // rows in the resequence query. For example, rows with seq 1, 2 and 3 plus the new one
          // are renumbered 1 through 4.
          out.print(sqlNum(tblid));
          out.write(',');
          out.print(sqlNum(fieldinformation));
          out.write(',');
          out.print(currfldid);
          out.write(",\r\n");
          out.write("\t  '");
          out.print(Description);
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(notes);
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(FormulaText);
          out.write("',\r\n");
          out.write("\t  ");
          out.print(sqlNum(formula));
          out.write(',');
          out.write('\'');
          out.print(format);
          out.write("',99999,'");
          // DataFormat goes through sqlText, which doubles single quotes, so O'Neil is written as
          // O''Neil inside the literal.
          out.print(sqlText(DataFormat));
          out.write("')\r\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_rr_avSQL_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_avSQL_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_rr_avSQL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_avSQL_1.release();
        return;
      }
      _jspx_th_rr_avSQL_1.release();
      tagResults    fieldADD=null;
      fieldADD = (tagResults )_jspx_page_context.findAttribute("fieldADD");
      out.write('\r');
      out.write('\n');
      out.write('	');

		// Both results stay open until the insert has run, then they are closed together.
		findmax.close();
		fieldADD.close();

      out.write("\r\n");
      out.write("\r\n");
 }else{ 
      out.write("\r\n");
      out.write("\r\n");
      out.write("     ");
      //  RR:query
      avSQL _jspx_th_rr_avSQL_2 = new avSQL();
      _jspx_th_rr_avSQL_2.setPageContext(_jspx_page_context);
      _jspx_th_rr_avSQL_2.setParent(null);
      _jspx_th_rr_avSQL_2.setName("fieldupdate");
      _jspx_th_rr_avSQL_2.setDbsource(datasrc);
      int _jspx_eval_rr_avSQL_2 = _jspx_th_rr_avSQL_2.doStartTag();
      if (_jspx_eval_rr_avSQL_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_rr_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_avSQL_2.setBodyContent((BodyContent) out);
          _jspx_th_rr_avSQL_2.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t     UPDATE fldinfo\r\n");
          out.write("\t\t     SET Flddesc = '");
          out.print(Description);
          out.write("',\r\n");
          out.write("\t\t\t     Notes  =  '");
          out.print(notes);
          out.write("',\r\n");
          out.write("\t\t\t\t FormulaText = '");
          out.print(FormulaText);
          out.write("',\r\n");
          out.write("\t\t\t\t Isdbfld = ");
          out.print(sqlNum(formula));
          out.write(",\r\n");
          out.write("                 Format = '");
          out.print(format);
          out.write("',\r\n");
          out.write("\t\t\t\t Dispformat = '");
          out.print(sqlText(DataFormat));
          out.write("'\r\n");
          out.write("\t\t WHERE Fldid = ");
          // fldid must parse as a long here; sqlNum strips surrounding spaces and leading zeros,
          // so " 007" matches Fldid 7.
          out.print(sqlNum(fldid));
          out.write("\r\n");
          out.write("\t ");
          int evalDoAfterBody = _jspx_th_rr_avSQL_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_avSQL_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_rr_avSQL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_avSQL_2.release();
        return;
      }
      _jspx_th_rr_avSQL_2.release();
      tagResults    fieldupdate=null;
      fieldupdate = (tagResults )_jspx_page_context.findAttribute("fieldupdate");
      out.write("\r\n");
      out.write("\t ");

		fieldupdate.close();

      out.write("\r\n");
      out.write("\r\n");
 } 
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      //  RR:query
      avSQL _jspx_th_rr_avSQL_3 = new avSQL();
      _jspx_th_rr_avSQL_3.setPageContext(_jspx_page_context);
      _jspx_th_rr_avSQL_3.setParent(null);
      _jspx_th_rr_avSQL_3.setName("Resequence");
      _jspx_th_rr_avSQL_3.setDbsource(datasrc);
      int _jspx_eval_rr_avSQL_3 = _jspx_th_rr_avSQL_3.doStartTag();
      if (_jspx_eval_rr_avSQL_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_rr_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_avSQL_3.setBodyContent((BodyContent) out);
          _jspx_th_rr_avSQL_3.doInitBody();
        }
        do {
          out.write("\r\n");
          out.write("\t Select * from fldinfo \r\n");
          out.write("\t WHERE tblid=");
          out.print(sqlNum(tblid));
          out.write(" \r\n");
          out.write("\t order by seq, fldid\r\n");
          int evalDoAfterBody = _jspx_th_rr_avSQL_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_avSQL_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_rr_avSQL_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_avSQL_3.release();
        return;
      }
      _jspx_th_rr_avSQL_3.release();
      tagResults    Resequence=null;
      Resequence = (tagResults )_jspx_page_context.findAttribute("Resequence");
      out.write('\r');
      out.write('\n');

	// seqnum goes up by one on each pass of the avLoop body, giving the rows 1, 2, 3 and so on in
	// query order.
	int seqnum=0;

	

      out.write('\r');
      out.write('\n');
      //  RR:loop
      avLoop _jspx_th_rr_avLoop_0 = new avLoop();
      _jspx_th_rr_avLoop_0.setPageContext(_jspx_page_context);
      _jspx_th_rr_avLoop_0.setParent(null);
      // The loop is bound to the Resequence result by name, and the nested query below reads
      // Resequence.Field("fldid") on each pass.
      _jspx_th_rr_avLoop_0.setQuery("Resequence");
      int _jspx_eval_rr_avLoop_0 = _jspx_th_rr_avLoop_0.doStartTag();
      if (_jspx_eval_rr_avLoop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_rr_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_rr_avLoop_0.setBodyContent((BodyContent) out);
          _jspx_th_rr_avLoop_0.doInitBody();
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');

		seqnum=seqnum+1;
	

          out.write('\r');
          out.write('\n');
          out.write('	');
          //  RR:query
          avSQL _jspx_th_rr_avSQL_4 = new avSQL();
          _jspx_th_rr_avSQL_4.setPageContext(_jspx_page_context);
          // The nested tag's parent is the loop tag, unlike the top-level queries, which have a
          // null parent.
          _jspx_th_rr_avSQL_4.setParent(_jspx_th_rr_avLoop_0);
          _jspx_th_rr_avSQL_4.setName("updateSeq");
          _jspx_th_rr_avSQL_4.setDbsource(datasrc);
          int _jspx_eval_rr_avSQL_4 = _jspx_th_rr_avSQL_4.doStartTag();
          if (_jspx_eval_rr_avSQL_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_rr_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_rr_avSQL_4.setBodyContent((BodyContent) out);
              _jspx_th_rr_avSQL_4.doInitBody();
            }
            do {
              out.write("\r\n");
              out.write("\t\tupdate fldinfo \r\n");
              out.write("\t\tset seq = ");
              out.print(seqnum);
              out.write("\r\n");
              out.write("\t\twhere fldid = ");
              // Only fldid qualifies this update; the loop's rows were already limited to one
              // tblid by the Resequence query.
              out.print(Resequence.Field("fldid"));
              out.write('\r');
              out.write('\n');
              out.write('	');
              int evalDoAfterBody = _jspx_th_rr_avSQL_4.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_rr_avSQL_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
              out = _jspx_page_context.popBody();
          }
          if (_jspx_th_rr_avSQL_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_rr_avSQL_4.release();
            return;
          }
          _jspx_th_rr_avSQL_4.release();
          tagResults    updateSeq=null;
          updateSeq = (tagResults )_jspx_page_context.findAttribute("updateSeq");
          out.write('\r');
          out.write('\n');
          out.write('	');

		// Each pass's result is closed before the next pass creates a new updateSeq tag.
		updateSeq.close();
	

          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_rr_avLoop_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_rr_avLoop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_rr_avLoop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_rr_avLoop_0.release();
        return;
      }
      _jspx_th_rr_avLoop_0.release();
      out.write('\r');
      out.write('\n');

		// The redirect goes back to the list for the same table, with tblid URL-encoded as UTF-8,
		// so tblid 12 gives fieldlist.jsp?tblid=12. Earlier output must still be uncommitted for
		// sendRedirect to succeed, which the 8192-byte buffer allows for this small amount of
		// markup.
		Resequence.close();
		response.sendRedirect("fieldlist.jsp?tblid="+UrlEncodeDecode.encode(tblid,"UTF-8"));  
	

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
    } catch (Throwable t) {
      // SkipPageException signals a deliberate stop and is ignored. Other errors discard any
      // buffered output before the error is rendered.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal. A null value
   * becomes the text "null".
   */
  private static String sqlText(Object value) {
    return String.valueOf(value).replaceAll("'", "''");
  }

  /**
   * Trims the text, parses it as a long and prints it back, so only an optional minus sign and
   * digits can come out; "  42 " gives "42". Null, empty, non-numeric or out-of-range input throws
   * NumberFormatException.
   */
  private static String sqlNum(Object value) {
    return String.valueOf(Long.parseLong(String.valueOf(value).trim()));
  }

  /**
   * Runs the bodiless avAbort tag; its doStartTag result is not used. Returns true only when
   * doEndTag returns SKIP_PAGE, which tells the caller to stop writing the page.
   */
  private boolean abortIfNeeded(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  RR:abort
    avAbort _jspx_th_rr_avAbort_0 = new avAbort();
    _jspx_th_rr_avAbort_0.setPageContext(_jspx_page_context);
    _jspx_th_rr_avAbort_0.setParent(null);
    int _jspx_eval_rr_avAbort_0 = _jspx_th_rr_avAbort_0.doStartTag();
    if (_jspx_th_rr_avAbort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_rr_avAbort_0.release();
      return true;
    } else {
      _jspx_th_rr_avAbort_0.release();
      return false;
    }
  }
}
