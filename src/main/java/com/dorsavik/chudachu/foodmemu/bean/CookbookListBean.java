/*
 * Holds a recipe list reply: data carries recipes_list and a top-level ingredients list. The two
 * ingredient classes differ. data.ingredient has url, i_name and i_id, while each recipe's
 * ingredients use recipes_listBean.ingredient, which has only i_name, because that nested class
 * hides the outer one inside recipes_listBean.
 */
package com.dorsavik.chudachu.foodmemu.bean;

import java.util.List;

public class CookbookListBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        List<recipes_listBean> recipes_list;
        /**
         * Entries here are data.ingredient, the type with url, name and id.
         */
        List<ingredient> ingredients;

        public List<recipes_listBean> getRecipes_list() {
            return recipes_list;
        }

        public List<ingredient> getIngredients() {
            return ingredients;
        }

        public static class ingredient {
            String url;
            String i_name;
            int i_id;

            public String getUrl() {
                return url;
            }

            public String getI_name() {
                return i_name;
            }

            public int getI_id() {
                return i_id;
            }
        }

        public static class recipes_listBean {
            int cook_id;
            String cook_name;
            String cook_logo;
            /**
             * Resolves to recipes_listBean.ingredient, not data.ingredient, so each item carries
             * only i_name.
             */
            List<ingredient> ingredients;
            int collect_count;
            float Our_Ratings;
            int cook_popularity;

            public int getCook_id() {
                return cook_id;
            }

            public String getCook_name() {
                return cook_name;
            }

            public String getCook_logo() {
                return cook_logo;
            }

            public List<ingredient> getIngredients() {
                return ingredients;
            }

            public int getCollect_count() {
                return collect_count;
            }

            public float getOur_Ratings() {
                return Our_Ratings;
            }

            public int getCook_popularity() {
                return cook_popularity;
            }

            /**
             * Name-only ingredient; FoodBaikeXiangguanBean's ingredientsBean extends this class.
             */
            public static class ingredient {
                String i_name;

                public String getI_name() {
                    return i_name;
                }
            }
        }
    }
}
