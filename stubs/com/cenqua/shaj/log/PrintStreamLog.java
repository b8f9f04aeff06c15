/*
 * STAND-IN for Shaj's PrintStreamLog: writes Shaj's messages to a stream.
 */
package com.cenqua.shaj.log;

import java.io.PrintStream;

public class PrintStreamLog implements Log {
    PrintStream out;
    boolean debug;

    public PrintStreamLog(PrintStream out, boolean debug) {
        this.out = out;
        this.debug = debug;
    }

    public void debug(String message) {
        if (debug) out.println(message);
    }
}
