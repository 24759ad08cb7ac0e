/*
 * Holds a status code and a list of recipe summaries, where each entry is a CollectFood with an
 * extra time string.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class FoodPrintBean {
    int code;
    List<FoodPrint> data;

    public int getCode() {
        return code;
    }

    public List<FoodPrint> getData() {
        return data;
    }

    public static class FoodPrint extends CollectFoodBean.CollectFood {
        String time;

        public String getTime() {
            return time;
        }
    }
}
