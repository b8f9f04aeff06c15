/*
 * Turns a report definition stored in repository tables into SQL over the report's own data
 * source, and prints the rows through a formatter loaded from a property file. start loads the
 * header, columns, joins, filters, sort breaks, drill-downs and graphs into the fields, buildQuery
 * assembles SqlCommand from SelectExpr, FromClause, caWhere and caSort, and executeQuery runs it
 * and prints it through print_report_table. print_report_table walks every row, keeps Totals per
 * break level and counts rows in currentRow, which start uses to resume a report that ran out of
 * time. When joins span two data sources, CreateExMultipleSQLs issues one query per table and
 * adjustFieldInfo remaps each column into the merged row. For the FO styles the output goes to a
 * temporary file that renderFo turns into PDF or PostScript at the end of executeQuery.
 */
package net.talnero.RRSupport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.fop.apps.Driver;
import org.apache.fop.messaging.MessageHandler;
import org.xml.sax.InputSource;

/**
 * The report engine.
 * <p>
 * Reads a report's definition from the repository (rpttbl, rptflds, whereinf, sortinfo,
 * auxtbl/auxwhfld, drillmas/drilldet, graphinf), builds its SQL over the report's own
 * data source (WEB-INF/&lt;odbcinfo.datasrc&gt;.prop) with the run inputs, and prints the
 * report through the style's formatter file (ParamFile): headings, rows, sub-headers and
 * subtotals at the level breaks of the sort definitions, totals, drill-down links, and
 * page after page while the time of a page (MaxTime) allows.
 * <p>
 * Used as is for the tabular styles; avXReport (crosstab) and avTmpltReport (templates)
 * extend it. Call order: start, reportHeaders, buildQuery, executeQuery.
 */
public class avReport implements ifReport
{
	/**
	 * Key of the rpttbl row; every repository query of the definition is filtered by it.
	 */
	int rptid;
	String DatabaseName;		// the repository data source
	String datasrc = "";		// data source of the report's main table
	String sPath;
	HttpServletResponse gResponse = null;
	avProperties props = null;	// the repository connection

	String[] savedArgs;			// run inputs: name, value, name, value ...
	/**
	 * aInputVar and aInputVal are parallel lists, names and values at the same index, and are
	 * handed to avParse.expandCmd and tagResults to expand the SQL.
	 */
	ArrayList<String> aInputVar = new ArrayList<String>();
	ArrayList<String> aInputVal = new ArrayList<String>();
	/**
	 * Values substituted into ReportStartDelim by executeQuery; only whereHeader is set in this
	 * class.
	 */
	Properties varValues = new Properties();
	String propErrorText = null;

	String RptName = "";
	String RptColor = "";
	String HdrColor = "";
	String preamble = "";
	String postamble = "";
	String[] LineColor = new String[2];
	/**
	 * -1 means "not chosen by the caller": get_report_tbl then takes rptstyle from rpttbl.
	 */
	int RptStyle = -1;
	int RealRptStyle = 0;
	String TblType = "";
	int FieldCount = 0;
	/**
	 * One entry per report column in rptflds order; SelectExpr and FormVar use the same index.
	 */
	FieldInfo[] apFieldInfo = new FieldInfo[0];
	/**
	 * Collects every referenced field by data source and table; its SimpleJoin flag decides
	 * between one SQL query and queries joined in memory.
	 */
	TableJointer TableJoins = new TableJointer();
	/**
	 * Filters that can only be applied after the in-memory join, given to SqlResults.AddRange in
	 * executeQuery.
	 */
	Range JoinWhere = new Range();
	/**
	 * The WHERE condition without the keyword, "" when there is no filter; buildQuery adds " WHERE
	 * " only when it is not empty.
	 */
	String caWhere = "";
	/**
	 * Either "" or a text starting with " ORDER BY ", appended as is after the WHERE clause.
	 */
	String caSort = "";
	String SqlCommand = "";
	boolean PrintWhereHeader = false;
	StringBuffer whereHeader = new StringBuffer();
	int GraphCount = 0;
	tagResults SqlResults = null;
	avXFormatter xFormatter = null;
	String ReportStartDelim = "";
	String ReportEndDelim = "";
	String TableStartDelim = "";
	String TableEndDelim = "";
	String EmbeddedReportStartDelim = "";
	String EmbeddedReportEndDelim = "";
	String UrlContChar = "&";
	/**
	 * Set by the four-argument constructors: the report is printed inside another one and uses the
	 * Embedded delimiters and end line.
	 */
	boolean isEmbbededQuery = false;
	boolean bUseExternalStream = false;
	int isMobile = 0;
	/**
	 * 0 when the run shows only the graphs; start then also moves startat and endat beyond any
	 * row.
	 */
	int PrintReportYN = 1;
	/**
	 * Rows 1..startat are read and counted but not printed; the window of shown rows is startat <
	 * row <= endat.
	 */
	int startat = 0;
	int endat = 999999999;
	/**
	 * Rows read so far by print_report_table; after a timeout it is where the next page starts.
	 */
	int currentRow = 0;
	/**
	 * 1 when print_report_table stopped for time, so the next call to start continues at
	 * currentRow.
	 */
	int moreData = 0;
	int dontPrint = 0;
	double maxTime = 9999999;	// seconds a page may take
	StringBuffer inputURL = null;
	PrintWriter out = null;
	/**
	 * The caller's writer, kept while out writes to TmpFile; non-null exactly while output is
	 * diverted.
	 */
	PrintWriter saveOut = null;
	File TmpFile = null;
	String TmpFileName = null;

	String ParamFileName = null;
	int PrintLabel = 0;
	boolean HeadersWithLevelBreaks = false;
	boolean SaveReport = false;
	/**
	 * Run inputs keyed by upper-cased name, so get_input_field_value matches names in any case.
	 */
	HashMap<String, String> inputs = new HashMap<String, String>();	// keys in upper case
	int tblid;
	int unidisplay;
	int summary;
	String TblName = "";
	String TblSchema = "";
	String TblRef = "";			// the main table as written in the SQL
	String FilterCond = "";
	String QueryText = "";
	String FromClause = "";
	String StartDelim = "";
	String EndDelim = "";
	avProperties dataProps = null;
	/**
	 * The SQL expression of each column; also reused verbatim in WHERE and ORDER BY clauses.
	 */
	String[] SelectExpr = new String[0];
	/**
	 * Input name of a column bound to a "form:" variable, else null; such columns are selected as
	 * literals and never filtered.
	 */
	String[] FormVar = new String[0];
	ArrayList<Integer> AuxTblIds = new ArrayList<Integer>();
	ArrayList<JoinPairs> JoinPairAry = new ArrayList<JoinPairs>();
	/**
	 * Only the sorts with printtot 1, in sort order; index 0 is the outermost break level.
	 */
	SortInfo[] Breaks = new SortInfo[0];
	Drill[] Drills = new Drill[0];
	graphinf[] Graphs = new graphinf[0];
	/**
	 * Built on first use by expandFormula and reused for every later formula of the report.
	 */
	Properties FormulaProps = null;
	/**
	 * Cache of selectbl descriptions, including null for unknown codes, so each code is looked up
	 * once.
	 */
	HashMap<String, String> CondDesc = new HashMap<String, String>();
	/**
	 * The env of the last buildQuery, reused when a where clause is rebuilt.
	 */
	String lastEnv = "";
	/**
	 * Joins and auxiliary filters only, before the run-input filters, so rebuildWhereClause can
	 * derive the filters again from it.
	 */
	String baseWhere = "";
	/**
	 * Set by executeQuery; print_report_table compares the elapsed seconds since then with
	 * maxTime.
	 */
	long startTime = 0;

	/**
	 * The property list is turned into a null-terminated name/value array by toArgs.
	 */
	public avReport(Properties prop, String datasrc, String sRptid) throws JspException {
		this(toArgs(prop), datasrc, sRptid);
	}

	public avReport(Properties prop, String datasrc, String sRptid, String name) throws JspException {
		this(toArgs(prop), datasrc, sRptid, name);
	}

	public avReport(String[] args, String datasrc, String sRptid) throws JspException {
		DatabaseName = datasrc;
		// A blank, non-numeric or null id is reported as an invalid report id.
		try {
			rptid = Integer.parseInt(sRptid.trim());
		} catch (Exception e) {
			throw new JspException("Invalid report id: " + sRptid);
		}
		savedArgs = args;
		// Pairs are read until the first null name or a missing value slot; for
		// {"a","1","b",null,null} this gives a=1 and b="" and stops at the trailing null.
		for (int i = 0; args != null && i + 1 < args.length && args[i] != null; i += 2) {
			String val = args[i + 1] == null ? "" : args[i + 1];
			aInputVar.add(args[i]);
			aInputVal.add(val);
			inputs.put(args[i].toUpperCase(), val);
		}
		// A missing or non-numeric STARTAT input starts at the first row.
		try {
			startat = Integer.parseInt(get_input_field_value("STARTAT").trim());
		} catch (Exception e) {
			startat = 0;
		}
	}

	/**
	 * The name given here wins over rpttbl.rptname in get_report_tbl unless it is blank.
	 */
	public avReport(String[] args, String datasrc, String sRptid, String RptName) throws JspException {
		this(args, datasrc, sRptid);
		isEmbbededQuery = true;
		this.RptName = nz(RptName);
	}

	// name, value pairs of a property list, ending with null
	static String[] toArgs(Properties prop) {
		ArrayList<String> l = new ArrayList<String>();
		if (prop != null)
			for (Enumeration e = prop.propertyNames(); e.hasMoreElements();) {
				String n = (String) e.nextElement();
				l.add(n);
				l.add(prop.getProperty(n));
			}
		l.add(null);
		return l.toArray(new String[l.size()]);
	}

	static String nz(String s) {
		return s == null ? "" : s;
	}

	/**
	 * The value is wrapped in single quotes around the text that dataString produces for it.
	 */
	static String quote(String s) {
		return "'" + new dataString(s).toString() + "'";
	}

