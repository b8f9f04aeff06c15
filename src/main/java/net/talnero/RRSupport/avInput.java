/*
 * Tag handler that writes one HTML input element, adding an attribute for each property whose
 * setter received a non-null value and then the passthrough text. It has no body and writes
 * nothing at the end tag except debug text.
 */
package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class avInput extends TagSupport
{
	String name, type, value, size, maxlength, style, passthrough;
	boolean debug = false;

	/**
	 * Raw text written inside the tag after all named attributes, unquoted and preceded by one
	 * space.
	 */
	public void setPassthrough(String passthrough){
		this.passthrough = passthrough;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public void setSize(String size)
	{
		this.size = size;
	}

	public void setMaxlength(String maxlength)
	{
		this.maxlength = maxlength;
	}

	public void setStyle(String style)
	{
		this.style = style;
	}

	/**
	 * Any value turns debug output on; the value itself is ignored.
	 */
	public void setDebug(String param)
	{
		debug = true;
	}

	public int doStartTag() throws JspException
	{
		try
		{
			// type is the only required attribute; without it nothing is written.
			if (type == null)
				throw new JspException("input must contain the type");

			if (debug)
				pageContext.getOut().print("<h2>We’re in doStartTag()</h2>");

			// Attributes appear in this fixed order and their values are printed as given inside
			// double quotes; for name "qty" and type "text" the output is <input name="qty"
			// type="text">.
			pageContext.getOut().print("<input");
			if (name != null) pageContext.getOut().print(" name=\"" + name + "\"");
			if (type != null) pageContext.getOut().print(" type=\"" + type+ "\"");
			if (value != null) pageContext.getOut().print(" value=\"" + value + "\"");
			if (size != null) pageContext.getOut().print(" size=\"" + size + "\"");
			if (maxlength != null) pageContext.getOut().print(" maxlength=\"" + maxlength+ "\"");
			if (style != null) pageContext.getOut().print(" style=\"" + style + "\"");
			//The next line will allow a checkbox, for example, pass checked as the last parameter
			if (passthrough != null) pageContext.getOut().print(" " + passthrough);
			pageContext.getOut().print(">");
			return SKIP_BODY; //Since we don't have a body, hence Skip the Body.
		} catch (IOException ioe)
		{
			throw new JspException(ioe.getMessage());
		}
	}

	public int doEndTag() throws JspException
	{
		try
		{
			if (debug)
				pageContext.getOut().print("<h2> We are in do end tag</h2>");

			return EVAL_PAGE;
		}catch(IOException ioe){
			throw new JspException(ioe.getMessage());
		}
	}

}
