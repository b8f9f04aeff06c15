<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%-- Connect a new data source: its name, database type (a row of dbdef, whose driver and url fill the form)
     and JDBC settings, posted to importschema.jsp with create=override (which writes WEB-INF/<datasrc>.prop) --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Setup Tables"/>
<jsp:include page="reporttitle.jsp" flush="true"/>
<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>
<jsp:include page="floatwin_props.jsp" flush="true">
	<jsp:param name="CurrentTab" value="Connect"/>
	<jsp:param name="Tab1" value="Sources"/>
	<jsp:param name="Tab1URL" value="srclist.jsp"/>
	<jsp:param name="Tab2" value="Connect"/>
	<jsp:param name="Tab2URL" value="selectsrc.jsp"/>
	<jsp:param name="Tab3" value="Import"/>
</jsp:include>
<RR:avSQL name="dbtypes" dbsource='<%= (String)session.getAttribute("datasrc") %>'>
	SELECT databasename, dbdriver, dburl
	FROM dbdef
	ORDER BY databasename
</RR:avSQL>
<script language="JavaScript">
var drivers = new Object();
var urls = new Object();
<RR:avLoop query="dbtypes">
drivers['<%= dbtypes.Field("databasename").replace("'", "\\'") %>'] = '<%= dbtypes.Field("dbdriver").replace("'", "\\'") %>';
urls['<%= dbtypes.Field("databasename").replace("'", "\\'") %>'] = '<%= dbtypes.Field("dburl").replace("'", "\\'") %>';
</RR:avLoop>
function setType(sel) {
	var t = sel.options[sel.selectedIndex].value;
	document.forms[0].driver.value = drivers[t];
	document.forms[0].url.value = urls[t];
}
</script>
<center><strong>
<font face="verdana" size="3" color="black">Connect a New Data Source</font></strong></center>
<p>
<font face="verdana" size="2" color="black">
Name the data source, choose its database type and enter the JDBC settings of the database.
Click on the Next button to connect and choose the schemas to import from.
</font>
<p>
<form action="importschema.jsp" method="post">
<table border="0" cellspacing="0" cellpadding="4" align="center">
	<tr><td class="normaltext"><b>Data Source Name</b></td>
	<td><input type="text" name="datasrc" size="30"></td></tr>
	<tr><td class="normaltext"><b>Database Type</b></td>
	<td><select name="ODBCName" size="1" onChange="setType(this)">
<RR:avLoop query="dbtypes">
	<option value='<%= dbtypes.Field("databasename") %>'><%= dbtypes.Field("databasename") %>
</RR:avLoop>
	</select></td></tr>
	<tr><td class="normaltext"><b>JDBC Driver</b></td>
	<td><input type="text" name="driver" size="50"></td></tr>
	<tr><td class="normaltext"><b>JDBC URL</b></td>
	<td><input type="text" name="url" size="50"></td></tr>
	<tr><td class="normaltext"><b>User</b></td>
	<td><input type="text" name="user" size="30"></td></tr>
	<tr><td class="normaltext"><b>Password</b></td>
	<td><input type="password" name="pw" size="30"></td></tr>
	<tr><td class="normaltext"><b>Catalog</b></td>
	<td><input type="text" name="Catalog" size="30"></td></tr>
	<tr><td class="normaltext"><b>Schema</b></td>
	<td><input type="text" name="Schema" size="30"></td></tr>
	<tr><td colspan="2" align="center">
	<a Href="Javascript:document.forms[0].submit()"><img src="images/next.gif" border="0" alt="Next"></a></td></tr>
</table>
<input type="hidden" name="create" value="override">
</form>
<script language="JavaScript">setType(document.forms[0].ODBCName);</script>
<% dbtypes.close(); %>
<RR:avEndApp/>
