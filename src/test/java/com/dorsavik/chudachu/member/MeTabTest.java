package com.dorsavik.chudachu.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.shell.ServerControl;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class MeTabTest extends AppTest {
    /** The server of the tests run before in this JVM: the native-graphics test below runs in a sandbox (and server) of its own. */
    private static final String SERVER = System.getProperty(ServerControl.BASE_URL_PROPERTY);

    @After
    public void pointBackAtTheServerOfTheOtherTests() {
        if (SERVER != null) System.setProperty(ServerControl.BASE_URL_PROPERTY, SERVER);
    }

    /** Job 1: the "me" tab of TabActivity shows the profile, counts, team tip and message dot from the server. */
    @Test
    public void meTabShowsTheProfileFromTheServer() {
        loginAs("seed-token-2");
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
        assertEquals("小厨娘", text("tv_Name"));
        assertEquals("邀请码：CDC002", text("tv_address"));
        assertEquals("三餐四季", text("tv_Introduce"));
        assertEquals("0.00", text("tv_money"));
        assertEquals("【厨大厨美食团】", text("tv_adver_content"));
        assertEquals("【9.5折】", text("tv_rate"));
        assertEquals(View.VISIBLE, d.view("message_tv_1", 0).getVisibility());
        assertTrue(d.find("iv_no_login").isEmpty());
        // the counts are those of the fans and following lists
        String fans = text("member_caipu_number_txt");
        String follows = text("member_zuopin_number_txt");
        assertTrue(Integer.parseInt(fans) > 0 && Integer.parseInt(follows) > 0);
        d.click("ll_caipu", 0);
        d.waitForReplies(1500);
        assertEquals(fans, String.valueOf(d.find("fans_name").size()));
        d.back();
        d.click("ll_guanzhu", 0);
        d.waitForReplies(1500);
        assertEquals(follows, String.valueOf(d.find("my_attention_name").size()));
    }

    /** Logged out (no token, as after a logout), the tab hides the profile, member-only entries open nothing, the head opens login. */
    @Test
    public void loggedOutTabShowsLoginEntry() {
        loginAs("");
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
        assertTrue(d.find("tv_Name").isEmpty());
        d.click("rl_footprint", 0);
        assertEquals("TabActivity", d.top().getClass().getSimpleName());
        d.click("iv_no_login", 0);
        assertEquals("LoginActivity", d.top().getClass().getSimpleName());
    }

    /** MemberFragment (reached through open), logged out: 登录 and 注册 open their screens after the reveal (drawn as the start command draws). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberFragmentLoginAndRegisterButtonsOpenTheirScreens() {
        loginAs("");
        d.open("fragment.MemberFragment", new Intent());
        d.waitForReplies(1500);
        d.click("login_btn", 0);
        assertEquals("LoginActivity", d.top().getClass().getSimpleName());
        d.back();
        d.click("register_btn", 0);
        assertEquals("RegistActivity", d.top().getClass().getSimpleName());
    }

    /** The colour drawn at the middle of the view (transparent while its picture has not loaded). */
    private int middle(String idName) {
        View v = d.view(idName, 0);
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }

    /** Job 1: avatars (loaded by xUtils) show, drawn as the start command draws: user 2's from the server, then a picture picked for 头像. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAvatarShowsTheServersPictureAndThenAPickedOne() throws IOException {
        loginAs("seed-token-2");
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
        assertEquals(255, Color.alpha(middle("iv_Head")));
        d.click("rl_edit", 0);
        d.waitForReplies(1500);
        d.click("relat_icon_setting", 0);
        File green = new File(d.app().getCacheDir(), "green.png");
        BufferedImage img = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) img.setRGB(x, y, 0x00C800);
        ImageIO.write(img, "png", green);
        d.pick(green.getPath());
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 保存成功"));
        assertGreen(middle("setting_head_img"));
        d.back();
        d.waitForReplies(1500);
        assertGreen(middle("iv_Head"));
    }

    private static void assertGreen(int c) {
        assertTrue(Integer.toHexString(c), Color.green(c) > 150 && Color.red(c) < 60 && Color.blue(c) < 60);
    }
}
