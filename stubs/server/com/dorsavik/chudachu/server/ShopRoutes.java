// Part of the replacement backend (see StubServer): the shop. Data in seed.json's "shop" section
// (goods with spec and spec_goods_price, categories, banners, hot keywords, pick-up points, and the
// seeded carts and addresses, which move into their users at start). Per-user state: user.cart rows
// {id, goods_id, spec_key, goods_num, selected} (listed by CoreRoutes' 2005), user.addresses.
// Flags (utils/GetJsonUtils.java): 1068/2003 goods list, 2008 goods detail, 2009 search page,
// 1070 categories, 2045 category groups, 2004 add to cart, 2006 change quantity, 2007 delete,
// 2012 select, 2025 clear invalid, 2001 addresses, 2002 delete address, 2000 save address,
// 2023 pick-up points, 1059 exchange points for a product.
package com.dorsavik.chudachu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.dorsavik.chudachu.server.CoreRoutes.objects;
import static com.dorsavik.chudachu.server.StubServer.fail;
import static com.dorsavik.chudachu.server.StubServer.ok;
import static com.dorsavik.chudachu.server.StubServer.reply;
import static com.dorsavik.chudachu.server.Store.array;
import static com.dorsavik.chudachu.server.Store.find;
import static com.dorsavik.chudachu.server.Store.nextId;
import static com.dorsavik.chudachu.server.Store.num;
import static com.dorsavik.chudachu.server.Store.str;

public class ShopRoutes {

    static final String[] GOODS_CARD = {"goods_id", "goods_name", "goods_remark", "shop_price", "market_price", "original_img",
            "store_count", "sales_sum", "virtual_sales_sum", "spec", "spec_goods_price"};
    static final String[] ADDRESS_TEXT = {"consignee", "mobile", "province", "city", "district", "position", "address", "longitude", "latitude"};
    static final String[] ADDRESS_IDS = {"province_id", "city_id", "district_id"};

    public static void register(StubServer s) {
        Store st = s.store;
        // The seeded carts and addresses belong to their users.
        for (Map.Entry<String, JsonElement> e : st.area("shop").getAsJsonObject("carts").entrySet()) {
            JsonObject u = st.user(Integer.parseInt(e.getKey()));
            if (u != null) {
                u.add("cart", e.getValue().deepCopy());
            }
        }
        for (Map.Entry<String, JsonElement> e : st.area("shop").getAsJsonObject("addresses").entrySet()) {
            JsonObject u = st.user(Integer.parseInt(e.getKey()));
            if (u != null) {
                u.add("addresses", e.getValue().deepCopy());
            }
        }
        s.route("api/v2/goods/get_goods_list", ShopRoutes::goodsList);
        s.route("api/v2/goods/get_goods_detail", ShopRoutes::goodsDetail);
        s.route("api/v2/goods/get_search_data", ShopRoutes::searchData);
        s.route("api/v2/goods/get_category_goods_list", ShopRoutes::categories);
        s.route("api/v2/index/get_goods_select", ShopRoutes::categoryGroups);
        s.route("api/v2/cart/addGoodsToCart", ShopRoutes::addToCart);
        s.route("api/v2/cart/changeNum", ShopRoutes::changeNum);
        s.route("api/v2/cart/delete", ShopRoutes::deleteCart);
        s.route("api/v2/cart/selected", ShopRoutes::selectCart);
        s.route("api/v2/cart/clearInvalid", ShopRoutes::clearInvalid);
        s.route("api/v2/UserAddress", ShopRoutes::addresses);
        s.prefix("api/v2/address/delete/", ShopRoutes::deleteAddress);
        s.route("api/v2/createOrUpdateAddress", ShopRoutes::saveAddress);
        s.route("api/v2/index/get_shops", r -> ok("获取成功", r.store.list("shop", "pickup_points").deepCopy()));
        s.route("api/v1/Exchange/buy_product", ShopRoutes::exchange);
    }

