// Stand-in for the Aliyun legacy video player (a native SDK that no registry serves).
// init() only records the context; there is no video decoding off-device.
package com.alivc.player;

import android.content.Context;

public class AliVcMediaPlayer {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
