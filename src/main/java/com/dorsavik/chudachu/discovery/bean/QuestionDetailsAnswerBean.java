/*
 * Read-only holder for a question's answers under a single data object. It holds a flag for
 * whether a use button applies and a list of answers, each with author, time, content, support and
 * dissupport counts, an is_used number, and its own list of second-level replies.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class QuestionDetailsAnswerBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        List<answer_listBean> answer_list;
        boolean is_has_use_button;

        public List<answer_listBean> getAnswer_list() {
            return answer_list;
        }

        public boolean isIs_has_use_button() {
            return is_has_use_button;
        }

        /**
         * is_used is an int, not a boolean, and reads 0 when unset; support_count and
         * dissupport_count are kept as two separate whole numbers, not as one net score.
         */
        public static class answer_listBean {
            String content;
            int answer_id;
            int is_used;
            String user_pic;
            String time;
            String user_nick;
            int support_count;
            int dissupport_count;
            List<second_answerBean> second_answer;

            public String getContent() {
                return content;
            }

            public int getAnswer_id() {
                return answer_id;
            }

            public int getIs_used() {
                return is_used;
            }

            public String getUser_pic() {
                return user_pic;
            }

            public String getTime() {
                return time;
            }

            public String getUser_nick() {
                return user_nick;
            }

            public int getSupport_count() {
                return support_count;
            }

            public int getDissupport_count() {
                return dissupport_count;
            }

            public List<second_answerBean> getSecond_answer() {
                return second_answer;
            }

            /**
             * Second-level replies carry only a nickname and content, with no id, picture or time.
             */
            public static class second_answerBean {
                String user_nick;
                String content;

                public String getUser_nick() {
                    return user_nick;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
