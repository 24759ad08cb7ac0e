package com.dorsavik.chudachu.uploading.bean;

import com.dorsavik.chudachu.base.BaseBean2;

/**
 * Same shape as BaseBean2: code and message.
 */
public class SuccessBean extends BaseBean2 {
}
