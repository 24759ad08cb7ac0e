/*
 * Read-only holder for a list of questions, nested as data and then answer_list, where each entry
 * carries an id, a title, content and three whole-number counters: view_count, answer_count and
 * reward_points.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class MyAnswerBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        List<answer_listBean> answer_list;

        public List<answer_listBean> getAnswer_list() {
            return answer_list;
        }

        /**
         * Uses the same counters as QuesationDataBean, but has content in place of description and
         * has no user_pic or is_solve.
         */
        public static class answer_listBean {
            int id;
            String title;
            String content;
            int view_count;
            int answer_count;
            int reward_points;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public int getView_count() {
                return view_count;
            }

            public int getAnswer_count() {
                return answer_count;
            }

            public int getReward_points() {
                return reward_points;
            }
        }
    }
}
