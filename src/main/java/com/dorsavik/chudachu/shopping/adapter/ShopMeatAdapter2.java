/*
 * Binds goods into recycler rows with an image, name, remark, current price and struck-through
 * market price. It has no sold-out image and no tap handler on the whole row. The only click is on
 * the iv_special_card image, which passes the row position to the OnOrderStatusClick listener.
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

public class ShopMeatAdapter2 extends BaseRecyclerAdapter<ShopCityBean.DataBean.CategoryMarketBean.GoodsBean> {

    /**
     * Assigned through setOnOrderStatusClick. It must be non-null before the card image is tapped,
     * because onClick calls it directly.
     */
    public OnOrderStatusClick onOrderStatusClick;

    public ShopMeatAdapter2(Context context, List<ShopCityBean.DataBean.CategoryMarketBean.GoodsBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ShopCityBean.DataBean.CategoryMarketBean.GoodsBean item, final int position, boolean isScrolling) {
        RoundImageView ivMeat = (RoundImageView) holder.getView(R.id.ivGoods);
        TextView tv_title = (TextView) holder.getView(R.id.tvGoodsName);
        TextView tv_classfy = (TextView) holder.getView(R.id.tv_remart);
        TextView tv_price = (TextView) holder.getView(R.id.tvPrice);
        TextView tvOldPrice = (TextView) holder.getView(R.id.tvOldPrice);
        ImageView iv_page_card = (ImageView) holder.getView(R.id.iv_special_card);

        MyBitmapUtils.display(ivMeat, item.getOriginal_img());

        // ANTI_ALIAS_FLAG is included because setFlags overwrites every flag the paint already
        // had, not just the strike-through one.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        tv_title.setText(item.getGoods_name());
        tv_classfy.setText(item.getGoods_remark());
        tv_price.setText("￥" + item.getShop_price());
        tvOldPrice.setText("￥" + item.getMarket_price());

        // position is captured as final when the row is bound, so the callback reports the index
        // from bind time. A row that moves without being bound again reports its old index.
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
