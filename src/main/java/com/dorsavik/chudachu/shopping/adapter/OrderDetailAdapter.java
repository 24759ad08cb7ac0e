/*
 * Binds one row per goods line of an order detail. Each row shows the name, spec text, price with
 * a yuan sign, quantity as "X n" and the product image. It keeps no state of its own and only maps
 * OrderGoodsBean fields onto views from the base adapter's holder.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.OrderDetailBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class OrderDetailAdapter extends BaseRecyclerAdapter<OrderDetailBean.DataBean.OrderGoodsBean> {

    public OrderDetailAdapter(Context context, List<OrderDetailBean.DataBean.OrderGoodsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, OrderDetailBean.DataBean.OrderGoodsBean item, int position, boolean isScrolling) {

        RoundImageView view = (RoundImageView) holder.getView(R.id.iv_meat);
        ImageView ivShopCart = (ImageView) holder.getView(R.id.shopcar_img);
        TextView tvTitle = (TextView) holder.getView(R.id.shopcar_title);
        TextView tv_arrt = (TextView) holder.getView(R.id.shopcar_attr);
        TextView tv_shopcar_totalprice = (TextView) holder.getView(R.id.tv_shopcar_totalprice);
        TextView tvNum = (TextView) holder.getView(R.id.tvNum);
        tvTitle.setText(item.getGoods_name());
        tv_arrt.setText(item.getSpec_key_name());
        // Plain string concatenation, so goods_price 12.5 displays as "￥12.5".
        tv_shopcar_totalprice.setText("￥" + item.getGoods_price());
        // goods_num 3 displays as "X 3".
        tvNum.setText("X "+item.getGoods_num());
        MyBitmapUtils.display(ivShopCart, item.getOriginal_img());
    }

}
