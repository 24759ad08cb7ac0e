/*
 * Checks the coupon screen of seeded user 1: the coin balance and the unused coupons when it
 * opens, then the used and overdue tabs, then the step into the coin exchange screen. Each tab
 * click waits for the server reply before the screen text is read.
 */
package com.dorsavik.chudachu.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;

import org.junit.Test;

/** My coupons by state, the coin balance, and the way to exchange coins. */
public class CouponsTest extends AppTest {

    @Test
    public void myCouponsShowByStateWithTheCoinBalanceAndLeadToTheExchange() {
        loginAs("seed-token-1");
        d.open("coupon.CouponActivity", new Intent());
        d.waitForReplies(1500);
        String s = d.show();
        assertTrue(s, s.contains("tv_kitchen_coin: 厨币：35.5"));
        assertTrue(s, s.contains("tv_limit2: 新人满减券"));
        // The overdue coupon must stay off the first tab and shows up only after rl_Overdue is
        // clicked.
        assertFalse(s, s.contains("春节满60减8"));
        d.click("rl_used", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("tv_limit2: 满100减10"));
        d.click("rl_Overdue", 0);
        d.waitForReplies(1500);
        s = d.show();
        assertTrue(s, s.contains("tv_limit2: 春节满60减8") && !s.contains("新人满减券"));
        d.click("tv_exchange_coupon", 0);
        assertEquals("ExchageCouponActivity", d.top().getClass().getSimpleName());
        d.waitForReplies(1500);
        assertTrue(text("tv_more").contains("邀请好友注册") && !text("tv_user_rule").contains("邀请好友注册"));
    }
}
