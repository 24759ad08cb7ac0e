// Stand-in for the share library (com.xyzlf.share:sharesdk, not served): it shares through the
// WeChat, Weibo and QQ apps, none of which is on this host, so startShare tells the user that the
// channel's app is not installed and shares nothing.
package com.xyzlf.share.library.util;

import android.content.Context;

import com.xyzlf.share.library.bean.ShareEntity;

public class ShareUtil {

    /** channel: 1 WeChat friend, 2 WeChat moments, 4 Sina Weibo, 8 QQ, 16 QZone. */
    public static void startShare(Context context, int channel, ShareEntity data, int requestCode) {
        String app;
        if (channel == 1 || channel == 2) {
            app = "微信";
        } else if (channel == 4) {
            app = "微博";
        } else {
            app = "QQ";
        }
        ToastUtil.showToast(context, "未安装" + app + "客户端", false);
    }
}
