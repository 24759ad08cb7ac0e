/*
 * An immutable event carrying a recipe's id and name; ShowFoodActivity copies both into its
 * linked-recipe state when it receives one.
 */
package com.dorsavik.chudachu.bean;

/**
 * EventBus event: the recipe picked in GuanlianFoodActivity.
 */
public class GLEventBusBean {
    int cook_id;
    String cook_name;

    public GLEventBusBean(int cook_id, String cook_name) {
        this.cook_id = cook_id;
        this.cook_name = cook_name;
    }

    public int getCook_id() {
        return cook_id;
    }

    public String getCook_name() {
        return cook_name;
    }
}
