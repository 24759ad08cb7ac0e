/*
 * Read-only holder whose data wraps a details list of SecondData entries; nothing here assigns
 * either field.
 */
package com.dorsavik.chudachu.foodbaike.bean;

import java.util.List;

public class FoodBaikeSecondFenLeiBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        List<SecondData> details;

        public List<SecondData> getDetails() {
            return details;
        }
    }
}
