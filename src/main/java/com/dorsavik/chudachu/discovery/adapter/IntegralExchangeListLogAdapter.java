/*
 * Shows the points change log, with each row giving the change's memo, its time and a signed
 * amount colored by direction. The Context is stored so that convert can read color resources.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.IntegralExchangeListLogBean;

import java.util.List;

/**
 * 兑换列表
 */

public class IntegralExchangeListLogAdapter extends BaseRecyclerAdapter<IntegralExchangeListLogBean.IntegralExchangeListLogDataBean> {
    Context context;

    public IntegralExchangeListLogAdapter(Context context, List<IntegralExchangeListLogBean.IntegralExchangeListLogDataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final IntegralExchangeListLogBean.IntegralExchangeListLogDataBean item, int position, boolean isScrolling) {


        TextView integral_change_name= (TextView) holder.getView(R.id.integral_change_name);
        TextView integral_change_date= (TextView) holder.getView(R.id.integral_change_date);
        TextView integral_change_number= (TextView) holder.getView(R.id.integral_change_number);
        integral_change_name.setText(item.getMemo());
        integral_change_date.setText(item.getAddtime());
        // Only amounts above zero get a "+" and the text_red color, so 5 shows as "+5积分" in red.
        // Zero and negative amounts keep their own sign or none and use green_2, so -3 shows as
        // "-3积分" and 0 shows as "0积分".
        if (item.getChangepoints()>0){
            integral_change_number.setText("+"+item.getChangepoints()+"积分");
            integral_change_number.setTextColor(context.getResources().getColor(R.color.text_red));
        }else {
            integral_change_number.setText(""+item.getChangepoints()+"积分");
            integral_change_number.setTextColor(context.getResources().getColor(R.color.green_2));

        }
    }
}
