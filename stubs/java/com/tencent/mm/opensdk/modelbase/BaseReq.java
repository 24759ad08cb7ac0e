// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the base of the requests the app builds
// for WeChat, which is not on this host (see openapi.WXAPIFactory).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
