/*
 * Writes an HTML form around the tag's body. doStartTag prints "<form", adding name, method and
 * action attributes only when they are non-empty, and asks for the body to be buffered. doEndTag
 * copies the buffered body to the enclosing writer and then prints "</form>".
 */
package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
  *Begin of a form.
  *@see net.talnero.RRSupport.avStartApp
  *@see net.talnero.RRSupport.avEndApp
**/
public class avForm extends BodyTagSupport 
{

  // set debug to false normally
  // only set to true when special debugging is required
  // for this tag
  boolean debug  = false;
  /**
   * An empty string means the attribute is left out. Setters must not pass null, because
   * doStartTag calls equals on each value.
   */
  String name = "";
  String action  = "";
  String method  = "";

  /**
   * Any value, even "false", turns debug on, since the parameter is ignored.
   */
  public void setDebug(String param) {
    debug = true;
  }
  public void setMethod(String method) {
      this.method = method;
  }
  public void setName(String name) {
      this.name = name;
  }
  public void setAction(String action) {
      this.action = action;
  }

  @Override
  public int doStartTag() throws JspException {
    try {
      if (debug)
        pageContext.getOut().print("<h2>We\u2019re in doStartTag()</h2>");
      pageContext.getOut().print("<form");
      if (!name.equals(""))        pageContext.getOut().print(" name='"+name+"'");
      if (!method.equals(""))      pageContext.getOut().print(" method='"+method+"'");
      if (!action.equals(""))      pageContext.getOut().print(" action='"+action+"'");
      pageContext.getOut().print(">");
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
      // Returning SKIP_BODY means the body is evaluated only once.
      return SKIP_BODY;
    } catch (IOException ioe) {
      throw new JspException (ioe.getMessage());
    }
  }
  
    @Override
  public int doEndTag() throws JspException {
    try {
      // bodyContent is null when no body was evaluated. In that case only "</form>" is written.
      if (bodyContent != null) {
          JspWriter jOut = bodyContent.getEnclosingWriter();
          bodyContent.writeOut(jOut);
      }
      pageContext.getOut().print("</form>");
      return EVAL_PAGE;
    } catch (IOException ioe) {
      throw new JspException (ioe.getMessage());
    }
  }

}
