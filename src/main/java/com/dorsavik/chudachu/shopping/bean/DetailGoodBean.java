/*
 * Reads only the spec groups of a goods detail reply. It reuses ALLGoodsBean's spec and item
 * shape, so each group gives its name and its list of item ids and labels.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Goods detail: {code, message, data: {spec: [{name, item_arr: [{item_id, item}]}]}}.
 */
public class DetailGoodBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SpecBean> spec;

        public List<SpecBean> getSpec() {
            return spec;
        }

        public static class SpecBean extends ALLGoodsBean.DataBean.SpecBean {
        }
    }
}
