/*
 * Pairs content text with a comment list; the caller's list is stored, not copied, so later
 * changes to it show here.
 */
package com.dorsavik.chudachu.foodmemu.comment.model;

import java.util.ArrayList;

public class Moment {
    public String mContent;
    public ArrayList<Comment> mComment;

    public Moment(String content, ArrayList<Comment> cmts) {
        mComment = cmts;
        mContent = content;
    }
}
