/*
 * One row of SortAdapter. The first character of letters decides its group header, selecter its
 * highlight, and name its text. uri has only a setter, so nothing reads it back through this
 * class.
 */
package com.dorsavik.chudachu.bean;

public class SortModel {
    String letters;
    String name;
    String uri;
    boolean selecter;
    int i_id;

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isSelecter() {
        return selecter;
    }

    public void setSelecter(boolean selecter) {
        this.selecter = selecter;
    }

    public int getI_id() {
        return i_id;
    }

    public void setI_id(int i_id) {
        this.i_id = i_id;
    }
}
