// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the share request, which only WeChat
// can carry out; WeChat is not on this host (see openapi.WXAPIFactory).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {

    public static class Req extends BaseReq {
        /** A single or group chat. */
        public static final int WXSceneSession = 0;

        public WXMediaMessage message;
        public int scene;
    }
}
