// Part of the replacement backend (see StubServer): the start path and logging in.
// Flags (utils/GetJsonUtils.java): 1050 home list, 1019/2024 config, 2005 cart list, 1004 SMS code,
// 1064 login, 1066 binding (also BindPhoneActivity's form POST to the same path), 1007 profile.
package com.dorsavik.chudachu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.dorsavik.chudachu.server.StubServer.fail;
import static com.dorsavik.chudachu.server.StubServer.ok;
import static com.dorsavik.chudachu.server.StubServer.reply;
import static com.dorsavik.chudachu.server.Store.array;
import static com.dorsavik.chudachu.server.Store.dbl;
import static com.dorsavik.chudachu.server.Store.num;
import static com.dorsavik.chudachu.server.Store.str;

public class CoreRoutes {

    /** LoginActivity proceeds only on this code. */
    static final int LOGIN_OK = 30004;
    static final int LOGIN_REFUSED = 30003;
    /** The profile fragments fill their views only on this code. */
    static final int PROFILE_OK = 40001;

    static final String[] MEALS = {"breakfast", "lunch", "afternoon_tea", "dinner", "night"};
    static final String[] RECIPE_CARD = {"cook_id", "cook_name", "cook_logo", "comment_count", "collect_count", "cook_popularity", "Our_Ratings"};
    static final String[] PROFILE_TEXT = {"user_nick", "user_pic", "user_signature", "user_birthday", "user_sex", "user_height",
            "user_weight", "user_occupation", "user_hometown", "user_location", "user_flavor", "user_lable", "login_mode",
            "invite_code", "user_money", "team_memo", "team_rate"};
    static final String[] PROFILE_NUMBER = {"user_id", "invite_points", "points", "sign_points", "bonus", "user_money_status",
            "team_id", "total_contribute"};

    /** The state of the server last started in this JVM; tests change it in place (e.g. core.config). */
    public static Store store;

    public static void register(StubServer s) {
        store = s.store;
        s.route("api/v1/Home_List/Index", CoreRoutes::homeList);
        s.route("api/v1/CookBook/get_basic_config", CoreRoutes::config);
        s.route("api/v2/cart/list", CoreRoutes::cartList);
        s.route("api/v1/chudachuMessage", CoreRoutes::smsCode);
        s.route("api/v1/Third_party_login", CoreRoutes::login);
        s.route("api/v1/binding", CoreRoutes::binding);
        s.route("api/v1/Personal/personal_data", CoreRoutes::profile);
    }

    // 1050: the home page, built from the recipes and the health topics.
    static JsonElement homeList(Request r) {
        List<JsonObject> recipes = objects(r.store.list("recipes", "recipes"));
        JsonObject meals = new JsonObject();
        for (String meal : MEALS) {
            JsonArray a = new JsonArray();
            recipes.stream().filter(x -> meal.equals(str(x, "meal")))
                    .sorted(Comparator.comparingDouble((JsonObject x) -> dbl(x, "cook_popularity")).reversed())
                    .limit(2).forEach(x -> a.add(pick(x, "cook_id", "cook_name", "cook_logo", "video_url")));
            meals.add(meal + "_data", a);
        }
        JsonArray topics = new JsonArray();
        objects(r.store.list("discovery", "topics")).stream().limit(3)
                .forEach(x -> topics.add(pick(x, "topic_id", "topic_title", "topic_logo")));
        // Today's picks turn with the day of the year.
        List<JsonObject> today = new ArrayList<>();
        int start = recipes.isEmpty() ? 0 : LocalDate.now().getDayOfYear() % recipes.size();
        for (int i = 0; i < Math.min(4, recipes.size()); i++) {
            today.add(recipes.get((start + i) % recipes.size()));
        }
        JsonObject data = new JsonObject();
        data.add("three_meals", meals);
        data.add("topic", topics);
        data.add("today_recommend", cards(today));
        data.add("collect", cards(top(recipes, "collect_count", 6)));
        data.add("monthly_best", cards(top(recipes, "Our_Ratings", 4)));
        return ok("获取成功", data);
    }

