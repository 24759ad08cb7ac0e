/*
 * Read-only holder for the ingredient page: a code and message around a data object with text
 * sections, an image address, an alias and a list of nutrient name and value pairs.
 */
package com.dorsavik.chudachu.foodbaike.bean;

import java.util.List;

/**
 * 1002 reply (api/v1/Ingredients/<i_id>): one ingredient's encyclopedia page. The same reply also
 * carries "collocation_data" (read as CollocationBean) and data.recipes_list (read as
 * FoodBaikeXiangguanBean).
 */
public class FoodBaikeDetailsBean {
    /**
     * The detail screen treats any code other than 200 as a failure and shows message instead of
     * the page.
     */
    int code;
    String message;
    /**
     * Null when the reply has no data object; the detail screen checks it together with code.
     */
    data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public data getData() {
        return data;
    }

    public static class data {
        String i_name;
        String url;
        String other_name;
        /**
         * Each of the six text fields from introduction to taboo feeds one section on the detail
         * screen, and a null or empty value hides that section.
         */
        String introduction;
        String nutrition_value;
        String therapy_value;
        String selection;
        String storage;
        String taboo;
        /**
         * May be null, in which case the detail screen shows an empty nutrient grid and hides its
         * section.
         */
        List<nutrientsBean> nutrients;

        public String getI_name() {
            return i_name;
        }

        public String getUrl() {
            return url;
        }

        public String getOther_name() {
            return other_name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getNutrition_value() {
            return nutrition_value;
        }

        public String getTherapy_value() {
            return therapy_value;
        }

        public String getSelection() {
            return selection;
        }

        public String getStorage() {
            return storage;
        }

        public String getTaboo() {
            return taboo;
        }

        public List<nutrientsBean> getNutrients() {
            return nutrients;
        }

        /**
         * The detail screen shows each pair as the name, two spaces, then the value.
         */
        public static class nutrientsBean {
            String name;
            String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
