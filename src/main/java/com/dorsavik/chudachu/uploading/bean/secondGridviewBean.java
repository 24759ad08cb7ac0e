package com.dorsavik.chudachu.uploading.bean;

/**
 * selecter defaults to false and item to null.
 */
public class secondGridviewBean {
	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
	public boolean isSelecter() {
		return selecter;
	}
	public void setSelecter(boolean selecter) {
		this.selecter = selecter;
	}
	String item;
	boolean selecter;
}
