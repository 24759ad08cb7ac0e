/*
 * Builds one row per spec group of an associated goods item. Each row shows the group name and a
 * flow layout of option labels, and the first label starts highlighted. Every label in a row gets
 * a click listener that shares the row's group text and the array of item ids. A tap re-styles the
 * row so only the tapped label is highlighted. It then posts a Message with the group, the label
 * text and the item id to the Handler passed to the constructor, so the owning screen learns the
 * choice on that Handler's thread.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.bean.MenuMainFootBean;
import com.dorsavik.chudachu.shopping.view.BaseFlowLayout;

import java.util.List;

public class MenuMainFootAdapter extends BaseAdapter{
	
	private Context context;
	
	/**
	 * Reassigned in each getView to the option list of the row being built, and read only within
	 * that call.
	 */
	private List<MenuMainFootBean.AssociatedGoodsBean.SpecBeanX.ItemArrBeanX> lables;
	private Handler mHandler;
	/**
	 * Message.what value put on every selection message; the Handler's receiver has to compare
	 * against this same value.
	 */
	private int SELCT_SUCCESS = 291;
	/**
	 * Replaced with a fresh Bundle on each click, and that Bundle travels inside the sent Message.
	 */
	private Bundle bundle;
	private MenuMainFootBean.AssociatedGoodsBean dataBean;

	public MenuMainFootAdapter(MenuMainFootBean.AssociatedGoodsBean dataBean, Context context, Handler mHandler){
		
		this.dataBean = dataBean;
		
		this.context = context;
		
		this.mHandler = mHandler;
		
	}
	
	@Override
	public int getCount() {
		
		// Row count equals the number of spec groups, so dataBean and its spec list must be
		// non-null before the adapter is attached.
		return dataBean.getSpec().size();
		
	}

	@Override
	public Object getItem(int position) {
		
		return null;
		
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
		
	}

	/**
	 * Points at the flow layout of the most recently built row, overwritten on every getView.
	 */
	private BaseFlowLayout mFlowLayout;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused: each call inflates a fresh row, so labels built for one
		// position are never carried into a recycled row of another.
		final View view = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);
		
		if(view != null) {
			
			TextView type_txt = (TextView)view.findViewById(R.id.type_txt);
			
			// For a spec named "Color" this gives "Color :", which is both the header text and the
			// "type" value sent on click.
			final String type = dataBean.getSpec().get(position).getName() + " :";
			
			type_txt.setText(type);
			
			type_txt.setTextColor(Color.parseColor("#a1a1a1"));
			mFlowLayout = (BaseFlowLayout)view.findViewById(R.id.news_top_title_base_flowlayout);			
			lables = dataBean.getSpec().get(position).getItem_arr();
			
			// Labels are added only while the layout has no children, which keeps a second pass
			// from duplicating them in the same layout.
			if(mFlowLayout.getChildCount() == 0){

				// textViews and type_url are parallel arrays indexed by option position; the click
				// handler uses the same index to pick the item id of the tapped label.
				TextView[] textViews = new TextView[lables.size()];
				
				String[] type_url = new String[lables.size()];
				
				// After the loop this holds the item id of the last option.
				String id = "";
				
				for(int i = 0; i<lables.size(); i++) {
					// Inflated against the flow layout so it gets that parent's layout params, but
					// attachToRoot is false because addView below attaches it explicitly.
					TextView tv = (TextView) LayoutInflater.from(context).inflate(
							R.layout.news_top_title_search_, mFlowLayout,false);
					
					textViews[i] = tv;

					//默认选中的flowlayout高亮
					if(i == 0){
						
						textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
						
						textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
						
					}else {
						
						textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
						
						textViews[i].setTextColor(Color.parseColor("#535353"));
						
					}
					textViews[i].setText(lables.get(i).getItem());
					
					// This Integer tag is temporary; the second loop replaces it with the whole
					// label array.
					textViews[i].setTag(i);
					
					type_url[i] = "" + lables.get(i).getItem_id();
					id = "" + lables.get(i).getItem_id();
					
					mFlowLayout.addView(textViews[i]);
					
				}
				
				// Runs only after every label exists, so each tag can be the complete array and
				// any label's click can reach its siblings. Each label gets its own listener, but
				// all share the same type and type_url.
				for (int j = 0; j < textViews.length; j++) {
					textViews[j].setTag(textViews);
					textViews[j].setOnClickListener(new LableClickListener(type,type_url, id));
				}
			}
		}
		return view;
	}
	
		/**
		 * Click handler for one row's labels, carrying that row's group text and item ids; it
		 * writes to the adapter's bundle field and sends through the adapter's Handler.
		 */
		class LableClickListener implements View.OnClickListener {
			
			private String type;
			private String id;
			private String[] type_url;

			public LableClickListener(String type, String[] type_url, String id){
				
				this.type = type;
				this.type_url = type_url;
				this.id = id;
				
			}
				
			@Override
			public void onClick(View v) {
				
				// The tag set in getView's second loop; v must be one of those labels or this cast
				// fails.
				TextView[] textViews = (TextView[]) v.getTag();
				
				TextView tv = (TextView) v;
				
				int size = textViews.length;
				// One pass restyles every label: the tapped one gets the highlight and the rest
				// get the normal style. For example, with three labels, tapping index 2 resets 0
				// and 1, highlights 2, and sends exactly one message carrying type_url[2].
				for (int i = 0; i < size; i++) {
					if (tv.equals(textViews[i])) {
						textViews[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
						textViews[i].setTextColor(Color.parseColor("#FFFFFF"));
						
						Message message = new Message();
						
						// Both "type_url" and "id" receive the same value, type_url[i], the tapped
						// option's item id.
						bundle = new Bundle();
						
						bundle.putString("type", type);
						bundle.putString("type_name", tv.getText().toString());
						bundle.putString("type_url", type_url[i]);
						bundle.putString("id", type_url[i]);
						
						message.setData(bundle);
						message.what = SELCT_SUCCESS;
						mHandler.sendMessage(message);
						
					} else {
						
						textViews[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
						textViews[i].setTextColor(Color.parseColor("#535353"));
						
					}
				}
				
			}
			
		}
	
}
