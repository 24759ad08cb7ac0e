/*
 * Checks seeded user 2's settings screen: the picture switch saved under SPM's "ishow" key, cache
 * clearing, account binding, the about screen, and logout, which is first cancelled and then
 * confirmed. openSettings reaches the screen through the me tab. tap sends the switch a touch-down
 * and a touch-up at its centre.
 */
package com.dorsavik.chudachu.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.utils.SPM;
import com.suke.widget.SwitchButton;

import org.junit.Test;

public class SettingsTest extends AppTest {

    private void openSettings() {
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
        d.click("tv_setting", 0);
    }

    /** Job 3: picture switch, clear cache, account binding (WeChat not installed), about. */
    @Test
    public void settingsRows() {
        loginAs("seed-token-2");
        openSettings();
        SwitchButton pictures = (SwitchButton) d.view("swichbutton_show_picture", 0);
        // The switch is flipped relative to its current state, and the stored value must be its
        // opposite. The default true applies only when "ishow" was never saved.
        boolean shown = pictures.isChecked();
        tap(pictures);
        assertEquals(!shown, SPM.getInstance().getBoolean("ishow", true));

        d.click("relat_clear", 0);
        d.click("=清理", 0);
        // After the clear is confirmed in its dialog, the cache size reads 0.00KB.
        assertEquals("0.00KB", text("tv_catch"));

        d.click("relat_user_bangding", 0);
        d.waitForReplies(1500);
        assertEquals("已绑定", text("one_acoont_phone_number_tv"));
        assertEquals("未绑定", text("two_acoont_wecat_number_tv"));
        d.click("wecat_user_bangding", 0);
        d.click("comfirm", 0);
        // The WeChat binding, once confirmed, ends in a "not installed" toast. The phone binding
        // row opens BindPhoneActivity.
        assertTrue(d.show().contains("toast: 用户未安装微信"));
        d.click("phone_user_bangding", 0);
        assertEquals("BindPhoneActivity", d.top().getClass().getSimpleName());
        d.back();
        d.back();

        d.click("relat_our", 0);
        assertTrue(text("tv_version").startsWith("版本号："));
        d.back();
        // Coming back from about, the switch still shows the flipped state.
        assertEquals(!shown, ((SwitchButton) d.view("swichbutton_show_picture", 0)).isChecked());
    }

    private void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share one timestamp and the view's centre and are sent straight to the view.
        // d.settle() then runs before the caller reads SPM.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        d.settle();
    }

    /** Job 3: logging out (after confirming) returns to the me tab, which then shows the login entry. */
    @Test
    public void logoutShowsTheTabLoggedOut() {
        loginAs("seed-token-2");
        openSettings();
        d.click("set_logout_module", 0);
        // Cancelling the logout dialog keeps SettingActivity on top; only the second, confirmed
        // attempt logs out.
        d.click("cancel", 0);
        assertEquals("SettingActivity", d.top().getClass().getSimpleName());
        d.click("set_logout_module", 0);
        d.click("comfirm", 0);
        d.waitForReplies(1500);
        assertEquals("TabActivity", d.top().getClass().getSimpleName());
        assertEquals(1, d.find("iv_no_login").size());
        assertTrue(d.find("tv_Name").isEmpty());
    }
}
