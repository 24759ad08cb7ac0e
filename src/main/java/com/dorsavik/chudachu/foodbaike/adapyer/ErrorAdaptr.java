/*
 * Fills each Jihui row with the entry's name in item_jihui_name1 and its effect in
 * item_jihui_name. Values are read from DATA by position rather than from the item argument.
 */
package com.dorsavik.chudachu.foodbaike.adapyer;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodbaike.bean.CollocationBean;

import java.util.ArrayList;
import java.util.List;

public class ErrorAdaptr extends BaseRecyclerAdapter<CollocationBean.collocation_data.Jihui> {
    private List<CollocationBean.collocation_data.Jihui> DATA = new ArrayList<>();

    public ErrorAdaptr(Context context, List<CollocationBean.collocation_data.Jihui> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        // DATA is the same list handed to the base class, so DATA.get(position) indexes the
        // entries the adapter was built with.
        DATA = list;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CollocationBean.collocation_data.Jihui item, int position, boolean isScrolling) {
        TextView tvNameResult = (TextView) holder.getView(R.id.item_jihui_name);
        TextView tvname = (TextView) holder.getView(R.id.item_jihui_name1);
        tvname.setText( DATA.get(position).getI_name());
        tvNameResult.setText(DATA.get(position).getEffect());
    }
}
