package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * One group of a package, a value of data.package_goods in the 2008 reply: {type_name, goods_arr:
 * [{goods_id, item_id, type_id, goods_name, original_img}]}. select and isShow are local UI state.
 */
public class MealTypeBean {
    private String type_name;
    private List<GoodsArrBean> goods_arr;

    public String getType_name() {
        return type_name;
    }

    public List<GoodsArrBean> getGoods_arr() {
        return goods_arr;
    }

    public static class GoodsArrBean {
        private int goods_id;
        private int item_id;
        private int type_id;
        private String goods_name;
        private String original_img;
        private String select;
        private String isShow;

        public int getGoods_id() {
            return goods_id;
        }

        public int getItem_id() {
            return item_id;
        }

        public int getType_id() {
            return type_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}
