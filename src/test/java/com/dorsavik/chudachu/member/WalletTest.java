/*
 * Covers the me tab's money and points screens: invite code and invited friends, balance, team and
 * withdrawal, coins and their paged log, tasks, feedback, and a new user's task points. Most tests
 * log in with a seed token through openMeTab. Two build their own user, one in CoreRoutes.store
 * and one by registering with a phone code read through ServerControl. pointsLog opens the points
 * list and returns the whole screen as text.
 */
package com.dorsavik.chudachu.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.server.CoreRoutes;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;
import com.dorsavik.chudachu.shell.ServerControl;
import com.dorsavik.chudachu.utils.SPM;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class WalletTest extends AppTest {

    private void openMeTab(String token) {
        loginAs(token);
        d.open("TabActivity", new Intent());
        d.click("member", 0);
        d.waitForReplies(1500);
    }

    /** Job 7: invites (code, invited friends and what they brought). */
    @Test
    public void invitesShowCodeAndFriends() {
        openMeTab("seed-token-1");
        d.click("rl_invite_register", 0);
        d.waitForReplies(1500);
        assertEquals("CDC001", text("invite_register_code"));
        // Seed user 1's code CDC001 shows two invited friends.
        assertEquals("2", text("invite_register_friend"));
        d.click("ll_friend", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("tv_name: 小厨娘"));
    }

    /** Job 7: balance, team, and a withdrawal: too much is refused, a valid amount lowers the balance. */
    @Test
    public void balanceTeamAndWithdrawal() {
        openMeTab("seed-token-1");
        d.click("ll_balance", 0);
        d.waitForReplies(1500);
        double before = Double.parseDouble(text("tv_balance_num"));
        assertTrue(d.show().contains("好友下单返现"));
        d.click("tv_manage_group", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("CDC003"));
        d.back();

        d.click("tv_cash_withdrawal", 0);
        // 100000 is more than the balance, so the result dialog shows 余额不足. comfirm closes it
        // before a withdrawal of 1 is tried.
        d.type("edt_input_money", "100000");
        d.click("ll_confirm", 0);
        d.waitForReplies(1500);
        assertEquals("余额不足", text("text"));
        d.click("comfirm", 0);
        d.type("edt_input_money", "1");
        d.click("ll_confirm", 0);
        d.waitForReplies(1500);
        assertTrue(text("text").startsWith("提现申请已提交"));
        d.click("comfirm", 0);
        d.back();
        d.back();
        d.click("ll_balance", 0);
        d.waitForReplies(1500);
        // The balance must drop by exactly the 1 withdrawn, compared with a 0.001 tolerance
        // because it is parsed as a double.
        assertEquals(before - 1, Double.parseDouble(text("tv_balance_num")), 0.001);
    }

    /** Job 7: coins and their log, and my tasks. */
    @Test
    public void coinLogAndTasks() {
        openMeTab("seed-token-1");
        d.click("ll_Coin", 0);
        d.waitForReplies(1500);
        assertTrue(text("tv_coin_number").startsWith("共得到厨币"));
        d.click("ll_detail", 0);
        d.waitForReplies(1500);
        assertEquals("厨币明细", text("tv_Center"));
        assertTrue(d.show().contains("新手任务奖励"));
        // The coin log must list at least four change rows.
        assertTrue(d.find("integral_change_number").size() >= 4);
        d.back();
        d.back();
        d.click("rl_new_tasck", 0);
        d.waitForReplies(1500);
        // Index 1 reads the second task row, which must be 每日签到.
        assertEquals("每日签到", String.valueOf(((android.widget.TextView) d.view("item_my_task_title", 1)).getText()));
    }

    /** Job 7: a coin log longer than a page asks for its next page by page and size. */
    @Test
    public void coinLogPagesThroughItsRows() {
        JsonObject u = CoreRoutes.store.newUser("厨币用户");
        JsonArray log = new JsonArray();
        // i runs from 10 to 21, giving twelve log rows, two more than one page of 10.
        for (int i = 10; i < 22; i++) {
            JsonObject b = new JsonObject();
            b.addProperty("addtime", "2019-04-" + i + " 10:00:00");
            b.addProperty("memo", "兑换" + i);
            b.addProperty("changebonus", "-1.00");
            log.add(b);
        }
        u.add("bonus_log", log);
        loginAs(CoreRoutes.store.newToken(u));
        d.open("member.CoinDetailedActivity", new Intent());
        d.waitForReplies(1500);
        // Scrolling the list to its end is what asks for the second page.
        d.scroll("swipeRefreshRecyclerView");
        d.waitForReplies(1500);
        // The request is found by the URL logged under the tag "TAG", which must end with
        // page=2&size=10.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.endsWith("get_bonus_change_log?page=2&size=10")));
        // the first page's 10 rows and the second page's 2, each once
        assertEquals(12, ((SwipeRefreshRecyclerView) d.view("swipeRefreshRecyclerView", 0)).getScrollView().getAdapter().getItemCount());
    }

    /** Job 7: feedback: empty text is refused in the app, a filled one is sent and closes the screen. */
    @Test
    public void feedback() {
        openMeTab("seed-token-2");
        d.click("rl_idea", 0);
        d.click("btn_idea_submit", 0);
        assertTrue(d.show().contains("toast: 请输入您的意见或建议"));
        d.type("edt_idea", "希望多些素菜");
        d.click("btn_idea_submit", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 感谢您的反馈"));
        assertEquals("TabActivity", d.top().getClass().getSimpleName());
    }

    private String pointsLog() {
        d.open("discovery.IntegralExchangeActivity", new Intent());
        d.waitForReplies(1500);
        d.click("integral_exchange_list_re", 0);
        d.waitForReplies(1500);
        return d.show();
    }

    /** Job 7: a new user's finished task pays its points once, enough to post a question from the "+" panel; sign-in points are logged; the inviter sees when the user joined. */
    @Test
    public void aNewUsersTaskPointsPayForAQuestionAndTheInviterSeesTheJoinDate() {
        loginAs("");
        d.open("LoginActivity", new Intent());
        // The phone number is 137 followed by eight digits taken from System.nanoTime: (nanoTime /
        // 1000) % 100000000, zero-padded. For example, 123456789012 gives 13756789012, so each run
        // registers a new user.
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        d.type("edt_username", phone);
        d.click("btn_djs", 0);
        d.waitForReplies(1500);
        // The verification code is the last SMS the test server recorded for this phone.
        d.type("regist_edt_code", ServerControl.lastSms(phone));
        d.type("edt_invite", "CDC002");
        d.click("login_btn", 0);
        d.waitForReplies(1500);
        d.click("tv_skip", 0);
        d.click("comfirm", 0);
        d.open("TabActivity", new Intent());
        // Feedback is sent twice, yet the task reward may appear only once in the points log.
        for (String idea : new String[]{"希望多些汤", "希望多些面食"}) {
            d.click("member", 0);
            d.waitForReplies(1500);
            d.click("rl_idea", 0);
            d.type("edt_idea", idea);
            d.click("btn_idea_submit", 0);
            d.waitForReplies(1500);
        }
        String log = pointsLog();
        // Splitting on the reward text and subtracting one counts how many times it appears in the
        // log.
        assertEquals(log, 1, log.split("完成任务：提交一条意见反馈").length - 1);

        d.open("TabActivity", new Intent());
        d.click("release", 0);
        d.click("wenzhang_btn", 0);
        d.type("ask_questions_title", "糖色怎么炒？");
        d.type("ask_questions_content", "总是炒糊。");
        // Points are chosen for the question in a dialog confirmed with 确定. The post succeeding
        // depends on the task points paid earlier.
        d.click("ask_questions_choice_intergral", 0);
        d.click("=确定", 0);
        d.click("ask_questions_release", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 发布成功"));

        String token = SPM.getInstance().getString("token", "");
        openMeTab("seed-token-2");
        d.click("rl_invite_register", 0);
        d.waitForReplies(1500);
        d.click("ll_friend", 0);
        d.waitForReplies(1500);
        String friends = d.show();
        // (?s) lets .* cross lines. The friend row must show 用户 followed by the phone's last four
        // digits, for example 13756789012 gives 用户9012, and on the next line a join date starting
        // 20 and two more digits and a dash.
        assertTrue(friends, friends.matches("(?s).*tv_name: 用户" + phone.substring(7) + "\ntv_data: 20\\d\\d-.*"));

        // Back as the new user, signing in from MemberFragment must add a 每日签到 row to the points
        // log.
        loginAs(token);
        d.open("fragment.MemberFragment", new Intent());
        d.waitForReplies(1500);
        d.click("sign_in_qiandao", 0);
        d.waitForReplies(1500);
        assertTrue(pointsLog().contains("integral_change_name: 每日签到"));
    }
}
