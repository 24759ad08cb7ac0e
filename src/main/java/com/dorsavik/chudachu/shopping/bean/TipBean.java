package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * A reply whose data is a list of strings: {code, message, data: [String, ...]}.
 */
public class TipBean {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