	/**
	 * Both null and non-numeric text fall into the catch, so def covers every unreadable value.
	 */
	static int toInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * Prints nothing until setFormattingFields has created xFormatter and its debug flag is on.
	 */
	void PrintDebug(String s) {
		if (xFormatter != null && xFormatter.bDebugOn)
			System.out.println("avReport " + rptid + ": " + s);
	}

	/** value of a run input, "" when missing; the name is matched in any case */
	String get_input_field_value(String name) {
		return nz(inputs.get(name.toUpperCase()));
	}

	void setValueArray(String var, String val) {
		varValues.setProperty(var, nz(val));
	}

	/**
	 * A null writer, as after setWriter(null), turns all printing into a no-op.
	 */
	void print(String s) throws JspException {
		if (s != null && out != null)
			out.print(s);
	}

	void println(String s) throws JspException {
		if (s != null && out != null)
			out.println(s);
	}

	/**
	 * Every definition query goes through the repository connection props, which start must have
	 * opened first.
	 */
	tagResults repository(String sql) throws JspException {
		return new tagResults(props, sql, 0);
	}

	// ------------------------------------------------------------------ ifReport

	public boolean RedirectOutput() {
		return saveOut != null;
	}

	/**
	 * Any other Writer is wrapped, so out is always a PrintWriter or null.
	 */
	public void setWriter(Writer w) {
		if (w == null)
			out = null;
		else
			out = (w instanceof PrintWriter) ? (PrintWriter) w : new PrintWriter(w);
	}

	public void setUseExternalStream(boolean mode) {
		bUseExternalStream = mode;
	}

	public void setRptStyle(int Style) {
		RptStyle = Style;
	}

	public void setParamFileName(String paramFileName) {
		ParamFileName = paramFileName;
	}

	/**
	 * Same field as setTimeout; the later call of the two wins.
	 */
	public void setMaxTime(int maxTime) {
		this.maxTime = maxTime;
	}

	public void setPrintLabel(int label) {
		PrintLabel = label;
	}

	public void setHeadersWithLevelBreaks(boolean label) {
		HeadersWithLevelBreaks = label;
	}

	/**
	 * Only a mobile run changes the answer, to the WML content type.
	 */
	public void setHttpHeadersAndTimeouts(HttpServletResponse resp) {
		if (resp != null && isMobile != 0)
			resp.setContentType("text/vnd.wap.wml");
	}

	public void setMobile(HttpServletResponse response) {
		isMobile = 1;
		setHttpHeadersAndTimeouts(response);
	}

	public void setSaveReport(boolean setIt) {
		SaveReport = setIt;
	}

	public void setTimeout(double t) {
		maxTime = t;
	}

	public boolean hasMoreData() {
		return moreData == 1;
	}

	public int getReportId() {
		return rptid;
	}

	public int start(HttpServletResponse resp, String pth, JspWriter out) throws JspException {
		return start(resp, pth, (Writer) out);
	}

	/**
	 * The writer is installed before start so that start can divert it to the FO temporary file.
	 */
	public int start(HttpServletResponse resp, String pth, Writer out) throws JspException {
		setWriter(out);
		return start(resp, pth);
	}

	public int start(String pth) throws JspException {
		return start(null, pth);
	}

	/** reads the report definition and prepares its query; returns the style */
	public int start(HttpServletResponse response, String pth) throws JspException {
		sPath = pth;
		gResponse = response;
		// The repository connection is opened once and kept for the next pages of the same report.
		if (props == null)
			props = new avProperties(sPath, DatabaseName + ".prop");
		// a report kept for its next page goes on after the rows already shown
		if (moreData == 1)
			startat = currentRow;
		// start runs again for each page, so the state built by the steps below is cleared first.
		TableJoins = new TableJointer();
		JoinWhere = new Range();
		whereHeader = new StringBuffer();
		PrintWhereHeader = false;
		JoinPairAry = new ArrayList<JoinPairs>();

		// Order matters: buildQueryDelims needs the data source read here, get_field_info needs
		// the delimiters, and get_where_info uses xFormatter, which setFormattingFields creates.
		get_report_tbl(rptid);
		RealRptStyle = RptStyle;

		if (!get_input_field_value("MOBILE").equals(""))
			setMobile(response);

		buildQueryDelims();
		get_field_info(rptid);
		setFormattingFields();

		caWhere = "";
		// A stored query has no auxiliary tables, so only the filters apply to it.
		if (!TblType.equalsIgnoreCase("Query")) {
			// get_join_info also rebuilds FromClause and registers the auxiliary tables that
			// get_aux_filter_info walks next.
			caWhere = get_join_info(rptid, caWhere);
			caWhere = get_aux_filter_info(rptid, caWhere);
			baseWhere = caWhere;
			caWhere = get_where_info(rptid, caWhere);
		} else {
			baseWhere = caWhere;
			caWhere = get_where_info(rptid, caWhere);
		}

		// Also fills Breaks, which print_report_table needs for its level breaks.
		caSort = get_sort_info(rptid);
		get_drill_down_info(rptid);
		get_graph_info(rptid);

		// a report with graphs shows the graphs only unless the table is asked for too
		if (GraphCount > 0 && isMobile == 0) {
			PrintReportYN = 0;
			if (get_input_field_value("PRINTREPORTYN").equals("1"))
				PrintReportYN = 1;
			else
				startat = endat = 999999999;
		}

		// PDF and PostScript styles write their FO output to a temporary file first, unless an
		// external stream or a mobile run takes the output.
		if ((RealRptStyle == 8 || RealRptStyle == 9 || RealRptStyle == 14 || RealRptStyle == 15) && !bUseExternalStream && isMobile == 0) {
			saveOut = out;
			try {
				TmpFile = File.createTempFile("RRp", ".fop", null);
				TmpFileName = TmpFile.getPath();
				// The FO text is written in UTF-8; renderFo reads the file back for FOP after
				// closing this writer.
				out = new PrintWriter(new BufferedWriter(new java.io.OutputStreamWriter(new FileOutputStream(TmpFile), "UTF-8")));
			} catch (IOException e) {
				throw new JspException("Error" + e);
			}
		}
		return RealRptStyle;
	}

	public void reportHeaders() throws JspException {
		if (gResponse != null)
			setHttpHeadersAndTimeouts(gResponse);
	}

	/** builds the SQL text; env holds the run inputs as a query string for &lt;@=name=@&gt; */
	public void buildQuery(String env) throws JspException {
		lastEnv = nz(env);
		StringBuffer sb = new StringBuffer("SELECT ");
		if (unidisplay == 1)
			sb.append("DISTINCT ");
		for (int i = 0; i < FieldCount; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append(SelectExpr[i]);
		}
		if (TblType.equalsIgnoreCase("Query")) {
			sb.append(" FROM (");
			sb.append(QueryText);
			// The alias rrq matches the column("rrq", ...) expressions that get_field_info builds
			// for stored queries.
			sb.append(") rrq");
		} else {
			sb.append(" FROM ");
			sb.append(FromClause);
		}
		if (!caWhere.equals("")) {
			sb.append(" WHERE ");
			sb.append(caWhere);
		}
		sb.append(caSort);
		String sql = sb.toString();
		// A failed expansion with env is only logged and the SQL goes on to the expansion with the
		// run inputs.
		if (!lastEnv.equals(""))
			try {
				sql = avParse.expandCmd(sql, lastEnv);
			} catch (Exception e) {
				PrintDebug("inputs not used for the query: " + e);
			}
		SqlCommand = avParse.expandCmd(sql, aInputVar, aInputVal);
		PrintDebug("SQL=" + SqlCommand);
	}

	/**
	 * Replaces the run-input filters with the given clauses: baseWhere, FilterCond and each
	 * non-blank clause, all in parentheses and joined with AND; for "" base and ["a=1", "", "b=2"]
	 * the result is "(a=1) AND (b=2)".
	 */
	public void rebuildWhereClause(ArrayList<String> ListOfWhereClauses) throws JspException {
		StringBuffer sb = new StringBuffer(baseWhere);
		if (!FilterCond.equals(""))
			sb.append(sb.length() > 0 ? " AND " : "").append("(").append(FilterCond).append(")");
		for (String clause : ListOfWhereClauses) {
			if (clause == null || clause.trim().equals(""))
				continue;
			if (sb.length() > 0)
				sb.append(" AND ");
			sb.append("(").append(clause).append(")");
		}
		caWhere = sb.toString();
		buildQuery(lastEnv);
	}

	/**
	 * Merges new inputs into both input stores and derives the filters again from baseWhere;
	 * explode calls this for each row of a nested report.
	 */
	public void rebuildWhereClause(Properties prop) throws JspException {
		for (Enumeration e = prop.propertyNames(); e.hasMoreElements();) {
			String n = (String) e.nextElement();
			String v = prop.getProperty(n);
			inputs.put(n.toUpperCase(), v);
			int i = aInputVar.indexOf(n);
			if (i >= 0)
				aInputVal.set(i, v);
			else {
				aInputVar.add(n);
				aInputVal.add(v);
			}
		}
		// get_where_info appends to the header and to JoinWhere, so both start empty to keep
		// earlier filters from piling up.
		whereHeader = new StringBuffer();
		PrintWhereHeader = false;
		JoinWhere = new Range();
		caWhere = get_where_info(rptid, baseWhere);
		buildQuery(lastEnv);
	}

