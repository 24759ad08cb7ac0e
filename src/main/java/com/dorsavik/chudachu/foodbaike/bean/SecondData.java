/*
 * Ingredient entry with id i_id, name i_name, url and an il_id list of IlBean, each of which holds
 * only il_name. FoodBaikeSecondFenLeiBean and fistData both hold lists of it, and unlike those
 * classes it has setters for its top-level fields.
 */
package com.dorsavik.chudachu.foodbaike.bean;

import java.util.List;

public class SecondData {
    int i_id;
    String i_name;
    String url;
    List<IlBean> il_id;

    public int getI_id() {
        return i_id;
    }

    public void setI_id(int i_id) {
        this.i_id = i_id;
    }

    public String getI_name() {
        return i_name;
    }

    public void setI_name(String i_name) {
        this.i_name = i_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<IlBean> getIl_id() {
        return il_id;
    }

    public void setIl_id(List<IlBean> il_id) {
        this.il_id = il_id;
    }

    public static class IlBean {
        String il_name;

        public String getIl_name() {
            return il_name;
        }
    }
}
