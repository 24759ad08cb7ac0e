/*
 * Tests the greens basket as seed users. It switches between the recipe and ingredient tabs, adds
 * two chosen ingredients from a recipe's detail screen and deletes them again, and checks that
 * tapping add with nothing to choose or nothing chosen leaves the detail screen open.
 */
package com.dorsavik.chudachu.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.box.GreensBoxActivity;
import com.dorsavik.chudachu.greensbox.FoodBoxDetailsActivity;

import org.junit.Test;

public class GreensBasketTest extends AppTest {

    private static final String LIST = "greensBox_swipeRefreshRecyclerView";

    @Test
    public void addARecipesIngredientsThenSelectAndDeleteThem() {
        loginAs("seed-token-1");
        d.open("box.GreensBoxActivity", new Intent());
        d.waitForReplies(1500);
        String recipes = d.show();
        assertTrue(recipes, recipes.contains("food_list_tv_title: 红烧肉") && recipes.contains("food_list_tv_title: 可乐鸡翅"));
        d.click("stuff_tv", 0);
        d.waitForReplies(1500);
        // The ingredient row count is taken as a baseline, so later checks do not depend on how
        // many rows the seed holds.
        int ingredients = Rows.of(d, LIST);
        assertTrue(d.show().contains("foodcook_name: 五花肉"));

        d.click("foodList_tv", 0);
        d.waitForReplies(1500);
        d.click("=可乐鸡翅", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof FoodBoxDetailsActivity);
        assertEquals("可乐鸡翅", text("Foodbox_details_tv_name"));
        // Tapping the two ingredient names selects them. The toast reports 2, and the detail
        // screen closes back to the basket.
        d.click("=鸡翅", 0);
        d.click("=可乐", 0);
        d.click("Foodbox_details_add_cook", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 已加入2种食材"));
        assertTrue(d.top() instanceof GreensBoxActivity);

        d.click("stuff_tv", 0);
        d.waitForReplies(1500);
        // Both added ingredients appear as new rows in the ingredient tab.
        assertEquals(ingredients + 2, Rows.of(d, LIST));
        // Selecting the same two and deleting them brings the count back to the baseline. The
        // deleted ingredient is gone, while the seeded one remains.
        d.click("=鸡翅", 0);
        d.click("=可乐", 0);
        d.click("Foodbox_delete_cook", 0);
        d.waitForReplies(2000);
        assertEquals(ingredients, Rows.of(d, LIST));
        String left = d.show();
        assertFalse(left, left.contains("foodcook_name: 鸡翅"));
        assertTrue(left, left.contains("foodcook_name: 五花肉"));
    }

    @Test
    public void addingWithNoIngredientsShownOrNoneChosenAddsNothing() {
        loginAs("seed-token-2");
        // For this recipe id the detail screen shows no ingredients, so tapping add must keep the
        // screen open.
        d.open("greensbox.FoodBoxDetailsActivity", new Intent().putExtra("cook_id", 9999));
        d.waitForReplies(1500);
        d.click("Foodbox_details_add_cook", 0);
        assertTrue(d.top() instanceof FoodBoxDetailsActivity);

        d.open("greensbox.FoodBoxDetailsActivity", new Intent().putExtra("cook_id", 4));
        d.waitForReplies(1500);
        assertEquals("番茄炒蛋", text("Foodbox_details_tv_name"));
        // This recipe's ingredients are shown but none is chosen, so tapping add must neither
        // close the screen nor show the added toast.
        d.click("Foodbox_details_add_cook", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof FoodBoxDetailsActivity);
        assertFalse(d.show().contains("toast: 已加入"));
    }
}
