/*
 * Read-only view of a refund: its reason, fee, start time, finish time and status under data, plus
 * the goods it covers. The class has no code or message field, so the status code of the reply
 * cannot be read through it.
 */
package com.dorsavik.chudachu.order.bean;

import java.util.List;

/**
 * Refund detail reply of 2031: {code, message, data: {refund_reason, refund_fee,
 * refund_initiation_time, refund_time, refund_status, goods: [{goods_num, goods_name, spec_key_name,
 * goods_price, original_img}]}}. refund_status: 1 refunded, 2 rejected, 3 under review, 4 withdrawn.
 */
public class RefundDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String refund_reason;
        /**
         * The fee and both times are strings shown as received, and they must be parsed before
         * they are compared or added up.
         */
        private String refund_fee;
        private String refund_initiation_time;
        private String refund_time;
        /**
         * Any value outside 1 to 4, including 0 when the field is never set, matches none of the
         * documented states.
         */
        private int refund_status;
        private List<GoodsBean> goods;

        public String getRefund_reason() {
            return refund_reason;
        }

        public String getRefund_fee() {
            return refund_fee;
        }

        public String getRefund_initiation_time() {
            return refund_initiation_time;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public int getRefund_status() {
            return refund_status;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            /**
             * The quantity is an int count, while the price stays as text.
             */
            private int goods_num;
            private String goods_name;
            private String spec_key_name;
            private String goods_price;
            private String original_img;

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
