/*
 * Binds one new-follower notification row per MsgNewFansDataBean, showing the follower's avatar
 * and nickname beside a fixed line of text. The base adapter calls convert for each position,
 * using a holder built from the layout passed to the constructor.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.MsgNewFansBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class MsgNewFansAdapter extends BaseRecyclerAdapter<MsgNewFansBean.MsgNewFansDataBean> {
    public MsgNewFansAdapter(Context context, List<MsgNewFansBean.MsgNewFansDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, MsgNewFansBean.MsgNewFansDataBean mData, int position, boolean isScrolling) {
        ImageView item_msg_new_fans_head=holder.getView(R.id.item_msg_new_fans_head);
        TextView item_msg_new_fans_name=holder.getView(R.id.item_msg_new_fans_name);
        TextView item_msg_new_fans_content=holder.getView(R.id.item_msg_new_fans_content);
        TextView item_msg_new_fans_time=holder.getView(R.id.item_msg_new_fans_time);
        MyBitmapUtils.display(item_msg_new_fans_head,mData.getUser_pic());
        item_msg_new_fans_name.setText(mData.getUser_nick());
        // The content line is the same constant string for every row, and no bean field goes into
        // it.
        item_msg_new_fans_content.setText("关注了你");
    }
}
