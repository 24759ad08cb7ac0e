/*
 * Draws ingredient rows with name, amount and a ticked or unticked icon chosen from the bean's
 * select flag. Unlike FoodBoxDetailsAdapter it sets no click listener, so anything that changes a
 * flag must refresh the adapter itself for the icon to change.
 */
package com.dorsavik.chudachu.greensbox.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.greensbox.bean.GreensBoxStuffBean;

import java.util.List;

public class GreensBoxStuffAdapter extends BaseRecyclerAdapter<GreensBoxStuffBean.GreensBoxStuff> {

    private Context context;

    public GreensBoxStuffAdapter(Context context, List<GreensBoxStuffBean.GreensBoxStuff> datas,
                                 int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, GreensBoxStuffBean.GreensBoxStuff bean, final int position, boolean isScrolling) {
        ImageView chioce_img = (ImageView) holder.getView(R.id.chioce_img);
        TextView foodcook_name = (TextView) holder.getView(R.id.foodcook_name);
        TextView foodcook_count = (TextView) holder.getView(R.id.foodcook_count);

        // Concatenating with an empty string turns the values into text for the TextViews.
        foodcook_name.setText(""+bean.getI_name());
        foodcook_count.setText(""+bean.getI_use());
        if (bean.isSelect()){
            chioce_img.setImageResource(R.mipmap.selected_classroom_img);
        }else {
            chioce_img.setImageResource(R.mipmap.unselected_classroom_img);
        }


    }

}
