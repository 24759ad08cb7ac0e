/*
 * Shows each collected recipe as its logo image alone; no text and no click handling are bound.
 * The layout passed in must contain item_home_collect_img.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.homepage.bean.HomeBaseBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class HomeCollectHorizontalAdapter extends BaseRecyclerAdapter<HomeBaseBean.data.collectBean> {
    public HomeCollectHorizontalAdapter(Context context, List<HomeBaseBean.data.collectBean> entities, int layoutResId) {
        super(context, entities, layoutResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HomeBaseBean.data.collectBean item, int position, boolean isScrolling) {
        ImageView item_home_collect_img = (ImageView) holder.getView(R.id.item_home_collect_img);
        MyBitmapUtils.display(item_home_collect_img, item.getCook_logo());
    }
}
