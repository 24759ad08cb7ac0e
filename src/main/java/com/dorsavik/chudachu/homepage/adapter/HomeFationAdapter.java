/*
 * Binds each entry of the fation list to a tile of one image and one caption, filled from the cook
 * logo and the cook name. No click handling is set here.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.homepage.bean.HomeFationListBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class HomeFationAdapter extends BaseRecyclerAdapter<HomeFationListBean.HomeFationBean> {


    /**
     * Keeps no context of its own, because binding needs only the views found through the holder.
     */
    public HomeFationAdapter(Context context, List<HomeFationListBean.HomeFationBean> entities, int layoutResId) {
        super(context, entities, layoutResId);


    }

    @Override
    public void convert(BaseRecyclerHolder holder, HomeFationListBean.HomeFationBean item, int position, boolean isScrolling) {
        ImageView item_home_fation_img = (ImageView) holder.getView(R.id.item_home_fation_img);
        TextView item_home_fation_tv = (TextView) holder.getView(R.id.item_home_fation_tv);
        MyBitmapUtils.display(item_home_fation_img, item.getCook_logo());
        // The caption is the cook name as given, with no fallback when it is null or empty.
        item_home_fation_tv.setText(item.getCook_name());
    }
}
