/*
 * Holds a list of gongyi entries, each an int cp_id and a String cp_name with a selecter flag that
 * marks whether it is chosen.
 */
package com.dorsavik.chudachu.uploading.bean;

import java.util.ArrayList;
import java.util.List;

/*
 * 工艺实体类
 */
public class Gongyibean {
	/**
	 * Starts empty rather than null, so callers can add entries straight away.
	 */
	List<gongyi> gongyilist = new ArrayList<gongyi>() ;
	public List<gongyi> getGongyilist() {
		return gongyilist;
	}
	public void setGongyilist(List<gongyi> gongyilist) {
		this.gongyilist = gongyilist;
	}
	/**
	 * Being an inner class, each gongyi is created through an existing Gongyibean instance.
	 */
	public class gongyi {
		/**
		 * False by default, so new entries start unselected.
		 */
		boolean selecter;
		public String getCp_name() {
			return cp_name;
		}
		public boolean isSelecter() {
			return selecter;
		}
		public void setSelecter(boolean selecter) {
			this.selecter = selecter;
		}
		public void setCp_name(String cp_name) {
			this.cp_name = cp_name;
		}
		public int getCp_id() {
			return cp_id;
		}
		public void setCp_id(int cp_id) {
			this.cp_id = cp_id;
		}
		String cp_name;
		int cp_id;
	}
}
