<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- Saves the form of groupinfo.jsp: groupid (0 = new group), groupname, groupdesc; back to grouplist.jsp.
     The form's hidden fields <field>_required name the fields that must not be empty and the message to show --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Add/Modify Groups"/>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String groupid = request.getParameter("groupid");
	// the id goes into the SQL text: only a number
	if (groupid == null || !groupid.matches("\\d+")) groupid = "0";
	dataString groupname = new dataString(request.getParameter("groupname"));
	dataString groupdesc = new dataString(request.getParameter("groupdesc"));

	String missing = null;
	for (java.util.Enumeration e = request.getParameterNames(); e.hasMoreElements() && missing == null; ) {
		String p = (String)e.nextElement();
		if (!p.endsWith("_required")) continue;
		String v = request.getParameter(p.substring(0, p.length() - "_required".length()));
		if (v == null || v.trim().equals("")) missing = request.getParameter(p);
	}
	if (missing != null) {
%>
<body bgcolor="white">
  <CENTER>
  <B><font face="Arial" size="3" color="Red"><%= avParse.encHtml(missing) %></FONT></B>
  <p>
  <a href="Javascript:history.back()"><img src="images/tblbackbutton.gif" border="0"></a>
  </CENTER>
</body>
<RR:avAbort/>
<%
	}
	if (groupid.equals("0")) {
%>
<RR:avSQL name="findmax" dbsource="<%= datasrc %>">
	select max(groupid) as ngroupid from groups
</RR:avSQL>
<%
		groupid = String.valueOf(findmax.getInt("ngroupid") + 1);
		findmax.close();
%>
<RR:avSQL name="groupadd" dbsource="<%= datasrc %>">
	INSERT INTO groups (groupid, groupname, description)
	VALUES (<%= groupid %>, '<%= groupname %>', '<%= groupdesc %>')
</RR:avSQL>
<%
		groupadd.close();
	} else {
%>
<RR:avSQL name="groupupdate" dbsource="<%= datasrc %>">
	UPDATE groups
	SET groupname = '<%= groupname %>',
	    description = '<%= groupdesc %>'
	WHERE groupid = <%= groupid %>
</RR:avSQL>
<%
		groupupdate.close();
	}
	response.sendRedirect("grouplist.jsp");
%>
<RR:avEndApp/>
