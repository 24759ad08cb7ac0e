// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat Pay request, which only
// WeChat can carry out; WeChat is not on this host, so no payment is made (see
// openapi.WXAPIFactory).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
