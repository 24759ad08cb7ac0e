/*
 * Backs a list of hot-subject rows whose items are Integers, passing context, data and location
 * straight to BaseRecyclerAdapter. convert fetches the row's image, title and number views from
 * the holder by id.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;

import java.util.List;

public class HotSubjectAdapter extends BaseRecyclerAdapter<Integer> {
    public HotSubjectAdapter(Context context, List<Integer> datas, int location) {
        super(context, datas, location);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Integer getmodel, int position, boolean isScrolling) {
        final ImageView hotSubject = holder.getView(R.id.item_hot_subject_img);
        final TextView hotTitle = holder.getView(R.id.item_hot_subject_title);
        final TextView hotNumber = holder.getView(R.id.item_hot_subject_number);
    }
}
