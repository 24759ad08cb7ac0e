/*
 * Wraps a list of classify items that starts as an empty ArrayList and is replaced by reference
 * through setClassifylist.
 */
package com.dorsavik.chudachu.uploading.bean;

import java.util.ArrayList;
import java.util.List;

public class FoodClassifyBean {
	List<classify> classifylist = new ArrayList<classify>();
	public List<classify> getClassifylist() {
		return classifylist;
	}
	public void setClassifylist(List<classify> classifylist) {
		this.classifylist = classifylist;
	}
}
