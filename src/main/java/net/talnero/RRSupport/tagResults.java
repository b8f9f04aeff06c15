/*
 * Runs a SQL query against a data source described by a properties file and exposes the rows to
 * page tags as text, per-column value lists and type descriptions. Each constructor loads
 * connection settings, then handleQuery expands placeholders in the query, opens a connection,
 * splits the text at unquoted semicolons and executes each piece. If the last piece yields rows,
 * getMetaData records 1-based column metadata and buffers up to maxrows rows through next(), which
 * converts each column into FieldValue. Prepared queries stop after preparing: callers bind
 * parameters with the set methods and then call execute(). Rows can also be filtered through a
 * Range, joined with an embedded second query through row sets, or copied into another table
 * through generated CREATE and INSERT text.
 */
package net.talnero.RRSupport;

import com.sun.rowset.CachedRowSetImpl;
import com.sun.rowset.FilteredRowSetImpl;
import com.sun.rowset.JoinRowSetImpl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;

import javax.servlet.jsp.JspException;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.FilteredRowSet;
import javax.sql.rowset.JoinRowSet;

public class tagResults {
	/**
	 * Format codes for convertDate: DATE_PART through MM_DD_YYYY pick the output shape of a stored
	 * date value, and any other code yields an empty string.
	 */
	public static final int DATE_PART = 1;

	public static final int TIME_PART = 2;

	public static final int DATE_TIME = 3;

	public static final int YYYY_MM_DD = 4;

	public static final int JDBC_DATE = 5;

	public static final int MM_DD_YYYY = 6;

	/**
	 * Cursor modes accepted by the scrollable constructors. handleQuery maps SCROLLABLE to a
	 * scroll-sensitive read-only statement and UPDATEABLE to a forward-only updatable one.
	 * NON_SCROLLABLE, like the default 0, gets the driver's default statement.
	 */
	public static final int SCROLLABLE = 1;

	public static final int NON_SCROLLABLE = 2;

	public static final int UPDATEABLE = 3;

	/**
	 * Number of rows buffered into ResultList by getMetaData; the loop there stops once this
	 * reaches maxrows.
	 */
	public int RecordCount = 0;

	public String query;

	/**
	 * Connection, statement and cursor currently in use. close() releases all three and sets them
	 * to null, which next() and recreatePrepare take as the signal to reopen.
	 */
	public avConnection con = null;

	public Statement stmt = null;

	public ResultSet rs = null;

	public String Diag = "Result initiated";

	/**
	 * The column arrays below are sized numberOfColumns + 1 and filled from index 1, so column i
	 * of the result matches JDBC column i and slot 0 stays unused.
	 */
	public int numberOfColumns;

	public String colName[];

	public String tableName[];

	public int[] ColType;

	public boolean[] caseSen;

	public boolean[] writable;

	/**
	 * Text of each column for the current row, as written by next(). SQL NULL becomes an empty
	 * string. BLOB and CLOB columns are never written, so they keep whatever the slot held before.
	 */
	public String FieldValue[];

	/**
	 * Copy of FieldValue taken just before next(true) advances, so callers can compare a row with
	 * the one before it.
	 */
	public String PrevFieldValue[];

	public int precision[];

	public int scale[];

	/**
	 * One List per column, holding every value buffered by getMetaData in row order.
	 */
	public List[] ResultList;

	/**
	 * Schema name per column. It falls back to the catalog name when the driver reports none, and
	 * to an empty string when both are missing or fail.
	 */
	public String Schema[];

	/**
	 * Holds SCROLLABLE, NON_SCROLLABLE or UPDATEABLE; 0 means no mode was requested and plain
	 * statements are used.
	 */
	public int CursorScrollType = 0;

	/**
	 * Delimiters copied from the properties; this class only stores them.
	 */
	public String StartDelim;

	public String EndDelim;

	/**
	 * True when the rows came from a caller's ResultSet; next() then never tries to open its own
	 * connection.
	 */
	public boolean OutsideConn = false;

	/**
	 * Second query whose rows embedQuery joins to this one.
	 */
	public tagResults Join = null;

	/**
	 * This query's rows cached for the join. jrs is the join row set that replaces rs once
	 * convertToRowSet has run, and a non-null jrs means this side was already added.
	 */
	CachedRowSet crs = null;

	JoinRowSet jrs = null;

	String driver;

	String url;

	String user;

	String pwd;

	boolean multiConn = true;

	int MaxStatements = 1;

	String ConcatStr = "+";

	/**
	 * Text placed around date literals. handleQuery replaces a null or empty value from the
	 * properties with "%20" and passes both into the query expansion.
	 */
	String DatePrefix = "'";

	String DatePostfix = "'";

	String env = null;

	String datasrc = null;

	public boolean gotError = false;

	boolean debug = true;

	boolean isPrepared = false;

	byte dataBuff[]; 

	boolean savePrevious = false;

	boolean bTranslateConcat = false;

	/**
	 * Shared formatters: df parses stored date text, while datePart and timePart format the run
	 * date and converted values. pos and fieldPos are reused between calls, so each use resets
	 * their index first.
	 */
	private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private DateFormat datePart = DateFormat.getDateInstance(DateFormat.SHORT);

	private SimpleDateFormat timePart = new SimpleDateFormat("HH:mm:ss");

	private SimpleDateFormat mmddyyyyPart = new SimpleDateFormat("MM/dd/yyyy");

	private ParsePosition pos = new ParsePosition(0);

	/**
	 * Format next() uses to turn DATE, TIME and TIMESTAMP columns into text. df, which has no
	 * fraction part, parses only a prefix of this form, so convertDate can read it.
	 */
	private SimpleDateFormat jdbcdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

	private FieldPosition fieldPos = new FieldPosition(0);

	/**
	 * Row limit for buffering in getMetaData. The ResultSet constructor sets it to 0 so no rows
	 * are read ahead and the caller drives next() itself.
	 */
	int maxrows = Integer.MAX_VALUE;

	String atLine = "start";

	Properties ConnProps;

	/**
	 * Variable names and values used to expand the driver, url, user and password; both lists must
	 * be set for that expansion to happen.
	 */
	ArrayList<String> varName;

	ArrayList<String> varValue;

	/**
	 * Indices naming this query's side of a join. addMatch sets them, and convertToRowSet compares
	 * them with the source fields of each JoinPairs entry.
	 */
	int DataSrcInx;

	int TableInx;

