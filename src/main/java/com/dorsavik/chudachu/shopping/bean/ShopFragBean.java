/*
 * Holds the shop page's three lists: coupons, special goods and packages, each row reduced to the
 * fields declared here. Special rows reuse ALLGoodsBean's spec shape and package rows reuse
 * ShopCityBean's market spec shape. Changes to those parents therefore change parsing here.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Shop page lists: {code, message, data: {coupon_list: [{money, condition, name}], special_list:
 * [{spec}], package_list: [{spec}]}}.
 */
public class ShopFragBean {
    private int code;
    /**
     * Null when the reply omits data; each list is null when its key is absent.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponListBean> coupon_list;
        private List<SpecialListBean> special_list;
        private List<PackageListBean> package_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public List<SpecialListBean> getSpecial_list() {
            return special_list;
        }

        public List<PackageListBean> getPackage_list() {
            return package_list;
        }

        public static class CouponListBean {
            /**
             * money and condition are strings; callers parse them before any comparison.
             */
            private String money;
            private String condition;
            private String name;

            public String getMoney() {
                return money;
            }

            public String getCondition() {
                return condition;
            }

            public String getName() {
                return name;
            }
        }

        public static class SpecialListBean {
            private List<SpecBean> spec;

            public List<SpecBean> getSpec() {
                return spec;
            }

            public static class SpecBean extends ALLGoodsBean.DataBean.SpecBean {
            }
        }

        public static class PackageListBean {
            /**
             * Package rows hold only spec, typed through ShopCityBean's SpecBeanX, whose options
             * each carry an item_id and item text.
             */
            private List<SpecBeanX> spec;

            public List<SpecBeanX> getSpec() {
                return spec;
            }

            public static class SpecBeanX extends ShopCityBean.DataBean.CategoryMarketBean.GoodsBean.SpecBeanX {
            }
        }
    }
}
