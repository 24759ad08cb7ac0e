package com.dorsavik.chudachu.wiget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Non-scrolling grid that takes the full height of its rows (same measuring as MyGridView).
 */
public class ExpandableGridView extends MyGridView {

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
