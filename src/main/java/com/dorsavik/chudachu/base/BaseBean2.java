/*
 * A reply holding only code and message. Gson fills both fields; the int constructor sets code and
 * leaves message null.
 */
package com.dorsavik.chudachu.base;

/**
 * 只有 code 和 message 的返回
 */
public class BaseBean2 {

    private int code;
    private String message;

    public BaseBean2() {
    }

    public BaseBean2(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