	/**
	 * Loads settings from the file named after the data source plus ".prop" under pth, so datasrc
	 * "orders" reads "orders.prop". It then runs the query, with env added to the placeholder
	 * values used during expansion.
	 */
	public tagResults(String pth, String datasrc, String query, int maxrows, String env) throws JspException {
		this.datasrc = datasrc;
		this.env = env;
		avProperties props = new avProperties(pth, datasrc + ".prop");
		this.StartDelim = props.StartDelim;
		EndDelim = props.EndDelim;
		handleQuery(props, query, maxrows);
		return;

	}

	/**
	 * Same as the constructor above, but when bTranslateConcat is true the query's concatenation
	 * syntax is rewritten with the data source's ConcatStr before expansion. The flag must be set
	 * before handleQuery reads it.
	 */
	public tagResults(String pth, String datasrc, String query, int maxrows, String env, boolean bTranslateConcat)
			throws JspException {
		this.datasrc = datasrc;
		this.env = env;
		this.bTranslateConcat = bTranslateConcat;
		avProperties props = new avProperties(pth, datasrc + ".prop");
		this.StartDelim = props.StartDelim;
		EndDelim = props.EndDelim;
		handleQuery(props, query, maxrows);
	}

	/**
	 * With isPrepared true, handleQuery only prepares the statement. Rows appear once parameters
	 * are bound and execute() is called.
	 */
	public tagResults(String pth, String datasrc, String query, int maxrows, String env, boolean bTranslateConcat,
			boolean isPrepared) throws JspException {
		this.datasrc = datasrc;
		this.isPrepared = isPrepared;
		this.env = env;
		this.bTranslateConcat = bTranslateConcat;
		avProperties props = new avProperties(pth, datasrc + ".prop");
		this.StartDelim = props.StartDelim;
		EndDelim = props.EndDelim;
		handleQuery(props, query, maxrows);
	}

	/**
	 * Runs the query with no caller environment, so only the date delimiters and the run date and
	 * time are available for expansion.
	 */
	public tagResults(String pth, String datasrc, String query, int maxrows) throws JspException {
		this.datasrc = datasrc;
		avProperties props = new avProperties(pth, datasrc + ".prop");
		this.StartDelim = props.StartDelim;
		EndDelim = props.EndDelim;
		handleQuery(props, query, maxrows);
	}

	/**
	 * Checks the cursor mode before any connection is opened, and an unknown value throws without
	 * running the query. The mode is stored first because handleQuery reads CursorScrollType.
	 */
	public tagResults(String pth, String datasrc, String query, int maxrows,
			int scrollable) throws JspException {
		this.datasrc = datasrc;
		avProperties props = new avProperties(pth, datasrc + ".prop");
		this.StartDelim = props.StartDelim;
		this.EndDelim = props.EndDelim;
		this.CursorScrollType = scrollable;
		if (scrollable == SCROLLABLE || scrollable == NON_SCROLLABLE
				|| scrollable == UPDATEABLE) {
			handleQuery(props, query, maxrows);
		} else {
			throw new JspException("invalid scrollable value=" + scrollable);
		}
		return;

	}

	/**
	 * Prepared variant without extra environment values; the statement is prepared but not
	 * executed.
	 */
	public tagResults(String pth, String datasrc, String query, int maxrows,
			boolean isPrepared) throws JspException {
		this.datasrc = datasrc;
		this.isPrepared = isPrepared;
		avProperties props = new avProperties(pth, datasrc + ".prop");
		this.StartDelim = props.StartDelim;
		EndDelim = props.EndDelim;
		handleQuery(props, query, maxrows);
		return;
	}

	/**
	 * Prepared statement with a chosen cursor mode; handleQuery passes the matching scroll and
	 * concurrency settings to prepareStatement.
	 */
	public tagResults(String pth, String datasrc, String query, int maxrows,
			boolean isPrepared, int scrollable) throws JspException {
		this.datasrc = datasrc;
		this.isPrepared = isPrepared;
		avProperties props = new avProperties(pth, datasrc + ".prop");
		this.StartDelim = props.StartDelim;
		this.EndDelim = props.EndDelim;
		this.CursorScrollType = scrollable;
		if (scrollable == SCROLLABLE || scrollable == NON_SCROLLABLE
				|| scrollable == UPDATEABLE) {
			handleQuery(props, query, maxrows);
		} else {
			throw new JspException("invalid scrollable value=" + scrollable);
		}
		return;
	}

	/**
	 * Uses properties already loaded by the caller instead of reading a file.
	 */
	public tagResults(avProperties props, String query, int maxrows, String env)
			throws JspException {
		this.env = env;
		this.StartDelim = props.StartDelim;
		EndDelim = props.EndDelim;
		handleQuery(props, query, maxrows);
		return;
	}

	public tagResults(avProperties props, String query, int maxrows)
			throws JspException {
		this.StartDelim = props.StartDelim;
		EndDelim = props.EndDelim;
		handleQuery(props, query, maxrows);
		return;
	}

	/**
	 * Stores the variable lists before handleQuery so the connection settings are expanded with
	 * them.
	 */
	public tagResults(avProperties props, String query, int maxrows,
			ArrayList<String> n, ArrayList<String> v) throws JspException {
		this.varName = n;
		this.varValue = v;
		this.StartDelim = props.StartDelim;
		EndDelim = props.EndDelim;
		handleQuery(props, query, maxrows);
		return;
	}

	/**
	 * Wraps a ResultSet obtained elsewhere. Only column metadata is read, and because maxrows is 0
	 * no rows are buffered; the caller steps through rows with next().
	 */
	public tagResults(ResultSet rs) throws JspException {
		OutsideConn = true;
		this.rs = rs;
		this.maxrows = 0;
		try {
			getMetaData();
		} catch (SQLException e) {
			throw new JspException("Error-" + e);
		}
	}

	ArrayList<JoinPairs> JoinPairAry = null;

	/**
	 * Records which data source and table this query stands for, plus the pairs that describe join
	 * columns. Call this before embedQuery, whose matching compares these fields with each pair's
	 * source side.
	 */
	public void addMatch(int DataSrcInx, int TableInx,
			ArrayList<JoinPairs> JoinPairAry) {
		this.DataSrcInx = DataSrcInx;
		this.TableInx = TableInx;
		this.JoinPairAry = JoinPairAry;
	}

	/**
	 * Runs a second query with this object's row limit and concatenation setting, then joins its
	 * rows with this one's. The index arguments name the destination side of the join.
	 */
	public void embedQuery(String pth, String datasrc, String query,
			String env, int DataSrcInx, int TableInx,
			ArrayList<JoinPairs> JoinPairAry) throws JspException {
		Join = new tagResults(pth, datasrc, query, maxrows, env,
				bTranslateConcat);
		try {
			convertToRowSet(DataSrcInx, TableInx, JoinPairAry);
		} catch (SQLException e) {
			throw new JspException("Error-" + e);
		}
	}

