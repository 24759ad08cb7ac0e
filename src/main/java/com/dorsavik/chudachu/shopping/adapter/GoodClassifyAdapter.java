/*
 * Binds menu list rows with a title, a logo image and a dish count read from each bean. There is
 * no click handling here.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.GoodsListBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class GoodClassifyAdapter extends BaseRecyclerAdapter<GoodsListBean.GoodsListDataBean> {
    public GoodClassifyAdapter(Context context, List<GoodsListBean.GoodsListDataBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, GoodsListBean.GoodsListDataBean item, final int position, boolean isScrolling) {
        TextView goods_list_tv = holder.getView(R.id.goods_list_tv);
        ImageView goods_list_img = holder.getView(R.id.goods_list_img);
        TextView goods_list_cook_count = holder.getView(R.id.goods_list_cook_count);
        // The count is followed by the 道菜 suffix, so a count of 3 reads 3道菜.
        goods_list_cook_count.setText(item.getCook_count()+"道菜");
        goods_list_tv.setText(item.getBoutique_title());
        // The image is loaded through MyBitmapUtils from the menu logo value.
        MyBitmapUtils.display(goods_list_img, item.getMenu_logo());
    }

}
