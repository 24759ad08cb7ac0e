/*
 * A read-only holder of an item_id, a string price and a store_count, with getters only.
 */
package com.dorsavik.chudachu.bean;

public class SpennBean {
    int item_id;
    String price;
    int store_count;

    public int getItem_id() {
        return item_id;
    }

    public String getPrice() {
        return price;
    }

    public int getStore_count() {
        return store_count;
    }
}
