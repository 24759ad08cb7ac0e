/*
 * Reports the size of, and clears, the image caches of Glide and Universal-Image-Loader through
 * one shared instance. getCacheSize sums the file lengths under both disk cache directories
 * recursively and formats the total. The loader's directory is counted, and the loader's caches
 * are cleared, only when ImageLoader has been initialized. clearImageAllCache empties both
 * libraries' memory caches and disk caches.
 */
package com.dorsavik.chudachu.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Locale;

/**
 * 图片缓存（Glide 与 Universal-Image-Loader）的大小与清理
 */
public class ImageCatchUtil {

    private static final ImageCatchUtil INSTANCE = new ImageCatchUtil();

    public static ImageCatchUtil getInstance() {
        return INSTANCE;
    }

    /** 两个图片缓存目录的总大小，例如 "12.34KB"、"1.50MB" */
    public String getCacheSize(Context context) {
        long size = folderSize(Glide.getPhotoCacheDir(context));
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            size += folderSize(loader.getDiskCache().getDirectory());
        }
        return formatSize(size);
    }

    /** 清空内存与磁盘里的图片缓存；Glide 的磁盘缓存须在子线程清理 */
    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        // The thread is not joined, so this method can return before Glide's disk files are
        // actually removed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
        ImageLoader loader = ImageLoader.getInstance();
        if (loader.isInited()) {
            loader.clearMemoryCache();
            loader.clearDiskCache();
        }
    }

    /**
     * Adds up regular file lengths recursively; a null or missing path, or a directory that cannot
     * be listed, contributes 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Picks the first unit whose value is under 1024: 2,097,152 bytes is 2048 KB, so the result is
     * 2.00MB. Locale.US keeps a dot as the decimal separator.
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }
}
