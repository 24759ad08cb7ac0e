/*
 * Binds each collected-topic entry to a list row: the topic logo is loaded into the rounded image
 * through MyBitmapUtils and the topic title becomes the row text. No click handling is set here.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodmemu.bean.CollectMenuBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class OtherCollectAdapter extends BaseRecyclerAdapter<CollectMenuBean.DataBean> {
    public OtherCollectAdapter(Context context, List<CollectMenuBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final CollectMenuBean.DataBean plan, int position, boolean isScrolling) {
        RoundImageView health_list_choise_img = holder.getView(R.id.health_list_choise_img);
        TextView health_list_title = holder.getView(R.id.health_list_title);
        MyBitmapUtils.display(health_list_choise_img,plan.getTopic_logo());
        health_list_title.setText(plan.getTopic_title());

    }
}
