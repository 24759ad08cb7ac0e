/*
 * Root of the category tree: a list of FistData that starts empty, exposed as
 * getFistDatas/setFistDatas although the field is named alldata.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import java.util.ArrayList;
import java.util.List;

public class ThreeFoodBean {

    List<FistData> alldata=new ArrayList<FistData>();

    public List<FistData> getFistDatas() {
        return alldata;
    }

    public void setFistDatas(List<FistData> fistDatas) {
        this.alldata = fistDatas;
    }
}
