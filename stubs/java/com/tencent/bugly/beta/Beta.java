// Stand-in for Bugly's upgrade / hot-fix module: there are no patches to install off-device.
package com.tencent.bugly.beta;

public class Beta {
    public static void installTinker() {
    }
}
