/*
 * Binds each topic to a tile of its logo and title. It reads the topic fields of the home data
 * rather than the cook fields the other home adapters read. No click handling is set here.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.homepage.bean.HomeBaseBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class HomepageHotAdapter extends BaseRecyclerAdapter<HomeBaseBean.data.topicBean> {
    public HomepageHotAdapter(Context context, List<HomeBaseBean.data.topicBean> entities, int layoutResId) {
        super(context, entities, layoutResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HomeBaseBean.data.topicBean item, int position, boolean isScrolling) {
        ImageView item_fragment_hot_img = (ImageView) holder.getView(R.id.item_fragment_hot_img);
        TextView item_fragment_hot_tv = (TextView) holder.getView(R.id.item_fragment_hot_tv);
        // The image and caption come from getTopic_logo and getTopic_title, so this adapter needs
        // topic beans, not recipe beans.
        MyBitmapUtils.display(item_fragment_hot_img, item.getTopic_logo());
        item_fragment_hot_tv.setText(item.getTopic_title());
    }
}
