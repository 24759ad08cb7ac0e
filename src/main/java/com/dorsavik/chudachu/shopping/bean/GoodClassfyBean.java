/*
 * Gson target for the category reply: banners for the pager, and categories that each hold a
 * sub-menu list. Categories also have setters for select and type, so callers can change them
 * after parsing. Sub-menus have a select flag but no setter for it.
 */
package com.dorsavik.chudachu.shopping.bean;

import java.util.List;

/**
 * Category reply of 1070 (api/v2/goods/get_category_goods_list): {code, message, data: {banner_list:
 * [{obj, image}], category_list: [{id, name, image, tmenu: [{id, name}]}]}}. select and type are
 * local UI state.
 */
public class GoodClassfyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerListBean> banner_list;
        private List<CategoryListBean> category_list;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public List<CategoryListBean> getCategory_list() {
            return category_list;
        }

        /**
         * A banner: obj is the goods id it opens, image its picture.
         */
        public static class BannerListBean {
            private int obj;
            private String image;

            public int getObj() {
                return obj;
            }

            public String getImage() {
                return image;
            }
        }

        /**
         * One category. Its tmenu list is null when the reply leaves that key out.
         */
        public static class CategoryListBean {
            private int id;
            private String name;
            private String image;
            private List<TmenuBean> tmenu;
            /**
             * Gson leaves select false and type 0 when the reply leaves them out. After that, only
             * the setters change them.
             */
            private boolean select;
            private int type;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public List<TmenuBean> getTmenu() {
                return tmenu;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public static class TmenuBean {
                private int id;
                private String name;
                /**
                 * There is no setter, so this stays false unless the JSON holds a select key.
                 */
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isSelect() {
                    return select;
                }
            }
        }
    }
}
