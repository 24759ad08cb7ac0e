/*
 * Binds a team member row: the nickname, the time, and the member's invite code placed in the
 * number slot in dark gray, with the avatar drawn as a circle.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.ManageGroupBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

public class ManageGroupAdapter extends BaseRecyclerAdapter<ManageGroupBean.DataBean.TeamUserBean> {

    Context context;

    public ManageGroupAdapter(Context context, List<ManageGroupBean.DataBean.TeamUserBean> lists, int id) {
        super(context, lists, id);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ManageGroupBean.DataBean.TeamUserBean item, final int position, boolean isScrolling) {

        TextView integral_change_name = holder.getView(R.id.integral_change_name);
        TextView integral_change_date = holder.getView(R.id.integral_change_date);
        TextView integral_change_number = holder.getView(R.id.integral_change_number);
        // The color is set on every bind, so a recycled row always shows the invite code in
        // #333333.
        integral_change_number.setTextColor(Color.parseColor("#333333"));
        HeadImageView ivHead = holder.getView(R.id.iv_head);
        integral_change_name.setText(item.getUser_nick());
        integral_change_date.setText(item.getTime());
        integral_change_number.setText(item.getInvite_code());
        MyBitmapUtils.displayCircleImage(ivHead, item.getUser_pic());

    }
}
