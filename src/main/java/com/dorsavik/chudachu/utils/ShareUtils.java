/*
 * Provides share_WX, an instance method that takes a Context and has an empty body.
 */
package com.dorsavik.chudachu.utils;

import android.content.Context;

public class ShareUtils {
    public  void share_WX( Context context){
    }
}
