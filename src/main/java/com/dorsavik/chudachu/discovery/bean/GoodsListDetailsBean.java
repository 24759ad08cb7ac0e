/*
 * Read-only holder for one boutique menu's page, nested under a single data object: whether the
 * user has collected it, a header with logo, title and description, and the list of items.
 */
package com.dorsavik.chudachu.discovery.bean;

import com.dorsavik.chudachu.homepage.bean.HomeFationListBean;

import java.util.List;

public class GoodsListDetailsBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        /**
         * A plain boolean, so it reads false when never set.
         */
        boolean is_collect;
        CustomBean custom;
        List<goodsDetaisListBean> list;

        public boolean isIs_collect() {
            return is_collect;
        }

        public CustomBean getCustom() {
            return custom;
        }

        public List<goodsDetaisListBean> getList() {
            return list;
        }

        public static class CustomBean {
            String menu_logo;
            String boutique_title;
            String menu_describe;

            public String getMenu_logo() {
                return menu_logo;
            }

            public String getBoutique_title() {
                return boutique_title;
            }

            public String getMenu_describe() {
                return menu_describe;
            }
        }

        /**
         * Adds no members, so each list entry has exactly the fields and getters of
         * HomeFationBean.
         */
        public static class goodsDetaisListBean extends HomeFationListBean.HomeFationBean {
        }
    }
}
