/*
 * Read-only holder for a feed: a top-level data array whose entries each carry an id, an image and
 * a cook_name, the posting user's nickname and picture, and a whole-number like_count.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class ProdictionBean {
    List<ProdictionData> data;

    public List<ProdictionData> getData() {
        return data;
    }

    public static class ProdictionData {
        int id;
        String img;
        String cook_name;
        String user_nick;
        int like_count;
        String user_pic;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getCook_name() {
            return cook_name;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public int getLike_count() {
            return like_count;
        }

        public String getUser_pic() {
            return user_pic;
        }
    }
}
