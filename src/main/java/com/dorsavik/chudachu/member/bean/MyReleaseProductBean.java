package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class MyReleaseProductBean {
    List<MyReleaseProductDataBean> data;

    public List<MyReleaseProductDataBean> getData() {
        return data;
    }

    public static class MyReleaseProductDataBean {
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
