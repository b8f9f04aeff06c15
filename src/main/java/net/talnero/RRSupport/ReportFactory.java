/*
 * Serves per-report-type settings from one properties file that is loaded once into static state
 * shared by every caller, and builds report objects from it. Each lookup appends the numeric
 * report type to a key prefix such as Editor., MaxTime. or Class., so type 3 reads Editor.3.
 * loadProps must succeed before the lookups are useful. getReport loads the class named by the
 * Class. entry and then applies the BasedOn, MaxTime, ParamFile, PrintLabel and
 * HeadersWithLevelBreaks settings to the new report. All methods are synchronized on the class, so
 * loading and reads never interleave.
 */
package net.talnero.RRSupport;

import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.jsp.JspException;

//****************************************************************************
//                       ReportFactory.java
//****************************************************************************
public class ReportFactory {

  /**
   * Null until loadProps opens the file. If opening fails it stays null, so a later loadProps call
   * tries again. If reading fails after opening, a non-null and possibly partial set remains, and
   * later calls keep it.
   */
  private static Properties prop = null;
  private static String name = null;

  public static synchronized void
  loadProps( String path, String PropFileName 
  ) {
    if (prop != null) {
      return;
    }
    try {
      // The file is read from WEB-INF under the given path: path /app and name rr.properties give
      // /app/WEB-INF/rr.properties.
      name = path+"/WEB-INF/"+PropFileName;
      FileInputStream in = new FileInputStream(name);
      prop = new Properties();
      prop.load(in);
      in.close();
      in = null;
    } catch (Exception e) {
      System.out.println("Error in loading "+PropFileName+" :"+e); 
    }
  }


  public static synchronized ArrayList<String> 
  getAllPropFileNames(
  ) {
    ArrayList<String> Rslt = new ArrayList<String>();
    Enumeration EnumList = prop.propertyNames();
    while (EnumList.hasMoreElements()) { 
      String PropName = (String)EnumList.nextElement();
      if (PropName.startsWith("ParamFile.")) {
        String PropValue = prop.getProperty(PropName);
        // Several report types may share one parameter file, so each value is kept once, in the
        // order the enumeration yields the keys.
        if (Rslt.indexOf(PropValue) == -1) {
          Rslt.add( PropValue );
        }
      }
    }
    return Rslt;
  }


  public static synchronized String 
  getEditor(
    String ReportType) {
    // A missing key returns null rather than the default; the default is reached only when the
    // lookup throws, as when no properties were loaded.
    try {
       return prop.getProperty("Editor."+ReportType);
    } catch (Exception e){ 
       System.out.println("Error in getting Editor."+ReportType+" from "
                            +name+" using default editor of reportinfo.jsp"); 
    }
    return "reportinfo.jsp";  
  }

  public static synchronized String 
  getContentType(
     String ReportType)  {
    try {
       return prop.getProperty("ContentType."+ReportType);
    } catch (Exception e){ 
       System.out.println("Error in getting ContentType."+ReportType+" from "
                           +name+" using default text/html");
    }
    return "text/html;";
  }

  public static synchronized int 
  getMaxTime(
    String ReportType) {
    try {
       // A missing key passes null to parseInt and an unparsable value fails too; both give -1,
       // which getReport reads as no time limit set.
       return Integer.parseInt( prop.getProperty("MaxTime."+ReportType) );
    } catch (Exception e){ return -1; }
  }

  public static synchronized int 
  getBasedOn(String ReportType) {
    try {
       return Integer.parseInt( prop.getProperty("BasedOn."+ReportType));
    } catch (Exception e){ return -1; }
  }

  public static synchronized String 
  getParamFileName(String ReportType) {
    try {
       return prop.getProperty("ParamFile."+ReportType);
    } catch (Exception e){ return null; }
  }

  public static synchronized int 
  getPrintLabel(
    String ReportType)  {
    try {
       return Integer.parseInt(prop.getProperty("PrintLabel."+ReportType));
    } catch (Exception e){ return 0; }
  }

