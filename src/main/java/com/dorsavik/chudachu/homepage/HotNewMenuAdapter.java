/*
 * Binds each NewMenuBean.DataBean row to one of two blocks in the same item view and routes taps
 * to detail screens. Type 1 rows show the cook block (ll_type2) with name, nick, popularity, dish
 * image and avatar. Every other type shows the goods block (rl_type1) with image, name and price.
 * Taps on the image and on the cook block pick the target activity from the type and from whether
 * a video URL is present.
 */
package com.dorsavik.chudachu.homepage;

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
import com.dorsavik.chudachu.homepage.bean.NewMenuBean;
import com.dorsavik.chudachu.shopping.GoodsDeatilActivity;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.video.activity.PageActivity;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * description : 新的美食Adapter
 **/
public class HotNewMenuAdapter extends BaseRecyclerAdapter<NewMenuBean.DataBean> {
    Context context;
    /**
     * Item count captured once in the constructor. Nothing shown here updates it afterward.
     */
    int size;
    /**
     * Shared by every row's click listeners. Each click assigns a fresh Intent before starting it.
     */
    Intent intent = null;

    public HotNewMenuAdapter(Context context, List<NewMenuBean.DataBean> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.size = datas.size();
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, final NewMenuBean.DataBean itemDatas, int position, boolean isScrolling) {
        RoundImageView ivGoods = holder.getView(R.id.ivGoods);
        ImageView videoPlay = holder.getView(R.id.iv_play);
        TextView tvGoodsName = holder.getView(R.id.tvGoodsName);
        TextView tvNum = holder.getView(R.id.tv_num);
        TextView tvName = holder.getView(R.id.tv_name);
        LinearLayout rl_type1 = holder.getView(R.id.rl_type1);
        LinearLayout ll_type2 = holder.getView(R.id.ll_type2);
        TextView tvGoods = holder.getView(R.id.tv_good);
        TextView tvPrice = holder.getView(R.id.tv_goodPrice);
        HeadImageView memberHeadImg = (HeadImageView) holder.getView(R.id.member_head_img);
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_type2);
        // Only type 1 gets the cook block. Every other value, including 2, gets the goods block.
        if (itemDatas.getType() == 1) {
            ll_type2.setVisibility(View.VISIBLE);//长图
            rl_type1.setVisibility(View.GONE);
            tvName.setText(itemDatas.getUser_nick());
            tvGoodsName.setText(itemDatas.getCook_name());
            tvNum.setText("" + itemDatas.getCook_popularity());
            MyBitmapUtils.display(ivGoods, itemDatas.getCook_logo());
            MyBitmapUtils.display(memberHeadImg, itemDatas.getUser_pic());

        } else {
            ll_type2.setVisibility(View.GONE);
            rl_type1.setVisibility(View.VISIBLE);//特色美食
            MyBitmapUtils.display(ivGoods, itemDatas.getOriginal_img());//商品的底图
            // Alpha 128 out of 255 makes the goods block background about half transparent.
            rl_type1.getBackground().setAlpha(128);
            tvGoods.setText(itemDatas.getGoods_name());
            tvPrice.setText("￥" + itemDatas.getShop_price());
        }

        //菜谱详情
        ivGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 with a video URL opens PageActivity, and type 1 without one opens
                // MemuNewDetailsActivity; both pass the cook id as DETAILS_ID. Any other type
                // opens GoodsDeatilActivity with the goods id as goodId.
                if (itemDatas.getType() == 1) {
                    if (!TextUtils.isEmpty(itemDatas.getVideo_url())) {
                        intent = new Intent(context, PageActivity.class);
                        intent.putExtra("DETAILS_ID", itemDatas.getCook_id());
                        context.startActivity(intent);
                    } else {
                        intent = new Intent(context, MemuNewDetailsActivity.class);
                        intent.putExtra("DETAILS_ID", itemDatas.getCook_id());
                        context.startActivity(intent);
                    }
                } else {
                    intent = new Intent(context, GoodsDeatilActivity.class);
                    intent.putExtra("goodId", itemDatas.getGoods_id());
                    context.startActivity(intent);
                }
            }
        });
        //判断是否是视频
        if (TextUtils.isEmpty(itemDatas.getVideo_url())) {
            videoPlay.setVisibility(View.GONE);
        } else {
            videoPlay.setVisibility(View.VISIBLE);
        }
        //菜谱详情
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemDatas.getType() == 2) {
                    intent = new Intent(context, GoodsDeatilActivity.class);
                    intent.putExtra("goodId", itemDatas.getGoods_id());
                    context.startActivity(intent);
                } else if (itemDatas.getType() == 1) {
                    intent = new Intent(context, MemuNewDetailsActivity.class);
                    if (!TextUtils.isEmpty(itemDatas.getVideo_url())) {
                        app.LOGO = itemDatas.getCook_logo();
                    }
                    intent.putExtra("DETAILS_ID", itemDatas.getCook_id());
                    context.startActivity(intent);
                }
            }
        });

    }
}
