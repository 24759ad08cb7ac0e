/*
 * Callback with one method that receives a search string.
 */
package com.dorsavik.chudachu.ui.searchviewui;

public interface ICallBack {
    public void SearchAciton(String string);
}
