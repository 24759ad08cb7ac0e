/*
 * Exercises the shop part of TabActivity, opened at index 2: the home blocks and category icons,
 * the category tab's goods sheets, and the cart tab and cart screen with coupons, quantities,
 * selection and deletion. The coupon and cart-tab tests log in as a user created on the spot. Most
 * steps tap, wait for the server reply, then read texts from the screen. indexOf turns a shown
 * text into a view position, so taps follow the data rather than fixed places.
 */
package com.dorsavik.chudachu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.server.CoreRoutes;

import org.junit.Test;

import java.util.List;

/** The shop tabs of TabActivity: home, categories and cart. */
public class ShopTabsTest extends AppTest {

    /**
     * Opens TabActivity at index 2 and waits so the server data is on screen before it is read.
     */
    private void openShop() {
        d.open("TabActivity", new Intent().putExtra("index", 2));
        d.waitForReplies(1500);
    }

    /**
     * Matches the whole text of each view with the id, in the order the views are found, and gives
     * -1 when none matches. Callers use the result as the index of another id, which holds only
     * while both ids appear once per item.
     */
    private int indexOf(String id, String text) {
        List<View> all = d.find(id);
        for (int i = 0; i < all.size(); i++) {
            if (text.equals(String.valueOf(((android.widget.TextView) all.get(i)).getText()))) return i;
        }
        return -1;
    }

    @Test
    public void homeTabShowsItsBlocksAndACategoryStripOpensTheCategoryTab() {
        // With no login token the cart icon leads to LoginActivity. After logging in, the shop
        // screen is read again without being reopened.
        loginAs("");
        openShop();
        d.click("iv_cart", 0);
        assertEquals("LoginActivity", d.top().getClass().getSimpleName());
        d.back();
        loginAs("seed-token-1");
        String s = d.show();
        assertTrue(s, s.contains("tv_classfy_name: 粮油米面"));
        assertTrue(s, s.contains("tvPayCount: 已售320件"));
        assertTrue(s, s.contains("tv_remart: 农家散养"));
        assertFalse(d.find("roll_view_pager").isEmpty());
        d.click("iv_message", 0);
        assertEquals("MessageActivity", d.top().getClass().getSimpleName());
        d.back();
        // The second category image switches to the category tab, whose list then shows that
        // category's goods.
        d.click("iv_bg", 1);
        d.waitForReplies(1500);
        s = d.show();
        assertTrue(s, s.contains("sticky_text: 鸡蛋"));
        assertTrue(s, s.contains("tv_title: 黑猪五花肉"));
    }

    @Test
    public void homeCategoryIconsOpenPackagesAndPointsExchangeAsTheCategoryGridDoes() {
        loginAs("seed-token-1");
        openShop();
        d.click("tv_classfy_name", indexOf("tv_classfy_name", "自选套餐"));
        assertEquals("MealActivity", d.top().getClass().getSimpleName());
        d.back();
        d.click("tv_classfy_name", indexOf("tv_classfy_name", "积分兑换"));
        assertEquals("IntegralExchangeActivity", d.top().getClass().getSimpleName());
        d.back();
        d.click("tv_classfy_name", indexOf("tv_classfy_name", "粮油米面"));
        assertEquals("GoodClassifyActivity", d.top().getClass().getSimpleName());
    }

    /** A new user who took the shop's new-user coupons (满50减5, 满99减15). */
    private void newUserWithCoupons() {
        // A fresh user from the server store. The advertisement tip on the shop tab is tapped so
        // its coupons are taken, and the coupon popup is then closed.
        loginAs(CoreRoutes.store.newToken(CoreRoutes.store.newUser("优惠券用户")));
        openShop();
        d.click("iv_tip_advertisement", 0);
        d.waitForReplies(1500);
        d.click("tv_coupon_close", 0);
    }

    /**
     * Opens the coupon picker, taps the coupon by its shown name, and waits for the return to the
     * cart.
     */
    private void pickCoupon(String name) {
        d.click("tv_coupon", 0);
        d.waitForReplies(1500);
        d.click("=" + name, 0);
        d.waitForReplies(1500);
    }

