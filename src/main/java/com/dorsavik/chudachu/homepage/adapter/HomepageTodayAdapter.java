/*
 * Binds each of today's recommended recipes to a card with logo, name, star rating and comment,
 * collect and popularity counts. Its view ids are the same as in HomeCollectVerticalAdapter and
 * HomeMouthBestAdapter, so the three can share one item layout that has those ids.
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

public class HomepageTodayAdapter extends BaseRecyclerAdapter<HomeBaseBean.data.today_recommendBean> {

    public HomepageTodayAdapter(Context context, List<HomeBaseBean.data.today_recommendBean> entities, int layoutResId) {
        super(context, entities, layoutResId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HomeBaseBean.data.today_recommendBean item, int position, boolean isScrolling) {
        ImageView item_hot_today_img = (ImageView) holder.getView(R.id.item_hot_today_img);
        TextView item_hot_today_title = (TextView) holder.getView(R.id.item_hot_today_title);
        RatingBar ratingbar = (RatingBar) holder.getView(R.id.ratingbar);
        TextView hotTodaypinglunNumber = (TextView) holder.getView(R.id.item_hot_today_pinglun_number);
        TextView hotTodayTvHotLikeNumber = (TextView) holder.getView(R.id.item_hot_today_like_number);
        // The shoucang view gets the collect count, while the like view gets the popularity count.
        TextView hotTodayTvHotShoucangNumber = (TextView) holder.getView(R.id.item_hot_today_shoucang_number);

        MyBitmapUtils.display(item_hot_today_img, item.getCook_logo());
        item_hot_today_title.setText(item.getCook_name());
        // The rating value goes to the star bar unchanged; nothing here clamps or rounds it.
        ratingbar.setStar(item.getOur_Ratings());
        // The empty-string concatenation turns each count into text. Otherwise setText with an int
        // would look up a string resource by that number and fail.
        hotTodaypinglunNumber.setText(item.getComment_count() + "");
        hotTodayTvHotShoucangNumber.setText(item.getCollect_count() + "");
        hotTodayTvHotLikeNumber.setText(item.getCook_popularity() + "");
    }
}
