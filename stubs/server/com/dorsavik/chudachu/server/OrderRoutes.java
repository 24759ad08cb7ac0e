// Part of the replacement backend (see StubServer): the shop home, check-out, orders, refunds and
// coupons. Data in seed.json's "orders" section (home banners, shipping fee, points rule, coupons to
// receive, the red packet, and the seeded coupons and orders, which move into their users at start).
// Per-user state: user.orders (order_status is the text the app shows: 待付款, 待收货, 已完成, 已取消),
// user.coupons {id, template_id, name, money, condition, use_end_time, status 0 unused / 1 used},
// user.points, user.bonus (coins).
// Flags (utils/GetJsonUtils.java): 1069 shop home, 2011 receive coupons, 2010 my coupons, 2013/2019
// confirm (buy now / cart), 2014 place order, 2015 order list, 2021 order status, 2016 confirm
// receipt, 2017 buy again, 2020 cancel, 2032 delete order, 2018 order detail, 2022 red packet,
// 2030 apply for a refund, 2031 refund detail, 2032 (GET) withdraw a refund.
// Payment goes through the WeChat Pay / Alipay stand-ins, which answer unpaid: orders stay 待付款
// until they time out (then 已取消).
package com.dorsavik.chudachu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.dorsavik.chudachu.server.CoreRoutes.objects;
import static com.dorsavik.chudachu.server.CoreRoutes.pick;
import static com.dorsavik.chudachu.server.StubServer.fail;
import static com.dorsavik.chudachu.server.StubServer.ok;
import static com.dorsavik.chudachu.server.StubServer.reply;
import static com.dorsavik.chudachu.server.Store.array;
import static com.dorsavik.chudachu.server.Store.dbl;
import static com.dorsavik.chudachu.server.Store.find;
import static com.dorsavik.chudachu.server.Store.nextId;
import static com.dorsavik.chudachu.server.Store.num;
import static com.dorsavik.chudachu.server.Store.str;

