/*
 * Row holder that looks up each child view by id once and caches it.
 */
package com.dorsavik.chudachu.adapter.BaseAdapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView 通用 ViewHolder，按 id 缓存条目里的子控件
 */
public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A missing id caches null, which reads back as absent, so such ids repeat findViewById on
        // every call. The unchecked cast fails at the caller if V is the wrong type.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
