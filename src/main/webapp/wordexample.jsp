<%-- Example of avInfraStart (WEB-INF/RRSupport.tld): a page answered as a Word document. The tag sets
     the content type and writes the start of the document from WEB-INF/word_fmt.prop; the page writes
     its mark-up through the avFormatter fmt. type="html", "excel", "pdf" or "fo" read the other *_fmt.prop. --%>
<%@ taglib uri="/WEB-INF/RRSupport.tld" prefix="RR" %>
<RR:avInfraStart type="word" title="Price list" />
<%= fmt.BODY %>
<%= fmt.H1 %>Price list<%= fmt._H1 %>
<%= fmt.P %>Prices of the season, <%= fmt.B %>taxes included<%= fmt._B %>.<%= fmt._P %>
<%= fmt.TABLE %>
<%= fmt.TR %><%= fmt.TD %>Apples<%= fmt._TD %><%= fmt.TD_CURR %>1.20<%= fmt._TD_CURR %><%= fmt._TR %>
<%= fmt.TR %><%= fmt.TD %>Pears<%= fmt._TD %><%= fmt.TD_CURR %>1.50<%= fmt._TD_CURR %><%= fmt._TR %>
<%= fmt._TABLE %>
<%= fmt._BODY %>
<%= fmt._DOC %>
