/*
 * Holds one report value or grouping node: a single value read from a result row, typed as number,
 * string, date or boolean, plus the running statistic that later values are folded into. setValue
 * parses a column by its java.sql.Types code and, for range fields, snaps numbers into buckets.
 * update and updateDataElem then accumulate a sum, average, minimum, maximum or count according to
 * func. Nodes keep child elements in valList, which addElementCount tallies and getRowSpan sums.
 * compareTo orders values with range buckets taken into account, and toString renders the result
 * using the field's formats.
 */
package net.talnero.RRSupport;

import java.sql.Types;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Iterator;

//****************************************************************************
//                       XDataElement.java
//****************************************************************************


public class XDataElement implements Comparable {
  /**
   * Numeric value; it also holds dates as epoch milliseconds and serves as the running sum,
   * minimum or maximum.
   */
  double dVal;
  boolean bVal;
  String sVal;
  Date dtVal = null;
  int dataType;
  int func = 0;
  int dateFunc;
  /**
   * Number of values folded in. It divides the sum for averages and is the output for counts.
   */
  double count = 0;
  String url = null;
  boolean lastColumn = false;
  boolean firstColumn = false;
  boolean RangeIsSet = false;
  boolean printed = false;

  /**
   * Element kind, one of ROW_ELEM, COL_ELEM or DAT_ELEM. This is a separate scale from dataType,
   * so DAT_ELEM and DATE_TYPE both being 3 carries no meaning.
   */
  int elementType = DAT_ELEM; 

  XItemHeader valList = null;  // all values at one node
  XItemHeader hdrList = null;
  /**
   * Statistic element created by updateDataElem from the first value it receives.
   */
  XDataElement datElement = null;
  FieldInfo fi = null;

  //kluge for % breakdown
  XDataElement parent = null; 
  /**
   * Stored by getVal(avXFormatter); when set, percent values are rendered through its PercentCell
   * property.
   */
  avXFormatter xFormatter;

  public static final int NUMBER_TYPE = 1;
  public static final int STRING_TYPE = 2;
  public static final int DATE_TYPE = 3;
  public static final int BOOL_TYPE = 4;
  public static final int DAT_ELEM = 3;
  public static final int COL_ELEM = 2;
  public static final int ROW_ELEM = 1;

  /**
   * Shows counts as whole numbers without grouping, so a count of 1234 prints as 1234.
   */
  public NumberFormat CountFmt;

  public XDataElement(){
    elementType = DAT_ELEM; 
    CountFmt = NumberFormat.getInstance();
    CountFmt.setMaximumFractionDigits(0);
    CountFmt.setGroupingUsed(false);
  }

  /**
   * Copies the value, type, function and field, but starts with count 0, no child list, no data
   * element and no parent, so the copy begins a fresh tally.
   */
  public XDataElement( XDataElement x ){
    elementType = x.elementType; 
    dVal = x.dVal;
    bVal = x.bVal;
    sVal = x.sVal;
    dtVal = x.dtVal;
    dataType = x.dataType;
    func = x.func;
    dateFunc = x.dateFunc;
    count = 0;
    valList = null;
    datElement = null;
    fi = x.fi;
    firstColumn = x.firstColumn;
    lastColumn = x.lastColumn;
    CountFmt = NumberFormat.getInstance();
    CountFmt.setMaximumFractionDigits(0);
    CountFmt.setGroupingUsed(false);
    parent = null;
  }

  public String getFunction() {
    return ifReport.functionName[func];
  }


  /**
   * Tallies distinct values under this node. When valList's find returns nothing, x joins the list
   * with count 1. When there is a match, only the stored element's count rises and x is not added.
   */
  public void addElementCount( XDataElement x){

    if (valList == null) {
      valList = new XItemHeader();
    }

    XDataElement f;
    if ((f=valList.find( x )) == null) {
      x.count = 1;
      valList.setDelims("", " ");
      valList.add( x );
    } else {
      f.count++;
    }
  }


