package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * Body tag that writes a select element: the buffered body first, then one option per result row,
 * then a hidden input named rrTxt plus the select name.
 */
public class avSelect extends BodyTagSupport
{
	String query = null;
	String display;
	String display2;
	String delim = ".";
	String message;
	String multiple;
	String name;
	String required;
	String selected;
	String size;
	String value;
	String passthrough;

	tagResults rst = null;
	int LoopCount = 0;

	/** Set the debug flag -- from the tag */
	boolean debug = false;

	public void setQuery(String query)
	{
		this.query = query;
	}

	public void setPassthrough(String passthrough)
	{
		this.passthrough = passthrough;
	}

	public void setDisplay(String display)
	{
		this.display = display;
	}

	public void setDisplay2(String display2)
	{
		this.display2 = display2;
	}

	public void setDelim(String delim)
	{
		this.delim = delim;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setMultiple(String multiple)
	{
		this.multiple = multiple;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setRequired(String required)
	{
		this.required = required;
	}

	public void setSelected(String selected)
	{
		this.selected = selected;
	}

	public void setSize(String size)
	{
		this.size = size;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/** Set the debug flag -- from the tag */
	public void setDebug(String param)
	{
		// The attribute's value is not read; its presence alone sets the flag.
		debug = true;
	}

	public void setBodyContent(BodyContent bc)
	{
		bodyContent = bc;
	}

	/**
	* <code>doStartTag</code> When the tag is encountered, we'll direct
	* the body to our buffer.
	*
	* @return an <code>int</code> which says to buffer the body
	**/
	public int doStartTag() throws JspException
	{
		// The body is buffered so doEndTag can print it inside the select, after the opening tag.
		return EVAL_BODY_BUFFERED;
	}	// end Start Tag

	/**
	* <code>doInitBody</code> Initialize the body
	* @exception JspException if we have a problem reading the body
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
		// The body is evaluated only once.
		return SKIP_BODY;
	}	// end after body

	/**
	* <code>doEndTag</code> writes the select list, with the buffered body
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
			// Name and size are checked before anything is written, so a failed check leaves no
			// partial markup.
			if (name == null)
				throw new JspException("select must contain a name");

			if (size == null)
				throw new JspException("You must define the size of the select list--" + name);

			if (debug)
			{
				pageContext.getOut().print("<h2>We’re in doStartTag()</h2>");
			}

			if (debug)
			{
				System.out.println("<h2> We are in do end tag</h2>");
			}

			pageContext.getOut().print("<select");
			if (name != null)
			{
				pageContext.getOut().print(" name='" + name + "'");
			}
			if (size != null)
			{
				pageContext.getOut().print(" size='" + size + "'");
			}
			if (passthrough != null)
			{
				pageContext.getOut().print(" " + passthrough);
			}
			if (multiple != null)
			{
				pageContext.getOut().print(" multiple");
			}
			if (name != null)
			{
				// Copies the chosen option's text into the hidden rrTxt field written after the
				// select; for name "dept" this sets rrTxtdept.value.
				pageContext.getOut().print(" onchange='javascript:rrTxt" + name +
							".value=" + name +
							"[" + name +
							".selectedIndex].text'");
			}
			pageContext.getOut().print(">");

			String scontent;
			if (bodyContent == null)
				scontent = "";
			else scontent = bodyContent.getString();

			// Options in the tag body come before the query rows.
			pageContext.getOut().print(scontent);

			if (query != null)
			{
				// The query attribute names a page-scope attribute holding a tagResults, not SQL
				// text.
				rst = (tagResults) pageContext.getAttribute(query);
				if (rst == null)
					throw new JspException("You must define the query for the select :" + name);

				while (rst.next())
				{
					pageContext.getOut().print("<option value='" + encodeHtml(rst.Field(value)) + "'");
					// Matching is case-insensitive and uses the raw field value, before encoding.
					if (selected != null && selected.equalsIgnoreCase(rst.Field(value)))
						pageContext.getOut().print(" selected>" + encodeHtml(rst.Field(display)));
					else
						pageContext.getOut().print(">" + encodeHtml(rst.Field(display)));

					// With the default delim, display "Smith" and display2 "John" show as
					// "Smith.John".
					if (display2 != null)
						pageContext.getOut().print(delim + encodeHtml(rst.Field(display2)));
				}
			}

			pageContext.getOut().print("</select>");
			if (name != null)
			{
				pageContext.getOut().print("<input type='hidden' name='rrTxt" + name +
				"'>");
			}
			// The instance keeps no result reference once the tag is done.
			rst = null;

		} catch (IOException ioe)
		{
			// On a write failure the result set is closed before the exception is rethrown.
			if (rst != null)
			{
				rst.close();
				rst = null;
			}
			System.out.println("Err in Select tag called for=" + name + " ex=" + ioe);
			throw new JspException(ioe.getMessage());
		}
		return EVAL_PAGE;
	}

	/**
	 * Encode text for use in HTML content and quoted attribute values
	 */
	private static String encodeHtml(String s)
	{
		// Null in gives null out, which string concatenation prints as "null".
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// Both quote kinds are escaped, so the output fits attributes quoted either way.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
