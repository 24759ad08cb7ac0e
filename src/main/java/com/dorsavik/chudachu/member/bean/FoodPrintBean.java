package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class FoodPrintBean {
    int code;
    List<FoodPrint> data;

    public int getCode() {
        return code;
    }

    public List<FoodPrint> getData() {
        return data;
    }

    public static class FoodPrint {
        int cook_id;
        String cook_logo;
        String cook_name;
        String cook_logo_describe;
        int collect_count;
        int cook_popularity;
        String time;

        public int getCook_id() {
            return cook_id;
        }

        public String getCook_logo() {
            return cook_logo;
        }

        public String getCook_name() {
            return cook_name;
        }

        public String getCook_logo_describe() {
            return cook_logo_describe;
        }

        public int getCollect_count() {
            return collect_count;
        }

        public int getCook_popularity() {
            return cook_popularity;
        }

        public String getTime() {
            return time;
        }
    }
}
