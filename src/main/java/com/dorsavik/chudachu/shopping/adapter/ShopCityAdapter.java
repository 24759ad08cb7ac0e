/*
 * Renders each mall category as a row holding a background image and a horizontal list of that
 * category's goods, built by a nested ShopMeatAdapter. Tapping the image, or the sticky layout's
 * start callback, writes the category id into the shared app.CategoryId and opens TabActivity with
 * it as the "CateId" extra. Cart taps inside the nested list reach this adapter's listener with
 * both the goods index and the category position, but only for goods in stock.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.TabActivity;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.shopping.bean.ShopCityBean;
import com.dorsavik.chudachu.ui.DZStickyNavLayouts;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城分类模块的适配器，每个分类内横向展示其商品
 */
public class ShopCityAdapter extends BaseRecyclerAdapter<ShopCityBean.DataBean.CategoryMarketBean> {
    private Context context;
    /**
     * Holds the same list reference handed to the base class, used to fetch the goods of the
     * category at a given position.
     */
    List<ShopCityBean.DataBean.CategoryMarketBean> SecondData = new ArrayList<>();
    /**
     * Reassigned on every convert, so it only refers to the nested adapter of the row bound most
     * recently.
     */
    private ShopMeatAdapter meatAdapter;

    public ShopCityAdapter(Context context, List<ShopCityBean.DataBean.CategoryMarketBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.SecondData = list;
        this.context = context;

    }

    @Override
    public void convert(BaseRecyclerHolder holder, final ShopCityBean.DataBean.CategoryMarketBean item, final int position, boolean isScrolling) {
        ImageView ivGoods = holder.getView(R.id.iv_bg);
        RecyclerView rySecond = holder.getView(R.id.ry_second_module);
        DZStickyNavLayouts bottonHomeLayout = holder.getView(R.id.botton_home_layout);
        // Opens the same screen as the image tap below, so both entry points set the category the
        // same way.
        bottonHomeLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                Intent mIntent = new Intent(context, TabActivity.class);
                // The id is stored in app.CategoryId and also sent as text, e.g. 7 becomes "7".
                app.CategoryId = item.getCat_id();
                mIntent.putExtra("CateId", app.CategoryId + "");
                context.startActivity(mIntent);
            }
        });
        ivGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, TabActivity.class);
                app.CategoryId = item.getCat_id();
                mIntent.putExtra("CateId", app.CategoryId + "");
                context.startActivity(mIntent);
            }
        });
        MyBitmapUtils.display(ivGoods, item.getBackground_image());
        // A new nested adapter and horizontal layout manager are made on every bind, so a recycled
        // row always shows its current category's goods.
        meatAdapter = new ShopMeatAdapter(context, SecondData.get(position).getGoods(), R.layout.item_home_shopping_special);
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rySecond.setLayoutManager(ms);
        rySecond.setAdapter(meatAdapter);

        meatAdapter.setOnOrderStatusClick(new ShopMeatAdapter.OnOrderStatusClick() {
            @Override
            public void onBrandClick(int secondPosition) {
                // The stock check uses the nested index within this category; e.g. tapping the
                // third good of the second category reports (2, 1) when its stock is not zero.
                if (item.getGoods().get(secondPosition).getStore_count() != 0) {
                    onOrderStatusClick.onBrandClick(secondPosition, position);
                }

            }
        });
    }

    public OnOrderStatusClick onOrderStatusClick;

    //商铺
    public interface OnOrderStatusClick {
        /**
         * secondPosition indexes the goods within a category, and position indexes the category
         * row itself.
         */
        void onBrandClick(int secondPosition, int position);
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;
    }
}
