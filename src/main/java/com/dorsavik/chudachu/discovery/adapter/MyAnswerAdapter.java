/*
 * Lists answer entries: for each MyAnswerBean.data.answer_listBean, convert fills a title, the
 * content text and three numeric counters. All binding happens in convert, and the constructor
 * only forwards to BaseRecyclerAdapter.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.MyAnswerBean;

import java.util.List;

public class MyAnswerAdapter extends BaseRecyclerAdapter<MyAnswerBean.data.answer_listBean> {


    public MyAnswerAdapter(Context context, List<MyAnswerBean.data.answer_listBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final MyAnswerBean.data.answer_listBean item, int position, boolean isScrolling) {

        TextView my_answer_title = (TextView) holder.getView(R.id.my_answer_title);
        TextView my_answer_content = (TextView) holder.getView(R.id.my_answer_content);
        TextView my_answer_butm_1 = (TextView) holder.getView(R.id.my_answer_butm_1);
        TextView my_answer_butm_2 = (TextView) holder.getView(R.id.my_answer_butm_2);
        TextView my_answer_butm_3 = (TextView) holder.getView(R.id.my_answer_butm_3);

        my_answer_title.setText(item.getTitle());
        my_answer_content.setText(item.getContent());
        // The three bottom labels take the view count, the answer count and the reward points, in
        // that order. Joining each with "" yields a String, which keeps setText from treating the
        // number as a resource id.
        my_answer_butm_1.setText(""+item.getView_count());
        my_answer_butm_2.setText(""+item.getAnswer_count());
        my_answer_butm_3.setText(""+item.getReward_points());

    }
}
