/*
 * STAND-IN for Tagish's JAAS login module (com.tagish.auth.win32.NTSystemLogin),
 * which logs a user on to a Windows domain. It is not rebuilt here: this plain
 * stand-in asks the CallbackHandler for user, password and domain, checks them
 * against the users file of signin.UsersFile and gives the Subject a principal
 * for the user and one for each of the user's groups. The domain is not used.
 * The JAAS configuration names it for the login "NTLogin".
 */
package com.tagish.auth.win32;

import java.security.Principal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import signin.UsersFile;

public class NTSystemLogin implements LoginModule {
    Subject subject;
    CallbackHandler handler;
    String user;
    List<Principal> principals = new ArrayList<>();

    public void initialize(Subject subject, CallbackHandler handler, Map<String, ?> sharedState, Map<String, ?> options) {
        this.subject = subject;
        this.handler = handler;
    }

    public boolean login() throws LoginException {
        NameCallback name = new NameCallback("Username: ");
        PasswordCallback password = new PasswordCallback("Password: ", false);
        TextInputCallback domain = new TextInputCallback("Domain: ");
        try {
            handler.handle(new Callback[] { name, password, domain });
        } catch (Exception e) {
            throw new LoginException(e.toString());
        }
        char[] pw = password.getPassword();
        if (!UsersFile.checkPassword(name.getName(), pw == null ? null : new String(pw)))
            throw new FailedLoginException("Invalid usercode or password");
        user = name.getName();
        return true;
    }

    public boolean commit() {
        if (user == null) return false;
        principals.add(new NTPrincipal(user));
        for (String group : UsersFile.groups(user)) principals.add(new NTPrincipal(group));
        subject.getPrincipals().addAll(principals);
        return true;
    }

    public boolean abort() {
        user = null;
        return true;
    }

    public boolean logout() {
        subject.getPrincipals().removeAll(principals);
        principals.clear();
        user = null;
        return true;
    }

    /** a user or group name */
    static class NTPrincipal implements Principal {
        final String name;

        NTPrincipal(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String toString() {
            return "NTPrincipal: " + name;
        }

        public boolean equals(Object o) {
            return o instanceof NTPrincipal && ((NTPrincipal) o).name.equals(name);
        }

        public int hashCode() {
            return name.hashCode();
        }
    }
}
