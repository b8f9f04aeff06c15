package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * taglib avDataFmt is used to format data to particular required specifications
 * For shorter ways to format data, consider
 * <UL>
 * <LI>{@link net.talnero.RRSupport.avVaLabel avValabel}
 * </UL>
 * <BR>Used to output a substring of a String, optionally surrounded by
 * the before and after text.
 * @see net.talnero.RRSupport.avVaLabel 
 * @see net.talnero.RRSupport.avVaLabel#setData setData() 
 * @see net.talnero.RRSupport.avVaLabel#setMask setMask() 
 * @see net.talnero.RRSupport.avVaLabel#setAttr setAttr()
 * @see net.talnero.RRSupport.avDataFmt#setInstr setInstr()
 * @see net.talnero.RRSupport.avHTML
 */
public class avDataFmt extends TagSupport 
{
  String type  = null;
  String instr = null;
  String size  = null;
  String start = null;
  String before = null;
  String after  = null;
  int startpos = 0;
  int endpos = 0;
  int totlen = 0;

  // set debug to false normally
  // only set to true when special debugging is required
  // for this tag
  boolean debug  = false;

  public void setType(String type)
  {
    this.type = type;
  }
  public void setInstr(String instr)
  {
    this.instr = instr;
  }
  public void setSize(String size)
  {
    this.size = size;
  }
  public void setStart(String start)
  {
    this.start = start;
  }
  public void setBefore(String before)
  {
    this.before = before;
  }
  public void setAfter(String after)
  {
    this.after = after;
  }

  @Override
  public int doStartTag() throws JspException {
    try {
      if (debug)
      {
        pageContext.getOut().print("<h2>We’re in doStartTag()</h2>");
        pageContext.getOut().print("<br>type="+type);
        pageContext.getOut().print("<br>instr="+instr);
        pageContext.getOut().print("<br>size="+size);
        pageContext.getOut().print("<br>start="+start);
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
      // instr and type are required. A null in either throws NullPointerException here or below.
      totlen = instr.length();
      // start and size must be integers. Anything else throws NumberFormatException, which is not
      // turned into a JspException.
      if (start == null) 
        startpos = 0;
      else
        startpos = Integer.parseInt(start);
      // With instr "abcdef" (length 6): start 2 and size 3 give "cde", size 10 is clamped to give
      // "cdef", and start 7 gives an empty string.
      if (startpos > totlen) {
        startpos = 0;
        endpos = 0;
      } 
      else {
        // Without size, startpos + totlen is always past the end, so the clamp below takes the
        // rest of the string.
        if (size == null) 
          endpos = startpos + totlen;
        else
          endpos = startpos + Integer.parseInt(size);
        if (endpos > totlen) endpos = totlen;
      }
      if (before==null)
        before="";
      if(after==null)
        after="";
      // only substr/substring is supported
      if (type.equalsIgnoreCase("substr") || type.equalsIgnoreCase("substring")) {
        // A negative start or size makes substring throw StringIndexOutOfBoundsException.
        pageContext.getOut().print(before+instr.substring(startpos,endpos)+after);
      } else {
        throw new JspException("Error - Unknown type");
      }
      return EVAL_PAGE;
    } catch (IOException ioe) {
      throw new JspException (ioe.getMessage());
    }
  }
}
