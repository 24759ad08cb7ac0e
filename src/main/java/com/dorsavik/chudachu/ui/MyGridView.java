package com.dorsavik.chudachu.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same full-height grid as wiget.MyGridView, under the name some layouts use.
 */
public class MyGridView extends com.dorsavik.chudachu.wiget.MyGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