    @Test
    public void aCouponTakenToCheckOutIsNotKeptByTheCart() {
        newUserWithCoupons();
        d.click("discovery", 0);
        d.waitForReplies(1500);
        for (String spec : new String[]{"=5斤", "=10斤"}) { // 71.60 together, enough for 满50减5
            d.click("iv_shop_card", indexOf("tv_title", "红富士苹果"));
            d.click(spec, 0);
            d.click("tv_cart", 0);
            d.waitForReplies(1500);
        }
        // The total before the coupon is kept so that, back from checkout, the cart can be checked
        // for showing no coupon and the undiscounted total again.
        String total = text("tv_total");
        pickCoupon("商城满50减5");
        assertEquals("满50.00减5.00", text("tv_coupon"));
        d.click("tv_settlement", 0);
        d.waitForReplies(1500);
        assertEquals("ConfirmActivity", d.top().getClass().getSimpleName());
        d.back();
        d.waitForReplies(1500);
        assertEquals("选择优惠券", text("tv_coupon"));
        assertEquals(total, text("tv_total"));
    }

    /** On the cart tab and on the cart screen a coupon counts in the total, and a quantity change drops it. */
    @Test
    public void aQuantityChangeDropsTheCouponOnEitherCart() {
        newUserWithCoupons();
        d.click("discovery", 0);
        d.waitForReplies(1500);
        d.click("iv_shop_card", indexOf("tv_title", "高筋面粉"));
        for (int i = 0; i < 7; i++) d.click("tv_item_add_comm_detail", 0);
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        // 8 units of 12.50 (one to start plus seven adds) make 100.0, and 满99减15 brings that to
        // 85.0.
        assertEquals("￥100.0", text("tv_total"));
        pickCoupon("商城满99减15");
        assertEquals("￥85.0", text("tv_total"));
        // One unit less gives 87.5, and the coupon is dropped rather than kept at the lower total.
        d.click("delete_num", 0);
        d.waitForReplies(1500);
        assertEquals("选择优惠券", text("tv_coupon"));
        assertEquals("￥87.5", text("tv_total"));

        d.click("classroom", 0);
        d.click("iv_cart", 0);
        d.waitForReplies(1500);
        assertEquals("GoodCarActivity", d.top().getClass().getSimpleName());
        // The cart screen shows the same 87.5. 满50减5 makes 82.5, then one unit less drops the
        // coupon again and leaves 75.0.
        pickCoupon("商城满50减5");
        assertEquals("￥82.5", text("tv_total"));
        d.click("delete_num", 0);
        d.waitForReplies(1500);
        assertEquals("选择优惠券", text("tv_coupon"));
        assertEquals("￥75.0", text("tv_total"));
    }

    @Test
    public void categoryTabAddsGoodsWithASpecAndBuysNow() {
        loginAs("seed-token-1");
        openShop();
        // The first category image opens the category tab. 禽蛋肉类 and then 猪肉 narrow the list so
        // that the second card is 黑猪五花肉.
        d.click("iv_bg", 0);
        d.waitForReplies(1500);
        d.click("=禽蛋肉类", 0);
        d.waitForReplies(1500);
        d.click("=猪肉", 0);
        d.click("iv_shop_card", 1);
        assertEquals("黑猪五花肉", text("dialog_goods_name"));
        d.click("=1000g", 0);
        assertEquals("￥60.00", text("dialog_goods_price"));
        // Minus at quantity 1 keeps 1, so the sheet's quantity has a floor of one.
        d.click("tv_item_minus_comm_detail", 0);
        assertEquals("1", text("tv_item_number_comm_detail"));
        d.click("tv_item_add_comm_detail", 0);
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 加入购物车成功"));
        // On the first card's sheet the count starts at 1 and one add makes 2. Buy now then goes
        // straight to ConfirmActivity with that goods.
        d.click("iv_shop_card", 0);
        d.click("tv_item_add_comm_detail", 0);
        assertEquals("2", text("tv_item_number_comm_detail"));
        d.click("tv_buy", 0);
        d.waitForReplies(1500);
        assertEquals("ConfirmActivity", d.top().getClass().getSimpleName());
        assertEquals("土鸡蛋", text("shopcar_title"));
    }

