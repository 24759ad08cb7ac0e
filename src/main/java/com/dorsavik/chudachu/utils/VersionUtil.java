/*
 * Forwards to StringUtils.getLocalVersionName to get this app's versionName.
 */
package com.dorsavik.chudachu.utils;

import android.content.Context;

/**
 * 本地版本号，同 StringUtils.getLocalVersionName
 */
public class VersionUtil {

    public static String getVersionName(Context context) {
        return StringUtils.getLocalVersionName(context);
    }
}
