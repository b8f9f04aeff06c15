package net.talnero.RRSupport;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
  * avSQL is a remote report tag which handles the SQL statemets passed to us in
  * the body of this tag.
  */
public class avSQL extends BodyTagSupport
{
   /** Name of the database */
   String dbsource = "";

   /** Name of the jdbc driver */
   String driver = "";

   /** Default name of the jdbc driver */
   String defaultDriver = "sun.jdbc.odbc.JdbcOdbcDriver";

   /**  URL for this datasource */
   String url = "";

   /**  Default URL for the jdbc datasource */
   String defaultUrl = "jdbc:odbc:";

   /**  Name of the user to use for connection */
   String user = "";

   /**  Name of the password to use for connection */
   String pwd = "";

   /** Name of the result set */
   String name;

   /**  Debug flag -- yes or no */
   boolean debug = false;

   /** Concating strings is different on different databases and this flag assumes CONCAT */
   boolean concatstr = false;

   /** Name of the exception catcher variable */
   String catcher = null;

   /** Result set to pass */
   tagResults tr = null;

   /** Data service name */
   String DSN = "";

   /** Environment*/
   String env;

   /** Constant used for string concat -- different databases use as part of their sql */
   String concatString = "+";

   /** Max number of rows to return */
   int maxrows = Integer.MAX_VALUE;

   /** Set the maximum number of rows to return */
   public void setMaxrows(String maxrows) throws JspException
   {
      // A non-numeric value becomes a JspException carrying the parse message. If the attribute is
      // never set, maxrows stays Integer.MAX_VALUE.
      try
      {
         this.maxrows = Integer.parseInt(maxrows);
      } catch (NumberFormatException e)
      {
         throw new JspException(e.getMessage());
      }
   }

   /** Set the name of the exception catcher */
   public void setCatcherr(String name)
   {
      catcher = name;
   }

   /** Set the debug flag -- from the tag */
   public void setDebug(String param)
   {
      // The attribute's presence alone turns debug on; the value passed in is not read.
      debug = true;
   }

   /** concat strings -- from the tag */
   public void setConcatstr(String param)
   {
      // The attribute's presence alone turns concatstr on; the value passed in is not read.
      concatstr = true;
   }

   /**
    *  Set the reference variable which will hold the results information
    */
   public void setName(String name)
   {
      this.name = name;
   }

   /**
    *  Get the reference variable which will hold the results information
    */
   public String getName()
   {
      return name;
   }

   /**
    *  Set the password for the database connection
    */
   public void setPwd(String pwd)
   {
      this.pwd = pwd;
   }

   /**
    *  Get the password for the database connection
    */
   public String getPwd()
   {
      return pwd;
   }

   /**
    *  Set the user for the database connection
    */
   public void setUser(String user)
   {
      this.user = user;
   }

   /**
    *  Get the user for the database connection
    */
   public String getUser()
   {
      return user;
   }

   /**
    *  Set the name of the jdbc driver for the database connection
    */
   public void setDriver(String driver)
   {
      this.driver = driver;
   }

   /**
    *  Get the name of the jdbc driver for the database connection
    */
   public String getDriver()
   {
      return driver;
   }

   /**
    *  Set the url for the database connection
    */
   public void setUrl(String url)
   {
      this.url = url;
   }

   /**
    *  Get the url for the database connection
    */
   public String getUrl()
   {
      return url;
   }

   /**
    *  Set the name of the database (datasource) we are connecting to
    */
   public void setDbsource(String dbsource)
   {
      this.dbsource = dbsource;
   }

   /**
    *  Get the name of the database (datasource) we are connecting to
    */
   public String getDbsource()
   {
      return dbsource;
   }

   /**
    *  Set the environment for the query
    */
   public void setEnv(String env)
   {
      this.env = env;
   }

   /**
    *  Get the environment for the query
    */
   public String getEnv()
   {
      return env;
   }

   /**
    *  Set the bodycontent container into which the body supplied to us  is stored
    */
   public void setBodyContent(BodyContent b)
   {
      bodyContent = b;
   }

   /**
    * <code>doStartTag</code> When the tag is encountered, we'll direct
    * the body (the SQL statement) to our buffer.
    *
    * @return an <code>int</code> which says to buffer the body
    **/
   public int doStartTag() throws JspException
   {
      // Buffering keeps the SQL body out of the page output and leaves it in bodyContent, where
      // doEndTag reads it as the query.
      return BodyTagSupport.EVAL_BODY_BUFFERED;
   }	// end Start Tag

   /**
    * <code>doInitBody</code> Initialize the body
    * @exception JspException if we have a problem reading the body. This won't throw one
    */
   public void doInitBody() throws JspException
   {
   }

   /**
    * <code>doAfterBody</code> once we executed the body of the tag
    * we won't revisit the body - by returning SKIP_BODY
    * @return an <code>int</code> instructive to the caller
    * @exception JspException if we error
    */
   public int doAfterBody() throws JspException
   {
      // The body is evaluated once; the query runs only in doEndTag.
      return SKIP_BODY;
   }	// end after body

   /**
    * <code>doEndTag</code> This is where we are actually executing the sql and
    * returning the results.  We should also throw exeception/error on SQL errors
    *
    * @return an <code>int</code> telling the caller to continue
    * @exception JspException if we have an error
    * @see tagResults
    **/
   public int doEndTag() throws JspException
   {
      String atLine = "start";
      String pth = "";
      // The catcher is cleared first, so a message left under the same name by an earlier run does
      // not survive a successful one.
      if (catcher != null)
         pageContext.setAttribute(catcher, null);

      try
      {
         ServletContext sc = pageContext.getServletContext();
         // atLine names the last step reached, for the error message. Failures while reading the
         // body or building tagResults still report "realPath".
         atLine = "realPath";
         pth = sc.getRealPath("/");
         String query = bodyContent.getString();

         // The real path of the web application root on disk is handed to tagResults along with
         // the query text.
         tr = new tagResults(pth,
                             dbsource, query,
                             maxrows, env, concatstr);

         // Bind the results
         pageContext.setAttribute(name, tr);
         tr.close();
         // tr is nulled after close so the error path and realease() do not close it a second
         // time.
         tr = null;
      } catch (Exception e)
      {
         if (tr != null)
         {
            tr.close();
            tr = null;
         }
         // Without a catcher the error goes up as a JspException whose message shows the user but
         // masks the password as ****. With a catcher the page goes on, and the catcher attribute
         // holds "Error--" plus the exception.
         if (catcher == null)
            throw new JspException("error :" + e + "\n uc=" +
                                   user + "/****@" +
                                   ((atLine != null) ? atLine : "?"));
         else
         {
            pageContext.setAttribute(catcher, "Error--" + e);
         }
      }
         // This runs after both success and a caught error, so a reused tag instance starts with
         // no SQL left in its buffer.
         bodyContent.clearBody();

      return EVAL_PAGE;
   }

   public void realease()
   {
      if (tr != null)
      {
         // Close failures are swallowed so this cleanup never throws.
         try
         {
            tr.close();
         } catch (Exception e)
         {
         }
         tr = null;
      }
   }
}
