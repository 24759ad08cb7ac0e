/*
 * Binds each ZhuliaoBean to a two-column preview row: getName() on the left and getYongliang() on
 * the right. It uses the same view ids and binding as PreviewFuliaoAdapter over a different bean
 * type.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.uploading.bean.ZhuliaoBean;

import java.util.List;

public class PreviewZhuliaoAdapter extends MyAdapter<ZhuliaoBean> {
    public PreviewZhuliaoAdapter(Context context, List<ZhuliaoBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    @Override
    public void convert(MyViewHolder holder, ZhuliaoBean it, int position) {
        //绑定数据
        TextView item_details_zhuliao_left_tv=holder.getView(R.id.item_details_zhuliao_left_tv);
        TextView item_details_zhuliao_right_tv=holder.getView(R.id.item_details_zhuliao_right_tv);
        // No visibility or empty checks are made, so empty values simply show blank text.
        item_details_zhuliao_left_tv.setText(it.getName());
        item_details_zhuliao_right_tv.setText(it.getYongliang());
    }
}
