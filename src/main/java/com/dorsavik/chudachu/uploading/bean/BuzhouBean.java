/*
 * Holds one step as a Bitmap plus three strings (miaosu, buzhouTime, buzhouYongliao), set through
 * the full constructor or the setters and read back through the getters.
 */
package com.dorsavik.chudachu.uploading.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class BuzhouBean implements Serializable {
	String miaosu;
	String buzhouTime;
	String buzhouYongliao;

	/**
	 * Stores each argument as given, with no null checks, so any field may end up null.
	 */
	public BuzhouBean(Bitmap img, String miaosu, String buzhouTime,
			String buzhouYongliao) {
		super();
		this.img = img;
		this.miaosu = miaosu;
		this.buzhouTime = buzhouTime;
		this.buzhouYongliao = buzhouYongliao;
	}

	/**
	 * Leaves every field null until the setters fill it in.
	 */
	public BuzhouBean() {
	}

	Bitmap img;

	public Bitmap getImg() {
		return img;
	}

	public void setImg(Bitmap img) {
		this.img = img;
	}

	public String getMiaosu() {
		return miaosu;
	}

	public void setMiaosu(String miaosu) {
		this.miaosu = miaosu;
	}

	public String getBuzhouTime() {
		return buzhouTime;
	}

	public void setBuzhouTime(String buzhouTime) {
		this.buzhouTime = buzhouTime;
	}

	public String getBuzhouYongliao() {
		return buzhouYongliao;
	}

	public void setBuzhouYongliao(String buzhouYongliao) {
		this.buzhouYongliao = buzhouYongliao;
	}

}
