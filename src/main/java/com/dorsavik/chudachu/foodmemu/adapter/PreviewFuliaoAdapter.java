/*
 * Binds each FuliaoBean to a two-column preview row, with getName() in the left TextView and
 * getYongliang() in the right. It uses the same item_details_zhuliao view ids as
 * PreviewZhuliaoAdapter.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.uploading.bean.FuliaoBean;

import java.util.List;

public class PreviewFuliaoAdapter extends MyAdapter<FuliaoBean> {

    public PreviewFuliaoAdapter(Context context, List<FuliaoBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, FuliaoBean it, int position) {
        //绑定数据
        TextView item_details_zhuliao_left_tv=holder.getView(R.id.item_details_zhuliao_left_tv);
        TextView item_details_zhuliao_right_tv=holder.getView(R.id.item_details_zhuliao_right_tv);
        item_details_zhuliao_left_tv.setText(it.getName());
        // position is unused; each row depends only on its own bean.
        item_details_zhuliao_right_tv.setText(it.getYongliang());
    }
}
