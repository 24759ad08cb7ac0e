/*
 * Binds each entry of a points-exchange list into a recycler row showing its image, its name and
 * its getShop_integral value.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.IntegralExchangeBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ShopIntegralAdapter extends BaseRecyclerAdapter<IntegralExchangeBean.IntegralExchangeDataBean> {

    public ShopIntegralAdapter(Context context, List<IntegralExchangeBean.IntegralExchangeDataBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, IntegralExchangeBean.IntegralExchangeDataBean item, int position, boolean isScrolling) {

        RoundImageView ivMeat = (RoundImageView) holder.getView(R.id.integral_exchange_img);
        TextView tv_title = (TextView) holder.getView(R.id.integral_exchange_name);
        TextView tv_classfy = (TextView) holder.getView(R.id.integral_exchange_number);

        // The image is loaded from the item's image URL by MyBitmapUtils into the rounded image
        // view.
        MyBitmapUtils.display(ivMeat, item.getImage());
        tv_title.setText(item.getName());
        // Appending "" turns whatever getShop_integral returns into text, so 200 becomes "200" and
        // the string form of setText is used.
        tv_classfy.setText(item.getShop_integral() + "");
    }
}
