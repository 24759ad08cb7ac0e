/*
 * Binds top-level category titles into recycler rows and styles each row by that item's own select
 * flag. Selected rows get the #C8231F color and shape_cate_red; the rest get #999999 and
 * shape_cate_nor. thisPosition and the listener are only stored here and convert reads neither, so
 * selection has to be set on the data items before the rows are rebound.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.ProClassBean;

import java.util.List;

public class BigClassfyAdaptr extends BaseRecyclerAdapter<ProClassBean.DataBean> {
    public OnOrderStatusClick onOrderStatusClick;
    /**
     * Holds whichever row was bound last, because convert reassigns it on every call.
     */
    public TextView tvName;
    Context context;
    private int  thisPosition;

    public BigClassfyAdaptr(Context context, List<ProClassBean.DataBean> dataArray, int layoutId) {
        super(context, dataArray, layoutId);
        this.context=context;
    }


    @Override
    public void convert(BaseRecyclerHolder holder, ProClassBean.DataBean item, final int position, boolean isScrolling) {
         tvName = holder.getView(R.id.tv_classfy);
         tvName.setText(item.getTitle());
        // Both branches set the color and the background, so a recycled row never keeps the look
        // of the row it showed before.
        if (item.isSelect()){
            tvName.setTextColor(Color.parseColor("#C8231F"));
            tvName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_cate_red));
        }else {
            tvName.setTextColor(Color.parseColor("#999999"));
            tvName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_cate_nor));

        }

    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }


    public interface OnOrderStatusClick {
        void onBrandClick(int position);

    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
