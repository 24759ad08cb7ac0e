/*
 * Binds recipe items into grid cells, each showing the cook logo through MyBitmapUtils.display and
 * the cook name. The adapter also holds a FoodMemuChoiseCallBack, stored through
 * setFoodMemuChoiseCallBack for callers. Its two methods each take an item position.
 */
package com.dorsavik.chudachu.foodbaike.adapyer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.MyViewHolder;
import com.dorsavik.chudachu.foodbaike.bean.FoodBaikeXiangguanBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class ScxqFoodDoTuiJianGridAdapter extends MyAdapter<FoodBaikeXiangguanBean.data.recipes_listBean> {


    public ScxqFoodDoTuiJianGridAdapter(Context context, List<FoodBaikeXiangguanBean.data.recipes_listBean> datas, int layoutId) {

        super(context, datas, layoutId);
    }

    /**
     * Holds null until setFoodMemuChoiseCallBack is called.
     */
    FoodMemuChoiseCallBack foodMemuChoiseCallBack;



    @Override
    public void convert(MyViewHolder holder, FoodBaikeXiangguanBean.data.recipes_listBean item, int position) {

        ImageView eight_img = (ImageView) holder.getView(R.id.eight_img);
        TextView eight_name = (TextView) holder.getView(R.id.eight_name);
        MyBitmapUtils.display(eight_img, item.getCook_logo());
        eight_name.setText(item.getCook_name());

    }


    public void setFoodMemuChoiseCallBack(FoodMemuChoiseCallBack foodMemuChoiseCallBack) {
        this.foodMemuChoiseCallBack = foodMemuChoiseCallBack;
    }


    /**
     * Both methods receive only the item's position, so a receiver looks up the recipe in its own
     * list.
     */
    public interface FoodMemuChoiseCallBack {
        void onItemClick(int position);

        void onItemTuijianClick(int position);
    }


}
