/*
 * Disk key-value cache with expiry, with one shared instance per cache directory. get creates the
 * instance lazily under the class lock. put writes a file named after the key's hashCode.
 * getAsString reads that file back, checks the deadline on its first line and deletes the file
 * once it is stale. Both methods synchronize on the instance, so reads and writes through one
 * instance do not interleave.
 */
package com.dorsavik.chudachu.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 磁盘键值缓存：每个 key 一个文件（缓存目录 ACache/ 下），内容为 "到期毫秒数\n值"；过期后读不到
 */
public class ACache {

    /**
     * Keyed by absolute directory path, so every Context of the same app that resolves to the same
     * cache directory shares one instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    /**
     * Keys with equal hashCode values share one file, so the later put replaces the earlier value.
     */
    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** 保存 value，saveTime 秒后过期 */
    public synchronized void put(String key, String value, int saveTime) {
        // The directory is created only on write; get just builds the File object.
        dir.mkdirs();
        // The 1000L keeps the product in long arithmetic; for example, saveTime 60 sets the
        // deadline to now plus 60000 ms.
        long deadline = System.currentTimeMillis() + saveTime * 1000L;
        try (OutputStream out = new FileOutputStream(fileOf(key))) {
            out.write((deadline + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 取未过期的值；没有或已过期时返回 null（过期文件随即删除） */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        String text;
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int len;
            // Loops because one read may return fewer bytes than requested; off ends at the number
            // of bytes actually read.
            while (off < bytes.length && (len = in.read(bytes, off, bytes.length - off)) != -1) {
                off += len;
            }
            text = new String(bytes, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        int split = text.indexOf('\n');
        // A missing newline and a passed deadline are both treated as expired, and both delete the
        // file.
        if (split < 0 || System.currentTimeMillis() > Long.parseLong(text.substring(0, split))) {
            file.delete();
            return null;
        }
        return text.substring(split + 1);
    }
}
