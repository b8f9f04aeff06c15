/*
 * Adds the fields the user ticked to a report and then shows a confirmation page. Each form row
 * carries a checkbox holding the field id, a description, a format and an optional sequence
 * number. The ticked rows are packed into four parallel arrays and sorted by sequence. Two queries
 * then find the report's highest column sequence and the highest rptfldid in the whole table. One
 * rptflds row is inserted per field, with ids and sequence numbers counting up from those maxima,
 * before the page asks the user to close the window.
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
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.dataString;

/**
 * Each request is served by _jspService alone, and all working state is local to that call, so
 * concurrent requests share nothing here.
 */
public final class reportaddcolumns_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {


  public Object getDependants() {
    return _jspx_dependants;
  }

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
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a page context with a session, an 8192-byte output buffer and auto-flush on;
      // output is written through this buffer so the catch block can still discard it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // RR:startapp
      net.talnero.RRSupport.avStartApp _jspx_th_RR_startapp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Add Fields");
      // The data source name comes from the session attribute "datasrc", which is also used for
      // every query below.
      _jspx_th_RR_startapp_0.setSource((String) session.getAttribute("datasrc"));
      _jspx_th_RR_startapp_0.doStartTag();
      // If the start tag returns SKIP_PAGE, the rest of the page is not rendered and nothing is
      // inserted.
      if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write("\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\r\n");

String datasrc = (String)session.getAttribute("datasrc");
String rptid = request.getParameter("rptid");
// -- The report id goes into the SQL text unquoted, so only a plain integer is let through
if (rptid != null && !rptid.matches("-?\\d+"))
   rptid = "";
int cnt = 0;
// Fldcount is required: if it is missing or not a number, parseInt throws, and the catch block
// hands the error to handlePageException. All arrays are sized for every row, but only the first
// iSelectedFields entries get filled.
int iTotalFields = Integer.parseInt(request.getParameter("Fldcount"));
int iSelectedFields=0;
String[] saFldDesc = new String[iTotalFields];
String[] saFldFmt  = new String[iTotalFields];
int[] iaFldSeq  = new int[iTotalFields];
int[] iFldId    = new int[iTotalFields];
int i,j;

// -- Build the Arrays of fields that were selected
for (i = 0; i < iTotalFields; i++) {
	     // Form parameters are numbered from 1, so loop index i reads Chk_Col(i+1), FldDesc(i+1),
	     // and so on.
	     cnt = i+1;
		 String ChkColVal = request.getParameter("Chk_Col"+cnt);
		 if (ChkColVal != null) { // Column check box has been selected
		    // The checkbox value itself is the field id; a non-numeric value makes parseInt throw.
		    iFldId[iSelectedFields] = Integer.parseInt(ChkColVal);
		    dataString FldDescVal = new dataString(request.getParameter("FldDesc"+cnt));
			saFldDesc[iSelectedFields] = FldDescVal.toString();
		    String FldFmt = request.getParameter("FldFmt"+cnt);
		    // Doubling each single quote keeps the format inside the quoted SQL literal it is
		    // written into later; a missing format stays null.
		    saFldFmt[iSelectedFields] = FldFmt == null ? null : FldFmt.replace("'", "''");
		    String FldSeq = request.getParameter("FldSeq"+cnt);
		    // A row with no FldSeq takes its own 1-based row position as its sequence; for
		    // example, the third row gets 3.
		    if (FldSeq == null)
		       iaFldSeq[iSelectedFields] = i+1;
		    else
		      iaFldSeq[iSelectedFields] = Integer.parseInt(FldSeq);
		    iSelectedFields++;
		 }
}
// -- Sort the arrays by field sequence
for (i=0; i<iSelectedFields;i++){
     for (j=i+1; j<iSelectedFields;j++){
        if (iaFldSeq[i] > iaFldSeq[j]) {
           String tmp1 = saFldDesc[i];
        	String tmp2 = saFldFmt[i];
        	int    tmp3 = iaFldSeq[i];
        	int    tmp4 = iFldId[i];
           saFldDesc[i] = saFldDesc[j];
           saFldFmt[i]  = saFldFmt[j];
           iaFldSeq[i]  = iaFldSeq[j];
           iFldId[i]    = iFldId[j];
           saFldDesc[j] = tmp1;
           saFldFmt[j]  = tmp2;
           iaFldSeq[j]  = tmp3;
           iFldId[j]    = tmp4;
     }
 }
}

