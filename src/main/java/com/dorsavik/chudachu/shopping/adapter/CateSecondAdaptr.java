/*
 * Binds each second-level category's name into a recycler row. Highlighting depends on the row
 * position, not on the item data. convert reads thisPosition at bind time and setThisPosition only
 * stores the value, so after changing it the rows have to be rebound before the new selection
 * shows. The listener is only stored here.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.GoodClassfyBean;

import java.util.List;

/**
 * Second-level category tabs; the tab at thisPosition is styled as selected.
 */
public class CateSecondAdaptr extends BaseRecyclerAdapter<GoodClassfyBean.DataBean.CategoryListBean.TmenuBean> {
    public OnOrderStatusClick onOrderStatusClick;
    /**
     * Reassigned on every convert, so it holds the row bound last.
     */
    public TextView tvName;
    Context context;
    /**
     * Defaults to 0, so the first row is styled as selected until setThisPosition is called.
     */
    private int  thisPosition;

    public CateSecondAdaptr(Context context, List<GoodClassfyBean.DataBean.CategoryListBean.TmenuBean> dataArray, int layoutId) {
        super(context, dataArray, layoutId);
        this.context=context;
    }


    @Override
    public void convert(BaseRecyclerHolder holder, GoodClassfyBean.DataBean.CategoryListBean.TmenuBean  item, final int position, boolean isScrolling) {
         tvName = holder.getView(R.id.tv_classfy);
        tvName.setText(item.getName());
        // The selected row gets red text and a red shape.
        if (position == thisPosition){
            tvName.setTextColor(Color.parseColor("#D11A27"));
            tvName.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_class_red));
        }else {
            tvName.setTextColor(Color.parseColor("#333333"));
            // Clearing the background on unselected rows removes a shape_class_red background that
            // a recycled row may still carry.
            tvName.setBackground(null);

        }

    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }


    public interface OnOrderStatusClick {
        void onBrandClick(int position);

    }

    /**
     * thisPosition is the tapped tab; convert styles that row as selected.
     */
    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index; nothing is refreshed here.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
