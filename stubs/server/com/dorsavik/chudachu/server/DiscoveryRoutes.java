// Part of the replacement backend (see StubServer): discovery, the food encyclopedia and the greens basket.
// Flags (utils/GetJsonUtils.java): 1000 seasonal ingredients, 1001 a category's groups, 1002 an
// ingredient's page, 1003 a group's ingredients by page, 1011 newest recipes, 1014/1015 comment list
// and posting (general: type 1 recipes in recipes.comments, type 2 works and 4 menus in
// discovery.comments), 1020/1021/1022/1025/1026/1027 the basket, 1030/1031 works, 1033 articles,
// 1037/1038 health topics, 1039-1047 and 1067 questions and answers, 1048/1049 curated menus,
// 1056/1057/1058 points goods and the points log. 1017 (collect) and 1035 (follow) are MemberRoutes',
// 1059 (points exchange) ShopRoutes'.
// Data in seed.json's "discovery" section: topics (with steps), ingredient_types (top categories and
// their groups), ingredients, recipe_ingredients (cook_id -> [{i_id, i_use}]), articles, questions,
// answers, work_details, menu_details, products, points_log and baskets (moved into their users at
// start). Works and menus themselves are member.works and member.menus.
// Per-user state: user.basket_recipes (cook ids), user.basket_ingredients [{id, i_id, i_use}],
// user.points, user.points_log [{memo, addtime, changepoints}], votes in discovery.votes.
package com.dorsavik.chudachu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.dorsavik.chudachu.server.CoreRoutes.objects;
import static com.dorsavik.chudachu.server.CoreRoutes.pick;
import static com.dorsavik.chudachu.server.MemberRoutes.arr;
import static com.dorsavik.chudachu.server.MemberRoutes.now;
import static com.dorsavik.chudachu.server.MemberRoutes.page;
import static com.dorsavik.chudachu.server.MemberRoutes.recipe;
import static com.dorsavik.chudachu.server.StubServer.fail;
import static com.dorsavik.chudachu.server.StubServer.ok;
import static com.dorsavik.chudachu.server.StubServer.reply;
import static com.dorsavik.chudachu.server.Store.array;
import static com.dorsavik.chudachu.server.Store.find;
import static com.dorsavik.chudachu.server.Store.num;
import static com.dorsavik.chudachu.server.Store.str;

public class DiscoveryRoutes {

    static final String D = "discovery";
    /** Comment types of 1014/1015: 1 recipe, 2 work, 4 curated menu. */
    static final int RECIPE = 1;

    public static void register(StubServer s) {
        seed(s.store);
        s.route("api/v1/Ingredients/season", DiscoveryRoutes::season);
        s.route("api/v1/Ingredients/all", DiscoveryRoutes::categoryGroups);
        s.route("api/v1/Ingredients/by_category", DiscoveryRoutes::byCategory);
        s.prefix("api/v1/Ingredients/", DiscoveryRoutes::ingredient);
        s.route("api/v1/CookBook/get_recipes", DiscoveryRoutes::recipes);
        s.prefix("api/v1/Comment/Comment_List/", DiscoveryRoutes::comments);
        s.route("api/v1/Comment/Message_Comment", DiscoveryRoutes::postComment);
        s.route("api/v1/Basket/get_cookbook_basket", DiscoveryRoutes::basketRecipes);
        s.route("api/v1/Basket/get_ingredients_basket", DiscoveryRoutes::basketIngredients);
        s.route("api/v1/Basket/add_cookbook_basket", DiscoveryRoutes::addBasketRecipe);
        s.route("api/v1/Basket/get_basket_cookbook_ingredients", DiscoveryRoutes::basketRecipeIngredients);
        s.route("api/v1/Basket/add_ingredients_basket", DiscoveryRoutes::addBasketIngredients);
        s.route("api/v1/Basket/delete_ingredients_basket", DiscoveryRoutes::deleteBasketIngredients);
        s.route("api/v1/Production/get_product_list", DiscoveryRoutes::works);
        s.route("api/v1/Production_Details", DiscoveryRoutes::work);
        s.route("api/v1/article/get_all_article_list", DiscoveryRoutes::articles);
        s.route("api/v1/Health_Topic/Topic_list", DiscoveryRoutes::topics);
        s.prefix("api/v1/topic_detail/", DiscoveryRoutes::topic);
        s.route("api/v1/Question/get_question_list", DiscoveryRoutes::questions);
        s.route("api/v1/Question/get_question_detail", DiscoveryRoutes::question);
        s.route("api/v1/Question/get_answer_list", DiscoveryRoutes::answers);
        s.route("api/v1/Question/answer", DiscoveryRoutes::answer);
        s.route("api/v1/Question/support_action", DiscoveryRoutes::vote);
        s.route("api/v1/Question/get_my_question_list", DiscoveryRoutes::myQuestions);
        s.route("api/v1/Question/get_my_answer_list", DiscoveryRoutes::myAnswers);
        s.route("api/v1/Question/ask_question", DiscoveryRoutes::ask);
        s.route("api/v1/Question/use_answer", DiscoveryRoutes::adopt);
        s.route("api/v1/question/get_pc_question_list", DiscoveryRoutes::searchQuestions);
        s.route("api/v1/BoutiqueMenu/BoutiqueMenuList", DiscoveryRoutes::menus);
        s.prefix("api/v1/Menu_Detail/", DiscoveryRoutes::menu);
        s.route("api/v1/Exchange/product_list", DiscoveryRoutes::products);
        s.route("api/v1/Exchange/product_detail", DiscoveryRoutes::product);
        s.route("api/v1/personal/get_points_change_log", DiscoveryRoutes::pointsLog);
    }

