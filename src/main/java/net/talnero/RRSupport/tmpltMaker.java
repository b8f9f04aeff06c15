package net.talnero.RRSupport;

import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
This class creates a template file from a master file, for the
report fields of the given report id.
<br>The class makes the runtime
file. However it has a fixed structure of printing details v/s headers
*/
public class tmpltMaker {
	String master;
	tmpltWalker tw;
	int rptid;

	/**
	 * These are parallel lists: the value for varName at index i is varValue at index i. expandCmd
	 * receives both lists.
	 */
	ArrayList<String> varName = new ArrayList<>();
	ArrayList<String> varValue = new ArrayList<>();
	PrintWriter out;
	avProperties props;
	String sPath;
	String DatabaseName;
	/**
	Sets the value of an internal variable, adding the variable
	if it is not known yet.
	*/

	void setValueArray(String var, String val){
		int i = varName.indexOf(var);
		if ( i>=0)
					varValue.set(i,val);
		else {
			varName.add(var);varValue.add(val);
		}
	}


	public tmpltMaker (String master, String template, int rptid, String sPath, String DatabaseName)
		throws
		FileNotFoundException,
		IOException {
		this.master = master;
		tw = new tmpltWalker(master);
		// The new record variable expands to the escaped marker itself. The written template
		// therefore keeps its record markers, and tmpltWalker can split it again.
		setValueArray("new record","&lt;@=new record=@&gt;");
		this.rptid=rptid;
		out = new PrintWriter(new BufferedWriter(new FileWriter(template)));
		this.sPath = sPath;
		this.DatabaseName= DatabaseName;
	} 

	public void gen() {
		boolean first = true;
		try {
			props = new avProperties(sPath, DatabaseName + ".prop");

			// Fields come in seq order, and each one becomes one variable in the record
			// definition.
			String SqlStmt = "select * from rptflds where rptid="+rptid+" order by seq";
			StringBuffer sb = new StringBuffer();

			tagResults hstmt1 = new tagResults(props, SqlStmt, 0);
			int dispCount = 0;

			while(hstmt1.next()) {
				// Only the first field gets a leading space. For example, fields Name and City
				// give " &lt;@=Name=@&gt;&lt;@=City=@&gt;". With no fields the definition is
				// empty.
				if (first) {sb.append(" ");first = false;}

					sb.append("&lt;@=");
						sb.append(hstmt1.Field("flddesc"));
					sb.append("=@&gt;");

		  }
		  hstmt1.close();
		  hstmt1 = null;
  		  setValueArray("record definition",sb.toString());
		  int numRecsPerPage = tw.getRecordCount();
		  out.write( avParse.expandCmd(tw.getReportStart(),varName,varValue));
		  for( int i=0;i<numRecsPerPage; i++){
				out.write( avParse.expandCmd(tw.getRecLayout(i),varName,varValue));
			}
		  out.write( avParse.expandCmd(tw.getReportEnd(),varName,varValue));
		  // PrintWriter does not throw on write failures. checkError flushes the writer and
		  // reports any failure, which turns a failed write into an exception here.
		  if (out.checkError()) throw new IOException("template write failed");
		} catch (Exception e) {
			System.out.println("write error-"+e);
			// The writer is closed on the failure path before the error is rethrown, so the
			// template file is released.
			out.close();
			throw new RuntimeException("template generation failed", e);
		}
		out.close();
	}

	public static void main (String args[]) {
		try {
			tmpltMaker tmaker = new tmpltMaker("C:\\jakarta-tomcat-3.2.1\\webapps\\RR3\\WEB-INF\\templates\\master\\avery1.xml","C:\\jakarta-tomcat-3.2.1\\webapps\\RR3\\WEB-INF\\templates\\test3.xml",2,"C:\\jakarta-tomcat-3.2.1\\webapps\\RR3\\WEB-INF","rptdb");
			tmaker.gen();
		} catch (Exception e) {
			System.out.println("error-"+e);
		}

	}




}
