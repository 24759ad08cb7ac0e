/*
 * Lists the items that can be exchanged for points. Each
 * IntegralExchangeBean.IntegralExchangeDataBean row shows its image, its name and its point price,
 * and BaseRecyclerAdapter holds the list and calls convert for each row.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.IntegralExchangeBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * 兑换列表
 */

public class IntegralExchangeAdapter  extends BaseRecyclerAdapter<IntegralExchangeBean.IntegralExchangeDataBean>{

    public IntegralExchangeAdapter(Context context, List<IntegralExchangeBean.IntegralExchangeDataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final IntegralExchangeBean.IntegralExchangeDataBean item, int position, boolean isScrolling) {

        ImageView integral_exchange_img=(ImageView) holder.getView(R.id.integral_exchange_img);
        TextView integral_exchange_name=(TextView) holder.getView(R.id.integral_exchange_name);
        TextView integral_exchange_number=(TextView) holder.getView(R.id.integral_exchange_number);

        MyBitmapUtils.display(integral_exchange_img, item.getImage());
        integral_exchange_name.setText(item.getName());
        // Prefixing an empty string turns the point value into a String. That way setText uses its
        // text overload rather than the setText(int) form, which looks up a string resource id.
        integral_exchange_number.setText(""+item.getShop_integral());
    }
}
