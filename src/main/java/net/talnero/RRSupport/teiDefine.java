package net.talnero.RRSupport;

/**This class defines the variable with the name set in 
*name field. This name identifies this tag variables uniqly
*for a single query results. The type field is Java type 
*go here
*/
public class teiDefine extends javax.servlet.jsp.tagext.TagExtraInfo{

	public javax.servlet.jsp.tagext.VariableInfo[] getVariableInfo(javax.servlet.jsp.tagext.TagData tagData)    	{
		String name = tagData.getAttributeString("name");
		String type = tagData.getAttributeString("type");


		String insType = "java.lang.String";

		// The type attribute must be present. Any value other than list, int or String, in any
		// case, leaves the variable declared as java.lang.String.
		if (type.equalsIgnoreCase("list") )
		insType = "net.talnero.RRSupport.List";
		else if (type.equalsIgnoreCase("int"))
		insType = "int";
		else if (type.equalsIgnoreCase("String"))
		insType = "java.lang.String";

		javax.servlet.jsp.tagext.VariableInfo[] vars =
		new javax.servlet.jsp.tagext.VariableInfo[1];

		// The variable is newly declared and usable only after the end tag.
		vars[0] = new javax.servlet.jsp.tagext.VariableInfo(
		name, insType,
		true, javax.servlet.jsp.tagext.VariableInfo.AT_END);

		return vars;
	}

}
