/*
 * Row filter for a javax.sql.rowset Predicate. addFilter appends a field, value, and/or word and
 * condition to four parallel lists, so index i names one filter in each. evaluate(RowSet) tests a
 * row against them in insertion order. compare handles only equality, and cmp chooses numeric or
 * case-insensitive text comparison from the column type held by tagResults. setTagRslt must be
 * called before a row meets an equality filter, because cmp reads tagrslt.ColType.
 */
package net.talnero.RRSupport;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.sql.RowSet;
import javax.sql.rowset.Predicate;

/*
 * performs where check on resultset.only works with resulset jdbcrowset
 */

public class Range implements Predicate
{
	ArrayList<FieldInfo> WhereFields = new ArrayList<FieldInfo>();// where field info entries
	ArrayList<String > WhereVals = new ArrayList<String>();// where field values for above
	ArrayList<String > WhereConds = new ArrayList<String>();// where condition values for above
	ArrayList<String > WhereAndOr = new ArrayList<String>();// where boolean values for above
	int count;
	tagResults tagrslt;

  public Range()
  {
	  count=0;
  }

  public void addFilter( FieldInfo f,String val,String AndOr, String Cond)
  {
	WhereFields.add(f);
	WhereVals.add(val);
	WhereAndOr.add(AndOr);
	WhereConds.add(Cond);
	count++;
  }

  public void setTagRslt(tagResults tagrslt)
  {
    this.tagrslt = tagrslt;
  }

/*
 * row has been accepte.check if it passes where condition
 */
  public boolean evaluate(RowSet rs)
  {
     // With no filters, every row is accepted.
     if(count==0) return true; // no conditions.  accept row

     int i=0;
     boolean bool;
     boolean rstlt=false;
	 for (FieldInfo fi : WhereFields)
      {
        // Anything but "and" in any case, null included, is handled as "or". A failing "and"
        // filter rejects the row at once and a passing "or" filter accepts it at once; otherwise
        // the loop goes on. With filters "and A, or B", where A holds and B fails, the row is
        // still accepted.
        String AndOr = WhereAndOr.get(i);
		try {
		   if ("and".equalsIgnoreCase(AndOr))
           {
             if ((bool=compare(rs.getString(fi.ColmnInfoInx), i)))
             {
                 if(i==0) rstlt=bool;
                 else rstlt &=bool;
             }
             else return false;

           }else // must be or
           {
             if ((bool=compare(rs.getString(fi.ColmnInfoInx), i)))
                 return true;
             else
                 if(i==0) rstlt=bool;
                 else rstlt |=bool;
           }

		} catch(SQLException e)
		{
           System.out.println("compare error="+ e);
			// A column read error accepts the row rather than dropping it.
			return true;
		}
		i++;
	}
   System.out.println("return rslt="+rstlt);
  return rstlt;
 }

  // row has been accepted but has not been retrieved
 public boolean evaluate(Object value, int colinx)
 {
   // Accepts every value, only logging it.
   System.out.println("not ready evaluate(Object value="+value+", int colinx="+colinx);
   return true;
 }
 public boolean evaluate(Object value, String columnName)
 {
   System.out.println("not ready evaluate(Object value="+value+", columnName="+columnName);
   return true;
 }

  // make comparison based on one of the filter conditions
 private boolean compare(String val, int wi)
 {
   String Cond = WhereConds.get(wi);
   String WhereVal = WhereVals.get(wi);
   FieldInfo fi = WhereFields.get(wi);

    System.out.println("In compare() Cond="+Cond+",val="+val+",WhereVal="+WhereVal);
    // Only = or EQ is checked. A null column value, or non-numeric text in a numeric column, fails
    // the filter, and every other condition passes.
    if (Cond.equals("=") || Cond.equalsIgnoreCase("EQ"))
    {
        if (val == null) return false;
        try { return cmp(val, WhereVal,  fi)==0; } catch (NumberFormatException e) { return false; }
    }
    System.out.println("compare not implemented Cond="+Cond+",val="+val+",WhereVal="+WhereVal);
    return true;
 }

private int cmp(String a,String b,FieldInfo f)
{
    int cinx = f.ColmnInfoInx;
    // Uses the same column index that evaluate reads the value from. Numeric types compare as
    // doubles, so "10" matches "10.0", while other types compare as case-insensitive text, where
    // they would differ. compare tests the result only for 0.
    switch(tagrslt.ColType[cinx])
    {
      case  Types.BIT:
      case  Types.TINYINT:
      case  Types.BIGINT:
      case  Types.NUMERIC:
      case  Types.DECIMAL:
      case  Types.INTEGER:
      case  Types.SMALLINT:
      case  Types.FLOAT:
      case  Types.REAL:
      case  Types.DOUBLE:
  // need to do numeric compare
            {
                double l1=Double.valueOf(a).doubleValue();
                double l2=Double.valueOf(b).doubleValue();
                double d=l2-l1;
	            if(d<0)
                {
                   System.out.println("l1="+l1+" < l2="+l2);
					return -1;
	       		}
				if (l1==l2)
                {
				  System.out.println("l1="+l1+" == l2="+l2);
				  return 0;
                }
				else
                {
                  System.out.println(" l1="+l1+" > l2="+l2);
                  return 1;
                }
            }
      case  Types.LONGVARBINARY:
      case  Types.VARBINARY:
      case  Types.BINARY:
      case  Types.OTHER:
      case  Types.JAVA_OBJECT:
      case  Types.DISTINCT:
      case  Types.STRUCT:
      case  Types.ARRAY:
      case  Types.REF:
           return a.compareToIgnoreCase(b);

      case  Types.LONGVARCHAR:
      case  Types.NULL:
      case  Types.CHAR:
      case  Types.VARCHAR:
// need to do string compare
         return a.compareToIgnoreCase(b);
      case Types.DATE:
      case Types.TIME:
      case Types.TIMESTAMP:
            return a.compareToIgnoreCase(b);
      case Types.BLOB:
      case Types.CLOB:
           return a.compareToIgnoreCase(b);
      default:
    }
  return a.compareToIgnoreCase(b);
}
}
