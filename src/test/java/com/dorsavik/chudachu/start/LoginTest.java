/*
 * Drives the login screen end to end against the in-process server. Each login test reaches the
 * login screen as a logged-out user, asks for a code, reads the code the server recorded for that
 * number through ServerControl.lastSms and types it back. Results are checked in two places: on
 * screen, through the top activity and the shown messages, and in the server's store, through the
 * user found by the token saved in SPM. The bind test instead starts logged in as a fresh server
 * user and changes only that user's phone.
 */
package com.dorsavik.chudachu.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.GuideActivity;
import com.dorsavik.chudachu.LoginActivity;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.login.BindWeCharActivity;
import com.dorsavik.chudachu.member.AccountBindActivity;
import com.dorsavik.chudachu.member.BindPhoneActivity;
import com.dorsavik.chudachu.server.CoreRoutes;
import com.dorsavik.chudachu.shell.ServerControl;
import com.dorsavik.chudachu.utils.SPM;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Logging in with an SMS code, the WeChat offer after it, and binding a phone later. */
public class LoginTest extends AppTest {

    /** A phone number no other test uses. */
    private static String newPhone() {
        // Takes the clock in microseconds, keeps the last eight digits and pads them to eight. For
        // example, nanoTime 123456789012345 gives 56789012 and so the number 13956789012. Calls
        // exactly 100 seconds apart give the same number.
        return "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
    }

    /** From the launcher to the login screen, as a logged-out user asking a question gets there. */
    private void openLogin() {
        // An empty token leaves the app logged out, so the question button below leads to the
        // login screen instead of the ask screen.
        loginAs("");
        d.launch();
        d.settle();
        // The guide appears only on a first run, and its start button sits on the last of its
        // pages.
        if (d.top() instanceof GuideActivity) {
            d.page("loading_pager", 3);
            d.click("text_pager", 0);
        }
        d.click("release", 0);
        d.click("wenzhang_btn", 0);
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    private String token() {
        // Reads the token the app saved after login, or an empty string when nothing is stored.
        return SPM.getInstance().getString("token", "");
    }

    @Test
    public void aNewUserLogsInWithAnSmsCodeAndAnInviteCodeThenSkipsWeChat() {
        openLogin();
        String phone = newPhone();
        d.type("edt_username", phone);
        d.click("btn_djs", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("验证码已发送"));
        // The server keeps each code it sends, per number, so the test can type the real one.
        d.type("regist_edt_code", ServerControl.lastSms(phone));
        d.type("edt_invite", "CDC001");
        d.click("login_btn", 0);
        d.waitForReplies(1500);

        // A successful login lands on the WeChat offer rather than on the tabs.
        assertEquals(BindWeCharActivity.class, d.top().getClass());
        // Finding the user by the saved token proves two things: the app stored the token, and the
        // server created the account with this phone and invite.
        JsonObject user = CoreRoutes.store.userByToken(token());
        assertNotNull(user);
        assertEquals(phone, user.get("phone").getAsString());
        assertEquals("CDC001", user.get("invited_by").getAsString());

        d.click("tv_bind_wechat", 0);
        // The test device has no WeChat installed, so the app only reports that.
        assertTrue(d.show().contains("用户未安装微信"));
        d.click("tv_skip", 0);
        assertEquals("跳过将无法获得新人奖励", text("text"));
        d.click("comfirm", 0);
        assertEquals(TabActivity.class, d.top().getClass());
    }

    @Test
    public void aNumberStartingWith19GetsACode() {
        openLogin();
        // Keeps the eight clock digits from newPhone and swaps the prefix, so 13956789012 becomes
        // 19956789012.
        String phone = "199" + newPhone().substring(3);
        d.type("edt_username", phone);
        d.click("btn_djs", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("验证码已发送"));
        assertNotNull(ServerControl.lastSms(phone));
    }

    @Test
    public void loginIsRefusedWithoutAPhoneOrCodeAndWithAWrongCodeOrInvite() {
        openLogin();
        d.click("login_btn", 0);
        assertTrue(d.show().contains("手机号不能为空"));
        d.waitForReplies(1100);
        String phone = newPhone();
        d.type("edt_username", phone);
        d.click("login_btn", 0);
        assertTrue(d.show().contains("验证码不能为空"));

        d.click("btn_djs", 0);
        d.waitForReplies(1500);
        String code = ServerControl.lastSms(phone);
        // Picks a code that surely differs from the real one: 000000, unless that is the real
        // code, in which case 111111.
        d.type("regist_edt_code", code.equals("000000") ? "111111" : "000000");
        d.click("login_btn", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("验证码错误或已过期"));

        d.type("regist_edt_code", code);
        d.type("edt_invite", "NOSUCHCODE");
        d.click("login_btn", 0);
        d.waitForReplies(1500);
        // The code here is correct, so the refusal comes from the unknown invite alone.
        assertTrue(d.show().contains("邀请码不存在"));
        assertEquals(LoginActivity.class, d.top().getClass());
        // A refused login must leave no token stored.
        assertEquals("", token());
    }

    @Test
    public void aLoggedInUserWithoutAPhoneBindsOne() {
        // Creates a user on the server with only a nickname and no phone, then logs in with its
        // new token.
        JsonObject user = CoreRoutes.store.newUser("微信用户");
        loginAs(CoreRoutes.store.newToken(user));
        d.open("member.AccountBindActivity", new Intent());
        d.waitForReplies(1500);
        assertEquals("未绑定", text("one_acoont_phone_number_tv"));
        d.click("phone_user_bangding", 0);
        assertEquals(BindPhoneActivity.class, d.top().getClass());
        assertEquals("手机绑定", text("bind_phone_title"));

        String phone = newPhone();
        d.type("bind_phone_edt_username", phone);
        d.click("bind_phone_btn_djs", 0);
        d.waitForReplies(1500);
        String code = ServerControl.lastSms(phone);
        d.type("bind_phone_edt_code", code.equals("000000") ? "111111" : "000000");
        d.click("bind_phone_btn", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("验证码错误或已过期"));
        // user is the store's own object, so this check and the one at the end see the server's
        // change, or its absence, without another lookup.
        assertEquals("", user.get("phone").getAsString());

        d.type("bind_phone_edt_code", code);
        d.click("bind_phone_btn", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("绑定成功"));
        assertEquals(AccountBindActivity.class, d.top().getClass());
        assertEquals(phone, user.get("phone").getAsString());
    }
}
