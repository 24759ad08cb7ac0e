/*
 * Holder created together with its inflated row view and stored in that view's tag, so a recycled
 * view brings its cached child lookups with it.
 */
package com.dorsavik.chudachu.adapter.BaseAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView/GridView 通用 ViewHolder，保存在条目 View 的 tag 里
 */
public class MyViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private MyViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflating against parent without attaching gives the row the parent's layout params; the
        // list view adds the row itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /** 复用 convertView 里已有的 holder，没有就新建 */
    static MyViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new MyViewHolder(context, parent, layoutId);
        }
        // Reuse ignores layoutId and assumes the tag holds a MyViewHolder. A recycled view must
        // therefore come from this class with the same layout, or the cast fails.
        return (MyViewHolder) convertView.getTag();
    }

    View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
