package com.dorsavik.chudachu.login.bean;

import com.dorsavik.chudachu.base.BaseBean2;

/**
 * Same shape as BaseBean2: code and message.
 */
public class PhoneLoginResurt extends BaseBean2 {
}
