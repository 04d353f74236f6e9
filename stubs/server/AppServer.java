// Stand-in for the building platform's server that utils/net/Api.java talks to (the platform also
// commands the site's devices and gateways; that is not rebuilt). A plain HTTP server on
// 127.0.0.1 with a free port: records in memory seeded from seed.json, paths served as the table
// in Routes says, answers in the envelope the beans read (code, status, message, msg, data).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

public class AppServer {

    /** The seed, relative to the project directory. */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final Store store;
    private final List<Routes.Route> routes = Routes.load();
    private final Gson gson = new Gson();
    private HttpServer http;
    /** Every request received: "host verb path". */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public AppServer() throws IOException {
        this(DEFAULT_SEED);
    }

    /**
     * Reads the seed from this file, or, when there is no such file, from server/seed.json on the
     * class path.
     */
    public AppServer(String seedPath) throws IOException {
        Path path = Paths.get(seedPath);
        String json;
        if (Files.exists(path)) {
            json = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = AppServer.class.getResourceAsStream("/server/seed.json")) {
                if (in == null) throw new IOException("no seed at " + path.toAbsolutePath());
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        store = new Store(json);
    }

    public AppServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** http://127.0.0.1:port, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The live records of a collection (what was seeded and what the app sent). */
    public List<JsonObject> collection(String name) {
        return store.collection(name);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String verb = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            requests.add(ex.getRequestHeaders().getFirst("Host") + " " + verb + " " + path);
            String[] segments = path.substring(1).split("/");
            for (int i = 0; i < segments.length; i++) segments[i] = decode(segments[i]);
            for (Routes.Route route : routes) {
                Map<String, String> vars = route.match(verb, segments);
                if (vars == null) continue;
                if (route.op.equals("download")) {
                    download(ex, "files/" + vars.get("name"));
                    return;
                }
                Store.Request req = readRequest(ex);
                vars.forEach((k, v) -> req.params.put(k, new JsonPrimitive(v)));
                JsonObject out = envelope(store.run(route, req));
                if (route.messageObject && out.get("ok").getAsBoolean()) {
                    JsonObject message = new JsonObject();
                    message.addProperty("messgeCode", 0);
                    message.addProperty("succfullyMessage", store.text("ok"));
                    out.add("message", message);
                }
                send(ex, 200, out);
                return;
            }
            System.err.println("[server] no route: " + verb + " " + path);
            send(ex, 200, envelope(Store.Answer.fail(store.text("noRoute") + ": " + verb + " " + path, 1)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(Store.Answer.fail(String.valueOf(e), 1)));
        }
    }

    private JsonObject envelope(Store.Answer answer) {
        JsonObject out = new JsonObject();
        out.addProperty("code", answer.code);
        out.addProperty("status", answer.code);
        out.addProperty("ok", answer.ok);
        if (answer.ok) {
            out.add("data", answer.data);
            out.addProperty("message", store.text("ok"));
            out.addProperty("msg", store.text("ok"));
        } else {
            out.addProperty("message", answer.message);
            out.addProperty("msg", answer.message);
        }
        return out;
    }

    private void download(HttpExchange ex, String path) throws IOException {
        byte[] bytes = store.fileBytes(path);
        if (bytes == null) {
            send(ex, 404, envelope(Store.Answer.fail(store.text("notFound"), 1)));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- reading the request: query, then a JSON, form or multipart body

    private Store.Request readRequest(HttpExchange ex) throws IOException {
        Store.Request req = new Store.Request();
        req.token = ex.getRequestHeaders().getFirst("jwttoken");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) readForm(query, req);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) return req;
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    req.params.put(e.getKey(), e.getValue());
                }
            } else {
                req.params.put("body", json);
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8), req);
        } else if (type.startsWith("multipart/")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            readMultipart(body, boundary, req);
        }
        return req;
    }

    private static void readForm(String form, Store.Request req) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            req.params.put(key, new JsonPrimitive(value));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Store.Request req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, contentEnd));
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (filename != null) {
                req.files.add(new Store.Upload(name, filename, content));
            } else if (name != null) {
                req.params.put(name, new JsonPrimitive(new String(content, StandardCharsets.UTF_8)));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /**
     * Starts the stand-in and prints its URL; args[0] may name another seed file.
     */
    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? args[0] : DEFAULT_SEED).start();
        System.out.println(server.url());
    }
}
