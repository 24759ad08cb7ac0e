/*
 * Binds a list of BuzhouBean step entries to list rows, each showing a one-based step title, a
 * photo, a description edit box, a time text, a yongliao text and a delete control. getView
 * inflates and wires a row once. On every bind it rewrites the position tags on the row's
 * controls, so the listeners, which read those tags, act on the row's current index. Description
 * edits are written straight back into the bean at that index. Photo, time and yongliao taps go
 * out through OnBUzhouclickListener, and deletes go out through onFuliaodeledeClicklistener, so
 * both must be set before the user taps those controls.
 */
package com.dorsavik.chudachu.uploading.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.uploading.bean.BuzhouBean;

import java.util.List;

public class UploadingBuzhouAdapter extends BaseAdapter{
	
	private Context context;
	/**
	 * Holder of the row bound last; it is overwritten on each getView call, so the listeners keep
	 * their own holder reference instead of reading this field.
	 */
	private ViewHolder viewHolder;
	/**
	 * The caller's list; description edits and deletes change it in place.
	 */
	private List<BuzhouBean> buZmDatas;
	onFuliaodeledeClicklistener onFuliaodeledeClicklistener;
	
    public UploadingBuzhouAdapter(Activity context, List<BuzhouBean> buZmDatas){
        this.context = context;
        this.buZmDatas = buZmDatas;
    }

	@Override
	public int getCount() {
		
		return buZmDatas.size();
	}

