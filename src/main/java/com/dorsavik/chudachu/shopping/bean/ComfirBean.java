/*
 * Gson target for the cart confirmation reply. The top level holds code, message, prompt_message
 * and data. data holds the cart lines, the price totals, the freight figure and the point numbers.
 * There are getters only, so each field name must match the server key exactly.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Cart order confirmation reply of 2019 (api/v2/order/confirm): {code, message, prompt_message, data:
 * {cart: [{goods_name, spec_key_name, price, goods_num, goods_img, package_goods: [{goods_name}]}],
 * original_price, total_price, is_free_shipping, points, max_points}}. is_free_shipping is the freight
 * amount (0 = free).
 */
public class ComfirBean {
    private int code;
    private String message;
    /**
     * A second text field, read apart from message.
     */
    private String prompt_message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getPrompt_message() {
        return prompt_message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CartBean> cart;
        /**
         * original_price stays a string, as sent. total_price is a double, so a JSON 12.50 reads
         * back as 12.5 when turned into text.
         */
        private String original_price;
        private double total_price;
        private double is_free_shipping;
        /**
         * points and max_points are ints, so Gson will not read a fractional JSON value into them.
         */
        private int points;
        private int max_points;

        public List<CartBean> getCart() {
            return cart;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getIs_free_shipping() {
            return is_free_shipping;
        }

        public int getPoints() {
            return points;
        }

        public int getMax_points() {
            return max_points;
        }

        /**
         * One cart line. price is kept as a string, while goods_num is an int.
         */
        public static class CartBean {
            private String goods_name;
            private String spec_key_name;
            private String price;
            private int goods_num;
            private String goods_img;
            /**
             * Goods bundled into a package line. The list is null when the key is absent from the
             * line.
             */
            private List<PackageGoodsBean> package_goods;

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpec_key_name() {
                return spec_key_name;
            }

            public String getPrice() {
                return price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public List<PackageGoodsBean> getPackage_goods() {
                return package_goods;
            }

            public static class PackageGoodsBean {
                private String goods_name;

                public String getGoods_name() {
                    return goods_name;
                }
            }
        }
    }
}
