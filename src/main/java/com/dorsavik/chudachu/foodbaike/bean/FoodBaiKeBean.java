/*
 * Holds an ingredient listing as data.details, a list whose entries add nothing of their own to
 * SecondData.
 */
package com.dorsavik.chudachu.foodbaike.bean;

import java.util.List;

public class FoodBaiKeBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        List<detail> details;

        public List<detail> getDetails() {
            return details;
        }

        /**
         * Same shape as SecondData (i_id, i_name, url, il_id).
         */
        public static class detail extends SecondData {
        }
    }
}
