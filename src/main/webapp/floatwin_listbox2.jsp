<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%-- Pull-down windows of the Tables / List Boxes / Queries tab bar (floatwin_listbox.jsp): 1 list boxes, 2 queries, 3 About --%>
<% String datasrc = (String)session.getAttribute("datasrc"); %>
<jsp:include page="windowstyle.jsp" flush="true">
	<jsp:param name="pagey" value="195"/>
	<jsp:param name="pagex" value="0,180,379,574"/>
	<jsp:param name="width" value="0,200,200,200"/>
</jsp:include>
<RR:avSQL name="pulllists" dbsource="<%= datasrc %>">
	SELECT id, listboxname FROM listbox ORDER BY listboxname
</RR:avSQL>
<RR:avSQL name="pullqueries" dbsource="<%= datasrc %>">
	SELECT dbqid, qryname FROM dbquery ORDER BY qryname
</RR:avSQL>
<jsp:include page="windowenv.jsp" flush="true">
	<jsp:param name="title" value="List Boxes"/>
	<jsp:param name="inx" value="1"/>
</jsp:include>
<RR:avLoop query="pulllists">
	<tr><td colspan="2"><a href="javascript:validate_it('listinfo.jsp?listid=<%= pulllists.Field("id") %>')"><font face="Verdana" size="-1"><%= pulllists.Field("listboxname").replace("&", "&amp;").replace("<", "&lt;") %></font></a></td></tr>
</RR:avLoop>
</table></P></div>
<jsp:include page="windowenv.jsp" flush="true">
	<jsp:param name="title" value="Queries"/>
	<jsp:param name="inx" value="2"/>
</jsp:include>
<RR:avLoop query="pullqueries">
	<tr><td colspan="2"><a href="javascript:window.open('queryinfo.jsp?dbqid=<%= pullqueries.Field("dbqid") %>', 'newWin', 'scrollbars=yes,resizable=yes'); void(0)"><font face="Verdana" size="-1"><%= pullqueries.Field("qryname").replace("&", "&amp;").replace("<", "&lt;") %></font></a></td></tr>
</RR:avLoop>
</table></P></div>
<jsp:include page="windowenv.jsp" flush="true">
	<jsp:param name="title" value="About Right Reporter"/>
	<jsp:param name="inx" value="3"/>
</jsp:include>
<jsp:include page="about.jsp" flush="true"/>
