/*
 * Binds recipe items to list rows. Each row hides the ll_baike_tuijian section, passes the cook
 * logo URL to MyBitmapUtils.display and sets the cook name. It also shows the ingredient names
 * joined with 、, the collect count, a read-only star rating and the popularity count.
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

public class DetailsXiangguanAdapter extends BaseRecyclerAdapter<FoodBaikeXiangguanBean.data.recipes_listBean> {
    /**
     * Reassigned to each row's ingredient list on every convert, so its initial empty list is only
     * a placeholder.
     */
    List<FoodBaikeXiangguanBean.data.recipes_listBean.ingredientsBean> ingredients = new ArrayList<>();

    public DetailsXiangguanAdapter(Context context, List<FoodBaikeXiangguanBean.data.recipes_listBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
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
        // The names are joined with a trailing 、 and the last character is then cut. Example:
        // ingredients A and B give "A、B、", which becomes "A、B".
        String s = "";
        for (int i = 0; i < ingredients.size(); i++) {
            s = s + ingredients.get(i).getI_name() + "、";
        }
        // The size check skips the cut for an empty ingredient list, so s stays "" and substring
        // is never called on an empty string.
        if (s != null && ingredients.size() >= 1) {
            s = s.substring(0, s.length() - 1);
        }
        item_foodmemu_choise_type.setText(s);
        // Numbers are concatenated with "" so that setText gets text; an int passed to
        // TextView.setText would be taken as a resource id.
        item_foodmemu_choise_like.setText(item.getCollect_count() + "");
        item_foodmemu_choise_ratingbar.setStar(item.getOur_Ratings());
        // Turns off clicks on the rating bar, so the stars show only the score set just above.
        item_foodmemu_choise_ratingbar.setmClickable(false);
        item_foodmemu_choise_see.setText(item.getCook_popularity() + "");
    }
}
