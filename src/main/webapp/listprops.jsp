<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*, java.util.ArrayList" %>
<%-- List of the property files in WEB-INF. The connection files of the data sources (the repository and the data
     sources of odbcinfo) open in editprop.jsp with the prompts of type db (WEB-INF/prophelp.prop), a file saved by
     editpropact.jsp with the type it holds (PropHelpPrefix); Add starts a new one. The other files are listed by name --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Properties"/>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String pth = application.getRealPath("/");
	ArrayList<String> files = avPropEditor.getPropNamesFromPath(pth);
	ArrayList<String> sources = avPropEditor.getPropNamesFromDB(pth, datasrc);
	sources.add(0, datasrc);
	ArrayList<String> dbfiles = new ArrayList<String>();
	for (String s : sources)
		if (files.contains(s + ".prop") && !dbfiles.contains(s + ".prop")) dbfiles.add(s + ".prop");
	java.util.Collections.sort(files);
%>
<jsp:include page="reporttitle.jsp" flush="true"/>
<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>
<script language="JavaScript">
var datachange=false;
  function validate_it(lnk)
  {
	if (datachange == false){
		document.location.href = lnk;
		return true;
    } else {
		if (confirm("Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) ") == false) {
			document.location.href = lnk;
		}
	}
  }
</script>
<jsp:include page="floatwin_props.jsp" flush="true">
	<jsp:param name="CurrentTab" value="Properties"/>
	<jsp:param name="Tab1" value="Properties"/>
	<jsp:param name="Tab1URL" value="listprops.jsp"/>
	<jsp:param name="Tab2" value="Edit&nbsp;"/>
</jsp:include>
<br><center><strong>
<font face="verdana" size="3" color="black" arial="YES" helvetica="YES">
Properties Files</font></strong></center>
<p>
<font face="verdana" size="2" color="black" arial="YES" helvetica="YES">
The property files hold the settings of Right Reporter. A data source's file tells how to connect to its database.<br>
To <b>Edit</b> a data source's settings, click on the file name. To create the file of a new data source, click on the <b>Add</b> button.
</font>
<p>
<a Href="editprop.jsp?act=add&proptype=db&propfile="><img src="images/addbutton.gif" border="0"></a>
<p>
<table width="100%" border="0" cellspacing="" cellpadding="3" align="center" bgcolor="">
	<tr valign="middle">
	<td width="50%" align="left" valign="top" bgcolor="#C5DEEC"><b><font face="Verdana" size="3">Property File</font></b><br></td>
	<td width="50%" align="left" valign="top" bgcolor="#C5DEEC"><b><font face="Verdana" size="3">Holds</font></b><br></td>
	</tr>
<%
	boolean flg = false;
	for (String f : files) {
		String bgc = flg ? "#F2F2F2" : "#E2E2E2";
		flg = !flg;
		String type = dbfiles.contains(f) ? "db" : new avPropEditor(pth, f, null).getValue("PropHelpPrefix");
%>
	<tr valign="middle" bgcolor='<%= bgc %>'>
	<td align="left"><font face="Verdana" size="-1">
<% if (type != null) { %>
	<A HREF="editprop.jsp?propfile=<%= UrlEncodeDecode.encode(f, "UTF-8") %>&proptype=<%= UrlEncodeDecode.encode(type, "UTF-8") %>"><%= avParse.encHtml(f) %></A>
<% } else { %>
	<%= avParse.encHtml(f) %>
<% } %>
	</font></td>
	<td><font face="Verdana" size="-1"><%= "db".equals(type) ? "Data source connection" : "Other settings" %></font></td>
	</tr>
<% } %>
</table>
<RR:avEndApp/>
