// Part of the replacement backend (see StubServer): recipes, the home feeds, recipe upload, users'
// dish photos ("works") and recipe videos.
// Flags (utils/GetJsonUtils.java): 1010 upload, 1011 recipe lists (replaces DiscoveryRoutes' 1011 on
// purpose: FoodMemuChoiseActivity filters by category, keywords, ingredients, labels and sort),
// 1012 recipe details, 1013 ingredients to combine, 1016 like, 1028 meals by day, 1029 publish a
// work, 1051 popular recipes, 1055 recipes to link, 1060 tomorrow's meals, 2033/2034 new home page,
// 2035-2038 another user's page, 2042 video upload address, 2043 video recipes. 1050 is
// CoreRoutes'; 1017/1024/1035/1063 MemberRoutes'; 1014/1015/1022/1030 DiscoveryRoutes'.
// State: recipes.recipes (user_id = author; meal; ct_ids = categories of assets/food2.json; cta_id,
// cde_id, cct_id, cp_id, cn_id = labels of the other asset lists, named in recipes.labels;
// main_ingredient = free-text ones [{i_name, i_use, i_id 0}], the encyclopedia ones being
// discovery.recipe_ingredients; accessories [{i_name, i_use}]; cook_step [{pic, detail, time,
// material}]; cook_product_pic; cook_jiqiao; video_url; add_time; cbj_orders; like_count;
// cookbook_goods_id), recipes.ingredient_goods (i_id -> shop goods), recipes.ingredient_spelling,
// recipes.common_ingredients, recipes.classify (foodclassify.json positions -> food2.json ids),
// recipes.banners, recipes.hot_special, recipes.uploads (2042 video ids), per user "likes" (recipe
// ids); works are member.works with discovery.work_details.
package com.dorsavik.chudachu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.dorsavik.chudachu.server.CoreRoutes.objects;
import static com.dorsavik.chudachu.server.CoreRoutes.pick;
import static com.dorsavik.chudachu.server.MemberRoutes.arr;
import static com.dorsavik.chudachu.server.MemberRoutes.now;
import static com.dorsavik.chudachu.server.MemberRoutes.page;
import static com.dorsavik.chudachu.server.StubServer.fail;
import static com.dorsavik.chudachu.server.StubServer.ok;
import static com.dorsavik.chudachu.server.StubServer.reply;
import static com.dorsavik.chudachu.server.Store.array;
import static com.dorsavik.chudachu.server.Store.dbl;
import static com.dorsavik.chudachu.server.Store.find;
import static com.dorsavik.chudachu.server.Store.num;
import static com.dorsavik.chudachu.server.Store.str;

public class RecipeRoutes {

    /** UploadingPreviewActivity / UploadingMenuActivity treat only this code as "uploaded". */
    static final int UPLOAD_OK = 70011;
    static final String[] MEAL_NAMES = {"早餐", "午餐", "下午茶", "晚餐", "夜宵"};
    static final String[][] LABELS = {{"cta_id", "kouwei.json"}, {"cde_id", "nandu.json"}, {"cct_id", "zhunbeitime.json"},
            {"cp_id", "gongyi.json"}, {"cn_id", "fenliang.json"}};

    public static void register(StubServer s) {
        s.route("api/v1/Upload_Recipes", RecipeRoutes::upload);
        s.route("api/v1/CookBook/get_recipes", RecipeRoutes::recipes);
        s.route("api/v1/CookBook/get_recipe_details", RecipeRoutes::details);
        s.route("api/v1/Ingredients/get_ingredients", RecipeRoutes::ingredients);
        s.route("api/v1/Like/like", RecipeRoutes::like);
        s.prefix("api/v1/Meals/Three_meals/", RecipeRoutes::threeMeals);
        s.route("api/v1/Tomorrow_meals", RecipeRoutes::tomorrow);
        s.route("api/v1/Gourmet", RecipeRoutes::publishWork);
        s.route("api/v1/Home_List/Popular_Recipes", r -> ok("获取成功", arr(page(cards(byDesc(all(r), "cook_popularity")), r, 10))));
        s.route("api/v1/cookbook/get_release_product_relation_cookbook", RecipeRoutes::relation);
        s.route("api/v3/YearEndHome/Home", RecipeRoutes::newHome);
        s.route("api/v3/YearEndHome/PopularRecipes", RecipeRoutes::latest);
        s.route("api/v1/Others/get_others_data", RecipeRoutes::otherUser);
        s.route("api/v1/Others/get_others_recipes", RecipeRoutes::otherRecipes);
        s.route("api/v1/Others/get_others_product_list", RecipeRoutes::otherWorks);
        s.route("api/v1/Others/get_others_collect_list", RecipeRoutes::otherCollects);
        s.route("api/v2/video/getUploadInfo", RecipeRoutes::uploadInfo);
        s.prefix("vod/", RecipeRoutes::uploadVideo);
        s.route("api/v3/Notify/GetComment", RecipeRoutes::videos);
    }

