package com.dorsavik.chudachu.foodmemu.bean;

import java.util.List;

public class CollectMenuBean {
    List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        int topic_id;
        String topic_logo;
        String topic_title;

        public int getTopic_id() {
            return topic_id;
        }

        public String getTopic_logo() {
            return topic_logo;
        }

        public String getTopic_title() {
            return topic_title;
        }
    }
}
