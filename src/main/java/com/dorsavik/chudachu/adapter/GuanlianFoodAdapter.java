/*
 * Binds related-recipe items for a RecyclerView, showing each item's logo through MyBitmapUtils
 * and its name in a text view.
 */
package com.dorsavik.chudachu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.bean.RelevanceCookBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class GuanlianFoodAdapter extends BaseRecyclerAdapter<RelevanceCookBean.RelevanceCookDataBean> {


    public GuanlianFoodAdapter(Context context, List<RelevanceCookBean.RelevanceCookDataBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, RelevanceCookBean.RelevanceCookDataBean bean, int position, boolean isScrolling) {

        ImageView item_gl_img = (ImageView) holder.getView(R.id.item_gl_img);
        TextView item_gl_tv = (TextView) holder.getView(R.id.item_gl_tv);
        // Both the image and the name come from the bean passed in, not from a list the adapter
        // stores itself.
        MyBitmapUtils.display(item_gl_img, bean.getCook_logo());
        item_gl_tv.setText(bean.getCook_name());

    }


}
