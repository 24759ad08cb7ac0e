/*
 * Binds a list of FuliaoBean entries to rows built from the item_add_zhuliao_view layout, each
 * with a name box, a yongliang box and a delete label. Each row is inflated and wired once. On
 * every bind the position tag on both edit boxes is rewritten, and the watchers and the delete
 * handler read that tag to find which bean to change. Text typed into either box is written
 * straight into the bean. Deletes remove the entry from the shared list before the index is
 * reported through onFuliaodeledeClicklistener, which must be set first.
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
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.uploading.bean.FuliaoBean;

import java.util.List;

public class UploadingFuliaoAdapter extends BaseAdapter{
	private Context context;
	private viewholder viewholder;
	/**
	 * The caller's list, changed in place by edits and deletes.
	 */
	private List<FuliaoBean> fumDatas;
    public UploadingFuliaoAdapter(Activity context, List<FuliaoBean> fumDatas){
        this.context = context;
        this.fumDatas = fumDatas;
    }
	@Override
	public int getCount() {
		return fumDatas.size();
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The watchers and the delete handler are attached only here; a recycled row keeps them
		// and gets new tags in the else branch.
		if(convertView == null){
			viewholder = new viewholder();
			convertView = View.inflate(context, R.layout.item_add_zhuliao_view, null);
			viewholder.delede=(TextView)convertView.findViewById(R.id.uploading_add_delede);
			viewholder.uploading_add_edt_name=(EditText)convertView.findViewById(R.id.uploading_add_edt_name);
			viewholder.uploading_add_edt_yongliang=(EditText)convertView.findViewById(R.id.uploading_add_edt_yongliang);

			
			// The delete label has no tag of its own, and its handler reads the name box's tag, so
			// both edit boxes must carry the current index.
			viewholder.uploading_add_edt_name.setTag(position);
			viewholder.uploading_add_edt_yongliang.setTag(position);

			// Stores each yongliang change in the bean at the tagged index. The setText calls
			// during bind also fire this and write the bean's own value back, which is why the
			// tags are reset before setText.
			viewholder.uploading_add_edt_yongliang.addTextChangedListener(new MyTextWatcher(viewholder) {
				@Override
				public void afterTextChanged(Editable s, viewholder holder) {
					int position = (Integer)holder.uploading_add_edt_yongliang.getTag();
					FuliaoBean bean = fumDatas.get(position);
					bean.setYongliang(s.toString());
					fumDatas.set(position, bean);
				}
			});
			viewholder.uploading_add_edt_name.addTextChangedListener(new MyTextWatcher(viewholder) {
				@Override
				public void afterTextChanged(Editable s, viewholder holder) {
					int position = (Integer)holder.uploading_add_edt_name.getTag();
					FuliaoBean bean = fumDatas.get(position);
					bean.setName(s.toString());
					fumDatas.set(position, bean);
				}
			});

			viewholder.delede.setOnClickListener(new MyOnclickListener(viewholder) {
				@Override
				public void onclick(View v, viewholder mHolder) {
					int deledePosition = (Integer)mHolder.uploading_add_edt_name.getTag();
					// The last remaining entry is never removed; with two entries, deleting index
					// 0 leaves one and reports 0, and refreshing the list is up to the listener.
					if(fumDatas.size()!=1){
						fumDatas.remove(deledePosition);
						onFuliaodeledeClicklistener.delede(deledePosition);
					}
				}
			});
			convertView.setTag(viewholder);
		}else{
			viewholder = (viewholder) convertView.getTag();
			// Retags before the setText calls below, so the watchers those calls fire write to the
			// bean at the new position.
			viewholder.uploading_add_edt_name.setTag(position);
			viewholder.uploading_add_edt_yongliang.setTag(position);

		}
		viewholder.delede.setText("删除");
		FuliaoBean bean = fumDatas.get(position);
		viewholder.uploading_add_edt_name.setText(bean.getName());
		viewholder.uploading_add_edt_yongliang.setText(bean.getYongliang());
		return convertView;
	}

	class viewholder{
		TextView delede;
		EditText uploading_add_edt_name;
		EditText uploading_add_edt_yongliang;
	}

	/**
	 * Swaps the list reference and redraws; edits and deletes then go to the new list.
	 */
	public void setData(List<FuliaoBean> list) {
		this.fumDatas = list;
		notifyDataSetChanged();
	}
	onFuliaodeledeClicklistener onFuliaodeledeClicklistener;
	public interface onFuliaodeledeClicklistener{
		void delede(int position);
	}
	public void setondeledeClicklistener(onFuliaodeledeClicklistener  onFuliaodeledeClicklistener) {
		this.onFuliaodeledeClicklistener = onFuliaodeledeClicklistener;
	}
	private abstract class MyOnclickListener implements View.OnClickListener{
		private viewholder mHolder;
		public MyOnclickListener(viewholder holder) {
			this.mHolder = holder;
		}
		@Override
		public void onClick(View v) {
			onclick( v ,  mHolder);
		}
		public abstract void onclick(View v ,viewholder holder);
	}
	/**
	 * Forwards only afterTextChanged with its own holder; the before and on callbacks are empty.
	 */
	private abstract class MyTextWatcher implements TextWatcher{
		private viewholder mHolder;
		public MyTextWatcher(viewholder holder) {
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
		public abstract void afterTextChanged(Editable s,viewholder holder);
	}

}