	/**
	 * Same join, but the embedded query is built from loaded properties and the variable lists,
	 * with its own row limit.
	 */
	public void embedQuery(avProperties props, String query, int maxrows,
			ArrayList<String> n, ArrayList<String> v, int DataSrcInx,
			int TableInx, ArrayList<JoinPairs> JoinPairAry) throws JspException {
		Join = new tagResults(props, query, maxrows, n, v);
		try {
			convertToRowSet(DataSrcInx, TableInx, JoinPairAry);
		} catch (SQLException e) {
			throw new JspException("Error-" + e);
		}
	}

	/**
	 * Copies the rows into a filtered row set and installs r as its filter. r also gets a
	 * reference back to this object. The filtered set then becomes the cursor that next() reads
	 * from.
	 */
	public void AddRange(Range r) throws JspException {
		try {
			FilteredRowSet frs = new FilteredRowSetImpl();
			frs.populate(rs);
			frs.beforeFirst();
			frs.setFilter(r);
			r.setTagRslt(this);
			rs = frs;
		} catch (SQLException e) {
			throw new JspException("Error-" + e);
		}
	}

	/**
	 * On the first call, builds a join row set with this query's rows as the first member. They
	 * are matched on the source column of the first pair whose source equals this object's
	 * DataSrcInx and TableInx and whose destination equals the arguments. The parameters shadow
	 * the fields of the same name, so this.DataSrcInx is the source and DataSrcInx is the
	 * destination. The embedded query's rows are then added, matched on the destination column.
	 */
	private void convertToRowSet(int DataSrcInx, int TableInx, ArrayList<JoinPairs> JoinPairAry) throws SQLException, JspException {
		if (jrs == null) {
			jrs = new JoinRowSetImpl();
			crs = new CachedRowSetImpl();
			crs.populate(rs);
			Iterator iterator = JoinPairAry.iterator();
			JoinPairs jp;
			do {
				if (!iterator.hasNext())
					break;
				jp = (JoinPairs) iterator.next();
				if (jp.SrcDataSrcInx == this.DataSrcInx && jp.SrcTblInx == this.TableInx && jp.DestDataSrcInx == DataSrcInx
						&& jp.DestTblInx == TableInx) {
					// Field indices in JoinPairs are shifted by one to give JDBC's 1-based column
					// index, so a SrcFldInx of 0 joins on column 1.
					jrs.addRowSet(crs, jp.SrcFldInx + 1);
					break;
				}
			} while (true);
		}
		CachedRowSet JoinCrs = new CachedRowSetImpl();
		JoinCrs.populate(Join.rs);
		for (JoinPairs jp : JoinPairAry) {
			if (jp.SrcDataSrcInx == this.DataSrcInx && jp.SrcTblInx == this.TableInx && jp.DestDataSrcInx == DataSrcInx
					&& jp.DestTblInx == TableInx) {
				jrs.addRowSet(JoinCrs, jp.DestFldInx + 1);
				break;
			}
		}
		// Replacing rs before getMetaData makes it read the joined set, reloading column data and
		// row lists, instead of asking the statement for a result set.
		this.rs = jrs;
		getMetaData();
	}

