/*
 * Compact goods cell that OrderAdapter uses in its horizontal strip. For each goods of one order
 * it shows the name, spec, price and image, with no quantity. Cell taps in OrderAdapter arrive
 * through the base adapter's item click listener, which OrderAdapter registers after creating this
 * adapter.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.OrderBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class OrderdaAdapter extends BaseRecyclerAdapter<OrderBean.DataBean.OrderGoodsBean> {

    public OrderdaAdapter(Context context, List<OrderBean.DataBean.OrderGoodsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, OrderBean.DataBean.OrderGoodsBean item, int position, boolean isScrolling) {

        RoundImageView view = (RoundImageView) holder.getView(R.id.iv_meat);
        ImageView ivShopCart = (ImageView) holder.getView(R.id.shopcar_img);
        TextView tvTitle = (TextView) holder.getView(R.id.shopcar_title);
        TextView tv_arrt = (TextView) holder.getView(R.id.shopcar_attr);
        TextView tv_shopcar_totalprice = (TextView) holder.getView(R.id.tv_shopcar_totalprice);
        tvTitle.setText(item.getGoods_name());
        tv_arrt.setText(item.getSpec_key_name());
        // Price is concatenated after the yuan sign, so 8 displays as "￥8".
        tv_shopcar_totalprice.setText("￥" + item.getGoods_price());
        MyBitmapUtils.display(ivShopCart, item.getOriginal_img());
    }

    /**
     * Single callback keyed by position, registered through setOnOrderStatusClick.
     */
    public interface OnOrderStatusClick {
        void onBrandClick(int position);
    }

    public OnOrderStatusClick onOrderStatusClick;

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }
}
