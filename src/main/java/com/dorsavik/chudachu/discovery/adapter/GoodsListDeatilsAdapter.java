/*
 * Binds each row of the goods detail list to an image and a name label, one
 * GoodsListDetailsBean.data.goodsDetaisListBean per row. The constructor passes context, list and
 * row layout id straight to BaseRecyclerAdapter, which calls convert for each row.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.GoodsListDetailsBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * 商品精选详情
 */

public class GoodsListDeatilsAdapter extends BaseRecyclerAdapter<GoodsListDetailsBean.data.goodsDetaisListBean> {

    public GoodsListDeatilsAdapter(Context context, List<GoodsListDetailsBean.data.goodsDetaisListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final GoodsListDetailsBean.data.goodsDetaisListBean item, int position, boolean isScrolling) {

        ImageView item_goods_list_details_img = (ImageView) holder.getView(R.id.item_goods_list_details_img);
        TextView item_goods_list_details_tv = (TextView) holder.getView(R.id.item_goods_list_details_tv);
        // The cook logo value is handed to MyBitmapUtils.display together with the target view,
        // and the cook name is set as plain text. No other field of the item is read.
        MyBitmapUtils.display(item_goods_list_details_img, item.getCook_logo());
        item_goods_list_details_tv.setText(item.getCook_name());
    }
}
