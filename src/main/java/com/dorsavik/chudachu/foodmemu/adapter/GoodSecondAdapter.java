/*
 * Shows the goods linked to one ingredient as cards inside a nested RecyclerView, each with an
 * image, title, remark and price. Tapping a card opens the goods detail screen with the goods id,
 * and sold-out goods get an extra noCount marker. Tapping the cart icon reports the card position
 * to OnOrderStatusClick, which DetailZhuliaoAdapter registers so it can filter out sold-out goods
 * before forwarding.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.bean.MenuMainFootBean;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class GoodSecondAdapter extends BaseRecyclerAdapter<MenuMainFootBean.AssociatedGoodsBean> {
    Context context;
    public GoodSecondAdapter(Context context, List<MenuMainFootBean.AssociatedGoodsBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final MenuMainFootBean.AssociatedGoodsBean item, final int position, boolean isScrolling) {
        ImageView ivMeat = (ImageView) holder.getView(R.id.iv_meat);
        ImageView iv_shop_card = (ImageView) holder.getView(R.id.iv_shop_card);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tvSoled = (TextView) holder.getView(R.id.tv_sale_number);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_layout);
        // The image is loaded only when its URL is non-null.
        if (item.getOriginal_img()!=null){
            MyBitmapUtils.display(ivMeat,item.getOriginal_img());
        }
        // The title joins the goods name and the first item of the first spec with a dash; for
        // example, a name and an item "500g" give "name-500g". The spec list and that spec's
        // item_arr must both be non-empty.
        tv_title.setText(item.getGoods_name()+"-"+item.getSpec().get(0).getItem_arr().get(0).getItem());
        tvSoled.setText(item.getGoods_remark());
        tv_price.setText(item.getShop_price());

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传递商品ID
                Intent intent=new Intent(context, GoodsDeatilActivity.class);
                intent.putExtra("goodId",item.getGoods_id());
                // Only a store count of exactly 0 adds noCount="0", so the detail screen can tell
                // sold-out goods apart by whether the extra is present.
                if (item.getStore_count()==0){
                    intent.putExtra("noCount","0");
                }
                context.startActivity(intent);
            }
        });
        iv_shop_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the card's index in this nested list, and the listener must be
                // set before the icon is tapped.
                onOrderStatusClick.onBrandClick(position);
            }
        });
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }
    public OnOrderStatusClick onOrderStatusClick;
    /**
     * Receives only the goods index; the enclosing adapter adds the ingredient row index when it
     * forwards the tap.
     */
    public interface OnOrderStatusClick{
        void onBrandClick(int position);
    }
}
