/*
 * Holds one report field's settings in package-visible fields and turns its raw values into
 * display text. RptFmt drives the formatting: getNumberFormat matches it as a fixed string or a
 * DecimalFormat pattern, while getDateFormat and getRangeFormat read it as an integer that indexes
 * dateFmtStr or dateRangeStr. Each formatter is built on its first call and cached, so later
 * changes to RptFmt do not affect it. formatDate relies on getDateFormat to set iDateType before
 * it picks a branch. setNumRange turns the range strings into numbers.
 */
package net.talnero.RRSupport;

import java.text.ChoiceFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FieldInfo
{
	String fldname;
	int rptfldid;
	int seq;
	String fldType;
	String flddesc;
	String Format; // format obtained from database
	int Totals;
	int isDbFld;
	String FormulaText;
	int colDisplay;// 1 -display mean,std,sum
				   // 2 -display mean,std
				   // 4 - display sum,count
	String colFmt;
	String DisplayFmt;// default format
	int ColmnInfoInx;
	String TblName;
	int fldid; // fldid from rptfldids
    String RptFmt;// format used in report (same as Format field)
    String beforetext;
    String aftertext;
    String columnWidth;
    String columnUnit;
	String NextSortOrder = "ASC";// next order for fields.used in Web page for
								 // toggling

	// fields used for XTab support
    String XtabType;// type axis field is used for
    int iXtabType = 0;// 0 undefined
    int DataSrcInx;
    int TableInx;
    int FieldInxInTable = -1;// inx in table's colname[frmdef]
    /**
     * Set from RptFmt by getDateFormat; formatDate branches on it, so it stays 0 until
     * getDateFormat has run.
     */
    int iDateType = 0;
    int RangeType = 0;
	String ListVals = null;
	String Other = null;
	String sRangeDateType = null;

    private SimpleDateFormat df = null; // only for paramter setting
    private SimpleDateFormat dateFmt = null;
    private SimpleDateFormat rangeFmt = null;
    /**
     * Shared by all formatDate branches and reset before each parse, because a successful parse
     * leaves its index at the end of the text and a later parse starting there would fail.
     */
    private ParsePosition    parsepos = new ParsePosition(0);
    /**
     * formatDate parses each value it reformats with this timestamp pattern, then formats it with
     * the chosen dateFmtStr pattern.
     */
    private SimpleDateFormat  jdbcdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

	// constants used for XtabType field
	static final int XROW = 1;
	static final int XCOLUMN = 2;
	static final int XDATA = 3;

	// constants used for RangeType field
	static final int XSIMPLE = 0;// simple condition
	static final int XRANGE = 1; // field participates in a range condition
	static final int XLIST = 2; // field participates in a list condition

// date formatting string
	public static final String[] dateFmtStr =
	{
  /*  1 */
		"MM-dd-yy", "MM-dd-yy", "MM/dd/yy", "MM-dd-yyyy", "MM/dd/yyyy", "MM-yy", "MM/yy", "MM-yyyy", "MM/yyyy",
  /* 10 */
		"MM-dd", "MM/dd", "dd-MM-yy", "dd/MM/yy", "dd-MM-yyyy", "dd/MM/yyyy", "dd-MM", "dd/MM",
  /* 18 */
		"yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd", "yyyy-MM", "yyyy/MM", "yyyyMM", "yy-MM-dd", "yy/MM/dd", "yyMMdd", "yy-MM",
  /* 28 */
		"yy/MM",
		"yyMM",
		"yyyy",
		"MM",
		"yy",
		"EEE, MMM d, yyyy",
		"EEE",
		"MMM",
		"ww",
		"WW",

  /* 38 */
		"HH:mm:ss","HH:mm","HH","hh:mm:ss a","hh:mm a","hh a","mm", "ss",

  /* 46 */
		"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd HH:mm:ss", "yy/MM/dd HH:mm:ss", "yy/dd/MM HH:mm:ss","yy-dd-MM HH:mm:ss","yyddMMHHmmss",
  /* 52 */
		"MM/dd/YY HH:mm:ss","MM-dd-YY HH:mm:ss","MM/dd HH:mm:ss","MM-dd HH:mm:ss","MM/dd HH:mm","MM-dd HH:mm",
  /* 58 */
		"yyyy-MM-dd hh:mm:ss a","yyyy/MM/dd hh:mm:ss a","yy/MM/dd hh:mm:ss a","yy/dd/MM hh:mm:ss a",
        "yy-dd-MM hh:mm:ss a",
  /* 63 */
		"MM/dd/YY hh:mm:ss a","MM-dd-YY hh:mm:ss a","MM/dd hh:mm:ss a","MM-dd hh:mm:ss a",
        "MM/dd hh:mm a","MM-dd hh:mm a",
  /* 69 */
		"EEE, MMM d, hh:mm a","EEE, MMM d, yyyy ' at ' hh:mm a"

	};

	/**
	 * These bounds index dateFmtStr directly: index 37 is "HH:mm:ss", 45 is "yyyy-MM-dd HH:mm:ss"
	 * and 69 is the last entry; index 0 is never selected.
	 */
	public static final int DATE_START = 1;// slot for start of date formats in
										   // dateFmtStr[]
	public static final int TIME_START = 37;// slot for start of time formats
											// in dateFmtStr[]
	public static final int TIMESTAMP_START=45;// slot for start of time formats
											// in dateFmtStr[]
	public static final int TIMESTAMP_END  =69;// slot for end of time formats
											 // in dateFmtStr[]

	public static final String [] dateRangeStr=
    {   /* 1 */   "yyyyMMdd","yyyy",  "HH",   "HH", "yyMMdd", "yyyyMMdHHmmss",
        /* 7 */  "yyyy",  "MM",  "MM",   "yy","MMddyy","ddMMyy","yyyy/MM/dd","MMddyyyy",
       /* 15 */  "ddMMyyyy",   "ww", "WW", "HH","kk"   };

    int getXtabType()
	{
       // Parses once and caches the result in iXtabType. A null or non-numeric XtabType throws
       // NumberFormatException, and a parsed value of 0 is parsed again on each call because 0
       // marks it as unset.
       if (iXtabType!=0) return iXtabType;
	   else
	   		return iXtabType = Integer.parseInt(this.XtabType);
    }
// range support
    String sRangeStart=null;
    String sRangeEnd=null;
    String sRangeStep=null;
    double rangeStart=Double.NEGATIVE_INFINITY;
    double rangeEnd = Double.POSITIVE_INFINITY;
    double rangeStep=0.0;

	// setup numerical range info
    public void setNumRange()
	{
	  // Each bound is parsed on its own; a null or unparseable string is swallowed and leaves that
	  // bound as it was, which starts as minus or plus infinity.
	  try {rangeStart = Double.parseDouble(sRangeStart);}
         catch (Exception e){}
	  try {rangeEnd = Double.parseDouble(sRangeEnd);}
         catch (Exception e){}
	  try {rangeStep = Double.parseDouble(sRangeStep);}
         catch (Exception e){};
	   // A zero step, whether given or left by a failed parse, becomes 1.0; e.g. sRangeStep "abc"
	   // yields 1.0.
	   if (rangeStep==0) rangeStep=1.0;

	}


	// date function number stored in RptFmt
	public int getDateFunction()
	{
       // RptFmt must hold an integer for date fields; null or a number pattern such as "%7.2f"
       // throws NumberFormatException.
       return Integer.parseInt(RptFmt);
    }

	// parse a date value
	public Date getDateValue(String s) throws ParseException
	{	
       // Built on first use. parse(String) need not consume the whole text, so a trailing ".0"
       // fraction is ignored, while text whose start does not match throws ParseException.
       if (df==null)
		df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // assume this is the format recevied
	   return df.parse(s);
	}

// created once and cached
	public DateFormat getDateFormat()
	{
       if (dateFmt != null) return dateFmt;
       iDateType = getDateFunction();
       // Numbers 1 to 69 select a dateFmtStr pattern by index, e.g. 38 gives "HH:mm"; any other
       // number falls back to the locale's short date style.
       if ((iDateType >= DATE_START && iDateType <= TIMESTAMP_END))
			dateFmt = new SimpleDateFormat(dateFmtStr[iDateType]);
       else
			dateFmt = (SimpleDateFormat) SimpleDateFormat.getDateInstance (DateFormat.SHORT);
       return dateFmt;
   }

   NumberFormat PcntFmt=null;
   public NumberFormat getPercentFormat()
	{
      if (PcntFmt != null) return PcntFmt;
      PcntFmt=NumberFormat.getPercentInstance();
      // Two fixed decimals; the value is scaled by 100, so in a US locale 0.1234 prints as
      // "12.34%".
      PcntFmt.setMaximumFractionDigits(2);
      PcntFmt.setMinimumFractionDigits(2);
      return PcntFmt;
   }

// create date range formatting object
	public DateFormat getRangeFormat()
	{
       if (rangeFmt != null) return rangeFmt;
       int iType = getDateFunction();
       // Function numbers are 1-based here: 1 selects "yyyyMMdd" and 19 selects "kk"; 0 or
       // anything above 19 throws ArrayIndexOutOfBoundsException.
       rangeFmt = new SimpleDateFormat(dateRangeStr[iType - 1]);
       return rangeFmt;
   }


	// created once and cached
   NumberFormat NumFmt=null;
    public NumberFormat getNumberFormat()
	{
       if (NumFmt != null) return NumFmt;

       // RptFmt must be non-null. The printf-style strings below are matched literally, not
       // interpreted, and whichever format is built first stays cached.
       if (RptFmt.equals("%7.0f"))
		{
          NumFmt=NumberFormat.getInstance();
          // Whole numbers without grouping, e.g. 1234.6 prints as 1235.
          NumFmt.setMaximumFractionDigits(0);
          NumFmt.setGroupingUsed(false);
          return NumFmt;
        }

        if (RptFmt.equals("$%7.2f"))
		{
           NumFmt=NumberFormat.getCurrencyInstance();
           return NumFmt;
        }

        if (RptFmt.equals("%7.2f"))
		{
          NumFmt=NumberFormat.getInstance();
          NumFmt.setMaximumFractionDigits(2);
          NumFmt.setMinimumFractionDigits(2);
          return NumFmt;
        }

        if (RptFmt.equals("%"))
		{
          NumFmt=NumberFormat.getPercentInstance();
          NumFmt.setMaximumFractionDigits(2);
          NumFmt.setMinimumFractionDigits(2);
          return NumFmt;
        }

        if (RptFmt.equals("day"))
		{
          // ChoiceFormat uses the last limit not above the value: 3 and 3.9 both give "Tue",
          // values below 1 fall to "Sun" and anything above 7 gives "****".
          double[] limits = {1,2,3,4,5,6,7,ChoiceFormat.nextDouble(7)};
          String[] dayNames = { "Sun","Mon","Tue","Wed","Thur", "Fri"
                                ,"Sat", "****"};
          NumFmt = new ChoiceFormat(limits, dayNames);
		  return NumFmt;
        }

        if (RptFmt.equals("month"))
		{
          double[] limits = {1,2,3,4,5,6,7,8,9,10,11,12,
                             ChoiceFormat.nextDouble(12)};
          String[] monthNames = { "Jan","Feb","March","April","May", "June"
                                ,"July", "Aug", "Sep","Oct","Nov","Dec","****"};
          NumFmt = new ChoiceFormat(limits, monthNames);
		  return NumFmt;
        }

        if (RptFmt.equals("grades"))
		{
          // Limits start at -1, so -1 is "PreSchool", 0 "Kindergarten", 2.5 "Second" and 13
          // "****".
          double[] limits = {-1,0,1,2,3,4,5,6,7,8,9,10,11,12,
                             ChoiceFormat.nextDouble(12)};
          String[] gradeNames = { "PreSchool","Kindergarten","First","Second","Third", "Fourth"
                                ,"Fifth", "Sixth", "Seventh","Eighth","Ninth","Tenth","Eleventh","Twelfth","****"};
          NumFmt = new ChoiceFormat(limits, gradeNames);
		  return NumFmt;
        }
       if (RptFmt.equals("gradesshort"))
		{
          double[] limits = {-1,0,1,2,3,4,5,6,7,8,9,10,11,12,
                             ChoiceFormat.nextDouble(12)};
          String[] gradeNames = { "PS","K","First","Second","Third", "Fourth"
                                ,"Fifth", "Sixth", "Seventh","Eighth","Ninth","Tenth","Eleventh","Twelfth","****"};
          NumFmt = new ChoiceFormat(limits, gradeNames);
		  return NumFmt;
        }

		if (RptFmt.equals(""))
		{
		  // Empty format: four fixed decimals and no grouping, e.g. 3.5 prints as 3.5000.
		  NumFmt=NumberFormat.getInstance();
          NumFmt.setMaximumFractionDigits(4);
		  NumFmt.setMinimumFractionDigits(4);
          NumFmt.setGroupingUsed(false);
		  return NumFmt;
		}



		  // Any other string is used as a DecimalFormat pattern; an invalid pattern throws
		  // IllegalArgumentException.
		  NumFmt=new DecimalFormat(RptFmt);// formatting string
          return NumFmt;
    }

    public String formatDate(String val)
	{
	 	if("".equals(val))
			return "";
	 	// Called before the branch tests because it sets iDateType from RptFmt on its first call,
	 	// and the branches below depend on it.
	 	DateFormat df = getDateFormat();


        // All three branches parse the full timestamp and reformat it; they differ only in the
        // range of types accepted. Type 69, or any type outside 1 to 69, matches none and the
        // value is returned unchanged.
        if (iDateType >= TIME_START &&  iDateType < TIMESTAMP_START)
		{   // full time format
	        parsepos.setIndex(0);
			Date dt = jdbcdate.parse(val,parsepos);	    	
			StringBuffer sbDate = new StringBuffer();	
        	FieldPosition pos = new FieldPosition(0);
        	return df.format(dt, sbDate, pos).toString();
	    }

        if (iDateType >= TIMESTAMP_START && iDateType < TIMESTAMP_END)
		{   // yyyy-MM-dd HH:mm:ss.s
			parsepos.setIndex(0);
			Date dt = jdbcdate.parse(val,parsepos);
			StringBuffer sbDate = new StringBuffer();
			FieldPosition pos = new FieldPosition(0);
			return df.format(dt, sbDate, pos).toString();
		}
        if (iDateType >= DATE_START &&  iDateType < TIME_START)
		{
			parsepos.setIndex(0);  // only date
			Date dt = jdbcdate.parse(val,parsepos);
			StringBuffer sbDate = new StringBuffer();
			FieldPosition pos = new FieldPosition(0);
			return df.format(dt, sbDate, pos).toString();
		}

    	return val;


   }

	void print()
	{

		System.out.println("Table=" + this.TblName + " fldname="+this.fldname + " XtabType="+XtabType);
	}
};
