/*
 * Holds a data list of entries that each pair a cb_name with a list of cook_idDataBean items,
 * which inherit every field and getter from EatThreeBean's cook_idBean.
 */
package com.dorsavik.chudachu.homepage.bean;

import java.util.List;

public class EatThreeDayTomorrowBean {
    /**
     * Unlike EatThreeBean, this reply keeps no code field.
     */
    List<EatThreeDayTomorrowDataBean> data;

    public List<EatThreeDayTomorrowDataBean> getData() {
        return data;
    }

    public static class EatThreeDayTomorrowDataBean {
        String cb_name;
        List<cook_idDataBean> cook_id;

        public String getCb_name() {
            return cb_name;
        }

        public List<cook_idDataBean> getCook_id() {
            return cook_id;
        }

        /**
         * Same shape as EatThreeBean.EatThreeDataBean.cook_idBean.
         */
        public static class cook_idDataBean extends EatThreeBean.EatThreeDataBean.cook_idBean {
        }
    }
}
