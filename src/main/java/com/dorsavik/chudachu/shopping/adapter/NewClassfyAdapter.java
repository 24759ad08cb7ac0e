/*
 * Renders each category as a banner image above a vertical nested RecyclerView of that category's
 * goods. Every convert builds a new ProNewClassfyAdapter over item.getGoods(). It forwards that
 * adapter's click callback outward with the outer position added, so the listener set through
 * setOnOrderStatusClick receives both the goods index and the category index.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.ProClassBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NewClassfyAdapter extends BaseRecyclerAdapter<ProClassBean.DataBean> {
    private Context context;
    /**
     * Holds only the inner adapter of the most recently bound row; each convert replaces it.
     */
    private ProNewClassfyAdapter goodsListAdapter;
    List<ProClassBean.DataBean> SecondData = new ArrayList<>();

    public NewClassfyAdapter(Context context, List<ProClassBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.SecondData = list;
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ProClassBean.DataBean item, final int position, boolean isScrolling) {
        ImageView ivGoods = (ImageView) holder.getView(R.id.iv_bg);
        //百分百屏幕宽度，高度为宽度的1/5
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // Banner height is a fifth of screen width, so a 1080 px wide screen gives 216 px. The
        // cast means the constructor's Context must be an Activity.
        layoutParams.height = ScreenUtils.getScreenWidth((Activity) context) / 5;
        ivGoods.setLayoutParams(layoutParams);
        MyBitmapUtils.display(ivGoods,item.getImage());
        RecyclerView rySecond  = (RecyclerView) holder.getView(R.id.ry_second_module);

        // A new inner adapter on each bind, so a recycled holder always shows this category's
        // goods.
        goodsListAdapter = new ProNewClassfyAdapter(context, item.getGoods(), R.layout.item_all_goods);

        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        rySecond.setLayoutManager(ms);
        rySecond.setAdapter(goodsListAdapter);
        goodsListAdapter.setOnOrderStatusClick(new ProNewClassfyAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int secondPosition) {
                // Adds the outer position captured at bind time; onOrderStatusClick must be set
                // before any inner click arrives.
                onOrderStatusClick.onBrandClick(secondPosition,position);
            }
        });
    }

    /**
     * Callback receiving the goods index within a category first and the category's index second.
     */
    public interface OnOrderStatusClick {
        void onBrandClick(int secondPosition,int Position);
    }

    public OnOrderStatusClick onOrderStatusClick;

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }
}
