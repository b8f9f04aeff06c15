<%-- Places the pull-down windows pulldownMenu1..n: top pagey, left and width from the comma lists pagex and width
     (entry n for window n); defines xpos[], ypos and hideall() for the tab bars' MoveAround() --%>
<%
	int pagey = Integer.parseInt(request.getParameter("pagey").trim());
	String[] pagex = request.getParameter("pagex").split(",");
	String[] width = request.getParameter("width").split(",");
	StringBuffer xpos = new StringBuffer();
%>
<style type="text/css">
<%	for (int i = 0; i < pagex.length; i++) {
		int x = Integer.parseInt(pagex[i].trim());
		xpos.append(i == 0 ? "" : ",").append(x); %>
#pulldownMenu<%= i %> { position: absolute; top: <%= pagey %>px; left: <%= x %>px; width: <%= Integer.parseInt(width[i].trim()) %>px; visibility: hidden; z-index: 10; background-color: #FFFFCC; border: 1px solid #999999; }
<%	} %>
</style>
<script language="JavaScript">
var xpos = new Array(<%= xpos %>);
var ypos = <%= pagey %>;
function hideall()
{
	for (var i = 0; i < xpos.length; i++) {
		var l = document.getElementById('pulldownMenu' + i);
		if (l) l.style.visibility = 'hidden';
	}
}
</script>
