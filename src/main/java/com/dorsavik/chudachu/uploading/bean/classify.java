/*
 * A FoodClass that also holds a nested list of FoodClass entries in cook_type.
 */
package com.dorsavik.chudachu.uploading.bean;

import java.util.List;

public class classify extends FoodClass {
    List<FoodClass> cook_type;

    public List<FoodClass> getCook_type() {
        return cook_type;
    }
}
