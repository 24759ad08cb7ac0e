package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;

import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;

import java.util.List;

/**
 * "Guess you like" grid of the payment-success page: the same rows as the cart's recommended
 * goods (picture, name, price, struck-through market price, sold-out badge, add-to-cart button).
 */
public class SuccessPayAdaptr extends NewGoodCarAdaptr {

    public SuccessPayAdaptr(Context context, List<ALLGoodsBean.DataBean> mData) {
        super(context, mData);
    }
}
