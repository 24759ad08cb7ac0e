/*
 * Exercises the question-and-answer screens. The tests browse the three tabs and search, like an
 * answer and post an answer and a reply, have the asker adopt an answer, and ask a question then
 * list the user's own questions and answers. Each test logs in with a seed token, or not at all,
 * and that choice decides which questions and answers count as the user's. Posted titles and
 * answers get System.nanoTime() appended, so each run finds its own text among entries left by
 * earlier runs.
 */
package com.dorsavik.chudachu.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorsavik.chudachu.AppTest;
import com.dorsavik.chudachu.AskQuestionsActivity;

import org.junit.Test;

import java.util.List;

public class QuestionsTest extends AppTest {

    /**
     * Opens the question list and waits for its first load; two tests share this.
     */
    private void openQuestions() {
        d.open("discovery.QuesationActivity", new Intent());
        d.waitForReplies(1500);
    }

    /**
     * Reads the reward in the given row of the current list by deleting every non-digit. For
     * example, a label holding "20" plus other text gives 20. A label with no digit throws
     * NumberFormatException.
     */
    private int reward(int row) {
        return Integer.parseInt(String.valueOf(((android.widget.TextView) d.view("quseation_butm_3", row)).getText()).replaceAll("\\D", ""));
    }

    @Test
    public void browseTheThreeTabsSearchAndReadAQuestion() {
        openQuestions();
        assertTrue(d.show().contains("quseation_title: 可乐鸡翅要放多少可乐？"));
        // The second tab must list at least three questions, with rewards in non-increasing order
        // over the first three rows.
        d.click("quesation_title_2", 0);
        d.waitForReplies(1500);
        List<View> rows = d.find("quseation_butm_3");
        assertTrue(rows.size() > 2);
        assertTrue(reward(0) >= reward(1) && reward(1) >= reward(2));
        // The third tab must hold the braised-pork question and must not hold the cola-wings
        // question that heads the first tab.
        d.click("quesation_title_3", 0);
        d.waitForReplies(1500);
        String solved = d.show();
        assertTrue(solved, solved.contains("quseation_title: 红烧肉怎么做才不腻？"));
        assertFalse(solved, solved.contains("可乐鸡翅要放多少可乐？"));

        // The search page takes the keyword in its edit text and submits it with the enter key
        // rather than a button.
        d.click("quesation_search", 0);
        d.type("search_queast_edittext", "蛋糕");
        d.enter("search_queast_edittext");
        d.waitForReplies(1500);
        String found = d.show();
        assertTrue(found, found.contains("quseation_title: 戚风蛋糕为什么会塌？"));
        // The search must drop questions that do not match, not just add the one that does.
        assertFalse(found, found.contains("红烧肉怎么做才不腻？"));
        d.click("=戚风蛋糕为什么会塌？", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof QuesationDetailsActivity);
        assertEquals("戚风蛋糕为什么会塌？", text("tv_Center"));
        assertTrue(d.show().contains("蛋白打发不够或者没倒扣晾凉都会塌。"));
    }