	/** runs the query and prints the report; returns the rows read */
	public long executeQuery() throws JspException {
		// The page clock that print_report_table checks against maxTime starts here.
		startTime = System.currentTimeMillis();
		moreData = 0;
		// A single space stands for "no filter header" in the expansion of ReportStartDelim.
		if (PrintWhereHeader)
			setValueArray("whereHeader", whereHeader.toString());
		else
			setValueArray("whereHeader", " ");
		if (isEmbbededQuery)
			println(EmbeddedReportStartDelim);
		else
			println(avParse.expandCmd(ReportStartDelim, varValues));
		// A single data source runs SqlCommand; otherwise the tables are queried separately and
		// joined in memory, and adjustFieldInfo must follow the merge to point each column at its
		// place in the joined row.
		if (TableJoins.SimpleJoin) {
			SqlResults = new tagResults(dataProps, SqlCommand, 0, aInputVar, aInputVal);
		} else {
			SqlResults = CreateExMultipleSQLs();
			adjustFieldInfo();
			SqlResults.AddRange(JoinWhere);
		}

		// The formatter's templates see these values only after refresh.
		xFormatter.updateProps("RptColor", RptColor);
		xFormatter.updateProps("LineColor_0", LineColor[0]);
		xFormatter.updateProps("LineColor_1", LineColor[1]);
		xFormatter.updateProps("HdrColor", HdrColor);
		xFormatter.updateProps("color", RptColor);
		xFormatter.updateProps("preamble", preamble);
		xFormatter.updateProps("postamble", postamble);
		xFormatter.updateProps("EmbeddedReportEndDelim", EmbeddedReportEndDelim);
		xFormatter.updateProps("RptName", encode(RptName));
		xFormatter.refresh();

		// Rebuilds the run inputs as a query string without STARTAT for the formatter's links;
		// {"a","x y","STARTAT","20",null} gives "a=x+y".
		if (savedArgs != null) {
			inputURL = new StringBuffer();
			boolean inserted = false;
			for (int i = 0; i + 1 < savedArgs.length && savedArgs[i] != null; i += 2) {
				if (savedArgs[i].equalsIgnoreCase("STARTAT"))
					continue;
				if (inserted)
					inputURL.append(UrlContChar);
				inserted = true;
				inputURL.append(savedArgs[i]);
				inputURL.append("=");
				try {
					inputURL.append(URLEncoder.encode(nz(savedArgs[i + 1]), "UTF-8"));
				} catch (Exception e) {
				}
			}
			xFormatter.updateProps("Input", inputURL.toString());
		}

		print(TableStartDelim);
		// The result set is closed even when printing throws.
		try {
			print_report_table(startat, endat);
		} finally {
			SqlResults.close();
		}
		// CurrentRow is available to the NextPage template so the link can continue after the rows
		// shown.
		xFormatter.updateProps("CurrentRow", Integer.toString(currentRow));
		print(TableEndDelim);

		// A page cut short by the timeout ends with the NextPage link instead of the end line.
		if (moreData == 1)
			print(xFormatter.getProp("NextPage"));
		else if (dontPrint == 0)
			println(xFormatter.getProp(isEmbbededQuery ? "EmbeddedEndLine" : "EndLine"));

		// Graph data comes from every row read, so graphs are drawn only once the last page has
		// read the whole result.
		if (moreData != 1)
			createGraphs();

		println(isEmbbededQuery ? EmbeddedReportEndDelim : ReportEndDelim);

		// start wrote the FO output to TmpFile: render it as PostScript (9, 15) or PDF (8, 14)
		if (TmpFile != null && (RealRptStyle == 9 || RealRptStyle == 15))
			closePrintStreams();
		else if (TmpFile != null)
			closePdfFiles();
		// The flush also covers the non-FO styles, whose output is still buffered in out.
		if (out != null)
			out.flush();
		return currentRow;
	}

	/**
	 * Releases everything a report can hold open: its result set, the nested reports of exploded
	 * drill-downs, the diverted writer and the temporary FO file.
	 */
	public void TerminateReport() throws JspException {
		moreData = 0;
		if (SqlResults != null) {
			try {
				SqlResults.close();
			} catch (Exception e) {
			}
			SqlResults = null;
		}
		for (Drill d : Drills)
			if (d.Report_ptr != null) {
				d.Report_ptr.TerminateReport();
				d.Report_ptr = null;
			}
		if (saveOut != null) {
			// This closes the temporary file's writer before the caller's writer is put back.
			out.close();
			out = saveOut;
			saveOut = null;
		}
		if (TmpFile != null) {
			TmpFile.delete();
			TmpFile = null;
		}
	}

	public void valueBound(HttpSessionBindingEvent event) {
	}

	/**
	 * A report kept in the session is terminated when it is removed from the session; errors are
	 * ignored there.
	 */
	public void valueUnbound(HttpSessionBindingEvent event) {
		try {
			TerminateReport();
		} catch (Exception e) {
		}
	}

	// ------------------------------------------------------------------ the definition

	/** the report header (rpttbl) and its main table or query */
	void get_report_tbl(int rptid) throws JspException {
		tagResults tr = repository("SELECT rptname, rptcolor, hdrcolor, rptstyle, unidisplay, summary, "
				+ "preambletext, postambletext, tblid FROM rpttbl WHERE rptid = " + rptid);
		try {
			if (!tr.next())
				throw new JspException("Report " + rptid + " does not exist");
			// An embedded report keeps the name its caller passed, unless that name is blank.
			if (!isEmbbededQuery || nz(RptName).equals(""))
				RptName = tr.Field("rptname");
			RptColor = tr.Field("rptcolor");
			HdrColor = tr.Field("hdrcolor");
			if (RptStyle == -1)
				RptStyle = tr.getInt("rptstyle");
			unidisplay = tr.getInt("unidisplay");
			summary = tr.getInt("summary");
			preamble = tr.Field("preambletext");
			postamble = tr.Field("postambletext");
			tblid = tr.getInt("tblid");
		} finally {
			tr.close();
		}
		// The join through odbcinfo gives the name of the data source whose .prop file
		// buildQueryDelims loads.
		tr = repository("SELECT tblinfo.filtercond AS filtercond, dbtables.tblname AS tblname, "
				+ "dbtables.tbltype AS tbltype, dbtables.dbqid AS dbqid, dbtables.text1 AS tblschema, "
				+ "odbcinfo.datasrc AS odbcdatasrc FROM tblinfo, dbtables, odbcinfo WHERE tblinfo.tblid = " + tblid
				+ " AND tblinfo.dbtid = dbtables.dbtid AND dbtables.odbcid = odbcinfo.odbcid");
		int dbqid;
		try {
			if (!tr.next())
				throw new JspException("The table of report " + rptid + " does not exist");
			FilterCond = tr.Field("filtercond").trim();
			TblName = tr.Field("tblname");
			TblSchema = tr.Field("tblschema");
			TblType = tr.Field("tbltype");
			dbqid = tr.getInt("dbqid");
			datasrc = tr.Field("odbcdatasrc");
		} finally {
			tr.close();
		}
		if (TblType.equalsIgnoreCase("Query")) {
			tr = repository("SELECT sqlquery FROM dbquery WHERE dbqid = " + dbqid);
			try {
				// A stored query without a dbquery row leaves QueryText empty.
				QueryText = tr.next() ? tr.Field("sqlquery") : "";
			} finally {
				tr.close();
			}
		}
	}

	/** the delimiters of the report's data source */
	void buildQueryDelims() throws JspException {
		dataProps = new avProperties(true, sPath, datasrc + ".prop");
		StartDelim = nz(dataProps.StartDelim);
		EndDelim = nz(dataProps.EndDelim);
		TblRef = tableRef(TblName, TblSchema);
		FromClause = TblRef;
	}

	/**
	 * With no schema of its own the table falls back to the data source's Schema; for schema
	 * "dbo", delimiters "[" and "]" and table Orders this gives "dbo.[Orders]".
	 */
	String tableRef(String tblname, String schema) {
		if (nz(schema).equals("") && dataProps != null && dataProps.Schema != null)
			schema = dataProps.Schema;
		return (nz(schema).equals("") ? "" : schema + ".") + StartDelim + tblname + EndDelim;
	}

	/**
	 * For "dbo.[Orders]" and Name this gives "dbo.[Orders].[Name]".
	 */
	String column(String tblref, String fldname) {
		return tblref + "." + StartDelim + fldname + EndDelim;
	}

