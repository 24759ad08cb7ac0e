/*
 * Holds a data list of HomeFationBean entries, each only a cook id, logo and name; no code or
 * message field is kept from the reply.
 */
package com.dorsavik.chudachu.homepage.bean;

import java.util.List;

public class HomeFationListBean {
    List<HomeFationBean> data;

    public List<HomeFationBean> getData() {
        return data;
    }

    public static class HomeFationBean {
        int cook_id;
        String cook_logo;
        String cook_name;

        public int getCook_id() {
            return cook_id;
        }

        public String getCook_logo() {
            return cook_logo;
        }

        public String getCook_name() {
            return cook_name;
        }
    }
}
