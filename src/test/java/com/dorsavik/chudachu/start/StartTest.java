/*
 * Runs the app's start screens against the in-process server and checks what the user sees. That
 * covers the guide on a first run, which tab shows, the cart badge, the update prompts, deep links
 * through AdvertActivity and the "+" panel. Tests that change server data (the seed user's cart,
 * the core config) keep a deep copy and write it back in a finally block, so later tests see the
 * seed data again. After each step the tests wait for server replies before reading the top
 * activity or the shown text. leave closes a run through the exit dialog so the app can be
 * launched again.
 */
package com.dorsavik.chudachu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.AskQuestionsActivity;
import com.dorsavik.chudachu.GuideActivity;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.ShowFoodActivity;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.discovery.GoodsListDetailsActivity;
import com.dorsavik.chudachu.discovery.HealthDetailsActivity;
import com.dorsavik.chudachu.foodbaike.FoodBaikeDetailsActivity;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.server.CoreRoutes;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.uploading.UploadingMenuActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The start path: guide, main tabs, cart badge, version prompt, deep links, the "+" panel, leaving. */
public class StartTest extends AppTest {

    /** Launches the app and, on a first run, swipes through the guide to the main tabs. */
    private void openTabs() {
        // Also works when the guide was already passed; the launch then goes straight to the tabs.
        d.launch();
        d.settle();
        if (d.top() instanceof GuideActivity) {
            d.page("loading_pager", 3);
            d.click("text_pager", 0);
        }
        d.waitForReplies(1500);
        assertEquals(TabActivity.class, d.top().getClass());
    }

    /**
     * Back on the tabs asks before quitting. Confirming must finish every screen, so no top
     * activity remains.
     */
    private void leave() {
        d.back();
        d.click("comfirm", 0);
        assertNull(d.top());
    }

    @Test
    public void firstRunShowsTheGuideThenTheMallTabAndASecondRunGoesStraightToTheTabs() {
        d.launch();
        d.settle();
        assertEquals(GuideActivity.class, d.top().getClass());
        // find gives an empty list when no view has that id.
        assertTrue("the start button is on the last page only", d.find("text_pager").isEmpty());
        d.page("loading_pager", 3);
        d.click("text_pager", 0);
        d.waitForReplies(1500);
        assertEquals(TabActivity.class, d.top().getClass());
        assertFalse("the mall tab is shown first", d.find("rl_all_goods").isEmpty());
        // Leaving from the member tab lets the second launch show that a new run does not keep the
        // last tab.
        d.click("member", 0);
        d.waitForReplies(1500);
        leave();

        d.launch();
        d.settle();
        d.waitForReplies(1500);
        assertEquals(TabActivity.class, d.top().getClass());
        assertFalse("a new run opens on the mall tab again", d.find("rl_all_goods").isEmpty());
    }

    @Test
    public void theTabsSwitchAndTheCartBadgeFollowsTheServersCart() {
        loginAs("seed-token-1");
        // The server's live cart array for user 1. The test edits it in place and expects the
        // server's next reply to reflect the change.
        JsonArray cart = CoreRoutes.store.user(1).getAsJsonArray("cart");
        JsonArray saved = cart.deepCopy();
        try {
            setCart(cart, 2);
            openTabs();
            // One row with goods_num 2 shows "2", so the badge counts pieces, not rows.
            assertEquals("2", text("wait_evaluate"));

            d.click("kitchen", 0);
            // The kitchen tab shows its list and hides the mall.
            assertFalse(d.find("ry_first").isEmpty());
            assertTrue(d.find("rl_all_goods").isEmpty());
            d.click("member", 0);
            d.waitForReplies(1500);
            assertEquals("厨大厨", text("tv_Name"));
            d.click("classroom", 0);
            assertFalse(d.find("rl_all_goods").isEmpty());

            // Changes the cart while the app runs. The badge must pick up 5 once another tab is
            // opened.
            setCart(cart, 5);
            d.click("discovery", 0);
            d.waitForReplies(1500);
            assertFalse(d.find("tv_Right").isEmpty());
            assertEquals("5", text("wait_evaluate"));

            setCart(cart, 0);
            d.click("release", 0);
            d.click("wenzhang_btn", 0);
            // Returning from the ask screen to the tabs refreshes the badge, which disappears when
            // the count is zero.
            d.back();
            d.waitForReplies(1500);
            assertEquals(TabActivity.class, d.top().getClass());
            assertTrue("an empty cart hides the badge", d.find("wait_evaluate").isEmpty());
        } finally {
            while (cart.size() > 0) cart.remove(0);
            cart.addAll(saved);
        }
    }

