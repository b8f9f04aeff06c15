/*
 * Loads database settings for a web application from a properties file under path/WEB-INF and
 * fills in defaults for anything missing. The main constructor reads the file, copies each setting
 * into a public field, and loads a second file of connection properties when PropertyFile names
 * one. It then applies defaults: the driver falls back to the ODBC bridge, and the URL to the ODBC
 * prefix plus a source name taken from the file name. DbType and the identifier delimiters are
 * derived from the driver, using the mappings held by the static Default methods.
 */
package net.talnero.RRSupport;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Properties;

import javax.servlet.jsp.JspException;

public class avProperties {
	public String DSN;
	public String dbsource = "";
	public String driver = "";
	public String defaultDriver = "sun.jdbc.odbc.JdbcOdbcDriver";
	public String url = "";
	public String defaultUrl = "jdbc:odbc:";
	public String user = "";
	public String pwd = "";
	public String DatePrefix = "'";
	public String DatePostfix = "'";
	public String ConcatStr = "+";
	public String Schema = null;
	public String Catalog = null;
	public boolean multiConn = true;
	public int MaxStatements = 1;
	public String DbType = null;
	public String StartDelim = null;
	public String EndDelim = null;
	public String PropertiesFile = null;

	public boolean Debug = false;
	public Properties prop = null;
	public Properties ConnProps;

	/**
	 * Maps a driver class name to a type label by exact match; a null or unlisted driver gives
	 * Unknown.
	 */
	public static String DefaultDbType(String driver) {
		if ("COM.ibm.db2.jdbc.net.DB2Driver".equals(driver))
			return "DB2";
		else if ("sun.jdbc.odbc.JdbcOdbcDriver".equals(driver))
			return "Access";
		else if ("org.gjt.mm.mysql.Driver".equals(driver))
			return "MySQL";
		else if ("oracle.jdbc.driver.OracleDriver".equals(driver))
			return "Oracle";
		else if ("com.hxtt.sql.text.TextDriver".equals(driver))
			return "Text";
		else if ("org.postgresql.Driver".equals(driver))
			return "Postgres";
		else if ("net.sourceforge.jtds.jdbc.Driver".equals(driver))
			return "SQL Server";
		else if ("com.microsoft.jdbc.sqlserver.SQLServerDriver".equals(driver))
			return "SQL Server";
		else if ("com.sybase.jdbc2.jdbc.SybDriver".equals(driver))
			return "Sybase";
		return "Unknown";
	}

	/**
	 * Access and SQL Server quote identifiers in square brackets, and every other type gets empty
	 * delimiters; DbType must not be null.
	 */
	public static String DefaultStartDelims(String DbType) {
		if (DbType.indexOf("Access") >= 0 || DbType.indexOf("SQL Server") >= 0)
			return "[";
		return "";
	}

	public static String DefaultEndDelims(String DbType) {
		if (DbType.indexOf("Access") >= 0 || DbType.indexOf("SQL Server") >= 0)
			return "]";
		return "";
	}

	public avProperties(String path, String PropFileName) throws JspException {
		this(false, path, PropFileName);
	}

	/**
	 * A missing property leaves RetStr null, and the NullPointerException is caught, so def is
	 * returned; any value other than true, in any case, gives false.
	 */
	public boolean getBoolean(String Name, boolean def) {
		boolean ret = def;
		try {
			String RetStr = prop.getProperty(Name);
			ret = RetStr.equalsIgnoreCase("true");
			println("Prop=" + Name + ";value=" + ret);
		} catch (Exception e) {
			println(Name + " Propety not found");
		}
		println("Prop " + Name + "=" + ret);
		return ret;
	}

	void println(String s) {
		if (Debug)
			System.out.println(s);
	}

