<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- List of the report folders (by path, below the fixed top folder "/"): a path opens folderdetail.jsp to modify
     or delete the folder, Add opens it for a new folder inside folder (the folder last worked in) --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Folders"/>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String folder = request.getParameter("folder");
	if (folder == null || folder.equals("")) folder = "/";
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
<RR:avSQL name="folderlist" dbsource="<%= datasrc %>">
	SELECT folderid, name, description
	FROM folders
	WHERE userid = 0
	AND name <> '/'
	ORDER BY name
</RR:avSQL>
<jsp:include page="floatwin_props.jsp" flush="true">
	<jsp:param name="CurrentTab" value="Folders"/>
	<jsp:param name="Tab1" value="Folders"/>
	<jsp:param name="Tab1URL" value="folderlist.jsp"/>
	<jsp:param name="Tab2" value="Info&nbsp;"/>
</jsp:include>
<center><strong>
<font face="verdana" size="3" color="black" arial="YES" helvetica="YES">
Create/Modify Folders</font></strong></center>
<p>
<font face="verdana" size="2" color="black" arial="YES" helvetica="YES">
Folders hold the reports; a folder can hold sub folders. All folders are inside the top folder <b>/</b>.<br>
To <b>Modify</b> or <b>Delete</b> a Folder, click on the Folder Name. To create a new Folder in <b><%= avParse.encHtml(folder) %></b>, click on the <b>Add</b> button.
</font>
<p>
<a Href="folderdetail.jsp?folderid=0&folder=<%= UrlEncodeDecode.encode(folder, "UTF-8") %>"><img src="images/addbutton.gif" border="0"></a>
<p>
<table width="100%" border="0" cellspacing="" cellpadding="3" align="center" bgcolor="">
	<tr valign="middle">
	<td width="50%" align="left" valign="top" bgcolor="#C5DEEC"><b><font face="Verdana" size="3">Folder Name</font></b><br></td>
	<td width="50%" align="left" valign="top" bgcolor="#C5DEEC"><b><font face="Verdana" size="3">Description</font></b><br></td>
	</tr>
<% boolean flg = false; %>
<RR:avLoop query="folderlist">
<%
	String bgc = flg ? "#F2F2F2" : "#E2E2E2";
	flg = !flg;
	String name = folderlist.Field("name");
%>
	<tr valign="middle" bgcolor='<%= bgc %>'>
	<td align="left"><font face="Verdana" size="-1"><A HREF="folderdetail.jsp?folderid=<%= folderlist.Field("folderid") %>&folder=<%= UrlEncodeDecode.encode(name, "UTF-8") %>"><%= avParse.encHtml(name) %></A></font></td>
	<td><font face="Verdana" size="-1"><%= avParse.encHtml(folderlist.Field("description")) %></font></td>
	</tr>
</RR:avLoop>
</table>
<% folderlist.close(); %>
<RR:avEndApp/>
