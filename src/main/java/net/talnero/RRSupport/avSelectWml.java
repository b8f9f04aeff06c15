package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Writes a WML select element. Its options come from a tagResults object stored in a page
 * attribute, such as one bound by avSQL.
 */
public class avSelectWml extends BodyTagSupport
{
   String query=null;
   String display;
   String message;
   String multiple;
   String name;
   String required;
   String selected;
   String size;
   String value;
	String passthrough;

   tagResults rst = null;
   int LoopCount=0;

   /** Set the debug flag -- from the tag */
   boolean debug =false;

   public void setQuery( String query)
   {
      this.query= query;
   }

   public void setPassthrough( String passthrough)
   {
      this.passthrough= passthrough;
   }

   public void setDisplay( String display)
   {
      this.display= display;
   }

   public void setMessage( String message)
   {
      this.message = message;
   }

   public void setMultiple( String multiple)
   {
      this.multiple = multiple;
   }
   public void setName( String name)
   {
      this.name = name;
   }

   public void setRequired( String required)
   {
      this.required = required;
   }
   public void setSelected( String selected)
   {
      this.selected = selected;
   }

   public void setSize( String size)
   {
      this.size = size;
   }

   public void setValue( String value)
   {
      this.value = value;
   }


   /** Set the debug flag -- from the tag */
   public void setDebug( String param)
   {
      debug=true;
   }

   /**
    * <code>doStartTag</code> When the tag is encountered, we'll direct
    * the body to our buffer.
    *
    * @return an <code>int</code> which says to buffer the body
    **/
   public int doStartTag() throws JspException
   {
      return EVAL_BODY_BUFFERED;
   }	// end Start Tag

   /**
    * <code>doInitBody</code> Initialize the body
    * @exception JspException if we have a problem reading the body
    */
   public void doInitBody() throws  JspException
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


   return SKIP_BODY;
   }	// end after body

   /**
    * <code>doEndTag</code> writes the WML select list, with the buffered body
    * followed by one option per row of the named query results.
    *
    * @return an <code>int</code> telling the caller to continue
    * @exception JspException if we have an error
    * @see tagResults
    **/
   public int doEndTag() throws JspException
   {
      try
      {
         // This JspException is not caught below, because the catch handles only IOException.
         // After this check the name test further down always holds.
         if ( name == null)
            throw new JspException( "select must contain a name");

         if ( debug)
            pageContext.getOut().print("<h2>We’re in doStartTag()</h2>");

         if ( debug)
            pageContext.getOut().print("<h2> We are in do end tag</h2>");

         pageContext.getOut().print("<select");
         if  ( name != null)
            pageContext.getOut().print(" name='"+name+"'");
         if  ( size != null)
            pageContext.getOut().print(" size='"+size+"'");
         // Only selected and the option values and labels are WML-encoded. name and size go out as
         // given, and passthrough is appended raw after the other attributes.
         if  (selected != null)
            pageContext.getOut().print(" value='"+avParse.encWml(selected)+"'");

         if ( passthrough != null)
            pageContext.getOut().print(" "+passthrough);

         if ( multiple != null)
            pageContext.getOut().print(" multiple=\"true\"");

         pageContext.getOut().print(">");

         // Body content is written first, so fixed options in the tag body appear before the query
         // rows.
         if ( bodyContent != null)
         {
            pageContext.getOut().print(bodyContent.getString());
         }

         if (query != null)
         {
            // query is the name of a page attribute, not SQL text.
            rst= (tagResults)pageContext.getAttribute( query);
            if ( rst == null)
               throw new JspException( "You must define the query for the select :"+name);

            // LoopCount lives on the tag instance, so it counts every doEndTag call that instance
            // handles.
            rst.setDiag("Loop count = "+LoopCount++);

            while( rst.next())
            {
               if ( debug)
               {
                  pageContext.getOut().print( "rst.Field(1) gets me"+rst.Field(1));

                  pageContext.getOut().print( "<br>rst="+rst);
                  pageContext.getOut().print( "<br>rs="+rst.rs);
               }
               // value and display are passed to Field to pick each row's option value and its
               // label.
               pageContext.getOut().print( "<option value='"+avParse.encWml( rst.Field( value))+"'>");
               pageContext.getOut().print( avParse.encWml(rst.Field( display)));
               pageContext.getOut().print( "</option>");
            }
         }

         pageContext.getOut().print("</select>");

         // The result set is not closed on this path; only the IOException path closes it.
         rst=null;

      }	catch ( IOException ioe)
      {
         if ( rst != null)
         {
            rst.close();
            rst=null;
         }
         throw new JspException( ioe.getMessage());
      }
      return EVAL_PAGE;
   }
}
