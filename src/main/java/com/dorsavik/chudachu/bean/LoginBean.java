package com.dorsavik.chudachu.bean;

import com.dorsavik.chudachu.base.BaseBean2;

/**
 * Same shape as BaseBean2: code and message.
 */
public class LoginBean extends BaseBean2 {
}
