/*
 * Binds one balance change log entry to a list row: its memo, its time, its amount with a sign,
 * and the user's avatar drawn as a circle through MyBitmapUtils.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.BalanceBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

public class BalanceExchangeAdapter extends BaseRecyclerAdapter<BalanceBean.DataBean.MoneyChangeLogBean> {

    Context context;

    public BalanceExchangeAdapter(Context context, List<BalanceBean.DataBean.MoneyChangeLogBean> lists, int id) {
        super(context, lists, id);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, BalanceBean.DataBean.MoneyChangeLogBean item, final int position, boolean isScrolling) {

        TextView integral_change_name = holder.getView(R.id.integral_change_name);
        TextView integral_change_date = holder.getView(R.id.integral_change_date);
        TextView integral_change_number = holder.getView(R.id.integral_change_number);
        HeadImageView ivHead = holder.getView(R.id.iv_head);
        integral_change_name.setText(item.getMemo());
        integral_change_date.setText(item.getAddtime());
        // Income gets a "+" prefix; a withdrawal already carries its "-".
        integral_change_number.setText((item.getChangeamount().startsWith("-") ? "" : "+") + item.getChangeamount());
        MyBitmapUtils.displayCircleImage(ivHead, item.getUser_pic());

    }
}
