<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%-- Pull-down windows of one table's tab bar (floatwin_table.jsp): 1 tables, 2 fields of the table tblid, 3 About --%>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String tblid = request.getParameter("tblid");
	if (tblid == null || !tblid.matches("\\d+")) tblid = "0";
%>
<jsp:include page="windowstyle.jsp" flush="true">
	<jsp:param name="pagey" value="225"/>
	<jsp:param name="pagex" value="0,2,243,577"/>
	<jsp:param name="width" value="0,200,200,200"/>
</jsp:include>
<RR:avSQL name="pulltables" dbsource="<%= datasrc %>">
	SELECT tblid, tbldesc FROM tblinfo ORDER BY tbldesc
</RR:avSQL>
<RR:avSQL name="pullfields" dbsource="<%= datasrc %>">
	SELECT fldid, flddesc FROM fldinfo WHERE tblid = <%= tblid %> ORDER BY seq, fldid
</RR:avSQL>
<jsp:include page="windowenv.jsp" flush="true">
	<jsp:param name="title" value="Tables"/>
	<jsp:param name="inx" value="1"/>
</jsp:include>
<RR:avLoop query="pulltables">
	<tr><td colspan="2"><a href="javascript:validate_it('tableinfo.jsp?tblid=<%= pulltables.Field("tblid") %>')"><font face="Verdana" size="-1"><%= pulltables.Field("tbldesc").replace("&", "&amp;").replace("<", "&lt;") %></font></a></td></tr>
</RR:avLoop>
</table></P></div>
<jsp:include page="windowenv.jsp" flush="true">
	<jsp:param name="title" value="Fields"/>
	<jsp:param name="inx" value="2"/>
</jsp:include>
<RR:avLoop query="pullfields">
	<tr><td colspan="2"><a href="javascript:validate_it('fieldinfo.jsp?fldid=<%= pullfields.Field("fldid") %>&tblid=<%= tblid %>')"><font face="Verdana" size="-1"><%= pullfields.Field("flddesc").replace("&", "&amp;").replace("<", "&lt;") %></font></a></td></tr>
</RR:avLoop>
</table></P></div>
<jsp:include page="windowenv.jsp" flush="true">
	<jsp:param name="title" value="About Right Reporter"/>
	<jsp:param name="inx" value="3"/>
</jsp:include>
<jsp:include page="about.jsp" flush="true"/>
