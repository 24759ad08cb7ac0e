/*
 * Holds two string values, id_type and obj, each exposed through a plain getter and setter.
 */
package com.dorsavik.chudachu.shopping.bean;

public class WebBean {
    private String id_type;

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    private String obj;
}
