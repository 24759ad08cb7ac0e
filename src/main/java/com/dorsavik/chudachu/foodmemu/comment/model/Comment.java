package com.dorsavik.chudachu.foodmemu.comment.model;

/**
 * A comment of a Moment; Moment only holds a list of them.
 */
public class Comment {
}
