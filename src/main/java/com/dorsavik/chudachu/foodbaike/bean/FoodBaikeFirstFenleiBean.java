/*
 * Wraps a top-level data array of fistData entries and nothing else.
 */
package com.dorsavik.chudachu.foodbaike.bean;

import java.util.List;

public class FoodBaikeFirstFenleiBean {
    List<fistData> data;

    public List<fistData> getData() {
        return data;
    }
}
