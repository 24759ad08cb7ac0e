/*
 * Tests the food encyclopedia: a category screen with grouped ingredients, one ingredient's detail
 * tabs and a recipe link, and loading more into the first group until the server has none left.
 */
package com.dorsavik.chudachu.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.foodbaike.FoodBaikeDetailsActivity;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;

import org.junit.Test;

public class FoodEncyclopediaTest extends AppTest {

    private int shownInFirstGroup() {
        // Counts the children the adapter holds for group 0, not the rows currently on screen.
        return ((ExpandableListView) d.view("explistview", 0)).getExpandableListAdapter().getChildrenCount(0);
    }

    @Test
    public void aCategorysGroupsLoadMoreAndAnIngredientsPage() {
        d.open("foodbaike.IngredientsSecondActivity", new Intent().putExtra("ID", 159).putExtra("TYPE", 1));
        d.waitForReplies(1500);
        assertEquals("蔬果类", text("tv_top_bg"));
        String screen = d.show();
        assertTrue(screen, screen.contains("group_title: 叶菜类") && screen.contains("tv_name: 菠菜"));
        d.click("=菠菜", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof FoodBaikeDetailsActivity);
        assertEquals("菠菜", text("top_tv_title"));
        assertEquals("别名：菠薐、赤根菜", text("tv_other_name"));
        assertTrue(d.show().contains("富含胡萝卜素、维生素C、钙、铁和膳食纤维。"));
        // Switching detail tabs needs no server wait. Only opening the recipe waits for replies.
        d.click("ll_title_2", 0);
        assertTrue(d.show().contains("item_jihui_name1: 菠菜+豆腐=影响钙的吸收"));
        d.click("ll_title_3", 0);
        d.click("=鸡蛋灌饼", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof MemuNewDetailsActivity);
        assertEquals("鸡蛋灌饼", text("memu_top_tv_title"));
        d.back();
        // Two backs return from the recipe and the ingredient page to the category screen.
        d.back();

        int before = shownInFirstGroup();
        // The list is scrolled first, so the item clicked next, which loads more into the first
        // group, is on screen.
        d.scroll("explistview");
        d.click("ll_item_v2", 0);
        d.waitForReplies(1500);
        // One load adds exactly 4 children. A second load finds none, shows the toast and leaves
        // the count unchanged.
        assertEquals(before + 4, shownInFirstGroup());
        d.scroll("explistview");
        assertTrue(d.show().contains("tv_name: 西兰花"));
        d.click("ll_item_v2", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 没有更多数据啦！"));
        assertEquals(before + 4, shownInFirstGroup());
    }
}
