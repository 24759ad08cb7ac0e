/*
 * Binds each new-goods entry to a row showing an image, a name, the current price, a
 * struck-through market price, a sales count and a sold-out badge that appears only when stock is
 * zero. A tap on the row's card icon is passed on as the row position to the OnOrderStatusClick
 * set through setOnOrderStatusClick.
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
import com.dorsavik.chudachu.shopping.bean.ShopCityBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class HomeSpecialAdapter extends BaseRecyclerAdapter<ShopCityBean.DataBean.NewGoodsListBean> {
    public OnOrderStatusClick onOrderStatusClick;
    /**
     * Item count taken once at construction; it does not follow later changes to the list.
     */
    int size;

    public HomeSpecialAdapter(Context context, List<ShopCityBean.DataBean.NewGoodsListBean> data, int layoutResId) {
        super(context, data, layoutResId);
        size = data.size();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ShopCityBean.DataBean.NewGoodsListBean item, int position, boolean isScrolling) {
        // Copied into a final local so the click listener below reports the position this row was
        // bound with.
        final int layoutPosition = position;
        RoundImageView ivGoods = holder.getView(R.id.ivGoods);
        TextView tvGoodsName = holder.getView(R.id.tvGoodsName);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        TextView tvPayCount = holder.getView(R.id.tvPayCount);
        TextView tv_end = holder.getView(R.id.tv_end);
        ImageView ivShopCard = holder.getView(R.id.iv_special_card);
        ImageView iv_no_cout = holder.getView(R.id.tv_sell_out);
        // setFlags replaces the whole flag set, so anti-aliasing is passed together with the
        // strike-through line.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        MyBitmapUtils.display(ivGoods, item.getOriginal_img());
        tvGoodsName.setText(item.getGoods_name());
        tvPrice.setText("￥" + item.getShop_price());
        tvOldPrice.setText("￥" + item.getMarket_price());
        tvPayCount.setText("已售" + item.getSales_sum() + "件");
        ivShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener stored by setOnOrderStatusClick, so one must be registered
                // before a card icon is tapped.
                onOrderStatusClick.onBrandClick(layoutPosition);
            }
        });
        //是否售罄判断
        if (item.getStore_count() == 0) {
            // Both branches set visibility, so a recycled row that showed the badge hides it again
            // when bound to an item with stock left.
            iv_no_cout.setVisibility(View.VISIBLE);

        } else {
            iv_no_cout.setVisibility(View.GONE);
        }
    }

    //按钮点击事件
    public interface OnOrderStatusClick {
        /**
         * Receives the adapter position of the row whose card icon was tapped.
         */
        void onBrandClick(int position);
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;

    }
}
