/*
 * Read-only holder for one exchange item's details under a single data object: image, name and
 * info text, plus two whole-number fields, shop_integral and store_count, which read 0 when unset.
 */
package com.dorsavik.chudachu.discovery.bean;

public class IntegralGoodsDetailsBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        String image;
        String name;
        int shop_integral;
        int store_count;
        String info;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getShop_integral() {
            return shop_integral;
        }

        public int getStore_count() {
            return store_count;
        }

        public String getInfo() {
            return info;
        }
    }
}
