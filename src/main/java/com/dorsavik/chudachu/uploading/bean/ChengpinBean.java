/*
 * Holds a text and a Bitmap together, both set by the only constructor and changeable afterwards
 * through the setters.
 */
package com.dorsavik.chudachu.uploading.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

//成品
public class ChengpinBean implements Serializable{
	String edittext;
	public ChengpinBean(String edittext, Bitmap url) {
		super();
		this.edittext = edittext;
		this.url = url;
	}
	public String getEdittext() {
		return edittext;
	}
	public void setEdittext(String edittext) {
		this.edittext = edittext;
	}
	/**
	 * Despite its name, url holds the Bitmap itself, so callers get the image object directly.
	 */
	public Bitmap getUrl() {
		return url;
	}
	public void setUrl(Bitmap url) {
		this.url = url;
	}
	//图片资源
	Bitmap url;
}
