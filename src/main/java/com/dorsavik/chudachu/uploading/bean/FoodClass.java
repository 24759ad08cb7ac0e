/*
 * Holds one selectable food category: a name, readable through getCt_name, and a selected flag
 * that callers can toggle.
 */
package com.dorsavik.chudachu.uploading.bean;

public class FoodClass {
    boolean selecter;
    String ct_name;

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }

    public String getCt_name() {
        return ct_name;
    }
}
