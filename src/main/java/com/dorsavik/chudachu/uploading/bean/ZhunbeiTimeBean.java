/*
 * Wraps a list of Timedata entries, each holding an id, a name and a selected flag.
 */
package com.dorsavik.chudachu.uploading.bean;

import java.util.List;

public class ZhunbeiTimeBean {
    List<Timedata> timelist;

    public List<Timedata> getTimelist() {
        return timelist;
    }

    /**
     * Only selecter has a setter; cct_id and cct_name have getters alone, so no method here writes
     * them.
     */
    public static class Timedata {
        boolean selecter;
        int cct_id;
        String cct_name;

        public boolean isSelecter() {
            return selecter;
        }

        public void setSelecter(boolean selecter) {
            this.selecter = selecter;
        }

        public int getCct_id() {
            return cct_id;
        }

        public String getCct_name() {
            return cct_name;
        }
    }
}
