/*
 * Checks the me tab's content screens: the user's own recipes and works, collections in recipe,
 * menu and topic tabs, and browsing history with deletion. The tests use seeded users 1 and 2, a
 * user made fresh in CoreRoutes.store, and an expired token, and assert on seeded titles and on
 * the simple class name of the top screen. openMeTab always logs in as seed user 1, and top gives
 * that class name.
 */
package com.dorsavik.chudachu.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.server.CoreRoutes;

import org.junit.Test;

public class MyContentTest extends AppTest {

    private void openMeTab() {
        loginAs("seed-token-1");
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
    }

    private String top() {
        return d.top().getClass().getSimpleName();
    }

    /** Job 5: my recipes, my works and my collected recipes and topics list and open. */
    @Test
    public void myRecipesWorksAndCollectionsListAndOpen() {
        openMeTab();
        d.click("rl_list_img", 0);
        d.waitForReplies(1500);
        assertEquals("红烧肉", text("item_myrelease_food_title"));
        // Seed user 1 has exactly two recipes, with 红烧肉 first. Index 1 opens the second, whose
        // details show 可乐鸡翅.
        assertEquals(2, d.find("item_myrelease_food_title").size());
        d.click("item_myrelease_food_title", 1);
        d.waitForReplies(1500);
        assertEquals("MemuNewDetailsActivity", top());
        assertTrue(d.show().contains("可乐鸡翅"));
        d.back();

        d.click("my_release_zuopin_re", 0);
        d.waitForReplies(1500);
        assertEquals("周末的红烧肉", text("item_myrelease_product_title"));
        d.click("item_myrelease_product_title", 0);
        d.waitForReplies(1500);
        assertEquals("ProdictionDetailsActivity", top());
        d.back();

        d.click("rl_collect", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("清蒸鲈鱼"));
        d.click("tv_collect_count2", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("减脂期的一日三餐"));
    }

    /** Job 5: my recipes are the ones I wrote (another seeded cook sees only theirs). */
    @Test
    public void myRecipesAreTheOnesIWrote() {
        loginAs("seed-token-2");
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
        d.click("rl_list_img", 0);
        d.waitForReplies(1500);
        String s = d.show();
        // Both of user 2's recipes must show, and user 1's 戚风蛋糕 must not; s is passed as the
        // message so a failure prints the screen.
        assertTrue(s, s.contains("item_myrelease_food_title: 鸡蛋灌饼") && s.contains("item_myrelease_food_title: 土豆炖排骨"));
        assertTrue(s, !s.contains("戚风蛋糕"));
    }

    /** Job 5: favourites in three tabs (recipes, menus, topics); each opens its details. */
    @Test
    public void favouritesListRecipesMenusAndTopics() {
        loginAs("seed-token-1");
        d.open("member.CollectActivity", new Intent());
        d.waitForReplies(1500);
        assertTrue(d.show().contains("番茄炒蛋"));
        d.click("zuji_title", 0);
        d.waitForReplies(1500);
        assertEquals("MemuNewDetailsActivity", top());
        d.back();
        // By the assertions, zuopin_re is the topics tab and caidan_re is the menus tab; each
        // one's first row is checked by its title.
        d.click("zuopin_re", 0);
        d.waitForReplies(1500);
        assertEquals("减脂期的一日三餐", text("health_list_title"));
        d.click("caidan_re", 0);
        d.waitForReplies(1500);
        assertEquals("一周快手早餐", text("goods_list_tv"));
        d.click("goods_list_tv", 0);
        d.waitForReplies(1500);
        assertEquals("GoodsListDetailsActivity", top());
    }

    /** Job 5: after an empty tab (user 2 has no topics) the recipes tab shows its list again. */
    @Test
    public void favouritesListComesBackAfterAnEmptyTab() {
        loginAs("seed-token-2");
        d.open("member.CollectActivity", new Intent());
        d.waitForReplies(1500);
        d.click("zuopin_re", 0);
        d.waitForReplies(1500);
        // User 2 has no collected topics, so that tab shows its empty text. Switching back must
        // bring the recipe rows back.
        assertTrue(d.show().contains("暂无收藏"));
        d.click("caipu_re", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("zuji_title: 红烧肉"));
    }

    /** Job 5: a new user's recipes tab says it is empty, also after the topics tab showed a saved topic. */
    @Test
    public void anEmptyRecipesTabShowsNoTopicRows() {
        // newUser followed by newToken gives a login that has collected nothing, so every tab
        // starts empty.
        loginAs(CoreRoutes.store.newToken(CoreRoutes.store.newUser("收藏用户")));
        d.open("member.CollectActivity", new Intent());
        d.waitForReplies(1500);
        assertTrue(d.show().contains("暂无收藏"));
        // Collecting topic 2 from its details gives the user one topic. The recipes tab must still
        // say it is empty afterwards and show none of the topic's rows.
        d.open("discovery.HealthDetailsActivity", new Intent().putExtra("HEALTH_ID", 2));
        d.waitForReplies(1500);
        d.click("health_details_shoucang", 0);
        d.waitForReplies(1500);
        d.back();
        d.click("zuopin_re", 0);
        d.waitForReplies(1500);
        assertEquals("减脂期的一日三餐", text("health_list_title"));
        d.click("caipu_re", 0);
        d.waitForReplies(1500);
        String s = d.show();
        assertTrue(s, s.contains("暂无收藏") && !s.contains("减脂期的一日三餐"));
    }

    /** Job 5: a refused reply (an expired login) leaves the menus and topics tabs empty. */
    @Test
    public void aRefusedReplyLeavesTheMenusAndTopicsTabsEmpty() {
        // The expired token gets a refused reply, after which neither the menus list nor the
        // topics list may show a row.
        loginAs("expired-token");
        d.open("member.CollectActivity", new Intent());
        d.waitForReplies(1500);
        d.click("caidan_re", 0);
        d.waitForReplies(1500);
        d.click("zuopin_re", 0);
        d.waitForReplies(1500);
        assertTrue(d.find("goods_list_tv").isEmpty() && d.find("health_list_title").isEmpty());
    }

    /** Job 5: the history lists what I looked at; a row opens the recipe; deleting removes it on the server too. */
    @Test
    public void historyListOpenAndDelete() {
        openMeTab();
        d.click("rl_footprint", 0);
        d.waitForReplies(1500);
        // rows comes from the screen, not from seed data, and the last row is the one deleted.
        int rows = d.find("zuji_title").size();
        assertTrue(rows > 0);
        assertTrue(text("time_tv").endsWith("浏览了这个菜谱"));
        String last = String.valueOf(((android.widget.TextView) d.view("zuji_title", rows - 1)).getText());
        d.click("delete_zuji_img", rows - 1);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 删除成功"));
        assertEquals(rows - 1, d.find("zuji_title").size());
        d.back();
        // Reopening the history loads it again, so the count still being rows - 1 shows the
        // deletion reached the server.
        d.click("rl_footprint", 0);
        d.waitForReplies(1500);
        assertEquals(rows - 1, d.find("zuji_title").size());
        assertTrue(!d.show().contains(last));

        // Opening a row after the deletion needs at least one row left, so the history needs two
        // or more rows before the delete.
        d.click("zuji_title", 0);
        d.waitForReplies(1500);
        assertEquals("MemuNewDetailsActivity", top());
    }
}