	/** the report's columns (rptflds with fldinfo and dbfields) */
	void get_field_info(int rptid) throws JspException {
		ArrayList<FieldInfo> fl = new ArrayList<FieldInfo>();
		ArrayList<String> exprs = new ArrayList<String>();
		ArrayList<String> forms = new ArrayList<String>();
		ArrayList<String> formulas = new ArrayList<String>();
		ArrayList<String> coltypes = new ArrayList<String>();
		tagResults tr = repository("SELECT * FROM rptflds WHERE rptid = " + rptid + " ORDER BY xtabtype, seq, rptfldid");
		try {
			while (tr.next()) {
				FieldInfo f = new FieldInfo();
				f.rptfldid = tr.getInt("rptfldid");
				f.fldid = tr.getInt("fldid");
				f.seq = tr.getInt("seq");
				f.flddesc = tr.Field("flddesc");
				f.colDisplay = tr.getInt("coldisplay");
				f.RptFmt = tr.Field("text1");
				// An empty crosstab type counts as "1".
				f.XtabType = tr.Field("xtabtype").trim().equals("") ? "1" : tr.Field("xtabtype").trim();
				f.beforetext = tr.Field("btext");
				f.aftertext = tr.Field("atext");
				f.columnWidth = tr.Field("colwidth");
				f.columnUnit = tr.Field("colwidthunit");
				f.RangeType = tr.getInt("crosstabvalues");
				f.sRangeStart = tr.Field("rangestart");
				f.sRangeEnd = tr.Field("rangeend");
				f.sRangeStep = tr.Field("rangestep");
				f.ListVals = tr.Field("listvalues");
				f.Other = tr.Field("listtitle");
				f.sRangeDateType = tr.Field("rangedatetype");
				int code = functionCode(tr.Field("func"));
				// For other styles a column is totalled only when its totals flag is 1, using its
				// function or SUM when none is set; totals 1 with func "avg" gives AVG_FUNCTION.
				if (RptStyle == 7)
					f.Totals = code;
				else
					f.Totals = tr.getInt("totals") == 1 ? (code == 0 ? SUM_FUNCTION : code) : 0;
				// Kept in lists so the second pass can run its own repository queries after this
				// result set is closed.
				coltypes.add(tr.Field("coltype"));
				formulas.add(tr.Field("formulatext"));
				f.fldType = tr.Field("formuladatatype");
				fl.add(f);
			}
		} finally {
			tr.close();
		}
		FieldCount = fl.size();
		apFieldInfo = fl.toArray(new FieldInfo[FieldCount]);
		SelectExpr = new String[FieldCount];
		FormVar = new String[FieldCount];
		boolean query = TblType.equalsIgnoreCase("Query");
		for (int i = 0; i < FieldCount; i++) {
			FieldInfo f = apFieldInfo[i];
			String tbl = TblRef, src = datasrc, expr;
			f.TblName = TblRef;
			// A FORMULA column has no database field; its expanded formula, in parentheses, is the
			// select expression.
			if (coltypes.get(i).equalsIgnoreCase("FORMULA")) {
				f.FormulaText = formulas.get(i);
				f.fldname = "";
				expr = "(" + expandFormula(f.FormulaText) + ")";
			} else {
				tr = repository("SELECT fldinfo.tblid AS tblid, fldinfo.formulatext AS formulatext, fldinfo.isdbfld AS isdbfld, "
						+ "fldinfo.format AS format, fldinfo.dispformat AS dispformat, fldinfo.text1 AS formvar, "
						+ "dbfields.fldname AS fldname, dbfields.fldtype AS fldtype FROM fldinfo, dbfields "
						+ "WHERE fldinfo.fldid = " + f.fldid + " AND fldinfo.dbfid = dbfields.dbfid");
				int ftblid;
				try {
					// A field without a dbfields row is read from fldinfo alone, with an empty
					// name and its format as type.
					if (!tr.next()) {
						tr.close();
						tr = repository("SELECT tblid, formulatext, isdbfld, format, dispformat, text1 AS formvar, "
								+ "'' AS fldname, format AS fldtype FROM fldinfo WHERE fldid = " + f.fldid);
						if (!tr.next())
							throw new JspException("Field " + f.fldid + " of column " + f.flddesc + " does not exist");
					}
					ftblid = tr.getInt("tblid");
					f.isDbFld = tr.getInt("isdbfld");
					f.Format = tr.Field("format");
					f.DisplayFmt = tr.Field("dispformat");
					f.fldname = tr.Field("fldname");
					f.fldType = f.isDbFld == 1 ? f.Format : tr.Field("fldtype");
					f.FormulaText = tr.Field("formulatext");
					if (tr.Field("formvar").startsWith("form:"))
						FormVar[i] = tr.Field("formvar");
				} finally {
					tr.close();
				}
				// A field of another table is qualified with that table and registered under that
				// table's data source.
				if (ftblid != tblid) {
					String[] t = tableOf(ftblid);
					tbl = tableRef(t[0], t[1]);
					src = t[2];
					f.TblName = tbl;
				}
				// The first matching rule wins: a form variable becomes a literal of the run
				// input, a database formula is expanded, a stored query column is taken from rrq,
				// and any other field is table.column.
				if (FormVar[i] != null)
					expr = sqlValue(get_input_field_value(FormVar[i]), f);
				else if (f.isDbFld == 1)
					expr = "(" + expandFormula(f.FormulaText) + ")";
				else if (query)
					expr = column("rrq", f.fldname);
				else
					expr = column(tbl, f.fldname);
			}
			// An empty report format falls back to the field's display format.
			if (nz(f.RptFmt).equals(""))
				f.RptFmt = nz(f.DisplayFmt);
			f.fldType = nz(f.fldType);
			SelectExpr[i] = expr;
			// The table and data source indexes that TableJoins reports after the add are what
			// adjustFieldInfo uses later.
			f.FieldInxInTable = TableJoins.addField(nz(f.fldname), f.TblName, src);
			f.DataSrcInx = TableJoins.getLastDataSrcInx();
			f.TableInx = TableJoins.getLastTblInx();
			// Result columns are counted from 1 in select order, so column i is at FieldValue[i +
			// 1].
			f.ColmnInfoInx = i + 1;
		}
	}

	/** function code of rptflds.func: a number, or a name of ifReport.functionName */
	static int functionCode(String func) {
		func = nz(func).trim();
		try {
			return Integer.parseInt(func);
		} catch (Exception e) {
		}
		String f = func.toLowerCase();
		if (f.startsWith("sum") || f.startsWith("tot"))
			return SUM_FUNCTION;
		if (f.startsWith("av"))
			return AVG_FUNCTION;
		if (f.startsWith("min"))
			return MIN_FUNCTION;
		if (f.startsWith("max"))
			return MAX_FUNCTION;
		if (f.startsWith("count"))
			return COUNT_FUNCTION;
		for (int i = 1; i < functionName.length; i++)
			if (functionName[i].equalsIgnoreCase(func))
				return i;
		return NONE_FUNCTION;
	}

	/** name, schema and data source of a table (tblinfo id) */
	String[] tableOf(int id) throws JspException {
		tagResults tr = repository("SELECT dbtables.tblname AS tblname, dbtables.text1 AS tblschema, odbcinfo.datasrc AS odbcdatasrc "
				+ "FROM tblinfo, dbtables, odbcinfo WHERE tblinfo.tblid = " + id
				+ " AND tblinfo.dbtid = dbtables.dbtid AND dbtables.odbcid = odbcinfo.odbcid");
		try {
			if (!tr.next())
				throw new JspException("Table " + id + " does not exist");
			return new String[] {tr.Field("tblname"), tr.Field("tblschema"), tr.Field("odbcdatasrc")};
		} finally {
			tr.close();
		}
	}

	/** a formula as stored (with &lt;@=__RR_FLD_n=@&gt; for the fields) in the SQL of the data source */
	String expandFormula(String text) throws JspException {
		if (nz(text).indexOf("<@=__RR_") < 0)
			return nz(text);
		if (FormulaProps == null) {
			StringBuffer ids = new StringBuffer(Integer.toString(tblid));
			tagResults tr = repository("SELECT tblid FROM auxtbl WHERE rptid = " + rptid);
			try {
				while (tr.next())
					ids.append(",").append(tr.getInt("tblid"));
			} finally {
				tr.close();
			}
			FormulaProps = new avTableProp(sPath, DatabaseName, ids.toString()).getRepExpProps(StartDelim, EndDelim);
		}
		return avParse.expandCmd(text, FormulaProps);
	}

	/** the formatter of the style (its ParamFile in WEB-INF) */
	void setFormattingFields() throws JspException {
		// No ParamFile means standard.prop; a mobile run always uses wml.prop instead.
		String pf = nz(ParamFileName).equals("") ? "standard.prop" : ParamFileName;
		if (isMobile != 0)
			pf = "wml.prop";	// a mobile run is written as a WML card
		xFormatter = new avXFormatter(sPath + "/WEB-INF/" + pf);
		xFormatter.updateProps("RptName", encode(RptName));
		xFormatter.updateProps("RptColor", RptColor);
		xFormatter.updateProps("color", RptColor);
		xFormatter.updateProps("HdrColor", HdrColor);
		xFormatter.updateProps("preamble", preamble);
		xFormatter.updateProps("postamble", postamble);
		// The delimiters read below are taken after refresh has applied the updated values.
		xFormatter.refresh();
		ReportStartDelim = nz(xFormatter.ReportStartDelim);
		ReportEndDelim = nz(xFormatter.ReportEndDelim);
		TableStartDelim = nz(xFormatter.TableStartDelim);
		TableEndDelim = nz(xFormatter.TableEndDelim);
		EmbeddedReportStartDelim = nz(xFormatter.EmbeddedReportStartDelim);
		EmbeddedReportEndDelim = nz(xFormatter.EmbeddedReportEndDelim);
		UrlContChar = xFormatter.UrlContChar == null ? "&" : xFormatter.UrlContChar;
		// A line colour missing from the formatter falls back to the report colour.
		for (int i = 0; i < 2; i++) {
			String c = xFormatter.getProp("LineColor_" + i);
			LineColor[i] = c == null ? nz(RptColor) : c;
		}
	}

	/** joins of the additional sources (auxtbl, auxwhfld) */
	String get_join_info(int rptid, String where) throws JspException {
		AuxTblIds.clear();
		ArrayList<int[]> aux = new ArrayList<int[]>();
		// num1 picks the join kind: 1 LEFT, 2 RIGHT, anything else INNER.
		tagResults tr = repository("SELECT auxtblid, tblid, num1 FROM auxtbl WHERE rptid = " + rptid + " ORDER BY seq, auxtblid");
		try {
			while (tr.next())
				aux.add(new int[] {tr.getInt("auxtblid"), tr.getInt("tblid"), tr.getInt("num1")});
		} finally {
			tr.close();
		}
		StringBuffer from = new StringBuffer(TblRef);
		for (int[] a : aux) {
			AuxTblIds.add(a[0]);
			String[] t = tableOf(a[1]);
			String ref = tableRef(t[0], t[1]);
			StringBuffer on = new StringBuffer();
			tr = repository("SELECT * FROM auxwhfld WHERE auxtblid = " + a[0] + " ORDER BY seq, auxfldid");
			try {
				while (tr.next()) {
					// Rows with an input type are filters, and rows without a compared field carry
					// no join condition.
					if (!tr.Field("inputtype").trim().equals("") || tr.getInt("auxfldcmp") == 0)
						continue;	// a filter, see get_aux_filter_info
					String[] dest = fieldColumn(tr.getInt("tblfld"));
					String[] src = fieldColumn(tr.getInt("auxfldcmp"));
					// Fields of two data sources cannot meet in one SQL statement, so both are
					// registered and the pair is joined in memory.
					if (!dest[2].equals(src[2])) {
						// sources in two data sources are joined in memory
						int df = TableJoins.addField(dest[3], dest[0], dest[2]);
						int ddi = TableJoins.getLastDataSrcInx(), dti = TableJoins.getLastTblInx();
						int sf = TableJoins.addField(src[3], src[0], src[2]);
						JoinPairAry.add(new JoinPairs(sf, TableJoins.getLastTblInx(), TableJoins.getLastDataSrcInx(), df, dti, ddi));
						continue;
					}
					// Consecutive conditions use their stored andor, AND when it is empty.
					if (on.length() > 0)
						on.append(" ").append(nz(tr.Field("andor")).equals("") ? "AND" : tr.Field("andor")).append(" ");
					on.append(dest[1]).append(" ").append(tr.Field("cond")).append(" ").append(src[1]);
				}
			} finally {
				tr.close();
			}
			// A table with no ON condition is added as a plain comma-separated table only in the
			// single-query case; otherwise it stays out of the SQL.
			if (on.length() == 0) {
				if (TableJoins.SimpleJoin)
					from.append(", ").append(ref);
				continue;
			}
			// For a LEFT join on T.a = U.b this appends " LEFT JOIN U ON (T.a = U.b)".
			from.append(a[2] == 1 ? " LEFT JOIN " : a[2] == 2 ? " RIGHT JOIN " : " INNER JOIN ");
			from.append(ref).append(" ON (").append(on).append(")");
		}
		FromClause = from.toString();
		return where;
	}

