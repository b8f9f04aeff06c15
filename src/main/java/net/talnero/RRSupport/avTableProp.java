/*
 * Loads table and field metadata of a data source into Properties used to translate report
 * formulas. getProps builds a two-way map between internal ids and bracketed descriptions, which
 * avParse.compressFormula and expandCmd use, as main shows; getRepExpProps maps the same ids to
 * physical database names. Each call opens its own avProperties and runs two queries, closing each
 * result before the next.
 */
package net.talnero.RRSupport;

import java.util.Properties;

import javax.servlet.jsp.JspException;

public class avTableProp
{
	String		sPath;
	String		datasrc;
	String      tableList;	
	

	/**
	 * @param sPath path of the data source prop file
	 * @param datasrc name of the data source
	 * @param tableList comma separated list of table ids
	 */
	public avTableProp(String sPath, String datasrc, String tableList)
	{
		this.sPath = sPath;
		this.datasrc = datasrc;
		// Put into each IN clause as is, so it must be a non-empty comma separated list of ids.
		this.tableList = tableList; // tables needed for the props
	}


	/**
	 * return the props
	 */
	public Properties getProps() throws JspException
	{

		//-----------------------------------
		// Load the data source properties
		//-----------------------------------
		avProperties props = new avProperties(sPath,  datasrc + ".prop");

		//--------------
		// Prime the cache
		// Cache tables
		//--------------
		Properties	p = new Properties();

		tagResults	hstmt1	= new tagResults(props, "select TBLID,TBLDESC from TBLINFO where TBLID in ("+ tableList + ")", 0);


		while (hstmt1.next())
		{	
			// Worked: TBLID 7 described "Employees Table" gives __RR_TBL_7 = [Employees Table] and
			// EMPLOYEES TABLE = __RR_TBL_7; the upper-cased key makes the reverse lookup
			// case-insensitive.
			p.setProperty("__RR_TBL_" + hstmt1.Field(1).toUpperCase(), "[" + hstmt1.Field(2) +"]");
			p.setProperty(hstmt1.Field(2).toUpperCase(), "__RR_TBL_" + hstmt1.Field(1).toUpperCase());
		}

		hstmt1.close(); hstmt1 = null;

		//--------------
		// Cache fields
		//--------------
		hstmt1	= new tagResults(props, "select FLDID,FLDDESC from FLDINFO where TBLID in ("+ tableList + ")", 0);

		while (hstmt1.next())
		{
			// Fields share the description keys with tables and are loaded later, so a field with
			// a table's description replaces that reverse entry; duplicate descriptions keep the
			// last row read.
			p.setProperty("__RR_FLD_" + hstmt1.Field(1).toUpperCase(), "[" + hstmt1.Field(2) +"]");
			p.setProperty(hstmt1.Field(2).toUpperCase(),"__RR_FLD_" + hstmt1.Field(1).toUpperCase());
		}

		hstmt1.close(); hstmt1 = null;

		return p;
	}


	public Properties getRepExpProps() throws JspException
	{
		// Empty delimiters, so table names come out bare apart from any schema prefix.
		return getRepExpProps("","");
	}


	/**
	 * return the props
	 */
	public Properties getRepExpProps(String St_delim,String End_delim) throws JspException
	{

		//-----------------------------------
		// Load the data source properties
		//-----------------------------------
		avProperties props = new avProperties(sPath,  datasrc + ".prop");

		//--------------
		// Prime the cache
		// Cache tables
		//--------------
		Properties	p = new Properties();

		tagResults	hstmt1	= new tagResults(props, "select TBLINFO.TBLID,DBTABLES.TBLNAME, DBTABLES.TEXT1 AS SCHEMA from TBLINFO, DBTABLES where TBLINFO.TBLID in ("+ tableList + ") and TBLINFO.DBTID=DBTABLES.DBTID", 0);


		while (hstmt1.next())
		{	
			String Schema = hstmt1.Field(3);
			// An empty schema gives no prefix; e.g. schema dbo, table EMP and delimiters [ and ]
			// give dbo.[EMP].
			if(!(Schema.equals("")))
				Schema= Schema +".";
			p.setProperty("__RR_TBL_" + hstmt1.Field(1).toUpperCase(),Schema + St_delim + hstmt1.Field(2) + End_delim);
		}

		hstmt1.close(); hstmt1 = null;

		//--------------
		// Cache fields
		//--------------
		hstmt1	= new tagResults(props, "select FLDINFO.FLDID,DBFIELDS.FLDNAME from FLDINFO,DBFIELDS where FLDINFO.TBLID in ("+ tableList + ") and FLDINFO.DBFID=DBFIELDS.DBFID", 0);

		while (hstmt1.next())
		{
			// Field names get no schema or delimiters, and no reverse entries are made here.
			p.setProperty("__RR_FLD_" + hstmt1.Field(1).toUpperCase(),hstmt1.Field(2));
		}

		hstmt1.close(); hstmt1 = null;

		return p;
	}


	public static void main(String[] arg)
	{
		try
		{
			// Fixed path, data source and table id 1; the expanded result is discarded, and
			// getProps runs its queries twice.
			avTableProp tp = new avTableProp("c:\\jakarta-tomcat-3.2.1\\webapps\\RR3","rptdb","1");

			String s = "select [Employees Table].[Employee ID],[Last Name]   from [Employees Table]";

			String comp = avParse.compressFormula(s,tp.getProps());
			
			avParse.expandCmd(comp,tp.getProps());
		}
		catch (Exception e)
		{
			System.out.println("Error-" + e);
		}
	}


}
