/*
 * Package-private set of sort, total and page-break values for a field. It has no methods, so code
 * in the package sets and reads the fields directly.
 */
package net.talnero.RRSupport;

//****************************************************************************
//                       SortInfo.java
//****************************************************************************

class SortInfo {
  int rptfldid;
  int sortid;
  int seq;
  String fldname;
  String ord;
  int printtot;
  String TotColor;
  String totMsg;
  int printMsg;
  String PrintOthfldId;
  int fldNum;
  int fldid;
  int PrintPageBreak;
}
