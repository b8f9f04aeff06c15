/*
 * Holds the markup fragments that one output format wraps around content: each public field is the
 * opening or closing string for one element, and CONTENT_TYPE is the response type. The
 * no-argument constructor keeps the built-in HTML strings. The file constructor reads
 * "<name>_fmt.prop" from WEB-INF under a given root and replaces every field with its entry. The
 * static getFormatter methods hand out one cached instance per format, created on first request;
 * the string overload maps a type name onto the int codes and falls back to HTML.
 */
package net.talnero.RRSupport;

import java.io.FileInputStream;
import java.util.Properties;

import javax.servlet.jsp.JspException;

public class avFormatter
{
    /**
     * Codes accepted by getFormatter(int); any other value, HTML_FORMAT included, is served by the
     * html instance.
     */
    public static final int WORD_FORMAT = 1;
    public static final int PDF_FORMAT = 2;
    public static final int EXCEL_FORMAT = 3;
    public static final int HTML_FORMAT = 4;
    public static final int FO_FORMAT = 5;

    /**
     * One lazily built instance per format, shared by every caller; once it is set, later
     * getFormatter calls return it and ignore the path they pass.
     */
    private static avFormatter word = null;
    private static avFormatter pdf = null;
    private static avFormatter excel = null;
    private static avFormatter html = null;
    private static avFormatter fo = null;

    /**
     * The anchor comes in three pieces so a caller can put the URL between A and A_ and the link
     * text between A_ and _A.
     */
    public String A = "<A HREF=\"";
    public String A_ = "\">";
    public String _A = "</A>";

    public String B = "<B>";
    public String _B = "</B>";

    public String P = "<P>";
    public String _P = "</P>";

    public String U = "<U>";
    public String _U = "</U>";

    public String I = "<I>";
    public String _I = "</I>";

    public String H1 = "<H1>";
    public String _H1 = "</H1>";

    public String H2 = "<H2>";
    public String _H2 = "</H2>";

    public String H3 = "<H3>";
    public String _H3 = "</H3>";

    public String TABLE = "<TABLE>";
    public String _TABLE = "</TABLE>";

    public String TR = "<TR>";
    public String _TR = "</TR>";

    public String TD = "<TD>";
    public String _TD = "</TD>";

    /**
     * In the defaults, numeric and currency cells use plain TD markup; a format file can give them
     * their own strings.
     */
    public String TD_NUM = "<TD>";
    public String _TD_NUM = "</TD>";

    public String TD_CURR = "<TD>";
    public String _TD_CURR = "</TD>";

    public String BODY = "<BODY>";
    public String _BODY = "</BODY>";

    public String HEAD = "<HEAD>";
    public String _HEAD = "</HEAD>";

    public String CENTER = "<CENTER>";
    public String _CENTER = "</CENTER>";

    public String TITLE = "<TITLE>";
    public String _TITLE = "</TITLE>";

    /**
     * avInfraStart runs DOC through avParse.expandCmd with a name variable, so a <@=name=@> marker
     * here is replaced by the page title.
     */
    public String DOC = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\"><HTML>";
    public String _DOC = "</html>";

    public String CONTENT_TYPE = "text/html";

    /**
     * Only the file constructor sets prop; on a default-built instance it stays null, so getProp
     * works only on instances from that constructor.
     */
    private Properties prop = null;
    private Properties specialProps = null;
    private String ParamFileName;

    /**
     * Returns the raw entry, null when the key is absent, and "" when the entry is "*", so a
     * format file can mark an element as having no markup; for example _P=* yields an empty
     * closing string.
     */
    public String getProp(String key) throws JspException
    {
        String s = prop.getProperty(key);
        if(s == null)
        {
            return null;
        }
        if(s.equals("*"))
        {
            return "";
        }
        return (s);
    }

    public avFormatter()
    {
    }

    public avFormatter(String sFmtName, String sPath) throws JspException
    {

        // For sFmtName "pdf" and sPath "/srv/app" this reads /srv/app/WEB-INF/pdf_fmt.prop.
        ParamFileName = sFmtName + "_fmt.prop";

        try
        {
            FileInputStream in = new FileInputStream(sPath + "/WEB-INF/" + ParamFileName);
            prop = new Properties();
            prop.load(in);
            in.close();
            in = null;
        } catch(Exception e)
        {
            // Any load failure, such as a missing file, is reported with the file name.
            throw new JspException("Error in load property :" + ParamFileName + ":" + e);
        }

        // Every field is overwritten, not merged: a key absent from the file leaves its field null
        // rather than keeping the HTML default.
        A = getProp("A");
        A_ = getProp("A_");
        _A = getProp("_A");

        B = getProp("B");
        _B = getProp("_B");

        P = getProp("P");
        _P = getProp("_P");

        U = getProp("U");
        _U = getProp("_U");

        I = getProp("I");
        _I = getProp("_I");

        H1 = getProp("H1");
        _H1 = getProp("_H1");

        H2 = getProp("H2");
        _H2 = getProp("_H2");

        H3 = getProp("H3");
        _H3 = getProp("_H3");

        TABLE = getProp("TABLE");
        _TABLE = getProp("_TABLE");

        TR = getProp("TR");
        _TR = getProp("_TR");

        TD = getProp("TD");
        _TD = getProp("_TD");

        TD_NUM = getProp("TD_NUM");
        _TD_NUM = getProp("_TD_NUM");

        TD_CURR = getProp("TD_CURR");
        _TD_CURR = getProp("_TD_CURR");

        BODY = getProp("BODY");
        _BODY = getProp("_BODY");

        HEAD = getProp("HEAD");
        _HEAD = getProp("_HEAD");

        CENTER = getProp("CENTER");
        _CENTER = getProp("_CENTER");

        TITLE = getProp("TITLE");
        _TITLE = getProp("_TITLE");

        DOC = getProp("DOC");
        _DOC = getProp("_DOC");

        CONTENT_TYPE = getProp("CONTENT_TYPE");
    }

    public static avFormatter getFormatter(int typ, String path) throws JspException
    {
        switch(typ)
        {
            case WORD_FORMAT:
                return (word == null ? (word = new avFormatter("word", path)) : word);

            case PDF_FORMAT:
                return (pdf == null ? (pdf = new avFormatter("pdf", path)) : pdf);

            case EXCEL_FORMAT:
                return (excel == null ? (excel = new avFormatter("excel", path)) : excel);

            case FO_FORMAT:
                return (fo == null ? (fo = new avFormatter("fo", path)) : fo);
        }
        return (html == null ? (html = new avFormatter("html", path)) : html);
    }

    /**
     * A null type yields a new, uncached instance with the built-in HTML strings. Names are
     * matched case-insensitively, and any other name, such as "xml", gets the cached HTML
     * formatter read from html_fmt.prop.
     */
    public static avFormatter getFormatter(String AppType, String path) throws JspException
    {
        if(AppType == null)
        {
            return new avFormatter();
        }
        if(AppType.equalsIgnoreCase("word"))
        {
            return getFormatter(WORD_FORMAT, path);
        }
        if(AppType.equalsIgnoreCase("pdf"))
        {
            return getFormatter(PDF_FORMAT, path);
        }
        if(AppType.equalsIgnoreCase("excel"))
        {
            return getFormatter(EXCEL_FORMAT, path);
        }
        if(AppType.equalsIgnoreCase("fo"))
        {
            return getFormatter(FO_FORMAT, path);
        }
        return getFormatter(HTML_FORMAT, path);
    }
}
