/*
 * Holds a reply's status code, its message and a nested result object.
 */
package com.dorsavik.chudachu.member.bean;

public class MemberBean {
    int code;
    String message;
    result result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public result getResult() {
        return result;
    }
}
