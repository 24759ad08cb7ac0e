package com.dorsavik.chudachu.order.bean;

/**
 * Place-order reply of 2014 for Alipay: {code, message, data: {alipay, order_id}}; alipay is the
 * signed order string for PayTask.payV2, order_id numeric text.
 */
public class ALiPayBean {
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
        private String alipay;
        private String order_id;

        public String getAlipay() {
            return alipay;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
