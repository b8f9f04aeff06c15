/*
 * JspException for report errors. Wrapping another JspException keeps only that exception's
 * toString text as the message, not the exception itself as a cause.
 */
package net.talnero.RRSupport;

import javax.servlet.jsp.JspException;

//****************************************************************************
//                       RrException.java
//****************************************************************************
public class RrException extends JspException {
  public RrException() {}
  public RrException(String msg) { super(msg);}
  public RrException(JspException e) { super(e.toString()); }
}
