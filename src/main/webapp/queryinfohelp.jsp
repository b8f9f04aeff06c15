<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%-- Help button of queryinfo.jsp (a query's window) --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Help about Queries"/>
<body bgcolor="#FFFFEC">
<strong>
<font face="Verdana" size="3" color="Blue">
Help about Queries <p>
</font>
</strong>
<font face="Verdana" size="2">
<P> A query is an SQL statement on one of the data sources. Once saved, its columns can be used as the fields of
a report, as a table's are.
<P> <b>Query Name</b>: the name under which the query is listed and chosen as a report source.
<br> <b>Data Source</b>: the imported data source (JDBC/ODBC) the statement runs on.
<br> <b>SQL Statement</b>: any syntactically correct SQL statement. Press <b>Test Query</b> to run it and check it first.
<br> <b>Test URL Parameters</b>: values for the parameters of the statement, used only by the test; they are not saved.
<br> <b>Notes</b>: free text about the query.
<P> Press <b>Next</b> to name the query's columns, then save it. <b>Delete</b> removes a query that no report uses.
<P> <a href="Javascript:history.back()"><img src="images/tblbackbutton.gif" border="0"></a>
</font>
<RR:avEndApp/>
