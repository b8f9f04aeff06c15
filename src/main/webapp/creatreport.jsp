<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- "Design report" of tableinfo.jsp and fieldlist.jsp: creates a report (rpttbl) on the table tblid, named after the
     table, in the folder last opened (session SFolderid, else the top folder), and opens it in reportinfo.jsp.
     Session action=addallfields makes reportinfo.jsp offer the table's fields as columns (reportpopaddcolumns.jsp) --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Create Report"/>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String tblid = request.getParameter("tblid");
	// the ids go into the SQL text: only numbers
	if (tblid == null || !tblid.matches("\\d+")) tblid = "0";
	String folderid = (String)session.getAttribute("SFolderid");
%>
<RR:avSQL name="table" dbsource="<%= datasrc %>">
	SELECT tbldesc FROM tblinfo WHERE tblid = <%= tblid %>
</RR:avSQL>
<RR:avSQL name="topfolder" dbsource="<%= datasrc %>">
	SELECT folderid FROM folders WHERE name = '/' AND userid = 0
</RR:avSQL>
<RR:avSQL name="findmax" dbsource="<%= datasrc %>">
	select max(rptid) as nrptid from rpttbl
</RR:avSQL>
<%
	if (folderid == null || !folderid.matches("\\d+")) folderid = topfolder.Field("folderid");
	if (folderid.equals("")) folderid = "0";
	int rptid = findmax.getInt("nrptid") + 1;
	dataString rptname = table.FieldDS("tbldesc");
	table.close();
	topfolder.close();
	findmax.close();
%>
<RR:avSQL name="reportadd" dbsource="<%= datasrc %>">
	INSERT INTO rpttbl (rptid, rptname, rptdesc, tblid, rptcolor, hdrcolor, rptstyle, unidisplay, summary, folderid,
		urloptions, displayxtabtotals, preambletext, postambletext, num1)
	VALUES (<%= rptid %>, '<%= rptname %>', '<%= rptname %>', <%= tblid %>, '#FFFFFF', '#C5DEEC', 0, 0, 0, <%= folderid %>,
		'', 1, '', '', 0)
</RR:avSQL>
<%
	reportadd.close();
	session.setAttribute("action", "addallfields");
	response.sendRedirect("reportinfo.jsp?rptid=" + rptid);
%>
<RR:avEndApp/>
