/*
 * Holds a single selecter flag, which stays false until setSelecter changes it.
 */
package com.dorsavik.chudachu.uploading.bean;

public class LoadingSuccussBean {
	boolean selecter;

	public boolean isSelecter() {
		return selecter;
	}

	public void setSelecter(boolean selecter) {
		this.selecter = selecter;
	}
}
