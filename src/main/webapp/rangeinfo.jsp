<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- Add (rangeid=0) or modify one band of values of the data range dataid: its name, description, start and end
     values and the background and text colours of the values that fall in it. Saved by rangelistact.jsp,
     deleted by rangeinfodelete.jsp --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Add/Modify Range Values"/>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String rangeid = request.getParameter("rangeid");
	String dataid = request.getParameter("dataid");
	// the ids go into the SQL text: only numbers
	if (rangeid == null || !rangeid.matches("\\d+")) rangeid = "0";
	if (dataid == null || !dataid.matches("\\d+")) dataid = "0";
%>
<jsp:include page="reporttitle.jsp" flush="true"/>
<BODY BGCOLOR=#FFFFFF LEFTMARGIN=0 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>
<script language="JavaScript">
var datachange=false;
  function submitform()
  {
     if ( document.forms[0].rangename.value == "" )
     {
		alert("Range Value Name is required");
		document.forms[0].rangename.focus();
		return;
     }
     if ( document.forms[0].rangestart.value == "" || isNaN(document.forms[0].rangestart.value) )
     {
		alert("Range Start must be a number");
		document.forms[0].rangestart.focus();
		return;
     }
     if ( document.forms[0].rangeend.value == "" || isNaN(document.forms[0].rangeend.value) )
     {
		alert("Range End must be a number");
		document.forms[0].rangeend.focus();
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
<jsp:include page="floatwin_props.jsp" flush="true">
	<jsp:param name="CurrentTab" value="Details"/>
	<jsp:param name="Tab1" value="Data Ranges"/>
	<jsp:param name="Tab1URL" value="datarangelist.jsp"/>
	<jsp:param name="Tab2" value="Values"/>
	<jsp:param name="Tab2URL" value='<%= "rangelist1.jsp?dataid=" + dataid %>'/>
	<jsp:param name="Tab3" value="Details"/>
</jsp:include>
<RR:avSQL name="datarangeinfo" dbsource="<%= datasrc %>">
	SELECT datarangename FROM rangedatatbl WHERE dataid = <%= dataid %>
</RR:avSQL>
<RR:avSQL name="rangeinfo" dbsource="<%= datasrc %>">
	SELECT rangename, rangedesc, rangestart, rangeend, rangebgcolor, rangefgcolor
	FROM rangetbl
	WHERE rangeid = <%= rangeid %>
</RR:avSQL>
<p>
<center><strong>
<font face="verdana" size="3" color="black" arial="YES" helvetica="YES">
<%= rangeid.equals("0") ? "Create New Range Value" : "Modify/Delete Existing Range Value" %>
of <%= avParse.encHtml(datarangeinfo.Field("datarangename")) %></font></strong></center>
<p>
<font face="verdana" size="2" color="black" arial="YES" helvetica="YES">
A value from <b>Range Start</b> to <b>Range End</b> is shown in the colours given here.
Please provide the information required in the fields given below, then press the <b>Modify</b> or <b>Save</b> Button.
</font>
<form action="rangelistact.jsp?dataid=<%= dataid %>&rangeid=<%= rangeid %>" method="post">
<table width="100%" border="0" cellspacing="8" cellpadding="0" align="center">
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">Range Value Name&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="rangename" value="<%= avParse.encHtml(rangeinfo.Field("rangename")) %>" size="50" maxlength="255" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">Description&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="rangedesc" value="<%= avParse.encHtml(rangeinfo.Field("rangedesc")) %>" size="50" maxlength="255" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">Range Start&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="rangestart" value="<%= avParse.encHtml(rangeinfo.Field("rangestart")) %>" size="20" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">Range End&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="rangeend" value="<%= avParse.encHtml(rangeinfo.Field("rangeend")) %>" size="20" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">Background Colour&#58</font></strong><br><font size="2">[an HTML colour, e.g. #FFFFCC or yellow]</font></td>
	<td width="66%" align="left"><input type="text" name="rangebgcolor" value="<%= avParse.encHtml(rangeinfo.Field("rangebgcolor")) %>" size="20" maxlength="32" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
<tr>
	<td width="33%" align="right"><strong><font face="Verdana" color="black">Text Colour&#58</font></strong></td>
	<td width="66%" align="left"><input type="text" name="rangefgcolor" value="<%= avParse.encHtml(rangeinfo.Field("rangefgcolor")) %>" size="20" maxlength="32" onchange="datachange=true;" style="font-size: x-small; font-family: Verdana; color: blue;"></td>
</tr>
</table>
<table align="center">
<tr>
	<td>
<% if (rangeid.equals("0")) { %>
	<a href="javascript:submitform()"><img src="images/savebutton.gif" border="0"></a>
<% } else { %>
	<a href="javascript:submitform()"><img src="images/modifybutton.gif" border="0"></a>
<% } %>
</form>
	</td>
	<td>
<% if (!rangeid.equals("0")) { %>
	<form action="rangeinfodelete.jsp?rangeid=<%= rangeid %>&dataid=<%= dataid %>" method="POST">
	<a Href="Javascript:document.forms[1].submit()" onclick="return confirm('Are you sure you want to Delete this Range Value?');"><img src="images/deletebutton.gif" border="0"></a>
	</form>
<% } %>
	</td>
</tr>
</table>
<%
	datarangeinfo.close();
	rangeinfo.close();
%>
<RR:avEndApp/>
