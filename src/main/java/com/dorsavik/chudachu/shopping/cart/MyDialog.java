package com.dorsavik.chudachu.shopping.cart;

import android.app.Dialog;
import android.content.Context;

import com.dorsavik.chudachu.R;

/**
 * Points-deduction sheet of the order confirmation on dialog_my_integral. The screen that opens
 * it finds the views by id and fills and wires them itself.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_my_integral);
    }
}
