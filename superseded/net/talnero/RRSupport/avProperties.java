package net.talnero.RRSupport;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Properties;

import javax.servlet.jsp.JspException;

/**
 * JDBC connection settings read from WEB-INF under the web app root; empty entries get defaults
 * after loading.
 */
public class avProperties
{

	/** Refers to the jdbc datasource: jdbc:odbc:<dsn> */
	public String DSN;

	/** Name of the datasource */
	public String dbsource = "";

	/** Name of the jdbc driver */
	public String driver = "";

	/** Default name of the jdbc driver */
	public String defaultDriver = "sun.jdbc.odbc.JdbcOdbcDriver";

	/**  URL for this datasource */
	public String url = "";

	/**  Default URL for the jdbc datasource */
	public String defaultUrl = "jdbc:odbc:";

	/**  Name of the user to use for connection */
	public String user = "";

	/**  Name of the password to use for connection */
	public String pwd = "";

	/**  Format of the Date field - Some databases require specific formating of date fields, ie ODBC ->'yyyy-mm-dd HH:MM:SS' */
	public String DatePrefix = "'";

	/** Text placed after a date value */
	public String DatePostfix = "'";

	/** Since some datbases use different notations for concatinating, we need to know which one to use */
	public String ConcatStr = "+";

	/** Schema name, for databases which want SCHEMA */
	public String Schema = null;

	/** Catalog name, for databases which want CATALOG */
	public String Catalog = null;

	/** Flag to indicate multiple connections to the database */
	public boolean multiConn = true;

	/** Max number of concurrent SQL statements */
	public int MaxStatements = 1;

	/** Database type given to us by person configuring tool */
	public String DbType = null;

	/** The starting delimiter to use on column names */
	public String StartDelim = null;

	/** The ending delimiter to use on column names */
	public String EndDelim = null;

	/** Name of the properties file which carries JDBC connection details */
	public String PropertiesFile = null;

	/** Properties object */
	Properties prop = null;

	/** Connection properties loaded from PropertiesFile */
	public Properties ConnProps;

	/**
	 * Given a jdbc connection class name, what's the database name
	 */
	public static String DefaultDbType(String driver)
	{
		// A null or unlisted driver class gives "Unknown".
		String DbType;
		if ("COM.ibm.db2.jdbc.net.DB2Driver".equals(driver))
		{
			DbType = "DB2";
		} else if ("sun.jdbc.odbc.JdbcOdbcDriver".equals(driver))
		{
			DbType = "Access";
		} else if ("org.gjt.mm.mysql.Driver".equals(driver))
		{
			DbType = "MySQL";
		} else if ("oracle.jdbc.driver.OracleDriver".equals(driver))
		{
			DbType = "Oracle";
		} else if ("com.hxtt.sql.text.TextDriver".equals(driver))
		{
			DbType = "Text";
		} else if ("org.postgresql.Driver".equals(driver))
		{
			DbType = "Postgres";
		} else if ("net.sourceforge.jtds.jdbc.Driver".equals(driver))
		{
			DbType = "SQL Server";
		} else if ("com.microsoft.jdbc.sqlserver.SQLServerDriver".equals(driver))
		{
			DbType = "SQL Server";
		} else if ("com.sybase.jdbc2.jdbc.SybDriver".equals(driver))
		{
			DbType = "Sybase";
		} else
		{
			DbType = "Unknown";
		}

		return DbType;
	}

	/**
	 * Default start delimiter for a column name, based on database name
	 */
	public static String DefaultStartDelims(String DbType)
	{
		// This is a substring test, so any type containing "Access" or "SQL Server" gets brackets.
		// DbType must not be null.
		if (DbType.indexOf("Access") >= 0 || DbType.indexOf("SQL Server") >= 0)
			return "[";
		else
			return "";
	}

	/**
	 * Default end delimiter for a column name, based on database name
	 */
	public static String DefaultEndDelims(String DbType)
	{
		if (DbType.indexOf("Access") >= 0 || DbType.indexOf("SQL Server") >= 0)
			return "]";
		else
			return "";
	}

	/**
	 * Constructor for avProperties is used to retrieve JDBC connection details
	 * @param path Root path of the web app
	 * @param PropFileName of the properties file
	 * @exception JspException if we have trouble finding the properties file
	 */
	public avProperties(String path, String PropFileName) throws JspException
	{
		this(false, path, PropFileName);
	}

