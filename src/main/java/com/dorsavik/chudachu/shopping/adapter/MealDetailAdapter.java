/*
 * Binds each goods item of a meal type to a tile with an image and a name, and shows the select
 * mark only on the tile whose position equals thisPosition. The selection is changed from outside
 * through setThisPosition, and the adapter must be refreshed afterwards for the mark to move.
 */
package com.dorsavik.chudachu.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.shopping.bean.MealTypeBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class MealDetailAdapter extends BaseRecyclerAdapter<MealTypeBean.GoodsArrBean> {
    public OnOrderStatusClick onOrderStatusClick;

    /**
     * Defaults to 0, so the first tile shows as selected before any choice is made; a value
     * outside the list range marks no tile.
     */
    private int thisPosition=0;
    public MealDetailAdapter(Context context, List<MealTypeBean.GoodsArrBean> data, int layoutResId) {
        super(context, data, layoutResId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, MealTypeBean.GoodsArrBean item, int position, boolean isScrolling) {
        RoundImageView ivGoods = holder.getView(R.id.item_img);
        TextView tvGoodsName = holder.getView(R.id.item_tv);
        ImageView ivSelect = holder.getView(R.id.iv_select);

        MyBitmapUtils.display(ivGoods, item.getOriginal_img());
        tvGoodsName.setText(item.getGoods_name());

        // Both branches set visibility, so a recycled tile does not keep a mark from its earlier
        // position.
        if (position==getthisPosition()){
            ivSelect.setVisibility(View.VISIBLE);
        }else {

            ivSelect.setVisibility(View.GONE);
        }
    }
    //按钮点击事件
    public interface OnOrderStatusClick {
        void onBrandClick(int position);
    }

    public void setOnOrderStatusClick(OnOrderStatusClick onOrderStatusClick) {
        this.onOrderStatusClick = onOrderStatusClick;

    }

    public int getthisPosition(){
        return  this.thisPosition;
    }

    public void setThisPosition(int this_position){
        this.thisPosition=this_position;
    }
}
