/*
 * Servlet that handles no requests itself. In init it loads report class properties through
 * ReportFactory from the path and reportclass init parameters, then builds a sendfile from the
 * other init parameters and calls start on it. It then builds a monitorPools and starts it, taking
 * the debug flag from the sendfile, so the sendfile must exist first. A missing debug or waittime
 * parameter is not caught and makes init throw.
 */
package net.talnero.RRSupport;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Housekeeper extends HttpServlet 
{
	ServletContext context = null;
	

	public void init(ServletConfig config) throws ServletException 
	{
		super.init(config);
		
		boolean sendEmptyFile=true;
		
// load up properties
		String ReportPropFileName="ReportClasses.prop";
			
	    ReportPropFileName = getInitParameter("reportclass");	
		if (ReportPropFileName == null)
		{
			ReportPropFileName = "ReportClasses.prop";
			System.out.println("param reportclass not found,using default :"+ReportPropFileName);
		};
		
System.out.println("ReportPropFileName="+ReportPropFileName);
	  ReportFactory.loadProps(getInitParameter("path"),ReportPropFileName);
		
		
try
{
	// A missing sendempty parameter throws NullPointerException, which is caught so the default
	// true is kept; any other value than "true" gives false.
	sendEmptyFile = (getInitParameter("sendempty").equals("true")? true:false);
}
catch(Exception e){sendEmptyFile=true;}; 

context = config.getServletContext();	

	   // constructor arguments
 	   //1st arg - is always path.
	   sendfile s = new sendfile(getInitParameter("path"),getInitParameter("dbsource"),
    				getInitParameter("mailfrom"),getInitParameter("mailhost"),
					getInitParameter("username"),getInitParameter("password"),
					(getInitParameter("debug").equalsIgnoreCase("debug")? true:false)
					, Long.parseLong(getInitParameter("waittime"))
					,sendEmptyFile);
	   s.start();
	 
	   // monitor pool status.  pass in sleep time and debug mode
	   monitorPools mp=new monitorPools(sendfile.waitTime,s.debugNow);
       mp.start();// run it
	   if(s.debugNow)
 	      System.out.println("leaving main loop");
  };
  /**
   * Empty body, so a GET receives no content from this servlet.
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException {
	   
  }
  
}
