/*
 * Holds the parsed detail of one order as a single data object. It is split into money fields, a
 * coupon block, the receiver block, an order-information block and the goods rows. Every value is
 * read-only apart from the selecter flag on each goods row. The envelope's code and message are
 * not mapped, so a failed reply shows only as missing or null data.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Order detail reply of 2018 (api/v2/order/order_detail): {code, message, data: {order_type,
 * order_timeout_time, is_refund, refund_out, all_goods_price, order_amount, shipping_price,
 * give_integral, coupon: {money, condition}, rc_information: {consignee, phone, province, city,
 * district, position, address}, order_information: {...}, order_goods: [...]}}.
 */
public class OrderDetailBean {
    /**
     * Null when the reply omits data, so each caller must check it before reading any block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_type;
        /**
         * A long, unlike the times in the information block, which are strings. The bean does no
         * conversion, so the value keeps whatever unit the server sends.
         */
        private long order_timeout_time;
        /**
         * is_refund and refund_out are ints, so callers compare them to numbers rather than test
         * them as booleans.
         */
        private int is_refund;
        private int refund_out;
        /**
         * all_goods_price is the only double here; order_amount and shipping_price are strings, so
         * a total built from them needs parsing and must bridge the mixed types.
         */
        private double all_goods_price;
        private String order_amount;
        private String shipping_price;
        /**
         * give_integral is a string too, to be parsed by callers that need a number.
         */
        private String give_integral;
        /**
         * Each nested block is null if its key is absent, independently of the others.
         */
        private CouponBean coupon;
        private RcInformationBean rc_information;
        private OrderInformationBean order_information;
        private List<OrderGoodsBean> order_goods;

        public String getOrder_type() {
            return order_type;
        }

        public long getOrder_timeout_time() {
            return order_timeout_time;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public int getRefund_out() {
            return refund_out;
        }

        public double getAll_goods_price() {
            return all_goods_price;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public String getGive_integral() {
            return give_integral;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public RcInformationBean getRc_information() {
            return rc_information;
        }

        public OrderInformationBean getOrder_information() {
            return order_information;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        /**
         * The coupon used; an empty money means none.
         */
        public static class CouponBean {
            private String money;
            private String condition;

            /**
             * A missing money key gives null rather than an empty string, so a check for no coupon
             * has to cover both.
             */
            public String getMoney() {
                return money;
            }

            public String getCondition() {
                return condition;
            }
        }

        /**
         * Receiver data uses phone where MyAddressBean uses mobile, and has no ids or coordinates,
         * so it cannot be mapped into that bean key by key.
         */
        public static class RcInformationBean {
            private String consignee;
            private String phone;
            private String province;
            private String city;
            private String district;
            private String position;
            private String address;

            public String getConsignee() {
                return consignee;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getPosition() {
                return position;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * Every field is a string, the times included, so ordering or formatting them is left to
         * callers.
         */
        public static class OrderInformationBean {
            private String delivery_time;
            private String remark;
            private String order_sn;
            private String transaction_id;
            private String add_time;
            private String pay_time;
            /**
             * This payment group repeats the keys of OrderBean's list rows, with the same names
             * and types.
             */
            private String pay_type;
            private String alipay_result;
            private String noncestr;
            private String prepay_id;
            private String sign;
            private String prepay_time;

            public String getDelivery_time() {
                return delivery_time;
            }

            public String getRemark() {
                return remark;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getTransaction_id() {
                return transaction_id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getPay_time() {
                return pay_time;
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

            public String getPrepay_time() {
                return prepay_time;
            }
        }

        /**
         * One ordered goods; selecter is local UI state of the refund grid.
         */
        public static class OrderGoodsBean {
            private int goods_id;
            private int item_id;
            private int goods_num;
            private String goods_price;
            private String goods_name;
            private String original_img;
            private String spec_key_name;
            /**
             * selecter starts false on every parsed row, so reloading the detail clears any refund
             * choices.
             */
            private boolean selecter;

            public int getGoods_id() {
                return goods_id;
            }

            public int getItem_id() {
                return item_id;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public boolean isSelecter() {
                return selecter;
            }

            public void setSelecter(boolean selecter) {
                this.selecter = selecter;
            }
        }
    }
}
