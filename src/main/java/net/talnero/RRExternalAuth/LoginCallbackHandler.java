/*
 * Supplies fixed credentials to a JAAS login. The constructor stores a user, password and domain,
 * and handle answers each callback from them in order: the name to NameCallback, the password to
 * PasswordCallback and the domain to TextInputCallback.
 */
package net.talnero.RRExternalAuth;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * Answers the JAAS login module's questions with the user, password and domain
 * entered on the login form.
 */
public class LoginCallbackHandler implements CallbackHandler {
	String user;
	String password;
	String domain;

	public LoginCallbackHandler(String user, String password, String domain) {
		this.user = user;
		this.password = password;
		this.domain = domain;
	}

	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
		for (int i = 0; i < callbacks.length; i++) {
			if (callbacks[i] instanceof NameCallback)
				((NameCallback) callbacks[i]).setName(user);
			else if (callbacks[i] instanceof PasswordCallback)
				((PasswordCallback) callbacks[i]).setPassword(password == null ? null : password.toCharArray());
			else if (callbacks[i] instanceof TextInputCallback)
				((TextInputCallback) callbacks[i]).setText(domain);
			else
				throw new UnsupportedCallbackException(callbacks[i]);
		}
	}
}
