/*
 * Shows health topics in a recycler list. For each HealthTopicBean.HealthTopicDataBean, convert
 * puts the topic logo into a RoundImageView and the topic title into a TextView, while list
 * storage and row creation stay in BaseRecyclerAdapter.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.HealthTopicBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class HealthAdapter extends BaseRecyclerAdapter<HealthTopicBean.HealthTopicDataBean>  {

    public HealthAdapter(Context context, List<HealthTopicBean.HealthTopicDataBean> list, int layoutId) {
        super(context, list, layoutId);
    }
    @Override
    public void convert(final BaseRecyclerHolder holder, final HealthTopicBean.HealthTopicDataBean item, int position, boolean isScrolling) {


        // The cast requires the layout's health_list_choise_img view to be a RoundImageView. Any
        // other view type there throws ClassCastException when a row is bound.
        RoundImageView health_list_choise_img= (RoundImageView) holder.getView(R.id.health_list_choise_img);
        TextView health_list_title= (TextView) holder.getView(R.id.health_list_title);


        MyBitmapUtils.display(health_list_choise_img, item.getTopic_logo());
        health_list_title.setText(item.getTopic_title());

    }

}
