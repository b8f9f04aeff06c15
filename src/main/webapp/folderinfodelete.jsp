<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- Deletes the folder folderid and its sub folders (the folders whose path starts with its path, as browsefolder.jsp
     finds sub folders) with their security rows (objgrp, object type 6). The reports in them are not deleted:
     they move to the folder that held the deleted one, where the report lists show them again. Back to folderlist.jsp --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Folder Delete"/>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String folderid = request.getParameter("folderid");
	// the id goes into the SQL text: only a number
	if (folderid == null || !folderid.matches("\\d+")) folderid = "0";
%>
<RR:avSQL name="delfolder" dbsource="<%= datasrc %>">
	SELECT name FROM folders WHERE folderid = <%= folderid %> AND userid = 0
</RR:avSQL>
<%
	String path = delfolder.Field("name");
	delfolder.close();
	// the top folder "/" holds everything and stays
	if (path.equals("") || path.equals("/")) {
		response.sendRedirect("folderlist.jsp");
%>
<RR:avAbort/>
<%
	}
	int pos = path.lastIndexOf("/");
	String parent = pos == 0 ? "/" : path.substring(0, pos);
	dataString qpath = new dataString(path);
%>
<RR:avSQL name="parentfolder" dbsource="<%= datasrc %>">
	SELECT folderid FROM folders WHERE name = '<%= new dataString(parent) %>' AND userid = 0
</RR:avSQL>
<RR:avSQL name="subfolders" dbsource="<%= datasrc %>">
	SELECT folderid FROM folders
	WHERE userid = 0 AND (name = '<%= qpath %>' OR name LIKE '<%= qpath %>/%')
</RR:avSQL>
<%
	String parentid = parentfolder.Field("folderid");
	parentfolder.close();
	String ids = subfolders.getList("folderid").toString();
	subfolders.close();
	if (parentid.equals("")) parentid = "NULL";
%>
<RR:avSQL name="movereports" dbsource="<%= datasrc %>">
	UPDATE rpttbl SET folderid = <%= parentid %> WHERE folderid IN (<%= ids %>)
</RR:avSQL>
<RR:avSQL name="foldersecdelete" dbsource="<%= datasrc %>">
	DELETE FROM objgrp WHERE typeofobject = 6 AND objectid IN (<%= ids %>)
</RR:avSQL>
<RR:avSQL name="folderdelete" dbsource="<%= datasrc %>">
	DELETE FROM folders WHERE folderid IN (<%= ids %>)
</RR:avSQL>
<%
	movereports.close();
	foldersecdelete.close();
	folderdelete.close();
	// the report lists open the folder last used: not a deleted one
	String sfolder = (String)session.getAttribute("SFolder");
	if (sfolder != null && (sfolder.equals(path) || sfolder.startsWith(path + "/"))) {
		session.setAttribute("SFolder", parent);
		session.setAttribute("SFolderid", parentid);
	}
	response.sendRedirect("folderlist.jsp?folder=" + UrlEncodeDecode.encode(parent, "UTF-8"));
%>
<RR:avEndApp/>
