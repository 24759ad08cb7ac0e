/*
 * Binds recommended goods into recycler rows with the name, current price and struck-through
 * market price, and forwards cart-icon taps as the row position. The listener is registered
 * through setOnOrderStatusClick. Unlike the other goods adapters here, this one loads no image,
 * shows no stock badge and forwards taps without any stock check.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.GoodCataBean;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * 商品的适配器
 */
public class RecomGoodsAdapter extends BaseRecyclerAdapter<GoodCataBean.DataBean> {

    public RecomGoodsAdapter(Context context, List<GoodCataBean.DataBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final GoodCataBean.DataBean item, final int position, boolean isScrolling) {
        RoundImageView ivMeat = holder.getView(R.id.iv_meat);
        ImageView ivShopCard = holder.getView(R.id.iv_shop_card);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        //中划线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        /** 给控件绑定数据 */
        //商品标题
        tv_title.setText(item.getGoods_name());
        Log.i("AAA", "convert: " + item.getGoods_name());
        //显示当前价格
        tv_price.setText("￥" + item.getShop_price());
        //中划线价格
        tvOldPrice.setText("￥" + item.getMarket_price());
        // The position is the one captured when the row was bound, and it is passed on for every
        // tap regardless of stock.
        ivShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOrderStatusClick.onBrandClick(position);
            }
        });
    }

    /**
     * Called directly from the cart click, so it must be set through setOnOrderStatusClick before
     * the first tap.
     */
    public OnOrderStatusClick onOrderStatusClick;

    //商铺
    public interface OnOrderStatusClick {
        void onBrandClick(int position);
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }

}
