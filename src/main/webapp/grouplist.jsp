<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- List of the security groups: a name opens groupinfo.jsp to modify or delete it, Add opens it for a new group --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Groups"/>
<% String datasrc = (String)session.getAttribute("datasrc"); %>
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
<RR:avSQL name="grouplist" dbsource="<%= datasrc %>">
	SELECT groupid, groupname, description
	FROM groups
	ORDER BY groupname
</RR:avSQL>
<jsp:include page="floatwin_props.jsp" flush="true">
	<jsp:param name="CurrentTab" value="Groups"/>
	<jsp:param name="Tab1" value="Groups"/>
	<jsp:param name="Tab1URL" value="grouplist.jsp"/>
	<jsp:param name="Tab2" value="Info"/>
</jsp:include>
<center><strong>
<font face="verdana" size="3" color="black" arial="YES" helvetica="YES">
Create/Modify Groups</font></strong></center>
<p>
<font face="verdana" size="2" color="black" arial="YES" helvetica="YES">
Security groups give users access to tables, reports, queries, list boxes and folders, each at a security level.<br>
To <b>Modify</b> or <b>Delete</b> a Group, click on the Group Name. To create a new Group, click on the <b>Add</b> button.
</font>
<p>
<a Href="groupinfo.jsp?groupid=0"><img src="images/addbutton.gif" border="0"></a>
<p>
<table width="100%" border="0" cellspacing="" cellpadding="3" align="center" bgcolor="">
	<tr valign="middle">
	<td width="40%" align="left" valign="top" bgcolor="#C5DEEC"><b><font face="Verdana" size="3">Group Name</font></b><br></td>
	<td width="60%" align="left" valign="top" bgcolor="#C5DEEC"><b><font face="Verdana" size="3">Description</font></b><br></td>
	</tr>
<% boolean flg = false; %>
<RR:avLoop query="grouplist">
<%
	String bgc = flg ? "#F2F2F2" : "#E2E2E2";
	flg = !flg;
%>
	<tr valign="middle" bgcolor='<%= bgc %>'>
	<td align="left"><font face="Verdana" size="-1"><A HREF='groupinfo.jsp?groupid=<%= grouplist.Field("groupid") %>'><%= avParse.encHtml(grouplist.Field("groupname")) %></A></font></td>
	<td><font face="Verdana" size="-1"><%= avParse.encHtml(grouplist.Field("description")) %></font></td>
	</tr>
</RR:avLoop>
</table>
<% grouplist.close(); %>
<RR:avEndApp/>
