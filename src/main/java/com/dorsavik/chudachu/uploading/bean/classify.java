package com.dorsavik.chudachu.uploading.bean;

import java.util.List;

public class classify {
    boolean selecter;
    String ct_name;
    List<FoodClass> cook_type;

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }

    public String getCt_name() {
        return ct_name;
    }

    public List<FoodClass> getCook_type() {
        return cook_type;
    }
}
