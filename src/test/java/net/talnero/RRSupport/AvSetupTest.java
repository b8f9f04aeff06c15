/*
 * Runs the installer avSetup as a separate Java process inside a temporary folder that holds a
 * setup1.prop and two template trees. It then checks the files the installer expanded and what it
 * printed.
 */
package net.talnero.RRSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/** The installer avSetup, run as a program in a folder of its own (it reads ./setup1.prop and ends with System.exit). */
public class AvSetupTest {

    @Test
    public void expandsTheCustomFoldersIntoTheApplicationAndRefusesAWrongSerial() throws Exception {
        Path dir = Files.createTempDirectory("avsetup");
        Files.writeString(dir.resolve("setup1.prop"), "VIRTUALDIRECTORY=RR\nINSTALLIN=webapps/RR\nRPTDB=rptdb\n"
                + "SERIAL1=2162002\nSERIAL2=1\nSERIAL3=1\n");
        Files.createDirectories(dir.resolve("custom-RR/WEB-INF"));
        Files.writeString(dir.resolve("custom-RR/WEB-INF/rptdb.prop"), "driver=org.postgresql.Driver\n"
                + "url=jdbc:postgresql://localhost:5432/<@=RPTDB=@>\n");
        Files.createDirectories(dir.resolve("custom/conf"));
        Files.writeString(dir.resolve("custom/conf/readme.txt"), "The application: /<@=VIRTUALDIRECTORY=@>/ <@=NOTSET=@>\n");

        // Prefers the class path that surefire reports and falls back to this JVM's own, so the
        // child process can load avSetup.
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp, "net.talnero.RRSupport.avSetup")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Reads all output before waitFor, so the child cannot block on a full pipe.
        String out = new String(p.getInputStream().readAllBytes());
        // The captured output is the failure message, so a nonzero exit shows what the installer
        // printed.
        assertEquals(out, 0, p.waitFor());

        // custom-RR goes to webapps/<VIRTUALDIRECTORY>, custom to the folder itself; unknown names stay as written
        assertEquals("driver=org.postgresql.Driver\nurl=jdbc:postgresql://localhost:5432/rptdb\n",
                Files.readString(dir.resolve("webapps/RR/WEB-INF/rptdb.prop")));
        assertEquals("The application: /RR/ <@=NOTSET=@>\n", Files.readString(dir.resolve("conf/readme.txt")));
        // The three SERIAL values are not accepted, so the installer falls back to the evaluation
        // message.
        assertTrue(out, out.contains("Serial number not saved. 30 day evaluation in effect"));
        assertFalse(out, out.contains("Updating Serial Number"));
        assertTrue(out.endsWith("*** Standard setup done\n"));
        // Longer paths are deleted first, so each folder is already empty when its turn comes.
        for (File f : Files.walk(dir).map(Path::toFile).sorted((a, b) -> b.getPath().length() - a.getPath().length()).toArray(File[]::new))
            f.delete();
    }
}