    @Test
    public void likeAnAnswerOnceAnswerTheQuestionAndReplyToAnAnswer() {
        loginAs("seed-token-2");
        d.open("discovery.QuesationDetailsActivity", new Intent().putExtra("ID", 3));
        d.waitForReplies(1500);
        assertEquals("鱼肚里塞姜片葱段，蒸好倒掉汤汁再淋热油。", text("item_quesation_details_answer_content"));
        // The like count is read first, so the increase is checked relative to likes left by
        // earlier runs.
        int likes = Integer.parseInt(text("item_quesation_details_answer_good"));
        d.show();
        d.click("item_quesation_details_answer_good_ll", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 已赞同"));
        assertEquals(likes + 1, Integer.parseInt(text("item_quesation_details_answer_good")));
        // A second like from the same user is refused with a toast, and the count stays at likes +
        // 1.
        d.click("item_quesation_details_answer_good_ll", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 你已经评价过该回答"));
        assertEquals(likes + 1, Integer.parseInt(text("item_quesation_details_answer_good")));

        String answer = "先用料酒腌十分钟 " + System.nanoTime();
        // The write-answer button opens the compose screen at once, before any reply.
        d.click("quesation_details_xiehuida", 0);
        assertTrue(d.top() instanceof QuestionAnswerActivity);
        d.type("quesation_details_edt", answer);
        d.click("pro_details_release", 0);
        d.waitForReplies(2000);
        assertTrue(d.show().contains("toast: 回答成功"));
        // A successful post closes the compose screen and returns to the detail page, where the
        // new answer must be listed.
        assertTrue(d.top() instanceof QuesationDetailsActivity);
        assertTrue(d.show().contains(answer));

        String reply = "这个办法好 " + System.nanoTime();
        // Tapping an existing answer's text opens the same compose screen, this time as a reply to
        // that answer, with a different success toast.
        d.click("=鱼肚里塞姜片葱段，蒸好倒掉汤汁再淋热油。", 0);
        assertTrue(d.top() instanceof QuestionAnswerActivity);
        d.type("quesation_details_edt", reply);
        d.click("pro_details_release", 0);
        d.waitForReplies(2000);
        assertTrue(d.show().contains("toast: 回复成功"));
        assertTrue(d.show().contains(reply));
    }

    @Test
    public void theAskerAdoptsAnAnswer() {
        loginAs("seed-token-1");
        d.open("discovery.QuesationDetailsActivity", new Intent().putExtra("ID", 2));
        d.waitForReplies(1500);
        // The test expects seed-token-1 to be the asker of question 2, so both answers show an
        // adopt button and none is marked adopted yet.
        assertEquals(2, d.find("item_quesation_details_answer_caina").size());
        assertTrue(d.find("item_quesation_details_answer_yicaina_img").isEmpty());
        // Adopting the second answer must remove every adopt button and mark exactly one answer.
        // The first answer content then shown must be the adopted one.
        d.click("item_quesation_details_answer_caina", 1);
        d.waitForReplies(2000);
        assertTrue(d.show().contains("toast: 采纳成功"));
        assertTrue(d.find("item_quesation_details_answer_caina").isEmpty());
        assertEquals(1, d.find("item_quesation_details_answer_yicaina_img").size());
        assertEquals("烤箱温度可能偏低，建议买个温度计。", text("item_quesation_details_answer_content"));
    }

    @Test
    public void askAQuestionThenSeeMyQuestionsAndMyAnswers() {
        loginAs("seed-token-1");
        openQuestions();
        d.click("my_quesation_need", 0);
        assertTrue(d.top() instanceof AskQuestionsActivity);
        // Only the content is typed, so release must be refused as incomplete and the ask page
        // must stay on top.
        d.type("ask_questions_content", "蒸出来总是塌，怎么办？");
        d.click("ask_questions_release", 0);
        d.waitForReplies(1000);
        assertTrue(d.show().contains("toast: 内容不全"));
        assertTrue(d.top() instanceof AskQuestionsActivity);

        String title = "馒头怎么蒸才暄软 " + System.nanoTime();
        d.type("ask_questions_title", title);
        // The reward picker is confirmed with its default choice, which must set the reward to 5.
        d.click("ask_questions_choice_intergral", 0);
        d.click("=确定", 0);
        assertEquals("5", text("ask_questions_choice_intergral_text"));
        d.click("ask_questions_release", 0);
        d.waitForReplies(1500);
        assertTrue(d.show().contains("toast: 发布成功"));
        // A successful release closes the ask page and returns to the question list.
        assertTrue(d.top() instanceof QuesationActivity);

        // The overflow menu holds both "my questions" and "my answers". It is opened again after
        // going back, because taking an entry leaves the list.
        d.click("quesation_more", 0);
        d.click("popup_tiwen", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof MyQuestionActivity);
        String mine = d.show();
        assertTrue(mine, mine.contains("quseation_title: " + title));
        assertTrue(mine, mine.contains("quseation_title: 戚风蛋糕为什么会塌？"));
        // The user's questions must exclude a question the user only answered.
        assertFalse(mine, mine.contains("红烧肉怎么做才不腻？"));
        d.back();
        d.click("quesation_more", 0);
        d.click("popup_huida", 0);
        d.waitForReplies(1500);
        assertTrue(d.top() instanceof MyAnswerActivity);
        String answered = d.show();
        assertTrue(answered, answered.contains("my_answer_title: 红烧肉怎么做才不腻？"));
        assertTrue(answered, answered.contains("my_answer_title: 鱼怎么蒸才不腥？"));
        assertFalse(answered, answered.contains("戚风蛋糕为什么会塌？"));
    }
}
