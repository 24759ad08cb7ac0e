/*
 * Callback contract that reports an error with its type, code and message, or a cancel.
 */
package com.dorsavik.chudachu.wiget;

public interface ICallBackHandler {
	void onError(int type, int errorcode,String errormsg);
	void onCalcel();
}
