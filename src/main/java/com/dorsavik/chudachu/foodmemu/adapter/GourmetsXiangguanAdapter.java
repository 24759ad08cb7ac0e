/*
 * Binds each related-recipe entry of MemuDetalsBean into a list row and wires two taps that open
 * detail screens. convert fills in the name, user nickname, popularity, cover and avatar, and
 * shows the play icon only when the entry has a non-empty video URL. A tap on the cover picks the
 * target screen by that same video check and then closes the host Activity. A tap on ll_type2
 * always opens MemuNewDetailsActivity and leaves the host open. Both paths pass the cook id under
 * the DETAILS_ID extra.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.foodmemu.MemuNewDetailsActivity;
import com.dorsavik.chudachu.foodmemu.bean.MemuDetalsBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.video.activity.PageActivity;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

public class GourmetsXiangguanAdapter extends BaseRecyclerAdapter<MemuDetalsBean.data.relation_recipe> {
    /**
     * Shared by the click listeners of every row; each click overwrites it with a fresh Intent
     * before starting it.
     */
    Intent intent = null;
    /**
     * Must be an Activity, because convert casts it to one for finish(); any other Context throws
     * ClassCastException as soon as a row is bound.
     */
    Context context;
    public GourmetsXiangguanAdapter(Context context, List<MemuDetalsBean.data.relation_recipe> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context=context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final MemuDetalsBean.data.relation_recipe item, int position, boolean isScrolling) {
        TextView item_gourmets_xiangguan_name = holder.getView(R.id.item_gourmets_xiangguan_name);
        TextView item_gourmets_xiangguan_see = holder.getView(R.id.item_gourmets_xiangguan_see);
        ImageView item_gourmets_xiangguan_img = holder.getView(R.id.item_gourmets_xiangguan_img);

        HeadImageView member_head_img = holder.getView(R.id.member_head_img);
        TextView tv_num = holder.getView(R.id.tv_num);
        LinearLayout ll_type2 = holder.getView(R.id.ll_type2);
        ImageView iv_play = holder.getView(R.id.iv_play);
        // Both branches set visibility, so the icon reflects only this item's video URL and never
        // a previously bound row.
        if(!TextUtils.isEmpty(item.getVideo_url())){
            iv_play.setVisibility(View.VISIBLE);
        }else{
            iv_play.setVisibility(View.GONE);
        }
        final Activity  activity = (Activity) context;
        item_gourmets_xiangguan_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(item.getVideo_url())){
                    //跳转选集视频
                    intent = new Intent(context, PageActivity.class);
                    intent.putExtra("DETAILS_ID", item.getCook_id());
                    context.startActivity(intent);

                } else {
                    intent = new Intent(context, MemuNewDetailsActivity.class);
                    intent.putExtra("DETAILS_ID", item.getCook_id());
                    context.startActivity(intent);

                }
                // Runs after startActivity in either branch, so the new detail screen replaces the
                // current one instead of stacking on top of it.
                activity.finish();
            }
        });
        ll_type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, MemuNewDetailsActivity.class);
                intent.putExtra("DETAILS_ID", item.getCook_id());
                if(!TextUtils.isEmpty(item.getVideo_url())){
                    // Only video entries write their cover logo into the static app.LOGO before
                    // navigating; other entries leave the previous value in place.
                    app.LOGO=item.getCook_logo();
                }
                context.startActivity(intent);
            }
        });
        MyBitmapUtils.display(item_gourmets_xiangguan_img,item.getCook_logo());
        item_gourmets_xiangguan_see.setText(item.getUser_nick());
        // Concatenating with an empty string turns the value into a String, so setText shows it as
        // text even when the getter returns a number.
        tv_num.setText(item.getCook_popularity()+"");
        item_gourmets_xiangguan_name.setText(item.getCook_name());
        MyBitmapUtils.display(member_head_img,item.getUser_pic());

    }
}
