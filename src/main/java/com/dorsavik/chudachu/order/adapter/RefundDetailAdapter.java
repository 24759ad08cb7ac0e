/*
 * Binds the goods of a refund detail to recycler rows; the shared BaseRecyclerAdapter calls
 * convert for each position with that position's GoodsBean. Each call fills the image, name, spec,
 * price and quantity, and adds no click handling.
 */
package com.dorsavik.chudachu.order.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.order.bean.RefundDetailBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class RefundDetailAdapter extends BaseRecyclerAdapter<RefundDetailBean.DataBean.GoodsBean> {
    public RefundDetailAdapter(Context context, List<RefundDetailBean.DataBean.GoodsBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }


    @Override
    public void convert(BaseRecyclerHolder holder, RefundDetailBean.DataBean.GoodsBean goodsBean, int position, boolean isScrolling) {
        ImageView imageView = holder.getView(R.id.shopcar_img);
        TextView title = holder.getView(R.id.shopcar_title);
        TextView atr = holder.getView(R.id.shopcar_attr);
        TextView totalPrice = holder.getView(R.id.tv_shopcar_totalprice);
        TextView tv_num = holder.getView(R.id.tvNum);
        // Every field is written on each bind, so a reused row view does not keep an earlier
        // item's text; the quantity shows as "X 2" for 2 units.
        tv_num.setText("X "+goodsBean.getGoods_num());
        title.setText(goodsBean.getGoods_name());
        atr.setText(goodsBean.getSpec_key_name());
        totalPrice.setText("￥"+goodsBean.getGoods_price());
        MyBitmapUtils.display(imageView,goodsBean.getOriginal_img());
    }
}
