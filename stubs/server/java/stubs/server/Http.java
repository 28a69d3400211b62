// Stand-in support: a small router and JSON helpers over the JDK's HttpServer, shared by the stand-in
// servers (ordering API, pickup SDK back end, address autocomplete) that tests and the start run on localhost.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

final class Http {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private Http() {
    }

    /** A request as the handlers see it: method, path variables, query and JSON body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, String> query;
        final Map<String, List<String>> headers;
        final String bodyText;

        Req(String method, String path, Map<String, String> query, Map<String, List<String>> headers, String bodyText) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.bodyText = bodyText;
        }

        String var(String name) {
            return vars.get(name);
        }

        /** First query parameter present among the names, compared without case. */
        String q(String... names) {
            for (String n : names) {
                for (Map.Entry<String, String> e : query.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(n)) return e.getValue();
                }
            }
            return null;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }

        JsonObject body() {
            if (bodyText == null || bodyText.isBlank()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(bodyText);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException ex) {
                throw new HttpError(400, "The request body is not valid JSON.");
            }
        }
    }

    /** A response: status and a JSON body (null for an empty body). */
    static final class Res {
        final int status;
        final JsonElement body;

        Res(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown by handlers to answer with an error status and body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonElement body;

        HttpError(int status, String message) {
            this(status, null, message);
        }

        HttpError(int status, JsonElement body, String message) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
        }

        boolean match(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || path.length != parts.length) return false;
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    found.put(p.substring(1, p.length() - 1), path[i]);
                } else if (!p.equalsIgnoreCase(path[i])) {
                    return false;
                }
            }
            vars.putAll(found);
            return true;
        }
    }

    /** Routes requests; the same routes may be served under several prefixes. */
    static final class Router {
        private final List<Route> routes = new ArrayList<>();
        private final List<String[]> prefixes = new ArrayList<>();
        private final ErrorShape errorShape;

        Router(ErrorShape errorShape, String... prefixes) {
            this.errorShape = errorShape;
            for (String p : prefixes) this.prefixes.add(split(p));
            if (prefixes.length == 0) this.prefixes.add(new String[0]);
        }

        Router on(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern, handler));
            return this;
        }

        Res dispatch(Req req) {
            String[] all = split(req.path);
            boolean pathKnown = false;
            for (String[] prefix : prefixes) {
                if (!startsWith(all, prefix)) continue;
                String[] rest = java.util.Arrays.copyOfRange(all, prefix.length, all.length);
                for (Route r : routes) {
                    Map<String, String> vars = new LinkedHashMap<>();
                    if (r.match(req.method, rest, vars)) {
                        req.vars.putAll(vars);
                        return run(r.handler, req);
                    }
                    if (r.match(r.method, rest, new LinkedHashMap<>())) pathKnown = true;
                }
            }
            if (pathKnown) return errorShape.error(405, "Method not allowed: " + req.method + " " + req.path);
            return errorShape.error(404, "No such resource: " + req.path);
        }

        private Res run(Handler h, Req req) {
            try {
                Object out = h.handle(req);
                if (out instanceof Res) return (Res) out;
                if (out == null) return new Res(200, null);
                if (out instanceof JsonElement) return new Res(200, (JsonElement) out);
                return new Res(200, GSON.toJsonTree(out));
            } catch (HttpError e) {
                if (e.body != null) return new Res(e.status, e.body);
                return errorShape.error(e.status, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return errorShape.error(500, "Server error(" + e + ")");
            }
        }
    }

    /** How a server writes an error body. */
    interface ErrorShape {
        Res error(int status, String message);
    }

    static HttpServer serve(int port, Router router) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, router));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex, Router router) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Req req = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getRawPath(),
                    parseQuery(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body);
            Res res;
            synchronized (router) {
                res = router.dispatch(req);
            }
            byte[] bytes = res.body == null ? new byte[0] : GSON.toJson(res.body).getBytes(StandardCharsets.UTF_8);
            if (res.body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(res.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            ex.close();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static String[] split(String path) {
        List<String> parts = new ArrayList<>();
        for (String p : path.split("/")) {
            if (!p.isEmpty()) parts.add(URLDecoder.decode(p, StandardCharsets.UTF_8));
        }
        return parts.toArray(new String[0]);
    }

    private static boolean startsWith(String[] all, String[] prefix) {
        if (prefix.length > all.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if (!prefix[i].equalsIgnoreCase(all[i])) return false;
        }
        return true;
    }

    // ---- data files ----

    static Path dataDir() {
        return Path.of(System.getProperty("standin.data.dir", "stubs/server/data"));
    }

    static JsonObject readData(String name) {
        Path file = dataDir().resolve(name);
        try {
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in data file missing: " + file.toAbsolutePath()
                    + " (set -Dstandin.data.dir)", e);
        }
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(json(o));
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) return arr((Iterable<?>) v);
        return GSON.toJsonTree(v);
    }

    /** The first member present among the names (compared without case), as a string; null if none. */
    static String str(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonElement get(JsonObject o, String... names) {
        if (o == null) return null;
        for (String n : names) {
            if (o.has(n)) return o.get(n);
        }
        for (String n : names) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(n)) return e.getValue();
            }
        }
        return null;
    }

    static double num(JsonObject o, double dflt, String... names) {
        String s = str(o, names);
        if (s == null || s.isBlank()) return dflt;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Invalid number for " + names[0] + ": " + s);
        }
    }

    static Boolean bool(JsonObject o, String... names) {
        String s = str(o, names);
        return s == null ? null : Boolean.valueOf(s.trim());
    }

    static JsonArray list(JsonObject o, String... names) {
        JsonElement e = get(o, names);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String require(JsonObject o, String... names) {
        String s = str(o, names);
        if (s == null || s.isBlank()) throw new HttpError(400, "Missing " + names[0] + ".");
        return s;
    }

    static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
