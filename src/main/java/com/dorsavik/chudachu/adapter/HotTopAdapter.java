/*
 * Drives the home-page ViewPager, where each page shows two recipes side by side: page p takes
 * items 2p and 2p+1 from the list. Each page gets the two names and logos, plus a play badge on
 * any recipe that has both a logo and a video URL. Tapping a name opens MemuNewDetailsActivity for
 * that recipe, first storing its logo in app.LOGO when it has a video. Tapping an image reports
 * the page position to the onViewpagerClickLitener set through setOnViewpagerClickLitener. Page
 * views are inflated fresh for each position and removed in destroyItem.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.bean.HotHomeBean;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * 首页viewpager,每页显示两张图片
 */

public class HotTopAdapter extends PagerAdapter {
    private Context context;
    private List<HotHomeBean.DataBean.ThreeMealsBean.three_meals_dataBean> images;
    /**
     * Both name click handlers on every page share this field, and each click replaces it with a
     * new Intent before starting.
     */
    Intent intent = null;

    public HotTopAdapter(Context context, List<HotHomeBean.DataBean.ThreeMealsBean.three_meals_dataBean> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // At most five pages of two items each, limited to the full pairs in images. Page p uses
        // indices 2p and 2p+1, for example page 4 uses 8 and 9.
        return  Math.min(5, images.size() / 2);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view, so an identity comparison matches pages.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_hot_top_viewpager, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        ImageView image2 = (ImageView) view.findViewById(R.id.image2);
        ImageView ivPlay = (ImageView) view.findViewById(R.id.iv_play);
        ImageView ivPlay2 = (ImageView) view.findViewById(R.id.iv_play2);
        TextView tvMenuName = (TextView) view.findViewById(R.id.tv_memuName1);
        TextView tvMenuName2 = (TextView) view.findViewById(R.id.tv_memuName2);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the page position, not the item index; the listener must be set before
                // any image is tapped.
                onViewpagerClickLitener.leftLitener(position);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewpagerClickLitener.rightLitener(position);
            }
        });
        tvMenuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left name maps to item 2p, so on page 3 it opens item 6.
                int position1 = position * 2;
                intent = new Intent(context, MemuNewDetailsActivity.class);
                int cookId = images.get(position1).getCook_id();
                intent.putExtra("DETAILS_ID", cookId);
                // Only recipes with a video write their logo to app.LOGO; other recipes leave the
                // previous value in place.
                if (!TextUtils.isEmpty(images.get(position1).getVideo_url())) {
                    app.LOGO = images.get(position1).getCook_logo();
                }
                context.startActivity(intent);
            }
        });
        tvMenuName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right name maps to item 2p+1, so on page 3 it opens item 7.
                int position2 = position * 2+1;
                intent = new Intent(context, MemuNewDetailsActivity.class);
                int cookId = images.get(position2).getCook_id();
                intent.putExtra("DETAILS_ID", cookId);
                if (!TextUtils.isEmpty(images.get(position2).getVideo_url())) {
                    app.LOGO = images.get(position2).getCook_logo();
                }
                context.startActivity(intent);
            }
        });
        // getCount keeps positions at 4 or below, so every page is filled here; page 2, for
        // example, shows items 4 and 5.
        if (position <= 4) {
            int position1 = position * 2;
            int position2 = position * 2 + 1;
            tvMenuName.setText(images.get(position1).getCook_name());
            tvMenuName2.setText(images.get(position2).getCook_name());
            // An empty logo leaves the image unset, and the play badge then stays hidden even when
            // the recipe has a video.
            if (!TextUtils.isEmpty(images.get(position1).getCook_logo())) {
                MyBitmapUtils.display(image, images.get(position1).getCook_logo());
                if(!TextUtils.isEmpty(images.get(position1).getVideo_url())){
                    ivPlay.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(images.get(position2).getCook_logo())) {
                MyBitmapUtils.display(image2, images.get(position2).getCook_logo());
                if(!TextUtils.isEmpty(images.get(position2).getVideo_url())){
                    ivPlay2.setVisibility(View.VISIBLE);
                }
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    HotTopAdapter.onViewpagerClickLitener onViewpagerClickLitener;

    public void setOnViewpagerClickLitener(HotTopAdapter.onViewpagerClickLitener onViewpagerClickLitener) {
        this.onViewpagerClickLitener = onViewpagerClickLitener;
    }

    /**
     * The left and right callbacks receive the page position, and the matching item index is 2p or
     * 2p+1.
     */
    public interface onViewpagerClickLitener {
        public void leftLitener(int position);
        public void rightLitener(int position);
    }
}
