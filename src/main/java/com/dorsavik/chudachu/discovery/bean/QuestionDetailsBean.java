/*
 * Read-only holder for one question's header under a single data object: title, description, the
 * asker's nickname, picture and time string, the whole numbers count, view_count and
 * reward_points, and an is_own_question flag.
 */
package com.dorsavik.chudachu.discovery.bean;

public class QuestionDetailsBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        int count;
        /**
         * A plain boolean, so it reads false when never set.
         */
        boolean is_own_question;
        int view_count;
        String title;
        String description;
        String user_pic;
        String user_nick;
        String time;
        int reward_points;

        public int getCount() {
            return count;
        }

        public boolean isIs_own_question() {
            return is_own_question;
        }

        public int getView_count() {
            return view_count;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getTime() {
            return time;
        }

        public int getReward_points() {
            return reward_points;
        }
    }
}
