/*
 * Read-only holder for the points-exchange catalogue: a data array of items, each with an id, an
 * image, a name and a whole-number shop_integral value that reads 0 when unset.
 */
package com.dorsavik.chudachu.discovery.bean;

import java.util.List;

public class IntegralExchangeBean {
    List<IntegralExchangeDataBean> data;

    public List<IntegralExchangeDataBean> getData() {
        return data;
    }

    public static class IntegralExchangeDataBean {
        int id;
        String image;
        String name;
        int shop_integral;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getShop_integral() {
            return shop_integral;
        }
    }
}
