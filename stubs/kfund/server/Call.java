/*
 * Stand-in for the app's web services (the real ASMX services can't be had): one incoming
 * request, seen as a call of a service method with its parameters.
 */
package kfund.server;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A request as a method call: method name (last path segment), parameters, the named user. */
public final class Call {

    /** Parameters that name the signed-in user, in the forms the app sends them. */
    static final List<String> USER_PARAMS = List.of("USERNAME", "LOGIN_NAME", "_loginName", "login");

    /** Thrown for a parameter the method needs but the request lacks (ASMX answers 500). */
    static final class MissingParameter extends RuntimeException {
        private static final long serialVersionUID = 1L;

        MissingParameter(String name) {
            super("Missing parameter: " + name + ".");
        }
    }

    private final String httpMethod;
    private final URI uri;
    private final String method;
    private final Map<String, String> params;
    private final Store store;
    private final Store.User user;
    private byte[] body = new byte[0];

    Call(String httpMethod, URI uri, String method, Map<String, String> params, Store store) {
        this.httpMethod = httpMethod;
        this.uri = uri;
        this.method = method;
        this.params = Collections.unmodifiableMap(params);
        this.store = store;
        Store.User named = null;
        for (String p : USER_PARAMS) {
            String v = params.get(p);
            if (v != null && (named = store.user(v)) != null) break;
        }
        this.user = named;
    }

    /** GET or POST. */
    public String httpMethod() { return httpMethod; }

    /** The request URI as sent (any host, any path). */
    public URI uri() { return uri; }

    /** The method name: the last path segment. */
    public String method() { return method; }

    /** All parameters, decoded; names matched case-insensitively. */
    public Map<String, String> params() { return params; }

    /** The raw body of a POST that is not form-encoded (a multipart upload); empty otherwise. */
    public byte[] body() { return body; }

    void body(byte[] body) { this.body = body; }

    /** The data. */
    public Store store() { return store; }

    /** The known user named by USERNAME / LOGIN_NAME / _loginName / login, or null. */
    public Store.User user() { return user; }

    /** A parameter the method requires: missing -> 500 "Missing parameter", as ASMX does. */
    public String param(String name) {
        String v = params.get(name);
        if (v == null) throw new MissingParameter(name);
        return v;
    }

    /** An optional parameter. */
    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null ? fallback : v;
    }

    /** Parses a query string ("a=1&b=x%20y") into a case-insensitive, ordered map. */
    static Map<String, String> parseQuery(String rawQuery, Map<String, String> into) {
        if (rawQuery == null || rawQuery.isEmpty()) return into;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.putIfAbsent(name, value);
        }
        return into;
    }

    static Map<String, String> newParamMap() {
        return new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    /**
     * URL-decodes as UTF-8 ('+' is a space, %XX a byte). Lenient: a stray '%' stays as it is, and
     * characters the HTTP layer passed through raw (bytes read as Latin-1) are taken as bytes.
     */
    static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '+') {
                out.write(' ');
            } else if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
                out.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 2;
            } else if (c < 0x100) {
                out.write(c);
            } else {
                out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }

    @Override
    public String toString() {
        return method + new LinkedHashMap<>(params);
    }
}
