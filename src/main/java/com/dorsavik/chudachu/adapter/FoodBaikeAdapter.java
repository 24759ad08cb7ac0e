/*
 * Binds food-encyclopedia cards in a RecyclerView. Each card shows a name, an image loaded by
 * MyBitmapUtils, and a flow of tags built from the item's il_id entries. Tapping the card reports
 * its position to the listener set through setOnItemClickListener. Tapping any tag opens
 * FoodBaikeDetailsActivity for that card's item.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodbaike.FoodBaikeDetailsActivity;
import com.dorsavik.chudachu.foodbaike.bean.FoodBaiKeBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FoodBaikeAdapter extends BaseRecyclerAdapter<FoodBaiKeBean.data.detail> {

	private OnFoodItemClickListener listener;
	private Context context;

	public FoodBaikeAdapter(Context context, List<FoodBaiKeBean.data.detail> datas, int layoutId) {
		super(context, datas, layoutId);
		this.context=context;
	}



	@Override
	public void convert(BaseRecyclerHolder holder, final FoodBaiKeBean.data.detail details, final int position, boolean isScrolling) {
		// The inflater is final so the anonymous tag adapter below can use it to inflate each tag
		// view.
		final LayoutInflater mInflater = LayoutInflater.from(context);
		ImageView imgFood = (ImageView) holder.getView(R.id.img_food);
		TextView tv_name = (TextView) holder.getView(R.id.tv_name);
		tv_name.setText(details.getI_name());
		MyBitmapUtils.display(imgFood, details.getUrl());
		LinearLayout root = (LinearLayout) holder.getView(R.id.food_baike_item_root);
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener must be set through setOnItemClickListener before any card is
				// tapped.
				listener.myClick(view, position);
			}
		});
		final TagFlowLayout id_flowlayout = (TagFlowLayout) holder.getView(R.id.id_flowlayout);
		// One tag is built per il_id entry, kept in list order and labelled with that entry's
		// il_name.
		List<String> lst = new ArrayList<String>();
		for (int i = 0; i < details.getIl_id().size(); i++) {
			lst.add(details.getIl_id().get(i).getIl_name());
		}

		id_flowlayout.setAdapter(new TagAdapter<String>(lst) {


			@Override
			public View getView(FlowLayout parent, int position, String o) {
				// The tag is inflated against the flow layout without being attached, so it picks
				// up the parent's layout params and is returned for the adapter to place.
				TextView tv = (TextView) mInflater.inflate(R.layout.tv,
						id_flowlayout, false);
				tv.setText(o.trim());
				// The first tag is green and all later tags are gray; for three tags the colors
				// are green, gray, gray.
				if(position==0){
					tv.setBackgroundColor(context.getResources().getColor(R.color.green_2));
				}else {
					tv.setBackgroundColor(context.getResources().getColor(R.color.bgc_D4D4D4));
				}
				return tv;
			}

		});
		id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {


			@Override

			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// Every tag opens the same details page, keyed by the card's i_id under "ID", no
				// matter which tag was tapped.
				Intent intent =new Intent(context, FoodBaikeDetailsActivity.class);
				intent.putExtra("ID",details.getI_id());
				context.startActivity(intent);
				return true;
			}
		});


	}

	public void setOnItemClickListener(OnFoodItemClickListener listener){
		this.listener=listener;
	}

	public interface  OnFoodItemClickListener{
			public void myClick(View v,int position);

	}
}
