/*
 * Body tag that repeats its body in one of three modes: once per row of a tagResults object kept
 * as the page attribute named by source (or query), once per element of a List page attribute
 * named by list, or once per integer from..to inclusive. doStartTag checks that exactly one mode
 * is configured and loads the first item. doAfterBody loads each next one until the source is
 * exhausted, and doEndTag copies the buffered body to the enclosing writer. In list and counter
 * modes the current item is published as a string page attribute named by index.
 */
package net.talnero.RRSupport;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class avLoop extends BodyTagSupport
{
	String source = null;
	String list = null;
	String index = null;
	tagResults rst = null;
	List lst = null;
	/**
	 * Counts after-body passes in source mode and is used only for the diagnostic text handed to
	 * setDiag.
	 */
	int LoopCount = 0;
	boolean debug = false;
	/**
	 * StartLoop doubles as the running counter, because doAfterBody increments it in place.
	 */
	int StartLoop, EndLoop;
	/**
	 * Set by either setFrom; this flag, not the source or list fields, selects counter mode.
	 */
	boolean InSimpleLoop = false;
	boolean GotTo = false;

	/**
	 * Integer.parseInt throws NumberFormatException for a non-numeric attribute value.
	 */
	public void setFrom(String frm)
	{
		StartLoop = Integer.parseInt(frm);
		InSimpleLoop = true;
	}

	public void setTo(String to)
	{
		EndLoop = Integer.parseInt(to);
		GotTo = true;
	}

	public void setFrom(int frm)
	{
		StartLoop = frm;
		InSimpleLoop = true;
	}

	public void setTo(int to)
	{
		EndLoop = to;
		GotTo = true;
	}

	public void setList(String list)
	{
		this.list = list;
	}

	public void setIndex(String index)
	{
		this.index = index;
	}

	public void setDebug(String param)
	{
		debug = true;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public String getSource()
	{
		return source;
	}

	/**
	 * query is another name for source; both setters write the same field.
	 */
	public void setQuery(String source)
	{
		this.source = source;
	}

	public String getQuery()
	{
		return source;
	}

	public int doStartTag() throws JspException
	{
		try
		{
			bodyContent = null; // a handler reused by a JSP source page must not write out the body of its last use
			// Attribute rules: exactly one of source/query, list or from; list and from also need
			// index, and from needs to.
			if (list == null && source == null && InSimpleLoop == false)
				throw new JspException("loop must contain [source|query] or [list] or [from]");

			if (list != null && source != null)
				throw new JspException("loop cannot contain [source|query] and [list]");

			if (InSimpleLoop && (list != null || source != null))
				throw new JspException("simple [from] loop cannot contain source and list");

			if ((list != null || InSimpleLoop) && index == null)
				throw new JspException("loop with [list] or [from] must contain [index]");

			if (InSimpleLoop && !GotTo)
				throw new JspException("loop with [from] must contain [to]");

			if (debug)
				pageContext.getOut().print("<h2>We’re in doStartTag()</h2>");

			if (source != null)
			{
				rst = (tagResults)pageContext.getAttribute(source);
				if (rst == null)
					throw new JspException("Variable not defined--" + source);

				// An empty result skips the body entirely and is closed here, since doAfterBody
				// will not run.
				if (rst.next() == false)
				{
					rst.close();
					return SKIP_BODY;
				}
				pageContext.setAttribute(source, rst);
			}else if (list != null)
			{
				lst = (List)pageContext.getAttribute(list);
				if (lst == null)
					throw new JspException("Variable not defined--" + list);
				// getNextElement returns null once the list is used up, so an empty list skips the
				// body.
				String r = lst.getNextElement();
				if (r == null)
					return SKIP_BODY;
				pageContext.setAttribute(list, lst);
				pageContext.setAttribute(index, r);
			}else //simple From ... To loop
			{
				// index is published before the range test, so even for from=5 to=3 it is set to
				// "5" although the body never runs.
				String r = "" + StartLoop;
				pageContext.setAttribute(index, r);
				if (StartLoop > EndLoop)
					return SKIP_BODY;
			}

			if (debug)
				pageContext.getOut().print("<h2>doStartTag() returns EVAL_BODY_TAG</h2>");
			// EVAL_BODY_TAG makes the container buffer the body into bodyContent, which doEndTag
			// writes out.
			return EVAL_BODY_TAG;
		} catch (IOException ioe)
		{
			throw new JspException(ioe.getMessage());
		}
	}

	public void doInitBody() throws JspException
	{
		try
		{
			if (debug)
				bodyContent.print("<h2>We’re in doInitBody()</h2>");
		} catch (IOException ioe)
		{
			throw new JspException(ioe.getMessage());
		}
	}

	public int doAfterBody() throws JspException
	{
		try
		{
			if (debug)
				bodyContent.print("<h2>We’re in doAfterBody()</h2>");

			// Source mode publishes no index; each pass sees the stored tagResults after next()
			// has moved it to the following row.
			if (source != null)
			{
				rst = (tagResults)pageContext.getAttribute(source);
				rst.setDiag("Loop count = " + LoopCount ++);

				if (rst.next())
				{
					pageContext.setAttribute(source, rst);
					if(debug)
					{
						bodyContent.print("rst.Field(1) gets me" + rst.Field(1));
						bodyContent.print("<br>rst="+rst);
						bodyContent.print("<br>rs=" + rst.rs);
					}
					rst = null;
					return EVAL_BODY_TAG;
				} else
				{
					if (debug)
						bodyContent.print("<h2>rs.next() is false</h2>");
					// The exhausted result is closed but left stored under source.
					rst.close();
					pageContext.setAttribute(source, rst);
					rst = null;
					return SKIP_BODY;
				}
			}else if (list != null)
			{
				lst = (List)pageContext.getAttribute(list);
				if (lst == null)
					throw new JspException("Variable not defined--" + list);
				String r = lst.getNextElement();
				if (r != null)
				{
					pageContext.setAttribute(list, lst);
					pageContext.setAttribute(index, r);
					return EVAL_BODY_TAG;
				}
				return SKIP_BODY;
			}
			// Reached only in counter mode. For from=1 to=3, doStartTag sets index "1", passes
			// here set "2" and "3", and then 4 > 3 ends the loop, so the body runs three times.
			if (++StartLoop > EndLoop)
				return SKIP_BODY;
			String r = "" + StartLoop;
			pageContext.setAttribute(index, r);
			return EVAL_BODY_TAG;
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
				pageContext.getOut().print("<h2>in doEndTag getting jout</h2>");

			if (bodyContent == null) // null only if the first doStartTag returned SKIP_BODY
				return EVAL_PAGE;

			// All passes of the body accumulate in one bodyContent buffer, so this single write
			// emits every iteration at once.
			JspWriter jOut = bodyContent.getEnclosingWriter();
			if (jOut != null)
				bodyContent.writeOut(jOut);

			return EVAL_PAGE;
		} catch (IOException ioe)
		{
			throw new JspException(ioe.getMessage());
		}
	}

}
