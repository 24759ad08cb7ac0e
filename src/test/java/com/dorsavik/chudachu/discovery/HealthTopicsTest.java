/*
 * Drives the health-topic screens through the shared driver `d`. The logged-in test opens the
 * topic list and then one topic. It flips the topic's collect state and back, tries the WeChat
 * share and follows the linked recipe. The logged-out test checks that collecting leaves the topic
 * uncollected.
 */
package com.dorsavik.chudachu.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;

import org.junit.Test;

public class HealthTopicsTest extends AppTest {

    @Test
    public void readATopicCollectItShareItAndOpenItsRecipe() {
        loginAs("seed-token-2");
        d.open("discovery.HealthActivity", new Intent());
        d.waitForReplies(1500);
        assertEquals("健康知道知多少", text("tv_Center"));
        d.click("=春季养肝吃什么", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof HealthDetailsActivity);
        assertEquals("春季养肝吃什么", text("tv_Center"));
        assertTrue(d.show().contains("第二步，少油少盐，蒸煮炖为主。"));

        // The starting label depends on state left by earlier runs, so the expected label is
        // derived from it: "收藏" expects "已收藏", and any other label expects "收藏".
        String before = text("health_details_shoucang_tv");
        String after = before.equals("收藏") ? "已收藏" : "收藏";
        d.click("health_details_shoucang", 0);
        d.waitForReplies(1500);
        assertEquals(after, text("health_details_shoucang_tv"));
        // Going back and reopening the topic reloads the page, so the next assert checks that the
        // new label survives a fresh load and is not only a local change.
        d.back();
        d.click("=春季养肝吃什么", 0);
        d.waitForReplies(1500);
        assertEquals(after, text("health_details_shoucang_tv"));
        // A second tap must restore the starting label, which leaves the topic as the test found
        // it.
        d.click("health_details_shoucang", 0);
        d.waitForReplies(1500);
        assertEquals(before, text("health_details_shoucang_tv"));

        d.show();
        d.click("health_details_share", 0);
        d.click("=微信好友", 0);
        // The share is expected to end in the toast saying no WeChat client is installed, while
        // the detail page stays on top.
        assertTrue(d.show().contains("toast: 未安装微信客户端"));

        d.click("=南瓜小米粥", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof MemuNewDetailsActivity);
        assertEquals("南瓜小米粥", text("memu_top_tv_title"));
    }

    @Test
    public void collectingWithoutLoginLeavesTheTopicUncollected() {
        // An empty token logs nobody in, so the tap on collect must leave the label at the
        // uncollected text.
        loginAs("");
        d.open("discovery.HealthDetailsActivity", new Intent().putExtra("HEALTH_ID", 2));
        d.waitForReplies(1500);
        assertEquals("减脂期的一日三餐", text("tv_Center"));
        d.click("health_details_shoucang", 0);
        d.waitForReplies(1500);
        assertEquals("收藏", text("health_details_shoucang_tv"));
    }
}
