/*
 * Tests the curated menu list and its detail screen as seed user 2: opening a menu, toggling its
 * collected state both ways, posting a comment, and having an empty comment refused.
 */
package com.dorsavik.chudachu.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;

import org.junit.Test;

public class CuratedMenusTest extends AppTest {

    @Test
    public void openAMenuCollectItAndCommentOnIt() {
        loginAs("seed-token-2");
        d.open("discovery.GoodsListActivity", new Intent());
        d.waitForReplies(1500);
        assertEquals("3道菜", String.valueOf(((android.widget.TextView) d.view("goods_list_cook_count", 1)).getText()));
        d.click("=下饭硬菜", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof GoodsListDetailsActivity);
        assertEquals("米饭杀手，一道就能吃两碗饭。", text("goods_list_details_top_text"));
        String screen = d.show();
        assertTrue(screen, screen.contains("item_goods_list_details_tv: 红烧肉") && screen.contains("item_goods_list_details_tv: 可乐鸡翅"));

        String before = text("goods_details_shoucang_tv");
        // The expected label is whichever one the toggle should switch to, so the test passes
        // whatever the seeded starting state is. Starting from "收藏", it expects "已收藏".
        String after = before.equals("收藏") ? "已收藏" : "收藏";
        d.click("goods_list_details_shoucang", 0);
        d.waitForReplies(1500);
        assertEquals(after, text("goods_details_shoucang_tv"));
        // Leaving and reopening the menu checks that the new state holds after a reload, not just
        // in the label that was tapped.
        d.back();
        d.click("=下饭硬菜", 0);
        d.waitForReplies(1500);
        assertEquals(after, text("goods_details_shoucang_tv"));
        // The second toggle restores the starting state, leaving the collection as the test found
        // it.
        d.click("goods_list_details_shoucang", 0);
        d.waitForReplies(1500);
        assertEquals(before, text("goods_details_shoucang_tv"));

        // The nanoTime suffix makes the text unique, so the contains check cannot match a comment
        // left by an earlier run.
        String comment = "周末就照这个做 " + System.nanoTime();
        d.click("goods_list_details_pinglun", 0);
        d.type("input_comment", comment);
        d.click("btn_publish_comment", 0);
        d.waitForReplies(2000);
        screen = d.show();
        assertTrue(screen, screen.contains("toast: 评论成功"));
        assertTrue(screen, screen.contains("item_moment_content: " + comment));
    }

    @Test
    public void anEmptyCommentIsRefused() {
        loginAs("seed-token-2");
        d.open("discovery.GoodsListDetailsActivity", new Intent().putExtra("boutique_id", 1));
        d.waitForReplies(1500);
        String count = text("commont_count");
        d.click("goods_list_details_pinglun", 0);
        // Text of spaces only counts as empty. The test expects the refusal toast, the publish
        // button still shown exactly once, and an unchanged comment count.
        d.type("input_comment", "   ");
        d.click("btn_publish_comment", 0);
        d.waitForReplies(1000);
        assertTrue(d.show().contains("toast: 不能为空"));
        assertEquals(1, d.find("btn_publish_comment").size());
        assertEquals(count, text("commont_count"));
    }
}
