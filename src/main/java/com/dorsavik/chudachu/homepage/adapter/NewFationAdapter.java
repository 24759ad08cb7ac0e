/*
 * Binds each recipe entry from a cookbook list to a row holding an image and a label. The recipe's
 * logo is loaded into the image through MyBitmapUtils.display, and its name is set as the label
 * text.
 */
package com.dorsavik.chudachu.homepage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavik.chudachu.R;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerAdapter;
import com.dorsavik.chudachu.adapter.BaseAdapter.BaseRecyclerHolder;
import com.dorsavik.chudachu.foodmemu.bean.CookbookListBean;
import com.dorsavik.chudachu.utils.MyBitmapUtils;

import java.util.List;

public class NewFationAdapter extends BaseRecyclerAdapter<CookbookListBean.data.recipes_listBean> {

    /**
     * Context, data list and location all go to BaseRecyclerAdapter unchanged; this class keeps no
     * state of its own.
     */
    public NewFationAdapter(Context context, List<CookbookListBean.data.recipes_listBean> datas, int location) {
        super(context, datas, location);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, CookbookListBean.data.recipes_listBean getmodel, int position, boolean isScrolling) {
        ImageView item_home_fation_img =holder.getView(R.id.item_home_fation_img);
        TextView item_home_fation_tv =holder.getView(R.id.item_home_fation_tv);
        // Image loading is delegated to MyBitmapUtils with the target view and the recipe's cook
        // logo value.
        MyBitmapUtils.display(item_home_fation_img,getmodel.getCook_logo());
        item_home_fation_tv.setText(getmodel.getCook_name());

    }
}
