package net.talnero.RRSupport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/** 
 * Used to exit a tag loop immediately.  
 * 
 * @see avIf
 * @see avElse
 * @see avMap
 * @see avInclude 
 */
public class avAbort extends TagSupport {

    // return 0 (SKIP_BODY), the body is not evaluated
    @Override
    public int doStartTag() throws JspException { 
        return SKIP_BODY;
    }
    // return 5 (SKIP_PAGE), the rest of the page is not evaluated
    @Override
    public int doEndTag() throws JspException {
        // Ends the whole page rather than only this tag, which is how it breaks out of any
        // enclosing loop.
        return SKIP_PAGE;
    }
}
