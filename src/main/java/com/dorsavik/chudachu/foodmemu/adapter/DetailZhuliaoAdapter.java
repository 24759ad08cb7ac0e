/*
 * Lists a recipe's main ingredients. Each row holds the ingredient name with its amount and a
 * horizontal RecyclerView of goods linked to that ingredient. Tapping the name opens the
 * ingredient's encyclopedia page when its upload status is 1. A tap on a goods cart icon passes
 * from GoodSecondAdapter through this adapter to the outer OnOrderStatusClick, carrying both the
 * goods index and the ingredient row index. Sold-out goods are stopped here with a toast and are
 * not forwarded.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.bean.MenuMainFootBean;
import com.dorsavik.chudachu.foodbaike.FoodBaikeDetailsActivity;
import com.xyzlf.share.library.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailZhuliaoAdapter extends MyAdapter<MenuMainFootBean> {
     /**
      * This is the same list passed to the base adapter, so an index into it matches the item
      * handed to convert for that position.
      */
     List<MenuMainFootBean> zhuliaoDatas = new ArrayList<>();
    private Context context;
    /**
     * Replaced on every convert call, so it only points at the nested adapter of the row bound
     * last.
     */
    private GoodSecondAdapter meatAdapter;

    public DetailZhuliaoAdapter(Context context, List<MenuMainFootBean> datas, int layoutId) {
        super(context, datas, layoutId);
        zhuliaoDatas=datas;
        this.context=context;
    }

    @Override
    public void convert(MyViewHolder holder, MenuMainFootBean item,int position) {
        TextView tvFootName = (TextView) holder.getView(R.id.tv_food_name);
        final TextView message_tv_1 = (TextView) holder.getView(R.id.message_tv_1);
        // Upload status 1 gets the dark background and any other value gets the light one; the
        // same status check gates the name click below.
        if (item.getUpload_status()==1){
            message_tv_1.setBackgroundResource(R.drawable.shape_message_text_333);
        }else {
            message_tv_1.setBackgroundResource(R.drawable.shape_message_text_999);
        }
        tvFootName.setText(item.getI_name()+"("+item.getI_use()+")");
        RecyclerView rySecond= (RecyclerView) holder.getView(R.id.ry_choose);
        // A new nested adapter and layout manager are built on each bind, so a reused row always
        // shows the goods of its current ingredient.
        meatAdapter = new GoodSecondAdapter(context,zhuliaoDatas.get(position).getAssociated_goods(), R.layout.item_zhuliao_second);
        LinearLayoutManager ms=new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rySecond.setLayoutManager(ms);
        rySecond.setAdapter(meatAdapter);
        tvFootName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (item.getUpload_status()==1){
                  Intent intent=new Intent(context, FoodBaikeDetailsActivity.class);
                  // The id is read from the list by row position and sent as an int extra under
                  // the key "ID".
                  int ID = zhuliaoDatas.get(position).getI_id();
                  intent.putExtra("ID",ID);
                  context.startActivity(intent);
              }
            }
        });

        meatAdapter.setOnOrderStatusClick(new GoodSecondAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int secondPosition) {
                // Only a store count of exactly 0 counts as sold out; every other value, including
                // a negative one, is forwarded with the goods index and this row's index.
                if (item.getAssociated_goods().get(secondPosition).getStore_count()==0){
                    //已经售罄
                    ToastUtil.showToast(context,"商品已售罄", false);
                }else {
                    //可以点击商品
                    onOrderStatusClick.onBrandClick(secondPosition,position);
                }
            }
        });
    }



    /**
     * This must be called before any in-stock goods is tapped, because the forwarding call uses
     * the listener without a null check.
     */
    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }
    public OnOrderStatusClick onOrderStatusClick;
    public interface OnOrderStatusClick{
        /**
         * forPosition is the goods index inside the nested list and firsPosition is the ingredient
         * row index. For example, the third goods of the second ingredient arrives as (2, 1).
         */
        void onBrandClick(int forPosition,int firsPosition);

    }
}
