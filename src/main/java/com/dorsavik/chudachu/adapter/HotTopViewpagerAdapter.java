/*
 * Pages are built on demand. Each page inflates one two-slot layout and fills its slots from the
 * list at indices 2p and 2p+1. The ViewPager adds and removes the page view, which also serves as
 * the page key.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.homepage.bean.HomeBaseBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * The home "hot" tab's meal carousel: five pages of two recipes (items 2p and 2p+1); image taps go
 * to the listener with the page position.
 */
public class HotTopViewpagerAdapter extends PagerAdapter {
    private Context context;
    private List<HomeBaseBean.data.three_meals.three_meals_dataBean> images;
    private onViewpagerClickLitener onViewpagerClickLitener;

    public HotTopViewpagerAdapter(Context context, List<HomeBaseBean.data.three_meals.three_meals_dataBean> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // Fixed at five pages whatever the list size. With 7 items, page 3 fills only its left
        // slot from index 6, and page 4 stays blank.
        return 5;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison matches each
        // page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_hot_top_viewpager, null);
        ImageView[] imgs = {(ImageView) view.findViewById(R.id.image), (ImageView) view.findViewById(R.id.image2)};
        ImageView[] plays = {(ImageView) view.findViewById(R.id.iv_play), (ImageView) view.findViewById(R.id.iv_play2)};
        TextView[] names = {(TextView) view.findViewById(R.id.tv_memuName1), (TextView) view.findViewById(R.id.tv_memuName2)};
        // Stops at the end of the list, so slots without data keep the layout's defaults and get
        // no click listener.
        for (int i = 0; i < 2 && position * 2 + i < images.size(); i++) {
            HomeBaseBean.data.three_meals.three_meals_dataBean item = images.get(position * 2 + i);
            names[i].setText(item.getCook_name());
            MyBitmapUtils.display(imgs[i], item.getCook_logo());
            // The play badge shows only when the recipe has a non-empty video URL.
            plays[i].setVisibility(TextUtils.isEmpty(item.getVideo_url()) ? View.GONE : View.VISIBLE);
            // Which slot was tapped is fixed per listener. The callback receives only the page
            // position, so the receiver maps left to 2p and right to 2p+1.
            final boolean left = i == 0;
            imgs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is used without a null check, so setOnViewpagerClickLitener
                    // must be called before any image can be tapped.
                    if (left) {
                        onViewpagerClickLitener.leftLitener(position);
                    } else {
                        onViewpagerClickLitener.rightLitener(position);
                    }
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnViewpagerClickLitener(onViewpagerClickLitener onViewpagerClickLitener) {
        this.onViewpagerClickLitener = onViewpagerClickLitener;
    }

    public interface onViewpagerClickLitener {
        void leftLitener(int position);

        void rightLitener(int position);
    }
}
