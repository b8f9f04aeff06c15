package net.talnero.RRSupport;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
Reads a template file and splits it into the part before the records,
one layout for each record on a page, and the part after the records.
<br>The records are marked by the variable <code>&lt;@=new record=@&gt;</code>:
the part before the records ends at the first marker, each record layout
runs from a marker to the next one, and the last marker starts the part
after the records. A page of n records thus holds n+1 markers.
<br>The markers may be written escaped, as <code>&amp;lt;@=...=@&amp;gt;</code>,
which keeps an XML template well formed (tmpltMaker writes them so);
they are read as <code>&lt;@=...=@&gt;</code>, the variables that
avParse.expandCmd fills.
*/
public class tmpltWalker {
	static final String NEW_RECORD = "<@=new record=@>";

	String reportStart = "";
	ArrayList<String> recLayout = new ArrayList<>();
	String reportEnd = "";

	public tmpltWalker (String fileName)
		throws
		FileNotFoundException,
		IOException {
		StringBuffer sb = new StringBuffer();
		FileReader in = new FileReader(fileName);
		try {
			char[] buf = new char[4096];
			int n;
			while ((n = in.read(buf)) != -1)
				sb.append(buf, 0, n);
		} finally {
			in.close();
		}
		// Escaped markers are turned into the plain form before the search, so either spelling
		// splits the file. Every escaped variable in the text is unescaped as well.
		String text = sb.toString().replace("&lt;@=", "<@=").replace("=@&gt;", "=@>");

		int at = text.indexOf(NEW_RECORD);
		// With no marker, the whole text is the start, there are no records and the end is empty.
		if (at == -1) {
			reportStart = text;
			return;
		}
		reportStart = text.substring(0, at);
		int next;
		// The search starts past the current marker, so that marker is not found again. Each
		// layout begins with its own marker. For example, A<m>B<m>C gives start A, one layout <m>B
		// and end <m>C.
		while ((next = text.indexOf(NEW_RECORD, at + NEW_RECORD.length())) != -1) {
			recLayout.add(text.substring(at, next));
			at = next;
		}
		reportEnd = text.substring(at);
	}

	/** the number of records on a page */
	public int getRecordCount() {
		return recLayout.size();
	}

	public String getReportStart() {
		return reportStart;
	}

	/** the layout of record i (0 to getRecordCount()-1) of a page */
	public String getRecLayout(int i) {
		return recLayout.get(i);
	}

	public String getReportEnd() {
		return reportEnd;
	}
}