public class OrderRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String UNPAID = "待付款", SHIPPING = "待收货", DONE = "已完成", CANCELLED = "已取消";
    /** Refund states as RefundActivity shows them. */
    static final int REFUND_OK = 1, REFUND_REVIEW = 3, REFUND_WITHDRAWN = 4;

    public static void register(StubServer s) {
        Store st = s.store;
        // The seeded coupons and orders belong to their users.
        for (String key : new String[]{"coupons", "orders"}) {
            JsonObject seeded = st.area("orders").has("user_" + key) ? st.area("orders").getAsJsonObject("user_" + key) : new JsonObject();
            for (Map.Entry<String, JsonElement> e : seeded.entrySet()) {
                JsonObject u = st.user(Integer.parseInt(e.getKey()));
                if (u != null) {
                    u.add(key, e.getValue().deepCopy());
                }
            }
        }
        s.route("api/v2/index/index_get", OrderRoutes::home);
        s.route("api/v2/coupon/receive", OrderRoutes::receiveCoupons);
        s.route("api/v2/coupon/getMyCoupons", OrderRoutes::myCoupons);
        s.route("api/v2/order/confirm", OrderRoutes::confirm);
        s.route("api/v2/order/placeOrder", OrderRoutes::placeOrder);
        s.prefix("api/v2/order/order_list/", OrderRoutes::orderList);
        s.route("api/v2/order/order_status", OrderRoutes::orderStatus);
        s.route("api/v2/order/confirm_receipt", OrderRoutes::confirmReceipt);
        s.route("api/v2/order/one_more", OrderRoutes::oneMore);
        s.route("api/v2/order/cancellation", OrderRoutes::cancel);
        s.route("api/v2/order/delete", OrderRoutes::delete);
        s.route("api/v2/order/order_detail", OrderRoutes::detail);
        s.route("api/v2/coupon/create_pocket_coupon", OrderRoutes::pocket);
        s.route("api/v2/order/initiateRefund", OrderRoutes::applyRefund);
        s.prefix("api/v2/UserRefund/RefundDetail/", OrderRoutes::refundDetail);
        s.prefix("api/v2/UserRefund/CancellationRefund/", OrderRoutes::withdrawRefund);
    }

    static JsonObject cfg(Request r) {
        return r.store.area("orders");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static double round(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    // ---- shop home and coupons ----------------------------------------------------------------

    // 1069: banners, adverts, first-level categories, a market strip per category, new goods.
    static JsonElement home(Request r) {
        JsonObject home = cfg(r).getAsJsonObject("home");
        JsonArray cats = new JsonArray();
        JsonArray market = new JsonArray();
        for (JsonObject c : objects(r.store.list("shop", "categories"))) {
            cats.add(pick(c, "id", "name", "image"));
            if (!array(home, "market_categories").contains(c.get("id"))) {
                continue;
            }
            List<Integer> ids = ShopRoutes.categoryIds(r.store, num(c, "id"));
            JsonArray goods = new JsonArray();
            for (JsonObject g : objects(ShopRoutes.goods(r.store))) {
                if (num(g, "is_on_sale") == 1 && ids.contains(num(g, "cat_id"))) {
                    goods.add(ShopRoutes.card(g));
                }
            }
            JsonObject m = new JsonObject();
            m.addProperty("cat_id", num(c, "id"));
            m.addProperty("background_image", "/img/market_" + num(c, "id") + ".png");
            m.add("goods", goods);
            market.add(m);
        }
        JsonArray news = new JsonArray();
        for (JsonObject g : objects(ShopRoutes.goods(r.store))) {
            if (num(g, "is_on_sale") == 1 && num(g, "is_new") == 1) {
                news.add(ShopRoutes.card(g));
            }
        }
        JsonObject data = new JsonObject();
        data.add("banner_list", array(home, "banner_list").deepCopy());
        data.add("advertising_list", array(home, "advertising_list").deepCopy());
        data.add("category_list", cats);
        data.add("category_market", market);
        data.add("new_goods_list", news);
        return ok("获取成功", data);
    }

    static boolean expired(JsonObject coupon) {
        return LocalDate.parse(str(coupon, "use_end_time")).isBefore(LocalDate.now());
    }

    static JsonObject giveCoupon(JsonObject user, JsonObject template) {
        JsonArray mine = array(user, "coupons");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(mine, "id"));
        c.addProperty("template_id", num(template, "coupon_id"));
        c.addProperty("name", str(template, "name"));
        c.addProperty("money", str(template, "money"));
        c.addProperty("condition", str(template, "condition"));
        c.addProperty("use_end_time", LocalDate.now().plusDays(num(template, "days")).toString());
        c.addProperty("status", 0);
        mine.add(c);
        return c;
    }

    // 2011: the user receives each shop coupon not received before.
    static JsonElement receiveCoupons(Request r) {
        JsonObject user = r.user();
        JsonArray got = new JsonArray();
        for (JsonObject t : objects(array(cfg(r), "coupons"))) {
            boolean had = false;
            for (JsonObject c : objects(array(user, "coupons"))) {
                had |= num(c, "template_id") == num(t, "coupon_id");
            }
            if (!had) {
                got.add(pick(giveCoupon(user, t), "money", "condition", "name"));
            }
        }
        if (got.size() == 0) {
            return fail(400, "优惠券已经领取过了");
        }
        JsonObject data = new JsonObject();
        data.add("coupon_list", got);
        data.add("special_list", new JsonArray());
        data.add("package_list", new JsonArray());
        return ok("领取成功", data);
    }

    // 2010: ?type=0 usable / 1 used / 2 expired, with the coin balance.
    static JsonElement myCoupons(Request r) {
        JsonObject user = r.user();
        int type = r.intParam("type", 0);
        JsonArray list = new JsonArray();
        for (JsonObject c : objects(array(user, "coupons"))) {
            int state = num(c, "status") == 1 ? 1 : expired(c) ? 2 : 0;
            if (state == type) {
                list.add(pick(c, "id", "money", "condition", "name", "use_end_time"));
            }
        }
        int size = Math.max(1, r.intParam("size", 20));
        int from = Math.min(list.size(), (Math.max(1, r.intParam("page", 1)) - 1) * size);
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_bonus", dbl(user, "bonus"));
        data.add("my_conpon_list", page);
        return ok("获取成功", data);
    }

    // ---- check-out ----------------------------------------------------------------------------

    /** One order line for goods g: {goods_id, item_id, spec_key, goods_name, spec_key_name, goods_price, goods_num, ...}, or a refusal text. */
    static Object line(Request r, int goodsId, int itemId, int n, JsonArray picks) {
        JsonObject g = find(ShopRoutes.goods(r.store), "goods_id", goodsId);
        if (g == null || num(g, "is_on_sale") != 1) {
            return "商品不存在或已下架";
        }
        if (n < 1) {
            return "购买数量不能小于1";
        }
        String key = "";
        if (array(g, "spec").size() > 0) {
            key = ShopRoutes.specKey(g, itemId);
            if (key == null) {
                return "请选择商品规格";
            }
        }
        if (n > ShopRoutes.stock(g, key)) {
            return str(g, "goods_name") + " 库存不足";
        }
        JsonObject spec = key.isEmpty() ? null : g.getAsJsonObject("spec_goods_price").getAsJsonObject(key);
        JsonObject l = new JsonObject();
        l.addProperty("goods_id", goodsId);
        l.addProperty("item_id", spec == null ? 0 : num(spec, "item_id"));
        l.addProperty("spec_key", key);
        l.addProperty("goods_name", str(g, "goods_name"));
        l.addProperty("spec_key_name", spec == null ? "" : str(spec, "key_name"));
        l.addProperty("goods_price", spec == null ? str(g, "shop_price") : str(spec, "price"));
        l.addProperty("market_price", str(g, "market_price"));
        l.addProperty("goods_num", n);
        l.addProperty("original_img", str(g, "original_img"));
        l.addProperty("is_package", num(g, "is_package"));
        JsonArray names = new JsonArray();
        if (num(g, "is_package") == 1) {
            JsonObject groups = g.getAsJsonObject("package_goods");
            if (picks == null || picks.size() != groups.size()) {
                return "请每组选择一样商品";
            }
            for (JsonObject p : objects(picks)) {
                JsonObject group = groups.getAsJsonObject(str(p, "type_id"));
                JsonObject hit = group == null ? null : find(array(group, "goods_arr"), "goods_id", num(p, "goods_id"));
                if (hit == null) {
                    return "套餐商品不存在";
                }
                names.add(pick(hit, "goods_id", "item_id", "type_id", "goods_name"));
            }
        }
        l.add("package_goods", names);
        return l;
    }

    static double sum(List<JsonObject> lines, String priceKey) {
        double t = 0;
        for (JsonObject l : lines) {
            t += dbl(l, priceKey) * num(l, "goods_num");
        }
        return round(t);
    }

    static double shippingFee(Request r, double total) {
        return total >= dbl(r.store.area("shop"), "shipping") ? 0 : dbl(cfg(r), "shipping_fee");
    }

    /** Points usable on an order: whole yuan only, at most the user's points and max_rate of the total. */
    static int maxPoints(Request r, JsonObject user, double total) {
        int perYuan = num(cfg(r), "points_per_yuan");
        int byUser = num(user, "points") / perYuan;
        int byOrder = (int) (total * dbl(cfg(r), "points_max_rate"));
        return Math.min(byUser, byOrder) * perYuan;
    }

    static String prompt(Request r, JsonObject user, double total) {
        int usable = 0;
        for (JsonObject c : objects(array(user, "coupons"))) {
            if (num(c, "status") == 0 && !expired(c) && dbl(c, "condition") <= total) {
                usable++;
            }
        }
        double gap = dbl(r.store.area("shop"), "shipping") - total;
        return (gap > 0 ? "再买" + money(gap) + "元免配送费" : "已免配送费") + "，您有" + usable + "张优惠券可用";
    }

    // 2013 (?buy_now): one goods {goods_id, goods_num, item_id} or a package; 2019: the selected cart rows.
    static JsonElement confirm(Request r) {
        JsonObject user = r.user();
        if (r.query.containsKey("buy_now")) {
            Object l = line(r, r.intParam("goods_id", 0), r.intParam("item_id", 0), r.intParam("goods_num", 0),
                    r.body.has("package_goods") && r.body.get("package_goods").isJsonArray() ? r.body.getAsJsonArray("package_goods") : null);
            if (l instanceof String) {
                return fail(400, (String) l);
            }
            JsonObject line = (JsonObject) l;
            List<JsonObject> lines = new ArrayList<>();
            lines.add(line);
            double total = sum(lines, "goods_price");
            JsonObject data = pick(line, "goods_id", "item_id", "goods_num", "goods_name", "spec_key_name", "goods_price", "is_package", "package_goods");
            data.addProperty("goods_img", str(line, "original_img"));
            data.addProperty("total_price", total);
            data.addProperty("is_free_shipping", shippingFee(r, total));
            data.addProperty("points", num(user, "points"));
            data.addProperty("max_points", maxPoints(r, user, total));
            JsonObject out = ok("获取成功", data);
            out.addProperty("prompt_message", prompt(r, user, total));
            return out;
        }
        JsonArray cart = new JsonArray();
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject c : objects(array(user, "cart"))) {
            if (num(c, "selected") != 1) {
                continue;
            }
            JsonObject g = find(ShopRoutes.goods(r.store), "goods_id", num(c, "goods_id"));
            if (g == null || num(g, "is_on_sale") != 1) {
                continue;
            }
            int itemId = str(c, "spec_key").isEmpty() ? 0 : num(g.getAsJsonObject("spec_goods_price").getAsJsonObject(str(c, "spec_key")), "item_id");
            Object l = line(r, num(c, "goods_id"), itemId, num(c, "goods_num"), c.has("package_goods") ? array(c, "package_goods") : null);
            if (l instanceof String) {
                return fail(400, (String) l);
            }
            JsonObject line = (JsonObject) l;
            lines.add(line);
            JsonObject row = pick(line, "goods_id", "item_id", "goods_num", "goods_name", "spec_key_name", "is_package", "package_goods");
            row.addProperty("cart_id", num(c, "id"));
            row.addProperty("price", str(line, "goods_price"));
            row.addProperty("goods_img", str(line, "original_img"));
            cart.add(row);
        }
        if (lines.isEmpty()) {
            return fail(400, "请先在购物车中选择要结算的商品");
        }
        double total = sum(lines, "goods_price");
        JsonObject data = new JsonObject();
        data.add("cart", cart);
        data.addProperty("original_price", money(sum(lines, "market_price")));
        data.addProperty("total_price", total);
        data.addProperty("is_free_shipping", shippingFee(r, total));
        data.addProperty("points", num(user, "points"));
        data.addProperty("max_points", maxPoints(r, user, total));
        JsonObject out = ok("获取成功", data);
        out.addProperty("prompt_message", prompt(r, user, total));
        return out;
    }

    // 2014: {place_goods, buy_now?, address_id, userCouponId?, points?, remark, delivery_time, pay_type, client_type}.
    static JsonElement placeOrder(Request r) {
        JsonObject user = r.user();
        JsonObject address = find(array(user, "addresses"), "address_id", r.intParam("address_id", 0));
        if (address == null) {
            return fail(400, "请选择收货地址");
        }
        String payType = r.str("pay_type");
        if (!payType.equals("alipay") && !payType.equals("weixin")) {
            return fail(400, "请选择支付方式");
        }
        JsonArray place = r.body.has("place_goods") && r.body.get("place_goods").isJsonArray() ? r.body.getAsJsonArray("place_goods") : new JsonArray();
        List<JsonObject> lines = new ArrayList<>();
        List<Integer> cartIds = new ArrayList<>();
        for (JsonObject p : objects(place)) {
            Object l = line(r, num(p, "goods_id"), num(p, "item_id"), num(p, "goods_num"),
                    p.has("package_goods") && p.get("package_goods").isJsonArray() ? array(p, "package_goods") : null);
            if (l instanceof String) {
                return fail(400, (String) l);
            }
            lines.add((JsonObject) l);
            if (p.has("cart_id")) {
                cartIds.add(num(p, "cart_id"));
            }
        }
        if (lines.isEmpty()) {
            return fail(400, "没有要购买的商品");
        }
        double goodsTotal = sum(lines, "goods_price");
        double shipping = shippingFee(r, goodsTotal);
        JsonObject coupon = null;
        if (!r.str("userCouponId").isEmpty()) {
            coupon = find(array(user, "coupons"), "id", r.intParam("userCouponId", 0));
            if (coupon == null || num(coupon, "status") != 0 || expired(coupon)) {
                return fail(400, "优惠券不可用");
            }
            if (dbl(coupon, "condition") > goodsTotal) {
                return fail(400, "未满足优惠券使用条件");
            }
        }
        int points = r.intParam("points", 0);
        if (points < 0 || points > maxPoints(r, user, goodsTotal)) {
            return fail(400, "积分不足");
        }
        double amount = round(goodsTotal + shipping - (coupon == null ? 0 : dbl(coupon, "money")) - (double) points / num(cfg(r), "points_per_yuan"));
        if (amount < 0.01) {
            amount = 0.01;
        }
        JsonArray orders = array(user, "orders");
        int id = nextId(orders, "order_id");
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("order_sn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        o.addProperty("order_status", UNPAID);
        o.addProperty("add_time", now());
        o.addProperty("pay_time", "");
        o.addProperty("transaction_id", "");
        o.addProperty("timeout_at", System.currentTimeMillis() / 1000 + num(cfg(r), "pay_minutes") * 60L);
        o.addProperty("pay_type", payType);
        o.addProperty("delivery_time", r.str("delivery_time"));
        o.addProperty("remark", r.str("remark"));
        o.add("address", pick(address, "consignee", "mobile", "province", "city", "district", "position", "address"));
        JsonArray goods = new JsonArray();
        lines.forEach(goods::add);
        o.add("goods", goods);
        o.addProperty("all_goods_price", goodsTotal);
        o.addProperty("shipping_price", money(shipping));
        o.addProperty("coupon_id", coupon == null ? 0 : num(coupon, "id"));
        o.addProperty("coupon_money", coupon == null ? "" : str(coupon, "money"));
        o.addProperty("coupon_condition", coupon == null ? "" : str(coupon, "condition"));
        o.addProperty("points", points);
        o.addProperty("order_amount", money(amount));
        o.addProperty("give_integral", (int) amount);
        o.addProperty("is_refund", 0);
        // What the payment stand-ins are handed; the same values let the order be paid again later.
        o.addProperty("alipay_result", "out_trade_no=" + str(o, "order_sn") + "&total_amount=" + money(amount) + "&subject=chudachu");
        o.addProperty("noncestr", Long.toHexString(r.store.random.nextLong()));
        o.addProperty("prepay_id", "wx" + str(o, "order_sn"));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the upper-case hex of Java's String.hashCode over prepay_id, noncestr and
        // timestamp only, whereas WeChat Pay's APP payment expects a signature made with the
        // merchant key over appid, partnerid, prepayid, package, noncestr and timestamp, so WeChat
        // itself would not accept this value.
        o.addProperty("sign", Integer.toHexString((str(o, "prepay_id") + str(o, "noncestr") + str(o, "timestamp")).hashCode()).toUpperCase());
        orders.add(o);
        if (coupon != null) {
            coupon.addProperty("status", 1);
        }
        user.addProperty("points", num(user, "points") - points);
        JsonArray cart = array(user, "cart");
        for (int cartId : cartIds) {
            cart.remove(find(cart, "id", cartId));
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", String.valueOf(id));
        if (payType.equals("alipay")) {
            data.addProperty("alipay", str(o, "alipay_result"));
        } else {
            data.addProperty("appid", "YOUR_WECHAT_APP_ID");
            data.addProperty("partnerid", "YOUR_PARTNER_ID");
            data.addProperty("prepayid", str(o, "prepay_id"));
            data.addProperty("noncestr", str(o, "noncestr"));
            data.addProperty("timestamp", Integer.parseInt(str(o, "timestamp")));
            data.addProperty("sign", str(o, "sign"));
            data.addProperty("package", "Sign=WXPay");
        }
        return ok("下单成功", data);
    }

    // ---- orders -------------------------------------------------------------------------------

    /** The user's orders, after unpaid ones past their time limit are cancelled. */
    static JsonArray orders(Request r, JsonObject user) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonObject o : objects(array(user, "orders"))) {
            if (UNPAID.equals(str(o, "order_status")) && o.get("timeout_at").getAsLong() <= now) {
                cancelOrder(user, o);
            }
        }
        return array(user, "orders");
    }

    static void cancelOrder(JsonObject user, JsonObject o) {
        o.addProperty("order_status", CANCELLED);
        JsonObject coupon = find(array(user, "coupons"), "id", num(o, "coupon_id"));
        if (coupon != null) {
            coupon.addProperty("status", 0);
        }
        user.addProperty("points", num(user, "points") + num(o, "points"));
    }

    static JsonObject order(Request r, JsonObject user, int id) {
        return find(orders(r, user), "order_id", id);
    }

    static JsonObject goodsOut(JsonObject l) {
        return pick(l, "goods_id", "item_id", "goods_num", "goods_name", "spec_key_name", "goods_price", "original_img");
    }

    // 2015: order_list/<tab>?page&size; tab 0 all, 1 unpaid, 2 awaiting receipt, 3 finished.
    static JsonElement orderList(Request r) {
        JsonObject user = r.user();
        int tab;
        try {
            tab = Integer.parseInt(r.rest.replaceAll("/.*", ""));
        } catch (NumberFormatException e) {
            tab = 0;
        }
        String[] states = {null, UNPAID, SHIPPING, DONE};
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : objects(orders(r, user))) {
            if (tab <= 0 || tab > 3 || states[tab].equals(str(o, "order_status"))) {
                list.add(0, o);
            }
        }
        int size = Math.max(1, r.intParam("size", 10));
        int from = Math.min(list.size(), (Math.max(1, r.intParam("page", 1)) - 1) * size);
        JsonArray data = new JsonArray();
        for (JsonObject o : list.subList(from, Math.min(list.size(), from + size))) {
            JsonObject row = pick(o, "order_id", "order_sn", "order_amount", "pay_type", "alipay_result", "noncestr", "prepay_id", "sign", "timestamp");
            row.addProperty("order_type", str(o, "order_status"));
            row.addProperty("total_amount", money(dbl(o, "all_goods_price") + dbl(o, "shipping_price")));
            JsonArray goods = new JsonArray();
            objects(array(o, "goods")).forEach(l -> goods.add(goodsOut(l)));
            row.add("order_goods", goods);
            data.add(row);
        }
        return ok("获取成功", data);
    }

    // 2021: ?order_id; order_status at the top level.
    static JsonElement orderStatus(Request r) {
        JsonObject o = order(r, r.user(), r.intParam("order_id", 0));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        JsonObject out = reply(200, "获取成功", null);
        out.addProperty("order_status", str(o, "order_status"));
        return out;
    }

    // 2016: {order_id}; an order awaiting receipt is finished and its points are given.
    static JsonElement confirmReceipt(Request r) {
        JsonObject user = r.user();
        JsonObject o = order(r, user, r.intParam("order_id", 0));
        if (o == null || !SHIPPING.equals(str(o, "order_status"))) {
            return fail(400, "该订单不能确认收货");
        }
        o.addProperty("order_status", DONE);
        user.addProperty("points", num(user, "points") + num(o, "give_integral"));
        return reply(200, "已确认收货", null);
    }

    // 2017: {cart_goods: [{goods_id, item_id, goods_num}]} goes back into the cart.
    static JsonElement oneMore(Request r) {
        JsonObject user = r.user();
        JsonArray items = r.body.has("cart_goods") && r.body.get("cart_goods").isJsonArray() ? r.body.getAsJsonArray("cart_goods") : new JsonArray();
        JsonArray cart = array(user, "cart");
        int added = 0;
        for (JsonObject p : objects(items)) {
            Object l = line(r, num(p, "goods_id"), num(p, "item_id"), num(p, "goods_num"), null);
            if (l instanceof String) {
                continue;
            }
            JsonObject line = (JsonObject) l;
            JsonObject row = null;
            for (JsonObject c : objects(cart)) {
                if (num(c, "goods_id") == num(line, "goods_id") && str(c, "spec_key").equals(str(line, "spec_key")) && !c.has("package_goods")) {
                    row = c;
                }
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", nextId(cart, "id"));
                row.addProperty("goods_id", num(line, "goods_id"));
                row.addProperty("spec_key", str(line, "spec_key"));
                row.addProperty("goods_num", 0);
                cart.add(row);
            }
            row.addProperty("goods_num", num(row, "goods_num") + num(line, "goods_num"));
            row.addProperty("selected", 1);
            added++;
        }
        if (added == 0) {
            return fail(400, "商品已下架或库存不足");
        }
        return reply(200, "已加入购物车", null);
    }

    // 2020: {order_id}; only an unpaid order; its coupon and points come back.
    static JsonElement cancel(Request r) {
        JsonObject user = r.user();
        JsonObject o = order(r, user, r.intParam("order_id", 0));
        if (o == null || !UNPAID.equals(str(o, "order_status"))) {
            return fail(400, "该订单不能取消");
        }
        cancelOrder(user, o);
        return reply(200, "订单已取消", null);
    }

    // 2032 (POST): {order_id}; cancelled or finished orders only.
    static JsonElement delete(Request r) {
        JsonObject user = r.user();
        JsonObject o = order(r, user, r.intParam("order_id", 0));
        if (o == null || !(CANCELLED.equals(str(o, "order_status")) || DONE.equals(str(o, "order_status")))) {
            return fail(400, "该订单不能删除");
        }
        array(user, "orders").remove(o);
        return reply(200, "订单已删除", null);
    }

    // 2018: {order_id}.
    static JsonElement detail(Request r) {
        JsonObject o = order(r, r.user(), r.intParam("order_id", 0));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("order_type", str(o, "order_status"));
        d.addProperty("order_timeout_time", UNPAID.equals(str(o, "order_status"))
                ? Math.max(0, o.get("timeout_at").getAsLong() - System.currentTimeMillis() / 1000) : 0);
        JsonObject refund = o.has("refund") ? o.getAsJsonObject("refund") : null;
        d.addProperty("is_refund", num(o, "is_refund"));
        d.addProperty("refund_out", refund != null && num(refund, "refund_status") == REFUND_OK ? 1 : 0);
        d.addProperty("all_goods_price", dbl(o, "all_goods_price"));
        d.addProperty("order_amount", str(o, "order_amount"));
        d.addProperty("shipping_price", str(o, "shipping_price"));
        d.addProperty("give_integral", num(o, "give_integral"));
        JsonObject coupon = new JsonObject();
        coupon.addProperty("money", str(o, "coupon_money"));
        coupon.addProperty("condition", str(o, "coupon_condition"));
        d.add("coupon", coupon);
        JsonObject rc = pick(o.getAsJsonObject("address"), "consignee", "province", "city", "district", "position", "address");
        rc.addProperty("phone", str(o.getAsJsonObject("address"), "mobile"));
        d.add("rc_information", rc);
        JsonObject info = pick(o, "delivery_time", "remark", "order_sn", "transaction_id", "add_time", "pay_time", "pay_type",
                "alipay_result", "noncestr", "prepay_id", "sign");
        info.addProperty("prepay_time", str(o, "timestamp"));
        d.add("order_information", info);
        JsonArray goods = new JsonArray();
        objects(array(o, "goods")).forEach(l -> goods.add(goodsOut(l)));
        d.add("order_goods", goods);
        return ok("获取成功", d);
    }

    // 2022: {order_id}; a paid order gets one red packet of coupons to share (packet = how many).
    static JsonElement pocket(Request r) {
        JsonObject o = order(r, r.user(), r.intParam("order_id", 0));
        if (o == null) {
            return fail(400, "订单不存在");
        }
        JsonObject p = cfg(r).getAsJsonObject("pocket");
        boolean paid = !UNPAID.equals(str(o, "order_status")) && !CANCELLED.equals(str(o, "order_status"));
        JsonObject d = pick(p, "title", "description", "img_url");
        d.addProperty("url", str(p, "url") + str(o, "order_sn"));
        d.addProperty("packet", paid ? num(p, "count") : 0);
        JsonObject sp = new JsonObject();
        sp.addProperty("url", str(p, "img_url"));
        sp.addProperty("id", str(p, "mini_program_id"));
        sp.addProperty("sp_url", str(p, "mini_program_path") + str(o, "order_sn"));
        d.add("sp_share_data", sp);
        return ok("获取成功", d);
    }

    // ---- refunds ------------------------------------------------------------------------------

    // 2030: {order_id, goods_id: [String], refund_fee, refund_reason}; a finished order, once at a time.
    static JsonElement applyRefund(Request r) {
        JsonObject user = r.user();
        JsonObject o = order(r, user, r.intParam("order_id", 0));
        if (o == null || !DONE.equals(str(o, "order_status"))) {
            return fail(400, "该订单不能申请退款");
        }
        JsonObject old = o.has("refund") ? o.getAsJsonObject("refund") : null;
        if (old != null && (num(old, "refund_status") == REFUND_REVIEW || num(old, "refund_status") == REFUND_OK)) {
            return fail(400, "退款申请已提交，请勿重复申请");
        }
        JsonArray ids = r.body.has("goods_id") && r.body.get("goods_id").isJsonArray() ? r.body.getAsJsonArray("goods_id") : new JsonArray();
        if (ids.size() == 0) {
            return fail(400, "请选择退款商品");
        }
        double fee;
        try {
            fee = Double.parseDouble(r.str("refund_fee"));
        } catch (NumberFormatException e) {
            return fail(400, "请输入退款金额");
        }
        double max = round(dbl(o, "order_amount") - dbl(o, "shipping_price"));
        if (fee <= 0 || fee > max) {
            return fail(400, "退款金额应在0.01到" + money(max) + "元之间");
        }
        if (r.str("refund_reason").isEmpty()) {
            return fail(400, "请填写退款原因");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("refund_status", REFUND_REVIEW);
        refund.addProperty("refund_fee", money(fee));
        refund.addProperty("refund_reason", r.str("refund_reason"));
        refund.add("goods_id", ids.deepCopy());
        refund.addProperty("refund_initiation_time", now());
        refund.addProperty("refund_time", "");
        o.add("refund", refund);
        o.addProperty("is_refund", 1);
        return reply(200, "退款申请已提交", null);
    }

    static int restId(Request r) {
        try {
            return Integer.parseInt(r.rest.replaceAll("[^0-9].*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // 2031: RefundDetail/<order_id>.
    static JsonElement refundDetail(Request r) {
        JsonObject o = order(r, r.user(), restId(r));
        if (o == null || !o.has("refund")) {
            return fail(400, "没有退款申请");
        }
        JsonObject refund = o.getAsJsonObject("refund");
        JsonObject d = pick(refund, "refund_reason", "refund_fee", "refund_initiation_time", "refund_time", "refund_status");
        JsonArray goods = new JsonArray();
        for (JsonObject l : objects(array(o, "goods"))) {
            for (JsonElement id : array(refund, "goods_id")) {
                if (id.getAsString().equals(str(l, "goods_id"))) {
                    goods.add(pick(l, "goods_num", "goods_name", "spec_key_name", "goods_price", "original_img"));
                }
            }
        }
        d.add("goods", goods);
        return ok("获取成功", d);
    }

    // 2032 (GET): CancellationRefund/<order_id>; an application under review is withdrawn.
    static JsonElement withdrawRefund(Request r) {
        JsonObject o = order(r, r.user(), restId(r));
        JsonObject refund = o == null || !o.has("refund") ? null : o.getAsJsonObject("refund");
        if (refund == null || num(refund, "refund_status") != REFUND_REVIEW) {
            return fail(400, "该退款申请不能撤销");
        }
        refund.addProperty("refund_status", REFUND_WITHDRAWN);
        refund.addProperty("refund_time", now());
        return reply(200, "已撤销退款申请", null);
    }
}
