/*
 * Shows ZhunbeiTimeBean.Timedata items as tappable text labels in a recycler list, styles each by
 * its selected flag, and passes the tapped position to a listener set through setOnitemClick.
 * Selection lives in the items and is never changed here. The listener's owner must update
 * isSelecter and refresh the list to change which label is highlighted.
 */
package com.dorsavik.chudachu.uploading.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.uploading.bean.ZhunbeiTimeBean;

import java.util.List;

public class TimeLabelAdapter extends BaseRecyclerAdapter<ZhunbeiTimeBean.Timedata> {
    /**
     * Kept for reading the style drawables and colors from resources during binding.
     */
    private Context context;
    public TimeLabelAdapter(Context mContext, List<ZhunbeiTimeBean.Timedata> mDatas, int layoutid) {
        super(mContext, mDatas, layoutid);
        context=mContext;
    }

    /**
     * Fills one row with getCct_name. A selected item gets white text on the red rounded
     * background, and any other item gets dark text on the 333333 background. Setting both
     * properties in both branches keeps a recycled row from showing the previous item's state.
     */
    @Override
    public void convert(BaseRecyclerHolder holder, ZhunbeiTimeBean.Timedata s, final int position, boolean isScrolling) {
       TextView item_bottom_dialog_listview_tv= (TextView) holder.getView(R.id.item_bottom_dialog_listview_tv);
        item_bottom_dialog_listview_tv.setText(s.getCct_name());
        if (s.isSelecter()){
            item_bottom_dialog_listview_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_red_r10));
            item_bottom_dialog_listview_tv.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            item_bottom_dialog_listview_tv.setBackground(context.getResources().getDrawable(R.drawable.shape_text_333333_r10));
            item_bottom_dialog_listview_tv.setTextColor(context.getResources().getColor(R.color.text_333333));
        }
        // The listener is replaced on every bind, so it reports the position last bound to this
        // row. onitemClick is called directly and must be set before the first tap.
        item_bottom_dialog_listview_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           onitemClick.onClick(position);
            }
        });
    }
    /**
     * Receives the adapter position of the tapped label.
     */
    private onitemClick onitemClick;
    public interface onitemClick{
        void onClick(int position);
    }
    public void setOnitemClick(onitemClick onitemClick){
        this.onitemClick=onitemClick;
    }
}
