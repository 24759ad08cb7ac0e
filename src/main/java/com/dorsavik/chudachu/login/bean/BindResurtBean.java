package com.dorsavik.chudachu.login.bean;

/**
 * The same 1066 reply as BindWeChar (code, message, data.token, data.invite_code, data.has_bind_history).
 */
public class BindResurtBean extends BindWeChar {
}
