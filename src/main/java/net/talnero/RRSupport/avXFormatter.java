/*
 * Holds report formatting markup loaded from a properties file and caches expanded copies of it in
 * fields. The constructor loads the file and calls refresh, which reads each known key through
 * getProp; getProp expands every value against the same property set, so one entry can build on
 * others. Callers change entries with updateProps or getExpandedProp. The cached fields only
 * reflect such changes after refresh runs again, while getProp reads the current property set on
 * each call.
 */
package net.talnero.RRSupport;

import java.io.FileInputStream;
import java.util.Properties;

import javax.servlet.jsp.JspException;

public class avXFormatter {
    /**
     * Raw property values; the fields below are snapshots of their expansions taken by the last
     * refresh.
     */
    Properties prop = null;
  String title = null;
  String FieldStartDelim = null;
  String FieldEndDelim = null;
  /**
   * These defaults last only until the constructor's refresh, which assigns NonBreakingSpace,
   * startPara and NewLine from the file and leaves them null when the key is missing.
   */
  String NonBreakingSpace = "&nbsp;";
  String startPara = "<P>";
  String startBold = null;
  String endBold = null;
  String endPara = null;
  String NumFieldStartDelim = null;
  String NumFieldEndDelim = null;
  String CurrencyFieldStartDelim = null;
  String CurrencyFieldEndDelim = null;
  String RowStartDelim = null;
  String RowStartDelim_0 = null;
  String RowStartDelim_1 = null;
  String RowEndDelim = null;
  String FullRow = null;
  String TotalsFieldStartDelim = null;
  String TotalsFieldEndDelim = null;
  String level1FieldStartDelim = null;
  String HeadFieldStartDelim = null;
  String HeadFieldEndDelim = null;
  String HeadRowStartDelim = null;
  String HeadRowEndDelim = null;
  String TableStartDelim = null;
  String TableEndDelim = null;
  String columnDescriptorStart = null;
  String columnDescriptor = null;
  String columnDescriptorEnd = null;
  /**
   * refresh never reads these two, so they keep their empty defaults.
   */
  String SimpleTextStart = "";
  String SimpleTextEnd = "";
  String NewLine = "<br>";
  boolean useColumnDesc = false;
  boolean bDebugOn = false;
  String EmbeddedReportEndDelim = null;
  String EmbeddedReportStartDelim = null;
  String ReportEndDelim = null;
  String ReportStartDelim = null;
  String HrefStartDelim = null;
  String HrefEndDelim = null;
  String SlashA = null;
  String BlankField = null;
  String TotalsMsg = null;
  String TrueValue = null;
  String FalseValue = null;
  String DataError = null;
  String UrlContChar = null;
  String DescValueSeperator = null;
  boolean useHtmlEncodingRules = false;

    String getProp(String Key) throws RrException {
        return getProp(Key, prop);
    }

    /**
     * Returns null for a missing key or when expansion fails. A value of exactly "*" yields the
     * empty string, checked before expansion, which lets a file set a delimiter to nothing while a
     * missing key stays null.
     */
    String getProp (String key, Properties prop){
        String s = prop.getProperty(key);
        if (s == null)
            return null;
        try {
                if (s.equals("*"))
                return "";
                return avParse.expandCmd(s, prop);
        } catch (JspException e) {
            return null;
        }
    }

    /**
    *Method: getExpandedProp
    *Updates the key UpdateKey,with Value (prop.setProperty(UpdateKey,Value))
    *then calls getProp(Key)
    *this provides a way to have dynamic properties.
    **/
    public String getExpandedProp(String Key, String UpdateKey, int UpdateValue)
    {
        // Example: getExpandedProp("NextLink", "Page", 3) stores "3" under Page and then expands
        // NextLink, so a reference to Page inside it picks up 3; the stored value remains for
        // later calls. Any failure returns null.
        try
        {
                updateProps(UpdateKey, Integer.toString(UpdateValue));
                return getProp(Key);
        } catch (Exception e) { return null;}
    }

    public void refreshCellProps ()
              {
                FieldStartDelim = getProp("FieldStartDelim", prop);
                FieldEndDelim = getProp("FieldEndDelim", prop);
                NumFieldStartDelim = getProp("NumFieldStartDelim", prop);
                NumFieldEndDelim = getProp("NumFieldEndDelim", prop);
        CurrencyFieldStartDelim = getProp("CurrencyFieldStartDelim", prop);
        CurrencyFieldEndDelim = getProp("CurrencyFieldEndDelim", prop);
        // Currency cells fall back to the numeric delimiters only when their own keys are missing;
        // a value of "*" gives an empty delimiter instead.
        if (CurrencyFieldStartDelim == null)
            CurrencyFieldStartDelim = NumFieldStartDelim;
        if (CurrencyFieldEndDelim == null)
            CurrencyFieldEndDelim = NumFieldEndDelim;
           }

