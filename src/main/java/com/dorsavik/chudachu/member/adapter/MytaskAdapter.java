/*
 * Shows the user's tasks, one row per MytaskDataBean, with the reward points, a description and a
 * marker image whose visibility follows the task status.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.MytaskBean;

import java.util.List;

public class MytaskAdapter extends BaseRecyclerAdapter<MytaskBean.MytaskDataBean> {
    public MytaskAdapter(Context context, List<MytaskBean.MytaskDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, MytaskBean.MytaskDataBean mData, int position, boolean isScrolling) {
        ImageView item_my_task_img=holder.getView(R.id.item_my_task_img);
        TextView item_my_task_number=holder.getView(R.id.item_my_task_number);
        TextView item_my_task_title=holder.getView(R.id.item_my_task_title);
        item_my_task_number.setText(mData.getReward_points()+"");
        item_my_task_title.setText(mData.getDes());
        // The marker is shown only when task_status equals 3, and any other value hides it.
        // Setting visibility in both branches keeps a recycled row from showing the previous
        // task's marker.
        if (mData.getTask_status()==3){
            item_my_task_img.setVisibility(View.VISIBLE);
        }else {
            item_my_task_img.setVisibility(View.GONE);
        }
    }
}