	/** table, column expression, data source and column name of a field (fldinfo id) */
	String[] fieldColumn(int fldid) throws JspException {
		tagResults tr = repository("SELECT fldinfo.tblid AS tblid, dbfields.fldname AS fldname FROM fldinfo, dbfields "
				+ "WHERE fldinfo.fldid = " + fldid + " AND fldinfo.dbfid = dbfields.dbfid");
		int ftblid;
		String name;
		try {
			if (!tr.next())
				throw new JspException("Join field " + fldid + " does not exist");
			ftblid = tr.getInt("tblid");
			name = tr.Field("fldname");
		} finally {
			tr.close();
		}
		String[] t = tableOf(ftblid);
		String ref = tableRef(t[0], t[1]);
		return new String[] {ref, column(ref, name), t[2], name};
	}

	/** filters on the additional sources' fields (auxwhfld rows with an input) */
	String get_aux_filter_info(int rptid, String where) throws JspException {
		StringBuffer sb = new StringBuffer(where);
		for (int id : AuxTblIds) {
			tagResults tr = repository("SELECT * FROM auxwhfld WHERE auxtblid = " + id + " ORDER BY seq, auxfldid");
			try {
				while (tr.next()) {
					String type = tr.Field("inputtype").trim();
					if (type.equals(""))
						continue;
					String val = type.equalsIgnoreCase("VALUE") ? tr.Field("inputvalue") : get_input_field_value(tr.Field("inputfieldname"));
					if (val.equals(""))
						continue;
					String[] c = fieldColumn(tr.getInt("tblfld"));
					if (sb.length() > 0)
						sb.append(" AND ");
					// The value is always written as a quoted text literal, whatever the column
					// type.
					sb.append(c[1]).append(" ").append(tr.Field("cond")).append(" ").append(quote(val));
				}
			} finally {
				tr.close();
			}
		}
		return sb.toString();
	}

	/**
	 * -1 means the field is not a column of this report; callers skip such rows.
	 */
	int fieldIndex(int rptfldid) {
		for (int i = 0; i < FieldCount; i++)
			if (apFieldInfo[i].rptfldid == rptfldid)
				return i;
		return -1;
	}

	/** selectbl description of a CONDITION code, null when there is none */
	String conditionDescription(String code) throws JspException {
		if (!CondDesc.containsKey(code)) {
			tagResults tr = repository("SELECT description FROM selectbl WHERE selectid = 'CONDITION' AND val = " + quote(code));
			try {
				CondDesc.put(code, tr.next() ? tr.Field("description") : null);
			} finally {
				tr.close();
			}
		}
		return CondDesc.get(code);
	}

	static boolean isNumber(String type) {
		String t = nz(type).toLowerCase();
		return t.equals("number") || t.equals("amount") || t.equals("int") || t.equals("long") || t.equals("single")
				|| t.equals("integer") || t.equals("double") || t.equals("float") || t.equals("currency");
	}

	/** a run-time value as an SQL literal for the type of the field */
	String sqlValue(String v, FieldInfo f) {
		if (isNumber(f.fldType))
			try {
				Double.parseDouble(v.trim());
				return v.trim();
			} catch (Exception e) {
			}
		if (f.fldType.equalsIgnoreCase("Date"))
			return "<@=DatePrefix=@>" + new dataString(v.trim()) + "<@=DatePostfix=@>";
		return quote(v);
	}

	/** the filters (tblinfo.filtercond, whereinf with the run inputs, crosstab drill-through) */
	String get_where_info(int rptid, String where) throws JspException {
		StringBuffer sb = new StringBuffer(where);
		if (!FilterCond.equals("")) {
			if (sb.length() > 0)
				sb.append(" AND ");
			sb.append("(").append(FilterCond).append(")");
		}
		StringBuffer group = new StringBuffer();
		// Filter lines in the header are separated by the formatter's NewLine, or "<br>" when it
		// has none.
		String nl = xFormatter == null || xFormatter.NewLine == null ? "<br>" : xFormatter.NewLine;
		tagResults tr = repository("SELECT whereinf.whereid AS whereid, whereinf.rptfldid AS rptfldid, whereinf.andor AS andor, "
				+ "whereinf.condition AS cond, whereinf.inputtype AS inputtype, whereinf.inputvalue AS inputvalue, "
				+ "whereinf.num1 AS displayfilter FROM whereinf, rptflds WHERE rptflds.rptid = " + rptid
				+ " AND rptflds.rptfldid = whereinf.rptfldid ORDER BY whereinf.seq, whereinf.whereid");
		try {
			while (tr.next()) {
				int i = fieldIndex(tr.getInt("rptfldid"));
				if (i < 0 || FormVar[i] != null)
					continue;	// a query's form variable goes into the query text
				FieldInfo f = apFieldInfo[i];
				String whereid = tr.Field("whereid");
				String cond = tr.Field("cond").trim();
				String desc = nz(conditionDescription(cond));
				// A run-time condition takes its code from the input where<whereid>; the filter is
				// skipped when that code is unknown or again run-time.
				if (desc.equalsIgnoreCase("choose at run-time")) {
					cond = get_input_field_value("where" + whereid).trim();
					desc = conditionDescription(cond);
					if (desc == null || desc.equalsIgnoreCase("choose at run-time"))
						continue;
				}
				boolean between = desc.equalsIgnoreCase("is between") || cond.equalsIgnoreCase("BETWEEN");
				// The upper bound of a between filter comes from and<whereid>, the value from
				// input<whereid> or, failing that, from the field's form variable input.
				String val, val2 = get_input_field_value("and" + whereid);
				if (tr.Field("inputtype").equalsIgnoreCase("VALUE"))
					val = tr.Field("inputvalue");
				else {
					val = get_input_field_value("input" + whereid);
					String fv = formVarOf(f.fldid);
					if (val.equals("") && !fv.equals(""))
						val = get_input_field_value(fv);
				}
				// An empty value skips the filter, except a between whose upper bound alone is
				// given.
				if (val.equals("") && !(between && !val2.equals("")))
					continue;	// an empty input skips the filter
				String c;
				// Between with one bound becomes an open range: value 5 with no upper bound gives
				// expr >= 5, only an upper bound 9 gives expr <= 9.
				if (!between)
					c = SelectExpr[i] + " " + cond + " " + sqlValue(val, f);
				else if (val2.equals(""))
					c = SelectExpr[i] + " >= " + sqlValue(val, f);
				else if (val.equals(""))
					c = SelectExpr[i] + " <= " + sqlValue(val2, f);
				else
					c = SelectExpr[i] + " BETWEEN " + sqlValue(val, f) + " AND " + sqlValue(val2, f);
				// When the rows are joined in memory, plain comparisons go to JoinWhere; between
				// filters stay in the SQL.
				if (!TableJoins.SimpleJoin && !between) {
					JoinWhere.addFilter(f, val, nz(tr.Field("andor")).equals("") ? "AND" : tr.Field("andor"), cond);
				} else {
					if (group.length() > 0)
						group.append(" ").append(tr.Field("andor").equalsIgnoreCase("OR") ? "OR" : "AND").append(" ");
					group.append(c);
				}
				// Filters flagged for display are listed in the whereHeader shown through
				// ReportStartDelim.
				if (tr.getInt("displayfilter") == 1) {
					PrintWhereHeader = true;
					if (whereHeader.length() > 0)
						whereHeader.append(nl);
					whereHeader.append(encode(f.flddesc)).append(" ").append(desc).append(" ").append(avParse.encHtml(val));
					if (between && !val2.equals(""))
						whereHeader.append(" and ").append(avParse.encHtml(val2));
				}
			}
		} finally {
			tr.close();
		}
		// The group is parenthesised so its OR terms cannot bind to the conditions around it.
		if (group.length() > 0) {
			if (sb.length() > 0)
				sb.append(" AND ");
			sb.append("(").append(group).append(")");
		}
		// drill-through from a crosstab cell: COND<rptfldid>, DDF<rptfldid>, DDG<rptfldid>
		for (int i = 0; i < FieldCount; i++) {
			FieldInfo f = apFieldInfo[i];
			String cond = get_input_field_value("COND" + f.rptfldid);
			if (cond.equals("") || FormVar[i] != null)
				continue;
			String v1 = sqlValue(get_input_field_value("DDF" + f.rptfldid), f);
			String v2 = sqlValue(get_input_field_value("DDG" + f.rptfldid), f);
			String c;
			// LT and GT compare with the first value, BET1 is half open and BET2 closed;
			// COND12=BET1, DDF12=10, DDG12=20 on a number field gives expr >= 10 AND expr < 20,
			// and any other code means equality.
			if (cond.equals("LT"))
				c = SelectExpr[i] + " < " + v1;
			else if (cond.equals("GT"))
				c = SelectExpr[i] + " > " + v1;
			else if (cond.equals("BET1"))
				c = SelectExpr[i] + " >= " + v1 + " AND " + SelectExpr[i] + " < " + v2;
			else if (cond.equals("BET2"))
				c = SelectExpr[i] + " >= " + v1 + " AND " + SelectExpr[i] + " <= " + v2;
			else
				c = SelectExpr[i] + " = " + v1;
			if (sb.length() > 0)
				sb.append(" AND ");
			sb.append(c);
		}
		return sb.toString();
	}

	// the input name of a field bound to a query's form variable (fldinfo.text1), else ""
	String formVarOf(int fldid) throws JspException {
		tagResults tr = repository("SELECT text1 FROM fldinfo WHERE fldid = " + fldid);
		try {
			return tr.next() ? tr.Field("text1") : "";
		} finally {
			tr.close();
		}
	}

