/*
 * Fills each row of a featured goods list with the item's title, its dish count and a logo image.
 * BaseRecyclerAdapter keeps the list and layout passed to the constructor and calls convert with
 * each row's holder and item.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.GoodsListBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * 商品精选
 */

public class GoodsListAdapter extends BaseRecyclerAdapter<GoodsListBean.GoodsListDataBean> {

    public GoodsListAdapter(Context context, List<GoodsListBean.GoodsListDataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final GoodsListBean.GoodsListDataBean item, int position, boolean isScrolling) {

        TextView goods_list_tv =(TextView)holder.getView(R.id.goods_list_tv);
        ImageView goods_list_img=(ImageView)holder.getView(R.id.goods_list_img);
        TextView goods_list_cook_count=(TextView)holder.getView(R.id.goods_list_cook_count);
        // The count is joined to the 道菜 suffix, so a count of 12 shows as "12道菜". Because the
        // argument is a String, setText uses its text overload rather than the int resource-id
        // one.
        goods_list_cook_count.setText(item.getCook_count()+"道菜");
        goods_list_tv.setText(item.getBoutique_title());
        MyBitmapUtils.display(goods_list_img, item.getMenu_logo());
    }
}
