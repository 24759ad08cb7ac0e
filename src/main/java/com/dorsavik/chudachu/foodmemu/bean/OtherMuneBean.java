/*
 * Pairs a stored count with a list of entries; each entry is a HomeFationListBean.HomeFationBean
 * plus one int, cook_popularity, which reads 0 when never set.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import com.dorsavik.chudachu.homepage.bean.HomeFationListBean;

import java.util.List;

public class OtherMuneBean {
    int count;
    List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends HomeFationListBean.HomeFationBean {
        int cook_popularity;

        public int getCook_popularity() {
            return cook_popularity;
        }
    }
}
