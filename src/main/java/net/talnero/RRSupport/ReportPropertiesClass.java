/*
 * Plain holder for one report type's settings, with fields matching the keys ReportFactory reads.
 * It has no methods, so values are set and read directly.
 */
package net.talnero.RRSupport;

//****************************************************************************
//                       ReportPropertiesClass.java
//****************************************************************************
public class ReportPropertiesClass {
  public String ReportType;
  public String Editor;
  public String ClassName;
  public avReport ReportClass;
  public String ContentType;
  public String FileExtension;
  public String ParamFile;
  boolean HeadersWithLevelBreaks;
  int PrintLabel;
}
