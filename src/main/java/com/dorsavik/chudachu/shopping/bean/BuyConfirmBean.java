package com.dorsavik.chudachu.shopping.bean;

/**
 * The buy-now confirmation under the name the order list keeps; the same 2013 reply as TudouBean.
 */
public class BuyConfirmBean extends TudouBean {
}
