/*
 * Binds one row of a list backed by Integer items. Each call to convert looks up the row's views
 * through the holder, sets the rating bar to a fixed three stars that cannot be changed, and
 * passes the size of the whole data list to L.e. The item value and the position are not read.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.utils.L;

import java.util.List;

public class HotWeekListviewAdapter extends MyAdapter<Integer> {

    private ImageView item_hot_today_img;
    private TextView item_hot_today_title;
    private TextView item_hot_today_type;
    private TextView item_hot_today_see;
    private TextView item_hot_today_like;
    private TextView item_hot_today_comment_tv;
    private RatingBar ratingbar;
    private List<Integer> datas;

    public HotWeekListviewAdapter(Context context, List datas,
            int layoutResId) {
        super(context, datas, layoutResId);
        // Keeps its own reference to the same list given to the superclass, so datas.size() in
        // convert reflects any later changes made to that list.
        this.datas = datas;
    }

    @Override
    public void convert(MyViewHolder holder, Integer item, int position) {
        TextView item_hot_today_like_number = (TextView) holder.getView(R.id.item_hot_today_pinglun_number);
        TextView item_hot_book_like_number = (TextView) holder.getView(R.id.item_hot_today_like_number);
        TextView item_hot_book_collection_number = (TextView) holder.getView(R.id.item_hot_today_shoucang_number);
        item_hot_today_img = (ImageView) holder.getView(R.id.item_hot_today_img);
        item_hot_today_title = (TextView) holder.getView(R.id.item_hot_today_title);
        item_hot_today_type = (TextView) holder.getView(R.id.item_hot_today_type);
        ratingbar = (RatingBar) holder.getView(R.id.ratingbar);
        // Every row gets 3 stars whatever the item is, and setmClickable(false) stops taps from
        // altering it.
        ratingbar.setStar(3f);
        ratingbar.setmClickable(false);
        L.e("总数为：" + datas.size());
    }
}
