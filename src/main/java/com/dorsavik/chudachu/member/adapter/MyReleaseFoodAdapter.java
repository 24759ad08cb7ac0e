/*
 * Binds the user's published recipes, one row per MyReleaseFoodDataBean, showing a cover image,
 * name, description, popularity and collect count. The base adapter calls convert for each
 * position, using a holder built from the given layout.
 */
package com.dorsavik.chudachu.member.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.member.bean.MyReleaseFoodBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class MyReleaseFoodAdapter extends BaseRecyclerAdapter<MyReleaseFoodBean.MyReleaseFoodDataBean> {
    public MyReleaseFoodAdapter(Context context, List<MyReleaseFoodBean.MyReleaseFoodDataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final BaseRecyclerHolder holder, MyReleaseFoodBean.MyReleaseFoodDataBean mData, int position, boolean isScrolling) {
        ImageView item_myrelease_food_img=holder.getView(R.id.item_myrelease_food_img);
        TextView item_myrelease_food_title=holder.getView(R.id.item_myrelease_food_title);
        TextView item_myrelease_food_content=holder.getView(R.id.item_myrelease_food_content);
        TextView item_myrelease_food_see=holder.getView(R.id.item_myrelease_food_see);
        TextView item_myrelease_food_like=holder.getView(R.id.item_myrelease_food_like);
        MyBitmapUtils.display(item_myrelease_food_img,mData.getCook_logo());
        item_myrelease_food_title.setText(mData.getCook_name());
        item_myrelease_food_content.setText(mData.getCook_logo_describe());
        // Concatenating with "" makes the count a String, so setText uses its CharSequence
        // overload rather than one that treats an int as a string resource id. For example,
        // popularity 42 shows "42".
        item_myrelease_food_see.setText(mData.getCook_popularity()+"");
        item_myrelease_food_like.setText(mData.getCollect_count()+"");
    }
}
