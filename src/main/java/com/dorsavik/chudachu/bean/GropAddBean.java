/*
 * A mutable holder of a name, an i_id and a position, each with a getter and a setter and no other
 * logic.
 */
package com.dorsavik.chudachu.bean;

public class GropAddBean {
    String name;
    int i_id;
    int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getI_id() {
        return i_id;
    }

    public void setI_id(int i_id) {
        this.i_id = i_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
