/*
 * Shows each Shiyi entry across three text views: the i_name given at construction followed by +,
 * the entry's name followed by " :", and the entry's effect. Example: i_name X, name Y and effect
 * Z show as "X+", "Y :" and "Z".
 */
package com.dorsavik.chudachu.foodbaike.adapyer;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodbaike.bean.CollocationBean;

import java.util.List;

public class ShiyiAdapter extends BaseRecyclerAdapter<CollocationBean.collocation_data.Shiyi> {
    /**
     * Fixed at construction, so every row starts with the same first name.
     */
    String i_name;

    public ShiyiAdapter(Context context, List<CollocationBean.collocation_data.Shiyi> datas, int layoutId, String i_name) {

        super(context, datas, layoutId);
        this.i_name = i_name;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CollocationBean.collocation_data.Shiyi shiyi, int position, boolean isScrolling) {
        TextView item_shiyi_name1 = (TextView) holder.getView(R.id.item_shiyi_name1);
        TextView item_shiyi_name2 = (TextView) holder.getView(R.id.item_shiyi_name2);
        TextView item_shiyi_name3 = (TextView) holder.getView(R.id.item_shiyi_name3);
        item_shiyi_name1.setText(i_name + "+");
        item_shiyi_name2.setText(shiyi.getI_name() + " :");
        item_shiyi_name3.setText(shiyi.getEffect());
    }
}
