/*
 * Gson target for a list of recipes with cook_id, cook_name and cook_logo; the id and name are the
 * same pair a GLEventBusBean carries.
 */
package com.dorsavik.chudachu.bean;

import java.util.List;

public class RelevanceCookBean {
    List<RelevanceCookDataBean> data;

    public List<RelevanceCookDataBean> getData() {
        return data;
    }

    public static class RelevanceCookDataBean {
        int cook_id;
        String cook_name;
        String cook_logo;

        public int getCook_id() {
            return cook_id;
        }

        public String getCook_name() {
            return cook_name;
        }

        public String getCook_logo() {
            return cook_logo;
        }
    }
}