    // ---- helpers ------------------------------------------------------------------------------

    static List<JsonObject> all(Request r) {
        return objects(r.store.list("recipes", "recipes"));
    }

    static JsonObject recipe(Request r, int id) {
        return find(r.store.list("recipes", "recipes"), "cook_id", id);
    }

    static List<JsonObject> byDesc(List<JsonObject> l, String key) {
        List<JsonObject> s = new ArrayList<>(l);
        s.sort(Comparator.comparingDouble((JsonObject x) -> dbl(x, key)).reversed());
        return s;
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> s = new ArrayList<>(l);
        s.sort(Comparator.comparing((JsonObject x) -> str(x, "add_time")).reversed());
        return s;
    }

    static List<JsonObject> cards(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        l.forEach(x -> out.add(pick(x, CoreRoutes.RECIPE_CARD)));
        return out;
    }

    static JsonObject author(Request r, JsonObject recipe) {
        JsonObject u = r.store.user(num(recipe, "user_id"));
        return u == null ? new JsonObject() : u;
    }

    /** A recipe card with its author's nick and avatar (NewMenuBean, relation_recipe). */
    static JsonObject withAuthor(Request r, JsonObject x) {
        JsonObject o = pick(x, "cook_id", "cook_name", "cook_logo", "video_url", "cook_popularity");
        o.addProperty("user_nick", str(author(r, x), "user_nick"));
        o.addProperty("user_pic", str(author(r, x), "user_pic"));
        return o;
    }

    static JsonArray ids(Request r, String name) {
        JsonArray a = new JsonArray();
        for (String s : r.str(name).split(",")) {
            if (s.trim().matches("\\d+")) {
                a.add(Integer.parseInt(s.trim()));
            }
        }
        return a;
    }

    static boolean shared(JsonArray a, JsonArray b) {
        for (JsonElement e : a) {
            if (b.contains(e)) {
                return true;
            }
        }
        return false;
    }

    static boolean has(JsonObject user, String key, int id) {
        return user != null && array(user, key).contains(new JsonPrimitive(id));
    }

