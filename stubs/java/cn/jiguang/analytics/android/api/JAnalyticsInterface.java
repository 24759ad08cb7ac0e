// Stand-in for the JAnalytics analytics SDK (not served): nothing is collected or sent.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void initCrashHandler(Context context) {
    }

    public static void setChannel(Context context, String channel) {
    }
}
