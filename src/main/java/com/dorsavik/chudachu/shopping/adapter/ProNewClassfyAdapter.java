/*
 * Binds each goods item of a category listing into a recycler row, showing its image, name,
 * remark, current and struck-through prices, and a combined sold count. The base adapter calls
 * convert with the item and its position. Each call replaces the row's listeners, so a recycled
 * row always acts on its current item. Tapping the row opens the detail screen. Tapping the cart
 * icon reports the position to the listener set through setOnOrderStatusClick, but only for goods
 * whose stock count is not zero.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.shopping.bean.ProClassBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * 商品的适配器
 */
public class ProNewClassfyAdapter extends BaseRecyclerAdapter<ProClassBean.DataBean.GoodsBean> {
    /**
     * Kept here so the click listeners can build and start the detail Intent.
     */
    Context context;

    public ProNewClassfyAdapter(Context context, List<ProClassBean.DataBean.GoodsBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final ProClassBean.DataBean.GoodsBean item, final int position, boolean isScrolling) {
        ImageView ivMeat = holder.getView(R.id.iv_meat);
        ImageView tv_sell_out = holder.getView(R.id.tv_sell_out);
        ImageView ivShopCard = holder.getView(R.id.iv_shop_card);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        TextView tv_classfy = holder.getView(R.id.tv_classfy);
        TextView tvSoled = holder.getView(R.id.tv_sale_number);
        LinearLayout ll_layout = holder.getView(R.id.ll_layout);
        tv_classfy.setText(item.getGoods_remark());
        //中划线
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        /** 给控件绑定数据 */
        //加载商品图片
        MyBitmapUtils.display(ivMeat, item.getOriginal_img());
        //商品标题
        tv_title.setText(item.getGoods_name());

        // The sold figure adds real and virtual sales, e.g. 12 sold plus 30 virtual shows "已售42件".
        int num = item.getSales_sum() + item.getVirtual_sales_sum();
        tvSoled.setText("已售" + num + "件");
        //显示当前价格
        tv_price.setText("￥" + item.getShop_price());
        //中划线价格
        tvOldPrice.setText("￥" + item.getMarket_price());
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDeatilActivity.class);
                intent.putExtra("goodId", item.getGoods_id());
                intent.putExtra("goodName", item.getGoods_name());
                // Only out-of-stock goods get a "noCount" extra of "0"; goods with stock open the
                // detail screen without that extra.
                if (item.getStore_count() == 0) {
                    intent.putExtra("noCount", "0");
                }
                context.startActivity(intent);

            }
        });
        ivShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cart taps on out-of-stock goods are dropped, so the listener only ever receives
                // positions of goods with stock.
                if (item.getStore_count() != 0) {
                    onOrderStatusClick.onBrandClick(position);
                }

            }
        });
        // Both branches set visibility because a recycled row would otherwise keep the previous
        // item's badge state.
        if (item.getStore_count() == 0) {
            tv_sell_out.setVisibility(View.VISIBLE);
        } else {
            tv_sell_out.setVisibility(View.GONE);
        }
    }

    /**
     * Receives cart-icon taps and is called directly, so it must be set through
     * setOnOrderStatusClick before a cart tap on a stocked item.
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
