/*
 * Wraps one JDBC Connection with the bookkeeping a pool uses to decide whether it can be handed
 * out again or retired. createStatement and prepareCall mark it in use, count one more open
 * statement and reset the start time. close counts one down, and when a shared connection reaches
 * zero it records the close time and goes idle. isGoodConnection and isTooOld read that state to
 * match requests by URL and credentials and to retire single-use connections that have been idle
 * or alive too long.
 */
package net.talnero.RRSupport;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class avConnection
{
public final static int ORACLE_DATABASE=1;
public final static int SQL_SERVER_DATABASE=2;
public final static int ACCESS_DATABASE=3;
public final static int MYSQL_DATABASE=4;
public final static int OTHER_DATABASE=0;

private String driver;

/**
 * Statements handed out and not yet closed; prepareStatement does not change it.
 */
private int count=0;
private Connection con=null;
/**
 * Starts true because a new connection is created for the caller that asked for it.
 */
public boolean inUse=true;
private String url;
private String user;
private String pwd;
private long starttime;
private long closetime;
boolean multiConn=true;
int MaxStatements=1;
private Properties ConnProp;
private DatabaseMetaData DbMeta=null;
String AutoCommit;

/**
 * When ConnProp is given, user and pwd are written into that same Properties object before
 * connecting. An AutoCommit entry of false, in any case, turns auto-commit off.
 */
public avConnection(String url, String user, String pwd,boolean multiConn,int MaxStatements,Properties ConnProp) throws SQLException
	{
	if(ConnProp==null)
		con=DriverManager.getConnection(url, user, pwd);
	else
		{
		ConnProp.setProperty("user",user);
		ConnProp.setProperty("password",pwd);
		con=DriverManager.getConnection(url,ConnProp);
		AutoCommit=ConnProp.getProperty("AutoCommit");
		if(AutoCommit!=null && AutoCommit.equalsIgnoreCase("false"))
			con.setAutoCommit(false);
		}
	this.url=url;
	this.user=user;
	this.pwd=pwd;
	this.multiConn=multiConn;
	this.MaxStatements=MaxStatements;
	this.ConnProp=ConnProp;
	starttime=System.currentTimeMillis();
	closetime=0;
	}

/**
 * Marks the connection idle and commits pending work; a failed commit is ignored.
 */
public synchronized void reuse()
	{
	inUse=false;
	try
		{
		con.commit();
		}
	catch(Exception e)
		{
		}
	starttime=System.currentTimeMillis();
	closetime=0;
	}

public synchronized CallableStatement prepareCall(String s) throws SQLException
	{
	inUse=true;
	count++;
	starttime=System.currentTimeMillis();
	closetime=0;
	return(con.prepareCall(s));
	}

public synchronized Statement createStatement() throws SQLException
	{
	inUse=true;
	count++;
	starttime=System.currentTimeMillis();
	closetime=0;
	return(con.createStatement());
	}

public synchronized Statement createStatement(int scroll,int update) throws SQLException
	{
	inUse=true;
	count++;
	starttime=System.currentTimeMillis();
	closetime=0;
	return(con.createStatement(scroll,update));
	}

public synchronized void resetCon()
	{
	count--;
	}

public synchronized void close()
	{
	count--;
	// Single-use connections return here, so close never records a close time for them or marks
	// them idle.
	if(!multiConn)
		return;
	if(count<=0)
		{
		closetime=System.currentTimeMillis();
		inUse=false;
		// Clamped back to 0 so extra close calls don't leave the count negative for the next
		// isGoodConnection check.
		count=0;
		}
	}

public synchronized boolean isGoodConnection(String url, String user, String pwd)
	{
	if(multiConn)
		{
		// A shared connection matches while it has fewer than MaxStatements open statements or is
		// idle; with MaxStatements 1 and one open statement, it matches again only after close or
		// reuse.
		return((count<MaxStatements || inUse==false) && this.url.equals(url) && this.user.equals(user) && this.pwd.equals(pwd));
		}
	return(this.url.equals(url) && this.user.equals(user) && this.pwd.equals(pwd));
	}

public synchronized boolean isTooOld()
	{
	// Shared connections never expire through this check.
	if(multiConn)
		return(false);
	long now=System.currentTimeMillis();
	// Retire after more than 600000 ms idle since close, or more than 3600000 ms since the last
	// statement or reuse reset starttime.
	if(inUse==false && (now-closetime)>1000*60*10)//10 mins
		{
		return(true);
		}
	else if((now-starttime)>1000*60*60)//1 hr
		{
		return(true);
		}
	return(false);
	}

public synchronized DatabaseMetaData getMetaData() throws SQLException
	{
	try
		{
		// Fetched once and cached; a failure leaves DbMeta null and null is returned.
		if(DbMeta==null)
			DbMeta=con.getMetaData();
		}
	catch(Exception e)
		{
		}
	return DbMeta;
	}

public synchronized int getDatabaseType()
	{
	int DbType=OTHER_DATABASE;
	try
		{
		if(DbMeta==null)
			getMetaData();
		// Names are tested in this order, so a product name containing both ORACLE and MYSQL gives
		// ORACLE; any exception, including one from null metadata, gives OTHER_DATABASE.
		if(DbMeta.getDatabaseProductName().toUpperCase().indexOf("ORACLE")!=-1)
			DbType=ORACLE_DATABASE;
		else if(DbMeta.getDatabaseProductName().toUpperCase().indexOf("SQL SERVER")!=-1)
			DbType=SQL_SERVER_DATABASE;
		else if(DbMeta.getDatabaseProductName().toUpperCase().indexOf("ACCESS")!=-1)
			DbType=ACCESS_DATABASE;
		else if(DbMeta.getDatabaseProductName().toUpperCase().indexOf("MYSQL")!=-1)
			DbType=MYSQL_DATABASE;
		}
	catch(Exception e)
		{
		}
	return DbType;
	}

public synchronized void print()
	{
	System.out.println("Status="+((inUse)?"InUse":"Idle")+" URL="+url+" CON="+con+" Stmts="+count);
	}

public synchronized void delete()
	{
	try
		{
		// Blanked credentials mean isGoodConnection no longer matches a request with a non-empty
		// url.
		url="";
		user="";
		pwd="";
		inUse=false;
		con.close();
		con=null;
		}
	catch(Exception e)
		{
		System.out.println("Hard Close exception encountered,just diagnostics\n"+e);
		}
	}

public synchronized void commit()
	{
	try
		{
		con.commit();
		}
	catch(Exception e)
		{
		System.out.println("commit() exception encountered,just diagnostics\n"+e);
		}
	}

/**
 * Unlike createStatement, these change neither count, inUse nor the timestamps.
 */
public PreparedStatement prepareStatement(String q) throws SQLException
	{
	return(con.prepareStatement(q));
	}

public PreparedStatement prepareStatement(String q,int scroll,int update) throws SQLException
	{
	return(con.prepareStatement(q,scroll,update));
	}

}
