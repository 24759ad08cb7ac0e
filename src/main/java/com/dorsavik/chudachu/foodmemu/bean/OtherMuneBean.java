package com.dorsavik.chudachu.foodmemu.bean;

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

    public static class DataBean {
        int cook_id;
        String cook_logo;
        String cook_name;
        int cook_popularity;

        public int getCook_id() {
            return cook_id;
        }

        public String getCook_logo() {
            return cook_logo;
        }

        public String getCook_name() {
            return cook_name;
        }

        public int getCook_popularity() {
            return cook_popularity;
        }
    }
}
