/*
 * Holds the parsed order list: one object per order with its payment fields and a nested list of
 * ordered goods. Nothing is writable after parsing. Only data is mapped from the envelope, so a
 * code or message in the reply is not kept.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Order list reply of 2015: {code, message, data: [{order_id, order_sn, order_type, total_amount,
 * order_amount, pay_type, alipay_result, noncestr, prepay_id, sign, timestamp, order_goods: [{goods_id,
 * item_id, goods_num, goods_name, spec_key_name, goods_price, original_img}]}]}.
 */
public class OrderBean {
    /**
     * Null when the reply has no data key, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int order_id;
        private String order_sn;
        private String order_type;
        /**
         * Both amounts are strings; callers parse them before any arithmetic.
         */
        private String total_amount;
        private String order_amount;
        private String pay_type;
        /**
         * The payment fields alipay_result, noncestr, prepay_id, sign and timestamp are held per
         * order as plain strings. This bean neither checks nor builds them.
         */
        private String alipay_result;
        private String noncestr;
        private String prepay_id;
        private String sign;
        private String timestamp;
        private List<OrderGoodsBean> order_goods;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getAlipay_result() {
            return alipay_result;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        /**
         * Matches the goods rows of OrderDetailBean key for key, but the two types are unrelated,
         * so one cannot be passed where the other is expected.
         */
        public static class OrderGoodsBean {
            private int goods_id;
            private int item_id;
            private int goods_num;
            private String goods_name;
            private String spec_key_name;
            /**
             * Quantity is an int but price a string, so a line total needs the price parsed first.
             */
            private String goods_price;
            private String original_img;

            public int getGoods_id() {
                return goods_id;
            }

            public int getItem_id() {
                return item_id;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getOriginal_img() {
                return original_img;
            }
        }
    }
}
