/*
 * Holds a list under data whose entries reuse OtherWorkBean.DataBean unchanged, so any change to
 * that class also changes these items.
 */
package com.dorsavik.chudachu.member.bean;

import com.dorsavik.chudachu.foodmemu.bean.OtherWorkBean;

import java.util.List;

public class MyReleaseProductBean {
    List<MyReleaseProductDataBean> data;

    public List<MyReleaseProductDataBean> getData() {
        return data;
    }

    public static class MyReleaseProductDataBean extends OtherWorkBean.DataBean {
    }
}
