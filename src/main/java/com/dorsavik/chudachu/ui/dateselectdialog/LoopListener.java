/*
 * Callback with one method that receives an int item position.
 */
package com.dorsavik.chudachu.ui.dateselectdialog;

public interface LoopListener {
	/**
	 * 每次选择三级联动中的item后，滚轮滚动停止时会回调这个函数，并返回对应的位置，开发者可以根据这个位置获取对应对的值，然后赋值给TextView等
	 * @param item
	 */
	void onItemSelect(int item);
}
