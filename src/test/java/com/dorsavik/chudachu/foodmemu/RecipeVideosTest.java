/*
 * Tests recipe videos. A recipe without a video stays on its page when its food name is tapped. A
 * recipe with a video opens a pager of players, where the next recipes' videos follow on later
 * pages. The full-screen control on the single-video page keeps that page on top. current and
 * onPage read views from the player on the pager's current page.
 */
package com.dorsavik.chudachu.foodmemu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.video.activity.PageActivity;

import org.junit.Test;

/** Job 6: recipe videos, one after another. */
public class RecipeVideosTest extends AppTest {

    /** The player on the pager's current page. */
    private View current() {
        ViewPager pager = (ViewPager) d.view("vvp_back_play", 0);
        // Asking the adapter to instantiate the current position gives back that page's fragment,
        // whose root view holds the player.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private String onPage(int id) {
        // Looks up a TextView by resource id inside the current player only; the cast fails if the
        // id is not a TextView.
        return String.valueOf(((TextView) current().findViewById(id)).getText());
    }

    @Test
    public void theRecipesVideoPlaysFirstAndTheNextOnesFollowButARecipeWithoutVideoOpensNone() {
        d.open(MemuNewDetailsActivity.class.getName(), new Intent().putExtra("DETAILS_ID", 4));
        d.waitForReplies(1500);
        // Recipe 4 has no video, so the page itself must still be on top after the tap.
        d.click("memu_tv_food_name", 0);
        assertEquals(MemuNewDetailsActivity.class, d.top().getClass());

        d.open(MemuNewDetailsActivity.class.getName(), new Intent().putExtra("DETAILS_ID", 11));
        d.waitForReplies(1500);
        d.click("memu_tv_food_name", 0);
        d.waitForReplies(1500);
        assertEquals(PageActivity.class, d.top().getClass());
        assertEquals("蒜蓉西兰花", onPage(R.id.js_player_title));
        // Play is clicked on the current player directly, and its state label is read at once.
        current().findViewById(R.id.js_player_play).performClick();
        assertEquals("播放中", onPage(R.id.js_player_state));
        // Paging to 1 and then 2 must show the next recipes' videos in that order.
        d.page("vvp_back_play", 1);
        assertEquals("红烧肉", onPage(R.id.js_player_title));
        d.page("vvp_back_play", 2);
        assertEquals("土豆炖排骨", onPage(R.id.js_player_title));
    }

    @Test
    public void theVideoPagesFullScreenControlLeavesItOpen() {
        d.open(MedioDetailActivity.class.getName(), new Intent().putExtra("name", "视频"));
        // The page is opened with only a name extra, and the full-screen tap must leave it on top.
        d.click("js_player_full", 0);
        assertEquals(MedioDetailActivity.class, d.top().getClass());
    }
}
