// Part of the replacement backend (see StubServer): one request as the handlers see it.
package com.dorsavik.chudachu.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Request {

    /** Thrown by {@link #user()}; the server answers {"code":401,"message":"请先登录"} (no "data"). */
    public static class NotLoggedIn extends RuntimeException {
        NotLoggedIn() {
            super(null, null, false, false);
        }
    }

    public final StubServer server;
    public final Store store;
    /** "GET" or "POST". */
    public final String method;
    /** Path without the leading slash, e.g. "api/v1/binding". */
    public final String path;
    /** For a prefix route: the part of the path after the prefix (raw, not decoded); else "". */
    public final String rest;
    /** Query parameters (a leading "?" left by GetJsonUtils' "??" URLs is dropped). */
    public final Map<String, String> query = new LinkedHashMap<>();
    /** The JSON body (RequestParam / org.json text); empty when the body is not a JSON object. */
    public final JsonObject body;
    /** The body as it came (an uploaded video). */
    public final byte[] bytes;
    /** Fields of a form-encoded body (BindPhoneActivity's OkHttp FormBody). */
    public final Map<String, String> form = new LinkedHashMap<>();
    /** The "token" header ("" when absent). */
    public final String token;
    /** The Host header, used to make image URLs absolute. */
    final String host;

    Request(StubServer server, HttpExchange ex, String path, String rest) throws IOException {
        this.server = server;
        this.store = server.store;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.rest = rest;
        String q = ex.getRequestURI().getRawQuery();
        parsePairs(q == null ? "" : q.replaceFirst("^\\?+", ""), query);
        this.bytes = ex.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject json = new JsonObject();
        if (type.contains("x-www-form-urlencoded")) {
            parsePairs(text, form);
        } else if (text.startsWith("{")) {
            try {
                json = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: left empty
            }
        }
        this.body = json;
        String t = ex.getRequestHeaders().getFirst("token");
        this.token = t == null ? "" : t.trim();
        this.host = ex.getRequestHeaders().getFirst("Host");
    }

    private static void parsePairs(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** A parameter from the JSON body, else the form, else the query, as text (numbers too); null when absent. */
    public String param(String name) {
        JsonElement e = body.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        return query.get(name);
    }

    /** Like {@link #param} with "" for absent, trimmed. */
    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    /** An integer parameter ("4", 4 and 4.0 all give 4); def when absent or not a number. */
    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null ? def : (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The token's user or null. */
    public JsonObject userOrNull() {
        return store.userByToken(token);
    }

    /** The token's user; without one the handler stops and the app gets the not-logged-in reply. */
    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new NotLoggedIn();
        }
        return u;
    }
}
