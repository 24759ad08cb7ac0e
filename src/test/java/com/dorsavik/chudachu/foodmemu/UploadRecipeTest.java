/*
 * Runs the recipe upload flow against the test server: the form's refusal toasts, the category and
 * label pickers, the preview, publishing, and the published recipe showing in a category list and
 * its details. fill builds the smallest form that publishing accepts. picture writes blank PNGs of
 * a chosen size, and pick answers the picker the app last started with such a file. newest, served
 * and size read back what the server stored, so each picture is matched by its dimensions and the
 * video by its bytes. CoreRoutes.store is static, and newest takes the last recipe in it as the
 * one just published.
 */
package com.dorsavik.chudachu.foodmemu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.server.CoreRoutes;
import com.dorsavik.chudachu.uploading.ChioseLabelActivtiy;
import com.dorsavik.chudachu.uploading.LoadingSuccessActivity;
import com.dorsavik.chudachu.uploading.UploadingMenuActivity;
import com.dorsavik.chudachu.uploading.UploadingPreviewActivity;

import com.dorsavik.chudachu.video.activity.PageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Job 4: upload a recipe through the form, its category labels and the preview. */
public class UploadRecipeTest extends AppTest {

    @Test
    public void aRecipeFilledInPreviewedAndPublishedIsListedInItsCategory() {
        loginAs("seed-token-2");
        d.open(UploadingMenuActivity.class.getName(), new Intent());
        d.click("uploading_fabu_tv", 0);
        assertTrue(d.show().contains("toast: 请输入菜谱名称"));
        d.type("uploading_edit_name", "葱油手撕鸡");
        d.type("uploading_edit_story", "夏天的凉菜");
        d.click("uploading_yulan_tv", 0);
        assertTrue(d.show().contains("toast: 请选择标签"));

        d.click("rel_choise_fenlei", 0);
        assertEquals(ChioseLabelActivtiy.class, d.top().getClass());
        d.click("=鸡肉", 0);
        assertEquals("鸡肉", text("choise_edt_text"));
        d.click("fenlei_ok_tv", 0);
        assertEquals(UploadingMenuActivity.class, d.top().getClass());
        // The category picked in ChioseLabelActivtiy is carried back into the form's label slot
        // after fenlei_ok_tv closes the picker.
        assertEquals("鸡肉", text("item_label_five_tv"));

        // Each pair is a label row and the option to pick in the dialog that row opens; the loop
        // clicks them in that order, row then option.
        String[][] labels = {{"ll_uploading_gongyi", "=蒸"}, {"ll_uploading_kouwei", "=咸鲜"}, {"ll_uploading_time", "=30分钟"},
                {"ll_uploading_fenliang", "=2人份"}, {"ll_uploading_nandu", "=简单"}};
        for (String[] l : labels) {
            d.click(l[0], 0);
            d.click(l[1], 0);
        }
        assertEquals("咸鲜", text("uploading_kouwei_tv"));
        d.type("uploading_add_edt_name", "鸡腿");
        d.type("uploading_add_edt_yongliang", "2只");
        d.type("item_add_edt_miaosu", "鸡腿煮熟撕成条，浇葱油。");
        // a step's time, picked in its dialog, which closes on the pick
        d.click("item_add_buzhou_time", 0);
        d.click("=1小时", 0);
        assertEquals("1小时", text("item_add_buzhou_time_tv"));
        assertTrue(d.view("item_add_buzhou_time_tv", 0).getWidth() > 0);
        assertTrue(d.find("item_bottom_dialog_recyclerview").isEmpty());

        d.click("uploading_yulan_tv", 0);
        d.waitForReplies(1000);
        assertEquals(UploadingPreviewActivity.class, d.top().getClass());
        assertEquals("葱油手撕鸡", text("memu_tv_food_name"));
        assertEquals("蒸", text("up_gongyi_tv"));
        String preview = d.show();
        // Passing preview as the message prints the whole screen on failure. The preview must show
        // the chosen category 鸡肉 and no other category, here 早餐.
        assertTrue(preview, preview.contains(": 鸡肉\n") && !preview.contains("早餐"));
        assertEquals("鸡腿", text("item_details_zhuliao_left_tv"));
        assertEquals("鸡腿煮熟撕成条，浇葱油。", text("item_details_zuofa_text"));
        d.click("buttom_request_tv", 0);
        d.waitForReplies(1500);
        assertEquals(LoadingSuccessActivity.class, d.top().getClass());

        // Opens the category list with ct_id 102 and checks the new recipe is listed there.
        // Opening it must keep the picked process label and the step text.
        d.open(FoodMemuChoiseActivity.class.getName(), new Intent().putExtra("ct_id", 102));
        d.waitForReplies(1500);
        assertTrue(d.show().contains("item_foodmemu_choise_title: 葱油手撕鸡"));
        d.click("=葱油手撕鸡", 0);
        d.waitForReplies(1500);
        assertEquals("蒸", text("up_gongyi_tv"));
        assertEquals("鸡腿煮熟撕成条，浇葱油。", text("item_details_zuofa_text"));
    }

