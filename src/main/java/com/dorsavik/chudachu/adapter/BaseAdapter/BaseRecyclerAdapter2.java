/*
 * Adds nothing to BaseRecyclerAdapter. The constructor forwards the list and layout, and all
 * binding, click and scroll behaviour is inherited.
 */
package com.dorsavik.chudachu.adapter.BaseAdapter;

import android.content.Context;

import java.util.List;

/**
 * 与 BaseRecyclerAdapter 相同的通用适配器（消息列表里嵌套使用），
 * OnItemClickListener 即 BaseRecyclerAdapter.OnItemClickListener
 */
public abstract class BaseRecyclerAdapter2<T> extends BaseRecyclerAdapter<T> {

    public BaseRecyclerAdapter2(Context context, List<T> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }
}
