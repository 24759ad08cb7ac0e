package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.CollectFoodBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

/**
 * Binds a collected recipe to a row, showing its image, name, description, popularity and collect
 * count. A tap anywhere on the row root is handed back as the row position through the onitemClick
 * listener set by the owner.
 */
public class CollectFoodAdapter extends BaseRecyclerAdapter<CollectFoodBean.CollectFood> {
    public CollectFoodAdapter(Context context, List<CollectFoodBean.CollectFood> collectFoodList, int id) {
        super(context, collectFoodList, id);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CollectFoodBean.CollectFood collectFood, final int position, boolean isScrolling) {
        TextView zuji_content = holder.getView(R.id.zuji_content);
        TextView zuji_guankan_tv = holder.getView(R.id.zuji_guankan_tv);
        TextView zuji_xingxing_tv = holder.getView(R.id.zuji_xingxing_tv);
        View collect_food_root = holder.getView(R.id.collect_food_root);
        ImageView collect_food_img = holder.getView(R.id.zuji_img);
        TextView collect_food_name = holder.getView(R.id.zuji_title);

        MyBitmapUtils.display(collect_food_img, collectFood.getCook_logo());
        collect_food_name.setText(collectFood.getCook_name());
        collect_food_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, and setOnitemClick must have
                // been called before the first tap or this call throws a NullPointerException.
                onitemClick.onClick(position);
            }
        });
        zuji_content.setText(collectFood.getCook_logo_describe());
        // Appending "" turns the value into text for setText; an int passed on its own would be
        // read as a string resource id.
        zuji_guankan_tv.setText(collectFood.getCook_popularity() + "");
        zuji_xingxing_tv.setText(collectFood.getCollect_count() + "");
    }


    /**
     * The listener is null until setOnitemClick runs, and one instance serves every row.
     */
    onitemClick onitemClick;

    public void setOnitemClick(onitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public interface onitemClick {
        public void onClick(int pos);
    }
}
