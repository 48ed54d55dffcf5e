/*
 * Stand-in for the app's web services (the real ASMX services can't be had): the data it serves,
 * kept in memory and seeded at start from kfund-data.properties.
 */
package kfund.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in's data: app settings, users (each a map of fields plus named lists of rows), shared
 * lists of rows (look-up tables), and the one-time codes. Rows are ordered maps of text.
 *
 * <p>Data file (UTF-8; "key = value" lines, '#' comments, the escapes \n \t \\ \\uXXXX):
 * <pre>
 * app.&lt;key&gt;                                 app setting (latestVersion, forceUpdate, updateMessage)
 * user.&lt;login&gt;.&lt;field&gt;                      a user field (password, arabicName, ...)
 * user.&lt;login&gt;.list.&lt;LIST&gt;.&lt;row&gt;.&lt;field&gt;   a field of a row of one of the user's lists
 * list.&lt;LIST&gt;.&lt;row&gt;.&lt;field&gt;                 a field of a row of a shared list
 * </pre>
 * Logins, list names, row labels and fields hold no dots. Rows keep the order in which their labels
 * first appear, fields the order of their lines; a row label only groups lines.
 */
public final class Store {
    /** Name of the data file at the class path root and under stubs/. */
    public static final String DATA_FILE = "kfund-data.properties";

    /** A user: fields in file order and named lists of rows. */
    public static final class User {
        private final String login;
        private final Map<String, String> fields = new LinkedHashMap<>();
        private final Map<String, List<Map<String, String>>> lists = new LinkedHashMap<>();

        User(String login) {
            this.login = login;
        }

        /** The login name as written in the data. */
        public String login() { return login; }

        /** A field, or null. */
        public String get(String field) { return fields.get(field); }

        public String get(String field, String fallback) {
            String v = fields.get(field);
            return v == null ? fallback : v;
        }

        public void set(String field, String value) { fields.put(field, value); }

        /** A "true"/"false" field; anything but "true" (any case) is false. */
        public boolean flag(String field) { return "true".equalsIgnoreCase(fields.get(field)); }

        /** A comma-separated field as trimmed items ("1, 2,3" -> [1, 2, 3]); missing -> empty. */
        public List<String> items(String field) { return splitList(fields.get(field)); }

        /** The user's list of that name, made empty on first use; changes are kept. */
        public List<Map<String, String>> list(String name) {
            return lists.computeIfAbsent(name, k -> new ArrayList<>());
        }

        /** All fields (read-only view). */
        public Map<String, String> fields() { return Collections.unmodifiableMap(fields); }
    }

    private final Map<String, String> app = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();   // key: login in lower case
    private final Map<String, List<Map<String, String>>> lists = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();       // key: login in lower case
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final PrintStream console;
    private final String source;

    private Store(String source, PrintStream console) {
        this.source = source;
        this.console = console;
    }

    // ---- reading --------------------------------------------------------------------------

    /** Where the data came from (for messages). */
    public String source() { return source; }

    /** An app setting, or the fallback. */
    public String app(String key, String fallback) {
        String v = app.get(key);
        return v == null ? fallback : v;
    }

    public void setApp(String key, String value) { app.put(key, value); }

    /** The user with this login (case-insensitive, trimmed), or null. */
    public User user(String login) {
        return login == null ? null : users.get(login.trim().toLowerCase(Locale.ROOT));
    }

    public Collection<User> users() { return Collections.unmodifiableCollection(users.values()); }

    /** The shared list of that name, made empty on first use; changes are kept. */
    public List<Map<String, String>> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A fresh id for a created row (text, increasing). */
    public String newId() { return Long.toString(ids.incrementAndGet()); }

    // ---- one-time codes -------------------------------------------------------------------

    /** The user's current one-time code; made (6 random digits) and printed if there is none. */
    public synchronized String code(User user) {
        String key = user.login().toLowerCase(Locale.ROOT);
        String code = codes.get(key);
        if (code == null) {
            code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(key, code);
            console.println("one-time code for " + user.login() + ": " + code);
            console.flush();
        }
        return code;
    }

    /** True if token is the user's current code; a matching code is used up (a new one comes on next need). */
    public synchronized boolean useCode(User user, String token) {
        String key = user.login().toLowerCase(Locale.ROOT);
        String code = code(user);
        if (token != null && code.equals(token.trim())) {
            codes.remove(key);
            return true;
        }
        return false;
    }

    // ---- loading --------------------------------------------------------------------------

