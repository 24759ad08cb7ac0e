/*
 * Holds the parsed cart reply at three levels: the outer envelope, the totals block, and one
 * object per cart row, with package rows taking their shape from another bean. Every value is
 * read-only through getters except each row's select flag, which screens change locally while the
 * rest stays as parsed.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Cart reply of 2005 (api/v2/cart/list): {code, message, data: {cart_goods_count, total_price,
 * shipping, cart: [...]}}. The badge screens read only cart_goods_count; the cart screens read the
 * rows through GoodsCartBean2, which is this same reply.
 */
public class GoodsCartBean {
    /**
     * The field names match the reply keys listed above, so a renamed field no longer lines up
     * with its key. A key missing from the reply leaves an int at 0 and a reference null, so check
     * data before use.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int cart_goods_count;
        /**
         * Totals are doubles while each row's prices are strings, so code that mixes the two must
         * parse the row values first.
         */
        private double total_price;
        private double shipping;
        private List<CartBean> cart;

        public int getCart_goods_count() {
            return cart_goods_count;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getShipping() {
            return shipping;
        }

        public List<CartBean> getCart() {
            return cart;
        }

        /**
         * One cart row. select is a local edit-mode flag, not sent by the server.
         */
        public static class CartBean {
            private int id;
            private String goods_image;
            private String goods_name;
            private String spec_key_name;
            /**
             * Prices and store_count are strings; callers parse them and must handle a null or
             * non-numeric value themselves.
             */
            private String goods_price;
            private String new_goods_price;
            private String store_count;
            private int goods_num;
            private int goods_lose;
            private int selected;
            /**
             * Starts false on every parsed row, so a fresh reply clears any edit-mode choices made
             * on the previous one.
             */
            private boolean select;
            private List<PackageGoodsBean> package_goods;

            public int getId() {
                return id;
            }

            public String getGoods_image() {
                return goods_image;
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

            public String getNew_goods_price() {
                return new_goods_price;
            }

            public String getStore_count() {
                return store_count;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public int getGoods_lose() {
                return goods_lose;
            }

            public int getSelected() {
                return selected;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<PackageGoodsBean> getPackage_goods() {
                return package_goods;
            }

            /**
             * Adds no members, so package rows take their whole shape from
             * ComfirBean.DataBean.CartBean.PackageGoodsBean; changing that parent changes how cart
             * replies parse too.
             */
            public static class PackageGoodsBean extends ComfirBean.DataBean.CartBean.PackageGoodsBean {
            }
        }
    }
}
