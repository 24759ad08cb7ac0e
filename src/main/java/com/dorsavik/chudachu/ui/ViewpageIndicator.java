package com.dorsavik.chudachu.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row that holds a pager's indicator marks as laid out in XML; the screens only bind it.
 */
public class ViewpageIndicator extends LinearLayout {

    public ViewpageIndicator(Context context) {
        super(context);
    }

    public ViewpageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
