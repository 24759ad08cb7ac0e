/*
 * Wraps the private SharedPreferences file "config" in a singleton that is created from the
 * application context on the first getInstance() or x() call. Reads go straight to the
 * preferences. Each put queues a change on one shared editor and returns the singleton for
 * chaining. Nothing is saved until commit() or clear() runs. String lists are stored as one
 * "|"-joined string, which getList splits back apart.
 */
package com.dorsavik.chudachu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dorsavik.chudachu.application.app;

import java.util.ArrayList;
import java.util.List;

public class SPM {
    /**
     * 存储App内容
     */
    public final static String KEY_PWD = "key_pwd";
    public final static String KEY_USER_NAME = "username";
    public final static String KEY_USER_AVATAR = "avatar";
    public final static String KEY_USER_REALNAMES = "realNames";
    public final static String KEY_USER_ISLOGINED = "isLogined";
    public final static String KEY_USER_ID = "userid";
    public final static String KEY_USER_TOKEN = "token";
    public static final String PIC_IS_SHOW = "ishow";
    public static final String POP_IS_SELECT = "isSelect";
    public static final String USER_INVITE = "code";
    /**
     * A plain mutable static that is never stored in the preferences, so it is back to 0 whenever
     * the process restarts.
     */
    public static  int CART_NUMBER = 0;

    private static SPM mSPManager;

    private static SharedPreferences sp;
    /**
     * There is a single editor for the whole process, so uncommitted puts from any caller are all
     * saved by whichever commit() runs next.
     */
    private static SharedPreferences.Editor putsp;


    /**
     * Checks once without the lock, then again under the class lock, so two racing first calls
     * still create only one instance.
     */
    public static SPM getInstance() {
        if (mSPManager == null) {
            synchronized (SPM.class) {
                if (mSPManager == null) {
                    mSPManager = new SPM(app.getContext());
                }
            }
        }
        return mSPManager;
    }

    /**
     * Same lazy creation as getInstance, returning the same singleton.
     */
    public static SPM x() {
        if (mSPManager == null) {
            synchronized (SPM.class) {
                if (mSPManager == null) {
                    mSPManager = new SPM(app.getContext());
                }
            }
        }
        return mSPManager;

    }
    /**
     * Both calls ask for the same file name, so within the process they refer to the same
     * preferences object.
     */
    private  SPM(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        putsp = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
    }
    public String getString(String key, String defaults) {
        return sp.getString(key, defaults);
    }

    public int getInt(String key, int defaults) {
        return sp.getInt(key, defaults);
    }

    public float getFloat(String key, float defaults) {
        return sp.getFloat(key, defaults);
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public boolean getBoolean(String key, Boolean defaults) {
        return sp.getBoolean(key, defaults);
    }

    /**
     * A null or empty key throws. A null value is allowed, and the editor treats it as removing
     * the key.
     */
    public SPM put(String key, String value) {
        if (TextUtils.isEmpty(key)) throw new NullPointerException("the key is null");
        putsp.putString(key, value);
        return getInstance();
    }

    /**
     * Example: ["a", "b", "c"] is stored as "a|b|c". A null or empty list stores "", which getList
     * reads back as null. An element that itself contains "|" comes back as several elements.
     */
    public SPM putList(String key, List<String> values) {
        if (TextUtils.isEmpty(key)) throw new NullPointerException("the key is null");
        StringBuffer sb = new StringBuffer();
        if (values != null && values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                if (i == 0) sb.append(values.get(i));
                else sb.append("|" + values.get(i));
            }
        }
        putsp.putString(key, sb.toString());
        return getInstance();
    }

    public List<String> getList(String key) {
        String value = sp.getString(key, "");
        List<String> mList;
        if (TextUtils.isEmpty(value)) {
            // Callers get null, not an empty list, both for a missing key and for a stored empty
            // string.
            mList = null;
        } else {
            mList = new ArrayList<String>();
            try {
                try {
                    // The pipe is escaped because split takes a regex. Empty pieces are skipped
                    // and each piece is trimmed, so "a|| b" gives ["a", "b"].
                    String[] splits = value.split("\\|");
                    for (int i = 0; i < splits.length; i++) {
                        if (TextUtils.isEmpty(splits[i]))
                            continue;
                        mList.add(splits[i].trim());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable e) {
            }
        }

        return mList;
    }

    public SPM put(String key, int value) {
        if (TextUtils.isEmpty(key)) throw new NullPointerException("the key is null");
        putsp.putInt(key, value);
        return getInstance();
    }

    public SPM put(String key, float value) {
        if (TextUtils.isEmpty(key)) throw new NullPointerException("the key is null");
        putsp.putFloat(key, value);
        return getInstance();
    }

    public SPM put(String key, boolean value) {
        if (TextUtils.isEmpty(key)) throw new NullPointerException("the key is null");
        putsp.putBoolean(key, value);
        return getInstance();
    }

    /**
     * The write happens synchronously on the calling thread, and its boolean success result is
     * discarded.
     */
    public void commit() {
        if (putsp == null) getInstance();
        putsp.commit();
    }

    public void clear() {
        if (putsp == null) getInstance();
        // Removes every key in "config". Puts still pending on the shared editor survive, because
        // the editor applies clear before its puts when it commits.
        putsp.clear().commit();
    }

    /**
     * Creates the sync manager instance before using CookieManager. It then removes every WebView
     * cookie for the app; the preferences are not touched.
     */
    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }
}
