/*
 * Holds the grouped goods reply as a list of groups, each with its goods rows. Each goods row
 * carries a spec list typed with ALLGoodsBean's spec shape. The group's select flag is the only
 * writable value; everything else is read as parsed.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Grouped goods reply of 2045 (api/v2/index/get_goods_select): {code, message, data: [{title, image,
 * goods: [goods]}]}; each goods also carries spec_goods_price, read from the raw text by callers.
 * select is local UI state.
 */
public class ProClassBean {
    private int code;
    /**
     * Null when the reply omits data, so callers check it before iterating the groups.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String image;
        private List<GoodsBean> goods;
        /**
         * select starts false on every parsed group, so a fresh load leaves no group marked until
         * the screen sets one.
         */
        private boolean select;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class GoodsBean {
            private int goods_id;
            private String goods_name;
            private String goods_remark;
            /**
             * Prices stay strings while counts are ints; callers parse the prices before comparing
             * or summing them.
             */
            private String shop_price;
            private String market_price;
            private String original_img;
            private int store_count;
            private int sales_sum;
            /**
             * virtual_sales_sum is kept apart from sales_sum; the bean never adds them, so any
             * shown total is worked out by the caller.
             */
            private int virtual_sales_sum;
            private List<SpecBean> spec;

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

            /**
             * Adds no members, so spec entries parse exactly as ALLGoodsBean.DataBean.SpecBean and
             * follow any change there; SearchBean's goods rows inherit this through GoodsBean.
             */
            public static class SpecBean extends ALLGoodsBean.DataBean.SpecBean {
            }
        }
    }
}
