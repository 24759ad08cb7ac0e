/*
 * Follows a fan back from the fans list, opens that fan's home page, then unfollows the same
 * person from the following list, using seeded user 1. row finds a person's row by the name it
 * shows rather than by a fixed position, and text reads the n-th view with a given id as text.
 */
package com.dorsavik.chudachu.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;

import org.junit.Test;

public class FollowTest extends AppTest {

    private int row(String nameId, String name) {
        for (int i = 0; i < d.find(nameId).size(); i++) {
            if (text(nameId, i).equals(name)) return i;
        }
        return -1;
    }

    private String text(String id, int n) {
        return String.valueOf(((android.widget.TextView) d.view(id, n)).getText());
    }

    /** Job 4: follow a fan back, see them among the people I follow, unfollow there, open a cook's page. */
    @Test
    public void followBackUnfollowAndOpenACook() {
        loginAs("seed-token-1");
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
        d.click("ll_caipu", 0);
        d.waitForReplies(1500);
        int cat = row("fans_name", "爱吃鱼的猫");
        assertEquals("关注", text("my_fans_focus", cat));
        d.click("my_fans_focus", cat);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 关注成功"));
        // The row is looked up again after the reply rather than reusing cat, so the check does
        // not rely on the row keeping its position.
        assertEquals("已关注", text("my_fans_focus", row("fans_name", "爱吃鱼的猫")));

        d.click("fans_name", row("fans_name", "爱吃鱼的猫"));
        d.waitForReplies(1500);
        assertEquals("HomePageActivity", d.top().getClass().getSimpleName());
        assertTrue(d.show().contains("爱吃鱼的猫"));
        // Two backs leave the home page and then the fans list, returning to the me tab, whose
        // ll_guanzhu entry opens the following list.
        d.back();
        d.back();

        d.click("ll_guanzhu", 0);
        d.waitForReplies(1500);
        int followed = d.find("my_attention_name").size();
        // On the following list, my_attention_sixin in the person's row is the control that
        // unfollows, as the toast checked next shows. followed is counted first so the list can be
        // shown to shrink by exactly one.
        d.click("my_attention_sixin", row("my_attention_name", "爱吃鱼的猫"));
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 已取消关注"));
        assertEquals(followed - 1, d.find("my_attention_name").size());
        assertEquals(-1, row("my_attention_name", "爱吃鱼的猫"));
    }
}
