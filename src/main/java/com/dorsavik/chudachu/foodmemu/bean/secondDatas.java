/*
 * Middle tier of the category tree: a name plus a list of ThreeData that starts empty. setCt_id
 * replaces that list with the caller's reference without copying it.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import java.util.ArrayList;
import java.util.List;

public class secondDatas {
    String ct_name;
    List<ThreeData>ct_id=new ArrayList<ThreeData>();

    public String getCt_name() {
        return ct_name;
    }

    public void setCt_name(String ct_name) {
        this.ct_name = ct_name;
    }

    public List<ThreeData> getCt_id() {
        return ct_id;
    }

    public void setCt_id(List<ThreeData> ct_id) {
        this.ct_id = ct_id;
    }
}