    /** A recipe's main ingredients [{i_name, i_use, i_id}]: the encyclopedia ones (discovery.recipe_ingredients), then free-text ones (i_id 0). */
    static List<JsonObject> mainIngredients(Request r, JsonObject x) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject ri : DiscoveryRoutes.recipeIngredients(r.store, num(x, "cook_id"))) {
            JsonObject i = DiscoveryRoutes.ingredient(r.store, num(ri, "i_id"));
            if (i != null) {
                JsonObject o = pick(i, "i_id", "i_name");
                o.addProperty("i_use", str(ri, "i_use"));
                l.add(o);
            }
        }
        l.addAll(objects(array(x, "main_ingredient")));
        return l;
    }

    /** The goods an ingredient links to (recipes.ingredient_goods), as MenuMainFootBean.AssociatedGoodsBean. */
    static JsonArray goods(Request r, int iId) {
        JsonArray a = new JsonArray();
        JsonObject links = r.store.area("recipes").getAsJsonObject("ingredient_goods");
        JsonArray ids = links != null && links.has(String.valueOf(iId)) ? links.getAsJsonArray(String.valueOf(iId)) : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject g = find(r.store.list("shop", "goods"), "goods_id", id.getAsInt());
            if (g != null && array(g, "spec").size() > 0 && inStock(g)) {
                JsonObject o = pick(g, "goods_id", "goods_name", "goods_remark", "shop_price", "original_img", "store_count");
                o.add("spec", specChoices(g));
                a.add(o);
            }
        }
        return a;
    }

    /**
     * A goods' spec as the recipe page picks it: one option at a time, whose item_id goes to 2004 as
     * it is. So the options are the goods' in-stock spec_goods_price entries (one group), e.g.
     * [{name "部位 重量", item_arr [{item_id 41, item "五花 500g"}, ...]}].
     */
    static boolean inStock(JsonObject g) {
        return specChoices(g).get(0).getAsJsonObject().getAsJsonArray("item_arr").size() > 0;
    }

    static JsonArray specChoices(JsonObject g) {
        StringBuilder name = new StringBuilder();
        for (JsonObject group : objects(array(g, "spec"))) {
            name.append(name.length() == 0 ? "" : " ").append(str(group, "name"));
        }
        JsonArray items = new JsonArray();
        JsonObject prices = g.has("spec_goods_price") ? g.getAsJsonObject("spec_goods_price") : new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : prices.entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (num(p, "store_count") > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("item_id", num(p, "item_id"));
                item.addProperty("item", str(p, "key_name").replaceAll("[^ :]+:", ""));
                items.add(item);
            }
        }
        JsonObject one = new JsonObject();
        one.addProperty("name", name.toString());
        one.add("item_arr", items);
        JsonArray spec = new JsonArray();
        spec.add(one);
        return spec;
    }

    // ---- recipe lists and details -------------------------------------------------------------

    // 1011: ?ct_id | keywords | ingredients_id [&sort] &page&size [&cta_id&cde_id&cct_id&cp_id&cn_id] (0 = any).
    static JsonElement recipes(Request r) {
        Predicate<JsonObject> match = x -> true;
        JsonArray wanted = ids(r, "ingredients_id");
        if (r.param("ct_id") != null) {
            int ct = r.intParam("ct_id", 0);
            match = x -> array(x, "ct_ids").contains(new JsonPrimitive(ct));
        } else if (r.param("keywords") != null) {
            String k = r.str("keywords");
            match = x -> str(x, "cook_name").contains(k) || mainIngredients(r, x).stream().anyMatch(i -> str(i, "i_name").contains(k));
        } else if (wanted.size() > 0) {
            match = x -> {
                for (JsonElement id : wanted) {
                    if (!DiscoveryRoutes.usesIngredient(r.store, num(x, "cook_id"), id.getAsInt())) {
                        return false;
                    }
                }
                return true;
            };
        }
        for (String[] label : LABELS) {
            int v = r.intParam(label[0], 0);
            if (v != 0) {
                match = match.and(x -> num(x, label[0]) == v);
            }
        }
        List<JsonObject> l = new ArrayList<>();
        all(r).stream().filter(match).forEach(l::add);
        String sort = r.str("sort");
        if (sort.equals("cook_popularity_desc")) {
            l = byDesc(l, "cook_popularity");
        } else if (sort.equals("new_desc")) {
            l = newest(l);
        } else if (sort.equals("cbj_orders_desc")) {
            l = byDesc(l, "cbj_orders");
        }
        JsonArray list = new JsonArray();
        for (JsonObject x : page(l, r, 10)) {
            JsonObject o = pick(x, "cook_id", "cook_name", "cook_logo", "collect_count", "Our_Ratings", "cook_popularity");
            JsonArray ing = new JsonArray();
            mainIngredients(r, x).forEach(i -> ing.add(pick(i, "i_name")));
            o.add("ingredients", ing);
            list.add(o);
        }
        // The ingredients searched for (by id or by name), for the encyclopedia card.
        JsonArray ingredients = new JsonArray();
        for (JsonObject i : objects(r.store.list("discovery", "ingredients"))) {
            if (wanted.contains(new JsonPrimitive(num(i, "i_id"))) || (r.param("keywords") != null && str(i, "i_name").equals(r.str("keywords")))) {
                ingredients.add(pick(i, "i_id", "i_name", "url"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("recipes_list", list);
        data.add("ingredients", ingredients);
        return ok("获取成功", data);
    }

    // 1012: ?cook_id=N: the whole recipe, with the asking user's like / collect / follow state.
    static JsonElement details(Request r) {
        JsonObject x = recipe(r, r.intParam("cook_id", 0));
        if (x == null) {
            return fail(404, "菜谱不存在");
        }
        JsonObject me = r.userOrNull();
        JsonObject a = author(r, x);
        int id = num(x, "cook_id");
        JsonObject d = pick(x, "cook_id", "cook_name", "cook_logo", "cook_logo_describe", "video_url", "cook_jiqiao", "user_id",
                "cook_popularity", "collect_count", "Our_Ratings", "cook_product_pic");
        d.addProperty("user_nick", str(a, "user_nick"));
        d.addProperty("user_pic", str(a, "user_pic"));
        d.addProperty("user_signature", str(a, "user_signature"));
        d.addProperty("is_focus", has(me, "follows", num(x, "user_id")));
        d.addProperty("is_like", has(me, "likes", id));
        d.addProperty("is_collect", me != null && objects(array(me, "collects")).stream().anyMatch(c -> num(c, "collect_style") == 1 && num(c, "id") == id));
        int likes = 0;
        int collects = 0;
        for (JsonObject u : objects(r.store.users())) {
            likes += has(u, "likes", id) ? 1 : 0;
            collects += objects(array(u, "collects")).stream().anyMatch(c -> num(c, "collect_style") == 1 && num(c, "id") == id) ? 1 : 0;
        }
        d.addProperty("like_count", num(x, "like_count") + likes);
        d.addProperty("collect_count", num(x, "collect_count") + collects);
        String[][] names = {{"cta_id", "cta_name", "kouwei"}, {"cde_id", "cde_name", "nandu"}, {"cct_id", "cct_name", "time"},
                {"cp_id", "cp_name", "gongyi"}, {"cn_id", "cn_name", "fenliang"}};
        JsonObject labels = r.store.area("recipes").getAsJsonObject("labels");
        for (String[] n : names) {
            JsonElement v = labels.getAsJsonObject(n[2]).get(str(x, n[0]));
            d.addProperty(n[1], v == null ? "" : v.getAsString());
        }
        JsonArray main = new JsonArray();
        for (JsonObject i : mainIngredients(r, x)) {
            JsonObject o = pick(i, "i_name", "i_use", "i_id");
            o.addProperty("upload_status", num(i, "i_id") != 0 ? 1 : 0);
            o.add("associated_goods", goods(r, num(i, "i_id")));
            main.add(o);
        }
        d.add("main_ingredient", main);
        d.add("accessories", array(x, "accessories").deepCopy());
        JsonArray steps = new JsonArray();
        for (JsonObject s : objects(array(x, "cook_step"))) {
            JsonObject o = pick(s, "pic", "detail");
            if (!o.has("detail")) {
                o.addProperty("detail", "");
            }
            steps.add(o);
        }
        d.add("cook_step", steps);
        JsonArray works = new JsonArray();
        for (JsonObject w : objects(r.store.list("member", "works"))) {
            if (num(workDetail(r, w), "cook_id") == id) {
                JsonObject o = pick(w, "id", "img");
                JsonObject by = r.store.user(num(w, "user_id"));
                o.addProperty("user_nick", by == null ? "" : str(by, "user_nick"));
                o.addProperty("user_pic", by == null ? "" : str(by, "user_pic"));
                works.add(o);
            }
        }
        d.add("gourmet", works);
        // Related: other recipes sharing a category, most popular first.
        JsonArray related = new JsonArray();
        byDesc(all(r), "cook_popularity").stream()
                .filter(o -> num(o, "cook_id") != id && shared(array(o, "ct_ids"), array(x, "ct_ids")))
                .limit(6).forEach(o -> related.add(withAuthor(r, o)));
        d.add("relation_recipe", related);
        JsonObject g = find(r.store.list("shop", "goods"), "goods_id", num(x, "cookbook_goods_id"));
        if (g != null && array(g, "spec").size() > 0 && inStock(g)) {
            JsonObject cg = pick(g, "goods_id", "goods_name", "original_img", "shop_price", "sales_sum");
            cg.add("spec", specChoices(g));
            d.add("cookbook_goods", cg);
        }
        x.addProperty("cook_popularity", num(x, "cook_popularity") + 1);
        return ok("获取成功", d);
    }

    // 1013: the encyclopedia's ingredients with their pinyin (A-Z list) and the common ones.
    static JsonElement ingredients(Request r) {
        JsonArray all = new JsonArray();
        JsonArray common = new JsonArray();
        JsonObject spelling = r.store.area("recipes").getAsJsonObject("ingredient_spelling");
        JsonArray commonIds = r.store.list("recipes", "common_ingredients");
        for (JsonObject i : objects(r.store.list("discovery", "ingredients"))) {
            JsonObject o = pick(i, "i_id", "i_name", "url");
            JsonElement py = spelling == null ? null : spelling.get(str(i, "i_id"));
            o.addProperty("Material_Spelling", py == null ? "#" : py.getAsString());
            all.add(o);
            if (commonIds.contains(i.get("i_id"))) {
                common.add(o.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("ingredients_data", all);
        data.add("common_ingredients", common);
        return ok("获取成功", data);
    }

    // ---- likes -------------------------------------------------------------------------------

    // 1016: {o_id, action_type 1 like / 2 unlike, like_style 1}.
    static JsonElement like(Request r) {
        JsonObject u = r.user();
        int id = r.intParam("o_id", 0);
        if (recipe(r, id) == null) {
            return fail(400, "菜谱不存在");
        }
        JsonArray likes = array(u, "likes");
        JsonPrimitive p = new JsonPrimitive(id);
        if (r.intParam("action_type", 1) == 2) {
            return likes.remove(p) ? reply(200, "已取消点赞", null) : fail(400, "尚未点赞");
        }
        if (likes.contains(p)) {
            return fail(400, "已经点过赞了");
        }
        likes.add(p);
        JsonObject log = new JsonObject();
        log.addProperty("user_id", num(u, "user_id"));
        log.addProperty("like_style", 1);
        log.addProperty("o_id", id);
        log.addProperty("add_time", now());
        r.store.list("member", "likes").add(log);
        return reply(200, "点赞成功", null);
    }

    // ---- meals --------------------------------------------------------------------------------

    /** The recipes of meal m (1-5) planned for the day that is `back` days before today. */
    static JsonArray mealOf(Request r, int m, int back) {
        String meal = CoreRoutes.MEALS[m - 1];
        List<JsonObject> l = new ArrayList<>();
        all(r).stream().filter(x -> meal.equals(str(x, "meal"))).forEach(l::add);
        JsonArray a = new JsonArray();
        if (l.isEmpty()) {
            return a;
        }
        int start = (LocalDate.now().minusDays(back).getDayOfYear()) % l.size();
        for (int i = 0; i < Math.min(3, l.size()); i++) {
            a.add(pick(l.get((start + i) % l.size()), "cook_id", "cook_name", "cook_logo", "video_url"));
        }
        return a;
    }

    /** 1028's meal numbers as EatThreeDayActivity sends them (1 breakfast, 2 lunch, 3 dinner, 4 afternoon tea, 5 night) -> CoreRoutes.MEALS positions + 1. */
    static final int[] PATH_MEALS = {1, 2, 4, 3, 5};

    // 1028: <meal 1-5>?page&size: the meal's plan for the last seven days, newest first, one group a day.
    static JsonElement threeMeals(Request r) {
        int m = 0;
        try {
            m = Integer.parseInt(r.rest.replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException ignored) {
            // m stays 0
        }
        if (m < 1 || m > 5) {
            return fail(500, "没有该餐次");
        }
        List<JsonObject> days = new ArrayList<>();
        for (int back = 0; back < 7; back++) {
            JsonObject d = new JsonObject();
            d.addProperty("add_time", LocalDate.now().minusDays(back).toString());
            d.add("cook_id", mealOf(r, PATH_MEALS[m - 1], back));
            days.add(d);
        }
        return ok("获取成功", arr(page(days, r, 3)));
    }

    // 1060: tomorrow's plan, one group per meal.
    static JsonElement tomorrow(Request r) {
        JsonArray a = new JsonArray();
        for (int m = 1; m <= 5; m++) {
            JsonObject d = new JsonObject();
            d.addProperty("cb_name", MEAL_NAMES[m - 1]);
            d.add("cook_id", mealOf(r, m, -1));
            a.add(d);
        }
        return ok("获取成功", a);
    }

    // ---- works --------------------------------------------------------------------------------

    // 1029: {cook_id (linked recipe, 0 none), content, imgs: [base64 ...]}: a dish photo post; the
    // pictures are kept by StubServer and are the work's images (a work without any has a placeholder
    // on its card).
    static JsonElement publishWork(Request r) {
        JsonObject u = r.user();
        String content = r.str("content");
        if (content.isEmpty()) {
            return fail(400, "请输入内容");
        }
        JsonArray works = r.store.list("member", "works");
        JsonObject w = new JsonObject();
        int id = Store.nextId(works, "id");
        w.addProperty("id", id);
        w.addProperty("user_id", num(u, "user_id"));
        JsonArray imgs = new JsonArray();
        if (r.body.has("imgs") && r.body.get("imgs").isJsonArray()) {
            for (JsonElement b64 : r.body.getAsJsonArray("imgs")) {
                String pic = picture(b64, "work_" + id + "_" + imgs.size());
                if (!pic.isEmpty()) {
                    imgs.add(pic);
                }
            }
        }
        w.addProperty("img", imgs.size() > 0 ? imgs.get(0).getAsString() : "/img/work_" + id + ".png");
        w.addProperty("cook_name", content);
        w.addProperty("reading_volume", 0);
        w.addProperty("comment_count", 0);
        works.add(w);
        JsonObject detail = new JsonObject();
        detail.addProperty("cook_id", r.intParam("cook_id", 0));
        detail.addProperty("zan_count", 0);
        detail.addProperty("time", now().substring(0, 16));
        detail.addProperty("behind_Story", content);
        detail.add("img", imgs);
        workDetails(r).add(String.valueOf(id), detail);
        return reply(200, "发布成功", null);
    }

    static JsonObject workDetails(Request r) {
        JsonObject d = r.store.area("discovery");
        if (!d.has("work_details")) {
            d.add("work_details", new JsonObject());
        }
        return d.getAsJsonObject("work_details");
    }

    /** discovery.work_details of a work (linked recipe cook_id, zan_count, story, photos). */
    static JsonObject workDetail(Request r, JsonObject w) {
        JsonElement e = workDetails(r).get(str(w, "id"));
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    static JsonObject workCard(Request r, JsonObject w) {
        JsonObject o = pick(w, "id", "img", "cook_name", "reading_volume", "comment_count");
        JsonObject by = r.store.user(num(w, "user_id"));
        o.addProperty("user_nick", by == null ? "" : str(by, "user_nick"));
        o.addProperty("user_pic", by == null ? "" : str(by, "user_pic"));
        o.addProperty("like_count", num(workDetail(r, w), "zan_count"));
        return o;
    }

    // ---- other lists --------------------------------------------------------------------------

    // 1055: ?page&size or ?keywords&page&size: recipes a dish photo can be linked to.
    static JsonElement relation(Request r) {
        String k = r.str("keywords");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all(r)) {
            if (k.isEmpty() || str(x, "cook_name").contains(k)) {
                l.add(pick(x, "cook_id", "cook_name", "cook_logo"));
            }
        }
        return ok("获取成功", arr(page(l, r, 15)));
    }

    // 2033: the new home page.
    static JsonElement newHome(Request r) {
        JsonObject home = CoreRoutes.homeList(r).getAsJsonObject().getAsJsonObject("data");
        JsonObject data = new JsonObject();
        data.add("three_meals", home.get("three_meals"));
        data.add("banner", r.store.list("recipes", "banners").deepCopy());
        JsonArray gourmet = new JsonArray();
        List<JsonObject> works = objects(r.store.list("member", "works"));
        for (int i = works.size() - 1; i >= 0 && gourmet.size() < 6; i--) {
            gourmet.add(workCard(r, works.get(i)));
        }
        data.add("gourmet", gourmet);
        JsonArray topics = new JsonArray();
        for (JsonObject t : objects(r.store.list("discovery", "topics"))) {
            JsonObject o = pick(t, "topic_id", "topic_title", "topic_logo");
            o.addProperty("reading_volume", str(t, "reading_volume").isEmpty() ? "0" : str(t, "reading_volume"));
            o.addProperty("collect_count", str(t, "collect_count").isEmpty() ? "0" : str(t, "collect_count"));
            topics.add(o);
        }
        data.add("topic", topics);
        data.add("hot_special", r.store.list("recipes", "hot_special").deepCopy());
        return ok("获取成功", data);
    }

    // 2034: ?page&size: the latest recipes, with a goods card after every fourth.
    static JsonElement latest(Request r) {
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> goods = objects(r.store.list("shop", "goods"));
        int g = 0;
        for (JsonObject x : newest(all(r))) {
            JsonObject o = withAuthor(r, x);
            o.addProperty("type", 1);
            l.add(o);
            if (l.size() % 5 == 4 && g < goods.size()) {
                JsonObject c = pick(goods.get(g++), "goods_id", "goods_name", "shop_price", "original_img");
                c.addProperty("type", 2);
                l.add(c);
            }
        }
        return ok("获取成功", arr(page(l, r.intParam("page", 1), r.intParam("size", 8))));
    }

    // 2035: {user_id}: another user's header.
    static JsonElement otherUser(Request r) {
        JsonObject u = r.store.user(r.intParam("user_id", 0));
        if (u == null) {
            return fail(404, "用户不存在");
        }
        int fans = 0;
        for (JsonObject o : objects(r.store.users())) {
            fans += MemberRoutes.follows(o, num(u, "user_id")) ? 1 : 0;
        }
        JsonObject d = pick(u, "user_nick", "user_pic", "user_location", "user_signature");
        JsonObject count = new JsonObject();
        count.addProperty("fans_count", fans);
        count.addProperty("focus_count", array(u, "follows").size());
        d.add("count", count);
        JsonObject me = r.userOrNull();
        d.addProperty("is_focus", me != null && MemberRoutes.follows(me, num(u, "user_id")));
        return ok("获取成功", d);
    }

    static JsonObject counted(List<JsonObject> l, Request r) {
        JsonObject o = ok("获取成功", arr(page(l, r, 10)));
        o.addProperty("count", l.size());
        return o;
    }

    // 2036: {user_id, page, size}: recipes by that user, newest first.
    static JsonElement otherRecipes(Request r) {
        int id = r.intParam("user_id", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : newest(all(r))) {
            if (num(x, "user_id") == id) {
                l.add(pick(x, "cook_id", "cook_logo", "cook_name", "cook_popularity"));
            }
        }
        return counted(l, r);
    }

    // 2037: {user_id, page, size}: that user's works, newest first.
    static JsonElement otherWorks(Request r) {
        int id = r.intParam("user_id", 0);
        List<JsonObject> l = new ArrayList<>();
        List<JsonObject> all = objects(r.store.list("member", "works"));
        for (int i = all.size() - 1; i >= 0; i--) {
            if (num(all.get(i), "user_id") == id) {
                l.add(workCard(r, all.get(i)));
            }
        }
        return counted(l, r);
    }

    // 2038: {user_id, page, size, collect_style 1 recipes / 4 topics}: that user's favourites.
    static JsonElement otherCollects(Request r) {
        JsonObject u = r.store.user(r.intParam("user_id", 0));
        if (u == null) {
            return fail(404, "用户不存在");
        }
        int style = r.intParam("collect_style", 1);
        List<JsonObject> l = new ArrayList<>();
        int recipes = 0;
        int topics = 0;
        for (JsonObject c : MemberRoutes.newestFirst(objects(array(u, "collects")), "time")) {
            recipes += num(c, "collect_style") == 1 ? 1 : 0;
            topics += num(c, "collect_style") == 4 ? 1 : 0;
            if (num(c, "collect_style") != style) {
                continue;
            }
            JsonObject x = style == 1 ? recipe(r, num(c, "id")) : find(r.store.list("discovery", "topics"), "topic_id", num(c, "id"));
            if (x != null) {
                l.add(style == 1 ? pick(x, "cook_id", "cook_logo", "cook_name", "cook_popularity") : pick(x, "topic_id", "topic_logo", "topic_title"));
            }
        }
        JsonObject o = counted(l, r);
        o.addProperty("collect_recipes_count", recipes);
        o.addProperty("collect_topic_count", topics);
        return o;
    }

    // ---- upload -------------------------------------------------------------------------------

    // 2042: {Title, FileName, Description}: where a recipe video goes (the VOD upload stand-in
    // puts it to UploadAddress with its UploadAuth); the VideoId is kept for 1010.
    static JsonElement uploadInfo(Request r) {
        JsonObject u = r.user();
        JsonArray uploads = r.store.list("recipes", "uploads");
        JsonObject up = new JsonObject();
        String id = "video-" + (uploads.size() + 1);
        up.addProperty("VideoId", id);
        up.addProperty("user_id", num(u, "user_id"));
        up.addProperty("FileName", r.str("FileName"));
        up.addProperty("UploadAuth", "vod-auth-" + id + "-" + num(u, "user_id"));
        uploads.add(up);
        JsonObject d = new JsonObject();
        d.addProperty("VideoId", id);
        d.addProperty("UploadAddress", "http://" + r.host + "/vod/" + id);
        d.addProperty("UploadAuth", str(up, "UploadAuth"));
        return ok("获取成功", d);
    }

    // vod/<VideoId>?UploadAuth=...: the video file itself (the body); served as /img/<VideoId>.mp4.
    static JsonElement uploadVideo(Request r) {
        JsonObject up = null;
        for (JsonObject x : objects(r.store.list("recipes", "uploads"))) {
            up = str(x, "VideoId").equals(r.rest) ? x : up;
        }
        if (up == null || !str(up, "UploadAuth").equals(r.str("UploadAuth"))) {
            return fail(403, "上传凭证无效");
        }
        StubServer.storeImage(r.rest + ".mp4", r.bytes);
        return reply(200, "上传成功", null);
    }

    /** A Base64 JPEG the app sent (StringUtils.bitmaptoString), kept by StubServer; "" for none. */
    static String picture(JsonElement b64, String name) {
        return b64 == null || !b64.isJsonPrimitive() || b64.getAsString().isEmpty() ? ""
                : StubServer.storeImage(name + ".jpg", Base64.getMimeDecoder().decode(b64.getAsString()));
    }

    // 1010: a new recipe, stored like the seeded ones; its pictures are kept as the app sent them.
    static JsonElement upload(Request r) {
        JsonObject u = r.user();
        String name = r.str("cook_name");
        if (name.isEmpty()) {
            return fail(400, "请输入菜谱名称");
        }
        JsonArray main = r.body.has("main_ingredient") && r.body.get("main_ingredient").isJsonArray() ? r.body.getAsJsonArray("main_ingredient") : new JsonArray();
        if (objects(main).stream().noneMatch(i -> !str(i, "i_name").trim().isEmpty())) {
            return fail(400, "请至少填写一种主料");
        }
        for (String[] label : LABELS) {
            if (r.intParam(label[0], 0) == 0) {
                return fail(400, "请选择标签");
            }
        }
        String video = "";
        if (!r.str("video_id").isEmpty()) {
            JsonObject up = null;
            for (JsonObject x : objects(r.store.list("recipes", "uploads"))) {
                if (str(x, "VideoId").equals(r.str("video_id")) && num(x, "user_id") == num(u, "user_id")) {
                    up = x;
                }
            }
            if (up == null) {
                return fail(400, "视频不存在");
            }
            video = "/img/" + r.str("video_id") + ".mp4";
        }
        JsonArray recipes = r.store.list("recipes", "recipes");
        int id = Store.nextId(recipes, "cook_id");
        JsonObject x = new JsonObject();
        x.addProperty("cook_id", id);
        x.addProperty("user_id", num(u, "user_id"));
        x.addProperty("cook_name", name);
        String logo = picture(r.body.get("cook_logo"), "recipe_" + id);
        x.addProperty("cook_logo", logo.isEmpty() ? "/img/recipe_" + id + ".png" : logo);
        x.addProperty("cook_logo_describe", r.str("cook_logo_describe"));
        x.addProperty("video_url", video);
        x.addProperty("comment_count", 0);
        x.addProperty("collect_count", 0);
        x.addProperty("cook_popularity", 0);
        x.addProperty("Our_Ratings", 0);
        for (String[] label : LABELS) {
            x.addProperty(label[0], r.intParam(label[0], 0));
        }
        // cook_label carries positions in assets/foodclassify.json; recipes.classify maps them to food2.json ids.
        JsonArray ct = new JsonArray();
        JsonArray classify = r.store.list("recipes", "classify");
        if (r.body.has("cook_label") && r.body.get("cook_label").isJsonArray()) {
            for (JsonObject l : objects(r.body.getAsJsonArray("cook_label"))) {
                int first = num(l, "ct_pid");
                int second = num(l, "ct_id");
                if (first >= 0 && first < classify.size() && second >= 0 && second < classify.get(first).getAsJsonArray().size()) {
                    ct.add(classify.get(first).getAsJsonArray().get(second));
                }
            }
        }
        x.add("ct_ids", ct);
        // Main ingredients known to the encyclopedia go to discovery.recipe_ingredients, the others stay free text.
        JsonArray known = new JsonArray();
        JsonArray free = new JsonArray();
        for (JsonObject i : objects(main)) {
            String n = str(i, "i_name").trim();
            JsonObject k = null;
            for (JsonObject e : objects(r.store.list("discovery", "ingredients"))) {
                k = str(e, "i_name").equals(n) ? e : k;
            }
            JsonObject o = new JsonObject();
            if (k != null) {
                o.addProperty("i_id", num(k, "i_id"));
                o.addProperty("i_use", str(i, "i_use"));
                known.add(o);
            } else if (!n.isEmpty()) {
                o.addProperty("i_id", 0);
                o.addProperty("i_name", n);
                o.addProperty("i_use", str(i, "i_use"));
                free.add(o);
            }
        }
        JsonObject ri = r.store.area("discovery");
        if (!ri.has("recipe_ingredients")) {
            ri.add("recipe_ingredients", new JsonObject());
        }
        ri.getAsJsonObject("recipe_ingredients").add(String.valueOf(id), known);
        x.add("main_ingredient", free);
        JsonArray acc = new JsonArray();
        if (r.body.has("accessories") && r.body.get("accessories").isJsonArray()) {
            for (JsonObject i : objects(r.body.getAsJsonArray("accessories"))) {
                if (!str(i, "i_name").trim().isEmpty()) {
                    acc.add(pick(i, "i_name", "i_use"));
                }
            }
        }
        x.add("accessories", acc);
        JsonArray steps = new JsonArray();
        int n = 0;
        if (r.body.has("cook_step") && r.body.get("cook_step").isJsonArray()) {
            for (JsonObject s : objects(r.body.getAsJsonArray("cook_step"))) {
                n++;
                JsonObject o = new JsonObject();
                o.addProperty("pic", picture(s.get("cook_step_pic"), "recipe_" + id + "_step_" + n));
                o.addProperty("detail", str(s, "step_detail"));
                o.addProperty("time", str(s, "step_time"));
                o.addProperty("material", str(s, "step_material"));
                steps.add(o);
            }
        }
        x.add("cook_step", steps);
        JsonArray pics = new JsonArray();
        if (r.body.has("cook_product_pic") && r.body.get("cook_product_pic").isJsonArray()) {
            for (JsonElement b64 : r.body.getAsJsonArray("cook_product_pic")) {
                String pic = picture(b64, "recipe_" + id + "_product_" + (pics.size() + 1));
                if (!pic.isEmpty()) {
                    pics.add(pic);
                }
            }
        }
        x.add("cook_product_pic", pics);
        x.addProperty("cook_jiqiao", r.str("cook_jiqiao"));
        x.addProperty("add_time", now());
        recipes.add(x);
        return reply(UPLOAD_OK, "上传成功", null);
    }

    // ---- videos -------------------------------------------------------------------------------

    // 2043: {cook_id, page, num}: recipes with a video, the asked one first.
    static JsonElement videos(Request r) {
        int first = r.intParam("cook_id", -1);
        List<JsonObject> l = new ArrayList<>();
        JsonObject x = recipe(r, first);
        if (x != null && !str(x, "video_url").isEmpty()) {
            l.add(x);
        }
        for (JsonObject o : byDesc(all(r), "cook_popularity")) {
            if (!str(o, "video_url").isEmpty() && o != x) {
                l.add(o);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : page(l, r.intParam("page", 1), r.intParam("num", 5))) {
            a.add(pick(o, "cook_id", "cook_name", "cook_logo", "video_url"));
        }
        return ok("获取成功", a);
    }
}
