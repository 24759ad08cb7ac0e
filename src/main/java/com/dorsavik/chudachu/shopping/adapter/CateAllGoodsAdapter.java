/*
 * Binds goods records into category rows. Each row shows the image, title, remark, current price,
 * struck-through market price and a sell-out badge when stock is zero. The title here is the name
 * alone, without a spec suffix or a sales count. Cart taps reach the listener from
 * setOnOrderStatusClick only when the item has stock, so zero-stock rows ignore taps.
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

public class CateAllGoodsAdapter extends BaseRecyclerAdapter<ALLGoodsBean.DataBean> {
    public OnOrderStatusClick onOrderStatusClick;
    public CateAllGoodsAdapter(Context context, List<ALLGoodsBean.DataBean> dataArray, int layoutId) {
        super(context, dataArray, layoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, final ALLGoodsBean.DataBean item, final int position, boolean isScrolling) {
        ImageView tv_sell_out=holder.getView(R.id.tv_sell_out);
        ImageView iv_meat = holder.getView(R.id.iv_meat);
        TextView  tvTitle = holder.getView(R.id.tv_title);
        TextView  tvPrice = holder.getView(R.id.tv_price);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        TextView tv_classfy =holder.getView(R.id.tv_classfy);
        ImageView ivShopCard = holder.getView(R.id.iv_shop_card);
        // Every bind resets all paint flags to strike-through plus anti-alias.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        MyBitmapUtils.display(iv_meat,item.getOriginal_img());
        tvTitle.setText(item.getGoods_name());
        tv_classfy.setText(item.getGoods_remark());
        // Both prices are the ￥ sign followed by the raw value from the record.
        tvPrice.setText("￥" + item.getShop_price());
        tvOldPrice.setText("￥" + item.getMarket_price());
        // item is final and captured, so the stock check runs at tap time against the item bound
        // to this row; e.g. store_count 0 makes the tap do nothing, and 5 forwards the position.
        ivShopCard.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              if(item.getStore_count()!=0){
                                                  onOrderStatusClick.onBrandClick(position);
                                              }

                                          }
                                      });

        // Badge shows for zero stock; with stock it is hidden.
        if(item.getStore_count()==0){
            tv_sell_out.setVisibility(View.VISIBLE);
        }else {
            tv_sell_out.setVisibility(View.GONE);
            if(item.getSales_sum()>0){
                tv_sell_out.setVisibility(View.GONE);
            }
        }
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }

    public interface OnOrderStatusClick {
        void onBrandClick(int position);

    }


}
