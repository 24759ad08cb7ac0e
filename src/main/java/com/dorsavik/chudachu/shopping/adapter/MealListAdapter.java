/*
 * Binds each goods entry of a meal list to a row with an image, a name, a remark, the current
 * price and a struck-through market price, each taken from the bean unchanged. The currency-sign
 * prefix on both prices is added here, not taken from the data.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class MealListAdapter extends BaseRecyclerAdapter<ALLGoodsBean.DataBean> {
    public OnOrderStatusClick onOrderStatusClick;


    public MealListAdapter(Context context, List<ALLGoodsBean.DataBean> data, int layoutResId) {
        super(context, data, layoutResId);
    }
    @Override
    public void convert(BaseRecyclerHolder holder, ALLGoodsBean.DataBean item, int position, boolean isScrolling) {
        RoundImageView ivGoods = holder.getView(R.id.item_meal_img);
        TextView tvGoodsName = holder.getView(R.id.item_name_tv);
        TextView tvPrice = holder.getView(R.id.item_price_tv);
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        TextView tvRemart = holder.getView(R.id.tv_remart_item);


        MyBitmapUtils.display(ivGoods, item.getOriginal_img());
        tvGoodsName.setText(item. getGoods_name());
        tvRemart.setText(item. getGoods_remark());
        tvPrice.setText("￥" + item. getShop_price());
        tvOldPrice.setText("￥" +item. getMarket_price());
        // setFlags replaces the whole flag set rather than adding to it, so anti-aliasing is
        // passed again with the strike-through line.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);



    }
    //按钮点击事件
    public interface OnOrderStatusClick {
        /**
         * Implemented by the caller and stored in the public onOrderStatusClick field through
         * setOnOrderStatusClick.
         */
        void onBrandClick(int position);
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;

    }
}
