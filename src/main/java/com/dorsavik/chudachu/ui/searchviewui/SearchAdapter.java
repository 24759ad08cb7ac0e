/*
 * Adapter over a list of strings built on MyAdapter: for each row, convert writes the item into
 * the row's text_seartch TextView. A listener taking an int position can be registered through
 * setOnDeledeLister and is kept in a field.
 */
package com.dorsavik.chudachu.ui.searchviewui;

import android.content.Context;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;

import java.util.List;

public class SearchAdapter extends MyAdapter<String> {
    onDeledeLister onDeledeLister;

    public SearchAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, String item, final int position) {
        final TextView text_seartch = (TextView) holder.getView(R.id.text_seartch);
        text_seartch.setText(item);
    }

    public void setOnDeledeLister(onDeledeLister onDeledeLister) {
        this.onDeledeLister = onDeledeLister;
    }

    public interface onDeledeLister {
        void ondelede(int position);
    }
}
