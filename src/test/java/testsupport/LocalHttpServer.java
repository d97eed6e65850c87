/*
 * Runs a loopback HTTP server on a free port whose single handler for "/" records each request's
 * method, URI and body in a queue and answers with the status and body last set by respond. Tests
 * point a client at url(), read requests back in arrival order with take, and close the server
 * when done; parseQuery turns form bodies or query strings into ordered maps.
 */
package testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A loopback HTTP server for tests: answers every request with one fixed body and records it. */
public final class LocalHttpServer implements AutoCloseable {

    /** One request as the server saw it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** The body (or a query string) read as form fields. */
        public Map<String, String> form() {
            return parseQuery(body);
        }
    }

    private final HttpServer server;
    /**
     * A blocking queue, since the handler adds on the server's threads while take polls from the
     * test's thread.
     */
    private final LinkedBlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    /**
     * Volatile so that a respond call on the test thread is seen by the handler's thread.
     */
    private volatile int status = 200;
    private volatile String response = "{}";

    public LocalHttpServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            requests.add(new Request(exchange.getRequestMethod(), exchange.getRequestURI().toString(),
                    bytes.toString(StandardCharsets.UTF_8)));
            byte[] out = response.getBytes(StandardCharsets.UTF_8);
            // The length comes from the encoded bytes, not the string, so bodies beyond ASCII are
            // sized right.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void respond(int status, String body) {
        this.status = status;
        this.response = body;
    }

    /** The next request, or null if none arrives within the time. */
    public Request take(long millis) throws InterruptedException {
        return requests.poll(millis, TimeUnit.MILLISECONDS);
    }

    public static Map<String, String> parseQuery(String query) {
        Map<String, String> fields = new LinkedHashMap<>();
        // Null or empty input gives an empty map rather than one blank field.
        if (query == null || query.isEmpty()) {
            return fields;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                // A pair without '=' maps to an empty value, and a repeated name keeps its last
                // value: "a=1&b&a=%3D" gives a="=" and b="".
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }

    @Override
    public void close() {
        // A delay of 0 stops at once without waiting for exchanges under way.
        server.stop(0);
    }
}
