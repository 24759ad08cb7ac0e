/*
 * Holds like and collect notices under data. Each notice names the acting user by picture and
 * nickname, names the recipe by logo and name, and gives the time as text. The int fields type,
 * collect_style and like_style carry codes whose meaning this class does not define, and each one
 * reads 0 when it is never set.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class MsgCollectBean {
    List<MsgCollectDataBean> data;

    public List<MsgCollectDataBean> getData() {
        return data;
    }

    public static class MsgCollectDataBean {
        String user_pic;
        String cook_logo;
        String user_nick;
        String add_time;
        int type;
        int collect_style;
        int like_style;
        String cook_name;

        public String getUser_pic() {
            return user_pic;
        }

        public String getCook_logo() {
            return cook_logo;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getType() {
            return type;
        }

        public int getCollect_style() {
            return collect_style;
        }

        public int getLike_style() {
            return like_style;
        }

        public String getCook_name() {
            return cook_name;
        }
    }
}
