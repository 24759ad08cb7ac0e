/*
 * Holds four message counters under data: official, comment, like and collect combined, and focus.
 * Any count that is never set reads as 0.
 */
package com.dorsavik.chudachu.member.bean;

public class MessageBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        int official_count;
        int comment_count;
        int like_and_collect;
        int focus_count;

        public int getOfficial_count() {
            return official_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getLike_and_collect() {
            return like_and_collect;
        }

        public int getFocus_count() {
            return focus_count;
        }
    }
}
