/*
 * Copies one stored report definition into a new report row and then redirects the browser to the
 * report list of the folder kept in the session. Every database step uses the same pattern: an
 * avSQL tag handler has its SQL text written into its body, and its tagResults are then fetched
 * from the page context under the name passed to setName. First the source report row and the
 * current maximum ids of rpttbl, rptflds, sortinfo, whereinf, auxtbl and auxwhfld are read, and
 * each maximum plus one seeds a local counter. Two avLoop passes then insert copies of the aux
 * tables with their join rows, and of the columns with their optional sorts and filters. Each
 * counter is advanced right after its insert, so later rows point at the new ids and not the
 * source ones.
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
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.UrlEncodeDecode;
import net.talnero.RRSupport.avLoop;
import net.talnero.RRSupport.avSQL;
import net.talnero.RRSupport.dataString;
import net.talnero.RRSupport.tagResults;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * HttpJspBase sends each request to _jspService below, and JspSourceDependent makes the page
 * report its dependency list through getDependants.
 */
public final class copy_005freportattb_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static List _jspx_dependants;

  /**
   * Returns the static list shared by every instance of this page class; nothing in this class
   * assigns it.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  // Copies a report with its aux tables and columns (plus sorts and filters when asked) under a new id,
  // then redirects to the report list.
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    // Every page object starts as null so the catch and finally blocks can test how far setup got
    // before a failure: the factory, the page context and the writer are each checked before use.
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
      // The page context is requested with no error page, with a session, with an 8192-character
      // buffer and with autoflush on. Output stays buffered until that buffer fills, which is what
      // lets sendRedirect at the end still work.
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html");
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the top-level writer, because out is repointed at a pushed BodyContent
      // during each tag body; the catch block uses this copy to reach the real response buffer.
      _jspx_out = out;

      // Fixed header text and blank lines written straight to the response buffer, outside any tag
      // body.
      out.write("<!--- Right Reporter 2.0 Acme Soft Co. \r\n");
      out.write("\u00c2\u00a9 2000 Acme Soft Co. All rights reserved.--->\r\n");
      out.write("\r\n");
      out.write("\r\n");

      // Data source name for every avSQL tag on the page, read from the session; if the attribute
      // is missing, each setDbsource call receives null.
      String datasrc = (String)session.getAttribute("datasrc");
      
      // Parsing and then re-stringifying trims and normalises the id, e.g. " 007 " becomes "7". A
      // missing or non-numeric rptid throws here and goes to handlePageException before any query
      // or insert runs.
      String rptid = String.valueOf(Integer.parseInt(request.getParameter("rptid").trim()));
      
      // Folder name from the session; it is read again only when the redirect URL is built at the
      // end.
      String sessionfolder = (String)session.getAttribute("SFolder");
      	  
	  
	  // Title and comments for the copy come from the request wrapped in dataString; the insert
	  // prints each through out.print, which uses its toString, between single quotes.
	  dataString reporttitle = new dataString(request.getParameter("reporttitle"));
	  dataString comments =   new dataString(request.getParameter("comments"));

      out.write("\r\n");
      out.write("\r\n");

	  
// Reads the source report row. In this block and every later one, doStartTag decides whether the
// body runs. Unless it returns EVAL_BODY_INCLUDE, out is swapped for a fresh BodyContent, so the
// SQL text lands in the tag and not in the response.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("SrcRpt"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          // setBodyContent and then doInitBody must come before the first body write, as the
          // BodyTag contract requires; the cast holds because pushBody returns a BodyContent.
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        // The body text is written again while doAfterBody returns EVAL_BODY_AGAIN, so the tag
        // itself decides how many times the SQL is emitted.
        do
		{
          out.write("\r\n");
          out.write("Select * from rpttbl \r\n");
          out.write("  Where rptid = ");
          // rptid is the string form of a parsed int, so only digits and an optional minus sign
          // reach this SQL.
          out.print(rptid);
          out.write('\r');
          out.write('\n');
          				
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         // popBody hands back the enclosing writer; without it all later output, including the
         // next query's SQL, would go into this tag's body.
         out = _jspx_page_context.popBody();
         }
	  }
	
    // SKIP_PAGE from doEndTag ends the request here. The tag is released and the method returns
    // without the later inserts or the redirect, though the finally block still runs. Any other
    // result lets the page go on.
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
      
	  	tagResults SrcRpt = null;
	    // findAttribute searches page, request, session and application scope in that order for
	    // the name given to setName; this is how the query result reaches the code as a
	    // tagResults.
	    SrcRpt = (tagResults) _jspx_page_context.findAttribute("SrcRpt");
	  

      out.write("\r\n");
      out.write("\r\n");
      	 	  

	  
// Reads the highest report id in rpttbl so that the copy can take the next one.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("MaxRptid"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t\t\tselect max(rptid) as nrptid from rpttbl \r\n");
          		
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
      
	  	tagResults MaxRptid = null;
	    MaxRptid = (tagResults) _jspx_page_context.findAttribute("MaxRptid");
	  

      out.write(' ');
      out.write('\r');
      out.write('\n');

      // The new report id is the highest existing id plus one, e.g. a maximum of 41 gives 42.
      // Integer.parseInt needs a numeric nRptid value; anything else throws and ends in the catch
      // block before any insert.
      int CurrRptid = Integer.parseInt(MaxRptid.Field("nRptid"))+1;

      out.write("\r\n");
      out.write("\r\n");

	
// Inserts the new report row: the new id, the requested title and comments, and every other column
// copied from the source report row.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("reportadd"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          // Text columns are wrapped in single quotes and numeric ones are printed bare.
          // preambletext and postambletext are read with FieldDS, while the other copied values
          // use Field.
          out.write("INSERT INTO rpttbl ( rptid, rptname, rptdesc,tblid, rptcolor, hdrcolor, rptstyle, unidisplay, summary, folderid,\r\n");
          out.write("                     urloptions, displaytableingraph,displayxtabtotals,\r\n");
          out.write("                     preambletext,postambletext)\r\n");
          out.write("  VALUES(");
          out.print(CurrRptid);
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print(reporttitle);
          out.write("',\r\n");
          out.write("        '");
          out.print(comments);
          out.write('\'');
          out.write(',');
          // tblid and folderid are copied unchanged, so the new report keeps the source report's
          // base table and folder.
          out.print(SrcRpt.Field("tblid"));
          out.write(", \r\n");
          out.write("\t\t'");
          out.print(SrcRpt.Field("rptcolor"));
          out.write("', '");
          out.print(SrcRpt.Field("hdrcolor"));
          out.write("', \r\n");
          out.write("\t\t");
          out.print(SrcRpt.Field("rptstyle"));
          out.write(',');
          out.write(' ');
          out.print(SrcRpt.Field("unidisplay"));
          out.write(", \r\n");
          out.write("\t\t");
          out.print(SrcRpt.Field("summary"));
          out.write(',');
          out.write(' ');
          out.print(SrcRpt.Field("folderid"));
          out.write(",\r\n");
          out.write("\t\t'");
          out.print(SrcRpt.Field("urloptions"));
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(SrcRpt.Field("displaytableingraph"));
          out.write(',');
          out.write(' ');
          out.print(SrcRpt.Field("displayxtabtotals"));
          out.write(",\r\n");
          out.write("\t\t'");
          out.print(SrcRpt.FieldDS("preambletext"));
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(SrcRpt.FieldDS("postambletext"));
          out.write("')\r\n");
	
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
      
	  	tagResults reportadd = null;
	    // The insert result is kept only so it can be closed once both loops are done.
	    reportadd = (tagResults) _jspx_page_context.findAttribute("reportadd");
	  

      out.write("\r\n");
      out.write("\r\n");
      out.write(" \r\n");
      out.write("    ");
	  

// Highest column id in rptflds; the copied columns are numbered upward from it.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("MaxRptfldid"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t  select max(Rptfldid) as Nrptfldid from rptflds \r\n");
          out.write("     ");
          	    		
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
      
	  	tagResults MaxRptfldid = null;
	    MaxRptfldid = (tagResults) _jspx_page_context.findAttribute("MaxRptfldid");
	  

      out.write(" \r\n");
      out.write("\t");

	// First id for the copied columns, e.g. a maximum of 199 gives 200. The column loop raises it
	// once per source column. As with the report id, the value must parse as an int.
	int currfldid = Integer.parseInt(MaxRptfldid.Field("Nrptfldid")) + 1;

      out.write("\r\n");
      out.write("\t\r\n");
      out.write("\t");
      
	 
	
// Highest sort id in sortinfo; it seeds the ids of sort rows copied when the Sort parameter is y.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("Maxsort"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t  select max(Sortid) as NSortid from sortinfo \r\n");
          out.write("    ");
          
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
      
	  	tagResults Maxsort = null;
	    Maxsort = (tagResults) _jspx_page_context.findAttribute("Maxsort");
	  

      out.write(" \r\n");
      out.write("\t\r\n");
      out.write("   ");

	   // If NSortid comes back as an empty string the counter starts at 1; otherwise it is the
	   // maximum plus one, e.g. 12 gives 13.
	   int currSortid;	   
	   if(Maxsort.Field("NSortid").equals(""))
       {
		        currSortid = 1;
       }
	   else
		   { 
			 currSortid = Integer.parseInt(Maxsort.Field("NSortid")) + 1;
		   }	 

      out.write("\r\n");
      out.write("\r\n");
      out.write("\t");
      
	
// Highest filter id in whereinf; it seeds the ids of filter rows copied when the Filter parameter
// is Y.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("MaxWhereID"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t select max(Whereid) as NWhereid from whereinf \r\n");
          out.write("    ");
          
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
      
	  	tagResults MaxWhereID = null;
	    MaxWhereID = (tagResults) _jspx_page_context.findAttribute("MaxWhereID");
	  

      out.write(" \r\n");
      out.write("\t");
      out.write("\r\n");
      out.write("\r\n");
      out.write('\r');
      out.write('\n');
      out.write("\r\n");
      out.write("\r\n");
      out.write("   ");

	   // Set the same way as the sort id: an empty maximum leaves 1, otherwise the maximum plus
	   // one, e.g. 7 gives 8.
	   int currWhereid = 1;
	   
	   if(MaxWhereID.Field("NWhereid").equals(""))
       {
		        currWhereid = 1;
       }
	   else
		   { 
			 currWhereid = Integer.parseInt(MaxWhereID.Field("NWhereid")) + 1;
		   }	 

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

	   // Declared without values. Each is assigned in both branches of its empty check below,
	   // which satisfies Java's definite-assignment rule before the aux loop reads them.
	   int currauxtblid;
	   int currauxwhid;
      
	
      out.write("\r\n");
      out.write("\r\n");
      out.write("\t");
      
	
// Highest aux table id in auxtbl, the seed for the copied aux tables.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("MaxAuxtblID"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t \tselect max(auxtblid) as Nauxtblid from auxtbl \r\n");
          out.write("    ");
          
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
      
	  	tagResults MaxAuxtblID = null;
	    MaxAuxtblID = (tagResults) _jspx_page_context.findAttribute("MaxAuxtblID");
	  

      out.write(" \r\n");
      out.write("\t");

	 
	   // An empty maximum starts the aux table ids at 1; otherwise, e.g., a maximum of 30 makes
	   // the first copied aux table 31.
	   if(MaxAuxtblID.Field("Nauxtblid").equals(""))
       {
		        currauxtblid = 1;
       }
	   else
		   { 
			 currauxtblid = Integer.parseInt(MaxAuxtblID.Field("Nauxtblid")) + 1;
		   }	 

      out.write("\r\n");
      out.write("\r\n");
      out.write("\t");
      
	
// Highest join row id, read from the auxfldid column of auxwhfld; it seeds the ids of the copied
// join rows.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("MaxAuxwhID"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t \tselect max(auxfldid) as Nauxfldid from auxwhfld \r\n");
          out.write("    ");
          
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
      
	  	tagResults MaxAuxwhID = null;
	    MaxAuxwhID = (tagResults) _jspx_page_context.findAttribute("MaxAuxwhID");
	  

      out.write(" \r\n");
      out.write("\t");

	 
	   // Same seeding rule for join row ids: an empty maximum gives 1, otherwise the maximum plus
	   // one.
	   if(MaxAuxwhID.Field("Nauxfldid").equals(""))
       {
		        currauxwhid = 1;
       }
	   else
		   { 
			 currauxwhid = Integer.parseInt(MaxAuxwhID.Field("Nauxfldid")) + 1;
		   }	 

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

	String col = ""; 
	
      out.write('\r');
      out.write('\n');

	 // Falls back to "N" when the request carries no columns parameter.
	 if(request.getParameter("columns") == null)
	   { col ="N"; }	   
	   else
	   {col = request.getParameter("columns");}
	  
      out.write("\r\n");
      out.write(" ");

							

// All aux table rows of the source report. The first avLoop iterates over this result by name, and
// its inner query reads each row's old auxtblid.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("getauxtbls"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\tSELECT * from\r\n");
          out.write("\t   auxtbl\r\n");
          out.write("    WHERE rptid=");
          out.print(rptid);
          out.write('\r');
          out.write('\n');
				
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
	 	
	 	tagResults getauxtbls = null;
	    getauxtbls = (tagResults) _jspx_page_context.findAttribute("getauxtbls");
	 

      out.write(" \r\n");
      out.write(" \r\n");
      out.write(" ");
      							

// All column rows of the source report. The second avLoop iterates over this result, and the
// per-column count and lookup queries read its rptfldid to find the source column's sorts and
// filters.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(null);
	tagBasedObj.setName("getcols"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\tSELECT * from\r\n");
          out.write("\t   rptflds\r\n");
          out.write("    WHERE Rptid=");
          out.print(rptid);
          out.write('\r');
          out.write('\n');
          			
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
	 	
	 	tagResults getcols = null;
	    getcols = (tagResults) _jspx_page_context.findAttribute("getcols");
	 

      out.write(" \r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

// First loop, one pass per getauxtbls row, chosen through setQuery. Each pass inserts one aux
// table and then copies its join rows. The body repeats while loopTag.doAfterBody returns
// EVAL_BODY_AGAIN.
if (true) {
	int __loopResult = -1;
	avLoop loopTag = new avLoop();
	loopTag.setPageContext(_jspx_page_context);
	loopTag.setParent(null);
	loopTag.setQuery("getauxtbls"); 
	__loopResult = loopTag.doStartTag();  
	
    if(__loopResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__loopResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          loopTag.setBodyContent((BodyContent) out);
          loopTag.doInitBody();
         }
        do
		{
          out.write('\r');
          out.write('\n');
          out.write('\t');
          
						 						  						 
				  
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	// Nested tags take loopTag as parent, so getParent on them reaches the enclosing loop.
	tagBasedObj.setParent(loopTag);
	tagBasedObj.setName("auxtblAdd"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          // The new aux table takes currauxtblid and the new report id; seq, odbcid, tblid and
          // comments come from the getauxtbls values of this pass.
          out.write("\t   INSERT INTO auxtbl(auxtblid, seq, odbcid, rptid, tblid, comments)\r\n");
          out.write("\t   VALUES (");
          out.print(currauxtblid);
          out.write(',');
          out.print(getauxtbls.Field("seq"));
          out.write(' ');
          out.write(',');
          out.print(getauxtbls.Field("odbcid"));
          out.write(",\r\n");
          out.write("\t   ");
          out.print(CurrRptid);
          out.write(',');
          out.write(' ');
          out.print(getauxtbls.Field("tblid"));
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print(getauxtbls.FieldDS("comments"));
          out.write("')\r\n");
          out.write("\t");
     			
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults auxtblAdd = null;
				auxtblAdd = (tagResults) _jspx_page_context.findAttribute("auxtblAdd"); 
			  

          out.write('\r');
          out.write('\n');
          out.write('\t');

		   // Each pass closes its insert result at once, before the join rows of the same table
		   // are read.
		   auxtblAdd.close();
		   
          out.write('\r');
          out.write('\n');
          out.write('\t');
          
									   
				  
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(loopTag);
	// Reads the join rows of the source aux table by its old auxtblid; the inserts below attach
	// the copies to currauxtblid instead.
	tagBasedObj.setName("auxwhflds"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t\tSELECT * from auxwhfld\r\n");
          out.write("\t\twhere auxtblid = ");
          out.print(getauxtbls.Field("auxtblid"));
          out.write('\r');
          out.write('\n');
          out.write('\t');
 			
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
         out = _jspx_page_context.popBody();
         }
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults auxwhflds = null;
				auxwhflds = (tagResults) _jspx_page_context.findAttribute("auxwhflds"); 
			  

          out.write('\r');
          out.write('\n');
          out.write('\t');

		   // each join condition of the table
		   while(auxwhflds.next())
			{
		   
          out.write("\r\n");
          out.write("\t\t");
          
						 						  						 
				  
// Runs once for each row that auxwhflds.next() yields, turning each source join row into one
// auxwhfld insert.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(loopTag);
	tagBasedObj.setName("Addauxwhfld"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t\t\tINSERT into auxwhfld(auxfldid, seq, auxtblid, srctblid, auxfldcmp,\r\n");
          out.write("\t\t\tandor, cond, desttblid, tblfld, inputtype, inputvalue, inputfieldname)\r\n");
          out.write("\t\t\tVALUES (");
          // currauxwhid gives the copied join row its own id. currauxtblid has not been advanced
          // yet, so it still links the row to the aux table inserted just above in this pass.
          out.print(currauxwhid);
          out.write(',');
          out.write(' ');
          out.print(auxwhflds.Field("seq"));
          out.write(',');
          out.write(' ');
          out.print(currauxtblid);
          out.write(",\r\n");
          out.write("\t\t\t\t\t");
          out.print(auxwhflds.Field("srctblid"));
          out.write(',');
          out.write(' ');
          out.print(auxwhflds.Field("auxfldcmp"));
          out.write(',');
          out.write(' ');
          out.write('\'');
          // andor, cond, inputtype, inputvalue and inputfieldname are quoted text read with
          // FieldDS; the id-like values srctblid, auxfldcmp, desttblid and tblfld are printed
          // bare.
          out.print(auxwhflds.FieldDS("andor"));
          out.write("',\r\n");
          out.write("\t\t\t\t\t'");
          out.print(auxwhflds.FieldDS("cond"));
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(auxwhflds.Field("desttblid"));
          out.write(',');
          out.write(' ');
          out.print(auxwhflds.Field("tblfld"));
          out.write(",\r\n");
          out.write("\t\t\t\t\t'");
          out.print(auxwhflds.FieldDS("inputtype"));
          out.write("', '");
          out.print(auxwhflds.FieldDS("inputvalue"));
          out.write("', '");
          out.print(auxwhflds.FieldDS("inputfieldname"));
          out.write("')\r\n");
          out.write("\t\t");
     			
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults Addauxwhfld = null;
				Addauxwhfld = (tagResults) _jspx_page_context.findAttribute("Addauxwhfld"); 
			  

          out.write("\r\n");
          out.write("\t\t");

				  // Advanced once per join row, e.g. starting at 50 with three rows the ids 50, 51
				  // and 52 are used, and the next aux table's joins start at 53.
				  currauxwhid++;
				  Addauxwhfld.close();
			  
          out.write('\r');
          out.write('\n');
          out.write('\t');

			}
		   // Closed after next() stops, before the next pass opens a new join row result for the
		   // following aux table.
		   auxwhflds.close();
		   
          out.write(" \r\n");
          out.write("\t");

		  
		    // Advanced only after the join rows are in, since they must carry this pass's aux
		    // table id; e.g. from 31, the first table and its joins use 31 and the second table
		    // uses 32.
		    currauxtblid++;
 
	      out.write('\r');
	      out.write('\n');
		int evalDoAfterBody = loopTag.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break; 
	}while (true);
	if (__loopResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    // As with the query tags, SKIP_PAGE from the loop ends the request, skipping the column copy
    // and the redirect.
    if (loopTag.doEndTag() == Tag.SKIP_PAGE) {
         loopTag.release();
         return;
    }
	   loopTag.release();
}

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
     	  
// Second loop, one pass per source column in getcols. Each pass inserts the column under currfldid
// and may copy its sorts and filters, which must reference that same new id, so the id is advanced
// only at the end of the pass.
if (true) {
	int __loopResult = -1;
	avLoop loopTag = new avLoop();
	loopTag.setPageContext(_jspx_page_context);
	loopTag.setParent(null);
	loopTag.setQuery("getcols"); 
	__loopResult = loopTag.doStartTag();  
	
    if(__loopResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__loopResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          loopTag.setBodyContent((BodyContent) out);
          loopTag.doInitBody();
         }
        do
		{
          out.write(" \r\n");
          out.write("\t\r\n");
          out.write('\r');
          out.write('\n');
          out.write("\r\n");
          out.write("\r\n");
          out.write("\t");
          
						 						  						 
				  
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(loopTag);
	tagBasedObj.setName("fieldADD"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          // Copies every column attribute into a new rptflds row under currfldid and the new
          // report id. Free-text values use FieldDS, the others use Field, and text-typed columns
          // are wrapped in quotes.
          out.write("\t   INSERT INTO rptflds (Rptfldid, Seq,Rptid,fldid, Flddesc, Totals, Func, coldisplay,\r\n");
          out.write("\t   text1, text2,\r\n");
          out.write("\t   Xtabtype,\r\n");
          out.write("\t   Btext, Atext,\r\n");
          out.write("\t   Colwidth, Colwidthunit, \r\n");
          out.write("\t   Colwidthdefault, Formulatext,\r\n");
          out.write("\t   Coltype, Formulaname, Formuladatatype)\r\n");
          out.write("\t   \r\n");
          out.write("\t   VALUES (");
          out.print(currfldid);
          out.write(',');
          out.print(getcols.Field("seq"));
          out.write(',');
          out.print(CurrRptid);
          out.write(',');
          out.print(getcols.Field("fldid"));
          out.write(',');
          out.write('\'');
          out.print(getcols.FieldDS("flddesc"));
          out.write("',\r\n");
          out.write("\t            ");
          out.print(getcols.Field("totals"));
          out.write(',');
          out.write('\'');
          out.print(getcols.Field("func"));
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(getcols.Field("coldisplay"));
          out.write(",\r\n");
          out.write("\t\t'");
          out.print(getcols.FieldDS("text1"));
          out.write("', '");
          out.print(getcols.FieldDS("text2"));
          out.write("',\r\n");
          out.write("\t\t'");
          out.print(getcols.Field("xtabtype"));
          out.write("',\r\n");
          out.write("\t\t'");
          out.print(getcols.FieldDS("btext"));
          out.write("', '");
          out.print(getcols.FieldDS("atext"));
          out.write("',\r\n");
          out.write("\t\t");
          out.print(getcols.Field("colwidth"));
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print(getcols.Field("colwidthunit"));
          out.write("',\r\n");
          out.write("\t\t");
          out.print(getcols.Field("colwidthdefault"));
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print(getcols.FieldDS("formulatext"));
          out.write("',\r\n");
          out.write("\t\t'");
          out.print(getcols.Field("coltype"));
          out.write("', '");
          out.print(getcols.Field("formulaname"));
          out.write("',\r\n");
          out.write("\t\t'");
          out.print(getcols.Field("formuladatatype"));
          out.write("'\t\t\t\r\n");
          out.write("\t\t  )\r\n");
          out.write("\t");
     			
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults fieldADD = null;
				fieldADD = (tagResults) _jspx_page_context.findAttribute("fieldADD"); 
			  

          out.write("\r\n");
          out.write("\r\n");
          out.write('\r');
          out.write('\n');
          out.write('\t');

		   // The column insert result is closed at once in each pass.
		   fieldADD.close();
   
          out.write("\r\n");
          out.write(" \r\n");
          out.write("\t");
          
						 						  						 
				  
// Counts sortinfo rows joined with rptflds whose Rptfldid is the source column's id; only a count
// above zero leads to the sort copy.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(loopTag);
	tagBasedObj.setName("SortCnt"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t SELECT Count(*) As SortCount\r\n");
          out.write("\t    FROM sortinfo, rptflds\r\n");
          out.write("\t\tWHERE  sortinfo.Rptfldid =");
          out.print(getcols.Field("rptfldid"));
          out.write('\r');
          out.write('\n');
          out.write('\t');
     			
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults SortCnt = null;
				SortCnt = (tagResults) _jspx_page_context.findAttribute("SortCnt"); 
			  

          out.write('\r');
          out.write('\n');
	 		  // SortCount must parse as an int. A count of 0 skips the sort copy for this column.
	 		  int cntsort = Integer.parseInt(SortCnt.Field("SortCount")); 
          out.write('\t');
          out.write('\r');
          out.write('\n');
   					  
		
		if(cntsort > 0)
		{
				  String sortVal = "";
		   // Sort copying is opt-in: a missing Sort parameter counts as "N", and only "y" or "Y"
		   // goes on to copy.
		   if(request.getParameter("Sort") == null)
		   {sortVal = "N";}
		   else {sortVal = request.getParameter("Sort");}
		   if(sortVal.equalsIgnoreCase("y"))
		   {
          out.write("\r\n");
          out.write("\t   ");
				  
						  
// Reads the sort settings of the source column, with the rptflds side limited to the source
// report.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(loopTag);
	tagBasedObj.setName("Getsort"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("             SELECT sortinfo.Rptfldid as sortRptfldid,\r\n");
          out.write("                sortinfo.Ord as ord,\r\n");
          out.write("                sortinfo.seq as seq,\r\n");
          out.write("\t\t        sortinfo.PrintTot as printtot,\r\n");
          out.write("\t\t\t\tsortinfo.totcolor as totcolor,\r\n");
          out.write("\t\t\t\tsortinfo.fldcb as fldcb,\r\n");
          out.write("\t\t\t\tsortinfo.printothfldid as printothfldid,\r\n");
          out.write("\t\t\t\tsortinfo.totmessage as totmessage,\r\n");
          out.write("\t\t\t\tsortinfo.printmessage as printmessage\r\n");
          out.write("             \tFROM sortinfo, rptflds\r\n");
          out.write("\t            WHERE sortinfo.rptfldid = ");
          out.print(getcols.Field("rptfldid"));
          out.write(" And\r\n");
          out.write("\t            rptflds.Rptid = ");
          out.print(rptid);
          out.write(" \r\n");
          out.write("           ");
		  
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults Getsort = null;
				Getsort = (tagResults) _jspx_page_context.findAttribute("Getsort"); 
			  

          out.write("\r\n");
          out.write("\t\r\n");
          out.write("  \r\n");
          out.write("  \t   ");
          
						 						  						 
				  
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(loopTag);
	tagBasedObj.setName("SortADD"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          // One sortinfo row per column pass, keyed by currSortid and pointing at currfldid, the
          // column just inserted; its other values come from Getsort's fields.
          out.write("\t     INSERT INTO sortinfo (SortId, Rptfldid, seq, Ord, PrintTot, totcolor, fldcb,\r\n");
          out.write("\t\t\t printothfldid, totmessage, printmessage)\r\n");
          out.write("\t     VALUES \r\n");
          out.write("\t\t(");
          out.print(currSortid);
          out.write(',');
          out.print(currfldid);
          out.write(',');
          out.write('\'');
          out.print(Getsort.Field("seq"));
          out.write("',\r\n");
          out.write("\t\t'");
          out.print(Getsort.Field("ord"));
          out.write('\'');
          out.write(',');
          out.write('\'');
          out.print(Getsort.Field("printtot"));
          out.write("',\r\n");
          out.write("\t\t'");
          out.print(Getsort.Field("totcolor"));
          out.write("', \r\n");
          out.write("\t  \t ");
          out.print(Getsort.Field("fldcb"));
          out.write(',');
          out.write(' ');
          out.write('\'');
          out.print(Getsort.Field("printothfldid"));
          out.write("', \t\t'");
          out.print(Getsort.FieldDS("totmessage"));
          out.write('\'');
          out.write(',');
          out.write(' ');
          out.print(Getsort.FieldDS("printmessage"));
          out.write(')');
          out.write('\r');
          out.write('\n');
          out.write("\t   ");
     			
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults SortADD = null;
				SortADD = (tagResults) _jspx_page_context.findAttribute("SortADD"); 
			  

          out.write(" \r\n");
          out.write("\t");

				  // currSortid advances only when a sort row was inserted, e.g. 13 becomes 14 for
				  // the next column that has one; both results of this branch are closed here.
				  currSortid++;
				  Getsort.close();
				  SortADD.close();
		   }
		}
	   
          out.write("\r\n");
          out.write("\t \r\n");
          out.write("\t \r\n");
          
						 						  						 
				  
// Counts whereinf rows joined with rptflds for the source column; the count gates the filter copy
// below.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(loopTag);
	tagBasedObj.setName("WhereCnt"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("\t SELECT Count(*) As WhereCount\r\n");
          out.write("\t    FROM whereinf, rptflds\r\n");
          out.write("\t\tWHERE whereinf.Rptfldid = ");
          out.print(getcols.Field("rptfldid"));
          out.write('\r');
          out.write('\n');
     			
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults WhereCnt = null;
				WhereCnt = (tagResults) _jspx_page_context.findAttribute("WhereCnt"); 
			  

          out.write('\r');
          out.write('\n');
	 		   // Same gate as for sorts: a count of zero skips the filter copy, a missing Filter
	 		   // parameter counts as "N", and only "Y" in any case proceeds.
	 		   int Whcount = Integer.parseInt(WhereCnt.Field("WhereCount")); 
	 		   if(Whcount > 0)
				{
					String FilterVal;
					if(request.getParameter("Filter") == null)
				   {FilterVal = "N";}
				   else{FilterVal = request.getParameter("Filter");}
				   if(FilterVal.equalsIgnoreCase("Y"))
				   {	

				    		  			
          out.write("\r\n");
          out.write("         ");
          
						 						  						 
				  
// Reads the filter settings of the source column, with the rptflds side limited to the source
// report.
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(loopTag);
	tagBasedObj.setName("Getfilter"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          out.write("         \tSELECT whereinf.Rptfldid as Rptfldid,\r\n");
          out.write("             whereinf.AndOr as AndOr,\r\n");
          out.write("\t\t     whereinf.Condition as Condition,\r\n");
          out.write("\t\t     whereinf.Inputtype as Inputtype,\r\n");
          out.write("\t\t     whereinf.InputValue as InputValue,\r\n");
          out.write("\t\t     whereinf.InputfieldName as InputfieldName,\r\n");
          out.write("\t\t\t whereinf.seq as seq\r\n");
          out.write("\t         FROM whereinf, rptflds\r\n");
          out.write("\t     \tWHERE whereinf.rptfldid = ");
          out.print(getcols.Field("rptfldid"));
          out.write(" And\r\n");
          out.write("\t           \t  rptflds.Rptid = ");
          out.print(rptid);
          out.write(" \r\n");
          out.write("        ");
		  
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults Getfilter = null;
				Getfilter = (tagResults) _jspx_page_context.findAttribute("Getfilter"); 
			  

          out.write("\r\n");
          out.write("   \r\n");
          out.write("\t");
          
						 						  						 
				  
if (true) {
	int __evalResult = -1;
	avSQL tagBasedObj = new avSQL();
	tagBasedObj.setPageContext(_jspx_page_context);
	tagBasedObj.setParent(loopTag);
	tagBasedObj.setName("FilterADD"); 
	tagBasedObj.setDbsource(datasrc);
	__evalResult = tagBasedObj.doStartTag();  
	
    if(__evalResult != BodyTagSupport.SKIP_BODY)
      {
	    if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         {
          out = _jspx_page_context.pushBody();
          tagBasedObj.setBodyContent((BodyContent) out);
          tagBasedObj.doInitBody();
         }
        do
		{
          out.write("\r\n");
          // Inserts one filter row under currWhereid that points at the new column currfldid; seq,
          // AndOr, Condition and Inputtype are quoted values read with Field.
          out.write("\t   \tINSERT INTO whereinf(WhereId, seq, AndOr, Rptfldid, Condition, \r\n");
          out.write("\t\t\t\tInputType, InputValue, InputFieldName)\r\n");
          out.write("\t   \tVALUES (");
          out.print(currWhereid);
          out.write(',');
          out.write('\'');
          out.print(Getfilter.Field("seq"));
          out.write("', '");
          out.print(Getfilter.Field("AndOr"));
          out.write('\'');
          out.write(',');
          out.print(currfldid);
          out.write(',');
          out.write('\'');
          out.print(Getfilter.Field("Condition"));
          out.write("',\r\n");
          out.write("\t   \t'");
          out.print(Getfilter.Field("Inputtype"));
          out.write("',\r\n");
          out.write("\t\t'");
          out.print(Getfilter.FieldDS("InputValue"));
          out.write("',\r\n");
          out.write("\t\t'");
          out.print(Getfilter.FieldDS("InputfieldName"));
          out.write("')\r\n");
          out.write("\t ");
     			
		  int evalDoAfterBody = tagBasedObj.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break; 
		}while (true);
		if (__evalResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    if (tagBasedObj.doEndTag() == Tag.SKIP_PAGE) {
         tagBasedObj.release();
         return;
    }
	   tagBasedObj.release();
}
			  	tagResults FilterADD = null;
				FilterADD = (tagResults) _jspx_page_context.findAttribute("FilterADD"); 
			  

          out.write('\r');
          out.write('\n');
   			  // currWhereid advances only when a filter row was inserted, and the results of this
   			  // branch are closed.
   			  currWhereid++;
			  Getfilter.close();
			  FilterADD.close();
			}
	      }

   			// Advanced at the very end of the pass, after the column, sort and filter inserts have
   			// used it; e.g. a column copied as 200 has its sort and filter point to 200, and the
   			// next column gets 201.
   			currfldid++;
   			// The two count results are closed in every pass, whether or not a sort or filter was
   			// copied.
   			WhereCnt.close();
		   	SortCnt.close();
	       
          out.write('\r');
          out.write('\n');
          out.write(' ');

      int evalDoAfterBody = loopTag.doAfterBody();
      if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
        break; 
	}while (true);
	if (__loopResult != BodyTag.EVAL_BODY_INCLUDE)
         { 
         out = _jspx_page_context.popBody(); 
         } 
	  }
	
    if (loopTag.doEndTag() == Tag.SKIP_PAGE) {
         loopTag.release();
         return;
    }
	   loopTag.release();
}

      out.write("\r\n");
      out.write("\r\n");

	   // Closes the page-level results once both loops have finished; these are the objects found
	   // through findAttribute earlier.
	   SrcRpt.close();
   	   MaxRptid.close();
	   reportadd.close();
       MaxRptfldid.close();
	   Maxsort.close();
	   MaxWhereID.close();
	   MaxAuxtblID.close();
	   MaxAuxwhID.close();
	   getcols.close();
   	   SrcRpt.close();
    // Sends the browser to reportlist.jsp for the session folder, encoded with UTF-8 through
    // UrlEncodeDecode.encode. sendRedirect needs a response that is not yet committed, which the
    // 8192-character buffer allows while it has not filled.
    response.sendRedirect("reportlist.jsp?folder=" + UrlEncodeDecode.encode(sessionfolder, "UTF-8")); 

      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is passed over quietly. Any other failure, such as a bad rptid or a
      // non-numeric maximum id, clears the buffered output and goes to handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Clearing is done only when the top-level writer exists and has a buffer, so error output
        // does not follow partial page text.
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Returns the page context to the factory on every exit, including the early returns after
      // SKIP_PAGE.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
