/*
 * Holds a related-recipes reply: data wraps recipes_list, whose entries carry the same id, name,
 * logo, collect count, rating and popularity fields as the recipes in CookbookListBean. Their
 * ingredients use ingredientsBean, an empty subclass of
 * CookbookListBean.data.recipes_listBean.ingredient, so each ingredient exposes only i_name. Every
 * field is read through a getter, and nothing in these classes assigns one.
 */
package com.dorsavik.chudachu.foodbaike.bean;

import com.dorsavik.chudachu.foodmemu.bean.CookbookListBean;

import java.util.List;

public class FoodBaikeXiangguanBean {
    data data;

    public data getData() {
        return data;
    }

    public static class data {
        List<recipes_listBean> recipes_list;

        public List<recipes_listBean> getRecipes_list() {
            return recipes_list;
        }

        public static class recipes_listBean {
            int cook_id;
            String cook_logo;
            String cook_name;
            List<ingredientsBean> ingredients;
            int collect_count;
            float Our_Ratings;
            int cook_popularity;

            public int getCook_id() {
                return cook_id;
            }

            public String getCook_logo() {
                return cook_logo;
            }

            public String getCook_name() {
                return cook_name;
            }

            public List<ingredientsBean> getIngredients() {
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
             * Declares no members of its own; i_name and getI_name come from the base class, which
             * is the name-only ingredient type, not data.ingredient.
             */
            public static class ingredientsBean extends CookbookListBean.data.recipes_listBean.ingredient {
            }
        }
    }
}
