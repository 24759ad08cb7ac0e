/*
 * Groups a list of SecondData under an integer it_id and name it_name, read through getters only.
 */
package com.dorsavik.chudachu.foodbaike.bean;

import java.util.List;

public class fistData {
    int it_id;
    String it_name;
    List<SecondData> ingredients;

    public int getIt_id() {
        return it_id;
    }

    public String getIt_name() {
        return it_name;
    }

    public List<SecondData> getIngredients() {
        return ingredients;
    }
}
