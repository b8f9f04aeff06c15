package net.talnero.RRSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeSet;

import javax.servlet.jsp.JspException;

/**
 * avPropEditor is the class to edit properties file
 *
 */
public class avPropEditor implements Enumeration<String>
{

	/** Properties for this editor to edit */
	Properties prop = null;

	/** List of prompt names */
	TreeSet<String> PromtList = new TreeSet<>();

	/** Iterator for the list of prompts */
	Iterator<String> PromptIterator = null;

	/** Prompts and help info for the prop getPropEditor */
	static avPropEditor HelpProps = null;

	/** Flag to indicate are we done with this prop editor */
	boolean DoneNext = false;

	/** Property name */
	String PropName = null;

	/** Name of the prompt */
	String PromptName = null;

	/** Text for the prompt */
	String Prompt = null;

	/** Help text for the property */
	String HelpText = null;

	/** Prefix for help props */
	String PropHelpPrefix = null;

	/** Path for the property file */
	String path;

	/**
	 * Constructor for the class
	 * @param path Path for the property file
	 * @param PropFileName File name to edit
	 * @param PropHelpPrefix Prefix for the help properties
	 * @throws JspException App exception
	 */
	public avPropEditor(String path, String PropFileName, String PropHelpPrefix) throws JspException
	{
		// With throwit false, a missing or unreadable file leaves the properties empty and no
		// error is raised.
		this(false, path, PropFileName, PropHelpPrefix);
	}

	/** Name of the property file */
	String PropFileName;

	/**
	 * Constructor for the class
	 * @param throwit Flag to indicate if exception should be thrown if error occurs
	 * @param path Path for the property file
	 * @param PropFileName File name to edit
	 * @param PropHelpPrefix Prefix for the help properties
	 * @throws JspException App exception
	 */
	public avPropEditor(boolean throwit, String path, String PropFileName, String PropHelpPrefix) throws JspException
	{
		this.PropHelpPrefix = PropHelpPrefix;
		this.PropFileName = PropFileName;
		this.path = path;
		prop = new Properties();
		try
		{
			// Properties files live under path/WEB-INF.
			FileInputStream in = new FileInputStream(path + "/WEB-INF/" + PropFileName);
			prop.load(in);
			in.close();
			in = null;
		} catch (FileNotFoundException e)
		{
			if (throwit)
				throw new JspException(" File not found: " + path + "/WEB-INF/" + PropFileName + " Diagnostics=" + e);
		} catch (Exception e)
		{
			if (throwit)
				throw new JspException("Error: " + e);
		}
	}

	/**
	 * Retrieve the list of prop files in the WEB-INF directory
	 * @param path Root path of the web app
	 * @return ArrayList of props files in this directory
	 */
	public static ArrayList<String> getPropNamesFromPath(String path)
	{
		// path/WEB-INF must exist and be a directory for dir.list() to return names.
		File dir = new File(path + "/WEB-INF");
		ArrayList<String> FileNames = new ArrayList<>();

		String[] s = dir.list();
		for (int i = 0; i < s.length; i++)
		{
			// Only names ending in ".prop" are returned.
			if (s[i].endsWith(".prop"))
				FileNames.add(s[i]);
		}
		return FileNames;
	}

	/**
	 * Get all the prop file names from the list of report types
	 */
	public static ArrayList<String> getPropNamesFromReportTypes()
	{
		return ReportFactory.getAllPropFileNames();
	}

	/**
	 * Retrieve the list of resources --the datasource names which this web app depends on
	 * @param sPath Root path of the web app
	 * @param DatabaseName Name of the db property file
	 * @return ArrayList of prop files this webapp is built on top of
	 */
	public static ArrayList<String> getPropNamesFromDB(String sPath, String DatabaseName) throws JspException
	{
		ArrayList<String> FileNames = new ArrayList<>();
		String SqlStmt = "SELECT DATASRC from ODBCINFO ";

		avProperties props = new avProperties(sPath, DatabaseName + ".prop");
		tagResults hstmt1 = new tagResults(props, SqlStmt, 0);

		while (hstmt1.next())
			FileNames.add(hstmt1.Field(1));
		hstmt1.close();
		hstmt1 = null;

		return FileNames;
	}

