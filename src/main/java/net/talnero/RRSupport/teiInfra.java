/*
 * Declares one tag variable of type avFormatter, named by the name attribute or "fmt" when it is
 * absent, available after the tag ends.
 */
package net.talnero.RRSupport;

public class teiInfra extends javax.servlet.jsp.tagext.TagExtraInfo
	{
		public javax.servlet.jsp.tagext.VariableInfo[] getVariableInfo(
			javax.servlet.jsp.tagext.TagData tagData)
			{
			String name = tagData.getAttributeString("name");
			if (name==null) name="fmt";
				javax.servlet.jsp.tagext.VariableInfo[] vars =
				new javax.servlet.jsp.tagext.VariableInfo[1];
	
				vars[0] = new javax.servlet.jsp.tagext.VariableInfo(
					name, "net.talnero.RRSupport.avFormatter",
					true, javax.servlet.jsp.tagext.VariableInfo.AT_END);
			return vars;
			}
	}
