/*
 * Shows a list of cook items, each row with a logo image, a title and a short description from one
 * bean. Rows have no click handling here; the image is loaded through MyBitmapUtils.
 */
package com.dorsavik.chudachu.greensbox.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.greensbox.bean.GreensBoxFoodBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class GreensBoxFoodListAdapter extends BaseRecyclerAdapter<GreensBoxFoodBean.GreensBoxFood> {
    public GreensBoxFoodListAdapter(Context context, List<GreensBoxFoodBean.GreensBoxFood> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, GreensBoxFoodBean.GreensBoxFood bean, int position, boolean isScrolling) {
        ImageView food_list_pic_img = (ImageView) holder.getView(R.id.food_list_pic_img);
        TextView food_list_tv_title =(TextView)holder.getView(R.id.food_list_tv_title);
        TextView food_list_conten_tv =(TextView)holder.getView(R.id.food_list_conten_tv);
        // The image comes from the bean's cook_logo value and is passed straight to MyBitmapUtils.
        MyBitmapUtils.display(food_list_pic_img,bean.getCook_logo());
        food_list_conten_tv.setText(bean.getCook_logo_describe());
        food_list_tv_title.setText(bean.getCook_name());
    }
}
