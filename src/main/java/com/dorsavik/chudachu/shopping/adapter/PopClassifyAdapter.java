/*
 * Binds each category in a classification list to a cell showing its name and its image, loaded
 * through MyBitmapUtils; the holder and click handling come from the base adapter.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.GoodClassfyBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class PopClassifyAdapter extends BaseRecyclerAdapter<GoodClassfyBean.DataBean.CategoryListBean> {

    public PopClassifyAdapter(Context context, List<GoodClassfyBean.DataBean.CategoryListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final GoodClassfyBean.DataBean.CategoryListBean item, int position, boolean isScrolling) {
        TextView tvClassfyName = (TextView) holder.getView(R.id.tv_classfy_name);
        ImageView ivClassFy = (ImageView) holder.getView(R.id.iv_classfy);
        tvClassfyName.setText(item.getName());
        // Each bind sets both the name and the image, so a recycled cell shows only the current
        // category's data.
        MyBitmapUtils.display(ivClassFy, item.getImage());


    }
}
