/*
 * Holds one name string with its int id, exposed through getters only.
 */
package com.dorsavik.chudachu.foodmemu.bean;

public class ThreeData {
    String ct_name;
    int ct_id;

    public String getCt_name() {
        return ct_name;
    }

    public int getCt_id() {
        return ct_id;
    }
}
