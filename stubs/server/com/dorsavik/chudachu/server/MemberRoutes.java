// Part of the replacement backend (see StubServer): the member centre.
// Flags (utils/GetJsonUtils.java): 1007 profile edits, 1005 register, 1008 password, 1034/1035/1036
// follows and fans, 1017/1018 favourites, 1023/1024 history, 1053/1054 my recipes and works,
// 1052 sign-in, 1061 feedback, 1062 messages and unread counts (replies to comments, 1015, are DiscoveryRoutes'), 1063 share,
// 1065 tasks, 2026/2027 coin coupons, 2028 coin log, 2029 invite detail, 2039 balance, 2040 team,
// 2041 withdrawal.
// State: per-user lists live in the user object (core.users): follows (user ids), collects
// [{collect_style, id, time}], history [{style, o_id, time}], bonus_log, money_log, msg_seen,
// last_sign, share_count, tasks_paid (the checks of the tasks paid), password; a user's recipes
// are those of recipes.recipes with their user_id. Seed section "member" holds extra users
// (appended to core.users at start), per-user seed data (user_data, merged into the user objects),
// join times (new users' added by Store.newUser), menus, works, official messages, comments (moved to recipes.comments), likes,
// follow_log, tasks, coin coupons and their rules, feedback.
package com.dorsavik.chudachu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static com.dorsavik.chudachu.server.CoreRoutes.objects;
import static com.dorsavik.chudachu.server.CoreRoutes.pick;
import static com.dorsavik.chudachu.server.StubServer.fail;
import static com.dorsavik.chudachu.server.StubServer.ok;
import static com.dorsavik.chudachu.server.StubServer.reply;
import static com.dorsavik.chudachu.server.Store.array;
import static com.dorsavik.chudachu.server.Store.dbl;
import static com.dorsavik.chudachu.server.Store.find;
import static com.dorsavik.chudachu.server.Store.num;
import static com.dorsavik.chudachu.server.Store.str;

