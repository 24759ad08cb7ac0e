package com.dorsavik.chudachu.member.bean;

import java.util.List;

/**
 * Holds a follower list under data, where each entry has a user id, picture, nickname, signature
 * and a flag for a mutual follow. Its entries expose getters only, unlike FocusBean's entry, whose
 * mutual flag can be changed.
 */
public class FansBean {
    List<FansDataBean> data;

    public List<FansDataBean> getData() {
        return data;
    }

    public static class FansDataBean {
        boolean is_focus_each_other;
        int user_id;
        String user_pic;
        String user_nick;
        String user_signature;

        public boolean isIs_focus_each_other() {
            return is_focus_each_other;
        }

        public int getUser_id() {
            return user_id;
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
