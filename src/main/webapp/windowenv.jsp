<%-- Opens pull-down window pulldownMenu<inx> with a title row of the comma list title (column widths in percent: pct);
     the including page writes the rows and closes it with </table></P></div> --%>
<%
	String inx = String.valueOf(Integer.parseInt(request.getParameter("inx").trim()));
	String[] title = request.getParameter("title").split(",");
	String[] pct = request.getParameter("pct") == null ? null : request.getParameter("pct").split(",");
%>
<div id="pulldownMenu<%= inx %>"><P><table width="100%" border="0" cellspacing="0" cellpadding="2">
<tr bgcolor="#336699">
<%	for (int i = 0; i < title.length; i++) { %>
	<td class="whitetablinktext"<%= pct != null && i < pct.length ? " width='" + Integer.parseInt(pct[i].trim()) + "%'" : "" %>><%= title[i].replace("&", "&amp;").replace("<", "&lt;") %></td>
<%	} %>
	<td align="right"><a class="whitetablinktext" href="javascript:hideall()">X</a></td>
</tr>