	/**
	 * Copies connection settings from props, expands the query, opens a connection, creates the
	 * statement for the requested cursor mode and executes the query. Any SQL failure closes
	 * everything and surfaces as a JspException carrying the query text.
	 */
	private void handleQuery(avProperties props, String query, int maxrows)
			throws JspException {
		String atLine = "";
		driver = props.driver;
		url = props.url;
		user = props.user;
		pwd = props.pwd;
		multiConn = props.multiConn;
		MaxStatements = props.MaxStatements;
		ConnProps = props.ConnProps;
		ConcatStr = props.ConcatStr;
		DatePrefix = props.DatePrefix;
		DatePostfix = props.DatePostfix;
		// Empty delimiters fall back to "%20" so the expansion string always holds a value for
		// both names.
		if (DatePrefix == null || DatePrefix.equals(""))
			DatePrefix = "%20";
		if (DatePostfix == null || DatePostfix.equals(""))
			DatePostfix = "%20";
		try {
			if (bTranslateConcat)
				this.query = avParse.ConvertConcatString(query, ConcatStr);
			else
				this.query = query;
			// Builds the name=value list, joined with '&', that expandCmd substitutes into the
			// query. The caller's env comes first, then the date delimiters, then the current date
			// and time formatted with datePart and timePart.
			StringBuffer EnvBuffer = new StringBuffer();
			if (env != null) {
				EnvBuffer.append(env);
				EnvBuffer.append("&");
			}
			EnvBuffer.append("DatePrefix=");
			EnvBuffer.append(DatePrefix);
			EnvBuffer.append("&DatePostfix=");
			EnvBuffer.append(DatePostfix);
			Date RunDate = new Date();
			EnvBuffer.append("&RunDate=");
			EnvBuffer.append(datePart.format(RunDate));
			EnvBuffer.append("&RunTime=");
			EnvBuffer.append(timePart.format(RunDate));
			// Connection settings are expanded only when both lists were given, which happens only
			// through the constructor that takes them.
			if (varName != null && varValue != null) {
				driver = avParse.expandCmd(driver, varName, varValue);
				url = avParse.expandCmd(url, varName, varValue);
				user = avParse.expandCmd(user, varName, varValue);
				pwd = avParse.expandCmd(pwd, varName, varValue);
			}
			this.query = avParse.expandCmd(this.query, EnvBuffer.toString());
		} catch (Exception e) {
			throw new JspException(
					"Error Occurred in attempting to expand the sql command:" + e);
		}
		this.maxrows = maxrows;
		try {
			con = avConnectionManager.getConnection(this.driver, this.url,
					this.user, this.pwd, this.multiConn, MaxStatements,
					ConnProps);
			// Prepared queries return here without executing; execute() runs them after parameters
			// are bound.
			if (isPrepared) {
				if (CursorScrollType == SCROLLABLE) {
					stmt = con.prepareStatement(this.query,
							ResultSet.TYPE_SCROLL_SENSITIVE,
							ResultSet.CONCUR_READ_ONLY);
				} else if (CursorScrollType == UPDATEABLE) {
					stmt = con.prepareStatement(this.query,
							ResultSet.TYPE_FORWARD_ONLY,
							ResultSet.CONCUR_UPDATABLE);
				} else
					stmt = con.prepareStatement(this.query);
				return;
			}
			if (CursorScrollType == SCROLLABLE){
				stmt = con.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);
			} else if (CursorScrollType == UPDATEABLE){
				stmt = con.createStatement(ResultSet.TYPE_FORWARD_ONLY,
						ResultSet.CONCUR_UPDATABLE);
			} 
			else
				stmt = con.createStatement();

			atLine = "exec query";
			// execute the SQL accounting for embedded ';'
			boolean bExecStatus = false;
			// The array has one extra slot left as the zero char. This lets the loop visit index
			// iCharLen to flush the last piece, and lets the check after execution read caQuery[j]
			// there without leaving the array.
			int iCharLen = this.query.length();// get length of SQL string
			char[] caQuery = new char[iCharLen + 1];// create array with one
													// extra terminator slot
			this.query.getChars(0, iCharLen, caQuery, 0);
			int iLast = 0;
			// Splits at semicolons outside single quotes and runs each piece in turn on the same
			// statement. For "delete from t; select * from t" both pieces run and the select's
			// rows are read. A ';' followed only by blanks ends the loop, so no empty piece is
			// sent.
			for (int j = 0; j <= iCharLen; j++) {
				if (j == iCharLen || caQuery[j] == ';') {// yes execute
					String sSimpleStmt = String.copyValueOf(caQuery, iLast, j - iLast);
					bExecStatus = stmt.execute(sSimpleStmt);// execute statement
															// portion
					if (caQuery[j] == ';' && this.query.substring(j + 1).trim().length() == 0)
						break;
					iLast = j + 1; // compute next start pos
				} else {
					// have ; but inside quotes ?
					if (caQuery[j] == '\'') {
						// yes skip to the closing quote
						for (;;) {
							j++;
							if (caQuery[j] == '\'')
								break;
						}
					}
				}
			}
			// Only the last executed piece decides the outcome. If it gave an update count rather
			// than rows, as the update does in "select ...; update ...", the work is committed and
			// the connection closed with nothing buffered.
			if(!bExecStatus)
			{
				con.commit();
				close();
				return;
			}
			getMetaData();
			
		} catch (SQLException ex) {
			close();
			throw new JspException("SQL exception:" + ex.getMessage()
					+ "\n Query=" + this.query);
		}
	}
	/**
	 * Runs the prepared statement with whatever parameters are bound, first reopening the
	 * connection or statement if close() released them. rs and RecordCount are reset so
	 * getMetaData fetches the new result set and counts rows from zero. A statement that returns
	 * no rows is committed and the connection closed.
	 */
	public void execute() throws JspException {
		try {
			boolean bExecStatus = false;
			recreatePrepare();
			bExecStatus = ((PreparedStatement)stmt).execute();
			rs = null;
			RecordCount = 0;
			if(!bExecStatus)
			{
				con.commit();
				close();
				return;
			}
			getMetaData();
			
		} catch (SQLException ex) {
			close();
			throw new JspException("SQL exception:" + ex.getMessage() + "\n Query=" + query);
		}

	}

	private dbInfo dbm = null;

	/**
	 * Looks up schema information for the column's table through a dbInfo opened on first use and
	 * prints each entry; the method returns an empty string. Numbers above numberOfColumns throw.
	 */
	public String getFieldQualifier(int FieldNum) throws JspException,
			SQLException {
		if (FieldNum > this.numberOfColumns) {
			throw new JspException("Field Number error resquest=" + FieldNum
					+ ";numberOfColumns=" + this.numberOfColumns);
		}
		String cat = null;
		String schema = null;
		String table = null;
		if (dbm == null) {
			dbm = new dbInfo(datasrc, driver, url, user, pwd, multiConn, 1,
					this.ConnProps);
		}
		ArrayList<String> schemaInfo = dbm.getSchemaInfoForTable(tableName[FieldNum]);
		Iterator<String> iterator = schemaInfo.iterator();
		String inf;
		while (iterator.hasNext()) {
			inf = iterator.next();
			System.out.println("cat=" + inf);
		}
		return "";
	}

	/**
	 * Releases the connections of the dbInfo that getFieldQualifier creates; dbm exists only after
	 * that method has run.
	 */
	public void closeDbInfo() {
		dbm.CloseConns();
	}

	/**
	 * Reads column metadata into the 1-based arrays and creates an empty List per column. It then
	 * calls next() repeatedly, appending each column's converted text to its List, until maxrows
	 * rows are stored or the rows run out. If rs is already set (a caller's ResultSet, a filtered
	 * set or a joined set) that cursor is used; otherwise the statement's result set is fetched.
	 * The arrays are reallocated, so earlier values and lists are discarded.
	 */
	private void getMetaData() throws SQLException, JspException {
		if (rs == null) {
			rs = stmt.getResultSet();
		}
		ResultSetMetaData rsmd = rs.getMetaData();
		numberOfColumns = rsmd.getColumnCount();
		FieldValue = new String[numberOfColumns + 1];
		PrevFieldValue = new String[numberOfColumns + 1];
		colName = new String[numberOfColumns + 1];
		tableName = new String[numberOfColumns + 1];
		ColType = new int[numberOfColumns + 1];
		caseSen = new boolean[numberOfColumns + 1];
		writable = new boolean[numberOfColumns + 1];
		precision = new int[numberOfColumns + 1];
		scale = new int[numberOfColumns + 1];
		ResultList = new List[numberOfColumns + 1];
		Schema = new String[numberOfColumns + 1];
		for (int i = 1; i <= numberOfColumns; i++) {
			FieldValue[i] = "";
			colName[i] = rsmd.getColumnName(i);
			tableName[i] = rsmd.getTableName(i);
			ColType[i] = rsmd.getColumnType(i);
			caseSen[i] = rsmd.isCaseSensitive(i);
			writable[i] = rsmd.isWritable(i);
			Schema[i] = null; // by default assume no qualifier
			// Drivers may not support schema names; a failure is logged and the catalog fallback
			// below is tried.
			try {
				Schema[i] = rsmd.getSchemaName(i);
			} catch (Exception e) {
				System.out.println("cont getSchemaName err-" + e);
			}
			try {
				if (Schema[i] == null || "".equals(Schema[i])) {
					Schema[i] = rsmd.getCatalogName(i);
					if (Schema[i] != null && "".equals(Schema)) {
						Schema[i] = Schema + ".dbo";
					}
				}
			} catch (Exception e) {
				System.out.println("cont getSchemaName err-" + e);
				Schema[i] = "";
			}
			if (Schema[i] == null) {
				Schema[i] = "";
			}
			// Precision and scale feed ColDesc and FieldType; if the driver fails they stay 0.
			try {
				precision[i] = rsmd.getPrecision(i);
				scale[i] = rsmd.getScale(i);
			} catch (Exception e) {
				System.out.println("get precision error-" + e);
			}
			ResultList[i] = new List();
		}

		// With maxrows 10 and 25 rows, RecordCount ends at 10 and the cursor stays open on row 10.
		// When the rows run out first, next() closes a non-prepared query's cursor and connection,
		// so only the buffered lists and the last row's FieldValue remain.
		while (RecordCount < maxrows) {

			if (!next())
				break;
			// addToResultList
			for (int i = 1; i <= numberOfColumns; i++) {
				ResultList[i].addToList(Field(i));
			}

			RecordCount++;
		}
	}

	/**
	 * Takes the limit as text. It only affects later buffering, such as the next execute().
	 * Non-numeric text closes the connection before throwing.
	 */
	public void setMaxRows(String maxrows) throws JspException {
		try {
			this.maxrows = Integer.parseInt(maxrows);
		} catch (NumberFormatException e) {
			close();
			throw new JspException(e.getMessage());
		}
	}

	/**
	 * Returns the buffered values of a 1-based column; an out-of-range number closes the
	 * connection and throws.
	 */
	public List getList(int fld) throws JspException {
		if (fld <= numberOfColumns && fld >= 1) {
			return ResultList[fld];
		} else {
			close();
			throw new JspException("Field exception: Field Range is 1-"
					+ numberOfColumns + " requested was-" + fld);
		}
	}

	/**
	 * Column names match ignoring case and the first match wins, so with two columns named ID the
	 * lower-numbered one is returned.
	 */
	public List getList(String fld) throws JspException {
		for (int i = 1; i <= numberOfColumns; i++) {
			if (colName[i].equalsIgnoreCase(fld)) {
				return ResultList[i];
			}
		}
		close();
		throw new JspException("Field exception: Field not found :" + fld);
	}

	public void setDiag(String msg) {
		Diag = msg;
	}

	public ResultSet getResultSet() {
		return rs;
	}

	/**
	 * Reformats date text in the form next() produces, yyyy-MM-dd HH:mm:ss followed by a fraction.
	 * Null or empty input, and any unknown code, give an empty string. The shared ParsePosition is
	 * reset before each parse because parse advances it. df stops after the seconds, so the
	 * fraction is ignored.
	 */
	public String convertDate(String fld, int fmt) throws JspException {
		if (fld == null || fld.equals(""))
			return "";
		switch (fmt) {
		case DATE_PART:
			pos.setIndex(0);
			Date startD_T = df.parse(fld, pos);
			return datePart.format(startD_T);
		case TIME_PART:
			pos.setIndex(0);
			startD_T = df.parse(fld, pos);
			return timePart.format(startD_T);
		case DATE_TIME:
			pos.setIndex(0);
			startD_T = df.parse(fld, pos);
			return datePart.format(startD_T) + " " + timePart.format(startD_T);
		// Takes the first ten characters, which in the stored form are the year, month and day.
		case YYYY_MM_DD:
			return fld.substring(0, 10);
		// Returns the stored text unchanged.
		case JDBC_DATE:
			return fld;
		case MM_DD_YYYY:
			pos.setIndex(0);

			startD_T = df.parse(fld, pos);
			return mmddyyyyPart.format(startD_T);
		default:
			return "";
		}
	}

	/**
	 * Looks up a column by name and reformats its date text with one of the format codes.
	 */
	public String Field(String fld, int fmt) throws JspException {
		return convertDate(Field(fld), fmt);
	}

	/**
	 * Case-insensitive name lookup that returns the current row's text; an unknown name closes the
	 * connection before the exception.
	 */
	public String Field(String fld) throws JspException {
		for (int i = 1; i <= numberOfColumns; i++) {
			if (colName[i].equalsIgnoreCase(fld)) {
				return Field(i);
			}
		}
		close();
		throw new JspException("Field exception: Field not found :" + fld);
	}

	/**
	 * Returns the text converted by the last successful next(); before any row this is the empty
	 * string set by getMetaData.
	 */
	public String Field(int fld) throws JspException {
		if (fld <= numberOfColumns && fld >= 1) {
			return FieldValue[fld];
		} else {
			close();
			throw new JspException("Field exception: Field Range is 1-"
					+ numberOfColumns + " requested was-" + fld);
		}

	}

	/**
	 * Wraps the value in double quotes as it stands, so abc becomes "abc".
	 */
	public String QuotedField(int fld) throws JspException {
		return "\"" + Field(fld) + "\"";
	}

	public String QuotedField(String fld) throws JspException {
		return "\"" + Field(fld) + "\"";
	}

	/**
	 * Empty text, which is also how NULL is stored, gives 0. Other text must be a plain integer:
	 * "42" gives 42, while a decimal such as "4.5" raises NumberFormatException.
	 */
	public int getInt(int fld) throws JspException {
		String s = Field(fld);
		if (s.equals(""))
			return 0;
		else
			return Integer.parseInt(s);
	}

	public int getInt(String fld) throws JspException {
		String s = Field(fld);
		if (s.equals(""))
			return 0;
		else
			return Integer.parseInt(s);
	}

	/**
	 * Empty or NULL gives 0.0; otherwise Double.parseDouble applies, so "4.50" gives 4.5.
	 */
	public double getDouble(String fld) throws JspException {
		String s = Field(fld);
		if (s.equals(""))
			return 0;
		else
			return Double.parseDouble(s);
	}

	public double getDouble(int fld) throws JspException {
		String s = Field(fld);
		if (s.equals(""))
			return 0;
		else
			return Double.parseDouble(s);
	}

	/**
	 * Wraps the column's current text in a dataString.
	 */
	public dataString FieldDS(String fld) throws JspException {
		return new dataString(this.Field(fld));
	}

	/**
	 * Finds the column by name, ignoring case, and returns its category from FieldType(int).
	 */
	public String FieldType(String fld) throws JspException {
		// find column based on name
		for (int i = 1; i <= numberOfColumns; i++) {
			if (colName[i].equalsIgnoreCase(fld)) {
				return FieldType(i);
			}
		}
		close();
		throw new JspException("Field exception: Field not found :" + fld);
	}

	/**
	 * Generates table text with pageNum and lineNum, then one column per result column named F1,
	 * F2 and so on, typed by ColDesc. For a VARCHAR of precision 40 and a NUMERIC(10,2) the result
	 * is CREATE TABLE T ( pageNum INTEGER, lineNum INTEGER ,F1 VARCHAR(40),F2 NUMERIC(10,2)).
	 */
	public String createTable(String TableName) {
		StringBuffer sb = new StringBuffer("CREATE TABLE ");
		sb.append(TableName);
		sb.append(" ( pageNum INTEGER, lineNum INTEGER ");
		for (int i = 1; i <= numberOfColumns; i++) {
			sb.append(",F" + i);
			sb.append(" ");
			sb.append(ColDesc(i));
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Maps a column's JDBC type to a column type for createTable, using precision and scale from
	 * getMetaData. DOUBLE falls in the INTEGER group. Unknown codes are printed and become VARCHAR
	 * with the column's precision.
	 */
	public String ColDesc(int fld) {
		switch (ColType[fld]) {
		case Types.BIT:
		case Types.BOOLEAN:
			return "INTEGER";

		case Types.TINYINT:
		case Types.BIGINT:
		case Types.INTEGER:
		case Types.SMALLINT:
		case Types.DOUBLE:
			return "INTEGER";

		case Types.LONGVARBINARY:
		case Types.VARBINARY:
		case Types.BINARY:
		case Types.JAVA_OBJECT:
			return "BLOB";
		case Types.LONGVARCHAR:
		case Types.NULL:
		case Types.CHAR:
		case Types.VARCHAR: {
			return "VARCHAR(" + precision[fld] + ")";
		}
		case Types.NUMERIC:
		case Types.DECIMAL:
		case Types.FLOAT:
		case Types.REAL:
		{
			return "NUMERIC(" + precision[fld] + "," + scale[fld] + ")";
		}
		case Types.DATE:
		case Types.TIME:
		case Types.TIMESTAMP: {
			return "TIMESTAMP";
		}
		case Types.OTHER:
		{
			System.out.println("other");
			return "BLOB";
		}
		case Types.DISTINCT:
		case Types.STRUCT:
		case Types.ARRAY:
		case Types.REF:
			return "BLOB";
		case Types.BLOB:
		case Types.CLOB:
		{
			return "blob";
		}
		default:
			System.out.println("unknown =" + ColType[fld]);
			return "VARCHAR(" + precision[fld] + ")";
		}
	}

	/**
	 * Builds an insert with two placeholders for pageNum and lineNum plus one per column, matching
	 * createTable's layout; three columns give insert into T values ( ?, ?,?,?,?).
	 */
	public String CreateInsertStatement(String TableName) {
		StringBuffer sb = new StringBuffer("insert into ");
		sb.append(TableName);
		sb.append(" values ( ?, ?");
		for (int i = 1; i <= numberOfColumns; i++) {
			sb.append(",?");
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Binds page and line to parameters 1 and 2, binds column i of the current rs row to parameter
	 * i + 2, then runs the insert. Values come from the live cursor, not from FieldValue, so rs
	 * must be positioned on a row.
	 */
	public void updatePreparedStmt(int page, int line, PreparedStatement ps)
			throws Exception {
		ps.setInt(1, page);
		ps.setInt(2, line);
		for (int i = 1; i <= numberOfColumns; i++) {
			setPrepStmtField(ps, i + 2, i);
		}
		ps.executeUpdate();
	}

	/**
	 * Binds only the column named by FieldName (F1, F2, ...) to the parameter with the same
	 * number; a name that matches no column binds nothing.
	 */
	public void updateGroupStmt(PreparedStatement ps, String FieldName)
			throws Exception {
		for (int i = 1; i <= numberOfColumns; i++) {
			if (FieldName.equals("F" + i)) {
				setPrepStmtField(ps, i, i);
				break;
			}
		}
	}

	/**
	 * Copies column fld of the current row into parameter inx with a setter that suits its JDBC
	 * type. BIGINT goes through double, FLOAT and REAL through float, LONGVARCHAR through
	 * getLongVarChar, and unlisted types as strings.
	 */
	private void setPrepStmtField(PreparedStatement ps, int inx, int fld)
			throws Exception {
		switch (ColType[fld]) {
		case Types.BIT:
			ps.setByte(inx, rs.getByte(fld));
			break;
		case Types.TINYINT:
		case Types.INTEGER:
		case Types.SMALLINT:
		{
			ps.setInt(inx, rs.getInt(fld));
			break;
		}
		case Types.BIGINT:
		{
			ps.setDouble(inx, rs.getDouble(fld));
			break;
		}
		case Types.LONGVARBINARY:
		case Types.VARBINARY:
		case Types.BINARY:
		case Types.OTHER:
		case Types.JAVA_OBJECT:
		case Types.DISTINCT:
		case Types.STRUCT:
		case Types.ARRAY:
		case Types.REF:
			ps.setBytes(inx, rs.getBytes(fld));
			break;
		case Types.LONGVARCHAR:
			ps.setString(inx, getLongVarChar(fld));
			break;
		case Types.NUMERIC:
		case Types.DECIMAL:
			ps.setBigDecimal(inx, rs.getBigDecimal(fld));
			break;
		case Types.FLOAT:
		case Types.REAL:
		{
			ps.setFloat(inx, rs.getFloat(fld));
			break;
		}
		case Types.DOUBLE:
		{
			ps.setDouble(inx, rs.getDouble(fld));
			break;
		}
		case Types.DATE:
			ps.setDate(inx, rs.getDate(fld));
			break;
		case Types.TIME:
			ps.setTime(inx, rs.getTime(fld));
			break;
		case Types.TIMESTAMP: {
			ps.setTimestamp(inx, rs.getTimestamp(fld));
			break;
		}
		case Types.BLOB:
		{
			ps.setBlob(inx, rs.getBlob(fld));
			break;
		}
		case Types.CLOB:
			ps.setClob(inx, rs.getClob(fld));
			break;
		default:
			ps.setString(inx, rs.getString(fld));
			break;
		}
	}

	/**
	 * Maps a name such as F3 to column 3 and adds that column's value into UpdateFieldName of upd;
	 * a name that matches no column does nothing.
	 */
	public void addToResultSet(ResultSet upd, String UpdateFieldName,
			String FieldName) throws Exception {
		for (int i = 1; i <= numberOfColumns; i++) {
			if (FieldName.equals("F" + i)) {
				addValueToResultSet(upd, UpdateFieldName, i);
				return;
			}
		}
	}

	/**
	 * Adds the current row's value of column fld to the value already held in UpdateFieldName of
	 * upd, keeping a running total: with 5 stored and 3 in the row, the column becomes 8. Only
	 * numeric types are summed, BIGINT as double. Other types print a message and LONGVARCHAR is
	 * skipped silently. Nothing in this method calls updateRow.
	 */
	public void addValueToResultSet(ResultSet upd, String UpdateFieldName,
			int fld) throws Exception {
		switch (ColType[fld]) {
		case Types.BIT:
			System.out.println("Unsupported update BIT");
			break;
		case Types.TINYINT:
		case Types.INTEGER:
		case Types.SMALLINT:
		{
			upd.updateInt(UpdateFieldName, upd.getInt(UpdateFieldName)
					+ rs.getInt(fld));
			break;
		}
		case Types.BIGINT:
		{
			upd.updateDouble(UpdateFieldName, upd.getDouble(UpdateFieldName)
					+ rs.getDouble(fld));
			break;
		}
		case Types.LONGVARBINARY:
		case Types.VARBINARY:
		case Types.BINARY:
		case Types.OTHER:
		case Types.JAVA_OBJECT:
		case Types.DISTINCT:
		case Types.STRUCT:
		case Types.ARRAY:
		case Types.REF:
			System.out.println("Unsupported update LONGVARCHAR");
			break;
		case Types.LONGVARCHAR:
			break;
		case Types.NUMERIC:
		case Types.DECIMAL:
		{
			upd.updateBigDecimal(UpdateFieldName, upd
					.getBigDecimal(UpdateFieldName).add(rs.getBigDecimal(fld)));
			break;
		}
		case Types.FLOAT:
		case Types.REAL: {
			upd.updateFloat(UpdateFieldName, upd.getFloat(UpdateFieldName)
					+ rs.getFloat(fld));
			break;
		}
		case Types.DOUBLE:
		{
			upd.updateDouble(UpdateFieldName, upd.getDouble(UpdateFieldName)
					+ rs.getDouble(fld));
			break;
		}
		case Types.DATE: {
			System.out.println("Unsupported update DATE");
			break;
		}
		case Types.TIME:
			System.out.println("Unsupported update TIME");
			break;
		case Types.TIMESTAMP:
			System.out.println("Unsupported update TIMESTAMP");
			break;
		case Types.BLOB:
			System.out.println("Unsupported update LONGVARCHAR");
			break;
		case Types.CLOB:
			System.out.println("Unsupported update LONGVARCHAR");
			break;
		default:
			System.out.println("Unsupported update CHAR");
			break;
		}
	}

	/**
	 * Classifies a column for display as Boolean, Number, Amount, Text, Date, blob, unimplemented
	 * or unknown. Out-of-range numbers throw without closing the connection, unlike Field.
	 */
	public String FieldType(int fld) throws JspException {
		if (fld <= numberOfColumns && fld >= 1) {
			switch (ColType[fld]) {
			case Types.BIT:
			case Types.BOOLEAN:
				return "Boolean";
			case Types.TINYINT:
			case Types.BIGINT:
			case Types.INTEGER:
			case Types.SMALLINT:
			case Types.DOUBLE:
				return "Number";

			case Types.LONGVARBINARY:
			case Types.VARBINARY:
			case Types.BINARY:
			case Types.JAVA_OBJECT:
				return "unimplemented";

			case Types.LONGVARCHAR:
			case Types.NULL:
			case Types.CHAR:
			case Types.VARCHAR: {
				return "Text";
			}
			// For example, NUMERIC(10,2) reports Amount and NUMERIC(12,4) reports Number.
			case Types.NUMERIC:
			case Types.DECIMAL:
			case Types.FLOAT:
			case Types.REAL:
			{
				if (scale[fld] == 2) {// a scale of 2 is taken to mean an amount
					return "Amount";
				} else
					return "Number";
			}

			case Types.DATE:
			case Types.TIME:
			case Types.TIMESTAMP: {
				return "Date";
			}
			case Types.OTHER:
			{
				System.out.println("other");
				return "unknown";
			}
			case Types.DISTINCT:
			case Types.STRUCT:
			case Types.ARRAY:
			case Types.REF:
				return "Text";
			case Types.BLOB:
			case Types.CLOB:
				return "blob";
			default:
				System.out.println("unknown =" + ColType[fld]);
				return "unknown";
			}
		} else {
			throw new JspException("Field exception: Field Range is 1-"
					+ numberOfColumns + " requested was-" + fld);
		}
	}

	/**
	 * Reads the column as an ASCII stream line by line and joins the lines with a newline. So
	 * "a\r\nb\n" becomes "a\nb": line endings are normalised and a final line break is dropped. A
	 * NULL column gives an empty string, and any failure closes the connection before throwing.
	 */
	String getLongVarChar(int fld) throws JspException {
		try {
			InputStream is = rs.getAsciiStream(fld);
			if (is == null)
				return "";
			BufferedReader br = new BufferedReader(new InputStreamReader(is));
			String r;
			StringBuffer resp = new StringBuffer();
			boolean first = true;
			while ((r = br.readLine()) != null) {
				if (!first)
					resp.append("\n");
				first = false;
				resp.append(r);
			}
			br.close();
			is.close();
			return resp.toString();
		} catch (Exception e) {
			close();
			throw new JspException("Error getting data-" + e);
		}

	}

	/**
	 * Moves the cursor to an absolute row using JDBC numbering, where 1 is the first row and
	 * negative values count from the end. This needs a scrollable cursor, and driver errors are
	 * wrapped in JspException.
	 */
	public void positionRecordSet(int pos) throws JspException {
		try {
			rs.absolute(pos);
		} catch (Exception e) {
			throw new JspException("Error in positionRecordSet-" + e);
		}
	}

	public boolean next() throws JspException {
		return next(false);
	}

	/**
	 * Advances to the next row and converts each column to text in FieldValue. If close() released
	 * the connection and the rows did not come from outside, the driver class is loaded and a
	 * connection reopened. If rs is gone, a plain query is executed again from its first row. With
	 * savePrevious true, the current values are copied to PrevFieldValue first. Past the last row
	 * a non-prepared query is closed, while prepared ones stay open for another execute().
	 */
	public boolean next(boolean savePrevious) throws JspException {
		try {
			if (con == null && !OutsideConn) {
				close();
				try {
					Class.forName(driver);
				} catch (ClassNotFoundException cf) {
					throw new JspException("Class not found:" + driver + ":"
							+ cf);
				}
				con = avConnectionManager.getConnection(driver, url, user, pwd,
						multiConn, MaxStatements, ConnProps);
				if (con == null)
					throw new JspException("could not open connection");
			}
			// For a prepared query this only makes sure a statement exists, so rs stays null and
			// the call reports no row until execute() runs.
			if (rs == null) {
				if (isPrepared) {
					recreatePrepare();
				} else {
					if (stmt != null) {
						stmt.close();
						stmt = null;
					}
					stmt = con.createStatement();
					// Here the whole query text runs as one statement on a default statement,
					// without handleQuery's semicolon splitting or cursor mode.
					if (!stmt.execute(query)) { // no recordset so indicate none
												// were found
						return false;
					}
					rs = stmt.getResultSet();

				}
			}
			if (rs == null)
				return false;
			if (savePrevious) {
				for (int i = 1; i <= numberOfColumns; i++) {
					PrevFieldValue[i] = FieldValue[i];
				}
			}
			boolean r = rs.next();
			if (r) {
				for (int i = 1; i <= numberOfColumns; i++) {

					switch (ColType[i]) {
					case Types.BIT:
						FieldValue[i] = rs.getString(i);
						if (rs.wasNull()) FieldValue[i] = "";
						break;
					case Types.TINYINT:
					case Types.BIGINT:
					case Types.NUMERIC:
					case Types.DECIMAL:
					case Types.INTEGER:
					case Types.SMALLINT:
					case Types.FLOAT:
					case Types.REAL:
					case Types.DOUBLE: {
						FieldValue[i] = rs.getString(i);
						if (rs.wasNull()) FieldValue[i] = "";
						break;
					}
					case Types.LONGVARBINARY:
					case Types.VARBINARY:
					case Types.BINARY:
					case Types.OTHER:
					case Types.JAVA_OBJECT:
					case Types.DISTINCT:
					case Types.STRUCT:
					case Types.ARRAY:
					case Types.REF:
						FieldValue[i] = rs.getString(i);
						if (rs.wasNull()) FieldValue[i] = "";
						break;
					case Types.LONGVARCHAR:
						FieldValue[i] = getLongVarChar(i);
						break;

					case Types.NULL:
					case Types.CHAR:
					case Types.VARCHAR: {
						FieldValue[i] = rs.getString(i);
						if (rs.wasNull()) FieldValue[i] = "";
						break;
					}
					// Date and time columns are formatted with jdbcdate into text like yyyy-MM-dd
					// HH:mm:ss.S, the form convertDate expects. The buffer is new each time and
					// fieldPos is reset, because both are passed to format.
					case Types.DATE: {
						java.sql.Date tempdate = rs.getDate(i);
						if (rs.wasNull()) FieldValue[i] = "";
						else {
							fieldPos.setBeginIndex(0);
							StringBuffer sb = new StringBuffer();
							FieldValue[i] = jdbcdate.format(tempdate, sb,
									fieldPos).toString();
						}
						break;
					}
					case Types.TIME: {
						Time temptime = rs.getTime(i);
						if (rs.wasNull()) FieldValue[i] = "";
						else {
							fieldPos.setBeginIndex(0);
							StringBuffer sb = new StringBuffer();
							FieldValue[i] = jdbcdate
									.format(temptime, sb, fieldPos).toString();
						}
						break;
					}
					case Types.TIMESTAMP: {
						Timestamp tempstimestamp = rs.getTimestamp(i);
						if (rs.wasNull()) FieldValue[i] = "";
						else {
							fieldPos.setBeginIndex(0);
							StringBuffer sb = new StringBuffer();
							FieldValue[i] = jdbcdate
									.format(tempstimestamp, sb, fieldPos).toString();
						}
						break;
					}
					// BLOB and CLOB columns are skipped, so FieldValue keeps its previous content.
					case Types.BLOB:
					case Types.CLOB:
						break;
					default:
						FieldValue[i] = rs.getString(i);
						if (rs.wasNull()) FieldValue[i] = "";
						break;
					}
				}
			} else {
				if(!isPrepared)
					close();
			}
			return r;
		} catch (SQLException ex) {
			close();
			throw new JspException("SQL exception:" + ex.getMessage()
					+ "\n Query=" + query);
		}
	}

	/**
	 * Closes cursor, statement and connection in that order, then clears all three so later calls
	 * know to reopen.
	 */
	public void close() throws JspException {
		try {
			if (rs != null)
				rs.close();
			if (stmt != null)
				stmt.close();
			if (con != null)
			{
				con.close();
			}
			rs = null;
			stmt = null;
			con = null;

		} catch (SQLException ex) {
			throw new JspException("SQL exception:" + ex.getMessage());
		}
	}
	
	/**
	 * Reopens the connection if close() released it, and prepares the query again if no statement
	 * exists; otherwise the existing statement and its bound parameters are kept. After close(),
	 * parameters must be bound again because a fresh statement is prepared.
	 */
	private void recreatePrepare() throws JspException,SQLException{
		if (con == null) {
			close();
			con = avConnectionManager.getConnection(driver, url, user, pwd, multiConn, MaxStatements, ConnProps);
		}
		if (stmt == null) {
			stmt = con.prepareStatement(query);
			return;
		}
	}

	/**
	 * Each parameter setter first calls recreatePrepare so binding works after close(), then
	 * forwards to the PreparedStatement with the 1-based parameter index. SQL errors become
	 * JspException.
	 */
	public void setBigDecimal(int parameterIndex, BigDecimal x)
			throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setBigDecimal(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	/**
	 * length is the number of bytes the driver reads from x.
	 */
	public void setBinaryStream(int parameterIndex, InputStream x, int length)
			throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setBinaryStream(parameterIndex,x,length);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setBlob(int i, Blob x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setBlob(i,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setBoolean(int parameterIndex, boolean x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setBoolean(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setByte(int parameterIndex, byte x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setByte(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setBytes(int parameterIndex, byte[] x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setBytes(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setCharacterStream(int parameterIndex, Reader reader, int length)
			throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setCharacterStream(parameterIndex,reader,length);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setClob(int i, Clob x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setClob(i,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setDate(int parameterIndex, java.sql.Date x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setDate(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	/**
	 * The calendar supplies the time zone the driver uses to build the date value.
	 */
	public void setDate(int parameterIndex, java.sql.Date x, Calendar cal)
			throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setDate(parameterIndex,x,cal);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setDouble(int parameterIndex, double x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setDouble(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setFloat(int parameterIndex, float x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setFloat(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setLong(int parameterIndex, long x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setLong(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setNull(int parameterIndex, int sqlType) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setNull(parameterIndex,sqlType);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setNull(int paramIndex, int sqlType, String typeName)
			throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setNull(paramIndex,sqlType,typeName);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setShort(int parameterIndex, short x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setShort(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	/**
	 * setString and both setTime methods have package access, unlike the other setters.
	 */
	void setString(int parameterIndex, String x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setString(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	void setTime(int parameterIndex, Time x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setTime(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	void setTime(int parameterIndex, Time x, Calendar cal) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setTime(parameterIndex,x,cal);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setTimestamp(int parameterIndex, Timestamp x)
			throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setTimestamp(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
			throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setTimestamp(parameterIndex,x,cal);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}

	/**
	 * Like the other setters, this needs stmt to be a PreparedStatement, so it applies only to
	 * queries created as prepared ones.
	 */
	public void setInt(int parameterIndex, int x) throws JspException {
		try{
			recreatePrepare();
			((PreparedStatement)stmt).setInt(parameterIndex,x);
			return;
	        }
		catch(SQLException ex){
			throw new JspException("SQL exception:"+ex.getMessage());
       	}
	}
}
