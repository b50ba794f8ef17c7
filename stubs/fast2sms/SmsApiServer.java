// Stand-in for the Fast2SMS API server, which can't be reached here: a small HTTP server on loopback.
// Point the extension at it with the system property fast2sms.url (see url()).
package fast2sms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers GET /dev/bulkV2: 200 when authorization, route and numbers are all given, 401 without
 * authorization and 400 without route or numbers. Nothing is really sent.
 */
public final class SmsApiServer {
    private final HttpServer server;

    private SmsApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free loopback port. */
    public static SmsApiServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/dev/bulkV2", SmsApiServer::handle);
        server.start();
        return new SmsApiServer(server);
    }

    /** The address to give fast2sms.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/dev/bulkV2";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int status;
        String body;
        if (query.getOrDefault("authorization", "").isEmpty()) {
            status = 401;
            body = "{\"return\":false,\"message\":\"Invalid Authentication\"}";
        } else if (query.getOrDefault("route", "").isEmpty() || query.getOrDefault("numbers", "").isEmpty()) {
            status = 400;
            body = "{\"return\":false,\"message\":\"Missing " + (query.getOrDefault("route", "").isEmpty() ? "route" : "numbers") + "\"}";
        } else {
            status = 200;
            body = "{\"return\":true,\"message\":[\"SMS queued for " + query.get("numbers").split(",").length + " number(s)\"]}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
