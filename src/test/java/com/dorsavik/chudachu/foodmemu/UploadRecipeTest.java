package com.dorsavik.chudachu.foodmemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.uploading.ChioseLabelActivtiy;
import com.dorsavik.chudachu.uploading.LoadingSuccessActivity;
import com.dorsavik.chudachu.uploading.UploadingMenuActivity;
import com.dorsavik.chudachu.uploading.UploadingPreviewActivity;

import org.junit.Test;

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
        assertEquals("鸡肉", text("item_label_five_tv"));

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
        assertTrue(d.find("item_bottom_dialog_recyclerview").isEmpty());

        d.click("uploading_yulan_tv", 0);
        d.waitForReplies(1000);
        assertEquals(UploadingPreviewActivity.class, d.top().getClass());
        assertEquals("葱油手撕鸡", text("memu_tv_food_name"));
        assertEquals("蒸", text("up_gongyi_tv"));
        String preview = d.show();
        assertTrue(preview, preview.contains(": 鸡肉\n") && !preview.contains("早餐"));
        assertEquals("鸡腿", text("item_details_zhuliao_left_tv"));
        assertEquals("鸡腿煮熟撕成条，浇葱油。", text("item_details_zuofa_text"));
        d.click("buttom_request_tv", 0);
        d.waitForReplies(1500);
        assertEquals(LoadingSuccessActivity.class, d.top().getClass());

        d.open(FoodMemuChoiseActivity.class.getName(), new Intent().putExtra("ct_id", 102));
        d.waitForReplies(1500);
        assertTrue(d.show().contains("item_foodmemu_choise_title: 葱油手撕鸡"));
        d.click("=葱油手撕鸡", 0);
        d.waitForReplies(1500);
        assertEquals("蒸", text("up_gongyi_tv"));
        assertEquals("鸡腿煮熟撕成条，浇葱油。", text("item_details_zuofa_text"));
    }
}