    /** The seed data files, read in this order as one text: the core, then one per area of the app. */
    public static final String[] DATA_FILES = {DATA_FILE, "kfund-data-shell.properties",
            "kfund-data-leaves.properties", "kfund-data-training.properties", "kfund-data-insurance.properties",
            "kfund-data-documents.properties", "kfund-data-employee.properties"};

    /**
     * Loads the seed data: the file named by the system property kfund.data if set, else the
     * DATA_FILES at the class path root, else those files under stubs/.
     */
    public static Store load(PrintStream console) {
        try {
            String override = System.getProperty("kfund.data");
            if (override != null && !override.isEmpty()) return load(Paths.get(override), console);
            boolean onClassPath = Store.class.getResource("/" + DATA_FILE) != null;
            StringBuilder all = new StringBuilder();
            for (String name : DATA_FILES) {
                InputStream in = onClassPath ? Store.class.getResourceAsStream("/" + name)
                        : Files.isRegularFile(Paths.get("stubs", name)) ? Files.newInputStream(Paths.get("stubs", name)) : null;
                if (in == null) continue;
                try (InputStream i = in) {
                    all.append(new String(i.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                }
            }
            if (all.length() == 0) throw new IllegalStateException("no " + DATA_FILE + " on the class path nor under stubs/");
            return parse(new java.io.StringReader(all.toString()), onClassPath ? "classpath:/" + DATA_FILE : "stubs/", console);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Store load(Path file, PrintStream console) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return parse(r, file.toString(), console);
        }
    }

    /** Parses the data format described on the class. */
    public static Store parse(Reader reader, String source, PrintStream console) throws IOException {
        Store s = new Store(source, console);
        Map<String, Map<String, String>> rowsByLabel = new HashMap<>();
        BufferedReader in = new BufferedReader(reader);
        String line;
        int no = 0;
        while ((line = in.readLine()) != null) {
            no++;
            if (no == 1 && line.startsWith("\uFEFF")) line = line.substring(1);
            String t = line.trim();
            if (t.isEmpty() || t.startsWith("#") || t.startsWith("!")) continue;
            int eq = t.indexOf('=');
            if (eq <= 0) throw bad(source, no, "expected key = value");
            String key = t.substring(0, eq).trim();
            String value = unescape(t.substring(eq + 1).trim());
            String[] k = key.split("\\.", -1);
            for (String part : k) if (part.isEmpty()) throw bad(source, no, "empty part in key " + key);
            if (k[0].equals("app") && k.length == 2) {
                s.app.put(k[1], value);
            } else if (k[0].equals("user") && k.length == 3) {
                s.userFor(k[1]).fields.put(k[2], value);
            } else if (k[0].equals("user") && k.length == 6 && k[2].equals("list")) {
                User u = s.userFor(k[1]);
                row(rowsByLabel, "user." + u.login().toLowerCase(Locale.ROOT) + "." + k[3] + "." + k[4], u.list(k[3]))
                        .put(k[5], value);
            } else if (k[0].equals("list") && k.length == 4) {
                row(rowsByLabel, "list." + k[1] + "." + k[2], s.list(k[1])).put(k[3], value);
            } else {
                throw bad(source, no, "unknown key " + key);
            }
        }
        return s;
    }

    private User userFor(String login) {
        return users.computeIfAbsent(login.toLowerCase(Locale.ROOT), k -> new User(login));
    }

    private static Map<String, String> row(Map<String, Map<String, String>> byLabel, String label,
            List<Map<String, String>> list) {
        return byLabel.computeIfAbsent(label, k -> {
            Map<String, String> r = new LinkedHashMap<>();
            list.add(r);
            return r;
        });
    }

    private static IllegalArgumentException bad(String source, int line, String why) {
        return new IllegalArgumentException(source + ":" + line + ": " + why);
    }

    private static String unescape(String v) {
        if (v.indexOf('\\') < 0) return v;
        StringBuilder b = new StringBuilder(v.length());
        for (int i = 0; i < v.length(); i++) {
            char c = v.charAt(i);
            if (c != '\\' || i + 1 == v.length()) {
                b.append(c);
                continue;
            }
            char n = v.charAt(++i);
            switch (n) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'u':
                    if (i + 4 < v.length()) {
                        b.append((char) Integer.parseInt(v.substring(i + 1, i + 5), 16));
                        i += 4;
                    } else {
                        b.append("\\u");
                    }
                    break;
                default: b.append(n);
            }
        }
        return b.toString();
    }

    static List<String> splitList(String v) {
        List<String> out = new ArrayList<>();
        if (v == null) return out;
        for (String p : Arrays.asList(v.split(","))) {
            String t = p.trim();
            if (!t.isEmpty()) out.add(t);
        }
        return out;
    }
}