	/** the sort clause, and the level breaks of the sorts that print totals */
	String get_sort_info(int rptid) throws JspException {
		StringBuffer sb = new StringBuffer();
		ArrayList<SortInfo> breaks = new ArrayList<SortInfo>();
		tagResults tr = repository("SELECT sortinfo.* FROM sortinfo, rptflds WHERE rptflds.rptid = " + rptid
				+ " AND rptflds.rptfldid = sortinfo.rptfldid ORDER BY sortinfo.seq, sortinfo.sortid");
		try {
			while (tr.next()) {
				SortInfo s = new SortInfo();
				s.sortid = tr.getInt("sortid");
				s.rptfldid = tr.getInt("rptfldid");
				s.seq = tr.getInt("seq");
				s.ord = tr.Field("ord");
				s.printtot = tr.getInt("printtot");
				s.TotColor = tr.Field("totcolor");
				s.PrintOthfldId = tr.Field("printothfldid");
				s.totMsg = tr.Field("totmessage");
				s.printMsg = tr.getInt("printmessage");
				s.PrintPageBreak = tr.getInt("num1");
				// For printtot 2 the input sort<sortid> names the column, and sortorder_<sortid>
				// may override the order; no column chosen skips the sort.
				if (s.printtot == 2) {	// the field and order are chosen at run time
					s.rptfldid = toInt(get_input_field_value("sort" + s.sortid), 0);
					if (s.rptfldid == 0)
						continue;
					if (!get_input_field_value("sortorder_" + s.sortid).equals(""))
						s.ord = get_input_field_value("sortorder_" + s.sortid);
				}
				s.fldNum = fieldIndex(s.rptfldid);
				if (s.fldNum < 0)
					continue;
				s.fldname = apFieldInfo[s.fldNum].fldname;
				s.fldid = apFieldInfo[s.fldNum].fldid;
				sb.append(sb.length() == 0 ? " ORDER BY " : ", ");
				sb.append(SelectExpr[s.fldNum]);
				// Any order text starting with DESC, in any case, sorts descending; everything
				// else sorts ascending.
				if (nz(s.ord).trim().toUpperCase().startsWith("DESC"))
					sb.append(" DESC");
				if (s.printtot == 1)
					breaks.add(s);
			}
		} finally {
			tr.close();
		}
		Breaks = breaks.toArray(new SortInfo[breaks.size()]);
		return TableJoins.SimpleJoin ? sb.toString() : "";
	}

	/** drill-down definitions of this report (drillmas, drilldet) */
	void get_drill_down_info(int rptid) throws JspException {
		ArrayList<Drill> dl = new ArrayList<Drill>();
		tagResults tr = repository("SELECT drillmas.drilldownid AS drilldownid, drillmas.drilldownname AS drilldownname, "
				+ "drillmas.destrptid AS destrptid, drillmas.num1 AS explode, rpttbl.rptstyle AS rptstyle "
				+ "FROM drillmas, rpttbl WHERE drillmas.srcrptid = " + rptid
				+ " AND rpttbl.rptid = drillmas.destrptid ORDER BY drillmas.drilldownid");
		try {
			while (tr.next()) {
				Drill d = new Drill();
				d.DrillDownId = tr.getInt("drilldownid");
				d.DrillDownName = tr.Field("drilldownname");
				d.DestRptId = tr.getInt("destrptid");
				d.Explode = tr.getInt("explode");
				d.Style = tr.getInt("rptstyle");
				dl.add(d);
			}
		} finally {
			tr.close();
		}
		for (Drill d : dl) {
			DrillDetail last = null;
			tr = repository("SELECT srcfieldid, destfieldid FROM drilldet WHERE drilldownid = " + d.DrillDownId + " ORDER BY drilldetailid");
			try {
				while (tr.next()) {
					DrillDetail dd = new DrillDetail();
					dd.SrcFieldId = tr.getInt("srcfieldid");
					dd.DestFieldId = tr.getInt("destfieldid");
					dd.SrcFieldIndex = fieldIndex(dd.SrcFieldId);
					// Details whose source field is not a column of this report are left out of
					// the list and of ddCount.
					if (dd.SrcFieldIndex < 0)
						continue;
					if (last == null)
						d.DD_ptr = dd;
					else
						last.next = dd;
					last = dd;
					d.ddCount++;
				}
			} finally {
				tr.close();
			}
		}
		// start runs again on each page, so the nested reports of the previous drills are
		// terminated before Drills is replaced.
		for (Drill d : Drills)
			if (d.Report_ptr != null)
				d.Report_ptr.TerminateReport();
		Drills = dl.toArray(new Drill[dl.size()]);
	}

	/** the graphs chosen for this run (input YN&lt;graphid&gt;=1) */
	void get_graph_info(int rptid) throws JspException {
		ArrayList<graphinf> gl = new ArrayList<graphinf>();
		tagResults tr = repository("SELECT * FROM graphinf WHERE rptid = " + rptid + " ORDER BY graphid");
		try {
			while (tr.next()) {
				// Only graphs switched on by the input YN<graphid>=1 are drawn.
				if (!get_input_field_value("YN" + tr.Field("graphid")).equals("1"))
					continue;
				int n = fieldIndex(tr.getInt("namerptfldid"));
				if (n < 0)
					continue;
				graphinf gi = new graphinf();
				gi.GraphID = tr.getInt("graphid");
				gi.RptID = rptid;
				gi.GraphTitle = tr.Field("graphtitle");
				gi.GraphType = tr.Field("graphtype");
				gi.GraphOrient = tr.Field("graphorient");
				gi.ShowLegend = tr.getInt("showlegend");
				gi.BackgroundColor = tr.Field("backgroundcolor");
				gi.pieheight = tr.Field("pieheight");
				gi.piewidth = tr.Field("piewidth");
				gi.blocksize = tr.Field("blocksize");
				gi.graphsize = tr.Field("graphsize");
				gi.SumValueFld = tr.getInt("sumvaluefld");
				gi.SortFldID = tr.getInt("sortfldid");
				gi.setNameField(apFieldInfo[n]);
				gi.NameField = apFieldInfo[n].flddesc;
				// -1 is "Count of Records": a count of the rows, whatever function was chosen
				int v = fieldIndex(tr.getInt("valuerptfldid"));
				gi.setFunction(v >= 0 ? tr.getInt("num1") : COUNT_FUNCTION);
				if (v >= 0) {
					gi.setValueField(apFieldInfo[v]);
					gi.DataField[0] = apFieldInfo[v].flddesc;
				} else
					gi.DataField[0] = ifReport.functionName[COUNT_FUNCTION];
				int v2 = fieldIndex(tr.getInt("num2"));
				// A second series exists when num2 is a report column or -1, the count of records.
				if (tr.getInt("num2") != 0 && (v2 >= 0 || tr.getInt("num2") == -1)) {
					gi.setFunction2(v2 >= 0 ? toInt(tr.Field("text1"), 0) : COUNT_FUNCTION);
					if (v2 >= 0) {
						gi.setValueField2(apFieldInfo[v2]);
						gi.DataField[1] = apFieldInfo[v2].flddesc;
					} else {
						gi.createDummyValueField(1);
						gi.DataField[1] = ifReport.functionName[COUNT_FUNCTION];
					}
					// the two series are told apart by their names (the categories of the graph)
					if (gi.DataField[1].equals(gi.DataField[0])) {
						gi.DataField[0] = ifReport.functionName[gi.func[0]] + " " + gi.DataField[0];
						gi.DataField[1] = ifReport.functionName[gi.func[1]] + " " + gi.DataField[1];
					}
				}
				// Graphs are initialised here and fed each row by print_report_table through
				// gi.update.
				gi.init();
				gl.add(gi);
			}
		} finally {
			tr.close();
		}
		Graphs = gl.toArray(new graphinf[gl.size()]);
		GraphCount = Graphs.length;
	}

	// ------------------------------------------------------------------ printing

	/** display text of a value of column fldInx */
	String FormattedValue(String val, int fldInx) {
		FieldInfo f = apFieldInfo[fldInx];
		if (val == null || val.equals(""))
			return "";
		String s;
		String t = nz(f.fldType);
		try {
			if (isNumber(t))
				s = f.getNumberFormat().format(Double.parseDouble(val));
			else if (t.equalsIgnoreCase("Date")) {
				int code = toInt(f.RptFmt, 0);
				// A known date format code uses formatDate; otherwise a value ending in "
				// 00:00:00.0" loses those 11 characters.
				if (code >= 1 && code < FieldInfo.dateFmtStr.length)
					s = f.formatDate(val);
				else
					s = val.endsWith(" 00:00:00.0") ? val.substring(0, val.length() - 11) : val;
			} else if (t.equalsIgnoreCase("Boolean")) {
				String v = val.trim().toLowerCase();
				boolean b = v.equals("1") || v.equals("t") || v.equals("true") || v.equals("y") || v.equals("yes");
				// The report format picks the spelling; without one the formatter's TrueValue and
				// FalseValue apply, else True and False.
				if (f.RptFmt.equals("0,1"))
					s = b ? "1" : "0";
				else if (f.RptFmt.equals("yes, no"))
					s = b ? "Yes" : "No";
				else if (f.RptFmt.equals("Y, N"))
					s = b ? "Y" : "N";
				else if (xFormatter != null && xFormatter.TrueValue != null)
					s = b ? xFormatter.TrueValue : xFormatter.FalseValue;
				else
					s = b ? "True" : "False";
			} else
				s = f.RptFmt.equalsIgnoreCase("Ucase") ? val.toUpperCase() : val;
		} catch (Exception e) {
			// A value that cannot be parsed shows the formatter's DataError text, or the raw value
			// when there is none.
			s = xFormatter != null && xFormatter.DataError != null ? xFormatter.DataError : val;
		}
		return nz(f.beforetext) + encode(s) + nz(f.aftertext);
	}

