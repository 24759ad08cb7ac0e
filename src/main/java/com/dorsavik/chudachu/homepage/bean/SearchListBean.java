/*
 * Holds a reply whose data is a plain list of strings.
 */
package com.dorsavik.chudachu.homepage.bean;

import java.util.List;

public class SearchListBean {
    List<String> data;

    public List<String> getData() {
        return data;
    }
}
