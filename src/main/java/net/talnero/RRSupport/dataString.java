/*
 * Wraps a StringBuffer holding the input text with every single quote doubled, and compares that
 * text with plain strings.
 */
package net.talnero.RRSupport;

public class dataString {
    // copies the input, doubling every single quote
    public dataString(String indata) {
        // Null or empty input leaves data empty. Example: it's becomes it''s.
        if (indata != null && !indata.equals("")) {
            int start = 0;
            int inx = 0;
            while ((inx = indata.indexOf('\'', start)) != -1) {
                data.append(indata.substring(start, inx + 1));
                data.append("'");
                start = inx + 1;
            }
            if (start < indata.length()) {
                data.append(indata.substring(start));
            }
        }
    }
    /**
     * Although this field is declared after the constructor, its initializer runs before the
     * constructor body, so data is ready there.
     */
    public StringBuffer data= new StringBuffer();
    public String toString() {
        return data.toString();
    }
    /**
     * Overloads rather than overrides Object.equals, and compares the escaped text.
     */
    public boolean equals(String s) {
        return (data.toString().equals(s));
    }
}
