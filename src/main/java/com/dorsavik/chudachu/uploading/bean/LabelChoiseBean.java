/*
 * A pair of int values, first and second, with plain getters and setters; nothing here limits
 * their range.
 */
package com.dorsavik.chudachu.uploading.bean;

public class LabelChoiseBean {
    int first;
    int second;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
