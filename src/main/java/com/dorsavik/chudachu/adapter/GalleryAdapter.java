/*
 * Binds a RecyclerView of name rows built from GropAddBean items. onCreateViewHolder inflates a
 * row and stores its text view and inner layout in the holder. onBindViewHolder sets the name and,
 * when a listener has been set, a click handler. A click reports the inner layout and the bound
 * position to the OnMyItemClickListener.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.bean.GropAddBean;
import com.dorsavik.chudachu.utils.L;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<GropAddBean> mDatas;
    private OnMyItemClickListener myOnItemClickListener;

    public GalleryAdapter(Context context, List<GropAddBean> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        // Logs the list size, which means datats must not be null when the adapter is built.
        L.e("长度:" + datats.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_hen_recycler, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The child views are looked up once per holder here, so binding a row only reads the
        // stored fields.
        viewHolder.tvt = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.linl = (LinearLayout) view.findViewById(R.id.linl);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvt.setText(mDatas.get(position).getName());

        //如果设置了回调，则设置点击事件
        if (myOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes linl rather than the tapped row view, together with the position
                    // captured when the row was bound.
                    myOnItemClickListener.onItemClick(holder.linl, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvt;
        LinearLayout linl;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnMyItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;

    }

    public interface OnMyItemClickListener {
        void onItemClick(View view, int position);
    }

}
