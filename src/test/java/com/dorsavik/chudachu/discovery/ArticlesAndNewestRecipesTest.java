/*
 * Drives the articles screen and the newest-recipes screen against the replacement server and
 * checks that the seeded items appear in the expected order, page size and load-more count.
 */
package com.dorsavik.chudachu.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;

import org.junit.Test;

public class ArticlesAndNewestRecipesTest extends AppTest {

    @Test
    public void browseArticlesByPopularityAndByDateWithLoadMore() {
        d.open("discovery.TopicActivity", new Intent());
        d.waitForReplies(1500);
        assertEquals("炒菜什么时候放盐", text("item_topic_text"));
        assertEquals("4100", text("item_topic_see"));
        assertEquals("隔夜菜到底能不能吃", String.valueOf(((android.widget.TextView) d.view("item_topic_text", 1)).getText()));
        // The second tab lists the same articles in a different order, so different titles come
        // first.
        d.click("topic_ll_new", 0);
        d.waitForReplies(1500);
        assertEquals("腌肉不柴的秘诀", text("item_topic_text"));
        assertEquals("油烟机清洗小技巧", String.valueOf(((android.widget.TextView) d.view("item_topic_text", 1)).getText()));
        // The first page holds 10 rows. Scrolling to the end loads the next page, after which the
        // list holds 12.
        assertEquals(10, Rows.of(d, "pro_swipeRefreshRecyclerView"));
        d.scroll("pro_swipeRefreshRecyclerView");
        d.waitForReplies(1500);
        assertEquals(12, Rows.of(d, "pro_swipeRefreshRecyclerView"));
    }

    @Test
    public void newestRecipesComeFirstAndOpen() {
        d.open("discovery.NewMenuActivity", new Intent());
        d.waitForReplies(1500);
        String screen = d.show();
        // Both indexOf results must be found. A missing first title would give -1, which would
        // pass the < check alone, hence the >= 0 guard.
        assertTrue(screen, screen.indexOf("土豆炖排骨") >= 0 && screen.indexOf("土豆炖排骨") < screen.indexOf("蒜蓉西兰花"));
        d.click("=土豆炖排骨", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof MemuNewDetailsActivity);
        assertEquals("土豆炖排骨", text("memu_top_tv_title"));
    }
}
