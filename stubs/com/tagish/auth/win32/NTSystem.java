/*
 * STAND-IN for Tagish's NTSystem (com.tagish.auth.win32), the native Windows
 * domain logon. It is not rebuilt here: logon checks user and password against
 * the users file of signin.UsersFile and throws when they do not match;
 * getGroupNames gives the logged-on user's groups from the same file.
 */
package com.tagish.auth.win32;

import javax.security.auth.login.FailedLoginException;

import signin.UsersFile;

public class NTSystem {
    String user;

    /**
     * domain is ignored; Tagish's logs on to it.
     */
    public void logon(String user, char[] password, String domain) throws FailedLoginException {
        if (!UsersFile.checkPassword(user, password == null ? null : new String(password)))
            throw new FailedLoginException("Invalid usercode or password");
        this.user = user;
    }

    /** the groups of the logged-on user (by name; sids is not used) */
    public String[] getGroupNames(boolean sids) {
        return UsersFile.groups(user).toArray(new String[0]);
    }
}