    /** The user's cart on the server: one row of goods 1 with n pieces, or nothing. */
    private static void setCart(JsonArray cart, int n) {
        while (cart.size() > 0) cart.remove(0);
        // An n of zero or less leaves the cart empty.
        if (n > 0) {
            cart.add(JsonParser.parseString("{\"id\":1,\"goods_id\":1,\"spec_key\":\"1\",\"goods_num\":" + n
                    + ",\"selected\":1}"));
        }
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdatePromptOrTheBlockingPopup() {
        // The live core config the server answers with. Only android_version and ForcedUpdate are
        // changed here, and only those two are restored.
        JsonObject config = CoreRoutes.store.area("core").getAsJsonObject("config");
        JsonObject saved = config.deepCopy();
        try {
            openTabs();
            assertTrue("the same version asks nothing", d.find("=版本更新").isEmpty());
            leave();

            // The version entry is a pair of version and release notes; the notes become the
            // dialog's text.
            config.add("android_version", JsonParser.parseString("[\"1.0.1\",\"修复了登录问题\"]"));
            d.launch();
            d.settle();
            d.waitForReplies(2500);
            assertTrue(d.show(), d.show().contains("版本更新"));
            assertEquals("修复了登录问题", text("text"));
            // Confirming sends the user out of the app. d.external records each intent that leaves
            // it, so the last one must be the store page.
            d.click("comfirm", 0);
            assertEquals(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.dorsavik.chudachu"),
                    d.external.get(d.external.size() - 1).getData());
            leave();

            // With ForcedUpdate set, the blocking popup replaces the dialog, and its button must
            // fire exactly one view intent.
            config.add("ForcedUpdate", JsonParser.parseString("[\"1\"]"));
            d.launch();
            d.settle();
            d.waitForReplies(2500);
            assertEquals("App版本有重大更新，请及时升级~", text("textView6"));
            int before = d.external.size();
            d.click("config_tv", 0);
            assertEquals(before + 1, d.external.size());
            assertEquals(Intent.ACTION_VIEW, d.external.get(before).getAction());
        } finally {
            // JsonObject.add puts back a key that was absent before as JSON null rather than
            // removing it.
            config.add("android_version", saved.get("android_version"));
            config.add("ForcedUpdate", saved.get("ForcedUpdate"));
        }
    }

    @Test
    public void aLinkOpensTheRecipeIngredientTopicMenuOrGoodsItNames() {
        // Passes the guide once so that no link launch below is a first run.
        openTabs();
        leave();
        // Each row holds the query, the screen it must open and a text that screen must show for
        // the seed record.
        String[][] links = {
                {"cook_id=1", MemuNewDetailsActivity.class.getName(), "鸡蛋灌饼"},
                {"ingredients_id=101", FoodBaikeDetailsActivity.class.getName(), "菠菜"},
                {"topic_id=1", HealthDetailsActivity.class.getName(), "春季养肝吃什么"},
                {"menu_id=1", GoodsListDetailsActivity.class.getName(), "一周快手早餐"},
                {"goods_id=1", GoodsDeatilActivity.class.getName(), "五常大米"},
        };
        for (String[] link : links) {
            // Each link reaches AdvertActivity as a view intent, the way the system delivers an
            // opened link.
            d.open("AdvertActivity", new Intent(Intent.ACTION_VIEW, Uri.parse("chudachu://open?" + link[0])));
            d.settle();
            // The splash opens the link when its one-second countdown ends.
            for (int i = 0; i < 40 && d.top() instanceof TabActivity; i++) d.waitForReplies(100);
            d.waitForReplies(1500);
            String screen = d.show();
            // The query is the failure message, so a failing row names itself.
            assertEquals(link[0], link[1], d.top().getClass().getName());
            assertTrue(link[0] + "\n" + screen, screen.contains(link[2]));
            // Finishing the detail screen returns to the tabs, which leave then closes.
            d.top().finish();
            d.settle();
            leave();
        }
        // A link without a query, or with an id that is no number, leaves the app on the tabs.
        for (String link : new String[] {"chudachu://open", "chudachu://open?cook_id=abc"}) {
            d.open("AdvertActivity", new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            d.settle();
            d.waitForReplies(2500);
            assertEquals(link, TabActivity.class, d.top().getClass());
            leave();
        }
    }

    @Test
    public void thePlusPanelAsksForLoginWhenLoggedOutAndOpensThePublishingScreensWhenLoggedIn() {
        loginAs("");
        openTabs();
        String[] buttons = {"text_btn", "wenzhang_btn", "photo_btn"};
        for (String b : buttons) {
            d.click("release", 0);
            d.click(b, 0);
            // While logged out, each of the three buttons must divert to login.
            assertEquals(b, LoginActivity.class, d.top().getClass());
            d.click("tv_Back", 0);
            assertEquals(TabActivity.class, d.top().getClass());
        }
        // Logs in while the tabs stay open. The same buttons, in the order of screens, must now
        // open the publishing screens.
        loginAs("seed-token-2");
        Class<?>[] screens = {UploadingMenuActivity.class, AskQuestionsActivity.class, ShowFoodActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            d.click("release", 0);
            d.click(buttons[i], 0);
            assertEquals(buttons[i], screens[i], d.top().getClass());
            d.back();
        }
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeaving() {
        openTabs();
        d.back();
        assertEquals("确定要退出吗？", text("text"));
        d.click("cancel", 0);
        assertEquals(TabActivity.class, d.top().getClass());
        // Cancel must neither leave the tabs nor start finishing them.
        assertFalse(d.top().isFinishing());
        d.back();
        d.click("comfirm", 0);
        assertNull(d.top());
    }
}
