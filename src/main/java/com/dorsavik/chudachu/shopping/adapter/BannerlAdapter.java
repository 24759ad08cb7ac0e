/*
 * Supplies banner pages to a RollPagerView from a list of advertising entries. getCount reports
 * the list size. getView builds a new Fresco image view for each page from the entry's image
 * string. setlist swaps in a whole new list and calls notifyDataSetChanged so the pager rebuilds
 * its pages.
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
import com.dorsavik.chudachu.shopping.bean.ShopCityBean;
import com.dorsavik.chudachu.utils.DestinyUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerlAdapter extends StaticPagerAdapter {
    /**
     * Starts empty, so getCount returns zero until a list is given; the one-argument constructor
     * leaves it empty.
     */
    private List<ShopCityBean.DataBean.AdvertisingListBean> list=new ArrayList<>();

    public BannerlAdapter(RollPagerView viewPager) {
        super();
    }

    public BannerlAdapter(RollPagerView viewPager, List<ShopCityBean.DataBean.AdvertisingListBean> advertisingList) {
        // Keeps the caller's list reference, so later changes to that list show up on the next
        // getCount.
        list=advertisingList;
    }

    public void setlist(List<ShopCityBean.DataBean.AdvertisingListBean> advertisingList){
         list=advertisingList;
        notifyDataSetChanged();

    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Built with the application context and made fresh on each call; no page view is reused.
        SimpleDraweeView view = new SimpleDraweeView(app.getContext());
        // The page fills the width, and its height comes from DestinyUtil.dp2px called with 180.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DestinyUtil.dp2px(app.getContext(),180));
        view.setLayoutParams(lp);
        // Autoplay is on, so animated images start playing by themselves once loaded.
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
