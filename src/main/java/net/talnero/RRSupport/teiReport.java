package net.talnero.RRSupport;

/**This class defines a String variable named "report" followed
*by the value of the rptid attribute.
*/
public class teiReport extends javax.servlet.jsp.tagext.TagExtraInfo {
	public javax.servlet.jsp.tagext.VariableInfo[] getVariableInfo(javax.servlet.jsp.tagext.TagData tagData)    	{
		// The variable name is report plus rptid, so rptid 7 gives report7. A missing rptid gives
		// reportnull.
		String rptid = "report"+tagData.getAttributeString("rptid");

		javax.servlet.jsp.tagext.VariableInfo[] vars = 
			new javax.servlet.jsp.tagext.VariableInfo[1];
					
		vars[0] = new javax.servlet.jsp.tagext.VariableInfo(
			rptid, "java.lang.String",
			true, javax.servlet.jsp.tagext.VariableInfo.AT_END);

		return vars;
	}
}
