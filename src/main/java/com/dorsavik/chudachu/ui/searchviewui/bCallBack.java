/*
 * Callback interface with a single argument-free method, BackAciton.
 */
package com.dorsavik.chudachu.ui.searchviewui;

public interface bCallBack {
    public void BackAciton();

}
