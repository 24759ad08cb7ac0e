/*
 * Holds a status code and one nested data object with a logo string, a name and a list of
 * ingredient entries. Each ingredient carries an int id, two strings and a select flag. select is
 * the only field with a setter, so it can change after the object is filled, and it starts as
 * false. A missing code reads as 0.
 */
package com.dorsavik.chudachu.greensbox.bean;

import java.util.List;

public class FoodBoxDetailsBean {
    int code;
    data data;

    public int getCode() {
        return code;
    }

    public data getData() {
        return data;
    }

    public static class data {
        String cook_logo;
        String cook_name;
        List<ingredientsBean> ingredients;

        public String getCook_logo() {
            return cook_logo;
        }

        public String getCook_name() {
            return cook_name;
        }

        public List<ingredientsBean> getIngredients() {
            return ingredients;
        }

        public static class ingredientsBean {
            int i_id;
            String i_name;
            String i_use;
            boolean select;

            public int getI_id() {
                return i_id;
            }

            public String getI_name() {
                return i_name;
            }

            public String getI_use() {
                return i_use;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
