package com.dorsavik.chudachu.shopping.cart;

import android.app.Dialog;
import android.content.Context;

import com.dorsavik.chudachu.R;

/**
 * Goods spec sheet (spec rows, price, quantity, add to cart / buy now) on dialog_custom. The
 * screen that opens it finds the views by id and fills and wires them itself.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom);
    }
}