	/** a text escaped by the formatter's rule: WML on a mobile run, HTML where the formatter file says EncodeHtml=true */
	String encode(String s) {
		if (isMobile != 0)
			return avParse.encWml(s);
		if (xFormatter != null && xFormatter.useHtmlEncodingRules)
			return avParse.encHtml(s);
		return s;
	}

	int displayedColumns() {
		int n = 0;
		for (int i = 0; i < FieldCount; i++)
			if (apFieldInfo[i].colDisplay != 0)
				n++;
		return n;
	}

	/**
	 * Prints the titles of the displayed columns; a formatter without HeadRowStartDelim prints no
	 * heading row.
	 */
	void printHeadings() throws JspException {
		if (xFormatter.HeadRowStartDelim == null)
			return;	// a layout without a heading row (labels, cards)
		print(xFormatter.HeadRowStartDelim);
		for (int i = 0; i < FieldCount; i++) {
			if (apFieldInfo[i].colDisplay == 0)
				continue;
			print(xFormatter.HeadFieldStartDelim);
			print(encode(apFieldInfo[i].flddesc));
			print(xFormatter.HeadFieldEndDelim);
		}
		println(xFormatter.HeadRowEndDelim);
	}

	// the link to the destination report of the drill-downs that start at column i, or null
	String drillLink(int i) throws JspException {
		for (Drill d : Drills) {
			if (d.DD_ptr == null || d.DD_ptr.SrcFieldIndex != i || d.Explode == 1)
				continue;
			StringBuffer sb = new StringBuffer(nz(xFormatter.getProp("HrefStartDelim")));
			sb.append("rptid=").append(d.DestRptId).append(UrlContChar).append("drilldown=1");
			try {
				if (!get_input_field_value("flag").equals(""))
					sb.append(UrlContChar).append("flag=").append(URLEncoder.encode(get_input_field_value("flag"), "UTF-8"));
				for (DrillDetail dd = d.DD_ptr; dd != null; dd = dd.next) {
					sb.append(UrlContChar).append("input").append(dd.DestFieldId).append("=");
					sb.append(URLEncoder.encode(nz(SqlResults.FieldValue[apFieldInfo[dd.SrcFieldIndex].ColmnInfoInx]), "UTF-8"));
				}
			} catch (java.io.UnsupportedEncodingException e) {
			}
			sb.append(nz(xFormatter.HrefEndDelim));
			return sb.toString();
		}
		return null;
	}

	String cell(int i) throws JspException {
		String v = FormattedValue(SqlResults.FieldValue[apFieldInfo[i].ColmnInfoInx], i);
		String link = drillLink(i);
		return link == null ? v : link + v + nz(xFormatter.SlashA);
	}

	/**
	 * color alternates 0 and 1 between rows to pick the row start delimiter.
	 */
	void printRow(int color) throws JspException {
		print(color == 0 ? xFormatter.RowStartDelim_0 : xFormatter.RowStartDelim_1);
		for (int i = 0; i < FieldCount; i++) {
			FieldInfo f = apFieldInfo[i];
			if (f.colDisplay == 0)
				continue;
			// Amounts and currencies get their own cell delimiters, other number types the numeric
			// ones.
			boolean amount = f.fldType.equalsIgnoreCase("Amount") || f.fldType.equalsIgnoreCase("Currency");
			boolean num = isNumber(f.fldType);
			print(amount ? xFormatter.CurrencyFieldStartDelim : num ? xFormatter.NumFieldStartDelim : xFormatter.FieldStartDelim);
			if (PrintLabel != 0) {	// each value after its column title (cards)
				print(xFormatter.startBold);
				print(encode(f.flddesc));
				print(xFormatter.DescValueSeperator);
				print(xFormatter.endBold);
			}
			String v = cell(i);
			// An empty cell prints the formatter's non-breaking space so the cell is not empty.
			print(v.equals("") ? xFormatter.NonBreakingSpace : v);
			print(amount ? xFormatter.CurrencyFieldEndDelim : num ? xFormatter.NumFieldEndDelim : xFormatter.FieldEndDelim);
		}
		println(xFormatter.RowEndDelim);
	}

	// a row across the whole table in the colour of a level
	void printFullRow(String color, String text) throws JspException {
		xFormatter.updateProps("TotColor", nz(color).equals("") ? nz(HdrColor) : color);
		print(xFormatter.getProp("RowStartDelim"));
		print(xFormatter.getExpandedProp("FullRow", "colSpan", Math.max(1, displayedColumns())));
		print(text);
		print(xFormatter.FieldEndDelim);
		println(xFormatter.RowEndDelim);
	}

	/**
	 * Lists the break column first, then the columns in PrintOthfldId, such as "5,7", skipping
	 * unknown ids and duplicates.
	 */
	String subHeaderText(SortInfo s) throws JspException {
		StringBuffer sb = new StringBuffer();
		ArrayList<Integer> cols = new ArrayList<Integer>();
		cols.add(s.fldNum);
		for (String id : nz(s.PrintOthfldId).split(",")) {
			int i = fieldIndex(toInt(id, 0));
			if (i >= 0 && !cols.contains(i))
				cols.add(i);
		}
		for (int i : cols) {
			if (sb.length() > 0)
				sb.append(nz(xFormatter.NonBreakingSpace)).append(" ");
			sb.append(nz(xFormatter.startBold)).append(encode(apFieldInfo[i].flddesc)).append(nz(xFormatter.DescValueSeperator));
			sb.append(nz(xFormatter.endBold)).append(cell(i));
		}
		return sb.toString();
	}

	/** sum, count, min and max of the totalled columns at one level */
	static class Totals {
		double[] sum, min, max;
		long[] count;
		long rows;
		String subHeader = "";

		Totals(int n) {
			sum = new double[n];
			min = new double[n];
			max = new double[n];
			count = new long[n];
		}

		void add(int i, double v) {
			// A column's first value sets both min and max, so no sentinel start value is needed.
			if (count[i] == 0 || v < min[i])
				min[i] = v;
			if (count[i] == 0 || v > max[i])
				max[i] = v;
			sum[i] += v;
			count[i]++;
		}

		/**
		 * Counts return the row count of the level; unknown functions fall back to the sum.
		 */
		double value(int i, int func) {
			switch (func) {
			case AVG_FUNCTION:
				return count[i] == 0 ? 0 : sum[i] / count[i];
			case MIN_FUNCTION:
				return min[i];
			case MAX_FUNCTION:
				return max[i];
			case COUNT_FUNCTION:
			case OCOUNT_FUNCTION:
				return rows;
			default:
				return sum[i];
			}
		}
	}