      out.write("\r\n\r\n");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_1 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_1.setParent(null);
      _jspx_th_RR_query_1.setName("findmaxseq");
      _jspx_th_RR_query_1.setDbsource(datasrc);
      // Standard body-tag protocol: unless the tag includes its body directly, the body is
      // captured with pushBody so the tag receives the SQL text as BodyContent. The loop repeats
      // while doAfterBody asks for EVAL_BODY_AGAIN, and popBody restores the page writer.
      int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
      if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_1.doInitBody();
        }
        do {
          out.write("\r\n \t\tselect max(seq) as seqnum from rptflds\r\n\t\twhere rptid = ");
          out.print( rptid );
          out.write(13);
          out.write(10);
          int evalDoAfterBody = _jspx_th_RR_query_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_1.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_1.release();
        return;
      }
      _jspx_th_RR_query_1.release();
      net.talnero.RRSupport.tagResults findmaxseq = null;
      // The result is looked up by the same name passed to setName, searching the page, request,
      // session and application scopes in turn.
      findmaxseq = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmaxseq");
      out.write(32);
      out.write(13);
      out.write(10);

	int currseq = 0;
	// An empty seqnum means the report has no columns yet, so numbering starts at 1; otherwise it
	// continues after the maximum, so a max of 7 gives 8.
	if (findmaxseq.Field("seqnum").equals(""))
	  currseq = 1;
	else
	  currseq = Integer.parseInt(findmaxseq.Field("seqnum")) + 1;
	findmaxseq.close();

      out.write("\r\n \t");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_2 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_2.setParent(null);
      _jspx_th_RR_query_2.setName("findmax");
      _jspx_th_RR_query_2.setDbsource(datasrc);
      int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
      if (_jspx_eval_RR_query_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_2.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_2.doInitBody();
        }
        do {
          // The maximum is taken over the whole table, not just this report, so new rptfldid
          // values follow the highest id used by any report.
          out.write("\r\n\t\t\tselect max(rptfldid) as nrptfldid from rptflds\r\n\t");
          int evalDoAfterBody = _jspx_th_RR_query_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_2.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_2.release();
        return;
      }
      _jspx_th_RR_query_2.release();
      net.talnero.RRSupport.tagResults findmax = null;
      findmax = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("findmax");
      out.write(32);
      out.write(13);
      out.write(10);
      
	int currptfldid;
	// Same empty-or-max+1 rule as for the sequence; an empty table gives id 1.
	if (findmax.Field("nrptfldid").equals(""))
	  currptfldid = 1;
	else
	  currptfldid = Integer.parseInt(findmax.Field("nrptfldid")) + 1;
	findmax.close();
	
	// One insert per selected field, in sorted order. The id goes up by one after each insert, and
	// the sequence is currseq plus the field's position. With currseq 8 and three fields, the
	// sequences are 8, 9 and 10.
	for (cnt=0; cnt < iSelectedFields; cnt++) {

      out.write("\r\n   ");
      //  RR:query
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_3 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_3.setParent(null);
      _jspx_th_RR_query_3.setName("insrptfields");
      _jspx_th_RR_query_3.setDbsource(datasrc);
      int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
      if (_jspx_eval_RR_query_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_3.setBodyContent((BodyContent) out);
          _jspx_th_RR_query_3.doInitBody();
        }
        do {
          // Only the id, report, field, description, sequence and format (into text1) vary per
          // row; totals, func, coldisplay, coltype, xtabtype, colwidth and colwidthdefault are
          // written as fixed values.
          out.write("\r\n\t INSERT INTO rptflds (rptfldid,rptid,fldid,flddesc,totals,func,coldisplay,seq, text1,coltype,\r\n\t xtabtype, colwidth, colwidthdefault\r\n\t )\r\n\t\tVALUES (");
          out.print(currptfldid);
          out.write(',');
          out.print( rptid );
          out.write(',');
          out.print( iFldId[cnt] );
          out.write(',');
          out.write('\'');
          out.print( saFldDesc[cnt] );
          out.write("',0,'None', 1,");
          out.print( currseq + cnt );
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print( saFldFmt[cnt] );
          out.write("','COLUMN',\r\n\t\t\'4\', 10,0)\r\n   ");
          int evalDoAfterBody = _jspx_th_RR_query_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_RR_query_3.doEndTag() == Tag.SKIP_PAGE) {
        _jspx_th_RR_query_3.release();
        return;
      }
      _jspx_th_RR_query_3.release();
      net.talnero.RRSupport.tagResults insrptfields = null;
      insrptfields = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("insrptfields");
      out.write(13);
      out.write(10);

		// The result of each insert is closed before the next iteration creates a new query tag.
		insrptfields.close();
		currptfldid++;
	}

      out.write("\r\n\r\n\r\n\r\n\r\n\r\n");
      // The Done link reloads the page that opened this window, so it shows the new columns, and
      // then closes this window.
      out.write("\r\n<p><p>\r\n<center>\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\nThe columns you selected have been succesfully added<br>\r\nPlease close this window by Pressing <b>DONE</b><br>\r\nButton Return to main menu....!<br>\r\n<p><p><p><p>\r\n<a Href=\"javascript:self.opener.location.reload();window.close()\">\r\n<img src=\"images/donebutton.gif\" border=\"0\">\r\n</a>\r\n</center>\r\n");
    } catch (Throwable t) {
      // SkipPageException only means page output stopped early and is left alone. Any other error
      // discards the buffered output and goes to the page's error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context is always given back
      // to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  private static List _jspx_dependants;
}
