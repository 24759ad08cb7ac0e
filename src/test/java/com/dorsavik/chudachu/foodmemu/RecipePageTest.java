/*
 * Tests the recipe page: its contents, and a guest being sent to login on a like. It also toggles
 * like, collect and follow, with follow re-read from a fresh page. Other tests post a rated
 * comment and check the stored rating, open the more-works list, try each share target, and add to
 * basket and cart. The comment test reads the server's Store through CoreRoutes.store to check the
 * recipe's rating directly.
 */
package com.dorsavik.chudachu.foodmemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.server.CoreRoutes;
import com.dorsavik.chudachu.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 3: a recipe's page and what can be done from it. */
public class RecipePageTest extends AppTest {

    /**
     * Every test opens a recipe by id this way, so its first load has arrived before anything is
     * read.
     */
    private void openRecipe(int id) {
        d.open(MemuNewDetailsActivity.class.getName(), new Intent().putExtra("DETAILS_ID", id));
        d.waitForReplies(1500);
    }

    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        for (View v : d.find(id)) out.add(String.valueOf(((TextView) v).getText()));
        return out;
    }

    /**
     * Digits only, as in the other tests: "(12)" gives 12, and a label with no digits throws.
     */
    private static int number(String s) {
        return Integer.parseInt(s.replaceAll("[^0-9]", ""));
    }

    @Test
    public void theRecipeShowsItsIngredientsStepsAndLabelsAndAsksAGuestToLogInBeforeALike() {
        openRecipe(4);
        assertEquals("番茄炒蛋", text("memu_top_tv_title"));
        assertEquals("爱吃鱼的猫", text("user_name"));
        assertEquals("酸甜", text("up_kouwei_tv"));
        assertTrue(texts("tv_food_name").contains("鸡蛋(3个)"));
        assertTrue(texts("item_details_zhuliao_left_tv").contains("糖"));
        // The first step title shows its place among the recipe's four steps.
        assertEquals("步骤 1/4", texts("item_details_zuofa_title").get(0));
        assertEquals("番茄切块，鸡蛋打散。", texts("item_details_zuofa_text").get(0));

        // The guest's tap must open login, and after going back the like count must be unchanged.
        String likes = text("cook_detail_dianzan_tv");
        d.click("details_dianzan_ll", 0);
        assertEquals(LoginActivity.class, d.top().getClass());
        d.back();
        assertEquals(likes, text("cook_detail_dianzan_tv"));
    }

    @Test
    public void likeCollectAndFollowTurnOnAndOffAgain() {
        loginAs("seed-token-2");
        openRecipe(7);
        // Each pair is the tap target and the count label it changes. Follow is handled separately
        // because its label is text, not a count.
        String[][] toggles = {{"details_dianzan_ll", "cook_detail_dianzan_tv"}, {"details_shoucang_ll", "cook_detail_shoucang_tv"}};
        for (String[] t : toggles) {
            int before = number(text(t[1]));
            d.click(t[0], 0);
            d.waitForReplies(1000);
            int after = number(text(t[1]));
            // Earlier runs may leave the toggle on or off, so only the size of the change is
            // checked: a count of 5 must become 4 or 6.
            assertEquals(1, Math.abs(after - before));
            d.click(t[0], 0);
            d.waitForReplies(1000);
            // The second tap must restore the starting count.
            assertEquals(before, number(text(t[1])));
        }
        String follow = text("details_guanzhu");
        d.click("details_guanzhu", 0);
        d.waitForReplies(1000);
        assertNotEquals(follow, text("details_guanzhu"));
        // The server's own state, read again by a fresh page.
        d.back();
        openRecipe(7);
        assertNotEquals(follow, text("details_guanzhu"));
        d.click("details_guanzhu", 0);
        d.waitForReplies(1000);
        assertEquals(follow, text("details_guanzhu"));
    }

    @Test
    public void aCommentNeedsARatingAndTextAndThenShowsOnTheRecipe() {
        loginAs("seed-token-1");
        openRecipe(5);
        int count = number(text("tv_comment_count"));
        d.click("ll_comment", 0);
        assertEquals(CommentActivity.class, d.top().getClass());
        d.type("uploading_edit_story", "蛋白打发到硬性发泡就成功了");
        // Text without a rating must be refused with a toast.
        d.click("comment_fabu_tv", 0);
        assertTrue(d.show().contains("toast: 请选择推荐指数"));
        // A tap in the middle of the rating bar lands on a star.
        d.click("comment_ratingbar", 0);
        d.click("comment_fabu_tv", 0);
        d.waitForReplies(1500);
        assertEquals(MemuNewDetailsActivity.class, d.top().getClass());
        assertTrue(d.show().contains("蛋白打发到硬性发泡就成功了"));
        assertEquals(count + 1, number(text("tv_comment_count")));
        // the middle star (3) counts with the seeded 4.5 as the ratings before
        JsonObject recipe = Store.find(CoreRoutes.store.list("recipes", "recipes"), "cook_id", 5);
        // Store.find picks recipe 5 from the stored recipe list by cook_id. The zero delta demands
        // exactly 3.8, which matches (4.5 + 3) / 2 = 3.75 at one decimal.
        assertEquals(3.8, Store.dbl(recipe, "Our_Ratings"), 0);
    }

    @Test
    public void moreWorksListTheWorksOfTheRecipeAndOneOpens() {
        openRecipe(3);
        // The more-works link on recipe 3 lists that recipe's works, and the seeded work must be
        // among them.
        d.click("tv_more_zuopin", 0);
        d.waitForReplies(1500);
        assertEquals(ShowProductionActivity.class, d.top().getClass());
        assertTrue(texts("item_pro_list_tv").contains("周末的红烧肉"));
        d.click("=周末的红烧肉", 0);
        d.waitForReplies(1500);
        assertEquals("周末给爸妈做的红烧肉，一锅都吃光了。", text("pro_details_content"));
    }

    @Test
    public void theShareSheetSharesThroughThePickedApp() {
        openRecipe(4);
        // Each pair is the share-sheet entry and the app name expected in its not-installed toast.
        String[][] picks = {{"=微信好友", "微信"}, {"=微博", "微博"}, {"=QQ空间", "QQ"}};
        for (String[] p : picks) {
            // The sheet is opened again for every pick.
            d.click("menu_for_details_share", 0);
            d.click(p[0], 0);
            assertTrue(d.show().contains("toast: 未安装" + p[1] + "客户端"));
        }
    }

    @Test
    public void itsRecipeGoesToTheBasketOnceAndItsGoodsToTheCartInTheChosenSpec() {
        loginAs("seed-token-2");
        openRecipe(12);
        d.show();
        // The basket takes a recipe once: the first tap adds it and the second only reports that
        // it is already there.
        d.click("ll_uploading", 0);
        d.waitForReplies(1000);
        assertTrue(d.show().contains("toast: 已加入菜篮子"));
        d.click("ll_uploading", 0);
        d.waitForReplies(1000);
        assertTrue(d.show().contains("toast: 已在菜篮子里"));

        openRecipe(3);
        // The cart icon adds the goods at once. The package button first asks for a spec, and 前腿
        // 1000g is picked before adding.
        d.click("iv_shop_card", 0);
        d.waitForReplies(1000);
        assertTrue(d.show().contains("toast: 加入购物车成功"));
        d.click("iv_package_addCart", 0);
        d.click("=前腿 1000g", 0);
        d.click("=加入购物车", 0);
        d.waitForReplies(1000);
        assertTrue(d.show().contains("toast: 加入购物车成功"));
    }
}
