/*
 * Binds each directly referred user to a row showing the nickname, the registration time and two
 * bonus amounts, the direct and the between contribution bonus, taken from the bean unchanged.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.InviteDetaiListlBean;

import java.util.List;

public class InviteCoinDetailAdapter extends BaseRecyclerAdapter<InviteDetaiListlBean.DataBean.DirectUsersBean> {

    public InviteCoinDetailAdapter(Context context, List<InviteDetaiListlBean.DataBean.DirectUsersBean> data, int layoutResId) {
        super(context, data, layoutResId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, InviteDetaiListlBean.DataBean.DirectUsersBean item, int position, boolean isScrolling) {
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_data = holder.getView(R.id.tv_data);
        TextView tv_copy_num1 = holder.getView(R.id.tv_copy_num1);//直推
        TextView tv_copy_num2 = holder.getView(R.id.tv_copy_num2);//隔推
        tv_name.setText(item.getUser_nick());
        tv_data.setText(item.getUser_registertime());
        // Joining with an empty string turns each bonus into text, so setText gets a character
        // sequence whatever the bonus value's type is.
        tv_copy_num2.setText("" + item.getBetween_contribute_bonus());
        tv_copy_num1.setText("" + item.getDirect_contribute_bonus());

    }


}
