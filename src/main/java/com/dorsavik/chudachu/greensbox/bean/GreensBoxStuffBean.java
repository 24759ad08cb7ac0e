/*
 * Holds a list reply under data whose GreensBoxStuff entries give an id, i_name and i_use, with a
 * select flag that, unlike the other fields, can be both read and written.
 */
package com.dorsavik.chudachu.greensbox.bean;

import java.util.List;

public class GreensBoxStuffBean {
    List<GreensBoxStuff> data;

    public List<GreensBoxStuff> getData() {
        return data;
    }

    public static class GreensBoxStuff {
        int id;
        String i_name;
        String i_use;
        /**
         * select starts false for each new entry until setSelect is called.
         */
        boolean select;

        public int getId() {
            return id;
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