    // 1019 / 2024: one named list of strings from core.config.
    static JsonElement config(Request r) {
        JsonElement v = r.store.area("core").getAsJsonObject("config").get(r.str("config_name"));
        if (v == null) {
            return reply(404, "没有该配置", new JsonArray());
        }
        return ok("获取成功", v.deepCopy());
    }

    // 2005: the user's cart; rows refer to shop.goods by goods_id and spec_key.
    static JsonElement cartList(Request r) {
        JsonObject user = r.user();
        JsonArray rows = new JsonArray();
        int count = 0;
        double total = 0;
        for (JsonObject c : objects(array(user, "cart"))) {
            JsonObject goods = Store.find(r.store.list("shop", "goods"), "goods_id", num(c, "goods_id"));
            JsonObject spec = goods == null || !goods.has("spec_goods_price") ? null
                    : goods.getAsJsonObject("spec_goods_price").getAsJsonObject(str(c, "spec_key"));
            String price = spec != null ? str(spec, "price") : goods != null ? str(goods, "shop_price") : "0.00";
            int store = spec != null ? num(spec, "store_count") : goods != null ? num(goods, "store_count") : 0;
            boolean lost = goods == null || num(goods, "is_on_sale") == 0;
            JsonObject row = new JsonObject();
            row.addProperty("id", num(c, "id"));
            row.addProperty("goods_id", num(c, "goods_id"));
            row.addProperty("goods_name", goods == null ? "" : str(goods, "goods_name"));
            row.addProperty("goods_image", goods == null ? "" : str(goods, "original_img"));
            row.addProperty("spec_key", str(c, "spec_key"));
            row.addProperty("spec_key_name", spec == null ? "" : str(spec, "key_name"));
            row.addProperty("goods_price", price);
            row.addProperty("new_goods_price", price);
            row.addProperty("store_count", String.valueOf(store));
            row.addProperty("goods_num", num(c, "goods_num"));
            row.addProperty("goods_lose", lost ? 1 : 0);
            row.addProperty("selected", num(c, "selected"));
            JsonArray names = new JsonArray();
            for (JsonObject p : objects(c.has("package_goods") ? c.getAsJsonArray("package_goods") : new JsonArray())) {
                JsonObject group = goods == null ? null : goods.getAsJsonObject("package_goods").getAsJsonObject(str(p, "type_id"));
                JsonObject hit = group == null ? null : Store.find(array(group, "goods_arr"), "goods_id", num(p, "goods_id"));
                if (hit != null) {
                    names.add(pick(hit, "goods_id", "item_id", "type_id", "goods_name"));
                }
            }
            row.add("package_goods", names);
            rows.add(row);
            if (!lost) {
                count += num(c, "goods_num");
                if (num(c, "selected") == 1) {
                    total += Double.parseDouble(price) * num(c, "goods_num");
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("cart", rows);
        data.addProperty("cart_goods_count", count);
        data.addProperty("total_price", Math.round(total * 100) / 100.0);
        data.addProperty("shipping", dbl(r.store.area("shop"), "shipping"));
        return ok("获取成功", data);
    }

    // 1004: {phone, sha256 = md5(salt+phone+salt), mobileverify}; the code is printed, never returned.
    static JsonElement smsCode(Request r) throws Exception {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        boolean signed = false;
        for (JsonElement salt : r.store.list("core", "sms_salts")) {
            signed |= md5(salt.getAsString() + phone + salt.getAsString()).equalsIgnoreCase(r.str("sha256"));
        }
        if (!signed) {
            return fail(400, "请求校验失败");
        }
        r.store.sendSmsCode(phone);
        return reply(200, "验证码已发送", null);
    }

    // 1064: type "4" phone + SMS code (+ optional invite code), type 1 WeChat (openid, unionid, user_nick, user_pic).
    static JsonElement login(Request r) {
        Store st = r.store;
        JsonObject user;
        boolean created = false;
        if (r.str("type").equals("4")) {
            String phone = r.str("phone");
            String invite = r.str("invite_code");
            user = st.userBy("phone", phone);
            if (!phone.matches("1\\d{10}")) {
                return fail(LOGIN_REFUSED, "请输入正确的手机号");
            }
            if (user == null && !invite.isEmpty() && st.userBy("invite_code", invite) == null) {
                return fail(LOGIN_REFUSED, "邀请码不存在");
            }
            if (!st.useSmsCode(phone, r.str("code"))) {
                return fail(LOGIN_REFUSED, "验证码错误或已过期");
            }
            if (user == null) {
                user = st.newUser("用户" + phone.substring(7));
                user.addProperty("phone", phone);
                user.addProperty("invited_by", invite);
                st.bindHistory.add("phone:" + phone);
                MemberRoutes.payTasks(st, st.userBy("invite_code", invite));
                created = true;
            }
            user.addProperty("login_mode", "phone");
        } else if (r.str("type").equals("1") && !r.str("unionid").isEmpty()) {
            user = st.userBy("wechat_unionid", r.str("unionid"));
            if (user == null) {
                user = st.newUser(r.str("user_nick").isEmpty() ? "微信用户" : r.str("user_nick"));
                user.addProperty("user_pic", r.str("user_pic"));
                user.addProperty("wechat_openid", r.str("openid"));
                user.addProperty("wechat_unionid", r.str("unionid"));
                st.bindHistory.add("wechat:" + r.str("unionid"));
                created = true;
            }
            user.addProperty("login_mode", "wechat");
        } else {
            return fail(LOGIN_REFUSED, "不支持的登录方式");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", st.newToken(user));
        data.addProperty("invite_code", str(user, "invite_code"));
        data.addProperty("weChat_binding", !str(user, "wechat_unionid").isEmpty());
        data.addProperty("phone_binding", !str(user, "phone").isEmpty());
        data.addProperty("new_user", created ? 1 : 0);
        return reply(LOGIN_OK, "登录成功", data);
    }

    // 1066 (JSON) and BindPhoneActivity's form POST: no type = status; type 1 = bind phone {phone, code};
    // type 2 with openid/unionid = bind WeChat, type 2 alone = unbind WeChat.
    static JsonElement binding(Request r) {
        Store st = r.store;
        JsonObject user = r.user();
        int type = r.intParam("type", 0);
        if (type == 0) {
            JsonObject data = new JsonObject();
            data.addProperty("wechat_id_binding", !str(user, "wechat_unionid").isEmpty());
            data.addProperty("phone_binding", !str(user, "phone").isEmpty());
            return ok("获取成功", data);
        }
        String history;
        if (type == 1) {
            String phone = r.str("phone");
            JsonObject other = st.userBy("phone", phone);
            if (!phone.matches("1\\d{10}")) {
                return fail(400, "请输入正确的手机号");
            }
            if (other != null && other != user) {
                return fail(400, "该手机号已绑定其他账号");
            }
            if (!st.useSmsCode(phone, r.str("code"))) {
                return fail(400, "验证码错误或已过期");
            }
            user.addProperty("phone", phone);
            history = "phone:" + phone;
        } else if (type == 2) {
            String unionid = r.str("unionid").isEmpty() ? r.str("openid") : r.str("unionid");
            if (unionid.isEmpty()) {
                if (str(user, "wechat_unionid").isEmpty()) {
                    return fail(400, "尚未绑定微信");
                }
                if (str(user, "phone").isEmpty()) {
                    return fail(400, "请先绑定手机号");
                }
                user.addProperty("wechat_openid", "");
                user.addProperty("wechat_unionid", "");
                return reply(200, "解绑成功", null);
            }
            JsonObject other = st.userBy("wechat_unionid", unionid);
            if (other != null && other != user) {
                return fail(400, "该微信已绑定其他账号");
            }
            user.addProperty("wechat_openid", r.str("openid"));
            user.addProperty("wechat_unionid", unionid);
            history = "wechat:" + unionid;
        } else {
            return fail(400, "不支持的绑定类型");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", r.token);
        data.addProperty("invite_code", str(user, "invite_code"));
        data.addProperty("has_bind_history", st.bindHistory.add(history) ? 0 : 1);
        return ok("绑定成功", data);
    }

    // 1007: the token's user, as member.bean.MemberBean reads it: {"code":40001,"message","result":{...}}.
    static JsonElement profile(Request r) {
        Store st = r.store;
        JsonObject u = r.user();
        JsonObject core = st.area("core");
        JsonObject res = new JsonObject();
        for (String k : PROFILE_TEXT) {
            res.addProperty(k, str(u, k));
        }
        for (String k : PROFILE_NUMBER) {
            res.addProperty(k, dbl(u, k) == num(u, k) ? (Number) num(u, k) : (Number) dbl(u, k));
        }
        res.addProperty("is_team_leader", u.has("is_team_leader") && u.get("is_team_leader").getAsBoolean());
        res.addProperty("user_mobile", str(u, "phone"));
        res.addProperty("wechat_id", str(u, "wechat_openid"));
        res.addProperty("qq_id", "");
        res.addProperty("weibo_id", "");
        res.addProperty("invite_url", str(core, "invite_url") + str(u, "invite_code"));
        res.addProperty("recruit_team_leader_url", str(core, "recruit_team_leader_url"));
        res.add("invite_rule", array(core, "invite_rule").deepCopy());
        int invited = 0;
        int fans = 0;
        for (JsonObject other : objects(st.users())) {
            if (str(u, "invite_code").equals(str(other, "invited_by"))) {
                invited++;
            }
            if (array(other, "follows").contains(u.get("user_id"))) {
                fans++;
            }
        }
        res.addProperty("invite_count", invited);
        JsonObject count = new JsonObject();
        count.addProperty("coupon_count", array(u, "coupons").size());
        count.addProperty("fans_count", fans);
        count.addProperty("focus_count", array(u, "follows").size());
        res.add("count", count);
        // Orders keep the status text the app shows: 待付款, 待收货, 已完成.
        JsonObject orders = new JsonObject();
        List<JsonObject> list = objects(array(u, "orders"));
        orders.addProperty("all_order", list.size());
        orders.addProperty("non_payment", list.stream().filter(o -> "待付款".equals(str(o, "order_status"))).count());
        orders.addProperty("received", list.stream().filter(o -> "待收货".equals(str(o, "order_status"))).count());
        orders.addProperty("completed", list.stream().filter(o -> "已完成".equals(str(o, "order_status"))).count());
        res.add("order_count", orders);
        JsonObject out = new JsonObject();
        out.addProperty("code", PROFILE_OK);
        out.addProperty("message", "获取成功");
        out.add("result", res);
        return out;
    }

    // ---- helpers ------------------------------------------------------------------------------

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    /** A new object with the listed keys of o (those present). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject p = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                p.add(k, o.get(k).deepCopy());
            }
        }
        return p;
    }

    static JsonArray cards(List<JsonObject> recipes) {
        JsonArray a = new JsonArray();
        recipes.forEach(x -> a.add(pick(x, RECIPE_CARD)));
        return a;
    }

    static List<JsonObject> top(List<JsonObject> l, String key, int n) {
        List<JsonObject> s = new ArrayList<>(l);
        s.sort(Comparator.comparingDouble((JsonObject x) -> dbl(x, key)).reversed());
        return s.subList(0, Math.min(n, s.size()));
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