    static JsonArray goods(Store st) {
        return st.list("shop", "goods");
    }

    static JsonObject card(JsonObject g) {
        return CoreRoutes.pick(g, GOODS_CARD);
    }

    /** The category ids that category_id stands for: itself and its second-level ids. */
    static List<Integer> categoryIds(Store st, int id) {
        List<Integer> ids = new ArrayList<>();
        ids.add(id);
        for (JsonObject c : objects(st.list("shop", "categories"))) {
            if (num(c, "id") == id) {
                for (JsonObject t : objects(array(c, "tmenu"))) {
                    ids.add(num(t, "id"));
                }
            }
        }
        return ids;
    }

    // 1068 / 2003: goods on sale, filtered by category_id, is_special, is_new, is_package and
    // keywords, sorted by sort_name (sales_sum, click_count, store_count, rand), paged by page/size.
    static JsonElement goodsList(Request r) {
        List<JsonObject> list = new ArrayList<>();
        List<Integer> cats = r.param("category_id") == null ? null : categoryIds(r.store, r.intParam("category_id", 0));
        String keywords = r.str("keywords");
        for (JsonObject g : objects(goods(r.store))) {
            if (num(g, "is_on_sale") != 1
                    || cats != null && !cats.contains(num(g, "cat_id"))
                    || r.intParam("is_special", 0) == 1 && num(g, "is_special") != 1
                    || r.intParam("is_new", 0) == 1 && num(g, "is_new") != 1
                    || r.intParam("is_package", 0) == 1 && num(g, "is_package") != 1
                    || !keywords.isEmpty() && !(str(g, "goods_name") + str(g, "goods_remark")).contains(keywords)) {
                continue;
            }
            list.add(g);
        }
        sort(r, list);
        if (r.param("page") != null) {
            int size = Math.max(1, r.intParam("size", 10));
            int from = Math.min(list.size(), Math.max(0, r.intParam("page", 1) - 1) * size);
            list = list.subList(from, Math.min(list.size(), from + size));
        }
        JsonArray data = new JsonArray();
        list.forEach(g -> data.add(card(g)));
        return ok("获取成功", data);
    }

    /** Sorts by sort_name: rand, sales_sum (real + virtual), click_count or store_count, highest first. */
    static void sort(Request r, List<JsonObject> list) {
        String sort = r.str("sort_name");
        if (sort.equals("rand")) {
            Collections.shuffle(list, r.store.random);
        } else if (sort.equals("sales_sum")) {
            list.sort(Comparator.comparingInt((JsonObject g) -> num(g, "sales_sum") + num(g, "virtual_sales_sum")).reversed());
        } else if (sort.equals("click_count") || sort.equals("store_count")) {
            list.sort(Comparator.comparingInt((JsonObject g) -> num(g, sort)).reversed());
        }
    }

    // 2008: {goods_details, spec, spec_goods_price, package_goods}.
    static JsonElement goodsDetail(Request r) {
        JsonObject g = find(goods(r.store), "goods_id", r.intParam("goods_id", 0));
        if (g == null || num(g, "is_on_sale") != 1) {
            return fail(400, "商品不存在或已下架");
        }
        g.addProperty("click_count", num(g, "click_count") + 1);
        JsonObject data = new JsonObject();
        data.add("goods_details", CoreRoutes.pick(g, "goods_id", "goods_name", "goods_remark", "shop_price", "market_price",
                "original_img", "store_count", "sales_sum", "virtual_sales_sum", "is_package"));
        data.add("spec", array(g, "spec").deepCopy());
        data.add("spec_goods_price", g.getAsJsonObject("spec_goods_price").deepCopy());
        data.add("package_goods", g.has("package_goods") ? g.get("package_goods").deepCopy() : new JsonObject());
        return ok("获取成功", data);
    }