    /** Moves the seeded baskets and points logs into their users. */
    static void seed(Store st) {
        JsonObject d = st.area(D);
        JsonObject baskets = d.has("baskets") ? d.getAsJsonObject("baskets") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : baskets.entrySet()) {
            JsonObject u = st.user(Integer.parseInt(e.getKey()));
            JsonObject b = e.getValue().getAsJsonObject();
            if (u != null) {
                u.add("basket_recipes", array(b, "recipes").deepCopy());
                JsonArray rows = new JsonArray();
                for (JsonObject x : objects(array(b, "ingredients"))) {
                    JsonObject row = pick(x, "i_id", "i_use");
                    row.addProperty("id", rows.size() + 1);
                    rows.add(row);
                }
                u.add("basket_ingredients", rows);
            }
        }
        for (JsonObject l : objects(array(d, "points_log"))) {
            JsonObject u = st.user(num(l, "user_id"));
            if (u != null) {
                array(u, "points_log").add(pick(l, "memo", "addtime", "changepoints"));
            }
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    static JsonArray list(Request r, String key) {
        return r.store.list(D, key);
    }

    static String nick(Store st, int userId) {
        JsonObject u = st.user(userId);
        return u == null ? "" : str(u, "user_nick");
    }

    static String pic(Store st, int userId) {
        JsonObject u = st.user(userId);
        return u == null ? "" : str(u, "user_pic");
    }

    static void addPoints(JsonObject u, int change, String memo) {
        u.addProperty("points", num(u, "points") + change);
        JsonObject log = new JsonObject();
        log.addProperty("memo", memo);
        log.addProperty("addtime", now());
        log.addProperty("changepoints", change);
        array(u, "points_log").add(log);
    }

    static boolean collected(JsonObject u, int style, int id) {
        if (u == null) {
            return false;
        }
        for (JsonObject c : objects(array(u, "collects"))) {
            if (num(c, "collect_style") == style && num(c, "id") == id) {
                return true;
            }
        }
        return false;
    }

    // ---- food encyclopedia --------------------------------------------------------------------

    static JsonObject ingredient(Store st, int id) {
        return find(st.list(D, "ingredients"), "i_id", id);
    }

    /** An ingredient row as SecondData / FoodBaiKeBean.data.detail read it. */
    static JsonObject ingredientRow(JsonObject i) {
        JsonObject o = pick(i, "i_id", "i_name", "url");
        JsonArray tags = new JsonArray();
        for (JsonElement t : array(i, "tags")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("il_name", t.getAsString());
            tags.add(tag);
        }
        o.add("il_id", tags);
        return o;
    }

    static List<JsonObject> groupIngredients(Store st, int groupId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : objects(st.list(D, "ingredients"))) {
            if (num(i, "it_id") == groupId) {
                l.add(i);
            }
        }
        return l;
    }

    static JsonObject details(List<JsonObject> rows) {
        JsonObject data = new JsonObject();
        if (!rows.isEmpty()) {
            JsonArray a = new JsonArray();
            rows.forEach(i -> a.add(ingredientRow(i)));
            data.add("details", a);
        }
        return data;
    }