  //Update takes a value and applies a statistic function
  public void update( 
    double val ) { 

    switch (func) {
 
      case ifReport.SUM_FUNCTION:
      case ifReport.H_PCNT_FUNCTION:
      case ifReport.V_PCNT_FUNCTION: 
        dVal += val;
        break;

      case ifReport.AVG_FUNCTION: // average: summed here, divided by count on output
        dVal += val;
        break;

      case ifReport.MIN_FUNCTION: // minimum
        dVal = (dVal < val ? dVal : val);
        break;

      case ifReport.MAX_FUNCTION: // maximum
        dVal = (dVal > val ? dVal : val);
        break;

      // Functions not listed above replace the old value with the new one.
      default:
        dVal = val;
        break;
    }
  }


  public void update( 
    Date d ) {

   if (d == null) {
     return;
   }
   // A null date leaves the element unchanged. Otherwise the date becomes epoch milliseconds in
   // dVal, so minimum and maximum keep the earlier or later date.
   long val = d.getTime();

   switch (func) {
 
      case ifReport.SUM_FUNCTION:
      case ifReport.H_PCNT_FUNCTION:
      case ifReport.V_PCNT_FUNCTION: 
        dVal += val;
        break;
      case ifReport.AVG_FUNCTION: 
        dVal += val;
        break;
      case ifReport.MIN_FUNCTION: 
        dVal = (dVal < val ? dVal : val);
        break;
      case ifReport.MAX_FUNCTION: 
        dVal = (dVal > val ? dVal : val);
        break;
      default:
        dVal = val;
        break;
    }
  }

  public void update( 
      String val ) {

   switch (func) {
 
      case ifReport.SUM_FUNCTION:
      case ifReport.H_PCNT_FUNCTION:
      case ifReport.V_PCNT_FUNCTION: 
        sVal += ' '+val; //string sums?  strange, but harmless
        break;
      case ifReport.AVG_FUNCTION: 
        break;  // can't avg strings - just show count
      case ifReport.MIN_FUNCTION: 
        sVal = (sVal.compareTo(val) < 0 ? sVal : val);
        break;
      case ifReport.MAX_FUNCTION: 
        sVal = (sVal.compareTo(val) > 0 ? sVal : val);
        break;
      default:
        sVal = val;
        break;
    }
  }

  // Update takes a data element and applies a statistic function
  // and also counts the number of matching elements
  public void update( 
           XDataElement d ) { 
    // The count rises even for COUNT_FUNCTION, where no value is applied. Dispatch follows this
    // element's dataType, not d's.
    count++;
    // matching count needs only the count
    if (func == ifReport.COUNT_FUNCTION) {
      return;
    }
    switch (dataType) {
       case NUMBER_TYPE:
         update( d.dVal );
         break;
       case DATE_TYPE:
         update( d.dtVal );
         break;
       default:
         update( d.sVal );
         break;
    }
  }

  // Creates the data element from d on first use, otherwise folds d's value into it
  public void updateDataElem(XDataElement d) {           
    // The copy constructor starts the count at 0, so the increment below gives the first value a
    // count of 1. Boolean values match no case and only raise the count.
    if (datElement == null) {
      datElement = new XDataElement(d);
    } else {
      switch (datElement.dataType) {
        case NUMBER_TYPE:
          datElement.update(d.dVal);
          break;
        case STRING_TYPE:
          datElement.update(d.sVal);
          break;
        case DATE_TYPE:
          datElement.update(d.dtVal);
          break;
      }
    }
    // parent follows the most recent d, so percent output divides by that element's value.
    datElement.parent = d.parent;
    datElement.count++;
  }