	/**
	 * Values that are not numbers are skipped for that column but the row still counts.
	 */
	void accumulate(Totals t) {
		t.rows++;
		for (int i = 0; i < FieldCount; i++) {
			if (apFieldInfo[i].Totals == 0)
				continue;
			try {
				t.add(i, Double.parseDouble(SqlResults.FieldValue[apFieldInfo[i].ColmnInfoInx]));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The first displayed column without a total carries the label; later ones print BlankField.
	 */
	void printTotals(Totals t, String label, String color) throws JspException {
		xFormatter.updateProps("TotColor", nz(color).equals("") ? nz(HdrColor) : color);
		print(xFormatter.getProp("RowStartDelim"));
		boolean labelled = false;
		for (int i = 0; i < FieldCount; i++) {
			FieldInfo f = apFieldInfo[i];
			if (f.colDisplay == 0)
				continue;
			if (f.Totals == 0) {
				if (labelled)
					print(xFormatter.BlankField);
				else {
					print(xFormatter.FieldStartDelim);
					print(label);
					print(xFormatter.FieldEndDelim);
					labelled = true;
				}
				continue;
			}
			double v = t.value(i, f.Totals);
			String s;
			// Counts print as integers; a total of a non-number column is truncated to a whole
			// number before formatting.
			if (f.Totals == COUNT_FUNCTION || f.Totals == OCOUNT_FUNCTION)
				s = Long.toString((long) v);
			else
				s = FormattedValue(isNumber(f.fldType) ? Double.toString(v) : Long.toString((long) v), i);
			print(xFormatter.TotalsFieldStartDelim);
			print(s);
			print(xFormatter.TotalsFieldEndDelim);
		}
		println(xFormatter.RowEndDelim);
	}

	boolean hasTotals() {
		for (int i = 0; i < FieldCount; i++)
			if (apFieldInfo[i].Totals != 0 && apFieldInfo[i].colDisplay != 0)
				return true;
		return false;
	}

	/**
	 * Prints the rows after the first startat up to row endat, with the sub-headers and
	 * subtotals of the level breaks and the totals; stops when the page has taken maxTime
	 * seconds (moreData = 1, currentRow = the rows done).
	 */
	public void print_report_table(int startat, int endat) throws JspException {
		// A stored query's columns are located by name in the result, since its column order is
		// its own.
		if (TblType.equalsIgnoreCase("Query")) {
			for (int i = 0; i < FieldCount; i++)
				for (int j = 1; j <= SqlResults.numberOfColumns; j++)
					if (SqlResults.colName[j].equalsIgnoreCase(apFieldInfo[i].fldname)) {
						apFieldInfo[i].ColmnInfoInx = j;
						break;
					}
		}
		currentRow = 0;
		moreData = 0;
		int nb = Breaks.length;
		Totals[] level = new Totals[nb];
		Totals grand = new Totals(FieldCount);
		// False when the window is empty, as for graph-only runs, so no descriptors or headings
		// are printed.
		boolean printing = startat < endat;
		boolean totals = hasTotals();
		boolean headingsDue = printing;
		int lines = 0, color = 0;

		if (printing && xFormatter.useColumnDesc) {
			print(xFormatter.columnDescriptorStart);
			for (int i = 0; i < FieldCount; i++) {
				if (apFieldInfo[i].colDisplay == 0)
					continue;
				xFormatter.updateProps("columnWidth", nz(apFieldInfo[i].columnWidth));
				xFormatter.updateProps("columnUnit", nz(apFieldInfo[i].columnUnit));
				print(xFormatter.getProp("columnDescriptor"));
			}
			print(xFormatter.columnDescriptorEnd);
		}
		// With HeadersWithLevelBreaks and at least one break, headings wait until after the first
		// sub-header.
		if (headingsDue && !(HeadersWithLevelBreaks && nb > 0)) {
			printHeadings();
			headingsDue = false;
		}

		while (SqlResults.next(true)) {
			int rowNo = currentRow + 1;
			boolean show = rowNo > startat && rowNo <= endat;
			// The time limit is checked only before a shown row and after something has been
			// printed on this page, and a saved report never stops.
			if (show && lines > 0 && !SaveReport && (System.currentTimeMillis() - startTime) / 1000.0 > maxTime) {
				moreData = 1;
				break;
			}
			// Level 0 on the first row opens every break; later the first break column whose value
			// differs from the previous row decides, so with breaks region and city a new city
			// alone gives level 1.
			int lvl = rowNo == 1 ? 0 : -1;
			for (int k = 0; k < nb && lvl < 0; k++) {
				int c = apFieldInfo[Breaks[k].fldNum].ColmnInfoInx;
				if (!nz(SqlResults.FieldValue[c]).equals(nz(SqlResults.PrevFieldValue[c])))
					lvl = k;
			}
			if (lvl >= 0 && rowNo > 1) {
				// Subtotals close from the innermost level out to the level that changed.
				for (int k = nb - 1; k >= lvl; k--)
					if (show && totals) {
						headingsDue = printHeadingsIfDue(headingsDue);
						printSubtotal(level[k], Breaks[k]);
						lines++;
					}
				if (show && Breaks[lvl].PrintPageBreak == 1)
					print(xFormatter.getProp("PageBreak"));
			}
			// The changed level and every deeper level start new totals and print their
			// sub-headers.
			for (int k = Math.max(lvl, 0); k < nb && lvl >= 0; k++) {
				level[k] = new Totals(FieldCount);
				level[k].subHeader = subHeaderText(Breaks[k]);
				if (show) {
					printFullRow(Breaks[k].TotColor, level[k].subHeader);
					lines++;
					headingsDue = HeadersWithLevelBreaks;
				}
			}
			// Every row is counted at every level and in the grand total, shown or not.
			for (int k = 0; k < nb; k++)
				accumulate(level[k]);
			accumulate(grand);
			for (graphinf gi : Graphs)
				gi.update(SqlResults);
			currentRow = rowNo;
			// A summary report prints only sub-headers and totals, no detail rows.
			if (show && summary != 1) {
				headingsDue = printHeadingsIfDue(headingsDue);
				printRow(color);
				color = 1 - color;
				lines++;
				for (Drill d : Drills)
					if (d.Explode == 1 && d.DD_ptr != null)
						explode(d);
			}
		}
		// A report stopped for time prints no final totals; the next page prints them.
		if (moreData == 1)
			return;
		// An empty result still gets its headings.
		if (currentRow == 0 || (currentRow > startat && currentRow <= endat && totals))
			headingsDue = printHeadingsIfDue(headingsDue);
		// Final subtotals and the grand total print only on the page that shows the last row.
		if (currentRow > startat && currentRow <= endat && totals) {
			for (int k = nb - 1; k >= 0; k--)
				printSubtotal(level[k], Breaks[k]);
			printTotals(grand, nz(xFormatter.TotalsMsg), HdrColor);
		}
	}

	// column headings once they are due (after the sub-headers, with HeadersWithLevelBreaks)
	boolean printHeadingsIfDue(boolean due) throws JspException {
		if (due)
			printHeadings();
		return false;
	}

	void printSubtotal(Totals t, SortInfo s) throws JspException {
		// The placeholder <@=count=@> becomes the rows of the level: "Count: <@=count=@>" over 3
		// rows gives "Count: 3".
		String label = nz(s.totMsg).equals("") ? nz(xFormatter.TotalsMsg) : encode(s.totMsg.replace("<@=count=@>", Long.toString(t.rows)));
		if (s.printMsg == 1)
			label = t.subHeader + " " + label;
		printTotals(t, label, s.TotColor);
	}

	/** an exploded drill-down: the destination report for this row, inside the table */
	void explode(Drill d) throws JspException {
		Properties p = new Properties();
		p.setProperty("drilldown", "1");
		for (DrillDetail dd = d.DD_ptr; dd != null; dd = dd.next)
			p.setProperty("input" + dd.DestFieldId, nz(SqlResults.FieldValue[apFieldInfo[dd.SrcFieldIndex].ColmnInfoInx]));
		xFormatter.updateProps("TotColor", nz(RptColor));
		print(xFormatter.getProp("RowStartDelim"));
		println(xFormatter.getExpandedProp("FullRow", "colSpan", Math.max(1, displayedColumns())));
		if (d.Report_ptr == null) {
			d.Report_ptr = ReportFactory.getReport(d.Style == 7 ? 0 : d.Style, p, DatabaseName, Integer.toString(d.DestRptId), d.DrillDownName);
			// The nested report gets a very large timeout so it never pages inside the outer
			// table.
			d.Report_ptr.setTimeout(9999999);
			d.Report_ptr.start(gResponse, sPath, out);
			d.Report_ptr.buildQuery("");
		} else
			d.Report_ptr.rebuildWhereClause(p);
		d.Report_ptr.executeQuery();
		print(xFormatter.FieldEndDelim);
		println(xFormatter.RowEndDelim);
	}

	/** the chosen graphs, drawn by ChartServlet from the data collected in the rows */
	void createGraphs() throws JspException {
		for (graphinf gi : Graphs) {
			gi.updateUsingX();
			String key = String.valueOf(graphinf.getGraphId());
			graphinf.saveGraphInfo(key, gi);
			int w = 800, h = 600;
			if ("Piechart".equals(gi.GraphType)) {
				w = toInt(gi.piewidth, 0) > 0 ? toInt(gi.piewidth, 0) : w;
				h = toInt(gi.pieheight, 0) > 0 ? toInt(gi.pieheight, 0) : h;
			} else if (toInt(gi.graphsize, 0) > 0)
				w = toInt(gi.graphsize, 0);	// graph12.jsp's "Graph Width" of a bar or line graph
			xFormatter.updateProps("graphid", key);
			xFormatter.updateProps("width", Integer.toString(w));
			xFormatter.updateProps("height", Integer.toString(h));
			xFormatter.updateProps("title", avParse.encHtml(gi.GraphTitle));
			println(xFormatter.getProp("Graph"));
		}
		// the graphs alone on this page: a link to the report with its rows
		if (GraphCount > 0 && PrintReportYN == 0)
			println(xFormatter.getProp("ReportRows"));
	}

	// ------------------------------------------------------------------ several data sources

	/** one query per table of each data source, joined in memory on the join fields */
	tagResults CreateExMultipleSQLs() throws JspException {
		// The table offsets are fixed first so that adjustFieldInfo can place each column in the
		// joined row.
		TableJoins.setAllTableOffsets();
		tagResults first = null;
		for (int d = 0; d < TableJoins.DataSrcList.size(); d++) {
			DataSrcInfo di = TableJoins.getDataSrcInfo(d);
			avProperties p = new avProperties(sPath, di.DataSrcName + ".prop");
			for (int t = 0; t < di.TableList.size(); t++) {
				TableInfo ti = di.getTable(t);
				StringBuffer sb = new StringBuffer("SELECT ");
				for (int f = 0; f < ti.FieldCount; f++)
					sb.append(f == 0 ? "" : ", ").append(column(ti.TableName, ti.getFieldName(f)));
				sb.append(" FROM ").append(ti.TableName);
				String sql = avParse.expandCmd(sb.toString(), aInputVar, aInputVal);
				if (first == null) {
					first = new tagResults(p, sql, 0, aInputVar, aInputVal);
					first.addMatch(d, t, JoinPairAry);
				} else
					first.embedQuery(p, sql, 0, aInputVar, aInputVal, d, t, JoinPairAry);
			}
		}
		return first;
	}

	/** the column of each field in the rows joined by CreateExMultipleSQLs */
	void adjustFieldInfo() {
		for (int i = 0; i < FieldCount; i++) {
			FieldInfo f = apFieldInfo[i];
			f.ColmnInfoInx = TableJoins.getTableOffset(f.DataSrcInx, f.TableInx) + f.FieldInxInTable + 1;
		}
	}

	// ------------------------------------------------------------------ FO styles

	// renders the FO written to the temporary file with FOP into the report's own writer: the
	// bytes go through it one character each (ISO-8859-1), the answer gets their content type
	void renderFo(int renderer, String contentType) throws JspException {
		// Closing the temporary writer flushes the FO text before FOP reads the file, and the
		// caller's writer takes over again.
		out.close();
		out = saveOut;
		saveOut = null;
		try {
			ConsoleLogger log = new ConsoleLogger(ConsoleLogger.LEVEL_ERROR);
			MessageHandler.setScreenLogger(log);
			java.io.ByteArrayOutputStream result = new java.io.ByteArrayOutputStream();
			Driver driver = new Driver();
			driver.setLogger(log);
			driver.setRenderer(renderer);
			FileInputStream in = new FileInputStream(TmpFile);
			try {
				driver.setInputSource(new InputSource(in));
				driver.setOutputStream(result);
				driver.run();
			} finally {
				in.close();
			}
			// The content type is set only while the answer is not yet committed.
			if (gResponse != null && !gResponse.isCommitted()) {
				gResponse.setContentType(contentType);
				gResponse.setCharacterEncoding("ISO-8859-1");
			}
			print(result.toString("ISO-8859-1"));
		} catch (Exception e) {
			throw new JspException("Error in FOP:" + e);
		} finally {
			// The temporary file is deleted whether rendering succeeded or not.
			TmpFile.delete();
			TmpFile = null;
		}
	}

	/** styles 9 and 15: the FO output as PostScript for printing */
	void closePrintStreams() throws JspException {
		// Renders with FOP's PostScript renderer.
		renderFo(Driver.RENDER_PS, "application/postscript");
	}

	/** styles 8 and 14: the FO output as PDF */
	void closePdfFiles() throws JspException {
		// Renders with FOP's PDF renderer.
		renderFo(Driver.RENDER_PDF, "application/pdf");
	}
}
