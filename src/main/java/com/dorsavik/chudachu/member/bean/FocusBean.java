/*
 * Holds the list of followed users under data, each with the followed user's id, picture,
 * nickname, signature and a mutual follow flag.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class FocusBean {
    List<FocusDataBean> data;

    public List<FocusDataBean> getData() {
        return data;
    }

    public static class FocusDataBean {
        boolean is_focus_each_other;
        int focus_user_id;
        String user_pic;
        String user_nick;
        String user_signature;

        public boolean isIs_focus_each_other() {
            return is_focus_each_other;
        }

        /**
         * Changes only this in-memory entry, and nothing here sends the change to the server.
         */
        public void setIs_focus_each_other(boolean is_focus_each_other) {
            this.is_focus_each_other = is_focus_each_other;
        }

        public int getFocus_user_id() {
            return focus_user_id;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_signature() {
            return user_signature;
        }
    }
}
