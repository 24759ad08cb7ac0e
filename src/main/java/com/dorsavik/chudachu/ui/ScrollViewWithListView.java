package com.dorsavik.chudachu.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavik.chudachu.wiget.MyListView;

/**
 * ListView inside a ScrollView that takes the full height of its rows (same measuring as
 * wiget.MyListView).
 */
public class ScrollViewWithListView extends MyListView {

    public ScrollViewWithListView(Context context) {
        super(context);
    }

    public ScrollViewWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
