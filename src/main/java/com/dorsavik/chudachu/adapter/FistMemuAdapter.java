/*
 * Binds the category list in the recipe menu, where each row shows a category name and an icon.
 * The row at mSelect gets a highlighted background, red text and the selected icon. Every other
 * row gets a white background, gray text and the default icon. Callers move the highlight with
 * changeSelected, which redraws the list.
 */
package com.dorsavik.chudachu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.foodmemu.bean.FistData;

import java.util.List;

public class FistMemuAdapter extends MyAdapter<FistData> {
	/**
	 * Index of the highlighted row; it starts at the first row.
	 */
	int mSelect = 0; //选中的位置
	private Context context;
	private List<FistData> mDatas;
	/**
	 * Icons are picked by row position from this table and seltImages, which pair up by index, so
	 * rows 0 through 9 each have a default and a selected icon.
	 */
	private int[] images = {R.mipmap.icon_recipe_classfy_def1, R.mipmap.icon_recipe_classfy_def2,
			R.mipmap.icon_recipe_classfy_def3, R.mipmap.icon_recipe_classfy_def4, R.mipmap.icon_recipe_classfy_def5,
			R.mipmap.icon_recipe_classfy_def6, R.mipmap.icon_recipe_classfy_def7, R.mipmap.icon_recipe_classfy_def8,
			R.mipmap.icon_recipe_classfy_def9, R.mipmap.icon_recipe_classfy_def10};
	private int[] seltImages = {R.mipmap.icon_recipe_classfy_sect1, R.mipmap.icon_recipe_classfy_sect2,
			R.mipmap.icon_recipe_classfy_sect3, R.mipmap.icon_recipe_classfy_sect4, R.mipmap.icon_recipe_classfy_sect5,
			R.mipmap.icon_recipe_classfy_sect6, R.mipmap.icon_recipe_classfy_sect7, R.mipmap.icon_recipe_classfy_sect8,
			R.mipmap.icon_recipe_classfy_sect9, R.mipmap.icon_recipe_classfy_sect10};

	public FistMemuAdapter(Context context, List<FistData> datas, int layoutId) {
		super(context, datas, layoutId);
		mDatas = datas;
		this.context = context;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void convert(MyViewHolder holder, FistData s, int position) {
		TextView tvCaiHuaiName = (TextView) holder.getView(R.id.item_foodmemu_classes_tv);
		RelativeLayout linearLayout = (RelativeLayout) holder.getView(R.id.item_foodmemu_classes_ll);
		holder.getView(R.id.red_view);
		ImageView icon = (ImageView) holder.getView(R.id.iv_recipe_type);
		tvCaiHuaiName.setText(mDatas.get(position).getCt_name());
		// Both branches set the background, text color and icon, so whatever a row view showed
		// before is overwritten.
		if (mSelect == position) {
			linearLayout.setBackgroundResource(R.color.bg_classfy);
			tvCaiHuaiName.setTextColor(context.getResources().getColor(R.color.base_red));
			icon.setImageResource(seltImages[position]);
		} else {
			linearLayout.setBackgroundResource(R.color.white);
			tvCaiHuaiName.setTextColor(context.getResources().getColor(R.color.text_666666));
			icon.setImageResource(images[position]);
		}
	}

	public void changeSelected(int positon) { //刷新方法
		// A redraw happens only when the selection changes: with mSelect at 2, changeSelected(2)
		// does nothing, while changeSelected(5) moves the highlight and refreshes.
		if (positon != mSelect) {
			mSelect = positon;
			notifyDataSetChanged();
		}
	}


}
