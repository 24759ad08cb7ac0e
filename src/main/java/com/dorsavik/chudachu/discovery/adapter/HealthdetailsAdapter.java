/*
 * Renders the entries of a health topic detail. Each row shows an optional dish title, the topic
 * text and, when the entry links a dish, a picture block that opens a video page or a dish detail
 * page. Rows can be rebound to other items, so convert sets each visibility in both directions,
 * and the click listener uses the item captured for that bind.
 */
package com.dorsavik.chudachu.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.discovery.bean.HealthDetalsBean;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.video.activity.PageActivity;

import java.util.List;

public class HealthdetailsAdapter extends BaseRecyclerAdapter<HealthDetalsBean.data.HealthDetaisDataBean> {
    private Context context;


    public HealthdetailsAdapter(Context context, List<HealthDetalsBean.data.HealthDetaisDataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, final HealthDetalsBean.data.HealthDetaisDataBean item, int position, boolean isScrolling) {


        TextView item_health_details_title = (TextView) holder.getView(R.id.item_health_details_title);
        TextView item_health_details_content = (TextView) holder.getView(R.id.item_health_details_content);
        ImageView item_health_details_img = (ImageView) holder.getView(R.id.item_health_details_img);
        RelativeLayout rl_imaview = (RelativeLayout) holder.getView(R.id.rl_imaview);
        ImageView iv_play = (ImageView) holder.getView(R.id.iv_play);

        // An empty or null cook name hides the title. The VISIBLE branch restores it on a reused
        // row that last held an untitled entry.
        if (TextUtils.isEmpty(item.getCook_name())) {
            item_health_details_title.setVisibility(View.GONE);
        } else {
            item_health_details_title.setVisibility(View.VISIBLE);
        }
        item_health_details_title.setText(item.getCook_name());
        item_health_details_content.setText(item.getTopic_detail());
        // An empty cook id hides the whole picture block, and with it the block's click listener.
        // As a result, Integer.parseInt below only runs for rows that have a cook id.
        if (TextUtils.isEmpty(item.getCook_id())) {
            rl_imaview.setVisibility(View.GONE);

        } else {
            MyBitmapUtils.display(item_health_details_img, item.getCook_pic());
            rl_imaview.setVisibility(View.VISIBLE);
            // The play icon only matters inside the visible block, so it is updated here alone.
            // While the block is hidden, the icon's state does not show.
            if (TextUtils.isEmpty(item.getVideo_url())) {
               iv_play.setVisibility(View.GONE);
            }else {
                iv_play.setVisibility(View.VISIBLE);
            }


        }
        rl_imaview.setOnClickListener(new View.OnClickListener() {//查看视频设置监听事件
            @Override
            public void onClick(View view) {
                // A non-empty video URL opens PageActivity, and any other value opens
                // MemuNewDetailsActivity. Both receive the cook id parsed to an int under the
                // DETAILS_ID key, so a cook id of "42" is sent as 42.
                if (!TextUtils.isEmpty(item.getVideo_url())) {
                    Intent intent = new Intent(context, PageActivity.class);
                    int cookid = Integer.parseInt(item.getCook_id());
                    intent.putExtra("DETAILS_ID", cookid);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context,MemuNewDetailsActivity.class);
                    int cookid = Integer.parseInt(item.getCook_id());
                    intent.putExtra("DETAILS_ID", cookid);
                    context.startActivity(intent);
                }
            }
        });


    }
}