public class MemberRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Profile fields PriveteDataActivity may change through 1007 (the body names them). */
    static final String[] EDITABLE = {"user_nick", "user_signature", "user_sex", "user_birthday", "user_occupation",
            "user_hometown", "user_height", "user_weight", "user_location", "user_flavor"};

    public static void register(StubServer s) {
        seed(s.store);
        s.route("api/v1/Personal/personal_data", MemberRoutes::profile);
        s.route("api/v1/Register", MemberRoutes::registerUser);
        s.route("api/v1/Modify_Password", MemberRoutes::password);
        s.route("api/v1/Personal/get_my_focus_list", MemberRoutes::focusList);
        s.route("api/v1/Personal/get_my_fans_list", MemberRoutes::fansList);
        s.route("api/v1/Personal/do_focus", MemberRoutes::doFocus);
        s.route("api/v1/Collect/collect", MemberRoutes::collect);
        s.route("api/v1/Collect/get_collect_list", MemberRoutes::collectList);
        s.route("api/v1/History/get_historys", MemberRoutes::historyList);
        s.route("api/v1/History/history", MemberRoutes::history);
        s.route("api/v1/Personal/get_my_recipes", MemberRoutes::myRecipes);
        s.route("api/v1/personal/get_my_product_list", MemberRoutes::myWorks);
        s.route("api/v1/Personal/sign", MemberRoutes::sign);
        s.route("api/v1/personal/opinion_post", MemberRoutes::feedback);
        s.route("api/v1/notification", MemberRoutes::notification);
        s.route("api/v1/personal/share", MemberRoutes::share);
        s.route("api/v1/task/get_my_task_list", MemberRoutes::tasks);
        s.route("api/v2/coupon/get_exchange_coupon_list", MemberRoutes::exchangeList);
        s.route("api/v2/coupon/exchange_coupon", MemberRoutes::exchange);
        s.route("api/v1/personal/get_bonus_change_log", MemberRoutes::bonusLog);
        s.route("api/v1/personal/get_recommend_data", MemberRoutes::inviteDetail);
        s.route("api/v1/personal/get_money_change_log", MemberRoutes::balance);
        s.route("api/v1/personal/get_team_user", MemberRoutes::team);
        s.route("api/v2/cash/withdraw", MemberRoutes::withdraw);
    }

    /** Moves the member seed into place: extra users, per-user data, comments. */
    static void seed(Store st) {
        JsonObject m = st.area("member");
        for (JsonElement e : array(m, "users")) {
            JsonObject u = e.getAsJsonObject();
            if (st.user(num(u, "user_id")) == null) {
                st.users().add(u.deepCopy());
            }
        }
        JsonObject data = m.has("user_data") ? m.getAsJsonObject("user_data") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            JsonObject u = st.user(Integer.parseInt(e.getKey()));
            if (u != null) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    u.add(f.getKey(), f.getValue().deepCopy());
                }
            }
        }
        JsonArray comments = st.list("recipes", "comments");
        for (JsonElement e : array(m, "comments")) {
            comments.add(e.deepCopy());
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The page'th slice (1-based) of l. */
    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static <T> List<T> page(List<T> l, Request r, int size) {
        return page(l, r.intParam("page", 1), r.intParam("size", size));
    }

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static List<JsonObject> newestFirst(List<JsonObject> l, String timeKey) {
        List<JsonObject> s = new ArrayList<>(l);
        s.sort(Comparator.comparing((JsonObject x) -> str(x, timeKey)).reversed());
        return s;
    }

    static boolean follows(JsonObject who, int userId) {
        return array(who, "follows").contains(new JsonPrimitive(userId));
    }

    static JsonObject recipe(Store st, int id) {
        return find(st.list("recipes", "recipes"), "cook_id", id);
    }

    /** The cook ids of the user's recipes (recipes[].user_id, uploads included). */
    static JsonArray myRecipeIds(Store st, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject x : objects(st.list("recipes", "recipes"))) {
            if (num(x, "user_id") == num(u, "user_id")) {
                a.add(num(x, "cook_id"));
            }
        }
        return a;
    }

    /** A recipe card as CollectFoodBean / FoodPrintBean / MyReleaseFoodBean read it. */
    static JsonObject recipeCard(JsonObject x) {
        JsonObject o = pick(x, "cook_id", "cook_name", "cook_logo", "collect_count", "cook_popularity");
        o.addProperty("cook_logo_describe", x.has("cook_logo_describe") ? str(x, "cook_logo_describe")
                : str(x, "comment_count") + "条评论 · 评分" + str(x, "Our_Ratings"));
        return o;
    }

    static String joined(Store st, JsonObject u) {
        JsonObject j = st.area("member").has("joined") ? st.area("member").getAsJsonObject("joined") : new JsonObject();
        return j.has(str(u, "user_id")) ? j.get(str(u, "user_id")).getAsString() : "";
    }

    static List<JsonObject> invited(Store st, JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : objects(st.users())) {
            if (!str(u, "invite_code").isEmpty() && str(u, "invite_code").equals(str(o, "invited_by"))) {
                l.add(o);
            }
        }
        return l;
    }

    static void addBonus(JsonObject u, double change, String memo, int fromUser) {
        u.addProperty("bonus", Math.round((dbl(u, "bonus") + change) * 100) / 100.0);
        JsonObject log = new JsonObject();
        log.addProperty("addtime", now());
        log.addProperty("memo", memo);
        log.addProperty("changebonus", money(change));
        if (fromUser != 0) {
            log.addProperty("from_user", fromUser);
        }
        array(u, "bonus_log").add(log);
    }

    // ---- profile, register, password ----------------------------------------------------------

    // 1007: the profile as CoreRoutes gives it; a body naming profile fields saves them first.
    static JsonElement profile(Request r) {
        JsonObject u = r.user();
        boolean saved = false;
        for (String k : EDITABLE) {
            if (r.param(k) == null) {
                continue;
            }
            String v = r.str(k);
            if (k.equals("user_nick") && (v.length() < 2 || v.length() > 16)) {
                return fail(400, "昵称为2-16个字符");
            }
            if (k.equals("user_nick") && r.store.userBy("user_nick", v) != null && r.store.userBy("user_nick", v) != u) {
                return fail(400, "该昵称已被使用");
            }
            if (k.equals("user_signature") && v.length() > 30) {
                return fail(400, "签名不能超过30个字");
            }
            if (k.equals("user_sex") && !v.equals("男") && !v.equals("女")) {
                return fail(400, "性别只能是男或女");
            }
            if (k.equals("user_birthday") && !v.isEmpty()) {
                LocalDate d;
                try {
                    d = LocalDate.parse(v);
                } catch (java.time.format.DateTimeParseException e) {
                    return fail(400, "请按 1990-05-01 的格式填写生日");
                }
                if (d.isAfter(LocalDate.now()) || d.getYear() < 1900) {
                    return fail(400, "请填写正确的生日");
                }
            }
            if ((k.equals("user_height") || k.equals("user_weight")) && !v.isEmpty()) {
                int n = v.matches("\\d{1,3}") ? Integer.parseInt(v) : -1;
                if (n < 20 || n > 300) {
                    return fail(400, k.equals("user_height") ? "请输入正确的身高（20-300 cm）" : "请输入正确的体重（20-300 kg）");
                }
            }
            u.addProperty(k, v);
            saved = true;
        }
        // user_pic: a picked picture as base64, kept under a new name (image loaders cache by address)
        if (!r.str("user_pic").isEmpty()) {
            u.addProperty("user_pic", RecipeRoutes.picture(r.body.get("user_pic"), "avatar_" + u.get("user_id").getAsInt() + "_" + System.currentTimeMillis()));
            saved = true;
        }
        payTasks(r.store, u);
        JsonObject out = CoreRoutes.profile(r).getAsJsonObject();
        if (saved) {
            out.addProperty("message", "保存成功");
        }
        return out;
    }

    // 1005: {phone, code, password, invite_code}; a new user with a session.
    static JsonElement registerUser(Request r) {
        Store st = r.store;
        String phone = r.str("phone");
        String invite = r.str("invite_code");
        if (!phone.matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号");
        }
        if (st.userBy("phone", phone) != null) {
            return fail(400, "该手机号已注册，请直接登录");
        }
        if (r.str("password").length() < 6) {
            return fail(400, "密码为6-16位");
        }
        if (!invite.isEmpty() && st.userBy("invite_code", invite) == null) {
            return fail(400, "邀请码不存在");
        }
        if (!st.useSmsCode(phone, r.str("code"))) {
            return fail(400, "验证码错误或已过期");
        }
        JsonObject u = st.newUser("用户" + phone.substring(7));
        u.addProperty("phone", phone);
        u.addProperty("password", r.str("password"));
        u.addProperty("invited_by", invite);
        u.addProperty("login_mode", "phone");
        st.bindHistory.add("phone:" + phone);
        payTasks(st, st.userBy("invite_code", invite));
        JsonObject data = new JsonObject();
        data.addProperty("token", st.newToken(u));
        data.addProperty("invite_code", str(u, "invite_code"));
        data.addProperty("weChat_binding", false);
        data.addProperty("phone_binding", true);
        data.addProperty("new_user", 1);
        return ok("注册成功", data);
    }

    // 1008: {oldpwd, password}; 50005 closes ChangePasswordActivity.
    static JsonElement password(Request r) {
        JsonObject u = r.user();
        if (!str(u, "password").isEmpty() && !str(u, "password").equals(r.str("oldpwd"))) {
            return fail(400, "原密码错误");
        }
        if (r.str("password").length() < 6 || r.str("password").length() > 16) {
            return fail(400, "新密码为6-16位");
        }
        u.addProperty("password", r.str("password"));
        return fail(50005, "密码修改成功");
    }

    // ---- follows ------------------------------------------------------------------------------

    static JsonObject person(JsonObject o) {
        return pick(o, "user_pic", "user_nick", "user_signature");
    }

    // 1034: {page, size}: the users I follow.
    static JsonElement focusList(Request r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : array(u, "follows")) {
            JsonObject o = r.store.user(id.getAsInt());
            if (o != null) {
                JsonObject p = person(o);
                p.addProperty("focus_user_id", num(o, "user_id"));
                p.addProperty("is_focus_each_other", follows(o, num(u, "user_id")));
                l.add(p);
            }
        }
        return ok("获取成功", arr(page(l, r, 10)));
    }

    // 1036: {page, size}: the users who follow me.
    static JsonElement fansList(Request r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : objects(r.store.users())) {
            if (follows(o, num(u, "user_id"))) {
                JsonObject p = person(o);
                p.addProperty("user_id", num(o, "user_id"));
                p.addProperty("is_focus_each_other", follows(u, num(o, "user_id")));
                l.add(p);
            }
        }
        return ok("获取成功", arr(page(l, r, 20)));
    }

    // 1035: {action_type 1 follow / 2 unfollow, focus_user_id}.
    static JsonElement doFocus(Request r) {
        JsonObject u = r.user();
        int other = r.intParam("focus_user_id", 0);
        JsonArray f = array(u, "follows");
        JsonPrimitive id = new JsonPrimitive(other);
        if (r.intParam("action_type", 0) == 1) {
            if (r.store.user(other) == null || other == num(u, "user_id")) {
                return fail(400, "不能关注该用户");
            }
            if (f.contains(id)) {
                return fail(400, "已经关注了");
            }
            f.add(id);
            JsonObject log = new JsonObject();
            log.addProperty("user_id", num(u, "user_id"));
            log.addProperty("focus_user_id", other);
            log.addProperty("time", now());
            r.store.list("member", "follow_log").add(log);
            return reply(200, "关注成功", null);
        }
        if (!f.remove(id)) {
            return fail(400, "尚未关注该用户");
        }
        return reply(200, "已取消关注", null);
    }

    // ---- favourites, history, my recipes and works --------------------------------------------

    // 1017: {o_id, action_type 1 add / 2 remove, collect_style 1 recipe, 4 topic, 5 menu}.
    static JsonElement collect(Request r) {
        JsonObject u = r.user();
        int style = r.intParam("collect_style", 1);
        int id = r.intParam("o_id", 0);
        JsonArray a = array(u, "collects");
        JsonObject have = null;
        for (JsonObject c : objects(a)) {
            if (num(c, "collect_style") == style && num(c, "id") == id) {
                have = c;
            }
        }
        if (r.intParam("action_type", 1) == 2) {
            if (have == null) {
                return fail(400, "尚未收藏");
            }
            a.remove(have);
            return reply(200, "已取消收藏", null);
        }
        if (have != null) {
            return fail(400, "已经收藏了");
        }
        JsonObject c = new JsonObject();
        c.addProperty("collect_style", style);
        c.addProperty("id", id);
        c.addProperty("time", now());
        a.add(c);
        return reply(200, "收藏成功", null);
    }

    // 1018: ?collect_style=S&page&size: S 1 recipes (CollectFoodBean), 5 menus (GoodsListBean), 4 topics (HealthTopicBean).
    static JsonElement collectList(Request r) {
        JsonObject u = r.user();
        Store st = r.store;
        int style = r.intParam("collect_style", 1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : newestFirst(objects(array(u, "collects")), "time")) {
            if (num(c, "collect_style") != style) {
                continue;
            }
            JsonObject x;
            if (style == 1) {
                x = recipe(st, num(c, "id"));
                if (x != null) {
                    l.add(recipeCard(x));
                }
            } else if (style == 5) {
                x = find(st.list("member", "menus"), "boutique_id", num(c, "id"));
                if (x != null) {
                    JsonObject o = pick(x, "boutique_id", "boutique_title", "menu_logo");
                    o.addProperty("cook_count", array(x, "cook_ids").size());
                    l.add(o);
                }
            } else if (style == 4) {
                x = find(st.list("discovery", "topics"), "topic_id", num(c, "id"));
                if (x != null) {
                    l.add(pick(x, "topic_id", "topic_title", "topic_logo"));
                }
            }
        }
        return ok("获取成功", arr(page(l, r, 10)));
    }

    // 1023: ?style=1&page&size: recipes I looked at, newest first.
    static JsonElement historyList(Request r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : newestFirst(objects(array(u, "history")), "time")) {
            JsonObject x = recipe(r.store, num(h, "o_id"));
            if (x != null && num(h, "style") == r.intParam("style", 1)) {
                JsonObject o = recipeCard(x);
                o.addProperty("time", str(h, "time"));
                l.add(o);
            }
        }
        return ok("获取成功", arr(page(l, r, 10)));
    }

    // 1024: {o_id, action_type 1 add / 2 delete, style}.
    static JsonElement history(Request r) {
        JsonObject u = r.user();
        int id = r.intParam("o_id", 0);
        int style = r.intParam("style", 1);
        JsonArray a = array(u, "history");
        JsonObject have = null;
        for (JsonObject h : objects(a)) {
            if (num(h, "o_id") == id && num(h, "style") == style) {
                have = h;
            }
        }
        if (r.intParam("action_type", 1) == 2) {
            if (have == null) {
                return fail(400, "记录不存在");
            }
            a.remove(have);
            return reply(200, "删除成功", null);
        }
        if (have == null) {
            have = new JsonObject();
            have.addProperty("o_id", id);
            have.addProperty("style", style);
            a.add(have);
        }
        have.addProperty("time", now());
        return reply(200, "已记录", null);
    }

    // 1053: ?page&size: my recipes.
    static JsonElement myRecipes(Request r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : myRecipeIds(r.store, u)) {
            JsonObject x = recipe(r.store, id.getAsInt());
            if (x != null) {
                l.add(recipeCard(x));
            }
        }
        return ok("获取成功", arr(page(l, r, 10)));
    }

    // 1054: ?page&size: my works (member.works).
    static JsonElement myWorks(Request r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : objects(r.store.list("member", "works"))) {
            if (num(w, "user_id") == num(u, "user_id")) {
                l.add(pick(w, "id", "img", "cook_name", "reading_volume", "comment_count"));
            }
        }
        return ok("获取成功", arr(page(l, r, 10)));
    }

    // ---- sign-in, feedback, share, tasks ------------------------------------------------------

    // 1052: once a day, sign_points more points.
    static JsonElement sign(Request r) {
        JsonObject u = r.user();
        String today = LocalDate.now().toString();
        if (today.equals(str(u, "last_sign"))) {
            return fail(400, "今天已经签到过了");
        }
        u.addProperty("last_sign", today);
        DiscoveryRoutes.addPoints(u, num(u, "sign_points"), "每日签到");
        payTasks(r.store, u);
        JsonObject data = new JsonObject();
        data.addProperty("points", num(u, "sign_points"));
        return ok("签到成功", data);
    }

    // 1061: {content, contact}.
    static JsonElement feedback(Request r) {
        JsonObject u = r.user();
        String content = r.str("content");
        if (content.isEmpty()) {
            return fail(400, "请输入您的意见或建议");
        }
        if (content.length() > 200) {
            return fail(400, "意见不能超过200字");
        }
        JsonObject f = new JsonObject();
        f.addProperty("user_id", num(u, "user_id"));
        f.addProperty("content", content);
        f.addProperty("contact", r.str("contact"));
        f.addProperty("time", now());
        r.store.list("member", "feedback").add(f);
        payTasks(r.store, u);
        return reply(200, "感谢您的反馈", null);
    }

    // 1063: a successful share, counted for the share task.
    static JsonElement share(Request r) {
        JsonObject u = r.user();
        u.addProperty("share_count", num(u, "share_count") + 1);
        payTasks(r.store, u);
        return reply(200, "分享成功", null);
    }

    /** Whether task t's condition holds for the user. */
    static boolean done(Store st, JsonObject u, JsonObject t) {
        switch (str(t, "check")) {
            case "profile":
                return !str(u, "user_pic").isEmpty() && !str(u, "user_signature").isEmpty();
            case "sign":
                return LocalDate.now().toString().equals(str(u, "last_sign"));
            case "invite":
                return !invited(st, u).isEmpty();
            case "share":
                return num(u, "share_count") > 0;
            case "feedback":
                return objects(st.list("member", "feedback")).stream().anyMatch(f -> num(f, "user_id") == num(u, "user_id"));
            default:
                return false;
        }
    }

    /** Pays the reward of each task whose condition holds for the user and that was not paid yet. */
    static void payTasks(Store st, JsonObject u) {
        if (u == null) {
            return;
        }
        JsonArray paid = array(u, "tasks_paid");
        for (JsonObject t : objects(st.list("member", "tasks"))) {
            if (!paid.contains(t.get("check")) && done(st, u, t)) {
                paid.add(str(t, "check"));
                DiscoveryRoutes.addPoints(u, num(t, "reward_points"), "完成任务：" + str(t, "des"));
            }
        }
    }

    // 1065: ?page&size: member.tasks, task_status 3 when the task's condition holds for the user
    // (its points are paid once, when it first holds: see payTasks).
    static JsonElement tasks(Request r) {
        JsonObject u = r.user();
        Store st = r.store;
        payTasks(st, u);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : objects(st.list("member", "tasks"))) {
            JsonObject o = pick(t, "reward_points", "des");
            o.addProperty("task_status", done(st, u, t) ? 3 : 1);
            l.add(o);
        }
        return ok("获取成功", arr(page(l, r, 10)));
    }

    // ---- messages -----------------------------------------------------------------------------

    /** All messages of one type for the user, newest first (1 official, 2 comments, 3 likes and favourites, 4 new fans). */
    static List<JsonObject> messages(Store st, JsonObject u, int type) {
        int me = num(u, "user_id");
        List<JsonObject> l = new ArrayList<>();
        JsonArray mine = myRecipeIds(st, u);
        if (type == 1) {
            for (JsonObject m : objects(st.list("member", "official"))) {
                JsonObject o = pick(m, "create_time", "type", "news_image", "text_content", "url");
                JsonArray ids = new JsonArray();
                for (JsonElement id : array(m, "cook_ids")) {
                    JsonObject x = recipe(st, id.getAsInt());
                    if (x != null) {
                        ids.add(pick(x, "cook_id", "cook_name", "cook_logo"));
                    }
                }
                for (JsonElement id : array(m, "goods_ids")) {
                    JsonObject g = find(st.list("shop", "goods"), "goods_id", id.getAsInt());
                    if (g != null) {
                        ids.add(pick(g, "goods_id", "goods_name", "original_img"));
                    }
                }
                o.add("new_id", ids);
                o.addProperty("sort_time", str(m, "create_time"));
                l.add(o);
            }
        } else if (type == 2) {
            for (JsonObject c : objects(st.list("recipes", "comments"))) {
                JsonObject x = recipe(st, num(c, "cook_id"));
                JsonObject by = st.user(num(c, "user_id"));
                if (x != null && by != null && num(c, "user_id") != me && mine.contains(new JsonPrimitive(num(c, "cook_id")))) {
                    JsonObject o = person(by);
                    o.addProperty("add_time", str(c, "add_time"));
                    o.addProperty("type_name", str(x, "cook_name"));
                    o.addProperty("cookc_content", str(c, "content"));
                    o.addProperty("cook_id", num(c, "cook_id"));
                    o.addProperty("cookc_id", num(c, "cookc_id"));
                    o.addProperty("type", 1);
                    o.addProperty("sort_time", str(c, "add_time"));
                    l.add(o);
                }
            }
        } else if (type == 3) {
            for (JsonObject other : objects(st.users())) {
                if (num(other, "user_id") == me) {
                    continue;
                }
                for (JsonObject c : objects(array(other, "collects"))) {
                    if (num(c, "collect_style") == 1 && mine.contains(new JsonPrimitive(num(c, "id")))) {
                        l.add(likeOrCollect(st, other, 2, 1, 0, num(c, "id"), str(c, "time")));
                    }
                }
            }
            for (JsonObject k : objects(st.list("member", "likes"))) {
                JsonObject other = st.user(num(k, "user_id"));
                if (other != null && num(k, "like_style") == 1 && mine.contains(new JsonPrimitive(num(k, "o_id")))) {
                    l.add(likeOrCollect(st, other, 1, 0, 1, num(k, "o_id"), str(k, "add_time")));
                }
            }
        } else if (type == 4) {
            for (JsonObject f : objects(st.list("member", "follow_log"))) {
                JsonObject other = st.user(num(f, "user_id"));
                if (num(f, "focus_user_id") == me && other != null && follows(other, me)) {
                    JsonObject o = pick(other, "user_pic", "user_nick");
                    o.addProperty("add_time", str(f, "time"));
                    o.addProperty("sort_time", str(f, "time"));
                    l.add(o);
                }
            }
        }
        return newestFirst(l, "sort_time");
    }

    static JsonObject likeOrCollect(Store st, JsonObject by, int type, int collectStyle, int likeStyle, int cookId, String time) {
        JsonObject x = recipe(st, cookId);
        JsonObject o = pick(by, "user_pic", "user_nick");
        o.addProperty("cook_logo", x == null ? "" : str(x, "cook_logo"));
        o.addProperty("cook_name", x == null ? "" : str(x, "cook_name"));
        o.addProperty("add_time", time);
        o.addProperty("type", type);
        o.addProperty("collect_style", collectStyle);
        o.addProperty("like_style", likeStyle);
        o.addProperty("sort_time", time);
        return o;
    }

    // 1062: no type = unread counts; type 1-4 = that list (page, size), which marks it read.
    static JsonElement notification(Request r) {
        JsonObject u = r.user();
        Store st = r.store;
        if (!u.has("msg_seen")) {
            u.add("msg_seen", new JsonObject());
        }
        JsonObject seen = u.getAsJsonObject("msg_seen");
        int type = r.intParam("type", 0);
        if (type == 0) {
            String[] keys = {"official_count", "comment_count", "like_and_collect", "focus_count"};
            JsonObject data = new JsonObject();
            for (int t = 1; t <= 4; t++) {
                int n = messages(st, u, t).size();
                data.addProperty(keys[t - 1], Math.max(0, n - num(seen, String.valueOf(t))));
            }
            return ok("获取成功", data);
        }
        List<JsonObject> all = messages(st, u, type);
        seen.addProperty(String.valueOf(type), all.size());
        return ok("获取成功", arr(page(all, r, 10)));
    }

    // ---- coins, invites, balance, team --------------------------------------------------------

    // 2026: coupons buyable with coins, the user's coins and the rules.
    static JsonElement exchangeList(Request r) {
        JsonObject u = r.user();
        JsonObject m = r.store.area("member");
        JsonArray list = new JsonArray();
        for (JsonObject c : objects(array(m, "exchange_coupons"))) {
            list.add(pick(c, "id", "name", "exchange_bonus", "money"));
        }
        double got = 0;
        for (JsonObject b : objects(array(u, "bonus_log"))) {
            got += Math.max(0, dbl(b, "changebonus"));
        }
        JsonObject rules = new JsonObject();
        rules.add("items", array(m, "exchange_rules").deepCopy());
        JsonObject access = new JsonObject();
        access.add("items", array(m, "exchange_access").deepCopy());
        JsonObject more = new JsonObject();
        more.add("items", array(m, "exchange_more").deepCopy());
        JsonObject ins = new JsonObject();
        ins.add("rules", rules);
        ins.add("access", access);
        ins.add("more", more);
        JsonObject data = new JsonObject();
        data.add("exchange_data", list);
        data.addProperty("user_bonus", money(dbl(u, "bonus")));
        data.addProperty("all_get_bonus", money(got));
        data.add("instructions", ins);
        return ok("获取成功", data);
    }

    // 2027: {coupon_id}: coins for a coupon, added to the user's coupons.
    static JsonElement exchange(Request r) {
        JsonObject u = r.user();
        JsonObject c = find(array(r.store.area("member"), "exchange_coupons"), "id", r.intParam("coupon_id", 0));
        if (c == null) {
            return fail(400, "该优惠券不存在");
        }
        double cost = dbl(c, "exchange_bonus");
        if (dbl(u, "bonus") < cost) {
            return fail(400, "厨币不够了");
        }
        addBonus(u, -cost, "兑换" + str(c, "name"), 0);
        JsonArray mine = array(u, "coupons");
        JsonObject k = new JsonObject();
        k.addProperty("id", Store.nextId(mine, "id"));
        k.addProperty("name", str(c, "name"));
        k.addProperty("money", str(c, "money"));
        k.addProperty("condition", str(c, "condition"));
        k.addProperty("use_end_time", LocalDate.now().plusDays(Math.max(1, num(c, "days"))).toString());
        k.addProperty("status", 0);
        mine.add(k);
        return reply(200, "兑换成功", null);
    }

    // 2028: ?page&size: the coin log, newest first.
    static JsonElement bonusLog(Request r) {
        JsonObject u = r.user();
        JsonArray l = new JsonArray();
        for (JsonObject b : page(newestFirst(objects(array(u, "bonus_log")), "addtime"), r, 10)) {
            l.add(pick(b, "addtime", "memo", "changebonus"));
        }
        JsonObject data = new JsonObject();
        data.add("bonus_change_log", l);
        return ok("获取成功", data);
    }

    // 2029: {page, size}: the users I invited and what they brought in coins.
    static JsonElement inviteDetail(Request r) {
        JsonObject u = r.user();
        Store st = r.store;
        List<JsonObject> direct = invited(st, u);
        Function<Integer, Double> from = id -> objects(array(u, "bonus_log")).stream()
                .filter(b -> num(b, "from_user") == id).mapToDouble(b -> dbl(b, "changebonus")).sum();
        List<JsonObject> l = new ArrayList<>();
        double total = 0;
        for (JsonObject d : direct) {
            double own = from.apply(num(d, "user_id"));
            double between = 0;
            for (JsonObject i : invited(st, d)) {
                between += from.apply(num(i, "user_id"));
            }
            total += own + between;
            JsonObject o = pick(d, "user_nick");
            o.addProperty("user_registertime", joined(st, d));
            o.addProperty("direct_contribute_bonus", money(own));
            o.addProperty("between_contribute_bonus", money(between));
            l.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_contribute", money(total));
        data.add("direct_users", arr(page(l, r, 20)));
        data.add("rule", array(st.area("core"), "invite_rule").deepCopy());
        return ok("获取成功", data);
    }

    // 2039: ?page&size: cash balance, earnings and the money log.
    static JsonElement balance(Request r) {
        JsonObject u = r.user();
        LocalDate today = LocalDate.now();
        double lastMonth = 0, month = 0, day = 0, yesterday = 0;
        List<JsonObject> log = newestFirst(objects(array(u, "money_log")), "addtime");
        for (JsonObject m : log) {
            double v = dbl(m, "changeamount");
            if (v <= 0 || str(m, "addtime").length() < 10) {
                continue;
            }
            LocalDate d = LocalDate.parse(str(m, "addtime").substring(0, 10));
            if (d.equals(today)) {
                day += v;
            }
            if (d.equals(today.minusDays(1))) {
                yesterday += v;
            }
            if (d.withDayOfMonth(1).equals(today.withDayOfMonth(1))) {
                month += v;
            }
            if (d.withDayOfMonth(1).equals(today.withDayOfMonth(1).minusMonths(1))) {
                lastMonth += v;
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject m : page(log, r, 20)) {
            JsonObject o = pick(m, "memo", "addtime", "changeamount");
            JsonObject by = m.has("from_user") ? r.store.user(num(m, "from_user")) : null;
            o.addProperty("user_pic", str(by != null ? by : u, "user_pic"));
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_money", money(dbl(u, "user_money")));
        data.addProperty("last_month_earn", money(lastMonth));
        data.addProperty("month_earn", money(month));
        data.addProperty("today_earn", money(day));
        data.addProperty("yesterday_earn", money(yesterday));
        data.add("money_change_log", rows);
        return ok("获取成功", data);
    }

    // 2040: ?page&size: my team: users I invited, and members of the team I lead.
    static JsonElement team(Request r) {
        JsonObject u = r.user();
        Store st = r.store;
        List<JsonObject> l = new ArrayList<>();
        boolean leader = u.has("is_team_leader") && u.get("is_team_leader").getAsBoolean() && num(u, "team_id") != 0;
        for (JsonObject o : objects(st.users())) {
            boolean mine = invited(st, u).contains(o) || (leader && num(o, "team_id") == num(u, "team_id"));
            if (mine && o != u) {
                JsonObject p = pick(o, "user_nick", "invite_code", "user_pic");
                p.addProperty("time", joined(st, o));
                l.add(p);
            }
        }
        JsonObject data = new JsonObject();
        data.add("team_user", arr(page(l, r, 20)));
        return ok("获取成功", data);
    }

    // 2041: {cash}: a withdrawal from the cash balance.
    static JsonElement withdraw(Request r) {
        JsonObject u = r.user();
        double cash;
        try {
            cash = Double.parseDouble(r.str("cash"));
        } catch (NumberFormatException e) {
            return fail(400, "请输入正确的提现金额");
        }
        double min = dbl(r.store.area("member"), "withdraw_min");
        if (cash <= 0 || Math.round(cash * 100) != cash * 100) {
            return fail(400, "请输入正确的提现金额");
        }
        if (cash < min) {
            return fail(400, "单次提现不能少于" + money(min) + "元");
        }
        if (cash > dbl(u, "user_money") + 1e-9) {
            return fail(400, "余额不足");
        }
        u.addProperty("user_money", money(dbl(u, "user_money") - cash));
        JsonObject m = new JsonObject();
        m.addProperty("memo", "提现");
        m.addProperty("addtime", now());
        m.addProperty("changeamount", "-" + money(cash));
        array(u, "money_log").add(m);
        return reply(200, "提现申请已提交，预计1-3个工作日到账", null);
    }
}
