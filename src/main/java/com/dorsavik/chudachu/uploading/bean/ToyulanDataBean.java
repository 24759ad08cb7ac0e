/*
 * Bundles five lists (BuzhouBean steps, ChengpinBean entries, and ZhuliaoBean, FuliaoBean and
 * LabelChoiseBean lists) into one object so they travel together. The constructor and setters keep
 * the lists by reference, so later changes made through the original lists show up through the
 * getters.
 */
package com.dorsavik.chudachu.uploading.bean;

import java.util.List;

public class ToyulanDataBean {
	
	/**
	 * There is no no-argument constructor, so all five lists must be passed at once; null is
	 * accepted and is then returned by the matching getter.
	 */
	public ToyulanDataBean(List<BuzhouBean> buZmDatas,
			List<ChengpinBean> chengPmDatas, List<ZhuliaoBean> mDatas,
			List<FuliaoBean> fumDatas, List<LabelChoiseBean> labellist) {
		super();
		this.buZmDatas = buZmDatas;
		this.chengPmDatas = chengPmDatas;
		this.mDatas = mDatas;
		this.fumDatas = fumDatas;
		this.labellist = labellist;
	}
	public List<BuzhouBean> getBuZmDatas() {
		return buZmDatas;
	}
	public void setBuZmDatas(List<BuzhouBean> buZmDatas) {
		this.buZmDatas = buZmDatas;
	}
	public List<ChengpinBean> getChengPmDatas() {
		return chengPmDatas;
	}
	public void setChengPmDatas(List<ChengpinBean> chengPmDatas) {
		this.chengPmDatas = chengPmDatas;
	}
	public List<LabelChoiseBean> getLabellist() {
		return labellist;
	}
	public void setLabellist(List<LabelChoiseBean> labellist) {
		this.labellist = labellist;
	}
	/**
	 * The getter and setter names keep the field name mDatas as written, with a lower-case m after
	 * get and set.
	 */
	public List<ZhuliaoBean> getmDatas() {
		return mDatas;
	}
	public void setmDatas(List<ZhuliaoBean> mDatas) {
		this.mDatas = mDatas;
	}
	public List<FuliaoBean> getFumDatas() {
		return fumDatas;
	}
	public void setFumDatas(List<FuliaoBean> fumDatas) {
		this.fumDatas = fumDatas;
	}
	List<BuzhouBean> buZmDatas;
	List<ChengpinBean> chengPmDatas;
	List<ZhuliaoBean> mDatas;
	List<FuliaoBean> fumDatas;
	List<LabelChoiseBean> labellist;
}