    /** The name, a category, the five labels and a main ingredient: all that publishing needs. */
    private void fill(String name) {
        d.open(UploadingMenuActivity.class.getName(), new Intent());
        d.type("uploading_edit_name", name);
        d.click("rel_choise_fenlei", 0);
        d.click("=鸡肉", 0);
        d.click("fenlei_ok_tv", 0);
        for (String l : new String[]{"ll_uploading_gongyi", "ll_uploading_kouwei", "ll_uploading_time", "ll_uploading_fenliang", "ll_uploading_nandu"}) {
            d.click(l, 0);
            // Index 0 takes the first option of each label dialog, whatever it is, unlike the
            // first test, which picks options by their text.
            d.click("item_bottom_dialog_listview_tv", 0);
        }
        // Only the main ingredient's name is typed; no amount and no step are filled in.
        d.type("uploading_add_edt_name", "鸡腿");
    }

    /** Answers the picker the app just started with the file. */
    private void pick(File f) {
        // The last entry of d.external is taken as the picker request to answer. RESULT_OK, with
        // the file's URI as data, is delivered to the top activity through Robolectric's shadow
        // before d.settle() is called.
        shadowOf(d.top()).receiveResult(d.external.get(d.external.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        d.settle();
    }

    private File picture(int w, int h) throws IOException {
        // The file is named by its size, so picture(40, 30) writes 40x30.png in the app cache dir
        // and a second call with the same size overwrites it. TYPE_INT_RGB leaves every pixel
        // black; only the dimensions are compared later.
        File f = new File(d.app().getCacheDir(), w + "x" + h + ".png");
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** The newest recipe as the server keeps it. */
    private static JsonObject newest() {
        // Takes the last element of the "recipes" list. An empty list would make get(-1) throw.
        JsonArray a = CoreRoutes.store.list("recipes", "recipes");
        return a.get(a.size() - 1).getAsJsonObject();
    }

    private static InputStream served(String path) throws IOException {
        // The first character of the stored path is dropped before it is appended to the base URL
        // read from the chudachu.baseUrl property, so "/a.png" is fetched as base + "a.png".
        return new URL(System.getProperty("chudachu.baseUrl") + path.substring(1)).openStream();
    }

    private static String size(String path) throws IOException {
        // Decodes the served image and returns its size in the same "WxH" form that picture uses
        // for file names, e.g. "40x30".
        BufferedImage i = ImageIO.read(served(path));
        return i.getWidth() + "x" + i.getHeight();
    }

    @Test
    public void theCoverStepAndDishPicturesArePublishedAsPickedAndAnEmptyDishRowIsSkipped() throws IOException {
        loginAs("seed-token-2");
        fill("糖醋排骨");
        // The cover, the step picture and the dish picture each get a distinct size (40x30, 50x20
        // and 30x60), so each stored URL can be tied to the slot it was picked for.
        d.click("add_fengmian_ll", 0);
        d.click("=选择图片", 0);
        pick(picture(40, 30));
        d.click("item_add_img_fengmian", 0);
        pick(picture(50, 20));
        d.click("item_chengpin_add_img_fengmian", 0);
        pick(picture(30, 60));
        d.click("ll_finish_chengpin", 0);
        d.click("uploading_fabu_tv", 0);
        d.waitForReplies(1500);
        assertEquals(LoadingSuccessActivity.class, d.top().getClass());
        JsonObject x = newest();
        assertEquals("糖醋排骨", x.get("cook_name").getAsString());
        assertEquals("40x30", size(x.get("cook_logo").getAsString()));
        assertEquals("50x20", size(x.getAsJsonArray("cook_step").get(0).getAsJsonObject().get("pic").getAsString()));
        // Exactly one product picture is stored, so the empty dish row added by ll_finish_chengpin
        // is not sent.
        assertEquals(1, x.getAsJsonArray("cook_product_pic").size());
        assertEquals("30x60", size(x.getAsJsonArray("cook_product_pic").get(0).getAsString()));
    }

    @Test
    public void aVideoRecipeUploadsItsVideoWhichTheServerServesAndTheVideoFeedPlays() throws IOException {
        loginAs("seed-token-2");
        fill("手把手包饺子");
        File video = new File(d.app().getCacheDir(), "dumplings.mp4");
        // The bytes are not a real video. Only their round trip to the server is compared, so the
        // content never needs to decode.
        byte[] bytes = "not really an mp4, but the bytes the user picked".getBytes();
        Files.write(video.toPath(), bytes);
        d.click("add_fengmian_ll", 0);
        d.click("=选择视频", 0);
        pick(video);
        d.waitForReplies(1000);
        d.click("uploading_fabu_tv", 0);
        d.waitForReplies(2000);
        assertEquals(LoadingSuccessActivity.class, d.top().getClass());
        JsonObject x = newest();
        assertEquals("手把手包饺子", x.get("cook_name").getAsString());
        // Reads the whole served file and requires it to equal, byte for byte, what was written to
        // dumplings.mp4.
        assertArrayEquals(bytes, served(x.get("video_url").getAsString()).readAllBytes());

        // The details screen is opened by the stored cook_id. Clicking the food name then has to
        // lead to PageActivity, with the recipe's name as the player title.
        d.open(MemuNewDetailsActivity.class.getName(), new Intent().putExtra("DETAILS_ID", x.get("cook_id").getAsInt()));
        d.waitForReplies(1500);
        d.click("memu_tv_food_name", 0);
        d.waitForReplies(1500);
        assertEquals(PageActivity.class, d.top().getClass());
        assertEquals("手把手包饺子", text("js_player_title"));
        d.click("js_player_play", 0);
        assertEquals("播放中", text("js_player_state"));
    }

    @Test
    public void aVideoThatCanNotBeUploadedFromThePreviewIsToldAndNothingIsPublished() throws IOException {
        loginAs("seed-token-2");
        fill("上传失败的视频菜谱");
        File video = new File(d.app().getCacheDir(), "gone.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        d.click("add_fengmian_ll", 0);
        d.click("=选择视频", 0);
        pick(video);
        d.waitForReplies(1000);
        d.click("uploading_yulan_tv", 0);
        d.waitForReplies(1000);
        assertTrue(video.delete());
        int recipes = CoreRoutes.store.list("recipes", "recipes").size();
        d.click("buttom_request_tv", 0);
        d.waitForReplies(2000);
        assertTrue(d.show().contains("toast: 视频上传失败"));
        assertEquals(recipes, CoreRoutes.store.list("recipes", "recipes").size());
    }
}
