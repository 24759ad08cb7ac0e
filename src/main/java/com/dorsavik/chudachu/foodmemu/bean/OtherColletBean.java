/*
 * Holds two separate int counters and one list of entries; each entry adds nothing to
 * OtherMuneBean.DataBean, so it also carries cook_popularity. The counters are stored, not
 * computed from the list size.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import java.util.List;

public class OtherColletBean {
    int collect_recipes_count;
    int collect_topic_count;
    List<DataBean> data;

    public int getCollect_recipes_count() {
        return collect_recipes_count;
    }

    public int getCollect_topic_count() {
        return collect_topic_count;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Same item shape as OtherMuneBean.DataBean.
     */
    public static class DataBean extends OtherMuneBean.DataBean {
    }
}
