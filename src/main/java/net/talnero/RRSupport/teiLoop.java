/*
 * Declares the loop tag's index variable as a String visible only inside the tag body (NESTED),
 * but only when a list or from attribute is present; otherwise no variables are declared.
 */
package net.talnero.RRSupport;

public class teiLoop extends javax.servlet.jsp.tagext.TagExtraInfo
{
    public javax.servlet.jsp.tagext.VariableInfo[] getVariableInfo(
        javax.servlet.jsp.tagext.TagData tagData)
    {
        String list = tagData.getAttributeString("list");
        String from = tagData.getAttributeString("from");
        if (list == null && from==null)
        {
            javax.servlet.jsp.tagext.VariableInfo[] vars
                = new javax.servlet.jsp.tagext.VariableInfo[0];
            return vars;
        }

        // The variable's name is taken from the index attribute as given.
        String index = tagData.getAttributeString("index");

        javax.servlet.jsp.tagext.VariableInfo[] vars
            = new javax.servlet.jsp.tagext.VariableInfo[1];

        vars[0] = new javax.servlet.jsp.tagext.VariableInfo(
                index, "java.lang.String",
                true, javax.servlet.jsp.tagext.VariableInfo.NESTED);

        return vars;
    }

}