  public int getRowSpan() {
    // A last-column element spans one row. Any other element sums its children's spans, so
    // children spanning 2 and 3 rows give 5; this requires valList to be set.
    if (lastColumn) {
      return 1;
    }
    int iRowSpan = 0;
    Iterator I = valList.iterator();
    while(I.hasNext()) {
      XDataElement x = (XDataElement)I.next();
      iRowSpan += x.getRowSpan();
    }
    return iRowSpan;
  }

  public void setFunction( int f ) {
    func = f;
  }

  public void setValue( 
         tagResults t, 
         FieldInfo f ) {
    
    fi = f;
    // ColmnInfoInx indexes both the row's fields and its ColType array. A field that cannot be
    // read becomes a single space, which fails to parse as a number and so gives 0 for numeric
    // types.
    int i = f.ColmnInfoInx;
    String s = null;
    try {
      s = t.Field(i);
    } catch (Exception e) {
      System.out.println("get Field error-"+e);
       s = " ";
    }
    // The field's Totals setting chooses the statistic that later updates apply.
    func = f.Totals;

    // column types are java.sql.Types codes
    switch (t.ColType[i]) { 
      case Types.BIT: { // BIT
        try { 
          // Only a numeric 1 is true; any other number or unparsable text is false.
          bVal = (Double.parseDouble(s) == 1);
        } catch (Exception e) {
          bVal = false;
        }
        dataType = BOOL_TYPE;
        break;
      }
      case Types.TINYINT:
      case Types.BIGINT:
      case Types.NUMERIC:
      case Types.DECIMAL:
      case Types.INTEGER:
      case Types.SMALLINT:
      case Types.FLOAT:
      case Types.REAL:
      case Types.DOUBLE: { // numeric types
         try { 
           dVal = Double.parseDouble( s );
         }
         catch (Exception e){
           dVal = 0;
         }
         if (fi.RangeType == FieldInfo.XRANGE) {   
           if (!RangeIsSet) {
             fi.setNumRange();
           }
           RangeIsSet = true;
           // Values snap to the start of their step. With rangeStart 0, rangeEnd 100 and rangeStep
           // 10, 37 becomes 30. Values below the range become rangeStart-1 (here -1) and values
           // above become rangeEnd+1 (101), so all low values share one bucket and all high values
           // share another.
           if (dVal < fi.rangeStart) {
             dVal = fi.rangeStart - 1;
           } else if (dVal > fi.rangeEnd) {
             dVal = fi.rangeEnd + 1;
           } else {
             dVal = fi.rangeStart + (long)(dVal - fi.rangeStart) / (long)fi.rangeStep * (long)fi.rangeStep;
           }
         }
         dataType = NUMBER_TYPE;
         break;
      }
      case Types.DATE:
      case Types.TIME:
      case Types.TIMESTAMP: { // DATE, TIME, TIMESTAMP
        try { 
           dtVal = f.getDateValue(s);
           // dVal keeps epoch milliseconds for comparisons. On a parse failure dtVal is null and
           // dVal keeps its earlier value.
           dVal = dtVal.getTime();
        } 
        catch (Exception e) {
          dtVal = null;
        }
        dataType = DATE_TYPE;
        break;
      }
      default: {
          sVal = new String( s );
          dataType = STRING_TYPE;
         try { 
           // Text that parses as a number is also bucketed, but from zero, with no rangeStart and
           // no below/above values: with step 10, 37 becomes 30. Text that does not parse stays a
           // plain string.
           dVal = Double.parseDouble( sVal );
           if (fi.RangeType == FieldInfo.XRANGE) {   
             if (!RangeIsSet) {
               fi.setNumRange();
             }
             RangeIsSet = true;
             dVal = (long)((long)dVal / (long)fi.rangeStep) * (long)fi.rangeStep;

           }
         }
         catch (Exception e){}
        break;
      }
    }
  }

