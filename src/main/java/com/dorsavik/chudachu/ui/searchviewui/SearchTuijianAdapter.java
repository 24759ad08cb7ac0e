/*
 * Recycler adapter over strings built on BaseRecyclerAdapter: convert writes each item into
 * item_search_tuijian_tv and makes the whole item_search_tuijian_root row report its position to
 * the registered listener when tapped.
 */
package com.dorsavik.chudachu.ui.searchviewui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;

import java.util.List;

public class SearchTuijianAdapter extends BaseRecyclerAdapter<String> {
    onClickListener onClickListener;

    public SearchTuijianAdapter(Context context, List<String> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, String item, final int position, boolean isScrolling) {
        TextView item_search_tuijian_tv=holder.getView(R.id.item_search_tuijian_tv);
        ViewGroup item_search_tuijian_root=holder.getView(R.id.item_search_tuijian_root);
        item_search_tuijian_tv.setText(item);


        // A fresh click listener is attached on every bind and captures that bind's position; the
        // field is read at click time, so setOnckListener must be called before any row is tapped.
        item_search_tuijian_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClickListener(position);
            }
        });
    }

    public void setOnckListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }



    public interface onClickListener {
        void onClickListener(int position);
    }
}
