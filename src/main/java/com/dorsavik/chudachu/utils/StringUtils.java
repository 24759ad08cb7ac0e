/*
 * Static helpers: phone-number check, version name lookup, reading an asset file as text, blank
 * test, click debouncing and bitmap-to-base64. Their only shared state is the last-click timestamp
 * used by isFastClick, which is synchronized on the class.
 */
package com.dorsavik.chudachu.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

/**
 * 字符串相关工具
 */
public class StringUtils {

    /**
     * The whole string must be 1 followed by exactly ten digits: 12345678901 matches, 2345678901
     * does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 两次点击间隔小于此值（毫秒）算快速点击 */
    private static final long FAST_CLICK_DELAY = 1000;
    /**
     * Starts at 0, so the first call always counts as a slow click.
     */
    private static long lastClickTime;

    /** 11 位、以 1 开头的手机号 */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 本应用的 versionName */
    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 读取 assets 下的文件，按 UTF-8 文本返回 */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Bytes are decoded once at the end, so a multibyte character split across two buffer
            // reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** null、空串或只有空白字符 */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    /** 距上次调用不到 1 秒时返回 true */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_DELAY;
        // The timestamp is updated even on a fast click, so steady taps 800 ms apart keep
        // returning true after the first one.
        lastClickTime = now;
        return fast;
    }

    /** 图片压缩为 JPEG 后转 base64 字符串；没有图片时返回 null */
    public static String bitmaptoString(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is JPEG's highest setting; NO_WRAP keeps line breaks out of the base64 text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
