/*
 * Binds goods entries into recycler rows: the base adapter calls convert for each visible item,
 * which fills the image, name, remark, current price, struck-through market price and sales count,
 * and toggles a sold-out mark. Taps on the row's card icon are passed out through
 * OnOrderStatusClick with the bound position, so the owner must register a receiver with
 * setOnOrderStatusClick before any row is tapped.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.ALLGoodsBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ShopSpecialAdapter extends BaseRecyclerAdapter<ALLGoodsBean.DataBean> {

    /**
     * Receiver for card-icon taps; convert's click handler calls it directly, so it must be set
     * before the first tap.
     */
    public OnOrderStatusClick onOrderStatusClick;
    public ShopSpecialAdapter(Context context, List<ALLGoodsBean.DataBean> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ALLGoodsBean.DataBean item, final int position, boolean isScrolling) {
        RoundImageView ivGoods = holder.getView(R.id.ivGoods);
        ImageView tv_sell_out = holder.getView(R.id.tv_sell_out);
        TextView tvGoodsName = holder.getView(R.id.tvGoodsName);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        TextView tvPayCount = holder.getView(R.id.tvPayCount);
        TextView tv_remart = holder.getView(R.id.tv_remart);
        ImageView ivShopCard = holder.getView(R.id.iv_special_card);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is named again next to
        // strike-through, and the market price is always drawn crossed out.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        MyBitmapUtils.display(ivGoods, item.getOriginal_img());
        tvGoodsName.setText(item.getGoods_name());
        tv_remart.setText(item.getGoods_remark());
        // The count is real plus virtual sales. For example, sales_sum 20 and virtual_sales_sum 5
        // shows "已售25件".
        int reCount = item.getSales_sum() + item.getVirtual_sales_sum();
        tvPrice.setText("￥" + item.getShop_price());
        tvOldPrice.setText("￥" + item.getMarket_price());
        tvPayCount.setText("已售" + reCount + "件");

        // A new listener is attached on every bind and captures this bind's position, so a
        // recycled view reports the position it was last bound to.
        ivShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderStatusClick.onBrandClick(position);
            }
        });

        // A zero store_count shows the sold-out mark; any stock hides it, on a recycled view too.
        if (item.getStore_count() == 0) {
            tv_sell_out.setVisibility(View.VISIBLE);
        } else {
            tv_sell_out.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier receiver, since only one is held.
     */
    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }

    public interface OnOrderStatusClick {
        void onBrandClick(int positon);
    }
}
