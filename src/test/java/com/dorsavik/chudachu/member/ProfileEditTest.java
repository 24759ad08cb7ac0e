/*
 * Edits seeded user 2's profile through two kinds of editor and checks the saved values on the
 * profile screen, on the me tab and in SPM. change opens a row's own edit screen, types into
 * sne_content and confirms with tv_Right. dialogInput types into an input dialog and confirms it.
 * The finally block writes the seed values back, because CoreRoutes.store is static and other
 * tests assert on this user's name and signature.
 */
package com.dorsavik.chudachu.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.utils.SPM;

import org.junit.Test;

public class ProfileEditTest extends AppTest {

    private void change(String row, String value) {
        d.click(row, 0);
        d.type("sne_content", value);
        d.click("tv_Right", 0);
        d.waitForReplies(1500);
    }

    private void dialogInput(String row, String value) {
        d.click(row, 0);
        d.type("dialog_input_edt", value);
        d.click("dialog_input_ok", 0);
        d.waitForReplies(1500);
    }

    /** Job 2: nickname, signature and another field are saved through the server and shown again. */
    @Test
    public void editedProfileIsSavedAndShownAgain() {
        loginAs("seed-token-2");
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
        d.click("rl_edit", 0);
        d.waitForReplies(1500);
        assertEquals("小厨娘", text("tv_name"));
        // The try ensures the finally block's restore runs even when an assertion fails part way.
        try {
            change("relat_name_setting", "小厨娘Q");
            change("relat_qianming_setting", "今天也要好好吃饭");
            dialogInput("relat_job_setting", "厨师");
            assertTrue(d.show().contains("toast: 保存成功"));
            assertEquals("小厨娘Q", text("tv_name"));
            assertEquals("今天也要好好吃饭", text("tv_qianming"));
            assertEquals("厨师", text("tv_job"));
            d.back();
            d.waitForReplies(1500);
            assertEquals("小厨娘Q", text("tv_Name"));
            assertEquals("今天也要好好吃饭", text("tv_Introduce"));
            // the recipe upload preview shows this key as the user's signature
            assertEquals("今天也要好好吃饭", SPM.getInstance().getString("qianming", ""));
        } finally {
            d.open("member.PriveteDataActivity", new Intent());
            d.waitForReplies(1500);
            change("relat_name_setting", "小厨娘");
            change("relat_qianming_setting", "三餐四季");
            // The job is restored by submitting an empty input.
            dialogInput("relat_job_setting", "");
        }
    }

    /** A nickname under two characters stays on the edit screen; a height the server refuses keeps the old one. */
    @Test
    public void refusedValuesAreNotSaved() {
        loginAs("seed-token-2");
        d.open("member.PriveteDataActivity", new Intent());
        d.waitForReplies(1500);
        d.show();
        // " a " has three characters counting spaces but one without them; the refusal shows the
        // spaces are not counted. The screen stays on ChangeNameActivity.
        change("relat_name_setting", " a ");
        assertTrue(d.show().contains("toast: 昵称不能为小于两位字符"));
        assertEquals("ChangeNameActivity", d.top().getClass().getSimpleName());
        // a cleared field stays, to be typed in again
        d.type("sne_content", "");
        assertEquals(View.VISIBLE, d.view("sne_content", 0).getVisibility());
        d.back();
        // 999 is outside the 20 to 300 cm range named in the toast. tv_height then stays at its
        // earlier value, an empty string.
        dialogInput("relat_height_setting", "999");
        assertTrue(d.show().contains("toast: 请输入正确的身高（20-300 cm）"));
        assertEquals("", text("tv_height"));
    }
}
