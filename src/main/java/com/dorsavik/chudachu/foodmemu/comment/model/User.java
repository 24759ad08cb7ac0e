/*
 * Pairs a long id with a name; both public fields stay mutable.
 */
package com.dorsavik.chudachu.foodmemu.comment.model;

public class User {
    public long mId;
    public String mName;

    public User(long id, String name) {
        mId = id;
        mName = name;
    }
}
