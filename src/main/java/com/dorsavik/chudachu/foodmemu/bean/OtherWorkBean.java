/*
 * Pairs a stored count with a list of flat entries, each holding an int id, an image string, a
 * name and two int counters. count is its own field, so it can differ from getData().size(), and
 * the list is null until assigned.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import java.util.List;

public class OtherWorkBean {
    int count;
    List<DataBean> data;

    public int getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        int id;
        String img;
        String cook_name;
        int reading_volume;
        int comment_count;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getCook_name() {
            return cook_name;
        }

        public int getReading_volume() {
            return reading_volume;
        }

        public int getComment_count() {
            return comment_count;
        }
    }
}
