<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- Delete button of reportfieldinfo.jsp: deletes the report column rptfldid of report rptid and numbers the remaining
     columns again, as reportxtabfieldinfodelete.jsp does for crosstab fields. A column that a drill-down or a filter
     uses is not deleted. Back to reportfieldlist.jsp --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Report Fields"/>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String rptid = request.getParameter("rptid");
	String rptfldid = request.getParameter("rptfldid");
	// the ids go into the SQL text: only numbers
	if (rptid == null || !rptid.matches("\\d+")) rptid = "0";
	if (rptfldid == null || !rptfldid.matches("\\d+")) rptfldid = "0";
%>
<RR:avSQL name="chkdrill" dbsource="<%= datasrc %>">
	SELECT distinct drillmas.srcrptid as rptid, rpttbl.rptname as rptname
	FROM drilldet, drillmas, rpttbl
	where (srcfieldid = <%= rptfldid %> or destfieldid = <%= rptfldid %>)
	and drilldet.drilldownid = drillmas.drilldownid
	and rpttbl.rptid = drillmas.srcrptid
</RR:avSQL>
<% if (chkdrill.RecordCount > 0) { %>
	<body bgcolor="white">
	<CENTER>
	<B><font face="Arial" size="3" color="Red">CANNOT DELETE THE FIELD </FONT></B>
	<BR> The field cannot be deleted as it is being used in the drilldown of report <%= avParse.encHtml(chkdrill.Field("rptname")) %>
	<br>
	<p><a href="reportfieldlist.jsp?rptid=<%= rptid %>"><img src="images/rptcancelbutton.gif" border="0"></a>
	</CENTER>
	</body>
<%	chkdrill.close(); %>
<RR:avAbort/>
<% }
	chkdrill.close();
%>
<RR:avSQL name="chkfilter" dbsource="<%= datasrc %>">
	SELECT whereinf.rptfldid, whereinf.whereid
	FROM whereinf
	where rptfldid = <%= rptfldid %>
</RR:avSQL>
<% if (chkfilter.RecordCount > 0) { %>
	<body bgcolor="white">
	<CENTER>
	<B><font face="Arial" size="3" color="Red">CANNOT DELETE THE FIELD </FONT></B>
	<BR> The field cannot be deleted as it is being used in the filter condition of report
	<br>
	<p><a href="reportfieldlist.jsp?rptid=<%= rptid %>"><img src="images/rptcancelbutton.gif" border="0"></a>
	</CENTER>
	</body>
<%	chkfilter.close(); %>
<RR:avAbort/>
<% }
	chkfilter.close();
%>
<RR:avSQL name="fielddelete" dbsource="<%= datasrc %>">
	Delete from rptflds
	Where rptid = <%= rptid %> and rptfldid = <%= rptfldid %>
</RR:avSQL>
<RR:avSQL name="Resequence" dbsource="<%= datasrc %>">
	Select rptfldid from rptflds
	where rptid = <%= rptid %>
	order by seq, rptfldid
</RR:avSQL>
<% int seqnum = 0; %>
<RR:avLoop query="Resequence">
<% seqnum++; %>
<RR:avSQL name="updateSeq" dbsource="<%= datasrc %>">
	update rptflds set seq = <%= seqnum %> where rptfldid = <%= Resequence.Field("rptfldid") %>
</RR:avSQL>
<% updateSeq.close(); %>
</RR:avLoop>
<%
	Resequence.close();
	fielddelete.close();
	response.sendRedirect("reportfieldlist.jsp?rptid=" + rptid);
%>
<RR:avEndApp/>
