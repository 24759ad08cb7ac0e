/*
 * Holds a data list of DataBean entries that mix cook fields (name, logo, popularity, video_url,
 * cook_id), user fields (user_nick, user_pic) and goods fields (goods_name, original_img,
 * shop_price, goods_id) with an int type. Nothing here decides which group applies to an entry;
 * that is left to whoever reads type.
 */
package com.dorsavik.chudachu.homepage.bean;

import java.util.List;

public class NewMenuBean {
    List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        int type;
        String user_nick;
        String cook_name;
        int cook_popularity;
        String cook_logo;
        String user_pic;
        String original_img;
        String goods_name;
        /**
         * shop_price is a String, so it is shown as received and needs parsing before any
         * arithmetic.
         */
        String shop_price;
        String video_url;
        int cook_id;
        int goods_id;

        public int getType() {
            return type;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getCook_name() {
            return cook_name;
        }

        public int getCook_popularity() {
            return cook_popularity;
        }

        public String getCook_logo() {
            return cook_logo;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getCook_id() {
            return cook_id;
        }

        public int getGoods_id() {
            return goods_id;
        }
    }
}
