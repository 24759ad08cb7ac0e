/*
 * Holds new follower notices under data, each with only a picture and a nickname and no user id to
 * link back to.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class MsgNewFansBean {
    List<MsgNewFansDataBean> data;

    public List<MsgNewFansDataBean> getData() {
        return data;
    }

    public static class MsgNewFansDataBean {
        String user_pic;
        String user_nick;

        public String getUser_pic() {
            return user_pic;
        }

        public String getUser_nick() {
            return user_nick;
        }
    }
}
