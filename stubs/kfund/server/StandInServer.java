/*
 * Stand-in for the app's web services (the real ASMX services can't be had): a small HTTP server
 * on the JDK alone that answers every service method by name, whatever the host and path.
 */
package kfund.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@code java -cp <classes> kfund.server.StandInServer [port]} (default 8080; 0 = any free port).
 * Tests: {@code StandInServer s = StandInServer.start(0); ... s.port() ... s.stop();}
 *
 * <p>Routing: the method is the last path segment (case-insensitive); query parameters (and a
 * form-encoded POST body) are URL-decoded as UTF-8. Unknown method -> 404; a missing parameter
 * -> 500 "Missing parameter: X." as ASMX does. A request naming a known user (USERNAME,
 * LOGIN_NAME, _loginName, login) makes and prints that user's one-time code if there is none.
 *
 * <p>Binds to the loopback address; -Dkfund.bind=0.0.0.0 binds to all. -Dkfund.data=FILE reads
 * the seed data from FILE instead of kfund-data.properties on the class path.
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 8080;

    private static volatile StandInServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Methods methods;

    /** Every group of methods; a new group adds its register call here. */
    static Methods allMethods() {
        Methods m = new Methods();
        AccountMethods.register(m);
        ShellMethods.register(m);
        LeaveMethods.register(m);
        TrainingMethods.register(m);
        InsuranceLoanMethods.register(m);
        DocumentVisitorMethods.register(m);
        EmployeeDataMethods.register(m);
        return m;
    }

    private StandInServer(HttpServer http, ExecutorService pool, Store store, Methods methods) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.methods = methods;
    }

    /** Starts on the port (0 = a free one) with the seed data; prints the listen line. */
    public static StandInServer start(int port) throws IOException {
        return start(port, Store.load(System.out));
    }

    /** Starts on the port with the given data. */
    public static StandInServer start(int port, Store store) throws IOException {
        String bind = System.getProperty("kfund.bind");
        InetAddress address = bind == null || bind.isEmpty() ? InetAddress.getLoopbackAddress() : InetAddress.getByName(bind);
        HttpServer http = HttpServer.create(new InetSocketAddress(address, port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        StandInServer s = new StandInServer(http, pool, store, allMethods());
        http.createContext("/", s::handle);
        http.setExecutor(pool);
        http.start();
        current = s;
        store.setApp("selfUrl", s.url());   // for URLs the app fetches past kfund.server (photos)
        System.out.println("stand-in server listening on " + s.url() + "/");
        System.out.flush();
        // Standing in for the SMS: every user's one-time code is there to read from the start.
        for (Store.User u : store.users()) store.code(u);
        return s;
    }

    /** The bound port. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT (no trailing slash), the value for -Dkfund.server. */
    public String url() {
        InetAddress a = http.getAddress().getAddress();
        String host = a.isAnyLocalAddress() || a.isLoopbackAddress() ? "127.0.0.1" : a.getHostAddress();
        return "http://" + host + ":" + port();
    }

    /** The live data. */
    public Store store() {
        return store;
    }

    /** Stops at once. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** The user's current one-time code (made and printed if none); null for an unknown user. */
    public String oneTimeCodeOf(String login) {
        synchronized (store) {
            Store.User u = store.user(login);
            return u == null ? null : store.code(u);
        }
    }

    /** Test convenience: the current one-time code of the user on the last server started. */
    public static String oneTimeCode(String login) {
        StandInServer s = current;
        if (s == null) throw new IllegalStateException("no stand-in server running");
        return s.oneTimeCodeOf(login);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Answer answer;
        try {
            answer = answer(ex);
        } catch (Call.MissingParameter e) {
            answer = Answer.text(500, e.getMessage());
        } catch (Exception e) {
            System.err.println("stand-in server: " + ex.getRequestURI() + ": " + e);
            answer = Answer.text(500, "Server error: " + e);
        }
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", answer.contentType);
            ex.getResponseHeaders().set("Cache-Control", "private, max-age=0");
            boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
            ex.sendResponseHeaders(answer.status, head || answer.body.length == 0 ? -1 : answer.body.length);
            if (!head) out.write(answer.body);
        } finally {
            ex.close();
        }
    }

    private Answer answer(HttpExchange ex) throws Exception {
        URI uri = ex.getRequestURI();
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String segment = Call.decode(path.substring(path.lastIndexOf('/') + 1).replace("+", "%2B"));
        Map<String, String> params = Call.parseQuery(uri.getRawQuery(), Call.newParamMap());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equalsIgnoreCase(ex.getRequestMethod()) && type != null
                && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            try (InputStream in = ex.getRequestBody()) {
                Call.parseQuery(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1), params);
            }
        }
        synchronized (store) {
            Call call = new Call(ex.getRequestMethod(), uri, segment, params, store);
            if (call.user() != null) store.code(call.user());
            Answer a = methods.dispatch(call);
            return a != null ? a : Answer.text(404, "Unknown method: " + segment);
        }
    }

    /** For messages: where the data came from and which methods are served. */
    @Override
    public String toString() {
        return "StandInServer[" + url() + ", data " + store.source() + ", methods " + methods.names() + "]";
    }
}
