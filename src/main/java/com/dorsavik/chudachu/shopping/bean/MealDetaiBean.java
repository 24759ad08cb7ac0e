package com.dorsavik.chudachu.shopping.bean;

/**
 * Package detail reply of 2008 (api/v2/goods/get_goods_detail): {code, message, data: {goods_details:
 * {...}, package_goods: {<key>: MealTypeBean}}}. package_goods is an object with free keys that the
 * callers read from the raw text, so it is not declared here.
 */
public class MealDetaiBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodsDetailsBean goods_details;

        public GoodsDetailsBean getGoods_details() {
            return goods_details;
        }

        public static class GoodsDetailsBean {
            private int goods_id;
            private String goods_name;
            private String goods_remark;
            private String shop_price;
            private String market_price;
            private String original_img;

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
        }
    }
}
