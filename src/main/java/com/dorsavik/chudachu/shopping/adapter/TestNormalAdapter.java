/*
 * Supplies banner pages for a RollPagerView: each page is a SimpleDraweeView built on demand that
 * loads one banner's image URL through Fresco. The page count follows the held list, which the
 * second constructor or setlist replaces; the RollPagerView argument is not kept.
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

public class TestNormalAdapter extends StaticPagerAdapter {
    /**
     * Starts empty, so getCount gives 0 until banners are supplied; getView indexes it directly by
     * position.
     */
    private List<ShopCityBean.DataBean.BannerListBean> list=new ArrayList<>();

    public TestNormalAdapter(RollPagerView viewPager) {
        super();
    }
    public TestNormalAdapter(RollPagerView viewPager,List<ShopCityBean.DataBean.BannerListBean>list) {
        super();
        this.list=list;
    }

    /**
     * Swaps in the new list and asks the pager to rebuild its pages from it.
     */
    public void setlist(List<ShopCityBean.DataBean.BannerListBean> list){
        this.list=list;
        this.notifyDataSetChanged();
    }
    @Override
    public View getView(ViewGroup container, int position) {
        SimpleDraweeView view = new SimpleDraweeView(app.getContext());
        // Pages fill the width and are 180 dp tall, converted to pixels by DestinyUtil.dp2px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DestinyUtil.dp2px(app.getContext(), 180)
        );
        view.setLayoutParams(layoutParams);
        // Animated images such as GIFs start playing once loaded because auto-play is on.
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
