/*
 * STAND-IN for Shaj's logging interface (com.cenqua.shaj.log.Log): only what
 * ExtSecurity calls.
 */
package com.cenqua.shaj.log;

public interface Log {
    void debug(String message);

    class Factory {
        static Log instance;

        public static void setInstance(Log log) {
            instance = log;
        }
    }
}
