/*
 * REPLACEMENT for com.sun.image.codec.jpeg.JPEGCodec, removed from the JDK:
 * only what ChartServlet calls. The encoding is done by javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {
    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}
