/*
 * Read-only holder for a status code and message, plus the order id and WeChat Pay request
 * parameters under data.
 */
package com.dorsavik.chudachu.order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Place-order reply of 2014 for WeChat Pay: {code, message, data: {order_id, appid, partnerid,
 * prepayid, noncestr, timestamp, sign, package}}.
 */
public class PayResultBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String appid;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * Declared as Integer, not int, so a missing timestamp stays null instead of 0, and
         * callers must check it before unboxing.
         */
        private Integer timestamp;
        /**
         * package is a Java keyword and cannot be a field name, so the field is called packageX
         * and SerializedName maps the JSON key onto it.
         */
        @SerializedName("package")
        private String packageX;

        public String getOrder_id() {
            return order_id;
        }

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
