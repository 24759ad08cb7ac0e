/*
 * Binds goods records into recycler rows. For each row, convert fetches the views from the holder
 * and fills in the image, the title, the sales count, the remark, the current price and the
 * struck-through market price. It also shows a sell-out badge when store_count is zero. A tap on
 * the cart icon is passed, with the row position, to the listener given to setOnOrderStatusClick,
 * so that setter has to be called before rows are tapped.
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

public class AllGoodsAdapter extends BaseRecyclerAdapter<ALLGoodsBean.DataBean> {
    /**
     * The click handler in convert reads this field when the tap happens, not when the row is
     * bound, so a listener set after binding still receives taps.
     */
    public OnOrderStatusClick onOrderStatusClick;

    public AllGoodsAdapter(Context context, List<ALLGoodsBean.DataBean> dataArray, int layoutId) {
        super(context, dataArray, layoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, ALLGoodsBean.DataBean item, final int position, boolean isScrolling) {
        RoundImageView ivMeat = holder.getView(R.id.iv_meat);
        ImageView tv_sell_out=holder.getView(R.id.tv_sell_out);
        ImageView ivShopCard = holder.getView(R.id.iv_shop_card);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_classfy = holder.getView(R.id.tv_classfy);
        TextView tvSoled=holder.getView(R.id.tv_sale_number);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        // setFlags replaces every paint flag with strike-through plus anti-alias, so the market
        // price is always drawn crossed out.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        MyBitmapUtils.display(ivMeat,item.getOriginal_img());
        // When a non-empty spec list exists, the title adds the first item of the first spec; e.g.
        // name X with first item 500g shows X-500g. That first spec's item_arr must hold at least
        // one entry.
        if(item.getSpec()!=null&&item.getSpec().size()>0){
            tv_title.setText(item.getGoods_name()+"-"+item.getSpec().get(0).getItem_arr().get(0).getItem());
        }else {
            tv_title.setText(item.getGoods_name() );
        }
        // Shown count adds sales_sum and virtual_sales_sum; e.g. 12 and 3 show 已售15件.
        int num=item.getSales_sum()+item.getVirtual_sales_sum();
        tvSoled.setText("已售"+num+"件");
        tv_classfy.setText(item.getGoods_remark());
        // Prices are written as the ￥ sign followed by the raw value from the record.
        tv_price.setText("￥" + item.getShop_price());
        tvOldPrice.setText("￥" + item.getMarket_price());
        // Zero stock shows the badge and any other count hides it, which also clears a badge left
        // over from a recycled row.
        if(item.getStore_count()==0){
            tv_sell_out.setVisibility(View.VISIBLE);
        }else {
            tv_sell_out.setVisibility(View.GONE);
            if(item.getSales_sum()>0){
                tv_sell_out.setVisibility(View.GONE);
            }
        }

        ivShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured as final from this bind, so the callback reports the index
                // the row had when it was last bound.
                onOrderStatusClick.onBrandClick(position);
            }
        });

    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }

    public interface OnOrderStatusClick {
        void onBrandClick(int position);

    }

}
