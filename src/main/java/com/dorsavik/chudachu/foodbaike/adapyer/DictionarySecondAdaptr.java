/*
 * Lists fistData categories as text with a 类 suffix and highlights the row whose position equals
 * thisPosition. To move the highlight, a caller sets it with setThisPosition; rows restyle the
 * next time convert binds them. An OnOrderStatusClick can be stored for callers through
 * setOnOrderStatusClick.
 */
package com.dorsavik.chudachu.foodbaike.adapyer;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodbaike.bean.fistData;

import java.util.List;

public class DictionarySecondAdaptr extends BaseRecyclerAdapter<fistData> {
    /**
     * Defaults to 0, so the first row is highlighted until setThisPosition is called.
     */
    private int thisPosition;
    public DictionarySecondAdaptr(Context context, List<fistData> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }
    public OnOrderStatusClick onOrderStatusClick;
    @Override
    public void convert(BaseRecyclerHolder holder, fistData item, final int position, boolean isScrolling) {
        TextView tvName = (TextView) holder.getView(R.id.tv_classfy);
        tvName.setText(item.getIt_name() + "类");

        // The unselected branch clears the background and resets the text color. A recycled row
        // that was highlighted before therefore loses its highlight.
        if (position == getthisPosition()) {
            tvName.setBackgroundResource(R.drawable.shape_search_bgc);
            tvName.setTextColor(Color.parseColor("#999999"));
        } else {
            tvName.setBackground(null);
            tvName.setTextColor(Color.parseColor("#333333"));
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

    /**
     * Only stores the index; visible rows change style only when they are bound again.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