    // 1000: ?type=1&page&size: the ingredients in season.
    static JsonElement season(Request r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : objects(list(r, "ingredients"))) {
            if (i.has("season") && i.get("season").getAsBoolean()) {
                l.add(i);
            }
        }
        return ok("获取成功", details(page(l, r, 10)));
    }

    // 1001: ?id=<top category>&type=app: its groups, each with its first page of ingredients.
    static JsonElement categoryGroups(Request r) {
        JsonObject type = find(list(r, "ingredient_types"), "id", r.intParam("id", 0));
        if (type == null) {
            return fail(400, "分类不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonObject g : objects(array(type, "groups"))) {
            JsonObject o = pick(g, "it_id", "it_name");
            JsonArray a = new JsonArray();
            page(groupIngredients(r.store, num(g, "it_id")), 1, 10).forEach(i -> a.add(ingredientRow(i)));
            o.add("ingredients", a);
            data.add(o);
        }
        return ok("获取成功", data);
    }

    // 1003: ?id=<group>&page&size; an empty page has no "details".
    static JsonElement byCategory(Request r) {
        return ok("获取成功", details(page(groupIngredients(r.store, r.intParam("id", 0)), r, 10)));
    }

    // 1002: api/v1/Ingredients/<i_id>: the page, its pairings and the recipes that use it.
    static JsonElement ingredient(Request r) {
        int id;
        try {
            id = Integer.parseInt(r.rest.replaceAll("[?/].*", ""));
        } catch (NumberFormatException e) {
            return fail(404, "食材不存在");
        }
        JsonObject i = ingredient(r.store, id);
        if (i == null) {
            return fail(404, "食材不存在");
        }
        JsonObject data = pick(i, "i_id", "i_name", "url", "other_name", "introduction", "nutrition_value",
                "therapy_value", "selection", "storage", "taboo", "nutrients");
        JsonArray recipes = new JsonArray();
        for (JsonObject x : byPopularity(objects(r.store.list("recipes", "recipes")))) {
            if (usesIngredient(r.store, num(x, "cook_id"), id)) {
                recipes.add(recipeCard(r.store, x));
            }
        }
        data.add("recipes_list", recipes);
        JsonObject out = ok("获取成功", data);
        JsonObject pairs = new JsonObject();
        pairs.add("shiyi", array(i, "shiyi").deepCopy());
        pairs.add("jihui", array(i, "jihui").deepCopy());
        out.add("collocation_data", pairs);
        return out;
    }

    static List<JsonObject> byPopularity(List<JsonObject> l) {
        List<JsonObject> s = new ArrayList<>(l);
        s.sort(Comparator.comparingInt((JsonObject x) -> num(x, "cook_popularity")).reversed());
        return s;
    }

    /** [{i_id, i_use}] of a recipe. */
    static List<JsonObject> recipeIngredients(Store st, int cookId) {
        JsonObject m = st.area(D).has("recipe_ingredients") ? st.area(D).getAsJsonObject("recipe_ingredients") : new JsonObject();
        return m.has(String.valueOf(cookId)) ? objects(m.getAsJsonArray(String.valueOf(cookId))) : new ArrayList<>();
    }

    static boolean usesIngredient(Store st, int cookId, int iId) {
        return recipeIngredients(st, cookId).stream().anyMatch(x -> num(x, "i_id") == iId);
    }

    /** A recipe card with its ingredient names (CookbookListBean / FoodBaikeXiangguanBean rows). */
    static JsonObject recipeCard(Store st, JsonObject x) {
        JsonObject o = pick(x, "cook_id", "cook_name", "cook_logo", "collect_count", "cook_popularity", "Our_Ratings");
        JsonArray names = new JsonArray();
        for (JsonObject ri : recipeIngredients(st, num(x, "cook_id"))) {
            JsonObject i = ingredient(st, num(ri, "i_id"));
            if (i != null) {
                names.add(pick(i, "i_id", "i_name"));
            }
        }
        o.add("ingredients", names);
        return o;
    }

    // 1011: ?sort=new_desc&page: recipes, newest (highest id) first, 10 a page.
    static JsonElement recipes(Request r) {
        List<JsonObject> l = objects(r.store.list("recipes", "recipes"));
        if (r.str("sort").equals("new_desc")) {
            l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "cook_id")).reversed());
        }
        JsonArray a = new JsonArray();
        page(l, r, 10).forEach(x -> a.add(recipeCard(r.store, x)));
        JsonObject data = new JsonObject();
        data.add("recipes_list", a);
        return ok("获取成功", data);
    }

    // ---- comments (general over the stored comments) -----------------------------------------

    static JsonArray commentStore(Store st, int type) {
        return type == RECIPE ? st.list("recipes", "comments") : st.list(D, "comments");
    }

    static List<JsonObject> commentsOf(Store st, int type, int oId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : objects(commentStore(st, type))) {
            if (num(c, "cook_id") == oId && (type == RECIPE || num(c, "type") == type)) {
                l.add(c);
            }
        }
        return l;
    }

    /** The top-level comment a reply belongs to (following reply_to). */
    static JsonObject root(List<JsonObject> all, JsonObject c) {
        JsonObject cur = c;
        for (int guard = 0; guard < 100 && num(cur, "reply_to") != 0; guard++) {
            JsonObject up = null;
            for (JsonObject x : all) {
                if (num(x, "cookc_id") == num(cur, "reply_to")) {
                    up = x;
                }
            }
            if (up == null) {
                break;
            }
            cur = up;
        }
        return cur;
    }

    static JsonObject commentJson(Store st, JsonObject c, List<JsonObject> all) {
        JsonObject o = new JsonObject();
        o.addProperty("cookc_id", num(c, "cookc_id"));
        o.addProperty("cook_id", num(c, "cook_id"));
        o.addProperty("user_id", num(c, "user_id"));
        o.addProperty("re_id", num(c, "reply_to"));
        o.addProperty("cookc_content", str(c, "content"));
        o.addProperty("cookc_zannum", 0);
        o.addProperty("floor", 0);
        o.addProperty("cookc_addtime", str(c, "add_time"));
        o.addProperty("user_nick", nick(st, num(c, "user_id")));
        o.addProperty("user_pic", pic(st, num(c, "user_id")));
        JsonObject to = null;
        for (JsonObject x : all) {
            if (num(x, "cookc_id") == num(c, "reply_to")) {
                to = x;
            }
        }
        o.addProperty("Commentator", to == null ? "" : nick(st, num(to, "user_id")));
        return o;
    }

    // 1014: api/v1/Comment/Comment_List/<id>?page&size&type: top-level comments, newest first, each
    // with its replies (oldest first) in "ladder".
    static JsonElement comments(Request r) {
        Store st = r.store;
        int id;
        try {
            id = Integer.parseInt(r.rest.replaceAll("[?/].*", ""));
        } catch (NumberFormatException e) {
            return fail(404, "没有该内容");
        }
        int type = r.intParam("type", RECIPE);
        List<JsonObject> all = commentsOf(st, type, id);
        List<JsonObject> tops = new ArrayList<>();
        for (JsonObject c : all) {
            if (num(c, "reply_to") == 0) {
                tops.add(c);
            }
        }
        tops.sort(Comparator.comparing((JsonObject x) -> str(x, "add_time")).thenComparingInt(x -> num(x, "cookc_id")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject t : page(tops, r, 20)) {
            JsonObject o = commentJson(st, t, all);
            JsonArray ladder = new JsonArray();
            for (JsonObject c : all) {
                if (c != t && root(all, c) == t) {
                    ladder.add(commentJson(st, c, all));
                }
            }
            o.add("ladder", ladder);
            data.add(o);
        }
        JsonObject out = ok("获取成功", data);
        out.addProperty("count", all.size());
        return out;
    }

    // 1015: {cook_id (the recipe, work or menu), work (text), cookc_id (the comment replied to) or
    // re_id 0 (a new comment), type 1|2|4 (absent = 1)}.
    static JsonElement postComment(Request r) {
        JsonObject u = r.user();
        Store st = r.store;
        String text = r.str("work");
        int type = r.intParam("type", RECIPE);
        int oId = r.intParam("cook_id", 0);
        int replyTo = r.intParam("cookc_id", 0);
        if (text.isEmpty()) {
            return fail(400, "请输入评论内容");
        }
        boolean exists = type == RECIPE ? recipe(st, oId) != null
                : type == 2 ? find(st.list("member", "works"), "id", oId) != null
                : type == 4 && find(st.list("member", "menus"), "boutique_id", oId) != null;
        if (!exists) {
            return fail(400, "评论的内容不存在");
        }
        if (replyTo != 0 && commentsOf(st, type, oId).stream().noneMatch(c -> num(c, "cookc_id") == replyTo)) {
            return fail(400, "回复的评论不存在");
        }
        JsonArray store = commentStore(st, type);
        JsonObject c = new JsonObject();
        c.addProperty("cookc_id", Store.nextId(store, "cookc_id"));
        c.addProperty("cook_id", oId);
        if (type != RECIPE) {
            c.addProperty("type", type);
        }
        c.addProperty("user_id", num(u, "user_id"));
        c.addProperty("content", text);
        c.addProperty("reply_to", replyTo);
        c.addProperty("add_time", now());
        store.add(c);
        int stars = r.intParam("Our_Ratings", 0);
        if (type == RECIPE && stars > 0) {
            // each rating is kept; a seeded rating stands for the ones given before
            JsonObject x = recipe(st, oId);
            if (!x.has("ratings")) {
                x.add("ratings", new JsonArray());
                if (Store.dbl(x, "Our_Ratings") > 0) {
                    x.getAsJsonArray("ratings").add(Store.dbl(x, "Our_Ratings"));
                }
            }
            JsonArray ratings = x.getAsJsonArray("ratings");
            ratings.add(stars);
            double sum = 0;
            for (JsonElement e : ratings) {
                sum += e.getAsDouble();
            }
            x.addProperty("Our_Ratings", Math.round(sum * 10 / ratings.size()) / 10.0);
        }
        return reply(200, replyTo == 0 ? "评论成功" : "回复成功", null);
    }

    // ---- greens basket ------------------------------------------------------------------------

    // 1020: ?page&size: the recipes in my basket.
    static JsonElement basketRecipes(Request r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : array(u, "basket_recipes")) {
            JsonObject x = recipe(r.store, id.getAsInt());
            if (x != null) {
                JsonObject o = pick(x, "cook_id", "cook_name", "cook_logo");
                o.addProperty("cook_logo_describe", "用料" + recipeIngredients(r.store, num(x, "cook_id")).size() + "种");
                l.add(o);
            }
        }
        return ok("获取成功", arr(page(l, r, 20)));
    }

    // 1021: ?page&size: the ingredients in my basket.
    static JsonElement basketIngredients(Request r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : objects(array(u, "basket_ingredients"))) {
            JsonObject i = ingredient(r.store, num(b, "i_id"));
            JsonObject o = pick(b, "id", "i_use");
            o.addProperty("i_name", i == null ? "" : str(i, "i_name"));
            l.add(o);
        }
        return ok("获取成功", arr(page(l, r, 20)));
    }

    // 1022: {cook_id, action_type 1 add / 2 remove}.
    static JsonElement addBasketRecipe(Request r) {
        JsonObject u = r.user();
        int id = r.intParam("cook_id", 0);
        JsonArray a = array(u, "basket_recipes");
        JsonPrimitive p = new JsonPrimitive(id);
        if (r.intParam("action_type", 1) == 2) {
            return a.remove(p) ? reply(200, "已移出菜篮子", null) : fail(400, "菜篮子里没有该菜谱");
        }
        if (recipe(r.store, id) == null) {
            return fail(400, "菜谱不存在");
        }
        if (a.contains(p)) {
            return fail(400, "已在菜篮子里");
        }
        a.add(p);
        return reply(200, "已加入菜篮子", null);
    }

    // 1025: ?cook_id: a basket recipe's ingredients.
    static JsonElement basketRecipeIngredients(Request r) {
        r.user();
        JsonObject x = recipe(r.store, r.intParam("cook_id", 0));
        if (x == null) {
            return fail(404, "菜谱不存在");
        }
        JsonObject data = pick(x, "cook_id", "cook_name", "cook_logo");
        JsonArray a = new JsonArray();
        for (JsonObject ri : recipeIngredients(r.store, num(x, "cook_id"))) {
            JsonObject i = ingredient(r.store, num(ri, "i_id"));
            if (i != null) {
                JsonObject o = pick(i, "i_id", "i_name");
                o.addProperty("i_use", str(ri, "i_use"));
                a.add(o);
            }
        }
        data.add("ingredients", a);
        return ok("获取成功", data);
    }

    // 1026: {cook_id, i_id "3,7"}: the chosen ingredients of the recipe go into my basket.
    static JsonElement addBasketIngredients(Request r) {
        JsonObject u = r.user();
        int cookId = r.intParam("cook_id", 0);
        if (r.str("i_id").isEmpty()) {
            return fail(400, "请选择食材");
        }
        JsonArray rows = array(u, "basket_ingredients");
        int added = 0;
        for (String s : r.str("i_id").split(",")) {
            int iId;
            try {
                iId = Integer.parseInt(s.trim());
            } catch (NumberFormatException e) {
                continue;
            }
            JsonObject ri = recipeIngredients(r.store, cookId).stream().filter(x -> num(x, "i_id") == iId).findFirst().orElse(null);
            if (ri == null || objects(rows).stream().anyMatch(b -> num(b, "i_id") == iId)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.nextId(rows, "id"));
            row.addProperty("i_id", iId);
            row.addProperty("i_use", str(ri, "i_use"));
            rows.add(row);
            added++;
        }
        return added == 0 ? fail(400, "这些食材已在菜篮子里") : reply(200, "已加入" + added + "种食材", null);
    }

    // 1027: {id: 5} or {id: "3,7"}: basket ingredient rows removed.
    static JsonElement deleteBasketIngredients(Request r) {
        JsonObject u = r.user();
        JsonArray rows = array(u, "basket_ingredients");
        int removed = 0;
        for (String s : r.str("id").split(",")) {
            for (JsonObject b : objects(rows)) {
                if (String.valueOf(num(b, "id")).equals(s.trim())) {
                    rows.remove(b);
                    removed++;
                }
            }
        }
        return removed == 0 ? fail(400, "请选择要删除的食材") : reply(200, "删除成功", null);
    }

    // ---- works, articles, topics, menus -------------------------------------------------------

    static JsonObject workDetail(Store st, int id) {
        JsonObject m = st.area(D).has("work_details") ? st.area(D).getAsJsonObject("work_details") : new JsonObject();
        return m.has(String.valueOf(id)) ? m.getAsJsonObject(String.valueOf(id)) : new JsonObject();
    }

    // 1030: ?page&size[&cook_id]: everyone's works (or those linked to that recipe), newest first.
    static JsonElement works(Request r) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> all = objects(r.store.list("member", "works"));
        all.sort(Comparator.comparingInt((JsonObject x) -> num(x, "id")).reversed());
        for (JsonObject w : all) {
            if (r.param("cook_id") != null && num(workDetail(r.store, num(w, "id")), "cook_id") != r.intParam("cook_id", 0)) {
                continue;
            }
            JsonObject o = pick(w, "id", "img", "cook_name");
            o.addProperty("user_nick", nick(r.store, num(w, "user_id")));
            o.addProperty("user_pic", pic(r.store, num(w, "user_id")));
            o.addProperty("like_count", num(workDetail(r.store, num(w, "id")), "zan_count"));
            l.add(o);
        }
        return ok("获取成功", arr(page(l, r, 10)));
    }

    // 1031: ?gourmet_id: one work; reading it counts a view.
    static JsonElement work(Request r) {
        Store st = r.store;
        JsonObject w = find(st.list("member", "works"), "id", r.intParam("gourmet_id", 0));
        if (w == null) {
            return fail(404, "作品不存在");
        }
        w.addProperty("reading_volume", num(w, "reading_volume") + 1);
        JsonObject det = workDetail(st, num(w, "id"));
        JsonObject me = r.userOrNull();
        int author = num(w, "user_id");
        JsonObject data = new JsonObject();
        JsonObject x = recipe(st, num(det, "cook_id"));
        JsonObject rel = x == null ? new JsonObject() : pick(x, "cook_id", "cook_name", "cook_logo", "cook_popularity");
        data.add("relevant", rel);
        data.addProperty("is_focus", me != null && MemberRoutes.follows(me, author));
        data.addProperty("user_id", author);
        data.addProperty("zan_count", num(det, "zan_count"));
        data.addProperty("user_nick", nick(st, author));
        data.addProperty("user_pic", pic(st, author));
        JsonObject au = st.user(author);
        data.addProperty("user_signature", au == null ? "" : str(au, "user_signature"));
        data.addProperty("time", str(det, "time"));
        data.addProperty("reading_volume", num(w, "reading_volume"));
        data.addProperty("behind_Story", str(det, "behind_Story"));
        JsonArray imgs = array(det, "img").size() > 0 ? array(det, "img").deepCopy() : new JsonArray();
        if (imgs.size() == 0) {
            imgs.add(str(w, "img"));
        }
        data.add("img", imgs);
        return ok("获取成功", data);
    }

    // 1033: {page, size, sort article_rq_desc | article_id_desc}.
    static JsonElement articles(Request r) {
        List<JsonObject> l = objects(list(r, "articles"));
        if (r.str("sort").equals("article_rq_desc")) {
            l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "article_rq")).reversed());
        } else if (r.str("sort").equals("article_id_desc")) {
            l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "article_id")).reversed());
        }
        JsonArray a = new JsonArray();
        page(l, r, 10).forEach(x -> a.add(pick(x, "article_id", "article_title", "article_rq", "collect_count")));
        return ok("获取成功", a);
    }

    // 1037: ?page&size: health topics.
    static JsonElement topics(Request r) {
        JsonArray a = new JsonArray();
        page(objects(list(r, "topics")), r, 10).forEach(x -> a.add(pick(x, "topic_id", "topic_title", "topic_logo")));
        return ok(a.size() == 0 ? "没有更多话题了" : "获取成功", a);
    }

    // 1038: api/v1/topic_detail/<topic_id>: a topic and its steps; reading it counts a view.
    static JsonElement topic(Request r) {
        Store st = r.store;
        int id;
        try {
            id = Integer.parseInt(r.rest.replaceAll("[?/].*", ""));
        } catch (NumberFormatException e) {
            return fail(404, "话题不存在");
        }
        JsonObject t = find(list(r, "topics"), "topic_id", id);
        if (t == null) {
            return fail(404, "话题不存在");
        }
        t.addProperty("reading_volume", num(t, "reading_volume") + 1);
        JsonObject data = pick(t, "topic_title", "topic_logo", "share_url", "add_time");
        data.addProperty("Reading_volume", num(t, "reading_volume"));
        int collects = 0;
        for (JsonObject u : objects(st.users())) {
            collects += collected(u, 4, id) ? 1 : 0;
        }
        data.addProperty("collection_count", collects);
        data.addProperty("is_collect", collected(r.userOrNull(), 4, id));
        JsonArray steps = new JsonArray();
        for (JsonObject s : objects(array(t, "steps"))) {
            JsonObject o = new JsonObject();
            o.addProperty("topic_detail", str(s, "topic_detail"));
            o.addProperty("health_pic", str(s, "health_pic"));
            JsonObject x = recipe(st, num(s, "cook_id"));
            o.addProperty("cook_id", x == null ? "" : String.valueOf(num(x, "cook_id")));
            o.addProperty("cook_name", x == null ? "" : str(x, "cook_name"));
            o.addProperty("cook_pic", x == null ? "" : str(x, "cook_logo"));
            o.addProperty("video_url", str(s, "video_url"));
            o.addProperty("video_id", str(s, "video_id"));
            steps.add(o);
        }
        data.add("topic_step", steps);
        return ok("获取成功", data);
    }

    static String menuDescribe(Store st, int id) {
        JsonObject m = st.area(D).has("menu_details") ? st.area(D).getAsJsonObject("menu_details") : new JsonObject();
        return m.has(String.valueOf(id)) ? str(m.getAsJsonObject(String.valueOf(id)), "menu_describe") : "";
    }

    // 1048: ?page&size: curated menus.
    static JsonElement menus(Request r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : objects(r.store.list("member", "menus"))) {
            JsonObject o = pick(m, "boutique_id", "boutique_title", "menu_logo");
            o.addProperty("cook_count", array(m, "cook_ids").size());
            l.add(o);
        }
        return ok("获取成功", arr(page(l, r, 10)));
    }

    // 1049: api/v1/Menu_Detail/<boutique_id>.
    static JsonElement menu(Request r) {
        Store st = r.store;
        int id;
        try {
            id = Integer.parseInt(r.rest.replaceAll("[?/].*", ""));
        } catch (NumberFormatException e) {
            return fail(404, "菜单不存在");
        }
        JsonObject m = find(st.list("member", "menus"), "boutique_id", id);
        if (m == null) {
            return fail(404, "菜单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_collect", collected(r.userOrNull(), 5, id));
        JsonObject custom = pick(m, "menu_logo", "boutique_title");
        custom.addProperty("menu_describe", menuDescribe(st, id));
        data.add("custom", custom);
        JsonArray a = new JsonArray();
        for (JsonElement c : array(m, "cook_ids")) {
            JsonObject x = recipe(st, c.getAsInt());
            if (x != null) {
                a.add(pick(x, "cook_id", "cook_logo", "cook_name"));
            }
        }
        data.add("list", a);
        return ok("获取成功", data);
    }

    // ---- questions and answers ----------------------------------------------------------------

    static List<JsonObject> answersOf(Request r, int questionId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : objects(list(r, "answers"))) {
            if (num(a, "question_id") == questionId) {
                l.add(a);
            }
        }
        return l;
    }

    static boolean solved(Request r, int questionId) {
        return answersOf(r, questionId).stream().anyMatch(a -> a.has("used") && a.get("used").getAsBoolean());
    }

    /** A question row (QuesationBean / SearchQueastBean). */
    static JsonObject questionRow(Request r, JsonObject q) {
        JsonObject o = pick(q, "id", "title", "description", "view_count", "reward_points");
        o.addProperty("user_pic", num(q, "is_anonymous") == 0 ? "" : pic(r.store, num(q, "user_id")));
        o.addProperty("answer_count", (int) answersOf(r, num(q, "id")).stream().filter(a -> num(a, "parent_id") == 0).count());
        o.addProperty("is_solve", solved(r, num(q, "id")) ? 2 : 1);
        return o;
    }

    static List<JsonObject> newestQuestions(Request r) {
        List<JsonObject> l = objects(list(r, "questions"));
        l.sort(Comparator.comparing((JsonObject x) -> str(x, "time")).thenComparingInt(x -> num(x, "id")).reversed());
        return l;
    }

    // 1039: {page, size, sort reward_points_desc?, is_solve 1 (solved only)?}.
    static JsonElement questions(Request r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : newestQuestions(r)) {
            if (r.intParam("is_solve", 0) != 1 || solved(r, num(q, "id"))) {
                l.add(q);
            }
        }
        if (r.str("sort").equals("reward_points_desc")) {
            l.sort(Comparator.comparingInt((JsonObject x) -> num(x, "reward_points")).reversed());
        }
        JsonArray a = new JsonArray();
        page(l, r, 10).forEach(q -> a.add(questionRow(r, q)));
        return ok("获取成功", a);
    }

    // 1067: {keywords, page, size}: questions whose title or description holds the keywords.
    static JsonElement searchQuestions(Request r) {
        String k = r.str("keywords");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : newestQuestions(r)) {
            if (!k.isEmpty() && (str(q, "title").contains(k) || str(q, "description").contains(k))) {
                l.add(q);
            }
        }
        JsonArray a = new JsonArray();
        page(l, r, 10).forEach(q -> a.add(questionRow(r, q)));
        JsonObject inner = new JsonObject();
        inner.add("data", a);
        JsonObject data = new JsonObject();
        data.add("question_list", inner);
        return ok("获取成功", data);
    }

    // 1040: {id}: a question; reading it counts a view.
    static JsonElement question(Request r) {
        JsonObject q = find(list(r, "questions"), "id", r.intParam("id", 0));
        if (q == null) {
            return fail(404, "问题不存在");
        }
        q.addProperty("view_count", num(q, "view_count") + 1);
        JsonObject me = r.userOrNull();
        boolean anonymous = num(q, "is_anonymous") == 0;
        JsonObject data = pick(q, "title", "description", "time", "view_count", "reward_points");
        data.addProperty("count", (int) answersOf(r, num(q, "id")).stream().filter(a -> num(a, "parent_id") == 0).count());
        data.addProperty("is_own_question", me != null && num(me, "user_id") == num(q, "user_id"));
        data.addProperty("user_pic", anonymous ? "" : pic(r.store, num(q, "user_id")));
        data.addProperty("user_nick", anonymous ? "匿名用户" : nick(r.store, num(q, "user_id")));
        return ok("获取成功", data);
    }

    // 1041: {id, page, size}: the answers, the adopted one first, each with its replies.
    static JsonElement answers(Request r) {
        int qid = r.intParam("id", 0);
        JsonObject q = find(list(r, "questions"), "id", qid);
        if (q == null) {
            return fail(404, "问题不存在");
        }
        JsonObject me = r.userOrNull();
        List<JsonObject> all = answersOf(r, qid);
        List<JsonObject> tops = new ArrayList<>();
        for (JsonObject a : all) {
            if (num(a, "parent_id") == 0) {
                tops.add(a);
            }
        }
        tops.sort(Comparator.comparing((JsonObject a) -> a.has("used") && a.get("used").getAsBoolean()).reversed()
                .thenComparing(a -> str(a, "time")));
        JsonArray list = new JsonArray();
        for (JsonObject a : page(tops, r, 10)) {
            JsonObject o = pick(a, "answer_id", "content", "time");
            o.addProperty("is_used", a.has("used") && a.get("used").getAsBoolean() ? 1 : 0);
            o.addProperty("user_pic", pic(r.store, num(a, "user_id")));
            o.addProperty("user_nick", nick(r.store, num(a, "user_id")));
            int up = 0;
            int down = 0;
            for (JsonObject v : objects(list(r, "votes"))) {
                if (num(v, "answer_id") == num(a, "answer_id")) {
                    up += num(v, "action_type") == 1 ? 1 : 0;
                    down += num(v, "action_type") == 2 ? 1 : 0;
                }
            }
            o.addProperty("support_count", up);
            o.addProperty("dissupport_count", down);
            JsonArray second = new JsonArray();
            for (JsonObject s : all) {
                if (num(s, "parent_id") == num(a, "answer_id")) {
                    JsonObject so = pick(s, "content");
                    so.addProperty("user_nick", nick(r.store, num(s, "user_id")));
                    second.add(so);
                }
            }
            o.add("second_answer", second);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_has_use_button", me != null && num(me, "user_id") == num(q, "user_id") && !solved(r, qid));
        data.add("answer_list", list);
        return ok("获取成功", data);
    }

    // 1042: {id (question), answer_id? (reply to that answer), content}.
    static JsonElement answer(Request r) {
        JsonObject u = r.user();
        int qid = r.intParam("id", 0);
        int parent = r.intParam("answer_id", 0);
        if (find(list(r, "questions"), "id", qid) == null) {
            return fail(404, "问题不存在");
        }
        if (r.str("content").isEmpty()) {
            return fail(400, parent == 0 ? "请输入回答内容" : "请输入回复内容");
        }
        if (parent != 0 && answersOf(r, qid).stream().noneMatch(a -> num(a, "answer_id") == parent && num(a, "parent_id") == 0)) {
            return fail(400, "回复的回答不存在");
        }
        JsonArray all = list(r, "answers");
        JsonObject a = new JsonObject();
        a.addProperty("answer_id", Store.nextId(all, "answer_id"));
        a.addProperty("question_id", qid);
        a.addProperty("parent_id", parent);
        a.addProperty("user_id", num(u, "user_id"));
        a.addProperty("content", r.str("content"));
        a.addProperty("time", now());
        all.add(a);
        return reply(200, parent == 0 ? "回答成功" : "回复成功", null);
    }

    // 1043: {o_id (answer), action_type 1 useful / 2 not useful}; one vote per user and answer.
    static JsonElement vote(Request r) {
        JsonObject u = r.user();
        int aid = r.intParam("o_id", 0);
        int action = r.intParam("action_type", 0);
        if (find(list(r, "answers"), "answer_id", aid) == null) {
            return fail(404, "回答不存在");
        }
        if (action != 1 && action != 2) {
            return fail(400, "操作类型错误");
        }
        JsonArray votes = list(r, "votes");
        for (JsonObject v : objects(votes)) {
            if (num(v, "answer_id") == aid && num(v, "user_id") == num(u, "user_id")) {
                return fail(400, "你已经评价过该回答");
            }
        }
        JsonObject v = new JsonObject();
        v.addProperty("answer_id", aid);
        v.addProperty("user_id", num(u, "user_id"));
        v.addProperty("action_type", action);
        votes.add(v);
        return reply(200, action == 1 ? "已赞同" : "已反对", null);
    }

    // 1044: {page, size}: my questions.
    static JsonElement myQuestions(Request r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject q : newestQuestions(r)) {
            if (num(q, "user_id") == num(u, "user_id")) {
                l.add(q);
            }
        }
        JsonArray a = new JsonArray();
        page(l, r, 10).forEach(q -> a.add(questionRow(r, q)));
        return ok("获取成功", a);
    }

    // 1045: {page, size}: the questions I answered, with my answer, newest answer first.
    static JsonElement myAnswers(Request r) {
        JsonObject u = r.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : objects(list(r, "answers"))) {
            if (num(a, "user_id") == num(u, "user_id") && num(a, "parent_id") == 0) {
                mine.add(a);
            }
        }
        mine.sort(Comparator.comparing((JsonObject a) -> str(a, "time")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject a : page(mine, r, 10)) {
            JsonObject q = find(list(r, "questions"), "id", num(a, "question_id"));
            if (q != null) {
                JsonObject o = questionRow(r, q);
                o.addProperty("content", str(a, "content"));
                rows.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("answer_list", rows);
        return ok("获取成功", data);
    }

    // 1046: {title, description, reward_points, is_anonymous 0 anonymous / 1 named}; the reward is
    // taken from the asker's points and goes to the adopted answer.
    static JsonElement ask(Request r) {
        JsonObject u = r.user();
        int reward = r.intParam("reward_points", 0);
        if (r.str("title").isEmpty()) {
            return fail(400, "请输入问题标题");
        }
        if (r.str("description").isEmpty()) {
            return fail(400, "请输入问题描述");
        }
        if (reward < 0 || reward > num(u, "points")) {
            return fail(400, "积分不足，当前积分" + num(u, "points"));
        }
        JsonArray all = list(r, "questions");
        JsonObject q = new JsonObject();
        q.addProperty("id", Store.nextId(all, "id"));
        q.addProperty("user_id", num(u, "user_id"));
        q.addProperty("title", r.str("title"));
        q.addProperty("description", r.str("description"));
        q.addProperty("reward_points", reward);
        q.addProperty("is_anonymous", r.intParam("is_anonymous", 1));
        q.addProperty("view_count", 0);
        q.addProperty("time", now());
        all.add(q);
        if (reward > 0) {
            addPoints(u, -reward, "提问悬赏");
        }
        return reply(200, "发布成功", null);
    }

    // 1047: {id (question), answer_id}: the asker adopts one answer (once); its author gets the reward.
    static JsonElement adopt(Request r) {
        JsonObject u = r.user();
        int qid = r.intParam("id", 0);
        JsonObject q = find(list(r, "questions"), "id", qid);
        if (q == null) {
            return fail(404, "问题不存在");
        }
        if (num(q, "user_id") != num(u, "user_id")) {
            return fail(400, "只有提问者可以采纳回答");
        }
        if (solved(r, qid)) {
            return fail(400, "该问题已采纳过回答");
        }
        JsonObject a = find(list(r, "answers"), "answer_id", r.intParam("answer_id", 0));
        if (a == null || num(a, "question_id") != qid || num(a, "parent_id") != 0) {
            return fail(400, "回答不存在");
        }
        a.addProperty("used", true);
        JsonObject author = r.store.user(num(a, "user_id"));
        if (author != null && num(q, "reward_points") > 0) {
            addPoints(author, num(q, "reward_points"), "回答被采纳");
        }
        return reply(200, "采纳成功", null);
    }

    // ---- points -------------------------------------------------------------------------------

    // 1056: {page, size}: goods to exchange for points.
    static JsonElement products(Request r) {
        JsonArray a = new JsonArray();
        page(objects(list(r, "products")), r, 10).forEach(p -> a.add(pick(p, "id", "image", "name", "shop_integral")));
        return ok("获取成功", a);
    }

    // 1058: {id}.
    static JsonElement product(Request r) {
        JsonObject p = find(list(r, "products"), "id", r.intParam("id", 0));
        if (p == null) {
            return fail(404, "商品不存在");
        }
        return ok("获取成功", pick(p, "id", "image", "name", "shop_integral", "store_count", "info"));
    }

    // 1057: ?page&size: my points log, newest first; exchanges (ShopRoutes' user.exchanges) included.
    static JsonElement pointsLog(Request r) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>(objects(array(u, "points_log")));
        for (JsonObject e : objects(array(u, "exchanges"))) {
            if (!e.has("time")) {
                e.addProperty("time", now());
            }
            JsonObject o = new JsonObject();
            o.addProperty("memo", "兑换 " + str(e, "name"));
            o.addProperty("addtime", str(e, "time"));
            o.addProperty("changepoints", -num(e, "shop_integral"));
            l.add(o);
        }
        l.sort(Comparator.comparing((JsonObject x) -> str(x, "addtime")).reversed());
        return ok("获取成功", arr(page(l, r, 10)));
    }
}
