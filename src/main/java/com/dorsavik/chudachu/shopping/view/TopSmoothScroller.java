/*
 * Smooth scroller that brings the target item's start edge to the list's start edge on both axes,
 * instead of scrolling the minimum distance.
 */
package com.dorsavik.chudachu.shopping.view;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
*  顶部居顶平滑滑动
*/
public class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
