/*
 * Covers the points screens. Logged in, the test checks the goods list and one item's detail page,
 * then switches the same list to the points log and loads a second page by scrolling. Logged out,
 * the test checks that the exchange button leads to login. List sizes come from Rows.of, which
 * reads the adapter's count.
 */
package com.dorsavik.chudachu.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.LoginActivity;

import org.junit.Test;

public class PointsTest extends AppTest {

    @Test
    public void exchangeGoodsAnItemsDetailAndThePointsLogWithLoadMore() {
        loginAs("seed-token-1");
        d.open("discovery.IntegralExchangeActivity", new Intent());
        d.waitForReplies(1500);
        // Ten rows are expected as the first page, and row 1 must be the item opened next.
        assertEquals(10, Rows.of(d, "integral_exchange_swipeRefreshRecyclerView"));
        assertEquals("硅胶刮刀", String.valueOf(((android.widget.TextView) d.view("integral_exchange_name", 1)).getText()));
        d.click("=硅胶刮刀", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof IntegralGoodsDetailsActivity);
        assertEquals("硅胶刮刀", text("integral_goods_details_name"));
        assertEquals("80积分", text("integral_goods_details_money"));
        assertEquals("剩余数量：15", text("integral_goods_details_havenumber"));
        d.back();

        // This tab switches the same RecyclerView to the points log, which must also start with
        // ten rows and show log entry names.
        d.click("integral_exchange_list_re", 0);
        d.waitForReplies(1500);
        assertEquals(10, Rows.of(d, "integral_exchange_swipeRefreshRecyclerView"));
        assertTrue(d.show().contains("integral_change_name: "));
        // Scrolling asks for the next page. Any count above 10 proves that more rows loaded, and
        // the bound of 20 allows a second page that is not full.
        d.scroll("integral_exchange_swipeRefreshRecyclerView");
        d.waitForReplies(1500);
        int rows = Rows.of(d, "integral_exchange_swipeRefreshRecyclerView");
        assertTrue("rows after load more: " + rows, rows > 10 && rows <= 20);
    }

    @Test
    public void exchangingWithoutLoginAsksForLogin() {
        loginAs("");
        d.open("discovery.IntegralGoodsDetailsActivity", new Intent().putExtra("ID", 3));
        d.waitForReplies(1500);
        assertEquals("厨大厨围裙", text("integral_goods_details_name"));
        // The top activity is checked straight after the tap, with no wait, so the redirect to
        // login must happen on the tap itself.
        d.click("integral_goods_details_confirm_but", 0);
        assertTrue(d.top() instanceof LoginActivity);
    }
}
