/*
 * Serves the page that lists and reorders the fields of one report table. It opens the application
 * frame with the start tag and rewrites each field's seq to its 1-based position. It then runs
 * four read queries and renders a table of fields with edit links, notes and up/down shift arrows,
 * and the end tag closes the frame. Each query is an avSQL tag whose body text is the SQL;
 * afterwards its result is fetched from the page context under the name passed to setName and read
 * by column through Field. The request parameter tblid selects the rows for the field and table
 * queries. Output goes through the JspWriter held in out, which each tag body temporarily swaps
 * for a buffered body.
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
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avDataFmt;
import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.avStartApp;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * This class corresponds to the JSP file '/fieldlist.jsp'.
 */
public final class fieldlist_jsp extends HttpJspBase implements JspSourceDependent
{

  /**
   * Paths of the files this page depends on, returned through JspSourceDependent so the container
   * can tell when a change to them requires the page to be reloaded.
   */
  private static java.util.List _jspx_dependants;

  static {
    // Capacity 1 matches the single include path added on the next line.
    _jspx_dependants = new java.util.ArrayList(1);
    _jspx_dependants.add("/query/qry_fieldlist.inc");
  }

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once per request. Each custom tag follows the same cycle: set page context and parent,
   * call doStartTag, optionally buffer a body, call doEndTag, then release. A SKIP_PAGE result
   * from any doEndTag ends the request at once.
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

                              
    PageContext _jspx_page_context=null;

    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // Asks for a session (true), an 8192-character output buffer and autoflush, so the session
      // attribute reads below never see a null session object.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;


      
            // Opens the page frame with a fixed title and the data source name stored in the
            // session under "datasrc".
            avStartApp  _jspx_th_RR_startapp_0 = new avStartApp ();
            _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
            _jspx_th_RR_startapp_0.setParent(null);
            
            _jspx_th_RR_startapp_0.setTitle("List of Fields");
            
            _jspx_th_RR_startapp_0.setSource( (String) session.getAttribute("datasrc"));
            _jspx_th_RR_startapp_0.doStartTag();
            // SKIP_PAGE from the start tag stops all further output; the tag is still released
            // before returning.
            if (_jspx_th_RR_startapp_0.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_startapp_0.release();
              return;
            }
            _jspx_th_RR_startapp_0.release();
            out.write("\r\n\r\n");
      
 // The same session data source name is passed to every avSQL tag below.
 String datasrc  = (String) session.getAttribute("datasrc");
 String tblid    = request.getParameter("tblid"); 
 // tblid is spliced into the SQL and HTML below, so only an integer is accepted
 tblid = String.valueOf(Integer.parseInt(tblid));

      out.write("\r\n\r\n");
 
 

      // Flushing before the include keeps the output written so far ahead of the included title
      // page's output.
      out.flush();
      JspRuntimeLibrary.include(request, response, "reporttitle.jsp", out, true);


      // popUpWindow closes any popup it opened before and then opens the new one. validate_it
      // follows the link directly when datachange is false; otherwise it follows it only when the
      // user cancels the confirm dialog.
      out.write("\r\n\r\n<script language=\"JavaScript\">\r\nvar h= null;\r\nvar datachange=false;\r\n\r\nfunction popUpWindow(url)\r\n{\r\nif (h != null)\r\n   h.close();\r\nurl = url + '&t=' + ");
      // The current time in milliseconds becomes the value of the t parameter, so each render
      // produces a different popup URL.
      out.print( System.currentTimeMillis());
      out.write(";   \r\nh =window.open (url, 'newWin',   'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');\r\n}\r\n\r\n  function validate_it(lnk)\r\n  {\r\n\tif (datachange == false){\r\n\t\tdocument.location.href = lnk;\r\n\t\treturn true;\r\n    } else {\r\n        //return false;\r\n\t\tif (confirm(\"Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) \") == false) {\r\n\t\t\tdocument.location.href = lnk;\r\n\t\t}\r\n\t}\r\n  }\r\n\r\n\r\n</script>\r\n\r\n\r\n");
      
            avSQL  _jspx_th_RR_query_0 = new avSQL ();
            _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_0.setParent(null);
            
            _jspx_th_RR_query_0.setName("Resequence");
            
