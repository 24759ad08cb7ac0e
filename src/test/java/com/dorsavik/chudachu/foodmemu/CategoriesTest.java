/*
 * Opens the recipe-classes fragment, picks a category and a sub-category, and checks the recipes
 * listed. It then picks labels on the label screen and checks that only recipes matching the
 * picked labels remain after returning.
 */
package com.dorsavik.chudachu.foodmemu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.fragment.homefragment.FoodMemuClassesFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 2: the recipe categories, a category's list and its label filter. */
public class CategoriesTest extends AppTest {

    /**
     * Titles are kept in the order find returns them, so the comparisons with exact lists also
     * check the order.
     */
    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (View v : d.find("item_foodmemu_choise_title")) out.add(String.valueOf(((TextView) v).getText()));
        return out;
    }

    @Test
    public void aCategoryListsItsRecipesAndTheFilterKeepsOnlyThePickedLabels() {
        d.open(FoodMemuClassesFragment.class.getName(), new Intent());
        d.click("=快手菜", 0);
        d.click("=快炒", 0);
        d.waitForReplies(1500);
        assertEquals(FoodMemuChoiseActivity.class, d.top().getClass());
        assertEquals(Arrays.asList("番茄炒蛋", "蒜蓉西兰花"), titles());

        // The top-right control opens the label screen, and its back button returns to the list,
        // which then reloads with the picks.
        d.click("food_memu_top_right", 0);
        assertEquals(ScreenLabelActivity.class, d.top().getClass());
        d.click("=酸甜", 0);
        // A label tapped twice is cleared again and must not filter.
        d.click("=较难", 0);
        d.click("=较难", 0);
        d.click("setting_back", 0);
        d.waitForReplies(1500);
        assertEquals(FoodMemuChoiseActivity.class, d.top().getClass());
        // Only 酸甜 stays picked, which must keep 番茄炒蛋 and drop 蒜蓉西兰花.
        assertEquals(Arrays.asList("番茄炒蛋"), titles());
    }
}
