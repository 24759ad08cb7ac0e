/*
 * Supplies views for bullet-comment items of type M: one view per model given a convertView, the
 * view type array, and one line's height.
 */
package com.dorsavik.chudachu.videoplay.danmu;

import android.view.View;

/**
 * 弹幕适配器
 * ProjectName:chudachu
 * Package:com.dorsavik.chudachu.videoplay.danmu
 */

public abstract class DanmuAdapter<M> {

    public abstract View getView(M model, View convertView);

    public abstract int[] getViewTypeArray();

    public abstract int getSingleLineHeight();
}
