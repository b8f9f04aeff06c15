/*
 * A JSP body tag that runs a stored report when the page reaches the end tag. doEndTag reads the
 * report's style and stored URL options from the metadata source. It merges request parameters,
 * servlet context attributes, session url options and the stored options into one URL-encoded
 * query string, then hands that string to a report from ReportFactory that writes to the page
 * writer. Failures in creating, starting, building or executing the report are written into the
 * page as a diagnostic line and the page goes on. Other failures become a JspException.
 */
package net.talnero.RRSupport;

import java.io.Writer;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/***
 * 
 * <pre>
 
 &lt;%@ taglib uri="/avReportTag" prefix="rr" %&gt;
 &lt;rr:reporttag query="somestuff" /&gt; 
 
 
 The report tag a JSP tag usea to run talneRo Studio style reporting and Graphs from
 you webpage. It will handle all the underlying opeerations of formatting, etc.
 
 </pre>
 
 */

public class reporttag extends BodyTagSupport
{
   /**
    * Passed to ReportFactory.getReport as the report name.
    */
   String name;   
   String query;
   String env = "";
   boolean debug;
   /**
    * Set through the metasource attribute. Used for the rpttbl lookup and also handed to the
    * report itself.
    */
   String dbsource;
   String rptid;
   tagResults tr =null;
   
   
	/**
	 * Any value of the debug attribute, even "false", sets debug to true.
	 */
	public void setDebug(String param)
	{
		debug = true;
	}
		
   public void setName(String name)
   {
      this.name = name;
   }

   
	public String getName()
	{
	  return(name);
   }
	  public void setRptid(String rptid)
	  {
	    this.rptid = rptid;
	  }

	  public String getRptid()
	  {
	    return(rptid);
	  }

	public String getQuery()
   {
      return(query);
   }
      
	public void setQuery(String query)
   {
      this.query = query;
   }

  
  
   public void setMetasource(String dbsource)
   {
      this.dbsource = dbsource;
   }

   
	public String getMetasource()
   {
      return(dbsource);
   }


	public String getEnv()
   {
      return(env);
   }

   
	public void setEnv(String env)
   {
      this.env = env;
   }


   /**
    * Buffering the body lets doAfterBody run, but the body content plays no part in the report
    * that doEndTag produces.
    */
   public int doStartTag() throws JspException
   {
 	  return EVAL_BODY_BUFFERED;
   }
   
    
    public void doInitBody() throws JspException
    {
   	   
    }
    
    public int doAfterBody() throws JspException
    {
 	   // SKIP_BODY means the body is evaluated at most once.
 	   return SKIP_BODY;
    }
    
