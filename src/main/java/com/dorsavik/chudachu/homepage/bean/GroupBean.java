/*
 * Holds two lists of ingredient entries, each with its own getter and setter. The two nested
 * classes carry the same four fields (spelling, name, id and url) with matching accessors, but
 * they are separate types. Nothing is computed here; every accessor reads or writes its field
 * directly.
 */
package com.dorsavik.chudachu.homepage.bean;

import java.util.List;

public class GroupBean {
    /**
     * Null until setIngredients_data is called. The getter returns this same list reference, so
     * changes through it show up in the bean.
     */
    List<ingredients_dataBean> ingredients_data;
    List<common_ingredient> common_ingredients;



    public List<ingredients_dataBean> getIngredients_data() {
        return ingredients_data;
    }

    public void setIngredients_data(List<ingredients_dataBean> ingredients_data) {
        this.ingredients_data = ingredients_data;
    }

    public List<common_ingredient> getCommon_ingredients() {
        return common_ingredients;
    }

    public void setCommon_ingredients(List<common_ingredient> common_ingredients) {
        this.common_ingredients = common_ingredients;
    }

    /**
     * A non-static inner class, so creating one outside GroupBean needs an enclosing instance,
     * e.g. group.new ingredients_dataBean().
     */
    public class ingredients_dataBean{
        String Material_Spelling;
        String i_name;
        /**
         * A primitive int, so it reads 0 when it was never set.
         */
        int i_id;
        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMaterial_Spelling() {
            return Material_Spelling;
        }

        /**
         * No "this." is needed because the parameter name differs from the field only in the case
         * of its first letter.
         */
        public void setMaterial_Spelling(String material_Spelling) {
            Material_Spelling = material_Spelling;
        }

        public String getI_name() {
            return i_name;
        }

        public void setI_name(String i_name) {
            this.i_name = i_name;
        }

        public int getI_id() {
            return i_id;
        }

        public void setI_id(int i_id) {
            this.i_id = i_id;
        }
    }
    /**
     * Same fields and accessors as ingredients_dataBean but a distinct type, so a list of one
     * cannot be assigned to a field of the other.
     */
    public class common_ingredient{
        String Material_Spelling;
        String i_name;
        int i_id;
        String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMaterial_Spelling() {
            return Material_Spelling;
        }

        public void setMaterial_Spelling(String material_Spelling) {
            Material_Spelling = material_Spelling;
        }

        public String getI_name() {
            return i_name;
        }

        public void setI_name(String i_name) {
            this.i_name = i_name;
        }

        public int getI_id() {
            return i_id;
        }

        public void setI_id(int i_id) {
            this.i_id = i_id;
        }
    }


}
