/*
 * Two tests on authors and dish photos. A guest reaches a recipe author's home page, sees their
 * recipes and works, and is sent to login on follow. A logged-in user posts a dish photo linked to
 * a recipe, then checks the recipe's works count, the post on their home page and the stored
 * picture's size. The photo test writes a real PNG into the app cache and answers the picker
 * intent through Robolectric's shadow activity. It reads the image back from the URL the photo
 * layout holds.
 */
package com.dorsavik.chudachu.foodmemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.GuanlianFoodActivity;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.ShowFoodActivity;

import org.junit.Test;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

/** Job 5: a cook's home page and users' dish photos. */
public class DishPhotosTest extends AppTest {

    /**
     * Keeps only the digits of a count label: "(7)" gives 7. Digits from separate numbers run
     * together, and a label without digits throws NumberFormatException.
     */
    private static int number(String s) {
        return Integer.parseInt(s.replaceAll("[^0-9]", ""));
    }

    @Test
    public void theAuthorsHomePageShowsTheirRecipesWorksAndFavouritesAndAGuestMustLogInToFollow() {
        d.open(MemuNewDetailsActivity.class.getName(), new Intent().putExtra("DETAILS_ID", 12));
        d.waitForReplies(1500);
        // The author avatar on recipe 12 opens that author's home page.
        d.click("choose_head_img", 0);
        d.waitForReplies(1500);
        assertEquals(HomePageActivity.class, d.top().getClass());
        assertEquals("小厨娘", text("tv_Name"));
        assertTrue(d.show().contains("tv_title: 土豆炖排骨"));
        d.click("rl_works", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("item_pro_list_tv: 早餐南瓜粥"));
        // A guest's follow tap is checked with no wait, so it must open login straight away.
        d.click("tv_follow", 0);
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void aDishPhotoLinkedToARecipeIsPostedWithItsPictureAndCountedOnThatRecipe() throws IOException {
        loginAs("seed-token-2");
        d.open(MemuNewDetailsActivity.class.getName(), new Intent().putExtra("DETAILS_ID", 3));
        d.waitForReplies(1500);
        // The works count is read before posting, so the later check is relative to posts from
        // earlier runs.
        int works = number(text("tv_moment_num"));
        d.click("ll_upload_phone", 0);
        assertEquals(ShowFoodActivity.class, d.top().getClass());
        // Publishing with no content shows a toast, and the page must stay open.
        d.click("tv_moment_add_publish", 0);
        assertTrue(d.show().contains("toast: 请输入内容"));
        d.click("ll_guanlian_food", 0);
        d.waitForReplies(1500);
        assertEquals(GuanlianFoodActivity.class, d.top().getClass());
        d.click("=红烧肉", 0);
        assertEquals(ShowFoodActivity.class, d.top().getClass());
        assertEquals("红烧肉", text("gl_cook_name"));
        d.type("et_moment_add_content", "第一次做红烧肉，色泽红亮");
        // A 40 by 30 PNG written to the cache gives a real file for the picker result to point at;
        // its size is checked again at the end.
        File picture = new File(d.app().getCacheDir(), "dish.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        d.click("=添加图片", 0);
        // The last intent the driver recorded going outside the app is taken as the picker
        // request, and GET_CONTENT confirms the add-image tap started it.
        Intent pick = d.external.get(d.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Robolectric delivers an OK result carrying the file's URI, as if the user had picked it.
        // settle() lets that result be handled before the photo layout is read.
        shadowOf(d.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        d.settle();
        assertEquals(1, ((BGASortableNinePhotoLayout) d.view("snpl_moment_add_photos", 0)).getData().size());
        d.click("tv_moment_add_publish", 0);
        d.waitForReplies(1500);
        assertEquals(MemuNewDetailsActivity.class, d.top().getClass());

        // Reopening recipe 3 loads its count afresh, so the new post must raise it by exactly one.
        d.open(MemuNewDetailsActivity.class.getName(), new Intent().putExtra("DETAILS_ID", 3));
        d.waitForReplies(1500);
        assertEquals(works + 1, number(text("tv_moment_num")));
        // userId "2" is expected to be the poster's own home page, where the new post must appear
        // among the works.
        d.open(HomePageActivity.class.getName(), new Intent().putExtra("userId", "2"));
        d.waitForReplies(1500);
        d.click("rl_works", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("item_pro_list_tv: 第一次做红烧肉，色泽红亮"));
        d.click("=第一次做红烧肉，色泽红亮", 0);
        d.waitForReplies(1500);
        List<String> photos = ((BGANinePhotoLayout) d.view("npl_item_moment_photos", 0)).getData();
        assertEquals(1, photos.size());
        // The stored photo URL is opened and decoded, and matching 40 by 30 shows the picture
        // displayed is the one that was picked.
        BufferedImage shown = ImageIO.read(new URL(photos.get(0)));
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }
}
