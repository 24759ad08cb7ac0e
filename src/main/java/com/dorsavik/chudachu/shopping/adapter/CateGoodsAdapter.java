/*
 * Binds goods records into recycler rows. Each row shows the image, remark, a title with its spec,
 * combined real and virtual sales, the current price, the struck-through market price, and a
 * sell-out badge when stock is zero. Every cart tap is passed with its row position to the
 * listener from setOnOrderStatusClick, with no stock check.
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

public class CateGoodsAdapter extends BaseRecyclerAdapter<ALLGoodsBean.DataBean> {
    public OnOrderStatusClick onOrderStatusClick;

    public CateGoodsAdapter(Context context, List<ALLGoodsBean.DataBean> dataArray, int layoutId) {
        super(context, dataArray, layoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, ALLGoodsBean.DataBean item, final int position, boolean isScrolling) {
        ImageView ivMeat = holder.getView(R.id.iv_meat);
        ImageView tv_sell_out=holder.getView(R.id.tv_sell_out);
        ImageView ivShopCard = holder.getView(R.id.iv_shop_card);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        TextView tv_classfy = holder.getView(R.id.tv_classfy);
        TextView tvSoled=holder.getView(R.id.tv_sale_number);
        tv_classfy.setText(item.getGoods_remark());
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        MyBitmapUtils.display(ivMeat,item.getOriginal_img());
        // spec must be a non-null list here. When it is non-empty, the first spec's item_arr must
        // hold at least one entry, because its first item is appended to the name.
        if(item.getSpec().size()>0){
            tv_title.setText(item.getGoods_name()+"-"+item.getSpec().get(0).getItem_arr().get(0).getItem());
        }else {
            tv_title.setText(item.getGoods_name() );
        }
        // e.g. sales_sum 7 and virtual_sales_sum 0 give a count of 7.
        int num=item.getSales_sum()+item.getVirtual_sales_sum();
        tvSoled.setText("已售"+num+"件");
        tv_price.setText("￥" + item.getShop_price());
        tvOldPrice.setText("￥" + item.getMarket_price());
        // The listener is read when the tap happens, so it must be set before the user taps a cart
        // icon.
        ivShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOrderStatusClick.onBrandClick(position);
            }
        });
        // Visibility is set in both branches so a recycled row does not keep a stale badge.
        if(item.getStore_count()==0){
            tv_sell_out.setVisibility(View.VISIBLE);
        }else {
            tv_sell_out.setVisibility(View.GONE);
        }

    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }

    public interface OnOrderStatusClick {
        void onBrandClick(int position);

    }

}
