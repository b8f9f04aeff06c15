/*
 * Writes a small template to a temporary file and checks how tmpltWalker cuts it. Text before the
 * first new-record marker is the report start, each following marker opens a record layout, and
 * the last marker with the rest is the report end. Escaped markers come back unescaped.
 */
package net.talnero.RRSupport;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class tmpltWalkerTest {

    @Test
    public void splitsStartRecordLayoutsAndEndAtTheNewRecordMarkersEscapedOrNot() throws Exception {
        File f = File.createTempFile("tmplt", ".xml");
        f.deleteOnExit();
        try (FileWriter w = new FileWriter(f)) {
            w.write("<page>&lt;@=new record=@&gt;<a>&lt;@=Name=@&gt;</a><@=new record=@><b><@=Name=@></b>&lt;@=new record=@&gt;</page>");
        }
        tmpltWalker tw = new tmpltWalker(f.getPath());
        assertEquals(2, tw.getRecordCount());
        assertEquals("<page>", tw.getReportStart());
        assertEquals("<@=new record=@><a><@=Name=@></a>", tw.getRecLayout(0));
        assertEquals("<@=new record=@><b><@=Name=@></b>", tw.getRecLayout(1));
        assertEquals("<@=new record=@></page>", tw.getReportEnd());
    }
}
