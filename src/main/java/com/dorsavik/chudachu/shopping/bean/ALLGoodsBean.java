package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Goods list reply of 1068 and 2003 (api/v2/goods/get_goods_list): {code, message, data: [goods]}.
 * spec_goods_price is a JSON object keyed by item ids joined with "_" (e.g. "12_34"), each value
 * {item_id, price, store_count}; callers re-read it with fastjson, so it is kept as a plain Object.
 */
public class ALLGoodsBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int goods_id;
        private String goods_name;
        private String goods_remark;
        private String shop_price;
        private String market_price;
        private String original_img;
        private int store_count;
        private int sales_sum;
        private int virtual_sales_sum;
        private List<SpecBean> spec;
        private Object spec_goods_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_remark() {
            return goods_remark;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public int getStore_count() {
            return store_count;
        }

        public int getSales_sum() {
            return sales_sum;
        }

        public int getVirtual_sales_sum() {
            return virtual_sales_sum;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public Object getSpec_goods_price() {
            return spec_goods_price;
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

        /**
         * One value of spec_goods_price; named by a caller as a list element type only.
         */
        public static class SpecGoodsPriceBean {
        }
    }
}
