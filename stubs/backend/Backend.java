// Stand-in for the app's backend server (https://exam.example/zwxq/ and its sibling URLs), which
// can't be had: a small HTTP server on this machine (the JDK's com.sun.net.httpserver, Gson) that
// answers the endpoints the app calls in the envelope it reads ({code, msg, success, data}). Its
// state lives in memory, seeded from backend/seed.json. Each area's endpoints are in a *Routes
// class of this folder. It also serves the object-store stand-in (ObjectStore) under /obs/.
// On its own: mvn -q exec:java -Dexec.mainClass=backend.Backend -Dbackend.port=8080
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public final class Backend {

    /** An answer other than success: the envelope carries this code and message. */
    public static final class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An HTML page instead of the envelope (the face page stand-in). */
    public static final class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    public interface Handler {
        /** Returns the envelope's data (a JsonElement, a String, a Number, a Boolean or null). */
        Object handle(Req req);
    }

    /** One request: method, path, query, body (JSON or form) and the signed-in user. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final JsonElement body;
        public final Map<String, String> form;
        /** The user the token belongs to; null on open endpoints without a token. */
        public JsonObject user;

        Req(String method, String path, Map<String, String> query, JsonElement body, Map<String, String> form) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.form = form;
        }

        /** A parameter from the path, the query, the JSON body or the form, in that order; null if absent. */
        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (body != null && body.isJsonObject()) {
                JsonElement value = body.getAsJsonObject().get(name);
                if (value != null && !value.isJsonNull()) {
                    return value.isJsonPrimitive() ? value.getAsString() : value.toString();
                }
            }
            return form.get(name);
        }

        public String param(String name, String defaultValue) {
            String value = param(name);
            return value == null || value.isEmpty() ? defaultValue : value;
        }

        /** A parameter that must be there and not empty, else a failure with msg. */
        public String required(String name, String msg) {
            String value = param(name);
            if (value == null || value.trim().isEmpty()) throw new Fail(500, msg);
            return value;
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != segments.length) return false;
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{")) found.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                else if (!segments[i].equals(path[i])) return false;
            }
            params.putAll(found);
            return true;
        }
    }

    public static final String ROOT = "/zwxq/";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    public final ObjectStore store = new ObjectStore();
    public final FileRoutes files = new FileRoutes(this);
    /** The in-memory data, a copy of seed.json that the endpoints change. */
    public JsonObject data;
    /** Access token -> user id. */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    /** Phone -> the last SMS code issued to it. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();

    public Backend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(ROOT, this::serve);
        server.createContext(ObjectStore.ROOT, store);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        new AccountRoutes(this).register();
        files.register();
        new HomeRoutes(this).register();
        new ExamRoutes(this).register();
        new ExaminationRoutes(this).register();
        new PayRoutes(this).register();
        new StudyRoutes(this).register();
        new MineRoutes(this).register();
        new MessageRoutes(this).register();
        new LiveRoutes(this).register();
        new LiveRoomRoutes(this).register();
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Integer.parseInt(System.getProperty("backend.port", "8080")));
        System.out.println("backend stand-in at " + backend.url() + ", object store at " + backend.obsUrl());
    }

    /** Drops every change: the data is seed.json again, no token or SMS code is valid. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        smsCodes.clear();
        store.clear();
        // Seeded files carry their content; it goes into the object store.
        for (JsonObject file : find("files", f -> f.has("content"))) {
            store.objects.put(str(file, "objectPath"), str(file, "content").getBytes(StandardCharsets.UTF_8));
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The root the app's setting exam.api points at. */
    public String url() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    /** The root the app's setting exam.obs points at. */
    public String obsUrl() {
        return "http://127.0.0.1:" + port() + ObjectStore.ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    /** An endpoint that needs a valid token. */
    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** An endpoint open without a token (sign-in, SMS, splash). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    // ---- data helpers for the routes ----

    /** The seed's top-level array name (made on first use). */
    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The items of a list that pass the filter. */
    public synchronized List<JsonObject> find(String name, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(name)) {
            if (filter.test(element.getAsJsonObject())) found.add(element.getAsJsonObject());
        }
        return found;
    }

    /** The item of a list whose field equals value, or null. */
    public synchronized JsonObject byField(String name, String field, String value) {
        for (JsonElement element : list(name)) {
            JsonObject item = element.getAsJsonObject();
            if (value != null && value.equals(str(item, field))) return item;
        }
        return null;
    }

    /** The item of a list whose id is id, else a failure with msg. */
    public JsonObject byId(String name, String id, String msg) {
        JsonObject item = byField(name, "id", id);
        if (item == null) throw new Fail(500, msg);
        return item;
    }

    /** A field as text; null when absent or null. */
    public static String str(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static boolean contains(JsonObject object, String field, String keyword) {
        String value = str(object, field);
        return keyword == null || keyword.isEmpty() || (value != null && value.contains(keyword));
    }

    /** A new numeric id, unique in this run. */
    public synchronized String newId() {
        long next = data.has("nextId") ? data.get("nextId").getAsLong() : 900000;
        data.addProperty("nextId", next + 1);
        return String.valueOf(next);
    }

    public static String randomDigits(int count) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < count; i++) digits.append(RANDOM.nextInt(10));
        return digits.toString();
    }

    public static String randomToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /**
     * One page of items: {records, total, current, size, pages}, the numbers as text (the app
     * parses total). current and size come from the request (defaults 1 and 10).
     */
    public static JsonObject page(List<JsonObject> items, Req req) {
        int current = Math.max(1, parseInt(req.param("current"), 1));
        int size = Math.max(1, parseInt(req.param("size"), 10));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(items.size(), current * size); i++) records.add(items.get(i));
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", String.valueOf(items.size()));
        page.addProperty("current", String.valueOf(current));
        page.addProperty("size", String.valueOf(size));
        page.addProperty("pages", String.valueOf((items.size() + size - 1) / size));
        return page;
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            return text == null ? defaultValue : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The user signed in with the request's token, else the expired-login failure. */
    public synchronized JsonObject userOf(String authorization) {
        String token = authorization == null ? null : authorization.replaceFirst("^Bearer ", "");
        String userId = token == null ? null : tokens.get(token);
        JsonObject user = userId == null ? null : byField("users", "id", userId);
        if (user == null) throw new Fail(401, "登录已过期，请重新登录");
        return user;
    }

    /** Signs a user in: a new token, which the app then sends as its Bearer token. */
    public synchronized String issueToken(JsonObject user) {
        String token = randomToken();
        tokens.put(token, str(user, "id"));
        return token;
    }

    // ---- HTTP ----

    /** True while a request is being answered. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        try {
            Req req = read(exchange);
            Route route = null;
            String[] segments = req.path.split("/");
            for (Route candidate : routes) {
                if (candidate.matches(req.method, segments, req.pathParams)) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) throw new Fail(404, "接口不存在: " + req.method + " " + req.path);
            Object result;
            synchronized (this) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                if (!route.open) req.user = userOf(authorization);
                else if (authorization != null && tokens.containsKey(authorization.replaceFirst("^Bearer ", ""))) req.user = userOf(authorization);
                result = route.handler.handle(req);
            }
            if (result instanceof Page) {
                send(exchange, "text/html;charset=UTF-8", ((Page) result).html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "操作成功");
            envelope.addProperty("success", true);
            envelope.add("data", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        } catch (Fail fail) {
            envelope.addProperty("code", fail.code);
            envelope.addProperty("msg", fail.getMessage());
            envelope.addProperty("success", false);
            envelope.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器错误: " + e);
            envelope.addProperty("success", false);
            envelope.add("data", null);
        }
        send(exchange, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(ROOT.length());
        Map<String, String> query = decodeForm(exchange.getRequestURI().getRawQuery());
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonElement body = null;
        Map<String, String> form = new LinkedHashMap<>();
        if (type != null && type.contains("form")) form = decodeForm(text);
        else if (!text.trim().isEmpty()) body = JsonParser.parseString(text);
        return new Req(exchange.getRequestMethod(), path, query, body, form);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
