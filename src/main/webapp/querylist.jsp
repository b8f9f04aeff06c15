<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- List of the queries (dbquery) that can be report sources: a name opens queryinfo.jsp in a window to modify or
     delete the query, Add opens it for a new one; those pages reload this list when they close --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Queries"/>
<% String datasrc = (String)session.getAttribute("datasrc"); %>
<jsp:include page="reporttitle.jsp" flush="true"/>
<script language="JavaScript">
var h= null;
var datachange=false;
function popUpWindow(url)
{
if (h != null)
   h.close();
url = url + '&t=' + new Date().getTime();
h =window.open (url, 'newWin',   'scrollbars=yes,status=NO,resizable=yes,width='+(screen.availWidth-250)+',height='+(screen.availHeight-250)+',top=100,left=100');
}
  function validate_it(lnk)
  {
	if (datachange == false){
		document.location.href = lnk;
		return true;
    } else {
		if (confirm("Data in this form has changed. Click OK to go back and save the changes or Cancel to continue(You will lose the changes) ") == false) {
			document.location.href = lnk;
		}
	}
  }
</script>
<RR:avSQL name="querylist" dbsource="<%= datasrc %>">
	SELECT dbquery.dbqid AS dbqid, dbquery.qryname AS qryname, dbquery.comments AS comments, odbcinfo.datasrc AS qrysrc
	FROM dbquery LEFT JOIN odbcinfo ON odbcinfo.odbcid = dbquery.odbcid
	ORDER BY dbquery.qryname
</RR:avSQL>
<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>
<jsp:include page="floatwin_listbox.jsp" flush="true">
	<jsp:param name="CurrentTab" value="query"/>
</jsp:include>
<p>
<center><strong>
<font face="verdana" size="3" color="black" arial="YES" helvetica="YES">
Create/Modify Queries</font></strong></center>
<p>
<font face="verdana" size="2" color="black" arial="YES" helvetica="YES">
A query is an SQL statement on a data source; its columns can be used as the fields of a report, like a table's.
<br>
To <b>Modify</b> or <b>Delete</b> a Query, click on the Query name. To create a new Query, click on the <b>Add</b> button.
</font>
<p>
  <a Href="javascript:popUpWindow('queryinfo.jsp?dbqid=0')">
  <img src="images/tbl_addbutton.gif" border="0"></a>
<p>
<table width="100%" border="0" cellspacing="" cellpadding="3" align="center" bgcolor="">
	<tr valign="left">
	<td align=left valign=top width="30%" bgcolor="#D5D5FF"><b>Query Name</b></td>
	<td align=left valign=top width="20%" bgcolor="#D5D5FF"><b>Data Source</b></td>
	<td align=left valign=top width="50%" bgcolor="#D5D5FF"><b>Notes</b></td>
	</tr>
<% int flg = 0; %>
<RR:avLoop query="querylist">
<% String bgc; if (flg == 0) { bgc = "#FFFFEA"; flg = 1; } else { bgc = "#F0F0FF"; flg = 0; } %>
	<tr valign="left" bgcolor=<%= bgc %>>
	<td align="left"><font face="Verdana" size="-1" color="Blue">
	<A HREF="javascript:popUpWindow('queryinfo.jsp?dbqid=<%= querylist.Field("dbqid") %>')"><%= avParse.encHtml(querylist.Field("qryname")) %></A></font></td>
	<td><font face="Verdana" size="-1" color="Black"><%= avParse.encHtml(querylist.Field("qrysrc")) %></font></td>
	<td><font face="Verdana" size="-1" color="Black"><RR:avDataFmt type="substr" instr='<%= querylist.Field("comments") %>' size="30"/></font></td>
	</tr>
</RR:avLoop>
</table>
<% querylist.close(); %>
<RR:avEndApp/>
