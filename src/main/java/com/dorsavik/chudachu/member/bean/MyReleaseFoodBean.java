/*
 * Holds a list under data whose entries are plain CollectFood summaries, so code that reads
 * CollectFood fields works on them unchanged.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class MyReleaseFoodBean {
    List<MyReleaseFoodDataBean> data;

    public List<MyReleaseFoodDataBean> getData() {
        return data;
    }

    public static class MyReleaseFoodDataBean extends CollectFoodBean.CollectFood {
    }
}
