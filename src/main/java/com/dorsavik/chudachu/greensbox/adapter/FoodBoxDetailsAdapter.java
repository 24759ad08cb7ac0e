/*
 * Draws each ingredient row with its name, amount and a ticked or unticked icon taken from the
 * bean's select flag. Tapping a row only reports its position to the registered onitemClick
 * callback; the caller flips the flag and refreshes the adapter, so the adapter keeps no selection
 * state of its own.
 */
package com.dorsavik.chudachu.greensbox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.greensbox.bean.FoodBoxDetailsBean;

import java.util.List;

public class FoodBoxDetailsAdapter extends BaseRecyclerAdapter<FoodBoxDetailsBean.data.ingredientsBean> {
    private Context context;

    public FoodBoxDetailsAdapter(Context context, List<FoodBoxDetailsBean.data.ingredientsBean> datas,
                                 int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FoodBoxDetailsBean.data.ingredientsBean bean, final int position, boolean isScrolling) {
        View ll_shicai = holder.getView(R.id.ll_shicai);
        ImageView chioce_img = (ImageView) holder.getView(R.id.chioce_img);
        TextView foodcook_name = (TextView) holder.getView(R.id.foodcook_name);
        TextView foodcook_count = (TextView) holder.getView(R.id.foodcook_count);

        // Concatenating with an empty string turns the value into text, so non-String values can
        // be set on the TextView.
        foodcook_name.setText(""+bean.getI_name());
        foodcook_count.setText(""+bean.getI_use());
        if (bean.isSelect()){
            chioce_img.setImageResource(R.mipmap.selected_classroom_img);
        }else {
            chioce_img.setImageResource(R.mipmap.unselected_classroom_img);
        }

        // The callback is called without a null check, so setOnitemClick must run before any row
        // can be tapped.
        ll_shicai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onitemClick.onClick(position);
            }
        });
    }

    onitemClick onitemClick;

    public void setOnitemClick(onitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public interface onitemClick {
        void onClick(int position);
    }
}
