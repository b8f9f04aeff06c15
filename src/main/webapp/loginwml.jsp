<%-- Mobile (WAP) login: a WML card posting Login and Password to authenticatewml.jsp --%><%@ page contentType="text/vnd.wap.wml" %><?xml version="1.0"?>
<!DOCTYPE wml PUBLIC "-//WAPFORUM//DTD WML 1.1//EN"
			"http://www.wapforum.org/DTD/wml_1.1.xml">
<wml>
<card id="login" title="Right Reporter">
<do type="accept" label="Login">
	<go href="authenticatewml.jsp" method="post">
		<postfield name="Login" value="$(Login)"/>
		<postfield name="Password" value="$(Password)"/>
	</go>
</do>
<p>
Login: <input name="Login" type="text"/><br/>
Password: <input name="Password" type="password"/>
</p>
</card>
</wml>
