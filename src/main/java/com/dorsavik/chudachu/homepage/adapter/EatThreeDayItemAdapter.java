/*
 * Fills each cell of the grid nested in an EatThreeDayAdapter row with a recipe's logo and name. A
 * tap on the image starts a recipe screen and passes the recipe id under the key DETAILS_ID. Which
 * screen opens depends only on whether the recipe's video URL is empty.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.homepage.bean.EatThreeBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.video.activity.PageActivity;

import java.util.List;

public class EatThreeDayItemAdapter extends BaseRecyclerAdapter<EatThreeBean.EatThreeDataBean.cook_idBean> {
    /**
     * Used both by the base adapter and, later, by the click listener to start activities; no
     * new-task flag is added, so it has to be an Activity context.
     */
    private Context context;

    public EatThreeDayItemAdapter(Context context, List<EatThreeBean.EatThreeDataBean.cook_idBean> lists, int layoutResId) {
        super(context, lists, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final EatThreeBean.EatThreeDataBean.cook_idBean item, int position, boolean isScrolling) {
        ImageView imageView = (ImageView) holder.getView(R.id.pic_url);
        TextView name_tv = (TextView) holder.getView(R.id.name_tv);
        MyBitmapUtils.display(imageView, item.getCook_logo());
        name_tv.setText(item.getCook_name());
        // Only the image is clickable here, not the name. The listener is replaced on every bind,
        // so a recycled cell opens the recipe it currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recipes without a video open the detail page, others open the video page
                if (TextUtils.isEmpty(item.getVideo_url())) {
                    Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                    // Both branches use the same extra key and id, so a change to the key must be
                    // made in both branches.
                    intent.putExtra("DETAILS_ID", item.getCook_id());
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, PageActivity.class);
                    intent.putExtra("DETAILS_ID", item.getCook_id());
                    context.startActivity(intent);
                }
            }
        });
    }
}
