<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%-- Main menu after login: the entries the user's group may use (the rule of browser.jsp) --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Right Reporter"/>
<jsp:include page="reporttitle.jsp" flush="true"/>
<%
	String usergroup = (String)session.getAttribute("usergroup");
	String expires = (String)session.getAttribute("expires");
	// Programmer and Superuser (and a missing group): everything; Designer: Run and Designers; User: Run
	boolean all = usergroup == null || usergroup.equalsIgnoreCase("Programmer") || usergroup.equalsIgnoreCase("Superuser");
	boolean designer = all || usergroup.equalsIgnoreCase("Designer");
	String[][] entries = {
		{"selectrpt.jsp", "Run", "Run a report", "y"},
		{"reportlist.jsp", "Designers", "Create and modify reports", designer ? "y" : ""},
		{"tablelist.jsp", "Tables", "Define tables and their fields", all ? "y" : ""},
		{"srclist.jsp", "Data sources", "Connect data sources and import their tables", all ? "y" : ""},
		{"querylist.jsp", "Queries", "Define queries as report sources", all ? "y" : ""},
		{"listboxlist.jsp", "List boxes", "Define pick lists for report filters", all ? "y" : ""},
		{"datarangelist.jsp", "Data ranges", "Define data ranges and their colours", all ? "y" : ""},
		{"folderlist.jsp", "Folders", "Organise reports in folders", all ? "y" : ""},
		{"userlist.jsp", "Users", "Create and modify users", all ? "y" : ""},
		{"grouplist.jsp", "Groups", "Create and modify security groups", all ? "y" : ""},
		{"schedulelist.jsp", "Schedules", "Reports sent by e-mail on a schedule", all ? "y" : ""},
		{"listprops.jsp", "Properties", "Edit the configuration files", all ? "y" : ""},
		{"start.jsp", "Log out", "End this session", "yes".equalsIgnoreCase((String)session.getAttribute("Allowlogout")) ? "y" : ""}
	};
%>
<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>
<center><strong>
<font face="verdana" size="3" color="black">Main Menu</font></strong></center>
<p>
<% if (expires != null) { %>
<center><font face="verdana" size="2" color="red"><%= expires %></font></center>
<p>
<% } %>
<table border="0" cellspacing="0" cellpadding="5" align="center">
<%
	boolean flg = false;
	for (int i = 0; i < entries.length; i++) {
		if (entries[i][3].equals("")) continue;
		flg = !flg;
%>
	<tr bgcolor='<%= flg ? "#F2F2F2" : "#E2E2E2" %>'>
	<td class="normaltext"><b><a href='<%= entries[i][0] %>'><%= entries[i][1] %></a></b></td>
	<td class="normaltext"><%= entries[i][2] %></td>
	</tr>
<% } %>
</table>
<RR:avEndApp/>
