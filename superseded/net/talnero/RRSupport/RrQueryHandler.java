/*
 * Holds one stored query. setQueryDetails records its SQL and settings and pulls the form variable
 * names out of the SQL with avParse.getVars. setValue stores values for those names, and
 * getQueryColumns runs the SQL through tagResults to collect its column names. setQueryDetails
 * must be called first, because the other methods read the SQL, properties and variable list it
 * sets.
 */
package net.talnero.RRSupport;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.jsp.JspException;

//****************************************************************************
//                       RrQueryHandler.java
//****************************************************************************
public class RrQueryHandler {
  int dbqid = 0;
  String name = null;
  String sqlqry = null;
  String upperSql = null;
  String datasrc = null;
  String urloptions = null;
  Hashtable request = new Hashtable(); 
  ArrayList alFormVars;
  tagResults getColumnList = null; 
  avProperties prop;
  List colNames = new List();


  public int setQueryDetails(
         int dbqid, avProperties prop, String name, String sqlqry, String urloptions) 
         throws JspException {
    this.dbqid = dbqid;
    this.name = name;
    this.sqlqry = sqlqry;
    // sqlqry must not be null; an upper-case copy is kept alongside the original.
    upperSql = sqlqry.toUpperCase();
    this.prop = prop;
    this.urloptions = urloptions;
    alFormVars = avParse.getVars(sqlqry);
    return dbqid;
  }


  ArrayList getFormVars() {
    return alFormVars;
  }

  public void setValue( String key, String value) {
    // A later value for the same key replaces the earlier one.
    request.put(key, value);
  }


  public void parseQuery() throws JspException {
    String msg = urloptions;
    if (msg == null) {
      msg = "";
    }
    boolean GotWhere = false;

    for (int i=0; i<alFormVars.size(); i++ ) {
       String formelem = (String)alFormVars.get(i);
       String formelemVal = (String)request.get(formelem);
       if (formelemVal != null) {
         if (formelem.equals("where-clause"))
           if (formelemVal.equals(""))
             continue;
           else
             GotWhere = true;
         if (msg.equals("")) {
           msg = formelem+"="+ 
                 UrlEncodeDecode.encode(formelemVal, "UTF-8");
         } else { 
           msg = msg+"&"+formelem+"="+                           
                 UrlEncodeDecode.encode(formelemVal, "UTF-8");
         }
       } 
    } 

    if (!GotWhere) {  
      msg = msg + "&where-clause="+UrlEncodeDecode.encode(" 2 > 1 ", "UTF-8");
    }
    String userGroupNumber = "2";  

    String urlstr = "";

    String AppendChar;
    if (msg.equals("")) {
      AppendChar = ""; 
    } else {
      AppendChar = "&"; 
    }
  }


  public void getQueryColumns() throws JspException {
    getColumnList = new tagResults( prop, sqlqry, 0);
    // Column names are read from index 1 through numberOfColumns, so colName is 1-based here.
    for (int i=1; i<=getColumnList.numberOfColumns; i++) {
      colNames.addToList(getColumnList.colName[i]);
    }
  }

}
