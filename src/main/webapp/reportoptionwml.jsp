<%-- Mobile (WAP) menu after the login: the reports as a WML card, each opening its run card runformwml2.jsp --%><%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %><%@ page contentType="text/vnd.wap.wml" import="net.talnero.RRSupport.avParse" %><%
	String datasrc = (String)session.getAttribute("datasrc");
	if (datasrc == null) {
		response.sendRedirect("loginwml.jsp");
		return;
	}
%><?xml version="1.0"?>
<!DOCTYPE wml PUBLIC "-//WAPFORUM//DTD WML 1.1//EN"
			"http://www.wapforum.org/DTD/wml_1.1.xml">
<RR:avSQL name="reports" dbsource='<%= datasrc %>'>
	SELECT rptid, rptname FROM rpttbl ORDER BY rptname
</RR:avSQL>
<wml>
<card id="reports" title="Reports">
<p>
<b>Run a report</b><br/>
<RR:avLoop query="reports">
<a href="runformwml2.jsp?rptid=<%= reports.Field("rptid") %>&amp;flag=runreport"><%= avParse.encWml(reports.Field("rptname")) %></a><br/>
</RR:avLoop>
</p>
</card>
</wml>
<% reports.close(); %>