	/**
	 * Always returns null, so row data is only reachable through the list itself.
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	/**
	 * 步骤
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		// Listeners are attached only when a row is first inflated; a recycled row keeps them and
		// only gets new tags in the else branch.
		if(convertView==null){
	    	convertView = View.inflate(context, R.layout.item_add_buzhou_view,null);
	    	viewHolder = new ViewHolder();
	    	viewHolder.item_add_buzhou_view_title_tv = (TextView)convertView.findViewById(R.id.item_add_buzhou_view_title_tv);
	    	viewHolder.item_add_img_fengmian = (ImageView)convertView.findViewById(R.id.item_add_img_fengmian);
	    	viewHolder.item_add_fengmian_ll = convertView.findViewById(R.id.item_add_fengmian_ll);
	    	viewHolder.item_add_edt_miaosu = (EditText)convertView.findViewById(R.id.item_add_edt_miaosu);
	    	viewHolder.item_add_buzhou_time = convertView.findViewById(R.id.item_add_buzhou_time);
	    	viewHolder.item_add_buzhou_yongliao = convertView.findViewById(R.id.item_add_buzhou_yongliao);
	    	viewHolder.item_add_buzhou_time_tv = (TextView)convertView.findViewById(R.id.item_add_buzhou_time_tv);
	    	viewHolder.item_add_buzhou_yongliao_tv = (TextView)convertView.findViewById(R.id.item_add_buzhou_yongliao_tv);
	    	viewHolder.item_add_buzhou_view_delede = (TextView)convertView.findViewById(R.id.item_add_buzhou_view_delede);
	    	
	    	// Each control carries its row index as a tag, and the listeners read it when the
	    	// event happens rather than capturing position, because a recycled row can later show
	    	// a different index.
	    	viewHolder.item_add_buzhou_view_delede.setTag(position);  //删除
	    	viewHolder.item_add_img_fengmian.setTag(position);   //选照片
	    	viewHolder.item_add_edt_miaosu.setTag(position);
	    	viewHolder.item_add_buzhou_time.setTag(position);
	    	viewHolder.item_add_buzhou_yongliao.setTag(position);
	    	
	    	// Only hands the tapped row's index out; the adapter changes no data here.
	    	viewHolder.item_add_buzhou_yongliao.setOnClickListener(new MyOnclickListener(viewHolder) {
				@Override
				public void onclick(View v, ViewHolder mHolder) {
					int position = (Integer)mHolder.item_add_buzhou_yongliao.getTag();
					bUzhouclickListener.onChioseYongliao(v, position);
				}
			});
	    	
	    	viewHolder.item_add_buzhou_time.setOnClickListener(new MyOnclickListener(viewHolder) {
				@Override
				public void onclick(View v, ViewHolder mHolder) {
					int position = (Integer)mHolder.item_add_buzhou_time.getTag();
					bUzhouclickListener.onChioseTime(v, position);
				}
			});
	    	
	    	// Writes every description change into the bean at the tagged index. Because the tag
	    	// is reset before setText on each bind, the setText below also fires this and stores
	    	// the bean's own text back into the same bean.
	    	viewHolder.item_add_edt_miaosu.addTextChangedListener(new MyTextWatcher(viewHolder) {
				@Override
				public void afterTextChanged(Editable s, ViewHolder holder) {
					int position = (Integer)holder.item_add_edt_miaosu.getTag();
					BuzhouBean bean = buZmDatas.get(position);
					bean.setMiaosu(s.toString());
					buZmDatas.set(position, bean);
				}
			});

	    	
	    	viewHolder.item_add_buzhou_view_delede.setOnClickListener(new MyOnclickListener(viewHolder) {
				@Override
				public void onclick(View v, ViewHolder mHolder) {
					int deledePosition = (Integer)mHolder.item_add_buzhou_view_delede.getTag();
					// Deletion is refused while only one step remains, so the list never drops
					// below one entry; with three steps, deleting index 1 removes it and reports
					// 1. The adapter does not call notifyDataSetChanged here, so the delete
					// listener receives the removed index instead.
					if(buZmDatas.size()!=1){
						buZmDatas.remove(deledePosition);
						onFuliaodeledeClicklistener.delede(deledePosition);
					}
				}
			});
	    	
	    	viewHolder.item_add_img_fengmian.setOnClickListener(new MyOnclickListener(viewHolder) {
				@Override
				public void onclick(View v, ViewHolder mHolder) {
					int Choise = (Integer)mHolder.item_add_img_fengmian.getTag();
					bUzhouclickListener.onChoisePhoto(v, Choise);

				}
			});
	    	// Stores the holder on the row so that a recycled convertView can hand it back.
	    	convertView.setTag(viewHolder);
	    }else{
	    	viewHolder = (ViewHolder) convertView.getTag();
	    	// The tags are refreshed to the new position before the text is set below, so the
	    	// watcher's write lands on the right bean.
	    	viewHolder.item_add_buzhou_view_delede.setTag(position);  //删除
	    	viewHolder.item_add_img_fengmian.setTag(position);   //选照片
	    	viewHolder.item_add_edt_miaosu.setTag(position);
	    	viewHolder.item_add_buzhou_time.setTag(position);
	    	viewHolder.item_add_buzhou_yongliao.setTag(position);
	    }	
		// Titles are one-based: position 0 shows 步骤1.
		viewHolder.item_add_buzhou_view_title_tv.setText("步骤"+(position+1));
		BuzhouBean bean = buZmDatas.get(position);
		viewHolder.item_add_edt_miaosu.setText(bean.getMiaosu());
		viewHolder.item_add_img_fengmian.setImageBitmap(buZmDatas.get(position).getImg());
		viewHolder.item_add_buzhou_time_tv.setText(buZmDatas.get(position).getBuzhouTime());
		viewHolder.item_add_buzhou_yongliao_tv.setText(buZmDatas.get(position).getBuzhouYongliao());
		return convertView;
	}


	class ViewHolder{
		View item_add_fengmian_ll;
		ImageView item_add_img_fengmian;
		TextView item_add_buzhou_view_title_tv;
		EditText item_add_edt_miaosu;
		View item_add_buzhou_time;
		View item_add_buzhou_yongliao;
		TextView item_add_buzhou_view_delede;
		TextView item_add_buzhou_time_tv;
		TextView item_add_buzhou_yongliao_tv;
		
	}
	/**
	 * Swaps in a new list reference and redraws; later edits and deletes go to this new list.
	 */
	public void setData(List<BuzhouBean> data) {
		buZmDatas = data;
		notifyDataSetChanged();
	}

	
	
	public interface onFuliaodeledeClicklistener{
		void delede(int position);
	}
	public void setondeledeClicklistener(onFuliaodeledeClicklistener  onFuliaodeledeClicklistener) {
		this.onFuliaodeledeClicklistener = onFuliaodeledeClicklistener;
	}
	private OnBUzhouclickListener bUzhouclickListener;
	public void setOnBUzhouclickListener(OnBUzhouclickListener bUzhouclickListener) {
		this.bUzhouclickListener = bUzhouclickListener;
	}
	public interface OnBUzhouclickListener{
		void onChoisePhoto(View view, int Choise);
		void onChioseYongliao(View view, int Choise);
		void onChioseTime(View view, int Choise);
	}
	/**
	 * Ties a click to the holder given at construction, so the callback gets that row's views even
	 * after the shared viewHolder field has moved on.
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
	/**
	 * Forwards only afterTextChanged, together with the holder it was built for; the other two
	 * TextWatcher callbacks do nothing.
	 */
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
