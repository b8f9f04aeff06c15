<%-- Entry of the timeout page and of Log out: ends the session and brings the user to the login form
     (cflogin.jsp; its parameters, such as UseExternalAuth, are passed on) --%>
<%
	session.invalidate();
	String qs = request.getQueryString();
	response.sendRedirect("cflogin.jsp" + (qs == null ? "" : "?" + qs));
%>
