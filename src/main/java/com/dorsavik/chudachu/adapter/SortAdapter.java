/*
 * Binds a list of SortModel rows grouped by initial letter. Headers are decided on each bind by
 * scanning for the first row with the same initial. The list must therefore be ordered with each
 * letter's rows together.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.bean.SortModel;

import java.util.List;

/**
 * 按首字母分组的食材列表：每组第一行显示字母，已选中的食材高亮，点击名字回调 OnNameClickListener
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<SortModel> mData;
    private OnNameClickListener onNameClickListener;

    public SortAdapter(Context context, List<SortModel> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_sort, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tvLetter = (TextView) view.findViewById(R.id.sort_letter);
        holder.tvName = (TextView) view.findViewById(R.id.sort_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        SortModel model = mData.get(position);
        // 该组的第一行才显示字母
        if (position == getPositionForSection(model.getLetters().charAt(0))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(model.getName());
        // The background is set on every bind, in both states, so recycled rows do not keep a
        // stale highlight.
        holder.tvName.setBackgroundResource(model.isSelecter() ? R.color.sort_selected_bg : R.color.white);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNameClickListener != null) {
                    // The position is read at tap time and passed on unchecked, so it may be
                    // NO_POSITION (-1) for a row being removed.
                    onNameClickListener.onNameClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 首字母为 section 的第一行的位置，没有时返回 -1
     */
    public int getPositionForSection(int section) {
        // A linear scan on every call, and onBindViewHolder calls this on every bind. section is
        // compared as a char code; for example, 'B' is 66.
        for (int i = 0; i < getItemCount(); i++) {
            if (mData.get(i).getLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnNameClickListener(OnNameClickListener onNameClickListener) {
        this.onNameClickListener = onNameClickListener;
    }

    public interface OnNameClickListener {
        void onNameClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLetter;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
