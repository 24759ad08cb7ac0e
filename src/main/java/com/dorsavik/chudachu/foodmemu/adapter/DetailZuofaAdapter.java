/*
 * Shows a recipe's cooking steps, one row per step with a step counter, a photo and the step text.
 * Tapping a photo copies every step's picture URL into the shared app.data list and opens
 * PhoneActivity at that step's index, so the viewer can page through all step images starting from
 * the tapped one.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.application.app;
import com.dorsavik.chudachu.foodmemu.PhoneActivity;
import com.dorsavik.chudachu.foodmemu.bean.MemuDetalsBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.utils.ScreenUtils;

import java.util.List;

public class DetailZuofaAdapter extends MyAdapter<MemuDetalsBean.data.cook_stepBean> {
    Context context;
    /**
     * This is the same list given to the base adapter. It is kept so the click handler and the
     * counter can see every step, not just the current item.
     */
    List<MemuDetalsBean.data.cook_stepBean> mdatas;

    public DetailZuofaAdapter(Context context, List<MemuDetalsBean.data.cook_stepBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        mdatas = datas;
    }

    @Override
    public void convert(MyViewHolder holder, MemuDetalsBean.data.cook_stepBean item, final int position) {
        TextView item_details_zuofa_title = (TextView) holder.getView(R.id.item_details_zuofa_title);
        ImageView item_details_zuofa_img = (ImageView)holder.getView(R.id.item_details_zuofa_img);
        TextView item_details_zuofa_text = (TextView) holder.getView(R.id.item_details_zuofa_text);
        // The photo fills the row width and gets a 4:3 height taken from the screen width; for
        // example, a 1080-pixel-wide screen gives 1080 * 3 / 4 = 810 pixels. The Context must be
        // an Activity for the cast to succeed.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ScreenUtils.getScreenWidth((Activity) context) * 3 / 4;
        item_details_zuofa_img.setLayoutParams(layoutParams);
        item_details_zuofa_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps pictures from an earlier recipe out of the list. URLs are
                // added in step order, so currentPosition points at the tapped step's picture.
                app.data.clear();
                for (int i = 0; i < mdatas.size(); i++) {
                   String s = mdatas.get(i).getPic();
                    app.data.add(s);
                }
                Intent intent = new Intent(mContext, PhoneActivity.class);
                intent.putExtra("currentPosition", position);
                mContext.startActivity(intent);


            }
        });
        MyBitmapUtils.display(item_details_zuofa_img,item.getPic());
        // The counter is one-based, so the first of five steps reads 1/5.
        item_details_zuofa_title.setText("步骤 "+(position+1)+"/"+mdatas.size());
        // trim drops leading and trailing whitespace from the step text; a null detail would throw
        // a NullPointerException at this call.
        item_details_zuofa_text.setText((item.getDetail()).trim());
    }
}
