<%-- "About Right Reporter": the rows of pull-down window 7, which it closes --%>
<tr><td colspan="2"><font face="Verdana" size="-1">
<b>Right Reporter</b><br>
Define data sources, tables, queries and list boxes, design reports and run them
as web pages, PDF, Excel or Word, or have them e-mailed on a schedule.
</font></td></tr>
</table></P></div>
