/*
 * Gson target for one entry with i_name, i_use, upload_status, i_id and a list of associated
 * goods. Each good carries an image, name, remark, price, stock and specs.
 */
package com.dorsavik.chudachu.bean;

import com.dorsavik.chudachu.shopping.bean.ShopCityBean;

import java.util.List;

public class MenuMainFootBean {
    String i_name;
    String i_use;
    int upload_status;
    int i_id;
    List<AssociatedGoodsBean> associated_goods;

    public String getI_name() {
        return i_name;
    }

    public String getI_use() {
        return i_use;
    }

    public int getUpload_status() {
        return upload_status;
    }

    public int getI_id() {
        return i_id;
    }

    public List<AssociatedGoodsBean> getAssociated_goods() {
        return associated_goods;
    }

    public static class AssociatedGoodsBean {
        String original_img;
        String goods_name;
        String goods_remark;
        /**
         * The price arrives and stays as a string, so any arithmetic needs parsing first.
         */
        String shop_price;
        int goods_id;
        int store_count;
        List<SpecBeanX> spec;

        public String getOriginal_img() {
            return original_img;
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

        public int getGoods_id() {
            return goods_id;
        }

        public int getStore_count() {
            return store_count;
        }

        public List<SpecBeanX> getSpec() {
            return spec;
        }

        /**
         * An empty subclass, so spec entries here parse into the same fields as ShopCityBean's
         * goods specs.
         */
        public static class SpecBeanX extends ShopCityBean.DataBean.CategoryMarketBean.GoodsBean.SpecBeanX {
        }
    }
}
