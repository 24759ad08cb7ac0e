/*
 * Binds each ingredient entry of a recipe detail to a two-column row, with the ingredient name on
 * the left and its amount or usage text on the right. The shared MyAdapter base supplies view
 * lookup through the holder and calls convert for each item.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.bean.MenuMainFootBean;

import java.util.List;

public class DetailFuliaoAdapter extends MyAdapter<MenuMainFootBean> {
    public DetailFuliaoAdapter(Context context, List<MenuMainFootBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, MenuMainFootBean item, int position) {
        TextView item_details_zhuliao_left_tv = (TextView) holder.getView(R.id.item_details_zhuliao_left_tv);
        TextView item_details_zhuliao_right_tv = (TextView) holder.getView(R.id.item_details_zhuliao_right_tv);
            //原材料
            item_details_zhuliao_left_tv.setText(item.getI_name());
            // i_use is shown exactly as returned, with no unit or formatting added.
            item_details_zhuliao_right_tv.setText(item.getI_use());
    }
}
