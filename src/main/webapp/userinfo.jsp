<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- Add (userid=0) or modify a user (userauth: login, password, user type, meta-data source, URL options).
     The form posts back here with act=save; the user is then inserted or updated and userlist.jsp shown.
     Delete goes to userinfodelete.jsp. An existing user's security groups (objgrp, object type 5) are listed
     by groupseclist.jsp: authenticate.jsp reads them into UserGroups / UserSecList at login --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="User Info"/>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String userid = request.getParameter("userid");
	// the id goes into the SQL text: only a number
	if (userid == null || !userid.matches("\\d+")) userid = "0";
	String[] usertypes = {"Superuser", "Programmer", "Designer", "User"};

	if ("save".equals(request.getParameter("act"))) {
		dataString login = new dataString(request.getParameter("login"));
		dataString password = new dataString(request.getParameter("password"));
		dataString groups = new dataString(request.getParameter("groups"));
		dataString userdatasrc = new dataString(request.getParameter("datasrc"));
		dataString urloptions = new dataString(request.getParameter("urloptions"));
%>
<%-- the login finds the user by login name, so two users cannot share one --%>
<RR:avSQL name="sameLogin" dbsource="rptdb">
	SELECT userid FROM userauth
	WHERE login = '<%= login %>' AND userid <> <%= userid %>
</RR:avSQL>
<%
		if (sameLogin.RecordCount > 0) {
			sameLogin.close();
%>
<jsp:forward page="rpterror.jsp">
	<jsp:param name="ShowError" value="A user with this login name already exists. Please choose another login name."/>
</jsp:forward>
<%
		}
		sameLogin.close();
		if (userid.equals("0")) {
%>
<RR:avSQL name="findmax" dbsource="rptdb">
	select max(userid) as nuserid from userauth
</RR:avSQL>
<%
			userid = String.valueOf(findmax.getInt("nuserid") + 1);
			findmax.close();
%>
<RR:avSQL name="useradd" dbsource="rptdb">
	INSERT INTO userauth (userid, login, password, groups, datasrc, urloptions)
	VALUES (<%= userid %>, '<%= login %>', '<%= password %>', '<%= groups %>', '<%= userdatasrc %>', '<%= urloptions %>')
</RR:avSQL>
<%
			useradd.close();
		} else {
%>
<RR:avSQL name="userupdate" dbsource="rptdb">
	UPDATE userauth
	SET login = '<%= login %>',
	    password = '<%= password %>',
	    groups = '<%= groups %>',
	    datasrc = '<%= userdatasrc %>',
	    urloptions = '<%= urloptions %>'
	WHERE userid = <%= userid %>
</RR:avSQL>
<%
			userupdate.close();
		}
		response.sendRedirect("userlist.jsp");
%>
<RR:avAbort/>
<%
	}
%>
<jsp:include page="reporttitle.jsp" flush="true"/>
<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>
<script language="JavaScript">
var datachange=false;
  function submitform()
  {
     if ( document.forms[0].login.value == "" )
     {
		alert("User Name is required");
		document.forms[0].login.focus();
		return;
     }
     datachange=false;
     document.forms[0].submit();
  }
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
	<jsp:param name="CurrentTab" value="Info"/>
	<jsp:param name="Tab1" value="Users"/>
	<jsp:param name="Tab1URL" value="userlist.jsp"/>
	<jsp:param name="Tab2" value="Info"/>
</jsp:include>
<RR:avSQL name="userinfo" dbsource="rptdb">
	SELECT login, password, groups, datasrc, urloptions
	FROM userauth
	WHERE userid = <%= userid %>
</RR:avSQL>
<%
	String login = userinfo.Field("login");
	String password = userinfo.Field("password");
	String groups = userinfo.Field("groups");
	String userdatasrc = userinfo.Field("datasrc");
	String urloptions = userinfo.Field("urloptions");
	userinfo.close();
	if (userid.equals("0")) {
		groups = "User";
		userdatasrc = datasrc;
%>
<p>
<center><strong>
<font face="verdana" size="3" color="black" arial="YES" helvetica="YES">
Create New User</font></strong></center>
<% } else { %>
<p>
<center><strong>
<font face="verdana" size="3" color="black" arial="YES" helvetica="YES">
Modify/Delete Existing User</font></strong></center>
<% } %>
<p>
<font face="verdana" size="2" color="black" arial="YES" helvetica="YES">
Please provide the information required in the fields given below, then press the <b>Modify</b> or <b>Save</b> Button.<br>
The User Type decides what the user may do: a <b>User</b> runs reports, a <b>Designer</b> also designs them,
a <b>Programmer</b> or <b>Superuser</b> may do everything.
</font>
<form action="userinfo.jsp?userid=<%= userid %>" method="post">
<input type="hidden" name="act" value="save">
<table width="100%" border="0" cellspacing="8" cellpadding="0" align="center">
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">User Name&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="login" value="<%= avParse.encHtml(login) %>" size="30" maxlength="64" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">Password&#58</font></strong></td>
	<td width="66%" align="left"><input type="password" name="password" value="<%= avParse.encHtml(password) %>" size="30" maxlength="64" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">User Type&#58</font></strong></td>
	<td width="66%" align="left"><select name="groups" size="1" onchange="datachange=true;">
<% for (int i = 0; i < usertypes.length; i++) { %>
		<option value="<%= usertypes[i] %>"<%= usertypes[i].equalsIgnoreCase(groups) ? " selected" : "" %>><%= usertypes[i] %>
<% } %>
	</select></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">Meta-Data Source&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="datasrc" value="<%= avParse.encHtml(userdatasrc) %>" size="30" maxlength="64" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">URL Options&#58</font></strong><br><font size="2">[parameters added to every report the user runs]</font></td>
	<td width="66%" align="left"><input type="text" name="urloptions" value="<%= avParse.encHtml(urloptions) %>" size="50" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
</table>
<% if (!userid.equals("0")) { %>
<%-- the security groups of the user --%>
<jsp:include page="groupseclist.jsp" flush="true">
	<jsp:param name="objtype" value="5"/>
	<jsp:param name="objid" value="<%= userid %>"/>
	<jsp:param name="firstbar" value="WHITE"/>
	<jsp:param name="nextbar" value="#F4A460"/>
</jsp:include>
<% } %>
<table align="center">
<tr>
	<td>
<% if (userid.equals("0")) { %>
	<a href="javascript:submitform()"><img src="images/savebutton.gif" border="0"></a>
<% } else { %>
	<a href="javascript:submitform()"><img src="images/modifybutton.gif" border="0"></a>
<% } %>
</form>
	</td>
	<td>
<% if (!userid.equals("0")) { %>
	<form action="userinfodelete.jsp?userid=<%= userid %>" method="POST">
	<a Href="Javascript:document.forms[1].submit()" onclick="return confirm('Are you sure you want to Delete this User?');"><img src="images/deletebutton.gif" border="0"></a>
	</form>
<% } %>
	</td>
</tr>
</table>
<RR:avEndApp/>
