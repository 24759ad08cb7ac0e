/*
 * Read-only holder for a question list: a top-level data array whose entries carry an id, a title,
 * the asker's picture, a description and four whole numbers: view_count, answer_count,
 * reward_points and is_solve.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class QuesationBean {
    List<QuesationDataBean> data;

    public List<QuesationDataBean> getData() {
        return data;
    }

    /**
     * SearchQueastBean's result entries subclass this type unchanged, so both lists share one
     * shape.
     */
    public static class QuesationDataBean {
        int id;
        String title;
        String user_pic;
        String description;
        int view_count;
        int answer_count;
        int reward_points;
        /**
         * is_solve is kept as an int, not a boolean, and reads 0 when unset.
         */
        int is_solve;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getDescription() {
            return description;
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

        public int getIs_solve() {
            return is_solve;
        }
    }
}
