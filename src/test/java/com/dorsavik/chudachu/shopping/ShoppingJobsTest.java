/*
 * Each test logs in through AppTest, opens an app screen by class name with Intent extras and
 * waits for server replies. It then acts on views found by id name, or by shown text when the name
 * has a leading "=", and checks the texts found. All tests share the server's in-memory store,
 * CoreRoutes.store. Two tests put back what they change there: the spent points and the added
 * packages. The helpers at the end read TextViews through the driver and reach views inside list
 * rows.
 */
package com.dorsavik.chudachu.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.dorsavik.chudachu.AppTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsavik.chudachu.server.CoreRoutes;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's jobs, driven through the app's own screens against the replacement server (goods,
 * carts and addresses of stubs/server/seed.json's "shop" section). Seed user 1 has a cart with an
 * off-sale row (古法酱油), two addresses and 120 points; user 2 starts with no address.
 */
public class ShoppingJobsTest extends AppTest {

    @Test
    public void browseAllGoodsSpecialsAndPackagesThenAddOneThroughTheSpecSheet() {
        loginAs("seed-token-1");
        // The names are asserted in order, so the seed's special goods and their order are part of
        // this test.
        d.open("shopping.SpecialGoodActivity", new Intent().putExtra("type", "1"));
        d.waitForReplies(1500);
        assertEquals(list("土鸡蛋", "黑猪五花肉", "红富士苹果"), texts("tvGoodsName"));
        // Each goods' spec sheet counts from 1.
        for (String goods : list("土鸡蛋", "黑猪五花肉")) {
            // Each pass opens the row's spec sheet, where one add takes the counter from 1 to 2.
            // The sheet is then closed so the next row can be clicked.
            clickInRow(goods, "iv_special_card");
            d.click("tv_item_add_comm_detail", 0);
            assertEquals("2", text("tv_item_number_comm_detail"));
            d.click("custom_dialog_close", 0);
        }
        d.open("shopping.MealBuyActivity", new Intent());
        d.waitForReplies(1500);
        assertEquals(list("家庭三口套餐"), texts("tv_title"));
        // A goods without specs is bought at once.
        clickInRow("家庭三口套餐", "iv_shop_card");
        d.click("tv_buy", 0);
        d.waitForReplies(1500);
        // The package has no specs, so buying goes straight to the order confirmation.
        assertEquals("com.dorsavik.chudachu.order.ConfirmActivity", d.top().getClass().getName());

        d.open("shopping.AllGoodActivity", new Intent().putExtra("title", "全部商品"));
        d.waitForReplies(1500);
        assertTrue(texts("tvGoodsName").containsAll(list("五常大米", "高筋面粉", "有机西兰花")));
        // The badge text before the refused add, compared unchanged after it.
        String before = text("tv_cart_num");
        // Sold out: the server refuses, the count stays.
        clickInRow("有机西兰花", "iv_special_card");
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 库存不足"));
        assertEquals(before, text("tv_cart_num"));

        clickInRow("五常大米", "iv_special_card");
        assertEquals("￥29.90", text("dialog_goods_price"));
        // Choosing the 5kg spec reprices the sheet from 29.90 to 55.00.
        d.click("=5kg", 0);
        assertEquals("￥55.00", text("dialog_goods_price"));
        d.click("tv_item_add_comm_detail", 0);
        assertEquals("2", text("tv_item_number_comm_detail"));
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 加入购物车成功"));
        // The badge after adding 2 bags of rice.
        int count = Integer.parseInt(text("tv_cart_num"));
        clickInRow("五常大米", "iv_special_card");
        // A new sheet counts from 1 again.
        d.click("tv_item_add_comm_detail", 0);
        assertEquals("2", text("tv_item_number_comm_detail"));
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        // count + 2 shows that the badge sums quantities. It also shows that the second sheet
        // started at 1, not at the 2 chosen before.
        assertEquals(String.valueOf(count + 2), text("tv_cart_num"));
    }

    @Test
    public void browseACategoryAndSortIt() {
        loginAs("seed-token-1");
        // The same extras open both category screens below; catId 10 shows the category titled
        // 粮油米面.
        Intent category10 = new Intent().putExtra("position", 0).putExtra("catId", 10).putExtra("frist", 1);
        d.open("shopping.GoodClassifyActivity", category10);
        d.waitForReplies(1500);
        assertEquals("粮油米面", text("tv_select_classfy"));
        assertEquals(list("五常大米-2.5kg", "高筋面粉", "东北珍珠米"), texts("tv_title"));
        // Sorting by tv_stock moves 东北珍珠米 first, and tv_soles then brings back the first order.
        d.click("tv_stock", 0);
        d.waitForReplies(1500);
        assertEquals(list("东北珍珠米", "五常大米-2.5kg", "高筋面粉"), texts("tv_title"));
        d.click("tv_soles", 0);
        d.waitForReplies(1500);
        assertEquals(list("五常大米-2.5kg", "高筋面粉", "东北珍珠米"), texts("tv_title"));
        d.click("tv_select_classfy", 0);
        // Clicking tv_select_classfy opens the category picker; clicking a name there reloads the
        // list.
        d.click("=禽蛋肉类", 0);
        d.waitForReplies(1500);
        // The app asks for the whole category and then for its first sub-menu: either reply may come last.
        assertEquals("禽蛋肉类", text("tv_select_classfy"));
        assertEquals("土鸡蛋-20枚", texts("tv_title").get(0));

        // The grouped variant: one group a second-level category (大米 first), sorted within the group.
        d.open("shopping.GoodClassify2Activity", category10);
        d.waitForReplies(1500);
        assertEquals(list("五常大米", "东北珍珠米"), texts("tv_title").subList(0, 2));
        d.click("tv_stock", 0);
        d.waitForReplies(1500);
        assertEquals(list("东北珍珠米", "五常大米"), texts("tv_title").subList(0, 2));
        d.click("tv_select_classfy", 0);
        d.click("=新鲜果蔬", 0);
        d.waitForReplies(1500);
        // After switching, the whole list is exactly these two goods.
        assertEquals(list("红富士苹果", "有机西兰花"), texts("tv_title"));
    }

    @Test
    public void searchGoodsWithHistoryAndHotWords() {
        loginAs("seed-token-1");
        d.open("shopping.SearchGoodsActivity", new Intent());
        d.waitForReplies(1500);
        // Before any search the tags are hot words; containsAll allows other tags beside them.
        assertTrue(texts("tv_tag").containsAll(list("大米", "鸡蛋", "苹果", "套餐")));
        d.click("tv_search", 0);
        // The empty keyword is refused with no wait before the toast.
        assertTrue(d.show().contains("toast: 请输入关键字"));

        d.type("search_edittext", "鸡蛋");
        d.click("tv_search", 0);
        d.waitForReplies(1500);
        assertEquals(list("土鸡蛋", "元气早餐套餐"), texts("tv_title"));
        d.type("search_edittext", "榴莲");
        d.click("tv_search", 0);
        d.waitForReplies(1500);
        // A keyword with no match gives a toast, yet it still joins the history checked below.
        assertTrue(d.show().contains("toast: 暂无商品"));

        // Emptying the box switches the tags from results to the labelled history.
        d.type("search_edittext", "");
        assertEquals("历史搜索", text("tv_history_label"));
        assertTrue(texts("tv_tag").containsAll(list("鸡蛋", "榴莲")));
        d.click("iv_clear", 0);
        // iv_clear asks for confirmation and comfirm empties the history. The label then
        // disappears and only the four hot words remain, in order.
        d.click("comfirm", 0);
        assertTrue(d.find("tv_history_label").isEmpty());
        assertEquals(list("大米", "鸡蛋", "苹果", "套餐"), texts("tv_tag"));
    }

    @Test
    public void goodsDetailAddToCartAndBuyNow() {
        loginAs("seed-token-1");
        d.open("shopping.GoodsDeatilActivity", new Intent().putExtra("goodId", 4).putExtra("goodName", "黑猪五花肉"));
        d.waitForReplies(1500);
        assertEquals("￥32.00", text("tv_goods_price"));
        int count = Integer.parseInt(text("tv_cart_num"));
        // 前腿 500g has no stock.
        d.click("=前腿", 0);
        assertEquals("￥28.00", text("tv_goods_price"));
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 库存不足"));

        // Choosing 1000g keeps 前腿 and reprices to 52.00, as the confirmation's attribute text
        // later shows.
        d.click("=1000g", 0);
        assertEquals("￥52.00", text("tv_goods_price"));
        // One tv_goods_add raises the quantity to 2, hence count + 2 on the badge.
        d.click("tv_goods_add", 0);
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 加入购物车成功"));
        assertEquals(String.valueOf(count + 2), text("tv_cart_num"));

        d.click("tv_buy", 0);
        d.waitForReplies(1500);
        assertEquals("com.dorsavik.chudachu.order.ConfirmActivity", d.top().getClass().getName());
        assertEquals("部位:前腿 重量:1000g", text("shopcar_attr"));
        assertEquals("X 2", text("tvNum"));
    }

    @Test
    public void cartSelectChangeQuantityDeleteClearInvalidAndSettle() {
        loginAs("seed-token-1");
        d.open("shopping.GoodCarActivity", new Intent());
        d.waitForReplies(1500);
        assertTrue(texts("shopcar_title").contains("古法酱油"));
        // Clearing invalid rows removes the off-sale 古法酱油 row.
        d.click("tv_clear_invalid", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 已清空失效商品"));
        assertFalse(texts("shopcar_title").contains("古法酱油"));

        // A recommended goods is added through its spec sheet.
        assertFalse(texts("shopcar_title").contains("东北珍珠米"));
        clickInRow("东北珍珠米", "iv_shop_card");
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        // Rows are found by title each time, because positions change after adds and deletes.
        int row = texts("shopcar_title").indexOf("东北珍珠米");
        assertEquals("1", text("num", row));
        // Quantity 1 is the floor, so decreasing it only shows a toast.
        d.click("delete_num", row);
        assertTrue(d.show().contains("toast: 已是最低购买量"));
        d.click("add_num", row);
        d.waitForReplies(1500);
        assertEquals("2", text("num", row));

        double total = money(text("tv_total"));
        d.click("shopcar_check", row);
        d.waitForReplies(1500);
        // Unchecking the row takes its 2 × 39.90 = 79.80 off the total, and checking it again
        // restores the total. The 0.001 delta absorbs double rounding.
        assertEquals(total - 79.80, money(text("tv_total")), 0.001);
        d.click("shopcar_check", row);
        d.waitForReplies(1500);
        assertEquals(total, money(text("tv_total")), 0.001);

        // The order takes the selected rows: their total, with the two bags of rice.
        String selected = text("tv_total");
        d.click("tv_settlement", 0);
        d.waitForReplies(1500);
        assertEquals("com.dorsavik.chudachu.order.ConfirmActivity", d.top().getClass().getName());
        // The confirmation's amount ends with the same text as the cart's selected total.
        assertTrue(text("tv_discount_price").endsWith(selected));
        d.back();

        // The cart is opened anew before the delete, so the row index is read from fresh rows.
        d.open("shopping.GoodCarActivity", new Intent());
        d.waitForReplies(1500);
        row = texts("shopcar_title").indexOf("东北珍珠米");
        // Swiping the row shows its 删除 action.
        d.swipe("shopcar_title", row);
        d.click("=删除", 0);
        d.waitForReplies(1500);
        assertFalse(texts("shopcar_title").contains("东北珍珠米"));
        // A recommended goods without specs is bought at once.
        clickInRow("高筋面粉", "iv_shop_card");
        d.click("tv_buy", 0);
        d.waitForReplies(1500);
        assertEquals("com.dorsavik.chudachu.order.ConfirmActivity", d.top().getClass().getName());
    }

    @Test
    public void choosePackageAndAddOrBuyIt() {
        loginAs("seed-token-1");
        d.open("shopping.MealActivity", new Intent());
        d.waitForReplies(1500);
        assertEquals(list("自选营养套餐", "元气早餐套餐"), texts("item_name_tv"));
        d.click("=自选营养套餐", 0);
        d.waitForReplies(1500);
        assertEquals("com.dorsavik.chudachu.shopping.MealDetail2Activity", d.top().getClass().getName());
        // The chosen package opens MealDetail2Activity with three groups to pick from.
        assertEquals(list("主食", "蛋肉", "果蔬"), texts("tvSpecName"));
        int count = Integer.parseInt(text("tv_cart_num"));
        d.click("=高筋面粉", 0);
        d.click("=土鸡蛋 20枚", 0);
        d.click("tv_cart", 0);
        // Only two of the three groups are chosen, so the add is refused with no wait before the
        // toast.
        assertTrue(d.show().contains("toast: 请选择完整属性"));
        d.click("=红富士苹果 5斤", 0);
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 加入购物车成功"));
        // The badge rises by 1 for the whole package, not by the number of goods picked.
        assertEquals(String.valueOf(count + 1), text("tv_cart_num"));

        d.click("tv_buy", 0);
        d.waitForReplies(1500);
        assertEquals("com.dorsavik.chudachu.order.ConfirmActivity", d.top().getClass().getName());
        // The order line lists the picked goods in group order.
        assertEquals("[高筋面粉, 土鸡蛋 20枚, 红富士苹果 5斤]", text("shopcar_attr"));

        // A sold-out package shows its groups but no buttons.
        d.back();
        d.back();
        d.click("=元气早餐套餐", 0);
        d.waitForReplies(1500);
        assertEquals("已售罄", text("tv_meal_sold_out"));
        // No tv_cart is found, so the sold-out package shows no add button.
        assertTrue(d.find("tv_cart").isEmpty());

        // The cart's package row names the goods picked for it.
        d.open("shopping.GoodCarActivity", new Intent());
        d.waitForReplies(1500);
        assertTrue(texts("shopcar_attr").contains("[高筋面粉, 土鸡蛋 20枚, 红富士苹果 5斤]"));
    }

    @Test
    public void manageDeliveryAddresses() {
        // Uses user 2, so the address saved here is the one checked below.
        loginAs("seed-token-2");
        d.open("shopping.ManageActivity", new Intent());
        d.waitForReplies(1500);
        d.click("tv_add_address", 0);
        d.type("et_name", "李小勺");
        // A 7-digit number fails the phone check on save, before any server call is waited for.
        d.type("et_phone", "1390000");
        d.click("tv_save", 0);
        assertTrue(d.show().contains("toast: 请输入正确的手机号码"));
        d.type("et_phone", "13900000002");
        // ll_local loads pick-up points; picking one fills tv_city with its region.
        d.click("ll_local", 0);
        d.waitForReplies(1500);
        d.click("=布吉社区自提点", 0);
        assertEquals("广东省深圳市龙岗区", text("tv_city"));
        d.type("et_detail_address", "2栋");
        d.click("tv_save", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 保存成功"));

        d.open("shopping.ManageActivity", new Intent());
        d.waitForReplies(1500);
        int row = texts("tv_name").indexOf("李小勺");
        // The detail line is the pick-up point's name followed by the typed detail.
        assertEquals("布吉社区自提点2栋", text("tv_address", row));
        d.click("tv_edit", row);
        assertEquals("编辑收货地址", text("tv_Center"));
        d.type("et_detail_address", "3栋");
        // Making the edited address the default moves it to row 0, so the checks and the swipe
        // below use row 0.
        d.click("cb_default", 0);
        d.click("tv_save", 0);
        d.waitForReplies(1500);
        // The default address comes first and alone carries the default mark.
        assertEquals("李小勺", text("tv_name", 0));
        assertEquals("布吉社区自提点3栋", text("tv_address", 0));
        assertEquals(1, d.find("tv_default").size());

        d.swipe("tv_name", 0);
        d.click("=删除", 0);
        d.waitForReplies(1500);
        assertFalse(texts("tv_name").contains("李小勺"));
    }

    @Test
    public void exchangePointsForAProductWithAPickedAddress() {
        loginAs("seed-token-1");
        // The product costs 500 points, more than user 1 has, so this exchange must fail.
        d.open("shopping.ConfrimExchangeActivity", exchange("11", "不粘煎锅", "500"));
        d.waitForReplies(1500);
        assertEquals("王小厨", text("tv_name"));
        // ll_address_info opens the address list; clicking a name there brings that address back
        // to this screen.
        d.click("ll_address_info", 0);
        d.waitForReplies(1500);
        d.click("=王大厨", 0);
        d.waitForReplies(1500);
        assertEquals("王大厨", text("tv_name"));
        assertEquals("布吉社区自提点", text("tv_detail_address"));
        // More points than the user has.
        d.click("dialog_exchange_btn", 0);
        d.waitForReplies(1500);
        // textView6 holds the exchange dialog's result message; config_tv closes the dialog.
        assertEquals("积分不足，兑换失败", text("textView6"));
        d.click("config_tv", 0);

        d.open("shopping.ConfrimExchangeActivity", exchange("1", "不锈钢汤勺", "50"));
        d.waitForReplies(1500);
        d.click("dialog_exchange_btn", 0);
        d.waitForReplies(1500);
        assertEquals("兑换成功，消耗50积分", text("textView6"));
        // the points go back to the seeded user, whom other tests buy with
        JsonObject user = CoreRoutes.store.user(1);
        user.addProperty("points", user.get("points").getAsInt() + 50);
    }

    @Test
    public void afterPayingRecommendedGoodsCanBeAdded() {
        loginAs("seed-token-2");
        d.open("shopping.SuccessPayActivity", new Intent());
        d.waitForReplies(1500);
        // The pay-success screen lists recommended goods. The sold-out one is refused and an
        // in-stock one is added.
        assertEquals("支付成功", text("tv_pay_success"));
        assertTrue(texts("tv_title").containsAll(list("五常大米", "东北珍珠米", "有机西兰花")));
        clickInRow("有机西兰花", "iv_shop_card");
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 库存不足"));
        clickInRow("东北珍珠米", "iv_shop_card");
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 加入购物车成功"));
    }

    /** Packages (category 587) take each goods' own spec prices, also after a second page; a combination without a price adds nothing. */
    @Test
    public void packagesKeepTheirSpecPricesAcrossPagesAndAMissingCombinationAddsNothing() {
        // This is the array the server answers from, so the goods added here appear in its
        // replies. The finally block removes items from index seeded until the original count is
        // back, which drops only the appended goods, even when an assertion fails.
        JsonArray goods = CoreRoutes.store.list("shop", "goods");
        int seeded = goods.size();
        try {
            // 11 more packages (with 家庭三口套餐, two pages of 10): sizes × flavours, no price for 大份 + 辣味
            for (int i = 1; i <= 11; i++) {
                // i = 1..11 gives ids 901–911 and names 套餐A–套餐K. Each price key pairs a size with
                // a flavour: '1_3' (small, plain) is 10 + i, '2_3' (large, plain) is 30 + i and
                // '1_4' is 20.00. There is no '2_4', so large with spicy has no price. For i = 1
                // this gives 11.00 and 31.00, as asserted.
                goods.add(JsonParser.parseString("{goods_id: " + (900 + i) + ", goods_name: '套餐" + (char) ('A' + i - 1)
                        + "', shop_price: '99.00', market_price: '120.00', cat_id: 5871, store_count: 50, is_on_sale: 1,"
                        + " spec: [{name: '份量', item_arr: [{item_id: 1, item: '小份'}, {item_id: 2, item: '大份'}]},"
                        + " {name: '口味', item_arr: [{item_id: 3, item: '原味'}, {item_id: 4, item: '辣味'}]}],"
                        + " spec_goods_price: {'1_3': {item_id: 1, price: '" + (10 + i) + ".00', store_count: 9},"
                        + " '1_4': {item_id: 2, price: '20.00', store_count: 9}, '2_3': {item_id: 3, price: '" + (30 + i) + ".00', store_count: 9}}}"));
            }
            // A new user with a new token, so no earlier cart affects this test.
            loginAs(CoreRoutes.store.newToken(CoreRoutes.store.newUser("套餐用户")));
            d.open("shopping.MealBuyActivity", new Intent());
            d.waitForReplies(1500);
            // The row shows the name with its first size, and the sheet opens priced for small and
            // plain.
            clickInRow("套餐A-小份", "iv_shop_card");
            assertEquals("￥11.00", text("dialog_goods_price"));
            d.click("=大份", 0);
            assertEquals("￥31.00", text("dialog_goods_price"));
            d.click("=辣味", 0);
            d.click("tv_cart", 0);
            d.waitForReplies(1500);
            // Large with spicy matches no price key, so the app refuses it with a toast.
            assertTrue(d.show().contains("toast: 请选择商品规格"));

            // The first scroll loads the second page; after the wait the second scroll reaches the
            // list's end, where 套餐K shows.
            d.scroll("swipeRefreshRecyclerView");
            d.waitForReplies(1500);
            d.scroll("swipeRefreshRecyclerView");
            assertTrue(texts("tv_title").contains("套餐K-小份"));
            clickInRow("套餐I-小份", "iv_shop_card");
            // 套餐I is i = 9, so its own price is 10 + 9 = 19.00, still right after the page load.
            assertEquals("￥19.00", text("dialog_goods_price"));
        } finally {
            while (goods.size() > seeded) goods.remove(seeded);
        }
    }

    @Test
    public void addingToTheCartWithoutLoginOpensLogin() {
        // An empty token, so the app runs without a login.
        loginAs("");
        d.open("shopping.AllGoodActivity", new Intent());
        d.waitForReplies(1500);
        clickInRow("高筋面粉", "iv_special_card");
        d.click("tv_cart", 0);
        // The add opens LoginActivity with no wait for a server reply.
        assertEquals("com.dorsavik.chudachu.LoginActivity", d.top().getClass().getName());
    }

    private static Intent exchange(String id, String name, String points) {
        // Every extra is a string; the image path is built from the product id.
        return new Intent().putExtra("product_id", id).putExtra("name", name).putExtra("integral", points)
                .putExtra("image", "/img/points_goods_" + id + ".png");
    }

    private static List<String> list(String... items) {
        // A mutable ArrayList, which assertEquals compares element by element with the lists texts
        // returns.
        List<String> l = new ArrayList<>();
        for (String s : items) l.add(s);
        return l;
    }

    private List<String> texts(String idName) {
        List<String> l = new ArrayList<>();
        // Each found view is cast to TextView, so a match of another type throws
        // ClassCastException. The order is that of d.find.
        for (View v : d.find(idName)) l.add(String.valueOf(((TextView) v).getText()));
        return l;
    }

    private String text(String idName, int n) {
        return String.valueOf(((TextView) d.view(idName, n)).getText());
    }

    private static double money(String s) {
        // Strips the ￥ sign, so "￥79.80" becomes 79.80.
        return Double.parseDouble(s.replace("￥", ""));
    }

    /** Clicks the view idName in the list row that shows this text. */
    private void clickInRow(String rowText, String idName) {
        // Climbs from the view showing rowText until its parent is the list itself, which leaves v
        // as the whole row.
        View v = d.view("=" + rowText, 0);
        while (!(v.getParent() instanceof AdapterView) && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // target is null when the row holds no view with idName, and performClick then throws
        // NullPointerException.
        View target = find(v, idName);
        target.performClick();
        // performClick goes around the driver, so settle is called to let the click's work run.
        d.settle();
    }

    private View find(View v, String idName) {
        // Depth-first in child order, with the row itself checked first; the first view whose id
        // name matches is returned, or null when none does.
        if (idName.equals(d.idName(v))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), idName);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
