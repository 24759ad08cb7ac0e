/*
 * Holds comment notices under data, each with the sender's picture and nickname, the time, a type
 * name with its numeric type, and the cookc_content text. Each notice also has two separate int
 * ids, cook_id and cookc_id, which must not be swapped when used.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class MsgCommentBean {
    List<MsgCommentDataBean> data;

    public List<MsgCommentDataBean> getData() {
        return data;
    }

    public static class MsgCommentDataBean {
        String user_pic;
        String user_nick;
        String add_time;
        String type_name;
        String cookc_content;
        int cook_id;
        int cookc_id;
        int type;

        public String getUser_pic() {
            return user_pic;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getType_name() {
            return type_name;
        }

        public String getCookc_content() {
            return cookc_content;
        }

        public int getCook_id() {
            return cook_id;
        }

        public int getCookc_id() {
            return cookc_id;
        }

        public int getType() {
            return type;
        }
    }
}