    // 2009: hot keywords and the best-selling goods as recommendations.
    static JsonElement searchData(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : objects(goods(r.store))) {
            if (num(g, "is_on_sale") == 1 && num(g, "is_package") == 0) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject g) -> num(g, "sales_sum") + num(g, "virtual_sales_sum")).reversed());
        JsonArray rec = new JsonArray();
        list.stream().limit(4).forEach(g -> rec.add(card(g)));
        JsonObject data = new JsonObject();
        data.add("hot_keywords", r.store.list("shop", "hot_keywords").deepCopy());
        data.add("recommend_goods_list", rec);
        return ok("获取成功", data);
    }

    // 1070: banners and the category tree.
    static JsonElement categories(Request r) {
        JsonObject data = new JsonObject();
        data.add("banner_list", r.store.list("shop", "banners").deepCopy());
        data.add("category_list", r.store.list("shop", "categories").deepCopy());
        return ok("获取成功", data);
    }

    // 2045: one group per second-level category of category_id (or the category itself when it
    // has none), each with its goods on sale, sorted by sort_name like 1068. Before the user has
    // picked a category the app sends 0: that is the first category.
    static JsonElement categoryGroups(Request r) {
        int id = r.intParam("category_id", 0);
        if (id == 0 && r.store.list("shop", "categories").size() > 0) {
            id = num(r.store.list("shop", "categories").get(0).getAsJsonObject(), "id");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : objects(r.store.list("shop", "categories"))) {
            List<Integer> ids = categoryIds(r.store, num(c, "id"));
            if (!ids.contains(id)) {
                continue;
            }
            List<JsonObject> groups = objects(array(c, "tmenu"));
            if (groups.isEmpty()) {
                groups = Collections.singletonList(c);
            }
            for (JsonObject t : groups) {
                if (num(t, "id") != id && num(c, "id") != id) {
                    continue;
                }
                List<JsonObject> inGroup = new ArrayList<>();
                for (JsonObject g : objects(goods(r.store))) {
                    if (num(g, "is_on_sale") == 1 && num(g, "cat_id") == num(t, "id")) {
                        inGroup.add(g);
                    }
                }
                sort(r, inGroup);
                JsonArray gs = new JsonArray();
                inGroup.forEach(g -> gs.add(card(g)));
                JsonObject group = new JsonObject();
                group.addProperty("title", str(t, "name"));
                group.addProperty("image", str(c, "image"));
                group.add("goods", gs);
                data.add(group);
            }
        }
        return ok("获取成功", data);
    }

    // ---- cart ---------------------------------------------------------------------------------

    /** The spec_goods_price key of goods g whose entry has this item_id; "" when g has no specs. */
    static String specKey(JsonObject g, int itemId) {
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("spec_goods_price").entrySet()) {
            if (num(e.getValue().getAsJsonObject(), "item_id") == itemId) {
                return e.getKey();
            }
        }
        return null;
    }

    static int stock(JsonObject g, String specKey) {
        return specKey.isEmpty() ? num(g, "store_count") : num(g.getAsJsonObject("spec_goods_price").getAsJsonObject(specKey), "store_count");
    }

    // 2004: {goods_id, goods_num, item_id} or a package {goods_id, goods_num, item_id, package_goods[]}.
    static JsonElement addToCart(Request r) {
        JsonObject user = r.user();
        JsonObject g = find(goods(r.store), "goods_id", r.intParam("goods_id", 0));
        if (g == null || num(g, "is_on_sale") != 1) {
            return fail(400, "商品不存在或已下架");
        }
        int n = r.intParam("goods_num", 1);
        if (n < 1) {
            return fail(400, "购买数量不能小于1");
        }
        String key = "";
        if (array(g, "spec").size() > 0) {
            key = specKey(g, r.intParam("item_id", 0));
            if (key == null) {
                return fail(400, "请选择商品规格");
            }
        }
        JsonArray pkg = r.body.has("package_goods") && r.body.get("package_goods").isJsonArray() ? r.body.getAsJsonArray("package_goods") : new JsonArray();
        if (num(g, "is_package") == 1) {
            int groups = g.getAsJsonObject("package_goods").size();
            if (pkg.size() != groups) {
                return fail(400, "请每组选择一样商品");
            }
        }
        JsonArray cart = array(user, "cart");
        JsonObject row = null;
        for (JsonObject c : objects(cart)) {
            if (num(c, "goods_id") == num(g, "goods_id") && str(c, "spec_key").equals(key)
                    && String.valueOf(c.get("package_goods")).equals(String.valueOf(pkg.size() > 0 ? pkg : null))) {
                row = c;
            }
        }
        int total = n + (row == null ? 0 : num(row, "goods_num"));
        if (total > stock(g, key)) {
            return fail(400, "库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId(cart, "id"));
            row.addProperty("goods_id", num(g, "goods_id"));
            row.addProperty("spec_key", key);
            row.addProperty("selected", 1);
            if (pkg.size() > 0) {
                row.add("package_goods", pkg.deepCopy());
            }
            cart.add(row);
        }
        row.addProperty("goods_num", total);
        return reply(200, "加入购物车成功", null);
    }

    static JsonObject cartRow(Request r, JsonObject user) {
        return find(array(user, "cart"), "id", r.intParam("cart_id", 0));
    }

    // 2006: {cart_id, goods_num}.
    static JsonElement changeNum(Request r) {
        JsonObject user = r.user();
        JsonObject row = cartRow(r, user);
        if (row == null) {
            return fail(400, "购物车中没有该商品");
        }
        int n = r.intParam("goods_num", 0);
        if (n < 1) {
            return fail(400, "购买数量不能小于1");
        }
        JsonObject g = find(goods(r.store), "goods_id", num(row, "goods_id"));
        if (g == null || n > stock(g, str(row, "spec_key"))) {
            return fail(400, "库存不足");
        }
        row.addProperty("goods_num", n);
        return reply(200, "修改成功", null);
    }

    // 2007: {carts_id: [id, ...]}.
    static JsonElement deleteCart(Request r) {
        JsonObject user = r.user();
        JsonArray ids = r.body.has("carts_id") && r.body.get("carts_id").isJsonArray() ? r.body.getAsJsonArray("carts_id") : new JsonArray();
        if (ids.size() == 0) {
            return fail(400, "请选择要删除的商品");
        }
        JsonArray cart = array(user, "cart");
        for (JsonElement id : ids) {
            cart.remove(find(cart, "id", id.getAsLong()));
        }
        return reply(200, "删除成功", null);
    }

    // 2012: {status "1"/"0", cart_id (absent = every row)}.
    static JsonElement selectCart(Request r) {
        JsonObject user = r.user();
        int status = r.intParam("status", 0) == 1 ? 1 : 0;
        if (r.param("cart_id") != null) {
            JsonObject row = cartRow(r, user);
            if (row == null) {
                return fail(400, "购物车中没有该商品");
            }
            row.addProperty("selected", status);
        } else {
            for (JsonObject c : objects(array(user, "cart"))) {
                c.addProperty("selected", status);
            }
        }
        return reply(200, "操作成功", null);
    }

    // 2025: drops rows whose goods is gone or off sale.
    static JsonElement clearInvalid(Request r) {
        JsonObject user = r.user();
        JsonArray cart = array(user, "cart");
        JsonArray keep = new JsonArray();
        for (JsonObject c : objects(cart)) {
            JsonObject g = find(goods(r.store), "goods_id", num(c, "goods_id"));
            if (g != null && num(g, "is_on_sale") == 1) {
                keep.add(c);
            }
        }
        if (keep.size() == cart.size()) {
            return fail(400, "没有失效商品");
        }
        user.add("cart", keep);
        return reply(200, "已清空失效商品", null);
    }

    // ---- addresses ----------------------------------------------------------------------------

    // 2001: the user's addresses, default first; none gives a reply without "data".
    static JsonElement addresses(Request r) {
        JsonArray list = array(r.user(), "addresses");
        if (list.size() == 0) {
            return reply(200, "暂无收货地址", null);
        }
        List<JsonObject> l = objects(list);
        l.sort(Comparator.comparingInt((JsonObject a) -> num(a, "is_default")).reversed());
        JsonArray data = new JsonArray();
        l.forEach(a -> data.add(a.deepCopy()));
        return ok("获取成功", data);
    }

    // 2002: api/v2/address/delete/<address_id>.
    static JsonElement deleteAddress(Request r) {
        JsonArray list = array(r.user(), "addresses");
        JsonObject a;
        try {
            a = find(list, "address_id", Long.parseLong(r.rest.replace("/", "")));
        } catch (NumberFormatException e) {
            a = null;
        }
        if (a == null) {
            return fail(400, "地址不存在");
        }
        list.remove(a);
        if (num(a, "is_default") == 1 && list.size() > 0) {
            list.get(0).getAsJsonObject().addProperty("is_default", 1);
        }
        return reply(200, "删除成功", null);
    }

    // 2000: creates an address, or updates address_id; empty region fields keep the stored ones.
    static JsonElement saveAddress(Request r) {
        JsonArray list = array(r.user(), "addresses");
        if (r.str("consignee").isEmpty()) {
            return fail(400, "请输入收货人姓名");
        }
        if (!r.str("mobile").matches("1\\d{10}")) {
            return fail(400, "请输入正确的手机号码");
        }
        JsonObject a;
        if (r.param("address_id") != null) {
            a = find(list, "address_id", r.intParam("address_id", 0));
            if (a == null) {
                return fail(400, "地址不存在");
            }
        } else {
            if (r.str("position").isEmpty()) {
                return fail(400, "请选择所在位置");
            }
            a = new JsonObject();
            a.addProperty("address_id", nextId(list, "address_id"));
            list.add(a);
        }
        for (String k : ADDRESS_TEXT) {
            if (!r.str(k).isEmpty() || !a.has(k)) {
                a.addProperty(k, r.str(k));
            }
        }
        for (String k : ADDRESS_IDS) {
            if (!r.str(k).isEmpty() || !a.has(k)) {
                a.addProperty(k, r.intParam(k, 0));
            }
        }
        boolean makeDefault = r.intParam("is_default", 0) == 1 || list.size() == 1;
        if (makeDefault) {
            for (JsonObject o : objects(list)) {
                o.addProperty("is_default", 0);
            }
        }
        a.addProperty("is_default", makeDefault ? 1 : num(a, "is_default"));
        return reply(200, "保存成功", null);
    }

    // ---- points exchange ----------------------------------------------------------------------

    // 1059: {address_user, address_phone, address, shop_integral, product_id}; the product is one of
    // discovery.products (id, name, shop_integral, store_count); the price is the product's own.
    static JsonElement exchange(Request r) {
        JsonObject user = r.user();
        if (r.str("address_user").isEmpty() || r.str("address").isEmpty()) {
            return fail(400, "请先选择收货地址");
        }
        JsonObject p = find(r.store.list("discovery", "products"), "id", r.intParam("product_id", 0));
        if (p == null) {
            return fail(400, "兑换商品不存在");
        }
        if (num(p, "store_count") < 1) {
            return fail(400, "该商品已兑完");
        }
        int price = num(p, "shop_integral");
        if (num(user, "points") < price) {
            return fail(400, "积分不足，兑换失败");
        }
        user.addProperty("points", num(user, "points") - price);
        p.addProperty("store_count", num(p, "store_count") - 1);
        JsonObject record = new JsonObject();
        record.addProperty("product_id", num(p, "id"));
        record.addProperty("name", str(p, "name"));
        record.addProperty("shop_integral", price);
        record.addProperty("consignee", r.str("address_user"));
        record.addProperty("mobile", r.str("address_phone"));
        record.addProperty("address", r.str("address"));
        array(user, "exchanges").add(record);
        return reply(200, "兑换成功，消耗" + price + "积分", null);
    }
}
