/*
 * Int-argument alias that forwards to DensityUtils.dp2px, with the same rounding.
 */
package com.dorsavik.chudachu.utils;

import android.content.Context;

/**
 * dp 转 px，同 DensityUtils.dp2px
 */
public class DestinyUtil {

    public static int dp2px(Context context, int dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
