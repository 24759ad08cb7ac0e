/*
 * A plain holder of the WeChat userinfo reply, with package-private fields and read-only getters.
 * The field names match the reply's key names.
 */
package com.dorsavik.chudachu.wxapi;

/**
 * WeChat sns/userinfo reply, posted on EventBus after a WeChat sign-in.
 */
public class WeChatLoginBean {
    String openid;
    String unionid;
    String nickname;
    int sex;
    String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