   public int doEndTag() throws JspException
    {
   	   
   	    String atLine = "start";
		try
		{
			String pth="";
			ServletContext sc = pageContext.getServletContext();  // get the servlet context
			// The real filesystem path of the web application root. It goes to tagResults and to
			// the report's start.
			pth = sc.getRealPath("/");	
		
		

 //		Start Report Values
		   ServletRequest request = pageContext.getRequest();
		   ServletResponse response = pageContext.getResponse();
		   Writer out = pageContext.getOut();
		   HttpSession session = pageContext.getSession();
		   
		   String flag = request.getParameter("flag");
		   
		   boolean				inputRequired = false; 
		   boolean				atLeast1Field = false;
		   
		   // rptid must be an integer, optionally padded with spaces. A null or non-numeric rptid
		   // throws here, and the outer catch turns that into a JspException.
		   tagResults GetReporturlOptions = new tagResults(pth, dbsource,	
			        "SELECT urloptions,rptstyle from rpttbl WHERE rptid =" + Integer.parseInt(rptid.trim())
					,0,env,false);
		   int rptstyle = GetReporturlOptions.getInt("rptstyle");
			DateFormat datePart = DateFormat.getDateInstance(DateFormat.SHORT);
			DateFormat timePart = new SimpleDateFormat("HH:mm:ss");
			String run;
			if( (flag != null) && (flag.equalsIgnoreCase("runreport")) )
			{
				 run="runreport";
			}
			else
			{
				 run="empty";
			}
			
			
			// msg collects name=value pairs joined by '&'. first tracks whether a separator is
			// needed before the next pair.
			StringBuffer msg=new StringBuffer();			
			boolean first = true;


			

    		System.out.println("getting request");
		   Enumeration e = request.getParameterNames();
    	   while( e.hasMoreElements() ) 
    	   {
    	     String formelem = (String)e.nextElement();
    		 String formelemVal = request.getParameter(formelem);
 			 System.out.println("getting request, formelem" + formelem+ ";val=" + formelemVal);

			   	// Form-action parameters and empty values are skipped. For example,
			   	// a=1&b=&RunAction=x yields only "a=1".
			   	if( (formelem.equalsIgnoreCase("RunAction")) || (formelem.equalsIgnoreCase("formAction")) 
						|| formelemVal == null
						|| formelemVal.equals(""))
				   {
				   		continue;
				   }
			   	
    	       if( first == false )
    	       {
    	         msg.append("&");
    	       }
    	       
    	       first = false;
    	       msg.append(formelem);
    	       msg.append("=");
    	       // Values are URL-encoded as UTF-8, so an '&' or '=' inside a value cannot split the
    	       // pair. Names are appended unchanged.
    	       msg.append(URLEncoder.encode(formelemVal,"UTF-8"));
    	   }
    	   
    		System.out.println("getting elements");
  		   Enumeration e1 = sc.getAttributeNames();
     	   while( e1.hasMoreElements() ) 
    	   {
    	     String formelem = (String)e1.nextElement();
    		 String formelemVal = null;
    	         try 
    	         {
    	        	 // A context attribute that is not a String throws ClassCastException here and
    	        	 // is logged and skipped.
    	        	 formelemVal = (String)sc.getAttribute(formelem);
    	         }catch(Exception ex)
    	         {
    	  			 System.out.println("error getting attribute:" + formelem + ":" + ex);
    	        	 continue;
    	         }
    			   	if( (formelem.equalsIgnoreCase("RunAction")) || (formelem.equalsIgnoreCase("formAction")) )
				   {
				   		continue;
				   }
    			   	
    			 System.out.println("name=" + formelem);
    	       if( formelemVal != null && !formelemVal.equals(""))
    	       {
        	       if( first == false )
        	       {
        	         msg.append("&");
        	       }
        	       
        	       first = false;
        	       msg.append(formelem);
        	       msg.append("=");
        	       msg.append(URLEncoder.encode(formelemVal,"UTF-8"));
    	       }
    	   }
    	   
		   
    	   // add Session url options
    	   String SessUrlOptions=(String)session.getAttribute("urloptions");
    	   // Session and stored url options are appended verbatim with a leading '&', even when
    	   // msg is still empty.
    	   if( (SessUrlOptions != null) && !(SessUrlOptions.equals("")) )
    	   {
    	      msg.append("&");
    	      msg.append(SessUrlOptions);
    	   }
    	   // add the report Url options
    	   if( ! (GetReporturlOptions.Field("urloptions").equalsIgnoreCase("")) )
    	   {
    		   msg.append("&");
    	       msg.append(GetReporturlOptions.Field("urloptions"));
    	   }
    	   
    	   // Closed once both stored columns have been read.
    	   GetReporturlOptions.close();
    	   
    //  convert msg to avUrlQryString so it can be passed into the reportfactory 
           avUrlQryString	qryString = new avUrlQryString(msg.toString());
           Date	runDate	=	new Date();
           // RunDate and RunTime go only into the parsed properties, not into msg, so buildQuery
           // below never sees them.
           qryString.putField("RunDate", datePart.format(runDate));
           qryString.putField("RunTime",timePart.format(runDate));
           
			String[] emptyArgs = new String[0];
			ifReport rpt = null;

			int RptStyle = 0;
			boolean	ErrorHappened = false;
			String ErrLine="";
			try
			{
				System.out.println("creaing report");
			    // rptstyle from rpttbl chooses the report implementation. qryString.prop carries
			    // the merged parameters plus the run date and time.
			    rpt = ReportFactory.getReport( rptstyle
					            , qryString.prop 
								, dbsource 
								, rptid 
					            , name );
			}catch(Exception e2){ErrorHappened = true; ErrLine="<b>Error Dignostics:</b>" + e2;}
			// On failure, a bold diagnostic line takes the place of the report output and the rest
			// of the JSP still runs.
			if(ErrorHappened) { out.write(ErrLine); return(EVAL_PAGE); }
			
		    try
			{
				System.out.println("executing start");
		        // start receives the page writer directly, before the writer and stream settings
		        // below are applied.
		        RptStyle = rpt.start((HttpServletResponse)response,pth, out);
			}catch(Exception e2){ErrorHappened = true; ErrLine="<b>Error Dignostics:</b>" + e2.getMessage();}
			if(ErrorHappened) { out.write(ErrLine); return(EVAL_PAGE); }

			System.out.println("executing setTimeout");
		    rpt.setTimeout(9999999);
			System.out.println("executing setWriter");
            // The page writer is set again, and external-stream mode is turned on, before the
            // headers are written and the query is built and run.
            rpt.setWriter(out);
        	System.out.println("executing setUseExternalStream");
            rpt.setUseExternalStream(true);
        	System.out.println("executing reportHeaders");
            // reportHeaders sits outside the per-step try blocks. Its failures reach the outer
            // catch and become a JspException instead of an inline diagnostic.
            rpt.reportHeaders();

            try
            {
            	System.out.println("executing buildQuery");
            	// Receives the raw merged string, including the unencoded session and stored
            	// options.
            	rpt.buildQuery(msg.toString());
            }catch(Exception e2){ErrorHappened = true; ErrLine = "<b>Error Dignostics:</b>" + e2;}
            if(ErrorHappened) { out.write(ErrLine); return(EVAL_PAGE); }


            try
            {
            	System.out.println("executing query");
            	// The long returned by executeQuery is not used.
            	rpt.executeQuery();
            }catch(Exception e2){ErrorHappened = true; ErrLine = "<b>Error Dignostics:</b>" + e2;}
            if(ErrorHappened) { out.write(ErrLine); return(EVAL_PAGE); }


		return(EVAL_PAGE); // return EVAL_PAGE to continue processing this jsp as usual
		
		} catch(Exception e) {throw new JspException("error :" + e);}
   }
   
 	/**
 	 * Closes and clears tr if one is held, ignoring any error from close.
 	 */
 	public void realease()
   {
 		if(tr != null)
 		{
 			try {tr.close();} catch(Exception e) {}
 			tr=null;
 		}	
   }
  
}
