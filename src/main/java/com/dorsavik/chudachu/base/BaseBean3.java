package com.dorsavik.chudachu.base;

/**
 * 退款接口的返回：与 BaseBean2 相同的 code 和 message
 */
public class BaseBean3 extends BaseBean2 {
}
