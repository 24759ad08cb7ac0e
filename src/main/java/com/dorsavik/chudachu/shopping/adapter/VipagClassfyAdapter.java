/*
 * Supplies banner pages from the list handed to setlist. Each getView builds a new Fresco view as
 * wide as its parent and 150dp tall, loads the banner's image URI with animations playing on their
 * own, and returns it. getCount follows the list size.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.shopping.bean.GoodClassfyBean;
import com.dorsavik.chudachu.utils.DestinyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages of the category screens (banner_list of 1070), one Fresco view 150dp high per
 * banner image.
 */
public class VipagClassfyAdapter extends StaticPagerAdapter {
    /**
     * Starts empty so getCount is 0 until setlist is called.
     */
    private List<GoodClassfyBean.DataBean.BannerListBean> list = new ArrayList<>();

    public VipagClassfyAdapter(RollPagerView viewPager) {
        super();
    }

    public void setlist(List<GoodClassfyBean.DataBean.BannerListBean> list) {
        this.list = list;
        // Tells the pager to query getCount again and rebuild its pages from the new list.
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Views are built on the application context and get a new controller on every call, so
        // pages are not reused here.
        SimpleDraweeView view = new SimpleDraweeView(app.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DestinyUtil.dp2px(app.getContext(), 150)
        );
        view.setLayoutParams(layoutParams);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(list.get(position).getImage()))
                .setAutoPlayAnimations(true)
                .build();
        view.setController(controller);
        return view;
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
