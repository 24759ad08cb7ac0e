/*
 * Read-only holder for a list reply under data, where each GreensBoxFood entry carries a cook id,
 * logo, logo description and name, plus a select flag that the code can set.
 */
package com.dorsavik.chudachu.greensbox.bean;

import java.util.List;

public class GreensBoxFoodBean {
    List<GreensBoxFood> data;

    public List<GreensBoxFood> getData() {
        return data;
    }

    public static class GreensBoxFood {
        int cook_id;
        String cook_logo;
        String cook_logo_describe;
        String cook_name;
        boolean select;

        public int getCook_id() {
            return cook_id;
        }

        public String getCook_logo() {
            return cook_logo;
        }

        public String getCook_logo_describe() {
            return cook_logo_describe;
        }

        public String getCook_name() {
            return cook_name;
        }

        /**
         * This is the only writer of select, and this class offers no getter for it.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
