/*
 * Read-only holder for a list of boutique menus: a top-level data array whose entries each carry
 * an id, a title, a logo image and a cook count, exposed only through getters with no setters.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class GoodsListBean {
    List<GoodsListDataBean> data;

    public List<GoodsListDataBean> getData() {
        return data;
    }

    public static class GoodsListDataBean {
        int boutique_id;
        String boutique_title;
        String menu_logo;
        int cook_count;

        public int getBoutique_id() {
            return boutique_id;
        }

        public String getBoutique_title() {
            return boutique_title;
        }

        public String getMenu_logo() {
            return menu_logo;
        }

        public int getCook_count() {
            return cook_count;
        }
    }
}
