/*
 * JSP tag that writes a no-cache HTML head with an optional title, then either lets the tag body
 * render or replaces the page with an idle-timeout notice. The source attribute selects the path:
 * when it is set, doStartTag includes the body and doEndTag continues the page; otherwise a
 * timeout page linking back to start.jsp is written.
 */
package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class avStartApp  extends BodyTagSupport
{
   String source = null;	  
   String title = null;	  
   boolean debug=false;
	  
   /**
    * we support attribute of "debug"; its presence turns debugging on
    */
   public void setDebug(String param)
   {
	  // Any value, even "false", turns debugging on, as the argument is ignored.
	  debug = true;
   }

   /**
    * we support attribute of "source" which is either "timeout" or "first"
    */
   public void setSource(String source)
   {
	  this.source = source;
   }   
   
   /**
    * we support attribute of "title" which indicates the title
    */
   public void setTitle(String title)
   {
	  this.title = title;
   }   
   
   public int doStartTag() throws JspException
   {
	  try
	  {

		 pageContext.getOut().print("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n");
		 pageContext.getOut().print("<META HTTP-EQUIV=\"PRAGMA\" CONTENT=\"NO-CACHE\">\n");
		 pageContext.getOut().print("<META HTTP-EQUIV=\"Expires\" CONTENT=\"-1\">\n");
		 pageContext.getOut().print("\n\n\n<html>\n<head>\n");

		 if(title != null)
		 {
			pageContext.getOut().print("   <title>" +title+"</title>\n");

		 }

		 pageContext.getOut().print("\n\n</head>\n\n\n\n");

		 // Any non-null source, not only "timeout" or "first", takes this branch.
		 if(source != null) // means we are allowing the "body" to be displayed
			return (BodyTagSupport.EVAL_BODY_INCLUDE);

		 // Without source the tag writes a full body whose image link goes to
		 // start.jsp?reason=timeout.
		 pageContext.getOut().print(
			"<body linkcolor=\"blue\" bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"blue\" alink=\"blue\">"+
			"<h1>Idle Timeout</h1>\n"+
			" Sorry, the system has logged ");
		 pageContext.getOut().print("you out because there was no activity on this page.\n");
		 pageContext.getOut().print("<p>Please click on the button provided.");
		 pageContext.getOut().print("<p><center><a href='start.jsp?reason=timeout'><img "+
									"src='images/back.gif' width=116 height=25 border=0></a></center>\n"+
									"</body></html>");

		 return (BodyTagSupport.SKIP_PAGE);
	  }
	  catch(IOException ioe)
	  {
		 throw new JspException(ioe.getMessage());
	  }
   }

   public void doInitBody() throws JspException
   {
	  try
	  {
		 if(debug) bodyContent.print("<h2>We’re in doInitBody()</h2>");
	  }
	  catch(IOException ioe)
	  {
		 throw new JspException(ioe.getMessage());
	  }
   }

   public int doAfterBody() throws JspException
   {
	  try
	  {
		 if(debug) pageContext.getOut().print("<h2>We’re in doAfterBody()</h2>");

		 // SKIP_BODY makes the body run only once.
		 return(BodyTagSupport.SKIP_BODY);
	  }
	  catch(IOException ioe)
	  {
		 throw new JspException(ioe.getMessage());
	  }
   }

   public int doEndTag() throws JspException
   {
	  try
	  {
		 if(debug) pageContext.getOut().print("<h2>in doEndTag getting jout</h2>");

		 // EVAL_PAGE lets the rest of the JSP render after the included body; with no source the
		 // timeout page was already written, so SKIP_PAGE stops the rest.
		 if(source != null) // means we are allowing the "body" to be displayed
			return (BodyTagSupport.EVAL_PAGE);

		 return (BodyTagSupport.SKIP_PAGE);
	  }
	  catch(IOException ioe)
	  {
		 throw new JspException(ioe.getMessage());
	  }
   }
}
