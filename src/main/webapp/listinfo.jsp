<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- Add (listid=0) or modify a list box: its name, description, data source and the SQL whose value column and
     display column fill the pick list of a report filter at run time. Saved by listinfoact.jsp, deleted by
     listinfodelete.jsp; an existing list box's security groups (objgrp, object type 4) are listed by groupseclist.jsp --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="List Box"/>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String listid = request.getParameter("listid");
	// the id goes into the SQL text: only a number
	if (listid == null || !listid.matches("\\d+")) listid = "0";
%>
<jsp:include page="reporttitle.jsp" flush="true"/>
<script language="JavaScript">
var datachange=false;
  function submitform()
  {
     if ( document.forms[0].Name.value == "" )
     {
		alert("List Box Name is required");
		document.forms[0].Name.focus();
		return;
     }
     datachange=false;
     document.forms[0].submit();
  }
  function validate_it(lnk)
  {
	if (datachange == false){
		document.location.href = lnk;
		return true;
    } else {
		if (confirm("Data in this form has changed. Click OK to go back and save the changes or Cancel to continue (You will lose the changes) ") == false) {
			document.location.href = lnk;
		}
	}
  }
</script>
<RR:avSQL name="listinfo" dbsource="<%= datasrc %>">
	SELECT listboxname, description, listboxquery, valuefield, displayfield, odbcid
	FROM listbox
	WHERE id = <%= listid %>
</RR:avSQL>
<RR:avSQL name="datasource" dbsource="<%= datasrc %>">
	SELECT odbcid, datasrc FROM odbcinfo ORDER BY datasrc
</RR:avSQL>
<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>
<jsp:include page="floatwin_listbox.jsp" flush="true">
	<jsp:param name="CurrentTab" value="listinfo"/>
</jsp:include>
<p>
<center><strong>
<font face="verdana" size="3" color="black" arial="YES" helvetica="YES">
<%= listid.equals("0") ? "Create New List Box" : "Modify/Delete Existing List Box" %></font></strong></center>
<p>
<font face="verdana" size="2" color="black" arial="YES" helvetica="YES">
A list box offers the values of an SQL statement on a data source as a selection box when a report is run.
The <b>Value Column</b> is the column whose value the report's filter compares, the <b>Display Column</b> the column shown.
Fill in the fields below, then press the <b>Modify</b> or <b>Save</b> Button.
</font>
<form action="listinfoact.jsp?listid=<%= listid %>" method="post">
<table width="100%" border="0" cellspacing="8" cellpadding="0" align="center">
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" size="2" color="black">List Box Name&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="Name" value="<%= avParse.encHtml(listinfo.Field("listboxname")) %>" size="50" maxlength="255" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" size="2" color="black">Description&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="Description" value="<%= avParse.encHtml(listinfo.Field("description")) %>" size="50" maxlength="255" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" size="2" color="black">Data Source&#58</font></strong></td>
	<td width="66%" align="left">
	<RR:avSelect name="source" size="1" query="datasource" value="odbcid" display="datasrc" selected='<%= listinfo.Field("odbcid") %>' passthrough="onchange='datachange=true;'"/>
	</td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" size="2" color="black">SQL Statement&#58</font></strong><br><font size="2">[selects the value and display columns]</font></td>
	<td width="66%" align="left"><textarea cols=51 rows=5 name="ListBoxQuery" wrap="virtual" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: Blue;"><%= avParse.encHtml(listinfo.Field("listboxquery")) %></textarea></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" size="2" color="black">Value Column&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="valueField" value="<%= avParse.encHtml(listinfo.Field("valuefield")) %>" size="30" maxlength="255" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" size="2" color="black">Display Column&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="DisplayField" value="<%= avParse.encHtml(listinfo.Field("displayfield")) %>" size="30" maxlength="255" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
</table>
<% if (!listid.equals("0")) { %>
<%-- the security groups of the list box --%>
<jsp:include page="groupseclist.jsp" flush="true">
	<jsp:param name="objtype" value="4"/>
	<jsp:param name="objid" value="<%= listid %>"/>
	<jsp:param name="firstbar" value="WHITE"/>
	<jsp:param name="nextbar" value="#F4A460"/>
</jsp:include>
<% } %>
<table align="center">
<tr>
	<td>
<% if (listid.equals("0")) { %>
	<a href="javascript:submitform()"><img src="images/tbl_savebutton.gif" border="0"></a>
<% } else { %>
	<a href="javascript:submitform()"><img src="images/tbl_modifybutton.gif" border="0"></a>
<% } %>
</form>
	</td>
	<td>
<% if (!listid.equals("0")) { %>
	<form action="listinfodelete.jsp?listid=<%= listid %>" method="POST">
	<a Href="Javascript:document.forms[1].submit()" onclick="return confirm('Are you sure you want to Delete this List Box?');"><img src="images/tbl_deletebutton.gif" border="0"></a>
	</form>
<% } %>
	</td>
</tr>
</table>
<%
	listinfo.close();
	datasource.close();
%>
<RR:avEndApp/>