	/**
	 * Factory method for creating a prop editor
	 * @param path Root path of the web app
	 * @param PropFileName Name of the file
	 * @param PropHelpPrefix Prefix for the help props
	 * @return an instance of avPropEditor
	 */
	public static synchronized avPropEditor getPropEditor(String path, String PropFileName, String PropHelpPrefix) throws JspException
	{
		// The help properties are loaded once from prophelp.prop under the first path given and
		// then shared by all editors.
		if (HelpProps == null)
		{
			HelpProps = new avPropEditor(path, "prophelp.prop", null);
		}

		avPropEditor pe = new avPropEditor(path, PropFileName, PropHelpPrefix);
		// setPromptsList must run before the editor is walked; constructing directly leaves
		// PromptIterator null.
		pe.setPromptsList();
		return pe;
	}

	/**
	 * Retrieve the value of the property
	 * @param Key Key for the property
	 * @return The value of the property
	 */
	public String getValue(String Key)
	{
		return prop.getProperty(Key);
	}

	public String getValue()
	{
		return prop.getProperty(PropName);
	}

	public int getNumLines()
	{
		// Counts '\n' characters in the current property: "a\nb" gives 1 and "a\nb\n" gives 2; a
		// missing property gives 0.
		String s = prop.getProperty(PropName);
		if (s == null)
			return 0;

		boolean cont = true;
		int inx = 0;
		int count = 0;
		do
		{
			inx = s.indexOf('\n', inx);
			if (inx == -1)
				cont = false;
			else
			{
				count++;
				inx++;
				if (inx <= s.length())
					cont = true;
				else
					cont = false;
			}
		} while (cont);

		return count;
	}

	/**
	 * Set the value of the property
	 * @param Key Key for the property
	 * @param val Value to set it to
	 */
	public void setValue(String Key, String val)
	{
		// Properties rejects null values, so null is stored as "".
		if (val == null)
			val = "";
		prop.setProperty(Key, val);
	}

	/**
	 * Retrieve the properties
	 * @return Props
	 */
	public Properties getProp()
	{
		return prop;
	}

	/**
	 * Save the properties
	 * @param comment Comment to appear at the top of the props file
	 */
	public void save(String comment) throws JspException
	{
		try
		{
			FileOutputStream out = new FileOutputStream(path + "/WEB-INF/" + PropFileName);
			// store rewrites the whole file with the given comment; comments and key order of the
			// old file are not kept.
			prop.store(out, comment);
			out.close();
			out = null;
		} catch (Exception e)
		{
			System.out.println("Error: " + e);
			throw new JspException("Error: " + e);
		}
	}

	/**
	 * Setup the list of properties names which we'll use to walk through all the props for editing
	 *
	 */
	public void setPromptsList()
	{
		Enumeration EnumList = HelpProps.getProp().propertyNames();

		// If there is nothing here, these properties should have PropHelpPrefix as one of there elements
		if (PropHelpPrefix == null)
			PropHelpPrefix = getValue("PropHelpPrefix");

		while (EnumList.hasMoreElements())
		{
			PromptName = (String) EnumList.nextElement();
			if (PromptName.startsWith(PropHelpPrefix))
				PromtList.add(PromptName);
		}
		// The TreeSet walks the prompts in sorted name order.
		PromptIterator = PromtList.iterator();
	}

	/**
	 * Test if we have more props to edit
	 */
	public boolean hasMoreElements()
	{
		return PromptIterator.hasNext();
	}


	/**
	 * Return the next element in this Enumeration
	 */
	public String nextElement()
	{
		// Sets the current property that getValue(), getPrompt and getHelpText report until the
		// next call.
		PromptName = PromptIterator.next();

		// Everything up to the first dot is the prompt prefix: "rpt.Color" gives PropName "Color";
		// a name with no dot is used whole.
		String PromptPrefix = PromptName.substring(0, PromptName.indexOf(".") + 1);
		PropName = PromptName.substring(PromptPrefix.length());

		Prompt = HelpProps.getValue(PromptName);
		// Help text is keyed by "help_" plus the full prompt name, as in "help_rpt.Color".
		HelpText = HelpProps.getValue("help_" + PromptName);
		return PropName;
	}

	/**
	 * Get the help text for this property
	 * @return Help text
	 */
	public String getHelpText()
	{
		return HelpText;
	}

	/**
	 * Get the prompt text for this property
	 * @return Txt which can be used on the web page as a prompt for this property
	 */
	public String getPrompt()
	{
		return Prompt;
	}
}