            _jspx_th_RR_query_0.setDbsource(datasrc);
            // When the tag asks for a buffered body, pushBody redirects out into a BodyContent
            // handed to the tag. The SQL text written in the loop then lands in the tag's body
            // instead of the page, and popBody restores the page writer afterwards.
            int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
            if (_jspx_eval_RR_query_0 != Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_0.setBodyContent((BodyContent) out);
                _jspx_th_RR_query_0.doInitBody();
              }
              do {
                // Ordering by seq and then fldid gives rows with equal seq a fixed order, so
                // duplicate seq values still receive distinct new numbers below.
                out.write("\r\n\t Select * from fldinfo \r\n\t WHERE tblid=");
                out.print(tblid);
                out.write(" \r\n\t order by seq, fldid\r\n");
              } while (_jspx_th_RR_query_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_RR_query_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_query_0.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_query_0.release();
              return;
            }
            _jspx_th_RR_query_0.release();
            tagResults Resequence = null;
            // The query's result is looked up by the name passed to setName above, and it stays
            // open until the cleanup after the field table.
            Resequence = (tagResults) _jspx_page_context.findAttribute("Resequence");
      out.write('\r');
      out.write('\n');

     // Counts loop passes; it is incremented before each update, so the first row gets seq 1, the
     // second 2, and so on.
     int seqnum = 0;

      out.write('\r');
      out.write('\n');

	
      
            // Repeats its body once per pass over the result named "Resequence", for as long as
            // doAfterBody returns EVAL_BODY_AGAIN.
            avLoop  _jspx_th_RR_loop_0 = new avLoop ();
            _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
            _jspx_th_RR_loop_0.setParent(null);
            
            _jspx_th_RR_loop_0.setQuery("Resequence");
            int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
            if (_jspx_eval_RR_loop_0 != Tag.SKIP_BODY) {
              if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_loop_0.setBodyContent((BodyContent) out);
                _jspx_th_RR_loop_0.doInitBody();
              }
              do {
                out.write('\r');
                out.write('\n');
                out.write('	');

	seqnum=seqnum +1;

                out.write('\r');
                out.write('\n');
                out.write('	');

	
      
            // A fresh update tag is built on every pass, with the loop tag as its parent, so each
            // row issues its own update statement.
            avSQL  _jspx_th_RR_query_1 = new avSQL ();
            _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_1.setParent(_jspx_th_RR_loop_0);
            
            _jspx_th_RR_query_1.setName("updateSeq");
            
            _jspx_th_RR_query_1.setDbsource(datasrc);
            int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
            if (_jspx_eval_RR_query_1 != Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_1.setBodyContent((BodyContent) out);
                _jspx_th_RR_query_1.doInitBody();
              }
              do {
                out.write("\r\n\t\tupdate fldinfo \r\n\t\tset seq = ");
                // Example: fields with seq 5, 5 and 9 (fldid 12, 14 and 3) are rewritten to 1, 2
                // and 3. Because this runs before the read queries, the minimum and maximum seq
                // read later are 1 and the field count.
                out.print(seqnum);
                out.write("\r\n\t\twhere fldid = ");
                out.print(Resequence.Field("fldid"));
                out.write('\r');
                out.write('\n');
                out.write('	');
              } while (_jspx_th_RR_query_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_RR_query_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_query_1.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_query_1.release();
              return;
            }
            _jspx_th_RR_query_1.release();
            tagResults updateSeq = null;
            updateSeq = (tagResults) _jspx_page_context.findAttribute("updateSeq");
                out.write('\r');
                out.write('\n');
                out.write('	');
                // Each update's result is closed inside the same pass, so every iteration's result
                // is closed before the next one is created.
                updateSeq.close();
                out.write('\r');
                out.write('\n');
              } while (_jspx_th_RR_loop_0.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_RR_loop_0 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_loop_0.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_loop_0.release();
              return;
            }
            _jspx_th_RR_loop_0.release();

      out.write('\r');
      out.write('\n');
      out.write("<!--- Right Reporter 2.0 Sample Vendor Co.\r\n\u00c2\u00a9 2000 Sample Vendor Co. All rights reserved.--->\r\n\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\r\n\t\r\n");
      

// currtblid receives one past the highest table id only when tblid is 0; Ptblid is the id written
// into the add and create-report links.
int currtblid = 0; 
int Ptblid = 0;

// tblid was normalised through Integer.parseInt, so inputs such as "00" or "-0" also match "0"
// here.
if (tblid.equals("0")) {

      out.write('\r');
      out.write('\n');
      out.write('	');
      
            avSQL  _jspx_th_RR_query_2 = new avSQL ();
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
                out.write("\r\n\t\t\tselect max(tblid) as ntblid from tblinfo \r\n    ");
              } while (_jspx_th_RR_query_2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_RR_query_2 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_query_2.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_query_2.release();
              return;
            }
            _jspx_th_RR_query_2.release();
            tagResults findmax = null;
            findmax = (tagResults) _jspx_page_context.findAttribute("findmax");
      out.write(" \r\n\t");

