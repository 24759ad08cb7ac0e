/*
 * Binds one secondary-category row. convert shows the category name as a header, then fills a
 * nested three-column grid with that category's ThreeData children through a fresh ThirdlyAdapter.
 * Tapping a grid cell starts FoodMemuChoiseActivity with the tapped child's ct_id, so control runs
 * from list row to grid cell to the next screen.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.foodmemu.FoodMemuChoiseActivity;
import com.dorsavik.chudachu.foodmemu.bean.ThreeData;
import com.dorsavik.chudachu.foodmemu.bean.secondDatas;

import java.util.ArrayList;
import java.util.List;

public class SecondAdapter extends MyAdapter<secondDatas> {

    private TextView three_fenlei_top_tv;
    private RecyclerView grd_recycler;
    private List<secondDatas> mdatas;
    private Context context;

    public SecondAdapter(Context context, List<secondDatas> mdatas,
            int layoutResId) {
        super(context, mdatas, layoutResId);
        this.mdatas = mdatas;
        // The stored context is used to build the nested grid layout manager and the child
        // adapter, and to start the activity.
        this.context =context;
    }

    @Override
    public void convert(MyViewHolder holder, secondDatas msecondDatas, int position) {



        three_fenlei_top_tv = (TextView) holder.getView(R.id.three_fenlei_top_tv);
        grd_recycler = (RecyclerView) holder.getView(R.id.grd_recycler);
        // An empty name hides the header with GONE so it takes no space. VISIBLE is set explicitly
        // in the other branch because a recycled row may have been hidden by an earlier bind.
        if (!msecondDatas.getCt_name().isEmpty()){
            three_fenlei_top_tv.setVisibility(View.VISIBLE);
            three_fenlei_top_tv.setText(msecondDatas.getCt_name());
        }else {
            three_fenlei_top_tv.setVisibility(View.GONE);
        }
        // A new three-column manager and adapter are created on every bind, so each row's grid
        // always reflects the item currently bound to it.
        GridLayoutManager manager = new GridLayoutManager(context,3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        grd_recycler.setLayoutManager(manager);


        // Copies the children into a new final list that the click listener captures. The clicked
        // position indexes this same list, so position 2 sends the third child's ct_id.
        final List<ThreeData> datas = new ArrayList<>();
        for (int i=0;i<msecondDatas.getCt_id().size();i++){
            datas.add(msecondDatas.getCt_id().get(i));
        }

        ThirdlyAdapter adapter = new ThirdlyAdapter(context,datas,R.layout.item_foodmemu_thirdly_classes);
        grd_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                Intent intent = new Intent(context, FoodMemuChoiseActivity.class);
                intent.putExtra("ct_id",datas.get(position).getCt_id());
                context.startActivity(intent);
            }
        });
    }

}
