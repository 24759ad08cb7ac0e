/*
 * Supplies the pages of a RollPagerView carousel. Each page is a Fresco SimpleDraweeView loaded
 * from the image address of one advertising entry, and the page count is the size of the held
 * list. The list can be given at construction or swapped later through setlist, which also
 * refreshes the pager.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.dorsavik.chudachu.shopping.bean.ShopCityBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRollAdapter extends StaticPagerAdapter {
    /**
     * Starts empty, so getCount returns 0 and no page is built when the two-argument constructor
     * is used and setlist has not been called yet.
     */
    private List<ShopCityBean.DataBean.AdvertisingListBean> list = new ArrayList<>();
    Context context;

    public HomeRollAdapter(Context context, RollPagerView mRollViewPager) {
        this.context = context;
    }

    public HomeRollAdapter(Context context, RollPagerView mRollViewPager, List<ShopCityBean.DataBean.AdvertisingListBean> list) {
        this.context = context;
        // The caller's list is kept by reference, so edits to it show once the pager is refreshed.
        this.list = list;
    }

    public void setlist(List<ShopCityBean.DataBean.AdvertisingListBean> mlist) {
        this.list = mlist;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        SimpleDraweeView view = new SimpleDraweeView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        // The entry's image string is parsed as a URI and loaded by Fresco, and auto-play starts
        // animated images without a tap.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(list.get(position).getImage())).setAutoPlayAnimations(true).build();
        view.setController(draweeController);
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
