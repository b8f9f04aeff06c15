package net.talnero.RRSupport;

/**This class defines the variable with the name set in name field. This
	name identifies this tag variables uniqly for a single query results */
public class teiSQL extends javax.servlet.jsp.tagext.TagExtraInfo {
	public javax.servlet.jsp.tagext.VariableInfo[] getVariableInfo(javax.servlet.jsp.tagext.TagData tagData)	{
		// name field
		String name = tagData.getAttributeString("name");
		String catcher = tagData.getAttributeString("catcherr");
		// There is one entry, plus a second only when catcherr names a variable for the error
		// text.
		int cnt = 1;
		if (catcher!=null) cnt++;
		javax.servlet.jsp.tagext.VariableInfo[] vars = new javax.servlet.jsp.tagext.VariableInfo[cnt];

		// The results variable is always at index 0 and becomes usable after the end tag.
		vars[0] = new javax.servlet.jsp.tagext.VariableInfo(name, "net.talnero.RRSupport.tagResults", true, javax.servlet.jsp.tagext.VariableInfo.AT_END);

		// variable that receives the error text
		if (catcher!=null)
			vars[1] = new javax.servlet.jsp.tagext.VariableInfo(catcher, "java.lang.String", true, javax.servlet.jsp.tagext.VariableInfo.AT_END);

		return vars;
	}
}
