package com.dorsavik.chudachu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;

import org.junit.Test;

/** Buying: a coupon picked for the purchase, then the order placed and paid (unpaid stand-in). */
public class CheckoutTest extends AppTest {

    /** Buy now: 五常大米 5kg (55.00) plus 8.00 delivery, as the goods screens start it. */
    private void buyRice() {
        loginAs("seed-token-1");
        d.open("order.ConfirmActivity", new Intent().putExtra("goods_id", "1").putExtra("goods_num", "1").putExtra("item_id", "2"));
        d.waitForReplies(1500);
    }

    @Test
    public void aCouponPickedForThePurchaseComesBackAndCombinesWithPoints() {
        buyRice();
        assertEquals("￥63.0", text("tv_goods_price"));
        d.click("tv_Deductible", 0);
        d.click("ll_confirm", 0);
        assertEquals("￥62.0", text("tv_goods_price"));
        d.click("tv_coupon", 0);
        d.waitForReplies(1500);
        assertEquals("CouponActivity", d.top().getClass().getSimpleName());
        // 满100减20 needs 100: the picker keeps it back
        d.click("=满100减20", 0);
        assertEquals("CouponActivity", d.top().getClass().getSimpleName());
        d.click("=新人满减券", 0);
        assertEquals("ConfirmActivity", d.top().getClass().getSimpleName());
        assertEquals("满50.00减10.00", text("tv_coupon"));
        assertEquals("￥52.0", text("tv_goods_price"));
    }

    @Test
    public void anOrderIsPlacedWithSlotRemarkAndAlipayAndShownUnpaid() {
        buyRice();
        d.click("tv_arrive", 0);
        d.click("=确定", 0);
        String slot = text("tv_arrive");
        d.type("edt_remarks", "不要辣");
        d.click("img_alipay", 0);
        d.click("tv_Right_buy", 0);
        d.waitForReplies(2000);
        String s = d.show();
        assertTrue(s, s.contains("toast: 支付失败"));
        assertEquals("OrderDetailActivity", d.top().getClass().getSimpleName());
        assertEquals("订单待支付", text("tv_order_status"));
        assertEquals(slot, text("tv_send_time"));
        assertEquals("不要辣", text("tv_remart"));
        assertEquals("￥63.00", text("tv_price"));
        // the unpaid order is cancelled again, so the seeded user keeps the same state
        d.click("iv_evaluate", 0);
        d.waitForReplies(1500);
        assertFalse(d.top() instanceof OrderDetailActivity);
    }
}
