/*
 * Binds goods into recycler rows with an image, name, remark, current price, struck-through market
 * price, and a sold-out image when stock is zero. Tapping the row opens GoodsDeatilActivity for
 * that goods id. Tapping the iv_special_card image reports the row position to the
 * OnOrderStatusClick listener given through setOnOrderStatusClick.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.shopping.bean.ShopCityBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ShopMeatAdapter extends BaseRecyclerAdapter<ShopCityBean.DataBean.CategoryMarketBean.GoodsBean> {

    /**
     * Must be set through setOnOrderStatusClick before the card image is tapped, because the click
     * handler calls it without checking for null.
     */
    public OnOrderStatusClick onOrderStatusClick;
    Context context;
    /**
     * Holds the list length taken at construction; later changes to the list do not update it.
     */
    int size;

    public ShopMeatAdapter(Context context, List<ShopCityBean.DataBean.CategoryMarketBean.GoodsBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);

        this.context = context;
        this.size = list.size();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ShopCityBean.DataBean.CategoryMarketBean.GoodsBean item, final int position, boolean isScrolling) {
        RoundImageView ivMeat = (RoundImageView) holder.getView(R.id.ivGoods);
        TextView tv_title = (TextView) holder.getView(R.id.tvGoodsName);
        TextView tv_classfy = (TextView) holder.getView(R.id.tv_remart);
        ImageView iv_no_cout = (ImageView) holder.getView(R.id.tv_sell_out);
        TextView tv_price = (TextView) holder.getView(R.id.tvPrice);
        TextView tvOldPrice = (TextView) holder.getView(R.id.tvOldPrice);
        ImageView iv_page_card = (ImageView) holder.getView(R.id.iv_special_card);

        MyBitmapUtils.display(ivMeat, item.getOriginal_img());

        // setFlags replaces the paint's whole flag set, so anti-aliasing is listed together with
        // strike-through to keep it.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        tv_title.setText(item.getGoods_name());
        tv_classfy.setText(item.getGoods_remark());
        tv_price.setText("￥" + item.getShop_price());
        tvOldPrice.setText("￥" + item.getMarket_price());

        // Only a store count of exactly zero shows the sold-out image. Any other value hides it
        // with GONE, so it takes no space in the row.
        if (item.getStore_count() == 0) {
            iv_no_cout.setVisibility(View.VISIBLE);
        } else {
            iv_no_cout.setVisibility(View.GONE);
        }

        holder.getView(R.id.rl_list_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDeatilActivity.class);
                intent.putExtra("goodId", item.getGoods_id());
                // The "noCount" extra is added only for zero stock, so the detail screen gets it
                // as "0" or not at all, next to the "goodId" extra.
                if (item.getStore_count() == 0) {
                    intent.putExtra("noCount", "0");
                }
                context.startActivity(intent);
            }
        });

        iv_page_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
