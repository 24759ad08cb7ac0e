/*
 * Binds one recipe cell in the grid nested inside EatThreeDayTomorrowAdapter rows: its logo, its
 * name, and a play badge that shows only when the recipe has a video URL. A tap anywhere on the
 * cell opens the video page when there is a video, or the detail page otherwise, passing the
 * recipe id under DETAILS_ID. The badge and the tap both use the same empty check on the video
 * URL, so the badge always matches where a tap leads.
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
import com.dorsavik.chudachu.homepage.bean.EatThreeDayTomorrowBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.video.activity.PageActivity;

import java.util.List;

public class EatThreeDayItemTmorrowAdapter extends BaseRecyclerAdapter<EatThreeDayTomorrowBean.EatThreeDayTomorrowDataBean.cook_idDataBean> {
    /**
     * Package-private; used by the base adapter and to start activities from the click listener
     * without a new-task flag.
     */
    Context context;

    public EatThreeDayItemTmorrowAdapter(Context context, List<EatThreeDayTomorrowBean.EatThreeDayTomorrowDataBean.cook_idDataBean> entities, int layoutResId) {
        super(context, entities, layoutResId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final EatThreeDayTomorrowBean.EatThreeDayTomorrowDataBean.cook_idDataBean item, int position, boolean isScrolling) {
        View ll_root = holder.getView(R.id.ll_eat_three_root);
        ImageView imageView = (ImageView) holder.getView(R.id.pic_url);
        ImageView iv_play = (ImageView) holder.getView(R.id.iv_play);
        TextView name_tv = (TextView) holder.getView(R.id.name_tv);
        MyBitmapUtils.display(imageView, item.getCook_logo());
        name_tv.setText(item.getCook_name());
        // Visibility is set in both branches because cells are recycled; without the GONE branch,
        // a cell reused from a video recipe would keep its badge.
        if (TextUtils.isEmpty(item.getVideo_url())) {
            iv_play.setVisibility(View.GONE);
        } else {
            iv_play.setVisibility(View.VISIBLE);
        }
        // The listener sits on the root layout, so the whole cell is tappable, unlike the
        // image-only listener in EatThreeDayItemAdapter.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a null or empty video URL makes isEmpty true, so the negated test fails
                // and the detail page opens; any non-empty URL opens the video page.
                if (!TextUtils.isEmpty(item.getVideo_url())) {
                    Intent intent = new Intent(context, PageActivity.class);
                    intent.putExtra("DETAILS_ID", item.getCook_id());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MemuNewDetailsActivity.class);
                    intent.putExtra("DETAILS_ID", item.getCook_id());
                    context.startActivity(intent);
                }
            }
        });
    }
}