    @Test
    public void categoryTabAllListSheetsStartAt1AndABigCategoryShowsItsOwnListAgain() {
        loginAs("seed-token-1");
        openShop();
        d.click("iv_bg", 0);
        d.waitForReplies(1500);
        d.click("tv_all", 0);
        d.waitForReplies(1500);
        // One add on the first goods' sheet makes 2. The second goods' sheet also shows 2 after
        // one add, so each sheet starts at 1 instead of carrying over the last count.
        d.click("iv_shop_card", 0);
        d.click("tv_item_add_comm_detail", 0);
        d.click("custom_dialog_close", 0);
        d.click("iv_shop_card", 1);
        d.click("tv_item_add_comm_detail", 0);
        assertEquals("2", text("tv_item_number_comm_detail"));
        d.click("custom_dialog_close", 0);
        d.click("=禽蛋肉类", 0);
        d.waitForReplies(1500);
        String s = d.show();
        assertTrue(s, s.contains("sticky_text: 鸡蛋") && !s.contains("tv_title: 五常大米"));
        d.click("=粮油米面", 0);
        d.waitForReplies(1500);
        s = d.show();
        for (String name : new String[]{"禽蛋肉类", "新鲜果蔬", "套餐专享", "自选套餐"}) {
            assertTrue(s, s.contains("tv_classfy: " + name));
        }
    }

    @Test
    public void cartTabChangesSelectsDeletesAndAddsRecommendedGoods() {
        // a user of its own: the seeded users' carts are changed by other tests
        loginAs(CoreRoutes.store.newToken(CoreRoutes.store.newUser("购物车用户")));
        openShop();
        d.click("discovery", 0);
        d.waitForReplies(1500);
        // a recommended goods into the cart, twice with different specs
        int rec = indexOf("tv_title", "红富士苹果");
        // The first add takes the sheet's preselected spec, which the 规格:5斤 row lookup below
        // expects to be 5斤.
        d.click("iv_shop_card", rec);
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        d.click("iv_shop_card", indexOf("tv_title", "红富士苹果"));
        d.click("=10斤", 0);
        d.click("tv_cart", 0);
        d.waitForReplies(1500);
        int row = indexOf("shopcar_attr", "规格:5斤");
        assertTrue(d.show(), row >= 0);
        // The count goes from 1 to 2, the first minus brings it back to 1, and the second minus at
        // 1 keeps it at 1.
        d.click("add_num", row);
        d.waitForReplies(1000);
        assertEquals("2", String.valueOf(((android.widget.TextView) d.view("num", row)).getText()));
        d.click("delete_num", row);
        d.waitForReplies(1000);
        d.click("delete_num", row);
        d.waitForReplies(1000);
        assertEquals("1", String.valueOf(((android.widget.TextView) d.view("num", row)).getText()));
        // selecting a row changes the total and the free-delivery gap
        String total = text("tv_total");
        d.click("shopcar_check", row);
        d.waitForReplies(1000);
        assertFalse(total.equals(text("tv_total")));
        // The freight text is checked against the total, with 99 as the free-delivery line. A
        // total of 80.0 gives 99-80 = 19, rounded half up to two places and printed as a double,
        // so the text must end with 还差19.0元.
        double t = Double.parseDouble(text("tv_total").substring(1));
        assertTrue(text("tv_freight"), t >= 99 ? text("tv_freight").equals("免配送费")
                : text("tv_freight").endsWith("还差" + new java.math.BigDecimal(99 - t).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue() + "元"));
        // swipe delete, with confirmation
        d.swipe("shopcar_attr", row);
        d.click("=删除", 0);
        d.click("comfirm", 0);
        d.waitForReplies(1000);
        assertEquals(-1, indexOf("shopcar_attr", "规格:5斤"));
        // batch delete in edit mode; nothing checked is refused first
        d.click("tv_Right", 0);
        d.waitForReplies(1000);
        d.click("tv_delete", 0);
        assertTrue(d.show().contains("toast: 未选中商品"));
        d.click("shopcar_check", indexOf("shopcar_attr", "规格:10斤"));
        d.click("tv_delete", 0);
        d.waitForReplies(1000);
        assertEquals(-1, indexOf("shopcar_attr", "规格:10斤"));
        // clearing invalid goods removes the off-sale row
        if (!d.find("tv_clear_invalid").isEmpty()) {
            d.click("tv_clear_invalid", 0);
            d.waitForReplies(1000);
        }
        assertEquals(-1, indexOf("shopcar_title", "古法酱油"));
    }
}
