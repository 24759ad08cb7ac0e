/*
 * Resolves a cache folder for the app. When external storage is mounted it uses the package's
 * cache path under the external storage root, and otherwise the internal cache directory. A
 * subfolder, "bai" by default, is appended and created if missing.
 */
package com.dorsavik.chudachu.video.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件类
 * ProjectName:chudachu
 * Package:com.dorsavik.chudachu.video.utils
 */

public class FileUtils {
    public static final String RESOURCE_DIRECTORY = "bai";


    /**
     * 获得缓存目录
     */
    public static File getDiskCacheDir(Context context) {
        return getDiskCacheDir(context, RESOURCE_DIRECTORY);
    }

    /**
     * 获得缓存目录
     */
    public static File getDiskCacheDir(Context context, String cacheDir) {

        String path = null;
        // e.g. with package com.x and mounted storage, the result is <external
        // root>/Android/data/com.x/cache/bai.
        if (checkSDCard()) {
            path = getExternalCacheDir(context).getPath();
        } else {
            path = getAppCacheDir(context);
        }
        File file = new File(path, cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getExternalCacheDir(Context context) {
        final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
    }

    /**
     * 判断SDCard是否可用
     */
    public static boolean checkSDCard() {
        final String status = Environment.getExternalStorageState();
        // Only the MEDIA_MOUNTED state counts as usable; any other state, including read-only,
        // falls back to the internal cache.
        return Environment.MEDIA_MOUNTED.equals(status);
    }

    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getPath();
    }
}
