<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<%-- A select list of the choices of table selectbl for selectid (matched in any case, e.g. Condition is the list CONDITION),
     named name (default: selectid), with value selected; onChange and passthrough are written into the tag,
     additional (an SQL condition on val) limits the choices --%>
<%
	String selectid = request.getParameter("selectid");
	String name = request.getParameter("name");
	if (name == null) name = selectid;
	String value = request.getParameter("value");
	String onChange = request.getParameter("onChange");
	if (onChange == null) onChange = request.getParameter("onchange");
	String passthrough = request.getParameter("passthrough");
	String additional = request.getParameter("additional");
	String tagText = (onChange == null ? "" : "onChange=\"" + onChange.replace("\"", "&quot;") + "\" ")
	               + (passthrough == null ? "" : passthrough);
%>
<RR:avSQL name="choices" dbsource='<%= (String)session.getAttribute("datasrc") %>'>
	SELECT val, description
	FROM selectbl
	WHERE upper(selectid) = upper('<%= String.valueOf(selectid).replace("'", "''") %>')
<% if (additional != null && !additional.equals("")) { %>
	AND (<%= additional %>)
<% } %>
	ORDER BY val
</RR:avSQL>
<RR:avSelect name='<%= name %>' size="1" query="choices" value="val" display="description" selected='<%= value %>' passthrough='<%= tagText %>'/>
