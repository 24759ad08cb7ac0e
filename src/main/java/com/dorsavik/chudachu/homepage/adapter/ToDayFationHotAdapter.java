/*
 * Backs a list of today's hot rows whose items are Integers, passing context, data and location to
 * BaseRecyclerAdapter. convert looks up the row's like, name, time, title and type text views and
 * its HeadImageView by id.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

public class ToDayFationHotAdapter extends BaseRecyclerAdapter<Integer>{

    public ToDayFationHotAdapter(Context context, List<Integer> datas, int location) {
        super(context, datas, location);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Integer getmodel, int position, boolean isScrolling) {
         final TextView dianzan=holder.getView(R.id.item_today_fation_hot_dianzan);
         final TextView name=holder.getView(R.id.item_today_fation_hot_name);
         final TextView time=holder.getView(R.id.item_today_fation_hot_time);
         final TextView title=holder.getView(R.id.item_today_fation_hot_title);
         final TextView type=holder.getView(R.id.item_today_fation_hot_type);
         // The head image uses the app's HeadImageView widget rather than a plain ImageView, so
         // the target variable must be declared with that type.
         final HeadImageView headImg=holder.getView(R.id.item_today_fation_hot_head_img);
    }
}
