/*
 * Binds a list of ChengpinBean result entries to list rows, each with a one-based title, a photo
 * and a delete control. Rows are inflated and wired once, and every bind rewrites the position tag
 * on the delete and photo views so that their click handlers act on the row's current index. Photo
 * taps go out through OnChengpinclickListener. Deletes remove the entry from the shared list and
 * report the index through oncallback, so both listeners must be set before use.
 */
package com.dorsavik.chudachu.uploading.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.uploading.bean.ChengpinBean;

import java.util.List;

public class UploadingChengpinAdapter extends BaseAdapter{
	
	private Context context;
	private ViewHolder viewHolder = null;
	/**
	 * The caller's list; deletes remove entries from it directly.
	 */
	private List<ChengpinBean> chengPmDatas;
    public UploadingChengpinAdapter(Activity context, List<ChengpinBean> chengPmDatas){
    	this.chengPmDatas = chengPmDatas;
        this.context = context;
    }
	@Override
	public int getCount() {
		return chengPmDatas.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		// Click handlers are attached only when a row is first inflated; recycled rows only get
		// fresh tags in the else branch.
		if (convertView==null) {
			convertView  = View.inflate(context, R.layout.item_add_chengpin_view, null);
			viewHolder  = new ViewHolder();
			viewHolder.item_add_chengpin_view_title_tv = (TextView)convertView.findViewById(R.id.item_add_chengpin_view_title_tv);
			viewHolder.item_add_chengpin_view_delede = (TextView)convertView.findViewById(R.id.item_add_chengpin_view_delede);
			viewHolder.item_chengpin_add_img_fengmian = (ImageView)convertView.findViewById(R.id.item_chengpin_add_img_fengmian);
			
			// The row index is stored as a tag and read at click time, not captured, since a
			// recycled row can show another position.
			viewHolder.item_add_chengpin_view_delede.setTag(position);
			viewHolder.item_chengpin_add_img_fengmian.setTag(position);
			
			viewHolder.item_add_chengpin_view_delede.setOnClickListener(new MyOnclickListener(viewHolder) {
				@Override
				public void onclick(View v, ViewHolder mHolder) {
					int deledePosition = (Integer)mHolder.item_add_chengpin_view_delede.getTag();
					// A single remaining entry cannot be deleted. Otherwise the entry is removed
					// first and its old index, for example 2 of 4, is reported afterwards;
					// redrawing the list is left to the callback.
					if(chengPmDatas.size()!=1){
						chengPmDatas.remove(deledePosition);
						oncallback.ondeledeCallback(deledePosition);
					}
				}
			});
			
			viewHolder.item_chengpin_add_img_fengmian.setOnClickListener(new MyOnclickListener(viewHolder) {
				@Override
				public void onclick(View v, ViewHolder mHolder) {
					// Hands the row index out for choosing a photo; the bean is not changed here.
					int Choise = (Integer)mHolder.item_chengpin_add_img_fengmian.getTag();
					ChengpinclickListener.onChoisePhoto(v, Choise);
				}
			});
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.item_add_chengpin_view_delede.setTag(position);
			viewHolder.item_chengpin_add_img_fengmian.setTag(position);
		}
		
		// Titles are one-based: position 0 reads 成品1.
		viewHolder.item_add_chengpin_view_title_tv.setText("成品"+(position+1));
		ChengpinBean bean = chengPmDatas.get(position);
		// getUrl yields the Bitmap shown in the photo view.
		viewHolder.item_chengpin_add_img_fengmian.setImageBitmap(chengPmDatas.get(position).getUrl());
		
		return convertView;
	}
	
	/**
	 * Replaces the list reference and redraws; deletes made afterwards act on this new list.
	 */
	public void setData(List<ChengpinBean> data) {
		chengPmDatas = data;
		notifyDataSetChanged();
	}
	
	
	class ViewHolder{
		TextView item_add_chengpin_view_title_tv;
		TextView item_add_chengpin_view_delede;
		ImageView item_chengpin_add_img_fengmian;
	}
	
	public interface oncallback{
		void ondeledeCallback(int position);
	}
	oncallback oncallback;
	public void setonclicklistener(oncallback callback) {
		this.oncallback = callback;
	}
	
	OnChengpinclickListener ChengpinclickListener;
	public void setOnChengpinclickListener(OnChengpinclickListener ChengpinclickListener) {
		this.ChengpinclickListener = ChengpinclickListener;
	}
	
	public interface OnChengpinclickListener{
		void onChoisePhoto(View view, int Choise);
	}
	
	
	/**
	 * Carries the holder it was built with into the click callback, independent of the shared
	 * viewHolder field, which changes on each bind.
	 */
	private abstract class MyOnclickListener implements View.OnClickListener{
		private ViewHolder mHolder;
		public MyOnclickListener(ViewHolder holder) {
			this.mHolder = holder;
		}
		@Override
		public void onClick(View v) {
			onclick( v ,  mHolder);
		}
		public abstract void onclick(View v ,ViewHolder holder);
	}
	
	
	
	private abstract class MyTextWatcher implements TextWatcher{
		private ViewHolder mHolder;
		public MyTextWatcher(ViewHolder holder) {
			this.mHolder = holder;
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
		@Override
		public void afterTextChanged(Editable s) {
			afterTextChanged( s,mHolder);
		}
		public abstract void afterTextChanged(Editable s,ViewHolder holder);
	}
	
	
}
