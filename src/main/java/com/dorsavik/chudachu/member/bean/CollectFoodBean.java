/*
 * Holds a status code and a list of recipe summaries, each with an id, a logo image, a name, a
 * logo caption, a popularity count and a collect count. FoodPrint and MyReleaseFoodDataBean both
 * extend CollectFood, so a field added here appears in those item types too.
 */
package com.dorsavik.chudachu.member.bean;

import java.util.List;

public class CollectFoodBean {
    int code;
    List<CollectFood> data;

    public int getCode() {
        return code;
    }

    public List<CollectFood> getData() {
        return data;
    }

    public static class CollectFood {
        int cook_id;
        String cook_logo;
        String cook_name;
        String cook_logo_describe;
        int cook_popularity;
        int collect_count;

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

        public int getCook_popularity() {
            return cook_popularity;
        }

        public int getCollect_count() {
            return collect_count;
        }
    }
}
