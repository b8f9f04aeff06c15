/*
 * Opens one database connection through avConnectionManager and lists tables, procedures or
 * functions, and schemas or catalogs from its DatabaseMetaData as List objects. The constructor
 * takes its settings from its arguments or from a properties file, and decides whether the
 * database name is a catalog or a schema. The listing methods then share dbm, Catalog, Schema,
 * UseCatalog and product. The no-argument getList, getProcs and getSchemas close the connection,
 * so a caller needing several listings passes false and ends with CloseConns.
 */
package net.talnero.RRSupport;

import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

import javax.servlet.jsp.JspException;

public class dbInfo
{
public avConnection con=null;
public ResultSet rs=null;
public List theList=null;
public String Diag="Result initiated";
/**
 * Object types passed to every getTables call here, so only these four kinds are listed.
 */
public static String[] TableTypes={"TABLE","VIEW","ALIAS","SYNONYM"};
String Catalog;
String Schema;
String driver;
String url;
String user;
String pwd;
boolean debug=true;
DatabaseMetaData dbm=null;
boolean multiConn;
int MaxStatements;
/**
 * True when the database name is used as a catalog, so getSchemas and getSchemaInfoForTable work
 * with catalogs instead of schemas; only the constructor's automatic choice sets it.
 */
boolean UseCatalog=false;

/**
 * Product name read from the metadata; getProcs compares it to choose procedures or functions.
 */
String product=null;

public dbInfo(String driver,String url,String user,String pwd,Properties ConnProp) throws JspException
	{
	this(null,driver,url,user,pwd,true,1,ConnProp);
	}

public dbInfo(String database,String driver,String url,String user,String pwd,Properties ConnProp) throws JspException
	{
	this(database,driver,url,user,pwd,true,1,ConnProp);
	}

public dbInfo(String path,String dbsource) throws JspException
	{
	this(null,null,null,null,null,false,0,null,path,dbsource);
	}

public dbInfo(String database,String driver,String url,String user,String pwd,boolean multiConn,int MaxStatements,Properties ConnProp) throws JspException
	{
	this(database,driver,url,user,pwd,multiConn,MaxStatements,ConnProp,null,null);
	}
/**
 * Every other constructor ends here. A non-null source loads path/source.prop, whose settings
 * replace all connection arguments, including Catalog, Schema and the connection properties. An
 * SQLException while connecting closes any opened connection and is rethrown as a JspException.
 */
public dbInfo(String database,String driver,String url,String user,String pwd,boolean multiConn,int MaxStatements,Properties ConnProp,String path,String source) throws JspException
	{
	if(source!=null)
		{

		avProperties prop=new avProperties(path,source+".prop");

		driver=prop.driver;
		url=prop.url;
		user=prop.user;
		pwd=prop.pwd;
		multiConn=prop.multiConn;
		MaxStatements=prop.MaxStatements;
		Catalog=prop.Catalog;
		Schema=prop.Schema;
		ConnProp=prop.ConnProps;
		}
	this.driver=driver;
	this.url=url;
	this.user=user;
	this.pwd=pwd;
	this.multiConn=multiConn;
	this.MaxStatements=MaxStatements;
	// An empty Catalog or Schema from the file counts as unset, so the automatic choice below can
	// still run.
	if(Catalog!=null && Catalog.equals(""))
		Catalog=null;
	if(Schema!=null && Schema.equals(""))
		Schema=null;
	try
		{
		System.out.println("getting connection");
		con=avConnectionManager.getConnection(this.driver,url,user,pwd,multiConn,MaxStatements,ConnProp);
		System.out.println("getting metadata");
		dbm=con.getMetaData();
		System.out.println("dbm.getCatalogTerm()="+dbm.getCatalogTerm());
		// The database argument is placed only when neither was configured. For example, a
		// non-PostgreSQL driver whose catalog term is database, with database "sales", gives
		// Catalog "sales", Schema null and UseCatalog true.
		if(Catalog==null && Schema==null)
			// PostgreSQL calls its catalogs databases, but its tables are reached through schemas
			if(dbm.getCatalogTerm().equalsIgnoreCase("database") && !dbm.getDatabaseProductName().equalsIgnoreCase("PostgreSQL"))
				{
				UseCatalog=true;
				Catalog=database;
				Schema=null;
				}
			else
				{
				UseCatalog=false;
				Catalog=null;
				Schema=database;
				}
		product=dbm.getDatabaseProductName();
		System.out.println("Database="+product);
		// A product name containing ACCESS, in any case, clears both names, overriding both the
		// configured and the automatic choice.
		if(product.toUpperCase().indexOf("ACCESS")>=0)
			{
			UseCatalog=false;
			Catalog=null;
			Schema=null;
			}
		}
	catch(SQLException ex)
		{
		// Clears the shared state so a failed object keeps no connection or half-set names.
		if(con!=null)
			con.close();
		rs=null;
		con=null;
		Catalog=null;
		Schema=null;
		throw new JspException("SQL exception in connecting to database:" + ex.getMessage());
		}
	}

/**
 * Searches for TableName in each name from getSchemas(false), passed as catalog or schema by
 * UseCatalog, keeping the connection open. Column 3 (the table name in getTables results) of every
 * match is collected, so a name found in two schemas appears twice.
 */
public ArrayList<String> getSchemaInfoForTable(String TableName) throws JspException,SQLException
	{
	ArrayList<String> s	=new ArrayList<>();
	ArrayList<String> schemas=getSchemas(false).a;
	ResultSet rs=null;
	System.out.println("Table="+TableName+";Schema.len="+schemas.size());
	for(String sname: schemas)
		{
		System.out.println("Table="+TableName+";Schema="+sname);
		if(UseCatalog)
			rs=dbm.getTables(sname,"%",TableName,TableTypes);
		else
			rs=dbm.getTables(null,sname,TableName,TableTypes);
		while(rs.next())
			s.add(rs.getString(3));
		rs.close();
		}
	return s;
	}
public List getList() throws JspException
	{
	return getList(true);
	}

public List getList(boolean CloseConn) throws JspException
	{
	String db=null;
	theList=new List();
	System.out.println("getting table names, Catalog="+Catalog+";Schema="+Schema);
	if(Catalog!=null)
		db=Catalog+".";
	else if(Schema!=null)
		db=Schema+".";
	else
		db="";
	try
		{
		System.out.println("getting table list for db="+db);		
		rs=dbm.getTables(Catalog,Schema,"%", TableTypes);
		}
	catch(SQLException ex)
		{
		rs=null;
		con=null;
		throw new JspException("SQL exception in getting schema:" + ex.getMessage());
		}
	try
		{
	 	while(rs.next())
			{
			try
				{
				String tableName=rs.getString("TABLE_NAME");
				String tableType=rs.getString("TABLE_TYPE");
				if(!tableType.equalsIgnoreCase("SYSTEM TABLE"))
					{
					// Catalog "sales", schema column "dbo" and table "orders" give
					// "sales.dbo.orders"; with only Schema "public" the entry is "public.orders".
					// Unreadable rows are logged and skipped.
					theList.addToList(Catalog!=null && rs.getString("TABLE_SCHEM")!=null ? db+rs.getString("TABLE_SCHEM")+"."+tableName : db+tableName);
					}
				}
			catch(SQLException e)
				{
				System.out.println("Error in extracting table:"+e);
				}
			}
		rs.close();
		rs=null;
		// With false the connection stays open for further metadata calls.
		if(CloseConn)
			{
			con.close();
			con=null;
			}
		}
	catch(SQLException ex)
		{
		rs=null;
		con=null;
		throw new JspException("SQL exception:" + ex.getMessage());
		}
	return theList;
	}

public List getProcs() throws JspException
	{
	return getProcs(true);
	}

public List getProcs(boolean CloseConn) throws JspException
	{
	String db=null;
	theList=new List();
	// PostgreSQL's driver lists only procedures (which return no rows) as procedures: take its functions
	String kind=product.equalsIgnoreCase("PostgreSQL") ? "FUNCTION" : "PROCEDURE";
	System.out.println("getting stored procedure names, Catalog="+Catalog+";Schema="+Schema);
	if(Catalog!=null)
		db=Catalog+".";
	else if(Schema!=null)
		db=Schema+".";
	else
		db="";
	try
		{
		System.out.println("getting procedure list for db="+db);		
		if(kind.equals("FUNCTION"))
			rs=dbm.getFunctions(Catalog,Schema,"%");
		else
			rs=dbm.getProcedures(Catalog,Schema,"%");
		}
	catch(SQLException ex)
		{
		rs=null;
		con=null;
		throw new JspException("SQL exception in getting schema:" + ex.getMessage());
		}
	try
		{
	 	while(rs.next())
			{
			try
				{
				// Column names follow the chosen kind, such as FUNCTION_NAME or PROCEDURE_NAME, as
				// in the JDBC getFunctions and getProcedures layouts.
				String procName=rs.getString(kind+"_NAME");
				int ProcType=rs.getInt(kind+"_TYPE");
				System.out.println("Proc="+procName+";type="+ProcType);
				theList.addToList(Catalog!=null && rs.getString(kind+"_SCHEM")!=null ? db+rs.getString(kind+"_SCHEM")+"."+procName : db+procName);
				}
			catch(SQLException e)
				{
				System.out.println("Error in extracting table:"+e);
				}
			}
		rs.close();
		rs=null;
		if(CloseConn)
			{
			con.close();
			con=null;
			}
		}
	catch(SQLException ex)
		{
		rs=null;
		con=null;
		throw new JspException("SQL exception:" + ex.getMessage());
		}
	return theList;
	}

/**
 * The ResultSet is wrapped unread and unclosed, so the returned tagResults owns it.
 */
public tagResults getProcedureFields(String ProcName) throws JspException
	{
	ResultSet rs=null;
	try
		{
		rs=dbm.getProcedureColumns(Catalog,Schema,ProcName,"%");
		}
	catch(Exception e)
		{
		System.out.print("Error:"+e);
		throw new JspException("Error"+e);
		}
	return new tagResults(rs);
	}

public List getSchemas() throws JspException
	{
	return getSchemas(true);
	}

public List getSchemas(boolean CloseConn) throws JspException
	{
	theList=new List();
	System.out.println("getting schemas");
	try
		{
		System.out.println ("dbm.getCatalogTerm()="+dbm.getCatalogTerm()+";dbm.getSchemaTerm()="+dbm.getSchemaTerm());
		if(UseCatalog)
			{
			System.out.println("using catalogs");
			rs=dbm.getCatalogs();
			}
		else
			{
			System.out.println("using schemas");
			rs=dbm.getSchemas();
			}
		}
	catch(SQLException ex)
		{
		// A failed metadata call does not throw: the list returns with the single entry *empty*.
		rs=null;
		con=null;
		System.out.println("SQL exception in getting schema names:" + ex.getMessage());
		theList.addToList("*empty*");
		return(theList);
		}
	try
		{
	 	while(rs.next())
			{
			try
				{
				String SchemaName=rs.getString(1);
				theList.addToList(SchemaName);
				}
			catch(SQLException e)
				{
				System.out.println("Error in extracting table:"+e);
				}
			}
		rs.close();
		rs=null;
		if(CloseConn)
			{
			con.close();
			con=null;
			}
		}
	catch(SQLException ex)
		{
		rs=null;
		con=null;
		throw new JspException("SQL exception:" + ex.getMessage());
		}
	return theList;

	}

/**
 * Ends a connection kept open by calls with CloseConn false; con must still be non-null.
 */
public void CloseConns()
	{
	con.close();
	con=null;
	}
}
