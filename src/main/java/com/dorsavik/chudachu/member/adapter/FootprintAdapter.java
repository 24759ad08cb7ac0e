/*
 * Binds a browsing history row: the recipe's circular image, its name, description and counts, and
 * a label saying how long ago it was viewed, rendered as HTML with the action text in red. The
 * delete icon reports the row position through onClick, and a tap on the row body reports it
 * through onRootClick; both go to the one listener set with setOnitemClick.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.FoodPrintBean;
import com.dorsavik.chudachu.utils.DateUtil;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class FootprintAdapter extends BaseRecyclerAdapter<FoodPrintBean.FoodPrint> {

    public FootprintAdapter(Context context, List<FoodPrintBean.FoodPrint> foodPrintList, int id) {
        super(context, foodPrintList, id);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FoodPrintBean.FoodPrint foodPrint, final int position, boolean isScrolling) {
        TextView time_tv = holder.getView(R.id.time_tv);
        ImageView delete_zuji_img = holder.getView(R.id.delete_zuji_img);
        ImageView zuji_img = holder.getView(R.id.zuji_img);
        TextView zuji_title = holder.getView(R.id.zuji_title);
        TextView zuji_content = holder.getView(R.id.zuji_content);
        TextView zuji_guankan_tv = holder.getView(R.id.zuji_guankan_tv);
        TextView zuji_xingxing_tv = holder.getView(R.id.zuji_xingxing_tv);
        View ll_root = holder.getView(R.id.ll_root);

        MyBitmapUtils.displayCircleImage(zuji_img, foodPrint.getCook_logo());
        zuji_title.setText(foodPrint.getCook_name());
        zuji_content.setText(foodPrint.getCook_logo_describe());
        zuji_xingxing_tv.setText(foodPrint.getCollect_count() + "");
        zuji_guankan_tv.setText(foodPrint.getCook_popularity() + "");

        delete_zuji_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete icon and the row body both need the listener to be set first, or a
                // tap on either throws a NullPointerException.
                onitemClick.onClick(position);
            }
        });

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onitemClick.onRootClick(position);
            }
        });

        // Both timestamps are turned into seconds; the old one comes from DateUtil.getStringToDate
        // divided by 1000. The difference divided by 60 gives whole minutes, so 150 seconds gives
        // 2.
        Long NowTimeMillis = (System.currentTimeMillis() / 1000); //现在时间戳
        Long oldTimeMillis = DateUtil.getStringToDate(foodPrint.getTime()) / 1000;  //过去的时间戳
        L.e("时间戳1：" + oldTimeMillis);
        Long conut = (NowTimeMillis - oldTimeMillis) / 60;
        L.e("时间戳2：" + conut);
        // Below 60 minutes, a value of 0 or 1 reads "刚刚", and so does a negative gap from a time
        // in the future; any other value reads as "N分钟前", such as "2分钟前".
        if (conut < 60) {//一小时内
            if (conut <= 1) {
                time_tv.setText(Html.fromHtml("刚刚  <font color=#ff0000>" + "浏览了这个菜谱" + "</font>"));
            } else {
                time_tv.setText(Html.fromHtml(conut + "分钟前  <font color=#ff0000>" + "浏览了这个菜谱" + "</font>" ));
            }
        } else if (conut >= 60) {//一小时
            conut = (conut / 60);
            if (conut < 24) {//一天内
                time_tv.setText(Html.fromHtml(conut + "小时前" + "  <font color=#ff0000>" + "浏览了这个菜谱" + "</font>"));
            } else {
                conut = (conut / 24);
                time_tv.setText(Html.fromHtml(conut + "天前" + "  <font color=#ff0000>" + "浏览了这个菜谱" + "</font>"));
            }
        }

    }

    onitemClick onitemClick;

    public void setOnitemClick(FootprintAdapter.onitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    /**
     * onClick reports the delete icon and onRootClick the row body, and each receives the position
     * captured when the row was bound.
     */
    public interface onitemClick {
        public void onClick(int pos);

        public void onRootClick(int pos);
    }
}
