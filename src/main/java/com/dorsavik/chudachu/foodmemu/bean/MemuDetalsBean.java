/*
 * Read-only holder for one detail record: the outer class wraps a single nested data object, which
 * carries scalar fields, author fields, interaction flags and counters, three lists of nested item
 * types, two ingredient lists and one goods entry. Nothing here computes or validates, and every
 * getter returns its field as stored. The fields are package-private and have no setters, so
 * values are written from outside the getters. Any field never written keeps the Java default:
 * null for objects and lists, 0 for numbers, false for flags.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import com.dorsavik.chudachu.bean.MenuMainFootBean;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;

import java.util.List;

public class MemuDetalsBean {
    /**
     * The field's type is the nested class that is also named data, and Java tells them apart by
     * context, so getData() returns an instance of the nested class. It is null until assigned,
     * and the wrapper has no status code field of its own.
     */
    data data;

    public data getData() {
        return data;
    }

    /**
     * Scalar fields sit beside four nested reference types. List getters return the same instances
     * this object holds, so a caller that modifies a returned list modifies this bean.
     */
    public static class data {
        List<gourmet> gourmet;
        List<cook_stepBean> cook_step;
        List<relation_recipe> relation_recipe;
        CookbookGoodsBean cookbook_goods;
        int cook_id;
        String cook_name;
        String cook_logo;
        String cook_logo_describe;
        String video_url;
        String cook_jiqiao;
        int user_id;
        String user_nick;
        String user_pic;
        String user_signature;
        /**
         * A missing flag reads as false, the same as an explicit false.
         */
        boolean is_focus;
        boolean is_like;
        boolean is_collect;
        /**
         * Counters are plain ints with no range check, and a missing value reads as 0.
         */
        int like_count;
        int collect_count;
        int comment_count;
        int cook_popularity;
        /**
         * The only float field; its capitalized name is used as it stands by getOur_Ratings.
         */
        float Our_Ratings;
        String cta_name;
        String cn_name;
        String cp_name;
        String cde_name;
        String cct_name;
        /**
         * Both ingredient lists share the element type MenuMainFootBean.
         */
        List<MenuMainFootBean> main_ingredient;
        List<MenuMainFootBean> accessories;
        /**
         * One plain string per entry; no format is enforced here.
         */
        List<String> cook_product_pic;

        public int getCook_id() {
            return cook_id;
        }

        public String getCook_name() {
            return cook_name;
        }

        public String getCook_logo() {
            return cook_logo;
        }

        public String getCook_logo_describe() {
            return cook_logo_describe;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getCook_jiqiao() {
            return cook_jiqiao;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_pic() {
            return user_pic;
        }

        public String getUser_signature() {
            return user_signature;
        }

        public boolean isIs_focus() {
            return is_focus;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public boolean isIs_collect() {
            return is_collect;
        }

        public int getLike_count() {
            return like_count;
        }

        public int getCollect_count() {
            return collect_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getCook_popularity() {
            return cook_popularity;
        }

        public float getOur_Ratings() {
            return Our_Ratings;
        }

        public String getCta_name() {
            return cta_name;
        }

        public String getCn_name() {
            return cn_name;
        }

        public String getCp_name() {
            return cp_name;
        }

        public String getCde_name() {
            return cde_name;
        }

        public String getCct_name() {
            return cct_name;
        }

        public List<MenuMainFootBean> getMain_ingredient() {
            return main_ingredient;
        }

        public List<MenuMainFootBean> getAccessories() {
            return accessories;
        }

        public List<String> getCook_product_pic() {
            return cook_product_pic;
        }

        public List<gourmet> getGourmet() {
            return gourmet;
        }

        public List<cook_stepBean> getCook_step() {
            return cook_step;
        }

        public List<relation_recipe> getRelation_recipe() {
            return relation_recipe;
        }

        public CookbookGoodsBean getCookbook_goods() {
            return cookbook_goods;
        }

        /**
         * Each entry is three strings with no id, so entries can only be told apart by content or
         * list position.
         */
        public static class gourmet {
            String img;
            String user_pic;
            String user_nick;

            public String getImg() {
                return img;
            }

            public String getUser_pic() {
                return user_pic;
            }

            public String getUser_nick() {
                return user_nick;
            }
        }

        /**
         * A step is a picture plus a text; no step number is stored, so its place in the cook_step
         * list is its only ordering.
         */
        public static class cook_stepBean {
            String pic;
            String detail;

            public String getPic() {
                return pic;
            }

            public String getDetail() {
                return detail;
            }
        }

        /**
         * Each related entry carries its own cook_id, video_url and popularity, a smaller set of
         * the outer data fields, with no lists.
         */
        public static class relation_recipe {
            String video_url;
            int cook_id;
            String cook_logo;
            String user_nick;
            int cook_popularity;
            String cook_name;
            String user_pic;

            public String getVideo_url() {
                return video_url;
            }

            public int getCook_id() {
                return cook_id;
            }

            public String getCook_logo() {
                return cook_logo;
            }

            public String getUser_nick() {
                return user_nick;
            }

            public int getCook_popularity() {
                return cook_popularity;
            }

            public String getCook_name() {
                return cook_name;
            }

            public String getUser_pic() {
                return user_pic;
            }
        }

        /**
         * One goods entry with its spec list; shop_price is a String, so any arithmetic needs
         * parsing first, while sales_sum is an int.
         */
        public static class CookbookGoodsBean {
            List<SpecBean> spec;
            int goods_id;
            String goods_name;
            String original_img;
            String shop_price;
            int sales_sum;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public String getShop_price() {
                return shop_price;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            /**
             * Adds no members, so each spec item has exactly what it inherits from
             * ALLGoodsBean.DataBean.SpecBean, and a change there changes this type too.
             */
            public static class SpecBean extends ALLGoodsBean.DataBean.SpecBean {
            }
        }
    }
}