	// An empty ntblid means tblinfo has no rows, so numbering starts at 1; otherwise a maximum of
	// 7 gives 8.
	if (findmax.Field("ntblid").equals("")){
		currtblid = 1;}
	else
		{

		currtblid = Integer.parseInt (findmax.Field("ntblid")) + 1;
		}
                                           findmax.close();
 } 

 // Only the links use Ptblid; the read queries below still filter on tblid itself.
 if (tblid.equals("0")) {Ptblid = currtblid;} 
 else
	{Ptblid = Integer.parseInt (tblid);}

      out.write("\r\n\r\n");
      
            avSQL  _jspx_th_RR_query_3 = new avSQL ();
            _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_3.setParent(null);
            
            _jspx_th_RR_query_3.setName("fieldname");
            
            _jspx_th_RR_query_3.setDbsource(datasrc);
            int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
            if (_jspx_eval_RR_query_3 != Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_3.setBodyContent((BodyContent) out);
                _jspx_th_RR_query_3.doInitBody();
              }
              do {
                // Joins each field with its database column on dbfid, ordered by seq, so the rows
                // come out in the order the shift arrows move through.
                out.write("\r\n   SELECT  dbfields.Fldname as Fldname,\r\n           fldinfo.flddesc as flddesc,\r\n\t\t   fldinfo.notes as notes,\r\n\t\t   fldinfo.fldid as fldid,\r\n\t\t   fldinfo.Dbfid as Dbfid,\r\n\t\t   fldinfo.isdbfld as IsdbFld,\r\n\t\t   fldinfo.seq as seq,\r\n\t\t   fldinfo.FormulaText as FormulaText,\r\n\t\t   fldinfo.Format as Format\r\n\r\n     FROM   dbfields, fldinfo\r\n       WHERE  fldinfo.tblid = ");
                out.print(tblid);
                out.write(" \r\n           AND   fldinfo.dbfid=dbfields.dbfid\r\n\t\t   order by fldinfo.seq\r\n");
              } while (_jspx_th_RR_query_3.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_RR_query_3 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_query_3.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_query_3.release();
              return;
            }
            _jspx_th_RR_query_3.release();
            tagResults fieldname = null;
            fieldname = (tagResults) _jspx_page_context.findAttribute("fieldname");
      out.write("\r\n\r\n");
      
            avSQL  _jspx_th_RR_query_4 = new avSQL ();
            _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_4.setParent(null);
            
            _jspx_th_RR_query_4.setName("Tablename");
            
            _jspx_th_RR_query_4.setDbsource(datasrc);
            int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
            if (_jspx_eval_RR_query_4 != Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_4 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_4.setBodyContent((BodyContent) out);
                _jspx_th_RR_query_4.doInitBody();
              }
              do {
                // Reads the table's description and database table name; both are written into the
                // page heading below.
                out.write("\r\n   SELECT  dbtables.Tblname as Tblname, tblinfo.TblDesc as TblDesc\r\n     FROM   dbtables, tblinfo\r\n       WHERE  tblinfo.tblid = ");
                out.print(tblid);
                out.write(" \r\n           AND   tblinfo.dbtid=dbtables.dbtid\r\n");
              } while (_jspx_th_RR_query_4.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_RR_query_4 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_query_4.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_query_4.release();
              return;
            }
            _jspx_th_RR_query_4.release();
            tagResults Tablename = null;
            Tablename = (tagResults) _jspx_page_context.findAttribute("Tablename");
      out.write('\r');
      out.write('\n');
      out.write(" \r\n ");
      
            avSQL  _jspx_th_RR_query_5 = new avSQL ();
            _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
            _jspx_th_RR_query_5.setParent(null);
            
            _jspx_th_RR_query_5.setName("Findrptfldid");
            
            _jspx_th_RR_query_5.setDbsource(datasrc);
            int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
            if (_jspx_eval_RR_query_5 != Tag.SKIP_BODY) {
              if (_jspx_eval_RR_query_5 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_query_5.setBodyContent((BodyContent) out);
                _jspx_th_RR_query_5.doInitBody();
              }
              do {
                // The minimum and maximum seq for the table decide which rows get blank images
                // instead of an up or down arrow.
                out.write("\r\n    SELECT  MIN(seq) as minseq,\r\n            MAX(seq) as maxseq\r\n    FROM    fldinfo\r\n    WHERE tblid=");
                out.print(tblid);
                out.write('\r');
                out.write('\n');
              } while (_jspx_th_RR_query_5.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_RR_query_5 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_query_5.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_query_5.release();
              return;
            }
            _jspx_th_RR_query_5.release();
            tagResults Findrptfldid = null;
            Findrptfldid = (tagResults) _jspx_page_context.findAttribute("Findrptfldid");
      out.write("\r\n\r\n\r\n");
  
  String CurrentTab = "field";

      out.write("\r\n<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>\r\n");
 
  

      out.flush();
      // "floatwin_table.jsp" contains no '?', so '?' is chosen and the include target becomes
      // floatwin_table.jsp?CurrentTab=field, with name and value URL-encoded using the request's
      // character encoding.
      JspRuntimeLibrary.include(request,response,"floatwin_table.jsp" + (("floatwin_table.jsp").indexOf('?')>0? '&': '?') + JspRuntimeLibrary.URLEncode("CurrentTab", request.getCharacterEncoding())+ "=" + JspRuntimeLibrary.URLEncode(String.valueOf(CurrentTab), request.getCharacterEncoding()), out, true);

      out.write("\r\n<br>\r\n<br><br><br><br><br>\r\n\r\n");
  

      out.write("<p> \r\n<center><strong>\r\n<font face=\"verdana\" size=\"3\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nAdd/Modify Fields</font></strong></center>\r\n\r\n<p>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nA field either corresponds to a column of a datasource table or it can be defined as a formula.\r\nTo <b>Modify</b> or <b>Delete</b> a Field, click on the Field name. To add new Field(s), click on the <b>Add</b> or <b>Add All Fields</b> button.\r\nOnce at least 1 field has been added to a table, it is possible to create a report immediately by clicking on the <b> Create Report</b> button.\r\n</font>\r\n\r\n<p>\r\n<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" style=\"text-align:left ;\"> Table: &nbsp;\r\n<font face=\"Verdana\" size=\"2\" color=\"#6CB6FF\" style=\"text-align:left ;\">");
      // Table names and descriptions pass through htmlEscape, so markup characters in the stored
      // text show as literal characters.
      out.print(htmlEscape(Tablename.Field("TblDesc")));
      out.write("</strong></font>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<strong><font face=\"Verdana\" size=\"2\" color=\"Black\" style=\"text-align:left;\">DB Table: &nbsp;\r\n<font face=\"Verdana\" size=\"2\" color=\"#6CB6FF\" style=\"text-align:left;\">");
      out.print(htmlEscape(Tablename.Field("Tblname")));
      out.write("</strong></font>\r\n<p>\r\n<a Href='fieldinfo.jsp?fldid=0&tblid=");
      // Both add links carry Ptblid, so on a new table (tblid 0) they point at the id computed
      // from findmax.
      out.print(Ptblid);
      out.write("'>\r\n<img src=\"images/tbl_addbutton.gif\"  border=0 align=\"left\" alt=\"\"></a>\r\n<a href=\"Javascript:popUpWindow('fieldspopadd.jsp?fldid=0&tblid=");
      out.print(Ptblid);
      out.write("')\">\r\n<img src=\"images/tbl_addallfields.gif\" border=0  alt=\"\"></a>\r\n&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\r\n\r\n<!-- 09/19/02 display \"create report\" only if a field has been added to the table -->\r\n\r\n");

 // The create-report link appears only when the field query returned at least one row.
 if(fieldname.RecordCount > 0) {

      out.write("\r\n    <a Href='creatreport.jsp?rptid=0&tblid=");
      out.print(Ptblid);
      out.write("&flag=view'>\r\n    <img src=\"images/designreport.gif\" border=0 alt=\"\" ></a>\r\n\r\n");
 }

      out.write("\r\n\r\n\r\n\r\n<FONT color=black face=verdana size=1 helvetica=\"YES\" \r\narial=\"YES\"></FONT>&nbsp;\r\n<center>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"5\" align=\"center\" bgcolor=\"\">\r\n\t<tr valign=\"middle\">\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#D5D5FF\"><b>\r\n<font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">\r\nField Name</font></b>\r\n<font size=\"1\"><br><b></b></font></td>\r\n<td align=left valign=top width=\"20%\" bgcolor=\"#D5D5FF\">\r\n<b><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">DB Column</b></font>\r\n<font size=\"1\"><br><b></b></font></td>\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#D5D5FF\">\r\n\r\n<!-- 09/19/02 dispaly data type -->\r\n\r\n<b><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Data Type</font></b></td>\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#D5D5FF\">\r\n\r\n<!-- end 09/19/02 dispaly data type -->\r\n\r\n<b><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Notes</font></b></td>\r\n\t<td align=left valign=top width=\"20%\" bgcolor=\"#D5D5FF\">\r\n");
      out.write("<b><font face=\"verdana\" size=\"2\" color=\"black\" arial=\"YES\" helvetica=\"YES\">Shift Fields</font></b></td>\r\n\r\n</tr>\r\n\r\n     ");
      // flg starts false, so the first row is shaded #F0F0FF, the second #FFFFEA, and the colours
      // alternate from there.
      boolean flg = false;
 String bgc;

      out.write("\r\n     ");
      
            // Emits one table row per field row, for as long as doAfterBody returns
            // EVAL_BODY_AGAIN.
            avLoop  _jspx_th_RR_loop_1 = new avLoop ();
            _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
            _jspx_th_RR_loop_1.setParent(null);
            
            _jspx_th_RR_loop_1.setQuery("fieldname");
            int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
            if (_jspx_eval_RR_loop_1 != Tag.SKIP_BODY) {
              if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.pushBody();
                _jspx_th_RR_loop_1.setBodyContent((BodyContent) out);
                _jspx_th_RR_loop_1.doInitBody();
              }
              do {
                out.write(" \r\n\t\t\r\n\t\t");

       if (flg) {
			bgc = "#FFFFEA";
			flg = false;
		}
		else {
			bgc = "#F0F0FF";
			flg = true;
		}
    
              out.write("\r\n  \r\n<tr valign=\"middle\" bgcolor='");
              out.print(bgc);
              out.write("'>\r\n\r\n\t<td align=left width=\"25%\">\r\n\t<a href='fieldinfo.jsp?fldid=");
              out.print(fieldname.Field("fldid"));
              out.write("&tblid=");
              out.print(tblid);
              out.write("'><font face=\"Verdana\" size=\"-1\" color=\"Blue\">");
              out.print(htmlEscape(fieldname.Field("flddesc")));
              out.write("</a></TD>\r\n\r\n<td><font face=\"Verdana\"  size=\"-1\" color=\"\">\r\n");
 // An IsdbFld value of exactly "0" shows the column name; any other value, including an empty one,
 // shows the formula text.
 if (fieldname.Field("IsdbFld").equals("0")) {

              out.write(" \r\n\t");
              out.print(htmlEscape(fieldname.Field("fldname")));
              out.write('\r');
              out.write('\n');
} else { 
              out.write('\r');
              out.write('\n');
              out.write('	');
              out.print(htmlEscape(fieldname.Field("formulaText")));
              out.write('\r');
              out.write('\n');
   } 
              out.write("\r\n</font></TD>\r\n\r\n<!-- 09/19/02 display data type -->\r\n\r\n<TD><font face=\"Verdana\" size=\"-1\" color=\"\">");
              out.print(htmlEscape(fieldname.Field("Format")));
              out.write("</font>\r\n</td>\r\n\r\n<!-- end 09/19/02 display data type -->\r\n\r\n");

              out.write("\r\n<td>\r\n<font face=\"Verdana\" size=\"-1\">\r\n");
              
            // The notes text is handed to the format tag with type "substr" and size "30"; the tag
            // has no body, so only its start and end calls run.
            avDataFmt  _jspx_th_RR_Format_0 = new avDataFmt ();
            _jspx_th_RR_Format_0.setPageContext(_jspx_page_context);
            _jspx_th_RR_Format_0.setParent(_jspx_th_RR_loop_1);
            
            _jspx_th_RR_Format_0.setType("substr");
            
            _jspx_th_RR_Format_0.setInstr(fieldname.Field("notes"));
            
            _jspx_th_RR_Format_0.setSize("30");
            int _jspx_eval_RR_Format_0 = _jspx_th_RR_Format_0.doStartTag();
            if (_jspx_th_RR_Format_0.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_Format_0.release();
              return;
            }
            _jspx_th_RR_Format_0.release();
            out.write("\r\n</font></strong>\r\n</td>\r\n\r\n<td>\r\n");

		// seq and minseq are compared as strings, ignoring case. Example: with three fields
		// numbered 1 to 3, row 1 shows the blank image plus a down link, row 2 shows both links,
		// and row 3 shows an up link plus the blank image. A single field gets two blank images.
		if (fieldname.Field("seq").equalsIgnoreCase(Findrptfldid.Field("minseq"))){
	
              out.write("\r\n\t<img src=\"images/columnblankdown.gif\" border=0 alt=\"\">\r\n");
 
			}
		else {

              // The up and down links send fldid, tblid and a flag of up or down to
              // fieldcolumnshift.jsp.
              out.write("\r\n<a Href='fieldcolumnshift.jsp?fldid=");
              out.print(fieldname.Field("fldid"));
              out.write("&tblid=");
              out.print(tblid);
              out.write("&flag=up'> <img src=\"images/columnup.gif\" border=0 alt=\"\"></a>\r\n");

			}
	
 if (fieldname.Field("seq").equalsIgnoreCase(Findrptfldid.Field("maxseq"))){

              out.write("\r\n\t<img src=\"images/columnblankup.gif\"  border=0 alt=\"\">\r\n");
 }
			else {

              out.write("\r\n\t<a Href='fieldcolumnshift.jsp?fldid=");
              out.print(fieldname.Field("fldid"));
              out.write("&tblid=");
              out.print(tblid);
              out.write("&flag=down'>\r\n<img src=\"images/columndown.gif\"  border=0 alt=\"\"></a>\r\n");
 
		}

              out.write("\r\n</td>\r\n\r\n</tr>   \r\n");
              } while (_jspx_th_RR_loop_1.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              if (_jspx_eval_RR_loop_1 != Tag.EVAL_BODY_INCLUDE) {
                out = _jspx_page_context.popBody();
              }
            }
            if (_jspx_th_RR_loop_1.doEndTag() == Tag.SKIP_PAGE) {
              _jspx_th_RR_loop_1.release();
              return;
            }
            _jspx_th_RR_loop_1.release();
            out.write("\r\n\r\n</table>\r\n");
 // All four open query results are closed only after the table is written, because the loop bodies
 // read Findrptfldid and fieldname on every row.
 Resequence.close(); 
              out.write('\r');
              out.write('\n');
 Findrptfldid.close();
              out.write('\r');
              out.write('\n');
 fieldname.close();
              out.write('\r');
              out.write('\n');
 Tablename.close();
              out.write('\r');
              out.write('\n');
   // The end tag closes the frame opened by the start tag; a true result means it asked to skip
   // the rest of the page.
   if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
  
              out.write("\r\n\r\n");
    } catch( Throwable t ) {
    	// SkipPageException is swallowed silently. For any other error, out is reset to the page
    	// writer, because an exception inside a tag body can leave it pointing at a pushed
    	// BodyContent.
    	if( !(t instanceof SkipPageException)) {
			out = _jspx_out;
			// Clears output that is still buffered so the error handling starts without partial
			// page content; anything flushed earlier has already been sent.
			if( out != null && out.getBufferSize() != 0 )
			    out.clearBuffer();
			if( _jspx_page_context != null )
				_jspx_page_context.handlePageException( t );
		}
    } finally {
		// Runs on success, early return and error alike, so the page context obtained at the start
		// is always released when the factory was obtained.
		if( _jspxFactory != null )
			_jspxFactory.releasePageContext( _jspx_page_context );
	}
  }

  /**
   * Replaces the five HTML-special characters with entities and copies every other character
   * unchanged. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Null comes back as null and
   * an empty string as an empty string; the buffer is sized to the input length and grows when
   * entities lengthen it.
   */
  private static String htmlEscape(String s) {
    if (s == null)
      return null;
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

  /**
   * Runs the end-app tag on the page context's current writer and returns true when its doEndTag
   * asks to skip the page, so the caller stops rendering; in both cases the tag is released first.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
              throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    avEndApp  _jspx_th_RR_endapp_0 = new avEndApp ();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    int _jspx_eval_RR_endapp_0 = _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
