<%-- The report designer's tab bar for the report rptid: Report, Columns, Sort, Filter, Graphs, Drill-down, Run,
     CurrentTab highlighted; the links go through the host page's validate_it(). The pull-down windows under the tabs
     (lists of reports, columns, sorts, filters, drill-downs, graphs and About) come from floatwin_pull2.jsp. --%>
<%
	String CurrentTab = request.getParameter("CurrentTab");
	String rptid = request.getParameter("rptid");
	if (rptid == null || !rptid.matches("\\d+")) rptid = "0";
	String on = "Report";
	if ("column".equals(CurrentTab) || "ColumnDetails".equals(CurrentTab)) on = "Columns";
	else if ("Sort".equals(CurrentTab) || "SortList".equals(CurrentTab)) on = "Sort";
	else if ("Criteria".equals(CurrentTab) || "CriteriaDetails".equals(CurrentTab)) on = "Filter";
	else if ("Graph".equals(CurrentTab)) on = "Graphs";
	else if ("Run".equals(CurrentTab)) on = "Run";
	// tab name, link, pull-down window of floatwin_pull2.jsp (0: none)
	String[][] tabs = {
		{"Report", "validate_it('reportinfo.jsp?rptid=" + rptid + "')", "1"},
		{"Columns", "validate_it('reportfieldlist.jsp?rptid=" + rptid + "')", "3"},
		{"Sort", "validate_it('reportsortfieldlist.jsp?rptid=" + rptid + "')", "4"},
		{"Filter", "validate_it('reportwherefieldlist.jsp?rptid=" + rptid + "')", "5"},
		{"Graphs", "validate_it('graphlist.jsp?rptid=" + rptid + "')", "8"},
		{"Drill-down", "popUpWindow('drilldown1.jsp?rptid=" + rptid + "&drilldownid=0')", "6"},
		{"Run", "validate_it('runform.jsp?rptid=" + rptid + "&flag=empty')", "0"}
	};
%>
<script language="JavaScript">
function MoveAround(num)
{
	hideall();
	document.getElementById('pulldownMenu' + num).style.visibility = 'visible';
}
</script>
<table border="0" cellspacing="2" cellpadding="4" class="hidefromprint">
<tr>
<%	for (int i = 0; i < tabs.length; i++) {
		// only the Report tab (and its list of reports) is open before the report is saved
		String link = rptid.equals("0") && i > 0
			? "alert('Please save the report information first')" : tabs[i][1]; %>
	<td bgcolor='<%= tabs[i][0].equals(on) ? "#CC6600" : "#336699" %>' nowrap>
	<a class="whitetablinktext" href="javascript:<%= link %>"><%= tabs[i][0] %></a>
<%		if (!tabs[i][2].equals("0")) { %>
	<a class="whitetablinktext" href="javascript:MoveAround(<%= tabs[i][2] %>)">&#9660;</a>
<%		} %>
	</td>
<%	} %>
	<td><a class="normaltext" href="javascript:MoveAround(7)">About</a></td>
</tr>
</table>
<jsp:include page="floatwin_pull2.jsp" flush="true"/>
