/*
 * Read-only holder for search results nested three deep, as data, then question_list, then data,
 * ending in entries shaped exactly like QuesationBean's list items.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class SearchQueastBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        question_list question_list;

        public question_list getQuestion_list() {
            return question_list;
        }

        public static class question_list {
            List<dataBean> data;

            public List<dataBean> getData() {
                return data;
            }

            /**
             * Adds nothing to QuesationDataBean.
             */
            public static class dataBean extends QuesationBean.QuesationDataBean {
            }
        }
    }
}
