/*
 * Holds a list of Nandu entries, each an int cde_id and a String cde_name with a selecter flag
 * that marks whether the entry is chosen.
 */
package com.dorsavik.chudachu.uploading.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 难度
 * 
 */
public class NanduBean {
	/**
	 * Starts empty rather than null, so callers can add entries at once.
	 */
	List<Nandu> nandulist = new ArrayList<Nandu>() ;
	public List<Nandu> getNandulist() {
		return nandulist;
	}
	public void setNandulist(List<Nandu> nandulist) {
		this.nandulist = nandulist;
	}

	/**
	 * Inner class, so each Nandu is created through an enclosing NanduBean.
	 */
	public class Nandu {
		/**
		 * Defaults to false, so new entries start unselected.
		 */
		boolean selecter;
		
		
		public boolean isSelecter() {
			return selecter;
		}
		public void setSelecter(boolean selecter) {
			this.selecter = selecter;
		}
		public int getCde_id() {
			return cde_id;
		}
		public void setCde_id(int cde_id) {
			this.cde_id = cde_id;
		}
		public String getCde_name() {
			return cde_name;
		}
		public void setCde_name(String cde_name) {
			this.cde_name = cde_name;
		}
		int cde_id;
		String cde_name;
	}
}
