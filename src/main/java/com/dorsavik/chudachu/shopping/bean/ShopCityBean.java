/*
 * Holds the shop home reply as five lists under data: ads, banners, categories, per-category goods
 * markets and new goods. Goods under a category market use their own row and spec types, while new
 * goods reuse ALLGoodsBean's spec shape. The two goods lists therefore share no type even where
 * their keys agree. Nothing is writable; every value is read as parsed.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Shop home reply: {code, message, data: {advertising_list: [{image}], banner_list: [{image}],
 * category_list: [{name, image}], category_market: [{cat_id, background_image, goods: [goods]}],
 * new_goods_list: [goods]}}.
 */
public class ShopCityBean {
    private int code;
    /**
     * Null when the reply omits data; each list inside is likewise null when its key is absent,
     * independently of the others.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AdvertisingListBean> advertising_list;
        private List<BannerListBean> banner_list;
        private List<CategoryListBean> category_list;
        private List<CategoryMarketBean> category_market;
        private List<NewGoodsListBean> new_goods_list;

        public List<AdvertisingListBean> getAdvertising_list() {
            return advertising_list;
        }

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        public List<CategoryMarketBean> getCategory_market() {
            return category_market;
        }

        public List<NewGoodsListBean> getNew_goods_list() {
            return new_goods_list;
        }

        /**
         * Advertising and banner rows carry only an image string and are separate types with the
         * same single field.
         */
        public static class AdvertisingListBean {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class BannerListBean {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class CategoryListBean {
            private String name;
            private String image;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * Market blocks carry a cat_id, while category_list rows hold only a name and an image, so
         * the two lists cannot be matched by id from this bean.
         */
        public static class CategoryMarketBean {
            private int cat_id;
            private String background_image;
            private List<GoodsBean> goods;

            public int getCat_id() {
                return cat_id;
            }

            public String getBackground_image() {
                return background_image;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            /**
             * Market goods rows have goods_id and store_count but no sales_sum, unlike the
             * new-goods rows below.
             */
            public static class GoodsBean {
                private int goods_id;
                private String goods_name;
                private String goods_remark;
                private String shop_price;
                private String market_price;
                private String original_img;
                private int store_count;
                /**
                 * Spec entries use SpecBeanX, declared here and extended by ShopFragBean's package
                 * list, so changing it alters both replies.
                 */
                private List<SpecBeanX> spec;

                public int getGoods_id() {
                    return goods_id;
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

                public String getMarket_price() {
                    return market_price;
                }

                public String getOriginal_img() {
                    return original_img;
                }

                public int getStore_count() {
                    return store_count;
                }

                public List<SpecBeanX> getSpec() {
                    return spec;
                }

                public static class SpecBeanX {
                    private String name;
                    /**
                     * Each spec has a name and its options; each option pairs an int item_id with
                     * its item text.
                     */
                    private List<ItemArrBeanX> item_arr;

                    public String getName() {
                        return name;
                    }

                    public List<ItemArrBeanX> getItem_arr() {
                        return item_arr;
                    }

                    public static class ItemArrBeanX {
                        /**
                         * Nothing here checks that the ids within one spec are distinct.
                         */
                        private int item_id;
                        private String item;

                        public int getItem_id() {
                            return item_id;
                        }

                        public String getItem() {
                            return item;
                        }
                    }
                }
            }
        }

        /**
         * New goods rows carry no goods_id, so this bean alone cannot name which goods a row is;
         * unlike market rows they do carry sales_sum.
         */
        public static class NewGoodsListBean {
            private String goods_name;
            private String shop_price;
            private String market_price;
            private String original_img;
            private int sales_sum;
            private int store_count;
            /**
             * Typed through the empty local SpecBean subclass, so specs here parse as
             * ALLGoodsBean.DataBean.SpecBean.
             */
            private List<SpecBean> spec;

            public String getGoods_name() {
                return goods_name;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public int getStore_count() {
                return store_count;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            public static class SpecBean extends ALLGoodsBean.DataBean.SpecBean {
            }
        }
    }
}
