package com.dorsavik.chudachu.order.bean;

/**
 * Payment state reply of 2021: {code, message, order_status} ("待付款" = still unpaid).
 */
public class PayStatuBean {
    private int code;
    private String message;
    private String order_status;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_status() {
        return order_status;
    }
}
