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

        public static class SpecBean {
            private String name;
            private List<ItemArrBean> item_arr;

            public String getName() {
                return name;
            }

            public List<ItemArrBean> getItem_arr() {
                return item_arr;
            }

            public static class ItemArrBean {
                private int item_id;
                private String item;

                public int getItem_id() {
                    return item_id;
                }

                public String getItem() {
                    return item;
                }
            }
        }
    }
}
