/*
 * STAND-IN for Shaj (com.cenqua.shaj), the native sign-in library that checks
 * a Windows or Unix account. It is not rebuilt here: this plain stand-in checks
 * user, password and groups against the users file of signin.UsersFile.
 */
package com.cenqua.shaj;

import signin.UsersFile;

public class Shaj {
    public static boolean init() {
        // Always true, with no native library.
        return true;
    }

    public static boolean checkPassword(String domain, String user, String password) {
        return UsersFile.checkPassword(user, password);
    }

    public static boolean checkGroupMembership(String domain, String user, String group) {
        return UsersFile.groups(user).contains(group);
    }
}
