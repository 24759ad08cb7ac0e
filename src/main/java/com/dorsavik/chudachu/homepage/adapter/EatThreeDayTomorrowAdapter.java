/*
 * Renders one row per group, titled with the group's own name, with a three-column grid of the
 * group's recipes drawn by EatThreeDayItemTmorrowAdapter. Unlike EatThreeDayAdapter, the title
 * comes from the data rather than from the row's position.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.homepage.bean.EatThreeDayTomorrowBean;

import java.util.ArrayList;
import java.util.List;

public class EatThreeDayTomorrowAdapter extends BaseRecyclerAdapter<EatThreeDayTomorrowBean.EatThreeDayTomorrowDataBean> {
    /**
     * Package-private; needed to build the nested grid layout manager and nested adapter for each
     * row.
     */
    Context context;

    public EatThreeDayTomorrowAdapter(Context context, List<EatThreeDayTomorrowBean.EatThreeDayTomorrowDataBean> entities, int layoutResId) {
        super(context, entities, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EatThreeDayTomorrowBean.EatThreeDayTomorrowDataBean item, int position, boolean isScrolling) {
        RecyclerView swipeRefreshRecyclerView = (RecyclerView) holder.getView(R.id.item_eat_three_mrecyclerView);
        TextView textView = (TextView) holder.getView(R.id.item_eat_three_title_tv);
        textView.setText(item.getCb_name());
        // GridLayoutManager is vertical by default, which matches the orientation
        // EatThreeDayAdapter sets explicitly. It is rebuilt on every bind, so recycled rows never
        // show another group.
        swipeRefreshRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // The recipes are copied into a new list for the nested adapter; a null getCook_id makes
        // addAll throw a NullPointerException.
        List<EatThreeDayTomorrowBean.EatThreeDayTomorrowDataBean.cook_idDataBean> spentThreeItemLists = new ArrayList<>();
        spentThreeItemLists.addAll(item.getCook_id());
        EatThreeDayItemTmorrowAdapter spentThreeItemAdapter = new EatThreeDayItemTmorrowAdapter(context, spentThreeItemLists, R.layout.item_three_day_item);
        swipeRefreshRecyclerView.setAdapter(spentThreeItemAdapter);

    }
}
