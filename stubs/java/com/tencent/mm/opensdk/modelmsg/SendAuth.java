// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the sign-in request, which only WeChat
// can answer; WeChat is not on this host (see openapi.WXAPIFactory).
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
