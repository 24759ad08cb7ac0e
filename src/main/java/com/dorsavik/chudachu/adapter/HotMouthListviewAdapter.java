/*
 * Binds rows of a hot-items list whose data are Integer values. convert finds each row's comment,
 * like, favourite, image, title and type views. It then fixes the rating bar at three stars, makes
 * it non-clickable and logs the list size.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.utils.L;

import java.util.List;

public class HotMouthListviewAdapter extends MyAdapter<Integer> {


	private ImageView item_hot_today_img;
	private TextView item_hot_today_title, item_hot_today_type;
	private  List<Integer> datas;

	/**
	 * The raw List is stored as a List<Integer>, so callers must pass Integer items.
	 */
	public HotMouthListviewAdapter(Context context, List datas, int layoutId) {
		super(context, datas, layoutId);
		this.datas=datas;
	}

	@Override
	public void convert(MyViewHolder holder, Integer item, int position) {
		TextView item_hot_today_comment_tv = (TextView) holder.getView(R.id.item_hot_today_pinglun_number);
		TextView item_hot_today_like = (TextView) holder.getView(R.id.item_hot_today_like_number);
		TextView item_hot_today_see = (TextView) holder.getView(R.id.item_hot_today_shoucang_number);
		item_hot_today_img = (ImageView) holder.getView(R.id.item_hot_today_img);
		item_hot_today_title = (TextView) holder.getView(R.id.item_hot_today_title);
		item_hot_today_type = (TextView) holder.getView(R.id.item_hot_today_type);
		RatingBar  ratingbar = (RatingBar) holder.getView(R.id.ratingbar);
		// Every row shows the same 3.0 rating, whatever its item is.
		ratingbar.setStar(3.0F);
		ratingbar.setmClickable(false);   // 是否可点击
		L.e("总数为："+datas.size());
		
	}
}
