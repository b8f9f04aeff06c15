/*
 * STAND-IN, not the real product: shared by the stand-ins for the outside
 * sign-in services (Shaj, Tagish NTSystem, the "NTLogin" JAAS module).
 * It reads the users of a small properties file named by the system property
 * rr.signin.users, one line a user:  name=password,group1,group2,...
 * The domain is not used.
 */
package signin;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class UsersFile {
    public static final String PROPERTY = "rr.signin.users";

    /** password and groups of a user, or null when the user is not in the file */
    static List<String> entry(String user) {
        String file = System.getProperty(PROPERTY);
        if (file == null || user == null) return null;
        Properties users = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            users.load(in);
        } catch (IOException e) {
            System.out.println("sign-in users file not readable: " + file);
            return null;
        }
        String line = users.getProperty(user);
        if (line == null) return null;
        List<String> parts = new ArrayList<>();
        for (String s : line.split(",")) parts.add(s.trim());
        return parts;
    }

    public static boolean checkPassword(String user, String password) {
        List<String> e = entry(user);
        return e != null && password != null && e.get(0).equals(password);
    }

    /** the groups of a user; empty when the user is not in the file */
    public static List<String> groups(String user) {
        List<String> e = entry(user);
        return e == null ? Arrays.asList() : e.subList(1, e.size());
    }
}
