<%-- Example of the report tag (WEB-INF/avReportTag.tld): a page of one's own text with report 1000
     of the repository rptdb written inside it (put your report's id in rptid); the page's request
     parameters are the report's inputs. The tests define report 1000 on their sample orders. --%>
<%@ taglib uri="/avReportTag" prefix="rr" %>
<html>
<head><title>Orders</title></head>
<body>
<h1>Our orders</h1>
<p>These are the orders of the quarter, region by region.</p>
<rr:reporttag metasource="rptdb" rptid="1000" name="Orders of the quarter" />
<p>Questions about these figures go to the sales office.</p>
</body>
</html>
