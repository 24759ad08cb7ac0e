/*
 * Holds a list of kouwei entries, each an int cta_id and a String cta_name with a selecter flag
 * that marks whether the entry is chosen.
 */
package com.dorsavik.chudachu.uploading.bean;

import java.util.ArrayList;
import java.util.List;

/*
 * 口味
 */
public class KouweiBean {
	/**
	 * Starts as an empty ArrayList, so callers can add entries without calling the setter first.
	 */
	List<kouwei> kouweilist = new ArrayList<kouwei>() ;
	public List<kouwei> getKouweilist() {
		return kouweilist;
	}

	public void setKouweilist(List<kouwei> kouweilist) {
		this.kouweilist = kouweilist;
	}

	/**
	 * Inner class, so instances need an enclosing KouweiBean, as in bean.new kouwei().
	 */
	public class kouwei{
		int cta_id;
		String cta_name;
		/**
		 * Defaults to false, so new entries start unselected.
		 */
		boolean selecter ;
		public boolean isSelecter() {
			return selecter;
		}
		public void setSelecter(boolean selecter) {
			this.selecter = selecter;
		}
		public int getCta_id() {
			return cta_id;
		}
		public void setCta_id(int cta_id) {
			this.cta_id = cta_id;
		}
		public String getCta_name() {
			return cta_name;
		}
		public void setCta_name(String cta_name) {
			this.cta_name = cta_name;
		}
		
	}
}
