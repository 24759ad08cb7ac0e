/*
 * Applies one color to any number of views, as text color for TextViews and as background color
 * for plain views; an empty argument list does nothing.
 */
package com.dorsavik.chudachu.utils;

import android.view.View;
import android.widget.TextView;

/**
 * 批量设置控件颜色（选项卡文字、下划线）
 */
public class ViewSetUtils {

    public static void setTextViewTextColor(int color, TextView... views) {
        for (TextView view : views) {
            view.setTextColor(color);
        }
    }

    public static void setViewColor(int color, View... views) {
        for (View view : views) {
            view.setBackgroundColor(color);
        }
    }
}
