// Replaces the app's own backend (https://www.recipes.example/ and https://www.cookapp.example/),
// which can't be had: a small working stand-in on 127.0.0.1 (JDK HttpServer + Gson). State lives in
// memory, seeded at each start from stubs/server/seed.json; images named in the data (/img/<name>.png
// or .gif) are served by this server as plain solid-colour placeholders, pictures and videos the app
// uploaded (storeImage) as they came.
// SMS codes: the SMS gateway is outside the app, so the server prints each code it would send to
// standard output as "SMS to <phone>: <code>"; type that code into the app's code field.
// Seeded users (core.users in seed.json) may carry a ready session token (e.g. "seed-token-1").
// Areas add endpoints in their own class (CoreRoutes, ShopRoutes, ...) with a static
// register(StubServer) method; see AREAS below and CoreRoutes for examples.
package com.dorsavik.chudachu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    /** Area classes, each with {@code public static void register(StubServer)}; absent ones are skipped. */
    static final String[] AREAS = {"CoreRoutes", "MemberRoutes", "ShopRoutes", "OrderRoutes", "DiscoveryRoutes", "RecipeRoutes"};

    /** Reply code the app gets when a request needs a logged-in user and the token is missing or unknown. */
    public static final int NOT_LOGGED_IN = 401;

    public interface Handler {
        /** Returns the reply body (usually from {@link #reply}); throw {@link Request.NotLoggedIn} via {@link Request#user()}. */
        JsonElement handle(Request r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    public final Store store;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefixes = new HashMap<>();

    private StubServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        // One thread: handlers run one at a time, so the in-memory state needs no locking.
        http.setExecutor(executor);
        for (String area : AREAS) {
            Class<?> c;
            try {
                c = Class.forName(StubServer.class.getPackage().getName() + "." + area);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                c.getMethod("register", StubServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot register " + area, e);
            }
        }
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server alone: {@code java ... StubServer [port]} (default 8080). */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- routes -------------------------------------------------------------------------------

    /** Registers a handler for one path as GetJsonUtils builds it, e.g. "api/v1/binding" (no leading slash, case-insensitive). A later registration of the same path replaces the earlier one. */
    public void route(String path, Handler h) {
        exact.put(path.toLowerCase(), h);
    }

    /** Registers a handler for every path starting with prefix, e.g. "api/v1/Comment/Comment_List/"; {@link Request#rest} holds what follows it. The longest matching prefix wins; exact routes win over prefixes. */
    public void prefix(String prefix, Handler h) {
        prefixes.put(prefix.toLowerCase(), h);
    }

    // ---- reply helpers ------------------------------------------------------------------------

    /** {"code":code,"message":message,"data":data}; data null leaves "data" out (callers test for the substring "data"). */
    public static JsonObject reply(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    /** Code 200 with data. */
    public static JsonObject ok(String message, Object data) {
        return reply(200, message, data);
    }

    /** A refusal without data. */
    public static JsonObject fail(int code, String message) {
        return reply(code, message, null);
    }

    // ---- dispatch -----------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                image(ex, path.substring(4));
                return;
            }
            String key = path.toLowerCase();
            Handler h = exact.get(key);
            String rest = "";
            if (h == null) {
                String best = null;
                for (String p : prefixes.keySet()) {
                    if (key.startsWith(p) && (best == null || p.length() > best.length())) {
                        best = p;
                    }
                }
                if (best != null) {
                    h = prefixes.get(best);
                    rest = path.substring(best.length());
                }
            }
            if (h == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        GSON.toJson(fail(404, "no such endpoint: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request r = new Request(this, ex, path, rest);
            JsonElement out;
            try {
                out = h.handle(r);
            } catch (Request.NotLoggedIn e) {
                out = fail(NOT_LOGGED_IN, "请先登录");
            }
            String base = "http://" + (r.host != null ? r.host : "127.0.0.1:" + port());
            byte[] body = GSON.toJson(absolute(out, base)).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json; charset=utf-8", body);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Copy of e where every string starting with "/img/" becomes an absolute URL on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) {
            return e;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isString() && p.getAsString().startsWith("/img/") ? new JsonPrimitive(base + p.getAsString()) : p;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x, base));
            }
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            o.add(x.getKey(), absolute(x.getValue(), base));
        }
        return o;
    }

    // ---- placeholder images -------------------------------------------------------------------

    private static final int IMG_SIZE = 96;

    /** Pictures and videos uploaded by the app (e.g. 1029's dish photos), by file name under /img/. */
    private static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();

    /** Keeps an uploaded picture or video (name ending .jpg, .png or .mp4); gives its path "/img/<name>". */
    static String storeImage(String name, byte[] bytes) {
        UPLOADS.put(name, bytes);
        return "/img/" + name;
    }

    /** An uploaded picture or video as it came; else /img/<name>.gif gives a GIF, anything else a PNG; one solid colour per name. */
    private static void image(HttpExchange ex, String file) throws IOException {
        byte[] uploaded = UPLOADS.get(file);
        if (uploaded != null) {
            send(ex, 200, file.endsWith(".png") ? "image/png" : file.endsWith(".mp4") ? "video/mp4" : "image/jpeg", uploaded);
            return;
        }
        int h = file.replaceFirst("\\.[A-Za-z]+$", "").hashCode();
        int r = 48 + (h & 0x7f) + (h >>> 21 & 0x3f), g = 48 + (h >>> 7 & 0x7f) + (h >>> 27 & 0x1f), b = 48 + (h >>> 14 & 0x7f);
        if (file.toLowerCase().endsWith(".gif")) {
            send(ex, 200, "image/gif", gif(r, g, b));
        } else {
            send(ex, 200, "image/png", png(r, g, b));
        }
    }

    private static byte[] png(int r, int g, int b) throws IOException {
        int w = IMG_SIZE;
        byte[] raw = new byte[(1 + 3 * w) * w];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + 3 * w) + 1 + 3 * x;
                raw[i] = (byte) r;
                raw[i + 1] = (byte) g;
                raw[i + 2] = (byte) b;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    /** A one-colour GIF: 128-entry palette, LZW with a clear code every 100 pixels so every code stays 8 bits wide. */
    private static byte[] gif(int r, int g, int b) {
        int w = IMG_SIZE;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("GIF89a".getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(new byte[]{(byte) w, 0, (byte) w, 0, (byte) 0xF6, 0, 0});
        byte[] palette = new byte[128 * 3];
        palette[0] = (byte) r;
        palette[1] = (byte) g;
        palette[2] = (byte) b;
        out.writeBytes(palette);
        out.writeBytes(new byte[]{0x2C, 0, 0, 0, 0, (byte) w, 0, (byte) w, 0, 0, 7});
        ByteArrayOutputStream codes = new ByteArrayOutputStream();
        for (int i = 0; i < w * w; i++) {
            if (i % 100 == 0) {
                codes.write(128);
            }
            codes.write(0);
        }
        codes.write(129);
        byte[] c = codes.toByteArray();
        for (int i = 0; i < c.length; i += 255) {
            int n = Math.min(255, c.length - i);
            out.write(n);
            out.write(c, i, n);
        }
        out.writeBytes(new byte[]{0, 0x3B});
        return out.toByteArray();
    }
}