	/**
	 * throwit decides whether a missing or unreadable main file throws; with false the object is
	 * still built from defaults. A failure loading the PropertyFile always ends in a JspException,
	 * because throwit is forced to true before the outer catch sees it.
	 */
	public avProperties(boolean throwit, String path, String PropFileName)
			throws JspException {
		try {
			FileInputStream in = new FileInputStream(path + "/WEB-INF/"
					+ PropFileName);
			prop = new Properties();
			prop.load(in);
			in.close();
			in = null;
			// Read first so that the println calls in later lookups are shown.
			Debug = getBoolean("debug", false);

			DSN = prop.getProperty("DSN");
			user = prop.getProperty("user");// could be null
			pwd = prop.getProperty("pwd");// could be null
			driver = prop.getProperty("driver");// could be null
			url = prop.getProperty("url");// could be null
			ConcatStr = prop.getProperty("ConcatStr");// could be null
			DatePrefix = prop.getProperty("DatePrefix");// could be null
			DatePostfix = prop.getProperty("DatePostfix");// could be null
			Schema = prop.getProperty("Schema");// could be null
			Catalog = prop.getProperty("Catalog");// could be null
			DbType = prop.getProperty("DbType");// could be null
			StartDelim = prop.getProperty("StartDelim");// could be null
			EndDelim = prop.getProperty("EndDelim");// could be null
			try {
				String str = prop.getProperty("MultiConns");// could be null
				// Only an explicit false disables shared connections; a missing entry throws here
				// and falls to the catch.
				multiConn = !str.equalsIgnoreCase("false");
			} catch (Exception e) {
				// With no MultiConns entry, rptdb.prop defaults to single-use connections, and
				// every other file keeps true.
				if ("rptdb.prop".equalsIgnoreCase(PropFileName))
					multiConn = false;
			}
			try {
				MaxStatements = Integer.parseInt(prop
						.getProperty("MaxConcurrentStmts"));
			} catch (Exception e) {
				// A missing or non-numeric MaxConcurrentStmts gives 1.
				MaxStatements = 1;
			}
			try {
				PropertiesFile = prop.getProperty("PropertyFile");
				if (PropertiesFile != null) {
					in = new FileInputStream(path + "/WEB-INF/"
							+ PropertiesFile);
					ConnProps = new Properties();
					ConnProps.load(in);
					println("Loaded properties file :" + PropertiesFile);
					in.close();
					in = null;
				} else
					ConnProps = null;
			} catch (Exception e) {
				ConnProps = null;
				PropertiesFile = null;
				throwit = true;
				System.out.println("Error=" + e);
				throw new JspException(
						"Error in getting embedded property file:"
								+ PropertiesFile + ";Err=" + e);
			}
		} catch (FileNotFoundException e) {
			if (throwit)
				throw new JspException(" File not found: " + path
						+ "/WEB-INF/" + PropFileName
						+ " Diagnostics=" + e);
		} catch (Exception e) {
			if (throwit == true)
				throw new JspException("Error: " + e);
		}
		if (driver == null || driver.equals(""))
			driver = defaultDriver;
		// dbsource is never read from the file, so it always comes from the file name: mydb.prop
		// gives mydb. PropFileName must contain .prop, or substring receives -1 and throws.
		if (dbsource == null || dbsource.equals(""))
			dbsource = PropFileName.substring(0, PropFileName
					.lastIndexOf(".prop"));
		if (url == null || url.equals(""))
			url = defaultUrl;
		// With no url entry and mydb.prop, this gives jdbc:odbc:mydb.
		if (url.equals(defaultUrl))
			url += dbsource;
		if (ConcatStr == null || ConcatStr.equals(""))
			ConcatStr = "+";
		if (DatePrefix == null || DatePrefix.equals(""))
			DatePrefix = "'";
		if (DatePostfix == null || DatePostfix.equals(""))
			DatePostfix = "'";
		if (Schema == null || Schema.equals(""))
			Schema = null;
		if (Catalog == null || Catalog.equals(""))
			Catalog = null;
		// Derived after driver gets its default, so a file without a driver entry gives DbType
		// Access and the delimiters [ and ].
		if (DbType == null)
			DbType = DefaultDbType(driver);
		if (StartDelim == null)
			StartDelim = DefaultStartDelims(DbType);
		if (EndDelim == null)
			EndDelim = DefaultEndDelims(DbType);
	}

}
