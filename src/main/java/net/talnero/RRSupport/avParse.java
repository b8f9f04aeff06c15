/*
 * Static text helpers built around placeholder markers of the form <@=name=@>. compressFormula
 * turns [name] references into such markers via a lookup table. The expandCmd overloads replace
 * markers with values taken from parallel lists, from Properties, or from a URL-encoded
 * name=value&name=value string, and getVars and getFormVars list the names used. The rest convert
 * "||" separators and escape text for HTML or WML. Each marker scanner reads left to right and
 * throws JspException on an opener without its closer.
 */
package net.talnero.RRSupport;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.jsp.JspException;

public class avParse
{
    /**
     * Each [name] is looked up by its trimmed, upper-cased name and replaced by <@=value=@>; with
     * QTY=a.qty, "[ qty ]*2" becomes "<@=a.qty=@>*2". An unknown name or a [ with no later ]
     * throws, and text outside brackets is copied unchanged.
     */
    public static String compressFormula(String Formula, Properties prop) throws JspException
    {
        if (Formula == null || Formula.equals(""))
            return ("");
        StringBuffer sb = new StringBuffer();
        String tagname, s;
        int start = 0;
        int curr = 0, endAt;

        while ((curr = Formula.indexOf("[", start)) != -1)
        {
            sb.append(Formula.substring(start, curr));
            curr += 1;
            if ((endAt = Formula.indexOf("]", curr)) == -1)
                throw new JspException("could not find matching closing barcket ']' for chars starting at pos = " + curr);
            tagname = Formula.substring(curr, endAt).trim();
            s = prop.getProperty(tagname.toUpperCase()); //expand the tag
            if (s == null) //if it isn't defined
                throw new JspException("the variable -" + tagname + " at position = " + curr + " is does not exist");
            sb.append("<@=");
            sb.append(s);
            sb.append("=@>");
            start = endAt + 1;
        }
        sb.append(Formula.substring(start));
        return new String(sb);
    }

    /**
     * Without an error message, markers whose name is not in varName are copied through unchanged.
     */
    public static String expandCmd(String cmd, ArrayList<String> varName, ArrayList<String> varValue) throws JspException
    {
        return expandCmd(cmd, varName, varValue, null);
    }

    /**
     * Names are trimmed and matched by exact, case-sensitive equality, and the value is taken from
     * varValue at the same index. The two lists must therefore be parallel, and a duplicate name
     * resolves to its first occurrence. With who mapped to Ann, "Hi <@= who =@>!" becomes "Hi
     * Ann!".
     */
    public static String expandCmd(String cmd, ArrayList<String> varName, ArrayList<String> varValue, String errMsg) throws JspException
    {
        if (cmd == null || cmd.equals(""))
            return ("");

        StringBuffer sb = new StringBuffer();
        String tagname;
        int i;
        int start = 0;
        int curr = 0, endAt;

        while ((curr = cmd.indexOf("<@=", start)) != -1)
        {
            sb.append(cmd.substring(start, curr));
            curr += 3;
            if ((endAt = cmd.indexOf("=@>", curr)) == -1)
                throw new JspException("could not find matching =@&lt; chars starting at pos = " + curr);
            tagname = cmd.substring(curr, endAt).trim();
            i = varName.indexOf(tagname);
            if (i != -1)
            {
                sb.append(varValue.get(i));
            } else
            {
                // Unknown names keep the whole marker, delimiters included, which leaves it for a
                // later expansion; with errMsg they become errMsg followed by the name.
                if (errMsg == null)
                    sb.append(cmd.substring(curr - 3, endAt + 3));
                else
                {
                    sb.append(errMsg);
                    sb.append(tagname);
                }
            }
            start = endAt + 3;
        }
        sb.append(cmd.substring(start));
        return new String(sb);
    }

    public static String expandCmd(String cmd, Properties prop) throws JspException
    {
        return expandCmd(cmd, prop, null);
    }

    /**
     * Same scan as the list version, but each trimmed name is looked up in prop as written,
     * without the upper-casing that compressFormula applies.
     */
    public static String expandCmd(String cmd, Properties prop, String errMsg) throws JspException
    {
        if (cmd == null || cmd.equals(""))
            return ("");

        StringBuffer sb = new StringBuffer();
        String tagname, s;
        int start = 0;
        int curr = 0, endAt;

        while ((curr = cmd.indexOf("<@=", start)) != -1)
        {
            sb.append(cmd.substring(start, curr));
            curr += 3;
            if ((endAt = cmd.indexOf("=@>", curr)) == -1)
                throw new JspException("could not find matching =@&lt; chars starting at pos = " + curr);
            tagname = cmd.substring(curr, endAt).trim();
            s = prop.getProperty(tagname); //expand the tag
            if (s != null)
            {
                sb.append(s);
            } else
            {
                if (errMsg == null)
                    sb.append(cmd.substring(curr - 3, endAt + 3));
                else
                {
                    sb.append(errMsg);
                    sb.append(tagname);
                }
            }
            start = endAt + 3;
        }
        sb.append(cmd.substring(start));
        return new String(sb);
    }

