/*
 * Holds the binding flags for WeChat and for phone under data, and a flag that is never set reads
 * as false, the Java default.
 */
package com.dorsavik.chudachu.member.bean;

public class BindStatesBean {
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        boolean wechat_id_binding;
        boolean phone_binding;

        public boolean isWechat_id_binding() {
            return wechat_id_binding;
        }

        public boolean isPhone_binding() {
            return phone_binding;
        }
    }
}
