/*
 * Lists meal types, and each row shows its name above a horizontal RecyclerView whose
 * MealDetailAdapter displays that type's goods. Tapping a goods tile moves that inner adapter's
 * selection to the tapped tile and redraws it. A rebound row gets a fresh inner adapter whose
 * selection starts at 0, so its first tile is marked again.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.MealTypeBean;

import java.util.ArrayList;
import java.util.List;

public class MealDetailListAdapter extends BaseRecyclerAdapter<MealTypeBean> {

    private List<MealTypeBean> list = new ArrayList<>();
    private Context context;


    public MealDetailListAdapter(Context context, List<MealTypeBean> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context = context;
        this.list = data;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, MealTypeBean item, int position, boolean isScrolling) {
        Log.i("TAG", "长度  " + item.getGoods_arr().size());
        TextView tvGoodsName = holder.getView(R.id.tv_meal_name);
        RecyclerView recyclerView = holder.getView(R.id.ry_item_meal);
        tvGoodsName.setText(list.get(position).getType_name());

        // Each bind creates an inner adapter for this row's goods.
        //选择尺寸适配器
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(ms);
        // Declared final so the click listener below can call back into this row's own inner
        // adapter.
        final MealDetailAdapter adapter = new MealDetailAdapter(context, item.getGoods_arr(), R.layout.item_meal_detail);
        recyclerView.setAdapter(adapter);
        //adapter设置条目点击需在set之后
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                adapter.setThisPosition(position);
                // A full refresh rebinds every tile, so the old mark is hidden and the new one is
                // shown.
                adapter.notifyDataSetChanged();
            }
        });


    }


}
