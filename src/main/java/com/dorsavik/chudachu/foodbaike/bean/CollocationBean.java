/*
 * Reads the collocation_data part of the ingredient reply as two lists of pairings, jihui and
 * shiyi; the entries in both hold an ingredient name and an effect text.
 */
package com.dorsavik.chudachu.foodbaike.bean;

import java.util.List;

public class CollocationBean {
    collocation_data collocation_data;

    public collocation_data getCollocation_data() {
        return collocation_data;
    }

    public static class collocation_data {
        List<Jihui> jihui;
        List<Shiyi> shiyi;

        public List<Jihui> getJihui() {
            return jihui;
        }

        public List<Shiyi> getShiyi() {
            return shiyi;
        }

        /**
         * Jihui and Shiyi have identical fields but remain separate types, so each list keeps its
         * own element type for its own adapter.
         */
        public static class Jihui {
            String i_name;
            String effect;

            public String getI_name() {
                return i_name;
            }

            public String getEffect() {
                return effect;
            }
        }

        public static class Shiyi {
            String i_name;
            String effect;

            public String getI_name() {
                return i_name;
            }

            public String getEffect() {
                return effect;
            }
        }
    }
}
