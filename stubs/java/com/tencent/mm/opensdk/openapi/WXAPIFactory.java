// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): sign-in, payment and sharing only finish
// inside the WeChat app, which is not on this host. The API it hands out answers "WeChat not
// installed": registerApp and sendReq return false and nothing is sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NotInstalledApi();
    }

    private static class NotInstalledApi implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.i("WXAPI", "WeChat is not installed; " + req.getClass().getSimpleName() + " not sent");
            return false;
        }
    }
}