    /**
     * The search matches "<@=form:" but skips only the three opening characters, so returned names
     * keep their prefix: "<@=form:qty=@> and <@=x=@>" gives [form:qty]. Names are trimmed and kept
     * once each, in order of first appearance.
     */
    public static ArrayList getFormVars(String cmd) throws JspException
    {
        String tagname;
        int start = 0;
        int curr = 0, endAt;
        ArrayList<String> field = new ArrayList<>();

        if (cmd == null || cmd.equals(""))
            return (field);

        while ((curr = cmd.indexOf("<@=form:", start)) != -1)
        {
            curr += 3;
            if ((endAt = cmd.indexOf("=@>", curr)) == -1)
                throw new JspException("could not find matching =@&lt; chars starting at pos = " + curr);
            tagname = cmd.substring(curr, endAt).trim();
            if (field.indexOf(tagname) == -1)
                field.add(tagname);
            start = endAt + 3;
        }
        return (field);
    }

    /**
     * Collects every marker name, trimmed and without duplicates, in order of first appearance;
     * "<@=a=@><@=b=@><@=a=@>" gives [a, b].
     */
    public static ArrayList getVars(String cmd) throws JspException
    {
        String tagname;
        int start = 0;
        int curr = 0, endAt;
        ArrayList<String> field = new ArrayList<>();

        if (cmd == null || cmd.equals(""))
            return (field);

        while ((curr = cmd.indexOf("<@=", start)) != -1)
        {
            curr += 3;
            if ((endAt = cmd.indexOf("=@>", curr)) == -1)
                throw new JspException("could not find matching =@&lt; chars starting at pos = " + curr);
            tagname = cmd.substring(curr, endAt).trim();
            if (field.indexOf(tagname) == -1)
                field.add(tagname);
            start = endAt + 3;
        }
        return (field);
    }

    /**
     * Replaces each "||" left to right without overlap: with chr "+", "a||b||c" becomes "a+b+c"
     * and "a|||b" becomes "a+|b".
     */
    public static String ConvertConcatString(String cmd, String chr) throws JspException
    {
        if (cmd == null || cmd.equals(""))
            return ("");

        StringBuffer sb = new StringBuffer();

        int start = 0;
        int curr = 0;

        while ((curr = cmd.indexOf("||", start)) != -1)
        {
            sb.append(cmd.substring(start, curr));
            curr += 2;
            sb.append(chr);
            start = curr;
        }

        sb.append(cmd.substring(start));
        return new String(sb);
    }

    /**
     * env holds URL-encoded name=value pairs joined by &; values are URL-decoded but names are
     * not.
     */
    public static String expandCmd(String cmd, String env) throws JspException
    {
        if (cmd == null || cmd.equals(""))
            return ("");

        String Name, Delim, Delim2, Val;
        ArrayList<String> varName = new ArrayList<>();
        ArrayList<String> varValue = new ArrayList<>();

        // Delimiters come back as tokens, and the delimiter set is switched per call.
        // nextToken("=") reads a name, nextToken() takes the '=', and nextToken("&") reads the
        // value, so an '=' inside a value stays part of it. For "a=&b=2" the value of a comes back
        // as the '&' itself, which is handled below.
        StringTokenizer st = new StringTokenizer(env, "=&", true);
        while (st.hasMoreTokens())
        {
            Name = st.nextToken("=");
            varName.add(Name);
            // For a bare name or an "a=" at the very end, one of these nextToken calls finds no
            // token and throws NoSuchElementException.
            Delim = st.nextToken();
            Val = st.nextToken("&");
            if (Val.equals("&")) // an empty value directly followed by the next field
            {
                Val = "";
                Delim2 = "&"; // the & delimiter was already consumed as the value
            } else if (st.hasMoreTokens())
            {
                Delim2 = st.nextToken(); // get the & delim if there are values left
            } else
            {
                Delim2 = ""; // this is for the last entry
            }

            try
            {
                // Decoding turns %XX escapes back into characters and '+' into a space, so
                // "R%26D+1" becomes "R&D 1". A malformed escape such as "%zz" throws, and the
                // catch stores "".
                varValue.add(URLDecoder.decode(Val, "UTF-8"));
            } catch (Exception e)
            {
                varValue.add("");
            }
        }

        return (expandCmd(cmd, varName, varValue));
    }

    /**
     * Escapes <, >, & and " and doubles each $. The tokenizer returns each of these characters as
     * its own one-character token; other tokens are runs containing none of them and pass through
     * unchanged. "a<b $5" becomes "a&lt;b $$5", and null gives "".
     */
    public static String encWml(String s)
    {
        if (s == null)
            return ("");

        StringBuffer sb = new StringBuffer();
        StringTokenizer st = new StringTokenizer(s, "<>\"$&", true);

        while (st.hasMoreTokens())
        {
            String tok = st.nextToken();
            char c = tok.charAt(0);
            switch (c)
            {
                case '<': // wml only "<", ">", '"', '&' and $
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '$':
                    sb.append("$$");
                    break;
                default:
                    sb.append(tok);
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Same scan as encWml without the $ rule; "a&b" becomes "a&amp;b" and null gives "".
     */
    public static String encHtml(String s)
    {
        if (s == null)
            return ("");

        StringBuffer sb = new StringBuffer();
        StringTokenizer st = new StringTokenizer(s, "<>\"&", true);

        while (st.hasMoreTokens())
        {
            String tok = st.nextToken();
            char c = tok.charAt(0);
            switch (c)
            {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                default:
                    sb.append(tok);
                    break;
            }
        }
        return sb.toString();
    }

}
