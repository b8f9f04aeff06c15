/*
 * Collects field descriptions for one database table and registers that table in the dbtables
 * table. Call setDBTable before addDBField, because each FieldInfo copies the table name at the
 * moment it is added. createDBTables then supplies the path and data source that every query
 * helper needs. It looks the table up by name and inserts a new row when no id comes back. All SQL
 * runs through tagResults, and errors are printed rather than thrown.
 */
package net.talnero.RRSupport;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

public class RrQueryHandler
{
  /**
   * Kept in step with DBFieldDesc, so index i of both lists describes the same field.
   */
  ArrayList<FieldInfo> DBFieldList=new ArrayList<>();
  ArrayList<String> DBFieldDesc=new ArrayList<>();
  int DBFieldCount=0;
  String path;
  String datasrc;
  String DBTable;
  /**
   * Set only as a side effect of getDbTableId, so it stays 0 until createDBTables runs.
   */
  int DBTblId=0;

  public RrQueryHandler()
	{
	super();
	}

  public void setDBTable(String DBTable)
	{
	this.DBTable=DBTable;
	}

  public void addDBField(String DBField,String FieldType,String FieldName,String Format)
		{

        FieldInfo Fi=new FieldInfo();
	Fi.fldname=FieldName;
        Fi.Format=Format;
        Fi.TblName=DBTable;
        Fi.isDbFld=1;
        Fi.colDisplay=1;
        Fi.fldType=FieldType;
        DBFieldDesc.add(DBField);
        DBFieldList.add(Fi);
		}

public void createDBTables(String pth,String datasrc) throws JspException
		{
		path=pth;
		this.datasrc=datasrc;
                // getDbTableId returns 0 both when no row matches and when the lookup fails, so
                // either case leads to an insert.
                if(getDbTableId()==0)
		executeQuery("insert into dbtables (dbtid,odbcid,tblname) values (" +getNewDbTableId()+",0,'"+quote(DBTable)+"')" );


		}

// Doubles single quotes so the value can sit inside a SQL string literal
private static String quote(String s)
		{
		// For example, it's becomes it''s, which closes no literal early.
		return s==null?null:s.replace("'","''");
		}

private int getNewDbTableId()
		{
		int TableId=0;
		try
			{
			tagResults tr=new tagResults(path,this.datasrc,"Select max(dbtid) from dbtables",1,false );
			TableId=tr.getInt(1);
			tr.close();
                        tr=null;
			}
		catch(Exception e)
			{
			System.out.println("Error-"+e);
			}
		// Adds one to the current maximum, so a maximum dbtid of 7 gives 8; if the query fails,
		// TableId stays 0 and 1 is returned.
		return TableId+1;
		}

private int getDbTableId()
		{
		int TableId=0;
		try
			{
			tagResults tr=new tagResults(path,this.datasrc,"Select dbtid from dbtables where tblname='"+quote(DBTable)+"'",1,false );
			DBTblId=TableId=tr.getInt(1);
			tr.close();
                        tr=null;
			}
		catch(Exception e)
			{
			System.out.println("Error-"+e);
			}
		return TableId;
		}

private void executeQuery(String query)
		{
                try
		{
                tagResults tr=new tagResults(path,this.datasrc,query,0,false );
                tr.close();
                tr=null;
                }
                catch(Exception e)
			{
			System.out.println("Error-"+e);
			}
                }


 }
