/*
 * Plain data holder for the buy-now order confirmation reply, with getters only: the outer object
 * carries the status and messages, and the nested DataBean carries the single goods line, its
 * prices, points and package contents. Field names mirror the reply's keys as listed above.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Buy-now order confirmation reply of 2013 (api/v2/order/confirm?buy_now): {code, message,
 * prompt_message, data: {goods_id, item_id, goods_num, goods_name, spec_key_name, goods_price,
 * total_price, is_package, goods_img, is_free_shipping, points, max_points, package_goods:
 * [{goods_name}]}}. is_free_shipping is the freight amount (0 = free).
 */
public class TudouBean {
    private int code;
    private String message;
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
        private int goods_id;
        private int item_id;
        private int goods_num;
        private String goods_name;
        private String spec_key_name;
        /**
         * goods_price is kept as a String while total_price is a double, so callers read the two
         * prices differently.
         */
        private String goods_price;
        private double total_price;
        private int is_package;
        private String goods_img;
        /**
         * Held as a double, so freight amounts that are not whole numbers keep their value.
         */
        private double is_free_shipping;
        private int points;
        private int max_points;
        private List<PackageGoodsBean> package_goods;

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

        public double getTotal_price() {
            return total_price;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getGoods_img() {
            return goods_img;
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

        public List<PackageGoodsBean> getPackage_goods() {
            return package_goods;
        }

        /**
         * Adds no fields of its own and reuses the package-goods shape of ComfirBean's cart item,
         * so both replies' package lists share one element type.
         */
        public static class PackageGoodsBean extends ComfirBean.DataBean.CartBean.PackageGoodsBean {
        }
    }
}
