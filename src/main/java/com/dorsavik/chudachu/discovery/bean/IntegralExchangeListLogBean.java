/*
 * Read-only holder for a log list: each entry has a memo, an addtime kept as a plain string rather
 * than a parsed date, and a whole-number changepoints value.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class IntegralExchangeListLogBean {
    List<IntegralExchangeListLogDataBean> data;

    public List<IntegralExchangeListLogDataBean> getData() {
        return data;
    }

    public static class IntegralExchangeListLogDataBean {
        String memo;
        String addtime;
        int changepoints;

        public String getMemo() {
            return memo;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getChangepoints() {
            return changepoints;
        }
    }
}
