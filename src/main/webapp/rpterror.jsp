<%-- Shows the error text ShowError of a rejected request, with a Back button --%>
<%
	String ShowError = request.getParameter("ShowError");
	if (ShowError == null) ShowError = "";
	ShowError = ShowError.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
%>
<html>
<head><title>Error</title>
<link href="style.css" rel="stylesheet" type="text/css">
</head>
<body bgcolor="white">
<h2><font face="verdana" color="red">Error</font></h2>
<p><font face="verdana" size="2"><%= ShowError %></font></p>
<p><a href="javascript:history.back()"><img src="images/back.gif" border="0" alt="Back"></a></p>
</body>
</html>
