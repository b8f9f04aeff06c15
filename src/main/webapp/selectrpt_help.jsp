<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%-- Help tab of selectrpt.jsp (the list of reports to run) --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Help about Running Reports"/>
<jsp:include page="reporttitle.jsp" flush="true"/>
<jsp:include page="floatwin_props.jsp" flush="true">
	<jsp:param name="CurrentTab" value="Help"/>
	<jsp:param name="Tab1" value="Reports"/>
	<jsp:param name="Tab1URL" value="selectrpt.jsp"/>
	<jsp:param name="Tab2" value="Help"/>
	<jsp:param name="Tab2URL" value="selectrpt_help.jsp?flag=runreport"/>
</jsp:include>
<BODY BGCOLOR=#FFFFFF LEFTMARGIN=10 TOPMARGIN=0 MARGINWIDTH=0 MARGINHEIGHT=0>
<strong>
<font face="Verdana" size="3" color="Blue">
Help about Running Reports <p>
</font>
</strong>
<font face="Verdana" size="2">
<P> The list shows the reports of the current folder that you may run. Click on a sub folder to open it, or on
<b>Go back to</b> to return to the folder above.
<P> To Run a report, click on the report link under the <b>Report Title</b> column. If the report has filters, a form
asks for their values first; then press the <b>Run Report</b> button.
<P> A report can also be sent by e-mail on a schedule: press the <b>Schedule</b> button on the report's form.
</font>
<RR:avEndApp/>
