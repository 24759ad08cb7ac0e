/*
 * Holds a list of Fenliang entries, each pairing an int cn_id and a String cn_name with a selecter
 * flag, for choosing among several entries.
 */
package com.dorsavik.chudachu.uploading.bean;

import java.util.ArrayList;
import java.util.List;

/*
 * 份量
 */
public class FenliangBean {
	public List<Fenliang> getFenlianglist() {
		return fenlianglist;
	}
	public void setFenlianglist(List<Fenliang> fenlianglist) {
		this.fenlianglist = fenlianglist;
	}
	/**
	 * Starts as an empty ArrayList, so the getter returns null only after setFenlianglist is given
	 * null.
	 */
	List<Fenliang> fenlianglist = new ArrayList<Fenliang>();
	/**
	 * An inner, non-static class, so a new entry needs an enclosing bean, as in bean.new
	 * Fenliang().
	 */
	public class Fenliang {
		/**
		 * Starts false, so no entry is selected until setSelecter(true) is called.
		 */
		boolean selecter;
		public boolean isSelecter() {
			return selecter;
		}
		public void setSelecter(boolean selecter) {
			this.selecter = selecter;
		}
		public int getCn_id() {
			return cn_id;
		}
		public void setCn_id(int cn_id) {
			this.cn_id = cn_id;
		}

		public String getCn_name() {
			return cn_name;
		}
		public void setCn_name(String cn_name) {
			this.cn_name = cn_name;
		}

		int cn_id;
		String cn_name;
	}
}
