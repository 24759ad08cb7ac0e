/*
 * Binds each OtherWorkBean entry to a work-card row. The row shows the getImg picture, the cook
 * name, the reading volume and the comment count. The same getImg value is also drawn
 * circle-cropped into the HeadImageView through MyBitmapUtils.displayCircleImage.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodmemu.bean.OtherWorkBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;
import com.dorsavik.chudachu.wiget.HeadImageView;

import java.util.List;

public class OtherWorksAdapter extends BaseRecyclerAdapter<OtherWorkBean.DataBean> {



    public OtherWorksAdapter(Context context, List<OtherWorkBean.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, OtherWorkBean.DataBean plan, int position, boolean isScrolling) {
        ImageView item_pro_list_img=holder.getView(R.id.item_pro_list_img);
        TextView item_pro_list_tv=holder.getView(R.id.item_pro_list_tv);
        TextView item_pro_list_name=holder.getView(R.id.item_pro_list_name);
        TextView item_pro_list_count=holder.getView(R.id.item_pro_list_count);
        HeadImageView item_pro_list_user_pic=holder.getView(R.id.item_pro_list_user_pic);

        MyBitmapUtils.display(item_pro_list_img,plan.getImg());
        item_pro_list_tv.setText(plan.getCook_name());
        // Prefixing with an empty string makes both counts Strings before setText, so they display
        // as text whatever type the getters return.
        item_pro_list_name.setText(""+plan.getReading_volume());
        item_pro_list_count.setText(""+plan.getComment_count());
        MyBitmapUtils.displayCircleImage(item_pro_list_user_pic,plan.getImg());

    }
}
