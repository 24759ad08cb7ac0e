/*
 * Walks seeded user 1's message centre from the me tab: official news, a comment answered with a
 * reply, new fans and collections. It ends back on MessageActivity and checks that no unread count
 * for official news or comments is left.
 */
package com.dorsavik.chudachu.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;

import org.junit.Test;

public class MessagesTest extends AppTest {

    /** Job 6: messages: official news, comments with a reply, new fans, likes and collections. */
    @Test
    public void messagesListsAndReply() {
        loginAs("seed-token-1");
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
        d.click("tv_message", 0);
        d.waitForReplies(1500);
        assertEquals("MessageActivity", d.top().getClass().getSimpleName());

        d.click("rl_msg_official", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("欢迎来到厨大厨！完善资料可领取新手厨币。"));
        d.back();

        d.click("rl_msg_inform", 0);
        d.waitForReplies(1500);
        assertTrue(text("item_msg_comment_content").contains("可乐要放多少？"));
        d.click("item_msg_comment_write", 0);
        // An empty reply is refused with a toast before anything is typed. The publish button is
        // then pressed again with text.
        d.click("btn_publish_comment", 0);
        assertTrue(d.show().contains("toast: 不能为空"));
        d.type("input_comment", "一罐就够");
        d.click("btn_publish_comment", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 回复成功"));
        // After a successful reply the comment input is no longer on screen.
        assertTrue(d.find("input_comment").isEmpty());
        d.back();

        d.click("rl_msg_fans", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("爱吃鱼的猫"));
        d.back();
        d.click("rl_msg_collect", 0);
        d.waitForReplies(1500);
        assertTrue(text("item_msg_collect_content").startsWith("收藏了你的食谱"));
        d.back();
        // The wait after returning lets replies that arrive on the return land before the unread
        // counts are checked.
        d.waitForReplies(1500);
        // every list has been read: no unread count is left
        assertTrue(d.find("tv_official_count").isEmpty());
        assertTrue(d.find("tv_comment_count").isEmpty());
    }
}
