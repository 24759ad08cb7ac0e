/*
 * Tests the user-works screens. Logged in, the test opens a work from the list and toggles follow
 * on its author twice. It then posts a rated comment with a unique text and replies to that
 * comment from the detail page. Logged out, the test checks that a follow tap is refused with a
 * login prompt and that the button keeps its label.
 */
package com.dorsavik.chudachu.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.dorsavik.chudachu.AppTest;

import org.junit.Test;

public class UserWorksTest extends AppTest {

    @Test
    public void openAWorkFollowItsAuthorCommentAndReply() {
        loginAs("seed-token-2");
        d.open("discovery.ProdictionListActivity", new Intent());
        d.waitForReplies(1500);
        d.click("=周末的红烧肉", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof ProdictionDetailsActivity);
        assertEquals("厨大厨", text("pro_details_uername"));
        assertEquals("周末给爸妈做的红烧肉，一锅都吃光了。", text("pro_details_content"));

        // Earlier runs may leave the author followed, so the expected label is derived: "关注"
        // expects "已关注", and any other label expects "关注".
        String before = text("pro_details_guanzhu");
        String after = before.equals("关注") ? "已关注" : "关注";
        d.click("pro_details_guanzhu", 0);
        d.waitForReplies(1500);
        assertEquals(after, text("pro_details_guanzhu"));
        // The second tap must bring back the starting label, leaving the follow state as found.
        d.click("pro_details_guanzhu", 0);
        d.waitForReplies(1500);
        assertEquals(before, text("pro_details_guanzhu"));

        String comment = "照着做了一锅 " + System.nanoTime();
        d.click("pro_butm_re_detals", 0);
        ((ViewGroup) d.view("comment_ratingbar", 0)).getChildAt(4).performClick();
        d.type("uploading_edit_story", comment);
        d.click("comment_fabu_tv", 0);
        d.waitForReplies(2500);
        assertTrue(d.top() instanceof ProdictionDetailsActivity);
        // The new comment is found by its unique text, and tapping it opens the reply input on the
        // detail page.
        d.click("=" + comment, 0);
        d.type("input_comment", "谢谢夸奖");
        d.click("btn_publish_comment", 0);
        d.waitForReplies(2500);
        String screen = d.show();
        assertTrue(screen, screen.contains("toast: 回复成功"));
        // seed-token-2 wrote both the comment and the reply, so the reply line names the same user
        // on both sides.
        assertTrue(screen, screen.contains("小厨娘 回复 小厨娘: 谢谢夸奖"));
    }

    @Test
    public void followingWithoutLoginIsRefusedAndTheButtonStays() {
        loginAs("");
        d.open("discovery.ProdictionDetailsActivity", new Intent().putExtra("gourmet_id", 3));
        d.waitForReplies(1500);
        assertEquals("关注", text("pro_details_guanzhu"));
        d.click("pro_details_guanzhu", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 请先登录"));
        assertEquals("关注", text("pro_details_guanzhu"));
    }
}
