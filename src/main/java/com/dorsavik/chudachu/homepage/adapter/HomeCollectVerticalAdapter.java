/*
 * Binds each collected recipe to a card with logo, name, star rating and three counts: comments,
 * collects and popularity. It reads the same view ids as HomeMouthBestAdapter and
 * HomepageTodayAdapter, so the three adapters can share one item layout that has those ids.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.homepage.bean.HomeBaseBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class HomeCollectVerticalAdapter extends BaseRecyclerAdapter<HomeBaseBean.data.collectBean> {
    public HomeCollectVerticalAdapter(Context context, List<HomeBaseBean.data.collectBean> entities, int layoutResId) {
        super(context, entities, layoutResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HomeBaseBean.data.collectBean item, int position, boolean isScrolling) {
        ImageView item_hot_today_img = (ImageView) holder.getView(R.id.item_hot_today_img);
        TextView item_hot_today_title = (TextView) holder.getView(R.id.item_hot_today_title);
        RatingBar ratingbar = (RatingBar) holder.getView(R.id.ratingbar);
        TextView hotTodaypinglunNumber = (TextView) holder.getView(R.id.item_hot_today_pinglun_number);
        // The like field shows the popularity count; the collect count goes to the shoucang field
        // instead.
        TextView hotTodayTvHotLikeNumber = (TextView) holder.getView(R.id.item_hot_today_like_number);
        TextView hotTodayTvHotShoucangNumber = (TextView) holder.getView(R.id.item_hot_today_shoucang_number);
        MyBitmapUtils.display(item_hot_today_img, item.getCook_logo());
        item_hot_today_title.setText(item.getCook_name());
        // The rating goes straight to the star bar, with no scaling or rounding here.
        ratingbar.setStar(item.getOur_Ratings());
        // Adding an empty string turns each count into text. Passing an int straight to setText
        // would make Android treat it as a string resource id, and the lookup would fail.
        hotTodaypinglunNumber.setText(item.getComment_count() + "");
        hotTodayTvHotShoucangNumber.setText(item.getCollect_count() + "");
        hotTodayTvHotLikeNumber.setText(item.getCook_popularity() + "");

    }
}
