package com.dorsavik.chudachu.member.bean;

import com.dorsavik.chudachu.base.BaseBean2;

/**
 * Same shape as BaseBean2: code and message.
 */
public class CoinResurtBean extends BaseBean2 {
}
