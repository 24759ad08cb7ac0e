// Stand-in for the Bugly crash-report SDK (native code and network reporting): init records the
// app id and reports nothing.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        Log.i("Bugly", "crash reporting stand-in, app id " + appId);
    }
}
