/*
 * Wraps a list of entries that add nothing to HealthTopicBean.HealthTopicDataBean, whose fields
 * they inherit.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import com.dorsavik.chudachu.discovery.bean.HealthTopicBean;

import java.util.List;

public class CollectMenuBean {
    List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends HealthTopicBean.HealthTopicDataBean {
    }
}
