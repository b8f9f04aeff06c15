package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
  *<BR>Define a variable. Variables can later be used without explicitly 
  *initializing them.
  *<BR>Current types are:<BR>
  *<b>type="int"</b> - creates an int variable and assigns an integer value<BR>
  *<b>type="String"</b> - creates a String variable and assigns a String value<BR>
  *<b>type="List"</b> - creates an avList <A HREF="javascript:pop('commalist.html'); return false;">List</A> object (primarily useful for avMap).

  **<H3><B>Examples</B></H3>
  *<h4>Single variable definition.</h4>
  *<pre>
  *Define a String variable called count with a value of "0"
  *&lt;avDefine name="count" type="String" value="0"&gt; 
  *</pre>
  *<h4>Multiple Variable definition.</h4>
  *<pre>
  *Define a String variable and several int variables
  *&lt;avDefine name="bankCode" type="String" value="01"&gt;
  *    &lt;avDefine name="bankBranch" type="int"  value="10"&gt;
  *    &lt;avDefine name="acctNum"    type="int"  value="20"&gt;
  *    &lt;avDefine name="acctTrans"  type="int"  value="30"&gt; 
  * </pre>

  *@see net.talnero.RRSupport.avIf
  *@see net.talnero.RRSupport.avElse
  *@see net.talnero.RRSupport.avHTML#n
  *@see net.talnero.RRSupport.avHTML#increment
  *@see net.talnero.RRSupport.avHTML#append
  *@see net.talnero.RRSupport.avHTML#prepend
  *@see net.talnero.RRSupport.avHTML#substr
  *@see net.talnero.RRSupport.avHTML#map
**/
public class avDefine extends TagSupport 
{
  /**
   * List is a class in this package, not java.util.List, which is not imported.
   */
  List lst = null;
  String values = null;
  String name = null;
  String type = null;
  boolean debug  = false;

  public void setName(String name)
  {
    this.name = name;
  }
  public void setType(String type)
  {
    this.type = type;
  }
  public void setValue(String values)
  {
    this.values = values;
  }
  /**
   * Any value turns debugging on, including "false".
   */
  public void setDebug(String param) {
    debug = true;
  }

  @Override
  public int doStartTag() throws JspException {
    try {
      if (debug)
      {
        pageContext.getOut().print("<h2>We’re in doStartTag()</h2>");
        pageContext.getOut().print("<br>name="+name);
        pageContext.getOut().print("<br>type="+type);
      }
      return SKIP_BODY;
    } catch (IOException ioe) {
      throw new JspException (ioe.getMessage());
    }
  }

  @Override
  public int doEndTag() throws JspException
  {
    try {
      if (debug)
        pageContext.getOut().print("<h2>We’re in doEndTag()</h2>");
      // type is required and matched ignoring case. A null type throws NullPointerException.
      if (type.equalsIgnoreCase("list")){
        if (values == null) 
          lst = new List();
        else 
          lst = new List(values);
        if (lst == null ) {
          throw new JspException ("lst is null!!!");
        }
        // Only the list branch checks name. The other branches pass it straight to setAttribute.
        if (name == null) {
          throw new JspException ("name is null!!!");
        }
        // Stored in page scope, so the variable is visible only to the rest of this page.
        pageContext.setAttribute(name,lst); 
        return EVAL_PAGE;
      } else if (type.equalsIgnoreCase("int")){
        int var;
        // A non-numeric value, or one with spaces such as " 10", throws NumberFormatException,
        // which is not turned into a JspException.
        if (values == null)
          var = 0;
        else
          var = Integer.parseInt(values);
        pageContext.setAttribute(name,new Integer(var)); 
        return EVAL_PAGE;
      } else if (type.equalsIgnoreCase("String")){
        // A missing value gives an empty string here, 0 for int and an empty List for list.
        String var;
        if (values == null)
          var = "";
        else
          var = values;
        pageContext.setAttribute(name,var); 
        return EVAL_PAGE;
      } else {
        throw new JspException ("unknown type of declare");
      }
    } catch (IOException ioe) {
      throw new JspException (ioe.getMessage());
    }
  }
}
