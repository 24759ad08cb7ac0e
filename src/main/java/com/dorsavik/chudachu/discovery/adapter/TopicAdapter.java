/*
 * Binds one topic article to a row showing its title, its article_rq number and its collect count,
 * with no click handling of its own.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.TopicBean;

import java.util.List;

public class TopicAdapter extends BaseRecyclerAdapter<TopicBean.TopicDataBean> {

    public TopicAdapter(Context context, List<TopicBean.TopicDataBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final TopicBean.TopicDataBean item, int position, boolean isScrolling) {




        /**
         * 副标题栏
         */

        TextView item_topic_text = (TextView) holder.getView(R.id.item_topic_text);
        TextView item_topic_see = (TextView) holder.getView(R.id.item_topic_see);
        TextView item_topic_like = (TextView) holder.getView(R.id.item_topic_like);

        item_topic_text.setText(item.getArticle_title());
        // Appending an empty string turns the numbers into strings, so setText shows the value
        // instead of looking it up as a resource id.
        item_topic_see.setText(item.getArticle_rq()+"");
        item_topic_like.setText(item.getCollect_count()+"");

    }

}
