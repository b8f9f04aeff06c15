package net.talnero.RRSupport;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.TreeSet;

// used to store Header entries, one instance per Header entry

/**
 * Used to store a report Header.  One instance is created per report
 * header field.
 * <P>
 * This class is simply a TreeSet of XDataElements, optimized for storage
 * and retrieval of a report header.
 * <P>
 * talnero.XItem->talnero.XItemHeader->talnero.XDataElement
 * <P>
 * provides access to totals(statistical information, 
 * count, Sum, Sum of Squares, etc) via getTotals()
 * 
 * @see net.talnero.RRSupport.XDataReport
 * @see net.talnero.RRSupport.XDataElement
 * @serial exclude
 */
// stores one column of header information
public class XItemHeader extends TreeSet {
    /**
     * Default delimiters wrap each value as an HTML table cell; setDelims replaces them for
     * toString only.
     */
    String st_delim = "<td>";
    String end_delim = "</td>";
    int levelNum = 0;
    XDataElement totals = null;
    /**
     * Once set it is never cleared, so toString and toDecValue print only the totals from then on.
     */
    boolean totalsHasFinalRslt = false;// set to true when totals is created from a final result XDataElement (type 3)
    int HeaderType = 0;
                
    /**Simple Constructor */
    public XItemHeader() {};

    /**Constructor used for subHeader
     *@param levelNum gives the zero-relative level in the report
     */
    // for the creation of subHeaders so we know the level to which it belongs
    public XItemHeader(int levelNum) {
      this.levelNum = levelNum;
    }

    /**Optional method to manage formatting for debug output
     *@param StartDelim gives the characters to prepend to key 
     *@param EndDelim gives the characters to append to key 
     */
    public void setDelims(String StartDelim, String EndDelim) {
        st_delim = StartDelim;
        end_delim = EndDelim;
    }

    /**adds an XDataElement to the report in the current order
     *@param s item to add
     * @return XDataElement which contains statistical rollups for this key
     */
    // returns XDataElement found or created, s must be valid Object
    public XDataElement add(XDataElement s) {
        XDataElement x = null;
        boolean found = false;
        try {
            // tailSet(s).first() is the smallest stored element not less than s; compareTo == 0
            // means it has the same key. An empty tail set throws NoSuchElementException, which is
            // treated as not found.
            x = (XDataElement)this.tailSet(s).first();
            if (x.compareTo(s)==0) // then we found a match
                found = true;
        } catch (NoSuchElementException e) {}
        if (!found) {
            // The set stores a new XDataElement built from s, not s itself, so callers must use
            // the returned element.
            x = new XDataElement(s);
            super.add(x);
        }
        // Returns the stored element whether it was found or just added, so updates land on the
        // instance held in the set.
        return x;
    }
    
    /**find requested XDataElement in report in the current order
     *@param s item to find
     * @return XDataElement which contains statistical information or returns null if not found
     */
    public XDataElement find(XDataElement s) {
        XDataElement x = null;
        boolean found = false;
        try { 
            x = (XDataElement)this.tailSet(s).first();
            if (x.compareTo(s)==0) // then we found a match
                found = true;
        } catch (NoSuchElementException e) {}
        // Null means no element with an equal key; nothing is added.
        if (!found) return null; 
        else        return x;
    }  
    
    /** Will determine the total number of values.
     *  @return integer number of values
     */
    public int getTotItemCount() {
        return this.size();
    }
    
    /** for debug output
     */
    public void print() {
        Iterator I = this.iterator();
        while (I.hasNext()) 
            System.out.println("Header="+I.next()+" ");
    }
    
    /** updates statistical information for this header
     *@param x XDataElement previously returned from the add method
     *@return XDataElement which represents this Header's total
     */
    public XDataElement updateTotals(XDataElement x) {
        if (totals == null) {// then it is the first time (we haven't found a match yet
            totals = new XDataElement(x);
            // The count starts at 1 on the first call, whatever count x carried.
            totals.count = 1; // an add is successful whether the value was previously found or not
            // A DAT_ELEM first element switches both string forms to print the totals alone.
            if (x.elementType == XDataElement.DAT_ELEM) // final result element
                totalsHasFinalRslt = true;
            return totals;
        } else {// totals already exists
            totals.update(x);
            return totals;
        }
    }
    
    /** accesor for this Header's total
     *@return XDataElement which represents this Header's total
     */
    public XDataElement getTotals() {
        return totals; 
    }
    
    /** Converts one row into a string with each value wrapped in the
     * start and end delimiters (&lt;td&gt; and &lt;/td&gt; by default)
     * ideal for reporting purposes 
     *@return String in report row format
     */
    public String toString() {
        if (totalsHasFinalRslt)  {// then one final result has been found
            return totals.toString();
        } else {
            // An empty header gives "".
            StringBuffer sb = new StringBuffer();
            XDataElement x = null;
            Iterator I = this.iterator();
            while (I.hasNext()) {
                x = (XDataElement)I.next();
                sb.append(st_delim);
                sb.append(x.toString());
                sb.append(end_delim);
            }
            return sb.toString(); 
        }
    }
    
    /** Converts one row into a basic string with each value seperated by a comma
     * ideal for debug or storage purposes   
     *@return String 
     */
    public String toDecValue() {
        if (totalsHasFinalRslt)  {// then one final result has been found
            return totals.toVal();
        } else {
            StringBuffer sb = new StringBuffer();
            XDataElement x = null;
            Iterator I = this.iterator();
            while (I.hasNext()) {
                x = (XDataElement)I.next();
                // A comma goes before every value, so two values a and b give ",a,b".
                sb.append(",");
                sb.append(x.toVal());
            }
            return sb.toString(); 
        }
    }
}
