/*
 * Drives the order screens of seeded user 1: the order list by status tab, one order's detail, a
 * refund request and its withdrawal, and the red packet share. The list test depends on the order
 * of its own steps against shared server state. The order cancelled on the awaiting-payment tab is
 * the same one later found as 已取消 on the all tab and deleted there. row turns an order number into
 * an index that is counted only over rows of one status, so that a tap reaches the matching row's
 * button.
 */
package com.dorsavik.chudachu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.AppTest;

import org.junit.Test;

import java.util.List;

/** My orders, one order's detail, refunds and the red packet, on user 1's seeded orders. */
public class OrdersTest extends AppTest {

    /**
     * TabActivity is opened first so the order list sits above it. The tab number goes in twice,
     * as an int under Defuat and as a string under key.
     */
    private void myOrders(int tab) {
        loginAs("seed-token-1");
        d.open("TabActivity", new Intent().putExtra("index", 3));
        Bundle b = new Bundle();
        b.putInt("Defuat", tab);
        b.putString("key", "" + tab);
        d.open("order.MyOrderActivity", new Intent().putExtras(b));
        d.waitForReplies(1500);
    }

    /** Index of order sn among the rows of the list whose status is the given one. */
    private int row(String sn, String status) {
        List<View> ids = d.find("tv_order_id");
        List<View> types = d.find("tv_order_type");
        // n counts the earlier rows whose status matches, so the result indexes buttons that are
        // counted over such rows only. Rows [A 待付款, B 待收货, C 待收货] with sn C and 待收货 give 1. The sn
        // row's own status is not checked, and the ids and types lists are read as aligned by
        // index.
        int n = 0;
        for (int i = 0; i < ids.size(); i++) {
            if (String.valueOf(((TextView) ids.get(i)).getText()).equals(sn)) return n;
            if (String.valueOf(((TextView) types.get(i)).getText()).equals(status)) n++;
        }
        throw new AssertionError("no order " + sn + " in\n" + d.show());
    }

    private void detail(int orderId) {
        loginAs("seed-token-1");
        d.open("order.OrderDetailActivity", new Intent().putExtra("goodId", orderId));
        d.waitForReplies(1500);
    }

    @Test
    public void ordersAreListedByStatusOpenedCancelledReceivedDeletedAndBoughtAgain() {
        // awaiting receipt: open one; the receipt is confirmed
        myOrders(2);
        d.click("=土鸡蛋", 0);
        assertEquals("OrderDetailActivity", d.top().getClass().getSimpleName());
        d.back();
        d.click("tv_confirm", row("202501051030121001", "待收货"));
        d.waitForReplies(1500);
        String s = d.show();
        assertTrue(s, s.contains("toast: 已确认收货") && !s.contains("tv_order_type: 待收货"));
        // awaiting payment: cancel
        d.click("rl_wait_pay", 0);
        d.waitForReplies(1500);
        d.click("tv_pay_again", row("202501061200001004", "待付款"));
        d.waitForReplies(1500);
        // The cancelled order leaves the awaiting-payment list; the next step finds it on the all
        // tab as 已取消.
        assertTrue(!d.show().contains("tv_order_id: 202501061200001004"));
        // all: the cancelled order is deleted
        d.click("rl_all_order", 0);
        d.waitForReplies(1500);
        d.click("tv_delete_order", row("202501061200001004", "已取消"));
        d.waitForReplies(1500);
        assertTrue(!d.show().contains("202501061200001004"));
        // finished: buy again fills the cart and shows the cart tab
        d.click("rl_evaluate", 0);
        d.waitForReplies(1500);
        d.click("tv_finish_again", row("202412201815301002", "已完成"));
        d.waitForReplies(1500);
        assertEquals("TabActivity", d.top().getClass().getSimpleName());
        assertTrue(d.show().contains("tv_settlement"));
    }

    @Test
    public void aRefundIsAppliedForFollowedAndWithdrawn() {
        // Order 1002 is the one the refund test and the red packet test both open.
        detail(1002);
        d.click("iv_evaluate", 0);
        assertEquals("RefundSaleActivity", d.top().getClass().getSimpleName());
        d.waitForReplies(1000);
        d.type("tv_reason", "大米受潮");
        d.click("tv_apply", 0);
        // Applying before any goods is picked is refused with a toast.
        assertTrue(d.show().contains("toast: 未选择商品"));
        d.click("=五常大米", 0);
        // The 已选 mark shows on the picked goods alone.
        assertEquals(1, d.find("ll_select").size());
        assertEquals("1", text("tv_number"));
        assertEquals("101.02", text("tv_money"));
        d.click("tv_apply", 0);
        d.waitForReplies(1500);
        assertEquals("RefundActivity", d.top().getClass().getSimpleName());
        assertEquals("退款已提交后台审核", text("tv_status"));
        assertEquals("退款原因: 大米受潮", text("tv_reason"));
        d.click("tv_cancel", 0);
        d.click("comfirm", 0);
        d.waitForReplies(1500);
        assertEquals("退款申请已撤销", text("tv_status"));
    }

    @Test
    public void aPaidOrdersRedPacketIsSharedThroughTheShareStandIn() {
        detail(1002);
        d.click("tv_Right", 0);
        d.click("=朋友圈", 0);
        assertTrue(d.show().contains("toast: 未安装微信客户端"));
    }
}
