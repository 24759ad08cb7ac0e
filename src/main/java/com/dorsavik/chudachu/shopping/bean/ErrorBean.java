package com.dorsavik.chudachu.shopping.bean;

/**
 * Body of a refused request (HTTP 400): {code, message}.
 */
public class ErrorBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
