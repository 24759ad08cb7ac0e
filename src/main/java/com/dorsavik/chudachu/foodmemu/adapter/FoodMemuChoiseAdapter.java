/*
 * Lists recipes in a RecyclerView. Each card shows a photo, the name, the names of its ingredients
 * joined into one line, a star rating, a collect count and a popularity count. A separate list of
 * ingredients decides whether the first card also shows a recommendation header linking to an
 * ingredient's encyclopedia entry. Taps on cards and on the header both go out through
 * FoodMemuChoiseCallBack, which must be set before either is clicked.
 */
package com.dorsavik.chudachu.foodmemu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodmemu.bean.CookbookListBean;
import com.dorsavik.chudachu.utils.L;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class FoodMemuChoiseAdapter extends BaseRecyclerAdapter<CookbookListBean.data.recipes_listBean> {
    /**
     * A list of ingredients separate from each recipe's own ingredients; only its size and first
     * entry are read.
     */
    List<CookbookListBean.data.ingredient> mIngredients;
    /**
     * Reassigned to the current recipe's ingredients on every bind, so nothing in it carries over
     * between rows.
     */
    private List<CookbookListBean.data.recipes_listBean.ingredient> ingredients=new ArrayList<>();
    public FoodMemuChoiseAdapter(Context context, List<CookbookListBean.data.recipes_listBean> list,List<CookbookListBean.data.ingredient> list2, int itemLayoutId) {
        super(context, list, itemLayoutId);
        this.mIngredients=list2;
    }
    private View item_foodmemu_choise_root;
    @Override
    public void convert(BaseRecyclerHolder holder, CookbookListBean.data.recipes_listBean item, final int position, boolean isScrolling) {
        L.e("sssssssdsdsadasa"+item.getCook_name());
        View ll_baike_tuijian = holder.getView(R.id.ll_baike_tuijian);
        TextView baike_name = (TextView) holder.getView(R.id.baike_name);
        ImageView baike_img = (ImageView) holder.getView(R.id.baike_img);

        // The header appears only on the card at position 0 and only when mIngredients holds
        // exactly one entry. For example, one ingredient with twenty recipes shows it on the first
        // card, while two ingredients show it nowhere. Every other case sets it to GONE, so a
        // reused card does not keep it.
        if (position==0) {
            if (mIngredients.size()==1) {
                ll_baike_tuijian.setVisibility(View.VISIBLE);
                baike_name.setText(mIngredients.get(0).getI_name());
                MyBitmapUtils.display(baike_img,mIngredients.get(0).getUrl());
                ll_baike_tuijian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the ingredient id rather than a position, so the receiver can open
                        // the entry directly.
                        foodMemuChoiseCallBack.onItemTuijianClick(mIngredients.get(0).getI_id());
                    }
                });
            }else {
                ll_baike_tuijian.setVisibility(View.GONE);
            }
        }else {
            ll_baike_tuijian.setVisibility(View.GONE);
        }



        View item_foodmemu_choise_root=holder.getView(R.id.item_foodmemu_choise_root);
        ImageView item_foodmemu_choise_img=(ImageView)holder.getView(R.id.item_foodmemu_choise_img);
        TextView item_foodmemu_choise_title=(TextView)holder.getView(R.id.item_foodmemu_choise_title);
        TextView item_foodmemu_choise_type=(TextView)holder.getView(R.id.item_foodmemu_choise_type);
        TextView item_foodmemu_choise_see=(TextView)holder.getView(R.id.item_foodmemu_choise_see);
        TextView item_foodmemu_choise_like=(TextView)holder.getView(R.id.item_foodmemu_choise_like);
        RatingBar item_foodmemu_choise_ratingbar=(RatingBar)holder.getView(R.id.item_foodmemu_choise_ratingbar);
        MyBitmapUtils.display(item_foodmemu_choise_img,item.getCook_logo());
        item_foodmemu_choise_title.setText(item.getCook_name());


        ingredients=item.getIngredients();
        String s="";
        // Each name is followed by the separator; for example, egg and tomato build "egg、tomato、",
        // and the last character is then cut to give "egg、tomato".
        for (int i=0;i<ingredients.size();i++){
            s=s+ingredients.get(i).getI_name()+"、";
        }
        // The size check keeps substring from running on an empty string, where the end index
        // would be -1. With no ingredients the line stays empty.
        if (s !=null&&ingredients.size()>=1) {
            s=s.substring(0,s.length()-1);
        }
        item_foodmemu_choise_type.setText(s);

        // Concatenating with an empty string turns the counts into text before they are set.
        item_foodmemu_choise_like.setText(""+item.getCollect_count());
        item_foodmemu_choise_ratingbar.setStar(item.getOur_Ratings());
        // The bar only displays the rating, and taps do not change it.
        item_foodmemu_choise_ratingbar.setmClickable(false);
        item_foodmemu_choise_see.setText(""+item.getCook_popularity());

        item_foodmemu_choise_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position, so the receiver looks up the recipe in its own
                // list.
                foodMemuChoiseCallBack.onItemClick(position);
            }
        });
    }

    public void setFoodMemuChoiseCallBack(FoodMemuChoiseCallBack foodMemuChoiseCallBack) {
        this.foodMemuChoiseCallBack = foodMemuChoiseCallBack;
    }

    FoodMemuChoiseCallBack foodMemuChoiseCallBack;
    public interface FoodMemuChoiseCallBack{
        void onItemClick(int position);
        void onItemTuijianClick(int ingredientId);
    }
}
