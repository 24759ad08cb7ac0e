/*
 * Base for list adapters. getView obtains a reused or new MyViewHolder for the single layoutId and
 * lets the subclass fill it through convert.
 */
package com.dorsavik.chudachu.adapter.BaseAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器：每行加载 layoutId，由子类在 convert 中绑定数据
 */
public abstract class MyAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private final List<T> mDatas;
    private final int layoutId;

    public MyAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    public abstract void convert(MyViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list view never calls getItem on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = MyViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
