/*
 * Binds goods cards that show an image, name, remark, current price, struck-through market price,
 * sold count and a sold-out mark. Taps on the card icon are forwarded to a registered listener
 * along with the row position.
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

public class CityGoodsAlllAdapter extends BaseRecyclerAdapter<ALLGoodsBean.DataBean> {


    public CityGoodsAlllAdapter(Context context, List<ALLGoodsBean.DataBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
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
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
        // market price is always drawn crossed out.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        MyBitmapUtils.display(ivGoods, item.getOriginal_img());
        tvGoodsName.setText(item.getGoods_name());
        tv_remart.setText(item.getGoods_remark());
        // The sold figure is real plus virtual sales. For example, 12 sold and 5 virtual shows 已售17件.
        int reCount = item.getSales_sum() + item.getVirtual_sales_sum();
        // Prices are shown exactly as the bean returns them, prefixed with the yuan sign and with
        // no number formatting.
        tvPrice.setText("￥" + item.getShop_price());
        tvOldPrice.setText("￥" + item.getMarket_price());
        tvPayCount.setText("已售" + reCount + "件");

        // The listener is read only when the icon is tapped, so setOnOrderStatusClick must have
        // been called by then. The position passed is the one this row was bound at.
        ivShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             onOrderStatusClick.onBrandClick(position);
            }
        });

        // Zero stock shows the sold-out mark. It is hidden whenever there is stock.
        if (item.getStore_count()==0){
            tv_sell_out.setVisibility(View.VISIBLE);
        }else {
            tv_sell_out.setVisibility(View.GONE);
        }
    }


    /**
     * Implemented by the screen that uses this adapter, to learn which row's icon was tapped.
     */
    public interface OnOrderStatusClick {

        void onBrandClick(int position);

    }

    /**
     * Set through setOnOrderStatusClick and null until then.
     */
    public OnOrderStatusClick onOrderStatusClick;

    public void setOnOrderStatusClick(OnOrderStatusClick mSetOnOrderStatusClick) {
        this.onOrderStatusClick = mSetOnOrderStatusClick;
    }

}
