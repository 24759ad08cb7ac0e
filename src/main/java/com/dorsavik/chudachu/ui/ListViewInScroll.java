package com.dorsavik.chudachu.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dorsavik.chudachu.wiget.MyListView;

/**
 * ListView inside a ScrollView that takes the full height of its rows (same measuring as
 * wiget.MyListView).
 */
public class ListViewInScroll extends MyListView {

    public ListViewInScroll(Context context) {
        super(context);
    }

    public ListViewInScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewInScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
