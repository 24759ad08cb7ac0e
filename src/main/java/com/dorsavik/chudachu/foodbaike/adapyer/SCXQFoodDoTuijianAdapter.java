/*
 * Binds recipe items to list rows in the same way as DetailsXiangguanAdapter. Each row hides
 * ll_baike_tuijian and shows the cook logo through MyBitmapUtils.display, the name, the ingredient
 * names, the collect count, a read-only rating and the popularity. The ingredient line is built by
 * appending each name followed by 、, and nothing is trimmed afterwards.
 */
package com.dorsavik.chudachu.foodbaike.adapyer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodbaike.bean.FoodBaikeXiangguanBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class SCXQFoodDoTuijianAdapter extends BaseRecyclerAdapter<FoodBaikeXiangguanBean.data.recipes_listBean> {
    /**
     * Reassigned to the current row's ingredient list on every convert.
     */
    List<FoodBaikeXiangguanBean.data.recipes_listBean.ingredientsBean> ingredients = new ArrayList<>();

    public SCXQFoodDoTuijianAdapter(Context context, List<FoodBaikeXiangguanBean.data.recipes_listBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, FoodBaikeXiangguanBean.data.recipes_listBean item, int position, boolean isScrolling) {

        holder.getView(R.id.ll_baike_tuijian).setVisibility(View.GONE);
        holder.getView(R.id.item_foodmemu_choise_root);

        ImageView item_foodmemu_choise_img = (ImageView) holder.getView(R.id.item_foodmemu_choise_img);
        TextView item_foodmemu_choise_title = (TextView) holder.getView(R.id.item_foodmemu_choise_title);
        TextView item_foodmemu_choise_type = (TextView) holder.getView(R.id.item_foodmemu_choise_type);
        TextView item_foodmemu_choise_see = (TextView) holder.getView(R.id.item_foodmemu_choise_see);
        TextView item_foodmemu_choise_like = (TextView) holder.getView(R.id.item_foodmemu_choise_like);
        RatingBar item_foodmemu_choise_ratingbar = (RatingBar) holder.getView(R.id.item_foodmemu_choise_ratingbar);
        MyBitmapUtils.display(item_foodmemu_choise_img, item.getCook_logo());
        item_foodmemu_choise_title.setText(item.getCook_name());
        ingredients = item.getIngredients();
        // Example: ingredients A and B give "A、B、", keeping the final separator. An empty list
        // leaves s as "".
        String s = "";
        for (int i = 0; i < ingredients.size(); i++) {
            s = s + ingredients.get(i).getI_name() + "、";
        }
        item_foodmemu_choise_type.setText(s);
        // Counts are concatenated with "" so that setText receives text rather than an int
        // resource id.
        item_foodmemu_choise_like.setText(item.getCollect_count() + "");
        item_foodmemu_choise_ratingbar.setStar(item.getOur_Ratings());
        item_foodmemu_choise_ratingbar.setmClickable(false);
        item_foodmemu_choise_see.setText(item.getCook_popularity()+"");

    }
}
