/*
 * First tier of a category tree: a name plus, despite the ct_id name, a list of secondDatas. The
 * list starts empty, so getCt_id is non-null unless setCt_id(null) is called.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import java.util.ArrayList;
import java.util.List;

public class FistData {
    String ct_name;
    List<secondDatas>ct_id=new ArrayList<secondDatas>();
    public String getCt_name() {
        return ct_name;
    }

    public void setCt_name(String ct_name) {
        this.ct_name = ct_name;
    }

    public List<secondDatas> getCt_id() {
        return ct_id;
    }

    public void setCt_id(List<secondDatas> ct_id) {
        this.ct_id = ct_id;
    }
}