    void refreshRowProps() throws RrException
              {
            RowStartDelim = getProp("RowStartDelim", prop);
            RowStartDelim_0 = getProp("RowStartDelim_0", prop);
            RowStartDelim_1 = getProp("RowStartDelim_1", prop);
            RowEndDelim = getProp("RowEndDelim", prop);
            FullRow = getProp("FullRow", prop);
            HeadRowStartDelim = getProp("HeadRowStartDelim", prop);
            HeadRowEndDelim = getProp("HeadRowEndDelim", prop);
    }

    /**
     * Every listed field is reassigned from the current properties, so a key missing from the set
     * turns a previously filled field into null.
     */
    public void refresh() throws RrException
              {
            refreshCellProps();
            refreshRowProps();
                startPara = getProp("startPara", prop);
                startBold = getProp("startBold", prop);
                endBold = getProp("endBold", prop);
                endPara = getProp("endPara", prop);
                level1FieldStartDelim = getProp("level1FieldStartDelim", prop);
                HeadFieldStartDelim = getProp("HeadFieldStartDelim", prop);
                HeadFieldEndDelim = getProp("HeadFieldEndDelim", prop);
                TableStartDelim = getProp("TableStartDelim", prop);
                columnDescriptorStart = getProp("columnDescriptorStart", prop);
                columnDescriptor = getProp("columnDescriptor", prop);
                columnDescriptorEnd = getProp("columnDescriptorEnd", prop);
                // Column descriptors are enabled whenever columnDescriptorStart is present,
                // including when it is "*" and therefore empty.
                useColumnDesc = columnDescriptorStart != null;
                TableEndDelim = getProp("TableEndDelim", prop);
                ReportEndDelim = getProp("ReportEndDelim", prop);
                ReportStartDelim = getProp("ReportStartDelim", prop);
                EmbeddedReportEndDelim = getProp("EmbeddedReportEndDelim", prop);
        EmbeddedReportStartDelim = getProp("EmbeddedReportStartDelim", prop);
        HrefStartDelim = getProp("HrefStartDelim", prop);
        TotalsFieldStartDelim = getProp("TotalsFieldStartDelim", prop);
        TotalsFieldEndDelim = getProp("TotalsFieldEndDelim", prop);
        HrefEndDelim = getProp("HrefEndDelim", prop);
        SlashA = getProp("SlashA", prop);
        BlankField = getProp("BlankField", prop);
        TotalsMsg  = getProp("TotalsMsg", prop);
        TrueValue  = getProp("TrueValue", prop);
        FalseValue = getProp("FalseValue", prop);
        DataError  = getProp("DataError", prop);
        UrlContChar = getProp("UrlContChar", prop);
        DescValueSeperator = getProp("DescValueSeperator", prop);
        NewLine = getProp("NewLine", prop);
                // Reset to false first; when EncodeHtml is missing, getProp returns null and
                // equalsIgnoreCase throws, which the empty catch absorbs so the flag stays false.
                useHtmlEncodingRules = false;
                try {
                    useHtmlEncodingRules = getProp("EncodeHtml", prop).equalsIgnoreCase("true");
                } catch (Exception e){}
        NonBreakingSpace = getProp("NonBreakingSpace", prop);
                try {
                    // Unlike useHtmlEncodingRules, bDebugOn is not reset beforehand, so a missing
                    // Debug key leaves whatever value the field already held.
                    bDebugOn = getProp("Debug", prop).equalsIgnoreCase("true");
                } catch (Exception e) {
                    //if the Debug property is missing we are fine
                }
      }

     /**
    *Method: updateProps
    *Updates the Key with value val
    **/
    void updateProps(String Key,String val)
    {
        prop.setProperty(Key,val);
    }

    /**
    *Constructor: avXFormatter
    *@param propName = The name of a property file
    *
    **/
  public avXFormatter(String propName) throws RrException {
    // Any failure to open, read or parse the file is rethrown as an RrException naming the file;
    // refresh runs only after a successful load.
    try
    {
           FileInputStream in = new FileInputStream(propName);
           prop = new Properties();
           prop.load(in);
       in.close();
       in = null;
    } catch (Exception e) {
                throw new RrException ("Error in load property :" + propName + ":" + e);
    }
    //set properties from the loaded file
    refresh();
  }

}
