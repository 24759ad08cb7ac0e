/*
 * Holds data.points as an int, which reads 0 when it is never set.
 */
package com.dorsavik.chudachu.member.bean;

public class SignBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        int points;

        public int getPoints() {
            return points;
        }
    }
}
