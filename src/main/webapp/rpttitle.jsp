<%-- Small header of the popup windows --%>
<link href="style.css" rel="stylesheet" type="text/css">
<table width="100%" border="0" cellspacing="0" cellpadding="4">
<tr><td bgcolor="#336699" class="whitetablinktext">Right Reporter</td></tr>
</table>