  public int compareTo( Object o1 ) {

    XDataElement xo1 = (XDataElement)o1;
    // Range fields compare by bucket whatever their dataType.
    if (fi.RangeType == FieldInfo.XRANGE) {   
      // lie here & check for ranges rather than set dataType=NumRange to lie
      if ((dVal < fi.rangeStart) && (xo1.dVal < fi.rangeStart)) {
        return 0;
      }
      if ((dVal > fi.rangeEnd) && (xo1.dVal > fi.rangeEnd)) {
        return 0;
      }
      // When this element's bucket runs past rangeEnd, any value from dVal up to nextVal() matches
      // it. With rangeEnd 95 and step 10, bucket 90 reaches 100, so 96 compares equal to it.
      if ((dVal < fi.rangeEnd) && (nextVal() > fi.rangeEnd)) {
        if ((dVal <= xo1.dVal) && (xo1.dVal <= nextVal())) {
          return 0;
        }
      }
      return ( dVal < xo1.dVal ? -1 : (xo1.dVal == dVal ? 0 : 1) );

    }
    switch (dataType) { 
      case NUMBER_TYPE: {
        return ( dVal < xo1.dVal ? -1 : (xo1.dVal == dVal ? 0 : 1) );
      }
      case DATE_TYPE: {
        if (dtVal == null || xo1.dtVal == null) {
          // A null date sorts before any set date, and two null dates are equal.
          return (dtVal == xo1.dtVal ? 0 : (dtVal == null ? -1 : 1));
        }
        // Negating the reversed comparison gives ascending order; strings below use the same
        // approach.
        return -xo1.dtVal.compareTo(dtVal);
      }
      case BOOL_TYPE: {
        // false sorts before true.
        return (bVal == xo1.bVal ? 0 : (bVal ? 1 : -1));
      }
      default: {
        return -xo1.sVal.compareTo(sVal);
      }
    }

  }

  public void changeToNode(int typ) {
    // Starts a new, empty child list, dropping any earlier children.
    valList = new XItemHeader();
    elementType = typ;
  }

  public String stringifyDate(){
    return "Not implemented yet";
  }

  public String getVal( avXFormatter xFormatter ) {
    // The formatter stays stored for later calls, since toString and toVal read the field.
    this.xFormatter = xFormatter;
    return getVal();
  }
  public String getVal() {
    if (func == ifReport.COUNT_FUNCTION) {
      return CountFmt.format( count );
    }
    return toString();
  }

  public double nextVal() {
     return nextVal(false);
  }

  public double nextVal(boolean truncate) {
    // End of this element's bucket. With dVal 90, step 10 and rangeEnd 95 it is 100, or 95 when
    // truncate is set. Above the range no clamping is done.
    double retval =  dVal + fi.rangeStep;
    if (dVal > fi.rangeEnd) {
      return retval;
    }
    if (truncate) { 
      return (retval < fi.rangeEnd ? retval : fi.rangeEnd);
    }
    return retval;
  }

  public String toVal() { 
    // Raw text without the field's number format. An average divides the running sum by count, so
    // a sum of 30 over a count of 4 gives 7.5.
    switch (dataType) { 
      case NUMBER_TYPE: 
        switch (func) {
          case ifReport.AVG_FUNCTION:
            return Double.toString( dVal/count );
          case ifReport.MIN_FUNCTION:
            return Double.toString( dVal );
          case ifReport.MAX_FUNCTION:
            return Double.toString( dVal );
          case ifReport.COUNT_FUNCTION:
            return Double.toString( count );
          case ifReport.H_PCNT_FUNCTION:
          case ifReport.V_PCNT_FUNCTION: {
            String s = Double.toString( dVal );
            if (parent == null) {
              return s;
            }
            // A zero parent value gives no percentage, so a marker is appended instead.
            if (parent.dVal == 0) {
              return s + " (*****)";
            }
            if (xFormatter == null) {
              s = s + " <br>" + fi.getPercentFormat().format(dVal/parent.dVal);
            } else {
              xFormatter.updateProps("value", s);
              xFormatter.updateProps("percent", fi.getPercentFormat().format(dVal/parent.dVal));
              try {
                s = xFormatter.getProp("PercentCell");
              } catch (RrException e) {
                s = s + " <br>" + fi.getPercentFormat().format(dVal/parent.dVal);
              }
            }
            return s;
          }
        }
        return Double.toString( dVal );
      case DATE_TYPE: return stringifyDate();
      case BOOL_TYPE: return Boolean.toString( bVal );
      default: return sVal;
    }
  }


