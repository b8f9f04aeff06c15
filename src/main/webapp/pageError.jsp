<%-- Prints the message ErrMessage when the page that includes it was given one --%>
<%
	String ErrMessage = request.getParameter("ErrMessage");
	if (ErrMessage != null && !ErrMessage.equals("")) {
%>
<center><font face="verdana" size="2" color="red"><b><%= ErrMessage.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") %></b></font></center>
<% } %>
