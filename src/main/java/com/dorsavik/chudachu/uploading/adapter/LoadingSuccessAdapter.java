/*
 * Binds LoadingSuccussBean rows in a list, styles each row's attention text by the bean's selected
 * flag, and forwards taps on that text, by position, to a CallBack set through setOnItemClick.
 * Selected rows get the gray rounded background and others the red one. The adapter itself never
 * flips the flag, so the CallBack's owner must update the bean and refresh the list for the
 * background to change.
 */
package com.dorsavik.chudachu.uploading.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.uploading.bean.LoadingSuccussBean;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

public class LoadingSuccessAdapter extends MyAdapter<LoadingSuccussBean> {
    private Context  context;
    public LoadingSuccessAdapter(Context mContext, List<LoadingSuccussBean> mDatas, int layoutid) {
        super(mContext, mDatas, layoutid);
        context=mContext;
    }

    /**
     * Only the attention text is styled and given a listener here; no text content is set.
     */
    @Override
    public void convert(MyViewHolder holder, LoadingSuccussBean bean, final int position) {
        TextView item_loading_suc_attention_tv= (TextView) holder.getView(R.id.item_loading_suc_attention_tv);
        TextView tv= (TextView) holder.getView(R.id.item_loading_suc_guangfang_tv);
        TextView tv1= (TextView) holder.getView(R.id.item_loading_suc_name);
        HeadImageView headImageView= (HeadImageView) holder.getView(R.id.item_loading_suc_headimg_view);
        if (bean.isSelecter()){
            item_loading_suc_attention_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_gray_20));
        }else {
            item_loading_suc_attention_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_red_20));
        }
        // A new listener is attached on each bind, replacing the old one, so a tap always reports
        // the position last bound to this row.
        item_loading_suc_attention_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onItemClick(position);
            }
        });
    }
    /**
     * Package-private. It must be set through setOnItemClick before the first tap on an attention
     * text, because the listener calls it directly.
     */
    CallBack callBack;
    public interface  CallBack{
        void onItemClick(int position);
    }
    public void setOnItemClick(CallBack callBack){
        this.callBack=callBack;
    }
}
