// Part of the replacement backend (see StubServer): the in-memory state, seeded from seed.json.
package com.dorsavik.chudachu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The seed file is one JSON object with one section per area ("core", "recipes", "discovery",
 * "shop", "orders", "member"); each start loads a fresh copy, and handlers read and change that
 * tree in place. Users live in core.users; per-user state is kept inside the user object
 * (follows, cart, orders, coupons, ...).
 */
public class Store {

    /** Seed file, relative to the working directory (the project root); -Dstubserver.seed=PATH overrides. */
    static final String SEED = "stubs/server/seed.json";

    private final JsonObject root;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** Phones and WeChat union ids that have ever been bound to an account ("has_bind_history"). */
    final Set<String> bindHistory = new HashSet<>();
    final SecureRandom random = new SecureRandom();

    private Store(JsonObject root) {
        this.root = root;
        for (JsonElement e : users()) {
            JsonObject u = e.getAsJsonObject();
            if (!str(u, "token").isEmpty()) {
                tokens.put(str(u, "token"), num(u, "user_id"));
            }
            u.remove("token");
            if (!str(u, "phone").isEmpty()) {
                bindHistory.add("phone:" + str(u, "phone"));
            }
            if (!str(u, "wechat_unionid").isEmpty()) {
                bindHistory.add("wechat:" + str(u, "wechat_unionid"));
            }
        }
    }

    static Store load() throws IOException {
        Path p = Paths.get(System.getProperty("stubserver.seed", SEED));
        String text;
        if (Files.exists(p)) {
            text = Files.readString(p, StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
                if (in == null) {
                    throw new IOException("seed file not found: " + p.toAbsolutePath());
                }
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    // ---- sections -----------------------------------------------------------------------------

    /** The live section of an area (created empty when the seed has none). */
    public JsonObject area(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The live array area.key (created empty when absent). */
    public JsonArray list(String area, String key) {
        return array(area(area), key);
    }

    /** The live array o.key (created empty when absent). */
    public static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** The element of a whose idKey equals id, or null. */
    public static JsonObject find(JsonArray a, String idKey, long id) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(idKey) && o.get(idKey).getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    /** One more than the largest idKey in a. */
    public static int nextId(JsonArray a, String idKey) {
        int max = 0;
        for (JsonElement e : a) {
            max = Math.max(max, num(e.getAsJsonObject(), idKey));
        }
        return max + 1;
    }

    public static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || "".equals(e.getAsString()) ? 0 : (int) e.getAsDouble();
    }

    public static double dbl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || "".equals(e.getAsString()) ? 0 : e.getAsDouble();
    }

    // ---- users and sessions -------------------------------------------------------------------

    public JsonArray users() {
        return list("core", "users");
    }

    public JsonObject user(int id) {
        return find(users(), "user_id", id);
    }

    public JsonObject userBy(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : users()) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** A new session token for the user. */
    public String newToken(JsonObject user) {
        String t = hex(16);
        tokens.put(t, num(user, "user_id"));
        return t;
    }

    /** Makes a user from core.new_user with the given id-independent fields filled in; its join time goes to member.joined. */
    public JsonObject newUser(String nick) {
        JsonObject u = area("core").has("new_user") ? area("core").getAsJsonObject("new_user").deepCopy() : new JsonObject();
        u.addProperty("user_id", nextId(users(), "user_id"));
        u.addProperty("user_nick", nick);
        String code;
        do {
            code = "CDC" + hex(2).toUpperCase();
        } while (userBy("invite_code", code) != null);
        u.addProperty("invite_code", code);
        u.addProperty("invited_by", "");
        u.addProperty("phone", "");
        u.addProperty("wechat_openid", "");
        u.addProperty("wechat_unionid", "");
        users().add(u);
        if (!area("member").has("joined")) {
            area("member").add("joined", new JsonObject());
        }
        area("member").getAsJsonObject("joined").addProperty(str(u, "user_id"), MemberRoutes.now());
        return u;
    }

    // ---- SMS codes ----------------------------------------------------------------------------

    /** Issues a 6-digit code for the phone and "sends" it: prints it to standard output. */
    public void sendSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        long minutes = num(area("core"), "sms_minutes") > 0 ? num(area("core"), "sms_minutes") : 10;
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + minutes * 60000)});
        System.out.println("SMS to " + phone + ": " + code);
        System.out.flush();
    }

    /** True when code is the unexpired code last sent to phone; a matching code is used up. */
    public boolean useSmsCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !c[0].equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }
}
