/*
 * Stand-in for the app's back end, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers the endpoints the app's jobs call, from data it keeps in memory. The start and
 * the tests start it and point the app at it through the domain setting; each area of the app
 * adds its endpoints in a class of its own (see start).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** One class of endpoints an area of the app; each registers its own. */
    public interface Endpoints {
        void register(StandInServer server);
    }

    /** Answers one request; the returned object is sent as JSON (a String is sent as it is). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }


    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** The kept data: named tables of records. */
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    /** Uploaded files by their path, served as they came. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Every request received, newest last, for checks that something was sent. */
    public final List<Request> received = new ArrayList<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server on a free port of 127.0.0.1 with every area's endpoints. */
    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            for (Endpoints area : new Endpoints[]{new LoginEndpoints(), new CoreEndpoints(),
                    new CommonEndpoints(), new CustomerEndpoints(), new HouseEndpoints(),
                    new PerformanceEndpoints(), new MessageEndpoints()}) {
                area.register(server);
            }
            server.on("/files/*", r -> server.files.containsKey(r.path) ? server.files.get(r.path)
                    : error(404, "没有这个文件：" + r.path));
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL, ending with a slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers a handler for a path (without host); a path ending in '*' matches its prefix. */
    public void on(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    /** The handler registered for a path, or null: an area may hand on to another area's handler. */
    public Handler handler(String path) {
        return routes.get(path.startsWith("/") ? path : "/" + path);
    }

    /** A kept table, created empty on first use. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** Keeps the file that a request uploads, under a folder, and answers the address it is served at. */
    public String keepFile(Request r, String folder) {
        String path = "/files/" + folder + "/" + java.util.UUID.randomUUID() + ".jpg";
        files.put(path, r.file());
        return url() + path.substring(1);
    }

    /** The app's usual answer envelope: errno 0 and the data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errno", 0);
        m.put("error", "");
        m.put("data", data);
        return m;
    }

    /** The app's error envelope. */
    public static Map<String, Object> error(int errno, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errno", errno);
        m.put("error", message);
        m.put("data", null);
        return m;
    }

    private Handler find(String path) {
        Handler h = routes.get(path);
        if (h != null) return h;
        String best = null;
        for (String key : routes.keySet()) {
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))
                    && (best == null || key.length() > best.length())) {
                best = key;
            }
        }
        return best == null ? null : routes.get(best);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange);
        synchronized (received) {
            received.add(request);
        }
        Handler handler = find(request.path);
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Object answer = handler == null ? null : handler.handle(request);
            if (handler == null) {
                status = 404;
                body = GSON.toJson(error(404, "没有这个接口：" + request.path)).getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                body = (byte[]) answer;
                type = "application/octet-stream";
            } else if (answer instanceof String) {
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = ((String) answer).trim().startsWith("<") ? "text/html; charset=utf-8" : type;
            } else {
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = GSON.toJson(error(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One received request: its path, headers and parameters from the query, form or JSON body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            body = readAll(exchange.getRequestBody());
            parseQuery(exchange.getRequestURI().getRawQuery());
            String type = headers.getOrDefault("content-type", "");
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("application/x-www-form-urlencoded")) {
                parseQuery(text);
            } else if (type.contains("json") || text.trim().startsWith("{")) {
                try {
                    JsonElement json = JsonParser.parseString(text);
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                            params.put(e.getKey(), e.getValue().isJsonPrimitive()
                                    ? e.getValue().getAsString() : e.getValue().toString());
                        }
                    }
                } catch (RuntimeException notJson) {
                    // kept as the raw body
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The first file of a multipart body (between its part's headers and the next boundary), else the body. */
        public byte[] file() {
            String type = headers.getOrDefault("content-type", "");
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            int boundary = type.indexOf("boundary="), name = raw.indexOf("filename=");
            if (boundary < 0 || name < 0) return body;
            int start = raw.indexOf("\r\n\r\n", name) + 4;
            int end = raw.indexOf("\r\n--" + type.substring(boundary + 9).replace("\"", ""), start);
            return java.util.Arrays.copyOfRange(body, start, end < 0 ? body.length : end);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        private void parseQuery(String query) {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
