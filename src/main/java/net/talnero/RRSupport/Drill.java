/*
 * Holds the settings of one drill-down entry; DD_ptr heads a chain of DrillDetail nodes linked
 * through next.
 */
package net.talnero.RRSupport;

//  FOR DRILL SUPPORT :
class Drill {
       String DrillDownName;
       int DestRptId;
       int DrillDownId;
       int Explode;
       int Style;
       DrillDetail DD_ptr = null;
       ifReport Report_ptr = null;
       int ddCount = 0;
}
