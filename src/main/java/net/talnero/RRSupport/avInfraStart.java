/*
 * Tag handler with no body. At its end tag it picks the formatter for its type attribute, sets the
 * response content type from it, and stores it as a page attribute under name ("fmt" by default)
 * for later tags. It then prints the formatter's DOC header with the title filled in.
 */
package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class avInfraStart extends TagSupport
{
    boolean debug = false;
    String AppType;
    String name = "fmt";
    String path = "";
    String propName = null;
    String title = "Sheet1";

    /**
     * Any value, even "false", turns debug output on.
     */
    public void setDebug(String param)
    {
        debug = true;
    }

    public void setType(String AppType)
    {
        this.AppType = AppType;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setProp(String propName)
    {
        this.propName = propName;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int doStartTag() throws JspException
    {
        try
        {
            if(debug)
            {
                pageContext.getOut().print("<h2>We’re in doStartTag()</h2>");
                pageContext.getOut().print("<br>name=" + name);
                pageContext.getOut().print("<br>type=" + AppType);
            }
            return SKIP_BODY;
        } catch(IOException ioe)
        {
            throw new JspException(ioe.getMessage());
        }
    }

    public int doEndTag() throws JspException
    {
        try
        {
            if(debug)
            {
                pageContext.getOut().print("<h2>in doEndTag getting jout</h2>");
            }

            ServletContext sc = pageContext.getServletContext();
            // The web application's root on disk, under which avFormatter looks for
            // WEB-INF/<type>_fmt.prop.
            path = sc.getRealPath("/");
            avFormatter fmt = avFormatter.getFormatter(AppType, path);
            pageContext.getResponse().setContentType(fmt.CONTENT_TYPE);
            pageContext.setAttribute(name, fmt);
            // The title goes through expandCmd(String, String), which splits on & and URL-decodes
            // values, so %, + and & are escaped first. % is escaped before the others so their
            // escapes are not re-escaped: "R&D 5%" becomes "R%26D 5%25" and decodes back to "R&D
            // 5%".
            pageContext.getOut().println(avParse.expandCmd(fmt.DOC, ("name=" + title.replace("%", "%25").replace("+", "%2B").replace("&", "%26"))));
            return EVAL_PAGE;
        } catch(IOException ioe)
        {
            throw new JspException(ioe.getMessage());
        }
    }

}
