<%-- Entry of the timeout page and of Log out: ends the session and brings the user to the login form
     (cflogin.jsp; its parameters, such as UseExternalAuth, are passed on; LoginType, the outside
     sign-in service SHAJ, TAGISH or TAGISH-NATIVE, goes into the new session, where cflogin.jsp reads it) --%>
<%
	session.invalidate();
	if (request.getParameter("LoginType") != null)
		request.getSession().setAttribute("LoginType", request.getParameter("LoginType"));
	String qs = request.getQueryString();
	response.sendRedirect("cflogin.jsp" + (qs == null ? "" : "?" + qs));
%>