  public static synchronized String 
  getContentDisposition(
    String ReportType) {
    try {
       return prop.getProperty("ContentDisposition."+ReportType);
    } catch (Exception e){ return ""; }
  }

  public static synchronized String 
  getFileExtension(
     String ReportType) {
    try {
       return prop.getProperty("FileExtension."+ReportType);
    } catch (Exception e){ return ".html"; }
  }

  public static synchronized boolean 
  useFop(
     String ReportType) {
    String fop;
    try {
       fop = prop.getProperty("UseFop."+ReportType);
    } catch (Exception e){ return false; }
    // Only the exact lowercase text yes turns the option on; a missing key gives false.
    return "yes".equals(fop);
  }

  public static synchronized boolean 
  getHeadersWithLevelBreaks(
     String ReportType) {
    String head;
    try {
       head = prop.getProperty("HeadersWithLevelBreaks."+ReportType);
    } catch (Exception e){ return false; }
    return "yes".equals(head);
  }

  /**
   * Constructor signatures used by getReport: three arguments without a report name, four with
   * one.
   */
  private static Class[] args = new Class[] {
                  java.util.Properties.class, String.class, String.class};
  private static Class[] args2 = new Class[] {
                  java.util.Properties.class, String.class, String.class, String.class};


  public static synchronized ifReport 
  getReport(
    int rptstyle, Properties props, String datasrc, 
    String rptid, String rptname) 
    throws javax.servlet.jsp.JspException {
    ifReport rpt;
    String ReportType = Integer.toString( rptstyle );
    try {
      Object[] objs;
      // With a report name the class needs a (Properties, String, String, String) constructor,
      // otherwise a (Properties, String, String) one; the class is found by the name held in the
      // Class. entry for this type.
      if (rptname != null) {
        objs = new Object[] {props, datasrc, rptid, rptname};
        Class c = Class.forName( prop.getProperty("Class."+ReportType) ); 
        Constructor con = c.getConstructor(args2);
        rpt = (ifReport)con.newInstance( objs ); 
      } else {
        objs = new Object[] {props, datasrc, rptid};
        Class c = Class.forName( prop.getProperty("Class."+ReportType) ); 
        Constructor con = c.getConstructor(args);
        rpt = (ifReport)con.newInstance( objs ); 
      }
    } catch (Exception e){  
      System.out.println("Error in getting Class."+ReportType+" from "
                                +name+" error="+e); 
      // Any failure, including a missing Class. entry, an absent constructor or a constructor that
      // throws, falls back to a built-in class: type 7 gets avXReport and every other type gets
      // avReport, always in the three-argument form.
      if (rptstyle == 7) {
        System.out.println("Using default report class of avXReport");
        rpt = new avXReport(props, datasrc, rptid);
      } else {
        System.out.println("Using default report class of avReport");
        rpt = new avReport(props, datasrc, rptid);
      }
    }
    // BasedOn replaces the style the report runs as: with BasedOn.9=2, type 9 is built from
    // Class.9 but given style 2, and without it the report keeps style 9.
    int BasedOn = getBasedOn(ReportType);
    if (BasedOn == -1) {
      rpt.setRptStyle(rptstyle);
    } else {
      rpt.setRptStyle(BasedOn);
    }
    int timeout = getMaxTime(ReportType);
    if (timeout != -1) {
      rpt.setMaxTime( timeout );
    }
    String ParamFile = getParamFileName( ReportType );
    rpt.setPrintLabel( getPrintLabel(ReportType) );
    rpt.setHeadersWithLevelBreaks( getHeadersWithLevelBreaks(ReportType) );
    rpt.setParamFileName(ParamFile);
    return rpt;
  }

  public static synchronized ifReport 
  getReport( int ReportType, Properties props, String datasrc, String rptid) 
                      throws javax.servlet.jsp.JspException {
    return getReport(ReportType, props, datasrc, rptid, null);
  }

}
