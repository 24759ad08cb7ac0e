/*
 * Logs at error level under one fixed tag; String.valueOf turns a null message into the text null.
 */
package com.dorsavik.chudachu.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class L {

    private static final String TAG = "chudachu";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
