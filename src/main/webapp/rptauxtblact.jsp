<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%@ page import="net.talnero.RRSupport.*" %>
<%-- Saves a join condition of rptauxtbls2.jsp (auxwhfld; auxfldid 0 = a new one, numbered after the others of the
     additional source auxtblid): the field newauxfld of the additional table (tblfld, its table desttblid), the
     operator Condition (cond), the field destfld of the report's other tables (auxfldcmp, its table srctblid) and
     andor. Back to the list of joins, rptauxtbls1.jsp, as rptauxflddelete.jsp goes --%>
<RR:avStartApp source='<%= (String)session.getAttribute("datasrc") %>' title="Add Additional Source"/>
<%!
	// the ids go into the SQL text: only numbers
	String number(String s) {
		return s != null && s.matches("\\d+") ? s : "0";
	}
%>
<%
	String datasrc = (String)session.getAttribute("datasrc");
	String rptid = request.getParameter("rptid");
	String auxtblid = request.getParameter("auxtblid");
	String newsrctblid = request.getParameter("newsrctblid");
	String auxfldid = number(request.getParameter("auxfldid"));
	String rpttblid = request.getParameter("rpttblid");
	String jointables = request.getParameter("jointables");
	String newauxfld = number(request.getParameter("newauxfld"));
	String destfld = number(request.getParameter("destfld"));
	dataString andor = new dataString(request.getParameter("andor"));
	dataString cond = new dataString(request.getParameter("Condition"));
%>
<RR:avSQL name="auxfld" dbsource="<%= datasrc %>">
	SELECT tblid FROM fldinfo WHERE fldid = <%= newauxfld %>
</RR:avSQL>
<RR:avSQL name="otherfld" dbsource="<%= datasrc %>">
	SELECT tblid FROM fldinfo WHERE fldid = <%= destfld %>
</RR:avSQL>
<%
	String desttblid = auxfld.Field("tblid");
	String srctblid = otherfld.Field("tblid");
	auxfld.close();
	otherfld.close();
	if (desttblid.equals("")) desttblid = "NULL";
	if (srctblid.equals("")) srctblid = "NULL";
	if (auxfldid.equals("0")) {
%>
<RR:avSQL name="findmax" dbsource="<%= datasrc %>">
	SELECT max(auxfldid) as nauxfldid FROM auxwhfld
</RR:avSQL>
<RR:avSQL name="findseq" dbsource="<%= datasrc %>">
	SELECT max(seq) as maxseq, count(*) as cnt FROM auxwhfld WHERE auxtblid = <%= number(auxtblid) %>
</RR:avSQL>
<%
		auxfldid = String.valueOf(findmax.getInt("nauxfldid") + 1);
		// the joins of a source are numbered from 0 (rptauxflddelete.jsp numbers them so)
		int seq = findseq.getInt("cnt") == 0 ? 0 : findseq.getInt("maxseq") + 1;
		findmax.close();
		findseq.close();
%>
<RR:avSQL name="addauxfld" dbsource="<%= datasrc %>">
	INSERT INTO auxwhfld (auxfldid, seq, auxtblid, srctblid, auxfldcmp, andor, cond, desttblid, tblfld)
	VALUES (<%= auxfldid %>, <%= seq %>, <%= number(auxtblid) %>, <%= srctblid %>, <%= destfld %>,
		'<%= andor %>', '<%= cond %>', <%= desttblid %>, <%= newauxfld %>)
</RR:avSQL>
<%
		addauxfld.close();
	} else {
%>
<RR:avSQL name="updauxfld" dbsource="<%= datasrc %>">
	UPDATE auxwhfld
	SET srctblid = <%= srctblid %>,
	    auxfldcmp = <%= destfld %>,
	    andor = '<%= andor %>',
	    cond = '<%= cond %>',
	    desttblid = <%= desttblid %>,
	    tblfld = <%= newauxfld %>
	WHERE auxfldid = <%= auxfldid %>
</RR:avSQL>
<%
		updauxfld.close();
	}
	response.sendRedirect("rptauxtbls1.jsp?rptid=" + UrlEncodeDecode.encode(rptid, "UTF-8") + "&auxtblid=" + UrlEncodeDecode.encode(auxtblid, "UTF-8") + "&newsrctblid=" + UrlEncodeDecode.encode(newsrctblid, "UTF-8") + "&rpttblid=" + UrlEncodeDecode.encode(rpttblid, "UTF-8") + "&jointables=" + UrlEncodeDecode.encode(jointables, "UTF-8"));
%>
<RR:avEndApp/>
