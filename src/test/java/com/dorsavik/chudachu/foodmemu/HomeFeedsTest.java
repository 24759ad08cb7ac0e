/*
 * Tests the home feeds and the recipe search. One test covers the hot feed's sections and the
 * pages its cards open. Another covers the latest-recipes feed. The last covers search, its empty
 * case and a sort control. texts gathers the text of every view with one id, in the order found.
 */
package com.dorsavik.chudachu.foodmemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.fragment.homefragment.HotFragment;
import com.dorsavik.chudachu.fragment.homefragment.NewHotFragment;
import com.dorsavik.chudachu.homepage.EatThreeDayActivity;
import com.dorsavik.chudachu.homepage.HotSubjectActivity;
import com.dorsavik.chudachu.homepage.SearchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 1: the home feeds and the recipe search. */
public class HomeFeedsTest extends AppTest {

    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        for (View v : d.find(id)) out.add(String.valueOf(((TextView) v).getText()));
        return out;
    }

    @Test
    public void theHotFeedShowsItsSectionsAndItsCardsOpenTheRecipeTheMealsAndTheTopics() {
        d.open(HotFragment.class.getName(), new Intent());
        d.waitForReplies(2000);
        assertTrue(texts("item_home_fation_tv").contains("红烧肉"));
        // The day's recommendation is read from the card rather than fixed, then compared with the
        // title of the recipe page it opens.
        String today = text("today_tuijian_miaosu");
        d.click("today_tuijian_img", 0);
        d.waitForReplies(1500);
        assertEquals(MemuNewDetailsActivity.class, d.top().getClass());
        assertEquals(today, text("memu_top_tv_title"));
        d.back();

        d.click("ll_three_eat_gotomore", 0);
        d.waitForReplies(1500);
        assertEquals(EatThreeDayActivity.class, d.top().getClass());
        // The first day column of the three-day meals page must be today.
        assertEquals("今天", texts("item_eat_three_title_tv").get(0));
        // After switching to dinner, either of two dishes is accepted.
        d.click("eat_three_wancan", 0);
        d.waitForReplies(1500);
        List<String> dinner = texts("name_tv");
        assertTrue(dinner.toString(), dinner.contains("清蒸鲈鱼") || dinner.contains("可乐鸡翅"));
        // The tomorrow column must show a breakfast section.
        d.click("eat_three_tomorrow", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("早餐"));
        d.back();

        d.click("ll_hot_gotomore", 0);
        // The topics page is checked straight after the tap, with no wait.
        assertEquals(HotSubjectActivity.class, d.top().getClass());
    }

    @Test
    public void theNewHomeListsTheLatestRecipesAndOpensOne() {
        d.open(NewHotFragment.class.getName(), new Intent());
        d.waitForReplies(2000);
        List<String> latest = texts("tvGoodsName");
        // Passes if the seeded potato-and-ribs recipe is listed or the list has more than three
        // entries. Either case leaves at least one title for the next step.
        assertTrue(latest.toString(), latest.contains("土豆炖排骨") || latest.size() > 3);
        // The last title found is opened by its text and must become the recipe page's title.
        String first = latest.get(latest.size() - 1);
        d.click("=" + first, 0);
        d.waitForReplies(1500);
        assertEquals(first, text("memu_top_tv_title"));
    }

    @Test
    public void aSearchListsTheMatchingRecipesAndAnEmptyOneStaysOnTheSearchPage() {
        d.open(SearchActivity.class.getName(), new Intent());
        d.waitForReplies(1500);
        // Searching with the field still empty must keep the search page on top.
        d.click("tv_search", 0);
        assertEquals(SearchActivity.class, d.top().getClass());

        d.type("et_search", "鸡蛋");
        d.click("tv_search", 0);
        d.waitForReplies(1500);
        assertEquals(FoodMemuChoiseActivity.class, d.top().getClass());
        List<String> found = texts("item_foodmemu_choise_title");
        // The result must hold both egg dishes and must not hold braised pork.
        assertTrue(found.toString(), found.contains("番茄炒蛋") && found.contains("鸡蛋灌饼") && !found.contains("红烧肉"));
        // After this sort control is tapped, 番茄炒蛋 must come first.
        d.click("choise_gongyi_ll", 0);
        d.waitForReplies(1500);
        assertEquals("番茄炒蛋", texts("item_foodmemu_choise_title").get(0));
    }
}