  public String toString() { 
 
    // Counts print the same way for every data type.
    if (func == ifReport.COUNT_FUNCTION) {
      return CountFmt.format( count );
    }
    String s = null;
    switch (dataType) { 
      case NUMBER_TYPE: 
        switch (func) {
          case ifReport.SUM_FUNCTION: 
            s = fi.getNumberFormat().format( dVal );
            break;
          case ifReport.AVG_FUNCTION:
            s = fi.getNumberFormat().format( dVal/count );
            break;
          case ifReport.MIN_FUNCTION:
            s = fi.getNumberFormat().format( dVal );
            break;
          case ifReport.MAX_FUNCTION:
            s = fi.getNumberFormat().format( dVal );
            break;
          case ifReport.COUNT_FUNCTION:
            s = CountFmt.format( count );
            break;
          case ifReport.H_PCNT_FUNCTION:
          case ifReport.V_PCNT_FUNCTION:
            s = fi.getNumberFormat().format( dVal );
            // Percent values show the value and its share of the parent's value, such as 25 of
            // 200, formatted by the field's percent format. Without a formatter, the two parts are
            // joined by a line-break tag.
            if (parent == null) {
              return s;
            }
            if (parent.dVal == 0) {
              return s + " (*****)";
            }
            if (xFormatter == null) {
              s = s + " <br>" + fi.getPercentFormat().format(dVal/parent.dVal);
            } else {
              xFormatter.updateProps("value", s);
              xFormatter.updateProps("percent", fi.getPercentFormat().format(dVal/parent.dVal));
              try {
                s = xFormatter.getProp("PercentCell");
              } catch (RrException e) {
                s = s + " <br>" + fi.getPercentFormat().format(dVal/parent.dVal);
              }
            }
            break;
          default:
            s = fi.getNumberFormat().format( dVal );
        }
        // Range fields replace the number with a bucket label. Values below the start print as
        // &lt; start, values above the end print as &gt; end, and others print as start-end, such
        // as 30-40, with the last bucket clamped to rangeEnd. The breaks leave the outer switch at
        // once.
        if (fi.RangeType == FieldInfo.XRANGE) {
          if (dVal < fi.rangeStart) {
            s = "&lt; "+ fi.getNumberFormat().format(fi.rangeStart);
            break;
          } else if (dVal > fi.rangeEnd) {
            s = "&gt; "+ fi.getNumberFormat().format(fi.rangeEnd);
            break;
          } else {
            s = s + "-" + 
                 fi.getNumberFormat().format(nextVal(true));
          }
        }
        break;
      case DATE_TYPE: 
        s = stringifyDate();
        break;
      case BOOL_TYPE:
        s = (bVal ? "True" : "False"); 
        // RptFmt picks the boolean wording; any other setting keeps True and False.
        if (fi.RptFmt.equals("0,1")) {
          s = (bVal ? "1" : "0");
        } else if (fi.RptFmt.equals("yes, no")) {
          s = (bVal ? "Yes" : "No");
        } else if (fi.RptFmt.equals("Y, N")) {
          s = (bVal ? "Y" : "N");
        }
        break;
      default:
        // Strings pass through avParse.encHtml, after upper-casing when RptFmt is Ucase.
        if (fi.RptFmt.equals("Ucase")) {
          s = avParse.encHtml( sVal.toUpperCase() );
        } else {
         s = avParse.encHtml(sVal);
        }
        break;
    }
    return s;
  }
}
