// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): sign-in, payment and sharing only finish
// inside the WeChat app, which is not on this host. The API answers "WeChat not installed".
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app id with WeChat; false, as WeChat is not installed. */
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Hands a request to WeChat; false, as WeChat is not installed and nothing is sent. */
    boolean sendReq(BaseReq req);
}
