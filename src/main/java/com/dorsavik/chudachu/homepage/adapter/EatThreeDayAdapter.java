/*
 * Renders one group of recipes per row. Each row gets a title and a nested three-column grid whose
 * cells are drawn by EatThreeDayItemAdapter with the item_three_day_item layout. The title depends
 * on the row's position for the first three rows and on the item's add time after that.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.homepage.bean.EatThreeBean;

import java.util.ArrayList;
import java.util.List;

public class EatThreeDayAdapter extends BaseRecyclerAdapter<EatThreeBean.EatThreeDataBean> {
    /**
     * Needed beyond the base class to build the nested grid layout manager and nested adapter for
     * each row.
     */
    private Context context;

    public EatThreeDayAdapter(Context context, List<EatThreeBean.EatThreeDataBean> entities, int layoutResId) {
        super(context, entities, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, EatThreeBean.EatThreeDataBean item, int position, boolean isScrolling) {
        // The nested layout manager and adapter are rebuilt on every bind, so a recycled row never
        // keeps showing the previous group's recipes.
        RecyclerView swipeRefreshRecyclerView = (RecyclerView) holder.getView(R.id.item_eat_three_mrecyclerView);
        TextView textView = (TextView) holder.getView(R.id.item_eat_three_title_tv);
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        swipeRefreshRecyclerView.setLayoutManager(gridLayoutManager);
        // The group's recipes are copied into a fresh list for the nested adapter; addAll throws a
        // NullPointerException if getCook_id returns null.
        List<EatThreeBean.EatThreeDataBean.cook_idBean> spentThreeItemLists = new ArrayList<>();
        spentThreeItemLists.addAll(item.getCook_id());
        EatThreeDayItemAdapter spentThreeItemAdapter = new EatThreeDayItemAdapter(context, spentThreeItemLists, R.layout.item_three_day_item);
        // Example: at position 4 the title comes from getAdd_time, while position 1 gets the fixed
        // second label regardless of data.
        swipeRefreshRecyclerView.setAdapter(spentThreeItemAdapter);

        // The first three groups are labelled today, yesterday and the day before; older ones show their date
        if (position == 0)
            textView.setText("今天");
        else if (position == 1)
            textView.setText("昨天");
        else if (position == 2)
            textView.setText("前天");
        else
            textView.setText(item.getAdd_time());
    }
}
