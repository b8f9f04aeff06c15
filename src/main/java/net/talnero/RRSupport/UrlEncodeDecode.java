package net.talnero.RRSupport;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding of the values that the pages put into links and redirects.
 */
public class UrlEncodeDecode {
    public static String encode(String s, String enc) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, enc);
    }

    /**
     * Form-style encoding in UTF-8: spaces become "+" and other reserved characters become %XX.
     */
    public static String encode(String s) throws UnsupportedEncodingException {
        return encode(s, "UTF-8");
    }
}
