/*
 * Declares the contract of a report or graph generator and the aggregate function codes it uses.
 * The report tag in this document drives it in one order: get it from ReportFactory, start it with
 * the response, real path and writer, set the timeout, writer and external-stream mode, write the
 * headers, build the query from the URL-encoded parameter string, then execute. Extending
 * HttpSessionBindingListener lets an implementation be told when it is bound to or unbound from a
 * session.
 */
package net.talnero.RRSupport;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Properties;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * ifReport can be used to create a java application to generate Graphs and Reports using talneRo Studio.
 */
public interface ifReport extends HttpSessionBindingListener
{
	/**
	 * Function codes run in sequence from 0, so each one also indexes functionName. graphinf keeps
	 * one code per value series and gives COUNT_FUNCTION results as plain text rather than decimal
	 * values.
	 */
	public  	static final int  NONE_FUNCTION=0;
	public  	static final int  SUM_FUNCTION=1;
	public  	static final int  AVG_FUNCTION=2;
	public  	static final int  MIN_FUNCTION=3;
	public  	static final int  MAX_FUNCTION=4;
	public  	static final int  COUNT_FUNCTION=5;
	public  	static final int  OCOUNT_FUNCTION=6;
	public  	static final int  H_PCNT_FUNCTION=7;
	public  	static final int  V_PCNT_FUNCTION=8;
	/**
	 * Display labels are indexed by function code. For example, functionName[SUM_FUNCTION] is
	 * "Total" and functionName[NONE_FUNCTION] is empty. A new code needs an entry at the matching
	 * position.
	 */
	public static final String functionName[] =
	          {
	        		  ""
	        		  ,"Total"
						, "Avg"
						, "Min"
						, "Max"
						, "Count"
						, "OCount"
						, "HPcnt"
						, "VPcnt"
	          };

	public boolean RedirectOutput();
	public void setWriter(Writer out);
	public void setUseExternalStream(boolean mode);
	public void setRptStyle(int Style);
	public void setParamFileName(String paramFileName);
	public void setMaxTime(int maxTime);
	public void setPrintLabel(int label);
	public void setHeadersWithLevelBreaks(boolean label);
	public void setHttpHeadersAndTimeouts(HttpServletResponse resp);
	public int start(HttpServletResponse resp,String pth, javax.servlet.jsp.JspWriter out) throws javax.servlet.jsp.JspException;
	public int start(HttpServletResponse resp,String pth, Writer out) throws javax.servlet.jsp.JspException;
	public void setMobile(HttpServletResponse response);
	public void setSaveReport(boolean setIt);
	public int start(String pth) throws javax.servlet.jsp.JspException;
	public int start(HttpServletResponse resp,String pth) throws javax.servlet.jsp.JspException;
	public void reportHeaders() throws javax.servlet.jsp.JspException;
	public void buildQuery(String tmpString) throws javax.servlet.jsp.JspException;
	public void rebuildWhereClause(ArrayList<String> ListOfWhereClauses)
			throws javax.servlet.jsp.JspException;
	public void rebuildWhereClause(Properties prop) throws javax.servlet.jsp.JspException;
	public boolean hasMoreData();
	public long executeQuery() throws javax.servlet.jsp.JspException;
	public void	setTimeout(double t);
	public void TerminateReport() throws javax.servlet.jsp.JspException;
	public  int getReportId();
}
