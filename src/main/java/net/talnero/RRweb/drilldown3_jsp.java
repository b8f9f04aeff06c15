/*
 * Saves a drilldown that links a source report to a destination report, then prints a completion
 * page. For each numbered src/dest field pair, it works out both field types through three lookups
 * each. It flags an error when a numeric destination is paired with a non-numeric source. With no
 * error, it either inserts a new drillmas row (when drilldownid is 0) or updates that row and
 * deletes its drilldet rows. It then inserts one drilldet row per pair. Each database step runs
 * through the query tag: its body is the statement text, and its results are read back as the page
 * attribute named by setName.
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

import net.talnero.RRSupport.dataString;

/**
 * Serves the drilldown save page as a single request handler. All per-request state lives in local
 * variables of _jspService, so concurrent requests share no request data through instance fields.
 */
public final class drilldown3_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static list returned by getDependants; this class only reads it.
   */
  private static java.util.List _jspx_dependants;

  /**
   * Satisfies JspSourceDependent so the container can ask which source files this page depends on.
   * It returns the shared static list.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Normalises a numeric request parameter before it is printed into SQL text. Null passes through
   * unchanged. Anything else must parse as a long, or Long.parseLong throws NumberFormatException,
   * which the catch in _jspService hands to the page's exception handling. Parsing and reprinting
   * drops leading zeros and a plus sign, so "007" becomes "7" and "+5" becomes "5". Values such as
   * " 5", "5.0", or one beyond the long range throw.
   */
  private static String numParam(String value) {
    return value == null ? null : Long.toString(Long.parseLong(value));
  }

  /**
   * Handles one request in a fixed order: start tag, title include, type check over all field
   * pairs, optional abort, master insert or update, detail rows, completion text, end tag. Each
   * early return happens when a tag's doEndTag answers SKIP_PAGE, and the finally block still
   * releases the page context on those paths.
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
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      // The arguments are: servlet, request, response, no error page URL, session required, an
      // 8192-character buffer, and autoflush on. The session must exist because datasrc is read
      // from it below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The start tag runs first, with the page title and the session's data source, before
      // anything else is written. If its doEndTag answers SKIP_PAGE, the handler returns, so no
      // database step on this page runs.
      net.talnero.RRSupport.avStartApp _jspx_th_RR_startapp_0 = new net.talnero.RRSupport.avStartApp();
      _jspx_th_RR_startapp_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_startapp_0.setParent(null);
      _jspx_th_RR_startapp_0.setTitle("Drill Down Done");
      _jspx_th_RR_startapp_0.setSource( (String) session.getAttribute("datasrc") );
      int _jspx_eval_RR_startapp_0 = _jspx_th_RR_startapp_0.doStartTag();
      if (_jspx_th_RR_startapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_startapp_0.release();
        return;
      }
      _jspx_th_RR_startapp_0.release();
      out.write('\r');
      out.write('\n');
      String datasrc = null;
      String rptid = null;
      String drilldownid = null;
      dataString DrilldownName = null;
      
  // datasrc is read again from the session for the query tags. rptid and drilldownid go through
  // numParam, so each holds either a reprinted long or null when the parameter is absent.
  datasrc = (String) session.getAttribute("datasrc");
  rptid = numParam(request.getParameter("rptid"));
  drilldownid = numParam(request.getParameter("drilldownid"));
    // DrilldownName is wrapped in dataString and later printed through its string form between
    // single quotes, in both the drillmas insert and the update.
    DrilldownName  = new dataString( request.getParameter("DrilldownName") );
  // InError starts false and is only ever set to true inside the first loop, so one mismatched
  // pair is enough to take the error branch after that loop.
  boolean InError = false;
  
      out.write('\r');
      out.write('\n');
      
  //  get the report title and heading

      out.flush();
      // The buffer is flushed just before this call so everything written so far reaches the
      // response ahead of the output of rpttitle.jsp. The true argument asks for a flush as part
      // of the include as well.
      org.apache.jasper.runtime.JspRuntimeLibrary.include(request, response, "rpttitle.jsp", out, true);
      out.write("\r\n<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">\r\n\r\n<center>\r\n");

  // Get the field Count for the drilldown 
  String fldcnt  = request.getParameter("FieldCount");
  
    out.write("\r\n\r\n<!-- Comparing src and dest fldtype -->\r\n");
      // First pass over the field pairs. The loop tag counts from "1" to FieldCount, both passed
      // as strings, and this pass only checks types; nothing is written to drillmas or drilldet
      // until it ends. FieldCount is not parsed here, so how absent or zero values behave rests on
      // the loop tag.
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_0 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_0.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_0.setParent(null);
      _jspx_th_RR_loop_0.setIndex("i");
      _jspx_th_RR_loop_0.setFrom("1");
      _jspx_th_RR_loop_0.setTo(fldcnt);
      int _jspx_eval_RR_loop_0 = _jspx_th_RR_loop_0.doStartTag();
      // SKIP_BODY from doStartTag means no pass runs at all, so InError stays false and no types
      // are checked.
      if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        String i = null;
        // Any answer other than EVAL_BODY_INCLUDE redirects the body's output into a pushed
        // BodyContent handed to the tag instead of the page writer. The popBody after the loop
        // restores the page writer.
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_loop_0.doInitBody();
        }
        // The loop tag exposes its current index as the page attribute i. It is read here before
        // the first pass and again after each doAfterBody, so i always holds the string form of
        // the current count.
        i = (String) _jspx_page_context.findAttribute("i");
        do {
          out.write("\r\n\r\n\t");

   // get the source field
   String srcname = "src" + i ;
   // Parameter names are built by appending the index, so with i = "3" the pair comes from src3
   // and dest3. Both values are normalised by numParam before they appear in any statement.
   java.lang.String src     = numParam(request.getParameter("src" + i ));
   String dest    = numParam(request.getParameter("dest" + i)); 
   

          out.write("\t\r\n\r\n\t\t");
          // The next three queries read facts about the source field, each keyed by the report
          // field id in src: its coltype and formula data type, its isDbFld flag and format, and
          // the fldtype of its dbfields row. All three run on every pass, even when the first
          // answer already decides the type.
          net.talnero.RRSupport.avSQL _jspx_th_RR_query_0 = new net.talnero.RRSupport.avSQL();
          _jspx_th_RR_query_0.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_0.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_0.setName("getSrcFormulaType");
          _jspx_th_RR_query_0.setDbsource(datasrc);
          int _jspx_eval_RR_query_0 = _jspx_th_RR_query_0.doStartTag();
          if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_RR_query_0.doInitBody();
            }
            do {
              // The text written inside the body loop is the statement the query tag receives. src
              // is printed straight after rptfldid =, so it has to be a bare number, which
              // numParam provides.
              out.write("\r\n\t\t\t Select rf.coltype, rf.formuladatatype \r\n\t \t\t From rptflds rf\r\n\t \t\t where rf.rptfldid = ");
              out.print(src);
              out.write("\r\n\t\t");
              int evalDoAfterBody = _jspx_th_RR_query_0.doAfterBody();
              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                break;
            } while (true);
            if (_jspx_eval_RR_query_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.popBody();
            }
          }
          // SKIP_PAGE from a query's doEndTag returns at once, leaving later pairs unchecked and
          // no drillmas or drilldet rows written.
          if (_jspx_th_RR_query_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_th_RR_query_0.release();
            return;
          }
          _jspx_th_RR_query_0.release();
          // The query tag publishes its results under the name given to setName, and findAttribute
          // searches page, request, session and application scope for it. The six result sets of
          // each pass are closed together once both types are known.
          net.talnero.RRSupport.tagResults getSrcFormulaType = null;
          getSrcFormulaType = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getSrcFormulaType");
          out.write("\r\n\r\n\t\t");
          net.talnero.RRSupport.avSQL _jspx_th_RR_query_1 = new net.talnero.RRSupport.avSQL();
          _jspx_th_RR_query_1.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_1.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_1.setName("getSrcTabFormlaType");
          _jspx_th_RR_query_1.setDbsource(datasrc);
          int _jspx_eval_RR_query_1 = _jspx_th_RR_query_1.doStartTag();
          if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_RR_query_1.doInitBody();
            }
            do {
              out.write("\r\n\t\t\t Select fi.isDbFld, fi.format\r\n\t \t\t from rptflds rf,fldinfo fi\r\n\t \t\t where rf.rptfldid = ");
              out.print(src);
              out.write("\r\n\t \t\t\t\tand    rf.fldid=fi.fldid\r\n\t\t");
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
          net.talnero.RRSupport.tagResults getSrcTabFormlaType = null;
          getSrcTabFormlaType = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getSrcTabFormlaType");
          out.write("\r\n\t\r\n\t\t");
          net.talnero.RRSupport.avSQL _jspx_th_RR_query_2 = new net.talnero.RRSupport.avSQL();
          _jspx_th_RR_query_2.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_2.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_2.setName("Checksrcfldtype");
          _jspx_th_RR_query_2.setDbsource(datasrc);
          int _jspx_eval_RR_query_2 = _jspx_th_RR_query_2.doStartTag();
          if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_RR_query_2.doInitBody();
            }
            do {
              out.write("\r\n\t\t\t Select df.fldtype as srcfldtype\r\n\t \t\t from dbfields df,rptflds rf,fldinfo fi\r\n\t \t\t where rf.rptfldid = ");
              out.print(src);
              out.write("\r\n\t \t\t\t\tand    rf.fldid=fi.fldid\r\n\t \t\t\t\tand    fi.dbfid=df.dbfid\r\n\t\t");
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
          net.talnero.RRSupport.tagResults Checksrcfldtype = null;
          Checksrcfldtype = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Checksrcfldtype");
          out.write("\r\n\t\t");

       // Source type precedence: a FORMULA column takes its formula data type; otherwise an
       // isDbFld of "1" takes the field's format; otherwise the dbfields fldtype is used. For
       // example, coltype FORMULA with formuladatatype "number" gives "number" whatever the other
       // two queries returned. The literal comes first in each equals call, so a null Field value
       // falls through to the next case instead of throwing.
       String srcfldtype = "";
       if("FORMULA".equals(getSrcFormulaType.Field("coltype"))){
        srcfldtype = getSrcFormulaType.Field("formuladatatype");
       }else{

       if("1".equals(getSrcTabFormlaType.Field("isDbFld"))){

       srcfldtype = getSrcTabFormlaType.Field("format");
       }else{

       srcfldtype = Checksrcfldtype.Field("srcfldtype");
       } 
      }
      
        out.write(" \r\n\t\t");
          // The destination lookups mirror the source ones, but dest is a whereinf whereId. Each
          // query therefore joins whereinf on rptFldId to reach the report field.
          net.talnero.RRSupport.avSQL _jspx_th_RR_query_3 = new net.talnero.RRSupport.avSQL();
          _jspx_th_RR_query_3.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_3.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_3.setName("getDestFormulaType");
          _jspx_th_RR_query_3.setDbsource(datasrc);
          int _jspx_eval_RR_query_3 = _jspx_th_RR_query_3.doStartTag();
          if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_RR_query_3.doInitBody();
            }
            do {
              out.write("\r\n\t\t\t Select rf.coltype, rf.formuladatatype \r\n\t \t\t From rptflds rf, whereinf wi\r\n\t\t \t\t where  wi.whereId = ");
              out.print(dest);
              out.write("\r\n\t\t\t \t\tand    rf.rptfldid=wi.rptFldId\r\n\t\t");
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
          net.talnero.RRSupport.tagResults getDestFormulaType = null;
          getDestFormulaType = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getDestFormulaType");
          out.write("\r\n\t\t\r\n\t\t");
          net.talnero.RRSupport.avSQL _jspx_th_RR_query_4 = new net.talnero.RRSupport.avSQL();
          _jspx_th_RR_query_4.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_4.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_4.setName("getDestTabFormlaType");
          _jspx_th_RR_query_4.setDbsource(datasrc);
          int _jspx_eval_RR_query_4 = _jspx_th_RR_query_4.doStartTag();
          if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_RR_query_4.doInitBody();
            }
            do {
              out.write("\r\n\t\t\t Select fi.isDbFld, fi.format\r\n\t \t\t from rptflds rf,fldinfo fi, whereinf wi\r\n\t\t \t\t where  wi.whereId = ");
              out.print(dest);
              out.write("\r\n\t\t\t \t\tand    rf.rptfldid=wi.rptFldId\r\n\t \t\t\t\tand    rf.fldid=fi.fldid\r\n\t\t");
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
          net.talnero.RRSupport.tagResults getDestTabFormlaType = null;
          getDestTabFormlaType = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("getDestTabFormlaType");
          out.write("\r\n\r\n\t\t");
          net.talnero.RRSupport.avSQL _jspx_th_RR_query_5 = new net.talnero.RRSupport.avSQL();
          _jspx_th_RR_query_5.setPageContext(_jspx_page_context);
          _jspx_th_RR_query_5.setParent(_jspx_th_RR_loop_0);
          _jspx_th_RR_query_5.setName("Checkdestfldtype");
          _jspx_th_RR_query_5.setDbsource(datasrc);
          int _jspx_eval_RR_query_5 = _jspx_th_RR_query_5.doStartTag();
          if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
            if (_jspx_eval_RR_query_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
              out = _jspx_page_context.pushBody();
              _jspx_th_RR_query_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
              _jspx_th_RR_query_5.doInitBody();
            }
            do {
              out.write("\r\n\t\t\t\t Select df.fldtype as destfldtype\r\n\t\t \t\t from dbfields df,rptflds rf,fldinfo fi, whereinf wi\r\n\t\t \t\t where  wi.whereId = ");
              out.print(dest);
              out.write("\r\n\t\t\t \t\tand    rf.rptfldid=wi.rptFldId\r\n\t\t \t\t\t\tand    rf.fldid=fi.fldid\r\n\t\t \t\t\t\tand    fi.dbfid=df.dbfid\r\n\t\t");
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
          net.talnero.RRSupport.tagResults Checkdestfldtype = null;
          Checkdestfldtype = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Checkdestfldtype");
          out.write("\r\n\t\t");

       // Same precedence as for the source type: the FORMULA formula data type, then the format
       // when isDbFld is "1", then the dbfields fldtype returned as destfldtype.
       String destfldtype = "";
       if("FORMULA".equals(getDestFormulaType.Field("coltype"))){
        destfldtype = getDestFormulaType.Field("formuladatatype");
       }else{

       if("1".equals(getDestTabFormlaType.Field("isDbFld"))){

       destfldtype = getDestTabFormlaType.Field("format");
       }else{
        destfldtype = Checkdestfldtype.Field("destfldtype");
    }
}

       // All six result sets are closed on each completed pass, after both types have been read
       // from them.
       Checksrcfldtype.close();
       Checkdestfldtype.close();
       getSrcFormulaType.close();
       getDestFormulaType.close();
       getSrcTabFormlaType.close();
       getDestTabFormlaType.close();  
       
      // a numeric destination field needs a numeric source field
      if ((destfldtype.equalsIgnoreCase("int")|| destfldtype.equalsIgnoreCase("number") || destfldtype.equalsIgnoreCase("long") || destfldtype.equalsIgnoreCase("amount")) &&
          !(srcfldtype.equalsIgnoreCase("int")  || srcfldtype.equalsIgnoreCase("number")  || srcfldtype.equalsIgnoreCase("long") || srcfldtype.equalsIgnoreCase("amount"))) {
          // The check ignores case and only recognises the four numeric names int, number, long
          // and amount. Dest "Amount" with src "varchar" sets InError; dest "INT" with src "long"
          // does not. A non-numeric dest such as "date" never does. Once set, later pairs cannot
          // clear the flag.
          InError = true;
      }
      
          out.write('\r');
          out.write('\n');
          // doAfterBody of the loop tag decides whether another pass runs. i is re-read before the
          // test so the next pass sees the advanced index.
          int evalDoAfterBody = _jspx_th_RR_loop_0.doAfterBody();
          i = (String) _jspx_page_context.findAttribute("i");
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_loop_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from the loop's end tag returns before the error check and before any write.
      if (_jspx_th_RR_loop_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_loop_0.release();
        return;
      }
      _jspx_th_RR_loop_0.release();
      out.write('\r');
      out.write('\n');
// Once every pair has been checked, a single mismatch prints the message with a back link and runs
// the abort tag. When that tag's end answers SKIP_PAGE, the handler returns here, before drillmas
// or drilldet are touched.
if (InError) { 
		out.write("\r\n\r\n\t\t\t<p>Source and destination field types are not matched. Please reselect drilldown fields again by pressing back button.\r\n<p><a href=\"Javascript:history.back()\"><img src=\"images/back.gif\" border=\"0\"> </a>\r\n\t\t\t");
		if (_jspx_meth_RR_abort_0(_jspx_page_context))
			return;
		out.write("\r\n\t\t");
 } 
      out.write("\r\n\r\n");
// A drilldownid of "0" means a new drilldown. Because numParam reprints the value, "00" and "-0"
// also arrive as "0". Any other value names an existing drillmas row to rewrite.
if (drilldownid.equals("0")) { 
      out.write(" \r\n\t");
      // The new master id is one more than the largest DrillDownID currently in drillmas.
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_6 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_6.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_6.setParent(null);
      _jspx_th_RR_query_6.setName("Getmax");
      _jspx_th_RR_query_6.setDbsource(datasrc);
      int _jspx_eval_RR_query_6 = _jspx_th_RR_query_6.doStartTag();
      if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_6.doInitBody();
        }
        do {
          out.write("\r\n       Select max(DrillDownID) as DD from drillmas\r\n    ");
          int evalDoAfterBody = _jspx_th_RR_query_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_6.release();
        return;
      }
      _jspx_th_RR_query_6.release();
      net.talnero.RRSupport.tagResults Getmax = null;
      Getmax = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Getmax");
      out.write('\r');
      out.write('\n');
      out.write('	');

    // An empty DD field starts numbering at 1; otherwise the maximum plus one is used, so a
    // maximum of 41 gives 42. Integer.parseInt requires the current maximum to fit in an int.
    // drilldownid is then replaced by the new id, so the detail rows written below refer to it.
    int newdrilldownid;
    if(Getmax.Field("DD").equals("")) {
      newdrilldownid = 1;
    }else {
      newdrilldownid = Integer.parseInt(Getmax.Field("DD"))+1;
    }
    Getmax.close();
    drilldownid   = Integer.toString(newdrilldownid);
    
	
      out.write("\t\r\n\t<!---- new drill down insert ---->\r\n\t");
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_7 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_7.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_7.setParent(null);
      _jspx_th_RR_query_7.setName("InsertMaster");
      _jspx_th_RR_query_7.setDbsource(datasrc);
      int _jspx_eval_RR_query_7 = _jspx_th_RR_query_7.doStartTag();
      if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_7.doInitBody();
        }
        do {
          out.write("\r\n\t\tInsert into drillmas (SrcRptID,DRILLDOWNID, DrillDownName,DestRptID, num1 )\r\n\t  \t");
          // Values are printed in the insert's column order. Here 44 writes a comma and 39 a
          // single quote around the name, giving text such as values (12,42, 'Sales',15,1).
          // DestReport and explode pass through numParam like the ids.
          out.write("values (");out.print(rptid);out.write(44);out.print(newdrilldownid);out.write(44);out.write(' ');out.write(39);out.print(DrilldownName);out.write(39);out.write(44);out.print(numParam(request.getParameter("DestReport")));out.write(44);out.print(numParam(request.getParameter("explode")));out.write(")\r\n\t");
          int evalDoAfterBody = _jspx_th_RR_query_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_7.release();
        return;
      }
      _jspx_th_RR_query_7.release();
      net.talnero.RRSupport.tagResults InsertMaster = null;
      InsertMaster = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("InsertMaster");
      out.write('\r');
      out.write('\n');
      out.write('	');

	// The insert's result handle is looked up only so it can be closed here.
	InsertMaster.close();
	
      
} else {    
      out.write('\r');
      out.write('\n');
      out.write('	');
      // For an existing drilldown, the master row is rewritten in place and all its detail rows
      // are deleted. The second loop below then replaces the field mapping instead of adding to
      // it.
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_8 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_8.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_8.setParent(null);
      _jspx_th_RR_query_8.setName("UpdateMaster");
      _jspx_th_RR_query_8.setDbsource(datasrc);
      int _jspx_eval_RR_query_8 = _jspx_th_RR_query_8.doStartTag();
      if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_8.doInitBody();
        }
        do {
          // The update sets the same four non-key columns the insert fills and selects the row by
          // DrillDownID = drilldownid.
          out.write("\r\n\t\tUpdate drillmas \r\n\t\tset SrcRptID = ");
          out.print(rptid);
          out.write(", \r\n\t    DrillDownName = '");
          out.print(DrilldownName);
          out.write("',\r\n\t\tDestRptID = ");
          out.print(numParam(request.getParameter("DestReport")));
          out.write(",\r\n\t\tnum1 = ");
          out.print(numParam(request.getParameter("explode")));
          out.write("\r\n\t\twhere DrillDownID = ");
          out.print(drilldownid);
          out.write('\r');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = _jspx_th_RR_query_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_8.release();
        return;
      }
      _jspx_th_RR_query_8.release();
      net.talnero.RRSupport.tagResults UpdateMaster = null;
      UpdateMaster = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("UpdateMaster");
      out.write(" \r\n\t");
      // The delete has to run before the detail loop. Without it, the rows inserted below would
      // sit beside the old ones under the same DrillDownID.
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_9 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_9.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_9.setParent(null);
      _jspx_th_RR_query_9.setName("DeleteDetails");
      _jspx_th_RR_query_9.setDbsource(datasrc);
      int _jspx_eval_RR_query_9 = _jspx_th_RR_query_9.doStartTag();
      if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_9.doInitBody();
        }
        do {
          out.write("\r\n\t\tDelete from drilldet \r\n\t\twhere DrillDownID = ");
          out.print(drilldownid);
          out.write('\r');
          out.write('\n');
          out.write('	');
          int evalDoAfterBody = _jspx_th_RR_query_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_9.release();
        return;
      }
      _jspx_th_RR_query_9.release();
      net.talnero.RRSupport.tagResults DeleteDetails = null;
      DeleteDetails = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("DeleteDetails");
      out.write(" \r\n\t");
      // Both result handles are closed only after both statements have run.
      UpdateMaster.close();
      DeleteDetails.close();
}
      out.write("\r\n\r\n\r\n");
      // Second pass over the same 1..FieldCount range, reached after the check pass. It writes one
      // drilldet row per pair under drilldownid, which by now holds the new id for a fresh
      // drilldown.
      net.talnero.RRSupport.avLoop _jspx_th_RR_loop_1 = new net.talnero.RRSupport.avLoop();
      _jspx_th_RR_loop_1.setPageContext(_jspx_page_context);
      _jspx_th_RR_loop_1.setParent(null);
      _jspx_th_RR_loop_1.setIndex("j");
      _jspx_th_RR_loop_1.setFrom("1");
      _jspx_th_RR_loop_1.setTo(fldcnt);
      int _jspx_eval_RR_loop_1 = _jspx_th_RR_loop_1.doStartTag();
      if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        String j = null;
        if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_loop_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_loop_1.doInitBody();
        }
        j = (String) _jspx_page_context.findAttribute("j");
        do {
          out.write('\r');
          out.write('\n');
          out.write('	');

     // srcval and destval are read again from the request instead of being reused from the first
     // pass, so each is normalised by numParam a second time.
     String srcval = numParam(request.getParameter("src"+j));
      
      out.write('\r');
      out.write('\n');
      out.write('	');

      String destval = numParam(request.getParameter("dest"+j));
      
      out.write("\t\r\n\t");
      out.write("\r\n\r\n\t");
      out.write("\r\n\r\n\t");
      // The next detail id is read from drilldet on every pass instead of being counted locally.
      // Each pass therefore bases its id on the rows present at the moment it queries.
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_10 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_10.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_10.setParent(_jspx_th_RR_loop_1);
      _jspx_th_RR_query_10.setName("Getmax2");
      _jspx_th_RR_query_10.setDbsource(datasrc);
      int _jspx_eval_RR_query_10 = _jspx_th_RR_query_10.doStartTag();
      if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_10.doInitBody();
        }
        do {
          out.write("\r\n       Select max(DrillDetailId) as yy from drilldet\r\n    ");
          int evalDoAfterBody = _jspx_th_RR_query_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_10.release();
        return;
      }
      _jspx_th_RR_query_10.release();
      net.talnero.RRSupport.tagResults Getmax2 = null;
      Getmax2 = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("Getmax2");
      out.write('\r');
      out.write('\n');
      out.write('	');

       // Same rule as for the master id: an empty yy gives 1; otherwise it is the maximum plus
       // one, so 117 gives 118.
       int newdrilldetailid;
       if(Getmax2.Field("yy").equals("")) {
          newdrilldetailid = 1;
       }else {
          newdrilldetailid = Integer.parseInt(Getmax2.Field("yy"))+1;
       }
       
      out.write("\r\n\r\n\t");
      out.write("\r\n\r\n\t");
      net.talnero.RRSupport.avSQL _jspx_th_RR_query_11 = new net.talnero.RRSupport.avSQL();
      _jspx_th_RR_query_11.setPageContext(_jspx_page_context);
      _jspx_th_RR_query_11.setParent(_jspx_th_RR_loop_1);
      _jspx_th_RR_query_11.setName("InsertDetail");
      _jspx_th_RR_query_11.setDbsource(datasrc);
      int _jspx_eval_RR_query_11 = _jspx_th_RR_query_11.doStartTag();
      if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_RR_query_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_RR_query_11.doInitBody();
        }
        do {
          out.write("\r\n\t\tInsert into drilldet (DrillDetailId,DrillDownId, SrcFieldId ,DestFieldID )\r\n\t\tvalues (");
          // Column order is detail id, drilldown id, source field, destination field. Here 44
          // writes a comma and 32 a space, producing text such as values (118,42,7 ,9).
          out.print(newdrilldetailid);out.write(44);out.print(drilldownid);out.write(44);out.print(srcval);out.write(32);out.write(44);out.print(destval);out.write(")\r\n\t");
          int evalDoAfterBody = _jspx_th_RR_query_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_RR_query_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_RR_query_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_th_RR_query_11.release();
        return;
      }
      _jspx_th_RR_query_11.release();
      net.talnero.RRSupport.tagResults InsertDetail = null;
      InsertDetail = (net.talnero.RRSupport.tagResults) _jspx_page_context.findAttribute("InsertDetail");
      out.write('\r');
      out.write('\n');
      out.write('	');
      // InsertDetail here and Getmax2 just below are closed at the end of each pass, so no result
      // set from this loop outlives its iteration.
      InsertDetail.close();
      out.write(" \r\n      ");
Getmax2.close();
	
      out.write('\r');
      out.write('\n');
      // j is re-read after doAfterBody so the next pass builds its src and dest parameter names
      // from the advanced index.
      int evalDoAfterBody = _jspx_th_RR_loop_1.doAfterBody();
      j = (String) _jspx_page_context.findAttribute("j");
      if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
        break;
    } while (true);
    if (_jspx_eval_RR_loop_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
      out = _jspx_page_context.popBody();
    }
  }
  if (_jspx_th_RR_loop_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
    _jspx_th_RR_loop_1.release();
    return;
  }
  _jspx_th_RR_loop_1.release();
  // Success text and a DONE link whose click reloads the window that opened this page, then closes
  // this one.
  out.write("\r\n<p><p>\r\n<font face=\"Verdana\" size=\"2\" color=\"Black\">\r\n\r\nYour Drill down Procedure succefully Completed<br>\r\nPlease close this window by Pressing <b>DONE</b><br>\r\nButton Return to main menu....!<br>\r\n<p><p><p><p>\r\n<a Href=\"Javascript:document.forms[0].submit()\"\r\nINPUT type=\"submit\" value=\"drilldown\" \r\nonClick=\"javascript:self.opener.location.reload() ;window.close()\">\r\n<img src=\"images/donebutton.gif\" border=\"0\">\r\n</a>\r\n</center>\r\n\r\n</center>\r\n");
      // The end tag runs last. A true result means its doEndTag asked to skip the page, so nothing
      // more is written.
      if (_jspx_meth_RR_endapp_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is a normal stop and is dropped silently. Any other failure, such as a
      // NumberFormatException from numParam, discards output still in the buffer and is passed to
      // handlePageException.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path once the factory was obtained, including the SKIP_PAGE returns, so
      // the page context goes back to the factory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the abort tag against the page context and returns true when its doEndTag answers
   * SKIP_PAGE, which tells _jspService to return at once. The tag is released on both paths.
   */
  private boolean _jspx_meth_RR_abort_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // RR:abort
    net.talnero.RRSupport.avAbort _jspx_th_RR_abort_0 = new net.talnero.RRSupport.avAbort();
    _jspx_th_RR_abort_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_abort_0.setParent(null);
    int _jspx_eval_RR_abort_0 = _jspx_th_RR_abort_0.doStartTag();
    if (_jspx_th_RR_abort_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_abort_0.release();
      return true;
    }
    _jspx_th_RR_abort_0.release();
    return false;
  }

  /**
   * Runs the end tag the same way as the abort helper: true means SKIP_PAGE and the caller
   * returns, while false lets the page write its last line break. The tag is released on both
   * paths.
   */
  private boolean _jspx_meth_RR_endapp_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    // RR:endapp
    net.talnero.RRSupport.avEndApp _jspx_th_RR_endapp_0 = new net.talnero.RRSupport.avEndApp();
    _jspx_th_RR_endapp_0.setPageContext(_jspx_page_context);
    _jspx_th_RR_endapp_0.setParent(null);
    int _jspx_eval_RR_endapp_0 = _jspx_th_RR_endapp_0.doStartTag();
    if (_jspx_th_RR_endapp_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_th_RR_endapp_0.release();
      return true;
    }
    _jspx_th_RR_endapp_0.release();
    return false;
  }
}