	/**
	 * Constructor for avProperties is used to retrieve JDBC connection details
	 * @param path Root path of the web app
	 * @param PropFileName of the properties file
	 * @param throwit Flag inidicating are we to throw error if we encounter one
	 * @exception JspException if we have trouble finding the properties file
	 */
	public avProperties(boolean throwit, String path, String PropFileName) throws JspException
	{
		try
		{
			FileInputStream in = new FileInputStream(path + "/WEB-INF/" + PropFileName);
			prop = new Properties();
			prop.load(in);
			in.close();
			in = null;
			DSN = prop.getProperty("DSN");
			user = prop.getProperty("user");
			pwd = prop.getProperty("pwd");
			driver = prop.getProperty("driver");
			url = prop.getProperty("url");
			ConcatStr = prop.getProperty("ConcatStr");
			DatePrefix = prop.getProperty("DatePrefix");
			DatePostfix = prop.getProperty("DatePostfix");
			Schema = prop.getProperty("Schema");
			Catalog = prop.getProperty("Catalog");
			DbType = prop.getProperty("DbType");
			StartDelim = prop.getProperty("StartDelim");
			EndDelim = prop.getProperty("EndDelim");

			try
			{
				// Only "false", in any case, turns this off. When the key is missing, rptdb.prop
				// defaults to a single connection and other files keep true.
				multiConn = !prop.getProperty("MultiConns").equalsIgnoreCase("false");
			} catch (Exception e)
			{
				if ("rptdb.prop".equalsIgnoreCase(PropFileName))
					multiConn = false;
			}
			try
			{
				// A missing or non-numeric value falls back to 1.
				MaxStatements = Integer.parseInt(prop.getProperty("MaxConcurrentStmts"));
			} catch (Exception e)
			{
				MaxStatements = 1;  // default to 1
			}
			try
			{
				// An optional second file, also under WEB-INF, loaded into ConnProps.
				PropertiesFile = prop.getProperty("PropertyFile");
				if (PropertiesFile != null)
				{
					in = new FileInputStream(path + "/WEB-INF/" + PropertiesFile);
					ConnProps = new Properties();
					ConnProps.load(in);
					in.close();
					in = null;
				} else
				{
					ConnProps = null;
				}
			} catch (Exception e)
			{
				String failedFile = PropertiesFile;
				ConnProps = null;
				PropertiesFile = null;
				// The outer catch-all also catches this JspException; setting throwit makes it
				// rethrow, wrapped as "Error: ...".
				throwit = true;
				System.out.println("Error=" + e);
				throw new JspException("Error in getting embedded property file:" + failedFile + ";Err=" + e);
			}
		} catch (FileNotFoundException e)
		{
			// Without throwit a missing file is silent and only the defaults below apply.
			if (throwit)
				throw new JspException(" File not found: " + path + "/WEB-INF/" + PropFileName + " Diagnostics=" + e);
		} catch (Exception e)
		{
			if (throwit)
				throw new JspException("Error: " + e);
		}
		// Defaults apply both after a successful load and after a silent failure.
		if (driver == null || driver.equals(""))
		{
			driver = defaultDriver;
		}
		if (dbsource == null || dbsource.equals(""))
		{
			// PropFileName must contain ".prop"; "sales.prop" gives "sales".
			dbsource = PropFileName.substring(0, PropFileName.lastIndexOf(".prop"));
		}
		if (url == null || url.equals(""))
		{
			url = defaultUrl;
		}
		// Only the default URL gets the source appended, giving "jdbc:odbc:sales"; a configured
		// URL is kept.
		if (url.equals(defaultUrl))
		{
			url += dbsource;
		}
		if (ConcatStr == null || ConcatStr.equals(""))
		{
			ConcatStr = "+";
		}
		if (DatePrefix == null || DatePrefix.equals(""))
		{
			DatePrefix = "'";
		}
		if (DatePostfix == null || DatePostfix.equals(""))
		{
			DatePostfix = "'";
		}
		if (Schema == null || Schema.equals(""))
		{
			Schema = null;
		}
		if (Catalog == null || Catalog.equals(""))
		{
			Catalog = null;
		}

		// Work on DbType, StartDelim, and EndDelim at the end
		if (DbType == null)
		{
			// Runs after driver is defaulted, so a file with no driver gives "Access". Only null
			// is replaced here; an empty DbType or delimiter from the file is kept.
			DbType = DefaultDbType(driver);
		}
		if (StartDelim == null)
		{
			StartDelim = DefaultStartDelims(DbType);
		}
		if (EndDelim == null)
		{
			EndDelim = DefaultEndDelims(DbType);
		}

	}
}
