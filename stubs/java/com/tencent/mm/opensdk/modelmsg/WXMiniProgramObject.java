// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a mini-program card to share through
// WeChat, which is not on this host (see openapi.WXAPIFactory). The SDK spells the release type
// MINIPTOGRAM_TYPE_RELEASE; the app also uses MINIPROGRAM_TYPE_RELEASE, so both are here.
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPTOGRAM_TYPE_RELEASE = 0;
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;

    public String webpageUrl;
    public int miniprogramType;
    public String userName;
    public String path;
}
