package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
  *End an app. Is not necessary.  Another way to do this is to just do an include
  *from the bottom of the main template for the Main Template.  
  *
  *@see net.talnero.RRSupport.avBody
  *@see net.talnero.RRSupport.avStartApp
**/
public class avEndApp extends BodyTagSupport 
{

  // set debug to false normally
  // only set to true when special debugging is required
  // for this tag
  boolean debug  = false;

  /**
   * Any attribute value, even "false", turns debugging on.
   */
  public void setDebug(String param) {
    debug = true;
  }

  @Override
  public int doStartTag() throws JspException {
    try {
      if (debug)
        pageContext.getOut().print("<h2>We\u2019re in avEndApp()</h2>");
      return EVAL_BODY_BUFFERED;          // buffer the body until the end tag
    } catch (IOException ioe) {
      throw new JspException (ioe.getMessage());
    }
  }

    @Override
  public void doInitBody() throws JspException {
    try {
      if (debug)
        bodyContent.print("<h2>We\u2019re in doInitBody()</h2>");
    } catch (IOException ioe) {
      throw new JspException (ioe.getMessage());
    }
  }

    @Override
  public int doAfterBody() throws JspException {
    try {
      if (debug)
        bodyContent.print("<h2>after body</h2>");
      // The body is evaluated once. It is written out in doEndTag.
      return SKIP_BODY;
    } catch (IOException ioe) {
      throw new JspException (ioe.getMessage());
    }
  }
  
  /** On the end of BODY, OUTPUT late BODY (buffered) */
    @Override
  public int doEndTag() throws JspException {
    try {
      // bodyContent stays null when the tag body is empty.
      if (bodyContent != null) {
          // The buffered body goes first, so the closing tags always end the output.
          JspWriter jOut = bodyContent.getEnclosingWriter();
          bodyContent.writeOut(jOut);
      }
      // COMPLETE THE HTML here...
      pageContext.getOut().print("\n</body>\n</html>");
      return EVAL_PAGE;
    } catch (IOException ioe) {
      throw new JspException (ioe.getMessage());
    }
  }

}
