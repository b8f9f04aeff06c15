<%-- Banner and top navigation of the main windows (style.css, Home / Run / Designers / Tables / Log out by the user's group): browser.jsp holds them --%>
<jsp:include page="browser.jsp" flush="true"/>
