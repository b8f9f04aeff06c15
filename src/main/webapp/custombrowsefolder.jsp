<%-- Folder navigator of the custom report portal, included by tabs.jsp with href = the portal page
     (customselectrpt.jsp or AdditionalReports.jsp): browsefolder.jsp lists the subfolders of the folder
     (parameter folder, else the session's SFolder) within the user's groups, each linking
     <href>?folder=...&folderid=...; action makes the folder names links to the same page --%>
<% String href = request.getParameter("href"); %>
<jsp:include page="browsefolder.jsp" flush="true">
	<jsp:param name="action" value='<%= href + "?" %>'/>
</jsp:include>
