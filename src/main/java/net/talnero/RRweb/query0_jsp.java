/*
 * Renders the first step of adding, modifying or testing a saved SQL query. It checks the
 * submitted name and query text, lists each variable that avParse.getVars reports for the query as
 * a text input, and posts everything to query1.jsp. The avStartApp tag runs first and the avEndApp
 * tag runs last, and either can end the page early by returning SKIP_PAGE. URL options from the
 * request and the session are merged once, then used both as input defaults and as a hidden field.
 * Every return path leaves through the outer finally, which releases the page context.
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
import javax.servlet.jsp.tagext.Tag;

import net.talnero.RRSupport.avEndApp;
import net.talnero.RRSupport.avInput;
import net.talnero.RRSupport.avParse;
import net.talnero.RRSupport.avStartApp;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

public final class query0_jsp extends HttpJspBase implements JspSourceDependent {

    /**
     * Static, so every instance shares it; getDependants hands it out as it is.
     */
    private static List dependants;

    public Object getDependants() {
        return dependants;
    }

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
            // The output is buffered to 8192 chars with autoflush, and that buffer is what the
            // catch block clears before passing an exception on.
            pageContext = _jspxFactory.getPageContext(this, request, response,
            null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            // START custom tag : < avStartApp >

                    avStartApp _jspx_th_avStartApp_0 = new avStartApp();
                    _jspx_th_avStartApp_0.setPageContext(_jspx_page_context);
                    _jspx_th_avStartApp_0.setParent(null);
                    //Set Tags attributes
                    					_jspx_th_avStartApp_0.setTitle("Query");
					// The tag gets its data source from the session attribute datasrc, not from
					// the source request parameter.
					_jspx_th_avStartApp_0.setSource((String )session.getAttribute("datasrc"));
                    _jspx_th_avStartApp_0.doStartTag();

                    // A SKIP_PAGE result ends the request here; the tag is released first, and the
                    // finally block still releases the page context.
                    if (_jspx_th_avStartApp_0.doEndTag() == Tag.SKIP_PAGE) {
                            _jspx_th_avStartApp_0.release();
                            return;
                    }
                    _jspx_th_avStartApp_0.release();
                    // END custom tag : </ avStartApp >


            out.write("\r\n");
            
	String datasrc = (String )session.getAttribute("datasrc"); 
	String dbqid 	= request.getParameter("dbqid");
	String name 	= request.getParameter("name");
	String sqlqry	= request.getParameter("sqlqry");
	String source 	= request.getParameter("source");
	String comments	= request.getParameter("comments");
	String urloptions	= request.getParameter("urloptions");
	
		// A missing urloptions becomes empty so the equals and concatenation below cannot fail on
		// null.
		if(urloptions==null)	urloptions	="";
		String buttonclicked = request.getParameter("buttonclicked");
	// The separator depends only on the request value: request a=1 with session b=2 gives a=1&b=2,
	// while an empty request value with session b=2 gives just b=2.
	String AppendChar = urloptions.equals("")?"":"&";	
	
	String SessUrlOptions =  (String )session.getAttribute( "urloptions");
	if (SessUrlOptions!=null && !SessUrlOptions.equals(""))
		urloptions+=AppendChar+ SessUrlOptions;

            out.write("\r\n\r\n");
            
	// An empty name is rejected, but an empty sqlqry passes this check; only a missing one stops
	// the page.
	if (name == null || name.equals("")  ||  sqlqry == null )
	{		
            out.write("\r\n<p><p>\r\n<center><b>Please Enter Name of the Query </b> <p> \r\n<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n</center>\r\n");
        return;
	}

            out.write("\r\n");
            
String Heading="";
  boolean Testing = false;
  // The match ignores case, so testquery also switches to test mode.
  if (buttonclicked.equalsIgnoreCase("TestQuery")) 
  		Testing = true;

  if (!Testing) {
  		// A dbqid of exactly 0 marks a new query; any other value is treated as an existing one.
  		if (dbqid.equals("0")) 	
  				Heading="Add Query - ";
  		else Heading="Modify Query - ";
  }
   else { /* Testing */
    			// Test mode writes its own html head and a Sample Test Results banner here, and
    			// the two non-test blocks below are skipped.
    			Heading = "Testing Query"; 

            out.write("\r\n<html>\r\n<head>\r\n\t<title>");
            out.print(Heading );
            out.write("</title>\r\n</head>\r\n<body bgcolor=\"#FFFFEC\" text=\"Black\" link=\"Blue\" alink=\"Red\" topmargin=0 >\r\n<br>\r\n<CENTER>\r\n<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\"> ");
            out.print( Heading );
            out.write(" </FONT>\r\n<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\" color = \"blue\" >");
            out.print(escapeHtml(name) );
            out.write(" </font>\r\n<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\"> - Sample Test Results :\r\n</CENTER>\r\n<br>\r\n\r\n<CENTER>\r\n<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\">\r\n\r\n</table>\r\n<p>\r\n");

   	} 
  	// Outside test mode, the head and the Step 1 banner come from these two blocks, in this order.
  	if (!Testing) {

            out.write(" \r\n<html>\r\n<head>\r\n\t<title>Add/Modify Query</title>\r\n</head>\r\n \r\n<body bgcolor=\"#FFFFEC\" text=\"Black\" link=\"Blue\" alink=\"Red\" topmargin=0 >\r\n");

  } 
  if (!Testing) {

            out.write("\r\n<br>\r\n<center>\r\n<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\"> ");
            out.print( Heading );
            out.write("</font>\r\n<font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\" color = \"blue\" >");
            out.print(escapeHtml(name) );
            out.write(" </font>\r\n<br><font face=\"verdana\" size=\"2\" helvetica=\"YES\" arial=\"YES\"> Step 1. Testing Query\r\n</center>\r\n<br>\r\n</CENTER>\r\n");

  } 
     

            out.write(" \r\n\r\n\r\n\r\n<!--- Entry form --->\r\n<table width=\"100%\" border=\"0\" cellspacing=\"1\" cellpadding=\"1\" align=\"center\">\r\n<tr>\r\n<td width=\"30%\" align=\"left\" bgcolor=\"#FFC891\">Parameter Name</td>\r\n<td width=\"70%\" align=\"left\" bgcolor=\"#FFC891\">Parameter Value </td>\r\n</tr>\r\n\r\n");
            
	// inError and errMsg carry a failure out of the try so the table can still be closed before
	// the error is shown; flg drives the row colour toggle.
	boolean inError = false;
	String  errMsg = "";
	int flg=0;
	try 
	{
		ArrayList alFormVars;
         
		     alFormVars = avParse.getVars(sqlqry);
    		 
			// Both branches open the same form posting to query1.jsp with the escaped dbqid; only
			// a non-empty variable list adds the prompt line.
			if (alFormVars.size() > 0 ) 
			{

            out.write("<p>Please enter the following values in order to test the query.\r\n<form action='query1.jsp?dbqid=");
            out.print(escapeHtml(dbqid));
            out.write("' method=\"POST\">\r\n");

			}
				 else 
			{ 

            out.write("<p>\r\n<form action='query1.jsp?dbqid=");
            out.print(escapeHtml(dbqid));
            out.write("' method=\"POST\">\r\n");
   	 		} ;

     		for (int i=0;i<alFormVars.size(); i++) 	{
	
				// Entries are cast to String, so a non-string entry from getVars becomes a
				// ClassCastException that the catch below shows as an error.
				String 		VarName = (String)alFormVars.get(i);
				
				// Default value comes from the URL options; unresolved placeholders leave it empty
				String DefaultVal 	= avParse.expandCmd("<@="+VarName+"=@>", urloptions);
				if (DefaultVal.indexOf("<@=") >= 0) DefaultVal = "";
				
				String bgc = "#FFF9F0";
				// flg alternates the rows: the first gets #FFF9F0, the second #FFEAD5, the third
				// #FFF9F0 again.
				if ( flg==0 ) {
						bgc="#FFF9F0";flg=1;} 
				else 	{ 
						bgc="#FFEAD5";flg=0;}
						
					
            out.write("\r\n\r\n<tr><td width=\"30%\" bgcolor=");
            out.print(bgc);
            out.write(">");
            out.print(escapeHtml(VarName));
            out.write("</td><td width=\"70%\" bgcolor=");
            out.print(bgc );
            out.write(">\r\n\t\t");
            
					// A fresh avInput per variable renders a text field named after the variable
					// and prefilled with its default; SKIP_PAGE from it ends the page just as the
					// start tag can.
					avInput _jspx_th_avInput_0 = new avInput();
					_jspx_th_avInput_0.setPageContext(_jspx_page_context);
					_jspx_th_avInput_0.setParent(null);
					//Set Tags attributes
					
					_jspx_th_avInput_0.setType("Text");
					
					_jspx_th_avInput_0.setName(VarName);
										_jspx_th_avInput_0.setValue(DefaultVal);
										_jspx_th_avInput_0.setPassthrough("size='50' required=Yes style='font-size: x-small; font-style: normal; background-color: white; : Navy; border-color: Yellow; border-style: inset; list-style-type: upper-alpha; list-style-position: inside; font-family: Verdana; font-weight: normal; color: blue; text-decoration: none; text-align: left; text-transform:;'");
					_jspx_th_avInput_0.doStartTag();
					if (_jspx_th_avInput_0.doEndTag() == Tag.SKIP_PAGE) {
							_jspx_th_avInput_0.release();
							return;
					}
					_jspx_th_avInput_0.release();
					
            out.write("</td></tr>\r\n");
  
			}//for
		}
		catch ( Exception e) {
				// Any exception from parsing, expansion or the input tag is shown as a message
				// instead of reaching the page's exception handler.
				inError = true;
				errMsg = "Error:"+e;
		}
            // The table is closed before the error check so the error text follows a complete
            // table.
            out.write("\r\n</table>\r\n");
if (inError  ) {

            out.write("\r\n<p><p>\r\n<center><b>Error </b> <p> ");
            out.print(escapeHtml(errMsg));
            out.write(" <p>\r\n<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n</center>\r\n");
// Returning here skips the hidden fields, the buttons and the avEndApp tag.
return;
}

            // The Next link submits document.forms[0], so the form opened above is expected to be
            // the first on the page. The hidden fields carry the merged urloptions and the
            // original request values on to query1.jsp, each passed through escapeHtml.
            out.write("\r\n\r\n\r\n<CENTER>\r\n<p>\r\n<table align=\"center\"><tr align=\"center\"><td>\r\n\r\n<a Href=\"Javascript:document.forms[0].submit()\">\r\n\t<img src=\"images/tbl_nextbutton.gif\" border=0 alt=\"\"></a>\r\n<a href=\"Javascript:history.back()\"><img src=\"images/tblbackbutton.gif\" border=\"0\"> </a>\r\n\r\n<input type=\"hidden\" name=\"name\" value=\"");
            out.print(escapeHtml(name) );
            out.write("\">\r\n<input type=\"hidden\" name=\"urloptions\" value=\"");
            out.print(escapeHtml(urloptions) );
            out.write("\">\r\n<input type=\"hidden\" name=\"source\" value=\"");
            out.print(escapeHtml(source));
            out.write("\">\r\n<input type=\"Hidden\" name=\"sqlqry\" value=\"");
            out.print(escapeHtml(sqlqry));
            out.write("\">\r\n<input type=\"hidden\" name=\"comments\" value=\"");
            out.print(escapeHtml(comments));
            out.write("\">\r\n<INPUT type=\"Hidden\" name=\"buttonclicked\" value=\"");
            out.print(escapeHtml(buttonclicked));
            out.write("\">\r\n\r\n</FORM>\r\n</td><td>\r\n</td></tr></table>\r\n\r\n</center>\r\n");
// endAppTag returns true on SKIP_PAGE, and the final line break is then not written.
if(endAppTag(_jspx_page_context)) return;

            out.write("\r\n");
        } catch( Throwable t) {
        	 // A SkipPageException only stops the page; anything else clears unsent buffered
        	 // output and goes to the page context's exception handler.
        	 if( !(t instanceof SkipPageException )){
        		out = _jspx_out;
				if (out != null && out.getBufferSize() != 0) 	{	out.clearBuffer();}				
				if (_jspx_page_context != null)  _jspx_page_context.handlePageException(t);
			}
            } finally {
        	
          	// Runs on every exit once the factory was obtained, including the early returns, so
          	// the page context is given back.
          	if (_jspxFactory != null) _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    // Escapes text for HTML content and attribute values; null prints as "null"
    private static String escapeHtml(String value) {
        String text = String.valueOf(value);
        // The input length is only a starting capacity; the builder grows as entities lengthen the
        // text.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each of the five special characters becomes an entity and all others pass through,
            // so a<"b" becomes a&lt;&quot;b&quot;.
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

/* Runs the avEndApp tag; returns true when the rest of the page must be skipped **/
    private boolean endAppTag(PageContext _jspx_page_context)throws Throwable{
    PageContext pageContext = _jspx_page_context;
		_jspx_page_context.getOut();

            avEndApp _jspx_th_avEndApp_0 = new avEndApp();
            _jspx_th_avEndApp_0.setPageContext(_jspx_page_context);
            _jspx_th_avEndApp_0.setParent(null);
            // The end tag takes no attributes; only its doEndTag result decides whether the caller
            // stops.
            _jspx_th_avEndApp_0.doStartTag();

            if (_jspx_th_avEndApp_0.doEndTag() == Tag.SKIP_PAGE) {
                    _jspx_th_avEndApp_0.release();
                    return true;
            }
            _jspx_th_avEndApp_0.release();
            return false;
    }
    
}
